package com.emc.navisphere.gui.common.utilities;

/**
 * Nested constant holder classes for auto-tiering, compression, caching, disk,
 * DNS, duplex and event-manager values.
 */
public class JProviderConstants
{
   /**
    * Numbered 1 through 7 starting at Sunday, the same scheme as java.util.Calendar.DAY_OF_WEEK;
    * subtract 1 before using a day as a zero-based array index.
    */
   public static final class AUTO_TIERING_DAYS_OF_WEEK
   {
      public static final int SUNDAY = 1;
      public static final int MONDAY = 2;
      public static final int TUESDAY = 3;
      public static final int WEDNESDAY = 4;
      public static final int THURSDAY = 5;
      public static final int FRIDAY = 6;
      public static final int SATURDAY = 7;
   }

   /**
    * IDs run opposite to declaration order: extreme performance is 0 and capacity is 2, so sorting
    * by ID ascending lists extreme performance first.
    */
   public static final class AUTO_TIERING_INFO_TIER_ID
   {
      public static final int AUTO_TIERING_INFO_CAPACITY_TIER_ID = 2;
      public static final int AUTO_TIERING_INFO_PERFORMANCE_TIER_ID = 1;
      public static final int AUTO_TIERING_INFO_EXTREME_PERFORMANCE_TIER_ID = 0;
   }

   /**
    * Valid modes are only 0 and 1; 252 through 255 are status markers at the top of the unsigned
    * byte range. Cast to a Java byte they turn negative, for example (byte) 255 is -1.
    */
   public static final class DUPLEX_MODE
   {
      /** Half Duplex */
      public static final int DUPLEX_MODE_HALF = 0;
      /** Full Duplex */
      public static final int DUPLEX_MODE_FULL = 1;
      /** Duplex mode not supported */
      public static final int DUPLEX_MODE_UNSPECIFIED = 252;
      /** Duplex mode invalid */
      public static final int DUPLEX_MODE_INVALID = 253;
      /** Duplex mode is INDETERMINED */
      public static final int DUPLEX_MODE_INDETERMIN = 254;
      /** Duplex mode is NA */
      public static final int DUPLEX_MODE_NA = 255;
   }
   
   public static final class DNS_SETTING_TYPE
   {
      public static final int DNS_SETTING_TYPE_INVALID = 0;
      public static final int DNS_SETTING_TYPE_MANAGEMENT = 1;
      /**
       * MAX aliases the last real value, so it is inclusive here (v <= MAX), unlike the EM_* Max
       * members, which are one past the last value.
       */
      public static final int DNS_SETTING_TYPE_MAX = DNS_SETTING_TYPE_MANAGEMENT;
   }
   
   public static final class BACKGROUND_OP_STATE 
   {
      public static final int BACKGROUND_NONE = 0;
      public static final int BACKGROUND_RUNNING  = 1;
      public static final int BACKGROUND_FAILED  = 2;
   }
   
   /**
    * MEDIUM is 0, so an int rate left at Java's default reads as MEDIUM; no value here marks a
    * rate as invalid.
    */
   public static final class BACKGROUND_OP_RATE
   {
      public static final int BACKGROUND_MEDIUM = 0;
      public static final int BACKGROUND_HIGH = 1;
   }
   
   /**
    * Invalid (0) and Max (5) bound the range, both exclusive: valid types are 1 through 4. A new
    * type takes Max's value and Max moves up by one.
    */
   public static final class EM_EventType
   {
      public static final int EM_EventTypeInvalid = 0; 
      public static final int EM_EventTypeGeneric = 1; 
      public static final int EM_EventTypeSP = 2; 
      public static final int EM_EventTypePerformance = 3; 
      public static final int EM_EventTypeNT = 4; 
      public static final int EM_EventTypeMax = 5; 
   }

   public static final class EM_EventLogSource
   {
      public static final int EM_EventLogSouceInvalid = 0; 
      public static final int EM_EventLogSourceApp = 1; 
      public static final int EM_EventLogSourceSystem = 2; 
      public static final int EM_EventLogSourceSecurity = 3; 
      public static final int EM_EventLogSourceMax = 4; 
   }   

