/*
 * Cell renderer that paints each cell of its column in one fixed background and foreground colour,
 * given at construction, on top of the standard label rendering.
 */
package com.emc.navisphere.gui.common.utilities.JNfxTable;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class JNfxColorColumnRenderer extends DefaultTableCellRenderer {
	Color bkgndColor, fgndColor; 

	public JNfxColorColumnRenderer(Color bkgndColor, Color fgndColor) {
	super();
	this.bkgndColor = bkgndColor;
	this.fgndColor = fgndColor;
    }

    public Component getTableCellRendererComponent(JTable table,
	       							   Object value,
					  			   boolean isSelected,
	   				                   boolean hasFocus,
	   				                   int row,
	   				                   int column) {

    // The superclass sets text, font and border first. The colour calls after it override any
    // selection colours, so selected cells look like unselected ones.
    Component cell = super.getTableCellRendererComponent(
									table,
   									value,
	   								isSelected,
	   								hasFocus,
	   								row,
	   								column);

    cell.setBackground(bkgndColor);
    cell.setForeground(fgndColor);

    return cell;
	
	}
}//class JNfxColorColumnRenderer
