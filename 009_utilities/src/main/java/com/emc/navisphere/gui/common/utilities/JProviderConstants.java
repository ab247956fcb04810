package com.emc.navisphere.gui.common.utilities;

public class JProviderConstants
{
	
	/**
	 * Feature indices run from 0 without gaps; a new feature takes the next number, 18.
	 */
	private static final int EV_FEATURE_SUPPORT_ISCSI                       = 0;
	private static final int EV_FEATURE_SUPPORT_COMBO                       = 1;
	private static final int EV_FEATURE_SUPPORT_PORT_TYPE                   = 2;
	private static final int EV_FEATURE_SUPPORT_PORT_SPEED                  = 3;
	private static final int EV_FEATURE_SUPPORT_ISCSI_ALIAS                 = 4;
	private static final int EV_FEATURE_SUPPORT_ISCSI_I18N_ERRORCODE        = 5;
	private static final int EV_FEATURE_SUPPORT_ISCSI_MTU                   = 6;
	private static final int EV_FEATURE_SUPPORT_SAN_COPY_PROVIDER           = 7;
	private static final int EV_FEATURE_SUPPORT_ISCSI_INITIATOR             = 8;
	private static final int EV_FEATURE_SUPPORT_IPV6                        = 9;
	private static final int EV_FEATURE_SUPPORT_VLAN                        = 10;
	private static final int EV_FEATURE_SUPPORT_VPORT                       = 11;
	private static final int EV_FEATURE_SUPPORT_LDAP                        = 12;
	private static final int EV_FEATURE_SUPPORT_MPIO                        = 13;
	private static final int EV_FEATURE_SUPPORT_AUTOTIERING                 = 14; 
	private static final int EV_FEATURE_SUPPORT_FCOE                        = 15;
	private static final int EV_FEATURE_SUPPORT_DORADO_SP_CACHE             = 16;
	private static final int EV_FEATURE_SUPPORT_DNS                         = 17;
	
	
	/**
	 * Connection preferences start at 1, so 0 is none of these codes.
	 */
	private static final int SC_PROVIDER_CONNECTION_TYPE_PREFERENCE_NONE = 1;
	private static final int SC_PROVIDER_CONNECTION_TYPE_PREFERENCE_FC_ONLY = 2;
	private static final int SC_PROVIDER_CONNECTION_TYPE_PREFERENCE_ISCSI_ONLY = 3;
	private static final int SC_PROVIDER_CONNECTION_TYPE_PREFERENCE_FC_FIRST = 4;
	private static final int SC_PROVIDER_CONNECTION_TYPE_PREFERENCE_ISCSI_FIRST = 5;
	private static final int SC_PROVIDER_CONNECTION_TYPE_PREFERENCE_NOT_APPLICABLE = 6;
    //Dates and times
	private static final int EV_DAY_OF_WEEK_INVALID = 0;
	/**
	 * Sunday is 1 through Saturday 7, the same numbering as java.util.Calendar. A valid day lies
	 * strictly between INVALID (0) and MAXIMUM (8).
	 */
	private static final int EV_DAY_OF_WEEK_SUNDAY = 1; 
	private static final int EV_DAY_OF_WEEK_MONDAY = 2; 
	private static final int EV_DAY_OF_WEEK_TUESDAY = 3; 
	private static final int EV_DAY_OF_WEEK_WEDNESDAY = 4;
	private static final int EV_DAY_OF_WEEK_THURSDAY = 5;
	private static final int EV_DAY_OF_WEEK_FRIDAY = 6; 
	private static final int EV_DAY_OF_WEEK_SATURDAY = 7;
	private static final int EV_DAY_OF_WEEK_MAXIMUM    = 8;
	/**
	 * Event codes are hex and spread apart, so they are compared by equality, not derived by
	 * arithmetic. The warning code is 0x2048 (8264).
	 */
	private static final int EM_EVENTCODE_RULE_SUCCESS_NUMBER    = 0x2007;
	private static final int EM_EVENTCODE_RULE_WARNING_NUMBER    = 0x2048;
	private static final int EM_EVENTCODE_RULE_ERROR_NUMBER    = 0x2087;
	
