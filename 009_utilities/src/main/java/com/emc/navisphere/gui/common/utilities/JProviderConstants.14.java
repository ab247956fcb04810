package com.emc.navisphere.gui.common.utilities;

/**
 * Holds the integer codes the GUI shares with the provider. Every public field is a compile-time
 * constant, so Java copies its value into each class that reads it. Changing a number here only
 * takes effect in a caller once that caller is recompiled.
 */
public class JProviderConstants
{
    /**
     * Enum for IP Address Origin
     */
    private static final int IP_ADDR_ORIGIN_DHCP = 1;
    /**
     * These constants are private, so only code inside JProviderConstants can refer to them.
     */
    private static final int IP_ADDR_ORIGIN_IPV6_MANUAL = 2;
    private static final int IP_ADDR_ORIGIN_IPV6_AUTOMATIC = 3;
    private static final int IP_ADDR_ORIGIN_IPV6_TEMPORARY = 4;
    private static final int IP_ADDR_ORIGIN_DISABLED = 5;

    /**
     * INVALID and MAX are aliases of DISABLED, so all three equal 5. A test for "invalid"
     * therefore also matches a disabled origin, and the two cannot be told apart by value.
     */
    private static final int IP_ADDR_ORIGIN_INVALID = IP_ADDR_ORIGIN_DISABLED;
    /**
     * The defined origins run from 1 to this value. No constant is 0, so a 0 read from elsewhere
     * matches none of the names here.
     */
    private static final int IP_ADDR_ORIGIN_MAX = IP_ADDR_ORIGIN_DISABLED;

    /**
     * Enum for IP v6 Address Priority
     */
    private static final int IPV6_ADDRESS_PRIORITY_PREFERRED = 0;
    private static final int IPV6_ADDRESS_PRIORITY_NOT_PREFERRED = 1;
    private static final int IPV6_ADDRESS_PRIORITY_UNSET = 2;

    /**
     * The valid range is 0 to 2 inclusive. MAX is an alias of UNSET, not a value past the end, so
     * a bounds check must use <= to accept UNSET.
     */
    private static final int IPV6_ADDRESS_PRIORITY_MAX = IPV6_ADDRESS_PRIORITY_UNSET;

    /**
     * Enum for FCOE Link Info
     */
    private static final int FCOE_LS_INFO_INIT         = 0;
    private static final int FCOE_LS_INFO_NO_ADD_INFO  = 1;
    private static final int FCOE_LS_INFO_NO_FCF       = 2;

    /**
     * Enum for Network Login Authentication Type
     */
    private static final int NETWORK_LOGIN_AUTH_TYPE_NONE = 0;
    private static final int NETWORK_LOGIN_AUTH_TYPE_CHAP = 1;

    /**
     * Enum for Network DNS Setting Type
     */
    private static final int DNS_SETTING_TYPE_INVALID    = 0;
    private static final int DNS_SETTING_TYPE_MANAGEMENT = 1;

    /**
     * MAX aliases MANAGEMENT, so the range check is 1 <= type <= 1 until another setting type is
     * added and MAX is moved to it.
     */
    private static final int DNS_SETTING_TYPE_MAX = DNS_SETTING_TYPE_MANAGEMENT;


    /**
     * MCCS Capture mode
     */
    private static final int MCCS_CAPTURE_UNKNOWN         = 0;
    private static final int MCCS_CAPTURE_PENDING         = 1;
    private static final int MCSS_CAPTURE_IN_PROGRESS     = 2;
    private static final int MCSS_CAPTURE_SUCCESS         = 3;
    private static final int MCSS_CAPTURE_FAIL            = 4;
    /**
     * INVALID_STATUS is the highest value, 5, so anything above 5 is also outside the set.
     */
    private static final int MCCS_CAPTURE_INVALID_STATUS  = 5;


