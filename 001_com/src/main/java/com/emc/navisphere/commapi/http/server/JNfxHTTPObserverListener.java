/*
 * Keeps one message handler thread per indication connection in a lazily built singleton, starting
 * a handler when a connection is added and stopping it when that connection is removed or
 * everything is shut down. Every method that changes the handler table is synchronized on the
 * instance.
 */
package com.emc.navisphere.commapi.http.server;

import com.emc.navisphere.commapi.http.client.JNfxHTTPConnection;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Enumeration;
import java.util.Hashtable;

/****************************************************************************
** Package: com.emc.navisphere.commapi.http.server
** JNfxHTTPObserverListener
***************************************************************************/
public class JNfxHTTPObserverListener
{
    /**
     * Built by getInstance on first use and cleared by unInitialize, so the next getInstance
     * creates a fresh listener.
     */
    private static JNfxHTTPObserverListener instance = null;
	// Message handlers keyed by connection
	private Hashtable handlers = new Hashtable();
    

    // Singleton
    public static synchronized JNfxHTTPObserverListener getInstance()
    {
        if (instance == null)
        {
            instance = new JNfxHTTPObserverListener();
        }
        return instance;
    }

	public synchronized void unInitialize()
	{
		// stop handler
		for (Enumeration e = handlers.elements(); e.hasMoreElements();)
		{
			JNfxHTTPMessageHandler handler = (JNfxHTTPMessageHandler)e.nextElement();
			handler.stopRunning();
		}
        handlers.clear();
        // After this, addConnection or removeConnection on this same old instance hits a null
        // table; callers reach the new one through getInstance.
        handlers = null;

		JNfxLog.DEBUG("Application shutting down. HTTPObserverListener thread is stopped ", getClass().getName());        

        instance = null;
	}

	public synchronized void addConnection(JNfxHTTPConnection connection)
	{
        if (connection == null)
        {
            return;
        }

        JNfxHTTPMessageHandler handler = new JNfxHTTPMessageHandler(connection);
        // Keyed by the connection object; putting a connection already present replaces the stored
        // handler without stopping the earlier one.
        handlers.put(connection, handler);
        // Started only after it is stored, so removeConnection can find and stop it.
        handler.start();
    }

    /** 
     * Stop and remove the message handler for the given connection.
     */
	public synchronized JNfxHTTPConnection removeConnection(JNfxHTTPConnection connection)
	{
        // For an unknown connection remove returns null and nothing is stopped; the connection is
        // returned either way.
        JNfxHTTPMessageHandler handler = (JNfxHTTPMessageHandler)handlers.remove(connection);
        if (handler != null)
        {
            handler.stopRunning();
        }
        return connection;
    }
}
