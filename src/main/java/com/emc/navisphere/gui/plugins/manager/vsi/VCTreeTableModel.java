package com.emc.navisphere.gui.plugins.manager.vsi;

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

/**
 * The <SAMP>VCTreeTableModel</SAMP> class handles the needed requirements
 * for building, interacting and manipulating the contents in the table to be
 * shown to the user to import a Virtual Center configuration.
 */
public class VCTreeTableModel extends FolderTreeTableModel
{
    /** The resource manager for accessing string values. */
    private JNfxResourceManager _rscMgr = new JNfxResourceManager(
        "ImportVirtualServerInfoWizard");
    
    /**
     * Constructor of the <SAMP>VCTreeTableModel</SAMP> class.
     * 
     * @param   treeModel
     *          The model for the ESX nodes and their children
     *          
     * @param   columnCount
     *          The number of columns the table should have
     *          
     * @throws Exception
     *          An exception thrown if unable to create object
     */
    public VCTreeTableModel(TreeModel treeModel, int columnCount)
                            throws Exception
    {
        super(treeModel, columnCount);        
    }

    /**
     * Gets the corresponding value from the specified column for the node
     * 
     * @param   node
     *          The node
     * 
     * @param   columnName
     *          The column where the value can be obtained
     * 
     * @return  The Virtual Center node available at the specified column
     */
    public Object getValueAt(Object node, int columnName)
    {
        // Non-wrapping nodes, and columns with no matching rule, show a single space rather than
        // null.
        String strReturn = " ";
        
        if (node instanceof DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode)
        {
            DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode wrappingNode =
                                (DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode) node;
            if (wrappingNode.isLeaf())
            {
                // Leaf nodes show their IP address and OS name
                ICoreDisplayBuilder builder = 
                            wrappingNode.getDisplayBuilder();
                // Columns are matched by header text against the TABLE_IP and TABLE_OS resource
                // strings, ignoring case, so changing those strings changes which column shows
                // which value. A leaf must carry an ESXNodeDisplayBuilder or the cast throws.
                if (super.getColumnName(columnName).equalsIgnoreCase(
                                            _rscMgr.getString("TABLE_IP")))
                    strReturn = ((ESXNodeDisplayBuilder)builder).getIPAddress();
                else if (super.getColumnName(columnName).equalsIgnoreCase(
                                            _rscMgr.getString("TABLE_OS")))
                    strReturn = ((ESXNodeDisplayBuilder)builder).getOSName();
                else if (columnName == 0)   // first column 
                    return node;
            }
            else if (columnName == 0)   // first column 
                return node;
        }   
        return strReturn;    
    }
    
    /**
     * Sort the model based on the given column and whether it is ascent or not
     * 
     * @param   column
     *          The column that has been chosen as the sorting key
     * 
     * @param   ascent
     *          True if the sorting order is ascent, false otherwise
     */
    public void sortByColumn(int column, boolean ascent)
    {
        // The sort direction and column are set before any sorting, because compare reads both
        // while the children are reordered.
        setAscending(ascent);
        super.setSortCol(column);

        // root must be a MoreModelTreeNode whose base node is a FilteredTreeNode, or this cast
        // throws ClassCastException.
        DefaultCoreFilteredTreeModel.FilteredTreeNode rootTreeNode =
            (DefaultCoreFilteredTreeModel.FilteredTreeNode)((DefaultCoreMoreTreeModel.MoreModelTreeNode) root)
            .getBaseTreeNode();

        // Column 0 first fires a change event through this class's sortChildren so the sorted
        // model reorders by display builder, then runs the superclass sort. Other columns use only
        // the superclass sort.
        if (column == 0)
        {
            sortChildren(rootTreeNode);
            super.sortChildren(rootTreeNode);
            
        }
        else
        {
            super.sortChildren(rootTreeNode);
        }
    } // End sortByColumn()
    
    /**
     * Notifies the sorted model that the given expanded node with children
     * has changed.
     * 
     * @param filteredTreeNode
     *        The node whose children are sorted
     */
    @Override
    public void sortChildren(DefaultCoreFilteredTreeModel.FilteredTreeNode filteredTreeNode)
    {
        // Leaves and collapsed nodes have no visible children to reorder, so no event is fired for
        // them.
        if (filteredTreeNode
            .getChildCount() == 0 || !filteredTreeNode.isExpanded())
        {
            return;
        }

        DefaultCoreSortedTreeModel sortedModel = (DefaultCoreSortedTreeModel)
            ((DefaultCoreFilteredTreeModel) _model).getBaseModel();

        DefaultCoreSortedTreeModel.SortedTreeNode sortedTreeNode = (DefaultCoreSortedTreeModel.SortedTreeNode)
            filteredTreeNode.getBaseTreeNode();

        ICoreBaseTreeNode baseTreeNode = sortedTreeNode.getBaseTreeNode();

        // The event is raised on the node underneath the sorted node, with that node's path to the
        // root.
        sortedModel.treeNodesChanged(new CoreTreeModelEvent(baseTreeNode,
            getPathToRoot(baseTreeNode), null, null, 4L));

    } 

    /**
     * This method determines how the items are sorted.
     * 
     * @param   first
     *          The first node or item to be compared
     *          
     * @param   second
     *          The second node or item to be compared     
     */
    @Override
    public int compare(Object first, Object second)
    {   
        int order = 0;

        if (first instanceof DefaultCoreSortedTreeModel.SortedTreeNode && 
            second instanceof DefaultCoreSortedTreeModel.SortedTreeNode)
        {
            DefaultCoreSortedTreeModel.SortedTreeNode graphicFeatureNode1 = (DefaultCoreSortedTreeModel.SortedTreeNode) first;
            DefaultCoreSortedTreeModel.SortedTreeNode graphicFeatureNode2 = (DefaultCoreSortedTreeModel.SortedTreeNode) second;

            Object featureObj1 = null, featureObj2 = null;

            // Column 0 orders by the nodes' display builders, so those builders must implement
            // Comparable or the cast throws ClassCastException.
            if (super.getSortCol() == 0)
            {
                featureObj1 = graphicFeatureNode1.getDisplayBuilder();
                featureObj2 = 	graphicFeatureNode2.getDisplayBuilder();
                order = ((Comparable) featureObj1).compareTo((Comparable) featureObj2);
            }
            else
            {
                featureObj1 = getValueAt(first, _sortColumn);
                featureObj2 = getValueAt(second, _sortColumn);
                // Only two String values are compared; a null or non-String value on either side
                // leaves the order at 0.
                if (featureObj1 != null && 
                    featureObj1.getClass() == String.class && 
                    featureObj2 != null && 
                    featureObj2.getClass() == String.class)
                {
                    order = JNfxStringUtils.smartStringCompare(
                                    (String) featureObj1, (String) featureObj2);
                }
            }
        }   
        // A descending sort negates the result, so equal items stay at 0 in both directions.
        return super.getIsAsent() ? order : -1 * order;
        
    } 
}
