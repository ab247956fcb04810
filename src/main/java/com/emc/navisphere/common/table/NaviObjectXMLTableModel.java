/*
 * An abstract lazy-loading table model whose columns come from XML and whose rows come from the
 * objects that the subclass returns through getINaviObjects. The constructor reads the pollFeature
 * names and the column entries. It filters the columns by their rules and by the capabilities of
 * the selected subsystem, then fills _columns, _columnInfoList and the headers so that index j
 * means the same column in each. loadData reads every object against those columns to build
 * FxTableRow instances. refreshData clears the table and, when polling is enabled, sends a batch
 * Poll or Refresh request for the subsystem on a worker. It reloads the rows once that request has
 * been sent.
 */
package com.emc.navisphere.common.table;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.LazyLoading.FxLazyLoadingTableModel;
import com.emc.guitoolkit.view.IFxLoader;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchMethodRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.MethodRequest;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.common.NaviPollProvidersHelper;
import com.emc.navisphere.common.table.column.TableColumnInfo;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.plugins.manager.misc.EFDProvisioningModel;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JUEM_SystemRefreshFeature;
import com.emc.services.allscopesscopeservice.FxAllScopesScope;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.utilities.i18n.FxResourceBundle;
import com.jidesoft.grid.ExpandableRow;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Node;

public abstract class NaviObjectXMLTableModel extends FxLazyLoadingTableModel
{
    /**
     * Tag name of the child elements that describe one column each.
     */
    protected final static String COLUMN_TAG = "column";

    protected FxResourceBundle _bundle = null;
    protected String[] _columns = null;
    protected INaviObject _system = null;
    protected INaviInstanceName _naviObject = null;
    protected ArrayList<TableColumnInfo> _columnInfoList = null;
    /**
     * Names from the pollFeature children, or null when there are none; pollOperation chooses its
     * request type from this list.
     */
    protected ArrayList<String> _pollFeatureList = null;
    /**
     * When true, refreshData and the background poll both show the wait cursor;
     * setHourglassOnRefresh changes it.
     */
    private boolean _useHourglass = true;
    /**
     * Selectors for _shouldAddCustomizedColumns; each matches one case of its switch.
     */
    private final int THIN_FEATURE = 1;
    private final int EFDCACHESTATE_FEATURE = 2;