    /**
     * ALL (5) lies between Invalid and Max, so a range check alone accepts it along with the four
     * graded levels 1 through 4.
     */
    public static final class EM_EventSeverity
    {
        public static final int EM_EventSeverityInvalid = 0; 
        public static final int EM_EventSeverityInformation = 1; 
        public static final int EM_EventSeverityWarning = 2; 
        public static final int EM_EventSeverityError = 3; 
        public static final int EM_EventSeverityCriticalError = 4; 
        public static final int EM_EventSeverityALL = 5; 
        public static final int EM_EventSeverityMax = 6;     
    }
   
    /**
     * Sequential codes, one per filter kind; unlike EM_FILTER_CONST they cannot be combined in a
     * mask. Valid categories are 1 through 9, with Max (10) exclusive.
     */
    public static final class EM_FilterCategory
    {
        public static final int EM_FilterCategoryInvalid = 0;
        public static final int EM_FilterCategorySingle = 1;
        public static final int EM_FilterCategoryRange = 2;
        public static final int EM_FilterCategoryIntDiscrete = 3;
        public static final int EM_FilterCategoryTime = 4;
        public static final int EM_FilterCategoryTimeRange = 5;
        public static final int EM_FilterCategoryString = 6;
        public static final int EM_FilterCategoryStringDiscrete = 7;        
        public static final int EM_FilterCategoryIntDiscreteExcld = 8;        
        public static final int EM_FilterCategoryExcludeEngMode = 9;        
        public static final int EM_FilterCategoryMax = 10;
    }   

   public static final class EM_EVPROFILE_VERSION
   {
      /**
       * MAX is one past the newest version; a new version takes 0x03 and MAX moves to 0x04.
       */
      public static final int EM_EVPROFILE_VERSION_INVALID = 0x00;
      public static final int EM_EVPROFILE_VERSION_PRE62 = 0x01;
      public static final int EM_EVPROFILE_VERSION_62 = 0x02;
      public static final int EM_EVPROFILE_VERSION_MAX = 0x03;
   }

   public static final class EM_EVENTCODE_RULE_STATUS
   {
      /**
       * These codes, together with the rule-fix and install codes (0x2008, 0x2009, 0x2010), are
       * not contiguous, so match them by equality, never by range. Any new code must stay distinct
       * from all six.
       */
      public static final int EM_EVENTCODE_RULE_SUCCESS_NUMBER = 0x2007;
      public static final int EM_EVENTCODE_RULE_WARNING_NUMBER = 0x2048;
      public static final int EM_EVENTCODE_RULE_ERROR_NUMBER = 0x2087;
   }

   public static final class EM_EVENTCODE_RULEFIX_STATUS
   {
      public static final int EM_EVENTCODE_RULEFIX_SUCCESS_NUMBER = 0x2010;
   }

   public static final class EM_EVENTCODE_INSTALL_STATUS
   {
      public static final int EM_EVENTCODE_INSTALL_SUCCESS_NUMBER = 0x2008;
      public static final int EM_EVENTCODE_INSTALL_FAILURE_NUMBER = 0x2009;
   }

   public static final class EM_EVENTMON_DATABASE
   {
      /**
       * Only zero means success; 1 through 3 are each a failure, so a caller can test ==
       * ADD_SUCCESS instead of listing the failures.
       */
      public static final int EM_EVENTMON_DATABASE_ADD_SUCCESS = 0x00;
      public static final int EM_EVENTMON_DATABASE_ALREADY_EXISTS = 0x01;
      public static final int EM_EVENTMON_DATABASE_DUPLICATE_NAME = 0x02;
      public static final int EM_EVENTMON_DATABASE_WRITE_FAILED = 0x03;
   }

