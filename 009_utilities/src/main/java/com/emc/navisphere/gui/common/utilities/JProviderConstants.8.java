package com.emc.navisphere.gui.common.utilities;

// Private integer constants that hold numeric codes for NaviSec, TLS, EM profile, NaviDir,
// NaviLegacy, PF provider, audit log, customer rule, NaviAnalyzer, NaviPers and NaviClone conditions.
public class JProviderConstants
{
    /**
     * Every field here is private, static and final with a constant initializer, so each is a
     * compile-time constant readable only inside this class. Each prefix owns its own hex range,
     * for example TLS 0x4090 to 0x4099 and NaviDir 0x4300 to 0x4345. A new value must stay clear
     * of every other range.
     */
    private static final int NAVISEC_NON_FIPS_COMPLIANT_CERTS_IN_CERTSTORE = 0x4071;
    private static final int NAVISEC_FILE_VERSION_INCOMPATIBLE = 0x4072;
    private static final int NAVISEC_FAIL_TO_CHECK_CERTS_ON_FILE_SIDE = 0x4073;
    private static final int NAVISEC_NON_FIPS_COMPLIANT_CERTS_ON_FIILE_SIDE = 0x4074;
    private static final int NAVISEC_CERTIFICATE_NOT_FULL_CHAIN = 0x4075;
    private static final int NAVISEC_TLS_VERSION_CHANGE_FAILED = 0x4076;

    /**
     * TLS codes run 0x4090 to 0x4099 after the NaviSec codes ending at 0x4076, and the next group
     * starts at 0x4100.
     */
    private static final int TLS_UNKNOWN_ERROR = 0x4090;
    private static final int TLS_IO_ERROR = 0x4091;
    private static final int TLS_OPENSSL_WRAPPER_ERROR = 0x4092;
    private static final int TLS_CORRUPT_DATA = 0x4093;
    private static final int TLS_INVALID_PKCS12_DATA = 0x4094;
    private static final int TLS_INVALID_CERTIFICATE = 0x4095;
    private static final int TLS_INVALID_SUBJECT = 0x4096;
    private static final int TLS_INVALID_PRIVATE_KEY = 0x4097;    
    private static final int TLS_CST_WRAPPER_ERROR = 0x4098;
    private static final int TLS_CST_WRAPPER_ERROR_CORRUPT = 0x4099;

    /*EMProfile related error conditions*/
    private static final int EM_PROFILE_ALREADY_EXISTS = 0x4100; //0x4100

    /**
     * After 0x4100 the profile codes resume at 0x4140, leaving 0x4101 to 0x413f unassigned in this
     * class.
     */
    private static final int EM_PROFILE_DUPLICATE_NAME = 0x4140; // 0x4140
    private static final int EM_PROFILE_WRITE_FAILED = 0x4141; // 0x4141
    private static final int EM_PROFILE_DELETE_FAILED = 0x4142; // 0x4142
    private static final int EM_PROFILE_NOT_FOUND = 0x4143; // 0x4143
    private static final int EM_PROFILE_PARSE_FAILED = 0x4144;// 0x4144
    private static final int EM_PROFILE_READ_FAILED = 0x4145; // 0x4145
    private static final int EM_PROFILE_INVALID_NAME = 0x4146;// 0x4146

