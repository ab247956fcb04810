/*
 * Listener interface with four callbacks, for connect, put, get and disconnect, each receiving an
 * FTPEvent.
 */
package com.emc.clariion.svcframework.events;

import java.util.EventListener;

public interface IFTPListener extends EventListener {
    public void ftpConnect(FTPEvent event);

    public void ftpPut(FTPEvent event);
    
    public void ftpGet(FTPEvent event);

    public void ftpDisconnect(FTPEvent event);
}
