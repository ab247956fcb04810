/*
 * Builds a wrapper for an INaviObject based on the CIM class name reported by its instance name.
 * An exact match on CIM_ManagedSystemElement yields a JCIM_ManagedSystemElement; any other name is
 * handed to JCIM_LogicalElementFactory, and null is returned if that yields nothing either. The
 * shorter Create overloads fill in defaults and delegate to the three-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_ManagedSystemElementFactory
{
    /**
     * Defaults to bTestClass false and no keys.
     */
    public static JCIM_ManagedSystemElement Create(INaviObject naviObject)
    {
        return Create(naviObject, false, null);
    }

    public static JCIM_ManagedSystemElement Create(INaviObject naviObject,
                                                   boolean bTestClass)
    {
        return Create(naviObject, bTestClass, null);
    }

    /**
     * Supplying keys forces bTestClass to true, so Create(obj, keys) behaves as Create(obj, true,
     * keys).
     */
    public static JCIM_ManagedSystemElement Create(INaviObject naviObject,
                                                   String[] asKeys)
    {
        return Create(naviObject, true, asKeys);
    }

    public static JCIM_ManagedSystemElement Create(INaviObject naviObject,
                                                   boolean bTestClass,
                                                   String[] asKeys)
    {
        JCIM_ManagedSystemElement oElement = null;

//Proceed through class hierarchy from base class to subclasses

        String oClassName = naviObject.getInstanceName().getClassName();

        // The comparison is exact and case-sensitive. When it matches, the else skips the first
        // sub-factory call and the later null checks skip the rest; otherwise oElement stays null
        // and the sub-factory is consulted.
        if(oClassName.equals("CIM_ManagedSystemElement"))
            oElement = new JCIM_ManagedSystemElement(naviObject, bTestClass, asKeys);

//  No match found
        else
        if(oElement == null)
            oElement = JCIM_LogicalElementFactory.Create(naviObject, bTestClass, asKeys);
        // Each further check calls the factory only while oElement is still null, so once a
        // wrapper exists the remaining calls are skipped.
        if(oElement == null)
            oElement = JCIM_LogicalElementFactory.Create(naviObject, bTestClass, asKeys);
        if(oElement == null)
            oElement = JCIM_LogicalElementFactory.Create(naviObject, bTestClass, asKeys);
        if(oElement == null)
            oElement = JCIM_LogicalElementFactory.Create(naviObject, bTestClass, asKeys);
        if(oElement == null)
            oElement = JCIM_LogicalElementFactory.Create(naviObject, bTestClass, asKeys);
        if(oElement == null)
            oElement = JCIM_LogicalElementFactory.Create(naviObject, bTestClass, asKeys);
        if(oElement == null)
            oElement = JCIM_LogicalElementFactory.Create(naviObject, bTestClass, asKeys);
        if(oElement == null)
            oElement = JCIM_LogicalElementFactory.Create(naviObject, bTestClass, asKeys);
        if(oElement == null)
            oElement = JCIM_LogicalElementFactory.Create(naviObject, bTestClass, asKeys);
        if(oElement == null)
            oElement = JCIM_LogicalElementFactory.Create(naviObject, bTestClass, asKeys);
        if(oElement == null)
            oElement = JCIM_LogicalElementFactory.Create(naviObject, bTestClass, asKeys);
        if(oElement == null)
            oElement = JCIM_LogicalElementFactory.Create(naviObject, bTestClass, asKeys);
        if(oElement == null)
            oElement = JCIM_LogicalElementFactory.Create(naviObject, bTestClass, asKeys);
        if(oElement == null)
            oElement = JCIM_LogicalElementFactory.Create(naviObject, bTestClass, asKeys);
        // Null means neither the exact name nor the sub-factory produced a wrapper.
        return oElement;
    }
}
