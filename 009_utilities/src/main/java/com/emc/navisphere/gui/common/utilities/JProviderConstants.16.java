package com.emc.navisphere.gui.common.utilities;

/**
 * Each nested class groups int codes for one field. Plain ints give no type checking, so a code
 * from one group fits anywhere another group's code is expected. The compiler copies static final
 * int constants into the classes that read them. Changing a value here therefore needs those
 * classes recompiled, or they keep the old number.
 */
public class JProviderConstants {

    public static final class EM_SA_VERSION
    {

        /**
         * INVALID takes 0, so an int field never assigned reads as INVALID here. Groups that give
         * 0 to a real state behave differently.
         */
        public static final int EM_SA_VERSION_INVALID = 0;
        public static final int EM_SA_VERSION_PRE62 = 1;
        public static final int EM_SA_VERSION_62 = 2;
        /**
         * MAX is one past the last real version. Adding a version means placing it before MAX and
         * moving MAX up by one.
         */
        public static final int EM_SA_VERSION_MAX = 3;
    }

    public static final class EM_SA_SAVESTATUS
    {

        /**
         * As with the other groups, 0 is INVALID. A status that was never set cannot pass for
         * FAILED or COMPLETE.
         */
        public static final int EM_SA_SAVESTATUS_INVALID = 0;
        public static final int EM_SA_SAVESTATUS_FAILED = 1;
        public static final int EM_SA_SAVESTATUS_NO_DEST_FILE = 2;
        public static final int EM_SA_SAVESTATUS_COMPLETE = 3;
        public static final int EM_SA_SAVESTATUS_PARTIAL = 4;
    }

    public static final class EM_SA_KEYWORD
    {

        public static final int EM_SA_KEYWORD_INVALID = 0;
        public static final int EM_SA_KEYWORD_EVENT_MONITOR = 1;
        public static final int EM_SA_KEYWORD_NT_APPLICATION_LOG = 2;
        public static final int EM_SA_KEYWORD_NT_SECURITY_LOG = 3;
        public static final int EM_SA_KEYWORD_NT_SYSTEM_LOG = 4;
    }

    public static final class EM_UPGRADE_ERROR
    {

        public static final int EM_UPGRADE_ERROR_INVALID = 0;
        public static final int EM_UPGRADE_ERROR_WRITE_FILE = 1;
    }

    public static final class EM_UPGRADE_KEYWORD
    {

        public static final int EM_UPGRADE_KEYWORD_INVALID = 0;
        public static final int EM_UPGRADE_KEYWORD_VERSION = 1;
    }

    public static final class EM_UNIQUE
    {