    /**
     * Operational status values for advanced snaps.
     */
    public static final class ADVANCED_SNAPS_OPERATIONAL_STATUS
    {
        public static final int  ADVANCED_SNAPS_OPERATIONAL_STATUS_UNKNOWN = 0;
        public static final int  ADVANCED_SNAPS_OPERATIONAL_STATUS_OTHER = 1;
        public static final int  ADVANCED_SNAPS_OPERATIONAL_STATUS_READY = 2;
        public static final int  ADVANCED_SNAPS_OPERATIONAL_STATUS_FAULTED = 3;
        public static final int  ADVANCED_SNAPS_OPERATIONAL_STATUS_STRESSED = 4;
        public static final int  ADVANCED_SNAPS_OPERATIONAL_STATUS_PREDECTIVE_FAILURE = 5;
        public static final int  ADVANCED_SNAPS_OPERATIONAL_STATUS_OFFLINE = 6;
        /**
         * INVALID sits in the middle of the range at 7, with INITIALIZING through IN_SERVICE (8 to
         * 11) above it. It cannot be used as an upper bound. The full range is 0 to 11.
         */
        public static final int  ADVANCED_SNAPS_OPERATIONAL_STATUS_INVALID = 7;
        public static final int  ADVANCED_SNAPS_OPERATIONAL_STATUS_INITIALIZING = 8;
        public static final int  ADVANCED_SNAPS_OPERATIONAL_STATUS_DESTROYING = 9;
        public static final int  ADVANCED_SNAPS_OPERATIONAL_STATUS_DESTROYED = 10;
        public static final int  ADVANCED_SNAPS_OPERATIONAL_STATUS_IN_SERVICE = 11;

    };

    /**
     * Constants for Alert Table.
     */
    public static final class ALERT_CODES
    {

        /**
         * This block counts up by one from 0x7400 (29696 decimal). For example, ALERT_FAULTED_DAE
         * is 0x740A = 29706. The block continues without gaps to ALERT_SANCOPY_INCORRECT_ZONING at
         * 0x744C.
         */
        public static final int ALERT_FAULTED_DISK = 0x7400;
        public static final int ALERT_FAULTED_FAN = 0x7401;
        public static final int ALERT_FAULTED_POWERSUPPLY = 0x7402;
        public static final int ALERT_FAULTED_SP = 0x7403;
        public static final int ALERT_FAULTED_SPS = 0x7404;
        public static final int ALERT_FAULTED_SUBSYS = 0x7405;
        public static final int ALERT_FAULTED_LCC = 0x7406;
        public static final int ALERT_FAULTED_INTERPOSER = 0x7407;
        public static final int ALERT_FAULTED_PERSONALITY_CARD = 0x7408;
        public static final int ALERT_FAULTED_DPE = 0x7409;
        public static final int ALERT_FAULTED_DAE = 0x740A;

