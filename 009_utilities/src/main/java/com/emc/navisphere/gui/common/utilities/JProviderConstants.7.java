package com.emc.navisphere.gui.common.utilities;

/*
 * Private static final integer constants that name event categories, components,
 * keywords, filter types, device types, SCSI and volume types, upgrade and profile
 * versions, feature IDs, and error codes.
 */
public class JProviderConstants {
    // Event Category
    private final static int EM_EventCategoryFlare = 1;
    private final static int EM_EventCategoryNavisphereMonitor = 2;
    private final static int EM_EventCategoryPerformance = 3;
    private final static int EM_EventCategoryNTApplication = 4;
    private final static int EM_EventCategoryNTSystem = 5;
    private final static int EM_EventCategoryNTSecurity = 6;
    /**
     * Max is one past the last category, NTSecurity at 6; the categories run 1 to 6.
     */
    private final static int EM_EventCategoryMax = 7;

    // Event Component
    private final static int EM_EventComponentInvalid = 0;
    private final static int EM_EventComponentULOG = 1;
    private final static int EM_EventComponentApplication = 2;
    private final static int EM_EventComponentSPState = 3;
    private final static int EM_EventComponentNetwork = 4;
    private final static int EM_EventComponentHBA = 5;
    private final static int EM_EventComponentJBOD = 6;
    private final static int EM_EventComponentK10MessageManager = 7;
    private final static int EM_EventComponentK10Governor = 8;
    private final static int EM_EventComponentK10LogService = 9;
    private final static int EM_EventComponentK10FlareAdmin = 10;
    private final static int EM_EventComponentK10Navisphere = 11;
    private final static int EM_EventComponentK10StorageCentricAdmin = 12;
    private final static int EM_EventComponentK10SnapCopy = 13;
    private final static int EM_EventComponentK10RemoteMirror = 14;
    private final static int EM_EventComponentK10MPS = 15;
    private final static int EM_EventComponentK10PSM = 16;
    private final static int EM_EventComponentK10HostAdmin = 17;
    private final static int EM_EventComponentK10StdDiskAdmin = 18;
    private final static int EM_EventComponentK10SystemAdmin = 19;
    private final static int EM_EventComponentK10GlobalManagement = 20;
    private final static int EM_EventComponentK10DLSExportDriver = 21;
    private final static int EM_EventComponentK10DLU = 22;
    private final static int EM_EventComponentK10UserDLU = 23;
    private final static int EM_EventComponentK10TDD = 24;
    private final static int EM_EventComponentK10TCD = 25;
    private final static int EM_EventComponentK10CMI = 26;
    private final static int EM_EventComponentK10SPID = 27;
    private final static int EM_EventComponentK10RebootDriver = 28;
    private final static int EM_EventComponentK10KTCons = 29;
    private final static int EM_EventComponentK10CDS = 30;
    private final static int EM_EventComponentK10CMIscd = 31;
    private final static int EM_EventComponentK10NDU = 32;
    private final static int EM_EventComponentK10Flare = 33;
    /**
     * Max is one past K10Flare at 33; valid components run 1 to 33 and Invalid is 0.
     */
    private final static int EM_EventComponentMax = 34;

    // Event Keywords
    private final static int EM_EVENT_KEYWORD_INVALID = 0;
    /**
     * Keywords run 1 to 9 with INVALID at 0; unlike the groups above, this one has no Max entry.
     */
    private final static int EM_EVENT_KEYWORD_EVENTCODE = 1;
    private final static int EM_EVENT_KEYWORD_SEVERITY = 2;
    private final static int EM_EVENT_KEYWORD_CATEGORY = 3;
    private final static int EM_EVENT_KEYWORD_MESSAGE = 4;
    private final static int EM_EVENT_KEYWORD_DEVICE = 5;
    private final static int EM_EVENT_KEYWORD_TIMESTAMP = 6;
    private final static int EM_EVENT_KEYWORD_SUBSYSYTEM = 7;
    private final static int EM_EVENT_KEYWORD_SP = 8;
    private final static int EM_EVENT_KEYWORD_HOST = 9;