    public NaviObjectXMLTableModel(final Node xmlNode) throws Exception
    {
        super(xmlNode);

        // The subsystem selected at construction; _naviObject starts as its instance name until
        // setNaviObject replaces it.
        _system = NaviScope.getSelectedSubsystemScope();

        if( _system != null )
            _naviObject = _system.getInstanceName();
        
        // Each pollFeature child adds its name attribute unchecked; names that cannot be resolved
        // are only detected and logged later in pollOperation.
        final List pollFeatures = FxXMLLoader.getChildNodesByTagName( xmlNode, "pollFeature" );
        if ( pollFeatures != null && pollFeatures.size() > 0 )
        {
    		_pollFeatureList = new ArrayList<String>();
            for ( Iterator i = pollFeatures.iterator(); i.hasNext(); )
            {
                final Node pollFeatureNode = (Node)i.next();
                final String feature = FxXMLLoader.getAttributeValue( pollFeatureNode, "name" );
                _pollFeatureList.add( feature );
            }
        }

    	List<Class<TableColumnInfo>> t = new ArrayList<Class<TableColumnInfo>>();
    	List<TableColumnInfo> result = (ArrayList<TableColumnInfo>)FxXMLLoader.getObjects( xmlNode, COLUMN_TAG, 
                TableColumnInfo.class, TableColumnInfo.class );

        // classTypes stays null when there are no column entries, which also skips the header
        // setup at the end.
        ArrayList<String> classTypes = null;
        ArrayList<String> columnNames = new ArrayList<String>();
        ArrayList<String> headerInfo = null;
        if( ( result != null ) && ( result.size() > 0 ) )
        {
            columnNames = new ArrayList<String>();
            classTypes = new ArrayList<String>();
            _columnInfoList = new ArrayList<TableColumnInfo>();

            headerInfo = new ArrayList<String>();
        
            for( int i = 0; i < result.size(); i++ )
            {
            	TableColumnInfo tci = result.get(i);
            	
            	// Null entries and entries that fail their own rules are dropped before any other
            	// check.
            	if ( tci != null && tci.columnRulesPassed())
            	{
                    final String className = tci.getPropertyClassName();
                    final String propertyName = tci.getPropertyName();
                    boolean addColumn = false;
                    if ( _shouldIncludeTableCol(tci) )
                    {
	                    // A column with a property class gets its header from the CIM property; a
	                    // column without one uses its header label as a bundle key and is marked
	                    // by an empty class type.
	                    if( className != null )
	                    {
	                    	// Special case for Thin Pool column
	                    	if (propertyName != null)
	                    	{
		                    	// Thin and EFDCacheState depend on subsystem features, while
		                    	// PercentBound and BindSignature are hidden when MCR is activated;
		                    	// any other property is added. A class name without a property
		                    	// name leaves addColumn false, so the column is dropped.
		                    	if ( propertyName.equals( "Thin" ) ) 
	                        	{
	    	                        addColumn = _shouldAddCustomizedColumns(THIN_FEATURE);
		                    	}
	                    		else if ( propertyName.equals("EFDCacheState") )
	                    		{
	                    			if ( _shouldAddCustomizedColumns(EFDCACHESTATE_FEATURE) )
	                    			{ 
	                    				addColumn = true;
	                    			}
	                    		}
	                    		else if ( propertyName.equals("PercentBound") ||
	                    				  propertyName.equals("BindSignature"))
	                    		{
	                    			if ( SubsystemHelperClass.isMCRActivated(null) == false )  
	                    			{
		                    			addColumn = true;
	                    			}
	                    		}
	                    		else
	                    		{
	                        		// Default behavior, add column
	                        		addColumn = true;
	                    		}
	                    	}
	                    	
	                    	// The four lists are appended together so that they stay aligned by
	                    	// index.
	                    	if ( addColumn )
	                    	{
		                        columnNames.add( propertyName );
		                        headerInfo.add( propertyName );
		                        
		                        classTypes.add( className );
		                        
		                        _columnInfoList.add(result.get(i));
	                    	}
		                }
		                else
		                {
		                    // A column without a property name still gets an empty slot, which
		                    // keeps the positions aligned with _columnInfoList.
		                    if( propertyName != null )
		                        columnNames.add( propertyName );
		                    else
		                        columnNames.add( "" );
		
		                    classTypes.add( "" );
		
		                    headerInfo.add( tci.getHeaderLabel() );
		
		                    _columnInfoList.add(result.get(i));
		                }
                    }
	            }
	        }
            // _columns holds the property names in display order; loadData reads it by index
            // alongside _columnInfoList.
            _columns = new String[columnNames.size()];
            columnNames.toArray(_columns);
        }
        
        if( classTypes != null )
        {
            // _bundle must be set before getHeaders and getHeaderToolTips, because bundle-backed
            // columns read from it.
            _bundle = getResourceBundle();
            setHeaders( getHeaders( classTypes, headerInfo ) );
            // The identifiers are the raw property names or label keys, not the localized header
            // text.
            setColumnIdentifiers( headerInfo.toArray( new String[0] ) );
            setHeaderToolTips( getHeaderToolTips( classTypes, headerInfo ) );
        }
    }
    
    /**
     * Only the header label HotSpareReplacing is conditional: it is excluded when MCR is
     * activated, and every other column passes. Every entry reaching this check needs a non-null
     * header label.
     */
    private boolean _shouldIncludeTableCol(TableColumnInfo tci)
    {
    	boolean retval = true;
    	final String headerLabel = tci.getHeaderLabel();
    	
    	if (headerLabel.equals("HotSpareReplacing"))
    	{
    		 boolean MCRActivated = SubsystemHelperClass.isMCRActivated(null);
    		 if (MCRActivated)
    		 {
    			 retval = false;
    		 } else
    		 {
    			 retval = true;
    		 }
    	}
    	
    	return retval;
    }
    
