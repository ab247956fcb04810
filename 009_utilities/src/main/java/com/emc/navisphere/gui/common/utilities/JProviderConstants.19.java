package com.emc.navisphere.gui.common.utilities;

/**
 * Each nested class groups one set of int codes. The numbers overlap freely between classes (0, 1
 * and 2 mean something different in nearly every group), so a value is only meaningful next to the
 * class it came from.
 */
public class JProviderConstants {

    /**
     * A to M take 1 to 13, and UNKNOWN takes 0, so MAX (14) is one past the last group and also
     * the number of codes from 0 up. An array sized by MAX is indexed 0 to 13. INVALID (-1) falls
     * outside that range and must be tested before indexing.
     */
    public final static class EV_IOM_GROUP {
        public final static int EV_IOM_GROUP_INVALID            = -1;
        public final static int EV_IOM_GROUP_UNKNOWN            = 0;
        public final static int EV_IOM_GROUP_A                  = 1;
        public final static int EV_IOM_GROUP_B                  = 2;
        public final static int EV_IOM_GROUP_C                  = 3;
        public final static int EV_IOM_GROUP_D                  = 4;
        public final static int EV_IOM_GROUP_E                  = 5;
        public final static int EV_IOM_GROUP_F                  = 6;
        public final static int EV_IOM_GROUP_G                  = 7;
        public final static int EV_IOM_GROUP_H                  = 8;
        public final static int EV_IOM_GROUP_I                  = 9;
        public final static int EV_IOM_GROUP_J                  = 10;
        public final static int EV_IOM_GROUP_K                  = 11;
        public final static int EV_IOM_GROUP_L                  = 12;
        public final static int EV_IOM_GROUP_M                  = 13;
        /**
         * Adding a group means inserting it before this line and raising MAX to stay one past it.
         */
        public final static int EV_IOM_GROUP_MAX                = 14;
    }

    /**
     * NO_CHANGE (-2) and INVALID (-1) both lie below NONE, outside 0 to MAX-1. A check of 0 <= v <
     * MAX rejects both, so NO_CHANGE needs its own test where it is accepted.
     */
    public final static class EV_IPV6_MODE {
        public final static int EV_IPV6_MODE_NO_CHANGE          = -2;
        public final static int EV_IPV6_MODE_INVALID            = -1;
        public final static int EV_IPV6_MODE_NONE               = 0;
        public final static int EV_IPV6_MODE_AUTOMATIC          = 1;
        public final static int EV_IPV6_MODE_MANUAL             = 2;
        public final static int EV_IPV6_MODE_MAX                = 3;
    }

    /**
     * The codes are not contiguous (0, 5, 6), so they cannot index a three-slot array. Also, 5 and
     * 6 here do not mean what 5 and 6 mean in EV_LUN_STATE.
     */
    public final static class EV_LUN_CURRENT_STATE {
        public final static int EV_LUN_CURRENT_STATE_NO_LUN     =   0;
        public final static int EV_LUN_CURRENT_STATE_ENABLED    =   5;
        public final static int EV_LUN_CURRENT_STATE_DEGRADED   =   6;
    }

    public final static class EV_LUN_GENERAL_CONSTANTS {
        /**
         * A total divided by these gives 200 / 2 = 100 for the mirrored divisor and 200 / 1 = 200
         * for the default.
         */
        public final static int EV_LUN_TOTAL_CAPACITY_DIVISOR_MIRRORED = 2;
        public final static int EV_LUN_TOTAL_CAPACITY_DIVISOR_DEFAULT = 1;
    }

    public final static class EV_LUN_NUMBERS {
        public final static int EV_LUN_NUMBER_MAX = 32;
        public final static int EV_LUN_NUMBER_INVALID = 33;            // EV_LUN_NUMBER_MAX+1
    }

    /**
     * INVALID (3) sits below MAX (4), so a range check against MAX alone still accepts it.
     */
    public final static class EV_LUN_PREFETCH_TYPE {
        public final static int EV_LUN_PREFETCH_TYPE_NONE       =   0;
        public final static int EV_LUN_PREFETCH_TYPE_CONSTANT   =   1;
        public final static int EV_LUN_PREFETCH_TYPE_VARIABLE   =   2;
        public final static int EV_LUN_PREFETCH_TYPE_INVALID    =   3;
        public final static int EV_LUN_PREFETCH_TYPE_MAX        =   4;
    }