    // Event Type
    private final static int EM_EventTypeInvalid = 0;
    private final static int EM_EventTypeGeneric = 1;
    private final static int EM_EventTypeSP = 2;
    private final static int EM_EventTypePerformance = 3;
    private final static int EM_EventTypeNT = 4;
    /**
     * Max is one past NT at 4.
     */
    private final static int EM_EventTypeMax = 5;

    // Event Source
    private final static int EM_EventLogSouceInvalid = 0;
    private final static int EM_EventLogSourceApp = 1;
    private final static int EM_EventLogSourceSystem = 2;
    private final static int EM_EventLogSourceSecurity = 3;
    /**
     * Max is one past Security at 3.
     */
    private final static int EM_EventLogSourceMax = 4;

    // Device Types
    private final static int EM_DEVICE_TYPE_MIN = 0xffffffff;
    /**
     * The entry above is 0xffffffff, which is -1 as a Java int and so one below DISK at 0. Valid
     * types run 0 to 16 and MAX is 17.
     */
    private final static int EM_DEVICE_TYPE_DISK = 0;
    private final static int EM_DEVICE_TYPE_CHASIS = 1;
    private final static int EM_DEVICE_TYPE_FAN = 2;
    private final static int EM_DEVICE_TYPE_VSC = 3;
    private final static int EM_DEVICE_TYPE_SP = 4;
    private final static int EM_DEVICE_TYPE_BBU = 5;
    private final static int EM_DEVICE_TYPE_TAPE = 6;
    private final static int EM_DEVICE_TYPE_AC_BOX = 7;
    private final static int EM_DEVICE_TYPE_PCMCIA = 8;
    private final static int EM_DEVICE_TYPE_LCC = 9;
    private final static int EM_DEVICE_TYPE_SPS = 10;
    private final static int EM_DEVICE_TYPE_ENCLOSURE = 11;
    /**
     * INVALID is 12 and sits in the middle of the range, not at an end. Types 13 to 16 follow it,
     * so a bound such as "value < INVALID" would drop them.
     */
    private final static int EM_DEVICE_TYPE_INVALID = 12;
    private final static int EM_DEVICE_TYPE_MGMT_FRU = 13;
    private final static int EM_DEVICE_TYPE_IO_MODULE = 14;
    private final static int EM_DEVICE_TYPE_IO_MODULE_PORTS = 15;
    private final static int EM_DEVICE_TYPE_IO_MODULE_ANNEX = 16;
    private final static int EM_DEVICE_TYPE_MAX = 17;

    // Event Filters types
    private final static int EM_FilterTypeInvalid = 0xffffffff;
    /**
     * Invalid, above, is 0xffffffff, which is -1 as an int. Filter types run 0 to 18 and Max is
     * 19, one past DescriptionStr.
     */
    private final static int EM_FilterTypeLog = 0;
    private final static int EM_FilterTypeCode = 1;
    private final static int EM_FilterTypeTime = 2;
    private final static int EM_FilterTypeCategory = 3;
    private final static int EM_FilterTypeSeverity = 4;
    private final static int EM_FilterTypeConfirmed = 5;
    private final static int EM_FilterTypeEscalated = 6;
    private final static int EM_FilterTypeSPId = 7;
    private final static int EM_FilterTypeDeviceType = 8;
    private final static int EM_FilterTypeDevicePrefix = 9;
    private final static int EM_FilterTypeDeviceSuffix = 10;
    private final static int EM_FilterTypeSenseKey = 11;
    private final static int EM_FilterTypeExtendedCode1 = 12;
    private final static int EM_FilterTypeExtendedCode2 = 13;
    private final static int EM_FilterTypeSubSystem = 14;
    private final static int EM_FilterTypeHostName = 15;
    private final static int EM_FilterTypeCategoryStr = 16;
    private final static int EM_FilterTypeSourceName = 17;
    private final static int EM_FilterTypeDescriptionStr = 18;
    /**
     * Max is one past DescriptionStr at 18.
     */
    private final static int EM_FilterTypeMax = 19;

