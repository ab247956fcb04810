package com.emc.navisphere.service.svccommon.smsRepository;

import java.io.IOException;

/**
 * A catalog of items keyed by name, plugin id and array serial number. The constants below are
 * plugin ids and folder names shared by callers of this interface.
 */
public interface INaviRepository
{
    // Product Technology Indicator 
    public final static String SERVICE_ID = "Navisphere Repository";
    
    //Serviceability Data Collector Artifact Id 
    public final static String ARRAY_HEALTHCHECK_UTILITY = "HCK";
    /**
     * Short plugin ids, passed as pluginID or pluginName, e.g. getWorkingLocation("RSC").
     */
    public final static String ARRAY_REGISTRATION_UTILITY = "ARU";
    public final static String CLARiiON_ONLINE_UPDATE = "COLU";
    public final static String DISK_REPLACEMENT_UTILITY = "DRU";
    public final static String SERVICE_MANAGER_SUITE = "SMS";
    public final static String REACTIVE_SPCOLLECT = "RSC";
    public final static String AUTO_CAPTURE_UPLOAD_TOOL = "ACU";
    public final static String NST_INSTALL = "NST_INSTALL";
    
    /* Special Folder Names */
    public final static String LOG = "Logs";
    /**
     * Names of special folders. Callers should use these constants, not spell the names
     * themselves.
     */
    public final static String SYSTEM_CONFIGS = "CXF";
    public final static String COLU_DOWNLOAD_FOLDER = "Downloads";
    public final static String CELERRA_DOWNLOAD_FOLDER = "Celerra";
    
    /*
     * Data class Values
     */
    public final static String FILE_DATA_CLASS = "file";
    
    /*
     *  NOTICE: It is the responsibilty of SMS to keep the INaviRepositoryItem
     *   attributes internally consistent!!!
     * 
     */
    public INaviRepositoryItem createItem( 
                                  String name,
                                  String classification,
                                  String pluginID,
                                  String arraySerialNumber,    
                                  INaviRepositoryReaderWriter stream );
       
    /**
     * Note: This method returns the physical location of a file, based on
     * the crl-scoped working root directory and the set of all pluginIDs
     * that have ever successfully registered with this crl on this system. 
     * <br>
     * Note: The natural implication from this story is that you must
     * have a registered, known pluginID in order to correctly locate
     * your local, working (non-repository) files. 
     * <br>
     * Note: This method can be used to store non-repository work
     * (scratch) files related to your plugin, be they text, or
     * binary files of any type.  All work files stored in this way will
     * be shared by your source plugin and any of your target plugins.
     * (e. g. after getWorkingLocation("RSC") is called, all of the
     * target plugins can see and share the working directory used by
     * the source plugin ("RSC").  This allows passing command 
     * cycle and output data without going through SMS).
     * 
     * <br>
     * Note: this method creates the computed working directory.
     * 
     * @param pluginName
     * @return a fully qualified path name 
     * 
     */
    public String getWorkingLocation( String pluginName )
            throws IOException; 
   
    
    
    /**
     * Returns the catalog items for which filter.matches is true. The filter is applied to every
     * candidate item.
     */
    public INaviRepositoryItem[] queryRepository( INaviRepositoryFilter filter )
            throws IOException;
    
    /**
     * registerWithRepository
     * <p>
     * Delegates to method <code>public INaviRepositoryItem[] registerWithRepository ( 
                                               INaviRepositoryItem[] itemsNew )</code>.
     * 
     * @param itemID        - unique item name
     * @param userLabel  
     * @param pluginID
     * @param arraySerialNumber 
     * @param stream
     * @return
     * @throws IOException
     */
    public INaviRepositoryItem registerWithRepository( 
             String itemID,
             String userLabel,
             String pluginID,
             String arraySerialNumber, 
             INaviRepositoryReaderWriter stream )
           throws IOException;
        
    /**
     * This method adds the specified list of <code>INaviRepositoryItem</code>s
     * to the catalog, if they are not already registered.  Otherwise, it does not
     * re-register them in the catalog and returns a null item in the respective
     * cell of the returned array.
     *   
     * @param itemsNew
     * @return The array of <code>INaviRepositoryItem</code>'s that are 
     *         registered.
     *         <br>Note: This method will only "register" or add a unique item
     *         into the repository catalog.  Any item that already exists in
     *         the catalog will not be registered, and a "null" will be returned
     *         in its respective place in the returned array.
     *         
     * @throws IOException
     */
    public INaviRepositoryItem[] registerWithRepository ( 
                                               INaviRepositoryItem[] itemsNew )
        throws IOException;
       
    /**
     * Takes an array, so several items can be removed in one call.
     */
    public void removeFromRepository( INaviRepositoryItem[] item )
                            throws IOException;
    
    /**
     * setRepositoryLocation in System Configuration File
     * @param interopPath : Location where to set the repository.
     * 
     * @return : True->The Product specific configuration file entry 
     *                 has been updated successfully.
     *           False-> Fail the to update the Product specific configuration
     *                   file.
     */
    public boolean setRepositoryLocation( String interopPath ) throws IOException;
    
    /**
     * Replace the oldest existing file matching the constraints the passed in item
     * with the passed in item.
     * 
     * @param itemID        - unique item name
     * @param userLabel 
     * @param pluginID 
     * @param arraySerialNumber 
     * @param stream
     * @return
     */
    public INaviRepositoryItem replaceOldestInRepository( 
    		String itemID,
            String userLabel,
            String pluginID,
            String arraySerialNumber, 
            INaviRepositoryReaderWriter stream,
            int fileLimit);
}
