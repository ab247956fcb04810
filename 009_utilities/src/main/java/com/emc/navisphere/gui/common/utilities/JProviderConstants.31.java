package com.emc.navisphere.gui.common.utilities;

/**
 * Every value in these nested classes is a compile-time constant, so Java copies the literal into
 * each class that uses it. Changing a number here has no effect on those classes until they are
 * recompiled too.
 */
public class JProviderConstants {
	
	public static final class PE_PRIMARY_LOCATION_ENUM {
		/**
		 * SPA is 0 and SPB is 1, the same numbering as NETWORK_SP_A and NETWORK_SP_B below.
		 */
		public static final int PE_PRIMARY_SPA=0;
		public static final int PE_PRIMARY_SPB=1;
	}
	
	public static final class PE_SYSTEM_STATE_ENUM {
		/**
		 * OFF is 0, so an uninitialized int field reads as OFF.
		 */
		public static final int PE_SYSTEM_STATE_OFF=0;
		public static final int PE_SYSTEM_STATE_ON=1;
		public static final int PE_SYSTEM_STATE_PAUSE=2;
	}
	
	public static final class PE_FEATURE_STATE_ENUM {
		/**
		 * Disabled is 0 and enabled is 1, so this value maps directly onto a 0/1 flag.
		 */
		public static final int PE_FEATURE_STATE_DISABLED=0;
		public static final int PE_FEATURE_STATE_ENABLED=1;
	}
	
	public static final class PE_OBJECT_STATE_ENUM {
		/**
		 * AT_READY is 0, so a zero-initialized field reads as ready, not as error.
		 */
		public static final int PE_OBJECT_STATE_AT_READY=0;
		public static final int PE_OBJECT_STATE_AT_ERROR=1;
	}
	
	public static final class PE_TASK_SCHEDULE_TYPE_ENUM {
		/**
		 * AUTOMATIC is 0, so it is what a zero-initialized field will read as.
		 */
		public static final int PE_TASK_SCHEDULE_AUTOMATIC=0;
		public static final int PE_TASK_SCHEDULE_MANUAL=1;
		public static final int PE_TASK_SCHEDULE_REBALANCE=2;
	}
	
	// NETWORK related Definitions
	
	public static final class NETWORK_SP_ID {
	
	        public static final int  NETWORK_SP_A      =0; 
	        public static final int  NETWORK_SP_B      =1; 
	        public static final int  NETWORK_SP_INVALID=2; 
	        /**
	         * MAX takes the value of the INVALID marker (2), so the valid ids are 0 and 1, and a
	         * loop running while id < MAX visits exactly SP A and SP B. A third SP would need
	         * INVALID and MAX moved up to keep that true.
	         */
	        public static final int  NETWORK_SP_MAX = NETWORK_SP_INVALID;
	}

    public static final class NETWORK_PORT_TYPE {
	
	        /**
	         * Port types are bit flags, each a distinct power of two as the hex notes show, so
	         * several can be ORed into one int, for example MGMT|ISCSI = 3. NONE is 0, the empty
	         * mask. A new type has to take the next free bit, 8, or it will overlap an existing
	         * flag.
	         */
	        public static final int  NETWORK_PORT_TYPE_NONE	=0; 
	        public static final int  NETWORK_PORT_TYPE_MGMT=1; /* 0x00000001 */
	        public static final int  NETWORK_PORT_TYPE_ISCSI=2; /* 0x00000002 */
	        public static final int  NETWORK_PORT_TYPE_FCOE=4; /* 0x00000004 */
	        /**
	         * FCOE is only the highest single flag, not a count or an upper bound. A combined mask
	         * such as MGMT|ISCSI|FCOE = 7 is larger than this MAX, so a range check against it
	         * would reject valid combinations.
	         */
	        public static final int  NETWORK_PORT_TYPE_MAX=NETWORK_PORT_TYPE_FCOE;
	}


    public static final class NETWORK_KEY_TYPE {
        	/**
        	 * Unlike the port types, key types are plain sequential values from 0 to 7, not bits,
        	 * and are not meant to be ORed.
        	 */
        	public static final int NETWORK_KEY_TYPE_NONE= 0;
        	public static final int NETWORK_KEY_TYPE_PHYSICAL_PORT = 1;
            public static final int NETWORK_KEY_TYPE_VIRTUAL_PORT = 2;
            public static final int NETWORK_KEY_TYPE_PORTAL_GROUP = 3;
            public static final int NETWORK_KEY_TYPE_PORTAL = 4;
            public static final int NETWORK_KEY_TYPE_IPPARAM = 5;
            public static final int NETWORK_KEY_TYPE_ROUTE = 6;
            public static final int NETWORK_KEY_TYPE_DNS = 7;

