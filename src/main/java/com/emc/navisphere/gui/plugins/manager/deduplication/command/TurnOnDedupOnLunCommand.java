/*
 * Turns deduplication on for a list of LUNs by passing true to the shared LUN base command and
 * supplying localized messages. checkRestriction is the per-LUN hook. It looks up the LUN's pool
 * in the inherited _poolInfo map and returns a Fail item when that pool's snapHarvestingEnabled
 * property equals 1.
 */
package com.emc.navisphere.gui.plugins.manager.deduplication.command;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.command.CommandResultItem;
import com.emc.navisphere.gui.common.command.CommandResultType;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.utilities.i18n.IFxResourceBundle;

import java.util.List;

class TurnOnDedupOnLunCommand extends DedupOnLunBaseCommand {
	public TurnOnDedupOnLunCommand(List<JEV_MLU> mlus,
			JNaviProvision_ThinFeature feature, IFxResourceBundle bundle,
			IFxCoreLogger logger) {
		super(mlus, feature, bundle, logger, true);
	}

	@Override
	protected String getFailedMessage() {
		return _bundle.getString("DEDUPLICATION_OP_TURN_ON_FAIL_MESSAGE");
	}

	@Override
	protected String getSuccessMessage() {
		return _bundle.getString("DEDUPLICATION_OP_TURN_ON_MESSAGE_SUCCESS");
	}

	@Override
	protected CommandResultItem checkRestriction(JEV_MLU mlu) {
		try {
			String poolName = mlu.ThinPoolName();

			// _poolInfo is keyed by pool name, so a pool or property missing from it throws a
			// NullPointerException, which the catch below handles.
			Object autoDeleteEnabled = _poolInfo.get(poolName)
					.getPropertyValue("NaviProvision_ThinPool.snapHarvestingEnabled");

			// equals(1) autoboxes to an Integer, so only an Integer 1 matches; for a LUN named
			// LUN_5 the item text is "LUN_5 - " followed by the localized message.
			if (autoDeleteEnabled.equals(1)) {
				return new CommandResultItem(CommandResultType.Fail, mlu
						.Name()
						+ " - "
						+ _bundle
								.getString("DEDUPLICATION_RESTRICTION_POOL_AUTO_DELETE_ENABLED"));
			}
		} catch (Exception e) {
			// Any error is logged, and the method falls through to null, so that LUN is not
			// rejected.
			_logger.log(FxCoreLevel.ERROR, e.getMessage(), e);
		}

		return null;
	}

	@Override
	protected String getFailedMessagePrefix() {
		return _bundle.getString("DEDUPLICATION_ON_LUN_ERROR_PREFIX");
	}
}
