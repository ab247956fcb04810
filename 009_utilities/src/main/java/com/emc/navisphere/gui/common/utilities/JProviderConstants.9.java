package com.emc.navisphere.gui.common.utilities;

// Error code constants for the NAVICLONE, NAVIARRAYADMIN and CLI families of errors.
public class JProviderConstants extends Object
{
	  // CLONE ERRORS!!
  private static final int NAVICLONE_PROTECTED_RESTORE_NOT_ENABLED = 0x4B47; 
  /**
   * The clone codes run from 0x4B47 to 0x4B54 and all share the high byte 0x4B, so 0x4B47 is 19271
   * in decimal. The values 0x4B4A and 0x4B4E are not assigned in this block.
   */
  private static final int NAVICLONE_CANNOT_DISABLE_FAST_RESTORE_ON_CLONEVIEWS = 0x4B48; 
  private static final int NAVICLONE_SOURCE_OR_CLONELUS_EXCEEDED_MAX_LIMIT = 0x4B49; 
  private static final int NAVICLONE_CANNOT_ADD_CLONEDRIVER_TO_LU_EXT_ATTRIBUTES = 0x4B4B;
  private static final int NAVICLONE_CANNOT_REMOVE_CLONEDRIVER_FROM_LU_EXT_ATTRIBUTES = 0x4B4C;
  private static final int NAVICLONE_LU_NOT_AVAILABLE = 0x4B4D;
  private static final int NAVICLONE_CPL_METALUN_NOT_SUPPORTED = 0x4B4F; 
  private static final int NAVICLONE_SP_NOT_PRIMARY_OR_CONTROLLING = 0x4B50;
  private static final int NAVICLONE_SOURCE_LU_IS_ROLLINGBACK = 0x4B51;
  private static final int NAVICLONE_TLU_IS_INITIALISING = 0x4B52;
  private static final int NAVICLONE_CPL_POOLLUN_NOT_SUPPORTED = 0x4B53; 
  private static final int NAVICLONE_CANNOT_SYNC_REVERSESYNC_LU_IS_RESTORING = 0x4B54;

    //NAVIARRAYADMIN error codes!!!
  private static final int NAVIARRAYADMIN_INVALID_TLD = 0x4C40;
  /**
   * The array-admin codes run without gaps from 0x4C40 to 0x4C4A, which is 19520 to 19530 in
   * decimal, all under the high byte 0x4C.
   */
  private static final int NAVIARRAYADMIN_NOT_RUNNING_ON_SP = 0x4C41;
  private static final int NAVIARRAYADMIN_NOT_INITIALIZED = 0x4C42;
  private static final int NAVIARRAYADMIN_TRANSACT_EXCEPTION = 0x4C43;
  private static final int NAVIARRAYADMIN_TRANSACT_CANNOT_GET_MUTEX = 0x4C44;
  private static final int NAVIARRAYADMIN_TRANSACT_MUTEX_TIMEOUT = 0x4C45;
  private static final int NAVIARRAYADMIN_TRANSACT_MUTEX_FAILED = 0x4C46;
  private static final int NAVIARRAYADMIN_PEER_TRANSACT_SEND_FAILED = 0x4C47;
  private static final int NAVIARRAYADMIN_PEER_TRANSACT_RECV_FAILED = 0x4C48;
  private static final int NAVIARRAYADMIN_PEER_SP_DOWN = 0x4C49;
  private static final int NAVIARRAYADMIN_UNEXPECTED_EXCEPTION = 0x4C4A;
	
