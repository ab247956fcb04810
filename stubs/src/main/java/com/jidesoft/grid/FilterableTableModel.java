// Stand-in for com.jidesoft.grid.FilterableTableModel (commercial JIDE Grids, not served): shows the rows of a model that pass its filters.
package com.jidesoft.grid;

import com.jidesoft.filter.Filter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.table.TableModel;

/**
 * Filters are keyed by column: a model column, ALL_COLUMNS or ROW_FILTER. A row is hidden when
 * any enabled filter filters it. Nothing is hidden until setFiltersApplied(true).
 */
public class FilterableTableModel extends TableModelWrapper implements IFilterableTableModel
{
	private final List<FilterItem> _filters = new ArrayList<FilterItem>();
	private boolean _filtersApplied = false;

	public FilterableTableModel(TableModel model)
	{
		super(model);
	}

	public void addFilter(int column, Filter filter)
	{
		addFilter(new FilterItem(column, filter));
	}

	public void addFilter(FilterItem item)
	{
		if (item != null && item.getFilter() != null)
			_filters.add(item);
	}

	public void removeFilter(int column, Filter filter)
	{
		for (int i = 0; i < _filters.size(); i++)
		{
			FilterItem item = _filters.get(i);
			if (item.getColumn() == column && item.getFilter() == filter)
			{
				_filters.remove(i);
				return;
			}
		}
	}

	public void clearFilters()
	{
		_filters.clear();
		refresh();
	}

	public List<FilterItem> getFilterItems()
	{
		return new ArrayList<FilterItem>(_filters);
	}

	public boolean hasFilter()
	{
		return !_filters.isEmpty();
	}

	public void setFiltersApplied(boolean applied)
	{
		_filtersApplied = applied;
		refresh();
	}

	public boolean isFiltersApplied()
	{
		return _filtersApplied;
	}

	public void refresh()
	{
		refreshRows();
	}

	@Override
	protected void updateRows()
	{
		setRows(filter());
	}

	/** The actual rows that pass the filters, in their order. */
	@SuppressWarnings("rawtypes")
	protected int[] filter()
	{
		final TableModel model = getActualModel();
		if (!_filtersApplied || _filters.isEmpty() || model == null)
			return allRows();
		List<Filter> rowFilters = new ArrayList<Filter>();
		List<Filter> allColumnFilters = new ArrayList<Filter>();
		List[] columnFilters = new List[model.getColumnCount()];
		for (FilterItem item : _filters)
		{
			if (!item.getFilter().isEnabled())
				continue;
			int column = item.getColumn();
			if (column == ROW_FILTER)
				rowFilters.add(item.getFilter());
			else if (column < 0)
				allColumnFilters.add(item.getFilter());
			else if (column < columnFilters.length)
			{
				if (columnFilters[column] == null)
					columnFilters[column] = new ArrayList<Filter>();
				columnFilters[column].add(item.getFilter());
			}
		}
		ValueProvider values = model::getValueAt;
		int[] kept = new int[model.getRowCount()];
		int count = 0;
		for (int row = 0; row < kept.length; row++)
		{
			if (!shouldBeFiltered(values, row, rowFilters, allColumnFilters, columnFilters))
				kept[count++] = row;
		}
		return Arrays.copyOf(kept, count);
	}

	/**
	 * True when the row must be hidden: a row filter filters its Row, an all-column filter
	 * filters any of its cells, or a column filter filters its cell.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected boolean shouldBeFiltered(ValueProvider rowValueProvider, int row, List rowFilters, List allColumnFilters, List[] columnFilters)
	{
		if (rowFilters != null && !rowFilters.isEmpty())
		{
			Row rowObject = TableModelWrapperUtils.getRowAt(getActualModel(), row);
			for (Object f : rowFilters)
			{
				Filter filter = (Filter) f;
				if (filter instanceof TableFilter)
				{
					((TableFilter) filter).setRowIndex(row);
					((TableFilter) filter).setColumnIndex(ROW_FILTER);
				}
				if (filter.isValueFiltered(rowObject))
					return true;
			}
		}
		List<Integer> allColumns = new ArrayList<Integer>();
		for (int c = 0; c < getColumnCount(); c++)
			allColumns.add(c);
		if (allColumnFilters != null)
		{
			for (Object f : allColumnFilters)
			{
				if (shouldNotBeFiltered(rowValueProvider, allColumns, (Filter) f, row).size() < allColumns.size())
					return true;
			}
		}
		for (int c = 0; columnFilters != null && c < columnFilters.length; c++)
		{
			for (Object f : columnFilters[c] == null ? new ArrayList<Object>() : columnFilters[c])
			{
				if (shouldNotBeFiltered(rowValueProvider, allColumns.subList(c, c + 1), (Filter) f, row).isEmpty())
					return true;
			}
		}
		return false;
	}

	/**
	 * Checks one filter against the cells of row in the given columns; returns the columns whose
	 * values it lets through.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected List<Integer> shouldNotBeFiltered(ValueProvider rowValueProvider, List location, Filter actualFilter, int newRowIndex)
	{
		List<Integer> passed = new ArrayList<Integer>();
		for (Object c : location)
		{
			int column = (Integer) c;
			if (actualFilter instanceof TableFilter)
			{
				((TableFilter) actualFilter).setRowIndex(newRowIndex);
				((TableFilter) actualFilter).setColumnIndex(column);
			}
			if (!actualFilter.isValueFiltered(rowValueProvider.getValueAt(newRowIndex, column)))
				passed.add(column);
		}
		return passed;
	}
}
