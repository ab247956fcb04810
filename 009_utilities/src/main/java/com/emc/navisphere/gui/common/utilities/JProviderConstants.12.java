package com.emc.navisphere.gui.common.utilities;

/**
 * Holds int codes grouped by family. The same small numbers (0, 1, 2, …) recur across families, so
 * a code only has meaning together with the family it came from. A trailing _MAX or _DEFAULT entry
 * is one past the highest real code.
 */
public class JProviderConstants
{
    /**
     * Upper bound of the thin LU recovery data states.
     */
    private static final int EV_THINLU_RECOV_DATA_STATE_MAX = 4;

    /**
     * Defines available thin LU status.
     */
    private static final int EV_THINLU_STATUS_MIN = 0x712D0000;
    /**
     * OK is 0, which lies outside the MIN..MAX span, so a range check alone accepts every other
     * status here but not OK. Test for OK separately.
     */
    private static final int EV_THINLU_STATUS_OK = 0;
    /**
     * The four recovery statuses are consecutive (0x712D820D through 0x712D8210), ordered from
     * most to least urgent, with the acknowledgement case last.
     */
    private static final int EV_THINLU_STATUS_RECOVERY_REQUIRED_NOW = 0x712D820D;
    private static final int EV_THINLU_STATUS_RECOVERY_REQUIRED_ASAP = 0x712D820E;
    private static final int EV_THINLU_STATUS_RECOVERY_REQUIRED_LATER = 0x712D820F;
    private static final int EV_THINLU_STATUS_ACK_REQUIRED_FOR_RECOVERY = 0x712D8210;
    /**
     * This is the exclusive upper bound. Every non-OK status keeps the 0x712D high half, so MIN <=
     * code < MAX holds for all of them.
     */
    private static final int EV_THINLU_STATUS_MAX = 0x712E0000;
    /**
     * Defines disk usage types.
     */
    private static final int DISK_USAGE_TYPE_MIN = 0;
    /**
     * INVALID is tied to MIN, so raising MIN also moves the invalid code.
     */
    private static final int DISK_USAGE_TYPE_INVALID = DISK_USAGE_TYPE_MIN;
    private static final int DISK_USAGE_TYPE_RG = 1;
    private static final int DISK_USAGE_TYPE_THINPOOL = 2;
    /**
     * One past THINPOOL (2). Valid usage types satisfy MIN < code < MAX, which is 1 or 2.
     */
    private static final int DISK_USAGE_TYPE_MAX = 3;
    /**
     * Defines thin MLU state.
     */
    private static final int EV_MLU_STATE_INVALID = 0;
    private static final int EV_MLU_STATE_INITIALIZING = 1;
    private static final int EV_MLU_STATE_READY = 2;
    private static final int EV_MLU_STATE_FAULTED = 3;
    private static final int EV_MLU_STATE_OFFLINE = 4;
    private static final int EV_MLU_STATE_DESTROYING = 5;
    /**
     * One past DESTROYING (5), so real states run 0 to 5.
     */
    private static final int EV_MLU_STATE_DEFAULT = 6;

    /**
     * Defines thin MLU operation state.
     */
    private static final int EV_MLU_OPS_STATE_INVALID = 100;
    /**
     * Numbering starts at 100, so these operation states never share a value with the MLU states
     * above (0 to 6).
     */
    private static final int EV_MLU_OPS_STATE_RUNNING = 101;
    private static final int EV_MLU_OPS_STATE_COMPLETE = 102;
    private static final int EV_MLU_OPS_STATE_ABORTED = 103;
    private static final int EV_MLU_OPS_STATE_FAILED = 104;
    private static final int EV_MLU_OPS_STATE_DESTROY = 105;
    private static final int EV_MLU_OPS_STATE_DESTROYING = 106;
    private static final int EV_MLU_OPS_STATE_ABORTING = 107;
    /**
     * One past ABORTING (107).
     */
    private static final int EV_MLU_OPS_STATE_DEFAULT = 108;

