package com.emc.navisphere.gui.common.utilities;

/**
 * Provider constants, grouped in nested classes for device, disk and enclosure states,
 * types, prefixes and identifiers.
 */
public class JProviderConstants {

	/** Definitions for Disk banks */
	public static final class EV_DISK_BANK
	{
		public static final int EV_DISK_BANK_INVALID = -1;
		public static final int EV_DISK_BANK_A = 0;
		public static final int EV_DISK_BANK_B = 1;
		public static final int EV_DISK_BANK_C = 2;
		public static final int EV_DISK_BANK_D = 3;
		public static final int EV_DISK_BANK_E = 4;
		public static final int EV_DISK_BANK_F = 5;
		public static final int EV_DISK_BANK_MAX = 6;
		/**
		 * NA (99) lies outside banks 0..5, which MAX (6) bounds, so loops over banks never reach
		 * it.
		 */
		public static final int EV_DISK_BANK_NA = 99;
	}
	public static final class EV_DISKLESS_ENCLOSURE
	{
		/**
		 * EV_DEVICE_PREFIX_DISKLESS_ENCLOSURE refers to this value, so changing it moves that
		 * prefix too.
		 */
		public static final int EV_DISKLESS_ENCLOSURE_ID = 9999;
	}
	public static final class EV_DISKLESS_ENCLOSURE_LEO_PATCH
	{
		public static final int EV_DISKLESS_ENCLOSURE_ID_LEO_PATCH 	= 250;
	}
	public static final class EV_DISKLESS_ENCLOSURE_BUS
	{
		/**
		 * EV_DEVICE_BUSID_DISKLESS_ENCLOSURE refers to this value. It equals the enclosure id 9999
		 * but is kept in its own class.
		 */
		public static final int EV_DISKLESS_ENCLOSURE_BUSID = 9999;
	}
	public static final class EV_DEVICE_BUSID
	{
		public static final int EV_DEVICE_BUSID_INVALID = -1;
		public static final int EV_DEVICE_BUSID_0 = 0;
		public static final int EV_DEVICE_BUSID_1 = 1;
		public static final int EV_DEVICE_BUSID_2 = 2;
		public static final int EV_DEVICE_BUSID_3 = 3;
		public static final int EV_DEVICE_BUSID_4 = 4;
		public static final int EV_DEVICE_BUSID_5 = 5;
		public static final int EV_DEVICE_BUSID_6 = 6;
		public static final int EV_DEVICE_BUSID_7 = 7;
		public static final int EV_DEVICE_BUSID_8 = 8;
		public static final int EV_DEVICE_BUSID_9 = 9;
		public static final int EV_DEVICE_BUSID_10 = 10;
		public static final int EV_DEVICE_BUSID_11 = 11;
		public static final int EV_DEVICE_BUSID_12 = 12;
		public static final int EV_DEVICE_BUSID_13 = 13;
		public static final int EV_DEVICE_BUSID_14 = 14;
		public static final int EV_DEVICE_BUSID_15 = 15;
		public static final int EV_DEVICE_BUSID_MAX = 16;
		/**
		 * 9999 is far above EV_DEVICE_BUSID_MAX (16), so a range check 0 <= id < MAX rejects the
		 * diskless enclosure bus. It can only be matched by comparing against this constant.
		 */
		public static final int EV_DEVICE_BUSID_DISKLESS_ENCLOSURE = EV_DISKLESS_ENCLOSURE_BUS.EV_DISKLESS_ENCLOSURE_BUSID;
	}

	public static final class EV_DEVICE_SPSUB_TYPE
	{
		public static final int EV_DEVICE_SPSUB_TYPE_INVALID = -1;
		public static final int EV_DEVICE_SPSUB_TYPE_CPUMOD  = 0;
		public static final int EV_DEVICE_SPSUB_TYPE_IOMOD   = 1;
		public static final int EV_DEVICE_SPSUB_TYPE_MGMTMOD = 2;
		public static final int EV_DEVICE_SPSUB_TYPE_DIMMMOD = 3;
		/**
		 * Bounds are exclusive, so sub types are 0..3.
		 */
		public static final int EV_DEVICE_SPSUB_TYPE_MAX     = 4;
	}

