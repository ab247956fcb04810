package com.emc.navisphere.gui.common.utilities;

/**
 * Every member here is a static final int with a constant initializer, so the Java compiler copies
 * the value into each class that reads it. Changing a number without recompiling those classes
 * leaves them using the old one.
 */
public class JProviderConstants {

    /**
     * Cabinet Types
     */
    public static final class NAVI_CABINET_TYPE {
        /**
         * Both sentinels sit below the first real cabinet type (902). 899 is one below DEFAULT
         * (900), and 901 is not assigned in this class.
         */
        public static final int
            NAVI_CABINET_TYPE_UNKNOWN = 899,
            NAVI_CABINET_TYPE_DEFAULT = 900;

        /**
         * Real cabinet types run from 902 to 923, then 929. The values 903 and 924–928 are not
         * assigned here. NAVI_CABINET_TYPE_MAX (930) must stay one above the largest type, so a
         * new type above 929 means raising it too.
         */
        public static final int
            NAVI_CABINET_TYPE_2GBIT_XPE = 902,
            NAVI_CABINET_TYPE_2GBIT_X1_DPE = 904,

            /* 2Gbit Serial ATA */
            NAVI_CABINET_TYPE_2GBIT_SERIAL_ATA_DAE = 905,
            NAVI_CABINET_TYPE_2GBIT_SERIAL_ATA_DPE = 906,

            /* CTS DAEs */
            NAVI_CABINET_TYPE_2GBIT_CTS_DAE        = 907,
            NAVI_CABINET_TYPE_4GBIT_CTS_DAE        = 908,

            /* 3Gbit SATA II DPE */
            NAVI_CABINET_TYPE_3GBIT_SATA_II_DPE    = 909,

            NAVI_CABINET_TYPE_4GBIT_XPE2           = 910,
            NAVI_CABINET_TYPE_4GBIT_XPE3           = 911,

			/* Bigfoot DPE */
			NAVI_CABINET_TYPE_BIGFOOT_DPE		   = 912,

			/* Bigfoot DAE */
			NAVI_CABINET_TYPE_BIGFOOT_DAE		   = 913,

		    NAVI_CABINET_TYPE_4GBIT_XPE4           = 914,

            NAVI_CABINET_TYPE_4GBIT_XPE5           = 915,

	    /* Viper DAE */
	    NAVI_CABINET_TYPE_VIPER_DAE           = 916,

            /* 6GBit SATA/SAS DPE */
            NAVI_CABINET_TYPE_6GBIT_SATA_SAS_DPE   = 917,

            NAVI_CABINET_TYPE_6GBIT_SATA_SAS_DPE2  = 918,

            /* 6GBit SAS 2.5" DPE */
            NAVI_CABINET_TYPE_6GBIT_SATA_SAS_25D_DPE   = 919,

            /* 6GBit SAS 2.5" DAE */
            NAVI_CABINET_TYPE_6GBIT_SATA_SAS_25D_DAE   = 920,

            /* 6GBit SAS 60 drive DAE */
            NAVI_CABINET_TYPE_6GBIT_SATA_SAS_60D_DAE   = 921,

            NAVI_CABINET_TYPE_4GBIT_XPE9           = 922,
        /* 6GBit SAS 2.5" DPE */
            NAVI_CABINET_TYPE_6GBIT_SATA_SAS_25D_DPE2 = 923,

			/* 6GBit 2.5" 120 DAE */
			NAVI_CABINET_TYPE_6GBIT_SAS_120D_DAE   = 929,

        /* This should always be the last constant + 1. */
            NAVI_CABINET_TYPE_MAX = 930;
    }

