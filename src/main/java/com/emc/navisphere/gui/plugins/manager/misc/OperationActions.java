package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.navisphere.gui.plugins.manager.misc.FailoverWizard.FailoverWizardData;
import com.emc.navisphere.gui.plugins.manager.softwareinstallation.SWOperationStatusDialog;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;
import com.emc.navisphere.gui.plugins.utilities.SWInstallHelper;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.services.domainservice.IFxDomainScope;

import java.text.MessageFormat;

import org.w3c.dom.Node;

/**
 * Actions for the software installation, failover and host connection menu
 * items.
 */
public class OperationActions extends JNfxAction {
	private SWInstallHelper _swInstallHelper = null;
	private SubsystemInfo _subInfoHelper = null;
	private NDUHelper _nduHelper = null;
	private JNfxVersionManager _versionManager = JNfxVersionManager
			.getInstance();
	private JNfxResourceManager _rscMgr = new JNfxResourceManager(
			"Framework");
	private IFxCoreLogger _logger = null;

	public OperationActions(Node node) throws Exception {
		super(node);
		FxCoreLogManager.getInstance();
		_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
		_subInfoHelper = new SubsystemInfo();
		_swInstallHelper = new SWInstallHelper();
		_nduHelper = new NDUHelper();
	}

	/**
	 * Returns the appropriate display effect mask for the menu.
	 * 
	 * @param sources Array of <code>IFxActionSource</code> containing sources of the action
	 * @return <code>int</code> the appropriate display effect mask for the menu
	 */
	public int getDisplayEffectMask(IFxActionSource sources[]) {
		NaviSecurityInformation securityInfo = NaviSecurityInformation
				.getInstance();
		JNfxVersionManager versionInfo = JNfxVersionManager.getInstance();

		// Obtain default display effect mask by calling the parent class.
		int mask = super.getDisplayEffectMask(sources);

		// When no action sources resolve to objects, the current subsystem stands in as a
		// one-element selection. That element may be null, which the next check turns into the
		// unchanged parent mask.
		INaviObject[] objs = getNaviObjects(sources);
		if (objs == null) {
			objs = new INaviObject[1];
			objs[0] = getSubsystem();
		}

		// Do not change the display effect if there aren't any subsystems.
		if ((objs == null) || (objs.length == 0) || (objs[0] == null))
			return mask;

		// Disable menu if it did not get an appropriate display effect mask.
		if (!hasDisplayEffect(DISPOP_ENABLE, mask))
			return DISPOP_HIDE;

		// Rule validation runs before the state scan, so a failed rule disables the item whatever
		// state the subsystems are in.
		if (!validateRules())
			return DISPOP_HIDE;

		// Disable menu if at least one subsystem is in an unusable state.
		String id = getKey();
		// If reading a state throws, the failure is only logged and evaluation continues as if no
		// subsystem were in state 4 or 12.
		try {
			for (int i = 0; objs != null && i < objs.length; i++) {
				// One object in state 4 or 12 disables the item for the whole selection.
				int obj = JNfxResourceManager.getInstance().getState(objs[i]);
				if (obj == 4
						|| obj == 12) {
					return DISPOP_HIDE;
				}
			}
		} catch (Exception e) {
			_logger.exception(e);
		}

		// Hide Launch Wizard menu item if subsystem is Navi Express.
		if (objs != null && objs[0].classIsA("EV_Subsystem")) {
			if (objs.length > 1) {

				for (int i = 0; i < objs.length; i++) {
					if (TopLevelObjectManager.isNaviExpressEnabled(objs[i])) {
						return DISPOP_DISABLE;
					}
				}
			} else {
				if (TopLevelObjectManager.isNaviExpressEnabled(objs[0])) {
					return DISPOP_HIDE;
				}
			}
		}

		// Disable menu if at least one subsystem is K10 or beyond.
		if (id.compareToIgnoreCase("MGR_SOFTWARE_INSTALLATION_ALPINE") == 0) {
			// Enabled only when no selected subsystem is K10 or beyond. The helper treats an empty
			// array as all pre-K10.
			if (_areSystemsPreK10s(objs))
				return DISPOP_ENABLE;
			else
				return DISPOP_HIDE;
		} else if (id.compareToIgnoreCase("MGR_SOFTWARE_INSTALLATION_DISK") == 0) {
			// always enable
			return DISPOP_ENABLE;
		} else if (id.compareToIgnoreCase("MGR_SOFTWARE_INSTALLATION_SUBMENU") == 0) {

			// Hide for Sec Admin Role
			if (RolesHelperUtil.isSecAdmin(objs[0]))
				return DISPOP_HIDE;

			// The security admin check above looks at the first selected object only.
			if (objs.length > 1)
				return DISPOP_DISABLE;
			else
				return DISPOP_ENABLE;
			// The MGR_SOFTWARE_INSTALLATION menu item is only enabled if
			// engineering mode is turned on and not all subsystems are
			// pre-K10.
		} else if (id.compareToIgnoreCase("MGR_SOFTWARE_INSTALLATION") == 0) {
			if (isEngMode()) {
				if (_areSystemsPreK10s(objs)) {
					return DISPOP_HIDE;
				} else {
					return DISPOP_ENABLE;
				}
			} else {
				return DISPOP_HIDE;
			}
		} else if (id.compareToIgnoreCase("MGR_FAILOVER_WIZARD") == 0) {

			// The CIMOM version is read from the security admin object, not from the selection.
			// From 7.31.0 on, role 64 also grants access; on older versions only roles 0 and 1 do.
			if (versionInfo.IsCimomAtLeastVersion(securityInfo
					.getSecurityAdminObject(), "7.31.0")) {

				if (securityInfo.hasRole(0)
						|| securityInfo.hasRole(1)
						|| securityInfo.hasRole(64)) {
					return DISPOP_ENABLE;
				} else {
					return DISPOP_HIDE;
				}
			} else {

				if (securityInfo.hasRole(0)
						|| securityInfo.hasRole(1)) {
					return DISPOP_ENABLE;
				} else {
					return DISPOP_HIDE;
				}
			}
		} else if (id.compareToIgnoreCase("MGR_CONNECT_HOST") == 0) {
			if (versionInfo.IsCimomAtLeastVersion(securityInfo
					.getSecurityAdminObject(), "7.31.0")) {

				if (securityInfo.hasRole(0)
						|| securityInfo.hasRole(1)
						|| securityInfo.hasRole(64)) {
					return DISPOP_ENABLE;
				} else {
					return DISPOP_HIDE;
				}
			} else {
				if (securityInfo.hasRole(0)
						|| securityInfo.hasRole(1)) {
					return DISPOP_ENABLE;
				} else {
					return DISPOP_HIDE;
				}
			}
		} else if (id.compareToIgnoreCase("MGR_SOFTWARE_INSTALLATION_WIZARD") == 0) {
			// When security is not initialized, or the check throws, the role tests below are
			// skipped and only the selection size and K10 tests apply.
			boolean securityInitialized = false;

			try {
				securityInitialized = securityInfo.isSecurityInitialized();
			} catch (Exception ex) {
				_logger.exception(ex);
			}

			if (versionInfo.IsCimomAtLeastVersion(securityInfo
					.getSecurityAdminObject(), "7.31.0")) {
				if (securityInitialized
						&& !securityInfo.hasRole(0)
						&& !securityInfo.hasRole(1) && !securityInfo
						.hasRole(64)) {
					return DISPOP_HIDE;
				}
			} else {
				if (securityInitialized && !securityInfo.hasRole(0)
						&& !securityInfo.hasRole(1))
					return DISPOP_HIDE;
			}
			
			// A multiple selection returns 2 before the K10 test, so only a single selection is
			// checked for K10.
			if (objs.length > 1) {
				return DISPOP_DISABLE;
			}

			// Disable menu if at least one subsystem is not K10 or beyond.
			if (!JEV_Subsystem.IsK10OrBeyond(objs[0])) {
				return DISPOP_HIDE;
			}

			// everything else is fine, enable
			return DISPOP_ENABLE;

		} else if (id.compareToIgnoreCase("MGR_SOFTWARE_OPERATION_PROGRESS") == 0) {
			// show only if engineering mode is on.
			if (!isEngMode()) {
				return DISPOP_HIDE;
			}

			// The arrays must be at CIMOM version 6.4.0 or higher for this feature
			if (_versionManager.IsCimomAtLeastVersion(objs[0], "6.4.0")) {
				// Multiple selection gets the advanced display effect.
				if (objs.length > 1) {
					return DISPOP_DISABLE;
				} else {
					INaviObject sub = objs[0];

					if (!JEV_Subsystem.IsK10OrBeyond(sub))
						return DISPOP_HIDE;

					// Any non-empty result from the legacy check disables the item. Only an empty
					// string enables it.
					if (!_nduHelper.isLegacyArray(sub).equals(""))
						return DISPOP_HIDE;
					else
						// everything else is fine, enable
						return DISPOP_ENABLE;
				}
			} else {
				return DISPOP_HIDE;
			}

			// The MGR_SUBSYSTEM_ENG_MODE menu item is only displayed if
			// engineering mode is enabled and the user is not a security admin
		} else if (0 == id.compareTo("MGR_SUBSYSTEM_ENG_MODE")) {
			// Any exception while checking the role or engineering mode disables the item.
			try {
				// Hide for Sec Admin Role
				if (RolesHelperUtil.isSecAdmin())
					return DISPOP_HIDE;

				// only if engineering mode is on.
				if (!isEngMode())
					return DISPOP_HIDE;

				return DISPOP_ENABLE;
			} catch (Exception ex) {
				_logger.error(ex.getMessage(), "OperationActions",
						"getDisplayEffect()");
				return DISPOP_HIDE;
			}
		} else if (id.compareToIgnoreCase("MGR_SOFTWARE_INSTALLATION_SUBMENU") == 0) {

			if (objs.length > 1) {
				return DISPOP_DISABLE;
			}

			if (RolesHelperUtil.isSecAdmin(objs[0]))
				return DISPOP_HIDE;
			else
				return DISPOP_ENABLE;

		} else if (id.compareToIgnoreCase("MGR_SOFTWARE_INSTALLATION_WIZARD") == 0) {

			if (objs.length > 1) {
				return DISPOP_DISABLE;
			}

			// Disable menu if at least one subsystem is not K10 or beyond.
			if (!JEV_Subsystem.IsK10OrBeyond(objs[0]))
				return DISPOP_HIDE;

			// everything else is fine, enable
			return DISPOP_ENABLE;

		} else if (id.compareToIgnoreCase("MGR_SOFTWARE_OPERATION_PROGRESS") == 0) {

			// show only if engineering mode is on.
			if (id.compareToIgnoreCase("MGR_SOFTWARE_OPERATION_PROGRESS") == 0) {
				if (!isEngMode()) {
					return DISPOP_HIDE;
				}
			}

			// The arrays must be at CIMOM version 6.4.0 or higher for this feature
			if (_versionManager.IsCimomAtLeastVersion(objs[0], "6.4.0")) {
				// Multiple selection gets the advanced display effect.
				if (objs.length > 1) {
					return DISPOP_DISABLE;
				} else {
					INaviObject sub = objs[0];

					if (!JEV_Subsystem.IsK10OrBeyond(sub))
						return DISPOP_HIDE;

					if (!_nduHelper.isLegacyArray(sub).equals(""))
						return DISPOP_HIDE;
					else
						// everything else is fine, enable
						return DISPOP_ENABLE;
				}
			} else
				return DISPOP_HIDE;

		} else {
			// everything else is fine, enable
			return DISPOP_DISABLE;
		}
	}

