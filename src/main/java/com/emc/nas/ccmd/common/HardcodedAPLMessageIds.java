package com.emc.nas.ccmd.common;

/**
 * Hardcoded APL and WebUI message ids.
 *
 */
public interface HardcodedAPLMessageIds
{
    /**
     * This is supposed to represent universal OK message
     */
    long UNIVERSAL_OK_MESSAGE = 35165437953L;



    /**
     * WebUi Connection Errors
     */
    // 	This is the message id where no detailed information is provided
    long WEB_UI_APL_REQUEST_ERROR 		= 13958709249L;
    // 	No database response returned by the APL server
    long WEB_UI_APL_NOT_RESPONDING 		= 13958709250L;
    //  No match between the addResponse and the type of message sent
    long WEB_UI_APL_INVALID_LIST_RESPONSE 	= 13958709251L;
    // No match between the objectResponse and the type of message sent
    long WEB_UI_APL_INVALID_ACTION_RESPONSE = 13958709253L;
    // 	Error during the communication with the server
    long WEB_UI_APL_IO_ERROR 			= 13958709255L;
    // 	Error during the communication with the server when the request times out
    long WEB_UI_APL_NO_ISTREAM 			= 13958709256L;
    // 	APL didn't respond with the appropriate list response
    long WEB_UI_APL_EMPTY_LIST_RESPONSE	 	= 13958709252L;
    // 	APL didn't respond with the appropriate action response
    long WEB_UI_APL_EMPTY_ACTION_RESPONSE 	= 13958709254L;

    /**
     * APL Status messages
     */

    long APL_CHECKPOINT_NOT_FOUND				= 13690535948L;
    /**
     * Interface fields are implicitly public static final, so these constants are compiled into
     * every class that reads them. Changing a value means rebuilding those classes. The status ids
     * here are listed by name, not by value.
     */
    long APL_COMMON_STATUS_DISABLED      			= 17985568794L;
    /**
     * Except WEB_UI_NO_PROPERTY_CHANGED, every id in this interface exceeds Integer.MAX_VALUE
     * (2147483647), e.g. 26575503444. They need long and the L suffix, and a cast to int would
     * change them.
     */
    long APL_COMMON_STATUS_EMPTY                 		= 26575503444L;
 	/**Status from APL Quota, Checkpoint, UFS, Vwire, MountPoint, etc*/
    long APL_COMMON_STATUS_ERROR                 		= 13690601502L;
    long APL_COMMON_STATUS_REBUILDING        			= 26575503415L;
    long APL_CONTROLSTATION_REBOOT_SUCCESS   			= 26575634438L;
    long APL_CS_STATUS_STANDBY_READY         			= 26575634437L;
    long APL_MOVER_RESTORE_SUCCESS           			= 18799329281L;
    long APL_MOVER_SHUTDOWN_SUCCESS          			= 13691584513L;
    long APL_MOVER_STATUS_AVAILABLE_FOR_REPLICATION  	= 26577731586L;
    long APL_MOVER_STATUS_BOOT_LEVEL0   			    = 17985634316L;
    long APL_MOVER_STATUS_OUT_OF_SERVICE     			= 17985634326L;
    long APL_PDISK_STATUS_REMOVED                		= 13690667047L;
    long APL_PDISK_STATUS_UNBOUND                		= 26575568936L;
    long APL_QUOTA_STATUS_OVER_BLOCK_SOFT    			= 17987010567L;
    long APL_QUOTA_STATUS_OVER_BOTH_SOFT     			= 17987010568L;
    long APL_QUOTA_STATUS_OVER_INODE_HARD    			= 13692043267L;
    long APL_QUOTA_STATUS_OVER_INODE_SOFT    			= 17987010566L;
    long APL_REPLICATION_FAILED_OVER         			= 26577076239L;
    long APL_REPLICATION_INITIALIZING        			= 26577076232L;
    long APL_REPLICATION_OUT_OF_SYNC_NO_RESTART  		= 13692174348L;
    long APL_REPLICATION_SUSPENDED           			= 26577076238L;
    long APL_SP_STATUS_READY_TO_RESTORE      			= 17985634348L;



    /**
     * This message id is supposed to represent a case where user modifies the value of properties but the
     * values of those properties are the same as the ones in DB. In that case no error should be reported.
     */
    long WEB_UI_NO_PROPERTY_CHANGED = 1888888888L;

     // WARNING on Data Mover load
     long WEBUI_ALERT_JSERVER_MOVER_WARNING                        = 18799337473L;

