/*
 * Holds one user's login identity: a username, a password kept only in encrypted form, a scope, a
 * digest, a list of roles and validity flags. Each password given to a constructor or to
 * setPassword is encrypted under a newly generated Blowfish key kept in secretKey. getPassword
 * decrypts with that same key, so the key and the stored ciphertext are replaced together.
 * Credentials built from a password that are not CSO-scoped also get a digest from
 * NaviSecurityInfoUtil.generateDigest over the username, password and scope. Role checks go
 * through NaviSecurityInfoUtil.listContainsRole, and reset returns the object to its logged-out
 * defaults.
 */
package com.emc.navisphere.commapi.util;

import com.emc.navisphere.commapi.interfaces.INaviRole;
import com.emc.navisphere.commapi.interfaces.INaviUserCredential;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * This class represents the user credential for logging into the navi service
 */

public class NaviUserCredential implements INaviUserCredential, INaviRole
{

    // Masks for user roles
    public final static int USER_ROLE_UNDEFINED = -1; //Role UNKNOWN/UNDEFINED.
    public final static int USER_ROLE_ADMINISTRATOR = 0;  //Role Administrator.
    public final static int USER_ROLE_MANAGER = 1; //Role Manager.
    public final static int USER_ROLE_MONITOR = 2; //Role Monitor
    public final static int USER_ROLE_SECURITY_ADMINISTRATOR = 4; //Role Security Administrator
    public final static int USER_ROLE_REPLICATION = 8; //Role Replication
    public final static int USER_ROLE_LOCAL_REPLICATION = 16; //Role Local Replication only
    public final static int USER_ROLE_REPLICATION_RECOVERY = 32; //Role Replication and Recovery

    public final static int USER_SCOPE_UNDEFINED = -1; //Undefined
    public final static int USER_SCOPE_GLOBAL = 0; //Global
    public final static int USER_SCOPE_LOCAL = 1;  //Local
    public final static int USER_SCOPE_CSO = 2;  //CSO

    /**
     * Both encrypt and decrypt build their Cipher from this transformation, and the key generator
     * uses the matching algorithm, so the two must stay consistent.
     */
    private final String transformation = "Blowfish/ECB/PKCS5Padding";
    private final String algorithm = "Blowfish";

    // User role names
    public static final String SECURITY_ROLE_ADMINISTRATOR_STR = "administrator";
    public static final String SECURITY_ROLE_MANAGER_STR = "manager";
    public static final String SECURITY_ROLE_MONITOR_STR = "monitor";
    public static final String SECURITY_ROLE_SECURITY_ADMINISTRATOR_STR = "securityadministrator";
    public static final String SECURITY_ROLE_REPLICATION_STR = "replication";
    public static final String SECURITY_ROLE_LOCAL_REPLICATION_STR = "localreplicationonly";
    public static final String SECURITY_ROLE_REPLICATION_RECOVERY_STR = "replicationandrecovery";

    private String username = null;
    private byte[] encryptedPassword = null;
    /**
     * Null when cipher setup failed, in which case encryptedPassword holds the raw password bytes;
     * decrypt uses this null to pick the plain-bytes path.
     */
    private SecretKey secretKey;
    private int scope = USER_SCOPE_GLOBAL;
    private String digest = null;
    /**
     * Holds Integer role values, as setSingleRole builds them. The reference itself is stored, so
     * a list passed to setRoles or taken by the copy constructor is shared with its source.
     */
    private ArrayList roles = new ArrayList();
    private boolean valid = false;
    /**
     * Starts true, and reset leaves it unchanged.
     */
    private boolean securityInitialized = true;

    private String _errorString = null;


    public NaviUserCredential()
    {

    }

    /**
     * The password is encrypted at once and is not stored as plain text. A CSO-scoped credential
     * keeps a null digest.
     */
    public NaviUserCredential(String username, String password, int scope)
    {
        this.username = username;
        this.encryptedPassword = encrypt(password);
        this.scope = scope;
        if (this.scope != USER_SCOPE_CSO)
        {
            this.digest = NaviSecurityInfoUtil.generateDigest(this.username, password, Integer.toString(this.scope));
        }
    }

    /**
     * No password is stored, so getPassword returns null, and the scope stays at the
     * USER_SCOPE_GLOBAL default.
     */
    public NaviUserCredential(String userName, String digest)
    {
        this.username = userName;
        this.digest = digest;
    }

    /**
     * The password is decrypted from the other credential and re-encrypted here under a fresh key
     * of this object's own.
     */
    public NaviUserCredential(NaviUserCredential otherCredential)
    {
        this.username = otherCredential.getUsername();
        String password = otherCredential.getPassword();
        this.encryptedPassword = (null == password) ? null : encrypt(password);
        this.scope = otherCredential.getScope();
        // Both credentials now share one roles list, so reset on either one clears the roles of
        // both.
        this.roles = otherCredential.getRoles();
        this.valid = otherCredential.isValid();
        this.securityInitialized = otherCredential.isSecurityInitialized();
        // An existing digest is reused, and a CSO scope keeps whatever the other credential had,
        // even null; otherwise a digest is computed from the decrypted password.
        if ((null != otherCredential.getDigest()) || (scope == USER_SCOPE_CSO))
        {
            this.digest = otherCredential.getDigest();
        }
        else
        {
            this.digest = NaviSecurityInfoUtil.generateDigest(this.username, password, Integer.toString(this.scope));
        }
        Object o = null;
    }

