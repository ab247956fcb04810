/*
 * Event handed to ICBEActivationListener whose AWT id is one of the CBE_ACTIVATION_ states below,
 * optionally carrying an activation password.
 */
package com.emc.navisphere.gui.plugins.security.cbe.event;

import java.awt.AWTEvent;

public class CBEActivationEvent extends AWTEvent {

	public static final int CBE_ACTIVATION_ERROR = -1;
	public static final int CBE_ACTIVATION_NOT_READY = 0;
	public static final int CBE_ACTIVATION_READY = 1;
	public static final int CBE_ACTIVATION_IN_PROGRESS = 2;
	public static final int CBE_ACTIVATION_COMPLETED = 3;
	
	/**
	 * Null unless set by the three-argument constructor or the protected setter, which only this
	 * package and subclasses can call.
	 */
	private String _pwd = null;
	
	public CBEActivationEvent(Object source, int id) {
		super(source, id);
	}

	public CBEActivationEvent(Object source, int id, String pwd) {
		this(source, id);
		_pwd = pwd;
	}	
	
	protected void setActivationPassword(String pwd) {
		_pwd = pwd;
	}
	
	public String getActivationPassword() {
		return _pwd;
	}
}
