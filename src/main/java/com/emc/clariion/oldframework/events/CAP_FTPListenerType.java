/*
 * Fires FTP get, put and connect events to the framework's registered listeners. Each static fire
 * method wraps the client, the event data and a mode code in a new one-shot instance and passes it
 * to the framework's event processing. Event processing then calls fireEvent with each listener.
 * fireEvent builds one FTPEvent and reuses it for every listener, then calls the interface method
 * that matches the mode. getListenerClass reports IFTPListener as the listener type.
 */
package com.emc.clariion.oldframework.events;

import cap.ftp.CAP_FTPClient;

import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.svcframework.events.EventProcessing;
import com.emc.clariion.svcframework.events.FTPEvent;
import com.emc.clariion.svcframework.events.FTPEventData;
import com.emc.clariion.svcframework.events.IFTPListener;
import com.emc.clariion.svcframework.events.IListenerType;

/**
 * CAP framework version of an FTP listener type
 */
public class CAP_FTPListenerType implements IListenerType {

    /**
     * Mode codes are set by the static fire methods, and fireEvent switches on them to pick the
     * callback.
     */
    private static final int FTP_GET = 0;
    private static final int FTP_PUT = 1;
    private static final int FTP_CONNECT = 2;

    private CAP_FTPClient _source = null;
    private FTPEventData _object = null;
    /**
     * Null until the first fireEvent call, then shared by all later calls on this instance.
     */
    private FTPEvent _event = null;
    private int _mode;

    /**
     * The constructor is private, so every instance comes from a fire method and its mode is one
     * of the three codes.
     */
    private CAP_FTPListenerType(CAP_FTPClient source, FTPEventData object, int mode) {
        _source = source;
        _object = object;
        _mode = mode;
    }

    /**
     * Fire the correct FTP event depending on the mode used
     */
    public void fireEvent(Object listener) throws Exception {
        if ( _event == null ) {
            // Creating the event lazily means all listeners in one firing receive the same
            // FTPEvent object.
            _event = new FTPEvent(_source, _object);
        }
        switch (_mode ) {
            // Each case casts the listener to IFTPListener; a listener of any other type throws
            // ClassCastException out of fireEvent.
            case FTP_GET:
                ( (IFTPListener)listener).ftpGet(_event);
                break;
            case FTP_PUT:
                ( (IFTPListener)listener).ftpPut(_event);
                break;
            case FTP_CONNECT:
                ( (IFTPListener)listener).ftpConnect(_event);
                break;
            // Other mode values call nothing.
            default:
        }
    }
    public Class getListenerClass () {
        return IFTPListener.class;
    }

    /**
     * Fires a Get event
     * @param source
     * @param object
     */
    public static void fireFTPGet(CAP_FTPClient source, FTPEventData object) {
        // A fresh instance for each firing keeps its event and data separate from concurrent
        // firings.
        IListenerType listenerType = new CAP_FTPListenerType(source, object, FTP_GET);
        EventProcessing eventProcessing = Framework.getInstance().getEventProcessing();
        eventProcessing.fireListeners(listenerType);
    }

    /**
     * Fires a Put event
     * @param source
     * @param object
     */
    public static void fireFTPPut(CAP_FTPClient source, FTPEventData object) {
        IListenerType listenerType = new CAP_FTPListenerType(source, object, FTP_PUT);
        EventProcessing eventProcessing = Framework.getInstance().getEventProcessing();
        eventProcessing.fireListeners(listenerType);
    }

    /**
     * Fire a Connect event.
     * @param source
     * @param object
     */
    public static void fireFTPConnect(CAP_FTPClient source, FTPEventData object) {
        IListenerType listenerType = new CAP_FTPListenerType(source, object, FTP_CONNECT);
        EventProcessing eventProcessing = Framework.getInstance().getEventProcessing();
        eventProcessing.fireListeners(listenerType);
    }
}
