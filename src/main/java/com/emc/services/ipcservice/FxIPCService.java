package com.emc.services.ipcservice;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.services.hourglassservice.FxHourGlassService;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This class is used in communicating between applications that are 
 * run as standalone processes (see the launchApplication method). The {@code FxIPCService} uses
 * either STDIN/STDOUT or socket connections to facilitate message passing between processes
 * and the current selected type of connection for the service is marked by the _ipcType class
 * variable. The {@code FxIPCService} exposes several methods for sending {@code FxMessage}s to 
 * the standalone application.
 *
 * The parent side uses a FxIPCParentMessenger per launched application, which writes to and reads
 * from either the child process' streams or a socket accepted from the child. 
 * The child side uses the FxIPCChildMessenger, which works on either STDIN/STDOUT or a socket
 * connected to the port the parent is listening on.
 * 
 * When IPC is requested, "-PreadInput=true", "-PconnectionRequired=false", the connection type and,
 * for sockets, the port are appended to the command list so that the child side connects.
 * 
 */
public class FxIPCService implements IFxIPCService {  
    private static final String IPC_TYPE_STDIN_STDOUT = "STDIN_STDOUT";
    private static final String IPC_TYPE_SOCKETS = "SOCKETS";
    
    private Map<String, FxIPCParentMessenger> _parentMessengerMap = new HashMap<String, FxIPCParentMessenger>();
    private FxIPCChildMessenger _childMessenger = null;
    private final String READ_INPUT = "-PreadInput=true";
    private final String NO_CONNECTION_REQUIRED = "-PconnectionRequired=false";
    private final String IPC_CONNECTION_TYPE = "-PconnectionType=";
    private final String IPC_SOCKET_PORT = "-PsocketPort=";
    private final int DEFAULT_SOCKET_TIMEOUT_MILLIS = 30000;
    private final int MAX_SOCKET_TIMEOUT_MILLIS = 120000;
    private String _ipcType = IPC_TYPE_STDIN_STDOUT;
    private ServerSocket _parentSocket = null;
    private Object[] _startupContext = null;

    /**
     * Closes all connections being used by this FxIPCService instance to communicate
     * with other processes.
     */
    public void closeAllMessengerConnections () 
    {
        // Close any parent messenger connections
        if (_parentMessengerMap != null) {
            Set<String> keys = _parentMessengerMap.keySet();
            Iterator iter = keys.iterator();
            while (iter.hasNext()) {
                String hashKey = (String)iter.next();
                FxIPCParentMessenger parMessenger = _parentMessengerMap.get(hashKey);
                if (parMessenger != null) {
                    parMessenger.shutDownMessenger();
                    parMessenger = null;
                }
            }
            _parentMessengerMap.clear();
        }

        // Close any child messenger connections
        if (_childMessenger != null) {
            _childMessenger.shutDownMessenger();
            _childMessenger = null;
        }

        if (_parentSocket != null)
        {
            try {
                _parentSocket.close();
            } catch (IOException e) {
                FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
            } finally
            {
                _parentSocket = null;
            }
        }
        
    }

    /**
     * Closes the current child side messenger connection
     */
    public void closeChildMessengerConnection()
    {
        if (_childMessenger != null) {
            _childMessenger.shutDownMessenger();
            _childMessenger = null;
        }        
    }

    /**
     * Closes the parent messenger connection specified by messengerId
     * @param messengerId Id used to identify unique connections to different instances of
     * this application running as standalone processes
     */
    public void closeParentMessengerConnection(String messengerId)
    {
        // Close any parent messenger connections
        if (_parentMessengerMap != null) {
            FxIPCParentMessenger parMessenger = _parentMessengerMap.get(messengerId);
            if (parMessenger != null) {
                parMessenger.shutDownMessenger();
                parMessenger = null;
            }
            
            // Remove from the map regardless if the entry was valid or not
            _parentMessengerMap.remove(messengerId);
        }
    }

    /**
     * Returns a string constant for Service Manangers Service look up
     * @return name is the string name of the service registered by the service.
     * 
     */
    public String getName() {
        return IFxIPCService.IPC_SERVICE_NAME;
    }
 
