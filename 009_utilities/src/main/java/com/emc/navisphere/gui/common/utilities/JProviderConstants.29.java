package com.emc.navisphere.gui.common.utilities;

/**
 * This outer class holds no members of its own. Callers reach the codes as
 * JProviderConstants.NAVProviderErrorCodes.NAME.
 */
public class JProviderConstants {

    /**
     * Every constant here is a static final int with a literal initializer, so javac copies the
     * value into each class that reads it. After changing a value, recompile every class that
     * references it, or those classes keep the old number. Each feature area has its own high
     * byte, for example 0x61xx utility, 0x62xx snapshots, 0x63xx authentication, 0x65xx rule
     * provider, 0x66xx host checks, 0x70xx alerts and 0x89xx advanced snapshots.
     */
    public static final class NAVProviderErrorCodes  {

        /**
         * The values are written in hex, so a decimal code in a log has to be converted before it
         * can be matched here. For example, 0x6116 = 6*4096 + 1*256 + 1*16 + 6 = 24854.
         */
        public final static int NAVI_UTILITY_ERROR_SAVING_CONFIG_FILE =0x6116;
        
        /**
         * Arrays error codes
         */
        public final static int NAVI_UTILITY_SYSTEM_FOLDER_INVALID =0x6117;
        public final static int NAVI_UTILITY_SYSTEM_DEGRADED =0x6118;
        public final static int NAVI_UTILITY_ERROR_FOLDER_PROPERTY_NO_CHANGE =0x6119;
        public final static int NAVI_UTILITY_ERROR_MAX_NUMBER_OF_FOLDER_EXIST =0x611A;
        public final static int NAVI_UTILITY_ERROR_INVALIDE_FOLDER_NAME =0x611B;
        public final static int NAVI_UTILITY_ERROR_FORCE_POLLING_FAILED = 0x611C;
        /**
         * The array report code jumps from 0x611C to 0x6120. No constant in this class uses 0x611D
         * to 0x611F. The heartbeat codes that follow continue from 0x6121.
         */
        public final static int NAVI_UTILITY_ERROR_RUNNING_ARRAYREPORT = 0x6120;
        /**    
         * ROI Heartbeat error codes 
         */
    public final static int NAVI_UTILITY_HEARTBEAT_ENABLED = 0x6121;
        /**
         * The heartbeat codes fill 0x6121 to 0x6125 in sequence. The block-and-file code takes the
         * next value, 0x6126, and the utility range ends there.
         */
        public final static int NAVI_UTILITY_HEARTBEAT_DISABLED = 0x6122;
        public final static int NAVI_UTILITY_HEARTBEAT_INTERVAL_CHANGED = 0x6123;
    public final static int NAVI_UTILITY_HEARTBEAT_TIMESTAMP_CHANGED = 0x6124;
    public final static int NAVI_UTILITY_HEARTBEAT_FIRSTEVENT_TIME = 0x6125;
    public final static int NAVI_UTILITY_BLOCK_AND_FILE_COMPATIBLE = 0x6126;