    /**
     * INVALID is 0, so a zeroed field reads as invalid rather than as a RAID type. Real types run
     * 1 to 12, and MAX (13) is one past MIXED.
     */
    public final static class EV_LUN_RAID_TYPE {
        public final static int EV_LUN_RAID_TYPE_INVALID        =    0;
        public final static int EV_LUN_RAID_TYPE_RAID5          =    1;
        public final static int EV_LUN_RAID_TYPE_DISK           =    2;
        public final static int EV_LUN_RAID_TYPE_RAID1          =    3;
        public final static int EV_LUN_RAID_TYPE_RAID0          =    4;
        public final static int EV_LUN_RAID_TYPE_RAID3          =    5;
        public final static int EV_LUN_RAID_TYPE_HOT_SPARE      =    6;
        public final static int EV_LUN_RAID_TYPE_RAID1_0        =    7;
        public final static int EV_LUN_RAID_TYPE_RAIDHI5        =    8;
        public final static int EV_LUN_RAID_TYPE_LOGHI5         =    9;
        public final static int EV_LUN_RAID_TYPE_UNKNOWN        =    10;
        public final static int EV_LUN_RAID_TYPE_RAID6          =    11;
        public final static int EV_LUN_RAID_TYPE_MIXED          =    12; // A metalun with mixed raid types
        public final static int EV_LUN_RAID_TYPE_MAX            =    13;
        /**
         * UNBOUND (255) lies above MAX, so a range check against MAX rejects it. Code that must
         * accept unbound LUNs has to test for this value first.
         */
        public final static int EV_LUN_RAID_TYPE_UNBOUND        =    255;
    }

    /**
     * These five values line up with the first five of EV_LUN_STATE (0 no LUN, 1 binding, 2
     * unassigned, 3 this SP, 4 peer SP), so renumbering one group without the other breaks that
     * match.
     */
    public final static class EV_LUN_BIND_STATE {
        public final static int EV_LUN_BIND_STATE_NO_LUN            =    0;
        public final static int EV_LUN_BIND_STATE_BINDING           =    1;
        public final static int EV_LUN_BIND_STATE_NOT_ASSIGNED      =    2;
        public final static int EV_LUN_BIND_STATE_ASSIGNED_THIS_SP  =    3;
        public final static int EV_LUN_BIND_STATE_ASSIGNED_PEER_SP  =    4;
    }

    /**
     * MAXIMUM (11) is one past DEVICEMAP_CORRUPT, and it must move if a state is added.
     */
    public final static class EV_LUN_STATE {
        public final static int EV_LUN_STATE_NO_LUN                    =    0;
        public final static int EV_LUN_STATE_BINDING                    =    1;
        public final static int EV_LUN_STATE_BOUND_UNASSIGNED           =    2;
        public final static int EV_LUN_STATE_BOUND_THIS_SP              =    3;
        public final static int EV_LUN_STATE_BOUND_PEER_SP              =    4;
        public final static int EV_LUN_STATE_BOUND_THIS_SP_DEGRADED    =    5;
        public final static int EV_LUN_STATE_BOUND_PEER_SP_DEGRADED    =    6;
        public final static int EV_LUN_STATE_BOUND_UNASSIGNED_DEGRADED =    7;
        public final static int EV_LUN_STATE_TRANSITIONING             =    8;
        public final static int EV_LUN_STATE_QUEUED_BIND               =    9;
        public final static int EV_LUN_STATE_DEVICEMAP_CORRUPT        =    10;
        public final static int EV_LUN_STATE_MAXIMUM                   =    11;
    }