	public static final class EV_DEVICE_DEF
	{
		public static final int EV_DEVICE_SUFFIX_LETTER_ADDONS_OFFSET	= 100;

		public static final int EV_DEVICE_SUFFIX_MEZZANINE		= 222;
		/**
		 * Evaluates to 100*3 + 33 = 333. It follows EV_DEVICE_SUFFIX_LETTER_ADDONS_OFFSET, while
		 * EV_DEVICE_SUFFIX_MEZZANINE above is a plain literal.
		 */
		public static final int EV_DEVICE_SUFFIX_BASEMODULE		= EV_DEVICE_SUFFIX_LETTER_ADDONS_OFFSET*3 +33;
	}

	/** Prefixes for device names */
	public static final class EV_DEVICE_PREFIX
	{
		/**
		 * There are two invalid markers: -1 for an enclosure prefix and 0 for any prefix. 0 is
		 * also the value of an unassigned int field.
		 */
		public static final int EV_DEVICE_PREFIX_ENCLOSURE_INVALID = 	-1;
		public static final int EV_DEVICE_PREFIX_INVALID        = 	0;
		/**
		 * BUS_MIN shares 0 with INVALID, and BUS_MAX shares 6 with ELMO_CABINET and ENCLOSURE_MIN.
		 * These bounds are exclusive, so buses are 1..5 and enclosures start at 7.
		 */
		public static final int EV_DEVICE_PREFIX_BUS_MIN        = 	0;
		public static final int EV_DEVICE_PREFIX_BUSA           = 	1;
		public static final int EV_DEVICE_PREFIX_BUSB           = 	2;
		public static final int EV_DEVICE_PREFIX_BUSC           = 	3;
		public static final int EV_DEVICE_PREFIX_BUSD           = 	4;
		public static final int EV_DEVICE_PREFIX_BUSE           = 	5;
		public static final int EV_DEVICE_PREFIX_BUS_MAX        = 	6;
		public static final int EV_DEVICE_PREFIX_ELMO_CABINET   = 	6;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE_MIN  = 	6;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE0     = 	7;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE1     = 	8;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE2     = 	9;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE3     = 	10;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE4     = 	11;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE5     = 	12;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE6     = 	13;
		/**
		 * XENA and ENCLOSURE7 share 14. KATANA and ENCLOSURE8 share 15, K10 and ENCLOSURE12 share
		 * 19, and FOR_GREATER_BUSID and ENCLOSURE24 share 31. Java rejects duplicate case
		 * constants, so a switch can list only one name of each pair, and a lookup from value to
		 * name can return only one of them.
		 */
		public static final int EV_DEVICE_PREFIX_ENCLOSURE_XENA = 	14;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE7     = 	14;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE_KATANA = 15;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE8     =	    15;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE9     =       16;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE10    =       17;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE11    =       18;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE_K10  =       19;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE12    =       19;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE13    =       20;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE14    =       21;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE15    =       22;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE16    =       23;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE17    =       24;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE18    =       25;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE19    =       26;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE20    =       27;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE21    =       28;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE22    =       29;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE23    =       30;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE_FOR_GREATER_BUSID	= 31;

		public static final int EV_DEVICE_PREFIX_ENCLOSURE24    =		31;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE25    =		32;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE26    =		33;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE27    =		34;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE28    =		35;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE29    =		36;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE30    =		37;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE31    =		38;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE32    =		39;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE33    =		40;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE34    =		41;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE35    =		42;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE36    =		43;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE37    =		44;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE38    =		45;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE39    =		46;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE40    =		47;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE41    =		48;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE42    =		49;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE43    =		50;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE44    =		51;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE45    =		52;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE46    =		53;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE47    =		54;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE48    =		55;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE49    =		56;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE50    =		57;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE51    =		58;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE52    =		59;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE53    =		60;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE54    =		61;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE55    =		62;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE56    =		63;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE57    =		64;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE58    =		65;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE59    =		66;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE60    =		67;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE61    =		68;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE62    =		69;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE63    =		70;