        /**
         * NavisnapShots error codes
         */
         public final static int NAVISNAP_GENERIC_EXCEPTION = 0x6200;
         //Snapshot Subsystem
         public final static int NAVISNAP_POLL_FAILED = 0x6201;             
         /**
          * The snapshot codes fill 0x6200 to 0x6223 in sequence, which is 25088 to 25123 in
          * decimal. A new snapshot code would take 0x6224.
          */
         public final static int NAVISNAP_SESSION_NAME_TOO_LONG = 0x6202;   
         public final static int NAVISNAP_LU_IS_ROLLING_BACK = 0x6203;            
         public final static int NAVISNAP_INVALID_LU_FOR_SESSION = 0x6204;                 
         public final static int NAVISNAP_SNAPSHOT_NAME_TOO_LONG = 0x6205;          
         public final static int NAVISNAP_SNAPSHOT_NAME_EXISTS = 0x6206;             
         public final static int NAVISNAP_MAX_SLUS_FOR_TLU = 0x6207;      
         public final static int NAVISNAP_NO_LUN_FOUND = 0x6208;            
         public final static int NAVISNAP_LU_IS_PRIVATE = 0x6209;                     
         public final static int NAVISNAP_CANNOT_ADD_DRIVER = 0x620A;               
         public final static int NAVISNAP_ILLEGAL_OWNER = 0x620B;                     
         public final static int NAVISNAP_ROLLBACK_NOT_IN_PROGRESS = 0x620C;          
         public final static int NAVISNAP_ROLLBACK_IN_PROGRESS = 0x620D;        
         public final static int NAVISNAP_ROLLBACK_NOT_SUPPORTED = 0x620E;         
         public final static int NAVISNAP_CANNOT_ROLLBACK_CLONE_MIRROR_PREVENTED = 0x620F;   
         public final static int NAVISNAP_NO_TLU_FOR_SLU = 0x6210;                      
         public final static int NAVISNAP_SESSION_NOT_FOUND = 0x6211;                   
         public final static int NAVISNAP_SESSION_TRANSITIONING = 0x6212;               
         public final static int NAVISNAP_REGION_NOT_FOUND = 0x6213;                    
         public final static int NAVISNAP_SESSIONS_EXCEEDED_FOR_SLU = 0x6214;           
         public final static int NAVISNAP_SESSIONS_ACTIVE = 0x6215;                     
         public final static int NAVISNAP_SANCOPY_REMOVE_ERROR = 0x6216;                
         public final static int NAVISNAP_LU_IN_USER_VA = 0x6217;                       
         public final static int NAVISNAP_SLU_ACTIVE = 0x6218;  
         public final static int NAVISNAP_NO_CACHE_LUS_TO_ADD = 0x6219;
         public final static int NAVISNAP_NO_CACHE_LUS_TO_REMOVE = 0x621A;
         public final static int NAVISNAP_MAX_CACHE_LUNS_EXCEEDED = 0x621B;
         public final static int NAVISNAP_INVALID_LU_TO_REMOVE_FROM_CACHE = 0x621C;
         public final static int NAVISNAP_LU_ALREADY_IN_CACHE = 0x621D;
         public final static int NAVISNAP_INVALID_LU_TO_ADD_TO_CACHE = 0x621E;
         public final static int NAVISNAP_CANNOT_ROLLBACK_ACTIVE_SANCOPY   =   0x621F;
        public final static int NAVISNAP_SANCOPY_ACTIVE= 0x6220;
        public final static int NAVISNAP_LU_NOT_AVAILABLE =0x6221;
        public final static int NAVISNAP_OP_NOT_SUPPORTED_ON_FILE_SYSTEM_LUN = 0x6222;
        public final static int NAVISNAP_CANNOT_ROLLBACK_SRC_DEDUP_ENABLING_DISABLING = 0x6223;



        /*
        * Authentication
        */
        public final static int NAVI_CA_ERROR_MAX_NUMBER_OF_SERVER_EXIST = 0x6300;
        /**
         * The authentication codes begin at 0x6300 (25344) and stay inside the 0x63xx range, up to
         * 0x6336.
         */
        public final static int NAVI_CA_ERROR_SERVER_IP_EXIST = 0x6301;
        public final static int NAVI_CA_ERROR_ERROR_OCCURRED_SAVING_SERVERCONFIG = 0x6302;

        public final static int NAVI_CA_ERROR_DESTORY_SERVER_WITH_ROLE_MAPPING = 0x6303;
        public final static int NAVI_CA_ERROR_CSO_ERROR = 0x6304;
        public final static int NAVI_CA_ERROR_INVALID_ROLE_NAME = 0x6305;
        public final static int NAVI_CA_ERROR_CANNOT_UPDATE_ROLE_MAPPING = 0x6306;
        public final static int NAVI_CA_ERROR_INVALID_ROLE_MAPPING_TYPE = 0x6307;
        public final static int NAVI_CA_ERROR_INVALID_ROLE_MAPPING_REQUEST = 0x6308;
        public final static int NAVI_CA_ERROR_INTERNAL_PROVIDER_ERROR =0x6309;

