package com.emc.navisphere.gui.common.utilities;

// Nested classes that hold named integer constants for disk, DMF, drive, flex port,
// feature, file transfer and host states.
public class JProviderConstants
{
    public static final class EV_EI_STATUS_TYPE {
		//todo: description vs user displayed string
		public static final int EV_EI_STATUS_TYPE_INVALID = -1;
		/**
		 * VALID and the values after it are distinct single bits. INVALID is -1, which has every
		 * bit set, so a bitwise test on a status holding INVALID would report every flag at once;
		 * compare it with == first.
		 */
		public static final int EV_EI_STATUS_TYPE_UNINITIALIZED = 0x0000;
		public static final int EV_EI_STATUS_TYPE_VALID = 0x0001;
		public static final int EV_EI_STATUS_TYPE_UNSUPPORTED = 0x0002;
		public static final int EV_EI_STATUS_TYPE_FAILED = 0x0004;
		public static final int EV_EI_STATUS_TYPE_NOT_PRESENT = 0x0008;
		public static final int EV_EI_STATUS_TYPE_TOO_SMALL = 0x0010;
	} 

    public static final class EV_DISK_STATE_BITMAP_VALUES {
		/**
		 * INVALID is 0, so testing it with & always yields 0; check it with == instead. The other
		 * values are single bits that can be ORed into one state word. The highest is 0x00800000,
		 * well below the int sign bit.
		 */
		public static final int EV_DISK_STATE_BITMAP_INVALID = 0x00000000;
		public static final int EV_DISK_STATE_BITMAP_REMOVED = 0x00000001;
		public static final int EV_DISK_STATE_BITMAP_POWERUP = 0x00000002;
		/**
		 * Bits 0x04 and 0x08 are not assigned in this set.
		 */
		public static final int EV_DISK_STATE_BITMAP_FORMAT = 0x00000010;
		public static final int EV_DISK_STATE_BITMAP_BINDING = 0x00000020;
		public static final int EV_DISK_STATE_BITMAP_BIND = 0x00000040;
		public static final int EV_DISK_STATE_BITMAP_ASSIGN = 0x00000080;
		public static final int EV_DISK_STATE_BITMAP_ENABLED = 0x00000100;
		public static final int EV_DISK_STATE_BITMAP_REBUILD = 0x00000200;
		public static final int EV_DISK_STATE_BITMAP_EQUALIZE = 0x00000400;
		public static final int EV_DISK_STATE_BITMAP_UNSUPPORTED = 0x00000800;
		public static final int EV_DISK_STATE_BITMAP_UNFORMATTED = 0x00001000;
		public static final int EV_DISK_STATE_BITMAP_EXPANDING = 0x00002000;
		public static final int EV_DISK_STATE_BITMAP_HS_STANDBY = 0x00004000;
		public static final int EV_DISK_STATE_BITMAP_ZEROING = 0x00008000;
		public static final int EV_DISK_STATE_BITMAP_REQUESTED_BYPASS = 0x00010000;
		public static final int EV_DISK_STATE_BITMAP_PROBATION = 0x00020000;
		public static final int EV_DISK_STATE_BITMAP_PROACTIVE_COPY = 0x00040000;
		public static final int EV_DISK_STATE_BITMAP_FOREIGN = 0x00080000;
		public static final int EV_DISK_STATE_BITMAP_CRITICAL = 0x00100000;
		public static final int EV_DISK_STATE_BITMAP_MISSING = 0x00200000;
		public static final int EV_DISK_STATE_BITMAP_NEEDS_REBUILD = 0x00400000;
		public static final int EV_DISK_STATE_BITMAP_FLT_LED = 0x00800000;
	}

    public static final class EV_ELEMENT_SIZE {
        public final static int EV_ELEMENT_SIZE_INVALID = 0x0000;
        /**
         * 0x0080 is 128 and 0x0400 is 1024, so the high-bandwidth size is eight times the default.
         */
        public final static int EV_ELEMENT_SIZE_DEFAULT = 0x0080;
        public final static int EV_ELEMENT_SIZE_HIGH_BANDWIDTH = 0x0400;
    }

