// Stand-in for com.jidesoft.grid.FilterableTreeTableModel (commercial JIDE Grids, not served): filtering that can keep the parents and children of matching rows.
package com.jidesoft.grid;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableModel;

public class FilterableTreeTableModel extends FilterableTableModel
{
	private boolean _keepParentNode = true;
	private boolean _keepAllChildren = true;

	public FilterableTreeTableModel(TableModel model)
	{
		super(model);
	}

	/** Whether the ancestors of a row that passes are shown too. */
	public boolean isKeepParentNode()
	{
		return _keepParentNode;
	}

	public void setKeepParentNode(boolean keepParentNode)
	{
		_keepParentNode = keepParentNode;
		refresh();
	}

	/** Whether the descendants of a row that passes are shown too. */
	public boolean isKeepAllChildren()
	{
		return _keepAllChildren;
	}

	public void setKeepAllChildren(boolean keepAllChildren)
	{
		_keepAllChildren = keepAllChildren;
		refresh();
	}

	@Override
	protected int[] filter()
	{
		int[] passed = super.filter();
		TableModel model = getActualModel();
		int count = model == null ? 0 : model.getRowCount();
		if (passed.length == count || !(isKeepParentNode() || isKeepAllChildren()))
			return passed;
		Map<Object, Integer> indexOf = new IdentityHashMap<Object, Integer>();
		Row[] rows = new Row[count];
		for (int i = 0; i < count; i++)
		{
			rows[i] = TableModelWrapperUtils.getRowAt(model, i);
			if (rows[i] != null)
				indexOf.put(rows[i], i);
		}
		boolean[] keep = new boolean[count];
		for (int i : passed)
			keep[i] = true;
		boolean[] result = keep.clone();
		for (int i = 0; i < count; i++)
		{
			for (Expandable p = rows[i] == null ? null : rows[i].getParent(); p != null; p = p.getParent())
			{
				Integer parent = indexOf.get(p);
				if (parent == null)
					continue;
				if (keep[i] && isKeepParentNode())
					result[parent] = true;
				if (keep[parent] && isKeepAllChildren())
					result[i] = true;
			}
		}
		List<Integer> list = new ArrayList<Integer>();
		for (int i = 0; i < count; i++)
		{
			if (result[i])
				list.add(i);
		}
		int[] rowsKept = new int[list.size()];
		for (int i = 0; i < rowsKept.length; i++)
			rowsKept[i] = list.get(i);
		return rowsKept;
	}
}
