/*
 * Entry point that opens the language pack install wizard. It resolves the host from the merged
 * scope, then logs in and requests the configuration to confirm the system can be reached. Only
 * after both succeed does it build the wizard data and show the wizard. Any failure is logged,
 * shown in an error dialog and returns false. The caller's callback is stored on the wizard data,
 * where the close check reads it.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard;

import com.emc.celerra.commapi.celerraapi.CelerraAPIHelper;
import com.emc.celerra.gui.plugins.cut.DialogHelper;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.CutServiceUtils;
import com.emc.celerra.util.DisplayMessage;
import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.common.MessageFactory;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.NaviToolException;
import com.emc.navisphere.gui.interfaces.INaviTool;
import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.gui.plugins.siw.culham.CulhamUpgradeConstants;
import com.emc.navisphere.service.svccommon.parameterDefinitions.LanguagePackActionFactory;
import com.emc.navisphere.service.svccommon.parameterDefinitions.LanguagePackParam;

public class LanguagePackageWizardShowAction implements INaviTool{
	/**
	 * Logs the given text at error level, then shows the message in a dialog with no parent
	 * window.
	 */
	private void popUpError(MessageInstanceInterface ccmdMessage, String log) {
		DisplayMessage dispMsg = new DisplayMessage(ccmdMessage);
		FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, log);
		DialogHelper.showErrorMessageAndCloseWizard(null, dispMsg);
	}
	public boolean start(ParamArrayList params, INaviToolCallback callback)
			throws NaviToolException {
		LanguagePackParam parameter = (LanguagePackParam) LanguagePackActionFactory.getLanguagePackActionParam(params);
		
		CutHost cutHost = CutServiceUtils.getCutHost(parameter.getMegrgedScope());
		// Without a host nothing can be reached, so the wizard is never built.
		if(cutHost == null) {
			popUpError(
				MessageFactory.makeErrorCutHostNull(),
				"language package install action : start cutHost is null in the scope");
			return false;
		}
		
		try
		{
			// Login comes first; the configuration request then fails if the connection does not
			// work.
			cutHost.login();
			CelerraAPIHelper.getCelerraConfigurationResponse(cutHost, "false");
		} catch (CelerraException ce) {
			// Any CelerraException from login or the configuration request is shown as a
			// connection failure.
			popUpError(
				MessageFactory.makeErrorSshConnectionFailedOnVNX(),
				ce.toString());
			return false;
		}
		
		final String wizardTitle = CulhamUpgradeConstants.getUpgradeWizardTitle(parameter.getSystemName());
		
		// Show wizard window here
        LanguagePackageWizardData wizardData = new LanguagePackageWizardData(
        	"UPGRADE_WIZARD",
        	cutHost,
			wizardTitle,
        	"/wizards/cut/LanguagePackageInstall.xml", 
            "CelerraUpgradeWizard", 
            "LanguagePackageInstall",
            parameter.getMegrgedScope()
		);
        
        // A non-null callback makes LanguagePackageWizard.onClose ask for confirmation even after
        // a successful install.
        wizardData.setNaviToolCallback(callback);
        LanguagePackageWizard wizard = new LanguagePackageWizard(wizardData);
        // The data gets its wizard reference before the wizard is shown.
        wizardData.setJNfxWizard(wizard);
        wizard.showContainer(wizardTitle);
		return true;
	}

	public boolean stop() {
		// Stopping is not supported; every call throws.
		throw new UnsupportedOperationException("The stop operation is not supported");
	}
}
