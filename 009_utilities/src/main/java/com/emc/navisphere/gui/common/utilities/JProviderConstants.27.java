package com.emc.navisphere.gui.common.utilities;

/**
 * Holds only constants. Each field is a static final int set from a literal, so Java inlines its
 * value into every class that reads it. After changing a value, recompile every class that uses
 * it, or those classes keep the old number.
 */
public class JProviderConstants {

    /**
     * All families of codes here share one int space. No two constants have the same value, so a
     * value maps back to exactly one constant, and any of them can be a case label in the same
     * switch. A duplicate value would be a compile error if both appeared as labels, so pick new
     * values outside every range already used below.
     */
    public static final class NAVProviderErrorCodes {

        //////////Start of CLI error codes.
        public static final int CLI_MIRROR_ERROR_CODE_MIRROR_NOT_ACTIVE                    =    0x04DB5;
        /**
         * The mirror codes run without gaps from 0x04DB5 (19893) to 0x04DBF (19903). The next
         * value, 0x04DC0, is already taken by the analyzer block.
         */
        public static final int CLI_MIRROR_ERROR_CODE_FRACTURE_IMAGE                       =    0x04DB6;
        public static final int CLI_MIRROR_ERROR_CODE_SYNCHRONIZE_IMAGE                    =    0x04DB7;
        /**
         * The mirror values increase by one per line in the order declared. For example, 0x04DB8 =
         * 19896.
         */
        public static final int CLI_MIRROR_ERROR_CODE_PROMOTE_IMAGE                        =    0x04DB8;
        public static final int CLI_MIRROR_ERROR_CODE_IMAGE_NOT_FOUND                      =    0x04DB9;
        public static final int CLI_MIRROR_ERROR_CODE_REMOVE_IMAGE                         =    0x04DBA;
        public static final int CLI_MIRROR_ERROR_CODE_CONSUMED_LU_BY_SNAPCOPY              =    0x04DBB;
        public static final int CLI_MIRROR_ERROR_CODE_LU_IS_MIGRATING                      =    0x04DBC;
        public static final int CLI_MIRROR_ERROR_CODE__LU_IS_PRIVATE                       =    0x04DBD;
        public static final int CLI_MIRROR_ERROR_CODE_IMAGE_NOT_VALID                      =    0x04DBE;
        public static final int CLI_MIRROR_ERROR_CODE_SETFEATURE_ON_THINLUN_UNSUPPORTED    =    0x04DBF;

        /**
         * Analyzer codes start at 0x04DC0, right after the last mirror code. The provider code
         * below sits alone at 0x04DD0, leaving 0x04DC3 through 0x04DCF unused here.
         */
        public static final int CLI_ANALYZER_ERROR_CODE_INVALID_COMMAND                    =    0x04DC0;
        public static final int CLI_ANALYZER_ERROR_CODE_PROVIDER_NOT_AVA                   =    0x04DC1;
        public static final int CLI_ANALYZER_ERROR_CODE_EXECUTE_ERROR                      =    0x04DC2;
        /**
         * The prefix is CLI_PROVIDER, but it shares the 0x04Dxx neighbourhood with the analyzer
         * codes. Its value is 0x04DD0 = 19920.
         */
        public static final int CLI_PROVIDER_ERROR_CODE_INVALID_COMMAND                    =    0x04DD0;

        /**
         * The 0x053xx range is split among several CLI families, each starting on a multiple of
         * 0x10: 0x05300, 0x05320, 0x05340, 0x053A0, 0x053D0 and 0x053F0. Lun migration uses
         * 0x05300 (21248) to 0x0530B, twelve codes.
         */
        public static final int CLI_LUNMIGRATION_ERROR_CODE_INVALID_COMMAND                =    0x05300;
        public static final int CLI_LUNMIGRATION_ERROR_CODE_FEATURE_NOT_AVA                =    0x05301;
        /**
         * Lun migration values increase by one in declaration order, so this one is 0x05302 =
         * 21250.
         */
        public static final int CLI_LUNMIGRATION_ERROR_CODE_FEATURE_NOT_SUPPORTED          =    0x05302;
        public static final int CLI_LUNMIGRATION_ERROR_CODE_EXECUTE_ERROR                  =    0x05303;
        public static final int CLI_LUNMIGRATION_ERROR_CODE_SPEC_MIGRATION_NOT_AVA         =    0x05304;
        public static final int CLI_LUNMIGRATION_ERROR_CODE_SPEC_SOURCE_NOT_AVA            =    0x05305;
        public static final int CLI_LUNMIGRATION_ERROR_CODE_BASE_CANNOT_BE_HOT_SPARE       =    0x05306;
        public static final int CLI_LUNMIGRATION_ERROR_CODE_SPEC_DEST_NOT_AVA              =    0x05307;
        public static final int CLI_LUNMIGRATION_ERROR_CODE_DEST_LU_INTERNAL               =    0x05308;
        public static final int CLI_LUNMIGRATION_ERROR_CODE_SOURCE_LU_INTERNAL             =    0x05309;
        public static final int CLI_LUNMIGRATION_ERROR_CODE_SESSION_PRIVATE                =    0x0530A;
        public static final int CLI_LUNMIGRATION_ERROR_CODE_SOURCE_HAS_SNAPS               =    0x0530B;

