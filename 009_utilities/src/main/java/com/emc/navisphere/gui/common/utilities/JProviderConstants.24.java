package com.emc.navisphere.gui.common.utilities;

/**
 * Every value here is a static final int set from a constant expression, so Java copies it into
 * each class that uses it at compile time. Changing a number therefore needs those classes
 * recompiled too. Each nested class is only a group of plain ints with no type of its own, so a
 * value from one group compares equal to the same number in any other group.
 */
public class JProviderConstants {
	
	public static final class FCOE_LINK_STATE_INFO {
        /*
         * Bus number for which FCoE link state info is valid
         */
        public static final int    FCOE_LS_INFO_INIT = 0x00;

        /*
         * Bus is enabled, but has no FCoE related information
         */
        public static final int    FCOE_LS_INFO_NO_ADD_INFO = 0x01;

        /*
         * Bus is using FCoE, but not connected to an FCF
         */
        public static final int    FCOE_LS_INFO_NO_FCF = 0x02;

    }

	public static final class FLOW_CONTROL_OPTION {
	    /**
	     * In the four values above the auto entry, bit 0 goes with the receive half of the name
	     * and bit 1 with the transmit half. For example, 0x2 is transmit on with receive off, and
	     * 0x3 (0x1 | 0x2) is both on.
	     */
	    public static final int    FLOW_CONTROL_XMIT_OFF_REC_OFF = 0x00000000;
	    public static final int    FLOW_CONTROL_XMIT_OFF_REC_ON = 0x00000001;
	    public static final int    FLOW_CONTROL_XMIT_ON_REC_OFF = 0x00000002;
	    public static final int    FLOW_CONTROL_XMIT_ON_REC_ON = 0x00000003;
	    /**
	     * 0x80000000 sets only the sign bit, so as a Java int it is negative (Integer.MIN_VALUE).
	     * Test it by equality. A check such as "value > 0" would miss it, and a mask over the low
	     * two bits reads it as 0, the off/off setting.
	     */
	    public static final int    FLOW_CONTROL_XMIT_AUTO_REC_AUTO = 0x80000000;
	}

	public static final class FUP_COMPLETION_STATUS {
        public static final int   FUP_COMPLETION_STATUS_NONE   =                                   0;/*dummy entry.  Never matches a real device*/
        public static final int   FUP_COMPLETION_STATUS_QUEUED   =                                 1;
        public static final int   FUP_COMPLETION_STATUS_IN_PROGRESS        =                       2;
        public static final int   FUP_COMPLETION_STATUS_SUCCESS_REV_CHANGED =                      3;
        public static final int   FUP_COMPLETION_STATUS_SUCCESS_NO_REV_CHANGE  =                   4;
        public static final int   FUP_COMPLETION_STATUS_EXIT_UP_TO_REV  =                          5;
        public static final int   FUP_COMPLETION_STATUS_FAIL_NULL_IMAGE_PATH    =                  6;
        public static final int   FUP_COMPLETION_STATUS_FAIL_TO_READ_REG_IMAGE_PATH   =            7;
        public static final int   FUP_COMPLETION_STATUS_FAIL_NO_REV_CHANGE  =                      8;
        public static final int   FUP_COMPLETION_STATUS_FAIL_TO_READ_IMAGE_HEADER  =               9;
        public static final int   FUP_COMPLETION_STATUS_FAIL_TO_READ_ENTIRE_IMAGE   =              10;
        public static final int   FUP_COMPLETION_STATUS_FAIL_BAD_IMAGE =                           11;
        public static final int   FUP_COMPLETION_STATUS_MISMATCHED_IMAGE =                         12;
        public static final int   FUP_COMPLETION_STATUS_FAIL_IMAGE_TYPES_TOO_SMALL =               13;
        public static final int   FUP_COMPLETION_STATUS_FAIL_BAD_ENV_STATUS   =                    14;
        public static final int   FUP_COMPLETION_STATUS_FAIL_NO_PEER_PERMISSION  =                 15;
        public static final int   FUP_COMPLETION_STATUS_FAIL_DOWNLOAD_CMD_DENIED   =              16;
        public static final int   FUP_COMPLETION_STATUS_FAIL_TO_DOWNLOAD_IMAGE   =                 17;
        public static final int   FUP_COMPLETION_STATUS_FAIL_TO_GET_DOWNLOAD_STATUS   =            18;
        public static final int   FUP_COMPLETION_STATUS_FAIL_TO_ACTIVATE_IMAGE           =         19;
        public static final int   FUP_COMPLETION_STATUS_FAIL_TO_GET_ACTIVATE_STATUS      =         20;
        public static final int   FUP_COMPLETION_STATUS_FAIL_DEVICE_REMOVED              =         21;
        public static final int   FUP_COMPLETION_STATUS_FAIL_CONTAINING_DEVICE_REMOVED   =         22;
        public static final int   FUP_COMPLETION_STATUS_FAIL_TO_TRANSITION_STATE   =               23;
        /**
         * ABORTED works out to 24 (23 + 1), so LAST is 25, the number of codes from 0 through 24.
         * A new status added after ABORTED needs LAST moved past it, or any table sized by LAST
         * will be one short.
         */
        public static final int   FUP_COMPLETION_STATUS_ABORTED = (FUP_COMPLETION_STATUS_FAIL_TO_TRANSITION_STATE + 1);

