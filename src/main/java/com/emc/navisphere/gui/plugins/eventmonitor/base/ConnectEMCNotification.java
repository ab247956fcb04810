/*
 * Holds one notification entry as six strings (retry, timeout, type, destination, method and mail
 * server) with plain getters and setters; nothing is checked here, and
 * ConnectEMCNotifications.getError does the validation.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.base;

public class ConnectEMCNotification {

	/**
	 * Package-visible, so the copy constructor and other classes in this package can read the
	 * fields directly.
	 */
	String _retry	;
	String _timeout	;
	String _type	;
	String _destination	;
	String _method	;
	String _mailServer;


	public ConnectEMCNotification(
					String retry,
					String timeout,
					String type,
					String destination,
					String method,
					String mailServer) {
		_retry			= retry;
		_timeout		= timeout;
		_type			= type;
		_destination	= destination;
		_method			= method;
		_mailServer		= mailServer;
	}

	/**
	 * The deep-copy path of ConnectEMCNotifications uses this constructor; sharing the immutable
	 * Strings is enough, and a null src leaves every field null.
	 */
	public ConnectEMCNotification(ConnectEMCNotification src) {
		if (src != null) {
			_retry			= src._retry;
			_timeout		= src._timeout;
			_type			= src._type;
			_destination	= src._destination;
			_method			= src._method;
			_mailServer		= src._mailServer;
		}
	}

	public String getRetry() {
		return _retry;
	}

	public String getTimeout() {
		return _timeout;
	}

	public String getType() {
		return _type;
	}

	public String getDestination() {
		return _destination;
	}

	public String getMethod() {
		return _method;
	}

	public String getMailServer() {
		return _mailServer;
	}



	public void setRetry(String value) {
		_retry	= value;
	}

	public void setTimeout(String value) {
		_timeout	= value;
	}

	public void setType(String value) {
		_type	= value;
	}

	public void setDestination(String value) {
		_destination	= value;
	}

	public void setMethod(String value) {
		_method	= value;
	}

	public void setMailServer(String value) {
		_mailServer	= value;
	}


}
