package com.emc.navisphere.gui.common.utilities;

/**
 * Integer constants for alerts, compression, EFD cache, migration, PE,
 * MLU, origin, network, link, duplex, flow control and IP settings.
 */
public class JProviderConstants {

	/**
	 * Alert codes come from two interleaved ranges, 0x72xx and 0x74xx to 0x76xx, and the section
	 * comments do not follow the numbers. Check a new code against the whole list, not just its
	 * section, so that no two alerts share a value. Within 0x7200 to 0x7241, 0x7225 and 0x722a are
	 * not assigned here.
	 */
	private static final int ALERT_DATA_ENCRYPTION_BACKUP_FILE_IS_CORRUPTED 	= 0x7608;

	// Replace alerts
	private static final int ALERT_SUBFRU_DIMM_MODULE_FAULT				= 0x7446;
	private static final int ALERT_SUBFRU_MGMT_MODULE_FAULT				= 0x7447;
	private static final int ALERT_SUBFRU_CPU_MODULE_NOT_INSERTED 		= 0x7448;
	private static final int ALERT_SUBFRU_IO_MODULE_NOT_INSERTED 		= 0x7449;
	/**
	 * These alert codes are separate from EFD_CACHE_STATE_ENABLED_DEGRADED (4) and
	 * EFD_CACHE_STATE_DISABLED_FAULTED (5). Do not pass one set where the other is expected.
	 */
	private static final int ALERT_EFDCACHE_STATE_DISABLED_FAULTED 		= 0x7575;
	private static final int ALERT_SUBFRU_DIMM_NOT_INSERTED 				= 0x744a;
	private static final int ALERT_EFDCACHE_STATE_ENABLED_DEGRADED 		= 0x7576;
	private static final int ALERT_SUBFRU_MGMT_MODULE_NOT_INSERTED 		= 0x744b;
	private static final int ALERT_SANCOPY_INCORRECT_ZONING 				= 0x744c;

	// Disk alerts
	private static final int ALERT_DISK_SAS_IN_SATA2_RG_ISOLATED_FAULT	= 0x7200;
	private static final int ALERT_DISK_SATA2_IN_SAS_RG_ISOLATED_FAULT	= 0x7201;
	private static final int ALERT_DISK_UNSUPPORTED_DRIVE_TYPE_ISOLATED_FAULT = 0x7202;
	private static final int ALERT_DISK_IS_WRONG_SIZE_ISOLATED_FAULT	= 0x7203;

	// Array Confiuration Alerts
	private static final int ALERT_UNREGISTERED_HBAPORT				= 0x7204;
	private static final int ALERT_HOTSPARE_NOTLARGEST_SINGLE		= 0x7205;
	private static final int ALERT_FLEXPORTS_IOMODULE_BROKEN 		= 0x745d;
	private static final int ALERT_HOTSPARE_NOTLARGEST_MULTI			= 0x7206;
	private static final int ALERT_FLEXPORTS_IOMODULE_INCORRECT 		= 0x745e;
	private static final int ALERT_NO_HOT_SPARE_SINGLE 				= 0x7207;
	private static final int ALERT_FLEXPORTS_IOMODULE_CORRECT_BUT_POWERED_OFF	 = 0x745f;
	private static final int ALERT_NO_AVAILABLE_HOT_SPARE_MULTI 		= 0x7208;
	private static final int ALERT_FLEXPORTS_SFP_BROKEN_OR_UNKNOWN 		= 0x7460;
	private static final int ALERT_FLEXPORTS_SFP_WRONG_TYPE 				= 0x7461;
	private static final int ALERT_ISCSIPORT_NOTCONFIGURED			= 0x7209;
	private static final int ALERT_ISCSISECURITY_NOTCONSISTENT		= 0x720a;	
	private static final int ALERT_THINPOOL_CREATION_FAILED			= 0x7462;
	private static final int ALERT_ISCSISECURITY_DISABLED			= 0x720b;	
	private static final int ALERT_THINPOOL_EXPANSION_FAILED			= 0x7463;
	private static final int ALERT_ISCSILOGIN_FAILED					= 0x720c;
	private static final int ALERT_THINPOOL_RECOVERY_REQUIRED		= 0x7464;
	