   public static final class EM_EVENTPROFILE_KEYWORD
   {
      /**
       * Contiguous from 0x00 to 0x0E with no MAX member, so nothing here bounds a range check; a
       * new keyword would take 0x0F.
       */
      public static final int EM_EVENTPROFILE_KEYWORD_INVALID = 0x00;
      public static final int EM_EVENTPROFILE_KEYWORD_PROFILE = 0x01;
      public static final int EM_EVENTPROFILE_KEYWORD_SYSTEMLOG = 0x02;
      public static final int EM_EVENTPROFILE_KEYWORD_APPLICATIONLOG = 0x03;
      public static final int EM_EVENTPROFILE_KEYWORD_RESPONSE = 0x04;
      public static final int EM_EVENTPROFILE_KEYWORD_EVENT = 0x05;
      public static final int EM_EVENTPROFILE_KEYWORD_MISSING_BRACKET = 0x06;
      public static final int EM_EVENTPROFILE_KEYWORD_INVALID_TAG = 0x07;
      public static final int EM_EVENTPROFILE_KEYWORD_RESPONSE_DEF = 0x08;
      public static final int EM_EVENTPROFILE_KEYWORD_COMPOUND = 0x09;
      public static final int EM_EVENTPROFILE_KEYWORD_DAKOTA_EVENT_MONITORING_NOT_SUPPORTED=0x0A;
      public static final int EM_EVENTPROFILE_KEYWORD_MISSING_TRAP_SERVICES = 0x0B;
      public static final int EM_EVENTPROFILE_KEYWORD_EMVERSION = 0x0C;
      public static final int EM_EVENTPROFILE_KEYWORD_PROFILENAME_SUFFIX = 0x0D;
      public static final int EM_EVENTPROFILE_KEYWORD_USING_NICE_EVET_TEXT = 0x0E;
   }

   public static final class CompressionOriginalLUNType
   {
      public static final int COMPRESSION_ORIG_LUN_TYPE_INVALID            = 0;
      public static final int COMPRESSION_ORIG_LUN_TYPE_FLU                = 1;
      public static final int COMPRESSION_ORIG_LUN_TYPE_TLU                = 2;
      public static final int COMPRESSION_ORIG_LUN_TYPE_DLU                = 3;
   }

   public static final class CompressionState
   {
      public static final int COMPRESSION_STATE_INVALID                    =  0;
      public static final int COMPRESSION_STATE_INITIALIZING               =  1;
      public static final int COMPRESSION_STATE_QUEUED                     =  2;
      public static final int COMPRESSION_STATE_MIGRATING                  =  3;
      public static final int COMPRESSION_STATE_COMPRESSING                =  4;
      public static final int COMPRESSION_STATE_DECOMPRESSING              =  5;
      public static final int COMPRESSION_STATE_PAUSED                     =  6;
      public static final int COMPRESSION_STATE_SYSTEM_PAUSED              =  7;
      public static final int COMPRESSION_STATE_COMPRESSED                 =  8;
      public static final int COMPRESSION_STATE_FAULTED                    =  9;
      /**
       * The migrating states jump from 9 to 32, leaving 10 through 31 unused. A table indexed by
       * state needs at least 36 entries, and a switch or range check written for 0 through 9
       * misses these four.
       */
      public static final int COMPRESSION_STATE_MIGRATING_COMPRESSING      = 32; 
      public static final int COMPRESSION_STATE_MIGRATING_QUEUED           = 33;
      public static final int COMPRESSION_STATE_MIGRATING_FAULTED          = 34;
      public static final int COMPRESSION_STATE_MIGRATING_PAUSED           = 35;
   }

   public static final class CompressionOperation
   {
      public static final int COMPRESSION_OPERATION_INVALID                =  0;
      public static final int COMPRESSION_OPERATION_COMPRESS               =  1;
      public static final int COMPRESSION_OPERATION_DECOMPRESS             =  2;
   }

   public static final class CompressionRate
   {
      public static final int COMPRESSION_RATE_INVALID                     =  0; // Invalid
      public static final int COMPRESSION_RATE_LOW                         =  1; // High Preset Priority   - Low  Preset Rate Setting
                                                                                 // Medium Operation Priority - Low  Effective Rate Setting
      public static final int COMPRESSION_RATE_MEDIUM                      =  2; // Medium Preset Priority - Medium Preset Rate Setting
                                                                                 // Medium Operation Priority - Medium Effective Rate Setting
      public static final int COMPRESSION_RATE_HIGH                        =  3; // Low  Preset Priority   - High Preset Rate Setting
                                                                                 // Medium Operation Priority - High Effective Rate Setting
   }

