/*
 * Holds only string constants: the NaviTool ID, the input parameter IDs and the return parameter
 * IDs for the recent SPcollect tool.
 */
package com.emc.navisphere.service.svccommon.parameterDefinitions;

import com.emc.navisphere.gui.interfaces.INaviTool;

/**
 * Parameter definitions for Recent SPCOLLECT Tool
 * 
 * 
 */
public interface IRecentSPcollectTool extends INaviTool {
	// NaviTool constants. 
	public static final String NAVITOOL_ID = "RSPC";

	// Recent SPcollect Tool parameter IDs
	public static final String RECENT_SPCOLLECT_CHECK = "RecentSPCollectCheck";
	/**
	 * The key string is DownloadSPCollectCheck and does not match the constant's name, so callers
	 * must use the constant rather than spelling the key from the name.
	 */
	public static final String DOWNLOAD_RECENT_SPCOLLECT = "DownloadSPCollectCheck";
	public static final String SPA_TIME = "SPATime";
	public static final String SPB_TIME = "SPBTime";

	// Recent SPcollect Tool return parameter IDs
	public static final String RECENT_SPA_SPCOLLECT_TIME = "RecentSPASPCollectTime";
	public static final String RECENT_SPB_SPCOLLECT_TIME = "RecentSPBSPCollectTime";
	/**
	 * The bundled repository time is reported separately from the per-SP repository times below.
	 */
	public static final String RECENT_REPOSITORY_BUNDLED_SPCOLLECT_TIME = "RecentRepositoryBundledSPCollectTime";
	public static final String RECENT_REPOSITORY_SPA_SPCOLLECT_TIME = "RecentRepositorySPASPCollectTime";
	public static final String RECENT_REPOSITORY_SPB_SPCOLLECT_TIME = "RecentRepositorySPBSPCollectTime";
}
