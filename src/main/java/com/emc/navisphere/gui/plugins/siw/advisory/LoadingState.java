package com.emc.navisphere.gui.plugins.siw.advisory;

/**
 * The _local and _latest values tell apart the local advisory file and the latest one.
 */
public enum LoadingState {
	// Loading state of the summary view
	notApplicable, // downloading of advisory data not applicable
	complete_local, // downloading of advisory data is completed when using local file
	complete_latest, // downloading of advisory data is completed when using latest file
	loading_local, // downloading of advisory data thread is running or wait to run (local file)
	loading_latest// downloading of advisory data thread is running or wait to run (latest file)
}
