/*
 * Dialog configuration for the deduplicate-now operation. It replaces all four dialog titles with
 * one shared key and inherits the confirm message unchanged.
 */
package com.emc.navisphere.gui.plugins.manager.deduplication.command.executor;

import com.emc.utilities.i18n.FxResourceBundle;

public class DedupNowCommandDialogConfig extends DedupCommandDialogConfig {
	/**
	 * This is a separate field, because the parent's _rscMgr is private and cannot be reached
	 * here; both fields load the Dedup bundle.
	 */
	private FxResourceBundle _rscMgr = FxResourceBundle.getBundle("Dedup");

	@Override
	public String getConfirmDialogTitle() {
		return _rscMgr.getString("DEDUPLICATION_NOW_OP_MESSAGE_DIALOG_TITLE");
	}

	@Override
	public String getErrorDialogTitle() {
		return _rscMgr.getString("DEDUPLICATION_NOW_OP_MESSAGE_DIALOG_TITLE");
	}

	@Override
	public String getSuccessDialogTitle() {
		return _rscMgr.getString("DEDUPLICATION_NOW_OP_MESSAGE_DIALOG_TITLE");
	}

	@Override
	public String getWarningDialogTitle() {
		return _rscMgr.getString("DEDUPLICATION_NOW_OP_MESSAGE_DIALOG_TITLE");
	}
}