	private static final int EM_EVENTCODE_INSTALL_SUCCESS_NUMBER    = 0x2008;
	private static final int EM_EVENTCODE_INSTALL_FAILURE_NUMBER    = 0x2009;
	private static final int EM_EVENTCODE_RULEFIX_SUCCESS_NUMBER    = 0x2010;
	
	/**
	 * Install error types are hex and not declared in numeric order; 0x8004 sits below 0x8008.
	 * Compare them only by equality.
	 */
	private static final int EV_SOFTWAREINSTALL_ERROR_TYPE_ALREADY_INSTALLED    = 0x8008;
	private static final int EV_SOFTWAREINSTALL_ERROR_TYPE_DUP_PACKAGE          = 0x801e;
	private static final int EV_SOFTWAREINSTALL_ERROR_TYPE_COMMIT_NEEDED        = 0x800f;
	private static final int EV_SOFTWAREINSTALL_ERROR_TYPE_FAILED_DEPENDENCY    = 0x8004;
	private static final int EV_SOFTWAREINSTALL_ERROR_TYPE_BREAKS_DEPENDENCY    = 0x801f;
	private static final int EV_SOFTWAREINSTALL_ERROR_TYPE_DOWNGRADE_NOT_ALLOWED= 0x8020;
	private static final int EV_SOFTWAREINSTALL_ERROR_TYPE_FAILED_PERMIT        = 0x803c;
	private static final int EV_SOFTWAREINSTALL_ERROR_TYPE_BREAK_PERMIT         = 0x803d;
	
 	// Marker values for a LUN without an enclosure or disk bank
    private static final int EV_DISKLESS_ENCLOSURE_BUSID = 0x270f;
    /**
     * The bus id and the enclosure id share the same marker, 0x270f (9999), so a location with
     * both set to it has no enclosure.
     */
    private static final int EV_DISKLESS_ENCLOSURE_ID = 0x270f;
    /**
     * 0X63 is 99 decimal.
     */
    private static final int EV_NO_BANK_DISK_BANK  = 0X63;

    /**
     * A second diskless enclosure id, 250, distinct from the 9999 used above.
     */
    private static final int EV_DISKLESS_ENCLOSURE_ID_LEO_PATCH = 0xfa;

    /**
     *  If the lun has no vlu default vlu number is -1 from gdb core
     */
    private static final int EV_VLU_DEFAULT_VLU_NUMBER = -1;

    /**
     * Device suffix letter=decval-100 for add-ons.
     */
    private static final int EV_DEVICE_SUFFIX_LETTER_ADDONS_OFFSET = 0x64;

    /**
     * MEZZANINE is used for Clariion Array, as A,B..for IO,
     * And M for MEZZANINE, 0xde 222 is M.
     */
    private static final int EV_DEVICE_SUFFIX_MEZZANINE = 0xde;

    /**
     *  BASEMODULE is used for 333=E(0x14d) is E for BASEMODULE
     */
    private static final int EV_DEVICE_SUFFIX_BASEMODULE = 0x14d;
    
	// remote mirroring constants
	private static final int EV_RM_SYNC_IMAGE_STATE_OUT_OF_SYNC		= 0;
	private static final int EV_RM_SYNC_IMAGE_STATE_IN_SYNC			= 1;
	private static final int EV_RM_SYNC_IMAGE_STATE_CONSISTENT		= 2;
	private static final int EV_RM_SYNC_IMAGE_STATE_SYNCING			= 3;		
	private static final int EV_RM_SYNC_IMAGE_STATE_INVALID			= 4;
	
	/**
	 * Far image states use -1 for INVALID and 0 for IN_SYNC. Sync image states use 0 for
	 * OUT_OF_SYNC and 4 for INVALID. Translate between them by name, never by value.
	 */
	private static final int EV_RM_FAR_IMAGE_STATE_INVALID			= -1;
	private static final int EV_RM_FAR_IMAGE_STATE_IN_SYNC			= 0;
	private static final int EV_RM_FAR_IMAGE_STATE_CONSISTENT		= 1;
	private static final int EV_RM_FAR_IMAGE_STATE_SYNCING			= 2;
	private static final int EV_RM_FAR_IMAGE_STATE_OUT_OF_SYNC		= 3;
	private static final int EV_RM_FAR_IMAGE_STATE_ROLLINGBACK		= 	4;
	
