/*
 * Table of advisory entries whose first column sorts by advisory status and whose cells are styled
 * by each row's status. initialize installs a shared status comparator on column 0 of the sortable
 * model, and addColumn attaches a status-aware renderer to every column as it is added. The
 * renderer gets its component from the toolkit's displayable renderer, then makes unread rows bold
 * and hidden rows gray.
 */
package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.guitoolkit.comparator.FxComparableComparator;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxSortableTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.guitoolkit.table.renderers.FxDisplayableCellRenderer;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryEntry;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryStatus;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import org.w3c.dom.Node;

public class AdvisoryTable extends FxDefaultTable {   

    public AdvisoryTable(Node node) throws Exception {
	    super(node);
	}
	    
    public void initialize() {
        super.initialize();
        // Sort the rows in table by its status
        FxSortableTableModel model = (FxSortableTableModel) FxSortableTableModel.getSortableModel(
                this.getModel());
        // The comparator is installed only when a sortable model is found.
        if (model != null) {
            model.setComparator(
                    AdvisoryStatusComparator.getInstance(), 
                        0);
        }
    }
    
    public void addColumn(TableColumn column) {
        super.addColumn(column);
        // overwrite Gui toolkit call to customized table cell renderer
        // to show unread rows in bold and hidden rows in gray.
        column.setCellRenderer(new AdvisoryTableCellRender());
    }
    
    /**
     * Empty array: no column is reported as fixed.
     */
    public int[] getFixedColumns() {
        return new int[0];
    }
    
    /**
     * Holds no state, so one shared instance serves every table.
     */
    private static class  AdvisoryStatusComparator 
       extends FxComparableComparator
    {
        private static final AdvisoryStatusComparator instance = new AdvisoryStatusComparator();
        
        public static AdvisoryStatusComparator getInstance() {
            return instance;
        }
        
        public int compare(Object arg0, Object arg1) {
            // A null on either side counts as equal, as does any pair not both wrapped in
            // FxDefaultDisplayBuilder.
            if ( (arg0 == null) || (arg1 == null) ) {
                return 0;
            }
            
            if ( (arg0 instanceof FxDefaultDisplayBuilder) &&
                 (arg1 instanceof FxDefaultDisplayBuilder)) {
                // The wrapped objects must be AdvisoryStatus values, otherwise the cast throws
                // ClassCastException; the order then follows AdvisoryStatus.compareTo.
                AdvisoryStatus arg0Status = (AdvisoryStatus)
                                 ((FxDefaultDisplayBuilder)arg0).getObject();
                AdvisoryStatus arg1Status = (AdvisoryStatus)
                                 ((FxDefaultDisplayBuilder)arg1).getObject();
                return arg0Status.compareTo(arg1Status);
        
            }
            return 0;
        }        
    }
    
    /**
     * This class is used to provide additional font attributes to the table.
     */
    private class AdvisoryTableCellRender extends DefaultTableCellRenderer {        
        public AdvisoryTableCellRender() {
            super();    
            setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
        }
        
        public Component getTableCellRendererComponent(JTable table, 
                Object value, 
                boolean isSelected, boolean hasFoucs, int row, int column) {

            // A new delegate renderer is created for every cell, and its component is styled and
            // returned.
            FxDisplayableCellRenderer _cellRenderer = 
                new FxDisplayableCellRenderer();
            
            IFxTableModel model = (IFxTableModel) AdvisoryTable.this.getModel();
            // The row comes from the table's own model; with no row, the delegate component is
            // returned unstyled.
            FxTableRow tableRow = model.getRowAt(row);
            Component comp = _cellRenderer.getTableCellRendererComponent(table, value,
                isSelected, hasFoucs, row, column);
            if (tableRow == null) {
                return comp;
            }
            
            // Data objects must be AdvisoryEntry; the cast throws for any other type.
            AdvisoryEntry entry = (AdvisoryEntry) tableRow.getDataObject();
            
            // Unread keeps the table font's family and size but sets BOLD, hidden turns the text
            // gray, and any other status is left as the delegate drew it.
            if (entry.getStatus() == AdvisoryStatus.unread) {
                comp.setFont(new Font(table.getFont().getFamily(), 
                         Font.BOLD, table.getFont().getSize()));
            } else if (entry.getStatus() == AdvisoryStatus.hidden) {
                comp.setForeground(Color.GRAY);
            }
            return comp;
        }
    }     
}
