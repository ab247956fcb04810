package com.emc.navisphere.gui.common.utilities;

// Nested constant classes that group integer codes for synchronization groups, sync images,
// SAN copy, server polling, SFP and SLIC hardware, snap copy members, software install errors,
// SP sub-devices and SP boot faults.
public class JProviderConstants
{
   
   /**
    * Every member is a compile-time int constant, which javac copies into each class that uses it,
    * so a changed value reaches other classes only after they are recompiled. Each nested class
    * numbers its codes on its own, and the same number means different things in different
    * classes.
    */
   public static final class EV_RM_SYNCGROUP_PROMOTE_TYPE
   {
      /**
       * There is no INVALID code for promote types; every value from 0 to 3 names a real promote
       * type.
       */
      public final static int EV_RM_SYNCGROUP_PROMOTE_TYPE_NORMAL = 0;
      public final static int EV_RM_SYNCGROUP_PROMOTE_TYPE_FORCE = 1;
      public final static int EV_RM_SYNCGROUP_PROMOTE_TYPE_LOCAL_ONLY = 2;
      public final static int EV_RM_SYNCGROUP_PROMOTE_TYPE_OUT_OF_SYNC = 3;
   }
   
   public static final class EV_RM_SYNCGROUP_RECOVERY_POLICY
   {
      public final static int EV_RM_SYNCGROUP_RECOVERY_POLICY_INVALID = 0;
      public final static int EV_RM_SYNCGROUP_RECOVERY_POLICY_AUTOMATIC = 1;
      public final static int EV_RM_SYNCGROUP_RECOVERY_POLICY_MANUAL = 2;
   }
   
   public static final class EV_RM_SYNCGROUP_STATE
   {
      /**
       * -1 marks an invalid group state, so 0 is a real state (IN_SYNC) and not an unset default.
       */
      public final static int EV_RM_SYNCGROUP_STATE_INVALID = -1;
      public final static int EV_RM_SYNCGROUP_STATE_IN_SYNC = 0;
      public final static int EV_RM_SYNCGROUP_STATE_CONSISTENT = 1;
      public final static int EV_RM_SYNCGROUP_STATE_SYNCING = 2;
      public final static int EV_RM_SYNCGROUP_STATE_OUT_OF_SYNC = 3;
      public final static int EV_RM_SYNCGROUP_STATE_SCRAMBLED = 4;
      public final static int EV_RM_SYNCGROUP_STATE_EMPTY = 5;
      public final static int EV_RM_SYNCGROUP_STATE_INCOMPLETE = 6;
      public final static int EV_RM_SYNCGROUP_STATE_LOCALONLY = 7;
   }
   
   public static final class EV_RM_SYNC_IMAGE_CONDITION
   {
      /**
       * UNKNOWN (0) and INVALID (8) are separate codes, and a zero-filled value reads as UNKNOWN.
       */
      public final static int EV_RM_SYNC_IMAGE_CONDITION_UNKNOWN = 0;
      public final static int EV_RM_SYNC_IMAGE_CONDITION_MASTER = 1;
      public final static int EV_RM_SYNC_IMAGE_CONDITION_NORMAL = 2;
      public final static int EV_RM_SYNC_IMAGE_CONDITION_ADMIN_FRACTURE = 3;
      public final static int EV_RM_SYNC_IMAGE_CONDITION_QUEUED_TO_BE_SYNCED = 4;
      public final static int EV_RM_SYNC_IMAGE_CONDITION_SYNCING = 5;
      public final static int EV_RM_SYNC_IMAGE_CONDITION_WAITING_ON_ADMIN = 6;
      public final static int EV_RM_SYNC_IMAGE_CONDITION_SYSTEM_FRACTURE = 7;
      public final static int EV_RM_SYNC_IMAGE_CONDITION_INVALID = 8;
   }
   