	// SP Alerts
	private static final int ALERT_NVRAMCARD_CHARGING				= 0x720d;
	private static final int ALERT_INACTIVE_CONNECTION				= 0x720e;
	private static final int ALERT_WRITECACHE_DISABLED				= 0x720f;
	private static final int ALERT_FAULTED_MISSING_CRITICAL_DISK		= 0x7468;
	private static final int ALERT_WRITECACHE_BATTERY_CHARGING		= 0x7210;
	private static final int ALERT_FAULTED_CRITICAL_FOREIGN_DISKS	= 0x7469;
	
	// Port Alerts
	private static final int ALERT_UNREGISTERED_LOGGEDININITIATORS	= 0x7211;
	private static final int ALERT_FLEXPORTS_IOMODULE_EXCEED_MAX_LIMITS 	= 0x746a;

	// Snapcopy Alerts
	private static final int ALERT_SNAPCOPY_PARTIAL					= 0x7212;

	// Security Alerts
	private static final int ALERT_SECURITYWINDOW_RESETBUTTONPUSHED		= 0x7213;
	private static final int ALERT_SECURITYWINDOW_SPECIALUSERLOGGEDIN	= 0x7214;
	
	// Trespass Alerts
	private static final int ALERT_LUNMIGRATION_WARNING					= 0x7215;
	
	// Disk Alerts
	private static final int ALERT_DISKDRIVEMOVED						= 0x7216;

	// Clone Alerts
	private static final int ALERT_FAULTED_CLONES						= 0x7217;

	// Mirror Alerts
	private static final int ALERT_FAULTED_SANCOPY_SESSIONS				= 0x7218;
	private static final int ALERT_LUNMIGRATION_SOURCE_DISK_FULL_ERROR 	= 0x7470;
	private static final int ALERT_FAULTED_MVA_IMAGES					= 0x7219;
	private static final int ALERT_LUNMIGRATION_DESTINATION_DISK_FULL_ERROR = 0x7471;
	
	// Snapshot Alerts
	private static final int ALERT_FAULTED_SNAPVIEW_SESSIONS				= 0x721a;
	private static final int ALERT_THINPOOL_CANCELEXPANSION_FAILED		= 0x7472;
	
	// MGMNT
	private static final int ALERT_MGMNT_STORAGE_GROUP					= 0x721b;
	private static final int ALERT_FLEXPORTS_IOMODULE_INCORRECT_WITH_EXPECTED 	= 0x7473;
	private static final int ALERT_FLEXPORTS_MEZZANINE_BROKEN_FIX_WITH_SP_DOWN 	= 0x7474;
	
	// Security Alerts
	private static final int ALERT_SECURITY_USER_CERT_EXPIRED			= 0x721c;
	private static final int ALERT_FLEXPORTS_PEER_MEZZANINE_NOT_INSERTED 	= 0x7475;
	private static final int ALERT_SECURITY_CERT_SP_MISMATCH				= 0x721d;
	
	// Array Config Alerts
	private static final int ALERT_FLEXPORTS_FAULTED_SFP_WITH_INFO		= 0x7476;	
	private static final int ALERT_SECURITY_CERT_FAILOVER				= 0x721e;
	
	// SP Alerts
	private static final int ALERT_SUBFRU_IO_MODULE_STATE_UNKNOWN		= 0x721f;
	