    /**
     * Checks the subsystem that is selected now rather than _system. THIN_FEATURE is true on CIMOM
     * 6.30.0 or later; on older CIMOMs it is true only if the thin feature is both supported and
     * enabled. EFDCACHESTATE_FEATURE is true only if the EFD cache feature is enabled. It returns
     * false when there is no subsystem or wrapper.
     */
    private boolean _shouldAddCustomizedColumns(int i_FeatureType)
    {
    	boolean retval = false;
        
        final INaviObject system = NaviScope.getSelectedSubsystemScope();

        if( ( system != null ) )
        {
            final JEV_SPSubsystem sps = JEV_SPSubsystemFactory.Create( system );
            if( sps != null )
            {
            	// CIMOM 6.30.0 or later always shows the thin column; older systems
            	// show it only if the thin feature is supported and enabled
            	boolean autoTieringSupported = JNfxVersionManager.getInstance().IsCimomAtLeastVersion(sps.getNaviObject(),"6.30.0");
            	switch (i_FeatureType)
                {
                	case THIN_FEATURE:
                	{
                		if ( autoTieringSupported )
                		{
                			retval = true;
                		}
                		else
                		{
		                   	// Get the thin feature
		            		JNaviProvision_ThinFeature thinFeature = sps.getThinFeature();
		            		// A null thin feature leaves retval false, so the Thin column is
		            		// hidden.
		            		if (thinFeature != null)
		            		{
		            			try
		            			{
		            				if ((thinFeature.IsSupported()) && (thinFeature.IsEnabled()))
		                				retval = true;
		            				else 
		                				retval = false;
		            			}
		            			catch(Exception e)
		            			{
		            				retval = false;
		            				final IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger( "NaviObjectXMLTableModel" );
		            				_logger.log( FxCoreLevel.ERROR, "NaviObjectXMLTableModel class - _shouldAddCustomizedColumns: " + e);
		            			}
		            		}
                		}
                    	break;
                	}
                	case EFDCACHESTATE_FEATURE:
                	{
                		// Create EFD provisioning model
                		EFDProvisioningModel efdModel = new EFDProvisioningModel(sps.getNaviObject());
                		
                		try
                		{
                			// Check if EFD cache feature is enabled 
                    		if ( efdModel.isEFDCacheFeatureEnabled() )
                    		{
                    			retval = true;
                    		}
                		}
                		catch(Exception e)
                		{
                			// A failed EFD check hides the column and, unlike the thin check, is
                			// not logged.
                			retval = false;
                		}

                		break;
                	}
                	default:
                	{
                		retval = false;
                		break;
                	}
                }
            }
            else
            {
                // Logged only at debug level; the optional column is hidden.
                final IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger( "NaviObjectXMLTableModel" );
                _logger.log( FxCoreLevel.DEBUG, "NaviObjectXMLTableModel class - _shouldAddCustomizedColumns: Subsystem is null");
            }
        }
        
        return retval;
    }

    public void initialize( )
    {
        super.initialize();
    }

    public void unInitialize( )
    {
        super.unInitialize();
    }

    protected FxResourceBundle getResourceBundle()
    {
        // Sets _bundle as well as returning it, so the constructor's assignment is repeated here.
        return _bundle = FxResourceBundle.getBundle("com.emc.navisphere.common.resources.table");
    }

    public INaviObject getSubsystem( )
    {
        return _system;
    }

    public boolean isRefreshSupported( )
    {
        return true;
    }

