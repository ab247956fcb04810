/*
 * Handles menu actions for software installation and maintenance on a storage subsystem.
 * getDisplayEffect computes a two-bit mask for an action key from the subsystems in the current
 * scope, their states, engineering mode, version checks and the base rules, and performAction
 * pairs that with engineering mode before calling actionPerformed. actionPerformed matches the key
 * case-insensitively and opens one modeless wizard or dialog, with a wait cursor around the launch
 * and an internal-error box if showing fails. start is a second entry point that builds a Planning
 * Wizard from named launch parameters and a caller callback. IsK10OrBeyond supplies the version
 * and subsystem-type test used by the mask.
 */
package com.emc.navisphere.gui.plugins.siw;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.NaviToolException;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.gui.interfaces.INfxRole;
import com.emc.navisphere.gui.plugins.managerwizards.IWizardExclusionCheckService;
import com.emc.navisphere.gui.plugins.siw.HotFixWizard.HotFixWizard;
import com.emc.navisphere.gui.plugins.siw.HotFixWizard.HotFixWizardData;
import com.emc.navisphere.gui.plugins.siw.PlanningWizard.PlanningWizard;
import com.emc.navisphere.gui.plugins.siw.PlanningWizard.PlanningWizardData;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SWInstallWizard;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallUtility;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallWizardData;
import com.emc.navisphere.gui.plugins.siw.SwUninstallWizard.SwUninstallWizard;
import com.emc.navisphere.gui.plugins.siw.SwUninstallWizard.SwUninstallWizardData;
import com.emc.navisphere.gui.plugins.siw.common.PartnerConfig;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.CulhamDownloadWizard;
import com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.CulhamDownloadWizardData;
import com.emc.navisphere.gui.plugins.siw.odfu.download.OdfuDownloadWizard;
import com.emc.navisphere.gui.plugins.siw.odfu.download.OdfuDownloadWizardData;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.parameterDefinitions.IPlanningToInstall;
import com.emc.navisphere.service.svccommon.utils.ContextSensitiveHelp;
import com.emc.services.modeservice.IFxModeService;
import com.emc.services.scopeservice.IFxScope;

import java.awt.Dimension;

import org.w3c.dom.Node;

public class SiwActions extends JNfxAction implements IPlanningToInstall
{
	/**
	 * Singleton used for the CIMOM version check of the progress action.
	 */
	private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    public SiwActions()
    {
    }

    public SiwActions(org.w3c.dom.Node configData) throws java.lang.Exception
    {
        super(configData);
    }

    public void performAction(IFxActionSource[] theSource)
	{
		// Engineering mode is read from the ModeService on each click, so a mode switch takes
		// effect on the next action.
		boolean isOnEngMode = 
			((IFxModeService)FxServiceFactory.getService("ModeService")).
				getMode("ENG_MODE").isModeActive();

		actionPerformed("", getKey(), getDisplayEffectMask(theSource), null, isOnEngMode);
	}

    public int  getDisplayEffectMask(IFxActionSource[] theSource)
    {
		INaviObject[] naviObjects = null;
		// Converts the action sources to subsystem objects; when that yields null,
		// getDisplayEffect falls back to the current scope.
		naviObjects = getNaviObjects (theSource);
		
		
		int de = getDisplayEffect ("", 
			getKey(),
			0,
			null,
			((IFxModeService) FxServiceFactory.getService("ModeService")).
                getMode("ENG_MODE").isModeActive(), naviObjects);

		return de;
    }

