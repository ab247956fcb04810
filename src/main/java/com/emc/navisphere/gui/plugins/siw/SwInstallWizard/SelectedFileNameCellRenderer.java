/*
 * Renders a cell holding a File as just its name, with the full path as the tooltip; any other
 * value is rendered unchanged with no tooltip.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.jidesoft.grid.ContextSensitiveCellRenderer;

import java.awt.Component;
import java.io.File;

import javax.swing.JTable;

public class SelectedFileNameCellRenderer extends ContextSensitiveCellRenderer
{
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		if(value instanceof File) {
			File file = (File)value; 
			this.setToolTipText(file.getPath());
			return super.getTableCellRendererComponent(table, file.getName(),isSelected, hasFocus,row, column);
		}else {
			// The tooltip lives on this renderer instance, so it must be cleared here or a path
			// set for an earlier File cell would carry over.
			this.setToolTipText(null);
			return super.getTableCellRendererComponent(table, value,isSelected, hasFocus,row, column);
		}
	}
	
	private static final long serialVersionUID = -4255288593837377233L;
	
}
