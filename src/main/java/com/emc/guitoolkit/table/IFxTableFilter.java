/*
 * Defines a JIDE table filter that also carries display and ordering data, a column index, an
 * optional row, a link to its table model and a visibility flag.
 */
package com.emc.guitoolkit.table;

import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.jidesoft.grid.TableFilter;

public interface IFxTableFilter extends TableFilter<Object>, IFxDisplayable, IFxOrderable
{
	public int getColumnIndex();

	public int getRowIndex();

	public void setColumnIndex(int columnIndex);

	public FxTableRow getRow();

	public void setModel(IFxTableModel model);

	public IFxTableModel getModel();

	public boolean isVisible();
}
