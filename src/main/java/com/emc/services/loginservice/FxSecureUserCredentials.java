package com.emc.services.loginservice;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Concrete class for User credentials. This class provides a very simplistic
 * encryption algorithm for encrypting the user password.
 */

public class FxSecureUserCredentials implements IFxPasswordCredential
{
    /**
     * Serial version Id
     */
    private static final long serialVersionUID = -690834285758667454L;

    /**
     * Cipher transformation to be used for encrypting the password
     */
    private final String _cipherTransformation = "Blowfish/ECB/PKCS5Padding";
    
    /**
     * Algorithm to be used for generating the key for the cipher
     */
    private final String _cipherKeyAlgorithm = "Blowfish";
    
    /**
     * User name to be used to log in.
     */
    private String _username = null;

    /**
     * Encrypted password to be used to log in.
     */
    private byte[] _encPassword = null;
    
    /**
     * Secret key to be used by the ciphers.
     */
    private SecretKey _secretKey;
    
    /**
     * Scope of the user
     */
    private UserScope _scope = UserScope.GLOBAL;

    /**
     * Role of the user
     */
    private String _role = null;

	/**
	 * Authentication type of the user
	 */
	private AuthenticationType _autType = AuthenticationType.AUTHENTICATION_TYPE_UNKNOWN;

	/** 
	 * Default Constructor
	 *  
	 */
	public FxSecureUserCredentials()
	{
	}
	
	/**
	 * Overloaded Constructor
	 * @param username
	 * @param password
	 * @param scope
	 */
    public FxSecureUserCredentials(String username, char[] password, UserScope scope)
    {
        // Delegates with the authentication type left unknown.
        this(username, password, scope, (AuthenticationType.AUTHENTICATION_TYPE_UNKNOWN));
    }
    /**
     * Overloaded Constructor
     * @param username
     * @param password
     * @param scope
     * @param autType
     */
    public FxSecureUserCredentials(String username, char[] password, UserScope scope, AuthenticationType autType)
    {
        this._username = username;
        // Encrypting also replaces _secretKey, so the stored key always belongs to the latest
        // password.
        this._encPassword = _encrypt(password);
        this._scope = scope;
        this._autType = autType;
    }
    
	/**
	 * Method to set the user name.
	 * @param username User name
	 */
	public void setUserName(String username) 
    {
        this._username = username;
    }

    /**
     * Method to set the password. The password is stored encrypted.
     * @param password Password
     */
    public void setPassword(char[] password) 
    {
        this._encPassword = _encrypt(password);
    }

    /**
     * Method to set the user scope.
     * @param scope {@link UserScope}
     */
    public void setUserScope(UserScope scope) 
    {
        this._scope = scope;
    }

    /**
     * Method to set the authentication type.
     * @param autType {@link AuthenticationType}
     */
    public void setAuthenticationType(AuthenticationType autType) 
    {
        this._autType = autType;
    }

    /* (non-Javadoc)
     * @see com.emc.services.loginservice.IFxPasswordCredential#getPassword()
     */
    public char[] getPassword() 
    {
        return (_decrypt(_encPassword));
    }

    /* (non-Javadoc)
     * @see com.emc.services.loginservice.IFxCredential#getUserScope()
     */
    public UserScope getUserScope() 
    {
        return (_scope);
    }

    /**
     * Method to get the authentication type. 
     * @return Authentication type. Will be a {@link AuthenticationType} value
     */
    public AuthenticationType getAuthenticationType() 
    {
        return (_autType);
    }
    
    /**
     * Method to get the user name
     * @return User name
     */
	public String getUserName()
	{
		return (_username);
	}

	/**
	 * Method to get the user role
	 * @return User role
	 */
    public String getUserRole()
    {
        return (_role);
    }
    
    /**
	 * Method to set the user role
	 * @param role
	 */
	public void setUserRole(String role)
	{
		_role = role;
	}
    
    /**
     * Parse the argument string. Returns array of string objects with first entry as the
     * user name and the second entry as the domain name. The arg. to this method should be
     * of form USERNAME@DOMAINNAME. Otherwise the user name would not be parsed.
     * @param userNameString The user name string
     * @return User name and domain name array if the string passed in arg. is not null.
     * Null otherwise.
     */
    public static String[] parseDomainString(String userNameString)
    {
        String[] retValue = null;
        
        if (userNameString != null)
        {
            // Splits on every '@': "user@domain" gives ["user", "domain"], "user" gives ["user"],
            // "a@b@c" gives three entries, and "user@" gives ["user"].
            retValue = userNameString.split("@");
        }
        
        return (retValue);
    }
    
	/**
	 * Encrypts the argument.
	 * @param value The value to be encrypted.
	 * @return Encrypted value.
	 */
	private byte[] _encrypt(char[] value)
	{
		byte[] retPwd = null;
		
		// Converted with the platform default charset, the same one _decrypt uses to convert back.
		// A null password throws NullPointerException here, outside the try block.
		byte[] pwd =
			String.valueOf(value).getBytes();

		try
		{
			// Generate a key using a secret key generator of blowfish algorithm
			KeyGenerator keyGen =
				KeyGenerator.getInstance(_cipherKeyAlgorithm);
			// A new key on every call. The previous key is lost, so only the current _encPassword
			// can be decrypted.
			_secretKey = keyGen.generateKey();

			// Get the cipher and init. it
			Cipher cipher =
				Cipher.getInstance(_cipherTransformation);
			cipher.init(Cipher.ENCRYPT_MODE, _secretKey);
			retPwd = cipher.doFinal(pwd);
		}
		catch (Exception e)
		{
			// On any failure the plain bytes are kept and the key is cleared. getPassword then
			// returns null rather than these bytes.
			_secretKey = null;
			// Return the argument that was passed in
			retPwd = pwd;
		}

		return (retPwd);
	}
	
	/**
	 * Decrypts the argument using the secret key.
	 * @param pwdEnc Encrypted value.
	 * @return Decrypted value.
	 */
	private char[] _decrypt(byte[] pwdEnc)
	{
		Cipher cipher = null;
		char[] retPwd = null;

		try
		{
			cipher = Cipher.getInstance(_cipherTransformation);
			cipher.init(Cipher.DECRYPT_MODE, _secretKey);

			byte[] pwd = cipher.doFinal(pwdEnc);
			retPwd = new String(pwd).toCharArray();
		}
		catch (Exception e)
		{
			// Any failure, including a missing key or a password never set, yields null.
			retPwd = null;
		}

		return (retPwd);
	}
}
