package com.emc.navisphere.gui.plugins.snapview;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviSnap_Session;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SessionFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShot;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SourceLURegion;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImage;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;

//
//********************************************************
//
// File:        StartRollbackDialog.java
//
// Description: This file contains the definition of the 
//				StartRollbackDialog class
//
//********************************************************

/**
 * Class for the main dialog for the SnapView feature
 * Start Rollback action.  This dialog is initialized and then
 * displayed based on the options selected by the user.
 */
public class StartRollbackDialog extends JNfxDialog implements INaviObserver, INaviTopLevelObjectListener {
    //SnapView general behavior:
    private JEV_Subsystem _wObjectSubsystem = null; //Subsystem object for which SnapView is enabled.
    private TopLevelObjectManager _topMgr = null; // Top Level Object Manager
    private JNaviSnap_SnapViewFeature _wObjectSVFeature = null; //SnapView feature object for above subsystem.
    private JNaviSnap_Session _wObjectSession = null; //Session for creting Start Rollback.

    private StartRollbackPanel _startRollbackPanel = null;
    private JNfxResourceManager _rscMgr = null; // Resource manager for the dialog's strings.
    private CIMObserverProperty _obsSessionRemoval = null;
    private boolean _isPersistenceSupported = false;

    private boolean _bResult = false; //Result of OK Task
    private FxCoreSwingWorker _swingWorker = null;
    private boolean _closeDialog = false;
    private boolean _closeWindow = false;

    private boolean _bCanStartRollback = false;// Flag for can Start Rollback.
    private boolean _bInitResult = false;        //Initialze Result
    //error message for Start Rollback.
    private String _strErrorMsg = null;
    //Warning message specific for Rollback is not free of active snapshots
    private String _strWarningMsg = null;
    //Whether the session is free of active snapshots
    private boolean _bFreeOfActiveSnapshots = true;

    public final static int PREFERRED_DIALOG_WIDTH = 350;
    public final static int PREFERRED_DIALOG_HEIGHT = 240;

    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    /**
     * Standard method which invokes onInit() during object construction.
     */
    private void jbInit() throws Exception {
        this.onInit();
    }

    /**
     * This method is called when the object is constructed.  It initializes the
     * dialog and appends the panel which handles all of the input and display for
     * start rollback.  It then disables the ok button since there are no values
     * selected when the dialog is first presented to the user.
     */
    public void onInit() {
        /**Get Instance of Resource Manager*/
        _rscMgr = new JNfxResourceManager("Snapview");
        // On failure _bInitResult stays false, and the dialog skips setup.
        if (null == _rscMgr) {
            JNfxLog.ERROR("Unable to create resource manager", "StartRollbackDialog.onInit()");
            _bInitResult = false;
            return;
        }

        setWaitCursor(true);

        try {
            setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));
            setTitle(_rscMgr.getString("SV_STARTROLLBACK_STR_DIALOG_TITLE"));
            setTitleIcon(((JNfxResourceManager.getInstance().getIcon("JNFX_ICON_SNAPSESSION_16"))));

            _startRollbackPanel = new StartRollbackPanel();
            // When the panel fails to initialize, _bInitResult stays false and onRequestData loads
            // nothing.
            if (_startRollbackPanel == null || !_startRollbackPanel.getInitializeResult()) {
                SnapViewUtility.logErrorCondition("StartRollbackDialog", "OnInit", "Could not initialize panel");
                _bInitResult = false;
                return;
            }

            _bInitResult = true;

            addPanel(_startRollbackPanel);
            setButtonLocation("South");

