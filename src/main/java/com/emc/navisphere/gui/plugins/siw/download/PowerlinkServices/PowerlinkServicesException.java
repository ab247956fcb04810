package com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices;

import com.emc.navisphere.service.svccommon.networkclient.JNfxNetworkClientException;

/**
 * This exception class is derived from the JNfxNetworkClientException class.
 *
 */
public class PowerlinkServicesException extends JNfxNetworkClientException{
	// Default PowerlinkServicesException values
	public static final int UNKNOWN_ERROR					= 0;

	// This is the error code, when the username and/or password is is
	// incorrect
	public static final int BAD_USERNAME_OR_PASSWORD		=  1;
	
	// When initially user credentials are 
	// rejected/not-mapped or cookie is not set or invalid
	public static final int NOT_LOGGED_IN 					=  2;
	
	// If trying to download a package which is not entitled to
	public static final int NOT_ENTITLED_TO					=  3;
	
	// If the URL is not HTTP or HTTPS
	public static final int UNSUPPORTED_PROTOCOL			=  4;
	
	// When a request is invalid
	public static final int INVALID_REQUEST 				=  5;
	
	// When a request fails to execute
	public static final int REQUEST_FAILED 					=  6;
	
	// When the xml file has an error
	public static final int XML_FILE_ERROR 					=  7;
	
	// When the xml file can not be found 
	public static final int XML_FILE_NOT_FOUND 				=  8;
	
	// This is the error code, when the link is not found
	public static final int INVALID_LINK 					=  9;
	
	// This is the error code for System Level errors
	public static final int SYSTEM_ERROR 					= 10;
	
	// This error code is thrown if the base 64 stream is corrupted
	public static final int INVALID_BASE64_STREAM 			= 11;
	
	// This error code is thrown when an invalid hopcount is found
	public static final int INVALID_HOP_COUNT 				= 12;
	
	// This error code is thrown when an login process could not 
	// be completed for some reason
	public static final int COULD_NOT_COMPLETE_LOGIN_PROCESS = 13;
	
	// This error code is thrown when a host name could not be found
	// for the given user name
	public static final int INVALID_HOST_NAME 				= 14;
	
	// This error code is thrown when a locally stored XML file is not
	// found.
	public static final int LOCAL_XML_FILE_NOT_FOUND		= 15;
	
	// This error code is thrown when a locally stored XML file has
	// an error
	public static final int LOCAL_XML_FILE_ERROR			= 16;
	
	// This error code is thrown when a proxy
	// authentication type is not supported
	public static final int PROXY_AUTH_TYPE_NOT_SUPPORTED	= 15;
	
	// This error code is thrown when a user is not logged in to
	// the vendor web site
	public static final int NOT_LOGGED_IN_TO_EMCDOTCOM		= 16;
	
	// This error code is thrown when user credentials for
	// the vendor web site are invalid
	public static final int BAD_LOGIN_CREDENTIALS_FOR_EMCDOTCOM = 17;

	// Link Redirected
	public static final int LINK_REDIRECTED = 18;

	// Input Stream is not valid
	public static final int INVALID_INPUT_STREAM = 19;
	
	// Page not found
	public static final int PAGE_NOT_FOUND = 404;
	
	/**
	 * 404 and 407 reuse the HTTP status numbers for Not Found and Proxy Authentication Required.
	 */
	public static final int PROXY_AUTHENTICATION_REQUIRED = 407;  //http_proxy_authentication_required
	//ERR3999 error return by fortnet
	public static final int NET_SILLICA_ERROR = 3999; // generic error
	
	//Authentication error codes (fortnet)	
	public static final int ACCESS_DENIED = 4000; //Did not authenticate. Either you entered the wrong name/password or Cleartrust has generated a failure event or Client Certificate is required for m2m	
	public static final int PASSWORD_EXPIRED = 4010; //login name has expired	
	public static final int PASSWORD_EXPIRED_ADMIN = 4020; //Associated password has expired. Please contact your administratopr to change	
	public static final int PASSWORD_NOT_SET = 4030; //You must set up a password. Visit the password change page to set up a password	
	public static final int CLEARTRUST_SYSTEM_ERROR = 4040; //An error has occured in the Cleartrust system	
	public static final int ACCOUNT_LOCKED = 4050; //Your account has been locked  due to multiple failed login attempts	
	public static final int INVALID_CERT = 4060; //Invalid Certificate	
	public static final int INACTIVE_ACCOUNT = 4070; //Your account has been marked as inactive. For security reasons, you need to contact your administrator to have the account provisioned again.	
	public static final int ACCOUNT_EXPIRED = 4080; //Your account has expired. Please contact your administrator inact a new account.
	
	//Weblogic errors	
	public static final int WEBLOGIC_AUTHENTICATION_ERROR = 5000;
	public static final int NEXT_TOKEN = 5001; // You Must enter the next token from your badge
	public static final int NEW_PIN = 5002; // You need to choose new PIN
	public static final int LOGIN_STATUS_FAILED = 1;
	public static final int AGREE_TERMS =5003; // User has to agree to terms & Conditions.

	/**
	 * This array is parallel to errorCodes: entry i maps to errorCodes[i]. For example, "ERR4050"
	 * maps to 4050, "&loginStatus=failed" to 1 and "termsOfUsePgSecureContentBk" to 5003. Both
	 * arrays must keep the same length and order.
	 */
	public static final String[] errorCodeStrings = { "ERR4000", "ERR4010", "ERR4020", "ERR4030", "ERR4040", "ERR4050", "ERR4060", "ERR4070", "ERR4080", "ERR5000", "nextToken", "newpin", "&loginStatus=failed", "termsOfUsePgSecureContentBk" };
	/**
	 * Each value here matches the constant of the same number declared above.
	 */
	public static final int[] errorCodes = { 4000, 4010, 4020, 4030, 4040, 4050, 4060, 4070, 4080, 5000, 5001, 5002, 1, 5003};
	
	/**
	 * Reason and message are both "".
	 */
	public PowerlinkServicesException(int errorCode) {
		super("", errorCode, "");
	}
	
	/**
	 * The code is UNKNOWN_ERROR (0) and the message is "".
	 */
	public PowerlinkServicesException(String reason) { 
		super(reason, UNKNOWN_ERROR, "");
	}

	public PowerlinkServicesException(String reason, int errorCode) {
		super(reason, errorCode, "");
	}
	
	/**
	 * All constructors delegate to the superclass with (reason, code, message).
	 */
	public PowerlinkServicesException(String reason, int errorCode, String message) {
		super(reason, errorCode, message);
	}

}