    // Event Filters Categories
    private final static int EM_FilterCategoryInvalid = 0;
    private final static int EM_FilterCategorySingle = 1;
    private final static int EM_FilterCategoryRange = 2;
    private final static int EM_FilterCategoryIntDiscrete = 3;
    private final static int EM_FilterCategoryTime = 4;
    private final static int EM_FilterCategoryTimeRange = 5;
    private final static int EM_FilterCategoryString = 6;
    private final static int EM_FilterCategoryStringDiscrete = 7;
    private final static int EM_FilterCategoryIntDiscreteExcld = 8;
    private final static int EM_FilterCategoryExcludeEngMode = 9;
    /**
     * Max is one past ExcludeEngMode at 9; these are plain sequential codes, not bits.
     */
    private final static int EM_FilterCategoryMax = 10;

    // Event filter Actual Object Names
    private final static int EM_SA_KEYWORD_INVALID = 0;
    /**
     * These run 1 to 4 with INVALID at 0, and there is no Max entry.
     */
    private final static int EM_SA_KEYWORD_EVENT_MONITOR = 1;
    private final static int EM_SA_KEYWORD_NT_APPLICATION_LOG = 2;
    private final static int EM_SA_KEYWORD_NT_SECURITY_LOG = 3;
    private final static int EM_SA_KEYWORD_NT_SYSTEM_LOG = 4;

    // Save all status
    //-- To indicate the savestatus is not set.
    private final static int EM_SA_SAVESTATUS_INVALID = 0;
    //-- To indicate that saveall failed.
    private final static int EM_SA_SAVESTATUS_FAILED = 1;
    //-- To indicate that no destination files were specified.
    private final static int EM_SA_SAVESTATUS_NO_DEST_FILE = 2;
    //-- To indicate that saveall completed successfully.
    private final static int EM_SA_SAVESTATUS_COMPLETE = 3;
    //-- To indicate that saveall was partially successful.
    private final static int EM_SA_SAVESTATUS_PARTIAL = 4;

    //-- Event Filters Categories
    private final static int EM_RANGE_FILTER = 1;
    private final static int EM_STRING_FILTER = 2;
    private final static int EM_TIME_RANGE_FILTER = 4;
    private final static int EM_INT_DISCRETE_FILTER = 8;
    private final static int EM_ENG_MODE_EXCLD_FILTER = 16;

    //-- Save All Versions
    private final static int EM_SA_VERSION_INVALID = 0;
    /**
     * PRE62 and 62 are the only valid versions, 1 and 2; MAX is 3, one past the last.
     */
    private final static int EM_SA_VERSION_PRE62 = 1;
    private final static int EM_SA_VERSION_62 = 2;
    private final static int EM_SA_VERSION_MAX = 3;

    //-- Upgrade Result Keywords
    private final static int EM_UPGRADE_KEYWORD_INVALID = 0;
    private final static int EM_UPGRADE_KEYWORD_VERSION = 1;

    //-- Upgrade Errors
    private final static int EM_UPGRADE_ERROR_INVALID = 0;
    private final static int EM_UPGRADE_ERROR_WRITE_FILE = 1;