           public final static int NAVI_CA_ERROR_MAX_NUMBER_OF_GROUPMAPPING_EXIST = 0x630A;
           public final static int NAVI_CA_ERROR_MAX_NUMBER_OF_USERMAPPING_EXIST = 0x630B;
           public final static int NAVI_CA_ERROR_EXCEED_MAX_NUMBER_OF_GROUPMAPPING = 0x630C;
           public final static int NAVI_CA_ERROR_EXCEDD_MAX_NUMBER_OF_USERMAPPING = 0x630D;
           public final static int NAVI_CA_ERROR_ROLE_MAPPING_DOES_NOT_EXIST = 0x630E;
           public final static int NAVI_CA_ERROR_ROLE_MAPPING_ALREADY_EXISTS = 0x630F;
           public final static int NAVI_CA_ERROR_INVALID_PROTOCOL_TYPE = 0x6310;
           public final static int NAVI_CA_ERROR_INVALID_SERVER_TYPE = 0x6311;
           public final static int NAVI_CA_ERROR_INVALID_IPADDRESS = 0x6312;
           public final static int NAVI_CA_ERROR_INVALID_ROLE = 0x6313;
           public final static int NAVI_CA_ERROR_ZIPPING_CONFIGURATION_FILES = 0x6314;
           public final static int NAVI_CA_ERROR_PROPOGATING_CONFIGURATION_FILES = 0x6315;
           public final static int NAVI_CA_ERROR_UNZIPPING_CONFIGURATION_FILES = 0x6316;
           public final static int NAVI_CA_ERROR_RETRIEVING_CONFIGURATION_FILES = 0x6317;
           public final static int NAVI_CA_ERROR_EMPTY_CONFIGURATION_FILES = 0x6318;
           public final static int NAVI_CA_ERROR_COPYING_CONFIGURATION_FILES = 0x6319;
           public final static int NAVI_CA_ERROR_DELETING_CONFIGURATION_FILES = 0x631A;
           public final static int NAVI_CA_ERROR_CONFIGURATION_FILES_DOES_NOT_EXIST = 0x631B;
           public final static int NAVI_CA_ERROR_FAIL_TO_SAVE_FILE_TO_LOCAL = 0x631C;
           public final static int NAVI_CA_ERROR_LDAP_FEATURE_NOT_INITIALIZED = 0x631D;
           public final static int NAVI_CA_ERROR_CANNOT_CONTACT_AUTHENTICATION_SERVER = 0x631E;
           public final static int NAVI_CA_ERROR_LDAP_SET_OPTIONS_FAILED = 0x632F;
           public final static int NAVI_CA_ERROR_LBER_SET_OPTIONS_FAILED = 0x6320;
           public final static int NAVI_CA_ERROR_LDAP_INITIALIZE_FAILED = 0x6321;
           public final static int NAVI_CA_ERROR_LDAP_INVALID_PROCOCOL = 0x6322;
           public final static int NAVI_CA_ERROR_LDAP_MISSING_SERVER_CERTIFICATE = 0x6323;
           public final static int NAVI_CA_ERROR_LDAP_MISSING_APP_BIND_DN_PW = 0x6324;
           public final static int NAVI_CA_ERROR_LDAP_SIMPLE_BIND_FAILED = 0x6325;
           public final static int NAVI_CA_ERROR_LDAP_SEARCH_FAILED = 0x6326;
           public final static int NAVI_CA_ERROR_LDAP_NON_UNIQUE_USERID = 0x6327;
           public final static int NAVI_CA_ERROR_LDAP_NO_USER_SRCHPATH= 0x6328;
           public final static int NAVI_CA_ERROR_LDAP_BIND_PSSWD_DECRYPT_FAILED= 0x6329;
           public final static int NAVI_CA_ERROR_LDAP_USER_NOT_EXIST= 0x632A;
           public final static int NAVI_CA_ERROR_INVALID_SERVER_CONFIG_INPUT= 0x632B;
           public final static int NAVI_CA_ROLE_SECADMIN_NOT_SUPPORTED= 0x632C;
           public final static int NAVI_CA_ERROR_LDAP_TIMEOUT= 0x632D;
           public final static int NAVI_CA_ERROR_LDAP_INVALID_CREDENTIALS= 0x632E;
           public final static int NAVI_CA_ERROR_LDAP_SERVER_DOWN= 0x632F;
           public final static int NAVI_CA_ERROR_LDAP_AUTHENTICATION_ERROR= 0x6330; 
           public final static int NAVI_CA_ROLE_REPLICATION_NOT_SUPPORTED= 0x6331;
           
         public final static int NAVI_CA_ROLE_LOCAL_REPLICATION_NOT_SUPPORTED = 0x6332;
         public final static int NAVI_CA_ROLE_REPLICATION_RECOVERY_NOT_SUPPORTED= 0x6333;
         
         public final static int NAVI_CA_ERROR_CERTIFICATE_MISSING = 0x6334;
         
