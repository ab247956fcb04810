/*
 * Drives a dialog that activates a SnapView snapshot selected elsewhere. onRequestData wraps the
 * first object in _naviObjects and resolves its SnapView feature and parent subsystem. It passes
 * these to ActivateSnapshotPanel, builds the title, checks whether activation is possible and,
 * only if it is, registers removal observers. onReceivedData then either destroys the window or
 * enables control 3 and fills the panel. The OK flow runs onOkPreTask, onOkTask and
 * onOkTaskFinished in that order. Cancel, close and a successful apply all deregister the
 * observers, and a removal event for the snapshot's SLU or the parent subsystem closes the dialog.
 */
package com.emc.navisphere.gui.plugins.snapview;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviSnap_Session;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShot;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShotFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

/**
 * Implements both observer interfaces so it can close itself: update receives network observer
 * events for EV_SLU objects, and notifyObjectRemoved receives top-level removals of EV_Subsystem
 * objects.
 */
public class ActivateSnapshotDialog extends JNfxDialog implements INaviObserver,
        INaviTopLevelObjectListener {

    /**
     * Parent subsystem of the snapshot, set in onRequestData; its Name feeds the title and its
     * NaviObject is compared in notifyObjectRemoved. Cleared in onClose.
     */
    private JEV_Subsystem _wSubsystem = null;
    private TopLevelObjectManager _topMgr = null;
    /**
     * Wrapper created from _naviObjects[0]; update compares removal events against it.
     */
    private JNaviSnap_SnapShot _wSnapshot = null;
    /**
     * Feature owning the snapshot; it registers the SLU observer and is used to look up sessions
     * and SLUs.
     */
    private JNaviSnap_SnapViewFeature _wSVFeature = null;
    private JNfxResourceManager _rscMgr = null;
    private ActivateSnapshotPanel _activateSnapshotPanel = null;
    /**
     * Null until registration succeeds, and reset to null when handleObserverError reports a
     * problem, so _deregisterObserver only deregisters an observer that was accepted.
     */
    private CIMObserverProperty _obsSLURemoval = null;
    private FxCoreSwingWorker _swingWorker = null;
    /**
     * Set only by _canActivateSnapshotWire; stays false when no snapshot object exists, which
     * makes onReceivedData destroy the window.
     */
    private boolean _bCanActivateSnapshot = false;

    // Used to display success or fail
    // of Activate Snapshot operation
    private boolean _success = false;
    /**
     * Built during onRequestData but applied only in onReceivedData.
     */
    private String _strTitle = new String();
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    /**
     * May be null if the resource lookup finds nothing, which onReceivedData checks before use.
     */
    public final ImageIcon SNAPSHOT_ICON = 
                        JNfxResourceManager.getInstance().getIcon("JNFX_ICON_SNAPCOPY_16");
    
    /** Creates a new instance of ActivateSnapshotDialog */
    public ActivateSnapshotDialog() throws Exception {
    }

    private void jbInit() throws Exception {
	onInit();   
    }

    /**
     * Disables control 3 and shows a wait cursor before onOkTask runs, so the action cannot be
     * triggered again while it is in progress.
     */
    public boolean onOkPreTask() {

        setEnabled(3, false);
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        return true;
    }

    /**
     * Changes are applied only when the panel's confirmation returns 16; any other result leaves
     * _success false, so onOkTaskFinished re-enables control 3.
     */
    public void onOkTask() {
        _success = false;

        try
        {
            if (16 == _activateSnapshotPanel
                    ._confirmActivateSnapshot()) {
                _success = _doActivateWire();
                // Observers are dropped only after a successful apply, so after a failed apply the
                // dialog stays open and keeps closing itself if the snapshot or subsystem
                // disappears.
                if (_success) {
                    // remove all the observers as the job is done
                    _deregisterObserver();
                }
            }
        } catch (Exception e) {
            SnapViewUtility.handleException("ActivateSnapshotDialog",
                    "OnOkTask", e);
            JNfxMessageBox.showInternalErrorMessage("Activate Snapshot Dialog");
	    // After an exception, setting _success to true keeps control 3 disabled and makes
	    // onOkTaskFinished return true once the error message has been shown.
	    _success = true;
        }

    }

    /**
     * Restores the cursor and shows panel errors on every outcome, clears the change flag, and
     * re-enables control 3 only on failure so the user can retry.
     */
    public boolean onOkTaskFinished() {

        setChangeEventFlag(false);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	_activateSnapshotPanel._displayPanelErrors();

        if (!_success) {
            setEnabled(3, true);
        }

        return _success;
    }

    /**
     * Returns false when there is no panel; otherwise it returns the result of the panel's
     * _applyChanges.
     */
    private boolean _doActivateWire() {
        boolean bApplyChanges = false;

        if (null != _activateSnapshotPanel) {

            bApplyChanges = _activateSnapshotPanel._applyChanges();
        }
        return bApplyChanges;
    }

    /**
     * Deregisters before the base cancel runs. Exceptions are logged and not rethrown, so a
     * failure here also skips super.onCancel.
     */
    @Override
    public void onCancel() {
        try {
            _deregisterObserver();
            super.onCancel();
        } catch (Exception e) {
            SnapViewUtility.handleException("ActivateSnapshotDialog",
                    "OnCancel", e);
        }
    }

    /**
     * Deregisters the listeners and then drops the subsystem and snapshot references; it always
     * returns true.
     */
    @Override
    public boolean onClose() {
        _deregisterObserver();
        super.onClose();

        _wSubsystem = null;
        _wSnapshot = null;

        return true;
    }

    /**
     * Sets up the resource manager, the F1 binding, the panel and the button bar. Any exception is
     * only logged, leaving the dialog partly initialised.
     */
    public void onInit() {
      JNfxLog.DEBUG("Initializing dialog...",
            "ActivateSnapshotDialog.onInit()");
      
      try {
        _rscMgr = new JNfxResourceManager("Snapview");
        if (null == _rscMgr) {
          JNfxLog.ERROR("Unable to create resource manager",
                           "ActivateSnapshotDialog.onInit()");
          dispose();
          return;
        }
        
        //setup the help link
        String pageHelpName = _rscMgr.getString("SV_ACTIVATESNAPSHOT_STR_HELP");
        // An empty help name logs an error instead of setting a link; the F1 binding below is
        // still installed.
        if (pageHelpName.length() > 0) {
          setF1HelpLink(pageHelpName);
        } else {
          SnapViewUtility.logErrorCondition("ActivateSnapshotDialog",
                                            "OnInit",
                                            "Could not initialize help");
         }
        
        //link F1 to Help
          JNfxLog.DEBUG("Assigning help button handler", "ActivateSnapshotDialog.onInit()");

          AbstractAction helpAction = new AbstractAction() {
              @Override
              public void actionPerformed(ActionEvent e){
                  onHelp();
              }
          };
          
          // The final true makes the binding fire on key release. It is registered
          // WHEN_IN_FOCUSED_WINDOW, so F1 reaches onHelp whichever child component has focus.
          KeyStroke helpKey = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, true);
          
          JRootPane root =  getRootPane();
          root.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW)
                  .put(helpKey, "helpAction");
          root.getActionMap().put("helpAction", helpAction);
        
        _activateSnapshotPanel = new ActivateSnapshotPanel();
        if (_activateSnapshotPanel != null) {
          addPanel(_activateSnapshotPanel);
        }
        
        setButtonLocation("South");
        showButtons(11);
        // Control 3 starts disabled and is enabled only in onReceivedData, after
        // _canActivateSnapshotWire has passed.
        setEnabled(3, false);
        
JNfxLog.DEBUG("Primary initialization complete", "ActivateSnapshotDialog.onInit()");
       }
       catch (Exception ex) {
          SnapViewUtility.handleException("ActivateSnapshotDialog",
                                          "OnInit - help initialization failed.", ex);
       }
    }

    /**
     * Produces "<subsystem name> - <title text>": a subsystem named SysA and title resource T give
     * "SysA - T". If the refresh or Name call throws, only T is appended.
     */
    private String _setDialogTitleWire() {
        StringBuffer title = new StringBuffer("");

        try {
            _wSubsystem.refreshProperties(new String[] { "Name" });
            title.append(_wSubsystem.Name());
            title.append(" - ");
            title.append(_rscMgr
                    .getString("SV_ACTIVATESNAPSHOT_STR_DIALOG_TITLE"));
        } catch (Exception e) {
            SnapViewUtility.handleException("ActivateSnapshotDialog",
                    "_setDialogTitle", e);
            title.append(_rscMgr
                    .getString("SV_ACTIVATESNAPSHOT_STR_DIALOG_TITLE"));
        }

        return title.toString();

    }

    /**
     * The panel receives its objects before processRequestData, and _topMgr is set before the
     * activation check. Observers are registered only when activation is possible. An exception
     * before the check leaves _bCanActivateSnapshot at its initial false.
     */
    public void onRequestData() {
        JNfxLog.DEBUG("Fetching RAID++ object data...",
                "ActivateSnapshotDialog.onRequestData()");
        try {
            // Only the first selected object is used; a null entry logs an error and leaves
            // activation disallowed.
            if (null != _naviObjects[0]) {
                _wSnapshot = JNaviSnap_SnapShotFactory.Create(_naviObjects[0]);
                _wSnapshot.refreshProperties(new String[] { "Name" });

                _wSVFeature = SnapViewUtility
                        .getSnapshotParentFeature(_wSnapshot);
                _wSubsystem = SnapViewUtility
                        .getFeatureParentSubsystem(_wSVFeature);

                _activateSnapshotPanel._setObjects(_wSubsystem, _wSnapshot,
                        _wSVFeature, this);
                _activateSnapshotPanel.processRequestData();

                _strTitle = _setDialogTitleWire();

                _topMgr = TopLevelObjectManager.getInstance();

                _bCanActivateSnapshot = _canActivateSnapshotWire();

                // Returning here skips observer registration; onReceivedData will see the false
                // flag and destroy the window.
                if (_bCanActivateSnapshot == false) {
                    return;
                }

                _registerObservers();

            } else {
                // Must have a snapshot object
                _bCanActivateSnapshot = false;
                SnapViewUtility.logErrorCondition("ActivateSnapshotDialog",
                        "onRequestData", "Cannot get Snapshot Object.");
            }

        } catch (Exception e) {
            SnapViewUtility.handleException("ActivateSnapshotDialog",
                    "onRequestData", e);
            JNfxMessageBox.showInternalErrorMessage("Activate Snapshot Dialog");
        }

        return;
    }

    /**
     * Destroys the window when the activation check failed, and the user has already seen its
     * error box. Otherwise it enables control 3, lets the panel fill its UI, and applies the title
     * and icon built earlier.
     */
    public void onReceivedData() {
        JNfxLog.DEBUG("Initializing UI with RAID++ values",
                "ActivateSnapshotDialog.onReceivedData()");

        try {
            //
            // Initialize the UI
            //
            if (_bCanActivateSnapshot == false) {
                destroyWindow();
                return;
            }
            setEnabled(3, true);

            _activateSnapshotPanel.processReceivedData();
            setTitle(_strTitle);
	    if( SNAPSHOT_ICON != null){
		    setTitleIcon(SNAPSHOT_ICON);
	    }
        }
        // Handle any unexpected failures
        catch (Exception e) {
            SnapViewUtility.handleException("ActivateSnapshotDialog",
                    "onReceivedData", e);
            JNfxMessageBox.showInternalErrorMessage("Activate Snapshot Dialog");
        }
    }

    /**
     * Registers two listeners: a top-level listener for subsystem removal and a network observer
     * for SLU events on the feature. Failures are logged, and the dialog stays open without them.
     */
    private void _registerObservers() {

        JNfxLog.DEBUG("Registering observers",
                "ActivateSnapshotDialog._registerObservers()");

        INaviProperty[] lstProps = null;
        INaviValue res;

        try {
            // Register for subsystem removal notification
            if (null != _topMgr) {
                _topMgr.addTopLevelObjectListener("EV_Subsystem", this);
            }

            // Newer CIMOM versions use observer type 6
            if (_versionManager.IsCimomAtLeastVersion(_wSVFeature
                    .getNaviObject(), "6.24.0")) {
                _obsSLURemoval = new CIMObserverProperty(
                        6,
                        lstProps, "EV_SLU", this);
            } else {
                _obsSLURemoval = new CIMObserverProperty(
                        3,
                        lstProps, "EV_SLU", this);
            }

            res = _wSVFeature.registerNetworkObserver(_obsSLURemoval);
            // When handleObserverError returns true, the reference is dropped so later
            // deregistration skips it.
            if (SnapViewUtility.handleObserverError(res,
                    "SLU Removal observer registration failure",
                    "SnapView Activate Snapshot Dialog")) {
                _obsSLURemoval = null;
            }
        } catch (Exception e) {
            SnapViewUtility.handleException("ActivateSnapshotDialog",
                    "_registerObservers", e);
        }
    }

    /**
     * Runs from a successful apply, from cancel and from close, so it can run more than once.
     * Network deregistration happens only when _topMgr was set. The panel's own observers are
     * removed outside the try block, so an earlier failure does not skip that step.
     */
    private void _deregisterObserver() {
        JNfxLog.DEBUG("Deregistering observers",
                "ActivateSnapshotDialog._deregisterObserver()");
        INaviValue res;
        try {
            //
            // Deregister for subsystem removal notification
            //
            if (_topMgr != null) {
                _topMgr.removeTopLevelObjectListener("EV_Subsystem", this);

                if (_obsSLURemoval != null) {
                    res = _wSVFeature.deregisterNetworkObserver(_obsSLURemoval);

                    SnapViewUtility.handleObserverError(res,
                            "SLU Removal observer deregister failure.",
                            "SnapView Activate Snapshot Dialog");
                }
            }
        } catch (Exception e) {
            SnapViewUtility.handleException("ActivateSnapshotDialog",
                    "_deregisterObservers", e);
        }
        //
        // Deregister all observers related to property table
        //
        _activateSnapshotPanel._deregisterAllObservers();
    }

    /**
     * Closes the dialog when the event matches the registered SLU observer and concerns this
     * snapshot. Type 3 events compare the snapshot wrapper to the item, while type 6 events
     * compare its underlying NaviObject.
     */
    public void update(INaviObject host, INaviObject item,
            CIMObserverProperty prop) {
        try {
            // if remove of the SLU whose snapshot dialog is opened , close the
            // dialog
            if (prop.getType() == 3) {
                if (item != null) {
                    if (prop.isMatch(_obsSLURemoval)
                            && _wSnapshot.equals(item)) {
                        closeWindow();
                    }
                }
            }

            // type 6 is used by newer CIMOM versions
            if (prop.getType() == 6) {
                if (item != null) {
                    if (prop.isMatch(_obsSLURemoval)
                            && _wSnapshot.getNaviObject().equals(item)) {
                        closeWindow();
                    }
                }
            }
        } catch (Exception e) {
            SnapViewUtility.handleException("ActivateSnapshotDialog", "update",
                    e);
        }

    }

    /**
     * Additions are ignored; only removal matters to this dialog.
     */
    public void notifyObjectAdded(INaviObject object, String cimClassName,
            IFxDomainScope scope) {
    }

    /**
     * Only the removal of this dialog's own parent subsystem closes it; removals of other
     * subsystems are ignored.
     */
    public void notifyObjectRemoved(INaviObject object, String cimClassName,
            IFxDomainScope scope) {
        if (_wSubsystem.getNaviObject().equals(object)) {
            // Parent subsystem has been removed
            closeWindow();
        }
    }

    /**
     * Shows component help when a help manager exists, otherwise logs an error.
     */
    public void onHelp() {
	JNfxHelp helpMgr = JNfxHelp.getInstance();
	if( null != helpMgr) {
	    helpMgr.showHelpForComponent(this);

	}
	else {
	    SnapViewUtility.logErrorCondition("ActivateSnapshotDialog",
						"onHelp",
						"No Help Manager.");
	}
    }

    /**
     * Method _canActivateSnapshotWire.
     * 
     * @return boolean
     */
    private boolean _canActivateSnapshotWire() {
        // Decides in order whether activation is allowed. Active sessions give the
        // already-activated error, and no source LUs give the cannot-obtain error. Otherwise it
        // needs a session on the first source LU's WWN whose SLU lookup returns null. For example,
        // if session A already maps to an SLU and session B yields null, B counts as free and
        // activation is allowed. Any failure shows one error box and returns false.
        boolean success = true;
        String strErrorMsg = null;
        JNaviSnap_SnapShot srcSnapshot = null;

        // Check whether sessions is active for selected snapshot
        _wSnapshot.refreshProperties(new String[] { "AreSessionsActive" });
        try {
            boolean bAreSessionActive = _wSnapshot.AreSessionsActive();
            if (bAreSessionActive == true) {
                strErrorMsg = _rscMgr
                        .getString("SV_ACTIVATESNAPSHOT_ALREADY_ACTIVATED");
            } else {
                // Get the source LUs of the snapshot
                String[] lstSelectedProperties_LU = { "Name", "WWN" };

                JEV_LU[] lstLiveLUNs = _wSnapshot
                        .NaviSnap_SnapShotHasSourceLU(lstSelectedProperties_LU);
                boolean snap_source_lu_presence = true;
                // A null array and an empty array are treated alike, as no source LU.
                if (lstLiveLUNs == null) {
                    snap_source_lu_presence = false;
                } else if (lstLiveLUNs.length < 1) {
                    snap_source_lu_presence = false;
                }
                if (snap_source_lu_presence == false) {
                    strErrorMsg = _rscMgr
                            .getString("SV_ACTIVATESNAPSHOT_CANNOT_OBTAIN_SESSION_INFO");
                } else {

                    String LUID = null;
                    try {
                        // Only the first source LU is examined. If its WWN cannot be read, LUID
                        // stays null, no sessions are checked, and the result is the
                        // no-free-sessions error.
                        LUID = lstLiveLUNs[0].WWN();
                    } catch (Exception e) {
                        JNfxLog.DEBUG("", "");
                    }
                    boolean bNewSessionNameFound = false;

                    // Check all the sessions of the source LUN
                    JNaviSnap_Session[] lstSessions = null;
                    if (LUID != null)
                        lstSessions = SnapViewUtility.getSessionsByLUN(
                                _wSVFeature, LUID);
                    // A null session list, from a null LUID or a failed lookup, leaves
                    // bNewSessionNameFound false. Null entries in the list are skipped.
                    if (null != lstSessions) {
                        int iSessionNo = 0;
                        int iMaxSessionNo = lstSessions.length;
                        while (iSessionNo < iMaxSessionNo) {
                            if (null != lstSessions[iSessionNo]) {
                                // find the SLU object of the session which
                                // using this source snapshot
                                String sessionName = null;
                                try {
                                    sessionName = lstSessions[iSessionNo]
                                            .SessionName();
                                } catch (Exception e) {
                                    JNfxLog.DEBUG("", "");
                                }
                                // Reset on each pass so an SLU found for an earlier session is not
                                // reused. A null session name also leaves it null, so that session
                                // counts as free.
                                srcSnapshot = null;
                                if (sessionName != null)
                                    srcSnapshot = _wSVFeature
                                            .GetSLUBySession(
                                                    lstSessions[iSessionNo],
                                                    LUID);
                                if (null == srcSnapshot) {
                                    bNewSessionNameFound = true;
                                    break;
                                }
                            }
                            ++iSessionNo;
                        }
                    }
                    if (bNewSessionNameFound == false)
                        strErrorMsg = _rscMgr
                                .getString("SV_ACTIVATESNAPSHOT_NO_FREE_SESSIONS");

                }
            }
        } catch (Exception e1) {
            // Any exception, including one from reading AreSessionsActive, replaces the earlier
            // message with the cannot-obtain-session-info text.
            JNfxLog.DEBUG("AreSessionActive", "");
            strErrorMsg = _rscMgr
                    .getString("SV_ACTIVATESNAPSHOT_CANNOT_OBTAIN_SESSION_INFO");
        }

        // At most one message is shown: whichever of the checks above set strErrorMsg last.
        if (strErrorMsg != null) {
            JNfxMessageBox.showErrorMessage(strErrorMsg, _rscMgr
                    .getString("SV_ACTIVATESNAPSHOT_STR_DIALOG_TITLE"));
            success = false;
        }

        return success;
    }

}
