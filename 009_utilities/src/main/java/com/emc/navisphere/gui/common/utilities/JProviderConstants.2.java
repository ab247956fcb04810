package com.emc.navisphere.gui.common.utilities;

public class JProviderConstants
{
    private static final int MLU_POOLMGR_ERROR_LUN_CREATION_EXCEEDS_BOTH = 1898808619;
    /**
     * The expansion code is the creation code plus one.
     */
    private static final int MLU_POOLMGR_ERROR_LUN_EXPANSION_EXCEEDS_BOTH = 1898808620;
    /**
     * The operational statuses run from 0 to 11 with no gaps.
     */
    private static final int ADVANCED_SNAPS_OPERATIONAL_STATUS_UNKNOWN = 0;
    private static final int ADVANCED_SNAPS_OPERATIONAL_STATUS_OTHER = 1;
    private static final int ADVANCED_SNAPS_OPERATIONAL_STATUS_READY = 2;
    private static final int ADVANCED_SNAPS_OPERATIONAL_STATUS_FAULTED = 3;
    private static final int ADVANCED_SNAPS_OPERATIONAL_STATUS_STRESSED = 4;
    private static final int ADVANCED_SNAPS_OPERATIONAL_STATUS_PREDECTIVE_FAILURE = 5;
    private static final int ADVANCED_SNAPS_OPERATIONAL_STATUS_OFFLINE = 6;
    private static final int ADVANCED_SNAPS_OPERATIONAL_STATUS_INVALID = 7;
    private static final int ADVANCED_SNAPS_OPERATIONAL_STATUS_INITIALIZING = 8;
    private static final int ADVANCED_SNAPS_OPERATIONAL_STATUS_DESTROYING = 9;
    private static final int ADVANCED_SNAPS_OPERATIONAL_STATUS_DESTROYED = 10;
    private static final int ADVANCED_SNAPS_OPERATIONAL_STATUS_IN_SERVICE = 11;
    
    //
    // Subsystem features
    // 
	private static final int EV_FAMILY_ID_BASE = 0x00000B00;
	
	private static final int EV_LUN_NUMBER_MAX = 32;
    /**
     * INVALID is one past MAX (33), so any number from 0 to 32 can never collide with it.
     */
    private static final int EV_LUN_NUMBER_INVALID = (EV_LUN_NUMBER_MAX + 1);
    
    //
	// Raid optimization type in RAID groups
	//
	private static final int EV_RAID_OPTIMIZATION_TYPE_MIXED_MODE = 0;
	private static final int EV_RAID_OPTIMIZATION_TYPE_BANDWIDTH = 1;
	private static final int EV_RAID_OPTIMIZATION_TYPE_INVALID = 2;
	
	// Flare features
	private static final int EVKFLAREFEAT_HASFEAT_PREZERO = 0;
	private static final int EVKFLAREFEAT_HASFEAT_WARMREBOOT = 1;
	private static final int EVKFLAREFEAT_HASFEAT_HI5 = 2;
	private static final int EVKFLAREFEAT_HASFEAT_ENHANCEDBIND = 3;
	private static final int EVKFLAREFEAT_HASFEAT_RAID3ONNT = 4;
	private static final int EVKFLAREFEAT_HASFEAT_FRONTENDSPEED = 5;
	private static final int EVKFLAREFEAT_HASFEAT_HIDDENLUN = 6;
	private static final int EVKFLAREFEAT_HASFEAT_PNR = 7;
	private static final int EVKFLAREFEAT_HASFEAT_LUNZ = 8;
	private static final int EVKFLAREFEAT_HASFEAT_VPDP80 = 9;
	private static final int EVKFLAREFEAT_HASFEAT_LUNAME = 10;
	private static final int EVKFLAREFEAT_HASFEAT_GROUPVERIFY = 11;
	private static final int EVKFLAREFEAT_HASFEAT_BE_LOOP_RECONFIG = 12;
	private static final int EVKFLAREFEAT_HASFEAT_RAID6 = 13;
	private static final int EVKFLAREFEAT_HASFEAT_IPV6 = 14;
	private static final int EVKFLAREFEAT_HASFEAT_GWCA = 15;
	private static final int EVKFLAREFEAT_HASFEAT_FLEXPORTS = 16; 
	private static final int EVKFLAREFEAT_HASFEAT_DELTA_POLL = 17;
	private static final int EVKFLAREFEAT_HASFEAT_LUN_SHRINK = 18;
	private static final int EVKFLAREFEAT_HASFEAT_AUTO_TIERING = 19;
	private static final int EVKFLAREFEAT_HASFEAT_MCR = 20;
	private static final int EVKFLAREFEAT_HASFEAT_DATA_ENCRYPTION = 21;
	/**
	 * MAX is one past the last feature index (21), which makes it the feature count, 22.
	 */
	private static final int EVKFLAREFEAT_HASFEAT_MAX = 22; 
	
