package com.emc.navisphere.gui.common.utilities;

/**
 * Private static final integer constants that name hardware, enclosure, disk,
 * LUN, cache and unique-identifier values.
 */
public class JProviderConstants {

	private static final int HW_IOMOD_TYPE_IRONHIDE_6G_SAS_REV_C = 436210176;

	private static final int EV_IOM_GROUP_INVALID = -1;
	private static final int EV_IOM_GROUP_UNKNOWN = 0;
	private static final int EV_IOM_GROUP_A = 1;
	private static final int EV_IOM_GROUP_B = 2;
	private static final int EV_IOM_GROUP_C = 3;
	private static final int EV_IOM_GROUP_D = 4;
	private static final int EV_IOM_GROUP_E = 5;
	private static final int EV_IOM_GROUP_F = 6;
	private static final int EV_IOM_GROUP_G = 7;
	private static final int EV_IOM_GROUP_H = 8;
	private static final int EV_IOM_GROUP_I = 9;
	private static final int EV_IOM_GROUP_J = 10;
	private static final int EV_IOM_GROUP_K = 11;
	private static final int EV_IOM_GROUP_L = 12;
	private static final int EV_IOM_GROUP_M = 13;
	/**
	 * MAX is one past M, so valid groups run from A (1) to M (13). UNKNOWN (0) and INVALID (-1)
	 * lie outside that range.
	 */
	private static final int EV_IOM_GROUP_MAX = 14;

	private static final int EV_FLEX_PORT_ROLE_INVALID = -1;///< Invalid port role
	private static final int EV_FLEX_PORT_ROLE_UNKNOWN = 0;///< Unknown port role
	private static final int EV_FLEX_PORT_ROLE_FE = 1;///< This port is valid for FE ConnectType
	private static final int EV_FLEX_PORT_ROLE_BE = 2;///< This port is valid for BE ConnectType
	/**
	 * MAX is one past BE; only FE (1) and BE (2) name a usable role.
	 */
	private static final int EV_FLEX_PORT_ROLE_MAX = 3;

	private static final int EV_FLEX_PORT_STATE_INVALID = -1;///< Invalid port state
	/**
	 * UNINITIALIZED (0) sits below UNKNOWN (1) here, so 0 means the state has not been read yet
	 * rather than an unknown state.
	 */
	private static final int EV_FLEX_PORT_STATE_UNINITIALIZED = 0;///< Port state is not yet valid
    private static final int EV_FLEX_PORT_STATE_UNKNOWN = 1;                    ///< Unknown Port State
    private static final int EV_FLEX_PORT_STATE_EMPTY = 2;                      ///< No IO Module
    private static final int EV_FLEX_PORT_STATE_MISSING = 3;                    ///< IO Module not supported in slot
    private static final int EV_FLEX_PORT_STATE_FAULTED = 4;                    ///< Faulted SFP/IO Module
    private static final int EV_FLEX_PORT_STATE_ENABLED = 5;                    ///< Port Initialized but inactive
    private static final int EV_FLEX_PORT_STATE_UNAVAILABLE = 6;                ///< Port is not configurable
    private static final int EV_FLEX_PORT_STATE_DISABLED = 7;                   ///< Port is disabled by user
	private static final int EV_FLEX_PORT_STATE_MAX = 8;						/// port state maximum

