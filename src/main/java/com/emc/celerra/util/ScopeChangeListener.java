/*
 * Subscribes on construction to messages from the ScopeService topic through the MessageService,
 * and handles each one in ScopeSubscriber.
 */
package com.emc.celerra.util;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.uniman.CelerraScope;
import com.emc.uniman.CelerraScopeBase;

public class ScopeChangeListener {

    public ScopeChangeListener() {
        IFxMessageService msgSvc = (IFxMessageService)
            FxServiceFactory.getInstance().getService("MessageService");
        ScopeSubscriber scopeSubscriber = new ScopeSubscriber();
        msgSvc.subscribe("ScopeService", scopeSubscriber );
    }

    public class ScopeSubscriber extends FxMessageSubscriber {
        public void onProcessMessage(IFxMessage message ) {
            if (null != message ) {
                long msgId = message.getId();
                // The payload is cast before the id is checked, so every message on this topic
                // must carry an IFxScope or null, or a ClassCastException is thrown.
                IFxScope scope = (IFxScope) message.getPayload();
                // For id 8 with a CelerraScope payload, the host of the scope's base object is
                // read; id 2 is matched separately.
                if ((8L == msgId) && (scope instanceof CelerraScope)) {
                    CelerraScopeBase base = (CelerraScopeBase)scope.getBaseObject();
                    String scopeIp = base.getHost();
                }
                if (2L == msgId) {
                    int i = 0;
                }
            }
        }
    }
}
