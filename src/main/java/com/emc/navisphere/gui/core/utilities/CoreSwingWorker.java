package com.emc.navisphere.gui.core.utilities;

/**
 * This abstract class provides a mechanism for running background tasks
 *
 * Use it like this:
 *
 *      1. Define a concrete class
 *
 *          public class ConcreteSwingWorker extends CoreSwingWorker
 *          {
 *               public Object doInBackground()
 *              {
 *                  // code that runs in the background
 *              }
 *
 *              public void done()
 *              {
 *                  // code that runs in the EDT
 *              }
 *
 *              ...
 *          }
 *
 *      2. In your Swing code that instantiate and run this call (ConcreteSwingWorker)
 *         ConcreteSwingWorker worker = new ConcreteSwingWorker();
 *         worker.execute();
 *
 * The task runs on a thread of a CoreThreadPool. Use this class for time consuming tasks
 * so that the user can interact with the UI while they run; for short running tasks there
 * is no advantage to using this class
 *
 */

public abstract class CoreSwingWorker extends CoreNamedRunnable {

    protected Object _object = null;
    protected CoreThreadPool _pool = null;
    protected volatile Thread _backGroundThread = null;
    protected volatile boolean _isCancelled = false;
    private final Object _threadLock = new Object();

    /**
     * Creates a new instance of CoreSwingWorker
     */
    public CoreSwingWorker() {
        // The cast selects the String constructor. A null name leaves the pool thread's name
        // unchanged.
        super((String) null);
        _pool = CoreThreadPool.getInstance();
    }

    public CoreSwingWorker(CoreThreadPool pool) {
        super((String) null);
        _pool = pool;
        // Only the pool passed here must be non-null. setThreadPool later ignores null.
        if (_pool == null) {
            throw new IllegalArgumentException("NULL CoreThredPool");
        }
    }

    public CoreSwingWorker(String threadName, int priority) {
        super(threadName, priority);
        _pool = CoreThreadPool.getInstance();
    }

    public CoreSwingWorker(String threadName) {
        super(threadName);
        _pool = CoreThreadPool.getInstance();
    }

    /**
     * Replaces the default ThreadPool used by this CoreSwingWorker with the ThreadPool
     * passed as a parameter
     *
     * @param pool
     */
    public void setThreadPool(CoreThreadPool pool) {
        if (pool != null) {
            _pool = pool;
        }
    }

    /**
     * this method is called from the ThreadPool thread
     */
    public void run() {
        // The thread is recorded only while doInBackground runs, so cancel() interrupts nothing
        // before the start or after the end. The finally clears it even when the task throws.
        _backGroundThread = Thread.currentThread();
        try {
            // If doInBackground throws, _object keeps its earlier value.
            _object = doInBackground();
        } finally {
            synchronized (_threadLock) {
                _backGroundThread = null;
            }
        }
    }

    public Object getObject() {
        return _object;
    }

    /**
     * invoked on the ThreadPool thread, put code in this method that
     * will run in the background
     *
     * @return an object that is made available through getObject()
     */
    public abstract Object doInBackground();

    /**
     * invoked on the EventDispatchThread after doInBackGround () returns
     * this code is run in the EDT
     */
    public abstract void done();

    /**
     * This is a convenience method for running this SwingWorker on its CoreThreadPool
     * without having to have a reference to the pool
     */

    @Override
    public void execute() {
        Thread t = Thread.currentThread();
        // Thread.currentThread() is never null, so the worker is always submitted.
        if (t != null) {
            _pool.execute(this);
        }
    }

    /**
     * Cancels the background Thread of this worker
     * This doesn't take back the thread from the Thread Pool
     * The thread pool scheduler will reassign this thread to some other waiting worker
     */
    public void cancel() {
        // The flag is not checked before doInBackground starts. The task must poll isCancelled()
        // or react to the interrupt itself.
        _isCancelled = true;
        synchronized (_threadLock) {
            Thread t = _backGroundThread;
            if (t != null) {
                t.interrupt();
            }
        }
    }

    public final boolean isCancelled() {
        return _isCancelled;
    }

    /**
     * Returns true if the thread that doInBackgound is running is still alive
     */
    public boolean isAlive() {
        // Returns false before the task starts and after it finishes.
        Thread t = _backGroundThread;
        if (t != null) {
            return t.isAlive();
        }
        return false;
    }

    // posted to the EDT by the CoreThreadPool once run() has finished
    final Runnable doneRunnable = new Runnable() {
        // The pool posts this after every run, including runs that threw or were cancelled, so
        // done() must cope with a null or stale result.
        public void run() {
            done();
        }
    };
}
