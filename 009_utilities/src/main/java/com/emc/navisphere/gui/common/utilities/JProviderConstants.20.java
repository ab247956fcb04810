package com.emc.navisphere.gui.common.utilities;

/**
 * Every field is a static final int set from a constant, so the compiler copies the value into
 * each class that reads it. After changing a number, recompile those classes too, or they keep the
 * old value.
 */
public class JProviderConstants {

    /**
     * 0 is the only success code. Every other value names the reason the whole run failed, with 11
     * as the catch-all.
     */
    public static final class EV_ODFU_OVERALL_COMPLETION_STATUS {
        public static final int EV_ODFU_OVERALL_COMPLETION_STATUS_NO_FAILURE 				=  0;
        public static final int EV_ODFU_OVERALL_COMPLETION_STATUS_FAIL_NONQUALIFIED 		=  1; 

        public static final int EV_ODFU_OVERALL_COMPLETION_STATUS_FAIL_PROBATION 			=  2;
        public static final int EV_ODFU_OVERALL_COMPLETION_STATUS_FAIL_NO_DRIVES_TO_UPGRADE =  3;
        public static final int EV_ODFU_OVERALL_COMPLETION_STATUS_FAIL_FW_REV_MISMATCH  	=  4;
        public static final int EV_ODFU_OVERALL_COMPLETION_STATUS_FAIL_WRITE_BUFFER 		=  5;
        public static final int EV_ODFU_OVERALL_COMPLETION_STATUS_FAIL_CREATE_LOG  		=  6;
        public static final int EV_ODFU_OVERALL_COMPLETION_STATUS_FAIL_BRICK_DRIVE 		=  7;
        public static final int EV_ODFU_OVERALL_COMPLETION_STATUS_FAIL_DRIVE 				=  8;
        public static final int EV_ODFU_OVERALL_COMPLETION_STATUS_FAIL_ABORTED 			=  9;
        public static final int EV_ODFU_OVERALL_COMPLETION_STATUS_FAIL_MISSING_TLA 		= 10;
        public static final int EV_ODFU_OVERALL_COMPLETION_STATUS_FAIL_GENERIC_FAILURE 	= 11;
    }

    public static final class EV_ODFU_OVERALL_STATUS {
    	public static final int EV_ODFU_OVERALL_STATUS_IDLE       = 0;
    	public static final int EV_ODFU_OVERALL_STATUS_RUNNING    = 1;
    	public static final int EV_ODFU_OVERALL_STATUS_FAILED     = 2;
    	public static final int EV_ODFU_OVERALL_STATUS_ABORTED    = 3;
    	public static final int EV_ODFU_OVERALL_STATUS_SUCCESSFUL = 4;
    }

    /**
     * Valid codes run from 0, with INVALID directly after the last one. EV_RAID_GROUP_OP_PRIORITY,
     * EV_RAID_OPTIMIZATION_TYPE, both sync-rate groups and EV_REMOTEMIRROR_CONNECTION_STATE follow
     * the same layout.
     */
    public static final class EV_PARTITION_QUALIFIER {
        public static final int EV_PARTITION_QUALIFIER_BEST_FIT          = 0;
        public static final int EV_PARTITION_QUALIFIER_FIRST_FIT         = 1;
        public static final int EV_PARTITION_QUALIFIER_SPECIFIC_PARTITION= 2; 
        public static final int EV_PARTITION_QUALIFIER_INVALID           = 3;
    }

    public static final class EV_POWER_SUPPLY_TYPE {
        public static final int EV_POWER_SUPPLY_TYPE_NONE      = 0;
        public static final int EV_POWER_SUPPLY_TYPE_OCTANE    = 1;
        public static final int EV_POWER_SUPPLY_TYPE_BLASTOFF  = 2;
        public static final int EV_POWER_SUPPLY_TYPE_OPTIMUS   = 3;
        /**
         * OTHER is 255, the largest unsigned byte value, well apart from the known types, so new
         * types fit between 4 and 254.
         */
        public static final int EV_POWER_SUPPLY_TYPE_OTHER     = 255;
    }

