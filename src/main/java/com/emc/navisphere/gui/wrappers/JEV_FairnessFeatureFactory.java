/*
 * Wraps a remote object as JEV_FairnessFeature only when its class name is exactly
 * EV_FairnessFeature. The three shorter Create overloads fill in defaults and delegate to the
 * four-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_FairnessFeatureFactory  {        public static JEV_FairnessFeature Create(
        INaviObject naviObject)
{
    return (Create(naviObject, false));
}
    public static JEV_FairnessFeature Create(
            INaviObject naviObject,
            boolean boSubObjects)
    {
        return (Create(naviObject, boSubObjects, null));
    }

    public static JEV_FairnessFeature Create(
            INaviObject naviObject, String[] subObjects)
    {
        return (Create(naviObject, true, subObjects));
    }

    public static JEV_FairnessFeature Create(
            INaviObject naviObject,
            boolean boSubObjects, String[] subObjects)
    {
        JEV_FairnessFeature evcfDerived = null;
        // The match is exact and case-sensitive; any other class name returns null.
        if(naviObject.getInstanceName().getClassName().equals("EV_FairnessFeature"))
            evcfDerived = new JEV_FairnessFeature(naviObject, boSubObjects, subObjects);

        return (evcfDerived);
    }
}