        /**
         * Connection codes take 0x05320 to 0x05323. That leaves 0x0530C to 0x0531F free between
         * this block and the lun migration block.
         */
        public static final int CLI_CONNECTION_ERROR_CODE_INVALID_COMMAND                  =    0x05320;
        public static final int CLI_CONNECTION_ERROR_CODE_CONNECTION_FEATURE_NOT_AVA       =    0x05321;
        public static final int CLI_CONNECTION_ERROR_CODE_CONNECTION_NOT_SUPPORRED         =    0x05322;
        public static final int CLI_CONNECTION_ERROR_CODE_CONNECTION_EXECUTE_ERROR         =    0x05323;

        /**
         * Group codes 0x05340 to 0x05349 are consecutive. The block then continues at 0x0535A, not
         * 0x0534A.
         */
        public static final int CLI_GROUP_ERROR_CODE_EXECUTE_TOO_MANY_GROUPS               =    0x05340;
        public static final int CLI_GROUP_ERROR_CODE_INVALID_CANNOT_LOCATE_GROUP           =    0x05341;
        public static final int CLI_GROUP_ERROR_CODE_INVALID_GROUPHASMEMBERS               =    0x05342;
        public static final int CLI_GROUP_ERROR_CODE_INVALID_CANNOT_LOCATE_MIRROR          =    0x05343;
        public static final int CLI_GROUP_ERROR_CODE_INVALID_MIRROR_DOES_NOT_HAVE_1_IMAGE  =    0x05344;
        public static final int CLI_GROUP_ERROR_CODE_INVALID_REMOTEID_REQUIRED             =    0x05345;
        public static final int CLI_GROUP_ERROR_CODE_INVALID_REMOTEID_CANNOT_BE_LOCAL      =    0x05346;
        public static final int CLI_GROUP_ERROR_CODE_INVALID_REMOTEID_NOT_IN_MIRROR        =    0x05347;
        public static final int CLI_GROUP_ERROR_CODE_INVALID_COMBINATION_ALREADY_IN_A_GROUP=    0x05348;
        public static final int CLI_GROUP_ERROR_CODE_INVALID_REMOTES_MUST_BE_ON_SAME_ARRAY =    0x05349;
        /**
         * Values 0x0534A through 0x05359 belong to no constant in this class. The group block
         * resumes here and ends at 0x0535C, so the next value after it is 0x0535D.
         */
        public static final int CLI_GROUP_ERROR_CODE_GROUP_MEMBER_NOT_FOUND                =    0x0535A;
        public static final int CLI_GROUP_ERROR_CODE_GROUP_MISSING_MIRROR_NOT_FOUND        =    0x0535B;
        public static final int CLI_GROUP_ERROR_CODE_GROUP_NAME_ALREADY_BEEN_USED          =    0x0535C;


        /**
         * These blocks are not in numeric order in the file. Security (0x053F0) comes before
         * directory (0x053A0) and iSNS (0x053D0), so check the whole list, not just the
         * neighbouring lines, before taking a value.
         */
        public static final int CLI_SECURITY_ERROR_CODE_INVALID_COMMAND                    =    0x053F0;
        public static final int CLI_SECURITY_ERROR_CODE_FEATURE_NOT_AVA                    =    0x053F1;
        public static final int CLI_SECURITY_ERROR_CODE_EXECUTE_ERROR                      =    0x053F2;

        /**
         * Directory codes take 0x053A0 to 0x053A2, which is below both the security block above
         * and the iSNS block below.
         */
        public static final int CLI_DIRECTORY_ERROR_CODE_INVALID_COMMAND                   =    0x053A0;
        public static final int CLI_DIRECTORY_ERROR_CODE_FEATURE_NOT_AVA                   =    0x053A1;
        public static final int CLI_DIRECTORY_ERROR_CODE_EXECUTE_ERROR                     =    0x053A2;

