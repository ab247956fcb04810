package com.emc.services.ipcservice;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.utilities.FxURLClassLoader;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.services.loginservice.FxSecureUserCredentials;

import java.beans.DefaultPersistenceDelegate;
import java.beans.ExceptionListener;
import java.beans.XMLEncoder;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Serializable;

/**
 * An object of this class represents a class that is used in an "IPC" (inter-
 * process communication) scenario in which a parent process (which runs the GUI)
 * is acting as the server, and a child process is acting as a client. This class
 * is intended to be used in the parent's codespace to support connections from
 * exactly one process.
 */
public class FxIPCParentMessenger implements IFxIPCMessenger {
	// Runtime Process for tracking if child processes have quit and to kill child
	private Process _process = null;
	private volatile PrintWriter _printWriter = null;  // the outgoing data stream to the child.
	
	// Readers for the output and error streams of the child process
	private InputStreamThread _errorInputStream = null;
	private InputStreamThread _inputStreamThread = null;
	
	// The Output stream from the parent to the child
	private OutputStream _os = null;
	// The Input stream from the child to the parent
	private InputStream _is = null;
	// The Error stream from the child process
	private InputStream _error = null;
	// The key for this ipc messenger.
	private String _applicationKey = null;
	// The run state for this messenger
	private boolean _bIsRunning = false;
	
    private volatile boolean _canWriteToChild = false;
    
    /**
     * Constructor for defining all the streams and threads required for managing the connection to the child.
     * 
	 * @param process Process
	 * @param os OutputStream
	 * @param is InputStream
	 * @param error InputStream
	 * @param applicationKey Key identifying this messenger
	 * 
	 * @throws Exception Upon any errors
	 */
	public FxIPCParentMessenger( Process process, OutputStream os, InputStream is, InputStream error, String applicationKey) throws Exception {

		_process = process;
		_os = os;
		_is = is;
		_error = error;
		_applicationKey = applicationKey;
	}

	/**
	 * {@inheritDoc}
	 */
	synchronized public void shutDownMessenger() {
		if ( _bIsRunning ) {
			_bIsRunning = false;
			
			// Stop reading input.
			if ( _inputStreamThread != null ) {
				_inputStreamThread.stopReadInput();
				_inputStreamThread = null;
			}

			if ( _errorInputStream != null ) {
				_errorInputStream.stopReadInput();
				_errorInputStream = null;
			}
			
			if ( _printWriter != null ) {	// close the output stream
				_printWriter.close();
				_printWriter = null;
			}

			if ( _applicationKey != null ) {
		        IFxIPCService svcIPC = ( IFxIPCService ) FxServiceFactory.getService( "IPCService" );
				if ( svcIPC != null ) {
					svcIPC.closeParentMessengerConnection( _applicationKey );
				}
			}
		}
		
		// Always remove the hourglass when the messenger goes down so it doesn't stay up.
    	FxHourGlassService.setWaitCursor( false );
	}

	/**
	 * {@inheritDoc}
	 */
	synchronized public void startUpMessenger() {
		
		if ( _process != null ) {
            // Start up the input stream threads
            try {
                _startInputStreamThreads();
                
                if ( _os != null ) {
                    _printWriter = new PrintWriter(_os, true);
                }

                // Our messenger will be running until we're shut down
                _bIsRunning = true;
            } catch (Exception e) {
            	FxCoreLogManager.getCoreLogger( this.getClass().getName() ).exception(e);
              shutDownMessenger();
            }
		}
	}
	
	/**
     * {@inheritDoc}
     */
	public boolean isConnectionRunning() {
		return _printWriter != null && _os != null && _is != null;
	}
	
