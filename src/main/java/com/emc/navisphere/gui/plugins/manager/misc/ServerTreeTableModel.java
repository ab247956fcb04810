/*
 * Feeds a server/VM tree table: column 0 returns the node itself, and the IP-address and OS
 * columns are read from the node's display builder. Leaf nodes are read through
 * VMNodeDisplayBuilder and other nodes through ServerNodeDisplayBuilder. Sorting on column 0
 * compares display builders; other columns compare the cell strings. Descending order negates the
 * comparison.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.navisphere.gui.common.utilities.JNfxModel.FolderTreeTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxStringUtils;
import com.emc.navisphere.gui.core.model.ICoreBaseTreeNode;
import com.emc.navisphere.gui.core.tree.CoreTreeModelEvent;
import com.emc.navisphere.gui.core.tree.DefaultCoreFilteredTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreMoreTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreWrappingTreeModel;
import com.emc.navisphere.gui.core.viewbuilders.ICoreDisplayBuilder;

import javax.swing.tree.TreeModel;

public class ServerTreeTableModel extends FolderTreeTableModel
{
    private JNfxResourceManager _rscMgr = new JNfxResourceManager( "LunProperties" );

    public ServerTreeTableModel( TreeModel model, int rootNodeType ) throws Exception
    {
        super( model, rootNodeType );
    }

    public Object getValueAt( Object node, int column )
    {
        // A single space is returned for any node that is not a wrapping tree node, and for any
        // column that matches no case below.
        String strToRet = " ";

        if ( node instanceof DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode )
        {
            DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode treeNode = (DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode) node;

            if ( treeNode.isLeaf() ) // vm
            {
                ICoreDisplayBuilder builder = treeNode.getDisplayBuilder();
                // Columns are identified by comparing the header text, ignoring case, with the
                // localized IP-address and OS labels, not by index.
                if ( super.getColumnName( column ).equalsIgnoreCase(
                        _rscMgr.getString( "LUNPROPERTY_STR_HOSTPAGE_IPADDRESS" ) ) )
                {
                    strToRet = ( (VMNodeDisplayBuilder) builder ).getIPAddress();
                }
                else if ( super.getColumnName( column ).equalsIgnoreCase(
                        _rscMgr.getString( "LUNPROPERTY_STR_HOSTPAGE_OS" ) ) )
                {
                    strToRet = ( (VMNodeDisplayBuilder) builder ).getOSName();
                }
                else
                {
                    // For a leaf, column 0 returns the node only when its header matches neither
                    // the IP nor the OS label.
                    if ( column == 0 ) // return the host name
                    {
                        return node;
                    }
                }
            }
            else
            {
                if ( column == 0 ) // return the host name
                {
                    return node;
                }
                ICoreDisplayBuilder builder = treeNode.getDisplayBuilder();
                if ( super.getColumnName( column ).equalsIgnoreCase(
                        _rscMgr.getString( "LUNPROPERTY_STR_HOSTPAGE_IPADDRESS" ) ) )
                {
                    strToRet = ( (ServerNodeDisplayBuilder) builder ).getIPAddress();
                }
                else if ( super.getColumnName( column ).equalsIgnoreCase(
                        _rscMgr.getString( "LUNPROPERTY_STR_HOSTPAGE_OS" ) ) )
                {
                    strToRet = ( (ServerNodeDisplayBuilder) builder ).getOSName();
                }
            }
        }

        return strToRet;
    }

    public void sortByColumn( int col, boolean asent )
    {
        // The direction and column are stored first because compare reads both while the children
        // are re-sorted.
        setAscending( asent );
        super.setSortCol( col );
        DefaultCoreFilteredTreeModel.FilteredTreeNode node = (DefaultCoreFilteredTreeModel.FilteredTreeNode) (Object) ( (DefaultCoreMoreTreeModel.MoreModelTreeNode) root )
                .getBaseTreeNode();
        if ( col == 0 )
        {
            // Column 0 first fires this class's change event on the root's node and then runs the
            // inherited sort. Other columns use only the inherited sort.
            sortChildren( node );
            super.sortChildren( node );
        }
        else
        {
            super.sortChildren( node );
        }
    }

    /**
     * Fires a type-4 change event on the sorted model for the underlying node, and only when the
     * parent has children and is expanded.
     */
    public void sortChildren( DefaultCoreFilteredTreeModel.FilteredTreeNode parent )
    {
        if ( parent.getChildCount() == 0 || parent.isExpanded() == false )
        {
            return;
        }

        // Unwraps the filtered model to its sorted base model and the filtered node to its sorted
        // and base nodes, so the event is raised at the sorted level.
        DefaultCoreSortedTreeModel sortedTreeModel = (DefaultCoreSortedTreeModel) ( (DefaultCoreFilteredTreeModel) this._model )
                .getBaseModel();
        DefaultCoreSortedTreeModel.SortedTreeNode node = (DefaultCoreSortedTreeModel.SortedTreeNode) (Object) parent
                .getBaseTreeNode();
        ICoreBaseTreeNode baseTreeNode = node.getBaseTreeNode();

        sortedTreeModel.treeNodesChanged( new CoreTreeModelEvent( baseTreeNode, getPathToRoot( baseTreeNode ), null,
                null, 4L ) );
    }

    /**
     * Returns 0 when either object is not a sorted node, or when either cell value is not a
     * String.
     */
    public int compare( Object o1, Object o2 )
    {
        int asent = 0;

        if ( o1 instanceof DefaultCoreSortedTreeModel.SortedTreeNode
                && o2 instanceof DefaultCoreSortedTreeModel.SortedTreeNode )
        {
            DefaultCoreSortedTreeModel.SortedTreeNode sNode1 = (DefaultCoreSortedTreeModel.SortedTreeNode) o1;
            DefaultCoreSortedTreeModel.SortedTreeNode sNode2 = (DefaultCoreSortedTreeModel.SortedTreeNode) o2;

            Object value1 = null;

            if ( super.getSortCol() == 0 )
            {
                ICoreDisplayBuilder bldr1 = sNode1.getDisplayBuilder();
                ICoreDisplayBuilder bldr2 = sNode2.getDisplayBuilder();

                asent = bldr1.compareTo( bldr2 );
            }
            else
            {
                Object v1 = getValueAt( sNode1, _sortColumn );
                Object v2 = getValueAt( sNode2, _sortColumn );

                // Requires both cell values to be exact String instances; the node returned for
                // column 0 would leave the result at 0.
                if ( v1 != null && v1.getClass() == String.class && v2 != null && v2.getClass() == String.class )
                {
                    String str1 = (String) v1;
                    String str2 = (String) v2;

                    asent = JNfxStringUtils.smartStringCompare( str1, str2 );
                }
            }
        }

        if ( super.getIsAsent() ) // ascending
        {
            return asent;
        }
        else
        // descending
        {
            // Descending order flips the sign: a raw result of 3 becomes -3.
            return -1 * asent;
        }
    }
}
