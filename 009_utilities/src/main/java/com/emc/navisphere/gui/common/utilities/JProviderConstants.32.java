package com.emc.navisphere.gui.common.utilities;

/**
 * Provider constants, grouped into nested constant holder classes for process,
 * thin pool, SCSI, subdisk, volume, speed and related states and types.
 */
public class JProviderConstants
{

   /**
    * Every nested holder keeps compile-time int constants. Java inlines them into the classes that
    * read them, so changing a value requires recompiling those classes as well.
    */
   public static final class PE_TASK_STATE_ENUM
   {
      /**
       * NEW through EXCEPTION (2 to 10) carry the same numbers as the matching
       * THINPOOL_OPERATION_STATE values. Neither holder assigns 1, and this one also has no 0.
       */
      public static final int PE_TASK_STATE_NEW              = 2;			/* 0x2 */
      public static final int PE_TASK_STATE_STARTING         = 3;			/* 0x3 */
      public static final int PE_TASK_STATE_RUNNING          = 4;			/* 0x4 */
      public static final int PE_TASK_STATE_SUSPENDED        = 5;			/* 0x5 */
      public static final int PE_TASK_STATE_SHUTTINGDOWN     = 6;			/* 0x6 */
      public static final int PE_TASK_STATE_COMPLETED        = 7;			/* 0x7 */
      public static final int PE_TASK_STATE_TERMINATED       = 8;			/* 0x8 */
      public static final int PE_TASK_STATE_KILLED           = 9;			/* 0x9 */
      public static final int PE_TASK_STATE_EXCEPTION        = 10;		/* 0xa */
   }

   public static final class PE_TASK_TYPE_ENUM
   {
      public static final int PE_TASK_TYPE_INVALID =	0;		/* 0x0 */
      public static final int PE_TASK_TYPE_POOL_RELOCATION=	1;		/* 0x1 */
      public static final int PE_TASK_TYPE_POOL_RELOCATION_WITH_ANALYSIS =	2;	/* 0x2 */
   }

   public static final class PE_THROTTLE_ENUM
   {
      /**
       * Same numbers as THINPOOL_DEDUPLICATION_THROTTLE_RATE_MAPPING, except that 0 is NONE here
       * and INVALID there.
       */
      public static final int PE_THROTTLE_NONE = 0;
      public static final int PE_THROTTLE_LOW =	1;
      public static final int PE_THROTTLE_MEDIUM =	2;
      public static final int PE_THROTTLE_HIGH =	3;
   }

   public static final class ProcessObjectOperationType
   {
      /**
       * MIN shares its value with INVALID. A check of MIN <= v < MAX still admits INVALID. MAX is
       * exclusive, one past RESTORING (13).
       */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_MIN           = 0;	/* 0x0 */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_INVALID       = 0;	/* 0x0 */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_ADD_FLU       = 1;	/* 0x1 */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_RECOVERY      = 2;	/* 0x2 */
      public static final int PROCESS_OBJECT_OPERATION_FS_RECOVERY        = 3;	/* 0x3 */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_VERIFY        = 4;	/* 0x4 */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_EXPAND_LU     = 5;	/* 0x5 */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_SHRINK_LU     = 6;	/* 0x6 */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_SPACE_RECLAIMATION = 7;	/* 0x7 */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_SLICE_RELOCATION =	8;	/* 0x8 */

      public static final int PROCESS_OBJECT_OPERATION_TYPE_PREPARING =	9;	/* 0x9 */

      /* Auto-tiering optimization */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_OPTIMIZING =	10;	/* 0xa */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_ATTACHING =	11;	/* 0xb */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_DETACHING =	12;	/* 0xc */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_RESTORING =	13;	/* 0xd */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_MAX =	14;	/* 0xe */
   }

