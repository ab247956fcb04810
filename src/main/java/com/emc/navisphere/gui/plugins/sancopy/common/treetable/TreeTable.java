package com.emc.navisphere.gui.plugins.sancopy.common.treetable;

import com.emc.navisphere.gui.common.treetable.JNfxAbstractCellEditor;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.sancopy.createsessionwizard.DmWizardData;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

  /**
   * JTable that draws a JTree in the column whose class is TreeTableModel. A single selected
   * source node gets a context menu.
   */
  public class TreeTable
     extends JTable implements MouseListener{
     /** A subclass of JTree. */
     protected TreeTableCellRenderer tree;
 
     TreeTableModelAdapter model = null;
 	private DmWizardData _data= null;
 	public JNfxResourceManager _rscMgr;
     public TreeTable(TreeTableModel treeTableModel) {
         super();
 
         tree = new TreeTableCellRenderer(treeTableModel);
         model = new TreeTableModelAdapter(treeTableModel, tree);
         super.setModel(model);
         
         // Force the JTable and JTree to share their row selection models.        
         tree.setSelectionModel(
 			new DefaultTreeSelectionModel() { 
					{ TreeTable.this.setSelectionModel( listSelectionModel ); }
				});
         // Make the tree and table row heights the same.
         tree.setRowHeight(getRowHeight());
 
         // The renderer and editor are keyed by TreeTableModel.class, so they apply only to the
         // tree column.
         setDefaultRenderer(TreeTableModel.class, tree);
 
         setDefaultEditor(TreeTableModel.class, new TreeTableCellEditor());
         
         setShowGrid(false);
         // No intercell spacing
         setIntercellSpacing(new Dimension(0,0));
         _rscMgr = new JNfxResourceManager("DataMover");
         
         addMouseListener(this);
     }
 
  
     // The tree column is never reported as the editing row.
     public int getEditingRow() {
         return (getColumnClass(editingColumn) == TreeTableModel.class) ? -1 : editingRow;        
     }
 
     public JTree getTree() {
         return tree;
     }
 
 
 	public void setData(DmWizardData dmWiz){
 		_data = dmWiz;
 	} 
 	
     public void setColWidth(int colnum,int width)
     {
     	try {
             TableColumn column = getColumnModel().getColumn(colnum);
             column.setMinWidth(width);
             column.setPreferredWidth(width);
             // Passing the last column index lets sizeColumnsToFit absorb the width change there.
             sizeColumnsToFit(this.model.getColumnCount() - 1);
     	}
      	catch(ArrayIndexOutOfBoundsException nae){
     		JNfxLog.ERROR("Exception occurred: " + nae.getMessage(),"TreeTable.setColWidth()");
     		return;
         }
     }
     /**
      * A TableCellRenderer that displays a JTree.
      */
     public class TreeTableCellRenderer
         extends JTree
         implements TableCellRenderer {
         /** Last table/tree row asked to renderer. */
         protected int visibleRow;
 
         public TreeTableCellRenderer(TreeModel model) {
             super(model);
         }
 
         /**
          * setBounds is overridden so the tree always spans the full
          * height of the table.
          */
         public void setBounds(int x, int y, int w, int h) {
             // y is forced to 0 and the height to the whole table, so the tree lays out every row.
             // paint then shifts it to the wanted row.
             super.setBounds(x, 0, w, TreeTable.this.getHeight());
         }
  
         public void paint(Graphics g) {
             // Shifts up by the rows above the rendered one. For example, row 3 at 16 pixels per
             // row translates by -48.
             g.translate(0, -visibleRow * getTableRowHeight());
             super.paint(g);
         }
 
         public int getTableRowHeight() {
             // A tree row height of 0 means variable heights, so the table's row height is used
             // instead.
             int tmpRowHeight = getRowHeight();
             if(tmpRowHeight == 0)
             	tmpRowHeight = TreeTable.this.getRowHeight();
             return tmpRowHeight;
         } 
         /**
          * TableCellRenderer method. Overridden to update the visible row.
          */
         public Component getTableCellRendererComponent(JTable table,
                                                        Object value,
                                                        boolean               isSelected,
                                                        boolean               hasFocus,
                                                        int row, int column) {
             if(isSelected)
                 setBackground(table.getSelectionBackground());
             else
                 setBackground(table.getBackground());
             // One component serves every row, so paint relies on this last-rendered row.
             visibleRow = row;
             return this;
         }
     }
 
     /**
      * TreeTableCellEditor implementation. Component returned is the 
      * JTree.
      */
     public class TreeTableCellEditor
         extends JNfxAbstractCellEditor
         implements TableCellEditor { 
      public Component getTableCellEditorComponent(JTable  table,
                                                      Object value,
                                                      boolean      isSelected,
                                                      int          r, int c)
         {
             // The editor hands back the same tree used for rendering.
             return tree;
         } 
     }
     
 	public void mouseEntered(MouseEvent e) {	}
 	public void mouseExited(MouseEvent e) {	}
 	
 	/**
 	 * The popup trigger is checked on click, press and release, because the platform decides which
 	 * event carries it.
 	 */
 	public void mouseClicked(MouseEvent e) {			
 		if (e.isPopupTrigger()) {
 			_processContextMenu(e.getX(), e.getY());
 		}
 	}
 	
     public void mousePressed(MouseEvent e) {
 		if (e.isPopupTrigger()) {
 			_processContextMenu(e.getX(), e.getY());
 		}
 		repaint();        
     }
 	
 	public void mouseReleased(MouseEvent e) {
 		if (e.isPopupTrigger()) {
 			_processContextMenu(e.getX(), e.getY());
 		}
 	}
 	
 	private void _processContextMenu(int x, int y) {
 		// Make sure the item is selected before
 		// bringing up the popup dialog.
 		TreePath path = tree.getClosestPathForLocation(x, y);
 		TreeNode node = null;
 		// A right-click on an unselected row replaces the selection with that row; a click on a
 		// selected row keeps the selection.
 		if(!tree.isPathSelected(path)) {
 			this.clearSelection();
 			tree.setSelectionPath(path);
 		}
 		
 		// Get the tree for source model and 
 		// show the popup Menu if one tree Node is there.
 		int selCount = tree.getSelectionCount();					
 		// The menu is shown only when exactly one node is selected.
 		if (0 == selCount ) return;		
 		if (selCount > 1) return;
 
 		//the menu is only shown for source nodes, not for leaves or the root.
 		boolean showMenu = true;
 		if(path != null){
 			node = (TreeNode)path.getLastPathComponent();
			TreeModel myModel = tree.getModel();

			if (node.isLeaf() || 
				node.equals(myModel.getRoot())) {
				showMenu 		= false;
				this.clearSelection();
			}
 		} else {
 			showMenu = false;
 		}
 
 		if (showMenu) {		        	    
 			// _data is whatever setData last set, and null if it was never called.
 			new TreeTablePopupMenu(node, _data).showMenu(this, x, y);
 		}	        	
 	}    
 }