    /**
     * Provider error and event codes. The groups share one int space and are kept apart by number
     * block, not by type: SIWEM 8199–8327 (0x2007–0x2087), NAVISEC 16384–16385 and 16448–16502
     * (0x4000–0x4001, 0x4040–0x4076), TLS 16528–16537 (0x4090–0x4099), EM profile 0x4100 and
     * 0x4140–0x4146, NAViDIR events 0x4300–0x430c, NAViDIR errors 0x4340–0x4345, legacy
     * 0x4400–0x4405 and 0x4480, 0x44fc–0x44ff, PF 0x4500–0x4505, audit 0x4600–0x466c.
     * NAVIEM_HEARTBEAT_EVENT (8209) sits between SIWEM 8208 and 8264, so new SIWEM codes must skip
     * it. EM_PROFILE_ALREADY_EXISTS is written in decimal and equals 0x4100. A new code must not
     * reuse any value above.
     */
    public static final class NAVProviderErrorCodes {

        /* Success code, as used by the CLI. */
        public static final int CLI_ERROR_CODE_SUCCESS = 0;

        /**
         * SIWEM event codes.
         */
        public static final int
            SIWEM_EVENTCODE_RULE_SUCCESS_NUMBER          = 8199,
            SIWEM_EVENTCODE_INSTALL_SUCCESS_NUMBER       = 8200,
            SIWEM_EVENTCODE_INSTALL_FAILURE_NUMBER       = 8201,
            SIWEM_EVENTCODE_RULEFIX_SUCCESS_NUMBER       = 8208,
            SIWEM_EVENTCODE_RULE_WARNING_NUMBER          = 8264,
            SIWEM_EVENTCODE_RULE_ERROR_NUMBER            = 8327;

        /* Heartbeat event. */
        public static final int NAVIEM_HEARTBEAT_EVENT = 8209;