   public static final class ProcessObjectState
   {
      /**
       * Holds the same numbers, 100 through 108, for the same state names as
       * THINPOOL_PROCESS_OPERATION_STATE. A value from either holder reads the same in the other
       * while both stay in step.
       */
      public static final int PROCESS_OBJECT_STATE_MIN =	100;	/* 0x64 */
      public static final int PROCESS_OBJECT_STATE_INVALID =	100;	/* 0x64 */
      public static final int PROCESS_OBJECT_STATE_RUNNING =	101;	/* 0x65 */
      public static final int PROCESS_OBJECT_STATE_COMPLETE =	102;	/* 0x66 */
      public static final int PROCESS_OBJECT_STATE_ABORTED =	103;	/* 0x67 */
      public static final int PROCESS_OBJECT_STATE_FAILED =	104;	/* 0x68 */
      public static final int PROCESS_OBJECT_STATE_DESTROY =	105;	/* 0x69 */
      public static final int PROCESS_OBJECT_STATE_DESTROYING =	106;	/* 0x6a */
      public static final int PROCESS_OBJECT_STATE_ABORTING =	107;	/* 0x6b */
      public static final int PROCESS_OBJECT_STATE_MAX =	108;	/* 0x6c */
   }

   public static final class ROUTE_ORIG
   {
      public static final int ORIG_INVALID		= 0x0;

      /*
         ORIG_TESTING

         This type indicates a route that is going through because of a
         diagnostic test sending data to the MVM.
      */
      public static final int ORIG_TESTING		= 0x1;

      /*
         ORIG_DIAGNOSTIC

         If we are going through an offline SP, then this special "open" routine
         allows access to the diagnostic hardware if it is present.
       */

      public static final int ORIG_DIAGNOSTIC		= 0x2;

      public static final int ORIG_OS			= 0x4;

      /*
         ORIG_ADMINISTRATOR

         This type indicates a route which was created by the administrator
         using the traditional CLI ("HOST_ADHOC").
      */
      public static final int ORIG_ADMINISTRATOR	= 0x8 	/* 0x8 */;

      public static final int ORIG_ZONE 		= 0x10	/* 0x10 */;

      /**
       * Must equal the OR of every origin bit above: 0x1 | 0x2 | 0x4 | 0x8 | 0x10 = 0x1F. A new
       * origin bit is not covered until this mask is widened.
       */
      public static final int ORIG_ALL		= 0x1F;
   }

   public static final class SC_ACTIV_COPY_OPTION
   {
      public static final int SC_ACTIV_COPY_OPTION_UNSPECIFIED = 0x00;
      public static final int SC_ACTIV_COPY_OPTION_FULL = 0x01;
      public static final int SC_ACTIV_COPY_OPTION_NOMARK = 0x02;
      /**
       * Numerically NOMARK_ALL (0x03) equals FULL | NOMARK (0x01 | 0x02).
       */
      public static final int SC_ACTIV_COPY_OPTION_NOMARK_ALL = 0x03;
   }

   public static final class SC_PROVIDER_CONNECTION_TYPE_PREFERENCE
   {
      /**
       * Numbering starts at 1, so 0 is not a defined preference.
       */
      public static final int SC_PROVIDER_CONNECTION_TYPE_PREFERENCE_NONE = 1;
      public static final int SC_PROVIDER_CONNECTION_TYPE_PREFERENCE_FC_ONLY = 2;
      public static final int SC_PROVIDER_CONNECTION_TYPE_PREFERENCE_ISCSI_ONLY = 3;
      public static final int SC_PROVIDER_CONNECTION_TYPE_PREFERENCE_FC_FIRST = 4;
      public static final int SC_PROVIDER_CONNECTION_TYPE_PREFERENCE_ISCSI_FIRST = 5;
      public static final int SC_PROVIDER_CONNECTION_TYPE_PREFERENCE_NOT_APPLICABLE =  6;
   }

   public static final class SF_LOGICAL_OBJECT_TYPE
   {
      public static final int SF_LOGICAL_OBJECT_TYPE_INVALID = 0x0;
      public static final int SF_LOGICAL_OBJECT_TYPE_PARTITION = 0x1;
      public static final int SF_LOGICAL_OBJECT_TYPE_SUBDISK = 0x2;
      public static final int SF_LOGICAL_OBJECT_TYPE_VOLUME = 0x4;
      public static final int SF_LOGICAL_OBJECT_TYPE_USERDATA = 0x8;
      /**
       * The types above are single bits, but MAX is USERDATA + 1 = 0x9. That is the same number as
       * PARTITION | USERDATA, so MAX is not a mask, and an ORed pair of types can equal it.
       */
      public static final int SF_LOGICAL_OBJECT_TYPE_MAX = 0x9;
   }