	private static final int EV_FLEX_PORT_SUBSTATE_INVALID = -1;
	private static final int EV_FLEX_PORT_SUBSTATE_UNINITIALIZED = 0;			///< Port SubState is not yet valid
    private static final int EV_FLEX_PORT_SUBSTATE_SFP_NOT_PRESENT = 1;         ///< Unknown or SFP missing (state is empty)
    private static final int EV_FLEX_PORT_SUBSTATE_IOM_NOT_PRESENT = 2;         ///< IO Module missing (state is empty)
    private static final int EV_FLEX_PORT_SUBSTATE_PORT_NOT_PRESENT = 3;        ///< Port missing (state is missing)
    private static final int EV_FLEX_PORT_SUBSTATE_MISSING_SFP = 4;             ///< Unknown or SFP missing (state is fault)
    private static final int EV_FLEX_PORT_SUBSTATE_MISSING_IOM = 5;             ///< IO Module missing (state is fault)
    private static final int EV_FLEX_PORT_SUBSTATE_INCORRECT_SFP = 6;           ///< Unknown or Incorrect SFP (state is fault)
    private static final int EV_FLEX_PORT_SUBSTATE_INCORRECT_IOM = 7;           ///< IO Module unsupported or waiting to configure (state is fault)
    private static final int EV_FLEX_PORT_SUBSTATE_SFP_READ_ERROR = 8;          ///< Unable to read UID or model number (state is fault)
    private static final int EV_FLEX_PORT_SUBSTATE_UNSUPPORTED_SFP = 9;         ///< This SFP is not supported or certified (state is fault)
    private static final int EV_FLEX_PORT_SUBSTATE_IOM_READ_ERROR = 10;         ///< Unable to read UID or model number (state is fault)
    private static final int EV_FLEX_PORT_SUBSTATE_EXCEEDED_MAX_LIMITS = 11;    ///< Exceeded the IOM size and number limits (state is faulty)
    private static final int EV_FLEX_PORT_SUBSTATE_IOM_POWERED_OFF = 12;        ///< IO Module powered off (state is faulty)
    private static final int EV_FLEX_PORT_SUBSTATE_UNSUPPORTED_IOM = 13;        ///< This IO Module is unsupported or uncertified (state is faulty)
    private static final int EV_FLEX_PORT_SUBSTATE_GOOD = 14;                   ///< Good state (normal state)
    private static final int EV_FLEX_PORT_SUBSTATE_DB_READ_ERROR = 15;          ///< Port DB is corrupt (state is faulty)
    private static final int EV_FLEX_PORT_SUBSTATE_FAULTED_SFP = 16;            ///< SFP is faulted (state is fault)
    private static final int EV_FLEX_PORT_SUBSTATE_HW_FAULT = 17;               ///< IO Module is faulted (state is fault)
    private static final int EV_FLEX_PORT_SUBSTATE_UNAVAILABLE = 18;            ///< Port is not configurable (state is faulty)
    private static final int EV_FLEX_PORT_SUBSTATE_DISABLED_USER_INIT = 19;     ///< Port is disabled by user (state is disabled)
    private static final int EV_FLEX_PORT_SUBSTATE_DISABLED_ENCRYPTION_REQ = 20;///< Port is disabled until encryption is set up (state is disabled)
	/// Port is disabled because of a hardware fault (state is disabled).
	private static final int EV_FLEX_PORT_SUBSTATE_DISABLED_HARDWARE_FLT = 21;
	/**
	 * Each substate's trailing comment names the state it goes with. MAX is one past
	 * DISABLED_HARDWARE_FLT (21), so substates run 0 to 21, and adding one before MAX means
	 * raising MAX too.
	 */
	private static final int EV_FLEX_PORT_SUBSTATE_MAX = 22;

	private static final int EV_FLEX_PORT_USAGE_INVALID = -1;
	private static final int EV_FLEX_PORT_USAGE_UNINITIALIZED = 0;		///< Port usage is not yet valid
	private static final int EV_FLEX_PORT_USAGE_SPECIAL = 1;			///< Port is in the special usage state
	/**
	 * NORMAL is the default usage, while UNINITIALIZED (0) means usage is not yet valid.
	 */
	private static final int EV_FLEX_PORT_USAGE_NORMAL = 2;				///< Port is in the normal usage state. Default
	private static final int EV_FLEX_PORT_USAGE_MAX = 3;

