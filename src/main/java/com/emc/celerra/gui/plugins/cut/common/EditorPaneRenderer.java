package com.emc.celerra.gui.plugins.cut.common;

import java.awt.Component;

import javax.swing.JEditorPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * Table header renderer that wraps a long column title onto several lines instead of cutting it.
 * The title is shown as centered HTML in a read-only editor pane with the header's font, colours
 * and border. One instance can serve several columns.
 */
public class EditorPaneRenderer extends JEditorPane implements TableCellRenderer
{
    public EditorPaneRenderer() {
        setContentType("text/html");
        setEditable(false);
        setOpaque(true);
        // use the component font instead of the HTML default
        putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        JTableHeader header = (table != null) ? table.getTableHeader() : null;
        if (header != null) {
            setFont(header.getFont());
            setForeground(header.getForeground());
            setBackground(header.getBackground());
        }
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        String text = (value == null) ? "" : value.toString()
                .replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;");
        setText("<html><body><center>" + text + "</center></body></html>");
        return this;
    }
}