	/**
	 * The connection states run from 0 to 7 with no gaps, and INVALID is last.
	 */
	private static final int EV_CABINET_CONNECTION_STATE_MISSING = 0;
    private static final int EV_CABINET_CONNECTION_STATE_PRESENT = 1;
    private static final int EV_CABINET_CONNECTION_STATE_DEGRADED = 2;
    private static final int EV_CABINET_CONNECTION_STATE_BYPASSED = 3;
    private static final int EV_CABINET_CONNECTION_STATE_FAILED = 4;
    private static final int EV_CABINET_CONNECTION_STATE_UNKNOWN = 5;
    private static final int EV_CABINET_CONNECTION_STATE_TRANSITIONING = 6;
    private static final int EV_CABINET_CONNECTION_STATE_INVALID = 7;

    //
    // miscabled info
    //
    private static final int EV_CABINET_MISCABLED_SPA = 0;
    private static final int EV_CABINET_MISCABLED_SPB = 1;
    private static final int EV_CABINET_MISCABLED_UNKNOWN = 2;
    
    //
    // Symptoms
    // when you add a symptom here add it to the end of list. dont change
    // values of exsisting symptoms
    //
    private static final int EV_CABINET_SYMPTOM_INVALID = (-1);
    private static final int EV_CABINET_SYMPTOM_NO_FAULT = 0;
    private static final int EV_CABINET_SYMPTOM_COOLING_FAULT = 1;
    private static final int EV_CABINET_SYMPTOM_POWER_FAULT = 2;
    private static final int EV_CABINET_SYMPTOM_BAD_ADDR_FAULT = 3;
    private static final int EV_CABINET_SYMPTOM_CABLE_X_FAULT = 4;
    private static final int EV_CABINET_SYMPTOM_NO_RESP_FAULT = 5;
    private static final int EV_CABINET_SYMPTOM_BAD_RESP_FAULT = 6;
    private static final int EV_CABINET_SYMPTOM_UPSTREAM_FAULT = 7;
    private static final int EV_CABINET_SYMPTOM_WRONG_INPUT_PORT_FAULT = 8;
    private static final int EV_CABINET_SYMPTOM_BE_FLT_RECOVERY_FAULT = 9;
    private static final int EV_CABINET_SYMPTOM_EXCEEDED_MAX_FAULT = 10;
    private static final int EV_CABINET_SYMPTOM_ENC_33V_FAULT = 11;
    private static final int EV_CABINET_SYMPTOM_ENC_25V_FAULT = 12;
    private static final int EV_CABINET_SYMPTOM_DED_CMD_FAULT = 13;
    private static final int EV_CABINET_SYMPTOM_USER_INDUCED_FAULT = 14;
    private static final int EV_CABINET_SYMPTOM_BE_LOOP_MISCABLED = 15;
    private static final int EV_CABINET_SYMPTOM_UNSUPPORTED_ENC = 16;
    private static final int EV_CABINET_SYMPTOM_INVALID_LINK_SPEED = 17;
    private static final int EV_CABINET_SYMPTOM_GENARAL_FAULT = 18;
    private static final int EV_CABINET_SYMPTOM_LOOP_SPEED_MISMATCH = 19;
    private static final int EV_CABINET_SYMPTOM_LCC_TYPE_MISMATCH = 20;
    private static final int EV_CABINET_SYMPTOM_SPEED_CHANGE_RETRIES_EXCEEDED = 21;
    private static final int EV_CABINET_SYMPTOM_DRIVE_TYPE_MISMATCH = 22;
    private static final int EV_CABINET_SYMPTOM_ENCL_TYPE_RG_TYPE_MISMATCH = 23;
    private static final int EV_CABINET_SYMPTOM_CHANGING_SPEED = 24;
    private static final int EV_CABINET_SYMPTOM_SFP_INVALID_INFO = 25;
    private static final int EV_CABINET_SYMPTOM_SFP_CHECKSUM_ERROR = 26;
    private static final int EV_CABINET_SYMPTOM_SFP_I2C_ERROR = 27;
    private static final int EV_CABINET_SYMPTOM_SFP_UNQUAL_ERROR = 28;
    private static final int EV_CABINET_SYMPTOM_UNSTABLE_ENCLOSURE = 29;
    private static final int EV_CABINET_SYMPTOM_POST_FAULT = 30;
    /**
     * The symptom values jump from 30 to 39, 41, 43 and 44. The unused numbers in between are not
     * defined here, so code that walks 0..MAX will meet values with no name.
     */
    private static final int EV_CABINET_SYMPTOM_BE_FLT_RECOVERY_FAULT2 = 39;
    private static final int EV_CABINET_SYMPTOM_LCC_INVALID_UID = 41;
    private static final int EV_CABINET_SYMPTOM_POSITION_MISMATCH = 43;
    private static final int EV_CABINET_SYMPTOM_SFP_FAULTED = 44;
    
