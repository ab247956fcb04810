/*
 * Fixed string and int values shared across the upgrade tool: action names, wizard and mode ids,
 * status and state words, milestone names, error ids and catalog field keys. All are public static
 * final, so each String or int set to a literal here is a compile-time constant that Java copies
 * into the classes that use it; changing one needs those classes recompiled. Values are compared
 * as text, so case and spelling must match the other side exactly. CelerraJaxbUtils reads
 * ERROR_CODE_ZERO to tell an error-free response from a failed one, and CelerraLogin uses
 * BLADE_TYPE_PRIMARY as its default blade type.
 */
package com.emc.celerra.util;

public class CelerraConstants
{
    /**
     * Action names for session setup, locking, state and configuration queries, plus the language
     * pack, Tomcat restart and control station failover actions, which use snake_case values
     * unlike the camelCase ones.
     */
    public static final String ACTION_LOGIN                           = "login";
    public static final String ACTION_STARTUPINFORMATION              = "startupInformation";
    public static final String ACTION_GETLOCK                         = "getLock";
    public static final String ACTION_GETSTATE                        = "getState";
    public static final String ACTION_GETCELERRACONFIGURATION         = "getCelerraConfiguration";
    public static final String ACTION_CHECK_LANGUAGE_PACK_SPACE       = "checkLanguagePackSpace";
    public static final String ACTION_DO_RESTART_TOMCAT               = "do_restart_tomcat";
    public static final String ACTION_DO_CS_FAILOVER                  = "do_cs_failover";
    public static final String ACTION_INSTALL_LANGUAGE_PACKAGE        = "install_language_packs";

    /**
     * Health check actions, grouped as get, cancel, run, per-item status and summary.
     */
    public static final String ACTION_GETHEALTHCHECKS                 = "getHealthChecks";
    public static final String ACTION_CANCELHEALTHCHECKS              = "cancelHealthChecks";
    public static final String ACTION_RUNHEALTHCHECKS                 = "runHealthChecks";
    public static final String ACTION_GETSTATUSHEALTHCHECK            = "getStatusHealthCheck";
    public static final String ACTION_GETSUMMARYHEALTHCHECKS          = "getSummaryHealthChecks";

    /**
     * Upgrade actions use the same get, cancel, run, status and summary pattern as health checks,
     * with an extra pause action and a send-parameters action.
     */
    public static final String ACTION_SENDUPGRADEPARAMETERS           = "sendUpgradeParameters";
    public static final String ACTION_GETUPGRADETASKS                 = "getUpgradeTasks";
    public static final String ACTION_CANCELUPGRADETASKS              = "cancelUpgradeTasks";
    public static final String ACTION_RUNUPGRADETASKS                 = "runUpgradeTasks";
    public static final String ACTION_GETSTATUSUPGRADETASK            = "getStatusUpgradeTask";
    public static final String ACTION_GETSUMMARYUPGRADETASKS          = "getSummaryUpgradeTasks";
    public static final String ACTION_PAUSEUPGRADE                    = "pauseUpgrade";

    /**
     * The _p and _s variants have their own values, so a receiver must tell them apart from the
     * plain getRebootBlades name.
     */
    public static final String ACTION_GETREBOOTBLADES                 = "getRebootBlades";
    public static final String ACTION_GETREBOOTBLADES_P               = "getRebootBlades_p";
    public static final String ACTION_GETREBOOTBLADES_S               = "getRebootBlades_s";
    
    public static final String ACTION_RUNREBOOTBLADES                 = "runRebootBlades";
    public static final String ACTION_SKIPREBOOTBLADES                = "skipRebootBlades";
    public static final String ACTION_GETSTATUSREBOOTBLADE            = "getStatusRebootBlade";

    /**
     * Diagnostics actions: get, run and per-item status.
     */
    public static final String ACTION_GETDIAGNOSTICS                  = "getDiagnosticss";
    public static final String ACTION_RUNDIAGNOSTICS                  = "runDiagnostics";
    public static final String ACTION_GETSTATUSDIAGNOSTIC             = "getStatusDiagnostic";

    /**
     * File transfer bracket actions and cancel-task actions, the latter again in get, run and
     * status form.
     */
    public static final String ACTION_PRESENDFILE                     = "preSendFile";
    public static final String ACTION_POSTSENDFILE                    = "postSendFile";
    public static final String ACTION_GETCANCELTASKS                  = "getCancelTasks";
    public static final String ACTION_RUNCANCELTASKS                  = "runCancelTasks";
    public static final String ACTION_GETSTATUSCANCELTASK             = "getStatusCancelTask";