        /**
         * iSNS codes take 0x053D0 to 0x053D3. That leaves 0x053D4 to 0x053EF free below the
         * security block.
         */
        public static final int CLI_ISNS_ERROR_CODE_INVALID_COMMAND                        =    0x053D0;
        public static final int CLI_ISNS_ERROR_CODE_ISNS_FEATURE_NOT_AVA                   =    0x053D1;
        public static final int CLI_ISNS_ERROR_CODE_ISNS_NOT_SUPPORRED                     =    0x053D2;
        public static final int CLI_ISNS_ERROR_CODE_ISNS_EXECUTE_ERROR                     =    0x053D3;

        /**
         * Portal codes use 0x05440 to 0x05442. The utility block that follows is numerically
         * lower, at 0x05420.
         */
        public static final int CLI_PORTAL_ERROR_CODE_INVALID_COMMAND                      =    0x05440;
        public static final int CLI_PORTAL_ERROR_CODE_FEATURE_NOT_AVA                      =    0x05441;
        public static final int CLI_PORTAL_ERROR_CODE_EXECUTE_ERROR                        =    0x05442;

        /**
         * Utility codes take 0x05420 to 0x05424, five consecutive values ending just below the
         * portal block's 0x05440.
         */
        public static final int CLI_UTILITY_ERROR_CODE_CAPTURE_FEATURE_NOT_AVA             =    0x05420;
        public static final int CLI_UTILITY_ERROR_CODE_CAPTURE_EXECUTE_ERROR               =    0x05421;
        public static final int CLI_UTILITY_ERROR_CODE_DUPLICATE_FEATURE_NOT_AVA           =    0x05422;
        public static final int CLI_UTILITY_ERROR_CODE_DUPLICATE_EXECUTE_ERROR             =    0x05423;
        public static final int CLI_UTILITY_ERROR_CODE_INVALID_COMMAND                     =    0x05424;

        /**
         * BRT codes run without gaps from 0x05600 (22016) to 0x0560E (22030), fifteen values.
         */
        public static final int CLI_BRT_ERROR_CODE_NOT_ACCESSIBLE                          =    0x05600;
        public static final int CLI_BRT_ERROR_CODE_INVALID_NOT_ENOUGH_PARAMETERS           =    0x05601;
        public static final int CLI_BRT_ERROR_CODE_INVALID_COMMAND                         =    0x05602;
        /**
         * The BRT values increase by one per line. This is 0x05603 = 22019.
         */
        public static final int CLI_BRT_ERROR_CODE_INVALID_DATE_FORMAT                     =    0x05603;
        public static final int CLI_BRT_ERROR_CODE_INVALID_END_DATE                        =    0x05604;
        public static final int CLI_BRT_ERROR_CODE_NO_BAD_BLOCKS                           =    0x05605;
        public static final int CLI_BRT_ERROR_CODE_OUTPUT_FILE_COULD_NOT_BE_CREATED        =    0x05606;
        public static final int CLI_BRT_ERROR_CODE_INVALID_INPUT_FILE                      =    0x05607;
        public static final int CLI_BRT_ERROR_CODE_INPUT_FILE_COULD_NOT_BE_OPENED          =    0x05608;
        public static final int CLI_BRT_ERROR_CODE_CLEAN_FAILED_IN_LUNS                    =    0x05609;
        public static final int CLI_BRT_ERROR_CODE_ERROR_GETTING_EVENTS                    =    0x0560A;
        public static final int CLI_BRT_ERROR_CODE_INCORRECT_INPUT_FILE                    =    0x0560B;
        public static final int CLI_BRT_ERROR_CODE_UNKNOWN_EXCEPTION                       =    0x0560C;
        public static final int CLI_BRT_ERROR_CODE_SUCCESS_WITH_ERRORS                     =    0x0560D;
        public static final int CLI_BRT_ERROR_CODE_CLEAN_SESSION_TIMEOUT                   =    0x0560E;

