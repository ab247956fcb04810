package com.emc.navisphere.sections.sectionServices.ClariionDialogService;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.guitoolkit.action.FxDefaultDisplayHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.plugins.manager.lun.LUNActions;
import com.emc.navisphere.gui.plugins.manager.provisioning.StoragePoolActions;
import com.emc.navisphere.gui.plugins.manager.raidgroup.RaidGroupActions;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDActions;
import com.emc.navisphere.gui.plugins.security.SecurityActions;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeature;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.services.scopeservice.IFxScope;
import com.emc.utilities.cim.IFxProperty;

import java.util.Map;

/**
 * This CLARiiON dialog service is a service to launch an embedded GUI-Toolkit
 * native dialog for supported plugins.
 * 
 * The CLARiiON can launch the PROPERTY dialog from the following objects via this service.
 *   <li>EV_LU           -*PROPERTY
 *   <li>NaviProvision_ThinLun - *PROPERTY
 *   <li>EV_RaidGroup    - *PROPERTY
 *   <li>NaviProvision_ThinPool    - *PROPERTY
 */
public class ClariionDialogService implements IClariionDialogService
{
    
    /**
     * The class has no fields, so startup and shutDown have nothing to set up or release.
     */
    public void startup(
    		IFxServiceManager serviceManager, 
            Map<String, String> contextParameters)
    {
    }

    // @see com.emc.core.servicemgr.IFxService#shutDown()
    public void shutDown()
    {
    }

    // @see com.emc.core.servicemgr.IFxService#getName()
    public String getName()
    {
        return DIALOG_SERVICE;
    }

    /*
     * @see com.emc.navisphere.sections.sectionServices.ClariionDialogService.IClariionDialogService#launchDialog(com.emc.services.scopeservice.IFxScope,
     *                                                                   java.lang.String, java.lang.String,
     *                                                                   com.emc.utilities.cim.IFxProperty[], java.util.Map)
     */
    public boolean launchDialog(
    		IFxScope scopeObj,
            String dialogObjectKey,
            String dialogType,
            IFxProperty[] objIdentifiers,
            Map<String, Object> _userArgs)
    {
    	// Check and validate dialog type
    	if (dialogType == null || dialogType.isEmpty()) {
    		// A null or empty dialog type is rejected here, before any lookup, so every handler
    		// below can call equalsIgnoreCase on it without a null check.
    		FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
        			"No dialog type specified");
    		return false;
    	}
    	
    	// This stays null when there is no scope or when the scope's base object is not an
    	// INaviObject. The objectless path then launches with no source object.
    	JEV_SPSubsystem theSpSystem = null;
    	
    	// If we get a scope, extract the storage system object from it
    	if (scopeObj!= null) {
    		Object scopedObj = scopeObj.getBaseObject();
    		if (scopedObj != null && scopedObj instanceof INaviObject)
    			theSpSystem = JEV_SPSubsystemFactory.Create( (INaviObject) scopedObj);
    	}
    		
    	// Based on objects in the scope, send the launch request to the correct handler
		if  (dialogObjectKey.equals("NO_OBJECT_TYPE"))
			return _processObjectlessRequest(theSpSystem, dialogType, _userArgs);
		
		else if  ( dialogObjectKey.equals("EV_LU")) 
			return _processLURequest(theSpSystem, dialogType, objIdentifiers, _userArgs);
			
		else if  ( dialogObjectKey.equals("EV_RAIDGroup"))
			return _processRAIDGroupRequest(theSpSystem, dialogType, objIdentifiers, _userArgs);
			
		else if  ( dialogObjectKey.equals("NaviProvision_ThinPool"))
			return _processPoolRequest(theSpSystem, dialogType, objIdentifiers, _userArgs);
			
