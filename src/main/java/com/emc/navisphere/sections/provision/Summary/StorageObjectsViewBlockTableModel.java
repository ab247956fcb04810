package com.emc.navisphere.sections.provision.Summary;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchQueryRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.QueryRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.query.IQueryResult;
import com.emc.navisphere.common.NaviSectionNavigationHelper;
import com.emc.navisphere.common.table.CIMObjectTableModel;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingConstants;

import org.w3c.dom.Node;

/**
 * This class extends CIMObjectTableModel to handle
 *  creation and initialization of a table model
 *  for the Provision section's Storage Objects table view.
 */
public class StorageObjectsViewBlockTableModel extends CIMObjectTableModel 
{
    /**
     * Set by createQueries and read by getRows, so getRows only shows the folder row after
     * createQueries has run for the same subsystem.
     */
    private boolean _bFolderFeatureSupported = false;
    
    /**
     * Constructor
     * 
     * @param element  The top-level dataModel config element node
     */
    public StorageObjectsViewBlockTableModel(Node element) throws Exception
    {
        super(element);
    }
    
    /**
     * Get the resource bundle to be used for the table's own string 
     * resources
     */
    protected FxResourceBundle getResourceBundle()
    {
        // Besides returning the bundle, this assigns _bundle, which getRows reads for every label.
        // Row building depends on this having been called first.
        _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.provision.resources.summary");
        return _bundle;
    }
    
    /**
     * Load data for the table
     * 
     * @return List<FxTableRow>  The table row data
     */
    protected List<FxTableRow> loadData()
    {
        //Initialize timer
        long startTime = 0;
        // When TIMER logging is off, startTime stays 0 and logger.timer is still called with that
        // value.
        IFxCoreLogger logger = FxCoreLogManager.
            getCoreLogger("com.emc.navisphere.sections.provision.summary." + "StorageObjectsViewBlockTableModel");
        if (logger.isLoggable(FxCoreLevel.TIMER)) {
            startTime = System.currentTimeMillis();
        }
        
        //Reset persistent data
        clear();
        
        //Create a List to hold our data
        List<FxTableRow> rows = new ArrayList<FxTableRow>();

        //Get the selected subsystem
        INaviObject subsystem = NaviScope.getSelectedSubsystemScope();
        
        //If a subsystem was selected
        if (subsystem != null)
        {           
            //Create a JEV_SPSubsystem object from the selected subsystem
            JEV_SPSubsystem suss = JEV_SPSubsystemFactory.Create(subsystem);
            
            //If the CIM object was successfully created
            if (suss != null)
            {
                //Get this subsystem's table rows
                rows.addAll(getRows(suss)); 
            }  
        }
        
        //Log the timer data
        logger.timer("*** Loaded StorageObjectsViewBlockTableModel Data", startTime);
        
        //Return the table rows
        return rows;
    }

    /**
     * Create a BatchQueryRequest representing a set of 
     * QueryRequests to be executed.
     * 
     * @param  obj  The selected subsystem 
     * @return BatchQueryRequest  The set of queries to be 
     *                            executed 
     */
    protected BatchQueryRequest createQueries(JEV_SPSubsystem obj)
    {
        //Create our query object
        BatchQueryRequest naviqRequest = new BatchQueryRequest();

        //Initialize to the selected Subsystem ID and INaviInstanceName
        String subSystemId = null;
        INaviInstanceName inm = null;        
        
        //Initialize our String Formatter
        MessageFormat stringFormatter = null;
        
        //Attempt to fetch the subsystem Id and instance name from the passed in paramter
        try
        {        
            subSystemId = obj.Id();
            inm = obj.getInstanceName();
        }
        catch(Exception e) 
        {
            //Log the error
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "StorageObjectsViewBlockTableModel class - createQueries: " + e);
            throw new RuntimeException(e);
        }  
                