	// EFD Cache Alerts
	private static final int ALERT_EFDCACHE_CREATION_FAILED				= 0x7477;
	private static final int ALERT_FLEXPORTS_UNUSED_IOMODULE_BROKEN		= 0x7220;
	private static final int ALERT_EFDCACHE_DESTROY_FAILED				= 0x7478;
	private static final int ALERT_FLEXPORTS_UNUSED_IOMODULE_UNSUPPORTED = 0x7221;
	private static final int ALERT_EFDCACHE_THINPOOL_MODIFICATION_FAILED	= 0x7479;
	
	// Array Config Alerts
	private static final int ALERT_FLEXPORTS_UNUSED_SFP_BROKEN_OR_UNKNOWN = 0x7222;
	private static final int ALERT_FLEXPORTS_UNUSED_SFP_OVER_LIMITS 		= 0x7223;
	
	// Manangement Config change
	private static final int ALERT_MANAGEMENTPORT_RUNNING_IN_HALFDUPLEX_MODE 	= 0x7224;
	
	// Array Config Alerts
	private static final int ALERT_FLEXPORTS_IOMODULE_OVER_LIMITS		= 0x7226;

	private static final int ALERT_SPNETADMIN_IPV6_ADDRESS_CHANGE				= 0x7227;
	
	private static final int ALERT_MAX_ENCLOSURE_LIMIT_EXCEEDED			= 0x7480;
	
	private static final int ALERT_MISCABLED_ENCLOSURES			   = 0x7228;

	private static final int ALERT_SMBUSACCESS_FAULTED				   = 0x7229;
	
	// SP Alerts
	private static final int ALERT_FAULTED_CRITICAL_DISK				   = 0x7481;
	private static final int ALERT_FAULTED_FOREIGN_DISK				   = 0x7482;

	private static final int ALERT_THINPOOL_USER_SET_CAPACITY_THRESHOLD_REACHED = 0x722b;
	
	private static final int ALERT_FLEXPORTS_UNUSED_IOMODULE_UNSUPPORTED_NOT_COMMITTED = 0x722c;
	
	private static final int ALERT_WRITECACHE_UNABLE_TO_FLUSH_DIRTY_PAGES = 0x7485;
	
	private static final int ALERT_NQM_GOAL_LOST 					   = 0x722d;
	
	private static final int ALERT_MLUN_RECOVERY_REQUIRED			   = 0x7486;
	
	private static final int ALERT_NQM_GOAL_NOT_ACHIEVED				   = 0x722e;

	private static final int ALERT_MLUN_EXPAND_FAILED				   = 0x7487;
	
	private static final int ALERT_NQM_STOPPED_BY_SYSTEM				   = 0x722f;

	private static final int ALERT_MLU_SHRINK_FAILED					   = 0x7488;
	
	private static final int ALERT_VLAN_MGMT_ISCSI_SAME_SUBNET		   = 0x7230;
	
	private static final int ALERT_VLAN_VP_SAME_SUBNET_DIFFERENT_TAGS   = 0x7231;
	
	private static final int ALERT_VIRTUALPROVISIONING_BACKGROUND_OPERATIONS_FAILED = 0x7489;

	private static final int ALERT_VLAN_VP_DIFFERENT_SUBNET_SAME_TAGS   = 0x7232;

	private static final int ALERT_POOL_SPACE_USED_HARVESTING_SYSTEM_PAUSED = 0x748a;
	
	private static final int ALERT_VLAN_VP_SAME_PP_SAME_VLANID		   = 0x7233;

	private static final int ALERT_SNAP_SPACE_USED_HARVESTING_SYSTEM_PAUSED = 0x748b;
	
	private static final int ALERT_VLAN_CONNECTIONPATH_NO_ROUTE		   = 0x7234;

	private static final int ALERT_SNAP_HARVESTING_FAILED			   = 0x748c;
	
    private static final int ALERT_LDAPSERVER_CERT_MISSING			   = 0x748d;
    
	private static final int ALERT_VLAN_FE_PORT_SUBNET_NO_PEER_COUNTERPART = 0x7235;
	