    /**
     * Valid types run 0 to 13, and MAX (14) is one past the last, so it works as an array length
     * or loop bound. A new type goes at 14 and MAX moves up. INVALID (-1) lies outside the range,
     * while UNKNOWN (3) is an ordinary member inside it.
     */
    public static final class EV_DRIVE_TYPE {
		public static final int EV_DRIVE_TYPE_INVALID = -1;
		public static final int EV_DRIVE_TYPE_FIBRE_CHANNEL = 0;
		public static final int EV_DRIVE_TYPE_SERIAL_ATA = 1;
		public static final int EV_DRIVE_TYPE_SERIAL_ATA2 = 2;
		public static final int EV_DRIVE_TYPE_UNKNOWN = 3;
		public static final int EV_DRIVE_TYPE_NORTHSTAR_SATA = 4;
		public static final int EV_DRIVE_TYPE_SAS = 5;
		public static final int EV_DRIVE_TYPE_FC_SSD = 6;
		public static final int EV_DRIVE_TYPE_SATA2_SSD = 7;
		public static final int EV_DRIVE_TYPE_SATA_FLASH = 8;
		public static final int EV_DRIVE_TYPE_SAS_FLASH = 9;
		public static final int EV_DRIVE_TYPE_NL_SAS = 10;
		public static final int EV_DRIVE_TYPE_SAS_FLASH_2 = 11;
		public static final int EV_DRIVE_TYPE_SAS_FLASH_3 = 12;
		public static final int EV_DRIVE_TYPE_SAS_FLASH_4 = 13;
		public static final int EV_DRIVE_TYPE_MAX = 14;
    }

	/**
	 * Here and in the other flex port classes, MAX is one past the last real value and INVALID is
	 * -1, outside the range 0 to MAX-1.
	 */
	public static final class EV_FLEX_PORT_USAGE {
		public static final int EV_FLEX_PORT_USAGE_INVALID = -1;
		public static final int EV_FLEX_PORT_USAGE_UNINITIALIZED = 0;
		public static final int EV_FLEX_PORT_USAGE_SPECIAL = 1;
		public static final int EV_FLEX_PORT_USAGE_NORMAL = 2;
		public static final int EV_FLEX_PORT_USAGE_MAX = 3;
	}

	public static final class EV_FLEX_PORT_STATE {
		public static final int EV_FLEX_PORT_STATE_INVALID = -1;
		public static final int EV_FLEX_PORT_STATE_UNINITIALIZED = 0;
		public static final int EV_FLEX_PORT_STATE_UNKNOWN = 1;
		public static final int EV_FLEX_PORT_STATE_EMPTY = 2;
		public static final int EV_FLEX_PORT_STATE_MISSING = 3;
		public static final int EV_FLEX_PORT_STATE_FAULTED = 4;
		public static final int EV_FLEX_PORT_STATE_ENABLED = 5;
		public static final int EV_FLEX_PORT_STATE_UNAVAILABLE = 6;
		public static final int EV_FLEX_PORT_STATE_DISABLED = 7;
		public static final int EV_FLEX_PORT_STATE_MAX = 8;
	}

	public static final class EV_FLEX_PORT_ROLE {
		public static final int EV_FLEX_PORT_ROLE_INVALID = -1;
		public static final int EV_FLEX_PORT_ROLE_UNKNOWN = 0;
		public static final int EV_FLEX_PORT_ROLE_FE = 1;
		public static final int EV_FLEX_PORT_ROLE_BE = 2;
		public static final int EV_FLEX_PORT_ROLE_MAX = 3;
	}

