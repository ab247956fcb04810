/*
 * Decides, for each mirror menu key, whether a menu item is hidden, disabled or enabled for the
 * current selection, and carries out the chosen item against the selected subsystems, mirrors or
 * mirror images. getDisplayEffectMask and performAction both dispatch on the key string from
 * getKey(). For mirror and image verbs, performAction reloads the subsystem list, runs a
 * MirrorViewUtility test on the first selected object, then calls an _execute method. Most
 * _execute methods ask for confirmation, run the verb on the master side of each mirror, collect
 * failures for one summary dialog, and start an FxCoreSwingWorker that refreshes the affected
 * systems and polls them for up to thirty one-second rounds. The private fields hold the systems
 * and WWNs of the item being processed, and each worker copies them into finals before the next
 * loop pass overwrites them.
 */
package com.emc.navisphere.gui.plugins.mirrorview;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.FeatureUtility;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;
import java.util.Vector;

import org.w3c.dom.Node;

// MirrorViewSubsystemActions defines the state table and action 
// handlers for actions performed on the mirrors and mirror images that 
// reside in MirrorView Subsystems.  The actions include commands to 
// Allocate/Deallocate the Write Intent Log and creation of the Mirror 
// View Connections.
public class MirrorViewSubsystemActions extends JNfxAction {

    /**
     * Internal selectors passed to the confirmation and error-report helpers to choose resource
     * text. They are not the menu keys returned by getKey(); for example, key "204" maps to
     * MENU_ITEM_ID_DESTROY_MIRROR only inside _executeDestroy.
     */
    private static final int MENU_ITEM_ID_ACTIVATE         = 0;
    private static final int MENU_ITEM_ID_DEACTIVATE       = 1;
    private static final int MENU_ITEM_ID_DESTROY_MIRROR   = 2;
    private static final int MENU_ITEM_ID_SYNCHRONIZE      = 3;
    private static final int MENU_ITEM_ID_PROMOTE          = 4;
    private static final int MENU_ITEM_ID_REMOVE           = 5;
    private static final int MENU_ITEM_ID_FRACTURE         = 6;

    // members used for Mirror verification
    private SubsystemWrapper _pParentStorageSystem = null;
    /**
     * System that owns the master copy of the mirror being processed. The activate, deactivate,
     * synchronize and fracture loops set it on each pass, and their workers read it only through a
     * final copy taken before the worker starts.
     */
    private SubsystemWrapper _pMasterStorageSystem = null;    
    /**
     * WWN of the parent mirror for the current loop pass. It is overwritten on each pass, so
     * background work must use the final copy made beside each worker, never this field.
     */
    private String           _pParentRemoteMirrorWWN = null;
    /**
     * Set by _executeDestroy from the first selected mirror before the destroy is attempted.
     */
    private String           _pSelectedRemoteMirrorWWN = null;
    /**
     * WWN of the image handled in the current pass of the synchronize, remove and fracture loops.
     * Workers poll the image with this WWN through a final copy.
     */
    private String           _pSelectedMirrorImageWWN = null;
    /**
     * Assigned only when the selected image's parent system is the master (or, in remove, the
     * hosting system). In that case the synchronize, fracture and remove workers refresh and poll
     * this system instead of refreshing the master twice.
     */
    private SubsystemWrapper _theOtherSubsystem = null;
    /**
     * System that hosts the image being removed; the remove worker refreshes it on each polling
     * round.
     */
    private SubsystemWrapper _pImageStorageSystem = null;
    /**
     * Every EV_Subsystem instance, refilled by performAction before each mirror or image verb. The
     * MirrorViewUtility lookups search it for the remote side of a mirror. When a reload returns
     * null, the previous list is kept.
     */
    private INaviObject[]    _subsystemList = null;
    /**
     * Singleton taken once per action instance; performAction asks it for the top-level subsystem
     * instances.
     */
    private TopLevelObjectManager _topMgr = TopLevelObjectManager.getInstance();
    
    public MirrorViewSubsystemActions() {        
        super();
    }

    /**
     * Builds the action from a configuration node. The node goes straight to JNfxAction, whose
     * exceptions propagate to the caller.
     */
    public MirrorViewSubsystemActions(Node pRootNode) throws Exception {
        super(pRootNode);
    }

    // Get the visibility status of an action
    public int getDisplayEffectMask(IFxActionSource[] pS) {
    
        // Declares and initializes the variable that will store the key assigned
        // to the menu. The sub-menu of Mirror View is represented by key "50".
        String sKey = getKey();
        // Results follow the codes noted throughout this class: 0 hides the item, 2 is marked
        // disabled-but-visible, 3 enabled-visible. The DISPOP_ constants are returned alongside
        // these raw numbers.
        INaviObject[] pNaviObjects = getNaviObjects(pS);
        int iEffect = 0;
      
        // If any selected object reports state 4, the item is hidden at once with effect 0. Errors
        // while reading states are swallowed, and evaluation carries on as though no object were
        // in that state.
        try {
        // To check if the JIT table is refreshed
            for (int i=0; i < pNaviObjects.length; i++) {
                if (JNfxResourceManager.getInstance().getState(
                    pNaviObjects[i]) == 4){
                    return iEffect;
                }
            }
        } catch (Exception pNEE) {}
      
        // All key checks share one try. A NaviAPIException or any other exception is logged
        // through _handleException, and the item falls back to DISPOP_DISABLE at the end of the
        // method.
        try {
        
            String[] asPropertiesToRefresh = null;
        
            // Enable the Mirror view menu item(s) when only one object is selected
            if (pNaviObjects.length == 1) {
                // Refreshes the single selected object before any key-specific test reads its
                // properties, so the decisions use current values rather than cached ones.
                pNaviObjects[0].refreshProperties(asPropertiesToRefresh);
                // Key "50" is enabled (3) when the object's storage system lists feature 7 in
                // SupportedFeatures, and hidden (0) otherwise.
                if (sKey.compareTo("50") == 0) { //Mirror View
                    iEffect = 0;
                   
                    if (null != pNaviObjects) {
                        for (int i = 0; i < pNaviObjects.length; ++i) {
                            INaviObject pObj = pNaviObjects[i];
                            if (null != pObj) {
                                SubsystemWrapper pSystem = null;
                                // An object whose class name is EV_LUN or EV_ConcreteLU, compared
                                // without case, is mapped to the subsystem that owns the LUN. Any
                                // other object is wrapped as a subsystem itself.
                                if (0 == pObj.getInstanceName().getClassName().compareToIgnoreCase(
                                        "EV_LUN") || 0 == pObj.getInstanceName().getClassName().compareToIgnoreCase(
                                        "EV_ConcreteLU")) { // validate object type
                                    LunWrapper lunWrapper = new LunWrapper(pObj); 
                                    // get storage system (subsystem) associated with
                                    // the LUN
                                    pSystem = MirrorViewUtility.GetParentStorageSystemForLun(lunWrapper);
                                }
                                else {
                                    pSystem = new SubsystemWrapper(pObj);
                                }
             
                                // Uses this class's static feature test on the raw CIM object. The
                                // first object that reports feature 7 sets effect 3 and stops the
                                // scan.
                                if (isSubsystemFeatureSupported(pSystem.getCIMObject(), 7)) {
                                    iEffect = 3;
                                    break;
                                }
                            }
                        }
                        
                        if ((3 == iEffect) && pNaviObjects.length != 1) {
                            iEffect = 2;
                        }
                   }
                   return iEffect;
               }
               else if (sKey.compareTo("100") == 0) {
                   // Keys "100" to "103" delegate to _test methods that compute their own effect
                   // codes from the subsystem's feature list and write intent log state.
                   return _testManageMirrorViewConnections(pNaviObjects);
               }
               else if (sKey.compareTo("101") == 0) {
                   return _testCreateRemoteMirrorOnSubsystem(pNaviObjects);
               }
               else if (sKey.compareTo("102") == 0) {
                   return _testDeallocateWriteIntentLog(pNaviObjects);
               }
               else if (sKey.compareTo("103") == 0) {
                   return _testAllocateWriteIntentLog(pNaviObjects);
               }
               else if (sKey.compareTo("201") == 0) {
                   // Key "201" (activate) starts enabled and is hidden when the mirror state reads
                   // 1. Example: a mirror in state 0 yields 3 and one in state 1 yields 0.
                   // Together with key "202", exactly one of the two is enabled for any mirror.
                   iEffect = 3;
                   if (pNaviObjects.length == 1) {
                       pNaviObjects[0].refreshProperties(null);     
                       // The state comes from a MirrorWrapper built over the just-refreshed
                       // object, so a change made by an earlier activate or deactivate is visible
                       // here.
                       MirrorWrapper pWrap = new MirrorWrapper(pNaviObjects[0]);             
                       int iState = pWrap.GetStateAsInt();
                       if (iState == 1) {
                           iEffect = 0;
                       }
                       return iEffect;
                   }
                   else
                       return DISPOP_DISABLE; // DISABLED_VISIBLE
               }
               else if (sKey.compareTo("202") == 0) {
                   // Key "202" (deactivate) is the reverse of "201": it is enabled only when the
                   // state reads 1, and hidden for every other state, including 0.
                   iEffect = 3;
                   if (pNaviObjects.length == 1) {
                       pNaviObjects[0].refreshProperties(null);     
                       MirrorWrapper pWrap = new MirrorWrapper(pNaviObjects[0]);             
                       int iState = pWrap.GetStateAsInt();
                       if (iState == 1) {
                           return DISPOP_ENABLE;
                       } else {
                           return DISPOP_HIDE; 
                       }
                   }
                   else
                       return DISPOP_DISABLE; // DISABLED_VISIBLE
               } else if (sKey.compareTo("203") == 0) {
                   // Keys "203", "204", "301" to "304", "401" and "402" are enabled for the single
                   // selected object with no further checks here. The real validation runs later
                   // in performAction through the MirrorViewUtility tests.
                   iEffect = 3;
                   if (pNaviObjects.length == 1) {
                       return iEffect;
                   }
                   else 
                       return DISPOP_DISABLE; // DISABLED_VISIBLE
               }
               else if (sKey.compareTo("204") == 0) {
                   iEffect = 3;
                   if (pNaviObjects.length == 1) {
                       return iEffect;
                   }
                   else
                       return DISPOP_DISABLE; // DISABLED_VISIBLE
               }           
               else if (sKey.compareTo("205") == 0) {
                   // Key "205" is enabled once the single-selection test above has passed.
                   return DISPOP_ENABLE; // ENABLED_VISIBLE
               }
               else if (sKey.compareTo("301") == 0) {
                   iEffect = 3;
                   if (pNaviObjects.length == 1) {
                       return iEffect;
                   }
                   else 
                       return DISPOP_DISABLE; // DISABLED_VISIBLE
               }
               else if (sKey.compareTo("302") == 0) {
                  iEffect = 3;
                  if (pNaviObjects.length == 1) {
                      return iEffect;
                  }
                  else 
                      return DISPOP_DISABLE; // DISABLED_VISIBLE
               }
               else if (sKey.compareTo("303") == 0) {
                   iEffect = 3;
                   if (pNaviObjects.length == 1) {
                       return iEffect;
                   }
                   else 
                       return DISPOP_DISABLE; // DISABLED_VISIBLE
               }
               else if (sKey.compareTo("304") == 0) {
                   iEffect = 3;
                   if (pNaviObjects.length == 1) {
                       return iEffect;
                   }
                   else 
                       return DISPOP_DISABLE; // DISABLED_VISIBLE
               }
               else if (sKey.compareTo("401") == 0) {
                   iEffect = 3;
                   if (pNaviObjects.length == 1) {
                       return iEffect;
                   }
                   else 
                       return DISPOP_DISABLE; // DISABLED_VISIBLE
               }
               else if (sKey.compareTo("402") == 0) {
                   iEffect = 3;
                   if (pNaviObjects.length == 1) {
                       return iEffect;
                   }
                   else 
                       return DISPOP_DISABLE; // DISABLED_VISIBLE
               }
               else
                   return DISPOP_DISABLE; // DISABLED_VISIBLE
            } // if selection is not 1
            else {
                   // Apart from the state-4 case above, a selection of zero objects or of several
                   // objects disables every key, including key "50".
                   return DISPOP_DISABLE; // DISABLED_VISIBLE
            }

        } // try
        catch (NaviAPIException navie)
        { _handleException(navie, "getDisplayEffect"); }
        catch (Exception e) 
        { _handleException(e, "getDisplayEffect"); }
        
        // Reached only after one of the catch blocks has logged an exception.
        return DISPOP_DISABLE; // DISABLED_VISIBLE
    }