        /**
         * The trailing comments give each value in decimal. For example, 0x05700 = 0x57 * 256 = 87
         * * 256 = 22272, and the block ends at 0x0570E = 22286.
         */
        public static final int CLI_EMCONFIG_ERROR_CODE_GET_USAGE                          =    0x05700;  /** 22272 */
        public static final int CLI_EMCONFIG_ERROR_CODE_INVALID_ARGUMENT                   =    0x05701;  /** 22273*/
        public static final int CLI_EMCONFIG_ERROR_CODE_TOO_FEW_PARAMS                     =    0x05702;  /**22274; */
        public static final int CLI_EMCONFIG_ERROR_CODE_TOO_MANY_PARAMS                    =    0x05703;  /**22275; */
        public static final int CLI_EMCONFIG_ERROR_CODE_BAD_FIRST_OPTION                   =    0x05704;  /**22276; */
        public static final int CLI_EMCONFIG_ERROR_CODE_UNKNOWN_OPTION                     =    0x05705;  /**22277; */
        /**
         * 0x05706 = 22272 + 6 = 22278, which matches the decimal note on this line.
         */
        public static final int CLI_EMCONFIG_ERROR_CODE_CAN_NOT_LOAD_FILE                  =    0x05706;  /**22278; */
        public static final int CLI_EMCONFIG_ERROR_CODE_INACCESSIBLE_CMD                   =    0x05707;  /**22279; */
        public static final int CLI_EMCONFIG_ERROR_CODE_NOT_SUPPORTED                      =    0x05708;  /**22280; */
        public static final int CLI_EMCONFIG_ERROR_CODE_COMMAND_NOT_VALID                  =    0x05709;  /**22281; */
        public static final int CLI_EMCONFIG_ERROR_CODE_EMSA_NOT_FOUND                     =    0x0570A;  /**22282; */
        public static final int CLI_EMCONFIG_ERROR_CODE_EMSA_SAVE_CONFIG_FAILED            =    0x0570B;  /**22283; */
        public static final int CLI_EMCONFIG_ERROR_CODE_INVALID_TEMPLATE_NAME              =    0x0570C;  /**22284; */
        public static final int CLI_EMCONFIG_ERROR_CODE_CLASSIC_SUBCMD_PARSE_SUCCESS       =    0x0570D;  /**22285; */
        public static final int CLI_EMCONFIG_ERROR_CODE_CLASSIC_SUBCMD_PARSE_FAILURE       =    0x0570E;  /**22286; */


        //////////End of CLI error codes.

        //////////Start of NAVIALU error codes.

        /** Mirror requested a MetaLun and the name is already used. */
        public static final int NAVIALU_MR_NAME_ALREADY_USED = 20032;
        /** Mirror requested a MetaLu Comp but the LU is dirty. */
        public static final int NAVIALU_MR_LU_IS_DIRTY = 20033;
        /** Bundle Generic Exception message */
        public static final int NAVIALU_GENERIC_EXCEPTION = 0x04E42;
        /**
         * Bundle Transaction Exception message - not a "pretty", user friendly
         * message but suitable when nothing else fits.
         */
        public static final int NAVIALU_TRANSACTION_EXCEPTION = 0x04E43;
        /** MLU is private. */
        public static final int NAVIALU_MR_LU_IS_PRIVATE = 0x04E44;
        /** MLU consumed by aggregate */
        public static final int NAVIALU_MR_CONSUMED_BY_AGGREGATE = 0x04E45;
        /** Not the only driver */
        public static final int NAVIALU_MR_OTHER_DRIVERS_FOUND = 0x04E46;
        /** LU in expanding state */
        public static final int NAVIALU_MR_LU_IN_EXPANDING_STATE = 0x04E47;
        /** LU is in LU shutdown state */
        public static final int NAVIALU_MR_LU_IN_SHUTDOWN_STATE = 0x04E48;
        /** Already reached MAX MetaLus possible */
        public static final int NAVIALU_MR_ALU_IS_MAX = 0x04E49;
        /** Already reached MAX LUs in Comp */
        public static final int NAVIALU_MR_LUN_IN_COMP_MAX = 0x04E4A;
        /** Already reached MAX Comps possible */
        public static final int NAVIALU_MR_COMP_IN_ALU_MAX = 0x04E4B;

        /** MLU is a PoolLU. */
        public static final int NAVIALU_MR_LU_IS_POOL_LUN = 0x04E4C;

        /** MLU is a DC migration lun. */
        public static final int NAVIALU_MR_LU_IN_DC_MIGRATION = 0x04E4D;

        /** MLU is a DC migration lun and is marked done */
        public static final int NAVIALU_MR_LU_DC_MIGRATION_DONE = 0x04E4E;