    public static final String ACTION_PACKAGEVALIDATOR                = "packageValidator";

    /**
     * Wizard ids are upper-case with underscores, unlike the action names above.
     */
    public static final String WIZARD_DOWNLOAD                        = "DOWNLOAD_WIZARD";
    public static final String WIZARD_PUHC                            = "HEALTH_CHECK_WIZARD";
    public static final String WIZARD_UPGRADE                         = "UPGRADE_WIZARD";

    /**
     * Short mode codes: "pre", "up" and "pro".
     */
    public static final String MODE_PRE                               = "pre";
    public static final String MODE_UPGRADE                           = "up";
    public static final String MODE_PAHC                              = "pro";

    public static final String CELERRA_UPGRADE_TOOL                   = "Celerra Upgrade Tool";
    public static final String CELERRA                                = "Celerra";

    /**
     * Plain literal strings "root", "password" and "host".
     */
    public static final String ROOT                                   = "root";
    public static final String PASSWORD                               = "password";
    public static final String HOST                                   = "host";

    /**
     * An int, not a String, equal to the standard SSH port 22.
     */
    public static final int    PORT22                                 = 22;
    
    /**
     * Booleans held as text, for comparison with string values rather than for use as Java
     * booleans.
     */
    public static final String FALSE                                  = "false";
    public static final String TRUE                                   = "true";

    
    
    /**
     * These login roles hold the same strings as the blade types and the reboot-blade constants
     * below, so an equals test between any two "primary" constants, or any two "standby" ones,
     * succeeds.
     */
    public static final String LOGIN_PRIMARY                          = "primary";
    
    public static final String LOGIN_STANDBY                          = "standby";

    
    
    /**
     * CelerraLogin takes BLADE_TYPE_PRIMARY when it is given a null type.
     */
    public static final String BLADE_TYPE_PRIMARY                     = "primary";
    
    public static final String BLADE_TYPE_STANDBY                     = "standby";
    

    
    public static final String STATUS                                 = "status";
    public static final String STATE                                  = "state";
    /**
     * Script name, kept apart from the "status" and "state" keys above it.
     */
    public static final String SSH_COMMAND                            = "cusHelper.pl";
    
    /**
     * Status words are lower-case, except "OK" and "N/A"; String.equals is case-sensitive, so "ok"
     * would not match STATUS_OK.
     */
    public static final String STATUS_NOTRUN                          = "not_run";
    public static final String STATUS_RUNNING                         = "running";
    public static final String STATUS_REBOOTING                       = "rebooting";
    public static final String STATUS_SUCCEEDED                       = "succeeded";
    public static final String STATUS_FAILED                          = "failed";
    public static final String STATUS_OK                              = "OK";
    public static final String STATUS_INFORMATION                     = "information";
    public static final String STATUS_WARNING                         = "warning";
    public static final String STATUS_ERROR                           = "error";
    public static final String STATUS_NA                              = "N/A";
    public static final String STATUS_UNKNOWN                         = "unknown";
    public static final String STATUS_WAITING                         = "waiting";

    
    
    /**
     * States are digit strings, so they must be compared with equals; "9" is a String, not the
     * number 9.
     */
    public static final String STATE_STARTED                          = "0";
    public static final String STATE_RUNNING                          = "1";
    public static final String STATE_ERROR                            = "2";
    public static final String STATE_RUNPUHC                          = "3";
    public static final String STATE_RUNUPGRADE                       = "4";
    public static final String STATE_RUNREBOOTBLADES                  = "5";
    public static final String STATE_RUNDIAGNOSTICS                   = "6";
    public static final String STATE_RUNCANCEL                        = "7";
    public static final String STATE_TRANSFERRINGFILE                 = "9";
    

    
    /**
     * Names of nested work items: file put and get, and data mover and control station reboots.
     */
    public static final String NESTEDWORK_PUTFILE                     = "putFile";
    public static final String NESTEDWORK_GETFILE                     = "getFile";
    public static final String NESTEDWORK_REBOOTDMS                   = "rebootDMs";
    public static final String NESTEDWORK_REBOOTCS                    = "rebootCS";

    /**
     * Kinds of file sent with putFile; the language package value is upper-case like the ISO and
     * PKG ones, while the install manager value is lower-case.
     */
    public static final String NESTEDWORK_PUTFILE_UPGRADE_ISO         = "NAS_ISO";
    
    public static final String NESTEDWORK_PUTFILE_UPGRADE_PKG         = "NAS_PKG";

    public static final String NESTEDWORK_PUTFILE_INSTALLMGR          = "install_mgr";
    
