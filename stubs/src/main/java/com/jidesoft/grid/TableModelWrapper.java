// Stand-in helper for the JIDE Grids table model wrappers (commercial, not served): base of the sortable and filterable models.
package com.jidesoft.grid;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Shows the rows of an actual model in another order or a subset. Row i of this model is row
 * getActualRowAt(i) of the actual model. The index map is rebuilt (updateRows) whenever the actual
 * model changes or refreshRows is called.
 */
public abstract class TableModelWrapper extends AbstractTableModel implements TableModelListener
{
	private final TableModel _model;
	private int[] _rows = null;

	protected TableModelWrapper(TableModel model)
	{
		_model = model;
		if (model != null)
			model.addTableModelListener(this);
	}

	/** Computes the index map and passes it to setRows. */
	protected abstract void updateRows();

	protected void setRows(int[] rows)
	{
		_rows = rows;
	}

	/** The actual model's rows in their own order. */
	protected int[] allRows()
	{
		int[] rows = new int[_model == null ? 0 : _model.getRowCount()];
		for (int i = 0; i < rows.length; i++)
			rows[i] = i;
		return rows;
	}

	private int[] rows()
	{
		if (_rows == null)
		{
			updateRows();
			if (_rows == null)
				_rows = allRows();
		}
		return _rows;
	}

	/** Rebuilds the index map and tells the listeners. */
	protected void refreshRows()
	{
		_rows = null;
		fireTableDataChanged();
	}

	public void tableChanged(TableModelEvent e)
	{
		_rows = null;
		if (e == null || e.getFirstRow() == TableModelEvent.HEADER_ROW)
			fireTableStructureChanged();
		else
			fireTableDataChanged();
	}

	public TableModel getActualModel()
	{
		return _model;
	}

	public int getActualRowAt(int rowIndex)
	{
		int[] rows = rows();
		return (rowIndex >= 0 && rowIndex < rows.length) ? rows[rowIndex] : -1;
	}

	public int getRowCount()
	{
		return rows().length;
	}

	public int getColumnCount()
	{
		return _model == null ? 0 : _model.getColumnCount();
	}

	@Override
	public String getColumnName(int column)
	{
		return _model.getColumnName(column);
	}

	@Override
	public Class<?> getColumnClass(int column)
	{
		return _model.getColumnClass(column);
	}

	public Object getValueAt(int rowIndex, int columnIndex)
	{
		int row = getActualRowAt(rowIndex);
		return row < 0 ? null : _model.getValueAt(row, columnIndex);
	}

	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex)
	{
		int row = getActualRowAt(rowIndex);
		if (row >= 0)
			_model.setValueAt(value, row, columnIndex);
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		int row = getActualRowAt(rowIndex);
		return row >= 0 && _model.isCellEditable(row, columnIndex);
	}
}
