/*
 * Renders each tree row with Swing's default label appearance, then overrides its text, tooltip
 * and, when one is given, its icon from the node's display builder.
 */
package com.emc.navisphere.gui.core.tree;

import com.emc.navisphere.gui.core.utilities.ICoreDisplayable;
import com.emc.navisphere.gui.core.viewbuilders.ICoreDisplayBuilder;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class DefaultCoreTreeCellRenderer extends DefaultTreeCellRenderer
{
  public Component getTreeCellRendererComponent(final JTree tree, final Object value, final boolean selectedRow, final boolean expandedRow, final boolean leafRow, final int nRow, final boolean focusRow)
  {
    Component renderComp = super.getTreeCellRendererComponent(tree, value, selectedRow, expandedRow, leafRow, nRow, focusRow);

    // The cast requires values to implement ICoreDisplayable; a null value keeps the default
    // rendering.
    ICoreDisplayable displayNode = (ICoreDisplayable)value;

    if (displayNode != null) {
      ICoreDisplayBuilder displayBuilder = displayNode.getDisplayBuilder();
      if (displayBuilder != null) {
        setText(displayBuilder.getLabel());
        setToolTipText(displayBuilder.getToolTip());
        // When the builder gives no icon, the default leaf or folder icon chosen by the superclass
        // stays in place.
        if (displayBuilder.getIcon() != null)
          setIcon(displayBuilder.getIcon());
      }
    }
    return renderComp;
  }
}
