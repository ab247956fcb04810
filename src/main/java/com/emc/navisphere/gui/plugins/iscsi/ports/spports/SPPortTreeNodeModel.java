/*
 * Supplies cell text for a tree table of ports. For leaf nodes of the more-model type it returns
 * the IP address or initiator name from the node's SPPortNaviDisplayBuilder, choosing the value by
 * comparing the column's display name with localized resource strings. Folders, other node types
 * and other columns get a single space.
 */
package com.emc.navisphere.gui.plugins.iscsi.ports.spports;

import com.emc.navisphere.gui.common.utilities.JNfxModel.FolderTreeTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.core.tree.DefaultCoreMoreTreeModel;
import com.emc.navisphere.gui.core.viewbuilders.ICoreDisplayBuilder;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.customdisplaybuilders.SPPortNaviDisplayBuilder;

import javax.swing.tree.TreeModel;

/**
 * Title: SPPortTreeNodeModel Description: Tree text columns of iSCSI ports
 * 
 */
public class SPPortTreeNodeModel extends FolderTreeTableModel 
{
	/**
	 * Provides the localized column names that getValueAt compares against.
	 */
	private JNfxResourceManager _rscMgr = new JNfxResourceManager( "SPPorts");

	public SPPortTreeNodeModel(TreeModel model, int column) throws Exception 
	{
		super(model, column);
	}

	public Object getValueAt(Object object, int column) 
	{
		// A single space is returned for folders, non-matching node types and unknown columns.
		String value = " ";
		if (object instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode) 
		{
			DefaultCoreMoreTreeModel.MoreModelTreeNode node = (DefaultCoreMoreTreeModel.MoreModelTreeNode) object;
			if( ! node.isLeaf()) 
			{
				return value;
			}
			// Columns are matched case-insensitively by their localized name, not by index, and
			// leaf builders are assumed to be SPPortNaviDisplayBuilder.
			ICoreDisplayBuilder builder = node.getDisplayBuilder();

			// columns are matched by their display name
			if( super.getColumnName(column).equalsIgnoreCase(_rscMgr.getString("SP_PORTS_IP_ADDRESS"))) 
			{
				value = ((SPPortNaviDisplayBuilder) builder).getIPAddress();
			} 
			else if( super.getColumnName(column).equalsIgnoreCase(_rscMgr.getString("SP_PORTS_INITIATOR_NAME"))) 
			{
				value = ((SPPortNaviDisplayBuilder) builder).getInitiatorName();
			}
		}
		return value;
	}	
}
