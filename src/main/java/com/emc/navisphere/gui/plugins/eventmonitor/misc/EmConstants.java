/*
 * Holds constants for the event-monitor plugin: size and timeout limits, default template names,
 * the string keys and values used in template text, wizard step indices, response and monitoring
 * type codes, and event category and severity IDs. Three static methods turn symbolic ID strings
 * into numeric codes by exact, case-sensitive comparison and return 0 when no name matches. The
 * name arrays near the end list the same strings those methods accept, and the
 * EVENT_MAJOR_CATEGORY_ constants carry the same numbers that the major-category method returns.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

public class EmConstants {

	
    /**
     * Byte multiplier; SIZE_1_M is derived from it, so changing it scales every log size below.
     */
    public static final int SIZE_1_K = 1024;
    /**
     * 1024 * 1024 = 1048576 bytes.
     */
    public static final int SIZE_1_M = SIZE_1_K * SIZE_1_K;

    /**
     * 25 * 1048576 = 26214400 bytes; it stays below MAX_LOG_SIZE.
     */
    public static final int DEFAULT_LOG_SIZE = 25*SIZE_1_M;
    /**
     * 100 * 1048576 = 104857600 bytes, well inside int range (2147483647), so the product cannot
     * overflow.
     */
    public static final int MAX_LOG_SIZE     = 100*SIZE_1_M;

    /**
     * Lies inside the MIN_NETWORK_TIMEOUT..MAX_NETWORK_TIMEOUT range declared below (10 to 600).
     */
    public static final int DEFAULT_TIMEOUT = 45;
    
    /**
     * Unit selectors, not byte counts: 0 picks kilobytes and 1 picks megabytes, unlike SIZE_1_K
     * and SIZE_1_M, which hold multipliers.
     */
    public static final int SIZE_KB = 0;
    public static final int SIZE_MB = 1;
    
	public static final int MIN_NETWORK_TIMEOUT = 10;
	/**
	 * 10 * 60 = 600, so the allowed range runs from 10 to 600 in the same unit as DEFAULT_TIMEOUT.
	 */
	public static final int MAX_NETWORK_TIMEOUT = 10*60;

	public static final int MAX_MANAGED_HOST = 1000;
	
	/**
	 * These three defaults equal the values in DefaultThresholdValue and sit under MAX_THRESHOLD
	 * (50) and MAX_INTERVAL / MAX_RESPONSEDELAY (10080).
	 */
	public static final int DEFAULT_INTERVAL = 1;
	public static final int DEFAULT_THRESHOLD = 1;
	public static final int DEFAULT_RESPONSE_DELAY = 0;

	
    public static final int MAX_STRING_LENGTH   = 255;
    /**
     * A shorter cap than MAX_STRING_LENGTH, kept separately for template names.
     */
    public static final int MAX_LENGTH_TEMPLATE = 38;
    public static final String INVALID_STR      = "invalid";

	// Template names
	public static final String DEFAULT_TPL_FULL_FUNCTION   = "FullFunctionTemplate";
	public static final String DEFAULT_TPL_SYSLOG_ONLY     = "SysLogOnlyTemplate";
	public static final String DEFAULT_TPL_ARRAY_RESPONSE  = "ArrayResponsesTemplate";
	/**
	 * Each of these is the matching base template name above with "_62" appended, in step with
	 * EM_VERSION_62.
	 */
	public static final String DEFAULT_62TPL_FULL_FUNCTION  = "FullFunctionTemplate_62";
	public static final String DEFAULT_62TPL_SYSLOG_ONLY    = "SysLogOnlyTemplate_62";
	public static final String DEFAULT_62TPL_ARRAY_RESPONSE = "ArrayResponsesTemplate_62";
	
	public static final String DEFAULT_MODEM_TYPE = "MultiTech MultiModem 33.6 BA/PCS *";
	public static final String DEFAULT_RESET_STRING = "AT #F1 Q0X1 .&D2 .&E4 .S7=60 S9=25 S10=100 S11=100";	
	/**
	 * Differs from TAG_SEVERITY_STR only in the case of its first letter, so a case-sensitive
	 * equals tells the two apart.
	 */
	public static final String TAG_SEVERITY_STR_CAPITAL_S = "Severity";
	public static final String TAG_SEVERITY_STR = "severity";
	public static final String TAG_NAME_STR  = "name";
	public static final String TAG_TYPE_STR  = "type";
	/**
	 * The four severity labels run in the same order as the entries of SeverityIDString and the
	 * codes 1 to 4 from getSeverityIDByString.
	 */
	public static final String TAG_INFORMATION_STR  = "Information";
	public static final String TAG_WARNING_STR      = "Warning";
	public static final String TAG_ERROR_STR        = "Error";
	public static final String TAG_CRITICAL_ERROR_STR = "Critical Error";
	public static final String TAG_BASIC_ARRAY_FEATURES_STR = "Basic Array Features";	// maps to ID_CATEGORY_STORAGE_SYSTEM
	public static final String TAG_MIRRORVIEW_STR = "MirrorView";						// maps to ID_MAJOR_CATEGORY_MIRROWVIEW
	public static final String TAG_SNAPVIEW_STR = "SnapView";							// maps to ID_MAJOR_CATEGORY_SNAPCOPY
	public static final String TAG_SAN_COPY_STR    = "SAN Copy";						// maps to ID_MAJOR_CATEGORY_SANCOPY
	public static final String TAG_IP_4700_STR    = "IP4700";
	public static final String TAG_NPO_STR    = "NQM";
	public static final String TAG_ALERTS_STR  = "Alerts";
	public static final String TAG_VIRTUAL_PROVISIONING_STR = "Virtual Provisioning";
	public static final String TAG_VNX_SNAPSHOT_STR = "VNX Snapshot";
	public static final String TAG_CODE_STR        = "code";
	
    /**
     * Codes start at 1, so 0 matches none of these string kinds.
     */
    public static final int STRING_PHONE    		= 1;
    public static final int STRING_EMAIL    		= 2;
    public static final int STRING_SERVER   		= 3;
    public static final int STRING_NOT_EMPTY 		= 4;
    public static final int STRING_NAME     		= 5;


    /**
     * Step indices are chained, each one the previous plus 1, giving 0 for STEP_INSTRUCTION
     * through 14 for STEP_SUMMARY; inserting a step shifts every later index by one.
     */
    public static final int STEP_INSTRUCTION     = 0;
    public static final int STEP_MONITOR_TYPE   = (STEP_INSTRUCTION     + 1);
    public static final int STEP_TEMPLATE_TYPE  = (STEP_MONITOR_TYPE    + 1);
    public static final int STEP_DIST_MONITORING = (STEP_TEMPLATE_TYPE   + 1);
    public static final int STEP_CETRA_MONITORING = (STEP_DIST_MONITORING + 1);
    public static final int STEP_SUBSYSTEM       = (STEP_CETRA_MONITORING + 1);
    public static final int STEP_EVENT_CATEGORY  = (STEP_SUBSYSTEM       + 1);
    public static final int STEP_EVENT_SEVERITY  = (STEP_EVENT_CATEGORY  + 1);
    public static final int STEP_RESPONSE        = (STEP_EVENT_SEVERITY  + 1);
    public static final int STEP_EMAIL           = (STEP_RESPONSE        + 1);
    public static final int STEP_PAGING          = (STEP_EMAIL           + 1);
    public static final int STEP_SNMP            = (STEP_PAGING          + 1);
    public static final int STEP_PHONE           = (STEP_SNMP            + 1);
    public static final int STEP_CONNECT_HOME    = (STEP_PHONE           + 1);
    public static final int STEP_SUMMARY         = (STEP_CONNECT_HOME    + 1);
    
    
    /**
     * Value 0 is kept as the invalid marker; valid response types run from 1 to 5.
     */
    public static final int EM_ResponseTypeInvalid = 0;
    public static final int EM_ResponseTypePage = 1;
    public static final int EM_ResponseTypeEMail = 2;
    public static final int EM_ResponseTypeSNMP = 3;
    public static final int EM_ResponseTypeCustom = 4;
    public static final int EM_ResponseTypeClariiPhone = 5;
    
    
    /**
     * Three mutually exclusive codes: 0, 1, and 2 for both kinds together.
     */
    public static final int MONITORING_TYPE_CENTRA = 0;
    public static final int MONITORING_TYPE_DIST   = 1;
    public static final int MONITORING_TYPE_BOTH   = 2;

    /**
     * Four mode codes from 0 to 3 for viewing, modifying, creating, and creating a template based
     * on another.
     */
    static public final int VIEW_PROPERTIY          = 0;
    static public final int MODIFY_PROPERTY         = 1;
    static public final int CREATE_TEMPLATE         = 2;
    static public final int CREATE_TEMPLATE_BASEDON = 3;
    
    static public final int WIZARD_DLG   = 0;
    static public final int TEMPLATE_DLG = 1;
    
    /**
     * 7 is THRESHOLD_ITEM | INTERVAL_ITEM | DELAY_ITEM (0x1 | 0x2 | 0x4), so it selects all three
     * bit flags.
     */
    static public final int ALL_ITEMS    = 7;
    /**
     * Single-bit flags that can be ORed together; for example THRESHOLD_ITEM | DELAY_ITEM gives
     * 0x5.
     */
    static public final int THRESHOLD_ITEM = 0x1;
    static public final int INTERVAL_ITEM  = 0x2;
    static public final int DELAY_ITEM     = 0x4;
    
    /**
     * Package-private, so only classes in this package can read these upper bounds.
     */
    static final int MAX_THRESHOLD  = 50;
    static final int MAX_INTERVAL   = 10080;
    static final int MAX_RESPONSEDELAY = 10080;
    
    
    /**
     * An inner class holding compile-time constants with package access; its values duplicate
     * DEFAULT_THRESHOLD, DEFAULT_INTERVAL and DEFAULT_RESPONSE_DELAY, so any change must be made
     * in both places.
     */
    public class DefaultThresholdValue {
        static final int THRESHOLD  = 1;
        static final int INTERVAL   = 1;
        static final int DELAY      = 0;
    }
    
    /**
     * Tests the names in order with compareTo == 0, an exact, case-sensitive match; a null
     * argument throws NullPointerException because compareTo is called on it. For example,
     * "ID_SEVERITY_ERROR" returns 3, and "ID_SEVERITY_ALL" returns 6.
     */
    public static final int getSeverityIDByString(String SeverityStr) {
    	if( SeverityStr.compareTo("ID_SEVERITY_INFORMATION")== 0 )
    		return 0x1;
    	else if( SeverityStr.compareTo("ID_SEVERITY_WARNING")== 0 )
    		return 0x2;
    	else if( SeverityStr.compareTo("ID_SEVERITY_ERROR")== 0 )
    		return 0x3;
    	else if( SeverityStr.compareTo("ID_SEVERITY_CRITICAL_ERROR")== 0 )
    		return 0x4;
    	else if( SeverityStr.compareTo("ID_SEVERITY_ALL")== 0 )
    		return 0x6;
    	// Reached for any string that matches none of the names, including the empty string.
    	return 0x0;
    	
    }
    
    /**
     * Name at index i of MajorCategoryIDString gives i + 1. For example,
     * "ID_MAJOR_CATEGORY_SANCOPY" at index 3 returns 4, equal to EVENT_MAJOR_CATEGORY_SANCOPY. The
     * argument must not be null.
     */
    public static final int getMajorCategoryIDByString(String idMajorCategoryStr) {
    	if( idMajorCategoryStr.compareTo("ID_MAJOR_CATEGORY_INTERNAL")== 0 )
    		return 0x1;
    	else if( idMajorCategoryStr.compareTo("ID_MAJOR_CATEGORY_MIRROWVIEW")== 0 )
    		return 0x2;
    	else if( idMajorCategoryStr.compareTo("ID_MAJOR_CATEGORY_SNAPCOPY")== 0 )
    		return 0x3;
    	else if( idMajorCategoryStr.compareTo("ID_MAJOR_CATEGORY_SANCOPY")== 0 )
    		return 0x4;
        else if( idMajorCategoryStr.compareTo("ID_MAJOR_CATEGORY_DAKOTA")== 0 )
            return 0x5;
        else if( idMajorCategoryStr.compareTo("ID_MAJOR_CATEGORY_APM")== 0 )
            return 0x6;
        else if( idMajorCategoryStr.compareTo("ID_MAJOR_CATEGORY_ALERTS")== 0 )
            return 0x7;
        else if( idMajorCategoryStr.compareTo("ID_MAJOR_CATEGORY_VIRTUAL_PROVISIONING")== 0 )
            return 0x8;
        else if( idMajorCategoryStr.compareTo("ID_MAJOR_CATEGORY_VNX_SNAPSHOT")== 0 )
            return 0x9;
    	// 0 here equals EVENT_MAJOR_CATEGORY_INVALID.
    	return 0x0;
    }
    
    /**
     * Codes are not distinct: the storage-system, SAN copy, Dakota, alerts, virtual provisioning
     * and VNX snapshot names all return 1, while the MirrorView name returns 0xE (14) and the
     * SnapCopy name returns 0xD (13). A caller cannot recover the name from the code.
     */
    public static final int getMinorCategoryIDByString(String idMinorCategoryStr) {
    	if( idMinorCategoryStr.compareTo("ID_CATEGORY_STORAGE_SYSTEM")== 0 )
    		return 0x1;
    	else if( idMinorCategoryStr.compareTo("ID_CATEGORY_MIRROWVIEW")== 0 )
    		return 0xE;
    	else if( idMinorCategoryStr.compareTo("ID_CATEGORY_SNAPCOPY")== 0 )
    		return 0xD;
    	else if( idMinorCategoryStr.compareTo("ID_CATEGORY_SANCOPY")== 0 )
    		return 0x1;
    	else if( idMinorCategoryStr.compareTo("ID_CATEGORY_DAKOTA")== 0 )
    		return 0x1;
        else if( idMinorCategoryStr.compareTo("ID_CATEGORY_ALERTS")== 0 )
            return 0x1;
        else if( idMinorCategoryStr.compareTo("ID_CATEGORY_VIRTUAL_PROVISIONING")== 0 )
            return 0x1;
        else if( idMinorCategoryStr.compareTo("ID_CATEGORY_VNX_SNAPSHOT")== 0 )
            return 0x1;
    	// An unknown or empty name returns 0; null input throws, as in the other lookups.
    	return 0x0;
    }
    
    public final static String YES             = "Yes";
    public final static String NO              = "No";

    public final static String OPEN_CURLY_BRACKET  = "{";
    public final static String CLOSE_CURLY_BRACKET = "}";
    
    public final static String RESPONSE        = "Response";
    public final static String MESSAGE         = "Message";
    
    public final static String SPACE           = " ";
    
    /**
     * Carriage return plus line feed, fixed whatever the platform line separator is.
     */
    public final static String NEWLINE         = "\r\n";
        
    public final static String EVENT           = "Event";

    public final static String MIN             = "Min";
    public final static String MAX             = "Max";

    public final static String THRESHOLD       = "Threshold";
    public final static String INTERVAL        = "Interval";
    public final static String RESPONSE_DELAY        = "ResponseDelay";
    
    /**
     * A single double-quote character, escaped in the Java literal.
     */
    public final static String QUOTE           = "\"";
    
    public final static String FILE_EXT        = ".tpl";
    
    /**
     * Two-character prefix placed before hexadecimal digits.
     */
    public final static String HEX_PREFFIX     = "0x";
    
    public final static String POUND           = "#";
    public final static String COMMENT_SLASH   = "//";
    
    
    /**
     * EM_VERSION is the key name, and EM_VERSION_62 is the one version value declared here.
     */
    public final static String EM_VERSION      = "EM_VERSION";
    public final static String EM_VERSION_62   = "6.2";
    
    /// TEMPLATE
    
    public final static String TEMPLATE        = "Template";
    public final static String LOGTOSYSTEMLOG  = "LogToSystemLog";
    public final static String LOGTOEVENTLOG   = "LogToEventLog";
    
    
    /// RESPONSE

    public final static String COMPOUND        = "Compound";
    

    /// EMAIL
    
    public final static String EMAIL           = "EMail";
    public final static String EMAIL_SENDTO    = "SendTo";    
    public final static String EMAIL_CC        = "CC";
    public final static String EMAIL_SUBJECT   = "Subject";
    public final static String EMAIL_USETEMPFILE = "UseTempFile";
    public final static String EMAIL_MAILSERVER  = "MailServer";
    public final static String EMAIL_FROM        = "From";
    
    /// PAGER

    public final static String PAGER           = "Pager";
    public final static String PAGING_USEMODEM = "UseModem";
    public final static String PAGING_PHONENR  = "PhoneNr";
    public final static String PAGING_CALLBACKNR = "CallbackNr";
    public final static String PAGING_PORT     = "Port";
    public final static String PAGING_DIALCOMMAND = "DialCommand";
    public final static String PAGING_INITCOMMAND = "InitCommand";
    public final static String PAGING_MESSAGEDELAY = "MessageDelay";
    
    /**
     * These paging keys hold the same strings as the EMAIL_ keys with the same suffix ("SendTo",
     * "Subject", "UseTempFile", "MailServer", "CC", "From"), so they compare equal to them.
     */
    public final static String PAGING_SENDTO    = "SendTo";
    public final static String PAGING_SUBJECT   = "Subject";
    public final static String PAGING_USETEMPFILE = "UseTempFile";
    public final static String PAGING_MAILSERVER  = "MailServer";
    public final static String PAGING_CC        = "CC";
    public final static String PAGING_FROM      = "From";

    /// SNMP
        
    public final static String SNMP            = "SNMP";    
    public final static String SNMP_OPENVIEWHOST = "OpenviewHost";
    public final static String SNMP_COMMUNITY  = "Community";

    /// CLARiiPhone

    public final static String CLARIIPHONE               = "ClariiPhone";
    /**
     * Several of these keys ("UseModem", "CC", "From") repeat strings used by the paging and email
     * keys.
     */
    public final static String CLARIIPHONE_USEMODEM      = "UseModem";
    public final static String CLARIIPHONE_CONNECTIONDISABLED = "ConnectionDisabled";
    public final static String CLARIIPHONE_SITEID  		 = "SiteID";
    public final static String CLARIIPHONE_TO            = "To";
    public final static String CLARIIPHONE_CC            = "CC";
    public final static String CLARIIPHONE_SMTPMAILSERVER  = "SMTPMailServer";
    public final static String CLARIIPHONE_FIRSTNAME     = "FirstName";
    public final static String CLARIIPHONE_LASTNAME      = "LastName";
    public final static String CLARIIPHONE_PHONENUMBER   = "PhoneNumber";
    public final static String CLARIIPHONE_FROM          = "From";
    public final static String CLARIIPHONE_MODEM_NUM     = "ModemNumber";
    public final static String CLARIIPHONE_COM_PORT      = "ComPort";
    public final static String CLARIIPHONE_SHARED        = "Shared";
    public final static String CLARIIPHONE_MODEM_TYPE    = "modemType";
    public final static String CLARIIPHONE_RESET_STRING  = "ResetString";
    public final static String CLARIIPHONE_CONNECT_BACK_IP = "ConnIP";
    public final static String CLARIIPHONE_DESTINATION_AND_METHOD = "DestinationAndMethod";
    