    //-- EventProfile File Keywords
    private final static int EM_EVENTPROFILE_KEYWORD_INVALID = 0;
    /**
     * Codes run 1 to 14 with INVALID at 0; the error-like entries such as MISSING_BRACKET share
     * the numbering with the tags.
     */
    private final static int EM_EVENTPROFILE_KEYWORD_PROFILE = 1;
    private final static int EM_EVENTPROFILE_KEYWORD_SYSTEMLOG = 2;
    private final static int EM_EVENTPROFILE_KEYWORD_APPLICATIONLOG = 3;
    private final static int EM_EVENTPROFILE_KEYWORD_RESPONSE = 4;
    private final static int EM_EVENTPROFILE_KEYWORD_EVENT = 5;
    private final static int EM_EVENTPROFILE_KEYWORD_MISSING_BRACKET = 6;
    private final static int EM_EVENTPROFILE_KEYWORD_INVALID_TAG = 7;
    private final static int EM_EVENTPROFILE_KEYWORD_RESPONSE_DEF = 8;
    private final static int EM_EVENTPROFILE_KEYWORD_COMPOUND = 9;
    private final static int EM_EVENTPROFILE_KEYWORD_DAKOTA_EVENT_MONITORING_NOT_SUPPORTED = 10;
    private final static int EM_EVENTPROFILE_KEYWORD_MISSING_TRAP_SERVICES = 11;
    private final static int EM_EVENTPROFILE_KEYWORD_EMVERSION = 12;
    private final static int EM_EVENTPROFILE_KEYWORD_PROFILENAME_SUFFIX = 13;
    private final static int EM_EVENTPROFILE_KEYWORD_USING_NICE_EVET_TEXT = 14;

    //-- EventProfile File Versions
    private final static int EM_EVPROFILE_VERSION_INVALID = 0;
    /**
     * Same numbering as the save-all versions: PRE62 is 1, 62 is 2 and MAX is 3.
     */
    private final static int EM_EVPROFILE_VERSION_PRE62 = 1;
    private final static int EM_EVPROFILE_VERSION_62 = 2;
    private final static int EM_EVPROFILE_VERSION_MAX = 3;

    //-- Feature IDs
    private final static int EV_FEATURE_ID_INVALID = 0x0000;
    private final static int EV_RAID_GROUP_FEATURE_ID = 0x0001;
    private final static int EV_VIRTUAL_ARRAY_FEATURE_ID = 0x0002;
    private final static int EV_FAIRNESS_FEATURE_ID = 0x0003;
    private final static int EV_DSA_FEATURE_ID = 0x0004;
    /**
     * The range bounds reuse feature ID values. K10_ID_MIN is DSA's 4 and K10DRIVER_ID_MIN is
     * NETWORK_ADMIN's 5, so driver bound 5 lies inside the K10 bounds.
     */
    private final static int EV_K10_ID_MIN = 0x0004;
    private final static int EV_NETWORK_ADMIN_FEATURE_ID = 0x0005;
    private final static int EV_K10DRIVER_ID_MIN = 0x0005;
    private final static int EV_SNAPCOPY_FEATURE_ID = 0x0006;
    private final static int EV_REMOTE_MIRROR_FEATURE_ID = 0x0007;
    private final static int EV_NDU_FEATURE_ID = 0x0008;
    private final static int EV_DMF_FEATURE_ID = 0x0009;
    /**
     * K10DRIVER_ID_MAX is HI5's value 10 and K10_ID_MAX is LU_NAME's 11, so the driver bounds
     * 5..10 sit inside the K10 bounds 4..11.
     */
    private final static int EV_K10DRIVER_ID_MAX = 0x000A;
    private final static int EV_HI5_FEATURE_ID = 0x000A;
    private final static int EV_LU_NAME_FEATURE_ID = 0x000B;
    private final static int EV_K10_ID_MAX = 0x000B;
    /**
     * POWER_SAVING (12) and DATA_ENCRYPTION (13) lie above K10_ID_MAX (11), outside the K10 range.
     */
    private final static int EV_POWER_SAVING_FEATURE_ID = 0x000C;
    private final static int EV_DATA_ENCRYPTION_FEATURE_ID = 0x000D;
    /**
     * Equals LU_NAME and K10_ID_MAX (0x0B); the two IDs defined above it, 12 and 13, are higher
     * than this value.
     */
    private final static int EV_FEATURE_NAME_LAST_STRING = 0x000B;

    //-- Generic
    private final static int EV_FALSE = 0;
    private final static int EV_TRUE = 1;

