package com.emc.navisphere.gui.plugins.utilities;

import com.emc.core.logging.FxCoreLogManager;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Executor whose caller can block in waitForAllThreadCompleted until a task ends while it is the
 * only active one.
 */
public class SynchronousThreadPoolExecutor extends ThreadPoolExecutor {

	private boolean _hasFinished = false;

	public SynchronousThreadPoolExecutor(int corePoolSize, int maximumPoolSize,
			long keepAliveTime, TimeUnit unit,
			BlockingQueue<Runnable> workQueue) {
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
	}

	public SynchronousThreadPoolExecutor(int corePoolSize, int maximumPoolSize,
			long keepAliveTime, TimeUnit unit,
			BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue,
				threadFactory);
	}

	public SynchronousThreadPoolExecutor(int corePoolSize, int maximumPoolSize,
			long keepAliveTime, TimeUnit unit,
			BlockingQueue<Runnable> workQueue, RejectedExecutionHandler handler) {
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue,
				handler);
	}

	public SynchronousThreadPoolExecutor(int corePoolSize, int maximumPoolSize,
			long keepAliveTime, TimeUnit unit,
			BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory,
			RejectedExecutionHandler handler) {
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue,
				threadFactory, handler);
	}

	@Override
	protected void afterExecute(Runnable r, Throwable t) {
		super.afterExecute(r, t);
		synchronized (this) {
			// afterExecute runs while the worker still counts as active, so a count of 1 means no
			// other task is running.
			if (this.getActiveCount() == 1) {
				_hasFinished = true;
				this.notify();
			}
		}
	}

	public void waitForAllThreadCompleted() {
		synchronized (this) {
			// The loop survives spurious wakeups, and interrupts are swallowed. The flag is never
			// reset, so later calls return at once.
			while (!_hasFinished) {
				try {
					this.wait();
				} catch (InterruptedException e) {
				}
			}

			FxCoreLogManager.getCoreLogger(this.getClass()).info(
					"All threads are completed.");
		}
	}
}