   public static final class EV_RM_SYNC_IMAGE_RECOVERY_POLICY
   {
      /**
       * The order differs from EV_RM_SYNCGROUP_RECOVERY_POLICY (0 invalid, 1 automatic, 2 manual).
       * Here 0 is MANUAL and INVALID comes last, so the two codes need separate mappings.
       */
      public final static int EV_RM_SYNC_IMAGE_RECOVERY_POLICY_MANUAL = 0;
      public final static int EV_RM_SYNC_IMAGE_RECOVERY_POLICY_AUTOMATIC = 1;
      public final static int EV_RM_SYNC_IMAGE_RECOVERY_POLICY_INVALID = 2;
   }
   
   public static final class EV_RM_SYNC_IMAGE_STATE
   {
      /**
       * Unlike EV_RM_SYNCGROUP_STATE, where IN_SYNC is 0 and OUT_OF_SYNC is 3, this image state
       * uses 0 for OUT_OF_SYNC and 1 for IN_SYNC.
       */
      public final static int EV_RM_SYNC_IMAGE_STATE_OUT_OF_SYNC = 0;
      public final static int EV_RM_SYNC_IMAGE_STATE_IN_SYNC = 1;
      public final static int EV_RM_SYNC_IMAGE_STATE_CONSISTENT = 2;
      public final static int EV_RM_SYNC_IMAGE_STATE_SYNCING = 3;
      public final static int EV_RM_SYNC_IMAGE_STATE_INVALID = 4;
   }
   
   public static final class EV_RM_SYNC_IMAGE_SYNCRATE
   {
      /**
       * Rate codes rise as the rate falls: HIGH is 0 and LOW is 2, so a larger code does not mean
       * a faster rate. USER_DEFINED and INVALID are not part of that scale.
       */
      public final static int EV_RM_SYNC_IMAGE_SYNCRATE_HIGH = 0;
      public final static int EV_RM_SYNC_IMAGE_SYNCRATE_MEDIUM = 1;
      public final static int EV_RM_SYNC_IMAGE_SYNCRATE_LOW = 2;
      public final static int EV_RM_SYNC_IMAGE_SYNCRATE_USER_DEFINED = 3;
      public final static int EV_RM_SYNC_IMAGE_SYNCRATE_INVALID = 4;
   }
   
   public static final class EV_RM_WRITE_POLICY
   {
      public final static int EV_RM_WRITE_POLICY_SYNCHRONOUS = 0;
      public final static int EV_RM_WRITE_POLICY_ASYNCHRONOUS = 1;
      public final static int EV_RM_WRITE_POLICY_INVALID = 2;
   }
   
   public static final class EV_SANCOPY_INCREMENTAL_TYPE
   {
      public final static int EV_SANCOPY_INCREMENTAL_TYPE_INVALID = 0;
      public final static int EV_SANCOPY_INCREMENTAL_TYPE_FULL = 1;
      public final static int EV_SANCOPY_INCREMENTAL_TYPE_INCREMENTAL = 2;
      public final static int EV_SANCOPY_INCREMENTAL_TYPE_BULK = 3;
      /**
       * MAX is one past BULK. INVALID is 0 here, whereas EV_SANCOPY_TYPE uses 0 for INCREMENTAL
       * and 1 for FULL, so a value from one class must not be read as the other.
       */
      public final static int EV_SANCOPY_INCREMENTAL_TYPE_MAX = 4;
   }
   
   public static final class EV_SANCOPY_NOMARK_TYPE
   {
      public final static int EV_SANCOPY_NOMARK_TYPE_NEW = 0;
      public final static int EV_SANCOPY_NOMARK_TYPE_ALL = 1;
      public final static int EV_SANCOPY_NOMARK_TYPE_INVALID = 2;
   }
   
   public static final class EV_SANCOPY_TYPE
   {
      public final static int EV_SANCOPY_TYPE_INCREMENTAL = 0;
      public final static int EV_SANCOPY_TYPE_FULL = 1;
      public final static int EV_SANCOPY_TYPE_INVALID = 2;
   }
   
   public static final class EV_SANCOPY_VERSION
   {
      public final static int EV_SANCOPY_VERSION_1 = 0;
      /**
       * Code 1 is skipped: VERSION_1 is 0 and VERSION_2 is 2, so a code is not the version number,
       * and a table indexed by code has an unused slot 1. MAX (4) is one past INVALID.
       */
      public final static int EV_SANCOPY_VERSION_2 = 2;
      public final static int EV_SANCOPY_VERSION_INVALID = 3;
      public final static int EV_SANCOPY_VERSION_MAX = 4;
   }
   