    private static final int NAVIDIR_EVENT_DIRECTORY_CREATED = 0x4300; // 0x4300
    private static final int NAVIDIR_EVENT_DOMAIN_DESTROYED = 0x4301; // 0x4301
    private static final int NAVIDIR_EVENT_DIRECTORY_DESTROYED = 0x4302; // 0x4302
    private static final int NAVIDIR_EVENT_NODES_ADDED = 0x4303; // 0x4303
    private static final int NAVIDIR_EVENT_NODES_REMOVED = 0x4304; // 0x4304
    private static final int NAVIDIR_EVENT_VERSION_MISMATCH = 0x4305; // 0x4305
    private static final int NAVIDIR_EVENT_LOCAL_SYSTEM_INFO_CHANGED = 0x4306; // 0x4306
    private static final int NAVIDIR_EVENT_NEW_DOMAIN_CREATED = 0x4307; // 0x4307
    private static final int NAVIDIR_EVENT_LOCAL_MASTER = 0x4308; // 0x4308
    private static final int NAVIDIR_EVENT_LOCAL_NODE_DEMOTED = 0x4309; // 0x4309
    private static final int NAVIDIR_EVENT_NEW_MASTER_DEFINED = 0x430A; // 0x430A
    private static final int NAVIDIR_EVENT_NODE_PART_OF_DIFF_DOMAIN = 0x430B;//0x430b
    private static final int NAVIDIR_EVENT_CLIENTDATA_DESTROYED = 0x430C;//0x430c
    /**
     * Codes resume at 0x4340 after the events ending at 0x430C, so 0x430D to 0x433f stay free
     * here.
     */
    private static final int NAVIDIR_EVENT_NO_DATABASE_IN_PSM = 0x4340; // 0x4340
    private static final int NAVIDIR_EVENT_NO_BACKUP_DATABASE = 0x4341; // 0x4341
    private static final int NAVIDIR_EVENT_INCONSISTENT_DIR_DB = 0x4342; // 0x4342
    private static final int NAVIDIR_EVENT_INTERNAL_PROVIDER_ERROR = 0x4343; // 0x4343
    private static final int NAVIDIR_EVENT_DIRECTORY_CREATION_FAILED = 0x4344; // 0x4344
    private static final int NAVIDIR_EVENT_FILE_NODE_BUSY = 0x4345; // 0x4345
    
    private static final int E_NAVILEGACY_GATEWAYSYSTEM_NOT_FOUND = 0x4400; // 0x4400
    private static final int E_NAVILEGACY_SYSTEM_NOT_FOUND_IN_DIRECTORY = 0x4401; // 0x4401
    private static final int E_NAVILEGACY_INVALID_AGENT_CONFIGURATION = 0x4402; // 0x4402
    private static final int E_NAVILEGACY_ERROR_UNABLE_SAVE_CONFIGURATION = 0x4403; // 0x4403
    private static final int E_NAVILEGACY_ERROR_COOKIE_NOT_FOUND = 0x4404;  // 0x4404
    private static final int NAVILEGACY_ERROR_UNSUPPORTED_ON_NAVI_LITE = 0x4405; // 0x4405

    /**
     * This is the only warning among the NaviLegacy codes, placed at 0x4480, apart from both the
     * errors below 0x4406 and the exceptions at the top.
     */
    private static final int E_NAVILEGACY_WARNING_NO_UPDATE_NEEDED = 0x4480; // 0x4480

    /**
     * The four exception codes take the top of the 0x4400 block, 0x44FC to 0x44FF. This leaves
     * 0x4406 to 0x447f and 0x4481 to 0x44FB free in this class.
     */
    private static final int E_NAVILEGACY_ERROR_NET_EXCEPTION = 0x44FC;// 0x44fc
    private static final int E_NAVILEGACY_ERROR_PROVIDER_MODIFY_EXCEPTION = 0x44FD; // 0x44fd
    private static final int E_NAVILEGACY_ERROR_PROVIDER_READ_EXCEPTION = 0x44FE; // 0x44fe
    private static final int E_NAVILEGACY_ERROR_UNKNOWN_EXCEPTION = 0x44FF; // 0x44ff
    
    private static final int E_PFPROVIDER_ERROR_MISSING_PARAMETER = 0x4500; // 0x4500
    private static final int E_PFPROVIDER_ERROR_UNDECLARED_CLASS = 0x4501; // 0x4501
    private static final int E_PFPROVIDER_ERROR_OBJECT_NOT_FOUND = 0x4502; // 0x4502
    private static final int E_PFPROVIDER_ERROR_ACCESS_VALUE = 0x4503; // 0x4503
    private static final int E_PFPROVIDER_ERROR_INVALDE_PARAMETER = 0x4504;//0x4504

