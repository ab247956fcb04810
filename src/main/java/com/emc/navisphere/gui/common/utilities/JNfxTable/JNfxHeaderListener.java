package com.emc.navisphere.gui.common.utilities.JNfxTable;

import com.emc.navisphere.gui.common.treetable.JNfxTreeTable;
import com.emc.navisphere.gui.common.treetable.JNfxTreeTableNode;
import com.emc.navisphere.gui.common.utilities.JNfxModel.FolderTreeTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxModel.JNfxDefaultTreeTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxModel.JNfxFilteredTreeTableModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreFilteredTreeModel;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.TreePath;

/**--------------------------------------------------------------------------
 *
 *  This class listen to the header mouse click for table,it invoked the 
 *  common mechanism of sorting column for table .
 *
 * -------------------------------------------------------------------------
 **/

public class JNfxHeaderListener extends MouseAdapter   {
	/* Reference to the header */
	JTableHeader 		header;
	/* Headerrenderer contains the heading symbol information */
	JNfxSortButtonRenderer renderer;

	/**
	 * Model index of the last clicked column; reverseColumn reads it, so it must be assigned
	 * before that check.
	 */
	private int sortCol = 0;
	public JNfxHeaderListener(JTableHeader theheader, JNfxSortButtonRenderer buttonRenderer){
            header 		 = theheader;
            // The header's default renderer must be a JNfxSortButtonRenderer, or construction
            // throws ClassCastException.
            renderer 	 = (JNfxSortButtonRenderer)header.getDefaultRenderer();
	}


