/*
 * Wraps a remote object as JEV_FactoryHostConnection only when its class name is exactly
 * EV_FactoryHostConnection, and returns null otherwise. The shorter overloads default to no
 * sub-objects and a null list, or switch sub-objects on when a list is given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_FactoryHostConnectionFactory  {        public static JEV_FactoryHostConnection Create(
        INaviObject naviObject)
{
    return (Create(naviObject, false));
}
    public static JEV_FactoryHostConnection Create(
            INaviObject naviObject,
            boolean boSubObjects)
    {
        return (Create(naviObject, boSubObjects, null));
    }

    public static JEV_FactoryHostConnection Create(
            INaviObject naviObject, String[] subObjects)
    {
        return (Create(naviObject, true, subObjects));
    }

    public static JEV_FactoryHostConnection Create(
            INaviObject naviObject,
            boolean boSubObjects, String[] subObjects)
    {
        JEV_FactoryHostConnection evcfDerived = null;
        // boSubObjects lands in the constructor's boForce position, and the list becomes
        // specificAttributes.
        if(naviObject.getInstanceName().getClassName().equals("EV_FactoryHostConnection"))
            evcfDerived = new JEV_FactoryHostConnection(naviObject, boSubObjects, subObjects);

        return (evcfDerived);
    }
}
