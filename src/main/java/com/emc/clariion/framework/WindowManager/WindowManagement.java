package com.emc.clariion.framework.WindowManager;

import com.emc.navisphere.commapi.stateManagement.NamedObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This is a central location to keep track of any open windows in the framework. 
 * Any opened window should call manageWindow to be registered 
 * with a String name as an identifier. Likewise, the window should be unregistered
 * when being destroyed by calling quitWindow. When the last window is
 * unregistered the application exits.
 * Call getWindow(String name) to retrieve a window. Note that the GenericWindow
 * object is returned, so casting may be necessary.
 */
public class WindowManagement {
    /**
     * Holds NamedObject name/window pairs in registration order.
     */
    private ArrayList windows = new ArrayList();

    public void manageWindow( String name, GenericWindow window) {
        windows.add( new NamedObject(name, window) );
    }

    public void quitWindow( String name, GenericWindow window ) {
        // The window is disposed even if the pair was never registered.
        window.dispose();
        windows.remove( new NamedObject(name, window) );
        // The JVM exits with status 0 whenever the list is empty after a removal.
        if ( windows.isEmpty() )
            System.exit(0);
    }

    /**
     * Returns the first window registered under the name, or null if there is none. With duplicate
     * names, the earliest registration wins.
     */
    public GenericWindow getWindow( String name ) {
        Iterator iterator = windows.iterator();
        while ( iterator.hasNext() ) {
            NamedObject namedObject = (NamedObject) iterator.next();
            if ( namedObject.getName().equals(name) )
                return (GenericWindow) namedObject.getObject();
        }

        return null;
    }
}