	private static final int EV_RM_SYNC_IMAGE_CONDITION_UNKNOWN			= 	0;
	private static final int EV_RM_SYNC_IMAGE_CONDITION_MASTER			= 	1;
	private static final int EV_RM_SYNC_IMAGE_CONDITION_NORMAL			= 	2;
	private static final int EV_RM_SYNC_IMAGE_CONDITION_ADMIN_FRACTURE	= 	3;
	private static final int EV_RM_SYNC_IMAGE_CONDITION_QUEUED_TO_BE_SYNCED 	= 	4;
	private static final int EV_RM_SYNC_IMAGE_CONDITION_SYNCING			= 	5;
	private static final int EV_RM_SYNC_IMAGE_CONDITION_WAITING_ON_ADMIN	= 	6;
	private static final int EV_RM_SYNC_IMAGE_CONDITION_SYSTEM_FRACTURE		= 	7;
	private static final int EV_RM_SYNC_IMAGE_CONDITION_INVALID			= 	8;			
	
	/**
	 * Far image and far group conditions use -1 for INVALID. Sync image conditions use 8, their
	 * last code, so a range check valid for one set is wrong for the other.
	 */
	private static final int EV_RM_FAR_IMAGE_CONDITION_INVALID					= -1;
	private static final int EV_RM_FAR_IMAGE_CONDITION_UNKNOWN					= 0;
	private static final int EV_RM_FAR_IMAGE_CONDITION_MASTER					= 1;
	private static final int EV_RM_FAR_IMAGE_CONDITION_NORMAL					= 2;
	private static final int EV_RM_FAR_IMAGE_CONDITION_INITIALIZING				= 3;
	private static final int EV_RM_FAR_IMAGE_CONDITION_UPDATING					= 4;
	private static final int EV_RM_FAR_IMAGE_CONDITION_ADMIN_FRAC_ABORT			= 5;		
	private static final int EV_RM_FAR_IMAGE_CONDITION_ADMIN_FRACTURING_ABORT	= 6;
	private static final int EV_RM_FAR_IMAGE_CONDITION_ADMIN_FRAC_PAUSE			= 7;
	private static final int EV_RM_FAR_IMAGE_CONDITION_SYS_FRAC_ABORT			= 8;
	private static final int EV_RM_FAR_IMAGE_CONDITION_SYS_FRACTURING_ABORT		= 9;
	private static final int EV_RM_FAR_IMAGE_CONDITION_SYS_FRAC_PAUSE			= 10;
	private static final int EV_RM_FAR_IMAGE_CONDITION_WAITING_ON_ADMIN			= 11;
	
	private static final int EV_RM_FARGROUP_CONDITION_INVALID 					= -1;	
	private static final int EV_RM_FARGROUP_CONDITION_UNKNOWN					= 0;
	private static final int EV_RM_FARGROUP_CONDITION_NORMAL					= 1;
	private static final int EV_RM_FARGROUP_CONDITION_INITIALIZING				= 2;			
	private static final int EV_RM_FARGROUP_CONDITION_UPDATING					= 3;
	private static final int EV_RM_FARGROUP_CONDITION_ADMIN_FRAC_ABORT			= 4;				
	private static final int EV_RM_FARGROUP_CONDITION_ADMIN_FRACTURING_ABORT	= 5;		
	private static final int EV_RM_FARGROUP_CONDITION_ADMIN_FRAC_PAUSE			= 6;	
	private static final int EV_RM_FARGROUP_CONDITION_SYS_FRAC_ABORT			= 7;	
	private static final int EV_RM_FARGROUP_CONDITION_SYS_FRACTURING_ABORT	    = 8;
	private static final int EV_RM_FARGROUP_CONDITION_SYS_FRAC_PAUSE			= 9;
	private static final int EV_RM_FARGROUP_CONDITION_WAITING_ON_ADMIN			= 10;
	
	private static final int EV_RM_SYNCGROUP_CONDITION_INVALID 					= -1;	
	private static final int EV_RM_SYNCGROUP_CONDITION_ACTIVE					= 0;
	private static final int EV_RM_SYNCGROUP_CONDITION_ADMIN_FRAC				= 1;
	private static final int EV_RM_SYNCGROUP_CONDITION_SYS_FRAC					= 2;			
	private static final int EV_RM_SYNCGROUP_CONDITION_WAITNG_ON_SYNC			= 3;
	private static final int EV_RM_SYNCGROUP_CONDITION_INACTIVE					= 4;		
				

