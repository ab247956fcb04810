/*
 * FTP connection and transfer callbacks; the event's data may be null.
 */
package com.emc.clariion.framework.events;

import java.util.EventListener;

/**
 * IFTPListener : This is our FTP listener
 */
public interface IFTPListener extends EventListener {
	public void ftpConnect( FTPEvent ev );
	public void ftpDisconnect( FTPEvent ev );
    public void ftpPut( FTPEvent ev );
    public void ftpGet( FTPEvent ev );
}
