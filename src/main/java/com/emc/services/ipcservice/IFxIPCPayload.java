/*
 * Read-only view of an IPC payload's credentials, context array and address.
 */
package com.emc.services.ipcservice;

import com.emc.services.loginservice.IFxCredential;

public interface IFxIPCPayload {
 
    public IFxCredential getCredentials();
    
    public Object[] getContext();
    
    public String getAddressStr();
}