        /**
         * The ids run without gaps from 1000 to 1050. 1000 marks an invalid request, so real ids
         * are 1001 through 1049, which is 49 codes.
         */
        public static final int EM_RequestInvalidUNIQUE = 1000;
        public static final int EM_RequestUNIQUE = 1001;
        public static final int EM_SAUNIQUE = 1002;
        public static final int EM_ResponseUNIQUE = 1003;
        public static final int EM_ResponseEMailUNIQUE = 1004;
        public static final int EM_ResponsePageUNIQUE = 1005;
        public static final int EM_ResponseSNMPTrapUNIQUE = 1006;
        public static final int EM_EventProfileUNIQUE = 1007;
        public static final int EM_ConfigurationUNIQUE = 1008;
        public static final int EM_EventDescriptionUNIQUE = 1009;
        public static final int EM_ConfigRequestUNIQUE = 1010;
        public static final int EM_EventUNIQUE = 1011;
        public static final int EM_EventQueueUNIQUE = 1012;
        public static final int EM_SPEventUNIQUE = 1013;
        public static final int EM_EventsRequestUNIQUE = 1014;
        public static final int EM_ResponseTestRequestUNIQUE = 1015;
        public static final int EM_ResponseClariiPhoneUNIQUE = 1016;
        public static final int EM_EventStatsUNIQUE = 1017;
        public static final int EM_EventLogClearUNIQUE = 1018;
        public static final int EM_EventReservedUNIQUE = 1019;
        public static final int EM_NTEventUNIQUE = 1020;
        public static final int EM_FilterBagUNIQUE = 1021;
        public static final int EM_FilterUNIQUE = 1022;
        public static final int EM_SingleValueFilterUNIQUE = 1023;
        public static final int EM_RangeFilterUNIQUE = 1024;
        public static final int EM_IntDiscreteFilterUNIQUE = 1025;
        public static final int EM_TimeFilterUNIQUE = 1026;
        public static final int EM_TimeRangeFilterUNIQUE = 1027;
        public static final int EM_StringDiscreteFilterUNIQUE = 1028;
        public static final int EM_StringFilterUNIQUE = 1029;
        public static final int EM_EVTRequest2UNIQUE = 1030;
        public static final int EM_ConfigReadRequestUNIQUE = 1031;
        public static final int EM_AddEventRequestUNIQUE = 1032;
        public static final int EM_CompoundEventUNIQUE = 1033;
        public static final int EM_MessageUNIQUE = 1034;
        public static final int EM_EventMonitorUNIQUE = 1035;
        public static final int EM_MultiHostEventMonitorUNIQUE = 1036;
        public static final int EM_SubsystemUNIQUE = 1037;
        public static final int EM_IntDiscrtExcldFilterUNIQUE = 1038;
        public static final int EM_ExcludeEngModeFilterUNIQUE = 1039;
        public static final int EM_GetResponseLogUNIQUE = 1040;
        public static final int EM_ResponseMessageUNIQUE = 1041;
        public static final int EM_GetMessageFileNamesUNIQUE = 1042;
        public static final int EM_ReadMessageFileUNIQUE = 1043;
        public static final int EM_InsertTestEventRequestUNIQUE = 1044;
        public static final int EM_ArrayInfoUNIQUE = 1045;
        public static final int EM_ConnectEMCNotificationUNIQUE = 1046;
        public static final int EM_QMRequestUNIQUE = 1047;
        public static final int EM_SwitchLanguageRequestUNIQUE = 1048;
        public static final int EM_InsertMessageEventRequestUNIQUE = 1049;
        /**
         * Highest is one past the last assigned id. A new id would take 1050, and Highest would
         * then move to 1051.
         */
        public static final int EM_HighestUNIQUE = 1050;
    }

    public static final class EM_FilterType
    {

        /**
         * Invalid is -1, so the real types start at 0 and can serve directly as array indexes.
         */
        public static final int EM_FilterTypeInvalid = -1;
        public static final int EM_FilterTypeLog = 0;
        public static final int EM_FilterTypeCode = 1;
        public static final int EM_FilterTypeTime = 2;
        public static final int EM_FilterTypeCategory = 3;
        public static final int EM_FilterTypeSeverity = 4;
        public static final int EM_FilterTypeConfirmed = 5;
        public static final int EM_FilterTypeEscalated = 6;
        public static final int EM_FilterTypeSPId = 7;
        public static final int EM_FilterTypeDeviceType = 8;
        public static final int EM_FilterTypeDevicePrefix = 9;
        public static final int EM_FilterTypeDeviceSuffix = 10;
        public static final int EM_FilterTypeSenseKey = 11;
        public static final int EM_FilterTypeExtendedCode1 = 12;
        public static final int EM_FilterTypeExtendedCode2 = 13;
        public static final int EM_FilterTypeSubSystem = 14;
        public static final int EM_FilterTypeHostName = 15;
        public static final int EM_FilterTypeCategoryStr = 16;
        public static final int EM_FilterTypeSourceName = 17;
        public static final int EM_FilterTypeDescriptionStr = 18;
        /**
         * Max equals the number of real types, 0 through 18, which is 19. An array of that length
         * holds one slot per type.
         */
        public static final int EM_FilterTypeMax = 19;
    }

    public static final class ENABLING_STATUS
    {