    //
    // If adding a new symptom change this value
    //
    private static final int EV_CABINET_SYMPTOM_MAX = 45;
    
    /**
     * Here INVALID is 0 and comes first, unlike the groups where INVALID is the last value. Code
     * that treats the highest value as invalid does not fit this group.
     */
    private static final int EV_PRIVATE_LU_USAGE_INVALID = 0;
    private static final int EV_PRIVATE_LU_USAGE_UNKNOWN = 1;
    private static final int EV_PRIVATE_LU_USAGE_PSM = 2;
    private static final int EV_PRIVATE_LU_USAGE_SNAPCACHE = 3;
    private static final int EV_PRIVATE_LU_USAGE_RMWIL = 4;
    private static final int EV_PRIVATE_LU_USAGE_HOTSPARE = 5;
    
    //
    // Why can't unbind a LUN?
    //
    private static final int EV_LU_CANNOT_UNBIND_WHY_CANUNBIND = 0;
    private static final int EV_LU_CANNOT_UNBIND_WHY_PSM = 1;
    private static final int EV_LU_CANNOT_UNBIND_WHY_HOTSPARE = 2;
    private static final int EV_LU_CANNOT_UNBIND_WHY_CONSUMED = 3;
    private static final int EV_LU_CANNOT_UNBIND_WHY_STORAGEGROUP = 4;
    private static final int EV_LU_CANNOT_UNBIND_WHY_DOUBLEDBFAULT = 5; 
    private static final int EV_LU_CANNOT_UNBIND_WHY_DCMIGRATION = 6; 
    
    //
    // Why can't shrink a LUN?
    //
    private static final int EV_LU_CANNOT_SHRINK_WHY_CANSHRINK = 0;
    private static final int EV_LU_CANNOT_SHRINK_WHY_PRIVATE = 1;
    private static final int EV_LU_CANNOT_SHRINK_WHY_CONSUMED = 2;
    private static final int EV_LU_CANNOT_SHRINK_WHY_OTHER_DRIVER = 3;
    private static final int EV_LU_CANNOT_SHRINK_WHY_NOT_SUPPORTED_TYPE = 4;
    private static final int EV_LU_CANNOT_SHRINK_WHY_IN_DCMIGRATION = 5;
    private static final int EV_LU_CANNOT_SHRINK_WHY_DCMIGRATION_DONE = 6;
	
    //
    // LU Migration state
    //
    private static final int EV_LU_MIGRATION_STATE_INIT = 0;
    private static final int EV_LU_MIGRATION_STATE_NORMAL = 1;   
    private static final int EV_LU_MIGRATION_STATE_PREPARE = 2;
    private static final int EV_LU_MIGRATION_STATE_DISABLED_IO = 3;
    private static final int EV_LU_MIGRATION_STATE_INPROGRESS = 4;
    private static final int EV_LU_MIGRATION_STATE_DONE = 5;

    //
    // Rebuild rates
    //
    private static final int EV_REBUILD_ASAP = 0;
    private static final int EV_REBUILD_HIGH = 6;
    private static final int EV_REBUILD_MED = 12;
    private static final int EV_REBUILD_LOW = 18;
    