	public static final class EV_FLEX_PORT_SUBSTATE {
		public static final int EV_FLEX_PORT_SUBSTATE_INVALID = -1;
		public static final int EV_FLEX_PORT_SUBSTATE_UNINITIALIZED = 0;
		public static final int EV_FLEX_PORT_SUBSTATE_SFP_NOT_PRESENT = 1;
		public static final int EV_FLEX_PORT_SUBSTATE_IOM_NOT_PRESENT = 2;
		public static final int EV_FLEX_PORT_SUBSTATE_PORT_NOT_PRESENT = 3;
		public static final int EV_FLEX_PORT_SUBSTATE_MISSING_SFP = 4;
		public static final int EV_FLEX_PORT_SUBSTATE_MISSING_IOM = 5;
		public static final int EV_FLEX_PORT_SUBSTATE_INCORRECT_SFP = 6;
		public static final int EV_FLEX_PORT_SUBSTATE_INCORRECT_IOM = 7;
		public static final int EV_FLEX_PORT_SUBSTATE_SFP_READ_ERROR = 8;
		public static final int EV_FLEX_PORT_SUBSTATE_UNSUPPORTED_SFP = 9;
		public static final int EV_FLEX_PORT_SUBSTATE_IOM_READ_ERROR = 10;
		public static final int EV_FLEX_PORT_SUBSTATE_EXCEEDED_MAX_LIMITS = 11;
		public static final int EV_FLEX_PORT_SUBSTATE_IOM_POWERED_OFF = 12;
		public static final int EV_FLEX_PORT_SUBSTATE_UNSUPPORTED_IOM = 13;
		public static final int EV_FLEX_PORT_SUBSTATE_GOOD = 14;
		public static final int EV_FLEX_PORT_SUBSTATE_DB_READ_ERROR = 15;
		public static final int EV_FLEX_PORT_SUBSTATE_FAULTED_SFP = 16;
		public static final int EV_FLEX_PORT_SUBSTATE_HW_FAULT = 17;
		public static final int EV_FLEX_PORT_SUBSTATE_UNAVAILABLE = 18;
		public static final int EV_FLEX_PORT_SUBSTATE_DISABLED_USER_INIT = 19;
		public static final int EV_FLEX_PORT_SUBSTATE_DISABLED_ENCRYPTION_REQ = 20;
		public static final int EV_FLEX_PORT_SUBSTATE_DISABLED_HARDWARE_FLT = 21;
		/**
		 * 22 real substates, numbered 0 to 21.
		 */
		public static final int EV_FLEX_PORT_SUBSTATE_MAX = 22;
	}

    public static final class EV_FILE_TRANSFER_ACTION_TYPE {
		public final static int EV_FILE_TRANSFER_ACTION_TYPE_DELETE = 0;
		public final static int EV_FILE_TRANSFER_ACTION_TYPE_GETFILE = 1;
		public final static int EV_FILE_TRANSFER_ACTION_TYPE_PUTFILE = 2;
		public final static int EV_FILE_TRANSFER_ACTION_TYPE_ADD_PATH = 3;//You cannot add a path with this value for unified systems.
		public final static int EV_FILE_TRANSFER_ACTION_TYPE_UNSUPPORTED = 4;//unified
    }

    /**
     * Unlike the classes that use -1, INVALID here is the value after the last real one, 4, so a
     * check for -1 will not catch it. The same holds for the host port status, destination action,
     * description change and environment change classes.
     */
    public static final class EV_FILETRANSFERSA_ARRAY_PATH_TYPE {
		public final static int EV_FILETRANSFERSA_ARRAY_PATH_TYPE_DUMP = 0;
		public final static int EV_FILETRANSFERSA_ARRAY_PATH_TYPE_LOG = 1;
		public final static int EV_FILETRANSFERSA_ARRAY_PATH_TYPE_NDU = 2;
		public final static int EV_FILETRANSFERSA_ARRAY_PATH_TYPE_ARCHIVE = 3;
		public final static int EV_FILETRANSFERSA_ARRAY_PATH_TYPE_INVALID = 4;
    }

