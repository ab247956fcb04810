/*
 * Describes one repository catalog entry through getters and setters for its name, data class,
 * plugin, array serial number, modification time, size and file name, plus a reader-writer data
 * stream. MutableRepository builds entries from the catalog's NaviRepositoryItem elements and
 * keeps only those that are SMSRepositoryItem instances passing isValid.
 */
package com.emc.navisphere.service.svccommon.smsRepository;

/** 
 * ALL DATA in this class and the contained ReaderWriter are  
 * 1) CREATED by the NAVI (or SMS) system, and 
 * 2) EDITABLE by applications. 
 *
 */

public interface INaviRepositoryItem
{
    // Property Names
    public final static String ARRAY_SERIAL_NUMBER     = "ArraySerialNumber";
    public final static String DATA_CLASS              = "dataClass";
    public final static String NAME                    = "Name";
    public final static String PLUGIN_NAME             = "PluginName";
    public final static String DATA_STREAM             = "DataStream";
    public final static String SIZE                    = "Size";
    public final static String TIME_LAST_MODIFIED      = "TimeLastModified";
    public final static String CHECKSUM                = "CheckSum";
    public final static String FILE_NAME			   = "fileName";
    public final static String CLASS_NAME			   = "ClassName";
    
    public String getName();
    public String getDataClass();    
    public String getPluginName();
    public String getArraySerialNumber();
    public long getTimeLastModified();
    /**
     * The reader-writer declares getRepositoryItem and setRepositoryItem, so the stream and the
     * item can refer to each other.
     */
    public INaviRepositoryReaderWriter getDataStream();
    public String getFileName();
    public boolean matches( INaviRepositoryItem compare );
    public void setArraySerialNumber( String arraySerialNumber );
    public void setDataClass( String dataClass);
    public void setName( String name );
    public void setPluginName( String pluginID );
    public void setTimeLastModified( long timeLastModified );
    public long getSize();
	/**
	 * Only this lookup declares SMSException, so callers must handle it; setProperty declares no
	 * exception.
	 */
	public Object getProperty(String tag) throws SMSException;
	public void setProperty(String tag, Object value);
    
}
