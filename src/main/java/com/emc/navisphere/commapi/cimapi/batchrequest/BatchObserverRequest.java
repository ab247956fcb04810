/*
 * Batches observer subscriptions or removals and passes them to the IndicationManager. The
 * constructor fixes the mode. In unregister mode, the batch gets priority 1 and accepts only
 * UnRegisterObserverRequest; otherwise it accepts only ObserverRequest. loadObjects sends the
 * requests' observer properties to unsubscribe or subscribe and never produces response values.
 * sendInBackground runs send on a worker rather than the calling thread.
 */
package com.emc.navisphere.commapi.cimapi.batchrequest;

import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.interfaces.IObserverManager;
import com.emc.navisphere.commapi.services.indicationManager.IndicationManager;

import java.util.Collection;
import java.util.Iterator;

/**
 * handle the batch request for observers
 * 
 * 
 */
public class BatchObserverRequest extends BatchRequest {

	/**
	 * False for the default constructor, so a plain BatchObserverRequest registers.
	 */
	boolean _bUnRegister = false;

	public BatchObserverRequest() {
		super();
	}

	public BatchObserverRequest(boolean unregisterRequest) {
		this._bUnRegister = unregisterRequest;
		if (unregisterRequest) {
			setPriority(1);
		}
	}

	public void sendInBackground() {
		// With no queued requests, no worker is started.
		if ((_requests != null) && (_requests.size() > 0)) {
			class Worker extends FxCoreNamedRunnable {
				@Override
				public void run() {
					BatchObserverRequest.this.send();
				}
			}
			Worker worker = new Worker();
			worker.execute();
		}
	}

	@Override
	public void addRequest(IRequest request) {
		boolean accepted = false;
		if (request != null) {
			if (_bUnRegister && (request instanceof UnRegisterObserverRequest)) {
				accepted = true;
			} else if (!_bUnRegister && (request instanceof ObserverRequest)) {
				accepted = true;
			}

		}

		if (accepted) {
			super.addRequest(request);
		}
	}

	@Override
	protected INaviValue[][] loadObjects(Collection<IRequest> _requests) {
		if ((_requests != null) && (_requests.size() > 0)) {
			if (_bUnRegister) {
				unRegister(_requests);
			} else {
				register(_requests);
			}
		}
		// Always null: observer requests have no response rows.
		return null;
	}

	protected void unRegister(Collection<IRequest> _requests) {
		Iterator ii = _requests.iterator();
		UnRegisterObserverRequest request;
		// Properties are gathered in request order before the manager is checked, and unsubscribe
		// is skipped if there is no manager.
		CIMObserverProperty[] properties = new CIMObserverProperty[_requests
				.size()];
		int index = 0;
		while (ii.hasNext()) {
			request = (UnRegisterObserverRequest) ii.next();
			properties[index++] = request.getObserverProperty();
		}
		IndicationManager requestManager = IndicationManager.getInstance();
		if (requestManager != null)
			requestManager.unsubscribe(properties);
	}

	protected void register(Collection<IRequest> _requests) {
		IndicationManager requestManager = IndicationManager.getInstance();
		// Without a manager, returns before any observer entry is recorded.
		if (requestManager == null)
			return;
		Iterator ii = _requests.iterator();
		ObserverRequest request;
		CIMObserverProperty[] properties = new CIMObserverProperty[_requests
				.size()];
		IObserverManager mgr;
		int index = 0;
		while (ii.hasNext()) {
			request = (ObserverRequest) ii.next();
			properties[index] = request.getObserverProperty();
			mgr = request.getManager();
			// Each request's own manager records the instance name with its property before
			// everything is subscribed in one call.
			if (mgr != null) {
				mgr.addObserverEntry(request.getInstanceName(),
						properties[index]);
			}
			index++;
		}
		requestManager.subscribe(properties);
	}
}