         public final static int NAVI_CA_ERROR_FAILED_REPLICATION_FRANKLIN_CERTIFICATE = 0x6335;
         public final static int NAVI_CA_ERROR_FAILED_GET_FRANKLIN_SYTEM = 0x6336;                  

          /**
           * 0x7C00 (31744) and 0x7D00 (32000) each stand alone in their own high byte. No other
           * constant in this class uses the 0x7Cxx or 0x7Dxx ranges.
           */
          public final static int NAVI_SC_LU_NOT_AVAILABLE = 0x7C00; 
            public final static int NAVI_MIGRATE_LU_NOT_AVAILABLE = 0x7D00; 
        /**
         * Adv Snapshot BL Error Codes
         * ----- -- --------- -- -----
         */
    
        public final static int ADV_SNAPS_BL_CREATE_SNAP_INVALID_LUN =0x8900;
        /**
         * The advanced snapshot codes run from 0x8900 to 0x8933 without gaps, which is 35072 to
         * 35123 in decimal. The alert block declared after this one has lower values, so the order
         * of declarations in this file is not numeric order. Search the whole class for a value
         * before adding a code.
         */
        public final static int ADV_SNAPS_BL_CANNOT_RESTORE_ACTIVE_SANCOPY =0x8901;
                  
        public final static int ADV_SNAPS_BL_CANNOT_ADDTOCG_ACTIVE_SANCOPY =0x8902;
        public final static int ADV_SNAPS_BL_CREATE_SNAP_E =0x8903;
        public final static int ADV_SNAPS_BL_COPY_SNAP_INVALID_SNAPSHOT =0x8904;
        public final static int ADV_SNAPS_BL_REM_SNAP_INVALID_SNAPSHOT =0x8905; // when tried to remove non existent snap
        public final static int ADV_SNAPS_BL_ATTACH_DETACH_SNAP_INVALID_SNAPSHOT =0x8906; // when tried to attach/detach with invalid snap name or snap
        public final static int ADV_SNAPS_BL_RESTORE_SNAP_INVALID_SNAPSHOT =0x8907; // when trying to restore an non existent snap
        public final static int ADV_SNAPS_BL_CANNOT_DELETE_LUN_INVALID_LUN =0x8908; //  attempt is to delete a LUN that doesn't exist
        public final static int ADV_SNAPS_BL_CANNOT_DELETE_LUN =0x8909; // attempt is made to delete a nonprivate lun
        public final static int ADV_SNAPS_BL_REPL_SVC_NOT_AVAILABLE =0x890A; // replication Service is not Available;
        public final static int ADV_SNAPS_BL_SNAP_SIZE_ERR_CLONE_MIRROR =0x890B; // when snap is bigger in size than clone/mirrror and is attached to them
        public final static int ADV_SNAPS_BL_CG_NAME_REQD =0x890C;  // when user do not provide an cg name when instantating a cg 
        public final static int ADV_SNAPS_BL_CG_NOT_FOUND = 0x890D; // requested cg not found
        public final static int ADV_SNAPS_BL_MEMBER_LUNS_NOT_SPECIFIED = 0x890E; // member luns not specifed in cg creaate
        public final static int ADV_SNAPS_BL_CREATE_SNAP_PRIVATE_LU_ERR = 0x890F; // private lun not allowed for snaps LunPrefFactory
        public final static int ADV_SNAPS_BL_SOURCE_TYPE_ERR = 0x8910; // Only Luns or SnapSets allowed in a grp create
        public final static int ADV_SNAPS_BL_CREATE_SNAP_ERR_INVALID_EXPIRY = 0x8911; 
        public final static int ADV_SNAPS_BL_CREATE_SNAP_INVALID_SOURCE = 0x8912; // invalid source /luid/sv id etc 
        public final static int ADV_SNAPS_BL_CREATE_SNAP_LUN_DOESNOT_EXIST =0x8913; // lunid does not exist 
        public final static int ADV_SNAPS_BL_CREATE_SNAP_INVALID_CG_NAME =0x8914; // existing cg name 
        public final static int ADV_SNAPS_BL_SNAPSET_LUN_MISMATCH =0x8915; // input luns do not match snaset luns 
        public final static int ADV_SNAPS_BL_RESTORE_EXPIRATION_DATE_SET_WARNING = 0x8916; // after resotre param oir expiry date is being set
        public final static int ADV_SNAPS_BL_DETACH_EXPIRED_WARNING = 0x8917; // Snap saved is being detached by base lib
        public final static int ADV_SNAPS_BL_COPY_SNAP_LUN_DOESNOT_EXIST = 0x8918; // when copy snap is done wiht non existent lun
        public final static int ADV_SNAPS_BL_CREATE_SNAP_DEDUP_ERR   =   0x8919 ;   // when snap creation is being done on priv lun which is src for dedup.
        public final static int ADV_SNAPS_BL_CREATE_SNAP_MIGRT_ERR   =   0x891A ;   // when snap creation is being done on source Migration lun.
        public final static int ADV_SNAPS_BL_COPY_SNAP_MIGRT_ERR =       0x891B;  // when COPy snap is being done to source migration LUn.
        public final static int ADV_SNAPS_BL_DETACH_SNAP_MIGRT_ERR =    0x891C;  // Snap can't be detached due to Source Migration lun.
        public final static int ADV_SNAPS_BL_DETACH_MULTI_LVL_ERR=       0x891D;  // When Regular detach called for multi level migratoin destination lun.
        public final static int ADV_SNAPS_BL_RESTORE_SNAP_MIGRT_ERR=    0x891E; // When restor is being done as origin while migration source lun is in migration session.
        public final static int ADV_SNAPS_BL_RESTORE_IN_CG_ATTCHD_ERR=     0x891F; // when restore to non-CGlun, but Orig lun is in CG attached state
        public final static int ADV_SNAPS_BL_RESTORE_SNAP_DEDUP_ERR   =   0x8920 ;   // when snap restore is being done to orig which is in dedup reduction or expansion state.
        public final static int ADV_SNAPS_BL_RESTORE_COFW_ERR   =   0x8921  ;       // when snap restore is being done to orig which has cofw configued for its source.

