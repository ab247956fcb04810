package com.emc.navisphere.gui.core.utilities;

import com.emc.navisphere.gui.core.model.ICoreIDTreeModel;

import javax.swing.tree.TreePath;

public interface ICoreSelectionManager {
    /**
     * Starts expanding the node at the end of the path.
     */
    public void expand(TreePath path);
    /**
     * Returns true only if listeners were notified of a new selection.
     */
    public boolean setSelection(TreePath path);
    public TreePath getCurrentSelection();
    public ICoreIDTreeModel getModel();
    public void addSelectionListener(ICoreSelectionChangeListener listener);
    public void removeSelectionListener(ICoreSelectionChangeListener listener);
    /**
     * Calls must be balanced. Each true needs a matching false before the default cursor returns.
     */
    public void setWaitCursor(boolean bSet);
    
    public boolean isWaitCursor();
    
    /**
     * Adds a listener that is notified when a more node has been
     * expanded.
     */
    public void addMoreExpansionListener(ICoreMoreExpansionListener listener);
    
    /**
     * Removes a listener that is notified when a more node has been
     * expanded.
     */
    public void removeMoreExpansionListener(ICoreMoreExpansionListener listener);
    
    /**
     * Update the listeners that the more node has expanded.
     * @param isExpanded True if the node is expanded, false otherwise.
     * @param more MoreTreeNode or MoreTreeModel to be expanded.
     */
    public void expandMore(boolean isExpanded, TreePath more);
}