        public static final int ALERT_LCC_IN_PORT_CABLE_ISOLATED_FAULT = 0x740B;
        public static final int ALERT_LCC_IN_PORT_CABLE_DEGRADED_ISOLATED_FAULT = 0x740C;
        public static final int ALERT_LCC_IN_PORT_ISOLATED_FAULT = 0x740D;
        public static final int ALERT_LCC_OUT_PORT_ISOLATED_FAULT = 0x740E;
        public static final int ALERT_LCC_IN_PORT_DEGRADED_ISOLATED_FAULT = 0x740F;
        public static final int ALERT_LCC_OUT_PORT_DEGRADED_ISOLATED_FAULT = 0x7410;
        public static final int ALERT_LCC_DISK_ACCESS_ISOLATED_FAULT = 0x7411;
        public static final int ALERT_LCC_MISSING_ISOLATED_FAULT = 0x7412;
        public static final int ALERT_LCC_STATUS_MONITOR_ISOLATED_FAULT = 0x7413;
        public static final int ALERT_LCC_INTERPOSER_INTERFACE_ISOLATED_FAULT = 0x7414;
        public static final int ALERT_LCC_OVERHEATING_ISOLATED_FAULT = 0x7415;
        public static final int ALERT_LCC_FAN_CONTROLLER_ISOLATED_FAULT = 0x7416;
        public static final int ALERT_INTERPOSER_MUX_LCC_A_INTERFACE_ISOLATED_FAULT = 0x7417;
        public static final int ALERT_INTERPOSER_MUX_LCC_A_IO_ISOLATED_FAULT = 0x7418;
        public static final int ALERT_INTERPOSER_MUX_LCC_B_INTERFACE_ISOLATED_FAULT = 0x7419;
        public static final int ALERT_INTERPOSER_MUX_LCC_B_IO_ISOLATED_FAULT = 0x741A;
        public static final int ALERT_DISK_REMOVED_ISOLATED_FAULT = 0x741B;
        public static final int ALERT_PS_REMOVED_ISOLATED_FAULT = 0x741C;
        public static final int ALERT_PS_SHUTDOWN_ISOLATED_FAULT = 0x741D;
        public static final int ALERT_PS_AC_FAIL_ISOLATED_FAULT = 0x741E;
        public static final int ALERT_SINGLE_FAN_ON_SP_ISOLATED_FAULT = 0x741F;
        public static final int ALERT_MULTI_FAN_ON_SP_ISOLATED_FAULT = 0x7420;
        public static final int ALERT_SINGLE_FAN_ON_BOTH_SP_ISOLATED_FAULT = 0x7421;
        public static final int ALERT_SINGLE_FAN_ON_SP_AND_MULTI_FAN_ON_PEER_SP_ISOLATED_FAULT = 0x7422;
        public static final int ALERT_MULTI_FAN_ON_BOTH_SP_ISOLATED_FAULT = 0x7423;
        public static final int ALERT_SINGLE_FAN_ON_LCC_ISOLATED_FAULT = 0x7424;
        public static final int ALERT_MULTI_FAN_ON_LCC_ISOLATED_FAULT = 0x7425;
        public static final int ALERT_SINGLE_FAN_ON_BOTH_LCC_ISOLATED_FAULT = 0x7426;
        public static final int ALERT_SINGLE_FAN_ON_LCC_AND_MULTI_FAN_ON_PEER_LCC_ISOLATED_FAULT = 0x7427;
        public static final int ALERT_MULTI_FAN_ON_BOTH_LCC_ISOLATED_FAULT = 0x7428;
        public static final int ALERT_LCC_CABLE_ELSE_SELF_ELSE_UPSTREAM_LCC_ISOLATED_FAULT = 0x7429;
        public static final int ALERT_LCC_SELF_ELSE_UPSTREAM_LCC_ELSE_CABLE_ISOLATED_FAULT = 0x742A;
        public static final int ALERT_LCC_SELF_ELSE_UPSTREAM_LCC_ISOLATED_FAULT = 0x742B;
        public static final int ALERT_LCC_SELF_ELSE_SOMETHING_DOWNSTREAM_ISOLATED_FAULT = 0x742C;
        public static final int ALERT_LCC_CABLE_ELSE_SELF_ELSE_UPSTREAM_LCC_DEGREADED_ISOLATED_FAULT = 0x742D;
        public static final int ALERT_LCC_STATUS_MONITOR_SELF_ELSE_PEER_LCC_ISOLATED_FAULT = 0x742E;
        public static final int ALERT_LCC_DISK_ELSE_SELF_ELSE_MUX_ISOLATED_FAULT = 0x742F;
        public static final int ALERT_LCC_SELF_ELSE_MUX_ISOLATED_FAULT = 0x7430;
        public static final int ALERT_LCC_MUX_ELSE_SELF_ISOLATED_FAULT = 0x7431;
        public static final int ALERT_LCC_SELF_ELSE_MUX_INTERFACE_ISOLATED_FAULT = 0x7432;
        public static final int ALERT_INTERPOSER_MUX_ELSE_SELF_ISOLATED_FAULT = 0x7433;
        public static final int ALERT_FAULTED_SFP = 0x7434;

        public static final int ALERT_NVRAMCARD_MISSING = 0x7435;
        public static final int ALERT_NVRAMCARD_WRONGARRAY = 0x7436;
        public static final int ALERT_NVRAMCARD_FAULTED = 0x7437;
        public static final int ALERT_CACHELUN_DIRTY = 0x7438;
        public static final int ALERT_PRIVATELUN_HOTSPARE = 0x7439;
        public static final int ALERT_PEERSP_UNMANAGED = 0x743A;
        public static final int ALERT_VOLUMES_UNOWNED = 0x743B;

