package com.emc.services.ipcservice;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.main.IFxApplicationRoot;
import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.utilities.FxURLClassLoader;
import com.emc.services.allscopesscopeservice.IFxAllScopesScope;
import com.emc.services.loginservice.FxLoginController;
import com.emc.services.loginservice.IFxLoginService;
import com.emc.services.navigationservice.IFxNavigationService;
import com.emc.services.scopeservice.FxScope;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.awt.Container;
import java.awt.Frame;
import java.beans.XMLDecoder;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JFrame;

/**
 * An object of this class represents a class that is used in an "IPC" (inter-
 * process communication) scenario in which a parent process (which runs the GUI)
 * is acting as the server, and a child process is acting as a client. This class
 * is intended to be used in the child's codespace.
 */
public class FxIPCChildMessenger implements IFxIPCMessenger {
	private BufferedReader _inputStream = null; // the incoming data stream from the parent.
	private PrintWriter _outputStream = null;   // the outgoing data stream to the parent.
       
	private List<IFxMessage> _msgQueue = null;  // the list of messages to send out.
	private volatile boolean _bReadData = true; // the thread running status for the "inner" threads
	                                            // reading input from and writing output to the parent.
	
	private InputStream _is = null;
	private OutputStream _os = null;
	
    /**
     * The normal constructor for this class.
     * 
     * @param is the InputStream carrying data from the parent process.
     * 
     * @param os the OutputStream carrying data to the parent process.
     */
	public FxIPCChildMessenger( InputStream is, OutputStream os ) {
		_is = is;
		_os = os;
	}
	
