/*
 * Names the category and action ids for messages passed between parent and child processes; the
 * child messenger ignores other categories and shuts down when a message carries the disconnect
 * id.
 */
package com.emc.services.ipcservice;

import com.emc.core.services.messageservice.FxAbstractMessageMap;

public class FxIPCMessageMap extends FxAbstractMessageMap {
	
	public final static String CATEGORY = "IPCMessageMap";
	
	public final static long IPC_LOGIN_ACTION = 1;
	public final static long IPC_LOGOUT_ACTION = 2;
	public final static long IPC_COMMUNICATION_ACTION = 4;
	public final static long IPC_DISCONNECT_ACTION = 8;
	public final static long IPC_NAVIGATION_ACTION = 16;

	/**
	 * @see com.emc.core.services.messageservice.IFxMessageMap#getCategory()
	 */
	@Override
	public String getCategory() {
		return CATEGORY;
	}
}