    public static final class EV_PRIVATE_LU_USAGE {
        public static final int EV_PRIVATE_LU_USAGE_INVALID     = 0;
        public static final int EV_PRIVATE_LU_USAGE_UNKNOWN     = 1;
        public static final int EV_PRIVATE_LU_USAGE_PSM         = 2;
        public static final int EV_PRIVATE_LU_USAGE_SNAPCACHE   = 3;
        public static final int EV_PRIVATE_LU_USAGE_RMWIL	    = 4;
        public static final int EV_PRIVATE_LU_USAGE_HOTSPARE    = 5;
    }

    public static final class EV_PSMSTATE {
        /**
         * MIN and MAX are sentinels just outside the real states, so a valid state s satisfies MIN
         * < s < MAX, which today means 0 to 2. A new state would take 3, and MAX must then move up
         * to 4.
         */
        public static final int EV_PSMSTATE_MIN       = -1;
        public static final int EV_PSMSTATE_NORMAL    = 0;
        public static final int EV_PSMSTATE_MISSING   = 1;
        public static final int EV_PSMSTATE_BROKEN    = 2;
        public static final int EV_PSMSTATE_MAX       = 3;
    }

    public static final class EV_RAID_GROUP_EXPANSION_ERROR {
        public static final int EV_RAID_GROUP_EXPANSION_ERROR_RAID3           =  0;
        public static final int EV_RAID_GROUP_EXPANSION_ERROR_RAID1           =  1;

        public static final int EV_RAID_GROUP_EXPANSION_ERROR_DISKLUN         =  2;
        public static final int EV_RAID_GROUP_EXPANSION_ERROR_MULTIPLE_LUNS   =  3;
        public static final int EV_RAID_GROUP_EXPANSION_ERROR_FREE_SPACE      =  4;
        public static final int EV_RAID_GROUP_EXPANSION_ERROR_MAX_DISKS       =  5;
        public static final int EV_RAID_GROUP_EXPANSION_ERROR_RAID6           =  6;
    }

    /**
     * Disk count limits per RAID type, paired by name with EV_RAID_GROUP_MIN. Several types share
     * the ceiling of 16.
     */
    public static final class EV_RAID_GROUP_MAX {
        public static final int EV_RAID_GROUP_MAX_DISKS_UNKNOWN_RTYPE = 16;
        public static final int EV_RAID_GROUP_MAX_RAID5               = 16;
        public static final int EV_RAID_GROUP_MAX_DISK                = 1 ;
        public static final int EV_RAID_GROUP_MAX_RAID1               = 2;
        public static final int EV_RAID_GROUP_MAX_RAID0               = 16;

        public static final int EV_RAID_GROUP_MAX_RAID3               = 9 ;
        public static final int EV_RAID_GROUP_MAX_HOT_SPARE           = 1 ;

        public static final int EV_RAID_GROUP_MAX_RAID1_0             = 16;

        public static final int EV_RAID_GROUP_MAX_RAIDHI5             = 16;
        /**
         * These variants cap at 12 disks instead of the 16 of the unsuffixed names.
         */
        public static final int EV_RAID_GROUP_MAX_DISKS_UNKNOWN_RTYPE_PIRAHNA  = 12;
        public static final int EV_RAID_GROUP_MAX_RAID5_PIRAHNA                = 12;
        public static final int EV_RAID_GROUP_MAX_RAID1_0_PIRAHNA              = 12;

        /**
         * A much lower ceiling than the general RAID5 limit of 16.
         */
        public static final int EV_RAID_GROUP_MAX_RAID5_HIGH_BANDWIDTH         = 5;
    }

