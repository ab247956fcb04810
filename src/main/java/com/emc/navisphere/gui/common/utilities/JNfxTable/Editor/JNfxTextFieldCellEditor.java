package com.emc.navisphere.gui.common.utilities.JNfxTable.Editor;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * Edits a cell with a text field; the typed text becomes the cell value.
 * Editing starts on a single click.
 */
public class JNfxTextFieldCellEditor extends DefaultCellEditor
{
    public JNfxTextFieldCellEditor()
    {
        this(new JTextField());
    }

    /**
     * @param textField JTextField to use as table cell editor
     */
    public JNfxTextFieldCellEditor(JTextField textField)
    {
        super(textField);
        setClickCountToStart(1);
    }
}
