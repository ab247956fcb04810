/*
 * Presents storage groups and their initiator ports as a sortable tree table, and collects virtual
 * arrays per storage system as a side effect. getValueAt reads leaf columns from an
 * InitiatorNodeDisplayBuilder by matching column titles against resource strings. For non-leaf
 * nodes it reads the subsystem name and also calls generateVAHashTable, which adds the node's
 * virtual array to _connectedVAs. sortByColumn finds the filtered base node under the root.
 * compare orders nodes by display builder for column 0 and by string value for other columns, and
 * then applies the ascending flag. getSGList exposes the collected table.
 */
package com.emc.navisphere.gui.plugins.manager.hostconnections;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.common.utilities.JNfxModel.FolderTreeTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxStringUtils;
import com.emc.navisphere.gui.core.model.ICoreBaseTreeNode;
import com.emc.navisphere.gui.core.tree.CoreTreeModelEvent;
import com.emc.navisphere.gui.core.tree.DefaultCoreFilteredTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreMoreTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreWrappingTreeModel;
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;
import com.emc.navisphere.gui.core.viewbuilders.ICoreDisplayBuilder;
import com.emc.navisphere.gui.plugins.manager.connectivityStatus.InitiatorNodeDisplayBuilder;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.tree.TreeModel;

public class HostConnectionInitiatorTreeTableModel extends FolderTreeTableModel
{
    private JNfxResourceManager _rscMgr = new JNfxResourceManager( "HostConnections" );    
    /**
     * Maps a subsystem name to a Vector of INaviObject virtual arrays. It fills up only as
     * non-leaf rows are read, and nothing in this class removes entries.
     */
    Hashtable _connectedVAs = new Hashtable();
    private IFxCoreLogger _logger = null;
    
    /**
     * Creates the model over the given tree model.
     **/
    public HostConnectionInitiatorTreeTableModel (TreeModel pModel, int cols) throws Exception 
    {
        // The superclass builds the column model from pModel and cols before logging is set up.
        super (pModel, cols);
        
        
        FxCoreLogManager m = FxCoreLogManager.getInstance();
        _logger = m.getCoreLogger(getClass().getName());
    }


    /**
     * Overrides method in superclass. Reading a storage group node also records it in the VA table.
     *
    **/
    public Object getValueAt (final Object pNode, final int colID) 
    {
        // A single space is returned for unmatched columns and for nodes that are not wrapping
        // nodes.
        String val = " ";
        
        if ( pNode instanceof DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode )
        {
            final DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode treeNode = (DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode) pNode;

            if ( treeNode.isLeaf() )
            {
                final ICoreDisplayBuilder icdb = treeNode.getDisplayBuilder();
                // Columns are identified by their localized titles, ignoring case, so a column
                // title must equal the resource string for that column to match.
                if ( super.getColumnName( colID ).equalsIgnoreCase(_rscMgr.getString("HOST_CONNECTIONS_STR_SP_PORT_ID")))
                {
                    val = ((InitiatorNodeDisplayBuilder)icdb).getSPPortIDString();
                }
                else if ( super.getColumnName( colID ).equalsIgnoreCase(_rscMgr.getString("HOST_CONNECTIONS_STR_SP_PORT_TYPE"))) 
                {
                    val = ((InitiatorNodeDisplayBuilder)icdb).getType();
                }
                else if ( super.getColumnName( colID ).equalsIgnoreCase(_rscMgr.getString("HOST_CONNECTIONS_STR_IS_LOGGED_IN")))
                {
                    val = ((InitiatorNodeDisplayBuilder)icdb).getIsLoggedInString();
                }
                else if ( super.getColumnName( colID ).equalsIgnoreCase(_rscMgr.getString("HOST_CONNECTIONS_STR_IS_REGISTERED")) ) 
                {
                    val = ((InitiatorNodeDisplayBuilder)icdb).getIsDefinedString();
                }
                else if ( colID == 0) 
                {
                    return pNode;
                }
            }
            else
            {
                // Non-leaf nodes are assumed to carry a StorageGroupNodeDisplayBuilder, and any
                // other builder throws ClassCastException.
                final ICoreDisplayBuilder icdb = treeNode.getDisplayBuilder();
                if ( super.getColumnName( colID ).equalsIgnoreCase(_rscMgr.getString("HOST_CONNECTIONS_STR_SUBSYSTEM_NAME")))
                {
                    val = ((StorageGroupNodeDisplayBuilder)icdb).getStorageName();
                }                
                // Every read of a non-leaf row, including reads made during compare, tries to
                // record its virtual array. Duplicates are filtered out in generateVAHashTable.
                generateVAHashTable(treeNode);
            }
        }            
        return val;
    }

    /**
     * This method performs sorting on the Node (NOT the basenode).
     *
     * @param column the column to sort by
     * @param isAscending true for ascending order
     **/
    public void sortByColumn (final int column, final boolean isAscending) 
    {
        this.setAscending (isAscending);
        super.setSortCol (column);
        // Assumes the root is a MoreModelTreeNode wrapping a FilteredTreeNode, and the cast fails
        // for any other root.
        DefaultCoreFilteredTreeModel.FilteredTreeNode baseNode
        = (DefaultCoreFilteredTreeModel.FilteredTreeNode) ((DefaultCoreMoreTreeModel.MoreModelTreeNode) root).getBaseTreeNode();

                // Always sort nodes for first column
                if (column == 0) 
                {
                    // For column 0 the local sortChildren fires a change event on the base model
                    // before the superclass sorts, and other columns skip that event.
                    sortChildren (baseNode);
                    super.sortChildren(baseNode);
                }
                else
                {
                    super.sortChildren(baseNode);
                }
        } //sortByColumn


