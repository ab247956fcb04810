/*
 * Message map under category "CBEFileRetrievalDialog" whose codes name the dialog's cancel, OK and
 * close actions as separate bits 1, 2 and 4.
 */
package com.emc.navisphere.gui.plugins.security.cbe.event;

import com.emc.core.services.messageservice.FxAbstractMessageMap;

public class CBEKeystoreBackupDialogMessageMap extends FxAbstractMessageMap {

	public static final String CATEGORY = "CBEFileRetrievalDialog";
	public static final long KEYSTORE_RETRIEVAL_DIALOG_CANCEL_ACTION = 1;
	public static final long KEYSTORE_RETRIEVAL_DIALOG_OK_ACTION = 2;
	public static final long KEYSTORE_RETRIEVAL_DIALOG_CLOSE_ACTION = 4;
	
	@Override
	public String getCategory() {
		return CATEGORY;
	}
}