		// We don't support launching a dialog from any other objects
		else
			return false;

    }

    /**
     * Process a dialog request where we have no scope objects. Possible
     * launch requests include:
     * 		*USER_MANAGEMENT - Launch Security Users dialog
     * 			-	Launches dialog with Celerra GUI if user args are passed.
     * 		*CHANGE_PASSWORD - Launch Security Changes Password dialog
     */
    private boolean _processObjectlessRequest(JEV_SPSubsystem theSpSystem, String dialogType, Map<String, Object> _userArgs) {
    	// Every branch below either assigns an action or returns false, so this is never null when
    	// it reaches _launchDialog.
    	JNfxAction dialogToLaunch = null;
		 
        // Setup the dialog based on the string passed in
        if (dialogType.equalsIgnoreCase(DIALOG_TYPE_USER_MANAGEMENT)) {
        	// Matching is case-insensitive, so "user_management" also selects this branch. Any
        	// non-null user args map, even an empty one, selects the Celerra key.
        	dialogToLaunch = new SecurityActions();
        	
        	// If user args were passed we launch SECURITY_TOOLS_USER_MANAGEMENT_FOR_CELERRA,
        	// otherwise we launch SECURITY_TOOLS_USER_MANAGEMENT
        	if (_userArgs != null) 
        		dialogToLaunch.setKey("SECURITY_TOOLS_USER_MANAGEMENT_FOR_CELERRA");
        	else 
        		dialogToLaunch.setKey("SECURITY_TOOLS_USER_MANAGEMENT");
        }
        else if (dialogType.equalsIgnoreCase(DIALOG_TYPE_CHANGE_PASSWORD)) {
        	dialogToLaunch = new SecurityActions();
        	dialogToLaunch.setKey("SECURITY_TOOLS_CHANGE_PASSWORD");
        }
        else {
    		FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
        			"Invalid Dialog Type Specified", dialogType);
    		return false;
    	}

    	// With no storage system the action is launched with no source objects, which
    	// _launchDialog allows.
    	if (theSpSystem != null)
    		return _launchDialog(theSpSystem.getNaviObject(), dialogToLaunch);
    	else 
    		return _launchDialog(null, dialogToLaunch);
	}

	/**
	 * Looks up the LUNumber identifier and dispatches on the LU's type. Every failure, whether
	 * missing data, an unknown LU or an unknown type, returns false.
	 */
	private boolean _processLURequest(JEV_SPSubsystem theSpSystem, String dialogType,
									 IFxProperty[] objIdentifiers,
									 Map<String, Object> _userArgs) {
		 // Only a boxed Long passes the class check below. An Integer or String holding the same
		 // number is rejected as "LU Object not found".
		 Object luNumber = _getPropertyValueByName(PROPERTY_LU_ID, objIdentifiers);
		 
		 // Make sure we have the expected data
		 if (luNumber == null || !(luNumber.getClass().toString().equals(Long.class.toString()))) {
    		FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
        			"LU Object not found");
    		return false;
    	}
		 
	     // Cast it to the type we want
	     Long theLUNumber = (Long) luNumber;
	    	 
	     // Any exception from the wrapper lookups or the launch is logged and turned into false,
	     // so it does not propagate to the caller.
	     try {
	    	 // Get the LU object given the number passed
	    	 JEV_LU theLUObj = theSpSystem.GetLUByLUNumber((theLUNumber).longValue());
	    	 
	         // Validate we got a valid lu object before performing the dialog
	         if (theLUObj == null)
	        	 return false;
	         
	         // Launch dialog based on LU Object's type
	         switch((int)theLUObj.LUType()) {
	         case 0: // FLU
	        	 return _processFLURequest(theSpSystem, theLUObj, dialogType, _userArgs);
	         case 2: // MetaLU
	        	 return _processMetaLUNRequest(theSpSystem, theLUObj, dialogType, _userArgs);
	         // Types 3 and 6 both use the flat LU property dialog through _processThinLUNRequest.
	         case 3: // Thin LUN
	         case 6: // Thin LUN
	        	 return _processThinLUNRequest(theSpSystem, theLUObj, dialogType, _userArgs);
	         default:
	        	 // The unknown LUType value is passed as a log argument so the type can be
	        	 // identified.
	        	 FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
	        			"Invalid LUType",theLUObj.LUType());
	        	 return false;
	         }
	     }
	     catch(Exception e) {
	    	 FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Error showing dialog for LU", e);
	    	 return false;
	     }
	}

	// Process FLU requests - Supports PROPERTIES
	private boolean _processFLURequest(JEV_SPSubsystem theSpSystem, 
									   JEV_LU theLUObj,
									   String dialogType, Map<String, Object> _userArgs) 
	{
		   
        LUNActions actions = new LUNActions();
         
        // Verify we have a dialog to Launch
        if (dialogType.equalsIgnoreCase(DIALOG_TYPE_PROPERTIES)) {
           actions.setKey("MGR_LUN_PROPERTIES");
           return _launchDialog(theLUObj.getNaviObject(), actions);
        }
        else {
    		FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
        			"Invalid Dialog Type Specified", dialogType);
    		return false;
    	}
  	}
	
	// Process MetaLUN requests - Supports PROPERTIES
    private boolean _processMetaLUNRequest(JEV_SPSubsystem theSpSystem, 
            							   JEV_LU theLUObj,
            							   String dialogType, Map<String, Object> _userArgs) 
	{
	   
        // Meta LUs use the mapped RAID action class rather than LUNActions for their properties
        // dialog.
        MappedRAIDActions actions = new MappedRAIDActions();
         
        // Verify we have a dialog to Launch
        if (dialogType.equalsIgnoreCase(DIALOG_TYPE_PROPERTIES)) {
           actions.setKey("MAPPED_RAID_ALU_PROPERTIES_MENU_ITEM_ID");
           return _launchDialog(theLUObj.getNaviObject(), actions);
        }
        else {
    		FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
        			"Invalid Dialog Type Specified", dialogType);
    		return false;
    	}
  	}
	
	// Process Thin LUN requests - Delegates everything to the FLU processing function
	private boolean _processThinLUNRequest(JEV_SPSubsystem theSpSystem, 
										   JEV_LU theLUObj,
										   String dialogType,
										   Map<String, Object> _userArgs)
	{
		// Thin LUNs share the flat LU dialog, so any change to _processFLURequest applies to both.
		return _processFLURequest(theSpSystem, theLUObj, dialogType, _userArgs);
	}
	
	
    /**
     * Process a dialog request where the scope objects passed in are 
     * EV_RaidGroup. Currently we support the Property Dialog.
     * 		*PROPERTY - Launch Property dialog for RAID Group.
     */
	private boolean _processRAIDGroupRequest(JEV_SPSubsystem theSpSystem, String dialogType,
             							    IFxProperty[] objIdentifiers, Map<String, Object> _userArgs) 
	 {
		 
		 /*
		  * WE LOG AN ERROR IF WE CANNOT HANDLE THE OBJECT/DIALOGTYPE COMBO
		  */
		 
		 Object raidGroupID = _getPropertyValueByName(PROPERTY_RAIDGROUP_ID, objIdentifiers);
		 
		 // Make sure we have the expected data
		 if (raidGroupID == null || !(raidGroupID.getClass().toString().equals(Long.class.toString()))) {
    		FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
        			"Invalid RAID Group ID");
    		return false;
    	}
		 
	     // Cast it to the type we want
	     Long theRAIDGroupID = (Long) raidGroupID;
	    	 
	     // A missing RAID group feature or an unknown group number returns false without logging.
	     // Only an unsupported dialog type is logged.
	     try {
	    	 // Get the RAID group object given the number passed
	         JEV_RAIDGroupFeature rgFeature = theSpSystem.getRaidGroupFeature();
	         if (rgFeature == null) return false;
	         // RAID groups are looked up by number, using the Long identifier converted to a long.
	         JEV_RAIDGroup theRaidGroupObj = rgFeature.GetRAIDGroupByNumber((theRAIDGroupID).longValue());
	         if (theRaidGroupObj == null)
	        	 return false;
	         
	    	 // Do the specific action here
	    	 RaidGroupActions actions = new RaidGroupActions();
		         
	         // Verify we have a dialog to Launch
	         if (dialogType.equalsIgnoreCase(DIALOG_TYPE_PROPERTIES))
	             actions.setKey("MGR_RG_PROPERTIES");
	         else {
	     		FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
	         			"Invalid Dialog Type Specified", dialogType);
	     		return false;
	     	}
	        
	         
            return _launchDialog(theRaidGroupObj.getNaviObject(), actions);
         }
         catch(Exception e) {
        	 FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Error showing dialog for LU", e);
        	 return false;
         }
	}


	 /**
     * Process a dialog request where the scope objects passed in are 
     * NaviProvision_ThinPool. Currently we support the Property Dialog.
     * 		*PROPERTY - Launch Property dialog for the storage pool.
     */
	private boolean _processPoolRequest(JEV_SPSubsystem theSpSystem, String dialogType,
             							IFxProperty[] objIdentifiers, Map<String, Object> _userArgs) 
	 {

		 // Pools are identified by their niceName string, not by a number. Any value that is not a
		 // String is rejected.
		 Object thinPoolName = _getPropertyValueByName(PROPERTY_POOL_NAME, objIdentifiers);
		 
		 // Make sure we have the expected data
		 if (thinPoolName == null || !(thinPoolName.getClass().toString().equals(String.class.toString()))) {
    		FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
        			"Invalid pool name");
    		return false;
    	}
		 
	     // Cast it to the type we want
	     String thePoolName = (String) thinPoolName;
	    	 
	     try {
	    	 // Get the thin provisioning feature
	        JNaviProvision_ThinFeature naviProvisionFeature = theSpSystem.getThinFeature();
	        // A system without the thin provisioning feature, or without a pool of that name,
	        // returns false without logging.
	        if (naviProvisionFeature == null)
	        	return false;
	 	   
	       // Get the thin pool given the pool name
            JNaviProvision_ThinPool thePoolObj = naviProvisionFeature.GetThinPoolByName((thePoolName));
            if (thePoolObj == null)
            	return false;
            	
            // Do the specific action here
            StoragePoolActions actions = new StoragePoolActions();
	         
            // Verify we have a dialog to Launch
            if (dialogType.equalsIgnoreCase(DIALOG_TYPE_PROPERTIES))
	             actions.setKey("MGR_STORAGEPOOL_PROPERTIES");
            else {
            	FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
            			"Invalid Dialog Type Specified", dialogType);
	     		return false;
	     	}
	         
            return _launchDialog(thePoolObj.getNaviObject(), actions);
         }
         catch(Exception e) {
        	 FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Error showing dialog for LU", e);
        	 return false;
         }
	}

   /**
    * With an object, the action launches only if its display effect mask for that object has both
    * effect 2 and effect 1. Otherwise it returns false and nothing is shown. With a null object,
    * the action always launches.
    */
   private boolean _launchDialog(INaviObject objToLaunch, JNfxAction dialogToLaunch) 
   {
	   
	   // Check if the object to launch is valid - Valid if not null
	   if (objToLaunch != null) {

		   // Check if the dialog action has both required display effects for the object that was passed in
		   IFxActionSource[] aObjsToCheck = {(IFxActionSource) objToLaunch.getInstanceName()};
		   // The mask is computed for the single source built from the object's instance name. The
		   // same array is later passed to performAction.
		   int displayEffectMask = dialogToLaunch.getDisplayEffectMask(aObjsToCheck);
		   if (FxDefaultDisplayHandler.hasDisplayEffect(2, displayEffectMask) &&
           	FxDefaultDisplayHandler.hasDisplayEffect(1, displayEffectMask)) {

			   // A true result only means the action passed the display effect check and was
			   // handed to the runnable.
			   this._performLaunchDialog(aObjsToCheck, dialogToLaunch);
		       return true;
		   }
		   else {
               return false;
		   }
	   }

	   // Okay to do try to launch action without object
	   else {
		   this._performLaunchDialog(null, dialogToLaunch);
		   return true;
	   }

    }

	/**
	 * The action's performAction runs inside an FxCoreNamedRunnable started by execute. The name
	 * given here identifies that runnable.
	 */
	private void _performLaunchDialog(IFxActionSource[] sourceObjs, JNfxAction finalAction)
	{
		(new FxCoreNamedRunnable("ClariionDialogService: dialogaction") {
			@Override
			public void run() { 
				// sourceObjs is null for objectless launches, such as the security dialogs.
				finalAction.performAction(sourceObjs); 
			}
		}).execute();
	}
	
	/**
	 * Names match case-insensitively and the first match wins. A null or empty array gives null.
	 */
	private IFxProperty _getPropertyByName(String propertyName, IFxProperty[] properties) {
		
		if (properties != null &&  properties.length > 0) {
			for (int i= 0; i< properties.length; i++) {
				IFxProperty aProperty = properties[i];
				if (aProperty.getName().equalsIgnoreCase(propertyName))
					return aProperty;
			}
		}
		return null;
	}
	
	/**
	 * Returns null both when the property is absent and when its value is null. Callers treat both
	 * cases as missing data.
	 */
	private Object _getPropertyValueByName(String propertyName, IFxProperty[] properties) {
		IFxProperty objProperty= _getPropertyByName(propertyName, properties);
		if (objProperty != null)
			return objProperty.getValueAsObject();
		else
			return null;
	}
	
	private Object _getUserArgByKey(String key, Map<String, Object> _userArgs) {
		
		if (_userArgs != null) 
			return _userArgs.get(key);
		else 
			return null;
	}

}