   public static final class CompressionLUNDefaultOwner
   {
      public static final int COMPRESSION_LUN_DEFAULT_OWNER_SPA            = 0;
      public static final int COMPRESSION_LUN_DEFAULT_OWNER_SPB            = 1;
   }


   public static final class CompressAdminErrorCode
   {
      /**
       * The sequence skips 1902478102 and 1902478103, so these codes are not one block; match each
       * by equality. All lie below Integer.MAX_VALUE (2147483647), so an int holds them without
       * wrapping.
       */
      public static final int COMPRESS_ADMIN_ERROR_LUN_CREATION_EXCEEDS_LOW_SPACE      = 1902478097; // indicates LUN Creation Failed reaching Low Space Threshold
      public static final int COMPRESS_ADMIN_ERROR_LUN_CREATION_EXCEEDS_HARVESTING_HWM = 1902478098; // indicates LUN Creation Failed reaching Harvesting HWM
      public static final int COMPRESS_ADMIN_ERROR_LUN_CREATION_EXCEEDS_BOTH           = 1902478099; // indicates LUN Creation Failed reaching Low Space Threshold and Harvesting HWM
      public static final int COMPRESS_ADMIN_ERROR_LUN_CREATION_INSUFFICIENT_SPACE     = 1902478100; // indicates LUN Creation Failed with Insufficient Space
      public static final int COMPRESS_ADMIN_ERROR_LUN_CREATION_EXCEEDS_MAX_COUNT      = 1902478101; // indicates LUN Creation Failed exceeding max compressed LUN per system limit
      public static final int COMPRESS_ADMIN_ERROR_LUN_CREATION_POOL_NOT_READY         = 1902478104; // indicates LUN Creation Failed because the pool is not ready to accept LUN creation
      public static final int COMPRESS_ADMIN_ERROR_MIGRATION_LUN_SEVERE_ERROR          = 1902478105; // indicates serious internal error during creating the Snapshot Migration LUN
      public static final int COMPRESS_ADMIN_ERROR_LUN_CREATION_SEVERE_ERROR           = 1902478106; // indicates other serious internal error
   }
   
   public static final class CONNECTION_PROVIDER_ERROR_CODE_FROM_ADMIN
   {
        /** iSCSI CHAP password: password contains MSB character(s). */  
        public static final int INVALID_CHAR_IN_ISCSI_USER_OLD_ERR_CODE = 1901887552;
   }
   
   public static final class EFD_CACHE_MODE
   {
      /**
       * MIN and INVALID share -1, and MAX (112) is one past NOT_AVAILABLE (111). A MIN < v < MAX
       * check therefore also accepts 2 through 110, which no constant names. READ_WRITE is 0, so
       * an int field left at Java's default of 0 reads as READ_WRITE, not INVALID.
       */
      public static final int EFD_CACHE_MODE_MIN            = -1;
      public static final int EFD_CACHE_MODE_INVALID        = -1;   // Invalid cache mode
      public static final int EFD_CACHE_MODE_READ_WRITE     =  0;
      public static final int EFD_CACHE_MODE_READ_ONLY      =  1;
      public static final int EFD_CACHE_MODE_NOT_AVAILABLE  =  111;  //  0x6F
      public static final int EFD_CACHE_MODE_MAX            =  112;  
   }

   /** 
    * The EFD cache state enumeration.
    */
   public static final class EFD_CACHE_STATE
   {
      /**
       * Same layout as EFD_CACHE_MODE: 6 through 110 are unnamed yet lie inside MIN..MAX, and an
       * int left at the default 0 reads as DISABLED.
       */
      public static final int EFD_CACHE_STATE_MIN              = -1;  // Minimum number for the enumeration
      public static final int EFD_CACHE_STATE_INVALID          = -1;  // Invalid cache state
      public static final int EFD_CACHE_STATE_DISABLED         =  0;  
      public static final int EFD_CACHE_STATE_DISABLING        =  1;
      public static final int EFD_CACHE_STATE_ENABLING         =  2;
      public static final int EFD_CACHE_STATE_ENABLED          =  3;
      public static final int EFD_CACHE_STATE_ENABLED_DEGRADED =  4;
      public static final int EFD_CACHE_STATE_DISABLED_FAULTED =  5;
      public static final int EFD_CACHE_STATE_NOT_AVAILABLE    =  111;   // 0x6F
      public static final int EFD_CACHE_STATE_MAX              =  112;      
   }

