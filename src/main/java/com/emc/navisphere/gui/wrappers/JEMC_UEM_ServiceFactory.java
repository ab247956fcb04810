package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This is a factory class used to wrap a Navisphere object with the correct wrapper.
 *
 */

public class JEMC_UEM_ServiceFactory {

	/**
 	 * Creates an instance of the a wrapper for the specified EMC_UEM_Service object.
 	 * If the NaviObject is not of this type it will attempt to locate a derived wrapper.
 	 *
 	 * Same as Create(naviObject, false, null).
 	 *
 	 * @param naviObject
 	 * @return new instance of wrapper for the specified object
 	 *
 	 */	
    public static JEMC_UEM_Service Create(INaviObject naviObject) {
        // This overload never loads properties.
        return  Create(naviObject, false, null) ;
    }
    
	/**
 	 * Creates an instance of the a wrapper for the specified EMC_UEM_Service object.
 	 * If the NaviObject is not of this type it will attempt to locate a derived wrapper.
 	 *
 	 * Properties will be retrieved/updated for the object helper depending upon the Load flag.
 	 *
 	 * @param naviObject
 	 * @param bLoad properties flag
 	 * @return new instance of wrapper for the specified object
 	 *
 	 */	
    public static JEMC_UEM_Service Create(INaviObject naviObject, boolean bLoad) {
        return  Create(naviObject, bLoad, null) ;
    }
    
	/**
 	 * Creates an instance of the a wrapper for the specified EMC_UEM_Service object.
 	 * If the NaviObject is not of this type it will attempt to locate a derived wrapper.
 	 *
 	 * Same as Create(naviObject, true, propNames).
 	 *
 	 * @param naviObject
 	 * @param propNames property name array
 	 * @return new instance of wrapper for the specified object
 	 *
 	 */	
    public static JEMC_UEM_Service Create(INaviObject naviObject, String[] propNames) {
        // Supplying property names always implies loading, so this overload passes true.
        return  Create(naviObject, true, propNames) ;
    }
    
	/**
 	 * Creates an instance of the a wrapper for the specified EMC_UEM_Service object.
 	 * If the NaviObject is not of this type it will attempt to locate a derived wrapper.
 	 *
 	 * @param naviObject
 	 * @param propNames property name array
 	 * @param bLoad properties flag
 	 * @return new instance of wrapper for the specified object
 	 *
 	 */	
    public static JEMC_UEM_Service Create(INaviObject naviObject, boolean bLoad, String[] propNames) {
        JEMC_UEM_Service NewWrapper = null;
        // Only the exact class name "EMC_UEM_Service" gets a plain JEMC_UEM_Service wrapper.
        String naviObjectClass = naviObject.getInstanceName().getClassName();
        if (naviObjectClass.equals("EMC_UEM_Service")){
            NewWrapper = new JEMC_UEM_Service(naviObject, bLoad, propNames) ;
        }
        // Every other class falls through to JEMC_UEM_ReplicationService_ExpFactory, which checks
        // its own class name and delegates again. The lookup is a chain of factories, each testing
        // one name.
        if ( NewWrapper == null ) {
            NewWrapper =
            JEMC_UEM_ReplicationService_ExpFactory.Create(naviObject, bLoad, propNames) ;
        }
	    return  NewWrapper ;
    }
    
}
