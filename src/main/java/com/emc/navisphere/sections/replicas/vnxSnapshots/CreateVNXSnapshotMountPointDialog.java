package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.commonwidgets.ProgressBarWidget;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_MLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SnapLU;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.sections.provision.unifiedprovisioning.UPCreateLUNFSCommonHelper;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Dimension;

/**
 * Dialog to create snapshot mount point
 */
public class CreateVNXSnapshotMountPointDialog extends FxDialogView {

    private IFxCoreLogger _logger = null;
    private INaviObject[] _parentObjects = null;
    private UPCreateLUNFSCommonHelper _commonHelper = null;
    private CreateVNXSnapshotMountPointPanel _panel = null;
    private FxResourceBundle _bundle = null;
    private static String _bundleStr = "com.emc.navisphere.sections.replicas.resources.VNXSnapshot";
    JEV_MLU _wMLU = null;
    JNaviProvision_ThinPool[] _selectedPools = null;
    private JEV_SPSubsystem _blockSubsystem = null;

    public static final int SUCCESS_MSG_INDEX = 0;
    public static final int FAILURE_MSG_INDEX = 1;

    /**
     * _bOKClicked makes a successful background run close the dialog. _processResults rewrites
     * _bSuccess on every run, and done() reads it.
     */
    boolean _bOKClicked = false;
    boolean _bSuccess = true;
    // Set by _addSnapshotLUNToStorageGroup when adding to the storage group fails.
    private boolean _bAddToGroupFailed = false;

    public CreateVNXSnapshotMountPointDialog(INaviObject[] parentObjects) {

	super();
	_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
	_bundle = FxResourceBundle.getBundle(_bundleStr);
	_commonHelper = new UPCreateLUNFSCommonHelper();
	_parentObjects = parentObjects;
	this.setViewObject(_parentObjects);
    }

    /**
     * Get parent lun for mount point
     */
    public JEV_MLU getParentLUN() {
	return _wMLU;
    }

    @Override
    public void initialize() {

	// Get parent lun and storage pool
	_wMLU = JEV_MLUFactory.Create(_parentObjects[0]);
	// Only element 0 of this array is used when creating.
	_selectedPools = _wMLU.NaviProvision_ThinPoolHasMLUs(null);
	_blockSubsystem = _commonHelper.getBlockSubsystem();

	// Set help
	if (_bundle != null)
	    this.setHelpTopic(_bundle
		    .getString("CREATE_VNXSNAPSHOT_MOUNT_POINT_HELP_ID"));
	_commonHelper.setUpButtons(this);
	this.enableApplyButton(false);

	// Set panel
	if (_bundle != null) {
	    // _wMLU must already be set, because the panel's constructor reads it through
	    // getParentLUN(). With no bundle the panel stays null.
	    _panel = new CreateVNXSnapshotMountPointPanel(_blockSubsystem,
		    _bundle.getString("CREATE_VNXSNAPSHOT_MOUNT_POINT_NAME"),
		    _bundle.getString("CREATE_VNXSNAPSHOT_MOUNT_POINT_NAME_PLURAL"), this);
	}
	this.setContentPanel(_panel);

	// Set help
	_registerHelp();

	// initialize after basic settings are done
	super.initialize();

	this.setPreferredSize(new Dimension(525, 400));
    }

    /**
     * Get Tilte of this dialog
     */
    public String getTitle() {

	return _commonHelper.generateTitle(_bundle
		.getString("CREATE_VNXSNAPSHOT_MOUNT_POINT_TITLE_FMT"));
    }

    /**
     * called when OK button is pushed; applies pending changes or closes the
     * dialog.
     */
    public void onOkButton() {

	// Set before applying so done() closes the dialog once creation succeeds.
	_bOKClicked = true;

	// A clean page has nothing to create, so OK just closes.
	if (_panel.isPageDirty()) {
	    onApplyButton();
	    return;
	}

	close();
    }

    /**
     * called when Apply button is pushed
     */
    public void onApplyButton() {

	if (!_validate()) {
	    // Cleared so a later Apply does not close the dialog.
	    _bOKClicked = false;
	    return;
	}

	_createSnapshotMountPointLUNsInThread();
    }

    /*
     * Register help
     */
    private void _registerHelp() {
	String strhelpTopicID = _bundle
		.getString("CREATE_VNXSNAPSHOT_MOUNT_POINT_HELP_ID");
	JNfxHelp helpToUse = JNfxHelp.getInstance();
	if (helpToUse != null) {
	    helpToUse.registerComponent(this, strhelpTopicID);
	} else {
	    _logger.error("Could not initialize help.",
		    "CreateVNXSnapshotMountPointDialog", "_registerHelp");
	}
    }

    /*
     * On help button is pushed, show help for create snapshot mount point
     */
    public void onHelpButton() {

	JNfxHelp helpToUse = JNfxHelp.getInstance();
	if (helpToUse != null) {
	    helpToUse.showHelpForComponent(this);
	} else {
	    _logger.error("Error in onHelpButton for create VNX snapshot mount points");
	}
    }

