package com.emc.navisphere.gui.core.utilities;

/**
 * This is a class that operates as a Runnable that allows you to
 * specify a thread name that will be use to identify the thread
 * that is running this runnable
 */

public abstract class CoreNamedRunnable implements Runnable, Comparable {
    protected String _strThreadName = null;
    /**
     * The default is 5, the same as Thread.NORM_PRIORITY. The no-argument and name-only
     * constructors keep it.
     */
    protected int _nPriority = 5;
    protected String _strOriginalThreadName = null;

    /**
     * Creates a new instance of CoreNamedRunnable
     */
    public CoreNamedRunnable(String s, int priority) {
        setThreadName(s);
        setPriority(priority);
    }

    public CoreNamedRunnable(String s) {
        setThreadName(s);
    }

    public CoreNamedRunnable() {
    }

    /**
     * Returns the priority of the current Runnable
     */
    public int getPriority() {
        return _nPriority;
    }

    /**
     * Sets the priority of the current Runnable
     *
     * @param priority the priority of the current Runnable which must be
     *                 between Thread.MIN_PRIORITY and Thread.MAX_PRIORITY
     */
    public void setPriority(int priority) {
        // An out-of-range value is silently ignored, and the previous priority is kept.
        if (priority < Thread.MIN_PRIORITY || priority > Thread.MAX_PRIORITY)
            return;
        _nPriority = priority;
    }

    public void setThreadName(String s) {
        _strThreadName = s;
    }

    public String getThreadName() {
        return _strThreadName;
    }

    /**
     * The pool records the pool thread's own name here before renaming it, so it can restore that
     * name afterwards.
     */
    protected void setOriginalThreadName(String s) {
        _strOriginalThreadName = s;
    }

    protected String getOriginalThreadName() {
        return _strOriginalThreadName;
    }

    /**
     * @param o
     * @return a negative # if this runnable has a higher priority than the one passed as a parameter
     *         0 if this runnable has the same priority as the one passed as a parameter
     *         a positive # if this runnable has a lower priority than the one passed as a parameter
     */
    public int compareTo(Object o) {
        // Runnables waiting in the pool's priority queue are ordered through this method. Higher
        // priorities sort first and so are taken first; for example, this=7 and other=5 gives -1.
        CoreNamedRunnable cnr = (CoreNamedRunnable) o;
        int thisPriority = getPriority();
        int theirPriority = cnr.getPriority();
        return (theirPriority < thisPriority) ? (-1) :
                        ((theirPriority == thisPriority) ? (0) : (1));
    }

    /**
     * Enqueues this instance of NamedRunnable on the CoreThreadPool singleton
     * call this method if you want to run this instance
     */
    public void execute() {
        CoreThreadPool.getInstance().execute(this);
    }
}
