package com.emc.guitoolkit.table.editors;

import com.jidesoft.grid.BooleanCheckBoxCellEditor;

/*
 * Boolean check box cell editor that stops cell editing automatically.
 */

public class FxBooleanCheckBoxCellEditor extends BooleanCheckBoxCellEditor {

	public FxBooleanCheckBoxCellEditor() {
        // Editing ends on its own after a click, with no separate commit step.
        setAutoStopCellEditing(true);
	}
}
