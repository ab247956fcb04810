/*
 * Draws each tree row as a transparent panel with a check box that mirrors CheckNode.isSelected,
 * followed by a text label. One panel is reused for every row, so each call resets every visual
 * property.
 */
package com.emc.navisphere.gui.plugins.managerwizards;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

/**
 * Renders a CheckNode as a check box followed by its label; leaves carry the given icon.
 */
public class CheckRenderer extends JPanel implements TreeCellRenderer
{
    protected JCheckBox _check = new JCheckBox();
    protected JLabel _label = new JLabel();
    protected Icon _leafIcon = null;

    public CheckRenderer(Icon leafIcon)
    {
        _leafIcon = leafIcon;
        setLayout(new BorderLayout());
        setOpaque(false);
        _check.setOpaque(false);
        add(_check, BorderLayout.WEST);
        add(_label, BorderLayout.CENTER);
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected,
            boolean expanded, boolean leaf, int row, boolean hasFocus)
    {
        // Values that are not a CheckNode show an unchecked box.
        _check.setSelected(value instanceof CheckNode && ((CheckNode) value).isSelected());
        _label.setText(tree.convertValueToText(value, isSelected, expanded, leaf, row, hasFocus));
        _label.setFont(tree.getFont());
        // Leaves use the constructor's icon, and branches use the look-and-feel open or closed
        // folder icon.
        _label.setIcon(leaf ? _leafIcon : UIManager.getIcon(expanded ? "Tree.openIcon" : "Tree.closedIcon"));
        // Only a selected row's label is opaque, so only it paints the selection background.
        _label.setOpaque(isSelected);
        _label.setBackground(UIManager.getColor("Tree.selectionBackground"));
        _label.setForeground(UIManager.getColor(isSelected ? "Tree.selectionForeground" : "Tree.textForeground"));
        return this;
    }
}
