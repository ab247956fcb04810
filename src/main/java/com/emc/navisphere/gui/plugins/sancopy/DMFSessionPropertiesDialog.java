/*
 * Loads one copy descriptor's session settings into a DMFSessionPropertiesPanel, lets the user
 * edit them, and writes the edits back to the server. onInit builds the panel. onRequestData
 * registers network observers and refreshes the descriptor. onReceivedData then fills and enables
 * the controls. The panel must exist before onRequestData, because observer setup reads its
 * fields. On OK or Apply, _confirmModification validates the edits, sets the change flags and asks
 * for confirmation; _applyChanges then sends one modify call, chosen by server version, plus a
 * separate owner change. update closes the dialog when a notification names this subsystem or this
 * descriptor's ID, and _cleanUp deregisters the observers.
 */
package com.emc.navisphere.gui.plugins.sancopy;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_K10SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptor;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptorFactory;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;

/**
 * Implements INaviObserver so that both CIMObserverProperty registrations made in
 * _registerObservers can pass this dialog as their callback; their notifications arrive in update.
 */
public class DMFSessionPropertiesDialog extends JNfxDialog implements INaviObserver {
    /**
     * Panel that holds every editable control. It is created in onInit only when a copy descriptor
     * was found, and nearly every later method calls into it.
     */
    private DMFSessionPropertiesPanel _dmfPropsPanel;
    /**
     * Subsystem wrapper, set only by the two-argument constructor. It supplies the version checks,
     * the ISC-support checks and the post-save poll, and it is the object compared against in
     * update's first branch.
     */
    public JEV_Subsystem _wObjectSubsystem = null;
    public JNfxResourceManager _rscMgr = null;
    /**
     * Shared version-manager instance whose CIMOM version tests pick the server call variant, the
     * observed property names and the feature poll.
     */
    JNfxVersionManager versionManager = JNfxVersionManager.getInstance();
    /**
     * Descriptor wrapper built in onInit from the first inherited navi object. It is the target of
     * every refresh, modify and Trespass call; while it is null, _changeAllParameters and
     * _changeOwner return an empty string without contacting the server.
     */
    public JNaviSC_SCCopyDescriptor wCopyDescriptor = null;
    /**
     * Feature wrapper, set only by the two-argument constructor. The removal observer is
     * registered on it, and it is polled after a successful save when the server is at least
     * 6.24.0.
     */
    public JNaviSC_SCFeature _wDMFFeature = null;
    /**
     * Observer registered on the feature object. It is reset to null when registration reports
     * failure, so that _deregisterObservers skips it.
     */
    private CIMObserverProperty _obsCopyDescRemoval = null;
    /**
     * Property observer registered on the descriptor object. Like the removal observer, it is
     * nulled on failed registration so deregistration is skipped.
     */
    private CIMObserverProperty _obsChange = null;

    /**
     * Platform line separator. It breaks the confirmation summary into entries and separates the
     * save-error header from the detailed reasons.
     */
    private String strNewLine = System.getProperty("line.separator");
    /**
     * _confirmModification sets these flags, and _applyChanges and _changeAllParameters read them.
     * _confirmModification clears them all before checking the current edits.
     */
    private boolean _bCopyDescPropsChanged = false;
    private boolean _bOwnerSPChanged = false;
    /**
     * _changeAllParameters reads this flag. It decides whether IncrementalCopyType is recomputed
     * for a switch to type 0, and whether the incremental source WWN replaces the current one for
     * a switch to type 1.
     */
    private boolean _bSessionTypeChanged = false;
    private boolean _bSyncReqdChanged = false;
    private boolean _bLinkBWChanged = false;
    private boolean _bLatencyChanged = false;
    private boolean _bGranularityChanged = false;
    /**
     * IncrementalCopyType sent when sync-required is not selected and the session type was not
     * just switched to 0. It starts at 0 in this class.
     */
    protected long lOrigIncrementalCopyType = 0;

    /**
     * Caption for the message boxes. It stays empty until _setDialogHeader runs from
     * onReceivedData, so boxes shown earlier carry an empty title.
     */
    private String _strTitle = "";

    /**
     * Lower bound for latency as entered in the panel, before _changeAllParameters multiplies it
     * by 1000. The check is strictly less-than, so 0.0 itself is accepted.
     */
    private static double MIN_LATENCY_VALUE = 0.0;
    /**
     * Upper bound for the entered latency. The check is strictly greater-than, so a value equal to
     * this bound passes.
     */
    private static double MAX_LATENCY_VALUE = 4.294967E06;

