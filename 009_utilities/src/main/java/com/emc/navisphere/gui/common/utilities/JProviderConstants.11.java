package com.emc.navisphere.gui.common.utilities;

/**
 * Integer codes grouped by feature: compression, event monitor, EFDC, secure data, ESRS, and thin
 * pool and thin LU handling. Most groups are chained, each member one more than the line above, so
 * inserting, removing or reordering a line shifts every later value in that group.
 */
public class JProviderConstants {
		
	/**
	 * Compression error codes run from 0x7A04 to 0x7A20, and no constant here takes 0x7A16, so the
	 * run is not contiguous. A new code placed in the run must not reuse a value already taken.
	 */
	private static final int COMPRESSION_ERROR_LUN_NOT_COMPRESSED            		= 0x7A04;
    private static final int COMPRESSION_ERROR_LUN_ALREADY_COMPRESSED        		= 0x7A05;
    private static final int COMPRESSION_ERROR_CANNOT_COMPRESS_MIGRATING_LUN 		= 0x7A06;
    private static final int COMPRESSION_ERROR_CANNOT_MIGRATE                		= 0x7A07;
    private static final int COMPRESSION_ERROR_UNSUPPORTED_LUN_TYPE          		= 0x7A08;
    private static final int COMPRESSION_ERROR_SESSION_NOT_PAUSED            		= 0x7A09;
    private static final int COMPRESSION_ERROR_SESSION_ALREADY_PAUSED            	= 0x7A0A;
    private static final int COMPRESSION_ERROR_CANNOT_COMPRESS               		= 0x7A0B;
    private static final int COMPRESSION_ERROR_SESSION_INITIALIZING          		= 0x7A0C;
    private static final int LUNCOMPRESSION_ERROR_SESSION_FAULTED            		= 0x7A0D;
    private static final int COMPRESSION_ERROR_SESSION_MIGRATING_FAULTED     		= 0x7A0E;
    private static final int COMPRESSION_ERROR_INVALID_COMPRESSION_RATE      		= 0x7A0F;
    private static final int COMPRESSION_ERROR_MIGRATION_FAULTED             		= 0x7A10;
    private static final int COMPRESSION_ERROR_COMPRESSION_FAULTED           		= 0x7A11;
    private static final int COMPRESSION_ERROR_DEST_POOL_NEEDED_FOR_TRADTIONAL_LUN	= 0x7A12;
    private static final int COMPRESSION_ERROR_DEST_POOL_NOT_ALLOWED_FOR_POOL_LUN	= 0x7A13;
    private static final int COMPRESSION_ERROR_DEST_POOL_NOT_FOUND		        	= 0x7A14;
    private static final int COMPRESSION_ERROR_WRONG_DEST_POOL_FOR_POOL_LUN      	= 0x7A15;
    private static final int COMPRESSION_ERROR_OVERRIDE_SYSTEM_PAUSE_NOT_ALLOWED 	= 0x7A17;
    private static final int COMPRESSION_ERROR_CANNOT_PAUSE                      	= 0x7A18;
    private static final int COMPRESSION_ERROR_CANNOT_PAUSE_MIGRATION 	        	= 0x7A19;
    private static final int COMPRESSION_ERROR_CANNOT_COMPRESS_PRIVATE_LUN      	= 0x7A1A;
    private static final int COMPRESSION_ERROR_CANNOT_COMPRESS_BINDING_LUN       	= 0x7A1B;
    private static final int COMPRESSION_ERROR_CANNOT_COMPRESS_TRANSITIONING_LUN 	= 0x7A1C;
    private static final int COMPRESSION_ERROR_TOO_MANY_THIN_LUNS                	= 0x7A1D;
    private static final int COMPRESSION_ERROR_TOO_MANY_COMPRESSION_SESSIONS        = 0x7A1E;
    private static final int COMPRESSION_ERROR_ALREADY_OVERRIDDEN               	= 0x7A1F;
    private static final int COMPRESSION_ERROR_LUN_DEDUP_ENABLING_DISABLING	 		= 0x7A20;
    /**
     * This one stands apart at 0x7A80, above the 0x7A20 end of the run, so the run can grow up to
     * 0x7A7F before reaching it.
     */
    private static final int COMPRESSION_ERROR_INTERNAL						 		= 0x7A80;
    
    
  //define  CLI EventMonitor errorcode begin ...
    private static final int CLI_EVENTMONITOR_ERROR_CODE_INFO =  0x5460;
    /**
     * Every event monitor code is an offset from the 0x5460 base, so changing the base moves all
     * of them. This one is 0x5461.
     */
    private static final int CLI_EVENTMONITOR_ERROR_CODE_EXECUTE_ERROR = CLI_EVENTMONITOR_ERROR_CODE_INFO +1;