        //////////Start of NAVIFAR error codes.
        /** Bunch of FAR errors */
        /** Bundle Generic Exception message */
        public static final int NAVIFAR_GENERIC_EXCEPTION = 0x04F40;
        /**
         * Together with the generic code above, FAR codes run from 0x04F40 (20288) to 0x04F4B
         * without gaps. The last code below then jumps to 0x04F50.
         */
        public static final int NAVIFAR_MIRROR_NAME_LENGTH_EXCEEDS_MAX = 0x04F41;
        public static final int NAVIFAR_MIRROR_NAME_ALREADY_USED = 0x04F42;
        /**
         * 0x04F43 = 20291. The sync namesake of this code is 0x05044 = 20548, which is 257 (0x101)
         * higher.
         */
        public static final int NAVIFAR_MIRROR_INVALID_NUMBER_OF_LUS = 0x04F43;
        /** Mirror group name length exceeds the maximum. */
        public static final int NAVIFAR_MIRROR_GROUP_NAME_LENGTH_EXCEEDS_MAX = 0x04F44;
        /** Mirror group name already used. */
        public static final int NAVIFAR_MIRROR_GROUP_NAME_ALREADY_USED = 0x04F45;
        /** Cannot add driver. */
        public static final int NAVIFAR_CANNOT_ADD_DRIVER = 0x04F46;
        /** Cannot remove driver. */
        public static final int NAVIFAR_CANNOT_REMOVE_DRIVER = 0x04F47;
        /** SP is not Primary or Controlling */
        public static final int NAVIFAR_SP_NOT_PRIMARY_OR_CONTROLLING = 0x04F48;
        /** MirrorGroupname has invalid characters */
        public static final int NAVIFAR_MIRROR_GROUP_NAME_INVALID_CHARACTERS = 0x04F49;
        /** Lu is participating in a mirror. */
        public static final int NAVIFAR_LU_PARTICIPATING_IN_MIRROR = 0x04F4A;
        /** Mirror connection is already enabled */
        public static final int NAVIFAR_MIRROR_CONNECTION_ALREADY_ENABLED = 0x04F4B;
        /** LU is not available */
        public static final int NAVIFAR_LU_NOT_AVAILABLE = 0x04F50;

        //////////Start of NAVISYNC error codes.
        /** Bunch of SYNC errors */
        /** Bundle Generic Exception message */
        public static final int NAVISYNC_GENERIC_EXCEPTION = 0x05040;

        /**
         * Sync codes fill 0x05040 (20544) through 0x05051 with no gaps, once the rolling-back code
         * at the end of this block is counted.
         */
        public static final int NAVISYNC_MIRROR_POLL_FAILED = 0x05041;

        /**
         * Each mirror code here has a FAR namesake that is exactly 0x101 lower. For example,
         * 0x04F41 + 0x101 = 0x05042. The two generic codes differ by 0x100 instead (0x04F40 and
         * 0x05040), so no single offset maps one family onto the other.
         */
        public static final int NAVISYNC_MIRROR_NAME_LENGTH_EXCEEDS_MAX = 0x05042;

        public static final int NAVISYNC_MIRROR_NAME_ALREADY_USED = 0x05043;

        public static final int NAVISYNC_MIRROR_INVALID_NUMBER_OF_LUS = 0x05044;

        /**
         * 0x05045 = 20549. The FAR code with the same suffix is 0x04F44 = 20292.
         */
        public static final int NAVISYNC_MIRROR_GROUP_NAME_LENGTH_EXCEEDS_MAX = 0x05045;

        public static final int NAVISYNC_MIRROR_GROUP_NAME_ALREADY_USED = 0x05046;

        public static final int NAVISYNC_MIRROR_LUNS_NOT_READY = 0x05047;

        /**
         * 0x05048 and 0x05049 are the last consecutive values before the group name codes at
         * 0x0504B. The value between them, 0x0504A, is declared at the end of this block.
         */
        public static final int NAVISYNC_MIRROR_SECONDARY_ALREADY_EXISTS = 0x05048;

        public static final int NAVISYNC_MIRROR_SECONDARY_SAME_AS_PRIMARY = 0x05049;

        /** Mirror group name invalid */
        public static final int NAVISYNC_MIRROR_GROUP_NAME_INVALID = 0x0504B;

        /** Mirror group description invalid */
        public static final int NAVISYNC_MIRROR_GROUP_DESCRIPTION_INVALID = 0x0504C;

        /**
         * The WIL codes take 0x0504D, 0x0504F, 0x05050 and 0x05051. They are interleaved with the
         * lu-not-available code at 0x0504E.
         */
        public static final int NAVISYNC_WIL_METALUN_NOT_SUPPORTED = 0x0504D;

