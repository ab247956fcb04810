/*
 * Launches the installation wizard for the current scope. launchPlugin builds fresh wizard data
 * from the scope and takes the subsystem's object as the selection. It creates the wizard only if
 * none is held, attaches listeners that log completion or cancellation and then close the window,
 * and shows it modelessly under a title that includes the array name. The wizard reference
 * persists between launches until resetWizard clears it.
 */
package com.emc.navisphere.service.daeinstallationutility.utils;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.navisphere.service.daeinstallationutility.DAEInstallationUtility;
import com.emc.navisphere.service.daeinstallationutility.daeinstallationwizard.DAEInstallationWizard;
import com.emc.navisphere.service.daeinstallationutility.daeinstallationwizard.DAEInstallationWizardData;
import com.emc.navisphere.service.svccommon.utils.SVCLogger;
import com.emc.services.scopeservice.IFxScope;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * The main driver class to launch DAE Installation Utility plugin
 * 
 */
public class DAEInstallInvoker {
	private JNfxResourceManager _rscMgr;

	private DAEInstallationWizard _wizardDlg = null;

	public DAEInstallInvoker() {

	} //End DAEInstallInvoker

	/*
	 * Reset the wizard reference
	 */
	public void resetWizard() {
		// After this, the next launchPlugin call builds a new wizard instead of reusing the held
		// one. The listeners' null checks then skip closing.
		_wizardDlg = null;
	} //End resetWizard

	/**
	 * Return the plugin dialog
	 */
	public DAEInstallationWizard getWizard() {
		return _wizardDlg;
	}

	/**
	 * The main entry point. This method is used to launch DAE Installation
	 * Wizard plugin
	 * 
	 * @param currentScope
	 *            FxScope from ActionSource
	 */
	public void launchPlugin(IFxScope currentScope) {
		//Log
		SVCLogger.addLogEntry(0,
				0,
				"DAE",
				"Successfully started");

		_rscMgr = JNfxResourceManager.getInstance();
		// This second assignment replaces the first, so the title and error strings come from the
		// utility's own resources.
		_rscMgr = DAEInstallationUtility.getResources();

		DAEInstallationWizardData wizardData = new DAEInstallationWizardData(
				currentScope);
		//the first selected object
		INaviObject firstSelectedObj = wizardData.getSVCHelper()
				.getSubsystem()
				.getNaviObject();

		// When a wizard already exists, it keeps the data it was built with. The new wizardData
		// then only supplies the selected object and the title.
		if (_wizardDlg == null) {
			_wizardDlg = new DAEInstallationWizard(wizardData,
					firstSelectedObj);
		}

		_wizardDlg.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
			}
		});
		_wizardDlg.addWizardListener(new WizardListener() {
			public void finished(Object result) {

				//log
				SVCLogger.addLogEntry(0,
						1,
						"DAE",
						"Successfully completed");
				if (_wizardDlg != null)
					_wizardDlg.closeWindow();
			} //End finished

			public void canceled() {
				//log
				SVCLogger.addLogEntry(0,
						2,
						"DAE",
						"Terminated by the user");

				if (_wizardDlg != null)
					_wizardDlg.closeWindow();
			}
		});

		String strTitle = wizardData.getSVCHelper().getTitleWithArrayName(
				_rscMgr.getString("WIZARD_TITLE"));
		_wizardDlg.setTitle(strTitle);

		// If showing the window fails, two error boxes appear in turn: first the localized dialog
		// message, then the exception's own message.
		try {
			_wizardDlg.showModelessWindow(firstSelectedObj,
					new INaviObject[] {firstSelectedObj}, false);
		} catch (Exception ex) {
			JNfxMessageBox.showInternalErrorMessage(_rscMgr
					.getString("WIZARD_DAE_INSTALLATION_DIALOG"));
			JNfxMessageBox.showInternalErrorMessage(ex.getMessage());
		}
	}

	public static void main(String[] args) {
		new DAEInstallInvoker();
	} //End main

} //End class DAEInstallInvoker