   public static final class EV_SERVER_POLL_TYPE
   {
      public final static int EV_SERVER_POLL_TYPE_UNKNOWN = 0x0;
      public final static int EV_SERVER_POLL_TYPE_VMWARE_ESX_VSI = 0x1;
      public final static int EV_SERVER_POLL_TYPE_MS_HYPERV_VSI = 0x2;
      public final static int EV_SERVER_POLL_TYPE_VMWARE_ESX_AUTOPUSH = 0x3;
      public final static int EV_SERVER_POLL_TYPE_AGENT = 0x4;
      public final static int EV_SERVER_POLL_TYPE_AGENT_SERIALIZED = 0x5;
      public final static int EV_SERVER_POLL_TYPE_CELERRA = 0x6;
      /**
       * MAX is one past CELERRA (0x6), so a valid poll type lies in 0 to 6.
       */
      public final static int EV_SERVER_POLL_TYPE_MAX = 0x7;
   }
   
   public static final class EV_SFP_STATE_TYPE
   {
      public static final int EV_SFP_STATE_TYPE_INVALID = (-1);
      public static final int EV_SFP_STATE_TYPE_NONE = 0;
      public static final int EV_SFP_STATE_TYPE_FAULTED = 1;
      public static final int EV_SFP_STATE_TYPE_REMOVED = 2;
      public static final int EV_SFP_STATE_TYPE_OKAY = 3;
      public static final int EV_SFP_STATE_TYPE_UNEQUAL = 4;
      /**
       * MAX is an alias for the last real state (4) and is inclusive, unlike EV_SLIC_CLASS_MAX and
       * EV_SERVER_POLL_TYPE_MAX, which are one past the last value. An array sized by this MAX
       * needs MAX + 1 slots.
       */
      public static final int EV_SFP_STATE_TYPE_MAX = EV_SFP_STATE_TYPE_UNEQUAL;
   }
   
   public static final class EV_SLIC_CLASS
   {
      public static final int EV_SLIC_CLASS_INVALID = (-1);
      public static final int EV_SLIC_CLASS_UNKNOWN = 0x0;
      public static final int EV_SLIC_CLASS_SLIC = 0x1;
      public static final int EV_SLIC_CLASS_MEZZANINE = 0x2;
      public static final int EV_SLIC_CLASS_BASEMODULE = 0x3;
      /**
       * MAX is one past BASEMODULE (3), so a valid class satisfies 0 <= code < MAX.
       */
      public static final int EV_SLIC_CLASS_MAX = 0x4;
   }
   
   public static final class EV_SLIC_TYPE
   {
      /**
       * The other codes in this class are single bits (0x1, 0x2, 0x4 up to 0x2000, then
       * 0x40000000), so they can be combined and tested with a mask, e.g. FC_4G | FC_8G = 0x5.
       * INVALID is -1, which has every bit set, so "(INVALID & flag) != 0" is true for every flag;
       * compare against INVALID by equality before masking.
       */
      public final static int EV_SLIC_TYPE_INVALID =  (-1);
      public final static int EV_SLIC_TYPE_UNKNOWN =  0x0;
      public final static int EV_SLIC_TYPE_FC_4G =    0x1;
      public final static int EV_SLIC_TYPE_ISCSI_1G = 0x2;
      public final static int EV_SLIC_TYPE_FC_8G =    0x4;
      public final static int EV_SLIC_TYPE_ISCSI_10G =    0x8;
      
      public final static int EV_SLIC_TYPE_SAS =   0x10;
      public final static int EV_SLIC_TYPE_FCOE =   0x20;
      public final static int EV_SLIC_TYPE_4PORT_ISCSI_1G =  0x40;
      public final static int EV_SLIC_TYPE_6G_SAS_1 =     0x80;
      public final static int EV_SLIC_TYPE_6G_SAS_2 =     0x100;
      public final static int EV_SLIC_TYPE_ISCSI_COPPER =    0x200;
      public final static int EV_SLIC_TYPE_ISCSI_10G_V2 =  0x400;
      public final static int EV_SLIC_TYPE_6G_SAS_3 =    0x800;
      public final static int EV_SLIC_TYPE_FC_16G =         0x1000;
      public final static int EV_SLIC_TYPE_4_PORT_ISCSI_10G =0x2000;
      /**
       * This uses bit 30, well above the hardware bits below it; UNSUPPORTED uses bit 31.
       */
      public final static int EV_SLIC_TYPE_NA =                   0x40000000;
      
