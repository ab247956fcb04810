/*
 * Shows a wrapped tree of nodes as a tree-table. Leaf nodes are described by
 * InitiatorNodeDisplayBuilder and non-leaf nodes by HostNodeDisplayBuilder. getValueAt and
 * setValueAt pick the builder field for a cell by matching the column's header text against
 * localized resource strings, not by column index. sortByColumn records the column and direction
 * and then re-sorts the children of the root node. compare orders sibling nodes either by the
 * builders' own compareTo or by comparing their cell text. The access-control flag decides which
 * host cells are filled.
 */
package com.emc.navisphere.gui.plugins.manager.connectivityStatus;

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
import com.emc.navisphere.logging.JNfxRunEnvironment;

import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

public class HostInitiatorTreeTableModel extends FolderTreeTableModel
{
    private JNfxResourceManager _rscMgr = null;
    
    // flag to determine if Access control is enabled.
    private boolean _isAccessControlEnabled = false;
    
    /**
     * The flag is stored as the access-control setting, which getValueAt reads for non-leaf rows.
     */
    public HostInitiatorTreeTableModel(TreeModel hostInitiatorTreeModel, int what, boolean flag) throws Exception    
    {
        super(hostInitiatorTreeModel, what);
        _rscMgr = new JNfxResourceManager("ConnectivityStatusRsc");
        _isAccessControlEnabled = flag;
    }
    