    /**
     * Sits directly after the PF provider codes in the 0x45xx range, so a further PF provider code
     * numbered 0x4505 would share its value.
     */
    private static final int I_IPV6_ADDRESS_CHANGE_DETECTED = 0x4505;//0x4505
    //AuditLog event.
    private static final int AUDITLOG_INFORMATION_DEFAULT = 0x4600; //0x4600              
    private static final int AUDITLOG_INFORMATION_INITIALIZE_SECURITY = 0x4601;  //0x4601
    private static final int AUDITLOG_INFORMATION_USER_ADDITION = 0x4602; //0x4602
    private static final int AUDITLOG_INFORMATION_USER_INFORMATION_CHANGE = 0x4603; //0x4603
    private static final int AUDITLOG_INFORMATION_USER_DELETEION = 0x4604; //0x4604
    private static final int AUDITLOG_INFORMATION_PASSWORD_CHANGE = 0x4605; //0x4605
    private static final int AUDITLOG_INFORMATION_SET_SERVICE_PASSWORD = 0x4606; //0x4606
    private static final int AUDITLOG_INFORMATION_DISABLE_SECURITY_FEATURE = 0x4607; //0x4607
    private static final int AUDITLOG_INFORMATION_ADD_EXTERNAL_LDAP_SERVER = 0x4608; //0x4608
    private static final int AUDITLOG_INFORMATION_DESTROY_LDAP_SERVER = 0x4609; //0x4609
    private static final int AUDITLOG_INFORMATION_MODIFY_LDAP_SERVER = 0x460A; //0x460A    
    private static final int AUDITLOG_INFORMATION_MODIFY_LDAP_SERVER_PROPERTIES = 0x460B; //0x460B
    private static final int AUDITLOG_INFORMATION_CHANGE_LDAP_ROLE_MAPPING = 0x460C; //0x460C
    private static final int AUDITLOG_INFORMATION_DESTROY_ROLE_MAPPING = 0x460D; //0x460D    
    private static final int AUDITLOG_INFORMATION_DESTROY_DIRECTORY = 0x460E; //0x460E
    private static final int AUDITLOG_INFORMATION_MODIFY_DIRECTORY = 0x460F; //0x460F        
    private static final int AUDITLOG_INFORMATION_PROMOTE_TO_MASTER = 0x4610; //0x4610    
    private static final int AUDITLOG_INFORMATION_NEW_CERTIFICATE = 0x4611; //0x4611