	public static final class EV_DMF_STATUS_TYPE {
		public final static int EV_DMF_STATUS_TYPE_SESSION_SUCCESS = 0;
		public final static int EV_DMF_STATUS_TYPE_SESSION_COMPLETED = 1;
		public final static int EV_DMF_STATUS_TYPE_SESSION_NOT_STARTED = 2;

		/**
		 * From here on the status codes are large, sparse values, unlike 0 to 2 above. They cannot
		 * index an array and must be matched with == or a switch.
		 */
		public final static int EV_DMF_STATUS_TYPE_SESSION_QUEUED = 0x712a000d;
		public final static int EV_DMF_STATUS_TYPE_SESSION_ACTIVE = 0x712a0014;
		public final static int EV_DMF_STATUS_TYPE_SESSION_PARTIALLY_ACTIVE = 0x712a0015;
		public final static int EV_DMF_STATUS_TYPE_SESSION_PAUSED = 0x712a0016;
		public final static int EV_DMF_STATUS_TYPE_SESSION_PARTIALLY_PAUSED = 0x712a0017;
		public final static int EV_DMF_STATUS_TYPE_SESSION_ABORTED = 0x712a0018;
		public final static int EV_DMF_STATUS_TYPE_SESSION_FAILED = 0x712a0019;
		public final static int EV_DMF_STATUS_TYPE_SESSION_PARTIALLY_FAILED = 0x712a001a;
		/**
		 * Same value as EV_DMF_PEER_STATE.EV_DMF_STATUS_TYPE_PEER_ALIVE, so the two must change
		 * together. A single switch mixing constants from both classes cannot name both.
		 */
		public final static int EV_DMF_STATUS_TYPE_SESSION_PEER_ALIVE = 0x712a001b;
		public final static int EV_DMF_STATUS_TYPE_SESSION_INVALID = 0x712a001c;	// Cannot detect the overall session status.

		public final static int EV_DMF_STATUS_TYPE_RESTART_ON_AUTO_RECOVERY_FAILED = 0x712ac055; // Status indicates site A and B failed to recover a
                                                               // session by altering destination digest during a shutdown.

		public final static int EV_DMF_STATUS_TYPE_SESSION_AUTO_RECOVERY_IN_PROGRESS = 0x712a002b;

		public final static int EV_DMF_STATUS_TYPE_COPY_RECOVERY_IN_PROGRESS_WAITING_ON_TRESPASS = 0x712a002f; // paused, waiting on trespass

		public final static int EV_DMF_STATUS_TYPE_SESSION_HALTED_ON_REBOOT = 0x712a8033; // paused due to reboot/sp down. 

		public final static int EV_DMF_STATUS_TYPE_SESSION_MISSING_DEVICE = 0x712ac007; // failed with missing device 

		public final static int EV_DMF_STATUS_TYPE_BAD_BLOCK_ENCOUNTERED = 0x712ac015; // source has a bad block

		public final static int EV_DMF_STATUS_TYPE_SESSION_INITIAL_COPY_REQUIRED = 0x712ac035;
		public final static int EV_DMF_STATUS_TYPE_SESSION_INCONSISTENT = 0x712ac046;
	}

	public static final class EV_DMF_PERCENT_COMPLETE_ERROR {
		//Note: CopyPercentComplete control provides an error state by setting the percentage to >100  (can only be surfaced from the client code
		
		// todo: localize the numeric constants defined below
		public final static int EV_DMF_NO_SESSION_ACTIVE = 999;
		/**
		 * Valid percentages are 0 to 100, and both error codes lie above that range. A caller has
		 * to test for values over 100 before showing the number as a percentage.
		 */
		public final static int EV_DMF_UNKNOWN_COPY_LENGTH = 1000;
	}

