/*
 * Per-cell query that, given a JTable, row and column, returns whether that cell is enabled.
 */
package com.emc.navisphere.gui.interfaces;

import javax.swing.JTable;

public interface INfxTableCellAttrProvider {
    public boolean isTableCellEnabled(JTable aTable, int row, int column);
}
