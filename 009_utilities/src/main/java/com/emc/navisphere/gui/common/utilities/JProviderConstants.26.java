package com.emc.navisphere.gui.common.utilities;

/**
 * Codes are grouped by their high byte: 0x46 audit log, 0x47 customer rules, 0x48 analyzer, 0x49
 * navipers, 0x4B clone, 0x4C array admin and 0x4D CLI. Within 0x4D the low byte splits further
 * into generic, parser, clone, mapped RAID, NPO and mirror ranges.
 */
public class JProviderConstants {

  /**
   * Every field is a static final int set from a literal, so it is a compile-time constant that
   * Java copies into each class that uses it. A changed value here reaches callers only after they
   * are recompiled too.
   */
  public static final class NAVProviderErrorCodes {
    //AuditLog error codes
    public static final int AUDITLOG_WARNING_NEW_CERTIFICATE                                     = 0x4651;
    public static final int AUDITLOG_WARNING_IPFILTER_DENIED_ACCESS                              = 0x4653;
    public static final int AUDITLOG_WARNING_USER_LOGON_FAILED                                   = 0x4654;
    public static final int AUDITLOG_WARNING_USER_LOGON_ATTEMPTED_WITH_DISABLED_ACCOUNT          = 0x4655;
    public static final int AUDITLOG_WARNING_REMOTE_USER_CONNECTION_FAILED                       = 0x4656;
    public static final int AUDITLOG_WARNING_USER_LOGON_ATTEMPTED_WITH_RESTRICTED_ACCOUNT        = 0x4657;
    public static final int AUDITLOG_WARNING_USER_LOGON_ATTEMPTED_WITH_EXPIRED_PASSWORD          = 0x4658;
    public static final int AUDITLOG_WARNING_USER_LOGON_FAILED_FOR_UNKNOWN_REASONS               = 0x4659;
    public static final int AUDITLOG_WARNING_ACCOUNT_LOCKED_WHILE_LOGON_ATTEMPTED                = 0x465A;
    public static final int AUDITLOG_WARNING_NOTIFICATION_INDICATEd_POSSIBLE_DENIAL_OF_SERVICE   = 0x465B;
    public static final int AUDITLOG_WARNING_IPSEC_POLICY_AGENT_ENCOUNT_A_POTENTIAL_FAILURE      = 0x465C;
    public static final int AUDITLOG_WARNING_ATTEMPT_TO_IMPERSONATE_ACLIENT                      = 0x465D;
    public static final int AUDITLOG_WARNING_FAIL_TO_ASSING_PRIVILEGE                            = 0x465E;
    public static final int AUDITLOG_WARNING_FAIL_TO_PERFORM_A_PRIVILEGE_SERVICE_OPERATION       = 0x465F;
    public static final int AUDITLOG_WARNING_FAIL_TO_USE_PRIVILEGES                              = 0x4660;
    public static final int AUDITLOG_WARNING_IPFILTER_ADMINISTRATION_DENIED                      = 0x466D;
    public static final int AUDITLOG_ERROR_PROBLEM_OCCURED_IN_SECURITY_LOGGING_SERVICE_OCCURED   = 0x4680;

    /**
     * Customer rule codes take 0x47F0 to 0x47F3, the top end of the 0x47 range.
     */
    public static final int CUSTOMER_RULE_PROHIBITION                                            = 0x47F0;
    public static final int CUSTOMER_RULE_WARNING                                                = 0x47F1;
    public static final int CUSTOMER_RULE_PROHIBITION_BASE_ONLY                                  = 0x47F2;
    public static final int CUSTOMER_RULE_PROHIBITION_FILE_ONLY                                  = 0x47F3;