    /**
     * For each column, a non-empty class type gives the localized CIM property name; an empty one
     * looks up the upper-cased label in the bundle, for example label Name becomes key NAME. Null
     * results are logged but still stored.
     */
    protected String[] getHeaders(ArrayList<String> classTypes, ArrayList<String> headerInfo )
    {
        String[] retVals = new String[headerInfo.size()];
        for( int i = 0; i < headerInfo.size(); i++ )
        {
            final String classType = classTypes.get( i );
            if( ! classType.equals( "" ) )
            {
                retVals[i] = CIMObject.getLocalizedPropertyName(
                        classType, headerInfo.get( i ) );
            }
            else
            {
                retVals[i] = _bundle.getString( headerInfo.get( i ).toUpperCase() );
            }
            if( retVals[i] == null )
            {
                FxCoreLogManager.getCoreLogger( getClass().getName() ).error(
                    "Could not retrieve table header for " + headerInfo.get( i ) );
            }
        }
        return retVals;
    }

    /**
     * Built like getHeaders, but bundle columns use the label plus _tooltip, upper-cased: label
     * Name becomes key NAME_TOOLTIP. Missing tooltips are not logged.
     */
    protected String[] getHeaderToolTips(ArrayList<String> classTypes, ArrayList<String> headerInfo )
    {
        String[] retVals = new String[headerInfo.size()];
        for( int i = 0; i < headerInfo.size(); i++ )
        {
            final String classType = classTypes.get( i );
            if( ! classType.equals( "" ) )
            {
                retVals[i] = CIMObject.getPropertyToolTip(classType, headerInfo.get( i ) );
            }
            else
            {
                final String key = headerInfo.get( i ) + "_tooltip";
                retVals[i] = _bundle.getString( key.toUpperCase() );
            }
        }
        return retVals;
    }
    
    /**
     * Supplies the objects that become rows; null or an empty array gives an empty list.
     */
    protected abstract INaviObject[] getINaviObjects();

    /**
     * An object produces a row only when at least one column exists and createTableRow returns
     * non-null. The class and value of cell j both come from _columnInfoList.get(j).
     */
    protected List loadData()
    {
        ArrayList arrData = new ArrayList();

        // get the INaviObject array
        final INaviObject[] data = getINaviObjects();

        if ( ( data != null ) && ( data.length > 0 ) )
        {
            for ( int i = 0; i < data.length; i++ )
            {
                Object[] rowData = null;
                Class [] columnClasses = null;
                final INaviObject obj = data[i];

                // loop through columns and grab their property values
                if ( ( _columns != null ) && ( _columns.length > 0 ) )
                {
                    rowData = new Object[_columns.length];
                    columnClasses = new Class[_columns.length];

                    for ( int j = 0; j < _columns.length; j++ )
                    {
                        final String propertyName = _columns[j];
                        Object x = null;

                        TableColumnInfo ci = _columnInfoList.get( j );

                        if ( ci != null )
                        {
                            columnClasses[j] = ci.getCellTypeClass();
                            rowData[j] = getDisplayInfoForColumn( j, ci, obj, propertyName);
                        }
                    }

                    // Subclasses may override createTableRow; returning null skips the object.
                    FxTableRow row = createTableRow( rowData, obj);

                    if ( null != row)
                    {
                        // Each row carries the cell classes of its columns, so cells can be typed
                        // per column.
                        row.setClassTypes( columnClasses );
                        arrData.add(row);                
                    } 
                }
            }
        }

        return arrData;
    }

    protected FxTableRow createTableRow(Object[] rowData, INaviObject obj)
    {
        return new FxTableRow(rowData, obj.getInstanceName());
    }

    /**
     * Only a first column whose cell class is FxLabel gets a label built from the property itself,
     * or an empty string when the property is missing. Every other cell takes its value from the
     * column info.
     */
    protected Object getDisplayInfoForColumn(int j, TableColumnInfo ci, INaviObject obj, String propertyName)
    {
        Object x = "";

        if ( ( j == 0 ) && ( ci.getCellTypeClass().equals( FxLabel.class ) ) )
        {
            INaviProperty prop = obj.getPropertyByName( propertyName );
            if ( prop != null )
                x = new FxLabel( prop );
        }
        else
            x = ci.getDisplayInfo( obj, propertyName );

        return x;
    }

