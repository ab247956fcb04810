package com.emc.navisphere.gui.common.utilities.JNfxTable.Renderer;

import com.emc.navisphere.gui.interfaces.INfxTableCellAttrProvider;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Draws a cell as a combo box showing the cell value, whether or not the value is one of the
 * items added to the renderer.
 */
public class JNfxComboBoxCellRenderer extends JComboBox implements TableCellRenderer
{
    /** Tells, when set, which cells are enabled; subclasses read it. */
    protected INfxTableCellAttrProvider _provider = null;

    public JNfxComboBoxCellRenderer()
    {
        super();
    }

    public JNfxComboBoxCellRenderer(INfxTableCellAttrProvider provider)
    {
        super();
        _provider = provider;
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column)
    {
        // the model takes any value, the combo box only its own items
        getModel().setSelectedItem(value);
        if (isSelected)
        {
            setBackground(table.getSelectionBackground());
            setForeground(table.getSelectionForeground());
        }
        else
        {
            setBackground(table.getBackground());
            setForeground(table.getForeground());
        }
        setEnabled(table.isEnabled());
        return this;
    }
}