	public int getDisplayEffect(String subSysKey, String actionKey, int displayEffect, INfxRole role, boolean bEngineeringMode, INaviObject[] naviObjects) 
	{
		if (naviObjects == null)
			naviObjects = SwInstallUtility.getSubSystem(this.getCurrentScope());

        try
        {
            if ( naviObjects != null ) 
            {                
                JNfxResourceManager _resourceMgr = JNfxResourceManager.getInstance();
			
                // get selected objects and check states
                for (int i = 0; i < naviObjects.length; i++) {     
                    // Any selected object in manager state 4 or 12 returns 0 at once, before the
                    // action key is examined.
                    int mgrMajorState = _resourceMgr.getState(naviObjects[i]);
                    if ( mgrMajorState == 4 || 
                             mgrMajorState == 12 ) {
                        return 0;
                    }
                }
            } else {
				JNfxLog.ERROR("naviObjects is null ", "SiwActions.getDisplayEffect()"); 
            }
        }
        catch (Exception e)
        {
            // Failures while reading states are only logged, and evaluation continues with the
            // later checks.
            JNfxLog.ERROR(e.toString (), "SiwActions.getDisplayEffect()");
        }

		// hide Display related wizards when Navi Express is enabled
		if ( naviObjects != null && naviObjects[0].classIsA("EV_Subsystem")) {        
            // Applies only when the first object is an EV_Subsystem: with several selected, any
            // Piranha subsystem with Navi Express enabled gives 2, while a single such subsystem
            // gives 0.
            if ( naviObjects.length > 1 ) {    //multiselecting will disable the action.
                for (int i = 0; i < naviObjects.length; i++) {               
                    if (JEV_Subsystem.isPiranhaSubsys(naviObjects[i]) &&
                        JEV_Subsystem.isNaviExpressEnabled(naviObjects[i])) {
                            return 2;
                        }
                }
            } else {
                if (JEV_Subsystem.isPiranhaSubsys(naviObjects[0]) &&
                    JEV_Subsystem.isNaviExpressEnabled(naviObjects[0])) {
                        return 0;
                    }
            }
		}

		// Starts with both bits set, and each branch can only clear bits by ANDing, so 3 & 2
		// leaves 2 and anything & 0 leaves 0. Keys not listed keep 3 until the rule checks.
		int de = 3;

		if (actionKey.compareToIgnoreCase("DOWNLOAD_WIZARD") == 0) {
			// Masking with 3 leaves de unchanged, so the download keys depend only on the rule
			// checks below.
			de &= 3;
		}
		else if (actionKey.compareToIgnoreCase("ODFU_DOWNLOAD_WIZARD") == 0) {
			de &= 3;
		}
		else if (actionKey.compareToIgnoreCase("SOFTWARE_INSTALLATION_WIZARD") == 0) {
			// The install wizard keeps both bits only for exactly one subsystem that passes
			// IsK10OrBeyond; a multiselection keeps only bit 2.
			if ( naviObjects == null ) {
				de &= 0;
			}
			else if ( naviObjects.length > 1 ) {
				de &= 2;
			}
			else if ( !IsK10OrBeyond(naviObjects[0])) {
				de &= 0;  
			}
			else {
				de &= 3;
			}
		}
		else if (actionKey.compareToIgnoreCase("SOFTWARE_OPERATION_PROGRESS") == 0) {
			if ( naviObjects == null ) {
				de &= 0;
			}
			else if ( _versionManager.IsCimomAtLeastVersion(naviObjects[0], "6.4.0" )) {
				if ( naviObjects.length > 1 ) {
					de &= 2;
				}
				else if ( !IsK10OrBeyond(naviObjects[0])) {
					de &= 0;  
				}
				else {
					de &= 3;
				}
			}
			else {
				de &= 0;
			}
		}
		else if (actionKey.compareToIgnoreCase("UNINSTALL_WIZARD" ) == 0) {
			// Engineering mode skips the connection and partner configuration checks.
			if(bEngineeringMode) {
				de &= 3;
			}
			else {
				if(!SIWUtility.isConnected()) {
					de &= 0;
				}
				else {
					if(!PartnerConfig.getInstance().isUninstallEnabled()) {
						de &= 0;
					}
					else {
						de &= 3;
					}
				}
			}
        }
    
		// Rules apply to the result of the key checks, and validateRules is consulted only when
		// validateDisplayRules passes. Example: the progress action on two subsystems gives 3 & 2
		// = 2; a failed validateDisplayRules keeps 2 & 2 = 2, while passing it but failing
		// validateRules gives 0.
		if (!validateDisplayRules()) {
			de &= 2;
		} else 
		{
			if (!validateRules())
				de &= 0;
		}
		return de;
	}