    //	CLI Error codes
  private static final int CLI_ERROR_CODE_MANGEMENT_SERVER_NOT_AVA = 0x4D00;
  /**
   * The CLI codes start at 0x4D00, which is 19712. They spread over the high bytes 0x4D, 0x53,
   * 0x54 and 0x56, up to 0x5606 at the end of the file.
   */
  private static final int CLI_ERROR_CODE_EXECUTE_ERROR = 0x4D01;
  private static final int CLI_ERROR_CODE_INVAILD_COMMAND = 0x4D02;
  private static final int CLI_ERROR_CODE_COMMAND_EXECUTING = 0x4D03;
  private static final int CLI_ERROR_CODE_MULTIPLE_OVER_RIDE_NEEDED = 0x4D04;
  private static final int CLI_ERROR_CODE_INVALID_SPEED_ERROR = 0x4D05;
  private static final int CLI_ERROR_CODE_SPEED_NOT_SUPPORTED_ERROR = 0x4D06;
  private static final int CLI_ERROR_CODE_BLACK_CONTENT_OVERRIDE_NEEDED = 0x4D07;
  private static final int CLI_ERROR_CODE_GENERIC_OBJECT_RETRIEVAL_ERROR = 0x4D08;
  private static final int CLI_ERROR_CODE_GENERIC_OBJECT_MAY_NOT_EXIST = 0x4D09;
  private static final int CLI_ERROR_CODE_GENERIC_OBJECT_MAY_NOT_EXIST_INTERNAL = 0x4D0A;
  private static final int CLI_ERROR_CODE_GENERIC_UNKNOWN_EXCEPTION_WHILE_PARSING = 0x4D0B;
  private static final int CLI_ERROR_CODE_GENERIC_OBJECT_RETRIEVAL_ERROR_INTERNAL = 0x4D0C;
  /**
   * This code follows 0x4D0C, so 0x4D0D to 0x4D0F are not assigned.
   */
  private static final int CLI_ERROR_CODE_NULL_CIMAPIINSTANCE = 0X4D10;
  /**
   * This has the same value, 0x4D41, as CLI_CLONE_ERROR_CODE_OVER_RIDE_NEED. A receiver that only
   * sees the int cannot tell the two apart. A switch that uses both names as case labels would not
   * compile.
   */
  private static final int CLI_ERROR_CODE_OVER_RIDE_NEED = 0X4D41;
  /**
   * This has the same value, 0x4D42, as CLI_CLONE_ERROR_CODE_CLONE_EXECUTE_ERROR, so the int alone
   * cannot tell them apart.
   */
  private static final int CLI_ERROR_CODE_PASSWORD_CONTENT_OVERRIDE_NEEDED = 0X4D42;  
  /**
   * This has the same value, 0x4D43, as CLI_CLONE_ERROR_CODE_CLONE_FEATURE_NOT_AVA, so the int
   * alone cannot tell them apart.
   */
  private static final int CLI_ERROR_CODE_PASSWORD_CONTENT_OVERRIDE_NEEDED_WITH_SWITCH = 0X4D43;  
  
  /**
   * 0x4D30 comes right after the last parsing code, 0x4D2C, but it is declared before the parsing
   * codes. Source order is not value order, so search the whole file for a value before reusing
   * it.
   */
  private static final int CLI_ERROR_CODE_GENERIC_FEATURE_NOT_AVAILABLE = 0X4D30;
    
