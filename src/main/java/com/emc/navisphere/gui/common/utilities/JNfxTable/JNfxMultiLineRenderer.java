package com.emc.navisphere.gui.common.utilities.JNfxTable;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * One shared text area draws every JNfxMultiLine cell, wrapping at word boundaries; other values
 * go to the default renderer.
 */
public class JNfxMultiLineRenderer extends JTextArea implements TableCellRenderer {
	private final DefaultTableCellRenderer adaptee = new DefaultTableCellRenderer();
	
	public JNfxMultiLineRenderer() {
        	setLineWrap(true);
       		setWrapStyleWord(true);
	}
	
	/**---------------------------------------------------------------------
     * Method does rendering for the table cell.
     *
     * @param table The table being rendered
     * @param value The value within the table being rendered.
     *
     * @return the renderer component
     * ---------------------------------------------------------------------
     **/
	public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row, int col) {
		if (value instanceof JNfxMultiLine) {
			// Called only so the default renderer works out colors, border and font for this
			// cell's state; these are then copied onto the text area.
			adaptee.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
            setOpaque(true);
            setForeground(adaptee.getForeground());
            setBackground(adaptee.getBackground()); 
            setBorder(adaptee.getBorder()); 
            setFont(adaptee.getFont());
			String text = ((JNfxMultiLine)value).getText();
			
			setText(text);

            	// update the height of the row to match the size of the multi-line text field
           	// Always get the preferred size to see how big the text wants the component to be
            setSize(table.getColumnModel().getColumn(col).getWidth(), 100000);
            // Width is fixed to the column and height made large, so wrapping depends on width
            // alone and the preferred height counts the wrapped lines.
            int height = (int)getPreferredSize().getHeight();
            // if the preferred size is different, tell the render we need to adjust OUR row
            if (height != table.getRowHeight(row))
                table.setRowHeight(row, height);			
			
            return this;
		}
		else {
			// use the default table cell renderer in all other cases
			return adaptee.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
		}
	}
}