        /**
         * NAVISECURITY error codes, followed by TLS error codes.
         */
        public static final int
            NAVISEC_SECURITY_ALREADY_INITIALIZED         = 16384,
            NAVISEC_USER_NOT_LOGGED_IN                   = 16385,
            NAVISEC_USER_DENIED_ACCESS                   = 16448,
            NAVISEC_INVALID_PASSWORD                     = 16449,
            NAVISEC_NO_ROLES_DEFINED                     = 16450,
            NAVISEC_USER_ALREADY_EXISTS                  = 16451,
            NAVISEC_INVALID_ROLE_VALUE                   = 16452,
            NAVISEC_INVALID_LIST_TYPE                    = 16453,
            NAVISEC_FILE_UPDATE_FAILED                   = 16454,
            NAVISEC_ONLY_GLOBAL_ADMIN                    = 16455,
            NAVISEC_INVALID_SCOPE_VALUE                  = 16456,
            NAVISEC_USERNAME_INVALID                     = 16457,
            NAVISEC_USER_DOES_NOT_EXIST                  = 16458,
            NAVISEC_UPDATE_LOCAL_DATA_FAILED             = 16459,
            NAVISEC_CREDENTIALS_DO_NOT_MATCH             = 16460,
            NAVISEC_USER_DELETION_FAILED                 = 16461,
            NAVISEC_INITIALIZATION_FAILED                = 16462,
            NAVISEC_ERROR_WRITING_TO_PSM                 = 16463,
            NAVISEC_AUTHENTICATION_OBJECT_NOT_INITIALIZED= 16464,
            NAVISEC_ADMINISTRATION_OBJECT_NOT_INITIALIZED= 16465,
            NAVISEC_CHANGE_USER_FAILED                   = 16466,
            NAVISEC_PEER_NOT_RESPONDING                  = 16467,
            NAVISEC_CHANGE_SERVICE_PASSWORD_FAILED       = 16468,
            NAVISEC_SECADMIN_NOT_SUPPORTED               = 16469,
            NAVISEC_IPFILTER_ACCESS_DENIED               = 16470,
            NAVISEC_IPFILTER_INVALID_APPLYTO_VALUE       = 16471,
            NAVISEC_IPFITLER_FILTER_DOES_NOT_EXIST       = 16472,
            NAVISEC_IPFILTER_SECURITY_NOT_INITIALIZED    = 16473,
            NAVISEC_IPFILTER_SECURITY_NO_DOMAIN          = 16474,
            NAVISEC_IPFILTER_INSUFFICIENT_ROLE           = 16475,
            NAVISEC_IPFILTER_INVALID_ADDR_FORMAT         = 16476,
            NAVISEC_IPFILTER_RESERVED_VALUE              = 16477,
            NAVISEC_IPFILTER_FILE_UPDATE_FAILED          = 16478,
            NAVISEC_IPFILTER_EXCEPTION                   = 16479,
            NAVISEC_IPFILTER_PSM_LIMIT_REACHED           = 16480,
            NAVISEC_LOCAL_REPLICATION_NOT_SUPPORTED      = 16481,
            NAVISEC_REPLICATION_RECOVERY_NOT_SUPPORTED   = 16482,
            NAVISEC_REPLICATION_NOT_SUPPORTED            = 16483,
            NAVISEC_CERTIFICATE_VERIFICATION_FAILED      = 16484,
            NAVISEC_SYSTEM_USER_ALREADY_EXISTS           = 16485,
            NAVISEC_USER_SCOPE_ROLE_TYPE_MISMATCH        = 16486,
            NAVISEC_INVALID_ACCOUNT_TYPE_VALUE           = 16487,
            NAVISEC_INTERNAL_CS_CREDENTIAL_INVALID       = 16488,
            NAVISEC_UNKNOWN_EXCEPTION                    = 16489,
            NAVISEC_IPFILTER_INTERNAL_ERROR              = 16490,
            NAVISEC_USER_TYPE_INVALID                    = 16491,
            NAVISEC_FIPS_MODE_CHANGE_BEFORE_COMMIT       = 16492,
            NAVISEC_FIPS_MODE_CHANGE_FAILED              = 16493,
            NAVISEC_FILE_NOT_SUPPORTED                   = 16494,
            NAVISEC_NON_FIPS_COMPLIANT_CERT              = 16495,
            NAVISEC_CLIENT_CERT_ALREADY_EXISTS           = 16496,
            NAVISEC_NON_FIPS_COMPLIANT_CERTS_IN_CERTSTORE= 16497,
            NAVISEC_FILE_VERSION_INCOMPATIBLE            = 16498,
            NAVISEC_FAIL_TO_CHECK_CERTS_ON_FILE_SIDE     = 16499,
            NAVISEC_NON_FIPS_COMPLIANT_CERTS_ON_FIILE_SIDE = 16500,
            NAVISEC_CERTIFICATE_NOT_FULL_CHAIN           = 16501,
            NAVISEC_TLS_VERSION_CHANGE_FAILED            = 16502,
            TLS_UNKNOWN_ERROR                            = 16528,
            TLS_IO_ERROR                                 = 16529,
            TLS_OPENSSL_WRAPPER_ERROR                    = 16530,
            TLS_CORRUPT_DATA                             = 16531,
            TLS_INVALID_PKCS12_DATA                      = 16532,
            TLS_INVALID_CERTIFICATE                      = 16533,
            TLS_INVALID_SUBJECT                          = 16534,
            TLS_INVALID_PRIVATE_KEY                      = 16535,
            TLS_CST_WRAPPER_ERROR                        = 16536,
            TLS_CST_WRAPPER_ERROR_CORRUPT                = 16537;

        /**
         * EM profile error codes.
         */
        public static final int
            EM_PROFILE_ALREADY_EXISTS                  = 16640,
            EM_PROFILE_DUPLICATE_NAME                  = 0x4140,
            EM_PROFILE_WRITE_FAILED                    = 0x4141,
            EM_PROFILE_DELETE_FAILED                   = 0x4142,
            EM_PROFILE_NOT_FOUND                       = 0x4143,
            EM_PROFILE_PARSE_FAILED                    = 0x4144,
            EM_PROFILE_READ_FAILED                     = 0x4145,
            EM_PROFILE_INVALID_NAME                    = 0x4146;




