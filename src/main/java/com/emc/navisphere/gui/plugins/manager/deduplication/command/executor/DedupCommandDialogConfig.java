/*
 * Supplies the titles and confirm text for deduplication command dialogs, reading each string from
 * the Dedup resource bundle that is loaded once per instance. The error, success and warning
 * dialogs share one title key. The confirm dialog has its own title key and message key.
 */
package com.emc.navisphere.gui.plugins.manager.deduplication.command.executor;

import com.emc.navisphere.gui.common.command.executor.IMessageDialogConfiguration;
import com.emc.utilities.i18n.FxResourceBundle;

public class DedupCommandDialogConfig implements IMessageDialogConfiguration {
	private FxResourceBundle _rscMgr = FxResourceBundle.getBundle("Dedup");

	public String getConfirmDialogTitle() {
		return _rscMgr.getString("DEDUPLICATION_OP_CONFIRM_DIALOG_TITLE");
	}

	public String getConfirmString() {
		return _rscMgr.getString("DEDUPLICATION_OP_CONFIRM_DIALOG_MSG");
	}

	public String getErrorDialogTitle() {
		return _rscMgr.getString("DEDUPLICATION_OP_MESSAGE_DIALOG_TITLE");
	}

	public String getSuccessDialogTitle() {
		return _rscMgr.getString("DEDUPLICATION_OP_MESSAGE_DIALOG_TITLE");
	}

	public String getWarningDialogTitle() {
		return _rscMgr.getString("DEDUPLICATION_OP_MESSAGE_DIALOG_TITLE");
	}
}
