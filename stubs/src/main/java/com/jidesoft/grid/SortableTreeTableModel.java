// Stand-in for com.jidesoft.grid.SortableTreeTableModel (commercial JIDE Grids, not served): sorts rows among their siblings, children kept under their parent.
package com.jidesoft.grid;

import com.jidesoft.comparator.ObjectComparatorManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableModel;

public class SortableTreeTableModel extends TableModelWrapper implements ISortableTableModel
{
	/** Sort keys in priority order: {model column, 1 ascending / 0 descending}. */
	final List<int[]> _sortKeys = new ArrayList<int[]>();
	private boolean _multiColumnSortable = false;
	private boolean _alwaysUseComparators = false;

	public SortableTreeTableModel(TableModel model)
	{
		super(model);
	}

	/** The first sortable model in the wrapper chain of model, null if none. */
	@SuppressWarnings("unchecked")
	public static <M extends ISortableTableModel> M getSortableModel(TableModel model)
	{
		while (model != null)
		{
			if (model instanceof ISortableTableModel)
				return (M) model;
			model = (model instanceof TableModelWrapper) ? ((TableModelWrapper) model).getActualModel() : null;
		}
		return null;
	}

	public void setAlwaysUseComparators(boolean alwaysUseComparators)
	{
		_alwaysUseComparators = alwaysUseComparators;
	}

	public boolean isMultiColumnSortable()
	{
		return _multiColumnSortable;
	}

	public void setMultiColumnSortable(boolean multiColumnSortable)
	{
		_multiColumnSortable = multiColumnSortable;
	}

	private int[] key(int column)
	{
		for (int[] key : _sortKeys)
		{
			if (key[0] == column)
				return key;
		}
		return null;
	}

	public boolean isColumnSorted(int column)
	{
		return key(column) != null;
	}

	public boolean isColumnAscending(int column)
	{
		int[] key = key(column);
		return key != null && key[1] == 1;
	}

	public void sortColumn(int column)
	{
		sortColumn(column, true, true);
	}

	public void sortColumn(int column, boolean reset, boolean ascending)
	{
		if (column < 0 || column >= getColumnCount())
			return;
		if (reset)
			_sortKeys.clear();
		_sortKeys.remove(key(column));
		_sortKeys.add(new int[] { column, ascending ? 1 : 0 });
		refreshRows();
	}

	public void reverseColumnSortOrder(int column)
	{
		int[] key = key(column);
		if (key != null)
		{
			key[1] = 1 - key[1];
			refreshRows();
		}
	}

	void unsortAll()
	{
		_sortKeys.clear();
		refreshRows();
	}

	public void toggleSortOrder(int column, boolean extend)
	{
		boolean keepOthers = extend && isMultiColumnSortable();
		int[] key = key(column);
		if (key == null)
			sortColumn(column, !keepOthers, true);
		else if (key[1] == 1)
			reverseColumnSortOrder(column);
		else
		{
			if (!keepOthers)
				_sortKeys.clear();
			_sortKeys.remove(key);
			refreshRows();
		}
	}

	/** The comparator of a column; by default the one jide-oss registers for the column class. */
	protected Comparator<?> getComparator(int column)
	{
		return ObjectComparatorManager.getComparator(getColumnClass(column));
	}

	@Override
	protected void updateRows()
	{
		sort();
	}

	/**
	 * Orders the actual rows: siblings (rows whose nearest shown ancestor is the same) are sorted
	 * by the sort keys, and each row is followed by its own sorted descendants.
	 */
	@SuppressWarnings("unchecked")
	protected void sort()
	{
		final TableModel model = getActualModel();
		int count = model == null ? 0 : model.getRowCount();
		Map<Object, Integer> indexOf = new IdentityHashMap<Object, Integer>();
		Row[] rows = new Row[count];
		for (int i = 0; i < count; i++)
		{
			rows[i] = TableModelWrapperUtils.getRowAt(model, i);
			if (rows[i] != null)
				indexOf.put(rows[i], i);
		}
		Map<Integer, List<Integer>> children = new java.util.HashMap<Integer, List<Integer>>();
		for (int i = 0; i < count; i++)
		{
			int parent = -1;
			for (Expandable p = rows[i] == null ? null : rows[i].getParent(); p != null && parent < 0; p = p.getParent())
			{
				Integer index = indexOf.get(p);
				parent = index == null ? -1 : index;
			}
			List<Integer> list = children.get(parent);
			if (list == null)
				children.put(parent, list = new ArrayList<Integer>());
			list.add(i);
		}
		final List<int[]> keys = new ArrayList<int[]>(_sortKeys);
		final Comparator<Object>[] comparators = new Comparator[keys.size()];
		for (int k = 0; k < keys.size(); k++)
			comparators[k] = (Comparator<Object>) getComparator(keys.get(k)[0]);
		Comparator<Integer> order = (a, b) -> {
			for (int k = 0; k < keys.size(); k++)
			{
				int column = keys.get(k)[0];
				int result = compareValues(model.getValueAt(a, column), model.getValueAt(b, column), comparators[k]);
				if (result != 0)
					return keys.get(k)[1] == 1 ? result : -result;
			}
			return 0;
		};
		int[] result = new int[count];
		emit(children, -1, keys.isEmpty() ? null : order, result, 0);
		setRows(result);
	}

	private int emit(Map<Integer, List<Integer>> children, int parent, Comparator<Integer> order, int[] result, int pos)
	{
		List<Integer> list = children.get(parent);
		if (list == null)
			return pos;
		if (order != null)
			list.sort(order);
		for (Integer child : list)
		{
			result[pos++] = child;
			pos = emit(children, child, order, result, pos);
		}
		return pos;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private int compareValues(Object a, Object b, Comparator<Object> comparator)
	{
		if (a == null || b == null)
			return a == null ? (b == null ? 0 : -1) : 1;
		if ((!_alwaysUseComparators || comparator == null) && a instanceof Comparable && a.getClass() == b.getClass())
			return ((Comparable) a).compareTo(b);
		return comparator != null ? comparator.compare(a, b) : a.toString().compareTo(b.toString());
	}
}