	public static final class EV_DMF_PEER_STATE {
		 /**
		  * Shares 0x712a001b with EV_DMF_STATUS_TYPE_SESSION_PEER_ALIVE, so a value read from a
		  * session status field matches either constant.
		  */
		 public final static int EV_DMF_STATUS_TYPE_PEER_ALIVE = 0x712a001b;
		 public final static int EV_DMF_STATUS_TYPE_PEER_DEAD  = 0x712a8034;
	}
	/**
	 * MAX (3) is the count of real statistic kinds, 0 to 2.
	 */
	public static final class EV_EI_STATISTICS_TYPE {
		public static final int EV_EI_STATISTICS_TYPE_INVALID = -1;
		public static final int EV_EI_STATISTICS_TYPE_AVERAGE = 0;
		public static final int EV_EI_STATISTICS_TYPE_CURRENT = 1;
		public static final int EV_EI_STATISTICS_TYPE_MAXIMUM = 2;
		public static final int EV_EI_STATISTICS_TYPE_MAX = 3;
	}    

    /**
     * Values run 0 to 17 with no gaps; this class has no MAX or INVALID entry.
     */
    public static final class EV_FEATURE_SUPPORT {
		public static final int EV_FEATURE_SUPPORT_ISCSI = 0;
		public static final int EV_FEATURE_SUPPORT_COMBO = 1;
		public static final int EV_FEATURE_SUPPORT_PORT_TYPE = 2;
		public static final int EV_FEATURE_SUPPORT_PORT_SPEED = 3;
		public static final int EV_FEATURE_SUPPORT_ISCSI_ALIAS = 4;
		public static final int EV_FEATURE_SUPPORT_ISCSI_I18N_ERRORCODE = 5;
		public static final int EV_FEATURE_SUPPORT_ISCSI_MTU = 6;
		public static final int EV_FEATURE_SUPPORT_SAN_COPY_PROVIDER = 7;
		public static final int EV_FEATURE_SUPPORT_ISCSI_INITIATOR = 8;
		public static final int EV_FEATURE_SUPPORT_IPV6 = 9;
		public static final int EV_FEATURE_SUPPORT_VLAN = 10;
		public static final int EV_FEATURE_SUPPORT_VPORT = 11;
		public static final int EV_FEATURE_SUPPORT_LDAP = 12;
		public static final int EV_FEATURE_SUPPORT_MPIO = 13;
		public static final int EV_FEATURE_SUPPORT_AUTOTIERING = 14;
		public static final int EV_FEATURE_SUPPORT_FCOE = 15;
		public static final int EV_FEATURE_SUPPORT_DORADO_SP_CACHE = 16;
		public static final int EV_FEATURE_SUPPORT_DNS = 17;
	}
    
    public static final class EV_HOST_PORT_STATUS
    {
		public static final int EV_HOST_PORT_STATUS_ALL = 0;
		public static final int EV_HOST_PORT_STATUS_MIXED = 1;
		public static final int EV_HOST_PORT_STATUS_NONE = 2;
		public static final int EV_HOST_PORT_STATUS_INVALID = 3;
    }    
    
	public static final class EV_HOST_PROPERTIES
	{
		public static final int EV_HOST_PROPERTIES_UNKNOWN_IP_ADDRESS = 0;
		public static final int EV_HOST_PROPERTIES_MANUALLY_REGISTERED_HOST = 1;
		public static final int EV_HOST_PROPERTIES_AUTOMANAGE_ENABLE = 2; // if auto mode is existing, and then turned off or rebooted
		public static final int EV_HOST_PROPERTIES_AUTOMANAGE_DISABLE = 3;
		public static final int EV_HOST_PROPERTIES_AUTOMANAGE_ENABLE_ONCE_ONLY = 4;// if manual mode is existing before auto management
	}

    public static final class EV_DMF_DESTINATION_FAILURE_TYPE
    {
		// Session state codes for a copy destination.
		