        public static final int ALERT_POWERSUPPLY_FAILURE = 0x743C;
        public static final int ALERT_UNSUPPORTED_DRIVES = 0x743D;
        public static final int ALERT_BYPASSED_ENCLOSURES = 0x743E;
        public static final int ALERT_SNAPCOPY = 0x743F;
        public static final int ALERT_LUNMIGRATION_ERROR = 0x7440;

        public static final int ALERT_TOOMANYDISKENCLOSURES = 0x7441;
        public static final int ALERT_DISKENCLOSUREUSERACTIONREQUIRED = 0x7442;
        public static final int ALERT_DEGRADED_FAR_DRIVER = 0x7443;
        public static final int ALERT_SUBFRU_IO_MODULE_FAULT= 0x7444;

        public static final int ALERT_SUBFRU_CPU_MODULE_FAULT= 0x7445;
        public static final int ALERT_SUBFRU_DIMM_MODULE_FAULT= 0x7446;
        public static final int ALERT_SUBFRU_MGMT_MODULE_FAULT= 0x7447;
        public static final int ALERT_SUBFRU_CPU_MODULE_NOT_INSERTED = 0x7448;
        public static final int ALERT_SUBFRU_IO_MODULE_NOT_INSERTED = 0x7449;
        public static final int  ALERT_SUBFRU_DIMM_NOT_INSERTED = 0x744A;
        public static final int  ALERT_SUBFRU_MGMT_MODULE_NOT_INSERTED = 0x744B;

        public static final int ALERT_SANCOPY_INCORRECT_ZONING = 0x744C;


        // Alert identifiers (error codes) related to disks and disk enclosures
        public static final int ALERT_DISK_SAS_IN_SATA2_RG_ISOLATED_FAULT = 0x7200;
        public static final int ALERT_DISK_SATA2_IN_SAS_RG_ISOLATED_FAULT = 0x7201;
        public static final int ALERT_DISK_UNSUPPORTED_DRIVE_TYPE_ISOLATED_FAULT = 0x7202;
        public static final int ALERT_DISK_IS_WRONG_SIZE_ISOLATED_FAULT = 0x7203;

        public static final int ALERT_UNREGISTERED_HBAPORT = 0x7204;

        // Alert identifiers (error codes) related to hotspare feature
        public static final int ALERT_HOTSPARE_NOTLARGEST_SINGLE = 0x7205;
        public static final int ALERT_HOTSPARE_NOTLARGEST_MULTI = 0x7206;
        public static final int ALERT_NO_HOT_SPARE_SINGLE = 0x7207;
        public static final int ALERT_NO_AVAILABLE_HOT_SPARE_MULTI = 0x7208;

        // Alert identifiers (error codes) related to iSCSI feature
        public static final int ALERT_ISCSIPORT_NOTCONFIGURED = 0x7209;
        public static final int ALERT_ISCSISECURITY_NOTCONSISTENT = 0x720A;
        public static final int ALERT_ISCSISECURITY_DISABLED = 0x720B;
        public static final int ALERT_ISCSILOGIN_FAILED = 0x720C;

        // Alert identifiers (error codes) related to general purpose info alerts
        public static final int ALERT_NVRAMCARD_CHARGING = 0x720D;
        public static final int ALERT_INACTIVE_CONNECTION = 0x720E;
        public static final int ALERT_WRITECACHE_DISABLED = 0x720F;
        public static final int ALERT_WRITECACHE_BATTERY_CHARGING = 0x7210;
        public static final int ALERT_UNREGISTERED_LOGGEDININITIATORS = 0x7211;

        public static final int ALERT_SNAPCOPY_PARTIAL = 0x7212;
        public static final int ALERT_SECURITYWINDOW_RESETBUTTONPUSHED = 0x7213;
        public static final int ALERT_SECURITYWINDOW_SPECIALUSERLOGGEDIN = 0x7214;
        public static final int ALERT_LUNMIGRATION_WARNING = 0x7215;