	private static final int EV_RM_SYNC_IMAGE_RECOVERY_POLICY_MANUAL		=	0;		
	private static final int EV_RM_SYNC_IMAGE_RECOVERY_POLICY_AUTOMATIC		=	1;
	private static final int EV_RM_SYNC_IMAGE_RECOVERY_POLICY_INVALID		=	2;	
	
	/**
	 * Recovery policy numbering differs between sets. Here 0 is AUTOMATIC, while for sync images 0
	 * is MANUAL, and for both group sets 0 is INVALID. Never map one set to another by number.
	 */
	private static final int EV_RM_FAR_IMAGE_RECOVERY_POLICY_AUTOMATIC		=	0;		
	private static final int EV_RM_FAR_IMAGE_RECOVERY_POLICY_MANUAL			=	1;		
	
	private static final int EV_RM_FARGROUP_RECOVERY_POLICY_INVALID		    =	0;			
	private static final int EV_RM_FARGROUP_RECOVERY_POLICY_AUTOMATIC		=	1;	
	private static final int EV_RM_FARGROUP_RECOVERY_POLICY_MANUAL			=	2;	
	
	private static final int EV_RM_SYNCGROUP_RECOVERY_POLICY_INVALID		=	0;			
	private static final int EV_RM_SYNCGROUP_RECOVERY_POLICY_AUTOMATIC		=	1;	
	private static final int EV_RM_SYNCGROUP_RECOVERY_POLICY_MANUAL			=	2;	
	

	private static final int EV_RM_SYNC_IMAGE_SYNCRATE_HIGH				=	0;		
	private static final int EV_RM_SYNC_IMAGE_SYNCRATE_MEDIUM			=	1;	
	private static final int EV_RM_SYNC_IMAGE_SYNCRATE_LOW				=	2;	
	private static final int EV_RM_SYNC_IMAGE_SYNCRATE_USER_DEFINED		=	3;	
	private static final int EV_RM_SYNC_IMAGE_SYNCRATE_INVALID			=	4;	
		
	/**
	 * Far sync rates run upward from LOW at 0, the reverse of sync images, where HIGH is 0. Only
	 * the far sets have AUTO.
	 */
	private static final int EV_RM_FAR_IMAGE_SYNCRATE_LOW				=	0;		
	private static final int EV_RM_FAR_IMAGE_SYNCRATE_MEDIUM			=	1;	
	private static final int EV_RM_FAR_IMAGE_SYNCRATE_HIGH				=	2;	
	private static final int EV_RM_FAR_IMAGE_SYNCRATE_AUTO				=	3;	
	private static final int EV_RM_FAR_IMAGE_SYNCRATE_USER_DEFINED		=	4;
	private static final int EV_RM_FAR_IMAGE_SYNCRATE_INVALID			=	5;		
	
	private static final int EV_RM_FARGROUP_SYNCRATE_LOW				=	0;		
	private static final int EV_RM_FARGROUP_SYNCRATE_MEDIUM				=	1;	
	private static final int EV_RM_FARGROUP_SYNCRATE_HIGH				=	2;	
	private static final int EV_RM_FARGROUP_SYNCRATE_AUTO				=	3;	
	private static final int EV_RM_FARGROUP_SYNCRATE_USER_DEFINED		=	4;
	private static final int EV_RM_FARGROUP_SYNCRATE_INVALID			=	5;		
	
	/**
	 * Pause is 0 and abort is 1, with -1 for invalid, in both the far and far group fracture sets.
	 */
	private static final int EV_RM_FAR_FRACTURE_TYPE_INVALID			=	-1;	
	private static final int EV_RM_FAR_FRACTURE_TYPE_PAUSE			    =	0;	
	private static final int EV_RM_FAR_FRACTURE_TYPE_ABORT			    =	1;

	private static final int EV_RM_FARGROUP_FRACTURE_TYPE_INVALID			=	-1;	
	private static final int EV_RM_FARGROUP_FRACTURE_TYPE_PAUSE			    =	0;	
	private static final int EV_RM_FARGROUP_FRACTURE_TYPE_ABORT			    =	1;
		

