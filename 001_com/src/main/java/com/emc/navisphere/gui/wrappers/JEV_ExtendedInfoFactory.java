/*
 * Builds the most specific wrapper for a remote object whose class may be EV_ExtendedInfo or one
 * handled by a derived-class factory. The three shorter Create overloads fill in defaults and
 * delegate to the full one. The full overload wraps an exact EV_ExtendedInfo match directly.
 * Otherwise it asks six derived-class factories in a fixed order and keeps the first non-null
 * result.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_ExtendedInfoFactory  {        public static JEV_ExtendedInfo Create(
        INaviObject naviObject)
{
    return (Create(naviObject, false));
}
    public static JEV_ExtendedInfo Create(
            INaviObject naviObject,
            boolean boSubObjects)
    {
        return (Create(naviObject, boSubObjects, null));
    }

    /**
     * Supplying a list turns sub-objects on: Create(obj, new String[]{"A"}) becomes Create(obj,
     * true, {"A"}).
     */
    public static JEV_ExtendedInfo Create(
            INaviObject naviObject, String[] subObjects)
    {
        return (Create(naviObject, true, subObjects));
    }

    public static JEV_ExtendedInfo Create(
            INaviObject naviObject,
            boolean boSubObjects, String[] subObjects)
    {
        JEV_ExtendedInfo evcfDerived = null;
        // The comparison is an exact, case-sensitive match on the class name; boSubObjects is
        // passed in the constructor's boForce position.
        if(naviObject.getInstanceName().getClassName().equals("EV_ExtendedInfo"))
            evcfDerived = new JEV_ExtendedInfo(naviObject, boSubObjects, subObjects);
        else
        {
            // try each derived class factory in turn
            if(evcfDerived == null)
                evcfDerived = JEV_CloneExtendedInfoFactory.Create(naviObject,boSubObjects,subObjects);
            // Each later factory is asked only while the result is still null, so a factory
            // earlier in this list takes precedence.
            if(evcfDerived == null)
                evcfDerived = JEV_MappedRAIDExtendedInfoFactory.Create(naviObject,boSubObjects,subObjects);
            if(evcfDerived == null)
                evcfDerived = JEV_PMExtendedInfoFactory.Create(naviObject,boSubObjects,subObjects);
            if(evcfDerived == null)
                evcfDerived = JEV_SynchronousExtendedInfoFactory.Create(naviObject,boSubObjects,subObjects);
            if(evcfDerived == null)
                evcfDerived = JEV_LUNMigrationExtendedInfoFactory.Create(naviObject,boSubObjects,subObjects);
            if(evcfDerived == null)
                evcfDerived = JEV_SnapViewLUExtendedInfoFactory.Create(naviObject,boSubObjects,subObjects);
        }

        // The result is null when the class is not EV_ExtendedInfo and all six factories returned
        // null.
        return (evcfDerived);
    }
}