	private static final int EV_BATTERY_TYPE_INVALID = -1;
	/**
	 * SPS is 0, so 0 is a real battery type, not an unset value; only -1 marks INVALID.
	 */
	private static final int EV_BATTERY_TYPE_SPS = 0;
	private static final int EV_BATTERY_TYPE_BBU = 1;
	private static final int EV_BATTERY_TYPE_SPS_MODULE = 2;
	private static final int EV_BATTERY_TYPE_SPS_BATTERY = 3;
	private static final int EV_BATTERY_TYPE_MAX = 4;

	private static final int EV_SLIC_CLASS_INVALID = -1;
	/**
	 * Classes run 0 to 3, with MAX 4 one past BASEMODULE and INVALID at -1.
	 */
	private static final int EV_SLIC_CLASS_UNKNOWN = 0;		///< Slic class is not yet valid
	private static final int EV_SLIC_CLASS_SLIC = 1;				///< SLIC class
	private static final int EV_SLIC_CLASS_MEZZANINE = 2;			///< Mezzanine class
	private static final int EV_SLIC_CLASS_BASEMODULE = 3;			///< Basemodule class
	private static final int EV_SLIC_CLASS_MAX = 4;

	private static final int EV_MGMT_PORT_SPEED_DUPLEX_MODE_HALF = 0;
	private static final int EV_MGMT_PORT_SPEED_DUPLEX_MODE_FULL = 1;
	/**
	 * The special codes take 252 to 255, the top of the 0 to 255 range, leaving 2 to 251
	 * unassigned. MAX is 256, one past NA.
	 */
	private static final int EV_MGMT_PORT_SPEED_DUPLEX_MODE_UNSPECIFIED = 252;
	private static final int EV_MGMT_PORT_SPEED_DUPLEX_MODE_INVALID = 253;
	private static final int EV_MGMT_PORT_SPEED_DUPLEX_MODE_INDETERMIN = 254;///<If the array spid is not faulted and there was an unexpected error in fetching information from Device Logic Tree
	private static final int EV_MGMT_PORT_SPEED_DUPLEX_MODE_NA = 255;
	private static final int EV_MGMT_PORT_SPEED_DUPLEX_MODE_MAX = 256;

	private static final int SP_UPDATE_PARAM_TYPE_CACHE = 0;
	private static final int SP_UPDATE_PARAM_TYPE_MEM = 1;
	private static final int SP_UPDATE_PARAM_TYPE_VBUS = 2;
	private static final int SP_UPDATE_PARAM_TYPE_FBUS = 3;
	private static final int SP_UPDATE_PARAM_TYPE_SP = 4;
	private static final int SP_UPDATE_PARAM_TYPE_GENCONFIG = 5;
	private static final int SP_UPDATE_PARAM_TYPE_TIME = 6;
	/**
	 * New parameter types go just before MAX, which then moves up by one so it stays the count of
	 * types (7 now, for 0 to 6).
	 */
	private static final int SP_UPDATE_PARAM_TYPE_MAX = 7;///< Internal use only; leave last

	/// Disk power save states
	private static final int EV_DIKS_PS_STATE_INVALIDE = -1;///< The disk spindle state is not valid.
							///       : May be caused by a disk access error.
							///       : Not a hardware error by itself.
	private static final int EV_DISK_PS_STATE_ACTIVE = 0;			///< The disk spindle is moving
	private static final int EV_DIKS_PS_STATE_STANDBY = 1;			///< The disk spindle has stopped rotating
	private static final int EV_DISK_PS_STATE_EXSITINT_LOW_POWER = 2;///< The disk spindle is rotating, but drive slowed
	/**
	 * Valid states run 0 to 2, and the -1 INVALID value lies below that range.
	 */
	private static final int EV_DISK_PS_STATE_MAX = 3;			///< Maximum valid state of an enumeration

	/// SPS/BBU environmental interface (EI) statistics types
	private static final int EV_EI_STATISTICS_TYPE_INVALID = -1; ///< Statistics data type is not valid