        public final static int ADV_SNAPS_BL_ADDTOCG_COFW_ERR   =   0x8922;    // when snap is being added to CG where one of snaps has Cofw configured.
        public final static int ADV_SNAPS_BL_CLONE_MIRROR_FOUND = 0x8923; // Clone LUN mirror is found with an async or sync 
        public final static int ADV_SNAPS_BL_NO_FREE_SNAP_LUNS  = 0x8924; //No Free SnapShot Luns are found. 
        public final static int ADV_SNAPS_BL_GETSNAPHOSTACCESS_ERR   =   0x8925;  //getSnapHostAccess Datafacde Call Fails on Poll call.
        public final static int ADV_SNAPS_BL_GETSNAPLUNSFORPROMOTESNAPTOHOST_ERR =   0x8926;  //getSnapLunsForPromoteSnapToHost Datafacde Call Fails on Poll call.
        public final static int ADV_SNAPS_BL_RESTORE_LUN_HAS_MV_SEC_IMG = 0x8927; // Restore Fail operation as src lun has transferable session.      
        /**
         * Group member failures use 0x8928, 0x8929, 0x892A and 0x8933. The group create, add,
         * remove and replace errors sit between them at 0x892E to 0x8931, so the member codes do
         * not form one run of values.
         */
        public final static int ADV_SNAPS_BL_CG_MEMBER_MIGRT_ERR = 0x8928;
        public final static int ADV_SNAPS_BL_CG_MEMBER_PRIVATE_LU_ERR = 0x8929; //Group create fail , member lun is private lu
        public final static int ADV_SNAPS_BL_CG_MEMBER_LUN_DOESNOT_EXIST = 0x892A; //Group create fail , member lun does not exist
        public final static int ADV_SNAPS_BL_ATTACH_SNAP_E = 0x892B;
		public final static int ADV_SNAPS_BL_DETACH_SNAP_E = 0x892C;
        public final static int ADV_SNAPS_BL_RESTORE_SNAP_E = 0x892D;
        public final static int ADV_SNAPS_BL_CREATE_CG_ERR = 0x892E;
        public final static int ADV_SNAPS_BL_ADDMEMBERS_CG_ERR = 0x892F;
        public final static int ADV_SNAPS_BL_REMOVEMEMBERS_CG_ERR = 0x8930;
        public final static int ADV_SNAPS_BL_REPLMEMBERS_CG_ERR = 0x8931;
        
        public final static int ADV_SNAPS_BL_SNAPVIEW_SANCOPYINC_ERR = 0x8932;
        
        public final static int ADV_SNAPS_BL_CG_MEMBER_DEDUP_ERR =   0x8933;


