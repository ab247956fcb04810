/*
 * Event for ICBEFileRetrievalEventListener whose AWT id reports a file retrieval state.
 */
package com.emc.navisphere.gui.plugins.security.cbe.event;

import java.awt.AWTEvent;

public class CBEFileRetrieveEvent extends AWTEvent {

	private static final long serialVersionUID = -6058076957082047100L;

	/**
	 * The ids rise with progress, from -1 for error through 0 not ready and 1 ready to 3
	 * completed, so IN_PROGRESS (2) compares below COMPLETED (3).
	 */
	public static final int CBE_FILE_RETRIEVEAL_ERROR = -1;
	public static final int CBE_FILE_RETRIEVEAL_NOT_READY = 0;
	public static final int CBE_FILE_RETRIEVEAL_READY = 1;
	public static final int CBE_FILE_RETRIEVEAL_IN_PROGRESS = 2;
	public static final int CBE_FILE_RETRIEVEAL_COMPLETED = 3;
		
	private String _pwd = null;
	
	public CBEFileRetrieveEvent(Object source, int id) {
		super(source, id);
	}
}
