package com.emc.navisphere.gui.common.utilities;

public class JProviderConstants {

    /**
     * Every field here is a compile-time constant, so Java copies the value into each class that
     * reads it. Changing a value means recompiling every user, or old numbers stay in place. Only
     * NAV_LB_ERR_MIN shares its value with another field (NAV_LB_ERR_FAILED_TO_DELETE). Any new
     * code needs a number not used anywhere in this class.
     */
    public static final class NAVProviderErrorCodes {

        // NST mesg array strings
        public static final int NST_ARRAY_WIN_PP_DMP_INITIATOR_CORRECTIVE = 0x00006629;
        /**
         * A message code and its corrective text are not a fixed distance apart. Two examples are
         * NST_SW_INITIATOR_NOT_INSTALLED (0x6740) with 0x6644, and NST_NO_NIC_FOUND (0x6840) with
         * 0x663D. The matching corrective code must be looked up by name, not computed.
         */
        public static final int NST_ARRAY_LINUX_PP_DMP_INITIATOR_INFO_CORRECTIVE = 0x0000662A;
        public static final int NST_ARRAY_AIX_PP_DMP_INITIATOR_INFO_CORRECTIVE = 0x0000662B;
        public static final int NST_ARRAY_NO_INITIATOR_CORRECTIVE = 0x0000662C;
        public static final int NST_ARRAY_SERVERS_ATTACHED_TO_CLARIION_CORRECTIVE = 0x0000662D;
        public static final int NST_ARRAY_NO_POWERPATH_CORRECTIVE = 0x0000662E;
        public static final int NST_ARRAY_STALE_PORTS_CORRECTIVE = 0x0000662F;
        public static final int NST_ARRAY_NO_PLOGI_CORRECTIVE = 0x00006630;
        public static final int NST_ARRAY_NOT_IN_STORAGEGROUP_CORRECTIVE = 0x00006631;
        public static final int NST_ARRAY_NO_MATCHING_SETTINGS_CORRECTIVE = 0x00006632;
        public static final int NST_ARRAY_UNSUPPORTEDPLATFORM_CORRECTIVE = 0x00006633;
        public static final int NST_ARRAY_UNKNOWN_ERROR_CORRECTIVE = 0x00006634;
        public static final int NST_ARRAY_ONE_SP_CORRECTIVE = 0x00006635;
        public static final int NST_ARRAY_WRONG_INITIATOR_CORRECTIVE = 0x00006636;
        public static final int NST_ARRAY_HAS_ONE_SP_CORRECTIVE = 0x00006637;
        public static final int NST_ARRAY_SPA_DOWN_CORRECTIVE = 0x00006638;
        public static final int NST_ARRAY_SPB_DOWN_CORRECTIVE = 0x00006639;
        public static final int NST_ARRAY_UNSUPPORTED_SWVER_CORRECTIVE = 0x0000663A;

        public static final int NST_ONE_ISCSI_HBA_WITHNO_POWERPATH_CORRECTIVE = 0x0000663B;
        public static final int NST_ONE_NIC_WITHNO_POWERPATH_CORRECTIVE = 0x0000663C;
        public static final int NST_NO_NIC_FOUND_CORRECTIVE = 0x0000663D;
        public static final int NST_NO_ISCSI_HBA_FOUND_CORRECTIVE = 0x0000663E;
        public static final int NST_ONE_NIC_FOUND_CORRECTIVE = 0x0000663F;
        public static final int NST_ONLY_ONE_ISCSI_HBA_CORRECTIVE = 0x00006640;

        public static final int NST_FAILOVERSW_NO_FIBREDEV_FAILOVER_CORRECTIVE = 0x00006641;
        public static final int NST_FAILOVERSW_NO_ISCSIDEV_FAILOVER_CORRECTIVE = 0x00006642;
        public static final int NST_ARRAY_ISCSI_FC_CORRECTIVE = 0x00006643;
        public static final int NST_SW_INITIATOR_NOT_INSTALLED_CORRECTIVE = 0x00006644;
        public static final int NST_SW_INITIATOR_NOT_RUNNING_CORRECTIVE = 0x00006645;