     /**
         * Alert Error Codes
         */
        public static final int ALERTPROV_ALERT_DOES_NOT_EXIST = 0x7001;
        /**
         * The alert codes start at 0x7001, not 0x7000. No constant in this class uses 0x7000.
         */
        public static final int ALERTPROV_INVALID_ALERT_CONFIGURATION = 0x7002;
        public static final int ALERTPROV_ALERT_NOT_DISMISSED = 0x7003;
        public static final int ALERTPROV_INTERNAL_ERROR = 0x7004;
        public static final int ALERTPROV_ALERT_NOT_DISMISSIBLE = 0x7005;
        public static final int ALERTPROV_ALERT_ALREADY_DISMISSED = 0x7006;
        public static final int ALERTPROV_UNABLE_TO_SAVE_CHANGED_INFO = 0x7007;


        //Alertgroup related error codes
        public static final int ALERTPROV_ALERTGROUP_ALREADY_DISMISSED = 0x7008;
        public static final int ALERTPROV_ALERTGROUP_NOT_DISMISSIBLE = 0x7009;
        public static final int ALERTPROV_ALERTGROUP_NOT_DISMISSED = 0x700A;

        /**
         * The alert-group codes stop at 0x700A and this code uses 0x700C. No constant in this
         * class uses 0x700B.
         */
        public final static int ALERTPROV_ALERTS_DETECTION_ENABLED = 0x700C;

        /**
         * Rule Provider
         */
        public static final int RULEPROV_INVALID_PARAMETER = 0x6500;
        /**
         * The rule provider codes fill 0x6500 to 0x6512 in sequence. The blank lines inside this
         * block only group related codes and do not mark gaps in the values.
         */
        public static final int RULEPROV_INVALID_TASK_ID = 0x6501;
        public static final int RULEPROV_GENERIC_EXCEPTION = 0x6502;

        public static final int RULEPROV_INVALID_CFG = 0x6503;
        public static final int RULEPROV_INVALID_DLL = 0x6504;
        public static final int RULEPROV_INVALID_ENTRY_POINT = 0x6505;
        public static final int RULEPROV_INVALID_INSTANCE = 0x6506;
        public static final int RULEPROV_START_FAILURE    = 0x6507;

        public static final int RULEPROV_FIX_UNAVAILABLE      = 0x6508;
        public static final int RULEPROV_RULE_EXCEPTION       = 0x6509;
        public static final int RULEPROV_ACCESS_LEVEL_VIOLATION  = 0x650A;

        public static final int RULEPROV_DEPENDENCIES_NOT_MET = 0x650B;
        public static final int RULEPROV_RULE_RUN_EXCEPTION = 0x650C;
        public static final int RULEPROV_ENUMERATEINSTANCES_NOT_SUPPORTED = 0x650D;
        public static final int RULEPROV_TASK_STILL_RUNNING = 0x650E;
        public static final int RULEPROV_TASK_LIMITS_REACHED = 0x650F;
          public static final int RULEPROV_INCONSISTENT_PACKAGES = 0x6510;
          public static final int RULEPROV_SINGLE_TASK_LIMIT = 0x6511;
          public static final int RULEPROV_REDIRECT  = 0x6512;

