package com.emc.core.services.threadservice;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.IFxServiceManager;

import java.util.Map;
import java.util.Vector;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

/**
 * CoreThreadPool is a wrapper to allow use of ThreadPoolExecuters with Swing.
 */
public final class FxCoreThreadPool extends ThreadPoolExecutor implements IFxThreadService {
	/**
	 * With an unbounded queue, ThreadPoolExecutor never starts more threads than the core size, so
	 * core and maximum are the same value.
	 */
	private final static int CORE_POOL_SIZE = 500; // Number of threads
	private final static int MAXIMUM_POOL_SIZE = 500; // Max number of threads
	private final static long KEEP_ALIVE_TIME = 2000; // 2 seconds
	private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger("com.emc.core.threadservice.CoreThreadPool");

	private Vector<IFxThreadPoolStateListener> _stateListeners = new Vector<IFxThreadPoolStateListener>();

	/**
	 * Counts tasks that are between beforeExecute and afterExecute.
	 */
	private int _activeThreads = 0;
	final static public int THREAD_STARTING = 0;
	final static public int THREAD_STOPPING = 1;
	private String _strServiceName = IFxThreadService.THREAD_SERVICE_NAME;

	/**
	 * Creates a new CoreThreadPool
	 */
	public FxCoreThreadPool() {
		// PriorityBlockingQueue compares its elements, so every queued task must be a
		// FxCoreNamedRunnable. execute wraps other Runnables for this reason.
		super(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<Runnable>());
		// Idle threads, core threads included, end after KEEP_ALIVE_TIME.
		allowCoreThreadTimeOut(true); // allow core threads to timeout
	}

	public FxCoreThreadPool(final int nMax, final int nCore) {
		// Here core threads do not time out. ThreadPoolExecutor throws IllegalArgumentException
		// when nCore exceeds nMax.
		super(nCore, nMax, KEEP_ALIVE_TIME, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<Runnable>());
	}

	/**
	 * Indicate a startup of the implementing service
	 * 
	 * @param aServiceManager
	 * @param properties
	 *            A Map of properties
	 */
	public void startup(IFxServiceManager aServiceManager, final Map<java.lang.String, java.lang.String> properties) {
		// Replaces the default name. Without a serviceID entry, getName returns null.
		_strServiceName = properties.get("serviceID");
		final String OUR_CORE_POOL_SIZE = "CorePoolSize";
		final String OUR_MAX_POOL_SIZE = "MaxPoolSize";
		String strValue = properties.get(OUR_CORE_POOL_SIZE);
		// A value that cannot be parsed is logged, and the size stays as the constructor set it.
		try {
			if (strValue != null) {
				int nCore = Integer.parseInt(strValue);
				if (nCore > getMaximumPoolSize() && properties.get(OUR_MAX_POOL_SIZE) != null) {
					setMaximumPoolSize(Integer.parseInt(properties.get(OUR_MAX_POOL_SIZE)));
				}
				setCorePoolSize(nCore);
			}
		} catch (Exception e) {
			_logger.exception("setCorePoolSize Parse Error", e);
		}
		strValue = properties.get(OUR_MAX_POOL_SIZE);
		try {
			if (strValue != null) {
				setMaximumPoolSize(Integer.parseInt(strValue));
			}
		} catch (Exception e) {
			_logger.exception("setMaximumPoolSize Parse Error", e);
		}
	}

	/**
	 * Shutdowns the thread pool immediately (aborts the current threads)
	 */
	public synchronized void shutDown() {
		// Running tasks are interrupted and queued ones are dropped. Listeners are cleared, so no
		// further state events are sent.
		shutdownNow();
		_stateListeners.clear();
	}

	/**
	 * Retrieves the name of this service.
	 * 
	 * @return Name of the service
	 */
	public String getName() {
		return _strServiceName;
	}

	public int getActiveThreadCount() {
		return _activeThreads;
	}

	public synchronized void addStateListener(IFxThreadPoolStateListener aListener) {
		if (aListener != null && !_stateListeners.contains(aListener)) {
			_stateListeners.add(aListener);
		}
	}

	public synchronized void removeStateListener(IFxThreadPoolStateListener aListener) {
		if (aListener != null) {
			_stateListeners.remove(aListener);
		}
	}

