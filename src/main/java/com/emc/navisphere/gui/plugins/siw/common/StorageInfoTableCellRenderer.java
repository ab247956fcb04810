package com.emc.navisphere.gui.plugins.siw.common;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * This class renders table cells as non-opaque so the table background shows through
 */
class StorageInfoTableCellRenderer extends DefaultTableCellRenderer
{
	/** 
	 * @see javax.swing.table.DefaultTableCellRenderer
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int column)
	{
		// Cell will default to opaque if not set so we need to get it to paint like a label instead
		this.setOpaque(false);
		
		// The default renderer returns itself for every cell, so the non-opaque setting applies to
		// every cell the table paints with it.
		return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	}


}
