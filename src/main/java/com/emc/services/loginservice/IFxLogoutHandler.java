package com.emc.services.loginservice;

/**
 * An interface that would be implemented by the components the want to
 * participate in the implementation of the logout gracefully
 */
public interface IFxLogoutHandler
{
    /**
     * If implemented, the logout handler component can check if something
     * is being executed somewhere in the component
     * @return True if the components does not have anything running and is ready to
     * be shutdown by the login service
     */
    public boolean allowLogout();
    
    /**
     * Once the allow logout call is returning true, then the logout handler component
     * would bring itself down gracefully.
     */
    public void performLogoutAction();
}
