/*
 * Builds a settings dialog for remote support on two storage processors. The constructor loads
 * their objects and resource text, and the framework then calls initialize, which builds the panel
 * and calls onRequestData. onRequestData looks up each processor's ConnectEMC wrapper and address,
 * picks the instance that matches the login URL, and hands everything to the panel. OK and Apply
 * share _doOkApply: the panel's pre-check runs first on the calling thread, then the apply action
 * runs in a worker whose done step shows the result and resets the cursor.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_SPDeviceFactory;
import com.emc.navisphere.gui.wrappers.JNaviESRS_ConnectEMC;
import com.emc.navisphere.gui.wrappers.JNaviESRS_ConnectEMCFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxClusterMember;
import com.emc.services.loginservice.IFxLoginService;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.net.URL;

public class ConnectEMCDialog extends FxDialogView {

	private static final long serialVersionUID = 1L;
	private JNfxResourceManager _rscMgr = null;
	private JNfxResourceManager _frameworkRscMgr = null;
	protected String _dialogTitle;
	private boolean _applyTaskSuccess = false;
	private ConnectEMCPanel _mainPanel;
	private INaviObject _obj = null;
	private String _messageTitle = null;
	private String _ipAddress = null;
	private INaviObject _spaObj = null;
	private INaviObject _spbObj = null;
	private JNaviESRS_ConnectEMC _connectEmcSPA = null;
	private JNaviESRS_ConnectEMC _connectEmcSPB = null;
	private boolean _isModified = false;
	/**
	 * Button mask passed as-is to the button panel in initialize.
	 */
	private int _buttonMask = 15;

	public ConnectEMCDialog() {
		super();
	}

	/**
	 * Expects at least two entries: index 0 is taken as SPA and index 1 as SPB, and either may be
	 * null.
	 */
	public ConnectEMCDialog(INaviObject[] array) throws Exception {
		super();
		if (array[0] != null) {
			this._spaObj = array[0];
		}
		if (array[1] != null) {
			this._spbObj = array[1];
		}
		_rscMgr = new JNfxResourceManager("EMCSecureRemoteSupport");
		_frameworkRscMgr = new JNfxResourceManager("Framework");
		// The title is read only when both resource managers exist, so _messageTitle may stay
		// null.
		if (_rscMgr != null && _frameworkRscMgr != null) {
			_messageTitle = _rscMgr.getString("CONNECTEMC_TITLE");
		}
	}

	@Override
	public void initialize() {
		// The panel is built before the button mask and modified flag are set, and populatePreTask
		// runs only after super.initialize has laid out the dialog.
		_mainPanel = new ConnectEMCPanel(this, _rscMgr);
		getButtonPanel().setButtonMask(_buttonMask);
		setModifiedFlag(false);
		add(_mainPanel);
		super.initialize();
		_mainPanel.populatePreTask();
		_setPreferredSize();
		_registerHelp();
		onRequestData();
	}

	/**
	 * Chooses the height from the screen height: up to 600 gives 450, 601 to 768 gives 665, and
	 * above 768 gives 650. The width is always 600.
	 */
	private void _setPreferredSize() {
		int height = 450;
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension screenSize = toolkit.getScreenSize();
		if (screenSize.height > 600 && screenSize.height <= 768) {
			height = 665;
		} else if (screenSize.height > 768) {
			height = 650;
		}
		setPreferredSize(new Dimension(600, height));
	}

	public void onRequestData() {
		String instanceToUse = null;
		if (_spaObj != null) {
			_obj = _spaObj;
			// _getConnectSP sets _ipAddress as a side effect, so each address is read right after
			// its own call. If no cluster member matches, _ipAddress is empty.
			_connectEmcSPA = _getConnectSP(_spaObj);
			_mainPanel.setSpaAddress(_ipAddress);
		}
		if (_spbObj != null) {
			// SPA stays the main object whenever both are present, and SPB is used only when SPA
			// is absent.
			if (_spaObj == null) {
				_obj = _spbObj;
			}
			_connectEmcSPB = _getConnectSP(_spbObj);
			_mainPanel.setSpbAddress(_ipAddress);
		}
		IFxLoginService loginservice = (IFxLoginService) FxServiceFactory.getService("LoginService");
		URL url = loginservice.getInitialLoginURL();
		// If the SPB address text contains the login URL, the panel works against SPB; otherwise
		// it uses SPA, including when no address matched.
		if (_mainPanel.getSpbAddress().contains(url.toString())) {
			instanceToUse = "SPB";
		} else {
			instanceToUse = "SPA";
		}
		_mainPanel.init(_obj, instanceToUse, _connectEmcSPA, _connectEmcSPB);
		_mainPanel.getESRSStatus(_obj);
		_mainPanel.updateScreen();

		FxCoreSwingWorker oWorker = new FxCoreSwingWorker() {

			public Object doInBackground() {
				_mainPanel.displayLastMsg(true);
				return doFinished;
			}

			public void done() {
			}
		};
		oWorker.execute();

	}

	/**
	 * Shows the wait cursor before validating, and resets it here only on failure. On success the
	 * cursor stays busy until the worker's done step resets it.
	 */
	public boolean onApplyPreTask() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		boolean postTaskStatus = _mainPanel.preAction();
		if (!postTaskStatus) {
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
		return postTaskStatus;
	}

	public void onApplyTask() {
		_applyTaskSuccess = _mainPanel.action();
	}

	public void onApplyButton() {
		_doOkApply(false);
	}

	public void onHelpButton() {
		JNfxHelp helpInstance = JNfxHelp.getInstance();
		if (helpInstance != null) {
			helpInstance.showHelpForComponent(this);
		} else {
			JNfxLog.ERROR("Connect EMC : Unable to launch Help Manager.", "ConnectEMCDialog : onHelpButton()");
		}
	}

	@Override
	public void onOkButton() {
		_doOkApply(true);
	}

	/**
	 * Returns at once if the panel's pre-check fails. Otherwise onApplyTask runs in the worker and
	 * stores its result in _applyTaskSuccess, which done then reads.
	 */
	private void _doOkApply(final boolean isOkButton) {
		if (!onApplyPreTask()) {
			return;
		} else {
			FxCoreSwingWorker oWorker = new FxCoreSwingWorker() {

				public Object doInBackground() {
					onApplyTask();
					return _applyTaskSuccess;
				}

				public void done() {
					_mainPanel.displayLastMsg(_applyTaskSuccess);
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					// On success, OK closes through the superclass handler, while Apply keeps the
					// dialog open and refreshes it. On failure the dialog stays open after the
					// message.
					if (_applyTaskSuccess) {
						if (isOkButton) {
							ConnectEMCDialog.super.onOkButton();
						} else {
							_mainPanel.updateScreen();
						}
					}
				}
			};
			oWorker.execute();

		}
	}

	public void onHelp() {
		JNfxHelp helpInstance = JNfxHelp.getInstance();
		if (helpInstance != null) {
			helpInstance.showHelpForComponent(this);
		} else {
			JNfxLog.ERROR("No Help Manager", "ConnectEMCDialog::onHelp()");
		}

	}

	public String getMessageTitle() {
		return _messageTitle;
	}

	/**
	 * Resets _ipAddress to empty, then sets it to the first cluster member URL that contains this
	 * processor's first IP address. Errors are logged, and the method then returns whatever it had
	 * built so far, possibly null.
	 */
	private JNaviESRS_ConnectEMC _getConnectSP(INaviObject ivObj) {
		String[] ipAddresses = JNfxFaultsDialog.getSPIPAddresses(JEV_SPDeviceFactory.Create(ivObj));
		IFxClusterMember clusterMemberActive = null;
		IFxClusterMember clusterMemberPassive = null;
		JNaviESRS_ConnectEMC connectEMC = null;
		_ipAddress = "";

		try {
			ICimomCluster cluster = ivObj.getInstanceName().getCimomCluster();
			IFxClusterMember[] clusterMembers = cluster.getAllClusterMembers();
			INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(CIMAPI.getInstance()
					.enumerateInstances("NaviESRS_ConnectEMC", null, cluster));

			for (int k = 0; k < clusterMembers.length; k++) {
				URL url = cluster.getAllClusterMembers()[k].getURL();
				if (url.toString().contains(ipAddresses[0])) {
					_ipAddress = url.toString();
					break;
				}
			}
			if (objects != null && objects.length > 0) {
				// Each instance replaces the previous wrapper, so the one built from the last
				// enumerated instance is returned.
				for (int j = 0; j < objects.length; j++) {
					connectEMC = JNaviESRS_ConnectEMCFactory.Create(objects[j]);
				}
			}
		} catch (Exception e) {
			JNfxLog.ERROR("Error getting NaviESRS_ConnectEMC: " + e, "ConnectEMCDialog._getConnectSP");
		}
		return connectEMC;
	}

	private void _registerHelp() {
		String helpTopic = _rscMgr.getString("MANAGE_CONNECTEMC_HELP_PAGE");
		JNfxHelp jHelp = JNfxHelp.getInstance();
		if (jHelp != null) {
			jHelp.registerComponent(this, helpTopic);
		} else {
			JNfxLog.ERROR("ACU Managerdialog: Coult not register for help.", "ACU Manager dialog : registerHelp()");
		}
	}

	/**
	 * Enables or disables button index 4 of the button panel to match the flag.
	 */
	public void setModifiedFlag(boolean flag) {
		_isModified = flag;
		getButtonPanel().getButton(4).setEnabled(flag);
	}

	public boolean isModified() {
		return _isModified;
	}
}