        public static final int ALERT_DISKDRIVEMOVED = 0x7216;
        public static final int ALERT_FAULTED_CLONES = 0x7217;
        public static final int ALERT_FAULTED_SANCOPY_SESSIONS = 0x7218;
        public static final int ALERT_FAULTED_MVA_IMAGES = 0x7219;
        public static final int ALERT_FAULTED_SNAPVIEW_SESSIONS = 0x721A;
        public static final int ALERT_MGMNT_STORAGE_GROUP = 0x721B;
        public static final int ALERT_SECURITY_USER_CERT_EXPIRED = 0x721C;
        public static final int ALERT_SECURITY_CERT_SP_MISMATCH = 0x721D;
        public static final int ALERT_SECURITY_CERT_FAILOVER = 0x721E;
        public static final int ALERT_SUBFRU_IO_MODULE_STATE_UNKNOWN = 0x721F;

        // FLEXI-TIER : Alert Identifiers related Unified FLEXI-IO Module
        public static final int ALERT_FLEXPORTS_UNUSED_IOMODULE_BROKEN = 0x7220;
        public static final int ALERT_FLEXPORTS_UNUSED_IOMODULE_UNSUPPORTED = 0x7221;

        public static final int  ALERT_FLEXPORTS_UNUSED_SFP_BROKEN_OR_UNKNOWN = 0x7222;
        public static final int  ALERT_FLEXPORTS_UNUSED_SFP_OVER_LIMITS = 0x7223;

        public static final int ALERT_MANAGEMENTPORT_RUNNING_IN_HALFDUPLEX_MODE = 0x7224;

        /**
         * 0x7225 is skipped; no constant here uses it.
         */
        public static final int ALERT_FLEXPORTS_IOMODULE_OVER_LIMITS = 0x7226;

        public static final int ALERT_SPNETADMIN_IPV6_ADDRESS_CHANGE = 0x7227;

        public static final int ALERT_MISCABLED_ENCLOSURES = 0x7228;

        public static final int ALERT_SMBUSACCESS_FAULTED = 0x7229;

        /**
         * 0x722A is skipped; no constant here uses it.
         */
        public static final int ALERT_THINPOOL_USER_SET_CAPACITY_THRESHOLD_REACHED =  0x722B;

        // FLEXI-TIER : Alert Identifiers related Unified FLEXI-IO Module
        public static final int ALERT_FLEXPORTS_UNUSED_IOMODULE_UNSUPPORTED_NOT_COMMITTED = 0x722C;

        public static final int ALERT_NQM_GOAL_LOST = 0x722D;
        public static final int ALERT_NQM_GOAL_NOT_ACHIEVED = 0x722E;
        public static final int ALERT_NQM_STOPPED_BY_SYSTEM = 0x722F;

        // VLAN related alerts
        public static final int ALERT_VLAN_MGMT_ISCSI_SAME_SUBNET = 0x7230;
        public static final int ALERT_VLAN_VP_SAME_SUBNET_DIFFERENT_TAGS = 0x7231;
        public static final int ALERT_VLAN_VP_DIFFERENT_SUBNET_SAME_TAGS = 0x7232;
        public static final int ALERT_VLAN_VP_SAME_PP_SAME_VLANID = 0x7233;
        public static final int ALERT_VLAN_CONNECTIONPATH_NO_ROUTE = 0x7234;
        public static final int ALERT_VLAN_FE_PORT_SUBNET_NO_PEER_COUNTERPART = 0x7235;
        public static final int ALERT_VLAN_MV_PORT_SUBNET_NO_PEER_COUNTERPART = 0x7236;
        public static final int ALERT_VLAN_VP_NO_GATEWAY = 0x7237;

        public static final int  ALERT_EFDCACHE_HOTSPARE_NOT_AVAILABLE = 0x7238;

        public static final int  ALERT_DNS_LONG_DOMAIN_NAME = 0x7239;

        public static final int  ALERT_MVS_ATTENTION_STATE = 0x723A;
        /**
         * The codes jump from 0x723A to 0x7240, so 0x723B to 0x723F are not defined here.
         */
        public static final int ALERT_AUTOTIERING_SCHEDULED_RELOCATION_FAILED = 0x7240;

