/*
 * Retries without limit, still waiting the configured fixed delay between attempts.
 */
package com.emc.navisphere.gui.plugins.siw.common.retry;

public class AlwaysRetryPolicy extends FixedDelayRetryPolicy {

	@Override
	public boolean canRetry() {
		return true;
	}

}