    // NaviAnalyzer
    public final static int NAVIANALYZER_NULL_OBJECT_KEY = 0x4800;
    public final static int NAVIANALYZER_NULL_ATTRIBUTE = 0x4801;
    public final static int NAVIANALYZER_ERROR_NULL_DIGEST = 0x4802;
    public final static int NAVIANALYZER_ERROR_NULL_PERSISTENT_CONTENT = 0x4803;
    public final static int NAVIANALYZER_ERROR_READ_PERSISTENT_FILE = 0x4804;
    public final static int NAVIANALYZER_ERROR_UPDATE_PERSISTENT_FILE = 0x4805;
    public final static int NAVIANALYZER_ERROR_ARCHIVE_NOTCREATED = 0x4806;
    public final static int NAVIANALYZER_ERROR_DELETE_ARCHIVE = 0x4807;
    public final static int NAVIANALYZER_ERROR_GET_PROPERTIES = 0x4808;
    public final static int NAVIANALYZER_ERROR_SET_PROPERTIES = 0x4809;
    public final static int NAVIANALYZER_ERROR_GET_SAMPLES = 0x480A;
    public final static int NAVIANALYZER_ERROR_GET_LATEST_SAMPLE = 0x480B;
    public final static int NAVIANALYZER_ERROR_ZIP = 0x480C;
    public final static int NAVIANALYZER_FILE_NOT_FOUND = 0x480D;
    public final static int NAVIANALYZER_ARCHIVE_CREATOR_BUSY = 0x480E;
    public final static int NAVIANALYZER_FUNCTION_NOT_SUPPORTED = 0x480F;

    public final static int NAVIANALYZER_ERROR_SAVE_PROPERTIES = 0x4810;
    public final static int NAVIANALYZER_ERROR_START_LOGGING = 0x4811;
    public final static int NAVIANALYZER_ERROR_STOP_LOGGING = 0x4812;
    public final static int NAVIANALYZER_ERROR_SET_AUTO_STOP_PROPERTIES_RUNNING = 0x4813;

    public final static int NAVIANALYZER_ERROR_DATA_LOGGING_NOT_RUNNING = 0x4814;
    public final static int NAVIANALYZER_ERROR_START_LOGGING_RUNNING = 0x4815;
    public final static int NAVIANALYZER_ERROR_STOP_LOGGING_NOT_RUNNING= 0x4816;

    public final static int NAVIANALYZER_ERROR_PEER_UNAVAILABLE = 0x4817;
    public final static int NAVIANALYZER_ERROR_ARCHIVE_UNAVAILABLE = 0x4818;

    public final static int NAVIANALYZER_ERROR_RETURN_EXIST_ARCHIVE = 0x4819;
    public final static int NAVIANALYZER_ERROR_LOGGING_SKIP_SAMPLE = 0x481A;
    public final static int NAVIANALYZER_ERROR_DELETE_OLD_ARCHIVE = 0x481B;

    public final static int NAVIANALYZER_ERROR_DATA_LOGGING_DISALLOW_RUNNING = 0x481C;
    /**
     * These two sit at the top of the 0x48 block, 0x48FE and 0x48FF, apart from the sequence that
     * ends at 0x481C. A new analyzer code takes the next slot, 0x481D, and stays below 0x48FE so
     * it cannot reach them.
     */
    public final static int NAVIANALYZER_PERSISTENT_EXCEPTION = 0x48FE;
    public final static int NAVIANALYZER_UNKNOWN_EXCEPTION = 0x48FF;

