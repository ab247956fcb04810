package com.emc.core.services.threadservice;

import com.emc.core.servicemgr.FxServiceFactory;

/**
 * A FxCoreSwingWorker is the Core equivalent of the SwingWorker. The major difference is that there are no callbacks to publish data. The 'do..In' method returns an
 * object and the done method is called on the event dispatch thread after the executing thread completes.
 * 
 */
public abstract class FxCoreSwingWorker extends FxCoreNamedRunnable {

	private Object _object = null;
	private IFxThreadService _pool = null;
	private volatile Thread _backgroundThread = null;
	private volatile boolean _bIsCanceled = false;
	private final Object _threadLock = new Object();

	public FxCoreSwingWorker() {
		super(); // WILL USE THE DEFAULT POOL;
		// The pool is fixed here unless setThreadPool replaces it later.
		_pool = (IFxThreadService) FxServiceFactory.getService(IFxThreadService.THREAD_SERVICE_NAME);
	}

	public FxCoreSwingWorker(IFxThreadService aPool) {
		super();
		_pool = aPool;
		if (_pool == null) {
			throw new IllegalArgumentException("NULL CoreThredPool");
		}
	}

	public FxCoreSwingWorker(final String strThreadName, final int nPriority) {
		super(strThreadName, nPriority);
		_pool = (IFxThreadService) FxServiceFactory.getService(IFxThreadService.THREAD_SERVICE_NAME);
	}

	public FxCoreSwingWorker(final String strThreadName) {
		super(strThreadName);
		_pool = (IFxThreadService) FxServiceFactory.getService(IFxThreadService.THREAD_SERVICE_NAME);
	}

	/**
	 * The caller can reset the pool; the default is the thread service
	 */
	public void setThreadPool(FxCoreThreadPool pool) {
		// A null pool is ignored and the current pool is kept.
		if (pool != null) {
			_pool = pool;
		}
	}

	/**
	 * For FxCoreSwingWorker all calls must come form the caller thread or the calling threadpool
	 */
	public void run() {
		// Resets the cancel flag, so a cancel made before the task starts running is discarded.
		_bIsCanceled = false;
		_backgroundThread = Thread.currentThread();
		try {
			_object = doInBackground();
		} finally {
			// Cleared in finally, so isAlive turns false even when doInBackground throws. In that
			// case _object keeps its previous value.
			synchronized (_threadLock) {
				_backgroundThread = null;
			}
		}
	}

	public boolean isAlive() {
		// True only while doInBackground is running.
		boolean bRet = false;
		if (_backgroundThread != null) {
			bRet = true;
		}
		return bRet;
	}

	public boolean isCanceled() {
		return _bIsCanceled;
	}

	/**
	 * Marks the worker as canceled and interrupts the background thread if mayInterrupt is set
	 */
	public final void cancel(final boolean mayInterrupt) {
		_bIsCanceled = true;
		// The interrupt only reaches a task that is running. The task stops early only if
		// doInBackground checks the interrupt status or isCanceled.
		synchronized (_threadLock) {
			Thread t = _backgroundThread;
			if (t != null && mayInterrupt) {
				t.interrupt();
			}
		}
	}

	/**
	 * The object returned by doInBackground once it is complete.
	 */
	public Object getObject() {
		return _object;
	}

	/**
	 * This is run on the event dispatch thread. If cancel has not been called, done() is called. Done is used to update the UI based on some work done in the
	 * background. There are NO open calls to the UI from doInBackground
	 */
	protected final Runnable doFinished = new Runnable() {
		// Posted to the event thread by FxCoreThreadPool.afterExecute after the task finishes.
		// done() is skipped when the worker was canceled.
		public void run() {
			if (!isCanceled()) {
				done();
			}
		}
	};

	/**
	 * Implemented by user to do some work in a background thread. This cannot directly call any UI updaters other than a semaphore
	 * 
	 * @return Object which constitutes the result of some work
	 */
	public abstract Object doInBackground();

	/**
	 * This is called on the event dispatch thread after doInBackground has completed. It can then update the UI based on the background work
	 */
	public abstract void done();

	/**
	 * This method is called to queue the request given by doInBackground
	 */
	public void execute() {
		// done() is posted by FxCoreThreadPool.afterExecute after the task finishes.
		_pool.execute(this);
	}
}
