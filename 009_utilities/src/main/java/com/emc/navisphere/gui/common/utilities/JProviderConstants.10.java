package com.emc.navisphere.gui.common.utilities;

/**
 * Private static constants that map symbolic names to numeric error and status codes
 * for the provider subsystems.
 */
public class JProviderConstants {
	// [CA] Security related issues.
	private static final int        NAVI_CA_ERROR_LDAP_SET_OPTIONS_FAILED     = 0x632f; 

	/**
	 * The CA codes, ROLE_ and ERROR_ names alike, run as one consecutive sequence from 0x6320 to
	 * 0x6336. The next free value after that run is 0x6337.
	 */
	private static final int        NAVI_CA_ERROR_LBER_SET_OPTIONS_FAILED                  = 0x6320;    
	private static final int        NAVI_CA_ERROR_LDAP_INITIALIZE_FAILED              = 0x6321;   
	private static final int        NAVI_CA_ERROR_LDAP_INVALID_PROCOCOL               = 0x6322;  
	private static final int        NAVI_CA_ERROR_LDAP_MISSING_SERVER_CERTIFICATE     = 0x6323;   
	private static final int        NAVI_CA_ERROR_LDAP_MISSING_APP_BIND_DN_PW         = 0x6324;   
	private static final int        NAVI_CA_ERROR_LDAP_SIMPLE_BIND_FAILED             = 0x6325;  
	private static final int        NAVI_CA_ERROR_LDAP_SEARCH_FAILED                  = 0x6326;   
	private static final int        NAVI_CA_ERROR_LDAP_NON_UNIQUE_USERID              = 0x6327;   
	private static final int        NAVI_CA_ERROR_LDAP_NO_USER_SRCHPATH               = 0x6328;   
	private static final int        NAVI_CA_ERROR_LDAP_BIND_PSSWD_DECRYPT_FAILED      = 0x6329;   
	private static final int        NAVI_CA_ERROR_LDAP_USER_NOT_EXIST                 = 0x632a;  
	private static final int        NAVI_CA_ERROR_INVALID_SERVER_CONFIG_INPUT         = 0x632b; 
	/**
	 * A ROLE_ code takes the next value after an ERROR_ code. Role and error conditions are
	 * therefore told apart only by their exact value, not by a sub-range.
	 */
	private static final int        NAVI_CA_ROLE_SECADMIN_NOT_SUPPORTED               = 0x632c;

	private static final int        NAVI_CA_ERROR_LDAP_TIMEOUT                        = 0x632d;
	private static final int        NAVI_CA_ERROR_LDAP_INVALID_CREDENTIALS            = 0x632e;

	private static final int        NAVI_CA_ERROR_LDAP_SERVER_DOWN                    = 0x632f;
	private static final int        NAVI_CA_ERROR_LDAP_AUTHENTICATION_ERROR           = 0x6330;

	private static final int        NAVI_CA_ROLE_REPLICATION_NOT_SUPPORTED            = 0x6331;
	private static final int        NAVI_CA_ROLE_LOCAL_REPLICATION_NOT_SUPPORTED  = 0x6332;
	private static final int        NAVI_CA_ROLE_REPLICATION_RECOVERY_NOT_SUPPORTED = 0x6333;
	private static final int        NAVI_CA_ERROR_CERTIFICATE_MISSING               = 0x6334;
	private static final int        NAVI_CA_ERROR_FAILED_REPLICATION_FRANKLIN_CERTIFICATE = 0x6335;
	private static final int        NAVI_CA_ERROR_FAILED_GET_FRANKLIN_SYTEM           = 0x6336;


	/*
	 * Private range for UI LUN Paging report, 0x7c00 to 0x7c00
	 */
	private static final int 		NAVI_SC_LU_NOT_AVAILABLE				  = 0x7c00;

