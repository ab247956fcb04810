/*
 * Builds the row-count label for a scope table control, counting only rows without children when
 * the table is unfiltered.
 */
package com.emc.services.scopeservice;

import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.tablecontrol.FxTableSelectionPanel;
import com.jidesoft.grid.Expandable;

import java.util.List;

public class FxScopeSelectorTableSelectionPanel extends FxTableSelectionPanel
{
    protected String  getFilteredLabel(boolean isFiltered)
    {
       
        FxDefaultTable table = _tableControl.getTable();
        if (isFiltered)
        {
            // When filtered, the visible row count is passed as both arguments of the FILTERED
            // text.
            return _bundle.getFormattedString("FILTERED", new Object[] {table.getRowCount(), table.getRowCount()});
        }
        
        // First get the number of items
        int totalRows = table.getBaseModel().getRows(true).size();
        
        // Rows that have children are not counted as items
        	List list = table.getBaseModel().getRows();
        	// Subtracts each row from getRows() that is Expandable and has children. For example,
        	// 10 rows with 3 parents leave 7.
        	for(int i = 0; i < list.size(); i++)
        	{
   		     if( list.get(i) != null && list.get(i) instanceof Expandable)
        	    {
        		    Expandable myExpandable = (Expandable)list.get(i);
        		if(myExpandable.hasChildren())
        		{
        			totalRows--;
        		}
        	}
        }
        
        
        
        return _bundle.getFormattedString("UNFILTERED", new Object[] {totalRows});
    }
}
