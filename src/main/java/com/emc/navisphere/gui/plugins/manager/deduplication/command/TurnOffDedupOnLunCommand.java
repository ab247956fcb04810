/*
 * Turns deduplication off for a list of LUNs. The base command receives the LUNs, feature, bundle,
 * logger and the flag false, and this class supplies the localized success, failure and
 * error-prefix strings.
 */
package com.emc.navisphere.gui.plugins.manager.deduplication.command;

import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.command.CommandResultItem;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.utilities.i18n.IFxResourceBundle;

import java.util.List;

class TurnOffDedupOnLunCommand extends DedupOnLunBaseCommand {
	public TurnOffDedupOnLunCommand(List<JEV_MLU> mlus,
			JNaviProvision_ThinFeature feature, IFxResourceBundle bundle,
			IFxCoreLogger logger) {
		super(mlus, feature, bundle, logger, false);
	}

	@Override
	protected String getFailedMessage() {
		return _bundle.getString("DEDUPLICATION_OP_TURN_OFF_FAIL_MESSAGE");
	}

	@Override
	protected String getSuccessMessage() {
		return _bundle.getString("DEDUPLICATION_OP_TURN_OFF_MESSAGE_SUCCESS");
	}

	@Override
	protected CommandResultItem checkRestriction(JEV_MLU mlu) {
		// Null here means no LUN is ever rejected, unlike the turn-on command, which checks the
		// pool's auto-delete setting.
		return null;
	}

	@Override
	protected String getFailedMessagePrefix() {
		return _bundle.getString("DEDUPLICATION_OFF_LUN_ERROR_PREFIX");
	}
}