    /**
     * Defines days of week.
     */
    private static final int SUNDAY = 1;
    /**
     * Sunday is 1 and Saturday is 7. This is the same numbering as java.util.Calendar, not an ISO
     * Monday-first scheme.
     */
    private static final int MONDAY = 2;
    private static final int TUESDAY = 3;
    private static final int WEDNESDAY = 4;
    private static final int THURSDAY = 5;
    private static final int FRIDAY = 6;
    private static final int SATURDAY = 7;

    /**
     * Defines MLU operation type.
     */
    private static final int EV_MLU_OPS_TYPE_INVALID = 0;
    /**
     * Numbering jumps from INVALID (0) to 3, so 1 and 2 are not defined as operation types here.
     */
    private static final int EV_MLU_OPS_TYPE_FS_RECOVERY = 3;
    private static final int EV_MLU_OPS_TYPE_VERIFY_POOL_RECOVERY = 4;
    private static final int EV_MLU_OPS_TYPE_EXPAND = 5;
    private static final int EV_MLU_OPS_TYPE_SHRINK = 6;
    private static final int EV_MLU_OPS_TYPE_RECLAIM_STORAGE = 7;
    private static final int EV_MLU_OPS_TYPE_RELOCATE_SLICE = 8;
    private static final int EV_MLU_OPS_TYPE_PREPARING = 9;
    private static final int EV_MLU_OPS_TYPE_OPTIMIZING = 10;
    private static final int EV_MLU_OPS_TYPE_ATTACHING = 11;
    private static final int EV_MLU_OPS_TYPE_DETACHING = 12;
    private static final int EV_MLU_OPS_TYPE_RESTORING = 13;
    /**
     * One past RESTORING (13).
     */
    private static final int EV_MLU_OPS_TYPE_DEFAULT = 14;

    /**
     * Defines MLU recovery state.
     */
    private static final int EV_MLU_RECOVERY_STATE_INVALID = 0;
    private static final int EV_MLU_RECOVERY_STATE_ONLINE = 1;
    private static final int EV_MLU_RECOVERY_STATE_ACTION_REQD = 2;
    private static final int EV_MLU_RECOVERY_STATE_RECOV_REQD = 3;
    private static final int EV_MLU_RECOVERY_STATE_RECOV_IN_PROG = 4;
    private static final int EV_MLU_RECOVERY_STATE_UNRECOVERABLE = 5;
    /**
     * One past UNRECOVERABLE (5).
     */
    private static final int EV_MLU_RECOVERY_STATE_DEFAULT = 6;

    /**
     * Defines MLU recovery data state.
     */
    private static final int EV_MLU_RECOV_DATA_STATE_INVALID = 0;
    private static final int EV_MLU_RECOV_DATA_STATE_NO_CORRUPTION = 1;
    private static final int EV_MLU_RECOV_DATA_STATE_POSSIBLE_CORRUPTION = 2;
    private static final int EV_MLU_RECOV_DATA_STATE_CORRUPTION_FOUND = 3;
    /**
     * Equal to EV_THINLU_RECOV_DATA_STATE_MAX (4), the bound for the thin LU recovery data states.
     */
    private static final int EV_MLU_RECOV_DATA_STATE_DEFAULT = 4;

    /**
     * Defines logical unit type.
     */
    private static final int EV_MLU_TYPE_DIRECT_LUN = 0;
    /**
     * Unlike the neighbouring families, LU types have no invalid or sentinel entry. All four
     * values 0 to 3 are real types.
     */
    private static final int EV_MLU_TYPE_THIN_LUN = 1;
    private static final int EV_MLU_TYPE_SNAP_LUN = 2;
    private static final int EV_MLU_TYPE_DMLU = 3;

