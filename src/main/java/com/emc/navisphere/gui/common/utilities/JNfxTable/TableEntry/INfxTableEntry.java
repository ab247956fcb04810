package com.emc.navisphere.gui.common.utilities.JNfxTable.TableEntry;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * A cell value of a JNfxTable that chooses its own editability, editor and renderer.
 */
public interface INfxTableEntry
{
    /**
     * @return the object this cell stands for (e.g. the chosen option)
     */
    public Object getEntryObject();

    /**
     * @return <code>true</code> if the cell may be edited
     */
    public boolean isCellEditable();

    /**
     * @return the editor of the cell; its value is again an INfxTableEntry
     */
    public TableCellEditor getCellEditor();

    /**
     * @return the renderer of the cell, or null for the table default
     */
    public TableCellRenderer getCellRenderer();
}
