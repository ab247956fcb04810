// Stand-in for com.jidesoft.grid.TableModelWrapperUtils (commercial JIDE Grids, not served): walks through wrapped table models.
package com.jidesoft.grid;

import javax.swing.table.TableModel;

public class TableModelWrapperUtils
{
	/** The innermost model under any wrappers. */
	public static TableModel getActualTableModel(TableModel model)
	{
		while (model instanceof TableModelWrapper)
			model = ((TableModelWrapper) model).getActualModel();
		return model;
	}

	/** The row of the innermost model shown at row of model, -1 if none. */
	public static int getActualRowAt(TableModel model, int row)
	{
		while (model instanceof TableModelWrapper && row >= 0)
		{
			row = ((TableModelWrapper) model).getActualRowAt(row);
			model = ((TableModelWrapper) model).getActualModel();
		}
		return row;
	}

	/** The tree row shown at row of model, null when the innermost model is no TreeTableModel. */
	public static Row getRowAt(TableModel model, int row)
	{
		TableModel actual = getActualTableModel(model);
		return actual instanceof TreeTableModel ? ((TreeTableModel<?>) actual).getRowAt(getActualRowAt(model, row)) : null;
	}
}