    private static final int CLI_EVENTMONITOR_ERROR_CODE_FEATURE_NOT_AVA = CLI_EVENTMONITOR_ERROR_CODE_INFO +2;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_NO_SYSTEM = CLI_EVENTMONITOR_ERROR_CODE_INFO +3;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_NO_PORTAL = CLI_EVENTMONITOR_ERROR_CODE_INFO +4;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_NO_HOST_AGENT = CLI_EVENTMONITOR_ERROR_CODE_INFO +5;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_PORTAL_CONFIG_ALREADY_ASSIGNED = CLI_EVENTMONITOR_ERROR_CODE_INFO +6;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_NO_PORTAL_CONFIG = CLI_EVENTMONITOR_ERROR_CODE_INFO +7;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_PORTAL_CONFIG_NOT_HIGHEST_VERSION = CLI_EVENTMONITOR_ERROR_CODE_INFO +8;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_NO_CENTRALIZED_MONITOR = CLI_EVENTMONITOR_ERROR_CODE_INFO +9;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_NO_DISTRIBUTED_MONITOR = CLI_EVENTMONITOR_ERROR_CODE_INFO +10;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_NO_EMSA = CLI_EVENTMONITOR_ERROR_CODE_INFO +11;
 
    /**
     * Offsets 12 to 15 give 0x546C to 0x546F.
     */
    private static final int CLI_EVENTMONITOR_ERROR_CODE_ILLEGAL_TEMPLATE_NAME  = CLI_EVENTMONITOR_ERROR_CODE_INFO +12;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_TEMPLATE_ALREADY_EXIST  = CLI_EVENTMONITOR_ERROR_CODE_INFO +13;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_TEMPLATE_NOT_APPLIED  = CLI_EVENTMONITOR_ERROR_CODE_INFO +14;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_SYSTEM_NOT_MONITORED  = CLI_EVENTMONITOR_ERROR_CODE_INFO +15;
    
    private static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_GET_EMSA_CONFIG = CLI_EVENTMONITOR_ERROR_CODE_INFO +16;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_UPDATE_EMSA_CONFIG = CLI_EVENTMONITOR_ERROR_CODE_INFO +17;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_NEW_TEMPLATE_NAME_EXIST_IN_DATABASE  = CLI_EVENTMONITOR_ERROR_CODE_INFO +18;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_NEW_TEMPLATE_NAME_EXIST_IN_CONFIG = CLI_EVENTMONITOR_ERROR_CODE_INFO +19;
    
    /**
     * Offset 20 gives 0x5474 and offset 21 gives 0x5475. No constant takes offsets 22 or 23.
     */
    private static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_DELETE_CALL_HOME_TEMPLATE  = CLI_EVENTMONITOR_ERROR_CODE_INFO +20;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_DELETE_TEMPLATE_OVERTIME  = CLI_EVENTMONITOR_ERROR_CODE_INFO +21;
    
    /**
     * Offsets 24 and 25 give 0x5478 and 0x5479. No constant takes offsets 26 to 32.
     */
    private static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_GET_HEARTBEAT_PROPERTIES  = CLI_EVENTMONITOR_ERROR_CODE_INFO +24;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_GET_NAVI_HEARTBEAT_FEATURE_OBJECT  = CLI_EVENTMONITOR_ERROR_CODE_INFO +25;

    /**
     * Offset 33 gives 0x5481.
     */
    private static final int CLI_EVENTMONITOR_ERROR_CODE_INVALID_COMMAND  = CLI_EVENTMONITOR_ERROR_CODE_INFO +33;
  
