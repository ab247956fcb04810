/*
 * Shows a properties dialog for a snapshot feature's reserved LUN pool on one storage subsystem,
 * listing the allocated and free LUNs of the pool. onInit refreshes the feature and checks the
 * CIMOM version and the feature's IsUsingGlobalLUNPool value to choose between one global pool and
 * separate SP A and SP B caches. It then builds either two tab pages or a single panel.
 * onRequestData registers network observers and fills the tables through _populateAllocTable and
 * _populateFreeTable, and update clears and refills them when cache or session change
 * notifications arrive. onOk, onCancel and onClose deregister the observers, and
 * notifyObjectRemoved closes the dialog when its subsystem is removed.
 */
package com.emc.navisphere.gui.plugins.manager.replication;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviSnap_AllocatedCache;
import com.emc.navisphere.gui.wrappers.JNaviSnap_CachePool;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Cursor;
import java.text.DecimalFormat;
import java.text.MessageFormat;

import javax.swing.JPanel;

/**
 * Serves both as a network property observer, through update, and as a top-level object listener,
 * so it can refresh its tables on cache or session changes and close itself when the subsystem
 * goes away.
 */
public class ReplicationCacheNewPropertiesDialog extends
							JNfxTabbedDialog
							implements INaviObserver, 
                                INaviTopLevelObjectListener
{
	/**
	 * Subsystem whose pool is shown. Its Name forms the dialog title, and it is cast to
	 * JEV_SPSubsystem to resolve source LUNs by WWN.
	 */
	private JEV_Subsystem 					_wObjectSubsystem 	= null;
	/**
	 * Set at the end of onInit. If onInit fails before that point it stays null, and both the
	 * listener registration and the listener removal are skipped.
	 */
	private TopLevelObjectManager 			_topMgr;
	private INaviObject 					_objectCache 		= null; 
	private JNaviSnap_SnapViewFeature 		_wObjectSVFeature 	= null;
	/**
	 * Caches for SP A and SP B in per-SP mode, fetched in onInit. Only element 0 of each array is
	 * read.
	 */
	private JNaviSnap_CachePool[] 			_wObjectsSPACache 	= null;
	private JNaviSnap_CachePool[] 			_wObjectsSPBCache 	= null;
	/**
	 * Allocated caches from the last _populateAllocTable call, kept so that _updateTables and
	 * _deregisterObserver can remove the observers registered on each entry. In global mode
	 * _populateAllocTable stores the pool's allocated caches in the SP B array.
	 */
	private JNaviSnap_AllocatedCache[] 		_wObjectsSPATLUCache 	= null;
	private JNaviSnap_AllocatedCache[] 		_wObjectsSPBTLUCache 	= null;
	/**
	 * Filled only in global mode, where element 0 is the single pool that every global-mode step
	 * reads.
	 */
	private JNaviSnap_CachePool[] 			_wObjectsCachePool 	= null; 
	
	
	/**
	 * In per-SP mode both pages are created even when the SP B tab is not added; the global panel
	 * is created only in global mode.
	 */
	private ReplicationCacheNewPropertiesSPAPage	_ReplicationCachePropertiesSPAPage = null;
	private ReplicationCacheNewPropertiesSPBPage 	_ReplicationCachePropertiesSPBPage = null;
	private ReplicationCacheNewPropertiesSPPanel    _ReplicationCachePropertiesGlobalPanel = null;
	/**
	 * Tab indices used by onTabSelected and onHelp. The SP A tab is added first, so it is at index
	 * 0.
	 */
	private static final int 				_SPA_TAB 			= 0;
	private static final int 				_SPB_TAB 			= 1;
	private JNfxResourceManager 			_rscMgr 			= null;
	private ReplicationUtilities			_replicationUtils	= new ReplicationUtilities();
	/**
	 * Type 1 observers watch cache changes, and types 2 and 3 watch snapshot session addition and
	 * removal; update dispatches on these types. A field is set back to null when its registration
	 * reports an error, which also keeps _deregisterObserver from deregistering it.
	 */
	private CIMObserverProperty 			_obsSessionAddition 	= null; 	
	private CIMObserverProperty 			_obsSessionRemoval 		= null;
	private CIMObserverProperty 			_obsCacheAChange 		= null;
	private CIMObserverProperty 			_obsCacheBChange 		= null;
	private CIMObserverProperty             _obsCacheGlobalChange   = null;
	/**
	 * Selectors passed as SPSuffix to the table-filling methods. They have the same values as the
	 * tab indices but are separate constants.
	 */
	private static final int                SPA                     = 0;
	private static final int                SPB                     = 1;
	private String							_spsuffix 				= "1";
	/**
	 * Block size and unit divisor used to turn block counts into gigabytes: 512 / 1024 / 1024 /
	 * 1024 gives 1/2097152 GB per block.
	 */
	private static final double LUN_BYTES_PER_BLOCK 	= 512;
	private static final double LUN_KILOBYTE 			= 1024;
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    /**
     * Set true in onInit only when the CIMOM is at least 6.24.0 and the feature reports a global
     * LUN pool. Almost every later method branches on it.
     */
    private boolean _globalPool = false;
    
	/**
	 * Leaves the feature and the subsystem null. The two-argument constructor is the one that
	 * supplies them.
	 */
	public ReplicationCacheNewPropertiesDialog() throws Exception 
	{
	}
	
	/**
	 * Only stores the feature and subsystem that every later step reads; nothing is fetched until
	 * onInit.
	 */
	public ReplicationCacheNewPropertiesDialog( JNaviSnap_SnapViewFeature wObjectSVFeature,
				JEV_Subsystem wObjectSubsystem )
		throws Exception 
	{
		_wObjectSVFeature   = wObjectSVFeature;
		_wObjectSubsystem   = wObjectSubsystem;
	}
	
	/**
	 * Removes the observers before the dialog goes away, clears the change flag and returns true
	 * so that it closes.
	 */
	@Override
	public boolean onOk() 
	{
		_deregisterObserver();
		setChangeEventFlag( false );
		return true;
	}
	
	@Override
	public void onCancel() 
	{
		// Observers are removed before the base class runs its cancel handling.
		_deregisterObserver();
	 	super.onCancel();
	}
	
	/**
	 * The references are dropped only after deregistering, because _deregisterObserver still reads
	 * the feature and the cache arrays.
	 */
	@Override
	public boolean onClose() 
	{
		_deregisterObserver();
		_wObjectSubsystem = null;
		_wObjectSVFeature = null;
		return true;
	}
	
	private void jbInit() throws Exception 
	{
		onInit();
    
	}
	
	/**
	 * Loads properties, chooses the pool mode and builds the visible pages. It must run before
	 * onRequestData, which uses the pages and cache arrays set here. Any exception is logged and
	 * reported in a message box, and fields after the failing step stay unset.
	 */
	public void onInit() 
	{
		_rscMgr = new JNfxResourceManager("Replication");
        
		try
		{
			// A CIMOM of 6.24.0 or later also exposes IsUsingGlobalLUNPool, so that property is
			// refreshed only on such versions.
			String[] dummySvProps = null;
            if( _versionManager.IsCimomAtLeastVersion(_wObjectSVFeature.getNaviObject(),
                    "6.24.0") )
            {
            	dummySvProps = new String[] { "NumberOfSessions", "IsUsingGlobalLUNPool" };
            }
            else
            {
            	dummySvProps = new String[] { "NumberOfSessions" };
            }
            //Invoke refresh
			if( _wObjectSVFeature != null ) 
			{
				// Refreshing first makes NumberOfSessions and IsUsingGlobalLUNPool current before
				// _populateAllocTable and the mode check read them.
				_wObjectSVFeature.refreshProperties( dummySvProps );

				String[] dummyProps = null;
                if( _versionManager.IsCimomAtLeastVersion(_wObjectSVFeature.getNaviObject(),
                        "6.24.0") )
                {
                    if( _wObjectSVFeature.IsUsingGlobalLUNPool() )
                    {
                    	_globalPool = true;
                    }
                }
                if( _globalPool )
                {
                	// The global pool is fetched with a null property list rather than with the
                	// dummyProps built here.
                	dummyProps = new String[]
                                  { "SizeInMB","SizeInGB","SizeInKB","FreeSpaceInGB"};
                	_wObjectsCachePool = _wObjectSVFeature.NaviSnap_FeatureHasCachePool(null);
                }
                else
                {
                	// Per-SP mode fetches each SP's cache with its size and usage properties.
                	dummyProps = new String[]
            		                   { "SPSuffix","SizeInMB","SizeInGB","SizeInKB","PercentUsed",
            									"AdjustedPercentUsed"};
			 	 
                	_wObjectsSPACache = _wObjectSVFeature.NaviSnap_FeatureHasSPACache(dummyProps);
            	 
                	_wObjectsSPBCache = _wObjectSVFeature.NaviSnap_FeatureHasSPBCache(dummyProps);
                }

			}
			// The help key depends on the mode. An empty resource string is logged rather than
			// being set as the F1 link.
			String helpString = "";
            
			if( !_globalPool )
			{
			 	 helpString = _rscMgr.getString("SV_CACHE_PROP_NEW_STR_HELP_SPA_PHASE3"); 
			}
			else
			{
			  	helpString = _rscMgr.getString("SV_CACHE_PROP_STR_HELP"); 
			}
			if(helpString.length() > 0 )
	            setF1HelpLink( helpString );
	        else
	        	JNfxLog.ERROR("Error caught in OnInit() -- Could not initialize Help", "ReplicationCacheNewPropertiesDialog");
			setTitle( _setDialogTitle());
			setTitleIcon(JNfxResourceManager.
					getInstance().getIcon("JNFX_ICON_CACHEPOOL_16"));
			// Per-SP mode always adds the SP A tab, and adds the SP B tab only if the subsystem
			// has more than one SP. Global mode shows a single panel without tabs.
			if( !_globalPool )
			{
				_ReplicationCachePropertiesSPAPage =
					new ReplicationCacheNewPropertiesSPAPage();
            
				_ReplicationCachePropertiesSPBPage =
					new ReplicationCacheNewPropertiesSPBPage();
            
				addTab( _ReplicationCachePropertiesSPAPage, 
					_rscMgr.getString("SV_CACHE_PROP_NEW_STR_SPA_TAB_TITLE"));
				if( !_replicationUtils.isSingleSP( _wObjectSubsystem ))
				{
					addTab( _ReplicationCachePropertiesSPBPage, 
						_rscMgr.getString("SV_CACHE_PROP_NEW_STR_SPB_TAB_TITLE"));
				}
			}
			else
			{
			    _ReplicationCachePropertiesGlobalPanel = new ReplicationCacheNewPropertiesSPPanel();
			    addPanel(_ReplicationCachePropertiesGlobalPanel);
			}
			setButtonLocation( "South" );
			showButtons( 9 );
			// Obtained last, so the subsystem listener is added in _registerObservers only if
			// initialisation got this far.
			_topMgr = TopLevelObjectManager.getInstance();
                        
		}
		catch ( NaviAPIException navEx ) 
		{
			JNfxLog.ERROR("Exception caught in OnInit() " + navEx.getMessage(), "ReplicationCacheNewPropertiesDialog");
			JNfxMessageBox.showInternalErrorMessage( "Replication Reserved LUN Pool Properties Dialog" ); 		
		}
		catch ( Exception e ) 
		{
			JNfxLog.ERROR("Exception caught in OnInit() " + e.getMessage(), "ReplicationCacheNewPropertiesDialog");		
			JNfxMessageBox.showInternalErrorMessage( "Replication Reserved LUN Pool Properties Dialog" );
		}
	}
	
	/**
	 * Builds the title by substituting the subsystem name as argument {0} of the resource pattern.
	 * For example, a pattern "Pool of {0}" and the name "Sys1" give "Pool of Sys1". The
	 * StringBuffer only copies the pattern.
	 */
	private String _setDialogTitle() throws Exception
	{
		String u_resourceString = _rscMgr.getString(
				"SV_CACHE_PROP_STR_DIALOG_TITLE");
        StringBuffer sb = new StringBuffer( );
        sb.append( u_resourceString );
        String u_p0 = _wObjectSubsystem.Name();
        MessageFormat dlgTitleForSPAMsgFmt = new MessageFormat(sb.toString() );
        Object[] args = new Object[] { u_p0 };
        sb = null;
        return dlgTitleForSPAMsgFmt.format( args );
	}
	
	/**
	 * Binds the pages to their objects, registers observers and then fills the allocated and free
	 * tables. The wait cursor shows during loading, and the default cursor is restored both on
	 * success and in the catch block.
	 */
	public void onRequestData() 
	{
		try
		{
			if( !_globalPool )
			{
				// Only element 0 of each SP's cache array is used; a null or empty array ends up
				// in the catch block.
				_ReplicationCachePropertiesSPAPage._setObjects( 
						_wObjectSubsystem, _wObjectsSPACache[0], _wObjectSVFeature );
        
				_ReplicationCachePropertiesSPBPage._setObjects( 
						_wObjectSubsystem, _wObjectsSPBCache[0], _wObjectSVFeature );
        
				// Observers must be registered before the tables are filled, because
				// _populateAllocTable registers each allocated cache with _obsCacheAChange or
				// _obsCacheBChange.
				_registerObservers();
				setCursor( Cursor.getPredefinedCursor( 
						Cursor.WAIT_CURSOR ) );
				_populateAllocTable( SPA );
				_populateFreeTable( _wObjectsSPACache[0], SPA );
	        
				_populateAllocTable( SPB );
				_populateFreeTable( _wObjectsSPBCache[0], SPB );               
			}
			else
			{
			    _ReplicationCachePropertiesGlobalPanel._setObjects(
			            _wObjectSubsystem, _wObjectSVFeature);
			    _registerObservers();
			    setCursor( Cursor.getPredefinedCursor( 
						Cursor.WAIT_CURSOR ) );
			    _populateAllocTable( SPA );
			    _populateFreeTable( _wObjectsCachePool[0], SPA );
	        
	       		// Sorting on column 0 is enabled only after the rows are in. update disables it
	       		// while refilling and enables it again afterwards.
	       		_ReplicationCachePropertiesGlobalPanel.allocCacheTableModel.setSortableColumn( 0, true );	        
	       		_ReplicationCachePropertiesGlobalPanel.freeCacheTableModel.setSortableColumn( 0, true );	        
			}
			
			setCursor( 
	        		Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ));

		}
		catch ( Exception e ) 
		{
			setCursor( 
	        		Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ));
			JNfxLog.ERROR("Exception caught in OnRequestData() " + e.getMessage(), "ReplicationCacheNewPropertiesDialog");
			JNfxMessageBox.showInternalErrorMessage( "Replication Reserved LUN Pool Properties Dialog" );
		}
	}
	
	/**
	 * Adds the subsystem listener and creates and registers the cache and session observers. Each
	 * registration result goes through handleObserverError, and a true result nulls the observer
	 * field. An exception part-way through stops the remaining registrations and is only logged.
	 */
	private void _registerObservers()
	{
		try 
		{
			if( _topMgr != null ) 
				_topMgr.addTopLevelObjectListener("EV_Subsystem", this);

			if( _globalPool )
			{
				// A type 1 observer on the single pool is the one update compares against to
				// refresh the global panel.
				_obsCacheGlobalChange   = new CIMObserverProperty(1, null, null, this);
				INaviValue error = _wObjectsCachePool[0].registerNetworkObserver( _obsCacheGlobalChange );
				
				boolean errorStatus = ReplicationUtilities.handleObserverError(
							error, "Reserved LUN Pool SP B Change observer registration failure.",
							"SnapView Cache New Properties Dialog");
        		
			
				if( errorStatus == true )
					_obsCacheGlobalChange = null;
			}
			else
			{
				// SP A and SP B each get their own type 1 observer, so update can tell which SP's
				// cache changed.
				_obsCacheAChange   = new CIMObserverProperty(
						1, null, null, this);
            
				INaviValue error = _wObjectsSPACache[0].registerNetworkObserver(
            		_obsCacheAChange);
            
				boolean errorStatus = ReplicationUtilities.handleObserverError(
            		error, "Reserved LUN Pool SP A Change observer registration failure.",
					"SnapView Cache New Properties Dialog");

			
				if( errorStatus == true )
					_obsCacheAChange = null;
            
				_obsCacheBChange   = new CIMObserverProperty(
					1, null, null, this);
            
				// Register as observers
				error = _wObjectsSPBCache[0].registerNetworkObserver(_obsCacheBChange);
				errorStatus = ReplicationUtilities.handleObserverError(error, 
						"Reserved LUN Pool SP B Change observer registration failure.", 
						"SnapView Cache New Properties Dialog");
            
				if( errorStatus == true )
					_obsCacheBChange = null;
			}
            
			// Type 2 and 3 observers on the feature carry the EV_SNAPSESSION class name. Their
			// notifications trigger the session branch of update.
			_obsSessionAddition = new CIMObserverProperty(
					2, null, "EV_SNAPSESSION", this);
      
			INaviValue error = _wObjectSVFeature.registerNetworkObserver( _obsSessionAddition );
     
			boolean errorStatus = ReplicationUtilities.handleObserverError(error,
					"Session Addition observer registration failure.", "SnapView Cache New Properties Dialog");
            
			if( errorStatus == true )
				_obsSessionAddition = null;
			
            
			// Register as observer for Session Removal //
			_obsSessionRemoval   = new CIMObserverProperty(
					3, null, "EV_SNAPSESSION", this);
			error = _wObjectSVFeature.registerNetworkObserver( _obsSessionRemoval );
			errorStatus = ReplicationUtilities.handleObserverError(error, 
						"Session Removal observer registration failure.", 
						"SnapView Cache New Properties Dialog");
            
			if( errorStatus == true )
				_obsSessionRemoval = null;
		} 
		catch( Exception e ) 
		{	
			JNfxLog.ERROR("Exception caught in _registerObservers() " + e.getMessage(), "ReplicationCacheNewPropertiesDialog");		
        	}
	}
	
	/**
	 * Undoes _registerObservers and the per-allocated-cache registrations made in
	 * _populateAllocTable. Each step checks its own field so that a partial registration is
	 * handled, but one exception ends all remaining steps and is only logged.
	 */
	private void _deregisterObserver() 
	{ 
		try 
		{
			// The listener is removed first, so a later failure here cannot leave
			// notifyObjectRemoved active.
			if( null != _topMgr )
				_topMgr.removeTopLevelObjectListener("EV_Subsystem", this);
 
			INaviValue error = null;

			if( null != _obsSessionAddition ) 
			{
				error = _wObjectSVFeature.deregisterNetworkObserver( _obsSessionAddition );
				ReplicationUtilities.handleObserverError(error, "Session Addition observer deregister failure.",
                        "SnapView Cache New Properties Dialog");
			}
            
			if( null != _obsSessionRemoval ) 
			{
				error = _wObjectSVFeature.deregisterNetworkObserver( _obsSessionRemoval );
				ReplicationUtilities.handleObserverError(error, "Session Removal observer deregister failure.", 
                    "SnapView Cache New Properties Dialog");
			}
            
			if( null != _obsCacheAChange )
			{
				error = _wObjectsSPACache[0].deregisterNetworkObserver( _obsCacheAChange );
				ReplicationUtilities.handleObserverError(error, "Reserved LUN Pool Change observer deregister failure.", 
                        "SnapView Cache New Properties Dialog");
			}
			if( null != _obsCacheBChange )
			{
				error = _wObjectsSPBCache[0].deregisterNetworkObserver( _obsCacheBChange );
				ReplicationUtilities.handleObserverError(error, "Reserved LUN Pool Change observer deregister failure.", 
                        "SnapView Cache New Properties Dialog");
			}
			
			
			if( null != _obsCacheGlobalChange && _obsCacheBChange != null )
			{
				error = _wObjectsCachePool[0].deregisterNetworkObserver( _obsCacheBChange );
				ReplicationUtilities.handleObserverError(error, "Reserved LUN Pool Change observer deregister failure.", 
                        "SnapView Cache New Properties Dialog");
			}
			
			if( null != _wObjectsCachePool )
				_wObjectsCachePool[0].deregisterNetworkObserver( _obsCacheGlobalChange );
			// Each allocated cache from the last table fill holds the SP A or SP B observer that
			// _populateAllocTable registered, so it is deregistered with that same observer.
			int length = 0;
			if( _wObjectsSPATLUCache != null )
	        {		    
			    length = _wObjectsSPATLUCache.length;			    
	        }
			for ( int index = 0 ; index < length ; index++ )
			{
				_wObjectsSPATLUCache[index].deregisterNetworkObserver( _obsCacheAChange );
			}

			if( _wObjectsSPBTLUCache != null )
	        {
			    length = _wObjectsSPBTLUCache.length;
				for ( int index = 0 ; index < length ; index++ )
				{
					_wObjectsSPBTLUCache[index].deregisterNetworkObserver( _obsCacheBChange );
				}
	        }
		} 
		catch( Exception e ) 
		{
			JNfxLog.ERROR("Exception caught in _deregisterObservers() " + e.getMessage(), "ReplicationCacheNewPropertiesDialog");		       	
        	}	
	}

  /**
   * Dispatches on the observer type. Type 1 refreshes the tables for the pool or SP whose cache
   * changed, and types 2 and 3 refresh both SP tables when a session is added or removed.
   * Exceptions are logged and the current rows are kept.
   */
  public void update( INaviObject objectChanged, INaviObject sourceObject, CIMObserverProperty theObserver ) 
  {
  	try
  	{
			if( theObserver.getType() == 1 )
			{
				if( objectChanged != null )
				{
					// The global branch refreshes on any matching notification. The per-SP branch
					// also requires the changed object to be of class EV_SnapCache, and tests SP A
					// and SP B independently.
					if( _globalPool )
					{
						// check if the change came from the global pool
						if( theObserver.isMatch( _obsCacheGlobalChange ) )
						{
							// Rows are cleared and sorting on column 0 is disabled before
							// refilling, then sorting is re-enabled once the new rows are present.
							_ReplicationCachePropertiesGlobalPanel.removeRowsFromFreeTable();
				 		
							_ReplicationCachePropertiesGlobalPanel.removeRowsFromAllocTable();
						
							_ReplicationCachePropertiesGlobalPanel.allocCacheTableModel.setSortableColumn( 0, false );	        
							_ReplicationCachePropertiesGlobalPanel.freeCacheTableModel.setSortableColumn( 0, false );	
							
							_populateAllocTable( SPA );
							_populateFreeTable( _wObjectsCachePool[0], SPA );
							
							_ReplicationCachePropertiesGlobalPanel.allocCacheTableModel.setSortableColumn( 0, true );	        
							_ReplicationCachePropertiesGlobalPanel.freeCacheTableModel.setSortableColumn( 0, true );	        
						}
					}
					else
					{
						// Check if the change came in from SPA CACHE //
						
						if( theObserver.isMatch( _obsCacheAChange ) && objectChanged.classIsA( "EV_SnapCache" ))
						{
							_updateTables( _wObjectsSPACache[0], SPA );
						}
						// Check if the change came in from SPB CACHE //
						if( theObserver.isMatch( _obsCacheBChange ) && objectChanged.classIsA( "EV_SnapCache" ))
						{
							_updateTables( _wObjectsSPBCache[0], SPB );
						}
					}
				}
			
			}
			
			// Session notifications need a source object. In global mode this branch refreshes
			// nothing.
			if (((theObserver.getType() == 2) ||
						(theObserver.getType() == 3))  
				&&
					(sourceObject != null))
			{
        		if( (theObserver.isMatch( _obsSessionAddition)) || (theObserver.isMatch( _obsSessionRemoval)))
				{
					if ( !_globalPool )
					{
						if( _ReplicationCachePropertiesGlobalPanel != null )
						{
							_ReplicationCachePropertiesGlobalPanel.removeRowsFromFreeTable();
							_ReplicationCachePropertiesGlobalPanel.removeRowsFromAllocTable();
						}
						// A session change refreshes both the SP A and the SP B tables through
						// _updateTables, which also re-registers the allocated cache observers.
						_updateTables( _wObjectsSPACache[0], SPA );
						_updateTables( _wObjectsSPBCache[0], SPB );
					}
				}
			}

		}
		catch ( Exception e )
		{
			JNfxLog.ERROR("Exception caught in update() " + e.getMessage(), "ReplicationCacheNewPropertiesDialog");					
      	}
  }
	 
	/**
	 * Adds one allocated-table row per allocated cache, but only when the feature reports at least
	 * one session; otherwise nothing is fetched and the table is left as it is. Per-SP mode
	 * fetches the SP's allocated caches, stores them in that SP's field and registers that SP's
	 * cache observer on each one. Global mode reads the pool's allocated caches and then
	 * re-registers the global observer on the pool.
	 */
	private void _populateAllocTable( int SPSuffix ) throws Exception
	{
  		int length = 0;
    
    if( null != _wObjectSVFeature )
    {
    	if( _wObjectSVFeature.NumberOfSessions() > 0 )
    	{
    		JNaviSnap_AllocatedCache[] wObjectTLUArray = null;
    		if( !_globalPool )
    		{
    			String[] dummyProps = new String[]{"SizeInMB","SizeInGB","SizeInKB", "PercentUsed", "TLUWWN", "AdjustedPercentUsed"};
                
    			// SPSuffix values other than SPA and SPB leave wObjectTLUArray null, so the loop
    			// below runs zero times.
    			if( SPSuffix == SPA )
    			{
		 			_wObjectsSPATLUCache = _wObjectSVFeature.NaviSnap_FeatureHasSPAAllocatedCache( dummyProps );
		 			wObjectTLUArray = _wObjectsSPATLUCache;
    			}
    			else
    				if( SPSuffix == SPB )
    				{
		      			_wObjectsSPBTLUCache = _wObjectSVFeature.NaviSnap_FeatureHasSPBAllocatedCache( dummyProps );
		      			wObjectTLUArray = _wObjectsSPBTLUCache;
    				}
    		}
    		else
    		{
    		  String[] props = new String[]{"SizeInBlocks","FreeSpaceInBlocks","SourceLUWWN"};
    			_wObjectsSPBTLUCache = _wObjectsCachePool[0].NaviSnap_CachePoolHasAllocatedCache(props);
    			wObjectTLUArray = _wObjectsSPBTLUCache;
    		}
    
    		// A null result counts as zero entries.
    		length = wObjectTLUArray == null ? 0 : wObjectTLUArray.length;
           	
          for ( int index = 0 ; index < length ; index++ )
            {
                JNaviSnap_AllocatedCache wObjectTLUCache = wObjectTLUArray[index];
	            // set the LUN
	            String TLUName = _getTLUCacheTableColTLU( wObjectTLUCache );
	                
	            // Entries whose source LUN WWN or name cannot be read get no row. An empty name,
	            // returned when no LUN matches the WWN, still gets a row.
	            if( null == TLUName )
	                continue;
	            
	            // determine the list of LUNs that make up the TLU
	            String LUNs = _getTLUCacheTableColLUNs( wObjectTLUCache );
	    		
	            // determine the size to display in the table
	            String TLUSize = _getTLUCacheTableColSize( wObjectTLUCache );
	    		
	            // determine the Snapshot Usage
					
				String usage = null;
				if( !_globalPool )
				{
				if( SPSuffix == SPA )
				{
				    usage = _getTLUCacheTableColUsage( wObjectTLUCache );
                        	
					_ReplicationCachePropertiesSPAPage.addRowToAllocTable( 
	                				TLUName,								
	                				LUNs,
	                				TLUSize, 
	                				usage);
                        
					// register as observer for changes made to the allocated cache
					wObjectTLUCache.registerNetworkObserver(_obsCacheAChange);
				}                
								
				else
					if( SPSuffix == SPB )
					{
  					usage = _getTLUCacheTableColUsage( wObjectTLUCache );
                        
						_ReplicationCachePropertiesSPBPage.addRowToAllocTable( 
	                        	 		    				TLUName,
	        			    				LUNs,
	        							    TLUSize, 
	                                		usage);
						// register as observer for changes made to the allocated cache
						wObjectTLUCache.registerNetworkObserver(_obsCacheBChange);
					}            
				}    
				else
				{
				    usage = _getTLUCacheTableColUsage( wObjectTLUCache );
                              
                    _ReplicationCachePropertiesGlobalPanel.addRowToAllocTable( 
	                				TLUName,								
	                				LUNs,
	                				TLUSize, 
	                				usage);
                      
				}
            }
          // After the rows are added, the global pool's observer is deregistered and then
          // registered again on the pool.
          if( _globalPool )
          {
          	_wObjectsCachePool[0].deregisterNetworkObserver(_obsCacheGlobalChange );
          	_wObjectsCachePool[0].registerNetworkObserver(_obsCacheGlobalChange );
          }
    	}
    }
	}
    	
	/**
	 * Resolves the allocated cache's source LUN by WWN on the subsystem and returns its name. It
	 * returns null for a null cache, a missing WWN or a failure reading the name. It returns an
	 * empty string when no LUN matches or the lookup throws.
	 */
	private String _getTLUCacheTableColTLU( JNaviSnap_AllocatedCache wCache )
  {
      
  	if( null == wCache )    	
    		return null;
    	String sourceLUWWN = null;
    		
    	try 
    	{
    		sourceLUWWN = wCache.SourceLUWWN();
    	} 
    	catch( Exception e )
   	{
        	JNfxLog.ERROR("Exception caught in _getTLUCacheTableColTLU() "+ e.getMessage(),
        		"ReplicationCacheNewPropertiesDialog");
  	}
      
   	if( null == sourceLUWWN )
   	{
   		JNfxLog.ERROR("Error in _getTLUCacheTableColTLU() -- Cannot obtain Source LUN WWN ", "ReplicationCacheNewPropertiesDialog");
    		return null;
    	}
      
    		JEV_LU wObjectSrcLUN = null;
      
    		try 
		{
			// The cast requires the subsystem to be a JEV_SPSubsystem. A ClassCastException is
			// caught below and logged like a failed lookup.
			wObjectSrcLUN = ((JEV_SPSubsystem)_wObjectSubsystem).GetLUByWWN(sourceLUWWN);
		
		} 
		catch ( Exception e )
		{
			JNfxLog.ERROR("Error in _getTLUCacheTableColTLU() -- Cannot obtain Source LUN WWN ", 
				"ReplicationCacheNewPropertiesDialog");
		}
		
		String sourceLUNName = "";
      
		try
		{
			if( null != wObjectSrcLUN )
		      sourceLUNName = wObjectSrcLUN.Name();
           
			return sourceLUNName;
		}
      catch( Exception e ) 
      {
    	   JNfxLog.ERROR("Exception caught in _getTLUCacheTableColTLU() " + e.getMessage(), "ReplicationCacheNewPropertiesDialog");
		   return null;
      }
    }
    
    /**
     * Joins the names of the cache's LUNs with the localized comma and a space, giving for example
     * "LUN 1, LUN 2". A LUN whose name cannot be read is logged and its name left out.
     */
    private String _getTLUCacheTableColLUNs( JNaviSnap_AllocatedCache wCache ) 
    {
    	JEV_LU wCacheLUNArray[] = wCache.NaviSnap_CacheHasLU(new String[]{"Name", "WWN", "Capacity"});
        StringBuffer LUNsStringBuffer = new StringBuffer();
    			
      int length = wCacheLUNArray == null ? 0 : wCacheLUNArray.length;
      for ( int index = 0 ; index < length ; index++ ) 
        {
            String LUNName = null;
            try 
            {
                LUNName = wCacheLUNArray[index].Name();
            } 
            catch( Exception e ) 
            {
            	JNfxLog.ERROR("Error in _getTLUCacheTableColLUNs() -- Unable to get LUN Name", "ReplicationCacheNewPropertiesDialog");
            }
             
            if( null != LUNName )
            {
                LUNsStringBuffer.append(LUNName);
              // is this the last LUN to be added?
              if ( index < length - 1 ) 
                {
                    // The separator follows every entry except the last array position.
                    LUNsStringBuffer.append(_rscMgr.getString( "SV_COMMA"));
                    LUNsStringBuffer.append(" ");
                }
        }
    	}
      return LUNsStringBuffer.toString();
    }
    
    /**
     * Converts the snap cache capacity from blocks to GB and formats it through SV_GB_FMT with up
     * to three decimals. A size of zero or less shows SV_UNKNOWN and is logged. For example,
     * 4194304 blocks × 512 bytes = 2147483648 bytes, which is 2 GB and prints as "2".
     */
    private String _getTLUCacheTableColSize( JNaviSnap_AllocatedCache wCache )
    {
       	JNaviSnap_AllocatedCache wObjectTLUCache = wCache;
	        
      	// Trailing zeros are dropped, so 1.5 prints as "1.5" and 2.0 as "2".
      	DecimalFormat fmt = new DecimalFormat("###.###");
	    String TLUSizeStringBuffer;
        double TLUSizeGB = LUN_BYTES_PER_BLOCK / LUN_KILOBYTE / LUN_KILOBYTE / LUN_KILOBYTE;
        
        TLUSizeGB *= ReplicationUtilities.getSnapCacheCapacityInBlocks( wObjectTLUCache );
        
        if( TLUSizeGB > 0.0 )
        {
	        String GB_FMT = _rscMgr.getString( "SV_GB_FMT" );
            MessageFormat GB_MsgFmt = new MessageFormat( GB_FMT );
            Object[] GB_MsgFmtArgs = new Object[]{ fmt.format(TLUSizeGB) };
            TLUSizeStringBuffer = GB_MsgFmt.format( GB_MsgFmtArgs );
        }
        else
       	{
        	TLUSizeStringBuffer = _rscMgr.getString( "SV_UNKNOWN" );							
        	JNfxLog.ERROR("Error in _getTLUCacheTableColSize() -- Invalid Reserved LUN Size for the specified Source LUN", 
        			"ReplicationCacheNewPropertiesDialog");		
        }            
      		                
    return TLUSizeStringBuffer;
    }
    	
    /**
     * Formats PercentUsed as a whole number through SV_PERCENT_FMT; for example, 37.6 rounds to
     * 38. Values below 0 or above 100 show SV_UNKNOWN and are logged. An exception is logged and
     * returns null.
     */
    private String _getTLUCacheTableColUsage( JNaviSnap_AllocatedCache wObjectTLUCache ) 
    {
    			
    	try  
    	{
    		DecimalFormat fmtToIntegerDigits = new DecimalFormat("0");
    		double percentUsage = wObjectTLUCache.PercentUsed();
    		String TLUUsageStringBuffer;
       			
       		if( ( percentUsage < 0 ) || ( percentUsage > 100 ))
       		{
       			TLUUsageStringBuffer = _rscMgr.getString("SV_UNKNOWN");							
       			JNfxLog.ERROR("Exception caught in _getTLUCacheTableColUsage() -- Invalid Reserved LUN Usage for the Specified Source LUN ", 
       					"ReplicationCacheNewPropertiesDialog");		
       		}
			else
       		{
		        String PERCENT_FMT = _rscMgr.getString( "SV_PERCENT_FMT" );
       			MessageFormat percent_MsgFmt = new MessageFormat( PERCENT_FMT );
       			Object[] percent_MsgFmtArgs = new Object[]{ fmtToIntegerDigits.format( percentUsage) };
       			TLUUsageStringBuffer = percent_MsgFmt.format( percent_MsgFmtArgs );
       		}
      			
      		return TLUUsageStringBuffer;
       		
    	} 
    	catch( Exception e ) 
    	{
    		JNfxLog.ERROR("Exception caught in _getTLUCacheTableColUsage() "+ e.getMessage(),
    		"ReplicationCacheNewPropertiesDialog");
    		return null;
    	}
    }
    
    /**
     * Adds one free-table row per LUN in the given pool, with the LUN name, its size in GB and its
     * drive type text. Capacity is treated as a block count, so 20971520 blocks gives 10 GB.
     */
    public void _populateFreeTable( JNaviSnap_CachePool wCache, 
            													int SPSuffix ) throws Exception
    {
		String[] props = null;
		// CIMOMs from 6.4.0 on are also asked for the drive type properties that DiskUtils reads
		// for the third column.
		if( _versionManager.IsCimomAtLeastVersion(wCache.getNaviObject(), "6.4.0") )
        {
			props = new String[]{"Name","WWN","Capacity","DriveType", "DriveTypeList"};
        }
        else
        {
			props = new String[]{"Name","WWN","Capacity"};
        }
    		JEV_LU[] wObjectLUNArray = wCache.NaviSnap_CacheHasLU(props);
    		
    		int length;
	    	// One block is 512 / 1024³ GB, about 0.000000477 GB.
	    	double spaLUNsizeInGB = LUN_BYTES_PER_BLOCK / LUN_KILOBYTE;
    		spaLUNsizeInGB = spaLUNsizeInGB / LUN_KILOBYTE / LUN_KILOBYTE;
    
    		DecimalFormat dfmt = new DecimalFormat("###.###");
    		String dfmtStr = null;	
    		double sizeGB;
    		
    	length = wObjectLUNArray == null ? 0 : wObjectLUNArray.length;
    		for ( int index = 0 ; index < length ; index++ ) 
      		{
    			sizeGB = wObjectLUNArray[index].Capacity() * spaLUNsizeInGB;
                String driveTypeStr = DiskUtils.getDriveTypesAsString(
                        wObjectLUNArray[index].getNaviObject());
    			// In per-SP mode SPSuffix selects the page, and other values add no row. In global
    			// mode SPSuffix is ignored.
    			if( !_globalPool )
    			{
    				if( SPSuffix == SPA )
    				{
	    					dfmtStr = dfmt.format( sizeGB ) + " " +_rscMgr.getString( "SV_GB" );							
	    					_ReplicationCachePropertiesSPAPage.addRowToFreeTable( 
	        						     				wObjectLUNArray[index].Name(),
	        						     				dfmtStr,
	                                     				driveTypeStr);
    				}
    				else 
    					if( SPSuffix == SPB )
    					{
	        					dfmtStr = dfmt.format( sizeGB ) + " " +_rscMgr.getString( "SV_GB" );							
	        					_ReplicationCachePropertiesSPBPage.addRowToFreeTable( 
	        						     					wObjectLUNArray[index].Name(), 
	        						     					dfmtStr,
	                                 					    driveTypeStr);
    					}
    			} 
    			else
    			{
    			   dfmtStr = dfmt.format( sizeGB ) + " " +_rscMgr.getString( "SV_GB" );
    			   _ReplicationCachePropertiesGlobalPanel.addRowToFreeTable(wObjectLUNArray[index].Name(), 
    				   																dfmtStr, driveTypeStr);
    			}
    		}
    	}
    
    	/**
      * We want to show the correct Tab specific help string, when the tab is selected.
    	*/
	public void onTabSelected( int iTab)
    {
    	// Any index other than the SP B tab uses the SP A help key. An empty string is logged
    	// rather than set as the link.
    	String helpString = null;
    	switch (iTab) 
    	{
    	case _SPA_TAB:
    			helpString = _rscMgr.getString("SV_CACHE_PROP_NEW_STR_HELP_SPA_PHASE3"); 
		    break;
    
    	case _SPB_TAB:
    			helpString = _rscMgr.getString("SV_CACHE_PROP_NEW_STR_HELP_SPB_PHASE3"); 
		    break;
    	default:
    			helpString = _rscMgr.getString("SV_CACHE_PROP_NEW_STR_HELP_SPA_PHASE3"); 
		        break;
    	}   
    	if(helpString.length() > 0 )
    		setF1HelpLink( helpString );
    	else
    		JNfxLog.ERROR("Error in OnTabSelected() -- could not initialize help for tab", "ReplicationCacheNewPropertiesDialog");
    } 

    /**
     * In global mode help is shown for the dialog itself. In per-SP mode it uses the page matching
     * the index from getTopTab, and it logs and returns when that index matches neither tab. A
     * missing help manager is logged at the end.
     */
    public void onHelp()
    {
    	JPanel context = null;
    	JNfxHelp helpManager = JNfxHelp.getInstance();
        if( _globalPool )
        {
        	if( helpManager != null )
	            helpManager.showHelpForComponent( this );
        } 
		else
        {                
           int nIndex = getTopTab( _SPA_TAB);
           if( nIndex == _SPA_TAB )
           	 context = _ReplicationCachePropertiesSPAPage;
           else		
        	   if( nIndex == _SPB_TAB )
           			context	= _ReplicationCachePropertiesSPBPage;
        	   
           if( null != context )
	        {
        			if( null != helpManager )
        				helpManager.showHelpForComponent( context );
	        }
	      else
	      {
	      		JNfxLog.ERROR("Error in OnHelp() -- unable to find context for help ", 
	        		"ReplicationCacheNewPropertiesDialog");	
	        	return;
	      }
        }
        
        if( helpManager == null )
        	JNfxLog.ERROR("Error in OnHelp() -- No Help Manager ", 
        		"ReplicationCacheNewPropertiesDialog");
	}

    /**
     * Refreshes one SP's tables. It removes that SP's observer from every allocated cache of the
     * last fill, clears the SP page's rows, and then refills the free and allocated tables, which
     * registers the observer again on the newly fetched allocated caches. Other SPSuffix values
     * return without change, and exceptions are logged.
     */
    private void _updateTables( JNaviSnap_CachePool wCache, int SPSuffix )
    {
    	JNaviSnap_AllocatedCache[] tluArray = null;
    	JNaviSnap_CachePool c = null;
    	CIMObserverProperty po = null;
    	
    	try
    	{
    		int length = 0;
       
    		if( SPSuffix == SPA  )
    		{
    			tluArray = _wObjectsSPATLUCache;
    			c = _wObjectsSPACache[0];
    			po = _obsCacheAChange;
    		}
    		else 
    			if( SPSuffix == SPB  )
    			{
    				tluArray = _wObjectsSPBTLUCache;
    				c = _wObjectsSPBCache[0];
    				po = _obsCacheBChange;
    			}
    			else
    				return;
          	
          
    			length = tluArray == null ? 0 : tluArray.length;
          
    			for ( int i = 0 ; i <length; i++)
    			{
    				// Deregistering first matters because _populateAllocTable replaces the stored
    				// array, after which the old caches could no longer be reached for
    				// deregistration.
    				tluArray[i].deregisterNetworkObserver( po );
    			}
    			if( !_globalPool )
    			{
    				if( SPSuffix == SPA )
	        		{
	        			_ReplicationCachePropertiesSPAPage.removeRowsFromFreeTable();
	        			_ReplicationCachePropertiesSPAPage.removeRowsFromAllocTable();
	        		}
    	     		else
    	     			if( SPSuffix == SPB )
			        	{
			        		_ReplicationCachePropertiesSPBPage.removeRowsFromFreeTable();
			        		_ReplicationCachePropertiesSPBPage.removeRowsFromAllocTable();
			        	}
    			}
        
    			// The free table is refilled only when the SP's cache exists; the allocated table
    			// is refilled in either case.
    			if( c != null )
    				_populateFreeTable( c, SPSuffix );
        
    				_populateAllocTable( SPSuffix );
    			}
    	catch( Exception e ) 
        {
            JNfxLog.ERROR("Exception caught in _updateTables() "+ e.getMessage(),
            "ReplicationCacheNewPropertiesDialog");
        }
  }  

	public void notifyObjectAdded(INaviObject naviObject, 
            String objectType, IFxDomainScope scope)
  {
      // Nothing to do when an Object is added
  }
	/**
	 * Called through the listener added in _registerObservers. The dialog closes only when the
	 * removed object is an EV_Subsystem equal to this dialog's subsystem; null objects and other
	 * types are ignored.
	 */
	public void notifyObjectRemoved(INaviObject naviObject, 
                 String objectType, IFxDomainScope scope)
    {
        if( 0 == objectType.compareTo("EV_Subsystem") )
        {
        	if( null != naviObject )
            {
            	if( _wObjectSubsystem.getNaviObject().equals( naviObject ))
                {
                	closeWindow();
                }
            }
        }   
   }
}
