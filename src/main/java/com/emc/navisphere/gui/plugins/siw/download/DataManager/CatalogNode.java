package com.emc.navisphere.gui.plugins.siw.download.DataManager;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree node used to build the catalog download tree.
 */
public class CatalogNode extends DefaultMutableTreeNode
{

	/**
	 * Operation was successful.
	 */
	public static final int SUCCESS = 0;

	/**
	 * An error has occurred trying to remove a category. Because of this the
	 * category was not removed.
	 */
	public static final int FAIL = -1;

	/**
	 * Category was not found.
	 */
	public static final int NONE_FOUND = 1;

	public CatalogNode()
	{
		super();
	}

	public CatalogNode(Object object)
	{
		super(object);
	}

	public CatalogNode findCatalogNode(String name)
	{
		Object obj = null;
		CatalogNode searchedChild = null;

		// Checks only direct children, matching the toString of each user object, and returns the
		// first match. Each child must be a CatalogNode with a non-null user object.
		for (Enumeration e = this.children(); e.hasMoreElements();)
		{
			obj = e.nextElement();
			searchedChild = (CatalogNode) obj;
			if (searchedChild.getUserObject().toString().equals(name))
			{
				return searchedChild;
			}
		}
		return null;
	}

	/**
	 * Adds a child to this node. If the node was already present it just
	 * returns that node.
	 */
	public CatalogNode addChildToNode(String name)
	{
		// Repeated calls with the same name reuse one child instead of adding duplicates.
		CatalogNode child = findCatalogNode(name);
		if (child == null)
		{
			child = new CatalogNode(name);
			this.add(child);
		}
		return child;
	}

	public int removeChildFromNode(String name)
	{
		CatalogNode child = findCatalogNode(name);
		// Only a childless match is removed. A match that still has children also returns
		// NONE_FOUND, and FAIL is never returned.
		if (child != null && child.getChildCount() == 0)
		{
			child.removeFromParent();
			return SUCCESS;
		}
		return NONE_FOUND;
	}
}
