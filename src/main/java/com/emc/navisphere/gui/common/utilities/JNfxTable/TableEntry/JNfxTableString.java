package com.emc.navisphere.gui.common.utilities.JNfxTable.TableEntry;

import com.emc.navisphere.gui.common.utilities.JNfxTable.Editor.JNfxTextFieldCellEditor;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * A cell showing an object as text; read-only unless built as editable, in which case it is
 * edited with a text field.
 */
public class JNfxTableString implements INfxTableEntry
{
    private Object  _value    = null;
    private boolean _editable = false;

    /**
     * A read-only cell.
     * @param value the object shown by its toString()
     */
    public JNfxTableString(Object value)
    {
        this(value, false);
    }

    /**
     * @param value    the object shown by its toString()
     * @param editable <code>true</code> if the text may be edited
     */
    public JNfxTableString(Object value, boolean editable)
    {
        _value = value;
        _editable = editable;
    }

    public Object getEntryObject()
    {
        return _value;
    }

    public boolean isCellEditable()
    {
        return _editable;
    }

    /**
     * The editor's value is a new editable JNfxTableString holding the typed text.
     */
    public TableCellEditor getCellEditor()
    {
        return new JNfxTextFieldCellEditor()
        {
            public Component getTableCellEditorComponent(JTable table, Object value,
                    boolean isSelected, int row, int column)
            {
                return super.getTableCellEditorComponent(table, JNfxTableString.this.toString(), isSelected, row, column);
            }

            public Object getCellEditorValue()
            {
                return new JNfxTableString(((JTextField)getComponent()).getText(), true);
            }
        };
    }

    public TableCellRenderer getCellRenderer()
    {
        return null;
    }

    public String toString()
    {
        return (_value == null) ? "" : _value.toString();
    }
}
