package com.emc.guitoolkit.table.renderers;

import com.jidesoft.grid.BooleanCheckBoxCellRenderer;

import java.awt.Component;

import javax.swing.JTable;

/**
 * FX hook on top of Jide {@link BooleanCheckBoxCellRenderer}
 */
public class FxBooleanCheckBoxCellRenderer extends BooleanCheckBoxCellRenderer {

    /**
     * This changes the behavior of this renderer to always be non-opaque.
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        Component result = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        // Runs after super so it replaces any opacity the superclass set while configuring this
        // cell.
        setOpaque(false);

        return result;
    }
}