	/**
	* Purpose     : Action Event calls the appropriate wizards when a
	*               particular button is clicked
	* Params      : [IN] the key value selected from the GUI pane 
	* Returns     : N/A
 	*/ 
    public void actionPerformed (String str, String key, int effect, INfxRole role, boolean bEngineeringMode)
    {
		INaviObject naviObjectProxy = null;

	    IFxScope scope = this.getCurrentScope();
		// Subsystems are re-read from the current scope at click time rather than taken from the
		// action sources.
		INaviObject[] naviObjects = SwInstallUtility.getSubSystem(scope);
		// The first subsystem is passed to the dialogs as the primary object; it stays null when
		// the scope yields none.
		if ( naviObjects != null )
			naviObjectProxy = naviObjects[0];

        if (key.compareToIgnoreCase("SOFTWARE_INSTALLATION_WIZARD") == 0)
        {
			JNfxResourceManager swiwrm = new JNfxResourceManager("SWInstallationWizard");
   			String invalidWizards = swiwrm.getString("INCOMPATIBLE_WIZARD_NOT_ALLOWED");
   			IWizardExclusionCheckService exclusionCheckService = (IWizardExclusionCheckService)FxServiceFactory.getService("WizardExclusionCheckService");
			// Returns before the wait cursor is set when the exclusion service reports an
			// incompatible wizard running for this scope, judged against the names in the resource
			// string.
			if(exclusionCheckService.isIncompatibleWizardRunning(SWInstallWizard.class.getName(), scope, invalidWizards))
			{
				return;
			}
			
			setWaitCursor(true);
			try
			{
				// A null scope is reported as an internal error and the wizard is not built.
				if ( scope == null )
				{
					JNfxMessageBox.showInternalErrorMessage("currentScope is null");
					setWaitCursor(false);
					return;
				}
				SwInstallWizardData swInstallWizardData = new SwInstallWizardData(ScopeUtility.getBlockScope(scope));
				SWInstallWizard swInstallWizard = new SWInstallWizard(swInstallWizardData, ScopeUtility.getBlockScope(scope));
				// Data and wizard refer to each other; the data object gets its wizard and the
				// Celerra check runs before the window is shown.
				swInstallWizardData.setJNfxWizard( swInstallWizard );
                swInstallWizardData.checkCelerraAttached ();
				swInstallWizard.setPreferredSize(new Dimension(637,540));
					swInstallWizard.showModelessWindow(naviObjectProxy, naviObjects,false);

			} 
			catch (Exception e)
			{	
				JNfxMessageBox.showInternalErrorMessage("Software Installation Wizard Dialog");
			}
			setWaitCursor(false);
            return;
        }
        
        if (key.compareToIgnoreCase("SOFTWARE_OPERATION_PROGRESS") == 0)
        {
            setWaitCursor(true);

			try
            {
				// A subsystem whose status dialog is still registered in SMSDialog's open list
				// gets no second window, and the cursor is still reset below.
				if (!SMSDialog.isAlreadyOpened(naviObjectProxy))
                {
                    SMSDialog smsDialog = new SMSDialog(naviObjectProxy);
	                smsDialog.showModelessWindow(naviObjectProxy, naviObjects,false);
                }
            }
			catch (Exception e)     
		    {
				JNfxMessageBox.showInternalErrorMessage("Software Operation Progress Dialog");
		    }
            setWaitCursor(false);
            return;
        }           

		if (key.compareToIgnoreCase("UNINSTALL_WIZARD") == 0)
		{
			setWaitCursor(true);

			SwUninstallWizardData swUninstallWizardData = new SwUninstallWizardData( ScopeUtility.getBlockScope(scope));
			SwUninstallWizard swUninstallWizard = new SwUninstallWizard( swUninstallWizardData,naviObjectProxy);
			swUninstallWizardData.setWizardObject (swUninstallWizard);

			try 
			{		                     	
				swUninstallWizard.showModelessWindow(naviObjectProxy, naviObjects,false); 							 			
			} catch (Exception e)
			{	
				JNfxMessageBox.showInternalErrorMessage("Uninstall Wizard Dialog");
            }
            setWaitCursor(false);
            return;
        }

        if (key.compareToIgnoreCase("PLANNING_WIZARD") == 0)
        {           
            JNfxResourceManager rm = new JNfxResourceManager("PlanningWizard");
            String title = rm.getString("PLANNING_WIZARD_TITLE");

   			String invalidWizards = rm.getString("INCOMPATIBLE_WIZARD_NOT_ALLOWED");

			JEV_Subsystem subsystem = new JEV_Subsystem(naviObjectProxy);

			IWizardExclusionCheckService exclusionCheckService = 
				(IWizardExclusionCheckService)FxServiceFactory.getService(
					"WizardExclusionCheckService");
						
			if(exclusionCheckService.isIncompatibleWizardRunning(
				PlanningWizard.class.getName(), scope, invalidWizards))
			{
				return;
			}

			setWaitCursor(true);

			// Planning mode passes 2, while the download branch below reuses the same classes with
			// 4. The planning wizard also receives the scope and the selected subsystems.
			PlanningWizardData planningWizardData = new PlanningWizardData(ScopeUtility.getBlockScope(scope), 2 );
			PlanningWizard planningWizard = new PlanningWizard( planningWizardData,ScopeUtility.getBlockScope(scope));

			planningWizardData.setWizardObject (planningWizard);

			try
			{
				planningWizard.showModelessWindow(naviObjectProxy, naviObjects, false);

			} catch (Exception e)
			{
				JNfxMessageBox.showInternalErrorMessage("Planning Wizard Dialog");
			}

			setWaitCursor(false);
			return;
		}

		if (key.compareToIgnoreCase("DOWNLOAD_WIZARD") == 0)
		{
			setWaitCursor(true);

			PlanningWizardData planningWizardData = new PlanningWizardData(ScopeUtility.getBlockScope(scope), 4 );
			// Built without a scope argument and shown with no subsystem, so the download does not
			// depend on the selection.
			PlanningWizard planningWizard = new PlanningWizard( planningWizardData);
			planningWizardData.setWizardObject( planningWizard );

			try
			{
				planningWizard.showModelessWindow(null, null,false);
            } catch (Exception e)
            {
				JNfxMessageBox.showInternalErrorMessage("Download Wizard Dialog");
            }
            setWaitCursor(false);
            return;
		}
		
		// Uses its own data and wizard classes, linked through setWizardObject, and shows with no
		// subsystem.
		if (key.compareToIgnoreCase("ODFU_DOWNLOAD_WIZARD") == 0)
        {
            setWaitCursor(true);
            OdfuDownloadWizardData downloadWizardData = new OdfuDownloadWizardData(ScopeUtility.getBlockScope(scope));
            OdfuDownloadWizard downloadWizard = new OdfuDownloadWizard(downloadWizardData);
            downloadWizardData.setWizardObject(downloadWizard);

	        try
		    {
			    downloadWizard.showModelessWindow(null, null, false);
            } catch (Exception e)
            {
				JNfxMessageBox.showInternalErrorMessage("ODFU Download Wizard Dialog");
            }
            setWaitCursor(false);
            return;
        }

        if (key.compareToIgnoreCase("CULHAM_DOWNLOAD_WIZARD") == 0)
		{
			setWaitCursor(true);

			// Receives the scope as given rather than its block scope, and the data is not linked
			// back through setWizardObject.
			CulhamDownloadWizardData downloadWizardData = new CulhamDownloadWizardData(scope);
			CulhamDownloadWizard downloadWizard = new CulhamDownloadWizard(downloadWizardData);			

			try
			{
				downloadWizard.showModelessWindow(null, null,false);
            } catch (Exception e)
            {
				JNfxMessageBox.showInternalErrorMessage("Download Wizard Dialog");
            }
            setWaitCursor(false);
            return;
		}
		
		if (key.compareToIgnoreCase("HOTFIX_WIZARD") == 0)
		{
			setWaitCursor(true);
            HotFixWizardData hotFixWizardData = null;
            HotFixWizard hotFixWizard = null;
			try
			{
			    // Construction is inside the try here, so failures while building the hot fix data
			    // or wizard are logged and reported like a failed show.
			    hotFixWizardData = new HotFixWizardData(ScopeUtility.getBlockScope(scope));
			    hotFixWizard = new HotFixWizard(hotFixWizardData);
                hotFixWizardData.setWizardObject(hotFixWizard);
				hotFixWizard.showModelessWindow(naviObjectProxy, naviObjects,false);
            } catch (Exception e)
            {
			    JNfxLog.ERROR("Exception occurred: " + e, "SiwActions.actionPerformed()");
	            JNfxMessageBox.showInternalErrorMessage("Hot Fix Wizard Dialog");
            }
            setWaitCursor(false);
            return;
		}
		
		// This is the last branch, so no return is needed, and an unmatched key does nothing.
		if (key.compareToIgnoreCase("HELP") == 0)
		{
			setWaitCursor(true);
			ContextSensitiveHelp.getInstance().launchContextSensitiveHelp("SA_COLUHELP_HELP");
			setWaitCursor(false);
		}
    }