            /**
             * MAX is inclusive: it equals the last real key type, 7, and NONE is 0. A key type
             * appended after DNS has to be assigned to MAX as well, or range checks against MAX
             * will exclude it.
             */
            public static final int NETWORK_KEY_TYPE_MAX = NETWORK_KEY_TYPE_DNS;
    }

    public static final class NETWORK_LOGIN_AUTH_TYPE {
        	/**
        	 * Only two methods are listed: 0 for none and 1 for CHAP.
        	 */
        	public static final int NETWORK_LOGIN_AUTH_TYPE_NONE = 0;
        	public static final int NETWORK_LOGIN_AUTH_TYPE_CHAP = 1;;
    }

    public static final class Network_Diagnostic_Types {
            /**
             * Numbering starts at 1, so 0 is not a diagnostic type and can mark "none chosen".
             */
            public static final int  NETWORK_DIAGNOSTIC_TYPE_PING       =1; 
            public static final int  NETWORK_DIAGNOSTIC_TYPE_TRACEROUTE =2; 
            public static final int  NETWORK_DIAGNOSTIC_TYPE_MTU_TRACEROUTE =3; 
            public static final int  NETWORK_DIAGNOSTIC_TYPE_PATH_MTU_TRACEROUTE  =4; 
    }
    
    public static final class Network_Service_States {
            /**
             * ERROR is 0, so an int field left at its Java default reads as an error state, not as
             * UNKNOWN (5).
             */
            public static final int NETWORK_SERVICE_STATE_ERROR = 0;
            public static final int NETWORK_SERVICE_STATE_ENABLED = 1;
            public static final int NETWORK_SERVICE_STATE_DISABLED = 2;
            public static final int NETWORK_SERVICE_STATE_NO_SERVICE = 3;
            public static final int NETWORK_SERVICE_STATE_INVALID = 4;
            public static final int NETWORK_SERVICE_STATE_UNKNOWN = 5;
    }

    /**
     * Error codes are grouped into numeric blocks by subsystem. File order is not numeric order:
     * the event monitor block at 21600 lies below the network block at 28569.
     */
    public static final class NAVProviderErrorCodes {
        
        /* Error Codes for NAVI Network Management */
        public static final int    NAVI_NETWORK_NAL_IPV4_OBJECT_NOT_FOUND       =   28569;
        public static final int    NAVI_NETWORK_NAL_IPV6_OBJECT_NOT_FOUND       =   28570;
        public static final int    NAVI_NETWORK_INCORRECT_PORT_TYPE             =   28571;
        public static final int    NAVI_NETWORK_INVALID_IPV4_ADDR_ORIGIN        =   28572;
        public static final int    NAVI_NETWORK_INVALID_IPV6_ADDR_ORIGIN        =   28573;
        public static final int    NAVI_NETWORK_NAL_VP_OBJECT_REQUIRED          =   28574;
        public static final int    NAVI_NETWORK_NAL_INVALID_IPPARAMS            =   28575;
        public static final int    NAVI_NETWORK_ERROR_INVALID_HOSTNAME          =   28576;
        public static final int    NAVI_NETWORK_REQUIRED_NETWORK_VALUE_IPADDR_46=   28577;
        public static final int    NAVI_NETWORK_INVALID_SOURCE_ADDRESS          =   28578;
        public static final int    NAVI_NETWORK_INVALID_DEST_IP                 =   28579;
        public static final int    NAVI_NETWORK_INVALID_MTU_NIC                 =   28580;
        public static final int    NAVI_NETWORK_PING_START_ERROR                =   28581;
        public static final int    NAVI_NETWORK_INVALID_COMMAND_ID              =   28582;
        public static final int    NAVI_NETWORK_UNKNOWN_PING_ERROR              =   28583;
        public static final int    NAVI_NETWORK_IPADDR_INCOMPATABLE_PROTOCOL    =   28584;
        public static final int    NAVI_NETWORK_TR_NEED_FRAGMENTATATION         =   28585;
        public static final int    NAVI_NETWORK_PING_TIMEOUT                    =   28586;
        public static final int    NAVI_NETWORK_IPADDR_VERSION_UNSUPPORTED      =   28587;
        public static final int    NAVI_NETWORK_SNMP_PARAMS_ERROR               =   28588;
        public static final int    NAVI_NETWORK_SNMP_ERROR_SETTING_NAME         =   28589;
        public static final int    NAVI_NETWORK_SNMP_ERROR_SETTING_STATE        =   28590;
        public static final int    NAVI_NETWORK_INVALID_DOMAIN_NAME             =   28591;
        public static final int    NAVI_NETWORK_DUPLICATE_DNS_SERVER            =   28592;
        public static final int    NAVI_NETWORK_INVALID_DNS_SERVER              =   28593;
        public static final int    NAVI_NETWORK_DUPLICATE_DNS_SUFFIX            =   28594;
        public static final int    NAVI_NETWORK_INVALID_HOSTNAME                =   28595;
        public static final int    NAVI_NETWORK_RESOLVE_HOSTNAME_FAILED         =   28596;
        
