/*
 * Listens on the ScopeService topic for messages with id 16 whose payload is a merged child scope.
 * For each one it finds that child's parent merged scope through the merged scope service and
 * calls updateProperties on the parent with the child. startup subscribes and shutDown
 * unsubscribes, and each step is skipped when the message service is not available.
 */
package com.emc.navisphere.mergedScope.service;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.navisphere.mergedScope.scope.IMergedChildScope;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.services.scopeservice.IFxScope;

import java.util.Map;

/**
 * Message service subscriber for Merged Scopes to propagate scope property
 * changes
 * 
 * 
 */
public class MergedScopePropertiesService implements IFxService {

	public static String SERVICE_ID = "MergedScopePropertiesService";

	/**
	 * Stays null unless startup found the message service; shutDown relies on that to decide
	 * whether there is anything to unsubscribe.
	 */
	private ScopePropertySubscriber _scopePropertySubscriber = null;

	@Override
	public String getName() {
		return SERVICE_ID;
	}

	@Override
	public void shutDown() {
		if (_scopePropertySubscriber != null) {
			IFxMessageService msgMgr = (IFxMessageService) FxServiceFactory
					.getService("MessageService");
			if (msgMgr != null) {
				msgMgr.unSubscribe(_scopePropertySubscriber);
			}
		}
		
	}

	@Override
	public void startup(IFxServiceManager serviceMgr, Map<String, String> contexts) {
		IFxMessageService msgMgr = (IFxMessageService) FxServiceFactory
				.getService("MessageService");
		if (msgMgr != null) {
            _scopePropertySubscriber = new ScopePropertySubscriber();
            msgMgr.subscribe("ScopeService", _scopePropertySubscriber);
		}
	}

    /**
     * Underlying scope property subscriber
     * 
     * 
     */
	private class ScopePropertySubscriber extends FxMessageSubscriber {
		public ScopePropertySubscriber() {
			super(16L, 
				IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT);
		}

		@Override
		public void onProcessMessage(IFxMessage message) {
			// Checks the same id the constructor registered, so any other id arriving on the topic
			// is ignored.
			if (message == null || message.getId() != 16L) {
				return;
			}
			IFxScope scope = (IFxScope)message.getPayload();
			if (scope == null) {
				return;
			}
			// Only merged child scopes have a parent to update; any other payload is dropped.
			if (scope instanceof IMergedChildScope) {
				IFxScope parentScope = MergedScopePropertiesService.this._getParentScope(scope);
				if (parentScope != null && parentScope instanceof MergedScope) {
					((MergedScope)parentScope).updateProperties(scope);
				}
			}
		}
	}

	/**
	 * Returns null when the merged scope service is not registered or when it finds no parent for
	 * the scope.
	 */
	private IFxScope _getParentScope(IFxScope scope) {
		IFxScope parentScope = null;
		IMergedScopeService svc = (IMergedScopeService)FxServiceFactory.getService(IMergedScopeService.MERGED_SCOPE_SERVICE_NAME);
		if (svc != null) {
			parentScope = svc.getParentMergedScope(scope);
		}
		return parentScope;
	}
}