        public static final int NST_NO_ISCSIHBAS_NO_NICS_FOUND_CORRECTIVE = 0x00006646;
        public static final int NST_FAILOVERSW_DMP_ASL_APM_NOT_REQUIRED_CORRECTIVE = 0x00006647;
        public static final int NST_NIC_TCP_PERF_CORRECTIVE = 0x00006648;
        /**
         * This one skips 0x6649 to 0x6651, so the corrective run is not contiguous past 0x6648.
         */
        public static final int NST_FAILOVERSW_VERCHK_NO_ISCSIDEV_FAILOVER_CORRECTIVE = 0x00006652;

        // NST mesg strings
        public static final int NST_SW_INITIATOR_NOT_INSTALLED = 0x00006740;
        /**
         * Each NST message area starts its specific codes at a 0x40 offset and its generic code at
         * 0x80. Here that is 0x6740 and 0x6780. The NIC area follows the same pattern at 0x6840
         * and 0x6880.
         */
        public static final int NST_SW_INITIATOR_NOT_RUNNING = 0x00006741;
        public static final int NST_SW_INITIATOR_GENERIC_ERROR = 0x00006780;

        public static final int NST_NO_NIC_FOUND = 0x00006840;
        public static final int NST_ONE_NIC_FOUND = 0x00006841;

        public static final int NST_NIC_GENERIC_ERROR = 0x00006880;
        public static final int NST_NIC_TCP_PERF = 0x00006881;

        /**
         * This is the only code in its area and sits at the 0x80 offset, 0x6980.
         */
        public static final int NST_ARRAY_ISCSI_FC = 0x00006980;

        // -------------------------------------------
        // * NavUtil helpers
        // -------------------------------------------
        // base address is 0x6A00
        public static final int NAVUTIL_GENERIC_ERROR = 0x00006A00;
        /**
         * The NavUtil run fills 0x6A00 to 0x6A06 with no gap. 0x6A07 already belongs to
         * NAVTODO_PSM_ERROR, so a new NavUtil code cannot simply take the next number.
         */
        public static final int NAVUTIL_UNKNOWN_EXCEPTION = 0x00006A01;
        public static final int NAVUTIL_ACCESS_DENIED = 0x00006A02;
        public static final int NAVUTIL_INVALID_ARGUMENT = 0x00006A03;
        public static final int NAVUTIL_ENTROPY_ERROR = 0x00006A04;
        public static final int NAVUTIL_IO_ERROR = 0x00006A05;
        public static final int NAVUTIL_PSM_ERROR = 0x00006A06;

        // -------------------------------------------
        // * nav-util-todo helpers
        // -------------------------------------------
        // base address is 0x6A07
        public static final int NAVTODO_PSM_ERROR = 0x00006A07;
        public static final int NAVTODO_FAIL_SAVE_NEW_JOB_TO_PSM = 0x00006A08;
        public static final int NAVTODO_FAIL_START_JOB = 0x00006A09;
        public static final int NAVTODO_JOB_CTRL_NOT_READY = 0x00006A0A;
        public static final int NAVUTIL_INFORMATION_DEFAULT = 0x00006A0B;
        public static final int NAVTODO_PRECONDITION_FAILED = 0x00006A0C;

        /**
         * This is the inclusive lower bound of the LB range and has the same value as the first LB
         * code. Together with NAV_LB_ERR_MAX it spans 0x6A0D to 0x6AFF, which is 0xFF - 0x0D + 1 =
         * 243 values. New LB codes must stay inside these bounds.
         */
        public static final int NAV_LB_ERR_MIN = 0x00006A0D;