        /**
         * This second network run starts at 28608 and leaves 28597 through 28607 with no constant.
         */
        public static final int    NAVI_NETWORK_EXCEPTION              =   28608;
        public static final int    NAVI_NETWORK_NO_SP_ID               =   28609;
        public static final int    NAVI_NETWORK_INVALID_SP_ID          =   28610;
        public static final int    NAVI_NETWORK_VP_PP_ASSOC_MISMATCH   =   28611;
        public static final int    NAVI_NETWORK_INVALID_ARG_INTERNAL   =   28612;
        public static final int    NAVI_NETWORK_NW_ASSOC_MISMATCH      =   28613;
        public static final int    NAVI_NETWORK_SPNET_ASSOC_MISMATCH   =   28614;
        public static final int    NAVI_NETWORK_SPEPCAP_ASSOC_MISMATCH =   28615;
        public static final int    NAVI_NETWORK_VPCAP_ASSOC_MISMATCH   =   28616;
        public static final int    NAVI_NETWORK_MPCAP_ASSOC_MISMATCH   =   28617;
        public static final int    NAVI_NETWORK_MISSING_VP_OBJECT      =   28618;
        public static final int    NAVI_NETWORK_MISSING_IP_OBJECT      =   28619;
        public static final int    NAVI_NETWORK_MISSING_MP_OBJECT      =   28620;
        public static final int    NAVI_NETWORK_MISSING_IPV4_OBJECT    =   28621;
        public static final int    NAVI_NETWORK_MISSING_IPV6_OBJECT    =   28622;
        public static final int    NAVI_NETWORK_MISSING_DNS_OBJECT     =   28623;
        public static final int    NAVI_NETWORK_NAL_INVALID_ARG_IP_PARAM    = 28624;
        public static final int    NAVI_NETWORK_NAL_IPV4_PARAM_NOT_FOUND    = 28625;
        public static final int    NAVI_NETWORK_NAL_IPV6_PARAM_NOT_FOUND    = 28626;
        public static final int    NAVI_NETWORK_ROUTE_ADD_FAILED            = 28627;
        public static final int    NAVI_NETWORK_ROUTE_DELETE_FAILED         = 28628;
        public static final int    NAVI_NETWORK_ROUTE_MODIFY_FAILED         = 28629;
        public static final int    NAVI_NETWORK_ROUTE_INVALID_DESTINATION   = 28630;
        public static final int    NAVI_NETWORK_ROUTE_INVALID_ORIGINATOR    = 28631;
        public static final int    NAVI_NETWORK_ROUTE_INVALID_TTL           = 28632;
        public static final int    NAVI_NETWORK_ROUTE_INVALID_PREFIXLENGTH  = 28633;
        public static final int    NAVI_NETWORK_ROUTE_INVALID_SUBNETMASK    = 28634;
        public static final int    NAVI_NETWORK_ROUTE_INVALID_METRIC        = 28635;
        public static final int    NAVI_NETWORK_NAL_ROUTE_OBJECT_NOT_FOUND  = 28636;
        public static final int    NAVI_NETWORK_INVALID_CLAR_IPROUTE_REF    = 28637;
        public static final int    NAVI_NETWORK_MISSING_SP_OBJECT           = 28638;
        public static final int    NAVI_NETWORK_PEER_REDIRECTION_CMI_FAILURE= 28639;
        public static final int    NAVI_NETWORK_NAL_MGMT_DNS_SETTING_NOT_FOUND= 28640;

