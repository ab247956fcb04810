// Stand-in for com.jidesoft.grid.TableFilter (commercial JIDE Grids, not served): a filter told which cell it is checking.
package com.jidesoft.grid;

import com.jidesoft.filter.Filter;

public interface TableFilter<T> extends Filter<T>
{
	int getColumnIndex();

	void setColumnIndex(int columnIndex);

	/** Row of the filtered model's actual model being checked. */
	int getRowIndex();

	void setRowIndex(int rowIndex);
}