        // base address is 0x6A0D
        public static final int NAV_LB_ERR_FAILED_TO_DELETE = 0x00006A0D;
        /**
         * The LB failure codes run one after another from 0x6A0D. The first of them (0x6A0D) is
         * the same number as NAV_LB_ERR_MIN.
         */
        public static final int NAV_LB_ERR_FAILED_TO_CLOSE = 0x00006A0E;
        public static final int NAV_LB_ERR_FAILED_TO_RETRIEVE = 0x00006A0F;
        public static final int NAV_LB_ERR_FAILED_TO_STORE = 0x00006A10;
        public static final int NAV_LB_ERR_FAILED_TO_REMOVE = 0x00006A11;
        public static final int NAV_LB_ERR_ENV_UNINITIALIZED = 0x00006A12;
        public static final int NAV_LB_ERR_LB_TYPE_UNSUPPORTED = 0x00006A13;
        public static final int NAV_LB_ERR_FAILED_TO_OPEN = 0x00006A14;
        public static final int NAV_LB_ERR_LB_ALREADY_OPEN = 0x00006A15;
        public static final int NAV_LB_ERR_FAILED_TO_CREATE = 0x00006A16;
        public static final int NAV_LB_ERR_LB_OPEN_OPTION_UNSUPPORTED = 0x00006A17;
        public static final int NAV_LB_ERR_LB_NOT_OPEN = 0x00006A18;
        public static final int NAV_LB_ERR_TRANSACTION_FAILED = 0x00006A19;
        /**
         * This is the last of the sequential LB failures. Any new one goes from 0x6A1B upward and
         * must stay below 0x6A40, where NAV_LB_ERR_ALREADY_EXISTS starts.
         */
        public static final int NAV_LB_ERR_BUNDLE_NOT_COMMITTED = 0x00006A1A;

        // base address for duplicated existence cases
        public static final int NAV_LB_ERR_ALREADY_EXISTS = 0x00006A40;
        /**
         * This is the inclusive upper bound of the LB range, not an error of its own. No LB code
         * may be numbered above it.
         */
        public static final int NAV_LB_ERR_MAX = 0x00006AFF;