    /**
     * Offsets 34 to 38 give 0x5482 to 0x5486, the highest event monitor code here.
     */
    private static final int CLI_EVENTMONITOR_ERROR_CODE_ILLEGAL_TEMPLATE_FILE  = CLI_EVENTMONITOR_ERROR_CODE_INFO +34;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_UPLOAD_FILE  = CLI_EVENTMONITOR_ERROR_CODE_INFO +35;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_DOWNLOAD_FILE  = CLI_EVENTMONITOR_ERROR_CODE_INFO +36;   
    private static final int CLI_EVENTMONITOR_ERROR_CODE_NO_FILE_PATH  = CLI_EVENTMONITOR_ERROR_CODE_INFO +37;   
    private static final int CLI_EVENTMONITOR_ERROR_CODE_TEMPLATE_FILE_ALREADY_EXIST  = CLI_EVENTMONITOR_ERROR_CODE_INFO +38;   
    
    
    // define EFDC error codes begin
    private static final int EFDC_ERROR_NO_DISKS                          = 0x7B80;   
    /**
     * EFDC codes are contiguous from 0x7B80 to 0x7B8E, so the next unused value is 0x7B8F.
     */
    private static final int EFDC_ERROR_DISKS_UNEQUAL_CAPACITIES          = 0x7B81;
    private static final int EFDC_ERROR_DISK_DUPLICATES                   = 0x7B82;
    private static final int EFDC_ERROR_UNSUPPORTED_CONFIGURATION         = 0x7B83;
    private static final int EFDC_ERROR_EFDS_UNAVAILABLE                  = 0x7B84;
    private static final int EFDC_ERROR_FEATURE_NOT_ENABLED               = 0x7B85;
    private static final int EFDC_ERROR_NO_VALID_CACHE_MODES              = 0x7B86;
    private static final int EFDC_ERROR_NO_VALID_RAID_TYPES               = 0x7B87;
    private static final int EFDC_ERROR_NO_VALID_DISK_COUNTS              = 0x7B88;
    private static final int EFDC_ERROR_NO_VALID_EFDS                     = 0x7B89;
    private static final int EFDC_ERROR_NO_EFDS_AVAILABLE                 = 0x7B8A;
    private static final int EFDC_ERROR_CMD_RUNNING                       = 0x7B8B;
    private static final int EFDC_ERROR_EFDC_ALREADY_CREATED              = 0x7B8C;
    private static final int EFDC_ERROR_PREVIOUS_CMD_FAILED               = 0x7B8D;
    private static final int EFDC_ERROR_DISKS_UNEQUAL_DISKTYPE            = 0x7B8E;
    // the end of EFDC error codes
    
    // define Secure Data error codes begin
    private static final int CLI_SECURE_DATA_BACKEND_NOT_READY            = 0x8000;
    /**
     * Secure data codes start at 0x8000 and stay contiguous up to 0x8004.
     */
    private static final int CLI_SECURE_DATA_FEATURE_NOT_AVA			  = 0x8001;
    private static final int CLI_SECURE_DATA_ERROR_CODE_CONNECTION_EXECUTE_ERROR = 0x8002;
    private static final int CLI_SECURE_DATA_ERROR_CODE_EXECUTE_ERROR = 0x8003;
    // FastCache is not disabled while enabling secure data
    private static final int CLI_SECURE_DATA_ERROR_CODE_FAST_CACHE_IS_NOT_DISABLED = 0x8004;
    // the end of secure data error codes
    
    // define ESRS Error Codes
    private static final int  CLI_ESRS_ERROR_CODE_INVALID_COMMAND                  = 0x9000;
    /**
     * ESRS codes run from 0x9000. The lower case hex digits further down name the same values as
     * upper case ones would.
     */
    private static final int  CLI_ESRS_ERROR_CODE_INVALID_PORT_NUMBER              = 0x9001;
    private static final int  CLI_ESRS_ERROR_CODE_INVALID_HOST                     = 0x9002;
    private static final int  CLI_ESRS_ERROR_CODE_INVALID_CREDENTIALS              = 0x9003;
    private static final int  ESRS_AGENT_STATUS_FAILED                             = 0x9004; 
    private static final int  ESRS_AGENT_NOT_INSTALLED                             = 0x9005;
    private static final int  ESRS_ERROR_INAVLID_INPUT_CONFIG_PM                   = 0x9006;
    private static final int  ESRS_ERROR_AGENT_INACTIVE                            = 0x9007;
    private static final int  ESRS_ERROR_CONFIGPM_ADDPM_FAILED                     = 0x9008;
    private static final int  ESRS_ERROR_CONFIG_ADDPORXY_FAILED                    = 0x9009;
    private static final int  ESRS_ERROR_INAVLID_INPUT_CONFIG_PROXY                = 0x900a;
    private static final int  ESRS_ERROR_CONFIG_REMPORXY_FAILED                    = 0x900b;
    private static final int  ESRS_ERROR_CONFIG_REM_POLICY_PORXY_FAILED            = 0x900c;
    private static final int  ESRS_ERROR_INAVLID_AGENT_PROVISION                   = 0x900d;
    private static final int  ESRS_ERROR_AGENT_PROVISION_FAILED                    = 0x900e;
    private static final int  ESRS_ERROR_LIST_COMMAND_FAILED                       = 0x900f;
    private static final int  ESRS_ERROR_CONFIGURE_ESRS_FAILED                     = 0x9010;
    private static final int  ESRS_ERROR_SERVER_CONNECTION_FAILED                 = 0x9011;
    private static final int  ESRS_ERROR_CONNECT_EMC_FILENOTFOUND                 = 0x9012;
    private static final int  ESRS_ERROR_ACU_GETSTATUS                            = 0x9013;
    private static final int  ESRS_ERROR_ACU_UPDATESTATUS                         = 0x9014;
    private static final int  ESRS_ERROR_CONNECT_EMC_PARSING_XML                  = 0x9015;
    private static final int  ESRS_UNKNOWN_EXCEPTION                              = 0x9016;
    