   /**
    * The EFD cache background operation state enumeration.
    */
   public static final class EFD_CACHE_OPERATION_STATE
   {
      /**
       * MIN and INVALID are both 0, so MIN is not a usable state; valid states are 1 through 3,
       * strictly between MIN and MAX.
       */
      public static final int EFD_CACHE_OPERATION_STATE_MIN        = 0;  // Minimum number for the enumeration
      public static final int EFD_CACHE_OPERATION_STATE_INVALID    = 0;  // Invalid cache operation state
      public static final int EFD_CACHE_OPERATION_STATE_RUNNING    = 1;
      public static final int EFD_CACHE_OPERATION_STATE_FAILED     = 2;
      public static final int EFD_CACHE_OPERATION_STATE_COMPLETED  = 3;
      public static final int EFD_CACHE_OPERATION_STATE_MAX        = 4;      
    }

   /**
    * The EFD cache background operation type enumeration.
    */
   public static final class EFD_CACHE_OPERATION_TYPE
   {
      /**
       * As with the operation states, MIN equals INVALID; only 1 and 2 are real operations.
       */
      public static final int EFD_CACHE_OPERATION_TYPE_MIN        = 0;  // Minimum number for the enumeration
      public static final int EFD_CACHE_OPERATION_TYPE_INVALID    = 0;  // Invalid cache operation type.
      public static final int EFD_CACHE_OPERATION_TYPE_CREATE     = 1;  // Cache Create operation
      public static final int EFD_CACHE_OPERATION_TYPE_DESTROY    = 2;  // Cache Destroy operation
      public static final int EFD_CACHE_OPERATION_TYPE_MAX        = 3;   
   }   

   public static final class EM_DEVICE_TYPE
   {
      public static final int EM_DEVICE_TYPE_MIN   = -1;
      public static final int EM_DEVICE_TYPE_DISK  =  0; 
      public static final int EM_DEVICE_TYPE_CHASIS = 1; 
      public static final int EM_DEVICE_TYPE_FAN    = 2; 
      public static final int EM_DEVICE_TYPE_VSC    = 3; 
      public static final int EM_DEVICE_TYPE_SP     = 4; 
      public static final int EM_DEVICE_TYPE_BBU    = 5; 
      public static final int EM_DEVICE_TYPE_TAPE   = 6;
      public static final int EM_DEVICE_TYPE_AC_BOX = 7;
      public static final int EM_DEVICE_TYPE_PCMCIA = 8;
      public static final int EM_DEVICE_TYPE_LCC = 9;
      public static final int EM_DEVICE_TYPE_SPS = 10;
      public static final int EM_DEVICE_TYPE_ENCLOSURE = 11;
      /**
       * INVALID (12) sits inside the sequence, not at an end, so a MIN < v < MAX check accepts it.
       * The types after it (13 to 16) are greater than INVALID, so a test such as v <
       * EM_DEVICE_TYPE_INVALID would drop them.
       */
      public static final int EM_DEVICE_TYPE_INVALID = 12;
      public static final int EM_DEVICE_TYPE_MGMT_FRU = 13;
      public static final int EM_DEVICE_TYPE_IO_MODULE = 14;
      public static final int EM_DEVICE_TYPE_IO_MODULE_PORTS = 15;
      public static final int EM_DEVICE_TYPE_IO_MODULE_ANNEX = 16;
      public static final int EM_DEVICE_TYPE_MAX = 17;
   }
   
   public static final class EM_EventCategory
   {
      public static final int EM_EventCategoryInvalid = 0;
      public static final int EM_EventCategoryFlare = 1;
      public static final int EM_EventCategoryNavisphereMonitor = 2;
      public static final int EM_EventCategoryPerformance = 3;
      public static final int EM_EventCategoryNTApplication = 4;
      public static final int EM_EventCategoryNTSystem = 5;
      public static final int EM_EventCategoryNTSecurity = 6; 
      public static final int EM_EventCategoryMax = 7;
   }

