/*
 * Pauses deduplication on a set of pools. The constructor stores the pools, subsystem and bundle
 * in inherited fields. execute passes localized success and error-prefix strings to the inherited
 * executeMethod, and getBatchRequest overrides the base hook with a DeduplicationHelper pool
 * request.
 */
package com.emc.navisphere.gui.plugins.manager.deduplication.command;

import com.emc.navisphere.commapi.cimapi.batchrequest.BatchMethodRequest;
import com.emc.navisphere.gui.common.command.CommandResultSet;
import com.emc.navisphere.gui.common.command.IManagerCommand;
import com.emc.navisphere.gui.plugins.manager.provisioning.DeduplicationHelper;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.utilities.cim.IFxObject;
import com.emc.utilities.i18n.IFxResourceBundle;

class PauseDedupOnPoolCommand extends DedupOnPoolBaseCommand implements
		IManagerCommand {

	PauseDedupOnPoolCommand(IFxObject[] pools, JEV_SPSubsystem wSubsys,
			IFxResourceBundle bundle) {
		_pools = pools;
		_wSubsys = wSubsys;
		_bundle = bundle;
	}

	public CommandResultSet execute() {
		return executeMethod(_bundle
				.getString("DEDUPLICATION_OP_PAUSE_POOL_SUCCESS"),
				_bundle.getString("DEDUPLICATION_PAUSE_ON_POOL_ERROR_PREFIX"));
	}

	@Override
	protected BatchMethodRequest getBatchRequest() {
		// The final true is the only difference from the resume command, which passes false with
		// the same other arguments; _propertyPrefix is inherited and is not set here.
		return DeduplicationHelper.createDedupRequestForPool(_pools,
				_propertyPrefix, _wSubsys, true);
	}
}