    private static final int AUDITLOG_INFORMATION_APPLICATION_STARTED = 0x4612; //0x4612
    private static final int AUDITLOG_INFORMATION_APPLICATION_CLOSED = 0x4613; // 0x4613
    private static final int AUDITLOG_INFORMATION_SLS_STARTED = 0x4614; // 0x4614
    private static final int AUDITLOG_INFORMATION_SLS_STOPED = 0x4615; // 0x4615
    private static final int AUDITLOG_INFORMATION_REMOTE_USER_CONNECTED = 0x4616; // 0x4616
    private static final int AUDITLOG_INFORMATION_REMOTE_USER_DISCONNECTED = 0x4617; // 0x4617
    private static final int AUDITLOG_INFORMATION_REMOTE_USER_RETRIEVE_FILE = 0x4618; // 0x4618
    private static final int AUDITLOG_INFORMATION_REMOTE_USER_CREATE_NEW_FILE = 0x4619; // 0x4619
    /**
     * Hex digits switch to lower case from here, and the file mixes both cases. 0x461a and 0x461A
     * are the same int, so searching for a value needs both spellings.
     */
    private static final int AUDITLOG_INFORMATION_REMOTE_USER_RENAME_FILE = 0x461a; // 0x461a
    private static final int AUDITLOG_INFORMATION_REMOTE_USER_DELETE_FILE = 0x461b; // 0x461b
    private static final int AUDITLOG_INFORMATION_REMOTE_USER_DELETE_DIRECTORY = 0x461c; // 0x461c
    private static final int AUDITLOG_INFORMATION_REMOTE_USER_OVERWRITE_FILE = 0x461d; // 0x461d
    private static final int AUDITLOG_INFORMATION_TCPIP_CONNECTION = 0x461e; // 0x461e
    private static final int AUDITLOG_INFORMATION_USER_ACCOUNT_CREATED = 0x461f; // 0x461f
    private static final int AUDITLOG_INFORMATION_USER_PASSWORD_CHANGED = 0x4620; // 0x4620
    private static final int AUDITLOG_INFORMATION_USER_PASSWORD_SET = 0x4621; // 0x4621
    private static final int AUDITLOG_INFORMATION_USER_ACCOUNT_DISABLED = 0x4622; // 0x4622
    private static final int AUDITLOG_INFORMATION_USER_ACCOUNT_DELETED = 0x4623; // 0x4623
    private static final int AUDITLOG_INFORMATION_MEMBER_ADDED_TO_GLOBAL_GROUP = 0x4624; // 0x4624
    private static final int AUDITLOG_INFORMATION_MEMBER_REMOVED_FROM_GLOBAL_GROUP = 0x4625; // 0x4625
    private static final int AUDITLOG_INFORMATION_GLOBAL_GROUP_DELETED = 0x4626; // 0x4626
    private static final int AUDITLOG_INFORMATION_GLOBAL_GROUP_CREATED = 0x4627; // 0x4627
    private static final int AUDITLOG_INFORMATION_MEMBER_ADDED_TO_LOCAL_GROUP = 0x4628; // 0x4628
    private static final int AUDITLOG_INFORMATION_MEMBER_REMOVED_TO_LOCAL_GROUP = 0x4629; // 0x4629
    private static final int AUDITLOG_INFORMATION_LOCAL_GROUP_DELETED = 0x462a; // 0x462a
    private static final int AUDITLOG_INFORMATION_LOCAL_GROUP_CHANGED = 0x462b; // 0x462b
    private static final int AUDITLOG_INFORMATION_USER_ACCOUNT_CHANGED = 0x462c; // 0x462c
    private static final int AUDITLOG_INFORMATION_USER_ACCOUNT_AUTO_LOCKED = 0x462d; // 0x462d
    private static final int AUDITLOG_INFORMATION_LOCAL_SECURITY_DISABLED_GROUP_CREATED = 0x462e; // 0x462e
    private static final int AUDITLOG_INFORMATION_LOCAL_SECURITY_DISABLED_GROUP_CHANGED = 0x462f; // 0x462f
    private static final int AUDITLOG_INFORMATION_MEMBER_ADDED_TO_LOCAL_SECURITY_DISABLED_GROUP = 0x4630; // 0x4630
    private static final int AUDITLOG_INFORMATION_MEMBER_REMOVED_TO_LOCAL_SECURITY_DISABLED_GROUP = 0x4631; // 0x4631
    private static final int AUDITLOG_INFORMATION_LOCAL_SECURITY_DISABLED_GROUP_DELETED = 0x4632; // 0x4632
    private static final int AUDITLOG_INFORMATION_GROUP_TYPE_CHANGED = 0x4633; // 0x4633
    private static final int AUDITLOG_INFORMATION_ACCOUT_CHANGED = 0x4634; // 0x4634
    private static final int AUDITLOG_INFORMATION_USER_LOGGED_SUCCESSFULLY = 0x4635; // 0x4635
    private static final int AUDITLOG_INFORMATION_LOGG_OFF_PROCESS_COMPLETED = 0x4636; // 0x4636
    private static final int AUDITLOG_INFORMATION_USER_INITIATED_LOG_OFF_PROCESS = 0x4637; // 0x4637
    private static final int AUDITLOG_INFORMATION_USER_LOGGED_SUCCESSFULLY_AS_DIFFERENT_USER = 0x4638; // 0x4638
    private static final int AUDITLOG_INFORMATION_USER_RIGHT_ASSIGNED = 0x4639; // 0x4639
    private static final int AUDITLOG_INFORMATION_USER_RIGHT_REMOVED = 0x463a; // 0x463a
    private static final int AUDITLOG_INFORMATION_AUDIT_POLICY_CHANGED = 0x463b; // 0x463b
    private static final int AUDITLOG_INFORMATION_IPSEC_POLICY_AGENT_STARTED = 0x463c; // 0x463c
    private static final int AUDITLOG_INFORMATION_IPSEC_AGENT_DISABLED = 0x463d; // 0x463d
    private static final int AUDITLOG_INFORMATION_IPSEC_POLICY_AGENT_CHANGED = 0x463e; // 0x463e
    /**
     * 0x463f is the last information value before warning default 0x4640, so information codes
     * cannot continue consecutively from here without meeting the warning block.
     */
    private static final int AUDITLOG_INFORMATION_SYSTEM_ACCSS_GRANTED_TO_ACCOUNT = 0x463f; // 0x463f
    /**
     * This code and those below it fall inside the warning block's numeric span. 0x4652 lies
     * between warnings 0x4651 and 0x4653, and 0x4661 to 0x466c sit between warnings 0x4660 and
     * 0x466d. A new audit code in either list needs both lists checked for a free value.
     */
    private static final int AUDITLOG_INFORMATION_REMOTE_USER_LOST_CONNECTION = 0x4652; // 0x4652
    private static final int AUDITLOG_INFORMATION_SYSTEM_ACCESS_IS_REMOVED_FROM_ACCOUNT = 0x4661; // 0x4661
    private static final int AUDITLOG_INFORMATION_WINDOWS_IS_STARTING_UP = 0x4662; // 0x4662
    private static final int AUDITLOG_INFORMATION_WINDOWS_IS_SHUTTING_DOWN = 0x4663; // 0x4663
    private static final int AUDITLOG_INFORMATION_AUTHENTICATION_PACKAGE_WAS_LOADED = 0x4664; // 0x4664
    private static final int AUDITLOG_INFORMATION_AUDIT_LOGS_ARE_CLEARED = 0x4665; // 0x4665
    private static final int AUDITLOG_INFORMATION_SYSTEM_TIME_IS_CHANGED = 0x4666; // 0x4666
    private static final int AUDITLOG_INFORMATION_IPFILTER_ADMINISTRATION = 0x4667; // 0x4667
    private static final int AUDITLOG_INFORMATION_IPFILTER_ACCESS_PERMITTED = 0x4668; // 0x4668
    private static final int AUDITLOG_INFORMATION_REMOTE_USER_REBOOT_SP = 0x4669; // 0x4669
    private static final int AUDITLOG_INFORMATION_BYTE_COPIED = 0x466a; // 0x466a
    private static final int AUDITLOG_INFORMATION_ALS_CINFIG = 0x466b; // 0x466b
    private static final int AUDITLOG_INFORMATION_ALS_STATUS = 0x466c; // 0x466c


