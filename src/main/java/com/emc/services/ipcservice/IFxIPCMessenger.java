package com.emc.services.ipcservice;

/**
 * This interface defines the methods that must be implemented by any class
 * that wants to act as the messenger for the {@code IFxIPCService}: starting up,
 * shutting down and reporting whether its connection is running.
 * 
 */
public interface IFxIPCMessenger 
{    
    /**
     * Response message used as part of the IPC initialization of a standalone process.
     */
    public static final String READY = "READY";
    
    /**
     * Starts up the messenger by allowing it to initiate any object and services required to facilitate
     * message passing between the parent and child.
     */
    public void startUpMessenger();
    
    /**
     * Shuts down the messenger and closes its connections.
     */
    public void shutDownMessenger();
    
    /**
     * Returns a boolean indicating whether the messenger is currently running.
     */
    public boolean isConnectionRunning();
}