		 /* NAVISRV ERROR CODES START AT 30720 ( 0x00007800) */
		 public static final int NAVISRV_POLL_VMWARE_ESX_SUCCESS = 30720;
		 public static final int NAVISRV_POLL_VMWARE_ESX_FAILURE = 30721;
		 public static final int NAVISRV_POLL_VMWARE_VC_SUCCESS = 30722;
		 public static final int NAVISRV_POLL_VMWARE_VC_FAILURE = 30723;
		 public static final int NAVISRV_POLL_AGENT_SUCCESS = 30724;
		 public static final int NAVISRV_POLL_AGENT_FAILURE = 30725;
		 public static final int NAVISRV_UNKNOWN_EXCEPTION = 30726;
		 public static final int NAVISRV_READ_VIRTUAL_CFG_FROM_PSM_FAILURE = 30727;
		 public static final int NAVISRV_POLL_SERVERS_FAILURE = 30728;
		 public static final int NAVISRV_POLL_SERVERS_SUCCESS = 30729;
		 public static final int NAVISRV_INIT_VIRTUAL_CFG_IN_PSM_FAILURE =30730;
		 public static final int NAVISRV_CONNECTION_FAILURE_NOT_VMWARE_VC =30731;
		 public static final int NAVISRV_CONNECTION_FAILURE_NOT_VMWARE_ESX =30732;
		 
		 public static final int NAVISRV_POLL_VMWARE_ESX_AUTOPUSH_SUCCESS = 30733;
		 public static final int NAVISRV_POLL_VMWARE_ESX_AUTOPUSH_FAILURE = 30734;

		 /**
		  * This value falls inside the NAVISRV block that starts at 30720 (30807 - 30720 = 87). It
		  * is well past 30734, the last value of the polling run above it.
		  */
		 public static final int SRV_CERTIFICATE_VERIFICATION_FAILED = 30807;

		/*----------------------------------------------------------------------------------
		CLI Server Error CODES
		----------------------------------------------------------------------------------*/
		public static final int CLI_SERVER_ERROR_COMMAND_NOT_SUPPORTED = 30976;
		/**
		 * The CLI server block starts at 30976, which is 0x7900, 256 above the NAVISRV base of
		 * 0x7800.
		 */
		public static final int CLI_SERVER_ERROR_NO_ESXSERVER_CONNECTION = 30977;
		public static final int CLI_SERVER_ERROR_SERVER_NOTEXIST = 30978;
		public static final int CLI_SERVER_ERROR_NOT_VC = 30979;		

		/*----------------------------------------------------------------------------------
		COMPRESSION Error CODES
		----------------------------------------------------------------------------------*/
		 public static final int COMPRESSION_ERROR_FEATURE_PAUSED   = 31232;
		 public static final int COMPRESSION_ERROR_FEATURE_NOT_PAUSED   = 31233;
		 public static final int COMPRESSION_ERROR_FEATURE_NOT_ENABLED  = 31234;
		 public static final int COMPRESSION_ERROR_LUN_NOT_EXIST   = 31235;
		 public static final int COMPRESSION_ERROR_LUN_NOT_COMPRESSED  = 31236;
		 public static final int COMPRESSION_ERROR_LUN_ALREADY_COMPRESSED  = 31237;
		 public static final int COMPRESSION_ERROR_CANNOT_COMPRESS_MIGRATING_LUN = 31238;
		 public static final int COMPRESSION_ERROR_CANNOT_MIGRATE   = 31239;
		 public static final int COMPRESSION_ERROR_UNSUPPORTED_LUN_TYPE    = 31240;
		 public static final int COMPRESSION_ERROR_SESSION_NOT_PAUSED  = 31241;
		 public static final int COMPRESSION_ERROR_SESSION_ALREADY_PAUSED  = 31242;
		 public static final int COMPRESSION_ERROR_CANNOT_COMPRESS  = 31243;
		 public static final int COMPRESSION_ERROR_SESSION_INITIALIZING    = 31244;
		 public static final int LUNCOMPRESSION_ERROR_SESSION_FAULTED  = 31245;
		 public static final int COMPRESSION_ERROR_SESSION_MIGRATING_FAULTED= 31246;
		 public static final int COMPRESSION_ERROR_INVALID_COMPRESSION_RATE = 31247;
		 public static final int COMPRESSION_ERROR_MIGRATION_FAULTED   = 31248;
		 public static final int COMPRESSION_ERROR_COMPRESSION_FAULTED = 31249;
		 public static final int COMPRESSION_ERROR_DEST_POOL_NEEDED_FOR_TRADTIONAL_LUN = 31250;
		 public static final int COMPRESSION_ERROR_DEST_POOL_NOT_ALLOWED_FOR_POOL_LUN = 31251;
		 public static final int COMPRESSION_ERROR_DEST_POOL_NOT_FOUND    = 31252;
		 public static final int COMPRESSION_ERROR_WRONG_DEST_POOL_FOR_POOL_LUN = 31253;
		 /**
		  * 31254 is skipped; the compression run goes from 31253 straight to 31255.
		  */
		 public static final int COMPRESSION_ERROR_OVERRIDE_SYSTEM_PAUSE_NOT_ALLOWED = 31255;
		 public static final int COMPRESSION_ERROR_CANNOT_PAUSE   = 31256;
		 public static final int COMPRESSION_ERROR_CANNOT_PAUSE_MIGRATION   = 31257;
		 public static final int COMPRESSION_ERROR_CANNOT_COMPRESS_PRIVATE_LUN = 31258;
		 public static final int COMPRESSION_ERROR_CANNOT_COMPRESS_BINDING_LUN = 31259;
		 public static final int COMPRESSION_ERROR_CANNOT_COMPRESS_TRANSITIONING_LUN = 31260;
		 public static final int COMPRESSION_ERROR_TOO_MANY_THIN_LUNS   = 31261;
		 public static final int COMPRESSION_ERROR_TOO_MANY_COMPRESSION_SESSIONS = 31262;
		 public static final int COMPRESSION_ERROR_ALREADY_OVERRIDDEN   = 31263;
		 public static final int COMPRESSION_ERROR_LUN_DEDUP_ENABLING_DISABLING = 31264;
		 /**
		  * The internal error sits apart at 31360, 128 above the block start, not right after
		  * 31264.
		  */
		 public static final int COMPRESSION_ERROR_INTERNAL   = 31360;

