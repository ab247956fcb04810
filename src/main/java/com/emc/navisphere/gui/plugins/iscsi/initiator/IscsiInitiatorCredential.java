package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.navisphere.logging.JNfxLog;

/**
 * Model for iSCSI initiator credentials (both target and/or initiator ones).
 * Has inheritance (Template) to override isLocalCredDefined(). 
 */
public abstract class IscsiInitiatorCredential implements Cloneable 
{
    /**
     * Defaults to 0 until set.
     */
    private int      _authUsage;
    private String  _userName    = "";
    private String  _password    = "";
    /**
     * Starts true, the same value isAsciiPassword reports when no local credentials are defined.
     */
    private boolean _isAsciiPassword = true; // preferred for password only, not username

    /**
     * @return true if the target credentials on the storage system correspond
     *         to the credentials in this object
     */
    public abstract boolean isInSync() throws Exception;
    /**
     * @return true if target/initiator credentials are defined locally (in this object);
     *         false if they are not set in CIMOM but we retrieved default (empty) values.
     */
    public abstract boolean isLocalCredDefined();
    
    /**
     * The shallow copy is enough: every field is a primitive or an immutable String, so the clone
     * is independent.
     */
    public Object clone() throws CloneNotSupportedException
    {
        Object obj = (IscsiInitiatorCredential) super.clone();
        return obj;
    }

//    Read

    public int getAuthUsage()
    {
        return _authUsage;
    }
    
    /**
     * The getters hide stored values while local credentials are undefined. The setters still
     * store them, so those values reappear once isLocalCredDefined returns true.
     */
    public String getUserName()
    {
        if (isLocalCredDefined())
        {
            return _userName;
        }
        else
        {
            return "";
        }
    }

    public String getPassword()
    {
        if (isLocalCredDefined())
        {
            return _password;
        }
        else
        {
            return "";
        }
    }    
    
    public boolean isAsciiPassword()
    {
        if (isLocalCredDefined())
        {
            return _isAsciiPassword;
        }
        else
        {
            return true; // default
        }
    }        
    
//  Write

    /**
     * @param authUsage The authUsage to set.
     */
    public void setAuthUsage(int authUsage)
    {
        _authUsage = authUsage;
    }

    /**
     * @param userName The userName to set.
     */
    public void setUserName(String userName)
    {
        _userName = userName;
    }

    /**
     * @param password The password to set.
     */
    public void setPassword(String password)
    {
        _password = password;
    }

    /**
     * @param fIsAscii Set if password is (allowed to be) ascii
     */
    public void setIsAsciiPassword(boolean fIsAscii)
    {
        // Unlike the other setters, this one refuses to change the flag while local credentials
        // are undefined and only logs.
        if (isLocalCredDefined())
        {
            _isAsciiPassword = fIsAscii;
        }
        else
        {
            JNfxLog.ERROR("Non-fatal error: local creds are not in use", "IscsiInitiatorCredential.setIsAsciiPassword");
        }        
    }            
    
// Utility functions
    
    /**
     * Compare local object with another object to determine if any member is different.
     */
    public boolean isChangedWrt(IscsiInitiatorCredential targetCred)
    {
        // The comparison goes through the getters, so an undefined side compares as an empty name
        // and password with ASCII true. A null user name or password on this object throws from
        // equals.
        if ((getAuthUsage() != targetCred.getAuthUsage()) ||
            !getUserName().equals(targetCred.getUserName()) ||
            !getPassword().equals(targetCred.getPassword())||
            (isAsciiPassword() != targetCred.isAsciiPassword()))
        {
            return true;
        }
        return false;
    }    

}
