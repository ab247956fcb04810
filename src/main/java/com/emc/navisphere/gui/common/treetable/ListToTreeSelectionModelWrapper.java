package com.emc.navisphere.gui.common.treetable;

import com.emc.navisphere.gui.core.tree.DefaultCoreMoreTreeModel;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

/**
 * Tree selection model driven by its list selection model: every change to the selected table rows
 * is rebuilt here as selected tree paths.
 */
public class ListToTreeSelectionModelWrapper extends DefaultTreeSelectionModel {

    /**
     * True while this class is itself updating the models, so the listener and resetRowSelection
     * do not feed changes back into each other.
     */
    protected boolean updatingListSelectionModel;
    
    TableCellRenderer _treetable = null;
    
    public ListToTreeSelectionModelWrapper(TableCellRenderer treetable) {
        super();
        this._treetable = treetable;
    	// Registered in the constructor so that list selection changes are mirrored from the very
    	// first change.
    	getListSelectionModel().addListSelectionListener
            (createListSelectionListener());
    }

    /**
     * Returns the list selection model. ListToTreeSelectionModelWrapper
     * listens for changes to this model and updates the selected paths
     * accordingly.
     */
    ListSelectionModel getListSelectionModel() {

    	return listSelectionModel;	
    }

    /**
     * This is overridden to set <code>updatingListSelectionModel</code>
     * and message super. This is the only place DefaultTreeSelectionModel
     * alters the ListSelectionModel.
     */
    public void resetRowSelection() {

    	if(!updatingListSelectionModel) {
                updatingListSelectionModel = true;
        try {
                    super.resetRowSelection();
        }
        finally {
                    updatingListSelectionModel = false;
        }
    }
    // Notice how we don't message super if
    // updatingListSelectionModel is true. If
    // updatingListSelectionModel is true, it implies the
    // ListSelectionModel has already been updated and the
    // paths are the only thing that needs to be updated.
    }

    /**
     * Creates the listener that invokes
     * <code>updateSelectedPathsFromSelectedRows</code> when the list
     * selection changes.
     */
    protected ListSelectionListener createListSelectionListener() {

        return new ListSelectionHandler();
    }

    /**
     * Updates the selected paths from the row selections.
     */
    protected void updateSelectedPathsFromSelectedRows() {

    	if(!updatingListSelectionModel) {
                updatingListSelectionModel = true;
        try {
            // This is way expensive, ListSelectionModel needs an
            // enumerator for iterating.
            int	        min = listSelectionModel.getMinSelectionIndex();
            int	        max = listSelectionModel.getMaxSelectionIndex();

            // The flag is already set, so path changes made below skip super.resetRowSelection and
            // leave the rows being scanned untouched.
            clearSelection();
            if(min != -1 && max != -1) {
                                JTree tree = null;
            	for(int counter = min; counter <= max; counter++)
            		if(listSelectionModel.isSelectedIndex(counter)) {
            			Component c = null;
                        // The table row index is used directly as the tree row, which relies on
                        // the renderer tree showing exactly the table's rows.
                        if(_treetable instanceof TreeTableCellRenderer)
                        	c =  (TreeTableCellRenderer)_treetable;
                        else if(_treetable instanceof JNfxTreeTableCellRenderer)
                        	c =  (JNfxTreeTableCellRenderer)_treetable;
                        tree = (JTree)c;
            			TreePath selPath = tree.
            					getPathForRow(counter);
                            	// getPathForRow returns null for a row the tree does not show;
                            	// that row gets no path.
                            	if (selPath != null)
            					addSelectionPath(selPath);
            			// "More..." nodes must not be selectable as table rows
            			boolean isMoreNode = false;
                            	if (selPath != null) {
        			Object obj = selPath.getLastPathComponent();
        				
        			if (obj instanceof DefaultCoreMoreTreeModel.MoreTreeNode) 
            				        isMoreNode = true;
                            	}
            			// Row selection is re-set for every selected row, so the last selected row
            			// decides. For example, with rows 2 and 5 selected and row 5 a "More..."
            			// node, row selection ends up off.
            			JNfxTreeTable jnfxtree =null;
                        if(_treetable instanceof TreeTableCellRenderer)
                        	jnfxtree = ((TreeTableCellRenderer)_treetable)._treeTable;
            			else if(_treetable instanceof JNfxTreeTableCellRenderer)
                        	jnfxtree = ((JNfxTreeTableCellRenderer)_treetable)._treeTable;
                        jnfxtree.
            					setRowSelectionAllowed(!isMoreNode);
            		}
            }
        }
        finally {
                    // Cleared in finally so an exception cannot leave list changes ignored for
                    // good.
                    updatingListSelectionModel = false;
        }
    }
    }

    /**
     * Class responsible for calling updateSelectedPathsFromSelectedRows
     * when the selection of the list changes.
     */
    class ListSelectionHandler implements ListSelectionListener {

    public void valueChanged(ListSelectionEvent e) {

    	updateSelectedPathsFromSelectedRows();
    }
    }

}