    //
    // Verify rates
    //
    private static final int EV_VERIFY_ASAP = EV_REBUILD_ASAP;
    /**
     * Verify rates are aliases of the rebuild rates, so changing a rebuild value also changes the
     * matching verify value.
     */
    private static final int EV_VERIFY_HIGH = EV_REBUILD_HIGH;
    private static final int EV_VERIFY_MED = EV_REBUILD_MED;
    private static final int EV_VERIFY_LOW = EV_REBUILD_LOW;

    //
    // LU Type 
    //
    private static final int EV_LU_TYPE_FLU = 0;
    /**
     * Every LU type is the previous one plus one (FLU 0, SLU 1, ... SNAPLU 8, INVALID 9).
     * Inserting a type in the middle renumbers every later one. Append before INVALID so it stays
     * one past the last real type.
     */
    private static final int EV_LU_TYPE_SLU = (EV_LU_TYPE_FLU + 1);
    private static final int EV_LU_TYPE_ALU = (EV_LU_TYPE_SLU + 1);
    private static final int EV_LU_TYPE_THINLU = (EV_LU_TYPE_ALU + 1);
    private static final int EV_LU_TYPE_FLU_INTERNAL = (EV_LU_TYPE_THINLU + 1);
    private static final int EV_LU_TYPE_MLU = (EV_LU_TYPE_FLU_INTERNAL + 1);
    private static final int EV_LU_TYPE_DLU = (EV_LU_TYPE_MLU + 1);
    private static final int EV_LU_TYPE_CELERRADEVICE = (EV_LU_TYPE_DLU + 1);
    private static final int EV_LU_TYPE_SNAPLU = (EV_LU_TYPE_CELERRADEVICE + 1); 
    private static final int EV_LU_TYPE_INVALID = (EV_LU_TYPE_SNAPLU + 1);

    // ===================
	// Snapview Enumerations
    // ===================
    
    //
    // SnapCopy member states
    //
    private static final int EV_NOT_SNAP_MEMBER = 0;
    private static final int EV_SNAPSHOT_ACTIVE = 1;
    private static final int EV_SNAPSHOT_INACTIVE = 2;
    private static final int EV_FREE_CACHE_MEMBER = 3;
    private static final int EV_ALLOCATED_CACHE_MEMBER = 4;
    /**
     * MAX is one past the last member state (5).
     */
    private static final int EV_SNAPCOPY_MEMBER_MAX = 5;
    
    //
    // Mirror types
    //
    private static final int EV_NO_MIRROR = 0;
    private static final int EV_PRIMARY = 1;
    private static final int EV_PRIMARY_NO_SECONDARY = 2;
    private static final int EV_SECONDARY = 3;
    private static final int EV_INVALID_STATUS = 4;
   
