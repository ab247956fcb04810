package com.emc.navisphere.gui.plugins.utilities;

import com.emc.core.logging.FxCoreLogManager;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Executor whose caller can block in waitForAllThreadCompleted until every task given to execute
 * has ended.
 */
public class SynchronousThreadPoolExecutor extends ThreadPoolExecutor {

	private boolean _hasFinished = false;
	private int _pendingTasks = 0;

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
	public void execute(Runnable command) {
		synchronized (this) {
			_pendingTasks++;
			_hasFinished = false;
		}
		super.execute(command);
	}

	@Override
	protected void afterExecute(Runnable r, Throwable t) {
		super.afterExecute(r, t);
		synchronized (this) {
			// A task counts from execute until its afterExecute, so a count of 0 means no task is
			// running or queued.
			if (--_pendingTasks == 0) {
				_hasFinished = true;
				this.notify();
			}
		}
	}

	public void waitForAllThreadCompleted() {
		synchronized (this) {
			// The loop survives spurious wakeups, and interrupts are swallowed. Only execute resets
			// the flag, so later calls without new tasks return at once.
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