        // -------------------------------------------
        // * AutoTiering helpers
        // -------------------------------------------
        // base address is 0x6D20
        public static final int PROVISIONING_AUTOTIERING_UNKNOWN_EXCEPTION = 0x00006D20;
        /**
         * The AutoTiering run is contiguous from 0x6D20 to 0x6D42. Everything from 0x6D43 up to
         * the provisioner base at 0x6D7F is unassigned.
         */
        public static final int PROVISIONING_AUTOTIERING_UNSUPPORTED = 0x00006D21;
        public static final int PROVISIONING_AUTOTIERING_MAX_SCHEDULES_REACHED = 0x00006D22;
        public static final int PROVISIONING_AUTOTIERING_INVALID_START_OFFSET = 0x00006D23;
        public static final int PROVISIONING_AUTOTIERING_INVALID_DURATION = 0x00006D24;
        public static final int PROVISIONING_AUTOTIERING_INVALID_DAY = 0x00006D25;
        public static final int PROVISIONING_AUTOTIERING_INVALID_THROTTLE = 0x00006D26;
        public static final int PROVISIONING_AUTOTIERING_PSM_ERROR = 0x00006D27;
        public static final int PROVISIONING_AUTOTIERING_SCHEDULE_NOT_FOUND = 0x00006D28;
        public static final int PROVISIONING_AUTOTIERING_DEFAULT_SCHEDULE_NOT_FOUND = 0x00006D29;
        public static final int PROVISIONING_AUTOTIERING_UNSUPPORTED_SCHEDULE_CLASS = 0x00006D2A;
        public static final int PROVISIONING_AUTOTIERING_NAVI_INSTANCE_NOT_FOUND = 0x00006D2B;
        public static final int PROVISIONING_AUTOTIERING_PSMERROR_FLARE_UNCOMMITTED = 0x00006D2C;
        public static final int PROVISIONING_AUTOTIERING_INSTANCENAME_IE = 0x00006D2D;
        public static final int PROVISIONING_AUTOTIERING_SYSTEM_INIT_IE = 0x00006D2E;
        public static final int PROVISIONING_AUTOTIERING_INVALID_TASKTYPE = 0x00006D2F;
        public static final int PROVISIONING_AUTOTIERING_PE_CAPABILITIES_UNAVAILABLE = 0x00006D30;
        public static final int PROVISIONING_AUTOTIERING_INVALID_POOL_INDEX = 0x00006D31;
        public static final int PROVISIONING_AUTOTIERING_INVALID_TASK_INDEX = 0x00006D32;
        public static final int PROVISIONING_AUTOTIERING_INVALID_TIER_INDEX = 0x00006D33;
        public static final int PROVISIONING_AUTOTIERING_POOL_NOT_FOUND = 0x00006D34;
        public static final int PROVISIONING_AUTOTIERING_MISSING_REQUIRED_ARGUMENT = 0x00006D35;
        public static final int PROVISIONING_AUTOTIERING_ADDPOOL_PARTIAL_SUCCESS = 0x00006D36;
        public static final int PROVISIONING_AUTOTIERING_ADDPOOL_FAILED = 0x00006D37;
        public static final int PROVISIONING_AUTOTIERING_REMOVEPOOL_PARTIAL_SUCCESS = 0x00006D38;
        public static final int PROVISIONING_AUTOTIERING_REMOVEPOOL_FAILED = 0x00006D39;
        public static final int PROVISIONING_AUTOTIERING_PSM_DB_MISMATCH = 0x00006D3A;
        public static final int PROVISIONING_AUTOTIERING_MAX_SCHEDULED_OBJ_REACHED = 0x00006D3B;
        public static final int PROVISIONING_AUTOTIERING_GET_TIER_DRIVES_FAILED = 0x00006D3C;
        public static final int PROVISIONING_AUTOTIERING_SCHEDNAME_LEN_EXCEEDS_MAX = 0x00006D3D;
        public static final int PROVISIONING_AUTOTIERING_DEL_DEF_SCHED_NOT_ALLOWED = 0x00006D3E;
        public static final int PROVISIONING_AUTOTIERING_NO_DEF_SCHED_CASE = 0x00006D3F;
        public static final int PROVISIONING_AUTOTIERING_RELOCATION_PARTIAL_SUCCESS = 0x00006D40;
        public static final int PROVISIONING_AUTOTIERING_RELOCATION_FAILED = 0x00006D41;
        public static final int PROVISIONING_AUTOTIERING_SCHEDULER_INTERACTION_ERROR = 0x00006D42;

        // -------------------------------------------
        // * Provisioner helpers
        // -------------------------------------------
        // base address is 0x6D7F
        public static final int PROVISION_INVALID_RULES_XML = 0x00006D7F;
        public static final int PROVISION_INVALID_USER_INPUT = 0x00006D80;
        public static final int PROVISION_FAIL_TO_CHECK_RULE = 0x00006D81;
        public static final int PROVISION_POLL_FAILED = 0x00006D82;
        public static final int PROVISION_THINPOOL_DESTROY_FAILED = 0x00006D83;
        public static final int PROVISION_DIKSPOOL_DOES_NOT_EXIST = 0x00006D84;
        public static final int PROVISION_FAILED_DELETE_PRIVATE_RG = 0x00006D85;
        public static final int PROVISION_UNKNOWN_EXCEPTION = 0x00006D86;
        public static final int PROVISION_FAIL_TO_DELETE_PROCESSOBJECT = 0x00006D87;
        /**
         * 0x6D88 is not assigned; this code follows 0x6D87 directly.
         */
        public static final int PROVISION_PRIVATE_LUN_DESTROY_FAILED = 0x00006D89;
        public static final int PROVISION_INTERNAL_ERROR = 0x00006D8A;