      /**
       * In Java this hex literal sets the sign bit, so its value is Integer.MIN_VALUE
       * (-2147483648). A check such as "type < 0" catches it along with INVALID, so test it by
       * equality or by mask instead.
       */
      public final static int EV_SLIC_TYPE_UNSUPPORTED = 0x80000000;
   }
   
   public static final class EV_SNAPCOPY_MEMBER
   {
      public final static int EV_NOT_SNAP_MEMBER = 0;
      public final static int EV_SNAPSHOT_ACTIVE = 1;
      public final static int EV_SNAPSHOT_INACTIVE = 2;
      public final static int EV_FREE_CACHE_MEMBER = 3;
      public final static int EV_ALLOCATED_CACHE_MEMBER = 4;
      /**
       * MAX is one past ALLOCATED_CACHE_MEMBER, so member codes run 0 to 4, with 0 as
       * NOT_SNAP_MEMBER.
       */
      public final static int EV_SNAPCOPY_MEMBER_MAX = 5;
   }
   
   public static final class EV_SOFTWAREINSTALL_ERROR_TYPE
   {
      /**
       * These are fixed codes listed out of numeric order (0x8004 is the smallest, 0x803D the
       * largest), all with bit 0x8000 set. They do not form a sequence, so match each by exact
       * value.
       */
      public final static int EV_SOFTWAREINSTALL_ERROR_TYPE_ALREADY_INSTALLED = 0x8008;
      public final static int EV_SOFTWAREINSTALL_ERROR_TYPE_DUP_PACKAGE = 0x801E;
      public final static int EV_SOFTWAREINSTALL_ERROR_TYPE_COMMIT_NEEDED = 0x800F;
      public final static int EV_SOFTWAREINSTALL_ERROR_TYPE_FAILED_DEPENDENCY = 0x8004;
      public final static int EV_SOFTWAREINSTALL_ERROR_TYPE_BREAKS_DEPENDENCY = 0x801F;
      public final static int EV_SOFTWAREINSTALL_ERROR_TYPE_DOWNGRADE_NOT_ALLOWED = 0x8020;
      public final static int EV_SOFTWAREINSTALL_ERROR_TYPE_FAILED_PERMIT = 0x803C;
      public final static int EV_SOFTWAREINSTALL_ERROR_TYPE_BREAK_PERMIT = 0x803D;
   }
   
   public static final class EV_SPSUBDEVICE_STATE
   {
      public final static int EV_SPSUBDEVICE_STATE_INVALID = (-1);
      public final static int EV_SPSUBDEVICE_OK = 0x0;
      public final static int EV_SPSUBDEVICE_FAULT = 0x1;
      public final static int EV_SPSUBDEVICE_DIMMS = 0x2;
      /**
       * DIMM_0 to DIMM_7 run 3 to 10, so slot n is DIMM_0 + n (slot 5: 3 + 5 = 8). The pairs
       * follow at 0xb to 0xe, pair k being DIMM_0_1 + k. These differ from the boot-fault DIMM
       * codes, where slot 0 is 9.
       */
      public final static int EV_SPSUBDEVICE_DIMM_0 = 0x3;
      public final static int EV_SPSUBDEVICE_DIMM_1 = 0x4;
      public final static int EV_SPSUBDEVICE_DIMM_2 = 0x5;
      public final static int EV_SPSUBDEVICE_DIMM_3 = 0x6;
      public final static int EV_SPSUBDEVICE_DIMM_4 = 0x7;
      public final static int EV_SPSUBDEVICE_DIMM_5 = 0x8;
      public final static int EV_SPSUBDEVICE_DIMM_6 = 0x9;
      public final static int EV_SPSUBDEVICE_DIMM_7 = 0xa;
      public final static int EV_SPSUBDEVICE_DIMM_0_1 = 0xb;
      public final static int EV_SPSUBDEVICE_DIMM_2_3 = 0xc;
      public final static int EV_SPSUBDEVICE_DIMM_4_5 = 0xd;
      public final static int EV_SPSUBDEVICE_DIMM_6_7 = 0xe;
      public final static int EV_SPSUBDEVICE_BLADE = 0xf;
      public final static int EV_SPSUBDEVICE_SW_FAULT = 0x10;
      public final static int EV_SPSUBDEVICE_DIMM_NA = 0x11;
      /**
       * MAX is DIMM_NA itself (0x11 = 17) and so is inclusive: the states span -1 to 17, and an
       * array indexed by state needs MAX + 1 = 18 entries.
       */
      public final static int EV_SPSUBDEVICE_MAX = EV_SPSUBDEVICE_DIMM_NA;
   }
   