    /**
     * Defines background status.
     */
    private static final int BACKGROUND_NONE = 0;
    /**
     * BACKGROUND_NONE shares the value 0 with BACKGROUND_MEDIUM in the priority family, so status
     * and priority must not be compared with each other.
     */
    private static final int BACKGROUND_RUNNING = 1;
    private static final int BACKGROUND_FAILED = 2;

    /**
     * Defines background priority.
     */
    private static final int BACKGROUND_MEDIUM = 0;
    private static final int BACKGROUND_HIGH = 1;

    /**
     * Defines logical unit verify priority.
     */
    private static final int VERIFY_ASAP = 0;
    /**
     * Verify priorities are spaced 6 apart: 0, 6, 12, 18.
     */
    private static final int VERIFY_HIGH = 6;
    private static final int VERIFY_MED = 12;
    private static final int VERIFY_LOW = 18;
    
    /**
     * Defines thin pool harvest MLU state.
     */
    private static final int MLU_HARVESTING_STATE_INVALID = -1;
    /**
     * Here INVALID is -1, below IDLE (0), so a harvesting state of 0 is a real state and not an
     * unset one.
     */
    private static final int MLU_HARVESTING_STATE_IDLE = 0;
    private static final int MLU_HARVESTING_STATE_RUNNING = 1;
    private static final int MLU_HARVESTING_STATE_COULD_NOT_REACH_LWM = 2;
    private static final int MLU_HARVESTING_STATE_SYSTEM_PAUSED = 3;
    private static final int MLU_HARVESTING_STATE_FAILED = 4;
    /**
     * One past FAILED (4). Real states run 0 to 4.
     */
    private static final int MLU_HARVESTING_STATE_MAX = 5;

    /**
     * Defines dedup logical unit state.
     */
    private static final int DEDUP_LU_STATE_MIN = -1;
    /**
     * MIN (-1) sits below INVALID (0). Real dedup states are 1 to 4, and MAX (5) is one past
     * DISABLING.
     */
    private static final int DEDUP_LU_STATE_INVALID = 0;
    private static final int DEDUP_LU_STATE_ENABLING = 1;
    private static final int DEDUP_LU_STATE_ENABLED = 2;
    private static final int DEDUP_LU_STATE_DISABLED = 3;
    private static final int DEDUP_LU_STATE_DISABLING = 4;
    private static final int DEDUP_LU_STATE_MAX = 5;

    /**
     * Defines dedup thinpool throttle definitions.
     */
    private static final int THINPOOL_DEDUPLICATION_THROTTLE_INVALID = 0;
    /**
     * 0 marks an invalid throttle. Real levels rise from LOW (1) to HIGH (3).
     */
    private static final int THINPOOL_DEDUPLICATION_THROTTLE_LOW = 1;
    private static final int THINPOOL_DEDUPLICATION_THROTTLE_MED = 2;
    private static final int THINPOOL_DEDUPLICATION_THROTTLE_HIGH = 3;


    /**
     * Defines thinpool deduplication state.
     */
    private static final int THINPOOL_DEDUPLICATION_POOL_STATE_INVALID = 0;
    /**
     * 0 is invalid. Real pool dedup states are 1 to 4.
     */
    private static final int THINPOOL_DEDUPLICATION_POOL_STATE_IDLE = 1;
    private static final int THINPOOL_DEDUPLICATION_POOL_STATE_PENDING = 2;
    private static final int THINPOOL_DEDUPLICATION_POOL_STATE_RUNNING = 3;
    private static final int THINPOOL_DEDUPLICATION_POOL_STATE_PAUSED = 4;

    
    /*
     * Tier indices.
     */
    private static final int TIER_CAPACITY_INDEX = 0;
    /**
     * Indices start at 0 and increase with tier performance.
     */
    private static final int TIER_PERFORMANCE_INDEX = 1;
    private static final int TIER_EXTREME_PERFORMANCE_INDEX = 2;
    /**
     * This is the count of tiers, not an index, so arrays indexed by tier need length 3 and valid
     * indices 0 to 2.
     */
    private static final int TIER_COUNT_MAX = 3;
    
