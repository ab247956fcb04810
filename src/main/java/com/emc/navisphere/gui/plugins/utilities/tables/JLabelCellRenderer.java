/*
 * Draws a table cell. A JLabel value is used directly as the component, a String is wrapped in a
 * new opaque label, and anything else becomes an empty label. Its colours are then set from the
 * table's selection or normal colours.
 */
package com.emc.navisphere.gui.plugins.utilities.tables;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class JLabelCellRenderer implements TableCellRenderer {
    public Component getTableCellRendererComponent(JTable table, 
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column) {

      JLabel retval;
      // Labels from GenericTableModel are already opaque, so the background set below shows.
      if (value instanceof JLabel)
          retval = (JLabel)value;
      else if (value instanceof String) {
          retval = new JLabel((String)value);
          retval.setOpaque(true);
      }
      else {
          retval = new JLabel(); // blank
          retval.setOpaque(true);
      }
      // Colours are reapplied on every call; the hasFocus flag is ignored.
      if (isSelected) {
            retval.setForeground(table.getSelectionForeground());
            retval.setBackground(table.getSelectionBackground());
        }
        else {
            retval.setForeground(table.getForeground());
            retval.setBackground(table.getBackground());
        }

      return retval;
  }

}
