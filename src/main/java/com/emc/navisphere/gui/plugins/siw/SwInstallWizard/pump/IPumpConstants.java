package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump;

public interface IPumpConstants {
	/**
	 * Also read by PumpTaskFactory to choose AutoPumpTask or ManualPumpTask, so it must match what
	 * isAutoFix reads.
	 */
	public static final String AUTO_FIX_TAG = "autoFix";

	/** Make sure you understand the pump rule before you decide to change this tag */
	public static final String AUTO_CHECK_TAG = "autoCheck";

	/** Make sure you understand the pump rule before you decide to change this tag */
	public static final String RESTOREABLE_TAG = "restorable";
	
	/**
	 * Tag for the flag telling whether a pump task has a prerequisite.
	 */
	String HAS_PREREQUISITE = "hasPrerequisite";

	/**
	 * Tag for the flag telling whether a pump task has a risk warning the user can acknowledge.
	 */
	String REQUIRE_WARNING = "requireWarning";

	public static final int SUGGESTED_UPDATE_INTERVAL = 300;
}
