package com.emc.guitoolkit.table.export;

import com.emc.guitoolkit.export.IFxExporter;

/**
 * The main idea of having the interface extend {@link com.emc.guitoolkit.export.IFxExporter} is for  
 * generic exporter factory to get a table exporter without knowing its concrete type. 
 * <p> 
 * Note: A table exporter could export non-table data source output if it 
 * provides a way to set the data source.
 * <p>
 */
public interface IFxTableExporter extends IFxExporter {
	
	/**
	 * @param bFlag If bFlag is true, Export headers.  
	 */
	public void setIncludeHeaders(boolean bFlag);
	
	/**
	 * @param bFlag If bFlag is true, Export Selected elements from table.  
	 */
	public void setSelectedRowsOnly(boolean bFlag);
}
