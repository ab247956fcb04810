/*
 * Tree-table model that shows initiator rows: getValueAt turns a column into a call on the leaf's
 * InitiatorNodeDisplayBuilder, and setValueAt writes edited values back through the matching
 * setters. Both methods find the column by comparing its header name, ignoring case, with
 * localized strings from the ConnectivityStatusRsc bundle. sortByColumn stores the direction and
 * the column, then sorts the children of the node wrapped by the root. compare supplies that
 * order, either from display builders or from cell text.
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

public class MirrorViewInitiatorTreeTabaleModel extends FolderTreeTableModel
{
	/**
	 * Supplies the localized header texts; a column is matched only if its header equals one of
	 * these strings, ignoring case.
	 */
	private JNfxResourceManager _rscMgr = new JNfxResourceManager("ConnectivityStatusRsc");

	public MirrorViewInitiatorTreeTabaleModel( TreeModel law, int i )
			throws Exception
	{
		super( law, i );
	}

	public Object getValueAt( Object rowValue, int columnIndex )
	{
		// A single space is returned for non-wrapping rows, non-leaf rows and headers that match
		// none of the keys.
		String retStr = " ";
		if( rowValue instanceof DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode )
		{
			DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode node = (DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode) rowValue;
			if( node.isLeaf() )
			{
				ICoreDisplayBuilder disp = node.getDisplayBuilder();
				if( disp instanceof InitiatorNodeDisplayBuilder )
				{
					InitiatorNodeDisplayBuilder ndb = (InitiatorNodeDisplayBuilder) disp;

					// The header name is fetched and compared again for each branch, so a cell in
					// the last matched column costs up to five lookups.
					if( super.getColumnName( columnIndex ).equalsIgnoreCase(
							_rscMgr
									.getString( "CONNECTIVITY_STATUS_STR_COLUMN_HEADER_TARGET" ) ) )
					{
						retStr = ndb.getSPPortIDString();
					}
					else if( super.getColumnName( columnIndex ).equalsIgnoreCase(
							_rscMgr
									.getString( "CONNECTIVITY_STATUS_STR_COLUMN_HEADER_TYPE" ) ) )
					{
						retStr = ndb.getType();
					}
					else if( super.getColumnName( columnIndex ).equalsIgnoreCase(
							_rscMgr
									.getString( "CONNECTIVITY_STATUS_STR_COLUMN_HEADER_LOGGED_IN" ) ) )
					{
						retStr = ndb.getIsLoggedInString();
					}
					else if( super.getColumnName( columnIndex ).equalsIgnoreCase(
							_rscMgr
									.getString( "CONNECTIVITY_STATUS_STR_COLUMN_HEADER_REGISTERED" ) ) )
					{
						retStr = ndb.getIsDefinedString();
					}
					else if( super.getColumnName( columnIndex ).equalsIgnoreCase(
							_rscMgr
									.getString( "CONNECTIVITY_STATUS_STR_COLUMN_HEADER_ATTRIBUTE" ) ) )
					{
						retStr = ndb.getIscsiAttrString();
					}
					else if( columnIndex == 0 )
					{
						return rowValue;
					}
				}
				else if( columnIndex == 0 )
				{
					return rowValue;
				}
			}
		}
		return retStr;
	}

	public void sortByColumn( int col, boolean ascending )
	{
		setAscending( ascending );
		super.setSortCol( col );
		// Assumes the root is a MoreModelTreeNode whose base node is a FilteredTreeNode; any other
		// root type throws ClassCastException here.
		Object node = ( (DefaultCoreMoreTreeModel.MoreModelTreeNode) root )
				.getBaseTreeNode();
		sortChildren( (DefaultCoreFilteredTreeModel.FilteredTreeNode) node );

	}

	@Override
	public int compare( Object first, Object second )
	{

		int cnt = 0;
		if( ( first instanceof DefaultCoreSortedTreeModel.SortedTreeNode )
				&& ( second instanceof DefaultCoreSortedTreeModel.SortedTreeNode ) )
		{
			DefaultCoreSortedTreeModel.SortedTreeNode fn1 = (DefaultCoreSortedTreeModel.SortedTreeNode) first;
			DefaultCoreSortedTreeModel.SortedTreeNode fn2 = (DefaultCoreSortedTreeModel.SortedTreeNode) second;

			Object s1 = null;
			// Sort column 0 orders rows by their display builders; any other column compares the
			// cell values that getValueAt produces.
			if( super.getSortCol() == 0 )
			{
				cnt = ( fn1.getDisplayBuilder() )
						.compareTo( fn2.getDisplayBuilder() );
			}
			else
			{
				s1 = getValueAt( fn1, _sortColumn );
				Object s2 = getValueAt( fn2, _sortColumn );
				// Only string cell values are compared; anything else counts as equal
				if( s1 instanceof String && s2 instanceof String )
				{
					cnt = JNfxStringUtils.smartStringCompare( (String) s1, (String) s2 );
				}

			}
		}
		// When getIsAsent is false the result is negated, so a raw result of 3 becomes -3 and the
		// order flips.
		return super.getIsAsent() ? cnt : -1 * cnt;

	}

	public void setValueAt( Object value, Object rowValue, int columnIndex )
	{
		// Only MoreModelTreeNode rows that have a non-null value are edited; every other call does
		// nothing.
		if( value != null && rowValue != null
				&& rowValue instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode )
		{
			DefaultCoreMoreTreeModel.MoreModelTreeNode node = (DefaultCoreMoreTreeModel.MoreModelTreeNode) rowValue;

			ICoreDisplayBuilder disp = node.getDisplayBuilder();
			if( disp instanceof InitiatorNodeDisplayBuilder )
			{
				InitiatorNodeDisplayBuilder ndb = (InitiatorNodeDisplayBuilder) disp;

				// The attribute column has no branch here, so edits to it are dropped.
				if( super.getColumnName( columnIndex ).equalsIgnoreCase(
						_rscMgr
								.getString( "CONNECTIVITY_STATUS_STR_COLUMN_HEADER_TYPE" ) ) )
				{
					ndb.setType( value.toString() );
					getValueAt( rowValue, columnIndex );
				}
				else if( super.getColumnName( columnIndex ).equalsIgnoreCase(
						_rscMgr
								.getString( "CONNECTIVITY_STATUS_STR_COLUMN_HEADER_TARGET" ) ) )
				{
					ndb.setSPPortIDString( value.toString() );
					getValueAt( rowValue, columnIndex );
				}
				else if( super.getColumnName( columnIndex ).equalsIgnoreCase(
						_rscMgr
								.getString( "CONNECTIVITY_STATUS_STR_COLUMN_HEADER_LOGGED_IN" ) ) )
				{
					ndb.setIsLoggedInString( value.toString() );
					getValueAt( rowValue, columnIndex );
				}
				else if( super.getColumnName( columnIndex ).equalsIgnoreCase(
						_rscMgr
								.getString( "CONNECTIVITY_STATUS_STR_COLUMN_HEADER_REGISTERED" ) ) )
				{
					ndb.setIsDefinedString( value.toString() );
					getValueAt( rowValue, columnIndex );
				}

			}
		}
	}
}
