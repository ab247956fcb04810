package com.emc.celerra.commapi.events;

import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

/**
 * The <code>CelerraLoginEvent</code> class represents an event fired
 * when a CUT login event is triggered.
 */

public class CelerraLoginEvent extends SVCEvent {

	/**
	 * Creates a new instance of the class.
	 *
	 * @param source The object that fired the event.
	 */
	
	protected CelerraLoginEvent(Object source) {
	  // Protected, so only subclasses or classes in this package create the event.
	  super(source);
	}

	/**
	 * loginType starts as "primary" until set; its accessors are synchronized, while the loggedIn
	 * ones are not.
	 */
	private boolean loggedIn = false;
	private String loginType = "primary";
	
	public boolean isLoggedIn() {
		return loggedIn;
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public synchronized String getLoginType() {
		return loginType;
	}

	public synchronized void setLoginType(String loginType) {
		this.loginType = loginType;
	}
}