	/*
	 * Private range for UI Data Migration report, 0x7d00 to 0x7d00
	 */
	private static final int 		NAVI_MIGRATE_LU_NOT_AVAILABLE			  = 0x7d00;

	/**
	 * Snapshot codes take 0x8900 to 0x8933 consecutively. No header comment marks this range.
	 */
	private static final int		ADV_SNAPS_BL_CREATE_SNAP_INVALID_LUN			= 0x8900;
	private static final int		ADV_SNAPS_BL_CANNOT_RESTORE_ACTIVE_SANCOPY 		= 0x8901;
	private static final int		ADV_SNAPS_BL_CANNOT_ADDTOCG_ACTIVE_SANCOPY 		= 0x8902;
	private static final int		ADV_SNAPS_BL_CREATE_SNAP_E						= 0x8903;
	private static final int		ADV_SNAPS_BL_COPY_SNAP_INVALID_SNAPSHOT			= 0x8904;
	private static final int		ADV_SNAPS_BL_REM_SNAP_INVALID_SNAPSHOT			= 0x8905;
	private static final int		ADV_SNAPS_BL_ATTACH_DETACH_SNAP_INVALID_SNAPSHOT = 0x8906;
	private static final int       	ADV_SNAPS_BL_RESTORE_SNAP_INVALID_SNAPSHOT		= 0x8907;
	private static final int		ADV_SNAPS_BL_CANNOT_DELETE_LUN_INVALID_LUN 		= 0x8908;
	private static final int		ADV_SNAPS_BL_CANNOT_DELETE_LUN					= 0x8909;
	private static final int		ADV_SNAPS_BL_REPL_SVC_NOT_AVAILABLE				= 0x890a;
	private static final int		ADV_SNAPS_BL_SNAP_SIZE_ERR_CLONE_MIRROR			= 0x890b;
	private static final int		ADV_SNAPS_BL_CG_NAME_REQD						= 0x890c;
	private static final int		ADV_SNAPS_BL_CG_NOT_FOUND						= 0x890d;
	private static final int		ADV_SNAPS_BL_MEMBER_LUNS_NOT_SPECIFIED			= 0x890e;
	private static final int		ADV_SNAPS_BL_CREATE_SNAP_PRIVATE_LU_ERR			= 0x890f;
	private static final int		ADV_SNAPS_BL_SOURCE_TYPE_ERR					= 0x8910;
	private static final int		ADV_SNAPS_BL_CREATE_SNAP_ERR_INVALID_EXPIRY		= 0x8911;
	private static final int		ADV_SNAPS_BL_CREATE_SNAP_INVALID_SOURCE			= 0x8912;
	private static final int		ADV_SNAPS_BL_CREATE_SNAP_LUN_DOESNOT_EXIST      = 0x8913;
	private static final int		ADV_SNAPS_BL_CREATE_SNAP_INVALID_CG_NAME      	= 0x8914;
	private static final int		ADV_SNAPS_BL_SNAPSET_LUN_MISMATCH			    = 0x8915;
	private static final int		ADV_SNAPS_BL_RESTORE_EXPIRATION_DATE_SET_WARNING = 0x8916;
	private static final int        ADV_SNAPS_BL_DETACH_EXPIRED_WARNING             = 0x8917;
	private static final int		ADV_SNAPS_BL_COPY_SNAP_LUN_DOESNOT_EXIST        = 0x8918;
	private static final int		ADV_SNAPS_BL_CREATE_SNAP_DEDUP_ERR               = 0x8919;
	private static final int		ADV_SNAPS_BL_CREATE_SNAP_MIGRT_ERR               = 0x891a;
	private static final int		ADV_SNAPS_BL_COPY_SNAP_MIGRT_ERR                 = 0x891b;
	private static final int		ADV_SNAPS_BL_DETACH_SNAP_MIGRT_ERR               = 0x891c;
	private static final int		ADV_SNAPS_BL_DETACH_MULTI_LVL_ERR   				= 0x891d;
	private static final int		ADV_SNAPS_BL_RESTORE_SNAP_MIGRT_ERR              = 0x891e;
	private static final int		ADV_SNAPS_BL_RESTORE_IN_CG_ATTCHD_ERR            = 0x891f;
	private static final int		ADV_SNAPS_BL_RESTORE_SNAP_DEDUP_ERR              = 0x8920;
	private static final int		ADV_SNAPS_BL_RESTORE_COFW_ERR                    = 0x8921;
	private static final int		ADV_SNAPS_BL_ADDTOCG_COFW_ERR                    = 0x8922;
	private static final int		ADV_SNAPS_BL_CLONE_MIRROR_FOUND                  = 0x8923;
	private static final int		ADV_SNAPS_BL_NO_FREE_SNAP_LUNS                   = 0x8924;
	private static final int		ADV_SNAPS_BL_GETSNAPHOSTACCESS_ERR               = 0x8925;
	private static final int		ADV_SNAPS_BL_GETSNAPLUNSFORPROMOTESNAPTOHOST_ERR = 0x8926;
	private static final int		ADV_SNAPS_BL_RESTORE_LUN_HAS_MV_SEC_IMG          = 0x8927;
	private static final int		ADV_SNAPS_BL_CG_MEMBER_MIGRT_ERR                 = 0x8928;
	private static final int		ADV_SNAPS_BL_CG_MEMBER_PRIVATE_LU_ERR            = 0x8929;
	private static final int		ADV_SNAPS_BL_CG_MEMBER_LUN_DOESNOT_EXIST         = 0x892a;
	private static final int		ADV_SNAPS_BL_ATTACH_SNAP_E                          = 0x892b;
	private static final int        ADV_SNAPS_BL_DETACH_SNAP_E                          = 0x892c;
	private static final int        ADV_SNAPS_BL_RESTORE_SNAP_E                         = 0x892d;	
	private static final int		ADV_SNAPS_BL_CREATE_CG_ERR           				= 0x892e;
	private static final int        ADV_SNAPS_BL_ADDMEMBERS_CG_ERR                     	= 0x892f;
	private static final int        ADV_SNAPS_BL_REMOVEMEMBERS_CG_ERR                   = 0x8930;
	private static final int        ADV_SNAPS_BL_REPLMEMBERS_CG_ERR                     = 0x8931;
	private static final int        ADV_SNAPS_BL_SNAPVIEW_SANCOPYINC_ERR                = 0x8932;