    /**
     * FLU (0) and SLU (1) share their numbers with EV_LUN_WWN_TYPE. Real types take 0 to 8, so
     * INVALID (9) also equals their count.
     */
    public final static class EV_LU_TYPE {
        public final static int EV_LU_TYPE_FLU                     =  0;
        public final static int EV_LU_TYPE_SLU                     =  1;
        public final static int EV_LU_TYPE_ALU                     =  2;
        public final static int EV_LU_TYPE_THINLU                  =  3;
        public final static int EV_LU_TYPE_FLU_INTERNAL            =  4;
        public final static int EV_LU_TYPE_MLU                     =  5;    // MetaLUN
        public final static int EV_LU_TYPE_DLU                     =  6;
        public final static int EV_LU_TYPE_CELERRADEVICE           =  7;
        public final static int EV_LU_TYPE_SNAPLU                  =  8;
        public final static int EV_LU_TYPE_INVALID                 =  9;   // This array be at the end of this list
    }

    /**
     * The only real modes are 0 and 1. The special codes take the top of the byte range (252 to
     * 255), and MAX (256) is the number of byte values, so a table indexed by the raw byte needs
     * 256 entries.
     */
    public final static class EV_MGMT_PORT_SPEED_DUPLEX_MODE {
        public final static int EV_MGMT_PORT_SPEED_DUPLEX_MODE_HALF  =     0;
        public final static int EV_MGMT_PORT_SPEED_DUPLEX_MODE_FULL           =   1;
        public final static int EV_MGMT_PORT_SPEED_DUPLEX_MODE_UNSPECIFIED  =  252;
        public final static int EV_MGMT_PORT_SPEED_DUPLEX_MODE_INVALID      =  253;
        public final static int EV_MGMT_PORT_SPEED_DUPLEX_MODE_INDETERMIN   =  254;
        public final static int EV_MGMT_PORT_SPEED_DUPLEX_MODE_NA           =  255;
        public final static int EV_MGMT_PORT_SPEED_DUPLEX_MODE_MAX          =  256;
    }

    /**
     * 0 means the shrink is allowed, and any other value names the reason it is not. A plain zero
     * test therefore answers the yes/no question.
     */
    public final static class EV_LU_CANNOT_SHRINK_WHY {
        public final static int EV_LU_CANNOT_SHRINK_WHY_CANSHRINK                =    0;
        public final static int EV_LU_CANNOT_SHRINK_WHY_PRIVATE                  =    1;
        public final static int EV_LU_CANNOT_SHRINK_WHY_CONSUMED                 =    2;
        public final static int EV_LU_CANNOT_SHRINK_WHY_OTHER_DRIVER             =    3;
        public final static int EV_LU_CANNOT_SHRINK_WHY_NOT_SUPPORTED_TYPE       =    4;
        public final static int EV_LU_CANNOT_SHRINK_WHY_IN_DCMIGRATION           =    5;
        public final static int EV_LU_CANNOT_SHRINK_WHY_DCMIGRATION_DONE         =    6;
    }

    public final static class EV_LU_DC_MIGRATION_STATE {
        public final static int EV_LU_MIGRATION_STATE_INIT       =    0;
        public final static int EV_LU_MIGRATION_STATE_NORMAL     =    1;
        public final static int EV_LU_MIGRATION_STATE_PREPARE    =    2;
        public final static int EV_LU_MIGRATION_STATE_DISABLED_IO=    3;
        public final static int EV_LU_MIGRATION_STATE_INPROGRESS =    4;
        public final static int EV_LU_MIGRATION_STATE_DONE       =    5;
    }

    /**
     * As with the shrink reasons, 0 means unbind is allowed, and a nonzero value gives the reason
     * it is refused.
     */
    public final static class EV_LU_CANNOT_UNBIND_WHY {
        public final static int EV_LU_CANNOT_UNBIND_WHY_CANUNBIND                =    0;
        public final static int EV_LU_CANNOT_UNBIND_WHY_PSM                      =    1;
        public final static int EV_LU_CANNOT_UNBIND_WHY_HOTSPARE                 =    2;
        public final static int EV_LU_CANNOT_UNBIND_WHY_CONSUMED                 =    3;
        public final static int EV_LU_CANNOT_UNBIND_WHY_STORAGEGROUP             =    4;
        public final static int EV_LU_CANNOT_UNBIND_WHY_DOUBLEDBFAULT            =    5;
        public final static int EV_LU_CANNOT_UNBIND_WHY_DCMIGRATION              =    6;
    }

