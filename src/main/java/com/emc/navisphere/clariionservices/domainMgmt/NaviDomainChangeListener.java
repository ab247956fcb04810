package com.emc.navisphere.clariionservices.domainMgmt;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.navisphere.commapi.interfaces.IDomainListener;
import com.emc.services.domainservice.IFxDomainScope;

/**
 * This class can be used to listen for changes to the Array Domain.
 */
public class NaviDomainChangeListener{

	private IDomainListener _listener = null;
	private DomainSubscriber _domainSubscriber = null;
	private DomainStateSubscriber _domainStateSubscriber = null;

	/**
	 * Receives message 32 on ScopeService, which NaviMergedChildScope publishes when its managed
	 * state changes. Every IFxDomainScope payload is reported with its login state.
	 */
	private class DomainStateSubscriber extends FxMessageSubscriber {

		public DomainStateSubscriber(IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT context) {
			// Only register for State change messages.
			super(32L, context);
		}

		public void onProcessMessage(IFxMessage message) {
    		if (message != null) {

	    		IFxDomainScope domain = null;

	    		if (message.getPayload() instanceof IFxDomainScope) {
	    		    domain = (IFxDomainScope) message.getPayload();

					// Login state is read when the message is handled, not carried in the message.
					boolean loggedIn = NaviDomain.isScopeLoggedIn(domain);
	    		    
	    		    _listener.notifyDomainLoginStateModified(domain, loggedIn);
	    		}
	    	}
		}
	}

	private class DomainSubscriber extends FxMessageSubscriber {
		/**
		 * Mask 12 is 4 | 8, so only added and removed messages reach onProcessMessage below.
		 */
		public DomainSubscriber(IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT context) {
			// Only register for domain added (4) and removed (8) messages.
			super(12L,
					context);
		}

		public void onProcessMessage(IFxMessage message) {
	    	if (message != null) {
	    		
	    		IFxDomainScope domain = null;
	    		
	    		if (message.getPayload() instanceof IFxDomainScope) {
	    		    domain = (IFxDomainScope) message.getPayload();
	    		}
	    		
	    		// A payload that is not an IFxDomainScope is dropped for both ids, and any other
	    		// id is ignored.
	    		if (message.getId() == 4L){
	    		    if (domain != null) {
	    		        _listener.notifyDomainAdded(domain);
	    		    }
	    		} else if (message.getId() == 8L) {
	    		    if (domain != null) {
	    		        _listener.notifyDomainRemoved(domain);
	    		    }
	    		}
	    	}
		}
	}

	/**
	 * Constructor taking a domainListener which wraps the listener.
	 * 
	 * @param inListener
	 *            - domainListener implementation.
	 */
	public NaviDomainChangeListener(IDomainListener inListener) {
		// Defaults to the ACTIVE_OBJECT thread context, the same one NaviDMStateChangeListener
		// uses.
		this(inListener, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT);
	}

    /**
     * Constructor taking a domainListener with a NOTIFICATION_THREAD_CONTEXT
     * which wraps the listener.
     * 
     * @param inListener
     *            - domainListener implementation.
     * @param context
     *            - NOTIFICATION_THREAD_CONTEXT used for the notifications.
     */
    public NaviDomainChangeListener(IDomainListener inListener, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT context) {
        _listener = inListener;
        _domainSubscriber = new DomainSubscriber(context);
        // Both subscribers share one context, so added, removed and login-state notifications
        // arrive in the same thread context.
        _domainStateSubscriber = new DomainStateSubscriber(context);
    }
	
	/**
	 * Register a change listener.
	 */
	public void registerChangeListener() {
		IFxMessageService msgService = 
			(IFxMessageService)FxServiceFactory.getService("MessageService");
		// Added and removed messages come on DomainServiceMap, login-state changes on
		// ScopeService. deregisterChangeListener must remove both subscribers.
		msgService.subscribe("DomainServiceMap", _domainSubscriber);
		msgService.subscribe("ScopeService", _domainStateSubscriber);
	}

	/**
	 * Remove a change listener.
	 */
	public void deregisterChangeListener() {
		IFxMessageService msgService = 
			(IFxMessageService)FxServiceFactory.getService("MessageService");
		msgService.unSubscribe(_domainSubscriber);
		msgService.unSubscribe(_domainStateSubscriber);		
	}
	
}