	/**
	 * 0x8933 is the highest snapshot code here, so the next free value in that run is 0x8934.
	 */
	private static final int		ADV_SNAPS_BL_CG_MEMBER_DEDUP_ERR                     = 0x8933;

	/*********************************************************
	 *        AlertProv errors are in the 0x7000 range       *
	 *********************************************************/
	
	private static final int ALERTPROV_ALERT_DOES_NOT_EXIST = 0x7001;
	/**
	 * The AlertProv block begins at 0x7001 with the preceding code; 0x7000 itself is not assigned.
	 */
	private static final int ALERTPROV_INVALID_ALERT_CONFIGURATION = 0x7002;
	private static final int ALERTPROV_ALERT_NOT_DISMISSED = 0x7003;
	private static final int ALERTPROV_INTERNAL_ERROR = 0x7004;
	private static final int ALERTPROV_ALERT_NOT_DISMISSIBLE = 0x7005;
	private static final int ALERTPROV_ALERT_ALREADY_DISMISSED = 0x7006;
	private static final int ALERTPROV_UNABLE_TO_SAVE_CHANGED_INFO = 0x7007;
	private static final int ALERTPROV_ALERTGROUP_ALREADY_DISMISSED = 0x7008;
	private static final int ALERTPROV_ALERTGROUP_NOT_DISMISSIBLE = 0x7009;
	private static final int ALERTPROV_ALERTGROUP_NOT_DISMISSED = 0x700a;
	