  /**
   * The parsing codes fill 0x4D11 to 0x4D2C without gaps. The next free value above them is
   * 0x4D2D, since 0x4D30 is already taken.
   */
  private static final int CLI_PARSING_ERROR_CODE_UNMATCHED_QUOTE = 0X4D11;
  private static final int CLI_PARSING_ERROR_CODE_INTERNAL = 0X4D12;
  private static final int CLI_PARSING_ERROR_CODE_POTENTIAL_INFINITE_LOOP = 0X4D13;
  private static final int CLI_PARSING_ERROR_CODE_FACTORY_NOT_INITED = 0X4D14;
  private static final int CLI_PARSING_ERROR_CODE_OPTION_HANDLER_NOT_INITED = 0X4D15;
  private static final int CLI_PARSING_ERROR_CODE_PARAM_HANDLER_NOT_INITED = 0X4D16;
  private static final int CLI_PARSING_ERROR_CODE_UNRECOGNIZED_OPTION = 0X4D17;
  private static final int CLI_PARSING_ERROR_CODE_STRING_TOO_LONG = 0X4D18;
  private static final int CLI_PARSING_ERROR_CODE_STRING_TOO_SMALL = 0X4D19;
  private static final int CLI_PARSING_ERROR_CODE_STRING_HAS_WRONG_CHARS = 0X4D1A;
  private static final int CLI_PARSING_ERROR_CODE_STRING_HAS_WRONG_PATTERN = 0X4D1B;
  private static final int CLI_PARSING_ERROR_CODE_STRING_VALUE_OUT_OF_ENUM = 0X4D1C;
  private static final int CLI_PARSING_ERROR_CODE_STRING_HAS_LEADING_SPACE = 0X4D1D;
  private static final int CLI_PARSING_ERROR_CODE_STRING_HAS_TRAILING_SPACE = 0X4D1E;
  private static final int CLI_PARSING_ERROR_CODE_UNKNOWN_CHARSET = 0X4D1F;
  private static final int CLI_PARSING_ERROR_CODE_NUMBER_NOT_NUMERIC = 0X4D20;
  private static final int CLI_PARSING_ERROR_CODE_NUMBER_LESS_THAN_MIN = 0X4D21;
  private static final int CLI_PARSING_ERROR_CODE_NUMBER_GREATER_THAN_MAX = 0X4D22;
  private static final int CLI_PARSING_ERROR_CODE_PARAM_VALUE_LIST_TOO_FEW = 0X4D23;
  private static final int CLI_PARSING_ERROR_CODE_PARAM_VALUE_LIST_TOO_MANY = 0X4D24;
  private static final int CLI_PARSING_ERROR_CODE_OPTIONSET_AT_LEAST_ONE = 0X4D25;
  private static final int CLI_PARSING_ERROR_CODE_OPTIONSET_AT_MOST_ONE = 0X4D26;
  private static final int CLI_PARSING_ERROR_CODE_OPTIONSET_EXACTLY_ONE = 0X4D27;
  private static final int CLI_PARSING_ERROR_CODE_OPTIONSET_ALL_REQD = 0X4D28;
  private static final int CLI_PARSING_ERROR_CODE_TOO_FEW_PARAMS = 0X4D29;
  private static final int CLI_PARSING_ERROR_CODE_TOO_MANY_PARAMS = 0X4D2A;
  private static final int CLI_PARSING_ERROR_CODE_UNABLE_TO_STORE_PARAM = 0X4D2B;
  private static final int CLI_PARSING_BOOLEAN_VALUE_OUT_OF_RANGE = 0x4D2C;
  
  /**
   * The clone CLI codes start at 0x4D40. Their values 0x4D41 to 0x4D43 are the same as the three
   * CLI codes declared just after 0x4D10.
   */
  private static final int CLI_CLONE_ERROR_CODE_INVALID_COMMAND = 0X4D40;
  private static final int CLI_CLONE_ERROR_CODE_OVER_RIDE_NEED = 0X4D41;
  private static final int CLI_CLONE_ERROR_CODE_CLONE_EXECUTE_ERROR = 0X4D42;  
  private static final int CLI_CLONE_ERROR_CODE_CLONE_FEATURE_NOT_AVA = 0X4D43;  
  private static final int CLI_CLONE_ERROR_CODE_CLONELING_NOT_SUPPORRED = 0X4D44; 
  private static final int CLI_CLONE_ERROR_CODE_CLONEGROUP_NOT_FOUND = 0X4D45; 
  private static final int CLI_CLONE_ERROR_CODE_CLONE_NOT_FOUND = 0X4D46; 
  private static final int CLI_CLONE_ERROR_CODE_NO_CLONING_LUS = 0X4D47;
  private static final int CLI_CLONE_ERROR_CODE_SPEC_LU_NOT_AVA  = 0X4D48;
  private static final int CLI_CLONE_ERROR_CODE_CPL_NOT_ALLOCATED  = 0X4D49;
  /**
   * This code jumps from 0x4D49 to 0x4D50, so 0x4D4A to 0x4D4F are not assigned.
   */
  private static final int CLI_CLONE_ERROR_CODE_PROTECTED_RESTORE_NOT_SUPPORTED  = 0X4D50;
  private static final int CLI_CLONE_ERROR_CODE_OPTIONAL_FASTRECOVERY_NOT_SUPPORTED  = 0X4D51;
  private static final int CLI_CLONE_ERROR_CODE_ADD_CLONE_MAX_NUM = 0X4D52;
  private static final int CLI_CLONE_ERROR_CODE_ADD_CLONE_NOT_IN_SYNC = 0X4D53;
  private static final int CLI_CLONE_ERROR_CODE_REVERSE_SYNC_OR_SYNC_CLONE_NOT_FRACTURED = 0X4D54;
  private static final int CLI_CLONE_ERROR_CODE_REVERSE_SYNC_CLONE_OUT_OF_SYNC = 0X4D55;
  private static final int CLI_CLONE_ERROR_CODE_REVERSE_SYNC_CLONES_SYNCING = 0X4D56;
  private static final int CLI_CLONE_ERROR_CODE_SYNC_CLONES_REVERSE_OR_REVERSE_OUT_OF_SYNC = 0X4D57;
  private static final int CLI_CLONE_ERROR_CODE_DEALLOCATE_WITH_CLONEGROUP  = 0X4D58;
  private static final int CLI_CLONE_ERROR_CODE_LU_MIGRATING = 0X4D59;
  
