package com.emc.navisphere.commapi.http.server;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.logging.JNfxException;
import com.emc.navisphere.logging.JNfxLog;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ServerSocket;

/****************************************************************************
** Package: com.emc.navisphere.commapi.http.server
** JNfxHTTPListener
****************************************************************************
**
****************************************************************************
**
** The listener thread class is used internally and is not part
** of the public CommAPI.
**
***************************************************************************/
public class JNfxHTTPListener extends java.lang.Thread
{
	// Listen Port
	private int port;
    private boolean stopped;
	ServerSocket serverSocket;
    /**
     * Bounds the port search: a listenPort of 8000 tries 8000 through 8009 before giving up.
     */
    final int maxAttempts = 10;

    private static JNfxHTTPListener _instance = null;
	
	// Constructor Normal operation constructor
	public JNfxHTTPListener(int listenPort) throws JNfxException
	{
		setName("JNfxHTTPListener");
		port = listenPort;
        stopped = false;
        // The most recently constructed listener is the one getInstance returns; this is set
        // before the bind loop runs.
        _instance = this;
        boolean success = false;
        int count = 0;

		// Setup the listener socket, trying the following ports if the port is taken
        while(success != true && count < maxAttempts)
        {
            try
            {
                serverSocket = new ServerSocket(port);
                success = true;
                // Reports the port actually bound, which is later than listenPort when earlier
                // ports were taken.
                CIMAPI.getInstance().setPortNumber(port);
            }
            catch (IOException e)
            {
                count++;
                // Any bind failure moves on to the next port, whatever its cause.
                port++;
            }
        }

        if (success != true)
        {
            // Reached only after maxAttempts consecutive ports failed to bind.
            throw new JNfxException(getClass().toString() + "Error binding listener to port.", 0);
        }
	}
	
    public static JNfxHTTPListener getInstance()
    {
        return _instance;
    }

    public void Stop()
    {
        // The flag is set before closing so the accept failure that the close causes ends the loop
        // in run.
        stopped = true;

        if (null != serverSocket)
        {
            try
            {
                serverSocket.close();
            }
            catch (Exception exc)
            {
                JNfxLog.WARNING("Caught Exception closing JNfxHTTPListener socket.", getClass().toString());
            }
       	}
    }
    
    public void run()
	{
		// Match Requests
		while (!stopped)
		{
			try
			{
				// Wait for client
				serverSocket.accept().close();
			}
			// Socket timed out - do nothing
			catch (InterruptedIOException e)
			{
			}
			catch (IOException e)
			{
				//
				// May occur when serverSocket closes in Stop(); only
				// warn if the socket is still open.
				//
				if (!serverSocket.isClosed())
				{					
					JNfxLog.WARNING("Listener Failed Accept", getClass().toString());
				}
			}
			catch (Exception e)
			{
				//
				// Log this for later
				//
				JNfxLog.WARNING(e.toString(), getClass().toString());
			}
		}
	}	 

    /**
     * Leaves serverSocket null, which is why Stop checks for null before closing.
     */
    private JNfxHTTPListener()
    {
    }
}
