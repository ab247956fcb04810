package com.emc.navisphere.gui.plugins.utilities.folderselection;

import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.IViewFilter;
import com.emc.navisphere.gui.common.treetable.JNfxTreeTable;
import com.emc.navisphere.gui.common.utilities.JNfxModel.FolderTreeTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreMoreTreeModel;
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.tree.TreePath;

/******************************************************************************
**	Mouse listener for the folder tree table.
**  Double clicking a leaf node adds it to the selected table, or removes it
**  when it was already selected. Clicks on a "more" node are passed on to
**  the panel's renderer.
******************************************************************************/
public class NodeSelectionListener extends MouseAdapter {
	private JTree _tree;
	JNfxTableModel _selectedTableModel = null;
	FolderSelectionPanel _thePanel = null;
	FolderTreeTableModel _availableModel = null;
	 private JNfxTreeTable _treeTable = null;
	
	private JNfxResourceManager _rscMgr = 
		new JNfxResourceManager ("FolderSelection");
	
	public NodeSelectionListener(JNfxTreeTable tree, JNfxTableModel selectedTableModel, 
	        FolderTreeTableModel availableModel, FolderSelectionPanel panel ) {
		super();
		_thePanel = panel;
		_tree = tree.getTree();
		_selectedTableModel = selectedTableModel;
		_availableModel = availableModel;
		 _treeTable = tree;
	}
	
	/**
	 * A click on a "more" node goes to the panel's renderer. In single-selection mode, a single
	 * click on a leaf only fires the change event. A double click on a leaf toggles it in or out
	 * of the selected table.
	 */
	public void mouseClicked(MouseEvent evt) {	
		_tree.getRowForLocation(evt.getX(), evt.getY());

		TreePath 	newPath = _tree.getClosestPathForLocation( evt.getX(), evt.getY() );
        
        boolean spaceKeyPressed = false;
        
		CellRenderer render = (CellRenderer) _tree.getCellRenderer();

		// No tree node lies near the click, so there is nothing to act on.
		if (newPath == null)return;

        Object node = newPath.getLastPathComponent();
		if (node instanceof DefaultCoreMoreTreeModel.MoreTreeNode) {
            _thePanel.getTreeTablePanel().getRender().mouseClicked(evt);
    	} else if (node instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode) {
            DefaultCoreMoreTreeModel.MoreModelTreeNode treeNode = (DefaultCoreMoreTreeModel.MoreModelTreeNode) node;
            
            boolean isLeaf = treeNode.getCoreTreeNode().isLeaf();
            ExtendedUserObject user = (ExtendedUserObject) treeNode.getUserObject();
            
            // Single click if single select mode, just fire change event and return
            if (_thePanel.getSelectionMode() == ListSelectionModel.SINGLE_SELECTION && 
                node != null && 
                isLeaf && 
                evt.getClickCount() == 1) {
                _fireChangeEvents();
                return;
            }
            
            if (node != null && isLeaf && (spaceKeyPressed || evt.getClickCount() == 2)) {
                Object object = null;
                CIMInstanceName name = null;
                if(user instanceof ExtendedUserObject)
                  object = user.getObject();
                
                if (object instanceof CIMInstanceName)
                    name = (CIMInstanceName) object;

                // The renderer's list of selected names is changed only after the table add or
                // remove succeeds. A vetoed change therefore leaves the highlight as it was.
                Vector tmpMap = render.getselectedRows();
                
                if (tmpMap.contains(name)){//this object is selected previously
                    if ( removeSelectedNode( user ) ) {
                        tmpMap.remove(name);
                        // Repaints the tree table so the changed highlight shows at once.
                        _treeTable.updateUI();
                    } 
                } else{// this item is not selected previously
                    if ( addSelectedNode( treeNode ) ) {
                        tmpMap.add(name);
                        _treeTable.updateUI();
                    }
                }
            }
        }
    }

    /**
     * With no panel listener set, every change is allowed.
     */
    private boolean _firePrechangeEvents(int event) {
        JNfxSelectionPanelListener listener = _thePanel.getPanelSelectionListener();
        if (listener != null)
            return listener.firePreChange(event);
        else 
            return true;
    }

    private void _fireChangeEvents() {
        JNfxSelectionPanelListener listener = _thePanel.getPanelSelectionListener();
        if (listener != null)
            listener.fireChange();
    }

	 /**
	  *  This routine can add newly added node to the backend selection table
	  */
	 public boolean addSelectedNode(Object node) {
	     // Returns false only when the pre-change listener vetoes ADD. The Name property is
	     // refreshed before the listener is asked.
	     INaviObject elem = FolderSelectionPanel.getNaviObject(node);
	     
		int col;
		String[] values;
		INaviObject naviObject = elem;
		
		// Make sure any properties requested have been filled in...
		naviObject.refreshProperties(new String[] {"Name"});
		
        if (! _firePrechangeEvents(JNfxSelectionPanelListener.ADD)) return false;
		
		IViewFilter viewFilter = _thePanel.getViewFilter();
		// Add selected node to the selected table
		int cols = _selectedTableModel.getColumnCount();
		// With zero columns no row is added. The change event still fires and the method still
		// returns true.
		if(cols != 0){
			values = new String[cols];
			// One cell per column is taken from the view filter. A null value leaves that cell
			// null.
			for( col=0; col<cols; col++ ) {
				Object value = viewFilter.getValueAt(naviObject,col);
				if(value != null)
					values[col] = value.toString();
			}
			_selectedTableModel.addRow(values, naviObject);
		}
        _fireChangeEvents();
        
		return (true);
	 }

	// Removing a node that is in the original lun list needs confirmation
	// from the panel selection listener first
	public boolean removeSelectedNode(Object node) {
	     // Nodes in the original LUN list are checked against the listener's REMOVE veto here and
	     // then again below, so the listener is asked twice for them.
	     INaviObject elem = FolderSelectionPanel.getNaviObject(node);

		JNfxSelectionPanelListener psl = 
			_thePanel.
				getPanelSelectionListener();
		
		if ((_thePanel.getOrigLunList().contains(elem)) && psl != null &&
		    !(psl.firePreChange(JNfxSelectionPanelListener.REMOVE)))
			return false;
		
	    if (! _firePrechangeEvents(JNfxSelectionPanelListener.REMOVE)) return false;

		
		// Find the selected node in the selected table and remove it
		INaviInstanceName instName = null;
        try {
            instName = FolderSelectionPanel.getNaviObject(node).getInstanceName();
        } catch (NullPointerException npe) {
            // No instance name available for this node
        }
		// A node without an instance name counts as removed. Nothing is deleted and no change
		// event fires.
		if (instName == null) return (true);
				
		INaviInstanceName selInstName;
		for( int row = 0; row < _selectedTableModel.getRowCount(); row++ ) {
			Object data = _selectedTableModel.getItemData(row);
			selInstName = null;
			if (data instanceof INaviObject) {
				selInstName = ((INaviObject)data).getInstanceName();
			} else if (data instanceof ExtendedUserObject) {
				Object uobj = ((ExtendedUserObject)data).getObject();
				if (uobj instanceof CIMInstanceName)
					selInstName = (CIMInstanceName)uobj;
			}
			// A row whose data gives no instance name is skipped.
			if (selInstName == null) {
				continue;
			}
			// Only the first row with an equal instance name is removed.
			if (instName.equals(selInstName)) {
				_selectedTableModel.removeRow(row);
				break;
			}
		}
        // Fires even when no row matched.
        _fireChangeEvents();
        
		return (true);
	 }
}