  /**
   * This code jumps from 0x4D59 to 0x4D60, so 0x4D5A to 0x4D5F are not assigned.
   */
  private static final int CLI_CLONE_ERROR_CODE_METAL_LUN  = 0X4D60;
  private static final int CLI_CLONE_ERROR_CODE_EXECUTE_CLONE_LUN_NOT_MATCH  = 0X4D61;
  private static final int CLI_CLONE_ERROR_CODE_LU_IS_PRIVATE = 0X4D62;  
  private static final int CLI_CLONE_ERROR_MSG_EXECUTE_INVALID_LUN_ELEMENT_SIZE = 0x4D63;

  /**
   * The mapped RAID codes run from 0x4D80 to 0x4D88 without gaps.
   */
  private static final int CLI_MAPPEDRAID_ERROR_CODE_INVALID_COMMAND  = 0X4D80;
  private static final int CLI_MAPPEDRAID_ERROR_CODE_ALU_FEATURE_NOT_AVA  = 0X4D81;
  private static final int CLI_MAPPEDRAID_ERROR_CODE_ALU_NOT_SUPPORRED  = 0X4D82; 
  private static final int CLI_MAPPEDRAID_ERROR_CODE_ALU_EXECUTE_ERROR  = 0X4D83; 
  private static final int CLI_MAPPEDRAID_ERROR_CODE_SPEC_ALU_NOT_AVA  = 0X4D84;
  private static final int CLI_MAPPEDRAID_ERROR_CODE_SPEC_BASE_NOT_AVA  = 0X4D85;
  private static final int CLI_MAPPEDRAID_ERROR_CODE_SPEC_LU_NOT_AVA = 0X4D86;
  private static final int CLI_MAPPEDRAID_ERROR_CODE_DESTROY_MULTI_FAILED=0x4D87;
  private static final int CLI_MAPPEDRAID_ERROR_CODE_DESTROY_MULTI_PARTIAL_FAIL=0x4D88;

  /**
   * These codes run from 0x4D90 to 0x4D9D without gaps. 0x4D9E and 0x4D9F are the last free values
   * before the mirror block.
   */
  private static final int CLI_NPO_ERROR_CODE_NPO_FEATURE_NOT_AVA  = 0X4D90;
  private static final int CLI_NPO_ERROR_CODE_NPO_NOT_SUPPORTED  = 0X4D91; 
  private static final int CLI_NPO_ERROR_CODE_NPO_EXECUTE_ERROR  = 0X4D92; 
  private static final int CLI_NPO_ERROR_CODE_SPEC_OBJECT_NOT_AVA  = 0X4D93;
  private static final int CLI_NPO_ERROR_CODE_CIM_NULL_RETURN  = 0X4D94;
  private static final int CLI_NPO_ERROR_CODE_MAXCLASSES_REACHED = 0X4D95;
  private static final int CLI_NPO_ERROR_CODE_INVALID_SUBCOMMAND= 0X4D96;
  private static final int CLI_NPO_ERROR_CODE_INVALID_SWITCHES = 0X4D97;
  private static final int CLI_NPO_ERROR_CODE_INVALID_PARAM_VAL = 0X4D98;
  private static final int CLI_NPO_ERROR_CODE_INVALID_LUN_ID = 0X4D99;
  private static final int CLI_NPO_ERROR_CODE_NO_ENOUGH_PARAMS = 0X4D9A;
  private static final int CLI_NPO_ERROR_CODE_TOO_MANY_PARAMS = 0X4D9B;
  private static final int CLI_NPO_ERROR_CODE_CREATING_ARCHIVE = 0X4D9C;
  private static final int CLI_NPO_ERROR_CODE_NEED_STOP_NPO = 0X4D9D;