	/**
	 * Types run 0 to 2, with MAX 3 one past MAXIMUM. MAXIMUM is a kind of statistic, not the
	 * bound.
	 */
	private static final int EV_EI_STATISTICS_TYPE_AVERAGE = 0;
	private static final int EV_EI_STATISTICS_TYPE_CURRENT = 1;
	private static final int EV_EI_STATISTICS_TYPE_MAXIMUM = 2;
	private static final int EV_EI_STATISTICS_TYPE_MAX = 3; ///< Maximum SPS/BBU statistics data type

	/**
	 * In two's complement -1 has every bit set, so a mask test such as (status & FAILED) != 0 is
	 * true for INVALID. Compare against -1 before testing bits.
	 */
	private static final int EV_EI_STATUS_TYPE_INVALID = -1;	///< SPS/BBU status is not valid

	/**
	 * Apart from INVALID, each status value is a single bit, so several can be ORed into one word.
	 * For example FAILED | NOT_PRESENT = 0x0004 | 0x0008 = 0x000C. UNINITIALIZED is the word with
	 * no bit set.
	 */
	private static final int EV_EI_STATUS_TYPE_UNINITIALIZED = 0x0000;
	private static final int EV_EI_STATUS_TYPE_VALID = 0x0001;
	private static final int EV_EI_STATUS_TYPE_UNSUPPORTED = 0x0002;
	private static final int EV_EI_STATUS_TYPE_FAILED = 0x0004;
	private static final int EV_EI_STATUS_TYPE_NOT_PRESENT = 0x0008;
	private static final int EV_EI_STATUS_TYPE_TOO_SMALL = 0x0010;

	/// Disk bank types
	private static final int EV_DISK_BANK_INVALID = -1;
	/**
	 * Banks A to F run 0 to 5; MAX 6 is one past F.
	 */
	private static final int EV_DISK_BANK_A = 0;
	private static final int EV_DISK_BANK_B = 1;
	private static final int EV_DISK_BANK_C = 2;
	private static final int EV_DISK_BANK_D = 3;
	private static final int EV_DISK_BANK_E = 4;
	private static final int EV_DISK_BANK_F = 5;
	private static final int EV_DISK_BANK_MAX = 6;
	/**
	 * NA is 99, outside 0 to MAX-1, so a range check against MAX rejects it. Handle NA before such
	 * a check.
	 */
	private static final int EV_DISK_BANK_NA = 99;


	/// Disk types
	private static final int EV_B_CLASS_DRIVE = 0;
	private static final int EV_J_CLASS_DRIVE = 1;
	//      All of the remaining types are "CD", but we don't currently have
	//	a way to express that.
	private static final int EV_OTHER_CLASS_DRIVE = 15;
	private static final int EV_INVALID_CLASS_DRIVE = 255;


	private static final int EV_LUN_PREFETCH_TYPE_NONE = 0;  // EV_LUN_PREFETCH_TYPE
	private static final int EV_LUN_PREFETCH_TYPE_CONSTANT = 1;
	private static final int EV_LUN_PREFETCH_TYPE_VARIABLE = 2;
	/**
	 * Here INVALID is 3, inside the range below MAX, so a check of value < MAX alone accepts it.
	 * Test for INVALID explicitly.
	 */
	private static final int EV_LUN_PREFETCH_TYPE_INVALID = 3;
	private static final int EV_LUN_PREFETCH_TYPE_MAX = 4;


    /// LUN bind states
    private static final int EV_LUN_BIND_STATE_NO_LUN = 0;
    /**
     * Values 0 to 4 match EV_LUN_STATE_NO_LUN through EV_LUN_STATE_BOUND_PEER_SP one for one. Bind
     * states and the obsolete bundled states agree on this range only.
     */
    private static final int EV_LUN_BIND_STATE_BINDING = 1;
    private static final int EV_LUN_BIND_STATE_NOT_ASSIGNED = 2;
    private static final int EV_LUN_BIND_STATE_ASSIGNED_THIS_SP = 3;
    private static final int EV_LUN_BIND_STATE_ASSIGNED_PEER_SP = 4;

