/*
 * Event sent to ICBEDualPasswordChangeLisetner telling whether two entered passwords matched (id
 * 0) or not (id -1), with the password string it carries.
 */
package com.emc.navisphere.gui.plugins.security.cbe.event;

import java.awt.AWTEvent;

public class CBEDualPasswordEvent extends AWTEvent {

	private static final long serialVersionUID = 2404420915265212728L;
	public static final int PASSWORD_MISTACH	= -1;
	public static final int PASSWORD_MATCHED	=  0;

	/**
	 * Null after the two-argument constructor until setPwd runs.
	 */
	private String _pwd = null;

	public CBEDualPasswordEvent(Object source, int id) {
		super(source, id);
	}
	
	public CBEDualPasswordEvent(Object source, int id, String pwd) {
		super(source, id);
		_pwd = pwd;
	}
	
	public String getPwd() {
		return _pwd;
	}

	public void setPwd(String _pwd) {
		this._pwd = _pwd;
	}
}