    //-- SP
    private final static int EV_SP_IDENT_INVALID = 0xffffffff;
    /**
     * The entry above, 0xffffffff, is -1 as an int; SPA is 0 and SPB is 1.
     */
    private final static int EV_SP_IDENT_SPA = 0;
    private final static int EV_SP_IDENT_SPB = 1;

    //-- Block Size
    private final static int EV_BLOCK_SIZE = 0x00000200;

    // hba port initiator type
    private final static int EV_HBAPORT_INITIATOR_TYPE_SYSTEM_DEFAULT = 0x0;
    private final static int EV_HBAPORT_INITIATOR_TYPE_HP_AUTOTRESSPASS = 0x2;
    /**
     * Written in decimal among hex values; 3 is 0x3. In the same way 0x13 is 19 and 0x16 is 22.
     */
    private final static int EV_HBAPORT_INITIATOR_TYPE_FIBRE_OPEN_CLARIION = 3;
    private final static int EV_HBAPORT_INITIATOR_TYPE_SGI = 0x9;
    private final static int EV_HBAPORT_INITIATOR_TYPE_HP_NO_AUTOTRESSPASS = 0xa;
    private final static int EV_HBAPORT_INITIATOR_TYPE_DELL = 0x13;
    private final static int EV_HBAPORT_INITIATOR_TYPE_FUJITSU_SIEMENS = 0x16;
    private final static int EV_HBAPORT_INITIATOR_TYPE_CLARIIONARRAY = 0x18;
    private final static int EV_HBAPORT_INITIATOR_TYPE_CLARIIONARRAY_ENABLED =
            0x19;
    private final static int EV_HBAPORT_INITIATOR_TYPE_CLARIIONARRAY_NONCMI =
            0x1a;
    /**
     * 0x80 is 128, well above the other types, which run up to 0x20. The sequence resumes on the
     * next line at 0x1b, right after CLARIIONARRAY_NONCMI's 0x1a.
     */
    private final static int EV_HBAPORT_INITIATOR_TYPE_USESYSTEMTYPE = 0x80;
    private final static int EV_HBAPORT_INITIATOR_TYPE_HP_SAUNA = 0x1b;
    private final static int EV_HBAPORT_INITIATOR_TYPE_TRU64 = 0x1c;
    private final static int EV_HBAPORT_INITIATOR_TYPE_HP_ALT_SYSTEM = 0x1d;
    private final static int EV_HBAPORT_INITIATOR_TYPE_HP_ALT2_SYSTEM = 0x1e;
    private final static int EV_HBAPORT_INITIATOR_TYPE_RECOVERPOINT_APPLIANCE =
            0x1f;
    private final static int EV_HBAPORT_INITIATOR_TYPE_CELERRA = 0x20;
    /**
     * 0xff is 255, the largest value in this group.
     */
    private final static int EV_HBAPORT_INITIATOR_TYPE_INVALID = 0xff;