    /// LUN current states
    private static final int EV_LUN_CURRENT_STATE_NO_LUN = 0;
    /**
     * ENABLED and DEGRADED reuse 5 and 6, which the obsolete bundled set below gives to
     * BOUND_THIS_SP_DEGRADED and BOUND_PEER_SP_DEGRADED. A stored int only has meaning together
     * with the group it came from.
     */
    private static final int EV_LUN_CURRENT_STATE_ENABLED = 5;
    private static final int EV_LUN_CURRENT_STATE_DEGRADED = 6;


    //  ============================
    //  Obsolete bundled LUN states
    //  ============================
	private static final int EV_LUN_STATE_NO_LUN = 0;
	private static final int EV_LUN_STATE_BINDING = 1;
	private static final int EV_LUN_STATE_BOUND_UNASSIGNED = 2;
	private static final int EV_LUN_STATE_BOUND_THIS_SP = 3;
	private static final int EV_LUN_STATE_BOUND_PEER_SP = 4;
	private static final int EV_LUN_STATE_BOUND_THIS_SP_DEGRADED = 5;
	private static final int EV_LUN_STATE_BOUND_PEER_SP_DEGRADED = 6;
	private static final int EV_LUN_STATE_BOUND_UNASSIGNED_DEGRADED = 7;
    private static final int EV_LUN_STATE_TRANSITIONING = 8;
	private static final int EV_LUN_STATE_QUEUED_BIND = 9;
    private static final int EV_LUN_STATE_DEVICEMAP_CORRUPT = 10;
	/**
	 * MAXIMUM is one past DEVICEMAP_CORRUPT (10); this set says MAXIMUM where the others say MAX.
	 */
	private static final int EV_LUN_STATE_MAXIMUM = 11;

	/**
	 * INVALID is 0 here rather than -1, and UNBOUND is 255, above MAX. Valid RAID types run 1 to
	 * 12, with MAX one past MIXED.
	 */
	private static final int EV_LUN_RAID_TYPE_INVALID = 0;
	private static final int EV_LUN_RAID_TYPE_RAID5 = 1;
	private static final int EV_LUN_RAID_TYPE_DISK = 2;		///< Disk or Hot Spare
	private static final int EV_LUN_RAID_TYPE_RAID1 = 3;
	private static final int EV_LUN_RAID_TYPE_RAID0 = 4;
	private static final int EV_LUN_RAID_TYPE_RAID3 = 5;
	private static final int EV_LUN_RAID_TYPE_HOT_SPARE = 6;
	private static final int EV_LUN_RAID_TYPE_RAID1_0 = 7;
	private static final int EV_LUN_RAID_TYPE_RAIDHI5 = 8;		///< Hi Cap RAID 5
	private static final int EV_LUN_RAID_TYPE_LOGHI5 = 9;			///< Logical HighCap RAID 5
	private static final int EV_LUN_RAID_TYPE_UNKNOWN = 10;
	private static final int EV_LUN_RAID_TYPE_RAID6 = 11;
	private static final int EV_LUN_RAID_TYPE_MIXED = 12;
	private static final int EV_LUN_RAID_TYPE_MAX = 13;
	private static final int EV_LUN_RAID_TYPE_UNBOUND = 255;

	/**
	 * OPTIMAL is 0, and each nonzero value names a reason the result is not optimal.
	 */
	private static final int EV_BIND_RECOMMENDATION_OPTIMAL = 0;
	private static final int EV_BIND_RECOMMENDATION_CANNOT_BALANCE_DISKS = 1;
	private static final int EV_BIND_RECOMMENDATION_UNEQUAL_DISK_SIZE = 2;

