package com.emc.navisphere.commapi.interfaces;

import java.util.ArrayList;

/**
 * getRoles returns a raw ArrayList, while hasRole and hasOnlyRole take an int, so role checks work
 * on int values.
 */
public interface INaviUserCredential
{
    /**
     * Get the user name to be used for navi authentication
     */
    public abstract String getUsername();

    /**
     * Get the user password to be used for navi authentication
     */
    public abstract String getPassword();

    /**
     * Get a digest representation of the user password to be used for
     * authentication
     */
    public abstract String getDigest();

    /**
     * Get the user scope to be used for navi authentication
     */
    public abstract int getScope();

    /**
     * Get the roles that a user specifies.
     */
    public abstract ArrayList getRoles();

    /**
     * Does a user have a particular role?
     */
    public abstract boolean hasRole( int arg1 );

    /**
     * Does a user have only a particular role?
     */
    public abstract boolean hasOnlyRole( int arg1 );

    /**
     * Is this credential valid? What was the error?
     */
    public abstract boolean isValid();

    /**
     * Read together with isValid; this interface does not say what it returns for a valid
     * credential.
     */
    public abstract String getErrorString();
}