    /**
     * The CONNECTEMC codes continue the ESRS numbering at 0x9017 and 0x9018 rather than starting a
     * range of their own, so the next unused value in this run is 0x9019.
     */
    private static final int  CLI_CONNECTEMC_ERROR_CODE_INVALID_COMMAND           = 0x9017;
    private static final int  CLI_CONNECTEMC_INVALID_PARAMETER_VALUE              = 0x9018;
    
    //define  CLI ThinPool and ThinLUN constants begin
    private static final int THINPOOL_OP_CMD_MIN = -1;
    /**
     * MIN and INVALID share -1 and NO_OPERATION is 0. The commands count up from ACTIVATE_FLU at 1
     * to DELETE_RECOVERY_PROCESS_OBJECT at 10.
     */
    private static final int THINPOOL_OP_CMD_INVALID = -1;
    private static final int THINPOOL_OP_CMD_NO_OPERATION = 0;
    private static final int THINPOOL_OP_CMD_ACTIVATE_FLU = THINPOOL_OP_CMD_NO_OPERATION+1;
    private static final int THINPOOL_OP_CMD_EVACUATE_FOR_SHRINK = THINPOOL_OP_CMD_ACTIVATE_FLU +1;
    private static final int THINPOOL_OP_CMD_REMOVE_COMPONENT = THINPOOL_OP_CMD_EVACUATE_FOR_SHRINK +1;
    private static final int THINPOOL_OP_CMD_RECOVER = THINPOOL_OP_CMD_REMOVE_COMPONENT +1;
    private static final int THINPOOL_OP_CMD_CLEAR_RECOVERY_FLAG = THINPOOL_OP_CMD_RECOVER +1;
    private static final int THINPOOL_OP_CMD_DEACTIVATE = THINPOOL_OP_CMD_CLEAR_RECOVERY_FLAG +1;
    private static final int THINPOOL_OP_CMD_ABORT_PROCESS_OBJECT = THINPOOL_OP_CMD_DEACTIVATE +1;
    private static final int THINPOOL_OP_CMD_THROTTLE_PROCESS_OBJECT = THINPOOL_OP_CMD_ABORT_PROCESS_OBJECT +1;
    private static final int THINPOOL_OP_CMD_VERIFY = THINPOOL_OP_CMD_THROTTLE_PROCESS_OBJECT +1;
    private static final int THINPOOL_OP_CMD_DELETE_RECOVERY_PROCESS_OBJECT = THINPOOL_OP_CMD_VERIFY +1;
    /**
     * MAX is 11, one past the last command, so a real command c, NO_OPERATION included, satisfies
     * MIN < c < MAX.
     */
    private static final int THINPOOL_OP_CMD_MAX = THINPOOL_OP_CMD_DELETE_RECOVERY_PROCESS_OBJECT +1;
    
    
    private static final int THINPOOL_THRESHOLD_MIN = -1;
    /**
     * MIN and INVALID share -1. FREESPACE is 0, HARVESTING is 1, and MAX is 2, one past the last
     * threshold.
     */
    private static final int THINPOOL_THRESHOLD_INVALID = -1;
    private static final int THINPOOL_FREESPACE_THRESHOLD = THINPOOL_THRESHOLD_INVALID + 1;
    private static final int THINPOOL_HARVESTING_THRESHOLD = THINPOOL_FREESPACE_THRESHOLD + 1;
    private static final int THINPOOL_THRESHOLD_MAX = THINPOOL_HARVESTING_THRESHOLD + 1;
    
    
    private static final int THIN_POOL_STATE_MIN = 0;
    /**
     * INVALID takes the 0 floor. The states count up to EXPUNGING at 7, and MAX is 8.
     */
    private static final int THIN_POOL_STATE_INVALID = THIN_POOL_STATE_MIN;
    private static final int THIN_POOL_STATE_INITIALIZING = THIN_POOL_STATE_INVALID + 1;
    private static final int THIN_POOL_STATE_READY = THIN_POOL_STATE_INITIALIZING + 1;
    private static final int THIN_POOL_STATE_FAULTED = THIN_POOL_STATE_READY + 1;
    private static final int THIN_POOL_STATE_OFFLINE = THIN_POOL_STATE_FAULTED + 1;
    private static final int THIN_POOL_STATE_DESTROYING = THIN_POOL_STATE_OFFLINE + 1;
    private static final int THIN_POOL_STATE_EXPUNGING = THIN_POOL_STATE_DESTROYING + 1;
    private static final int THIN_POOL_STATE_MAX = THIN_POOL_STATE_EXPUNGING + 1;
    
    
    
