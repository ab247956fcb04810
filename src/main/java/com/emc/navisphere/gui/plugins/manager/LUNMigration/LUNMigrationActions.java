/*
 * Decides whether each LUN migration menu item is shown, enabled, disabled or hidden for the
 * selected storage objects, and runs the chosen item. getDisplayEffectMask applies general
 * resource-state and NaviExpress filters first, then routes on the action key to
 * _testLUNMigrationToolsMenu, _testSummary or _testStart. performAction routes the same keys to
 * _showSummary or _startMigration. The display tests store the domain subsystem list, the
 * migration feature and the LU's subsystem in fields, and the actions read them back. So an item's
 * display test must have run before its action for those fields to hold matching values.
 */
package com.emc.navisphere.gui.plugins.manager.LUNMigration;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_DLU;
import com.emc.navisphere.gui.wrappers.JEV_DLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_SLU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_ThinLU;
import com.emc.navisphere.gui.wrappers.JEV_ThinLUFactory;
import com.emc.navisphere.gui.wrappers.JNaviALU_ALU;
import com.emc.navisphere.gui.wrappers.JNavi_LUNMigrationFeature;
import com.emc.navisphere.gui.wrappers.JNavi_LUNMigrationSession;
import com.emc.navisphere.logging.JNfxLog;

import org.w3c.dom.Node;

/*
*  Action handler for the LUN migration plugin
*/
public class LUNMigrationActions extends JNfxAction
{	
	//constructor
    public LUNMigrationActions(Node node) throws Exception
    {
        super(node); 
	}
	
	
	/**
	 * Returns the first verdict that applies, in this order: the base class's disable or hide,
	 * resource state, NaviExpress, then the key-specific test; any unrecognised key falls through
	 * to disable.
	 */
	public int getDisplayEffectMask(IFxActionSource[] objects)
	{
		int display;
	 	display = super.getDisplayEffectMask(objects);

		//If super says disable item, then do nothing
        if (display == JNfxAction.DISPOP_DISABLE) return display;
        //If this feature is not enabled, we will never enable the feature, regardless of object
		if(!hasDisplayEffect(JNfxAction.DISPOP_ENABLE,display)) return JNfxAction.DISPOP_HIDE;

		// A null result means no objects were passed, which happens from the tree pane, so the
		// subsystem alone is tested instead.
		INaviObject[] naviObject = getNaviObjects(objects);

        if(naviObject == null) //tree pane
		{
			naviObject = new INaviObject[1];	
			naviObject[0] = getSubsystem();
 		}

		String idString = getKey();

	        // Any object in state 4 or 12 hides the item for the whole selection; if reading a
	        // state throws, the loop stops and the remaining checks still run.
	        try {
	            for (int ii = 0; ii < naviObject.length; ii++ )
	            {
	            	    int objectCurrentState = JNfxResourceManager.getInstance().getState(naviObject[ii]);
	                   // hide for resource states 4 and 12
	                   if ( objectCurrentState == 4 ||
	    		            objectCurrentState == 12)
	                    {
	                        return JNfxAction.DISPOP_HIDE;
	                    }
	    		}
	        } catch (Exception e) {}
			if(naviObject != null)
			{
				if (naviObject[0].classIsA("EV_Subsystem"))
				{
					// With several subsystems selected, one NaviExpress-enabled subsystem disables
					// the item; with a single NaviExpress subsystem it is hidden outright.
					if (naviObject.length > 1)
					{ 
						for (int ilock = 0; ilock < naviObject.length; ilock++)
						{ 
							if (TopLevelObjectManager.isNaviExpressEnabled(naviObject[ilock]) == true)
								return JNfxAction.DISPOP_DISABLE;
 
						}
					}
					else if (TopLevelObjectManager.isNaviExpressEnabled(naviObject[0]) == true)
					{
						return JNfxAction.DISPOP_HIDE;
					} 
				}
			}	

        // The main-menu summary is hidden for security administrators, checked globally; the
        // per-object summary below checks the role against the first selected object.
        if (idString.compareTo("LUN_MIGRATION_SUMMARY_MAIN_MENU_ITEM_ID") ==	0)
        {
			if (RolesHelperUtil.isSecAdmin()) {
				return JNfxAction.DISPOP_HIDE;
			}

			return _testLUNMigrationToolsMenu();
        }

		if (idString.compareTo("LUN_MIGRATION_SUMMARY_MENU_ITEM_ID") == 0)
        {
			if ((naviObject[0] == null) || RolesHelperUtil.isSecAdmin(naviObject[0])) {
				return JNfxAction.DISPOP_HIDE;
			}

			return _testSummary(naviObject);
        }

		if (idString.compareTo("LUN_MIGRATION_START_MENU_ITEM_ID") == 0)
        {
			return _testStart(naviObject);
       }

		// Keys other than the three migration items end up disabled.
		return JNfxAction.DISPOP_DISABLE;
	}

