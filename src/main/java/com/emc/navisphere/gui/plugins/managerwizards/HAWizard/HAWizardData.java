/*
 * Loads the high-availability issues of the selected storage system and keeps them as rows for the
 * wizard's pages. The constructor loads the wizard descriptor, binds the HAWizard resource bundle
 * and records the selected storage system. getStorageSystemHAIssues must run after that, because
 * it reads the system back from the wizard data. It then finds the system's Navi_HAVFeature, calls
 * GetArrayAlertInfoEntries, stores the report text and turns each returned alert into a row
 * through HAVTIssuesHelper. The method returns one of the status constants declared at the top.
 */
package com.emc.navisphere.gui.plugins.managerwizards.HAWizard;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;

/**
 * HAWizardData carries the data used by the pages of the High Availability Wizard.
 */
public class HAWizardData extends JNfxWizardData {

    /**
     * Status codes returned by getStorageSystemHAIssues and _saveIssuesToTable. Success being 0 is
     * what the != 0 test in the issue loop relies on.
     */
    public final int Success = 0;
    public final int Failure = 1;
    public final int Abort = 2;
    public final int NotStarted = 3;
    public final int NoIssues = 4;

    /**
     * Static, so it is shared by all instances; each call of getStorageSystemHAIssues overwrites
     * it with that wizard's system.
     */
    private static JEV_SPSubsystem _wSubsystem = null;
    private SubsystemFeatureCacheManager _featureManager   = null;

    /**
     * Holds the Object[] rows built by HAVTIssuesHelper.getHAVTInfo; rows are only ever appended
     * to it, never removed.
     */
    public ArrayList _tableObjects        = new ArrayList();
    public String    _reportGenerated     = "";
    public int       _storageSystemStatus = NotStarted;

    public HAWizardData(){
    	//we have to load the wizard descriptor file path
    	_doc = WizardBuilder.getInstance().getWizardXmlDoc("/wizards/managerwizards/HighAvailabilityWizard.xml");
    	
        _rscMgr = new JNfxResourceManager("HAWizard");
        putWizardData("wizard name", "HAWizard");
        //store the selected storage system so the wizard pages can retrieve it
        WizardUtilities.getStorageSystem(this,true);
    }

    /**
     * Purpose: This method is responsible for getting HA issues/Alerts for a particular Storage System
     * Inputs:  NONE
     * Returns: int success/failure
     */
    public int getStorageSystemHAIssues()
    {
        //
        // Get the storage system
        //
        INaviObject storageSystemObject = null;
        // Read from the wizard-data key filled in during construction; a null result ends the
        // method with Failure.
        _wSubsystem = ( JEV_SPSubsystem )getWizardData("storage system");
        if (_wSubsystem == null) {
            JNfxLog.ERROR("Invalid storage system", "HAStorageSystemResultPage.getStorageSystemHAIssues()");
            return Failure;
        } else {
            storageSystemObject = _wSubsystem.getNaviObject();
        }

        //
        // Get the Feature Manager Instance
        //
        _featureManager =  SubsystemFeatureCacheManager.getInstance();

        if (_featureManager == null) {
            JNfxLog.DEBUG("Exception in getting HAV feature", "HAStorageSystemResultPage.getStorageSystemHAIssues()");
            return Failure;
        }

        // The feature is looked up by name on the storage system's object, and a system without it
        // yields Failure.
        INaviObject havFeature = _featureManager.getSubsystemFeatureByName( storageSystemObject, "Navi_HAVFeature");
        if (havFeature == null) {

            JNfxLog.DEBUG("Exception in getting HAV feature", "HAStorageSystemResultPage.getStorageSystemHAIssues()");
            return Failure;
        }
        

        // The method takes no inputs, and its results arrive through outParams rather than through
        // actionResult.
        INaviActualParameter[] inParams  = {};
        ParamArrayList         outParams = new ParamArrayList();
        INaviValue[] alertList = null;
        INaviValue actionResult;

        try {
            actionResult = havFeature.executeMethod("GetArrayAlertInfoEntries",inParams, outParams);
        } catch(Exception e) {
            JNfxLog.DEBUG("Exception in getting HAV Issues", "HAVIssuesStorageSystemPage.getStorageSystemHAIssues()");
            return Failure;
        }

            if (actionResult != null) {
                // actionResult carries only the call's status; ErrorWrapper checks it for success
                // before any output is read.
                ErrorWrapper errorWrapper = new ErrorWrapper(actionResult);
                if(!errorWrapper.getSuccess()){
                    return Failure;
                }
                else {

                    INaviActualParameter[] actualParams =
                            (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);

                    try {
                        // Output position 0 holds the alert array, and position 1 holds the report
                        // text.
                        alertList = actualParams[0].getValue().getAsArray();
                        _reportGenerated = actualParams[1].getValue().getAsString();
                    } catch (NaviAPIException e) {
                        JNfxLog.handleException(e, "Exception in getting issues from the provider");
                        return Failure;
                    }

                    //
                    // If no issues, return
                    //
                    int size = alertList.length;
                    // An empty array is reported as NoIssues (4) rather than Success (0), so
                    // callers can tell an empty result from a loaded one.
                    if (size == 0 ) {
                        return NoIssues;
                    }

                    //
                    // Save the issues in the table
                    //
                    for (int i = 0; i < size; i++) {
                        // Rows are appended in array order. A null or unreadable alert ends the
                        // loop with Failure and leaves the rows already added in _tableObjects.
                        INaviObject obj = null;
                        try{
                            obj = alertList[i].getAsObject();
                            if (obj == null) {
                                return Failure;
                            }
                            if (_saveIssuesToTable(obj) != 0) return Failure;
                        }
                        catch (Exception e) {
                            JNfxLog.DEBUG("Exception in getting HAV Issues", "HAStorageSystemResultPage._getStorageSystemHAIssues()");
                            return Failure;
                        }
                    }

                }
            }
            else {
                return Failure;
            }

        return Success;
    }//getStorageSystemHAIssues


    /**
     * Purpose: This method is responsible for Storing HAV issues to a ArrayList
     * Inputs:  INaviObject
     * Returns: int success/failure
     */

    private int _saveIssuesToTable(INaviObject naviAlert)
    {
        Object alertObject[]= null;
        // A null result means the helper could not read the alert's properties.
        alertObject = HAVTIssuesHelper.getHAVTInfo(naviAlert);

        if( alertObject == null )
            return Failure;
        else
        {
            _tableObjects.add(alertObject);
            return Success;
        }
    }
}
