package com.emc.clariion.svcframework.WindowManager;

import com.emc.navisphere.commapi.stateManagement.NamedObject;

import java.util.ArrayList;

/**
 * The WindowManagement class manages all of the GenericWindow created in the application.
 * Any window not managed by the window manager is eventually not accessible for the
 * application to use.
 * 
 */
public class WindowManagement
{
    /**
     * Holds NamedObject entries. Names are not checked for uniqueness, so several windows may
     * share a name.
     */
    private ArrayList windows = new ArrayList();

    /**
     * Constructor for the window manager.
     * 
     */
    public WindowManagement ()
    {

    }
    
    /**
     * Begin managing a window with a window manager.
     * 
     * @param name
     * @param window
     */
    public void manageWindow (String name, GenericWindow window)
    {
        windows.add (new NamedObject(name, window));
    }
    
    /**
     * Quit/Dispose the window.
     * 
     * @param name
     * @param window
     */
    public void quitWindow (String name, GenericWindow window)
    {
        // The window is disposed before it is removed. Closing the last managed window exits the
        // JVM with status 0.
        window.dispose();
        windows.remove (new NamedObject(name,window));
        if (windows.isEmpty())
        {
            System.exit(0);
        }
    }
    
    /**
     * Get the application window from the windows list.
     * 
     * @param name
     * @return GenericWindow
     */
    public GenericWindow getWindow (String name)
    {
        GenericWindow rval = null;
        // This is a linear scan: the earliest registration with a matching name wins, and null is
        // returned if there is none.
        for (NamedObject no : (ArrayList<NamedObject>)windows)
        {
            if (no.getName().equals(name))
            {
                rval = (GenericWindow)no.getObject();
                break;
            }
        }
        return rval;
    }
}
