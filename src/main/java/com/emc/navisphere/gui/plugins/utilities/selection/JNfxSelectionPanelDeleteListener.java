/*
 * Receives the selected table model and a row index, and answers with a boolean.
 */
package com.emc.navisphere.gui.plugins.utilities.selection;

import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;

public interface JNfxSelectionPanelDeleteListener {
	public boolean deleteRow(JNfxTableModel selectedTableModel, int row);
}