	/**
	 * {@inheritDoc}
	 */
	synchronized public void shutDownMessenger() {
		// turn the threads off
		_bReadData = false;
		
		if ( _outputStream != null ) {
			_outputStream.close();   // close the output stream
			_outputStream = null;
		}

		if ( _inputStream != null ) {
			try {
				_inputStream.close();
			}
			catch (IOException e) {
				FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
			}
			finally {
				_inputStream = null;
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void startUpMessenger() {
		
		// used for processing the incoming messages on the read-thread so we don't
		// interfere with the reading thread, and we can synchronize on them.
		_msgQueue = Collections.synchronizedList( new LinkedList<IFxMessage>() );
		
		try {
			_inputStream = new BufferedReader(new InputStreamReader(_is, "UTF-8"));
		} catch (UnsupportedEncodingException ex) {
			FxCoreLogManager.getCoreLogger(this).exception(ex);
		}
		_outputStream = new PrintWriter(_os, true);

		// create the read thread and start it.
		Thread tRead = new Thread( new Runnable() { public void run() { _readInput(); } } );
		tRead.setPriority( Thread.MIN_PRIORITY );
		tRead.setDaemon( true );
		tRead.start();

		// Starts the thread to process messages in the queue.
		Thread tPublishMsg = new Thread( new Runnable() { public void run() { _publishMessages(); } } );
		tPublishMsg.setPriority( Thread.MIN_PRIORITY );
		tPublishMsg.setDaemon( true );
		tPublishMsg.start();
		
		// Schedule a timer for two minutes that will check to see if the application was
		// ever logged in.  If not, bring the login screen back up so the user can login.
		final Timer timer = new Timer("IPC child messenger timer");
		timer.schedule(new TimerTask() {
			public void run() {
				timer.cancel();
        		IFxLoginService loginSvc = ( IFxLoginService ) FxServiceFactory.getService("LoginService");
        		if (!loginSvc.isApplicationLoggedIn()) {
        			// Shut this messenger down before going back to login.
        			shutDownMessenger();
        			FxLoginController.showApplication();
        		}
			}		
		}, 2 * 60 * 1000);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean isConnectionRunning() {
		return _inputStream != null && _outputStream != null;
	}
	
	/*
	 * When data is read somewhere on the pipe, this processes it.
	 * 
	 * @param data The data read from the pipe.
	 */
	private void _processRemoteData(String data) {
		if (data != null && !data.trim().isEmpty()) {
			Object msg = null;
			try {
				ByteArrayInputStream bais = new ByteArrayInputStream(
						data.getBytes("UTF-8"));
				FxURLClassLoader classLoader = FxServiceFactory.getInstance()
						.getServiceClassLoader();

				XMLDecoder m_decoder = new XMLDecoder(bais, null, null, classLoader);
				msg = m_decoder.readObject();
				m_decoder.close();
			} catch (java.lang.ArrayIndexOutOfBoundsException e) {
			    FxCoreLogManager.getCoreLogger( this.getClass().getName() ).log( FxCoreLevel.ERROR, "No more objects available from this XMLDecoder" ); 
			}
			catch (Exception ex) {
				FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(ex);
			}
			
			if (msg != null) {
				if (msg instanceof IFxMessage) {
					// which category was it? 
					String category = ( ( IFxMessage )msg ).getCategory();
					if ( category.equalsIgnoreCase( FxIPCMessageMap.CATEGORY ) ) {
						// which action?
						if ( ( ( IFxMessage )msg ).getId() == FxIPCMessageMap.IPC_DISCONNECT_ACTION ) { // disconnect
							FxCoreLogManager.getCoreLogger( this.getClass().getName() ).log( FxCoreLevel.DEBUG, "received disconnect msg from parent" );
							String sHandle = ( String ) ( ( IFxMessage )msg ).getPayload();
							
							try {
								_outputStream.println( sHandle ); // reflect the handle back over.
							}
							catch (Exception ex) {
								FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(ex);
							}
								
							// the parent has just told us that we're dead. Let's shut down
							// the streams, etc. on our end.
							shutDownMessenger();
						}
						else {
							FxCoreLogManager.getCoreLogger( this.getClass().getName() ).log( FxCoreLevel.DEBUG, "received msg from parent" );
							synchronized (_msgQueue) {
								_msgQueue.add( ( IFxMessage )msg );
							}
						}
					}
				}
			}
		}
	}
	
	/*
	 * This method is run on a separate thread and processes any incoming messages.
	 */
	private void _publishMessages() {
		// retrieve the services we care about.
		IFxMessageService ims = (IFxMessageService)FxServiceFactory.getService("MessageService");
		IFxNavigationService nms = (IFxNavigationService)FxServiceFactory.getService("NavigationService");
        IFxLoginService lms = ( IFxLoginService ) FxServiceFactory.getService( "LoginService" );
        IFxScopeService scs = (IFxScopeService)FxServiceFactory.getService("ScopeService");

        // Wait until all required services are available.
		while ( ims == null || nms == null || lms == null || scs == null ) {
			try { Thread.sleep(1000); } catch (Exception e) {
				FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
			}
			if (ims == null) {
            	ims = (IFxMessageService)FxServiceFactory.getService("MessageService");
			}
			if (nms == null) {
			  nms = (IFxNavigationService)FxServiceFactory.getService("NavigationService");                			
			}
			if ( lms == null ) {
		     lms = ( IFxLoginService ) FxServiceFactory.getService( "LoginService" );
			}
			if ( scs == null ) {
				scs = ( IFxScopeService ) FxServiceFactory.getService( "ScopeService" );				
			}
		}

		FxCoreLogManager.getCoreLogger( this.getClass().getName() ).log( FxCoreLevel.DEBUG, "all required services have all started up" );

		FxMessage theMsg = null;
		IFxMessage theRefMsg = null;
		while ( _bReadData ) {
			// process all messages waiting in the queue.
			synchronized (_msgQueue) {
				while ( !_msgQueue.isEmpty() ) {
					IFxScope scope = scs.getCurrentScope();
					if ( !( scope instanceof FxScope ) ) { break; }
					if ( scope != null && scope instanceof FxScope ) {
						theMsg = null;
		
						// Retrieve the next message from the queue.
						theRefMsg = _msgQueue.remove(0);
		
						// If the current scope is hidden, route the message through the command scope.
						if ( ( ( FxScope )scope ).isScopeHidden() ) {
							theMsg = new FxMessage( theRefMsg.getCategory(), 1L, theRefMsg.getPayload() );
							
						    // Tell the IPC service the context to navigate to once the command scope is ready.
							IFxIPCService ipcSvc = ( IFxIPCService ) FxServiceFactory.getService( "IPCService" );
							ipcSvc.setStartupContext( ( (IFxIPCPayload) theRefMsg.getPayload() ).getContext() );
						}
						else if ( !( ( FxScope )scope ).isLoggedIn() && !( scope instanceof IFxAllScopesScope ) ) {
							// If not logged in, route the message through the command scope.
							theMsg = new FxMessage( theRefMsg.getCategory(), 1L, theRefMsg.getPayload() );

						    // Tell the IPC service the context to navigate to once the command scope is ready.
							IFxIPCService ipcSvc = ( IFxIPCService ) FxServiceFactory.getService( "IPCService" );
							ipcSvc.setStartupContext( ( (IFxIPCPayload) theRefMsg.getPayload() ).getContext() );
						}
						else {
								// Create a FxMessage object with the payload for navigation in the current scope.
								theMsg = new FxMessage( theRefMsg.getCategory(), 16L, theRefMsg.getPayload() );
						}
		
						// Next, display the resulting message using the messageService.
						if ( theMsg != null ) {
							try { Thread.sleep(1000); } catch (Exception e) {
								FxCoreLogManager.getCoreLogger( this.getClass().getName() ).exception(e);
							}
					    	
					    	ims.publishMessage( theMsg );

					    	// Restore the main frame and bring it to the front.
                            IFxApplicationRoot appRoot = FxServiceFactory.getInstance().getApplicationRoot();

                            if ( appRoot instanceof IFxSwingRoot ) {
                            	Container cntRootContainer = ( ( IFxSwingRoot ) appRoot ).getContainer();
                                if ( cntRootContainer instanceof JFrame ) {
                            	  ( ( JFrame ) cntRootContainer ).setState( Frame.NORMAL );
                                  ( ( JFrame ) cntRootContainer ).setExtendedState( Frame.NORMAL );
                                  
                                  // Set the main frame visible then always on top
                                  // To end on top we set it to not always on top as the last step
                                  ( ( JFrame ) cntRootContainer ).setVisible( true );
                                  ( ( JFrame ) cntRootContainer ).toFront();
                                  ( ( JFrame ) cntRootContainer ).setAlwaysOnTop( true );
                                  ( ( JFrame ) cntRootContainer ).setAlwaysOnTop( false );
                                  
                                  ( ( JFrame ) cntRootContainer ).requestFocus();
                                }
                            }
				    	}
					}
				}
			}
			
			// we need to sleep for a second to allow the queue to fill.
			try {
				Thread.sleep(1000);
			}
			catch (Exception e) {
				FxCoreLogManager.getCoreLogger( this.getClass().getName() ).exception(e);
			}
		}
	}

	/*
	 * This method is called on a separate thread and continuously loops, reading input
	 * from the pipe, until the streams are shut down.
	 */
	private void _readInput() {
		try {
			_outputStream.println( "READY" ); // let the parent know we're ready for communication.

			FxCoreLogManager.getCoreLogger( this.getClass().getName() ).log( FxCoreLevel.DEBUG, "notified parent that the child is ready" );

			while ( _bReadData ) {
				String sRemoteData = _inputStream.readLine();
				
				// if the input was null, the stream has ended; shut down the messenger.
				if ( sRemoteData == null ) {
					shutDownMessenger();
					continue;
				}
				
				_processRemoteData( sRemoteData );
			}
		}
		catch (Exception ex) {
			FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(ex);
			//error getting I/O - the pipe was probably broken. kill everything.
			shutDownMessenger();
		}
	}
}