	/**
	 * Builds the object list, stops if the objects fail validation, then dispatches on the action
	 * key; the main-menu summary alone also requires a logged-in root domain.
	 */
	public void performAction(IFxActionSource[] objects)
	{
		INaviObject[] naviObjects = null; //objects being operated on
		if (objects != null)
		{
	        naviObjects = getNaviObjects(objects);
		}
		else //this is the tree pane getting called - we want to handle the case where no luns are selected
		{
			naviObjects = new INaviObject[1];
			naviObjects[0] = getSubsystem();
		}

		String idString = getKey();
		
		if(naviObjects != null)
		{
			String propName = null;
			String luType = null;
			
			// Only the first object's class picks the LU type label passed to validation; the
			// checks run in this order and the first match wins, and the property name is "Name"
			// in every branch.
			if(naviObjects[0].classIsA("EV_ThinLU"))
			{
				propName = "Name";
				luType = "ThinLUN";
			}else if(naviObjects[0].classIsA("EV_DLU"))
			{
				propName = "Name";
				luType = "DLU";
			}else if(naviObjects[0].classIsA("EV_ConcreteLU"))
			{
				propName = "Name";
				luType = "MetaLUN";
			}else if (naviObjects[0].classIsA("EV_LUN")){
				propName = "Name";
				luType = "LUN";
			}
				
	        // A null result means the selection is not valid for the action, so nothing is opened.
	        if (getValidNaviObjects(naviObjects, null, propName, luType) == null)
	        	return;
			
		}

        if (idString.compareTo("LUN_MIGRATION_SUMMARY_MENU_ITEM_ID") ==	0)
        {
			_showSummary(naviObjects, false);
        	return;
        }

        
        if (idString.compareTo("LUN_MIGRATION_START_MENU_ITEM_ID") ==	0)	
        {
			_startMigration(naviObjects);
			return;
        }

		if (!NaviDomain.isScopeLoggedIn(NaviDomain.getRootDomain())) {
			JNfxMessageBox.showErrorMessage(rscMgr.getString("GATEWAY_DOWN"), rscMgr.getString("GATEWAY_DOWN_TITLE"));
			return;
		}

		if (idString.compareTo("LUN_MIGRATION_SUMMARY_MAIN_MENU_ITEM_ID") == 0) {
			// Uses the subsystem list cached by _testLUNMigrationToolsMenu during the display test
			// rather than the current selection.
			_showSummary(_domainSubsystems, true);
			return;
		}
		
	}
	
	/**
	 * Starts from hide and only moves away from it when the feature is supported; the final answer
	 * is enable for exactly one object and disable otherwise. For example, two plain LUNs on a
	 * supporting subsystem give disable.
	 */
	private int _testStart(INaviObject[] objects){

		int display = JNfxAction.DISPOP_HIDE;
				
        // Also caches _wFeature and _subsystemForLU, which _startMigration later uses to build its
        // dialog.
        if (_supportLUNMigrationFeature(objects))
        {
        	JEV_LU lu = JEV_LUFactory.Create(objects[0]);
        	JEV_SPSubsystem subsystem = _getSubsystemForLU(objects[0]);
    		if (subsystem != null && TopLevelObjectManager.isNaviExpressEnabled(subsystem.getNaviObject()) == true)
    			return JNfxAction.DISPOP_HIDE;
        	if(lu != null)
        	{
	        	//all luns, except hidden must appear
	        	if(lu instanceof JEV_LUN){ //check for hidden
					// RAIDType is refreshed before being read so the test sees the current value;
					// if the read fails _getProperty returns 0, which does not hide the item.
					objects[0].refreshProperties(new String[] { "RAIDType" });	        	
					int rT = _getProperty((CIMObject) objects[0], "RAIDType", 0);
					if (rT == 6) {
						return display;
					}
	        	}
	        	if(lu instanceof JEV_ThinLU){
	        		// Every selected thin LU is checked; a CurrentState of 1 or 5 on any of them,
	        		// or a failure to read the state, disables the item.
	        		for(int i = 0; i < objects.length; i ++){
	        			JEV_ThinLU newlu = JEV_ThinLUFactory.Create(objects[i]);
	        			try{
	        				if ((newlu.CurrentState()==1)||(newlu.CurrentState()==5))
	        					return JNfxAction.DISPOP_DISABLE;
		        		}catch(Exception e){
		    				FxCoreLogManager.getInstance().getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "Cannot get CurrentState Property", e);
		    				return JNfxAction.DISPOP_DISABLE;
		        		}
	        		}
	        	}
	        	
	        	if(lu instanceof JEV_DLU){
	        		for(int i = 0; i < objects.length; i ++){
	        			JEV_DLUFactory.Create(objects[i]);

	        		}
	        	}
	        	        	
	        	// SLUs are hidden regardless of how many objects are selected.
	        	if(lu instanceof JEV_SLU)
	        		return display;

        	}

			if(!(objects.length == 1))
				display = JNfxAction.DISPOP_DISABLE;
			else
				display = JNfxAction.DISPOP_ENABLE;
        }

