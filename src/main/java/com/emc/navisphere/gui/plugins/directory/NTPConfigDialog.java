package com.emc.navisphere.gui.plugins.directory;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.JNfxObserverManager;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JNaviNTP_Feature;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;

/**
 * NTP Config Dialog Class
 */

public class NTPConfigDialog extends JNfxDialog implements INaviObserver {
	// INSTANCE MEMBERS
	// Manager Definitions
	private JNfxResourceManager _rscMgr = null;

	private JNfxObserverManager _observerManager = null;
	private CIMObserverProperty _obsServerChange = null;
	private JNaviNTP_Feature _ntpFeature = null;

	// Panel section
	private NTPConfigPanel _NTPConfigPanel = null;

	// general settings
	private String _domainName = null;

	// modified section
	private boolean _bModifiedConfig = false;
	private boolean _bModifiedControl = false;
	private boolean _applyTaskSuccess = false;
	private boolean _bRcvDataOk = false;
	private String _methodError = "";
	// observer indication handling
	private boolean _bIgnoreIndications = true;
	private boolean _bDoNotUpdate = false;

	// Static final members
	private static final int PREFERRED_DIALOG_WIDTH = 400;
	private static final int PREFERRED_DIALOG_HEIGHT = 310;

	// CONSTRUCTOR
	public NTPConfigDialog() {
		_rscMgr = new JNfxResourceManager("Directory");

		_domainName = _rscMgr.getString("DOMAIN_NTP_STR_UNKNOWN_DOMAIN ");
	}

