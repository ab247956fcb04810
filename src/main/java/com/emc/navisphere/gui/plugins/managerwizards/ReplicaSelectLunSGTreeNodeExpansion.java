package com.emc.navisphere.gui.plugins.managerwizards;

import com.emc.navisphere.gui.core.tree.DefaultCoreMoreTreeModel.MoreModelTreeNode;
import com.emc.navisphere.gui.plugins.utilities.folderselection.FolderSelectionPanel;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Vector;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Expands the Storage Groups branch of a folder selection tree, then each storage group named in a
 * filter, waiting for each node to finish expanding.
 */
public class ReplicaSelectLunSGTreeNodeExpansion
{
	private static final int STORAGE_GROUP_ROOT_NODE_ROWNUM = 0;  
	
    /**
     * Blocks the calling thread for up to 30 seconds per node, so it is called off the event
     * thread, which it asks for the expansions. Nothing below the root is expanded
     * when sgFilter is null or empty, and matching compares each node's toString() with the filter
     * entries exactly.
     */
    public static void expandStorageGroups(JTree sgTree, FolderSelectionPanel sgcp, Vector sgFilter) {
        try
        {
	    	if (null == sgTree || null == sgcp) return;
	        // Row 0 must be the Storage Groups node; the wait below depends on this expansion
	        // having been requested. The expansions are asked for on the event thread; the waits
	        // stay on the calling thread.
	        SwingUtilities.invokeAndWait(() -> sgTree.expandRow(STORAGE_GROUP_ROOT_NODE_ROWNUM));	// Expand the 'Storage Groups' root node
	        Object node = sgcp.getSelectionTreeTableModel().getRoot();
	        if (null == node) return;
	
	        // Get the first child of the root...
	        MoreModelTreeNode storageGroupRootNode = (MoreModelTreeNode)sgcp.getSelectionTreeTableModel().getChild(node, 0);
	        if (null == storageGroupRootNode) return; //not visible
	
	        // Wait for the expansion of the first child
	        _waitForNodeExpansion(storageGroupRootNode);
	
	        // Get the storage group nodes
	        int cnt = storageGroupRootNode.getChildCount();
	        if (cnt > 0)
	        {
	            for(int ii = 0; ii < cnt; ii++)
	            {
	                // Get child node
	                TreeNode sgNode = storageGroupRootNode.getChildAt(ii);
	                if (null != sgNode)
	                {
	                    // Expand only the storage group nodes named in the filter...
	                    if (null != sgFilter && sgFilter.size() > 0 && sgFilter.contains(sgNode.toString()))
	                    {
		                    // Get parentPath...
		                    TreePath parentPath = sgTree.getPathForRow(STORAGE_GROUP_ROOT_NODE_ROWNUM);
		                    if (null != parentPath)
		                    {
		                        TreePath sgNodePath = parentPath.pathByAddingChild(sgNode);
		                        SwingUtilities.invokeAndWait(() -> sgTree.expandPath(sgNodePath));
		                        // Wait for the expansion of the node
			                    _waitForNodeExpansion((MoreModelTreeNode)sgNode);
		                    }
	                    }
	                }
	            }
	        }
        } 
        catch(Exception e) { JNfxLog.handleException(e, "LocalReplicaConfigSelectSourceLUNsPage._expandStorageGroups()"); }
    }

    //-------------------------------------------------------------------------------------*
    private static void _waitForNodeExpansion(MoreModelTreeNode node)
    {
    	// Polls isExpanded once a second and gives up after 30 tries. An interrupt ends the wait
    	// through the catch below.
    	int ii = 0;
    	
    	try
        {
    		if(null != node)
    		{
    			while(!node.isExpanded() && ii < 30)
    			{
    				// Sleep at least one second
	    			Thread.sleep(1000);
	    			// After 30 loops (i.e. 30 seconds)... lets bail outta here!
	    			ii++;
	    			if (30 == ii) 
	    				JNfxLog.DEBUG("Expansion of Storage Group node didn't complete in 30 seconds... continue anyways ", "_waitForNodeExpansion");
	    		}
    		}
        } 
    	catch(Exception e) { JNfxLog.handleException(e, "LocalReplicaConfigSelectSourceLUNsPage.waitForNodeExpansion()"); }
    }      

}