	private synchronized void informStateListeners(final Runnable theRunnable, final int state) {
		for (IFxThreadPoolStateListener listener : _stateListeners) {
			listener.stateChanged(theRunnable, state);
		}
	}

	/**
	 * @see java.util.concurrent.ThreadPoolExecutor#execute(java.lang.Runnable)
	 */
	public void execute(Runnable command) {
		// More than ten queued tasks per maximum thread, for example 5001 with a maximum of 500,
		// is logged as a warning. The task is still queued.
		if (getQueue().size() > getMaximumPoolSize() * 10) {
			logPoolInfo("execute", FxCoreLevel.WARNING);
		} else {
			logPoolInfo("execute", FxCoreLevel.FINER);
		}
		if (command != null) {
			if (!(command instanceof FxCoreNamedRunnable)) {
				// Wrapped so the queue can compare it; the wrapper has normal priority. A null
				// command is dropped without error.
				command = new CommandWrapper(command);
			}
			super.execute(command);
		}
	}

	/**
	 * Wraps a plain Runnable so it can be queued as a FxCoreNamedRunnable
	 */
	private static class CommandWrapper extends FxCoreNamedRunnable {
		private Runnable command;

		private CommandWrapper(final Runnable command) {
			super("Command wrapper for " + command.getClass());
			this.command = command;
		}

		public void run() {
			command.run();
		}
	}

	/**
	 * Method invoked prior to executing the given Runnable in the given thread. It renames the thread after the task, counts it as active and informs the state
	 * listeners.
	 * 
	 * @param t
	 *            the thread that will run task <tt>r</tt>
	 * @param r
	 *            the task that will be executed
	 */
	protected void beforeExecute(Thread t, Runnable r) {
		if (_logger.isLoggable(FxCoreLevel.FINER)) {
			_logger.entering("CoreThreadPool", "beforeExecute " + r.toString());
		}
		super.beforeExecute(t, r);
		// Renames the worker thread for the task's duration; afterExecute restores the name.
		setUserTempThreadName(t, r);
		synchronized (this) {
			_activeThreads++;
		}
		informStateListeners(r, THREAD_STARTING);
	}

	/**
	 * Logs the info about the thread pool
	 * 
	 * @param message
	 *            - caller message
	 * @param logLevel
	 *            - the log level
	 */
	private void logPoolInfo(final String message, final FxCoreLevel logLevel) {
		if (_logger.isLoggable(logLevel)) {
			String peek = "";
			// The head of the queue is the highest-priority waiting task.
			Runnable peekRun = getQueue().peek();
			if (peekRun != null) {
				peek = peekRun.toString();
			}
			// Built only when the level is enabled, because it walks every queued task.
			StringBuffer sb = new StringBuffer();
			Object[] oArray = getQueue().toArray();
			for (int i = 0; i < oArray.length; i++) {
				sb.append(oArray[i].toString()).append("\n");
			}
			_logger.log(logLevel, message + " (active/coreSize/poolSize/MaxSize/QueueSize/ Queue Info/peek)  " + getActiveCount() + "  " + getCorePoolSize() + "  " + getPoolSize() + "  " + getMaximumPoolSize() + "  "
					+ getQueue().size() + "  " + sb.toString() + "  ********PEEK" + peek + "************ ");
		}
	}

	/**
	 * Method invoked upon completion of execution of the given Runnable.
	 */
	protected void afterExecute(Runnable r, Throwable t) {
		logPoolInfo("afterExecute", FxCoreLevel.INFO);
		super.afterExecute(r, t);
		if (t != null) {
			_logger.log(FxCoreLevel.ERROR, "CoreThreadPool::afterExecture thread error: " + Thread.currentThread().getName(), t);
		}
		synchronized (this) {
			_activeThreads--;
		}
		informStateListeners(r, THREAD_STOPPING);
		revertUserTempThreadName(Thread.currentThread(), r);
		// This will cause the done method for any FxCoreSwingWorker to be called on the EDT
		if (r != null && (r instanceof FxCoreSwingWorker)) {
			// Posted even when the task threw, as long as the worker was not canceled.
			javax.swing.SwingUtilities.invokeLater(((FxCoreSwingWorker) r).doFinished);
		}
	}