    private static final int EV_SERVER_POLL_TYPE_UNKNOWN = 0;
    private static final int EV_SERVER_POLL_TYPE_VMWARE_ESX_VSI = 1;
    private static final int EV_SERVER_POLL_TYPE_MS_HYPERV_VSI = 2;
    private static final int EV_SERVER_POLL_TYPE_VMWARE_ESX_AUTOPUSH = 3;
    private static final int EV_SERVER_POLL_TYPE_AGENT = 4;
    private static final int EV_SERVER_POLL_TYPE_AGENT_SERIALIZED = 5;
    private static final int EV_SERVER_POLL_TYPE_CELERRA = 6;
    /**
     * One past CELERRA (6). Real poll types are 0 to 6, with 0 meaning unknown.
     */
    private static final int EV_SERVER_POLL_TYPE_MAX = 7;

    private static final int NAVISRV_VIRTUAL_CONFIG_VENDOR_DEFAULT = 0;
    private static final int NAVISRV_VIRTUAL_CONFIG_VENDOR_VMWARE = 1;
    private static final int NAVISRV_VIRTUAL_CONFIG_VENDOR_MS = 2;
    /**
     * One past MS (2).
     */
    private static final int NAVISRV_VIRTUAL_CONFIG_VENDOR_MAX = 3;

    private static final int NAVISRV_POLL_TARGET_TYPE_DEFAULT = 0;
    private static final int NAVISRV_POLL_TARGET_TYPE_VMWARE_ESX = 1;
    private static final int NAVISRV_POLL_TARGET_TYPE_VMWARE_VC = 2;
    private static final int NAVISRV_POLL_TARGET_TYPE_MS_HYPERV = 3;
    private static final int NAVISRV_POLL_TARGET_TYPE_MS_SCVMM = 4;
    /**
     * One past MS_SCVMM (4).
     */
    private static final int NAVISRV_POLL_TARGET_TYPE_MAX = 5;

    private static final int NAVISRV_VM_LUN_USAGE_TYPE_DEFAULT = 0;
    private static final int NAVISRV_VM_LUN_USAGE_TYPE_VMWARE_CONFIG = 1;
    private static final int NAVISRV_VM_LUN_USAGE_TYPE_VMWARE_VMFS_THICK = 2;
    private static final int NAVISRV_VM_LUN_USAGE_TYPE_VMWARE_VMFS_THIN = 3;
    private static final int NAVISRV_VM_LUN_USAGE_TYPE_VMWARE_RDM_PHYSICAL = 4;
    private static final int NAVISRV_VM_LUN_USAGE_TYPE_VMWARE_RDM_VIRTUAL = 5;
    private static final int NAVISRV_VM_LUN_USAGE_TYPE_VMWARE_RDM_MAPPING = 6;
    /**
     * One past VMWARE_RDM_MAPPING (6).
     */
    private static final int NAVISRV_VM_LUN_USAGE_TYPE_MAX = 7;

    /**
     * Disk modes have no _MAX entry. The values run 0 to 6, with 0 meaning unknown.
     */
    private static final int VMWARE_VM_DISK_MODE_UNKNOWN = 0;
    private static final int VMWARE_VM_DISK_MODE_APPEND = 1;
    private static final int VMWARE_VM_DISK_MODE_INDEP_NON_PERSISTENT = 2;
    private static final int VMWARE_VM_DISK_MODE_INDEP_PERSISTENT = 3;
    private static final int VMWARE_VM_DISK_MODE_NON_PERSISTENT = 4;
    private static final int VMWARE_VM_DISK_MODE_PERSISTENT = 5;
    private static final int VMWARE_VM_DISK_MODE_UNDOABLE = 6;

