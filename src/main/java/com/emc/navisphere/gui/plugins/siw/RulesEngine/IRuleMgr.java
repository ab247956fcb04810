/*
 * Defines the contract for a rule manager. It has integer codes for rule results, string prefixes
 * for rule types, strings for install status, and methods that load rules of a type and then
 * query, run, stop, fix and collect results for each rule by list index or by id. CompoundRuleMgr
 * implements it by joining two managers.
 */
package com.emc.navisphere.gui.plugins.siw.RulesEngine;

import com.emc.navisphere.commapi.interfaces.INaviObject;

import java.io.File;

public interface IRuleMgr
{

	/* Misc constants */
	public static final int    INVALID      = -1;
	public static final int    NOT_RUN      = 0;
	public static final int    RUNNING      = 1;
	public static final int    PASSED       = 2;
	public static final int    FAILED       = 3;
	public static final int    WARNING      = 4;
	public static final int    NA           = 5;
	public static final int UNKNOWN = 6;

	/**
	 * Rule type prefixes passed as the first argument of getLatestRules. CompoundRuleMgr's
	 * no-argument getLatestRules uses PREINSTALL.
	 */
	public static final String PREINSTALL                   = "preinstall";
	public static final String PREINSTALL_SUPPLEMENTAL      = "supplemental";
	public static final String DFU_RULES                    = "dfu";
	public static final String DFU_SUPPLEMENTAL             = "dfuSupplemental";
	public static final String POSTINSTALL                  = "postinstall";
	public static final String POSTINSTALL_SUPPLEMENTAL     = "PostInstallSupplemental";
	public static final String REBOOTLESS                   = "rebootless";
	public static final String REBOOTLESS_SUPPLEMENTAL      = "rebootlessSupplemental";
    public static final String PLANNING                     = "planning";
    public static final String PLANNING_SUPPLEMENTAL        = "planningSupplemental";	/** health check rules prefix */
	public static final String HEALTH_CHECK                    = "healthCheck";
	public static final String HA                          = "havalidation";
	public static final String PROC_UTILIZATION_CHECK       = "ProcUtilizationCheck";
	public static final String PUMP                         = "pump";
    public static final String PRE_ODFU_TRIAL_SUPPLEMENTAL     = "preODFUTrialSupplemental";

	/**
	 * Values for the status argument of getLatestRules. In CompoundRuleMgr,
	 * arePostInstallTasksPresent picks SUCCESS or FAILURE from its flag, and INSTALL_ALL is the
	 * default.
	 */
	public static final String INSTALL_SUCCESS      = "success";
	public static final String INSTALL_FAILURE      = "failure";
	public static final String INSTALL_ALL          = "all";

	/**
	 * Same value as INVALID, -1, which is what CompoundRuleMgr.getIndex returns for an unknown id.
	 */
	public static final int INVALID_INDEX = -1;

    public void addRules ( File configFile );
    public String[] getLatestRules ();
    /**
     * In CompoundRuleMgr, this loads the rules of the given type and status and returns their ids.
     * The order of that array sets the indexes used by the index-based methods below.
     */
    public String[] getLatestRules ( String prefix, String status );
    public String[] getLatestRules ( String prefix, String status, String[] engRules );
    /**
     * In CompoundRuleMgr, this returns the ids from the last load without loading again.
     */
    public String[] getRules ();
    public boolean arePostInstallTasksPresent ( boolean isInstallOk );
    public void resetRulesArray ();
    public boolean hasStopOnError ( int ruleIndex );
    public boolean hasStopOnError ( String ruleId );
    public INaviObject getSubsystemObj ();
    public RuleHelper getRuleHelper ();
    public int getIndex ( String ruleId );
    public String getId ( int ruleIndex );
    public String getTitle ( int ruleIndex );
    public String getTitle ( String ruleId );
    public String getDescription ( int ruleIndex );
    public String getDescription ( String ruleId );
    public String getInstructions ( int ruleIndex );
    public String getInstructions ( String ruleId );
    public boolean isServiceModeOverride( int ruleIndex);
    public boolean isServiceModeOverride( String ruleId);
    
	/**
	 * Each operation comes in an index form and an id form. CompoundRuleMgr turns an id into an
	 * index with getIndex before acting.
	 */
	public int runRule(int ruleIndex);
    public int runRule(int ruleIndex, boolean async);
    public int runRule(String ruleId);
    public int runRule(String ruleId, boolean async);
    
    /**
     * In CompoundRuleMgr, this returns one result for each loaded rule, in the same order as the
     * ids.
     */
    public int[] runAllRules ();
    public int[] runAllRules ( boolean async );

    public void stopRule ( int ruleIndex );
    public void stopRule ( String ruleId );
    public void stopAllRules ();

    public int getResult ( int ruleIndex );
    public int getResult ( String ruleId );
    public int[] getRunResults ();
    public int getRulesCompleted ();
    public String getRuleMsg ( int ruleIndex );
    public String getRuleMsg ( String ruleId );
    /**
     * Offered only in an id form, like getFixWarning and setEngFix below.
     */
    public String getRuleWarning ( String ruleId );

    public String getFixDescription ( int ruleIndex );
    public String getFixDescription ( String ruleId );
    public String getFixWarning ( String ruleId );
    public void setEngFix( String ruleId );
    public boolean isEngFix( int ruleIndex );
    public boolean hasFix ( int ruleIndex );
    public boolean hasFix ( String ruleId );
    public int runFix ( int ruleIndex );
    public int runFix ( String ruleId );
    public String getFixMsg ( int ruleIndex );
    public String getFixMsg ( String ruleId );

    public void setEngMode ( boolean isEngMode );
    public boolean getEngMode ();
    /**
     * In CompoundRuleMgr, this returns one fix result for each loaded rule, in id order.
     */
    public int[] getFixResults ();
    public boolean isAutoRunTask ( int ruleIndex );
    public boolean isAutoRunTask ( String ruleId );
    public boolean isServiceOnlyRule ( int ruleIndex );
    public boolean isServiceOnlyRule ( String ruleId );
}