   public static final class EM_EventComponent
   {
      /**
       * Contiguous 0 through 33 with Max (34) exclusive; a new component takes 34 and Max moves to
       * 35.
       */
      public static final int EM_EventComponentInvalid =  		0;
      public static final int EM_EventComponentULOG	 =      1;
      public static final int EM_EventComponentApplication =  2;
      public static final int EM_EventComponentSPState	 =      3;
      public static final int EM_EventComponentNetwork	 =      4;
      public static final int EM_EventComponentHBA	 =          5;
      public static final int EM_EventComponentJBOD	 =        6;
      public static final int EM_EventComponentK10MessageManager = 7;
	  public static final int EM_EventComponentK10Governor = 8;
	  public static final int EM_EventComponentK10LogService = 9;
	  public static final int EM_EventComponentK10FlareAdmin = 10;
	  public static final int EM_EventComponentK10Navisphere =  11;
	  public static final int EM_EventComponentK10StorageCentricAdmin = 12;
	  public static final int EM_EventComponentK10SnapCopy = 13;
	  public static final int EM_EventComponentK10RemoteMirror = 14;
	  public static final int EM_EventComponentK10MPS =  15;
	  public static final int EM_EventComponentK10PSM =  16;
	  public static final int EM_EventComponentK10HostAdmin = 17;
	  public static final int EM_EventComponentK10StdDiskAdmin = 18;
	  public static final int EM_EventComponentK10SystemAdmin =  19;
	  public static final int EM_EventComponentK10GlobalManagement = 20;
	  public static final int EM_EventComponentK10DLSExportDriver = 21;
	  public static final int EM_EventComponentK10DLU =   22;
	  public static final int EM_EventComponentK10UserDLU = 23;
	  public static final int EM_EventComponentK10TDD =     24;
      public static final int EM_EventComponentK10TCD =     25;
	  public static final int EM_EventComponentK10CMI =     26;
	  public static final int EM_EventComponentK10SPID =    27;
      public static final int EM_EventComponentK10RebootDriver = 28;
      public static final int EM_EventComponentK10KTCons =    29;
	  public static final int EM_EventComponentK10CDS =    30; 
	  public static final int EM_EventComponentK10CMIscd = 31; 
	  public static final int EM_EventComponentK10NDU = 32; 
	  public static final int EM_EventComponentK10Flare = 33;
      public static final int EM_EventComponentMax     = 34;  


   }
   
   // Bit flags for the filter kinds
   public static final class EM_FILTER_CONST
   {
      /**
       * These are powers of two so they can be ORed into one mask and tested with &; for example
       * RANGE | STRING = 3, and (3 & EM_STRING_FILTER) != 0 holds. The next flag must be 32. They
       * are not interchangeable with the EM_FilterCategory codes: EM_FilterCategoryRange is 2,
       * which here means EM_STRING_FILTER.
       */
      public static final int EM_RANGE_FILTER = 1; 
      public static final int EM_STRING_FILTER = 2;
      public static final int EM_TIME_RANGE_FILTER = 4;
      public static final int EM_INT_DISCRETE_FILTER = 8;
      public static final int EM_ENG_MODE_EXCLD_FILTER = 16;
   }
   
   public static final class EM_EVENT_KEYWORD
   {
      /**
       * Runs 0x00 to 0x09 with no MAX member; 0 is the only invalid value.
       */
      public static final int EM_EVENT_KEYWORD_INVALID = 0x00;
      public static final int EM_EVENT_KEYWORD_EVENTCODE = 0x01;
      public static final int EM_EVENT_KEYWORD_SEVERITY = 0x02;
      public static final int EM_EVENT_KEYWORD_CATEGORY = 0x03;
      public static final int EM_EVENT_KEYWORD_MESSAGE = 0x04;
      public static final int EM_EVENT_KEYWORD_DEVICE = 0x05;
      public static final int EM_EVENT_KEYWORD_TIMESTAMP = 0x06;
      public static final int EM_EVENT_KEYWORD_SUBSYSYTEM = 0x07;
      public static final int EM_EVENT_KEYWORD_SP = 0x08;
      public static final int EM_EVENT_KEYWORD_HOST = 0x09;
      
   }
   