  /**
   * The mirror codes fill all 32 values from 0x4DA0 to 0x4DBF. Another mirror code would reach
   * 0x4DC0, which is the analyzer's first code.
   */
  private static final int CLI_MIRROR_ERROR_CODE_SYNC_INVALID_COMMAND  = 0X4DA0;
  private static final int CLI_MIRROR_ERROR_CODE_PERIODIC_INVALID_COMMAND  = 0X4DA1;
  private static final int CLI_MIRROR_ERROR_CODE_SYNC_FEATURE_NOT_AVA  = 0X4DA2;
  private static final int CLI_MIRROR_ERROR_CODE_PERIODIC_FEATURE_NOT_AVA  = 0X4DA3;
  private static final int CLI_MIRROR_ERROR_CODE_SYNC_NOT_SUPPORRED  = 0X4DA4; 
  private static final int CLI_MIRROR_ERROR_CODE_PERIODIC_NOT_SUPPORRED  = 0X4DA5; 
  private static final int CLI_MIRROR_ERROR_CODE_SYNC_EXECUTE_ERROR  = 0X4DA6; 
  private static final int CLI_MIRROR_ERROR_CODE_PERIODIC_EXECUTE_ERROR  = 0X4DA7; 
  private static final int CLI_MIRROR_ERROR_CODE_NO_LUS  = 0X4DA8;
  private static final int CLI_MIRROR_ERROR_CODE_SPEC_LU_NOT_AVA  = 0X4DA9;
  private static final int CLI_MIRROR_ERROR_CODE_MIRROR_NOT_FOUND  = 0X4DAA;
  private static final int CLI_MIRROR_ERROR_CODE_SAME_LUN_CAPACITY_REQUIRED  = 0X4DAB;
  private static final int CLI_MIRROR_ERROR_CODE_LUN_IN_STORAGE_GRP  = 0X4DAC;
  private static final int CLI_MIRROR_ERROR_CODE_MUTL_ERROR  = 0X4DAD;
  private static final int CLI_MIRROR_ERROR_CODE_INTENTLOG_ALLOCATE = 0X4DAE;
  private static final int CLI_MIRROR_ERROR_CODE_INTENTLOG_DEALLOCATE = 0X4DAF;
  private static final int CLI_MIRROR_ERROR_CODE_DISABLE_PATH = 0X4DB0;
  private static final int CLI_MIRROR_ERROR_CODE_EXCLUSION_DRIVER_FAILED  = 0X4DB1;
  private static final int CLI_MIRROR_ERROR_CODE_ADD_DRIVER_FAILED  = 0X4DB2;
  private static final int CLI_MIRROR_ERROR_CODE_REMOVE_DRIVER_FAILED  = 0X4DB3;
  private static final int CLI_MIRROR_ERROR_CODE_MIRROR_ACTIVE_OR_NUMIMAGE  = 0X4DB4;
  private static final int CLI_MIRROR_ERROR_CODE_MIRROR_NOT_ACTIVE  = 0X4DB5;
  private static final int CLI_MIRROR_ERROR_CODE_FRACTURE_IMAGE  = 0X4DB6;
  private static final int CLI_MIRROR_ERROR_CODE_SYNCHRONIZE_IMAGE  = 0X4DB7;
  private static final int CLI_MIRROR_ERROR_CODE_PROMOTE_IMAGE  = 0X4DB8;
  private static final int CLI_MIRROR_ERROR_CODE_IMAGE_NOT_FOUND  = 0X4DB9;
  private static final int CLI_MIRROR_ERROR_CODE_REMOVE_IMAGE  = 0X4DBA;
  private static final int CLI_MIRROR_ERROR_CODE_CONSUMED_LU_BY_SNAPCOPY  = 0X4DBB;
  private static final int CLI_MIRROR_ERROR_CODE_LU_IS_MIGRATING = 0X4DBC;
  private static final int CLI_MIRROR_ERROR_CODE__LU_IS_PRIVATE = 0X4DBD;  
  private static final int CLI_MIRROR_ERROR_CODE_IMAGE_NOT_VALID = 0X4DBE; 
  private static final int CLI_MIRROR_ERROR_CODE_SETFEATURE_ON_THINLUN_UNSUPPORTED = 0X4DBF; 

