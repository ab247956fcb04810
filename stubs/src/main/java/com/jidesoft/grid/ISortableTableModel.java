// Stand-in for com.jidesoft.grid.ISortableTableModel (commercial JIDE Grids, not served): a table model sorted by one or more columns.
package com.jidesoft.grid;

import javax.swing.table.TableModel;

public interface ISortableTableModel extends TableModel
{
	TableModel getActualModel();

	int getActualRowAt(int rowIndex);

	/** Sorts by this column only, ascending. */
	void sortColumn(int column);

	/** Sorts by column; reset drops the other sort columns first. */
	void sortColumn(int column, boolean reset, boolean ascending);

	boolean isColumnSorted(int column);

	boolean isColumnAscending(int column);

	void reverseColumnSortOrder(int column);

	/** A header click: unsorted, then ascending, then descending, then unsorted. */
	void toggleSortOrder(int column, boolean extend);

	boolean isMultiColumnSortable();

	void setMultiColumnSortable(boolean multiColumnSortable);
}
