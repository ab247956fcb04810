/*
 * Keeps one SubsystemFeatureCache per storage subsystem, keyed by the subsystem's lowercased
 * instance name, and runs as a named service through startup and shutDown. A cache is filled
 * either on the caller's thread or as a job on a single job processor that exists only while
 * logged in. Each fill that succeeds notifies the registered listeners with the new feature array.
 * A second table maps each cimom cluster to a subsystem key, so that a FAILOVER or BAD cluster
 * state, or a domain message naming a domain member, drops that subsystem's cache. The poll
 * methods look up the cached feature objects and invoke their Poll method, waiting for each to
 * complete.
 */
package com.emc.navisphere.commapi.services.SubsystemFeatureManager;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDMStateChangeListener;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviRole;
import com.emc.navisphere.commapi.interfaces.INaviSecurityListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.interfaces.ISubsystemFeatureListChange;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.cimomManager.ICimomClusterStateChange;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.LoggerFactory;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.scopeservice.IFxScope;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class SubsystemFeatureCacheManager implements 
ICimomClusterStateChange,INaviSecurityListener,IFxService
{
	/**
	 * Keys are always the instance name lowercased, so lookups through isSubsystemFeatureCached,
	 * getSubsystemFeatures and removal must lowercase the same way.
	 */
	private Hashtable<String,SubsystemFeatureCache> _subSystemList = 
		new Hashtable<String,SubsystemFeatureCache>();
	/**
	 * Created in registerCimomStateChange and used by deregisterCimomStateChange, so shutDown
	 * depends on startup having run first.
	 */
	private NaviDMStateChangeListener _dmListener = null;
	   
	public static final String SUBSYS_FEATURE_CACHE_SERVICE_NAME = "SubsystemFeatureCacheService";
		
	/**
	 * Array order fixes the result layout of pollFeatureForSubsystem: slot j of the returned array
	 * holds the poll result for the name at index j.
	 */
	private static String[] _pollFeatureNames = {
		"NaviClone_CloneFeature",
		"Navi_PMFeature",
		"Navi_SyncFeature",
		"Navi_LUNMigrationFeature",
		"NaviALU_ALUFeature",
		"NaviSnap_SnapviewFeature",
		"NaviSC_SCFeature",
		"Navi_FolderConfigFeature",
		"Navi_AlertFeature",
		"NaviSrv_ServerFeature",
		"NaviProvision_ThinFeature",        
		"EV_PowerSavingsFeature"
	};

	/**
	 * Same names and order as the first eight entries of _pollFeatureNames, giving
	 * pollPartialFeatureForSubsystem a result array of length 8.
	 */
	private static String[] _pollPartialFeatureNames = {
		"NaviClone_CloneFeature",
		"Navi_PMFeature",
		"Navi_SyncFeature",
		"Navi_LUNMigrationFeature",
		"NaviALU_ALUFeature",
		"NaviSnap_SnapviewFeature",
		"NaviSC_SCFeature",
		"Navi_FolderConfigFeature"
	};

	/**
	 * Maps each cluster to one subsystem key; a later fill for another subsystem on the same
	 * cluster overwrites the earlier key.
	 */
	private Hashtable<ICimomCluster,String> _cimomclusterHash = 
		new Hashtable<ICimomCluster,String>(10);
  
	private ArrayList<ISubsystemFeatureListChange> _listenerlist = null;
  
	private JobProcessor _featureJobProcessor = null;
	/**
	 * Guards every read and change of _listenerlist; notification holds it while calling
	 * listeners.
	 */
	private String _lock = "listener lock";
  
	// feature cache status constants..
	public static int FEATURE_LIST_NOT_CACHED=-1;
	/**
	 * Returned by registerFeatureListChange when the subsystem's cache already exists;
	 * FEATURE_LIST_NOT_CACHED means a background fill was queued instead.
	 */
	public static int FEATURE_LIST_CACHED=0;
  
	public void startup(IFxServiceManager iFxServiceManager, 
			Map<String, String> initialParameters) 
	{
		JNfxLog.DEBUG("creating new instance","SubsystemFeatureCacheManager");
		_init();
	}

	@Override
	public void shutDown() 
	{
		_unInitialize();
	}

	public String getName() 
	{
		return SUBSYS_FEATURE_CACHE_SERVICE_NAME;
	}
	
	/**
	 * The listener list must exist before any registration or notification; the job processor is
	 * not created here but on login.
	 */
	protected void _init() 
	{
		_listenerlist = new ArrayList<ISubsystemFeatureListChange>(10);
		// register for cimom state change
		registerCimomStateChange();
		IFxMessageService msgSvc = 
			(IFxMessageService)FxServiceFactory.getService("MessageService");
		if(msgSvc != null)
		{	
			_domainSubscriber = new DomainSubscriber();
			msgSvc.subscribe("DomainServiceMap", _domainSubscriber);
		}
		NaviSecurityInformation securityInfo = NaviSecurityInformation.getInstance();
		if(securityInfo != null)
		{
			securityInfo.addListener(this, 10, 10);
		}
	}
	
	/**
	 * Creates the processor without starting it; startFeatureProcessor starts it.
	 */
	private void _initFeatureJobProcessor()
	{
	    if(_featureJobProcessor == null)
	        _featureJobProcessor = new JobProcessor("FeatureJobProcessor", 1, true);
	}
	
	/**
	 * Returns the SubSystemFeature chache manager instance 
	 * @return SubsystemFeatureCacheManager
	 */
	public static SubsystemFeatureCacheManager getInstance()
	{
		// Resolves the service by name from the factory, so it returns null until the service is
		// registered there.
		SubsystemFeatureCacheManager service = 
			(SubsystemFeatureCacheManager)FxServiceFactory.getService(SUBSYS_FEATURE_CACHE_SERVICE_NAME);
		if(service == null)
			LoggerFactory.getCoreLogger(
		        SubsystemFeatureCacheManager.class.getName()).log(FxCoreLevel.ERROR, 
		            "Service manager instance is null, not able to get the SubsystemFeatureCacheManager instance in getInstance() method");
		return service; 
	}

	/**
	 * Event sources are detached first (security listener, domain messages, cluster state, job
	 * processor); the caches are then uninitialized and the tables nulled. The null checks in
	 * _populateFeatureCache, isSubsystemFeatureCached and _removeFeatureforCluster cover calls
	 * that arrive after this.
	 */
	protected synchronized void _unInitialize()
	{
	    NaviSecurityInformation securityInfo = NaviSecurityInformation.getInstance();
	    if(securityInfo != null)
	    {
	        securityInfo.removeListener(this);
	    }
	    // Unsubscribe for domain changes.
	    IFxMessageService msgSvc = 
	            (IFxMessageService)FxServiceFactory.getService("MessageService");
	    if(msgSvc != null)
	    {
	        msgSvc.unSubscribe(_domainSubscriber);
	    }
	    _domainSubscriber = null;
	    deregisterCimomStateChange();
	    stopFeatureProcessor();
		for (Enumeration e = _subSystemList.elements();e.hasMoreElements();)
			((SubsystemFeatureCache)e.nextElement()).unInitialize();

		_subSystemList.clear();_subSystemList=null;

		_cimomclusterHash.clear();_cimomclusterHash = null;
		
		_listenerlist.clear();_listenerlist = null;
	}

    /**
     * With wait true, population is queued on the job processor and this returns at once. The
     * processor is created only by _initFeatureJobProcessor, and nothing is queued without it. With
     * wait false, population runs on the caller's thread. A null subsystem does nothing, and the
     * argument is always returned unchanged.
     */
    public INaviObject addFeatureForSubsystem(INaviObject subsystem_object,boolean wait)
    {
    	if(subsystem_object!=null)
    	{ 	
    		// A fresh cache is built on each call and enters the table only if population
    		// succeeds.
    		SubsystemFeatureCache cache = new SubsystemFeatureCache();
    		
    			INaviObject subsystemObj = subsystem_object;	
    			
    			if(wait){
                    // queue the population job
                    PopulateFeatureCache pj = new PopulateFeatureCache(subsystem_object, cache);
                    // Reads the field once into a local, so stopFeatureProcessor nulling it on
                    // another thread cannot strike between the check and the add.
                    JobProcessor processor = _featureJobProcessor;
                    if(processor != null)
                        processor.add(pj); 
                    
                    
                    }
                    else
                    {
                              _populateFeatureCache(subsystemObj,cache);
                      
                    }
			
    	}
    	return subsystem_object;	
}

    public INaviValue[] pollFeatureForSubsystem(INaviObject subsystem_object,String job_name)
    throws Exception
    {
        // job_name null polls every listed feature; otherwise the single feature of that name is
        // polled and returned as a one-element array.
        INaviObject[] featureArray=null;
        INaviObject pollFeature=null;
        INaviValue[] retVal=null;
	
        if(job_name == null)
        {    
            // poll all features from the cache.
            featureArray =getSubsystemFeatures(subsystem_object);
            retVal = new INaviValue[_pollFeatureNames.length];
            // Features not in _pollFeatureNames are skipped and listed names without a feature
            // stay null. For example, a subsystem with only Navi_AlertFeature yields a 12-slot
            // array with only index 8 set.
            for(int i=0;featureArray != null && i<featureArray.length;i++)
            {
               String name = featureArray[i].getInstanceName().getClassName().toString().toLowerCase();
               for(int j=0; j<_pollFeatureNames.length; j++)
               {
                   if(name.equalsIgnoreCase(_pollFeatureNames[j]))
                   {
                       retVal[j] = pollFeature(featureArray[i]);
                       break;
                   }
               }
              
               
            }
        }
        else
        {
            // search the cache and get the pointer to the features
            //requrested.
            pollFeature =getSubsystemFeatureByName(subsystem_object,job_name);
            retVal = new INaviValue[1];
            retVal[0]= pollFeature(pollFeature);
        }
	
        return retVal;
    }

    public INaviValue[] pollPartialFeatureForSubsystem(INaviObject subsystem_object,String job_name, boolean poll_0xffff)
    throws Exception
    {
        INaviObject[] featureArray=null;
        INaviObject pollFeature=null;
        INaviValue[] retVal=null;
	
        if(job_name == null)
        {    
            // poll all features from the cache.
            featureArray =getSubsystemFeatures(subsystem_object);
            // Same matching as pollFeatureForSubsystem, over the eight names of
            // _pollPartialFeatureNames.
            retVal = new INaviValue[_pollPartialFeatureNames.length];
            for(int i=0;featureArray != null && i<featureArray.length;i++)
            {
               String name = featureArray[i].getInstanceName().getClassName().toString().toLowerCase();
               for(int j=0; j<_pollPartialFeatureNames.length; j++)
               {
                   if(name.equalsIgnoreCase(_pollPartialFeatureNames[j]))
                   {
                       retVal[j] = pollFeature(featureArray[i]);
                       break;
                   }
               }           
            }
        }
        else
        {
            // search the cache and get the pointer to the features
            //requrested.
            pollFeature =getSubsystemFeatureByName(subsystem_object,job_name);
            retVal = new INaviValue[1];
            retVal[0]= pollFeature(pollFeature);
        }
	
        return retVal;
    }
    
    /**
     * Returns null for a null feature or when executeMethod throws; callers cannot tell these
     * apart from a poll result of null.
     */
    public INaviValue pollFeature(INaviObject featureObject)
    {
    	try
    	{
    	    if(featureObject == null)
                return null;
    		// waitTillComplete true makes the Poll call block until the feature's poll finishes.
    		Param p1 = new Param("waitTillComplete",true);
    		return featureObject.executeMethod("Poll", new INaviActualParameter[]{p1}, null);
    	}catch(Exception e)
    	{
    		JNfxLog.ERROR("Exception when polling the feature"+featureObject.getInstanceName().getClassName(),
        		"SubsystemFeatureCacheManager.pollFeature");
    		return null;
    	}
    }
    
    public void startFeatureProcessor()
    {
        _initFeatureJobProcessor();
        // Locking on the processor keeps two callers from both seeing status 0 and starting it
        // twice.
        synchronized(_featureJobProcessor)
        {
	        if (_featureJobProcessor.getStatus() == 0)
	        {
	           _featureJobProcessor.start();
	        }
        }
    }
    
    /**
     * Interrupts and drops the processor; a later login builds a new one through
     * _initFeatureJobProcessor, which must then be started again.
     */
    public void stopFeatureProcessor()
    {
        if(_featureJobProcessor != null)
            _featureJobProcessor.interrupt();
        _featureJobProcessor = null;
    }

    /**
     * The && chain calls cache.init only when the cluster exists and is GOOD; a failed check
     * leaves the table unchanged and sends no notification.
     */
    private void _populateFeatureCache(INaviObject subsystemObj,SubsystemFeatureCache cache)
    {
		ICimomCluster cluster = subsystemObj.getInstanceName().getCimomCluster();

		if(cluster != null &&
		   cluster.getClusterState() == IFxClusterScope.ClusterState.GOOD &&
		   cache.init(subsystemObj))
		{	
			if(_subSystemList!=null && _cimomclusterHash!=null)
			{
				_populateFeatureCache(subsystemObj,cache,cluster);
			}
			else
			{
				JNfxLog.DEBUG("Null Hashtable ","SubsystemFeatureCacheManager.addFeatureForSubsystem");
			}
		}	
    }
    
    /**
     * Synchronized on the manager so that the table update, the cluster mapping and the
     * notification happen as one step against concurrent fills.
     */
    private synchronized void _populateFeatureCache(INaviObject subsystemObj,SubsystemFeatureCache cache,
                                     ICimomCluster cluster)
    {
		String key = subsystemObj.getInstanceName().toString().toLowerCase();
		if(key!=null)
		{
			// A second fill for the same subsystem replaces the entry, and the replaced cache is
			// uninitialized so only one live cache remains per key.
			SubsystemFeatureCache previous = _subSystemList.put(key,cache);
			if(previous != null && previous != cache)
				previous.unInitialize();
			_cimomclusterHash.put(cluster,key);
            
            // notify when the cache of features is created
            _notifyFeatureListChange(cache.getFeatures(), subsystemObj, true);
		}            
    }
  
    public boolean isSubsystemFeatureCached(INaviObject subsystemObj)
    {
    	if(subsystemObj != null)
    	{
    	    String key = subsystemObj.getInstanceName().toString().toLowerCase();
    	    if(_subSystemList != null && key != null)
    	    {
    	        // Reports only presence in the table; a queued fill that has not finished still
    	        // counts as not cached.
    	        if(_subSystemList.containsKey(key))
    	            return true;
    	    }
    	}
    	return false;
    }
    
    /**
     * Removes the subsystem entry, uninitializes its cache and drops the cluster mapping that
     * points to it. Returns true even when no entry existed.
     */
    public boolean removeFeatureCacheForSubSystem(INaviObject subsystemObj)
    {
    	boolean ret = false;
    	if(subsystemObj == null)
    		return ret;
    	try
    	{
    		String key = subsystemObj.getInstanceName().toString().toLowerCase();
    		// Hashtable.remove throws on a null key; the catch logs it and the method returns
    		// false.
    		SubsystemFeatureCache cache = _subSystemList.remove(key);
    		if(cache != null)
    		{
    			cache.unInitialize();
    			// Collection.remove on the values view drops a single cluster entry whose value is
    			// this key.
    			_cimomclusterHash.values().remove(key);
    		}
    		ret = true;
    	}
    	catch(Exception e)
    	{
    		JNfxLog.ERROR("Error removing object",this.getClass().toString());
    	}
    	return ret;
    }
    
    /**
     * Throws if subsystemObj is null, because the key is built from it after the cached check.
     */
    public INaviObject[] getSubsystemFeatures(INaviObject subsystemObj)
    {
        INaviObject[] features = null;
    	// if the features of array not there already, let us get it
        if(!isSubsystemFeatureCached(subsystemObj))
        {    
            // A synchronous fill on the caller's thread, so this call can block on cluster access.
            addFeatureForSubsystem(subsystemObj,false);
        }
        
        if(_subSystemList != null)
        {
            SubsystemFeatureCache _cache_obj =
                _subSystemList.get(
                        subsystemObj.getInstanceName().toString().toLowerCase());
            if(_cache_obj != null)
                features = _cache_obj.getFeatures();
        }
    	return features; 
    }
    
    public INaviObject getSubsystemFeatureByName(INaviObject subsystemObj,String feature_name)
    {
        INaviObject featureArray = null;
        // if the features of array not there already, let us get it
        if(!isSubsystemFeatureCached(subsystemObj))
        {    
            addFeatureForSubsystem(subsystemObj,false);
        }
    
        if(_subSystemList != null)
        {
            SubsystemFeatureCache _cache_obj =_subSystemList.get(
                                  subsystemObj.getInstanceName().toString().toLowerCase());
            if(_cache_obj != null)
                featureArray = _cache_obj.getFeatureByName(feature_name);
        }
        return featureArray; 
    }
   
  
    @Override
    public void stateChange(ICimomCluster clusInst,IFxClusterScope.ClusterState newState)
    {
    	// Only FAILOVER and BAD drop the cache; other states leave it, and the next lookup after
    	// GOOD refills it.
    	if(newState.equals(IFxClusterScope.ClusterState.FAILOVER) ||
    	   newState.equals(IFxClusterScope.ClusterState.BAD))
    	{
    	    _removeFeatureforCluster(clusInst);
    	}
    }
    
    /**
     * Find the subsystem using the cluster and remove its cache.
     * @param clusInst
     */
    private void _removeFeatureforCluster(ICimomCluster clusInst)
    {
    	if(_cimomclusterHash!=null)
		{
			// Only the last subsystem mapped to this cluster is found, per the one-key-per-cluster
			// rule of _cimomclusterHash.
			String subName = (_cimomclusterHash.get(clusInst));
			if(subName!= null && _subSystemList!=null)
			{
				// remove the key in the cache
				SubsystemFeatureCache feature_cache = _subSystemList.get(subName.toLowerCase());
				if(feature_cache != null)
					feature_cache.unInitialize();
			
				// Removal here sends no listener notification; listeners learn of removal only if
				// notifyFeatureRemoved is raised elsewhere.
				_subSystemList.remove(subName.toLowerCase());
			    _cimomclusterHash.remove(clusInst);
			}
		}
    }
    
    public int registerFeatureListChange(ISubsystemFeatureListChange featureListener,INaviObject subsystemObj)
    { 
        synchronized(_lock)
        {
        	// A listener already in the list is not added twice, so it is notified once per fill.
        	if(!_listenerlist.contains(featureListener))
                _listenerlist.add(featureListener);
        }
         // check if features are cached for a Subsystem.
        // If they are not cached, let us get the data..
        if(!isSubsystemFeatureCached(subsystemObj))
        {
            // The listener is added before the fill is queued, so it receives the
            // notifyFeatureAdded call when the background job finishes. With no processor (logged
            // out), nothing is queued and NOT_CACHED is still returned.
            addFeatureForSubsystem(subsystemObj,true);
            return FEATURE_LIST_NOT_CACHED;
        }
        return FEATURE_LIST_CACHED;
        
    }
    
    public void deregisterFeatureListChange(ISubsystemFeatureListChange featureListener)
    {
        synchronized(_lock)
        {
            _listenerlist.remove(featureListener);
        }
    }

   
    /***
     * call the appropriate listeners to get themselves updated when 
     * features in the cache changes.
     */
    public void _notifyFeatureListChange(INaviObject[] featureArray,INaviObject subsystemObj,boolean type)
    {
    	// Listeners are called inside _lock on the notifying thread; a callback that registers or
    	// deregisters would change the list during this iteration.
    	synchronized(_lock)
    	{
    		Iterator x = _listenerlist.iterator();
    		while (x.hasNext())
    		{
    			// type true sends notifyFeatureAdded, false sends notifyFeatureRemoved;
    			// _populateFeatureCache always passes true.
    			if(type)
                    ((ISubsystemFeatureListChange)x.next()).notifyFeatureAdded(featureArray, subsystemObj);
    			else
    				((ISubsystemFeatureListChange)x.next()).notifyFeatureRemoved(featureArray, subsystemObj);
    		}
    	}
    }
    
    /**
     * Registers this service for cimom cluster state changes.
     */
    protected final void registerCimomStateChange()
    {
        // Passes the factory's instance for SUBSYS_FEATURE_CACHE_SERVICE_NAME rather than this, so
        // it relies on the service being registered when startup runs.
        _dmListener = new NaviDMStateChangeListener(getInstance());
    }
    /**
     * Removes the cimom cluster state change listener.
     */
    protected final void deregisterCimomStateChange()
    {
        _dmListener.deregisterStateChangeListener();
    }
    
    /**
     * Job that populates the feature cache of a subsystem.
     */
    class PopulateFeatureCache extends JobAdapter
    {
	INaviObject subsystemObj = null;
    	SubsystemFeatureCache cache = null;
	
	public PopulateFeatureCache(INaviObject subsystemobj,SubsystemFeatureCache cache_object)
	{
		subsystemObj = subsystemobj;
    	cache = cache_object;
	}
    
    /**
     * Returns 2 when the fill returns normally and -1 when it throws; a fill that is skipped
     * because the cluster is not GOOD still returns 2.
     */
    @Override
    protected int _runModule()
    {
        int status = 2;	
        try
        {
           _populateFeatureCache(subsystemObj,cache);
        }catch(Exception e){
		
		status = -1;	 
		}
        return status;
    }
    }

    @Override
    public void loginChanged(boolean bLoggedIn, int errorCode)
    {
        // Logging out stops and discards the processor, so later asynchronous fills are silently
        // not queued until the next login.
        if(!bLoggedIn)
        {
            stopFeatureProcessor();
        }
        else
            _initFeatureJobProcessor();
    }

    public void roleChanged(INaviRole newRole)
    {
    }
    
    private DomainSubscriber _domainSubscriber = null;
    
    private class DomainSubscriber extends FxMessageSubscriber
    {
        public DomainSubscriber()
        {
            // Subscribes for message id 2, the same id onProcessMessage checks before acting.
            super(2L, 
                    IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT);
        }

        public void onProcessMessage(IFxMessage message)
        {
            if(message != null &&
               message.getId() == 2L &&
               message.getPayload() instanceof IFxScope[])
            {
                IFxScope[] scopes = (IFxScope[])message.getPayload();
                // Only the first scope is inspected, and only when it is a NaviDomainMember, which
                // is then used as the cluster key for removal.
                if(scopes[0] instanceof NaviDomainMember)
                {
                    _removeFeatureforCluster((NaviDomainMember)scopes[0]);
                }
            }
        }

    }
    
}
