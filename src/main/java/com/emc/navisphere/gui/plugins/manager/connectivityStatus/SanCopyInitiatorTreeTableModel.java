/*
 * Supplies cell values for a tree table whose leaf rows describe initiators, and lets those rows
 * be edited and sorted. Each column is identified by matching its header name, ignoring case,
 * against localized strings from the ConnectivityStatusRsc resources. getValueAt, setValueAt and
 * compare all rely on the headers matching those strings. Each leaf holds an
 * InitiatorNodeDisplayBuilder: getValueAt reads from it, setValueAt writes to it, and compare
 * reuses getValueAt when sortByColumn re-sorts the tree below the root.
 */
package com.emc.navisphere.gui.plugins.manager.connectivityStatus;

import com.emc.navisphere.gui.common.utilities.JNfxModel.FolderTreeTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxStringUtils;
import com.emc.navisphere.gui.core.tree.DefaultCoreFilteredTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreMoreTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreWrappingTreeModel;
import com.emc.navisphere.gui.core.viewbuilders.ICoreDisplayBuilder;

import javax.swing.tree.TreeModel;

public class SanCopyInitiatorTreeTableModel extends FolderTreeTableModel
{
	/**
	 * Supplies the localized header strings that every column lookup is matched against.
	 */
	private JNfxResourceManager _rscMgr = new JNfxResourceManager("ConnectivityStatusRsc");

	public SanCopyInitiatorTreeTableModel(TreeModel fileSelectorTreeModel, int sortColumn)
		throws Exception
	{
		super(fileSelectorTreeModel, sortColumn);
	}

	/**
	 * Returns the data displayed in the columns of a treetable.
	 */
	public Object getValueAt(Object node, int column) 
	{
		// A single space is returned for folders, other node types, other builder types and
		// unmatched columns, so those cells render blank instead of null.
		String s = " ";

		if (!(node instanceof DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode)) {
			return s;
		}
		DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode staLeaf = (DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode)node;

		if (!staLeaf.isLeaf()) {
			return s;
		}
		ICoreDisplayBuilder ano = staLeaf.getDisplayBuilder();
		if (!(ano instanceof InitiatorNodeDisplayBuilder)) {
			return s;
		}
		InitiatorNodeDisplayBuilder stadb = (InitiatorNodeDisplayBuilder)ano;
		
		// Header names are tested before the column index, so if the first column's header equals
		// one of these names, its string value is returned instead of the node.
		if (super.getColumnName(column).equalsIgnoreCase(_rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_TARGET")))
        {
            s = stadb.getSPPortIDString();
        }
        else if (super.getColumnName(column).equalsIgnoreCase(_rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_TYPE")))
        {
            s = stadb.getType();
        }
        else if (super.getColumnName(column).equalsIgnoreCase(_rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_LOGGED_IN") ) )
        {
            s = stadb.getIsLoggedInString();
        }
        else if ( super.getColumnName(column).equalsIgnoreCase(_rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_REGISTERED") ) )
        {
            s = stadb.getIsDefinedString();
        }
        else if ( super.getColumnName(column).equalsIgnoreCase(_rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_ATTRIBUTE") ) )
        {
            s = stadb.getIscsiAttrString();
        }
        else if (column == 0)
        {
        	//	overriding default behavior.	
        	return node;
        }
        else if ( super.getColumnName(column).equalsIgnoreCase(
        			_rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_ACCESSIBLE_STORAGE_GROUPS" ) ) )
        {
			// Because this test comes after the column-0 check, the storage group header is only
			// honored when it is not the first column.
			s = stadb.getSGName();
        }
		return s;
	}
	
	public void sortByColumn( int col, boolean isAsent )
	{
		// Both the direction and the column must be recorded before sorting, since compare reads
		// them; the root must be a MoreModelTreeNode wrapping a FilteredTreeNode, or the casts
		// throw ClassCastException.
		setAscending( isAsent );
		
		super.setSortCol( col );
		
		sortChildren( ( DefaultCoreFilteredTreeModel.FilteredTreeNode )
					  ( ( DefaultCoreMoreTreeModel.MoreModelTreeNode )root ).getBaseTreeNode() );
	}
	
	public int compare( Object obj1, Object obj2 )
	{
		int result = 0;
		// Pairs that are not both sorted nodes stay at 0 and are treated as equal in either
		// direction.
		if (obj1 instanceof DefaultCoreSortedTreeModel.SortedTreeNode && obj2 instanceof DefaultCoreSortedTreeModel.SortedTreeNode)
		{
			DefaultCoreSortedTreeModel.SortedTreeNode n1 = (DefaultCoreSortedTreeModel.SortedTreeNode)obj1;
			DefaultCoreSortedTreeModel.SortedTreeNode n2 = (DefaultCoreSortedTreeModel.SortedTreeNode)obj2;
			Object o1 = null, o2 = null;
			if ( super.getSortCol() == 0 )
			{
				// Column 0 shows the node itself, so ordering falls back to the display builders'
				// own compareTo.
				result = n1.getDisplayBuilder().compareTo(n2.getDisplayBuilder());
			}
			else
			{
				o1 = getValueAt(n1, _sortColumn);
				o2 = getValueAt(n2, _sortColumn);				
				
				// If either value is not a String, result stays 0 and the two rows count as equal.
				if ( o1 instanceof String && o2 instanceof String)
				{
					result = JNfxStringUtils.smartStringCompare( (String)o1, (String)o2);
				}
			}
		}
		
		// A descending sort negates the result, so a comparison of 3 becomes -3 and the order
		// reverses without separate logic.
		return super.getIsAsent() ? result : -1*result;

	}
	
	public void setValueAt( Object value, Object node, int column )
	{
		// Edits are silently ignored for null values, for other node types and, below, for
		// builders that are not InitiatorNodeDisplayBuilder.
		if (value == null || node == null || !(node instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode)) 
		{
			return;
		}
		DefaultCoreMoreTreeModel.MoreModelTreeNode staNode = (DefaultCoreMoreTreeModel.MoreModelTreeNode)node;
		
		ICoreDisplayBuilder stadb = staNode.getDisplayBuilder();
		if (!(stadb instanceof InitiatorNodeDisplayBuilder))
		{
			return;
		}
		// The new value is stored as its toString() text; a column whose header matches none of
		// these names, the attribute column included, leaves the builder unchanged.
		if ( super.getColumnName(column).equalsIgnoreCase(_rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_TYPE")) )
		{	
			((InitiatorNodeDisplayBuilder)stadb).setType(value.toString());
			getValueAt(staNode, column);		
		}
		else if ( super.getColumnName(column).equalsIgnoreCase(_rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_TARGET")) )
		{
			((InitiatorNodeDisplayBuilder)stadb).setSPPortIDString(value.toString());
			getValueAt(staNode, column);		
		}
		else if ( super.getColumnName(column).equalsIgnoreCase(_rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_LOGGED_IN") ) )
		{
			((InitiatorNodeDisplayBuilder)stadb).setIsLoggedInString(value.toString());
			getValueAt(staNode, column);		
		}
		else if ( super.getColumnName(column).equalsIgnoreCase(_rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_REGISTERED") ) ) 
		{
			((InitiatorNodeDisplayBuilder)stadb).setIsDefinedString(value.toString());
			getValueAt(staNode, column);		
		}
		else if ( super.getColumnName(column).equalsIgnoreCase(
				_rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_ACCESSIBLE_STORAGE_GROUPS" ) ) ) 
		{
			((InitiatorNodeDisplayBuilder)stadb).setSGName(value.toString());
			getValueAt(staNode, column);		
		}
	}
}