	private static final int EV_RM_FAR_PROMOTE_TYPE_NORMAL				=	0;			
	private static final int EV_RM_FAR_PROMOTE_TYPE_OUT_OF_SYNC			=	1;	
	private static final int EV_RM_FAR_PROMOTE_TYPE_LOCAL_ONLY			=	2;			
	private static final int EV_RM_FAR_PROMOTE_TYPE_ALL					=	3;	

	private static final int EV_RM_FARGROUP_PROMOTE_TYPE_NORMAL				=	0;			
	private static final int EV_RM_FARGROUP_PROMOTE_TYPE_OUT_OF_SYNC		=	1;	
	private static final int EV_RM_FARGROUP_PROMOTE_TYPE_LOCAL_ONLY			=	2;			
	private static final int EV_RM_FARGROUP_PROMOTE_TYPE_ALL				=	3;	


	/**
	 * Sync group promote types use 1 for FORCE and 3 for OUT_OF_SYNC. In the far and far group
	 * promote sets, 1 is OUT_OF_SYNC and 3 is ALL.
	 */
	private static final int EV_RM_SYNCGROUP_PROMOTE_TYPE_NORMAL			=	0;			
	private static final int EV_RM_SYNCGROUP_PROMOTE_TYPE_FORCE				=	1;	
	private static final int EV_RM_SYNCGROUP_PROMOTE_TYPE_LOCAL_ONLY		=	2;			
	private static final int EV_RM_SYNCGROUP_PROMOTE_TYPE_OUT_OF_SYNC		=	3;	


	/**
	 * Role 0 is INVALID in both role sets, so an unset int field reads as no valid role.
	 */
	private static final int EV_RM_FARGROUP_ROLE_INVALID		=	0;			
	private static final int EV_RM_FARGROUP_ROLE_MASTER			=	1;	
	private static final int EV_RM_FARGROUP_ROLE_SECONDARY		=	2;			


	private static final int EV_RM_FAR_IMAGE_ROLE_INVALID			=	0;			
	private static final int EV_RM_FAR_IMAGE_ROLE_MASTER			=	1;	
	private static final int EV_RM_FAR_IMAGE_ROLE_SECONDARY			=	2;			


	private static final int EV_RM_FAR_SYNCHRONIZATION_TYPE_START_FULL			=	0;			
	private static final int EV_RM_FAR_SYNCHRONIZATION_TYPE_RESUME_CURRENT		=	1;	
	private static final int EV_RM_FAR_SYNCHRONIZATION_TYPE_SCHEDULE_NEXT		=	2;			


	private static final int EV_RM_FARGROUP_SYNCHRONIZATION_TYPE_START_FULL			=	0;			
	private static final int EV_RM_FARGROUP_SYNCHRONIZATION_TYPE_RESUME_CURRENT		=	1;	
	private static final int EV_RM_FARGROUP_SYNCHRONIZATION_TYPE_SCHEDULE_NEXT		=	2;			


	private static final int EV_RM_FAR_UPDATE_TYPE_SINCE_LAST_END			=	0;			
	private static final int EV_RM_FAR_UPDATE_TYPE_SINCE_LAST_START			=	1;	
	private static final int EV_RM_FAR_UPDATE_TYPE_MAX_DATA_DIFFERENCE		=	2;			
	private static final int EV_RM_FAR_UPDATE_TYPE_AVAILABLE_CACHE			=	3;		
	private static final int EV_RM_FAR_UPDATE_TYPE_MANUAL					=	4;	


	private static final int EV_RM_FARGROUP_UPDATE_TYPE_SINCE_LAST_END			=	0;			
	private static final int EV_RM_FARGROUP_UPDATE_TYPE_SINCE_LAST_START		=	1;	
	private static final int EV_RM_FARGROUP_UPDATE_TYPE_MAX_DATA_DIFFERENCE		=	2;			
	private static final int EV_RM_FARGROUP_UPDATE_TYPE_AVAILABLE_CACHE			=	3;		
	private static final int EV_RM_FARGROUP_UPDATE_TYPE_MANUAL					=	4;	




