// Stand-in for com.jidesoft.grid.AbstractExpandable (commercial JIDE Grids, not served): children list, parent link, expanded flag.
package com.jidesoft.grid;

import java.util.List;

/**
 * Child access goes through getChildren(), so subclasses that keep their own list are honoured.
 */
public abstract class AbstractExpandable implements Expandable
{
	private List<?> _children = null;
	private Expandable _parent = null;
	private boolean _expanded = false;

	@SuppressWarnings("rawtypes")
	public List getChildren()
	{
		return _children;
	}

	public void setChildren(List<?> children)
	{
		_children = children;
		if (children != null)
		{
			for (Object child : children)
			{
				if (child instanceof Node)
					((Node) child).setParent(this);
			}
		}
	}

	public boolean hasChildren()
	{
		return getChildrenCount() > 0;
	}

	public int getChildrenCount()
	{
		List<?> children = getChildren();
		return children == null ? 0 : children.size();
	}

	public Object getChildAt(int index)
	{
		List<?> children = getChildren();
		return (children != null && index >= 0 && index < children.size()) ? children.get(index) : null;
	}

	public int getChildIndex(Object child)
	{
		for (int i = 0; i < getChildrenCount(); i++)
		{
			if (getChildAt(i) == child)
				return i;
		}
		return -1;
	}

	public boolean isExpanded()
	{
		return _expanded;
	}

	public void setExpanded(boolean expanded)
	{
		_expanded = expanded;
	}

	public Expandable getParent()
	{
		return _parent;
	}

	public void setParent(Expandable parent)
	{
		_parent = parent;
	}

	public int getNumberOfVisibleExpandable()
	{
		int count = 1;
		if (isExpanded())
		{
			for (int i = 0; i < getChildrenCount(); i++)
			{
				Object child = getChildAt(i);
				if (child instanceof Property && ((Property) child).isHidden())
					continue;
				count += (child instanceof Expandable) ? ((Expandable) child).getNumberOfVisibleExpandable() : 1;
			}
		}
		return count;
	}
}