    //
    // Component type
    //
    private static final int EV_COMPONENT_TYPE_INVALID = 0;
    /**
     * This chain runs from INVALID 0 through SNAPLU 31, each value being the previous plus one.
     * Only append after SNAPLU; an insertion changes the value of every later type.
     */
    private static final int EV_COMPONENT_TYPE_SUBSYSTEM = (EV_COMPONENT_TYPE_INVALID + 1);
    private static final int EV_COMPONENT_TYPE_LUN = (EV_COMPONENT_TYPE_SUBSYSTEM + 1);
    private static final int EV_COMPONENT_TYPE_FEATURE = (EV_COMPONENT_TYPE_LUN + 1);
    private static final int EV_COMPONENT_TYPE_RAIDGROUP = (EV_COMPONENT_TYPE_FEATURE + 1);
    private static final int EV_COMPONENT_TYPE_SERVER = (EV_COMPONENT_TYPE_RAIDGROUP + 1);
    private static final int EV_COMPONENT_TYPE_HBAPORT = (EV_COMPONENT_TYPE_SERVER + 1);
    private static final int EV_COMPONENT_TYPE_VIRTUALLUN = (EV_COMPONENT_TYPE_HBAPORT + 1);
    private static final int EV_COMPONENT_TYPE_VA = (EV_COMPONENT_TYPE_VIRTUALLUN + 1);
    private static final int EV_COMPONENT_TYPE_SPPORT = (EV_COMPONENT_TYPE_VA + 1);
    private static final int EV_COMPONENT_TYPE_HBAPORTLIST = (EV_COMPONENT_TYPE_SPPORT + 1);
    private static final int EV_COMPONENT_TYPE_TME = (EV_COMPONENT_TYPE_HBAPORTLIST + 1);
    private static final int EV_COMPONENT_TYPE_EVSERVER = (EV_COMPONENT_TYPE_TME + 1);
    private static final int EV_COMPONENT_TYPE_EVHOST = (EV_COMPONENT_TYPE_EVSERVER + 1);
    private static final int EV_COMPONENT_TYPE_RAIDXX_SHUTDOWN = (EV_COMPONENT_TYPE_EVHOST + 1);
    private static final int EV_COMPONENT_TYPE_SLU = (EV_COMPONENT_TYPE_RAIDXX_SHUTDOWN + 1);
    private static final int EV_COMPONENT_TYPE_SESSION = (EV_COMPONENT_TYPE_SLU + 1);
    private static final int EV_COMPONENT_TYPE_LU = (EV_COMPONENT_TYPE_SESSION + 1);
    private static final int EV_COMPONENT_TYPE_RM = (EV_COMPONENT_TYPE_LU + 1);
    private static final int EV_COMPONENT_TYPE_MIRRORIMAGE = (EV_COMPONENT_TYPE_RM + 1);
    private static final int EV_COMPONENT_TYPE_HOST_CONNECTION = (EV_COMPONENT_TYPE_MIRRORIMAGE + 1);
    private static final int EV_COMPONENT_TYPE_ATTACHEDARRAYLIST = (EV_COMPONENT_TYPE_HOST_CONNECTION + 1);
    private static final int EV_COMPONENT_TYPE_ARRAYTME = (EV_COMPONENT_TYPE_ATTACHEDARRAYLIST + 1);
    private static final int EV_COMPONENT_TYPE_SLU_STATE_CHANGE = (EV_COMPONENT_TYPE_ARRAYTME + 1);
    private static final int EV_COMPONENT_TYPE_COPY_DESCRIPTOR = (EV_COMPONENT_TYPE_SLU_STATE_CHANGE + 1);
    private static final int EV_COMPONENT_TYPE_CONCRETELU = (EV_COMPONENT_TYPE_COPY_DESCRIPTOR + 1);
    private static final int EV_COMPONENT_TYPE_DEVICE = (EV_COMPONENT_TYPE_CONCRETELU + 1);
    private static final int EV_COMPONENT_TYPE_FLEXPORT = (EV_COMPONENT_TYPE_DEVICE + 1);
    private static final int EV_COMPONENT_TYPE_THINLU = (EV_COMPONENT_TYPE_FLEXPORT + 1);
    private static final int EV_COMPONENT_TYPE_MLU = (EV_COMPONENT_TYPE_THINLU + 1);
    private static final int EV_COMPONENT_TYPE_DLU = (EV_COMPONENT_TYPE_MLU + 1);
    private static final int EV_COMPONENT_TYPE_SNAPLU = (EV_COMPONENT_TYPE_DLU + 1);
    
    //
    // Virtual Storage virtual array types
    // 
    private static final int EV_VIRTUAL_ARRAY_TYPE_NULL = 0;
    private static final int EV_VIRTUAL_ARRAY_TYPE_PHYSICAL = (EV_VIRTUAL_ARRAY_TYPE_NULL + 1);
    private static final int EV_VIRTUAL_ARRAY_TYPE_MANAGEMENT = (EV_VIRTUAL_ARRAY_TYPE_PHYSICAL + 1);
    private static final int EV_VIRTUAL_ARRAY_TYPE_USER_DEFINED = (EV_VIRTUAL_ARRAY_TYPE_MANAGEMENT + 1);
    private static final int EV_VIRTUAL_ARRAY_TYPE_HIDDEN = (EV_VIRTUAL_ARRAY_TYPE_USER_DEFINED + 1);
    private static final int EV_VIRTUAL_ARRAY_TYPE_CELERRA_SYS = (EV_VIRTUAL_ARRAY_TYPE_HIDDEN + 1);
    private static final int EV_VIRTUAL_ARRAY_TYPE_INVALID = (EV_VIRTUAL_ARRAY_TYPE_CELERRA_SYS + 1);
    
    //
    // Types of lun wwns
    //
    private static final int EV_LUN_WWN_TYPE_FLU = 0;
    private static final int EV_LUN_WWN_TYPE_SLU = (EV_LUN_WWN_TYPE_FLU + 1);
    private static final int EV_LUN_WWN_TYPE_INVALID = (EV_LUN_WWN_TYPE_SLU + 1);
    
