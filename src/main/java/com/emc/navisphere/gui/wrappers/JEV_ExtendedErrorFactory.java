/*
 * Wraps a remote object as JEV_ExtendedError only when its class name is exactly EV_ExtendedError.
 * The three shorter Create overloads fill in defaults and delegate to the four-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_ExtendedErrorFactory  {        public static JEV_ExtendedError Create(
        INaviObject naviObject)
{
    return (Create(naviObject, false));
}
    public static JEV_ExtendedError Create(
            INaviObject naviObject,
            boolean boSubObjects)
    {
        return (Create(naviObject, boSubObjects, null));
    }

    public static JEV_ExtendedError Create(
            INaviObject naviObject, String[] subObjects)
    {
        // Passing a list implies sub-objects are wanted, so true is supplied.
        return (Create(naviObject, true, subObjects));
    }

    public static JEV_ExtendedError Create(
            INaviObject naviObject,
            boolean boSubObjects, String[] subObjects)
    {
        JEV_ExtendedError evcfDerived = null;
        // Any other class name yields null; no derived-class factories are consulted here.
        if(naviObject.getInstanceName().getClassName().equals("EV_ExtendedError"))
            evcfDerived = new JEV_ExtendedError(naviObject, boSubObjects, subObjects);

        return (evcfDerived);
    }
}
