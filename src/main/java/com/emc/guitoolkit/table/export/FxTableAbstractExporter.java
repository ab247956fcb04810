package com.emc.guitoolkit.table.export;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.export.FxAbstractExporter;
import com.emc.guitoolkit.export.IFxExporterDataSource;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxTableRow;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

/**
 * This abstract class is for exporting table data to any report format. It should not be used directly.
 * <p>
 */

public abstract class FxTableAbstractExporter extends FxAbstractExporter implements IFxTableExporter {

	private boolean _isIncludeHeaders = false;
	private boolean _isSelectedRowsOnly = false;

	/*@param target: This could be a file to be exported or any other target resource.
	 *@param dataSrc: A data source which this table exporter can use for the export.
	 */
	public FxTableAbstractExporter(Object target, IFxExporterDataSource dataSrc) throws Exception {
		super(target, dataSrc);
	}

	public FxTableAbstractExporter(IFxExporterDataSource dataSrc) throws Exception {
		super(dataSrc);
	}

	public FxTableAbstractExporter() {
		super();
	}

	@Override
	public void setIncludeHeaders(boolean includeHeader) {
		_isIncludeHeaders = includeHeader;
	}

	@Override
	public void setSelectedRowsOnly(boolean selectedRowsOnly) {
		_isSelectedRowsOnly = selectedRowsOnly;
	}

	public boolean isIncludeHeaders(){
		return _isIncludeHeaders;
	}

	public boolean isSelectedRowsOnly(){
		return _isSelectedRowsOnly;
	}
	
	public static List<IFxTableExporter> getTableExporters(Node node) throws Exception {
		
		return FxXMLLoader.getObjects(node, "exporter" , IFxTableExporter.class);
	}

	/*
	 *@param table: a FxDefaultTable object.
	 *@param bIncludeHeader: A boolean flag, true means to include header when exporting data.
	 *@param bSelectedRawsOnly: A boolean flag, true means to include only the selected rows when exporting table data.
	 *@return: The array list which contains all table data on view.
	 */
	public ArrayList<ArrayList<String>> buildTableDataOnView(FxDefaultTable table, boolean bIncludeHeader, boolean bSelectedRawsOnly) {
		int colNum = 0;
		int rowNum = 0;
		List<FxTableRow> rows = new ArrayList<FxTableRow>();

		if (bSelectedRawsOnly) {
			// get selected rows only
			int[] selectedRows = table.getSelectedRows();
			if (selectedRows == null || selectedRows.length == 0) {
				// Returns null, not an empty list, when nothing is selected, so callers must check
				// for null.
				return null;
			}
			rowNum = selectedRows.length;

			for (int i = 0; i < rowNum; i++) {
				FxTableRow row = null;
				
				row = (FxTableRow) table.getRowAt(selectedRows[i]);
				
				// Rows that come back null are skipped, so the list can be shorter than the
				// selection or the row count.
				if (row != null) {
					rows.add(row);
				}
				
			}
		} else {
			// get all rows
			rowNum = table.getRowCount();

			for (int i = 0; i < rowNum; i++) {
				FxTableRow row = null;

				row = (FxTableRow) table.getRowAt(i);
				
				if (row != null) {
					rows.add(row);
				}
			}
		}

		// set columns
		colNum = table.getColumnCount();

		ArrayList<String> headerRow = new ArrayList<String>();

		// header row number
		int heraderRowNum = getDeepestNodeBasedOnRows(rows);

		// headers - nodes
		for (int i = 0; i < heraderRowNum; i++) {
			String headerStr = table.getColumnName(0);
			// The extra level columns reuse the first column's name with a number, for example
			// "Name", "Name (1)", "Name (2)".
			if (i > 0) {
				headerStr += " (" + i + ")";
			}
			headerRow.add(headerStr);
		}
		
		// headers - non-node columns
		for (int j = 1; j < colNum; j++) {
			
			headerRow.add(table.getColumnName(j));
		}

		// rows
		ArrayList<ArrayList<String>> tableData = buildTableDataOnRows(table, rows, heraderRowNum, colNum);

		// add to header row to table data
		if (bIncludeHeader) {
			// The header goes in at index 0 after the rows are built, so it is always the first
			// line.
			tableData.add(0, headerRow);
		}

		return tableData;

	}

	// Get how deep the tree level based on rows
	private int getDeepestNodeBasedOnRows(List<FxTableRow> rows) {
		final int rowCount = rows.size();
		int deepestNodeLevels = 0;
		for (int i = 0; i < rowCount; i++) {
			final int level = rows.get(i).getLevel();
			if (level > deepestNodeLevels) {
				deepestNodeLevels = level;
			}
		}
		// Adds one because level 0 still needs a column, so an empty list gives 1.
		return deepestNodeLevels + 1;
	}

	/**
	 * Flattens tree rows into fixed-width lines. Each line has GroupNodeExistTillThisDepth cells
	 * for the first column, then one cell for each remaining column.
	 */
	private ArrayList<ArrayList<String>> buildTableDataOnRows(FxDefaultTable table, List<FxTableRow> rows, int GroupNodeExistTillThisDepth,
			int columnCountExceptGroupNodes) {
		// The row data
		ArrayList<ArrayList<String>> tableData = new ArrayList<ArrayList<String>>();
		ArrayList<String> rowData = null;

		// pad group node titles to each leaf line, which are grouped together
		for (int rowIndex = 0; rowIndex < rows.size(); rowIndex++) {
			final FxTableRow row = rows.get(rowIndex);
			rowData = new ArrayList<String>();

			// get leaf level
			int leafLevel = row.getLevel();

			// Process each column
			for (int colIndex = 0; colIndex < columnCountExceptGroupNodes; colIndex++) {

				// Maps the view column position to the model index, so exported columns follow the
				// on-screen order.
				final int convertedColumnIndex = table.getColumnModel().getColumn(colIndex).getModelIndex();
				// regular column
				String cellValue = "";
				// A null cell value is exported as an empty string.
				if (row.getValueAt(convertedColumnIndex) != null && row.getValueAt(convertedColumnIndex).toString() != null) {
					cellValue += row.getValueAt(convertedColumnIndex).toString();
				}
				
				if (colIndex != 0) {
					// non-node column
					rowData.add(cellValue);
				} else if (leafLevel == 0) {
					// top level node column
					rowData.add(cellValue);
					// add post empty nodes
					for (int i = leafLevel + 1; i < GroupNodeExistTillThisDepth; i++) {
						rowData.add("");
					}
				} else {
					// non-leaf node column
					// add pre parents
					List<String> superParents = new ArrayList<String>();
					FxTableRow currentNode = row;
					// Walks up leafLevel parents and collects their first-column text, nearest
					// parent first. The next loop reverses it so the root comes first.
					for (int i = leafLevel; i > 0; i--) {
						currentNode = (FxTableRow) currentNode.getParent();
						final Object parentValue = currentNode.getValueAt(convertedColumnIndex);
						superParents.add(parentValue != null ? parentValue.toString() : "");
					}
					for (int i = leafLevel - 1; i >= 0; i--) {
						rowData.add(superParents.get(i));
					}
					// add current leaf node
					rowData.add(cellValue);
					// add post empty nodes
					for (int i = leafLevel + 1; i < GroupNodeExistTillThisDepth; i++) {
						rowData.add("");
					}
				}
			}
			tableData.add(rowData);
		}
		return tableData;
	}

}