//{ CentralEMC

    public final static String CEMC_NOTIFICATION           = "Notification";
    public final static String CEMC_RETRY                  = "Retry";
    public final static String CEMC_TIMEOUT                = "Timeout";
    public final static String CEMC_TYPE                   = "Type";
    public final static String CEMC_DESTINATION            = "Destination";
    public final static String CEMC_METHOD                 = "Method";
    public final static String CEMC_MAILSERVER             = "MailServer";
//}CentralEMC


    /// CUSTOM

    public final static String CUSTOM_COMMANDLINE = "CommandLine";
    public final static String CUSTOM_PATH = "Path";
    
    
    /**
     * Same text as EMAIL_STR ("Email"), but differs in case from EMAIL ("EMail"), so a
     * case-sensitive equals against EMAIL fails.
     */
    public final static String CEMC_EMAIL      = "Email";
    
    public final static String DIRECT_DIAL      = "Direct Dial";
    public final static String UUNET_WAN        = "UUNET WAN";
    public final static String UUNET_SYM        = "UUNET SYM";
    public final static String UUNET_JTO        = "UUNET JTO";
    public final static String UUNET_EQT        = "UUNET EQT";
    public final static String UUNET_GEN        = "UUNET GEN";
    public final static String UUNET_GRC        = "UUNET GRC";

    public final static String CEMC_PRIMARY    = "Primary";
    public final static String CEMC_FAILOVER   = "Failover";
    
    /**
     * CEMC_ONBOTH joins the success and failure texts with a slash; it is a separate literal, not
     * built from the two constants above.
     */
    public final static String CEMC_ONFAILURE  = "onFailure";
    public final static String CEMC_ONSUCCESS  = "onSuccess";
    public final static String CEMC_ONBOTH     = "onSuccess/onFailure";
    public final static String CEMC_ONALL      = "onAllFailure";
    
    public final static String DistMonitoring  = "DistMonitoring";
    public final static String CentraMonitoring = "CentraMonitoring";
    
    public final static String RESPONSE_STR = "response";
    
    /**
     * Lower-level step names; SNMP_STR has the same text as SNMP.
     */
    public final static String EMAIL_STR = "Email";
    public final static String PAGING_STR = "Paging";    
    public final static String SNMP_STR = "SNMP";    
    public final static String PHONE_STR = "Phone";    
    public final static String CONNECT_HOME_STR = "ConnectHome";    
    
    /**
     * Index i holds the name that getSeverityIDByString maps to i + 1; "ID_SEVERITY_ALL" has no
     * entry in this array.
     */
    public static final String[] SeverityIDString = {"ID_SEVERITY_INFORMATION",
                                                     "ID_SEVERITY_WARNING",
                                                     "ID_SEVERITY_ERROR",
                                                     "ID_SEVERITY_CRITICAL_ERROR"};
    /**
     * Nine names in the same order as the major-category lookup and the EVENT_MAJOR_CATEGORY_
     * constants, so index i corresponds to code i + 1.
     */
    public static final String[] MajorCategoryIDString = { "ID_MAJOR_CATEGORY_INTERNAL",
                                                           "ID_MAJOR_CATEGORY_MIRROWVIEW",
                                                           "ID_MAJOR_CATEGORY_SNAPCOPY",
                                                           "ID_MAJOR_CATEGORY_SANCOPY",
                                                           "ID_MAJOR_CATEGORY_DAKOTA",
                                                            "ID_MAJOR_CATEGORY_APM",
                                                            "ID_MAJOR_CATEGORY_ALERTS",
                                                            "ID_MAJOR_CATEGORY_VIRTUAL_PROVISIONING",
                                                            "ID_MAJOR_CATEGORY_VNX_SNAPSHOT"
                                                          };
    
    // Categories
    public static final int EVENT_MAJOR_CATEGORY_INVALID             = 0x0;

    /**
     * Values 1 to 9 match the returns of getMajorCategoryIDByString; a new category needs a
     * constant here, a branch in that method and an entry in MajorCategoryIDString.
     */
    public static final int EVENT_MAJOR_CATEGORY_INTERNAL            = 0x1;
    public static final int EVENT_MAJOR_CATEGORY_MIRRORVIEW          = 0x2;
    public static final int EVENT_MAJOR_CATEGORY_SNAPCOPY            = 0x3;
    public static final int EVENT_MAJOR_CATEGORY_SANCOPY             = 0x4;
    public static final int EVENT_MAJOR_CATEGORY_DAKOTA              = 0x5;
    public static final int EVENT_MAJOR_CATEGORY_APM                 = 0x6;
    public static final int EVENT_MAJOR_CATEGORY_ALERTS              = 0x7;
    public static final int EVENT_MAJOR_CATEGORY_VIRTUAL_PROVISIONING = 0x8;
    public static final int EVENT_MAJOR_CATEGORY_VNX_SNAPSHOT        = 0x9;
}
