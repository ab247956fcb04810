// Stand-in for com.jidesoft.grid.ValueProvider (commercial JIDE Grids, not served): the cell values a filter is checked against.
package com.jidesoft.grid;

public interface ValueProvider
{
	Object getValueAt(int rowIndex, int columnIndex);
}
