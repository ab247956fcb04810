package com.emc.navisphere.gui.common.treetable;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.gui.core.tree.ICoreWrappingTreeModel;
import com.emc.navisphere.gui.core.tree.MoreModelTreeCellRenderer;
import com.emc.navisphere.gui.core.utilities.ICoreSelectionManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**
 * A searchable tree that is used as the cell renderer of the tree column
 * of a JNfxTreeTable.
 */

public class TreeTableCellRenderer extends DialogSearchableTree
			implements TableCellRenderer {
	
	/**
	 * Table row last handed to getTableCellRendererComponent; paint shifts the drawing by this
	 * many rows.
	 */
	protected int              visibleRow;
	protected JNfxTreeTable _treeTable = null;

	/**
	 * Uses a MoreModelTreeCellRenderer for the nodes; the last constructor takes a caller-supplied
	 * renderer instead.
	 */
	public TreeTableCellRenderer(ICoreSelectionManager selMgr, ICoreWrappingTreeModel model, JNfxTreeTable treeTable) {
		super(selMgr, model, new MoreModelTreeCellRenderer());
		_treeTable = treeTable;
	}
	
	public TreeTableCellRenderer(ICoreSelectionManager selMgr, ICoreWrappingTreeModel model,
			JNfxTreeTable treeTable, JScrollPane scrollPane, JRootPane rootPane) {
		super(selMgr, model, new MoreModelTreeCellRenderer(), scrollPane, rootPane);
		_treeTable = treeTable;
	}

	public TreeTableCellRenderer(ICoreSelectionManager selMgr, ICoreWrappingTreeModel model,
			JNfxTreeTable treeTable, DefaultTreeCellRenderer renderer) {
		super(selMgr, model, renderer);
		_treeTable = treeTable;
	}

	/**
	 * Updates the UI. In addition to the inherited behavior, we also set
	 * the selected and background colors used when drawing the node values.
	 * This implementation updates the current selected and background
	 * colors of the cell renderer with "Table.selectionForeground" and
	 * "Table.selectionBackground".
	 */
        public void updateUI() {

                super.updateUI();
                // Only a DefaultTreeCellRenderer exposes selection colors; any other renderer
                // keeps its own.
                TreeCellRenderer tcr = this.getCellRenderer();
                if (tcr instanceof DefaultTreeCellRenderer) {
                    DefaultTreeCellRenderer renderer = (DefaultTreeCellRenderer)tcr;
                    
                    renderer.setTextSelectionColor
                        (UIManager.getColor("Table.selectionForeground"));
                    renderer.setBackgroundSelectionColor
                        (UIManager.getColor("Table.selectionBackground"));
                }
        }

        /**
	 * Sets the row height of the tree, and forwards the row height to
	 * the table.
	 */
	public void setRowHeight(int rowHeight) {
		// Non-positive heights are ignored, so the tree keeps a fixed row height shared with the
		// table. The table is updated only when its height differs.
		if (rowHeight > 0) {
			super.setRowHeight(rowHeight);
			if ((_treeTable != null) && (_treeTable.getRowHeight() != rowHeight)) {
				_treeTable.setRowHeight(getRowHeight());
			}
		}
	}

        /**
         * This resets the tree's bounds to start at the top of the table
         * and span the table's full height.
         */
        public void setBounds(int r1, int r2, int r3, int r4) {
            // The requested y and height are ignored: the tree always spans the whole table from
            // its top, so tree row n lies at n times the row height and paint can bring any row
            // into the cell.
            int y1= 0;
            int y2=  _treeTable.getHeight();
            super.setBounds(r1, y1,r3,y2);            
        }

        public void paint(Graphics g) {
            /*
              Shift the graphics so that only the row currently being
              rendered by the table is painted.
              */
            super.repaint();
            try {
                // With a row height of 20 and visibleRow 3 the drawing moves up 60 pixels, so row
                // 3 lands at the top of the cell.
                g.translate(0, -visibleRow * getRowHeight());
                super.paint(g);
            } catch (ArrayIndexOutOfBoundsException e) {
                    // Painting errors are logged rather than rethrown, so one bad cell does not
                    // stop the rest of the table from painting.
                    JNfxLog.ERROR("Caught an exception in _treeTable. This is harmless exception",
                                                  "JNfx_treeTable.paint(g)");
                    e.printStackTrace();
            } catch (Exception ex) {
                // Catch unknown exceptions
                FxCoreLogManager.getCoreLogger(this)
                        .log(FxCoreLevel.ERROR, "Exception in _treeTable. This is harmless exception");
            }
        }
        
	public int getTableRowHeight() {
		int height = this.getRowHeight();
		// A row height of 0 falls back to the table's row height.
		if (height == 0) {
			height = _treeTable.getRowHeight();
		}
		return height;
	}
	
	/* TableCellRenderer Interface */
	public Component getTableCellRendererComponent(JTable table, Object value,
						       boolean isSelected,
						       boolean hasFocus, int row, int column) {
		// The background follows the table's selection state so the tree cell matches the other
		// cells in its row.
		if(isSelected)
		    setBackground(table.getSelectionBackground());
		else
		    setBackground(table.getBackground());
		    
		visibleRow = row;
		if (value != null)
		    setToolTipText(value.toString());
		// The same component is returned for every row; only visibleRow and the colors change
		// between rows.
		return this;
	}
	
}