        /**
         * This run ends at 0x6D8F. 0x6D90 starts the CLI provisioning block, so no further code
         * can be added here. New provisioner codes belong in the run from 0x6DB0.
         */
        public static final int PROVISION_THINPOOL_UNABLE_TO_DESTROY = 0x00006D8B;
        public static final int PROVISION_THINPOOL_UNABLE_TO_UNDOEXPANSION = 0x00006D8C;
        public static final int PROVISION_THINPOOL_UNABLE_TO_EXPAND = 0x00006D8D;
        public static final int PROVISION_THINPOOL_STATE_CANT_CREATE_LUNS = 0x00006D8E;
        public static final int PROVISION_THINPOOL_NO_PROCESS_OBJECT = 0x00006D8F;

        // base address is 0x6DB0
        public static final int PROVISION_DRIVER_ERROR = 0x00006DB0;
        /**
         * This second provisioner run starts after the CLI block (0x6D90 to 0x6DAE). Provisioner
         * codes are therefore split across two ranges, with CLI codes in between.
         */
        public static final int PROVISION_THINPOOL_UNABLE_TO_RECOVER = 0x00006DB1;
        public static final int PROVISION_THINPOOL_UNABLE_TO_VERIFY = 0x00006DB2;
        public static final int PROVISION_THINPOOL_UNABLE_TO_CANCEL_RECOVER = 0x00006DB3;
        public static final int PROVISION_THINPOOL_UNABLE_TO_CANCEL_VERIFY = 0x00006DB4;
        public static final int PROVISION_INCORRECT_DISK_USAGE_TYPE = 0x00006DB5;
        public static final int PROVISION_THINPOOL_OPERATION_FAILED_NDU_PROGRESS_ERROR = 0x00006DB6;
        public static final int PROVISION_SP_DOES_NOT_HAVE_LOCK = 0x00006DB7;

        public static final int PROVISION_THINPOOL_UNABLE_TO_CREATE_NO_KEY = 0x00006DB8;
        public static final int PROVISION_THINPOOL_UNABLE_TO_EXECUTE_DUE_TO_EXPAND = 0x00006DB9;
        public static final int PROVISION_INVALID_LUTYPE_CANT_CREATE_LUNS = 0x00006DBA;
        public static final int PROVISION_NO_VPENABLER_CANT_CREATE_ThinLUS = 0x00006DBB;
        public static final int PROVISION_NAVI_POOL_INSTANCE_NOT_FOUND = 0x00006DBC;
        public static final int PROVISION_TASK_NOT_FOUND = 0x00006DBD;
        public static final int PROVISION_POOL_MUST_BE_INACTIVE = 0x00006DBE;
        public static final int PROVISION_THINPOOL_UNABLE_TO_SET_EFDCACHE = 0x00006DBF;

        /**
         * This starts the snap LUN codes at 0x6DC0, directly after 0x6DBF, with no gap.
         */
        public static final int PROVISION_SNAPLUN_CANT_FIND_BASE = 0x00006DC0;

        public static final int PROVISION_SNAPLUN_CREATE_INVALID_BASE_LUN_TYPE = 0x00006DC1;
        public static final int PROVISION_SNAPLUN_CREATE_INVALID_BASE_LUN = 0x00006DC2;
        public static final int PROVISION_CANNOT_RESUME_HARVESTING = 0x00006DC3;

        public static final int PROVISION_CANNOT_SPECIFY_FAST_VP_ON_DEDUP_LUN = 0x00006DC4;
        public static final int PROVISION_DEDUP_FEATURE_NOT_ENABLED = 0x00006DC5;
        public static final int PROVISION_CANNOT_CREATE_SNAPLUN_ON_RLP_LUN = 0x00006DC6;
        public static final int PROVISION_CANNOT_CREATE_SNAPLUN_ON_MIG_LUN = 0x00006DC7;
        public static final int PROVISION_CANNOT_CREATE_SNAPLUN_ON_DEDUP_LUN = 0x00006DC8;
        public static final int PROVISION_DEDUP_LUN_HAS_SNAPSHOT_WITHOUT_DESTROYSNAPSHOT = 0x00006DC9;
        public static final int PROVISION_DEDUP_WITH_AUTO_DELETE_CANT_CREATE_LUNS = 0x00006DCA;
        public static final int PROVISION_THINPOOL_WITH_DEDUP_LUNS_UNABLE_TO_SET_AUTO_DELETE = 0x00006DCB;