    //
    // Enabling status for host
    //
    private static final int ENABLING_STATUS_INVALID = 0;
    private static final int ENABLING_STATUS_DISABLED = 1;
    private static final int ENABLING_STATUS_ENABLED = 2;
    private static final int ENABLING_STATUS_LOGGED_IN = 4;
    /**
     * These values are bit flags. ALL is DISABLED | ENABLED = 3 and does not include LOGGED_IN
     * (4).
     */
    private static final int ENABLING_STATUS_ALL = (ENABLING_STATUS_DISABLED | ENABLING_STATUS_ENABLED);
    /**
     * MAX is the highest single flag (4), not the largest combination; all three flags together
     * make 7.
     */
    private static final int ENABLING_STATUS_MAX = ENABLING_STATUS_LOGGED_IN;
    
    //
    // Host Properties
    //
    private static final int EV_HOST_PROPERTIES_UNKNOWN_IP_ADDRESS = 0;
    private static final int EV_HOST_PROPERTIES_MANUALLY_REGISTERED_HOST = 1;
    private static final int EV_HOST_PROPERTIES_AUTOMANAGE_ENABLE = 2;
    private static final int EV_HOST_PROPERTIES_AUTOMANAGE_DISABLE = 3;
    private static final int EV_HOST_PROPERTIES_AUTOMANAGE_ENABLE_ONCE_ONLY = 4;
    
    //
    // Virtual array feature parameters
    //
    private static final int EV_VA_FEATURE_PARAM_STATE = 0;
    private static final int EV_VA_FEATURE_PARAM_VALIST = 1;
    private static final int EV_VA_FEATURE_PARAM_SPPORT_LIST = 2;
    private static final int EV_VA_FEATURE_PARAM_INIT_CONN_LIST = 3;
    private static final int EV_VA_FEATURE_PARAM_SERVER_LIST = 4;
    private static final int EV_VA_FEATURE_PARAM_CONFIG_GENERAL = 5;
    // Always the last one
    private static final int EV_VA_FEATURE_PARAM_MAX = 6;
    
    //
    // Host Port Status
    //
    private static final int EV_HOST_PORT_STATUS_ALL = 0;
    private static final int EV_HOST_PORT_STATUS_MIXED = 1;
    private static final int EV_HOST_PORT_STATUS_NONE = 2;
    private static final int EV_HOST_PORT_STATUS_INVALID = 3;

	////////////////////
    // Device Types
	////////////////////
    private static final int EV_DEVICE_TYPE_MIN = -1;
    private static final int EV_DEVICE_TYPE_DISK = 0;
    private static final int EV_DEVICE_TYPE_CHASSIS = (EV_DEVICE_TYPE_DISK + 1);
    private static final int EV_DEVICE_TYPE_FAN = (EV_DEVICE_TYPE_CHASSIS + 1);
    private static final int EV_DEVICE_TYPE_POWER = (EV_DEVICE_TYPE_FAN + 1);
    private static final int EV_DEVICE_TYPE_SP = (EV_DEVICE_TYPE_POWER + 1);
    private static final int EV_DEVICE_TYPE_BATTERY = (EV_DEVICE_TYPE_SP + 1);
    private static final int EV_DEVICE_TYPE_RESERVED = (EV_DEVICE_TYPE_BATTERY + 1);
    private static final int EV_DEVICE_TYPE_AC_BOX = (EV_DEVICE_TYPE_RESERVED + 1);
    private static final int EV_DEVICE_TYPE_PCMCIA = (EV_DEVICE_TYPE_AC_BOX + 1);
    private static final int EV_DEVICE_TYPE_LCC = (EV_DEVICE_TYPE_PCMCIA + 1);
    private static final int EV_DEVICE_TYPE_SPS = (EV_DEVICE_TYPE_LCC + 1);
    private static final int EV_DEVICE_TYPE_ENCLOSURE = (EV_DEVICE_TYPE_SPS + 1);
    /**
     * INVALID (12) sits inside this chain, not at its end. NVRAM_CARD through SSC (13 to 20) come
     * after it, so a test of "value < INVALID" rejects real device types. Use MIN and MAX as the
     * bounds instead.
     */
    private static final int EV_DEVICE_TYPE_INVALID = (EV_DEVICE_TYPE_ENCLOSURE + 1);
    private static final int EV_DEVICE_TYPE_NVRAM_CARD = (EV_DEVICE_TYPE_INVALID + 1);
    private static final int EV_DEVICE_TYPE_SP_SUB = (EV_DEVICE_TYPE_NVRAM_CARD + 1);
    private static final int EV_DEVICE_TYPE_EXPANDABLE_SP = (EV_DEVICE_TYPE_SP_SUB + 1);
    private static final int EV_DEVICE_TYPE_PERSONALITY_CARD = (EV_DEVICE_TYPE_EXPANDABLE_SP + 1);
    private static final int EV_DEVICE_TYPE_INTERPOSER = (EV_DEVICE_TYPE_PERSONALITY_CARD + 1);
    private static final int EV_DEVICE_TYPE_IOMODULE = (EV_DEVICE_TYPE_INTERPOSER + 1);
    private static final int EV_DEVICE_TYPE_IOCARRIER = (EV_DEVICE_TYPE_IOMODULE + 1);
    private static final int EV_DEVICE_TYPE_SSC = (EV_DEVICE_TYPE_IOCARRIER + 1);

