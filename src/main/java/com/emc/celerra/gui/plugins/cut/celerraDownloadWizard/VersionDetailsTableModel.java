package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard;

import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.VersionTableData;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class VersionDetailsTableModel extends AbstractTableModel
{

    private static final long serialVersionUID = 1L;

    // column indices of the table
    public static final int STORAGE_SYSTEM_NAME_INDEX = 0;
    public static final int STORAGE_SYSTEM_MODEL_INDEX = 1;
    public static final int FLARE_VERSION_INDEX = 2;

    // hard-coded number of rows
    protected static final int NUM_OF_ROWS = 4;

    protected String[] columnNames;

    protected Vector<VersionTableData> dataVector;
    private boolean DEBUG = false;

    /**
     * Creates an empty model with the given column names.
     * 
     * @param columnNames
     */
    public VersionDetailsTableModel(String[] columnNames)
    {
	this.columnNames = columnNames;
	dataVector = new Vector<VersionTableData>();
    }

    public String getColumnName(int column)
    {
	return columnNames[column];
    }

    public boolean isCellEditable(int row, int column)
    {
	// all cells are editable for this table model!
	return true;
    }

    public int getColumnCount()
    {
	return columnNames.length;
    }

    public int getRowCount()
    {
	return dataVector.size();
    }

    public Object getValueAt(int row, int column)
    {
	VersionTableData tabledata = dataVector.get(row);
   	switch (column)
	{
	    case STORAGE_SYSTEM_NAME_INDEX:
		return tabledata.getStorageSystemName();
	    case STORAGE_SYSTEM_MODEL_INDEX:
			return tabledata.getSsmValue();
	    case FLARE_VERSION_INDEX:
			return tabledata.getFlareValue();
	}
	// Any column index outside 0 to 2 yields a new plain Object.
	return new Object();
    }

    // JTable uses this method to determine the default renderer/
    // editor for each cell.
    public Class<? extends Object> getColumnClass(int c)
    {
	// Uses the first row; falls back to Object when the model is empty or that value is null.
	if (getRowCount() == 0)
	    return Object.class;
	Object value = getValueAt(0, c);
	return value == null ? Object.class : value.getClass();
    }

    public void setValueAt(Object value, int row, int col)
    {
	// Edits go into the VersionTableData object itself, so the caller holding that row sees the
	// change.
	VersionTableData tabledata = dataVector.get(row);
	switch (col)
	{
	    case STORAGE_SYSTEM_NAME_INDEX:
		tabledata.setStorageSystemName((String) value);
		break;
	    case STORAGE_SYSTEM_MODEL_INDEX:
		tabledata.setSsmValue((String) value);
		break;
	    case FLARE_VERSION_INDEX:
		tabledata.setFlareValue((String) value);
		break;
	}

	// Fired even when col matches no case and nothing changed.
	fireTableCellUpdated(row, col);

	if (DEBUG)
	{
	    System.out.println("New value of data:");
	    printDebugData();
	}
    }

    public void addRow(VersionTableData rowData)
    {
	dataVector.add(rowData);
	// Reports only the new last row. After the third add, size is 3 and rows 2 to 2 are announced.
	this.fireTableRowsInserted(dataVector.size() - 1, dataVector.size() - 1);
    }

    private void printDebugData()
    {
	int numRows = getRowCount();
	System.out.println("----------DEBUG DATA START----------------");

	for (int i = 0; i < numRows; i++)
	{
	    System.out.print("    row " + i + ":");
	    VersionTableData tabledata = dataVector.get(i);
	    System.out.println(tabledata.getStorageSystemName());
	    System.out.println(tabledata.getSsmValue());
	    System.out.println(tabledata.getFlareValue());

	}
	System.out.println("-----------DEBUG DATA END---------------");
    }

    /**
     * Adds the given rows to the model, last element first.
     * 
     * @param data
     *            rows to add
     */
    void addRows(Vector<VersionTableData> data)
    {
	// A null vector adds nothing and fires no event.
	if (data == null)
	    return;
	// Walks backwards, so the input [a, b, c] becomes rows c, b, a, and each add fires its own
	// insert event.
	for (int ix = data.size() - 1; ix >= 0; ix--)
	{
	    VersionTableData d = data.get(ix);
	    addRow(d);
	}
    }

}