	/**---------------------------------------------------------------------
         * This method will listen to mouse pressed event to do the sorting. 
         * Either if the column is already sorted, then the order can be 
	 * reversed. If the column is not sorted yet, then it will sort 
	 * it in ascending order.
         *
         * @param	evt - MouseEvent caused by pressing the header
         * ---------------------------------------------------------------------
	 */
	public void mousePressed(MouseEvent evt) {

		//if it is resizing the column then skip this event
		if (header.getResizingColumn() != null) return;


		JTable 			table  			= header.getTable();
		TableColumnModel 	columnModel 	= header.getColumnModel();

	    // -1 when the point lies outside every column.
	    int viewColumn = header.columnAtPoint(evt.getPoint());
		//if on the edge of the column, skip this event
		if (viewColumn == -1) return;
		// Columns whose identifier is "Dummy", in any case, are never sorted.
		if ((columnModel.getColumn(viewColumn)).getIdentifier().toString().equalsIgnoreCase("Dummy")) 
			return;
		
		//Get the index of the column being sorted
		sortCol = table.convertColumnIndexToModel(viewColumn);
		
		//Set the pressed column in order to show pressed button
		renderer.setPressedColumn(viewColumn);
		//also, the sorted column is pressed column.
		renderer.setSelectedColumn(viewColumn);
		header.repaint();
		// Commits an edit in progress before rows move, so the value is not written into whatever
		// row ends up at the edited index.
		if (table.isEditing() == true) {
			table.getCellEditor().stopCellEditing();
		}

		// Read after setSelectedColumn has updated the renderer; a state of 1 is taken as
		// ascending.
		boolean newAscending = (renderer.getState(viewColumn) == 1);

		if (table instanceof JNfxTreeTable) {
			JNfxRunEnvironment.setWaitCursor(true);
			handleTreeTableSorting(sortCol, newAscending);                                                                                  
			JNfxRunEnvironment.setWaitCursor(false);
		}
		else {

			try {
					// Plain tables must use a JNfxTableModel; any other model ends in the catch
					// below and is only logged.
					JNfxTableModel itablemodel = (JNfxTableModel)table.getModel();
					int [] rows = table.getSelectedRows();
					// Selected rows are kept as row objects, not indices, because indices change
					// once the rows are reordered.
					ArrayList keepSelected = new ArrayList(rows.length);

					for (int i=0; i < rows.length; i++) {
						keepSelected.add(itablemodel.getRow(rows[i]));
					}



					// Skipped when the column has fewer than two rows or every row shows the same
					// text, so clicking a uniform column leaves the row order unchanged.
					if (reverseColumn()) {
						if (itablemodel.getSortedcolumn() == viewColumn){
							//if the column is sorted, then reverse the order
							itablemodel.reverseOrder();
						}
						else {
							//if not sorted, then invoke sortByColumn
							itablemodel._sortByColumn(sortCol, newAscending);

						}
					}
					// Rows are re-selected by equals on the row object, so every row equal to a
					// kept one becomes selected.
					if (rows.length>0) {
						for (int j = 0; j < itablemodel.getRowCount(); j++) {
							if (keepSelected.contains(itablemodel.getRow(j))) {
								table.addRowSelectionInterval(j,j);
							}
						}
					}
			} catch(Exception e) {
					// Failures are logged and not rethrown, so a header click never raises an
					// exception into the event thread.
					JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
									 "JNfxHeaderListener.mousePressed()");
			}
		}
	} //end mousePressed

	/* Returns true if the sort column holds at least two different values */
	private boolean reverseColumn(){
		JTable table = header.getTable();
		int rowCount = ((JNfxTableModel)table.getModel()).getRowCount();

		boolean reverse = false;
		Object object1 = null;

		Object object2 = null;

		// Compares neighbouring rows by their toString text and stops at the first difference; a
		// null cell value throws NullPointerException.
		for (int i=0; i<rowCount-1; i++) {
			object1 = (Object)((JNfxTableModel)table.getModel()).getValueAt(i, sortCol).toString();
			object2 = (Object)((JNfxTableModel)table.getModel()).getValueAt((i+1), sortCol).toString();
			if (object1.equals(object2)) {
			}
			else {
				reverse = true;
				break;
			}

		}
		return reverse;
	}

	/**---------------------------------------------------------------------
         * This method will stop the button from being pressed
	 * ---------------------------------------------------------------------
	 * @param	e MouseEvent causing the mouse to stop being pressed
         * ---------------------------------------------------------------------
	 */
	public void mouseReleased(MouseEvent e) {
		// -1 means no column is pressed, so the header button is drawn raised again.
		renderer.setPressedColumn(-1);                // clear
		header.repaint();
	}

	/**
	 * Sorts the tree-table model and re-expands the nodes that were open before; models of any
	 * other type are left unsorted.
	 */
	public void handleTreeTableSorting(int sortCol,boolean newAscend) {
		JNfxTreeTable treeTable=((JNfxTreeTable)header.getTable());
		if (treeTable.getTree().getModel() instanceof JNfxDefaultTreeTableModel) {
			JNfxDefaultTreeTableModel model = (JNfxDefaultTreeTableModel)treeTable.getTree().getModel();
			JNfxTreeTableNode node = (JNfxTreeTableNode)model.getRoot();   
			TreePath treePath = new TreePath(node.getPath());   
			// Captured before sorting so the same expansion can be restored after the model
			// reorders its children.
			Enumeration paths =  treeTable.getTree().getExpandedDescendants(treePath); 
			model.sortByColumn(sortCol,newAscend);
			treeTable.expandSelectedPaths(paths);
		}
		else if (treeTable.getTree().getModel() instanceof JNfxFilteredTreeTableModel) {
			JNfxFilteredTreeTableModel model = (JNfxFilteredTreeTableModel)treeTable.getTree().getModel();
			JNfxTreeTableNode node = (JNfxTreeTableNode)model.getRoot();   
			TreePath treePath = new TreePath(node.getPath());   
			Enumeration paths =  treeTable.getTree().getExpandedDescendants(treePath); 
			model.sortByColumn(sortCol,newAscend);
			treeTable.expandSelectedPaths(paths);
		}
		//For folder view sorting
		else if (treeTable.getTree().getModel() instanceof FolderTreeTableModel) {
			FolderTreeTableModel model = (FolderTreeTableModel)treeTable.getTree().getModel();
			// In the folder view the root path is built from the base model's root node.
			DefaultCoreFilteredTreeModel baseModel =(DefaultCoreFilteredTreeModel) model.getBaseModel();
			Object node = baseModel.getRoot();
			Object objList[]=model.getPathToRoot((DefaultCoreFilteredTreeModel.FilteredTreeNode)node);
			TreePath path = new TreePath(objList);
			Enumeration paths = treeTable.getTree().getExpandedDescendants(path);
			model.sortByColumn(sortCol, newAscend);
			// getExpandedDescendants returns null when the root path is not expanded.
			if(paths != null)
				treeTable.expandSelectedPaths(paths);
		}
		
	}
}//end of class