    /**
     * Only the instance name is kept; the object must be non-null.
     */
    public void setNaviObject(INaviObject object)
    {
        _naviObject = object.getInstanceName();
    }

    public void setNaviObject(INaviInstanceName instance)
    {
        _naviObject = instance;
    }
    
    public void setHourglassOnRefresh(boolean flag)
    {
    	_useHourglass = flag;
    }

    public INaviInstanceName getNaviInstanceName()
    {
        return _naviObject;
    }

    /**
     * The wait cursor is turned on here and always turned off in the finally block, even if
     * polling throws. The loading state is signalled, async loaders are stopped and the table is
     * cleared before any reload. If the runtime properties service is missing, polling stays off
     * and the table is left empty.
     */
    public void refreshData()
    {
    	boolean pollSupported = false;
    	
    	try
    	{
			if (_useHourglass != false) {
				FxHourGlassService.setWaitCursor( true );
			}
    		
			// Set to loading ...
			notifyLoadingChanged( IFxLoader.LOADING_STATE.LOADING_SYNC_DATA, new Date() );
            stopAsyncDataLoaders();
			clear();

            final IFxRuntimePropertiesService runtimePropertiesService = 
                (IFxRuntimePropertiesService)FxServiceFactory.getService( "RuntimePropertiesService" );

            
            if( runtimePropertiesService != null )
            {
                pollSupported = runtimePropertiesService.getRuntimeProperty( "POLL_SUBSYSTEM_ON_MODEL_REFRESH", true );
            }

            if( pollSupported == true )
            {
                boolean isTimingON = false;
                long start = 0;
                final IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger( getClass().getName() );
                // Timing is measured only when the TIMER level is loggable.
                if( _logger.isLoggable( FxCoreLevel.TIMER ) )
                {
                    isTimingON = true;
                    start = System.currentTimeMillis(); 
                }
                
				final INaviObject system = getSubsystem();
				if(system != null)
				// if the system is null, then the model trying to be polled isn't tied to a subsystem
				// so it shouldn't be polled
				// check this in offarray scenarios
				{
					pollOperation( system );
				}
				else
				{
					// Without a subsystem, rows load directly only off-array or under the
					// all-scopes block scope; otherwise the table stays cleared.
					if (_isOffarray() || ((ScopeUtility.getBlockScope() instanceof FxAllScopesScope)))
					{
						loadRows();
					}
				}
                
                if( isTimingON == true )
                {
                    _logger.timer( "Model Poll Time", start );
                }
            }
    	}
    	finally
    	{
			if (_useHourglass != false) {
				FxHourGlassService.setWaitCursor( false );
			}
    	}
    }

	/**
	 * Restarts the async loaders after an expansion; refreshData is the method that stops them.
	 */
	public void expandRow(ExpandableRow row, boolean expanded)
	{
		super.expandRow(row, expanded);
		startAsyncLoaders( );
	}

    /**
     * Returns true only when the block scope is a NaviDomainMember whose OFF_ARRAY_MGT_SERVER
     * property is Boolean true; any other case gives false.
     */
    private boolean _isOffarray()
    {
        boolean mgmt = false;

        IFxScope blockScope = ScopeUtility.getBlockScope();

        if( blockScope instanceof NaviDomainMember )
        {
            NaviDomainMember member = (NaviDomainMember)blockScope;
            Object propValue = member.getPropertyValue( "OFF_ARRAY_MGT_SERVER" );

            if( ( propValue != null ) && 
                    ( propValue instanceof Boolean ) )
            {
                mgmt = ((Boolean)propValue).booleanValue();
            }
        }

        return mgmt;
    }