    // for navipers
    public final static int NAVIPERS_ERROR_SUCCESS = 0x4900;
    public final static int NAVIPERS_ERROR_FILEOPEN_FAILED = 0x4901;
    public final static int NAVIPERS_ERROR_OBJECT_STATE_BAD = 0x4902;
    public final static int NAVIPERS_ERROR_OBJECT_UNINTIALIZED = 0x4903;
    public final static int NAVIPERS_ERROR_COULD_NOT_COMMUNICATE_WITH_MASTER = 0x4904;
    public final static int NAVIPERS_ERROR_FILE_BEING_UPLOADED = 0x4905;
    public final static int NAVIPERS_ERROR_OPENING_FILE_FOR_WRITING = 0x4906;
    public final static int NAVIPERS_ERROR_FILE_NOT_OPEN_FOR_WRITING = 0x4907;
    public final static int NAVIPERS_ERROR_BUFFER_SIZE_PARAM_DOES_NOT_MATCH = 0x4908;
    public final static int NAVIPERS_ERROR_OPENING_FILE_FOR_READING = 0x4909;
    public final static int NAVIPERS_ERROR_BUFFER_SIZE_ZERO = 0x490A;
    public final static int NAVIPERS_ERROR_OUT_OF_SEQUENCE = 0x490B;
    public final static int NAVIPERS_ERROR_OS_WRITE_FAILED = 0x490C;
    public final static int NAVIPERS_ERROR_FILE_DOES_NOT_EXIST = 0x490D;
    public final static int NAVIPERS_ERROR_FILE_NOT_OPEN_FOR_READING = 0x490E;
    public final static int NAVIPERS_ERROR_DELETING_FILE = 0x490F;
    public final static int NAVIPERS_ERROR_FILE_IS_IN_USE = 0x4910;
    public final static int NAVIPERS_ERROR_INVALID_VERSION_READ_IN_FILE = 0x4911;

    // Clone Error
    public static final int NAVICLONE_TRANS_OBJ_CREATION_FAILED                               = 0x4B40;
    public static final int NAVICLONE_TRANS_OBJ_LOCK_EXCEPTION                                = 0x4B41;
    public static final int NAVICLONE_TRANSACTION_EXCEPTION                                   = 0x4B42;
    public static final int NAVICLONE_UNABLE_TO_GET_SPECIFIED_INSTANCE                        = 0x4B43;
    public static final int NAVICLONE_NO_LU_NUMBERS_AVAILABLE                                 = 0x4B44;
    public static final int NAVICLONE_GENERIC_EXCEPTION                                       = 0x4B45;
    public static final int NAVICLONE_CLONEVIEW_NAME_ALREADY_USED                             = 0x4B46;
    public static final int NAVICLONE_PROTECTED_RESTORE_NOT_ENABLED                           = 0x4B47;
    public static final int NAVICLONE_CANNOT_DISABLE_FAST_RESTORE_ON_CLONEVIEWS               = 0x4B48;
    public static final int NAVICLONE_SOURCE_OR_CLONELUS_EXCEEDED_MAX_LIMIT                   = 0x4B49;
    public static final int NAVICLONE_CANNOT_ADD_CLONEDRIVER_TO_LU_EXT_ATTRIBUTES             = 0x4B4B;
    public static final int NAVICLONE_CANNOT_REMOVE_CLONEDRIVER_FROM_LU_EXT_ATTRIBUTES        = 0x4B4C;
    public static final int NAVICLONE_LU_NOT_AVAILABLE                                        = 0x4B4D;
    public static final int NAVICLONE_CPL_METALUN_NOT_SUPPORTED                               = 0x4B4F;
    public static final int NAVICLONE_SP_NOT_PRIMARY_OR_CONTROLLING                           = 0x4B50;
    public static final int NAVICLONE_SOURCE_LU_IS_ROLLINGBACK                                = 0x4B51;
    public static final int NAVICLONE_TLU_IS_INITIALISING                                     = 0x4B52;
    public static final int NAVICLONE_CPL_POOLLUN_NOT_SUPPORTED                               = 0x4B53;
    public static final int NAVICLONE_CANNOT_SYNC_REVERSESYNC_LU_IS_RESTORING                 = 0x4B54;

    // Array Admin Error
    public static final int NAVIARRAYADMIN_INVALID_TLD                                        = 0x4C40;
    public static final int NAVIARRAYADMIN_NOT_RUNNING_ON_SP                                  = 0x4C41;
    public static final int NAVIARRAYADMIN_NOT_INITIALIZED                                    = 0x4C42;
    public static final int NAVIARRAYADMIN_TRANSACT_EXCEPTION                                 = 0x4C43;
    public static final int NAVIARRAYADMIN_TRANSACT_CANNOT_GET_MUTEX                          = 0x4C44;
    public static final int NAVIARRAYADMIN_TRANSACT_MUTEX_TIMEOUT                             = 0x4C45;
    public static final int NAVIARRAYADMIN_TRANSACT_MUTEX_FAILED                              = 0x4C46;
    public static final int NAVIARRAYADMIN_PEER_TRANSACT_SEND_FAILED                          = 0x4C47;
    public static final int NAVIARRAYADMIN_PEER_TRANSACT_RECV_FAILED                          = 0x4C48;
    public static final int NAVIARRAYADMIN_PEER_SP_DOWN                                       = 0x4C49;
    public static final int NAVIARRAYADMIN_UNEXPECTED_EXCEPTION                               = 0x4C4A;

