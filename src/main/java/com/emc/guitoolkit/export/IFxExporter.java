package com.emc.guitoolkit.export;

public interface IFxExporter
{
    /**
     * Sets the target to export to
     * 
     * @param target - Object depending on implementation
     */
    void setTarget(Object target);
    
    /**
	 * Sets the data source
     * 
     * @param dataSrc - the data source to export from
     */
    void setDataSource(Object dataSrc);
       
    /**
     * This method uses 1 (one) source & 1 (one) target to write data out.
     * @return true if succeed
     */   
    boolean export() throws Exception;    
    
    /**
     * @return File format for extension. Returns null if none  
     */
    String getFormat();
     
    /**
     * Returns the description of the export source. 
     * 
     * This description is used in file filters in specific.
     * 
     */
    String getDescription();
}