    // SF_SCSI_DEVICE_TYPE
    private final static int SF_SCSI_DEVICE_TYPE_INVALID = 0x00000000;
    /**
     * These are single bits (1, 2, 4, 8, 16, 32), so they can be OR'd together; the entries from
     * ONLYGENERIC on are such combinations.
     */
    private final static int SF_SCSI_DEVICE_TYPE_GENERIC = 0x00000001;
    private final static int SF_SCSI_DEVICE_TYPE_DISK_GENERIC = 0x00000002;
    private final static int SF_SCSI_DEVICE_TYPE_DISK_CLARIION = 0x00000004;
    private final static int SF_SCSI_DEVICE_TYPE_SP = 0x00000008;
    private final static int SF_SCSI_DEVICE_TYPE_DISK_SYMMETRIX = 0x00000010;
    private final static int SF_SCSI_DEVICE_TYPE_DISK_COMPAQ = 0x00000020;
    /**
     * Combined mask of GENERIC, DISK_GENERIC and SP: 0x01 | 0x02 | 0x08 = 0x0b.
     */
    private final static int SF_SCSI_DEVICE_TYPE_ONLYGENERIC = 0x0000000b;
    /**
     * Combined mask of DISK_CLARIION and DISK_SYMMETRIX: 0x04 | 0x10 = 0x14.
     */
    private final static int SF_SCSI_DEVICE_TYPE_NONSPDISK_VOL = 0x00000014;
    /**
     * Combined mask of every disk bit, without GENERIC and SP: 0x02 | 0x04 | 0x10 | 0x20 = 0x36.
     */
    private final static int SF_SCSI_DEVICE_TYPE_NONSPDISK_ALL = 0x00000036;
    /**
     * Every single-bit type except SP: 0x01 | 0x02 | 0x04 | 0x10 | 0x20 = 0x37, which leaves the
     * 0x08 bit clear.
     */
    private final static int SF_SCSI_DEVICE_TYPE_BASE = 0x00000037;
    /**
     * Combined mask of GENERIC and SP: 0x01 | 0x08 = 0x09.
     */
    private final static int SF_SCSI_DEVICE_TYPE_SPORNONDISK_ALL = 0x00000009;
    /**
     * Same value as DISK_CLARIION, so a test against this mask checks only the 0x04 bit.
     */
    private final static int SF_SCSI_DEVICE_TYPE_NAVI_ALL = 0x00000004;
    /**
     * Same bit as DISK_SYMMETRIX (0x10), so a mask cannot tell the two apart.
     */
    private final static int SF_SCSI_DEVICE_TYPE_LUN_REMAPPING = 0x00000010;
    /**
     * Same value as NONSPDISK_VOL (0x14), so the two masks are interchangeable.
     */
    private final static int SF_SCSI_DEVICE_TYPE_EMC_ALL = 0x00000014;

    // SF_LOGICAL_OBJECT_TYPE
    private final static int SF_LOGICAL_OBJECT_TYPE_INVALID = 0x00000000;
    /**
     * Single bits 1, 2, 4 and 8.
     */
    private final static int SF_LOGICAL_OBJECT_TYPE_PARTITION = 0x00000001;
    private final static int SF_LOGICAL_OBJECT_TYPE_SUBDISK = 0x00000002;
    private final static int SF_LOGICAL_OBJECT_TYPE_VOLUME = 0x00000004;
    private final static int SF_LOGICAL_OBJECT_TYPE_USERDATA = 0x00000008;
    /**
     * MAX is 9, one above USERDATA's 8, and not the OR of all four bits, which would be 0x0F.
     */
    private final static int SF_LOGICAL_OBJECT_TYPE_MAX = 0x00000009;

    // SF_VOLUME_TYPE:
    private final static int SF_VOLUME_TYPE_INVALID = 0x00000000;
    /**
     * Sequential codes, not bits: NT = 3 is its own type and does not mean GENERIC | VERITAS.
     */
    private final static int SF_VOLUME_TYPE_GENERIC = 0x00000001;
    private final static int SF_VOLUME_TYPE_VERITAS = 0x00000002;
    private final static int SF_VOLUME_TYPE_NT = 0x00000003;
    private final static int SF_VOLUME_TYPE_AIX = 0x00000004;
    private final static int SF_VOLUME_TYPE_MAX = 0x00000005;

    // SF_SUBDISK_TYPE:
    private final static int SF_SUBDISK_TYPE_INVALID = 0x00000000;
    /**
     * Sequential codes; MAX is 3, one past NT.
     */
    private final static int SF_SUBDISK_TYPE_VERITAS = 0x00000001;
    private final static int SF_SUBDISK_TYPE_NT = 0x00000002;
    private final static int SF_SUBDISK_TYPE_MAX = 0x00000003;

