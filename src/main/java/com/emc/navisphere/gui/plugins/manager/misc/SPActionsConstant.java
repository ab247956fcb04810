/*
 * Defines string keys for storage processor actions such as events, properties, shutdown, reboot,
 * network settings and collection. Every constant's value is the same as its own name, so a key
 * read back as a plain string matches the constant by equality. Several actions come both as a
 * general SP key and as separate SPA and SPB keys.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

/**
 * Holds only static constants and is used through the class name, without creating an instance.
 */
public class SPActionsConstant {
	public static final String SHOW_SPA_EVENT = "SHOW_SPA_EVENT";
	public static final String MGR_ESRS_BLOCK = "MGR_ESRS_BLOCK";
	public static final String MGR_CONNECT_EMC = "MGR_CONNECT_EMC";
	public static final String MGR_ACU_CONFIG = "MGR_ACU_CONFIG";
	public static final String MGR_SPA_PROPERTIES = "MGR_SPA_PROPERTIES";
	public static final String SHOW_SPB_EVENT = "SHOW_SPB_EVENT";
	public static final String MGR_SPB_PROPERTIES = "MGR_SPB_PROPERTIES";
	public static final String MGR_SPB_SHUTDOWN = "MGR_SPB_SHUTDOWN";
	public static final String MGR_SPA_SHUTDOWN = "MGR_SPA_SHUTDOWN";
	public static final String MGR_SP_RESET_STATS_LOGGING = "MGR_SP_RESET_STATS_LOGGING";
	public static final String MGR_SP_RESET_AND_HOLD = "MGR_SP_RESET_AND_HOLD";
	/**
	 * The general reboot key sits alongside separate SPA and SPB reboot keys, so code that handles
	 * reboots must check all three.
	 */
	public static final String MGR_SP_REBOOT = "MGR_SP_REBOOT";
	public static final String MGR_SPA_REBOOT = "MGR_SPA_REBOOT";
	public static final String MGR_SPB_REBOOT = "MGR_SPB_REBOOT";
	public static final String MGR_SP_SHUTDOWN = "MGR_SP_SHUTDOWN";
	public static final String MGR_SP_FTM = "MGR_SP_FTM";
	public static final String MGR_SPA_DF = "MGR_SPA_DF";
	public static final String MGR_SPB_DF = "MGR_SPB_DF";
	public static final String MGR_SPA_EDIT_NETWORK_SETTINGS = "MGR_SPA_EDIT_NETWORK_SETTINGS";
	public static final String MGR_SPB_EDIT_NETWORK_SETTINGS = "MGR_SPB_EDIT_NETWORK_SETTINGS";
	public static final String MGR_SP_RESUME = "MGR_SP_RESUME";
	public static final String MGR_SP_PROPERTIES = "MGR_SP_PROPERTIES";
	public static final String MGR_SP_VIEW_EVENTS = "MGR_SP_VIEW_EVENTS";
	public static final String MGR_SP_COLLECT = "MGR_SP_COLLECT";
	public static final String MGR_SPA_COLLECT= "MGR_SPA_COLLECT";
	public static final String MGR_SPB_COLLECT= "MGR_SPB_COLLECT";
	
}
