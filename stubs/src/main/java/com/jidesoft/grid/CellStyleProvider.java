// Stand-in for com.jidesoft.grid.CellStyleProvider (commercial JIDE Grids, not served): gives the CellStyle of a table cell.
package com.jidesoft.grid;

import javax.swing.table.TableModel;

public interface CellStyleProvider
{
	/** The style of the cell (view row, view column), null for none. */
	CellStyle getCellStyleAt(TableModel model, int rowIndex, int columnIndex);
}
