/*
 * Forwards domain-service state messages to an ICimomClusterStateChange callback. The constructor
 * builds one inner subscriber that lives as long as this object. registerStateChangeListener
 * subscribes it to the DomainServiceMap topic and deregisterStateChangeListener removes that same
 * instance, so the two calls are meant to be paired on one object.
 */
package com.emc.navisphere.clariionservices.domainMgmt;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.cimomManager.ICimomClusterStateChange;
import com.emc.services.domainservice.FxClusterScopeStatePayload;

public class NaviDMStateChangeListener{

	private ICimomClusterStateChange _listener = null;
	private DomainSubscriber _subscriber = null;
	
	private class DomainSubscriber extends FxMessageSubscriber{

		public DomainSubscriber() {
			// Only register for domain state change messages.
			super(16L, 
					IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT);
		}
	
		public void onProcessMessage(IFxMessage message) {
			if(message != null && message.getPayload() instanceof FxClusterScopeStatePayload){
				FxClusterScopeStatePayload payload = (FxClusterScopeStatePayload) message.getPayload();
				// Only NaviDomainMember scopes are forwarded, and the member is passed on cast to
				// ICimomCluster. A null listener makes every message a no-op.
				if(payload.getDomainMember() instanceof NaviDomainMember){
					if(_listener != null){
						_listener.stateChange((ICimomCluster) payload.getDomainMember(), payload.getState());
					}
				}
			}
		}
	}
	
	/**
	 * Constructor taking a stateChangeListener which wraps the listener.
	 * 
	 * @param inListener
	 */
	public NaviDMStateChangeListener(ICimomClusterStateChange inListener){
		_listener = inListener;
		// Created once here so deregistration can hand the message service the very instance that
		// was subscribed.
		_subscriber = new DomainSubscriber();
	}
	
	/**
	 * Register for state change notification.
	 */
	public void registerStateChangeListener(){
		IFxMessageService msgService = 
			(IFxMessageService)FxServiceFactory.getService("MessageService");
		msgService.subscribe("DomainServiceMap", _subscriber);
	}
	
	/**
	 * Remove the listener.
	 */
	public void deregisterStateChangeListener(){
		IFxMessageService msgService = 
			(IFxMessageService)FxServiceFactory.getService("MessageService");
		msgService.unSubscribe(_subscriber);
	}
}