        /*
         * Must be last.
         */
        public static final int   FUP_COMPLETION_STATUS_LAST =	FUP_COMPLETION_STATUS_ABORTED + 1;   /*dummy entry.  Never matches a real device*/
	}
	
	public static final class FUP_WORK_STATE {
	    /**
	     * The states run 0 through 13 with no gaps. NONE (0) is the dummy entry, so a zero reading
	     * is no step at all.
	     */
	    public static final int    FUP_WORK_STATE_NONE = 0; /*dummy entry.  Never matches a real device*/
	    public static final int    FUP_WORK_STATE_QUEUED = 1;
	    public static final int    FUP_WORK_STATE_READ_IMAGE_HEADER_DONE = 2;
	    public static final int    FUP_WORK_STATE_CHECK_REV_DONE = 3;
	    public static final int    FUP_WORK_STATE_READ_ENTIRE_IMAGE_DONE = 4;
	    public static final int    FUP_WORK_STATE_DOWNLOAD_IMAGE_SENT = 5;
	    public static final int    FUP_WORK_STATE_DOWNLOAD_IMAGE_DONE = 6;
	    public static final int    FUP_WORK_STATE_PEER_PERMISSION_REQUESTED       = 7;
	    public static final int    FUP_WORK_STATE_PEER_PERMISSION_RECEIVED        = 8;
	    public static final int    FUP_WORK_STATE_CHECK_ENV_STATUS_DONE           = 9;
	    public static final int    FUP_WORK_STATE_ACTIVATE_IMAGE_SENT             = 10;
	    public static final int    FUP_WORK_STATE_ACTIVATE_IMAGE_DONE             = 11;
	    public static final int    FUP_WORK_STATE_CHECK_RESULT_DONE               = 12;
	    public static final int    FUP_WORK_STATE_ABORT_CMD_SENT = 13;

	}

	 public static final class HA_STATE {
	        /**
	         * The values rise from INFORMATION (0) to CRITICAL_ERROR (3), so a test of value >=
	         * HA_ERROR takes in both error levels.
	         */
	        public static final int HA_INFORMATION     = 0;
	        public static final int HA_WARNING         = 1;
	        public static final int HA_ERROR           = 2;
	        public static final int HA_CRITICAL_ERROR  = 3;
	}
	 