   public static final class SF_SCSI_DEVICE_TYPE
   {
      // General
      public static final int SF_SCSI_DEVICE_TYPE_INVALID  = 0x0000;
      public static final int SF_SCSI_DEVICE_TYPE_GENERIC = 0x0001;
      public static final int SF_SCSI_DEVICE_TYPE_DISK_GENERIC = 0x0002;
      public static final int SF_SCSI_DEVICE_TYPE_DISK_CLARIION = 0x0004;
      public static final int SF_SCSI_DEVICE_TYPE_SP = 0x0008;
      public static final int SF_SCSI_DEVICE_TYPE_DISK_SYMMETRIX = 0x0010;
      public static final int SF_SCSI_DEVICE_TYPE_DISK_COMPAQ = 0x0020;

      // If you want the drive type to be used for file association a device with "ONLYGENERIC" &
      // "NONSPDISK_ALL" is good
      public static final int SF_SCSI_DEVICE_TYPE_ONLYGENERIC = ( SF_SCSI_DEVICE_TYPE_GENERIC |
                                                               SF_SCSI_DEVICE_TYPE_DISK_GENERIC |
                                                               SF_SCSI_DEVICE_TYPE_SP );

      public static final int SF_SCSI_DEVICE_TYPE_NONSPDISK_VOL = (   SF_SCSI_DEVICE_TYPE_DISK_CLARIION |
                                                                    SF_SCSI_DEVICE_TYPE_DISK_SYMMETRIX );
      /**
       * Worked value: NONSPDISK_VOL 0x14 | DISK_GENERIC 0x2 | DISK_COMPAQ 0x20 = 0x36. SP (0x8)
       * and GENERIC (0x1) are left out.
       */
      public static final int SF_SCSI_DEVICE_TYPE_NONSPDISK_ALL = (   SF_SCSI_DEVICE_TYPE_NONSPDISK_VOL   |
                                                                    SF_SCSI_DEVICE_TYPE_DISK_GENERIC |
                                                                    SF_SCSI_DEVICE_TYPE_DISK_COMPAQ );

   // As of now, nothing is associated with this device type. This asks only for
   // "Special Devices"
      public static final int SF_SCSI_DEVICE_TYPE_BASE = SF_SCSI_DEVICE_TYPE_GENERIC |
                                                         SF_SCSI_DEVICE_TYPE_NONSPDISK_ALL ;
  // SP and Non disk Devices
      public static final int SF_SCSI_DEVICE_TYPE_SPORNONDISK_ALL = (   SF_SCSI_DEVICE_TYPE_SP                |
                                                                     SF_SCSI_DEVICE_TYPE_GENERIC);

      // Navisphere Devices
      public static final int SF_SCSI_DEVICE_TYPE_NAVI_ALL =  SF_SCSI_DEVICE_TYPE_DISK_CLARIION ;

      // Lun Remapping
      public static final int SF_SCSI_DEVICE_TYPE_LUN_REMAPPING = SF_SCSI_DEVICE_TYPE_DISK_SYMMETRIX;

      // EMC Devices
      public static final int SF_SCSI_DEVICE_TYPE_EMC_ALL =(   SF_SCSI_DEVICE_TYPE_NAVI_ALL | SF_SCSI_DEVICE_TYPE_LUN_REMAPPING );
   }

   public static final class SF_SUBDISK_TYPE
   {
      /**
       * Sequential codes, not bits like SF_LOGICAL_OBJECT_TYPE. MAX is one past the last valid
       * type.
       */
      public static final int SF_SUBDISK_TYPE_INVALID = 0x0000;
      public static final int SF_SUBDISK_TYPE_VERITAS = 0x0001;
      public static final int SF_SUBDISK_TYPE_NT = 0x0002;
      public static final int SF_SUBDISK_TYPE_MAX = 0x0003;
   }

   public static final class SF_USERDATA_TYPE
   {
      /**
       * Sequential codes, and MAX (6) is one past REMOVABLE.
       */
      public static final int SF_USERDATA_TYPE_INVALID = 0x0000;
      public static final int SF_USERDATA_TYPE_FILESYSTEM = 0x0001;
      public static final int SF_USERDATA_TYPE_DATABASE = 0x0002;
      public static final int SF_USERDATA_TYPE_NETWORK_MOUNTPOINT = 0x0003;
      public static final int SF_USERDATA_TYPE_CDROM = 0x0004;
      public static final int SF_USERDATA_TYPE_REMOVABLE = 0x0005;
      public static final int SF_USERDATA_TYPE_MAX = 0x0006;
   }