    //CLI Error Codes
    public final static int CLI_ERROR_CODE_MANGEMENT_SERVER_NOT_AVA = 0x4d00;
    public final static int CLI_ERROR_CODE_EXECUTE_ERROR = 0x4d01;
    public final static int CLI_ERROR_CODE_INVAILD_COMMAND = 0x4d02;
    public final static int CLI_ERROR_CODE_COMMAND_EXECUTING = 0x4d03;
    public final static int CLI_ERROR_CODE_MULTIPLE_OVER_RIDE_NEEDED = 0x4d04;
    public final static int CLI_ERROR_CODE_INVALID_SPEED_ERROR = 0x4d05;
    public final static int CLI_ERROR_CODE_SPEED_NOT_SUPPORTED_ERROR = 0x4d06;
    public final static int CLI_ERROR_CODE_BLACK_CONTENT_OVERRIDE_NEEDED = 0x4d07;
    public final static int CLI_ERROR_CODE_GENERIC_OBJECT_RETRIEVAL_ERROR = 0x4d08;
    public final static int CLI_ERROR_CODE_GENERIC_OBJECT_MAY_NOT_EXIST = 0x4d09;
    public final static int CLI_ERROR_CODE_GENERIC_OBJECT_MAY_NOT_EXIST_INTERNAL = 0x4d0a;
    public final static int CLI_ERROR_CODE_GENERIC_UNKNOWN_EXCEPTION_WHILE_PARSING = 0x4d0b;
    public final static int CLI_ERROR_CODE_GENERIC_OBJECT_RETRIEVAL_ERROR_INTERNAL = 0x4d0c;
    /**
     * 0x4d10 is the last generic CLI slot before the parser block starts at 0x4d11, so only 0x4d0d
     * to 0x4d0f remain free between the two.
     */
    public final static int CLI_ERROR_CODE_NULL_CIMAPIINSTANCE = 0x4d10;

    /**
     * 0x4d41, 0x4d42 and 0x4d43 here are also the values of CLI_CLONE_ERROR_CODE_OVER_RIDE_NEED,
     * CLI_CLONE_ERROR_CODE_CLONE_EXECUTE_ERROR and CLI_CLONE_ERROR_CODE_CLONE_FEATURE_NOT_AVA
     * below. A received 0x4d42 therefore matches both names, and one switch cannot hold both names
     * as case labels, since Java rejects duplicate case constants.
     */
    public final static int CLI_ERROR_CODE_OVER_RIDE_NEED = 0x4d41;
    public final static int CLI_ERROR_CODE_PASSWORD_CONTENT_OVERRIDE_NEEDED = 0x4d42;
    public final static int CLI_ERROR_CODE_PASSWORD_CONTENT_OVERRIDE_NEEDED_WITH_SWITCH = 0x4d43;
    /**
     * Listed with the override codes but valued 0x4d30, which lies between the end of the parser
     * block at 0x4d2c and the start of the clone block at 0x4d40.
     */
    public final static int CLI_ERROR_CODE_GENERIC_FEATURE_NOT_AVAILABLE = 0x4d30;

