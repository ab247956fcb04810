/*
 * Runs a dialog that creates a RAID group on the one selected subsystem, driven by the dialog base
 * class's lifecycle callbacks. onInit builds the subsystem wrapper, header, panel and buttons from
 * the first selected object; onRequestData and onReceivedData depend on that state. onRequestData
 * refreshes subsystem properties and passes the RAID group feature to the panel. It registers for
 * top-level object events and calls _canCreateRaidGroup, which fills _vDisk and an error text.
 * onReceivedData then either populates the panel or closes and shows that error. Apply runs as a
 * pre-task of warnings and confirmation, the creation itself, and a finish step that returns the
 * stored result.
 */
package com.emc.navisphere.gui.plugins.manager.raidgroup;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.CreateRaidGroupUtility;
import com.emc.navisphere.gui.plugins.utilities.FeatureUtility;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeature;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.Vector;

public class CreateRAIDGroupDialog extends JNfxDialog implements
		INaviTopLevelObjectListener {

	/**
	 * Wrapper for the first selected object; it stays null if that object is null, and most
	 * handlers dereference it.
	 */
	private JEV_SPSubsystem _wObjectSubsystem = null;

	private CreateRAIDGroupPanel _createRaidGrpPanel = null;

	/**
	 * Created in _jbInit; every title, error and confirmation string in this dialog is read from
	 * it.
	 */
	public JNfxResourceManager rscMgr = null;

	private JNfxVersionManager _versionManager = JNfxVersionManager
			.getInstance();

	private TopLevelObjectManager _topMgr = null;

	/**
	 * Filled by _canCreateRaidGroup with the bindable disks and handed to the panel in
	 * onReceivedData.
	 */
	private Vector<JEV_DiskDevice> _vDisk = new Vector<JEV_DiskDevice>();

	/**
	 * Decided in onRequestData, forced false if that method throws, and read by onReceivedData to
	 * choose between populating the panel and closing with an error.
	 */
	private boolean _createRaidGroupAllowed = false;

	private FxCoreSwingWorker _sw = null;

	/**
	 * Recreated on each onRequestData call, so error text from an earlier request does not carry
	 * over.
	 */
	private StringBuilder _requestDataErrMessage = null;

	/**
	 * Written by onApplyTask, reset to false when the pre-task rejects, and returned by
	 * onApplyTaskFinished.
	 */
	private boolean _applyTaskSuccess = false;

	private IFxCoreLogger _logger = null;

	public CreateRAIDGroupDialog() throws Exception {
		super();

		// The logger is obtained in the constructor because every handler's catch block uses it.
		_getLogger();
	}

	private void _jbInit() throws Exception {
		try {

			rscMgr = new JNfxResourceManager("CreateRaidGroup");
			_topMgr = TopLevelObjectManager.getInstance();
			
			// When the first selected object is null, no wrapper, header, panel or buttons are set
			// up.
			if (null != _naviObjects[0]) {
				_wObjectSubsystem = JEV_SPSubsystemFactory.Create(_naviObjects[0]);
				
				_setDialogHeader();
				_setupPanel();
				_setButtons();
				
				// Set the size (Width and Height) of the Dialog to be a Preferred Size
				setPreferredSize(new Dimension(450, 430));
			}

		} catch (Exception e) {
			// Setup errors are logged at debug level and swallowed, so fields set after the
			// failing step stay null.
			_logger.debug("Exception occurred in CreateRAidGroupDialog._jbInit()", "CreateRAidGroupDialog", "_jbInit()");
		}
	}

	public void onInit() {
		try {
			_jbInit();
		} catch (Exception ex) {
			_logger.exception(ex);
		}
	}

	private IFxCoreLogger _getLogger() {
		if (_logger == null) {
			FxCoreLogManager.getInstance();
			_logger = FxCoreLogManager.getCoreLogger(getClass().getName());
		}
		return _logger;

	}

	public void onRequestData() {
		try {
			_requestDataErrMessage = new StringBuilder("");
			setModifiedFlag(false);

			String[] propertiesToRefresh = new String[]{ "Name",
					"SupportedFeatures", "IsRAID3Supported",
					"AvailableRAID3Memory", "IsRaid3OnNTSupported",
					"MaxRaidGroupNumber" };
			
			// When the version test passes, the property list gains IsRAID6TypeSupported;
			// otherwise only the six base properties are refreshed.
			if(_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.26.0") ||
					(SubsystemInfo.isBigfootSubsys(_wObjectSubsystem.getNaviObject()) && 
							_versionManager.IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(), "6.23.5"))) {
				// For CIMOM 6.26.0, or 6.23.5 on Bigfoot, also refresh RAID 6 support.
				propertiesToRefresh = new String[]{ "Name",
						"SupportedFeatures", "IsRAID3Supported",
						"AvailableRAID3Memory", "IsRaid3OnNTSupported",
						"MaxRaidGroupNumber", "IsRAID6TypeSupported"};
			}
			
			_wObjectSubsystem.refreshProperties(propertiesToRefresh);
			
			
			//Main Panel setup
			_createRaidGrpPanel.setObjects(_wObjectSubsystem.getRaidGroupFeature());
			

			// Registered before the permission check, so removal of the subsystem closes the
			// dialog whatever the check decides.
			_registerObserver();

			_createRaidGroupAllowed = _canCreateRaidGroup(_requestDataErrMessage);
		} catch (Exception e) {
			_logger.exception(e);
			_createRaidGroupAllowed = false;
			// The generic internal-error text is added only when no specific message was collected
			// before the exception.
			if (0 == _requestDataErrMessage.length()) {
				_requestDataErrMessage.append(rscMgr
						.getString("CREATERAIDGROUP_STR_ERROR_INTERNAL_ERROR"));
			}
		}

	}

	public void onReceivedData() {
		try {
			// When creation is allowed, the disks are shown, Apply is enabled and F1 help is
			// linked; otherwise the window is destroyed first and then the collected error is
			// shown.
			if (true == _createRaidGroupAllowed) {
				_createRaidGrpPanel.populate(_vDisk);
				_createRaidGrpPanel.setApplyButtonState(true);
				
				_registerHelp();
			} else {
				destroyWindow();
				JNfxMessageBox.showErrorMessage(_requestDataErrMessage
						.toString(), rscMgr
						.getString("CREATERAIDGROUP_STR_DIALOG_TITLE"));
			}
		} catch (Exception e) {
			_logger.exception(e);
		}
	}

	public boolean onApplyPreTask() {

		// The wait cursor stays on when this returns true and is reset by onApplyTaskFinished;
		// every false path resets it here.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		try {
			_createRaidGrpPanel.setApplyButtonState(false);

		} catch (Exception e) {

			_logger.debug("Exception occurred in CreateRaidGroupDialog.onApplyPreTask",
					"CreateRaidGroupDialog", "onApplyPreTask()");
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			return false;
		}
		try {
			// 16 is the confirmation result for "yes"
			if ((_createRaidGrpPanel.areDriveTypesValid())
					&& (16 == _Warn_RAID0())
					&& (16 == _Warn_RAID1_0())
					&& (16 == _ConfirmCreation())) {

				return true;

			} else {
				// Apply is re-enabled so the user can change the settings and try again.
				_createRaidGrpPanel.setApplyButtonState(true);
				_applyTaskSuccess = false;
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return false;
			}
		} catch (Exception e) {
			_logger.error(e.getMessage(), "CreateRaidGroupDialog",
					"onApplyPreTask()");
			try {
				_createRaidGrpPanel.setApplyButtonState(true);
			} catch (Exception ex) {
				_logger.exception(ex);
			}
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			return false;
		}

	}

	public void onApplyTask() {
		try {
			// The result is kept for onApplyTaskFinished, which runs as a separate callback.
			_applyTaskSuccess = _createRaidGrpPanel.createRAIDGroup();
		} catch (Exception e) {
			_logger.debug("Exception occurred in CreateRaidGroupDialog.onApply",
					"CreateRaidGroupDialog", "onApplyTask()");
		}

	}

	public boolean onApplyTaskFinished() {
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		return _applyTaskSuccess;
	}

	@Override
	public void onCancel() {
		// Cleanup runs before the base cancel handling, so the listener is removed and the panel
		// is closed first.
		_doCleanUp();
		super.onCancel();
	}

	@Override
	public boolean onClose() {
		// Always reports true after cleanup.
		_doCleanUp();
		return true;
	}

	public void onHelp() {
		JNfxHelp helpManager = JNfxHelp.getInstance();
		try {
			// A missing help manager is logged as an error, and a failure while showing help is
			// logged at debug level.
			if (null != helpManager) {
				helpManager.showHelpForComponent(this);
			} else {
				_logger.error("CreateRaidGroup: Error in onHelp, no Help Manager",
						"CreateRaidGroup", "onHelp()");
			}
		} catch (Exception hE) {
			_logger
					.debug("Unable to find help topic for CreateRaidGroup",
							"CreateRaidGroup", "onHelp()");
		}
	}

	public void notifyObjectAdded(INaviObject obj, String colName,
			IFxDomainScope scope) {
	}

	public void notifyObjectRemoved(INaviObject obj, String colName,
			IFxDomainScope scope) {

		// Only removal of this dialog's own subsystem closes the window; other removals and null
		// objects are ignored.
		if ((obj != null)
				&& (true == _wObjectSubsystem.getNaviObject().equals(obj))) {
			closeWindow();
		}
	}

	private void _registerHelp() {
		final String topic = rscMgr
				.getString("CREATERAIDGROUP_HELP_TOPIC");
		// An empty topic leaves F1 help unlinked and logs an error.
		if (topic.length() > 0) {
			setF1HelpLink(topic);
		} else {
			_logger.error("CreateRaidGroup: OnInit: Could not initialize help",
					"CreateRaidGroupDialog", "");
		}
	}

	private void _registerObserver() {
		if (_topMgr != null) {
			// Registration and deregistration must use the same "EV_Subsystem" key, or this
			// listener would stay attached after the dialog closes.
			_topMgr.addTopLevelObjectListener(
					"EV_Subsystem", this);
		}
	}

	private void _deregisterObserver() {
		if (_topMgr != null) {
			_topMgr.removeTopLevelObjectListener(
					"EV_Subsystem", this);
		}
	}

	private int _ConfirmCreation() throws NaviAPIException {

		// The message is the initiate-creation text; the panel warning is appended after a blank
		// line only if it is non-empty.
		String warningMessage = _createRaidGrpPanel.getWarningMessage();
		String title = rscMgr.getString("CREATERAIDGROUP_STR_DIALOG_TITLE");

		StringBuilder message = new StringBuilder(
				rscMgr.getString("CREATERAIDGROUP_STR_INITIATE_CREATION"));

		if (warningMessage.length() > 0) {
			message.append("\n\n");
			message.append(warningMessage);
		}

		return JNfxMessageBox.showConfirmationMessage(message.toString(), title);

	}

	private int _Warn_RAID0() {
		// The default 16 lets onApplyPreTask continue when the panel has no RAID0 warning.
		int result = 16;

		String raid0_Warning = _createRaidGrpPanel.getRAID0_Warning();

		String title = rscMgr.getString("CREATERAIDGROUP_STR_DIALOG_TITLE");

		if (raid0_Warning.length() > 0) {
			result = JNfxMessageBox
					.showConfirmationMessage(raid0_Warning, title);
		}

		return result;
	}

	private int _Warn_RAID1_0() {
		// The default 16 lets onApplyPreTask continue when the panel has no RAID1_0 warning.
		int result = 16;

		String raid1_0_Warning = _createRaidGrpPanel.getRAID1_0_Warning();

		String title = rscMgr.getString("CREATERAIDGROUP_STR_DIALOG_TITLE");

		if (raid1_0_Warning.length() > 0) {
			result = JNfxMessageBox.showConfirmationMessage(raid1_0_Warning,
					title);
		}

		return result;

	}

	private void _doCleanUp() {
		// Closes the panel and then removes the top-level listener registered in onRequestData.
		_createRaidGrpPanel.onClose();
		_deregisterObserver();
	}

	private void _setDialogHeader() throws NaviAPIException {
		setTitle(CreateRaidGroupUtility.getDialogTitle(_wObjectSubsystem));

		setTitleIcon(rscMgr.getIcon("JNFX_ICON_ARRAY"));
	}

	private void _setupPanel() {
		// Create Panel
		try {
			// If construction fails, an internal-error box is shown and the panel stays null, so
			// the null check below skips adding it.
			_createRaidGrpPanel = new CreateRAIDGroupPanel(this._wObjectSubsystem, this);
		} catch (Exception e) {
			JNfxMessageBox.showInternalErrorMessage("Create Raid Group Dialog");
		}

		if (null != _createRaidGrpPanel) {
			addPanel(_createRaidGrpPanel);
		}
	}

	private void _setButtons() {
		setButtonLocation("South");

		showButtons(14);
	}

	/**
	 * Creation is allowed only with exactly one non-null selected object, a supported feature 1,
	 * at least one bindable disk, and a RAID group count below the maximum. Failure texts are
	 * joined and prefixed with the can-not string into errMessage.
	 */
	private boolean _canCreateRaidGroup(StringBuilder errMessage) {

		StringBuilder message = null;

		boolean getDisksOK = false;

		boolean isMaxRaidGrpLimitOK = false;

		// check that only one subsystem
		if (null != _naviObjects) {

			if (1 == _naviObjects.length) {
				INaviObject naviObj = _naviObjects[0];
				if (null != naviObj) {

					int RaidGroupID = 1;
					// Check that there is a RaidGroupFeature supported:
					if (FeatureUtility.isSubsystemFeatureSupported(naviObj,
							RaidGroupID)) {

						int numDisks = 0;
						// get the disks
						JEV_DiskDevice[] disks_Bindable = _wObjectSubsystem
								.getBindableDiskList();

						// Each bindable disk is appended to _vDisk, which is later passed to the
						// panel.
						for (int i = 0; i < disks_Bindable.length; i++) {
							_vDisk.add(disks_Bindable[i]);
						}

						if (null != _vDisk) {
							numDisks = _vDisk.size();
						}

						if (0 == numDisks) {
							message = new StringBuilder(
									rscMgr
									.getString("CREATERAIDGROUP_STR_ERROR_NO_BINDABLE"));
						} else {
							getDisksOK = true;
						}
					}

					else {
						message = new StringBuilder(
								rscMgr
								.getString("CREATERAIDGROUP_STR_ERROR_INTERNAL_ERROR"));
					}

					// The feature lookup runs whether or not the feature check passed. An
					// exception inside the try below leaves the limit flag false without adding
					// any message.
					JEV_RAIDGroupFeature raidGroupFeature = JEV_RAIDGroupFeatureFactory
							.Create(FeatureUtility.getFeatureByID(naviObj,
									RaidGroupID));

					try {
						long groupCount = raidGroupFeature
								.NumberOfRAIDGroups();

						long groupMax = _wObjectSubsystem
								.MaxRaidGroupNumber();

						// The comparison is strict: with a maximum of 10, a count of 9 passes and
						// a count of 10 fails.
						if (groupCount < groupMax) {
							isMaxRaidGrpLimitOK = true;
						} else {

							String errorMessage1 = rscMgr
								.getString("CREATERAIDGROUP_STR_ERROR_MORETHAN_MAX");

							MessageFormat mf = new MessageFormat(errorMessage1);

							// The formatted argument is the maximum plus one; for example, a
							// maximum of 10 is formatted as "11".
							Object[] args1 = { Long
								.toString(groupMax+1) };
							// Joins onto an earlier message, such as the no-bindable-disks text,
							// with "; ".
							if (null != message) {
								message.append(";");
								message.append(" ");
								message.append(mf.format(args1));
							} else {
								message = new StringBuilder(mf.format(args1));
							}
							isMaxRaidGrpLimitOK = false;
						}
					} catch (Exception naviEx) {
						isMaxRaidGrpLimitOK = false;
					}

				} else {
					message = new StringBuilder(
							rscMgr
							.getString("CREATERAIDGROUP_STR_ERROR_INTERNAL_ERROR"));

				}
			} else // multiple objects
			{
				message = new StringBuilder(
						rscMgr
						.getString("CREATERAIDGROUP_STR_ERROR_MULTPLE_SELECTION"));
			}
		} else {
			message = new StringBuilder(
					rscMgr
					.getString("CREATERAIDGROUP_STR_ERROR_INTERNAL_ERROR"));
		}

		// errMessage is written only when some message was collected.
		if (null != message) {
			errMessage.append(rscMgr
					.getString("CREATERAIDGROUP_STR_MESSAGE_CAN_NOT")
					+ " " + message);
		}

		// Both the disk check and the limit check must pass for creation to be allowed.
		return (getDisksOK && isMaxRaidGrpLimitOK);
	}

}