	/**
	 * Skips 0x700b, which no constant here holds, so the AlertProv codes are not contiguous.
	 */
	private static final int ALERTPROV_ALERTS_DETECTION_ENABLED = 0x700c;
	
	/******************************************************************************
	* Name    : RuleProv Error Codes
	******************************************************************************/
	
	private static final int RULEPROV_INVALID_PARAMETER = 0x6500;
	/**
	 * RuleProv codes run from 0x6500 to 0x6512 without gaps, starting with INVALID_PARAMETER just
	 * before this one.
	 */
	private static final int RULEPROV_INVALID_TASK_ID = 0x6501;
	private static final int RULEPROV_GENERIC_EXCEPTION = 0x6502;
	private static final int RULEPROV_INVALID_CFG = 0x6503;
	private static final int RULEPROV_INVALID_DLL = 0x6504;
	private static final int RULEPROV_INVALID_ENTRY_POINT = 0x6505;
	private static final int RULEPROV_INVALID_INSTANCE = 0x6506;
	private static final int RULEPROV_START_FAILURE = 0x6507;
	private static final int RULEPROV_FIX_UNAVAILABLE = 0x6508;
	private static final int RULEPROV_RULE_EXCEPTION = 0x6509;
	private static final int RULEPROV_ACCESS_LEVEL_VIOLATION = 0x650a;
	private static final int RULEPROV_DEPENDENCIES_NOT_MET = 0x650b;
	private static final int RULEPROV_RULE_RUN_EXCEPTION = 0x650c;
	private static final int RULEPROV_ENUMERATEINSTANCES_NOT_SUPPORTED = 0x650d;
	private static final int RULEPROV_TASK_STILL_RUNNING = 0x650e;
	private static final int RULEPROV_TASK_LIMITS_REACHED = 0x650f;
	private static final int RULEPROV_INCONSISTENT_PACKAGES = 0x6510;
	private static final int RULEPROV_SINGLE_TASK_LIMIT = 0x6511;
	private static final int RULEPROV_REDIRECT = 0x6512;
	
	
	/******************************************************************************
	* Name    : NST Error Codes
	******************************************************************************/
	private static final int NST_FAILOVERSW_NOT_INSTALLED_CORRECTIVE  											= 0x6600;
	/**
	 * The NST corrective codes begin at 0x6600 with the failover-software code before this one and
	 * step by one.
	 */
	private static final int NST_POWERPATH_DOES_NOT_SUPPORT_CLARIION_CORRECTIVE  								= 0x6601;
	private static final int NST_FAILOVERSW_ILLEGAL_CONFIG_CORRECTIVE  											= 0x6602;
	private static final int NST_FAILOVERSW_DMP_NO_ASL_CORRECTIVE   											= 0x6603;
	private static final int NST_FAILOVERSW_DMP_NO_APM_CORRECTIVE    											= 0x6604;
	private static final int NST_PHYSICALVOLUME_TIMEOUTS_NOT_ANALYZED_CORRECTIVE  								= 0x6605;
	private static final int NST_PHYSICALVOLUME_TIMEOUTS_SET_CORRECTLY_CORRECTIVE								= 0x6606;
	private static final int NST_PHYSICALVOLUME_TIMEOUT_INCORRECT_CORRECTIVE 									= 0x6607;
	private static final int NST_CHECK17_SCENARIOA_CORRECTIVE 													= 0x6608;
	private static final int NST_CHECK17_SCENARIOE_CORRECTIVE  													= 0x6609;
	private static final int NST_CHECK17_SCENARIOD_CORRECTIVE 													= 0x660a;
	private static final int NST_CHECK17_SCENARIOC_CORRECTIVE													= 0x660b;
	private static final int NST_CHECK17_SCENARIOB_CORRECTIVE													= 0x660c;
	private static final int NST_HBA_NONE_FOUND_CORRECTIVE														= 0x660d;
	private static final int NST_HBA_ONLY_ONE_FOUND_CORRECTIVE													= 0x660e;
	private static final int NST_HBAS_TWO_FOUND_CORRECTIVE														= 0x660f;
	private static final int NST_ONE_HBA_WITHNO_POWERPATH_CORRECTIVE											= 0x6610;
	private static final int NST_INITIATOR_SETTINGS_UNKNOWN_OS_TYPE_CORRECTIVE									= 0x6611;
	private static final int NST_INITIATOR_SETTINGS_CORRECT_INFORMATION_CORRECTIVE								= 0x6612;
	private static final int NST_INITIATOR_SETTINGS_CORRECT_FOR_INACTIVE_PACKAGE_CORRECTIVE					= 0x6613;
	private static final int NST_INITIATOR_SETTINGS_UNREGISTERED_PATHS_CORRECTIVE								= 0x6614;
	private static final int NST_INITIATOR_SETTINGS_INCORRECT_ERROR_CORRECTIVE									= 0x6615;
	private static final int NST_INCONSISTENT_INIT_SETTINGS_CORRECTIVE											= 0x6616;
	private static final int NST_POWERPATH_ALLOW_ONLINE_NDU_CORRECTIVE											= 0x6617;
	private static final int NST_POWERPATH_AND_FM_ALLOW_ONLINE_NDU_CORRECTIVE									= 0x6618;
	private static final int NST_POWERPATH_SERVICE_DISABLED_CORRECTIVE											= 0x6619;
	private static final int NST_POWERPATH_SERVICE_NOT_RUNNING_CORRECTIVE										= 0x661a;
	private static final int NST_POWERPATH_GENERIC_ERROR_CORRECTIVE												=0x661b;
	private static final int NST_ODM_CLARRAY_CANNOT_COEXIST_CORRECTIVE											= 0x661c;
	private static final int NST_ISCSI_ARRAY_CORRECTIVE															= 0x661d;
	private static final int NST_INITIATOR_SETTINGS_NO_SOFTWARE_SETUP_CORRECTLY_CORRECTIVE						= 0x661e;
	/**
	 * Although it names the absence of a corrective action, this code sits inside the corrective
	 * sequence at 0x661f and is numbered like its neighbours.
	 */
	private static final int NST_NO_CORRECTIVE_ACTION_CODE														= 0x661f;
	private static final int NST_MULTIPATH_WITHNO_POWERPATH_LICENSE_CORRECTIVE									= 0x6620;
	private static final int NST_ARRAY_ONLY_ONE_HBA_CORRECTIVE													= 0x6621;
	private static final int NST_ARRAY_NOLUN_IN_STORAGEGROUP_CORRECTIVE 										= 0x6622;
	private static final int NST_ARRAY_ACCESSLOGIX_NOT_ENABLED_CORRECTIVE										= 0x6623;
	private static final int NST_ARRAY_MAY_POWERPATH_CORRECTIVE													= 0x6624;
	private static final int NST_ARRAY_UNREGISTERED_PORT_CORRECTIVE												= 0x6625;
	private static final int NST_ARRAY_HPUX_POWERPATH_INITIATOR_CORRECTIVE										= 0x6626;
	private static final int NST_ARRAY_HPUX_DMP_INITIATOR_CORRECTIVE											= 0x6627;
	private static final int NST_ARRAY_HPUX_PVLINKS_INITIATOR_CORRECTIVE										= 0x6628;
	private static final int NST_ARRAY_WIN_PP_DMP_INITIATOR_CORRECTIVE											= 0x6629;
	private static final int NST_ARRAY_LINUX_PP_DMP_INITIATOR_INFO_CORRECTIVE									= 0x662a;
	private static final int NST_ARRAY_AIX_PP_DMP_INITIATOR_INFO_CORRECTIVE										= 0x662b;
	private static final int NST_ARRAY_NO_INITIATOR_CORRECTIVE                                              = 0x662c;
	private static final int NST_ARRAY_SERVERS_ATTACHED_TO_CLARIION_CORRECTIVE									= 0x662d;
	private static final int NST_ARRAY_NO_POWERPATH_CORRECTIVE                                              = 0x662e;
	private static final int NST_ARRAY_STALE_PORTS_CORRECTIVE													= 0x662f;
	private static final int NST_ARRAY_NO_PLOGI_CORRECTIVE														= 0x6630;
	private static final int NST_ARRAY_NOT_IN_STORAGEGROUP_CORRECTIVE											= 0x6631;
	private static final int NST_ARRAY_NO_MATCHING_SETTINGS_CORRECTIVE											= 0x6632;
	private static final int NST_ARRAY_UNSUPPORTEDPLATFORM_CORRECTIVE											= 0x6633;
	private static final int NST_ARRAY_UNKNOWN_ERROR_CORRECTIVE													= 0x6634;
	private static final int NST_ARRAY_ONE_SP_CORRECTIVE														= 0x6635;
	private static final int NST_ARRAY_WRONG_INITIATOR_CORRECTIVE												= 0x6636;
	private static final int NST_ARRAY_HAS_ONE_SP_CORRECTIVE													= 0x6637;
	private static final int NST_ARRAY_SPA_DOWN_CORRECTIVE														= 0x6638;
	private static final int NST_ARRAY_SPB_DOWN_CORRECTIVE														= 0x6639;
	private static final int NST_ARRAY_UNSUPPORTED_SWVER_CORRECTIVE												= 0x663a;
	private static final int NST_ONE_ISCSI_HBA_WITHNO_POWERPATH_CORRECTIVE										= 0x663b;
	private static final int NST_ONE_NIC_WITHNO_POWERPATH_CORRECTIVE											= 0x663c;
	private static final int NST_NO_NIC_FOUND_CORRECTIVE														= 0x663d;
	private static final int NST_NO_ISCSI_HBA_FOUND_CORRECTIVE													= 0x663e;
	private static final int NST_ONE_NIC_FOUND_CORRECTIVE														= 0x663f;
	private static final int NST_ONLY_ONE_ISCSI_HBA_CORRECTIVE													= 0x6640;
	private static final int NST_FAILOVERSW_NO_FIBREDEV_FAILOVER_CORRECTIVE										= 0x6641;
	private static final int NST_FAILOVERSW_NO_ISCSIDEV_FAILOVER_CORRECTIVE										= 0x6642;
	private static final int NST_ARRAY_ISCSI_FC_CORRECTIVE														= 0x6643;
	private static final int NST_SW_INITIATOR_NOT_INSTALLED_CORRECTIVE											= 0x6644;
	private static final int NST_SW_INITIATOR_NOT_RUNNING_CORRECTIVE											= 0x6645;
	private static final int NST_NO_ISCSIHBAS_NO_NICS_FOUND_CORRECTIVE									        = 0x6646;
	private static final int NST_FAILOVERSW_DMP_ASL_APM_NOT_REQUIRED_CORRECTIVE									= 0x6647;
	
