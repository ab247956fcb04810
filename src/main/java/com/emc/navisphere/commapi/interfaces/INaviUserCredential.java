/*
 * Extends a password credential with a digest string, a role list, checks by int role code, and an
 * error string.
 */
package com.emc.navisphere.commapi.interfaces;

import com.emc.services.loginservice.IFxPasswordCredential;

import java.util.ArrayList;

public interface INaviUserCredential extends IFxPasswordCredential {
    public String getDigest();

    public ArrayList getRoles();

    public boolean hasRole(int role);

    public boolean hasOnlyRole(int role);

    public String getErrorString();
}