        /**
         * This is 0x0504E. The FAR family's code with the same suffix is 0x04F50, so a check must
         * compare against the constant of the family that raised the error.
         */
        public static final int NAVISYNC_LU_NOT_AVAILABLE = 0x0504E;

        public static final int NAVISYNC_WIL_POOLLUN_NOT_SUPPORTED = 0x0504F;

        /**
         * 0x05050 = 20560. It follows the pool lun code at 0x0504F.
         */
        public static final int NAVISYNC_WIL_PRIVATELUN_NOT_SUPPORTED = 0x05050;

        public static final int NAVISYNC_WIL_SHRINKING_OR_EXPANDING_MLU_NOT_SUPPORTED = 0x05051;

        /**
         * The value 0x0504A lies between 0x05049 and 0x0504B even though it is declared last. With
         * it, the sync block has no free value inside it, and the next unused value is 0x05052.
         */
        public static final int NAVISYNC_MIRROR_PRIMARY_IS_ROLLING_BACK =       0x0504A;



        ///////////Start of NPO error codes.
        /** Npo Domain is in idle state */
        public static final int NPO_ERROR_NPO_IDLE_STATE = 0x05100;
        /** Npo REMOVE collection class of the goal exists in fall back policy. */
        public static final int NPO_ERROR_REMOVEGOAL_IN_FALLBACK_POLICY = 0x05101;
        /** Npo Domain delete Fallback Not supported */
        public static final int NPO_ERROR_DELETE_FALLBACK_POLICY = 0x05102;
        /** Npo Collection Class contained */
        public static final int NPO_ERROR_CLASS_CONTAINED = 0x05103;
        /** Npo Collection Policy contained */
        public static final int NPO_ERROR_POLICY_CONTAINED = 0x05104;
        /** Npo Default class cannot be removed */
        public static final int NPO_ERROR_BACKGROUNDCLASS_CANNOT_REMOVED = 0x05105;
        /** MAX Class works reached */
        public static final int NPO_ERROR_CODE_MAXCLASSES_REACHED = 0x05106;
        /** MAX Policy works reached */
        public static final int NPO_ERROR_CODE_MAXPOLICIES_REACHED = 0x05107;
        /** MAX Schedule works reached */
        public static final int NPO_ERROR_CODE_MAXSCHEDULES_REACHED = 0x05108;
        /**
         * 0x05109 is the last consecutive NPO value from 0x05100. The next NPO code is 0x05114, so
         * 0x0510A to 0x05113 belong to no constant here.
         */
        public static final int NPO_ERROR_EVENT_NOT_EXIST = 0x05109;
        /** Target is already contained in the class. */
        public static final int NPO_ERROR_TARGET_ALREADY_CONTAINED = 0x05114;
        /** Target is not contained in the class. */
        public static final int NPO_ERROR_TARGET_NOT_CONTAINED = 0x05115;
        /** REMOVE collection class of the goal exists in schedule policy */
        public static final int NPO_ERROR_REMOVEGOAL_IN_SCHEDULE_POLICY = 0x05116;
        /** Npo Domain is in running state */
        public static final int NPO_ERROR_NPO_RUNNING_STATE = 0x0511E;
        /** Npo Domain is in measuring state */
        public static final int NPO_ERROR_NPO_MEASURING_STATE = 0x0511F;
        /** Npo Domain only support one policy now */
        public static final int NPO_ERROR_NPO_ONE_POLICY_ALLOWED = 0x05120;
        /** Setting classes to the driver failed */
        public static final int NPO_ERROR_SET_CLASSES_TO_DRIVER = 0x05121;
        /** Collection class has no goal. */
        public static final int NPO_ERROR_CLASS_HAS_NO_GOAL = 0x05122;
        /** Collection class is already contained. */
        public static final int NPO_ERROR_CLASS_ALREADY_CONTAINED = 0x05123;
        /** Collection class is not contained. */
        public static final int NPO_ERROR_CLASS_NOT_CONTAINED = 0x05124;
        /** Modify Fallback Policy is not supported. */
        public static final int NPO_ERROR_MODIFY_FALLBACK_POLICY = 0x05125;
        /** Npo Collection Policy not contained */
        public static final int NPO_ERROR_POLICY_NOT_CONTAINED = 0x05133;
        /** Npo Collection Event is already contained */
        public static final int NPO_ERROR_EVENT_ALREADY_CONTAINED = 0x05135;
        /** Npo Domain is no active policy */
        public static final int NPO_ERROR_NO_ACTIVE_POLICY = 0x0513E;
        /** Error code for zip exception */
        public static final int NPO_ERROR_ZIP = 0x0513F;
        /** Error code for file not found */
        public static final int NPO_ERROR_FILE_NOT_FOUND = 0x05140;
        /** Error code for archive creator busy*/
        public static final int NPO_ERROR_ARCHIVE_CREATOR_BUSY = 0x05141;
        /** Error code for delete archive*/
        public static final int NPO_ERROR_DELETE_ARCHIVE = 0x05142;
        /** Error code for archive not created*/
        public static final int NPO_ERROR_ARCHIVE_NOTCREATED = 0x05143;
        /** Error code for null digest */
        public static final int NPO_ERROR_NULL_DIGEST = 0x05149;
        /** Error code for null persistent content */
        public static final int NPO_ERROR_NULL_PERSISTENT_CONTENT = 0x0514A;
        /** Error code for inablity to read persisted object */
        public static final int NPO_ERROR_READ_PERSISTENT_FILE = 0x0514B;
        /** Error code when update of persisted file fails */
        public static final int NPO_ERROR_UPDATE_PERSISTENT_FILE = 0x0514C;
        /** NPO Performance class not exist. */
        public static final int NPO_ERROR_CLASS_NOT_EXIST = 0x05154;
        /** NPO Performance policy is active. */
        public static final int NPO_ERROR_POLICY_ACTIVE = 0x05155;
        /** MAX Classes in a policy works reached */
        public static final int NPO_ERROR_CODE_MAXCLASSINAPOLICY_REACHED = 0x05156;
        /** Npo Collection Class is already running */
        public static final int NPO_ERROR_CLASS_RUNNING = 0x0515F;
        /** MAX Luns in a class works reached */
        public static final int NPO_ERROR_CODE_MAXLUNINACLASS_REACHED = 0x05160;
        /** MAX SGs in a class works reached */
        public static final int NPO_ERROR_CODE_MAXSGINACLASS_REACHED = 0x05161;

