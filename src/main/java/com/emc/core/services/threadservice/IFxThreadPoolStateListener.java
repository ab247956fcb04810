/*
 * Receives each pooled task with THREAD_STARTING or THREAD_STOPPING around its run.
 */
package com.emc.core.services.threadservice;

public interface IFxThreadPoolStateListener {
	public void stateChanged(final Runnable theRunnable, final int state);
}
