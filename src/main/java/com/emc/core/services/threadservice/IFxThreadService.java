/*
 * Contract for running tasks: queueing through execute, moving work onto or off the Swing event
 * thread, and counting active tasks. State listeners can be registered to observe each task.
 */
package com.emc.core.services.threadservice;

import com.emc.core.servicemgr.IFxService;

/**
 * Interface definition for FxCoreThreadPool. Provide functionality to enable users to create core threads.
 */
public interface IFxThreadService extends IFxService {
	/**
	 * Name used to look the service up through FxServiceFactory.getService.
	 */
	public static final String THREAD_SERVICE_NAME = "ThreadService";

	public abstract int getActiveThreadCount();

	public abstract void addStateListener(IFxThreadPoolStateListener aListener);

	public abstract void removeStateListener(IFxThreadPoolStateListener aListener);

	public abstract void execute(final Runnable theRunnable);

	public abstract void runInEDT(final Runnable theRunnable);

	public abstract void runOutSideEDT(final Runnable theRunnable);

}