        public static final int ALERT_VALID_SP_CACHE = 0x7241;
        public static final int ALERT_INCOMPATIBLE_NTP_CONFIGURATION = 0x7242;
        /**
         * The codes jump from 0x7242 to 0x7249, so 0x7243 to 0x7248 are not defined here.
         */
        public static final int ALERT_MGMNT_STORAGE_GROUP_ALL_HOSTNAME = 0x7249;
        public static final int ALERT_MGMNT_STORAGE_GROUP_HOST_TOTALNUM = 0x724A;
        public static final int ALERT_INACTIVE_CONNECTION_ALL_HOSTNAME = 0x724B;
        public static final int ALERT_INACTIVE_CONNECTION_HOST_TOTALNUM = 0x724C;
        public static final int ALERT_POOL_SPACE_USED_HARVESTING_COULD_NOT_REACH_LWM = 0x724D;
        public static final int ALERT_SNAP_SPACE_USED_HARVESTING_COULD_NOT_REACH_LWM = 0x724E;
        public static final int  ALERT_FQDN_EXIST_IN_MIXED_DOMAIN = 0x724F;
        public static final int  ALERT_BLOCK_FILE_FIPS_MODE_OUT_OF_SYNC = 0x7250;
        /**
         * 0x7251 is skipped between the FIPS and domain-name alerts.
         */
        public static final int  ALERT_DOMAIN_NAME_MISSING_IN_MIXED_DOMAIN = 0x7252;
        public static final int  ALERT_LDAP_SERVER_ATTRIBUTE_OUT_OF_SYNC = 0x7253;
        public static final int  ALERT_RECOVERY_SPACE_ALLOCATION_NEEDED = 0x7254;
        public static final int  ALERT_INVALID_CERT_CHAIN = 0x7255;
        public static final int  ALERT_VIOLATION_OF_THE_HOT_SPARES_POLICY = 0x7256;
        public static final int  ALERT_DEDUP_DOMAIN_THRESHOLD_EXCEEDED   = 0x7257;

        /**
         * These codes lie in a separate 0x70xx range, below the 0x72xx block they are listed
         * after.
         */
        public static final int  ALERT_SECURITY_USER_CERT_EXPIRING    = 0x7000;
        public static final int  ALERT_ALERTS_DETECTION_DISABLED      = 0x700B;

        public static final int  ALERT_SECURITY_SERVER_CERT_EXPIRING = 0x701A;
        public static final int  ALERT_SECURITY_SERVER_CERT_EXPIRED  = 0x701B;

        public static final int  ALERT_POOL_SPACE_USED_HARVESTING_RUNNING = 0x701C;
        public static final int  ALERT_SNAP_SPACE_USED_HARVESTING_RUNNING = 0x701D;

        /**
         * These codes lie in the 0x74xx range, above the 0x744C end of the first block. They share
         * that range with the FLEX-IO, thin pool, EFD cache and platform groups further down.
         */
        public static final int  ALERT_LUNMIGRATION_SOURCE_DISK_FULL_ERROR = 0x7470;
        public static final int  ALERT_LUNMIGRATION_DESTINATION_DISK_FULL_ERROR = 0x7471;

        /**
         * 0x76xx range. 0x7601 to 0x7608 are used across this group and the encryption alerts
         * below.
         */
        public static final int ALERT_NQM_DEGRADED = 0x7601;
        public static final int ALERT_RESERVEDLUNPOOL_DISKTYPE_WARNING = 0x7602;

        public static final int ALERT_DUPLICATE_INITIATORS = 0x7603;
        public static final int ALERT_BLOCK_AND_FILE_VERSION_INCOMPATIBLE = 0x7604;
        public static final int ALERT_SYSTEM_TYPE_USER_MISSING = 0x7605;
        public static final int ALERT_THINPOOL_SYSTEM_SET_CAPACITY_THRESHOLD_REACHED = 0x7606;

        // Data Encryption alerts
        public static final int  ALERT_DATA_ENCRYPTION_BACKUP_FILE_IS_READY = 0x7607;
        public static final int  ALERT_DATA_ENCRYPTION_BACKUP_FILE_IS_CORRUPTED = 0x7608;

