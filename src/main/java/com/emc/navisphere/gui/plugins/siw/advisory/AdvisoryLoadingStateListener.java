/*
 * Callback that receives the advisory manager's loading-state changes.
 */
package com.emc.navisphere.gui.plugins.siw.advisory;

public interface AdvisoryLoadingStateListener {
	public void onStateChange(LoadingState state);
}