   public static final class SF_VOLUME_TYPE
   {
      /**
       * Sequential codes, and MAX (5) is exclusive. AIX (4) is the last valid type.
       */
      public static final int SF_VOLUME_TYPE_INVALID = 0x0000;
      public static final int SF_VOLUME_TYPE_GENERIC = 0x0001;
      public static final int SF_VOLUME_TYPE_VERITAS = 0x0002;
      public static final int SF_VOLUME_TYPE_NT = 0x0003;
      public static final int SF_VOLUME_TYPE_AIX = 0x0004;
      public static final int SF_VOLUME_TYPE_MAX = 0x0005;
   }

   public static final class SPPORT_SPEED
   {
      public static final int SPEED_HARDWARE_DEFAULT =0;    // let the HW decide
      public static final int SPEED_ONE_GIGABIT =0x0001;
      public static final int SPEED_TWO_GIGABIT =0x0002;
      public static final int SPEED_FOUR_GIGABIT =0x0004;
      public static final int SPEED_EIGHT_GIGABIT =0x0008;
      public static final int SPEED_TEN_GIGABIT =0x0010;
      /**
       * Numeric order is not speed order. This flag (0x20) is above TEN_GIGABIT (0x10), and the
       * megabit flags sit at 0x1000 and 0x2000, above every gigabit flag except SIXTEEN.
       */
      public static final int SPEED_ONE_FIVE_GIGABIT =0x0020;
      public static final int SPEED_THREE_GIGABIT =0x0040;
      public static final int SPEED_SIX_GIGABIT =0x0080;
      public static final int SPEED_TWELVE_GIGABIT =0x0100;
      public static final int SPEED_TEN_MEGABIT =0x1000;
      public static final int SPEED_100_MEGABIT =0x2000;
      public static final int SPEED_SIXTEEN_GIGABIT =0x4000;
      public static final int SPEED_AUTO_SELECT =0x8000;
      /**
       * These four values set most of the 16 bits. Compare them with == before any bit test, or
       * they will match almost every speed flag. SPEED_HARDWARE_DEFAULT is 0 and sets no bit at
       * all.
       */
      public static final int SPEED_UNSPECIFIED =0xFFFC;
      public static final int SPEED_INVALID =0xFFFD;
      public static final int SPEED_INDETERMIN =0xFFFE;
      public static final int SPEED_NA =0xFFFF;
   }

   /**
    * Sequential codes, and MAX (7) is one past TIME.
    */
   public static final class SP_UPDATE_PARAM_TYPE
   {
      public static final int SP_UPDATE_PARAM_TYPE_CACHE    = 0;
      public static final int SP_UPDATE_PARAM_TYPE_MEM      = 1;
      public static final int SP_UPDATE_PARAM_TYPE_VBUS     = 2;
      public static final int SP_UPDATE_PARAM_TYPE_FBUS     = 3;
      public static final int SP_UPDATE_PARAM_TYPE_SP       = 4;
      public static final int SP_UPDATE_PARAM_TYPE_GENCONFIG= 5;
      public static final int SP_UPDATE_PARAM_TYPE_TIME     = 6;
      public static final int SP_UPDATE_PARAM_TYPE_MAX      = 7;
   }

   public static final class THINPOOL_DEDUPLICATION_POOL_STATE
   {
      /**
       * No MAX is defined. Valid states run from 0 to 4.
       */
      public static final int THINPOOL_DEDUPLICATION_POOL_STATE_INVALID = 0;
      public static final int THINPOOL_DEDUPLICATION_POOL_STATE_IDLE = 1;     //RP not created or DEACTIVATED too
      public static final int THINPOOL_DEDUPLICATION_POOL_STATE_PENDING = 2;  //The WORKQ has deduping item but scheduler hasn't scheduled a thread to process the queue
      public static final int THINPOOL_DEDUPLICATION_POOL_STATE_RUNNING = 3;  // Any time there are active threads
      public static final int THINPOOL_DEDUPLICATION_POOL_STATE_PAUSED = 4;   // there are dedupe work items but no active threads
   }