		/**
		 * LAST is 70, so ENCLOSURE_MAX and EV_DEVICE_PREFIX_MAX are both 71. A constant added
		 * after ENCLOSURE63 falls outside the prefix range unless LAST moves with it.
		 */
		public static final int EV_DEVICE_PREFIX_ENCLOSURE_LAST =       EV_DEVICE_PREFIX_ENCLOSURE63;

		public static final int EV_DEVICE_PREFIX_ENCLOSURE_MAX  = 	(EV_DEVICE_PREFIX_ENCLOSURE_LAST + 1);
		public static final int EV_DEVICE_PREFIX_MAX            = 	(EV_DEVICE_PREFIX_ENCLOSURE_MAX);

		/**
		 * 9999 and 250 both lie above EV_DEVICE_PREFIX_MAX (71), so loops and range checks over
		 * enclosure prefixes never reach the diskless enclosure ids.
		 */
		public static final int EV_DEVICE_PREFIX_DISKLESS_ENCLOSURE = EV_DISKLESS_ENCLOSURE.EV_DISKLESS_ENCLOSURE_ID;
		public static final int EV_DEVICE_PREFIX_DISKLESS_ENCLOSURE_LEO_PATCH = EV_DISKLESS_ENCLOSURE_LEO_PATCH.EV_DISKLESS_ENCLOSURE_ID_LEO_PATCH;
	}

	/** Error codes and states for device faults */
	public static final class EV_DEVICE_FAULT_CODE
	{
		public static final int EV_DEVICE_FAULT_CODE_NOT_SUPPORTED = -1;
		public static final int EV_DEVICE_FAULT_NO_FAULT = 0;
		public static final int EV_DEVICE_FAULT_FAULTED = 1;
		public static final int EV_DEVICE_FAULT_DISK_REMOVED = 2;
		/**
		 * Equals NOT_SUPPORTED (-1) rather than lying one past FAULT_DISK_REMOVED.
		 */
		public static final int EV_DEVICE_FAULT_CODE_MAX = -1;
	}

	/** Definitions for Power status */
	public static final class EV_DEVICE_POWER_STATUS
	{
		public static final int EV_DEVICE_POWER_STATUS_INVALID = -1;
		public static final int EV_DEVICE_POWER_STATUS_NA = 0;
		public static final int EV_DEVICE_POWER_STATUS_ON = 1;
		public static final int EV_DEVICE_POWER_STATUS_OFF = 2;
		public static final int EV_DEVICE_POWER_STATUS_FAILED = 3;
		/**
		 * NA is 0, so an unassigned power status reads as NA rather than INVALID.
		 */
		public static final int EV_DEVICE_POWER_STATUS_MAX = 4;
	}
	/** Definitions for Device state */
	public static final class EV_DEVICE_STATE
	{
		/**
		 * Unlike most groups here, INVALID is 0, so an int field that was never assigned reads as
		 * INVALID.
		 */
		public static final int EV_DEVICE_STATE_INVALID = 0;
		public static final int EV_DEVICE_STATE_EMPTY = 1;
		public static final int EV_DEVICE_STATE_REMOVED = 2;
		public static final int EV_DEVICE_STATE_PRESENT = 3;
		public static final int EV_DEVICE_STATE_FAULTED = 4;
		public static final int EV_DEVICE_STATE_CHARGING = 5;
		public static final int EV_DEVICE_STATE_POWERING_UP = 6;
		public static final int EV_DEVICE_STATE_FORMATTING = 7;
		public static final int EV_DEVICE_STATE_TESTING = 8;
		public static final int EV_DEVICE_STATE_NOT_READY = 9;
		public static final int EV_DEVICE_STATE_ON_LINE = 10;
		public static final int EV_DEVICE_STATE_NOT_SUPPORTED = 11;
		public static final int EV_DEVICE_STATE_NOT_FULLY_SEATED = 12;
		public static final int EV_DEVICE_STATE_REQUESTED_BYPASS = 13;
		public static final int EV_DEVICE_STATE_UNINITIALIZED = 14;
		public static final int EV_DEVICE_STATE_UNKNOWN = 15;
		public static final int EV_DEVICE_STATE_MISSING = 16;
		public static final int EV_DEVICE_STATE_MAX = 17;
	}

