package com.emc.navisphere.common.table.row;

import com.emc.guitoolkit.table.FxTableRow;

/*
 * Wrapper class for FxTableRow.
 * 
 */
public class NaviTableRowWrapper
{
	/**
	 * Stays -1 when the one-argument constructor is used, until setRowModelIndex assigns an index.
	 */
	private int    _modelIndex = -1;
	private FxTableRow _row = null;

	/*
	 * Ctor
	 */
	public NaviTableRowWrapper(FxTableRow row)
	{
		_row = row;
	}
	
	/*
	 * Ctor
	 */
	public NaviTableRowWrapper(FxTableRow row, int modelIndex)
	{
		_row        = row;
		_modelIndex = modelIndex;
	}
	
	/*
	 * Set the row model index
	 */
	public void setRowModelIndex(int modelIndex)
	{
		_modelIndex = modelIndex;
	}
	
	/*
	 * Return the row model index
	 */
	public int getRowModelIndex()
	{
		return _modelIndex;
	}
	
	/*
	 * Return the contained row
	 */
	public FxTableRow getRow()
	{
		return _row;
	}
	
	/*
	 * Set the row
	 */
	public void setRow(FxTableRow row)
	{
		// Replacing the row leaves the stored model index unchanged.
		_row = row;
	}
}
