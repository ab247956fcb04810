/*
 * Blocks an upgrade when a given hardware model and software revision match a known-bad
 * combination expression read from configuration. The constructor fixes which configuration node
 * and property hold that expression, and which resource key holds the error message. Unlike a
 * version check, a match here produces a failure and no match produces a pass. A blank model or
 * revision, or a missing expression, gives the generic failure that names the service provider.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.checker;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.common.ColuConfigManager;
import com.emc.navisphere.gui.plugins.siw.common.ConditionUtility;
import com.emc.navisphere.gui.plugins.siw.common.checker.CheckerResult;
import com.emc.navisphere.gui.plugins.siw.common.checker.IChecker;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.text.MessageFormat;

public class DefectiveODFUPreventer implements IChecker {
	private JNfxResourceManager _rscMgr = new JNfxResourceManager(
			"SIWCommon");

	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);

	private String _hwModel = null;
	private String _flareRev = null;
	private String _configNodeName = null;
	private String _expPropertyName = null;
	/**
	 * Holds a resource key, not message text; check() looks it up and formats it with the provider
	 * name, model and revision.
	 */
	private String _errorMessage = null;

	public DefectiveODFUPreventer(String hwModel, 
			String flareRev, 
			String configNodeName, 
			String expPropertyName,
			String errorMessagePropertyName) 
	{

		this._hwModel = hwModel;
		this._flareRev = flareRev;
		this._configNodeName = configNodeName;
		this._expPropertyName = expPropertyName;
		this._errorMessage = errorMessagePropertyName;
	}

	public CheckerResult check() {
		final String title = _rscMgr.getString("ASSISTANCE_NEEDED_FOR_UPGRADE_TITLE");
		final javax.swing.ImageIcon dfuIcon = _rscMgr.getIcon("ASSISTANCE_NEEDED_FOR_UPGRADE_ICON");
		final String servicePrividerName = RegCustomdata.getInstance().getServiceProviderName();
		final String primaryMessage = MessageFormat.format(
							_rscMgr.getString("DFU_INCOMPATIBLE_LABEL"), 
							servicePrividerName);
		final CheckerResult defaultFailedResult = new CheckerResult(
				CheckerResult.CheckerResultType.FAILED,
				title, primaryMessage, dfuIcon);
		String errorMsg = null;

		// Empty strings count as missing here, as null does, so a blank model or revision never
		// reaches the expression match.
		if (_hwModel == null || _hwModel.isEmpty() || _flareRev == null || _flareRev.isEmpty()) {
			_logger.warning(
					"Unable to get flare version or hardware model.");
			return defaultFailedResult;
		}

		String badHwRevCombination = 
			ColuConfigManager.getInstance().getAttributeByName(
					_configNodeName,
					_expPropertyName);

		// A null attribute means the node or property is not configured; without an expression
		// nothing can be judged, so the check fails rather than passes.
		if (badHwRevCombination == null){
			_logger.warning(
					"Unable to get bad hw/flare expression.");
			return defaultFailedResult;
		}

		// True means the model and revision matched the bad-combination expression, which is why a
		// true value leads to the failed result below.
		final boolean hwCheckPassed = 
			ConditionUtility.matchHwRevList(badHwRevCombination, 
				_hwModel, _flareRev);

		if (hwCheckPassed) {
			// The pattern behind _errorMessage receives three arguments, in order: provider name,
			// model, revision.
			errorMsg = MessageFormat.format(_rscMgr.getString(_errorMessage),
					servicePrividerName, _hwModel, _flareRev);
		} else {
			return CheckerResult.createPassedResult();
		}

		return new CheckerResult(CheckerResult.CheckerResultType.FAILED,
				title, errorMsg, dfuIcon);
	}
}
