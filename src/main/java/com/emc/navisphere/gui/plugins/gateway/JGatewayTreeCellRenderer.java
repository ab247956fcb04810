/*
 * Draws each gateway tree cell as its node's icon and label, taken from the node's
 * JGatewayTreeNodeInfo, using system highlight colours for selected cells.
 */
package com.emc.navisphere.gui.plugins.gateway;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.SystemColor;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

public class JGatewayTreeCellRenderer extends JLabel implements TreeCellRenderer {
  public Component getTreeCellRendererComponent(JTree jTree, Object obj,
                                                boolean isSelected,
                                                boolean isExpanded,
                                                boolean isLeaf, int row,
                                                boolean hasFocus)
  {
    String text = "";
    Icon icon = null;
    repaint();
    if (obj != null) {
      try {
        JGatewayTreeNode node = (JGatewayTreeNode)obj;
        JGatewayTreeNodeInfo info = (JGatewayTreeNodeInfo)node.getUserObject();
        text = info.getLabel();
        icon = info.getIcon();
      }
      catch (Exception e) {
        text = "";
        icon = null;
      }
      setText(text);
      if (null != icon)
        setIcon(icon);
      else
        setIcon(null);
    }
    if (isSelected) {
      setForeground(SystemColor.textHighlightText);
      setBackground(SystemColor.textHighlight);
    }
    else {
      setForeground(SystemColor.textText);
      // Unselected cells get black at alpha 1, which is almost fully transparent.
      setBackground(new Color(0,0,0,1));
    }
    return this;
  }

  /**
   * Paint the icon and text.
   */
  public void paint(Graphics args) {
    int offset = 0;
    int shift = 0;
    // The icon is drawn at the origin, and the background fills only the area to its right. A
    // 16-pixel icon with a 4-pixel gap starts the fill and the text at x=20, and a text baseline
    // at the font ascent puts the top of the text at y=0.
    Icon icon = getIcon();
    String label = getText();

    if (icon != null) {
      offset = icon.getIconWidth() + getIconTextGap();
      icon.paintIcon(this, args, 0, 0);
    }

    int width = getSize().width - offset;
    args.setColor(getBackground());
    args.fillRect(offset, 0, width, getSize().height);
    args.setColor(getForeground());
    if (label == null) label = "<empty>";
    args.drawString(label, offset, args.getFontMetrics().getAscent());
  }
}