            showButtons(11);
            // Nothing is loaded yet, so button 3 starts disabled; onReceivedData enables it.
            setEnabled(3, false);

        } catch (Exception e) {
            SnapViewUtility.handleException("StartRollbackDialog", "OnInit", e);
        }
    }

    /**
     * This method is called when the cancel button for this dialog is pressed.
     * If dismisses the dialog.
     */
    public void onCancel() {
        try {
            // Observers are removed before the base class dismisses the dialog.
            _deregisterObserverWire();
            super.onCancel();
        } catch (Exception e) {
            SnapViewUtility.handleException("StartRollbackDialog", "OnCancel", e);
        }
    }

    /**
     * This method is called when the main window is closed.  It
     * dismisses the dialog.
     */
    public boolean onClose() {
        _deregisterObserverWire();

        // The subsystem and session references are dropped after deregistration; returning true
        // lets the close go ahead.
        _wObjectSubsystem = null;
        _wObjectSession = null;
        return (true);
    }

    /**
     * This is called before the onOkTask is called so the panel can perform any
     * pre-task processing on the panel.
     */
    public boolean onOkPreTask() {
        try {
            if (_startRollbackPanel == null) {
                return (false);
            }

            // The warning appears only when the session has active snapshots and a warning text
            // was built.
            if (_bFreeOfActiveSnapshots == false) {
                if (_strWarningMsg != null) {
                    int nResult = JNfxMessageBox.showWarningMessage(_strWarningMsg, _rscMgr.getString("SV_STARTROLLBACK_STR_DIALOG_TITLE"));
                    // A result of 64 ends the whole dialog. Observers are removed before closing
                    // so no later event reaches a closed window.
                    if (nResult == 64) {  // Dismiss dialog.
                        _deregisterObserverWire();
                        closeWindow();
                        return (false);
                    }
                }
            }

            //show warning message to the user and let them cancel..
            int nResult = _startRollbackPanel.confirmStartRollbackWire();
            // Only a result of 16 lets the OK task go ahead; anything else leaves the dialog open
            // with nothing changed.
            if (nResult != 16) {  // Cancel dialog.
                return false;
            }

            // Button 3 is disabled while the task runs so it cannot be pressed again.
            // onOkTaskFinished enables it again only if the task failed.
            setEnabled(3, false);
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            _startRollbackPanel.applyChangesPreTask();

        } catch (Exception e) {
            SnapViewUtility.handleException("StartSessionDialog", "onOkPreTask", e);
            setEnabled(3, true);
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            JNfxMessageBox.showInternalErrorMessage("Start Session Dialog");
            return (false);
        }
        return (true);
    }

    /**
     * This method is called when the task associated with the OK button is performed.
     */
    public void onOkTask() {
        try {
            _bResult = false;
            if (_startRollbackPanel != null) {
                _bResult = _startRollbackPanel.applyChangesWire();
            }

            // Observers are removed only on success; after a failure the dialog stays open and
            // keeps listening for removals.
            if (_bResult == true) {
                _deregisterObserverWire();
            }
        } catch (Exception e) {
            SnapViewUtility.handleException("StartRollbackDialog", "onOkTask", e);
            JNfxMessageBox.showInternalErrorMessage("Start Rollback Dialog");
            // After an exception the result is true, so onOkTaskFinished returns true and does not
            // enable button 3 again.
            _bResult = true;
        }
    }

    /**
     * This method is called when the task associated with the OK button is done.
     */
    public boolean onOkTaskFinished() {
        this.setChangeEventFlag(false);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        // The panel is told the outcome whether the task succeeded or failed.
        if (_startRollbackPanel != null) {
            _startRollbackPanel.applyChangesTaskFinished(_bResult);
        }

        // A failed task leaves the dialog open with button 3 enabled, so the user can try again.
        if (_bResult == false) {
            setEnabled(3, true);
        }
        return (_bResult);
    }

    /**
     * This method is called when the help button for this dialog is pressed.  It
     * displays the Help Content Page for Navisphere Manager
     */
    public void onHelp() {
        try {
            JNfxHelp helpJnfx = JNfxHelp.getInstance();
            if (null != helpJnfx) {
                helpJnfx.showHelpForComponent(this);
            } else {
                SnapViewUtility.logErrorCondition("StartRollbackDialog", "onHelp", "No Help Manager");
            }
        } catch (Exception e) {
            SnapViewUtility.handleException("StartRollbackDialog", "OnHelp", e);
        }
    }

    /**
     * This helper method checks whether a rollback can be started on the session passed in.
     */
    private boolean _canStartRollbackWire(JNaviSnap_SnapViewFeature SVFeature,
                                          JNaviSnap_Session objSession,
                                          JNfxResourceManager MrrsNaviManager) {
        try {
            // The message is cleared so a result from an earlier check cannot carry over. Any
            // non-null message at the end means the rollback cannot start.
            _strErrorMsg = null;

            if (SVFeature != null) {
                _wObjectSVFeature = SVFeature;
            } else {
                // Without a feature passed in, it is found from the session's parent.
                _wObjectSVFeature = SnapViewUtility.getSessionParentFeature(objSession);
            }
            _wObjectSession = objSession;
            _rscMgr = MrrsNaviManager;
            JNavi_SecondaryMirrorImage[] SMirrorImages = null;

            _isPersistenceSupported = _wObjectSVFeature.IsPersistenceSupported();

            JEV_LU[] wObjectSessionSource = _wObjectSession.NaviSnap_SessionHasSourceLU((String[]) null);
            // Only the first source LU is inspected, and only its secondary images are looked up.
            if (wObjectSessionSource != null && wObjectSessionSource[0] != null)
                SMirrorImages = wObjectSessionSource[0].Navi_SecondaryHasLUs((String[]) null);

            boolean bIsPersistent = _wObjectSession.IsPersistent();
            // Rollback needs both feature support for persistence and a persistent session;
            // otherwise the not-persistent message is used. The checks below run in order and the
            // first match sets the message.
            if (_isPersistenceSupported && bIsPersistent) {
                if (_wObjectSession.IsRollBackInProgress()) // a Rollback is currently in process.
                {
                    _strErrorMsg = _rscMgr.getString("SV_STARTROLLBACK_STR_ERR_SESSION_IN_ROLLBACK");
                } else //No Rollback currently in process.
                {
                    // A non-null first secondary image means the session is on a secondary mirror
                    // image, which rules out rollback.
                    if (SMirrorImages != null && SMirrorImages[0] != null) // Session from secondary mirror image
                    {
                        _strErrorMsg = _rscMgr.getString("SV_STARTROLLBACK_ON_SECONDARY_IMAGE_ERROR");
                    } else {
                        // Besides building the list, this call sets _wObjectSVFeature and
                        // _wObjectSession and replaces _startRollbackPanel with a new
                        // StartRollbackPanel, so the dialog's panel is no longer the one created
                        // in onInit.
                        String strRBLunsList = _TLUsInvolvedInRollbackWire(_wObjectSVFeature, _wObjectSession);
                        // An empty list means no target LUN has a session in rollback; otherwise
                        // the comma-separated names fill {0} of the message.
                        if (strRBLunsList.length() != 0) {
                            String strFmt = _rscMgr.getString("SV_STARTROLLBACK_STR_ERR_SRC_LUN_IN_ROLLBACK");
                            MessageFormat formatter = new MessageFormat(strFmt);
                            Object[] messageArguments = {
                                strRBLunsList
                            };
                            _strErrorMsg = formatter.format(messageArguments);
                        }
                    }
                }
            } else // Session not persistent or persistence not supported.
            {
                _strErrorMsg = _rscMgr.getString("SV_STARTROLLBACK_STR_ERR_SESSION_NOT_PERSISTENT");
            }
        } catch (Exception e) {
            SnapViewUtility.handleException("StartRollbackDialog", "_canStartRollbackWire", e);
            return (false);
        }
        if (_strErrorMsg != null) {
            return (false);
        }
        // Reached only when no error message was set. The result and _strWarningMsg decide whether
        // onOkPreTask shows the active-snapshot warning.
        _bFreeOfActiveSnapshots = _freeOfActiveSnapshotsWire(_wObjectSession, _rscMgr);
        return (true);
    }

    /**
     * This helper method will register the observer for this object.
     */
    private void _registerObserversWire() {
        try {
            //Register a top-level object listener with the TopLevelObjectManager.
            if (_topMgr != null) {
                _topMgr.addTopLevelObjectListener("EV_Subsystem", this);
            }

            //register session removal wire
            if (_versionManager.IsCimomAtLeastVersion(_wObjectSVFeature.getNaviObject(), "6.24.0"))
                _obsSessionRemoval = new CIMObserverProperty(6,
                        null, "NaviSnap_Session", this);
            else
                _obsSessionRemoval = new CIMObserverProperty(3,
                        null, "EV_SnapSession", this);

            // On a failed registration the field is nulled, so _deregisterObserverWire does not
            // try to remove an observer that was never added.
            if (SnapViewUtility.handleObserverError(_wObjectSVFeature.registerNetworkObserver(_obsSessionRemoval),
                    "Session Removal observer registration failure",
                    "SnapView Start Rollback Dialog")) {
                _obsSessionRemoval = null;
            }
        } catch (Exception e) {
            SnapViewUtility.handleException("StartRollbackDialog", "_registerObserversWire", e);
        }
    }

    /**
     * This helper method will deregister the observer for this object.
     */
    private void _deregisterObserverWire() {
        try {
            //De-register with the TopLevelObjectManager
            if (_topMgr != null) {
                _topMgr.removeTopLevelObjectListener("EV_Subsystem", this);
            }

            // Cancel, close, a successful OK and removal events can all reach here. Nulling the
            // field after the first removal makes later calls skip the network deregistration.
            if (_obsSessionRemoval != null) {
                SnapViewUtility.handleObserverError(_wObjectSVFeature.deregisterNetworkObserver(_obsSessionRemoval),
                        "SLU Removal observer deregister failure.",
                        "SnapView Start Rollback Dialog");
                _obsSessionRemoval = null;
            }
        } catch (Exception e) {
            SnapViewUtility.handleException("StartRollbackDialog", "_deregisterObserverWire", e);
        }
    }

    /**
     * This callback method is invoked when the object(s) the observer is registered for
     * produces an an event
     */

    public void update(INaviObject objObject, INaviObject objDetails, CIMObserverProperty obsProperty) {
        // Types 3 and 6 match the two registration variants. Events without details, or for
        // another observer, are ignored.
        if (obsProperty.getType() == 3 ||
                obsProperty.getType() == 6) {
            if (objDetails != null && obsProperty.isMatch(_obsSessionRemoval)) {
                // Deregistration runs in the background worker, and the window is closed in
                // done(), once deregistration has returned.
                new FxCoreSwingWorker() {
                    public Object doInBackground() {
                        _deregisterObserverWire();
                        return null;
                    }

                    public void done() {
                        closeWindow();
                    }
                }.execute();
            }
        }
    }

    /**
     * Invoked each time a top-level object is added.
     */
    public void notifyObjectAdded(INaviObject objObject, String oID, IFxDomainScope scope) {
        // do nothing... only removal is interesting for this dialog.
    }

    /**
     * Invoked each time a top-level object is removed.
     */
    public void notifyObjectRemoved(INaviObject objObject, String oID, IFxDomainScope scope) {
        // _wObjectSubsystem is set in onRequestData before this listener is added, so it is
        // non-null whenever a removal can be reported.
        if (objObject != null && objObject.equals(_wObjectSubsystem.getNaviObject())) {
            new FxCoreSwingWorker() {
                public Object doInBackground() {
                    _deregisterObserverWire();
                    return null;
                }

                public void done() {
                    closeWindow();
                }
            }.execute();
        }
    }

    /** 
     * This method is called when the controls in the Dialog box 
     * need data from the system.
     */
    public void onRequestData() {
        try {
            // Data is loaded only if the panel initialized and a first object was supplied;
            // otherwise the session and feature fields stay unset.
            if (_naviObjects[0] != null && _bInitResult) {
                _wObjectSession = JNaviSnap_SessionFactory.Create(_naviObjects[0]);
                _wObjectSession.refreshProperties((String[]) null);
                _wObjectSVFeature = SnapViewUtility.getSessionParentFeature(_wObjectSession);
                //set the subsystem and topology manager.
                _wObjectSubsystem = SnapViewUtility.getFeatureParentSubsystem(_wObjectSVFeature);
                _topMgr = TopLevelObjectManager.getInstance();
                _registerObserversWire();
                _startRollbackPanel.setObjects(_wObjectSubsystem, _wObjectSession, _wObjectSVFeature);
            }
        } catch (Exception e) {
            SnapViewUtility.handleException("StartRollbackDialog", "OnRequestData", e);

        }
    }

    /** 
     * This method is called when all of the data in the object
     * has been retrieved.
     */
    public void onReceivedData() {
        try {
            if (!_bInitResult) {
                this.closeWindow();
            }
            // The title pattern gets the session name as {0}.
            String strFmt = _rscMgr.getString("SV_STARTROLLBACK_STR_DIALOG_TITLE1");
            MessageFormat formatter = new MessageFormat(strFmt);
            Object[] messageArguments = {
                (Object) _wObjectSession.SessionName()
            };
            String title = formatter.format(messageArguments);
            this.setTitle(title);
            // Button 3 stays disabled from onInit until the data has arrived here.
            this.setEnabled(3, true);
            _startRollbackPanel.populateControls();

            String strHelp = "";
            strHelp = _rscMgr.getString("SV_STARTROLLBACK_STR_HELP");
            // An empty help string leaves the F1 link unset and only logs the condition.
            if (strHelp.length() > 0) {
                setF1HelpLink(strHelp);
            } else {
                SnapViewUtility.logErrorCondition("StartRollbackDialog", "onReceivedData", "Could not initialize help");
            }
        } catch (Exception e) {
            SnapViewUtility.handleException("StartRollbackDialog", "OnReceivedData", e);
        }
        // This clears the wait cursor set in onInit, even when loading the data threw.
        setWaitCursor(false);
    }

    /**
     * This method checks whether any of the source luns, of secondary images involved
     * in this session is in rollback mode.
     */
    private String _TLUsInvolvedInRollbackWire(JNaviSnap_SnapViewFeature SVFeature, JNaviSnap_Session SessnObj) {
        String strRBLunsList = new String("");
        JEV_LU[] wObjectLUs = null;

        try {
            _wObjectSVFeature = SVFeature;
            _wObjectSession = SessnObj;

            // This replaces whatever panel the dialog held before; callers that rely on the
            // current panel lose it here.
            _startRollbackPanel = new StartRollbackPanel();

            String[] strLUNNames = null;
            wObjectLUs = _startRollbackPanel.getTLUObjectsWire(_wObjectSession);
            if (wObjectLUs != null) {
                strLUNNames = new String[wObjectLUs.length];
                for (int i = 0; i < wObjectLUs.length; i++) {
                    JEV_LU wObjectLU = wObjectLUs[i];

                    // A LUN's name is added once for every one of its sessions that is rolling
                    // back. For example, LUN "A" with two such sessions and LUN "B" with one gives
                    // "A, A, B".
                    strLUNNames[i] = wObjectLU.WWN();
                    JNaviSnap_Session[] wObjectSessionsArray = SnapViewUtility.getSessionsByLUN(_wObjectSVFeature, strLUNNames[i]);

                    for (int j = 0; j < wObjectSessionsArray.length; j++) {
                        // Only IsRollBackInProgress is refreshed, just before it is read, so each
                        // session's rollback state is current rather than cached.
                        wObjectSessionsArray[j].refreshProperties(new String[]{"IsRollBackInProgress"});
                        if (wObjectSessionsArray[j].IsRollBackInProgress()) {
                            if (strRBLunsList.length() != 0) {
                                strRBLunsList = strRBLunsList + ", ";
                            }
                            strRBLunsList = strRBLunsList + wObjectLU.Name();
                        }
                    } // for j=0 ...
                } // for i = 0 ...
            } // tluprop not null...
        } catch (Exception e) {
            SnapViewUtility.handleException("StartRollbackDialog", "_TLUsInvolvedInRollbackWire", e);

        }
        return strRBLunsList;
    }

    /**
     * This helper method checks whether there are active snapshots of this session.
     */
    private boolean _freeOfActiveSnapshotsWire(JNaviSnap_Session SnapSessn,
                                               JNfxResourceManager MrrsNaviManager) {
        _wObjectSession = SnapSessn;
        // The message is cleared first so a warning from an earlier session is never shown for
        // this one.
        _strWarningMsg = null;   //reset the error message string.
        _rscMgr = MrrsNaviManager;

        String strSnapShots = new String("");

        if (_wObjectSession != null) // VALIDATION: session
        {
            String[] sessnPropertiesToFetch = {"SessionName"};
            JNaviSnap_SourceLURegion[] wObjectRegions = _wObjectSession.NaviSnap_SessionHasSourceLURegion(sessnPropertiesToFetch);
            if (wObjectRegions != null && wObjectRegions.length > 0) // VALIDATION: Regions@session
            {
                JNaviSnap_SourceLURegion wObjectRegion;
                // Each region adds at most one name, taken from its first snapshot. For example,
                // two regions with snapshots "S1" and "S2" give "S1, S2", which fills {0} of the
                // warning.
                for (int j = 0; j < wObjectRegions.length; j++) { // For all the regoins of this session
                    wObjectRegion = wObjectRegions[j]; // Region
                    if (wObjectRegion != null) // VALIDATION: Region
                    {
                        JNaviSnap_SnapShot[] wObjectSnapShotsArray = null;
                        String[] propertiesToFetch = {"Name"};
                        wObjectSnapShotsArray = wObjectRegion.NaviSnap_SourceLURegionHasSnapShot(propertiesToFetch);
                        if ((wObjectSnapShotsArray != null) && (wObjectSnapShotsArray.length > 0)) // VALIDATION: snapshot array
                        {
                            // only one snapshot out of a region
                            JNaviSnap_SnapShot wObjectSnapShot = wObjectSnapShotsArray[0];
                            if (wObjectSnapShot != null) // VALIDATION: SnapShot Object
                            {
                                if (strSnapShots.length() != 0) {
                                    strSnapShots = strSnapShots + ", ";
                                }
                                try {
                                    strSnapShots = strSnapShots + wObjectSnapShot.Name();
                                } catch (Exception e) {
                                    SnapViewUtility.handleException("StartRollbackDialog", "_freeOfActiveSnapshotsWire", e);
                                }
                            }
                        }
                    }
                }
            }
        }

        // With no snapshot names the session counts as free of active snapshots and _strWarningMsg
        // stays null.
        if (strSnapShots.length() == 0) {
            return true; // No warning message to show; no snapshots active for this session.
        } else // One or more snapshots are spawned off this Session.
        {
            //get warning message from resource manager
            String noWarningStr = null;
            noWarningStr = _rscMgr.getString("SV_STARTROLLBACK_STR_WARNING");
            MessageFormat formatter = new MessageFormat(noWarningStr);
            Object[] messageArguments = {strSnapShots};

            _strWarningMsg = formatter.format(messageArguments);
        }

        return false; // Warning message exists.
    }

    /**
     * Returns the error message from the last Start Rollback check.
     */
    public String getErrorString() {
        return (_strErrorMsg);
    }

    /**
     * Checks whether a rollback can be started on this Session.
     */
    public boolean getCanStartRollback(JNaviSnap_SnapViewFeature svFeature,
                                       JNaviSnap_Session objSession,
                                       JNfxResourceManager mrrsNaviManager) {
        // This public entry runs the full check. Afterwards getErrorString returns the reason on
        // failure, and the snapshot warning state is ready for onOkPreTask.
        if (!_canStartRollbackWire(svFeature, objSession, mrrsNaviManager)) {
            _bCanStartRollback = false;
        } else {
            _bCanStartRollback = true;
        }
        return (_bCanStartRollback);
    }


}

// End StartRollbackDialog class