        /**
         * Fires a node-changed event on the sorted base model for this node, so the view
         * refreshes. It does not reorder anything itself.
         */
        public void sortChildren (final DefaultCoreFilteredTreeModel.FilteredTreeNode lnode)
        {
            // Skip if there are no children to sort or node is collapsed.
            int numChildren = lnode.getChildCount ();
            // Leaf nodes and collapsed nodes produce no event.
            if ((numChildren == 0) || (!lnode.isExpanded ()))
            {
                return;
            }

            // Notify the model of change to force visual refresh.
                    final DefaultCoreFilteredTreeModel fmodel
                    = (DefaultCoreFilteredTreeModel)_model;

                    // Walks from the filtered model down to the sorted model, and then from the
                    // filtered node down to the common node that the event reports.
                    final DefaultCoreSortedTreeModel baseModel
                    = (DefaultCoreSortedTreeModel)fmodel.getBaseModel();

                    final DefaultCoreSortedTreeModel.SortedTreeNode sNode
                    = (DefaultCoreSortedTreeModel.SortedTreeNode)lnode.getBaseTreeNode();

                    final ICoreBaseTreeNode commonNode = sNode.getBaseTreeNode();
                    // The event carries the common node and its path to the root, with null child
                    // indices and children, and a type flag of 4L.
                    final CoreTreeModelEvent event
                    = new CoreTreeModelEvent(
                                                commonNode,
                                                this.getPathToRoot(commonNode),
                                                null,
                                                null,
                                                4L
                                            );
                    baseModel.treeNodesChanged(event);
    }



    /**
     * This method compares two nodes' values in the current sort column.
     *
     * @param obj1 The first object to compare.
     * @param obj2 The second object to compare.
     * @return negative, zero or positive as obj1 sorts before, equal to or after obj2; reversed when sorting descending.
     */
    public int compare (final Object obj1, final Object obj2)
    {
         // Stays 0 (equal) when the nodes are not both SortedTreeNodes or when the values being
         // compared are not both Strings.
         int result = 0; //INDETERMINATE = 0
         Object objData1, objData2;

         if ( (obj1 instanceof DefaultCoreSortedTreeModel.SortedTreeNode) &&
             (obj2 instanceof DefaultCoreSortedTreeModel.SortedTreeNode) )
         {

             final DefaultCoreSortedTreeModel.SortedTreeNode node1
             = (DefaultCoreSortedTreeModel.SortedTreeNode) obj1;
             final DefaultCoreSortedTreeModel.SortedTreeNode node2
             = (DefaultCoreSortedTreeModel.SortedTreeNode) obj2;

           // Always sort nodes for first column
           if ( super.getSortCol() == 0 )
           {
               final ICoreDisplayBuilder builder1 = node1.getDisplayBuilder();
               final ICoreDisplayBuilder builder2 = node2.getDisplayBuilder();

               result = builder1.compareTo( builder2 );
           }
           else
           {
               // Other columns compare the same cell text that getValueAt would show.
               objData1 = this.getValueAt( node1, _sortColumn );
               objData2 = this.getValueAt( node2, _sortColumn );

               // Only two non-null String values are compared. A node value from column 0 or a
               // null leaves the result at 0.
               if ( objData1 != null && objData1.getClass() == String.class &&
                    objData2 != null && objData2.getClass() == String.class )
               { 
                   // The comparison uses smartStringCompare from JNfxStringUtils.
                   result = JNfxStringUtils.smartStringCompare( (String) objData1, (String) objData2 );
               }
           }
       }

        // Descending order negates the result, so a result of 3 becomes -3 and the pair swaps
        // order.
        return ( super.getIsAsent() ) ? result : -1 * (result);
    }
    
    /**
     * Returns the live table, so callers see later additions and can change it.
     */
    public Hashtable getSGList ()
    {
        return _connectedVAs;
    }
    
    
    /**
     * Records a storage group's virtual array under its subsystem name, but only when the
     * builder's VA type is 3.
     */
    private void generateVAHashTable( DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode treeNode )
    {
        ICoreDisplayBuilder icdb = treeNode.getDisplayBuilder();

        long SgType = ((StorageGroupNodeDisplayBuilder)(icdb)).getVAType();
        if ( ((int) SgType == 3) )
        {
            // The node's user object must be an ExtendedUserObject that wraps an
            // INaviInstanceName.
            final INaviInstanceName iVanameObj =
                (INaviInstanceName) (((ExtendedUserObject)treeNode.getUserObject())).getObject();

            final INaviObject iNaviObj = ObjectPool.getInstance().getOrCreateObject(iVanameObj);
            String subSytemName = ((StorageGroupNodeDisplayBuilder)(icdb)).getStorageName();

            try
            {
                // An existing list gets the object only if contains() finds no equal entry, which
                // keeps each list free of duplicates.
                if ( _connectedVAs.containsKey( subSytemName ) )
                {
                    Vector iVAArray = (Vector) _connectedVAs.get(subSytemName);
                    if ( !iVAArray.contains( iNaviObj ) ) 
                    {
                        ((Vector)(_connectedVAs.get(subSytemName))).add(iNaviObj);
                    }
                }
                else
                {
                    // The first virtual array seen for a subsystem starts a new one-element list.
                    // A null subsystem name makes Hashtable throw, and that exception is logged
                    // here.
                    Vector tempWWN = new Vector();
                    tempWWN.add(iNaviObj);
                    _connectedVAs.put( subSytemName, tempWWN );
                }                        
            }
            catch ( Exception e )
            {
                _logger.exception(e);
            }
        }
    }    

} // End class HostConnectionInitiatorTreeTableModel
