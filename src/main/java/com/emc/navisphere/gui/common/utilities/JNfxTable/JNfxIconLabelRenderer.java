package com.emc.navisphere.gui.common.utilities.JNfxTable;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**-----------------------------------------------------------------------------
 *
 *
 * The  JNfxIconLabelRenderer renders the table cell as an icon AND label at
 * the same time.  The Icon and label can be found within the object to render.
 *
 * JNfxIconLabel objects are rendered as icon and label; other values are
 * rendered by the default renderer.
 *
 * --------------------------------------------------------------------------
 */


public class JNfxIconLabelRenderer extends DefaultTableCellRenderer {
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row, int column) {

        Component	render = null;
	
    	if (value instanceof JNfxIconLabel) {
	    JNfxIconLabel label = (JNfxIconLabel)value;
	    
	    // Builds a new JLabel per call using the label's own alignment, instead of reusing the
	    // shared renderer.
	    render = new JLabel(	label.getText(),
				        	label.getIcon(),
								label.getAlign());
			((JLabel)render).setBorder(noFocusBorder);
			
			// Only selected cells are made opaque; unselected ones stay transparent and show the
			// table background.
			if (isSelected) {
				((JLabel)render).setOpaque(true);
				render.setBackground(table.getSelectionBackground());
				render.setForeground(table.getSelectionForeground());
			}

        } else {
	    render = super.getTableCellRendererComponent(
	    				table, value, isSelected,
				        hasFocus, row, column);
        }
	return render;
    }
}
