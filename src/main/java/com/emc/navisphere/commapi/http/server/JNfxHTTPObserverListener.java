package com.emc.navisphere.commapi.http.server;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.navisphere.commapi.http.client.JNfxHTTPConnection;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

/**
 * Service that owns one message handler thread per registered connection, keyed by the connection
 * object.
 */
public class JNfxHTTPObserverListener implements IFxService {

    public static final String HTTP_OBSERVER_LISTENER_MGR_SERVICE_NAME =
            "HTTPObsListenerManagerService";
    private Hashtable _connections = new Hashtable();

    /**
     * Static class method to provide singleton access to the HTTP observer listener service.
     * 
     * @return the singleton instance of the HTTP observer listener service.
     */
    public static synchronized JNfxHTTPObserverListener getInstance() {
        JNfxHTTPObserverListener activeObj =
                (JNfxHTTPObserverListener) FxServiceFactory
                        .getService(HTTP_OBSERVER_LISTENER_MGR_SERVICE_NAME);
        if (activeObj == null) {
            FxCoreLogManager.getCoreLogger("com.emc.navisphere.commapi.services.indicationManager.IndicationManager")
                    .log(FxCoreLevel.ERROR, "Service manager instance is null, "
                    + "not able to get the IndicationManager instance in getInstance() method");
        }
        // Null when the service factory has no service under this name, so callers must check.
        return activeObj;

    }

    /**
     * Called by the service manager when the application context is being initialized.
     * 
     * @param serviceManager
     *            the service manager responsible for this IFxService.
     * @param prop
     *            a properties object with additional properties describing the service
     */
    public void startup(IFxServiceManager serviceManager, Map prop) {
        JNfxLog.DEBUG("creating new instance", "IndicationManager");
        _init();
    }

    /**
     * Called by the service manager when the application context is being destroyed and thread
     * should be stopped.
     */
    @Override
    public void shutDown() {
        unInitialize();
    }

    /**
     * Gets the name of this service for the service manager.
     * 
     * @return the name of the service.
     */
    public String getName() {
        return HTTP_OBSERVER_LISTENER_MGR_SERVICE_NAME;
    }

    /**
     * Internal initialization hook; currently does nothing.
     */
    protected void _init() {}

    /**
     * Stops all message handlers and discards the list of connections.
     */
    public synchronized void unInitialize() {
        //
        // Clear list of connections and stop listener threads
        //

        Enumeration elements = _connections.elements();
        JNfxHTTPMessageHandler handler;
        while (elements.hasMoreElements()) {
            handler = (JNfxHTTPMessageHandler) elements.nextElement();
            handler.stopRunning();
        }
        _connections.clear();
        // The table is null from here on, so addConnection and removeConnection must not be called
        // after unInitialize.
        _connections = null;
        JNfxLog.DEBUG("Application shutting down. HTTPObserverListener thread is stopped ",
                getClass().getName());
    }

    public synchronized void addConnection(JNfxHTTPConnection conn) {
        if (conn == null) {
            return;
        }
        // Registered before start so removeConnection can find and stop it. Adding the same
        // connection again replaces the mapping without stopping the earlier handler.
        JNfxHTTPMessageHandler handler = new JNfxHTTPMessageHandler(conn);
        _connections.put(conn, handler);
        handler.start();
    }

    public synchronized JNfxHTTPConnection removeConnection(JNfxHTTPConnection conn) {
        // An unknown connection is ignored, and the argument is returned either way.
        JNfxHTTPMessageHandler handler = (JNfxHTTPMessageHandler) _connections.remove(conn);
        if (handler != null) {
            handler.stopRunning();
        }
        return conn;
    }
}