    // SF_USERDATA_TYPE:
    private final static int SF_USERDATA_TYPE_INVALID = 0x00000000;
    /**
     * Sequential codes; MAX is 6, one past REMOVABLE at 5.
     */
    private final static int SF_USERDATA_TYPE_FILESYSTEM = 0x00000001;
    private final static int SF_USERDATA_TYPE_DATABASE = 0x00000002;
    private final static int SF_USERDATA_TYPE_NETWORK_MOUNTPOINT =
            0x00000003;
    private final static int SF_USERDATA_TYPE_CDROM = 0x00000004;
    private final static int SF_USERDATA_TYPE_REMOVABLE = 0x00000005;
    private final static int SF_USERDATA_TYPE_MAX = 0x00000006;

    // EVConnectionType
    private final static int EV_ARRAY_CONNECTION_TYPE_INVALID = 0x00000000;
    /**
     * Sequential codes from 0 to 4, with no Max entry.
     */
    private final static int EV_ARRAY_CONNECTION_TYPE_SCSI = 0x00000001;
    private final static int EV_ARRAY_CONNECTION_TYPE_TTY = 0x00000002;
    private final static int EV_ARRAY_CONNECTION_TYPE_LAN = 0x00000003;
    private final static int EV_ARRAY_CONNECTION_TYPE_SHAREDMEM = 0x00000004;

    // EMCPCEPSMState
    private final static int EV_PSMSTATE_MIN = 0xffffffff;
    /**
     * MIN, above, is 0xffffffff, which is -1 as an int. The states run 0 to 2 and MAX is 3, one
     * past BROKEN.
     */
    private final static int EV_PSMSTATE_NORMAL = 0;
    private final static int EV_PSMSTATE_MISSING = 1;
    private final static int EV_PSMSTATE_BROKEN = 2;
    private final static int EV_PSMSTATE_MAX = 3;

    // CLI Error codes
    private final static int CLI_ERROR_CODE_SUCCESS = 0x00000000;

    /**
     * These are hex values. 0x2010 (8208) follows 0x2009 (8201), so 0x200a to 0x200f are left
     * unassigned.
     */
    private final static int SIWEM_EVENTCODE_RULE_SUCCESS_NUMBER = 0x2007;
    private final static int SIWEM_EVENTCODE_INSTALL_SUCCESS_NUMBER = 0x2008;
    private final static int SIWEM_EVENTCODE_INSTALL_FAILURE_NUMBER = 0x2009;
    private final static int SIWEM_EVENTCODE_RULEFIX_SUCCESS_NUMBER = 0x2010;
    private final static int SIWEM_EVENTCODE_RULE_WARNING_NUMBER = 0x2048;
    private final static int SIWEM_EVENTCODE_RULE_ERROR_NUMBER = 0x2087;

    /**
     * 0x2011 comes directly after RULEFIX_SUCCESS at 0x2010, in the same 0x2000 block.
     */
    private final static int NAVIEM_HEARTBEAT_EVENT = 0x2011;