	/** Definitions for Disk Drive Category Type*/
      public static final class EV_DISK_DRIVE_CATEGORY_TYPE
      {
		public static final int EV_B_CLASS_DRIVE = 0;
		public static final int EV_J_CLASS_DRIVE = 1;
		/**
		 * Values 2..14 and 16..254 have no names, so code reading a category should not assume the
		 * named values are contiguous.
		 */
		public static final int EV_OTHER_CLASS_DRIVE = 15;
		public static final int EV_INVALID_CLASS_DRIVE = 255;
      }

	/** Suffixes for device names */
	public static final class EV_DEVICE_SUFFIX
	{
		/**
		 * INVALID and LETTER_MIN are both 0, so an unassigned suffix reads as invalid and falls
		 * outside the letter range.
		 */
		public static final int EV_DEVICE_SUFFIX_INVALID  =  0;
		public static final int EV_DEVICE_SUFFIX_LETTER_MIN = 0;
		public static final int EV_DEVICE_SUFFIX_A        = 	1;
		public static final int EV_DEVICE_SUFFIX_B        =     2;
		public static final int EV_DEVICE_SUFFIX_C        = 	3;
		public static final int EV_DEVICE_SUFFIX_LETTER_MAX = 4;
		/**
		 * Bounds here are exclusive, so letters are 1..3 and IDs are 4..123. ID_MIN shares its
		 * value with C and LETTER_MAX shares its value with ID0, yet the usable values never
		 * overlap. ID n is n + 4, e.g. ID10 = 14, and ID119 = 123 fits the same rule.
		 */
		public static final int EV_DEVICE_SUFFIX_ID_MIN   = 3;
		public static final int EV_DEVICE_SUFFIX_ID0      = 	4;
		public static final int EV_DEVICE_SUFFIX_ID1      = 	5;
		public static final int EV_DEVICE_SUFFIX_ID2      = 	6;
		public static final int EV_DEVICE_SUFFIX_ID3      = 	7;
		public static final int EV_DEVICE_SUFFIX_ID4      = 	8;
		public static final int EV_DEVICE_SUFFIX_ID5      = 	9;
		public static final int EV_DEVICE_SUFFIX_ID6      = 	10;
		public static final int EV_DEVICE_SUFFIX_ID7      = 	11;
		public static final int EV_DEVICE_SUFFIX_ID8      = 	12;
		public static final int EV_DEVICE_SUFFIX_ID9      = 	13;
		public static final int EV_DEVICE_SUFFIX_ID10     = 	14;
		public static final int EV_DEVICE_SUFFIX_ID11     = 	15;
		public static final int EV_DEVICE_SUFFIX_ID12     = 	16;
		public static final int EV_DEVICE_SUFFIX_ID13     = 	17;
		public static final int EV_DEVICE_SUFFIX_ID14     = 	18;
		public static final int EV_DEVICE_SUFFIX_ID15     = 	19;
		public static final int EV_DEVICE_SUFFIX_ID16     = 	20;
		public static final int EV_DEVICE_SUFFIX_ID17     = 	21;
		public static final int EV_DEVICE_SUFFIX_ID18     = 	22;
		public static final int EV_DEVICE_SUFFIX_ID19     = 	23;
		public static final int EV_DEVICE_SUFFIX_ID20     = 	24;
		public static final int EV_DEVICE_SUFFIX_ID21     = 	25;
		public static final int EV_DEVICE_SUFFIX_ID22     = 	26;
		public static final int EV_DEVICE_SUFFIX_ID23     = 	27;
		public static final int EV_DEVICE_SUFFIX_ID24     = 	28;

		public static final int EV_DEVICE_SUFFIX_ID119    = 	123;
		public static final int EV_DEVICE_SUFFIX_ID_MAX   = 	(EV_DEVICE_SUFFIX_ID119+1);

		/**
		 * ID_MAX is 124 and this exclusive bound is 127, so D..J are 128..134 and 125 and 126 are
		 * unused.
		 */
		public static final int EV_DEVICE_SUFFIX_LETTER_ADDONS_MIN	=	(EV_DEVICE_SUFFIX_ID_MAX+3);

