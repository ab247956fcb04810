package com.emc.navisphere.gui.common.utilities.JNfxTable;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Draws a JButton cell value as the button itself; any other value is drawn by the renderer
 * this one wraps. The clicks reach the buttons through JNfxTableButtonMouseListener.
 */
public class JNfxButtonRenderer implements TableCellRenderer
{
    private TableCellRenderer _defaultRenderer = null;

    /**
     * @param defaultRenderer renderer for cells that do not hold a JButton (may be null)
     */
    public JNfxButtonRenderer(TableCellRenderer defaultRenderer)
    {
        _defaultRenderer = defaultRenderer;
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column)
    {
        if (value instanceof Component)
            return (Component)value;

        if (_defaultRenderer == null)
            _defaultRenderer = table.getDefaultRenderer(Object.class);

        return _defaultRenderer.getTableCellRendererComponent(table, value,
                isSelected, hasFocus, row, column);
    }
}