	private static final int ALERT_LDAPSERVER_NONFIPS_CERT_CANNOT_ADD   = 0x748e;
	
	private static final int ALERT_VLAN_MV_PORT_SUBNET_NO_PEER_COUNTERPART = 0x7236;
    
    private static final int ALERT_VLAN_VP_NO_GATEWAY				   = 0x7237;
    
    private static final int ALERT_LDAP_SETTINGS_NOT_SUCCESSFULLY_INSTALLED_ON_FILE_SIDE_OF_VNX= 0x748f;
    
	private static final int ALERT_EFDCACHE_HOTSPARE_NOT_AVAILABLE 	   = 0x7238;
        
    private static final int ALERT_DNS_LONG_DOMAIN_NAME 				   = 0x7239;
    
    private static final int ALERT_MVS_ATTENTION_STATE				   = 0x723a;
    
    private static final int ALERT_FAULTED_DISK                         = 0x7400;
    
    private static final int ALERT_FAULTED_FAN                          = 0x7401;
    
    private static final int ALERT_FAULTED_POWERSUPPLY                  = 0x7402;
    
    private static final int ALERT_AUTOTIERING_SCHEDULED_RELOCATION_FAILED = 0x7240;
    
    private static final int ALERT_VALID_SP_CACHE                       = 0x7241;

    private static final int ALERT_FAULTED_SP                           = 0x7403;
    
	/**
	 * Every compression enumeration uses 0 for INVALID, so a field left at its default reads as
	 * invalid, not as a real setting.
	 */
	private static final int COMPRESSION_RATE_INVALID 				= 0;
	private static final int COMPRESSION_RATE_LOW 					= 1;
	private static final int COMPRESSION_RATE_MEDIUM 				= 2;
	private static final int COMPRESSION_RATE_HIGH 					= 3;

	private static final int COMPRESSION_ORIG_LUN_TYPE_INVALID 		= 0;
	private static final int COMPRESSION_ORIG_LUN_TYPE_FLU			= 1;
	private static final int COMPRESSION_ORIG_LUN_TYPE_TLU			= 2;
	private static final int COMPRESSION_ORIG_LUN_TYPE_DLU			= 3;

	private static final int COMPRESSION_LUN_DEFAULT_OWNER_SPA		= 0;
	private static final int COMPRESSION_LUN_DEFAULT_OWNER_SPB		= 1;

	private static final int COMPRESSION_OPERATION_INVALID			= 0;
	private static final int COMPRESSION_OPERATION_COMPRESS			= 1;
	private static final int COMPRESSION_OPERATION_DECOMPRESS		= 2;

	private static final int COMPRESSION_STATE_INVALID 				= 0;
	private static final int COMPRESSION_STATE_INITIALIZING 			= 1;
	private static final int COMPRESSION_STATE_QUEUED 				= 2;
	private static final int COMPRESSION_STATE_MIGRATING 			= 3;
	private static final int COMPRESSION_STATE_COMPRESSING 			= 4;
	private static final int COMPRESSION_STATE_DECOMPRESSING 		= 5;
	private static final int COMPRESSION_STATE_PAUSED 				= 6;
	private static final int COMPRESSION_STATE_SYSTEM_PAUSED 		= 7;
	private static final int COMPRESSION_STATE_COMPRESSED 			= 8;
	private static final int COMPRESSION_STATE_FAULTED 				= 9;
	/**
	 * The migrating variants start at 32, leaving a gap after FAULTED (9). A range check that
	 * stops at 9 treats all four of them as out of range.
	 */
	private static final int COMPRESSION_STATE_MIGRATING_COMPRESSING 	= 32;
	private static final int COMPRESSION_STATE_MIGRATING_QUEUED 			= 33;
	private static final int COMPRESSION_STATE_MIGRATING_FAULTED 		= 34;
	private static final int COMPRESSION_STATE_MIGRATING_PAUSED 			= 35;