        /**
         * 0x6DCC to 0x6DD1 are not assigned; the low-space codes start at 0x6DD2.
         */
        public static final int PROVISION_THINPOOL_REACH_LOW_SPACE = 0x00006DD2;
        public static final int PROVISION_THINPOOL_LEAVE_LOW_SPACE = 0x00006DD3;
        public static final int PROVISION_THINPOOL_REACH_OUT_OF_SPACE = 0x00006DD4;

        /**
         * This code continues straight after the low-space codes at 0x6DD5.
         */
        public static final int PROVISION_MLU_CANNOT_MODIFY_DEDUP_WITH_FILESERVICE_LUN = 0x00006DD5;

        // -------------------------------------------
        // * Provisioner helpers for CLI error messages
        // -------------------------------------------
        // base address is 0x6D90
        public static final int CLI_PROVISIONING_ERROR_CODE_DISKPOOL_DESTROY_EXCEPTION = 0x00006D90;
        public static final int CLI_PROVISIONING_ERROR_CODE_THIN_RULE_XML_NOT_GENERATED = 0x00006D91;
        public static final int CLI_PROVISIONING_ERROR_CODE_THINPOOL_CREATE_RULE_UNSUCCESSFUL = 0x00006D92;
        public static final int CLI_PROVISIONING_ERROR_CODE_UNABLE_TO_CREATE_DISK_REF_LIST = 0x00006D93;
        // 0x00006D94 is an unused string id
        public static final int CLI_PROVISIONING_ERROR_CODE_THINPOOL_EXPAND_RULE_UNSUCCESSFUL = 0x00006D95;
        public static final int CLI_PROVISIONING_ERROR_CODE_UNABLE_TO_MODIFY_ALL_GIVEN_PROPERTIES = 0x00006D96;
        public static final int CLI_PROVISIONING_ERROR_CODE_DESTROYPVTLUN_LUN_LIST_EMPTY = 0x00006D97;
        public static final int CLI_PROVISIONING_ERROR_CODE_DESTROYPVTLUN_COULD_NOT_DESTROY_LUNS = 0x00006D98;
        public static final int CLI_PROVISIONING_ERROR_CODE_DESTROYPVTRG_RG_LIST_EMPTY = 0x00006D99;
        public static final int CLI_PROVISIONING_ERROR_CODE_DESTROYPVTRG_COULD_NOT_DESTROY_RGS = 0x00006D9A;
        public static final int CLI_PROVISIONING_ERROR_CODE_LUN_COMMAND_ONLY_FOR_MLUS = 0x00006D9B;
        public static final int CLI_PROVISIONING_ERROR_CODE_LUN_DESTROY_UNABLE_TO_DESTROY = 0x00006D9C;
        public static final int CLI_PROVISIONING_ERROR_CODE_MLU_CREATE_UNABLE_TO_CREATE_NAME = 0x00006D9D;
        /**
         * 0x6D9E and 0x6D9F are skipped here, so this code follows 0x6D9D with a gap of two.
         */
        public static final int CLI_PROVISIONING_ERROR_CODE_MLU_ONLY_FOR_CELLERA = 0x00006DA0;
        public static final int CLI_PROVISIONING_ERROR_CODE_MLU_UNABLE_TO_SET_UNSUPPORTED_LU_TYPE = 0x00006DA1;
        public static final int CLI_PROVISIONING_ERROR_CODE_MLU_CANT_DETACH_NON_ATTACHED = 0x00006DA2;
        public static final int CLI_PROVISIONING_ERROR_CODE_MLU_CANT_DETACH_NON_SNAPLUN = 0x00006DA3;
        public static final int CLI_PROVISIONING_ERROR_CODE_DEDUP_FEATURE_ALREADY_PAUSED = 0x00006DA4;
        public static final int CLI_PROVISIONING_ERROR_CODE_DEDUP_FEATURE_NOT_PAUSED = 0x00006DA5;
        public static final int CLI_PROVISIONING_ERROR_CODE_DEDUP_POOL_ALREADY_PAUSED = 0x00006DA6;
        public static final int CLI_PROVISIONING_ERROR_CODE_DEDUP_POOL_NOT_PAUSED = 0x00006DA7;
        public static final int CLI_PROVISIONING_ERROR_CODE_DEDUP_DESTROYSNAPSHOT_WITHOUT_DEDUP = 0x00006DA8;
        public static final int CLI_PROVISIONING_ERROR_CODE_CANNOT_SET_DEDUP_ENABLED_ENABLING = 0x00006DA9;
        public static final int CLI_PROVISIONING_ERROR_CODE_CANNOT_SET_DEDUP_DISABLED_DISABLING = 0x00006DAA;

