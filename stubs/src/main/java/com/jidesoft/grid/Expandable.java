// Stand-in for com.jidesoft.grid.Expandable (commercial JIDE Grids, not served): a node with children that expands.
package com.jidesoft.grid;

import java.util.List;

public interface Expandable extends Node
{
	@SuppressWarnings("rawtypes")
	List getChildren();

	void setChildren(List<?> children);

	boolean hasChildren();

	int getChildrenCount();

	Object getChildAt(int index);

	/** Index of the child (by identity), -1 if absent. */
	int getChildIndex(Object child);

	boolean isExpanded();

	void setExpanded(boolean expanded);

	/** Rows this node takes up when shown: itself plus its visible descendants. */
	int getNumberOfVisibleExpandable();
}
