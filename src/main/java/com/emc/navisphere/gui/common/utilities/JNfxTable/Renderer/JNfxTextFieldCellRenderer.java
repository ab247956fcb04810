package com.emc.navisphere.gui.common.utilities.JNfxTable.Renderer;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;

/**
 * Draws a cell as a text field holding the value's text; the full text is also the tool tip,
 * so that a value wider than its column can still be read.
 */
public class JNfxTextFieldCellRenderer extends JTextField implements TableCellRenderer
{
    public JNfxTextFieldCellRenderer()
    {
        super();
        setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column)
    {
        String text = (value == null) ? "" : value.toString();

        setText(text);
        setToolTipText(text.length() == 0 ? null : text);
        setFont(table.getFont());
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