		/*----------------------------------------------------------------------------------
		ClI Server Error for EventMonitor
		//---------------------------------------------------------------------------------*/
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_INFO   = 21600;
		 /**
		  * The event monitor codes are not contiguous. 21622 and 21623 have no constant, and
		  * neither do 21626 through 21632.
		  */
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_EXECUTE_ERROR  =  21601;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_FEATURE_NOT_AVA   = 21602;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_NO_SYSTEM  = 21603;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_NO_PORTAL   = 21604;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_NO_HOST_AGENT  = 21605;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_PORTAL_CONFIG_ALREADY_ASSIGNED = 21606;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_NO_PORTAL_CONFIG   = 21607;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_PORTAL_CONFIG_NOT_HIGHEST_VERSION = 21608;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_NO_CENTRALIZED_MONITOR = 21609;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_NO_DISTRIBUTED_MONITOR = 21610;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_NO_EMSA   = 21611;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_ILLEGAL_TEMPLATE_NAME  = 21612;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_TEMPLATE_ALREADY_EXIST = 21613;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_TEMPLATE_NOT_APPLIED = 21614;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_SYSTEM_NOT_MONITORED = 21615;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_GET_EMSA_CONFIG = 21616;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_UPDATE_EMSA_CONFIG = 21617;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_NEW_TEMPLATE_NAME_EXIST_IN_DATABASE = 21618;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_NEW_TEMPLATE_NAME_EXIST_IN_CONFIG = 21619;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_DELETE_CALL_HOME_TEMPLATE = 21620;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_DELETE_TEMPLATE_OVERTIME = 21621;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_GET_HEARTBEAT_PROPERTIES = 21624;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_GET_NAVI_HEARTBEAT_FEATURE_OBJECT = 21625;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_INVALID_COMMAND=  21633;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_ILLEGAL_TEMPLATE_FILE  = 21634;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_UPLOAD_FILE=  21635;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_DOWNLOAD_FILE=    21636;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_NO_FILE_PATH =    21637;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_TEMPLATE_FILE_ALREADY_EXIST =  21638;