   /** Possible fault codes from the SP Boot path */
   public static final class EV_SP_BOOT_FAULT_CODE
   {
      /**
       * Code 0 is a CPU fault, so only -1 stands for no valid code; a zero-initialised field reads
       * as a CPU fault.
       */
      public final static int EV_SP_BOOT_FAULT_INVALID = -1; ///< invalid value
      
      /** There are no "don't dump" errors - these are bootpath specific errors */
      public final static int EV_SP_BOOT_FAULT_CPU = 0; ///< Bad CPU, can't continue
      public final static int EV_SP_BOOT_FAULT_IO_0 = 1; ///< IO Module 0 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_IO_1 = 2; ///< IO Module 1 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_ANNEX = 3; ///< Annex chassis fault
      public final static int EV_SP_BOOT_FAULT_CPU_IO_0 = 4; ///< CPU & IO Module 0 - 2G/4G failure (and SP swap failed)
      public final static int EV_SP_BOOT_FAULT_CPU_IO_1 = 5; ///< CPU & IO Module 1 - 2G/4G failure (and SP swap failed)
      public final static int EV_SP_BOOT_FAULT_CPU_ANNEX = 6; ///< CPU & Annex chassis fault (and SP swap failed)
      public final static int EV_SP_BOOT_FAULT_CPU_DIMMS = 7; ///< CPU & both DIMMs failed
      public final static int EV_SP_BOOT_FAULT_DIMMS = 8; ///< DIMMs very fault (this indicates failure of both pairs, not SPD failures)
      /**
       * Slot n is DIMM_0 + n, e.g. slot 7 = 9 + 7 = 16, and the four pairs follow at 17 to 20.
       */
      public final static int EV_SP_BOOT_FAULT_DIMM_0 = 9; ///< DIMM slot 0 SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_1 = 10; ///< DIMM slot 1 SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_2 = 11; ///< DIMM slot 2 SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_3 = 12; ///< DIMM slot 3 SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_4 = 13; ///< DIMM slot 4 SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_5 = 14; ///< DIMM slot 5 SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_6 = 15; ///< DIMM slot 6 SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_7 = 16; ///< DIMM slot 7 SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_0_1 = 17; ///< DIMM sockets 0/1 pair SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_2_3 = 18; ///< DIMM sockets 2/3 pair SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_4_5 = 19; ///< DIMM sockets 4/5 pair SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_6_7 = 20; ///< DIMM sockets 6/7 pair SPD fault
      public final static int EV_SP_BOOT_FAULT_VRM_0 = 21; ///< Voltage Regulator #0 pair SPD fault
      public final static int EV_SP_BOOT_FAULT_VRM_1 = 22; ///< Voltage Regulator #1 pair SPD fault
      public final static int EV_SP_BOOT_FAULT_MGMT = 23; ///< Management module fault
      public final static int EV_SP_BOOT_FAULT_ANNEX_MIDFUSE = 24; ///< Annex Midplane fuse fault
      public final static int EV_SP_BOOT_FAULT_CANT_ISOLATE = 25; ///< Internal software error, cannot isolate failure
      public final static int EV_SP_BOOT_FAULT_ENCL = 26; ///< Enclosure did not respond to communications
      public final static int EV_SP_BOOT_FAULT_SFP = 27; ///< SFP signaled a fault in the status register
      public final static int EV_SP_BOOT_FAULT_DEGRADED = 37; ///< Could not fully configure due to a fault, but possible to run degraded
      public final static int EV_SP_BOOT_FAULT_CMI_PATH = 38; ///< CMI channel not responding
      public final static int EV_SP_BOOT_FAULT_ILL_CONFIG = 39; ///< Loop is populated in an illegal manner
      public final static int EV_SP_BOOT_FAULT_SW_IMAGE = 40; ///< Picked up a bad/invalid software image
      public final static int EV_SP_BOOT_FAULT_DISK_ACCESS = 41; ///< Failed to enumerate/do disk I/O
      public final static int EV_SP_BOOT_FAULT_BLADE_FUP = 42; ///< Blade needs to be field updated.
      public final static int EV_SP_BOOT_FAULT_SW_PANIC = 43; ///< Software induiced panic during boot
      public final static int EV_SP_BOOT_FAULT_APP_RUNNING = 44; ///< We crashed back to the app instead of taking over the system
      public final static int EV_SP_BOOT_FAULT_OS_RUNNING = 45; ///< We crashed into the OS instead of take over the system
      public final static int EV_SP_BOOT_FAULT_REMOTE_FRU_FUP = 46; ///< The remote (partner's) FRU needs FUP
      public final static int EV_SP_BOOT_FAULT_BLADE_SERVICED = 47; ///< ICA restart

