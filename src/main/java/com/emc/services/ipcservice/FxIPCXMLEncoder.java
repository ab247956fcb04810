/*
 * Extends XMLEncoder so IPC messages, payloads and secure credentials are written as constructor
 * calls that take the named property values in order. FxIPCPayload, for one, has no no-argument
 * constructor.
 */
package com.emc.services.ipcservice;

import com.emc.core.services.messageservice.FxMessage;
import com.emc.services.loginservice.FxSecureUserCredentials;

import java.beans.DefaultPersistenceDelegate;
import java.beans.XMLEncoder;
import java.io.OutputStream;

public class FxIPCXMLEncoder extends XMLEncoder {
    public FxIPCXMLEncoder(OutputStream out) throws InstantiationException {
        super(out);

        setPersistenceDelegate(FxMessage.class,
                new DefaultPersistenceDelegate(new String[] { "category", "id", "payload" }));
        // The names read getAddressStr, getCredentials and getContext, and must stay in the order
        // of the (String, IFxCredential, Object[]) constructor.
        setPersistenceDelegate(FxIPCPayload.class,
                new DefaultPersistenceDelegate(new String[] { "addressStr", "credentials", "context" }));
        setPersistenceDelegate(FxSecureUserCredentials.class,
                new DefaultPersistenceDelegate(new String[] { "userName", "password", "userScope" }));
    }
}
