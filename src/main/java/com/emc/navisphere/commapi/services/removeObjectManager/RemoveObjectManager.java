/*
 * Registers observers for selected object classes on each subsystem and evicts pooled objects when
 * an observed change of type 6 arrives. On startup two subscribers join message topics. A
 * subsystem message (id 1) makes _registerObserversForSubsystem send one background batch of
 * requests for the classes in _removalObjects (type 3) and _leaveObjects (type 6). A domain
 * message (id 2) makes _deregisterObserversForSubsystem drop every observer of that cluster.
 * _observerPropertiesMap ties each cluster's unique ID to the JNfxObserverManager holding its
 * observers, and update evicts objects reported with type 6 from the ObjectPool.
 */
package com.emc.navisphere.commapi.services.removeObjectManager;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.JNfxObserverManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.scopeservice.IFxScope;

import java.util.HashMap;
import java.util.Map;

public class RemoveObjectManager implements IFxService, INaviObserver 
//================================================================ 
{

	/**
	 * Service-registry name returned by getName.
	 */
	public static final String REMOVE_OBJECT_SERVICE_NAME = "RemoveObjectService";
	  
	/**
	 * Classes requested with observer type 3. Several are attached to a subsystem feature object
	 * instead of the subsystem, and some only for certain CIMOM versions; the choice is made case
	 * by case in _registerObserversForSubsystem.
	 */
	private String [] _removalObjects =   {
													"EV_RAIDGroup",
													"EV_LU",
													"EV_VirtualArray",
													"NaviSC_SCCopyDescriptor",
													"EV_CopyDescriptor",
													"EV_SnapSession"
													
												};
	

	
	/**
	 * Classes requested with observer type 6, the type that update reacts to by evicting the
	 * object from the pool.
	 */
	private String [] _leaveObjects =		{
													"Navi_Folder",
													"NaviProvision_ThinPool",
													"NaviClone_CloneView",
													"NaviSnap_Session"

												};
		
	
	
    /**
     * Both subscribers are created in startup and cleared in shutDown; they stay null if no
     * message service was found at startup.
     */
    private SystemSubscriber _subscriber = null;    
    private DomainSubscriber _domainSubscriber = null;    
    
    /**
     * Cluster unique ID to the observer manager owning that cluster's observers.
     * _registerObserversForSubsystem adds entries, _deregisterObserversForSubsystem removes them
     * one cluster at a time, and shutDown clears them all.
     */
    private HashMap<String, JNfxObserverManager> _observerPropertiesMap = new HashMap();    
    
	/**
	 * Builds one batch of observer requests for a subsystem and sends it in the background.
	 * Nothing happens when the SubsystemFeatureCacheService or the subsystem is missing. Each
	 * class name picks its target case by case. For example, EV_RAIDGroup is watched on the
	 * subsystem's EV_RAIDGroupFeature and is skipped when that feature is not cached, while EV_LU
	 * has no special case and is watched on the subsystem itself.
	 */
	private void _registerObserversForSubsystem(INaviObject subsystem)
	//------------------------------------------------------ 
	{
		
		SubsystemFeatureCacheManager cacheManager = (SubsystemFeatureCacheManager)FxServiceFactory.getService("SubsystemFeatureCacheService");
		
		if(cacheManager == null || subsystem == null)
		{
			return;
		}
	
		// Request for observers for the subsystem.
		
		BatchObserverRequest batchObserverRequest = new BatchObserverRequest(false);
		// Reuses the manager already stored for this cluster, so repeated subsystem messages add
		// observers to the same manager that deregistration later clears.
		JNfxObserverManager observerManager = _getObserverManager(subsystem);

		ObserverRequest request = null;
		

		// Get the Navi Version Manager instance
		JNfxVersionManager versionManager = JNfxVersionManager.getInstance();
		// Delete objects
        for(int i=0; i < _removalObjects.length; i++)
        {
        	String objectName = _removalObjects[i];
        	
        	if(objectName.equals("EV_RAIDGroup"))		
			{
				INaviObject naviObject = cacheManager.getSubsystemFeatureByName(subsystem,"EV_RAIDGroupFeature");
				if(naviObject != null)
				{
					request = new ObserverRequest(naviObject.getInstanceName(), objectName, this,3, observerManager);
				}
				
			}
        	else if(objectName.equals("EV_VirtualArray"))		
			{
				INaviObject naviObject = cacheManager.getSubsystemFeatureByName(subsystem,"EV_VirtualArrayFeature");
				if(naviObject != null)
				{
					request = new ObserverRequest(naviObject.getInstanceName(), objectName, this,3, observerManager);
				}
				
			}
        	else if(objectName.equals("NaviSC_SCCopyDescriptor"))		
			{
				// The CIMOM version decides between variants. At 6.24.0 or later
				// NaviSC_SCCopyDescriptor is requested; below it, EV_CopyDescriptor and
				// EV_SnapSession are requested instead.
				if (versionManager.IsCimomAtLeastVersion(subsystem, "6.24.0"))
				{
					INaviObject naviObject = cacheManager.getSubsystemFeatureByName(subsystem,"NaviSC_SCFeature");
					if(naviObject != null)
					{
						request = new ObserverRequest(naviObject.getInstanceName(),	objectName, this, 3, observerManager);
					}
				}
			}
        	else if(objectName.equals("EV_CopyDescriptor"))		
			{
				if (versionManager.IsCimomAtLeastVersion(subsystem, "6.24.0") == false)
				{
					INaviObject naviObject = cacheManager.getSubsystemFeatureByName(subsystem,"EV_DataMigrationFeature");
					if(naviObject != null)
					{
						request = new ObserverRequest(naviObject.getInstanceName(),	objectName, this, 3, observerManager);
					}
				}
			}
        	else if(objectName.equals("EV_SnapSession"))		
			{
				if (versionManager.IsCimomAtLeastVersion(subsystem, "6.24.0") == false)
				{
					INaviObject naviObject = cacheManager.getSubsystemFeatureByName(subsystem,"EV_SnapCopyFeature");
					if(naviObject != null)
					{
						request = new ObserverRequest(naviObject.getInstanceName(),	objectName, this, 3, observerManager);
					}
				}
			}
        	else
        	{
        		request = new ObserverRequest(subsystem.getInstanceName(), objectName, this,3, observerManager);
				
        	}
			
			// request is reset after each add, so a class that got no request cannot resend the
			// previous class's request.
			if(request != null)
			{
				batchObserverRequest.addRequest(request);
				request = null;
			}
        }
        
        request = null;
        // Leave objects
        for(int i=0; i < _leaveObjects.length; i++)
        {
        	String objectName = _leaveObjects[i];
        	// Same scheme with type 6. NaviClone_CloneView and NaviProvision_ThinPool need their
        	// feature objects. NaviSnap_Session needs version 6.24.0 or later plus its feature.
        	// Navi_Folder falls to the default and is watched on the subsystem.
        	if(objectName.equals("NaviClone_CloneView"))		
			{
				INaviObject naviObject = cacheManager.getSubsystemFeatureByName(subsystem,"NaviClone_CloneFeature");
				if(naviObject != null)
				{
					request = new ObserverRequest(naviObject.getInstanceName(), objectName, this,6, observerManager);
				}
				
			}
        	else if(objectName.equals("NaviProvision_ThinPool"))		
			{
				INaviObject naviObject = cacheManager.getSubsystemFeatureByName(subsystem,"NaviProvision_ThinFeature");
				if(naviObject != null)
				{
					request = new ObserverRequest(naviObject.getInstanceName(), objectName, this,6, observerManager);
				}
				
			}
        	else if(objectName.equals("NaviSnap_Session"))		
			{
				if (versionManager.IsCimomAtLeastVersion(subsystem, "6.24.0"))
				{
					INaviObject naviObject = cacheManager.getSubsystemFeatureByName(subsystem,"NaviSnap_SnapViewFeature");
					if(naviObject != null)
					{
						request = new ObserverRequest(naviObject.getInstanceName(),	objectName, this, 6, observerManager);
					}
				}
			}
        	else
        	{
        		request = new ObserverRequest(subsystem.getInstanceName(), objectName, this,6, observerManager);
				
        	}
			
			if(request != null)
			{
				batchObserverRequest.addRequest(request);
				request = null;
			}
        }
        
        request = null;
        
        // Get the cluster associated with the subsystem
        INaviInstanceName instanceName = subsystem.getInstanceName();
        // The manager is recorded only when the subsystem's cluster has a non-null unique ID.
        // Otherwise the batch is still sent, but _deregisterObserversForSubsystem and shutDown
        // cannot reach its observers through the map.
        if(instanceName !=  null)
        {
            IFxClusterScope cluster= instanceName.getCimomCluster();
            if(cluster != null)
            {
                String selfPath = cluster.getScopeUniqueID();
                // Only the first manager for a cluster is stored. Later calls for the same cluster
                // reuse that stored manager, so _deregisterObserversForSubsystem reaches them.
                if((selfPath != null) && (_observerPropertiesMap.containsKey(selfPath) == false))
                {
                    _observerPropertiesMap.put(selfPath,observerManager);
                }
            }
        }        
        
        
        batchObserverRequest.sendInBackground();        
        
        instanceName = null;
        batchObserverRequest = null;
        observerManager = null;        
    
	}
	
    /**
     * Returns the manager already stored for the subsystem's cluster, or a new one.
     */
    private JNfxObserverManager _getObserverManager(INaviObject subsystem)
    {
        INaviInstanceName instanceName = subsystem.getInstanceName();
        IFxClusterScope cluster = (instanceName != null) ? instanceName.getCimomCluster() : null;
        String selfPath = (cluster != null) ? cluster.getScopeUniqueID() : null;
        JNfxObserverManager mgr = (selfPath != null) ? _observerPropertiesMap.get(selfPath) : null;
        // A fresh manager goes into the map later, in _registerObserversForSubsystem, and only if
        // the cluster has no entry yet.
        return (mgr != null) ? mgr : new JNfxObserverManager();
    }

    /**
     * Deregisters every observer of the cluster's stored manager and forgets the entry. A null
     * cluster, a null ID or an unknown ID does nothing, so a repeated domain message has no
     * further effect.
     */
    private void _deregisterObserversForSubsystem(IFxClusterScope cluster)
    //------------------------------------------------------
    {
    	JNfxObserverManager observerManager = null;
    	if(cluster != null)
    	{
    		String selfPath = cluster.getScopeUniqueID();
    		if(selfPath != null)
    		{
    			observerManager = _observerPropertiesMap.get(selfPath);
    			if(observerManager != null)
    			{
    				observerManager.deregisterAllObservers();
    				_observerPropertiesMap.remove(selfPath);
    			}
    		}
    	}
        
        observerManager = null;        
    }
    
	
	/****************************************************
    *  IFxService Implementation	                        *
    ****************************************************/
    
    public String getName() {
        return REMOVE_OBJECT_SERVICE_NAME;
    }
    	
    /**
     * Unsubscribes both subscribers first, then deregisters the observers of every stored manager
     * and empties the map before dropping the reference to it.
     */
    public void shutDown() {
        IFxMessageService messageService = (IFxMessageService)FxServiceFactory.getService("MessageService");
        if (messageService != null)
        {
        	messageService.unSubscribe(_subscriber);        
        	messageService.unSubscribe(_domainSubscriber);        
        }
        messageService = null;
        _subscriber = null;
        _domainSubscriber = null;
        if(false == _observerPropertiesMap.isEmpty())
        {
            for(JNfxObserverManager mgr: _observerPropertiesMap.values())
            {
                mgr.deregisterAllObservers();
                mgr = null;
            }
            _observerPropertiesMap.clear();
        }
        _observerPropertiesMap = null;
    }

	/**
	 * Subscribes to the two topics only when a message service is registered; without one, this
	 * service never registers or removes any observer.
	 */
	public void startup(IFxServiceManager sm, Map<String, String> props)
	{
		IFxMessageService messageService = (IFxMessageService)FxServiceFactory.getService("MessageService");
    	if(messageService != null)
    	{
    		_subscriber = new SystemSubscriber();
    		messageService.subscribe("TopLevelObjectServiceMap", _subscriber);        
    		_domainSubscriber = new DomainSubscriber();
    		messageService.subscribe("DomainServiceMap", _domainSubscriber);    		
    	}
	}
    
   	
    /**
     * Handles subsystem messages. The id 1 given to super is the same id onProcessMessage checks.
     */
    private class SystemSubscriber extends FxMessageSubscriber
    
    {
        public SystemSubscriber()
        {
            super(1L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT);
            
        }
        
		//==============================================================================================
		public void onProcessMessage(IFxMessage message)
		//==============================================================================================
		{
			if ( message.getId() == 1L)
			{
				
				// The payload is cast to Object[]; registration starts only when its first element
				// is an INaviObject.
				Object[] payLoad = (Object[])message.getPayload();
				if(payLoad[0] instanceof INaviObject)
				{
					INaviObject subsystem = (INaviObject)payLoad[0];
					_registerObserversForSubsystem(subsystem);
				}
			}
		}
				
        
    }
 
        /**
         * Handles domain messages with id 2 whose payload is an IFxScope[].
         */
        private class DomainSubscriber extends FxMessageSubscriber
        //------------------------------------
        {
            public DomainSubscriber()
            {
                super(2L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT);         
            }
            
            
    		//==============================================================================================
    		public void onProcessMessage(IFxMessage message)
    		//==============================================================================================
    		{
    			if ( message.getId() == 2L)
    			{
    				if(message.getPayload() instanceof IFxScope[])
    				{
    					IFxScope[] nameOfServers = (IFxScope[])message.getPayload();
    					if(nameOfServers != null && nameOfServers.length > 0)
    					{
    						NaviDomainMember domainMember = null;
    						// Only the first NaviDomainMember in the array is used; it is passed
    						// on as the cluster whose observers are dropped.
    						for (IFxScope scope : nameOfServers)
							{
								if(scope instanceof NaviDomainMember)
								{
									domainMember = (NaviDomainMember)scope;
									break;
								}
							}
    						if(domainMember != null)
    						{
    							_deregisterObserversForSubsystem(domainMember);
    						}
    						
    					}
    				}
    			}
    		}
        }
    
    
    /**
     * Observer callback. A change of type 6, the type used for the _leaveObjects requests, evicts
     * naviObjectPath from the ObjectPool. Every other type, and a null change, is ignored.
     */
    public void update(INaviObject naviObject, INaviObject naviObjectPath, CIMObserverProperty propertyChange)
    //----------------------------------------------------------
    {
    	if(propertyChange != null)
    	{
    		if(propertyChange.getType() == 6)
    		{
				// isInPool and removeObject both key on the instance-name string; the one-argument
				// removeObject removes the entry rather than only reading it.
				ObjectPool objectPool = ObjectPool.getInstance();
				// get it from the pool			
				if(objectPool.isInPool(naviObjectPath) == true)
				{
					// Remove the object from the pool	
					objectPool.removeObject(naviObjectPath);
				}
    		}
    	}
        
    }

    
}
