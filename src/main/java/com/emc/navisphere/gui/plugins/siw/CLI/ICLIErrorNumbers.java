package com.emc.navisphere.gui.plugins.siw.CLI;

/**
 * This interface provides the integer error numbers that will be returned by NaviCli
 * during CLI Interface of SIW
 * <br>
 * 0 - Success is the most common return value
 *
 */


public interface ICLIErrorNumbers {

	// ESSENTIAL GLOBAL STATES
	// When no error occured and operation was a success
	public static final int SUCCESS = 0;

	// when rules file does not exist 
	public static final int RULES_FILE_NOT_FOUND = 1351;
	
	// when lang files does not exist
	public static final int LANG_FILES_NOT_FOUND = 1352;
	
	// when a file given by the user does not exist
	public static final int USER_FILE_NOT_FOUND = 1353;

	// SPECFIC TO RUN FIX
	
	// when a rule failed that has a fix, but the fix was not run
	public static final int RULE_FAILED_HAS_FIX_NO_RUNFIX = 1251;
	
	// this handles the SUCCESS part of runFix()
	public static final int ALL_FIXES_RAN_SUCCESSFULLY = 1252;
	
	// when one or more Fixes failed
	public static final int ONE_OR_MORE_FIXES_FAILED = 1253;
	
	// when there was no "fix" for the failed rule
	public static final int RULE_FAILED_HAS_NO_FIX = 1254;
	
// SPECIFIC TO RUN ALL
	
	// when one of rule which had the "stop on error" flag as true failed, run all returns with error RULE_WITH_STOP_ON_ERROR_FAILED
	public static final int RULE_WITH_STOP_ON_ERROR_FAILED = 1255;
	
	// when one or more rules failed during run all is executed but no stop on error flag exist for it
	public static final int ONE_OR_MORE_RULES_FAILED = 1256;
	
	// run all exited with warnings
		public static final int ONE_OR_MORE_RULE_HAS_WARNING = 1451;	
}
