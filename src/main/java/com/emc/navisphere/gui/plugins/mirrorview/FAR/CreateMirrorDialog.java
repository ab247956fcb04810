/*
 * Drives a dialog that creates a mirror, either for one storage system or for one LU on it,
 * through the JNfxDialog lifecycle. onRequestData resolves the passed object into the system and
 * optional LU, finds the multi-host RAIDXX instance, registers observers, and builds a bit mask of
 * mirror types that can still be created (1 synchronous, 2 asynchronous). onReceivedData then
 * either closes the dialog or fills CreateMirrorPanel. OK and Apply each run PreTask (validation
 * under a wait cursor), Task (the panel applies, and the result goes into _okApplyResult) and
 * TaskFinished (cursor reset, panel notified). Observer callbacks retitle the dialog when its name
 * property changes and close it when the system or LU is deleted; Cancel, Close and a successful
 * OK deregister observers and release the panel.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Cursor;
import java.text.MessageFormat;

public class CreateMirrorDialog
        extends JNfxDialog
        implements INaviObserver, INaviTopLevelObjectListener {

    /**
     * Current utility passed to the panel and used for LU lookups; the constructor picks the
     * synchronous one when present, and setCurrentUtility switches it.
     */
    private BaseViewUtility _utility = null;
    private SyncViewUtility _syncUtility = null;
    private PeriodicViewUtility _periodicUtility = null;
    private CreateMirrorPanel _createMirrorPanel = null;
    private JEV_Subsystem _subsystem;
    private JNfxResourceManager _rscMgr = null;
    private JEV_LU _objectLun;
    private boolean _bPassedSubsystem = false;
    /**
     * First EV_MultiHostRAIDXX instance in the object's cluster; when found, deletions of
     * EV_Subsystem instances under it are observed so the dialog can react to the system being
     * removed.
     */
    private INaviObject _multiRaidxx = null;
    /**
     * True when the dialog was opened for a specific LU; onRequestData then tests that LU through
     * _testCRMFromLuns instead of checking only the per-system mirror limits.
     */
    private boolean _lunSpecified = false;
    /**
     * Set at the end of onRequestData; when false, onReceivedData destroys the window without
     * showing the panel.
     */
    private boolean _canCreateMirror = false;
    /**
     * Bit mask of mirror types still possible: bit 1 synchronous, bit 2 asynchronous, so 3 means
     * both and 0 means none; it is built by addition, one step per type.
     */
    private int _mirrorTypesAvailable = 0;
    /**
     * This flag and _maxSync are set when the matching utility reports the mirror limit already
     * reached; onReceivedData turns them into error messages.
     */
    private boolean _maxAsync = false;
    private boolean _maxSync = false;
    private TopLevelObjectManager _topMgr = null;
    /**
     * Carries the apply outcome from the Task step to the TaskFinished step, which runs after it.
     */
    private boolean _okApplyResult = false;
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    private IFxCoreLogger _logger = null;
    /**
     * Created only in _registerObservers; while it is still null, _deregisterObservers skips it.
     */
    private ObserverManager _obsMgr = null;


    /**
     * Either utility may be null; when both are given, synchronous is the initial current one.
     */
    public CreateMirrorDialog(SyncViewUtility syncUtility, PeriodicViewUtility periodicUtility, boolean bLunSpecified) throws Exception {
        super();
        _lunSpecified = bLunSpecified;
        _syncUtility = syncUtility;
        _periodicUtility = periodicUtility;
        if (null != _syncUtility) {
            _utility = _syncUtility;
        } else {
            _utility = _periodicUtility;
        }
        _logger = FxCoreLogManager.getInstance().getCoreLogger(getClass().getName());
    }

    private void jbInit() throws Exception {
        this.onInit();
    }

    /**
     * The resource manager is built first because the panel and every error message look up
     * strings through it.
     */
    public void onInit() {
        try {
            _rscMgr = new JNfxResourceManager("CreateMirror");
            // Create the panel for the dialog
            _createMirrorPanel = new CreateMirrorPanel(this);
            addPanel(_createMirrorPanel);
            setButtonLocation("South");
            showButtons(15);
            _topMgr = TopLevelObjectManager.getInstance();
        } catch (Exception e) {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("CREATE_RM_STR_UNKNOWN_ERROR"), _rscMgr.getString("CREATE_RM_DIALOG_TITLE"));
        }
    }

    /**
     * On success the wait cursor stays on; onOkTaskFinished restores it after the apply completes.
     */
    public boolean onOkPreTask() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        if (!_createMirrorPanel.processonOkApplyPreTask()) {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return false;
        }
        return true;
    }

    public void onOkTask() {
        // Reset before applying so that an exception leaves the result false.
        _okApplyResult = false;
        try {
            _okApplyResult = _applyChanges();
            if (_okApplyResult) {
                // Observers are released only after a successful apply, because a failed OK leaves
                // the dialog open and still watching its objects.
                _deregisterObservers();
            }
        } catch (Exception e) {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("CREATE_RM_STR_UNKNOWN_ERROR"), _rscMgr.getString("CREATE_RM_DIALOG_TITLE"));
            _handleException(e, "onOk");
        }
    }

    /**
     * The panel hears the outcome either way, but is torn down only on success; the return value
     * passes the apply result back to the base dialog.
     */
    public boolean onOkTaskFinished() {
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        setChangeEventFlag(false);
        // Notify the panels.
        _createMirrorPanel.processOkTaskFinished(_okApplyResult);
        if (_okApplyResult) {
            // Cleanup the Panels
            _cleanup();
        }
        return _okApplyResult;
    }

    @Override
    public void onCancel() {
        // Observers go first so that no callback reaches the panel after _cleanup nulls it.
        _deregisterObservers();
        _cleanup();
        super.onCancel();
    }

    public boolean onApplyPreTask() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Notify the panels.
        if (!_createMirrorPanel.processonOkApplyPreTask()) {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return false;
        }
        return true;
    }

    /**
     * Same apply as OK, but observers stay registered because the dialog remains open after Apply.
     */
    public void onApplyTask() {
        _okApplyResult = false;
        try {
            _okApplyResult = _createMirrorPanel.applyChanges();
        } catch (Exception e) {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("CREATE_RM_STR_UNKNOWN_ERROR"), _rscMgr.getString("CREATE_RM_DIALOG_TITLE"));
        }
    }

    public boolean onApplyTaskFinished() {
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        setChangeEventFlag(false);
        // Notify the panels.
        _createMirrorPanel.processApplyTaskFinished(_okApplyResult);
        // Reset the modified flag
        if (false == _okApplyResult) {
            setModifiedFlag(true);
            revalidate();
        }
        setModifiedFlag(false);
        try {
            _createMirrorPanel.setDefault();
        } catch (Exception e) {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("CREATE_RM_STR_UNKNOWN_ERROR"), _rscMgr.getString("CREATE_RM_DIALOG_TITLE"));
        }
        return true;
    }

    public boolean onClose() {
        _deregisterObservers();
        _cleanup();
        return true;
    }

    /**
     * The null guard makes repeated calls harmless, as when a successful OK cleanup is followed by
     * close; the LU reference is dropped together with the panel.
     */
    private void _cleanup() {
        if (null != _createMirrorPanel) {
            _createMirrorPanel.onClose();
            _createMirrorPanel = null;
            _objectLun = null;
        }
    }

    public void onHelp() {
        JNfxHelp instance = JNfxHelp.getInstance();

        if (null != instance) {
            instance.showHelpForComponent(this);
        } else {
            _logger.error("An error occurred in onHelp");
        }
    }

    /**
     * Works only from the first passed object, and runs under a wait cursor that is restored on
     * each exit path.
     */
    public void onRequestData() {
        boolean canCreate = true;
        INaviObject raidxx = null;
        INaviValue[] values = null;
        ICimomCluster cluster = null;
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try {
            if (null != _naviObjects[0]) {
                cluster = _naviObjects[0].getInstanceName().getCimomCluster();
                // Looks up multi-host RAIDXX instances in the same CIMOM cluster as the passed
                // object, keeping only the first one.
                values = CIMAPI.getInstance().enumerateInstances("EV_MultiHostRAIDXX", null, cluster);
                if (values != null && values.length > 0) {
                    raidxx = values[0].getAsObject();
                }
                if (null != raidxx) {
                    _multiRaidxx = raidxx;
                } else {
                    _logger.error("Create Mirror: Multihost RAIDXX unavailable");
                }
                // A passed storage system is used directly; anything else is treated as an LU, and
                // its parent system is found through the current utility.
                if (_naviObjects[0].classIsA("EV_K10Subsystem")) {
                    _bPassedSubsystem = true;
                    _subsystem = JEV_SubsystemFactory.Create(_naviObjects[0]);
                } else {
                    _bPassedSubsystem = false;
                    _objectLun = new JEV_LU(_naviObjects[0]);
                    _subsystem = _utility.GetParentStorageSystemForLun(_objectLun);
                }
                // Registration must follow the assignment of _subsystem, because every observer
                // request is keyed on its instance name.
                _registerObservers();
            }
        } catch (Exception ex) {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("CREATE_RM_STR_UNKNOWN_ERROR"), _rscMgr.getString("CREATE_RM_DIALOG_TITLE"));
            // After an error the method returns early only when no system was resolved; otherwise
            // it still goes on to the mirror checks.
            if (null == _subsystem) {
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return;
            }
        }
        // check if mirror is possible
        if (_lunSpecified) {
            // Initialize the panel from the LU
            // Disable the changing of the mirror type and LU
            _disableFields();
            // CIMOM 6.30.0 and later also supply OpsType and OpsState, which are refreshed here so
            // the LU test sees current values.
            try {// Always fetch these properties before testing the LU
                if (_versionManager.IsCimomAtLeastVersion(_naviObjects[0], "6.30.0")) {
                    _naviObjects[0].refreshProperties(new String[]
                            {
                                    "WWN", "OpsType", "OpsState",
                                    "IsExpanding", "IsTransitioning", "IsMigrating",
                                    "Capacity", "LUNumber"
                            });//Extra props added for DLUs
                } else { // Older CIMOM props
                    _naviObjects[0].refreshProperties(new String[]
                            {
                                    "WWN",
                                    "IsExpanding", "IsTransitioning", "IsMigrating",
                                    "Capacity", "LUNumber"
                            });
                }
                // A return of 2 means neither mirror type can be created; in that case
                // _testCRMFromLuns has already shown the error.
                int retValue = _testCRMFromLuns(_naviObjects[0]);
                // 2: mirror cannot be created
                if (2 == retValue) {
                    canCreate = false;
                }
            } catch (Exception ex) {
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("CREATE_RM_STR_UNKNOWN_ERROR"), _rscMgr.getString("CREATE_RM_DIALOG_TITLE"));
            }
        } else {
            // Check if we can create a synchronous mirror
            INaviObject obj = _subsystem.getNaviObject();
            // Example: when synchronous is at its limit and asynchronous is not, _maxSync becomes
            // true and the mask ends as 2.
            if ((_syncUtility != null) && (obj != null)) {
                if (_syncUtility.testMaxMirrorsCreated(obj)) {
                    _maxSync = true;
                } else {
                    _mirrorTypesAvailable += 1;
                }
            }
            // Check if we can create an asynchronous mirror
            if ((_periodicUtility != null) && (obj != null)) {
                if (_periodicUtility.testMaxMirrorsCreated(obj)) {
                    _maxAsync = true;
                } else {
                    _mirrorTypesAvailable += 2;
                }
            }
        }
        // In the system path this stays true even when both limits are reached; onReceivedData
        // handles that case.
        _canCreateMirror = canCreate;
        if (_canCreateMirror) {
            try {
                if (isEnabled()) {
                    setEnabled(13, false);
                }
                _createMirrorPanel.initialize(_subsystem, _objectLun, _utility, _mirrorTypesAvailable);
            } catch (Exception e) {
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("CREATE_RM_STR_UNKNOWN_ERROR"), _rscMgr.getString("CREATE_RM_DIALOG_TITLE"));
            }
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    public void onReceivedData() {
        setWaitCursor(true);
        if (!_canCreateMirror) {
            // No mirror can be created; close the dialog.
            destroyWindow();
        } else {
            // With both limits reached there is nothing to create, so the dialog closes after the
            // message.
            if (_maxAsync && _maxSync) {
                // no more mirrors can be created
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("CREATE_ERROR_MAX_ASYNC_SYNC_MIRROR"), _rscMgr.getString("CREATE_RM_DIALOG_TITLE"));
                destroyWindow();
                return;
            } else if (_maxAsync) {
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("CREATE_ERROR_MAX_ASYNC_MIRROR"), _rscMgr.getString("CREATE_RM_DIALOG_TITLE"));
                // bit 1: synchronous mirror available
                if (0 == (_mirrorTypesAvailable & 1)) {
                    destroyWindow();
                    return;
                }
            } else if (_maxSync) {
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("CREATE_ERROR_MAX_SYNC_MIRROR"), _rscMgr.getString("CREATE_RM_DIALOG_TITLE"));
                // bit 2: asynchronous mirror available
                if (0 == (_mirrorTypesAvailable & 2)) {
                    destroyWindow();
                    return;
                }
            }
            try {
                // A title failure is only logged, so the rest of the panel setup still runs.
                _setDialogTitle();
            } catch (Exception e) {
                _logger.error("An unknown exception occurred in onReceivedData");
            }
            setTitleIcon(_rscMgr.getIcon("JNFX_ICON_ARRAY", _subsystem.getNaviObject()));
            try {
                _createMirrorPanel.populateControls();
            } catch (Exception e) {
                _handleException(e, "onReceviedData");
            }
            // Help is registered only when the panel supplies a non-empty topic; otherwise the
            // failure is logged.
            String helpTopic = _createMirrorPanel.getHelpTopic();
            if ((helpTopic != null) && (helpTopic.length() > 0)) {
                JNfxHelp.getInstance().registerComponent(this, helpTopic);
                setF1HelpLink(helpTopic);
            } else {
                _logger.error("CreateMirror: Could not initialize help.");
            }
            setEnabled(11, true);
        }
        setWaitCursor(false);
    }

    /**
     * Type 1 callbacks come from the Name property observer and refresh the title; type 3
     * callbacks report deleted instances.
     */
    public void update(INaviObject iNavi, INaviObject changedObject, CIMObserverProperty observerproperty) {
        try {
            // 1: property change, 3: instance deletion
            if (observerproperty.getType() == 1) {
                _setDialogTitle();
            }
            if (observerproperty.getType() == 3) {
                // Deletion of the dialog's own system releases observers and the panel before
                // closing.
                if (null != changedObject && changedObject.classIsA("EV_Subsystem")
                        && changedObject.getInstanceName().equals(_subsystem.getInstanceName())) {
                    _deregisterObservers();
                    if (null != _createMirrorPanel) {
                        _createMirrorPanel.onClose();
                    }
                    closeWindow();
                }
                // For a dialog opened from an LU, deletion of that same LU also closes the window.
                if ((null != changedObject) && (null != _objectLun)) {
                    _logger.debug("LUN Removal was called.");
                    if (true == LunUtility.isEqual(_objectLun.getNaviObject(), changedObject)) {
                        closeWindow();
                    }
                }

            }
        } catch (Exception e) {
            // Any failure in the callback is logged and not propagated.
            _logger.error("An unknown exception occurred in Update");
        }
    }

    public void notifyObjectAdded(INaviObject object, String source, IFxDomainScope scope) {
    }

    public void notifyObjectRemoved(INaviObject object, String source, IFxDomainScope scope) {
        // Top-level removal of the dialog's system closes the window, covering the case when no
        // RAIDXX observer was registered.
        if (null != object && object.equals(_subsystem.getNaviObject())) {
            // If the subsystem is being removed, close the window.
            closeWindow();
        }
    }

    /**
     * Values other than 1 or 2 leave the current utility unchanged; the method returns whichever
     * utility is current afterwards.
     */
    public BaseViewUtility setCurrentUtility(int mirrortype) {
        // 1: synchronous, 2: asynchronous
        if (mirrortype == 1) {
            _utility = _syncUtility;
        } else if (mirrortype == 2) {
            _utility = _periodicUtility;
        }
        return _utility;
    }

    /**
     * All requests share one ObserverManager, so _deregisterObservers can release them together,
     * and they are sent as a single batch in the background.
     */
    private void _registerObservers() {
        _obsMgr = new ObserverManager();
        BatchObserverRequest request = new BatchObserverRequest();
        INaviProperty[] properties = new INaviProperty[1];
        // Only the system's Name property is watched, because the title is built from it.
        properties[0] = _subsystem.getNaviObject().getPropertyByName("Name");
        request.addRequest(new ObserverRequest(_subsystem.getInstanceName(), properties,
                this, 1, _obsMgr));
        // LU-class deletions are watched only when the dialog was opened from an LU, with class
        // coverage widening as the CIMOM version rises.
        if (!_bPassedSubsystem) {
            request.addRequest(new ObserverRequest(_subsystem.getInstanceName(), "EV_LUN",
                    this, 3, _obsMgr));
            if (_versionManager.IsCimomAtLeastVersion(_subsystem.getNaviObject(), "6.5.0")) {
                request.addRequest(new ObserverRequest(_subsystem.getInstanceName(), "EV_ConcreteLU",
                        this, 3, _obsMgr));
            }
            //add observers for deleted DLUs on CIMOM 6.30.0 or later
            if (_versionManager.IsCimomAtLeastVersion(_subsystem.getNaviObject(), "6.30.0")) {
                request.addRequest(new ObserverRequest(_subsystem.getInstanceName(), "EV_DLU",
                        this, 3, _obsMgr));
            }
        }
        if (null != _multiRaidxx) {
            request.addRequest(new ObserverRequest(_multiRaidxx.getInstanceName(), "EV_Subsystem",
                    this, 3, _obsMgr));
        }
        if (null != _topMgr) {
            // The top-level listener is the second deletion path, removed again in
            // _deregisterObservers.
            _topMgr.addTopLevelObjectListener("EV_Subsystem", this);
        }
        request.sendInBackground();
    }

    /**
     * Safe to call more than once; a second call only repeats deregistration and listener removal.
     */
    private void _deregisterObservers() {
        if (_obsMgr != null) {
            _obsMgr.deregisterAllObservers();
        }
        if (null != _topMgr) {
            _topMgr.removeTopLevelObjectListener("EV_Subsystem", this);
        }
    }

    /**
     * The system's current name is passed as the first argument of the title pattern read from
     * resources.
     */
    private void _setDialogTitle() throws NaviAPIException, Exception {
        String title = _rscMgr.getString("CREATE_RM_DIALOG_TITLE2");
        MessageFormat fmt = new MessageFormat(title);
        setTitle(fmt.format(new Object[]
                {
                        _subsystem.Name()
                }));
    }

    private boolean _applyChanges() throws NaviAPIException, Exception {
        boolean bRetVal = false;
        bRetVal = _createMirrorPanel.applyChanges();
        return bRetVal;
    }

    // Returns 1 if a mirror can be created from the LU, 2 otherwise
    private int _testCRMFromLuns(INaviObject obj) throws NaviAPIException, Exception {
        int rc = 2;
        boolean syncCanCreateMirror = false;
        boolean asyncCanCreateMirror = false;
        int mirrorTypesAvailable = 0;
        if (null != _syncUtility) {
            int syncRc = _syncUtility.TestCRMFromLuns(obj);
            if (1 == syncRc) {
                syncCanCreateMirror = true;
                _mirrorTypesAvailable += 1;
            } else {
                // When a type cannot be created from the LU, the system limit is checked so that
                // onReceivedData can report the reason.
                INaviObject intalliobj = _subsystem.getNaviObject();
                if (intalliobj != null) {
                    if (_syncUtility.testMaxMirrorsCreated(intalliobj)) {
                        _maxSync = true;
                    }
                }
            }
        }
        if (null != _periodicUtility) {
            int asyncRc = _periodicUtility.TestCRMFromLuns(obj);
            if (1 == asyncRc) {
                asyncCanCreateMirror = true;
                _mirrorTypesAvailable += 2;
            } else {
                INaviObject inttalliobj = _subsystem.getNaviObject();
                if (inttalliobj != null) {
                    if (_periodicUtility.testMaxMirrorsCreated(inttalliobj)) {
                        _maxAsync = true;
                    }
                }
            }
        }
        // The error is reported here, so the caller only needs to mark creation as impossible.
        if ((false == syncCanCreateMirror) && (false == asyncCanCreateMirror)) {
            JNfxMessageBox.showErrorMessage(_utility._getStringResource("CREATE_ERROR_CANNOT_CREATE_MIRROR"),
                    _utility._getStringResource("APPLICATION_TITLE"));
        } else {
            rc = 1;
        }
        return rc;
    }

    /**
     * Used only in the LU path, where the mirror type and the LU are fixed by the passed object.
     */
    private void _disableFields() {
        setEnabled(13, false);
        setEnabled(2, true);
    }

    /**
     * The source name is accepted but not written; only the exception text is logged.
     */
    private void _handleException(Exception e, String source) {
        _logger.error(e.toString());
    }
}