        public static final int ENABLING_STATUS_INVALID = 0;
        public static final int ENABLING_STATUS_DISABLED = 1;
        public static final int ENABLING_STATUS_ENABLED = 2;
        public static final int ENABLING_STATUS_LOGGED_IN = 4;
        /**
         * ALL is 3, the bitwise OR of DISABLED (1) and ENABLED (2).
         */
        public static final int ENABLING_STATUS_ALL = 3;
        public static final int ENABLING_STATUS_MAX = 4;
    }

    public static final class EVKFLAREFEAT_HASFEAT
    {

        /**
         * Feature numbers run from 0 to 21 without gaps. MAX, 22, is their count, and a new
         * feature goes just before it.
         */
        public static final int EVKFLAREFEAT_HASFEAT_PREZERO = 0;
        public static final int EVKFLAREFEAT_HASFEAT_WARMREBOOT = 1;
        public static final int EVKFLAREFEAT_HASFEAT_HI5 = 2;
        public static final int EVKFLAREFEAT_HASFEAT_ENHANCEDBIND = 3;
        public static final int EVKFLAREFEAT_HASFEAT_RAID3ONNT = 4;
        public static final int EVKFLAREFEAT_HASFEAT_FRONTENDSPEED = 5;
        public static final int EVKFLAREFEAT_HASFEAT_HIDDENLUN = 6;
        public static final int EVKFLAREFEAT_HASFEAT_PNR = 7;
        public static final int EVKFLAREFEAT_HASFEAT_LUNZ = 8;
        public static final int EVKFLAREFEAT_HASFEAT_VPDP80 = 9;
        public static final int EVKFLAREFEAT_HASFEAT_LUNAME = 10;
        public static final int EVKFLAREFEAT_HASFEAT_GROUPVERIFY = 11;
        public static final int EVKFLAREFEAT_HASFEAT_BE_LOOP_RECONFIG = 12;
        public static final int EVKFLAREFEAT_HASFEAT_RAID6 = 13;
        public static final int EVKFLAREFEAT_HASFEAT_IPV6 = 14;
        public static final int EVKFLAREFEAT_HASFEAT_GWCA = 15;
        public static final int EVKFLAREFEAT_HASFEAT_FLEXPORTS = 16;
        public static final int EVKFLAREFEAT_HASFEAT_DELTA_POLL = 17;
        public static final int EVKFLAREFEAT_HASFEAT_LUN_SHRINK = 18;
        public static final int EVKFLAREFEAT_HASFEAT_AUTO_TIERING = 19;
        public static final int EVKFLAREFEAT_HASFEAT_MCR = 20;
        public static final int EVKFLAREFEAT_HASFEAT_DATA_ENCRYPTION = 21;
        public static final int EVKFLAREFEAT_HASFEAT_MAX = 22;
    }

    public static final class EV_ARRAY_CONNECTION_TYPE
    {

        /**
         * 0 is INVALID, so an unset connection type never matches one of the four real kinds.
         */
        public static final int EV_ARRAY_CONNECTION_TYPE_INVALID = 0;
        public static final int EV_ARRAY_CONNECTION_TYPE_SCSI = 1;
        public static final int EV_ARRAY_CONNECTION_TYPE_TTY = 2;
        public static final int EV_ARRAY_CONNECTION_TYPE_LAN = 3;
        public static final int EV_ARRAY_CONNECTION_TYPE_SHAREDMEM = 4;
    }

    public static final class EV_BATTERY_TYPE
    {

        /**
         * INVALID is -1, so SPS takes 0 and an unassigned int field reads as SPS. MAX, 4, is the
         * count of real types 0 through 3.
         */
        public static final int EV_BATTERY_TYPE_INVALID = -1;
        public static final int EV_BATTERY_TYPE_SPS = 0;
        public static final int EV_BATTERY_TYPE_BBU = 1;
        public static final int EV_BATTERY_TYPE_SPS_MODULE = 2;
        public static final int EV_BATTERY_TYPE_SPS_BATTERY = 3;
        public static final int EV_BATTERY_TYPE_MAX = 4;
    }