		return display;
	}

	/**
	 * Hidden when the feature is unsupported; otherwise enabled only for a single selected object,
	 * e.g. three objects give disable.
	 */
	private int _testSummary(INaviObject[] objects) {
		int display = JNfxAction.DISPOP_HIDE;

		if (_supportLUNMigrationFeature(objects)) {
			if(objects.length == 1)
				display = JNfxAction.DISPOP_ENABLE;
			else
				display = JNfxAction.DISPOP_DISABLE;
		}

		return display;
	}

    /*
    * Check whether the lun migration feature is supported for the given objects.
    * When LUs are given, the feature and subsystem found are cached.
    */
    private boolean _supportLUNMigrationFeature(INaviObject[] navi_objects)
    {
        // Walks the objects until one resolves to a subsystem whose migration feature reports
        // IsSupported; any exception is handled and leaves the result false.
        boolean supportLUNMigrationFeature = false;
        JNavi_LUNMigrationFeature wFeature = null;

		INaviObject naviObject = null;

		try {

	    	if (navi_objects!=null) {
				boolean isLU = false;
				for (int i=0; i<navi_objects.length; i++) {
					boolean lun_migration_feature_on = false;
					// Subsystems are used directly, while LU classes are matched
					// case-insensitively by class name and resolved to their parent subsystem.
					if (navi_objects[i].classIsA("EV_K10Subsystem")) {
						naviObject = navi_objects[i];
					} else if ((navi_objects[i].getInstanceName().getClassName()).compareToIgnoreCase("EV_LUN") == 0 ||
					         (navi_objects[i].getInstanceName().getClassName()).compareToIgnoreCase("EV_ConcreteLU") == 0 ||
					         (navi_objects[i].getInstanceName().getClassName()).compareToIgnoreCase("EV_ThinLU") == 0 ||
					         (navi_objects[i].getInstanceName().getClassName()).compareToIgnoreCase("EV_DLU") == 0 ||
					         (navi_objects[i].getInstanceName().getClassName()).compareToIgnoreCase("EV_SnapLU") == 0) {
						isLU = true;
						JEV_SPSubsystem subsystems = _getSubsystemForLU(navi_objects[i]);
						if (subsystems != null) {
							naviObject = subsystems.getNaviObject();
						}
					}
					// naviObject keeps its value across iterations, so an object that is neither a
					// subsystem nor a listed LU class re-queries the last subsystem found.
					if (naviObject != null) {
				        wFeature = LUNMigrationUtility.getLUNMigrationFeature(naviObject);
				        if (wFeature != null) {
				        	lun_migration_feature_on = wFeature.IsSupported();
				        	supportLUNMigrationFeature = lun_migration_feature_on ;
							if (supportLUNMigrationFeature) {
								break;
							}
				        }
					}
				}
				// The cache is written only when at least one LU was in the list, and holds the
				// feature and subsystem from the last iteration reached, which is the supporting
				// one if the loop broke early.
				if (isLU == true) {
					// cache the LUN MIgration feature & subsystem info
					_wFeature = wFeature;
					_subsystemForLU = naviObject;
				}
			}

		} catch (Exception e)
		{
			LUNMigrationUtility.handleException(e,"LUNMigrationActions.supportLUNMigrationFeature");
		}

        return supportLUNMigrationFeature;
    }

	/**
	 * Reloads every EV_Subsystem top-level object into _domainSubsystems, which performAction
	 * later passes to the main-menu summary.
	 */
	private int _testLUNMigrationToolsMenu() {
		int status = JNfxAction.DISPOP_DISABLE;

		try {
			TopLevelObjectManager topLevelObjectManager =
					TopLevelObjectManager.getInstance();
			if (null != topLevelObjectManager) {
				_domainSubsystems =
						topLevelObjectManager.getTopLevelObjectInstances(
								"EV_Subsystem");
			}
			// Enabled when the subsystem list could not be read, when any subsystem supports
			// migration, or when an exception occurs; hidden only when the list was read and no
			// subsystem supports it.
			if (null == _domainSubsystems) {
				// null means error occurred, enable to be safe
				status = JNfxAction.DISPOP_ENABLE;
			} else if (_supportLUNMigrationFeature(_domainSubsystems)) {
				status = JNfxAction.DISPOP_ENABLE;
			} else {
				status = JNfxAction.DISPOP_HIDE;
			}
		} catch (Exception e) {
			LUNMigrationUtility.handleException(e,
					"LUNMigrationActions._canShowLUNMigrationToolsMenu");
			// enable to be safe
			status = JNfxAction.DISPOP_ENABLE;
		}

		return status;
	}


	/**
	 * Refreshes the first LU's properties, rejects it with an error message on the first failing
	 * check, and otherwise opens the start dialog with the cached subsystem and feature.
	 */
	private void _startMigration(INaviObject[] nvo)
	{
		String tasktitle = rscMgr.getString("LUN_MIGRATION_START_TITLE");
		String error = null;
		String [] luProperties = null;

		// CurrentDedupState is requested only from a CIMOM at least at the Rockies version,
		// matching the dedup check further down, which runs under the same condition.
		if (JNfxVersionManager.getInstance().IsCimomAtLeastRockiesVersion(nvo[0]))
		{
		luProperties =	new String[] { "Name",
								   "RAIDType",
								   "LUNumber",
								   "IsHighAvailability",
								   "IsPublic",
								   "IsTransitioning",
								   "CurrentOwner",
								   "WWN",
									"DriverNameList",
									"DriveType",
				   					"ObjectType",
				   					"LUType",
				   					"IsBinding",
				   					"Capacity",
				   					"DriveTypeList",
				   					"CurrentDedupState"
										   };
		}else{
			luProperties =	new String[] { "Name",
								   "RAIDType",
								   "LUNumber",
								   "IsHighAvailability",
								   "IsPublic",
								   "IsTransitioning",
								   "CurrentOwner",
								   "WWN",						
									"DriverNameList",
									"DriveType",
				   					"ObjectType",
				   					"LUType",
				   					"IsBinding",
				   					"Capacity",	        						 
										"DriveTypeList"
			    };		 
		}
	 

				
		try
		{
			nvo[0].refreshProperties(luProperties);
			JEV_LU aLU = JEV_LUFactory.Create(nvo[0],true);
			
			// Checks run in this order: binding, expanding, dedup transition, already a migration
			// source, then private LU with a driver list.
			if(aLU.IsBinding()){
				error = rscMgr.getString("LUN_MIGRATION_LU_BINDING_ERROR");
				JNfxMessageBox.showErrorMessage(error, tasktitle);				
				return;
			}
			
			//check if the lun is expanding (ALU state 4)
			JNaviALU_ALU alu = aLU.getALU();
			if(alu != null && alu.CurrentState() == 4L ){
				error = rscMgr.getString("LUN_MIGRATION_LU_EXPANDING_ERROR");
				JNfxMessageBox.showErrorMessage(error, tasktitle);	
				return;
				
			}
			
		    if (JNfxVersionManager.getInstance().IsCimomAtLeastRockiesVersion(nvo[0]) && aLU instanceof JEV_MLU){
		    	// dedup states 4 and 1: being enabled or disabled
		    	long lunDedupState = ((JEV_MLU)aLU).CurrentDedupState();
		    	if(lunDedupState == 4L || lunDedupState == 1L){
		    		error = rscMgr.getString("LUN_MIGRATION_LU_ENABLING_DISABLING_DEDUP_ERROR");
					JNfxMessageBox.showErrorMessage(error, tasktitle);	
					return;		    		
		    	}
		    }

			//check if the lun is a migration source
			JNavi_LUNMigrationSession[] srcMigrations = aLU.Navi_LUNMigrationSessionHasSourceLU(new String[]{"SourceWWN"});
			if(srcMigrations != null && srcMigrations.length >0){
				error = rscMgr.getString("LUN_MIGRATION_LU_MIGRATING_ERROR");
				JNfxMessageBox.showErrorMessage(error, tasktitle);				
				return;
				
			}
			// Private LUs are rejected only when a driver name list is present.
			if(!aLU.IsPublic() && aLU.DriverNameList() != null){
				error = rscMgr.getString("LUN_MIGRATION_LU_DRIVER_PRIVATE_ERROR");
				JNfxMessageBox.showErrorMessage(error, tasktitle);				
				return;			
			}
			// Depends on _subsystemForLU and _wFeature having been set by the preceding _testStart
			// call.
			JEV_SPSubsystem subSystem = JEV_SPSubsystemFactory.Create(_subsystemForLU, true);
			StartMigrationDialog start = new StartMigrationDialog(subSystem, aLU, _wFeature);
			start.showModelessWindow(nvo[0],nvo,false);
		}catch(Exception e)
		{
			LUNMigrationUtility.handleException(e,"LUNMigrationActions._startMigration");
		}
		
	}

	/**
	 * The first object and the full array are passed to the dialog; isMainMenuSummary is true only
	 * for the main-menu summary item.
	 */
	private void _showSummary(INaviObject[] nvo, boolean isMainMenuSummary)
	{
		try
		{
			MigrationSummaryDialog summary = new MigrationSummaryDialog(isMainMenuSummary);
			summary.showModelessWindow(nvo[0], nvo, false);
		}catch(Exception e)
		{
			LUNMigrationUtility.handleException(e,"LUNMigrationActions._showSummary");
		}
	}
	
	/**
	 * Returns the integer property, or defaultValue after logging if the read throws.
	 */
	private int _getProperty(
			CIMObject objectCIM,
			String propertyName,
			int defaultValue
			){
			int value = defaultValue;
			try {
				value = objectCIM.getIntProperty(propertyName);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception in getProperty:  " + propertyName, "LUNMigrationActions");
			}
			return value;
	}	
	
	//obtain subsystem for the LU object
	private JEV_SPSubsystem _getSubsystemForLU(INaviObject navi)
	{
		JEV_SPSubsystem subsys = null;
		
		try
		{
			if (navi == null)
				return null;
			
			INaviObject parentsubsys =  this.getSubsystem(navi);
			if (parentsubsys == null){
				JEV_LU lu = new JEV_LU(navi);
				subsys = lu.GetParentSubsystem();
			}else{
				subsys = JEV_SPSubsystemFactory.Create(parentsubsys);
			}
		}catch(Exception e)
		{
			LUNMigrationUtility.handleException(e,"LUNMigrationUtility.getSubsystemForLU");
		}
		
		return subsys;
	}
	/**
	 * Looks up the sync mirror, PM and remote mirror features in that order and returns true as
	 * soon as any of them exists for the subsystem.
	 */
	private boolean _isAnyMirroringSupported(INaviObject naviObject)
	{
		boolean mirroringSupported = false;
		SubsystemFeatureCacheManager cacheManager = SubsystemFeatureCacheManager.getInstance();
		
		// look for sync mirror feature 
		INaviObject mirrFeature = cacheManager.getSubsystemFeatureByName(naviObject, "Navi_SyncFeature");
		if (mirrFeature == null)
		{
			// look for PM feature
			mirrFeature = cacheManager.getSubsystemFeatureByName(naviObject, "Navi_PMFeature");
			if (mirrFeature == null)
			{
				// look for remote mirror feature
				mirrFeature = cacheManager.getSubsystemFeatureByName(naviObject, "EV_RemoteMirrorFeature");
				if (mirrFeature != null)
				{
					mirroringSupported = true;
				}
			}
			else
			{
				mirroringSupported = true;
			}
		}
		else
		{
			mirroringSupported = true;
		}
		return mirroringSupported;
	}	
	/**
	 * Supplies the titles and error messages shown by this action from the LUNMigration resources.
	 */
	private JNfxResourceManager rscMgr = new JNfxResourceManager("LUNMigration");
	//objects that this plugin operates on
	INaviObject[] _domainSubsystems = null;
	/**
	 * Subsystem of the last LU checked by _supportLUNMigrationFeature; read by _startMigration.
	 */
	INaviObject   _subsystemForLU = null;
	/**
	 * Migration feature cached alongside _subsystemForLU and passed to the start dialog.
	 */
	JNavi_LUNMigrationFeature _wFeature = null;
	private static final String MAPPED_RAID_DRIVER_NAME = "K10AggDrvAdmin";
	
}
