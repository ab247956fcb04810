package com.emc.core.services.threadservice;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * FxBlockingRunnable is a Runnable which can be called on a different thread and the block will take over. This allows calling Runables to wait for the return. All
 * the methods are overridable except the run(). This run handles the task queue locking and timeout required.
 * 
 */
public abstract class FxBlockingRunnable extends FxCoreNamedRunnable {

	private boolean _bDone = false;
	private Object _returnValue = null;
	/**
	 * In milliseconds; used as the Swing Timer delay.
	 */
	private int _nTimeOut = 1000; // 1 second default timeout

	public FxBlockingRunnable(final String strThreadName, final int nTimeout) {
		super(strThreadName);
		_nTimeOut = nTimeout;
	}

	public FxBlockingRunnable() {
		super();
	}

	/**
	 * The main method to impimentd by the calling Runable
	 */
	public abstract Object blockingRun();

	/**
	 * This method executes the runnable using the thread service and waits until it returns or times out. Without a thread
	 * service nothing is queued and it returns at once.
	 */
	public synchronized void execute() {
		if (null == FxServiceFactory.getService(IFxThreadService.THREAD_SERVICE_NAME)) {
			return;
		}
		// Reset before queuing, so a reused instance waits again instead of returning at once.
		_bDone = false; // reset incase of reuse
		super.execute();
		// wait() inside releases this monitor, which lets the worker thread enter wakeThread.
		waitOnThread();
	}

	/**
	 * Get the return value if there is one
	 */
	public Object getReturnValue() {
		return _returnValue;
	}

	/**
	 * This thread calls out to the impementers run and waits for that to return. If it times out first it wakes the thread
	 * 
	 * @see java.lang.Runnable#run()
	 */
	public final void run() {
		_returnValue = null;
		// The timer fires once, on the Swing event thread, and releases the caller early.
		// blockingRun keeps running, and its result is still stored when it finishes.
		Timer timer = new Timer(getTimeOut(), new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (wakeThread()) {
					IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this);
					if (logger.isLoggable(FxCoreLevel.DEBUG))
						logger.debug("Thread timeout. " + getThreadName());
				}
			}
		});
		timer.setRepeats(false);
		timer.start();
		_returnValue = blockingRun();
		// If the timer has not expired wake the thread and kill the timer
		if (wakeThread()) {
			timer.stop();
			IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this);
			if (logger.isLoggable(FxCoreLevel.DEBUG)) {
				logger.debug("Valid Return. " + getThreadName() + " " + _returnValue);
			}

		}
	}

	private synchronized void waitOnThread() {
		try {
			// If run finished before the caller got here, _bDone is already set and the wait is
			// skipped, so no notify is missed.
			if (!_bDone) {
				// On the event thread the Swing timer cannot fire while this waits, so bound the wait here.
				if (SwingUtilities.isEventDispatchThread()) {
					this.wait(getTimeOut());
				} else {
					this.wait();
				}
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			FxCoreLogManager.getCoreLogger(this).exception(e);
		} catch (Exception e) {
			FxCoreLogManager.getCoreLogger(this).exception(e);
		}
	}

	/**
	 * Only the first call notifies and returns true. This tells whether the timeout or the result
	 * came first.
	 */
	public synchronized boolean wakeThread() {
		boolean bWoken = false;
		if (!_bDone) { // We only notify one time
			_bDone = true;
			this.notify();
			bWoken = true;
		}
		return bWoken;
	}

	public int getTimeOut() {
		return _nTimeOut;
	}

	public void setTimeOut(int nTimeOut) {
		_nTimeOut = nTimeOut;
	}
}
