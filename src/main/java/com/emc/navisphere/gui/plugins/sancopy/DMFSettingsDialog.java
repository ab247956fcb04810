package com.emc.navisphere.gui.plugins.sancopy;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;

/**
 * Settings dialog for a feature's per-SP values on one subsystem. It refreshes its panel on
 * feature property notifications and closes itself when its EV_Subsystem is removed.
 */
public class DMFSettingsDialog extends JNfxDialog implements INaviObserver,
        INaviTopLevelObjectListener {
    // UI panels
    private DMFSettingsPanel          _dmfSettingsPanel;

    private JEV_Subsystem             _wobjectSubsystem                  = null;

    private JNaviSC_SCFeature         _wdmfFeature                       = null;

    private String                    _subsystemName                     = "";

    public JNfxResourceManager        _rscMgr                            = null;

    /**
     * Each flag array has two entries: index 0 is SP A (sp 1) and index 1 is SP B (sp 2).
     * _confirmModification fills them and _applyChanges reads them, always with index sp - 1.
     */
    private boolean[]                 _bMaxConcurrentSessionsChanged     = { false,
            false                                                       };

    private boolean[]                 _bCheckpointingEnableChanged       = { false,
            false                                                       };

    private boolean[]                 _bCheckpointIntervalChanged        = { false,
            false                                                       };

    private boolean[]                 _bDefSessionSizeChanged            = { false,
            false                                                       };

    private boolean[]                 _bDefNoofBuffersChanged            = { false,
            false                                                       };

    // Object property listeners
    private CIMObserverProperty       _obsSubysRemoval                   = null;

    private String                    strNewLine                         = System
                                                                                 .getProperty("line.separator");

    private CIMObserverProperty       _obsChange                         = null;

    private TopLevelObjectManager     _topMgr                          = null;

    /**
     * Set by _confirmModification. It is false whenever any SP has a pending change, even if the
     * user then declines the confirmation.
     */
    private boolean                   _nothingChanged                    = true;

    /**
     * Value returned from onOkTaskFinished and onApplyTaskFinished when something was sent. It
     * becomes true only if _applyChanges reported no error.
     */
    private boolean                   _changesSaved                      = false;

    /**
     * Error text collected across both SPs. Empty means every send succeeded; _displayResults
     * clears it after showing it.
     */
    private String                    _strResultMessage                  = "";

    private JNfxVersionManager 		  versionManager					 = JNfxVersionManager.getInstance();

    /**
     * 
     * @exception java.lang.Exception
     */
    void jbInit() throws Exception {
        // The controls are created in onInit()
        onInit();
    }

    /**
     * Two entry paths: the first object is either an EV_Subsystem or the feature itself. Any
     * exception is logged only, which leaves the dialog without its panel and observers.
     */
    public void onInit() {
        try {
            setWaitCursor(true);

            _rscMgr = new JNfxResourceManager("DataMover");
            if (_rscMgr == null) {
                return;
            }

            // A dialog will be created with fixed size containing various
            // panels
            Dimension dimension = new Dimension(580, 234);
            setPreferredSize(dimension);

            if (_naviObjects[0].classIsA("EV_Subsystem")) {
                _wobjectSubsystem = JEV_SubsystemFactory
                        .Create(_naviObjects[0]);
            }
            else {
                //Dialog was called with a SC feature only
                _wobjectSubsystem = null;
                INaviObject feat = _naviObjects[0];
                _wdmfFeature = new JNaviSC_SCFeature(feat);

                //Enable...we have received object(s)
                _setDialogHeader();
                // _setDialogHeader must run before _setPanel on this path. It resolves
                // _wobjectSubsystem from the feature, and _setPanel hands that to the panel and
                // notifyObjectRemoved compares against it.
                _setButtons();
                _setPanel();
                _registerObservers();
                setWaitCursor(false);
            }

            // Check every object in the array
            if (null != _wobjectSubsystem && _naviObjects[0].classIsA("EV_Subsystem"))
            {
                // On this path the feature comes from the subsystem, so _setDialogHeader only
                // reads the name and never looks the subsystem up.
                _wdmfFeature = _wobjectSubsystem.GetSCFeature();
                //WARNING: Need to do this !!!
                // Need to have JEV_Subsystem property refresh generate notifies
                String topName[] = { "Name" };
                // Refreshes only Name, which _setDialogHeader reads for the title next.
                _wobjectSubsystem.refreshProperties(topName); //No notify

                //Enable...we have received object(s)
                _setDialogHeader();
                _setButtons();
                _setPanel();
                _registerObservers();
                setWaitCursor(false);
            }
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                    "DMFSettingsDialog.onInit()");
        }
    }

    /**
     * creates and adds the sessionSetting Panel
     */
    private void _setPanel() {
        _dmfSettingsPanel = new DMFSettingsPanel(this, _wdmfFeature);
        addPanel(_dmfSettingsPanel);
        _dmfSettingsPanel.setObject(_wobjectSubsystem);
    }

    //---------------------------------------------------------------------------------------------
    // INaviObserver Implementation
    // Tell this object to update the display and show changed values from the
    // naviserver
    //---------------------------------------------------------------------------------------------
    /**
     * <p>
     * Receive a property change notify message
     * </p>
     * 
     * @param object
     *                the object being updated
     * @param dependent
     *                the dependent object
     * @param property
     *                the property being changed
     */
    public void update(INaviObject object, INaviObject dependent,
            CIMObserverProperty property) {
        // Type 1 matches the observer created in _registerObservers. Other types and notifications
        // without an object leave the panel unchanged.
        if (property.getType() == 1
                && object != null) {
            _dmfSettingsPanel.update();
        }
    }

    //---------------------------------------------------------------------------------------------
    //INaviTopLevelObjectListener Impl: this will receive notification when a
    // subsystem is removed
    // On removal, we will close the dialog
    //---------------------------------------------------------------------------------------------
    public void notifyObjectAdded(INaviObject obj, String name,
            IFxDomainScope domainScope) {
        // Additions are ignored; only removal of this dialog's subsystem matters.
        return;
    }

    public void notifyObjectRemoved(INaviObject obj, String name,
            IFxDomainScope domainScope) {
        if (obj != null) {
            // The listener is registered for every EV_Subsystem, so only the removal of this
            // dialog's own subsystem closes it.
            if (true == _wobjectSubsystem.getNaviObject().equals(obj)) {
                //Yes we have been notified that we wait for...so close the
                // window
                closeWindow();
            }
        }
    }

    //---------------------------------------------------------
    // JNfxDialog Implementation
    //---------------------------------------------------------
    /**
     * onRequestData
     */
    public void onRequestData() {
        setWaitCursor(true);

        // The modified flag is cleared after loading, so values just read from the server do not
        // count as user edits.
        _dmfSettingsPanel.getControlsDataFromServer();
        setModifiedFlag(false);

        setWaitCursor(false);
    }

    /**
     * onReceivedData
     */
    public void onReceivedData() {
        setWaitCursor(true);
        _dmfSettingsPanel.updateControls();
        _registerHelp();
        setWaitCursor(false);
    }

    /**
     * <p>
     * Register the help topic
     * <p>
     * 
     *  
     */
    private void _registerHelp() {
        String strResult = "";
        String topicName = _rscMgr.getString("DM_SESSION_SETTINGS_HELP_TOPIC");
        // An empty topic leaves the dialog without an F1 help link.
        if (topicName.length() > 0) {
            setF1HelpLink(topicName);
        }
        else {
            System.out
                    .println("DMFSettingsDialog._registerHelp: Could not initialize help");
        }
    }

    /**
     * <p>
     * Register the observer to get property notify messages
     * </p>
     *  
     */
    //Newer CIMOM versions use the command properties, older ones the
    // per-SP list properties
    private void _registerObservers() {
        try {
            INaviProperty[] propertiesArray = null;
        	// The same version threshold decides in _applyChanges whether the feature is polled as
        	// well.
        	if(versionManager.IsCimomAtLeastVersion(_wdmfFeature.getNaviObject(), 
					"6.24.0"))
        	{
        		INaviProperty[] extModeProps = {
                        _wdmfFeature.getNaviObject().getPropertyByName(
                                "concurrentCommandLimit"),
                        _wdmfFeature.getNaviObject().getPropertyByName(
                                "checkpointInterval"),
                        _wdmfFeature.getNaviObject().getPropertyByName(
                                "defaultNumBuffers"),
                        _wdmfFeature.getNaviObject().getPropertyByName(
                                "defaultBufsize"),
                        _wdmfFeature.getNaviObject().getPropertyByName(
                                "maxConcurrentCommands"),
                        _wdmfFeature.getNaviObject().getPropertyByName(
                                "maxBufsize") };
        		propertiesArray = extModeProps;
        	}
        	else
        	{
				INaviProperty[] regModeProps = {
	                      _wdmfFeature.getNaviObject().getPropertyByName(
	                              "ConcurrentSessionMaxList"),
	                      _wdmfFeature.getNaviObject().getPropertyByName(
	                              "CheckpointIntervalList"),
	                      _wdmfFeature.getNaviObject().getPropertyByName(
	                              "DefaultBufferNumberList"),
	                      _wdmfFeature.getNaviObject().getPropertyByName(
	                              "DefaultBufferSizeList"),
	                      _wdmfFeature.getNaviObject().getPropertyByName(
	                              "AbsSessionMax"),
	                      _wdmfFeature.getNaviObject().getPropertyByName(
	                              "AbsBufferSize")};
				propertiesArray = regModeProps;
        	}
        	
        	// The type 1 given here is the type update() filters on.
        	_obsChange = new CIMObserverProperty(1, null,
                    null, this);
            
        	INaviValue result = _wdmfFeature.registerNetworkObserver(_obsChange);
            //observer may not be found, if they are run from out side of the
            // Array gui
            try {
                // A false result or an exception leaves _obsChange null, so _deregisterObservers
                // skips deregistering it.
                if (result.getAsBool() == false) { //Problem registering
                    _obsChange = null; //Leave the observer null...
                    System.out
                            .println("DMFSettings Dialog:Change Observer registeration failure");
                }
            }
            catch (Exception ex) {
                _obsChange = null;
                JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                        "DMFSettingsDialog._registerObservers()");
            }

            //Register the top most level object for deletion
            _topMgr = TopLevelObjectManager.getInstance();
            if (null != _topMgr) {
                try {
                    // Lets notifyObjectRemoved close the dialog when the subsystem disappears.
                    _topMgr.addTopLevelObjectListener("EV_Subsystem", this);
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                            "DMFSettingsDialog._registerObservers()");
                }
            }
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                    "DMFSettingsDialog_registerObservers()");
        }
    }

    /**
     * <p>
     * Deregister the observer
     * </p>
     *  
     */
    private void _deregisterObservers() {
        //Remove all property observers
        INaviProperty[] naviPropArray = new INaviProperty[0];

        //Remove the feature observer
        if (null != _wdmfFeature) {
            if (null != _obsChange) {
                _wdmfFeature.getNaviObject().deregisterNetworkObserver(
                        _obsChange);
            }
        }

        // Pairs with the listener added in _registerObservers.
        if (_topMgr != null)
            _topMgr.removeTopLevelObjectListener("EV_Subsystem", this);
    }

    /**
     * <p>
     * onOkPreTask - validate the modified values
     * </p>
     * 
     * @return bool true if the modified values is ready to be sent
     */
    public boolean onOkPreTask() {
        // Returns true when there are changes and the user confirmed them, which lets onOkTask
        // send them. If there are changes but the user declined, it returns false. With no changes
        // it returns true, and onOkTask only cleans up.
        _changesSaved = false;
        if (_confirmModification() == true) {
            // The controls disabled here are re-enabled with the same argument in
            // onOkTaskFinished.
            setEnabled(7, false);
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            return true;
        }
        else {
            return _nothingChanged;
        }
    }

    /**
     * <p>
     * onOkTask - send modified values to the server
     * </p>
     *  
     */
    public void onOkTask() {
        // Observers are released only after a successful save or when there was nothing to send.
        // After a failed save they stay registered.
        if (_nothingChanged != true) {
            try {
                if (_applyChanges()) {
                    _changesSaved = true;
                    _cleanUp();
                }
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                        "DMFSettingsDialog.onOKTask()");
            }
        }
        else {
            _cleanUp();
        }
    }

    /**
     * <p>
     * onOkTaskFinished - this is called after onOkTask has finished
     * </p>
     * 
     * @return bool true if modification succeeds false if modification failed
     */
    public boolean onOkTaskFinished() {
        // Change events stay off until _displayResults turns them back on, and that happens only
        // when something was sent.
        setChangeEventFlag(false);

        if (false == _nothingChanged) {
            setEnabled(7, true);
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            _displayResults();
            // False when any setting on either SP failed.
            return _changesSaved;
        }
        else {
            return true; //There was nothing to do
        }
    }

    /**
     * <p>
     * onApplyPreTask - validate pre-conditions to sending the data
     * </p>
     * 
     * @return bool true if the modified values is ready to be sent
     */
    public boolean onApplyPreTask() {
        // Same outcome rules as onOkPreTask.
        _changesSaved = false;
        if ((_confirmModification()) == true) {
            setEnabled(7, false);
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            return true;
        }
        else {
            return _nothingChanged;
        }
    }

    /**
     * <p>
     * onApplyTask - send modified values to the server
     * </p>
     *  
     */
    public void onApplyTask() {
        // Unlike onOkTask, observers stay registered after a successful apply so the dialog keeps
        // tracking the server.
        if (_nothingChanged != true) {
            try {
                if (_applyChanges()) {
                    _changesSaved = true;
                    //Do not clean up; let the user choose to close the dialog
                }
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                        "DMFSettingsDialog.onApplyTask()");
            }
        }
    }

    /**
     * <p>
     * @return bool true if modification succeeds false if modification failed
     */
    public boolean onApplyTaskFinished() {
        // Same flow as onOkTaskFinished.
        setChangeEventFlag(false);

        if (false == _nothingChanged) {
            setEnabled(7, true);
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            _displayResults();
            return _changesSaved;
        }
        else {
            return true; //There was nothing to do
        }
    }

    /**
     * <p>
     * onClose
     * </p>
     * 
     * @see com.emc.navisphere.gui.common.base.JNfxDialog#onClose()
     */
    public boolean onClose() {
        // Returning true lets the close proceed after observers are released.
        _cleanUp();
        return true; //continue;
    }

    /**
     * <p>
     * onHelp - open a help dialog
     * </p>
     *  
     */
    public void onHelp() {
        JNfxHelp topic = JNfxHelp.getInstance();
        if (topic != null) {
            topic.showHelpForComponent(this);
        }
        else {
            System.err
                    .println("Data Mover - DMFSettingsDialog: Unable to launch Help Manager.");
        }
    }

    /**
     * <p>
     * Get the dialog title and icon
     * </p>
     * 
     * @exception NaviAPIException
     *                if cannot get the subsystem
     *  
     */
    private void _setDialogHeader() throws NaviAPIException {
        try {
            // When opened with the feature only, the first subsystem returned by EV_HasFeature is
            // used. An empty result throws here and is logged. The title is then formatted with an
            // empty name and _wobjectSubsystem stays null.
            if (_wobjectSubsystem == null) {
                String[] wobjectSubsystems = { "Name" };
                //Get all subsystems
                JEV_Subsystem[] subsystems = _wdmfFeature
                        .EV_HasFeature(wobjectSubsystems);
                _wobjectSubsystem = subsystems[0];
                _subsystemName = _wobjectSubsystem.Name();
            }
            else {
                _subsystemName = _wobjectSubsystem.Name();
            }
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                    "DMFSettingsDialog._setDialogHeader()");
        }

        // The title resource is a MessageFormat pattern that receives the subsystem name as
        // argument 0.
        String strSubsystem = _rscMgr.getString("DM_SETTINGS_DIALOG_TITLE2");
        MessageFormat msgFormat = new MessageFormat(strSubsystem);
        Object[] args = { _subsystemName };
        setTitle(msgFormat.format(args));
        setTitleIcon(_rscMgr.getIcon("JNFX_ICON_DMF_16"));
    }

    /**
     * <p>
     * Set all button to the standard*
     * </p>
     *  
     */
    private void _setButtons() {
        showButtons(15);
    }

    /**
     * <p>
     * Send the max session change request to the server
     * </p>
     * 
     * @param int which
     *            the disk processor; 1 = spa; 2 = spb
     * @return String the error message, empty on success
     */
    private String _changeMaxConcurrentSessions(int which) {
        // which is 1 for SP A and 2 for SP B. Returns an empty string when there is no feature or
        // the server reports success, otherwise the server's reason text.
        if (_wdmfFeature != null) {
            String str = "";
            int nSessions = _dmfSettingsPanel.getMaxConcurrentSessions(which);
            int sp = which;
            int sessions = nSessions;
            JNavi_Error nErr = null;
            try {
                nErr = _wdmfFeature.SetConcurrentSessionMax(sessions, which);
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                        "DMFSettingsDialog._changeMaxConcurrentSessions()");
            }
            str = _getResults(nErr);
            return str;
        }
        else {
            return "";
        }
    }

    /**
     * <p>
     * Sends the checkpoint interval change to the server
     * </p>
     * 
     * @param int which the disk processor; 1 = spa; 2 = spb
     * @return String the error message, empty on success
     */
    private String _changeCheckpointInterval(int which, int value) {
        if (_wdmfFeature != null) {
            String str = "";
            int sp = which;

            //Change to a scheme for processing error
            JNavi_Error nErr = null;
            try {
                nErr = _wdmfFeature.SetCheckpointInterval(value, sp);
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                        "DMFSettingsDialog._changeCheckpointInterval()");
            }
            str = _getResults(nErr);
            return str;
        }
        else {
            return "";
        }
    }

    /**
     * <p>
     * Sends the checkpoint interval value -1 to turn off checkpointing
     * </p>
     * 
     * @param int which the disk processor; 1 = spa; 2 = spb
     * @return String the error message, empty on success
     */
    private String _turnOffCheckpointing(int which) {
        // An interval of -1 is what turns checkpointing off. Enabling goes through
        // _changeCheckpointInterval with a real interval.
        return _changeCheckpointInterval(which, -1);
    }

    /**
     * <p>
     * Sends default number of buffers changed
     * </p>
     * 
     * @param int which the disk processor; 1 = spa; 2 = spb
     * @return String the error message, empty on success
     */
    private String _changeDefaultNoofBuffers(int which) {
        if (_wdmfFeature != null) {
            String str = "";
            int defBuffers = _dmfSettingsPanel.getDefaultNumberofBuffers(which);
            int sp = which;

            //Change to a scheme for processing error
            JNavi_Error nErr = null;

            try {
                nErr = _wdmfFeature.SetDefaultBufferNumber(defBuffers, sp);
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                        "DMFSettingsDialog._changeDefaultNoofBuffers()");
            }
            str = _getResults(nErr);
            return str;
        }
        else {
            return "";
        }
    }

    /**
     * <p>
     * Send default session size changed
     * </p>
     * 
     * @param int which the disk processor; 1 = spa; 2 = spb
     * @return String the error message, empty on success
     */
    private String _changeSessionSize(int which) {
        if (_wdmfFeature != null) {
            String str = "";
            int sessionSize = _dmfSettingsPanel.getDefaultSessionSize(which);
            int sp = which;

            JNavi_Error nErr = null;
            try {
                nErr = _wdmfFeature.SetDefaultBufferSize(sessionSize, sp);
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                        "DMFSettingsDialog._changeSessionSize()");
            }
            str = _getResults(nErr);
            return str;
        }
        else {
            return "";
        }
    }

    /**
     * <p>
     * Get the spname used in the error message depending on the parameter
     * </p>
     * 
     * @param int which disk processor for which spname
     * @returns String spname
     */
    private String _getWhichSPAsString(int which) {
        // Any value other than 1 or 2 yields an empty SP name in the error message.
        if (which == 1) {
            return "SP A";
        }
        else if (which == 2) {
            return "SP B";
        }
        else {
            return "";
        }
    }

    /**
     * <p>
     * Get the constructured error message
     * </p>
     * 
     * @param JNavi_Error nErr error code from cimomapi
     * @returns String error message
     *  
     */
    private String _getResults(JNavi_Error nErr) {
        try {
            // An empty string is the success marker that _applyChanges tests with length() == 0.
            if (nErr.success()) {
                return "";
            }
            else {
                return nErr.why();
            }
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                    "DMFSettingsDialog._getResults()");
            return ex.toString();
        }
    }

    /**
     * <p>
     * Loop through and apply the changed values to server
     * </p>
     * 
     * @return bool if changes to controls were applied
     * @throws NaviAPIException
     *  
     */
    private boolean _applyChanges() throws NaviAPIException {
        // Sends every flagged setting for SP A, then SP B. Each setting that succeeds refreshes
        // its own control. Each failure appends a formatted line to _strResultMessage and does not
        // stop the remaining sends.
        boolean bStatus = false;
        int sp;
        String strError = "";

        for (sp = 1; sp <= 2; sp++) {
            strError = "";
            //Do the same thing for both SPs
            if (_bMaxConcurrentSessionsChanged[sp - 1]) // maxConcurrentSessions
            {
                strError = _changeMaxConcurrentSessions(sp);
                if (strError.length() == 0) {
                    _dmfSettingsPanel.refreshMaxConcurrentSessions(sp);
                }
                else { //Add to the error message
                    // add new line
                    _strResultMessage += strNewLine;
                    String err = _rscMgr.getString("DM_SETTINGS_ERROR_MAX_SESSIONS");
                    MessageFormat msgFormat = new MessageFormat(err);
                    Object[] args = { _getWhichSPAsString(sp), strError };
                    _strResultMessage += msgFormat.format(args);
                    _strResultMessage += strNewLine;
                }
            }

            //Checkpoint Enable Flag
            if (_bCheckpointingEnableChanged[sp - 1]) {
                // _confirmModification sets this flag only when checkpointing was switched off, so
                // this branch never enables checkpointing.
                strError = "";
                //Only act when checkpointing is being turned off
                if (_dmfSettingsPanel.isCheckPointEnabled(sp) == false) {
                    //Disable checkpoint
                    strError = _turnOffCheckpointing(sp);
                    if (strError.length() == 0) {
                        _dmfSettingsPanel.refreshCheckPointEnable(sp);
                    }
                    else { //Add to the error message
                        // add new line
                        _strResultMessage += strNewLine;
                        String err = _rscMgr
                                .getString("DM_SETTINGS_ERROR_DISABLE_CHECKPOINT");
                        MessageFormat msgFormat = new MessageFormat(err);
                        Object[] args = { _getWhichSPAsString(sp), strError };
                        _strResultMessage += msgFormat.format(args);
                        // add new line
                        _strResultMessage += strNewLine;
                    }
                }
            }

            //Interval is turn on
            if (_bCheckpointIntervalChanged[sp - 1] == true)//If enabled or
            // interval box has been changed
            {
                // Sending an interval also covers enabling checkpointing, so both the interval
                // control and the enable control are refreshed on success.
                strError = this._changeCheckpointInterval(sp, _dmfSettingsPanel
                        .getCheckPointInterval(sp));
                if (strError.length() == 0) {
                    _dmfSettingsPanel.refreshCheckPointInterval(sp);
                    _dmfSettingsPanel.refreshCheckPointEnable(sp);
                }
                else { //Add to the error message
                    // add new line
                    _strResultMessage += strNewLine;
                    String err = _rscMgr.getString("DM_SETTINGS_ERROR_CHANGE_CHECKPOINT");
                    MessageFormat msgFormat = new MessageFormat(err);
                    Object[] args = { _getWhichSPAsString(sp), strError };
                    _strResultMessage += msgFormat.format(args);
                    _strResultMessage += strNewLine;
                }
            }

            //Do the same thing for both SPs
            if (_bDefNoofBuffersChanged[sp - 1]) // defaultNumberofBuffers:
            {
                strError = _changeDefaultNoofBuffers(sp);
                if (strError.length() == 0) {
                    _dmfSettingsPanel.refreshDefaultNoofBuffers(sp);
                }
                else { //Add to the error message
                    // Add new line
                    _strResultMessage += strNewLine;
                    String err = _rscMgr.getString("DM_SETTINGS_ERROR_CHANGE_DEF_BUFFERS");
                    MessageFormat msgFormat = new MessageFormat(err);
                    Object[] args = { _getWhichSPAsString(sp), strError };
                    _strResultMessage += msgFormat.format(args);
                    _strResultMessage += strNewLine;
                }
            }

            //Session Size
            if (_bDefSessionSizeChanged[sp - 1]) // defaultSessionSize:
            {
                strError = _changeSessionSize(sp);
                if (strError.length() == 0) {
                    _dmfSettingsPanel.refreshDefaultSessionSize(sp);
                }
                else { //Add to the error message
                    // Add new line
                    _strResultMessage += strNewLine;
                    String err = _rscMgr
                            .getString("DM_SETTINGS_ERROR_CHANGE_DEF_SESSION_SIZE");
                    MessageFormat msgFormat = new MessageFormat(err);
                    Object[] args = { _getWhichSPAsString(sp), strError };
                    _strResultMessage += msgFormat.format(args);
                    _strResultMessage += strNewLine;
                }
            }
        }
        // The dirty flag is reset and the server polled only when neither SP reported an error.
        // Otherwise the panel keeps its pending edits.
        if (_strResultMessage.length() == 0) {
            bStatus = true;
            _dmfSettingsPanel.resetDirtyFlag();
            try {
            	// For 6.24.0 and later the feature is polled too. The subsystem is polled on every
            	// version.
            	if (versionManager.IsCimomAtLeastVersion(_wobjectSubsystem.getNaviObject(), 
						"6.24.0"))
            	{
            		_wdmfFeature.Poll(true);
            	}
                _wobjectSubsystem.Poll(true, true, new String[] { "" }, new String[] { "" });
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                        "DMFSettingsDialog._applyChanges()");
            }
        }
        return bStatus;
    }

    /**
     * <p>
     * Display errors that occured while applying changes
     * </p>
     *  
     */
    private void _displayResults() {
        //Display errors; otherwise inform the user of success
        if (_strResultMessage.length() == 0) {
            //Successful
            JNfxMessageBox.showMessage(_rscMgr
                    .getString("DM_SETTINGS_SAVE_SUCCESS"), _rscMgr
                    .getString("DM_SETTINGS_DIALOG_TITLE"));
        }
        else {
            String strParsedErrorMsg = "";
            strParsedErrorMsg = _rscMgr.getString("DM_SETTINGS_SAVE_ERROR");
            strParsedErrorMsg += strNewLine;
            strParsedErrorMsg += _strResultMessage;
            JNfxMessageBox.showErrorMessage(strParsedErrorMsg, _rscMgr
                    .getString("DM_SETTINGS_DIALOG_TITLE"));
        }
        // Restores change events switched off at the start of onOkTaskFinished and
        // onApplyTaskFinished. Clearing the message keeps errors from one apply out of the next.
        setChangeEventFlag(true);
        _strResultMessage = "";
    }

    /**
     * <p>
     * Reset the changed flags
     * </p>
     */
    private void _resetChangedFlags() {
        _bMaxConcurrentSessionsChanged[0] = false;
        _bMaxConcurrentSessionsChanged[1] = false;

        _bCheckpointingEnableChanged[0] = false;
        _bCheckpointingEnableChanged[1] = false;

        _bCheckpointIntervalChanged[0] = false;
        _bCheckpointIntervalChanged[1] = false;

        _bDefSessionSizeChanged[0] = false;
        _bDefSessionSizeChanged[1] = false;

        _bDefNoofBuffersChanged[0] = false;
        _bDefNoofBuffersChanged[1] = false;
    }

    /**
     * <p>
     * Confirm changes and return if changes was made
     * </p>
     * 
     * @return bool true if there are changes and the user confirmed them
     *  
     */
    private boolean _confirmModification() {
        // Rebuilds all change flags from the panel and asks the user once for both SPs. Returns
        // true only when something changed and the confirmation returned 16.
        MessageFormat msgFormat;
        Object[] args;
        int sp = 0;
        // Reset on every call, so a declined confirmation does not carry over to the next attempt.
        _nothingChanged = true; //Nothing was changed!?
        String msg = _rscMgr.getString("DM_SETTINGS_DIALOG_TITLE2");
        msgFormat = new MessageFormat(msg);
        args = new Object[] { _subsystemName };
        String strTitle = msgFormat.format(args);

        String strPrompt = "";
        String strSpPrompt = "";

        //Reset the changed flags
        _resetChangedFlags();

        _dmfSettingsPanel.isSetSameValueToBothSPs();

        //loop through and check if there is any changes to be made
        for (sp = 1; sp <= 2; sp++) {
            // An SP that is not up is skipped entirely: none of its flags are set and none of its
            // changes are sent.
            if (_dmfSettingsPanel.isSPUP(sp)) {
                strSpPrompt = "";
                // Concurrent Sessions
                if (_dmfSettingsPanel.hasConcurrentSessionsChanged(sp) == true) {
                    msg = _rscMgr
                            .getString("DM_SETTINGS_CONFIRM_CHANGING_MAX_CONCURRENTSESSIONS");
                    msgFormat = new MessageFormat(msg);
                    args = new Object[] { new Integer(_dmfSettingsPanel
                            .getMaxConcurrentSessions(sp)) };
                    strSpPrompt += msgFormat.format(args);
                    strSpPrompt += strNewLine;
                    _bMaxConcurrentSessionsChanged[sp - 1] = true;
                }

                //Checkpoint Interval
                if (_dmfSettingsPanel.isCheckPointEnabled(sp) == true) {
                    if (_dmfSettingsPanel.hasCheckPointIntervalChanged(sp)
                            || _dmfSettingsPanel.hasCheckPointEnableChanged(sp)) {
                        msg = _rscMgr
                                .getString("DM_SETTINGS_CONFIRM_CHANGING_CHECKPOINT_INTERVAL");
                        msgFormat = new MessageFormat(msg);
                        args = new Object[] { new Integer(_dmfSettingsPanel
                                .getCheckPointInterval(sp)) };
                        strSpPrompt += msgFormat.format(args);
                        strSpPrompt += strNewLine;
                        //Use _bCheckpointIntervalChanged to signal that the
                        // checkpoint interval should be sent and that the
                        // enable checkpoint does not need to be seperately send
                        // to disable checkpointing
                        _bCheckpointIntervalChanged[sp - 1] = true;
                    }
                }
                else if (_dmfSettingsPanel.hasCheckPointEnableChanged(sp)) { //Turning
                    // off
                    // Checkpointing
                    msg = _rscMgr
                            .getString("DM_SETTINGS_CONFIRM_TURNING_CHECKPOINTING_OFF");
                    strSpPrompt += msg;
                    _bCheckpointingEnableChanged[sp - 1] = true;
                }

                //Defaults
                //1)Number of buffers
                if (_dmfSettingsPanel.hasDefaultNumberofBuffersChanged(sp)) {
                    msg = _rscMgr
                            .getString("DM_SETTINGS_CONFIRM_DEF_NO_OF_BUFFERS");
                    msgFormat = new MessageFormat(msg);
                    args = new Object[] { new Integer(_dmfSettingsPanel
                            .getDefaultNumberofBuffers(sp)) };
                    strSpPrompt += msgFormat.format(args);
                    _bDefNoofBuffersChanged[sp - 1] = true;
                }

                //2)Session Size
                if (_dmfSettingsPanel.hasDefaultSessionSizeChanged(sp)) {
                    msg = _rscMgr
                            .getString("DM_SETTINGS_CONFIRM_DEF_SESSION_SIZE_1");
                    msgFormat = new MessageFormat(msg);
                    args = new Object[] { new Integer(_dmfSettingsPanel
                            .getDefaultSessionSize(sp)) };
                    strSpPrompt += msgFormat.format(args);
                    _bDefSessionSizeChanged[sp - 1] = true;
                }

                //Add the header
                if (strSpPrompt.length() > 0) {
                    // An SP's header is added only when that SP has at least one change line.
                    if (sp == 1) {
                        strPrompt += _rscMgr
                                .getString("DM_SETTINGS_CONFIRM_CHANGES_SPA");
                    }
                    else if (sp == 2) {
                        strPrompt += _rscMgr
                                .getString("DM_SETTINGS_CONFIRM_CHANGES_SPB");
                    }
                }
                strPrompt += strSpPrompt;
            }
        } //end for 1 to 2

        //Ask the user for confirmation
        if (strPrompt.length() > 0) {
            // Marked as changed before the user answers, so onOkPreTask and onApplyPreTask return
            // false when the user declines.
            _nothingChanged = false;
            strSpPrompt = strPrompt;
            // Any answer other than 16 is treated as declining.
            if (JNfxMessageBox.showConfirmationMessage(strSpPrompt, strTitle) == 16) {
                return true;
            }
        }
        return false;
    }

    /**
     * <p>
     * Clean up any registered observers
     * </p>
     *  
     */
    private void _cleanUp() {
        // Called after a successful OK, after an OK with nothing to send, and on close.
        _deregisterObservers();
    }
}
