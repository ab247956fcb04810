/*
 * Told the parent node of a more entry and whether it is expanded.
 */
package com.emc.navisphere.gui.core.utilities;

import com.emc.navisphere.gui.core.tree.ICoreWrappingTreeNode;

public interface ICoreMoreExpansionListener {
    public void expansionChanged(ICoreWrappingTreeNode node, boolean isExpanded);
}