        //Format the subsystem id's for the query
        stringFormatter = new MessageFormat("WHERE EV_Subsystem.Id = {0}{1}{2} {3}");
        // The quote is passed as an argument because a single quote in a MessageFormat pattern
        // starts quoted literal text and would not be output. For an Id of A1 this gives "WHERE
        // EV_Subsystem.Id = 'A1' AND". If fetching the Id failed above, the error is logged and
        // no queries are built.
        subSystemId = stringFormatter.format(new Object[] {"'", subSystemId, "'", "AND"});
        
        //Reset format to clear out the elements
        stringFormatter = new MessageFormat("{0} {1} {2} {3}");

        // Defaults to true and is cleared only for a merged scope whose system type is BLOCKONLY.
        // In that case the CELERRA_SG_COUNT query is left out of the batch.
        boolean bCelerraSupported = true;
        IFxScope selectedScope = ((IFxScopeService)FxServiceFactory.getService("ScopeService")).getCurrentScope();
        if(selectedScope instanceof IMergedScope)
        {
            MergedScope mergedScope = (MergedScope)selectedScope;
            if(mergedScope.getSystemType() == IMergedScopeSystemConnection.SystemType.BLOCKONLY)
            {
                bCelerraSupported = false;
            }
        }
        
        //Determine whether pools should be counted
        boolean bNavi3Subsystem = NaviSectionNavigationHelper.shouldCountPools();
                
        //LU's
        naviqRequest.addRequest(new QueryRequest(inm,"SELECT COUNT(EV_LU.LUNumber) AS LU_COUNT FROM EV_LU WHERE EV_LU.LUType != '1' AND EV_LU.isPublic = 'true'"));
               
        //If pools should be counted
        if (bNavi3Subsystem)
        {            
            //RAID Groups
            String rgString = stringFormatter.format(new Object[] {
                    "SELECT COUNT(EV_RaidGroup.RAIDGroupID) AS RG_COUNT","FROM EV_Subsystem, EV_HasFeature, EV_HasRAIDGroup, EV_RAIDGroupFeature, EV_RaidGroup", subSystemId,
                    "EV_HasFeature.firstref = OBJECTPATH(EV_Subsystem) AND " +
                    "EV_HasFeature.secondref = OBJECTPATH(EV_RAIDGroupFeature) AND " +
                    "EV_HasRAIDGroup.firstref = OBJECTPATH(EV_RAIDGroupFeature) AND " +
                    "EV_HasRAIDGroup.secondref = OBJECTPATH(EV_RaidGroup) AND " + 
                    "EV_RaidGroup.IsPrivate = 'false'"});
            // The pattern "{0} {1} {2} {3}" joins SELECT, FROM, the subsystem WHERE clause and the
            // join conditions, giving "SELECT ... FROM ... WHERE EV_Subsystem.Id = 'A1' AND
            // EV_HasFeature.firstref = ...". Only this branch excludes private RAID groups.
            naviqRequest.addRequest(new QueryRequest(inm, rgString));
           
            //Thin Pools
            String poolString = stringFormatter.format(new Object[] {
                                    "SELECT NaviProvision_ThinFeature.NumberOfThinPools AS THIN_COUNT",
                                    "FROM EV_Subsystem, EV_HasFeature, NaviProvision_ThinFeature", subSystemId,
                                    "EV_HasFeature.firstref = OBJECTPATH(EV_Subsystem) AND " +
                                    "EV_HasFeature.secondref = OBJECTPATH(NaviProvision_ThinFeature)"});
            // THIN_COUNT is read as the feature's stored NumberOfThinPools value, not as a COUNT.
            // getRows adds it to RG_COUNT.
            naviqRequest.addRequest(new QueryRequest(inm, poolString));
        }//else just get the RG's
        else
        {
            //RAID Groups
            String rgString = stringFormatter.format(new Object[] {
                    "SELECT COUNT(EV_RaidGroup.RAIDGroupID) AS RG_COUNT","FROM EV_Subsystem, EV_HasFeature, EV_HasRAIDGroup, EV_RAIDGroupFeature, EV_RaidGroup", subSystemId,
                    "EV_HasFeature.firstref = OBJECTPATH(EV_Subsystem) AND " +
                    "EV_HasFeature.secondref = OBJECTPATH(EV_RAIDGroupFeature) AND " +
                    "EV_HasRAIDGroup.firstref = OBJECTPATH(EV_RAIDGroupFeature) AND " +
                    "EV_HasRAIDGroup.secondref = OBJECTPATH(EV_RaidGroup)"});
            // This branch has no IsPrivate filter, so every RAID group linked to the subsystem is
            // counted.
            naviqRequest.addRequest(new QueryRequest(inm,rgString));
        }
        
