package com.emc.navisphere.gui.plugins.siw.common.retry;

/**
 * With RetryExecutor, the command runs exactly once and is never retried.
 */
public class NeverRetryPolicy implements IRetryPolicy {

	public boolean canRetry() {
		// always return false, this policy doesn't support retry
		return false;
	}

	public void preRetryAction() {
		// do nothing
	}

}