	 public static final class HW_IOMOD_TYPE
	    {
	        /**
	         * INVALID (-1) and NO_IOMODULE (0) are different values: one marks a bad reading and
	         * the other an empty slot. The listed types are not in numeric order, so a new entry
	         * must be checked against the whole list for a clash. Java rejects duplicate values
	         * only when both appear as case labels in one switch.
	         */
	        public static final int HW_IOMOD_TYPE_INVALID                = -1;
	        public static final int HW_IOMOD_TYPE_NO_IOMODULE            = 0;
	        public static final int HW_IOMOD_TYPE_FCC_QE4_4PORT          =     0x05000100;

	        public static final int HW_IOMOD_TYPE_ISCSI_2PORT            =     0x05000200;

	        public static final int HW_IOMOD_TYPE_NAS_2PORT_CU           =     0x05000300;
	        public static final int HW_IOMOD_TYPE_NAS_CU_OPT             =     0x05000400;
	        public static final int HW_IOMOD_TYPE_SIB_DOUBLEWIDE         =     0x05000500;
	        public static final int HW_IOMOD_TYPE_FICON_FCC_4PORT        =     0x05000600;
	        public static final int HW_IOMOD_TYPE_GBE_PSEC_2PORT         =     0x05000700;
	        public static final int HW_IOMOD_TYPE_SAS_4PORT              =     0x05000800;

	        public static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPTICAL =     0x05000900;
	        public static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_COPPER  =     0x05000A00;
	        public static final int HW_IOMOD_TYPE_ETH_10GB_OPTICAL       =     0x05000B00;
	        public static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPT_1PORT =   0x05000C00;
	        public static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPT_2PORT =   0x05000D00;
	        public static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_CU_1PORT =    0x05000E00;
	        public static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_CU_2PORT =    0x05000F00;
	        public static final int HW_IOMOD_TYPE_FCC_PMC_QE4_4PORT      =     0x05001000;
	        public static final int HW_IOMOD_TYPE_FCC_PMC_QE4_4PORT_QSFP =     0x05001100;
	        public static final int HW_IOMOD_TYPE_FCC_PMC_QE4_4PORT_QSFP_PLUS  = 0x05001200;
	        public static final int HW_IOMOD_TYPE_FICON_FCC_2PORT        =     0x05001300;
	        public static final int HW_IOMOD_TYPE_FCC_QE8_4PORT          =     0x05001400;
	        public static final int HW_IOMOD_TYPE_FCC_QE8_4PORT_PLUS     =     0x05001500;
	        public static final int HW_IOMOD_TYPE_FICON_FCC_4PORT_8GB    =     0x05001600;
	        public static final int HW_IOMOD_TYPE_CACHECARD_BASEBOARD_NO_MEMORY =     0x05001700;
	        public static final int HW_IOMOD_TYPE_CACHECARD_1GB_WITHOUT_BBU =  0x05001800;
	        public static final int HW_IOMOD_TYPE_CACHECARD_1GB_WITH_BBU =     0x05001900;
	        public static final int HW_IOMOD_TYPE_CACHECARD_2GB_WITHOUT_BBU =  0x05001A00;
	        public static final int HW_IOMOD_TYPE_CACHECARD_2GB_WITH_BBU =     0x05001B00;

	        public static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPT_1PORT_REV_B = 0x05001C00;
	        public static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPT_2PORT_REV_B = 0x05001D00;
	        public static final int HW_IOMOD_TYPE_ETH_10GB_FCOE_2PORT     =    0x05001E00;
	        public static final int HW_IOMOD_TYPE_FCC_QE8_4PORT_REV_C     =    0x05001F00;

	        public static final int HW_IOMOD_TYPE_ETH_1GB_ISCSI_4PORT    =     0x05002000;
	        public static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPT_2PORT_REV_B1 = 0x05002100;
	        /* CNAs */
	        public static final int HW_IOMOD_TYPE_ERUPTION_COPPER_2PORT  =     0x05002400;
	        public static final int HW_IOMOD_TYPE_HYPERNOVA              =     0x05002500;
	        public static final int HW_IOMOD_TYPE_COLDFRONT              =     0x05002900; /* Coldfront 1G ISCSI Array with I-ports. */
	        public static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPT_2PORT_POSEIDONII = 0x05002800; /*10G Optical I/O port (PoseidonII) Array */