		public static final int EV_DEVICE_SUFFIX_D        = 	(EV_DEVICE_SUFFIX_ID_MAX+4);
		public static final int EV_DEVICE_SUFFIX_E        = 	(EV_DEVICE_SUFFIX_ID_MAX+5);
		public static final int EV_DEVICE_SUFFIX_F        = 	(EV_DEVICE_SUFFIX_ID_MAX+6);
		public static final int EV_DEVICE_SUFFIX_G        = 	(EV_DEVICE_SUFFIX_ID_MAX+7);
		public static final int EV_DEVICE_SUFFIX_H        = 	(EV_DEVICE_SUFFIX_ID_MAX+8);
		public static final int EV_DEVICE_SUFFIX_I        = 	(EV_DEVICE_SUFFIX_ID_MAX+9);
		public static final int EV_DEVICE_SUFFIX_J        = 	(EV_DEVICE_SUFFIX_ID_MAX+10);

		/**
		 * LETTER_ADDONS_MAX and EV_DEVICE_SUFFIX_MAX are both 135. A letter added after J needs
		 * this bound raised, which also raises the overall suffix maximum.
		 */
		public static final int EV_DEVICE_SUFFIX_LETTER_ADDONS_MAX	=	(EV_DEVICE_SUFFIX_J+1);

		public static final int EV_DEVICE_SUFFIX_MAX 	 	  =	(EV_DEVICE_SUFFIX_LETTER_ADDONS_MAX);

		/**
		 * These equal EV_DEVICE_DEF.EV_DEVICE_SUFFIX_MEZZANINE plus 4 and plus 5, and the
		 * BASEMODULE pair equals 333 plus 4 and plus 5. They are literals, so changing the
		 * EV_DEVICE_DEF values leaves them unchanged. All four lie above EV_DEVICE_SUFFIX_MAX
		 * (135), so range checks against it exclude them.
		 */
		public static final int EV_DEVICE_SUFFIX_MEZZANINE_MOD_A	= 226;
		public static final int EV_DEVICE_SUFFIX_MEZZANINE_MOD_B	= 227;

		public static final int EV_DEVICE_SUFFIX_BASEMODULE_A		= 337;
		public static final int EV_DEVICE_SUFFIX_BASEMODULE_B		= 338;
	}

	/** Transport mechanisms */
	public static final class EV_DEVICE_TRANSPORT_TYPE
	{
		public static final int EV_DEVICE_TRANSPORT_TYPE_INVALID = -1;
		public static final int EV_DEVICE_TRANSPORT_TYPE_UNKNOWN = 0;
		public static final int EV_DEVICE_TRANSPORT_TYPE_FIBRECHANNEL = 1;
		public static final int EV_DEVICE_TRANSPORT_TYPE_ISCSI = 2;
		public static final int EV_DEVICE_TRANSPORT_TYPE_SAS = 3;
		public static final int EV_DEVICE_TRANSPORT_TYPE_FCOE = 4;
		public static final int EV_DEVICE_TRANSPORT_TYPE_MIXED = 5;
		/**
		 * UNSUPPORTED is 255 and MAX is 256, so MAX bounds the whole 0..255 range rather than
		 * following MIXED. Values 6..254 have no names.
		 */
		public static final int EV_DEVICE_TRANSPORT_TYPE_UNSUPPORTED = 255;
		public static final int EV_DEVICE_TRANSPORT_TYPE_MAX = 256;
	}