    public Object getValueAt(Object node, int col)
    {
        // Any cell with no matching header or builder shows this single space.
        Object value = " ";
        if (node instanceof DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode)
        {
            DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode wrappingNode = (DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode)node;
            
            if (wrappingNode.isLeaf())
            {
                ICoreDisplayBuilder nodeDB = wrappingNode.getDisplayBuilder();
    
                if (nodeDB instanceof InitiatorNodeDisplayBuilder)
                {
                    InitiatorNodeDisplayBuilder displayB =
                        (InitiatorNodeDisplayBuilder)nodeDB;
                        
                    // Headers are compared ignoring case and the first match wins; column 0
                    // returns the node itself only if its header matched none of the named
                    // columns.
                    if (super.getColumnName(col).equalsIgnoreCase(
                                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_TARGET")))
                    {
                        value = displayB.getSPPortIDString();
                    }
                    else if (super.getColumnName(col).equalsIgnoreCase(
                                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_TYPE")))
                    {
                        value = displayB.getType();
                    } 
                    else if (super.getColumnName(col).equalsIgnoreCase(
                                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_LOGGED_IN")))
                    {
                        value = displayB.getIsLoggedInString();
                    }
                    else if (super.getColumnName(col).equalsIgnoreCase(
                                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_REGISTERED")))
                    {
                        value = displayB.getIsDefinedString();
                    }
                    else if (super.getColumnName(col).equalsIgnoreCase(
                                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_ATTRIBUTE")))
                    {
                        value = displayB.getIscsiAttrString();
                    }
                    else if (col == 0)
                    {
                        return node;
                    }
                }
                else if (col == 0)
                {
                    return node;
                }
            }
            else
            {
                ICoreDisplayBuilder nodeDB = wrappingNode.getDisplayBuilder();

                if (nodeDB instanceof HostNodeDisplayBuilder)
                {
                    HostNodeDisplayBuilder displayB =
                        (HostNodeDisplayBuilder)nodeDB;
                    
                    // With access control on, the node is returned in whichever column has the
                    // initiator header, and column 0 shows a space unless it carries that header.
                    // With access control off, only column 0 is filled.
                    if (_isAccessControlEnabled)
                    {                                    
                        if (super.getColumnName(col).equalsIgnoreCase(
                                        _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_ACCESSIBLE_STORAGE_GROUPS")))
                        {
                            value = displayB.getStorageGPName();
                        }
                        else if (super.getColumnName(col).equalsIgnoreCase(
                                        _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_INITIATOR")))
                        {
                            return node;
                        }
                    }
                    else if (col == 0)
                    {
                        return node;
                    }
                }
                else if (col == 0)
                {
                    return node;
                }
            }
        }
        return value;
    }
    
    public void sortByColumn(int col, boolean order)
    {
        // The column and direction are stored first because compare reads them back through
        // getSortCol, _sortColumn and getIsAsent.
        setAscending(order);
        super.setSortCol(col);
        
        // The root is cast to a MoreModelTreeNode wrapping a FilteredTreeNode; any other root type
        // throws ClassCastException here.
        DefaultCoreFilteredTreeModel.FilteredTreeNode filteredTreeNode = 
            (DefaultCoreFilteredTreeModel.FilteredTreeNode)
            (Object)(((DefaultCoreMoreTreeModel.MoreModelTreeNode)root).getBaseTreeNode());
       
        if (col == 0)
        { 
            // For column 0 this class's override runs before the superclass's sortChildren; other
            // columns use only the superclass's.
            sortChildren(filteredTreeNode);
            super.sortChildren(filteredTreeNode);
        }
        else
        {
            super.sortChildren(filteredTreeNode);
        }
    }
    
    
    @Override
    public void sortChildren(DefaultCoreFilteredTreeModel.FilteredTreeNode treeNodeToSort)
    {
        // Nodes that have no children or are collapsed are skipped.
        if ((treeNodeToSort.getChildCount() != 0) && (treeNodeToSort.isExpanded()))
        {
            // The node is unwrapped two levels (filtered node to sorted node to base node) so that
            // the event names the node the sorted model knows.
            DefaultCoreSortedTreeModel model = (DefaultCoreSortedTreeModel) ((DefaultCoreFilteredTreeModel) _model).getBaseModel();
       	
            ICoreBaseTreeNode node = ((DefaultCoreSortedTreeModel.SortedTreeNode) (Object) treeNodeToSort.getBaseTreeNode())
                    .getBaseTreeNode();
    		
            // Notify the sorted model so it re-orders the node's children
            CoreTreeModelEvent te = new CoreTreeModelEvent(node, getPathToRoot(node), null, null, 4L);
            model.treeNodesChanged(te);
        }
    }
    
    public void setValueAt(Object value, Object node, int col)
    {
        // Only non-null values written to MoreModelTreeNode instances are applied; any other call
        // does nothing.
        if ((value != null) && (node != null)
         && (node instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode))
        {
        DefaultCoreMoreTreeModel.MoreModelTreeNode moreNode = (DefaultCoreMoreTreeModel.MoreModelTreeNode)node;                
           
            if (moreNode.isLeaf())
            {
                ICoreDisplayBuilder nodeDB = moreNode.getDisplayBuilder();
                
                // Leaves built by other builders take no edits.
                if (!(nodeDB instanceof InitiatorNodeDisplayBuilder))
                {
                    return;
                }
                
                InitiatorNodeDisplayBuilder displayB =
                    (InitiatorNodeDisplayBuilder)nodeDB;                
                
                // Edits use the same header matching as getValueAt but have no branch for the
                // attribute column, so values for that column are not stored.
                if (super.getColumnName(col).equalsIgnoreCase(
                                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_TYPE")))
                {
                    displayB.setType(value.toString());
                    getValueAt(node, col);
                }
                else if (super.getColumnName(col).equalsIgnoreCase(
                                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_TARGET")))
                {
                    displayB.setSPPortIDString(value.toString());
                    getValueAt(node, col);
                }                    
                else if (super.getColumnName(col).equalsIgnoreCase(
                                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_LOGGED_IN")))
                {
                    displayB.setIsLoggedInString(value.toString());
                    getValueAt(node, col);
                }
                else if (super.getColumnName(col).equalsIgnoreCase(
                                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_REGISTERED")))
                {
                    displayB.setIsDefinedString(value.toString());
                    getValueAt(node, col);
                }
            }
            else
            {
                ICoreDisplayBuilder nodeDB = moreNode.getDisplayBuilder();

                // For non-leaf rows only the accessible storage groups column can be edited.
                if (!(nodeDB instanceof HostNodeDisplayBuilder))
                {
                    return;
                }
                
                HostNodeDisplayBuilder displayB  =
                    (HostNodeDisplayBuilder)nodeDB;                                        
                
                if (super.getColumnName(col).equalsIgnoreCase(
                            _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_ACCESSIBLE_STORAGE_GROUPS")))
                {
                    displayB.setStorageGPName(value.toString());
                    getValueAt(node, col);
                }
            }
        }
    }

    @Override
    public int compare(Object obj1, Object obj2)
    {
        int result = 0;
        if (obj1 instanceof DefaultCoreSortedTreeModel.SortedTreeNode 
         && obj2 instanceof DefaultCoreSortedTreeModel.SortedTreeNode) 
        {
            DefaultCoreSortedTreeModel.SortedTreeNode n1 = (DefaultCoreSortedTreeModel.SortedTreeNode)obj1;
            DefaultCoreSortedTreeModel.SortedTreeNode n2 = (DefaultCoreSortedTreeModel.SortedTreeNode)obj2;
            
            // Column 0 uses the display builders' own ordering rather than the cell text.
            if (super.getSortCol() == 0)
            {
                result = n1.getDisplayBuilder().compareTo(n2.getDisplayBuilder());
            }
            else
            {
                Object n1Column = getValueAt(n1, this._sortColumn);
                Object n2Column = getValueAt(n2, this._sortColumn);
            
                // When either cell is not a String, such as a node returned for a column, the
                // result stays 0 and the pair counts as equal.
                if ((n1Column instanceof String) && (n2Column instanceof String))
                {
                    result = JNfxStringUtils.smartStringCompare((String) n1Column,
                                                                                  (String) n2Column);
                }
            }
            
        }
        // When the ascending flag is false the result is negated, so 1 becomes -1 and the order
        // reverses.
        return super.getIsAsent() ? result : (-1 * result);
    }
  
    
    protected void updateDescendentIndexes(TreeNode node, boolean reset)
    {
        // The child limit is read again from the runtime property on each update, falling back to
        // 1000, and is set before delegating to the superclass.
        DEFAULT_MAX_CHILDREN = JNfxRunEnvironment.getRuntimeProperty("HostInitiatorTabDefaultMaxAllowedChildren", 1000);
        super.updateDescendentIndexes(node, reset);
    }
    
}
