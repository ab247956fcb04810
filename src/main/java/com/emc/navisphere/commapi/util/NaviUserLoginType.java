package com.emc.navisphere.commapi.util;

import java.net.URL;

/**
 * The NaviUserLoginType class.
 * <p>
 * 
 * 
 */
public class NaviUserLoginType {

	// --------------------------------------------------------------------------
	// Public (static) member variables and constants
	// --------------------------------------------------------------------------
	/**
	 * Login Type NONE (-1).
	 */
	public static final int USER_LOGIN_TYPE_NONE = -1;

	/**
	 * Network Login Type (1).
	 */
	public static final int USER_LOGIN_TYPE_NETWORK = 1;

	/**
	 * Serial Login Type (2).
	 */
	public static final int USER_LOGIN_TYPE_SERIAL = 2;

	/**
	 * Security uninitialized Login Type (3).
	 */
	public static final int USER_LOGIN_TYPE_SECURITY_UNINITIALIZED = 3;

	/**
	 * Security network address translation Login Type (4).
	 */
	public static final int USER_LOGIN_TYPE_NAT = 4;

	// --------------------------------------------------------------------------
	// Private (static) member variables and constants
	// --------------------------------------------------------------------------
	private int _loginType = USER_LOGIN_TYPE_NONE;
	
	/**
	 * Set only by the constructor, and only for a NAT login.
	 */
	private URL  _natURL = null;

	// --------------------------------------------------------------------------
	// Public interface
	// --------------------------------------------------------------------------
	/**
	 * Constructor for the <b>NaviUserLoginType</b> class
	 */
	public NaviUserLoginType(boolean serial, boolean nat, URL natURL) {
		// Serial wins when both flags are set, and then the NAT URL is discarded.
		if(serial)
			_loginType = USER_LOGIN_TYPE_SERIAL;
		else if (nat) {
			_loginType = USER_LOGIN_TYPE_NAT;
			_natURL = natURL;
		}
		else 
			_loginType = USER_LOGIN_TYPE_NETWORK;
	}
	
	/**
	 * Sets the login type.
	 * <p>
	 * 
	 * @param loginType
	 *            integer representing the login type.
	 */
	public void setLoginType(int loginType) {
		// Accepts any int and leaves the NAT URL unchanged.
		_loginType = loginType;
	}

	/**
	 * Identifies whether or not this user is a serial user
	 * <p>
	 * 
	 * @return boolean indicating whether or not user is a serial user.
	 */
	public boolean isSerial() {
		if (_loginType == USER_LOGIN_TYPE_SERIAL) {
			return true;
		}
		return false;
	}
	
	public boolean isNAT() {
		if (_loginType == USER_LOGIN_TYPE_NAT) {
			return true;
		}
		return false;
	}

	/**
	 * Identifies this login type.
	 * <p>
	 * 
	 * @return integer which represents this user login type such as
	 *         <b>USER_LOGIN_TYPE_NETWORK</b> for a network farm user or
	 *         <b>USER_LOGIN_TYPE_SERIAL</b> for a serial user.
	 */
	public int getLoginType() {
		return _loginType;
	}
	
	/***
	 * get the NAT URL
	 * @return URL
	 */
	public URL getNATURL() {
		// Null unless the instance was built for NAT and not for serial.
		return _natURL;
	}
}