    // keep this last
    private static final int EV_DEVICE_TYPE_MAX = (EV_DEVICE_TYPE_SSC + 1);

	////////////////////
    // Device Spsub Types
	////////////////////
    private static final int EV_DEVICE_SPSUB_TYPE_INVALID = -1;
    private static final int EV_DEVICE_SPSUB_TYPE_CPUMOD = 0;
    private static final int EV_DEVICE_SPSUB_TYPE_IOMOD = (EV_DEVICE_SPSUB_TYPE_CPUMOD + 1);
    private static final int EV_DEVICE_SPSUB_TYPE_MGMTMOD = (EV_DEVICE_SPSUB_TYPE_IOMOD + 1);
    private static final int EV_DEVICE_SPSUB_TYPE_DIMMMOD = (EV_DEVICE_SPSUB_TYPE_MGMTMOD + 1);
    // keep this last
    private static final int EV_DEVICE_SPSUB_TYPE_MAX = (EV_DEVICE_SPSUB_TYPE_DIMMMOD + 1);

	///////////////////////////
    // Device numbering scheme
	///////////////////////////
    private static final int EV_DEVICE_BUSID_INVALID = -1;
    private static final int EV_DEVICE_BUSID_0 = 0;
    private static final int EV_DEVICE_BUSID_1 = (EV_DEVICE_BUSID_0 + 1);
    private static final int EV_DEVICE_BUSID_2 = (EV_DEVICE_BUSID_1 + 1);
    private static final int EV_DEVICE_BUSID_3 = (EV_DEVICE_BUSID_2 + 1);
    private static final int EV_DEVICE_BUSID_4 = (EV_DEVICE_BUSID_3 + 1);
    private static final int EV_DEVICE_BUSID_5 = (EV_DEVICE_BUSID_4 + 1);
    private static final int EV_DEVICE_BUSID_6 = (EV_DEVICE_BUSID_5 + 1);
    private static final int EV_DEVICE_BUSID_7 = (EV_DEVICE_BUSID_6 + 1);
    private static final int EV_DEVICE_BUSID_8 = (EV_DEVICE_BUSID_7 + 1);
    private static final int EV_DEVICE_BUSID_9 = (EV_DEVICE_BUSID_8 + 1);
    private static final int EV_DEVICE_BUSID_10 = (EV_DEVICE_BUSID_9 + 1);
    private static final int EV_DEVICE_BUSID_11 = (EV_DEVICE_BUSID_10 + 1);
    private static final int EV_DEVICE_BUSID_12 = (EV_DEVICE_BUSID_11 + 1);
    private static final int EV_DEVICE_BUSID_13 = (EV_DEVICE_BUSID_12 + 1);
    private static final int EV_DEVICE_BUSID_14 = (EV_DEVICE_BUSID_13 + 1);
    private static final int EV_DEVICE_BUSID_15 = (EV_DEVICE_BUSID_14 + 1);

    /**
     * MAX is one past BUSID_15 (16), so valid bus ids are 0 to 15.
     */
    private static final int EV_DEVICE_BUSID_MAX = (EV_DEVICE_BUSID_15 + 1);
    /**
     * The diskless-enclosure id lies far outside 0..MAX, so it cannot clash with a real bus id or
     * with MAX.
     */
    private static final int EV_DEVICE_BUSID_DISKLESS_ENCLOSURE = 9999;

	/////////////////////////////
    // Device prefix enumerations
	/////////////////////////////
    private static final int EV_DEVICE_PREFIX_ENCLOSURE_INVALID = -1;
    private static final int EV_DEVICE_PREFIX_INVALID = 0;

