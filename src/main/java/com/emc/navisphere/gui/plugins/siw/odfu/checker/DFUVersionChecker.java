/*
 * Decides whether the system in the given scope may take this upgrade by checking its hardware
 * model and software revision against limits read from configuration. check() reads the model and
 * revision from the scope's properties and reads the minimum revision and the allowed hardware
 * list from the "ODFUVersionChecker" configuration node. If any of these is missing, the result is
 * a generic failure that names the service provider. Otherwise the result passes only when both
 * the revision comparison and the hardware list lookup succeed.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.checker;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleUtilities;
import com.emc.navisphere.gui.plugins.siw.common.ColuConfigManager;
import com.emc.navisphere.gui.plugins.siw.common.checker.CheckerResult;
import com.emc.navisphere.gui.plugins.siw.common.checker.IChecker;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.services.scopeservice.IFxScope;

import java.text.MessageFormat;

public class DFUVersionChecker implements IChecker {
	private JNfxResourceManager _rscMgr = new JNfxResourceManager(
			"SIWCommon");

	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);

	/**
	 * May stay null if the constructor is given null; check() then returns the generic failure
	 * instead of throwing.
	 */
	private IFxScope _scope = null;

	public DFUVersionChecker(IFxScope scope) {
		_scope = scope;
	}

	public CheckerResult check() {
		final String title = _rscMgr.getString("ASSISTANCE_NEEDED_FOR_UPGRADE_TITLE");
		final javax.swing.ImageIcon dfuIcon = _rscMgr.getIcon("ASSISTANCE_NEEDED_FOR_UPGRADE_ICON");
		final String servicePrividerName = RegCustomdata.getInstance().getServiceProviderName();
		final String primaryMessage = MessageFormat.format(
				_rscMgr.getString("DFU_INCOMPATIBLE_LABEL"), 
				servicePrividerName );
		// Built before any test so that every branch with missing data returns the same generic
		// failure, with only the log text differing.
		final CheckerResult defaultFailedResult = new CheckerResult(
				CheckerResult.CheckerResultType.FAILED,
				title, primaryMessage, dfuIcon);

		if (_scope == null) {
			_logger.warning("Unable to get the system it's running for.");
			return defaultFailedResult;
		}
	
		Object packageHw = _scope.getPropertyValue("SCOPE_MODEL");
		Object packageRev = _scope.getPropertyValue("SCOPE_SW_REVISION");
	
		// Both values are cast to String further down, so anything that is not a String ends in
		// the generic failure instead of a ClassCastException.
		if (packageHw == null || !(packageHw instanceof String) || packageRev == null || !(packageRev instanceof String)) {
			_logger.warning("Unable to get flare version or hardware model.");
			return defaultFailedResult;
		}

		String flareVersion = ColuConfigManager.getInstance().getAttributeByName(
							"ODFUVersionChecker", "minApplicableFlareRevision");
		String supportedHwModel = ColuConfigManager.getInstance().getAttributeByName(
							"ODFUVersionChecker", "applicableHardwareModel");

		// A missing attribute on either configuration key means there is nothing to compare
		// against, so this is also treated as a generic failure.
		if (flareVersion == null || supportedHwModel == null){
			_logger.warning(
					"Unable to get flare version or hardware model configuration.");
			return defaultFailedResult;
		}
		
		// The revision check passes only when compareRevisions reports 3.
		boolean flareCheckPassed = 3 == RuleUtilities
				.compareRevisions((String)packageRev, flareVersion);
		// Passes when the model string from the scope is found in the configured hardware list.
		final boolean hwCheckPassed = RuleHelper.isHwInList(
				(String)packageHw, supportedHwModel);

		if (!(flareCheckPassed && hwCheckPassed)) {
			String errorMsg = null;
			// When both checks fail, only the hardware message is shown, because the hardware test
			// is looked at first; the revision message appears only when the hardware check
			// passes.
			if (!hwCheckPassed) {
				errorMsg = MessageFormat.format(_rscMgr.getString("ODFU_HWMODEL_INCOMPATIBLE_ERROR"),
						servicePrividerName, packageHw);
				return new CheckerResult(CheckerResult.CheckerResultType.FAILED,
						title, errorMsg, dfuIcon);
			} else {
				errorMsg = MessageFormat.format(_rscMgr.getString("ODFU_MGMT_INCOMPATIBLE_ERROR"),
						servicePrividerName, packageRev);
				return new CheckerResult(CheckerResult.CheckerResultType.FAILED,
						title, errorMsg, dfuIcon);
			}
		}

		// Reached only when both the revision check and the hardware check passed.
		return CheckerResult.createPassedResult();
	}
}