        //DISKS
        String diskString =
        		stringFormatter.format(new Object[] {
                "SELECT COUNT(EV_DiskDevice.BusAsInteger) AS DISK_COUNT",
                "FROM EV_Subsystem, EV_HasAllDisks, EV_DiskDevice", subSystemId,
                "EV_HasAllDisks.firstref = OBJECTPATH(EV_Subsystem) AND EV_HasAllDisks.secondref = OBJECTPATH(EV_DiskDevice)"});
        naviqRequest.addRequest(new QueryRequest(inm,diskString));
          
        //Storage Groups
        String sgString = stringFormatter.format(new Object[] {
            "SELECT EV_VirtualArrayFeature.NumberOfUserVirtualArrays AS SG_COUNT",
            "FROM EV_Subsystem, EV_HasFeature, EV_VirtualArrayFeature", subSystemId,
            "EV_HasFeature.firstref = OBJECTPATH(EV_Subsystem) AND " +
            "EV_HasFeature.secondref = OBJECTPATH(EV_VirtualArrayFeature)"});
        // NumberOfUserVirtualArrays is read as a stored value. getRows adds any CELERRA_SG_COUNT
        // to it.
        naviqRequest.addRequest(new QueryRequest(inm,sgString));
        
        //Celerra Storage Groups
        if(bCelerraSupported)
        {
            String celeStorageGroupString = stringFormatter.format(new Object[] {
                    "SELECT COUNT(EV_VirtualArray.VAType) AS CELERRA_SG_COUNT",
                    "FROM EV_Subsystem, EV_HasFeature, EV_VirtualArrayFeature, EV_HasVirtualArray, EV_VirtualArray", subSystemId,
                    "EV_HasFeature.firstref = OBJECTPATH(EV_Subsystem) AND " +
                    "EV_HasFeature.secondref = OBJECTPATH(EV_VirtualArrayFeature) AND " +
                    "EV_HasVirtualArray.firstref = OBJECTPATH(EV_VirtualArrayFeature) AND " +
                    "EV_HasVirtualArray.secondref = OBJECTPATH(EV_VirtualArray) AND EV_VirtualArray.IsCelerraSys = 'true'"});
                naviqRequest.addRequest(new QueryRequest(inm,celeStorageGroupString));
        }
        
        //Determine if the folder feature is supported
        _bFolderFeatureSupported = _isFolderFeatureSupported(obj.getNaviObject());
   
        //If the folder feature is supported
        if (_bFolderFeatureSupported)
        {
            //Create the query to get folders and add it to the list of requests
            String sFolderQuery = "SELECT COUNT(NAVI_FOLDER.numberOfLUsInfolder) AS FOLDER_COUNT FROM NAVI_FOLDER";
            // Unlike the queries above, the folder count has no subsystem WHERE clause.
            naviqRequest.addRequest(new QueryRequest(inm, sFolderQuery));        
        }
        