        public static final int CLI_PROVISIONING_ERROR_CODE_THINPOOL_CREATE_HOTSPAREPOLICY_VIOLATION = 0x00006DAB;
        public static final int CLI_PROVISIONING_ERROR_CODE_THINPOOL_EXPAND_HOTSPAREPOLICY_VIOLATION = 0x00006DAC;
        public static final int CLI_PROVISIONING_ERROR_CODE_THINPOOL_FEATURE_LOW_SPACE_THRESHOLD_VIOLATION = 0x00006DAD;
        /**
         * This is the last CLI code. Only 0x6DAF is free before PROVISION_DRIVER_ERROR at 0x6DB0,
         * and 0x6D94, 0x6D9E and 0x6D9F are unassigned inside the block.
         */
        public static final int CLI_PROVISIONING_ERROR_CODE_THINPOOL_HAS_NO_FILE_SERVICE_THIN_LUN = 0x00006DAE;
        // -------------------------------------------
        // * NavHelper helpers
        // -------------------------------------------
        // base address is 0x6E80
        public static final int NAVHELPER_GENERIC_OBJECT_RETRIEVAL_ERROR = 0x00006E80;
        /**
         * The NavHelper run is contiguous from 0x6E80 to 0x6E87.
         */
        public static final int NAVHELPER_GENERIC_OBJECT_RETRIEVAL_ERROR_INTERNAL = 0x00006E81;
        public static final int NAVHELPER_GENERIC_OBJECT_MAY_NOT_EXIST = 0x00006E82;
        public static final int NAVHELPER_GENERIC_OBJECT_MAY_NOT_EXIST_INTERNAL = 0x00006E83;
        public static final int NAVHELPER_DISK_STRING_LIST_NULL = 0x00006E84;
        public static final int NAVHELPER_DISK_BED_FORMAT_ERROR = 0x00006E85;
        public static final int NAVHELPER_DISK_DISK_NOT_FOUND = 0x00006E86;
        public static final int NAVHELPER_EXCEPTION_CAUGHT = 0x00006E87;

        // -------------------------------------------
        // * Navi Network helpers
        // -------------------------------------------
        // base address is 0x6F00

        /*
         *              0x6F00 - 0x6F7F
         *              0x6F80 - 0x6FFF
         */