     // WARNING on Filesystem threshold
     long WEBUI_ALERT_JSERVER_FS_THRESHOLD_WARNING                 = 18799333377L;

     // WARNING on Filesystem space limit
     long WEBUI_ALERT_JSERVER_FS_SPACELIMIT_WARNING_1              = 18792267780L;
     /**
      * _2 to _4 are further ids for the same warning as _1. Each is a distinct value, so matching
      * one does not match the others.
      */
     long WEBUI_ALERT_JSERVER_FS_SPACELIMIT_WARNING_2              = 18799345665L;
     long WEBUI_ALERT_JSERVER_FS_SPACELIMIT_WARNING_3              = 18799362049L;
     long WEBUI_ALERT_JSERVER_FS_SPACELIMIT_WARNING_4              = 18799341569L;

     // When GID SoftQuota Limit exceeds
     long WEBUI_ALERT_UFS_GID_SOFTQUOTA_LIMIT_WARNING              = 10209153028L;

     // When SoftQuota Limit exceeds
     long WEBUI_ALERT_UFS_UID_SOFTQUOTA_LIMIT_WARNING              = 18794696705L;

     // TID SoftQuota Limit exceeds
     long WEBUI_ALERT_UFS_TID_SOFTQUOTA_LIMIT_WARNING              = 18794713089L;

     // CheckPoint Weekly Info
     long WEBUI_ALERT_NASDB_CKPT_WEEKLY_INFO                       = 18794721281L;

     // CheckPoint Daily Info
     long WEBUI_ALERT_NASDB_CKPT_DAILY_INFO                        = 27389456385L;

     // CheckPoint Daily Failed Info
     long WEBUI_ALERT_NASDB_CKPT_DAILY_FAILED_INFO                 = 27389448193L;

     // CheckPoint Daily Missed Info
     long WEBUI_ALERT_NASDB_CKPT_DAILY_MISSED_INFO                 = 27389394946L;

     // CheckPoint Auto Extension failed Error
     long WEBUI_ALERT_NASDB_CKPT_AUTOEXTN_FAILED_ERROR_1           = 27389399042L;
     /**
      * A separate value from _1 for the same auto-extension failure.
      */
     long WEBUI_ALERT_NASDB_CKPT_AUTOEXTN_FAILED_ERROR_2           = 14504501250L;
     long WEBUI_ALERT_NASDB_CKPT_AUTOEXTN_FAILED_ERROR_3           = 14504509442L;

     // Warning found on Mcontrol_Event
     long WEBUI_ALERT_MCONTROL_WARNING                             = 14504525826L;

     // Error found on Mcontrol_Event
     long WEBUI_ALERT_MCONTROL_ERROR                               = 18798948354L;

     // Critical found on EmcSupport_Event
     long WEBUI_ALERT_EMCSUPPORT_CRITICAL_1                        = 14500102148L;
     /**
      * A separate value from _1 for the same critical event.
      */
     long WEBUI_ALERT_EMCSUPPORT_CRITICAL_2                        = 14500106244L;
     long WEBUI_ALERT_EMCSUPPORT_CRITICAL_3                        = 18792259588L;

     // Error found on SVFS Event with Overcommit failures
     long WEBUI_ALERT_SVFS_SAVVOL_ERROR                            = 14503989250L;

     // ERROR found on SVFS Event with Savvol Overflow Failure
     long WEBUI_ALERT_SVFS_SAVVOL_FULL_ERROR1                      = 18799374340L;
     /**
      * A separate value from ERROR1 for the same overflow failure.
      */
     long WEBUI_ALERT_SVFS_SAVVOL_FULL_ERROR2                      = 10209300482L;

     // WARNING when Filesystem Threshold exceeds
     long WEBUI_ALERT_CFS_FS_THRESHOLD_WARNING_1                   = 10209308674L;
     /**
      * A separate value from _1 for the same threshold warning.
      */
     long WEBUI_ALERT_CFS_FS_THRESHOLD_WARNING_2                   = 10209325058L;
     long WEBUI_ALERT_CFS_FS_THRESHOLD_WARNING_3                   = 14500155394L;

     // CRITICAL when EMC Navisphere sees a critical event
     long WEBUI_ALERT_NAVIEVENT_CRITICAL                           = 9135861764L;

     // CRITICAL event from BoxMonitor
     long WEBUI_EVENT_BOXMONITOR_CRITICAL                          = 9135411204L;

     // ERROR event from JServer
     long WEBUI_EVENT_JSERVER_ERROR                                = 13430657028L;

     // WARNING event from JServer
     long WEBUI_EVENT_JSERVER_WARNING                              = 18794696705L;

}
