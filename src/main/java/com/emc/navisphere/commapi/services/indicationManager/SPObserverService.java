package com.emc.navisphere.commapi.services.indicationManager;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.clariionservices.systemObjService.TopLevelObjectListener;
import com.emc.navisphere.clariionservices.systemObjService.TopLevelObjectSPService;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.util.JNfxObserverManager;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.scopeservice.IFxScope;

import java.util.Map;

/**
 * The SPObserverService directs creation of the SP Observer when an EV_Subsystem is added
 * in the network.  It subscribes to ScopeService deleted messages to detect removal
 * of EV_Subsystem in the network.
 *
 */
public class SPObserverService extends TopLevelObjectSPService 
    implements IFxService, INaviTopLevelObjectListener 
{
    public static final String SP_OBSERVER_SERVICE_NAME = "SPObserverService";

	/**
	 * An array of the CIM properties on which the SP Observer
	 * will listen.
	 */
	private String  [] _spChangeObserverProperties = null;

	/**
	 * An subsystem add/remove listener
	 */
	private TopLevelObjectListener _subsystemListener = null;
	
    /**
     * A Scope Subscriber which will listen to scope deleted message 
     */
    private ScopeSubscriber _scopeSubscriber = null;

    public  String getName()
    {
    	return SP_OBSERVER_SERVICE_NAME;
    }
    
    /**
     * Assumes startup ran, since _subsystemListener is used without a null check. The add/remove
     * listener is dropped first so no new SP observers are registered while the existing ones are
     * being removed.
     */
    public void shutDown()
    {
    	_subsystemListener.deregisterAddRemoveListener();
    	_subsystemListener = null;
    	observerManager.deregisterAllObservers();
    	observerManager = null;
    	_spChangeObserverProperties = null;
    	
        IFxMessageService msgService = (IFxMessageService) FxServiceFactory.getService("MessageService");
        if ( msgService != null )
        {
        	msgService.unSubscribe(_scopeSubscriber);
        }
        
        _scopeSubscriber = null;
    }

    public void startup(IFxServiceManager serviceMgr, Map<String, String> initargs)
    {
    	observerManager = new JNfxObserverManager();
        IFxRuntimePropertiesService theRuntimePropertiesService = (IFxRuntimePropertiesService) serviceMgr.getService("RuntimePropertiesService");
        
        if ( theRuntimePropertiesService != null )
        {
        	// The property is a comma-separated list, e.g. "a,b" gives {"a","b"}. If the runtime
        	// properties service is absent, the array stays null and is passed as is to
        	// registerSPObservers.
        	_spChangeObserverProperties = theRuntimePropertiesService.getRuntimeProperty("SPChangeProperties_SPService", "").split(",");
        	if (  _spChangeObserverProperties == null )
        	{
        		_spChangeObserverProperties = new String[0];
        	}
        }

        // Register a top level TopLevelObjectListener that receives
        // notifications when an EV_Subsystem object is added and
        // removed from the network.
        //
        _subsystemListener = new TopLevelObjectListener(this,
				1L);
		_subsystemListener.registerAddRemoveListener();
	    
        //Use MessageService to keep track of "ScopeService" object
        IFxMessageService msgService = (IFxMessageService) FxServiceFactory.getService("MessageService");
        if ( msgService != null )
        {
        	_scopeSubscriber = new ScopeSubscriber();
        	// Without the message service no subscriber is created, and SP observers are then
        	// never deregistered when a scope is deleted.
        	msgService.subscribe("ScopeService", _scopeSubscriber);
        }
    }
    
    /**
     * Scope Subscriber class which subscribe scope message from ScopeService 
     * It deregisters the SP observers of the removed domain member
     */
    private class ScopeSubscriber extends FxMessageSubscriber
    {
    	/**
    	 * The id 2 given here is checked again in onProcessMessage, and only that id leads to
    	 * deregistration.
    	 */
    	public ScopeSubscriber()
    	{
    		// 2: scope deleted message
    		super(2L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT);
    		
    	}
    	
        public void onProcessMessage (IFxMessage msg)
        {
        	if ( msg != null )
        	{
         		IFxScope payload = (IFxScope) msg.getPayload();
        		// instanceof also rejects null. Scopes of any other type are ignored.
        		if ( payload != null && payload instanceof NaviDomainMember )
        		{
    	        	long operation = msg.getId();
    	        	if ( operation == 2L )
    	        	{
    	        		deregisterSPObservers((NaviDomainMember) payload);
    	        	}
        		}
        	}
        }
    }
    
	// --------------------------------------------------------------------------------
	// INaviObjectObserver methods
	// --------------------------------------------------------------------------------
    public void update(INaviObject oldObject, INaviObject newObject, CIMObserverProperty theProp)
	{
		// No-op
	}

	// --------------------------------------------------------------------------------
	// INaviTopLevelObjectListener methods
	// --------------------------------------------------------------------------------
	/**
	 * Create an SPChangeObserver on any subsystem that is added to the network.
	 */
	public void notifyObjectAdded(INaviObject theObject, String type, IFxDomainScope scope)
	{
		// Only EV_Subsystem objects get observers and other types are ignored. A null type throws
		// here.
		if (type.equals("EV_Subsystem"))
		{
			registerSPObservers(theObject, _spChangeObserverProperties);
		}
	}

	/**
	 * NO-OP: SP observers are deregistered by the ScopeSubscriber when the scope is deleted,
	 * as the EV_Subsystem object for the registered object is no longer available once the
	 * network object is removed
	 */
	public void notifyObjectRemoved(INaviObject theObject, String type, IFxDomainScope scope)
	{		
	}

}