	        /**
	         * Written with seven hex digits, this is the same value as 0x05002B00. The missing
	         * leading zero does not change the number, and the same holds for ELNINO and
	         * MAELSTROM.
	         */
	        public static final int HW_IOMOD_TYPE_ERUPTION_COPPER_2PORT_REV_B  = 0x5002B00;
	        public static final int HW_IOMOD_TYPE_ELNINO      =                0x5002E00;

	        public static final int HW_IOMOD_TYPE_ERUPTION_2PORT_REV_C_84823  = 0x05003000;
	        public static final int HW_IOMOD_TYPE_ERUPTION_2PORT_REV_C_84833  = 0x05003100;

	        public static final int HW_IOMOD_TYPE_MOONLITE               =     0x05004100; /* MoonLite 1G ISCSI IO module with U-Ports. */

	        public static final int HW_IOMOD_TYPE_ERUPTION_REV_D		  =			0x05004300;
	        public static final int HW_IOMOD_TYPE_ELNINO_REV_B            =     0x05004400;
	        public static final int HW_IOMOD_TYPE_VORTEX            		  	  =			0x05004600;
	        public static final int HW_IOMOD_TYPE_MAELSTROM            =     0x5006500; /* 10Gb ISCSI IO Module with I-Ports */
	        public static final int HW_IOMOD_TYPE_GROWLER                =     0x10000500; /* BULLY */
	        public static final int HW_IOMOD_TYPE_GROWLER_DVT            =     0x10000700; /* 6G SAS Growler with DVT */
	        public static final int HW_IOMOD_TYPE_IRONHIDE_6G_SAS        =     0x1A000800; /* IRONHIDE/QUASIMODO */
	        public static final int HW_IOMOD_TYPE_IRONHIDE_6G_SAS_REV_B  =     0x1A000900; /* IRONHIDE/QUASIMODO */
	        public static final int HW_IOMOD_TYPE_IRONHIDE_6G_SAS_REV_C  =     0x1A000A00; /* IRONHIDE/QUASIMODO */
	    }
	 
	public static final class IPV6_ADDRESS_PRIORITY  {
                public static final int  IPV6_ADDRESS_PRIORITY_PREFERRED    = 0;
                public static final int  IPV6_ADDRESS_PRIORITY_NOT_PREFERRED= 1;
                public static final int  IPV6_ADDRESS_PRIORITY_UNSET        = 2;
                /**
                 * MAX equals UNSET (2), so it is inclusive: valid priorities run 0 through MAX.
                 */
                public static final int  IPV6_ADDRESS_PRIORITY_MAX          =  IPV6_ADDRESS_PRIORITY_UNSET;
    }
	
	public static final class IP_ADDR_ORIGIN {
		public static final int  IP_ADDR_ORIGIN_STATIC        = 0;
	     public static final int  IP_ADDR_ORIGIN_DHCP             = 1;

	     /* Address origin for link local addresses and global unicast addresses is IP_ADDR_ORIGIN_IPV6_MANUAL.
	      * Local Router Configuration is taken care by using IP_ADDR_ORIGIN_IPV6_AUTOMATIC Configuration Strategy.
	      */
	     public static final int  IP_ADDR_ORIGIN_IPV6_MANUAL      = 2;

	     public static final int  IP_ADDR_ORIGIN_IPV6_AUTOMATIC   = 3;

	     public static final int  IP_ADDR_ORIGIN_IPV6_TEMPORARY   = 4;

