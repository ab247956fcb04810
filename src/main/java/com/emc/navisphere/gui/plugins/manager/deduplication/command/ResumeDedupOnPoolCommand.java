/*
 * Resumes deduplication on the given pools through the inherited executeMethod. It then appends a
 * warning to the result when deduplication is still paused on the feature as a whole.
 * getBatchRequest builds the request with DeduplicationHelper and the flag false, where the pause
 * command passes true.
 */
package com.emc.navisphere.gui.plugins.manager.deduplication.command;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchMethodRequest;
import com.emc.navisphere.gui.common.command.CommandResultItem;
import com.emc.navisphere.gui.common.command.CommandResultSet;
import com.emc.navisphere.gui.common.command.CommandResultType;
import com.emc.navisphere.gui.common.command.IManagerCommand;
import com.emc.navisphere.gui.plugins.manager.provisioning.DeduplicationHelper;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.utilities.cim.IFxObject;
import com.emc.utilities.i18n.IFxResourceBundle;

class ResumeDedupOnPoolCommand extends DedupOnPoolBaseCommand implements
		IManagerCommand {
	private IFxCoreLogger _logger;
	private JNaviProvision_ThinFeature _feature;

	/**
	 * Unlike the pause command, this constructor also takes a logger and the feature, both used
	 * only by execute.
	 */
	public ResumeDedupOnPoolCommand(IFxObject[] pools, JEV_SPSubsystem wSubsys,
			IFxCoreLogger logger, IFxResourceBundle bundle,
			JNaviProvision_ThinFeature feature) {
		_pools = pools;
		_wSubsys = wSubsys;
		_logger = logger;
		_bundle = bundle;
		_feature = feature;
	}

	public CommandResultSet execute() {
		CommandResultSet resultSet = executeMethod(_bundle
				.getString("DEDUPLICATION_OP_RESUME_POOL_SUCCESS"),
				_bundle
						.getString("DEDUPLICATION_RESUME_ON_POOL_ERROR_PREFIX"));

		// The feature is checked after the pool request, so the warning joins the same result set
		// that is returned to the caller.
		try {
			if (_feature.IsDeduplicationPaused()) {
				CommandResultItem warningItem = new CommandResultItem(
						CommandResultType.Warning,
						_bundle
								.getString("DEDUPLICATION_OP_RESUME_POOL_WARN_FEATURE_PAUSED"));
				resultSet.addResultItem(warningItem);
			}
		} catch (Exception e) {
			// A failure while reading the feature state is only logged, and the pool result is
			// still returned without the warning.
			_logger.log(FxCoreLevel.ERROR,
					this.getClass().getName() + ".execute()", e);
		}

		return resultSet;
	}

	@Override
	protected BatchMethodRequest getBatchRequest() {
		return DeduplicationHelper.createDedupRequestForPool(_pools,
				_propertyPrefix, _wSubsys, false);
	}
}
