/*
 * Filters tree nodes by rejecting extended nodes whose instance name is of the
 * EMC_UEM_AdvancedSnapsBLService class and passing every other node.
 */
package com.emc.navisphere.gui.plugins.manager.Folder;

import com.emc.navisphere.gui.core.model.DefaultCoreIDTreeNode;
import com.emc.navisphere.gui.core.tree.DefaultCoreFilteredTreeModel;
import com.emc.navisphere.gui.jnfx.framework.FolderLUFilter;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;

public class FolderPropertiesLUNFilter extends FolderLUFilter
{
    public boolean pass(Object node)
    {
        // The node must be a filtered-tree wrapper whose core node is a DefaultCoreIDTreeNode, or
        // these casts throw ClassCastException.
        DefaultCoreFilteredTreeModel.FilteredTreeNode filteredNode = 
            (DefaultCoreFilteredTreeModel.FilteredTreeNode)node;
        DefaultCoreIDTreeNode checkNode = 
            (DefaultCoreIDTreeNode)filteredNode.getCoreTreeNode();
        //For Advanced Snap, now each LU has an internal LUN, the code is to 
        //exclude the internal LUN
        if (checkNode instanceof ExtendedCLARiiONTreeNode)
        {
            ExtendedCLARiiONTreeNode lnode = (ExtendedCLARiiONTreeNode) checkNode;
            // Only this class test can return false, so nodes that are not
            // ExtendedCLARiiONTreeNode instances always pass.
            if (lnode.getInstanceName().classIsA("EMC_UEM_AdvancedSnapsBLService"))
            {
                return false;
            }
            else
                return true;
        }
        else
            return true;
    }
}
