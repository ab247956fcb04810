// Stand-in for com.jidesoft.grid.Property (commercial JIDE Grids, not served): a row that can be hidden from view.
package com.jidesoft.grid;

public abstract class Property extends AbstractExpandableRow
{
	private boolean _hidden = false;

	public boolean isHidden()
	{
		return _hidden;
	}

	public void setHidden(boolean hidden)
	{
		_hidden = hidden;
	}
}