	/**
	 * 0x6648 closes the contiguous corrective run that begins at 0x6600.
	 */
	private static final int NST_NIC_TCP_PERF_CORRECTIVE														= 0x6648;
	
	
	/**
	 * Breaks the corrective run. Values 0x6649 to 0x6651 are unassigned here, so this last value
	 * is not the next free slot after 0x6648.
	 */
	private static final int NST_FAILOVERSW_VERCHK_NO_ISCSIDEV_FAILOVER_CORRECTIVE                                               = 0x6652;
	/**
	 * These non-corrective codes sit in 0x100-wide pages by subject: 0x67xx for the software
	 * initiator, 0x68xx for the NIC and 0x69xx for the array. Each name matches a _CORRECTIVE code
	 * in the 0x66xx block, but at no fixed offset. For example, 0x6740 pairs by name with 0x6644,
	 * while 0x6840 pairs with 0x663d. One value cannot be computed from the other.
	 */
	private static final int NST_SW_INITIATOR_NOT_INSTALLED														= 0x6740;
	private static final int NST_SW_INITIATOR_NOT_RUNNING														= 0x6741;
	/**
	 * Within its page this code starts at offset 0x80, like 0x6880, 0x6881 and 0x6980. The
	 * specific initiator and NIC codes start at offset 0x40.
	 */
	private static final int NST_SW_INITIATOR_GENERIC_ERROR														= 0x6780;
	private static final int NST_NO_NIC_FOUND																	= 0x6840;
	private static final int NST_ONE_NIC_FOUND																	= 0x6841;
	private static final int NST_NIC_GENERIC_ERROR																= 0x6880;
	private static final int NST_NIC_TCP_PERF																	= 0x6881;
	private static final int NST_ARRAY_ISCSI_FC																	= 0x6980;