	public void onInit() {
		_bModifiedConfig = false;
		_bModifiedControl = false;

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH,
				PREFERRED_DIALOG_HEIGHT));

		// tell JNfxDialog which buttons to show/hide - see JNfxDialog for
		// available options
		showButtons(15);

		// Setup the Panels
		_NTPConfigPanel = new NTPConfigPanel(this);
		if (_NTPConfigPanel != null) {
			_NTPConfigPanel.setEngineeringMode(_engMode);
			addPanel(_NTPConfigPanel);
		}

		// help
		String helpTopic = _rscMgr.getString("DOMAIN_NTP_STR_HELP_TOPIC");
		// An empty help topic is logged instead of being set as the F1 link.
		if (helpTopic.length() > 0) {
			setF1HelpLink(helpTopic);
		} else {
			JNfxLog.ERROR("Could not initialize help",
					"NTPConfigDialog::onInit()");
		}

	}

	/**
	 * Method called by base dialog when dialog data is needed.
	 * 
	 * Resolves the root domain name, initializes the panel and, if that
	 * succeeds, registers the observers for NTP configuration changes.
	 */
	public void onRequestData() {
		// Call any method to find the information necessary to produce a window
		try {
			// Use the localized display text of the root domain as its name
			IFxDomainScope rootDom = NaviDomain.getRootDomain();

			// Without a root domain the title falls back to the localized unknown-domain text.
			if (rootDom != null) {
				_domainName = rootDom.getDisplayBuilder().getLocalizedText();
			} else {
				_domainName = _rscMgr
						.getString("DOMAIN_NTP_STR_UNKNOWN_DOMAIN");
			}

			// Observers are registered only when the panel loaded; otherwise onReceivedData shows
			// the error and closes the dialog.
			_bRcvDataOk = _NTPConfigPanel.init();
			if (_bRcvDataOk) {

				_ntpFeature = _NTPConfigPanel.getNtpFeature();
				_registerObservers();

			}
		} catch (Exception ex) {
			// An exception here leaves _bRcvDataOk false, so the dialog is closed when the data is
			// presented.
			JNfxLog.ERROR(ex.toString(), "NTPConfigPanel::init()");
		}
	}

	/**
	 * Method called by base dialog when dialog data is received and needs to be
	 * presented by dialog. Sets the title, updates the panel and informs the
	 * user whether the domain is mixed; closes the dialog if loading failed.
	 */

	public void onReceivedData() {
		String tempStr = _rscMgr.getString("DOMAIN_NTP_FORMAT_CONFIG_TITLE");
		// The {0} placeholder of the title pattern receives the domain name.
		MessageFormat mfConfigTitle = new MessageFormat(tempStr);
		setTitle(mfConfigTitle.format(new Object[] { _domainName }));

		if (_bRcvDataOk == true) {
			// Update the panel with the new setting
			_NTPConfigPanel.updatePanel();
			if (_NTPConfigPanel.isMixedDomain()) {
				JNfxMessageBox.showMessage(
						_rscMgr.getString("DOMAIN_NTP_STR_MIXED_DOMAIN"),
						_rscMgr.getString("DOMAIN_NTP_TITLE_MIXED_DOMAIN"));
			} else {
				JNfxMessageBox.showMessage(_rscMgr
						.getString("DOMAIN_NTP_STR_NOT_MIXED_DOMAIN"), _rscMgr
						.getString("DOMAIN_NTP_TITLE_NOT_MIXED_DOMAIN"));
			}

		}

		// Restores the wait cursor set in onInit before any error box appears.
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		if (_bRcvDataOk == false) {
			JNfxMessageBox.showErrorMessage(_NTPConfigPanel.getMethodError(),
					_rscMgr.getString("DOMAIN_NTP_TITLE_SERVER_ERROR"));
			closeWindow();
			dispose();
			return;
		}
	}

	/*
	 * onEngineeringMode gets called as soon as engineering mode is toggled.
	 * Passes the mode on to the panel.
	 */
	public void onEngineeringMode() {
		_NTPConfigPanel.setEngineeringMode(_engMode);
	}

	/*
	 * onOkPreTask gets called once the Ok button is clicked. Runs the change
	 * checks and confirmations, but always lets the Ok processing proceed.
	 */
	public boolean onOkPreTask() {
		// The result is ignored; onOkTask applies only what the modified flags set by _doOnPreTask
		// mark as changed.
		_doOnPreTask(true);

		return true; // always do onOkTask
	}

	/*
	 * Applies the detected changes for the OK button.
	 */
	public void onOkTask() {
		_doOnTask();

	}

	/*
	 * Called once the onOkTask finishes. Reports the result to the user and
	 * returns whether the apply succeeded.
	 */
	public boolean onOkTaskFinished() {

		// Nothing was applied, so observers can be released at once.
		if (!_bModifiedControl && !_bModifiedConfig) {

			_unListen();

		} else {

			// On failure the observers stay registered so the dialog keeps tracking the live
			// configuration; only success stops listening.
			if (_methodError.length() != 0) {
				JNfxMessageBox.showErrorMessage(_methodError, _rscMgr
						.getString("DOMAIN_NTP_TITLE_SET_CONFIGURATION_ERROR"));
			} else {

				JNfxMessageBox.showMessage(_rscMgr
						.getString("DOMAIN_NTP_STR_SUCCESS"), _rscMgr
						.getString("DOMAIN_NTP_TITLE_SET_CONFIGURATION_SUCCESS"));

				_unListen();
			}
		}

		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		return _applyTaskSuccess;
	}

	/*
	 * onApplyPreTask gets called once the Apply button is clicked. Return true
	 * if Apply processing should move forward, false if it should abort.
	 */
	public boolean onApplyPreTask() // Will ensure that we have valid data
	{
		return _doOnPreTask(false);
	}

	/*
	 * Applies the detected changes for the Apply button.
	 */
	public void onApplyTask() {
		_doOnTask();
	}

	/*
	 * Called once the onApplyTask finishes. Reports the result to the user and
	 * returns whether the apply succeeded.
	 */
	public boolean onApplyTaskFinished() {
		if (_bModifiedControl || _bModifiedConfig) {

			if (_methodError.length() != 0) {
				JNfxMessageBox.showErrorMessage(_methodError, _rscMgr
						.getString("DOMAIN_NTP_TITLE_SET_CONFIGURATION_ERROR"));
			} else {
				JNfxMessageBox.showMessage(_rscMgr
						.getString("DOMAIN_NTP_STR_SUCCESS"), _rscMgr
						.getString("DOMAIN_NTP_TITLE_SET_CONFIGURATION_SUCCESS"));
			}
		}

		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		return _applyTaskSuccess;
	}

	/**
	 * onClose is called when the window is asked to exit. Stops listening for
	 * indications.
	 * 
	 * @return true to close the window.
	 */
	@Override
	public boolean onClose() {
		_unListen();

		return true;
	}

	@Override
	public void onCancel() {
		_unListen();
	}

	/*
	 * Called when user clicks on help button. Routes the request to the help
	 * manager.
	 */
	public void onHelp() {
		JNfxHelp helpMgr = JNfxHelp.getInstance();

		if (helpMgr != null) {
			helpMgr.showHelpForComponent(this);
		} else {
			JNfxLog.ERROR("No Help Manager", "NTPConfigDialog::onHelp()");
		}
	}

	public void update(INaviObject object, INaviObject source,
			CIMObserverProperty property) {
		// Indications stay ignored until observer registration succeeds and again once _unListen
		// runs.
		if (true == _bIgnoreIndications) {
			return;
		}
		if (true == _bDoNotUpdate) {
			return;
		}

		// Set before the property is matched and cleared only in the worker's done(), so
		// indications arriving while a refresh runs are dropped rather than queued.
		_bDoNotUpdate = true;

		if (property.isMatch(_obsServerChange)) {
			FxCoreSwingWorker worker = new FxCoreSwingWorker() {
				boolean bRet = false;

				@Override
				public Object doInBackground() {
					// The NTP configuration is gathered inside the worker; the panel is updated
					// afterwards in done().
					bRet = _NTPConfigPanel.gatherNtpConfigInfo();
					return null;
				}

				@Override
				public void done() {

					if (!bRet) {
						JNfxLog.ERROR(_NTPConfigPanel.getMethodError(),
								"NTPConfigDialog::update()");
					}

					// The dialog may have stopped listening while the gather ran, for example
					// after OK, Cancel or close, so the panel is refreshed only if indications are
					// still wanted.
					if (false == _bIgnoreIndications)
						_NTPConfigPanel.updatePanel();
					_bDoNotUpdate = false;

				}

			};
			worker.execute();
		}

	}

	// //////////////////////////////////////////////
	// PRIVATE METHODS
	// ////////////////////////////////////////////////////
	private boolean _doOnPreTask(boolean isOkPreTask) {
		int retVal = -1;
		_NTPConfigPanel.clearErrorString();
		_NTPConfigPanel.clearConfirmString();
		// Starts as true so a run that applies nothing reports success.
		_applyTaskSuccess = true;

		// Check for any changes to the server list
		retVal = _NTPConfigPanel.detectServerChanges();
		// The detect methods return -1 on a validation error, 0 for no changes and any other value
		// when something changed.
		if (retVal == -1) {
			JNfxMessageBox.showErrorMessage(_NTPConfigPanel.getErrorString(),
					_rscMgr.getString("DOMAIN_NTP_TITLE_SERVER_ERROR"));
			return false;
		}

		int retVal1 = -1;
		retVal1 = _NTPConfigPanel.detectControlChanges();
		if (retVal1 == -1) {
			JNfxMessageBox.showErrorMessage(_NTPConfigPanel.getErrorString(),
					_rscMgr.getString("DOMAIN_NTP_TITLE_SERVER_ERROR"));
			return false;
		}

		// With nothing changed, Apply tells the user, while OK clears both flags so onOkTask
		// applies nothing and onOkTaskFinished just stops listening.
		if ((retVal == 0) && (retVal1 == 0)) {
			if (false == isOkPreTask) {
				JNfxMessageBox.showMessage(
						_rscMgr.getString("DOMAIN_NTP_NO_CHANGES_DETECTED"),
						_rscMgr.getString("DOMAIN_NTP_TITLE_SERVER_CONFIRM"));
			} else {
				_bModifiedConfig = false;
				_bModifiedControl = false;
			}
			// Nothing is pending, so the dialog no longer counts as modified.
			setModifiedFlag(false);
			return false;
		}

		// Print the confirmations
		int confirmResponse = JNfxMessageBox.showConfirmationMessage(
				_NTPConfigPanel.getConfirmString(), _rscMgr
						.getString("DOMAIN_NTP_TITLE_SERVER_CONFIRM"));

		// 16 is the message box's accept response
		if (confirmResponse != 16) {
			return false;
		}

		// Print the warning for NTP authentication features if reqd.
		if (_NTPConfigPanel.shouldShowNTPAuthenticationWarningMsg()) {
			String fwRev = "7.32.0";
			boolean isManagingRevSupported = TopLevelObjectManager
					.isManagingRev(fwRev);
			if (isManagingRevSupported) {
				confirmResponse = JNfxMessageBox
						.showWarningMessage(
								_rscMgr.getString("DOMAIN_NTP_AUTHENTICATION_WARNING_MSG"),
								_rscMgr.getString("DOMAIN_NTP_TITLE_AUTHENTICATION_WARNING"));
				if (confirmResponse != 16) {
					return false; // warning not accepted
				}
			}
		}

		// The flags are set only after every confirmation was accepted; a declined prompt leaves
		// them as they were.
		_bModifiedConfig = (retVal != 0);
		_bModifiedControl = (retVal1 != 0);

		// cursor stuff
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		return true;
	}

	private void _doOnTask() {
		// Cleared on every run so the Finished handlers report only this run's failure; empty
		// means success.
		_methodError = "";

		if (_bModifiedConfig || _bModifiedControl) {
			_applyTaskSuccess = _NTPConfigPanel.applyConfigChanges();

			if (!_applyTaskSuccess) {
				_methodError = _NTPConfigPanel.getMethodError();
				return;
			}
		}
	}

	private void _registerObservers() {
		_observerManager = new JNfxObserverManager();
		try {

			// A change to any of these five NTP properties triggers a refresh through update().
			INaviProperty[] observeProps = new INaviProperty[] {
					(_ntpFeature.getNaviObject()).getPropertyByName("servers"),
					(_ntpFeature.getNaviObject())
							.getPropertyByName("serverkeys"),
					(_ntpFeature.getNaviObject())
							.getPropertyByName("keyvalues"),
					(_ntpFeature.getNaviObject())
							.getPropertyByName("syncinterval"),
					(_ntpFeature.getNaviObject()).getPropertyByName("startstop") };
			_obsServerChange = new CIMObserverProperty(
					1, observeProps, null,
					this);

			if (!_observerManager.registerObserver(
					_ntpFeature.getNaviObject(), _obsServerChange)) {
				JNfxLog.ERROR(
						"NTP Configuration Change Observer registration failure",
						"NTPConfigDialog::_registerObservers()");
			} else {
				// Indications are accepted only once registration succeeded.
				_bIgnoreIndications = false;
			}
		} catch (Exception e) {
			JNfxLog.ERROR(e.toString(), "NTPConfigDialog::_registerObservers()");
		}
	}

	private void _unListen() {
		// Set before deregistering so an indication arriving meanwhile is dropped.
		_bIgnoreIndications = true;
		_deregisterObservers();
		if (_NTPConfigPanel != null)
			_NTPConfigPanel.unListen();
	}

	private void _deregisterObservers() {
		// The manager is null when the data never loaded and no observers were registered.
		if (null != _observerManager) {
			_observerManager.deregisterAllObservers();
		}
	}

	private void jbInit() {
		onInit();
	}
}
