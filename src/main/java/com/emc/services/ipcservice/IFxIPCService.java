package com.emc.services.ipcservice;

import com.emc.core.servicemgr.IFxService;
import com.emc.core.services.messageservice.IFxMessage;

/**
 * <p/>
 * This interface defines a service which facilitates communication between 
 * processes by passing {@code FxMessage} objects between them.
 *
 */
public interface IFxIPCService extends IFxService {
    /**
     * Serivce name alias
     */
    public static final String IPC_SERVICE_NAME = "IPCService";
    

    /**
     * This method is used by the applications {@code IFxIPCService} to send messages to
     * remote services; this takes care of allowing the standalone application 
     * to write data out to the STDIN or SOCKET communication channel.
     * 
     * @param message
     *            An IFxMessage which is the single message to add to the message queue
     * @param messengerId
     *            The ID used to specify which standalone client the message should be passed to
     */
    public void writeData (IFxMessage message, String messengerId);


    /**
     * This method is used by the applications {@code IFxIPCService} to send messages to
     * remote services; this takes care of allowing the standalone application 
     * to write data out to the STDIN or SOCKET communication channel.
     * 
     * @param messages
     *            An array of IFxMessage objects to add to the message queue
     * @param messengerId
     *            The ID used to specify which standalone client the message should be passed to
     */
    public void writeData (IFxMessage[] messages, String messengerId);
    
    
    /**
     * This method is called on the parent application when a parent side messenger needs to be closed
     * 
     * @param messengerId
     *            The ID used to specify which standalone client connection will be closed
     */
    public void closeParentMessengerConnection(String messengerId);
    
    /**
     * This method is called on the applications side when a child connection needs to be closed. 
     * This also allows the ability for a calling process to close the current connection 
     */
    public void closeChildMessengerConnection();
    
    /**
     * This method is called on the parent application when all messenger connections need to be closed
     * 
     */
    public void closeAllMessengerConnections();
   
    
    /**
     * This method is used to launch separate processes and  
     * receive notifications from that application via that application's IPC messengerId to
     * talk back to this application. 
     * 
     * @param cmdList
     *            an array of commands that will be passed to the standalone process (this would include
     *            things like the directory to launch from and the executable to run, along with any input
     *            arguments)
     * @param execDirectory
     *            the directory that will be passed into the exec call, defining where to launch the 
     *            process from
     * @param messengerId
     *            The ID used to specify which messenger a particular thread is using in order to communicate
     * @param useIpcService
     *            A flag indicating whether or not to establish an IPC connection to the newly launched child process
     */     
    public String launchApplication(String[] cmdList, String execDirectory, String messengerId, boolean useIpcService);
    
    /**
     * This method is used to launch a separate process, optionally passing it an {@code IFxIPCPayload}
     * wrapped in a {@code FxMessage} over a one-off IPC connection.
     * 
     * @param cmdList
     *            an array of commands that will be passed to the standalone process (this would include
     *            things like the directory to launch from and the executable to run, along with any input
     *            arguments)
     * @param execDirectory
     *            the directory that will be passed into the exec call, defining where to launch the 
     *            process from
     */     
    public void launchStandAloneApplication(String[] cmdList, String execDirectory, boolean useIpcService, IFxIPCPayload ipcPayload);
    
    /**
     * This method is used to establish the current startup context when launching a stand alone process
     * 
     * @param startupCtx
     */
    public void setStartupContext(Object[] startupCtx);
    
    /**
     * This method retrieves the current startup context when the standalone process was launched.
     * 
     * @return The startup context that was set through setStartupContext
     */
    public Object[] getStartupContext();
    
    /**
     * This method is used to check if the standalone application has been launched
     * 
     * @param messengerId
     *            The ID used to specify which standalone application to perform the check for
     *            
     * @return Returns true if the application has been launched and false otherwise
     */
    public boolean isLaunched(String messengerId);
    
    /**
     * This method checks to see if the current process is running as a standalone process
     * 
     * @return Returns true for a standalone application or false if not a standalone application
     */
    public boolean isStandAloneApplication();
}
