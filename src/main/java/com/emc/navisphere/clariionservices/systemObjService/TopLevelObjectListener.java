/*
 * Turns requested top-level object types into a bitfield of add/remove message ids and forwards
 * matching messages from the message service to one INaviTopLevelObjectListener. The constructor
 * maps each type flag to its pair of ids from TopLevelObjectMessageMap and builds an inner
 * subscriber from the result. registerAddRemoveListener subscribes that subscriber under the map's
 * category, and deregisterAddRemoveListener unsubscribes the same instance. On each message, the
 * subscriber checks the id, reads the object or objects and the domain scope from the payload, and
 * reports each object to the listener with a fixed type name.
 */
package com.emc.navisphere.clariionservices.systemObjService;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.services.domainservice.IFxDomainScope;

public class TopLevelObjectListener {

	/**
	 * Caller-facing type flags, one bit each, so several can be OR'd into the types argument; the
	 * constructor turns each set flag into a pair of added and removed message ids.
	 */
	public static final long EV_SUBSYSTEM_TYPE  = 1;
	public static final long EV_SERVER_TYPE = 2;
	public static final long EM_SA_TYPE = 4;
	public static final long EV_MULTIHOSTRAIDXX_TYPE = 8;

	private INaviTopLevelObjectListener _listener = null;
	private TLOMSubscriber _subscriber = null;


	/**
	 * For example, types = EV_SUBSYSTEM_TYPE | EV_SERVER_TYPE = 3 gives a bitfield of 1|2|4|8 =
	 * 15, and EM_SA_TYPE alone gives 16|32 = 48; bits outside the four known flags are ignored,
	 * and types = 0 leaves the bitfield at zero.
	 */
	public TopLevelObjectListener(INaviTopLevelObjectListener listener, long types){
		long bitfield = 0;

		if((types&TopLevelObjectListener.EV_SUBSYSTEM_TYPE) == TopLevelObjectListener.EV_SUBSYSTEM_TYPE){
			bitfield |= TopLevelObjectMessageMap.SUBSYSTEM_ADDED | TopLevelObjectMessageMap.SUBSYSTEM_REMOVED;
		}
		if((types&TopLevelObjectListener.EV_SERVER_TYPE) == TopLevelObjectListener.EV_SERVER_TYPE){
			bitfield |= TopLevelObjectMessageMap.SERVERS_ADDED | TopLevelObjectMessageMap.SERVERS_REMOVED;
		}
		if((types&TopLevelObjectListener.EM_SA_TYPE) == TopLevelObjectListener.EM_SA_TYPE){
			bitfield |= TopLevelObjectMessageMap.EMSAS_ADDED | TopLevelObjectMessageMap.EMSAS_REMOVED;
		}
		if((types&TopLevelObjectListener.EV_MULTIHOSTRAIDXX_TYPE) == TopLevelObjectListener.EV_MULTIHOSTRAIDXX_TYPE){
			bitfield |= TopLevelObjectMessageMap.RAIDXX_ADDED | TopLevelObjectMessageMap.RAIDXX_REMOVED;
		}

		this._subscriber = new TLOMSubscriber(bitfield);
		this._listener = listener;
	}

	/**
	 * The int literal 0xFFFFFFFF is -1, which widens to a long with every bit set, so this
	 * subscriber is built with all message-id bits instead of a chosen subset.
	 */
	public TopLevelObjectListener(INaviTopLevelObjectListener listener){
		long bitfield = 0xFFFFFFFF;

		this._subscriber = new TLOMSubscriber(bitfield);
		this._listener = listener;
	}

	/**
	 * Subscribes the subscriber object created in the constructor; deregistering later must use
	 * this same TopLevelObjectListener, because it unsubscribes that exact object.
	 */
	public void registerAddRemoveListener() {
		((IFxMessageService)FxServiceFactory.getService("MessageService")).subscribe(TopLevelObjectMessageMap.CATEGORY, this._subscriber);
	}

	public void deregisterAddRemoveListener() {
		((IFxMessageService)FxServiceFactory.getService("MessageService")).unSubscribe(this._subscriber);
	}