        /* NAViDIR events */
        public static final int
        NAVIDIR_EVENT_DIRECTORY_CREATED = 0x4300,
        NAVIDIR_EVENT_DOMAIN_DESTROYED = 0x4301,
        NAVIDIR_EVENT_DIRECTORY_DESTROYED = 0x4302,
        NAVIDIR_EVENT_NODES_ADDED = 0x4303,
        NAVIDIR_EVENT_NODES_REMOVED = 0x4304,
        NAVIDIR_EVENT_VERSION_MISMATCH = 0x4305,
        NAVIDIR_EVENT_LOCAL_SYSTEM_INFO_CHANGED = 0x4306,
        NAVIDIR_EVENT_NEW_DOMAIN_CREATED = 0x4307,
        NAVIDIR_EVENT_LOCAL_MASTER = 0x4308,
        NAVIDIR_EVENT_LOCAL_NODE_DEMOTED = 0x4309,
        NAVIDIR_EVENT_NEW_MASTER_DEFINED = 0x430a,
        NAVIDIR_EVENT_NODE_PART_OF_DIFF_DOMAIN = 0x430b,
        NAVIDIR_EVENT_CLIENTDATA_DESTROYED = 0x430c;

        /*
         * Error codes
         */
        public static final int
        NAVIDIR_EVENT_NO_DATABASE_IN_PSM = 0x4340,
        NAVIDIR_EVENT_NO_BACKUP_DATABASE = 0x4341,
        NAVIDIR_EVENT_INCONSISTENT_DIR_DB = 0x4342,
        NAVIDIR_EVENT_INTERNAL_PROVIDER_ERROR = 0x4343,
        NAVIDIR_EVENT_DIRECTORY_CREATION_FAILED = 0x4344,
        NAVIDIR_EVENT_FILE_NODE_BUSY = 0x4345;


        /* LEGACY error codes */
        public static final int
        E_NAVILEGACY_GATEWAYSYSTEM_NOT_FOUND = 0x4400,
        E_NAVILEGACY_SYSTEM_NOT_FOUND_IN_DIRECTORY = 0x4401,
        E_NAVILEGACY_INVALID_AGENT_CONFIGURATION = 0x4402,
        E_NAVILEGACY_ERROR_UNABLE_SAVE_CONFIGURATION= 0x4403,
        E_NAVILEGACY_ERROR_COOKIE_NOT_FOUND         = 0x4404,
        NAVILEGACY_ERROR_UNSUPPORTED_ON_NAVI_LITE   = 0x4405;

        /* This is a warning! */
        public static final int
        E_NAVILEGACY_WARNING_NO_UPDATE_NEEDED       = 0x4480,
        E_NAVILEGACY_ERROR_NET_EXCEPTION            = 0x44fc,
        E_NAVILEGACY_ERROR_PROVIDER_MODIFY_EXCEPTION= 0x44fd,
        E_NAVILEGACY_ERROR_PROVIDER_READ_EXCEPTION  = 0x44fe,
        E_NAVILEGACY_ERROR_UNKNOWN_EXCEPTION        = 0x44ff;


        /* PF provider error codes. */
        public static final int
        E_PFPROVIDER_ERROR_MISSING_PARAMETER       =  0x4500,
        E_PFPROVIDER_ERROR_UNDECLARED_CLASS        =  0x4501,
        E_PFPROVIDER_ERROR_OBJECT_NOT_FOUND        =  0x4502,
        E_PFPROVIDER_ERROR_ACCESS_VALUE            =  0x4503,

        E_PFPROVIDER_ERROR_INVALDE_PARAMETER       =  0x4504,

        I_IPV6_ADDRESS_CHANGE_DETECTED = 0x4505;




