/*
 * Table cell renderer that shows Date values as ISO date/time text in a new label on each call,
 * copying the table's selection colours when the row is selected. Any other value goes through the
 * standard label rendering.
 */
package com.emc.navisphere.gui.common.utilities.JNfxTable;

import com.emc.navisphere.gui.common.utilities.JNfxTime;

import java.awt.Component;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**--------------------------------------------------------------------------
 *
 *  Renders Date values as ISO date/time strings.
 *
 * -------------------------------------------------------------------------
 **/

public class DateRenderer extends DefaultTableCellRenderer {

    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row, int column) {

        if (value instanceof Date) {
            Date d = (Date) value;
            // A new JLabel is built for each Date cell instead of reusing this renderer, so
            // inherited colour and focus handling don't apply. The two false flags are passed to
            // JNfxTime as given.
            JLabel l = new JLabel(JNfxTime.getISODateTimeString(d.getTime(),
                                                                false, false));
            // noFocusBorder is used even when hasFocus is true, so a focused Date cell shows no
            // focus border.
            l.setBorder(noFocusBorder);
            if (isSelected) {
                // A JLabel is not opaque by default, so this must be set for the selection
                // background to paint. Unselected cells stay transparent.
                l.setOpaque(true);
                l.setBackground(table.getSelectionBackground());
                l.setForeground(table.getSelectionForeground());
            }
            return l;
        } else {
            // Non-Date values, including null, get the inherited renderer's normal text and
            // colours.
            return super.getTableCellRendererComponent(
                                      table, value, isSelected, hasFocus, 
				      row, column);
        }
    }
}