    //CLI parser error codes
    public final static int CLI_PARSING_ERROR_CODE_UNMATCHED_QUOTE = 0x4d11;
    public final static int CLI_PARSING_ERROR_CODE_INTERNAL = 0x4d12;
    public final static int CLI_PARSING_ERROR_CODE_POTENTIAL_INFINITE_LOOP = 0x4d13;
    public final static int CLI_PARSING_ERROR_CODE_FACTORY_NOT_INITED = 0x4d14;
    public final static int CLI_PARSING_ERROR_CODE_OPTION_HANDLER_NOT_INITED = 0x4d15;
    public final static int CLI_PARSING_ERROR_CODE_PARAM_HANDLER_NOT_INITED = 0x4d16;
    public final static int CLI_PARSING_ERROR_CODE_UNRECOGNIZED_OPTION = 0x4d17;
    public final static int CLI_PARSING_ERROR_CODE_STRING_TOO_LONG = 0x4d18;
    public final static int CLI_PARSING_ERROR_CODE_STRING_TOO_SMALL = 0x4d19;
    public final static int CLI_PARSING_ERROR_CODE_STRING_HAS_WRONG_CHARS = 0x4d1a;
    public final static int CLI_PARSING_ERROR_CODE_STRING_HAS_WRONG_PATTERN = 0x4d1b;
    public final static int CLI_PARSING_ERROR_CODE_STRING_VALUE_OUT_OF_ENUM = 0x4d1c;
    public final static int CLI_PARSING_ERROR_CODE_STRING_HAS_LEADING_SPACE = 0x4d1d;
    public final static int CLI_PARSING_ERROR_CODE_STRING_HAS_TRAILING_SPACE = 0x4d1e;
    public final static int CLI_PARSING_ERROR_CODE_UNKNOWN_CHARSET = 0x4d1f;
    public final static int CLI_PARSING_ERROR_CODE_NUMBER_NOT_NUMERIC = 0x4d20;
    public final static int CLI_PARSING_ERROR_CODE_NUMBER_LESS_THAN_MIN = 0x4d21;
    public final static int CLI_PARSING_ERROR_CODE_NUMBER_GREATER_THAN_MAX = 0x4d22;
    public final static int CLI_PARSING_ERROR_CODE_PARAM_VALUE_LIST_TOO_FEW = 0x4d23;
    public final static int CLI_PARSING_ERROR_CODE_PARAM_VALUE_LIST_TOO_MANY = 0x4d24;
    public final static int CLI_PARSING_ERROR_CODE_OPTIONSET_AT_LEAST_ONE = 0x4d25;
    public final static int CLI_PARSING_ERROR_CODE_OPTIONSET_AT_MOST_ONE = 0x4d26;
    public final static int CLI_PARSING_ERROR_CODE_OPTIONSET_EXACTLY_ONE = 0x4d27;
    public final static int CLI_PARSING_ERROR_CODE_OPTIONSET_ALL_REQD = 0x4d28;
    public final static int CLI_PARSING_ERROR_CODE_TOO_FEW_PARAMS = 0x4d29;
    public final static int CLI_PARSING_ERROR_CODE_TOO_MANY_PARAMS = 0x4d2a;
    public final static int CLI_PARSING_ERROR_CODE_UNABLE_TO_STORE_PARAM = 0x4d2b;
    public final static int CLI_PARSING_BOOLEAN_VALUE_OUT_OF_RANGE = 0x4d2c;