   public static final class THINPOOL_DEDUPLICATION_THROTTLE_RATE_MAPPING
   {
      public static final int THINPOOL_DEDUPLICATION_THROTTLE_INVALID = 0;
      public static final int THINPOOL_DEDUPLICATION_THROTTLE_LOW = 1;
      public static final int THINPOOL_DEDUPLICATION_THROTTLE_MED = 2;
      public static final int THINPOOL_DEDUPLICATION_THROTTLE_HIGH = 3;
   }

   public static final class THINPOOL_ID
   {
      /**
       * -1 is the marker for no pool and must not collide with any real id.
       */
      public static final int THINPOOL_INVALID_ID = -1;
   }

   public static final class THINPOOL_OPERATION_STATE
   {
      /**
       * MIN and INVALID are both 0. The value 1 is never assigned, and MAX (17) is one past
       * ABORTED.
       */
      public static final int THINPOOL_OPERATION_STATE_MIN = 0;
      public static final int THINPOOL_OPERATION_STATE_INVALID = 0;
      public static final int THINPOOL_OPERATION_STATE_NEW = 2;

      /*
      * Sufficient storage has been located to begin operation
      */
      public static final int THINPOOL_OPERATION_STATE_STARTING = 3;

      /*
      * Operation is in progress
      */
      public static final int THINPOOL_OPERATION_STATE_RUNNING = 4;

      /*
      * Operation is suspended
      */
      public static final int THINPOOL_OPERATION_STATE_SUSPENDED = 5;


      /*
      * Operation is being brought to an orderly conclusion
       */
      public static final int THINPOOL_OPERATION_STATE_SHUTTING_DOWN = 6;

      /*
      * Operation has completed successfully
       */
      public static final int THINPOOL_OPERATION_STATE_COMPLETED = 7;

      /*
      * Operation has terminated abnormally
       */
      public static final int THINPOOL_OPERATION_STATE_TERMINATED = 8;

      /*
      * Operation has been terminated per external request
       */
      public static final int THINPOOL_OPERATION_STATE_KILLED = 9;

      /*
      * Operation has encountered an exception condition
       */
      public static final int THINPOOL_OPERATION_STATE_EXCEPTION = 10;
      public static final int THINPOOL_OPERATION_STATE_SERVICE = 11;
      public static final int THINPOOL_OPERATION_STATE_QUERY_PENDING = 12;

      /*
      * Operation is being rolled back to current stable state
       */
      public static final int THINPOOL_OPERATION_STATE_ROLLBACK = 13;

      /*
      * Operation is being marked to be aborted
       */
      public static final int THINPOOL_OPERATION_STATE_ABORTING = 14;

      /*
      * Operation is in the process of being destroyed.
       */
      public static final int THINPOOL_OPERATION_STATE_DESTROYING = 15;

      /*
      * Operation has been aborted
       */
      public static final int THINPOOL_OPERATION_STATE_ABORTED = 16;
      public static final int THINPOOL_OPERATION_STATE_MAX = 17;
   }

   public static final class THINPOOL_PROCESS_OPERATION_STATE
   {
      /**
       * Mirrors ProcessObjectState value for value. Editing one without the other breaks that
       * match.
       */
      public static final int THINPOOL_PROCESS_OPERATION_STATE_MIN = 100;
      public static final int THINPOOL_PROCESS_OPERATION_STATE_INVALID = 100;
      public static final int THINPOOL_PROCESS_OPERATION_STATE_RUNNING = 101;
      public static final int THINPOOL_PROCESS_OPERATION_STATE_COMPLETE = 102;
      public static final int THINPOOL_PROCESS_OPERATION_STATE_ABORTED = 103;
      public static final int THINPOOL_PROCESS_OPERATION_STATE_FAILED = 104;
      public static final int THINPOOL_PROCESS_OPERATION_STATE_DESTROY = 105;
      public static final int THINPOOL_PROCESS_OPERATION_STATE_DESTROYING = 106;
      public static final int THINPOOL_PROCESS_OPERATION_STATE_ABORTING = 107;
      public static final int THINPOOL_PROCESS_OPERATION_STATE_MAX = 108;
   }

   public static final class THINPOOL_STATUS
   {
      /*
      * The thin pool was recovered cleanly, no need to expend effort to maintain
      * a clean state
      */
      public static final int THINPOOL_STATUS_OK = 0;

      /*
      * The thin pool was recovered dirty, need to run the server recovery method now
       */
      public static final int THINPOOL_STATUS_REQUIRES_RECOVERY_NOW = 1898808600;