        /** Wwn format is not expected */
        public static final int NPO_ERROR_INVALID_WWN = 0x05162;
        /** Npo Collection Class is measuring a goal */
        public static final int NPO_ERROR_CLASS_MEASURING = 0x05163;
        /** Public Lun not exist. */
        public static final int NPO_ERROR_PUBLIC_LUN_NOT_EXIST = 0x05164;
        /** SG not existed*/
        public static final int NPO_ERROR_SG_NOT_EXIST = 0x05165;
        /** Class not accessible*/
        public static final int NPO_ERROR_NOT_ACCESSIBLE = 0x05166;
        /** NPO collection goal type is invalid. */
        public static final int NPO_ERROR_CLASS_INVALID_GOALTYPE = 0x0516A;
        /** NPO collection policy not existed. */
        public static final int NPO_ERROR_POLICY_NOT_EXISTED = 0x05170;
        /** NPO collection schedule is Running. */
        public static final int NPO_ERROR_SCHEDULE_RUNNING = 0x05171;
        /** NPO collection schedule conflict*/
        public static final int NPO_ERROR_SCHEDULE_CONFLICT = 0x05172;
        /** SP is in degraded mode*/
        public static final int NPO_ERROR_SP_DEGRADED = 0x0517B;
        /** new add class has overlapped IO classes in policy.*/
        public static final int NPO_ERROR_CLASS_IO_OVERLAP =0x0517C;
        /** ADD CLASS, the luns or srcs is redundant with that in the class*/
        public static final int NPO_ERROR_REDUNDANT_STRING = 0x0517D;
        /** Npo Collection Policy incomplete */
        public static final int NPO_ERROR_POLICY_INCOMPLETE = 0x05185;
        /** Npo Collection Policy broken */
        public static final int NPO_ERROR_POLICY_BROKEN = 0x05186;
        /** Npo Collection Policy null string */
        public static final int NPO_ERROR_NULL_STRING = 0x0518F;
        /** NPO string limit exceeded */
        public static final int NPO_EXCEED_STRING_LIMIT = 0x05190;

        ///////////Start of NPO warning codes.
        /**The goal was not attained during the policy's shift time.*/
        public static final int NPO_ERROR_FAIL_CONVERGE = 0x051E0;

        /**The goal is attained successfully during the policy's shift time.*/
        public static final int NPO_GOAL_ATTAINED = 0x051E1; 
        /**The goal has been attained during the policy's shift time, but fail later.*/
        public static final int NPO_ERROR_CONVERGE_THEN_FAIL = 0x051E2;
        /** Fallback class has disabled performance */
        public static final int NPO_WARNING_DISABLE_FALLBACK = 0x051E3;