    private static final int THIN_POOL_ACTIVE_OPERATION_MIN = -1;
    /**
     * INVALID shares -1 with MIN. READY is 0, and the operations count up to SET_EFDC_USAGE at 9.
     */
    private static final int THIN_POOL_ACTIVE_OPERATION_INVALID = THIN_POOL_ACTIVE_OPERATION_MIN;
    private static final int THIN_POOL_ACTIVE_OPERATION_READY = THIN_POOL_ACTIVE_OPERATION_INVALID + 1;
    private static final int THIN_POOL_ACTIVE_OPERATION_CREATE = THIN_POOL_ACTIVE_OPERATION_READY + 1;
    private static final int THIN_POOL_ACTIVE_OPERATION_EXPAND = THIN_POOL_ACTIVE_OPERATION_CREATE + 1;
    private static final int THIN_POOL_ACTIVE_OPERATION_SHRINK = THIN_POOL_ACTIVE_OPERATION_EXPAND + 1;
    private static final int THIN_POOL_ACTIVE_OPERATION_DESTROY = THIN_POOL_ACTIVE_OPERATION_SHRINK + 1;
    private static final int THIN_POOL_ACTIVE_OPERATION_UNDOEXPANSION = THIN_POOL_ACTIVE_OPERATION_DESTROY + 1;
    private static final int THIN_POOL_ACTIVE_OPERATION_RECOVER = THIN_POOL_ACTIVE_OPERATION_UNDOEXPANSION + 1;
    private static final int THIN_POOL_ACTIVE_OPERATION_VERIFY = THIN_POOL_ACTIVE_OPERATION_RECOVER + 1;
    private static final int THIN_POOL_ACTIVE_OPERATION_FS_RECOVERY = THIN_POOL_ACTIVE_OPERATION_VERIFY + 1;
    private static final int THIN_POOL_ACTIVE_OPERATION_SET_EFDC_USAGE = THIN_POOL_ACTIVE_OPERATION_FS_RECOVERY + 1;
    /**
     * UNKNOWN is fixed at 1000 rather than chained, so new operations can be chained after
     * SET_EFDC_USAGE without reaching it.
     */
    private static final int THIN_POOL_ACTIVE_OPERATION_UNKNOWN = 1000;
    
    /**
     * Unlike the other groups, MAX here equals its last member (1000), not one past it. A check of
     * op < MAX therefore rejects UNKNOWN, while op <= MAX accepts it.
     */
    private static final int THIN_POOL_ACTIVE_OPERATION_MAX = THIN_POOL_ACTIVE_OPERATION_UNKNOWN;
    
    
    private static final int THINPOOL_OPERATION_STATE_MIN = 0;
    private static final int THINPOOL_OPERATION_STATE_INVALID = THINPOOL_OPERATION_STATE_MIN;
    /**
     * The +2 step skips 1. INVALID is 0, NEW is 2, and the chain reaches ABORTED at 16 with MAX at
     * 17, so 1 is never one of these states.
     */
    private static final int THINPOOL_OPERATION_STATE_NEW = THINPOOL_OPERATION_STATE_INVALID + 2;
    private static final int THINPOOL_OPERATION_STATE_STARTING = THINPOOL_OPERATION_STATE_NEW + 1;
    private static final int THINPOOL_OPERATION_STATE_RUNNING = THINPOOL_OPERATION_STATE_STARTING + 1;
    private static final int THINPOOL_OPERATION_STATE_SUSPENDED = THINPOOL_OPERATION_STATE_RUNNING + 1;
    private static final int THINPOOL_OPERATION_STATE_SHUTTING_DOWN = THINPOOL_OPERATION_STATE_SUSPENDED + 1;
    private static final int THINPOOL_OPERATION_STATE_COMPLETED = THINPOOL_OPERATION_STATE_SHUTTING_DOWN + 1;
    private static final int THINPOOL_OPERATION_STATE_TERMINATED = THINPOOL_OPERATION_STATE_COMPLETED + 1;
    private static final int THINPOOL_OPERATION_STATE_KILLED = THINPOOL_OPERATION_STATE_TERMINATED + 1;
    private static final int THINPOOL_OPERATION_STATE_EXCEPTION = THINPOOL_OPERATION_STATE_KILLED + 1;
    private static final int THINPOOL_OPERATION_STATE_SERVICE = THINPOOL_OPERATION_STATE_EXCEPTION + 1;
    private static final int THINPOOL_OPERATION_STATE_QUERY_PENDING = THINPOOL_OPERATION_STATE_SERVICE + 1;
    private static final int THINPOOL_OPERATION_STATE_ROLLBACK = THINPOOL_OPERATION_STATE_QUERY_PENDING + 1;
    private static final int THINPOOL_OPERATION_STATE_ABORTING = THINPOOL_OPERATION_STATE_ROLLBACK + 1;
    private static final int THINPOOL_OPERATION_STATE_DESTROYING = THINPOOL_OPERATION_STATE_ABORTING +1;
    private static final int THINPOOL_OPERATION_STATE_ABORTED = THINPOOL_OPERATION_STATE_DESTROYING +1;
    private static final int THINPOOL_OPERATION_STATE_MAX = THINPOOL_OPERATION_STATE_ABORTED + 1;

    
    private static final int THINPOOL_PROCESS_OPERATION_STATE_MIN = 100;
    /**
     * These states run from 100 to 107 with MAX at 108, above the 0 to 17 range of the operation
     * states, so the two groups never share a value.
     */
    private static final int THINPOOL_PROCESS_OPERATION_STATE_INVALID = THINPOOL_PROCESS_OPERATION_STATE_MIN;
    private static final int THINPOOL_PROCESS_OPERATION_STATE_RUNNING = THINPOOL_PROCESS_OPERATION_STATE_INVALID + 1;
    private static final int THINPOOL_PROCESS_OPERATION_STATE_COMPLETE = THINPOOL_PROCESS_OPERATION_STATE_RUNNING + 1;
    private static final int THINPOOL_PROCESS_OPERATION_STATE_ABORTED = THINPOOL_PROCESS_OPERATION_STATE_COMPLETE + 1;
    private static final int THINPOOL_PROCESS_OPERATION_STATE_FAILED = THINPOOL_PROCESS_OPERATION_STATE_ABORTED + 1;
    private static final int THINPOOL_PROCESS_OPERATION_STATE_DESTROY = THINPOOL_PROCESS_OPERATION_STATE_FAILED + 1;
    private static final int THINPOOL_PROCESS_OPERATION_STATE_DESTROYING = THINPOOL_PROCESS_OPERATION_STATE_DESTROY + 1;
    private static final int THINPOOL_PROCESS_OPERATION_STATE_ABORTING = THINPOOL_PROCESS_OPERATION_STATE_DESTROYING + 1;
    private static final int THINPOOL_PROCESS_OPERATION_STATE_MAX = THINPOOL_PROCESS_OPERATION_STATE_ABORTING + 1;

    
    