      public final static int EV_SP_BOOT_FAULT_POST_BLADE = 52; ///< POST reports blades have a fault
      /**
       * Modules 0 and 1 have 53 and 54, but modules 2 to 5 sit at 70 to 73, so no single base plus
       * module number covers all six. Module 4, for example, is 70 + (4 - 2) = 72.
       */
      public final static int EV_SP_BOOT_FAULT_POST_CPU_IO_0 = 53; ///< POST reports CPU & IO Module 0 fault
      public final static int EV_SP_BOOT_FAULT_POST_CPU_IO_1 = 54; ///< POST reports CPU & IO Module 1 fault
      public final static int EV_SP_BOOT_FAULT_POST_CPU_ANNEX = 55; ///< POST reports CPU & Annex chassis fault
      public final static int EV_SP_BOOT_FAULT_POST_CPU_DIMMS = 56; ///< POST reports CPU & all DIMMs failure
      public final static int EV_SP_BOOT_FAULT_POST_CPU = 57; ///< POST reports CPU fault
      public final static int EV_SP_BOOT_FAULT_POST_COMPLETE = 58; ///< POST done, enter BIOS

      /**
       * Each BIOS code is its POST counterpart plus 6: POST_CPU_IO_0 (53) becomes 59, and POST_CPU
       * (57) becomes 63. The same offset holds for IO modules 2 to 5 and the DWIO modules, 70 to
       * 75 against 76 to 81.
       */
      public final static int EV_SP_BOOT_FAULT_BIOS_CPU_IO_0 = 59; ///< BIOS reports CPU & IO Module 0 fault
      public final static int EV_SP_BOOT_FAULT_BIOS_CPU_IO_1 = 60; ///< BIOS reports CPU & IO Module 1 fault
      public final static int EV_SP_BOOT_FAULT_BIOS_CPU_ANNEX = 61; ///< BIOS reports CPU & Annex chassis fault
      public final static int EV_SP_BOOT_FAULT_BIOS_CPU_DIMMS = 62; ///< BIOS reports CPU & all DIMMs failure
      public final static int EV_SP_BOOT_FAULT_BIOS_CPU = 63; ///< BIOS reports CPU fault

      /**
       * Module m is DIAG_IO_2 + (m - 2), so module 5 = 64 + 3 = 67.
       */
      public final static int EV_SP_BOOT_FAULT_DIAG_IO_2 = 64; ///< Diagnotics report IO Module 2 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_DIAG_IO_3 = 65; ///< Diagnotics report IO Module 3 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_DIAG_IO_4 = 66; ///< Diagnotics report IO Module 4 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_DIAG_IO_5 = 67; ///< Diagnotics report IO Module 5 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_DIAG_DW_IO_0 = 68; ///< Diagnotics report DWIO Module 0 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_DIAG_DW_IO_1 = 69; ///< Diagnotics report DWIO Module 1 - 2G/4G failure.