	     public static final int  IP_ADDR_ORIGIN_DISABLED         = 5;
	     /**
	      * INVALID and DISABLED share the value 5, so a comparison cannot tell a disabled origin
	      * from an invalid one. Also, a switch cannot list both as separate case labels, because
	      * Java rejects duplicate labels. MAX is 5 as well and is inclusive.
	      */
	     public static final int  IP_ADDR_ORIGIN_INVALID          = IP_ADDR_ORIGIN_DISABLED;
	     public static final int  IP_ADDR_ORIGIN_MAX              =  IP_ADDR_ORIGIN_DISABLED;
	}
	public static final class IP_TYPE {
		public static final int  IP_TYPE_IPV4           = 0;
	    public static final int  IP_TYPE_IPV6           = 1;
	    public static final int  IP_TYPE_INVALID        = 2;  // For error cases
	    /**
	     * MAX equals INVALID (2) and is inclusive, so a check of value <= MAX lets the error value
	     * through. Reject INVALID separately.
	     */
	    public static final int  IP_TYPE_MAX            = IP_TYPE_INVALID;
	}
	
	public static final class LED_FLASH_STATE {
		public static final int LED_FLASH_OFF = 0;
	    public static final int LED_FLASH_ON = 1;
	    public static final int LED_FLASH_FLASHING = 2;
	}
	
	public static final class LINK_STATUS {
		public static final int LINK_STATUS_DOWN = 0;
		public static final int LINK_STATUS_UP = 1;
		/**
		 * A link that is not UP may also be NOT_INITIALIZED (2), so "not UP" does not always mean
		 * DOWN.
		 */
		public static final int LINK_STATUS_NOT_INITIALIZED = 2;
	}
	public static final class LUN_MIGRATION_ORIGINATORS {
		public static final int MIGRATION_ORIGINATOR_ARRAY_ADMIN = 0;
	    public static final int MIGRATION_ORIGINATOR_INCREMENTAL_SANCOPY = 1;
	    public static final int MIGRATION_ORIGINATOR_FAR = 2;
	    public static final int MIGRATION_ORIGINATOR_SPLITTER = 3;
	    public static final int MIGRATION_ORIGINATOR_COMPRESSION = 4;
	    public static final int MIGRATION_ORIGINATOR_DEDUPLICATION = 5;
	}
	
	public static final class LUN_MIGRATION_STATES {
		/**
		 * States start at 1, so 0 matches no migration state here. A zero or unset value must not
		 * be read as STARTING.
		 */
		public static final int MIGRATION_STATE_STARTING = 1;
	    public static final int MIGRATION_STATE_QUEUED = 2;
	    public static final int MIGRATION_STATE_SYNCHRONIZING = 3;
	    public static final int MIGRATION_STATE_OUTOFSYNC = 4;
	    public static final int MIGRATION_STATE_SYNCHRONIZED = 5;
	    public static final int MIGRATION_STATE_TRESPASS = 6;
	    public static final int MIGRATION_STATE_TERMINATED = 7;
	    public static final int MIGRATION_STATE_HALTED = 8;
	    public static final int MIGRATION_STATE_GROWING = 9;
	    public static final int MIGRATION_STATE_SRC_DISK_FULL = 10;
	    public static final int MIGRATION_STATE_DST_DISK_FULL = 11;
	}
	
