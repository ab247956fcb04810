// Stand-in for com.jidesoft.grid.CellEditorFactory (commercial JIDE Grids, not served): makes a new cell editor per edit.
package com.jidesoft.grid;

import javax.swing.CellEditor;

public interface CellEditorFactory
{
	CellEditor create();
}