        return naviqRequest;
    }    
    
    /**
     * Creates rows of data to be added to the StorageObjectsViewBlockTableModel, representing 
     * CIM objects that will be displayed in the GUI table UI component.
     * 
     * @param  nSystem  The selected subsystem in object form
     * @return List<FxTableRow>  The table rows of CIM objects 
     */
    protected List<FxTableRow> getRows(JEV_SPSubsystem nSystem)
    {    	
        //Create the List<FxTableRow> to return
        List<FxTableRow> rows = new ArrayList<FxTableRow>();
        
        //Variables to hold the rows to be shown in the table
        long nLUs = 0;
        // nPools is the sum of RG_COUNT and THIN_COUNT, for example 3 RAID groups + 2 thin pools =
        // 5. nStorageGroups sums SG_COUNT and CELERRA_SG_COUNT in the same way. Any count whose
        // query returns nothing stays 0.
        long nPools = 0;
        long nDisks = 0;
        long nStorageGroups = 0;
        long nFolders = 0;
        
        //Try to fetch the rows from CIMOM
        try
        {
            //Get the query requests to be executed to get the necessary information in the rows display
            BatchQueryRequest batchReq = createQueries(nSystem);
            
            //Execute the batch of queries and get their respective responses
            batchReq.send();
            // Results are matched to counters by property name, not by position, so queries can be
            // reordered or omitted without shifting values. Only the first property of the first
            // result of each response is read.
            IQueryResult[][] qResponses = batchReq.getQueryResponse();

            //For each response
            for (int a = 0; a < qResponses.length; a++)
            {
                //If the response was not null and contained some data
                if (qResponses[a] != null && qResponses[a].length != 0)
                {
                    //Get the properties from the current query response
                    INaviProperty[] props = qResponses[a][0].getProperties();
                    // A result without properties (query not answered) leaves the count at 0.
                    if (props == null || props.length == 0)
                        continue;

                    //The property name
                    String name = props[0].getName();
                    
                    //The property value
                    long value = props[0].getValue().getAsUInt();
                    
                    //Assign the value to its corresponding variable
                    if (name != null)
                    {
                        // Unrecognised names are ignored. If a name repeats, LU, disk and folder
                        // counts keep the last value, while pool and storage-group counts
                        // accumulate.
                        if (name.equals("LU_COUNT"))
                            nLUs = value;
                        else if (name.equals("RG_COUNT"))
                        	nPools += value;
                        else if (name.equals("THIN_COUNT"))
                        	nPools += value;
                        else if (name.equals("DISK_COUNT"))
                            nDisks = value;
                        else if (name.equals("SG_COUNT"))
                            nStorageGroups = value;
                        else if(name.equals("CELERRA_SG_COUNT"))
                        	nStorageGroups += value;
                        else if (name.equals("FOLDER_COUNT"))
                            nFolders = value;
                    }
                }
            }

            //Look up the current scope's unique id (result is not used)
            ((IFxScopeService)FxServiceFactory.getService("ScopeService")).getCurrentScope().getScopeUniqueID();

            // One handler instance is shared by every link in the table.
            FxLink link = null;
            
            //Create the links in the table
            StorageObjectsLinkHandler handler = new StorageObjectsLinkHandler();
            
            //Fetch the separator string (result is not used)
            FxResourceBundle rscBundle = FxResourceBundle.getBundle("com.emc.navisphere.common.resources.table");
            rscBundle.getString("STR_SEPARATOR");
            
            FxLabel labelUI = null;
            
            //Display DISKS
            labelUI = new FxLabel(_bundle.getString("STORAGE_SUMMARY_OBJECTS_DISKS_TEXT"), _bundle.getIconFromKey("STORAGE_SUMMARY_OBJECTS_DISKS_ICON"), SwingConstants.LEFT);
            // Rows are added in a fixed order: disks, pools, LUNs, storage groups, then folders
            // when supported.
            link = new FxLink(String.valueOf(nDisks));
            link.setActionHandler(handler);
            link.initialize();
            Object[] storageNavigationStack = NaviSectionNavigationHelper.getDiskNavigationStack();
            rows.add(new FxTableRow(new Object[]{link,labelUI}, new storageNavigationAction(storageNavigationStack)));
  
            //POOLS
            Object[] stkStoragePoolNavigation = NaviSectionNavigationHelper.getStoragePoolNavigationStack(true);
            labelUI = new FxLabel(_bundle.getString("STORAGE_SUMMARY_OBJECTS_POOLS_TEXT"), _bundle.getIconFromKey("STORAGE_SUMMARY_OBJECTS_POOLS_ICON"), SwingConstants.LEFT);
            link = new FxLink(String.valueOf(nPools));
            link.setActionHandler(handler);
            link.initialize();
            rows.add(new FxTableRow(new Object[]{link,labelUI}, new storageNavigationAction(stkStoragePoolNavigation)));
 
            //LU
            labelUI = new FxLabel(_bundle.getString("STORAGE_SUMMARY_OBJECTS_LUNS_TEXT"), _bundle.getIconFromKey("STORAGE_SUMMARY_OBJECTS_LUNS_ICON"), SwingConstants.LEFT);
            link = new FxLink(String.valueOf(nLUs));
            link.setActionHandler(handler);
            link.initialize();
            Object[] stkLUNNavigation = NaviSectionNavigationHelper.getLUNNavigationStack();
            rows.add(new FxTableRow(new Object[]{link,labelUI}, new storageNavigationAction(stkLUNNavigation)));
        
            //StorageGroups
            labelUI = new FxLabel(_bundle.getString("STORAGE_SUMMARY_OBJECTS_SG_TEXT"), 
                _bundle.getIconFromKey("STORAGE_SUMMARY_OBJECTS_SG_ICON"), SwingConstants.LEFT);
            link = new FxLink(String.valueOf(nStorageGroups));
            link.setActionHandler(handler);
            link.initialize();
            Object[] stkStorageGroupNavigation = NaviSectionNavigationHelper.getStorageGroupNavigationStack();
            rows.add(new FxTableRow(new Object[] {link, labelUI}, 
            		new storageNavigationAction(stkStorageGroupNavigation)));
            
            //If the folder feature is supported
            if (_bFolderFeatureSupported)
            {
                //Display FOLDERS
                labelUI = new FxLabel(_bundle.getString("STORAGE_SUMMARY_OBJECTS_FOLDERS_TEXT"), 
                    _bundle.getIconFromKey("STORAGE_SUMMARY_OBJECTS_FOLDERS_ICON"), SwingConstants.LEFT);
                link = new FxLink(String.valueOf(nFolders));
                link.setActionHandler(handler);
                link.initialize();
                Object[] stkFolderNavigation = NaviSectionNavigationHelper.getFolderNavigationStack();
                rows.add(new FxTableRow(new Object[] {link, labelUI},
                    new storageNavigationAction(stkFolderNavigation)));
            }
        }
        catch (Exception e) 
        {
            //Log the error
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "StorageObjectsViewBlockTableModel class - getRows: " + e);
        }
        
        // Any exception while querying or building rows is only logged, so the list may hold just
        // the rows added before the failure, or none at all.
        return rows;
    }
    
    /**
     * Determines whether or not there is a feature representing 
     * User Folder Configuration linked to the given storage subsystem.  
     * 
     * @param  naviObject  The navisphere object for the selected hardware
     * @return boolean  True if the selected hardware supports folders, 
     *                  False otherwise 
     */
    private boolean _isFolderFeatureSupported(INaviObject naviObject)
        {
    	
        //Get the feature cache
        SubsystemFeatureCacheManager featureCache = SubsystemFeatureCacheManager.getInstance();
        
        Object folderfeature = null;
        
        //Attempt to get the Folder Config feature
        folderfeature = featureCache.getSubsystemFeatureByName(naviObject, "Navi_FolderConfigFeature");

        //If folder Config was found folder config is supported
        if (folderfeature != null)
        {
            // Support is decided only by whether the named feature is present in the feature cache
            // for this object.
            return true;
        }
        
        //Otherwise it's not
        return false;
    }
}