	/******************************************************************************
	* Name    : NavicliJavaUtil Error Codes
	******************************************************************************/

	private static final int NAVUTIL_GENERIC_ERROR 				  		= 0x6a00;
	/**
	 * NAVUTIL codes start at 0x6a00 with GENERIC_ERROR just before this one.
	 */
	private static final int NAVUTIL_UNKNOWN_EXCEPTION 			  		= 0x6a01;
	private static final int NAVUTIL_ACCESS_DENIED						= 0x6a02;
	private static final int NAVUTIL_INVALID_ARGUMENT             		= 0x6a03;
	private static final int NAVUTIL_ENTROPY_ERROR     		      		= 0x6a04;
	private static final int NAVUTIL_IO_ERROR     		                = 0x6a05;
	private static final int NAVUTIL_PSM_ERROR     		      	        = 0x6a06;

	/**
	 * NAVTODO codes continue the NAVUTIL count instead of starting their own, and the two prefixes
	 * interleave (NAVUTIL appears again at 0x6a0b). A new code of either prefix takes the next
	 * free value in the shared run.
	 */
	private static final int NAVTODO_PSM_ERROR     		      	        = 0x6a07;
	private static final int NAVTODO_FAIL_SAVE_NEW_JOB_TO_PSM			= 0x6a08;
	private static final int NAVTODO_FAIL_START_JOB   		      	    = 0x6a09;
	private static final int NAVTODO_JOB_CTRL_NOT_READY     		    = 0x6a0a;