	public static final class LU_DRIVE_TYPE_BITMAP_VALUES {
		/**
		 * 0xffffffff is -1 as a Java int and has every bit set, so ANDing it with any drive type
		 * flag gives a nonzero result. Compare against this value by equality before testing
		 * single bits. Otherwise an invalid value reads as every drive type at once.
		 */
		public static final int LU_DRIVE_TYPE_INVALID	= 0xffffffff;
	    /**
	     * Each drive type below is a single bit, from 0x1 up to 0x1000, so several can be ORed
	     * into one bitmap. A new type needs a bit no other entry uses.
	     */
	    public static final int LU_DRIVE_TYPE_FIBRE_CHANNEL	= 0x00000001;
	    public static final int LU_DRIVE_TYPE_SERIAL_ATA	= 0x00000002;
	    public static final int LU_DRIVE_TYPE_SERIAL_ATA2	= 0x00000004;
	    public static final int LU_DRIVE_TYPE_NORTHSTAR_SATA	= 0x00000008;
	    public static final int LU_DRIVE_TYPE_SAS	= 0x00000010;
	    public static final int LU_DRIVE_TYPE_FC_FLASH = 0x00000020;
	    public static final int LU_DRIVE_TYPE_SATA2_FLASH = 0x00000040;
	    public static final int LU_DRIVE_TYPE_SATA_FLASH = 0x00000080;
	    public static final int LU_DRIVE_TYPE_SAS_FLASH	= 0x00000100;
	    public static final int LU_DRIVE_TYPE_NL_SAS	= 0x00000200;
	    public static final int LU_DRIVE_TYPE_SAS_FLASH_2	= 0x00000400;
	    public static final int LU_DRIVE_TYPE_SAS_FLASH_3  = 0x00000800;
	    public static final int LU_DRIVE_TYPE_SAS_FLASH_4  = 0x00001000;
	
	}
	
	 public static final class MCONFIG_CAPTURE_STATUS
	    {
	        /**
	         * The values run 0 through 5 with no gaps. INVALID_STATUS (5) is one past FAIL (4).
	         */
	        public static final int        MCCS_CAPTURE_UNKNOWN        = 0;
	        public static final int        MCCS_CAPTURE_PENDING        = 1;
	        public static final int        MCSS_CAPTURE_IN_PROGRESS  = 2;
	        public static final int        MCSS_CAPTURE_SUCCESS        = 3;
	        public static final int        MCSS_CAPTURE_FAIL            = 4;
	        public static final int        MCCS_CAPTURE_INVALID_STATUS = 5;
	    }
	 
	public static final class MLU_DEFAULT_THRESHOLD_POOL_VALUES {
		/**
		 * In decimal, LOW is 8500 and HIGH is 9500, so LOW stays below HIGH.
		 */
		public static final int MLU_DEFAULT_THRESHOLD_POOL_HARVEST_LOW = 0x2134;
	    public static final int MLU_DEFAULT_THRESHOLD_POOL_HARVEST_HIGH = 0x251C;
	}
	
	public static final class MLU_DEFAULT_THRESHOLD_SNAP_VALUES {
		/**
		 * In decimal, LOW is 2000 and HIGH is 2500, so LOW stays below HIGH.
		 */
		public static final int MLU_DEFAULT_THRESHOLD_SNAP_HARVEST_LOW = 0x7D0;
	    public static final int MLU_DEFAULT_THRESHOLD_SNAP_HARVEST_HIGH = 0x9C4;
	}
	
	public static final class MLU_HARVESTING_STATE {
		public static final int  MLU_HARVESTING_STATE_INVALID = -1;
	    public static final int  MLU_HARVESTING_STATE_IDLE = 0;
	    public static final int  MLU_HARVESTING_STATE_RUNNING = 1;
	    public static final int  MLU_HARVESTING_STATE_COULD_NOT_REACH_LWM = 2;
	    public static final int  MLU_HARVESTING_STATE_SYSTEM_PAUSED = 3;
	    public static final int  MLU_HARVESTING_STATE_FAILED = 4;
	    /**
	     * Unlike the inclusive MAX values in this file, 5 is one past FAILED (4). It suits an
	     * exclusive bound, and INVALID (-1) sits below the 0 to 4 range.
	     */
	    public static final int  MLU_HARVESTING_STATE_MAX = 5;
	}
	
	public static final class MLU_LU_SLICE_ALLOCATION_POLICY {
		/**
		 * MIN and NOT_APPLICABLE are both 0, so only one of them can be a case label in a single
		 * switch. MAX equals ON_DEMAND (2) and is inclusive.
		 */
		public static final int MLU_LU_SLICE_ALLOCATION_POLICY_MIN = 0;
		public static final int MLU_LU_SLICE_ALLOCATION_POLICY_NOT_APPLICABLE = 0;
		public static final int MLU_LU_SLICE_ALLOCATION_POLICY_AUTOMATIC = 1;
		public static final int MLU_LU_SLICE_ALLOCATION_POLICY_ON_DEMAND = 2;
		public static final int MLU_LU_SLICE_ALLOCATION_POLICY_MAX = MLU_LU_SLICE_ALLOCATION_POLICY_ON_DEMAND;
	}
	