      /*
      * The thin pool was recovered dirty, need to run the server recovery method soon
       */
      public static final int THINPOOL_STATUS_REQUIRES_RECOVERY_ASAP = 1898808601;

      /*
      * The thin pool was recovered dirty, need to run the server recovery method sometime
       */
      public static final int THINPOOL_STATUS_REQUIRES_RECOVERY_LATER = 1898808602;
      /**
       * One past REQUIRES_RECOVERY_LATER. The three recovery values are consecutive, so they can
       * be range-checked against this bound.
       */
      public static final int THINPOOL_STATUS_MAX = 1898808603;
   }


   public static final class THIN_DRIVER_STATE
   {
      /**
       * MIN equals INVALID (0), and MAX (4) is one past DEGRADED.
       */
      public static final int THIN_DRIVER_STATE_MIN                   = 0;
      public static final int THIN_DRIVER_STATE_INVALID               = 0;
      public static final int THIN_DRIVER_STATE_READY                 = 1;

      // SP believe peer is not alive, so letting
      // local IO to complete locally
      public static final int THIN_DRIVER_STATE_READY_BUT_PEER_DEGRADED  = 2;
      public static final int THIN_DRIVER_STATE_DEGRADED              = 3;
      public static final int THIN_DRIVER_STATE_MAX                   = 4;
   }

   public static final class TIER_INDEX
   {
      /**
       * Indexes 0 to 2 are usable as array positions. TIER_COUNT_MAX (3) is the array length, not
       * an index.
       */
      public static final int TIER_CAPACITY_INDEX    = 0;
      public static final int TIER_PERFORMANCE_INDEX = 1;
      public static final int TIER_EXTREME_PERFORMANCE_INDEX = 2;
      public static final int TIER_COUNT_MAX = 3;
   }

   public static final class ThinPoolActiveOperation
   {
      public static final int THIN_POOL_ACTIVE_OPERATION_MIN = -1;
      public static final int THIN_POOL_ACTIVE_OPERATION_INVALID = -1;
      public static final int THIN_POOL_ACTIVE_OPERATION_READY = 0;
      public static final int THIN_POOL_ACTIVE_OPERATION_CREATE = 1;
      public static final int THIN_POOL_ACTIVE_OPERATION_EXPAND = 2;
      public static final int THIN_POOL_ACTIVE_OPERATION_SHRINK = 3;
      public static final int THIN_POOL_ACTIVE_OPERATION_DESTROY = 4;
      public static final int THIN_POOL_ACTIVE_OPERATION_UNDOEXPANSION = 5;
      public static final int THIN_POOL_ACTIVE_OPERATION_RECOVER = 6;
      public static final int THIN_POOL_ACTIVE_OPERATION_VERIFY = 7;
      public static final int THIN_POOL_ACTIVE_OPERATION_FS_RECOVERY = 8;
      public static final int THIN_POOL_ACTIVE_OPERATION_SET_EFDC_USAGE = 9;
      /**
       * UNKNOWN and MAX share 1000. Unlike the other holders, MAX here is itself a named value,
       * not one past the last. Values 10 through 999 are unassigned.
       */
      public static final int THIN_POOL_ACTIVE_OPERATION_UNKNOWN = 1000;
      public static final int THIN_POOL_ACTIVE_OPERATION_MAX = 1000;
   }

   public static final class ThinPoolOpCMD
   {
      /**
       * MIN equals INVALID (-1), and MAX (11) is one past DELETE_RECOVERY_PROCESS_OBJECT.
       * NO_OPERATION is 0 and is a real command, distinct from INVALID.
       */
      public static final int THINPOOL_OP_CMD_MIN = -1;
      public static final int THINPOOL_OP_CMD_INVALID = -1;

      /*
      * No operation
       */
      public static final int THINPOOL_OP_CMD_NO_OPERATION = 0;

      /*
      * Activate a FLU
       */
      public static final int THINPOOL_OP_CMD_ACTIVATE_FLU = 1;

      /*
      * Relocate data for a remove
       */
      public static final int THINPOOL_OP_CMD_EVACUATE_FOR_SHRINK = 2;

      /*
      * Remove a FLU
       */
      public static final int THINPOOL_OP_CMD_REMOVE_COMPONENT = 3;

