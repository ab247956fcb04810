// Stand-in for com.jidesoft.grid.IFilterableTableModel (commercial JIDE Grids, not served): a table model that hides rows by filters.
package com.jidesoft.grid;

import com.jidesoft.filter.Filter;

import java.util.List;

import javax.swing.table.TableModel;

public interface IFilterableTableModel extends TableModel
{
	/** Column key of a filter that checks every column: the row goes if any cell is filtered. */
	int ALL_COLUMNS = -1;

	/** Column key of a filter that is handed the Row (a TableRowFilter) once per row. */
	int ROW_FILTER = -2;

	void addFilter(int column, Filter filter);

	void addFilter(FilterItem item);

	void removeFilter(int column, Filter filter);

	void clearFilters();

	List<FilterItem> getFilterItems();

	boolean hasFilter();

	void setFiltersApplied(boolean applied);

	boolean isFiltersApplied();

	/** Applies the filters again. */
	void refresh();

	/** A filter and the column key it was added under. */
	public static class FilterItem
	{
		private final int _column;
		private final Filter _filter;

		public FilterItem(int column, Filter filter)
		{
			_column = column;
			_filter = filter;
		}

		public int getColumn()
		{
			return _column;
		}

		public Filter getFilter()
		{
			return _filter;
		}
	}
}
