package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.wrappers.JEV_MultiHostRAIDXX;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Dialog for creating a sync and/or periodic mirror group on an array.
 */

public class CreateGroupDialog extends JNfxDialog implements INaviObserver,
        INaviTopLevelObjectListener {

    /**
     * Set in onRequestData only when the first selected object is an EV_K10Subsystem, and read
     * later for the title, icon and observers.
     */
    private JEV_Subsystem _subsystem;         // The Eagle Subsystem

    private BaseViewUtility _utility = null;
    private PeriodicViewUtility _periodicUtility = null;
    private SyncViewUtility _syncUtility = null;
    private CreateGroupPanel _createGroupPanel = null;
    private JNfxResourceManager _rscMgr = null;
    private CIMObserverProperty _subsystemRemovalProperty = null;
    private CIMObserverProperty _subsystemChangeProperty = null;
    private JEV_MultiHostRAIDXX _multiRaidxx = null;
    /**
     * Cleared when _testCreateGroup returns 0. onReceivedData then destroys the window instead of
     * populating the panel.
     */
    private boolean _canCreateGroup = true;
    private String _dialogTitle = null;
    /**
     * Sum of creatable group types: 1 for sync, 2 for periodic. Sync only gives 1, periodic only
     * gives 2, both give 3. The panel receives this value in initialize.
     */
    private int _mirrorTypesAvailable;
    private TopLevelObjectManager _topMgr = null;

    /**
     * The Observer manager.
     */
    protected ObserverManager _observerManager = new ObserverManager();
    private IFxCoreLogger _coreLogger;

    /**
     * This window should be launched from either the viewSync or viewPeriodic
     * utilities, depending on what the user chooses.  Do not use both.
     *
     * @param periodicUtility - periodicviewUtility
     * @param syncUtility     - syncViewUtility
     * @throws Exception - required by base class
     */
    public CreateGroupDialog(PeriodicViewUtility periodicUtility,
                             SyncViewUtility syncUtility)
            throws Exception {

        FxCoreLogManager.getInstance();
        _coreLogger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        _periodicUtility = periodicUtility;
        _syncUtility = syncUtility;

        // When both utilities are given, the sync one becomes _utility.
        if (_syncUtility != null) {
            _utility = (BaseViewUtility) _syncUtility;
        } else {
            _utility = (BaseViewUtility) _periodicUtility;
        }
    }

    private void jbInit() throws Exception {
        // The Dialog functionality
        onInit();
    }

    /**
     * Initializes the dialog member variables.  This contains all of the logic
     * that contributes to the state of the dialog.
     */
    public void onInit() {
        try {
            // Created first because the catch block below also reads its message from this
            // resource manager.
            _rscMgr = new JNfxResourceManager("CreateGroup");
            _dialogTitle = _rscMgr.getString("CREATEGROUP_DIALOG_TITLE");
            // Create the controls panel and add it to the dialog.
            _createGroupPanel = new CreateGroupPanel(this, _periodicUtility,
                    _syncUtility);

            _topMgr = TopLevelObjectManager.getInstance();

            this.addPanel(_createGroupPanel);

            // Default buttons to show
            this.setButtonLocation("South");
            this.showButtons(15);

        }
        catch (Exception ex) {
            JNfxMessageBox
                    .showErrorMessage(
                            _rscMgr.getString("CREATEGROUP_UNKNOWN_EXCEPTION"),
                            _dialogTitle);
        }
    }

    /**
     * Top level dialog is invoking the child control when the user clicks the
     * OK button.  This handles the logic associated when the user clicks the
     * OK button.
     */
    public boolean onOkPreTask() {
        return _handleokApplyPreTask();
    }

    /**
     * Top level dialog is invoking the child control when the user clicks the
     * Apply button.  This handles the logic associated when the user clicks the
     * Apply button.
     */
    public boolean onApplyPreTask() {
        return _handleokApplyPreTask();
    }

    /**
     * Top level dialog is invoking the child control when the user clicks the
     * OK or Apply button.
     *
     * @return false if the form data is not valid
     */
    private boolean _handleokApplyPreTask() {
        // The busy cursor is cleared here only when validation fails. On success it stays on while
        // the OK or Apply task runs.
        this.setWaitCursor(true);           // Show the busy cursor

        // Check the form for the correct data.
        if (_createGroupPanel.okapplypretask() == false) {
            this.setWaitCursor(false);
            return false;
        }
        return true;
    }

    /**
     * This handles the task for the OK button.
     */
    public void onOkTask() {
        // Process the task being asked for here.
        boolean operationSuccessful = false;
        try
        {
            operationSuccessful = _createGroupPanel.processOkAndApply();
        }
        catch (Exception e)
        {
            _coreLogger.exception(e);
        }

        // Observers are removed only after a successful OK. After a failure the dialog stays open
        // and must keep tracking the subsystem.
        if(operationSuccessful)
        {
            _deregisterObservers();
        }
    }

    /**
     * This handles the task for the apply button.
     */
    public void onApplyTask() {

        try
        {
            // Apply never removes observers, because the dialog stays open for further groups.
            _createGroupPanel.processOkAndApply();
        }
        catch (Exception e)
        {
            _coreLogger.exception(e);
        }
    }

    /**
     * Top level dialog is invoking the child control when the OK button task is
     * completed.
     *
     * @return false to keep the dialog open after an error
     */
    public boolean onOkTaskFinished() {
        this.setChangeEventFlag(false);
        //there was an error but we want to keep the dialog open
        if (_createGroupPanel.displaySuccessFailureErrors() == false) {
            return false;
        }
        return true;
    }

    /**
     * Top level dialog is invoking the child control when the apply button task
     * is completed.  The panel is set to default values.
     *
     * @return false if there was an error
     */
    public boolean onApplyTaskFinished() {
        this.setChangeEventFlag(false);
        //there was an error
        if (_createGroupPanel.displaySuccessFailureErrors() == false) {
            // The modified flag stays set so the entered values are still pending after the error.
            // On success the flag is cleared and the panel goes back to its defaults.
            this.setModifiedFlag(true);
            this.revalidate();
            return false;
        }

        this.setModifiedFlag(false);
        try
        {
            _createGroupPanel.setDefault();
        }
        catch (Exception e)
        {
            _coreLogger.exception(e);
        }

        return true;
    }

    /**
     * Top level dialog is invoking the child control when the user clicks on
     * the cancel button.
     */
    public void onCancel() {

        // call the cleanup routine in the panel.
        //
        if (_createGroupPanel != null)
            _createGroupPanel.onClose();

        _deregisterObservers();

        // invoking super should close the window.
        super.onCancel();
    }

    /**
     * Handles the close event for the dialog.
     *
     * @return boolean flag indicates success of the close event.
     */
    public boolean onClose() {
        return true;
    }

    /**
     * Handles the help button click event. Use the jNfxHelp class to call the
     * alias helpID provided.
     */
    public void onHelp() {
        JNfxHelp jNfxHelp = JNfxHelp.getInstance();
        if (null != jNfxHelp)
            jNfxHelp.showHelpForComponent(this);
        else
            _coreLogger.error("An error occurred in onHelp");
    }

    /**
     * Request the data to populate the controls.  Control population occurs in
     * the onReceivedData event handler, which is called when the data is
     * receieved.
     */
    public void onRequestData() {
        this.setWaitCursor(true);     // Show the busy cursor

        try {
            // The first selected object is treated as the array. Role 0 or 1 is always accepted,
            // and 64 is accepted as well when the CIMOM is at least 7.31.0. Any other first role
            // shows the not-privileged error and disposes the dialog. A null role list skips the
            // check.
            if (_naviObjects[0] != null)
            {
                //check version info for array
                try {
                    ArrayList roles = RolesHelperUtil.getRole(_naviObjects[0]);

                    // Obtain a reference to NaviSecurityInformation instance.
                    NaviSecurityInformation naviSecurityInfo = NaviSecurityInformation.
                            getInstance();

                    // Now check if its is queried cimom(7.31.0)
                    JNfxVersionManager mVer = JNfxVersionManager.getInstance();
                    if ((mVer.IsCimomAtLeastVersion(naviSecurityInfo.
                            getSecurityAdminObject(), "7.31.0") == true)) {
                        if (null != roles) {
                            if ( ( ( (Integer) roles.get(0)).intValue() != 0)
                                    && ( ( ( (Integer) roles.get(0)).intValue() != 1)
                                        && ( ( (Integer) roles.get(0))
                                                                .intValue() != 64) ) ) {
                                JNfxMessageBox.showErrorMessage(_rscMgr.getString(
                                        "CREATEGROUP_ERROR_CALLER_NOT_PRIVILEGED"),
                                        _rscMgr.getString("CREATEGROUP_TITLE"));
                                this.dispose();
                                _canCreateGroup = false;
                                this.setWaitCursor(false);
                                return;
                            }
                        }
                    } else // Queried Cimom Is Lesser Than 7.31
                    {
                        if (null != roles) {
                            if ( ( ( (Integer) roles.get(0)).intValue() != 0)
                                && ( ( ( (Integer) roles.get(0)).intValue() != 1)) ) {
                                JNfxMessageBox.showErrorMessage(_rscMgr.getString(
                                        "CREATEGROUP_ERROR_CALLER_NOT_PRIVILEGED"),
                                        _rscMgr.getString("CREATEGROUP_TITLE"));
                                this.dispose();
                                _canCreateGroup = false;
                                this.setWaitCursor(false);
                                return;
                            }
                        }

                    }
                }
                catch (Exception e) {
                    // A failure during the role check only shows an internal error, and the
                    // request continues.
                    JNfxMessageBox.showInternalErrorMessage("CREATEGROUP_TITLE");
                }

                // Only EV_K10Subsystem objects get a wrapper, fetched with the WWN and Name
                // properties.
                if (_naviObjects[0].classIsA("EV_K10Subsystem")) {

                    // Connect to the CIMOM and send the data requests
                    _subsystem = JEV_SubsystemFactory.Create(_naviObjects[0],
                            new String[] {
                            "WWN", "Name"});
                }

                // Runs after _subsystem is assigned, because registration reads the subsystem's
                // Name property and instance name.
                _registerObservers();
            }
        }
        catch (Exception e) {
            JNfxMessageBox
                    .showErrorMessage(
                            _rscMgr.getString("CREATEGROUP_UNKNOWN_EXCEPTION"),
                            _dialogTitle);
        }

        // Check to see if group can be created on the array.
        // If this array is not supported, we can leave now
        try {
            // The title is set before the test so any message box raised inside _testCreateGroup
            // shows the array name in _dialogTitle.
            _setDialogTitle();
            // 0 means neither sync nor periodic groups can be created here.
            if (_testCreateGroup(_naviObjects[0]) == 0) {
                _canCreateGroup = false;
            }
        }
        catch (Exception e) {
            _coreLogger.exception("_testCreateGroup", e);
        }

        if (_canCreateGroup)
        {
            try {
                // Disable the OK button for now to avoid a case where the user tries to create
                // the group before the on received data is called
                if(true == this.isEnabled())
                    this.setEnabled(13, false);

                // Send the subsystem and the available mirror types to the panel
                _createGroupPanel.initialize(_subsystem, _mirrorTypesAvailable);
            }
            catch (Exception e) {
                JNfxMessageBox.showErrorMessage(_rscMgr.getString(
                        "CREATEGROUP_UNKNOWN_EXCEPTION"), _dialogTitle);
            }
        }

        this.setWaitCursor(false);
    }

    /**
     * Called when the data is recieved from the cimom.  Control population and
     * final state handling occurs here.
     */
    public void onReceivedData() {
        this.setWaitCursor(true);     // Show the busy cursor

        // The reasons were already shown by _testCreateGroup, so the window is just destroyed.
        if (!_canCreateGroup) {
            destroyWindow();

        }
        else {
            try {
                _setDialogTitle();
            }
            catch (Exception e) {
                JNfxLog.ERROR(
                        "An unknown exception occurred in onReceivedData",
                        "Create Group Dialog");
            }

            // Get the icon for the title.
            setTitleIcon(_rscMgr.getIcon("JNFX_ICON_ARRAY", _subsystem.
                    getNaviObject()));

            try {
                // Populate the controls panel with the data received.
                _createGroupPanel.populateControls();

            }

            catch (Exception e) {
                _handleException(e, "onReceivedData");
            }

            // Init the help. If we get an error is just means we couldn't initialize the help
            // We can continue.
            String helpTopic = _createGroupPanel.getHelpTopic();
            // Help is registered only for a non-empty topic. Otherwise the failure is logged and
            // the dialog carries on.
            if (helpTopic != null && helpTopic.length() > 0) {
                JNfxHelp.getInstance().registerComponent(this, helpTopic);
                setF1HelpLink(helpTopic);
            }
            else {
                _coreLogger.error("CreateGroup: Could not initialize help.");
            }

            this.setEnabled(11, true);

        }

        this.setWaitCursor(false);
    }


    /**
     * This is the update method that is the INaviObserver interface
     */
    public void update(INaviObject subject, INaviObject additionalInfo,
                       CIMObserverProperty eventName) {
        // Refresh SubsystemName Indicator

        try {
            // The two checks are independent. A name change refreshes the title, and a removal
            // cleans up and closes the window.
            if (eventName.isMatch(_subsystemChangeProperty)) {

                _setDialogTitle();
            }

            // Handle removed subsystem
            if (eventName.isMatch(_subsystemRemovalProperty)) {

                // De-register the observers before closing the window
                _deregisterObservers();

                // call the cleanup routine in the panel.
                if (_createGroupPanel != null)
                    _createGroupPanel.onClose();
                closeWindow();

            }
        }
        catch (Exception exception) {
            _coreLogger
                    .error("An unknown exception occurred in Update");
        }

    }

    /*****************************Private Methods***********************/

    /**
     * Registers the observers for the subsystem name and subsystem removal
     */
    private void _registerObservers() {

        // The single batch request observes only the subsystem Name property. Sending it in the
        // background keeps this call from waiting on the CIMOM.
        BatchObserverRequest observerRequest = new BatchObserverRequest();
        INaviProperty[] propertyarray = new INaviProperty[1];
        // Register the observer to show the subsystem name
        if (null != _subsystem){
            propertyarray[0] = _subsystem.getNaviObject().getPropertyByName("Name");
            observerRequest.addRequest(new ObserverRequest(_subsystem.getInstanceName(), propertyarray, this,
                    1, _observerManager));

        }

        // Send all the observer requests in the background
        observerRequest.sendInBackground();

        // The EV_Subsystem listener reports removal through notifyObjectRemoved, separately from
        // the property observer.
        if (_topMgr != null)
        {
            _topMgr.addTopLevelObjectListener("EV_Subsystem", this);


        }
    }

    /**
     * Disengages Observers *
     */
    private void _deregisterObservers() {

        // Undoes both registrations made in _registerObservers.
        _observerManager.deregisterAllObservers();

        if (_topMgr != null)
        {
            _topMgr.removeTopLevelObjectListener("EV_Subsystem", this);
        }
    }

    /**
     * Sets the dialog title *
     */
    private void _setDialogTitle() throws NaviAPIException, Exception {
        //get string resource to format
        String msgTemplate = _rscMgr.getString("CREATEGROUP_DIALOG_TITLE");
        // Argument 0 of the resource template receives the array name. The result is also kept in
        // _dialogTitle and passed to the panel, so message boxes share the same title.
        MessageFormat mf = new MessageFormat(msgTemplate);
        String msgDetails = mf.format(new Object[] {
                _subsystem.Name()});
        this.setTitle(msgDetails);
        _dialogTitle = msgDetails;
        _createGroupPanel.setDialogTitle(msgDetails);

    }

    /**
     * Checks whether sync and/or periodic groups can be created on the array
     *
     * @param localSystemObject The local array (eagle) object
     * @return 3 if any group type can be created, otherwise 0
     */
    private int _testCreateGroup(INaviObject localSystemObject) throws
            Exception {
        // Returns 3 when at least one group type can be created, otherwise 0. The per-type result
        // is added into _mirrorTypesAvailable as it is found.
        int returnOption = 0;
        boolean eagleLocalArray = false;
        boolean eagle2LocalArray = false;
        boolean eagleRemoteArray = false;

        // check the sync array group
        if (_syncUtility != null) {
            int mirrorGroup = _syncUtility.testCreateGroup(localSystemObject);

            // The max-groups message is checked only when this type cannot be created. It is shown
            // even if the other type is still available.
            if (1 == mirrorGroup) {
                eagleLocalArray = true;
                //add up the mirror types supported
                _mirrorTypesAvailable += 1;
            }
            // If we can't create a group the user might need to know
            // if it's because the user has reached the maximum number of groups allowed.
            else if (_syncUtility.testMaxGroupsCreated(localSystemObject)) {
                // Display error message here...
                JNfxMessageBox
                        .showErrorMessage(
                                _rscMgr
                                        .getString("CREATEGROUP_ERROR_MAX_SYNC_GROUPS_ON_ARRAY"),
                                _dialogTitle);
            }
        }

        // check the Async array group
        if (_periodicUtility != null) {
            int periodicMirrorGroup = _periodicUtility.testCreateGroup(
                    localSystemObject);
            if (1 == periodicMirrorGroup) {
                eagle2LocalArray = true;
                //add up the mirror types supported
                _mirrorTypesAvailable += 2;
            }
            // If we can't create a group the user might need to know
            // if it's because the user has reached the maximum number of groups allowed.
            else if (_periodicUtility.testMaxGroupsCreated(localSystemObject)) {
                // Display error message here...
                JNfxMessageBox.showErrorMessage(
                        _rscMgr.getString(
                                "CREATEGROUP_ERROR_MAX_ASYNC_GROUPS_ON_ARRAY"
                                ),
                        _dialogTitle);
            }
        }

        // Displays an error message if the array doesn't support either sync or async groups
        if (!eagleLocalArray && !eagle2LocalArray) {
            // Shown only when neither type passed its test, and the method then returns 0.
            JNfxMessageBox.showErrorMessage(
                    _rscMgr.getString(
                            "CREATEGROUP_ERROR_ARRAY_DOES_NOT_SUPPORT_GROUPS"),
                    _dialogTitle);
            _coreLogger
                    .error(
                            "CanCreateGroup returns false on the array");
        }

        else {
            returnOption = 3;
        }

        return returnOption;
    }

    /**
     * Common logging method for a NaviAPIException.
     */
    private void _handleException(NaviAPIException exception, String eventText) {
        _coreLogger.error("caught exception " + eventText);
    }

    /**
     * Common logging method for an Exception.
     */
    private void _handleException(Exception exception, String eventText) {
        _coreLogger.error("caught navi exception " + eventText);
    }

    /**
     * This method processes the return value and does any error handling necessary
     * Note for every new operation a description is needed
     * */
    private void _processRegDeregError(INaviValue naviValue, String description) {
        // A value that cannot be read as a boolean is logged under the description and the method
        // returns. A false value logs "Failed to" plus the description.
        boolean result;
        int errorCode = 0;
        try {
            result = naviValue.getAsBool();
        }
        catch (Exception exception) {
            _coreLogger.error("Exception occurred in " + description);
            return;
        }
        if (!result) {
            _coreLogger.error("Failed to " + description);
        }

    }

    /**
     * Additions need no action; only the removal of this dialog's subsystem matters.
     */
    public void notifyObjectAdded(
                                  INaviObject obj,
                                  String eventType,
                                  IFxDomainScope domainScope)
    {
    }

    public void notifyObjectRemoved(
                                    INaviObject obj,
                                    String eventType,
                                    IFxDomainScope domainScope)
    {
        // Removals of other subsystems are ignored. The window closes only when the removed object
        // equals this dialog's subsystem object.
        if (obj != null && obj.equals(_subsystem.getNaviObject())) {
            this.closeWindow();
        }
    }

    /**
     * True when there is no panel. False only when the panel reports an invalid field.
     */
    private boolean _validUpdatefeild() {
        // Check the form for the correct data.
        boolean validFields = true;
        if (_createGroupPanel != null
            && _createGroupPanel.validateField() == false) {
            validFields = false;
        }
        return validFields;
    }
}