	/**
	 * SPA and SPB partial connections are separate codes, 1 and 2, below ENABLED at 3.
	 */
	private static final int EV_REMOTEMIRROR_CONNECTION_DISABLED				=	0;			
	private static final int EV_REMOTEMIRROR_CONNECTION_PARTIAL_SPA				=	1;	
	private static final int EV_REMOTEMIRROR_CONNECTION_PARTIAL_SPB				=	2;			
	private static final int EV_REMOTEMIRROR_CONNECTION_ENABLED					=	3;		
	private static final int EV_REMOTEMIRROR_CONNECTION_NOT_ATTACHED			=	4;		
	private static final int EV_REMOTEMIRROR_CONNECTION_INVALID					=	5;	
	

	private static final int EV_REMOTE_MIRROR_STATE_INACTIVE				=	0;			
	private static final int EV_REMOTE_MIRROR_STATE_ACTIVE					=	1;	
	private static final int EV_REMOTE_MIRROR_STATE_ATTENTION				=	2;			
	private static final int EV_REMOTE_MIRROR_STATE_INVALID					=	3;			
	

	private static final int EV_RM_WRITE_POLICY_SYNCHRONOUS			= 0;
	private static final int EV_RM_WRITE_POLICY_ASYNCHRONOUS		= 1;		
	private static final int EV_RM_WRITE_POLICY_INVALID				= 2;		
	
	/**
	 * Codes 0 to 4 match the far image states by name and value; 5 to 9 exist only for far groups.
	 * Sync group states share 0 to 3 but put SCRAMBLED at 4, so the two group sets differ from 4
	 * on.
	 */
	private static final int EV_RM_FARGROUP_STATE_INVALID			= -1;
	private static final int EV_RM_FARGROUP_STATE_IN_SYNC			= 0;
	private static final int EV_RM_FARGROUP_STATE_CONSISTENT		= 1;
	private static final int EV_RM_FARGROUP_STATE_SYNCING			= 2;
	private static final int EV_RM_FARGROUP_STATE_OUT_OF_SYNC		= 3;
	private static final int EV_RM_FARGROUP_STATE_ROLLING_BACK		= 4;
	private static final int EV_RM_FARGROUP_STATE_SCRAMBLED        = 5;
	private static final int EV_RM_FARGROUP_STATE_QUASI_CONSISTENT		= 6;	
	private static final int EV_RM_FARGROUP_STATE_EMPTY			= 7;
	private static final int EV_RM_FARGROUP_STATE_SCRAMBLED_LOCALONLY =8;
	private static final int EV_RM_FARGROUP_STATE_SCRAMBLED_INCOMPLETE =9;
	
	
	private static final int EV_RM_SYNCGROUP_STATE_INVALID			= -1;
	private static final int EV_RM_SYNCGROUP_STATE_IN_SYNC			= 0;
	private static final int EV_RM_SYNCGROUP_STATE_CONSISTENT		= 1;
	private static final int EV_RM_SYNCGROUP_STATE_SYNCING			= 2;
	private static final int EV_RM_SYNCGROUP_STATE_OUT_OF_SYNC		= 3;
	private static final int EV_RM_SYNCGROUP_STATE_SCRAMBLED        = 4;
	private static final int EV_RM_SYNCGROUP_STATE_EMPTY			= 5;
	private static final int EV_RM_SYNCGROUP_STATE_INCOMPLETE			= 6;
	private static final int EV_RM_SYNCGROUP_STATE_LOCALONLY           =7;
	
	
	/**
	 * UNSPECIFIED is 0, so an unset option reads as no choice made.
	 */
	private static final int SC_ACTIV_COPY_OPTION_UNSPECIFIED = 0;
	private static final int SC_ACTIV_COPY_OPTION_FULL = 1;                        //-- full copy
	private static final int SC_ACTIV_COPY_OPTION_NOMARK = 2;                    //-- don't set changelog in order to avoid full sync
	private static final int SC_ACTIV_COPY_OPTION_NOMARK_ALL = 3;
	
	
	/**
	 * Severity grows with the number, from information at 0 to critical error at 3.
	 */
	private static final int HA_INFORMATION = 0;
	private static final int HA_WARNING = 1;
	private static final int HA_ERROR = 2;
	private static final int HA_CRITICAL_ERROR = 3;