      // POST environment corresponding
      public final static int EV_SP_BOOT_FAULT_POST_CPU_IO_2 = 70; ///< POST reports CPU & IO Module 2 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_POST_CPU_IO_3 = 71; ///< POST reports CPU & IO Module 3 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_POST_CPU_IO_4 = 72; ///< POST reports CPU & IO Module 4 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_POST_CPU_IO_5 = 73; ///< POST reports CPU & IO Module 5 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_POST_CPU_DW_IO_0 = 74; ///< POST reports CPU & DWIO Module 0 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_POST_CPU_DW_IO_1 = 75; ///< POST reports CPU & DWIO Module 1 - 2G/4G failure.


      // BIOS environment corresponding
      public final static int EV_SP_BOOT_FAULT_BIOS_CPU_IO_2 = 76; ///< BIOS reports CPU & IO Module 2 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_BIOS_CPU_IO_3 = 77; ///< BIOS reports CPU & IO Module 3 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_BIOS_CPU_IO_4 = 78; ///< BIOS reports CPU & IO Module 4 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_BIOS_CPU_IO_5 = 79; ///< BIOS reports CPU & IO Module 5 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_BIOS_CPU_DW_IO_0 = 80; ///< BIOS reports CPU & DWIO Module 0 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_BIOS_CPU_DW_IO_1 = 81; ///< BIOS reports CPU & DWIO Module 1 - 2G/4G failure.
      // End of BIOS env. corresponding

