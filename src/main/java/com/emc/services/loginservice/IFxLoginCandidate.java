package com.emc.services.loginservice;

import com.emc.guitoolkit.login.IFxConnection;

/**
 * An interface that would be implemented by the components that want to
 * participate in the client login mechanism.
 * 
 * An application could implement this interface and register
 * with the login service. The registered candidates are looked up if they
 * can support the login for a given connection.
 */
public interface IFxLoginCandidate
{
   
    /**
     * Provides information whether a scope can be created that can interact
     * with the host connection 
     * @param hostConnectionInfo Information about the host connection.
     * @return Returns true if the scope implementer can interact with the host
     *  connection.
     */
    public boolean isScopeSupported(IFxConnection hostConnectionInfo);

    /**
     * Creates a scope that would be supporting the client application that
     * this library is used with.
     * @param hostConnectionInfo Information required to perform a connection to
     * the agent hosted server.
     * @param userCredentials User credentials to use to connect to the agent 
     * server.
     * @return True if the scope has been created. False otherwise
     */
    public boolean createScope(IFxConnection hostConnectionInfo,
            IFxCredential userCredentials);
}