	/**
	 * Zone is a three-way flag, with -1 meaning not yet checked and 0 meaning checked and absent,
	 * plus 2 for a global alias.
	 */
	private static final int ZONE_UNDEFINED = -1;       // not considered 
	private static final int ZONE_NONE = 0;             // considered but not exists
	private static final int ZONE_DEFINED = 1;          // considered and exists

    private static final int ZONE_GLOBAL = 2;          // considered and global alias exists

	/**
	 * Unlike zone, this flag has no value 2.
	 */
	private static final int ZGA_UNDEFINED = -1;    // not considered 
	private static final int ZGA_NONE = 0;          // considered but not exists
	private static final int ZGA_DEFINED = 1;       // considered and exists

  
	/**
	 * Drive types are single-bit flags, each a distinct power of two, so several can be ORed into
	 * one mask and tested with AND. INVALID is -1, which has every bit set, so it must be checked
	 * by equality before any mask test or it matches every type. The next free bit is 0x2000.
	 */
	private static final int LU_DRIVE_TYPE_INVALID     = -1;
    private static final int LU_DRIVE_TYPE_FIBRE_CHANNEL = 0x0001;
    private static final int LU_DRIVE_TYPE_SERIAL_ATA = 0x0002;
    private static final int LU_DRIVE_TYPE_SERIAL_ATA2 = 0x0004;
    private static final int LU_DRIVE_TYPE_NORTHSTAR_SATA = 0x0008;	// Northstar SATA
    private static final int LU_DRIVE_TYPE_SAS = 0x0010;// Trinity SAS	
    private static final int LU_DRIVE_TYPE_FC_FLASH = 0x0020;// FC Flash
    private static final int LU_DRIVE_TYPE_SATA2_FLASH = 0x0040;// SATA 2 SSD
    private static final int LU_DRIVE_TYPE_SATA_FLASH = 0x0080;// SATA SSD
    private static final int LU_DRIVE_TYPE_SAS_FLASH = 0x0100;// SAS SSD
    private static final int LU_DRIVE_TYPE_NL_SAS = 0x0200;// NL SAS
    private static final int LU_DRIVE_TYPE_SAS_FLASH_2 = 0x0400;	// SAS SSD to indicate Fast Cache Support
    private static final int LU_DRIVE_TYPE_SAS_FLASH_3 = 0x800;
    private static final int LU_DRIVE_TYPE_SAS_FLASH_4 = 0x1000;
    
    /**
     * Thresholds are stored times 100, so pool harvesting runs from 8500 (85) to 9500 (95), and
     * snap harvesting from 2000 (20) to 2500 (25). In each pair the LOW value stays below the HIGH
     * value.
     */
    private static final int MLU_DEFAULT_THRESHOLD_POOL_HARVEST_LOW = 85 *100;
    private static final int MLU_DEFAULT_THRESHOLD_POOL_HARVEST_HIGH = 95*100;
    private static final int MLU_DEFAULT_THRESHOLD_SNAP_HARVEST_LOW = 20*100;
    private static final int MLU_DEFAULT_THRESHOLD_SNAP_HARVEST_HIGH = 25*100;

    /**
     * A lower tier id means a faster tier: extreme performance is 0 and capacity is 2. The fields
     * are declared in the reverse order.
     */
    private static final int AUTO_TIERING_INFO_CAPACITY_TIER_ID = 2;
    private static final int AUTO_TIERING_INFO_PERFORMANCE_TIER_ID = 1;
    private static final int AUTO_TIERING_INFO_EXTREME_PERFORMANCE_TIER_ID = 0;

    /**
     * Four consecutive pool manager error codes, 0x712d8527 to 0x712d852a. Creation and expansion
     * alternate, so each condition has one creation and one expansion code.
     */
    private static final int MLU_POOLMGR_ERROR_LUN_CREATION_EXCEEDS_LOW_SPACE = 0x712d8527;
    private static final int MLU_POOLMGR_ERROR_LUN_EXPANSION_EXCEEDS_LOW_SPACE = 0x712d8528;    
    private static final int MLU_POOLMGR_ERROR_LUN_CREATION_EXCEEDS_HARVESTING_HWM = 0x712d8529;
    private static final int MLU_POOLMGR_ERROR_LUN_EXPANSION_EXCEEDS_HARVESTING_HWM = 0x712d852a;

    }