    /*
     * Create snapshot mount point in auxiliary thread
     */
    private void _createSnapshotMountPointLUNsInThread() {

	try {
	    // disable buttons
	    enableOkCancelButton(false);
	    enableApplyButton(false);

	    // Show wait cursor
	    FxHourGlassService.setWaitCursor(true);
	    // Reset to 0 so a second run does not start from the previous run's full bar.
	    _panel.getProgressBar().setValue(0);
	    _panel.getProgressBar().setVisible(true);

	    // Create mount points in auxiliary thread
	    final FxCoreSwingWorker worker = new FxCoreSwingWorker() {
		// Written by doInBackground() and read in done().
		String[] strResult = null;

		public Object doInBackground() {
		    strResult = _createSnapshotMountPointLUNs();
		    return strResult;
		}

		public void done() {
		    // Show message

		    _processResults(strResult);
		    // reset wait cursor
		    FxHourGlassService.setWaitCursor(false);

		    enableOkCancelButton(true);
		    _panel.getProgressBar().setVisible(false);

		    // Clear GUI.
		    JNfxMessageHelper.postActionMessage(null);

		    // _processResults has just set _bSuccess. OK plus success closes. Apply plus success
		    // clears the form for another mount point. Failure clears the OK flag so the next
		    // Apply keeps the dialog open.
		    if (_bOKClicked && _bSuccess) {
			close();
			return;
		    }

		    if (_bSuccess) {
			// reset wizard page
			_panel.resetControls();
			// Called after resetControls(), whose check box resets can re-enable Apply through the
			// panel's listener.
			enableApplyButton(false);

		    } else {
			// disable apply
			enableApplyButton(false);
			_bOKClicked = false;
		    }

		    return;
		}
	    };

	    worker.execute();

	} catch (Exception e) {
	    _logger.exception(e);
	}

    }

    /**
     * Process the result of creating snapshot mount point
     */
    private void _processResults(String[] strResult) {
	try {
	    // Reset on every run. A null result or two empty slots count as success. The error box
	    // shows before the success box, and both can appear.
	    _bSuccess = true;

	    if (strResult != null) {

		if (strResult[FAILURE_MSG_INDEX] != null
			&& strResult[FAILURE_MSG_INDEX].length() > 0) {
		    _bSuccess = false;
		    JNfxMessageBox.showErrorMessage(
			    strResult[FAILURE_MSG_INDEX],
			    _bundle.getString("CREATE_VNXSNAPSHOT_MOUNT_POINT_MESSAGE_TITLE"));
		}

		if (strResult[SUCCESS_MSG_INDEX] != null
			&& strResult[SUCCESS_MSG_INDEX].length() > 0) {

		    JNfxMessageBox.showMessage(strResult[SUCCESS_MSG_INDEX],
			    _bundle.getString("CREATE_VNXSNAPSHOT_MOUNT_POINT_MESSAGE_TITLE"));
		}
	    }

	} catch (Exception e) {
	    _logger.exception(e);
	}
    }

