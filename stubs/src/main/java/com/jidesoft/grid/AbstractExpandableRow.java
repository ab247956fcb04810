// Stand-in for com.jidesoft.grid.AbstractExpandableRow (commercial JIDE Grids, not served): an expandable row tied to its TreeTableModel.
package com.jidesoft.grid;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandableRow extends AbstractExpandable implements ExpandableRow
{
	/**
	 * The model of the tree this row hangs in, found through the root row; null when detached.
	 */
	public TreeTableModel getTreeTableModel()
	{
		Expandable node = this;
		while (node != null && !(node instanceof RootExpandableRow))
			node = node.getParent();
		return node == null ? null : ((RootExpandableRow) node).getTreeTableModel();
	}

	public boolean isAdjusting()
	{
		TreeTableModel model = getTreeTableModel();
		return model != null && model.isAdjusting();
	}

	/** Appends (index < 0) or inserts the children and refreshes the model's visible rows. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void addChildren(int index, List<? extends Row> children)
	{
		if (children == null)
			return;
		List list = getChildren();
		if (list == null)
		{
			list = new ArrayList();
			setChildren(list);
		}
		if (index < 0)
			list.addAll(children);
		else
			list.addAll(index, children);
		for (Row child : children)
			child.setParent(this);
		notifyChildInserted(children.isEmpty() ? null : children.get(0), index);
	}

	/** Appends the child row. */
	public Object addChild(Row child)
	{
		addChildren(-1, java.util.Collections.singletonList(child));
		return child;
	}

	/** Removes the child and refreshes the model's visible rows. */
	public boolean removeChild(Object child)
	{
		int index = getChildIndex(child);
		if (index < 0)
			return false;
		getChildren().remove(index);
		if (child instanceof Node)
			((Node) child).setParent(null);
		TreeTableModel model = getTreeTableModel();
		if (model != null && !model.isAdjusting())
			model.refreshRows();
		return true;
	}

	/** Number of ancestors below the root: 0 for a top-level row. */
	public int getLevel()
	{
		int level = 0;
		for (Expandable p = getParent(); p != null && !(p instanceof RootExpandableRow); p = p.getParent())
			level++;
		return level;
	}

	/** A shown row expands or collapses through its model, so its children appear or go. */
	@Override
	public void setExpanded(boolean expanded)
	{
		TreeTableModel model = getTreeTableModel();
		if (expanded != isExpanded() && model != null && !model.isAdjusting() && model.getRowIndex(this) >= 0)
			model.expandRow(this, expanded);
		else
			super.setExpanded(expanded);
	}

	public void notifyChildInserted(Object child, int visualIndex)
	{
		TreeTableModel model = getTreeTableModel();
		if (model != null && !model.isAdjusting())
			model.refreshRows();
	}

	public void notifyChildUpdated(Object child)
	{
		TreeTableModel model = getTreeTableModel();
		if (model != null && !model.isAdjusting() && child instanceof Row)
		{
			int index = model.getRowIndex((Row) child);
			if (index >= 0)
				model.fireTableRowsUpdated(index, index);
		}
	}

	/** Tells the model that one cell of this row changed. */
	public void cellUpdated(int column)
	{
		TreeTableModel model = getTreeTableModel();
		if (model != null && !model.isAdjusting())
		{
			int index = model.getRowIndex(this);
			if (index >= 0)
				model.fireTableCellUpdated(index, column);
		}
	}
}