   /**
    * Zero is an error code here (READ_PROFILES), whereas in EM_EVENTMON_DATABASE and
    * EFDC_INTERNAL_ERROR_CODES zero means success. These results cannot be tested against 0 for
    * success.
    */
   public static final class EM_CLIENTINTERFACE_ERROR
   {
   	public static final int EM_CLIENTINTERFACE_ERROR_READ_PROFILES = 0x00;
   	public static final int EM_CLIENTINTERFACE_ERROR_DUPLICATE_NAME = 0x01;
   	public static final int EM_CLIENTINTERFACE_ERROR_OPEN_FILE = 0x02;
   }   

      // EFDC internal error codes
   public static final class EFDC_INTERNAL_ERROR_CODES
   {
      public static final int EFDC_NO_ERR_CODE       = 0x0000;
      public static final int EFDC_GENERIC_ERR_CODE  = 0x0001;
   }

   // EFDC LUN caching types.
   public static final class EFDC_SUPPORTED_CACHING_TYPE
   {
      public static final int FOUR_HE_LUN_CACHING_TYPE         = 0x0;
      public static final int FOUR_ME_LUN_CACHING_TYPE        = 0x1 ;
   } 

   public static final class DISK_PS_STATE
   {
      /**
       * -1 marks invalid and MAX (3) is exclusive; ACTIVE is 0, so an int left at the default
       * reads as ACTIVE.
       */
      public static final int EV_DIKS_PS_STATE_INVALIDE                               = -1;                                   // The disk power state is invalid
      public static final int EV_DISK_PS_STATE_ACTIVE                                 =  0;                                 // The disk power state is ACTIVE
      public static final int EV_DIKS_PS_STATE_STANDBY                                =  1;                                // The disk power state is STANDBY
      public static final int EV_DISK_PS_STATE_EXSITINT_LOW_POWER                     =  2;    // The disk power state is already in low power mode
      public static final int EV_DISK_PS_STATE_MAX                                    =  3;                                 // Maximum number for the enumeration
   }

   public static final class DISK_USAGE_TYPE
   {
      /**
       * MIN equals INVALID (0); the real usage types are 1 and 2, below MAX (3).
       */
      public static final int DISK_USAGE_TYPE_MIN                      = 0;           // Minimum number for the enumeration
      public static final int DISK_USAGE_TYPE_INVALID                  = 0;           // The disk usage type is invalid.
      public static final int DISK_USAGE_TYPE_RG                       = 1;            // The disk is dedicatedto RAID Group
      public static final int DISK_USAGE_TYPE_THINPOOL                 = 2;            // The disk is dedicated to Thin Pool
      public static final int DISK_USAGE_TYPE_MAX                      = 3;            // Maximum number for the enumeration   
   };
    
   public static final class DEDUP_LU_STATE
   {
      /**
       * Unlike the EFD cache classes, MIN (-1) is below INVALID (0) here, so MIN < v < MAX passes
       * INVALID: -1 < 0 < 5. Valid states are 1 through 4.
       */
      public static final int DEDUP_LU_STATE_MIN                       = -1;           // Minimum number for the enumeration
      public static final int DEDUP_LU_STATE_INVALID                   = 0;           // Invalid deduplication state
      public static final int DEDUP_LU_STATE_ENABLING                  = 1;           // LU is in the process of enabling deduplication on the LU
      public static final int DEDUP_LU_STATE_ENABLED                   = 2;           // Deduplication is enabled on this LU 
      public static final int DEDUP_LU_STATE_DISABLED                  = 3;           // Deduplication is disabled on this LU
      public static final int DEDUP_LU_STATE_DISABLING                 = 4;           // LU is in the process of disabling deduplication on the LU
      public static final int DEDUP_LU_STATE_MAX                       = 5;           // Maximum number for the enumeration          
   };
   
