/*
 * Receives the new tree path each time the selection actually changes.
 */
package com.emc.navisphere.gui.core.utilities;

import javax.swing.tree.TreePath;

public interface ICoreSelectionChangeListener {
    public void selectionChanged(TreePath path);
}