    // performAction performs the action defined by the menu key on the
    // selected objects
    public void performAction(IFxActionSource[] pS) {

        // Declares and initializes the variable that will store the key assigned
        // to the menu
        String sKey = getKey();
      
        // Declares and initializes the variable that will point to the selected
        // INaviObjects
        INaviObject[] pNaviObjects = getNaviObjects(pS);

        // Set first in each branch so the internal-error dialog can name the action that failed.
        String szActionName = null;
        
        // The key checks are separate if statements rather than an else chain. Since each compares
        // against a different literal, at most one branch runs per call.
        try {
            // Key "100" opens the connections dialog modelessly, with the first object as its
            // focus and the whole selection passed along.
            if (sKey.compareTo("100") == 0) {
                szActionName = "Manage MirrorView Connections dialog";
                ManageMirrorViewConnectionsDialog pMVDlg = new ManageMirrorViewConnectionsDialog();
                pMVDlg.showModelessWindow( pNaviObjects[0], pNaviObjects, false );
            }
            // Key "102" re-checks CanWriteIntentLogBeDeallocated on fresh properties. When that
            // check fails, it logs and shows DEALLOCATE_WIL_UNABLE; otherwise it hands over to
            // _executeDeallocateWriteIntentLog. If the subsystem has no RM feature, nothing is
            // shown at all.
            if (sKey.compareTo("102") == 0) {
                szActionName = "Deallocate Write Intent Log";
                // verify the operation first
                pNaviObjects[0].refreshProperties(null); 
                // Wraps the first selected object as a subsystem; only that object is checked and
                // acted on.
                SubsystemWrapper wrap = new SubsystemWrapper(pNaviObjects[0]);
                RMFeatureWrapper rmFeatureWrapper = wrap.GetRMFeature();
                if (null != rmFeatureWrapper) {
                    if (true != rmFeatureWrapper.CanWriteIntentLogBeDeallocated()) {
                        JNfxResourceManager jResMgr = new JNfxResourceManager("MirrorViewActions");
                        JNfxLog.ERROR("CanWriteIntentLogBeDeallocated() returned false", "actionPerformed 102");
                        JNfxMessageBox.showErrorMessage(jResMgr.getString("DEALLOCATE_WIL_UNABLE"), jResMgr.getString("MVACTIONS_TITLE"));
                    } else {
                        _executeDeallocateWriteIntentLog(pNaviObjects);
                    }
                }
            }
            // Mirror and image verbs share one pattern: reload the subsystem list, run the
            // matching MirrorViewUtility test on pNaviObjects[0] only, then run the verb over
            // every selected object when the test passes. A failed test ends the action with no
            // further message from this method.
            if (sKey.compareTo("201") == 0) {
                szActionName = "Activate Remote Mirror";
                // A null result keeps the list from the previous call, so a failed reload does not
                // clear _subsystemList for the lookups that follow.
                INaviObject[] tempList = _topMgr.getTopLevelObjectInstances("EV_Subsystem");
                if ( null != tempList ) {
                    _subsystemList = tempList;
                }
                // verify the operation first
                int iErrVal = MirrorViewUtility.TestActivate(pNaviObjects[0]);
                if (1 == iErrVal) {      
                    _executeActivate( pNaviObjects );
                }
            }
            if (sKey.compareTo("202") == 0) {
                szActionName = "Deactivate Remote Mirror";
                INaviObject[] tempList = _topMgr.getTopLevelObjectInstances("EV_Subsystem");
                if ( null != tempList ) {
                    _subsystemList = tempList;
                }
                // verify the operation first
                int iErrVal = MirrorViewUtility.TestDeactivate(pNaviObjects[0], _subsystemList);
                // Deactivate proceeds only on a return of 1; any other value ends the action here.
                if (1 == iErrVal) {
                    _executeDeactivate(pNaviObjects);
                }
            }
            // Destroy, synchronize, promote, remove and fracture use tests that return a boolean
            // instead of a numeric code.
            if (sKey.compareTo("204") == 0) {
                szActionName = "Destroy Remote Mirror";
                INaviObject[] tempList = _topMgr.getTopLevelObjectInstances("EV_Subsystem");
                if ( null != tempList ) {
                    _subsystemList = tempList;
                }
                // verify the operation first
                if (true == MirrorViewUtility.TestDestroy(pNaviObjects[0], _subsystemList)) {
                    // Destroy confirms against the whole selection but, inside _executeDestroy,
                    // acts on the first object only.
                    _executeDestroy(pNaviObjects);
                }
            }
            if (sKey.compareTo("301") == 0) {
                szActionName = "Synchronize Mirror Image";
                INaviObject[] tempList = _topMgr.getTopLevelObjectInstances("EV_Subsystem");
                if ( null != tempList ) {
                    _subsystemList = tempList;
                }
                // verify the operation first
                if (true == MirrorViewUtility.TestSynchronize(pNaviObjects[0], _subsystemList)) {
                    _executeSynchronize(pNaviObjects);
                }
            }
            if (sKey.compareTo("302") == 0) {
                szActionName = "Promote Mirror Image";
                INaviObject[] tempList = _topMgr.getTopLevelObjectInstances("EV_Subsystem");
                if ( null != tempList ) {
                    _subsystemList = tempList;
                }
                // verify the operation first
                if (true == MirrorViewUtility.TestPromote(pNaviObjects[0], _subsystemList)) {
                    // Promote goes through _executePromote, which may first offer write intent log
                    // allocation before each image is promoted.
                    _executePromote(pNaviObjects);
                }
            }
            if (sKey.compareTo("303") == 0) {
                szActionName = "Remove Mirror Image";
                INaviObject[] tempList = _topMgr.getTopLevelObjectInstances("EV_Subsystem");
                if ( null != tempList ) {
                    _subsystemList = tempList;
                }
                // verify the operation first
                if (true == MirrorViewUtility.TestRemove(pNaviObjects[0], _subsystemList)) {
                    // Remove also strips the mirror driver from the image LUNs once the image is
                    // gone, inside _executeRemove.
                    _executeRemove(pNaviObjects);
                }
            }
            if (sKey.compareTo("304") == 0) {
                szActionName = "Fracture Mirror Image";
                INaviObject[] tempList = _topMgr.getTopLevelObjectInstances("EV_Subsystem");
                if ( null != tempList ) {
                    _subsystemList = tempList;
                }
                // verify the operation first
                if (true == MirrorViewUtility.TestFracture(pNaviObjects[0], _subsystemList)) {
                    // Fracture reports images without a reachable master-side copy through the
                    // error report instead of skipping them.
                    _executeFracture(pNaviObjects);
                }
            }
            // The wait cursor covers the time spent building and showing the secondary image LUN
            // dialog, and is cleared once the modeless window is up.
            if (sKey.compareTo("402") == 0) {
                this.setWaitCursor(true);
                szActionName = "Create Secondary Image LUN dialog";
                CreateSecondaryImageLunDialog pSILDlg = new CreateSecondaryImageLunDialog();
                pSILDlg.showModelessWindow( pNaviObjects[0], pNaviObjects, false );
                this.setWaitCursor(false);
            }
        }
        catch (Exception pex) {
            // Every exception from any branch lands here and is shown only as an internal error
            // naming the action. Nothing is logged, and the partial work done before the exception
            // is not rolled back.
            JNfxMessageBox.showInternalErrorMessage(szActionName);
        }
    }

    // validate availability of 'Manage MirrorView Connections' property page.
    private int _testManageMirrorViewConnections(INaviObject[] pNaviObjects) 
        throws NaviAPIException, Exception {
        // Exactly one selected object is required; with none or several, the result stays 2.
        // Example: one subsystem listing feature 7 gives 3, and one without it gives 2.
        int iEffect = 2; // DISABLED_VISIBLE
        boolean bSupported = false;
        
        if( 1 == pNaviObjects.length ) {
            // Uses FeatureUtility on the selected object directly, so the object must be a
            // subsystem for the feature list to be read.
            bSupported = FeatureUtility.isSubsystemFeatureSupported(pNaviObjects[0], 7);
        }
        
        if (bSupported) {
            // validate if the selected subsystem supports Remote Mirrors
            iEffect = 3; // ENABLED_VISIBLE
        }
        
        return iEffect;
    }

    // validate availability of 'Create Remote Mirror' on a subsystem.
    private int _testCreateRemoteMirrorOnSubsystem(INaviObject[] pNaviObjects) 
        throws NaviAPIException, Exception {
        // Same rule as _testManageMirrorViewConnections: 3 only for a single object reporting
        // feature 7, 2 in every other case.
        int iEffect = 2; // DISABLED_VISIBLE
        boolean bSupported = false;
        
        if( 1 == pNaviObjects.length ) {
            bSupported = FeatureUtility.isSubsystemFeatureSupported(pNaviObjects[0], 7);
        }
        
        if (bSupported) {
            // validate if the selected subsystem supports Remote Mirrors
            iEffect = 3; // ENABLED_VISIBLE
        }
        
        return iEffect;
    }
    
    /**
     * Confirms and then drops the write intent log of the first selected subsystem. It calls
     * DeallocateWriteIntentLog on the RM feature and shows the returned value through
     * showErrorMessage. The subsystem is refreshed with Update only when that call reports
     * success. The wait cursor is set for the call and cleared in a finally block.
     */
    private void _executeDeallocateWriteIntentLog( INaviObject[] pNaviObjects ) 
        throws NaviAPIException, Exception {
        JNfxResourceManager jResMgr = new JNfxResourceManager("MirrorViewActions");
        //assume we can verfiy one selection only    
        String szCaption = jResMgr.getString("Deallocate Write Intent Log");	
        SubsystemWrapper wrap = new SubsystemWrapper(pNaviObjects[0]);
        
		String szWilSubsystemName = wrap.GetName();
        INaviValue errorWrapper = null;
        // DEALLOCATE_WIL_FMT is a MessageFormat pattern whose {0} receives the subsystem name read
        // just above.
        String szMsg = jResMgr.getString("DEALLOCATE_WIL_FMT");
        MessageFormat fmt = new MessageFormat(szMsg);
        //wil arg will be subsystem name
        szMsg = fmt.format(new Object[] {szWilSubsystemName});
        // A warning-dialog result of 16 is the only answer that goes ahead. Any other result
        // returns without touching the array.
        int iResult = JNfxMessageBox.showWarningMessage(szMsg, szCaption);
        if (16 == iResult) {
            this.setWaitCursor(true);
            // The finally clears the wait cursor even when the feature lookup or the call throws.
            // The exception still propagates to performAction, which shows the internal-error
            // dialog.
            try {
                RMFeatureWrapper rmFeatureWrapper = wrap.GetRMFeature();
                if(null != rmFeatureWrapper) {
                    // The returned value carries the outcome of the request. showErrorMessage
                    // displays any error in it, and its boolean result gates the refresh below.
                    errorWrapper = rmFeatureWrapper.DeallocateWriteIntentLog(false, true);
                    boolean bSuccess = JNfxMessageBox.showErrorMessage(errorWrapper, szCaption);
                    if (bSuccess) {   
                        // Update refreshes the wrapper so the allocate and deallocate menu tests
                        // see the new log state next time.
                        wrap.Update();
                    }
                }
                
            } finally {
                this.setWaitCursor(false);
            }
        }
    }
    
