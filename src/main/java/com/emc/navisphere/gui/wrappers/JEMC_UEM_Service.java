package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This is the superclass of all EMC_UEM_Service wrappers.
 *
 */


public class JEMC_UEM_Service extends JEMC_UEM_ServiceAuto {

	/**
 	 * Constructor
 	 *
     * Creates an instance of this class wrapping the EMC_UEM_Service
     * object specified.
     *
	 * @param  naviObject - Navisphere object reference
     */
    public JEMC_UEM_Service(INaviObject naviObject) {
        // All four constructors forward their arguments unchanged to JEMC_UEM_ServiceAuto. This
        // class adds no fields or methods of its own.
        super( naviObject ) ;
    }




	/**
 	 * Constructor
 	 *
     * Creates an instance of this class wrapping the EMC_UEM_Service
     * object specified.
     *
	 * @param  naviObject - Navisphere object
	 * @param load - boolean indicating if properties should get retrieved
     */
    public JEMC_UEM_Service(INaviObject naviObject, boolean load) {
        // The load flag decides whether properties are retrieved. It is passed on untouched.
        super( naviObject, load ) ;
    }



	/**
 	 * Constructor
 	 *
     * Creates an instance of this class wrapping the EMC_UEM_Service
     * object specified.
     *
	 * @param  naviObject - Navisphere object
	 * @param  propertyNames - names of properties in a String array
     */
    public JEMC_UEM_Service(INaviObject naviObject, String[] propertyNames) {
        super( naviObject, propertyNames ) ;
    }



	/**
 	 * Constructor
 	 *
     * Creates an instance of this class wrapping the EMC_UEM_Service
     * object specified.
     *
	 * @param  naviObject - Navisphere object
	 * @param load - boolean indicating if properties should get retrieved
	 * @param  propertyNames - names of properties in a String array
     */
	public JEMC_UEM_Service(INaviObject naviObject, boolean load, String[] propertyNames) {
        super( naviObject, load, propertyNames ) ;
    }



}
