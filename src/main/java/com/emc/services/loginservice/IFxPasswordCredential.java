package com.emc.services.loginservice;

/**
 * Credential holding a user name and a password.
 *
 */
public interface IFxPasswordCredential extends IFxCredential
{
    /**
     * Method to retrieve the password. Notice that the password is associated to
     * a user. Hence the combination of user name and password must be working
     * @return Password
     */
    public char[] getPassword();
}