      /*
      * Start a recovery operation
       */
      public static final int THINPOOL_OP_CMD_RECOVER = 4;

      /*
      * Clear recovery flag
       */
      public static final int THINPOOL_OP_CMD_CLEAR_RECOVERY_FLAG = 5;

      /*
      * Deactivate a component
       */
      public static final int THINPOOL_OP_CMD_DEACTIVATE = 6;

      /*
      * Abort a process object
       */
      public static final int THINPOOL_OP_CMD_ABORT_PROCESS_OBJECT = 7;

      /*
      * Throttle a process object
       */
      public static final int THINPOOL_OP_CMD_THROTTLE_PROCESS_OBJECT = 8;

      /*
      * Verify extent map
       */
      public static final int THINPOOL_OP_CMD_VERIFY = 9;

      /*
      * Delete a recovery process object
       */
      public static final int THINPOOL_OP_CMD_DELETE_RECOVERY_PROCESS_OBJECT = 10;

      public static final int THINPOOL_OP_CMD_MAX = 11;
   }

   public static final class ThinPoolState
   {
      /**
       * MIN equals INVALID (0), and MAX (7) is one past EXPUNGING.
       */
      public static final int THIN_POOL_STATE_MIN = 0;
      public static final int THIN_POOL_STATE_INVALID = 0;
      public static final int THIN_POOL_STATE_INITIALIZING = 1;

      /*
       * Initialization phase is largely complete, pool is ready
       * to respond to client requests
        */
      public static final int THIN_POOL_STATE_READY = 2;

      /*
      * There is something wrong with this pool
       */
      public static final int THIN_POOL_STATE_FAULTED = 3;

      /*
      * The pool has been administratively disabled
       */
      public static final int THIN_POOL_STATE_OFFLINE = 4;

      /*
      * The pool is being destroyed
       */
      public static final int THIN_POOL_STATE_DESTROYING = 5;

      /*
      * The thin pool is in transition to offline
       */
      public static final int THIN_POOL_STATE_EXPUNGING = 6;
      public static final int THIN_POOL_STATE_MAX = 7;
  }

   public static final class ThresholdType
   {
      /**
       * MIN equals INVALID (-1). The two real thresholds are 0 and 1, and MAX is 2.
       */
      public static final int THINPOOL_THRESHOLD_MIN = -1;
      public static final int THINPOOL_THRESHOLD_INVALID = -1;
      public static final int THINPOOL_FREESPACE_THRESHOLD = 0;
      public static final int THINPOOL_HARVESTING_THRESHOLD = 1;
      public static final int THINPOOL_THRESHOLD_MAX = 2;
   }

   public static final class VERIFY_PRIORITY
   {
      /**
       * Values climb in steps of 6 from ASAP to LOW: 0, 6, 12 (0x0c), 18 (0x12).
       */
      public static final int VERIFY_ASAP = 0x0000;
      public static final int VERIFY_HIGH = 0x0006;
      public static final int VERIFY_MED = 0x000c;
      public static final int VERIFY_LOW = 0x0012;
   }

   public static final class VMWARE_VM_DISK_MODE
   {
      public static final int VMWARE_VM_DISK_MODE_UNKNOWN              = 0;
      public static final int VMWARE_VM_DISK_MODE_APPEND               = 1;
      public static final int VMWARE_VM_DISK_MODE_INDEP_NON_PERSISTENT = 2;
      public static final int VMWARE_VM_DISK_MODE_INDEP_PERSISTENT     = 3;
      public static final int VMWARE_VM_DISK_MODE_NON_PERSISTENT       = 4;
      public static final int VMWARE_VM_DISK_MODE_PERSISTENT           = 5;
      public static final int VMWARE_VM_DISK_MODE_UNDOABLE             = 6;
   }

   public static final class ZGAUsageEnum
   {
      /**
       * UNDEFINED (-1) and NONE (0) are separate states. Zero does not mean undefined here.
       */
      public static final int ZGA_UNDEFINED = -1;
      public static final int ZGA_NONE = 0;
      public static final int ZGA_DEFINED = 1;
   }

   public static final class ev_bool
   {
      /**
       * These are int flags, not Java booleans. Only 0 and 1 are defined, and other ints have no
       * meaning here.
       */
      public static final int EV_FALSE =0;
      public static final int EV_TRUE =1;
   }
}