        // CheckData WEBServer Error Codes
        public static final int NST_FAILOVERSW_NOT_INSTALLED_CORRECTIVE =           0x6600;
        /**
         * The host check codes fill 0x6600 to 0x6628 in sequence. All of them end in _CORRECTIVE
         * except NST_NO_CORRECTIVE_ACTION_CODE at 0x661F, which sits in the middle of the range.
         */
        public static final int NST_POWERPATH_DOES_NOT_SUPPORT_CLARIION_CORRECTIVE = 0x6601;
        public static final int NST_FAILOVERSW_ILLEGAL_CONFIG_CORRECTIVE =          0x6602;
        public static final int NST_FAILOVERSW_DMP_NO_ASL_CORRECTIVE =              0x6603;
        public static final int NST_FAILOVERSW_DMP_NO_APM_CORRECTIVE =              0x6604;
        public static final int NST_PHYSICALVOLUME_TIMEOUTS_NOT_ANALYZED_CORRECTIVE      =  0x6605;
        public static final int NST_PHYSICALVOLUME_TIMEOUTS_SET_CORRECTLY_CORRECTIVE     =  0x6606;
        public static final int NST_PHYSICALVOLUME_TIMEOUT_INCORRECT_CORRECTIVE          =  0x6607;
        /**
         * The CHECK17 scenario letters are not in the same order as their values. A is 0x6608, E
         * is 0x6609, D is 0x660A, C is 0x660B and B is 0x660C. Do not derive a scenario's code
         * from its letter's position in the alphabet.
         */
        public static final int NST_CHECK17_SCENARIOA_CORRECTIVE =                  0x6608;
        public static final int NST_CHECK17_SCENARIOE_CORRECTIVE =                  0x6609;
        public static final int NST_CHECK17_SCENARIOD_CORRECTIVE =                  0x660A;
        public static final int NST_CHECK17_SCENARIOC_CORRECTIVE =                  0x660B;
        public static final int NST_CHECK17_SCENARIOB_CORRECTIVE =                  0x660C;
        public static final int NST_HBA_NONE_FOUND_CORRECTIVE =                     0x660D;
        public static final int NST_HBA_ONLY_ONE_FOUND_CORRECTIVE =                 0x660E;
        public static final int NST_HBAS_TWO_FOUND_CORRECTIVE =                     0x660F;
        public static final int NST_ONE_HBA_WITHNO_POWERPATH_CORRECTIVE =           0x6610;
        public static final int NST_INITIATOR_SETTINGS_UNKNOWN_OS_TYPE_CORRECTIVE =                0x6611;
        public static final int NST_INITIATOR_SETTINGS_CORRECT_INFORMATION_CORRECTIVE =            0x6612;
        public static final int NST_INITIATOR_SETTINGS_CORRECT_FOR_INACTIVE_PACKAGE_CORRECTIVE =   0x6613;
        public static final int NST_INITIATOR_SETTINGS_UNREGISTERED_PATHS_CORRECTIVE =             0x6614;
        public static final int NST_INITIATOR_SETTINGS_INCORRECT_ERROR_CORRECTIVE =                0x6615;
        public static final int NST_INCONSISTENT_INIT_SETTINGS_CORRECTIVE                    =     0x6616;
        public static final int NST_POWERPATH_ALLOW_ONLINE_NDU_CORRECTIVE                    =     0x6617;
        public static final int NST_POWERPATH_AND_FM_ALLOW_ONLINE_NDU_CORRECTIVE             =     0x6618;
        public static final int NST_POWERPATH_SERVICE_DISABLED_CORRECTIVE                    =     0x6619;
        public static final int NST_POWERPATH_SERVICE_NOT_RUNNING_CORRECTIVE                 =     0x661A;
        public static final int NST_POWERPATH_GENERIC_ERROR_CORRECTIVE                       =     0x661B;
        public static final int NST_ODM_CLARRAY_CANNOT_COEXIST_CORRECTIVE =                 0x661C;
        public static final int NST_ISCSI_ARRAY_CORRECTIVE =                                 0x661D;
        public static final int NST_INITIATOR_SETTINGS_NO_SOFTWARE_SETUP_CORRECTLY_CORRECTIVE  =  0x661E;
        /**
         * This code shares the 0x66xx range with the corrective codes around it. A check on the
         * value range alone cannot tell it apart from them.
         */
        public static final int NST_NO_CORRECTIVE_ACTION_CODE                                =     0x661F;
        public static final int NST_MULTIPATH_WITHNO_POWERPATH_LICENSE_CORRECTIVE             =     0x6620;
        public static final int NST_ARRAY_ONLY_ONE_HBA_CORRECTIVE                             =     0x6621;
        public static final int NST_ARRAY_NOLUN_IN_STORAGEGROUP_CORRECTIVE                    =     0x6622;
        public static final int NST_ARRAY_ACCESSLOGIX_NOT_ENABLED_CORRECTIVE                  =     0x6623;
        public static final int NST_ARRAY_MAY_POWERPATH_CORRECTIVE                            =     0x6624;
        public static final int NST_ARRAY_UNREGISTERED_PORT_CORRECTIVE                        =     0x6625;
        public static final int NST_ARRAY_HPUX_POWERPATH_INITIATOR_CORRECTIVE                 =     0x6626;
        public static final int NST_ARRAY_HPUX_DMP_INITIATOR_CORRECTIVE                       =     0x6627;
        public static final int NST_ARRAY_HPUX_PVLINKS_INITIATOR_CORRECTIVE                   =     0x6628;
    }
}
