/*
 * Tree model that, while its filter flag is set, answers child queries through JGatewayTreeNode's
 * flagged overloads, which skip nodes marked invisible. Other parent objects, or any parent while
 * the flag is clear, use the plain TreeNode calls.
 */
package com.emc.navisphere.gui.plugins.gateway;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

public class JGatewayTreeModel extends DefaultTreeModel {
  protected boolean filterIsActive = false;

  public JGatewayTreeModel(TreeNode root) {
    this(root, false);
  }

  public JGatewayTreeModel(TreeNode root, boolean asksAllowsChildren) {
    this(root, asksAllowsChildren, false);
  }

  public JGatewayTreeModel(TreeNode root, boolean asksAllowsChildren, boolean isActive) {
    super(root,asksAllowsChildren);
    filterIsActive = isActive;
  }

  /**
   * Only sets the field and fires no model event, so a tree already on screen is not told of the
   * change.
   */
  public final void activateFilter(boolean isActive) {
    filterIsActive = isActive;
  }

  public final boolean isActivatedFilter() {
    return filterIsActive;
  }

  public Object getChild(Object parent, int index) {
    if (filterIsActive && parent instanceof JGatewayTreeNode) {
      return ((JGatewayTreeNode)parent).getChildAt(index, filterIsActive);
    }
    return ((TreeNode)parent).getChildAt(index);
  }

  public int getChildCount(Object parent) {
    if (filterIsActive && parent instanceof JGatewayTreeNode) {
      return ((JGatewayTreeNode)parent).getChildCount(filterIsActive);
    }
    return ((TreeNode)parent).getChildCount();
  }
}