		/*----------------------------------------------------------------------------------
		EFDC Error CODES
		//---------------------------------------------------------------------------------*/
		public static final int EFDC_ERROR_NO_DISKS   =   31616;
		/**
		 * The EFDC block starts at 31616, 384 above the compression base of 31232. That places it
		 * after the isolated internal compression code at 31360.
		 */
		public static final int EFDC_ERROR_DISKS_UNEQUAL_CAPACITIES    =  31617;
		public static final int EFDC_ERROR_DISK_DUPLICATES   =   31618;
		public static final int EFDC_ERROR_UNSUPPORTED_CONFIGURATION   =   31619;
		public static final int EFDC_ERROR_EFDS_UNAVAILABLE   =   31620;
		public static final int EFDC_ERROR_FEATURE_NOT_ENABLED   =   31621;
		public static final int EFDC_ERROR_NO_VALID_CACHE_MODES   =   31622;
		public static final int EFDC_ERROR_NO_VALID_RAID_TYPES   =   31623;
		public static final int EFDC_ERROR_NO_VALID_DISK_COUNTS   =   31624;
		public static final int EFDC_ERROR_NO_VALID_EFDS   =   31625;
		public static final int EFDC_ERROR_NO_EFDS_AVAILABLE   =   31626;
		public static final int EFDC_ERROR_CMD_RUNNING   =   31627;
		public static final int EFDC_ERROR_EFDC_ALREADY_CREATED   =   31628;
		public static final int EFDC_ERROR_PREVIOUS_CMD_FAILED   =   31629;
		public static final int EFDC_ERROR_DISKS_UNEQUAL_DISKTYPE   =   31630;
		
		/*----------------------------------------------------------------------------------
		Secure Data Error CODES:  ( 0x00008000 -> 0x00008004)
		//---------------------------------------------------------------------------------*/
		public static final int CLI_SECURE_DATA_BACKEND_NOT_READY   =   32768;
		/**
		 * The five secure data codes fill the stated range exactly: 0x8000 through 0x8004 is 32768
		 * through 32772.
		 */
		public static final int CLI_SECURE_DATA_FEATURE_NOT_AVA   =   32769;
		public static final int CLI_SECURE_DATA_ERROR_CODE_CONNECTION_EXECUTE_ERROR   =   32770;
		public static final int CLI_SECURE_DATA_ERROR_CODE_EXECUTE_ERROR   =   32771;
		public static final int CLI_SECURE_DATA_ERROR_CODE_FAST_CACHE_IS_NOT_DISABLED   =   32772;
		
		/*----------------------------------------------------------------------------------
		ESRS Error CODES
		//---------------------------------------------------------------------------------*/
		public static final int CLI_ESRS_ERROR_CODE_INVALID_COMMAND   =  36864;
		/**
		 * The ESRS block starts at 36864, which is 0x9000. The CONNECTEMC codes at the end
		 * continue the same run without a gap.
		 */
		public static final int CLI_ESRS_ERROR_CODE_INVALID_PORT_NUMBER   =   36865;
		public static final int CLI_ESRS_ERROR_CODE_INVALID_HOST   =   36866;
		public static final int CLI_ESRS_ERROR_CODE_INVALID_CREDENTIALS   =   36867;
		public static final int ESRS_AGENT_STATUS_FAILED   =   36868;
		public static final int ESRS_AGENT_NOT_INSTALLED   =   36869;
		public static final int ESRS_ERROR_INAVLID_INPUT_CONFIG_PM   =   36870;
		public static final int ESRS_ERROR_AGENT_INACTIVE   =   36871;
		public static final int ESRS_ERROR_CONFIGPM_ADDPM_FAILED   =   36872;
		public static final int ESRS_ERROR_CONFIG_ADDPORXY_FAILED   =   36873;
		public static final int ESRS_ERROR_INAVLID_INPUT_CONFIG_PROXY   =   36874;
		public static final int ESRS_ERROR_CONFIG_REMPORXY_FAILED   =   36875;
		public static final int ESRS_ERROR_CONFIG_REM_POLICY_PORXY_FAILED   =   36876;
		public static final int ESRS_ERROR_INAVLID_AGENT_PROVISION   =   36877;
		public static final int ESRS_ERROR_AGENT_PROVISION_FAILED   =   36878;
		public static final int ESRS_ERROR_LIST_COMMAND_FAILED   =   36879;
		public static final int ESRS_ERROR_CONFIGURE_ESRS_FAILED   =   36880;
		public static final int ESRS_ERROR_SERVER_CONNECTION_FAILED   =   36881;
		public static final int ESRS_ERROR_CONNECT_EMC_FILENOTFOUND   =   36882;
		public static final int ESRS_ERROR_ACU_GETSTATUS   =   36883;
		public static final int ESRS_ERROR_ACU_UPDATESTATUS   =   36884;
		public static final int ESRS_ERROR_CONNECT_EMC_PARSING_XML   =   36885;
		public static final int ESRS_UNKNOWN_EXCEPTION   =   36886;
		public static final int CLI_CONNECTEMC_ERROR_CODE_INVALID_COMMAND   =   36887;
		public static final int CLI_CONNECTEMC_INVALID_PARAMETER_VALUE   =   36888;
	}
}