        /** Suspended Event */
        public static final int NPO_WARNING_SUSPEND_EVENT = 0x051E4;
        /** NPO Fallback Lun Unbounded Warning **/
        public static final int NPO_WARNING_FALLBACK_LUN_UNBOUND=0x051E5;

        /** error code for generic invalid input exception*/
        public static final int NPO_INVALID_INPUT = 0x051FE;
        /** error code for unknown exception */
        public static final int NPO_UNKNOWN_EXCEPTION = 0x051FF;

        /////////////////////////////////////Start of Navi Connectivity and Monitoring possible errors
        public static final int NAVICONN_REDIRECTOR_ERROR_NOT_LOCAL                        =       0x05200;
        /**
         * Connectivity codes run without gaps from 0x05200 (20992) to 0x05220 (21024),
         * thirty-three values. They sit between the NPO range (0x051xx) and the CLI lun migration
         * block at 0x05300.
         */
        public static final int NAVICONN_FEATURE_IS_NOT_ENABLED                            =       0x05201;
        public static final int NAVICONN_DUPLICATE_USER_ACCOUNT_FULL                       =       0x05202;
        public static final int NAVICONN_PORTID_IS_INVALID                                 =       0x05203;
        public static final int NAVICONN_PORT_CONTAINS_A_PORTAL                            =       0x05204;
        public static final int NAVICONN_PORTAL_IP_IS_NOT_UNIQUE                           =       0x05205;
        public static final int NAVICONN_PORTAL_GATEWAY_UNREACHABLE                        =       0x05206;
        public static final int NAVICONN_INVALID_GROUPNAME_NON_UNIQUE                      =       0x05207;
        public static final int NAVICONN_LOCAL_USER_EXISTS                                 =       0x05208;
        public static final int NAVICONN_INVALID_ACCOUNT_NON_UNIQUE                        =       0x05209;
        public static final int NAVICONN_PING_START_ERROR                                  =       0x0520A;
        /**
         * 0x0520B = 20992 + 11 = 21003, counted from the block's first value at 0x05200.
         */
        public static final int NAVICONN_INVALID_COMMAND_ID                                =       0x0520B;
        public static final int NAVICONN_DESTROY_PORTAL_GROUP_NOT_EMPTY                    =       0x0520C;
        public static final int NAVICONN_NO_PORTS_FOUND                                    =       0x0520D;
        public static final int NAVICONN_INVALID_SP_ID                                     =       0x0520E;
        public static final int NAVICONN_FEATURE_NOT_LOCATED                               =       0x0520F;
        public static final int NAVICONN_GET_PARAMETER_BY_NAME_FAILURE                     =       0x05210;
        public static final int NAVICONN_INVALID_HEXPASSWORD_LENGTH                        =       0x05211;
        public static final int NAVICONN_INVALID_HEXPASSWORD_CHAR                          =       0x05212;
        public static final int NAVICONN_ROUTE_FEATURE_IS_NOT_ENABLED                      =       0x05213;
        public static final int NAVICONN_ROUTE_ADD_FAILURE                                 =       0x05214;
        public static final int NAVICONN_DUPLICATE_ROUTE_ENTRY                             =       0x05215;
        public static final int NAVICONN_REQUIRED_NETWORK_VALUE_DEST                       =       0x05216;
        public static final int NAVICONN_REQUIRED_NETWORK_VALUE_MASK                       =       0x05217;
        public static final int NAVICONN_REQUIRED_NETWORK_VALUE_GW                         =       0x05218;
        public static final int NAVICONN_REQUIRED_NETWORK_VALUE_INTF                       =       0x05219;
        public static final int NAVICONN_REQUIRED_METRIC_VALUE                             =       0x0521A;
        public static final int NAVICONN_ROUTE_NON_PERSISTENT                              =       0x0521B;
        public static final int NAVICONN_GATEWAY_UNREACHABLE                               =       0x0521C;
        public static final int NAVICONN_INVALID_MASK                                      =       0x0521D;
        public static final int NAVICONN_INVALID_SOURCE_ADDRESS                            =       0x0521E;
        public static final int NAVICONN_INVALID_GATEWAY_ADDRESS                           =       0x0521F;
        /**
         * This is the highest connectivity value, 0x05220. The CLI connection block starts at
         * 0x05320, leaving 0x05221 to 0x052FF unused by any constant here.
         */
        public static final int NAVICONN_INVALID_DEST_ADDRESS                              =       0x05220;
        //////////////////////////////////////End of Connectivity errors
    }
}
