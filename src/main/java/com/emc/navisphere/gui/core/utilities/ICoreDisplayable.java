/*
 * Exposes an item's display builder, which supplies its label, and its underlying core tree node.
 */
package com.emc.navisphere.gui.core.utilities;

import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.core.viewbuilders.ICoreDisplayBuilder;

public interface ICoreDisplayable {
    public ICoreDisplayBuilder getDisplayBuilder();
    public ICoreIDTreeNode getCoreTreeNode();
}
