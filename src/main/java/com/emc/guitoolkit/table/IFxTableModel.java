/*
 * Extends the Swing table model with row objects, mapping of row indices onto an underlying actual
 * model, initialize and unInitialize calls, optional refresh, a tree-table flag, a root object and
 * listeners for asynchronous loading.
 */
package com.emc.guitoolkit.table;

import com.emc.guitoolkit.table.async.IFxAsyncTableModelListener;

import javax.swing.table.TableModel;

public interface IFxTableModel extends TableModel
{
	public String getTableHeaderToolTipText(int col);

	public void unInitialize();

	public void initialize();

	public FxTableRow getRowAt(int row);

	public FxTableRow[] getRowsAt(int[] rows);

	public TableModel getActualModel();

	public int getActualRowAt(int row);

	public int[] getActualRowsAt(int[] row);

	public void refreshData();

	public boolean isRefreshSupported();

	public boolean isTreeTable();

	public void addAsyncTableModelListener( IFxAsyncTableModelListener listener );

	public void removeAsyncTableModelListener( IFxAsyncTableModelListener listener );

	public Object getRoot();
}