   public static final class CACHE_USAGE_STATE
   {
      /**
       * MIN equals UNSPECIFIED (0), so an int left at the default reads as UNSPECIFIED; MAX (7) is
       * one past CACHE_DIRTY.
       */
      public static final int CACHE_USAGE_STATE_MIN                     = 0;           // Minimum number for the enumeration
      public static final int CACHE_USAGE_STATE_UNSPECIFIED             = 0;           // The cache usage is not specified.
      public static final int CACHE_USAGE_STATE_DEFAULT                 = 1;           // The FLU/LUN is cached by using default cache usage option
      public static final int CACHE_USAGE_STATE_ENABLING                = 2;           // The cacheusage option of FLU/LUN is in the process of being set to "Use Cache"
      public static final int CACHE_USAGE_STATE_ENABLED                 = 3;           // The cache usage option of FLU/LUN is set to "Use Cache"
      public static final int CACHE_USAGE_STATE_DISABLING               = 4;           // The cache usage option of FLU/LUN is in the process of being set to "Don't Use Cache".
      public static final int CACHE_USAGE_STATE_DISABLED                = 5;           // The cache usage option of FLU/LUN is set to "Don't Use Cache"
      public static final int CACHE_USAGE_STATE_CACHE_DIRTY             = 6;           // The cache usage option of FLU/LUN was "Use Cache" and FLU/LUN cache has dirty data
      public static final int CACHE_USAGE_STATE_MAX                     = 7;           // Maximum number for the enumeration
   };  

   // Backend Protocols
   public static final class CLAR_ISCSI_PROTOCOL_ENDPOINT_ROLES
   {
      /**
       * Roles start at 1, so an int left at the default 0 matches none of them.
       */
      public static final int CLAR_ISCSI_PROTOCOL_ENDPOINT_ROLE_UNKNOWN         = 1;
      public static final int CLAR_ISCSI_PROTOCOL_ENDPOINT_ROLE_INITIATOR       = 2;
      public static final int CLAR_ISCSI_PROTOCOL_ENDPOINT_ROLE_TARGET          = 3;
   }

   // General iSCSI constants
   public static final class Clar_iSCSIPortalGroup_Setting_Protocol
   {
      /**
       * BOTH equals IPV4 | IPV6 (1 | 2 = 3), so a bit test for either protocol also holds for
       * BOTH.
       */
      public static final int CLAR_ISCSIPORTALGROUP_SETTING_PROTOCOL_IPV4       = 1;
      public static final int CLAR_ISCSIPORTALGROUP_SETTING_PROTOCOL_IPV6       = 2;
      public static final int CLAR_ISCSIPORTALGROUP_SETTING_PROTOCOL_BOTH       = 3;
   }

   /**
    * Uses the same numbers as the portal-group IPV4 and IPV6 values but has no BOTH; a
    * portal-group value of 3 has no match here.
    */
   public static final class Clar_iSCSITargetPortal_Setting_Protocol
   {
      public static final int CLAR_ISCSITARGETPORTAL_SETTING_PROTOCOL_IPV4      = 1;
      public static final int CLAR_ISCSITARGETPORTAL_SETTING_PROTOCOL_IPV6      = 2;
   }
   
  
   /**
    * Enum used to track the zone usage of records.
    */
   public static final class AuthUsageEnum    
   {
       /** Constant for an undefined digest zone value. This is not a valid external value.
           Constant ZONE_UNDEFINED (value = -1). */
       public static final int ZONE_UNDEFINED = -1;
       /** ZONE_NONE constant (value = 0) identifies a data record that has no digest/key/certificate(s) or certificateChain.
           Constant ZONE_NONE (value = 0). */
       public static final int ZONE_NONE = 0;
       /** ZONE_DEFINED (value = 1) identifies a data record that has exactly 1 digest/key/certificate or
           exactly 1 stateless-user(name/password/CHAP type) record.
           Constant ZONE_DEFINED (value = 1). */
       public static final int ZONE_DEFINED = 1;
       /** ZONE_GLOBAL constant identifies the global zone.  
           Constant ZONE_GLOBAL (value = 2). */
       public static final int ZONE_GLOBAL = 2;    
   }
}