	public static final class MLU_POOLMGR_ERROR_VALUES {
		/**
		 * These six codes are consecutive, 0x712D8527 through 0x712D852C. Each creation code is
		 * followed by the matching expansion code. The top bit is clear, so all of them are
		 * positive ints.
		 */
		public static final int  MLU_POOLMGR_ERROR_LUN_CREATION_EXCEEDS_LOW_SPACE        = 0x712D8527;
	    public static final int  MLU_POOLMGR_ERROR_LUN_EXPANSION_EXCEEDS_LOW_SPACE       = 0x712D8528;
	    public static final int  MLU_POOLMGR_ERROR_LUN_CREATION_EXCEEDS_HARVESTING_HWM   = 0x712D8529;
	    public static final int  MLU_POOLMGR_ERROR_LUN_EXPANSION_EXCEEDS_HARVESTING_HWM  = 0x712D852A;
	    public static final int  MLU_POOLMGR_ERROR_LUN_CREATION_EXCEEDS_BOTH             = 0x712D852B;
	    public static final int  MLU_POOLMGR_ERROR_LUN_EXPANSION_EXCEEDS_BOTH            = 0x712D852C;
	}
	
	public static final class MLU_SLICE_RELOCATION_POLICY {
		/**
		 * 0 is INVALID, so an uninitialised int reads as invalid rather than as a policy. Valid
		 * values run 1 through MAX (3), inclusive.
		 */
		public static final int  MLU_SLICE_RELOCATION_POLICY_INVALID                = 0x0;
	    public static final int  MLU_SLICE_RELOCATION_POLICY_NONE                   = 0x1;
	    public static final int  MLU_SLICE_RELOCATION_POLICY_USE_TIER_PREFERENCE    = 0x2;
	    public static final int  MLU_SLICE_RELOCATION_POLICY_OPTIMAL                = 0x3;
	    public static final int  MLU_SLICE_RELOCATION_POLICY_MAX = MLU_SLICE_RELOCATION_POLICY_OPTIMAL;
	}
	
	public static final class MLU_TIER_PREFERENCE {
		/**
		 * 0 is INVALID, as in the relocation policy above, and valid preferences run 1 through MAX
		 * (3), inclusive.
		 */
		public static final int MLU_TIER_PREFERENCE_INVALID = 0x0;
	    public static final int MLU_TIER_PREFERENCE_NONE = 0x1;
	    public static final int MLU_TIER_PREFERENCE_LOWEST_AVAILABLE = 0x2;
	    public static final int MLU_TIER_PREFERENCE_HIGHEST_AVAILABLE = 0x3;
	    public static final int MLU_TIER_PREFERENCE_MAX = MLU_TIER_PREFERENCE_HIGHEST_AVAILABLE;
	}
	
	public static final class MV_MIRRORABLE_LUN_TYPE {
		public static final int  MV_PRE_TAURUS_TRADITIONAL          = 0;
	     public static final int  MV_TAURUS_TRADITIONAL              = 1;
	     public static final int  MV_TAURUS_THIN                     = 2;
	     /**
	      * 0xFF (255) is far above the last real type (2), not next to it. A bound taken from the
	      * highest real type will not include it, so test for it by equality.
	      */
	     public static final int  MV_MIRRORABLE_LUNTYPE_UNSUPPORTED  = 0xFF;
	}
	
