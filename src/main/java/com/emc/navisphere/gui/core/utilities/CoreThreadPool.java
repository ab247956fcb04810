package com.emc.navisphere.gui.core.utilities;

import com.emc.navisphere.gui.core.utilities.logger.CoreLevel;
import com.emc.navisphere.gui.core.utilities.logger.CoreLogManager;
import com.emc.navisphere.gui.core.utilities.logger.ICoreLogger;

import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

/**
 * An extension of ThreadPoolExecutor that limits the maximum number of Runnables that
 * can be run concurrently
 *
 */

public class CoreThreadPool extends ThreadPoolExecutor {

    /**
     * Lazily created and shared. cleanUpCoreThreadPool() clears it so the next getInstance()
     * builds a fresh pool.
     */
    protected static CoreThreadPool _instance = null;

    protected static final int CORE_POOL_SIZE = 20; // 20 threads
    protected static final int MAXIMUM_POOL_SIZE = 100;
    /**
     * With zero keep-alive, threads above the core size exit as soon as they are idle.
     */
    protected static final long KEEP_ALIVE_TIME = 0; // 0 milliseconds
    protected static ICoreLogger _logger = CoreLogManager.getInstance().getCoreLogger(CoreThreadPool.class.getName());
    protected Vector _stateListeners = new Vector();
    protected int _activeThreads = 0;

    public static final int THREAD_STARTING = 0;
    public static final int THREAD_STOPPING = 1;

    /**
     * The argument order is (max, core), the reverse of ThreadPoolExecutor. Because the queue is
     * unbounded, ThreadPoolExecutor never starts more than corePoolSize threads.
     */
    public CoreThreadPool(int maxPool, int corePoolSize ) {
        // Runnables that can't run immediately wait on a priority queue, ordered by
        // the priority of CoreNamedRunnable instances
        super(corePoolSize, maxPool, KEEP_ALIVE_TIME,
                TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue());
    }

    /**
     * Returns or instantiates the singleton instance of the CoreThreadPool
     *
     * @return The singleton instance of the CoreThreadPool
     */
    public static CoreThreadPool getInstance() {
        if (_instance == null) {
            _instance = new CoreThreadPool(MAXIMUM_POOL_SIZE, CORE_POOL_SIZE);
        }
        return _instance;
    }

    public int getActiveThreadCount() {
        return _activeThreads;
    }

    public synchronized void addStateListener(CoreThreadPool.ThreadPoolStateListener cl) {
        // A listener that is already registered is not added twice.
        if (cl != null && !_stateListeners.contains(cl)) {
            _stateListeners.add(cl);
        }
    }

    public synchronized void removeStateListener(CoreThreadPool.ThreadPoolStateListener cl) {
        if (cl != null) {
            _stateListeners.remove(cl);
        }
    }

    /**
     * Listeners are called on the pool thread while the pool's lock is held.
     */
    protected synchronized void informStateListeners(Runnable r, int state) {
        Iterator i = _stateListeners.iterator();
        while (i.hasNext()) {
            CoreThreadPool.ThreadPoolStateListener tpsl = (CoreThreadPool.ThreadPoolStateListener) i.next();
            tpsl.stateChanged(r, state);
        }
    }

    public void execute(Runnable r) {
        // A warning is logged once more than ten times the maximum pool size is waiting; the
        // default pool allows 100 × 10 = 1000 queued tasks.
        if (getQueue().size() > (getMaximumPoolSize() * 10)) {
            logPoolInfo("execute", CoreLevel.WARNING);
        } else {
            logPoolInfo("execute", CoreLevel.FINER);
        }
        super.execute(r);
    }

    protected void beforeExecute(Thread t, Runnable r) {
        if (_logger.isLoggable(CoreLevel.FINER)) {
            _logger.entering("CoreThreadPool", "beforeExecute " + r.toString());
        }
        super.beforeExecute(t, r);
        // The thread is renamed before listeners are told, so they see the task's own thread name.
        setUserTempThreadName(t, r);
        synchronized (this) {
            _activeThreads++;
        }
        informStateListeners(r, THREAD_STARTING);
    }

