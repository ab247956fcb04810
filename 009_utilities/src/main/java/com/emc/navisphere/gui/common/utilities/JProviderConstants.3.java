package com.emc.navisphere.gui.common.utilities;

/**
 * Integer codes for enclosure prefixes, device suffixes and states, cabinet, drive, port, LCC and
 * SFP types, link speeds, LED flash states and FUP progress. Most families have an INVALID or MIN
 * value just below the first code and a MAX or LAST value just past the last, used as exclusive
 * bounds. Where a family departs from this, it is noted at that place.
 */
public class JProviderConstants {


/**
 * Enclosure prefixes run without gaps as DAE number plus 7: DAE 11 is 18, DAE 34 is 41, DAE 63 is
 * 70.
 */
private static final int EV_DEVICE_PREFIX_ENCLOSURE11 = 18;             // DAE 11
/**
 * Same value, 19, as the DAE 12 prefix, so a prefix of 19 alone cannot tell the two apart.
 */
private static final int EV_DEVICE_PREFIX_ENCLOSURE_K10 = 19;
private static final int EV_DEVICE_PREFIX_ENCLOSURE12 = 19;             // DAE 12
private static final int EV_DEVICE_PREFIX_ENCLOSURE13 = 20;             // DAE 13
private static final int EV_DEVICE_PREFIX_ENCLOSURE14 = 21;             // DAE 14
private static final int EV_DEVICE_PREFIX_ENCLOSURE15 = 22;             // DAE 15
private static final int EV_DEVICE_PREFIX_ENCLOSURE16 = 23;             // DAE 16
private static final int EV_DEVICE_PREFIX_ENCLOSURE17 = 24;             // DAE 17
private static final int EV_DEVICE_PREFIX_ENCLOSURE18 = 25;             // DAE 18
private static final int EV_DEVICE_PREFIX_ENCLOSURE19 = 26;             // DAE 19
private static final int EV_DEVICE_PREFIX_ENCLOSURE20 = 27;             // DAE 20
private static final int EV_DEVICE_PREFIX_ENCLOSURE21 = 28;             // DAE 21
private static final int EV_DEVICE_PREFIX_ENCLOSURE22 = 29;             // DAE 22
private static final int EV_DEVICE_PREFIX_ENCLOSURE23 = 30;             // DAE 23
/**
 * Shares 31 with the DAE 24 prefix.
 */
private static final int EV_DEVICE_PREFIX_ENCLOSURE_FOR_GREATER_BUSID = 31;
private static final int EV_DEVICE_PREFIX_ENCLOSURE24 = 31;             // DAE 24
private static final int EV_DEVICE_PREFIX_ENCLOSURE25 = 32;             // DAE 25
private static final int EV_DEVICE_PREFIX_ENCLOSURE26 = 33;             // DAE 26
private static final int EV_DEVICE_PREFIX_ENCLOSURE27 = 34;             // DAE 27
private static final int EV_DEVICE_PREFIX_ENCLOSURE28 = 35;             // DAE 28
private static final int EV_DEVICE_PREFIX_ENCLOSURE29 = 36;             // DAE 29
private static final int EV_DEVICE_PREFIX_ENCLOSURE30 = 37;             // DAE 30
private static final int EV_DEVICE_PREFIX_ENCLOSURE31 = 38;             // DAE 31
private static final int EV_DEVICE_PREFIX_ENCLOSURE32 = 39;             // DAE 32
private static final int EV_DEVICE_PREFIX_ENCLOSURE33 = 40;             // DAE 33
private static final int EV_DEVICE_PREFIX_ENCLOSURE34 = 41;             // DAE 34

// DAE 35-63
private static final int EV_DEVICE_PREFIX_ENCLOSURE35 = 42;             // DAE 35
private static final int EV_DEVICE_PREFIX_ENCLOSURE36 = 43;             // DAE 36
private static final int EV_DEVICE_PREFIX_ENCLOSURE37 = 44;             // DAE 37
private static final int EV_DEVICE_PREFIX_ENCLOSURE38 = 45;             // DAE 38
private static final int EV_DEVICE_PREFIX_ENCLOSURE39 = 46;             // DAE 39
private static final int EV_DEVICE_PREFIX_ENCLOSURE40 = 47;             // DAE 40
private static final int EV_DEVICE_PREFIX_ENCLOSURE41 = 48;             // DAE 41
private static final int EV_DEVICE_PREFIX_ENCLOSURE42 = 49;             // DAE 42
private static final int EV_DEVICE_PREFIX_ENCLOSURE43 = 50;             // DAE 43
private static final int EV_DEVICE_PREFIX_ENCLOSURE44 = 51;             // DAE 44
private static final int EV_DEVICE_PREFIX_ENCLOSURE45 = 52;             // DAE 45
private static final int EV_DEVICE_PREFIX_ENCLOSURE46 = 53;             // DAE 46
private static final int EV_DEVICE_PREFIX_ENCLOSURE47 = 54;             // DAE 47
private static final int EV_DEVICE_PREFIX_ENCLOSURE48 = 55;             // DAE 48
private static final int EV_DEVICE_PREFIX_ENCLOSURE49 = 56;             // DAE 49
private static final int EV_DEVICE_PREFIX_ENCLOSURE50 = 57;             // DAE 50

private static final int EV_DEVICE_PREFIX_ENCLOSURE51 = 58;             // DAE 51
private static final int EV_DEVICE_PREFIX_ENCLOSURE52 = 59;             // DAE 52
private static final int EV_DEVICE_PREFIX_ENCLOSURE53 = 60;             // DAE 53
private static final int EV_DEVICE_PREFIX_ENCLOSURE54 = 61;             // DAE 54
private static final int EV_DEVICE_PREFIX_ENCLOSURE55 = 62;             // DAE 55
private static final int EV_DEVICE_PREFIX_ENCLOSURE56 = 63;             // DAE 56
private static final int EV_DEVICE_PREFIX_ENCLOSURE57 = 64;             // DAE 57
private static final int EV_DEVICE_PREFIX_ENCLOSURE58 = 65;             // DAE 58
private static final int EV_DEVICE_PREFIX_ENCLOSURE59 = 66;             // DAE 59
private static final int EV_DEVICE_PREFIX_ENCLOSURE60 = 67;             // DAE 60
private static final int EV_DEVICE_PREFIX_ENCLOSURE61 = 68;             // DAE 61
private static final int EV_DEVICE_PREFIX_ENCLOSURE62 = 69;             // DAE 62
private static final int EV_DEVICE_PREFIX_ENCLOSURE63 = 70;             // DAE 63

/**
 * Highest assigned enclosure prefix, 70. When an enclosure is added this must name the new last
 * one so that MAX follows.
 */
private static final int EV_DEVICE_PREFIX_ENCLOSURE_LAST =
		EV_DEVICE_PREFIX_ENCLOSURE63;

/**
 * Exclusive upper bound, 71. A valid enclosure prefix p satisfies 18 <= p < 71.
 */
private static final int EV_DEVICE_PREFIX_ENCLOSURE_MAX =
		EV_DEVICE_PREFIX_ENCLOSURE_LAST + 1;

private static final int EV_DEVICE_PREFIX_MAX     = EV_DEVICE_PREFIX_ENCLOSURE_MAX;
/**
 * Both diskless values lie above EV_DEVICE_PREFIX_MAX (71), so a range check against that bound
 * rejects them; they match only by equality.
 */
private static final int EV_DEVICE_PREFIX_DISKLESS_ENCLOSURE = 9999;
private static final int EV_DEVICE_PREFIX_DISKLESS_ENCLOSURE_LEO_PATCH = 250;

// suffixes
private static final int EV_DEVICE_SUFFIX_INVALID     = 0;

/**
 * LETTER_MIN and LETTER_MAX are exclusive bounds around A to C (1 to 3). LETTER_MIN shares 0 with
 * EV_DEVICE_SUFFIX_INVALID.
 */
private static final int EV_DEVICE_SUFFIX_LETTER_MIN  = 0;
private static final int EV_DEVICE_SUFFIX_A           = 1;
private static final int EV_DEVICE_SUFFIX_B           = 2;
private static final int EV_DEVICE_SUFFIX_C           = 3;
private static final int EV_DEVICE_SUFFIX_LETTER_MAX  = 4;

/**
 * ID_MIN is 3, the same value as EV_DEVICE_SUFFIX_C. As an exclusive lower bound it keeps C out of
 * the ID range. IDn is n + 4, e.g. ID0 = 4, ID24 = 28, ID119 = 123.
 */
private static final int EV_DEVICE_SUFFIX_ID_MIN      = 3;
private static final int EV_DEVICE_SUFFIX_ID0         = 4;
private static final int EV_DEVICE_SUFFIX_ID1         = 5;
private static final int EV_DEVICE_SUFFIX_ID2         = 6;
private static final int EV_DEVICE_SUFFIX_ID3         = 7;
private static final int EV_DEVICE_SUFFIX_ID4         = 8;
private static final int EV_DEVICE_SUFFIX_ID5         = 9;
private static final int EV_DEVICE_SUFFIX_ID6         = 10;
private static final int EV_DEVICE_SUFFIX_ID7         = 11;
private static final int EV_DEVICE_SUFFIX_ID8         = 12;
private static final int EV_DEVICE_SUFFIX_ID9         = 13;
private static final int EV_DEVICE_SUFFIX_ID10        = 14;
private static final int EV_DEVICE_SUFFIX_ID11        = 15;
private static final int EV_DEVICE_SUFFIX_ID12        = 16;
private static final int EV_DEVICE_SUFFIX_ID13        = 17;
private static final int EV_DEVICE_SUFFIX_ID14        = 18;
private static final int EV_DEVICE_SUFFIX_ID15        = 19;
private static final int EV_DEVICE_SUFFIX_ID16        = 20;
private static final int EV_DEVICE_SUFFIX_ID17        = 21;
private static final int EV_DEVICE_SUFFIX_ID18        = 22;
private static final int EV_DEVICE_SUFFIX_ID19        = 23;
private static final int EV_DEVICE_SUFFIX_ID20        = 24;
private static final int EV_DEVICE_SUFFIX_ID21        = 25;
private static final int EV_DEVICE_SUFFIX_ID22        = 26;
private static final int EV_DEVICE_SUFFIX_ID23        = 27;
private static final int EV_DEVICE_SUFFIX_ID24        = 28;
// gap
private static final int EV_DEVICE_SUFFIX_ID119       = 123;
/**
 * Exclusive bound. IDs 25 to 118 (values 29 to 122) have no named constant but still fall inside
 * the range.
 */
private static final int EV_DEVICE_SUFFIX_ID_MAX      = 124;

/**
 * Exclusive bounds around D to J, 128 to 134. Values 125 and 126 belong to no suffix range.
 */
private static final int EV_DEVICE_SUFFIX_LETTER_ADDONS_MIN = 127;
private static final int EV_DEVICE_SUFFIX_D                 = 128;
private static final int EV_DEVICE_SUFFIX_E                 = 129;
private static final int EV_DEVICE_SUFFIX_F                 = 130;
private static final int EV_DEVICE_SUFFIX_G                 = 131;
private static final int EV_DEVICE_SUFFIX_H                 = 132;
private static final int EV_DEVICE_SUFFIX_I                 = 133;
private static final int EV_DEVICE_SUFFIX_J                 = 134;
private static final int EV_DEVICE_SUFFIX_LETTER_ADDONS_MAX = 135;

/**
 * This bound covers only the letter add-ons. The mezzanine suffixes (226, 227) and base module
 * suffixes (337, 338) lie above it and fail a check against it.
 */
private static final int EV_DEVICE_SUFFIX_MAX               = EV_DEVICE_SUFFIX_LETTER_ADDONS_MAX;

private static final int EV_DEVICE_SUFFIX_MEZZANINE_MOD_A = 226;
private static final int EV_DEVICE_SUFFIX_MEZZANINE_MOD_B = 227;

// BaseModuleA and BaseModuleB.
private static final int EV_DEVICE_SUFFIX_BASEMODULE_A = 337;
private static final int EV_DEVICE_SUFFIX_BASEMODULE_B = 338;

// device states
private static final int EV_DEVICE_STATE_INVALID              = 0;
private static final int EV_DEVICE_STATE_EMPTY                = 1;
private static final int EV_DEVICE_STATE_REMOVED              = 2;
private static final int EV_DEVICE_STATE_PRESENT              = 3;
private static final int EV_DEVICE_STATE_FAULTED              = 4;
private static final int EV_DEVICE_STATE_CHARGING             = 5;
private static final int EV_DEVICE_STATE_POWERING_UP          = 6;
private static final int EV_DEVICE_STATE_FORMATTING           = 7;
private static final int EV_DEVICE_STATE_TESTING              = 8;
private static final int EV_DEVICE_STATE_NOT_READY            = 9;
private static final int EV_DEVICE_STATE_ON_LINE              = 10;
private static final int EV_DEVICE_STATE_NOT_SUPPORTED        = 11;
private static final int EV_DEVICE_STATE_NOT_FULLY_SEATED     = 12;
private static final int EV_DEVICE_STATE_REQUESTED_BYPASS     = 13;
private static final int EV_DEVICE_STATE_UNINITIALIZED        = 14;
private static final int EV_DEVICE_STATE_UNKNOWN              = 15;
private static final int EV_DEVICE_STATE_MISSING              = 16;
/**
 * One past MISSING (16). States run 0 to 16, with 0 as INVALID.
 */
private static final int EV_DEVICE_STATE_MAX                  = 17;

/**
 * UNKNOWN (899) and MAX (930) bound the cabinet types. 901, 903 and 924 to 928 lie between them
 * with no named type.
 */
private static final int NAVI_CABINET_TYPE_UNKNOWN = 899;
private static final int NAVI_CABINET_TYPE_DEFAULT = 900;
private static final int NAVI_CABINET_TYPE_2GBIT_XPE = 902;
private static final int NAVI_CABINET_TYPE_2GBIT_X1_DPE = 904;
private static final int NAVI_CABINET_TYPE_2GBIT_SERIAL_ATA_DAE = 905;
private static final int NAVI_CABINET_TYPE_2GBIT_SERIAL_ATA_DPE = 906;
private static final int NAVI_CABINET_TYPE_2GBIT_CTS_DAE = 907;
private static final int NAVI_CABINET_TYPE_4GBIT_CTS_DAE = 908;
private static final int NAVI_CABINET_TYPE_3GBIT_SATA_II_DPE = 909;
private static final int NAVI_CABINET_TYPE_4GBIT_XPE2 = 910;
private static final int NAVI_CABINET_TYPE_4GBIT_XPE3 = 911;
private static final int NAVI_CABINET_TYPE_BIGFOOT_DPE = 912;
private static final int NAVI_CABINET_TYPE_BIGFOOT_DAE = 913;
private static final int NAVI_CABINET_TYPE_4GBIT_XPE4 = 914;
private static final int NAVI_CABINET_TYPE_4GBIT_XPE5 = 915;
private static final int NAVI_CABINET_TYPE_VIPER_DAE = 916;
private static final int NAVI_CABINET_TYPE_6GBIT_SATA_SAS_DPE = 917;
private static final int NAVI_CABINET_TYPE_6GBIT_SATA_SAS_DPE2 = 918;
private static final int NAVI_CABINET_TYPE_6GBIT_SATA_SAS_25D_DPE = 919;
private static final int NAVI_CABINET_TYPE_6GBIT_SATA_SAS_25D_DAE = 920;
private static final int NAVI_CABINET_TYPE_6GBIT_SATA_SAS_60D_DAE = 921;
private static final int NAVI_CABINET_TYPE_4GBIT_XPE9 = 922;
private static final int NAVI_CABINET_TYPE_6GBIT_SATA_SAS_25D_DPE2 = 923;
private static final int NAVI_CABINET_TYPE_6GBIT_SAS_120D_DAE = 929;
private static final int NAVI_CABINET_TYPE_MAX = 930;

// devcounts for DPE
private static final int EV_DEVCOUNTS_DPE_MIN = -1;
/**
 * Zero-based indexes into a per-DPE count array of EV_DEVCOUNTS_DPE_MAX (9) entries. MIN (-1) sits
 * just below the first index.
 */
private static final int EV_DEVCOUNTS_DPE_MAX_DISKS = 0;
private static final int EV_DEVCOUNTS_DPE_MAX_BATTERIES = 1;
private static final int EV_DEVCOUNTS_DPE_MAX_POWER = 2;
private static final int EV_DEVCOUNTS_DPE_MAX_LCCS = 3;
private static final int EV_DEVCOUNTS_DPE_MAX_DAE_FANS = 4;
private static final int EV_DEVCOUNTS_DPE_MAX_SPS = 5;
private static final int EV_DEVCOUNTS_DPE_MAX_DPE_FANS = 6;
private static final int EV_DEVCOUNTS_DPE_MAX_NVRAM_CARDS = 7;
private static final int EV_DEVCOUNTS_DPE_MAX_INTERPOSERS = 8;
private static final int EV_DEVCOUNTS_DPE_MAX = 9;


// devcounts DAE
private static final int EV_DEVCOUNTS_DAE_MIN = -1;
/**
 * DAE indexes match the DPE ones only for 0 to 4. Index 5 is interposers here but SPS for a DPE,
 * and index 6 differs too, so an index cannot be reused across the two layouts. This array holds 7
 * entries.
 */
private static final int EV_DEVCOUNTS_DAE_MAX_DISKS = 0;
private static final int EV_DEVCOUNTS_DAE_MAX_BATTERIES = 1;
private static final int EV_DEVCOUNTS_DAE_MAX_POWER = 2;
private static final int EV_DEVCOUNTS_DAE_MAX_LCCS = 3;
private static final int EV_DEVCOUNTS_DAE_MAX_FANS = 4;
private static final int EV_DEVCOUNTS_DAE_MAX_INTERPOSERS = 5;
private static final int EV_DEVCOUNTS_DAE_MAX_SSC = 6;
private static final int EV_DEVCOUNTS_DAE_MAX = 7;



// media type information started
private static final int EV_DRIVE_TYPE_INVALID        = -1;
/**
 * Valid drive types are 0 to 13, with -1 and 14 as bounds. UNKNOWN is 3, inside the range, so a
 * range check accepts it.
 */
private static final int EV_DRIVE_TYPE_FIBRE_CHANNEL  = 0;
private static final int EV_DRIVE_TYPE_SERIAL_ATA     = 1;
private static final int EV_DRIVE_TYPE_SERIAL_ATA2    = 2;
private static final int EV_DRIVE_TYPE_UNKNOWN        = 3;
private static final int EV_DRIVE_TYPE_NORTHSTAR_SATA = 4;
private static final int EV_DRIVE_TYPE_SAS            = 5;
private static final int EV_DRIVE_TYPE_FC_SSD         = 6;
private static final int EV_DRIVE_TYPE_SATA2_SSD      = 7;
private static final int EV_DRIVE_TYPE_SATA_FLASH     = 8;
private static final int EV_DRIVE_TYPE_SAS_FLASH      = 9;
private static final int EV_DRIVE_TYPE_NL_SAS      = 10;
private static final int EV_DRIVE_TYPE_SAS_FLASH_2     = 11;
private static final int EV_DRIVE_TYPE_SAS_FLASH_3     = 12;
private static final int EV_DRIVE_TYPE_SAS_FLASH_4     = 13;
private static final int EV_DRIVE_TYPE_MAX            = 14;
// media type information ended

//EV_HBA_PORT_TYPE
private static final int EV_HBA_PORT_TYPE_INVALID = 0;
/**
 * Same value, 0, as INVALID, so an uninitialized port type cannot be told apart from an invalid
 * one.
 */
private static final int EV_HBA_PORT_TYPE_UNINITIALIZED = 0;
private static final int EV_HBA_PORT_TYPE_FIBRE = 1;
private static final int EV_HBA_PORT_TYPE_iSCSI = 2;
private static final int EV_HBA_PORT_TYPE_FCOE = 3;
private static final int EV_HBA_PORT_TYPE_SAS = 4;
private static final int EV_HBA_PORT_TYPE_MAX = 5;

/**
 * Apart from the sentinels below, each speed is a single bit, so several can share one mask, and
 * zero sets no bit. Bit order does not follow speed: 1.5 Gbit is 0x20, above 10 Gbit at 0x10. Bits
 * 0x200 to 0x800 are not assigned.
 */
private static final int SPEED_HARDWARE_DEFAULT       = 0x0000000;
private static final int SPEED_ONE_GIGABIT            = 0x0000001;
private static final int SPEED_TWO_GIGABIT            = 0x0000002;
private static final int SPEED_FOUR_GIGABIT           = 0x0000004;
private static final int SPEED_EIGHT_GIGABIT          = 0x0000008;
private static final int SPEED_TEN_GIGABIT            = 0x0000010;
private static final int SPEED_ONE_FIVE_GIGABIT       = 0x0000020;
private static final int SPEED_THREE_GIGABIT          = 0x0000040;
private static final int SPEED_SIX_GIGABIT            = 0x0000080;
private static final int SPEED_TWELVE_GIGABIT         = 0x0000100;
private static final int SPEED_TEN_MEGABIT            = 0x0001000;
private static final int SPEED_100_MEGABIT            = 0x0002000;
private static final int SPEED_SIXTEEN_GIGABIT        = 0x0004000;
private static final int SPEED_AUTO_SELECT            = 0x0008000;
/**
 * Sentinels, not flags. Each of 0xFFFC to 0xFFFF has every bit from 0x4 through 0x8000 set, so a
 * mask test such as (0xFFFC & SPEED_EIGHT_GIGABIT) != 0 is true. Compare a value against these
 * with == before testing it against any speed bit.
 */
private static final int SPEED_UNSPECIFIED            = 0x0000FFFC;
private static final int SPEED_INVALID                = 0x0000FFFD;
private static final int SPEED_INDETERMIN             = 0x0000FFFE;
private static final int SPEED_NA                     = 0x0000FFFF;

/**
 * Valid LCC types run 0 to 15, with -1 and 16 as bounds. UNKNOWN (0) is inside the range.
 */
private static final int EV_LCC_TYPE_INVALID          = -1;
private static final int EV_LCC_TYPE_UNKNOWN          =  0;
private static final int EV_LCC_TYPE_2G_FC            =  1;
private static final int EV_LCC_TYPE_2G_ATA           =  2;
private static final int EV_LCC_TYPE_2G_CTS           =  3;
private static final int EV_LCC_TYPE_4G_CTS           =  4;
private static final int EV_LCC_TYPE_6G_SAS_MAMBA     = 5;
private static final int EV_LCC_TYPE_6G_SAS_VIPER     = 6;
private static final int EV_LCC_TYPE_6G_SAS_DERRINGER = 7;
private static final int EV_LCC_TYPE_6G_SAS_VOYAGER_ICM     = 8;
private static final int EV_LCC_TYPE_6G_SAS_VOYAGER_EE     = 9;
private static final int EV_LCC_TYPE_6G_SENTRY_15     = 10;
private static final int EV_LCC_TYPE_6G_SENTRY_25     = 11;
private static final int EV_LCC_TYPE_6G_JETFIRE       = 12;
private static final int EV_LCC_TYPE_6G_BEACHCOMBER_12   = 13;
private static final int EV_LCC_TYPE_6G_BEACHCOMBER_25  = 14;
private static final int EV_LCC_TYPE_6G_SAS_VIKING = 15;
private static final int EV_LCC_TYPE_MAX              = 16;


private static final int EV_SFP_STATE_TYPE_INVALID = -1;
private static final int EV_SFP_STATE_TYPE_NONE = 0;
private static final int EV_SFP_STATE_TYPE_FAULTED = 1;
private static final int EV_SFP_STATE_TYPE_REMOVED = 2;
private static final int EV_SFP_STATE_TYPE_OKAY = 3;
private static final int EV_SFP_STATE_TYPE_UNEQUAL = 4;
/**
 * MAX equals UNEQUAL (4) instead of lying one past the last state as in the other families, so a
 * check of value < MAX leaves UNEQUAL out.
 */
private static final int EV_SFP_STATE_TYPE_MAX = 4;

// ledflash states
private static final int LED_FLASH_OFF       = 0;
private static final int LED_FLASH_ON        = 1;
private static final int LED_FLASH_FLASHING  = 2;


// FUP Completion Statuses
private static final int FUP_COMPLETION_STATUS_NONE = 0;                                 // 0x00000000
private static final int FUP_COMPLETION_STATUS_QUEUED = 1;                               // 0x00000001
private static final int FUP_COMPLETION_STATUS_IN_PROGRESS = 2;                          // 0x00000002
private static final int FUP_COMPLETION_STATUS_SUCCESS_REV_CHANGED = 3;                  // 0x00000003
private static final int FUP_COMPLETION_STATUS_SUCCESS_NO_REV_CHANGE = 4;                // 0x00000004
private static final int FUP_COMPLETION_STATUS_EXIT_UP_TO_REV = 5;                       // 0x00000005
private static final int FUP_COMPLETION_STATUS_FAIL_NULL_IMAGE_PATH = 6;                 // 0x00000006
private static final int FUP_COMPLETION_STATUS_FAIL_TO_READ_REG_IMAGE_PATH = 7;          // 0x00000007
private static final int FUP_COMPLETION_STATUS_FAIL_NO_REV_CHANGE = 8;                   // 0x00000008
private static final int FUP_COMPLETION_STATUS_FAIL_TO_READ_IMAGE_HEADER = 9;            // 0x00000009
private static final int FUP_COMPLETION_STATUS_FAIL_TO_READ_ENTIRE_IMAGE = 10;           // 0x0000000A
private static final int FUP_COMPLETION_STATUS_FAIL_BAD_IMAGE = 11;                      // 0x0000000B
private static final int FUP_COMPLETION_STATUS_MISMATCHED_IMAGE = 12;                    // 0x0000000C
private static final int FUP_COMPLETION_STATUS_FAIL_IMAGE_TYPES_TOO_SMALL = 13;          // 0x0000000D
private static final int FUP_COMPLETION_STATUS_FAIL_BAD_ENV_STATUS = 14;                 // 0x0000000E
private static final int FUP_COMPLETION_STATUS_FAIL_NO_PEER_PERMISSION = 15;             // 0x0000000F
private static final int FUP_COMPLETION_STATUS_FAIL_DOWNLOAD_CMD_DENIED = 16;            // 0x00000010
private static final int FUP_COMPLETION_STATUS_FAIL_TO_DOWNLOAD_IMAGE = 17;              // 0x00000011
private static final int FUP_COMPLETION_STATUS_FAIL_TO_GET_DOWNLOAD_STATUS = 18;         // 0x00000012
private static final int FUP_COMPLETION_STATUS_FAIL_TO_ACTIVATE_IMAGE = 19;              // 0x00000013
private static final int FUP_COMPLETION_STATUS_FAIL_TO_GET_ACTIVATE_STATUS = 20;         // 0x00000014
private static final int FUP_COMPLETION_STATUS_FAIL_DEVICE_REMOVED = 21;                 // 0x00000015
private static final int FUP_COMPLETION_STATUS_FAIL_CONTAINING_DEVICE_REMOVED = 22;      // 0x00000016
private static final int FUP_COMPLETION_STATUS_FAIL_TO_TRANSITION_STATE = 23;            // 0x00000017
private static final int FUP_COMPLETION_STATUS_ABORTED = 24;                             // 0x00000018
private static final int FUP_COMPLETION_STATUS_LAST = 25;                                // 0x00000019


// FUP Work States
private static final int FUP_WORK_STATE_NONE = 0;                 // 0x00000000
private static final int FUP_WORK_STATE_QUEUED = 1;               // 0x00000001
private static final int FUP_WORK_STATE_READ_IMAGE_HEADER_DONE = 2;              // 0x00000002
private static final int FUP_WORK_STATE_CHECK_REV_DONE = 3;                      // 0x00000003
private static final int FUP_WORK_STATE_READ_ENTIRE_IMAGE_DONE = 4;              // 0x00000004
private static final int FUP_WORK_STATE_DOWNLOAD_IMAGE_SENT = 5;                 // 0x00000005
private static final int FUP_WORK_STATE_DOWNLOAD_IMAGE_DONE = 6;                 // 0x00000006
private static final int FUP_WORK_STATE_PEER_PERMISSION_REQUESTED = 7;           // 0x00000007
private static final int FUP_WORK_STATE_PEER_PERMISSION_RECEIVED = 8;            // 0x00000008
private static final int FUP_WORK_STATE_CHECK_ENV_STATUS_DONE = 9;               // 0x00000009
private static final int FUP_WORK_STATE_ACTIVATE_IMAGE_SENT = 10;                // 0x0000000A
private static final int FUP_WORK_STATE_ACTIVATE_IMAGE_DONE = 11;                // 0x0000000B
private static final int FUP_WORK_STATE_CHECK_RESULT_DONE = 12;                  // 0x0000000C
private static final int FUP_WORK_STATE_ABORT_CMD_SENT = 13;                     // 0x0000000D


}