    //CloneLun Error
    public final static int CLI_CLONE_ERROR_CODE_INVALID_COMMAND = 0x4d40;
    /**
     * This and the next two share 0x4d41 to 0x4d43 with the override and password codes in the
     * generic CLI block, so an equality test against either name also accepts the other's code.
     */
    public final static int CLI_CLONE_ERROR_CODE_OVER_RIDE_NEED = 0x4d41;
    public final static int CLI_CLONE_ERROR_CODE_CLONE_EXECUTE_ERROR = 0x4d42;
    public final static int CLI_CLONE_ERROR_CODE_CLONE_FEATURE_NOT_AVA = 0x4d43;
    public final static int CLI_CLONE_ERROR_CODE_CLONELING_NOT_SUPPORRED = 0x4d44;
    public final static int CLI_CLONE_ERROR_CODE_CLONEGROUP_NOT_FOUND = 0x4d45;
    public final static int CLI_CLONE_ERROR_CODE_CLONE_NOT_FOUND = 0x4d46;
    public final static int CLI_CLONE_ERROR_CODE_NO_CLONING_LUS = 0x4d47;
    public final static int CLI_CLONE_ERROR_CODE_SPEC_LU_NOT_AVA = 0x4d48;
    public final static int CLI_CLONE_ERROR_CODE_CPL_NOT_ALLOCATED = 0x4d49;
    /**
     * Clone CLI values jump from 0x4d49 to 0x4d50 and from 0x4d59 to 0x4d60, so 0x4d4a to 0x4d4f
     * and 0x4d5a to 0x4d5f are unassigned inside this block.
     */
    public final static int CLI_CLONE_ERROR_CODE_PROTECTED_RESTORE_NOT_SUPPORTED = 0x4d50;
    public final static int CLI_CLONE_ERROR_CODE_OPTIONAL_FASTRECOVERY_NOT_SUPPORTED = 0x4d51;
    public final static int CLI_CLONE_ERROR_CODE_ADD_CLONE_MAX_NUM = 0x4d52;
    public final static int CLI_CLONE_ERROR_CODE_ADD_CLONE_NOT_IN_SYNC = 0x4d53;
    public final static int CLI_CLONE_ERROR_CODE_REVERSE_SYNC_OR_SYNC_CLONE_NOT_FRACTURED = 0x4d54;
    public final static int CLI_CLONE_ERROR_CODE_REVERSE_SYNC_CLONE_OUT_OF_SYNC = 0x4d55;
    public final static int CLI_CLONE_ERROR_CODE_REVERSE_SYNC_CLONES_SYNCING = 0x4d56;
    public final static int CLI_CLONE_ERROR_CODE_SYNC_CLONES_REVERSE_OR_REVERSE_OUT_OF_SYNC = 0x4d57;
    public final static int CLI_CLONE_ERROR_CODE_DEALLOCATE_WITH_CLONEGROUP = 0x4d58;
    public final static int CLI_CLONE_ERROR_CODE_LU_MIGRATING = 0x4d59;
    public final static int CLI_CLONE_ERROR_CODE_METAL_LUN = 0x4d60;
    public final static int CLI_CLONE_ERROR_CODE_EXECUTE_CLONE_LUN_NOT_MATCH = 0x4d61;
    public final static int CLI_CLONE_ERROR_CODE_LU_IS_PRIVATE = 0x4d62;
    public final static int CLI_CLONE_ERROR_MSG_EXECUTE_INVALID_LUN_ELEMENT_SIZE = 0x4d63;

    //mappedraid Error
    public final static int CLI_MAPPEDRAID_ERROR_CODE_INVALID_COMMAND = 0x4d80;
    public final static int CLI_MAPPEDRAID_ERROR_CODE_ALU_FEATURE_NOT_AVA = 0x4d81;
    public final static int CLI_MAPPEDRAID_ERROR_CODE_ALU_NOT_SUPPORRED = 0x4d82;
    public final static int CLI_MAPPEDRAID_ERROR_CODE_ALU_EXECUTE_ERROR = 0x4d83;
    public final static int CLI_MAPPEDRAID_ERROR_CODE_SPEC_ALU_NOT_AVA = 0x4d84;
    public final static int CLI_MAPPEDRAID_ERROR_CODE_SPEC_BASE_NOT_AVA = 0x4d85;
    public final static int CLI_MAPPEDRAID_ERROR_CODE_SPEC_LU_NOT_AVA = 0x4d86;
    public final static int CLI_MAPPEDRAID_ERROR_CODE_DESTROY_MULTI_FAILED = 0x4d87;
    public final static int CLI_MAPPEDRAID_ERROR_CODE_DESTROY_MULTI_PARTIAL_FAIL = 0x4d88;

