package com.emc.navisphere.commapi.interfaces;

import java.util.ArrayList;

/**
 * getCurrentRoles returns a raw ArrayList; its element type is not fixed here.
 */
public interface INaviRole
{
    /**
     * Is the user attached to a local agent logged in.
     */
    public abstract boolean isLoggedIn();

    /**
     * Get the current local roles
     */
    public abstract ArrayList getCurrentRoles();
}