	/**
	 * A NAVUTIL code placed after four NAVTODO codes. It keeps the shared count going at 0x6a0b.
	 */
	private static final int NAVUTIL_INFORMATION_DEFAULT				= 0x6a0b;   

	/**
	 * This is the last code below the Local Bundle range. The next NAVUTIL or NAVTODO code cannot
	 * take 0x6a0d, because that value opens the Local Bundle range.
	 */
	private static final int NAVTODO_PRECONDITION_FAILED				= 0x6a0c;
	/*
	 * Private range for UI Local Bundle error report, 0x6a0d to 0x6aff
	 */


	private static final int  NAV_LB_ERR_MIN                         = 0x6a0d;
	
	/**
	 * This first Local Bundle code has the same value as NAV_LB_ERR_MIN, so a range test against
	 * the MIN and MAX bounds must include the low end, or it drops FAILED_TO_DELETE.
	 */
	private static final int  NAV_LB_ERR_FAILED_TO_DELETE            = 0x6a0d;  
	private static final int  NAV_LB_ERR_FAILED_TO_CLOSE             = 0x6a0e;  
	private static final int  NAV_LB_ERR_FAILED_TO_RETRIEVE          = 0x6a0f;  
	private static final int  NAV_LB_ERR_FAILED_TO_STORE             = 0x6a10;  
	private static final int  NAV_LB_ERR_FAILED_TO_REMOVE            = 0x6a11;  
	private static final int  NAV_LB_ERR_ENV_UNINITIALIZED           = 0x6a12;  
	private static final int  NAV_LB_ERR_LB_TYPE_UNSUPPORTED         = 0x6a13;  
	private static final int  NAV_LB_ERR_FAILED_TO_OPEN              = 0x6a14;  
	private static final int  NAV_LB_ERR_LB_ALREADY_OPEN             = 0x6a15;  
	private static final int  NAV_LB_ERR_FAILED_TO_CREATE            = 0x6a16;  

