package com.emc.navisphere.gui.common.utilities.JNfxTable.Editor;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

/**
 * Edits a cell with the given combo box; the chosen item becomes the cell value and editing
 * stops when an item is chosen.
 */
public class JNfxComboBoxCellEditor extends DefaultCellEditor
{
    /**
     * @param comboBox JComboBox to use as table cell editor
     */
    public JNfxComboBoxCellEditor(JComboBox comboBox)
    {
        super(comboBox);
    }
}
