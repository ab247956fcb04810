package com.emc.guitoolkit.table;

import com.jidesoft.grid.TableModelWrapperUtils;

import javax.swing.table.TableModel;

public class FxTableModelWrapperUtils extends TableModelWrapperUtils {

    /**
     * Method which will get the tool tip text for a header object. The text is only returned if the current
     * model has a wrapped table model of type: IFxTableModel, otherwise null is returned.
     * 
     * see: com.emc.guitoolkit.table.IFxTableModel
     *
     * @param model
     * @param modelColumn
     * @return
     */
    public static String getTableHeaderToolTipText(IFxTableModel model, int modelColumn) 
    { 
    	String tipString = null;
		// model must not be null. A wrapped model that is not an IFxTableModel yields null.
		TableModel actualModel = model.getActualModel(); 
		if(actualModel != null && actualModel instanceof IFxTableModel)
		{
			tipString = ((IFxTableModel)actualModel).getTableHeaderToolTipText(modelColumn);
		}
		
		return tipString;	
    }    

    /**
     * Method which will get the actual row that's wrapped (the wrapped model must be of type: IFxTableModel)
     * 
     * @param model The model to search in to find object
     * @param modelRow The wrapped model row ref. number
     * @return FxTableRow
     */
    public static FxTableRow getRowAt(IFxTableModel model, int modelRow)
    {
    		// What we want is the model we're wrapping - get it!!
    		TableModel wrappedModel = model.getActualModel();
    		// The wrapper's row is translated first. The wrapped model is cast without a check, so
    		// it must be an IFxTableModel.
    		int nTestRow = model.getActualRowAt(modelRow);
    		FxTableRow row = ((IFxTableModel)wrappedModel).getRowAt(nTestRow);
    		return row;
    }
    
    /**
     * Get the actual rows at the given rows...
     * @param model
     * @param rows
     * @return
     */
    public static int[] getActualRowsAt(IFxTableModel model, final int[] rows)
    {
    	// The result has the same length and order as rows, and an empty input gives an empty
    	// array.
    	int[] actualRows = new int[rows.length];
    	for (int index = 0; index < rows.length; index++) 
    	{
   	     	  actualRows[index] = model.getActualRowAt(rows[index]);
   	    }
    	return actualRows;
    }

    /**
     * Get an array of rows associated with the actual model
     * @param model
     * @param rows
     * @return
     */
    public static FxTableRow[] getRowsAt(IFxTableModel model, final int[] rows)
    {
    	// Rows are translated as in getActualRowsAt, then all fetched in one call. The actual
    	// model must be an IFxTableModel.
    	return ((IFxTableModel)model.getActualModel()).getRowsAt(model.getActualRowsAt(rows));
    }    
}