    private static final int NAVISRV_COMMAND_TYPE_POLL_SERVERS = 0;
    private static final int NAVISRV_COMMAND_TYPE_AUTO_HAVT = 1;
    /**
     * One past AUTO_HAVT (1).
     */
    private static final int NAVISRV_COMMAND_TYPE_MAX = 2;

    private static final int NAVISRV_COMMAND_STATE_RUNNING = 0;
    private static final int NAVISRV_COMMAND_STATE_COMPLETE = 1;
    /**
     * This is a size, not a command state, even though it sits in the command-state group.
     */
    private static final int NAVISRV_POLL_TARGET_DESCRIPTION_SIZE = 128;
    
    /*
     *Defines iSCSI connectivity options for iSCSI Portal Groups
     *
     */
    private static final int CLAR_ISCSIPORTALGROUP_SETTING_PROTOCOL_IPV4 = 1;
    private static final int CLAR_ISCSIPORTALGROUP_SETTING_PROTOCOL_IPV6 = 2;
    /**
     * BOTH is the bitwise OR of IPV4 and IPV6: 1 | 2 = 3.
     */
    private static final int CLAR_ISCSIPORTALGROUP_SETTING_PROTOCOL_BOTH = 3; 
    
    /*
     *Defines iSCSI connectivity options for iSCSI Portals
     *
     */
    private static final int CLAR_ISCSITARGETPORTAL_SETTING_PROTOCOL_IPV4 = 1;
    /**
     * Portals define only IPV4 and IPV6. The combined value 3 is defined for portal groups only.
     */
    private static final int CLAR_ISCSITARGETPORTAL_SETTING_PROTOCOL_IPV6 = 2;
    
    /*
     *Defines iSCSI protocol endpoint roles.
     *
     */
    private static final int CLAR_ISCSI_PROTOCOL_ENDPOINT_ROLE_UNKNOWN = 1;
    /**
     * Roles start at 1. The value 0 is not defined as a role.
     */
    private static final int CLAR_ISCSI_PROTOCOL_ENDPOINT_ROLE_INITIATOR = 2;
    private static final int CLAR_ISCSI_PROTOCOL_ENDPOINT_ROLE_TARGET = 3;

    /**
     * Old iSCSI error code for an invalid character in an iSCSI user name.
     */
    private static final int INVALID_CHAR_IN_ISCSI_USER_OLD_ERR_CODE = 0x715C8040;

    /*
     * Defines Network diagnostic test type
     */
    private static final int NETWORK_DIAGNOSTIC_TYPE_PING = 1;
    /**
     * Test types run 1 to 4. The value 0 is not defined.
     */
    private static final int NETWORK_DIAGNOSTIC_TYPE_TRACEROUTE = 2;
    private static final int NETWORK_DIAGNOSTIC_TYPE_MTU_TRACEROUTE = 3;
    private static final int NETWORK_DIAGNOSTIC_TYPE_PATH_MTU_TRACEROUTE = 4;

    /*
     * Defines Network service state
     */
    private static final int NETWORK_SERVICE_STATE_ERROR = 0;
    /**
     * ERROR takes 0 here, while INVALID (4) and UNKNOWN (5) are separate, higher codes.
     */
    private static final int NETWORK_SERVICE_STATE_ENABLED = 1;
    private static final int NETWORK_SERVICE_STATE_DISABLED = 2;
    private static final int NETWORK_SERVICE_STATE_NO_SERVICE = 3;
    private static final int NETWORK_SERVICE_STATE_INVALID = 4;
    private static final int NETWORK_SERVICE_STATE_UNKNOWN = 5;

    /*
     *  MV version numbers
     */
    private static final int MV_PRE_TAURUS_TRADITIONAL  =0;
    /**
     * These version numbers start at 0, and 0 is the pre-Taurus traditional case, not an invalid
     * one.
     */
    private static final int MV_TAURUS_TRADITIONAL      =1;
    private static final int MV_TAURUS_THIN             =2;