		public static final int EV_DMF_DESTINATION_COPY_NOERROR = 0;
		public static final int EV_DMF_DESTINATION_TRESSPASS = 0x712ac025;
		/**
		 * Differs by one from EV_DMF_STATUS_TYPE_SESSION_INITIAL_COPY_REQUIRED (0x712ac035), and
		 * INCONSISTENT here (0x712ac047) differs by one from the session one (0x712ac046).
		 * Destination codes must be compared against this class, not the session status class.
		 */
		public static final int EV_DMF_DESTINATION_INITIAL_COPY_REQUIRED = 0x712ac034;
		public static final int EV_DMF_DESTINATION_INCONSISTENT = 0x712ac047;
		public static final int EV_DMF_DESTINATION_COPY_ERROR = 0x712ac048;
		public static final int EV_DMF_DESTINATION_COPY_ERROR_INVALID = 0x712ac049;
    } 

   public static final class EV_DMF_DESTINATION_ACTION_TYPE
   {
		// Destination actions performed on session information.
	   	public final static int EV_DMF_DESTINATION_ACTION_TYPE_ADD = 0;
		public final static int EV_DMF_DESTINATION_ACTION_TYPE_REMOVE = 1;
		public final static int EV_DMF_DESTINATION_ACTION_TYPE_SET_START_BLK = 2;
		public final static int EV_DMF_DESTINATION_ACTION_TYPE_SET_START_BLK_ALL = 3;
		public final static int EV_DMF_DESTINATION_ACTION_TYPE_INVALID = 4;
   }

	public static final class EV_DMF_DESC_CHANGE_TYPE {
		public final static int EV_DMF_DESC_CHANGE_TYPE_CREATE = 0;
		public final static int EV_DMF_DESC_CHANGE_TYPE_MODIFY = 1;
		public final static int EV_DMF_DESC_CHANGE_TYPE_REMOVE = 2;
		public final static int EV_DMF_DESC_CHANGE_TYPE_REMOVE_ALL = 3;
		public final static int EV_DMF_DESC_CHANGE_TYPE_START = 4;
		public final static int EV_DMF_DESC_CHANGE_TYPE_RESTART = 5;
		public final static int EV_DMF_DESC_CHANGE_TYPE_ABORT = 6;
		public final static int EV_DMF_DESC_CHANGE_TYPE_PAUSE = 7;
		public final static int EV_DMF_DESC_CHANGE_TYPE_RESUME = 8;
		public final static int EV_DMF_DESC_CHANGE_TYPE_THROTTLE = 9;
		public final static int EV_DMF_DESC_CHANGE_TYPE_TRESPASS = 10;
		public final static int EV_DMF_DESC_CHANGE_TYPE_MARK = 11;
		public final static int EV_DMF_DESC_CHANGE_TYPE_UNMARK = 12;
		public final static int EV_DMF_DESC_CHANGE_TYPE_BULKCOPY = 13;
		public final static int EV_DMF_DESC_CHANGE_TYPE_BULKCOPY_ALL = 14;
		public final static int EV_DMF_DESC_CHANGE_TYPE_FULLCOPY = 15;
		public final static int EV_DMF_DESC_CHANGE_TYPE_START_FULLCOPY = 16;
		public final static int EV_DMF_DESC_CHANGE_TYPE_MODIFY_COPYTYPE = 17;
		public final static int EV_DMF_DESC_CHANGE_TYPE_MODIFY_GRANULARITY = 18; //updates timeout and granularity
		public final static int EV_DMF_DESC_CHANGE_TYPE_INVALID = 19;
	}

	public static final class EV_DMF_ENVIRON_CHANGE_TYPE {
		public final static int EV_DMF_ENVIRON_CHANGE_TYPE_SESSION_MAX = 0;
		public final static int EV_DMF_ENVIRON_CHANGE_TYPE_NUM_BUFFERS = 1;
		public final static int EV_DMF_ENVIRON_CHANGE_TYPE_BUFFER_SIZE = 2;
		public final static int EV_DMF_ENVIRON_CHANGE_TYPE_CHECKPOINT = 3;
		public final static int EV_DMF_ENVIRON_CHANGE_TYPE_INVALID = 4;
	}
	