    /**
     * Read this with EV_RAID_GROUP_MAX entry by entry, and keep each minimum at or below its
     * maximum. RAID1 has 2 for both, so it takes exactly two disks, and DISK and HOT_SPARE take
     * exactly one. RAID3 allows 5 to 9 disks and RAID5 allows 3 to 16.
     */
    public static final class EV_RAID_GROUP_MIN {
        public static final int EV_RAID_GROUP_MIN_DISKS_UNKNOWN_RTYPE =  0;
        public static final int EV_RAID_GROUP_MIN_RAID5               =  3;
        public static final int EV_RAID_GROUP_MIN_DISK                =  1;
        public static final int EV_RAID_GROUP_MIN_RAID1               =  2;
        public static final int EV_RAID_GROUP_MIN_RAID0               =  3;

        public static final int EV_RAID_GROUP_MIN_RAID3               =  5;
        public static final int EV_RAID_GROUP_MIN_HOT_SPARE           =  1;

        public static final int EV_RAID_GROUP_MIN_RAID1_0             =  2;

        public static final int EV_RAID_GROUP_MIN_RAIDHI5             = 3;
        /**
         * This variant raises the RAID1_0 minimum from 2 to 4.
         */
        public static final int EV_RAID_GROUP_MIN_RAID1_0_PRE_CHAMELEON        = 4;
    }

    public static final class EV_RAID_GROUP_OP_PRIORITY {
        public static final int EV_RAID_GROUP_OP_PRIORITY_LOW      = 0;
        public static final int EV_RAID_GROUP_OP_PRIORITY_MEDIUM   = 1;
        public static final int EV_RAID_GROUP_OP_PRIORITY_HIGH     = 2;
        public static final int EV_RAID_GROUP_OP_PRIORITY_INVALID  = 3;

    }
    public static final class EV_RAID_OPTIMIZATION_TYPE {
        public static final int EV_RAID_OPTIMIZATION_TYPE_MIXED_MODE   = 0;
        public static final int EV_RAID_OPTIMIZATION_TYPE_BANDWIDTH    = 1;
        public static final int EV_RAID_OPTIMIZATION_TYPE_INVALID      = 2;
    }

    /**
     * Each nonzero code is a distinct single bit, so several RAID types can be OR-ed into one mask
     * and tested with a bitwise AND; for example RAID5 | RAID1 is 0x5. UNBOUND is 0, so it can
     * only be matched with ==, because ANDing any mask with 0 gives 0. The next free bit is 0x200.
     */
    public static final class EV_RAID_TYPE_BITMAP_VALUES {
        public static final int EV_RAID_TYPE_BITMAP_UNBOUND  = 0x0;
        public static final int EV_RAID_TYPE_BITMAP_RAID5    = 0x1;
        public static final int EV_RAID_TYPE_BITMAP_DISK     = 0x2;
        public static final int EV_RAID_TYPE_BITMAP_RAID1    = 0x4;
        public static final int EV_RAID_TYPE_BITMAP_RAID0    = 0x8;
        public static final int EV_RAID_TYPE_BITMAP_RAID3    = 0x10;
        public static final int EV_RAID_TYPE_BITMAP_HOT_SPARE   = 0x20;
        public static final int EV_RAID_TYPE_BITMAP_RAID1_0     = 0x40;
        public static final int EV_RAID_TYPE_BITMAP_RAIDHI5     = 0x80;
        public static final int EV_RAID_TYPE_BITMAP_RAID6		= 0x100;
    }

    public static final class EV_REBUILD_PRIORITY {
        /**
         * A leading zero makes a Java int literal octal, so 00 and 06 are 0 and 6. The steps of 6
         * still read as decimal here, but a literal such as 08 would not compile and 010 would
         * mean 8. Write any new priority without a leading zero.
         */
        public static final int EV_REBUILD_ASAP       = 00;
        public static final int EV_REBUILD_HIGH       = 06;
        public static final int EV_REBUILD_MED        = 12;
        public static final int EV_REBUILD_LOW        = 18;
    }

