// Stand-in for com.jidesoft.grid.ContextSensitiveCellEditor (commercial JIDE Grids, not served): base of custom cell editors.
package com.jidesoft.grid;

import javax.swing.AbstractCellEditor;
import javax.swing.table.TableCellEditor;

public abstract class ContextSensitiveCellEditor extends AbstractCellEditor implements TableCellEditor
{
}