    /**
     * Encodes the serializable object as XML and writes it as a single line
     * to the child. Waits until the child has reported that it is ready.
     * 
     * @param input The input object to write to the IPC pipe.
     */
    public void writeObject(Serializable input) {
        PrintWriter pw = _printWriter;
        if ( pw != null ) {
	        try {
	        	while (!_canWriteToChild && _printWriter != null) { Thread.sleep(1000); }
	        	if ( !_canWriteToChild ) {
	        		return;
	        	}
	        	
	            if ( input == null ) {
	                FxCoreLogManager.getCoreLogger( this.getClass().getName() ).log( FxCoreLevel.ERROR, "Serializable object was null" );
	            }

	            ClassLoader sCl = Thread.currentThread().getContextClassLoader();

	            // Encode with the service class loader as the context class loader.
                FxURLClassLoader svcClassLoader = FxServiceFactory.getInstance().getServiceClassLoader();
                Thread.currentThread().setContextClassLoader( svcClassLoader );

                // Now create an XMLEncoder to generate a String to be written to the stream.
                ByteArrayOutputStream ostream = new ByteArrayOutputStream(1024);
                XMLEncoder xmle = new XMLEncoder(ostream);
            
                // Add an ExceptionListener to the XMLEncoder that will log any exceptions
                // thrown during the encoding process
                xmle.setExceptionListener( new ExceptionListener() {
                    public void exceptionThrown( Exception e ) {
                        FxCoreLogManager.getCoreLogger( FxIPCParentMessenger.this.getClass().getName() ).exception(e);
                    };
                } );
                
                // Add Persistence Delegates for the following objects to make the XMLEncoder happy
                //     - FxMessage
                //     - FxIPCPayload
                //     - FxSecureUserCredentials
                xmle.setPersistenceDelegate( FxMessage.class, new DefaultPersistenceDelegate( new String[] { "category", "id", "payload" } ));
                xmle.setPersistenceDelegate( FxIPCPayload.class, new DefaultPersistenceDelegate( new String[] { "addressStr", "credentials", "context" } ));
                xmle.setPersistenceDelegate( FxSecureUserCredentials.class, new DefaultPersistenceDelegate( new String[] { "userName", "password", "userScope" } ));
                
                // write the serialized object to the outgoing stream
                xmle.writeObject(input);
                
                // and finally close the encoder.
                xmle.close();
                
                Thread.currentThread().setContextClassLoader( sCl );

                // Remove line breaks so the object goes across the pipe as a single line.
                String sReceivedStr =  ostream.toString("UTF-8").trim().replaceAll("[\r\n]", "");
                pw.println( sReceivedStr );
                pw.flush();
	        }
			catch (Exception ex) {
				FxCoreLogManager.getCoreLogger( this.getClass().getName() ).exception(ex);
			}
        }
    }

    /*
     * Starts daemon threads reading the child's output and error streams.
     */
    private void _startInputStreamThreads() {
        if ( _process != null ) {
            if ( _is != null ) {
                _inputStreamThread = new InputStreamThread( _process, _is, InputStreamThread.INPUT_STREAM );
                Thread tInput = new Thread( _inputStreamThread );
                tInput.setPriority( Thread.MIN_PRIORITY );
                tInput.setDaemon( true );
                tInput.start();
            }

            if ( _error != null ) {
                _errorInputStream = new InputStreamThread( _process, _error, InputStreamThread.ERROR_STREAM );
                Thread tError = new Thread( _errorInputStream );
                tError.setPriority( Thread.MIN_PRIORITY );
                tError.setDaemon( true );
                tError.start();
            }
        }
    }
    
    /**
     * Class to encapsulate the capture of an input stream from the child process. This thread continuously monitors
     * the stream from the child: error stream lines are logged, and a "READY" line on the input stream
     * allows the parent to start writing to the child.
     */
    private class InputStreamThread implements Runnable {
    	private static final int INPUT_STREAM = 0;	
    	private static final int ERROR_STREAM = 1;

    	Process proc = null;
    	InputStream is = null;
    	int type = -1;
    	
    	boolean runThread = true;
    	
    	/**
    	 * Constructor for this input stream thread.
    	 * 
    	 * @param proc 	Child Process Object for this thread
    	 * @param is	Input Stream Object for this thread
    	 * @param type	The type of stream, Input or Error
    	 */
    	InputStreamThread( Process proc, InputStream is, int type ) {
    		this.proc = proc;
    		this.is = is;
    		this.type = type;
    	}
    	
    	// Stop reading data from the input stream
    	public void stopReadInput() {
    		runThread = false;
    	}
    	
    	/**
    	 * {@inheritDoc}
    	 */
        public void run() {
        	try {        		
                // the incoming data stream from the child.
                InputStreamReader inputStream = new InputStreamReader(is, "UTF-8"); 
                BufferedReader bufferedReader = new BufferedReader(inputStream);
        
                while( runThread ) {
	        		String sResult = null;
	        		try {
	        			if ( runThread )
	        				sResult = bufferedReader.readLine();
	        		} catch (Exception e) {
	        			FxCoreLogManager.getCoreLogger( FxIPCParentMessenger.this.getClass().getName() ).exception(e);
	        		}
	        		
	        		// Nothing more to read, so stop this thread.
	        		if ( sResult == null ) {
	        			runThread = false;
	        			continue;
	        		}
	        		
	        		if ( sResult.equals( proc.toString() ) ) {
	        			runThread = false;	        			
	        			continue;
	        		}

	        		if ( type == ERROR_STREAM ) {
	        			FxCoreLogManager.getCoreLogger( FxIPCParentMessenger.this.getClass().getName() ).log( FxCoreLevel.ERROR, "CHILD PROCESS - " + proc.toString() + " - " + sResult );
	        		}
	        		else {
	        			if ( sResult.equals( "READY" ) ) {
	        				_canWriteToChild = true;
	        		    	FxHourGlassService.setWaitCursor( false );	        			
	        			}
	        		}
        		}

                bufferedReader.close();
                shutDownMessenger();
        	} catch (Exception ex) {
        		FxCoreLogManager.getCoreLogger( FxIPCParentMessenger.this.getClass().getName() ).exception(ex);
        	}	    	
    	}
    }
}