    /**
     * FLU (0) and SLU (1) match EV_LU_TYPE. INVALID here is 2, while in EV_LU_TYPE it is 9.
     */
    public final static class EV_LUN_WWN_TYPE {
        public final static int EV_LUN_WWN_TYPE_FLU        =    0;
        public final static int EV_LUN_WWN_TYPE_SLU        =    1;
        public final static int EV_LUN_WWN_TYPE_INVALID    =    2;
    }

    /**
     * Real types run 0 to 15, so MAX (16) is both one past the last and the count. INVALID (-1)
     * lies outside any array sized by MAX.
     */
    public final static class EV_LCC_TYPE {
        public final static int EV_LCC_TYPE_INVALID                = -1;
        public final static int EV_LCC_TYPE_UNKNOWN                = 0;
        public final static int EV_LCC_TYPE_2G_FC                  = 1;
        public final static int EV_LCC_TYPE_2G_ATA                 = 2;
        public final static int EV_LCC_TYPE_2G_CTS                 = 3;
        public final static int EV_LCC_TYPE_4G_CTS                 = 4;
        public final static int EV_LCC_TYPE_6G_SAS_MAMBA           = 5;
        public final static int EV_LCC_TYPE_6G_SAS_VIPER           = 6;
        public final static int EV_LCC_TYPE_6G_SAS_DERRINGER       = 7;
        public final static int EV_LCC_TYPE_6G_SAS_VOYAGER_ICM     = 8;
        public final static int EV_LCC_TYPE_6G_SAS_VOYAGER_EE      = 9;
        public final static int EV_LCC_TYPE_6G_SENTRY_15           = 10;
        public final static int EV_LCC_TYPE_6G_SENTRY_25           = 11;
        public final static int EV_LCC_TYPE_6G_JETFIRE             = 12;
        public final static int EV_LCC_TYPE_6G_BEACHCOMBER_12      = 13;
        public final static int EV_LCC_TYPE_6G_BEACHCOMBER_25      = 14;
        public final static int EV_LCC_TYPE_6G_SAS_VIKING          = 15;
        public final static int EV_LCC_TYPE_MAX                    = 16;  // This array be at the end of this list
    }

    /**
     * INVALID takes slot 0, so an array sized by MAX (8) has room for all eight codes including
     * it.
     */
    public final static class EV_MEMORY_PARTITION_TYPE {
        public final static int EV_MEMORY_PARTITION_TYPE_INVALID            = 0;
        public final static int EV_MEMORY_PARTITION_TYPE_WRITE_CACHE        = 1;
        public final static int EV_MEMORY_PARTITION_TYPE_READ_CACHE         = 2;
        public final static int EV_MEMORY_PARTITION_TYPE_RAID_3             = 3;
        public final static int EV_MEMORY_PARTITION_TYPE_FLARE              = 4;
        public final static int EV_MEMORY_PARTITION_TYPE_FREE               = 5;
        public final static int EV_MEMORY_PARTITION_TYPE_EXTENDED           = 6;
        public final static int EV_MEMORY_PARTITION_TYPE_HI5_CACHE          = 7;
        public final static int EV_MEMORY_PARTITION_TYPE_MAX                = 8;  // Keep this type as the last type
    }

    /**
     * As with the partitions, INVALID is slot 0 and MAX (8) covers indexes 0 to 7.
     */
    public final static class EV_MEMORY_BANK_TYPE {
        public final static int EV_MEMORY_BANK_TYPE_INVALID              = 0;
        public final static int EV_MEMORY_BANK_TYPE_DPE_FRONT_END        = 1;
        public final static int EV_MEMORY_BANK_TYPE_DPE_BACK_END         = 2;
        public final static int EV_MEMORY_BANK_TYPE_DPE_CONTROL_RAM      = 3;
        public final static int EV_MEMORY_BANK_TYPE_ELMO                 = 4;
        public final static int EV_MEMORY_BANK_TYPE_PCMCIA               = 5;
        public final static int EV_MEMORY_BANK_TYPE_K2                   = 6;
        public final static int EV_MEMORY_BANK_TYPE_NVRAM                = 7;

        public final static int EV_MEMORY_BANK_TYPE_MAX                  = 8;  // Keep this type as the last type
    }