    /**
     * Warning codes 0x4640 through 0x4651 repeat the information names of 0x4600 through 0x4611 in
     * the same order, each 0x40 higher. For example, USER_ADDITION is 0x4602 as information and
     * 0x4642 as a warning. The warning block is not contiguous: it skips 0x4652 and 0x4661 to
     * 0x466c, which the information list uses.
     */
    private static final int AUDITLOG_WARNING_DEFAULT = 0x4640; //0x4640                   
    private static final int AUDITLOG_WARNING_INITIALIZE_SECURITY =     0x4641;  //0x4641  
    private static final int AUDITLOG_WARNING_USER_ADDITION = 0x4642;  //0x4642
    private static final int AUDITLOG_WARNING_USER_INFORMATION_CHANGE = 0x4643;  //0x4643
    private static final int AUDITLOG_WARNING_USER_DELETEION = 0x4644;  //0x4644
    private static final int AUDITLOG_WARNING_PASSWORD_CHANGE = 0x4645;  //0x4645
    private static final int AUDITLOG_WARNING_SET_SERVICE_PASSWORD = 0x4646;  //0x4646
    private static final int AUDITLOG_WARNING_DISABLE_SECURITY_FEATURE = 0x4647;  //0x4647
    private static final int AUDITLOG_WARNING_ADD_EXTERNAL_LDAP_SERVER = 0x4648;  //0x4648
    private static final int AUDITLOG_WARNING_DESTROY_LDAP_SERVER = 0x4649;  //0x4649
    private static final int AUDITLOG_WARNING_MODIFY_LDAP_SERVER = 0x464A;  //0x464A    
    private static final int AUDITLOG_WARNING_MODIFY_LDAP_SERVER_PROPERTIES = 0x464B;  //0x464B
    private static final int AUDITLOG_WARNING_CHANGE_LDAP_ROLE_MAPPING = 0x464C;  //0x464C
    private static final int AUDITLOG_WARNING_DESTROY_ROLE_MAPPING = 0x464D;  //0x464D
    private static final int AUDITLOG_WARNING_DESTROY_DIRECTORY = 0x464E;  //0x464E
    private static final int AUDITLOG_WARNING_MODIFY_DIRECTORY = 0x464F;  //0x464F
    private static final int AUDITLOG_WARNING_PROMOTE_TO_MASTER = 0x4650;  //0x4650
    private static final int AUDITLOG_WARNING_NEW_CERTIFICATE = 0x4651;  //0x4651
    private static final int AUDITLOG_WARNING_IPFILTER_DENIED_ACCESS = 0x4653; // 0x4653
    private static final int AUDITLOG_WARNING_USER_LOGON_FAILED = 0x4654; // 0x4654
    private static final int AUDITLOG_WARNING_USER_LOGON_ATTEMPTED_WITH_DISABLED_ACCOUNT = 0x4655; // 0x4655
    private static final int AUDITLOG_WARNING_REMOTE_USER_CONNECTION_FAILED = 0x4656; // 0x4656
    private static final int AUDITLOG_WARNING_USER_LOGON_ATTEMPTED_WITH_RESTRICTED_ACCOUNT = 0x4657; // 0x4657
    private static final int AUDITLOG_WARNING_USER_LOGON_ATTEMPTED_WITH_EXPIRED_PASSWORD = 0x4658; // 0x4658
    private static final int AUDITLOG_WARNING_USER_LOGON_FAILED_FOR_UNKNOWN_REASONS = 0x4659; // 0x4659
    private static final int AUDITLOG_WARNING_ACCOUNT_LOCKED_WHILE_LOGON_ATTEMPTED = 0x465a; // 0x465a
    private static final int AUDITLOG_WARNING_NOTIFICATION_INDICATEd_POSSIBLE_DENIAL_OF_SERVICE = 0x465b; // 0x465b
    private static final int AUDITLOG_WARNING_IPSEC_POLICY_AGENT_ENCOUNT_A_POTENTIAL_FAILURE = 0x465c; // 0x465c
    private static final int AUDITLOG_WARNING_ATTEMPT_TO_IMPERSONATE_ACLIENT = 0x465d; // 0x465d
    private static final int AUDITLOG_WARNING_FAIL_TO_ASSING_PRIVILEGE = 0x465e; // 0x465e
    private static final int AUDITLOG_WARNING_FAIL_TO_PERFORM_A_PRIVILEGE_SERVICE_OPERATION = 0x465f; // 0x465f
    private static final int AUDITLOG_WARNING_FAIL_TO_USE_PRIVILEGES = 0x4660; // 0x4660
    /**
     * Takes the value right after the last information code 0x466c, so it closes the gap the
     * information list left at the top of the range.
     */
    private static final int AUDITLOG_WARNING_IPFILTER_ADMINISTRATION_DENIED = 0x466d; // 0x466d


