package com.emc.navisphere.gui.common.utilities.JNfxTable.TableEntry;

import com.emc.navisphere.gui.common.utilities.JNfxTable.Editor.JNfxComboBoxCellEditor;

import javax.swing.JComboBox;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * A cell holding one choice out of a list of options, edited with a combo box.
 * The table shows the chosen option's toString().
 */
public class JNfxTableOption implements INfxTableEntry
{
    private Object[] _options  = null;
    private Object   _selected = null;

    /**
     * @param options  the options offered by the combo box
     * @param selected the chosen option
     */
    public JNfxTableOption(Object[] options, Object selected)
    {
        _options = (options == null) ? new Object[0] : options;
        _selected = selected;
    }

    public Object[] getOptions()
    {
        return _options;
    }

    public Object getEntryObject()
    {
        return _selected;
    }

    public boolean isCellEditable()
    {
        return true;
    }

    /**
     * The editor's value is a new JNfxTableOption over the same options holding the option
     * picked in the combo box.
     */
    public TableCellEditor getCellEditor()
    {
        final JComboBox combo = new JComboBox(_options);
        combo.setSelectedItem(_selected);

        return new JNfxComboBoxCellEditor(combo)
        {
            public Object getCellEditorValue()
            {
                return new JNfxTableOption(_options, combo.getSelectedItem());
            }
        };
    }

    public TableCellRenderer getCellRenderer()
    {
        return null;
    }

    public String toString()
    {
        return (_selected == null) ? "" : _selected.toString();
    }
}
