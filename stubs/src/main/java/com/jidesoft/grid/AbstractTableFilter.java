// Stand-in for com.jidesoft.grid.AbstractTableFilter (commercial JIDE Grids, not served): name, enabled flag and cell position of a filter.
package com.jidesoft.grid;

public abstract class AbstractTableFilter<T> implements TableFilter<T>
{
	private String _name = null;
	private boolean _enabled = true;
	private int _columnIndex = -1;
	private int _rowIndex = -1;

	public String getName()
	{
		return _name;
	}

	public void setName(String name)
	{
		_name = name;
	}

	public boolean isEnabled()
	{
		return _enabled;
	}

	public void setEnabled(boolean enabled)
	{
		_enabled = enabled;
	}

	public int getColumnIndex()
	{
		return _columnIndex;
	}

	public void setColumnIndex(int columnIndex)
	{
		_columnIndex = columnIndex;
	}

	public int getRowIndex()
	{
		return _rowIndex;
	}

	public void setRowIndex(int rowIndex)
	{
		_rowIndex = rowIndex;
	}

	@Override
	public String toString()
	{
		return _name;
	}
}