    //multi-dimension status definition
    private static final int THINPOOL_STATUS_OK =                0x00000000;
    private static final int THINPOOL_STATUS_REQUIRES_RECOVERY_NOW =0x712D8518;
    /**
     * ASAP and LATER each follow NOW by one, and MAX is 0x712D851B. If NOW changes, the hex values
     * in the trailing comments no longer hold.
     */
    private static final int THINPOOL_STATUS_REQUIRES_RECOVERY_ASAP =THINPOOL_STATUS_REQUIRES_RECOVERY_NOW+1; //0x712D8519;
    private static final int THINPOOL_STATUS_REQUIRES_RECOVERY_LATER =THINPOOL_STATUS_REQUIRES_RECOVERY_ASAP+1;//0x712D851A;
    private static final int THINPOOL_STATUS_MAX                  = THINPOOL_STATUS_REQUIRES_RECOVERY_LATER+1;
    
    /**
     * As a Java int this literal is -1. An id kept in a long after reading an unsigned 32-bit
     * source is 4294967295 and does not compare equal to it.
     */
    private static final int THINPOOL_INVALID_ID    =            0xffffffff;  
    
    
    //process object state
    private static final int PROCESS_OBJECT_STATE_MIN = 100;
    /**
     * Process object states reuse the same 100 to 107 numbers, with MAX at 108, as the process
     * operation states above, member for member.
     */
    private static final int PROCESS_OBJECT_STATE_INVALID = PROCESS_OBJECT_STATE_MIN;
    private static final int PROCESS_OBJECT_STATE_RUNNING = PROCESS_OBJECT_STATE_INVALID+1;
    private static final int PROCESS_OBJECT_STATE_COMPLETE = PROCESS_OBJECT_STATE_RUNNING+1;
    private static final int PROCESS_OBJECT_STATE_ABORTED = PROCESS_OBJECT_STATE_COMPLETE+1;
    private static final int PROCESS_OBJECT_STATE_FAILED = PROCESS_OBJECT_STATE_ABORTED+1;
    private static final int PROCESS_OBJECT_STATE_DESTROY = PROCESS_OBJECT_STATE_FAILED+1;
    private static final int PROCESS_OBJECT_STATE_DESTROYING = PROCESS_OBJECT_STATE_DESTROY+1;
    private static final int PROCESS_OBJECT_STATE_ABORTING = PROCESS_OBJECT_STATE_DESTROYING+1;
    private static final int PROCESS_OBJECT_STATE_MAX = PROCESS_OBJECT_STATE_ABORTING+1;
    
    
    
