package com.emc.navisphere.gui.plugins.sancopy;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;

/*
 * Dialog for creating a SAN Copy session from a source LUN.
 */
public class CreateSessionFromLUNDialog extends JNfxDialog implements
		INaviObserver, INaviTopLevelObjectListener {

	public JEV_LU _wSourceLU = null;

	protected JEV_Subsystem _wObjectSubsystem = null;

	private TopLevelObjectManager _topMgr = null;

	public JNfxResourceManager _rscMgr = null;

	public JNaviSC_SCFeature _wObjDMFFeature = null;

	private CIMObserverProperty _obsLunRemoval = null;

	private CIMObserverProperty _obsMetaLUNRemoval = null;

	private CIMObserverProperty _obsDluRemoval = null;

	private CreateSessionFromLUNPanel _createSessionFromLUNPanel;

	private String strNewLine = System.getProperty("line.separator");

	public String _strTitle = "";

	private JNfxVersionManager _versionManager = JNfxVersionManager
			.getInstance();

	public CreateSessionFromLUNDialog() {

		super();
		try {
			_rscMgr = new JNfxResourceManager("DataMover");
			if (_rscMgr == null) {
				return;
			}
		} catch (Exception e) {
			JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
					" CreateSessionFromLUNDialog.CreateSessionFromLUNDialog () constructor");
		}

	}

	public CreateSessionFromLUNDialog(JEV_LU obj, JEV_Subsystem objSubsystem,
			JNaviSC_SCFeature DMFFeature) {
		super();
		try {
			_wSourceLU = obj;
			_wObjectSubsystem = objSubsystem;
			_wObjDMFFeature = DMFFeature;

			_rscMgr = new JNfxResourceManager("DataMover");
			if (_rscMgr == null) {
				return;
			}
		} catch (Exception e) {
			JNfxLog
					.ERROR(
							"Exception occurred: "
									+ e.getMessage(),
							"CreateSessionFromLUNDialog.CreateSessionFromLUNDialog(INaviObject objectLUN, INaviObject objectSubsystem,INaviObject DMFFeature)) constructor");
		}

	}

	/**
	 * Component initialization.
	 * 
	 */
	private void jbInit() throws Exception {
		onInit();
	}

	/**
	 * onInit is the framework's sinhronous init, and is invoked by the JNfx
	 * framework
	 */
	public void onInit() {
		// The wait cursor set here is reset only at the end of onReceivedData.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		_rscMgr = new JNfxResourceManager("DataMover");
		if (_rscMgr == null) {
			return;
		}
		// The no-argument constructor leaves _wSourceLU null, so no buttons, panel or observers
		// are set up.
		if (null != _wSourceLU) {
			setTitleIcon(_rscMgr.getIcon("JNFX_ICON_DMF_16"));
			_setButtons();

			_createSessionFromLUNPanel = new CreateSessionFromLUNPanel(this,
					_wObjectSubsystem);
			addPanel(_createSessionFromLUNPanel);
			// Controls stay disabled until onReceivedData has refreshed data to show.
			_createSessionFromLUNPanel.disableControls();

			// Register Observers for Subsystem Objects
			_registerObservers();

			setPreferredSize(new Dimension(650, 450));
		}
	}

	/*
	 * onRequestData is the asynchronous method which invoked by JNfx framework
	 */
	public void onRequestData() {
		String _properties[] = { "Name" };
		_wObjectSubsystem.refreshProperties(_properties);

		_wSourceLU.refreshProperties(null);
		SubsystemInfo.arrayFEPortType((_wObjectSubsystem.getNaviObject()));

	} // onRequestData

	public void onReceivedData() {
		try {
			_setDialogHeader();
			_createSessionFromLUNPanel.updateControls();
			_createSessionFromLUNPanel.enableControls();
			_registerHelp();
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		} catch (Exception e) {
			JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
					"CreateSessionFromLUNDialog.onReceivedData()");
		}
	}

	/**
	 * update is the observer notification.
	 * 
	 * Closes the dialog when the source LUN is removed.
	 * 
	 * @param observed
	 *            INaviObject
	 * @param cause
	 *            INaviObject
	 * @param prop
	 *            CIMObserverProperty
	 * 
	 * @return void
	 * 
	 * 
	 */
	public void update(INaviObject observed, INaviObject cause,
			CIMObserverProperty prop) {
		try {
			// _cleanUp nulls _wSourceLU, so notifications that arrive after cleanup are ignored.
			if (_wSourceLU != null) {
				// Any of the three removal observers may fire, but the dialog closes only when the
				// removed object is the source LU.
				if ((prop.isMatch(_obsLunRemoval))
						|| (prop.isMatch(_obsMetaLUNRemoval))
						|| (prop.isMatch(_obsDluRemoval))) {
					// check if this is my object; if so close window.
					if ((true == LunUtility.isEqual(_wSourceLU.getNaviObject(),
							cause))) {
						closeWindow();
					}
				}
			}
		} catch (Exception e) {
			JNfxLog.ERROR("An unknown exception occurred in Update",
					"Create Session from LUN Dialog");
		}
		return;
	} // update

	/** This method is called when the user pushes the OK button */

	public boolean onOk() {
		boolean bRetVal = true;

		// Incremental sessions need a reserved LUN pool. Without one, creation goes on only if the
		// source LU already has a snap session and the user accepts the warning.
		if (_createSessionFromLUNPanel.jSessionTypeComboBox.getSelectedItem() == _rscMgr
				.getString("DM_SESSION_PROPERTIES_STR_SESSION_TYPE_INCR")) {

			if (false == DataMoverHelper
					.checkForReservedLUNPool(_wObjectSubsystem)) {

				if (!DataMoverHelper.sourceLUHasSnapSession(_wObjectSubsystem,
						_wSourceLU)) {
					String strMsgTitle = _rscMgr
							.getString("DM_CREATE_SESSION_DIALOG_TITLE");
					JNfxMessageBox.showErrorMessage(_rscMgr
							.getString("DMACTION_STR_CACHE_ERROR"),
							strMsgTitle);
					return false;
				} else {
					String strMsgTitle = _rscMgr
							.getString("DM_CREATE_SESSION_DIALOG_TITLE");
					int confirm = JNfxMessageBox
							.showWarningMessage(
									_rscMgr
											.getString("DMACTION_STR_CACHE_WARNING"),
									strMsgTitle);

					// A return of 64 or -1 from the warning box abandons the OK.
					if ((confirm == 64)
							|| confirm == -1) {
						return false;
					}

				}
			}
		}

		// _confirmCreation returns 64 after its own validation errors, the same code a declined
		// confirmation gives; only 16 goes on to create the session.
		int result = _confirmCreation();
		if (16 == result) {
			bRetVal = _createSessionFromLUNPanel.createSession();
		} else if (64 == result) {
			bRetVal = false;
		}
		// Observers stay registered when creation fails or is declined, so the dialog still closes
		// if the LU or subsystem is removed.
		if (bRetVal) {
			_cleanUp();
		}
		return bRetVal;
	} // onOk

	/**
	 * This method is invoked by the JNfxDialog when user needs help.
	 * 
	 * @see JNfxDialog
	 */
	public void onHelp() {
		JNfxHelp jhelp = JNfxHelp.getInstance();
		if (jhelp != null) {
			jhelp.showHelpForComponent(this);
		} else {
			System.err
					.println("CreateSessionFromLUNDialog.onHelp(): Unable to launch Help Manager.");
		}
	}

	/** This method is called when the user closes this window */

	public boolean onClose() {
		// Deregister observers
		_cleanUp();
		return true;
	}

	/**
	 * Helper method to process return value and log failures
	 * 
	 * @param rc
	 *            INaviValue the INaviValue being processed
	 * @param action
	 *            String the action that was being performed
	 * @return void
	 */
	private void _processRegDeregError(INaviValue rc, String action) {
		int navErrorCode = 0;
		// A null rc makes getAsBool throw, which is logged as an exception rather than as a failed
		// action.
		boolean bRet = (rc != null);

		try {
			bRet = rc.getAsBool();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception occurred in " + action,
					"Create Session from LUN Dialog");
			return;
		}
		if (bRet == false) {
			JNfxLog.ERROR("Failed to " + action,
					"Create Session from LUN Dialog");
		}
	}

	/**
	 * Called for each new added object.
	 * 
	 * @param object
	 * @param objecttype
	 * @param scope
	 */
	public void notifyObjectAdded(INaviObject object, String objecttype,
			IFxDomainScope scope) {

		return;
		// we only care about removal, not creation
	}

	/**
	 * Called for each object being removed.
	 * 
	 * @param object
	 * @param objecttype
	 * @param scope
	 */
	public void notifyObjectRemoved(INaviObject object, String objecttype,
			IFxDomainScope scope) {
		if (null != object) {
			// check if my subsystem is being removed
			if (true == _wObjectSubsystem.getNaviObject().equals(object)) {
				closeWindow();
			}
		} // if(null!=object)
		return;
	} // notifyObjectRemoved

	/**
	 * This method asks the user to confirm whether he's sure about the action.
	 * 
	 * @return int
	 */
	private int _confirmCreation() {
		/* Get confirmation message from user */
		String buffer = _rscMgr
				.getString("DM_CREATESESSION_FROMLUN_CONFIRMATION");
		// Parse and format the Message Format object
		MessageFormat messageForm = new MessageFormat(buffer);
		// The name is trimmed before the checks and before it is formatted into the message, so
		// surrounding spaces never count.
		String sessionName = _createSessionFromLUNPanel._sessionNameJTextField
				.getText().trim();
		if (sessionName.length() > 0) {
			// The limit applies after trimming: a 65-character name is rejected here, before the
			// character check runs.
			if (sessionName.length() > 64) {
				JNfxMessageBox
						.showErrorMessage(
								_rscMgr
										.getString("DM_SESSION_PROPERTIES_ERR_EXCEED_NAME_LENGTH"),
								_strTitle);
				return 64;
			}
			if (DataMoverHelper.hasInvalidCharacter(sessionName)) {
				JNfxMessageBox
						.showErrorMessage(
								_rscMgr
										.getString("DM_SESSION_PROPERTIES_ERR_SESSION_NAME_INVALID_CHAR"),
								_strTitle);
				return 64;
			}
		} else {
			JNfxMessageBox.showErrorMessage(_rscMgr
					.getString("DM_SESSION_PROPERTIES_ERR_SESSION_NAME_EMPTY"),
					_strTitle);
			return 64;
		}

		if (_createSessionFromLUNPanel.jSessionTypeComboBox.getSelectedItem() == _rscMgr
				.getString("DM_SESSION_PROPERTIES_STR_SESSION_TYPE_INCR")) {

			// Link bandwidth is validated only for incremental sessions.
			if (!_createSessionFromLUNPanel.validateLinkBandwidth()) {
				return 64;
			}
		}

		Object[] params = { sessionName };
		// The session name is the only format argument.
		String NavisphereFormatString = messageForm.format(params);
		/*
		 * Ask user for confirmation. If Yes the user wants to go ahead.
		 */
		int confirm = JNfxMessageBox.showConfirmationMessage(
				NavisphereFormatString, _strTitle);
		return confirm;
	} // _confirmCreation

	private void _registerHelp() {
		String strHelpfile = _rscMgr
				.getString("DM_CREATESESSION_FROMLUN_HELP_TOPIC");

		// With an empty topic no F1 link is set.
		if (strHelpfile.length() > 0) {
			setF1HelpLink(strHelpfile);
		} else {
			System.out
					.println("CreateSessionFromLUNDialog._registerHelp(): Could not initialize help");
		}
	} // _registerHelp

	/**
	 * Register the observers
	 * 
	 * @return void
	 * 
	 * 
	 */
	private void _registerObservers() {
		// One try block covers every registration, so an exception in one skips all that follow
		// it.
		try {
			// Register for Subsystem removal
			_topMgr = TopLevelObjectManager.getInstance();
			if (_topMgr != null) {
				// listen for subsystem addition and removal
				_topMgr.addTopLevelObjectListener("EV_Subsystem",
						this);
			}
            INaviValue naviRet = null;
			// The meta LUN and direct LUN observers are created only on CIMOM 6.5.0 and 6.30.0 or
			// later. Otherwise their fields stay null, and _deregisterObservers skips them.
			if ((null != _wSourceLU) && (null != _wObjectSubsystem)) {
				// Register for LU removal
				_obsLunRemoval = new CIMObserverProperty(
						3, // types
						null, // targets
						"EV_Lun", // scopes
						this); // callback

				naviRet = _wObjectSubsystem
						.registerNetworkObserver(_obsLunRemoval);
				_processRegDeregError(naviRet, "register lun removal observer");
				// register for meta lun removal
				if (true == _versionManager.IsCimomAtLeastVersion(
						_wObjectSubsystem.getNaviObject(), "6.5.0")) {
					_obsMetaLUNRemoval = new CIMObserverProperty(
							3, // types
							null, // targets
							"EV_ConcreteLU", // scopes
							this); // callback

					naviRet = _wObjectSubsystem
							.registerNetworkObserver(_obsMetaLUNRemoval);
					_processRegDeregError(naviRet,
							"register meta lun removal observer");
				}

				if (true == _versionManager.IsCimomAtLeastVersion(
						_wObjectSubsystem.getNaviObject(), "6.30.0")) {
					// register for Direct Lun removal
					_obsDluRemoval = new CIMObserverProperty(3, // types
							null, // targets
							"EV_DLU", // scopes
							this); // callback

					naviRet = _wObjectSubsystem
							.registerNetworkObserver(_obsDluRemoval);

					_processRegDeregError(naviRet,
							"register direct lun removal observer");
				}
			}
		} catch (Exception e) {
			JNfxLog
					.ERROR(
							"Exception occurred: "
									+ e.getMessage(),
							"CreateSessionFromLUNDialog._registerObservers(), Subsystem Removal Observer registeration failure");
		}
	} // _registerObservers

	/**
	 * Deregister the observers
	 * 
	 * @return void
	 * 
	 * 
	 * 
	 */
	private void _deregisterObservers() {
		INaviValue rc = null;

		if (_topMgr != null) {
			// Stop listening for Subsystem Removal
			_topMgr.removeTopLevelObjectListener("EV_Subsystem", this);
		}

		// Each observer is deregistered only if _registerObservers created it.
		if (null != _obsLunRemoval) {
			rc = _wObjectSubsystem.deregisterNetworkObserver(_obsLunRemoval);
		}

		if (null != _obsMetaLUNRemoval) {
			rc = _wObjectSubsystem
					.deregisterNetworkObserver(_obsMetaLUNRemoval);
		}

		if (null != _obsDluRemoval) {
			rc = _wObjectSubsystem.deregisterNetworkObserver(_obsDluRemoval);
		}
	} // _deregisterObservers

	private void _cleanUp() {
		_deregisterObservers();
		_wSourceLU = null;
	} // _cleanup

	/**
	 * _strTitle is also the title of the error and confirmation boxes in _confirmCreation. If this
	 * method fails, _strTitle keeps its previous value.
	 */
	private void _setDialogHeader() throws NaviAPIException {
		try {
			String objectName = _wSourceLU.Name();
			String title = _rscMgr
					.getString("DM_CREATESESSION_FROMLUN_DIALOG_TITLE");
			MessageFormat messageForm = new MessageFormat(title);
			Object[] arguments = { objectName };
			title = messageForm.format(arguments);
			_strTitle = title;
			setTitle(title);
		} catch (Exception e) {
			JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
					"CreateSessionFromLUNDialog._setDialogHeader()");
		}
	} // _setDialogHeader

	/**
	 * This method is called from onInit() to set up the dialog buttons
	 * 
	 */
	private void _setButtons() {
		// OK starts disabled. setOKButton is the public way to enable it once the required data is
		// in.
		showButtons(11);

		// only enable OK when all MUST have data has been provided.
		setOKButtonState(false);

	}

	public void setOKButton(boolean value) {
		setOKButtonState(value);
	}

}