	public static final class MV_USABLE_LUN_TYPE {
		public static final int  MV_USABLE_LUN_TYPE_UNKNOWN         = 0;
	     public static final int  MV_USABLE_LUN_TYPE_PRE_TAURUS      = 1;
	     public static final int  MV_USABLE_LUN_TYPE_THIN            = 2;
	     /**
	      * 0xFF (255) is far above THIN (2), as in the mirrorable type above, so test for it by
	      * equality. 0 here means UNKNOWN, not a usable type.
	      */
	     public static final int  MV_USABLE_LUNTYPE_UNSUPPORTED      = 0xFF;
	}
	
	public static final class NAVISRV_COMMAND_STATE {
		public static final int NAVISRV_COMMAND_STATE_RUNNING = 0;
		public static final int NAVISRV_COMMAND_STATE_COMPLETE = 1;
	}
	
	/**
	 * MAX (2) is one past the last type and equals the number of types, so it is an exclusive
	 * bound. The same holds for the other NAVISRV MAX values below.
	 */
	public static final class NAVISRV_COMMAND_TYPE {
		public static final int NAVISRV_COMMAND_TYPE_POLL_SERVERS = 0;
		public static final int NAVISRV_COMMAND_TYPE_AUTO_HAVT = 1;
		public static final int NAVISRV_COMMAND_TYPE_MAX = 2;
	}
	
	public static final class NAVISRV_LIMITS {
		/**
		 * This is a size limit for a poll target description. Input longer than this has to be cut
		 * or refused before it is passed on.
		 */
		public static final int NAVISRV_POLL_TARGET_DESCRIPTION_SIZE = 128;
	}
	
	public static final class NAVISRV_POLL_TARGET_TYPE {
		public static final int NAVISRV_POLL_TARGET_TYPE_DEFAULT = 0;
		public static final int NAVISRV_POLL_TARGET_TYPE_VMWARE_ESX = 1;
		public static final int NAVISRV_POLL_TARGET_TYPE_VMWARE_VC = 2;
		public static final int NAVISRV_POLL_TARGET_TYPE_MS_HYPERV = 3;
		public static final int NAVISRV_POLL_TARGET_TYPE_MS_SCVMM = 4;
		/**
		 * 5 is one past MS_SCVMM (4), so valid targets are 0 through 4.
		 */
		public static final int NAVISRV_POLL_TARGET_TYPE_MAX = 5;
	}
	
	public static final class NAVISRV_VIRTUAL_CONFIG_VENDOR {
		public static final int NAVISRV_VIRTUAL_CONFIG_VENDOR_DEFAULT = 0;
		public static final int NAVISRV_VIRTUAL_CONFIG_VENDOR_VMWARE = 1;
		public static final int NAVISRV_VIRTUAL_CONFIG_VENDOR_MS = 2;
		/**
		 * 3 is one past MS (2), so valid vendors are 0 through 2.
		 */
		public static final int NAVISRV_VIRTUAL_CONFIG_VENDOR_MAX = 3;
	}
	
	public static final class NAVISRV_VM_LUN_USAGE_TYPE {
		public static final int NAVISRV_VM_LUN_USAGE_TYPE_DEFAULT = 0;
		public static final int NAVISRV_VM_LUN_USAGE_TYPE_VMWARE_CONFIG = 1;
		public static final int NAVISRV_VM_LUN_USAGE_TYPE_VMWARE_VMFS_THICK = 2;
		public static final int NAVISRV_VM_LUN_USAGE_TYPE_VMWARE_VMFS_THIN = 3;
		public static final int NAVISRV_VM_LUN_USAGE_TYPE_VMWARE_RDM_PHYSICAL = 4;
		public static final int NAVISRV_VM_LUN_USAGE_TYPE_VMWARE_RDM_VIRTUAL = 5;
		public static final int NAVISRV_VM_LUN_USAGE_TYPE_VMWARE_RDM_MAPPING = 6;
		/**
		 * 7 is one past RDM_MAPPING (6), so valid usage types are 0 through 6.
		 */
		public static final int NAVISRV_VM_LUN_USAGE_TYPE_MAX = 7;
	}
}
