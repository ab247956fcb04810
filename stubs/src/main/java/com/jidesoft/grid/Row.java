// Stand-in for com.jidesoft.grid.Row (commercial JIDE Grids, not served): one row of a TreeTableModel.
package com.jidesoft.grid;

public interface Row extends Node
{
	Object getValueAt(int columnIndex);

	void setValueAt(Object value, int columnIndex);

	/** The class of the cell, or null to use the column class. */
	Class<?> getCellClassAt(int columnIndex);
}