    //npo Error
    public final static int CLI_NPO_ERROR_CODE_NPO_FEATURE_NOT_AVA = 0x4d90;
    public final static int CLI_NPO_ERROR_CODE_NPO_NOT_SUPPORTED = 0x4d91;
    public final static int CLI_NPO_ERROR_CODE_NPO_EXECUTE_ERROR = 0x4d92;
    public final static int CLI_NPO_ERROR_CODE_SPEC_OBJECT_NOT_AVA = 0x4d93;
    public final static int CLI_NPO_ERROR_CODE_CIM_NULL_RETURN = 0x4d94;
    public final static int CLI_NPO_ERROR_CODE_MAXCLASSES_REACHED = 0x4d95;
    public final static int CLI_NPO_ERROR_CODE_INVALID_SUBCOMMAND = 0x4d96;
    public final static int CLI_NPO_ERROR_CODE_INVALID_SWITCHES = 0x4d97;
    public final static int CLI_NPO_ERROR_CODE_INVALID_PARAM_VAL = 0x4d98;
    public final static int CLI_NPO_ERROR_CODE_INVALID_LUN_ID = 0x4d99;
    public final static int CLI_NPO_ERROR_CODE_NO_ENOUGH_PARAMS = 0x4d9A;
    public final static int CLI_NPO_ERROR_CODE_TOO_MANY_PARAMS = 0x4d9B;
    public final static int CLI_NPO_ERROR_CODE_CREATING_ARCHIVE = 0x4d9C;
    public final static int CLI_NPO_ERROR_CODE_NEED_STOP_NPO = 0x4d9D;

    //mirror Error
    public final static int CLI_MIRROR_ERROR_CODE_SYNC_INVALID_COMMAND = 0x4DA0;
    public final static int CLI_MIRROR_ERROR_CODE_PERIODIC_INVALID_COMMAND = 0x4DA1;
    public final static int CLI_MIRROR_ERROR_CODE_SYNC_FEATURE_NOT_AVA = 0x4DA2;
    public final static int CLI_MIRROR_ERROR_CODE_PERIODIC_FEATURE_NOT_AVA = 0x4DA3;
    public final static int CLI_MIRROR_ERROR_CODE_SYNC_NOT_SUPPORRED = 0x4DA4;
    public final static int CLI_MIRROR_ERROR_CODE_PERIODIC_NOT_SUPPORRED = 0x4DA5;
    public final static int CLI_MIRROR_ERROR_CODE_SYNC_EXECUTE_ERROR = 0x4DA6;
    public final static int CLI_MIRROR_ERROR_CODE_PERIODIC_EXECUTE_ERROR = 0x4DA7;
    public final static int CLI_MIRROR_ERROR_CODE_NO_LUS = 0x4DA8;
    public final static int CLI_MIRROR_ERROR_CODE_SPEC_LU_NOT_AVA = 0x4DA9;
    public final static int CLI_MIRROR_ERROR_CODE_MIRROR_NOT_FOUND = 0x4DAA;
    public final static int CLI_MIRROR_ERROR_CODE_SAME_LUN_CAPACITY_REQUIRED = 0x4DAB;
    public final static int CLI_MIRROR_ERROR_CODE_LUN_IN_STORAGE_GRP = 0x4DAC;
    public final static int CLI_MIRROR_ERROR_CODE_MUTL_ERROR = 0x4DAD;
    public final static int CLI_MIRROR_ERROR_CODE_INTENTLOG_ALLOCATE = 0x4DAE;
    public final static int CLI_MIRROR_ERROR_CODE_INTENTLOG_DEALLOCATE = 0x4DAF;
    public final static int CLI_MIRROR_ERROR_CODE_DISABLE_PATH = 0x4DB0;
    public final static int CLI_MIRROR_ERROR_CODE_EXCLUSION_DRIVER_FAILED = 0x4DB1;
    public final static int CLI_MIRROR_ERROR_CODE_ADD_DRIVER_FAILED = 0x4DB2;
    public final static int CLI_MIRROR_ERROR_CODE_REMOVE_DRIVER_FAILED = 0x4DB3;
    public final static int CLI_MIRROR_ERROR_CODE_MIRROR_ACTIVE_OR_NUMIMAGE = 0x4DB4;
  }
}
