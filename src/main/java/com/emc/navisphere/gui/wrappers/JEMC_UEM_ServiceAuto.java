package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This is the superclass of all EMC_UEM_Service wrappers.
 *
 */


public class JEMC_UEM_ServiceAuto extends JEMC_Service {

	/**
 	 * Constructor
 	 *
     * Creates an instance of this class wrapping the EMC_UEM_Service
     * object specified.
     *
	 * @param  naviObject - Navisphere object reference
     */
    public JEMC_UEM_ServiceAuto(INaviObject naviObject) {
        // All constructors forward unchanged to JEMC_Service. This level adds no fields or
        // methods.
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
    public JEMC_UEM_ServiceAuto(INaviObject naviObject, boolean load) {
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
    public JEMC_UEM_ServiceAuto(INaviObject naviObject, String[] propertyNames) {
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
	public JEMC_UEM_ServiceAuto(INaviObject naviObject, boolean load, String[] propertyNames) {
        // With both a load flag and names, the flag still decides whether the named properties are
        // retrieved.
        super( naviObject, load, propertyNames ) ;
    }



}
