// Stand-in for com.jidesoft.grid.RootExpandableRow (commercial JIDE Grids, not served): the hidden, always expanded root of a TreeTableModel.
package com.jidesoft.grid;

public class RootExpandableRow extends AbstractExpandableRow
{
	private final TreeTableModel _model;

	public RootExpandableRow(TreeTableModel model)
	{
		_model = model;
	}

	@Override
	public TreeTableModel getTreeTableModel()
	{
		return _model;
	}

	@Override
	public boolean isExpanded()
	{
		return true;
	}

	public Object getValueAt(int columnIndex)
	{
		return null;
	}

	public void setValueAt(Object value, int columnIndex)
	{
	}

	public Class<?> getCellClassAt(int columnIndex)
	{
		return null;
	}
}
