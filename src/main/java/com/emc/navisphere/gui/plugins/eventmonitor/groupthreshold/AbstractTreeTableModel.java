package com.emc.navisphere.gui.plugins.eventmonitor.groupthreshold;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

/**
 * Base of the tree table models: keeps the root and the TreeModelListeners. A subclass supplies
 * the children and the column values.
 */
public abstract class AbstractTreeTableModel implements TreeTableModel
{
    protected Object root = null;
    protected EventListenerList listenerList = new EventListenerList();

    public AbstractTreeTableModel()
    {
    }

    public AbstractTreeTableModel(Object root)
    {
        this.root = root;
    }

    public Object getRoot()
    {
        return root;
    }

    /**
     * Replaces the root and tells the listeners that the whole structure changed.
     */
    public void setRoot(Object root)
    {
        this.root = root;
        fireTreeStructureChanged(new TreeModelEvent(this, new Object[] {root}));
    }

    public boolean isLeaf(Object node)
    {
        return getChildCount(node) == 0;
    }

    public int getIndexOfChild(Object parent, Object child)
    {
        for (int i = 0; i < getChildCount(parent); i++) {
            if (getChild(parent, i).equals(child)) {
                return i;
            }
        }
        return -1;
    }

    public void valueForPathChanged(TreePath path, Object newValue)
    {
    }

    public Class getColumnClass(int column)
    {
        return Object.class;
    }

    /**
     * Only the tree column is editable, so that clicks reach the tree and expand or collapse it.
     */
    public boolean isCellEditable(Object node, int column)
    {
        return getColumnClass(column) == TreeTableModel.class;
    }

    public void setValueAt(Object aValue, Object node, int column)
    {
    }

    public void addTreeModelListener(TreeModelListener l)
    {
        listenerList.add(TreeModelListener.class, l);
    }

    public void removeTreeModelListener(TreeModelListener l)
    {
        listenerList.remove(TreeModelListener.class, l);
    }

    protected void fireTreeStructureChanged(TreeModelEvent e)
    {
        for (TreeModelListener l : listenerList.getListeners(TreeModelListener.class)) {
            l.treeStructureChanged(e);
        }
    }
}
