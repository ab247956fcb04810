package com.emc.navisphere.service.daeinstallationutility.utils;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.utils.SVCUtil;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import org.w3c.dom.Node;

/**
 * Action handler that opens the DAE installation wizard when its key equals DAE_INSTALLATION,
 * ignoring case.
 */
public class ServiceUtilDAEActions extends FxDefaultActionHandler {

	/**
	 * This constructor has to be public and should only take a Node as
	 * input.
	 */
	public ServiceUtilDAEActions(Node node) throws Exception {
		super(node);
	}// End ServiceUtilDAEActions

	/*
	 * This is the default implementation of the action handler interface.
	 */
	public void performAction(IFxActionSource[] sources) {

		if (getKey().compareToIgnoreCase("DAE_INSTALLATION") == 0) {

			try {
				IFxScopeService scopeService = (IFxScopeService) FxServiceFactory
						.getService("ScopeService");

				IFxScope tScope = scopeService.getCurrentScope();

				// When the privilege check fails, the action does nothing and shows no message.
				if (SVCUtil.isUserPrivileged(tScope)) {
					DAEInstallInvoker daeInstaller = new DAEInstallInvoker();
					// The privilege check uses the scope service's current scope, but the wizard
					// is launched with the current block scope.
					daeInstaller.launchPlugin(ScopeUtility.getCurrentBlockScope());
				}
			} catch (Exception ex) {
				// Any failure is only logged, together with the exception that caused it.
				JNfxLog.ERROR("Unable to launch DAEInstallationUtility plugin: " + ex,
						"ServiceUtilDAEActions");
			}
		}

	}// End performAction
}