    public static final class EV_REMOTEMIRROR_CONNECTION_STATE {
        public static final int EV_REMOTEMIRROR_CONNECTION_DISABLED    = 0;
        public static final int EV_REMOTEMIRROR_CONNECTION_PARTIAL_SPA = 1;
        public static final int EV_REMOTEMIRROR_CONNECTION_PARTIAL_SPB = 2;
        public static final int EV_REMOTEMIRROR_CONNECTION_ENABLED         = 3;
        public static final int EV_REMOTEMIRROR_CONNECTION_NOT_ATTACHED    = 4;
        public static final int EV_REMOTEMIRROR_CONNECTION_INVALID         = 5;
    }

    public static final class EV_REMOTE_MIRROR_STATE {
        public static final int EV_REMOTE_MIRROR_STATE_INACTIVE = 0;
        public static final int EV_REMOTE_MIRROR_STATE_ACTIVE   = 1;
        public static final int EV_REMOTE_MIRROR_STATE_ATTENTION= 2;
        public static final int EV_REMOTE_MIRROR_STATE_INVALID	= 3;
    }

    public static final class EV_REMOTE_MIRROR_STATUS {
        /**
         * These names drop the group prefix used elsewhere, and EV_INVALID_STATUS closes the range
         * at 4.
         */
        public static final int EV_NO_MIRROR             = 0;
        public static final int EV_PRIMARY               = 1;
        public static final int EV_PRIMARY_NO_SECONDARY  = 2;
        public static final int EV_SECONDARY             = 3;
        public static final int EV_INVALID_STATUS        = 4;
    }

    public static final class EV_RESETHOLDOPTIONS {
        public static final int RESETHOLDNOOPERATION  = 0;
        public static final int RESETHOLDTHISSP       = 1;
        public static final int RESETHOLDBOTHSPS      = 2;
        public static final int RESETHOLDPEERSP       = 3;
    }

    public static final class EV_RESUME_TYPE {
        public static final int EV_RESUME_TYPE_INVALID              = -1;
        public static final int EV_LCC_RESUME_TYPE                  = 0;
        public static final int EV_SP_RESUME_TYPE                   = 1;
        public static final int EV_POWERSUPPLY_RESUME_TYPE          = 2;
        public static final int EV_DISPLAYBOARD_RESUME_TYPE         = 3;
        public static final int EV_NAS_PERSONALITY_RESUME_TYPE      = 4;
        public static final int EV_SAN_PERSONALITY_RESUME_TYPE      = 5;
        public static final int EV_RISER_PERSONALITY_RESUME_TYPE    = 6;
        public static final int EV_CPU_MODULE_RESUME_TYPE           = 7;
        public static final int EV_IO_MODULE_RESUME_TYPE            = 8;
        public static final int EV_SAN_MANAGEMENT_RESUME_TYPE       = 9;
        public static final int EV_SPS_RESUME_TYPE                  = 10;
        public static final int EV_INTERPOSER_RESUME_TYPE           = 11;
        public static final int EV_IO_CARRIER_RESUME_TYPE           = 12;
        public static final int EV_FAN_RESUME_TYPE                  = 13;
	    /**
	     * This equals the number of resume types, because they run from 0 to 13 without gaps, so
	     * it works as an exclusive upper bound or an array size. A new type takes 14, and this
	     * then moves to 15. INVALID sits below the range at -1.
	     */
	    public static final int EV_RESUME_TYPE_MAX					= 14; 
    }

    public static final class EV_RM_FARGROUP_CONDITION {
        public static final int EV_RM_FARGROUP_CONDITION_INVALID =                  -1;
        public static final int EV_RM_FARGROUP_CONDITION_UNKNOWN =                   0;
        public static final int EV_RM_FARGROUP_CONDITION_NORMAL =                    1;
        public static final int EV_RM_FARGROUP_CONDITION_INITIALIZING =              2;
        public static final int EV_RM_FARGROUP_CONDITION_UPDATING =                  3;
        public static final int EV_RM_FARGROUP_CONDITION_ADMIN_FRAC_ABORT =          4;
        public static final int EV_RM_FARGROUP_CONDITION_ADMIN_FRACTURING_ABORT =    5;
        public static final int EV_RM_FARGROUP_CONDITION_ADMIN_FRAC_PAUSE =          6;
        public static final int EV_RM_FARGROUP_CONDITION_SYS_FRAC_ABORT =            7;
        public static final int EV_RM_FARGROUP_CONDITION_SYS_FRACTURING_ABORT =      8;
        public static final int EV_RM_FARGROUP_CONDITION_SYS_FRAC_PAUSE =            9;
        public static final int EV_RM_FARGROUP_CONDITION_WAITING_ON_ADMIN =         10;
    }

