package com.emc.navisphere.gui.common.utilities.JNfxTable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

/**
 * Uses the combo box as the editor component; the chosen item becomes the cell value.
 */
class JNfxComboCellEditor extends DefaultCellEditor {

    /**---------------------------------------------------------------------
     * Constructor
     * 
     * @param combo JCombobox to use as table cell editor
     *
     * ---------------------------------------------------------------------
     **/
    public JNfxComboCellEditor(JComboBox combo) {
	super(combo);
    }//end constructor
}