  /**
   * The analyzer codes are 0x4DC0 to 0x4DC2. The provider code below is 0x4DD0, so 0x4DC3 to
   * 0x4DCF are not assigned.
   */
  private static final int CLI_ANALYZER_ERROR_CODE_INVALID_COMMAND  = 0X4DC0;
  private static final int CLI_ANALYZER_ERROR_CODE_PROVIDER_NOT_AVA  = 0X4DC1;
  private static final int CLI_ANALYZER_ERROR_CODE_EXECUTE_ERROR  = 0X4DC2;
  private static final int CLI_PROVIDER_ERROR_CODE_INVALID_COMMAND  = 0X4DD0;

  /**
   * LUN migration moves to the high byte 0x53; 0x5300 is 21248. Its codes run from 0x5300 to
   * 0x530B without gaps.
   */
  private static final int CLI_LUNMIGRATION_ERROR_CODE_INVALID_COMMAND  = 0X5300;
  private static final int CLI_LUNMIGRATION_ERROR_CODE_FEATURE_NOT_AVA  = 0X5301;
  private static final int CLI_LUNMIGRATION_ERROR_CODE_FEATURE_NOT_SUPPORTED  = 0X5302;
  private static final int CLI_LUNMIGRATION_ERROR_CODE_EXECUTE_ERROR  = 0X5303;
  private static final int CLI_LUNMIGRATION_ERROR_CODE_SPEC_MIGRATION_NOT_AVA  = 0X5304;
  private static final int CLI_LUNMIGRATION_ERROR_CODE_SPEC_SOURCE_NOT_AVA    = 0X5305;
  private static final int CLI_LUNMIGRATION_ERROR_CODE_BASE_CANNOT_BE_HOT_SPARE    = 0X5306;
  private static final int CLI_LUNMIGRATION_ERROR_CODE_SPEC_DEST_NOT_AVA    = 0X5307;
  // destination lun is in internal state
  private static final int CLI_LUNMIGRATION_ERROR_CODE_DEST_LU_INTERNAL = 0x5308;

  // source lun is in internal state
  private static final int CLI_LUNMIGRATION_ERROR_CODE_SOURCE_LU_INTERNAL = 0x5309;

  // migration session is private
  private static final int CLI_LUNMIGRATION_ERROR_CODE_SESSION_PRIVATE = 0x530A;
  //source lun has snap session
  private static final int CLI_LUNMIGRATION_ERROR_CODE_SOURCE_HAS_SNAPS = 0x530B;
  	
  	
  /**
   * The connection codes are 0x5320 to 0x5323.
   */
  private static final int CLI_CONNECTION_ERROR_CODE_INVALID_COMMAND  = 0X5320;
  private static final int CLI_CONNECTION_ERROR_CODE_CONNECTION_FEATURE_NOT_AVA  = 0X5321;
  private static final int CLI_CONNECTION_ERROR_CODE_CONNECTION_NOT_SUPPORRED  = 0X5322;
  private static final int CLI_CONNECTION_ERROR_CODE_CONNECTION_EXECUTE_ERROR  = 0X5323;

  /* group related */
  private static final int CLI_GROUP_ERROR_CODE_EXECUTE_TOO_MANY_GROUPS  = 0X5340;
  private static final int CLI_GROUP_ERROR_CODE_INVALID_CANNOT_LOCATE_GROUP  = 0X5341;
  private static final int CLI_GROUP_ERROR_CODE_INVALID_GROUPHASMEMBERS  = 0X5342;
  private static final int CLI_GROUP_ERROR_CODE_INVALID_CANNOT_LOCATE_MIRROR  = 0X5343;
  private static final int CLI_GROUP_ERROR_CODE_INVALID_MIRROR_DOES_NOT_HAVE_1_IMAGE  = 0X5344;
  private static final int CLI_GROUP_ERROR_CODE_INVALID_REMOTEID_REQUIRED  = 0X5345;
  private static final int CLI_GROUP_ERROR_CODE_INVALID_REMOTEID_CANNOT_BE_LOCAL  = 0X5346;
  private static final int CLI_GROUP_ERROR_CODE_INVALID_REMOTEID_NOT_IN_MIRROR  = 0X5347;
  private static final int CLI_GROUP_ERROR_CODE_INVALID_COMBINATION_ALREADY_IN_A_GROUP  = 0X5348;
  private static final int CLI_GROUP_ERROR_CODE_INVALID_REMOTES_MUST_BE_ON_SAME_ARRAY  = 0X5349;
  /**
   * The group codes jump from 0x5349 to 0x535A, so 0x534A to 0x5359 are not assigned.
   */
  private static final int CLI_GROUP_ERROR_CODE_GROUP_MEMBER_NOT_FOUND  = 0X535A;
  private static final int CLI_GROUP_ERROR_CODE_GROUP_MISSING_MIRROR_NOT_FOUND  = 0X535B;
  private static final int CLI_GROUP_ERROR_CODE_GROUP_NAME_ALREADY_BEEN_USED = 0X535C;