        /*
         * Audit log codes.
         */
        /* Information codes */
        public static final int AUDITLOG_INFORMATION_DEFAULT                           = 0x4600;
        /**
         * Information codes 0x4601–0x4610 pair with the warning codes by a fixed offset of 0x40
         * for the same action. For example, INITIALIZE_SECURITY is 0x4601 here and 0x4641 as a
         * warning. Keep that offset when adding a paired code.
         */
        public static final int AUDITLOG_INFORMATION_INITIALIZE_SECURITY               = 0x4601;
        public static final int AUDITLOG_INFORMATION_USER_ADDITION                     = 0x4602;
        public static final int AUDITLOG_INFORMATION_USER_INFORMATION_CHANGE           = 0x4603;
        public static final int AUDITLOG_INFORMATION_USER_DELETEION                    = 0x4604;
        public static final int AUDITLOG_INFORMATION_PASSWORD_CHANGE                   = 0x4605;
        public static final int AUDITLOG_INFORMATION_SET_SERVICE_PASSWORD              = 0x4606;
        public static final int AUDITLOG_INFORMATION_DISABLE_SECURITY_FEATURE          = 0x4607;
        public static final int AUDITLOG_INFORMATION_ADD_EXTERNAL_LDAP_SERVER          = 0x4608;
        public static final int AUDITLOG_INFORMATION_DESTROY_LDAP_SERVER               = 0x4609;
        public static final int AUDITLOG_INFORMATION_MODIFY_LDAP_SERVER                = 0x460a;
        public static final int AUDITLOG_INFORMATION_MODIFY_LDAP_SERVER_PROPERTIES     = 0x460b;
        public static final int AUDITLOG_INFORMATION_CHANGE_LDAP_ROLE_MAPPING          = 0x460c;
        public static final int AUDITLOG_INFORMATION_DESTROY_ROLE_MAPPING              = 0x460d;
        public static final int AUDITLOG_INFORMATION_DESTROY_DIRECTORY                 = 0x460e;
        public static final int AUDITLOG_INFORMATION_MODIFY_DIRECTORY                  = 0x460f;
        /**
         * This is the last information code with a warning partner (0x4610 + 0x40 = 0x4650).
         */
        public static final int AUDITLOG_INFORMATION_PROMOTE_TO_MASTER                 = 0x4610;
        /**
         * From here on, information codes have no warning counterpart, so the +0x40 pairing no
         * longer applies.
         */
        public static final int AUDITLOG_INFORMATION_NEW_CERTIFICATE                   = 0x4611;
        public static final int AUDITLOG_INFORMATION_APPLICATION_STARTED               = 0x4612;
        public static final int AUDITLOG_INFORMATION_APPLICATION_CLOSED                = 0x4613;
        public static final int AUDITLOG_INFORMATION_SLS_STARTED                       = 0x4614;
        public static final int AUDITLOG_INFORMATION_SLS_STOPED                        = 0x4615;
        public static final int AUDITLOG_INFORMATION_REMOTE_USER_CONNECTED             = 0x4616;
        public static final int AUDITLOG_INFORMATION_REMOTE_USER_DISCONNECTED          = 0x4617;
        public static final int AUDITLOG_INFORMATION_REMOTE_USER_RETRIEVE_FILE         = 0x4618;
        public static final int AUDITLOG_INFORMATION_REMOTE_USER_CREATE_NEW_FILE       = 0x4619;
        public static final int AUDITLOG_INFORMATION_REMOTE_USER_RENAME_FILE           = 0x461a;
        public static final int AUDITLOG_INFORMATION_REMOTE_USER_DELETE_FILE           = 0x461b;
        public static final int AUDITLOG_INFORMATION_REMOTE_USER_DELETE_DIRECTORY      = 0x461c;
        public static final int AUDITLOG_INFORMATION_REMOTE_USER_OVERWRITE_FILE        = 0x461d;
        public static final int AUDITLOG_INFORMATION_TCPIP_CONNECTION                  = 0x461e;
        public static final int AUDITLOG_INFORMATION_USER_ACCOUNT_CREATED              = 0x461f;
        public static final int AUDITLOG_INFORMATION_USER_PASSWORD_CHANGED             = 0x4620;
        public static final int AUDITLOG_INFORMATION_USER_PASSWORD_SET                 = 0x4621;
        public static final int AUDITLOG_INFORMATION_USER_ACCOUNT_DISABLED             = 0x4622;
        public static final int AUDITLOG_INFORMATION_USER_ACCOUNT_DELETED              = 0x4623;
        public static final int AUDITLOG_INFORMATION_MEMBER_ADDED_TO_GLOBAL_GROUP      = 0x4624;
        public static final int AUDITLOG_INFORMATION_MEMBER_REMOVED_FROM_GLOBAL_GROUP  = 0x4625;
        public static final int AUDITLOG_INFORMATION_GLOBAL_GROUP_DELETED              = 0x4626;
        public static final int AUDITLOG_INFORMATION_GLOBAL_GROUP_CREATED              = 0x4627;
        public static final int AUDITLOG_INFORMATION_MEMBER_ADDED_TO_LOCAL_GROUP       = 0x4628;
        public static final int AUDITLOG_INFORMATION_MEMBER_REMOVED_TO_LOCAL_GROUP     = 0x4629;
        public static final int AUDITLOG_INFORMATION_LOCAL_GROUP_DELETED               = 0x462a;
        public static final int AUDITLOG_INFORMATION_LOCAL_GROUP_CHANGED               = 0x462b;
        public static final int AUDITLOG_INFORMATION_USER_ACCOUNT_CHANGED              = 0x462c;
        public static final int AUDITLOG_INFORMATION_USER_ACCOUNT_AUTO_LOCKED          = 0x462d;
        public static final int AUDITLOG_INFORMATION_LOCAL_SECURITY_DISABLED_GROUP_CREATED   = 0x462e;
        public static final int AUDITLOG_INFORMATION_LOCAL_SECURITY_DISABLED_GROUP_CHANGED   = 0x462f;
        public static final int AUDITLOG_INFORMATION_MEMBER_ADDED_TO_LOCAL_SECURITY_DISABLED_GROUP     = 0x4630;
        public static final int AUDITLOG_INFORMATION_MEMBER_REMOVED_TO_LOCAL_SECURITY_DISABLED_GROUP   = 0x4631;
        public static final int AUDITLOG_INFORMATION_LOCAL_SECURITY_DISABLED_GROUP_DELETED = 0x4632;
        public static final int AUDITLOG_INFORMATION_GROUP_TYPE_CHANGED                    = 0x4633;
        public static final int AUDITLOG_INFORMATION_ACCOUT_CHANGED                        = 0x4634;
        public static final int AUDITLOG_INFORMATION_USER_LOGGED_SUCCESSFULLY              = 0x4635;
        public static final int AUDITLOG_INFORMATION_LOGG_OFF_PROCESS_COMPLETED            = 0x4636;
        public static final int AUDITLOG_INFORMATION_USER_INITIATED_LOG_OFF_PROCESS        = 0x4637;
        public static final int AUDITLOG_INFORMATION_USER_LOGGED_SUCCESSFULLY_AS_DIFFERENT_USER = 0x4638;
        public static final int AUDITLOG_INFORMATION_USER_RIGHT_ASSIGNED                   = 0x4639;
        public static final int AUDITLOG_INFORMATION_USER_RIGHT_REMOVED                    = 0x463a;
        public static final int AUDITLOG_INFORMATION_AUDIT_POLICY_CHANGED                  = 0x463b;
        public static final int AUDITLOG_INFORMATION_IPSEC_POLICY_AGENT_STARTED            = 0x463c;
        public static final int AUDITLOG_INFORMATION_IPSEC_AGENT_DISABLED                  = 0x463d;
        public static final int AUDITLOG_INFORMATION_IPSEC_POLICY_AGENT_CHANGED            = 0x463e;
        /**
         * 0x463f is the top of the contiguous information block. The warning block starts at
         * 0x4640, so further information codes continue elsewhere.
         */
        public static final int AUDITLOG_INFORMATION_SYSTEM_ACCSS_GRANTED_TO_ACCOUNT       = 0x463f;
        /**
         * This value jumps past the warning codes to 0x4652. That is two above the last warning
         * (0x4650), so the next warning number must skip 0x4652. An information test based only on
         * the range 0x4600–0x463f would miss this code.
         */
        public static final int AUDITLOG_INFORMATION_REMOTE_USER_LOST_CONNECTION           = 0x4652;
        /**
         * Information codes resume at 0x4661 and run without a gap to 0x466c. The values
         * 0x4653–0x4660 are not assigned in this class.
         */
        public static final int AUDITLOG_INFORMATION_SYSTEM_ACCESS_IS_REMOVED_FROM_ACCOUNT = 0x4661;
        public static final int AUDITLOG_INFORMATION_WINDOWS_IS_STARTING_UP                = 0x4662;
        public static final int AUDITLOG_INFORMATION_WINDOWS_IS_SHUTTING_DOWN              = 0x4663;
        public static final int AUDITLOG_INFORMATION_AUTHENTICATION_PACKAGE_WAS_LOADED     = 0x4664;
        public static final int AUDITLOG_INFORMATION_AUDIT_LOGS_ARE_CLEARED                = 0x4665;
        public static final int AUDITLOG_INFORMATION_SYSTEM_TIME_IS_CHANGED                = 0x4666;
        public static final int AUDITLOG_INFORMATION_IPFILTER_ADMINISTRATION               = 0x4667;
        public static final int AUDITLOG_INFORMATION_IPFILTER_ACCESS_PERMITTED             = 0x4668;
        public static final int AUDITLOG_INFORMATION_REMOTE_USER_REBOOT_SP                 = 0x4669;
        public static final int AUDITLOG_INFORMATION_BYTE_COPIED                           = 0x466a;
        public static final int AUDITLOG_INFORMATION_ALS_CINFIG                            = 0x466b;
        /**
         * This is the highest audit code here (0x466c). A new information code after it would be
         * 0x466d.
         */
        public static final int AUDITLOG_INFORMATION_ALS_STATUS                            = 0x466c;