    // perform the Activate verb 
    private void _executeActivate( INaviObject[] pNaviObjects ) 
        throws NaviAPIException, Exception {
        // Activates every selected mirror. After confirmation, each mirror's parent system, master
        // system and master mirror instance are resolved, and Activate runs on the master copy.
        // Each success starts a background poll, and failures are collected for one report.
        boolean bConfirmed = false;
        bConfirmed = _confirmMirrorOperation( MENU_ITEM_ID_ACTIVATE, pNaviObjects );
        if (true == bConfirmed) {
            this.setWaitCursor(true);
            int iNumProcessed = 0;
            int iError = 0;             // error returned from activation
            boolean bGenerateSingleReport = true;
            boolean bStop = false;
            // Failed mirrors and their ErrorWrapper results are appended in step, so index i of
            // vFailedMirrors pairs with index i of vErrors in _displayMirrorErrorReport.
            Vector vErrors = new Vector();
            JNfxResourceManager jResMgr = null;
            ErrorWrapper errWrap = null;
            MirrorWrapper pWrap = null;
            Vector vSuccessfulMirrors = new Vector();
            Vector vFailedMirrors = new Vector();
        
            // Visits every selected object, although the test in performAction looked only at the
            // first one.
            for ( iNumProcessed=0; (iNumProcessed < pNaviObjects.length); ++iNumProcessed) {
                pWrap = new MirrorWrapper(pNaviObjects[iNumProcessed]);
                // The WWN goes into the shared field first; the worker later reads it through
                // szWrkMirrorWWN.
                _pParentRemoteMirrorWWN = pWrap.getWWN();
               
                if (null != pWrap) {
                    // The parent is the system the selected mirror object was read from, which may
                    // be either side of the mirror.
                    SubsystemWrapper pParentStorageSystem = MirrorViewUtility.GetParentStorageSystemForMirror(pWrap);
                    _pParentStorageSystem = pParentStorageSystem;
                    // A mirror whose parent system, master system or master mirror cannot be
                    // resolved is skipped without an error entry, so it does not change the
                    // summary.
                    if ( null != pParentStorageSystem ) {
                        SubsystemWrapper pMasterStorageSystem = MirrorViewUtility.GetMasterStorageSystemForMirror(pParentStorageSystem,
                                                                                                                  pWrap, 
                                                                                                                  _subsystemList);
                        _pMasterStorageSystem = pMasterStorageSystem;
                        if ( null != pMasterStorageSystem) {
                            MirrorWrapper pMasterMirror = null;
                            // Equal WWNs mean the selected mirror already lives on the master
                            // system, so it is used directly. Otherwise the master instance is
                            // searched for across _subsystemList.
                            if (0 == pParentStorageSystem.GetWWN().compareTo(pMasterStorageSystem.GetWWN())) {
                                pMasterMirror = pWrap;
                            } else {
                                pMasterMirror = MirrorViewUtility.GetMasterRemoteMirrorInstance(pParentStorageSystem,
                                                                                       pWrap, 
                                                                                       _subsystemList);
                            }
                            
                            if ( null != pMasterMirror ) {
                                // Activate is always issued against the master copy, whichever
                                // side the user selected.
                                errWrap = pMasterMirror.Activate();
                                final SubsystemWrapper pWrkParent = pParentStorageSystem;
                                final SubsystemWrapper pWrkMaster = pMasterStorageSystem;
                                final String szWrkMirrorWWN = _pParentRemoteMirrorWWN;
                                
                                // A null result is neither a success nor a failure: no worker
                                // starts and nothing is recorded.
                                if (null != errWrap ) {                           
                                    boolean bSuccess = errWrap.getSuccess();
                                    if (true == bSuccess) {
                                        // The worker refreshes the parent and master systems, or
                                        // only the master when they are the same. It then polls
                                        // the mirror state on the master until the state leaves 0
                                        // or 30 rounds pass. Each round refreshes, reads, then
                                        // sleeps one second, so one poll lasts about 30 seconds at
                                        // most.
                                        FxCoreSwingWorker pWrker = new FxCoreSwingWorker() {                                 
                                        
                                        public Object doInBackground() {
                                            // execute the long running task here
                                            try {
                                                // The worker polls the systems and WWN copied for
                                                // this mirror when the worker was created, so later
                                                // loop iterations do not change what it polls.
                                                if (0 == pWrkParent.GetWWN().compareTo(pWrkMaster.GetWWN())) {
                                                    pWrkMaster.Update();
                                                } else {
                                                    pWrkParent.Update();
                                                    pWrkMaster.Update();
                                                }
                                                int iState = pWrkMaster.GetRMFeature().GetRemoteMirrorByWWN(szWrkMirrorWWN).GetStateAsInt();
                                                int iCount = 0;
                                                // Example: if the first read is 0 and the second
                                                // in-loop read returns 1, the loop ends with iCount
                                                // 2. If the state never leaves 0, it ends with
                                                // iCount 30 and no message.
                                                while ((0 == iState) &&
                                                       (iCount < 30)) {
                                                    pWrkMaster.refreshProperties(null);
                                                    iState = pWrkMaster.GetRMFeature().GetRemoteMirrorByWWN(szWrkMirrorWWN).GetStateAsInt();
                                                    Thread.sleep(1000);
                                                    ++iCount;
                                                }
                                            } catch (NaviAPIException naviEx) {
                                                _handleException(naviEx, "_executeActivate");
                                            } catch (Exception ex) {
                                                _handleException(ex, "_executeActivate");
                                            }
                                            return null;
                                        }
         
                                        // done() is empty, so nothing runs on completion and the
                                        // UI is not told when polling ends.
                                        public void done() {
                                            
                                        }
                                        };
                                        // execute() returns at once, so the loop moves to the next
                                        // mirror, and the summary dialog can appear before any
                                        // poll has finished.
                                        pWrker.execute();           
                                    } 
                                    else {                            
                                        // A failure is recorded only for a wrapper whose
                                        // getSuccess() is false.
                                        iError = 1;
                                        if (true == bGenerateSingleReport) {
                                            vFailedMirrors.addElement(pWrap);
                                            vErrors.addElement(errWrap);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The wait cursor covers only the synchronous Activate calls, not the background
            // polls.
            this.setWaitCursor(false);

            jResMgr = new JNfxResourceManager( "MirrorViewActions" );
            // Any single failure replaces the success message with the error report, which lists
            // each failed mirror with its reason.
            if ( 0 == iError ) {
                String szTitle = jResMgr.getString("MVACTIONS_TITLE");            
                String szMsg = jResMgr.getString("SUCC_MIRRORS_ACTIVATE");        
                JNfxMessageBox.showMessage(szMsg, szTitle);       
            } 
            else {
                if (vErrors.size() > 0 ) {
                    _displayMirrorErrorReport(MirrorViewSubsystemActions.MENU_ITEM_ID_ACTIVATE, vFailedMirrors, vErrors);
                } else {
                    String szMsg = jResMgr.getString("SUCC_REST_MIRRORS_ACTIVATE");
                    JNfxMessageBox.showErrorMessage(((ErrorWrapper)vErrors.elementAt(0)).getCIMObject(), szMsg, jResMgr.getString("MVACTIONS_TITLE"));   
                }
            }
        }
    }


    // perform the Deactivate verb
    private void _executeDeactivate( INaviObject[] pNaviObjects ) 
        throws NaviAPIException, Exception {
        boolean bConfirmed = false;
        // Follows _executeActivate step by step with Deactivate as the verb. Its poll waits for
        // the state to reach 0 instead of leaving it.
        bConfirmed = _confirmMirrorOperation( MENU_ITEM_ID_DEACTIVATE, pNaviObjects );
        if (true == bConfirmed) {
            this.setWaitCursor(true);
            ErrorWrapper errWrap = null;
            int iNumProcessed = 0;
            int iError = 0;   // error returned from deactivation
            boolean bGenerateSingleReport = true;
            boolean bStop = false;
            Vector vErrors = new Vector();
            JNfxResourceManager jResMgr = null;
            MirrorWrapper pWrap = null;
            Vector vFailedMirrors = new Vector();
        
            for ( iNumProcessed=0; (iNumProcessed < pNaviObjects.length) && (false == bStop); ++iNumProcessed) {
                pWrap = null;
                pWrap = new MirrorWrapper(pNaviObjects[iNumProcessed]);
                // Shared WWN field for this pass; the worker below reads its final copy
                // szWrkMirrorWWN.
                _pParentRemoteMirrorWWN = pWrap.getWWN();
                
                if ( null != pWrap) {
                    SubsystemWrapper pParentStorageSystem = MirrorViewUtility.GetParentStorageSystemForMirror(pWrap);
                    _pParentStorageSystem = pParentStorageSystem;
                    if ( null != pParentStorageSystem ) {
                        SubsystemWrapper pMasterStorageSystem = MirrorViewUtility.GetMasterStorageSystemForMirror(pParentStorageSystem,
                                                                                                                  pWrap, 
                                                                                                                  _subsystemList);
                        _pMasterStorageSystem = pMasterStorageSystem;
                        if ( null != pMasterStorageSystem) {
                            MirrorWrapper pMasterMirror = null;
                            // Equal WWNs mean the selected mirror is the master copy; otherwise
                            // the master instance is looked up across _subsystemList.
                            if (0 == pParentStorageSystem.GetWWN().compareTo(pMasterStorageSystem.GetWWN())) {
                                pMasterMirror = pWrap;
                            } else {
                                pMasterMirror = MirrorViewUtility.GetMasterRemoteMirrorInstance(pParentStorageSystem,
                                                                                       pWrap, 
                                                                                       _subsystemList);
                            }
                            
                            // When no master mirror instance is found, errWrap is null, and the
                            // mirror is skipped with no worker and no error entry.
                            errWrap = (null != pMasterMirror) ? pMasterMirror.Deactivate() : null;
                            final SubsystemWrapper pWrkParent = pParentStorageSystem;
                            final SubsystemWrapper pWrkMaster = pMasterStorageSystem;
                            final String szWrkMirrorWWN = _pParentRemoteMirrorWWN;
                            
                            if (null != errWrap ) {                           
                                boolean bSuccess = errWrap.getSuccess();
                                if (true == bSuccess) {
                                    FxCoreSwingWorker pWrker = new FxCoreSwingWorker() {                                 
                                    
                                    public Object doInBackground() {
                                        // execute the long running task here
                                        try { 
                                            // Refreshes both systems, or only the master when the
                                            // parent is the master, before the first state read.
                                            if (0 == pWrkParent.GetWWN().compareTo(pWrkMaster.GetWWN())) {
                                                pWrkMaster.Update();
                                            } else {
                                                pWrkParent.Update();
                                                pWrkMaster.Update();
                                            }
                                            int iState = pWrkMaster.GetRMFeature().GetRemoteMirrorByWWN(szWrkMirrorWWN).GetStateAsInt();
                                            int iCount = 0;
                                            // Waits while the state is anything other than 0, the
                                            // reverse of the activate poll, for at most 30
                                            // one-second rounds. Example: a state of 1 that drops
                                            // to 0 on the third in-loop read ends with iCount 3.
                                            while ((0 != iState) &&
                                                   (iCount < 30)) {
                                                pWrkMaster.refreshProperties(null);
                                                iState = pWrkMaster.GetRMFeature().GetRemoteMirrorByWWN(szWrkMirrorWWN).GetStateAsInt();
                                                Thread.sleep(1000);
                                                ++iCount;
                                            }
                                        } catch (NaviAPIException naviEx) {
                                            _handleException(naviEx, "_executeDeactivate");
                                        } catch (Exception ex) {
                                            _handleException(ex, "_executeDeactivate");
                                        }
                                        return null;
                                    }
     
                                    public void done() {
                                        
                                    }
                                    };

                                    pWrker.execute();
                                } 
                                else {                            
                                    // Every failed deactivate is recorded in both vectors, keeping
                                    // them index-aligned for the report.
                                    iError = 1;
                                    vFailedMirrors.addElement(pWrap);
                                    vErrors.addElement(errWrap);
                                }
                            }
                        }
                    }
                }
            }
            this.setWaitCursor(false);

            jResMgr = new JNfxResourceManager( "MirrorViewActions" );
            // The summary follows the activate path with the DEACTIVATE resource keys.
            if ( 0 == iError ) {
                String szTitle = jResMgr.getString("MVACTIONS_TITLE");        
                String szMsg = jResMgr.getString("SUCC_MIRRORS_DEACTIVATE");        
                JNfxMessageBox.showMessage(szMsg, szTitle);      
            }
            else {
                if (vErrors.size() > 0 ) {
                     _displayMirrorErrorReport(MirrorViewSubsystemActions.MENU_ITEM_ID_DEACTIVATE, vFailedMirrors, vErrors);
                } else {
                    String szMsg = jResMgr.getString("SUCC_REST_MIRRORS_DEACTIVATE");
                    JNfxMessageBox.showErrorMessage(((ErrorWrapper)vErrors.elementAt(0)).getCIMObject(), szMsg, jResMgr.getString("MVACTIONS_TITLE"));  
                }
            }
        }
    }
    
    // perform the Destroy verb
    private void _executeDestroy( INaviObject[] pNaviObjects ) 
        throws NaviAPIException, Exception {
        boolean bConfirmed = false;
        // Uses the destroy warning and plural or singular text from _confirmMirrorOperation,
        // depending on how many mirrors are selected.
        bConfirmed = _confirmMirrorOperation( MENU_ITEM_ID_DESTROY_MIRROR, pNaviObjects );

        if (true == bConfirmed) {
            this.setWaitCursor( true );             

            JNfxResourceManager jResMgr = null;
            // Only pNaviObjects[0] is destroyed. The verb runs on the selected object itself
            // rather than on a looked-up master copy.
            INaviObject inObj = pNaviObjects[0];
            MirrorWrapper pWrap = new MirrorWrapper(inObj);
            _pSelectedRemoteMirrorWWN = pWrap.getWWN();
    
            if ( null != pWrap) {
                SubsystemWrapper pSubsystem = MirrorViewUtility.GetParentStorageSystemForMirror(pWrap);
                _pParentStorageSystem = pSubsystem;
                // The parent system is needed for the refresh after the destroy; without it, no
                // destroy is attempted.
                if ( null != pSubsystem ) {
                    // Destroy is called by name through executeMethod, with isOrphan=false and
                    // removeDriver=true as named parameters and an empty output list.
                    Param param1 = new Param("isOrphan", false);
                    Param param2 = new Param( "removeDriver", true );
                    INaviActualParameter[] pVals = new INaviActualParameter[] {param1, param2};
                    // execute Destroy verb
                    INaviValue retVal = inObj.executeMethod("Destroy", pVals, new ParamArrayList());
                    
                    jResMgr = new JNfxResourceManager("MirrorViewActions");
                    String szMsg = jResMgr.getString("DESTROY_MIRROR_FMT"); 
                    // check for errors and display error dialog if necessary
                    boolean bSuccess = JNfxMessageBox.showMultiErrorMessage( new INaviValue[] {retVal}, null, szMsg ); 
                    if (true == bSuccess) {
                        final SubsystemWrapper pWrkParent = _pParentStorageSystem;
                        // A single background pollSubsystem call refreshes the parent system.
                        // Unlike the other verbs, there is no wait loop here.
                        FxCoreSwingWorker pWrker = new FxCoreSwingWorker() {                                 
                        
                        public Object doInBackground() {
                            // execute the long running task here
                            try {
                                SubsystemInfo.pollSubsystem(pWrkParent.getCIMObject());
                            } catch (Exception ex) {
                                // A failed poll is only logged; the destroy itself has already
                                // gone through.
                                _handleException(ex, "_executeDestroy");
                            }
                            return null;
                        }
       
                        public void done() {
                            
                        }
                        };
  
                        pWrker.execute();
                    }
                }
            }
            // Cleared whether or not a destroy was attempted.
            this.setWaitCursor(false);
        }
        
    }


    // perform the Synchronize verb 
    private void _executeSynchronize( INaviObject[] pNaviObjects ) 
        throws NaviAPIException, Exception {
        boolean bConfirmed = false;
        // Synchronizes each selected image. The loop resolves the image's parent system and parent
        // mirror, finds the master system, picks the master-side image instance and calls
        // Synchronize on it. Each success starts a poll of the sync progress.
        bConfirmed = _confirmImageOperation( MENU_ITEM_ID_SYNCHRONIZE, pNaviObjects );
        if (true == bConfirmed) {
            this.setWaitCursor(true);
            int iNumProcessed = 0;
            int iError = 0;
            boolean bGenerateSingleReport = true;
            boolean bStop = false;
            Vector vErrors = new Vector();
            JNfxResourceManager jResMgr = null;
            ErrorWrapper errWrap = null;
            MirrorImageWrapper pWrap = null;
            Vector vSuccessfulImages = new Vector();
            Vector vFailedImages = new Vector();
            for ( iNumProcessed=0; (iNumProcessed < pNaviObjects.length); ++iNumProcessed) {
                pWrap = new MirrorImageWrapper(pNaviObjects[iNumProcessed]);
                if (null != pWrap) {
                    // The parent system is where the selected image object was read from; it may
                    // be either side of the mirror.
                    SubsystemWrapper pParentStorageSystem = MirrorViewUtility.GetParentStorageSystemForMirrorImage(pWrap);
                    _pParentStorageSystem = pParentStorageSystem;
                    if ( null != pParentStorageSystem ) {
                        MirrorWrapper pParentRemoteMirrorWrapper = pWrap.GetParentMirror();
                        if ( null != pParentRemoteMirrorWrapper) {
                            // The WWNs are stored only after the parent mirror is known, so the
                            // worker reads the mirror and image that belong to this pass.
                            _pSelectedMirrorImageWWN = pWrap.getWWN();
                            _pParentRemoteMirrorWWN = pParentRemoteMirrorWrapper.getWWN();
                            SubsystemWrapper pMasterStorageSystem = MirrorViewUtility.GetMasterStorageSystemForMirror(pParentStorageSystem,
                                                                                                                      pParentRemoteMirrorWrapper, 
                                                                                                                      _subsystemList);
                            _pMasterStorageSystem = pMasterStorageSystem;
                            if ( null != pMasterStorageSystem) {
                                MirrorImageWrapper pMasterMirrorImage = null;
                                // When the image's parent system is the master, the selected image
                                // is used directly. The system hosting the image is then kept in
                                // _theOtherSubsystem for the worker.
                                if (0 == pParentStorageSystem.GetWWN().compareTo(pMasterStorageSystem.GetWWN())) {
                                    pMasterMirrorImage = pWrap;
                                    _theOtherSubsystem = MirrorViewUtility.GetStorageSystemForMirrorImage(pParentStorageSystem, pWrap, _subsystemList);
                                } else {
                                    // Otherwise the matching image instance on the master side is
                                    // looked up by parent mirror and image.
                                    pMasterMirrorImage = MirrorViewUtility.GetMasterMirrorImageInstance(pParentStorageSystem,
                                                                                           pParentRemoteMirrorWrapper,
                                                                                           pWrap,
                                                                                           _subsystemList);
                                }
                                if ( null != pMasterMirrorImage ) {
                                    errWrap = pMasterMirrorImage.Synchronize();
                                    
                                    if (null != errWrap ) {                          
                                        boolean bSuccess = errWrap.getSuccess();
                                        if (true == bSuccess) {
                                            // Final copies freeze this pass's systems and WWNs for
                                            // the worker before the next pass changes the fields.
                                            final SubsystemWrapper pWrkParentSys = _pParentStorageSystem;
                                            final SubsystemWrapper pWrkMaster = _pMasterStorageSystem;
                                            final SubsystemWrapper pWrkOther = _theOtherSubsystem;
                                            final String szWrkMirrorWWN = _pParentRemoteMirrorWWN;
                                            final String szWrkImageWWN = _pSelectedMirrorImageWWN;
                                            FxCoreSwingWorker pWrker = new FxCoreSwingWorker() {                                 
                                            
                                            public Object doInBackground() {
                                                // execute the long running task here
                                                SubsystemWrapper pWrkParent = pWrkParentSys;
                                                try {                                         
                                                    if (0 == pWrkParent.GetWWN().compareTo(pWrkMaster.GetWWN())) {
                                                        pWrkMaster.Update();
                                                        pWrkOther.Update();
                                                        // When the selected image sits on the master system,
                                                        // the other subsystem takes the place of
                                                        // pWrkParent. The polling below then
                                                        // refreshes both sides instead of the master twice.
                                                        pWrkParent = pWrkOther;
                                                    } else {
                                                        pWrkParent.Update();
                                                        pWrkMaster.Update();
                                                    }
                                                    // The progress is read from the image found through
                                                    // the master's RM feature, by mirror WWN and then
                                                    // image WWN.
                                                    int iSynch = pWrkMaster.GetRMFeature().GetRemoteMirrorByWWN(szWrkMirrorWWN)
                                                                                      .GetImageByWWN(szWrkImageWWN).getSyncProgress();
                                                    int iCount = 0;
                                                    // Polls until the progress reads 100 or 30 rounds
                                                    // pass, refreshing both sides before each read.
                                                    // Example: if the fifth in-loop read returns 100,
                                                    // the wait ends after that round's sleep with iCount
                                                    // 5.
                                                    while ((100 != iSynch) &&
                                                           (iCount < 30)) {
                                                        pWrkParent.refreshProperties(null);
                                                        pWrkMaster.refreshProperties(null);
                                                        iSynch = pWrkMaster.GetRMFeature().GetRemoteMirrorByWWN(szWrkMirrorWWN)
                                                                                      .GetImageByWWN(szWrkImageWWN).getSyncProgress();
                                                        Thread.sleep(1000);
                                                        ++iCount;
                                                    }
                                                } catch (NaviAPIException naviEx) {
                                                    _handleException(naviEx, "_executeSynchronize");
                                                } catch (Exception ex) {
                                                    _handleException(ex, "_executeSynchronize");
                                                }
                                                return null;
                                            }
             
                                            public void done() {
                                                
                                            }
                                            };
                                            pWrker.execute();
                                        } 
                                        else  {                           
                                            iError = 1;
                                            vFailedImages.addElement(pWrap);
                                            vErrors.addElement(errWrap);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            this.setWaitCursor(false);
            
            jResMgr = new JNfxResourceManager( "MirrorViewActions" );
            String szTitle = jResMgr.getString("MVACTIONS_TITLE");        
            
            // The success message appears only when no image failed. Images skipped because a
            // lookup returned null do not count as failures.
            if ( 0 == iError ) {                
                String szMsg = jResMgr.getString("SUCC_IMAGES_SYNCHRONIZED");        
                JNfxMessageBox.showMessage(szMsg, szTitle);
            } 
            else {
                if (vErrors.size() > 0 ) {
                    // Failed images and their results are index-aligned, as in the mirror report.
                    _displayImageErrorReport(MirrorViewSubsystemActions.MENU_ITEM_ID_SYNCHRONIZE, vFailedImages, vErrors);
                }
            }
        }
    }
    

    // perform the Promote verb
    private void _executePromote( INaviObject[] pNaviObjects ) 
        throws NaviAPIException, Exception {
        boolean bConfirmed = false;
        // Promotes each selected image. It finds the system that actually hosts the image,
        // promotes the copy found there, and may first offer to allocate a write intent log.
        // Promote runs synchronously, and only the affected systems are refreshed afterwards.
        bConfirmed = _confirmImageOperation( MENU_ITEM_ID_PROMOTE, pNaviObjects );
        
        if (true == bConfirmed) {
            this.setWaitCursor(true);
            int iNumProcessed = 0;
            int iError = 0;
            boolean bGenerateSingleReport = true;
            boolean bStop = false;
            Vector vErrors = new Vector();
            JNfxResourceManager jResMgr = null;
            ErrorWrapper errWrap = null;
            MirrorImageWrapper pWrap = null;
            Vector vSuccessfulImages = new Vector();
            Vector vFailedImages = new Vector();
            for ( iNumProcessed=0; (iNumProcessed < pNaviObjects.length); ++iNumProcessed) {
                pWrap = new MirrorImageWrapper(pNaviObjects[iNumProcessed]);
                if (null != pWrap) {
                    // Promote keeps its systems in locals and leaves the shared fields untouched.
                    SubsystemWrapper pParentStorageSystem = MirrorViewUtility.GetParentStorageSystemForMirrorImage(pWrap);
                    if ( null != pParentStorageSystem ) {
                        MirrorWrapper pParentRemoteMirrorWrapper = pWrap.GetParentMirror();
                        if ( null != pParentRemoteMirrorWrapper) {
                            MirrorImageWrapper pMasterMirrorImage = null;
                            String szParentRemoteMirrorName = pParentRemoteMirrorWrapper.getName();
                            // selectedStorageSystem is the system that holds the selected image.
                            // When it is null, the image is skipped without an error entry.
                            SubsystemWrapper selectedStorageSystem = MirrorViewUtility.GetStorageSystemForMirrorImage(pParentStorageSystem, pWrap, _subsystemList);
                            if ( null != selectedStorageSystem ) {
                                SubsystemWrapper pMasterStorageSystem = selectedStorageSystem;
                                // Equal WWNs mean the selected image object already belongs to its
                                // hosting system and is promoted as it is.
                                if (0 == pParentStorageSystem.GetWWN().compareTo(selectedStorageSystem.GetWWN())) {
                                    pMasterMirrorImage = pWrap;
                                    pMasterStorageSystem = MirrorViewUtility.GetMasterStorageSystemForMirror(pParentStorageSystem,
                                                                                           pParentRemoteMirrorWrapper, 
                                                                                           _subsystemList);
                                } else {
                                    //selected is secondary side, get primary
                                    pMasterMirrorImage = MirrorViewUtility.GetMirrorImageInstanceOnSystem(selectedStorageSystem, 
                                                                                                 pParentStorageSystem,
                                                                                                 pParentRemoteMirrorWrapper,
                                                                                                 pWrap);
                                }
                                if ( null != pMasterMirrorImage ) {
                                    // prompts for write intent log allocation; the promotion goes on whatever the answer
                                    _checkWriteIntentLog(pParentStorageSystem, 
                                                         pParentRemoteMirrorWrapper, 
                                                         selectedStorageSystem);
                                    String szLun = null;
                                    pMasterMirrorImage.getLUNWWNAt(0);
                                    // Promote is synchronous here; there is no background poll for
                                    // this verb.
                                    errWrap = pMasterMirrorImage.Promote();
                                    if (null != errWrap ) {
                                        boolean bSuccess = errWrap.getSuccess();
                                        if (true == bSuccess) {
                                            // After a success, every system hosting an image of
                                            // the promoted image's parent mirror is refreshed with
                                            // Update before the summary appears.
                                            MirrorWrapper pMasterMirror = pMasterMirrorImage.GetParentMirror();
                                            if ( null != pMasterMirror ) {                                                
                                                MirrorImageWrapper[] arMasterImages = pMasterMirror.getMirrorImageArray();
                                                SubsystemWrapper pMasterStorageSubsystem =
                                                           pMasterMirror.getParentSubsystem();
                                                if ( null != pMasterStorageSubsystem ) {
                                                    for ( int iIdx=0; iIdx < arMasterImages.length; ++iIdx) {
                                                        // Systems that cannot be resolved for an image are
                                                        // skipped rather than treated as failures.
                                                        SubsystemWrapper aStorageSystem = MirrorViewUtility.GetStorageSystemForMirrorImage(pMasterStorageSubsystem, 
                                                                                                                                           arMasterImages[iIdx],
                                                                                                                                           _subsystemList);
                                                        if ( null != aStorageSystem ) {
                                                            aStorageSystem.Update();
                                                        }
                                                    }
                                                }
                                            }                                
                                        } 
                                        else  {                            
                                            // The failed image is recorded with its result,
                                            // index-aligned for _displayImageErrorReport.
                                            iError = 1;
                                            vFailedImages.addElement(pWrap);
                                            vErrors.addElement(errWrap);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Cleared after all synchronous promotes and refreshes have finished.
            this.setWaitCursor(false);
            
            jResMgr = new JNfxResourceManager( "MirrorViewActions" );
            String szTitle = jResMgr.getString("MVACTIONS_TITLE");        
            
            if ( 0 == iError ) {                
                String szMsg = jResMgr.getString("SUCC_IMAGES_PROMOTED");        
                JNfxMessageBox.showMessage(szMsg, szTitle);
            } 
            else {
                if (vErrors.size() > 0 ) {
                    _displayImageErrorReport(MirrorViewSubsystemActions.MENU_ITEM_ID_PROMOTE, vFailedImages, vErrors);
                }
            }
        }
        
    }


    // perform the Remove verb
    private void _executeRemove( INaviObject[] pNaviObjects ) 
        throws NaviAPIException, Exception {
        boolean bConfirmed = false;
        // Removes each selected image from its mirror, then removes the mirror driver from the
        // image LUNs on the hosting system, then polls until the image disappears from the parent
        // mirror.
        bConfirmed = _confirmImageOperation( MENU_ITEM_ID_REMOVE, pNaviObjects );
        
        if (true == bConfirmed) {
            this.setWaitCursor(true);
            int iNumProcessed = 0;
            int iError = 0;
            boolean bGenerateSingleReport = true;
            boolean bStop = false;
            Vector vErrors = new Vector();
            JNfxResourceManager jResMgr = null;
            ErrorWrapper errWrap = null;
            MirrorImageWrapper pWrap = null;
            Vector vSuccessfulImages = new Vector();
            Vector vFailedImages = new Vector();
            
            for ( iNumProcessed=0; (iNumProcessed < pNaviObjects.length); ++iNumProcessed) {
                pWrap = new MirrorImageWrapper(pNaviObjects[iNumProcessed]);
                if (null != pWrap) {
                    SubsystemWrapper pParentStorageSystem = MirrorViewUtility.GetParentStorageSystemForMirrorImage(pWrap);
                    _pParentStorageSystem = pParentStorageSystem;
                    if ( null != pParentStorageSystem ) {
                        MirrorWrapper pParentRemoteMirrorWrapper = pWrap.GetParentMirror();
                        if ( null != pParentRemoteMirrorWrapper) {
                            _pSelectedMirrorImageWWN = pWrap.getWWN();
                            _pParentRemoteMirrorWWN = pParentRemoteMirrorWrapper.getWWN();
                            // The hosting system is kept in _pImageStorageSystem for the worker's
                            // refresh and polling.
                            SubsystemWrapper selectedStorageSubsystem = MirrorViewUtility.GetStorageSystemForMirrorImage(pParentStorageSystem, pWrap, _subsystemList);
                            _pImageStorageSystem = selectedStorageSubsystem;
                            //check to see if orphaned
                            SubsystemWrapper pMasterStorageSubsystem = null;
                            // An orphaned image uses its own hosting system as the master system;
                            // otherwise the mirror's master system is looked up.
                            boolean bOrphaned = MirrorViewUtility.IsRemoteImageOrphaned(pParentStorageSystem,
                                                                                  pParentRemoteMirrorWrapper,
                                                                                  pWrap);
                            if (true == bOrphaned) {
                                pMasterStorageSubsystem = selectedStorageSubsystem;
                            } else {
                                pMasterStorageSubsystem = MirrorViewUtility.GetMasterStorageSystemForMirror(pParentStorageSystem,
                                                                                           pParentRemoteMirrorWrapper, 
                                                                                           _subsystemList);
                            }
                            
                            MirrorImageWrapper pMasterMirrorImage = null;
                            if (0 == pParentStorageSystem.GetWWN().compareTo(pWrap.getWWN())) {
                                pMasterMirrorImage = pWrap;
                                _theOtherSubsystem = MirrorViewUtility.GetStorageSystemForMirrorImage(pParentStorageSystem, pWrap, _subsystemList);
                            } else {
                                // The image instance to remove is looked up on the master system
                                // chosen above.
                                pMasterMirrorImage = MirrorViewUtility.GetMirrorImageInstanceOnSystem(pMasterStorageSubsystem, 
                                                                                             pParentStorageSystem,
                                                                                             pParentRemoteMirrorWrapper,
                                                                                             pWrap);
                            }
                            if ( null != pMasterMirrorImage ) {
                                // Remove runs on the resolved instance. A null result skips the
                                // image with no error entry.
                                errWrap = pMasterMirrorImage.Remove();

                                if (null != errWrap ) {                                            
                                    boolean bSuccess = errWrap.getSuccess();
                                    if (true == bSuccess) {
                                        // Driver removal and the poll need the hosting system.
                                        // When it is null, the remove still counts as a success,
                                        // but nothing further runs.
                                        if ( null != selectedStorageSubsystem ) {
                                            //now need to remove driver...
                                            MirrorViewUtility.RemoveRMDriverForImageLUNs(pParentStorageSystem, 
                                                                                      pWrap, 
                                                                                      selectedStorageSubsystem);
                                            final SubsystemWrapper pWrkParentSys = _pParentStorageSystem;
                                            final SubsystemWrapper pWrkImage = _pImageStorageSystem;
                                            final SubsystemWrapper pWrkOther = _theOtherSubsystem;
                                            final String szWrkMirrorWWN = _pParentRemoteMirrorWWN;
                                            final String szWrkImageWWN = _pSelectedMirrorImageWWN;
                                            FxCoreSwingWorker pWrker = new FxCoreSwingWorker() {                                 
                                            
                                            public Object doInBackground() {
                                                // execute the long running task here
                                                SubsystemWrapper pWrkParent = pWrkParentSys;
                                                try {
                                                    // When the parent is the hosting system, the other
                                                    // subsystem is refreshed and polled in its place.
                                                    if (0 == pWrkParent.GetWWN().compareTo(pWrkImage.GetWWN())) {
                                                        pWrkImage.Update();
                                                        pWrkOther.Update();
                                                        pWrkParent = pWrkOther;
                                                    } else {
                                                        pWrkParent.Update();
                                                        pWrkImage.Update();
                                                    }
                                                    // Looks up the removed image through the parent's RM
                                                    // feature, by mirror WWN and then image WWN.
                                                    MirrorImageWrapper pMirrorImageWrapper = pWrkParent.GetRMFeature().GetRemoteMirrorByWWN(szWrkMirrorWWN)
                                                                                                                  .GetImageByWWN(szWrkImageWWN);
                                                    int iCount = 0;
                                                    // Here success means the lookup returns null: the
                                                    // loop waits up to 30 one-second rounds for the
                                                    // image to vanish from the parent mirror.
                                                    while ((null != pMirrorImageWrapper) &&
                                                           (iCount < 30)) {
                                                        pWrkParent.refreshProperties(null);
                                                        pWrkImage.refreshProperties(null);
                                                        pMirrorImageWrapper = pWrkParent.GetRMFeature().GetRemoteMirrorByWWN(szWrkMirrorWWN)
                                                                                                                   .GetImageByWWN(szWrkImageWWN);
                                                        Thread.sleep(1000);
                                                        ++iCount;
                                                    }
                                                } catch (NaviAPIException naviEx) {
                                                    _handleException(naviEx, "_executeRemove");
                                                } catch (Exception ex) {
                                                    _handleException(ex, "_executeRemove");
                                                }
                                                return null;
                                            }
             
                                            public void done() {}
                                            };

                                            // Returns at once; the next image is handled while
                                            // this poll runs.
                                            pWrker.execute();           
                                        }
                                    } 
                                    else  {                                
                                        iError = 1;
                                        vFailedImages.addElement(pWrap);
                                        vErrors.addElement(errWrap);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            this.setWaitCursor(false);
            
            jResMgr = new JNfxResourceManager( "MirrorViewActions" );
            String szTitle = jResMgr.getString("MVACTIONS_TITLE");        
            
            if ( 0 == iError ) {                
                String szMsg = jResMgr.getString("SUCC_IMAGES_REMOVED");        
                JNfxMessageBox.showMessage(szMsg, szTitle);           
            } 
            else {
                if (vErrors.size() > 0 ) {
                    // Lists each failed image with its reason under the remove header.
                    _displayImageErrorReport(MirrorViewSubsystemActions.MENU_ITEM_ID_REMOVE, vFailedImages, vErrors);
                }
            }
        }
    }


    // perform the Fracture verb
    private void _executeFracture( INaviObject[] pNaviObjects ) 
        throws NaviAPIException, Exception {
        boolean bConfirmed = false;
        // Fractures each selected image on the master side and polls the image condition on the
        // master until it reads 3.
        bConfirmed = _confirmImageOperation( MENU_ITEM_ID_FRACTURE, pNaviObjects );
        if (true == bConfirmed) {
            this.setWaitCursor(true);
            int iNumProcessed = 0;
            int iError = 0;
            boolean bGenerateSingleReport = true;
            boolean bStop = false;
            Vector vErrors = new Vector();
            JNfxResourceManager jResMgr = null;
            ErrorWrapper errWrap = null;
            MirrorImageWrapper pWrap = null;
            Vector vSuccessfulImages = new Vector();
            Vector vFailedImages = new Vector();
            // Created before the loop because a pass may need the FRACTURE_WITHOUT_PRIMARY text.
            jResMgr = new JNfxResourceManager( "MirrorViewActions" );
            
            
            for ( iNumProcessed=0; (iNumProcessed < pNaviObjects.length); ++iNumProcessed) {
                pWrap = new MirrorImageWrapper(pNaviObjects[iNumProcessed]);
                if (null != pWrap) {
                    SubsystemWrapper pParentStorageSystem = MirrorViewUtility.GetParentStorageSystemForMirrorImage(pWrap);
                    _pParentStorageSystem = pParentStorageSystem;
                    if ( null != pParentStorageSystem ) {
                        MirrorWrapper pParentRemoteMirrorWrapper = pWrap.GetParentMirror();
                        if ( null != pParentRemoteMirrorWrapper) {
                            SubsystemWrapper pMasterStorageSystem = MirrorViewUtility.GetMasterStorageSystemForMirror(pParentStorageSystem,
                                                                                                                  pParentRemoteMirrorWrapper, 
                                                                                                                  _subsystemList);
                            // Master system and WWNs are stored for this pass before the null
                            // check, so the worker's copies match the image being fractured.
                            _pMasterStorageSystem = pMasterStorageSystem;
                            _pSelectedMirrorImageWWN = pWrap.getWWN();
                            _pParentRemoteMirrorWWN = pParentRemoteMirrorWrapper.getWWN();
                            
                            if ( null != pMasterStorageSystem) {
                                MirrorImageWrapper pMasterMirrorImage = null;
                                // Equal WWNs mean the selected image is on the master; its hosting
                                // system is kept in _theOtherSubsystem for the worker.
                                if (0 == pParentStorageSystem.GetWWN().compareTo(pMasterStorageSystem.GetWWN())) {
                                    pMasterMirrorImage = pWrap;
                                    _theOtherSubsystem = MirrorViewUtility.GetStorageSystemForMirrorImage(pParentStorageSystem, pWrap, _subsystemList);
                                } else {
                                    pMasterMirrorImage = MirrorViewUtility.GetMasterMirrorImageInstance(pParentStorageSystem,
                                                                                           pParentRemoteMirrorWrapper,
                                                                                           pWrap,
                                                                                           _subsystemList);
                                }
                                // bSuccess and errWrap are reset on each pass, so an earlier
                                // image's result cannot carry into this one.
                                boolean bSuccess = false;
                                errWrap = null;
                                if ( null != pMasterMirrorImage ) {
                                    errWrap = pMasterMirrorImage.Fracture();
                                } else {
                                    // With no master-side image, an ErrorWrapper is built from the
                                    // FRACTURE_WITHOUT_PRIMARY text with code 1 and goes through
                                    // the same success check as a real Fracture result. This lets
                                    // the image appear in the report with that reason.
                                    String szMsg = jResMgr.getString("FRACTURE_WITHOUT_PRIMARY");
                                    ErrorWrapper fakeErrWrap = null;
                                    Value fakeValue = new Value(szMsg, 1);
                                    fakeErrWrap = new ErrorWrapper(fakeValue);
                                    errWrap = fakeErrWrap;
                                }            
                                if (null != errWrap ) {
                                    bSuccess = errWrap.getSuccess();
                
                                    if (true == bSuccess) {
                                        final SubsystemWrapper pWrkParentSys = _pParentStorageSystem;
                                        final SubsystemWrapper pWrkMaster = _pMasterStorageSystem;
                                        final SubsystemWrapper pWrkOther = _theOtherSubsystem;
                                        final String szWrkMirrorWWN = _pParentRemoteMirrorWWN;
                                        final String szWrkImageWWN = _pSelectedMirrorImageWWN;
                                        FxCoreSwingWorker pWrker = new FxCoreSwingWorker() {                                 
                                        
                                        public Object doInBackground() {
                                            // execute the long running task here
                                            SubsystemWrapper pWrkParent = pWrkParentSys;
                                            try { 
                                                // When the parent is the master, the other subsystem
                                                // is refreshed and polled alongside it, so both
                                                // sides of the mirror are covered.
                                                if (0 == pWrkParent.GetWWN().compareTo(pWrkMaster.GetWWN())) {
                                                    pWrkMaster.Update();
                                                    pWrkOther.Update();
                                                    pWrkParent = pWrkOther;
                                                } else {
                                                    pWrkParent.Update();
                                                    pWrkMaster.Update();
                                                }
                                                int iCondition = pWrkMaster.GetRMFeature().GetRemoteMirrorByWWN(szWrkMirrorWWN)
                                                                                      .GetImageByWWN(szWrkImageWWN).GetImageCondition();
                                                int iCount = 0;
                                                // Waits until the image condition read on the master
                                                // is 3, for at most 30 one-second rounds. Example: a
                                                // condition of 3 on the second in-loop read ends
                                                // with iCount 2.
                                                while ((3 != iCondition) &&
                                                       (iCount < 30)) {
                                                    pWrkParent.refreshProperties(null);
                                                    pWrkMaster.refreshProperties(null);
                                                    iCondition = pWrkMaster.GetRMFeature().GetRemoteMirrorByWWN(szWrkMirrorWWN)
                                                                                      .GetImageByWWN(szWrkImageWWN).GetImageCondition();
                                                    Thread.sleep(1000);
                                                    ++iCount;
                                                }
                                            } catch (NaviAPIException naviEx) {
                                                _handleException(naviEx, "_executeFracture");
                                            } catch (Exception ex) {
                                                _handleException(ex, "_executeFracture");
                                            }
                                            return null;
                                        }
         
                                        public void done() {
                                            
                                        }
                                        };
                                        pWrker.execute();           
                                    } 
                                    else  {
                                        iError = 1;
                                        vFailedImages.addElement(pWrap);
                                        vErrors.addElement(errWrap);
                                    }                            
                                }
                            }
                        }
                    }
                }
            }
            this.setWaitCursor(false);
            
            String szTitle = jResMgr.getString("MVACTIONS_TITLE");        
            
            // The success text appears only when every attempted fracture reported success.
            if ( 0 == iError ) {                
                String szMsg = jResMgr.getString("SUCC_IMAGES_FRACTURED");        
                JNfxMessageBox.showMessage(szMsg, szTitle);           
            } 
            else {
                if (vErrors.size() > 0 ) {
                    _displayImageErrorReport(MirrorViewSubsystemActions.MENU_ITEM_ID_FRACTURE, vFailedImages, vErrors);
                }
            }
        }
    }

    // validate availability of 'Allocate Write Intent Log' action.
    private int _testAllocateWriteIntentLog(INaviObject[] pNaviObject) 
        throws NaviAPIException, Exception {
        // Needs exactly one object; a null or multi-object selection leaves 2. With an RM feature,
        // the log state decides: allocated gives 0 (hidden) and not allocated gives 3. Example: a
        // system with no log shows Allocate enabled and Deallocate hidden.
        int iEffect = 2; // DISABLED_VISIBLE
    
        if (null != pNaviObject) {
            if (pNaviObject.length == 1) {
                SubsystemWrapper pWrap = new SubsystemWrapper( pNaviObject[0] );
                RMFeatureWrapper rmFeatureWrapper = pWrap.GetRMFeature();
                if(null == rmFeatureWrapper) {
                    iEffect = 2; // DISABLED_VISIBLE
                } else {
                    if (true == rmFeatureWrapper.IsWILAllocated()) {
                        iEffect = 0;
                    } else {
                        iEffect = 3; // ENABLED
                    } 
                }
            }
        }
        
        return iEffect;
    }
    
    // validate availability of 'De-Allocate Write Intent Log' action.
    private int _testDeallocateWriteIntentLog(INaviObject[] pNaviObject) 
        throws NaviAPIException, Exception {
        // Hidden by default. Only a single subsystem whose RM feature reports an allocated log
        // yields 3, so Deallocate is either hidden or enabled, never disabled.
        int iEffect = 0; //HIDDEN
    
        if (null != pNaviObject) {
            if (pNaviObject.length == 1) {
                SubsystemWrapper pWrap = new SubsystemWrapper( pNaviObject[0] );
                RMFeatureWrapper rmFeatureWrapper = pWrap.GetRMFeature();
                if(null != rmFeatureWrapper) {
                    if (true == rmFeatureWrapper.IsWILAllocated()) {
                        iEffect = 3; // ENABLED
                    }    
                }
            }
        }
        
        return iEffect;
    }
    
    // validate availability of 'Create Remote Mirror' action.
    private int _testCRMFromLuns(INaviObject pNaviObject) 
        throws NaviAPIException, Exception {

        // Maps TestCRMFromLuns codes to effects: 2 stays 2, 1 becomes 3, and any other value
        // leaves the item hidden.
        int iEffect = 0; //HIDDEN
        int iTestRetVal = 0;
        
        iTestRetVal = MirrorViewUtility.TestCRMFromLuns(pNaviObject);
        if (2 == iTestRetVal) {
            iEffect = 2; // DISABLED_VISIBLE
        }
        else if (1 == iTestRetVal) {
            iEffect = 3; // ENABLED
        }
    
        return iEffect;   
    }

    // _IsRemoteMirrorSupportedBySelected checks to see if the target subsystems
    // supports Mirror View.
    private boolean _IsRemoteMirrorSupportedBySelected(INaviObject[] pNavObjs) 
        throws NaviAPIException, Exception 
    { 
        // Returns true when at least one selected object with ObjectType 183 has an RM feature.
        // Once true, later objects cannot reset it to false.
        SubsystemWrapper pSW = null;
        boolean bSupported = false;
        
        for (int i=0; i < pNavObjs.length; ++i) {
            if  (pNavObjs[i].getPropertyByName("ObjectType").getValue().getAsInt() == 183) {
                pSW = new SubsystemWrapper(pNavObjs[i]);
                RMFeatureWrapper rmFeatureWrapper = pSW.GetRMFeature();
                if (null != rmFeatureWrapper) {
                    bSupported = true;
                }
            }
        }
        
        return bSupported;
    } 

    // _CanManageMirrorViewConnections checks to see if the target subsystems
    // uses Explicit Connection.
    private boolean _CanManageMirrorViewConnections(RMFeatureWrapper pWrap) 
        throws NaviAPIException, Exception 
    { 
        // Passes the wrapper's answer straight through; pWrap must not be null.
        return pWrap.IsExplicitConnectionUsed();
    } 

    /**
     * Builds and shows the confirmation for activate, deactivate or destroy, and returns true only
     * when the dialog result is 16. Deactivate and destroy put a warning block first and use the
     * warning dialog. Activate uses a plain confirmation dialog.
     */
    private boolean _confirmMirrorOperation( int iAction, INaviObject[] pNaviObjects) 
        throws NaviAPIException, Exception 
     {
        this.setWaitCursor( true );
        
        String szMirrorName = "";
        String szTitle = "";
        boolean bWarningDisplayed = false;
        
        boolean bConfirmed = false;
        int iResult = 0;
        JNfxResourceManager jResMgr = new JNfxResourceManager("MirrorViewActions");
        szTitle = jResMgr.getString("MVACTIONS_TITLE");
        String szMsg = "";
        String szUserWarning = "";
        // validate operation here
        if (1 == pNaviObjects.length) {
            // For one mirror, the resource text is followed by a space, the mirror name and a
            // period. Example: activating mirror M1 gives the ACTIVATE_MIRROR_FMT text followed by
            // " M1.".
            switch (iAction) {
                case MENU_ITEM_ID_ACTIVATE:
                    szMsg = jResMgr.getString("ACTIVATE_MIRROR_FMT");
                    break;
                case MENU_ITEM_ID_DEACTIVATE:
                    szMsg = jResMgr.getString("DEACTIVATE_MIRROR_FMT");
                    szUserWarning = jResMgr.getString("DEACTIVATE_WARNING");           
                    break;
                case MENU_ITEM_ID_DESTROY_MIRROR:
                    szMsg = jResMgr.getString("DESTROY_MIRROR_FMT");
                    szUserWarning = jResMgr.getString("DESTROY_WARNING");           
                    break;
                default:
                    break;
            }
            INaviObject pObj = pNaviObjects[0];
            if (null != pObj) {
                MirrorWrapper pWrap = new MirrorWrapper(pObj);
                if (null != pWrap) {
                    SubsystemWrapper pParentStorageSystem = MirrorViewUtility.GetParentStorageSystemForMirror(pWrap);
                    // The name is read only when the parent system resolves; otherwise the message
                    // ends with " ." and no name.
                    if (null != pParentStorageSystem) {
                        szMirrorName = pWrap.getName();
                    }
                }
            }
            szMsg += " " + szMirrorName + ".";
        } else {
            int i = 0;
            switch (iAction) {
                case MENU_ITEM_ID_ACTIVATE:
                    szMsg = jResMgr.getString("ACTIVATE_MULT_MIRROR");
                    break;
                case MENU_ITEM_ID_DEACTIVATE:
                    szMsg = jResMgr.getString("DEACTIVATE_MULT_MIRROR");
                    szUserWarning = jResMgr.getString("DEACTIVATE_WARNING");           
                    break;
                case MENU_ITEM_ID_DESTROY_MIRROR:
                    szMsg = jResMgr.getString("DESTROY_MULT_MIRROR");
                    szUserWarning = jResMgr.getString("DESTROY_WARNING");           
                    break;
                default:
                    break;
            }
            // For several mirrors, each name whose parent system resolves is appended after a
            // blank line, below the plural header.
            for (i=0; i < pNaviObjects.length; ++i) {
                MirrorWrapper pWrap = new MirrorWrapper(pNaviObjects[i]);
                if (null != pWrap) {
                    SubsystemWrapper pParentStorageSystem = MirrorViewUtility.GetParentStorageSystemForMirror(pWrap);
                    if (null != pParentStorageSystem) {
                        szMirrorName = pWrap.getName();
                        szMsg += "\r\n";
                        szMsg += "\r\n";
                        szMsg += szMirrorName;
                    }
                }
            }
        }
        // A warning is prepended with a blank line after it and switches to the warning dialog.
        // Example: destroying M1 shows the DESTROY_WARNING text, a blank line, then the
        // DESTROY_MIRROR_FMT text followed by " M1.".
        if (szUserWarning.length() > 0) {
            bWarningDisplayed = true;
            szMsg = szUserWarning + "\r\n" + "\r\n" + szMsg;
        }
        // The cursor is cleared before the modal dialog opens, so it is not busy while the user
        // answers.
        this.setWaitCursor( false ); 
        if ( true == bWarningDisplayed) {
            iResult = JNfxMessageBox.showWarningMessage(szMsg, szTitle);
        } else {
            iResult = JNfxMessageBox.showConfirmationMessage(szMsg, szTitle);
        }        

        // Any result other than 16 leaves bConfirmed false, and the caller does nothing.
        if (16 == iResult) {
            bConfirmed = true;
        }                
        
        return bConfirmed;
    }

    /**
     * Builds the confirmation for synchronize, promote, remove or fracture over one or many
     * images, and returns true only on a dialog result of 16. It has package access, unlike the
     * neighbouring helpers.
     */
    boolean _confirmImageOperation( int iAction, INaviObject[] pNaviObjects) 
        throws NaviAPIException, Exception 
     {
        this.setWaitCursor( true );
        String szNewLine = "\r\n";
        boolean bConfirmed = false;
        JNfxResourceManager jResMgr = new JNfxResourceManager("MirrorViewActions");
        String szTitle = jResMgr.getString("MVACTIONS_TITLE");
        String szMsg = "";
        String szUserWarning = "";
        
        // validate operation here
        if (1 == pNaviObjects.length) {
            INaviObject pObj = pNaviObjects[0];
            MirrorImageWrapper pWrap = new MirrorImageWrapper(pObj);
            // Single-element arrays receive the subsystem and mirror names from _getImageInfo.
            String[] aSubsystemName = new String[1];
            String[] aRemoteMirrorName = new String[1];
            _getImageInfo(pWrap, aSubsystemName, aRemoteMirrorName);
            String szSubsystemName = aSubsystemName[0];
            String szRemoteMirrorName = aRemoteMirrorName[0];
            String szA = "";
            String szB = "";
            
            switch (iAction) {
                case MENU_ITEM_ID_PROMOTE:
                    szA = jResMgr.getString("PROMOTE_IMAGEA");
                    szB = jResMgr.getString("PROMOTE_IMAGEB");
                    
                    // The warning helpers take and return the warning through a one-element array,
                    // so each call can append to the text collected so far.
                    String[] aWarnings = {szUserWarning};
                    _setPromoteWarningStr(pWrap, aWarnings, false, szSubsystemName, szRemoteMirrorName);
                    szUserWarning = aWarnings[0];
                    break;
                case MENU_ITEM_ID_SYNCHRONIZE:
                    szA = jResMgr.getString("SYNCHRONIZE_IMAGEA");
                    szB = jResMgr.getString("SYNCHRONIZE_IMAGEB");
                    // Synchronize always carries IO_IMPACT_WARNING, so its dialog is always the
                    // warning variant.
                    szUserWarning = jResMgr.getString("IO_IMPACT_WARNING");
                    break;
                case MENU_ITEM_ID_FRACTURE:
                    szA = jResMgr.getString("FRACTURE_IMAGEA");
                    szB = jResMgr.getString("FRACTURE_IMAGEB");
                    String[] aFractureWarnings = {szUserWarning};
                    _setFractureWarningStr(pWrap, aFractureWarnings, false, szSubsystemName, szRemoteMirrorName);
                    szUserWarning = aFractureWarnings[0];
                    break;
                case MENU_ITEM_ID_REMOVE:
                    szA = jResMgr.getString("REMOVE_IMAGEA");
                    szB = jResMgr.getString("REMOVE_IMAGEB");
                    String[] aRemoveWarnings = {szUserWarning};
                    _setRemoveWarningStr(pWrap, aRemoveWarnings, false, szSubsystemName, szRemoteMirrorName);
                    szUserWarning = aRemoveWarnings[0];
                    break;
                default:
                    break;
            }
            // The single-image message is the first fragment, subsystem name, second fragment,
            // mirror name and a period, separated by spaces.
            szMsg = szA + " " + szSubsystemName + " " + szB + " " + szRemoteMirrorName + ".";
        } 
        else {
            int i = 0;
            switch (iAction) {
                case MENU_ITEM_ID_PROMOTE:
                    szMsg = jResMgr.getString("PROMOTE_MULT_IMAGE");
                    break;
                case MENU_ITEM_ID_SYNCHRONIZE:
                    szMsg = jResMgr.getString("SYNCHRONIZE_MULT_IMAGE");
                    szUserWarning = jResMgr.getString("IO_IMPACT_WARNING");
                    break;
                case MENU_ITEM_ID_FRACTURE:
                    szMsg = jResMgr.getString("FRACTURE_MULT_IMAGE");
                    break;
                case MENU_ITEM_ID_REMOVE:
                    szMsg = jResMgr.getString("REMOVE_MULT_IMAGE");
                    break;
                default:
                    break;
            }
            for (i=0; i < pNaviObjects.length; ++i) {
                MirrorImageWrapper pWrap = new MirrorImageWrapper(pNaviObjects[i]);
                if (null != pWrap) {
                    String[] aSubsystemName = new String[1];
                    String[] aRemoteMirrorName = new String[1];
                    _getImageInfo(pWrap, aSubsystemName, aRemoteMirrorName);
                    String szSubsystemName = aSubsystemName[0];
                    String szRemoteMirrorName = aRemoteMirrorName[0];

                    // Each image adds a blank line and a CFM_IMAGEA line whose {0} is the
                    // subsystem name and {1} the mirror name.
                    String szA = jResMgr.getString("CFM_IMAGEA");
                    MessageFormat fmt = new MessageFormat(szA);          
                    String szText = fmt.format(new Object[] {szSubsystemName, szRemoteMirrorName});
                    
                    szMsg += szNewLine;
                    szMsg += szNewLine;
                    szMsg += szText;
                    szMsg += ".";
                    // Promote warnings are built per image with bImage true, so each block names
                    // its image, and each call also appends another PROMOTE_NOTE. Remove and
                    // fracture use the generic text, which is appended again for every image that
                    // qualifies.
                    if (MENU_ITEM_ID_PROMOTE == iAction) {
                        //WARNING is against all images
                        String[] aWarnings = {szUserWarning};
                        _setPromoteWarningStr(pWrap, aWarnings, true, szSubsystemName, szRemoteMirrorName);
                        szUserWarning = aWarnings[0];
                    }    
                    else if (MENU_ITEM_ID_REMOVE == iAction) {
                        String[] aRemoveWarnings = {szUserWarning};
                        _setRemoveWarningStr(pWrap, aRemoveWarnings, false, szSubsystemName, szRemoteMirrorName);
                        szUserWarning = aRemoveWarnings[0];
                    }
                    else if (MENU_ITEM_ID_FRACTURE == iAction) {
                        String[] aFractureWarnings = {szUserWarning};
                        _setFractureWarningStr(pWrap, aFractureWarnings, false, szSubsystemName, szRemoteMirrorName);
                        szUserWarning = aFractureWarnings[0];
                    }
                }
            }
        }
        
        // Fracture and remove always use the warning dialog, even when no warning text was
        // collected. Synchronize and promote use it only when warning text exists.
        boolean bDisplayWarning = false;
        if (szUserWarning.length() > 0) {
            bDisplayWarning = true;
            String szCopy = szMsg;
            szMsg = szUserWarning;
            szMsg += szNewLine;
            szMsg += szNewLine;
            szMsg += szCopy;            
        }
        else if ((MENU_ITEM_ID_FRACTURE == iAction) ||
                 (MENU_ITEM_ID_REMOVE == iAction)) 
        {
             bDisplayWarning = true;                 
        }
        
        this.setWaitCursor( false ); 
        int iResult = -1;
        if (true == bDisplayWarning) {
            iResult = JNfxMessageBox.showWarningMessage(szMsg, szTitle);
        } else {
            iResult = JNfxMessageBox.showConfirmationMessage(szMsg, szTitle);
        }        
        if (16 == iResult) {
            bConfirmed = true;
        }                
        
        return bConfirmed;
    }
    
    /**
     * Shows one error dialog: a header chosen by menu id, then, for each failed mirror, a blank
     * line and "name: reason" from ErrorWrapper.Why(). Entries are paired by index and stop at the
     * shorter vector. Mirrors whose parent system cannot be found are left out. An unknown id
     * leaves the header empty.
     */
    private void _displayMirrorErrorReport( int iMenuId, Vector vMirrors, Vector vValues) 
        throws NaviAPIException, Exception 
     {
        String szNewLine = "\r\n";
        String szSeperator = ":";
        String szSpace = " ";
        JNfxResourceManager jResMgr = new JNfxResourceManager("MirrorViewActions");
        String szTitle = jResMgr.getString("MVACTIONS_TITLE");
        String szMsg = "";
        ErrorWrapper pWrap = null;
        MirrorWrapper pMirror = null;
        
        switch (iMenuId) {
            case MENU_ITEM_ID_ACTIVATE:
                szMsg = jResMgr.getString("ERR_REP_ACTIVATE_MIRROR");
                break;
            case MENU_ITEM_ID_DEACTIVATE:
                szMsg = jResMgr.getString("ERR_REP_DEACTIVATE_MIRROR");
                break;
            case MENU_ITEM_ID_DESTROY_MIRROR:
                szMsg = jResMgr.getString("ERR_REP_DESTROY_MIRROR");
                break;
            default:
                break;
        } 
        for (int i = 0; (i < vMirrors.size()) && (i < vValues.size()); ++i) {
            pMirror = (MirrorWrapper)vMirrors.elementAt(i);
            pWrap = (ErrorWrapper)vValues.elementAt(i);
            if ((null != pMirror) && (null != pWrap)) {                
                SubsystemWrapper pParentStorageSystem = MirrorViewUtility.GetParentStorageSystemForMirror(pMirror);
                if (null != pParentStorageSystem) {
                    String szName = pMirror.getName();
                    szMsg += szNewLine;
                    szMsg += szNewLine;
                    szMsg += szName; //add mirror name
                    szMsg += szSeperator;
                    szMsg += szSpace;
                    szMsg += pWrap.Why(); //add error description here
                }
            }
        }

        JNfxMessageBox.showErrorMessage( szMsg, szTitle );   
    }

    /**
     * Same layout as the mirror report, but each entry is the CFM_IMAGEA line for the image
     * followed by ": " and the reason. Example: one failed fracture gives the
     * ERR_REP_FRACTURE_IMAGE header, a blank line, the formatted image line, then ": " and Why().
     */
    private void _displayImageErrorReport( int iMenuId, Vector vImages, Vector vValues) 
        throws NaviAPIException, Exception 
    {
        String szNewLine = "\r\n";
        String szSeperator = ":";
        String szSpace = " ";
        JNfxResourceManager jResMgr = new JNfxResourceManager("MirrorViewActions");
        String szTitle = jResMgr.getString("MVACTIONS_TITLE");
        String szMsg = "";
        ErrorWrapper pWrap = null;
        MirrorImageWrapper pImage = null;
        
        switch (iMenuId) {
            case MENU_ITEM_ID_SYNCHRONIZE:
                szMsg = jResMgr.getString("ERR_REP_SYNCRONIZE_IMAGE");
                break;
            case MENU_ITEM_ID_PROMOTE:
                szMsg = jResMgr.getString("ERR_REP_PROMOTE_IMAGE");
                break;
            case MENU_ITEM_ID_REMOVE:
                szMsg = jResMgr.getString("ERR_REP_REMOVE_IMAGE");
                break;
            case MENU_ITEM_ID_FRACTURE:
                szMsg = jResMgr.getString("ERR_REP_FRACTURE_IMAGE");
                break;
            default:
                break;
        } 
        for (int i = 0; (i < vImages.size()) && (i < vValues.size()); ++i) {
            pImage = (MirrorImageWrapper)vImages.elementAt(i);
            pWrap = (ErrorWrapper)vValues.elementAt(i);
            if ((null != pImage) && (null != pWrap)) {
                String szName = ""; // strings for displaying in error message box  
                String szMirror = "";
                String[] aName = new String[1];
                String[] aMirror = new String[1];
                // When the image's parent system or parent mirror is missing, both entries stay
                // null and are passed to the format as they are.
                _getImageInfo(pImage, aName, aMirror);
                szName = aName[0];
                szMirror = aMirror[0];

                String szA = jResMgr.getString("CFM_IMAGEA");                
                MessageFormat fmt = new MessageFormat(szA);
                String szText = fmt.format(new Object[] {szName, szMirror});

                szMsg += szNewLine;
                szMsg += szNewLine;
                szMsg += szText;
                szMsg += szSeperator;
                szMsg += szSpace;
                szMsg += pWrap.Why();                
            }
        }

        // check for errors and display error dialog if necessary
        JNfxMessageBox.showErrorMessage( szMsg, szTitle );  
    }

    // Returns the image's storage system name (or the image WWN when the system
    // is not found) in aSubsystemName[0] and the parent mirror name in aMirrorName[0].
    private void _getImageInfo(MirrorImageWrapper pWrap, String[] aSubsystemName, String[] aMirrorName)
        throws NaviAPIException, Exception {
        String szName = "";
        String szRemoteMirrorName = "";
        // When the parent system or parent mirror is missing, neither array entry is written.
        SubsystemWrapper pParentStorageSystem = MirrorViewUtility.GetParentStorageSystemForMirrorImage(pWrap);
        if (null != pParentStorageSystem) {
            MirrorWrapper pParentMirror = pWrap.GetParentMirror();
            if (null != pParentMirror) {
                aMirrorName[0] = pParentMirror.getName();
                SubsystemWrapper pMirrorImageSystem = MirrorViewUtility.GetStorageSystemForMirrorImage(pParentStorageSystem,
                                                                                                       pWrap, _subsystemList);
                // Falls back to the image WWN when the hosting system cannot be found.
                if (null != pMirrorImageSystem) {
                    aSubsystemName[0] = pMirrorImageSystem.GetName();
                } else {
                    aSubsystemName[0] = pWrap.getWWN();
                }
            }
        }
    }

    /**
     * Appends promote warnings to aUserWarning[0]: a missing-log warning, an I/O halt warning and
     * a consistency warning, each after a blank line when text already exists. It always ends with
     * PROMOTE_NOTE. bImage chooses text formatted with the subsystem and mirror names over the
     * generic text.
     */
    private void _setPromoteWarningStr(MirrorImageWrapper pWrap, String[] aUserWarning, boolean bImage, String szSubsystemName, String szRemoteMirrorName) 
        throws NaviAPIException, Exception {
        String szNewLine = "\r\n";

        boolean bLogNeeded = false;
        boolean bIoWarning = false;
        boolean bConsistencyNeeded = false;
        SubsystemWrapper pParentStorageSystem = null;
        MirrorWrapper pParentMirror = null;
        SubsystemWrapper pImageStorageSystem = null;
        String szUserWarning = aUserWarning[0];
        JNfxResourceManager jResMgr = null;
        pParentStorageSystem = MirrorViewUtility.GetParentStorageSystemForMirrorImage(pWrap);
        if (null != pParentStorageSystem) {
            pParentMirror = pWrap.GetParentMirror();
            if (null != pParentMirror) {
                pImageStorageSystem = MirrorViewUtility.GetStorageSystemForMirrorImage(pParentStorageSystem,
                                                                                           pWrap, _subsystemList);
                boolean bLogAllocated = false;
                // All three flags depend on the hosting system; when it cannot be found, only
                // PROMOTE_NOTE is appended.
                if (null != pImageStorageSystem) {
                    bLogAllocated = pImageStorageSystem.GetRMFeature().IsWILAllocated();
                    // a log is needed when the mirror uses one and none is allocated
                    if ((true == pParentMirror.IsUsingWriteIntentLog()) &&
                        (false == bLogAllocated)) {
                        bLogNeeded = true;
                    }
                    // need to halt all I/O to images and LUNs
                    bIoWarning = true;
      
                    // An image state of 2 adds the consistency warning.
                    int iState = MirrorViewUtility.GetImageState(pWrap);
                    if (iState == 2) {
                        bConsistencyNeeded = true;
                    }
                }
            }
        }
        
        jResMgr = new JNfxResourceManager("MirrorViewActions");
        String szTitle = jResMgr.getString("MVACTIONS_TITLE");
           
        //Set Warnings
        if (true == bLogNeeded) {                
            if (szUserWarning.length() > 0) { //separate with new lines
                szUserWarning += szNewLine;
                szUserWarning += szNewLine;                    
            } 
            //WARNING is against all images    
            if (true == bImage) {
                // create a message string
                String szA = jResMgr.getString("NO_WIL_WARNING_FMTA");               
                MessageFormat fmt = new MessageFormat(szA);
                String szText = fmt.format(new Object[] {szSubsystemName, szRemoteMirrorName});
                szUserWarning += szText;
            } else {
                szUserWarning += jResMgr.getString("NO_WIL_WARNING");
            }
        }
        if (true == bIoWarning) {                
            if (szUserWarning.length() > 0) { //separate with new lines
                szUserWarning += szNewLine;
                szUserWarning += szNewLine;                    
            } 
            //WARNING is against all images
            if (true == bImage) {
                // create a message string
                String szA = jResMgr.getString("HALT_IO_WARNING_FMTA");               
                MessageFormat fmt = new MessageFormat(szA);
                String szText = fmt.format(new Object[] {szSubsystemName, szRemoteMirrorName});
                szUserWarning += szText;
            } else {
                szUserWarning += jResMgr.getString("HALT_IO_WARNING");
            }
        }    
        if (true == bConsistencyNeeded) {                
            if (szUserWarning.length() > 0) { //separate with new lines
                szUserWarning += szNewLine;
                szUserWarning += szNewLine;                    
            } 
            //WARNING is against all images
            if (true == bImage) {
                // create a message string
                String szA = jResMgr.getString("CONSISTENT_WARNING_FMTA");               
                MessageFormat fmt = new MessageFormat(szA);
                String szText = fmt.format(new Object[] {szSubsystemName, szRemoteMirrorName});
                szUserWarning += szText;
            } else {
                szUserWarning += jResMgr.getString("CONSISTENT_WARNING");
            }
        }
        // Separates the note from any warnings above. Example: with no prior text, a mirror using
        // a log on a system without one, and an image in state 2, the result is NO_WIL_WARNING,
        // blank line, HALT_IO_WARNING, blank line, CONSISTENT_WARNING, blank line, PROMOTE_NOTE.
        if (szUserWarning.length() > 0) { //separate with new lines
            szUserWarning += szNewLine;
            szUserWarning += szNewLine;                    
        }
        String szNote = jResMgr.getString("PROMOTE_NOTE");        
        szUserWarning += szNote;
        aUserWarning[0] = szUserWarning; 
    }

    /**
     * Logs only the method name under this class's tag. The exception's type and message are not
     * recorded.
     */
    private void _handleException(Exception ex, String szMethodName) {
        JNfxLog.ERROR("caught exception " + szMethodName, "MirrorViewSubsystemActions");
    }

    /**
     * Chosen at compile time when the caught variable is a NaviAPIException; it logs in the same
     * way as the general overload.
     */
    private void _handleException(NaviAPIException ex, String szMethodName) {
        JNfxLog.ERROR("caught exception " + szMethodName,"MirrorViewSubsystemActions");
    }

    /**
     * Appends the required-images warning when removing this image would drop the mirror below its
     * minimum image count. An empty result is returned unchanged when no warning applies.
     */
    private void _setRemoveWarningStr(MirrorImageWrapper pWrap, String[] aUserWarning, boolean bImage, String szSubsystemName, String szRemoteMirrorName) 
        throws NaviAPIException, Exception {
        String szNewLine = "\r\n";

        boolean bRequiredImageWarning = false;
        int iRequiredImagesCount = 0;
        int iImages = 0;
        SubsystemWrapper pParentStorageSystem = null;
        MirrorWrapper pParentMirror = null;
        String szUserWarning = aUserWarning[0];
        JNfxResourceManager jResMgr = null;
        pParentStorageSystem = MirrorViewUtility.GetParentStorageSystemForMirrorImage(pWrap);
        if (null != pParentStorageSystem) {
            pParentMirror = pWrap.GetParentMirror();
            if (null != pParentMirror) {
                iRequiredImagesCount = pParentMirror.GetMinimumImagesRequired();
                iImages = pParentMirror.GetNumberOfImagesInMirror() - 1;
                // A minimum of -1 never warns here. Example: 3 images with minimum 1 gives iImages
                // 2 and compares 1 < 1, so no warning; 2 images with minimum 1 compares 0 < 1 and
                // warns.
                if ((iRequiredImagesCount != -1) &&
                    ((iImages - 1) < iRequiredImagesCount)) {
                    bRequiredImageWarning = true;
                }
            }
        }
        
        //Set Warnings
        if (true == bRequiredImageWarning) {                
            if (szUserWarning.length() > 0) { //separate with new lines
                szUserWarning += szNewLine;
                szUserWarning += szNewLine;                    
            } 
            jResMgr = new JNfxResourceManager("MirrorViewActions");
            String szTitle = jResMgr.getString("MVACTIONS_TITLE");
            //WARNING is against all images
            if (true == bImage) {
                // create a message string
                String szA = jResMgr.getString("REQ_IMAGES_WARNING_FMTA");               
                MessageFormat fmt = new MessageFormat(szA);
                String szText = fmt.format(new Object[] {szSubsystemName, szRemoteMirrorName});
                szUserWarning += szText;
            } else {
                szUserWarning += jResMgr.getString("REQ_IMAGES_WARNING");
            }
        }    
        aUserWarning[0] = szUserWarning; 
    }

    private void _setFractureWarningStr(MirrorImageWrapper pWrap, String[] aUserWarning, boolean bImage, String szSubsystemName, String szRemoteMirrorName) 
        throws NaviAPIException, Exception {
        String szNewLine = "\r\n";

        boolean bRequiredImageWarning = false;
        int iRequiredImagesCount = 0;
        int iImages = 0;
        SubsystemWrapper pParentStorageSystem = null;
        MirrorWrapper pParentMirror = null;
        String szUserWarning = aUserWarning[0];
        JNfxResourceManager jResMgr = null;
        pParentStorageSystem = MirrorViewUtility.GetParentStorageSystemForMirrorImage(pWrap);
        if (null != pParentStorageSystem) {
            pParentMirror = pWrap.GetParentMirror();
            if (null != pParentMirror) {
                iRequiredImagesCount = pParentMirror.GetMinimumImagesRequired();
                iImages = pParentMirror.GetNumberOfImagesInMirror() - 1;
                // Same arithmetic as the remove check, but a minimum of -1 always warns. Example:
                // 4 images with minimum 1 compares 2 < 1 and stays silent; a minimum of -1 warns
                // whatever the count.
                if ((iRequiredImagesCount == -1) ||
                    ((iImages - 1) < iRequiredImagesCount)) {
                    bRequiredImageWarning = true;
                }
            }
        }
        
        //Set Warnings
        if (true == bRequiredImageWarning) {                
            if (szUserWarning.length() > 0) { //separate with new lines
                szUserWarning += szNewLine;
                szUserWarning += szNewLine;                    
            } 
            jResMgr = new JNfxResourceManager("MirrorViewActions");
            String szTitle = jResMgr.getString("MVACTIONS_TITLE");
            //WARNING is against all images
            if (true == bImage) {
                // create a message string
                String szA = jResMgr.getString("FRACTURE_REQ_IMAGES_WARNING_FMTA");               
                MessageFormat fmt = new MessageFormat(szA);
                String szText = fmt.format(new Object[] {szSubsystemName, szRemoteMirrorName});
                szUserWarning += szText;
            } else {
                szUserWarning += jResMgr.getString("FRACTURE_REQ_IMAGES_WARNING");
            }
        }    
        aUserWarning[0] = szUserWarning; 
    }

    /**
     * Offers to allocate a write intent log on the image's system before a promote. The prompt
     * appears only when the mirror uses a log, none is allocated there, and CanAllocateWIL allows
     * it. Returns true when the prompt was shown, whatever the answer. pImageSubsystem must be
     * non-null when the mirror uses a log.
     */
    private boolean _checkWriteIntentLog(SubsystemWrapper pParentStorageSystem, 
                                      MirrorWrapper pParentMirrorWrapper, 
                                      SubsystemWrapper pImageSubsystem)
            throws NaviAPIException, Exception { 
        this.setWaitCursor( true );  
        boolean bConfirmed = false;
        JNfxResourceManager jResMgr = null;
        boolean bUsesWIL = pParentMirrorWrapper.IsUsingWriteIntentLog();
        String szName = pParentMirrorWrapper.getName();
        if (true == bUsesWIL) {
            RMFeatureWrapper pWrap = pImageSubsystem.GetRMFeature();
            boolean bWILAllocated = pWrap.IsWILAllocated();
            boolean bCanAllocate = pWrap.CanAllocateWIL();
            if ((false == bWILAllocated) && 
                (true == bCanAllocate)) {
                bConfirmed = true;
                String szSubsystemName = pImageSubsystem.GetName();
                jResMgr = new JNfxResourceManager("MirrorViewActions");
                String szTitle = jResMgr.getString("MVACTIONS_TITLE");
                String szA = jResMgr.getString("ALLOCATE_WIL_PROMOTE_FMTA");               
                MessageFormat fmt = new MessageFormat(szA);
                // Pattern arguments: {0} is the mirror name and {1} the name of the image's
                // system.
                String szMsg = fmt.format(new Object[] {szName, szSubsystemName});
                // the answer does not change the returned value
                _confirmAllocateWIL(szMsg, szTitle);
            }
        }
        this.setWaitCursor( false );
        return bConfirmed;
    }
    
    /**
     * Clears the wait cursor, shows a confirmation, and reports true only for a dialog result of
     * 16.
     */
    private boolean _confirmAllocateWIL(String szMsg, String szTitle) {
        boolean bConfirmed = false;
        
        this.setWaitCursor( false );
        int iResult = -1;
        iResult = JNfxMessageBox.showConfirmationMessage(szMsg, szTitle);
        if (16 == iResult) {
             bConfirmed = true;
        }  
        
        return bConfirmed;
    }

    
    
    
    /**
     * Scans the SupportedFeatures array of a CIM object for the given feature number and returns
     * true on the first match. The cast runs before the try, so a non-CIMObject argument throws
     * ClassCastException to the caller. Failures inside the try are logged and yield false, as
     * does an empty array.
     */
    static public boolean isSubsystemFeatureSupported(INaviObject pObject, int iFeature) {
        CIMObject theArray = (CIMObject) pObject;
        
        try{
                
            INaviValue[] values = theArray.getArrayProperty( "SupportedFeatures" );
        
            for( int i = 0; i < values.length; i++ ) {
                if( values[i].getAsInt() == iFeature) {
                    return true;
                }
            }
            return false;
                
        } catch ( NaviAPIException ex ) {
            JNfxLog.ERROR("NaviAPIException thrown.", "MirrorViewSubsystemActions.isSubsystemFeatureSupported()");
        } catch ( Exception ex ) {
           JNfxLog.ERROR("Exception thrown.", "MirrorViewSubsystemActions.isSubsystemFeatureSupported()");
        }
        return false;
    }
}