    public static final String NESTEDWORK_PUTFILE_LANGUAGE_PKG		  = "LANG_PKG";

    
    public static final String NESTEDWORK_REBOOTDMS_BLADE_PRIMARY     = "primary";

    public static final String NESTEDWORK_REBOOTDMS_BLADE_STANDBY     = "standby";


    /**
     * CelerraJaxbUtils trims a response error id and compares it with this value; only an exact
     * "0" counts as no error.
     */
    public static final String ERROR_CODE_ZERO                        = "0";
    /**
     * Numeric error code kept as a string, as is ERROR_CODE_ZERO.
     */
    public static final String ERROR_CODE_TRANSFERFILETOCELERRA_FAILED = "5504";
    public static final String ERROR_CODE_INSTALLMGR_NOT_FOUND        = "id";
    public static final String ERROR_VERSION_CHECK                    = "error_version_check";
    
    /**
     * A literal error id string, compared whole.
     */
    public static final String ERROR_PUHC_OLDER_VERSION_ID            = "PUHC_SYS_14505213965";

    
    /**
     * An int default of 0.
     */
    public static final int    RBB_DEFAULT                            = 0;

    
    
    /**
     * Two naming schemes for the file-service milestones exist side by side; code matching
     * milestone names must check the one the response uses.
     */
    public static final String MILESTONE_STOP_FILE_SERVICE            = "stop_serving_files";
    
    public static final String MILESTONE_START_FILE_SERVICE           = "resume_serving_files";
    
    public static final String MILESTONE_STOP_FILE_SERVICE_NEW = "File_service_disruption_begins";
    
    public static final String MILESTONE_START_FILE_SERVICE_NEW = "File_service_disruption_ends";
    
    /**
     * A third begin-disruption name, separate from the two above, used where the disruption starts
     * with a reboot the user initiates.
     */
    public static final String MILESTONE_STOP_FILE_SERVICE_WHEN_INITIATE_REBOOT = "File_service_disruption_begins_when_you_initiate_reboot";
    
    public static final String MILESTONE_UPGRADE_COMPLETE              = "upgrade_is_complete";
    

    
    /**
     * Operation names as found in a getState reply; "none" is the no-operation value.
     */
    public static final String GETSTATE_OPERATION_NONE                = "none";
    public static final String GETSTATE_OPERATION_UPGRADE       		  = "upgrade";
    public static final String GETSTATE_OPERATION_CANCEL       		  = "cancel";
    public static final String GETSTATE_OPERATION_CHECK_HEALTH        = "check_health";
    
    /**
     * Run states for a getState reply; pause_pending and processing_peer are distinct from running
     * and paused.
     */
    public static final String GETSTATE_STATE_RUNNING                 = "running";	
    public static final String GETSTATE_STATE_PAUSED                  = "paused";
    public static final String GETSTATE_STATE_PAUSE_PENDING			  = "pause_pending";
    public static final String GETSTATE_STATE_PROCESSING_PEER          = "processing_peer";

    
    /**
     * Status codes as the digit strings "1" to "8"; like the states above they are text, not
     * numbers.
     */
    public static final String STATUS_SUCCESS_VALUE                   = "1";
    public static final String STATUS_RUNNING_VALUE                   = "2";
    public static final String STATUS_WAITING_VALUE                   = "3";
    public static final String STATUS_ERROR_VALUE                     = "4";
    public static final String STATUS_INFO_VALUE                      = "5";
    public static final String STATUS_WARNING_VALUE                   = "6";
    public static final String STATUS_NA_VALUE                        = "7";
    public static final String STATUS_UNKNOWN_VALUE                   = "8";

    /**
     * Key name and its fallback value.
     */
    public static final String CUTHOST                                = "cutHost";
    public static final String DEFAULT_CUTHOST                        = "default";
    
    /**
     * Catalog field keys use capitalised names; there are two checksum keys, the plain one and the
     * SHA-256 one.
     */
    public static final String CATALOG_URL                            = "URL";
    public static final String CATALOG_NAME                           = "Name";
    public static final String CATALOG_TITLE                    	  = "Title";
    public static final String CATALOG_VERSION                  	  = "Version";
    public static final String CATALOG_ABSTRACT                 	  = "Abstract";
    public static final String CATALOG_SIZE                           = "Size";
    public static final String CATALOG_LANGUAGE                 	  = "Language";
    public static final String CATALOG_CHECKSUM                       = "Checksum";
    public static final String CATALOG_CHECKSUM_SHA256 				  = "ChecksumSHA256";
    

}