    /**
     * launchApplication launches this application (running in a separate process)
     * @param cmdList cmdList are the commands to pass to this application; the IPC arguments
     *              such as '-PreadInput=true' are appended automatically when useIpc is set
     * @param execDirectory execDirectory is the full path to the application's directory where it 
     *              will be executed from
     * @param messengerId messengerId creates a separate connection for a unique instance of this 
     *              application running as a standalone process and if the same messengerId is reused 
     *              for two different calls to this method, no new process is launched
     * @param useIpc Should the FxIPCService be used to exchange messages between the parent and child
     *              and if false, the application will be launched with no FxIPCService
     * @return null if unable to launch application and message if success
     */
    public String launchApplication(String[] cmdList, String execDirectory, String messengerId, boolean useIpc) {

        String status = null;

        try {            
            // Only start if not already running
            FxIPCParentMessenger parentMessenger = _parentMessengerMap.get(messengerId);
            if (parentMessenger == null) {
                FxHourGlassService.setWaitCursor(true);
                
                if (useIpc && _ipcType.equals(IPC_TYPE_SOCKETS))
                {
                    //  Get a server socket for the child process to connect to
                    _parentSocket = new ServerSocket(0 /** any port available */, 1
                            /** only one connection */);
             
                    // Set a timeout from the default values
                    IFxRuntimePropertiesService propService = 
                        (IFxRuntimePropertiesService)FxServiceFactory.getService(
                            "RuntimePropertiesService");

                    int socketTimeout = propService.getRuntimeProperty("IPCTimeoutValueMilliseconds",
                            DEFAULT_SOCKET_TIMEOUT_MILLIS);
                    
                    if (socketTimeout > MAX_SOCKET_TIMEOUT_MILLIS)
                    {
                        socketTimeout = MAX_SOCKET_TIMEOUT_MILLIS;
                    }
                    
                    if(socketTimeout < DEFAULT_SOCKET_TIMEOUT_MILLIS)
                    {
                        socketTimeout = DEFAULT_SOCKET_TIMEOUT_MILLIS;
                    }
                     
                    _parentSocket.setSoTimeout(socketTimeout);
                }
                
                // Start up the application
                Process appProcess = Runtime.getRuntime().exec( _formatCmdArray(cmdList, useIpc), null, new File(execDirectory));
                if (appProcess != null) {
                    FxIPCParentMessenger messenger = null;

                    // Check to see if the process is meant to be part of the IPC infrastructure
                    if (!useIpc) {

                        FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.DEBUG, "Parent messenger created for NO IPC");
                        
                        // No IPC connection is needed, so the launch is done
                        FxHourGlassService.setWaitCursor(false);
                        status = appProcess.toString();
                    }
                    else if (this._ipcType.equals(IPC_TYPE_STDIN_STDOUT))
                    {
                        messenger = new FxIPCParentMessenger(appProcess, 
                                appProcess.getOutputStream(),
                                appProcess.getInputStream(),
                                appProcess.getErrorStream(),
                                messengerId);                    
                        FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.DEBUG, "Parent messenger created for STDIN/STDOUT");
                    }
                    else if (this._ipcType.equals(IPC_TYPE_SOCKETS))
                    {
                        try
                        {
                            appProcess.getErrorStream().close();
                        } catch (Exception ignore) {} 
                        
                        try
                        {
                            appProcess.getInputStream().close();
                        } catch (Exception ignore) {} 

                        try
                        {
                            appProcess.getOutputStream().close();
                        } catch (Exception ignore) {} 
                        
                       Socket clientSocket = _getConnectionSocket();
                       
                       if (clientSocket != null)
                       {
                           messenger = new FxIPCParentMessenger(appProcess, 
                                   clientSocket.getOutputStream(),
                                   clientSocket.getInputStream(),
                                   null,
                                   messengerId);                    
                           FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.DEBUG, "Parent messenger created for SOCKETS");
                       }
                    }

                    if (messenger != null) {
                        _parentMessengerMap.put(messengerId, messenger);
                        messenger.startUpMessenger();
                        
                        status = appProcess.toString();
                    }
                    else if (useIpc) {
                        FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "Unable to create parent messenger object");
                    }
                }
            }
            else if (!useIpc)
            {
                // already running, report it to the caller
                status = "Already running";
            }
        }
        catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
            FxHourGlassService.setWaitCursor(false);
            _closeParentSocket();
        }

        return status;
    }

    /**
     * This method is used from within a plug-in to launch another standalone application (running in a separate process)
     * 
     * @param cmdList
     *            cmdList are the commands to pass to this application; the IPC arguments are appended
     *            automatically when useIpcService is set
     * @param execDirectory
     *            execDirectory is the full path to the application's directory where it will be executed from
     * @param useIpcService
     *            A flag indicating whether or not to establish an IPC connection to the newly launched child process
     * @param ipcPayload
     *            Used to create a {@code FxMessage} automatically and pass that to the new process
     */
    public void launchStandAloneApplication(String[] cmdList, String execDirectory, boolean useIpcService, IFxIPCPayload ipcPayload) {
        try {            
            if (useIpcService && _ipcType.equals(IPC_TYPE_SOCKETS))
            {
                //  Get a server socket for the child process to connect to
                _parentSocket = new ServerSocket(0 /** any port available */, 1
                        /** only one connection */);
                _parentSocket.setSoTimeout(DEFAULT_SOCKET_TIMEOUT_MILLIS);
            }

            // Start up the application
            Process appProcess = Runtime.getRuntime().exec( _formatCmdArray(cmdList, useIpcService), null, new File(execDirectory));
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.DEBUG, "child process started");
            if (appProcess != null && useIpcService) {
                FxIPCParentMessenger messenger = null;

                // Create the parent messenger for the configured connection type
                if(!useIpcService)
                {                	
                	try
                	{
                	    appProcess.getErrorStream().close();
                	} catch (Exception ignore) {}
                	
                	try
                	{
                	    appProcess.getInputStream().close();
                	} catch (Exception ignore) {}
                	
                	try
                	{
                	    appProcess.getOutputStream().close();
                	} catch (Exception ignore) {}
                	
                	messenger = new FxIPCParentMessenger(appProcess, null, null, null, null);
                	FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG, "Parent messenger created for NO IPC");
                }
                else if (this._ipcType.equals(IPC_TYPE_STDIN_STDOUT))
                {
                    messenger = new FxIPCParentMessenger(appProcess, 
                            appProcess.getOutputStream(),
                            appProcess.getInputStream(),
                            appProcess.getErrorStream(),
                            null);                    
                    FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.DEBUG, "Parent messenger created for STDIN/STDOUT");
                }
                else if (this._ipcType.equals(IPC_TYPE_SOCKETS))
                {
                   Socket clientSocket = _getConnectionSocket();
                   
                   if (clientSocket != null)
                   {
                       messenger = new FxIPCParentMessenger(appProcess, 
                               clientSocket.getOutputStream(),
                               clientSocket.getInputStream(),
                               null,
                               null);                    
                   }
                   FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.DEBUG, "Parent messenger created for SOCKETS");
                }

                if (messenger != null) {
                    messenger.startUpMessenger();

                    FxMessage message = new FxMessage("IPCMessageMap", 1L, ipcPayload);
                    FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.DEBUG, "Sending IPC Payload");
                    messenger.writeObject(message);

                    // Send a close connection message
                    FxMessage closeMessage = new FxMessage("IPCMessageMap", 8L, appProcess.toString());
                    FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.DEBUG, "Sending IPC close connection message");
                    messenger.writeObject(closeMessage);
                }
                else {
                    FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "Unable to create parent messenger object");
                }
            }
        }
        catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
            _closeParentSocket();
        }
    }

    /**
     * Calls the closeAllMessengerConnections() method.
     */
    public void shutDown() 
    {
        // Close all connections
        this.closeAllMessengerConnections();
    }

    /**
     * Gets called by the Service Manager when the service is starting up
     */
    public void startup(IFxServiceManager serviceManager, Map<String, String> properties) 
    {
        // Check to see if the IPC mechanism should initialize and start communicating
        IFxRuntimePropertiesService runtimeSvc = (IFxRuntimePropertiesService)FxServiceFactory.getService("RuntimePropertiesService");

        // Is there a passed in flag indicating that the standalone application needs to be initialized?
        boolean processInput = runtimeSvc.getRuntimeProperty("readInput", false);
        _ipcType = runtimeSvc.getRuntimeProperty("connectionType", IPC_TYPE_SOCKETS);
        FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.DEBUG, "FxIPCService is using the following connection type: " + _ipcType);
   
        if (processInput)
        {         
            if (this._ipcType.equals(IPC_TYPE_STDIN_STDOUT))
            {
                // This process was launched with readInput set, so communicate with the parent
                // over STDIN and STDOUT.
                _childMessenger = new FxIPCChildMessenger(System.in, System.out);        
                FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.DEBUG, "Child messenger for STDIN/STDOUT created");
            }
            else if (this._ipcType.equals(IPC_TYPE_SOCKETS))
            {
                // Connect to the port the parent process is listening on
                String port = runtimeSvc.getRuntimeProperty("socketPort", "");

                Socket socket = null;
                boolean error = false;

                try
                {
                    socket = new Socket("localhost", Integer.parseInt(port));

                    if (socket != null)
                    {
                        _childMessenger = new FxIPCChildMessenger(socket.getInputStream(), socket.getOutputStream());        
                        FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.DEBUG, "Child messenger for SOCKETS created");
                    } 
                } catch (UnknownHostException e) {
                    FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
                    error = true;
                } catch (IOException e) {
                    FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
                    error = true;
                }

                if (error == true)
                {
                    if (_childMessenger != null)
                    {
                        _childMessenger.shutDownMessenger();
                    }
                }
            }
        }        

        if (this._childMessenger != null)
        {
            _childMessenger.startUpMessenger();
        }
    }

    /**
     * Writes a single {@code FxMessage} to the FxIPCParentMesenger for the 
     * connection specified by the messengerId.
     */
    public void writeData(IFxMessage message, String messengerId) 
    {
        // wrap the message
        IFxMessage[] messages = new IFxMessage[1];
        messages[0] = message;
        
        // Write the array
        this.writeData(messages, messengerId);
    }

    /**
     * Writes a {@code FxMesage} to the current FxIPCParentMesenger connection specified by messengerId.
     */
    public void writeData(IFxMessage[] messages, String messengerId) 
    {
        if (messages != null && messages.length > 0) {
            FxIPCParentMessenger parMessenger = _parentMessengerMap.get(messengerId);
            if (parMessenger != null) {
                for (int i=0; i<messages.length; i++) {
                    parMessenger.writeObject(messages[i]);
                }
            }
            else {
                FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "parent messenger for " + messengerId + " was not found");
            }
        }
    }

    /**
     * Returns a boolean indicating whether the application specified by messengerId has
     * been launched or not.
     */
    public boolean isLaunched(String messengerId)
    {
        return _parentMessengerMap.get(messengerId) != null;
    }

    /**
     * Returns a boolean indicating whether the current application is a standalone application or not
     */
    public boolean isStandAloneApplication ()
    {
        boolean standAlone = false;
        if (_childMessenger == null)
        {
            standAlone = true;
        }
        else if (_childMessenger.isConnectionRunning() == false)
        {
            // The child messenger is not running, so assume that this is a stand alone application
            standAlone = true;
        }

        return standAlone;
    }

    /**
     * Sets the startup context object array that will indicate values to be used by the standalone application 
     * when it starts up
     */    
    public void setStartupContext(Object[] startupCtx)
    {
        _startupContext = startupCtx;
    }

    /**
     * Returns the startup object array that will indicate values to be used by the standalone application 
     * when it starts up
     */ 
    public Object[] getStartupContext()
    {
        return _startupContext;
    }

    /*
     * Creates a well formatted command list for the application launch 
     */
    private String _formatCmdString(String[] cmds, boolean useIpc) {
        return _cmdsToString(_formatCmdArray(cmds, useIpc));
    }

    /*
     * Creates a well formatted command array for the application launch
     */
    private String[] _formatCmdArray(String[] cmds, boolean useIpc) {

        // Build a command list
        String[] newCmds = null;
        if (!useIpc)
        {
            return cmds;
        }

        if (cmds != null && cmds.length > 0) {
            if (this._ipcType.equals(IPC_TYPE_STDIN_STDOUT))
            {
                newCmds = new String[cmds.length + 3];
            }
            else if(this._ipcType.equals(IPC_TYPE_SOCKETS))
            {
                newCmds = new String[cmds.length + 4];
            }

            if (newCmds != null) {
                // Set the commands from the passed in string array
                for (int i=0; i<cmds.length; i++) {
                    newCmds[i] = cmds[i];
                }
                // Add in the READ_INPUT, NO_CONNECTION_REQUIRED and connection type commands
                newCmds[cmds.length] = READ_INPUT;
                newCmds[cmds.length + 1] = NO_CONNECTION_REQUIRED;
                newCmds[cmds.length + 2] = IPC_CONNECTION_TYPE + this._ipcType;

                if (this._ipcType.equals(IPC_TYPE_SOCKETS)  && _parentSocket != null)
                {
                    // Set the connection port that the client side will connect to
                    newCmds[cmds.length + 3] = IPC_SOCKET_PORT + _parentSocket.getLocalPort();
                }
            }
        }

        return newCmds;
    }

    // Create the command string from the string array
    private static String _cmdsToString(String[] fullCmds)
    {
        StringBuffer cmds = new StringBuffer();

        if (fullCmds != null && fullCmds.length > 0) {
            for (String cmd : fullCmds)
            {
                if (cmd.contains(" "))
                {
                    // Add it in quotes
                    cmd = "\"" + cmd + "\"";
                }
                cmds.append(cmd + " ");
            }
        }

        return cmds.toString();
    }

    /**
     * This method is used by the parent side of the child-parent
     * relationship to accept the child's socket connection. 
     * @return Represents the subscriber (parent side) of the socket connection
     */
    private Socket _getConnectionSocket() 
    {
        Socket clientSocket = null;
        
        if (this._ipcType.equals(IPC_TYPE_SOCKETS) && _parentSocket != null)
        {
            try {
                // Will block until a connection has been established
                clientSocket = _parentSocket.accept();
                FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.DEBUG, "Socket successfully accepted on port: " + _parentSocket.getLocalPort());

                _parentSocket.close();
                _parentSocket = null;
            } catch (IOException e) {
                FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
            } finally {
                _closeParentSocket();
            }
        }
        
        return clientSocket;
    }

    // Closes the listening server socket, if one is open
    private void _closeParentSocket()
    {
        if (_parentSocket != null)
        {
            try {
                _parentSocket.close();
            } catch (IOException e) {
                FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
            } finally {
                _parentSocket = null;
            }
        }
    }
}