    public void setUsername(String newUsername)
    {
        username = newUsername;
    }

    /**
     * newPassword must not be null, because encrypt calls getBytes on it.
     */
    public void setPassword(String newPassword)
    {
        encryptedPassword = encrypt(newPassword);
    }

    public void setScope(int newScope)
    {
        scope = newScope;
    }

    public void setDigest(String newDigest)
    {
        digest = newDigest;
    }

    /**
     * Replaces any existing roles with a new one-element list, e.g.
     * setSingleRole(USER_ROLE_MONITOR) gives [2].
     */
    public void setSingleRole(int role)
    {
        ArrayList newRoles = new ArrayList();
        newRoles.add(new Integer(role));
        setRoles(newRoles);
    }

    public void setRoles(ArrayList newRoles)
    {
        roles = newRoles;
    }

    public void setSecurityInitialized(boolean isInitialized)
    {
        securityInitialized = isInitialized;
    }

    public boolean isValid()
    {
        return valid;
    }

    public String getUsername()
    {
        return username;
    }

    public String getPassword()
    {
        return decrypt(encryptedPassword);
    }

    public String getDigest()
    {
        return digest;
    }

    public int getScope()
    {
        return scope;
    }

    public ArrayList getRoles()
    {
        return roles;
    }


    public boolean hasRole(int roleToCheck)
    {
        return NaviSecurityInfoUtil.listContainsRole(roles, roleToCheck);
    }

    /**
     * True only when the list has exactly one entry and that entry matches; e.g. roles [1] checked
     * for 1 gives true, but [1, 2] gives false.
     */
    public boolean hasOnlyRole(int roleToCheck)
    {
        if (NaviSecurityInfoUtil.listContainsRole(roles, roleToCheck) && (null != roles) && (roles.size() == 1))
        {
            return true;
        }
        return false;

    }

    public String getErrorString()
    {
        return _errorString;
    }

    public void setErrorString(String value)
    {
        _errorString = value;
    }

    public void setValid(boolean value)
    {
        valid = value;
    }

    public boolean isSecurityInitialized()
    {
        return securityInitialized;
    }

    /**
     * Clears the roles list in place rather than replacing it, so any credential sharing the list
     * sees it emptied. securityInitialized, secretKey and the error string are left unchanged.
     */
    public void reset()
    {
        username = null;
        encryptedPassword = null;
        scope = USER_SCOPE_GLOBAL;
        if (null != roles)
        {
            roles.clear();
        }
        digest = null;
        valid = false;

    }

    // Encrypts with a fresh key per call; falls back to the plain bytes if the cipher is unavailable
    private byte[] encrypt(String plainText)
    {
        byte[] cipherText = null;
        // Uses the platform default charset, and decrypt rebuilds the String the same way, so the
        // round trip depends on that default staying the same.
        byte[] plainBytes = plainText.getBytes();

        try
        {
            KeyGenerator keygen;
            keygen = KeyGenerator.getInstance(algorithm);
            // Generates a new key on each call and overwrites the previous one, so ciphertext made
            // earlier can no longer be decrypted through this object.
            secretKey = keygen.generateKey();
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            cipherText = cipher.doFinal(plainBytes);
        }
        catch (Exception e)
        {
            secretKey = null;
            // The plain bytes are stored instead, and the null secretKey tells decrypt to return
            // them unchanged.
            cipherText = plainBytes;
            JNfxLog.handleException(e, "NaviUserCredential::_encrypt");
        }
        return cipherText;
    }


    private String decrypt(byte[] cipherText)
    {
        String plainText = null;
        if (null == cipherText)
        {
            plainText = null;
        }
        else if (null == secretKey)
        {
            // This is the fallback from encrypt: the bytes are the unencrypted password.
            plainText = new String(cipherText);
        }
        else
        {
            byte[] plainBytes = null;
            try
            {
                Cipher cipher = Cipher.getInstance(transformation);
                cipher.init(Cipher.DECRYPT_MODE, secretKey);
                plainBytes = cipher.doFinal(cipherText);
                plainText = new String(plainBytes);
            }
            catch (Exception e)
            {
                // On failure plainText stays null, so getPassword returns null.
                JNfxLog.handleException(e, "NaviUserCredential::_decrypt");
            }
        }
        return plainText;
    }

    public boolean isLoggedIn()
    {
        return valid;
    }

    public ArrayList getCurrentRoles()
    {
        return roles;
    }

}