    public void logPoolInfo(String callingMethod, CoreLevel logLevel) {
        // Building the queue dump is expensive, so only do it when the level is loggable.
        if (_logger.isLoggable(logLevel)) {
            // go through the collection and build up the data.
            String peekInfo = "";
            String indexedData = "";
            if (getQueue().peek() != null) {
                peekInfo = getQueue().peek().toString();
            }
            Object[] aryOfQueue = getQueue().toArray();
            for (int i = 0; i < aryOfQueue.length; ++i) {
                indexedData += aryOfQueue[i].toString();
                indexedData += "\n";
            }
            String debugData = callingMethod + " (active/coreSize/poolSize/MaxSize/QueueSize/ Queue Info/peek)  "
                    + getActiveCount() + "  "
                    + getCorePoolSize() + "  "
                    + getPoolSize() + "  "
                    + getMaximumPoolSize() + "  "
                    + getQueue().size() + "  "
                    + indexedData + "  "
                    + "********PEEK" + peekInfo + "************ ";
            _logger.log(logLevel, debugData);
        }
    }

    protected void afterExecute(Runnable r, Throwable t) {
        // This logs at INFO after every task, so the queue dump is built whenever INFO is enabled.
        logPoolInfo("afterExecute", CoreLevel.INFO);
        super.afterExecute(r, t);
        if (t != null) {
            // The Throwable is non-null only when run() itself threw. It is logged, and the
            // bookkeeping below still runs.
            _logger.log(CoreLevel.ERROR,
                    "CoreThreadPool::afterExecture thread error: " + Thread.currentThread().getName(), t);
        }
        synchronized (this) {
            _activeThreads--;
        }
        informStateListeners(r, THREAD_STOPPING);
        // The name is restored after the listeners are notified, so they still see the task's
        // name.
        revertUserTempThreadName(Thread.currentThread(), r);
        if (r != null && r instanceof CoreSwingWorker) {
            CoreSwingWorker csw = (CoreSwingWorker) r;
            // done() is posted to the EDT only after all bookkeeping for the worker is complete.
            SwingUtilities.invokeLater(csw.doneRunnable);
        }
    }

    protected static void revertUserTempThreadName(Thread t, Runnable r) {
        if (r instanceof CoreNamedRunnable) {
            CoreNamedRunnable cnr = (CoreNamedRunnable) r;
            // The name is restored only when a temporary name was set and the original was
            // recorded.
            if (cnr.getThreadName() != null && cnr.getOriginalThreadName() != null) {
                t.setName(cnr.getOriginalThreadName());
            }
        }
    }

    protected static void setUserTempThreadName(Thread t, Runnable r) {
        if (r != null && r instanceof CoreNamedRunnable) {
            CoreNamedRunnable cnr = (CoreNamedRunnable) r;
            if (cnr.getThreadName() != null) {
                cnr.setOriginalThreadName(t.getName());
                t.setName(cnr.getThreadName());
            }
        }
    }

    /**
     * Runs this Runnable in the EDT; CoreSwingWorker instances are ignored
     * Note: The input is a normal Runnable object not and instance of CoreTask
     *
     * @param r the Runnable to execute
     */
    public static void runInEDT(Runnable r) {
        if (r != null && (r instanceof CoreSwingWorker == false)) {
            // On the EDT the Runnable runs synchronously, and the thread name is restored once it
            // returns.
            if (SwingUtilities.isEventDispatchThread()) {
                Thread t = Thread.currentThread();
                setUserTempThreadName(t, r);
                r.run();
                revertUserTempThreadName(t, r);
            } else {
                final Runnable task = r;
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        runInEDT(task);
                    }
                });
            }
        }
    }

    /**
     * Runs this Runnable outside the EDT; CoreSwingWorker instances are ignored
     *
     * @param r the Runnable to execute
     */
    public static void runOutSideEDT(Runnable r) {
        if (r != null && (r instanceof CoreSwingWorker == false)) {
            if (SwingUtilities.isEventDispatchThread()) {
                // From the EDT the work goes to the shared pool; on any other thread it runs
                // synchronously in the caller.
                getInstance().execute(r);
            } else {
                setUserTempThreadName(Thread.currentThread(), r);
                r.run();
                revertUserTempThreadName(Thread.currentThread(), r);
            }
        }
    }

    /**
     * This method should only be called by the main class
     */
    public static void cleanUpCoreThreadPool() {
        if (_instance != null) {
            // shutdownNow interrupts running tasks and drops queued ones, so their done()
            // callbacks are not posted.
            _instance.shutdownNow();
            _instance = null;
        }
    }

    /**
     * This method should only be called by the main class
     */
    public void shutdownCoreThreadPool() {
        this.shutdownNow();
    }

    /**
     * An state listener for the CoreThreadPool used to notify
     * listeners when a Runnable instance has moved from the Async queue
     * to the ActiveQueue and if it has finished running
     */
    public static interface ThreadPoolStateListener {
        public void stateChanged(Runnable r, int state);
    }
}