    /**
     * These codes start at 100, so they do not collide with EV_MLU_OPS_TYPE (0 to 14). Indexing a
     * table by them needs 100 subtracted first, for example RUNNING 101 becomes slot 1.
     */
    public final static class EV_MLU_OPS_STATE {
        public final static int EV_MLU_OPS_STATE_INVALID        = 100;
        public final static int EV_MLU_OPS_STATE_RUNNING        = 101;
        public final static int EV_MLU_OPS_STATE_COMPLETE       = 102;
        public final static int EV_MLU_OPS_STATE_ABORTED        = 103;
        public final static int EV_MLU_OPS_STATE_FAILED         = 104;
        public final static int EV_MLU_OPS_STATE_DESTROY        = 105;
        public final static int EV_MLU_OPS_STATE_DESTROYING     = 106;
        public final static int EV_MLU_OPS_STATE_ABORTING       = 107;
        public final static int EV_MLU_OPS_STATE_DEFAULT        = 108;
    }

    /**
     * 1 and 2 have no name here, so a dense table indexed by these codes has two unused slots.
     */
    public final static class EV_MLU_OPS_TYPE {
        public final static int EV_MLU_OPS_TYPE_INVALID                 = 0;
        public final static int EV_MLU_OPS_TYPE_FS_RECOVERY             = 3;
        public final static int EV_MLU_OPS_TYPE_VERIFY_POOL_RECOVERY    = 4;
        public final static int EV_MLU_OPS_TYPE_EXPAND                  = 5;
        public final static int EV_MLU_OPS_TYPE_SHRINK                  = 6;
        public final static int EV_MLU_OPS_TYPE_RECLAIM_STORAGE         = 7;
        public final static int EV_MLU_OPS_TYPE_RELOCATE_SLICE          = 8;
        public final static int EV_MLU_OPS_TYPE_PREPARING               = 9;
        public final static int EV_MLU_OPS_TYPE_OPTIMIZING              = 10;
        public final static int EV_MLU_OPS_TYPE_ATTACHING               = 11;
        public final static int EV_MLU_OPS_TYPE_DETACHING               = 12;
        public final static int EV_MLU_OPS_TYPE_RESTORING               = 13;
        public final static int EV_MLU_OPS_TYPE_DEFAULT                 = 14;
    }

    public final static class EV_MLU_RECOVERY_STATE {
        public final static int EV_MLU_RECOVERY_STATE_INVALID           = 0;
        public final static int EV_MLU_RECOVERY_STATE_ONLINE            = 1;
        public final static int EV_MLU_RECOVERY_STATE_ACTION_REQD       = 2;
        public final static int EV_MLU_RECOVERY_STATE_RECOV_REQD        = 3;
        public final static int EV_MLU_RECOVERY_STATE_RECOV_IN_PROG     = 4;
        public final static int EV_MLU_RECOVERY_STATE_UNRECOVERABLE     = 5;
        public final static int EV_MLU_RECOVERY_STATE_DEFAULT           = 6;
    }

    public final static class EV_MLU_RECOV_DATA_STATE {
        public final static int EV_MLU_RECOV_DATA_STATE_INVALID              = 0;
        public final static int EV_MLU_RECOV_DATA_STATE_NO_CORRUPTION        = 1;
        public final static int EV_MLU_RECOV_DATA_STATE_POSSIBLE_CORRUPTION  = 2;
        public final static int EV_MLU_RECOV_DATA_STATE_CORRUPTION_FOUND     = 3;
        public final static int EV_MLU_RECOV_DATA_STATE_DEFAULT              = 4;
    }

    /**
     * INVALID is 0, so a zeroed state reads as invalid rather than as a live state.
     */
    public final static class EV_MLU_STATE {
        public final static int EV_MLU_STATE_INVALID            = 0;
        public final static int EV_MLU_STATE_INITIALIZING       = 1;
        public final static int EV_MLU_STATE_READY              = 2;
        public final static int EV_MLU_STATE_FAULTED            = 3;
        public final static int EV_MLU_STATE_OFFLINE            = 4;
        public final static int EV_MLU_STATE_DESTROYING         = 5;
        public final static int EV_MLU_STATE_DEFAULT            = 6;
    }