    /**
     * Continues the Local Bundle run from 0x6a16 to 0x6a17 despite the change in layout.
     */
    private static final int  NAV_LB_ERR_LB_OPEN_OPTION_UNSUPPORTED  = 0x6a17;  
    private static final int  NAV_LB_ERR_LB_NOT_OPEN                 = 0x6a18;
    private static final int  NAV_LB_ERR_TRANSACTION_FAILED          = 0x6a19;  
    private static final int  NAV_LB_ERR_BUNDLE_NOT_COMMITTED        = 0x6a1a;  

	/**
	 * Stands apart at 0x6a40 instead of following 0x6a1a, so 0x6a1b to 0x6a3f are unassigned in
	 * this class.
	 */
	private static final int  NAV_LB_ERR_ALREADY_EXISTS              = 0x6a40;

	/**
	 * Upper bound of the Local Bundle range, not an error itself. The range 0x6a0d to 0x6aff holds
	 * 243 values, and only 0x6a0d to 0x6a1a and 0x6a40 are assigned here.
	 */
	private static final int  NAV_LB_ERR_MAX                         = 0x6aff;

	/*********************************************************
	 *        AutoTiering errors are in the 0x6d00 range     *
	 *********************************************************/
	
	private static final int PROVISIONING_AUTOTIERING_UNKNOWN_EXCEPTION =	0X6D20;

	/**
	 * The AutoTiering codes begin at 0x6D20, not at the 0x6d00 named in the header, and run
	 * without gaps to 0x6D2E. In Java the uppercase 0X prefix is the same hexadecimal literal as
	 * 0x.
	 */
	private static final int PROVISIONING_AUTOTIERING_UNSUPPORTED =	0X6D21;
	
	private static final int PROVISIONING_AUTOTIERING_MAX_SCHEDULES_REACHED = 	0X6D22;

	private static final int PROVISIONING_AUTOTIERING_INVALID_START_OFFSET =	0X6D23;

	private static final int PROVISIONING_AUTOTIERING_INVALID_DURATION =	0X6D24;
	
	private static final int PROVISIONING_AUTOTIERING_INVALID_DAY =	0X6D25;

	private static final int PROVISIONING_AUTOTIERING_INVALID_THROTTLE =	0X6D26;
	
	private static final int PROVISIONING_AUTOTIERING_PSM_ERROR = 0X6D27;

	private static final int PROVISIONING_AUTOTIERING_SCHEDULE_NOT_FOUND = 0X6D28;

	private static final int PROVISIONING_AUTOTIERING_DEFAULT_SCHEDULE_NOT_FOUND = 0X6D29;
	
	private static final int PROVISIONING_AUTOTIERING_UNSUPPORTED_SCHEDULE_CLASS = 0X6D2A;
	
	private static final int PROVISIONING_AUTOTIERING_NAVI_INSTANCE_NOT_FOUND = 0X6D2B;

	private static final int PROVISIONING_AUTOTIERING_PSMERROR_FLARE_UNCOMMITTED = 0X6D2C;

	private static final int PROVISIONING_AUTOTIERING_INSTANCENAME_IE 				= 0X6D2D;

	private static final int PROVISIONING_AUTOTIERING_SYSTEM_INIT_IE 				= 0X6D2E;

    
    
}