    public static final class EV_CABINET_SYMPTOM
    {

        /**
         * INVALID is -1, so an unset int field reads as NO_FAULT rather than INVALID.
         */
        public static final int EV_CABINET_SYMPTOM_INVALID = -1;
        public static final int EV_CABINET_SYMPTOM_NO_FAULT = 0;
        public static final int EV_CABINET_SYMPTOM_COOLING_FAULT = 1;
        public static final int EV_CABINET_SYMPTOM_POWER_FAULT = 2;
        public static final int EV_CABINET_SYMPTOM_BAD_ADDR_FAULT = 3;
        public static final int EV_CABINET_SYMPTOM_CABLE_X_FAULT = 4;
        public static final int EV_CABINET_SYMPTOM_NO_RESP_FAULT = 5;
        public static final int EV_CABINET_SYMPTOM_BAD_RESP_FAULT = 6;
        public static final int EV_CABINET_SYMPTOM_UPSTREAM_FAULT = 7;
        public static final int EV_CABINET_SYMPTOM_WRONG_INPUT_PORT_FAULT = 8;
        public static final int EV_CABINET_SYMPTOM_BE_FLT_RECOVERY_FAULT = 9;
        public static final int EV_CABINET_SYMPTOM_EXCEEDED_MAX_FAULT = 10;
        public static final int EV_CABINET_SYMPTOM_ENC_33V_FAULT = 11;
        public static final int EV_CABINET_SYMPTOM_ENC_25V_FAULT = 12;
        public static final int EV_CABINET_SYMPTOM_DED_CMD_FAULT = 13;
        public static final int EV_CABINET_SYMPTOM_USER_INDUCED_FAULT = 14;
        public static final int EV_CABINET_SYMPTOM_BE_LOOP_MISCABLED = 15;
        public static final int EV_CABINET_SYMPTOM_UNSUPPORTED_ENC = 16;
        public static final int EV_CABINET_SYMPTOM_INVALID_LINK_SPEED = 17;
        public static final int EV_CABINET_SYMPTOM_GENARAL_FAULT = 18;
        public static final int EV_CABINET_SYMPTOM_LOOP_SPEED_MISMATCH = 19;
        public static final int EV_CABINET_SYMPTOM_LCC_TYPE_MISMATCH = 20;
        public static final int EV_CABINET_SYMPTOM_SPEED_CHANGE_RETRIES_EXCEEDED = 21;
        public static final int EV_CABINET_SYMPTOM_DRIVE_TYPE_MISMATCH = 22;
        public static final int EV_CABINET_SYMPTOM_ENCL_TYPE_RG_TYPE_MISMATCH = 23;
        public static final int EV_CABINET_SYMPTOM_CHANGING_SPEED = 24;
        public static final int EV_CABINET_SYMPTOM_SFP_INVALID_INFO = 25;
        public static final int EV_CABINET_SYMPTOM_SFP_CHECKSUM_ERROR = 26;
        public static final int EV_CABINET_SYMPTOM_SFP_I2C_ERROR = 27;
        public static final int EV_CABINET_SYMPTOM_SFP_UNQUAL_ERROR = 28;
        public static final int EV_CABINET_SYMPTOM_UNSTABLE_ENCLOSURE = 29;
        public static final int EV_CABINET_SYMPTOM_POST_FAULT = 30;
        /**
         * Numbering skips from 30 to 39 and leaves out 40 and 42. An array sized by MAX, 45, has
         * slots that no symptom uses. Code looping up to MAX meets values with no name here.
         */
        public static final int EV_CABINET_SYMPTOM_BE_FLT_RECOVERY_FAULT2 = 39;
        public static final int EV_CABINET_SYMPTOM_LCC_INVALID_UID = 41;
        public static final int EV_CABINET_SYMPTOM_POSITION_MISMATCH = 43;
        public static final int EV_CABINET_SYMPTOM_SFP_FAULTED = 44;
        /**
         * MAX is one past the highest symptom, 44, and not a count. Only 34 named symptoms lie
         * below it.
         */
        public static final int EV_CABINET_SYMPTOM_MAX = 45;
    }