	/**
	 * All these error codes share the prefix 0x716583. Here 0x16 and 0x17 are skipped, and 0x1A
	 * follows 0x19. Each value is below Integer.MAX_VALUE, so each is positive as an int.
	 */
	private static final int COMPRESS_ADMIN_ERROR_LUN_CREATION_EXCEEDS_LOW_SPACE		= 0x71658311;
	private static final int COMPRESS_ADMIN_ERROR_LUN_CREATION_EXCEEDS_HARVESTING_HWM= 0x71658312;
	private static final int COMPRESS_ADMIN_ERROR_LUN_CREATION_EXCEEDS_BOTH			= 0x71658313;
	private static final int COMPRESS_ADMIN_ERROR_LUN_CREATION_INSUFFICIENT_SPACE	= 0x71658314;
	private static final int COMPRESS_ADMIN_ERROR_LUN_CREATION_EXCEEDS_MAX_COUNT		= 0x71658315;
	private static final int COMPRESS_ADMIN_ERROR_LUN_CREATION_POOL_NOT_READY			= 0x71658318;
	private static final int COMPRESS_ADMIN_ERROR_MIGRATION_LUN_SEVERE_ERROR			= 0x71658319;
	private static final int COMPRESS_ADMIN_ERROR_LUN_CREATION_SEVERE_ERROR			= 0x7165831A;

	/**
	 * EFD Cache Constants
	 */
	private static final int EFD_CACHE_MODE_MIN						= -1;
	/**
	 * Zero here means READ_WRITE, not invalid. An int field never assigned defaults to 0 and so
	 * reads as read/write. MIN equals INVALID, while MAX (112) is one past the largest mode (111),
	 * so the upper bound is exclusive.
	 */
	private static final int EFD_CACHE_MODE_INVALID					= -1;
	private static final int EFD_CACHE_MODE_READ_WRITE				= 0;
	private static final int EFD_CACHE_MODE_READ_ONLY				= 1;
	private static final int EFD_CACHE_MODE_NOT_AVAILABLE			= 111;
	private static final int EFD_CACHE_MODE_MAX						= 112;

	private static final int EFD_CACHE_STATE_MIN						= -1;
	/**
	 * As with the modes, 0 is a real state (DISABLED), and MAX (112) is one past NOT_AVAILABLE
	 * (111).
	 */
	private static final int EFD_CACHE_STATE_INVALID					= -1;
	private static final int EFD_CACHE_STATE_DISABLED				= 0;
	private static final int EFD_CACHE_STATE_DISABLING				= 1;
	private static final int EFD_CACHE_STATE_ENABLING				= 2;
	private static final int EFD_CACHE_STATE_ENABLED					= 3;
	private static final int EFD_CACHE_STATE_ENABLED_DEGRADED		= 4;
	private static final int EFD_CACHE_STATE_DISABLED_FAULTED		= 5;
	private static final int EFD_CACHE_STATE_NOT_AVAILABLE			= 111;
	private static final int EFD_CACHE_STATE_MAX						= 112;

	private static final int EFD_CACHE_OPERATION_TYPE_MIN			= 0;
	private static final int EFD_CACHE_OPERATION_TYPE_INVALID		= 0;
	private static final int EFD_CACHE_OPERATION_TYPE_CREATE			= 1;
	private static final int EFD_CACHE_OPERATION_TYPE_DESTROY		= 2;
	/**
	 * MAX is one past DESTROY (2), so the bound is exclusive: the valid operations are 1 and 2.
	 * The MLU *_MAX values below are inclusive instead.
	 */
	private static final int EFD_CACHE_OPERATION_TYPE_MAX			= 3;

	private static final int EFD_CACHE_OPERATION_STATE_MIN			= 0;
	private static final int EFD_CACHE_OPERATION_STATE_INVALID		= 0;
	private static final int EFD_CACHE_OPERATION_STATE_RUNNING		= 1;
	private static final int EFD_CACHE_OPERATION_STATE_FAILED		= 2;
	private static final int EFD_CACHE_OPERATION_STATE_COMPLETED		= 3;
	/**
	 * Exclusive bound again: MAX 4 is one past COMPLETED (3).
	 */
	private static final int EFD_CACHE_OPERATION_STATE_MAX			= 4;

