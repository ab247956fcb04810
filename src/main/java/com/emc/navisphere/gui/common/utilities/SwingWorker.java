package com.emc.navisphere.gui.common.utilities;

import javax.swing.SwingUtilities;

/**
 * Runs construct() in a new thread and then finished() on the event dispatch thread.
 * Subclass it, override construct() (and finished() if the GUI must be updated), then call
 * start(); get() waits for the value construct() returned.
 */
public abstract class SwingWorker
{
    private Object _value = null;    // the value produced by construct()
    private Thread _thread = null;   // the worker thread, null once it has ended

    /**
     * Compute the value to be returned by get(); runs in the worker thread.
     */
    public abstract Object construct();

    /**
     * Called on the event dispatch thread after construct() has returned.
     */
    public void finished()
    {
    }

    /**
     * Create a worker; it starts running when start() is called.
     */
    public SwingWorker()
    {
        final Runnable doFinished = new Runnable()
        {
            public void run()
            {
                finished();
            }
        };

        Runnable doConstruct = new Runnable()
        {
            public void run()
            {
                try
                {
                    setValue(construct());
                }
                finally
                {
                    _clearThread();
                }
                SwingUtilities.invokeLater(doFinished);
            }
        };

        _thread = new Thread(doConstruct, getClass().getName());
    }

    /**
     * Start the worker thread.
     */
    public void start()
    {
        Thread t = _getThread();
        if (t != null && !t.isAlive())
        {
            t.start();
        }
    }

    /**
     * @return <code>true</code> while construct() is running
     */
    public boolean isAlive()
    {
        Thread t = _getThread();
        return t != null && t.isAlive();
    }

    /**
     * Interrupt the worker thread; construct() must check for the interrupt itself.
     */
    public void interrupt()
    {
        Thread t = _getThread();
        if (t != null)
        {
            t.interrupt();
        }
        _clearThread();
    }

    /**
     * Wait for construct() to return and give its value; returns null if the calling thread
     * is interrupted while waiting (or the value so far if the worker was never started).
     */
    public Object get()
    {
        Thread t = _getThread();
        // not started, or already done
        if (t == null || !t.isAlive())
        {
            return getValue();
        }
        try
        {
            t.join();
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            return null;
        }
        return getValue();
    }

    /**
     * @return the value produced by construct(), or null if it has not returned yet
     */
    protected synchronized Object getValue()
    {
        return _value;
    }

    protected synchronized void setValue(Object value)
    {
        _value = value;
    }

    private synchronized Thread _getThread()
    {
        return _thread;
    }

    private synchronized void _clearThread()
    {
        _thread = null;
    }
}