        //=======================================================
        // 0x6F00 - 0x6F7F
        //=======================================================
        public static final int NAVI_NETWORK_REDIRECTOR_ERROR_NOT_LOCAL = 0x6F00;
        /**
         * The network codes are written without leading zeros, but 0x6F00 is the same int as
         * 0x00006F00 used elsewhere. This half covers 0x6F00 to 0x6F7F, and its first part ends at
         * 0x6F07.
         */
        public static final int NAVI_NETWORK_REDIRECT_FOR_ISCSI = 0x6F01;
        public static final int NAVI_NETWORK_VP_LIMIT_REACHED = 0x6F02;
        public static final int NAVI_NETWORK_MP_LIMIT_REACHED = 0x6F03;
        public static final int NAVI_NETWORK_IPV4_LIMIT_REACHED = 0x6F04;
        public static final int NAVI_NETWORK_IPV6_LIMIT_REACHED = 0x6F05;
        public static final int NAVI_NETWORK_DNS_SERVER_LIMIT_EXCEEDED = 0x6F06;
        public static final int NAVI_NETWORK_DNS_SUFFIX_LIMIT_EXCEEDED = 0x6F07;

        // 0x6F40 - 0x6F7F
        public static final int NAVI_NETWORK_PEER_POLL_SEND_FAILED = 0x6F40;
        /**
         * This is the second part of the lower half, starting at 0x6F40. 0x6F08 to 0x6F3F are
         * unassigned, and the half must not pass 0x6F7F.
         */
        public static final int NAVI_NETWORK_PEER_POLL_RECV_FAILED = 0x6F41;

        //=======================================================
        // 0x6F80 - 0x6FFF
        //=======================================================
        public static final int NAVI_NETWORK_PARSING_EXCEPTION = 0x6F80;
        /**
         * The upper half covers 0x6F80 to 0x6FFF and is contiguous up to 0x6F98.
         */
        public static final int NAVI_NETWORK_SET_NETWORK_PROPS_FAILED = 0x6F81;
        public static final int NAVI_NETWORK_OBJ_NOT_FOUND = 0x6F82;
        public static final int NAVI_NETWORK_TEAMING_UNSUPPORTED = 0x6F83;
        public static final int NAVI_NETWORK_NICENAME_UNSUPPORTED = 0x6F84;
        public static final int NAVI_NETWORK_VIRTUAL_PORT_UNSUPPORTED = 0x6F85;
        public static final int NAVI_NETWORK_MGMT_PORT_DELETE = 0x6F86;
        public static final int NAVI_NETWORK_MGMT_TCP_PORT = 0x6F87;
        public static final int NAVI_NETWORK_DHCPV4_NOT_SUPPORTED = 0x6F88;
        public static final int NAVI_NETWORK_DHCPV6_NOT_SUPPORTED = 0x6F89;
        public static final int NAVI_NETWORK_IPV6_NOT_SUPPORTED = 0x6F8A;
        public static final int NAVI_NETWORK_DNS_NOT_SUPPORTED = 0x6F8B;
        public static final int NAVI_NETWORK_DNS_REGISTRATION_NOT_SUPPORTED = 0x6F8C;
        public static final int NAVI_NETWORK_REQ_UNSUPPORTED_VPORT_WO_IP = 0x6F8D;
        public static final int NAVI_NETWORK_REQ_UNSUPPORTED_VPORT_WO_IPV4 = 0x6F8E;
        public static final int NAVI_NETWORK_INVALID_PORT_TYPE = 0x6F8F;
        public static final int NAVI_NETWORK_UNSUPPORTED = 0x6F90;
        public static final int NAVI_NETWORK_INVALID_ARG_TEAMING = 0x6F91;
        public static final int NAVI_NETWORK_INVALID_CLAR_OBJECT_REF = 0x6F92;
        public static final int NAVI_NETWORK_INVALID_CLAR_NETWORKPORT_REF = 0x6F93;
        public static final int NAVI_NETWORK_INVALID_CLAR_VIRTUALPORT_REF = 0x6F94;
        public static final int NAVI_NETWORK_INVALID_CLAR_IPV4_REF = 0x6F95;
        public static final int NAVI_NETWORK_INVALID_CLAR_IPV6_REF = 0x6F96;
        public static final int NAVI_NETWORK_NAL_PORT_OBJECT_NOT_FOUND = 0x6F97;
        public static final int NAVI_NETWORK_NAL_VP_OBJECT_NOT_FOUND = 0x6F98;


    }
}