	/// Types of trespass; these always applies to current SP
	// Trespass all Base LUNs (owned by SP when it last processed
	//  a peerBoot or a shutdown).
	private static final int EV_TRESPASS_SP_LUNS = 0;
    private static final int EV_TRESPASS_ONE_LUN = 1;                           ///< Trespass one LUN
    private static final int EV_TRESPASS_ALL_LUNS = 2;                          ///< Trespass all Base LUNs
    private static final int EV_TRESPASS_CODE_RG = 3;                           ///< Trespass RAID group (LUN field is ignored)
    /**
     * INVALID is 4, one past CODE_RG, so it also bounds the valid codes 0 to 3.
     */
    private static final int EV_TRESPASS_INVALID = 4;                           ///< Invalid trespass.

	/// Takes TotalCapacity and divides by this to get UsableCapacity
	private static final int EV_LUN_TOTAL_CAPACITY_DIVISOR_MIRRORED = 2;
	private static final int EV_LUN_TOTAL_CAPACITY_DIVISOR_DEFAULT = 1;

	/// LUN device map states
    private static final int EV_DEVICEMAP_INVALID = -1;
    /**
     * This set has no MAX. NORMAL is 0, and 1 to 6 each name one fault in the device stack.
     */
    private static final int EV_DEVICEMAP_NORMAL = 0;
    private static final int EV_DEVICE_BELOW_NOEXST = 1;                        ///< Device below does not exist
    private static final int EV_DEVICE_NAME = 2;                                ///< Device name not found
    private static final int EV_NO_CONSUMERS = 3;                               ///< Device has no consumers
    private static final int EV_EXTRA_CONSUMERS = 4;                            ///< Device has too many consumers
    private static final int EV_EXTRA_FILTER = 5;                               ///< Sub-device has filter
    private static final int EV_NO_DEVICE_ABOVE = 6;                            ///< Device has no device above

    /// Cache usage states
    private static final int CACHE_USAGE_STATE_MIN = 0;
    /**
     * UNSPECIFIED shares 0 with MIN, so the lowest valid state is UNSPECIFIED. Valid states run
     * MIN to MAX-1, that is 0 to 6.
     */
    private static final int CACHE_USAGE_STATE_UNSPECIFIED = 0;
    private static final int CACHE_USAGE_STATE_DEFAULT = 1;
    private static final int CACHE_USAGE_STATE_ENABLING = 2;
    private static final int CACHE_USAGE_STATE_ENABLED = 3;
    private static final int CACHE_USAGE_STATE_DISABLING = 4;
    private static final int CACHE_USAGE_STATE_DISABLED = 5;
    private static final int CACHE_USAGE_STATE_CACHE_DIRTY = 6;
    private static final int CACHE_USAGE_STATE_MAX = 7;                         ///< Leave last
	
