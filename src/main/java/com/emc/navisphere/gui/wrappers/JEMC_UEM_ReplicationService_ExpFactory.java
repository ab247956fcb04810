package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This is a factory class used to wrap a Navisphere object with the correct wrapper.
 *
 */

public class JEMC_UEM_ReplicationService_ExpFactory {

	/**
 	 * Creates an instance of the a wrapper for the specified EMC_UEM_ReplicationService_Exp object.
 	 * If the NaviObject is not of this type it will attempt to locate its parent wrapper.
 	 *
 	 * Same as Create(naviObject, false, null).
 	 *
 	 * @param naviObject
 	 * @return new instance of wrapper for the specified object
 	 *
 	 */	
    public static JEMC_UEM_ReplicationService_Exp Create(INaviObject naviObject) {
        // This overload never loads properties.
        return  Create(naviObject, false, null) ;
    }
    
	/**
 	 * Creates an instance of the a wrapper for the specified EMC_UEM_ReplicationService_Exp object.
 	 * If the NaviObject is not of this type it will attempt to locate its parent wrapper.
 	 *
 	 * Properties will be retrieved/updated for the object helper depending upon the Load flag.
 	 *
 	 * @param naviObject
 	 * @param bLoad properties flag
 	 * @return new instance of wrapper for the specified object
 	 *
 	 */	
    public static JEMC_UEM_ReplicationService_Exp Create(INaviObject naviObject, boolean bLoad) {
        return  Create(naviObject, bLoad, null) ;
    }
    
	/**
 	 * Creates an instance of the a wrapper for the specified EMC_UEM_ReplicationService_Exp object.
 	 * If the NaviObject is not of this type it will attempt to locate its parent wrapper.
 	 *
 	 * Same as Create(naviObject, true, propNames).
 	 *
 	 * @param naviObject
 	 * @param propNames property name array
 	 * @return new instance of wrapper for the specified object
 	 *
 	 */	
    public static JEMC_UEM_ReplicationService_Exp Create(INaviObject naviObject, String[] propNames) {
        // Supplying property names always implies loading, so this overload passes true.
        return  Create(naviObject, true, propNames) ;
    }
    
	/**
 	 * Creates an instance of the a wrapper for the specified EMC_UEM_ReplicationService_Exp object.
 	 * If the NaviObject is not of this type it will attempt to locate its parent wrapper.
 	 *
 	 * @param naviObject
 	 * @param propNames property name array
 	 * @param bLoad properties flag
 	 * @return new instance of wrapper for the specified object
 	 *
 	 */	
    public static JEMC_UEM_ReplicationService_Exp Create(INaviObject naviObject, boolean bLoad, String[] propNames) {
        JEMC_UEM_ReplicationService_Exp NewWrapper = null;
        // Matching uses the exact, case-sensitive class name of the instance. A null naviObject
        // fails here with a NullPointerException.
        String naviObjectClass = naviObject.getInstanceName().getClassName();
        if (naviObjectClass.equals("EMC_UEM_ReplicationService_Exp")){
            NewWrapper = new JEMC_UEM_ReplicationService_Exp(naviObject, bLoad, propNames) ;
        }
        // Any other class name is handed to JEMC_UEM_ReplicationServiceFactory with the same flag
        // and names, and its result is returned unchanged.
        if ( NewWrapper == null ) {
            NewWrapper =
            JEMC_UEM_ReplicationServiceFactory.Create(naviObject, bLoad, propNames) ;
        }
	    return  NewWrapper ;
    }
    
}