    // Security Errors
    private final static int NAVISEC_SECURITY_ALREADY_INITIALIZED = 0x00004000;
    /**
     * 0x4000 and 0x4001 stand apart; the remaining codes run without gaps from 0x4040 to 0x4070.
     */
    private final static int NAVISEC_USER_NOT_LOGGED_IN = 0x00004001;
    private final static int NAVISEC_USER_DENIED_ACCESS = 0x00004040;
    private final static int NAVISEC_INVALID_PASSWORD = 0x00004041;
    private final static int NAVISEC_NO_ROLES_DEFINED = 0x00004042;
    private final static int NAVISEC_USER_ALREADY_EXISTS = 0x00004043;
    private final static int NAVISEC_INVALID_ROLE_VALUE = 0x00004044;
    private final static int NAVISEC_INVALID_LIST_TYPE = 0x00004045;
    private final static int NAVISEC_FILE_UPDATE_FAILED = 0x00004046;
    private final static int NAVISEC_ONLY_GLOBAL_ADMIN = 0x00004047;
    private final static int NAVISEC_INVALID_SCOPE_VALUE = 0x00004048;
    private final static int NAVISEC_USERNAME_INVALID = 0x00004049;
    private final static int NAVISEC_USER_DOES_NOT_EXIST = 0x0000404a;
    private final static int NAVISEC_UPDATE_LOCAL_DATA_FAILED = 0x0000404b;
    private final static int NAVISEC_CREDENTIALS_DO_NOT_MATCH = 0x0000404c;
    private final static int NAVISEC_USER_DELETION_FAILED = 0x0000404d;
    private final static int NAVISEC_INITIALIZATION_FAILED = 0x0000404e;
    private final static int NAVISEC_ERROR_WRITING_TO_PSM = 0x0000404f;
    private final static int NAVISEC_AUTHENTICATION_OBJECT_NOT_INITIALIZED =
            0x00004050;
    private final static int NAVISEC_ADMINISTRATION_OBJECT_NOT_INITIALIZED =
            0x00004051;
    private final static int NAVISEC_CHANGE_USER_FAILED = 0x00004052;
    private final static int NAVISEC_PEER_NOT_RESPONDING = 0x00004053;
    private final static int NAVISEC_CHANGE_SERVICE_PASSWORD_FAILED =
            0x00004054;
    private final static int NAVISEC_SECADMIN_NOT_SUPPORTED = 0x00004055;
    private final static int NAVISEC_IPFILTER_ACCESS_DENIED = 0x00004056;
    private final static int NAVISEC_IPFILTER_INVALID_APPLYTO_VALUE = 0x00004057;
    private final static int NAVISEC_IPFITLER_FILTER_DOES_NOT_EXIST = 0x00004058;
    private final static int NAVISEC_IPFILTER_SECURITY_NOT_INITIALIZED =
            0x00004059;
    private final static int NAVISEC_IPFILTER_SECURITY_NO_DOMAIN = 0x0000405a;
    private final static int NAVISEC_IPFILTER_INSUFFICIENT_ROLE = 0x0000405b;
    private final static int NAVISEC_IPFILTER_INVALID_ADDR_FORMAT = 0x0000405c;
    private final static int NAVISEC_IPFILTER_RESERVED_VALUE = 0x0000405d;
    private final static int NAVISEC_IPFILTER_FILE_UPDATE_FAILED = 0x0000405e;
    private final static int NAVISEC_IPFILTER_EXCEPTION = 0x0000405f;
    private final static int NAVISEC_IPFILTER_PSM_LIMIT_REACHED = 0x00004060;
    private final static int NAVISEC_LOCAL_REPLICATION_NOT_SUPPORTED =
            0x00004061;
    private final static int NAVISEC_REPLICATION_RECOVERY_NOT_SUPPORTED =
            0x00004062;
    private final static int NAVISEC_REPLICATION_NOT_SUPPORTED = 0x00004063;
    private final static int NAVISEC_CERTIFICATE_VERIFICATION_FAILED =
            0x00004064;
    private final static int NAVISEC_SYSTEM_USER_ALREADY_EXISTS = 0x00004065;
    private final static int NAVISEC_USER_SCOPE_ROLE_TYPE_MISMATCH =
            0x00004066;
    private final static int NAVISEC_INVALID_ACCOUNT_TYPE_VALUE = 0x00004067;
    private final static int NAVISEC_INTERNAL_CS_CREDENTIAL_INVALID =
            0x00004068;
    private final static int NAVISEC_UNKNOWN_EXCEPTION = 0x00004069;
    private final static int NAVISEC_IPFILTER_INTERNAL_ERROR = 0x0000406a;
    private final static int NAVISEC_USER_TYPE_INVALID = 0x0000406b;
    private final static int NAVISEC_FIPS_MODE_CHANGE_BEFORE_COMMIT =
            0x0000406c;
    private final static int NAVISEC_FIPS_MODE_CHANGE_FAILED = 0x0000406d;
    private final static int NAVISEC_FILE_NOT_SUPPORTED = 0x0000406e;
    private final static int NAVISEC_NON_FIPS_COMPLIANT_CERT = 0x0000406f;
    private final static int NAVISEC_CLIENT_CERT_ALREADY_EXISTS = 0x00004070;

}
