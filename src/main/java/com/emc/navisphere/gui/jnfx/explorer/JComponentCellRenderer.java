/*
 * Renders each table cell with the component held as its value, ignoring selection, focus and
 * position.
 */
package com.emc.navisphere.gui.jnfx.explorer;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class JComponentCellRenderer implements TableCellRenderer {
    public Component getTableCellRendererComponent(JTable table, 
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row, int column) {
        // Non-JComponent values throw ClassCastException; null is returned unchanged.
        return (JComponent) value;
    }    
}