        // EFD Cache alerts
        public static final int  ALERT_EFDCACHE_STATE_DISABLED_FAULTED = 0x7575;
        public static final int  ALERT_EFDCACHE_STATE_ENABLED_DEGRADED = 0x7576;
        public static final int  ALERT_EFDCACHE_CREATION_FAILED = 0x7477;
        public static final int  ALERT_EFDCACHE_DESTROY_FAILED = 0x7478;
        public static final int  ALERT_EFDCACHE_THINPOOL_MODIFICATION_FAILED = 0x7479;

        // FLEX-IO module and SFP alerts
        public static final int  ALERT_FLEXPORTS_IOMODULE_BROKEN                                    = 0x745D;
        public static final int  ALERT_FLEXPORTS_IOMODULE_INCORRECT                                 = 0x745E;
        public static final int  ALERT_FLEXPORTS_IOMODULE_CORRECT_BUT_POWERED_OFF                   = 0x745F;
        public static final int  ALERT_FLEXPORTS_SFP_BROKEN_OR_UNKNOWN                              = 0x7460;
        public static final int  ALERT_FLEXPORTS_SFP_WRONG_TYPE                                     = 0x7461;
        public static final int  ALERT_FLEXPORTS_IOMODULE_INCORRECT_WITH_EXPECTED                   = 0x7473;
        public static final int  ALERT_FLEXPORTS_MEZZANINE_BROKEN_FIX_WITH_SP_DOWN                  = 0x7474;
        public static final int  ALERT_FLEXPORTS_PEER_MEZZANINE_NOT_INSERTED                        = 0x7475;
        public static final int  ALERT_FLEXPORTS_FAULTED_SFP_WITH_INFO                              = 0x7476;

        // Thin LUN related errors and warnings
        public static final int  ALERT_THINPOOL_CREATION_FAILED             = 0x7462;
        public static final int  ALERT_THINPOOL_EXPANSION_FAILED            = 0x7463;
        public static final int  ALERT_THINPOOL_RECOVERY_REQUIRED           = 0x7464;
        /**
         * 0x7465 to 0x7467 are skipped before this entry.
         */
        public static final int  ALERT_FAULTED_MISSING_CRITICAL_DISK        = 0x7468;
        public static final int  ALERT_FAULTED_CRITICAL_FOREIGN_DISKS       = 0x7469;
        public static final int  ALERT_FLEXPORTS_IOMODULE_EXCEED_MAX_LIMITS = 0x746A;
        public static final int  ALERT_THINPOOL_CANCELEXPANSION_FAILED      = 0x7472;

        // Platform alerts
        public static final int ALERT_MAX_ENCLOSURE_LIMIT_EXCEEDED = 0x7480;
        public static final int ALERT_FAULTED_CRITICAL_DISK = 0x7481;
        public static final int ALERT_FAULTED_FOREIGN_DISK = 0x7482;

        /**
         * 0x7483 and 0x7484 are skipped before this entry.
         */
        public static final int ALERT_WRITECACHE_UNABLE_TO_FLUSH_DIRTY_PAGES = 0x7485;

        // MLU related alerts
        public static final int ALERT_MLUN_RECOVERY_REQUIRED = 0x7486;
        public static final int ALERT_MLUN_EXPAND_FAILED     = 0x7487;
        public static final int ALERT_MLU_SHRINK_FAILED      = 0x7488;

        /**
         * The codes from here run without gaps from 0x7489 to 0x748F, the highest 0x74xx value in
         * the class.
         */
        public static final int ALERT_VIRTUALPROVISIONING_BACKGROUND_OPERATIONS_FAILED = 0x7489;
        public static final int ALERT_POOL_SPACE_USED_HARVESTING_SYSTEM_PAUSED = 0x748A;
        public static final int ALERT_SNAP_SPACE_USED_HARVESTING_SYSTEM_PAUSED = 0x748B;
        public static final int ALERT_SNAP_HARVESTING_FAILED = 0x748C;

        public static final int ALERT_LDAPSERVER_CERT_MISSING = 0x748D;
        public static final int ALERT_LDAPSERVER_NONFIPS_CERT_CANNOT_ADD = 0x748E;
        public static final int ALERT_LDAP_SETTINGS_NOT_SUCCESSFULLY_INSTALLED_ON_FILE_SIDE_OF_VNX = 0x748F;
    }

}