    /**
     * These numbers agree with EV_RM_FAR_FRACTURE_TYPE. Likewise the promote, synchronization,
     * update and sync-rate groups agree with their image counterparts value for value.
     */
    public static final class EV_RM_FARGROUP_FRACTURE_TYPE {
        public static final int EV_RM_FARGROUP_FRACTURE_TYPE_INVALID = -1;
        public static final int EV_RM_FARGROUP_FRACTURE_TYPE_PAUSE   =  0;
        public static final int EV_RM_FARGROUP_FRACTURE_TYPE_ABORT   =  1;
    }

    public static final class EV_RM_FARGROUP_PROMOTE_TYPE {
        public static final int EV_RM_FARGROUP_PROMOTE_TYPE_NORMAL       =  0;
        public static final int EV_RM_FARGROUP_PROMOTE_TYPE_OUT_OF_SYNC  =  1;
        public static final int EV_RM_FARGROUP_PROMOTE_TYPE_LOCAL_ONLY   =  2;
        public static final int EV_RM_FARGROUP_PROMOTE_TYPE_ALL   		 =  3;
    }

    public static final class EV_RM_FARGROUP_RECOVERY_POLICY {
        /**
         * 0 means INVALID in this group and in both ROLE groups. Several other groups use -1 for
         * INVALID and give 0 to a real value, so a default 0 cannot be read as unset across
         * groups.
         */
        public static final int EV_RM_FARGROUP_RECOVERY_POLICY_INVALID   = 0;
        public static final int EV_RM_FARGROUP_RECOVERY_POLICY_AUTOMATIC = 1;
        public static final int EV_RM_FARGROUP_RECOVERY_POLICY_MANUAL    = 2;
    }

    public static final class EV_RM_FARGROUP_ROLE {
        public static final int EV_RM_FARGROUP_ROLE_INVALID      = 0;
        public static final int EV_RM_FARGROUP_ROLE_MASTER       = 1;
        public static final int EV_RM_FARGROUP_ROLE_SECONDARY    = 2;
    }

    public static final class EV_RM_FARGROUP_STATE {
        /**
         * The first five states match EV_RM_FAR_IMAGE_STATE number for number, while 5 to 9 exist
         * only for groups.
         */
        public static final int EV_RM_FARGROUP_STATE_INVALID                    = -1;
        public static final int EV_RM_FARGROUP_STATE_IN_SYNC                    =  0;
        public static final int EV_RM_FARGROUP_STATE_CONSISTENT                 =  1;
        public static final int EV_RM_FARGROUP_STATE_SYNCING                    =  2;
        public static final int EV_RM_FARGROUP_STATE_OUT_OF_SYNC                =  3;
        public static final int EV_RM_FARGROUP_STATE_ROLLING_BACK               =  4;
        public static final int EV_RM_FARGROUP_STATE_SCRAMBLED					=  5;
        public static final int EV_RM_FARGROUP_STATE_QUASI_CONSISTENT 			=  6;
        public static final int EV_RM_FARGROUP_STATE_EMPTY						=  7;
        public static final int EV_RM_FARGROUP_STATE_SCRAMBLED_LOCALONLY		=  8;
        public static final int EV_RM_FARGROUP_STATE_SCRAMBLED_INCOMPLETE		=  9;
    }

    public static final class EV_RM_FARGROUP_SYNCHRONIZATION_TYPE {
        public static final int EV_RM_FARGROUP_SYNCHRONIZATION_TYPE_START_FULL      = 0;
        public static final int EV_RM_FARGROUP_SYNCHRONIZATION_TYPE_RESUME_CURRENT  = 1;
        public static final int EV_RM_FARGROUP_SYNCHRONIZATION_TYPE_SCHEDULE_NEXT   = 2;
    }