	private static final int EFDC_NO_ERR_CODE						= 0x0;
	private static final int EFDC_GENERIC_ERR_CODE					= 0x1;

	private static final int FOUR_HE_LUN_CACHING_TYPE				= 0;
	private static final int FOUR_ME_LUN_CACHING_TYPE				= 1;

	/**
	 * Migration Constants
	 */
	private static final int MIGRATION_STATE_STARTING				= 0x1;
	private static final int MIGRATION_STATE_QUEUED					= 0x2;
	private static final int MIGRATION_STATE_SYNCHRONIZING			= 0x3;
	private static final int MIGRATION_STATE_OUTOFSYNC				= 0x4;
	private static final int MIGRATION_STATE_SYNCHRONIZED			= 0x5;
	private static final int MIGRATION_STATE_TRESPASS				= 0x6;
	private static final int MIGRATION_STATE_TERMINATED				= 0x7;
	private static final int MIGRATION_STATE_HALTED					= 0x8;
	private static final int MIGRATION_STATE_GROWING					= 0x9;
	private static final int MIGRATION_STATE_SRC_DISK_FULL			= 0xa;
	private static final int MIGRATION_STATE_DST_DISK_FULL			= 0xb;

	/**
	 * Originator 0 is ARRAY_ADMIN, so an unset int field reads as an administrator-started
	 * migration.
	 */
	private static final int MIGRATION_ORIGINATOR_ARRAY_ADMIN				= 0;
	private static final int MIGRATION_ORIGINATOR_INCREMENTAL_SANCOPY		= 1;
	private static final int MIGRATION_ORIGINATOR_FAR						= 2;
	private static final int MIGRATION_ORIGINATOR_SPLITTER					= 3;
	private static final int MIGRATION_ORIGINATOR_COMPRESSION				= 4;
	private static final int MIGRATION_ORIGINATOR_DEDUPLICATION 				= 5;

	/**
	 * PE settings profile throttle constants
	 */
	private static final int PE_THROTTLE_NONE					= 0;
	/**
	 * The throttle levels rise with the value, from NONE (0) to HIGH (3).
	 */
	private static final int PE_THROTTLE_LOW						= 1;
	private static final int PE_THROTTLE_MEDIUM					= 2;
	private static final int PE_THROTTLE_HIGH					= 3;

	// task types
	private static final int PE_TASK_SCHEDULE_AUTOMATIC			= 0;
	private static final int PE_TASK_SCHEDULE_MANUAL				= 1;
	private static final int PE_TASK_SCHEDULE_REBALANCE			= 2;
	private static final int PE_TASK_TYPE_INVALID				= 0;
	private static final int PE_TASK_TYPE_POOL_RELOCATION 		= 1;
	private static final int PE_TASK_TYPE_POOL_RELOCATION_WITH_ANALYSIS = 2;
	// task states
	private static final int PE_TASK_STATE_NEW 					= 2;
	private static final int PE_TASK_STATE_STARTING 				= 3;
	private static final int PE_TASK_STATE_RUNNING 				= 4;
	private static final int PE_TASK_STATE_SUSPENDED				= 5;
	private static final int PE_TASK_STATE_SHUTTINGDOWN 			= 6;
	private static final int PE_TASK_STATE_COMPLETED 			= 7;
	private static final int PE_TASK_STATE_TERMINATED 			= 8;
	private static final int PE_TASK_STATE_KILLED			 	= 9;
	private static final int PE_TASK_STATE_EXCEPTION			 	= 10;

	// Feature state
	private static final int PE_FEATURE_STATE_DISABLED			= 0;
	private static final int PE_FEATURE_STATE_ENABLED			= 1;