      public final static int EV_SP_BOOT_FAULT_POST_ANNEX_IO_4 = 82; ///< POST reports Annex Midplane fault for I/O module 4
      public final static int EV_SP_BOOT_FAULT_POST_ANNEX_IO_5 = 83; ///< POST reports Annex Midplane fault for I/O module 5
      public final static int EV_SP_BOOT_FAULT_POST_ANNEX_IO_4_5 = 84; ///< POST reports Annex Midplane fault for I/O module 4 and 5
      public final static int EV_SP_BOOT_FAULT_POST_CPU_ANNEX_IO_4 = 85; ///< POST reports CPU & Annex Midplane I/O module 4 fault
      public final static int EV_SP_BOOT_FAULT_POST_CPU_ANNEX_IO_5 = 86; ///< POST reports CPU & Annex Midplane I/O module 5 fault
      public final static int EV_SP_BOOT_FAULT_POST_CPU_ANNEX_IO_4_5 = 87; ///< POST reports CPU & Annex Midplane I/O module 4 and 5 fault
      public final static int EV_SP_BOOT_FAULT_POST_CPU_MGMT_A = 88; ///< POST reports CPU LCC Management Module A fault
      public final static int EV_SP_BOOT_FAULT_POST_CPU_MGMT_B = 89; ///< POST reports CPU LCC Management Module B fault
      public final static int EV_SP_BOOT_FAULT_POST_CPU_MGMT_A_B = 90; ///< POST reports CPU LCC Management Module A and B fault
      public final static int EV_SP_BOOT_FAULT_DIAG_FLASH = 91; ///< Diagnostic failure while doing Flash tests
      public final static int EV_SP_BOOT_FAULT_POST_FLASH = 92; ///< POST reported failure for Flash
      public final static int EV_SP_BOOT_FAULT_BIOS_FLASH = 93; ///< BIOS reported failure for Flash
      public final static int EV_SP_BOOT_FAULT_POST_FLASH_CPU = 94; ///< POST reported failure - CPU and Flash
      public final static int EV_SP_BOOT_FAULT_POST_ALL_CPU = 95; ///< POST reported failure - Flash, CPU and all others
      public final static int EV_SP_BOOT_FAULT_DIAG_UDOC = 96; ///< Diagnostic failure while doing UDOC tests
      public final static int EV_SP_BOOT_FAULT_POST_UDOC = 97; ///< POST reported failure for UDOC
      public final static int EV_SP_BOOT_FAULT_BIOS_UDOC = 98; ///< BIOS reported failure for UDOC
      public final static int EV_SP_BOOT_FAULT_POST_CPU_VRM_0 = 99; ///< POST reported failure for CPU and VRM #0
      public final static int EV_SP_BOOT_FAULT_POST_CPU_VRM_1 = 100; ///< POST reported failure for CPU and VRM #1
      public final static int EV_SP_BOOT_FAULT_POST_CPU_VRM_0_2 = 101; ///< POST reported failure for CPU and both VRM's
      public final static int EV_SP_BOOT_FAULT_DIAG_CPU_TO_FLASH = 102; ///< Failure while transferring info from CPU to Flash
      public final static int EV_SP_BOOT_FAULT_DIAG_INCORRECT_CPU = 103; ///< Incorrect CPU was detected
      public final static int EV_SP_BOOT_FAULT_DIAG_CPU_IO_2 = 104; ///< CPU & IO Module 2 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_DIAG_CPU_IO_3 = 105; ///< CPU & IO Module 3 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_DIAG_CPU_IO_4 = 106; ///< CPU & IO Module 4 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_DIAG_CPU_IO_5 = 107; ///< CPU & IO Module 5 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_CPU_ANNEX_IOM_4 = 108; ///< POST reported failure for CPU and Annex IO Module 4
      public final static int EV_SP_BOOT_FAULT_CPU_ANNEX_IOM_5 = 109; ///< POST reported failure for CPU and Annex IO Module 5
      public final static int EV_SP_BOOT_FAULT_DIMM_0_2 = 110; ///< DIMM sockets 0/2 pair SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_1_3 = 111; ///< DIMM sockets 1/3 pair SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_4_6 = 112; ///< DIMM sockets 4/6 pair SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_5_7 = 113; ///< DIMM sockets 5/7 pair SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_0_1_2_3 = 114; ///< Memory failure for DIMM sockets 0/1/2/3
      public final static int EV_SP_BOOT_FAULT_DIMM_4_5_6_7 = 115; ///< Memory failure for DIMM sockets 4/5/6/7
      public final static int EV_SP_BOOT_FAULT_MRC = 116; ///< Memory failure detected from Intel MRC
      public final static int EV_SP_BOOT_FAULT_CPU_ANNEX_IOM_4_5 = 117; ///< POST reported failure for CPU and Annex IO Module 4 and 5
      
      /**
       * Codes 118 to 124 also lie between INVALID and MAX but name USB and boot-stage events
       * rather than faults, so a range check alone does not tell a fault apart from them.
       */
      public final static int EV_SP_BOOT_USB_START = 118; ///< USB last known start point
      public final static int EV_SP_BOOT_USB_POST = 119;  ///< Abnormal USB termination in POST
      public final static int EV_SP_BOOT_USB_ENGINUITY = 120;  ///< Abnormal USB termination in Enginuity
      public final static int EV_SP_BOOT_USB_END = 121;  ///< USB log saved to Flash
      public final static int EV_SP_BOOT_USB_FAIL_POST = 122;  ///< Fail to open USB context error
      public final static int EV_SP_BOOT_USB_FAIL_ENGINUITY = 123;  ///< Fail to open USB service error
      
      public final static int EV_SP_BOOT_STAGE_BOOT_PATH = 124; ///< Last completed boot stage for SPs
      public final static int EV_SP_BOOT_FAULT_MEM_CONFIG = 125; ///< Missing/Unsupported Memory configuration

      // Internal
      public final static int EV_SP_BOOT_FAULT_BIOS_CPU_ONLY = 255; ///< Special value to indicate CPU failed in BIOS
      
      /**
       * MAX equals the last code (255), so it is inclusive, and a table indexed by fault code
       * needs 256 entries. The codes are not contiguous: none are named for 28 to 36, 48 to 51 or
       * 126 to 254, so a value inside the range may still have no name.
       */
      public final static int EV_SP_BOOT_FAULT_MAX = EV_SP_BOOT_FAULT_BIOS_CPU_ONLY;
   }
}
