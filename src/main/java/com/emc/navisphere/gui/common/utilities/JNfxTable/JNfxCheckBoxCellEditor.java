package com.emc.navisphere.gui.common.utilities.JNfxTable;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;

/**
 * Uses the check box as the editor component; its selected state becomes the cell value, and
 * editing starts on a single click.
 */
class JNfxCheckBoxCellEditor extends DefaultCellEditor {
    /**---------------------------------------------------------------------
     * Constructor
     * 
     * @param checkbox JCheckBox to use as table cell editor
     * ---------------------------------------------------------------------
	 */

    public JNfxCheckBoxCellEditor(JCheckBox checkbox) {
        super(checkbox);
    }//end constructor
}//class JNfxCheckBoxCellEditor
