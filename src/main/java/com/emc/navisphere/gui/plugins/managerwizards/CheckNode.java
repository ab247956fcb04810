/*
 * A tree node that carries a check flag next to its user object. In the default dig-in mode,
 * setSelected stores the flag and recursively pushes the same value to every descendant. Each
 * child is cast to CheckNode, so in that mode every child must be one.
 */
package com.emc.navisphere.gui.plugins.managerwizards;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

/**
 * A tree node with a check state. In DIG_IN_SELECTION mode checking a node checks (or unchecks)
 * every node below it.
 */
public class CheckNode extends DefaultMutableTreeNode
{
    public static final int SINGLE_SELECTION = TreeSelectionModel.SINGLE_TREE_SELECTION;
    public static final int DIG_IN_SELECTION = TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION;

    protected int _selectionMode = DIG_IN_SELECTION;
    protected boolean _isSelected = false;

    public CheckNode(Object userObject)
    {
        super(userObject, true);
    }

    public int getSelectionMode()
    {
        return _selectionMode;
    }

    public boolean isSelected()
    {
        return _isSelected;
    }

    public void setSelected(boolean isSelected)
    {
        _isSelected = isSelected;
        // The children field stays null until a child is added, which ends the recursion at
        // leaves.
        if (_selectionMode == DIG_IN_SELECTION && children != null) {
            for (Enumeration e = children(); e.hasMoreElements();) {
                ((CheckNode) e.nextElement()).setSelected(isSelected);
            }
        }
    }
}
