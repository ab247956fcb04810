package com.emc.guitoolkit.table.renderers;

import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.jidesoft.grid.ContextSensitiveCellRenderer;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;

/**
 * The renderer is used to render the cell as a text label and a icon.
 * FxLabel and IFxDisplayable values are rendered with their text, icon and tooltip.
 */
public class FxLabelCellRenderer extends ContextSensitiveCellRenderer {

    public FxLabelCellRenderer() {
        super();

        setHorizontalAlignment(LEFT);
    }

    /**
     * Constructor
     *
     * @param alignment - The desired cell alignment.
     */
    public FxLabelCellRenderer(int alignment) {
        super();

        setHorizontalAlignment(alignment);
    }

    /**
     * Renderer to render FxLabel
     * {@inheritDoc}
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component component = null;

        // FxLabel is checked before IFxDisplayable, so a value that is both is shown with its own
        // label text, icon and tooltip.
        if(value != null && value instanceof FxLabel) {
            FxLabel label = (FxLabel)value; // the customizable label in the cell

            JLabel jLabel = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // the text
            jLabel.setText(label.getText());

            // the icon
            jLabel.setIcon(label.getIcon());

            //tooltip
            jLabel.setToolTipText(label.getToolTipText());

            component = jLabel;
        }
        // apply the displayable object to the label if it's IFxDisplayable object
        else if(value != null && value instanceof IFxDisplayable) {
            JLabel label = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            FxLabel.applyDisplayableObject(label, (IFxDisplayable)value, -1L);

            component = label;
        }
        else {
            // use default renderer
            component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            // Only the plain branch clears icon and tooltip; the other two branches overwrite both
            // from the value.
            if(component instanceof JLabel) {
                //in case the same cell is used as a label (icon/tooltip) after it was used in a table (removing icon/tooltip)
                ((JLabel)component).setIcon(null);
                ((JLabel)component).setToolTipText(null);
            }
        }

        return component;
    }
}