    /**
     * BUS_MIN and BUS_MAX are exclusive bounds. The bus letters A to E are 1 to 5, and BUS_MIN has
     * the same value as PREFIX_INVALID (0).
     */
    private static final int EV_DEVICE_PREFIX_BUS_MIN = 0;
    private static final int EV_DEVICE_PREFIX_BUSA = (EV_DEVICE_PREFIX_BUS_MIN + 1);
    private static final int EV_DEVICE_PREFIX_BUSB = (EV_DEVICE_PREFIX_BUSA + 1);
    private static final int EV_DEVICE_PREFIX_BUSC = (EV_DEVICE_PREFIX_BUSB + 1);
    private static final int EV_DEVICE_PREFIX_BUSD = (EV_DEVICE_PREFIX_BUSC + 1);
    private static final int EV_DEVICE_PREFIX_BUSE = (EV_DEVICE_PREFIX_BUSD + 1);
    private static final int EV_DEVICE_PREFIX_BUS_MAX = (EV_DEVICE_PREFIX_BUSE + 1);

    /**
     * ELMO_CABINET has the same value as BUS_MAX and ENCLOSURE_MIN (6), so it never equals a bus
     * letter or a numbered enclosure.
     */
    private static final int EV_DEVICE_PREFIX_ELMO_CABINET = EV_DEVICE_PREFIX_BUS_MAX;

    /**
     * Bus and enclosure prefixes share one number line. BUS_MAX (6) closes the bus range and also
     * opens the enclosure range, so ENCLOSURE0 is 7. Adding a bus prefix before BUS_MAX shifts
     * every enclosure value by one.
     */
    private static final int EV_DEVICE_PREFIX_ENCLOSURE_MIN = EV_DEVICE_PREFIX_BUS_MAX;
    private static final int EV_DEVICE_PREFIX_ENCLOSURE0 = (EV_DEVICE_PREFIX_ENCLOSURE_MIN + 1);
    private static final int EV_DEVICE_PREFIX_ENCLOSURE1 = (EV_DEVICE_PREFIX_ENCLOSURE0 + 1);
    private static final int EV_DEVICE_PREFIX_ENCLOSURE2 = (EV_DEVICE_PREFIX_ENCLOSURE1 + 1);
    private static final int EV_DEVICE_PREFIX_ENCLOSURE3 = (EV_DEVICE_PREFIX_ENCLOSURE2 + 1);
    private static final int EV_DEVICE_PREFIX_ENCLOSURE4 = (EV_DEVICE_PREFIX_ENCLOSURE3 + 1);
    private static final int EV_DEVICE_PREFIX_ENCLOSURE5 = (EV_DEVICE_PREFIX_ENCLOSURE4 + 1);
    private static final int EV_DEVICE_PREFIX_ENCLOSURE6 = (EV_DEVICE_PREFIX_ENCLOSURE5 + 1);
    /**
     * ENCLOSURE7 is built from ENCLOSURE6, not from XENA, so XENA and ENCLOSURE7 both equal 14. A
     * switch over these codes cannot use both as case labels, and a lookup by value cannot tell
     * them apart.
     */
    private static final int EV_DEVICE_PREFIX_ENCLOSURE_XENA = (EV_DEVICE_PREFIX_ENCLOSURE6 + 1);
    private static final int EV_DEVICE_PREFIX_ENCLOSURE7 = (EV_DEVICE_PREFIX_ENCLOSURE6 + 1);
    private static final int EV_DEVICE_PREFIX_ENCLOSURE_KATANA = (EV_DEVICE_PREFIX_ENCLOSURE7 + 1);
    /**
     * ENCLOSURE8 is built from ENCLOSURE7, not from KATANA, so KATANA and ENCLOSURE8 both equal
     * 15. ENCLOSURE9 is 16 and ENCLOSURE10 is 17.
     */
    private static final int EV_DEVICE_PREFIX_ENCLOSURE8 = (EV_DEVICE_PREFIX_ENCLOSURE7 + 1);
    private static final int EV_DEVICE_PREFIX_ENCLOSURE9 = (EV_DEVICE_PREFIX_ENCLOSURE8 + 1);
    private static final int EV_DEVICE_PREFIX_ENCLOSURE10 = (EV_DEVICE_PREFIX_ENCLOSURE9 + 1);
    
}