	public boolean start(ParamArrayList myParamArraylist , INaviToolCallback INaviToolCallbackUtil) throws NaviToolException
	{
		int iMode = -1;
		boolean bSuccess = true;
        String sXMLFile = null;
        String sResourceFile = null;
		INaviObject naviObject = null;
		// A one-slot array whose entry starts as null; it is filled only when selectedSubsystem
		// resolves, otherwise the wizard gets an array holding null.
		INaviObject[] naviObjects = { naviObject };
		INaviValue value = null;
		IFxScope scope = null;
		this.setWaitCursor(true);

		try
		{
			value = null;
			//get the launch parameters from ParamArraylist
            value = myParamArraylist.getParamValueByName("Mode");
            if(value != null)
            {
				iMode = value.getAsInt();	
            }  

            value = myParamArraylist.getParamValueByName("XMLFile");
            if(value != null)
            {
				sXMLFile = value.getAsString();	
            }  

            value = myParamArraylist.getParamValueByName("resourceFile");
            if(value != null)
            {
				sResourceFile = value.getAsString();
            }  
			
			value = null;
			//get the subsystem value from ParamArraylist
			value = myParamArraylist.getParamValueByName("selectedSubsystem");
			if(value != null)
			{
				Object subsystemObject =  value.getAsJavaObject();  //returns scope in this case
				// The value carries an IFxScope object; a different type throws
				// ClassCastException, which the catch below logs.
				scope = (IFxScope) subsystemObject;
				NaviScope myScope = ScopeUtility.getBlockScope(scope);
			
				if ( myScope == null )
				{
					// Goes to the catch below, which only logs, so the Planning Wizard is still
					// built with the parameters read so far and no subsystem object.
					throw new NaviAPIException("SiwActions.start(): subsystem value is invalid.",
                                                0);
				}
				else
					naviObject = 
                        (myScope.getBaseObject());
                        
				naviObjects[0] = naviObject;

            }
        }
        catch(Exception ex)
        {
             JNfxLog.ERROR("Exception occurred: " + ex.toString(), "SiwActions.start()");
		}
			
		PlanningWizardData planningWizardData = new 
			PlanningWizardData( scope , naviObjects ,iMode, sXMLFile, sResourceFile);
			
			PlanningWizard planningWizard = new PlanningWizard( planningWizardData,scope);
			
			planningWizardData.setWizardObject (planningWizard);
			// save the reference to Callback Interface in PlanningWizardData
			planningWizardData.setInterfaceCallback(INaviToolCallbackUtil);
								
		try
           {
		   		planningWizard.showModelessWindow(naviObject, naviObjects, false);
			} catch (Exception e)
            {
				JNfxMessageBox.showInternalErrorMessage("Cannot launch the Planning Wizard through the interface.");
				JNfxLog.ERROR("Cannot launch the Planning Wizard through the Interface.  Exception occurred: " + e.toString(),"SiwActions.start()");
				bSuccess = false;
            }
            this.setWaitCursor(false);
		
		// Returns false only when showing the wizard throws; parameter errors above do not change
		// the result.
		return bSuccess;
	}

	public boolean stop()
	{
		// Always reports false.
		return false;
	}

    /**
     * Returns true only when the device's CIMOM is at least 6.1.0 and its SubsystemType is 183 or
     * more; for example, 183 gives true and 182 gives false. Any exception while reading the
     * property is logged and yields false.
     */
    public boolean IsK10OrBeyond(INaviObject device) {
        boolean bRet = false;
        
        // Make sure that we have version 6.1.0 or better
        if ( JNfxVersionManager.getInstance().IsCimomAtLeastVersion(device, "6.1.0") ) {
            try {
                 // Fetches the property only when it is not already loaded, so the read below
                 // finds it present.
                 if (device.getPropertyByName("SubsystemType") == null)
                     device.refreshProperties(new String[]{"SubsystemType"});

                 long subsystemType = (device.getPropertyByName("SubsystemType")).getValue().getAsUInt();

                 if ( subsystemType >= 183 )
                     bRet = true;
            }
            catch (Exception ex) {
                JNfxLog.ERROR(ex.toString(), "SiwActions::IsK10OrBeyond()");
            }
        }
        return bRet;
	}
} //class siwactions
