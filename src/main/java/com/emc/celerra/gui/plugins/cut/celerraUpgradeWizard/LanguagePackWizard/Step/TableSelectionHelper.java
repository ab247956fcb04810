package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.Step;

import com.emc.guitoolkit.table.FxFilterableTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;

import java.util.ArrayList;
import java.util.List;

/*
 * Utility class for getting table row selections.
 */
public class TableSelectionHelper {
	
	/*
	 * Get table row.
	 * @param table The table control.
	 * @param indexInView The index of selected row.
	 */
	private static FxTableRow getRow(FxTableControl table , int indexInView){
		
		// A null table gives null.
		if(table==null){
			return null;
		}
		// The index is a view index, so the row is read through the table's filterable model.
		FxFilterableTableModel filterModel=(FxFilterableTableModel) table.getTable().getModel();
		return filterModel.getRowAt(indexInView);
	}
	/*
	 * Get list of selected rows.
	 * @param table The table control
	 * 
	 */
	public static List<FxTableRow> getSelectedRow(FxTableControl table){
		List<FxTableRow> selectedRows=new ArrayList<FxTableRow>();
		// A null table gives an empty list.
		if(table==null){
			return selectedRows;
		}
		
		int[] selectedIndex=table.getTable().getSelectedRows();
		for(int i:selectedIndex){
			selectedRows.add(getRow(table,i));
		}
		return selectedRows;
	}
}
