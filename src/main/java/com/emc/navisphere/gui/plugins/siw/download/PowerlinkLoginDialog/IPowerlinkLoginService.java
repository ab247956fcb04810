package com.emc.navisphere.gui.plugins.siw.download.PowerlinkLoginDialog;

/**
 * An interface used to define the login behavior required by the PowerlinkLoginDialog class.
 */
public interface IPowerlinkLoginService
{
    /**
     * Perform login with username and password.
     */
    boolean login(String username, String password) throws Exception;

    /**
     * Perform logout.
     */
    boolean logout() throws Exception;

    /**
     * Get the server's host name.
     */
    String getHostName();
}
