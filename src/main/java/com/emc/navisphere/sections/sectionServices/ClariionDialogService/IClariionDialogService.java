package com.emc.navisphere.sections.sectionServices.ClariionDialogService;

import com.emc.core.servicemgr.IFxService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.utilities.cim.IFxProperty;

import java.util.Map;

/**
 * Service contract for launching dialogs by object key and dialog type. Callers find it by
 * DIALOG_SERVICE.
 */
public interface IClariionDialogService extends IFxService {

	public static String DIALOG_SERVICE =  "ClariionDialogService";
	
	/**
	 * Dialog types are compared with equalsIgnoreCase, so callers may pass these in any case.
	 */
	public static String DIALOG_TYPE_PROPERTIES =  "PROPERTIES";
	public static String DIALOG_TYPE_USER_MANAGEMENT =  "USER_MANAGEMENT";
	public static String DIALOG_TYPE_CHANGE_PASSWORD =  "CHANGE_PASSWORD";
	
	// Used when we need to give the client the FLARE or CELERRA way of launching a dialog
	public static String USERARG_DISPLAY_FOR_CELERRA = "displayForCelerra";
	
	// Properties for the Object References
	public static String PROPERTY_LU_ID = "LUNumber";
	/**
	 * Identifier names also match case-insensitively. The LU number and RAID group ID must be Long
	 * values, and the pool name must be a String.
	 */
	public static String PROPERTY_RAIDGROUP_ID = "RAIDGroupID";
	public static String PROPERTY_POOL_NAME = "niceName";
	
	/**
	 * launchDialog - Launches a dialog 
	 * 	
	 * 
	 * @param scopeObj 	  	- IFxScope.
	 * @param objObjectKey 	- The object type that is being passed in
	 * @param dialogType 	- The type of dialog being
	 *                        requested.
	 * @param objIdentifiers- This is an array of identifiers
	 *                         for the objects specified in the scope
	 * @param _userArgs - Additional arguments from the caller
	 *  
	 * @return TRUE - Launched dialog is successful 
	 */
	boolean launchDialog(IFxScope scopeObj, String objObjectKey, String dialogType, 
			IFxProperty[] objIdentifiers, Map<String, Object> _userArgs);
}
