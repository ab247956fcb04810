/*
 * Concrete EV_NDUSoftwarePackage wrapper that adds no members of its own. Each constructor passes
 * its arguments unchanged to JEV_NDUSoftwarePackageAuto. This is the element type that the
 * dependency wrapper returns from EV_HasParentPackage and that SetParentPackage reads and writes.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 *  Wrapper for EV_NDUSoftwarePackage objects. The accessors are defined
 *  in JEV_NDUSoftwarePackageAuto.
 */


public class JEV_NDUSoftwarePackage extends JEV_NDUSoftwarePackageAuto
{


    public JEV_NDUSoftwarePackage(INaviObject naviObject)
    {
        super(naviObject);
    }

 
    /**
     *  Constructor
     */
    public JEV_NDUSoftwarePackage(INaviObject naviObject, boolean allProperties)
    {
        super(naviObject, allProperties);
    }
    
    /**
     *  Constructor
     */
    public JEV_NDUSoftwarePackage(INaviObject naviObject, String[] propertyNames)
    {
        super(naviObject, propertyNames);
    }
    
    /**
     *  Constructor
     */
    public JEV_NDUSoftwarePackage(INaviObject naviObject, boolean allProperties, String[] propertyNames)
    {
        super(naviObject, allProperties, propertyNames);
    }

    
}
