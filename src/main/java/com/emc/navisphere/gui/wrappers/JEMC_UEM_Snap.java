package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Wrapper for EMC_UEM_Snap objects.
 *
 */


public class JEMC_UEM_Snap extends JEMC_UEM_SnapAuto {

	/**
 	 * Constructor
 	 *
     * Creates an instance of this class wrapping the EMC_UEM_Snap
     * object specified.
     *
	 * @param  naviObject - Navisphere object reference
     */
    public JEMC_UEM_Snap(INaviObject naviObject) {
        // All constructors forward unchanged to JEMC_UEM_SnapAuto. This class adds no fields or
        // methods.
        super( naviObject ) ;
    }




	/**
 	 * Constructor
 	 *
     * Creates an instance of this class wrapping the EMC_UEM_Snap
     * object specified.
     *
	 * @param  naviObject - Navisphere object
	 * @param load - boolean indicating if properties should get retrieved
     */
    public JEMC_UEM_Snap(INaviObject naviObject, boolean load) {
        super( naviObject, load ) ;
    }



	/**
 	 * Constructor
 	 *
     * Creates an instance of this class wrapping the EMC_UEM_Snap
     * object specified.
     *
	 * @param  naviObject - Navisphere object
	 * @param  propertyNames - names of properties in a String array
     */
    public JEMC_UEM_Snap(INaviObject naviObject, String[] propertyNames) {
        super( naviObject, propertyNames ) ;
    }



	/**
 	 * Constructor
 	 *
     * Creates an instance of this class wrapping the EMC_UEM_Snap
     * object specified.
     *
	 * @param  naviObject - Navisphere object
	 * @param load - boolean indicating if properties should get retrieved
	 * @param  propertyNames - names of properties in a String array
     */
	public JEMC_UEM_Snap(INaviObject naviObject, boolean load, String[] propertyNames) {
        // The load flag and property names reach the superclass exactly as given.
        super( naviObject, load, propertyNames ) ;
    }



}