    /**
     * The constructor.
     */
    public DMFSessionPropertiesDialog() {
        try {
            // Loads the "DataMover" resource bundle. This no-argument form leaves the subsystem
            // and feature wrappers null, so the observer setup skips the feature registration.
            _rscMgr = new JNfxResourceManager("DataMover");
            if (_rscMgr == null)
                return;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                    "DMFSessionPropertiesDialog.DMFSessionPropertiesDialog() constructor");
        }

    }

    /**
     * The constructor.
     */
    public DMFSessionPropertiesDialog(JEV_Subsystem objectSubsystem, JNaviSC_SCFeature DMFFeature) {
        try {
            // Stores both wrappers before anything else in the try block, so they are kept even if
            // creating the resource manager throws and is only logged.
            _wObjectSubsystem = objectSubsystem;
            _wDMFFeature = DMFFeature;

            _rscMgr = new JNfxResourceManager("DataMover");
            if (_rscMgr == null)
                return;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                    "DMFSessionPropertiesDialog.DMFSessionPropertiesDialog(INaviObject objectSubsystem,INaviObject DMFFeature)) constructor");
        }
    }

    /**
     * Simply delegates to onInit.
     */
    private void jbInit() throws Exception {
        onInit();
    }

    /*
    This function will serve practically all the role of a constructor
    */
    public void onInit() {
        // Set cursor
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // The resource manager is created again here, so the icon and string lookups below work
        // whichever constructor built the dialog.
        _rscMgr = new JNfxResourceManager("DataMover");
        if (_rscMgr == null)
            return;

        // When the factory yields null, the icon, buttons, panel and preferred size below are all
        // left unset.
        wCopyDescriptor = JNaviSC_SCCopyDescriptorFactory.Create(_naviObjects[0]);

        if (null != wCopyDescriptor) {

            setTitleIcon(_rscMgr.getIcon("JNFX_ICON_DMF_16"));
            _setButtons();

            _dmfPropsPanel = new DMFSessionPropertiesPanel(this);
            addPanel(_dmfPropsPanel);
            // Controls stay disabled until onReceivedData enables them, so the user cannot edit
            // values that are still loading.
            _dmfPropsPanel.disableControls();

            // Fixed preferred size in pixels for the dialog.
            setPreferredSize(new Dimension(610, 500));
        }
    }

    public void onEngineeringMode() {
        // Passes the engineering-mode flag to the panel and re-registers help, because
        // _registerHelp picks a different topic when _engMode is set.
        _dmfPropsPanel.setEngMode(_engMode);
        _registerHelp();
    }

    /**
     * Exposes the inherited engineering-mode flag to callers such as the panel.
     */
    public boolean getEnginMode() { return (_engMode); }

    public void onRequestData() {
        // Disable the combo listeners while the data is loading.
        _dmfPropsPanel.setComboListeners(false);

        // Bring in the desired properties.
        _registerObservers();
        String[] propList = new String[1];
        propList[0] = "Name";
        // Only the subsystem's "Name" property is refreshed here.
        _wObjectSubsystem.refreshProperties(propList);
        wCopyDescriptor.refreshProperties(null);

        _dmfPropsPanel.getDataFromServer();
        // Clears the dialog's modified state after the load request, so the values just requested
        // do not count as pending edits.
        setModifiedFlag(false);
    }

    public void onReceivedData() {
        try {
            // Order matters here: the panel first takes the server values, the title is then built
            // from the descriptor name, and the controls are filled before they are enabled and
            // their listeners restored.
            _dmfPropsPanel.setDataRetrievedFromServer();
            _setDialogHeader();
            _dmfPropsPanel.updateControls();
            _dmfPropsPanel.enableControls();

            // If any earlier step in this try throws, this line and the cursor reset are skipped.
            // The listeners then stay off and the wait cursor remains; only the error is logged.
            _dmfPropsPanel.setComboListeners(true);

            // Set cursor back to normal
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                    "DMFSessionPropertiesDialog.onReceivedData()");
        }
        // Sits outside the try, so help is registered even when loading the controls threw.
        _registerHelp();
    }

    public boolean onOk() {
        // Holds _confirmModification's result: -1 when nothing changed, 64 after a failed
        // validation, and otherwise the value returned by the confirmation box.
        int iConfirmation;
        // Starts true, so any confirmation result other than 16 and 64 ends with cleanup and a
        // true return without saving.
        boolean bRet = true;

        // The change-event flag is cleared during validation and set again only after
        // _applyChanges has run.
        setChangeEventFlag(false);

        // The LUN capacity and warning checks run only when a source or destination LUN was
        // edited. Failing them returns false before any change flag is computed.
        if (_dmfPropsPanel.hasSourceLunChanged() || _dmfPropsPanel.hasDestLunsChanged()) {
            if (!_dmfPropsPanel.areDestLUNsCapacityOK()) {
                JNfxMessageBox.showErrorMessage(
                        _rscMgr.getString("DM_ENTERWWN_STR_WARN"),
                        _strTitle);
                return false;
            } else {
                String sWarn = _dmfPropsPanel.getWarningMessage();
                if (sWarn != null) {
                    int iOK = JNfxMessageBox.showWarningMessage(sWarn, _strTitle);
                    // A warning box result of 64 aborts OK and keeps the dialog open with the
                    // edits intact.
                    if (iOK == 64)
                        return false;
                }
            }
        }

        iConfirmation = _confirmModification();
        // 16 applies the edits, and bRet takes _applyChanges' success. 64 reloads the controls
        // from the panel's stored values and keeps the dialog open. -1 means there was nothing to
        // save.
        if (16 == iConfirmation) {
            bRet = _applyChanges();
            setChangeEventFlag(true);
        } else if (64 == iConfirmation) {
            _dmfPropsPanel.updateControls();
            bRet = false;
        } else if (-1 == iConfirmation) // no changes
            bRet = true;

        if (bRet) {
            // Observers are deregistered only when OK is about to close the dialog. A failed save
            // leaves them registered so the dialog keeps receiving updates.
            _cleanUp();
        }

        return bRet;
    }

    /**
     * Runs the same validation and apply path as onOk, but it never cleans up. With no changes, it
     * clears the modified flag and still returns false.
     */
    public boolean onApply() {
        int iConfirmation;
        boolean bRet = false;

        setChangeEventFlag(false);

        if (_dmfPropsPanel.hasSourceLunChanged() || _dmfPropsPanel.hasDestLunsChanged()) {
            if (!_dmfPropsPanel.areDestLUNsCapacityOK()) {
                JNfxMessageBox.showErrorMessage(
                        _rscMgr.getString("DM_ENTERWWN_STR_WARN"),
                        _strTitle);
                return false;
            } else {
                String sWarn = _dmfPropsPanel.getWarningMessage();
                if (sWarn != null) {
                    int iOK = JNfxMessageBox.showWarningMessage(sWarn, _strTitle);
                    if (iOK == 64)
                        return false;
                }
            }
        }

        iConfirmation = _confirmModification();
        if (16 == iConfirmation) {
            bRet = _applyChanges();
            setChangeEventFlag(true);
        } else if (64 == iConfirmation) {
            _dmfPropsPanel.updateControls();
            bRet = false;
        } else if (-1 == iConfirmation) {
            setModifiedFlag(false);
        }

        // Runs after every confirmation outcome, but not after the early LUN-check returns above.
        _dmfPropsPanel.setSessionNameChanged(true);

        return bRet;
    }

    public void onHelp() {
        // Shows the help for this component through the shared help instance, or writes to
        // standard error when none is available.
        JNfxHelp jHelp = JNfxHelp.getInstance();
        if (null != jHelp)
            jHelp.showHelpForComponent(this);
        else
            System.err.println("Data Mover - DMFSessionPropertiesDialog: Unable to launch Help Manager.");
    }

    @Override
    public boolean onClose() {
        // Deregisters both observers before the dialog is allowed to close.
        _cleanUp();
        return true;
    }

    /***********************************************************************
     * Update method for Navisphere Command
     **********************************************************************/
    public void update(INaviObject feature, INaviObject obj,
                                  CIMObserverProperty property) {

        // Type 3 is the removal observer type used for servers older than 6.24.0. A notification
        // about the subsystem object itself closes the dialog before the descriptor test runs.
        if (property.getType() == 3) {
            if (feature != null) {
                if (true == _wObjectSubsystem.getNaviObject()
                        .equals(obj))
                    closeWindow();
                if (feature.classIsA("EV_DataMigrationFeature") &&
                        obj.classIsA("EV_CopyDescriptor")) {
                    try {
                        // The notified descriptor's DescriptorID is read and compared with this
                        // dialog's descriptor ID, truncated to int. Only a match closes the
                        // window; for example, IDs 7 and 7 close it, while 7 and 8 leave it open.
                        int descriptorID = DataMoverHelper.getPropertyValueAsInt(obj, "DescriptorID");

                        if ((int) wCopyDescriptor.descriptorID() == descriptorID) {
                            closeWindow();
                        }
                    } catch (Exception ex) {
                        JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                                "DMFSessionPropertiesDialog.update()");
                    }
                }
            }
        } else if (property.getType() == 1) {
            // Type 1 is the type given to _obsChange, so any change to an observed descriptor
            // property asks the panel to update itself.
            if (feature != null) {
                _dmfPropsPanel.update();
            }
        } else if (property.getType() == 6) {
            // Type 6 is the removal observer type used for servers at 6.24.0 or later. It tests
            // the NaviSC class names instead of the EV ones and has no subsystem-equality check.
            if (feature != null && feature.classIsA("NaviSC_SCFeature") &&
                    obj.classIsA("NaviSC_SCCopyDescriptor")) {
                try {
                    int descriptorID = DataMoverHelper.getPropertyValueAsInt(obj, "DescriptorID");

                    if ((int) wCopyDescriptor.descriptorID() == descriptorID) {
                        closeWindow();
                    }
                } catch (Exception ex) {
                    JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                            "DMFSessionPropertiesDialog.update()");
                }
            }
        }
    }

    /**
     * The descriptor properties are applied before the owner change, and both run even when the
     * first fails. Each failure appends a formatted reason to sError, so one save can report two
     * errors.
     */
    private boolean _applyChanges() {
        boolean bRet = false;
        String sError = "";
        String sResults = "";

        if (_bCopyDescPropsChanged) {
            sResults = _changeAllParameters();
            if (sResults.length() == 0) {
                // On success, each field is reloaded from the server, so the panel's change tests
                // compare against the saved values.
                _dmfPropsPanel.refreshSessionName();
                _dmfPropsPanel.refreshSourceWWN();
                _dmfPropsPanel.refreshCopyLength();
                _dmfPropsPanel.refreshStartBlock();
                _dmfPropsPanel.refreshThrottle();
                _dmfPropsPanel.refreshDestLuns();

                // The session-type, sync, link bandwidth, latency, granularity and connection-type
                // fields are reloaded only when the panel reports ISC support.
                if (_dmfPropsPanel._isISCSupported) {
                    _dmfPropsPanel.refreshSessionType();
                    _dmfPropsPanel.refreshSyncReqd();
                    _dmfPropsPanel.refreshLinkBW();
                    _dmfPropsPanel.refreshLatency();
                    _dmfPropsPanel.refreshGranularity();
                    _dmfPropsPanel.refreshDesConnectType();
                    _dmfPropsPanel.refreshSourceConnectType();
                }
            } else {
                String strMsgFormat = _rscMgr.getString("DM_SESSION_PROPERTIES_ERR_SESSION_PROPERTIES");
                MessageFormat _mf = new MessageFormat(strMsgFormat);
                Object[] msg2 = {sResults};
                sError += _mf.format(msg2);
            }
        }
        if (_bOwnerSPChanged) {
            sResults = _changeOwner();
            if (sResults.length() == 0) {
                // Only the owner field is reloaded after a successful Trespass.
                _dmfPropsPanel.refreshOwnerSP();
            } else {
                String strMsgFormat = _rscMgr.getString("DM_SESSION_PROPERTIES_ERR_OWNER");
                MessageFormat _mf = new MessageFormat(strMsgFormat);
                Object[] msg2 = {sResults};
                sError += _mf.format(msg2);
            }
        }

        if (sError.length() == 0) {
            bRet = true;
            // The panel's dirty state is cleared only when both steps succeeded; after any failure
            // it keeps the user's edits marked.
            _dmfPropsPanel.resetDirtyFlag();
            JNfxMessageBox.showMessage(
                    _rscMgr.getString("DM_SESSION_PROPERTIES_SAVE_SUCCESS"),
                    _strTitle);
            try {
                // The feature is polled only on servers at 6.24.0 or later. The subsystem poll
                // below always runs, with single empty-string filter arrays. A poll failure is
                // only logged and does not change the true result.
                if (versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.24.0")) {
                    _wDMFFeature.Poll(true);
                }
                _wObjectSubsystem.Poll(true, true, new String[]{""}, new String[]{""});
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                        "DMFSessionPropertiesDialog._applyChanges()");
            }
        } else {
            // The error box joins the generic header, a line break and every accumulated reason.
            // Its caption comes from the resource string rather than _strTitle.
            String strErrorText = _rscMgr.getString("DM_SESSION_PROPERTIES_SAVE_ERROR");
            strErrorText += strNewLine;
            JNfxMessageBox.showErrorMessage(
                    strErrorText + sError,
                    _rscMgr.getString("DM_SESSION_PROPERTIES_DIALOG_TITLE"));
        }

        return bRet;
    }

    /**
     * Returns an empty string on success and the server's reason text otherwise. If reading the
     * error throws, the result is the generic save error text, so callers do not treat it as success.
     */
    private String _getResults(JNavi_Error jError) {
        String sEm;
        try {
            // When the Modify or Trespass call threw, jError is still null here; calling success()
            // on it then throws, and the catch turns that into the generic save-error text.
            if (jError.success())
                sEm = "";
            else
                sEm = jError.why();
        } catch (Exception ex) {
            sEm = _rscMgr.getString("DM_SESSION_PROPERTIES_SAVE_ERROR");
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                    "DMFSessionPropertiesDialog._getResults()");
        }

        return sEm;
    }

    /**
     * Picks one server call by CIMOM version. Below 6.6.0 it uses SetProperties, then
     * SetPropertiesIncremental up to 6.18.0, then SetPropertiesVersion4 up to 6.24.0, and from
     * 6.24.0 on ModifyCopyDescriptor. The returned text is empty on success.
     */
    private String _changeAllParameters() {
        // Place the parameters into a param array list.
        // and send it off to the server.

        if (wCopyDescriptor != null) {
            String sError = "";
            String[] sValues;
            // The length of the destination WWN list sizes the two zero-filled arrays below.
            sValues = _dmfPropsPanel.getDestWWNs();

            // Each row is a destination given by port: element 0 is the port WWN and element 1 is
            // the LUN number as text.
            String[][] dsn = _dmfPropsPanel.getDestPortWWNsLUNNums();
            String[] spwn = new String[dsn.length];
            long[] _lun_numbers = new long[dsn.length];
            for (int i = 0; i < dsn.length; i++) {
                spwn[i] = dsn[i][0];
                // Integer.parseInt throws NumberFormatException on a non-numeric LUN entry. This
                // loop sits outside any try block, so the exception leaves this method and reaches
                // the caller of _applyChanges.
                _lun_numbers[i] = Integer.parseInt(dsn[i][1]);
            }

            long[] lValues = new long[sValues.length];
            boolean[] bValues = new boolean[sValues.length];

            // These stay all zero and false. The newest call sends them as destination group
            // numbers and use-settings flags; the older calls send them as destination LUN numbers
            // and use-destination-port flags.
            for (int i = 0; i < sValues.length; i++) {
                lValues[i] = 0;
                bValues[i] = false;
            }

            JNavi_Error jError = null;

            if (versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.6.0")) {

                // Convert milliseconds to microseconds
                long lLatency = (long) (_dmfPropsPanel.getLatency() * 1000);

                // Example: with sync-required selected the value is 1; with it cleared and
                // lOrigIncrementalCopyType at 0, the value is 0. A switch of the session type to 0
                // instead yields 1 or 2 in the step below.
                long lIncrementalCopyType = _dmfPropsPanel.getSyncReqd() ? (long) 1 :
                        lOrigIncrementalCopyType;

                // Session type 0 maps to isISC true. Only ModifyCopyDescriptor takes this boolean;
                // the older calls receive the numeric session type directly.
                boolean isISC = false;
                if (_dmfPropsPanel.getSessionType() == 0)
                    isISC = true;

                // Change IncrementalCopyType to SyncNotReqd in case user
                // changes session type from Incremental to ILG

                if (_bSessionTypeChanged &&
                        _dmfPropsPanel.getSessionType() == 0)
                    lIncrementalCopyType = _dmfPropsPanel.getSyncReqd() ? (long) 1 :
                            (long) 2;

                try {
                    if (versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.24.0")) {
                        String sBufSrcPortWWN = _dmfPropsPanel.getSourceWWN();
                        boolean bUseSrcPortWWN = true;
                        // The use-source-port flag is true only when the panel's source WWN text
                        // is neither null nor empty.
                        if (sBufSrcPortWWN == null || sBufSrcPortWWN.length() == 0)
                            bUseSrcPortWWN = false;

                        // One flag per destination slot. True means the slot is addressed by WWN;
                        // false means it is addressed by port WWN plus LUN number. The array's
                        // length becomes DestinationCount.
                        boolean[] bUseDestWWN = _dmfPropsPanel.getValidDestWWNs();

                        int iArraySize = bUseDestWWN.length;
                        String[] sDWN = new String[iArraySize];
                        String[] sDP = new String[iArraySize];
                        long[] lLUN = new long[iArraySize];
                        int iWWNIndex = 0;
                        int iPortWWNIndex = 0;
                        // Merges the two destination lists in slot order, with separate cursors
                        // into each list. Example: flags {true,false,true}, WWNs {A,B} and port
                        // rows {{P,5}} give sDWN {A,"",B}, sDP {"",P,""} and lLUN {0,5,0}. The
                        // flag array must hold as many true entries as sValues has elements, and
                        // as many false entries as dsn has rows, or the indexing throws.
                        for (int x = 0; x < iArraySize; x++) {
                            if (bUseDestWWN[x]) {
                                sDWN[x] = sValues[iWWNIndex];
                                lLUN[x] = 0;
                                sDP[x] = "";
                                iWWNIndex++;
                            } else {
                                sDWN[x] = "";
                                lLUN[x] = _lun_numbers[iPortWWNIndex];
                                sDP[x] = spwn[iPortWWNIndex];
                                iPortWWNIndex++;
                            }
                        }
                        // When the session type is changed to incremental, use the incremental source WWN;
                        // a changed source LUN takes precedence
                        String sSourceWWN = wCopyDescriptor.srcWWN();
                        if (_bSessionTypeChanged &&
                                _dmfPropsPanel.getSessionType() == 1) {
                            sSourceWWN = wCopyDescriptor.incrementalSrcWWN();
                        }
                        if (_dmfPropsPanel.hasSourceLunChanged())
                            sSourceWWN = _dmfPropsPanel.getSourceWWN();

                        // When the source LUN changed, the start block and copy length are sent as
                        // 0 instead of the panel values. Both calls accept warnings and do not
                        // reuse an existing group.
                        if (_dmfPropsPanel.hasSourceLunChanged()) {
                            jError = wCopyDescriptor
                                    .ModifyCopyDescriptor(_dmfPropsPanel.getSessionName(), // Descriptor
                                            // Name
                                            isISC, // ISC
                                            lIncrementalCopyType, // IncrementalCopyType
                                            sSourceWWN, // SourceLUNWWN
                                            _dmfPropsPanel.getSourcePortWWN(), // SourcePortWWN
                                            _dmfPropsPanel.getSourceLUNNumber(), // SourceLUNNumber
                                            bUseSrcPortWWN, // UseSourcePortWWN
                                            0, // SourceStartBlockAddr
                                            0, // SourceCopyLength
                                            _dmfPropsPanel.getThrottle(), // InitialThrottle
                                            iArraySize, // DestinationCount
                                            _dmfPropsPanel.getLinkBW(), // InitialLinkBandwidth
                                            lLatency, // InitialLatency
                                            true, // WarningAccepted,
                                            false, // useExistingGroup,
                                            _dmfPropsPanel.getGranularity(), // CopyGranularity
                                            sDWN, // destWWNArray
                                            sDP, // destPortWWNArray
                                            lLUN, // destLUNNumberArray
                                            bUseDestWWN, // useDestWWNArray
                                            lValues, // destGroupNumberArray
                                            bValues,    // useDestSettingsArray
                                            _dmfPropsPanel.getUserSrcConnectionType(),
                                            _dmfPropsPanel.getUserDestConnectionTypes());
                        } else {
                            jError = wCopyDescriptor
                                    .ModifyCopyDescriptor(_dmfPropsPanel.getSessionName(), // Descriptor
                                            // Name
                                            isISC, // ISC
                                            lIncrementalCopyType, // IncrementalCopyType
                                            sSourceWWN, // SourceLUNWWN
                                            _dmfPropsPanel.getSourcePortWWN(), // SourcePortWWN
                                            _dmfPropsPanel.getSourceLUNNumber(), // SourceLUNNumber
                                            bUseSrcPortWWN, // UseSourcePortWWN
                                            _dmfPropsPanel.getStartBlock(), // SourceStartBlockAddr
                                            _dmfPropsPanel.getCopyLength(), // SourceCopyLength
                                            _dmfPropsPanel.getThrottle(), // InitialThrottle
                                            iArraySize, // DestinationCount
                                            _dmfPropsPanel.getLinkBW(), // InitialLinkBandwidth
                                            lLatency, // InitialLatency
                                            true, // WarningAccepted,
                                            false, // useExistingGroup,
                                            _dmfPropsPanel.getGranularity(), // CopyGranularity
                                            sDWN, // destWWNArray
                                            sDP, // destPortWWNArray
                                            lLUN, // destLUNNumberArray
                                            bUseDestWWN, // useDestWWNArray
                                            lValues, // destGroupNumberArray
                                            bValues,    // useDestSettingsArray
                                            _dmfPropsPanel.getUserSrcConnectionType(),
                                            _dmfPropsPanel.getUserDestConnectionTypes()
                                    );
                        }
                    } else if (versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.18.0")) {
                        // Passes the WWN and port destinations as separate unmerged arrays, passes
                        // the numeric session type, and does not accept warnings.
                        jError = wCopyDescriptor
                                .SetPropertiesVersion4(_dmfPropsPanel.getSessionName(), // Descriptor
                                        // Name
                                        _dmfPropsPanel.getSourceWWN(), // SourceLUNWWN
                                        _dmfPropsPanel.getSourcePortWWN(), // SourcePortWWN
                                        _dmfPropsPanel.getSourceLUNNumber(), // SourceLUNNumber
                                        _dmfPropsPanel.getStartBlock(), // SourceStartBlockAddr
                                        _dmfPropsPanel.getCopyLength(), // SourceCopyLength
                                        _dmfPropsPanel.getThrottle(), // InitialThrottle
                                        sValues, // destWWNArray
                                        lValues, // destLUNNumberArray
                                        spwn, // destPortWWNArray
                                        _lun_numbers, // destPortLUNNumberArray
                                        _dmfPropsPanel.getSessionType(), // ISC
                                        lIncrementalCopyType, // IncrementalCopyType
                                        bValues, // UseDestinationPort
                                        _dmfPropsPanel.getLinkBW(), // InitialLinkBandwidth
                                        lLatency, // InitialLatency
                                        _dmfPropsPanel.getGranularity(), // CopyGranularity
                                        false); // WarningAccepted
                    } else {
                        // Sends neither source port details nor destination port arrays.
                        jError = wCopyDescriptor
                                .SetPropertiesIncremental(_dmfPropsPanel.getSessionName(), // Descriptor
                                        // Name
                                        _dmfPropsPanel.getSourceWWN(), // SourceLUNWWN
                                        _dmfPropsPanel.getThrottle(), // InitialThrottle
                                        _dmfPropsPanel.getStartBlock(), // SourceStartBlockAddr
                                        _dmfPropsPanel.getCopyLength(), // SourceCopyLength
                                        sValues, // destWWNArray
                                        lValues, // destLUNNumberArray
                                        _dmfPropsPanel.getSessionType(), // ISC
                                        lIncrementalCopyType, // IncrementalCopyType
                                        bValues, // UseDestinationPort
                                        _dmfPropsPanel.getLinkBW(), // InitialLinkBandwidth
                                        lLatency, // InitialLatency
                                        _dmfPropsPanel.getGranularity()); // CopyGranularity
                    }
                } catch (Exception ex) {
                    // A failed call is only logged; jError stays null, and _getResults turns that
                    // into the generic save error.
                    JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                            "DMFSessionPropertiesDialog._changeAllParameters()");
                }
            } else {
                try {
                    // Below 6.6.0, only the name, source WWN, throttle, start block, copy length
                    // and destination WWNs are sent; none of the session-type, bandwidth, latency
                    // or granularity values are sent.
                    jError = wCopyDescriptor
                            .SetProperties(_dmfPropsPanel.getSessionName(), _dmfPropsPanel.getSourceWWN(), _dmfPropsPanel.getThrottle(), _dmfPropsPanel
                                    .getStartBlock(), _dmfPropsPanel
                                    .getCopyLength(), sValues, lValues);
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                            "DMFSessionPropertiesDialog._changeAllParameters()");
                }
            }
            // The empty-string result is what _applyChanges treats as success.
            sError = _getResults(jError);
            return sError;
        } else
            return "";
    }

    private String _changeOwner() {
        if (wCopyDescriptor != null) {
            ParamArrayList pParams = new ParamArrayList();
            JNavi_Error jError = null;
            try {
                // Trespass takes no argument; the owner selected in the panel is not passed to the
                // call.
                jError = wCopyDescriptor.Trespass();
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                        "DMFSessionPropertiesDialog._changeOwner()");
            }
            return _getResults(jError);
        } else
            return "";
    }

    /**
     * Checks each edited field in a fixed order. The first invalid one shows an error and returns
     * 64, and some failures also revert that field in the panel. Valid changes set the flags and
     * add a line to a summary, which is then put to the user for confirmation.
     */
    private int _confirmModification() {
        String sm = "";
        // All flags are cleared first, so a cancelled earlier attempt cannot leave a stale flag
        // that _applyChanges would act on.
        _bCopyDescPropsChanged = _bOwnerSPChanged = _bSessionTypeChanged = _bSyncReqdChanged = false;
        _bLinkBWChanged = _bLatencyChanged = _bGranularityChanged = false;

        // Check if session name has changed
        if (_dmfPropsPanel.hasSessionNameChanged()) {
            // A renamed session is rejected when ISC is supported and the session type is 0, and
            // the panel's name is reverted.
            if (DataMoverHelper.isISCSupported(_wObjectSubsystem) &&
                    _dmfPropsPanel.getSessionType() == 0) {
                JNfxMessageBox.showErrorMessage(
                        _rscMgr.getString("DM_SESSION_PROPERTIES_ERR_ISC_SESSION_NAME_CHG"),
                        _strTitle);
                _dmfPropsPanel.unchangeSessionName();
                return 64;
            }
            // The name is trimmed before the checks. Its summary text is added first, but an early
            // return discards it.
            String sName = _dmfPropsPanel.getSessionName().trim();
            String strMsgFormat = _rscMgr.getString("DM_SESSION_PROPERTIES_SET_NAME");
            MessageFormat _mf = new MessageFormat(strMsgFormat);
            Object[] msg2 = {sName};
            sm += _mf.format(msg2);

            // A name made only of spaces trims to length 0 and is rejected here.
            if (sName.length() <= 0) {
                JNfxMessageBox.showErrorMessage(
                        _rscMgr.getString("DM_SESSION_PROPERTIES_ERR_SESSION_NAME_EMPTY"),
                        _strTitle);
                _dmfPropsPanel.unchangeSessionName();
                return 64;
            }
            // A 64-character name passes; 65 characters are rejected.
            if (sName.length() > 64) {
                JNfxMessageBox.showErrorMessage(
                        _rscMgr.getString("DM_SESSION_PROPERTIES_ERR_EXCEED_NAME_LENGTH"),
                        _strTitle);
                _dmfPropsPanel.unchangeSessionName();
                return 64;
            }
            if (DataMoverHelper.hasInvalidCharacter(sName)) {
                JNfxMessageBox.showErrorMessage(
                        _rscMgr.getString("DM_SESSION_PROPERTIES_ERR_SESSION_NAME_INVALID_CHAR"),
                        _strTitle);
                _dmfPropsPanel.unchangeSessionName();
                return 64;
            }
            _bCopyDescPropsChanged = true;
        } else {
            // With no name change, the panel's name state is still reset.
            _dmfPropsPanel.unchangeSessionName();
        }

        // test if session type has changed
        if (_dmfPropsPanel.hasSessionTypeChanged()) {
            // A switch to session type 0 needs the source WWN to resolve to a LUN on this
            // subsystem, which is cast to JEV_SPSubsystem for the lookup. On failure the dialog
            // returns 64 without reverting the session type.
            if (_dmfPropsPanel.getSessionType() == 0) {
                String sSource = _dmfPropsPanel.getSourceWWN();
                if (DataMoverHelper.
                        getLunFromWWNonSubsys((JEV_SPSubsystem) _wObjectSubsystem, sSource) == null) {
                    JNfxMessageBox.showErrorMessage(
                            _rscMgr.getString("DM_SESSION_PROPERTIES_ERR_ISC_SOURCE_NOTONACTIVEARRAY"),
                            _strTitle);
                    return 64;
                }
            }

            String strMsgFormat = _rscMgr.getString("DM_SESSION_PROPERTIES_SET_SESSION_TYPE");
            MessageFormat _mf = new MessageFormat(strMsgFormat);
            String sSessionType = _dmfPropsPanel.getSessionTypeAsString();
            Object[] msg2 = {sSessionType};
            sm += _mf.format(msg2);

            _bCopyDescPropsChanged = true;
            _bSessionTypeChanged = true;
        }

        // Check if throttle value has changed
        if (_dmfPropsPanel.hasThrottleChanged()) {
            String strMsgFormat = _rscMgr.getString("DM_SESSION_PROPERTIES_SET_THROTTLE");
            MessageFormat _mf = new MessageFormat(strMsgFormat);
            // The throttle is formatted as an Integer in the summary.
            Object[] msg2 = {new Integer(_dmfPropsPanel.getThrottle())};
            sm += _mf.format(msg2);

            _bCopyDescPropsChanged = true;
        }

        // Check if owner SP has changed
        if (_dmfPropsPanel.hasOwnerSPChanged()) {
            // An owner change sets only its own flag, so _applyChanges handles it through
            // _changeOwner and not through the descriptor modify call.
            String strMsgFormat = _rscMgr.getString("DM_SESSION_PROPERTIES_SET_OWNER");
            MessageFormat _mf = new MessageFormat(strMsgFormat);
            Object[] msg2 = {_dmfPropsPanel
                    .getSPSuffixAsString(_dmfPropsPanel
                            .getOwnerSP())};
            sm += _mf.format(msg2);

            _bOwnerSPChanged = true;
        }

        // The sync, link-bandwidth and latency checks run only when ISC is supported and the
        // panel's session-type text equals the incremental label.
        if (DataMoverHelper.isISCSupported(_wObjectSubsystem) &&
                _dmfPropsPanel.getSessionTypeAsString().compareTo(
                        _rscMgr.getString("DM_SESSION_PROPERTIES_STR_SESSION_TYPE_INCR")) == 0) {
            // Check if Sync Reqd has changed
            if (_dmfPropsPanel.hasSyncReqdChanged()) {
                String sMsg = "";
                // The summary gains the required or not-required text, chosen by the current
                // checkbox state.
                if (_dmfPropsPanel.getSyncReqd())
                    sMsg = _rscMgr.getString("DM_SESSION_PROPERTIES_SET_SYNC_REQD");
                else
                    sMsg = _rscMgr.getString("DM_SESSION_PROPERTIES_SET_SYNC_NOTREQD");

                sm += sMsg;
                _bCopyDescPropsChanged = true;
                _bSyncReqdChanged = true;
            }

            // Check if LinkBW has changed
            if (_dmfPropsPanel.hasLinkBWChanged()) {
                // The bandwidth is added to the summary before validation; an early return
                // discards it.
                String strMsgFormat = _rscMgr.getString("DM_SESSION_PROPERTIES_SET_LINK_BW");
                MessageFormat _mf = new MessageFormat(strMsgFormat);
                Object[] msg2 = {new Double(_dmfPropsPanel.getLinkBW())};
                sm += _mf.format(msg2);

                //
                // Get Maximum frontend allowed speed
                //
                double fMaxAllowedSpeedInMbps = -1.0;
                // Receives port speeds from the server call; only the returned maximum is used
                // below.
                long[] alPortSpeeds = new long[1];
                long lMaxSpeedInBitSPerSec = 0;
                INaviObject naviSubsystem = _wObjectSubsystem.getNaviObject();
                try {
                    // The front-end maximum is queried only on 6.29.0 or later; otherwise it stays
                    // -1 and the fixed limits below apply. If the query throws, the dialog shows
                    // the invalid-bandwidth error and returns 64 without reverting the field.
                    if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(naviSubsystem, "6.29.0")) {
                        fMaxAllowedSpeedInMbps = JEV_K10SubsystemFactory.Create(naviSubsystem)
                                .GetMaxFrontEndAllowedSpeedInMbps(alPortSpeeds);
                    }
                } catch (Exception ex) {
                    JNfxMessageBox.showErrorMessage(
                            _rscMgr.getString("DM_SESSION_PROPERTIES_ERR_INVALID_LINKBW"), _strTitle);
                    return 64;
                }

                // A panel value of -1 is treated as an invalid entry; the field is reverted and
                // the result is 64.
                if (_dmfPropsPanel.getLinkBW() == -1) {
                    JNfxMessageBox.showErrorMessage(
                            _rscMgr.getString("DM_SESSION_PROPERTIES_ERR_INVALID_LINKBW"),
                            _strTitle);
                    return _unchangeLinkAndHandleError();

                } else if ((fMaxAllowedSpeedInMbps != -1.0) &&
                        (_dmfPropsPanel.getLinkBW() > fMaxAllowedSpeedInMbps)) {
                    // Names the queried maximum in the error. For example, with a maximum of 8000,
                    // an entry of 9000 is rejected and the field reverted.
                    strMsgFormat = _rscMgr.getString("DM_SESSION_PROPERTIES_ERR_EXCEED_MAX_LINKBW");
                    _mf = new MessageFormat(strMsgFormat);
                    Object[] msg3 = {new Double(fMaxAllowedSpeedInMbps)};
                    JNfxMessageBox.showErrorMessage(_mf.format(msg3), _strTitle);
                    return _unchangeLinkAndHandleError();

                } else {
                    // if the maximum frontend allowed speed is unknown (fMaxAllowedSpeedInMbps == -1)
                    // then compare the entered value with default maximum linkbws
                    // that depend on the version and the subsystem type
                    if (fMaxAllowedSpeedInMbps == -1.0) {
                        // Fallback limits: from 6.28.20, expandable subsystems are capped at 8192
                        // and others have no upper cap here; before that, expandable subsystems
                        // are capped at 4096 and others at 2048. Example: 3000 passes on a
                        // non-expandable 6.28.20 subsystem but fails on an older one.
                        if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(naviSubsystem, "6.28.20")) {
                            if (JEV_Subsystem.IsExpandableOrBeyond(naviSubsystem)) {
                                if (_dmfPropsPanel.getLinkBW() > 8192.0) { // > 8Gbps
                                    JNfxMessageBox.showErrorMessage(
                                            _rscMgr.getString("DM_SESSION_PROPERTIES_ERR_EXCEED_MAX_LINKBW_8192"),
                                            _strTitle);
                                    return _unchangeLinkAndHandleError();
                                }
                            }
                        } else {
                            if (JEV_Subsystem.IsExpandableOrBeyond(naviSubsystem)) {
                                if (_dmfPropsPanel.getLinkBW() > 4096.0) {  // > 4Gbps
                                    JNfxMessageBox.showErrorMessage(
                                            _rscMgr.getString("DM_SESSION_PROPERTIES_ERR_EXCEED_MAX_LINKBW_4096"),
                                            _strTitle);
                                    return _unchangeLinkAndHandleError();
                                }
                            } else {
                                if (_dmfPropsPanel.getLinkBW() > 2048.0) {  // > 2Gbps
                                    JNfxMessageBox.showErrorMessage(
                                            _rscMgr.getString("DM_SESSION_PROPERTIES_ERR_EXCEED_MAX_LINKBW_2048"),
                                            _strTitle);
                                    return _unchangeLinkAndHandleError();
                                }
                            }
                        }
                    }
                }

                // The minimum is checked after the upper limits. For example, 0.01 fails and
                // reverts the field, while 0.016 passes.
                if (_dmfPropsPanel.getLinkBW() < 0.016) {
                    JNfxMessageBox.showErrorMessage(
                            _rscMgr.getString("DM_SESSION_PROPERTIES_ERR_EXCEED_MIN_LINKBW"),
                            _strTitle);
                    return _unchangeLinkAndHandleError();
                }

                _bCopyDescPropsChanged = true;
                _bLinkBWChanged = true;
            }

            // Check if Latency has changed
            if (_dmfPropsPanel.hasLatencyChanged()) {
                // Unlike the bandwidth checks, the latency failures below return 64 without
                // reverting the field.
                String strMsgFormat = _rscMgr.getString("DM_SESSION_PROPERTIES_SET_LATENCY");
                MessageFormat _mf = new MessageFormat(strMsgFormat);
                // Format Latency with comma separators for thousands (i.e. 1234 =
                // 1,234)
                Object[] msg2 = {new Double(_dmfPropsPanel.getLatency())};
                sm += _mf.format(msg2);

                // -1 is treated as invalid and gets its own message before the range checks, even
                // though it would also fail the minimum.
                if (_dmfPropsPanel.getLatency() == -1) {
                    JNfxMessageBox.showErrorMessage(
                            _rscMgr
                                    .getString("DM_SESSION_PROPERTIES_ERR_INVALID_LATENCY"),
                            _strTitle);
                    return 64;
                } else if (_dmfPropsPanel.getLatency() > MAX_LATENCY_VALUE) {
                    JNfxMessageBox
                            .showErrorMessage(
                                    _rscMgr
                                            .getString("DM_SESSION_PROPERTIES_ERR_EXCEED_MAX_LATENCY"),
                                    _strTitle);
                    return 64;
                } else if (_dmfPropsPanel.getLatency() < MIN_LATENCY_VALUE) {
                    JNfxMessageBox
                            .showErrorMessage(
                                    _rscMgr
                                            .getString("DM_SESSION_PROPERTIES_ERR_EXCEED_MIN_LATENCY"),
                                    _strTitle);
                    return 64;
                }

                _bCopyDescPropsChanged = true;
                _bLatencyChanged = true;
            }
        }

        // Start block, copy length and granularity are checked only in engineering mode.
        if (_engMode) {
            if (_dmfPropsPanel.hasStartBlockChanged()) {
                String strMsgFormat = _rscMgr
                        .getString("DM_SESSION_PROPERTIES_SET_START_BLOCK");
                MessageFormat _mf = new MessageFormat(strMsgFormat);
                Object[] msg2 = {new Long(_dmfPropsPanel.getStartBlock())};
                sm += _mf.format(msg2);

                // A start block of -1 is rejected with the shared start-block-or-length message.
                if (_dmfPropsPanel.getStartBlock() == -1) {
                    JNfxMessageBox
                            .showErrorMessage(
                                    _rscMgr
                                            .getString("DM_SESSION_PROPERTIES_ERR_INVALID_STARTBLOCKORLENGTH"),
                                    _strTitle);
                    return 64;
                }

                _bCopyDescPropsChanged = true;
            }

            if (_dmfPropsPanel.hasCopyLengthChanged()) {
                String strMsgFormat = _rscMgr
                        .getString("DM_SESSION_PROPERTIES_SET_COPY_LENGTH");
                MessageFormat _mf = new MessageFormat(strMsgFormat);
                Object[] msg2 = {new Long(_dmfPropsPanel.getCopyLength())};
                sm += _mf.format(msg2);

                // A copy length of -1 is rejected with the same message as the start block.
                if (_dmfPropsPanel.getCopyLength() == -1) {
                    JNfxMessageBox
                            .showErrorMessage(
                                    _rscMgr
                                            .getString("DM_SESSION_PROPERTIES_ERR_INVALID_STARTBLOCKORLENGTH"),
                                    _strTitle);
                    return 64;
                }

                _bCopyDescPropsChanged = true;
            }

            // Granularity counts only for an incremental session type, compared by the displayed
            // label text.
            if (_dmfPropsPanel.getSessionTypeAsString().compareTo(
                    _rscMgr.getString("DM_SESSION_PROPERTIES_STR_SESSION_TYPE_INCR")) == 0) {
                if (_dmfPropsPanel.hasGranularityChanged()) {
                    String strMsgFormat = _rscMgr
                            .getString("DM_SESSION_PROPERTIES_SET_GRANULARITY");
                    MessageFormat _mf = new MessageFormat(strMsgFormat);
                    // The summary shows the granularity divided by 1024 as a long; for example,
                    // 65536 appears as 64.
                    Object[] msg2 = {new Long(_dmfPropsPanel
                            .getGranularity() / 1024)};
                    sm += _mf.format(msg2);

                    _bCopyDescPropsChanged = true;
                    _bGranularityChanged = true;
                }
            }
        }

        // The source LUN, source connection type and destination LUN entries add a line each and
        // set the descriptor flag without further checks here. onOk and onApply have already
        // checked the destination LUN capacity.
        if (_dmfPropsPanel.hasSourceLunChanged()) {
            sm += strNewLine;
            sm += _rscMgr.getString("DM_SESSION_PROPERTIES_SET_SRC_LUN");

            sm += " ";
            _bCopyDescPropsChanged = true;
        }
        if (_dmfPropsPanel.hasSrcConnectionTypeChanged()) {
            sm += strNewLine;
            sm += _rscMgr.getString("DM_SESSION_PROPERTIES_SET_SRC_CONNECTION_TYPE");
            sm += " ";
            _bCopyDescPropsChanged = true;
        }
        if (_dmfPropsPanel.hasDestLunsChanged()) {
            sm += strNewLine;
            sm += _rscMgr.getString("DM_SESSION_PROPERTIES_SET_DEST_LUN");
            _bCopyDescPropsChanged = true;
        }

        // The collected lines are wrapped in the overall message format, and the box's return
        // value becomes this method's result.
        if (sm.length() > 0) {
            String strMsgFormat = _rscMgr.getString("DM_SESSION_PROPERTIES_SET_MESSAGE");
            MessageFormat _mf = new MessageFormat(strMsgFormat);
            Object[] msg2 = {sm};
            return JNfxMessageBox.showConfirmationMessage(_mf.format(msg2), _strTitle);
        }

        // An empty summary means no field changed.
        return -1;
    }

    /**
     * Reverts the link-bandwidth field in the panel and returns the 64 code that callers treat as
     * a failed validation.
     */
    private int _unchangeLinkAndHandleError() {
        _dmfPropsPanel.unchangeLinkBW();
        return 64;
    }

    /***********************************************************************
     * Private methods
     **********************************************************************/
    private void _registerHelp() {
        String strHelpCode = "";

        // Engineering mode selects its own help topic; an empty topic string leaves the F1 link
        // unset.
        if (_engMode)
            strHelpCode = _rscMgr.getString("DM_SESSION_PROPERTIES_ENGMODE_HELP_TOPIC");
        else
            strHelpCode = _rscMgr.getString("DM_SESSION_PROPERTIES_HELP_TOPIC");

        if (strHelpCode.length() > 0)
            setF1HelpLink(strHelpCode);
        else
            System.out.println("DMFSessionPropertiesDialog._registerHelp: Could not initialize help");
    }

    private void _registerObservers() {
        try {
            if (null != wCopyDescriptor) {
                CIMObserverProperty certainPropertyObserver = null;
                INaviProperty[] props = null;
                // Ten slots are allocated for ISC support or a 6.24.0+ server, and six otherwise.
                if (_dmfPropsPanel._isISCSupported ||
                        versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.24.0"))
                    props = new INaviProperty[10];
                else
                    props = new INaviProperty[6];

                // Servers at 6.24.0 or later use lower-camel property names, plus the two
                // connection-type properties; older servers use the capitalised names.
                if (versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.24.0")) {
                    String[] propList = new String[8];
                    propList[0] = "userName";
                    propList[1] = "initialThrottle";
                    propList[2] = "currentOwner";
                    propList[3] = "descriptorID";
                    propList[4] = "startBlockAddr";
                    propList[5] = "length";
                    propList[6] = "incrementalCopyType";
                    propList[7] = "isIncrementalCopy";

                    // The listed properties are refreshed before their property objects are
                    // fetched for the observer.
                    wCopyDescriptor.refreshProperties(propList);

                    props[0] = wCopyDescriptor.getNaviObject()
                            .getPropertyByName("userName");
                    props[1] = wCopyDescriptor.getNaviObject()
                            .getPropertyByName("initialThrottle");
                    props[2] = wCopyDescriptor.getNaviObject()
                            .getPropertyByName("currentOwner");
                    props[3] = wCopyDescriptor.getNaviObject()
                            .getPropertyByName("descriptorID");
                    props[4] = wCopyDescriptor.getNaviObject()
                            .getPropertyByName("startBlockAddr");
                    props[5] = wCopyDescriptor.getNaviObject()
                            .getPropertyByName("length");
                    props[6] = wCopyDescriptor.getNaviObject()
                            .getPropertyByName("incrementalCopyType");
                    props[7] = wCopyDescriptor.getNaviObject()
                            .getPropertyByName("isIncrementalCopy");
                    props[8] = wCopyDescriptor.getNaviObject()
                            .getPropertyByName("userSrcConnectionType");
                    props[9] = wCopyDescriptor.getNaviObject()
                            .getPropertyByName("actualSrcConnectionType");
                } else {
                    String[] propList = null;

                    // The two incremental properties are added to the refresh list only with ISC
                    // support.
                    if (_dmfPropsPanel._isISCSupported)
                        propList = new String[8];
                    else
                        propList = new String[6];

                    propList[0] = "DescriptorName";
                    propList[1] = "ThrottleValue";
                    propList[2] = "OwnerSP";
                    propList[3] = "DescriptorID";
                    propList[4] = "SourceStartBlock";
                    propList[5] = "CopyLength";
                    if (_dmfPropsPanel._isISCSupported) {
                        propList[6] = "IncrementalCopyType";
                        propList[7] = "SanCopyType";
                    }
                    wCopyDescriptor.refreshProperties(propList);

                    props[0] = wCopyDescriptor.getNaviObject()
                            .getPropertyByName("DescriptorName");
                    props[1] = wCopyDescriptor.getNaviObject()
                            .getPropertyByName("ThrottleValue");
                    props[2] = wCopyDescriptor.getNaviObject()
                            .getPropertyByName("OwnerSP");
                    props[3] = wCopyDescriptor.getNaviObject()
                            .getPropertyByName("DescriptorID");
                    props[4] = wCopyDescriptor.getNaviObject()
                            .getPropertyByName("SourceStartBlock");
                    props[5] = wCopyDescriptor.getNaviObject()
                            .getPropertyByName("CopyLength");

                    if (_dmfPropsPanel._isISCSupported) {
                        props[6] = wCopyDescriptor.getNaviObject()
                                .getPropertyByName("IncrementalCopyType");
                        props[7] = wCopyDescriptor.getNaviObject()
                                .getPropertyByName("SanCopyType");
                    }
                }

                // Type 1 here matches the property-change branch in update.
                _obsChange = new CIMObserverProperty(
                        1, props, null, this);
                INaviValue success = wCopyDescriptor.getNaviObject().registerNetworkObserver(_obsChange);
                try {
                    // A false result from registration nulls the field, so _deregisterObservers
                    // will not try to remove it.
                    if (!success.getAsBool()) {
                        _obsChange = null;
                        System.out
                                .println("DMFSessionPropertiesDialog:Change Observer registeration failure");
                    }
                } catch (Exception ex) {
                    _obsChange = null;
                    JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                            "DMFSessionPropertiesDialog._registerObservers(), Change Observer registration failure");
                }
            }

            if (null != _wDMFFeature) {
                // The feature observer watches NaviSC_SCCopyDescriptor with type 6 on 6.24.0 or
                // later, and EV_CopyDescriptor with type 3 before that, matching the two closing
                // branches in update.
                if (versionManager.IsCimomAtLeastVersion(_wDMFFeature.getNaviObject(), "6.24.0")) {
                    _obsCopyDescRemoval = new CIMObserverProperty(
                            6, null, "NaviSC_SCCopyDescriptor",
                            this);
                } else {
                    _obsCopyDescRemoval = new CIMObserverProperty(
                            3, null, "EV_CopyDescriptor",
                            this);
                }

                INaviValue success = _wDMFFeature.getNaviObject().registerNetworkObserver(_obsCopyDescRemoval);
                try {
                    if (!success.getAsBool()) {
                        _obsCopyDescRemoval = null;
                        System.out
                                .println("DMFSessionPropertiesDialog:Copy Descriptor Removal Observer registeration failure");
                    }
                } catch (Exception ex) {
                    _obsCopyDescRemoval = null;
                    JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                            "DMFSessionPropertiesDialog._registerObservers(), Copy Descriptor Removal Observer registration failure");
                }
            }
        } catch (Exception ex) {
            // Any other failure during setup is only logged; observers registered before the
            // failure stay in place.
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                    "DMFSessionPropertiesDialog._registerObservers()");
        }
    }

    private void _deregisterObservers() {
        INaviProperty[] props = new INaviProperty[0];

        // Each observer is removed only when both its target wrapper and the observer itself are
        // non-null.
        if (null != wCopyDescriptor && null != _obsChange) {
            wCopyDescriptor.getNaviObject().deregisterNetworkObserver(_obsChange);
        }
        if (null != _wDMFFeature && null != _obsCopyDescRemoval) {
            _wDMFFeature.getNaviObject().deregisterNetworkObserver(_obsCopyDescRemoval);
        }
    }

    private void _cleanUp() {
        // Cleanup consists only of deregistering the two observers.
        _deregisterObservers();
    }

    private void _setDialogHeader() throws NaviAPIException {
        String strCopyDescName = null;
        try {
            // If reading the name throws, strCopyDescName stays null, and MessageFormat writes it
            // into the title as "null".
            strCopyDescName = wCopyDescriptor.userName();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                    "DMFSessionPropertiesDialog._setDialogHeader()");
        }

        String strMsgFormat = _rscMgr
                .getString("DM_SESSION_PROPERTIES_DIALOG_TITLE2");
        MessageFormat _mf = new MessageFormat(strMsgFormat);
        Object[] msg2 = {strCopyDescName};
        // The formatted title is kept in _strTitle, so later message boxes use the same caption.
        _strTitle = _mf.format(msg2);
        setTitle(_strTitle);
    }

    private void _setButtons() {
        // Chooses the dialog's button set through the inherited showButtons; only onInit calls
        // this method.
        showButtons(15);
    }
}