    /**
     * Create snapshot mount point and add it to storage group
     * 
     * @return result message
     */
    private String[] _createSnapshotMountPointLUNs() {

	// Slot 0 holds the success text and slot 1 the failure text. A slot left null shows nothing.
	String[] strResult = new String[2];

	try {

	    // Make sure we have a valid JEV_MLU
	    if (_wMLU == null) {
		return strResult;
	    }

	    // Get parameters of snapshot mount points from UI panel
	    String strSnapshotLUNName = _panel.getSnapshotLUNName();
	    JEV_VirtualArray storageGroup = _panel.getStorageGroup();
	    boolean bIsAutoDeleteEnabled = _panel.getAutoDeleteSnapshotsSelection();
	    boolean bIsAdvSnapAttachedToLun = _panel.getAllowAdvsnapAttachSelection();

	    // initialize progress bar
	    ProgressBarWidget progressBar = _panel.getProgressBar();
	    JNaviProvision_ThinPool storagePool = _selectedPools[0];
	    JNavi_Error error = null;
	    long lAutoDeleteSnapshots = 0L;

	    int iNumberOfAddedSnapshots = 0;
	    // One step for the create call plus one final step. The max is 2, the bar reads 1 after
	    // the call and 2 at the end.
	    int iNumberOfSnapshots = 1;

	    if (progressBar != null) {
		progressBar.setMaxValue(iNumberOfSnapshots + 1);
	    }

	    if (storagePool != null) {
		if (bIsAutoDeleteEnabled)
		    lAutoDeleteSnapshots = 1L;

		// create snapshot with starting number
		long[] lSnapLUNNameNumber = new long[] { -1 };

		error = storagePool.CreateSnapLUWithNumber(_wMLU.WWN(),
			strSnapshotLUNName, lSnapLUNNameNumber,
			_wMLU.DefaultOwner(), lAutoDeleteSnapshots,
			bIsAdvSnapAttachedToLun);

		// Adds the array length, which is always 1, whether or not the call succeeded.
		iNumberOfAddedSnapshots += lSnapLUNNameNumber.length;

		if (progressBar != null) {
		    progressBar.setValue(iNumberOfAddedSnapshots);
		}
	    } else {
		_logger.error("Invalid pool in CreateVNXSnapshotmountPointDialog._createSnapshotMountPointLUNs.");
		strResult[FAILURE_MSG_INDEX] = _bundle
			.getString("CREATE_VNXSNAPSHOT_MOUNT_POINT_ERROR");
		return strResult;
	    }

	    // Return message
	    if (error != null) {
		// A null error leaves both slots null, so the run counts as success with no message.
		if (error.success()) {

		    // Refresh, then add the created mount point to storage group
		    _blockSubsystem.Poll(true, true, new String[1],
			    new String[1]);

		    if (storageGroup != null) {
			// The add finds the new LU by name among the parent's snapshot LUs, so the poll above
			// must come first.
			_bAddToGroupFailed = false;
			String strAddMessage = _addSnapshotLUNToStorageGroup(
				storageGroup, strSnapshotLUNName);
			strResult[_bAddToGroupFailed ? FAILURE_MSG_INDEX : SUCCESS_MSG_INDEX] = strAddMessage;
		    } else {
			strResult[SUCCESS_MSG_INDEX] = _bundle
				.getFormattedString(
					"CREATE_VNXSNAPSHOT_MOUNT_POINT_SUCCESSFUL",
					new Object[] { strSnapshotLUNName });
		    }

		} else {
		    // error
		    strResult[FAILURE_MSG_INDEX] = _bundle
			    .getFormattedString(
				    "CREATE_VNXSNAPSHOT_MOUNT_POINT_FAILED",
				    new Object[] { strSnapshotLUNName,
					    error.why() });
		}
	    }

	    if (progressBar != null) {
		progressBar.setValue(iNumberOfSnapshots + 1);
	    }

	} catch (Exception e) {
	    _logger.exception(e);
	    strResult[FAILURE_MSG_INDEX] = _bundle
		    .getString("CREATE_VNXSNAPSHOT_MOUNT_POINT_ERROR");
	} finally {
	    // done() also clears the cursor. This also runs on the early returns and after an
	    // exception.
	    FxHourGlassService.setWaitCursor(false);
	}

	return strResult;
    }

    /*
     * Add lun to storage group
     */
    private String _addSnapshotLUNToStorageGroup(JEV_VirtualArray storageGroup,
	    String strSnapshotLUNName) throws Exception {

	// Stays empty when the parent has no related snapshot LUs or AddLUs returns null.
	String strMessage = "";

	// Get snapshot mount point from parent lun
	JEV_SnapLU feMountPoint = null;
	JEV_SnapLU[] feMountPoints = _wMLU.GetRelatedSnapLU();
	String strStorageGroupName = storageGroup.Name();

	if (feMountPoints != null) {
	    for (int i = 0; i < feMountPoints.length; i++) {
		// Exact, case-sensitive match. The first LU with the entered name is used.
		if (feMountPoints[i].Name().equals(strSnapshotLUNName)) {
		    feMountPoint = feMountPoints[i];
		    break;
		}
	    }

	    // Add lun to storage group
	    JEV_ERROR error = storageGroup
		    .AddLUs(new JEV_LU[] { feMountPoint });

	    // Return message
	    if (error != null) {
		if (error.Success()) {
		    // success
		    strMessage = _bundle
			    .getFormattedString(
				    "ADD_VNXSNAPSHOT_MOUNT_POINT_TO_STORAGE_GROUP_SUCCESSFUL",
				    new Object[] { strSnapshotLUNName,
					    strStorageGroupName });
		    // Make sure we have new GROUP info.
		    _blockSubsystem.Poll(true, true, new String[1],
			    new String[1]);
		} else {
		    // error
		    _bAddToGroupFailed = true;
		    strMessage = _bundle
			    .getFormattedString(
				    "ADD_VNXSNAPSHOT_MOUNT_POINT_TO_STORAGE_GROUP_FAILED",
				    new Object[] { strSnapshotLUNName,
					    strStorageGroupName,
					    error.Why() });
		}
	    }

	}

	return strMessage;

    }

    /**
     * Validate user inputs for creating snapshot mount point
     */
    private boolean _validate() {

	return _panel.validateInput();
    }

    /*
     * Set flag of enablement for OK CANCEL button
     */
    public void enableOkCancelButton(boolean bEnableButtons) {

	// button indices: 1 = OK, 2 = Cancel
	this.getButtonPanel().getButton(1)
		.setEnabled(bEnableButtons);
	this.getButtonPanel().getButton(2)
		.setEnabled(bEnableButtons);
    }

    /*
     * Set flag of enablement for Apply button
     */
    public void enableApplyButton(boolean bEnableButtons) {

	// button index 4 = Apply
	this.getButtonPanel().getButton(4)
		.setEnabled(bEnableButtons);
    }
}