    //process object operation type
    private static final int PROCESS_OBJECT_OPERATION_TYPE_MIN = 0;
    /**
     * INVALID takes the 0 floor. Operation types run from ADD_FLU at 1 to RESTORING at 13, and MAX
     * is 14.
     */
    private static final int PROCESS_OBJECT_OPERATION_TYPE_INVALID = PROCESS_OBJECT_OPERATION_TYPE_MIN;
    private static final int PROCESS_OBJECT_OPERATION_TYPE_ADD_FLU = PROCESS_OBJECT_OPERATION_TYPE_INVALID+1;
    private static final int PROCESS_OBJECT_OPERATION_TYPE_RECOVERY = PROCESS_OBJECT_OPERATION_TYPE_ADD_FLU+1;
    private static final int PROCESS_OBJECT_OPERATION_FS_RECOVERY  = PROCESS_OBJECT_OPERATION_TYPE_RECOVERY+1;
    private static final int PROCESS_OBJECT_OPERATION_TYPE_VERIFY = PROCESS_OBJECT_OPERATION_FS_RECOVERY +1;
    private static final int PROCESS_OBJECT_OPERATION_TYPE_EXPAND_LU = PROCESS_OBJECT_OPERATION_TYPE_VERIFY+1;
    private static final int PROCESS_OBJECT_OPERATION_TYPE_SHRINK_LU = PROCESS_OBJECT_OPERATION_TYPE_EXPAND_LU+1;
    private static final int PROCESS_OBJECT_OPERATION_TYPE_SPACE_RECLAIMATION = PROCESS_OBJECT_OPERATION_TYPE_SHRINK_LU+1;
    private static final int PROCESS_OBJECT_OPERATION_TYPE_SLICE_RELOCATION = PROCESS_OBJECT_OPERATION_TYPE_SPACE_RECLAIMATION+1;
    private static final int PROCESS_OBJECT_OPERATION_TYPE_PREPARING = PROCESS_OBJECT_OPERATION_TYPE_SLICE_RELOCATION+1;
    private static final int PROCESS_OBJECT_OPERATION_TYPE_OPTIMIZING = PROCESS_OBJECT_OPERATION_TYPE_PREPARING+1;
    private static final int PROCESS_OBJECT_OPERATION_TYPE_ATTACHING = PROCESS_OBJECT_OPERATION_TYPE_OPTIMIZING+1;
    private static final int PROCESS_OBJECT_OPERATION_TYPE_DETACHING = PROCESS_OBJECT_OPERATION_TYPE_ATTACHING+1;
    private static final int PROCESS_OBJECT_OPERATION_TYPE_RESTORING = PROCESS_OBJECT_OPERATION_TYPE_DETACHING+1;
    private static final int PROCESS_OBJECT_OPERATION_TYPE_MAX = PROCESS_OBJECT_OPERATION_TYPE_RESTORING+1;
    

    //Thin Driver state
    private static final int THIN_DRIVER_STATE_MIN = 0;
    /**
     * INVALID takes the 0 floor. Driver states run from READY at 1 to DEGRADED at 3, and MAX is 4.
     */
    private static final int THIN_DRIVER_STATE_INVALID = THIN_DRIVER_STATE_MIN;
    private static final int THIN_DRIVER_STATE_READY = THIN_DRIVER_STATE_INVALID+1;
    private static final int THIN_DRIVER_STATE_READY_BUT_PEER_DEGRADED = THIN_DRIVER_STATE_READY+1;
    private static final int THIN_DRIVER_STATE_DEGRADED = THIN_DRIVER_STATE_READY_BUT_PEER_DEGRADED+1;
    private static final int THIN_DRIVER_STATE_MAX = THIN_DRIVER_STATE_DEGRADED+1;
    
    
    //Thin LU state
    private static final int EV_THINLU_STATE_MIN = 0;
    /**
     * DEFAULT is a real member at 6, just below MAX at 7, so a range check against MAX accepts it.
     */
    private static final int EV_THINLU_STATE_INVALID = EV_THINLU_STATE_MIN;
    private static final int EV_THINLU_STATE_INITIALIZING = EV_THINLU_STATE_INVALID+1;
    private static final int EV_THINLU_STATE_READY = EV_THINLU_STATE_INITIALIZING+1;
    private static final int EV_THINLU_STATE_FAULTED = EV_THINLU_STATE_READY+1;
    private static final int EV_THINLU_STATE_OFFLINE = EV_THINLU_STATE_FAULTED+1;
    private static final int EV_THINLU_STATE_DESTROYING = EV_THINLU_STATE_OFFLINE+1;
    private static final int EV_THINLU_STATE_DEFAULT = EV_THINLU_STATE_DESTROYING+1;
    private static final int EV_THINLU_STATE_MAX = EV_THINLU_STATE_DEFAULT+1;
    
    
    //lu operation type
    private static final int EV_THINLU_OPS_TYPE_MIN = 0;
    private static final int EV_THINLU_OPS_TYPE_INVALID = EV_THINLU_OPS_TYPE_MIN;
    /**
     * The +3 step leaves 1 and 2 unassigned, so FS_RECOVERY is 3, the same value as the process
     * object FS_RECOVERY. The later members do not line up: EXPAND is 4 here but EXPAND_LU is 5 in
     * that group, so values must be mapped by name, not passed across as numbers.
     */
    private static final int EV_THINLU_OPS_TYPE_FS_RECOVERY = EV_THINLU_OPS_TYPE_INVALID+3;
    private static final int EV_THINLU_OPS_TYPE_EXPAND = EV_THINLU_OPS_TYPE_FS_RECOVERY+1;
    private static final int EV_THINLU_OPS_TYPE_SHRINK = EV_THINLU_OPS_TYPE_EXPAND+1;
    private static final int EV_THINLU_OPS_TYPE_RECLAIM_STORAGE = EV_THINLU_OPS_TYPE_SHRINK+1;
    private static final int EV_THINLU_OPS_TYPE_RELOCATE_SLICE = EV_THINLU_OPS_TYPE_RECLAIM_STORAGE+1;
    private static final int EV_THINLU_OPS_TYPE_MAX = EV_THINLU_OPS_TYPE_RELOCATE_SLICE+1;
    