	// PE System State constants
	private static final int PE_SYSTEM_STATE_OFF					= 0;
	private static final int PE_SYSTEM_STATE_ON					= 1;
	private static final int PE_SYSTEM_STATE_PAUSE				= 2;

	// Fine-Tiered Object State constants (PE Object State - IE)
	private static final int PE_OBJECT_STATE_AT_READY			= 0;
	private static final int PE_OBJECT_STATE_AT_ERROR			= 1;

	// Fine-Tiered SP Types
	private static final int PE_PRIMARY_SPA						= 0;
	private static final int PE_PRIMARY_SPB						= 1;

	// Multi-Tier LUN Constants
	// Tier preference
	private static final int MLU_TIER_PREFERENCE_INVALID 		= 0;
	/**
	 * INVALID (0) sits below the valid range 1..3. MAX equals HIGHEST_AVAILABLE, so this upper
	 * bound is inclusive, unlike the EFD cache bounds.
	 */
	private static final int MLU_TIER_PREFERENCE_NONE 			= 1;
	private static final int MLU_TIER_PREFERENCE_LOWEST_AVAILABLE= 2;
	private static final int MLU_TIER_PREFERENCE_HIGHEST_AVAILABLE= 3;
	private static final int MLU_TIER_PREFERENCE_MAX				= 3;

	// Slice Relocation Policy
	private static final int MLU_SLICE_RELOCATION_POLICY_INVALID 			= 0;
	/**
	 * Same layout as the tier preference: 0 is invalid, 1..3 are valid, and MAX (3) is inclusive.
	 */
	private static final int MLU_SLICE_RELOCATION_POLICY_NONE 				= 1;
	private static final int MLU_SLICE_RELOCATION_POLICY_USE_TIER_PREFERENCE = 2;
	private static final int MLU_SLICE_RELOCATION_POLICY_OPTIMAL				= 3;
	private static final int MLU_SLICE_RELOCATION_POLICY_MAX					= 3;

	// Slice allocation policy
	private static final int MLU_LU_SLICE_ALLOCATION_POLICY_MIN 				= 0;
	private static final int MLU_LU_SLICE_ALLOCATION_POLICY_NOT_APPLICABLE 	= 0;
	private static final int MLU_LU_SLICE_ALLOCATION_POLICY_AUTOMATIC 		= 1;
	private static final int MLU_LU_SLICE_ALLOCATION_POLICY_ON_DEMAND 		= 2;
	private static final int MLU_LU_SLICE_ALLOCATION_POLICY_MAX 				= 2;

	/*
	 * Origin constants
	 */
	private static final int ORIG_INVALID					= 0;
	private static final int ORIG_TESTING					= 1; 
	private static final int ORIG_DIAGNOSTIC					= 2;
	private static final int ORIG_OS							= 4; 
	private static final int ORIG_ADMINISTRATOR		     	= 8;
	private static final int ORIG_ZONE	 					= 16;
	/**
	 * 31 is 1|2|4|8|16, the OR of every origin bit, so origins combine as flags. ORIG_INVALID (0)
	 * carries no bit. A further origin must take the next power of two (32), and ORIG_ALL must
	 * then become 63.
	 */
	private static final int ORIG_ALL						= 31;

	// network key type 
	private static final int NETWORK_KEY_TYPE_NONE 			= 0;
	private static final int NETWORK_KEY_TYPE_PHYSICAL_PORT	= 1;
	private static final int NETWORK_KEY_TYPE_VIRTUAL_PORT	= 2;
	private static final int NETWORK_KEY_TYPE_PORTAL_GROUP	= 3;
	private static final int NETWORK_KEY_TYPE_PORTAL			= 4;
	private static final int NETWORK_KEY_TYPE_IPPARAM		= 5;
	private static final int NETWORK_KEY_TYPE_ROUTE			= 6;
	private static final int NETWORK_KEY_TYPE_DNS			= 7;
	/**
	 * MAX is an alias of DNS (7) and is inclusive. Adding a key type means moving MAX along with
	 * it.
	 */
	private static final int NETWORK_KEY_TYPE_MAX			= NETWORK_KEY_TYPE_DNS;

