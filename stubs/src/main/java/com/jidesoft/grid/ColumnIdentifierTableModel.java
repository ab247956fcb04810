// Stand-in for com.jidesoft.grid.ColumnIdentifierTableModel (commercial JIDE Grids, not served): a model naming its columns by identifier.
package com.jidesoft.grid;

import javax.swing.table.TableModel;

public interface ColumnIdentifierTableModel extends TableModel
{
	Object getColumnIdentifier(int column);
}