    public static final class EV_RM_FARGROUP_SYNCRATE {
        public static final int EV_RM_FARGROUP_SYNCRATE_LOW                 = 0;
        public static final int EV_RM_FARGROUP_SYNCRATE_MEDIUM              = 1;
        public static final int EV_RM_FARGROUP_SYNCRATE_HIGH                = 2;
        public static final int EV_RM_FARGROUP_SYNCRATE_AUTO                = 3;
        public static final int EV_RM_FARGROUP_SYNCRATE_USER_DEFINED        = 4;
        public static final int EV_RM_FARGROUP_SYNCRATE_INVALID             = 5;
    }

    public static final class EV_RM_FARGROUP_UPDATE_TYPE {
        public static final int EV_RM_FARGROUP_UPDATE_TYPE_SINCE_LAST_END       = 0;
        public static final int EV_RM_FARGROUP_UPDATE_TYPE_SINCE_LAST_START     = 1;
        public static final int EV_RM_FARGROUP_UPDATE_TYPE_MAX_DATA_DIFFERENCE  = 2;
        public static final int EV_RM_FARGROUP_UPDATE_TYPE_AVAILABLE_CACHE      = 3;
        public static final int EV_RM_FARGROUP_UPDATE_TYPE_MANUAL       = 4;
    }

    public static final class EV_RM_FAR_FRACTURE_TYPE {
        public static final int EV_RM_FAR_FRACTURE_TYPE_INVALID = -1;
        public static final int EV_RM_FAR_FRACTURE_TYPE_PAUSE   =  0;
        public static final int EV_RM_FAR_FRACTURE_TYPE_ABORT   =  1;
    }

    /**
     * The numbering differs from EV_RM_FARGROUP_CONDITION. MASTER takes 1 here, so every shared
     * name is one higher; for example NORMAL is 2 here and 1 there. Map between the two by name,
     * not by number.
     */
    public static final class EV_RM_FAR_IMAGE_CONDITION {
        public static final int EV_RM_FAR_IMAGE_CONDITION_INVALID =                  -1;
        public static final int EV_RM_FAR_IMAGE_CONDITION_UNKNOWN =                   0;
        public static final int EV_RM_FAR_IMAGE_CONDITION_MASTER =                    1;
        public static final int EV_RM_FAR_IMAGE_CONDITION_NORMAL =                    2;
        public static final int EV_RM_FAR_IMAGE_CONDITION_INITIALIZING =              3;

        public static final int EV_RM_FAR_IMAGE_CONDITION_UPDATING =                  4;
        public static final int EV_RM_FAR_IMAGE_CONDITION_ADMIN_FRAC_ABORT =          5;
        public static final int EV_RM_FAR_IMAGE_CONDITION_ADMIN_FRACTURING_ABORT =    6;
        public static final int EV_RM_FAR_IMAGE_CONDITION_ADMIN_FRAC_PAUSE =          7;
        public static final int EV_RM_FAR_IMAGE_CONDITION_SYS_FRAC_ABORT =            8;

        public static final int EV_RM_FAR_IMAGE_CONDITION_SYS_FRACTURING_ABORT =      9;
        public static final int EV_RM_FAR_IMAGE_CONDITION_SYS_FRAC_PAUSE =           10;
        public static final int EV_RM_FAR_IMAGE_CONDITION_WAITING_ON_ADMIN =         11;

    }

    /**
     * Unlike EV_RM_FARGROUP_RECOVERY_POLICY, which reserves 0 for INVALID, this group uses 0 for
     * AUTOMATIC and 1 for MANUAL.
     */
    public static final class EV_RM_FAR_IMAGE_RECOVERY_POLICY {
        public static final int EV_RM_FAR_IMAGE_RECOVERY_POLICY_AUTOMATIC = 0;
        public static final int EV_RM_FAR_IMAGE_RECOVERY_POLICY_MANUAL    = 1;
    }