    /**
     * This is the only error-level audit code, and 0x4680 is the first value above the highest
     * warning 0x466d.
     */
    private static final int AUDITLOG_ERROR_PROBLEM_OCCURED_IN_SECURITY_LOGGING_SERVICE_OCCURED = 0x4680; // 0x4680


    /**
     * Customer rule codes 0x47f0 to 0x47f3 sit at the end of the 0x47xx range, just below
     * NaviAnalyzer's first code 0x4800.
     */
    private static final int CUSTOMER_RULE_PROHIBITION = 0x47f0; // 0x47f0
    private static final int CUSTOMER_RULE_WARNING = 0x47f1; // 0x47f1
    private static final int CUSTOMER_RULE_PROHIBITION_BASE_ONLY = 0x47f2; // 0x47f2
    private static final int CUSTOMER_RULE_PROHIBITION_FILE_ONLY = 0x47f3; // 0x47f3

    private static final int NAVIANALYZER_NULL_OBJECT_KEY = 0x4800; // 0x4800
    private static final int NAVIANALYZER_NULL_ATTRIBUTE = 0x4801; // 0x4801
    private static final int NAVIANALYZER_ERROR_NULL_DIGEST = 0x4802; // 0x4802
    private static final int NAVIANALYZER_ERROR_NULL_PERSISTENT_CONTENT = 0x4803; // 0x4803
    private static final int NAVIANALYZER_ERROR_READ_PERSISTENT_FILE = 0x4804; // 0x4804
    private static final int NAVIANALYZER_ERROR_UPDATE_PERSISTENT_FILE = 0x4805; // 0x4805
    private static final int NAVIANALYZER_ERROR_ARCHIVE_NOTCREATED = 0x4806; // 0x4806
    private static final int NAVIANALYZER_ERROR_DELETE_ARCHIVE = 0x4807; // 0x4807
    private static final int NAVIANALYZER_ERROR_GET_PROPERTIES = 0x4808; // 0x4808
    private static final int NAVIANALYZER_ERROR_SET_PROPERTIES = 0x4809; // 0x4809
    private static final int NAVIANALYZER_ERROR_GET_SAMPLES = 0x480a; // 0x480a
    private static final int NAVIANALYZER_ERROR_GET_LATEST_SAMPLE = 0x480b; // 0x480b
    private static final int NAVIANALYZER_ERROR_ZIP = 0x480c; // 0x480c
    private static final int NAVIANALYZER_FILE_NOT_FOUND = 0x480d; // 0x480d
    private static final int NAVIANALYZER_ARCHIVE_CREATOR_BUSY = 0x480e; // 0x480e
    private static final int NAVIANALYZER_FUNCTION_NOT_SUPPORTED = 0x480f; // 0x480f
    private static final int NAVIANALYZER_ERROR_SAVE_PROPERTIES = 0x4810; // 0x4810
    private static final int NAVIANALYZER_ERROR_START_LOGGING = 0x4811; // 0x4811
    private static final int NAVIANALYZER_ERROR_STOP_LOGGING = 0x4812; // 0x4812
    private static final int NAVIANALYZER_ERROR_SET_AUTO_STOP_PROPERTIES_RUNNING = 0x4813; // 0x4813
    private static final int NAVIANALYZER_ERROR_DATA_LOGGING_NOT_RUNNING = 0x4814; // 0x4814
    private static final int NAVIANALYZER_ERROR_START_LOGGING_RUNNING = 0x4815; // 0x4815
    private static final int NAVIANALYZER_ERROR_STOP_LOGGING_NOT_RUNNING = 0x4816; // 0x4816
    private static final int NAVIANALYZER_ERROR_PEER_UNAVAILABLE = 0x4817; // 0x4817
    private static final int NAVIANALYZER_ERROR_ARCHIVE_UNAVAILABLE = 0x4818; // 0x4818
    private static final int NAVIANALYZER_ERROR_RETURN_EXIST_ARCHIVE = 0x4819; // 0x4819
    private static final int NAVIANALYZER_ERROR_LOGGING_SKIP_SAMPLE = 0x481a; // 0x481a
    private static final int NAVIANALYZER_ERROR_DELETE_OLD_ARCHIVE = 0x481b; // 0x481b
    private static final int NAVIANALYZER_ERROR_DATA_LOGGING_DISALLOW_RUNNING = 0x481c; // 0x481c
    /**
     * Like the NaviLegacy exceptions, these two codes sit at the top of their block, 0x48fe and
     * 0x48ff, well above the last numbered error 0x481c.
     */
    private static final int NAVIANALYZER_PERSISTENT_EXCEPTION = 0x48fe; // 0x48fe
    private static final int NAVIANALYZER_UNKNOWN_EXCEPTION = 0x48ff; // 0x48ff