	/// Unique numbers for Enterprise Storage objects
	private static final int EV_InvalidUNIQUE				= 0;
	private static final int EV_FanDeviceUNIQUE			= 1;
	private static final int EV_PowerDeviceUNIQUE			= 2;
	private static final int EV_BatteryDeviceUNIQUE		= 3;
	private static final int EV_DiskDeviceUNIQUE			= 4;
	private static final int EV_MediaUNIQUE				= 5;
	private static final int EV_DiskPerformanceUNIQUE		= 6;
	private static final int EV_DiskStateUNIQUE			= 7;
	private static final int EV_PartitionUNIQUE			= 8;
	private static final int EV_DiskPartitionUNIQUE		= 9;
	private static final int EV_ERRORUNIQUE				= 10;
	private static final int EV_SPPerformanceUNIQUE		= 11;
	private static final int EV_SPStateUNIQUE				= 12;
	private static final int EV_K5SPDeviceUNIQUE			= 13;
	private static final int EV_LCCDeviceUNIQUE			= 14;
	private static final int EV_NestSubsystemUNIQUE		= 15;
	private static final int EV_DPECabinetUNIQUE			= 16;
	private static final int EV_DAECabinetUNIQUE			= 17;
	private static final int EV_CabinetStateUNIQUE     	= 18;
	private static final int EV_EventLogEntryUNIQUE		= 19;
	private static final int EV_HostConnectionUNIQUE		= 20;
	private static final int EV_OldJBODSubsystemUNIQUE		= 21;
	private static final int EV_WriteCacheUNIQUE           = 22;
	private static final int EV_ReadCacheUNIQUE			= 23;
	private static final int EV_R3PartitionUNIQUE			= 24;
	private static final int EV_MemoryPartitionUNIQUE		= 25;
	private static final int EV_MemoryBankUNIQUE			= 26;
	private static final int EV_InaccessibleSubsysUNIQUE	= 27;
	private static final int EV_UnsupportedSubsysUNIQUE	= 28;
	private static final int EV_LUNStateUNIQUE				= 29;
	private static final int EV_LUNPerformanceUNIQUE		= 30;
	private static final int EV_LUNCacheUNIQUE				= 31;
	private static final int EV_LUNUNIQUE					= 32;
	private static final int EV_BankStateUNIQUE			= 33;
	private static final int EV_ComponentListUNIQUE		= 34;
	private static final int EV_FactoryHostConnectionUNIQUE = 35;
    private static final int EV_LUNMediaUNIQUE				= 36;
	private static final int EV_PollRequestUNIQUE			= 37;
	private static final int EV_ChangeLunRequestUNIQUE		= 38;
	private static final int EV_BindUnbindRequestUNIQUE	= 39;
	private static final int EV_WriteCacheRequestUNIQUE	= 40;
	private static final int EV_CacheStateRequestUNIQUE	= 41;
	private static final int EV_StatsLogRequestUNIQUE		= 42;
	private static final int EV_PCMCIAUNIQUE				= 43;
	private static final int EV_PCMCIAStateUNIQUE			= 44;
	private static final int EV_EventLogUNIQUE				= 45;
	private static final int EV_7ElmoSPDeviceUNIQUE		= 46;
	private static final int EV_NestLoopStateUNIQUE		= 47;
	private static final int EV_EncryptedObjectUNIQUE      = 48;
	private static final int EV_EncryptedRequestUNIQUE		= 49;
	private static final int EV_FirmwareRequestUNIQUE		= 50;
	private static final int EV_MemoryPartitionRequestUNIQUE	= 51;
	private static final int EV_ElmoSPDeviceUNIQUE		    = 52;
	private static final int EV_FlashRequestUNIQUE			= 53;
	private static final int EV_LoopRequestUNIQUE			= 54;
	private static final int EV_7ElmoCabinetUNIQUE	       = 55;
	private static final int EV_7ElmoSubsystemUNIQUE	       = 56;
	private static final int EV_ClearLogRequestUNIQUE	    = 57;
	private static final int EV_SetTimeRequestUNIQUE		= 58;
	private static final int EV_10ElmoCabinetUNIQUE	       = 59;
	private static final int EV_10ElmoSubsystemUNIQUE	    = 60;
	private static final int EV_20ElmoCabinetUNIQUE	       = 61;
	private static final int EV_20ElmoSubsystemUNIQUE	    = 62;
	private static final int EV_30ElmoCabinetUNIQUE	       = 63;
	private static final int EV_30ElmoSubsystemUNIQUE	    = 64;
	private static final int EV_AutoFormatRequestUNIQUE    = 65;
	private static final int EV_FormatDiskRequestUNIQUE    = 66;
	private static final int EV_QueryServerSubsystemsRequestUNIQUE = 67;
	private static final int EV_DiskWriteCacheRequestUNIQUE	= 68;
	private static final int EV_KFlareFeaturesUNIQUE		= 69;
	private static final int EV_RAIDOptimizationRequestUNIQUE	= 70;
	private static final int EV_AppRevisionObjectUNIQUE	= 71;
	private static final int EV_RevisionRequestUNIQUE		= 72;
	private static final int EV_CruOnOffRequestUNIQUE		= 73;
	private static final int EV_ExpansionDescriptorUNIQUE  = 74;
	private static final int EV_CabinetUNIQUE              = 75;
	private static final int EV_DeviceUNIQUE               = 76;
	private static final int EV_SPDeviceUNIQUE             = 77;
	private static final int EV_ObjectUNIQUE               = 78;
	private static final int EV_RequestUNIQUE              = 79;
	private static final int EV_SPSubsystemUNIQUE          = 80;
	private static final int EV_SubsystemUNIQUE            = 81;
	private static final int EV_SubsystemDescriptorUNIQUE  = 82;
	private static final int EV_HostRequestUNIQUE          = 83;
	private static final int EV_K2SPDeviceUNIQUE      	    = 84;
	private static final int EV_TrespassRequestUNIQUE      = 85;
	private static final int EV_RebootSPRequestUNIQUE      = 86;
	private static final int EV_BackgroundVerifyRequestUNIQUE	= 87;
	private static final int EV_SPDPEDeviceUNIQUE          = 88;
	private static final int EV_ModePageRequestUNIQUE      = 89;
	private static final int EV_UploadDumpRequestUNIQUE    = 90;
	private static final int EV_DownloadDiskRequestUNIQUE  = 91;
	private static final int EV_CruBlockReadRequestUNIQUE  = 92;
	private static final int EV_K1CabinetUNIQUE            = 93;
	private static final int EV_K1SubsystemUNIQUE          = 94;
	private static final int EV_ServerAttributePollRequestUNIQUE = 95;
	private static final int EV_GetAttachedServerContentRequestUNIQUE = 96;
	private static final int EV_ATFSAUNIQUE                = 97;
	private static final int EV_StorageSAUNIQUE            = 98;
	private static final int EV_OperatingSystemSAUNIQUE    = 99;
	private static final int EV_UnknownSAUNIQUE            = 100;
	private static final int EV_SubsystemNameRequestUNIQUE	= 101;
	private static final int EV_SubsystemPropertiesUNIQUE	= 102;
	private static final int EV_ChangeRGRequestUNIQUE		= 103;
	private static final int EV_RGBindRequestUNIQUE		= 104;
	private static final int EV_RGCreateDestroyRequestUNIQUE	= 105;
	private static final int EV_RAIDGroupStateUNIQUE		= 106;
	private static final int EV_FeatureUNIQUE				= 107;
	private static final int EV_FeatureStateUNIQUE			= 108;
	private static final int EV_FeatureLicenseStateUNIQUE	= 109;
	private static final int EV_FeatureMarkerUNIQUE		= 110;
	private static final int EV_RAIDGroupFeatureUNIQUE		= 111;
	private static final int EV_RAIDGroupMediaUNIQUE		= 112;
	private static final int EV_RAIDGroupUNIQUE           = 113;
	private static final int EV_RAIDGroupPartitionUNIQUE	= 114;
	private static final int EV_ZeroDiskRequestUNIQUE		= 115;
	private static final int EV_LogicalDriveUNIQUE			= 116;
	private static final int EV_StorageEntryUNIQUE			= 117;
	private static final int EV_ATFArrayDescriptorBlockUNIQUE	= 118;
	private static final int EV_ATFLunInformationRecordUNIQUE	= 119;
	private static final int EV_PathInformationRecordUNIQUE	= 120;
	private static final int EV_JBODSubsystemUNIQUE			= 121;
	private static final int EV_AttachedServerUNIQUE		= 122;
	private static final int EV_HostUNIQUE					= 123;
	private static final int EV_VirtualArrayFeatureUNIQUE	= 124;
	private static final int EV_VAFeatureStateUNIQUE		= 125;
	private static final int EV_VirtualArrayUNIQUE			= 126;
	private static final int EV_SPPortUNIQUE				= 127;
	private static final int EV_HBAPortListUNIQUE			= 128;
	private static final int EV_VirtualArrayStateUNIQUE	= 129;
	private static final int EV_VirtualLUNUNIQUE			= 130;
	private static final int EV_PortUNIQUE					= 131;
	
}