    public static final class EV_CABINET_MISCABLED
    {

        /**
         * There is no INVALID, and 0 is SPA. An unassigned field therefore reads as SPA.
         */
        public static final int EV_CABINET_MISCABLED_SPA = 0;
        public static final int EV_CABINET_MISCABLED_SPB = 1;
        public static final int EV_CABINET_MISCABLED_UNKNOWN = 2;
    }

    public static final class EV_CABINET_CONNECTION_STATE
    {

        /**
         * INVALID is last, at 7, and 0 is MISSING. An int field that was never assigned reads as
         * MISSING, not as INVALID.
         */
        public static final int EV_CABINET_CONNECTION_STATE_MISSING = 0;
        public static final int EV_CABINET_CONNECTION_STATE_PRESENT = 1;
        public static final int EV_CABINET_CONNECTION_STATE_DEGRADED = 2;
        public static final int EV_CABINET_CONNECTION_STATE_BYPASSED = 3;
        public static final int EV_CABINET_CONNECTION_STATE_FAILED = 4;
        public static final int EV_CABINET_CONNECTION_STATE_UNKNOWN = 5;
        public static final int EV_CABINET_CONNECTION_STATE_TRANSITIONING = 6;
        public static final int EV_CABINET_CONNECTION_STATE_INVALID = 7;
    }

    public static final class EV_AGENTCONFIG_DATA_STATE
    {

        /**
         * MAX, 4, is one past NORMAL and is not itself a state.
         */
        public static final int EV_AGENTCONFIG_DATA_STATE_INVALID = 0;
        public static final int EV_AGENTCONFIG_DATA_STATE_NO_ACCESS = 1;
        public static final int EV_AGENTCONFIG_DATA_STATE_READONLY = 2;
        public static final int EV_AGENTCONFIG_DATA_STATE_NORMAL = 3;
        public static final int EV_AGENTCONFIG_DATA_STATE_MAX = 4;
    }

    public static final class EV_BIND_SIZE_QUALIFIER
    {

        /**
         * 0 is STRIPE_COUNT and INVALID is 5, so an unset qualifier reads as STRIPE_COUNT.
         * TERABYTES came after BLOCKS, so the units are not in size order.
         */
        public static final int EV_BIND_SIZE_QUALIFIER_STRIPE_COUNT = 0;
        public static final int EV_BIND_SIZE_QUALIFIER_MEGABYTES = 1;
        public static final int EV_BIND_SIZE_QUALIFIER_GIGABYTES = 2;
        public static final int EV_BIND_SIZE_QUALIFIER_BLOCKS = 3;
        public static final int EV_BIND_SIZE_QUALIFIER_TERABYTES = 4;
        public static final int EV_BIND_SIZE_QUALIFIER_INVALID = 5;
    }

    public static final class EV_BIND_RECOMMENDATION
    {

        /**
         * 0 is OPTIMAL. Without an explicit invalid code, an unset recommendation reads as
         * optimal.
         */
        public static final int EV_BIND_RECOMMENDATION_OPTIMAL = 0;
        public static final int EV_BIND_RECOMMENDATION_CANNOT_BALANCE_DISKS = 1;
        public static final int EV_BIND_RECOMMENDATION_UNEQUAL_DISK_SIZE = 2;
    }

    public static final class EV_DAY_OF_WEEK
    {

        public static final int EV_DAY_OF_WEEK_INVALID = 0;
        /**
         * Sunday is 1 through Saturday 7, the same numbers java.util.Calendar uses for its
         * day-of-week fields. MAXIMUM, 8, is one past Saturday.
         */
        public static final int EV_DAY_OF_WEEK_SUNDAY = 1;
        public static final int EV_DAY_OF_WEEK_MONDAY = 2;
        public static final int EV_DAY_OF_WEEK_TUESDAY = 3;
        public static final int EV_DAY_OF_WEEK_WEDNESDAY = 4;
        public static final int EV_DAY_OF_WEEK_THURSDAY = 5;
        public static final int EV_DAY_OF_WEEK_FRIDAY = 6;
        public static final int EV_DAY_OF_WEEK_SATURDAY = 7;
        public static final int EV_DAY_OF_WEEK_MAXIMUM = 8;
    }