	public final static class EV_HBA_PORT_TYPE {
		public final static int EV_HBA_PORT_TYPE_INVALID = 0;
		/**
		 * INVALID and UNINITIALIZED are both 0, so a stored value cannot tell them apart. One
		 * switch also cannot list both as case labels, because Java rejects duplicate case
		 * constants.
		 */
		public final static int EV_HBA_PORT_TYPE_UNINITIALIZED = 0;
		public final static int EV_HBA_PORT_TYPE_FIBRE = 1;
		public final static int EV_HBA_PORT_TYPE_iSCSI = 2;
		public final static int EV_HBA_PORT_TYPE_FCOE = 3;
		public final static int EV_HBA_PORT_TYPE_SAS = 4;
		public final static int EV_HBA_PORT_TYPE_MAX = 5;
	}
	
	public final static class EV_FAMILY_ID {

		public static final int EV_AC_ACBEL_OCTANE = 0xb002900;
		public static final int EV_AC_ACBEL_BLASTOFF = 0xb002a00;
		public static final int EV_AC_ACBEL_OPTIMUS = 0xb003100;
		public static final int EV_AC_FLEXPOWER_BLASTOFF = 0xb003400;
		public static final int EV_AC_FLEXPOWER_OPTIMUS = 0xb003600;
	}    
	
	/**
	 * Codes fit in one unsigned byte but are not in numeric order: USESYSTEMTYPE (0x80) sits among
	 * the 0x1x codes. Stored in a Java byte, 0x80 becomes -128 and 0xff becomes -1, so reading one
	 * back needs & 0xFF before comparing. The set has gaps and cannot be treated as a dense range.
	 */
	public final static class EV_HBAPORT_INITIATOR_TYPE {
		public final static int EV_HBAPORT_INITIATOR_TYPE_SYSTEM_DEFAULT = 0x00;
		public final static int EV_HBAPORT_INITIATOR_TYPE_HP_AUTOTRESSPASS = 0x02;
		public final static int EV_HBAPORT_INITIATOR_TYPE_FIBRE_OPEN_CLARIION = 0x03;
		public final static int EV_HBAPORT_INITIATOR_TYPE_SGI = 0x09;
		public final static int EV_HBAPORT_INITIATOR_TYPE_HP_NO_AUTOTRESSPASS = 0x0A;
		/**
		 * The 0X and 0x prefixes mean the same in Java.
		 */
		public final static int EV_HBAPORT_INITIATOR_TYPE_DELL = 0X13;
		public final static int EV_HBAPORT_INITIATOR_TYPE_FUJITSU_SIEMENS = 0X16;
		public final static int EV_HBAPORT_INITIATOR_TYPE_CLARIIONARRAY = 0x18;
		public final static int EV_HBAPORT_INITIATOR_TYPE_CLARIIONARRAY_ENABLED = 0x19;
		public final static int EV_HBAPORT_INITIATOR_TYPE_CLARIIONARRAY_NONCMI = 0x1a;
		public final static int EV_HBAPORT_INITIATOR_TYPE_USESYSTEMTYPE = 0x80;
		public final static int EV_HBAPORT_INITIATOR_TYPE_HP_SAUNA = 0x1b;
		public final static int EV_HBAPORT_INITIATOR_TYPE_TRU64 = 0x1c;
		public final static int EV_HBAPORT_INITIATOR_TYPE_HP_ALT_SYSTEM = 0x1d;
		public final static int EV_HBAPORT_INITIATOR_TYPE_HP_ALT2_SYSTEM = 0x1e;
		public final static int EV_HBAPORT_INITIATOR_TYPE_RECOVERPOINT_APPLIANCE = 0x1f;
		public final static int EV_HBAPORT_INITIATOR_TYPE_CELERRA = 0x20;
		public final static int EV_HBAPORT_INITIATOR_TYPE_INVALID = 0xff;
	}
}