	/**
	 * Performs the action.
	 * 
	 * @param sources Array of <code>IFxActionSource</code> containing sources of the action
	 */
	public void performAction(IFxActionSource sources[]) {
		INaviObject[] objsTemp = getNaviObjects(sources);

		final String selectedID = getKey();
		final INaviObject[] objs = objsTemp;
		boolean sGatewayLoggedIn = false;
		// The gateway login state is read on the calling thread before the worker starts. It is
		// copied into a final local so the anonymous worker can use it.
		IFxDomainScope domain = NaviDomain.getRootDomain();
		sGatewayLoggedIn = NaviDomain.isScopeLoggedIn(domain);
		final boolean finalSGatewayLoggedIn = sGatewayLoggedIn;

		// This key shows an unavailable notice and never opens a wizard.
		if (selectedID.compareToIgnoreCase("MGR_SOFTWARE_INSTALLATION_WIZARD") == 0) {
			JNfxMessageBox.showMessage(
					_rscMgr.getString("SIW_UNAVAILABLE"),
					_rscMgr.getString("SIW_UNAVAILABLE_TITLE"));
			return;
		}

		else if (selectedID.compareToIgnoreCase("MGR_SOFTWARE_OPERATION_PROGRESS") == 0) {

			try {
				SWOperationStatusDialog d = new SWOperationStatusDialog();
				d.showModelessWindow(null, null, false);
			} catch (Exception e) {
				JNfxMessageBox
						.showInternalErrorMessage("Software Operation Status");
			}
		} else if (selectedID.compareToIgnoreCase("MGR_SOFTWARE_INSTALLATION") == 0
				|| selectedID
						.compareToIgnoreCase("MGR_SOFTWARE_INSTALLATION_ALPINE") == 0
				|| selectedID
						.compareToIgnoreCase("MGR_SOFTWARE_INSTALLATION_DISK") == 0) {
			String productName = _rscMgr.getString("JNFX_INSTALL_SOFTWARE_TITLE");
			JNfxMessageBox
					.showMessage(
							_rscMgr.getString("JNFX_INSTALL_SOFTWARE_MSG"), productName);

		} else {

			// The remaining keys run inside a background worker. Its done() is empty, so nothing
			// runs after the worker finishes.
			FxCoreSwingWorker worker = new FxCoreSwingWorker() {

				public Object doInBackground() {

					/** Run Failover Wizard */
					if (selectedID.compareToIgnoreCase("MGR_FAILOVER_WIZARD") == 0) {

						// Without a gateway login, the wizard is not built and only an error is
						// shown.
						if (!finalSGatewayLoggedIn) {
							JNfxMessageBox.showErrorMessage(
									_rscMgr.getString("GATEWAY_DOWN"),
									_rscMgr.getString("GATEWAY_DOWN_TITLE"));
							return null;
						}

						setWaitCursor(true);
						final JNfxWizard wizardDlg = new JNfxWizard(
								new FailoverWizardData());
						wizardDlg.addWizardListener(new WizardListener() {

							public void finished(Object data) {
								wizardDlg.closeWindow();
							}

							public void canceled() {
								int opt = JNfxMessageBox
										.showConfirmationMessage2(
												new JNfxResourceManager(
														"FailoverWizard")
														.getString("CANCEL_WARNING"),
												wizardDlg.getTitle());
								// Only a result of 16 from the confirmation closes the wizard. Any
								// other answer leaves it open.
								if (opt == 16) {
									wizardDlg.closeWindow();
								}
							}
						});
						wizardDlg
								.setTitle(new JNfxResourceManager("FailoverWizard")
										.getString("WIZARD_TITLE_STR"));
						// The wait cursor is cleared before showing the wizard, so a failure to
						// show it does not leave the cursor busy.
						setWaitCursor(false);
						try {
							wizardDlg.showModelessWindow(null, null);
						} catch (Exception e) {
							JNfxMessageBox
									.showInternalErrorMessage("Failover Wizard Dialog");
						}
					}

					/** Run Connect Host Wizard */
					else if (selectedID.compareToIgnoreCase("MGR_CONNECT_HOST") == 0) {

						if (!finalSGatewayLoggedIn) {
							JNfxMessageBox.showErrorMessage(
									_rscMgr.getString("GATEWAY_DOWN"),
									_rscMgr.getString("GATEWAY_DOWN_TITLE"));
							return null;
						}

						setWaitCursor(true);

						try {

							ConnectHostDialog connectHost = new ConnectHostDialog();
							connectHost.showModelessWindow(null, null, false);
						} catch (Exception e) {
							JNfxMessageBox
									.showInternalErrorMessage("Connect Host Dialog");
						}

						// This runs whether or not the dialog opened, because the exception is
						// caught above.
						setWaitCursor(false);
					}

					/** Launch Tape & Backup Service Tool */
					else if (selectedID
							.compareToIgnoreCase("FUTURE_SERVICE_TOOL_TB") == 0) {
						JNfxResourceManager rm = new JNfxResourceManager(
								"Framework");
						// This feature is currently unavailable.
						JNfxMessageBox
								.showMessage(
										rm
												.getString("TB_SERVICE_TOOL_UNAVAILABLE"),
										rm
												.getString("TB_SERVICE_TOOL_UNAVAILABLE_TITLE"));

						// The "- " prefix separates the title from the system name. It is cleared
						// when the name lookup throws, so no separator is left behind. A null
						// selection ends up here too, since the resulting exception is caught.
						StringBuilder sysName = new StringBuilder("- ");
						// get the subsystem name for the title.
						try {
							sysName.append(_swInstallHelper
									.getSubsystemName(objs[0]));
						} catch (Exception e) {
							sysName.delete(0, sysName.length());

							_logger.error("Exception occurred: "
									+ e.getMessage(), "OperationActions",
									"actionPerformed()");
						}

						// get the host IP address, if it exists, for the title.
						StringBuffer hostIPStr = new StringBuffer(": ");
						try {
							hostIPStr.append(_swInstallHelper.getHostIP(objs[0]));
						} catch (Exception e) {
							// The same applies to the ": " prefix when the host IP lookup fails.
							hostIPStr.delete(0, hostIPStr.length());
							_logger.error("Exception occurred: "
									+ e.getMessage(), "OperationActions",
									"actionPerformed()");
						}

						MessageFormat formatter = new MessageFormat("");
						String title = MessageFormat
								.format(
										"{0} {1} {2}",
										rm.getString("WIZARD_TITLE_STR"),
										sysName, hostIPStr);

						setWaitCursor(false);
					}
					/** Display Operations Status */
					else if (selectedID
							.compareToIgnoreCase("MGR_SOFTWARE_OPERATION_PROGRESS") == 0) {
						setWaitCursor(true);
						setWaitCursor(false);
					}

					return null;
				}

				public void done() {
				}

			};
			worker.execute();
		}
	}

	/**
	 * Utility function to check whether none of the specified subsystems is
	 * K10 or beyond.
	 * 
	 * @param objs - array of objects to check
	 * @return <code>false</code> if the array is null or any subsystem is K10
	 *         or beyond, <code>true</code> otherwise
	 */
	private boolean _areSystemsPreK10s(INaviObject[] objs) {
		// A null array counts as not pre-K10, so callers get false. An empty array passes the loop
		// and returns true.
		if (objs == null)
			return false;

		for (int i = 0; i < objs.length; i++) {
			if (JEV_Subsystem.IsK10OrBeyond(objs[i]))
				return false;
		}

		return true;
	}
}