	// Port Type 
	private static final int NETWORK_PORT_TYPE_NONE 			= 0;
	private static final int NETWORK_PORT_TYPE_MGMT			= 1;
	private static final int NETWORK_PORT_TYPE_ISCSI			= 2;
	private static final int NETWORK_PORT_TYPE_FCOE			= 4;
	/**
	 * The port types are powers of two (1, 2, 4), but MAX is 4. A 0..MAX range test therefore also
	 * admits 3, which has no name here. Update MAX when adding a type.
	 */
	private static final int NETWORK_PORT_TYPE_MAX 			= NETWORK_PORT_TYPE_FCOE;

	// Storage Processor Slots
	private static final int NETWORK_SP_A					= 0;
	private static final int NETWORK_SP_B					= 1;
	private static final int NETWORK_SP_INVALID				= 2;
	/**
	 * MAX aliases INVALID (2), so the valid slots are those below MAX: 0 and 1.
	 */
	private static final int NETWORK_SP_MAX					= NETWORK_SP_INVALID;

	// Physical port Link Status
	private static final int LINK_STATUS_DOWN				= 0;
	/**
	 * DOWN is 0, so an unset link status reads as down, not as NOT_INITIALIZED (2).
	 */
	private static final int LINK_STATUS_UP					= 1;
	private static final int LINK_STATUS_NOT_INITIALIZED		= 2;
	
	// Physical port Duplex Mode
	private static final int DUPLEX_MODE_HALF				= 0;
	private static final int DUPLEX_MODE_FULL				= 1;
	/**
	 * 252..255 are the top of the unsigned byte range (255 is 0xFF), placed far from the named
	 * modes 0 and 1.
	 */
	private static final int DUPLEX_MODE_UNSPECIFIED			= 252;
	private static final int DUPLEX_MODE_INVALID				= 253;
	private static final int DUPLEX_MODE_INDETERMIN			= 254;
	private static final int DUPLEX_MODE_NA					= 255;
	
	// Physical port Flow Control Mode
	private static final int FLOW_CONTROL_XMIT_OFF_REC_OFF 	= 0; // XMIT-OFF, REC-OFF
	private static final int FLOW_CONTROL_XMIT_OFF_REC_ON	= 1; // XMIT-OFF, REC-ON
	private static final int FLOW_CONTROL_XMIT_ON_REC_OFF	= 2; // XMIT-ON, REC-OFF
	private static final int FLOW_CONTROL_XMIT_ON_REC_ON		= 3; // XMIT-ON, REC-ON
	/**
	 * In a Java int, 0x80000000 is Integer.MIN_VALUE (-2147483648), with only the sign bit set. It
	 * therefore sorts below the 0..3 modes, and any range test such as "mode >= 0 && mode <= 3"
	 * rejects it. Equality tests still match it.
	 */
	private static final int FLOW_CONTROL_XMIT_AUTO_REC_AUTO	= 0x80000000; // XMIT-AUTO, REC-AUTO

	// IP Types
	private static final int IP_TYPE_IPV4 					= 0;
	/**
	 * IPv4 is 0, so an unset IP type reads as IPv4.
	 */
	private static final int IP_TYPE_IPV6 					= 1;
	private static final int IP_TYPE_INVALID 				= 2;
	/**
	 * MAX aliases INVALID (2), so the valid IP types are those below MAX: IPv4 (0) and IPv6 (1).
	 */
	private static final int IP_TYPE_MAX 					= IP_TYPE_INVALID;

	// IP Address Origin
	private static final int IP_ADDR_ORIGIN_STATIC 			= 0;
}