    /**
     * There is no invalid code, and 0 is DIRECT_LUN, so a zeroed field reads as a direct LUN.
     */
    public final static class EV_MLU_TYPE {
        public final static int EV_MLU_TYPE_DIRECT_LUN          = 0;
        public final static int EV_MLU_TYPE_THIN_LUN            = 1;
        public final static int EV_MLU_TYPE_SNAP_LUN            = 2;
        public final static int EV_MLU_TYPE_DMLU                = 3;
    }

    /**
     * INVALID (-1) lies below NOT_PRESENT (0), and MAX (12) is one past EXCEED_MAX_LIMITS.
     */
    public final static class EV_MODULE_SUBSTATE {
        public final static int EV_MODULE_SUBSTATE_INVALID              = -1;
        public final static int EV_MODULE_SUBSTATE_NOT_PRESENT          = 0;
        public final static int EV_MODULE_SUBSTATE_MISSING              = 1;
        public final static int EV_MODULE_SUBSTATE_PROM_READ_ERROR      = 2;
        public final static int EV_MODULE_SUBSTATE_INCORRECT_DEVICE     = 3;
        public final static int EV_MODULE_SUBSTATE_UNSUPPORTED_DEVICE   = 4;
        public final static int EV_MODULE_SUBSTATE_GOOD                 = 5;
        public final static int EV_MODULE_SUBSTATE_POWERED_OFF          = 6;
        public final static int EV_MODULE_SUBSTATE_POWERUP_FAILED       = 7;
        public final static int EV_MODULE_SUBSTATE_POST_BIOS_FAILED     = 8;
        public final static int EV_MODULE_SUBSTATE_UNSUPPORTED_NOT_COMMITTED = 9;
        public final static int EV_MODULE_SUBSTATE_INTERNAL_FAN_FAULTED  = 10;
        public final static int EV_MODULE_SUBSTATE_EXCEED_MAX_LIMITS  = 11;
        public final static int EV_MODULE_SUBSTATE_MAX                  = 12;
    }

    /**
     * Several range bounds share a value with a feature ID: K10_ID_MIN with DSA (4),
     * K10DRIVER_ID_MIN with NETWORK_ADMIN (5), K10DRIVER_ID_MAX with HI5 (10) and K10_ID_MAX with
     * LU_NAME (11). Two constants with the same value cannot both be case labels in one switch.
     * Whether a bound itself is in range depends on the comparison the caller uses.
     */
    public final static class EV_NAVISPHERE_FEATURE_ID {
        public final static int EV_FEATURE_ID_INVALID              = 0;

        public final static int EV_RAID_GROUP_FEATURE_ID           = 1;

        public final static int EV_VIRTUAL_ARRAY_FEATURE_ID        = 2;
        public final static int EV_FAIRNESS_FEATURE_ID             = 3;
        public final static int EV_DSA_FEATURE_ID                  = 4;
        public final static int EV_K10_ID_MIN                      = 4;
        public final static int EV_NETWORK_ADMIN_FEATURE_ID        = 5;
        public final static int EV_K10DRIVER_ID_MIN                = 5;

        public final static int EV_SNAPCOPY_FEATURE_ID             = 6;
        public final static int EV_REMOTE_MIRROR_FEATURE_ID        = 7;
        public final static int EV_NDU_FEATURE_ID                  = 8;
        public final static int EV_DMF_FEATURE_ID                  = 9;
        public final static int EV_K10DRIVER_ID_MAX                = 10;

        public final static int EV_HI5_FEATURE_ID                  = 10;
        public final static int EV_LU_NAME_FEATURE_ID             = 11;
        public final static int EV_K10_ID_MAX                      = 11;


        // Power saving
        public final static int EV_POWER_SAVING_FEATURE_ID         = 12;
        // Data encryption
        public final static int EV_DATA_ENCRYPTION_FEATURE_ID= 13;

        /**
         * Its value is 11, the same as EV_LU_NAME_FEATURE_ID and EV_K10_ID_MAX. The power saving
         * (12) and data encryption (13) IDs are above it.
         */
        public final static int EV_FEATURE_NAME_LAST_STRING        = 11;
    }