    /**
     * Success carries 0x4900, not zero, so a comparison against 0 never matches it.
     */
    private static final int NAVIPERS_ERROR_SUCCESS = 0x4900 + 0x00; // 0x4900
    private static final int NAVIPERS_ERROR_FILEOPEN_FAILED = 0x4900 + 0x01; // 0x4901
    private static final int NAVIPERS_ERROR_OBJECT_STATE_BAD = 0x4900 + 0x02; // 0x4902
    private static final int NAVIPERS_ERROR_OBJECT_UNINTIALIZED = 0x4900 + 0x03; // 0x4903
    private static final int NAVIPERS_ERROR_COULD_NOT_COMMUNICATE_WITH_MASTER = 0x4900 + 0x04; // 0x4904
    private static final int NAVIPERS_ERROR_FILE_BEING_UPLOADED = 0x4900 + 0x05; // 0x4905
    private static final int NAVIPERS_ERROR_OPENING_FILE_FOR_WRITING = 0x4900 + 0x06; // 0x4906
    private static final int NAVIPERS_ERROR_FILE_NOT_OPEN_FOR_WRITING = 0x4900 + 0x07; // 0x4907
    private static final int NAVIPERS_ERROR_BUFFER_SIZE_PARAM_DOES_NOT_MATCH = 0x4900 + 0x08; // 0x4908
    private static final int NAVIPERS_ERROR_OPENING_FILE_FOR_READING = 0x4900 + 0x09; // 0x4909
    private static final int NAVIPERS_ERROR_BUFFER_SIZE_ZERO = 0x4900 + 0x0a; // 0x490a
    private static final int NAVIPERS_ERROR_OUT_OF_SEQUENCE = 0x4900 + 0x0b; // 0x490b
    private static final int NAVIPERS_ERROR_OS_WRITE_FAILED = 0x4900 + 0x0c; // 0x490c
    private static final int NAVIPERS_ERROR_FILE_DOES_NOT_EXIST = 0x4900 + 0x0d;//0x490d  
    private static final int NAVIPERS_ERROR_FILE_NOT_OPEN_FOR_READING = 0x4900 + 0x0e;//0x490e
    /**
     * Resolves to 0x490f, and the two below resolve to 0x4910 and 0x4911. From here the offset
     * needs two hex digits, so the trailing form no longer shows the final value.
     */
    private static final int NAVIPERS_ERROR_DELETING_FILE = 0x4900 + 0x0f; // 0x4900 + 0x0f
    private static final int NAVIPERS_ERROR_FILE_IS_IN_USE = 0x4900 + 0x10; // 0x4900 + 0x10
    private static final int NAVIPERS_ERROR_INVALID_VERSION_READ_IN_FILE = 0x4900 + 0x11; // 0x4900 + 0x11

    /**
     * Each code is base 0x4b40 plus an offset; the last entry, 0x4b40 + 6, is 0x4b46. As constant
     * expressions of constants, these remain compile-time constants and can stand as switch case
     * labels.
     */
    private static final int NAVICLONE_TRANS_OBJ_CREATION_FAILED = 0x4b40 + 0; // 0x4b40 +0
    private static final int NAVICLONE_TRANS_OBJ_LOCK_EXCEPTION = 0x4b40 + 1; // 0x4b40 +1
    private static final int NAVICLONE_TRANSACTION_EXCEPTION = 0x4b40 + 2; // 0x4b40 +2
    private static final int NAVICLONE_UNABLE_TO_GET_SPECIFIED_INSTANCE = 0x4b40 + 3; // 0x4b40 +3
    private static final int NAVICLONE_NO_LU_NUMBERS_AVAILABLE = 0x4b40 + 4; // 0x4b40 +4
    private static final int NAVICLONE_GENERIC_EXCEPTION = 0x4b40 + 5; // 0x4b40 +5
    private static final int NAVICLONE_CLONEVIEW_NAME_ALREADY_USED = 0x4b40 + 6; // 0x4b40 +6

}