    public static final class EV_CACHE_STATE
    {

        /**
         * 0 is INITIALIZING, and INVALID sits near the end at 11. An unset field reads as
         * INITIALIZING.
         */
        public static final int EV_CACHE_STATE_INITIALIZING = 0;
        public static final int EV_CACHE_STATE_SYNCING = 1;
        public static final int EV_CACHE_STATE_ENABLING = 2;
        public static final int EV_CACHE_STATE_ENABLED = 3;
        public static final int EV_CACHE_STATE_QUIESCING = 4;
        public static final int EV_CACHE_STATE_FROZEN = 5;
        public static final int EV_CACHE_STATE_DUMPING = 6;
        public static final int EV_CACHE_STATE_DISABLING = 7;
        public static final int EV_CACHE_STATE_DISABLED = 8;
        public static final int EV_CACHE_STATE_FAULTED_LUNS = 9;
        public static final int EV_CACHE_STATE_FAULTED_WRITE_THRU = 10;
        public static final int EV_CACHE_STATE_INVALID = 11;
        /**
         * MAXIMUM is 12, one past INVALID. An array sized by it holds a slot for INVALID as well.
         */
        public static final int EV_CACHE_STATE_MAXIMUM = 12;
    }

    public static final class EV_CACHE_PAGE_SIZE
    {

        public static final int EV_CACHE_PAGE_SIZE_INVALID = 0;
        /**
         * Each size's value is the number in its name, so 8K is 8 and 8 * 1024 = 8192. The values
         * skip 32, and every gap between them is unused.
         */
        public static final int EV_CACHE_PAGE_SIZE_2K = 2;
        public static final int EV_CACHE_PAGE_SIZE_4K = 4;
        public static final int EV_CACHE_PAGE_SIZE_8K = 8;
        public static final int EV_CACHE_PAGE_SIZE_16K = 16;
        public static final int EV_CACHE_PAGE_SIZE_64K = 64;
        /**
         * DONT_CHANGE, 255, is a request flag and not a page size. MAXIMUM, 256, lies above it, so
         * a range check against MAXIMUM accepts 255.
         */
        public static final int EV_CACHE_PAGE_SIZE_DONT_CHANGE = 255;
        public static final int EV_CACHE_PAGE_SIZE_MAXIMUM = 256;
    }

    public static final class EV_DEVCOUNTS_DPE
    {

        /**
         * MIN is -1 and MAX is 9, so the valid indexes are 0 through 8. The same name does not
         * mean the same index in the DAE group. For example, INTERPOSERS is 8 here and 5 there.
         */
        public static final int EV_DEVCOUNTS_DPE_MIN = -1;
        public static final int EV_DEVCOUNTS_DPE_MAX_DISKS = 0;
        public static final int EV_DEVCOUNTS_DPE_MAX_BATTERIES = 1;
        public static final int EV_DEVCOUNTS_DPE_MAX_POWER = 2;
        public static final int EV_DEVCOUNTS_DPE_MAX_LCCS = 3;
        public static final int EV_DEVCOUNTS_DPE_MAX_DAE_FANS = 4;
        public static final int EV_DEVCOUNTS_DPE_MAX_SPS = 5;
        public static final int EV_DEVCOUNTS_DPE_MAX_DPE_FANS = 6;
        public static final int EV_DEVCOUNTS_DPE_MAX_NVRAM_CARDS = 7;
        public static final int EV_DEVCOUNTS_DPE_MAX_INTERPOSERS = 8;
        public static final int EV_DEVCOUNTS_DPE_MAX = 9;
    }

    public static final class EV_DEVCOUNTS_DAE
    {

