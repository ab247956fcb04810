package com.emc.guitoolkit.table.renderers;

import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.jidesoft.grid.ContextSensitiveCellRenderer;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;

/**
 * The renderer is used to render the cell as a text label and a icon.
 * IFxDisplayable values are rendered with the text, icon and tooltip of their display builder.
 */
public class FxDisplayableCellRenderer extends ContextSensitiveCellRenderer {

    /**
     * Renderer to render IFxDisplayable values
     * {@inheritDoc}
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component component = null;
        IFxDisplayBuilder display = null;
        
        // A displayable value whose builder is null gets no component here; the check after the
        // branches falls back to default rendering.
        if(value != null && value instanceof IFxDisplayable) {
            // get the display builder of the value
            display = ((IFxDisplayable)value).getDisplayBuilder();
            if(display != null) {
                //text
                JLabel label = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                // Text, icon and tooltip all come from the builder, replacing what super derived
                // from the value.
                label.setText(display.getLocalizedText());

                // the icon
                label.setIcon(display.getIcon());

                //tooltip
                label.setToolTipText(display.getToolTip());

                component = label;
            }
        }
        else {
            // use default renderer
            component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }

        // Reached only for a displayable value with a null display builder, so this method never
        // returns null.
        if(value != null && value instanceof IFxDisplayable && component == null && display == null) {
            component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }

        return component;
    }
}