	/**
	 * The per-feature path runs when features exist and the CIMOM is older than 6.30.0, or when
	 * exactly one feature is listed on any version. It sends a system Poll plus one Poll per
	 * feature. Two or more features on 6.30.0 or later send a single Refresh. With no features the
	 * batch is still sent empty, and rows are reloaded afterwards.
	 */
	protected void pollOperation(INaviObject system)
	{
        final BatchMethodRequest batchReq = new BatchMethodRequest();
        // Parameters for the subsystem-level Poll, which forces a hardware poll regardless of the
        // polling frequency.
        Param p1 = new Param("ignoreFrequency", true);
        Param p2 = new Param( "forceHardwarePoll", true );
        Param p3 = new Param( "hostName", new String[]{""} );
        Param p4 = new Param( "deviceName", new String[]{""} );
        INaviActualParameter [] params = new INaviActualParameter[] { p1, p2, p3, p4 };
        
    	JNfxVersionManager vm = JNfxVersionManager.getInstance( );
    	if ( ( ( _pollFeatureList != null ) && ( _pollFeatureList.size( ) > 0 ) && 
    	       ( vm.IsCimomAtLeastVersion( system, "6.30.0" ) == false ) ) ||
    	       ( ( _pollFeatureList != null ) && ( _pollFeatureList.size( ) == 1 ) ) )
    	{
	        batchReq.addRequest( new MethodRequest(system.getInstanceName(), "Poll", params ) );
	
	    	for ( String strFeatureName : _pollFeatureList )
	    	{
	    	    // Unresolved names are logged and skipped, but the system Poll added above is
	    	    // still sent.
	    	    INaviObject feature = getFeatureByName( system, strFeatureName );
	    	    if ( feature == null )
	    	    {
	                FxCoreLogManager.getCoreLogger( getClass().getName() ).log(
	                        FxCoreLevel.INFO, "Invalid feature object specified for poll - " + strFeatureName );
	    	        continue;
	    	    }
                Param p5 = new Param("waitTillComplete", true);
                Param p6 = new Param("IsDeltaPoll", true);
                INaviActualParameter[] params2 = new INaviActualParameter [] { p5 , p6 };
	    		batchReq.addRequest( new MethodRequest(feature.getInstanceName(), "Poll", params2 ) );
	    	}
    	}
    	else if ( ( _pollFeatureList != null ) && ( _pollFeatureList.size( ) > 0 ) )
    	{
    		// Perform batch poll for all features on the server
    		final Value [] features = new Value[_pollFeatureList.size( )];
    		int i = 0;

    		// Get the system feature refresh object
    		final JUEM_SystemRefreshFeature systemFeature = 
    				NaviPollProvidersHelper.GetSystemRefreshFeature( getSubsystem( ) );
    		// Without the refresh feature object, no request is added and the batch goes out
    		// empty.
    		if ( systemFeature != null )
    		{
	        	for ( String strFeatureName : _pollFeatureList )
	        	{
	        		features[i++] = new Value( strFeatureName );
	        	}
	        	final Param p5 = new Param( "featureList", (INaviValue[]) features, "array" );
	        	final INaviActualParameter[] params2 = new INaviActualParameter [] { p5 };
	            batchReq.addRequest( new MethodRequest(systemFeature.getInstanceName( ), "Refresh", params2 ) );
    		}
    	}
    	
        // The batch is sent on the worker and loadRows runs in done afterwards, so the reloaded
        // rows reflect the poll. The cursor is set again in the background step and cleared in
        // done.
        FxCoreSwingWorker sw = new FxCoreSwingWorker("NaviObjectXMLTableModel::batchRequest")
        {
            @Override
            public Object doInBackground() 
            {
                if (_useHourglass != false) {
            		FxHourGlassService.setWaitCursor( true );
                }
                batchReq.send();
                return null;
            }
            @Override
            public void done()
            {
                loadRows();
                
    			if (_useHourglass != false )
    			{
    				FxHourGlassService.setWaitCursor( false );
    			}
            }
        };
        sw.execute();
	}
	
	protected INaviObject getFeatureByName( INaviObject system, String name )
	{
		SubsystemFeatureCacheManager mgr = SubsystemFeatureCacheManager.getInstance( );
		return mgr.getSubsystemFeatureByName( system, name );
	}

	/**
	 * The data argument is ignored; every update triggers a full refreshData.
	 */
	protected void updateTableData(Object data)
    {
        refreshData();
    }

}