  /**
   * The security block, 0x53F0, is declared before the directory block at 0x53A0 and the iSNS
   * block at 0x53D0. Their values do not rise in source order.
   */
  private static final int CLI_SECURITY_ERROR_CODE_INVALID_COMMAND  = 0X53F0;
  private static final int CLI_SECURITY_ERROR_CODE_FEATURE_NOT_AVA  = 0X53F1;
  private static final int CLI_SECURITY_ERROR_CODE_EXECUTE_ERROR  = 0X53F2;  

  private static final int CLI_DIRECTORY_ERROR_CODE_INVALID_COMMAND  = 0X53A0;
  private static final int CLI_DIRECTORY_ERROR_CODE_FEATURE_NOT_AVA  = 0X53A1;
  private static final int CLI_DIRECTORY_ERROR_CODE_EXECUTE_ERROR  = 0X53A2;  

  private static final int CLI_ISNS_ERROR_CODE_INVALID_COMMAND  = 0X53D0;
  private static final int CLI_ISNS_ERROR_CODE_ISNS_FEATURE_NOT_AVA  = 0X53D1;
  private static final int CLI_ISNS_ERROR_CODE_ISNS_NOT_SUPPORRED  = 0X53D2; 
  private static final int CLI_ISNS_ERROR_CODE_ISNS_EXECUTE_ERROR  = 0X53D3; 

  /**
   * The portal block, 0x5440, is declared before the utility block, 0x5420. The utility codes
   * 0x5420 to 0x5424 stay below it.
   */
  private static final int CLI_PORTAL_ERROR_CODE_INVALID_COMMAND  = 0X5440;
  private static final int CLI_PORTAL_ERROR_CODE_FEATURE_NOT_AVA  = 0X5441;
  private static final int CLI_PORTAL_ERROR_CODE_EXECUTE_ERROR  = 0X5442;  

  private static final int CLI_UTILITY_ERROR_CODE_CAPTURE_FEATURE_NOT_AVA  = 0X5420;
  private static final int CLI_UTILITY_ERROR_CODE_CAPTURE_EXECUTE_ERROR  = 0X5421;
  private static final int CLI_UTILITY_ERROR_CODE_DUPLICATE_FEATURE_NOT_AVA  = 0X5422;
  private static final int CLI_UTILITY_ERROR_CODE_DUPLICATE_EXECUTE_ERROR  = 0X5423;
  private static final int CLI_UTILITY_ERROR_CODE_INVALID_COMMAND  = 0X5424;
  /**
   * The BRT codes move to the high byte 0x56; 0x5600 is 22016. They run from 0x5600 to 0x5606
   * without gaps.
   */
  private static final int CLI_BRT_ERROR_CODE_NOT_ACCESSIBLE = 0x5600;
  private static final int CLI_BRT_ERROR_CODE_INVALID_NOT_ENOUGH_PARAMETERS = 0x5601;
  private static final int CLI_BRT_ERROR_CODE_INVALID_COMMAND = 0x5602;
  private static final int CLI_BRT_ERROR_CODE_INVALID_DATE_FORMAT = 0x5603;
  private static final int CLI_BRT_ERROR_CODE_INVALID_END_DATE = 0x5604;
  private static final int CLI_BRT_ERROR_CODE_NO_BAD_BLOCKS = 0x5605;
  private static final int CLI_BRT_ERROR_CODE_OUTPUT_FILE_COULD_NOT_BE_CREATED = 0x5606;

}
