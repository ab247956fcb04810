/*
 * Handles the health-check and SP-collection menu actions. For privileged users it records which
 * action was chosen, checks that a HealthcheckService can load its CAP component, and then opens
 * the health-check wizard with data built from the current scope.
 */
package com.emc.navisphere.service.Healthcheck;

import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.Healthcheck.healthcheckwizard.HealthcheckWizard;
import com.emc.navisphere.service.Healthcheck.healthcheckwizard.HealthcheckWizardData;
import com.emc.navisphere.service.Healthcheck.utils.utils;
import com.emc.navisphere.service.svccommon.utils.SVCUtil;
import com.emc.services.scopeservice.IFxScope;

import org.w3c.dom.Node;

public class ServiceUtilHCKActions extends FxDefaultActionHandler
{
	private static String VERIFY_STORAGE_SYSTEM_ID = "NST_MAINTENANCE_VSS";

	private static String CAPTURE_SPCOLLECT_ID = "NST_MAINTENANCE_SPCOLLECT";

	public ServiceUtilHCKActions(Node configuration) throws Exception
	{
		super(configuration);
	}

	/* (non-Javadoc)
	 * @see com.emc.guitoolkit.action.FxDefaultActionHandler#performAction(com.emc.guitoolkit.action.IFxActionSource[])
	 */
	public void performAction(IFxActionSource[] sources)
	{
		// The key identifies which configured action fired and selects both the action id and
		// whether the wizard opens.
		String strAction = getKey();

		IFxScope currentScope = ScopeUtility.getCurrentScope();
		// Unprivileged users get a silent return before any action id is recorded.
		if (!SVCUtil.isUserPrivileged(currentScope))
		{
			return;
		}

		if (CAPTURE_SPCOLLECT_ID.equalsIgnoreCase(strAction))
		{
			utils.setActionId("spCollect");
		}
		else
		{
			utils.setActionId("Healthcheck");
		}

		// The wizard data is built before the key check, even for keys that never open the wizard.
		HealthcheckWizardData wizData = new HealthcheckWizardData(currentScope);

		// Only a null key, the verify key or the SP-collect key reaches the wizard; any other key
		// just records "Healthcheck" and returns.
		if (strAction == null || VERIFY_STORAGE_SYSTEM_ID.equalsIgnoreCase(strAction) || CAPTURE_SPCOLLECT_ID.equalsIgnoreCase(strAction))
		{
			try
			{
				HealthcheckService healthcheckService = new HealthcheckService();

				// A null CAP goes through the same catch as a construction failure: logged, a
				// generic internal error shown, and no wizard.
				if (healthcheckService.getCap() == null)
				{
					throw new Exception("Failed to load CAP.jar");
				}
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Error loading CAP" + ex.getMessage(), "HCK$ServiceUtilHCKActions.actionPerformed()");
				JNfxMessageBox.showInternalErrorMessage("HealthCheck Utility");
				return;
			}

			try
			{
				HealthcheckWizard.launchHealthcheckWizard(wizData);
			}
			catch (Exception e)
			{
				// Launch failures show the generic message but are not logged.
				JNfxMessageBox.showInternalErrorMessage("HealthCheck Utility");
			}
		}
	}

}