	/**
	 * Inner subscriber whose callbacks reach the enclosing instance's listener; its bitfield is
	 * passed to the base class along with the active-object notification context.
	 */
	private class TLOMSubscriber extends FxMessageSubscriber{

		public TLOMSubscriber(long types) {
			super(types, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT);
		}

		/**
		 * Compares the id for equality with single-bit constants, so a message whose id combines
		 * several bits matches no branch and is ignored; each handled message has its object or
		 * objects in payload[0] and the domain scope in payload[1].
		 */
		public void onProcessMessage(IFxMessage message) {
			if(message != null) {
				long msgType = message.getId();
				Object[] payload = (Object[])message.getPayload();
				if(msgType == TopLevelObjectMessageMap.SUBSYSTEM_ADDED) {
					INaviObject object = (INaviObject)payload[0];
					IFxDomainScope scope= (IFxDomainScope)payload[1];

					TopLevelObjectListener.this._listener.notifyObjectAdded(object, "EV_Subsystem", scope);
				}
				else if(msgType == TopLevelObjectMessageMap.SUBSYSTEM_REMOVED) {
					INaviObject object = (INaviObject)payload[0];
					IFxDomainScope scope= (IFxDomainScope)payload[1];

					TopLevelObjectListener.this._listener.notifyObjectRemoved(object, "EV_Subsystem", scope);
				}
				else if(msgType == TopLevelObjectMessageMap.SERVERS_ADDED) {
					// Server and EM_SA messages carry an array of objects; each element is
					// reported separately with the same scope, and a null or empty array produces
					// no callback.
					INaviObject[] objects = (INaviObject[])payload[0];
					IFxDomainScope scope = (IFxDomainScope)payload[1];
					if(objects != null && objects.length > 0){
						for(int i=0; i<objects.length; i++) {
							TopLevelObjectListener.this._listener.notifyObjectAdded(objects[i], "EV_Server", scope);
						}
					}
				}
				else if(msgType == TopLevelObjectMessageMap.SERVERS_REMOVED) {
					INaviObject[] objects = (INaviObject[])payload[0];
					IFxDomainScope scope = (IFxDomainScope)payload[1];
					if(objects != null && objects.length > 0){
						for(int i=0; i<objects.length; i++) {
							TopLevelObjectListener.this._listener.notifyObjectRemoved(objects[i], "EV_Server", scope);
						}
					}
				}
				else if(msgType == TopLevelObjectMessageMap.EMSAS_ADDED) {
					INaviObject[] objects = (INaviObject[])payload[0];
					IFxDomainScope scope = (IFxDomainScope)payload[1];
					if(objects != null && objects.length > 0){
						for(int i=0; i<objects.length; i++) {
							TopLevelObjectListener.this._listener.notifyObjectAdded(objects[i], "EM_SA", scope);
						}
					}
				}
				else if(msgType == TopLevelObjectMessageMap.EMSAS_REMOVED) {
					INaviObject[] objects = (INaviObject[])payload[0];
					IFxDomainScope scope = (IFxDomainScope)payload[1];
					if(objects != null && objects.length > 0){
						for(int i=0; i<objects.length; i++) {
							TopLevelObjectListener.this._listener.notifyObjectRemoved(objects[i], "EM_SA", scope);
						}
					}
				}
				else if(msgType == TopLevelObjectMessageMap.RAIDXX_ADDED) {
					// RAIDXX messages carry a single object, which is reported only when it is
					// non-null.
					INaviObject object = (INaviObject)payload[0];
					IFxDomainScope scope = (IFxDomainScope)payload[1];
					if(object != null){
						TopLevelObjectListener.this._listener.notifyObjectAdded(object, "EV_MultiHostRAIDXX", scope);
					}
				}
				else if(msgType == TopLevelObjectMessageMap.RAIDXX_REMOVED) {
					INaviObject object = (INaviObject)payload[0];
					IFxDomainScope scope = (IFxDomainScope)payload[1];
					if(object != null){
						TopLevelObjectListener.this._listener.notifyObjectRemoved(object, "EV_MultiHostRAIDXX", scope);
					}
				}
			}
		}

	}
}