	/** Disk drive states */
	public static final class EV_DISK_LOGICAL_STATE
	{
		public static final int EV_DISK_LOGICAL_STATE_EMPTY = 0;
		public static final int EV_DISK_LOGICAL_STATE_REMOVED = 1;
		public static final int EV_DISK_LOGICAL_STATE_OFF = 2;
		public static final int EV_DISK_LOGICAL_STATE_POWERING_UP = 3;
		public static final int EV_DISK_LOGICAL_STATE_UNBOUND = 4;
		public static final int EV_DISK_LOGICAL_STATE_BOUND_UNASSIGNED = 5;
		public static final int EV_DISK_LOGICAL_STATE_REBUILDING = 6;
		public static final int EV_DISK_LOGICAL_STATE_ENABLED = 7;
		public static final int EV_DISK_LOGICAL_STATE_BINDING = 8;
		public static final int EV_DISK_LOGICAL_STATE_FORMATTING = 9;
		public static final int EV_DISK_LOGICAL_STATE_HOT_SPARE_READY = 10;
		public static final int EV_DISK_LOGICAL_STATE_EQUALIZING = 11;
		public static final int EV_DISK_LOGICAL_STATE_UNSUPPORTED = 12;
		public static final int EV_DISK_LOGICAL_STATE_UNFORMATTED = 13;
		/**
		 * INVALID is 14, inside the 0..18 range, with REQUESTED_BYPASS and later states after it,
		 * so a bounds check does not filter it out.
		 */
		public static final int EV_DISK_LOGICAL_STATE_INVALID = 14;
		public static final int EV_DISK_LOGICAL_STATE_REQUESTED_BYPASS = 15;
		public static final int EV_DISK_LOGICAL_STATE_PROBATION = 16;
		public static final int EV_DISK_LOGICAL_STATE_PROACTIVE_COPYING = 17;
		public static final int EV_DISK_LOGICAL_STATE_PROACTIVE_DESTINATION = 18;
		public static final int EV_DISK_LOGICAL_STATE_MAX = 19;
	}

	/** Device types */
	public static final class EV_DEVICE_TYPE
	{
		public static final int EV_DEVICE_TYPE_MIN          = -1;
		public static final int EV_DEVICE_TYPE_DISK         = 0;
		public static final int EV_DEVICE_TYPE_CHASSIS      = 1;
		public static final int EV_DEVICE_TYPE_FAN          = 2;
		public static final int EV_DEVICE_TYPE_POWER        = 3;
		public static final int EV_DEVICE_TYPE_SP           = 4;
		public static final int EV_DEVICE_TYPE_BATTERY      = 5;
		public static final int EV_DEVICE_TYPE_RESERVED     = 6;
		public static final int EV_DEVICE_TYPE_AC_BOX       = 7;
		public static final int EV_DEVICE_TYPE_PCMCIA       = 8;
		public static final int EV_DEVICE_TYPE_LCC          = 9;
		public static final int EV_DEVICE_TYPE_SPS          = 10;
		public static final int EV_DEVICE_TYPE_ENCLOSURE    = 11;
		/**
		 * INVALID is 12, which lies inside the exclusive bounds -1 and 21, so a bounds check alone
		 * accepts it. The types after it, 13..20, are real types.
		 */
		public static final int EV_DEVICE_TYPE_INVALID      = 12;
		public static final int EV_DEVICE_TYPE_NVRAM_CARD   = 13;
		public static final int EV_DEVICE_TYPE_SP_SUB       = 14;
		public static final int EV_DEVICE_TYPE_EXPANDABLE_SP= 15;
		public static final int EV_DEVICE_TYPE_PERSONALITY_CARD	= 16;
		public static final int EV_DEVICE_TYPE_INTERPOSER	= 17;
		public static final int EV_DEVICE_TYPE_IOMODULE		= 18;
		public static final int EV_DEVICE_TYPE_IOCARRIER	= 19;
		public static final int EV_DEVICE_TYPE_SSC				= 20;

		public static final int EV_DEVICE_TYPE_MAX          = 21;
	}
	
	/**
	 * This group has no MAX constant, so there is no bound to range-check against.
	 */
	public static final class EV_DEVICEMAP_STATE
	{
		public static final int EV_DEVICEMAP_INVALID           = -1;
		public static final int EV_DEVICEMAP_NORMAL            = 0;
		public static final int EV_DEVICE_BELOW_NOEXST         = 1;
		public static final int EV_DEVICE_NAME                 = 2;
		public static final int EV_NO_CONSUMERS                = 3;
		public static final int EV_EXTRA_CONSUMERS             = 4;
		public static final int EV_EXTRA_FILTER                = 5;
		public static final int EV_NO_DEVICE_ABOVE             = 6;
	}

}