    /**
     * MAXIMUM (11) is one past SETDELAY, and INVALID is 0.
     */
    public final static class EV_NDU_OPERATION {
        public final static int EV_NDU_OPERATION_INVALID                 =                    0;
        public final static int EV_NDU_OPERATION_COMMIT                  =                    1;
        public final static int EV_NDU_OPERATION_REVERT                  =                    2;
        public final static int EV_NDU_OPERATION_QUERY_PACKAGE           =                    3;
        public final static int EV_NDU_OPERATION_INSTALL                 =                    4;
        public final static int EV_NDU_OPERATION_UNINSTALL               =                    5;
        public final static int EV_NDU_OPERATION_CLEAR_STATUS            =                    6;
        public final static int EV_NDU_OPERATION_UNINSTALL_INACTIVE      =                    7;
        public final static int EV_NDU_OPERATION_UNZIP                   =                    8;
        public final static int EV_NDU_OPERATION_GETDELAY                =                    9;
        public final static int EV_NDU_OPERATION_SETDELAY                =                    10;
        public final static int EV_NDU_OPERATION_MAXIMUM                 =                    11;
    }

    /**
     * 0 is CARD_OK, so a zeroed state reads as healthy, not as invalid. INVALID is -1, and MAX (4)
     * is one past BATTERY_NOT_READY.
     */
    public final static class EV_NVRAM_CARD_HARD_CRU_STATE {
        public final static int EV_NVRAM_CARD_HARD_CRU_STATE_INVALID               = -1;
        public final static int EV_NVRAM_CARD_HARD_CRU_STATE_CARD_OK               =    0;
        public final static int EV_NVRAM_CARD_HARD_CRU_STATE_CARD_NOT_PRESENT      =    1;
        public final static int EV_NVRAM_CARD_HARD_CRU_STATE_CARD_FAULTED          =    2;
        public final static int EV_NVRAM_CARD_HARD_CRU_STATE_CARD_BATTERY_NOT_READY=    3;
        public final static int EV_NVRAM_CARD_HARD_CRU_STATE_MAX                   =    4;
    }

    public final static class EV_NON_VOYAGER_DISK_BANK {
        public final static int EV_NO_BANK_DISK_BANK    =  99;
    }

    /**
     * INVALID is 0, so a zeroed level reads as invalid rather than as FULL.
     */
    public final static class EV_OBJECT_CLIENT_PRIVILEGE_LEVEL {
        public final static int EV_OBJECT_CLIENT_PRIVILEGE_LEVEL_INVALID      = 0;
        public final static int EV_OBJECT_CLIENT_PRIVILEGE_LEVEL_FULL         = 1;
        public final static int EV_OBJECT_CLIENT_PRIVILEGE_LEVEL_RESTRICTED   = 2;
        public final static int EV_OBJECT_CLIENT_PRIVILEGE_LEVEL_NONE         = 3;
    }


    /**
     * 0 is PASS and 1 is RUNNING. Every failure code runs 2 to 8, so a test of v >= 2 catches all
     * failures.
     */
    public final static class EV_ODFU_DISK_COMPLETION_STATUS {
        public final static int EV_ODFU_DISK_COMPLETION_STATUS_PASS                  =    0;
        public final static int EV_ODFU_DISK_COMPLETION_STATUS_RUNNING               =    1;
        public final static int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_NON_REDUNDANT    =    2;
        public final static int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_NO_PROBABTION    =    3;
        public final static int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_WRITE_BUFFER     =    4;
        public final static int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_POWER_UP         =    5;
        public final static int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_RETRY_EXCEED     =    6;
        public final static int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_WRONG_REV        =    7;
        public final static int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_CREATE_LOG       =    8;
    }

    public final static class EV_ODFU_DISK_STATUS {
        public final static int EV_ODFU_DISK_STATUS_IDLE                         =    0;
        public final static int EV_ODFU_DISK_STATUS_WAITING                      =    1;
        public final static int EV_ODFU_DISK_STATUS_INIT                         =    2;
        public final static int EV_ODFU_DISK_STATUS_ACTIVE                       =    3;
        public final static int EV_ODFU_DISK_STATUS_POWERUP                      =    4;
        public final static int EV_ODFU_DISK_STATUS_COMPLETE                     =    5;
        public final static int EV_ODFU_DISK_STATUS_FAIL                         =    6;
        public final static int EV_ODFU_DISK_STATUS_WAITING_FOR_NTMIRROR         =    7;
    }
}
