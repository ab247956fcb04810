package com.emc.navisphere.service.svccommon.parameterDefinitions;

import com.emc.navisphere.gui.interfaces.INaviTool;

/**
 * Keys for the "HCK" tool in three groups: input parameters, return parameters and container IDs.
 * IHealthcheck2Tool inherits all of them. Values are compile-time constants copied into callers,
 * so a change reaches other code only after it is recompiled. The key texts mix cases ("spa",
 * "DisplaySteps"), so always use the constant and never rebuild a key from its name.
 */
public interface IHealthcheckTool extends INaviTool
{
    // HealthCheck NaviTool constants.
    public static final String NAVITOOL_ID = "HCK";

    // HealthCheck NaviTool parameter IDs
    /**
     * IP address of SP A
     */
    public static final String SPA_IP_ADDRESS = "spa";

    /**
     * IP address of SP B
     */
    public static final String SPB_IP_ADDRESS = "spb";

    /**
     * Array Serial Number
     */
    public static final String ARRAY_SERIAL_NUMBER = "serial";

    /**
     * Maximum wait time when there is no progress
     */
    public static final String MAX_NO_PROGRESS_WAIT = "maxNoProgressWait";

    /**
     * Time to wait for RLS to start
     */
    public static final String RLS_MONITOR_TIME = "RlsMonitorTime";

    /**
     * Total time to wait
     */
    public static final String TOTAL_TIMEOUT_WAIT = "totalTimeOutWait";

    /**
     * Interval between checks
     */
    public static final String CHECK_INTERVAL = "checkInterval";

    /**
     * Flare Revision
     */
    public static final String FLARE_REVISION = "revision";

    /**
     * Base path for file operations
     */
    public static final String BASE_PATH = "basePath";

    /**
     * Name for output xml report w/o extention
     */
    public static final String REPORT_NAME_BASE = "reportBasename";
    /**
     * ID for output xml report directory
     */
    public static final String OUTPUT_PATH = "outputPath";

    /**
     * Run spcollect on the array prior to doing health checks
     */
    public static final String RUN_SPCOLLECT = "spCollect";

    /**
     * Controls what is logged to the message output window
     */
    public static final String DISPLAY_STEPS = "DisplaySteps";

    /**
     * Display step descriptions
     */
    public static final String DISPLAY_STEP_DESCRIPTIONS = "descriptions";

    /**
     * This will enable report of step progress
     */
    public static final String REPORT_STEP_PROGRESS = "ReportStepProgress";

    /**
     * Enables waiting for the total timeout
     */
    public static final String ENABLE_TOTAL_TIMEOUT_WAIT = "enableTotalTimeoutWait";

    // HealthCheck NaviTool return parameter IDs
    /**
     * Healthcheck Flag
     */
    public static final String HEALTHCHECK = "Healthcheck";
    /**
     * NumberOfIssues
     */
    public static final String NUMBER_OF_ISSUES = "NumberOfIssues";

    /**
     * IssuesURI
     */
    public static final String ISSUES_URI = "IssuesURI";
    /**
     * RunTime
     */
    public static final String RUN_TIME = "RunTime";

    /** HealthCheck XML Report Name */
    public static final String XML_REPORT_NAME = "XmlReportName";

    /** Spcollect File Name */
    public static final String ZIP_REPORT_NAME = "ZipReportName";

    /**
     * Resource Manager
     */
    public static final String RESOURCE_MANAGER = "ResourceManager";

    /**
     * Number of SPs
     */
    public static final String NUMBER_OF_SPS = "NumberOfSps";

    /**
     * These four keys have no description. Their values differ from their names in form ("NST" for
     * IS_NST, "Array_helper"), so refer to them only by constant.
     */
    public static final String IS_NST = "NST";
    public static final String PORT = "Port";
    public static final String ARRAY_HELPER = "Array_helper";
    public static final String HCK_SETTINGS = "HCK_settings";

    /**
     * HealthCheck Tool Containers IDs
     */

    // SPCollect Result
    public static final String SP_COLLECT_REQUESTED = "SPCollectRequested";

    // LogCollect Result
    public static final String LOG_COLLECT_REQUESTED = "LogCollectRequested";

    // Current scope information
    public static final String CURRENT_SCOPE = "CurrentScope";
    /**
     * Kept with CurrentScope among the container IDs rather than with the input or return
     * parameters.
     */
    public static final String BLOCK_COMPONENT_DEGRADED = "BlockComponentDegraded";

    // SPCollect progress indicator
    public static final String SP_COLLECT_STATUS = "SPCollectStatus";

    // SP Collect status id for SPA
    public static final String SP_COLLECT_A_STATUS = "SPCAStatus";

    // SP Collect status id forSPB
    public static final String SP_COLLECT_B_STATUS = "SPCBStatus";

    // LogCollect progress indicator
    public static final String LOG_COLLECT_STATUS = "LogCollectStatus";

    /** LogCollect Error id */
    public static final String LOG_COLLECT_ERROR_ID = "LogCollectErrorId";

    /** Zip status */
    public static final String ZIP_STATUS = "ZipStatus";

}
