/*
 * Table-change event that carries an array of TableRow objects together with the source model,
 * returning the array as given.
 */
package com.emc.navisphere.gui.common.utilities.JNfxTable;

import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

public class JNfxTableModelEvent extends TableModelEvent
{
	private TableRow[] _tableRows;
	
	public JNfxTableModelEvent(TableModel model, TableRow[] tableRows)
	{
		super(model);
		
		_tableRows = tableRows;
	}
	
	public TableRow[] getTableRows()
	{
		return _tableRows;
	}
	
}