        /**
         * The valid indexes are 0 through 6. Fans are 4 here, and in the DPE group DAE fans are
         * also 4 while DPE fans are 6, so each index must be looked up in its own group.
         */
        public static final int EV_DEVCOUNTS_DAE_MIN = -1;
        public static final int EV_DEVCOUNTS_DAE_MAX_DISKS = 0;
        public static final int EV_DEVCOUNTS_DAE_MAX_BATTERIES = 1;
        public static final int EV_DEVCOUNTS_DAE_MAX_POWER = 2;
        public static final int EV_DEVCOUNTS_DAE_MAX_LCCS = 3;
        public static final int EV_DEVCOUNTS_DAE_MAX_FANS = 4;
        public static final int EV_DEVCOUNTS_DAE_MAX_INTERPOSERS = 5;
        public static final int EV_DEVCOUNTS_DAE_MAX_SSC = 6;
        public static final int EV_DEVCOUNTS_DAE_MAX = 7;
    }

    public static final class EV_COMPONENT_TYPE
    {

        /**
         * This group has no MAX sentinel, and the last type is 31. A new type simply takes the
         * next number.
         */
        public static final int EV_COMPONENT_TYPE_INVALID = 0;
        public static final int EV_COMPONENT_TYPE_SUBSYSTEM = 1;
        public static final int EV_COMPONENT_TYPE_LUN = 2;
        public static final int EV_COMPONENT_TYPE_FEATURE = 3;
        public static final int EV_COMPONENT_TYPE_RAIDGROUP = 4;
        public static final int EV_COMPONENT_TYPE_SERVER = 5;
        public static final int EV_COMPONENT_TYPE_HBAPORT = 6;
        public static final int EV_COMPONENT_TYPE_VIRTUALLUN = 7;
        public static final int EV_COMPONENT_TYPE_VA = 8;
        public static final int EV_COMPONENT_TYPE_SPPORT = 9;
        public static final int EV_COMPONENT_TYPE_HBAPORTLIST = 10;
        public static final int EV_COMPONENT_TYPE_TME = 11;
        public static final int EV_COMPONENT_TYPE_EVSERVER = 12;
        public static final int EV_COMPONENT_TYPE_EVHOST = 13;
        public static final int EV_COMPONENT_TYPE_RAIDXX_SHUTDOWN = 14;
        public static final int EV_COMPONENT_TYPE_SLU = 15;
        public static final int EV_COMPONENT_TYPE_SESSION = 16;
        public static final int EV_COMPONENT_TYPE_LU = 17;
        public static final int EV_COMPONENT_TYPE_RM = 18;
        public static final int EV_COMPONENT_TYPE_MIRRORIMAGE = 19;
        public static final int EV_COMPONENT_TYPE_HOST_CONNECTION = 20;
        public static final int EV_COMPONENT_TYPE_ATTACHEDARRAYLIST = 21;
        public static final int EV_COMPONENT_TYPE_ARRAYTME = 22;
        public static final int EV_COMPONENT_TYPE_SLU_STATE_CHANGE = 23;
        public static final int EV_COMPONENT_TYPE_COPY_DESCRIPTOR = 24;
        public static final int EV_COMPONENT_TYPE_CONCRETELU = 25;
        public static final int EV_COMPONENT_TYPE_DEVICE = 26;
        public static final int EV_COMPONENT_TYPE_FLEXPORT = 27;
        public static final int EV_COMPONENT_TYPE_THINLU = 28;
        public static final int EV_COMPONENT_TYPE_MLU = 29;
        public static final int EV_COMPONENT_TYPE_DLU = 30;
        public static final int EV_COMPONENT_TYPE_SNAPLU = 31;
    }

    public static final class EV_COMMON_CONSTANTS
    {

        /**
         * Multiplying a block count by this gives a size. For example, 2048 blocks come to 2048 *
         * 512 = 1,048,576.
         */
        public static final int EV_BLOCK_SIZE = 512;
    }

    public static final class EV_AC_DEF
    {

        public static final int EV_FAMILY_ID_BASE = 2816;
    }
}
