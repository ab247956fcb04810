package com.emc.navisphere.gui.common.utilities.JNfxTable;

//***********************************************************************
//  
//	TableRow - implementation of a simple JNfxTable row object.
//
//***********************************************************************
public class TableRow {

	/**
	 * Scratch field, written by JNfxTableSorter.sort before every sort.
	 */
	public int index = 0;           // Position of the row in the model, used while sorting

  private Object[] _rowValues;     // Row entries that represent a row
 
  private Object _baseObject; 

  
	public TableRow(Object[] values, Object item) {
    // Held by reference, so setValue also changes the caller's array.
    this._rowValues = values;
    this._baseObject = item;    
  }
		
	public Object[] getData()
	{
		return _rowValues;
	}

	public Object getData(int col)
	{
		// col must be within the row array.
		return _rowValues[col];
	}

	public void setValue(Object value, int col)
	{
		_rowValues[col] = value;
	}
	
	public void setData(Object[] values)
	{
		_rowValues = values;
	}

	public Object getItem()
	{
		return _baseObject;
	}
}
