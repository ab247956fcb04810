/*
 * Holds one authenticated user's name, role, scope and authentication type as plain mutable
 * fields, and carries a password credential alongside them. Every field starts null and changes
 * only through its setter, with no checks on the values passed.
 */
package com.emc.uniman.login;

import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxPasswordCredential;

/**
 * Authenticated user
 */

public class UserCredential implements IFxCredential {
    
    //Internal variables
    private String userName;
    private String userRole;
    private UserScope userScope;
    private AuthenticationType authenticationType;
    private IFxPasswordCredential pwdCredential;
    
    
    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public String getUserRole() {
        return userRole;
    }

    @Override
    public UserScope getUserScope() {
        return userScope;
    }

    public void setUserName(String tUserName) {
        userName = tUserName;
    }
    
    public void setUserRole (String tUserRole) {
        userRole = tUserRole;
    }
    
    public void setUserScope (UserScope tUserScope) {
        userScope = tUserScope;
    }

    public void setAuthenticationType(AuthenticationType authenticationType) {
        this.authenticationType = authenticationType;
    }

    public AuthenticationType getAuthenticationType() {
        return authenticationType;
    }
    
    /**
     * Stores the reference exactly as given, so a null clears it and getPasswordCredential returns
     * this same object.
     */
    public void setPasswordCredential(IFxPasswordCredential creds) {
        this.pwdCredential = creds;
    }
    
    public IFxPasswordCredential getPasswordCredential() {
        return this.pwdCredential;
    }
}
