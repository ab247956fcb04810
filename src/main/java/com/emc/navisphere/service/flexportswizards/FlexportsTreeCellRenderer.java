/*
 * Renders each node of a Swing tree as one reused panel: an optional check box on the left and a
 * custom label to its right. For each cell the tree asks to paint, the renderer reads the node's
 * FlexportsTreeNodeInfo and copies its label, icon, check state and check-enabled flag onto the
 * child components. The layout is manual, so getPreferredSize and doLayout must agree on the same
 * left-to-right arrangement. The inner label paints its own selection background and focus border,
 * and leaves the icon area unfilled.
 */
package com.emc.navisphere.service.flexportswizards;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

public class FlexportsTreeCellRenderer extends JPanel implements TreeCellRenderer {

        protected JCheckBox check;
        protected TreeLabel label;
        protected Icon flexIcon;
        public FlexportsTreeCellRenderer(boolean checkBoxNeeded) {
            // With a null layout, child positions come only from doLayout below.
            setLayout(null);

            if(checkBoxNeeded)
            {
                add(check = new JCheckBox());
                check.setBackground(UIManager.getColor("Tree.textBackground"));
            }
            add(label = new TreeLabel());

        }

  /**
   * Creates a renderer without a check box for each node.
   */
        public FlexportsTreeCellRenderer() {
          this(false);
        }

        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            // Root handles are turned on again on every render call, not once per tree.
            tree.setShowsRootHandles(true);
            // A ClassCastException is thrown if the node is not a DefaultMutableTreeNode or its
            // user object is not a FlexportsTreeNodeInfo.
            FlexportsTreeNodeInfo info = (FlexportsTreeNodeInfo)
                ((DefaultMutableTreeNode)value).getUserObject();

            String stringValue = info.getLabel();
            //setting image icons
            Icon icon = info.getIcon();

            setEnabled(tree.isEnabled());
            // check is null when the renderer was built with checkBoxNeeded false.
            if(check != null)
            {
              check.setSelected((info.isSelected()));
              check.setEnabled(info.shouldCheckboxBeEnabled());
            }
            label.setFont(tree.getFont());
            label.setText(stringValue);
            label.setSelected(selected);

            label.setFocus(hasFocus);

            label.setIcon(icon);

            // The same panel is returned for every cell and painted in turn, so every per-node
            // property must be set on each call or the previous node's value shows through.
            return this;
        }

        public Dimension getPreferredSize() {
            Dimension dCheck = (check == null) ? null : check.getPreferredSize();
            Dimension dLabel = label.getPreferredSize();

            if(check != null)
            {
                // The width is the sum of both parts and the height is the taller one; a 21x20
                // check and an 80x16 label give 101x20.
                return new Dimension(dCheck.width + dLabel.width, (dCheck.height < dLabel.height ? dLabel.height : dCheck.height));
            }
            else
            {
                return new Dimension(dLabel.width, dLabel.height);
            }
        }

        public void doLayout() {
            if(check != null)
            {
                Dimension dCheck = check.getPreferredSize();
                Dimension dLabel = label.getPreferredSize();
                int yCheck = 0;
                int yLabel = 0;

                check.setLocation(0, yCheck);
                // The check box is given 5 pixels less height than it prefers.
                check.setBounds(0, yCheck, dCheck.width, dCheck.height-5);

                label.setLocation(dCheck.width, yLabel);
                label.setBounds(dCheck.width, yLabel, dLabel.width, dLabel.height);
            }else
            {
                Dimension dLabel = label.getPreferredSize();
                int yLabel = 0;

                label.setLocation(0, yLabel);
                label.setBounds(0, yLabel, dLabel.width, dLabel.height);
            }
        }

        class TreeLabel extends JLabel {
            boolean isSelected;
            boolean shouldBeEnabled;
            boolean hasFocus;

            /**
             * Look-and-feel default colours become null, so only colours set explicitly as plain
             * Color objects are kept as the background.
             */
            public void setBackground(Color color) {
                if (color instanceof ColorUIResource)
                    color = null;
                super.setBackground(color);
            }

            public void paint(Graphics g) {
                String str;
                if((str = getText()) != null){
                    if(0 < str.length()){
                        if (isSelected) {
                            g.setColor(UIManager.getColor("Tree.selectionBackground"));
                            // label is the renderer's single TreeLabel, which is this same
                            // instance.
                            label.setForeground(UIManager.getColor("Tree.selectionForeground"));
                        } else {
                            g.setColor(UIManager.getColor("Tree.textBackground"));
                            label.setForeground(UIManager.getColor("Tree.textForeground"));
                        }
                        Dimension d = getPreferredSize();

                        int imageGap = 0;
                        int rBorder = 1;
                        Icon icon = getIcon();

                        if(icon != null)
                            imageGap = icon.getIconWidth() + Math.max(0, getIconTextGap() - 1);

                        // The fill stops 1 pixel short of the preferred width.
                        g.fillRect(imageGap, 0, d.width - rBorder - imageGap, d.height);
                        if (hasFocus) {
                            g.setColor(UIManager.getColor("Tree.selectionBorderColor"));
                            g.drawRect(imageGap, 0, d.width - rBorder - imageGap, d.height - 1);
                        }
                    }
                }
                // Called last so the icon and text draw on top of the filled background.
                super.paint(g);
            }

            void setSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }

            void setShouldBeEnabled(boolean shouldBeEnabled) {
                this.shouldBeEnabled = shouldBeEnabled;
            }

            void setFocus(boolean hasFocus) {
                this.hasFocus = hasFocus;
            }
        }

}