        /* Warning codes */
        public static final int AUDITLOG_WARNING_DEFAULT                               = 0x4640;
        /**
         * The warning block starts at AUDITLOG_WARNING_DEFAULT (0x4640), exactly 0x40 above
         * AUDITLOG_INFORMATION_DEFAULT (0x4600). Each warning below is its information code plus
         * 0x40.
         */
        public static final int AUDITLOG_WARNING_INITIALIZE_SECURITY	               = 0x4641;
        public static final int AUDITLOG_WARNING_USER_ADDITION                         = 0x4642;
        public static final int AUDITLOG_WARNING_USER_INFORMATION_CHANGE               = 0x4643;
        public static final int AUDITLOG_WARNING_USER_DELETEION                        = 0x4644;
        public static final int AUDITLOG_WARNING_PASSWORD_CHANGE                       = 0x4645;
        public static final int AUDITLOG_WARNING_SET_SERVICE_PASSWORD                  = 0x4646;
        public static final int AUDITLOG_WARNING_DISABLE_SECURITY_FEATURE              = 0x4647;
        public static final int AUDITLOG_WARNING_ADD_EXTERNAL_LDAP_SERVER              = 0x4648;
        public static final int AUDITLOG_WARNING_DESTROY_LDAP_SERVER                   = 0x4649;
        public static final int AUDITLOG_WARNING_MODIFY_LDAP_SERVER                    = 0x464a;
        public static final int AUDITLOG_WARNING_MODIFY_LDAP_SERVER_PROPERTIES         = 0x464b;
        public static final int AUDITLOG_WARNING_CHANGE_LDAP_ROLE_MAPPING              = 0x464c;
        public static final int AUDITLOG_WARNING_DESTROY_ROLE_MAPPING                  = 0x464d;
        public static final int AUDITLOG_WARNING_DESTROY_DIRECTORY                     = 0x464e;
        public static final int AUDITLOG_WARNING_MODIFY_DIRECTORY                      = 0x464f;
        /**
         * This is the last warning code (0x4650). The next free warning value is 0x4651, because
         * 0x4652 and 0x4661–0x466c already belong to information codes.
         */
        public static final int AUDITLOG_WARNING_PROMOTE_TO_MASTER                     = 0x4650;
    }


}
