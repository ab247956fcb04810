package com.emc.navisphere.service.svccommon.networkclient;

import java.util.HashMap;

/**
 * Holds cookies keyed by their name.
 */
public class JNfxWebCookie {
	/**
	 * This caches the last string built by getAllCookies.
	 */
	private String _cookie = null;

	private HashMap _cookieMap = null;

	/**
	 * Constructor
	 */
	public JNfxWebCookie() {
		_cookieMap = new HashMap();
	}

	/**
	 * Sets the cookie
	 * 
	 * @param cookie
	 *            cookie in "name=value" form
	 */
	public synchronized void setCookie(String cookie) {
		// Null, and text without '=', are ignored. A cookie whose name is already stored replaces
		// the old one.
		if (cookie == null)
			return;

		int equalIndex = cookie.indexOf("=");
		if (equalIndex != -1) {
			String name = cookie.substring(0, equalIndex);
			// The map value is the whole "name=value" text, not just the value.
			_cookieMap.put(name, cookie);
		}
	}

	/**
	 * Removes the cookie with the given name
	 * 
	 * @param name
	 *            cookie name
	 */
	public synchronized void removeCookie(String name) {
		_cookieMap.remove(name);
	}

	/**
	 * Remove all cookies of this object
	 */
	public synchronized void flushAllCookies() {
		_cookieMap.clear();
		_cookie = null;
	}

	/**
	 * @return boolean
	 */
	public synchronized boolean isCookiePresent(String name) {
		return _cookieMap.containsKey(name);
	}

	/**
	 * add "; " and return all cookies in a String
	 * 
	 * @return String all key value pairs in a string
	 */
	public synchronized String getAllCookies() {
		String val = _cookieMap.values().toString();
		if (val.length() > 2) {
			// Example: the map text "[a=1, b=2]" becomes "a=1; b=2". An empty map gives "[]",
			// which has length 2, so the result is "".
			_cookie = val.substring(1, val.length() - 1).replace(',', ';');
		} else {
			_cookie = "";
		}
		return _cookie;
	}

	/**
	 * Get the cookie right away to be sent to the server
	 * 
	 * @param key
	 *            cookie name
	 * @return String cookie(key=value)
	 */
	public synchronized String getCookie(String key) {
		Object value = _cookieMap.get(key);
		return value == null ? null : value.toString();
	}
}