    public static final class EV_RM_FAR_IMAGE_ROLE {
        public static final int EV_RM_FAR_IMAGE_ROLE_INVALID      = 0;
        public static final int EV_RM_FAR_IMAGE_ROLE_MASTER       = 1;
        public static final int EV_RM_FAR_IMAGE_ROLE_SECONDARY    = 2;
    }

    public static final class EV_RM_FAR_IMAGE_STATE {
        public static final int EV_RM_FAR_IMAGE_STATE_INVALID        = -1;
        public static final int EV_RM_FAR_IMAGE_STATE_IN_SYNC        =  0;
        public static final int EV_RM_FAR_IMAGE_STATE_CONSISTENT     =  1;
        public static final int EV_RM_FAR_IMAGE_STATE_SYNCING        =  2;
        public static final int EV_RM_FAR_IMAGE_STATE_OUT_OF_SYNC    =  3;
        public static final int EV_RM_FAR_IMAGE_STATE_ROLLINGBACK    =  4;
    }

    public static final class EV_RM_FAR_IMAGE_SYNCRATE {
        public static final int EV_RM_FAR_IMAGE_SYNCRATE_LOW           = 0;
        public static final int EV_RM_FAR_IMAGE_SYNCRATE_MEDIUM        = 1;
        public static final int EV_RM_FAR_IMAGE_SYNCRATE_HIGH          = 2;
        public static final int EV_RM_FAR_IMAGE_SYNCRATE_AUTO          = 3;
        public static final int EV_RM_FAR_IMAGE_SYNCRATE_USER_DEFINED  = 4;
        public static final int EV_RM_FAR_IMAGE_SYNCRATE_INVALID       = 5;
    }

    public static final class EV_RM_FAR_PROMOTE_TYPE {
        public static final int EV_RM_FAR_PROMOTE_TYPE_NORMAL       =  0;
        public static final int EV_RM_FAR_PROMOTE_TYPE_OUT_OF_SYNC  =  1;
        public static final int EV_RM_FAR_PROMOTE_TYPE_LOCAL_ONLY   =  2;
        public static final int EV_RM_FAR_PROMOTE_TYPE_ALL          =  3;
    }

    public static final class EV_RM_FAR_SYNCHRONIZATION_TYPE {
        public static final int EV_RM_FAR_SYNCHRONIZATION_TYPE_START_FULL = 0;
        public static final int EV_RM_FAR_SYNCHRONIZATION_TYPE_RESUME_CURRENT = 1;
        public static final int EV_RM_FAR_SYNCHRONIZATION_TYPE_SCHEDULE_NEXT = 2;
    }

	public static final class EV_RM_FAR_UPDATE_TYPE {
		public static final int EV_RM_FAR_UPDATE_TYPE_SINCE_LAST_END = 0;
		public static final int EV_RM_FAR_UPDATE_TYPE_SINCE_LAST_START = 1;
		public static final int EV_RM_FAR_UPDATE_TYPE_MAX_DATA_DIFFERENCE = 2;
		public static final int EV_RM_FAR_UPDATE_TYPE_AVAILABLE_CACHE = 3;
		public static final int EV_RM_FAR_UPDATE_TYPE_MANUAL = 4;
	}

    public static final class EV_RM_SYNCGROUP_CONDITION {
        public static final int EV_RM_SYNCGROUP_CONDITION_INVALID =    -1;
        public static final int EV_RM_SYNCGROUP_CONDITION_ACTIVE =      0;
        public static final int EV_RM_SYNCGROUP_CONDITION_ADMIN_FRAC =  1;
        public static final int EV_RM_SYNCGROUP_CONDITION_SYS_FRAC =    2;
        public static final int EV_RM_SYNCGROUP_CONDITION_WAITNG_ON_SYNC =    3;
        public static final int EV_RM_SYNCGROUP_CONDITION_INACTIVE =    4;
    }

}