    //lu operation state
    private static final int EV_THINLU_OPS_STATE_MIN = 100;
    /**
     * This group uses the same 100 to 107 numbering, with MAX at 108, as the process object
     * states.
     */
    private static final int EV_THINLU_OPS_STATE_INVALID = EV_THINLU_OPS_STATE_MIN;
    private static final int EV_THINLU_OPS_STATE_RUNNING = EV_THINLU_OPS_STATE_INVALID+1;
    private static final int EV_THINLU_OPS_STATE_COMPLETE = EV_THINLU_OPS_STATE_RUNNING+1;
    private static final int EV_THINLU_OPS_STATE_ABORTED = EV_THINLU_OPS_STATE_COMPLETE+1;
    private static final int EV_THINLU_OPS_STATE_FAILED = EV_THINLU_OPS_STATE_ABORTED+1;
    private static final int EV_THINLU_OPS_STATE_DESTROY = EV_THINLU_OPS_STATE_FAILED+1;
    private static final int EV_THINLU_OPS_STATE_DESTROYING = EV_THINLU_OPS_STATE_DESTROY+1;
    private static final int EV_THINLU_OPS_STATE_ABORTING = EV_THINLU_OPS_STATE_DESTROYING+1;
    private static final int EV_THINLU_OPS_STATE_MAX = EV_THINLU_OPS_STATE_ABORTING+1;
    
    
    
    
  //recovery state
    private static final int EV_THINLU_RECOVERY_STATE_MIN = 0;
    /**
     * INVALID takes the 0 floor. ONLINE is 1, the chain reaches UNRECOVERABLE at 5, and MAX is 6.
     */
    private static final int EV_THINLU_RECOVERY_STATE_INVALID = EV_THINLU_RECOVERY_STATE_MIN;
    private static final int EV_THINLU_RECOVERY_STATE_ONLINE = EV_THINLU_RECOVERY_STATE_INVALID+1;
    private static final int EV_THINLU_RECOVERY_STATE_ACTION_REQD = EV_THINLU_RECOVERY_STATE_ONLINE+1;
    private static final int EV_THINLU_RECOVERY_STATE_RECOV_REQD = EV_THINLU_RECOVERY_STATE_ACTION_REQD+1;
    private static final int EV_THINLU_RECOVERY_STATE_RECOV_IN_PROG = EV_THINLU_RECOVERY_STATE_RECOV_REQD+1;
    private static final int EV_THINLU_RECOVERY_STATE_UNRECOVERABLE = EV_THINLU_RECOVERY_STATE_RECOV_IN_PROG+1;

    private static final int EV_THINLU_RECOVERY_STATE_MAX = EV_THINLU_RECOVERY_STATE_UNRECOVERABLE+1;
    
    
    //recov data state
    private static final int EV_THINLU_RECOV_DATA_STATE_MIN = 0;
    /**
     * NO_CORRUPTION is 1 and POSSIBLE_CORRUPTION is 2. CORRUPTION_FOUND, at 3, is the highest
     * value in this group.
     */
    private static final int EV_THINLU_RECOV_DATA_STATE_INVALID = EV_THINLU_RECOV_DATA_STATE_MIN;
    private static final int EV_THINLU_RECOV_DATA_STATE_NO_CORRUPTION = EV_THINLU_RECOV_DATA_STATE_INVALID+1;
    private static final int EV_THINLU_RECOV_DATA_STATE_POSSIBLE_CORRUPTION = EV_THINLU_RECOV_DATA_STATE_NO_CORRUPTION+1;
    private static final int EV_THINLU_RECOV_DATA_STATE_CORRUPTION_FOUND = EV_THINLU_RECOV_DATA_STATE_POSSIBLE_CORRUPTION+1;
    
    
}