    /*
     *  MV mirrorable LUN type numbers
     */
    private static final int MV_MIRRORABLE_LUNTYPE_UNSUPPORTED = 255;

    /*
     *  MV usable LUN type numbers
     */
    private static final int MV_USABLE_LUN_TYPE_UNKNOWN     =0;         // invalid value
    /**
     * 0 (UNKNOWN) is the invalid value, so real usable LUN types are 1 and 2.
     * MV_USABLE_LUNTYPE_UNSUPPORTED (255) lies outside that range.
     */
    private static final int MV_USABLE_LUN_TYPE_PRE_TAURUS  =1;
    private static final int MV_USABLE_LUN_TYPE_THIN        =2;

    /*
     *  MV usable LUN type unsupported
     */
    private static final int MV_USABLE_LUNTYPE_UNSUPPORTED = 255;
    
    /**
     * Alert codes.
     */
    private static final int ALERT_FAULTED_SPS = 0x7404;
    /**
     * Alert codes are not in numeric order. Several ranges are interleaved: 0x70xx, 0x72xx, 0x74xx
     * and 0x76xx. Before adding a code, check the whole list by value to avoid reusing one.
     */
    private static final int ALERT_INCOMPATIBLE_NTP_CONFIGURATION = 0x7242;
    private static final int ALERT_FAULTED_SUBSYS = 0x7405;
    private static final int ALERT_FAULTED_LCC = 0x7406;
    private static final int ALERT_FAULTED_INTERPOSER = 0x7407;
    private static final int ALERT_FAULTED_PERSONALITY_CARD = 0x7408;
    private static final int ALERT_FAULTED_DPE = 0x7409;
    /**
     * Hex case is mixed (0x740a, 0x740B). The letter case does not affect the value.
     */
    private static final int ALERT_FAULTED_DAE = 0x740a;
    private static final int ALERT_LCC_IN_PORT_CABLE_ISOLATED_FAULT = 0x740B;
    private static final int ALERT_MGMNT_STORAGE_GROUP_ALL_HOSTNAME = 0x7249;
    private static final int ALERT_LCC_IN_PORT_CABLE_DEGRADED_ISOLATED_FAULT = 0x740C;
    private static final int ALERT_MGMNT_STORAGE_GROUP_HOST_TOTALNUM = 0x724A;
    private static final int ALERT_LCC_IN_PORT_ISOLATED_FAULT = 0x740D;
    private static final int ALERT_INACTIVE_CONNECTION_ALL_HOSTNAME = 0x724B;
    private static final int ALERT_LCC_OUT_PORT_ISOLATED_FAULT = 0x740E;
    private static final int ALERT_INACTIVE_CONNECTION_HOST_TOTALNUM = 0x724C;
    private static final int ALERT_LCC_IN_PORT_DEGRADED_ISOLATED_FAULT = 0x740F;
    private static final int ALERT_POOL_SPACE_USED_HARVESTING_COULD_NOT_REACH_LWM = 0x724D;
    private static final int ALERT_LCC_OUT_PORT_DEGRADED_ISOLATED_FAULT = 0x7410;
    private static final int ALERT_SNAP_SPACE_USED_HARVESTING_COULD_NOT_REACH_LWM = 0x724E;
    private static final int ALERT_LCC_DISK_ACCESS_ISOLATED_FAULT = 0x7411;
    private static final int ALERT_FQDN_EXIST_IN_MIXED_DOMAIN = 0x724F;
    private static final int ALERT_LCC_MISSING_ISOLATED_FAULT = 0x7412;
    private static final int ALERT_BLOCK_FILE_FIPS_MODE_OUT_OF_SYNC = 0x7250;
    private static final int ALERT_LCC_STATUS_MONITOR_ISOLATED_FAULT = 0x7413;
    private static final int ALERT_LCC_INTERPOSER_INTERFACE_ISOLATED_FAULT = 0x7414;
    private static final int ALERT_DOMAIN_NAME_MISSING_IN_MIXED_DOMAIN = 0x7252;
    private static final int ALERT_LCC_OVERHEATING_ISOLATED_FAULT = 0x7415;
    private static final int ALERT_LDAP_SERVER_ATTRIBUTE_OUT_OF_SYNC = 0x7253;
    private static final int ALERT_LCC_FAN_CONTROLLER_ISOLATED_FAULT = 0x7416;
    private static final int ALERT_RECOVERY_SPACE_ALLOCATION_NEEDED = 0x7254;
    private static final int ALERT_INTERPOSER_MUX_LCC_A_INTERFACE_ISOLATED_FAULT = 0x7417;
    private static final int ALERT_INVALID_CERT_CHAIN = 0x7255;
    private static final int ALERT_INTERPOSER_MUX_LCC_A_IO_ISOLATED_FAULT = 0x7418;
    private static final int ALERT_VIOLATION_OF_THE_HOT_SPARES_POLICY = 0x7256;
    private static final int ALERT_INTERPOSER_MUX_LCC_B_INTERFACE_ISOLATED_FAULT = 0x7419;
    private static final int ALERT_DEDUP_DOMAIN_THRESHOLD_EXCEEDED = 0x7257;
    private static final int ALERT_INTERPOSER_MUX_LCC_B_IO_ISOLATED_FAULT = 0x741A;
    private static final int ALERT_SECURITY_USER_CERT_EXPIRING = 0x7000;
    private static final int ALERT_DISK_REMOVED_ISOLATED_FAULT = 0x741B;
    private static final int ALERT_PS_REMOVED_ISOLATED_FAULT = 0x741C;
    private static final int ALERT_PS_SHUTDOWN_ISOLATED_FAULT = 0x741D;
    private static final int ALERT_PS_AC_FAIL_ISOLATED_FAULT = 0x741E;
    private static final int ALERT_SINGLE_FAN_ON_SP_ISOLATED_FAULT = 0x741F;
    private static final int ALERT_MULTI_FAN_ON_SP_ISOLATED_FAULT = 0x7420;
    private static final int ALERT_SINGLE_FAN_ON_BOTH_SP_ISOLATED_FAULT = 0x7421;
    private static final int ALERT_SINGLE_FAN_ON_SP_AND_MULTI_FAN_ON_PEER_SP_ISOLATED_FAULT = 0x7422;
    private static final int ALERT_MULTI_FAN_ON_BOTH_SP_ISOLATED_FAULT = 0x7423;
    private static final int ALERT_SINGLE_FAN_ON_LCC_ISOLATED_FAULT = 0x7424;
    private static final int ALERT_MULTI_FAN_ON_LCC_ISOLATED_FAULT = 0x7425;
    private static final int ALERT_ALERTS_DETECTION_DISABLED = 0x700B;
    private static final int ALERT_SINGLE_FAN_ON_BOTH_LCC_ISOLATED_FAULT = 0x7426;
    private static final int ALERT_SINGLE_FAN_ON_LCC_AND_MULTI_FAN_ON_PEER_LCC_ISOLATED_FAULT = 0x7427;
    private static final int ALERT_MULTI_FAN_ON_BOTH_LCC_ISOLATED_FAULT = 0x7428;
    private static final int ALERT_LCC_CABLE_ELSE_SELF_ELSE_UPSTREAM_LCC_ISOLATED_FAULT = 0x7429;
    private static final int ALERT_LCC_SELF_ELSE_UPSTREAM_LCC_ELSE_CABLE_ISOLATED_FAULT = 0x742A;
    private static final int ALERT_LCC_SELF_ELSE_UPSTREAM_LCC_ISOLATED_FAULT = 0x742B;
    private static final int ALERT_LCC_SELF_ELSE_SOMETHING_DOWNSTREAM_ISOLATED_FAULT = 0x742C;
    private static final int ALERT_LCC_CABLE_ELSE_SELF_ELSE_UPSTREAM_LCC_DEGREADED_ISOLATED_FAULT = 0x742D;
    private static final int ALERT_LCC_STATUS_MONITOR_SELF_ELSE_PEER_LCC_ISOLATED_FAULT = 0x742E;
    private static final int ALERT_LCC_DISK_ELSE_SELF_ELSE_MUX_ISOLATED_FAULT = 0x742F;
    private static final int ALERT_LCC_SELF_ELSE_MUX_ISOLATED_FAULT = 0x7430;
    private static final int ALERT_LCC_MUX_ELSE_SELF_ISOLATED_FAULT = 0x7431;
    private static final int ALERT_LCC_SELF_ELSE_MUX_INTERFACE_ISOLATED_FAULT = 0x7432;
    private static final int ALERT_INTERPOSER_MUX_ELSE_SELF_ISOLATED_FAULT = 0x7433;
    /**
     * The 0x74xx hardware and enclosure codes run consecutively from 0x7404 to 0x7445 across this
     * list.
     */
    private static final int ALERT_FAULTED_SFP = 0x7434;
    private static final int ALERT_SECURITY_SERVER_CERT_EXPIRING = 0x701A;
    private static final int ALERT_NVRAMCARD_MISSING = 0x7435;
    private static final int ALERT_SECURITY_SERVER_CERT_EXPIRED = 0x701B;
    private static final int ALERT_POOL_SPACE_USED_HARVESTING_RUNNING = 0x701C;
    private static final int ALERT_NVRAMCARD_WRONGARRAY = 0x7436;
    private static final int ALERT_SNAP_SPACE_USED_HARVESTING_RUNNING = 0x701D;
    private static final int ALERT_NVRAMCARD_FAULTED = 0x7437;
    private static final int ALERT_CACHELUN_DIRTY = 0x7438;
    private static final int ALERT_PRIVATELUN_HOTSPARE = 0x7439;
    private static final int ALERT_PEERSP_UNMANAGED = 0x743A;
    private static final int ALERT_VOLUMES_UNOWNED = 0x743B;
    private static final int ALERT_POWERSUPPLY_FAILURE = 0x743C;
    private static final int ALERT_UNSUPPORTED_DRIVES = 0x743D;
    private static final int ALERT_BYPASSED_ENCLOSURES = 0x743e;
    private static final int ALERT_SNAPCOPY = 0x743f;
    /**
     * The 0x76xx codes run 0x7601 to 0x7607 and are interleaved with the 0x74xx codes.
     */
    private static final int ALERT_NQM_DEGRADED = 0x7601;
    private static final int ALERT_LUNMIGRATION_ERROR = 0x7440;
    private static final int ALERT_RESERVEDLUNPOOL_DISKTYPE_WARNING = 0x7602;
    private static final int ALERT_DUPLICATE_INITIATORS = 0x7603;
    private static final int ALERT_TOOMANYDISKENCLOSURES = 0x7441;
    private static final int ALERT_BLOCK_AND_FILE_VERSION_INCOMPATIBLE = 0x7604;
    private static final int ALERT_DISKENCLOSUREUSERACTIONREQUIRED = 0x7442;
    private static final int ALERT_SYSTEM_TYPE_USER_MISSING = 0x7605;
    private static final int ALERT_DEGRADED_FAR_DRIVER = 0x7443;
    private static final int ALERT_SUBFRU_IO_MODULE_FAULT = 0x7444;
    private static final int ALERT_THINPOOL_SYSTEM_SET_CAPACITY_THRESHOLD_REACHED = 0x7606;
    private static final int ALERT_DATA_ENCRYPTION_BACKUP_FILE_IS_READY = 0x7607;
    private static final int ALERT_SUBFRU_CPU_MODULE_FAULT = 0x7445;
};