	private static void revertUserTempThreadName(final Thread currentThread, final Runnable r) {
		// Restores the name only when it was recorded when the thread was renamed.
		if (r instanceof FxCoreNamedRunnable) {
			FxCoreNamedRunnable entry = (FxCoreNamedRunnable) r;
			if (entry.getThreadName() != null && entry.getOriginalThreadName() != null) {
				currentThread.setName(entry.getOriginalThreadName());
			}
		}
	}

	private static void setUserTempThreadName(final Thread currentThread, final Runnable r) {
		if (r != null && (r instanceof FxCoreNamedRunnable)) {
			FxCoreNamedRunnable entry = (FxCoreNamedRunnable) r;
			if (entry.getThreadName() != null) {
				entry.setOriginalThreadName(currentThread.getName());
				currentThread.setName(entry.getThreadName());
			}
		}
	}

	/**
	 * This method runs the Runnable accordance with the rules of the EDT If it is IN EDT it will run in same If it is NOT IN EDT it will call SwingUtilities.invokeLater
	 * 
	 * NOTE: This means the caller must be very carefull if doing work in the EDT. All of the code should be included
	 * 
	 * @param command
	 */
	public void runInEDT(Runnable command) {
		// Null commands and swing workers are ignored.
		if (command != null && !(command instanceof FxCoreSwingWorker)) {
			// Calls from the EDT are not considered swing workers and therefore blocking code is allowed
			if (javax.swing.SwingUtilities.isEventDispatchThread()) {
				setUserTempThreadName(Thread.currentThread(), command);
				command.run();
				revertUserTempThreadName(Thread.currentThread(), command);
			} else {
				javax.swing.SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						runInEDT(command);
					}
				});
			}
		}
	}

	/**
	 * SwingWorkers are not allowed to run in the EDT
	 */
	public void runOutSideEDT(Runnable command) {
		if (command != null && !(command instanceof FxCoreSwingWorker)) {
			// From the event thread the command is queued on the pool. Otherwise it runs on the
			// calling thread.
			if (javax.swing.SwingUtilities.isEventDispatchThread()) {
				execute(command);
			} else {
				setUserTempThreadName(Thread.currentThread(), command);
				command.run();
				revertUserTempThreadName(Thread.currentThread(), command);
			}
		}
	}

	/**
	 * This method runs the Runnable accordance with the rules of the EDT If it is IN EDT it will call the method in it's own thread and wait If it is NOT IN EDT it will
	 * run the runnable
	 * 
	 * This allows blocking calls from the EDT. This should ONLY be used when the EDT is needed to FIRE and Event that gathers UI. It should not be used for initiating
	 * any UI DISPLAY.
	 * 
	 * @param command
	 * @return true if successful
	 */
	public static boolean runOutSideEDTAndWait(Runnable command) {
		boolean bRet = false;
		// If it is not in EDT, run it we are in a thread already
		if (!javax.swing.SwingUtilities.isEventDispatchThread()) {
			command.run();
			bRet = true;
		} else {
			try {
				String threadName = "runOutSideEDTAndWait";
				if (command instanceof FxCoreNamedRunnable && ((FxCoreNamedRunnable) command).getThreadName() != null) {
					threadName = ((FxCoreNamedRunnable) command).getThreadName();
				}
				// Uses a new thread outside the pool and joins it, blocking the event thread until
				// the command finishes. Returns false only if starting or joining throws.
				Thread thread = new Thread(command, threadName);
				thread.start();
				thread.join();
				bRet = true;
			} catch (Exception e) {
				_logger.exception("runOutSideEDTAndWait Error", e);
			}
		}
		return bRet;
	}

	/**
	 * SwingWorkers are not allowed to run in the EDT
	 */
	public static void runOutSideEDTNoPool(Runnable command) {
		if (command != null && !(command instanceof FxCoreSwingWorker)) {
			// Starts a new thread outside the pool without waiting. Off the event thread the
			// command runs inline.
			if (javax.swing.SwingUtilities.isEventDispatchThread()) {
				new Thread(command).start();
			} else {
				command.run();
			}
		}
	}
}
