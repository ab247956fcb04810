package com.emc.navisphere.gui.plugins.siw.common;

/**
 * Each monitoring run that ends does so with exactly one onNduComplete or one onInternalError. All
 * calls arrive on the monitoring thread.
 */
public interface INduProgressListener {
	/**
	 * Indicates that NDU is in progress and will complete in the specified number of
	 * milleseconds.
	 * @param estimatedTime The number of milleseconds left for the NDU to compelte.
	 */
	void onNduProgress(long estimatedTime);
	
	/**
	 * Indicates that NDU has completed successfully.
	 */
	void onNduComplete();
	
	/**
	 * Indicates that an internal exception has occurred.
	 * @param e The exception that occured.
	 */	
	void onInternalError(Exception e);
	
}
