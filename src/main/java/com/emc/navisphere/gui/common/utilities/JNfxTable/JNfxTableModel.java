/*
 * Swing table model that stores rows as TableRow objects, each holding a value array and an
 * attached item, in a synchronized list kept in insertion order. When sorting is active, _indexes
 * maps each displayed row to a stored row, and most row-addressed methods translate their argument
 * through it, so callers work in display positions. Add, remove and sort-enable calls end by
 * calling _sortByColumn, which rebuilds _indexes with a JNfxTableSorter and fires a full data
 * change. Only when no sort happens do these calls fire their own narrower event. Editable rows
 * and cells are kept as stored-row indexes and are shifted when rows are removed.
 */
package com.emc.navisphere.gui.common.utilities.JNfxTable;

import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

public class JNfxTableModel
extends AbstractTableModel
{
	private String [] _header = null;
	/**
	 * Column count used only while _header is null; see getColumnCount.
	 */
	private int _colCount;			
	/**
	 * Stays null until setTable is called; the add methods check for null before autosizing.
	 */
	private JNfxTable _table = null;				// the parent table

	/**
	 * Storage order is never changed by sorting; only _indexes is reordered.
	 */
	private List<TableRow> _entries =
		Collections.synchronizedList(new ArrayList<TableRow>());

	private JNfxTableSorter _sorter;

	// sort information
	private boolean _sortEnabled = false;
	/**
	 * -1 means no sort column. It is updated only when a sort is actually performed.
	 */
	private int     _sortedcolumn = -1;
	private boolean _ascent = false;
	/**
	 * Entry i is the stored index of display row i, and null means display order equals storage
	 * order. Example: entries [c, a, b] sorted ascending give [1, 2, 0], so display row 0 reads
	 * entry 1.
	 */
	private int[]   _indexes = null; // set the index array over which the model
			 		// entries will actually be sorted

	// Editable state
	private Vector<Integer> _editableRows = new Vector<Integer>(1, 1);
	/**
	 * Row numbers here are stored indexes, translated when registered, so they keep following the
	 * same data after a resort.
	 */
	private Vector<Integer> _editableColumns = new Vector<Integer>(1, 1);
	private Vector<Cell> _editableCells = new Vector<Cell>(1, 1);

/*
	Methods used by Customers
*/
	/**
	 *
	 * This method is to be used by the customers
	 *
	 * @return column by which the table is sorted.
	 *
	 */
	public int getSortedcolumn()
	{
		return _sortedcolumn;
	}

	/**
	 *
	 * This method sets the headers for a model
	 *
	 * @param header an array of column headings
	 *
	 */
	public void setHeader(String[] header)
	{
		_header = header;
	}

	/**
	 *
	 * Returns the column headers
	 *
	 * @return comman headers
	 *
	 */
	public String[] getHeaders()
	{
		return _header;
	}

	 /**
	 *
	 * This method sets the column count for a model
	 *
	 * @param col_count number of columns
	 *
	 */
	public void setHeader(int col_count)
	{
		// Zero or a negative count is rejected with a console message, and the previous count is
		// kept.
		if(col_count > 0)
			_colCount = col_count;
		else
			System.out.println("Header cannot be set to a negetive value");
	}

	public void setTable(JNfxTable table)
	{
		_table = table;

		// Columns are autosized on attach only when the column count is already known.
		if( (getColumnCount() > 0) && _table.isAutosizing())
			_table.autoAdjustColumns();
	}

	protected List<TableRow> getEntries()
	{
		return _entries;
	}

	/**
	 *
	 * Returns the column count
	 *
	 * @return number of columns
	 *
	 */
	public int getColumnCount()
	{
		// A header array takes precedence over any count set with setHeader(int).
		if(_header != null)
			return _header.length;
		else
			return _colCount;
	}

 	/**
	 *
	 * Returns the name of the column
	 *
	 * @param col column index
	 * @return column name
	 *
	 */
	public String getColumnName(int col)
	{
		if(_header != null)
		{
			// An index past the header returns an empty name instead of throwing.
			if(col >= _header.length)
				return "";
			return _header[col];
		}
		else
			return "";
	}

	 /**
	 *
	 * Returns the class of a particular column
	 *
	 * @param col column index
	 * @return the type of the column
	 *
	 */
	public Class getColumnClass(int col)
	{
		// The class is taken from display row 0. With no rows, the lookup in getValueAt fails and
		// returns null, so Object.class is reported.
		Object values = getValueAt(0, col);

		if(values == null)
			return Object.class;

		return values.getClass();
	}

 	 /**
	 *
	 * Returns the number of rows in the table
	 *
	 * @return number of rows
	 *
	 */
	public int getRowCount()
	{
		return _entries.size();
	}

	 /**
	 *
	 * Returns the object at the specified row and column
	 *
	 * @param row Row index
	 * @param col column index
	 * @return Object
	 */
	public Object getValueAt(int row, int col)
	{
		Object data = null;
		// Check for a valid column index
		if(_header != null)
		{
			// An index more than one past the end returns an empty string. An index equal to the
			// length reaches the lookup, whose failure is caught and yields null.
			if(col > _header.length)
				return "";
		}
		else
		{
			if(col > _colCount)
				return "";
		}

		int index = row;

		if(_indexes != null)
		{
			try
			{
				// A display row beyond the index array is logged and answered with an empty
				// string.
				index = _indexes[row];
			}
			catch(ArrayIndexOutOfBoundsException ex)
			{
				JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "JNfxTableModel.getValueAt()");
				return "";
			}
		}

		try
		{
			// Any failure here, such as a row past the stored entries, produces null instead of an
			// exception.
			data = _entries.get(index).getData(col);
		}
		catch(Exception e)
		{
			data = null;
		}

		return data;
	}

	/**
	 * Returns the item attached to the row. Unlike getValueAt, out-of-range rows are not caught
	 * here.
	 */
	public Object getItemData(int row)
	{
		int index = row;

		if(_indexes != null)
			index = _indexes[row];

		return _entries.get(index).getItem();
	}


	/**
	 * Creates the sorter if needed and switches its comparator. No resort is done; the change
	 * applies at the next sort.
	 */
	public void setNewSmartStringSorter()
	{
		if (_sorter == null)
		{
			_sorter = new JNfxTableSorter(this);
		}
		_sorter.setNewSmartStringComparator();
	}

	public Object[] getRow(int row)
	{
		int index = row;

		if(_indexes != null)
			index = _indexes[row];

		return _entries.get(index).getData();
	}

	/**
	 * Rows come back in storage order, not display order. With b true, the header array is
	 * prepended as the first element. The inner arrays are the rows' own value arrays, so writing
	 * into them changes the model.
	 */
	public Object[][] getRows(boolean b)
	{
		// Warning: This must not modify the data in _entries
		ArrayList list = new ArrayList();

		if (b)
			list.add(getHeaders());

		for (int i = 0; i < _entries.size(); i++)
			list.add(((_entries.get(i))).getData());

		Object rows[][] = new Object[list.size()][];
		list.toArray(rows);
		return rows;
	}

	/**
	 * Writes into the row's array in place. The event uses the display row, and the call is
	 * ignored while the list is empty.
	 */
	public void setValueAt(Object value, int row, int col)
	{
		int index = row;

		if(_indexes != null)
			index = _indexes[row];

		if(_entries != null && _entries.size() > 0)
		{
			(_entries.get(index)).setValue(value, col);
			fireTableCellUpdated(row, col);
		}
	}

	public void setRowEditable(int row)
	{
		int index = row;

		if(_indexes != null)
			index = _indexes[row];

		_editableRows.add(new Integer(index));
	}

	public void setColumnEditable(int col)
	{
		// Columns are not translated because sorting only reorders rows.
		_editableColumns.add(new Integer(col));
	}

	public void setCellEditable(int row, int column)
	{
		int index = row;

		if(_indexes != null)
			index = _indexes[row];

		Cell newCell = new Cell(index, column);
		_editableCells.add(newCell);
	}

	public void clearEditableStates()
	{
		_editableRows.clear();
		_editableColumns.clear();
		_editableCells.clear();
	}

	/**
	 * True if the row, the column or the exact cell has been registered; the three lists are
	 * checked in that order.
	 */
	public boolean isCellEditable(int row, int column)
	{
		int index = row;

		if(_indexes != null)
			index = _indexes[row];

		int sizeE = _editableRows.size();

		for(int i = 0; i < sizeE; i++)
		{
			if(_editableRows.get(i).intValue() == index)
				return true;
		}

		sizeE = _editableColumns.size();

		for(int i = 0; i < sizeE; i++)
		{
			if(_editableColumns.get(i).intValue() == column)
				return true;
		}

		sizeE = _editableCells.size();

		for(int i = 0; i < sizeE; i++)
		{
			int rIndex = _editableCells.get(i).getRow();
			int cIndex = _editableCells.get(i).getCol();

			if((rIndex == index) && (cIndex == column))
				return true;
		}

		return false;
	}

	public void addRow(Object values[])
	{
		// Adds a row with no attached item.
		addRow(values, null);
	}

	public void addRows(TableRow[] tableRows)
	{
		// A null array is a no-op, and null elements are skipped.
		if (tableRows != null)
		{
			for (int i = 0; i < tableRows.length; i++)
			{
				TableRow tableRow = tableRows[i];
				if (tableRow != null)
				{
					_entries.add(tableRow);
				}
			}

			// When a sort runs, _sortByColumn has already fired a full data change, so this event
			// is only the fallback for the unsorted case.
			if(!_sortByColumn(_sortedcolumn, _ascent))
				fireTableDataChanged();

			if((_table != null) && _table.isAutosizing())
			{
				for (int i = 0; i < tableRows.length; i++)
				{
					if (tableRows[i] != null)
						_table.autoAdjustColumns(tableRows[i].getData());
				}
			}
		}
	}

	public void fireJNfxTableModelChanged(JNfxTableModelEvent e)
	{
		// The listener list holds class and listener entries together. The instanceof test picks
		// only this model's own listener type, and walking backward notifies the most recently
		// added first.
		Object[] listeners = listenerList.getListenerList();

		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length - 1; i>=0; i--)
		{
			if (listeners[i] instanceof JNfxTableModelListener)
				((JNfxTableModelListener)listeners[i]).tableChanged(e);
		}
	}

	public void addRow(Object values[], Object item)
	{
		_entries.add(new TableRow(values, item));
		// The insert event names the last stored index, which matches the display position only
		// when no sort reorders the view.
		if(!_sortByColumn(_sortedcolumn, _ascent))
			fireTableRowsInserted(_entries.size() - 1, _entries.size() - 1);

		if((_table != null) && _table.isAutosizing())
			_table.autoAdjustColumns(values);
	}

	public void addRows(Object[][] rows)
	{
		// Supplies one null item per row.
		addRows(rows, new Object[rows.length]);
	}

  public void addRows(Object[][] rows, Object[] items)
  {
    // items must be at least as long as rows. On return, every slot of both caller arrays is null,
    // while the new TableRows keep the inner value arrays.
    int numberOfAddedRows = rows.length;
    boolean autosizing = (_table != null) && _table.isAutosizing();
    // Example: with 5 existing rows and 3 added, the fallback event covers 5 to 7.
    int rowStartIndex = this._entries.size();

    // release the caller's row data unless it is still needed for autosizing
    for (int x = 0; x < numberOfAddedRows; x++)
    {
      TableRow tmpRow = new TableRow(rows[x], items[x]);
      this._entries.add(tmpRow);
      if (!autosizing) {
        rows[x] = null;
      }
      items[x] = null;
    }
    int rowEndIndex = this._entries.size() - 1;

    if (!_sortByColumn(this._sortedcolumn, this._ascent)) {
      fireTableRowsInserted(rowStartIndex, rowEndIndex);
    }
    if (autosizing) {
      for (int i = 0; i < numberOfAddedRows; i++)
      {
        this._table.autoAdjustColumns(rows[i]);
        rows[i] = null;
      }
    }
  }

	boolean _isHeader()
	{
		if(_header != null)
			return true;
		else
			return false;
	}

	/**
	 * Returns the live array; the sorter's reverse swaps its entries in place.
	 */
	public int[] getIndexes()
	{
		return _indexes;
	}

	/**
	 * Called after stored row removed is deleted, so any higher row index moves down by one.
	 * Example: removing 2 turns editable row 5 into 4 and leaves 1. Entries equal to removed must
	 * already be gone.
	 */
	private void _shiftEditablePositions(int removed)
	{
		for(int i = 0; i < _editableRows.size(); i++)
		{
			int r = _editableRows.get(i).intValue();
			if(r > removed)
				_editableRows.set(i, Integer.valueOf(r - 1));
		}

		for(int i = 0; i < _editableCells.size(); i++)
		{
			Cell c = _editableCells.get(i);
			if(c._row > removed)
				c._row--;
		}
	}

	public void removeRows(int indices[])
	{
		if(indices != null)
		{
			// indices are display rows and are mapped to stored rows when a sort is active.
			int delIndices[] = indices;

			if(_indexes != null)
			{
				delIndices = new int[indices.length];

				for(int i = 0; i < indices.length; i++)
				{
					delIndices[i] = _indexes[indices[i]];
				}
			}
			// Deleting from the highest index down keeps lower targets in place. Example: deleting
			// [1, 3] removes 3 and then 1. Without a sort, this sorts the caller's own array.
			Arrays.sort(delIndices);

			int x = delIndices.length;

			int a;
			for(; x != 0; x--)
			{
				a = delIndices[x - 1];
				_entries.remove(a);

				// Removing from editable row vector
				if(_editableRows.contains(new Integer(a)))
					_editableRows.remove(Integer.valueOf(a));

				// Removing from editable cells vector
				int size = _editableCells.size();
				// Holds each cell's own position when its row matches, and -1 otherwise.
				int[] cellIndexes = new int[size];

				for(int i = 0; i < size; i++)
				{
					Cell temp = _editableCells.get(i);
					if(temp.getRow() == a)
						cellIndexes[i] = i;
					else
						cellIndexes[i] = -1;
				}

				// remove from the end so the remaining indexes stay valid
				for(int i = cellIndexes.length - 1; i >= 0; i--)
				{
					if(cellIndexes[i] != -1)
					{
						_editableCells.remove(cellIndexes[i]);
					}
				}
				_shiftEditablePositions(a);
			}
		}

		// Runs even for null input, resorting or firing a full change.
		if(!_sortByColumn(_sortedcolumn, _ascent))
			fireTableDataChanged();
	}

	public void removeRow(int row)
	{
		// Translates the display row to a stored index.
		int del_row = row;

		if(_indexes != null)
			del_row = _indexes[row];

		_entries.remove(del_row);

		// Removing from editable row vector
		if(_editableRows.contains(new Integer(del_row)))
			_editableRows.remove(Integer.valueOf(del_row));

		// Removing from editable cells vector
		int size = _editableCells.size();
		// Cells are collected first and then removed by identity, since Cell does not override
		// equals.
		ArrayList toDelete = new ArrayList();

		for(int i = 0; i < size; i++)
		{
			Cell temp = _editableCells.get(i);
			if(temp.getRow() == del_row)
			{
				toDelete.add(temp);
			}
		}

		for(int i = 0; i < toDelete.size(); i++)
		{
			_editableCells.remove(toDelete.get(i));
		}
		_shiftEditablePositions(del_row);

		if(!_sortByColumn(_sortedcolumn, _ascent))
			fireTableRowsDeleted(del_row, del_row);
	}

	 /**
	 *
	 * This method removes all the rows from the table
	 *
	 */
	public void removeAllRows()
	{
		// An empty list still fires a deletion of row 0. Editable state is left as it is;
		// clearEditableStates resets it.
		int maxEntry = _entries.size() - 1;
		if(maxEntry < 0)
			maxEntry = 0;

		_entries.clear();
		fireTableRowsDeleted(0, maxEntry);
	}

	/**
	 * Replaces the whole TableRow at the stored index. The event uses the display row, and no
	 * resort is done.
	 */
	public void updateRow(int row, Object values[], Object item)
	{
		int upd_row = row;

		if(_indexes != null)
			upd_row = _indexes[row];

		TableRow entry = new TableRow(values, item);
		_entries.set(upd_row, entry);
		// notify the change
		fireTableRowsUpdated(row, row);
	}

	public void updateRow(int row, Object values[])
	{
		int upd_row = row;

		if(_indexes != null)
			upd_row = _indexes[row];

		// Keeps the row's existing item.
		updateRow(row, values, _entries.get(upd_row).getItem());
	}

	/**
	 * values is indexed by display row. A length mismatch prints a message and changes nothing.
	 */
	public void updateCol(int col, Object values[])
	{
		int rCount = getRowCount();

		if(values.length != rCount)
		{
			System.out.println("The length of the value array " +
								"doesn't match the number of rows");
			return;
		}

		for(int i = 0; i < rCount; i++)
		{
			int upd_row = i;

			if(_indexes != null)
				upd_row = _indexes[i];

			Object item = _entries.get(upd_row).getItem();
			// This is the row's own array, so it is edited in place before being wrapped in a new
			// TableRow.
			Object dupObjs[] = _entries.get(upd_row).getData();

			dupObjs[col] = values[i];

			TableRow entry = new TableRow(dupObjs, item);
			_entries.set(upd_row, entry);
		}
		// notify the change
		fireTableRowsUpdated(0, _entries.size() - 1);
	}

	public void updateCell(int row, int col, Object value)
	{
		// Bounds are checked against display positions. A failure prints a message and returns
		// without change.
		if(row < 0 || row >= getRowCount())
		{
			System.out.println("Illegal Row");
			return;
		}

		if(col < 0 || col >= getColumnCount())
		{
			System.out.println("Illegal Column");
			return;
		}

		int upd_row = row;

		if(_indexes != null)
			upd_row = _indexes[row];

		Object item = _entries.get(upd_row).getItem();

		Object dupObjs[] = _entries.get(upd_row).getData();

		dupObjs[col] = value;

		TableRow entry = new TableRow(dupObjs, item);

		_entries.set(upd_row, entry);
		// notify the change
		fireTableRowsUpdated(row, row);
	}

	/**
	 * Sorts only when sorting is enabled, col is not -1 and rows exist. Otherwise it just clears
	 * _indexes and fires nothing.
	 */
	public void setSortableColumn(int col, boolean ascent)
	{
		_sortByColumn(col, ascent);
	}

	public void setTableSorter(JNfxTableSorter sorter)
	{
		_sorter = sorter;
	}

	/**
	 * Enabling resorts by the remembered column and direction. Disabling clears _indexes and fires
	 * a full change.
	 */
	public void setSortEnabled(boolean set)
	{
		_sortEnabled = set;
		if(!_sortByColumn(_sortedcolumn, _ascent))
			fireTableDataChanged();
	}

	public boolean isSortEnabled()
	{
		return _sortEnabled;
	}

	/**
	 * _indexes is always cleared first, so a false return means display order equals storage
	 * order. The column and direction are recorded only when a sort runs, so a column chosen while
	 * sorting is off or the table is empty is not remembered.
	 */
	boolean _sortByColumn(int col, boolean ascent)
	{
		// if no sorting is done, return false
		boolean isSorted = false;

		// no sorting is enabled
		// or sorting on no column is desired
		// perform no sort on the backing data
		_indexes = null;

		if(_sortEnabled && col != -1 && getRowCount() != 0)
		{
			_sortedcolumn = col;
			_ascent = ascent;

			if (_sorter == null)
			{
				_sorter = new JNfxTableSorter(this);
			}

			// The sorter stamps each TableRow.index with its stored position and returns those
			// positions in comparator order.
			_indexes = _sorter.sort(col, ascent);

			fireTableDataChanged();

			isSorted = true;
		}

		return isSorted;
	}

	/**
	 * Reverses the current _indexes in place instead of resorting. If _indexes is null, the sorter
	 * returns null and the view stays in storage order, yet _ascent still flips and true is
	 * returned.
	 */
	boolean reverseOrder()
	{
		boolean isReversed = false;

		if(_sortEnabled && getRowCount() != 0)
		{
			if (_sorter == null)
			{
				_sorter = new JNfxTableSorter(this);
			}

			_indexes = _sorter.reverse();
			_ascent = !_ascent;
			fireTableDataChanged();
			isReversed = true;
		}

		return isReversed;
	}

	/**
	 * Maps display rows to TableRows; a null array gives null.
	 */
	public TableRow[] getTableRows(int indices[])
	{
		TableRow[] tableRows = null;

		if(indices != null)
		{
			tableRows = new TableRow[indices.length];

			for(int i = 0; i < indices.length; i++)
			{
				tableRows[i] = getTableRow(indices[i]);
			}
		}

		return tableRows;
	}

	/**
	 * Finds the first display row whose value text equals matchString, using a JLabel's text where
	 * present. Returns -1 when nothing matches or col is beyond the columns.
	 */
	public int getRow(int col, String matchString)
	{
		int rowValue = -1;

		if(col > (getColumnCount() - 1))
			return rowValue;

		int rCount = getRowCount();

		for(int i = 0; i < rCount; i++)
		{
			String colString = null;

			Object obj = getValueAt(i, col);

			if(obj != null)
			{
				if(obj instanceof JLabel)
					colString = ((JLabel)obj).getText();
				else
					colString = obj.toString();

				if(colString != null && colString.equals(matchString))
				{
					rowValue = i;
					break;
				}
			}
		}

		return rowValue;
	}

	/**
	 * Matches with obj.equals, so obj must be non-null. Returns the first display row or -1.
	 */
	public int getRow(int col, Object obj)
	{
		int rowValue = -1;

		if(col > (getColumnCount() - 1))
			return rowValue;

		for(int i = 0; i < getRowCount(); i++)
		{
			Object colObj = getValueAt(i, col);

			if(obj.equals(colObj))
			{
				rowValue = i;
				break;
			}
		}

		return rowValue;
	}

	// Support methods
	public TableRow getTableRow(int row)
	{
		// Translates the display row to a stored index.
		int tRow = row;

		if(_indexes != null)
			tRow = _indexes[row];

		TableRow tableRow = _entries.get(tRow);

		return tableRow;
	}

	//****************************************************************************
	//
	// Position of an editable cell
	//
	private class Cell
	{
		/**
		 * _shiftEditablePositions decrements this directly when an earlier row is removed.
		 */
		int _row;
		int _column;

		public Cell(int row, int col)
		{
			_row = row;
			_column = col;
		}

		public int getRow()
		{
			return _row;
		}

		public int getCol()
		{
			return _column;
		}
	}

	/**
	 * Requires setTable to have been called.
	 */
	public void enableOrDisableTable(boolean state)
	{
		_table.setEnabled(state);
	}
}
