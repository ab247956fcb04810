// Stand-in for com.jidesoft.grid.TreeTableModel (commercial JIDE Grids, not served): a table model over a tree of rows, showing the expanded ones.
package com.jidesoft.grid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The rows hang under a root row (see createRoot). getRows() is the live list of visible rows:
 * the root's children and, below each expanded row, its children, leaving out rows for which
 * shouldBeFiltered is true.
 */
public abstract class TreeTableModel<T extends Row> extends AbstractTableModel
{
	private ExpandableRow _root = null;
	private final List<T> _rows = new ArrayList<T>();
	private boolean _adjusting = false;

	protected ExpandableRow createRoot()
	{
		return new RootExpandableRow(this);
	}

	public Object getRoot()
	{
		if (_root == null)
			_root = createRoot();
		return _root;
	}

	public boolean isAdjusting()
	{
		return _adjusting;
	}

	/** Rows for which this is true are left out of the visible rows, with their children. */
	public boolean shouldBeFiltered(T row)
	{
		return false;
	}

	public int getRowCount()
	{
		return _rows.size();
	}

	public Object getValueAt(int rowIndex, int columnIndex)
	{
		T row = getRowAt(rowIndex);
		return row == null ? null : row.getValueAt(columnIndex);
	}

	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex)
	{
		T row = getRowAt(rowIndex);
		if (row != null)
		{
			row.setValueAt(value, columnIndex);
			fireTableCellUpdated(rowIndex, columnIndex);
		}
	}

	/** The row's own cell class, else the column class. */
	public Class<?> getCellClassAt(int rowIndex, int columnIndex)
	{
		T row = getRowAt(rowIndex);
		Class<?> c = row == null ? null : row.getCellClassAt(columnIndex);
		return c != null ? c : getColumnClass(columnIndex);
	}

	public T getRowAt(int rowIndex)
	{
		return (rowIndex >= 0 && rowIndex < _rows.size()) ? _rows.get(rowIndex) : null;
	}

	public int getRowIndex(Row row)
	{
		for (int i = 0; i < _rows.size(); i++)
		{
			if (_rows.get(i) == row)
				return i;
		}
		return -1;
	}

	/** The visible rows; the list is live. */
	public List<T> getRows()
	{
		return _rows;
	}

	/**
	 * A new list of the rows under expanded parents; with includeFiltered the rows that
	 * shouldBeFiltered hides are counted too.
	 */
	public List<T> getRows(boolean includeFiltered)
	{
		List<T> list = new ArrayList<T>();
		collect(list, (Expandable) getRoot(), includeFiltered);
		return list;
	}

	public Object getChild(Object parent, int index)
	{
		return parent instanceof Expandable ? ((Expandable) parent).getChildAt(index) : null;
	}

	public int getChildCount(Object parent)
	{
		return parent instanceof Expandable ? ((Expandable) parent).getChildrenCount() : 0;
	}

	/** Replaces all rows by the given top-level rows. */
	public void setOriginalRows(List<T> rows)
	{
		_adjusting = true;
		try
		{
			((Expandable) getRoot()).setChildren(rows == null ? new ArrayList<T>() : new ArrayList<T>(rows));
		}
		finally
		{
			_adjusting = false;
		}
		refreshRows();
	}

	/** Adds row as the last top-level row. */
	public void addRow(T row)
	{
		addChild(getRoot(), row);
	}

	/** Adds row as the last child of parent. */
	public void addRow(T parent, T row)
	{
		addChild(parent, row);
	}

	private void addChild(Object parent, T row)
	{
		if (parent instanceof AbstractExpandableRow)
			((AbstractExpandableRow) parent).addChildren(-1, Collections.singletonList(row));
	}

	public void addRows(List<T> rows)
	{
		addRows(null, -1, rows);
	}

	/** Inserts rows as children of parent (of the root when null) at index, appending when index < 0. */
	public void addRows(T parent, int index, List<T> rows)
	{
		Object target = parent == null ? getRoot() : parent;
		if (target instanceof AbstractExpandableRow)
			((AbstractExpandableRow) target).addChildren(index, rows);
	}

	/** Removes the visible row at rowIndex, with its children, from the tree. */
	public void removeRow(int rowIndex)
	{
		removeRow(getRowAt(rowIndex));
	}

	/** Removes the row, with its children, from the tree. */
	public void removeRow(T row)
	{
		Expandable parent = row == null ? null : row.getParent();
		List<?> siblings = parent == null ? null : parent.getChildren();
		if (siblings != null)
		{
			int index = parent.getChildIndex(row);
			if (index >= 0)
				siblings.remove(index);
			row.setParent(null);
			refreshRows();
		}
	}

	/** Expands or collapses the row and shows or hides its descendants. */
	public void expandRow(ExpandableRow row, boolean expand)
	{
		if (row == null || row.isExpanded() == expand)
			return;
		_adjusting = true;
		try
		{
			row.setExpanded(expand);
		}
		finally
		{
			_adjusting = false;
		}
		int index = getRowIndex(row);
		if (index < 0)
			return;
		if (expand)
		{
			List<T> below = new ArrayList<T>();
			collect(below, row, false);
			_rows.addAll(index + 1, below);
			if (below.size() > 0)
				fireTableRowsInserted(index + 1, index + below.size());
		}
		else
		{
			int end = index + 1;
			while (end < _rows.size() && isAncestor(row, _rows.get(end)))
				end++;
			_rows.subList(index + 1, end).clear();
			if (end > index + 1)
				fireTableRowsDeleted(index + 1, end - 1);
		}
		fireTableRowsUpdated(index, index);
	}

	/** Rebuilds the visible rows from the tree and tells the listeners. */
	public void refreshRows()
	{
		_rows.clear();
		collect(_rows, (Expandable) getRoot(), false);
		fireTableDataChanged();
	}

	@SuppressWarnings("unchecked")
	private void collect(List<T> list, Expandable parent, boolean includeFiltered)
	{
		if (!parent.isExpanded())
			return;
		for (int i = 0; i < parent.getChildrenCount(); i++)
		{
			Object child = parent.getChildAt(i);
			if (!(child instanceof Row) || (!includeFiltered && shouldBeFiltered((T) child)))
				continue;
			list.add((T) child);
			if (child instanceof Expandable)
				collect(list, (Expandable) child, includeFiltered);
		}
	}

	private static boolean isAncestor(Expandable ancestor, Node node)
	{
		for (Expandable p = node.getParent(); p != null; p = p.getParent())
		{
			if (p == ancestor)
				return true;
		}
		return false;
	}
}
