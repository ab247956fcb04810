package com.emc.services.loginservice;

/**
 * Credential holding a token.
 *
 */
public interface IFxTokenCredential extends IFxCredential
{
    /**
     * The actual token.
     * @return Object
     */
    public Object getToken();
}
