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
    private static final int MLU_POOLMGR_ERROR_LUN_CREATION_EXCEEDS_BOTH = 1898808619;
    /**
     * The expansion code is the creation code plus one.
     */
    private static final int MLU_POOLMGR_ERROR_LUN_EXPANSION_EXCEEDS_BOTH = 1898808620;
    /**
     * The operational statuses run from 0 to 11 with no gaps.
     */
    private static final int ADVANCED_SNAPS_OPERATIONAL_STATUS_UNKNOWN = 0;
    private static final int ADVANCED_SNAPS_OPERATIONAL_STATUS_OTHER = 1;
    private static final int ADVANCED_SNAPS_OPERATIONAL_STATUS_READY = 2;
    private static final int ADVANCED_SNAPS_OPERATIONAL_STATUS_FAULTED = 3;
    private static final int ADVANCED_SNAPS_OPERATIONAL_STATUS_STRESSED = 4;
    private static final int ADVANCED_SNAPS_OPERATIONAL_STATUS_PREDECTIVE_FAILURE = 5;
    private static final int ADVANCED_SNAPS_OPERATIONAL_STATUS_OFFLINE = 6;
    private static final int ADVANCED_SNAPS_OPERATIONAL_STATUS_INVALID = 7;
    private static final int ADVANCED_SNAPS_OPERATIONAL_STATUS_INITIALIZING = 8;
    private static final int ADVANCED_SNAPS_OPERATIONAL_STATUS_DESTROYING = 9;
    private static final int ADVANCED_SNAPS_OPERATIONAL_STATUS_DESTROYED = 10;
    private static final int ADVANCED_SNAPS_OPERATIONAL_STATUS_IN_SERVICE = 11;
    
    //
    // Subsystem features
    // 
	private static final int EV_FAMILY_ID_BASE = 0x00000B00;
	
	private static final int EV_LUN_NUMBER_MAX = 32;
    /**
     * INVALID is one past MAX (33), so any number from 0 to 32 can never collide with it.
     */
    private static final int EV_LUN_NUMBER_INVALID = (EV_LUN_NUMBER_MAX + 1);
    
    //
	// Raid optimization type in RAID groups
	//
	private static final int EV_RAID_OPTIMIZATION_TYPE_MIXED_MODE = 0;
	private static final int EV_RAID_OPTIMIZATION_TYPE_BANDWIDTH = 1;
	private static final int EV_RAID_OPTIMIZATION_TYPE_INVALID = 2;
	
	// Flare features
	private static final int EVKFLAREFEAT_HASFEAT_PREZERO = 0;
	private static final int EVKFLAREFEAT_HASFEAT_WARMREBOOT = 1;
	private static final int EVKFLAREFEAT_HASFEAT_HI5 = 2;
	private static final int EVKFLAREFEAT_HASFEAT_ENHANCEDBIND = 3;
	private static final int EVKFLAREFEAT_HASFEAT_RAID3ONNT = 4;
	private static final int EVKFLAREFEAT_HASFEAT_FRONTENDSPEED = 5;
	private static final int EVKFLAREFEAT_HASFEAT_HIDDENLUN = 6;
	private static final int EVKFLAREFEAT_HASFEAT_PNR = 7;
	private static final int EVKFLAREFEAT_HASFEAT_LUNZ = 8;
	private static final int EVKFLAREFEAT_HASFEAT_VPDP80 = 9;
	private static final int EVKFLAREFEAT_HASFEAT_LUNAME = 10;
	private static final int EVKFLAREFEAT_HASFEAT_GROUPVERIFY = 11;
	private static final int EVKFLAREFEAT_HASFEAT_BE_LOOP_RECONFIG = 12;
	private static final int EVKFLAREFEAT_HASFEAT_RAID6 = 13;
	private static final int EVKFLAREFEAT_HASFEAT_IPV6 = 14;
	private static final int EVKFLAREFEAT_HASFEAT_GWCA = 15;
	private static final int EVKFLAREFEAT_HASFEAT_FLEXPORTS = 16; 
	private static final int EVKFLAREFEAT_HASFEAT_DELTA_POLL = 17;
	private static final int EVKFLAREFEAT_HASFEAT_LUN_SHRINK = 18;
	private static final int EVKFLAREFEAT_HASFEAT_AUTO_TIERING = 19;
	private static final int EVKFLAREFEAT_HASFEAT_MCR = 20;
	private static final int EVKFLAREFEAT_HASFEAT_DATA_ENCRYPTION = 21;
	/**
	 * MAX is one past the last feature index (21), which makes it the feature count, 22.
	 */
	private static final int EVKFLAREFEAT_HASFEAT_MAX = 22; 
	
	/**
	 * The connection states run from 0 to 7 with no gaps, and INVALID is last.
	 */
	private static final int EV_CABINET_CONNECTION_STATE_MISSING = 0;
    private static final int EV_CABINET_CONNECTION_STATE_PRESENT = 1;
    private static final int EV_CABINET_CONNECTION_STATE_DEGRADED = 2;
    private static final int EV_CABINET_CONNECTION_STATE_BYPASSED = 3;
    private static final int EV_CABINET_CONNECTION_STATE_FAILED = 4;
    private static final int EV_CABINET_CONNECTION_STATE_UNKNOWN = 5;
    private static final int EV_CABINET_CONNECTION_STATE_TRANSITIONING = 6;
    private static final int EV_CABINET_CONNECTION_STATE_INVALID = 7;

    //
    // miscabled info
    //
    private static final int EV_CABINET_MISCABLED_SPA = 0;
    private static final int EV_CABINET_MISCABLED_SPB = 1;
    private static final int EV_CABINET_MISCABLED_UNKNOWN = 2;
    
    //
    // Symptoms
    // when you add a symptom here add it to the end of list. dont change
    // values of exsisting symptoms
    //
    private static final int EV_CABINET_SYMPTOM_INVALID = (-1);
    private static final int EV_CABINET_SYMPTOM_NO_FAULT = 0;
    private static final int EV_CABINET_SYMPTOM_COOLING_FAULT = 1;
    private static final int EV_CABINET_SYMPTOM_POWER_FAULT = 2;
    private static final int EV_CABINET_SYMPTOM_BAD_ADDR_FAULT = 3;
    private static final int EV_CABINET_SYMPTOM_CABLE_X_FAULT = 4;
    private static final int EV_CABINET_SYMPTOM_NO_RESP_FAULT = 5;
    private static final int EV_CABINET_SYMPTOM_BAD_RESP_FAULT = 6;
    private static final int EV_CABINET_SYMPTOM_UPSTREAM_FAULT = 7;
    private static final int EV_CABINET_SYMPTOM_WRONG_INPUT_PORT_FAULT = 8;
    private static final int EV_CABINET_SYMPTOM_BE_FLT_RECOVERY_FAULT = 9;
    private static final int EV_CABINET_SYMPTOM_EXCEEDED_MAX_FAULT = 10;
    private static final int EV_CABINET_SYMPTOM_ENC_33V_FAULT = 11;
    private static final int EV_CABINET_SYMPTOM_ENC_25V_FAULT = 12;
    private static final int EV_CABINET_SYMPTOM_DED_CMD_FAULT = 13;
    private static final int EV_CABINET_SYMPTOM_USER_INDUCED_FAULT = 14;
    private static final int EV_CABINET_SYMPTOM_BE_LOOP_MISCABLED = 15;
    private static final int EV_CABINET_SYMPTOM_UNSUPPORTED_ENC = 16;
    private static final int EV_CABINET_SYMPTOM_INVALID_LINK_SPEED = 17;
    private static final int EV_CABINET_SYMPTOM_GENARAL_FAULT = 18;
    private static final int EV_CABINET_SYMPTOM_LOOP_SPEED_MISMATCH = 19;
    private static final int EV_CABINET_SYMPTOM_LCC_TYPE_MISMATCH = 20;
    private static final int EV_CABINET_SYMPTOM_SPEED_CHANGE_RETRIES_EXCEEDED = 21;
    private static final int EV_CABINET_SYMPTOM_DRIVE_TYPE_MISMATCH = 22;
    private static final int EV_CABINET_SYMPTOM_ENCL_TYPE_RG_TYPE_MISMATCH = 23;
    private static final int EV_CABINET_SYMPTOM_CHANGING_SPEED = 24;
    private static final int EV_CABINET_SYMPTOM_SFP_INVALID_INFO = 25;
    private static final int EV_CABINET_SYMPTOM_SFP_CHECKSUM_ERROR = 26;
    private static final int EV_CABINET_SYMPTOM_SFP_I2C_ERROR = 27;
    private static final int EV_CABINET_SYMPTOM_SFP_UNQUAL_ERROR = 28;
    private static final int EV_CABINET_SYMPTOM_UNSTABLE_ENCLOSURE = 29;
    private static final int EV_CABINET_SYMPTOM_POST_FAULT = 30;
    /**
     * The symptom values jump from 30 to 39, 41, 43 and 44. The unused numbers in between are not
     * defined here, so code that walks 0..MAX will meet values with no name.
     */
    private static final int EV_CABINET_SYMPTOM_BE_FLT_RECOVERY_FAULT2 = 39;
    private static final int EV_CABINET_SYMPTOM_LCC_INVALID_UID = 41;
    private static final int EV_CABINET_SYMPTOM_POSITION_MISMATCH = 43;
    private static final int EV_CABINET_SYMPTOM_SFP_FAULTED = 44;
    
    //
    // If adding a new symptom change this value
    //
    private static final int EV_CABINET_SYMPTOM_MAX = 45;
    
    /**
     * Here INVALID is 0 and comes first, unlike the groups where INVALID is the last value. Code
     * that treats the highest value as invalid does not fit this group.
     */
    private static final int EV_PRIVATE_LU_USAGE_INVALID = 0;
    private static final int EV_PRIVATE_LU_USAGE_UNKNOWN = 1;
    private static final int EV_PRIVATE_LU_USAGE_PSM = 2;
    private static final int EV_PRIVATE_LU_USAGE_SNAPCACHE = 3;
    private static final int EV_PRIVATE_LU_USAGE_RMWIL = 4;
    private static final int EV_PRIVATE_LU_USAGE_HOTSPARE = 5;
    
    //
    // Why can't unbind a LUN?
    //
    private static final int EV_LU_CANNOT_UNBIND_WHY_CANUNBIND = 0;
    private static final int EV_LU_CANNOT_UNBIND_WHY_PSM = 1;
    private static final int EV_LU_CANNOT_UNBIND_WHY_HOTSPARE = 2;
    private static final int EV_LU_CANNOT_UNBIND_WHY_CONSUMED = 3;
    private static final int EV_LU_CANNOT_UNBIND_WHY_STORAGEGROUP = 4;
    private static final int EV_LU_CANNOT_UNBIND_WHY_DOUBLEDBFAULT = 5; 
    private static final int EV_LU_CANNOT_UNBIND_WHY_DCMIGRATION = 6; 
    
    //
    // Why can't shrink a LUN?
    //
    private static final int EV_LU_CANNOT_SHRINK_WHY_CANSHRINK = 0;
    private static final int EV_LU_CANNOT_SHRINK_WHY_PRIVATE = 1;
    private static final int EV_LU_CANNOT_SHRINK_WHY_CONSUMED = 2;
    private static final int EV_LU_CANNOT_SHRINK_WHY_OTHER_DRIVER = 3;
    private static final int EV_LU_CANNOT_SHRINK_WHY_NOT_SUPPORTED_TYPE = 4;
    private static final int EV_LU_CANNOT_SHRINK_WHY_IN_DCMIGRATION = 5;
    private static final int EV_LU_CANNOT_SHRINK_WHY_DCMIGRATION_DONE = 6;
	
    //
    // LU Migration state
    //
    private static final int EV_LU_MIGRATION_STATE_INIT = 0;
    private static final int EV_LU_MIGRATION_STATE_NORMAL = 1;   
    private static final int EV_LU_MIGRATION_STATE_PREPARE = 2;
    private static final int EV_LU_MIGRATION_STATE_DISABLED_IO = 3;
    private static final int EV_LU_MIGRATION_STATE_INPROGRESS = 4;
    private static final int EV_LU_MIGRATION_STATE_DONE = 5;

    //
    // Rebuild rates
    //
    private static final int EV_REBUILD_ASAP = 0;
    private static final int EV_REBUILD_HIGH = 6;
    private static final int EV_REBUILD_MED = 12;
    private static final int EV_REBUILD_LOW = 18;
    
    //
    // Verify rates
    //
    private static final int EV_VERIFY_ASAP = EV_REBUILD_ASAP;
    /**
     * Verify rates are aliases of the rebuild rates, so changing a rebuild value also changes the
     * matching verify value.
     */
    private static final int EV_VERIFY_HIGH = EV_REBUILD_HIGH;
    private static final int EV_VERIFY_MED = EV_REBUILD_MED;
    private static final int EV_VERIFY_LOW = EV_REBUILD_LOW;

    //
    // LU Type 
    //
    private static final int EV_LU_TYPE_FLU = 0;
    /**
     * Every LU type is the previous one plus one (FLU 0, SLU 1, ... SNAPLU 8, INVALID 9).
     * Inserting a type in the middle renumbers every later one. Append before INVALID so it stays
     * one past the last real type.
     */
    private static final int EV_LU_TYPE_SLU = (EV_LU_TYPE_FLU + 1);
    private static final int EV_LU_TYPE_ALU = (EV_LU_TYPE_SLU + 1);
    private static final int EV_LU_TYPE_THINLU = (EV_LU_TYPE_ALU + 1);
    private static final int EV_LU_TYPE_FLU_INTERNAL = (EV_LU_TYPE_THINLU + 1);
    private static final int EV_LU_TYPE_MLU = (EV_LU_TYPE_FLU_INTERNAL + 1);
    private static final int EV_LU_TYPE_DLU = (EV_LU_TYPE_MLU + 1);
    private static final int EV_LU_TYPE_CELERRADEVICE = (EV_LU_TYPE_DLU + 1);
    private static final int EV_LU_TYPE_SNAPLU = (EV_LU_TYPE_CELERRADEVICE + 1); 
    private static final int EV_LU_TYPE_INVALID = (EV_LU_TYPE_SNAPLU + 1);

    // ===================
	// Snapview Enumerations
    // ===================
    
    //
    // SnapCopy member states
    //
    private static final int EV_NOT_SNAP_MEMBER = 0;
    private static final int EV_SNAPSHOT_ACTIVE = 1;
    private static final int EV_SNAPSHOT_INACTIVE = 2;
    private static final int EV_FREE_CACHE_MEMBER = 3;
    private static final int EV_ALLOCATED_CACHE_MEMBER = 4;
    /**
     * MAX is one past the last member state (5).
     */
    private static final int EV_SNAPCOPY_MEMBER_MAX = 5;
    
    //
    // Mirror types
    //
    private static final int EV_NO_MIRROR = 0;
    private static final int EV_PRIMARY = 1;
    private static final int EV_PRIMARY_NO_SECONDARY = 2;
    private static final int EV_SECONDARY = 3;
    private static final int EV_INVALID_STATUS = 4;
   
    //
    // Component type
    //
    private static final int EV_COMPONENT_TYPE_INVALID = 0;
    /**
     * This chain runs from INVALID 0 through SNAPLU 31, each value being the previous plus one.
     * Only append after SNAPLU; an insertion changes the value of every later type.
     */
    private static final int EV_COMPONENT_TYPE_SUBSYSTEM = (EV_COMPONENT_TYPE_INVALID + 1);
    private static final int EV_COMPONENT_TYPE_LUN = (EV_COMPONENT_TYPE_SUBSYSTEM + 1);
    private static final int EV_COMPONENT_TYPE_FEATURE = (EV_COMPONENT_TYPE_LUN + 1);
    private static final int EV_COMPONENT_TYPE_RAIDGROUP = (EV_COMPONENT_TYPE_FEATURE + 1);
    private static final int EV_COMPONENT_TYPE_SERVER = (EV_COMPONENT_TYPE_RAIDGROUP + 1);
    private static final int EV_COMPONENT_TYPE_HBAPORT = (EV_COMPONENT_TYPE_SERVER + 1);
    private static final int EV_COMPONENT_TYPE_VIRTUALLUN = (EV_COMPONENT_TYPE_HBAPORT + 1);
    private static final int EV_COMPONENT_TYPE_VA = (EV_COMPONENT_TYPE_VIRTUALLUN + 1);
    private static final int EV_COMPONENT_TYPE_SPPORT = (EV_COMPONENT_TYPE_VA + 1);
    private static final int EV_COMPONENT_TYPE_HBAPORTLIST = (EV_COMPONENT_TYPE_SPPORT + 1);
    private static final int EV_COMPONENT_TYPE_TME = (EV_COMPONENT_TYPE_HBAPORTLIST + 1);
    private static final int EV_COMPONENT_TYPE_EVSERVER = (EV_COMPONENT_TYPE_TME + 1);
    private static final int EV_COMPONENT_TYPE_EVHOST = (EV_COMPONENT_TYPE_EVSERVER + 1);
    private static final int EV_COMPONENT_TYPE_RAIDXX_SHUTDOWN = (EV_COMPONENT_TYPE_EVHOST + 1);
    private static final int EV_COMPONENT_TYPE_SLU = (EV_COMPONENT_TYPE_RAIDXX_SHUTDOWN + 1);
    private static final int EV_COMPONENT_TYPE_SESSION = (EV_COMPONENT_TYPE_SLU + 1);
    private static final int EV_COMPONENT_TYPE_LU = (EV_COMPONENT_TYPE_SESSION + 1);
    private static final int EV_COMPONENT_TYPE_RM = (EV_COMPONENT_TYPE_LU + 1);
    private static final int EV_COMPONENT_TYPE_MIRRORIMAGE = (EV_COMPONENT_TYPE_RM + 1);
    private static final int EV_COMPONENT_TYPE_HOST_CONNECTION = (EV_COMPONENT_TYPE_MIRRORIMAGE + 1);
    private static final int EV_COMPONENT_TYPE_ATTACHEDARRAYLIST = (EV_COMPONENT_TYPE_HOST_CONNECTION + 1);
    private static final int EV_COMPONENT_TYPE_ARRAYTME = (EV_COMPONENT_TYPE_ATTACHEDARRAYLIST + 1);
    private static final int EV_COMPONENT_TYPE_SLU_STATE_CHANGE = (EV_COMPONENT_TYPE_ARRAYTME + 1);
    private static final int EV_COMPONENT_TYPE_COPY_DESCRIPTOR = (EV_COMPONENT_TYPE_SLU_STATE_CHANGE + 1);
    private static final int EV_COMPONENT_TYPE_CONCRETELU = (EV_COMPONENT_TYPE_COPY_DESCRIPTOR + 1);
    private static final int EV_COMPONENT_TYPE_DEVICE = (EV_COMPONENT_TYPE_CONCRETELU + 1);
    private static final int EV_COMPONENT_TYPE_FLEXPORT = (EV_COMPONENT_TYPE_DEVICE + 1);
    private static final int EV_COMPONENT_TYPE_THINLU = (EV_COMPONENT_TYPE_FLEXPORT + 1);
    private static final int EV_COMPONENT_TYPE_MLU = (EV_COMPONENT_TYPE_THINLU + 1);
    private static final int EV_COMPONENT_TYPE_DLU = (EV_COMPONENT_TYPE_MLU + 1);
    private static final int EV_COMPONENT_TYPE_SNAPLU = (EV_COMPONENT_TYPE_DLU + 1);
    
    //
    // Virtual Storage virtual array types
    // 
    private static final int EV_VIRTUAL_ARRAY_TYPE_NULL = 0;
    private static final int EV_VIRTUAL_ARRAY_TYPE_PHYSICAL = (EV_VIRTUAL_ARRAY_TYPE_NULL + 1);
    private static final int EV_VIRTUAL_ARRAY_TYPE_MANAGEMENT = (EV_VIRTUAL_ARRAY_TYPE_PHYSICAL + 1);
    private static final int EV_VIRTUAL_ARRAY_TYPE_USER_DEFINED = (EV_VIRTUAL_ARRAY_TYPE_MANAGEMENT + 1);
    private static final int EV_VIRTUAL_ARRAY_TYPE_HIDDEN = (EV_VIRTUAL_ARRAY_TYPE_USER_DEFINED + 1);
    private static final int EV_VIRTUAL_ARRAY_TYPE_CELERRA_SYS = (EV_VIRTUAL_ARRAY_TYPE_HIDDEN + 1);
    private static final int EV_VIRTUAL_ARRAY_TYPE_INVALID = (EV_VIRTUAL_ARRAY_TYPE_CELERRA_SYS + 1);
    
    //
    // Types of lun wwns
    //
    private static final int EV_LUN_WWN_TYPE_FLU = 0;
    private static final int EV_LUN_WWN_TYPE_SLU = (EV_LUN_WWN_TYPE_FLU + 1);
    private static final int EV_LUN_WWN_TYPE_INVALID = (EV_LUN_WWN_TYPE_SLU + 1);
    
    //
    // Enabling status for host
    //
    private static final int ENABLING_STATUS_INVALID = 0;
    private static final int ENABLING_STATUS_DISABLED = 1;
    private static final int ENABLING_STATUS_ENABLED = 2;
    private static final int ENABLING_STATUS_LOGGED_IN = 4;
    /**
     * These values are bit flags. ALL is DISABLED | ENABLED = 3 and does not include LOGGED_IN
     * (4).
     */
    private static final int ENABLING_STATUS_ALL = (ENABLING_STATUS_DISABLED | ENABLING_STATUS_ENABLED);
    /**
     * MAX is the highest single flag (4), not the largest combination; all three flags together
     * make 7.
     */
    private static final int ENABLING_STATUS_MAX = ENABLING_STATUS_LOGGED_IN;
    
    //
    // Host Properties
    //
    private static final int EV_HOST_PROPERTIES_UNKNOWN_IP_ADDRESS = 0;
    private static final int EV_HOST_PROPERTIES_MANUALLY_REGISTERED_HOST = 1;
    private static final int EV_HOST_PROPERTIES_AUTOMANAGE_ENABLE = 2;
    private static final int EV_HOST_PROPERTIES_AUTOMANAGE_DISABLE = 3;
    private static final int EV_HOST_PROPERTIES_AUTOMANAGE_ENABLE_ONCE_ONLY = 4;
    
    //
    // Virtual array feature parameters
    //
    private static final int EV_VA_FEATURE_PARAM_STATE = 0;
    private static final int EV_VA_FEATURE_PARAM_VALIST = 1;
    private static final int EV_VA_FEATURE_PARAM_SPPORT_LIST = 2;
    private static final int EV_VA_FEATURE_PARAM_INIT_CONN_LIST = 3;
    private static final int EV_VA_FEATURE_PARAM_SERVER_LIST = 4;
    private static final int EV_VA_FEATURE_PARAM_CONFIG_GENERAL = 5;
    // Always the last one
    private static final int EV_VA_FEATURE_PARAM_MAX = 6;
    
    //
    // Host Port Status
    //
    private static final int EV_HOST_PORT_STATUS_ALL = 0;
    private static final int EV_HOST_PORT_STATUS_MIXED = 1;
    private static final int EV_HOST_PORT_STATUS_NONE = 2;
    private static final int EV_HOST_PORT_STATUS_INVALID = 3;

	////////////////////
    // Device Types
	////////////////////
    private static final int EV_DEVICE_TYPE_MIN = -1;
    private static final int EV_DEVICE_TYPE_DISK = 0;
    private static final int EV_DEVICE_TYPE_CHASSIS = (EV_DEVICE_TYPE_DISK + 1);
    private static final int EV_DEVICE_TYPE_FAN = (EV_DEVICE_TYPE_CHASSIS + 1);
    private static final int EV_DEVICE_TYPE_POWER = (EV_DEVICE_TYPE_FAN + 1);
    private static final int EV_DEVICE_TYPE_SP = (EV_DEVICE_TYPE_POWER + 1);
    private static final int EV_DEVICE_TYPE_BATTERY = (EV_DEVICE_TYPE_SP + 1);
    private static final int EV_DEVICE_TYPE_RESERVED = (EV_DEVICE_TYPE_BATTERY + 1);
    private static final int EV_DEVICE_TYPE_AC_BOX = (EV_DEVICE_TYPE_RESERVED + 1);
    private static final int EV_DEVICE_TYPE_PCMCIA = (EV_DEVICE_TYPE_AC_BOX + 1);
    private static final int EV_DEVICE_TYPE_LCC = (EV_DEVICE_TYPE_PCMCIA + 1);
    private static final int EV_DEVICE_TYPE_SPS = (EV_DEVICE_TYPE_LCC + 1);
    private static final int EV_DEVICE_TYPE_ENCLOSURE = (EV_DEVICE_TYPE_SPS + 1);
    /**
     * INVALID (12) sits inside this chain, not at its end. NVRAM_CARD through SSC (13 to 20) come
     * after it, so a test of "value < INVALID" rejects real device types. Use MIN and MAX as the
     * bounds instead.
     */
    private static final int EV_DEVICE_TYPE_INVALID = (EV_DEVICE_TYPE_ENCLOSURE + 1);
    private static final int EV_DEVICE_TYPE_NVRAM_CARD = (EV_DEVICE_TYPE_INVALID + 1);
    private static final int EV_DEVICE_TYPE_SP_SUB = (EV_DEVICE_TYPE_NVRAM_CARD + 1);
    private static final int EV_DEVICE_TYPE_EXPANDABLE_SP = (EV_DEVICE_TYPE_SP_SUB + 1);
    private static final int EV_DEVICE_TYPE_PERSONALITY_CARD = (EV_DEVICE_TYPE_EXPANDABLE_SP + 1);
    private static final int EV_DEVICE_TYPE_INTERPOSER = (EV_DEVICE_TYPE_PERSONALITY_CARD + 1);
    private static final int EV_DEVICE_TYPE_IOMODULE = (EV_DEVICE_TYPE_INTERPOSER + 1);
    private static final int EV_DEVICE_TYPE_IOCARRIER = (EV_DEVICE_TYPE_IOMODULE + 1);
    private static final int EV_DEVICE_TYPE_SSC = (EV_DEVICE_TYPE_IOCARRIER + 1);

    // keep this last
    private static final int EV_DEVICE_TYPE_MAX = (EV_DEVICE_TYPE_SSC + 1);

	////////////////////
    // Device Spsub Types
	////////////////////
    private static final int EV_DEVICE_SPSUB_TYPE_INVALID = -1;
    private static final int EV_DEVICE_SPSUB_TYPE_CPUMOD = 0;
    private static final int EV_DEVICE_SPSUB_TYPE_IOMOD = (EV_DEVICE_SPSUB_TYPE_CPUMOD + 1);
    private static final int EV_DEVICE_SPSUB_TYPE_MGMTMOD = (EV_DEVICE_SPSUB_TYPE_IOMOD + 1);
    private static final int EV_DEVICE_SPSUB_TYPE_DIMMMOD = (EV_DEVICE_SPSUB_TYPE_MGMTMOD + 1);
    // keep this last
    private static final int EV_DEVICE_SPSUB_TYPE_MAX = (EV_DEVICE_SPSUB_TYPE_DIMMMOD + 1);

	///////////////////////////
    // Device numbering scheme
	///////////////////////////
    private static final int EV_DEVICE_BUSID_INVALID = -1;
    private static final int EV_DEVICE_BUSID_0 = 0;
    private static final int EV_DEVICE_BUSID_1 = (EV_DEVICE_BUSID_0 + 1);
    private static final int EV_DEVICE_BUSID_2 = (EV_DEVICE_BUSID_1 + 1);
    private static final int EV_DEVICE_BUSID_3 = (EV_DEVICE_BUSID_2 + 1);
    private static final int EV_DEVICE_BUSID_4 = (EV_DEVICE_BUSID_3 + 1);
    private static final int EV_DEVICE_BUSID_5 = (EV_DEVICE_BUSID_4 + 1);
    private static final int EV_DEVICE_BUSID_6 = (EV_DEVICE_BUSID_5 + 1);
    private static final int EV_DEVICE_BUSID_7 = (EV_DEVICE_BUSID_6 + 1);
    private static final int EV_DEVICE_BUSID_8 = (EV_DEVICE_BUSID_7 + 1);
    private static final int EV_DEVICE_BUSID_9 = (EV_DEVICE_BUSID_8 + 1);
    private static final int EV_DEVICE_BUSID_10 = (EV_DEVICE_BUSID_9 + 1);
    private static final int EV_DEVICE_BUSID_11 = (EV_DEVICE_BUSID_10 + 1);
    private static final int EV_DEVICE_BUSID_12 = (EV_DEVICE_BUSID_11 + 1);
    private static final int EV_DEVICE_BUSID_13 = (EV_DEVICE_BUSID_12 + 1);
    private static final int EV_DEVICE_BUSID_14 = (EV_DEVICE_BUSID_13 + 1);
    private static final int EV_DEVICE_BUSID_15 = (EV_DEVICE_BUSID_14 + 1);

    /**
     * MAX is one past BUSID_15 (16), so valid bus ids are 0 to 15.
     */
    private static final int EV_DEVICE_BUSID_MAX = (EV_DEVICE_BUSID_15 + 1);
    /**
     * The diskless-enclosure id lies far outside 0..MAX, so it cannot clash with a real bus id or
     * with MAX.
     */
    private static final int EV_DEVICE_BUSID_DISKLESS_ENCLOSURE = 9999;

	/////////////////////////////
    // Device prefix enumerations
	/////////////////////////////
    private static final int EV_DEVICE_PREFIX_ENCLOSURE_INVALID = -1;
    private static final int EV_DEVICE_PREFIX_INVALID = 0;

    /**
     * BUS_MIN and BUS_MAX are exclusive bounds. The bus letters A to E are 1 to 5, and BUS_MIN has
     * the same value as PREFIX_INVALID (0).
     */
    private static final int EV_DEVICE_PREFIX_BUS_MIN = 0;
    private static final int EV_DEVICE_PREFIX_BUSA = (EV_DEVICE_PREFIX_BUS_MIN + 1);
    private static final int EV_DEVICE_PREFIX_BUSB = (EV_DEVICE_PREFIX_BUSA + 1);
    private static final int EV_DEVICE_PREFIX_BUSC = (EV_DEVICE_PREFIX_BUSB + 1);
    private static final int EV_DEVICE_PREFIX_BUSD = (EV_DEVICE_PREFIX_BUSC + 1);
    private static final int EV_DEVICE_PREFIX_BUSE = (EV_DEVICE_PREFIX_BUSD + 1);
    private static final int EV_DEVICE_PREFIX_BUS_MAX = (EV_DEVICE_PREFIX_BUSE + 1);

    /**
     * ELMO_CABINET has the same value as BUS_MAX and ENCLOSURE_MIN (6), so it never equals a bus
     * letter or a numbered enclosure.
     */
    private static final int EV_DEVICE_PREFIX_ELMO_CABINET = EV_DEVICE_PREFIX_BUS_MAX;

    /**
     * Bus and enclosure prefixes share one number line. BUS_MAX (6) closes the bus range and also
     * opens the enclosure range, so ENCLOSURE0 is 7. Adding a bus prefix before BUS_MAX shifts
     * every enclosure value by one.
     */
    private static final int EV_DEVICE_PREFIX_ENCLOSURE_MIN = EV_DEVICE_PREFIX_BUS_MAX;
    private static final int EV_DEVICE_PREFIX_ENCLOSURE0 = (EV_DEVICE_PREFIX_ENCLOSURE_MIN + 1);
    private static final int EV_DEVICE_PREFIX_ENCLOSURE1 = (EV_DEVICE_PREFIX_ENCLOSURE0 + 1);
    private static final int EV_DEVICE_PREFIX_ENCLOSURE2 = (EV_DEVICE_PREFIX_ENCLOSURE1 + 1);
    private static final int EV_DEVICE_PREFIX_ENCLOSURE3 = (EV_DEVICE_PREFIX_ENCLOSURE2 + 1);
    private static final int EV_DEVICE_PREFIX_ENCLOSURE4 = (EV_DEVICE_PREFIX_ENCLOSURE3 + 1);
    private static final int EV_DEVICE_PREFIX_ENCLOSURE5 = (EV_DEVICE_PREFIX_ENCLOSURE4 + 1);
    private static final int EV_DEVICE_PREFIX_ENCLOSURE6 = (EV_DEVICE_PREFIX_ENCLOSURE5 + 1);
    /**
     * ENCLOSURE7 is built from ENCLOSURE6, not from XENA, so XENA and ENCLOSURE7 both equal 14. A
     * switch over these codes cannot use both as case labels, and a lookup by value cannot tell
     * them apart.
     */
    private static final int EV_DEVICE_PREFIX_ENCLOSURE_XENA = (EV_DEVICE_PREFIX_ENCLOSURE6 + 1);
    private static final int EV_DEVICE_PREFIX_ENCLOSURE7 = (EV_DEVICE_PREFIX_ENCLOSURE6 + 1);
    private static final int EV_DEVICE_PREFIX_ENCLOSURE_KATANA = (EV_DEVICE_PREFIX_ENCLOSURE7 + 1);
    /**
     * ENCLOSURE8 is built from ENCLOSURE7, not from KATANA, so KATANA and ENCLOSURE8 both equal
     * 15. ENCLOSURE9 is 16 and ENCLOSURE10 is 17.
     */
    private static final int EV_DEVICE_PREFIX_ENCLOSURE8 = (EV_DEVICE_PREFIX_ENCLOSURE7 + 1);
    private static final int EV_DEVICE_PREFIX_ENCLOSURE9 = (EV_DEVICE_PREFIX_ENCLOSURE8 + 1);
    private static final int EV_DEVICE_PREFIX_ENCLOSURE10 = (EV_DEVICE_PREFIX_ENCLOSURE9 + 1);

/**
 * Integer codes for enclosure prefixes, device suffixes and states, cabinet, drive, port, LCC and
 * SFP types, link speeds, LED flash states and FUP progress. Most families have an INVALID or MIN
 * value just below the first code and a MAX or LAST value just past the last, used as exclusive
 * bounds. Where a family departs from this, it is noted at that place.
 */


/**
 * Enclosure prefixes run without gaps as DAE number plus 7: DAE 11 is 18, DAE 34 is 41, DAE 63 is
 * 70.
 */
private static final int EV_DEVICE_PREFIX_ENCLOSURE11 = 18;             // DAE 11
/**
 * Same value, 19, as the DAE 12 prefix, so a prefix of 19 alone cannot tell the two apart.
 */
private static final int EV_DEVICE_PREFIX_ENCLOSURE_K10 = 19;
private static final int EV_DEVICE_PREFIX_ENCLOSURE12 = 19;             // DAE 12
private static final int EV_DEVICE_PREFIX_ENCLOSURE13 = 20;             // DAE 13
private static final int EV_DEVICE_PREFIX_ENCLOSURE14 = 21;             // DAE 14
private static final int EV_DEVICE_PREFIX_ENCLOSURE15 = 22;             // DAE 15
private static final int EV_DEVICE_PREFIX_ENCLOSURE16 = 23;             // DAE 16
private static final int EV_DEVICE_PREFIX_ENCLOSURE17 = 24;             // DAE 17
private static final int EV_DEVICE_PREFIX_ENCLOSURE18 = 25;             // DAE 18
private static final int EV_DEVICE_PREFIX_ENCLOSURE19 = 26;             // DAE 19
private static final int EV_DEVICE_PREFIX_ENCLOSURE20 = 27;             // DAE 20
private static final int EV_DEVICE_PREFIX_ENCLOSURE21 = 28;             // DAE 21
private static final int EV_DEVICE_PREFIX_ENCLOSURE22 = 29;             // DAE 22
private static final int EV_DEVICE_PREFIX_ENCLOSURE23 = 30;             // DAE 23
/**
 * Shares 31 with the DAE 24 prefix.
 */
private static final int EV_DEVICE_PREFIX_ENCLOSURE_FOR_GREATER_BUSID = 31;
private static final int EV_DEVICE_PREFIX_ENCLOSURE24 = 31;             // DAE 24
private static final int EV_DEVICE_PREFIX_ENCLOSURE25 = 32;             // DAE 25
private static final int EV_DEVICE_PREFIX_ENCLOSURE26 = 33;             // DAE 26
private static final int EV_DEVICE_PREFIX_ENCLOSURE27 = 34;             // DAE 27
private static final int EV_DEVICE_PREFIX_ENCLOSURE28 = 35;             // DAE 28
private static final int EV_DEVICE_PREFIX_ENCLOSURE29 = 36;             // DAE 29
private static final int EV_DEVICE_PREFIX_ENCLOSURE30 = 37;             // DAE 30
private static final int EV_DEVICE_PREFIX_ENCLOSURE31 = 38;             // DAE 31
private static final int EV_DEVICE_PREFIX_ENCLOSURE32 = 39;             // DAE 32
private static final int EV_DEVICE_PREFIX_ENCLOSURE33 = 40;             // DAE 33
private static final int EV_DEVICE_PREFIX_ENCLOSURE34 = 41;             // DAE 34

// DAE 35-63
private static final int EV_DEVICE_PREFIX_ENCLOSURE35 = 42;             // DAE 35
private static final int EV_DEVICE_PREFIX_ENCLOSURE36 = 43;             // DAE 36
private static final int EV_DEVICE_PREFIX_ENCLOSURE37 = 44;             // DAE 37
private static final int EV_DEVICE_PREFIX_ENCLOSURE38 = 45;             // DAE 38
private static final int EV_DEVICE_PREFIX_ENCLOSURE39 = 46;             // DAE 39
private static final int EV_DEVICE_PREFIX_ENCLOSURE40 = 47;             // DAE 40
private static final int EV_DEVICE_PREFIX_ENCLOSURE41 = 48;             // DAE 41
private static final int EV_DEVICE_PREFIX_ENCLOSURE42 = 49;             // DAE 42
private static final int EV_DEVICE_PREFIX_ENCLOSURE43 = 50;             // DAE 43
private static final int EV_DEVICE_PREFIX_ENCLOSURE44 = 51;             // DAE 44
private static final int EV_DEVICE_PREFIX_ENCLOSURE45 = 52;             // DAE 45
private static final int EV_DEVICE_PREFIX_ENCLOSURE46 = 53;             // DAE 46
private static final int EV_DEVICE_PREFIX_ENCLOSURE47 = 54;             // DAE 47
private static final int EV_DEVICE_PREFIX_ENCLOSURE48 = 55;             // DAE 48
private static final int EV_DEVICE_PREFIX_ENCLOSURE49 = 56;             // DAE 49
private static final int EV_DEVICE_PREFIX_ENCLOSURE50 = 57;             // DAE 50

private static final int EV_DEVICE_PREFIX_ENCLOSURE51 = 58;             // DAE 51
private static final int EV_DEVICE_PREFIX_ENCLOSURE52 = 59;             // DAE 52
private static final int EV_DEVICE_PREFIX_ENCLOSURE53 = 60;             // DAE 53
private static final int EV_DEVICE_PREFIX_ENCLOSURE54 = 61;             // DAE 54
private static final int EV_DEVICE_PREFIX_ENCLOSURE55 = 62;             // DAE 55
private static final int EV_DEVICE_PREFIX_ENCLOSURE56 = 63;             // DAE 56
private static final int EV_DEVICE_PREFIX_ENCLOSURE57 = 64;             // DAE 57
private static final int EV_DEVICE_PREFIX_ENCLOSURE58 = 65;             // DAE 58
private static final int EV_DEVICE_PREFIX_ENCLOSURE59 = 66;             // DAE 59
private static final int EV_DEVICE_PREFIX_ENCLOSURE60 = 67;             // DAE 60
private static final int EV_DEVICE_PREFIX_ENCLOSURE61 = 68;             // DAE 61
private static final int EV_DEVICE_PREFIX_ENCLOSURE62 = 69;             // DAE 62
private static final int EV_DEVICE_PREFIX_ENCLOSURE63 = 70;             // DAE 63

/**
 * Highest assigned enclosure prefix, 70. When an enclosure is added this must name the new last
 * one so that MAX follows.
 */
private static final int EV_DEVICE_PREFIX_ENCLOSURE_LAST =
		EV_DEVICE_PREFIX_ENCLOSURE63;

/**
 * Exclusive upper bound, 71. A valid enclosure prefix p satisfies 18 <= p < 71.
 */
private static final int EV_DEVICE_PREFIX_ENCLOSURE_MAX =
		EV_DEVICE_PREFIX_ENCLOSURE_LAST + 1;

private static final int EV_DEVICE_PREFIX_MAX     = EV_DEVICE_PREFIX_ENCLOSURE_MAX;
/**
 * Both diskless values lie above EV_DEVICE_PREFIX_MAX (71), so a range check against that bound
 * rejects them; they match only by equality.
 */
private static final int EV_DEVICE_PREFIX_DISKLESS_ENCLOSURE = 9999;
private static final int EV_DEVICE_PREFIX_DISKLESS_ENCLOSURE_LEO_PATCH = 250;

// suffixes
private static final int EV_DEVICE_SUFFIX_INVALID     = 0;

/**
 * LETTER_MIN and LETTER_MAX are exclusive bounds around A to C (1 to 3). LETTER_MIN shares 0 with
 * EV_DEVICE_SUFFIX_INVALID.
 */
private static final int EV_DEVICE_SUFFIX_LETTER_MIN  = 0;
private static final int EV_DEVICE_SUFFIX_A           = 1;
private static final int EV_DEVICE_SUFFIX_B           = 2;
private static final int EV_DEVICE_SUFFIX_C           = 3;
private static final int EV_DEVICE_SUFFIX_LETTER_MAX  = 4;

/**
 * ID_MIN is 3, the same value as EV_DEVICE_SUFFIX_C. As an exclusive lower bound it keeps C out of
 * the ID range. IDn is n + 4, e.g. ID0 = 4, ID24 = 28, ID119 = 123.
 */
private static final int EV_DEVICE_SUFFIX_ID_MIN      = 3;
private static final int EV_DEVICE_SUFFIX_ID0         = 4;
private static final int EV_DEVICE_SUFFIX_ID1         = 5;
private static final int EV_DEVICE_SUFFIX_ID2         = 6;
private static final int EV_DEVICE_SUFFIX_ID3         = 7;
private static final int EV_DEVICE_SUFFIX_ID4         = 8;
private static final int EV_DEVICE_SUFFIX_ID5         = 9;
private static final int EV_DEVICE_SUFFIX_ID6         = 10;
private static final int EV_DEVICE_SUFFIX_ID7         = 11;
private static final int EV_DEVICE_SUFFIX_ID8         = 12;
private static final int EV_DEVICE_SUFFIX_ID9         = 13;
private static final int EV_DEVICE_SUFFIX_ID10        = 14;
private static final int EV_DEVICE_SUFFIX_ID11        = 15;
private static final int EV_DEVICE_SUFFIX_ID12        = 16;
private static final int EV_DEVICE_SUFFIX_ID13        = 17;
private static final int EV_DEVICE_SUFFIX_ID14        = 18;
private static final int EV_DEVICE_SUFFIX_ID15        = 19;
private static final int EV_DEVICE_SUFFIX_ID16        = 20;
private static final int EV_DEVICE_SUFFIX_ID17        = 21;
private static final int EV_DEVICE_SUFFIX_ID18        = 22;
private static final int EV_DEVICE_SUFFIX_ID19        = 23;
private static final int EV_DEVICE_SUFFIX_ID20        = 24;
private static final int EV_DEVICE_SUFFIX_ID21        = 25;
private static final int EV_DEVICE_SUFFIX_ID22        = 26;
private static final int EV_DEVICE_SUFFIX_ID23        = 27;
private static final int EV_DEVICE_SUFFIX_ID24        = 28;
// gap
private static final int EV_DEVICE_SUFFIX_ID119       = 123;
/**
 * Exclusive bound. IDs 25 to 118 (values 29 to 122) have no named constant but still fall inside
 * the range.
 */
private static final int EV_DEVICE_SUFFIX_ID_MAX      = 124;

/**
 * Exclusive bounds around D to J, 128 to 134. Values 125 and 126 belong to no suffix range.
 */
private static final int EV_DEVICE_SUFFIX_LETTER_ADDONS_MIN = 127;
private static final int EV_DEVICE_SUFFIX_D                 = 128;
private static final int EV_DEVICE_SUFFIX_E                 = 129;
private static final int EV_DEVICE_SUFFIX_F                 = 130;
private static final int EV_DEVICE_SUFFIX_G                 = 131;
private static final int EV_DEVICE_SUFFIX_H                 = 132;
private static final int EV_DEVICE_SUFFIX_I                 = 133;
private static final int EV_DEVICE_SUFFIX_J                 = 134;
private static final int EV_DEVICE_SUFFIX_LETTER_ADDONS_MAX = 135;

/**
 * This bound covers only the letter add-ons. The mezzanine suffixes (226, 227) and base module
 * suffixes (337, 338) lie above it and fail a check against it.
 */
private static final int EV_DEVICE_SUFFIX_MAX               = EV_DEVICE_SUFFIX_LETTER_ADDONS_MAX;

private static final int EV_DEVICE_SUFFIX_MEZZANINE_MOD_A = 226;
private static final int EV_DEVICE_SUFFIX_MEZZANINE_MOD_B = 227;

// BaseModuleA and BaseModuleB.
private static final int EV_DEVICE_SUFFIX_BASEMODULE_A = 337;
private static final int EV_DEVICE_SUFFIX_BASEMODULE_B = 338;

// device states
private static final int EV_DEVICE_STATE_INVALID              = 0;
private static final int EV_DEVICE_STATE_EMPTY                = 1;
private static final int EV_DEVICE_STATE_REMOVED              = 2;
private static final int EV_DEVICE_STATE_PRESENT              = 3;
private static final int EV_DEVICE_STATE_FAULTED              = 4;
private static final int EV_DEVICE_STATE_CHARGING             = 5;
private static final int EV_DEVICE_STATE_POWERING_UP          = 6;
private static final int EV_DEVICE_STATE_FORMATTING           = 7;
private static final int EV_DEVICE_STATE_TESTING              = 8;
private static final int EV_DEVICE_STATE_NOT_READY            = 9;
private static final int EV_DEVICE_STATE_ON_LINE              = 10;
private static final int EV_DEVICE_STATE_NOT_SUPPORTED        = 11;
private static final int EV_DEVICE_STATE_NOT_FULLY_SEATED     = 12;
private static final int EV_DEVICE_STATE_REQUESTED_BYPASS     = 13;
private static final int EV_DEVICE_STATE_UNINITIALIZED        = 14;
private static final int EV_DEVICE_STATE_UNKNOWN              = 15;
private static final int EV_DEVICE_STATE_MISSING              = 16;
/**
 * One past MISSING (16). States run 0 to 16, with 0 as INVALID.
 */
private static final int EV_DEVICE_STATE_MAX                  = 17;

/**
 * UNKNOWN (899) and MAX (930) bound the cabinet types. 901, 903 and 924 to 928 lie between them
 * with no named type.
 */
private static final int NAVI_CABINET_TYPE_UNKNOWN = 899;
private static final int NAVI_CABINET_TYPE_DEFAULT = 900;
private static final int NAVI_CABINET_TYPE_2GBIT_XPE = 902;
private static final int NAVI_CABINET_TYPE_2GBIT_X1_DPE = 904;
private static final int NAVI_CABINET_TYPE_2GBIT_SERIAL_ATA_DAE = 905;
private static final int NAVI_CABINET_TYPE_2GBIT_SERIAL_ATA_DPE = 906;
private static final int NAVI_CABINET_TYPE_2GBIT_CTS_DAE = 907;
private static final int NAVI_CABINET_TYPE_4GBIT_CTS_DAE = 908;
private static final int NAVI_CABINET_TYPE_3GBIT_SATA_II_DPE = 909;
private static final int NAVI_CABINET_TYPE_4GBIT_XPE2 = 910;
private static final int NAVI_CABINET_TYPE_4GBIT_XPE3 = 911;
private static final int NAVI_CABINET_TYPE_BIGFOOT_DPE = 912;
private static final int NAVI_CABINET_TYPE_BIGFOOT_DAE = 913;
private static final int NAVI_CABINET_TYPE_4GBIT_XPE4 = 914;
private static final int NAVI_CABINET_TYPE_4GBIT_XPE5 = 915;
private static final int NAVI_CABINET_TYPE_VIPER_DAE = 916;
private static final int NAVI_CABINET_TYPE_6GBIT_SATA_SAS_DPE = 917;
private static final int NAVI_CABINET_TYPE_6GBIT_SATA_SAS_DPE2 = 918;
private static final int NAVI_CABINET_TYPE_6GBIT_SATA_SAS_25D_DPE = 919;
private static final int NAVI_CABINET_TYPE_6GBIT_SATA_SAS_25D_DAE = 920;
private static final int NAVI_CABINET_TYPE_6GBIT_SATA_SAS_60D_DAE = 921;
private static final int NAVI_CABINET_TYPE_4GBIT_XPE9 = 922;
private static final int NAVI_CABINET_TYPE_6GBIT_SATA_SAS_25D_DPE2 = 923;
private static final int NAVI_CABINET_TYPE_6GBIT_SAS_120D_DAE = 929;
private static final int NAVI_CABINET_TYPE_MAX = 930;

// devcounts for DPE
private static final int EV_DEVCOUNTS_DPE_MIN = -1;
/**
 * Zero-based indexes into a per-DPE count array of EV_DEVCOUNTS_DPE_MAX (9) entries. MIN (-1) sits
 * just below the first index.
 */
private static final int EV_DEVCOUNTS_DPE_MAX_DISKS = 0;
private static final int EV_DEVCOUNTS_DPE_MAX_BATTERIES = 1;
private static final int EV_DEVCOUNTS_DPE_MAX_POWER = 2;
private static final int EV_DEVCOUNTS_DPE_MAX_LCCS = 3;
private static final int EV_DEVCOUNTS_DPE_MAX_DAE_FANS = 4;
private static final int EV_DEVCOUNTS_DPE_MAX_SPS = 5;
private static final int EV_DEVCOUNTS_DPE_MAX_DPE_FANS = 6;
private static final int EV_DEVCOUNTS_DPE_MAX_NVRAM_CARDS = 7;
private static final int EV_DEVCOUNTS_DPE_MAX_INTERPOSERS = 8;
private static final int EV_DEVCOUNTS_DPE_MAX = 9;


// devcounts DAE
private static final int EV_DEVCOUNTS_DAE_MIN = -1;
/**
 * DAE indexes match the DPE ones only for 0 to 4. Index 5 is interposers here but SPS for a DPE,
 * and index 6 differs too, so an index cannot be reused across the two layouts. This array holds 7
 * entries.
 */
private static final int EV_DEVCOUNTS_DAE_MAX_DISKS = 0;
private static final int EV_DEVCOUNTS_DAE_MAX_BATTERIES = 1;
private static final int EV_DEVCOUNTS_DAE_MAX_POWER = 2;
private static final int EV_DEVCOUNTS_DAE_MAX_LCCS = 3;
private static final int EV_DEVCOUNTS_DAE_MAX_FANS = 4;
private static final int EV_DEVCOUNTS_DAE_MAX_INTERPOSERS = 5;
private static final int EV_DEVCOUNTS_DAE_MAX_SSC = 6;
private static final int EV_DEVCOUNTS_DAE_MAX = 7;



// media type information started
private static final int EV_DRIVE_TYPE_INVALID        = -1;
/**
 * Valid drive types are 0 to 13, with -1 and 14 as bounds. UNKNOWN is 3, inside the range, so a
 * range check accepts it.
 */
private static final int EV_DRIVE_TYPE_FIBRE_CHANNEL  = 0;
private static final int EV_DRIVE_TYPE_SERIAL_ATA     = 1;
private static final int EV_DRIVE_TYPE_SERIAL_ATA2    = 2;
private static final int EV_DRIVE_TYPE_UNKNOWN        = 3;
private static final int EV_DRIVE_TYPE_NORTHSTAR_SATA = 4;
private static final int EV_DRIVE_TYPE_SAS            = 5;
private static final int EV_DRIVE_TYPE_FC_SSD         = 6;
private static final int EV_DRIVE_TYPE_SATA2_SSD      = 7;
private static final int EV_DRIVE_TYPE_SATA_FLASH     = 8;
private static final int EV_DRIVE_TYPE_SAS_FLASH      = 9;
private static final int EV_DRIVE_TYPE_NL_SAS      = 10;
private static final int EV_DRIVE_TYPE_SAS_FLASH_2     = 11;
private static final int EV_DRIVE_TYPE_SAS_FLASH_3     = 12;
private static final int EV_DRIVE_TYPE_SAS_FLASH_4     = 13;
private static final int EV_DRIVE_TYPE_MAX            = 14;
// media type information ended

//EV_HBA_PORT_TYPE
private static final int EV_HBA_PORT_TYPE_INVALID = 0;
/**
 * Same value, 0, as INVALID, so an uninitialized port type cannot be told apart from an invalid
 * one.
 */
private static final int EV_HBA_PORT_TYPE_UNINITIALIZED = 0;
private static final int EV_HBA_PORT_TYPE_FIBRE = 1;
private static final int EV_HBA_PORT_TYPE_iSCSI = 2;
private static final int EV_HBA_PORT_TYPE_FCOE = 3;
private static final int EV_HBA_PORT_TYPE_SAS = 4;
private static final int EV_HBA_PORT_TYPE_MAX = 5;

/**
 * Apart from the sentinels below, each speed is a single bit, so several can share one mask, and
 * zero sets no bit. Bit order does not follow speed: 1.5 Gbit is 0x20, above 10 Gbit at 0x10. Bits
 * 0x200 to 0x800 are not assigned.
 */
private static final int SPEED_HARDWARE_DEFAULT       = 0x0000000;
private static final int SPEED_ONE_GIGABIT            = 0x0000001;
private static final int SPEED_TWO_GIGABIT            = 0x0000002;
private static final int SPEED_FOUR_GIGABIT           = 0x0000004;
private static final int SPEED_EIGHT_GIGABIT          = 0x0000008;
private static final int SPEED_TEN_GIGABIT            = 0x0000010;
private static final int SPEED_ONE_FIVE_GIGABIT       = 0x0000020;
private static final int SPEED_THREE_GIGABIT          = 0x0000040;
private static final int SPEED_SIX_GIGABIT            = 0x0000080;
private static final int SPEED_TWELVE_GIGABIT         = 0x0000100;
private static final int SPEED_TEN_MEGABIT            = 0x0001000;
private static final int SPEED_100_MEGABIT            = 0x0002000;
private static final int SPEED_SIXTEEN_GIGABIT        = 0x0004000;
private static final int SPEED_AUTO_SELECT            = 0x0008000;
/**
 * Sentinels, not flags. Each of 0xFFFC to 0xFFFF has every bit from 0x4 through 0x8000 set, so a
 * mask test such as (0xFFFC & SPEED_EIGHT_GIGABIT) != 0 is true. Compare a value against these
 * with == before testing it against any speed bit.
 */
private static final int SPEED_UNSPECIFIED            = 0x0000FFFC;
private static final int SPEED_INVALID                = 0x0000FFFD;
private static final int SPEED_INDETERMIN             = 0x0000FFFE;
private static final int SPEED_NA                     = 0x0000FFFF;

/**
 * Valid LCC types run 0 to 15, with -1 and 16 as bounds. UNKNOWN (0) is inside the range.
 */
private static final int EV_LCC_TYPE_INVALID          = -1;
private static final int EV_LCC_TYPE_UNKNOWN          =  0;
private static final int EV_LCC_TYPE_2G_FC            =  1;
private static final int EV_LCC_TYPE_2G_ATA           =  2;
private static final int EV_LCC_TYPE_2G_CTS           =  3;
private static final int EV_LCC_TYPE_4G_CTS           =  4;
private static final int EV_LCC_TYPE_6G_SAS_MAMBA     = 5;
private static final int EV_LCC_TYPE_6G_SAS_VIPER     = 6;
private static final int EV_LCC_TYPE_6G_SAS_DERRINGER = 7;
private static final int EV_LCC_TYPE_6G_SAS_VOYAGER_ICM     = 8;
private static final int EV_LCC_TYPE_6G_SAS_VOYAGER_EE     = 9;
private static final int EV_LCC_TYPE_6G_SENTRY_15     = 10;
private static final int EV_LCC_TYPE_6G_SENTRY_25     = 11;
private static final int EV_LCC_TYPE_6G_JETFIRE       = 12;
private static final int EV_LCC_TYPE_6G_BEACHCOMBER_12   = 13;
private static final int EV_LCC_TYPE_6G_BEACHCOMBER_25  = 14;
private static final int EV_LCC_TYPE_6G_SAS_VIKING = 15;
private static final int EV_LCC_TYPE_MAX              = 16;


private static final int EV_SFP_STATE_TYPE_INVALID = -1;
private static final int EV_SFP_STATE_TYPE_NONE = 0;
private static final int EV_SFP_STATE_TYPE_FAULTED = 1;
private static final int EV_SFP_STATE_TYPE_REMOVED = 2;
private static final int EV_SFP_STATE_TYPE_OKAY = 3;
private static final int EV_SFP_STATE_TYPE_UNEQUAL = 4;
/**
 * MAX equals UNEQUAL (4) instead of lying one past the last state as in the other families, so a
 * check of value < MAX leaves UNEQUAL out.
 */
private static final int EV_SFP_STATE_TYPE_MAX = 4;

// ledflash states
private static final int LED_FLASH_OFF       = 0;
private static final int LED_FLASH_ON        = 1;
private static final int LED_FLASH_FLASHING  = 2;


// FUP Completion Statuses
private static final int FUP_COMPLETION_STATUS_NONE = 0;                                 // 0x00000000
private static final int FUP_COMPLETION_STATUS_QUEUED = 1;                               // 0x00000001
private static final int FUP_COMPLETION_STATUS_IN_PROGRESS = 2;                          // 0x00000002
private static final int FUP_COMPLETION_STATUS_SUCCESS_REV_CHANGED = 3;                  // 0x00000003
private static final int FUP_COMPLETION_STATUS_SUCCESS_NO_REV_CHANGE = 4;                // 0x00000004
private static final int FUP_COMPLETION_STATUS_EXIT_UP_TO_REV = 5;                       // 0x00000005
private static final int FUP_COMPLETION_STATUS_FAIL_NULL_IMAGE_PATH = 6;                 // 0x00000006
private static final int FUP_COMPLETION_STATUS_FAIL_TO_READ_REG_IMAGE_PATH = 7;          // 0x00000007
private static final int FUP_COMPLETION_STATUS_FAIL_NO_REV_CHANGE = 8;                   // 0x00000008
private static final int FUP_COMPLETION_STATUS_FAIL_TO_READ_IMAGE_HEADER = 9;            // 0x00000009
private static final int FUP_COMPLETION_STATUS_FAIL_TO_READ_ENTIRE_IMAGE = 10;           // 0x0000000A
private static final int FUP_COMPLETION_STATUS_FAIL_BAD_IMAGE = 11;                      // 0x0000000B
private static final int FUP_COMPLETION_STATUS_MISMATCHED_IMAGE = 12;                    // 0x0000000C
private static final int FUP_COMPLETION_STATUS_FAIL_IMAGE_TYPES_TOO_SMALL = 13;          // 0x0000000D
private static final int FUP_COMPLETION_STATUS_FAIL_BAD_ENV_STATUS = 14;                 // 0x0000000E
private static final int FUP_COMPLETION_STATUS_FAIL_NO_PEER_PERMISSION = 15;             // 0x0000000F
private static final int FUP_COMPLETION_STATUS_FAIL_DOWNLOAD_CMD_DENIED = 16;            // 0x00000010
private static final int FUP_COMPLETION_STATUS_FAIL_TO_DOWNLOAD_IMAGE = 17;              // 0x00000011
private static final int FUP_COMPLETION_STATUS_FAIL_TO_GET_DOWNLOAD_STATUS = 18;         // 0x00000012
private static final int FUP_COMPLETION_STATUS_FAIL_TO_ACTIVATE_IMAGE = 19;              // 0x00000013
private static final int FUP_COMPLETION_STATUS_FAIL_TO_GET_ACTIVATE_STATUS = 20;         // 0x00000014
private static final int FUP_COMPLETION_STATUS_FAIL_DEVICE_REMOVED = 21;                 // 0x00000015
private static final int FUP_COMPLETION_STATUS_FAIL_CONTAINING_DEVICE_REMOVED = 22;      // 0x00000016
private static final int FUP_COMPLETION_STATUS_FAIL_TO_TRANSITION_STATE = 23;            // 0x00000017
private static final int FUP_COMPLETION_STATUS_ABORTED = 24;                             // 0x00000018
private static final int FUP_COMPLETION_STATUS_LAST = 25;                                // 0x00000019


// FUP Work States
private static final int FUP_WORK_STATE_NONE = 0;                 // 0x00000000
private static final int FUP_WORK_STATE_QUEUED = 1;               // 0x00000001
private static final int FUP_WORK_STATE_READ_IMAGE_HEADER_DONE = 2;              // 0x00000002
private static final int FUP_WORK_STATE_CHECK_REV_DONE = 3;                      // 0x00000003
private static final int FUP_WORK_STATE_READ_ENTIRE_IMAGE_DONE = 4;              // 0x00000004
private static final int FUP_WORK_STATE_DOWNLOAD_IMAGE_SENT = 5;                 // 0x00000005
private static final int FUP_WORK_STATE_DOWNLOAD_IMAGE_DONE = 6;                 // 0x00000006
private static final int FUP_WORK_STATE_PEER_PERMISSION_REQUESTED = 7;           // 0x00000007
private static final int FUP_WORK_STATE_PEER_PERMISSION_RECEIVED = 8;            // 0x00000008
private static final int FUP_WORK_STATE_CHECK_ENV_STATUS_DONE = 9;               // 0x00000009
private static final int FUP_WORK_STATE_ACTIVATE_IMAGE_SENT = 10;                // 0x0000000A
private static final int FUP_WORK_STATE_ACTIVATE_IMAGE_DONE = 11;                // 0x0000000B
private static final int FUP_WORK_STATE_CHECK_RESULT_DONE = 12;                  // 0x0000000C
private static final int FUP_WORK_STATE_ABORT_CMD_SENT = 13;                     // 0x0000000D

/**
 * Holds int codes that the properties from RES_DEVICE_STATE_QUERY and RES_DEVICE_FAULT_CODE are
 * compared against by value. Each group keeps its own numbering, so the same number means
 * different things in different groups; for example, 1 is FAULTED as a fault code but DONE as a
 * boot state.
 */

    //////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // 	Properties ID constants
    //	The following properties are results of the RES_DEVICE_STATE_QUERY
    //  command with the exception of the faultCode property which is result
    //  of the RES_DEVICE_FAULT_CODE command.
    //
    //////////////////////////////////////////////////////////////////////////////////////////////////
    // Valid Fault Codes
    // These constants define the device fault code values.
    private static final int  EV_DEVICE_FAULT_CODE_NOT_SUPPORTED =   -1;  // faultCode property is not supported
    /**
     * Fault codes and boot fault detail codes are separate sets of numbers; a fault code of 1 here
     * is unrelated to detail code 1 (IO_0).
     */
    private static final int  EV_DEVICE_FAULT_NO_FAULT           =    0;  // no fault is reported
    private static final int  EV_DEVICE_FAULT_FAULTED            =    1;  // device is faulted
    private static final int  EV_DEVICE_FAULT_DISK_REMOVED       =    2;  // drive reported as removed
    private static final int  EV_DEVICE_FAULT_CODE_MAX           =   -1;  // This should always be last faultCode value

    /**
     * In this and most groups below, -1 means the value could not be read and 0 is a real reported
     * state, so the two must be checked separately.
     */
    private static final int  EV_SPSUBDEVICE_STATE_INVALID      = -1; // initial value, default value in case of some problems retrieving the status of the SPSubDevices
    private static final int  EV_SPSUBDEVICE_OK                 =  0; // all DIMMs are ok
    private static final int  EV_SPSUBDEVICE_FAULT              =  1; // generic fault
    private static final int  EV_SPSUBDEVICE_DIMMS             =  2; // all DIMMs are faulted
    /**
     * Single-DIMM codes are the DIMM index plus 3, so DIMM 5 maps to 8. The pair codes that follow
     * run 11 to 14 for the pairs (0,1), (2,3), (4,5) and (6,7).
     */
    private static final int  EV_SPSUBDEVICE_DIMM_0            =  3; // DIMM  0 is faulted, all others are OK
    private static final int  EV_SPSUBDEVICE_DIMM_1            =  4; // DIMM  1 is faulted, all others are OK
    private static final int  EV_SPSUBDEVICE_DIMM_2            =  5; // DIMM  2 is faulted, all others are OK
    private static final int  EV_SPSUBDEVICE_DIMM_3            =  6; // DIMM  3 is faulted, all others are OK
    private static final int  EV_SPSUBDEVICE_DIMM_4            =  7; // DIMM  4 is faulted, all others are OK
    private static final int  EV_SPSUBDEVICE_DIMM_5            =  8; // DIMM  5 is faulted, all others are OK
    private static final int  EV_SPSUBDEVICE_DIMM_6            =  9; // DIMM  6 is faulted, all others are OK
    private static final int  EV_SPSUBDEVICE_DIMM_7            =  10; // DIMM  7 is faulted, all others are OK
    private static final int  EV_SPSUBDEVICE_DIMM_0_1          =  11; // DIMM 0 and 1 are faulted, all others are OK
    private static final int  EV_SPSUBDEVICE_DIMM_2_3          =  12; // DIMM 2 and 3 are faulted, all others are OK
    private static final int  EV_SPSUBDEVICE_DIMM_4_5          =  13; // DIMM 4 and 5 are faulted, all others are OK
    private static final int  EV_SPSUBDEVICE_DIMM_6_7          =  14; // DIMM 6 and 7 are faulted, all others are OK
    private static final int  EV_SPSUBDEVICE_BLADE            =  15; // bladeState is faulted, all others are ok
    private static final int  EV_SPSUBDEVICE_SW_FAULT           =  16; // sw faulted
    private static final int  EV_SPSUBDEVICE_DIMM_NA           =  17; // DIMMs status is not available
    /**
     * Unlike the power-status and module-substate groups, MAX here equals the last defined value
     * (DIMM_NA, 17), so a range check against it must be inclusive (<=).
     */
    private static final int  EV_SPSUBDEVICE_MAX			    =  17; // this should always be updated when new SPSubDevices values are added

    
    /**
     * UNKNOWN (0) is a value actually reported, meaning not available or not applicable, while
     * INVALID (-1) means the query itself failed.
     */
    private static final int  EV_SP_BOOT_STATE_INVALID     = -1; // initial value, default value in case of some problems querying bootState
    private static final int  EV_SP_BOOT_STATE_UNKNOWN          = 0; // the state of the SP is not available or it is not applicable
    private static final int  EV_SP_BOOT_STATE_DONE		        = 1; // booting is complete
    private static final int  EV_SP_BOOT_STATE_DEGRADED	        = 2; // degraded state, i.e., one device is faulted, not both, etc
    private static final int  EV_SP_BOOT_STATE_BOOTING	        = 3; // currently booting
    private static final int  EV_SP_BOOT_STATE_FAILED		    = 4; // both devices or part of a quad of devices are faulted
    private static final int  EV_SP_BOOT_STATE_HUNG		        = 5; // experienced a hung event
    private static final int  EV_SP_BOOT_STATE_DUMPING	        = 6; // experienced a failure and now dumping state
    private static final int  EV_SP_BOOT_STATE_SW_LOADING	    = 7; // loading SW
    private static final int  EV_SP_BOOT_STATE_OK             = 8; // SP is ok
    private static final int  EV_SP_BOOT_STATE_REMOVED        = 9; // SP is removed
    private static final int  EV_SP_BOOT_STATE_POWERED_OFF    = 10; // SP is powered-off
    /**
     * MAX equals the last state (POWERED_OFF, 10) and is inclusive. A new boot state takes 11, and
     * MAX must be raised with it.
     */
    private static final int  EV_SP_BOOT_STATE_MAX            =  10; // this should always be updated when new boot state values are added

    /**
     * Detail code 0 is a real fault (CPU), not "no fault", so a zero here must not be read as a
     * clean result.
     */
    private static final int  EV_SP_BOOT_FAULT_INVALID          = -1; // initial value, default value in case of some problems retrieving the status of bootedFaultDetail property
    private static final int  EV_SP_BOOT_FAULT_CPU 		        = 0; // fault detected on one of the CPUs
    private static final int  EV_SP_BOOT_FAULT_IO_0	            = 1; // fault detected on one I/O Modules in slot 0
    private static final int  EV_SP_BOOT_FAULT_IO_1	            = 2; // fault detected on one I/O Modules in slot 1
    private static final int  EV_SP_BOOT_FAULT_ANNEX	        = 3; // fault detected on one I/O Modules in slot 2,3,4,5
    private static final int  EV_SP_BOOT_FAULT_CPU_IO_0 	    = 4; // fault detected on CPU and I/O Module in slot 0
    private static final int  EV_SP_BOOT_FAULT_CPU_IO_1 	    = 5; // fault detected on CPU and I/O Module in slot 1
    private static final int  EV_SP_BOOT_FAULT_CPU_ANNEX	    = 6; // fault detected on CPU and I/O Module in slot 2,3,4,5
    private static final int  EV_SP_BOOT_FAULT_CPU_DIMMS	    = 7; // fault detected on CPU and DIMMs
    private static final int  EV_SP_BOOT_FAULT_DIMMS		    = 8; // multiple DIMMs have reported errors during time of Fault
    /**
     * Single-DIMM detail codes are the DIMM index plus 9, so DIMM 3 maps to 12. Pairs 0_1 through
     * 6_7 take 17 to 20; the other pairings and the quads appear later, at 110 to 115.
     */
    private static final int  EV_SP_BOOT_FAULT_DIMM_0  		    = 9; // a single Dimm has reported errors during time of Fault
    private static final int  EV_SP_BOOT_FAULT_DIMM_1    		= 10; // a single Dimm has reported errors during time of Fault
    private static final int  EV_SP_BOOT_FAULT_DIMM_2    		= 11; // a single Dimm has reported errors during time of Fault
    private static final int  EV_SP_BOOT_FAULT_DIMM_3    		= 12; // a single Dimm has reported errors during time of Fault
    private static final int  EV_SP_BOOT_FAULT_DIMM_4    	    = 13; // a single Dimm has reported errors during time of Fault
    private static final int  EV_SP_BOOT_FAULT_DIMM_5    		= 14; // a single Dimm has reported errors during time of Fault
    private static final int  EV_SP_BOOT_FAULT_DIMM_6    		= 15; // a single Dimm has reported errors during time of Fault
    private static final int  EV_SP_BOOT_FAULT_DIMM_7    	    = 16; // a single Dimm has reported errors during time of Fault
    private static final int  EV_SP_BOOT_FAULT_DIMM_0_1  	    = 17; // two Dimms [0 & 1] have reported errors during time of Fault
    private static final int  EV_SP_BOOT_FAULT_DIMM_2_3    		= 18; // two Dimms have reported errors during time of Fault
    private static final int  EV_SP_BOOT_FAULT_DIMM_4_5   		= 19; // two Dimms have reported errors during time of Fault
    private static final int  EV_SP_BOOT_FAULT_DIMM_6_7  		= 20; // two Dimms have reported errors during time of Fault
    private static final int  EV_SP_BOOT_FAULT_VRM_0		    = 21; // fault in VRM 0
    private static final int  EV_SP_BOOT_FAULT_VRM_1		    = 22; // fault in VRM 1
    private static final int  EV_SP_BOOT_FAULT_MGMT  		    = 23; // management module fault
    private static final int  EV_SP_BOOT_FAULT_ANNEX_MIDFUSE    = 24; // fault in annex card midfuse
    private static final int  EV_SP_BOOT_FAULT_CANT_ISOLATE     = 25; // can not isolate fault
    private static final int  EV_SP_BOOT_FAULT_ENCL   		    = 26; // encl may be faulted
    private static final int  EV_SP_BOOT_FAULT_SFP   		    = 27; // if sfp error detected
    
    /**
     * Codes 28 through 36 are not defined, and this block starts at 37. A received value in that
     * gap matches none of these constants.
     */
    private static final int  EV_SP_BOOT_FAULT_DEGRADED		    = 37; // Degraded FRUs; Blade only
    private static final int  EV_SP_BOOT_FAULT_CMI_PATH		    = 38; // Can not talk to remote FRU; Blade only
    private static final int  EV_SP_BOOT_FAULT_ILL_CONFIG		= 39; // Illegal configuration; Blade only
    private static final int  EV_SP_BOOT_FAULT_SW_IMAGE		    = 40; // SW image in incomplete state; Blade only
    private static final int  EV_SP_BOOT_FAULT_DISK_ACCESS		= 41; // Disk access failure; Blade only
    private static final int  EV_SP_BOOT_FAULT_BLADE_FUP		= 42; // Blade firmware update; Blade only
    
    private static final int  EV_SP_BOOT_FAULT_SW_PANIC			= 43; // All panics at SW level
    private static final int  EV_SP_BOOT_FAULT_APP_RUNNING		= 44; // application running
    private static final int  EV_SP_BOOT_FAULT_OS_RUNNING		= 45; // Booted to OS
    private static final int  EV_SP_BOOT_FAULT_REMOTE_FRU_FUP	= 46; // remote FRU firmware update
    private static final int  EV_SP_BOOT_FAULT_BLADE_SERVICED	= 47; // blade serviced
    
    /**
     * Codes 48 through 51 are not defined. From here on, POST, BIOS and DIAG variants of the same
     * hardware combination get separate values, for example CPU and IO0 is 53 under POST and 59
     * under BIOS.
     */
    private static final int EV_SP_BOOT_FAULT_POST_BLADE = 52; // Blade fault
    private static final int EV_SP_BOOT_FAULT_POST_CPU_IO_0 = 53; // CPU Card and IO0
    private static final int EV_SP_BOOT_FAULT_POST_CPU_IO_1 = 54; // CPU Card and IO1
    private static final int EV_SP_BOOT_FAULT_POST_CPU_ANNEX = 55; // CPU Card and Annex Card
    private static final int EV_SP_BOOT_FAULT_POST_CPU_DIMMS = 56; // CPU Card and DIMMs
    private static final int EV_SP_BOOT_FAULT_POST_CPU = 57; // CPU Card
    private static final int EV_SP_BOOT_FAULT_POST_COMPLETE = 58; // POST Complete
    private static final int EV_SP_BOOT_FAULT_BIOS_CPU_IO_0 = 59; // CPU Card and IO0
    private static final int EV_SP_BOOT_FAULT_BIOS_CPU_IO_1 = 60; // CPU Card and IO1
    private static final int EV_SP_BOOT_FAULT_BIOS_CPU_ANNEX = 61; // CPU Card and Annex Card
    private static final int EV_SP_BOOT_FAULT_BIOS_CPU_DIMMS = 62; // CPU Card and DIMMs
    private static final int EV_SP_BOOT_FAULT_BIOS_CPU = 63; // CPU Card
    private static final int EV_SP_BOOT_FAULT_DIAG_IO_2 = 64; // Loading Diag and IO2
    private static final int EV_SP_BOOT_FAULT_DIAG_IO_3 = 65; // Loading Diag and IO3
    private static final int EV_SP_BOOT_FAULT_DIAG_IO_4 = 66; // Loading Diag and IO4
    private static final int EV_SP_BOOT_FAULT_DIAG_IO_5 = 67; // Loading Diag and IO5
    private static final int EV_SP_BOOT_FAULT_DIAG_DW_IO_0 = 68; // Loading Diag and IO0 in Double Wide
    private static final int EV_SP_BOOT_FAULT_DIAG_DW_IO_1 = 69; // Loading Diag and IO1 in Double Wide
    private static final int EV_SP_BOOT_FAULT_POST_CPU_IO_2 = 70; // CPU Card and IO2
    private static final int EV_SP_BOOT_FAULT_POST_CPU_IO_3 = 71; // CPU Card and IO3
    private static final int EV_SP_BOOT_FAULT_POST_CPU_IO_4 = 72; // CPU Card and IO4
    private static final int EV_SP_BOOT_FAULT_POST_CPU_IO_5 = 73; // CPU Card and IO5
    private static final int EV_SP_BOOT_FAULT_POST_CPU_DW_IO_0 = 74; // CPU Card and IO0 in Double Wide
    private static final int EV_SP_BOOT_FAULT_POST_CPU_DW_IO_1 = 75; // CPU Card and IO1 in Double Wide
    private static final int EV_SP_BOOT_FAULT_BIOS_CPU_IO_2 = 76; // CPU Card and IO2
    private static final int EV_SP_BOOT_FAULT_BIOS_CPU_IO_3 = 77; // CPU Card and IO3
    private static final int EV_SP_BOOT_FAULT_BIOS_CPU_IO_4 = 78; // CPU Card and IO4
    private static final int EV_SP_BOOT_FAULT_BIOS_CPU_IO_5 = 79; // CPU Card and IO5
    private static final int EV_SP_BOOT_FAULT_BIOS_CPU_DW_IO_0 = 80; // CPU Card and IO0 in Double Wide
    private static final int EV_SP_BOOT_FAULT_BIOS_CPU_DW_IO_1 = 81; // CPU Card and IO1 in Double Wide
    private static final int EV_SP_BOOT_FAULT_POST_ANNEX_IO_4 = 82; // Annex Card and IO4
    private static final int EV_SP_BOOT_FAULT_POST_ANNEX_IO_5 = 83; // Annex Card and IO5
    private static final int EV_SP_BOOT_FAULT_POST_ANNEX_IO_4_5 = 84; // Annex Card and IO4, IO5
    private static final int EV_SP_BOOT_FAULT_POST_CPU_ANNEX_IO_4 = 85; // CPU Card and Annex Card and IO4
    private static final int EV_SP_BOOT_FAULT_POST_CPU_ANNEX_IO_5 = 86; // CPU Card and Annex Card and IO5
    private static final int EV_SP_BOOT_FAULT_POST_CPU_ANNEX_IO_4_5 = 87; // CPU Card and Annex Card and IO4,IO5
    private static final int EV_SP_BOOT_FAULT_POST_CPU_MGMT_A = 88; // CPU Card and MGMT_A
    private static final int EV_SP_BOOT_FAULT_POST_CPU_MGMT_B = 89; // CPU Card and MGMT_B
    private static final int EV_SP_BOOT_FAULT_POST_CPU_MGMT_A_B = 90; // CPU Card and MGMT_A,MGMT_B
    private static final int EV_SP_BOOT_FAULT_DIAG_FLASH = 91; // Loading Diag and FLASH image
    private static final int EV_SP_BOOT_FAULT_POST_FLASH = 92; // FLASH image
    private static final int EV_SP_BOOT_FAULT_BIOS_FLASH = 93; // FLASH image
    private static final int EV_SP_BOOT_FAULT_POST_FLASH_CPU = 94; // FLASH image and CPU Card
    private static final int EV_SP_BOOT_FAULT_POST_ALL_CPU = 95; // All CPUs
    private static final int EV_SP_BOOT_FAULT_DIAG_UDOC = 96; // Loading Diag and USB DOC image
    private static final int EV_SP_BOOT_FAULT_POST_UDOC = 97; // USB DOC image
    private static final int EV_SP_BOOT_FAULT_BIOS_UDOC = 98; // USB DOC image
    private static final int EV_SP_BOOT_FAULT_POST_CPU_VRM_0 = 99; // CPU Card or VRM_0
    private static final int EV_SP_BOOT_FAULT_POST_CPU_VRM_1 = 100; // CPU Card or VRM_1
    private static final int EV_SP_BOOT_FAULT_POST_CPU_VRM_0_2 = 101; // CPU Card or VRM_0_2
    private static final int EV_SP_BOOT_FAULT_DIAG_CPU_TO_FLASH = 102; // CPU Card access to Flash failure
    private static final int EV_SP_BOOT_FAULT_DIAG_INCORRECT_CPU = 103; // Incorrect CPU card type
    private static final int EV_SP_BOOT_FAULT_DIAG_CPU_IO_2 = 104; // Loading Diag, CPU Card and IO2
    private static final int EV_SP_BOOT_FAULT_DIAG_CPU_IO_3 = 105; // Loading Diag, CPU Card and IO3
    private static final int EV_SP_BOOT_FAULT_DIAG_CPU_IO_4 = 106; // Loading Diag, CPU Card and IO4
    private static final int EV_SP_BOOT_FAULT_DIAG_CPU_IO_5 = 107; // Loading Diag, CPU Card and IO5
    private static final int EV_SP_BOOT_FAULT_CPU_ANNEX_IOM_4 = 108; //IOM 4 on Annex Card
    private static final int EV_SP_BOOT_FAULT_CPU_ANNEX_IOM_5 = 109; //IOM 5 on Annex Card
    private static final int EV_SP_BOOT_FAULT_DIMM_0_2 = 110; // Dimm 0 & 2 has reported errors
    private static final int EV_SP_BOOT_FAULT_DIMM_1_3 = 111; // Dimm 1 & 3 has reported errors
    private static final int EV_SP_BOOT_FAULT_DIMM_4_6 = 112; // Dimm 4 & 6 has reported errors
    private static final int EV_SP_BOOT_FAULT_DIMM_5_7 = 113; // Dimm 5 & 7 has reported errors
    private static final int EV_SP_BOOT_FAULT_DIMM_0_1_2_3 = 114; // Dimm 0 1 2 3 have reported errors
    private static final int EV_SP_BOOT_FAULT_DIMM_4_5_6_7 = 115; // Dimm 4 5 6 7 have reported errors
    private static final int EV_SP_BOOT_FAULT_MRC = 116; // MRC Memory Training failure
    private static final int EV_SP_BOOT_FAULT_CPU_ANNEX_IOM_4_5 = 117; //IOM 4 & 5 on Annex Card
    /**
     * The USB and boot-path stage codes share the fault-detail numbering even though their names
     * lack FAULT. They must stay distinct from every other value in this range.
     */
    private static final int EV_SP_BOOT_USB_START = 118; // USB DOC boot in progress
    private static final int EV_SP_BOOT_USB_POST = 119; // USB DOC POST completed successfully
    private static final int EV_SP_BOOT_USB_ENGINUITY = 120; // USB DOC Enginuity stage completed successfully
    private static final int EV_SP_BOOT_USB_END = 121; // USB DOC Complete
    private static final int EV_SP_BOOT_USB_FAIL_POST = 122; // USB DOC POST failure
    private static final int EV_SP_BOOT_USB_FAIL_ENGINUITY = 123; // USB DOC Enginuity stage failure
    private static final int EV_SP_BOOT_STAGE_BOOT_PATH = 124; // Boot path selection
    private static final int EV_SP_BOOT_FAULT_MEM_CONFIG = 125; // Memory configuration failure
    

    /**
     * This value is set far from the contiguous run that ends at 125. New detail codes belong
     * after 125, not at 255.
     */
    private static final int EV_SP_BOOT_FAULT_BIOS_CPU_ONLY        = 255; // fault detected just on CPU
    /**
     * MAX shares the value 255 with BIOS_CPU_ONLY and is inclusive. The numbering has gaps at 28
     * to 36, 48 to 51 and 126 to 254, so being within 0..MAX does not mean a value matches a
     * defined constant.
     */
    private static final int EV_SP_BOOT_FAULT_MAX                  = 255; // this should always be updated when new fault detail values are added
    
    
    /**
     * UNKNOWN (0) is a transport value actually reported, while UNSUPPORTED is set apart at 255.
     * New transport types fit between MIXED (5) and 255.
     */
    private static final int  EV_DEVICE_TRANSPORT_TYPE_INVALID = -1;  // initial value, default value in case of some problems retrieving the transport type
    private static final int  EV_DEVICE_TRANSPORT_TYPE_UNKNOWN = 0;
    private static final int  EV_DEVICE_TRANSPORT_TYPE_FIBRECHANNEL = 1;
    private static final int  EV_DEVICE_TRANSPORT_TYPE_ISCSI = 2;
    private static final int  EV_DEVICE_TRANSPORT_TYPE_SAS = 3;
    private static final int  EV_DEVICE_TRANSPORT_TYPE_FCOE = 4;
    private static final int  EV_DEVICE_TRANSPORT_TYPE_MIXED = 5;
    private static final int  EV_DEVICE_TRANSPORT_TYPE_UNSUPPORTED = 255;
    /**
     * MAX here is one past the largest value (UNSUPPORTED is 255, MAX is 256), so a valid code is
     * strictly below MAX. Other groups in this class use an inclusive MAX instead.
     */
    private static final int  EV_DEVICE_TRANSPORT_TYPE_MAX = 256; // this should always be updated when new values are added

    private static final int  EV_DEVICE_POWER_STATUS_INVALID = -1;  // initial value, default value in case of some problems retrieving the power state
    private static final int  EV_DEVICE_POWER_STATUS_NA = 0;        // means power status is Not Applicable
    private static final int  EV_DEVICE_POWER_STATUS_ON = 1;        // device is on
    private static final int  EV_DEVICE_POWER_STATUS_OFF = 2;       // device is off
    private static final int  EV_DEVICE_POWER_STATUS_FAILED = 3;    // device has failed
    /**
     * MAX is one past FAILED (3), so a valid power status satisfies INVALID < status < MAX. A new
     * status takes the value 4 and MAX moves to 5.
     */
    private static final int  EV_DEVICE_POWER_STATUS_MAX = 4;        // this should always be updated when new powerStatus values are added

    // It is used for powerSupplySubState and FanSubState detail properties for the result
    // of RES_DEVICE_STATE_QUERY command
    private static final int EV_MODULE_SUBSTATE_INVALID = -1; // initial value, default value in case of some problems retrieving the status of a module
    /**
     * GOOD is 5, not 0, so a zero substate reads as not present rather than healthy.
     */
    private static final int EV_MODULE_SUBSTATE_NOT_PRESENT = 0; // device is not applicable
    private static final int EV_MODULE_SUBSTATE_MISSING = 1;// device is reported as not present
    private static final int EV_MODULE_SUBSTATE_PROM_READ_ERROR = 2; // device fails to read internal PROM
    private static final int EV_MODULE_SUBSTATE_INCORRECT_DEVICE = 3; // present device in slot is incorrect and does not correspond to this slot
    private static final int EV_MODULE_SUBSTATE_UNSUPPORTED_DEVICE = 4; // device is not supported
    private static final int EV_MODULE_SUBSTATE_GOOD = 5; // device appears to be good
    private static final int EV_MODULE_SUBSTATE_POWERED_OFF = 6; // device is present but is reported as being powered off
    private static final int EV_MODULE_SUBSTATE_POWERUP_FAILED = 7; // device is present but failed to power up
    private static final int EV_MODULE_SUBSTATE_POST_BIOS_FAILED = 8; // the initialization of the device is incomplete
    /**
     * This substate has no description here; it sits between POST_BIOS_FAILED and
     * INTERNAL_FAN_FAULTED, and the values on either side of it must not shift.
     */
    private static final int EV_MODULE_SUBSTATE_UNSUPPORTED_NOT_COMMITTED = 9;
    private static final int EV_MODULE_SUBSTATE_INTERNAL_FAN_FAULTED = 10; // an internal fan has faulted
    private static final int EV_MODULE_SUBSTATE_EXCEED_MAX_LIMITS = 11; // Device exceeds max limits => unsupported config
    /**
     * MAX is one past EXCEED_MAX_LIMITS (11), so valid substates run from 0 to MAX - 1. A new
     * substate takes 12 and MAX moves to 13.
     */
    private static final int EV_MODULE_SUBSTATE_MAX = 12;
    
    // these constants indicate the power supply type for the current enclosure
    private static final int EV_POWER_SUPPLY_TYPE_NONE = 0x0;
    private static final int EV_POWER_SUPPLY_TYPE_OCTANE = 0x1;
    private static final int EV_POWER_SUPPLY_TYPE_BLASTOFF = 0x2;
    private static final int EV_POWER_SUPPLY_TYPE_OPTIMUS = 0x3;
    private static final int EV_POWER_SUPPLY_TYPE_OTHER = 0xff;
    
    // these constants are used to distinguish between power supply vendors installed on the current enclosure
    private static final int EV_AC_ACBEL_OCTANE = 0x0b00_2900;
    /**
     * These vendor codes differ from one another only in the second-lowest byte, so each must be
     * compared whole rather than by prefix.
     */
    private static final int EV_AC_ACBEL_BLASTOFF = 0x0b00_2a00;
    private static final int EV_AC_ACBEL_OPTIMUS = 0x0b00_3100;
    private static final int EV_AC_FLEXPOWER_BLASTOFF = 0x0b00_3400;
    private static final int EV_AC_FLEXPOWER_OPTIMUS = 0x0b00_3600;

    /* San slic Types  */
    private static final int EV_SLIC_TYPE_INVALID = -1;
    /**
     * UNKNOWN is 0 and has no bits set, so a mask test never matches it; compare it with ==.
     */
    private static final int EV_SLIC_TYPE_UNKNOWN = 0;

    /**
     * Each SLIC type from here to UNSUPPORTED is a distinct single bit, so types can be OR'ed into
     * one mask and tested with AND. For example, FC_4G | FC_8G = 0x5. Any new type needs a bit not
     * already taken; 0x4000 through 0x20000000 are still free.
     */
    private static final int EV_SLIC_TYPE_FC_4G = 0x00000001;
    private static final int EV_SLIC_TYPE_ISCSI_1G = 0x00000002;
    private static final int EV_SLIC_TYPE_FC_8G = 0x00000004;
    private static final int EV_SLIC_TYPE_ISCSI_10G = 0x00000008;
    private static final int EV_SLIC_TYPE_SAS = 0x00000010;
    private static final int EV_SLIC_TYPE_FCOE = 0x00000020;
    private static final int EV_SLIC_TYPE_4PORT_ISCSI_1G= 0x00000040;
    private static final int EV_SLIC_TYPE_6G_SAS_1= 0x00000080;
    private static final int EV_SLIC_TYPE_6G_SAS_2= 0x00000100;

    private static final int EV_SLIC_TYPE_ISCSI_COPPER= 0x00000200;
    private static final int EV_SLIC_TYPE_ISCSI_10G_V2= 0x00000400;

    private static final int EV_SLIC_TYPE_6G_SAS_3= 0x00000800;
    private static final int EV_SLIC_TYPE_FC_16G = 0x00001000;
    private static final int EV_SLIC_TYPE_4_PORT_ISCSI_10G = 0x00002000;

    /**
     * NA sits on bit 30, well above the other flags, so it never collides with a real SLIC type
     * bit.
     */
    private static final int EV_SLIC_TYPE_NA = 0x40000000; // module doesn't have a SLIC, i.e. NAS io module

    /**
     * As an int, 0x80000000 is Integer.MIN_VALUE and therefore negative. A check such as "type <
     * 0" catches this as well as INVALID, and an ordered comparison places it below every other
     * SLIC type.
     */
    private static final int EV_SLIC_TYPE_UNSUPPORTED = 0x80000000;

    // the following constants should always be updated every time new IO Module/ Berg boards added to the list of supported modules
    private static final int HW_IOMOD_TYPE_INVALID                  = -1;
    /**
     * NO_IOMODULE is 0 and INVALID is -1. Every real module type below has its low byte equal to 0
     * and is a multiple of 0x100.
     */
    private static final int HW_IOMOD_TYPE_NO_IOMODULE              = 0x0;
    private static final int HW_IOMOD_TYPE_FCC_QE4_4PORT            = 0x5000100; // IOModule(Rev A):4 FCC ports + RJ45
    private static final int HW_IOMOD_TYPE_ISCSI_2PORT              = 0x5000200; // IOModule(Rev A):2 ISCSI ports + RJ45
    private static final int HW_IOMOD_TYPE_NAS_2PORT_CU             = 0x5000300; // IOModule(Rev A):2 NAS ports
    private static final int HW_IOMOD_TYPE_NAS_CU_OPT               = 0x5000400; // IOModule(Rev B & Opt):2 NAS ports
    private static final int HW_IOMOD_TYPE_SIB_DOUBLEWIDE           = 0x5000500; // for both type Rev A & B Types
    private static final int HW_IOMOD_TYPE_FICON_FCC_4PORT          = 0x5000600; // IOModule(Rev A):4 FICON_FCC ports + RJ45
    private static final int HW_IOMOD_TYPE_GBE_PSEC_2PORT           = 0x5000700; // IOModule(Rev A):2 GBE ports + RJ45
    private static final int HW_IOMOD_TYPE_SAS_4PORT                = 0x5000800;
    private static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPTICAL   = 0x5000900;
    private static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_COPPER    = 0x5000A00;
    private static final int HW_IOMOD_TYPE_ETH_10GB_OPTICAL         = 0x5000B00;
    private static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPT_1PORT = 0x5000C00; // IOModule 1 Port
    private static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPT_2PORT = 0x5000D00; // IOModule 2 Port
    private static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_CU_1PORT  = 0x5000E00; // IOModule 1 Ports, Cu
    private static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_CU_2PORT  = 0x5000F00; // IOModule 2 Ports, Cu
    private static final int HW_IOMOD_TYPE_FCC_PMC_QE4_4PORT        = 0x5001000; // IOModule(Rev A) w/ PMC:4 FCC ports + RJ45
    private static final int HW_IOMOD_TYPE_FCC_PMC_QE4_4PORT_QSFP   = 0x5001100; // IOModule(Rev A) w/ PMC:4 FCC ports with QSFP support.
    private static final int HW_IOMOD_TYPE_FCC_PMC_QE4_4PORT_QSFP_PLUS  = 0x5001200; // IOModule(Rev A) w/ PMC:4 FCC ports with QSFP plus support.
    private static final int HW_IOMOD_TYPE_FICON_FCC_2PORT          = 0x5001300;    // IOModule:2 FICON/FCC ports.
    private static final int HW_IOMOD_TYPE_FCC_QE8_4PORT            = 0x5001400;    // IOModule:4 FCC_QE8 ports.
    private static final int HW_IOMOD_TYPE_FCC_QE8_4PORT_PLUS       = 0x5001500;    // IOModule:4 FCC_QE8 ports, plus variant.
    private static final int HW_IOMOD_TYPE_FICON_FCC_4PORT_8GB      = 0x5001600;    // IOModule:4 FICON/FCC 8GB ports.
    private static final int HW_IOMOD_TYPE_CACHECARD_BASEBOARD_NO_MEMORY = 0x5001700;// cache card baseboard without memory
    private static final int HW_IOMOD_TYPE_CACHECARD_1GB_WITHOUT_BBU = 0x5001800; // 1GB cache card without BBU
    private static final int HW_IOMOD_TYPE_CACHECARD_1GB_WITH_BBU   = 0x5001900; // 1GB cache card with BBU
    private static final int HW_IOMOD_TYPE_CACHECARD_2GB_WITHOUT_BBU= 0x5001A00; // 2GB cache card without BBU
    private static final int HW_IOMOD_TYPE_CACHECARD_2GB_WITH_BBU   = 0x5001B00; // 2GB cache card with BBU
    private static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPT_1PORT_REV_B = 0x5001C00; // IOModule Rev B 1 Port
    private static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPT_2PORT_REV_B = 0x5001D00; // IOModule Rev B 2 Ports
    private static final int HW_IOMOD_TYPE_ETH_10GB_FCOE_2PORT      = 0x5001E00; // FCOE IOModule 2 Ports
    private static final int HW_IOMOD_TYPE_FCC_QE8_4PORT_REV_C      = 0x5001F00; // IOModule(Rev C):4 FCC_QE8 ports
    private static final int HW_IOMOD_TYPE_ETH_1GB_ISCSI_4PORT      = 0x5002000; // 1GB ISCSI IOModule 4 Ports
    private static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPT_2PORT_REV_B1 = 0x5002100; // IOModule Rev B1 2 Ports
    private static final int HW_IOMOD_TYPE_ERUPTION_COPPER_2PORT = 0x5002400; // Eruption I/O Module
    private static final int HW_IOMOD_TYPE_HYPERNOVA = 0x5002500;
    /**
     * The listing order of module types does not follow numeric order: COLDFRONT (0x5002900) comes
     * before POSEIDONII (0x5002800). Code that walks these values must not assume they ascend in
     * declaration order.
     */
    private static final int HW_IOMOD_TYPE_COLDFRONT = 0x5002900;
    private static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPT_2PORT_POSEIDONII = 0x5002800; // Poseidon II I/O Module
    private static final int HW_IOMOD_TYPE_ERUPTION_COPPER_2PORT_REV_B = 0x5002B00;
    private static final int HW_IOMOD_TYPE_ELNINO = 0x5002E00;
    private static final int HW_IOMOD_TYPE_ERUPTION_2PORT_REV_C_84823 = 0x5003000;      // Eruption II
    private static final int HW_IOMOD_TYPE_ERUPTION_2PORT_REV_C_84833 = 0x5003100;      // Eruption II
    private static final int HW_IOMOD_TYPE_MOONLITE = 0x5004100;                        //Moonlite module
    private static final int HW_IOMOD_TYPE_ERUPTION_REV_D           = 0x5004300;        // Eruption I/O Module Rev D
    private static final int HW_IOMOD_TYPE_ELNINO_REV_B       = 0x5004400;
    private static final int HW_IOMOD_TYPE_VORTEX = 0x5004600;
    private static final int HW_IOMOD_TYPE_MAELSTROM = 0x5006500;
    /**
     * From here the values leave the 0x50000xx range, and the Berg board entries below use yet
     * another range. A check based on the 0x5000000 prefix alone would miss these types.
     */
    private static final int HW_IOMOD_TYPE_GROWLER = 0x10000500;

    private static final int HW_IOMOD_TYPE_GROWLER_DVT = 0x10000700;

    private static final int HW_IOMOD_TYPE_IRONHIDE_6G_SAS              = 0x1a000800; // 6G SAS Berg Board
    private static final int HW_IOMOD_TYPE_IRONHIDE_6G_SAS_REV_B        = 0x1a000900; // rev B 6G SAS Berg Board.

/**
 * Private static final integer constants that name hardware, enclosure, disk,
 * LUN, cache and unique-identifier values.
 */

	private static final int HW_IOMOD_TYPE_IRONHIDE_6G_SAS_REV_C = 436210176;

	private static final int EV_IOM_GROUP_INVALID = -1;
	private static final int EV_IOM_GROUP_UNKNOWN = 0;
	private static final int EV_IOM_GROUP_A = 1;
	private static final int EV_IOM_GROUP_B = 2;
	private static final int EV_IOM_GROUP_C = 3;
	private static final int EV_IOM_GROUP_D = 4;
	private static final int EV_IOM_GROUP_E = 5;
	private static final int EV_IOM_GROUP_F = 6;
	private static final int EV_IOM_GROUP_G = 7;
	private static final int EV_IOM_GROUP_H = 8;
	private static final int EV_IOM_GROUP_I = 9;
	private static final int EV_IOM_GROUP_J = 10;
	private static final int EV_IOM_GROUP_K = 11;
	private static final int EV_IOM_GROUP_L = 12;
	private static final int EV_IOM_GROUP_M = 13;
	/**
	 * MAX is one past M, so valid groups run from A (1) to M (13). UNKNOWN (0) and INVALID (-1)
	 * lie outside that range.
	 */
	private static final int EV_IOM_GROUP_MAX = 14;

	private static final int EV_FLEX_PORT_ROLE_INVALID = -1;///< Invalid port role
	private static final int EV_FLEX_PORT_ROLE_UNKNOWN = 0;///< Unknown port role
	private static final int EV_FLEX_PORT_ROLE_FE = 1;///< This port is valid for FE ConnectType
	private static final int EV_FLEX_PORT_ROLE_BE = 2;///< This port is valid for BE ConnectType
	/**
	 * MAX is one past BE; only FE (1) and BE (2) name a usable role.
	 */
	private static final int EV_FLEX_PORT_ROLE_MAX = 3;

	private static final int EV_FLEX_PORT_STATE_INVALID = -1;///< Invalid port state
	/**
	 * UNINITIALIZED (0) sits below UNKNOWN (1) here, so 0 means the state has not been read yet
	 * rather than an unknown state.
	 */
	private static final int EV_FLEX_PORT_STATE_UNINITIALIZED = 0;///< Port state is not yet valid
    private static final int EV_FLEX_PORT_STATE_UNKNOWN = 1;                    ///< Unknown Port State
    private static final int EV_FLEX_PORT_STATE_EMPTY = 2;                      ///< No IO Module
    private static final int EV_FLEX_PORT_STATE_MISSING = 3;                    ///< IO Module not supported in slot
    private static final int EV_FLEX_PORT_STATE_FAULTED = 4;                    ///< Faulted SFP/IO Module
    private static final int EV_FLEX_PORT_STATE_ENABLED = 5;                    ///< Port Initialized but inactive
    private static final int EV_FLEX_PORT_STATE_UNAVAILABLE = 6;                ///< Port is not configurable
    private static final int EV_FLEX_PORT_STATE_DISABLED = 7;                   ///< Port is disabled by user
	private static final int EV_FLEX_PORT_STATE_MAX = 8;						/// port state maximum

	private static final int EV_FLEX_PORT_SUBSTATE_INVALID = -1;
	private static final int EV_FLEX_PORT_SUBSTATE_UNINITIALIZED = 0;			///< Port SubState is not yet valid
    private static final int EV_FLEX_PORT_SUBSTATE_SFP_NOT_PRESENT = 1;         ///< Unknown or SFP missing (state is empty)
    private static final int EV_FLEX_PORT_SUBSTATE_IOM_NOT_PRESENT = 2;         ///< IO Module missing (state is empty)
    private static final int EV_FLEX_PORT_SUBSTATE_PORT_NOT_PRESENT = 3;        ///< Port missing (state is missing)
    private static final int EV_FLEX_PORT_SUBSTATE_MISSING_SFP = 4;             ///< Unknown or SFP missing (state is fault)
    private static final int EV_FLEX_PORT_SUBSTATE_MISSING_IOM = 5;             ///< IO Module missing (state is fault)
    private static final int EV_FLEX_PORT_SUBSTATE_INCORRECT_SFP = 6;           ///< Unknown or Incorrect SFP (state is fault)
    private static final int EV_FLEX_PORT_SUBSTATE_INCORRECT_IOM = 7;           ///< IO Module unsupported or waiting to configure (state is fault)
    private static final int EV_FLEX_PORT_SUBSTATE_SFP_READ_ERROR = 8;          ///< Unable to read UID or model number (state is fault)
    private static final int EV_FLEX_PORT_SUBSTATE_UNSUPPORTED_SFP = 9;         ///< This SFP is not supported or certified (state is fault)
    private static final int EV_FLEX_PORT_SUBSTATE_IOM_READ_ERROR = 10;         ///< Unable to read UID or model number (state is fault)
    private static final int EV_FLEX_PORT_SUBSTATE_EXCEEDED_MAX_LIMITS = 11;    ///< Exceeded the IOM size and number limits (state is faulty)
    private static final int EV_FLEX_PORT_SUBSTATE_IOM_POWERED_OFF = 12;        ///< IO Module powered off (state is faulty)
    private static final int EV_FLEX_PORT_SUBSTATE_UNSUPPORTED_IOM = 13;        ///< This IO Module is unsupported or uncertified (state is faulty)
    private static final int EV_FLEX_PORT_SUBSTATE_GOOD = 14;                   ///< Good state (normal state)
    private static final int EV_FLEX_PORT_SUBSTATE_DB_READ_ERROR = 15;          ///< Port DB is corrupt (state is faulty)
    private static final int EV_FLEX_PORT_SUBSTATE_FAULTED_SFP = 16;            ///< SFP is faulted (state is fault)
    private static final int EV_FLEX_PORT_SUBSTATE_HW_FAULT = 17;               ///< IO Module is faulted (state is fault)
    private static final int EV_FLEX_PORT_SUBSTATE_UNAVAILABLE = 18;            ///< Port is not configurable (state is faulty)
    private static final int EV_FLEX_PORT_SUBSTATE_DISABLED_USER_INIT = 19;     ///< Port is disabled by user (state is disabled)
    private static final int EV_FLEX_PORT_SUBSTATE_DISABLED_ENCRYPTION_REQ = 20;///< Port is disabled until encryption is set up (state is disabled)
	/// Port is disabled because of a hardware fault (state is disabled).
	private static final int EV_FLEX_PORT_SUBSTATE_DISABLED_HARDWARE_FLT = 21;
	/**
	 * Each substate's trailing comment names the state it goes with. MAX is one past
	 * DISABLED_HARDWARE_FLT (21), so substates run 0 to 21, and adding one before MAX means
	 * raising MAX too.
	 */
	private static final int EV_FLEX_PORT_SUBSTATE_MAX = 22;

	private static final int EV_FLEX_PORT_USAGE_INVALID = -1;
	private static final int EV_FLEX_PORT_USAGE_UNINITIALIZED = 0;		///< Port usage is not yet valid
	private static final int EV_FLEX_PORT_USAGE_SPECIAL = 1;			///< Port is in the special usage state
	/**
	 * NORMAL is the default usage, while UNINITIALIZED (0) means usage is not yet valid.
	 */
	private static final int EV_FLEX_PORT_USAGE_NORMAL = 2;				///< Port is in the normal usage state. Default
	private static final int EV_FLEX_PORT_USAGE_MAX = 3;

	private static final int EV_BATTERY_TYPE_INVALID = -1;
	/**
	 * SPS is 0, so 0 is a real battery type, not an unset value; only -1 marks INVALID.
	 */
	private static final int EV_BATTERY_TYPE_SPS = 0;
	private static final int EV_BATTERY_TYPE_BBU = 1;
	private static final int EV_BATTERY_TYPE_SPS_MODULE = 2;
	private static final int EV_BATTERY_TYPE_SPS_BATTERY = 3;
	private static final int EV_BATTERY_TYPE_MAX = 4;

	private static final int EV_SLIC_CLASS_INVALID = -1;
	/**
	 * Classes run 0 to 3, with MAX 4 one past BASEMODULE and INVALID at -1.
	 */
	private static final int EV_SLIC_CLASS_UNKNOWN = 0;		///< Slic class is not yet valid
	private static final int EV_SLIC_CLASS_SLIC = 1;				///< SLIC class
	private static final int EV_SLIC_CLASS_MEZZANINE = 2;			///< Mezzanine class
	private static final int EV_SLIC_CLASS_BASEMODULE = 3;			///< Basemodule class
	private static final int EV_SLIC_CLASS_MAX = 4;

	private static final int EV_MGMT_PORT_SPEED_DUPLEX_MODE_HALF = 0;
	private static final int EV_MGMT_PORT_SPEED_DUPLEX_MODE_FULL = 1;
	/**
	 * The special codes take 252 to 255, the top of the 0 to 255 range, leaving 2 to 251
	 * unassigned. MAX is 256, one past NA.
	 */
	private static final int EV_MGMT_PORT_SPEED_DUPLEX_MODE_UNSPECIFIED = 252;
	private static final int EV_MGMT_PORT_SPEED_DUPLEX_MODE_INVALID = 253;
	private static final int EV_MGMT_PORT_SPEED_DUPLEX_MODE_INDETERMIN = 254;///<If the array spid is not faulted and there was an unexpected error in fetching information from Device Logic Tree
	private static final int EV_MGMT_PORT_SPEED_DUPLEX_MODE_NA = 255;
	private static final int EV_MGMT_PORT_SPEED_DUPLEX_MODE_MAX = 256;

	private static final int SP_UPDATE_PARAM_TYPE_CACHE = 0;
	private static final int SP_UPDATE_PARAM_TYPE_MEM = 1;
	private static final int SP_UPDATE_PARAM_TYPE_VBUS = 2;
	private static final int SP_UPDATE_PARAM_TYPE_FBUS = 3;
	private static final int SP_UPDATE_PARAM_TYPE_SP = 4;
	private static final int SP_UPDATE_PARAM_TYPE_GENCONFIG = 5;
	private static final int SP_UPDATE_PARAM_TYPE_TIME = 6;
	/**
	 * New parameter types go just before MAX, which then moves up by one so it stays the count of
	 * types (7 now, for 0 to 6).
	 */
	private static final int SP_UPDATE_PARAM_TYPE_MAX = 7;///< Internal use only; leave last

	/// Disk power save states
	private static final int EV_DIKS_PS_STATE_INVALIDE = -1;///< The disk spindle state is not valid.
							///       : May be caused by a disk access error.
							///       : Not a hardware error by itself.
	private static final int EV_DISK_PS_STATE_ACTIVE = 0;			///< The disk spindle is moving
	private static final int EV_DIKS_PS_STATE_STANDBY = 1;			///< The disk spindle has stopped rotating
	private static final int EV_DISK_PS_STATE_EXSITINT_LOW_POWER = 2;///< The disk spindle is rotating, but drive slowed
	/**
	 * Valid states run 0 to 2, and the -1 INVALID value lies below that range.
	 */
	private static final int EV_DISK_PS_STATE_MAX = 3;			///< Maximum valid state of an enumeration

	/// SPS/BBU environmental interface (EI) statistics types
	private static final int EV_EI_STATISTICS_TYPE_INVALID = -1; ///< Statistics data type is not valid

	/**
	 * Types run 0 to 2, with MAX 3 one past MAXIMUM. MAXIMUM is a kind of statistic, not the
	 * bound.
	 */
	private static final int EV_EI_STATISTICS_TYPE_AVERAGE = 0;
	private static final int EV_EI_STATISTICS_TYPE_CURRENT = 1;
	private static final int EV_EI_STATISTICS_TYPE_MAXIMUM = 2;
	private static final int EV_EI_STATISTICS_TYPE_MAX = 3; ///< Maximum SPS/BBU statistics data type

	/**
	 * In two's complement -1 has every bit set, so a mask test such as (status & FAILED) != 0 is
	 * true for INVALID. Compare against -1 before testing bits.
	 */
	private static final int EV_EI_STATUS_TYPE_INVALID = -1;	///< SPS/BBU status is not valid

	/**
	 * Apart from INVALID, each status value is a single bit, so several can be ORed into one word.
	 * For example FAILED | NOT_PRESENT = 0x0004 | 0x0008 = 0x000C. UNINITIALIZED is the word with
	 * no bit set.
	 */
	private static final int EV_EI_STATUS_TYPE_UNINITIALIZED = 0x0000;
	private static final int EV_EI_STATUS_TYPE_VALID = 0x0001;
	private static final int EV_EI_STATUS_TYPE_UNSUPPORTED = 0x0002;
	private static final int EV_EI_STATUS_TYPE_FAILED = 0x0004;
	private static final int EV_EI_STATUS_TYPE_NOT_PRESENT = 0x0008;
	private static final int EV_EI_STATUS_TYPE_TOO_SMALL = 0x0010;

	/// Disk bank types
	private static final int EV_DISK_BANK_INVALID = -1;
	/**
	 * Banks A to F run 0 to 5; MAX 6 is one past F.
	 */
	private static final int EV_DISK_BANK_A = 0;
	private static final int EV_DISK_BANK_B = 1;
	private static final int EV_DISK_BANK_C = 2;
	private static final int EV_DISK_BANK_D = 3;
	private static final int EV_DISK_BANK_E = 4;
	private static final int EV_DISK_BANK_F = 5;
	private static final int EV_DISK_BANK_MAX = 6;
	/**
	 * NA is 99, outside 0 to MAX-1, so a range check against MAX rejects it. Handle NA before such
	 * a check.
	 */
	private static final int EV_DISK_BANK_NA = 99;


	/// Disk types
	private static final int EV_B_CLASS_DRIVE = 0;
	private static final int EV_J_CLASS_DRIVE = 1;
	//      All of the remaining types are "CD", but we don't currently have
	//	a way to express that.
	private static final int EV_OTHER_CLASS_DRIVE = 15;
	private static final int EV_INVALID_CLASS_DRIVE = 255;


	private static final int EV_LUN_PREFETCH_TYPE_NONE = 0;  // EV_LUN_PREFETCH_TYPE
	private static final int EV_LUN_PREFETCH_TYPE_CONSTANT = 1;
	private static final int EV_LUN_PREFETCH_TYPE_VARIABLE = 2;
	/**
	 * Here INVALID is 3, inside the range below MAX, so a check of value < MAX alone accepts it.
	 * Test for INVALID explicitly.
	 */
	private static final int EV_LUN_PREFETCH_TYPE_INVALID = 3;
	private static final int EV_LUN_PREFETCH_TYPE_MAX = 4;


    /// LUN bind states
    private static final int EV_LUN_BIND_STATE_NO_LUN = 0;
    /**
     * Values 0 to 4 match EV_LUN_STATE_NO_LUN through EV_LUN_STATE_BOUND_PEER_SP one for one. Bind
     * states and the obsolete bundled states agree on this range only.
     */
    private static final int EV_LUN_BIND_STATE_BINDING = 1;
    private static final int EV_LUN_BIND_STATE_NOT_ASSIGNED = 2;
    private static final int EV_LUN_BIND_STATE_ASSIGNED_THIS_SP = 3;
    private static final int EV_LUN_BIND_STATE_ASSIGNED_PEER_SP = 4;

    /// LUN current states
    private static final int EV_LUN_CURRENT_STATE_NO_LUN = 0;
    /**
     * ENABLED and DEGRADED reuse 5 and 6, which the obsolete bundled set below gives to
     * BOUND_THIS_SP_DEGRADED and BOUND_PEER_SP_DEGRADED. A stored int only has meaning together
     * with the group it came from.
     */
    private static final int EV_LUN_CURRENT_STATE_ENABLED = 5;
    private static final int EV_LUN_CURRENT_STATE_DEGRADED = 6;


    //  ============================
    //  Obsolete bundled LUN states
    //  ============================
	private static final int EV_LUN_STATE_NO_LUN = 0;
	private static final int EV_LUN_STATE_BINDING = 1;
	private static final int EV_LUN_STATE_BOUND_UNASSIGNED = 2;
	private static final int EV_LUN_STATE_BOUND_THIS_SP = 3;
	private static final int EV_LUN_STATE_BOUND_PEER_SP = 4;
	private static final int EV_LUN_STATE_BOUND_THIS_SP_DEGRADED = 5;
	private static final int EV_LUN_STATE_BOUND_PEER_SP_DEGRADED = 6;
	private static final int EV_LUN_STATE_BOUND_UNASSIGNED_DEGRADED = 7;
    private static final int EV_LUN_STATE_TRANSITIONING = 8;
	private static final int EV_LUN_STATE_QUEUED_BIND = 9;
    private static final int EV_LUN_STATE_DEVICEMAP_CORRUPT = 10;
	/**
	 * MAXIMUM is one past DEVICEMAP_CORRUPT (10); this set says MAXIMUM where the others say MAX.
	 */
	private static final int EV_LUN_STATE_MAXIMUM = 11;

	/**
	 * INVALID is 0 here rather than -1, and UNBOUND is 255, above MAX. Valid RAID types run 1 to
	 * 12, with MAX one past MIXED.
	 */
	private static final int EV_LUN_RAID_TYPE_INVALID = 0;
	private static final int EV_LUN_RAID_TYPE_RAID5 = 1;
	private static final int EV_LUN_RAID_TYPE_DISK = 2;		///< Disk or Hot Spare
	private static final int EV_LUN_RAID_TYPE_RAID1 = 3;
	private static final int EV_LUN_RAID_TYPE_RAID0 = 4;
	private static final int EV_LUN_RAID_TYPE_RAID3 = 5;
	private static final int EV_LUN_RAID_TYPE_HOT_SPARE = 6;
	private static final int EV_LUN_RAID_TYPE_RAID1_0 = 7;
	private static final int EV_LUN_RAID_TYPE_RAIDHI5 = 8;		///< Hi Cap RAID 5
	private static final int EV_LUN_RAID_TYPE_LOGHI5 = 9;			///< Logical HighCap RAID 5
	private static final int EV_LUN_RAID_TYPE_UNKNOWN = 10;
	private static final int EV_LUN_RAID_TYPE_RAID6 = 11;
	private static final int EV_LUN_RAID_TYPE_MIXED = 12;
	private static final int EV_LUN_RAID_TYPE_MAX = 13;
	private static final int EV_LUN_RAID_TYPE_UNBOUND = 255;

	/**
	 * OPTIMAL is 0, and each nonzero value names a reason the result is not optimal.
	 */
	private static final int EV_BIND_RECOMMENDATION_OPTIMAL = 0;
	private static final int EV_BIND_RECOMMENDATION_CANNOT_BALANCE_DISKS = 1;
	private static final int EV_BIND_RECOMMENDATION_UNEQUAL_DISK_SIZE = 2;

	/// Types of trespass; these always applies to current SP
	// Trespass all Base LUNs (owned by SP when it last processed
	//  a peerBoot or a shutdown).
	private static final int EV_TRESPASS_SP_LUNS = 0;
    private static final int EV_TRESPASS_ONE_LUN = 1;                           ///< Trespass one LUN
    private static final int EV_TRESPASS_ALL_LUNS = 2;                          ///< Trespass all Base LUNs
    private static final int EV_TRESPASS_CODE_RG = 3;                           ///< Trespass RAID group (LUN field is ignored)
    /**
     * INVALID is 4, one past CODE_RG, so it also bounds the valid codes 0 to 3.
     */
    private static final int EV_TRESPASS_INVALID = 4;                           ///< Invalid trespass.

	/// Takes TotalCapacity and divides by this to get UsableCapacity
	private static final int EV_LUN_TOTAL_CAPACITY_DIVISOR_MIRRORED = 2;
	private static final int EV_LUN_TOTAL_CAPACITY_DIVISOR_DEFAULT = 1;

	/// LUN device map states
    private static final int EV_DEVICEMAP_INVALID = -1;
    /**
     * This set has no MAX. NORMAL is 0, and 1 to 6 each name one fault in the device stack.
     */
    private static final int EV_DEVICEMAP_NORMAL = 0;
    private static final int EV_DEVICE_BELOW_NOEXST = 1;                        ///< Device below does not exist
    private static final int EV_DEVICE_NAME = 2;                                ///< Device name not found
    private static final int EV_NO_CONSUMERS = 3;                               ///< Device has no consumers
    private static final int EV_EXTRA_CONSUMERS = 4;                            ///< Device has too many consumers
    private static final int EV_EXTRA_FILTER = 5;                               ///< Sub-device has filter
    private static final int EV_NO_DEVICE_ABOVE = 6;                            ///< Device has no device above

    /// Cache usage states
    private static final int CACHE_USAGE_STATE_MIN = 0;
    /**
     * UNSPECIFIED shares 0 with MIN, so the lowest valid state is UNSPECIFIED. Valid states run
     * MIN to MAX-1, that is 0 to 6.
     */
    private static final int CACHE_USAGE_STATE_UNSPECIFIED = 0;
    private static final int CACHE_USAGE_STATE_DEFAULT = 1;
    private static final int CACHE_USAGE_STATE_ENABLING = 2;
    private static final int CACHE_USAGE_STATE_ENABLED = 3;
    private static final int CACHE_USAGE_STATE_DISABLING = 4;
    private static final int CACHE_USAGE_STATE_DISABLED = 5;
    private static final int CACHE_USAGE_STATE_CACHE_DIRTY = 6;
    private static final int CACHE_USAGE_STATE_MAX = 7;                         ///< Leave last
	
	/// Unique numbers for Enterprise Storage objects
	private static final int EV_InvalidUNIQUE				= 0;
	private static final int EV_FanDeviceUNIQUE			= 1;
	private static final int EV_PowerDeviceUNIQUE			= 2;
	private static final int EV_BatteryDeviceUNIQUE		= 3;
	private static final int EV_DiskDeviceUNIQUE			= 4;
	private static final int EV_MediaUNIQUE				= 5;
	private static final int EV_DiskPerformanceUNIQUE		= 6;
	private static final int EV_DiskStateUNIQUE			= 7;
	private static final int EV_PartitionUNIQUE			= 8;
	private static final int EV_DiskPartitionUNIQUE		= 9;
	private static final int EV_ERRORUNIQUE				= 10;
	private static final int EV_SPPerformanceUNIQUE		= 11;
	private static final int EV_SPStateUNIQUE				= 12;
	private static final int EV_K5SPDeviceUNIQUE			= 13;
	private static final int EV_LCCDeviceUNIQUE			= 14;
	private static final int EV_NestSubsystemUNIQUE		= 15;
	private static final int EV_DPECabinetUNIQUE			= 16;
	private static final int EV_DAECabinetUNIQUE			= 17;
	private static final int EV_CabinetStateUNIQUE     	= 18;
	private static final int EV_EventLogEntryUNIQUE		= 19;
	private static final int EV_HostConnectionUNIQUE		= 20;
	private static final int EV_OldJBODSubsystemUNIQUE		= 21;
	private static final int EV_WriteCacheUNIQUE           = 22;
	private static final int EV_ReadCacheUNIQUE			= 23;
	private static final int EV_R3PartitionUNIQUE			= 24;
	private static final int EV_MemoryPartitionUNIQUE		= 25;
	private static final int EV_MemoryBankUNIQUE			= 26;
	private static final int EV_InaccessibleSubsysUNIQUE	= 27;
	private static final int EV_UnsupportedSubsysUNIQUE	= 28;
	private static final int EV_LUNStateUNIQUE				= 29;
	private static final int EV_LUNPerformanceUNIQUE		= 30;
	private static final int EV_LUNCacheUNIQUE				= 31;
	private static final int EV_LUNUNIQUE					= 32;
	private static final int EV_BankStateUNIQUE			= 33;
	private static final int EV_ComponentListUNIQUE		= 34;
	private static final int EV_FactoryHostConnectionUNIQUE = 35;
    private static final int EV_LUNMediaUNIQUE				= 36;
	private static final int EV_PollRequestUNIQUE			= 37;
	private static final int EV_ChangeLunRequestUNIQUE		= 38;
	private static final int EV_BindUnbindRequestUNIQUE	= 39;
	private static final int EV_WriteCacheRequestUNIQUE	= 40;
	private static final int EV_CacheStateRequestUNIQUE	= 41;
	private static final int EV_StatsLogRequestUNIQUE		= 42;
	private static final int EV_PCMCIAUNIQUE				= 43;
	private static final int EV_PCMCIAStateUNIQUE			= 44;
	private static final int EV_EventLogUNIQUE				= 45;
	private static final int EV_7ElmoSPDeviceUNIQUE		= 46;
	private static final int EV_NestLoopStateUNIQUE		= 47;
	private static final int EV_EncryptedObjectUNIQUE      = 48;
	private static final int EV_EncryptedRequestUNIQUE		= 49;
	private static final int EV_FirmwareRequestUNIQUE		= 50;
	private static final int EV_MemoryPartitionRequestUNIQUE	= 51;
	private static final int EV_ElmoSPDeviceUNIQUE		    = 52;
	private static final int EV_FlashRequestUNIQUE			= 53;
	private static final int EV_LoopRequestUNIQUE			= 54;
	private static final int EV_7ElmoCabinetUNIQUE	       = 55;
	private static final int EV_7ElmoSubsystemUNIQUE	       = 56;
	private static final int EV_ClearLogRequestUNIQUE	    = 57;
	private static final int EV_SetTimeRequestUNIQUE		= 58;
	private static final int EV_10ElmoCabinetUNIQUE	       = 59;
	private static final int EV_10ElmoSubsystemUNIQUE	    = 60;
	private static final int EV_20ElmoCabinetUNIQUE	       = 61;
	private static final int EV_20ElmoSubsystemUNIQUE	    = 62;
	private static final int EV_30ElmoCabinetUNIQUE	       = 63;
	private static final int EV_30ElmoSubsystemUNIQUE	    = 64;
	private static final int EV_AutoFormatRequestUNIQUE    = 65;
	private static final int EV_FormatDiskRequestUNIQUE    = 66;
	private static final int EV_QueryServerSubsystemsRequestUNIQUE = 67;
	private static final int EV_DiskWriteCacheRequestUNIQUE	= 68;
	private static final int EV_KFlareFeaturesUNIQUE		= 69;
	private static final int EV_RAIDOptimizationRequestUNIQUE	= 70;
	private static final int EV_AppRevisionObjectUNIQUE	= 71;
	private static final int EV_RevisionRequestUNIQUE		= 72;
	private static final int EV_CruOnOffRequestUNIQUE		= 73;
	private static final int EV_ExpansionDescriptorUNIQUE  = 74;
	private static final int EV_CabinetUNIQUE              = 75;
	private static final int EV_DeviceUNIQUE               = 76;
	private static final int EV_SPDeviceUNIQUE             = 77;
	private static final int EV_ObjectUNIQUE               = 78;
	private static final int EV_RequestUNIQUE              = 79;
	private static final int EV_SPSubsystemUNIQUE          = 80;
	private static final int EV_SubsystemUNIQUE            = 81;
	private static final int EV_SubsystemDescriptorUNIQUE  = 82;
	private static final int EV_HostRequestUNIQUE          = 83;
	private static final int EV_K2SPDeviceUNIQUE      	    = 84;
	private static final int EV_TrespassRequestUNIQUE      = 85;
	private static final int EV_RebootSPRequestUNIQUE      = 86;
	private static final int EV_BackgroundVerifyRequestUNIQUE	= 87;
	private static final int EV_SPDPEDeviceUNIQUE          = 88;
	private static final int EV_ModePageRequestUNIQUE      = 89;
	private static final int EV_UploadDumpRequestUNIQUE    = 90;
	private static final int EV_DownloadDiskRequestUNIQUE  = 91;
	private static final int EV_CruBlockReadRequestUNIQUE  = 92;
	private static final int EV_K1CabinetUNIQUE            = 93;
	private static final int EV_K1SubsystemUNIQUE          = 94;
	private static final int EV_ServerAttributePollRequestUNIQUE = 95;
	private static final int EV_GetAttachedServerContentRequestUNIQUE = 96;
	private static final int EV_ATFSAUNIQUE                = 97;
	private static final int EV_StorageSAUNIQUE            = 98;
	private static final int EV_OperatingSystemSAUNIQUE    = 99;
	private static final int EV_UnknownSAUNIQUE            = 100;
	private static final int EV_SubsystemNameRequestUNIQUE	= 101;
	private static final int EV_SubsystemPropertiesUNIQUE	= 102;
	private static final int EV_ChangeRGRequestUNIQUE		= 103;
	private static final int EV_RGBindRequestUNIQUE		= 104;
	private static final int EV_RGCreateDestroyRequestUNIQUE	= 105;
	private static final int EV_RAIDGroupStateUNIQUE		= 106;
	private static final int EV_FeatureUNIQUE				= 107;
	private static final int EV_FeatureStateUNIQUE			= 108;
	private static final int EV_FeatureLicenseStateUNIQUE	= 109;
	private static final int EV_FeatureMarkerUNIQUE		= 110;
	private static final int EV_RAIDGroupFeatureUNIQUE		= 111;
	private static final int EV_RAIDGroupMediaUNIQUE		= 112;
	private static final int EV_RAIDGroupUNIQUE           = 113;
	private static final int EV_RAIDGroupPartitionUNIQUE	= 114;
	private static final int EV_ZeroDiskRequestUNIQUE		= 115;
	private static final int EV_LogicalDriveUNIQUE			= 116;
	private static final int EV_StorageEntryUNIQUE			= 117;
	private static final int EV_ATFArrayDescriptorBlockUNIQUE	= 118;
	private static final int EV_ATFLunInformationRecordUNIQUE	= 119;
	private static final int EV_PathInformationRecordUNIQUE	= 120;
	private static final int EV_JBODSubsystemUNIQUE			= 121;
	private static final int EV_AttachedServerUNIQUE		= 122;
	private static final int EV_HostUNIQUE					= 123;
	private static final int EV_VirtualArrayFeatureUNIQUE	= 124;
	private static final int EV_VAFeatureStateUNIQUE		= 125;
	private static final int EV_VirtualArrayUNIQUE			= 126;
	private static final int EV_SPPortUNIQUE				= 127;
	private static final int EV_HBAPortListUNIQUE			= 128;
	private static final int EV_VirtualArrayStateUNIQUE	= 129;
	private static final int EV_VirtualLUNUNIQUE			= 130;
	private static final int EV_PortUNIQUE					= 131;

/**
 * Constants for the unique identifiers of provider objects and for the values
 * of cache, memory, disk, bind, partition, RAID group and RAID type fields.
 */

    // Private constants
    private final static int EV_HBAPortUNIQUE                           = 132;
    /**
     * Each UNIQUE value stands for one object type, so a new one must not reuse an assigned value.
     * Values start at 132 and mostly rise by one in declaration order.
     */
    private final static int EV_TargetMapEntryUNIQUE                    = 133;
    private final static int EV_LUNNameRequestUNIQUE                    = 134;
    private final static int EV_VAFeatureRequestUNIQUE                  = 135;
    private final static int EV_VACreateDestroyRequestUNIQUE            = 136;
    private final static int EV_ChangeVARequestUNIQUE                   = 137;
    private final static int EV_ChangeTMERequestUNIQUE                  = 138;
    private final static int EV_ChangeMgtLoginRequestUNIQUE             = 139;
    private final static int EV_FairnessRequestUNIQUE                   = 140;
    private final static int EV_FairnessFeatureUNIQUE                   = 141;
    private final static int EV_VirtualArrayMediaUNIQUE                 = 142;
    private final static int EV_ClariionPathUNIQUE                      = 143;
    private final static int EV_ExtendedErrorUNIQUE                     = 144;
    private final static int EV_MultiErrorUNIQUE                        = 145;
    private final static int EV_HBASPPortStateUNIQUE                    = 146;
    private final static int EV_HBAPortStateUNIQUE                      = 147;
    private final static int EV_ServerUNIQUE                            = 148;
    private final static int EV_HardwareSAUNIQUE                        = 149;
    private final static int EV_AgentConfigSAUNIQUE                     = 150;
    private final static int EV_FwWarmRebootRequestUNIQUE               = 151;
    private final static int EV_WarmRebootCommandUNIQUE                 = 152;
    private final static int EV_DsaFeatureUNIQUE                        = 153;
    private final static int EV_DsaRequestUNIQUE                        = 154;
    private final static int EV_ChangeSerialNumberRequestUNIQUE         = 155;
    /**
     * Identifiers 156 to 159 and 161 to 169 are unassigned, so the values from 132 are not
     * contiguous. A table indexed by identifier has empty slots.
     */
    private final static int EV_HostObjectUNIQUE                        = 160;
    /**
     * Shares 170 with EV_AgentConfigInfoUNIQUE below, so a value of 170 cannot be mapped back to
     * one name. The two also cannot both be case labels in one switch, because duplicate case
     * constants do not compile.
     */
    private final static int EV_K10StartingUniqueValue                  = 170;
    private final static int EV_AgentConfigInfoUNIQUE                   = 170;
    private final static int EV_AgentConfigDeviceUNIQUE                 = 171;
    private final static int EV_RemoteMirrorFeatureUNIQUE               = 172;
    private final static int EV_RMFeatureStateUNIQUE                    = 173;
    private final static int EV_RemoteMirrorUNIQUE                      = 174;
    private final static int EV_RemoteMirrorStateUNIQUE                 = 175;
    private final static int EV_RemoteMirrorImageUNIQUE                 = 176;
    private final static int EV_RMImageStateUNIQUE                      = 177;
    private final static int EV_RemoteAgentConfigSAUNIQUE               = 178;
    private final static int EV_AgentConfigInfoStateUNIQUE              = 179;
    private final static int EV_ChangeConfigInfoRequestUNIQUE           = 180;
    private final static int EV_ScanSCSIBusRequestUNIQUE                = 181;
    private final static int EV_StopAgentRequestUNIQUE                  = 182;
    private final static int EV_K10SubsystemUNIQUE                      = 183;
    private final static int EV_K10SubsystemStateUNIQUE                 = 184;
    private final static int EV_PSMUNIQUE                               = 185;
    private final static int EV_ChangeBusRequestUNIQUE                  = 186;

    private final static int EV_SnapCopyFeatureUNIQUE                   = 187;
    private final static int EV_SnapCopyFeatureStateUNIQUE              = 188;
    private final static int EV_SnapCacheUNIQUE                         = 189;
    private final static int EV_SnapSessionUNIQUE                       = 190;
    private final static int EV_SnapSessionPerformanceUNIQUE            = 191;
    private final static int EV_SnapSessionMediaUNIQUE                  = 192;
    private final static int EV_SLUUNIQUE                               = 193;
    private final static int EV_SnapLUNRegionUNIQUE                     = 194;
    private final static int EV_LUUNIQUE                                = 195;
    private final static int EV_LUStateUNIQUE                           = 196;
    private final static int EV_SnapCacheRequestUNIQUE                  = 197;
    private final static int EV_SLUStateUNIQUE                          = 198;
    private final static int EV_SLURequestUNIQUE                        = 199;
    private final static int EV_SnapPerformanceHolderUNIQUE             = 200;
    private final static int EV_LURequestUNIQUE                         = 201;
    private final static int EV_SnapSessionRequestUNIQUE                = 202;
    private final static int EV_SnapFeatureRequestUNIQUE                = 203;

    private final static int EV_NDUFeatureUNIQUE                        = 204;
    private final static int EV_NDUFactoryFeatureUNIQUE                 = 205;
    private final static int EV_QuerySoftwarePackageFileRequestUNIQUE   = 206;
    private final static int EV_InstallSoftwarePackageRequestUNIQUE     = 207;
    private final static int EV_ChangeSoftwarePackageRequestUNIQUE      = 208;
    private final static int EV_NDUQueryStatusRequestUNIQUE             = 209;
    private final static int EV_UninstallSoftwarePackageRequestUNIQUE   = 210;
    private final static int EV_NDUSoftwarePackageUNIQUE                = 211;
    private final static int EV_NDUSoftwareStateUNIQUE                  = 212;
    private final static int EV_NDUSoftwareDependencyUNIQUE             = 213;

    private final static int EV_RMCreateDestroyRequestUNIQUE            = 214;
    private final static int EV_RMFeatureRequestUNIQUE                  = 215;
    private final static int EV_ChangeRMRequestUNIQUE                   = 216;
    private final static int EV_ChangeRMImageRequestUNIQUE              = 217;
    private final static int EV_RMAddRemoveImageRequestUNIQUE           = 218;

    private final static int EV_NetworkAdminFeatureUNIQUE               = 219;
    private final static int EV_SPNetAdminUNIQUE                        = 220;
    private final static int EV_SPNetAdminRequestUNIQUE                 = 221;
    private final static int EV_NDURequestUNIQUE                        = 222;
    private final static int EV_FileDataUNIQUE                          = 223;
    private final static int EV_FileDirectoryUNIQUE                     = 224;
    private final static int EV_FileTransferSAUNIQUE                    = 225;
    private final static int EV_FileTransferRequestUNIQUE               = 226;
    private final static int EV_FTMPathDataUNIQUE                       = 227;
    
    private final static int EV_AgentOperationsRequestUNIQUE            = 228;
    private final static int EV_AgentConfigArrayUNIQUE                  = 229;
    private final static int EV_ReloadConfigRequestUNIQUE               = 230;
    private final static int EV_KFlareSubsystemUNIQUE                   = 231;
    private final static int EV_DeviceInfoUNIQUE                        = 232;
    private final static int EV_ComponentObserverUNIQUE                 = 233;
    private final static int EV_ObjectObserverUNIQUE                    = 234;
    private final static int EV_LunObserverUNIQUE                       = 235;
    private final static int EV_SubsystemObserverUNIQUE                 = 236;
    private final static int EV_RAIDXXUNIQUE                            = 237;
    private final static int EV_MultiHostRAIDXXUNIQUE                   = 238;
    private final static int EV_SubsystemLockUNIQUE                     = 239;
    private final static int EV_ServerAttributeUNIQUE                   = 240;
    private final static int EV_GetAllSCSIRequestUNIQUE                 = 241;
    private final static int EV_AgentSCSIDeviceUNIQUE                   = 242;
    private final static int EV_SnapCacheBaseUNIQUE                     = 243;
    private final static int EV_SnapTLUCacheUNIQUE                      = 244;
    private final static int EV_StartSnapRequestUNIQUE                  = 245;

    private final static int EV_Hi5FeatureUNIQUE                        = 246;
    private final static int EV_LUNHi5PerformanceUNIQUE                 = 247;
    private final static int EV_RAIDGroupHi5PerformanceUNIQUE           = 248;
    private final static int EV_Hi5CacheUNIQUE                          = 249;

    private final static int EV_RemoteMirrorHelperUNIQUE                = 250;
    private final static int EV_SetUUIDBaseAddressRequestUNIQUE         = 251;
    private final static int EV_ChameleonSubsystemUNIQUE                = 252;
    private final static int EV_ChameleonSubsystemStateUNIQUE           = 253;
    private final static int EV_ChangeWWNSeedRequestUNIQUE              = 254; 
    private final static int EV_ChangeEMCPartRequestUNIQUE              = 255;
    /**
     * From here identifiers exceed 255, the largest unsigned byte value, so they need a type wider
     * than a byte.
     */
    private final static int EV_ResumeUNIQUE                            = 256;

    private final static int EV_DMFDestinationUNIQUE                    = 257;
    private final static int EV_CopyDescriptorUNIQUE                    = 258;
    private final static int EV_DMCopyDescStateUNIQUE                   = 259;
    private final static int EV_DMFeatureStateUNIQUE                    = 260;
    private final static int EV_DMDescriptorRequestUNIQUE               = 261;
    private final static int EV_DataMigrationFeatureUNIQUE              = 262;
    private final static int EV_DMEnvironmentRequestUNIQUE              = 263;
    private final static int EV_DMFStatusUNIQUE                         = 264;
    private final static int EV_DMVerifyRequestUNIQUE                   = 265;
    private final static int EV_RollBackRequestUNIQUE                   = 266;

    private final static int EV_ConcreteLUUNIQUE                        = 267;
    private final static int EV_VaultFaultOverrideRequestUNIQUE         = 268;
    private final static int EV_ConcreteLUStateUNIQUE                   = 269;
    private final static int EV_SPCollectRequestUNIQUE                  = 270;
    private final static int EV_LuNameFeatureUNIQUE                     = 271;
    private final static int EV_NVRAMCardDeviceUNIQUE                   = 272;
    private final static int EV_NVRAMCardStateUNIQUE                    = 273;
    private final static int EV_MemoryControlRequestUNIQUE              = 274;
    private final static int EV_SNMPServiceControlRequestUNIQUE         = 275;
    private final static int EV_LunControlRequestUNIQUE                 = 276;
    private final static int EV_SPRunRequestUNIQUE                      = 277;
    private final static int EV_SPSubDeviceUNIQUE                       = 278;
    private final static int EV_ExpandableSPDeviceUNIQUE                = 279;

    private final static int EV_ExpandableCabinetUNIQUE                 = 280;
    private final static int EV_ExpandableSubsystemUNIQUE               = 281;
    private final static int EV_InterposerDeviceUNIQUE                  = 282;
    private final static int EV_CableUNIQUE                             = 283;
    private final static int EV_InitializeEnclosureRequestUNIQUE        = 284;
    private final static int EV_GetSwapDataRequestUNIQUE                = 285;
    private final static int EV_PersonalityDeviceUNIQUE                 = 286;
    private final static int EV_ProactiveSpareRequestUNIQUE             = 287;
    private final static int EV_SPPortPerformanceUNIQUE                 = 288;
    private final static int EV_CMISPPerformanceUNIQUE                  = 289;
    private final static int EV_CMIVCPerformanceUNIQUE                  = 290;
    private final static int EV_FlexPortUNIQUE                          = 291;
    private final static int EV_IOModuleDeviceUNIQUE                    = 292;
    private final static int EV_IOCarrierDeviceUNIQUE                   = 293;
    private final static int EV_IOPortConfigurationRequestUNIQUE        = 294;
    private final static int EV_DeletedObjectTableUNIQUE                = 295;

    private final static int EV_ThinLUUNIQUE                            = 296;
    private final static int EV_ThinLUStateUNIQUE                       = 297;
    private final static int EV_ThinLURequestUNIQUE                     = 298;
    private final static int EV_ThinLUPerformanceUNIQUE                 = 299;

    private final static int EV_InternalLUNUNIQUE                       = 300;
    private final static int EV_InternalLUNStateUNIQUE                  = 301;
    private final static int EV_ServerAutoHAVTRequestUNIQUE             = 302;

    private final static int EV_PowerSavingFeatureUNIQUE                = 303;
    private final static int EV_PowerSavingRequestUNIQUE                = 304;
    private final static int EV_DiskFirmwareFileUNIQUE                  = 305;
    private final static int EV_NDUDFURequestUNIQUE                     = 306;
    private final static int EV_AlertInfoUNIQUE                         = 307;

    private final static int EV_MLUUNIQUE                               = 308;
    private final static int EV_MLUStateUNIQUE                          = 309;
    private final static int EV_MLURequestUNIQUE                        = 310;

    private final static int EV_MLUPerformanceUNIQUE                    = 311;

    private final static int EV_DLUUNIQUE                               = 312;

    private final static int EV_FRMUpgradeUNIQUE                        = 313;

    private final static int EV_EIDataUNIQUE                            = 314;
    private final static int EV_CelerraDeviceUNIQUE                     = 315;
    private final static int EV_CelerraDeviceStateUNIQUE                = 316;
    private final static int EV_SnapLUUNIQUE                            = 317;
    private final static int EV_InternalFSLUNIQUE                       = 318;
    private final static int EV_InternalFSLPerfUNIQUE                   = 319;
    private final static int EV_DiskAssignmentUNIQUE                    = 320;
    private final static int EV_DedupLUStateUNIQUE                      = 321;
    private final static int EV_DiskSniffVerifyRequestUNIQUE            = 322;
    private final static int EV_CopyToDiskRequestUNIQUE                 = 323;
    private final static int EV_DeviceFwUpgradeUNIQUE                   = 324;
    private final static int EV_MLUProcessObjectUNIQUE                  = 325;
    private final static int EV_DataEncryptionFeatureUNIQUE             = 326;
    private final static int EV_DataEncryptionRequestUNIQUE             = 327;
    private final static int EV_PowerSupplyRequestUNIQUE                = 328;
    private final static int EV_SSCDeviceUNIQUE                         = 329;

    /**
     * One above the last assigned identifier (329), so it works as an exclusive upper bound:
     * identifiers satisfy value < 330. A new identifier takes 330 and this moves to 331; otherwise
     * the new identifier would fall outside the range.
     */
    private final static int EV_HighestUNIQUE                           = 330;


    // Cache page size
    private final static int EV_CACHE_PAGE_SIZE_INVALID             = 0;
    /**
     * Each size value matches the number in its name, so 8K is 8. The values are not contiguous
     * and cannot index a five-entry array. INVALID (0) is what an unset int field reads as.
     */
    private final static int EV_CACHE_PAGE_SIZE_2K                  = 2;
    private final static int EV_CACHE_PAGE_SIZE_4K                  = 4;
    private final static int EV_CACHE_PAGE_SIZE_8K                  = 8;
    private final static int EV_CACHE_PAGE_SIZE_16K                 = 16;
    private final static int EV_CACHE_PAGE_SIZE_64K                 = 64;
    private final static int EV_CACHE_PAGE_SIZE_DONT_CHANGE         = 255;  // Set size to what it is now.
    /**
     * MAXIMUM (256) is above DONT_CHANGE (255). A check of value < MAXIMUM therefore accepts the
     * sentinel and every number between the named sizes; only the named values are page sizes. 255
     * is the largest unsigned byte value.
     */
    private final static int EV_CACHE_PAGE_SIZE_MAXIMUM             = 256;

    // Cache Status - Single value
    private final static int EV_CACHE_STATE_INITIALIZING             = 0;
    private final static int EV_CACHE_STATE_SYNCING                  = 1;
    private final static int EV_CACHE_STATE_ENABLING                 = 2;
    private final static int EV_CACHE_STATE_ENABLED                  = 3;
    private final static int EV_CACHE_STATE_QUIESCING                = 4;
    private final static int EV_CACHE_STATE_FROZEN                   = 5;
    private final static int EV_CACHE_STATE_DUMPING                  = 6;
    private final static int EV_CACHE_STATE_DISABLING                = 7;
    private final static int EV_CACHE_STATE_DISABLED                 = 8;
    private final static int EV_CACHE_STATE_FAULTED_LUNS             = 9;
    private final static int EV_CACHE_STATE_FAULTED_WRITE_THRU       = 10;
    /**
     * INVALID (11) is the last value and MAXIMUM (12) is the count, an exclusive bound over 0 to
     * 11. Because INITIALIZING is 0, a field never set reads as INITIALIZING, not INVALID.
     */
    private final static int EV_CACHE_STATE_INVALID                  = 11;
    private final static int EV_CACHE_STATE_MAXIMUM                  = 12;


    // Memory Partition Type
    private final static int EV_MEMORY_PARTITION_TYPE_INVALID        = 0;
    /**
     * INVALID is 0 and MAX (8) is the count of values 0 to 7, an exclusive bound. HI5_CACHE (7) is
     * the last real type.
     */
    private final static int EV_MEMORY_PARTITION_TYPE_WRITE_CACHE    = 1;
    private final static int EV_MEMORY_PARTITION_TYPE_READ_CACHE     = 2;
    private final static int EV_MEMORY_PARTITION_TYPE_RAID_3         = 3;
    private final static int EV_MEMORY_PARTITION_TYPE_FLARE          = 4;
    private final static int EV_MEMORY_PARTITION_TYPE_FREE           = 5;
    private final static int EV_MEMORY_PARTITION_TYPE_EXTENDED       = 6;
    private final static int EV_MEMORY_PARTITION_TYPE_HI5_CACHE      = 7;
    private final static int EV_MEMORY_PARTITION_TYPE_MAX            = 8;


    // Memory Bank Type
    private final static int EV_MEMORY_BANK_TYPE_INVALID             = 0;
    /**
     * INVALID is 0 and MAX (8) is an exclusive bound over 0 to 7. NVRAM (7) is the last real bank
     * type.
     */
    private final static int EV_MEMORY_BANK_TYPE_DPE_FRONT_END       = 1;
    private final static int EV_MEMORY_BANK_TYPE_DPE_BACK_END        = 2;
    private final static int EV_MEMORY_BANK_TYPE_DPE_CONTROL_RAM     = 3;
    private final static int EV_MEMORY_BANK_TYPE_ELMO                = 4;
    private final static int EV_MEMORY_BANK_TYPE_PCMCIA              = 5;
    private final static int EV_MEMORY_BANK_TYPE_K2                  = 6;
    private final static int EV_MEMORY_BANK_TYPE_NVRAM               = 7;
    private final static int EV_MEMORY_BANK_TYPE_MAX                 = 8;


    // Disk Logical State - Single value.
    private final static int EV_DISK_LOGICAL_STATE_EMPTY                 = 0;
    /**
     * EMPTY, just above, is 0, the default of an int field, so an unset value reads as EMPTY
     * rather than INVALID.
     */
    private final static int EV_DISK_LOGICAL_STATE_REMOVED               = 1;
    private final static int EV_DISK_LOGICAL_STATE_OFF                   = 2;
    private final static int EV_DISK_LOGICAL_STATE_POWERING_UP           = 3;
    private final static int EV_DISK_LOGICAL_STATE_UNBOUND               = 4;
    private final static int EV_DISK_LOGICAL_STATE_BOUND_UNASSIGNED      = 5;
    /**
     * Same-named states use different numbers in the two disk encodings. Logical REBUILDING is 6
     * while the bitmap REBUILD is 512, so a value from one encoding cannot be read with the
     * other's constants.
     */
    private final static int EV_DISK_LOGICAL_STATE_REBUILDING            = 6;
    private final static int EV_DISK_LOGICAL_STATE_ENABLED               = 7;
    private final static int EV_DISK_LOGICAL_STATE_BINDING               = 8;
    private final static int EV_DISK_LOGICAL_STATE_FORMATTING            = 9;
    private final static int EV_DISK_LOGICAL_STATE_HOT_SPARE_READY       = 10;
    private final static int EV_DISK_LOGICAL_STATE_EQUALIZING            = 11;
    private final static int EV_DISK_LOGICAL_STATE_UNSUPPORTED           = 12;
    private final static int EV_DISK_LOGICAL_STATE_UNFORMATTED           = 13;
    /**
     * INVALID (14) sits inside the range rather than at its end. States 15 to 18 follow it and are
     * real states, so a check such as state < INVALID would reject them. MAX (19) is the count of
     * values 0 to 18.
     */
    private final static int EV_DISK_LOGICAL_STATE_INVALID               = 14;
    private final static int EV_DISK_LOGICAL_STATE_REQUESTED_BYPASS      = 15;
    private final static int EV_DISK_LOGICAL_STATE_PROBATION             = 16;
    private final static int EV_DISK_LOGICAL_STATE_PROACTIVE_COPYING     = 17;
    private final static int EV_DISK_LOGICAL_STATE_PROACTIVE_DESTINATION = 18;
    private final static int EV_DISK_LOGICAL_STATE_MAX                   = 19;

    // Disk State - Many Values
    private final static int EV_DISK_STATE_BITMAP_INVALID            = 0;
    /**
     * Disk State values are bit flags and may be combined, unlike the single-valued Disk Logical
     * State above. Test one flag with (state & FLAG) != 0, not with ==. For example ENABLED |
     * REBUILD = 256 + 512 = 768, which equals neither flag. INVALID (0) has no bits set, so check
     * it with state == 0.
     */
    private final static int EV_DISK_STATE_BITMAP_REMOVED            = 1;
    private final static int EV_DISK_STATE_BITMAP_POWERUP            = 2;
    /**
     * Values 4 and 8 (bits 2 and 3) are not assigned, so FORMAT starts at bit 4.
     */
    private final static int EV_DISK_STATE_BITMAP_FORMAT             = 16;
    private final static int EV_DISK_STATE_BITMAP_BINDING            = 32;
    private final static int EV_DISK_STATE_BITMAP_BIND               = 64;
    private final static int EV_DISK_STATE_BITMAP_ASSIGN             = 128;
    private final static int EV_DISK_STATE_BITMAP_ENABLED            = 256;
    private final static int EV_DISK_STATE_BITMAP_REBUILD            = 512;
    private final static int EV_DISK_STATE_BITMAP_EQUALIZE           = 1024;
    private final static int EV_DISK_STATE_BITMAP_UNSUPPORTED        = 2048;
    private final static int EV_DISK_STATE_BITMAP_UNFORMATTED        = 4096;
    private final static int EV_DISK_STATE_BITMAP_EXPANDING          = 8192;
    private final static int EV_DISK_STATE_BITMAP_HS_STANDBY         = 16384;
    private final static int EV_DISK_STATE_BITMAP_ZEROING            = 32768;
    private final static int EV_DISK_STATE_BITMAP_REQUESTED_BYPASS   = 65536;
    private final static int EV_DISK_STATE_BITMAP_PROBATION          = 131072;
    private final static int EV_DISK_STATE_BITMAP_PROACTIVE_COPY     = 262144;
    private final static int EV_DISK_STATE_BITMAP_FOREIGN            = 524288;
    private final static int EV_DISK_STATE_BITMAP_CRITICAL           = 1048576;
    private final static int EV_DISK_STATE_BITMAP_MISSING            = 2097152;
    private final static int EV_DISK_STATE_BITMAP_NEEDS_REBUILD      = 4194304;
    /**
     * 8388608 is 2^23, so every flag fits in the low 24 bits of an int. Bits 24 to 30 are
     * unassigned, and bit 31 would make the int negative.
     */
    private final static int EV_DISK_STATE_BITMAP_FLT_LED            = 8388608;

    // Disk Status - Single Value
    private static final int EV_ODFU_DISK_STATUS_IDLE                                = 0;
    /**
     * No invalid or maximum value is defined for these statuses; they run 0 to 7. IDLE (0), just
     * above, is what an unset int reads as.
     */
    private static final int EV_ODFU_DISK_STATUS_WAITING                             = 1;
    private static final int EV_ODFU_DISK_STATUS_INIT                                = 2;
    private static final int EV_ODFU_DISK_STATUS_ACTIVE                              = 3;
    private static final int EV_ODFU_DISK_STATUS_POWERUP                             = 4;
    private static final int EV_ODFU_DISK_STATUS_COMPLETE                            = 5;
    private static final int EV_ODFU_DISK_STATUS_FAIL                                = 6;
    private static final int EV_ODFU_DISK_STATUS_WAITING_FOR_NTMIRROR                = 7;
 
    // Disk Completion Status - Single Value
    private static final int EV_ODFU_DISK_COMPLETION_STATUS_PASS                     = 0;    // PASS
    /**
     * PASS is 0 and RUNNING is 1, so a nonzero status does not by itself mean a failure. Failures
     * are 2 to 8.
     */
    private static final int EV_ODFU_DISK_COMPLETION_STATUS_RUNNING                  = 1;    // RUNNING
    private static final int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_NON_REDUNDANT      = 2;    // FAIL - NON REDUNDANT
    private static final int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_NO_PROBABTION       = 3;    // FAIL - NO PROBATION
    private static final int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_WRITE_BUFFER        = 4;    // FAIL - WRITE BUFFER
    private static final int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_POWER_UP            = 5;    // FAIL - POWER UP
    private static final int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_RETRY_EXCEED       = 6;    // FAIL - RETRY EXCEED
    private static final int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_WRONG_REV          = 7;    // FAIL - WRONG REV
    private static final int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_CREATE_LOG         = 8;    // FAIL - CREATE LOG


    // Bind size qualifiers
    private static final int  EV_BIND_SIZE_QUALIFIER_STRIPE_COUNT   = 0;
    /**
     * Numeric order is not size order: TERABYTES (4) follows BLOCKS (3), so compare qualifiers by
     * equality, not with < or >. INVALID (5) is one past the last valid value, and STRIPE_COUNT
     * (0) is the int default.
     */
    private static final int  EV_BIND_SIZE_QUALIFIER_MEGABYTES       = 1;
    private static final int  EV_BIND_SIZE_QUALIFIER_GIGABYTES       = 2;
    private static final int  EV_BIND_SIZE_QUALIFIER_BLOCKS          = 3;
    private static final int  EV_BIND_SIZE_QUALIFIER_TERABYTES       = 4;
    private static final int  EV_BIND_SIZE_QUALIFIER_INVALID         = 5;


    private static final int  EV_PARTITION_QUALIFIER_BEST_FIT             = 0;
    /**
     * INVALID (3) is one past the last valid value, so valid qualifiers are 0 to 2. BEST_FIT (0)
     * is the int default.
     */
    private static final int  EV_PARTITION_QUALIFIER_FIRST_FIT            = 1;
    private static final int  EV_PARTITION_QUALIFIER_SPECIFIC_PARTITION   = 2;
    private static final int  EV_PARTITION_QUALIFIER_INVALID              = 3;



    // Valid RaidGroup object operational priority values
    private static final int EV_RAID_GROUP_OP_PRIORITY_LOW       = 0;
    /**
     * LOW < MEDIUM < HIGH numerically, so priorities order by value. But INVALID (3) is greater
     * than HIGH, so a check such as priority >= HIGH also accepts it.
     */
    private static final int EV_RAID_GROUP_OP_PRIORITY_MEDIUM    = 1;
    private static final int EV_RAID_GROUP_OP_PRIORITY_HIGH      = 2;
    private static final int EV_RAID_GROUP_OP_PRIORITY_INVALID   = 3;


    // Raid type bitmap values
    private static final int EV_RAID_TYPE_BITMAP_UNBOUND     = 0;
    /**
     * These are bit flags like the disk state bitmap, and UNBOUND (0) has no bits set. A mask for
     * RAID5 or RAID6 is 1 | 256 = 257. Bit positions do not follow RAID level: RAID5 is 1 while
     * RAID0 is 8.
     */
    private static final int EV_RAID_TYPE_BITMAP_RAID5       = 1;
    private static final int EV_RAID_TYPE_BITMAP_DISK        = 2;
    private static final int EV_RAID_TYPE_BITMAP_RAID1       = 4;
    private static final int EV_RAID_TYPE_BITMAP_RAID0       = 8;
    private static final int EV_RAID_TYPE_BITMAP_RAID3       = 16;
    private static final int EV_RAID_TYPE_BITMAP_HOT_SPARE   = 32;
    private static final int EV_RAID_TYPE_BITMAP_RAID1_0     = 64;
    private static final int EV_RAID_TYPE_BITMAP_RAIDHI5     = 128;
    private static final int EV_RAID_TYPE_BITMAP_RAID6       = 256;

/*
 * Private static final integer constants that name event categories, components,
 * keywords, filter types, device types, SCSI and volume types, upgrade and profile
 * versions, feature IDs, and error codes.
 */
    // Event Category
    private final static int EM_EventCategoryFlare = 1;
    private final static int EM_EventCategoryNavisphereMonitor = 2;
    private final static int EM_EventCategoryPerformance = 3;
    private final static int EM_EventCategoryNTApplication = 4;
    private final static int EM_EventCategoryNTSystem = 5;
    private final static int EM_EventCategoryNTSecurity = 6;
    /**
     * Max is one past the last category, NTSecurity at 6; the categories run 1 to 6.
     */
    private final static int EM_EventCategoryMax = 7;

    // Event Component
    private final static int EM_EventComponentInvalid = 0;
    private final static int EM_EventComponentULOG = 1;
    private final static int EM_EventComponentApplication = 2;
    private final static int EM_EventComponentSPState = 3;
    private final static int EM_EventComponentNetwork = 4;
    private final static int EM_EventComponentHBA = 5;
    private final static int EM_EventComponentJBOD = 6;
    private final static int EM_EventComponentK10MessageManager = 7;
    private final static int EM_EventComponentK10Governor = 8;
    private final static int EM_EventComponentK10LogService = 9;
    private final static int EM_EventComponentK10FlareAdmin = 10;
    private final static int EM_EventComponentK10Navisphere = 11;
    private final static int EM_EventComponentK10StorageCentricAdmin = 12;
    private final static int EM_EventComponentK10SnapCopy = 13;
    private final static int EM_EventComponentK10RemoteMirror = 14;
    private final static int EM_EventComponentK10MPS = 15;
    private final static int EM_EventComponentK10PSM = 16;
    private final static int EM_EventComponentK10HostAdmin = 17;
    private final static int EM_EventComponentK10StdDiskAdmin = 18;
    private final static int EM_EventComponentK10SystemAdmin = 19;
    private final static int EM_EventComponentK10GlobalManagement = 20;
    private final static int EM_EventComponentK10DLSExportDriver = 21;
    private final static int EM_EventComponentK10DLU = 22;
    private final static int EM_EventComponentK10UserDLU = 23;
    private final static int EM_EventComponentK10TDD = 24;
    private final static int EM_EventComponentK10TCD = 25;
    private final static int EM_EventComponentK10CMI = 26;
    private final static int EM_EventComponentK10SPID = 27;
    private final static int EM_EventComponentK10RebootDriver = 28;
    private final static int EM_EventComponentK10KTCons = 29;
    private final static int EM_EventComponentK10CDS = 30;
    private final static int EM_EventComponentK10CMIscd = 31;
    private final static int EM_EventComponentK10NDU = 32;
    private final static int EM_EventComponentK10Flare = 33;
    /**
     * Max is one past K10Flare at 33; valid components run 1 to 33 and Invalid is 0.
     */
    private final static int EM_EventComponentMax = 34;

    // Event Keywords
    private final static int EM_EVENT_KEYWORD_INVALID = 0;
    /**
     * Keywords run 1 to 9 with INVALID at 0; unlike the groups above, this one has no Max entry.
     */
    private final static int EM_EVENT_KEYWORD_EVENTCODE = 1;
    private final static int EM_EVENT_KEYWORD_SEVERITY = 2;
    private final static int EM_EVENT_KEYWORD_CATEGORY = 3;
    private final static int EM_EVENT_KEYWORD_MESSAGE = 4;
    private final static int EM_EVENT_KEYWORD_DEVICE = 5;
    private final static int EM_EVENT_KEYWORD_TIMESTAMP = 6;
    private final static int EM_EVENT_KEYWORD_SUBSYSYTEM = 7;
    private final static int EM_EVENT_KEYWORD_SP = 8;
    private final static int EM_EVENT_KEYWORD_HOST = 9;

    // Event Type
    private final static int EM_EventTypeInvalid = 0;
    private final static int EM_EventTypeGeneric = 1;
    private final static int EM_EventTypeSP = 2;
    private final static int EM_EventTypePerformance = 3;
    private final static int EM_EventTypeNT = 4;
    /**
     * Max is one past NT at 4.
     */
    private final static int EM_EventTypeMax = 5;

    // Event Source
    private final static int EM_EventLogSouceInvalid = 0;
    private final static int EM_EventLogSourceApp = 1;
    private final static int EM_EventLogSourceSystem = 2;
    private final static int EM_EventLogSourceSecurity = 3;
    /**
     * Max is one past Security at 3.
     */
    private final static int EM_EventLogSourceMax = 4;

    // Device Types
    private final static int EM_DEVICE_TYPE_MIN = 0xffffffff;
    /**
     * The entry above is 0xffffffff, which is -1 as a Java int and so one below DISK at 0. Valid
     * types run 0 to 16 and MAX is 17.
     */
    private final static int EM_DEVICE_TYPE_DISK = 0;
    private final static int EM_DEVICE_TYPE_CHASIS = 1;
    private final static int EM_DEVICE_TYPE_FAN = 2;
    private final static int EM_DEVICE_TYPE_VSC = 3;
    private final static int EM_DEVICE_TYPE_SP = 4;
    private final static int EM_DEVICE_TYPE_BBU = 5;
    private final static int EM_DEVICE_TYPE_TAPE = 6;
    private final static int EM_DEVICE_TYPE_AC_BOX = 7;
    private final static int EM_DEVICE_TYPE_PCMCIA = 8;
    private final static int EM_DEVICE_TYPE_LCC = 9;
    private final static int EM_DEVICE_TYPE_SPS = 10;
    private final static int EM_DEVICE_TYPE_ENCLOSURE = 11;
    /**
     * INVALID is 12 and sits in the middle of the range, not at an end. Types 13 to 16 follow it,
     * so a bound such as "value < INVALID" would drop them.
     */
    private final static int EM_DEVICE_TYPE_INVALID = 12;
    private final static int EM_DEVICE_TYPE_MGMT_FRU = 13;
    private final static int EM_DEVICE_TYPE_IO_MODULE = 14;
    private final static int EM_DEVICE_TYPE_IO_MODULE_PORTS = 15;
    private final static int EM_DEVICE_TYPE_IO_MODULE_ANNEX = 16;
    private final static int EM_DEVICE_TYPE_MAX = 17;

    // Event Filters types
    private final static int EM_FilterTypeInvalid = 0xffffffff;
    /**
     * Invalid, above, is 0xffffffff, which is -1 as an int. Filter types run 0 to 18 and Max is
     * 19, one past DescriptionStr.
     */
    private final static int EM_FilterTypeLog = 0;
    private final static int EM_FilterTypeCode = 1;
    private final static int EM_FilterTypeTime = 2;
    private final static int EM_FilterTypeCategory = 3;
    private final static int EM_FilterTypeSeverity = 4;
    private final static int EM_FilterTypeConfirmed = 5;
    private final static int EM_FilterTypeEscalated = 6;
    private final static int EM_FilterTypeSPId = 7;
    private final static int EM_FilterTypeDeviceType = 8;
    private final static int EM_FilterTypeDevicePrefix = 9;
    private final static int EM_FilterTypeDeviceSuffix = 10;
    private final static int EM_FilterTypeSenseKey = 11;
    private final static int EM_FilterTypeExtendedCode1 = 12;
    private final static int EM_FilterTypeExtendedCode2 = 13;
    private final static int EM_FilterTypeSubSystem = 14;
    private final static int EM_FilterTypeHostName = 15;
    private final static int EM_FilterTypeCategoryStr = 16;
    private final static int EM_FilterTypeSourceName = 17;
    private final static int EM_FilterTypeDescriptionStr = 18;
    /**
     * Max is one past DescriptionStr at 18.
     */
    private final static int EM_FilterTypeMax = 19;

    // Event Filters Categories
    private final static int EM_FilterCategoryInvalid = 0;
    private final static int EM_FilterCategorySingle = 1;
    private final static int EM_FilterCategoryRange = 2;
    private final static int EM_FilterCategoryIntDiscrete = 3;
    private final static int EM_FilterCategoryTime = 4;
    private final static int EM_FilterCategoryTimeRange = 5;
    private final static int EM_FilterCategoryString = 6;
    private final static int EM_FilterCategoryStringDiscrete = 7;
    private final static int EM_FilterCategoryIntDiscreteExcld = 8;
    private final static int EM_FilterCategoryExcludeEngMode = 9;
    /**
     * Max is one past ExcludeEngMode at 9; these are plain sequential codes, not bits.
     */
    private final static int EM_FilterCategoryMax = 10;

    // Event filter Actual Object Names
    private final static int EM_SA_KEYWORD_INVALID = 0;
    /**
     * These run 1 to 4 with INVALID at 0, and there is no Max entry.
     */
    private final static int EM_SA_KEYWORD_EVENT_MONITOR = 1;
    private final static int EM_SA_KEYWORD_NT_APPLICATION_LOG = 2;
    private final static int EM_SA_KEYWORD_NT_SECURITY_LOG = 3;
    private final static int EM_SA_KEYWORD_NT_SYSTEM_LOG = 4;

    // Save all status
    //-- To indicate the savestatus is not set.
    private final static int EM_SA_SAVESTATUS_INVALID = 0;
    //-- To indicate that saveall failed.
    private final static int EM_SA_SAVESTATUS_FAILED = 1;
    //-- To indicate that no destination files were specified.
    private final static int EM_SA_SAVESTATUS_NO_DEST_FILE = 2;
    //-- To indicate that saveall completed successfully.
    private final static int EM_SA_SAVESTATUS_COMPLETE = 3;
    //-- To indicate that saveall was partially successful.
    private final static int EM_SA_SAVESTATUS_PARTIAL = 4;

    //-- Event Filters Categories
    private final static int EM_RANGE_FILTER = 1;
    private final static int EM_STRING_FILTER = 2;
    private final static int EM_TIME_RANGE_FILTER = 4;
    private final static int EM_INT_DISCRETE_FILTER = 8;
    private final static int EM_ENG_MODE_EXCLD_FILTER = 16;

    //-- Save All Versions
    private final static int EM_SA_VERSION_INVALID = 0;
    /**
     * PRE62 and 62 are the only valid versions, 1 and 2; MAX is 3, one past the last.
     */
    private final static int EM_SA_VERSION_PRE62 = 1;
    private final static int EM_SA_VERSION_62 = 2;
    private final static int EM_SA_VERSION_MAX = 3;

    //-- Upgrade Result Keywords
    private final static int EM_UPGRADE_KEYWORD_INVALID = 0;
    private final static int EM_UPGRADE_KEYWORD_VERSION = 1;

    //-- Upgrade Errors
    private final static int EM_UPGRADE_ERROR_INVALID = 0;
    private final static int EM_UPGRADE_ERROR_WRITE_FILE = 1;

    //-- EventProfile File Keywords
    private final static int EM_EVENTPROFILE_KEYWORD_INVALID = 0;
    /**
     * Codes run 1 to 14 with INVALID at 0; the error-like entries such as MISSING_BRACKET share
     * the numbering with the tags.
     */
    private final static int EM_EVENTPROFILE_KEYWORD_PROFILE = 1;
    private final static int EM_EVENTPROFILE_KEYWORD_SYSTEMLOG = 2;
    private final static int EM_EVENTPROFILE_KEYWORD_APPLICATIONLOG = 3;
    private final static int EM_EVENTPROFILE_KEYWORD_RESPONSE = 4;
    private final static int EM_EVENTPROFILE_KEYWORD_EVENT = 5;
    private final static int EM_EVENTPROFILE_KEYWORD_MISSING_BRACKET = 6;
    private final static int EM_EVENTPROFILE_KEYWORD_INVALID_TAG = 7;
    private final static int EM_EVENTPROFILE_KEYWORD_RESPONSE_DEF = 8;
    private final static int EM_EVENTPROFILE_KEYWORD_COMPOUND = 9;
    private final static int EM_EVENTPROFILE_KEYWORD_DAKOTA_EVENT_MONITORING_NOT_SUPPORTED = 10;
    private final static int EM_EVENTPROFILE_KEYWORD_MISSING_TRAP_SERVICES = 11;
    private final static int EM_EVENTPROFILE_KEYWORD_EMVERSION = 12;
    private final static int EM_EVENTPROFILE_KEYWORD_PROFILENAME_SUFFIX = 13;
    private final static int EM_EVENTPROFILE_KEYWORD_USING_NICE_EVET_TEXT = 14;

    //-- EventProfile File Versions
    private final static int EM_EVPROFILE_VERSION_INVALID = 0;
    /**
     * Same numbering as the save-all versions: PRE62 is 1, 62 is 2 and MAX is 3.
     */
    private final static int EM_EVPROFILE_VERSION_PRE62 = 1;
    private final static int EM_EVPROFILE_VERSION_62 = 2;
    private final static int EM_EVPROFILE_VERSION_MAX = 3;

    //-- Feature IDs
    private final static int EV_FEATURE_ID_INVALID = 0x0000;
    private final static int EV_RAID_GROUP_FEATURE_ID = 0x0001;
    private final static int EV_VIRTUAL_ARRAY_FEATURE_ID = 0x0002;
    private final static int EV_FAIRNESS_FEATURE_ID = 0x0003;
    private final static int EV_DSA_FEATURE_ID = 0x0004;
    /**
     * The range bounds reuse feature ID values. K10_ID_MIN is DSA's 4 and K10DRIVER_ID_MIN is
     * NETWORK_ADMIN's 5, so driver bound 5 lies inside the K10 bounds.
     */
    private final static int EV_K10_ID_MIN = 0x0004;
    private final static int EV_NETWORK_ADMIN_FEATURE_ID = 0x0005;
    private final static int EV_K10DRIVER_ID_MIN = 0x0005;
    private final static int EV_SNAPCOPY_FEATURE_ID = 0x0006;
    private final static int EV_REMOTE_MIRROR_FEATURE_ID = 0x0007;
    private final static int EV_NDU_FEATURE_ID = 0x0008;
    private final static int EV_DMF_FEATURE_ID = 0x0009;
    /**
     * K10DRIVER_ID_MAX is HI5's value 10 and K10_ID_MAX is LU_NAME's 11, so the driver bounds
     * 5..10 sit inside the K10 bounds 4..11.
     */
    private final static int EV_K10DRIVER_ID_MAX = 0x000A;
    private final static int EV_HI5_FEATURE_ID = 0x000A;
    private final static int EV_LU_NAME_FEATURE_ID = 0x000B;
    private final static int EV_K10_ID_MAX = 0x000B;
    /**
     * POWER_SAVING (12) and DATA_ENCRYPTION (13) lie above K10_ID_MAX (11), outside the K10 range.
     */
    private final static int EV_POWER_SAVING_FEATURE_ID = 0x000C;
    private final static int EV_DATA_ENCRYPTION_FEATURE_ID = 0x000D;
    /**
     * Equals LU_NAME and K10_ID_MAX (0x0B); the two IDs defined above it, 12 and 13, are higher
     * than this value.
     */
    private final static int EV_FEATURE_NAME_LAST_STRING = 0x000B;

    //-- Generic
    private final static int EV_FALSE = 0;
    private final static int EV_TRUE = 1;

    //-- SP
    private final static int EV_SP_IDENT_INVALID = 0xffffffff;
    /**
     * The entry above, 0xffffffff, is -1 as an int; SPA is 0 and SPB is 1.
     */
    private final static int EV_SP_IDENT_SPA = 0;
    private final static int EV_SP_IDENT_SPB = 1;

    //-- Block Size
    private final static int EV_BLOCK_SIZE = 0x00000200;

    // hba port initiator type
    private final static int EV_HBAPORT_INITIATOR_TYPE_SYSTEM_DEFAULT = 0x0;
    private final static int EV_HBAPORT_INITIATOR_TYPE_HP_AUTOTRESSPASS = 0x2;
    /**
     * Written in decimal among hex values; 3 is 0x3. In the same way 0x13 is 19 and 0x16 is 22.
     */
    private final static int EV_HBAPORT_INITIATOR_TYPE_FIBRE_OPEN_CLARIION = 3;
    private final static int EV_HBAPORT_INITIATOR_TYPE_SGI = 0x9;
    private final static int EV_HBAPORT_INITIATOR_TYPE_HP_NO_AUTOTRESSPASS = 0xa;
    private final static int EV_HBAPORT_INITIATOR_TYPE_DELL = 0x13;
    private final static int EV_HBAPORT_INITIATOR_TYPE_FUJITSU_SIEMENS = 0x16;
    private final static int EV_HBAPORT_INITIATOR_TYPE_CLARIIONARRAY = 0x18;
    private final static int EV_HBAPORT_INITIATOR_TYPE_CLARIIONARRAY_ENABLED =
            0x19;
    private final static int EV_HBAPORT_INITIATOR_TYPE_CLARIIONARRAY_NONCMI =
            0x1a;
    /**
     * 0x80 is 128, well above the other types, which run up to 0x20. The sequence resumes on the
     * next line at 0x1b, right after CLARIIONARRAY_NONCMI's 0x1a.
     */
    private final static int EV_HBAPORT_INITIATOR_TYPE_USESYSTEMTYPE = 0x80;
    private final static int EV_HBAPORT_INITIATOR_TYPE_HP_SAUNA = 0x1b;
    private final static int EV_HBAPORT_INITIATOR_TYPE_TRU64 = 0x1c;
    private final static int EV_HBAPORT_INITIATOR_TYPE_HP_ALT_SYSTEM = 0x1d;
    private final static int EV_HBAPORT_INITIATOR_TYPE_HP_ALT2_SYSTEM = 0x1e;
    private final static int EV_HBAPORT_INITIATOR_TYPE_RECOVERPOINT_APPLIANCE =
            0x1f;
    private final static int EV_HBAPORT_INITIATOR_TYPE_CELERRA = 0x20;
    /**
     * 0xff is 255, the largest value in this group.
     */
    private final static int EV_HBAPORT_INITIATOR_TYPE_INVALID = 0xff;

    // SF_SCSI_DEVICE_TYPE
    private final static int SF_SCSI_DEVICE_TYPE_INVALID = 0x00000000;
    /**
     * These are single bits (1, 2, 4, 8, 16, 32), so they can be OR'd together; the entries from
     * ONLYGENERIC on are such combinations.
     */
    private final static int SF_SCSI_DEVICE_TYPE_GENERIC = 0x00000001;
    private final static int SF_SCSI_DEVICE_TYPE_DISK_GENERIC = 0x00000002;
    private final static int SF_SCSI_DEVICE_TYPE_DISK_CLARIION = 0x00000004;
    private final static int SF_SCSI_DEVICE_TYPE_SP = 0x00000008;
    private final static int SF_SCSI_DEVICE_TYPE_DISK_SYMMETRIX = 0x00000010;
    private final static int SF_SCSI_DEVICE_TYPE_DISK_COMPAQ = 0x00000020;
    /**
     * Combined mask of GENERIC, DISK_GENERIC and SP: 0x01 | 0x02 | 0x08 = 0x0b.
     */
    private final static int SF_SCSI_DEVICE_TYPE_ONLYGENERIC = 0x0000000b;
    /**
     * Combined mask of DISK_CLARIION and DISK_SYMMETRIX: 0x04 | 0x10 = 0x14.
     */
    private final static int SF_SCSI_DEVICE_TYPE_NONSPDISK_VOL = 0x00000014;
    /**
     * Combined mask of every disk bit, without GENERIC and SP: 0x02 | 0x04 | 0x10 | 0x20 = 0x36.
     */
    private final static int SF_SCSI_DEVICE_TYPE_NONSPDISK_ALL = 0x00000036;
    /**
     * Every single-bit type except SP: 0x01 | 0x02 | 0x04 | 0x10 | 0x20 = 0x37, which leaves the
     * 0x08 bit clear.
     */
    private final static int SF_SCSI_DEVICE_TYPE_BASE = 0x00000037;
    /**
     * Combined mask of GENERIC and SP: 0x01 | 0x08 = 0x09.
     */
    private final static int SF_SCSI_DEVICE_TYPE_SPORNONDISK_ALL = 0x00000009;
    /**
     * Same value as DISK_CLARIION, so a test against this mask checks only the 0x04 bit.
     */
    private final static int SF_SCSI_DEVICE_TYPE_NAVI_ALL = 0x00000004;
    /**
     * Same bit as DISK_SYMMETRIX (0x10), so a mask cannot tell the two apart.
     */
    private final static int SF_SCSI_DEVICE_TYPE_LUN_REMAPPING = 0x00000010;
    /**
     * Same value as NONSPDISK_VOL (0x14), so the two masks are interchangeable.
     */
    private final static int SF_SCSI_DEVICE_TYPE_EMC_ALL = 0x00000014;

    // SF_LOGICAL_OBJECT_TYPE
    private final static int SF_LOGICAL_OBJECT_TYPE_INVALID = 0x00000000;
    /**
     * Single bits 1, 2, 4 and 8.
     */
    private final static int SF_LOGICAL_OBJECT_TYPE_PARTITION = 0x00000001;
    private final static int SF_LOGICAL_OBJECT_TYPE_SUBDISK = 0x00000002;
    private final static int SF_LOGICAL_OBJECT_TYPE_VOLUME = 0x00000004;
    private final static int SF_LOGICAL_OBJECT_TYPE_USERDATA = 0x00000008;
    /**
     * MAX is 9, one above USERDATA's 8, and not the OR of all four bits, which would be 0x0F.
     */
    private final static int SF_LOGICAL_OBJECT_TYPE_MAX = 0x00000009;

    // SF_VOLUME_TYPE:
    private final static int SF_VOLUME_TYPE_INVALID = 0x00000000;
    /**
     * Sequential codes, not bits: NT = 3 is its own type and does not mean GENERIC | VERITAS.
     */
    private final static int SF_VOLUME_TYPE_GENERIC = 0x00000001;
    private final static int SF_VOLUME_TYPE_VERITAS = 0x00000002;
    private final static int SF_VOLUME_TYPE_NT = 0x00000003;
    private final static int SF_VOLUME_TYPE_AIX = 0x00000004;
    private final static int SF_VOLUME_TYPE_MAX = 0x00000005;

    // SF_SUBDISK_TYPE:
    private final static int SF_SUBDISK_TYPE_INVALID = 0x00000000;
    /**
     * Sequential codes; MAX is 3, one past NT.
     */
    private final static int SF_SUBDISK_TYPE_VERITAS = 0x00000001;
    private final static int SF_SUBDISK_TYPE_NT = 0x00000002;
    private final static int SF_SUBDISK_TYPE_MAX = 0x00000003;

    // SF_USERDATA_TYPE:
    private final static int SF_USERDATA_TYPE_INVALID = 0x00000000;
    /**
     * Sequential codes; MAX is 6, one past REMOVABLE at 5.
     */
    private final static int SF_USERDATA_TYPE_FILESYSTEM = 0x00000001;
    private final static int SF_USERDATA_TYPE_DATABASE = 0x00000002;
    private final static int SF_USERDATA_TYPE_NETWORK_MOUNTPOINT =
            0x00000003;
    private final static int SF_USERDATA_TYPE_CDROM = 0x00000004;
    private final static int SF_USERDATA_TYPE_REMOVABLE = 0x00000005;
    private final static int SF_USERDATA_TYPE_MAX = 0x00000006;

    // EVConnectionType
    private final static int EV_ARRAY_CONNECTION_TYPE_INVALID = 0x00000000;
    /**
     * Sequential codes from 0 to 4, with no Max entry.
     */
    private final static int EV_ARRAY_CONNECTION_TYPE_SCSI = 0x00000001;
    private final static int EV_ARRAY_CONNECTION_TYPE_TTY = 0x00000002;
    private final static int EV_ARRAY_CONNECTION_TYPE_LAN = 0x00000003;
    private final static int EV_ARRAY_CONNECTION_TYPE_SHAREDMEM = 0x00000004;

    // EMCPCEPSMState
    private final static int EV_PSMSTATE_MIN = 0xffffffff;
    /**
     * MIN, above, is 0xffffffff, which is -1 as an int. The states run 0 to 2 and MAX is 3, one
     * past BROKEN.
     */
    private final static int EV_PSMSTATE_NORMAL = 0;
    private final static int EV_PSMSTATE_MISSING = 1;
    private final static int EV_PSMSTATE_BROKEN = 2;
    private final static int EV_PSMSTATE_MAX = 3;

    // CLI Error codes
    private final static int CLI_ERROR_CODE_SUCCESS = 0x00000000;

    /**
     * These are hex values. 0x2010 (8208) follows 0x2009 (8201), so 0x200a to 0x200f are left
     * unassigned.
     */
    private final static int SIWEM_EVENTCODE_RULE_SUCCESS_NUMBER = 0x2007;
    private final static int SIWEM_EVENTCODE_INSTALL_SUCCESS_NUMBER = 0x2008;
    private final static int SIWEM_EVENTCODE_INSTALL_FAILURE_NUMBER = 0x2009;
    private final static int SIWEM_EVENTCODE_RULEFIX_SUCCESS_NUMBER = 0x2010;
    private final static int SIWEM_EVENTCODE_RULE_WARNING_NUMBER = 0x2048;
    private final static int SIWEM_EVENTCODE_RULE_ERROR_NUMBER = 0x2087;

    /**
     * 0x2011 comes directly after RULEFIX_SUCCESS at 0x2010, in the same 0x2000 block.
     */
    private final static int NAVIEM_HEARTBEAT_EVENT = 0x2011;

    // Security Errors
    private final static int NAVISEC_SECURITY_ALREADY_INITIALIZED = 0x00004000;
    /**
     * 0x4000 and 0x4001 stand apart; the remaining codes run without gaps from 0x4040 to 0x4070.
     */
    private final static int NAVISEC_USER_NOT_LOGGED_IN = 0x00004001;
    private final static int NAVISEC_USER_DENIED_ACCESS = 0x00004040;
    private final static int NAVISEC_INVALID_PASSWORD = 0x00004041;
    private final static int NAVISEC_NO_ROLES_DEFINED = 0x00004042;
    private final static int NAVISEC_USER_ALREADY_EXISTS = 0x00004043;
    private final static int NAVISEC_INVALID_ROLE_VALUE = 0x00004044;
    private final static int NAVISEC_INVALID_LIST_TYPE = 0x00004045;
    private final static int NAVISEC_FILE_UPDATE_FAILED = 0x00004046;
    private final static int NAVISEC_ONLY_GLOBAL_ADMIN = 0x00004047;
    private final static int NAVISEC_INVALID_SCOPE_VALUE = 0x00004048;
    private final static int NAVISEC_USERNAME_INVALID = 0x00004049;
    private final static int NAVISEC_USER_DOES_NOT_EXIST = 0x0000404a;
    private final static int NAVISEC_UPDATE_LOCAL_DATA_FAILED = 0x0000404b;
    private final static int NAVISEC_CREDENTIALS_DO_NOT_MATCH = 0x0000404c;
    private final static int NAVISEC_USER_DELETION_FAILED = 0x0000404d;
    private final static int NAVISEC_INITIALIZATION_FAILED = 0x0000404e;
    private final static int NAVISEC_ERROR_WRITING_TO_PSM = 0x0000404f;
    private final static int NAVISEC_AUTHENTICATION_OBJECT_NOT_INITIALIZED =
            0x00004050;
    private final static int NAVISEC_ADMINISTRATION_OBJECT_NOT_INITIALIZED =
            0x00004051;
    private final static int NAVISEC_CHANGE_USER_FAILED = 0x00004052;
    private final static int NAVISEC_PEER_NOT_RESPONDING = 0x00004053;
    private final static int NAVISEC_CHANGE_SERVICE_PASSWORD_FAILED =
            0x00004054;
    private final static int NAVISEC_SECADMIN_NOT_SUPPORTED = 0x00004055;
    private final static int NAVISEC_IPFILTER_ACCESS_DENIED = 0x00004056;
    private final static int NAVISEC_IPFILTER_INVALID_APPLYTO_VALUE = 0x00004057;
    private final static int NAVISEC_IPFITLER_FILTER_DOES_NOT_EXIST = 0x00004058;
    private final static int NAVISEC_IPFILTER_SECURITY_NOT_INITIALIZED =
            0x00004059;
    private final static int NAVISEC_IPFILTER_SECURITY_NO_DOMAIN = 0x0000405a;
    private final static int NAVISEC_IPFILTER_INSUFFICIENT_ROLE = 0x0000405b;
    private final static int NAVISEC_IPFILTER_INVALID_ADDR_FORMAT = 0x0000405c;
    private final static int NAVISEC_IPFILTER_RESERVED_VALUE = 0x0000405d;
    private final static int NAVISEC_IPFILTER_FILE_UPDATE_FAILED = 0x0000405e;
    private final static int NAVISEC_IPFILTER_EXCEPTION = 0x0000405f;
    private final static int NAVISEC_IPFILTER_PSM_LIMIT_REACHED = 0x00004060;
    private final static int NAVISEC_LOCAL_REPLICATION_NOT_SUPPORTED =
            0x00004061;
    private final static int NAVISEC_REPLICATION_RECOVERY_NOT_SUPPORTED =
            0x00004062;
    private final static int NAVISEC_REPLICATION_NOT_SUPPORTED = 0x00004063;
    private final static int NAVISEC_CERTIFICATE_VERIFICATION_FAILED =
            0x00004064;
    private final static int NAVISEC_SYSTEM_USER_ALREADY_EXISTS = 0x00004065;
    private final static int NAVISEC_USER_SCOPE_ROLE_TYPE_MISMATCH =
            0x00004066;
    private final static int NAVISEC_INVALID_ACCOUNT_TYPE_VALUE = 0x00004067;
    private final static int NAVISEC_INTERNAL_CS_CREDENTIAL_INVALID =
            0x00004068;
    private final static int NAVISEC_UNKNOWN_EXCEPTION = 0x00004069;
    private final static int NAVISEC_IPFILTER_INTERNAL_ERROR = 0x0000406a;
    private final static int NAVISEC_USER_TYPE_INVALID = 0x0000406b;
    private final static int NAVISEC_FIPS_MODE_CHANGE_BEFORE_COMMIT =
            0x0000406c;
    private final static int NAVISEC_FIPS_MODE_CHANGE_FAILED = 0x0000406d;
    private final static int NAVISEC_FILE_NOT_SUPPORTED = 0x0000406e;
    private final static int NAVISEC_NON_FIPS_COMPLIANT_CERT = 0x0000406f;
    private final static int NAVISEC_CLIENT_CERT_ALREADY_EXISTS = 0x00004070;

// Private integer constants that hold numeric codes for NaviSec, TLS, EM profile, NaviDir,
// NaviLegacy, PF provider, audit log, customer rule, NaviAnalyzer, NaviPers and NaviClone conditions.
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

// Error code constants for the NAVICLONE, NAVIARRAYADMIN and CLI families of errors.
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

/**
 * Private static constants that map symbolic names to numeric error and status codes
 * for the provider subsystems.
 */
	// [CA] Security related issues.
	private static final int        NAVI_CA_ERROR_LDAP_SET_OPTIONS_FAILED     = 0x632f; 

	/**
	 * The CA codes, ROLE_ and ERROR_ names alike, run as one consecutive sequence from 0x6320 to
	 * 0x6336. The next free value after that run is 0x6337.
	 */
	private static final int        NAVI_CA_ERROR_LBER_SET_OPTIONS_FAILED                  = 0x6320;    
	private static final int        NAVI_CA_ERROR_LDAP_INITIALIZE_FAILED              = 0x6321;   
	private static final int        NAVI_CA_ERROR_LDAP_INVALID_PROCOCOL               = 0x6322;  
	private static final int        NAVI_CA_ERROR_LDAP_MISSING_SERVER_CERTIFICATE     = 0x6323;   
	private static final int        NAVI_CA_ERROR_LDAP_MISSING_APP_BIND_DN_PW         = 0x6324;   
	private static final int        NAVI_CA_ERROR_LDAP_SIMPLE_BIND_FAILED             = 0x6325;  
	private static final int        NAVI_CA_ERROR_LDAP_SEARCH_FAILED                  = 0x6326;   
	private static final int        NAVI_CA_ERROR_LDAP_NON_UNIQUE_USERID              = 0x6327;   
	private static final int        NAVI_CA_ERROR_LDAP_NO_USER_SRCHPATH               = 0x6328;   
	private static final int        NAVI_CA_ERROR_LDAP_BIND_PSSWD_DECRYPT_FAILED      = 0x6329;   
	private static final int        NAVI_CA_ERROR_LDAP_USER_NOT_EXIST                 = 0x632a;  
	private static final int        NAVI_CA_ERROR_INVALID_SERVER_CONFIG_INPUT         = 0x632b; 
	/**
	 * A ROLE_ code takes the next value after an ERROR_ code. Role and error conditions are
	 * therefore told apart only by their exact value, not by a sub-range.
	 */
	private static final int        NAVI_CA_ROLE_SECADMIN_NOT_SUPPORTED               = 0x632c;

	private static final int        NAVI_CA_ERROR_LDAP_TIMEOUT                        = 0x632d;
	private static final int        NAVI_CA_ERROR_LDAP_INVALID_CREDENTIALS            = 0x632e;

	private static final int        NAVI_CA_ERROR_LDAP_SERVER_DOWN                    = 0x632f;
	private static final int        NAVI_CA_ERROR_LDAP_AUTHENTICATION_ERROR           = 0x6330;

	private static final int        NAVI_CA_ROLE_REPLICATION_NOT_SUPPORTED            = 0x6331;
	private static final int        NAVI_CA_ROLE_LOCAL_REPLICATION_NOT_SUPPORTED  = 0x6332;
	private static final int        NAVI_CA_ROLE_REPLICATION_RECOVERY_NOT_SUPPORTED = 0x6333;
	private static final int        NAVI_CA_ERROR_CERTIFICATE_MISSING               = 0x6334;
	private static final int        NAVI_CA_ERROR_FAILED_REPLICATION_FRANKLIN_CERTIFICATE = 0x6335;
	private static final int        NAVI_CA_ERROR_FAILED_GET_FRANKLIN_SYTEM           = 0x6336;


	/*
	 * Private range for UI LUN Paging report, 0x7c00 to 0x7c00
	 */
	private static final int 		NAVI_SC_LU_NOT_AVAILABLE				  = 0x7c00;

	/*
	 * Private range for UI Data Migration report, 0x7d00 to 0x7d00
	 */
	private static final int 		NAVI_MIGRATE_LU_NOT_AVAILABLE			  = 0x7d00;

	/**
	 * Snapshot codes take 0x8900 to 0x8933 consecutively. No header comment marks this range.
	 */
	private static final int		ADV_SNAPS_BL_CREATE_SNAP_INVALID_LUN			= 0x8900;
	private static final int		ADV_SNAPS_BL_CANNOT_RESTORE_ACTIVE_SANCOPY 		= 0x8901;
	private static final int		ADV_SNAPS_BL_CANNOT_ADDTOCG_ACTIVE_SANCOPY 		= 0x8902;
	private static final int		ADV_SNAPS_BL_CREATE_SNAP_E						= 0x8903;
	private static final int		ADV_SNAPS_BL_COPY_SNAP_INVALID_SNAPSHOT			= 0x8904;
	private static final int		ADV_SNAPS_BL_REM_SNAP_INVALID_SNAPSHOT			= 0x8905;
	private static final int		ADV_SNAPS_BL_ATTACH_DETACH_SNAP_INVALID_SNAPSHOT = 0x8906;
	private static final int       	ADV_SNAPS_BL_RESTORE_SNAP_INVALID_SNAPSHOT		= 0x8907;
	private static final int		ADV_SNAPS_BL_CANNOT_DELETE_LUN_INVALID_LUN 		= 0x8908;
	private static final int		ADV_SNAPS_BL_CANNOT_DELETE_LUN					= 0x8909;
	private static final int		ADV_SNAPS_BL_REPL_SVC_NOT_AVAILABLE				= 0x890a;
	private static final int		ADV_SNAPS_BL_SNAP_SIZE_ERR_CLONE_MIRROR			= 0x890b;
	private static final int		ADV_SNAPS_BL_CG_NAME_REQD						= 0x890c;
	private static final int		ADV_SNAPS_BL_CG_NOT_FOUND						= 0x890d;
	private static final int		ADV_SNAPS_BL_MEMBER_LUNS_NOT_SPECIFIED			= 0x890e;
	private static final int		ADV_SNAPS_BL_CREATE_SNAP_PRIVATE_LU_ERR			= 0x890f;
	private static final int		ADV_SNAPS_BL_SOURCE_TYPE_ERR					= 0x8910;
	private static final int		ADV_SNAPS_BL_CREATE_SNAP_ERR_INVALID_EXPIRY		= 0x8911;
	private static final int		ADV_SNAPS_BL_CREATE_SNAP_INVALID_SOURCE			= 0x8912;
	private static final int		ADV_SNAPS_BL_CREATE_SNAP_LUN_DOESNOT_EXIST      = 0x8913;
	private static final int		ADV_SNAPS_BL_CREATE_SNAP_INVALID_CG_NAME      	= 0x8914;
	private static final int		ADV_SNAPS_BL_SNAPSET_LUN_MISMATCH			    = 0x8915;
	private static final int		ADV_SNAPS_BL_RESTORE_EXPIRATION_DATE_SET_WARNING = 0x8916;
	private static final int        ADV_SNAPS_BL_DETACH_EXPIRED_WARNING             = 0x8917;
	private static final int		ADV_SNAPS_BL_COPY_SNAP_LUN_DOESNOT_EXIST        = 0x8918;
	private static final int		ADV_SNAPS_BL_CREATE_SNAP_DEDUP_ERR               = 0x8919;
	private static final int		ADV_SNAPS_BL_CREATE_SNAP_MIGRT_ERR               = 0x891a;
	private static final int		ADV_SNAPS_BL_COPY_SNAP_MIGRT_ERR                 = 0x891b;
	private static final int		ADV_SNAPS_BL_DETACH_SNAP_MIGRT_ERR               = 0x891c;
	private static final int		ADV_SNAPS_BL_DETACH_MULTI_LVL_ERR   				= 0x891d;
	private static final int		ADV_SNAPS_BL_RESTORE_SNAP_MIGRT_ERR              = 0x891e;
	private static final int		ADV_SNAPS_BL_RESTORE_IN_CG_ATTCHD_ERR            = 0x891f;
	private static final int		ADV_SNAPS_BL_RESTORE_SNAP_DEDUP_ERR              = 0x8920;
	private static final int		ADV_SNAPS_BL_RESTORE_COFW_ERR                    = 0x8921;
	private static final int		ADV_SNAPS_BL_ADDTOCG_COFW_ERR                    = 0x8922;
	private static final int		ADV_SNAPS_BL_CLONE_MIRROR_FOUND                  = 0x8923;
	private static final int		ADV_SNAPS_BL_NO_FREE_SNAP_LUNS                   = 0x8924;
	private static final int		ADV_SNAPS_BL_GETSNAPHOSTACCESS_ERR               = 0x8925;
	private static final int		ADV_SNAPS_BL_GETSNAPLUNSFORPROMOTESNAPTOHOST_ERR = 0x8926;
	private static final int		ADV_SNAPS_BL_RESTORE_LUN_HAS_MV_SEC_IMG          = 0x8927;
	private static final int		ADV_SNAPS_BL_CG_MEMBER_MIGRT_ERR                 = 0x8928;
	private static final int		ADV_SNAPS_BL_CG_MEMBER_PRIVATE_LU_ERR            = 0x8929;
	private static final int		ADV_SNAPS_BL_CG_MEMBER_LUN_DOESNOT_EXIST         = 0x892a;
	private static final int		ADV_SNAPS_BL_ATTACH_SNAP_E                          = 0x892b;
	private static final int        ADV_SNAPS_BL_DETACH_SNAP_E                          = 0x892c;
	private static final int        ADV_SNAPS_BL_RESTORE_SNAP_E                         = 0x892d;	
	private static final int		ADV_SNAPS_BL_CREATE_CG_ERR           				= 0x892e;
	private static final int        ADV_SNAPS_BL_ADDMEMBERS_CG_ERR                     	= 0x892f;
	private static final int        ADV_SNAPS_BL_REMOVEMEMBERS_CG_ERR                   = 0x8930;
	private static final int        ADV_SNAPS_BL_REPLMEMBERS_CG_ERR                     = 0x8931;
	private static final int        ADV_SNAPS_BL_SNAPVIEW_SANCOPYINC_ERR                = 0x8932;

	/**
	 * 0x8933 is the highest snapshot code here, so the next free value in that run is 0x8934.
	 */
	private static final int		ADV_SNAPS_BL_CG_MEMBER_DEDUP_ERR                     = 0x8933;

	/*********************************************************
	 *        AlertProv errors are in the 0x7000 range       *
	 *********************************************************/
	
	private static final int ALERTPROV_ALERT_DOES_NOT_EXIST = 0x7001;
	/**
	 * The AlertProv block begins at 0x7001 with the preceding code; 0x7000 itself is not assigned.
	 */
	private static final int ALERTPROV_INVALID_ALERT_CONFIGURATION = 0x7002;
	private static final int ALERTPROV_ALERT_NOT_DISMISSED = 0x7003;
	private static final int ALERTPROV_INTERNAL_ERROR = 0x7004;
	private static final int ALERTPROV_ALERT_NOT_DISMISSIBLE = 0x7005;
	private static final int ALERTPROV_ALERT_ALREADY_DISMISSED = 0x7006;
	private static final int ALERTPROV_UNABLE_TO_SAVE_CHANGED_INFO = 0x7007;
	private static final int ALERTPROV_ALERTGROUP_ALREADY_DISMISSED = 0x7008;
	private static final int ALERTPROV_ALERTGROUP_NOT_DISMISSIBLE = 0x7009;
	private static final int ALERTPROV_ALERTGROUP_NOT_DISMISSED = 0x700a;
	
	/**
	 * Skips 0x700b, which no constant here holds, so the AlertProv codes are not contiguous.
	 */
	private static final int ALERTPROV_ALERTS_DETECTION_ENABLED = 0x700c;
	
	/******************************************************************************
	* Name    : RuleProv Error Codes
	******************************************************************************/
	
	private static final int RULEPROV_INVALID_PARAMETER = 0x6500;
	/**
	 * RuleProv codes run from 0x6500 to 0x6512 without gaps, starting with INVALID_PARAMETER just
	 * before this one.
	 */
	private static final int RULEPROV_INVALID_TASK_ID = 0x6501;
	private static final int RULEPROV_GENERIC_EXCEPTION = 0x6502;
	private static final int RULEPROV_INVALID_CFG = 0x6503;
	private static final int RULEPROV_INVALID_DLL = 0x6504;
	private static final int RULEPROV_INVALID_ENTRY_POINT = 0x6505;
	private static final int RULEPROV_INVALID_INSTANCE = 0x6506;
	private static final int RULEPROV_START_FAILURE = 0x6507;
	private static final int RULEPROV_FIX_UNAVAILABLE = 0x6508;
	private static final int RULEPROV_RULE_EXCEPTION = 0x6509;
	private static final int RULEPROV_ACCESS_LEVEL_VIOLATION = 0x650a;
	private static final int RULEPROV_DEPENDENCIES_NOT_MET = 0x650b;
	private static final int RULEPROV_RULE_RUN_EXCEPTION = 0x650c;
	private static final int RULEPROV_ENUMERATEINSTANCES_NOT_SUPPORTED = 0x650d;
	private static final int RULEPROV_TASK_STILL_RUNNING = 0x650e;
	private static final int RULEPROV_TASK_LIMITS_REACHED = 0x650f;
	private static final int RULEPROV_INCONSISTENT_PACKAGES = 0x6510;
	private static final int RULEPROV_SINGLE_TASK_LIMIT = 0x6511;
	private static final int RULEPROV_REDIRECT = 0x6512;
	
	
	/******************************************************************************
	* Name    : NST Error Codes
	******************************************************************************/
	private static final int NST_FAILOVERSW_NOT_INSTALLED_CORRECTIVE  											= 0x6600;
	/**
	 * The NST corrective codes begin at 0x6600 with the failover-software code before this one and
	 * step by one.
	 */
	private static final int NST_POWERPATH_DOES_NOT_SUPPORT_CLARIION_CORRECTIVE  								= 0x6601;
	private static final int NST_FAILOVERSW_ILLEGAL_CONFIG_CORRECTIVE  											= 0x6602;
	private static final int NST_FAILOVERSW_DMP_NO_ASL_CORRECTIVE   											= 0x6603;
	private static final int NST_FAILOVERSW_DMP_NO_APM_CORRECTIVE    											= 0x6604;
	private static final int NST_PHYSICALVOLUME_TIMEOUTS_NOT_ANALYZED_CORRECTIVE  								= 0x6605;
	private static final int NST_PHYSICALVOLUME_TIMEOUTS_SET_CORRECTLY_CORRECTIVE								= 0x6606;
	private static final int NST_PHYSICALVOLUME_TIMEOUT_INCORRECT_CORRECTIVE 									= 0x6607;
	private static final int NST_CHECK17_SCENARIOA_CORRECTIVE 													= 0x6608;
	private static final int NST_CHECK17_SCENARIOE_CORRECTIVE  													= 0x6609;
	private static final int NST_CHECK17_SCENARIOD_CORRECTIVE 													= 0x660a;
	private static final int NST_CHECK17_SCENARIOC_CORRECTIVE													= 0x660b;
	private static final int NST_CHECK17_SCENARIOB_CORRECTIVE													= 0x660c;
	private static final int NST_HBA_NONE_FOUND_CORRECTIVE														= 0x660d;
	private static final int NST_HBA_ONLY_ONE_FOUND_CORRECTIVE													= 0x660e;
	private static final int NST_HBAS_TWO_FOUND_CORRECTIVE														= 0x660f;
	private static final int NST_ONE_HBA_WITHNO_POWERPATH_CORRECTIVE											= 0x6610;
	private static final int NST_INITIATOR_SETTINGS_UNKNOWN_OS_TYPE_CORRECTIVE									= 0x6611;
	private static final int NST_INITIATOR_SETTINGS_CORRECT_INFORMATION_CORRECTIVE								= 0x6612;
	private static final int NST_INITIATOR_SETTINGS_CORRECT_FOR_INACTIVE_PACKAGE_CORRECTIVE					= 0x6613;
	private static final int NST_INITIATOR_SETTINGS_UNREGISTERED_PATHS_CORRECTIVE								= 0x6614;
	private static final int NST_INITIATOR_SETTINGS_INCORRECT_ERROR_CORRECTIVE									= 0x6615;
	private static final int NST_INCONSISTENT_INIT_SETTINGS_CORRECTIVE											= 0x6616;
	private static final int NST_POWERPATH_ALLOW_ONLINE_NDU_CORRECTIVE											= 0x6617;
	private static final int NST_POWERPATH_AND_FM_ALLOW_ONLINE_NDU_CORRECTIVE									= 0x6618;
	private static final int NST_POWERPATH_SERVICE_DISABLED_CORRECTIVE											= 0x6619;
	private static final int NST_POWERPATH_SERVICE_NOT_RUNNING_CORRECTIVE										= 0x661a;
	private static final int NST_POWERPATH_GENERIC_ERROR_CORRECTIVE												=0x661b;
	private static final int NST_ODM_CLARRAY_CANNOT_COEXIST_CORRECTIVE											= 0x661c;
	private static final int NST_ISCSI_ARRAY_CORRECTIVE															= 0x661d;
	private static final int NST_INITIATOR_SETTINGS_NO_SOFTWARE_SETUP_CORRECTLY_CORRECTIVE						= 0x661e;
	/**
	 * Although it names the absence of a corrective action, this code sits inside the corrective
	 * sequence at 0x661f and is numbered like its neighbours.
	 */
	private static final int NST_NO_CORRECTIVE_ACTION_CODE														= 0x661f;
	private static final int NST_MULTIPATH_WITHNO_POWERPATH_LICENSE_CORRECTIVE									= 0x6620;
	private static final int NST_ARRAY_ONLY_ONE_HBA_CORRECTIVE													= 0x6621;
	private static final int NST_ARRAY_NOLUN_IN_STORAGEGROUP_CORRECTIVE 										= 0x6622;
	private static final int NST_ARRAY_ACCESSLOGIX_NOT_ENABLED_CORRECTIVE										= 0x6623;
	private static final int NST_ARRAY_MAY_POWERPATH_CORRECTIVE													= 0x6624;
	private static final int NST_ARRAY_UNREGISTERED_PORT_CORRECTIVE												= 0x6625;
	private static final int NST_ARRAY_HPUX_POWERPATH_INITIATOR_CORRECTIVE										= 0x6626;
	private static final int NST_ARRAY_HPUX_DMP_INITIATOR_CORRECTIVE											= 0x6627;
	private static final int NST_ARRAY_HPUX_PVLINKS_INITIATOR_CORRECTIVE										= 0x6628;
	private static final int NST_ARRAY_WIN_PP_DMP_INITIATOR_CORRECTIVE											= 0x6629;
	private static final int NST_ARRAY_LINUX_PP_DMP_INITIATOR_INFO_CORRECTIVE									= 0x662a;
	private static final int NST_ARRAY_AIX_PP_DMP_INITIATOR_INFO_CORRECTIVE										= 0x662b;
	private static final int NST_ARRAY_NO_INITIATOR_CORRECTIVE                                              = 0x662c;
	private static final int NST_ARRAY_SERVERS_ATTACHED_TO_CLARIION_CORRECTIVE									= 0x662d;
	private static final int NST_ARRAY_NO_POWERPATH_CORRECTIVE                                              = 0x662e;
	private static final int NST_ARRAY_STALE_PORTS_CORRECTIVE													= 0x662f;
	private static final int NST_ARRAY_NO_PLOGI_CORRECTIVE														= 0x6630;
	private static final int NST_ARRAY_NOT_IN_STORAGEGROUP_CORRECTIVE											= 0x6631;
	private static final int NST_ARRAY_NO_MATCHING_SETTINGS_CORRECTIVE											= 0x6632;
	private static final int NST_ARRAY_UNSUPPORTEDPLATFORM_CORRECTIVE											= 0x6633;
	private static final int NST_ARRAY_UNKNOWN_ERROR_CORRECTIVE													= 0x6634;
	private static final int NST_ARRAY_ONE_SP_CORRECTIVE														= 0x6635;
	private static final int NST_ARRAY_WRONG_INITIATOR_CORRECTIVE												= 0x6636;
	private static final int NST_ARRAY_HAS_ONE_SP_CORRECTIVE													= 0x6637;
	private static final int NST_ARRAY_SPA_DOWN_CORRECTIVE														= 0x6638;
	private static final int NST_ARRAY_SPB_DOWN_CORRECTIVE														= 0x6639;
	private static final int NST_ARRAY_UNSUPPORTED_SWVER_CORRECTIVE												= 0x663a;
	private static final int NST_ONE_ISCSI_HBA_WITHNO_POWERPATH_CORRECTIVE										= 0x663b;
	private static final int NST_ONE_NIC_WITHNO_POWERPATH_CORRECTIVE											= 0x663c;
	private static final int NST_NO_NIC_FOUND_CORRECTIVE														= 0x663d;
	private static final int NST_NO_ISCSI_HBA_FOUND_CORRECTIVE													= 0x663e;
	private static final int NST_ONE_NIC_FOUND_CORRECTIVE														= 0x663f;
	private static final int NST_ONLY_ONE_ISCSI_HBA_CORRECTIVE													= 0x6640;
	private static final int NST_FAILOVERSW_NO_FIBREDEV_FAILOVER_CORRECTIVE										= 0x6641;
	private static final int NST_FAILOVERSW_NO_ISCSIDEV_FAILOVER_CORRECTIVE										= 0x6642;
	private static final int NST_ARRAY_ISCSI_FC_CORRECTIVE														= 0x6643;
	private static final int NST_SW_INITIATOR_NOT_INSTALLED_CORRECTIVE											= 0x6644;
	private static final int NST_SW_INITIATOR_NOT_RUNNING_CORRECTIVE											= 0x6645;
	private static final int NST_NO_ISCSIHBAS_NO_NICS_FOUND_CORRECTIVE									        = 0x6646;
	private static final int NST_FAILOVERSW_DMP_ASL_APM_NOT_REQUIRED_CORRECTIVE									= 0x6647;
	
	/**
	 * 0x6648 closes the contiguous corrective run that begins at 0x6600.
	 */
	private static final int NST_NIC_TCP_PERF_CORRECTIVE														= 0x6648;
	
	
	/**
	 * Breaks the corrective run. Values 0x6649 to 0x6651 are unassigned here, so this last value
	 * is not the next free slot after 0x6648.
	 */
	private static final int NST_FAILOVERSW_VERCHK_NO_ISCSIDEV_FAILOVER_CORRECTIVE                                               = 0x6652;
	/**
	 * These non-corrective codes sit in 0x100-wide pages by subject: 0x67xx for the software
	 * initiator, 0x68xx for the NIC and 0x69xx for the array. Each name matches a _CORRECTIVE code
	 * in the 0x66xx block, but at no fixed offset. For example, 0x6740 pairs by name with 0x6644,
	 * while 0x6840 pairs with 0x663d. One value cannot be computed from the other.
	 */
	private static final int NST_SW_INITIATOR_NOT_INSTALLED														= 0x6740;
	private static final int NST_SW_INITIATOR_NOT_RUNNING														= 0x6741;
	/**
	 * Within its page this code starts at offset 0x80, like 0x6880, 0x6881 and 0x6980. The
	 * specific initiator and NIC codes start at offset 0x40.
	 */
	private static final int NST_SW_INITIATOR_GENERIC_ERROR														= 0x6780;
	private static final int NST_NO_NIC_FOUND																	= 0x6840;
	private static final int NST_ONE_NIC_FOUND																	= 0x6841;
	private static final int NST_NIC_GENERIC_ERROR																= 0x6880;
	private static final int NST_NIC_TCP_PERF																	= 0x6881;
	private static final int NST_ARRAY_ISCSI_FC																	= 0x6980;


	/******************************************************************************
	* Name    : NavicliJavaUtil Error Codes
	******************************************************************************/

	private static final int NAVUTIL_GENERIC_ERROR 				  		= 0x6a00;
	/**
	 * NAVUTIL codes start at 0x6a00 with GENERIC_ERROR just before this one.
	 */
	private static final int NAVUTIL_UNKNOWN_EXCEPTION 			  		= 0x6a01;
	private static final int NAVUTIL_ACCESS_DENIED						= 0x6a02;
	private static final int NAVUTIL_INVALID_ARGUMENT             		= 0x6a03;
	private static final int NAVUTIL_ENTROPY_ERROR     		      		= 0x6a04;
	private static final int NAVUTIL_IO_ERROR     		                = 0x6a05;
	private static final int NAVUTIL_PSM_ERROR     		      	        = 0x6a06;

	/**
	 * NAVTODO codes continue the NAVUTIL count instead of starting their own, and the two prefixes
	 * interleave (NAVUTIL appears again at 0x6a0b). A new code of either prefix takes the next
	 * free value in the shared run.
	 */
	private static final int NAVTODO_PSM_ERROR     		      	        = 0x6a07;
	private static final int NAVTODO_FAIL_SAVE_NEW_JOB_TO_PSM			= 0x6a08;
	private static final int NAVTODO_FAIL_START_JOB   		      	    = 0x6a09;
	private static final int NAVTODO_JOB_CTRL_NOT_READY     		    = 0x6a0a;

	/**
	 * A NAVUTIL code placed after four NAVTODO codes. It keeps the shared count going at 0x6a0b.
	 */
	private static final int NAVUTIL_INFORMATION_DEFAULT				= 0x6a0b;   

	/**
	 * This is the last code below the Local Bundle range. The next NAVUTIL or NAVTODO code cannot
	 * take 0x6a0d, because that value opens the Local Bundle range.
	 */
	private static final int NAVTODO_PRECONDITION_FAILED				= 0x6a0c;
	/*
	 * Private range for UI Local Bundle error report, 0x6a0d to 0x6aff
	 */


	private static final int  NAV_LB_ERR_MIN                         = 0x6a0d;
	
	/**
	 * This first Local Bundle code has the same value as NAV_LB_ERR_MIN, so a range test against
	 * the MIN and MAX bounds must include the low end, or it drops FAILED_TO_DELETE.
	 */
	private static final int  NAV_LB_ERR_FAILED_TO_DELETE            = 0x6a0d;  
	private static final int  NAV_LB_ERR_FAILED_TO_CLOSE             = 0x6a0e;  
	private static final int  NAV_LB_ERR_FAILED_TO_RETRIEVE          = 0x6a0f;  
	private static final int  NAV_LB_ERR_FAILED_TO_STORE             = 0x6a10;  
	private static final int  NAV_LB_ERR_FAILED_TO_REMOVE            = 0x6a11;  
	private static final int  NAV_LB_ERR_ENV_UNINITIALIZED           = 0x6a12;  
	private static final int  NAV_LB_ERR_LB_TYPE_UNSUPPORTED         = 0x6a13;  
	private static final int  NAV_LB_ERR_FAILED_TO_OPEN              = 0x6a14;  
	private static final int  NAV_LB_ERR_LB_ALREADY_OPEN             = 0x6a15;  
	private static final int  NAV_LB_ERR_FAILED_TO_CREATE            = 0x6a16;  

    /**
     * Continues the Local Bundle run from 0x6a16 to 0x6a17 despite the change in layout.
     */
    private static final int  NAV_LB_ERR_LB_OPEN_OPTION_UNSUPPORTED  = 0x6a17;  
    private static final int  NAV_LB_ERR_LB_NOT_OPEN                 = 0x6a18;
    private static final int  NAV_LB_ERR_TRANSACTION_FAILED          = 0x6a19;  
    private static final int  NAV_LB_ERR_BUNDLE_NOT_COMMITTED        = 0x6a1a;  

	/**
	 * Stands apart at 0x6a40 instead of following 0x6a1a, so 0x6a1b to 0x6a3f are unassigned in
	 * this class.
	 */
	private static final int  NAV_LB_ERR_ALREADY_EXISTS              = 0x6a40;

	/**
	 * Upper bound of the Local Bundle range, not an error itself. The range 0x6a0d to 0x6aff holds
	 * 243 values, and only 0x6a0d to 0x6a1a and 0x6a40 are assigned here.
	 */
	private static final int  NAV_LB_ERR_MAX                         = 0x6aff;

	/*********************************************************
	 *        AutoTiering errors are in the 0x6d00 range     *
	 *********************************************************/
	
	private static final int PROVISIONING_AUTOTIERING_UNKNOWN_EXCEPTION =	0X6D20;

	/**
	 * The AutoTiering codes begin at 0x6D20, not at the 0x6d00 named in the header, and run
	 * without gaps to 0x6D2E. In Java the uppercase 0X prefix is the same hexadecimal literal as
	 * 0x.
	 */
	private static final int PROVISIONING_AUTOTIERING_UNSUPPORTED =	0X6D21;
	
	private static final int PROVISIONING_AUTOTIERING_MAX_SCHEDULES_REACHED = 	0X6D22;

	private static final int PROVISIONING_AUTOTIERING_INVALID_START_OFFSET =	0X6D23;

	private static final int PROVISIONING_AUTOTIERING_INVALID_DURATION =	0X6D24;
	
	private static final int PROVISIONING_AUTOTIERING_INVALID_DAY =	0X6D25;

	private static final int PROVISIONING_AUTOTIERING_INVALID_THROTTLE =	0X6D26;
	
	private static final int PROVISIONING_AUTOTIERING_PSM_ERROR = 0X6D27;

	private static final int PROVISIONING_AUTOTIERING_SCHEDULE_NOT_FOUND = 0X6D28;

	private static final int PROVISIONING_AUTOTIERING_DEFAULT_SCHEDULE_NOT_FOUND = 0X6D29;
	
	private static final int PROVISIONING_AUTOTIERING_UNSUPPORTED_SCHEDULE_CLASS = 0X6D2A;
	
	private static final int PROVISIONING_AUTOTIERING_NAVI_INSTANCE_NOT_FOUND = 0X6D2B;

	private static final int PROVISIONING_AUTOTIERING_PSMERROR_FLARE_UNCOMMITTED = 0X6D2C;

	private static final int PROVISIONING_AUTOTIERING_INSTANCENAME_IE 				= 0X6D2D;

	private static final int PROVISIONING_AUTOTIERING_SYSTEM_INIT_IE 				= 0X6D2E;

/**
 * Integer codes grouped by feature: compression, event monitor, EFDC, secure data, ESRS, and thin
 * pool and thin LU handling. Most groups are chained, each member one more than the line above, so
 * inserting, removing or reordering a line shifts every later value in that group.
 */
		
	/**
	 * Compression error codes run from 0x7A04 to 0x7A20, and no constant here takes 0x7A16, so the
	 * run is not contiguous. A new code placed in the run must not reuse a value already taken.
	 */
	private static final int COMPRESSION_ERROR_LUN_NOT_COMPRESSED            		= 0x7A04;
    private static final int COMPRESSION_ERROR_LUN_ALREADY_COMPRESSED        		= 0x7A05;
    private static final int COMPRESSION_ERROR_CANNOT_COMPRESS_MIGRATING_LUN 		= 0x7A06;
    private static final int COMPRESSION_ERROR_CANNOT_MIGRATE                		= 0x7A07;
    private static final int COMPRESSION_ERROR_UNSUPPORTED_LUN_TYPE          		= 0x7A08;
    private static final int COMPRESSION_ERROR_SESSION_NOT_PAUSED            		= 0x7A09;
    private static final int COMPRESSION_ERROR_SESSION_ALREADY_PAUSED            	= 0x7A0A;
    private static final int COMPRESSION_ERROR_CANNOT_COMPRESS               		= 0x7A0B;
    private static final int COMPRESSION_ERROR_SESSION_INITIALIZING          		= 0x7A0C;
    private static final int LUNCOMPRESSION_ERROR_SESSION_FAULTED            		= 0x7A0D;
    private static final int COMPRESSION_ERROR_SESSION_MIGRATING_FAULTED     		= 0x7A0E;
    private static final int COMPRESSION_ERROR_INVALID_COMPRESSION_RATE      		= 0x7A0F;
    private static final int COMPRESSION_ERROR_MIGRATION_FAULTED             		= 0x7A10;
    private static final int COMPRESSION_ERROR_COMPRESSION_FAULTED           		= 0x7A11;
    private static final int COMPRESSION_ERROR_DEST_POOL_NEEDED_FOR_TRADTIONAL_LUN	= 0x7A12;
    private static final int COMPRESSION_ERROR_DEST_POOL_NOT_ALLOWED_FOR_POOL_LUN	= 0x7A13;
    private static final int COMPRESSION_ERROR_DEST_POOL_NOT_FOUND		        	= 0x7A14;
    private static final int COMPRESSION_ERROR_WRONG_DEST_POOL_FOR_POOL_LUN      	= 0x7A15;
    private static final int COMPRESSION_ERROR_OVERRIDE_SYSTEM_PAUSE_NOT_ALLOWED 	= 0x7A17;
    private static final int COMPRESSION_ERROR_CANNOT_PAUSE                      	= 0x7A18;
    private static final int COMPRESSION_ERROR_CANNOT_PAUSE_MIGRATION 	        	= 0x7A19;
    private static final int COMPRESSION_ERROR_CANNOT_COMPRESS_PRIVATE_LUN      	= 0x7A1A;
    private static final int COMPRESSION_ERROR_CANNOT_COMPRESS_BINDING_LUN       	= 0x7A1B;
    private static final int COMPRESSION_ERROR_CANNOT_COMPRESS_TRANSITIONING_LUN 	= 0x7A1C;
    private static final int COMPRESSION_ERROR_TOO_MANY_THIN_LUNS                	= 0x7A1D;
    private static final int COMPRESSION_ERROR_TOO_MANY_COMPRESSION_SESSIONS        = 0x7A1E;
    private static final int COMPRESSION_ERROR_ALREADY_OVERRIDDEN               	= 0x7A1F;
    private static final int COMPRESSION_ERROR_LUN_DEDUP_ENABLING_DISABLING	 		= 0x7A20;
    /**
     * This one stands apart at 0x7A80, above the 0x7A20 end of the run, so the run can grow up to
     * 0x7A7F before reaching it.
     */
    private static final int COMPRESSION_ERROR_INTERNAL						 		= 0x7A80;
    
    
  //define  CLI EventMonitor errorcode begin ...
    private static final int CLI_EVENTMONITOR_ERROR_CODE_INFO =  0x5460;
    /**
     * Every event monitor code is an offset from the 0x5460 base, so changing the base moves all
     * of them. This one is 0x5461.
     */
    private static final int CLI_EVENTMONITOR_ERROR_CODE_EXECUTE_ERROR = CLI_EVENTMONITOR_ERROR_CODE_INFO +1;

    private static final int CLI_EVENTMONITOR_ERROR_CODE_FEATURE_NOT_AVA = CLI_EVENTMONITOR_ERROR_CODE_INFO +2;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_NO_SYSTEM = CLI_EVENTMONITOR_ERROR_CODE_INFO +3;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_NO_PORTAL = CLI_EVENTMONITOR_ERROR_CODE_INFO +4;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_NO_HOST_AGENT = CLI_EVENTMONITOR_ERROR_CODE_INFO +5;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_PORTAL_CONFIG_ALREADY_ASSIGNED = CLI_EVENTMONITOR_ERROR_CODE_INFO +6;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_NO_PORTAL_CONFIG = CLI_EVENTMONITOR_ERROR_CODE_INFO +7;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_PORTAL_CONFIG_NOT_HIGHEST_VERSION = CLI_EVENTMONITOR_ERROR_CODE_INFO +8;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_NO_CENTRALIZED_MONITOR = CLI_EVENTMONITOR_ERROR_CODE_INFO +9;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_NO_DISTRIBUTED_MONITOR = CLI_EVENTMONITOR_ERROR_CODE_INFO +10;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_NO_EMSA = CLI_EVENTMONITOR_ERROR_CODE_INFO +11;
 
    /**
     * Offsets 12 to 15 give 0x546C to 0x546F.
     */
    private static final int CLI_EVENTMONITOR_ERROR_CODE_ILLEGAL_TEMPLATE_NAME  = CLI_EVENTMONITOR_ERROR_CODE_INFO +12;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_TEMPLATE_ALREADY_EXIST  = CLI_EVENTMONITOR_ERROR_CODE_INFO +13;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_TEMPLATE_NOT_APPLIED  = CLI_EVENTMONITOR_ERROR_CODE_INFO +14;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_SYSTEM_NOT_MONITORED  = CLI_EVENTMONITOR_ERROR_CODE_INFO +15;
    
    private static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_GET_EMSA_CONFIG = CLI_EVENTMONITOR_ERROR_CODE_INFO +16;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_UPDATE_EMSA_CONFIG = CLI_EVENTMONITOR_ERROR_CODE_INFO +17;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_NEW_TEMPLATE_NAME_EXIST_IN_DATABASE  = CLI_EVENTMONITOR_ERROR_CODE_INFO +18;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_NEW_TEMPLATE_NAME_EXIST_IN_CONFIG = CLI_EVENTMONITOR_ERROR_CODE_INFO +19;
    
    /**
     * Offset 20 gives 0x5474 and offset 21 gives 0x5475. No constant takes offsets 22 or 23.
     */
    private static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_DELETE_CALL_HOME_TEMPLATE  = CLI_EVENTMONITOR_ERROR_CODE_INFO +20;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_DELETE_TEMPLATE_OVERTIME  = CLI_EVENTMONITOR_ERROR_CODE_INFO +21;
    
    /**
     * Offsets 24 and 25 give 0x5478 and 0x5479. No constant takes offsets 26 to 32.
     */
    private static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_GET_HEARTBEAT_PROPERTIES  = CLI_EVENTMONITOR_ERROR_CODE_INFO +24;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_GET_NAVI_HEARTBEAT_FEATURE_OBJECT  = CLI_EVENTMONITOR_ERROR_CODE_INFO +25;

    /**
     * Offset 33 gives 0x5481.
     */
    private static final int CLI_EVENTMONITOR_ERROR_CODE_INVALID_COMMAND  = CLI_EVENTMONITOR_ERROR_CODE_INFO +33;
  
    /**
     * Offsets 34 to 38 give 0x5482 to 0x5486, the highest event monitor code here.
     */
    private static final int CLI_EVENTMONITOR_ERROR_CODE_ILLEGAL_TEMPLATE_FILE  = CLI_EVENTMONITOR_ERROR_CODE_INFO +34;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_UPLOAD_FILE  = CLI_EVENTMONITOR_ERROR_CODE_INFO +35;
    private static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_DOWNLOAD_FILE  = CLI_EVENTMONITOR_ERROR_CODE_INFO +36;   
    private static final int CLI_EVENTMONITOR_ERROR_CODE_NO_FILE_PATH  = CLI_EVENTMONITOR_ERROR_CODE_INFO +37;   
    private static final int CLI_EVENTMONITOR_ERROR_CODE_TEMPLATE_FILE_ALREADY_EXIST  = CLI_EVENTMONITOR_ERROR_CODE_INFO +38;   
    
    
    // define EFDC error codes begin
    private static final int EFDC_ERROR_NO_DISKS                          = 0x7B80;   
    /**
     * EFDC codes are contiguous from 0x7B80 to 0x7B8E, so the next unused value is 0x7B8F.
     */
    private static final int EFDC_ERROR_DISKS_UNEQUAL_CAPACITIES          = 0x7B81;
    private static final int EFDC_ERROR_DISK_DUPLICATES                   = 0x7B82;
    private static final int EFDC_ERROR_UNSUPPORTED_CONFIGURATION         = 0x7B83;
    private static final int EFDC_ERROR_EFDS_UNAVAILABLE                  = 0x7B84;
    private static final int EFDC_ERROR_FEATURE_NOT_ENABLED               = 0x7B85;
    private static final int EFDC_ERROR_NO_VALID_CACHE_MODES              = 0x7B86;
    private static final int EFDC_ERROR_NO_VALID_RAID_TYPES               = 0x7B87;
    private static final int EFDC_ERROR_NO_VALID_DISK_COUNTS              = 0x7B88;
    private static final int EFDC_ERROR_NO_VALID_EFDS                     = 0x7B89;
    private static final int EFDC_ERROR_NO_EFDS_AVAILABLE                 = 0x7B8A;
    private static final int EFDC_ERROR_CMD_RUNNING                       = 0x7B8B;
    private static final int EFDC_ERROR_EFDC_ALREADY_CREATED              = 0x7B8C;
    private static final int EFDC_ERROR_PREVIOUS_CMD_FAILED               = 0x7B8D;
    private static final int EFDC_ERROR_DISKS_UNEQUAL_DISKTYPE            = 0x7B8E;
    // the end of EFDC error codes
    
    // define Secure Data error codes begin
    private static final int CLI_SECURE_DATA_BACKEND_NOT_READY            = 0x8000;
    /**
     * Secure data codes start at 0x8000 and stay contiguous up to 0x8004.
     */
    private static final int CLI_SECURE_DATA_FEATURE_NOT_AVA			  = 0x8001;
    private static final int CLI_SECURE_DATA_ERROR_CODE_CONNECTION_EXECUTE_ERROR = 0x8002;
    private static final int CLI_SECURE_DATA_ERROR_CODE_EXECUTE_ERROR = 0x8003;
    // FastCache is not disabled while enabling secure data
    private static final int CLI_SECURE_DATA_ERROR_CODE_FAST_CACHE_IS_NOT_DISABLED = 0x8004;
    // the end of secure data error codes
    
    // define ESRS Error Codes
    private static final int  CLI_ESRS_ERROR_CODE_INVALID_COMMAND                  = 0x9000;
    /**
     * ESRS codes run from 0x9000. The lower case hex digits further down name the same values as
     * upper case ones would.
     */
    private static final int  CLI_ESRS_ERROR_CODE_INVALID_PORT_NUMBER              = 0x9001;
    private static final int  CLI_ESRS_ERROR_CODE_INVALID_HOST                     = 0x9002;
    private static final int  CLI_ESRS_ERROR_CODE_INVALID_CREDENTIALS              = 0x9003;
    private static final int  ESRS_AGENT_STATUS_FAILED                             = 0x9004; 
    private static final int  ESRS_AGENT_NOT_INSTALLED                             = 0x9005;
    private static final int  ESRS_ERROR_INAVLID_INPUT_CONFIG_PM                   = 0x9006;
    private static final int  ESRS_ERROR_AGENT_INACTIVE                            = 0x9007;
    private static final int  ESRS_ERROR_CONFIGPM_ADDPM_FAILED                     = 0x9008;
    private static final int  ESRS_ERROR_CONFIG_ADDPORXY_FAILED                    = 0x9009;
    private static final int  ESRS_ERROR_INAVLID_INPUT_CONFIG_PROXY                = 0x900a;
    private static final int  ESRS_ERROR_CONFIG_REMPORXY_FAILED                    = 0x900b;
    private static final int  ESRS_ERROR_CONFIG_REM_POLICY_PORXY_FAILED            = 0x900c;
    private static final int  ESRS_ERROR_INAVLID_AGENT_PROVISION                   = 0x900d;
    private static final int  ESRS_ERROR_AGENT_PROVISION_FAILED                    = 0x900e;
    private static final int  ESRS_ERROR_LIST_COMMAND_FAILED                       = 0x900f;
    private static final int  ESRS_ERROR_CONFIGURE_ESRS_FAILED                     = 0x9010;
    private static final int  ESRS_ERROR_SERVER_CONNECTION_FAILED                 = 0x9011;
    private static final int  ESRS_ERROR_CONNECT_EMC_FILENOTFOUND                 = 0x9012;
    private static final int  ESRS_ERROR_ACU_GETSTATUS                            = 0x9013;
    private static final int  ESRS_ERROR_ACU_UPDATESTATUS                         = 0x9014;
    private static final int  ESRS_ERROR_CONNECT_EMC_PARSING_XML                  = 0x9015;
    private static final int  ESRS_UNKNOWN_EXCEPTION                              = 0x9016;
    
    /**
     * The CONNECTEMC codes continue the ESRS numbering at 0x9017 and 0x9018 rather than starting a
     * range of their own, so the next unused value in this run is 0x9019.
     */
    private static final int  CLI_CONNECTEMC_ERROR_CODE_INVALID_COMMAND           = 0x9017;
    private static final int  CLI_CONNECTEMC_INVALID_PARAMETER_VALUE              = 0x9018;
    
    //define  CLI ThinPool and ThinLUN constants begin
    private static final int THINPOOL_OP_CMD_MIN = -1;
    /**
     * MIN and INVALID share -1 and NO_OPERATION is 0. The commands count up from ACTIVATE_FLU at 1
     * to DELETE_RECOVERY_PROCESS_OBJECT at 10.
     */
    private static final int THINPOOL_OP_CMD_INVALID = -1;
    private static final int THINPOOL_OP_CMD_NO_OPERATION = 0;
    private static final int THINPOOL_OP_CMD_ACTIVATE_FLU = THINPOOL_OP_CMD_NO_OPERATION+1;
    private static final int THINPOOL_OP_CMD_EVACUATE_FOR_SHRINK = THINPOOL_OP_CMD_ACTIVATE_FLU +1;
    private static final int THINPOOL_OP_CMD_REMOVE_COMPONENT = THINPOOL_OP_CMD_EVACUATE_FOR_SHRINK +1;
    private static final int THINPOOL_OP_CMD_RECOVER = THINPOOL_OP_CMD_REMOVE_COMPONENT +1;
    private static final int THINPOOL_OP_CMD_CLEAR_RECOVERY_FLAG = THINPOOL_OP_CMD_RECOVER +1;
    private static final int THINPOOL_OP_CMD_DEACTIVATE = THINPOOL_OP_CMD_CLEAR_RECOVERY_FLAG +1;
    private static final int THINPOOL_OP_CMD_ABORT_PROCESS_OBJECT = THINPOOL_OP_CMD_DEACTIVATE +1;
    private static final int THINPOOL_OP_CMD_THROTTLE_PROCESS_OBJECT = THINPOOL_OP_CMD_ABORT_PROCESS_OBJECT +1;
    private static final int THINPOOL_OP_CMD_VERIFY = THINPOOL_OP_CMD_THROTTLE_PROCESS_OBJECT +1;
    private static final int THINPOOL_OP_CMD_DELETE_RECOVERY_PROCESS_OBJECT = THINPOOL_OP_CMD_VERIFY +1;
    /**
     * MAX is 11, one past the last command, so a real command c, NO_OPERATION included, satisfies
     * MIN < c < MAX.
     */
    private static final int THINPOOL_OP_CMD_MAX = THINPOOL_OP_CMD_DELETE_RECOVERY_PROCESS_OBJECT +1;
    
    
    private static final int THINPOOL_THRESHOLD_MIN = -1;
    /**
     * MIN and INVALID share -1. FREESPACE is 0, HARVESTING is 1, and MAX is 2, one past the last
     * threshold.
     */
    private static final int THINPOOL_THRESHOLD_INVALID = -1;
    private static final int THINPOOL_FREESPACE_THRESHOLD = THINPOOL_THRESHOLD_INVALID + 1;
    private static final int THINPOOL_HARVESTING_THRESHOLD = THINPOOL_FREESPACE_THRESHOLD + 1;
    private static final int THINPOOL_THRESHOLD_MAX = THINPOOL_HARVESTING_THRESHOLD + 1;
    
    
    private static final int THIN_POOL_STATE_MIN = 0;
    /**
     * INVALID takes the 0 floor. The states count up to EXPUNGING at 7, and MAX is 8.
     */
    private static final int THIN_POOL_STATE_INVALID = THIN_POOL_STATE_MIN;
    private static final int THIN_POOL_STATE_INITIALIZING = THIN_POOL_STATE_INVALID + 1;
    private static final int THIN_POOL_STATE_READY = THIN_POOL_STATE_INITIALIZING + 1;
    private static final int THIN_POOL_STATE_FAULTED = THIN_POOL_STATE_READY + 1;
    private static final int THIN_POOL_STATE_OFFLINE = THIN_POOL_STATE_FAULTED + 1;
    private static final int THIN_POOL_STATE_DESTROYING = THIN_POOL_STATE_OFFLINE + 1;
    private static final int THIN_POOL_STATE_EXPUNGING = THIN_POOL_STATE_DESTROYING + 1;
    private static final int THIN_POOL_STATE_MAX = THIN_POOL_STATE_EXPUNGING + 1;
    
    
    
    private static final int THIN_POOL_ACTIVE_OPERATION_MIN = -1;
    /**
     * INVALID shares -1 with MIN. READY is 0, and the operations count up to SET_EFDC_USAGE at 9.
     */
    private static final int THIN_POOL_ACTIVE_OPERATION_INVALID = THIN_POOL_ACTIVE_OPERATION_MIN;
    private static final int THIN_POOL_ACTIVE_OPERATION_READY = THIN_POOL_ACTIVE_OPERATION_INVALID + 1;
    private static final int THIN_POOL_ACTIVE_OPERATION_CREATE = THIN_POOL_ACTIVE_OPERATION_READY + 1;
    private static final int THIN_POOL_ACTIVE_OPERATION_EXPAND = THIN_POOL_ACTIVE_OPERATION_CREATE + 1;
    private static final int THIN_POOL_ACTIVE_OPERATION_SHRINK = THIN_POOL_ACTIVE_OPERATION_EXPAND + 1;
    private static final int THIN_POOL_ACTIVE_OPERATION_DESTROY = THIN_POOL_ACTIVE_OPERATION_SHRINK + 1;
    private static final int THIN_POOL_ACTIVE_OPERATION_UNDOEXPANSION = THIN_POOL_ACTIVE_OPERATION_DESTROY + 1;
    private static final int THIN_POOL_ACTIVE_OPERATION_RECOVER = THIN_POOL_ACTIVE_OPERATION_UNDOEXPANSION + 1;
    private static final int THIN_POOL_ACTIVE_OPERATION_VERIFY = THIN_POOL_ACTIVE_OPERATION_RECOVER + 1;
    private static final int THIN_POOL_ACTIVE_OPERATION_FS_RECOVERY = THIN_POOL_ACTIVE_OPERATION_VERIFY + 1;
    private static final int THIN_POOL_ACTIVE_OPERATION_SET_EFDC_USAGE = THIN_POOL_ACTIVE_OPERATION_FS_RECOVERY + 1;
    /**
     * UNKNOWN is fixed at 1000 rather than chained, so new operations can be chained after
     * SET_EFDC_USAGE without reaching it.
     */
    private static final int THIN_POOL_ACTIVE_OPERATION_UNKNOWN = 1000;
    
    /**
     * Unlike the other groups, MAX here equals its last member (1000), not one past it. A check of
     * op < MAX therefore rejects UNKNOWN, while op <= MAX accepts it.
     */
    private static final int THIN_POOL_ACTIVE_OPERATION_MAX = THIN_POOL_ACTIVE_OPERATION_UNKNOWN;
    
    
    private static final int THINPOOL_OPERATION_STATE_MIN = 0;
    private static final int THINPOOL_OPERATION_STATE_INVALID = THINPOOL_OPERATION_STATE_MIN;
    /**
     * The +2 step skips 1. INVALID is 0, NEW is 2, and the chain reaches ABORTED at 16 with MAX at
     * 17, so 1 is never one of these states.
     */
    private static final int THINPOOL_OPERATION_STATE_NEW = THINPOOL_OPERATION_STATE_INVALID + 2;
    private static final int THINPOOL_OPERATION_STATE_STARTING = THINPOOL_OPERATION_STATE_NEW + 1;
    private static final int THINPOOL_OPERATION_STATE_RUNNING = THINPOOL_OPERATION_STATE_STARTING + 1;
    private static final int THINPOOL_OPERATION_STATE_SUSPENDED = THINPOOL_OPERATION_STATE_RUNNING + 1;
    private static final int THINPOOL_OPERATION_STATE_SHUTTING_DOWN = THINPOOL_OPERATION_STATE_SUSPENDED + 1;
    private static final int THINPOOL_OPERATION_STATE_COMPLETED = THINPOOL_OPERATION_STATE_SHUTTING_DOWN + 1;
    private static final int THINPOOL_OPERATION_STATE_TERMINATED = THINPOOL_OPERATION_STATE_COMPLETED + 1;
    private static final int THINPOOL_OPERATION_STATE_KILLED = THINPOOL_OPERATION_STATE_TERMINATED + 1;
    private static final int THINPOOL_OPERATION_STATE_EXCEPTION = THINPOOL_OPERATION_STATE_KILLED + 1;
    private static final int THINPOOL_OPERATION_STATE_SERVICE = THINPOOL_OPERATION_STATE_EXCEPTION + 1;
    private static final int THINPOOL_OPERATION_STATE_QUERY_PENDING = THINPOOL_OPERATION_STATE_SERVICE + 1;
    private static final int THINPOOL_OPERATION_STATE_ROLLBACK = THINPOOL_OPERATION_STATE_QUERY_PENDING + 1;
    private static final int THINPOOL_OPERATION_STATE_ABORTING = THINPOOL_OPERATION_STATE_ROLLBACK + 1;
    private static final int THINPOOL_OPERATION_STATE_DESTROYING = THINPOOL_OPERATION_STATE_ABORTING +1;
    private static final int THINPOOL_OPERATION_STATE_ABORTED = THINPOOL_OPERATION_STATE_DESTROYING +1;
    private static final int THINPOOL_OPERATION_STATE_MAX = THINPOOL_OPERATION_STATE_ABORTED + 1;

    
    private static final int THINPOOL_PROCESS_OPERATION_STATE_MIN = 100;
    /**
     * These states run from 100 to 107 with MAX at 108, above the 0 to 17 range of the operation
     * states, so the two groups never share a value.
     */
    private static final int THINPOOL_PROCESS_OPERATION_STATE_INVALID = THINPOOL_PROCESS_OPERATION_STATE_MIN;
    private static final int THINPOOL_PROCESS_OPERATION_STATE_RUNNING = THINPOOL_PROCESS_OPERATION_STATE_INVALID + 1;
    private static final int THINPOOL_PROCESS_OPERATION_STATE_COMPLETE = THINPOOL_PROCESS_OPERATION_STATE_RUNNING + 1;
    private static final int THINPOOL_PROCESS_OPERATION_STATE_ABORTED = THINPOOL_PROCESS_OPERATION_STATE_COMPLETE + 1;
    private static final int THINPOOL_PROCESS_OPERATION_STATE_FAILED = THINPOOL_PROCESS_OPERATION_STATE_ABORTED + 1;
    private static final int THINPOOL_PROCESS_OPERATION_STATE_DESTROY = THINPOOL_PROCESS_OPERATION_STATE_FAILED + 1;
    private static final int THINPOOL_PROCESS_OPERATION_STATE_DESTROYING = THINPOOL_PROCESS_OPERATION_STATE_DESTROY + 1;
    private static final int THINPOOL_PROCESS_OPERATION_STATE_ABORTING = THINPOOL_PROCESS_OPERATION_STATE_DESTROYING + 1;
    private static final int THINPOOL_PROCESS_OPERATION_STATE_MAX = THINPOOL_PROCESS_OPERATION_STATE_ABORTING + 1;

    
    
    //multi-dimension status definition
    private static final int THINPOOL_STATUS_OK =                0x00000000;
    private static final int THINPOOL_STATUS_REQUIRES_RECOVERY_NOW =0x712D8518;
    /**
     * ASAP and LATER each follow NOW by one, and MAX is 0x712D851B. If NOW changes, the hex values
     * in the trailing comments no longer hold.
     */
    private static final int THINPOOL_STATUS_REQUIRES_RECOVERY_ASAP =THINPOOL_STATUS_REQUIRES_RECOVERY_NOW+1; //0x712D8519;
    private static final int THINPOOL_STATUS_REQUIRES_RECOVERY_LATER =THINPOOL_STATUS_REQUIRES_RECOVERY_ASAP+1;//0x712D851A;
    private static final int THINPOOL_STATUS_MAX                  = THINPOOL_STATUS_REQUIRES_RECOVERY_LATER+1;
    
    /**
     * As a Java int this literal is -1. An id kept in a long after reading an unsigned 32-bit
     * source is 4294967295 and does not compare equal to it.
     */
    private static final int THINPOOL_INVALID_ID    =            0xffffffff;  
    
    
    //process object state
    private static final int PROCESS_OBJECT_STATE_MIN = 100;
    /**
     * Process object states reuse the same 100 to 107 numbers, with MAX at 108, as the process
     * operation states above, member for member.
     */
    private static final int PROCESS_OBJECT_STATE_INVALID = PROCESS_OBJECT_STATE_MIN;
    private static final int PROCESS_OBJECT_STATE_RUNNING = PROCESS_OBJECT_STATE_INVALID+1;
    private static final int PROCESS_OBJECT_STATE_COMPLETE = PROCESS_OBJECT_STATE_RUNNING+1;
    private static final int PROCESS_OBJECT_STATE_ABORTED = PROCESS_OBJECT_STATE_COMPLETE+1;
    private static final int PROCESS_OBJECT_STATE_FAILED = PROCESS_OBJECT_STATE_ABORTED+1;
    private static final int PROCESS_OBJECT_STATE_DESTROY = PROCESS_OBJECT_STATE_FAILED+1;
    private static final int PROCESS_OBJECT_STATE_DESTROYING = PROCESS_OBJECT_STATE_DESTROY+1;
    private static final int PROCESS_OBJECT_STATE_ABORTING = PROCESS_OBJECT_STATE_DESTROYING+1;
    private static final int PROCESS_OBJECT_STATE_MAX = PROCESS_OBJECT_STATE_ABORTING+1;
    
    
    
    //process object operation type
    private static final int PROCESS_OBJECT_OPERATION_TYPE_MIN = 0;
    /**
     * INVALID takes the 0 floor. Operation types run from ADD_FLU at 1 to RESTORING at 13, and MAX
     * is 14.
     */
    private static final int PROCESS_OBJECT_OPERATION_TYPE_INVALID = PROCESS_OBJECT_OPERATION_TYPE_MIN;
    private static final int PROCESS_OBJECT_OPERATION_TYPE_ADD_FLU = PROCESS_OBJECT_OPERATION_TYPE_INVALID+1;
    private static final int PROCESS_OBJECT_OPERATION_TYPE_RECOVERY = PROCESS_OBJECT_OPERATION_TYPE_ADD_FLU+1;
    private static final int PROCESS_OBJECT_OPERATION_FS_RECOVERY  = PROCESS_OBJECT_OPERATION_TYPE_RECOVERY+1;
    private static final int PROCESS_OBJECT_OPERATION_TYPE_VERIFY = PROCESS_OBJECT_OPERATION_FS_RECOVERY +1;
    private static final int PROCESS_OBJECT_OPERATION_TYPE_EXPAND_LU = PROCESS_OBJECT_OPERATION_TYPE_VERIFY+1;
    private static final int PROCESS_OBJECT_OPERATION_TYPE_SHRINK_LU = PROCESS_OBJECT_OPERATION_TYPE_EXPAND_LU+1;
    private static final int PROCESS_OBJECT_OPERATION_TYPE_SPACE_RECLAIMATION = PROCESS_OBJECT_OPERATION_TYPE_SHRINK_LU+1;
    private static final int PROCESS_OBJECT_OPERATION_TYPE_SLICE_RELOCATION = PROCESS_OBJECT_OPERATION_TYPE_SPACE_RECLAIMATION+1;
    private static final int PROCESS_OBJECT_OPERATION_TYPE_PREPARING = PROCESS_OBJECT_OPERATION_TYPE_SLICE_RELOCATION+1;
    private static final int PROCESS_OBJECT_OPERATION_TYPE_OPTIMIZING = PROCESS_OBJECT_OPERATION_TYPE_PREPARING+1;
    private static final int PROCESS_OBJECT_OPERATION_TYPE_ATTACHING = PROCESS_OBJECT_OPERATION_TYPE_OPTIMIZING+1;
    private static final int PROCESS_OBJECT_OPERATION_TYPE_DETACHING = PROCESS_OBJECT_OPERATION_TYPE_ATTACHING+1;
    private static final int PROCESS_OBJECT_OPERATION_TYPE_RESTORING = PROCESS_OBJECT_OPERATION_TYPE_DETACHING+1;
    private static final int PROCESS_OBJECT_OPERATION_TYPE_MAX = PROCESS_OBJECT_OPERATION_TYPE_RESTORING+1;
    

    //Thin Driver state
    private static final int THIN_DRIVER_STATE_MIN = 0;
    /**
     * INVALID takes the 0 floor. Driver states run from READY at 1 to DEGRADED at 3, and MAX is 4.
     */
    private static final int THIN_DRIVER_STATE_INVALID = THIN_DRIVER_STATE_MIN;
    private static final int THIN_DRIVER_STATE_READY = THIN_DRIVER_STATE_INVALID+1;
    private static final int THIN_DRIVER_STATE_READY_BUT_PEER_DEGRADED = THIN_DRIVER_STATE_READY+1;
    private static final int THIN_DRIVER_STATE_DEGRADED = THIN_DRIVER_STATE_READY_BUT_PEER_DEGRADED+1;
    private static final int THIN_DRIVER_STATE_MAX = THIN_DRIVER_STATE_DEGRADED+1;
    
    
    //Thin LU state
    private static final int EV_THINLU_STATE_MIN = 0;
    /**
     * DEFAULT is a real member at 6, just below MAX at 7, so a range check against MAX accepts it.
     */
    private static final int EV_THINLU_STATE_INVALID = EV_THINLU_STATE_MIN;
    private static final int EV_THINLU_STATE_INITIALIZING = EV_THINLU_STATE_INVALID+1;
    private static final int EV_THINLU_STATE_READY = EV_THINLU_STATE_INITIALIZING+1;
    private static final int EV_THINLU_STATE_FAULTED = EV_THINLU_STATE_READY+1;
    private static final int EV_THINLU_STATE_OFFLINE = EV_THINLU_STATE_FAULTED+1;
    private static final int EV_THINLU_STATE_DESTROYING = EV_THINLU_STATE_OFFLINE+1;
    private static final int EV_THINLU_STATE_DEFAULT = EV_THINLU_STATE_DESTROYING+1;
    private static final int EV_THINLU_STATE_MAX = EV_THINLU_STATE_DEFAULT+1;
    
    
    //lu operation type
    private static final int EV_THINLU_OPS_TYPE_MIN = 0;
    private static final int EV_THINLU_OPS_TYPE_INVALID = EV_THINLU_OPS_TYPE_MIN;
    /**
     * The +3 step leaves 1 and 2 unassigned, so FS_RECOVERY is 3, the same value as the process
     * object FS_RECOVERY. The later members do not line up: EXPAND is 4 here but EXPAND_LU is 5 in
     * that group, so values must be mapped by name, not passed across as numbers.
     */
    private static final int EV_THINLU_OPS_TYPE_FS_RECOVERY = EV_THINLU_OPS_TYPE_INVALID+3;
    private static final int EV_THINLU_OPS_TYPE_EXPAND = EV_THINLU_OPS_TYPE_FS_RECOVERY+1;
    private static final int EV_THINLU_OPS_TYPE_SHRINK = EV_THINLU_OPS_TYPE_EXPAND+1;
    private static final int EV_THINLU_OPS_TYPE_RECLAIM_STORAGE = EV_THINLU_OPS_TYPE_SHRINK+1;
    private static final int EV_THINLU_OPS_TYPE_RELOCATE_SLICE = EV_THINLU_OPS_TYPE_RECLAIM_STORAGE+1;
    private static final int EV_THINLU_OPS_TYPE_MAX = EV_THINLU_OPS_TYPE_RELOCATE_SLICE+1;
    

    //lu operation state
    private static final int EV_THINLU_OPS_STATE_MIN = 100;
    /**
     * This group uses the same 100 to 107 numbering, with MAX at 108, as the process object
     * states.
     */
    private static final int EV_THINLU_OPS_STATE_INVALID = EV_THINLU_OPS_STATE_MIN;
    private static final int EV_THINLU_OPS_STATE_RUNNING = EV_THINLU_OPS_STATE_INVALID+1;
    private static final int EV_THINLU_OPS_STATE_COMPLETE = EV_THINLU_OPS_STATE_RUNNING+1;
    private static final int EV_THINLU_OPS_STATE_ABORTED = EV_THINLU_OPS_STATE_COMPLETE+1;
    private static final int EV_THINLU_OPS_STATE_FAILED = EV_THINLU_OPS_STATE_ABORTED+1;
    private static final int EV_THINLU_OPS_STATE_DESTROY = EV_THINLU_OPS_STATE_FAILED+1;
    private static final int EV_THINLU_OPS_STATE_DESTROYING = EV_THINLU_OPS_STATE_DESTROY+1;
    private static final int EV_THINLU_OPS_STATE_ABORTING = EV_THINLU_OPS_STATE_DESTROYING+1;
    private static final int EV_THINLU_OPS_STATE_MAX = EV_THINLU_OPS_STATE_ABORTING+1;
    
    
    
    
  //recovery state
    private static final int EV_THINLU_RECOVERY_STATE_MIN = 0;
    /**
     * INVALID takes the 0 floor. ONLINE is 1, the chain reaches UNRECOVERABLE at 5, and MAX is 6.
     */
    private static final int EV_THINLU_RECOVERY_STATE_INVALID = EV_THINLU_RECOVERY_STATE_MIN;
    private static final int EV_THINLU_RECOVERY_STATE_ONLINE = EV_THINLU_RECOVERY_STATE_INVALID+1;
    private static final int EV_THINLU_RECOVERY_STATE_ACTION_REQD = EV_THINLU_RECOVERY_STATE_ONLINE+1;
    private static final int EV_THINLU_RECOVERY_STATE_RECOV_REQD = EV_THINLU_RECOVERY_STATE_ACTION_REQD+1;
    private static final int EV_THINLU_RECOVERY_STATE_RECOV_IN_PROG = EV_THINLU_RECOVERY_STATE_RECOV_REQD+1;
    private static final int EV_THINLU_RECOVERY_STATE_UNRECOVERABLE = EV_THINLU_RECOVERY_STATE_RECOV_IN_PROG+1;

    private static final int EV_THINLU_RECOVERY_STATE_MAX = EV_THINLU_RECOVERY_STATE_UNRECOVERABLE+1;
    
    
    //recov data state
    private static final int EV_THINLU_RECOV_DATA_STATE_MIN = 0;
    /**
     * NO_CORRUPTION is 1 and POSSIBLE_CORRUPTION is 2. CORRUPTION_FOUND, at 3, is the highest
     * value in this group.
     */
    private static final int EV_THINLU_RECOV_DATA_STATE_INVALID = EV_THINLU_RECOV_DATA_STATE_MIN;
    private static final int EV_THINLU_RECOV_DATA_STATE_NO_CORRUPTION = EV_THINLU_RECOV_DATA_STATE_INVALID+1;
    private static final int EV_THINLU_RECOV_DATA_STATE_POSSIBLE_CORRUPTION = EV_THINLU_RECOV_DATA_STATE_NO_CORRUPTION+1;
    private static final int EV_THINLU_RECOV_DATA_STATE_CORRUPTION_FOUND = EV_THINLU_RECOV_DATA_STATE_POSSIBLE_CORRUPTION+1;

/**
 * Holds int codes grouped by family. The same small numbers (0, 1, 2, …) recur across families, so
 * a code only has meaning together with the family it came from. A trailing _MAX or _DEFAULT entry
 * is one past the highest real code.
 */
    /**
     * Upper bound of the thin LU recovery data states.
     */
    private static final int EV_THINLU_RECOV_DATA_STATE_MAX = 4;

    /**
     * Defines available thin LU status.
     */
    private static final int EV_THINLU_STATUS_MIN = 0x712D0000;
    /**
     * OK is 0, which lies outside the MIN..MAX span, so a range check alone accepts every other
     * status here but not OK. Test for OK separately.
     */
    private static final int EV_THINLU_STATUS_OK = 0;
    /**
     * The four recovery statuses are consecutive (0x712D820D through 0x712D8210), ordered from
     * most to least urgent, with the acknowledgement case last.
     */
    private static final int EV_THINLU_STATUS_RECOVERY_REQUIRED_NOW = 0x712D820D;
    private static final int EV_THINLU_STATUS_RECOVERY_REQUIRED_ASAP = 0x712D820E;
    private static final int EV_THINLU_STATUS_RECOVERY_REQUIRED_LATER = 0x712D820F;
    private static final int EV_THINLU_STATUS_ACK_REQUIRED_FOR_RECOVERY = 0x712D8210;
    /**
     * This is the exclusive upper bound. Every non-OK status keeps the 0x712D high half, so MIN <=
     * code < MAX holds for all of them.
     */
    private static final int EV_THINLU_STATUS_MAX = 0x712E0000;
    /**
     * Defines disk usage types.
     */
    private static final int DISK_USAGE_TYPE_MIN = 0;
    /**
     * INVALID is tied to MIN, so raising MIN also moves the invalid code.
     */
    private static final int DISK_USAGE_TYPE_INVALID = DISK_USAGE_TYPE_MIN;
    private static final int DISK_USAGE_TYPE_RG = 1;
    private static final int DISK_USAGE_TYPE_THINPOOL = 2;
    /**
     * One past THINPOOL (2). Valid usage types satisfy MIN < code < MAX, which is 1 or 2.
     */
    private static final int DISK_USAGE_TYPE_MAX = 3;
    /**
     * Defines thin MLU state.
     */
    private static final int EV_MLU_STATE_INVALID = 0;
    private static final int EV_MLU_STATE_INITIALIZING = 1;
    private static final int EV_MLU_STATE_READY = 2;
    private static final int EV_MLU_STATE_FAULTED = 3;
    private static final int EV_MLU_STATE_OFFLINE = 4;
    private static final int EV_MLU_STATE_DESTROYING = 5;
    /**
     * One past DESTROYING (5), so real states run 0 to 5.
     */
    private static final int EV_MLU_STATE_DEFAULT = 6;

    /**
     * Defines thin MLU operation state.
     */
    private static final int EV_MLU_OPS_STATE_INVALID = 100;
    /**
     * Numbering starts at 100, so these operation states never share a value with the MLU states
     * above (0 to 6).
     */
    private static final int EV_MLU_OPS_STATE_RUNNING = 101;
    private static final int EV_MLU_OPS_STATE_COMPLETE = 102;
    private static final int EV_MLU_OPS_STATE_ABORTED = 103;
    private static final int EV_MLU_OPS_STATE_FAILED = 104;
    private static final int EV_MLU_OPS_STATE_DESTROY = 105;
    private static final int EV_MLU_OPS_STATE_DESTROYING = 106;
    private static final int EV_MLU_OPS_STATE_ABORTING = 107;
    /**
     * One past ABORTING (107).
     */
    private static final int EV_MLU_OPS_STATE_DEFAULT = 108;

    /**
     * Defines days of week.
     */
    private static final int SUNDAY = 1;
    /**
     * Sunday is 1 and Saturday is 7. This is the same numbering as java.util.Calendar, not an ISO
     * Monday-first scheme.
     */
    private static final int MONDAY = 2;
    private static final int TUESDAY = 3;
    private static final int WEDNESDAY = 4;
    private static final int THURSDAY = 5;
    private static final int FRIDAY = 6;
    private static final int SATURDAY = 7;

    /**
     * Defines MLU operation type.
     */
    private static final int EV_MLU_OPS_TYPE_INVALID = 0;
    /**
     * Numbering jumps from INVALID (0) to 3, so 1 and 2 are not defined as operation types here.
     */
    private static final int EV_MLU_OPS_TYPE_FS_RECOVERY = 3;
    private static final int EV_MLU_OPS_TYPE_VERIFY_POOL_RECOVERY = 4;
    private static final int EV_MLU_OPS_TYPE_EXPAND = 5;
    private static final int EV_MLU_OPS_TYPE_SHRINK = 6;
    private static final int EV_MLU_OPS_TYPE_RECLAIM_STORAGE = 7;
    private static final int EV_MLU_OPS_TYPE_RELOCATE_SLICE = 8;
    private static final int EV_MLU_OPS_TYPE_PREPARING = 9;
    private static final int EV_MLU_OPS_TYPE_OPTIMIZING = 10;
    private static final int EV_MLU_OPS_TYPE_ATTACHING = 11;
    private static final int EV_MLU_OPS_TYPE_DETACHING = 12;
    private static final int EV_MLU_OPS_TYPE_RESTORING = 13;
    /**
     * One past RESTORING (13).
     */
    private static final int EV_MLU_OPS_TYPE_DEFAULT = 14;

    /**
     * Defines MLU recovery state.
     */
    private static final int EV_MLU_RECOVERY_STATE_INVALID = 0;
    private static final int EV_MLU_RECOVERY_STATE_ONLINE = 1;
    private static final int EV_MLU_RECOVERY_STATE_ACTION_REQD = 2;
    private static final int EV_MLU_RECOVERY_STATE_RECOV_REQD = 3;
    private static final int EV_MLU_RECOVERY_STATE_RECOV_IN_PROG = 4;
    private static final int EV_MLU_RECOVERY_STATE_UNRECOVERABLE = 5;
    /**
     * One past UNRECOVERABLE (5).
     */
    private static final int EV_MLU_RECOVERY_STATE_DEFAULT = 6;

    /**
     * Defines MLU recovery data state.
     */
    private static final int EV_MLU_RECOV_DATA_STATE_INVALID = 0;
    private static final int EV_MLU_RECOV_DATA_STATE_NO_CORRUPTION = 1;
    private static final int EV_MLU_RECOV_DATA_STATE_POSSIBLE_CORRUPTION = 2;
    private static final int EV_MLU_RECOV_DATA_STATE_CORRUPTION_FOUND = 3;
    /**
     * Equal to EV_THINLU_RECOV_DATA_STATE_MAX (4), the bound for the thin LU recovery data states.
     */
    private static final int EV_MLU_RECOV_DATA_STATE_DEFAULT = 4;

    /**
     * Defines logical unit type.
     */
    private static final int EV_MLU_TYPE_DIRECT_LUN = 0;
    /**
     * Unlike the neighbouring families, LU types have no invalid or sentinel entry. All four
     * values 0 to 3 are real types.
     */
    private static final int EV_MLU_TYPE_THIN_LUN = 1;
    private static final int EV_MLU_TYPE_SNAP_LUN = 2;
    private static final int EV_MLU_TYPE_DMLU = 3;

    /**
     * Defines background status.
     */
    private static final int BACKGROUND_NONE = 0;
    /**
     * BACKGROUND_NONE shares the value 0 with BACKGROUND_MEDIUM in the priority family, so status
     * and priority must not be compared with each other.
     */
    private static final int BACKGROUND_RUNNING = 1;
    private static final int BACKGROUND_FAILED = 2;

    /**
     * Defines background priority.
     */
    private static final int BACKGROUND_MEDIUM = 0;
    private static final int BACKGROUND_HIGH = 1;

    /**
     * Defines logical unit verify priority.
     */
    private static final int VERIFY_ASAP = 0;
    /**
     * Verify priorities are spaced 6 apart: 0, 6, 12, 18.
     */
    private static final int VERIFY_HIGH = 6;
    private static final int VERIFY_MED = 12;
    private static final int VERIFY_LOW = 18;
    
    /**
     * Defines thin pool harvest MLU state.
     */
    private static final int MLU_HARVESTING_STATE_INVALID = -1;
    /**
     * Here INVALID is -1, below IDLE (0), so a harvesting state of 0 is a real state and not an
     * unset one.
     */
    private static final int MLU_HARVESTING_STATE_IDLE = 0;
    private static final int MLU_HARVESTING_STATE_RUNNING = 1;
    private static final int MLU_HARVESTING_STATE_COULD_NOT_REACH_LWM = 2;
    private static final int MLU_HARVESTING_STATE_SYSTEM_PAUSED = 3;
    private static final int MLU_HARVESTING_STATE_FAILED = 4;
    /**
     * One past FAILED (4). Real states run 0 to 4.
     */
    private static final int MLU_HARVESTING_STATE_MAX = 5;

    /**
     * Defines dedup logical unit state.
     */
    private static final int DEDUP_LU_STATE_MIN = -1;
    /**
     * MIN (-1) sits below INVALID (0). Real dedup states are 1 to 4, and MAX (5) is one past
     * DISABLING.
     */
    private static final int DEDUP_LU_STATE_INVALID = 0;
    private static final int DEDUP_LU_STATE_ENABLING = 1;
    private static final int DEDUP_LU_STATE_ENABLED = 2;
    private static final int DEDUP_LU_STATE_DISABLED = 3;
    private static final int DEDUP_LU_STATE_DISABLING = 4;
    private static final int DEDUP_LU_STATE_MAX = 5;

    /**
     * Defines dedup thinpool throttle definitions.
     */
    private static final int THINPOOL_DEDUPLICATION_THROTTLE_INVALID = 0;
    /**
     * 0 marks an invalid throttle. Real levels rise from LOW (1) to HIGH (3).
     */
    private static final int THINPOOL_DEDUPLICATION_THROTTLE_LOW = 1;
    private static final int THINPOOL_DEDUPLICATION_THROTTLE_MED = 2;
    private static final int THINPOOL_DEDUPLICATION_THROTTLE_HIGH = 3;


    /**
     * Defines thinpool deduplication state.
     */
    private static final int THINPOOL_DEDUPLICATION_POOL_STATE_INVALID = 0;
    /**
     * 0 is invalid. Real pool dedup states are 1 to 4.
     */
    private static final int THINPOOL_DEDUPLICATION_POOL_STATE_IDLE = 1;
    private static final int THINPOOL_DEDUPLICATION_POOL_STATE_PENDING = 2;
    private static final int THINPOOL_DEDUPLICATION_POOL_STATE_RUNNING = 3;
    private static final int THINPOOL_DEDUPLICATION_POOL_STATE_PAUSED = 4;

    
    /*
     * Tier indices.
     */
    private static final int TIER_CAPACITY_INDEX = 0;
    /**
     * Indices start at 0 and increase with tier performance.
     */
    private static final int TIER_PERFORMANCE_INDEX = 1;
    private static final int TIER_EXTREME_PERFORMANCE_INDEX = 2;
    /**
     * This is the count of tiers, not an index, so arrays indexed by tier need length 3 and valid
     * indices 0 to 2.
     */
    private static final int TIER_COUNT_MAX = 3;
    
    private static final int EV_SERVER_POLL_TYPE_UNKNOWN = 0;
    private static final int EV_SERVER_POLL_TYPE_VMWARE_ESX_VSI = 1;
    private static final int EV_SERVER_POLL_TYPE_MS_HYPERV_VSI = 2;
    private static final int EV_SERVER_POLL_TYPE_VMWARE_ESX_AUTOPUSH = 3;
    private static final int EV_SERVER_POLL_TYPE_AGENT = 4;
    private static final int EV_SERVER_POLL_TYPE_AGENT_SERIALIZED = 5;
    private static final int EV_SERVER_POLL_TYPE_CELERRA = 6;
    /**
     * One past CELERRA (6). Real poll types are 0 to 6, with 0 meaning unknown.
     */
    private static final int EV_SERVER_POLL_TYPE_MAX = 7;

    private static final int NAVISRV_VIRTUAL_CONFIG_VENDOR_DEFAULT = 0;
    private static final int NAVISRV_VIRTUAL_CONFIG_VENDOR_VMWARE = 1;
    private static final int NAVISRV_VIRTUAL_CONFIG_VENDOR_MS = 2;
    /**
     * One past MS (2).
     */
    private static final int NAVISRV_VIRTUAL_CONFIG_VENDOR_MAX = 3;

    private static final int NAVISRV_POLL_TARGET_TYPE_DEFAULT = 0;
    private static final int NAVISRV_POLL_TARGET_TYPE_VMWARE_ESX = 1;
    private static final int NAVISRV_POLL_TARGET_TYPE_VMWARE_VC = 2;
    private static final int NAVISRV_POLL_TARGET_TYPE_MS_HYPERV = 3;
    private static final int NAVISRV_POLL_TARGET_TYPE_MS_SCVMM = 4;
    /**
     * One past MS_SCVMM (4).
     */
    private static final int NAVISRV_POLL_TARGET_TYPE_MAX = 5;

    private static final int NAVISRV_VM_LUN_USAGE_TYPE_DEFAULT = 0;
    private static final int NAVISRV_VM_LUN_USAGE_TYPE_VMWARE_CONFIG = 1;
    private static final int NAVISRV_VM_LUN_USAGE_TYPE_VMWARE_VMFS_THICK = 2;
    private static final int NAVISRV_VM_LUN_USAGE_TYPE_VMWARE_VMFS_THIN = 3;
    private static final int NAVISRV_VM_LUN_USAGE_TYPE_VMWARE_RDM_PHYSICAL = 4;
    private static final int NAVISRV_VM_LUN_USAGE_TYPE_VMWARE_RDM_VIRTUAL = 5;
    private static final int NAVISRV_VM_LUN_USAGE_TYPE_VMWARE_RDM_MAPPING = 6;
    /**
     * One past VMWARE_RDM_MAPPING (6).
     */
    private static final int NAVISRV_VM_LUN_USAGE_TYPE_MAX = 7;

    /**
     * Disk modes have no _MAX entry. The values run 0 to 6, with 0 meaning unknown.
     */
    private static final int VMWARE_VM_DISK_MODE_UNKNOWN = 0;
    private static final int VMWARE_VM_DISK_MODE_APPEND = 1;
    private static final int VMWARE_VM_DISK_MODE_INDEP_NON_PERSISTENT = 2;
    private static final int VMWARE_VM_DISK_MODE_INDEP_PERSISTENT = 3;
    private static final int VMWARE_VM_DISK_MODE_NON_PERSISTENT = 4;
    private static final int VMWARE_VM_DISK_MODE_PERSISTENT = 5;
    private static final int VMWARE_VM_DISK_MODE_UNDOABLE = 6;

    private static final int NAVISRV_COMMAND_TYPE_POLL_SERVERS = 0;
    private static final int NAVISRV_COMMAND_TYPE_AUTO_HAVT = 1;
    /**
     * One past AUTO_HAVT (1).
     */
    private static final int NAVISRV_COMMAND_TYPE_MAX = 2;

    private static final int NAVISRV_COMMAND_STATE_RUNNING = 0;
    private static final int NAVISRV_COMMAND_STATE_COMPLETE = 1;
    /**
     * This is a size, not a command state, even though it sits in the command-state group.
     */
    private static final int NAVISRV_POLL_TARGET_DESCRIPTION_SIZE = 128;
    
    /*
     *Defines iSCSI connectivity options for iSCSI Portal Groups
     *
     */
    private static final int CLAR_ISCSIPORTALGROUP_SETTING_PROTOCOL_IPV4 = 1;
    private static final int CLAR_ISCSIPORTALGROUP_SETTING_PROTOCOL_IPV6 = 2;
    /**
     * BOTH is the bitwise OR of IPV4 and IPV6: 1 | 2 = 3.
     */
    private static final int CLAR_ISCSIPORTALGROUP_SETTING_PROTOCOL_BOTH = 3; 
    
    /*
     *Defines iSCSI connectivity options for iSCSI Portals
     *
     */
    private static final int CLAR_ISCSITARGETPORTAL_SETTING_PROTOCOL_IPV4 = 1;
    /**
     * Portals define only IPV4 and IPV6. The combined value 3 is defined for portal groups only.
     */
    private static final int CLAR_ISCSITARGETPORTAL_SETTING_PROTOCOL_IPV6 = 2;
    
    /*
     *Defines iSCSI protocol endpoint roles.
     *
     */
    private static final int CLAR_ISCSI_PROTOCOL_ENDPOINT_ROLE_UNKNOWN = 1;
    /**
     * Roles start at 1. The value 0 is not defined as a role.
     */
    private static final int CLAR_ISCSI_PROTOCOL_ENDPOINT_ROLE_INITIATOR = 2;
    private static final int CLAR_ISCSI_PROTOCOL_ENDPOINT_ROLE_TARGET = 3;

    /**
     * Old iSCSI error code for an invalid character in an iSCSI user name.
     */
    private static final int INVALID_CHAR_IN_ISCSI_USER_OLD_ERR_CODE = 0x715C8040;

    /*
     * Defines Network diagnostic test type
     */
    private static final int NETWORK_DIAGNOSTIC_TYPE_PING = 1;
    /**
     * Test types run 1 to 4. The value 0 is not defined.
     */
    private static final int NETWORK_DIAGNOSTIC_TYPE_TRACEROUTE = 2;
    private static final int NETWORK_DIAGNOSTIC_TYPE_MTU_TRACEROUTE = 3;
    private static final int NETWORK_DIAGNOSTIC_TYPE_PATH_MTU_TRACEROUTE = 4;

    /*
     * Defines Network service state
     */
    private static final int NETWORK_SERVICE_STATE_ERROR = 0;
    /**
     * ERROR takes 0 here, while INVALID (4) and UNKNOWN (5) are separate, higher codes.
     */
    private static final int NETWORK_SERVICE_STATE_ENABLED = 1;
    private static final int NETWORK_SERVICE_STATE_DISABLED = 2;
    private static final int NETWORK_SERVICE_STATE_NO_SERVICE = 3;
    private static final int NETWORK_SERVICE_STATE_INVALID = 4;
    private static final int NETWORK_SERVICE_STATE_UNKNOWN = 5;

    /*
     *  MV version numbers
     */
    private static final int MV_PRE_TAURUS_TRADITIONAL  =0;
    /**
     * These version numbers start at 0, and 0 is the pre-Taurus traditional case, not an invalid
     * one.
     */
    private static final int MV_TAURUS_TRADITIONAL      =1;
    private static final int MV_TAURUS_THIN             =2;

    /*
     *  MV mirrorable LUN type numbers
     */
    private static final int MV_MIRRORABLE_LUNTYPE_UNSUPPORTED = 255;

    /*
     *  MV usable LUN type numbers
     */
    private static final int MV_USABLE_LUN_TYPE_UNKNOWN     =0;         // invalid value
    /**
     * 0 (UNKNOWN) is the invalid value, so real usable LUN types are 1 and 2.
     * MV_USABLE_LUNTYPE_UNSUPPORTED (255) lies outside that range.
     */
    private static final int MV_USABLE_LUN_TYPE_PRE_TAURUS  =1;
    private static final int MV_USABLE_LUN_TYPE_THIN        =2;

    /*
     *  MV usable LUN type unsupported
     */
    private static final int MV_USABLE_LUNTYPE_UNSUPPORTED = 255;
    
    /**
     * Alert codes.
     */
    private static final int ALERT_FAULTED_SPS = 0x7404;
    /**
     * Alert codes are not in numeric order. Several ranges are interleaved: 0x70xx, 0x72xx, 0x74xx
     * and 0x76xx. Before adding a code, check the whole list by value to avoid reusing one.
     */
    private static final int ALERT_INCOMPATIBLE_NTP_CONFIGURATION = 0x7242;
    private static final int ALERT_FAULTED_SUBSYS = 0x7405;
    private static final int ALERT_FAULTED_LCC = 0x7406;
    private static final int ALERT_FAULTED_INTERPOSER = 0x7407;
    private static final int ALERT_FAULTED_PERSONALITY_CARD = 0x7408;
    private static final int ALERT_FAULTED_DPE = 0x7409;
    /**
     * Hex case is mixed (0x740a, 0x740B). The letter case does not affect the value.
     */
    private static final int ALERT_FAULTED_DAE = 0x740a;
    private static final int ALERT_LCC_IN_PORT_CABLE_ISOLATED_FAULT = 0x740B;
    private static final int ALERT_MGMNT_STORAGE_GROUP_ALL_HOSTNAME = 0x7249;
    private static final int ALERT_LCC_IN_PORT_CABLE_DEGRADED_ISOLATED_FAULT = 0x740C;
    private static final int ALERT_MGMNT_STORAGE_GROUP_HOST_TOTALNUM = 0x724A;
    private static final int ALERT_LCC_IN_PORT_ISOLATED_FAULT = 0x740D;
    private static final int ALERT_INACTIVE_CONNECTION_ALL_HOSTNAME = 0x724B;
    private static final int ALERT_LCC_OUT_PORT_ISOLATED_FAULT = 0x740E;
    private static final int ALERT_INACTIVE_CONNECTION_HOST_TOTALNUM = 0x724C;
    private static final int ALERT_LCC_IN_PORT_DEGRADED_ISOLATED_FAULT = 0x740F;
    private static final int ALERT_POOL_SPACE_USED_HARVESTING_COULD_NOT_REACH_LWM = 0x724D;
    private static final int ALERT_LCC_OUT_PORT_DEGRADED_ISOLATED_FAULT = 0x7410;
    private static final int ALERT_SNAP_SPACE_USED_HARVESTING_COULD_NOT_REACH_LWM = 0x724E;
    private static final int ALERT_LCC_DISK_ACCESS_ISOLATED_FAULT = 0x7411;
    private static final int ALERT_FQDN_EXIST_IN_MIXED_DOMAIN = 0x724F;
    private static final int ALERT_LCC_MISSING_ISOLATED_FAULT = 0x7412;
    private static final int ALERT_BLOCK_FILE_FIPS_MODE_OUT_OF_SYNC = 0x7250;
    private static final int ALERT_LCC_STATUS_MONITOR_ISOLATED_FAULT = 0x7413;
    private static final int ALERT_LCC_INTERPOSER_INTERFACE_ISOLATED_FAULT = 0x7414;
    private static final int ALERT_DOMAIN_NAME_MISSING_IN_MIXED_DOMAIN = 0x7252;
    private static final int ALERT_LCC_OVERHEATING_ISOLATED_FAULT = 0x7415;
    private static final int ALERT_LDAP_SERVER_ATTRIBUTE_OUT_OF_SYNC = 0x7253;
    private static final int ALERT_LCC_FAN_CONTROLLER_ISOLATED_FAULT = 0x7416;
    private static final int ALERT_RECOVERY_SPACE_ALLOCATION_NEEDED = 0x7254;
    private static final int ALERT_INTERPOSER_MUX_LCC_A_INTERFACE_ISOLATED_FAULT = 0x7417;
    private static final int ALERT_INVALID_CERT_CHAIN = 0x7255;
    private static final int ALERT_INTERPOSER_MUX_LCC_A_IO_ISOLATED_FAULT = 0x7418;
    private static final int ALERT_VIOLATION_OF_THE_HOT_SPARES_POLICY = 0x7256;
    private static final int ALERT_INTERPOSER_MUX_LCC_B_INTERFACE_ISOLATED_FAULT = 0x7419;
    private static final int ALERT_DEDUP_DOMAIN_THRESHOLD_EXCEEDED = 0x7257;
    private static final int ALERT_INTERPOSER_MUX_LCC_B_IO_ISOLATED_FAULT = 0x741A;
    private static final int ALERT_SECURITY_USER_CERT_EXPIRING = 0x7000;
    private static final int ALERT_DISK_REMOVED_ISOLATED_FAULT = 0x741B;
    private static final int ALERT_PS_REMOVED_ISOLATED_FAULT = 0x741C;
    private static final int ALERT_PS_SHUTDOWN_ISOLATED_FAULT = 0x741D;
    private static final int ALERT_PS_AC_FAIL_ISOLATED_FAULT = 0x741E;
    private static final int ALERT_SINGLE_FAN_ON_SP_ISOLATED_FAULT = 0x741F;
    private static final int ALERT_MULTI_FAN_ON_SP_ISOLATED_FAULT = 0x7420;
    private static final int ALERT_SINGLE_FAN_ON_BOTH_SP_ISOLATED_FAULT = 0x7421;
    private static final int ALERT_SINGLE_FAN_ON_SP_AND_MULTI_FAN_ON_PEER_SP_ISOLATED_FAULT = 0x7422;
    private static final int ALERT_MULTI_FAN_ON_BOTH_SP_ISOLATED_FAULT = 0x7423;
    private static final int ALERT_SINGLE_FAN_ON_LCC_ISOLATED_FAULT = 0x7424;
    private static final int ALERT_MULTI_FAN_ON_LCC_ISOLATED_FAULT = 0x7425;
    private static final int ALERT_ALERTS_DETECTION_DISABLED = 0x700B;
    private static final int ALERT_SINGLE_FAN_ON_BOTH_LCC_ISOLATED_FAULT = 0x7426;
    private static final int ALERT_SINGLE_FAN_ON_LCC_AND_MULTI_FAN_ON_PEER_LCC_ISOLATED_FAULT = 0x7427;
    private static final int ALERT_MULTI_FAN_ON_BOTH_LCC_ISOLATED_FAULT = 0x7428;
    private static final int ALERT_LCC_CABLE_ELSE_SELF_ELSE_UPSTREAM_LCC_ISOLATED_FAULT = 0x7429;
    private static final int ALERT_LCC_SELF_ELSE_UPSTREAM_LCC_ELSE_CABLE_ISOLATED_FAULT = 0x742A;
    private static final int ALERT_LCC_SELF_ELSE_UPSTREAM_LCC_ISOLATED_FAULT = 0x742B;
    private static final int ALERT_LCC_SELF_ELSE_SOMETHING_DOWNSTREAM_ISOLATED_FAULT = 0x742C;
    private static final int ALERT_LCC_CABLE_ELSE_SELF_ELSE_UPSTREAM_LCC_DEGREADED_ISOLATED_FAULT = 0x742D;
    private static final int ALERT_LCC_STATUS_MONITOR_SELF_ELSE_PEER_LCC_ISOLATED_FAULT = 0x742E;
    private static final int ALERT_LCC_DISK_ELSE_SELF_ELSE_MUX_ISOLATED_FAULT = 0x742F;
    private static final int ALERT_LCC_SELF_ELSE_MUX_ISOLATED_FAULT = 0x7430;
    private static final int ALERT_LCC_MUX_ELSE_SELF_ISOLATED_FAULT = 0x7431;
    private static final int ALERT_LCC_SELF_ELSE_MUX_INTERFACE_ISOLATED_FAULT = 0x7432;
    private static final int ALERT_INTERPOSER_MUX_ELSE_SELF_ISOLATED_FAULT = 0x7433;
    /**
     * The 0x74xx hardware and enclosure codes run consecutively from 0x7404 to 0x7445 across this
     * list.
     */
    private static final int ALERT_FAULTED_SFP = 0x7434;
    private static final int ALERT_SECURITY_SERVER_CERT_EXPIRING = 0x701A;
    private static final int ALERT_NVRAMCARD_MISSING = 0x7435;
    private static final int ALERT_SECURITY_SERVER_CERT_EXPIRED = 0x701B;
    private static final int ALERT_POOL_SPACE_USED_HARVESTING_RUNNING = 0x701C;
    private static final int ALERT_NVRAMCARD_WRONGARRAY = 0x7436;
    private static final int ALERT_SNAP_SPACE_USED_HARVESTING_RUNNING = 0x701D;
    private static final int ALERT_NVRAMCARD_FAULTED = 0x7437;
    private static final int ALERT_CACHELUN_DIRTY = 0x7438;
    private static final int ALERT_PRIVATELUN_HOTSPARE = 0x7439;
    private static final int ALERT_PEERSP_UNMANAGED = 0x743A;
    private static final int ALERT_VOLUMES_UNOWNED = 0x743B;
    private static final int ALERT_POWERSUPPLY_FAILURE = 0x743C;
    private static final int ALERT_UNSUPPORTED_DRIVES = 0x743D;
    private static final int ALERT_BYPASSED_ENCLOSURES = 0x743e;
    private static final int ALERT_SNAPCOPY = 0x743f;
    /**
     * The 0x76xx codes run 0x7601 to 0x7607 and are interleaved with the 0x74xx codes.
     */
    private static final int ALERT_NQM_DEGRADED = 0x7601;
    private static final int ALERT_LUNMIGRATION_ERROR = 0x7440;
    private static final int ALERT_RESERVEDLUNPOOL_DISKTYPE_WARNING = 0x7602;
    private static final int ALERT_DUPLICATE_INITIATORS = 0x7603;
    private static final int ALERT_TOOMANYDISKENCLOSURES = 0x7441;
    private static final int ALERT_BLOCK_AND_FILE_VERSION_INCOMPATIBLE = 0x7604;
    private static final int ALERT_DISKENCLOSUREUSERACTIONREQUIRED = 0x7442;
    private static final int ALERT_SYSTEM_TYPE_USER_MISSING = 0x7605;
    private static final int ALERT_DEGRADED_FAR_DRIVER = 0x7443;
    private static final int ALERT_SUBFRU_IO_MODULE_FAULT = 0x7444;
    private static final int ALERT_THINPOOL_SYSTEM_SET_CAPACITY_THRESHOLD_REACHED = 0x7606;
    private static final int ALERT_DATA_ENCRYPTION_BACKUP_FILE_IS_READY = 0x7607;
    private static final int ALERT_SUBFRU_CPU_MODULE_FAULT = 0x7445;

/**
 * Integer constants for alerts, compression, EFD cache, migration, PE,
 * MLU, origin, network, link, duplex, flow control and IP settings.
 */

	/**
	 * Alert codes come from two interleaved ranges, 0x72xx and 0x74xx to 0x76xx, and the section
	 * comments do not follow the numbers. Check a new code against the whole list, not just its
	 * section, so that no two alerts share a value. Within 0x7200 to 0x7241, 0x7225 and 0x722a are
	 * not assigned here.
	 */
	private static final int ALERT_DATA_ENCRYPTION_BACKUP_FILE_IS_CORRUPTED 	= 0x7608;

	// Replace alerts
	private static final int ALERT_SUBFRU_DIMM_MODULE_FAULT				= 0x7446;
	private static final int ALERT_SUBFRU_MGMT_MODULE_FAULT				= 0x7447;
	private static final int ALERT_SUBFRU_CPU_MODULE_NOT_INSERTED 		= 0x7448;
	private static final int ALERT_SUBFRU_IO_MODULE_NOT_INSERTED 		= 0x7449;
	/**
	 * These alert codes are separate from EFD_CACHE_STATE_ENABLED_DEGRADED (4) and
	 * EFD_CACHE_STATE_DISABLED_FAULTED (5). Do not pass one set where the other is expected.
	 */
	private static final int ALERT_EFDCACHE_STATE_DISABLED_FAULTED 		= 0x7575;
	private static final int ALERT_SUBFRU_DIMM_NOT_INSERTED 				= 0x744a;
	private static final int ALERT_EFDCACHE_STATE_ENABLED_DEGRADED 		= 0x7576;
	private static final int ALERT_SUBFRU_MGMT_MODULE_NOT_INSERTED 		= 0x744b;
	private static final int ALERT_SANCOPY_INCORRECT_ZONING 				= 0x744c;

	// Disk alerts
	private static final int ALERT_DISK_SAS_IN_SATA2_RG_ISOLATED_FAULT	= 0x7200;
	private static final int ALERT_DISK_SATA2_IN_SAS_RG_ISOLATED_FAULT	= 0x7201;
	private static final int ALERT_DISK_UNSUPPORTED_DRIVE_TYPE_ISOLATED_FAULT = 0x7202;
	private static final int ALERT_DISK_IS_WRONG_SIZE_ISOLATED_FAULT	= 0x7203;

	// Array Confiuration Alerts
	private static final int ALERT_UNREGISTERED_HBAPORT				= 0x7204;
	private static final int ALERT_HOTSPARE_NOTLARGEST_SINGLE		= 0x7205;
	private static final int ALERT_FLEXPORTS_IOMODULE_BROKEN 		= 0x745d;
	private static final int ALERT_HOTSPARE_NOTLARGEST_MULTI			= 0x7206;
	private static final int ALERT_FLEXPORTS_IOMODULE_INCORRECT 		= 0x745e;
	private static final int ALERT_NO_HOT_SPARE_SINGLE 				= 0x7207;
	private static final int ALERT_FLEXPORTS_IOMODULE_CORRECT_BUT_POWERED_OFF	 = 0x745f;
	private static final int ALERT_NO_AVAILABLE_HOT_SPARE_MULTI 		= 0x7208;
	private static final int ALERT_FLEXPORTS_SFP_BROKEN_OR_UNKNOWN 		= 0x7460;
	private static final int ALERT_FLEXPORTS_SFP_WRONG_TYPE 				= 0x7461;
	private static final int ALERT_ISCSIPORT_NOTCONFIGURED			= 0x7209;
	private static final int ALERT_ISCSISECURITY_NOTCONSISTENT		= 0x720a;	
	private static final int ALERT_THINPOOL_CREATION_FAILED			= 0x7462;
	private static final int ALERT_ISCSISECURITY_DISABLED			= 0x720b;	
	private static final int ALERT_THINPOOL_EXPANSION_FAILED			= 0x7463;
	private static final int ALERT_ISCSILOGIN_FAILED					= 0x720c;
	private static final int ALERT_THINPOOL_RECOVERY_REQUIRED		= 0x7464;
	
	// SP Alerts
	private static final int ALERT_NVRAMCARD_CHARGING				= 0x720d;
	private static final int ALERT_INACTIVE_CONNECTION				= 0x720e;
	private static final int ALERT_WRITECACHE_DISABLED				= 0x720f;
	private static final int ALERT_FAULTED_MISSING_CRITICAL_DISK		= 0x7468;
	private static final int ALERT_WRITECACHE_BATTERY_CHARGING		= 0x7210;
	private static final int ALERT_FAULTED_CRITICAL_FOREIGN_DISKS	= 0x7469;
	
	// Port Alerts
	private static final int ALERT_UNREGISTERED_LOGGEDININITIATORS	= 0x7211;
	private static final int ALERT_FLEXPORTS_IOMODULE_EXCEED_MAX_LIMITS 	= 0x746a;

	// Snapcopy Alerts
	private static final int ALERT_SNAPCOPY_PARTIAL					= 0x7212;

	// Security Alerts
	private static final int ALERT_SECURITYWINDOW_RESETBUTTONPUSHED		= 0x7213;
	private static final int ALERT_SECURITYWINDOW_SPECIALUSERLOGGEDIN	= 0x7214;
	
	// Trespass Alerts
	private static final int ALERT_LUNMIGRATION_WARNING					= 0x7215;
	
	// Disk Alerts
	private static final int ALERT_DISKDRIVEMOVED						= 0x7216;

	// Clone Alerts
	private static final int ALERT_FAULTED_CLONES						= 0x7217;

	// Mirror Alerts
	private static final int ALERT_FAULTED_SANCOPY_SESSIONS				= 0x7218;
	private static final int ALERT_LUNMIGRATION_SOURCE_DISK_FULL_ERROR 	= 0x7470;
	private static final int ALERT_FAULTED_MVA_IMAGES					= 0x7219;
	private static final int ALERT_LUNMIGRATION_DESTINATION_DISK_FULL_ERROR = 0x7471;
	
	// Snapshot Alerts
	private static final int ALERT_FAULTED_SNAPVIEW_SESSIONS				= 0x721a;
	private static final int ALERT_THINPOOL_CANCELEXPANSION_FAILED		= 0x7472;
	
	// MGMNT
	private static final int ALERT_MGMNT_STORAGE_GROUP					= 0x721b;
	private static final int ALERT_FLEXPORTS_IOMODULE_INCORRECT_WITH_EXPECTED 	= 0x7473;
	private static final int ALERT_FLEXPORTS_MEZZANINE_BROKEN_FIX_WITH_SP_DOWN 	= 0x7474;
	
	// Security Alerts
	private static final int ALERT_SECURITY_USER_CERT_EXPIRED			= 0x721c;
	private static final int ALERT_FLEXPORTS_PEER_MEZZANINE_NOT_INSERTED 	= 0x7475;
	private static final int ALERT_SECURITY_CERT_SP_MISMATCH				= 0x721d;
	
	// Array Config Alerts
	private static final int ALERT_FLEXPORTS_FAULTED_SFP_WITH_INFO		= 0x7476;	
	private static final int ALERT_SECURITY_CERT_FAILOVER				= 0x721e;
	
	// SP Alerts
	private static final int ALERT_SUBFRU_IO_MODULE_STATE_UNKNOWN		= 0x721f;
	
	// EFD Cache Alerts
	private static final int ALERT_EFDCACHE_CREATION_FAILED				= 0x7477;
	private static final int ALERT_FLEXPORTS_UNUSED_IOMODULE_BROKEN		= 0x7220;
	private static final int ALERT_EFDCACHE_DESTROY_FAILED				= 0x7478;
	private static final int ALERT_FLEXPORTS_UNUSED_IOMODULE_UNSUPPORTED = 0x7221;
	private static final int ALERT_EFDCACHE_THINPOOL_MODIFICATION_FAILED	= 0x7479;
	
	// Array Config Alerts
	private static final int ALERT_FLEXPORTS_UNUSED_SFP_BROKEN_OR_UNKNOWN = 0x7222;
	private static final int ALERT_FLEXPORTS_UNUSED_SFP_OVER_LIMITS 		= 0x7223;
	
	// Manangement Config change
	private static final int ALERT_MANAGEMENTPORT_RUNNING_IN_HALFDUPLEX_MODE 	= 0x7224;
	
	// Array Config Alerts
	private static final int ALERT_FLEXPORTS_IOMODULE_OVER_LIMITS		= 0x7226;

	private static final int ALERT_SPNETADMIN_IPV6_ADDRESS_CHANGE				= 0x7227;
	
	private static final int ALERT_MAX_ENCLOSURE_LIMIT_EXCEEDED			= 0x7480;
	
	private static final int ALERT_MISCABLED_ENCLOSURES			   = 0x7228;

	private static final int ALERT_SMBUSACCESS_FAULTED				   = 0x7229;
	
	// SP Alerts
	private static final int ALERT_FAULTED_CRITICAL_DISK				   = 0x7481;
	private static final int ALERT_FAULTED_FOREIGN_DISK				   = 0x7482;

	private static final int ALERT_THINPOOL_USER_SET_CAPACITY_THRESHOLD_REACHED = 0x722b;
	
	private static final int ALERT_FLEXPORTS_UNUSED_IOMODULE_UNSUPPORTED_NOT_COMMITTED = 0x722c;
	
	private static final int ALERT_WRITECACHE_UNABLE_TO_FLUSH_DIRTY_PAGES = 0x7485;
	
	private static final int ALERT_NQM_GOAL_LOST 					   = 0x722d;
	
	private static final int ALERT_MLUN_RECOVERY_REQUIRED			   = 0x7486;
	
	private static final int ALERT_NQM_GOAL_NOT_ACHIEVED				   = 0x722e;

	private static final int ALERT_MLUN_EXPAND_FAILED				   = 0x7487;
	
	private static final int ALERT_NQM_STOPPED_BY_SYSTEM				   = 0x722f;

	private static final int ALERT_MLU_SHRINK_FAILED					   = 0x7488;
	
	private static final int ALERT_VLAN_MGMT_ISCSI_SAME_SUBNET		   = 0x7230;
	
	private static final int ALERT_VLAN_VP_SAME_SUBNET_DIFFERENT_TAGS   = 0x7231;
	
	private static final int ALERT_VIRTUALPROVISIONING_BACKGROUND_OPERATIONS_FAILED = 0x7489;

	private static final int ALERT_VLAN_VP_DIFFERENT_SUBNET_SAME_TAGS   = 0x7232;

	private static final int ALERT_POOL_SPACE_USED_HARVESTING_SYSTEM_PAUSED = 0x748a;
	
	private static final int ALERT_VLAN_VP_SAME_PP_SAME_VLANID		   = 0x7233;

	private static final int ALERT_SNAP_SPACE_USED_HARVESTING_SYSTEM_PAUSED = 0x748b;
	
	private static final int ALERT_VLAN_CONNECTIONPATH_NO_ROUTE		   = 0x7234;

	private static final int ALERT_SNAP_HARVESTING_FAILED			   = 0x748c;
	
    private static final int ALERT_LDAPSERVER_CERT_MISSING			   = 0x748d;
    
	private static final int ALERT_VLAN_FE_PORT_SUBNET_NO_PEER_COUNTERPART = 0x7235;
	
	private static final int ALERT_LDAPSERVER_NONFIPS_CERT_CANNOT_ADD   = 0x748e;
	
	private static final int ALERT_VLAN_MV_PORT_SUBNET_NO_PEER_COUNTERPART = 0x7236;
    
    private static final int ALERT_VLAN_VP_NO_GATEWAY				   = 0x7237;
    
    private static final int ALERT_LDAP_SETTINGS_NOT_SUCCESSFULLY_INSTALLED_ON_FILE_SIDE_OF_VNX= 0x748f;
    
	private static final int ALERT_EFDCACHE_HOTSPARE_NOT_AVAILABLE 	   = 0x7238;
        
    private static final int ALERT_DNS_LONG_DOMAIN_NAME 				   = 0x7239;
    
    private static final int ALERT_MVS_ATTENTION_STATE				   = 0x723a;
    
    private static final int ALERT_FAULTED_DISK                         = 0x7400;
    
    private static final int ALERT_FAULTED_FAN                          = 0x7401;
    
    private static final int ALERT_FAULTED_POWERSUPPLY                  = 0x7402;
    
    private static final int ALERT_AUTOTIERING_SCHEDULED_RELOCATION_FAILED = 0x7240;
    
    private static final int ALERT_VALID_SP_CACHE                       = 0x7241;

    private static final int ALERT_FAULTED_SP                           = 0x7403;
    
	/**
	 * Every compression enumeration uses 0 for INVALID, so a field left at its default reads as
	 * invalid, not as a real setting.
	 */
	private static final int COMPRESSION_RATE_INVALID 				= 0;
	private static final int COMPRESSION_RATE_LOW 					= 1;
	private static final int COMPRESSION_RATE_MEDIUM 				= 2;
	private static final int COMPRESSION_RATE_HIGH 					= 3;

	private static final int COMPRESSION_ORIG_LUN_TYPE_INVALID 		= 0;
	private static final int COMPRESSION_ORIG_LUN_TYPE_FLU			= 1;
	private static final int COMPRESSION_ORIG_LUN_TYPE_TLU			= 2;
	private static final int COMPRESSION_ORIG_LUN_TYPE_DLU			= 3;

	private static final int COMPRESSION_LUN_DEFAULT_OWNER_SPA		= 0;
	private static final int COMPRESSION_LUN_DEFAULT_OWNER_SPB		= 1;

	private static final int COMPRESSION_OPERATION_INVALID			= 0;
	private static final int COMPRESSION_OPERATION_COMPRESS			= 1;
	private static final int COMPRESSION_OPERATION_DECOMPRESS		= 2;

	private static final int COMPRESSION_STATE_INVALID 				= 0;
	private static final int COMPRESSION_STATE_INITIALIZING 			= 1;
	private static final int COMPRESSION_STATE_QUEUED 				= 2;
	private static final int COMPRESSION_STATE_MIGRATING 			= 3;
	private static final int COMPRESSION_STATE_COMPRESSING 			= 4;
	private static final int COMPRESSION_STATE_DECOMPRESSING 		= 5;
	private static final int COMPRESSION_STATE_PAUSED 				= 6;
	private static final int COMPRESSION_STATE_SYSTEM_PAUSED 		= 7;
	private static final int COMPRESSION_STATE_COMPRESSED 			= 8;
	private static final int COMPRESSION_STATE_FAULTED 				= 9;
	/**
	 * The migrating variants start at 32, leaving a gap after FAULTED (9). A range check that
	 * stops at 9 treats all four of them as out of range.
	 */
	private static final int COMPRESSION_STATE_MIGRATING_COMPRESSING 	= 32;
	private static final int COMPRESSION_STATE_MIGRATING_QUEUED 			= 33;
	private static final int COMPRESSION_STATE_MIGRATING_FAULTED 		= 34;
	private static final int COMPRESSION_STATE_MIGRATING_PAUSED 			= 35;

	/**
	 * All these error codes share the prefix 0x716583. Here 0x16 and 0x17 are skipped, and 0x1A
	 * follows 0x19. Each value is below Integer.MAX_VALUE, so each is positive as an int.
	 */
	private static final int COMPRESS_ADMIN_ERROR_LUN_CREATION_EXCEEDS_LOW_SPACE		= 0x71658311;
	private static final int COMPRESS_ADMIN_ERROR_LUN_CREATION_EXCEEDS_HARVESTING_HWM= 0x71658312;
	private static final int COMPRESS_ADMIN_ERROR_LUN_CREATION_EXCEEDS_BOTH			= 0x71658313;
	private static final int COMPRESS_ADMIN_ERROR_LUN_CREATION_INSUFFICIENT_SPACE	= 0x71658314;
	private static final int COMPRESS_ADMIN_ERROR_LUN_CREATION_EXCEEDS_MAX_COUNT		= 0x71658315;
	private static final int COMPRESS_ADMIN_ERROR_LUN_CREATION_POOL_NOT_READY			= 0x71658318;
	private static final int COMPRESS_ADMIN_ERROR_MIGRATION_LUN_SEVERE_ERROR			= 0x71658319;
	private static final int COMPRESS_ADMIN_ERROR_LUN_CREATION_SEVERE_ERROR			= 0x7165831A;

	/**
	 * EFD Cache Constants
	 */
	private static final int EFD_CACHE_MODE_MIN						= -1;
	/**
	 * Zero here means READ_WRITE, not invalid. An int field never assigned defaults to 0 and so
	 * reads as read/write. MIN equals INVALID, while MAX (112) is one past the largest mode (111),
	 * so the upper bound is exclusive.
	 */
	private static final int EFD_CACHE_MODE_INVALID					= -1;
	private static final int EFD_CACHE_MODE_READ_WRITE				= 0;
	private static final int EFD_CACHE_MODE_READ_ONLY				= 1;
	private static final int EFD_CACHE_MODE_NOT_AVAILABLE			= 111;
	private static final int EFD_CACHE_MODE_MAX						= 112;

	private static final int EFD_CACHE_STATE_MIN						= -1;
	/**
	 * As with the modes, 0 is a real state (DISABLED), and MAX (112) is one past NOT_AVAILABLE
	 * (111).
	 */
	private static final int EFD_CACHE_STATE_INVALID					= -1;
	private static final int EFD_CACHE_STATE_DISABLED				= 0;
	private static final int EFD_CACHE_STATE_DISABLING				= 1;
	private static final int EFD_CACHE_STATE_ENABLING				= 2;
	private static final int EFD_CACHE_STATE_ENABLED					= 3;
	private static final int EFD_CACHE_STATE_ENABLED_DEGRADED		= 4;
	private static final int EFD_CACHE_STATE_DISABLED_FAULTED		= 5;
	private static final int EFD_CACHE_STATE_NOT_AVAILABLE			= 111;
	private static final int EFD_CACHE_STATE_MAX						= 112;

	private static final int EFD_CACHE_OPERATION_TYPE_MIN			= 0;
	private static final int EFD_CACHE_OPERATION_TYPE_INVALID		= 0;
	private static final int EFD_CACHE_OPERATION_TYPE_CREATE			= 1;
	private static final int EFD_CACHE_OPERATION_TYPE_DESTROY		= 2;
	/**
	 * MAX is one past DESTROY (2), so the bound is exclusive: the valid operations are 1 and 2.
	 * The MLU *_MAX values below are inclusive instead.
	 */
	private static final int EFD_CACHE_OPERATION_TYPE_MAX			= 3;

	private static final int EFD_CACHE_OPERATION_STATE_MIN			= 0;
	private static final int EFD_CACHE_OPERATION_STATE_INVALID		= 0;
	private static final int EFD_CACHE_OPERATION_STATE_RUNNING		= 1;
	private static final int EFD_CACHE_OPERATION_STATE_FAILED		= 2;
	private static final int EFD_CACHE_OPERATION_STATE_COMPLETED		= 3;
	/**
	 * Exclusive bound again: MAX 4 is one past COMPLETED (3).
	 */
	private static final int EFD_CACHE_OPERATION_STATE_MAX			= 4;

	private static final int EFDC_NO_ERR_CODE						= 0x0;
	private static final int EFDC_GENERIC_ERR_CODE					= 0x1;

	private static final int FOUR_HE_LUN_CACHING_TYPE				= 0;
	private static final int FOUR_ME_LUN_CACHING_TYPE				= 1;

	/**
	 * Migration Constants
	 */
	private static final int MIGRATION_STATE_STARTING				= 0x1;
	private static final int MIGRATION_STATE_QUEUED					= 0x2;
	private static final int MIGRATION_STATE_SYNCHRONIZING			= 0x3;
	private static final int MIGRATION_STATE_OUTOFSYNC				= 0x4;
	private static final int MIGRATION_STATE_SYNCHRONIZED			= 0x5;
	private static final int MIGRATION_STATE_TRESPASS				= 0x6;
	private static final int MIGRATION_STATE_TERMINATED				= 0x7;
	private static final int MIGRATION_STATE_HALTED					= 0x8;
	private static final int MIGRATION_STATE_GROWING					= 0x9;
	private static final int MIGRATION_STATE_SRC_DISK_FULL			= 0xa;
	private static final int MIGRATION_STATE_DST_DISK_FULL			= 0xb;

	/**
	 * Originator 0 is ARRAY_ADMIN, so an unset int field reads as an administrator-started
	 * migration.
	 */
	private static final int MIGRATION_ORIGINATOR_ARRAY_ADMIN				= 0;
	private static final int MIGRATION_ORIGINATOR_INCREMENTAL_SANCOPY		= 1;
	private static final int MIGRATION_ORIGINATOR_FAR						= 2;
	private static final int MIGRATION_ORIGINATOR_SPLITTER					= 3;
	private static final int MIGRATION_ORIGINATOR_COMPRESSION				= 4;
	private static final int MIGRATION_ORIGINATOR_DEDUPLICATION 				= 5;

	/**
	 * PE settings profile throttle constants
	 */
	private static final int PE_THROTTLE_NONE					= 0;
	/**
	 * The throttle levels rise with the value, from NONE (0) to HIGH (3).
	 */
	private static final int PE_THROTTLE_LOW						= 1;
	private static final int PE_THROTTLE_MEDIUM					= 2;
	private static final int PE_THROTTLE_HIGH					= 3;

	// task types
	private static final int PE_TASK_SCHEDULE_AUTOMATIC			= 0;
	private static final int PE_TASK_SCHEDULE_MANUAL				= 1;
	private static final int PE_TASK_SCHEDULE_REBALANCE			= 2;
	private static final int PE_TASK_TYPE_INVALID				= 0;
	private static final int PE_TASK_TYPE_POOL_RELOCATION 		= 1;
	private static final int PE_TASK_TYPE_POOL_RELOCATION_WITH_ANALYSIS = 2;
	// task states
	private static final int PE_TASK_STATE_NEW 					= 2;
	private static final int PE_TASK_STATE_STARTING 				= 3;
	private static final int PE_TASK_STATE_RUNNING 				= 4;
	private static final int PE_TASK_STATE_SUSPENDED				= 5;
	private static final int PE_TASK_STATE_SHUTTINGDOWN 			= 6;
	private static final int PE_TASK_STATE_COMPLETED 			= 7;
	private static final int PE_TASK_STATE_TERMINATED 			= 8;
	private static final int PE_TASK_STATE_KILLED			 	= 9;
	private static final int PE_TASK_STATE_EXCEPTION			 	= 10;

	// Feature state
	private static final int PE_FEATURE_STATE_DISABLED			= 0;
	private static final int PE_FEATURE_STATE_ENABLED			= 1;

	// PE System State constants
	private static final int PE_SYSTEM_STATE_OFF					= 0;
	private static final int PE_SYSTEM_STATE_ON					= 1;
	private static final int PE_SYSTEM_STATE_PAUSE				= 2;

	// Fine-Tiered Object State constants (PE Object State - IE)
	private static final int PE_OBJECT_STATE_AT_READY			= 0;
	private static final int PE_OBJECT_STATE_AT_ERROR			= 1;

	// Fine-Tiered SP Types
	private static final int PE_PRIMARY_SPA						= 0;
	private static final int PE_PRIMARY_SPB						= 1;

	// Multi-Tier LUN Constants
	// Tier preference
	private static final int MLU_TIER_PREFERENCE_INVALID 		= 0;
	/**
	 * INVALID (0) sits below the valid range 1..3. MAX equals HIGHEST_AVAILABLE, so this upper
	 * bound is inclusive, unlike the EFD cache bounds.
	 */
	private static final int MLU_TIER_PREFERENCE_NONE 			= 1;
	private static final int MLU_TIER_PREFERENCE_LOWEST_AVAILABLE= 2;
	private static final int MLU_TIER_PREFERENCE_HIGHEST_AVAILABLE= 3;
	private static final int MLU_TIER_PREFERENCE_MAX				= 3;

	// Slice Relocation Policy
	private static final int MLU_SLICE_RELOCATION_POLICY_INVALID 			= 0;
	/**
	 * Same layout as the tier preference: 0 is invalid, 1..3 are valid, and MAX (3) is inclusive.
	 */
	private static final int MLU_SLICE_RELOCATION_POLICY_NONE 				= 1;
	private static final int MLU_SLICE_RELOCATION_POLICY_USE_TIER_PREFERENCE = 2;
	private static final int MLU_SLICE_RELOCATION_POLICY_OPTIMAL				= 3;
	private static final int MLU_SLICE_RELOCATION_POLICY_MAX					= 3;

	// Slice allocation policy
	private static final int MLU_LU_SLICE_ALLOCATION_POLICY_MIN 				= 0;
	private static final int MLU_LU_SLICE_ALLOCATION_POLICY_NOT_APPLICABLE 	= 0;
	private static final int MLU_LU_SLICE_ALLOCATION_POLICY_AUTOMATIC 		= 1;
	private static final int MLU_LU_SLICE_ALLOCATION_POLICY_ON_DEMAND 		= 2;
	private static final int MLU_LU_SLICE_ALLOCATION_POLICY_MAX 				= 2;

	/*
	 * Origin constants
	 */
	private static final int ORIG_INVALID					= 0;
	private static final int ORIG_TESTING					= 1; 
	private static final int ORIG_DIAGNOSTIC					= 2;
	private static final int ORIG_OS							= 4; 
	private static final int ORIG_ADMINISTRATOR		     	= 8;
	private static final int ORIG_ZONE	 					= 16;
	/**
	 * 31 is 1|2|4|8|16, the OR of every origin bit, so origins combine as flags. ORIG_INVALID (0)
	 * carries no bit. A further origin must take the next power of two (32), and ORIG_ALL must
	 * then become 63.
	 */
	private static final int ORIG_ALL						= 31;

	// network key type 
	private static final int NETWORK_KEY_TYPE_NONE 			= 0;
	private static final int NETWORK_KEY_TYPE_PHYSICAL_PORT	= 1;
	private static final int NETWORK_KEY_TYPE_VIRTUAL_PORT	= 2;
	private static final int NETWORK_KEY_TYPE_PORTAL_GROUP	= 3;
	private static final int NETWORK_KEY_TYPE_PORTAL			= 4;
	private static final int NETWORK_KEY_TYPE_IPPARAM		= 5;
	private static final int NETWORK_KEY_TYPE_ROUTE			= 6;
	private static final int NETWORK_KEY_TYPE_DNS			= 7;
	/**
	 * MAX is an alias of DNS (7) and is inclusive. Adding a key type means moving MAX along with
	 * it.
	 */
	private static final int NETWORK_KEY_TYPE_MAX			= NETWORK_KEY_TYPE_DNS;

	// Port Type 
	private static final int NETWORK_PORT_TYPE_NONE 			= 0;
	private static final int NETWORK_PORT_TYPE_MGMT			= 1;
	private static final int NETWORK_PORT_TYPE_ISCSI			= 2;
	private static final int NETWORK_PORT_TYPE_FCOE			= 4;
	/**
	 * The port types are powers of two (1, 2, 4), but MAX is 4. A 0..MAX range test therefore also
	 * admits 3, which has no name here. Update MAX when adding a type.
	 */
	private static final int NETWORK_PORT_TYPE_MAX 			= NETWORK_PORT_TYPE_FCOE;

	// Storage Processor Slots
	private static final int NETWORK_SP_A					= 0;
	private static final int NETWORK_SP_B					= 1;
	private static final int NETWORK_SP_INVALID				= 2;
	/**
	 * MAX aliases INVALID (2), so the valid slots are those below MAX: 0 and 1.
	 */
	private static final int NETWORK_SP_MAX					= NETWORK_SP_INVALID;

	// Physical port Link Status
	private static final int LINK_STATUS_DOWN				= 0;
	/**
	 * DOWN is 0, so an unset link status reads as down, not as NOT_INITIALIZED (2).
	 */
	private static final int LINK_STATUS_UP					= 1;
	private static final int LINK_STATUS_NOT_INITIALIZED		= 2;
	
	// Physical port Duplex Mode
	private static final int DUPLEX_MODE_HALF				= 0;
	private static final int DUPLEX_MODE_FULL				= 1;
	/**
	 * 252..255 are the top of the unsigned byte range (255 is 0xFF), placed far from the named
	 * modes 0 and 1.
	 */
	private static final int DUPLEX_MODE_UNSPECIFIED			= 252;
	private static final int DUPLEX_MODE_INVALID				= 253;
	private static final int DUPLEX_MODE_INDETERMIN			= 254;
	private static final int DUPLEX_MODE_NA					= 255;
	
	// Physical port Flow Control Mode
	private static final int FLOW_CONTROL_XMIT_OFF_REC_OFF 	= 0; // XMIT-OFF, REC-OFF
	private static final int FLOW_CONTROL_XMIT_OFF_REC_ON	= 1; // XMIT-OFF, REC-ON
	private static final int FLOW_CONTROL_XMIT_ON_REC_OFF	= 2; // XMIT-ON, REC-OFF
	private static final int FLOW_CONTROL_XMIT_ON_REC_ON		= 3; // XMIT-ON, REC-ON
	/**
	 * In a Java int, 0x80000000 is Integer.MIN_VALUE (-2147483648), with only the sign bit set. It
	 * therefore sorts below the 0..3 modes, and any range test such as "mode >= 0 && mode <= 3"
	 * rejects it. Equality tests still match it.
	 */
	private static final int FLOW_CONTROL_XMIT_AUTO_REC_AUTO	= 0x80000000; // XMIT-AUTO, REC-AUTO

	// IP Types
	private static final int IP_TYPE_IPV4 					= 0;
	/**
	 * IPv4 is 0, so an unset IP type reads as IPv4.
	 */
	private static final int IP_TYPE_IPV6 					= 1;
	private static final int IP_TYPE_INVALID 				= 2;
	/**
	 * MAX aliases INVALID (2), so the valid IP types are those below MAX: IPv4 (0) and IPv6 (1).
	 */
	private static final int IP_TYPE_MAX 					= IP_TYPE_INVALID;

	// IP Address Origin
	private static final int IP_ADDR_ORIGIN_STATIC 			= 0;

/**
 * Holds the integer codes the GUI shares with the provider. Every public field is a compile-time
 * constant, so Java copies its value into each class that reads it. Changing a number here only
 * takes effect in a caller once that caller is recompiled.
 */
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

/**
 * Nested constant holder classes for auto-tiering, compression, caching, disk,
 * DNS, duplex and event-manager values.
 */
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

/**
 * Each nested class groups int codes for one field. Plain ints give no type checking, so a code
 * from one group fits anywhere another group's code is expected. The compiler copies static final
 * int constants into the classes that read them. Changing a value here therefore needs those
 * classes recompiled, or they keep the old number.
 */

    public static final class EM_SA_VERSION
    {

        /**
         * INVALID takes 0, so an int field never assigned reads as INVALID here. Groups that give
         * 0 to a real state behave differently.
         */
        public static final int EM_SA_VERSION_INVALID = 0;
        public static final int EM_SA_VERSION_PRE62 = 1;
        public static final int EM_SA_VERSION_62 = 2;
        /**
         * MAX is one past the last real version. Adding a version means placing it before MAX and
         * moving MAX up by one.
         */
        public static final int EM_SA_VERSION_MAX = 3;
    }

    public static final class EM_SA_SAVESTATUS
    {

        /**
         * As with the other groups, 0 is INVALID. A status that was never set cannot pass for
         * FAILED or COMPLETE.
         */
        public static final int EM_SA_SAVESTATUS_INVALID = 0;
        public static final int EM_SA_SAVESTATUS_FAILED = 1;
        public static final int EM_SA_SAVESTATUS_NO_DEST_FILE = 2;
        public static final int EM_SA_SAVESTATUS_COMPLETE = 3;
        public static final int EM_SA_SAVESTATUS_PARTIAL = 4;
    }

    public static final class EM_SA_KEYWORD
    {

        public static final int EM_SA_KEYWORD_INVALID = 0;
        public static final int EM_SA_KEYWORD_EVENT_MONITOR = 1;
        public static final int EM_SA_KEYWORD_NT_APPLICATION_LOG = 2;
        public static final int EM_SA_KEYWORD_NT_SECURITY_LOG = 3;
        public static final int EM_SA_KEYWORD_NT_SYSTEM_LOG = 4;
    }

    public static final class EM_UPGRADE_ERROR
    {

        public static final int EM_UPGRADE_ERROR_INVALID = 0;
        public static final int EM_UPGRADE_ERROR_WRITE_FILE = 1;
    }

    public static final class EM_UPGRADE_KEYWORD
    {

        public static final int EM_UPGRADE_KEYWORD_INVALID = 0;
        public static final int EM_UPGRADE_KEYWORD_VERSION = 1;
    }

    public static final class EM_UNIQUE
    {

        /**
         * The ids run without gaps from 1000 to 1050. 1000 marks an invalid request, so real ids
         * are 1001 through 1049, which is 49 codes.
         */
        public static final int EM_RequestInvalidUNIQUE = 1000;
        public static final int EM_RequestUNIQUE = 1001;
        public static final int EM_SAUNIQUE = 1002;
        public static final int EM_ResponseUNIQUE = 1003;
        public static final int EM_ResponseEMailUNIQUE = 1004;
        public static final int EM_ResponsePageUNIQUE = 1005;
        public static final int EM_ResponseSNMPTrapUNIQUE = 1006;
        public static final int EM_EventProfileUNIQUE = 1007;
        public static final int EM_ConfigurationUNIQUE = 1008;
        public static final int EM_EventDescriptionUNIQUE = 1009;
        public static final int EM_ConfigRequestUNIQUE = 1010;
        public static final int EM_EventUNIQUE = 1011;
        public static final int EM_EventQueueUNIQUE = 1012;
        public static final int EM_SPEventUNIQUE = 1013;
        public static final int EM_EventsRequestUNIQUE = 1014;
        public static final int EM_ResponseTestRequestUNIQUE = 1015;
        public static final int EM_ResponseClariiPhoneUNIQUE = 1016;
        public static final int EM_EventStatsUNIQUE = 1017;
        public static final int EM_EventLogClearUNIQUE = 1018;
        public static final int EM_EventReservedUNIQUE = 1019;
        public static final int EM_NTEventUNIQUE = 1020;
        public static final int EM_FilterBagUNIQUE = 1021;
        public static final int EM_FilterUNIQUE = 1022;
        public static final int EM_SingleValueFilterUNIQUE = 1023;
        public static final int EM_RangeFilterUNIQUE = 1024;
        public static final int EM_IntDiscreteFilterUNIQUE = 1025;
        public static final int EM_TimeFilterUNIQUE = 1026;
        public static final int EM_TimeRangeFilterUNIQUE = 1027;
        public static final int EM_StringDiscreteFilterUNIQUE = 1028;
        public static final int EM_StringFilterUNIQUE = 1029;
        public static final int EM_EVTRequest2UNIQUE = 1030;
        public static final int EM_ConfigReadRequestUNIQUE = 1031;
        public static final int EM_AddEventRequestUNIQUE = 1032;
        public static final int EM_CompoundEventUNIQUE = 1033;
        public static final int EM_MessageUNIQUE = 1034;
        public static final int EM_EventMonitorUNIQUE = 1035;
        public static final int EM_MultiHostEventMonitorUNIQUE = 1036;
        public static final int EM_SubsystemUNIQUE = 1037;
        public static final int EM_IntDiscrtExcldFilterUNIQUE = 1038;
        public static final int EM_ExcludeEngModeFilterUNIQUE = 1039;
        public static final int EM_GetResponseLogUNIQUE = 1040;
        public static final int EM_ResponseMessageUNIQUE = 1041;
        public static final int EM_GetMessageFileNamesUNIQUE = 1042;
        public static final int EM_ReadMessageFileUNIQUE = 1043;
        public static final int EM_InsertTestEventRequestUNIQUE = 1044;
        public static final int EM_ArrayInfoUNIQUE = 1045;
        public static final int EM_ConnectEMCNotificationUNIQUE = 1046;
        public static final int EM_QMRequestUNIQUE = 1047;
        public static final int EM_SwitchLanguageRequestUNIQUE = 1048;
        public static final int EM_InsertMessageEventRequestUNIQUE = 1049;
        /**
         * Highest is one past the last assigned id. A new id would take 1050, and Highest would
         * then move to 1051.
         */
        public static final int EM_HighestUNIQUE = 1050;
    }

    public static final class EM_FilterType
    {

        /**
         * Invalid is -1, so the real types start at 0 and can serve directly as array indexes.
         */
        public static final int EM_FilterTypeInvalid = -1;
        public static final int EM_FilterTypeLog = 0;
        public static final int EM_FilterTypeCode = 1;
        public static final int EM_FilterTypeTime = 2;
        public static final int EM_FilterTypeCategory = 3;
        public static final int EM_FilterTypeSeverity = 4;
        public static final int EM_FilterTypeConfirmed = 5;
        public static final int EM_FilterTypeEscalated = 6;
        public static final int EM_FilterTypeSPId = 7;
        public static final int EM_FilterTypeDeviceType = 8;
        public static final int EM_FilterTypeDevicePrefix = 9;
        public static final int EM_FilterTypeDeviceSuffix = 10;
        public static final int EM_FilterTypeSenseKey = 11;
        public static final int EM_FilterTypeExtendedCode1 = 12;
        public static final int EM_FilterTypeExtendedCode2 = 13;
        public static final int EM_FilterTypeSubSystem = 14;
        public static final int EM_FilterTypeHostName = 15;
        public static final int EM_FilterTypeCategoryStr = 16;
        public static final int EM_FilterTypeSourceName = 17;
        public static final int EM_FilterTypeDescriptionStr = 18;
        /**
         * Max equals the number of real types, 0 through 18, which is 19. An array of that length
         * holds one slot per type.
         */
        public static final int EM_FilterTypeMax = 19;
    }

    public static final class ENABLING_STATUS
    {

        public static final int ENABLING_STATUS_INVALID = 0;
        public static final int ENABLING_STATUS_DISABLED = 1;
        public static final int ENABLING_STATUS_ENABLED = 2;
        public static final int ENABLING_STATUS_LOGGED_IN = 4;
        /**
         * ALL is 3, the bitwise OR of DISABLED (1) and ENABLED (2).
         */
        public static final int ENABLING_STATUS_ALL = 3;
        public static final int ENABLING_STATUS_MAX = 4;
    }

    public static final class EVKFLAREFEAT_HASFEAT
    {

        /**
         * Feature numbers run from 0 to 21 without gaps. MAX, 22, is their count, and a new
         * feature goes just before it.
         */
        public static final int EVKFLAREFEAT_HASFEAT_PREZERO = 0;
        public static final int EVKFLAREFEAT_HASFEAT_WARMREBOOT = 1;
        public static final int EVKFLAREFEAT_HASFEAT_HI5 = 2;
        public static final int EVKFLAREFEAT_HASFEAT_ENHANCEDBIND = 3;
        public static final int EVKFLAREFEAT_HASFEAT_RAID3ONNT = 4;
        public static final int EVKFLAREFEAT_HASFEAT_FRONTENDSPEED = 5;
        public static final int EVKFLAREFEAT_HASFEAT_HIDDENLUN = 6;
        public static final int EVKFLAREFEAT_HASFEAT_PNR = 7;
        public static final int EVKFLAREFEAT_HASFEAT_LUNZ = 8;
        public static final int EVKFLAREFEAT_HASFEAT_VPDP80 = 9;
        public static final int EVKFLAREFEAT_HASFEAT_LUNAME = 10;
        public static final int EVKFLAREFEAT_HASFEAT_GROUPVERIFY = 11;
        public static final int EVKFLAREFEAT_HASFEAT_BE_LOOP_RECONFIG = 12;
        public static final int EVKFLAREFEAT_HASFEAT_RAID6 = 13;
        public static final int EVKFLAREFEAT_HASFEAT_IPV6 = 14;
        public static final int EVKFLAREFEAT_HASFEAT_GWCA = 15;
        public static final int EVKFLAREFEAT_HASFEAT_FLEXPORTS = 16;
        public static final int EVKFLAREFEAT_HASFEAT_DELTA_POLL = 17;
        public static final int EVKFLAREFEAT_HASFEAT_LUN_SHRINK = 18;
        public static final int EVKFLAREFEAT_HASFEAT_AUTO_TIERING = 19;
        public static final int EVKFLAREFEAT_HASFEAT_MCR = 20;
        public static final int EVKFLAREFEAT_HASFEAT_DATA_ENCRYPTION = 21;
        public static final int EVKFLAREFEAT_HASFEAT_MAX = 22;
    }

    public static final class EV_ARRAY_CONNECTION_TYPE
    {

        /**
         * 0 is INVALID, so an unset connection type never matches one of the four real kinds.
         */
        public static final int EV_ARRAY_CONNECTION_TYPE_INVALID = 0;
        public static final int EV_ARRAY_CONNECTION_TYPE_SCSI = 1;
        public static final int EV_ARRAY_CONNECTION_TYPE_TTY = 2;
        public static final int EV_ARRAY_CONNECTION_TYPE_LAN = 3;
        public static final int EV_ARRAY_CONNECTION_TYPE_SHAREDMEM = 4;
    }

    public static final class EV_BATTERY_TYPE
    {

        /**
         * INVALID is -1, so SPS takes 0 and an unassigned int field reads as SPS. MAX, 4, is the
         * count of real types 0 through 3.
         */
        public static final int EV_BATTERY_TYPE_INVALID = -1;
        public static final int EV_BATTERY_TYPE_SPS = 0;
        public static final int EV_BATTERY_TYPE_BBU = 1;
        public static final int EV_BATTERY_TYPE_SPS_MODULE = 2;
        public static final int EV_BATTERY_TYPE_SPS_BATTERY = 3;
        public static final int EV_BATTERY_TYPE_MAX = 4;
    }

    public static final class EV_CABINET_SYMPTOM
    {

        /**
         * INVALID is -1, so an unset int field reads as NO_FAULT rather than INVALID.
         */
        public static final int EV_CABINET_SYMPTOM_INVALID = -1;
        public static final int EV_CABINET_SYMPTOM_NO_FAULT = 0;
        public static final int EV_CABINET_SYMPTOM_COOLING_FAULT = 1;
        public static final int EV_CABINET_SYMPTOM_POWER_FAULT = 2;
        public static final int EV_CABINET_SYMPTOM_BAD_ADDR_FAULT = 3;
        public static final int EV_CABINET_SYMPTOM_CABLE_X_FAULT = 4;
        public static final int EV_CABINET_SYMPTOM_NO_RESP_FAULT = 5;
        public static final int EV_CABINET_SYMPTOM_BAD_RESP_FAULT = 6;
        public static final int EV_CABINET_SYMPTOM_UPSTREAM_FAULT = 7;
        public static final int EV_CABINET_SYMPTOM_WRONG_INPUT_PORT_FAULT = 8;
        public static final int EV_CABINET_SYMPTOM_BE_FLT_RECOVERY_FAULT = 9;
        public static final int EV_CABINET_SYMPTOM_EXCEEDED_MAX_FAULT = 10;
        public static final int EV_CABINET_SYMPTOM_ENC_33V_FAULT = 11;
        public static final int EV_CABINET_SYMPTOM_ENC_25V_FAULT = 12;
        public static final int EV_CABINET_SYMPTOM_DED_CMD_FAULT = 13;
        public static final int EV_CABINET_SYMPTOM_USER_INDUCED_FAULT = 14;
        public static final int EV_CABINET_SYMPTOM_BE_LOOP_MISCABLED = 15;
        public static final int EV_CABINET_SYMPTOM_UNSUPPORTED_ENC = 16;
        public static final int EV_CABINET_SYMPTOM_INVALID_LINK_SPEED = 17;
        public static final int EV_CABINET_SYMPTOM_GENARAL_FAULT = 18;
        public static final int EV_CABINET_SYMPTOM_LOOP_SPEED_MISMATCH = 19;
        public static final int EV_CABINET_SYMPTOM_LCC_TYPE_MISMATCH = 20;
        public static final int EV_CABINET_SYMPTOM_SPEED_CHANGE_RETRIES_EXCEEDED = 21;
        public static final int EV_CABINET_SYMPTOM_DRIVE_TYPE_MISMATCH = 22;
        public static final int EV_CABINET_SYMPTOM_ENCL_TYPE_RG_TYPE_MISMATCH = 23;
        public static final int EV_CABINET_SYMPTOM_CHANGING_SPEED = 24;
        public static final int EV_CABINET_SYMPTOM_SFP_INVALID_INFO = 25;
        public static final int EV_CABINET_SYMPTOM_SFP_CHECKSUM_ERROR = 26;
        public static final int EV_CABINET_SYMPTOM_SFP_I2C_ERROR = 27;
        public static final int EV_CABINET_SYMPTOM_SFP_UNQUAL_ERROR = 28;
        public static final int EV_CABINET_SYMPTOM_UNSTABLE_ENCLOSURE = 29;
        public static final int EV_CABINET_SYMPTOM_POST_FAULT = 30;
        /**
         * Numbering skips from 30 to 39 and leaves out 40 and 42. An array sized by MAX, 45, has
         * slots that no symptom uses. Code looping up to MAX meets values with no name here.
         */
        public static final int EV_CABINET_SYMPTOM_BE_FLT_RECOVERY_FAULT2 = 39;
        public static final int EV_CABINET_SYMPTOM_LCC_INVALID_UID = 41;
        public static final int EV_CABINET_SYMPTOM_POSITION_MISMATCH = 43;
        public static final int EV_CABINET_SYMPTOM_SFP_FAULTED = 44;
        /**
         * MAX is one past the highest symptom, 44, and not a count. Only 34 named symptoms lie
         * below it.
         */
        public static final int EV_CABINET_SYMPTOM_MAX = 45;
    }

    public static final class EV_CABINET_MISCABLED
    {

        /**
         * There is no INVALID, and 0 is SPA. An unassigned field therefore reads as SPA.
         */
        public static final int EV_CABINET_MISCABLED_SPA = 0;
        public static final int EV_CABINET_MISCABLED_SPB = 1;
        public static final int EV_CABINET_MISCABLED_UNKNOWN = 2;
    }

    public static final class EV_CABINET_CONNECTION_STATE
    {

        /**
         * INVALID is last, at 7, and 0 is MISSING. An int field that was never assigned reads as
         * MISSING, not as INVALID.
         */
        public static final int EV_CABINET_CONNECTION_STATE_MISSING = 0;
        public static final int EV_CABINET_CONNECTION_STATE_PRESENT = 1;
        public static final int EV_CABINET_CONNECTION_STATE_DEGRADED = 2;
        public static final int EV_CABINET_CONNECTION_STATE_BYPASSED = 3;
        public static final int EV_CABINET_CONNECTION_STATE_FAILED = 4;
        public static final int EV_CABINET_CONNECTION_STATE_UNKNOWN = 5;
        public static final int EV_CABINET_CONNECTION_STATE_TRANSITIONING = 6;
        public static final int EV_CABINET_CONNECTION_STATE_INVALID = 7;
    }

    public static final class EV_AGENTCONFIG_DATA_STATE
    {

        /**
         * MAX, 4, is one past NORMAL and is not itself a state.
         */
        public static final int EV_AGENTCONFIG_DATA_STATE_INVALID = 0;
        public static final int EV_AGENTCONFIG_DATA_STATE_NO_ACCESS = 1;
        public static final int EV_AGENTCONFIG_DATA_STATE_READONLY = 2;
        public static final int EV_AGENTCONFIG_DATA_STATE_NORMAL = 3;
        public static final int EV_AGENTCONFIG_DATA_STATE_MAX = 4;
    }

    public static final class EV_BIND_SIZE_QUALIFIER
    {

        /**
         * 0 is STRIPE_COUNT and INVALID is 5, so an unset qualifier reads as STRIPE_COUNT.
         * TERABYTES came after BLOCKS, so the units are not in size order.
         */
        public static final int EV_BIND_SIZE_QUALIFIER_STRIPE_COUNT = 0;
        public static final int EV_BIND_SIZE_QUALIFIER_MEGABYTES = 1;
        public static final int EV_BIND_SIZE_QUALIFIER_GIGABYTES = 2;
        public static final int EV_BIND_SIZE_QUALIFIER_BLOCKS = 3;
        public static final int EV_BIND_SIZE_QUALIFIER_TERABYTES = 4;
        public static final int EV_BIND_SIZE_QUALIFIER_INVALID = 5;
    }

    public static final class EV_BIND_RECOMMENDATION
    {

        /**
         * 0 is OPTIMAL. Without an explicit invalid code, an unset recommendation reads as
         * optimal.
         */
        public static final int EV_BIND_RECOMMENDATION_OPTIMAL = 0;
        public static final int EV_BIND_RECOMMENDATION_CANNOT_BALANCE_DISKS = 1;
        public static final int EV_BIND_RECOMMENDATION_UNEQUAL_DISK_SIZE = 2;
    }

    public static final class EV_DAY_OF_WEEK
    {

        public static final int EV_DAY_OF_WEEK_INVALID = 0;
        /**
         * Sunday is 1 through Saturday 7, the same numbers java.util.Calendar uses for its
         * day-of-week fields. MAXIMUM, 8, is one past Saturday.
         */
        public static final int EV_DAY_OF_WEEK_SUNDAY = 1;
        public static final int EV_DAY_OF_WEEK_MONDAY = 2;
        public static final int EV_DAY_OF_WEEK_TUESDAY = 3;
        public static final int EV_DAY_OF_WEEK_WEDNESDAY = 4;
        public static final int EV_DAY_OF_WEEK_THURSDAY = 5;
        public static final int EV_DAY_OF_WEEK_FRIDAY = 6;
        public static final int EV_DAY_OF_WEEK_SATURDAY = 7;
        public static final int EV_DAY_OF_WEEK_MAXIMUM = 8;
    }

    public static final class EV_CACHE_STATE
    {

        /**
         * 0 is INITIALIZING, and INVALID sits near the end at 11. An unset field reads as
         * INITIALIZING.
         */
        public static final int EV_CACHE_STATE_INITIALIZING = 0;
        public static final int EV_CACHE_STATE_SYNCING = 1;
        public static final int EV_CACHE_STATE_ENABLING = 2;
        public static final int EV_CACHE_STATE_ENABLED = 3;
        public static final int EV_CACHE_STATE_QUIESCING = 4;
        public static final int EV_CACHE_STATE_FROZEN = 5;
        public static final int EV_CACHE_STATE_DUMPING = 6;
        public static final int EV_CACHE_STATE_DISABLING = 7;
        public static final int EV_CACHE_STATE_DISABLED = 8;
        public static final int EV_CACHE_STATE_FAULTED_LUNS = 9;
        public static final int EV_CACHE_STATE_FAULTED_WRITE_THRU = 10;
        public static final int EV_CACHE_STATE_INVALID = 11;
        /**
         * MAXIMUM is 12, one past INVALID. An array sized by it holds a slot for INVALID as well.
         */
        public static final int EV_CACHE_STATE_MAXIMUM = 12;
    }

    public static final class EV_CACHE_PAGE_SIZE
    {

        public static final int EV_CACHE_PAGE_SIZE_INVALID = 0;
        /**
         * Each size's value is the number in its name, so 8K is 8 and 8 * 1024 = 8192. The values
         * skip 32, and every gap between them is unused.
         */
        public static final int EV_CACHE_PAGE_SIZE_2K = 2;
        public static final int EV_CACHE_PAGE_SIZE_4K = 4;
        public static final int EV_CACHE_PAGE_SIZE_8K = 8;
        public static final int EV_CACHE_PAGE_SIZE_16K = 16;
        public static final int EV_CACHE_PAGE_SIZE_64K = 64;
        /**
         * DONT_CHANGE, 255, is a request flag and not a page size. MAXIMUM, 256, lies above it, so
         * a range check against MAXIMUM accepts 255.
         */
        public static final int EV_CACHE_PAGE_SIZE_DONT_CHANGE = 255;
        public static final int EV_CACHE_PAGE_SIZE_MAXIMUM = 256;
    }

    public static final class EV_DEVCOUNTS_DPE
    {

        /**
         * MIN is -1 and MAX is 9, so the valid indexes are 0 through 8. The same name does not
         * mean the same index in the DAE group. For example, INTERPOSERS is 8 here and 5 there.
         */
        public static final int EV_DEVCOUNTS_DPE_MIN = -1;
        public static final int EV_DEVCOUNTS_DPE_MAX_DISKS = 0;
        public static final int EV_DEVCOUNTS_DPE_MAX_BATTERIES = 1;
        public static final int EV_DEVCOUNTS_DPE_MAX_POWER = 2;
        public static final int EV_DEVCOUNTS_DPE_MAX_LCCS = 3;
        public static final int EV_DEVCOUNTS_DPE_MAX_DAE_FANS = 4;
        public static final int EV_DEVCOUNTS_DPE_MAX_SPS = 5;
        public static final int EV_DEVCOUNTS_DPE_MAX_DPE_FANS = 6;
        public static final int EV_DEVCOUNTS_DPE_MAX_NVRAM_CARDS = 7;
        public static final int EV_DEVCOUNTS_DPE_MAX_INTERPOSERS = 8;
        public static final int EV_DEVCOUNTS_DPE_MAX = 9;
    }

    public static final class EV_DEVCOUNTS_DAE
    {

        /**
         * The valid indexes are 0 through 6. Fans are 4 here, and in the DPE group DAE fans are
         * also 4 while DPE fans are 6, so each index must be looked up in its own group.
         */
        public static final int EV_DEVCOUNTS_DAE_MIN = -1;
        public static final int EV_DEVCOUNTS_DAE_MAX_DISKS = 0;
        public static final int EV_DEVCOUNTS_DAE_MAX_BATTERIES = 1;
        public static final int EV_DEVCOUNTS_DAE_MAX_POWER = 2;
        public static final int EV_DEVCOUNTS_DAE_MAX_LCCS = 3;
        public static final int EV_DEVCOUNTS_DAE_MAX_FANS = 4;
        public static final int EV_DEVCOUNTS_DAE_MAX_INTERPOSERS = 5;
        public static final int EV_DEVCOUNTS_DAE_MAX_SSC = 6;
        public static final int EV_DEVCOUNTS_DAE_MAX = 7;
    }

    public static final class EV_COMPONENT_TYPE
    {

        /**
         * This group has no MAX sentinel, and the last type is 31. A new type simply takes the
         * next number.
         */
        public static final int EV_COMPONENT_TYPE_INVALID = 0;
        public static final int EV_COMPONENT_TYPE_SUBSYSTEM = 1;
        public static final int EV_COMPONENT_TYPE_LUN = 2;
        public static final int EV_COMPONENT_TYPE_FEATURE = 3;
        public static final int EV_COMPONENT_TYPE_RAIDGROUP = 4;
        public static final int EV_COMPONENT_TYPE_SERVER = 5;
        public static final int EV_COMPONENT_TYPE_HBAPORT = 6;
        public static final int EV_COMPONENT_TYPE_VIRTUALLUN = 7;
        public static final int EV_COMPONENT_TYPE_VA = 8;
        public static final int EV_COMPONENT_TYPE_SPPORT = 9;
        public static final int EV_COMPONENT_TYPE_HBAPORTLIST = 10;
        public static final int EV_COMPONENT_TYPE_TME = 11;
        public static final int EV_COMPONENT_TYPE_EVSERVER = 12;
        public static final int EV_COMPONENT_TYPE_EVHOST = 13;
        public static final int EV_COMPONENT_TYPE_RAIDXX_SHUTDOWN = 14;
        public static final int EV_COMPONENT_TYPE_SLU = 15;
        public static final int EV_COMPONENT_TYPE_SESSION = 16;
        public static final int EV_COMPONENT_TYPE_LU = 17;
        public static final int EV_COMPONENT_TYPE_RM = 18;
        public static final int EV_COMPONENT_TYPE_MIRRORIMAGE = 19;
        public static final int EV_COMPONENT_TYPE_HOST_CONNECTION = 20;
        public static final int EV_COMPONENT_TYPE_ATTACHEDARRAYLIST = 21;
        public static final int EV_COMPONENT_TYPE_ARRAYTME = 22;
        public static final int EV_COMPONENT_TYPE_SLU_STATE_CHANGE = 23;
        public static final int EV_COMPONENT_TYPE_COPY_DESCRIPTOR = 24;
        public static final int EV_COMPONENT_TYPE_CONCRETELU = 25;
        public static final int EV_COMPONENT_TYPE_DEVICE = 26;
        public static final int EV_COMPONENT_TYPE_FLEXPORT = 27;
        public static final int EV_COMPONENT_TYPE_THINLU = 28;
        public static final int EV_COMPONENT_TYPE_MLU = 29;
        public static final int EV_COMPONENT_TYPE_DLU = 30;
        public static final int EV_COMPONENT_TYPE_SNAPLU = 31;
    }

    public static final class EV_COMMON_CONSTANTS
    {

        /**
         * Multiplying a block count by this gives a size. For example, 2048 blocks come to 2048 *
         * 512 = 1,048,576.
         */
        public static final int EV_BLOCK_SIZE = 512;
    }

    public static final class EV_AC_DEF
    {

        public static final int EV_FAMILY_ID_BASE = 2816;
    }

/**
 * Provider constants, grouped in nested classes for device, disk and enclosure states,
 * types, prefixes and identifiers.
 */

	/** Definitions for Disk banks */
	public static final class EV_DISK_BANK
	{
		public static final int EV_DISK_BANK_INVALID = -1;
		public static final int EV_DISK_BANK_A = 0;
		public static final int EV_DISK_BANK_B = 1;
		public static final int EV_DISK_BANK_C = 2;
		public static final int EV_DISK_BANK_D = 3;
		public static final int EV_DISK_BANK_E = 4;
		public static final int EV_DISK_BANK_F = 5;
		public static final int EV_DISK_BANK_MAX = 6;
		/**
		 * NA (99) lies outside banks 0..5, which MAX (6) bounds, so loops over banks never reach
		 * it.
		 */
		public static final int EV_DISK_BANK_NA = 99;
	}
	public static final class EV_DISKLESS_ENCLOSURE
	{
		/**
		 * EV_DEVICE_PREFIX_DISKLESS_ENCLOSURE refers to this value, so changing it moves that
		 * prefix too.
		 */
		public static final int EV_DISKLESS_ENCLOSURE_ID = 9999;
	}
	public static final class EV_DISKLESS_ENCLOSURE_LEO_PATCH
	{
		public static final int EV_DISKLESS_ENCLOSURE_ID_LEO_PATCH 	= 250;
	}
	public static final class EV_DISKLESS_ENCLOSURE_BUS
	{
		/**
		 * EV_DEVICE_BUSID_DISKLESS_ENCLOSURE refers to this value. It equals the enclosure id 9999
		 * but is kept in its own class.
		 */
		public static final int EV_DISKLESS_ENCLOSURE_BUSID = 9999;
	}
	public static final class EV_DEVICE_BUSID
	{
		public static final int EV_DEVICE_BUSID_INVALID = -1;
		public static final int EV_DEVICE_BUSID_0 = 0;
		public static final int EV_DEVICE_BUSID_1 = 1;
		public static final int EV_DEVICE_BUSID_2 = 2;
		public static final int EV_DEVICE_BUSID_3 = 3;
		public static final int EV_DEVICE_BUSID_4 = 4;
		public static final int EV_DEVICE_BUSID_5 = 5;
		public static final int EV_DEVICE_BUSID_6 = 6;
		public static final int EV_DEVICE_BUSID_7 = 7;
		public static final int EV_DEVICE_BUSID_8 = 8;
		public static final int EV_DEVICE_BUSID_9 = 9;
		public static final int EV_DEVICE_BUSID_10 = 10;
		public static final int EV_DEVICE_BUSID_11 = 11;
		public static final int EV_DEVICE_BUSID_12 = 12;
		public static final int EV_DEVICE_BUSID_13 = 13;
		public static final int EV_DEVICE_BUSID_14 = 14;
		public static final int EV_DEVICE_BUSID_15 = 15;
		public static final int EV_DEVICE_BUSID_MAX = 16;
		/**
		 * 9999 is far above EV_DEVICE_BUSID_MAX (16), so a range check 0 <= id < MAX rejects the
		 * diskless enclosure bus. It can only be matched by comparing against this constant.
		 */
		public static final int EV_DEVICE_BUSID_DISKLESS_ENCLOSURE = EV_DISKLESS_ENCLOSURE_BUS.EV_DISKLESS_ENCLOSURE_BUSID;
	}

	public static final class EV_DEVICE_SPSUB_TYPE
	{
		public static final int EV_DEVICE_SPSUB_TYPE_INVALID = -1;
		public static final int EV_DEVICE_SPSUB_TYPE_CPUMOD  = 0;
		public static final int EV_DEVICE_SPSUB_TYPE_IOMOD   = 1;
		public static final int EV_DEVICE_SPSUB_TYPE_MGMTMOD = 2;
		public static final int EV_DEVICE_SPSUB_TYPE_DIMMMOD = 3;
		/**
		 * Bounds are exclusive, so sub types are 0..3.
		 */
		public static final int EV_DEVICE_SPSUB_TYPE_MAX     = 4;
	}

	public static final class EV_DEVICE_DEF
	{
		public static final int EV_DEVICE_SUFFIX_LETTER_ADDONS_OFFSET	= 100;

		public static final int EV_DEVICE_SUFFIX_MEZZANINE		= 222;
		/**
		 * Evaluates to 100*3 + 33 = 333. It follows EV_DEVICE_SUFFIX_LETTER_ADDONS_OFFSET, while
		 * EV_DEVICE_SUFFIX_MEZZANINE above is a plain literal.
		 */
		public static final int EV_DEVICE_SUFFIX_BASEMODULE		= EV_DEVICE_SUFFIX_LETTER_ADDONS_OFFSET*3 +33;
	}

	/** Prefixes for device names */
	public static final class EV_DEVICE_PREFIX
	{
		/**
		 * There are two invalid markers: -1 for an enclosure prefix and 0 for any prefix. 0 is
		 * also the value of an unassigned int field.
		 */
		public static final int EV_DEVICE_PREFIX_ENCLOSURE_INVALID = 	-1;
		public static final int EV_DEVICE_PREFIX_INVALID        = 	0;
		/**
		 * BUS_MIN shares 0 with INVALID, and BUS_MAX shares 6 with ELMO_CABINET and ENCLOSURE_MIN.
		 * These bounds are exclusive, so buses are 1..5 and enclosures start at 7.
		 */
		public static final int EV_DEVICE_PREFIX_BUS_MIN        = 	0;
		public static final int EV_DEVICE_PREFIX_BUSA           = 	1;
		public static final int EV_DEVICE_PREFIX_BUSB           = 	2;
		public static final int EV_DEVICE_PREFIX_BUSC           = 	3;
		public static final int EV_DEVICE_PREFIX_BUSD           = 	4;
		public static final int EV_DEVICE_PREFIX_BUSE           = 	5;
		public static final int EV_DEVICE_PREFIX_BUS_MAX        = 	6;
		public static final int EV_DEVICE_PREFIX_ELMO_CABINET   = 	6;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE_MIN  = 	6;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE0     = 	7;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE1     = 	8;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE2     = 	9;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE3     = 	10;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE4     = 	11;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE5     = 	12;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE6     = 	13;
		/**
		 * XENA and ENCLOSURE7 share 14. KATANA and ENCLOSURE8 share 15, K10 and ENCLOSURE12 share
		 * 19, and FOR_GREATER_BUSID and ENCLOSURE24 share 31. Java rejects duplicate case
		 * constants, so a switch can list only one name of each pair, and a lookup from value to
		 * name can return only one of them.
		 */
		public static final int EV_DEVICE_PREFIX_ENCLOSURE_XENA = 	14;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE7     = 	14;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE_KATANA = 15;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE8     =	    15;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE9     =       16;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE10    =       17;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE11    =       18;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE_K10  =       19;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE12    =       19;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE13    =       20;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE14    =       21;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE15    =       22;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE16    =       23;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE17    =       24;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE18    =       25;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE19    =       26;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE20    =       27;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE21    =       28;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE22    =       29;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE23    =       30;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE_FOR_GREATER_BUSID	= 31;

		public static final int EV_DEVICE_PREFIX_ENCLOSURE24    =		31;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE25    =		32;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE26    =		33;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE27    =		34;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE28    =		35;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE29    =		36;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE30    =		37;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE31    =		38;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE32    =		39;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE33    =		40;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE34    =		41;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE35    =		42;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE36    =		43;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE37    =		44;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE38    =		45;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE39    =		46;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE40    =		47;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE41    =		48;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE42    =		49;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE43    =		50;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE44    =		51;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE45    =		52;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE46    =		53;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE47    =		54;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE48    =		55;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE49    =		56;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE50    =		57;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE51    =		58;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE52    =		59;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE53    =		60;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE54    =		61;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE55    =		62;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE56    =		63;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE57    =		64;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE58    =		65;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE59    =		66;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE60    =		67;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE61    =		68;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE62    =		69;
		public static final int EV_DEVICE_PREFIX_ENCLOSURE63    =		70;

		/**
		 * LAST is 70, so ENCLOSURE_MAX and EV_DEVICE_PREFIX_MAX are both 71. A constant added
		 * after ENCLOSURE63 falls outside the prefix range unless LAST moves with it.
		 */
		public static final int EV_DEVICE_PREFIX_ENCLOSURE_LAST =       EV_DEVICE_PREFIX_ENCLOSURE63;

		public static final int EV_DEVICE_PREFIX_ENCLOSURE_MAX  = 	(EV_DEVICE_PREFIX_ENCLOSURE_LAST + 1);
		public static final int EV_DEVICE_PREFIX_MAX            = 	(EV_DEVICE_PREFIX_ENCLOSURE_MAX);

		/**
		 * 9999 and 250 both lie above EV_DEVICE_PREFIX_MAX (71), so loops and range checks over
		 * enclosure prefixes never reach the diskless enclosure ids.
		 */
		public static final int EV_DEVICE_PREFIX_DISKLESS_ENCLOSURE = EV_DISKLESS_ENCLOSURE.EV_DISKLESS_ENCLOSURE_ID;
		public static final int EV_DEVICE_PREFIX_DISKLESS_ENCLOSURE_LEO_PATCH = EV_DISKLESS_ENCLOSURE_LEO_PATCH.EV_DISKLESS_ENCLOSURE_ID_LEO_PATCH;
	}

	/** Error codes and states for device faults */
	public static final class EV_DEVICE_FAULT_CODE
	{
		public static final int EV_DEVICE_FAULT_CODE_NOT_SUPPORTED = -1;
		public static final int EV_DEVICE_FAULT_NO_FAULT = 0;
		public static final int EV_DEVICE_FAULT_FAULTED = 1;
		public static final int EV_DEVICE_FAULT_DISK_REMOVED = 2;
		/**
		 * Equals NOT_SUPPORTED (-1) rather than lying one past FAULT_DISK_REMOVED.
		 */
		public static final int EV_DEVICE_FAULT_CODE_MAX = -1;
	}

	/** Definitions for Power status */
	public static final class EV_DEVICE_POWER_STATUS
	{
		public static final int EV_DEVICE_POWER_STATUS_INVALID = -1;
		public static final int EV_DEVICE_POWER_STATUS_NA = 0;
		public static final int EV_DEVICE_POWER_STATUS_ON = 1;
		public static final int EV_DEVICE_POWER_STATUS_OFF = 2;
		public static final int EV_DEVICE_POWER_STATUS_FAILED = 3;
		/**
		 * NA is 0, so an unassigned power status reads as NA rather than INVALID.
		 */
		public static final int EV_DEVICE_POWER_STATUS_MAX = 4;
	}
	/** Definitions for Device state */
	public static final class EV_DEVICE_STATE
	{
		/**
		 * Unlike most groups here, INVALID is 0, so an int field that was never assigned reads as
		 * INVALID.
		 */
		public static final int EV_DEVICE_STATE_INVALID = 0;
		public static final int EV_DEVICE_STATE_EMPTY = 1;
		public static final int EV_DEVICE_STATE_REMOVED = 2;
		public static final int EV_DEVICE_STATE_PRESENT = 3;
		public static final int EV_DEVICE_STATE_FAULTED = 4;
		public static final int EV_DEVICE_STATE_CHARGING = 5;
		public static final int EV_DEVICE_STATE_POWERING_UP = 6;
		public static final int EV_DEVICE_STATE_FORMATTING = 7;
		public static final int EV_DEVICE_STATE_TESTING = 8;
		public static final int EV_DEVICE_STATE_NOT_READY = 9;
		public static final int EV_DEVICE_STATE_ON_LINE = 10;
		public static final int EV_DEVICE_STATE_NOT_SUPPORTED = 11;
		public static final int EV_DEVICE_STATE_NOT_FULLY_SEATED = 12;
		public static final int EV_DEVICE_STATE_REQUESTED_BYPASS = 13;
		public static final int EV_DEVICE_STATE_UNINITIALIZED = 14;
		public static final int EV_DEVICE_STATE_UNKNOWN = 15;
		public static final int EV_DEVICE_STATE_MISSING = 16;
		public static final int EV_DEVICE_STATE_MAX = 17;
	}

	/** Definitions for Disk Drive Category Type*/
      public static final class EV_DISK_DRIVE_CATEGORY_TYPE
      {
		public static final int EV_B_CLASS_DRIVE = 0;
		public static final int EV_J_CLASS_DRIVE = 1;
		/**
		 * Values 2..14 and 16..254 have no names, so code reading a category should not assume the
		 * named values are contiguous.
		 */
		public static final int EV_OTHER_CLASS_DRIVE = 15;
		public static final int EV_INVALID_CLASS_DRIVE = 255;
      }

	/** Suffixes for device names */
	public static final class EV_DEVICE_SUFFIX
	{
		/**
		 * INVALID and LETTER_MIN are both 0, so an unassigned suffix reads as invalid and falls
		 * outside the letter range.
		 */
		public static final int EV_DEVICE_SUFFIX_INVALID  =  0;
		public static final int EV_DEVICE_SUFFIX_LETTER_MIN = 0;
		public static final int EV_DEVICE_SUFFIX_A        = 	1;
		public static final int EV_DEVICE_SUFFIX_B        =     2;
		public static final int EV_DEVICE_SUFFIX_C        = 	3;
		public static final int EV_DEVICE_SUFFIX_LETTER_MAX = 4;
		/**
		 * Bounds here are exclusive, so letters are 1..3 and IDs are 4..123. ID_MIN shares its
		 * value with C and LETTER_MAX shares its value with ID0, yet the usable values never
		 * overlap. ID n is n + 4, e.g. ID10 = 14, and ID119 = 123 fits the same rule.
		 */
		public static final int EV_DEVICE_SUFFIX_ID_MIN   = 3;
		public static final int EV_DEVICE_SUFFIX_ID0      = 	4;
		public static final int EV_DEVICE_SUFFIX_ID1      = 	5;
		public static final int EV_DEVICE_SUFFIX_ID2      = 	6;
		public static final int EV_DEVICE_SUFFIX_ID3      = 	7;
		public static final int EV_DEVICE_SUFFIX_ID4      = 	8;
		public static final int EV_DEVICE_SUFFIX_ID5      = 	9;
		public static final int EV_DEVICE_SUFFIX_ID6      = 	10;
		public static final int EV_DEVICE_SUFFIX_ID7      = 	11;
		public static final int EV_DEVICE_SUFFIX_ID8      = 	12;
		public static final int EV_DEVICE_SUFFIX_ID9      = 	13;
		public static final int EV_DEVICE_SUFFIX_ID10     = 	14;
		public static final int EV_DEVICE_SUFFIX_ID11     = 	15;
		public static final int EV_DEVICE_SUFFIX_ID12     = 	16;
		public static final int EV_DEVICE_SUFFIX_ID13     = 	17;
		public static final int EV_DEVICE_SUFFIX_ID14     = 	18;
		public static final int EV_DEVICE_SUFFIX_ID15     = 	19;
		public static final int EV_DEVICE_SUFFIX_ID16     = 	20;
		public static final int EV_DEVICE_SUFFIX_ID17     = 	21;
		public static final int EV_DEVICE_SUFFIX_ID18     = 	22;
		public static final int EV_DEVICE_SUFFIX_ID19     = 	23;
		public static final int EV_DEVICE_SUFFIX_ID20     = 	24;
		public static final int EV_DEVICE_SUFFIX_ID21     = 	25;
		public static final int EV_DEVICE_SUFFIX_ID22     = 	26;
		public static final int EV_DEVICE_SUFFIX_ID23     = 	27;
		public static final int EV_DEVICE_SUFFIX_ID24     = 	28;

		public static final int EV_DEVICE_SUFFIX_ID119    = 	123;
		public static final int EV_DEVICE_SUFFIX_ID_MAX   = 	(EV_DEVICE_SUFFIX_ID119+1);

		/**
		 * ID_MAX is 124 and this exclusive bound is 127, so D..J are 128..134 and 125 and 126 are
		 * unused.
		 */
		public static final int EV_DEVICE_SUFFIX_LETTER_ADDONS_MIN	=	(EV_DEVICE_SUFFIX_ID_MAX+3);

		public static final int EV_DEVICE_SUFFIX_D        = 	(EV_DEVICE_SUFFIX_ID_MAX+4);
		public static final int EV_DEVICE_SUFFIX_E        = 	(EV_DEVICE_SUFFIX_ID_MAX+5);
		public static final int EV_DEVICE_SUFFIX_F        = 	(EV_DEVICE_SUFFIX_ID_MAX+6);
		public static final int EV_DEVICE_SUFFIX_G        = 	(EV_DEVICE_SUFFIX_ID_MAX+7);
		public static final int EV_DEVICE_SUFFIX_H        = 	(EV_DEVICE_SUFFIX_ID_MAX+8);
		public static final int EV_DEVICE_SUFFIX_I        = 	(EV_DEVICE_SUFFIX_ID_MAX+9);
		public static final int EV_DEVICE_SUFFIX_J        = 	(EV_DEVICE_SUFFIX_ID_MAX+10);

		/**
		 * LETTER_ADDONS_MAX and EV_DEVICE_SUFFIX_MAX are both 135. A letter added after J needs
		 * this bound raised, which also raises the overall suffix maximum.
		 */
		public static final int EV_DEVICE_SUFFIX_LETTER_ADDONS_MAX	=	(EV_DEVICE_SUFFIX_J+1);

		public static final int EV_DEVICE_SUFFIX_MAX 	 	  =	(EV_DEVICE_SUFFIX_LETTER_ADDONS_MAX);

		/**
		 * These equal EV_DEVICE_DEF.EV_DEVICE_SUFFIX_MEZZANINE plus 4 and plus 5, and the
		 * BASEMODULE pair equals 333 plus 4 and plus 5. They are literals, so changing the
		 * EV_DEVICE_DEF values leaves them unchanged. All four lie above EV_DEVICE_SUFFIX_MAX
		 * (135), so range checks against it exclude them.
		 */
		public static final int EV_DEVICE_SUFFIX_MEZZANINE_MOD_A	= 226;
		public static final int EV_DEVICE_SUFFIX_MEZZANINE_MOD_B	= 227;

		public static final int EV_DEVICE_SUFFIX_BASEMODULE_A		= 337;
		public static final int EV_DEVICE_SUFFIX_BASEMODULE_B		= 338;
	}

	/** Transport mechanisms */
	public static final class EV_DEVICE_TRANSPORT_TYPE
	{
		public static final int EV_DEVICE_TRANSPORT_TYPE_INVALID = -1;
		public static final int EV_DEVICE_TRANSPORT_TYPE_UNKNOWN = 0;
		public static final int EV_DEVICE_TRANSPORT_TYPE_FIBRECHANNEL = 1;
		public static final int EV_DEVICE_TRANSPORT_TYPE_ISCSI = 2;
		public static final int EV_DEVICE_TRANSPORT_TYPE_SAS = 3;
		public static final int EV_DEVICE_TRANSPORT_TYPE_FCOE = 4;
		public static final int EV_DEVICE_TRANSPORT_TYPE_MIXED = 5;
		/**
		 * UNSUPPORTED is 255 and MAX is 256, so MAX bounds the whole 0..255 range rather than
		 * following MIXED. Values 6..254 have no names.
		 */
		public static final int EV_DEVICE_TRANSPORT_TYPE_UNSUPPORTED = 255;
		public static final int EV_DEVICE_TRANSPORT_TYPE_MAX = 256;
	}

	/** Disk drive states */
	public static final class EV_DISK_LOGICAL_STATE
	{
		public static final int EV_DISK_LOGICAL_STATE_EMPTY = 0;
		public static final int EV_DISK_LOGICAL_STATE_REMOVED = 1;
		public static final int EV_DISK_LOGICAL_STATE_OFF = 2;
		public static final int EV_DISK_LOGICAL_STATE_POWERING_UP = 3;
		public static final int EV_DISK_LOGICAL_STATE_UNBOUND = 4;
		public static final int EV_DISK_LOGICAL_STATE_BOUND_UNASSIGNED = 5;
		public static final int EV_DISK_LOGICAL_STATE_REBUILDING = 6;
		public static final int EV_DISK_LOGICAL_STATE_ENABLED = 7;
		public static final int EV_DISK_LOGICAL_STATE_BINDING = 8;
		public static final int EV_DISK_LOGICAL_STATE_FORMATTING = 9;
		public static final int EV_DISK_LOGICAL_STATE_HOT_SPARE_READY = 10;
		public static final int EV_DISK_LOGICAL_STATE_EQUALIZING = 11;
		public static final int EV_DISK_LOGICAL_STATE_UNSUPPORTED = 12;
		public static final int EV_DISK_LOGICAL_STATE_UNFORMATTED = 13;
		/**
		 * INVALID is 14, inside the 0..18 range, with REQUESTED_BYPASS and later states after it,
		 * so a bounds check does not filter it out.
		 */
		public static final int EV_DISK_LOGICAL_STATE_INVALID = 14;
		public static final int EV_DISK_LOGICAL_STATE_REQUESTED_BYPASS = 15;
		public static final int EV_DISK_LOGICAL_STATE_PROBATION = 16;
		public static final int EV_DISK_LOGICAL_STATE_PROACTIVE_COPYING = 17;
		public static final int EV_DISK_LOGICAL_STATE_PROACTIVE_DESTINATION = 18;
		public static final int EV_DISK_LOGICAL_STATE_MAX = 19;
	}

	/** Device types */
	public static final class EV_DEVICE_TYPE
	{
		public static final int EV_DEVICE_TYPE_MIN          = -1;
		public static final int EV_DEVICE_TYPE_DISK         = 0;
		public static final int EV_DEVICE_TYPE_CHASSIS      = 1;
		public static final int EV_DEVICE_TYPE_FAN          = 2;
		public static final int EV_DEVICE_TYPE_POWER        = 3;
		public static final int EV_DEVICE_TYPE_SP           = 4;
		public static final int EV_DEVICE_TYPE_BATTERY      = 5;
		public static final int EV_DEVICE_TYPE_RESERVED     = 6;
		public static final int EV_DEVICE_TYPE_AC_BOX       = 7;
		public static final int EV_DEVICE_TYPE_PCMCIA       = 8;
		public static final int EV_DEVICE_TYPE_LCC          = 9;
		public static final int EV_DEVICE_TYPE_SPS          = 10;
		public static final int EV_DEVICE_TYPE_ENCLOSURE    = 11;
		/**
		 * INVALID is 12, which lies inside the exclusive bounds -1 and 21, so a bounds check alone
		 * accepts it. The types after it, 13..20, are real types.
		 */
		public static final int EV_DEVICE_TYPE_INVALID      = 12;
		public static final int EV_DEVICE_TYPE_NVRAM_CARD   = 13;
		public static final int EV_DEVICE_TYPE_SP_SUB       = 14;
		public static final int EV_DEVICE_TYPE_EXPANDABLE_SP= 15;
		public static final int EV_DEVICE_TYPE_PERSONALITY_CARD	= 16;
		public static final int EV_DEVICE_TYPE_INTERPOSER	= 17;
		public static final int EV_DEVICE_TYPE_IOMODULE		= 18;
		public static final int EV_DEVICE_TYPE_IOCARRIER	= 19;
		public static final int EV_DEVICE_TYPE_SSC				= 20;

		public static final int EV_DEVICE_TYPE_MAX          = 21;
	}
	
	/**
	 * This group has no MAX constant, so there is no bound to range-check against.
	 */
	public static final class EV_DEVICEMAP_STATE
	{
		public static final int EV_DEVICEMAP_INVALID           = -1;
		public static final int EV_DEVICEMAP_NORMAL            = 0;
		public static final int EV_DEVICE_BELOW_NOEXST         = 1;
		public static final int EV_DEVICE_NAME                 = 2;
		public static final int EV_NO_CONSUMERS                = 3;
		public static final int EV_EXTRA_CONSUMERS             = 4;
		public static final int EV_EXTRA_FILTER                = 5;
		public static final int EV_NO_DEVICE_ABOVE             = 6;
	}

// Nested classes that hold named integer constants for disk, DMF, drive, flex port,
// feature, file transfer and host states.
    public static final class EV_EI_STATUS_TYPE {
		//todo: description vs user displayed string
		public static final int EV_EI_STATUS_TYPE_INVALID = -1;
		/**
		 * VALID and the values after it are distinct single bits. INVALID is -1, which has every
		 * bit set, so a bitwise test on a status holding INVALID would report every flag at once;
		 * compare it with == first.
		 */
		public static final int EV_EI_STATUS_TYPE_UNINITIALIZED = 0x0000;
		public static final int EV_EI_STATUS_TYPE_VALID = 0x0001;
		public static final int EV_EI_STATUS_TYPE_UNSUPPORTED = 0x0002;
		public static final int EV_EI_STATUS_TYPE_FAILED = 0x0004;
		public static final int EV_EI_STATUS_TYPE_NOT_PRESENT = 0x0008;
		public static final int EV_EI_STATUS_TYPE_TOO_SMALL = 0x0010;
	} 

    public static final class EV_DISK_STATE_BITMAP_VALUES {
		/**
		 * INVALID is 0, so testing it with & always yields 0; check it with == instead. The other
		 * values are single bits that can be ORed into one state word. The highest is 0x00800000,
		 * well below the int sign bit.
		 */
		public static final int EV_DISK_STATE_BITMAP_INVALID = 0x00000000;
		public static final int EV_DISK_STATE_BITMAP_REMOVED = 0x00000001;
		public static final int EV_DISK_STATE_BITMAP_POWERUP = 0x00000002;
		/**
		 * Bits 0x04 and 0x08 are not assigned in this set.
		 */
		public static final int EV_DISK_STATE_BITMAP_FORMAT = 0x00000010;
		public static final int EV_DISK_STATE_BITMAP_BINDING = 0x00000020;
		public static final int EV_DISK_STATE_BITMAP_BIND = 0x00000040;
		public static final int EV_DISK_STATE_BITMAP_ASSIGN = 0x00000080;
		public static final int EV_DISK_STATE_BITMAP_ENABLED = 0x00000100;
		public static final int EV_DISK_STATE_BITMAP_REBUILD = 0x00000200;
		public static final int EV_DISK_STATE_BITMAP_EQUALIZE = 0x00000400;
		public static final int EV_DISK_STATE_BITMAP_UNSUPPORTED = 0x00000800;
		public static final int EV_DISK_STATE_BITMAP_UNFORMATTED = 0x00001000;
		public static final int EV_DISK_STATE_BITMAP_EXPANDING = 0x00002000;
		public static final int EV_DISK_STATE_BITMAP_HS_STANDBY = 0x00004000;
		public static final int EV_DISK_STATE_BITMAP_ZEROING = 0x00008000;
		public static final int EV_DISK_STATE_BITMAP_REQUESTED_BYPASS = 0x00010000;
		public static final int EV_DISK_STATE_BITMAP_PROBATION = 0x00020000;
		public static final int EV_DISK_STATE_BITMAP_PROACTIVE_COPY = 0x00040000;
		public static final int EV_DISK_STATE_BITMAP_FOREIGN = 0x00080000;
		public static final int EV_DISK_STATE_BITMAP_CRITICAL = 0x00100000;
		public static final int EV_DISK_STATE_BITMAP_MISSING = 0x00200000;
		public static final int EV_DISK_STATE_BITMAP_NEEDS_REBUILD = 0x00400000;
		public static final int EV_DISK_STATE_BITMAP_FLT_LED = 0x00800000;
	}

    public static final class EV_ELEMENT_SIZE {
        public final static int EV_ELEMENT_SIZE_INVALID = 0x0000;
        /**
         * 0x0080 is 128 and 0x0400 is 1024, so the high-bandwidth size is eight times the default.
         */
        public final static int EV_ELEMENT_SIZE_DEFAULT = 0x0080;
        public final static int EV_ELEMENT_SIZE_HIGH_BANDWIDTH = 0x0400;
    }

    /**
     * Valid types run 0 to 13, and MAX (14) is one past the last, so it works as an array length
     * or loop bound. A new type goes at 14 and MAX moves up. INVALID (-1) lies outside the range,
     * while UNKNOWN (3) is an ordinary member inside it.
     */
    public static final class EV_DRIVE_TYPE {
		public static final int EV_DRIVE_TYPE_INVALID = -1;
		public static final int EV_DRIVE_TYPE_FIBRE_CHANNEL = 0;
		public static final int EV_DRIVE_TYPE_SERIAL_ATA = 1;
		public static final int EV_DRIVE_TYPE_SERIAL_ATA2 = 2;
		public static final int EV_DRIVE_TYPE_UNKNOWN = 3;
		public static final int EV_DRIVE_TYPE_NORTHSTAR_SATA = 4;
		public static final int EV_DRIVE_TYPE_SAS = 5;
		public static final int EV_DRIVE_TYPE_FC_SSD = 6;
		public static final int EV_DRIVE_TYPE_SATA2_SSD = 7;
		public static final int EV_DRIVE_TYPE_SATA_FLASH = 8;
		public static final int EV_DRIVE_TYPE_SAS_FLASH = 9;
		public static final int EV_DRIVE_TYPE_NL_SAS = 10;
		public static final int EV_DRIVE_TYPE_SAS_FLASH_2 = 11;
		public static final int EV_DRIVE_TYPE_SAS_FLASH_3 = 12;
		public static final int EV_DRIVE_TYPE_SAS_FLASH_4 = 13;
		public static final int EV_DRIVE_TYPE_MAX = 14;
    }

	/**
	 * Here and in the other flex port classes, MAX is one past the last real value and INVALID is
	 * -1, outside the range 0 to MAX-1.
	 */
	public static final class EV_FLEX_PORT_USAGE {
		public static final int EV_FLEX_PORT_USAGE_INVALID = -1;
		public static final int EV_FLEX_PORT_USAGE_UNINITIALIZED = 0;
		public static final int EV_FLEX_PORT_USAGE_SPECIAL = 1;
		public static final int EV_FLEX_PORT_USAGE_NORMAL = 2;
		public static final int EV_FLEX_PORT_USAGE_MAX = 3;
	}

	public static final class EV_FLEX_PORT_STATE {
		public static final int EV_FLEX_PORT_STATE_INVALID = -1;
		public static final int EV_FLEX_PORT_STATE_UNINITIALIZED = 0;
		public static final int EV_FLEX_PORT_STATE_UNKNOWN = 1;
		public static final int EV_FLEX_PORT_STATE_EMPTY = 2;
		public static final int EV_FLEX_PORT_STATE_MISSING = 3;
		public static final int EV_FLEX_PORT_STATE_FAULTED = 4;
		public static final int EV_FLEX_PORT_STATE_ENABLED = 5;
		public static final int EV_FLEX_PORT_STATE_UNAVAILABLE = 6;
		public static final int EV_FLEX_PORT_STATE_DISABLED = 7;
		public static final int EV_FLEX_PORT_STATE_MAX = 8;
	}

	public static final class EV_FLEX_PORT_ROLE {
		public static final int EV_FLEX_PORT_ROLE_INVALID = -1;
		public static final int EV_FLEX_PORT_ROLE_UNKNOWN = 0;
		public static final int EV_FLEX_PORT_ROLE_FE = 1;
		public static final int EV_FLEX_PORT_ROLE_BE = 2;
		public static final int EV_FLEX_PORT_ROLE_MAX = 3;
	}

	public static final class EV_FLEX_PORT_SUBSTATE {
		public static final int EV_FLEX_PORT_SUBSTATE_INVALID = -1;
		public static final int EV_FLEX_PORT_SUBSTATE_UNINITIALIZED = 0;
		public static final int EV_FLEX_PORT_SUBSTATE_SFP_NOT_PRESENT = 1;
		public static final int EV_FLEX_PORT_SUBSTATE_IOM_NOT_PRESENT = 2;
		public static final int EV_FLEX_PORT_SUBSTATE_PORT_NOT_PRESENT = 3;
		public static final int EV_FLEX_PORT_SUBSTATE_MISSING_SFP = 4;
		public static final int EV_FLEX_PORT_SUBSTATE_MISSING_IOM = 5;
		public static final int EV_FLEX_PORT_SUBSTATE_INCORRECT_SFP = 6;
		public static final int EV_FLEX_PORT_SUBSTATE_INCORRECT_IOM = 7;
		public static final int EV_FLEX_PORT_SUBSTATE_SFP_READ_ERROR = 8;
		public static final int EV_FLEX_PORT_SUBSTATE_UNSUPPORTED_SFP = 9;
		public static final int EV_FLEX_PORT_SUBSTATE_IOM_READ_ERROR = 10;
		public static final int EV_FLEX_PORT_SUBSTATE_EXCEEDED_MAX_LIMITS = 11;
		public static final int EV_FLEX_PORT_SUBSTATE_IOM_POWERED_OFF = 12;
		public static final int EV_FLEX_PORT_SUBSTATE_UNSUPPORTED_IOM = 13;
		public static final int EV_FLEX_PORT_SUBSTATE_GOOD = 14;
		public static final int EV_FLEX_PORT_SUBSTATE_DB_READ_ERROR = 15;
		public static final int EV_FLEX_PORT_SUBSTATE_FAULTED_SFP = 16;
		public static final int EV_FLEX_PORT_SUBSTATE_HW_FAULT = 17;
		public static final int EV_FLEX_PORT_SUBSTATE_UNAVAILABLE = 18;
		public static final int EV_FLEX_PORT_SUBSTATE_DISABLED_USER_INIT = 19;
		public static final int EV_FLEX_PORT_SUBSTATE_DISABLED_ENCRYPTION_REQ = 20;
		public static final int EV_FLEX_PORT_SUBSTATE_DISABLED_HARDWARE_FLT = 21;
		/**
		 * 22 real substates, numbered 0 to 21.
		 */
		public static final int EV_FLEX_PORT_SUBSTATE_MAX = 22;
	}

    public static final class EV_FILE_TRANSFER_ACTION_TYPE {
		public final static int EV_FILE_TRANSFER_ACTION_TYPE_DELETE = 0;
		public final static int EV_FILE_TRANSFER_ACTION_TYPE_GETFILE = 1;
		public final static int EV_FILE_TRANSFER_ACTION_TYPE_PUTFILE = 2;
		public final static int EV_FILE_TRANSFER_ACTION_TYPE_ADD_PATH = 3;//You cannot add a path with this value for unified systems.
		public final static int EV_FILE_TRANSFER_ACTION_TYPE_UNSUPPORTED = 4;//unified
    }

    /**
     * Unlike the classes that use -1, INVALID here is the value after the last real one, 4, so a
     * check for -1 will not catch it. The same holds for the host port status, destination action,
     * description change and environment change classes.
     */
    public static final class EV_FILETRANSFERSA_ARRAY_PATH_TYPE {
		public final static int EV_FILETRANSFERSA_ARRAY_PATH_TYPE_DUMP = 0;
		public final static int EV_FILETRANSFERSA_ARRAY_PATH_TYPE_LOG = 1;
		public final static int EV_FILETRANSFERSA_ARRAY_PATH_TYPE_NDU = 2;
		public final static int EV_FILETRANSFERSA_ARRAY_PATH_TYPE_ARCHIVE = 3;
		public final static int EV_FILETRANSFERSA_ARRAY_PATH_TYPE_INVALID = 4;
    }

	public static final class EV_DMF_STATUS_TYPE {
		public final static int EV_DMF_STATUS_TYPE_SESSION_SUCCESS = 0;
		public final static int EV_DMF_STATUS_TYPE_SESSION_COMPLETED = 1;
		public final static int EV_DMF_STATUS_TYPE_SESSION_NOT_STARTED = 2;

		/**
		 * From here on the status codes are large, sparse values, unlike 0 to 2 above. They cannot
		 * index an array and must be matched with == or a switch.
		 */
		public final static int EV_DMF_STATUS_TYPE_SESSION_QUEUED = 0x712a000d;
		public final static int EV_DMF_STATUS_TYPE_SESSION_ACTIVE = 0x712a0014;
		public final static int EV_DMF_STATUS_TYPE_SESSION_PARTIALLY_ACTIVE = 0x712a0015;
		public final static int EV_DMF_STATUS_TYPE_SESSION_PAUSED = 0x712a0016;
		public final static int EV_DMF_STATUS_TYPE_SESSION_PARTIALLY_PAUSED = 0x712a0017;
		public final static int EV_DMF_STATUS_TYPE_SESSION_ABORTED = 0x712a0018;
		public final static int EV_DMF_STATUS_TYPE_SESSION_FAILED = 0x712a0019;
		public final static int EV_DMF_STATUS_TYPE_SESSION_PARTIALLY_FAILED = 0x712a001a;
		/**
		 * Same value as EV_DMF_PEER_STATE.EV_DMF_STATUS_TYPE_PEER_ALIVE, so the two must change
		 * together. A single switch mixing constants from both classes cannot name both.
		 */
		public final static int EV_DMF_STATUS_TYPE_SESSION_PEER_ALIVE = 0x712a001b;
		public final static int EV_DMF_STATUS_TYPE_SESSION_INVALID = 0x712a001c;	// Cannot detect the overall session status.

		public final static int EV_DMF_STATUS_TYPE_RESTART_ON_AUTO_RECOVERY_FAILED = 0x712ac055; // Status indicates site A and B failed to recover a
                                                               // session by altering destination digest during a shutdown.

		public final static int EV_DMF_STATUS_TYPE_SESSION_AUTO_RECOVERY_IN_PROGRESS = 0x712a002b;

		public final static int EV_DMF_STATUS_TYPE_COPY_RECOVERY_IN_PROGRESS_WAITING_ON_TRESPASS = 0x712a002f; // paused, waiting on trespass

		public final static int EV_DMF_STATUS_TYPE_SESSION_HALTED_ON_REBOOT = 0x712a8033; // paused due to reboot/sp down. 

		public final static int EV_DMF_STATUS_TYPE_SESSION_MISSING_DEVICE = 0x712ac007; // failed with missing device 

		public final static int EV_DMF_STATUS_TYPE_BAD_BLOCK_ENCOUNTERED = 0x712ac015; // source has a bad block

		public final static int EV_DMF_STATUS_TYPE_SESSION_INITIAL_COPY_REQUIRED = 0x712ac035;
		public final static int EV_DMF_STATUS_TYPE_SESSION_INCONSISTENT = 0x712ac046;
	}

	public static final class EV_DMF_PERCENT_COMPLETE_ERROR {
		//Note: CopyPercentComplete control provides an error state by setting the percentage to >100  (can only be surfaced from the client code
		
		// todo: localize the numeric constants defined below
		public final static int EV_DMF_NO_SESSION_ACTIVE = 999;
		/**
		 * Valid percentages are 0 to 100, and both error codes lie above that range. A caller has
		 * to test for values over 100 before showing the number as a percentage.
		 */
		public final static int EV_DMF_UNKNOWN_COPY_LENGTH = 1000;
	}

	public static final class EV_DMF_PEER_STATE {
		 /**
		  * Shares 0x712a001b with EV_DMF_STATUS_TYPE_SESSION_PEER_ALIVE, so a value read from a
		  * session status field matches either constant.
		  */
		 public final static int EV_DMF_STATUS_TYPE_PEER_ALIVE = 0x712a001b;
		 public final static int EV_DMF_STATUS_TYPE_PEER_DEAD  = 0x712a8034;
	}
	/**
	 * MAX (3) is the count of real statistic kinds, 0 to 2.
	 */
	public static final class EV_EI_STATISTICS_TYPE {
		public static final int EV_EI_STATISTICS_TYPE_INVALID = -1;
		public static final int EV_EI_STATISTICS_TYPE_AVERAGE = 0;
		public static final int EV_EI_STATISTICS_TYPE_CURRENT = 1;
		public static final int EV_EI_STATISTICS_TYPE_MAXIMUM = 2;
		public static final int EV_EI_STATISTICS_TYPE_MAX = 3;
	}    

    /**
     * Values run 0 to 17 with no gaps; this class has no MAX or INVALID entry.
     */
    public static final class EV_FEATURE_SUPPORT {
		public static final int EV_FEATURE_SUPPORT_ISCSI = 0;
		public static final int EV_FEATURE_SUPPORT_COMBO = 1;
		public static final int EV_FEATURE_SUPPORT_PORT_TYPE = 2;
		public static final int EV_FEATURE_SUPPORT_PORT_SPEED = 3;
		public static final int EV_FEATURE_SUPPORT_ISCSI_ALIAS = 4;
		public static final int EV_FEATURE_SUPPORT_ISCSI_I18N_ERRORCODE = 5;
		public static final int EV_FEATURE_SUPPORT_ISCSI_MTU = 6;
		public static final int EV_FEATURE_SUPPORT_SAN_COPY_PROVIDER = 7;
		public static final int EV_FEATURE_SUPPORT_ISCSI_INITIATOR = 8;
		public static final int EV_FEATURE_SUPPORT_IPV6 = 9;
		public static final int EV_FEATURE_SUPPORT_VLAN = 10;
		public static final int EV_FEATURE_SUPPORT_VPORT = 11;
		public static final int EV_FEATURE_SUPPORT_LDAP = 12;
		public static final int EV_FEATURE_SUPPORT_MPIO = 13;
		public static final int EV_FEATURE_SUPPORT_AUTOTIERING = 14;
		public static final int EV_FEATURE_SUPPORT_FCOE = 15;
		public static final int EV_FEATURE_SUPPORT_DORADO_SP_CACHE = 16;
		public static final int EV_FEATURE_SUPPORT_DNS = 17;
	}
    
    public static final class EV_HOST_PORT_STATUS
    {
		public static final int EV_HOST_PORT_STATUS_ALL = 0;
		public static final int EV_HOST_PORT_STATUS_MIXED = 1;
		public static final int EV_HOST_PORT_STATUS_NONE = 2;
		public static final int EV_HOST_PORT_STATUS_INVALID = 3;
    }    
    
	public static final class EV_HOST_PROPERTIES
	{
		public static final int EV_HOST_PROPERTIES_UNKNOWN_IP_ADDRESS = 0;
		public static final int EV_HOST_PROPERTIES_MANUALLY_REGISTERED_HOST = 1;
		public static final int EV_HOST_PROPERTIES_AUTOMANAGE_ENABLE = 2; // if auto mode is existing, and then turned off or rebooted
		public static final int EV_HOST_PROPERTIES_AUTOMANAGE_DISABLE = 3;
		public static final int EV_HOST_PROPERTIES_AUTOMANAGE_ENABLE_ONCE_ONLY = 4;// if manual mode is existing before auto management
	}

    public static final class EV_DMF_DESTINATION_FAILURE_TYPE
    {
		// Session state codes for a copy destination.
		
		public static final int EV_DMF_DESTINATION_COPY_NOERROR = 0;
		public static final int EV_DMF_DESTINATION_TRESSPASS = 0x712ac025;
		/**
		 * Differs by one from EV_DMF_STATUS_TYPE_SESSION_INITIAL_COPY_REQUIRED (0x712ac035), and
		 * INCONSISTENT here (0x712ac047) differs by one from the session one (0x712ac046).
		 * Destination codes must be compared against this class, not the session status class.
		 */
		public static final int EV_DMF_DESTINATION_INITIAL_COPY_REQUIRED = 0x712ac034;
		public static final int EV_DMF_DESTINATION_INCONSISTENT = 0x712ac047;
		public static final int EV_DMF_DESTINATION_COPY_ERROR = 0x712ac048;
		public static final int EV_DMF_DESTINATION_COPY_ERROR_INVALID = 0x712ac049;
    } 

   public static final class EV_DMF_DESTINATION_ACTION_TYPE
   {
		// Destination actions performed on session information.
	   	public final static int EV_DMF_DESTINATION_ACTION_TYPE_ADD = 0;
		public final static int EV_DMF_DESTINATION_ACTION_TYPE_REMOVE = 1;
		public final static int EV_DMF_DESTINATION_ACTION_TYPE_SET_START_BLK = 2;
		public final static int EV_DMF_DESTINATION_ACTION_TYPE_SET_START_BLK_ALL = 3;
		public final static int EV_DMF_DESTINATION_ACTION_TYPE_INVALID = 4;
   }

	public static final class EV_DMF_DESC_CHANGE_TYPE {
		public final static int EV_DMF_DESC_CHANGE_TYPE_CREATE = 0;
		public final static int EV_DMF_DESC_CHANGE_TYPE_MODIFY = 1;
		public final static int EV_DMF_DESC_CHANGE_TYPE_REMOVE = 2;
		public final static int EV_DMF_DESC_CHANGE_TYPE_REMOVE_ALL = 3;
		public final static int EV_DMF_DESC_CHANGE_TYPE_START = 4;
		public final static int EV_DMF_DESC_CHANGE_TYPE_RESTART = 5;
		public final static int EV_DMF_DESC_CHANGE_TYPE_ABORT = 6;
		public final static int EV_DMF_DESC_CHANGE_TYPE_PAUSE = 7;
		public final static int EV_DMF_DESC_CHANGE_TYPE_RESUME = 8;
		public final static int EV_DMF_DESC_CHANGE_TYPE_THROTTLE = 9;
		public final static int EV_DMF_DESC_CHANGE_TYPE_TRESPASS = 10;
		public final static int EV_DMF_DESC_CHANGE_TYPE_MARK = 11;
		public final static int EV_DMF_DESC_CHANGE_TYPE_UNMARK = 12;
		public final static int EV_DMF_DESC_CHANGE_TYPE_BULKCOPY = 13;
		public final static int EV_DMF_DESC_CHANGE_TYPE_BULKCOPY_ALL = 14;
		public final static int EV_DMF_DESC_CHANGE_TYPE_FULLCOPY = 15;
		public final static int EV_DMF_DESC_CHANGE_TYPE_START_FULLCOPY = 16;
		public final static int EV_DMF_DESC_CHANGE_TYPE_MODIFY_COPYTYPE = 17;
		public final static int EV_DMF_DESC_CHANGE_TYPE_MODIFY_GRANULARITY = 18; //updates timeout and granularity
		public final static int EV_DMF_DESC_CHANGE_TYPE_INVALID = 19;
	}

	public static final class EV_DMF_ENVIRON_CHANGE_TYPE {
		public final static int EV_DMF_ENVIRON_CHANGE_TYPE_SESSION_MAX = 0;
		public final static int EV_DMF_ENVIRON_CHANGE_TYPE_NUM_BUFFERS = 1;
		public final static int EV_DMF_ENVIRON_CHANGE_TYPE_BUFFER_SIZE = 2;
		public final static int EV_DMF_ENVIRON_CHANGE_TYPE_CHECKPOINT = 3;
		public final static int EV_DMF_ENVIRON_CHANGE_TYPE_INVALID = 4;
	}
	
	public final static class EV_HBA_PORT_TYPE {
		public final static int EV_HBA_PORT_TYPE_INVALID = 0;
		/**
		 * INVALID and UNINITIALIZED are both 0, so a stored value cannot tell them apart. One
		 * switch also cannot list both as case labels, because Java rejects duplicate case
		 * constants.
		 */
		public final static int EV_HBA_PORT_TYPE_UNINITIALIZED = 0;
		public final static int EV_HBA_PORT_TYPE_FIBRE = 1;
		public final static int EV_HBA_PORT_TYPE_iSCSI = 2;
		public final static int EV_HBA_PORT_TYPE_FCOE = 3;
		public final static int EV_HBA_PORT_TYPE_SAS = 4;
		public final static int EV_HBA_PORT_TYPE_MAX = 5;
	}
	
	public final static class EV_FAMILY_ID {

		public static final int EV_AC_ACBEL_OCTANE = 0xb002900;
		public static final int EV_AC_ACBEL_BLASTOFF = 0xb002a00;
		public static final int EV_AC_ACBEL_OPTIMUS = 0xb003100;
		public static final int EV_AC_FLEXPOWER_BLASTOFF = 0xb003400;
		public static final int EV_AC_FLEXPOWER_OPTIMUS = 0xb003600;
	}    
	
	/**
	 * Codes fit in one unsigned byte but are not in numeric order: USESYSTEMTYPE (0x80) sits among
	 * the 0x1x codes. Stored in a Java byte, 0x80 becomes -128 and 0xff becomes -1, so reading one
	 * back needs & 0xFF before comparing. The set has gaps and cannot be treated as a dense range.
	 */
	public final static class EV_HBAPORT_INITIATOR_TYPE {
		public final static int EV_HBAPORT_INITIATOR_TYPE_SYSTEM_DEFAULT = 0x00;
		public final static int EV_HBAPORT_INITIATOR_TYPE_HP_AUTOTRESSPASS = 0x02;
		public final static int EV_HBAPORT_INITIATOR_TYPE_FIBRE_OPEN_CLARIION = 0x03;
		public final static int EV_HBAPORT_INITIATOR_TYPE_SGI = 0x09;
		public final static int EV_HBAPORT_INITIATOR_TYPE_HP_NO_AUTOTRESSPASS = 0x0A;
		/**
		 * The 0X and 0x prefixes mean the same in Java.
		 */
		public final static int EV_HBAPORT_INITIATOR_TYPE_DELL = 0X13;
		public final static int EV_HBAPORT_INITIATOR_TYPE_FUJITSU_SIEMENS = 0X16;
		public final static int EV_HBAPORT_INITIATOR_TYPE_CLARIIONARRAY = 0x18;
		public final static int EV_HBAPORT_INITIATOR_TYPE_CLARIIONARRAY_ENABLED = 0x19;
		public final static int EV_HBAPORT_INITIATOR_TYPE_CLARIIONARRAY_NONCMI = 0x1a;
		public final static int EV_HBAPORT_INITIATOR_TYPE_USESYSTEMTYPE = 0x80;
		public final static int EV_HBAPORT_INITIATOR_TYPE_HP_SAUNA = 0x1b;
		public final static int EV_HBAPORT_INITIATOR_TYPE_TRU64 = 0x1c;
		public final static int EV_HBAPORT_INITIATOR_TYPE_HP_ALT_SYSTEM = 0x1d;
		public final static int EV_HBAPORT_INITIATOR_TYPE_HP_ALT2_SYSTEM = 0x1e;
		public final static int EV_HBAPORT_INITIATOR_TYPE_RECOVERPOINT_APPLIANCE = 0x1f;
		public final static int EV_HBAPORT_INITIATOR_TYPE_CELERRA = 0x20;
		public final static int EV_HBAPORT_INITIATOR_TYPE_INVALID = 0xff;
	}

/**
 * Each nested class groups one set of int codes. The numbers overlap freely between classes (0, 1
 * and 2 mean something different in nearly every group), so a value is only meaningful next to the
 * class it came from.
 */

    /**
     * A to M take 1 to 13, and UNKNOWN takes 0, so MAX (14) is one past the last group and also
     * the number of codes from 0 up. An array sized by MAX is indexed 0 to 13. INVALID (-1) falls
     * outside that range and must be tested before indexing.
     */
    public final static class EV_IOM_GROUP {
        public final static int EV_IOM_GROUP_INVALID            = -1;
        public final static int EV_IOM_GROUP_UNKNOWN            = 0;
        public final static int EV_IOM_GROUP_A                  = 1;
        public final static int EV_IOM_GROUP_B                  = 2;
        public final static int EV_IOM_GROUP_C                  = 3;
        public final static int EV_IOM_GROUP_D                  = 4;
        public final static int EV_IOM_GROUP_E                  = 5;
        public final static int EV_IOM_GROUP_F                  = 6;
        public final static int EV_IOM_GROUP_G                  = 7;
        public final static int EV_IOM_GROUP_H                  = 8;
        public final static int EV_IOM_GROUP_I                  = 9;
        public final static int EV_IOM_GROUP_J                  = 10;
        public final static int EV_IOM_GROUP_K                  = 11;
        public final static int EV_IOM_GROUP_L                  = 12;
        public final static int EV_IOM_GROUP_M                  = 13;
        /**
         * Adding a group means inserting it before this line and raising MAX to stay one past it.
         */
        public final static int EV_IOM_GROUP_MAX                = 14;
    }

    /**
     * NO_CHANGE (-2) and INVALID (-1) both lie below NONE, outside 0 to MAX-1. A check of 0 <= v <
     * MAX rejects both, so NO_CHANGE needs its own test where it is accepted.
     */
    public final static class EV_IPV6_MODE {
        public final static int EV_IPV6_MODE_NO_CHANGE          = -2;
        public final static int EV_IPV6_MODE_INVALID            = -1;
        public final static int EV_IPV6_MODE_NONE               = 0;
        public final static int EV_IPV6_MODE_AUTOMATIC          = 1;
        public final static int EV_IPV6_MODE_MANUAL             = 2;
        public final static int EV_IPV6_MODE_MAX                = 3;
    }

    /**
     * The codes are not contiguous (0, 5, 6), so they cannot index a three-slot array. Also, 5 and
     * 6 here do not mean what 5 and 6 mean in EV_LUN_STATE.
     */
    public final static class EV_LUN_CURRENT_STATE {
        public final static int EV_LUN_CURRENT_STATE_NO_LUN     =   0;
        public final static int EV_LUN_CURRENT_STATE_ENABLED    =   5;
        public final static int EV_LUN_CURRENT_STATE_DEGRADED   =   6;
    }

    public final static class EV_LUN_GENERAL_CONSTANTS {
        /**
         * A total divided by these gives 200 / 2 = 100 for the mirrored divisor and 200 / 1 = 200
         * for the default.
         */
        public final static int EV_LUN_TOTAL_CAPACITY_DIVISOR_MIRRORED = 2;
        public final static int EV_LUN_TOTAL_CAPACITY_DIVISOR_DEFAULT = 1;
    }

    public final static class EV_LUN_NUMBERS {
        public final static int EV_LUN_NUMBER_MAX = 32;
        public final static int EV_LUN_NUMBER_INVALID = 33;            // EV_LUN_NUMBER_MAX+1
    }

    /**
     * INVALID (3) sits below MAX (4), so a range check against MAX alone still accepts it.
     */
    public final static class EV_LUN_PREFETCH_TYPE {
        public final static int EV_LUN_PREFETCH_TYPE_NONE       =   0;
        public final static int EV_LUN_PREFETCH_TYPE_CONSTANT   =   1;
        public final static int EV_LUN_PREFETCH_TYPE_VARIABLE   =   2;
        public final static int EV_LUN_PREFETCH_TYPE_INVALID    =   3;
        public final static int EV_LUN_PREFETCH_TYPE_MAX        =   4;
    }

    /**
     * INVALID is 0, so a zeroed field reads as invalid rather than as a RAID type. Real types run
     * 1 to 12, and MAX (13) is one past MIXED.
     */
    public final static class EV_LUN_RAID_TYPE {
        public final static int EV_LUN_RAID_TYPE_INVALID        =    0;
        public final static int EV_LUN_RAID_TYPE_RAID5          =    1;
        public final static int EV_LUN_RAID_TYPE_DISK           =    2;
        public final static int EV_LUN_RAID_TYPE_RAID1          =    3;
        public final static int EV_LUN_RAID_TYPE_RAID0          =    4;
        public final static int EV_LUN_RAID_TYPE_RAID3          =    5;
        public final static int EV_LUN_RAID_TYPE_HOT_SPARE      =    6;
        public final static int EV_LUN_RAID_TYPE_RAID1_0        =    7;
        public final static int EV_LUN_RAID_TYPE_RAIDHI5        =    8;
        public final static int EV_LUN_RAID_TYPE_LOGHI5         =    9;
        public final static int EV_LUN_RAID_TYPE_UNKNOWN        =    10;
        public final static int EV_LUN_RAID_TYPE_RAID6          =    11;
        public final static int EV_LUN_RAID_TYPE_MIXED          =    12; // A metalun with mixed raid types
        public final static int EV_LUN_RAID_TYPE_MAX            =    13;
        /**
         * UNBOUND (255) lies above MAX, so a range check against MAX rejects it. Code that must
         * accept unbound LUNs has to test for this value first.
         */
        public final static int EV_LUN_RAID_TYPE_UNBOUND        =    255;
    }

    /**
     * These five values line up with the first five of EV_LUN_STATE (0 no LUN, 1 binding, 2
     * unassigned, 3 this SP, 4 peer SP), so renumbering one group without the other breaks that
     * match.
     */
    public final static class EV_LUN_BIND_STATE {
        public final static int EV_LUN_BIND_STATE_NO_LUN            =    0;
        public final static int EV_LUN_BIND_STATE_BINDING           =    1;
        public final static int EV_LUN_BIND_STATE_NOT_ASSIGNED      =    2;
        public final static int EV_LUN_BIND_STATE_ASSIGNED_THIS_SP  =    3;
        public final static int EV_LUN_BIND_STATE_ASSIGNED_PEER_SP  =    4;
    }

    /**
     * MAXIMUM (11) is one past DEVICEMAP_CORRUPT, and it must move if a state is added.
     */
    public final static class EV_LUN_STATE {
        public final static int EV_LUN_STATE_NO_LUN                    =    0;
        public final static int EV_LUN_STATE_BINDING                    =    1;
        public final static int EV_LUN_STATE_BOUND_UNASSIGNED           =    2;
        public final static int EV_LUN_STATE_BOUND_THIS_SP              =    3;
        public final static int EV_LUN_STATE_BOUND_PEER_SP              =    4;
        public final static int EV_LUN_STATE_BOUND_THIS_SP_DEGRADED    =    5;
        public final static int EV_LUN_STATE_BOUND_PEER_SP_DEGRADED    =    6;
        public final static int EV_LUN_STATE_BOUND_UNASSIGNED_DEGRADED =    7;
        public final static int EV_LUN_STATE_TRANSITIONING             =    8;
        public final static int EV_LUN_STATE_QUEUED_BIND               =    9;
        public final static int EV_LUN_STATE_DEVICEMAP_CORRUPT        =    10;
        public final static int EV_LUN_STATE_MAXIMUM                   =    11;
    }

    /**
     * FLU (0) and SLU (1) share their numbers with EV_LUN_WWN_TYPE. Real types take 0 to 8, so
     * INVALID (9) also equals their count.
     */
    public final static class EV_LU_TYPE {
        public final static int EV_LU_TYPE_FLU                     =  0;
        public final static int EV_LU_TYPE_SLU                     =  1;
        public final static int EV_LU_TYPE_ALU                     =  2;
        public final static int EV_LU_TYPE_THINLU                  =  3;
        public final static int EV_LU_TYPE_FLU_INTERNAL            =  4;
        public final static int EV_LU_TYPE_MLU                     =  5;    // MetaLUN
        public final static int EV_LU_TYPE_DLU                     =  6;
        public final static int EV_LU_TYPE_CELERRADEVICE           =  7;
        public final static int EV_LU_TYPE_SNAPLU                  =  8;
        public final static int EV_LU_TYPE_INVALID                 =  9;   // This array be at the end of this list
    }

    /**
     * The only real modes are 0 and 1. The special codes take the top of the byte range (252 to
     * 255), and MAX (256) is the number of byte values, so a table indexed by the raw byte needs
     * 256 entries.
     */
    public final static class EV_MGMT_PORT_SPEED_DUPLEX_MODE {
        public final static int EV_MGMT_PORT_SPEED_DUPLEX_MODE_HALF  =     0;
        public final static int EV_MGMT_PORT_SPEED_DUPLEX_MODE_FULL           =   1;
        public final static int EV_MGMT_PORT_SPEED_DUPLEX_MODE_UNSPECIFIED  =  252;
        public final static int EV_MGMT_PORT_SPEED_DUPLEX_MODE_INVALID      =  253;
        public final static int EV_MGMT_PORT_SPEED_DUPLEX_MODE_INDETERMIN   =  254;
        public final static int EV_MGMT_PORT_SPEED_DUPLEX_MODE_NA           =  255;
        public final static int EV_MGMT_PORT_SPEED_DUPLEX_MODE_MAX          =  256;
    }

    /**
     * 0 means the shrink is allowed, and any other value names the reason it is not. A plain zero
     * test therefore answers the yes/no question.
     */
    public final static class EV_LU_CANNOT_SHRINK_WHY {
        public final static int EV_LU_CANNOT_SHRINK_WHY_CANSHRINK                =    0;
        public final static int EV_LU_CANNOT_SHRINK_WHY_PRIVATE                  =    1;
        public final static int EV_LU_CANNOT_SHRINK_WHY_CONSUMED                 =    2;
        public final static int EV_LU_CANNOT_SHRINK_WHY_OTHER_DRIVER             =    3;
        public final static int EV_LU_CANNOT_SHRINK_WHY_NOT_SUPPORTED_TYPE       =    4;
        public final static int EV_LU_CANNOT_SHRINK_WHY_IN_DCMIGRATION           =    5;
        public final static int EV_LU_CANNOT_SHRINK_WHY_DCMIGRATION_DONE         =    6;
    }

    public final static class EV_LU_DC_MIGRATION_STATE {
        public final static int EV_LU_MIGRATION_STATE_INIT       =    0;
        public final static int EV_LU_MIGRATION_STATE_NORMAL     =    1;
        public final static int EV_LU_MIGRATION_STATE_PREPARE    =    2;
        public final static int EV_LU_MIGRATION_STATE_DISABLED_IO=    3;
        public final static int EV_LU_MIGRATION_STATE_INPROGRESS =    4;
        public final static int EV_LU_MIGRATION_STATE_DONE       =    5;
    }

    /**
     * As with the shrink reasons, 0 means unbind is allowed, and a nonzero value gives the reason
     * it is refused.
     */
    public final static class EV_LU_CANNOT_UNBIND_WHY {
        public final static int EV_LU_CANNOT_UNBIND_WHY_CANUNBIND                =    0;
        public final static int EV_LU_CANNOT_UNBIND_WHY_PSM                      =    1;
        public final static int EV_LU_CANNOT_UNBIND_WHY_HOTSPARE                 =    2;
        public final static int EV_LU_CANNOT_UNBIND_WHY_CONSUMED                 =    3;
        public final static int EV_LU_CANNOT_UNBIND_WHY_STORAGEGROUP             =    4;
        public final static int EV_LU_CANNOT_UNBIND_WHY_DOUBLEDBFAULT            =    5;
        public final static int EV_LU_CANNOT_UNBIND_WHY_DCMIGRATION              =    6;
    }

    /**
     * FLU (0) and SLU (1) match EV_LU_TYPE. INVALID here is 2, while in EV_LU_TYPE it is 9.
     */
    public final static class EV_LUN_WWN_TYPE {
        public final static int EV_LUN_WWN_TYPE_FLU        =    0;
        public final static int EV_LUN_WWN_TYPE_SLU        =    1;
        public final static int EV_LUN_WWN_TYPE_INVALID    =    2;
    }

    /**
     * Real types run 0 to 15, so MAX (16) is both one past the last and the count. INVALID (-1)
     * lies outside any array sized by MAX.
     */
    public final static class EV_LCC_TYPE {
        public final static int EV_LCC_TYPE_INVALID                = -1;
        public final static int EV_LCC_TYPE_UNKNOWN                = 0;
        public final static int EV_LCC_TYPE_2G_FC                  = 1;
        public final static int EV_LCC_TYPE_2G_ATA                 = 2;
        public final static int EV_LCC_TYPE_2G_CTS                 = 3;
        public final static int EV_LCC_TYPE_4G_CTS                 = 4;
        public final static int EV_LCC_TYPE_6G_SAS_MAMBA           = 5;
        public final static int EV_LCC_TYPE_6G_SAS_VIPER           = 6;
        public final static int EV_LCC_TYPE_6G_SAS_DERRINGER       = 7;
        public final static int EV_LCC_TYPE_6G_SAS_VOYAGER_ICM     = 8;
        public final static int EV_LCC_TYPE_6G_SAS_VOYAGER_EE      = 9;
        public final static int EV_LCC_TYPE_6G_SENTRY_15           = 10;
        public final static int EV_LCC_TYPE_6G_SENTRY_25           = 11;
        public final static int EV_LCC_TYPE_6G_JETFIRE             = 12;
        public final static int EV_LCC_TYPE_6G_BEACHCOMBER_12      = 13;
        public final static int EV_LCC_TYPE_6G_BEACHCOMBER_25      = 14;
        public final static int EV_LCC_TYPE_6G_SAS_VIKING          = 15;
        public final static int EV_LCC_TYPE_MAX                    = 16;  // This array be at the end of this list
    }

    /**
     * INVALID takes slot 0, so an array sized by MAX (8) has room for all eight codes including
     * it.
     */
    public final static class EV_MEMORY_PARTITION_TYPE {
        public final static int EV_MEMORY_PARTITION_TYPE_INVALID            = 0;
        public final static int EV_MEMORY_PARTITION_TYPE_WRITE_CACHE        = 1;
        public final static int EV_MEMORY_PARTITION_TYPE_READ_CACHE         = 2;
        public final static int EV_MEMORY_PARTITION_TYPE_RAID_3             = 3;
        public final static int EV_MEMORY_PARTITION_TYPE_FLARE              = 4;
        public final static int EV_MEMORY_PARTITION_TYPE_FREE               = 5;
        public final static int EV_MEMORY_PARTITION_TYPE_EXTENDED           = 6;
        public final static int EV_MEMORY_PARTITION_TYPE_HI5_CACHE          = 7;
        public final static int EV_MEMORY_PARTITION_TYPE_MAX                = 8;  // Keep this type as the last type
    }

    /**
     * As with the partitions, INVALID is slot 0 and MAX (8) covers indexes 0 to 7.
     */
    public final static class EV_MEMORY_BANK_TYPE {
        public final static int EV_MEMORY_BANK_TYPE_INVALID              = 0;
        public final static int EV_MEMORY_BANK_TYPE_DPE_FRONT_END        = 1;
        public final static int EV_MEMORY_BANK_TYPE_DPE_BACK_END         = 2;
        public final static int EV_MEMORY_BANK_TYPE_DPE_CONTROL_RAM      = 3;
        public final static int EV_MEMORY_BANK_TYPE_ELMO                 = 4;
        public final static int EV_MEMORY_BANK_TYPE_PCMCIA               = 5;
        public final static int EV_MEMORY_BANK_TYPE_K2                   = 6;
        public final static int EV_MEMORY_BANK_TYPE_NVRAM                = 7;

        public final static int EV_MEMORY_BANK_TYPE_MAX                  = 8;  // Keep this type as the last type
    }

    /**
     * These codes start at 100, so they do not collide with EV_MLU_OPS_TYPE (0 to 14). Indexing a
     * table by them needs 100 subtracted first, for example RUNNING 101 becomes slot 1.
     */
    public final static class EV_MLU_OPS_STATE {
        public final static int EV_MLU_OPS_STATE_INVALID        = 100;
        public final static int EV_MLU_OPS_STATE_RUNNING        = 101;
        public final static int EV_MLU_OPS_STATE_COMPLETE       = 102;
        public final static int EV_MLU_OPS_STATE_ABORTED        = 103;
        public final static int EV_MLU_OPS_STATE_FAILED         = 104;
        public final static int EV_MLU_OPS_STATE_DESTROY        = 105;
        public final static int EV_MLU_OPS_STATE_DESTROYING     = 106;
        public final static int EV_MLU_OPS_STATE_ABORTING       = 107;
        public final static int EV_MLU_OPS_STATE_DEFAULT        = 108;
    }

    /**
     * 1 and 2 have no name here, so a dense table indexed by these codes has two unused slots.
     */
    public final static class EV_MLU_OPS_TYPE {
        public final static int EV_MLU_OPS_TYPE_INVALID                 = 0;
        public final static int EV_MLU_OPS_TYPE_FS_RECOVERY             = 3;
        public final static int EV_MLU_OPS_TYPE_VERIFY_POOL_RECOVERY    = 4;
        public final static int EV_MLU_OPS_TYPE_EXPAND                  = 5;
        public final static int EV_MLU_OPS_TYPE_SHRINK                  = 6;
        public final static int EV_MLU_OPS_TYPE_RECLAIM_STORAGE         = 7;
        public final static int EV_MLU_OPS_TYPE_RELOCATE_SLICE          = 8;
        public final static int EV_MLU_OPS_TYPE_PREPARING               = 9;
        public final static int EV_MLU_OPS_TYPE_OPTIMIZING              = 10;
        public final static int EV_MLU_OPS_TYPE_ATTACHING               = 11;
        public final static int EV_MLU_OPS_TYPE_DETACHING               = 12;
        public final static int EV_MLU_OPS_TYPE_RESTORING               = 13;
        public final static int EV_MLU_OPS_TYPE_DEFAULT                 = 14;
    }

    public final static class EV_MLU_RECOVERY_STATE {
        public final static int EV_MLU_RECOVERY_STATE_INVALID           = 0;
        public final static int EV_MLU_RECOVERY_STATE_ONLINE            = 1;
        public final static int EV_MLU_RECOVERY_STATE_ACTION_REQD       = 2;
        public final static int EV_MLU_RECOVERY_STATE_RECOV_REQD        = 3;
        public final static int EV_MLU_RECOVERY_STATE_RECOV_IN_PROG     = 4;
        public final static int EV_MLU_RECOVERY_STATE_UNRECOVERABLE     = 5;
        public final static int EV_MLU_RECOVERY_STATE_DEFAULT           = 6;
    }

    public final static class EV_MLU_RECOV_DATA_STATE {
        public final static int EV_MLU_RECOV_DATA_STATE_INVALID              = 0;
        public final static int EV_MLU_RECOV_DATA_STATE_NO_CORRUPTION        = 1;
        public final static int EV_MLU_RECOV_DATA_STATE_POSSIBLE_CORRUPTION  = 2;
        public final static int EV_MLU_RECOV_DATA_STATE_CORRUPTION_FOUND     = 3;
        public final static int EV_MLU_RECOV_DATA_STATE_DEFAULT              = 4;
    }

    /**
     * INVALID is 0, so a zeroed state reads as invalid rather than as a live state.
     */
    public final static class EV_MLU_STATE {
        public final static int EV_MLU_STATE_INVALID            = 0;
        public final static int EV_MLU_STATE_INITIALIZING       = 1;
        public final static int EV_MLU_STATE_READY              = 2;
        public final static int EV_MLU_STATE_FAULTED            = 3;
        public final static int EV_MLU_STATE_OFFLINE            = 4;
        public final static int EV_MLU_STATE_DESTROYING         = 5;
        public final static int EV_MLU_STATE_DEFAULT            = 6;
    }

    /**
     * There is no invalid code, and 0 is DIRECT_LUN, so a zeroed field reads as a direct LUN.
     */
    public final static class EV_MLU_TYPE {
        public final static int EV_MLU_TYPE_DIRECT_LUN          = 0;
        public final static int EV_MLU_TYPE_THIN_LUN            = 1;
        public final static int EV_MLU_TYPE_SNAP_LUN            = 2;
        public final static int EV_MLU_TYPE_DMLU                = 3;
    }

    /**
     * INVALID (-1) lies below NOT_PRESENT (0), and MAX (12) is one past EXCEED_MAX_LIMITS.
     */
    public final static class EV_MODULE_SUBSTATE {
        public final static int EV_MODULE_SUBSTATE_INVALID              = -1;
        public final static int EV_MODULE_SUBSTATE_NOT_PRESENT          = 0;
        public final static int EV_MODULE_SUBSTATE_MISSING              = 1;
        public final static int EV_MODULE_SUBSTATE_PROM_READ_ERROR      = 2;
        public final static int EV_MODULE_SUBSTATE_INCORRECT_DEVICE     = 3;
        public final static int EV_MODULE_SUBSTATE_UNSUPPORTED_DEVICE   = 4;
        public final static int EV_MODULE_SUBSTATE_GOOD                 = 5;
        public final static int EV_MODULE_SUBSTATE_POWERED_OFF          = 6;
        public final static int EV_MODULE_SUBSTATE_POWERUP_FAILED       = 7;
        public final static int EV_MODULE_SUBSTATE_POST_BIOS_FAILED     = 8;
        public final static int EV_MODULE_SUBSTATE_UNSUPPORTED_NOT_COMMITTED = 9;
        public final static int EV_MODULE_SUBSTATE_INTERNAL_FAN_FAULTED  = 10;
        public final static int EV_MODULE_SUBSTATE_EXCEED_MAX_LIMITS  = 11;
        public final static int EV_MODULE_SUBSTATE_MAX                  = 12;
    }

    /**
     * Several range bounds share a value with a feature ID: K10_ID_MIN with DSA (4),
     * K10DRIVER_ID_MIN with NETWORK_ADMIN (5), K10DRIVER_ID_MAX with HI5 (10) and K10_ID_MAX with
     * LU_NAME (11). Two constants with the same value cannot both be case labels in one switch.
     * Whether a bound itself is in range depends on the comparison the caller uses.
     */
    public final static class EV_NAVISPHERE_FEATURE_ID {
        public final static int EV_FEATURE_ID_INVALID              = 0;

        public final static int EV_RAID_GROUP_FEATURE_ID           = 1;

        public final static int EV_VIRTUAL_ARRAY_FEATURE_ID        = 2;
        public final static int EV_FAIRNESS_FEATURE_ID             = 3;
        public final static int EV_DSA_FEATURE_ID                  = 4;
        public final static int EV_K10_ID_MIN                      = 4;
        public final static int EV_NETWORK_ADMIN_FEATURE_ID        = 5;
        public final static int EV_K10DRIVER_ID_MIN                = 5;

        public final static int EV_SNAPCOPY_FEATURE_ID             = 6;
        public final static int EV_REMOTE_MIRROR_FEATURE_ID        = 7;
        public final static int EV_NDU_FEATURE_ID                  = 8;
        public final static int EV_DMF_FEATURE_ID                  = 9;
        public final static int EV_K10DRIVER_ID_MAX                = 10;

        public final static int EV_HI5_FEATURE_ID                  = 10;
        public final static int EV_LU_NAME_FEATURE_ID             = 11;
        public final static int EV_K10_ID_MAX                      = 11;


        // Power saving
        public final static int EV_POWER_SAVING_FEATURE_ID         = 12;
        // Data encryption
        public final static int EV_DATA_ENCRYPTION_FEATURE_ID= 13;

        /**
         * Its value is 11, the same as EV_LU_NAME_FEATURE_ID and EV_K10_ID_MAX. The power saving
         * (12) and data encryption (13) IDs are above it.
         */
        public final static int EV_FEATURE_NAME_LAST_STRING        = 11;
    }



    /**
     * MAXIMUM (11) is one past SETDELAY, and INVALID is 0.
     */
    public final static class EV_NDU_OPERATION {
        public final static int EV_NDU_OPERATION_INVALID                 =                    0;
        public final static int EV_NDU_OPERATION_COMMIT                  =                    1;
        public final static int EV_NDU_OPERATION_REVERT                  =                    2;
        public final static int EV_NDU_OPERATION_QUERY_PACKAGE           =                    3;
        public final static int EV_NDU_OPERATION_INSTALL                 =                    4;
        public final static int EV_NDU_OPERATION_UNINSTALL               =                    5;
        public final static int EV_NDU_OPERATION_CLEAR_STATUS            =                    6;
        public final static int EV_NDU_OPERATION_UNINSTALL_INACTIVE      =                    7;
        public final static int EV_NDU_OPERATION_UNZIP                   =                    8;
        public final static int EV_NDU_OPERATION_GETDELAY                =                    9;
        public final static int EV_NDU_OPERATION_SETDELAY                =                    10;
        public final static int EV_NDU_OPERATION_MAXIMUM                 =                    11;
    }

    /**
     * 0 is CARD_OK, so a zeroed state reads as healthy, not as invalid. INVALID is -1, and MAX (4)
     * is one past BATTERY_NOT_READY.
     */
    public final static class EV_NVRAM_CARD_HARD_CRU_STATE {
        public final static int EV_NVRAM_CARD_HARD_CRU_STATE_INVALID               = -1;
        public final static int EV_NVRAM_CARD_HARD_CRU_STATE_CARD_OK               =    0;
        public final static int EV_NVRAM_CARD_HARD_CRU_STATE_CARD_NOT_PRESENT      =    1;
        public final static int EV_NVRAM_CARD_HARD_CRU_STATE_CARD_FAULTED          =    2;
        public final static int EV_NVRAM_CARD_HARD_CRU_STATE_CARD_BATTERY_NOT_READY=    3;
        public final static int EV_NVRAM_CARD_HARD_CRU_STATE_MAX                   =    4;
    }

    public final static class EV_NON_VOYAGER_DISK_BANK {
        public final static int EV_NO_BANK_DISK_BANK    =  99;
    }

    /**
     * INVALID is 0, so a zeroed level reads as invalid rather than as FULL.
     */
    public final static class EV_OBJECT_CLIENT_PRIVILEGE_LEVEL {
        public final static int EV_OBJECT_CLIENT_PRIVILEGE_LEVEL_INVALID      = 0;
        public final static int EV_OBJECT_CLIENT_PRIVILEGE_LEVEL_FULL         = 1;
        public final static int EV_OBJECT_CLIENT_PRIVILEGE_LEVEL_RESTRICTED   = 2;
        public final static int EV_OBJECT_CLIENT_PRIVILEGE_LEVEL_NONE         = 3;
    }


    /**
     * 0 is PASS and 1 is RUNNING. Every failure code runs 2 to 8, so a test of v >= 2 catches all
     * failures.
     */
    public final static class EV_ODFU_DISK_COMPLETION_STATUS {
        public final static int EV_ODFU_DISK_COMPLETION_STATUS_PASS                  =    0;
        public final static int EV_ODFU_DISK_COMPLETION_STATUS_RUNNING               =    1;
        public final static int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_NON_REDUNDANT    =    2;
        public final static int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_NO_PROBABTION    =    3;
        public final static int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_WRITE_BUFFER     =    4;
        public final static int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_POWER_UP         =    5;
        public final static int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_RETRY_EXCEED     =    6;
        public final static int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_WRONG_REV        =    7;
        public final static int EV_ODFU_DISK_COMPLETION_STATUS_FAIL_CREATE_LOG       =    8;
    }

    public final static class EV_ODFU_DISK_STATUS {
        public final static int EV_ODFU_DISK_STATUS_IDLE                         =    0;
        public final static int EV_ODFU_DISK_STATUS_WAITING                      =    1;
        public final static int EV_ODFU_DISK_STATUS_INIT                         =    2;
        public final static int EV_ODFU_DISK_STATUS_ACTIVE                       =    3;
        public final static int EV_ODFU_DISK_STATUS_POWERUP                      =    4;
        public final static int EV_ODFU_DISK_STATUS_COMPLETE                     =    5;
        public final static int EV_ODFU_DISK_STATUS_FAIL                         =    6;
        public final static int EV_ODFU_DISK_STATUS_WAITING_FOR_NTMIRROR         =    7;
    }

/**
 * Every field is a static final int set from a constant, so the compiler copies the value into
 * each class that reads it. After changing a number, recompile those classes too, or they keep the
 * old value.
 */

    /**
     * 0 is the only success code. Every other value names the reason the whole run failed, with 11
     * as the catch-all.
     */
    public static final class EV_ODFU_OVERALL_COMPLETION_STATUS {
        public static final int EV_ODFU_OVERALL_COMPLETION_STATUS_NO_FAILURE 				=  0;
        public static final int EV_ODFU_OVERALL_COMPLETION_STATUS_FAIL_NONQUALIFIED 		=  1; 

        public static final int EV_ODFU_OVERALL_COMPLETION_STATUS_FAIL_PROBATION 			=  2;
        public static final int EV_ODFU_OVERALL_COMPLETION_STATUS_FAIL_NO_DRIVES_TO_UPGRADE =  3;
        public static final int EV_ODFU_OVERALL_COMPLETION_STATUS_FAIL_FW_REV_MISMATCH  	=  4;
        public static final int EV_ODFU_OVERALL_COMPLETION_STATUS_FAIL_WRITE_BUFFER 		=  5;
        public static final int EV_ODFU_OVERALL_COMPLETION_STATUS_FAIL_CREATE_LOG  		=  6;
        public static final int EV_ODFU_OVERALL_COMPLETION_STATUS_FAIL_BRICK_DRIVE 		=  7;
        public static final int EV_ODFU_OVERALL_COMPLETION_STATUS_FAIL_DRIVE 				=  8;
        public static final int EV_ODFU_OVERALL_COMPLETION_STATUS_FAIL_ABORTED 			=  9;
        public static final int EV_ODFU_OVERALL_COMPLETION_STATUS_FAIL_MISSING_TLA 		= 10;
        public static final int EV_ODFU_OVERALL_COMPLETION_STATUS_FAIL_GENERIC_FAILURE 	= 11;
    }

    public static final class EV_ODFU_OVERALL_STATUS {
    	public static final int EV_ODFU_OVERALL_STATUS_IDLE       = 0;
    	public static final int EV_ODFU_OVERALL_STATUS_RUNNING    = 1;
    	public static final int EV_ODFU_OVERALL_STATUS_FAILED     = 2;
    	public static final int EV_ODFU_OVERALL_STATUS_ABORTED    = 3;
    	public static final int EV_ODFU_OVERALL_STATUS_SUCCESSFUL = 4;
    }

    /**
     * Valid codes run from 0, with INVALID directly after the last one. EV_RAID_GROUP_OP_PRIORITY,
     * EV_RAID_OPTIMIZATION_TYPE, both sync-rate groups and EV_REMOTEMIRROR_CONNECTION_STATE follow
     * the same layout.
     */
    public static final class EV_PARTITION_QUALIFIER {
        public static final int EV_PARTITION_QUALIFIER_BEST_FIT          = 0;
        public static final int EV_PARTITION_QUALIFIER_FIRST_FIT         = 1;
        public static final int EV_PARTITION_QUALIFIER_SPECIFIC_PARTITION= 2; 
        public static final int EV_PARTITION_QUALIFIER_INVALID           = 3;
    }

    public static final class EV_POWER_SUPPLY_TYPE {
        public static final int EV_POWER_SUPPLY_TYPE_NONE      = 0;
        public static final int EV_POWER_SUPPLY_TYPE_OCTANE    = 1;
        public static final int EV_POWER_SUPPLY_TYPE_BLASTOFF  = 2;
        public static final int EV_POWER_SUPPLY_TYPE_OPTIMUS   = 3;
        /**
         * OTHER is 255, the largest unsigned byte value, well apart from the known types, so new
         * types fit between 4 and 254.
         */
        public static final int EV_POWER_SUPPLY_TYPE_OTHER     = 255;
    }

    public static final class EV_PRIVATE_LU_USAGE {
        public static final int EV_PRIVATE_LU_USAGE_INVALID     = 0;
        public static final int EV_PRIVATE_LU_USAGE_UNKNOWN     = 1;
        public static final int EV_PRIVATE_LU_USAGE_PSM         = 2;
        public static final int EV_PRIVATE_LU_USAGE_SNAPCACHE   = 3;
        public static final int EV_PRIVATE_LU_USAGE_RMWIL	    = 4;
        public static final int EV_PRIVATE_LU_USAGE_HOTSPARE    = 5;
    }

    public static final class EV_PSMSTATE {
        /**
         * MIN and MAX are sentinels just outside the real states, so a valid state s satisfies MIN
         * < s < MAX, which today means 0 to 2. A new state would take 3, and MAX must then move up
         * to 4.
         */
        public static final int EV_PSMSTATE_MIN       = -1;
        public static final int EV_PSMSTATE_NORMAL    = 0;
        public static final int EV_PSMSTATE_MISSING   = 1;
        public static final int EV_PSMSTATE_BROKEN    = 2;
        public static final int EV_PSMSTATE_MAX       = 3;
    }

    public static final class EV_RAID_GROUP_EXPANSION_ERROR {
        public static final int EV_RAID_GROUP_EXPANSION_ERROR_RAID3           =  0;
        public static final int EV_RAID_GROUP_EXPANSION_ERROR_RAID1           =  1;

        public static final int EV_RAID_GROUP_EXPANSION_ERROR_DISKLUN         =  2;
        public static final int EV_RAID_GROUP_EXPANSION_ERROR_MULTIPLE_LUNS   =  3;
        public static final int EV_RAID_GROUP_EXPANSION_ERROR_FREE_SPACE      =  4;
        public static final int EV_RAID_GROUP_EXPANSION_ERROR_MAX_DISKS       =  5;
        public static final int EV_RAID_GROUP_EXPANSION_ERROR_RAID6           =  6;
    }

    /**
     * Disk count limits per RAID type, paired by name with EV_RAID_GROUP_MIN. Several types share
     * the ceiling of 16.
     */
    public static final class EV_RAID_GROUP_MAX {
        public static final int EV_RAID_GROUP_MAX_DISKS_UNKNOWN_RTYPE = 16;
        public static final int EV_RAID_GROUP_MAX_RAID5               = 16;
        public static final int EV_RAID_GROUP_MAX_DISK                = 1 ;
        public static final int EV_RAID_GROUP_MAX_RAID1               = 2;
        public static final int EV_RAID_GROUP_MAX_RAID0               = 16;

        public static final int EV_RAID_GROUP_MAX_RAID3               = 9 ;
        public static final int EV_RAID_GROUP_MAX_HOT_SPARE           = 1 ;

        public static final int EV_RAID_GROUP_MAX_RAID1_0             = 16;

        public static final int EV_RAID_GROUP_MAX_RAIDHI5             = 16;
        /**
         * These variants cap at 12 disks instead of the 16 of the unsuffixed names.
         */
        public static final int EV_RAID_GROUP_MAX_DISKS_UNKNOWN_RTYPE_PIRAHNA  = 12;
        public static final int EV_RAID_GROUP_MAX_RAID5_PIRAHNA                = 12;
        public static final int EV_RAID_GROUP_MAX_RAID1_0_PIRAHNA              = 12;

        /**
         * A much lower ceiling than the general RAID5 limit of 16.
         */
        public static final int EV_RAID_GROUP_MAX_RAID5_HIGH_BANDWIDTH         = 5;
    }

    /**
     * Read this with EV_RAID_GROUP_MAX entry by entry, and keep each minimum at or below its
     * maximum. RAID1 has 2 for both, so it takes exactly two disks, and DISK and HOT_SPARE take
     * exactly one. RAID3 allows 5 to 9 disks and RAID5 allows 3 to 16.
     */
    public static final class EV_RAID_GROUP_MIN {
        public static final int EV_RAID_GROUP_MIN_DISKS_UNKNOWN_RTYPE =  0;
        public static final int EV_RAID_GROUP_MIN_RAID5               =  3;
        public static final int EV_RAID_GROUP_MIN_DISK                =  1;
        public static final int EV_RAID_GROUP_MIN_RAID1               =  2;
        public static final int EV_RAID_GROUP_MIN_RAID0               =  3;

        public static final int EV_RAID_GROUP_MIN_RAID3               =  5;
        public static final int EV_RAID_GROUP_MIN_HOT_SPARE           =  1;

        public static final int EV_RAID_GROUP_MIN_RAID1_0             =  2;

        public static final int EV_RAID_GROUP_MIN_RAIDHI5             = 3;
        /**
         * This variant raises the RAID1_0 minimum from 2 to 4.
         */
        public static final int EV_RAID_GROUP_MIN_RAID1_0_PRE_CHAMELEON        = 4;
    }

    public static final class EV_RAID_GROUP_OP_PRIORITY {
        public static final int EV_RAID_GROUP_OP_PRIORITY_LOW      = 0;
        public static final int EV_RAID_GROUP_OP_PRIORITY_MEDIUM   = 1;
        public static final int EV_RAID_GROUP_OP_PRIORITY_HIGH     = 2;
        public static final int EV_RAID_GROUP_OP_PRIORITY_INVALID  = 3;

    }
    public static final class EV_RAID_OPTIMIZATION_TYPE {
        public static final int EV_RAID_OPTIMIZATION_TYPE_MIXED_MODE   = 0;
        public static final int EV_RAID_OPTIMIZATION_TYPE_BANDWIDTH    = 1;
        public static final int EV_RAID_OPTIMIZATION_TYPE_INVALID      = 2;
    }

    /**
     * Each nonzero code is a distinct single bit, so several RAID types can be OR-ed into one mask
     * and tested with a bitwise AND; for example RAID5 | RAID1 is 0x5. UNBOUND is 0, so it can
     * only be matched with ==, because ANDing any mask with 0 gives 0. The next free bit is 0x200.
     */
    public static final class EV_RAID_TYPE_BITMAP_VALUES {
        public static final int EV_RAID_TYPE_BITMAP_UNBOUND  = 0x0;
        public static final int EV_RAID_TYPE_BITMAP_RAID5    = 0x1;
        public static final int EV_RAID_TYPE_BITMAP_DISK     = 0x2;
        public static final int EV_RAID_TYPE_BITMAP_RAID1    = 0x4;
        public static final int EV_RAID_TYPE_BITMAP_RAID0    = 0x8;
        public static final int EV_RAID_TYPE_BITMAP_RAID3    = 0x10;
        public static final int EV_RAID_TYPE_BITMAP_HOT_SPARE   = 0x20;
        public static final int EV_RAID_TYPE_BITMAP_RAID1_0     = 0x40;
        public static final int EV_RAID_TYPE_BITMAP_RAIDHI5     = 0x80;
        public static final int EV_RAID_TYPE_BITMAP_RAID6		= 0x100;
    }

    public static final class EV_REBUILD_PRIORITY {
        /**
         * A leading zero makes a Java int literal octal, so 00 and 06 are 0 and 6. The steps of 6
         * still read as decimal here, but a literal such as 08 would not compile and 010 would
         * mean 8. Write any new priority without a leading zero.
         */
        public static final int EV_REBUILD_ASAP       = 00;
        public static final int EV_REBUILD_HIGH       = 06;
        public static final int EV_REBUILD_MED        = 12;
        public static final int EV_REBUILD_LOW        = 18;
    }

    public static final class EV_REMOTEMIRROR_CONNECTION_STATE {
        public static final int EV_REMOTEMIRROR_CONNECTION_DISABLED    = 0;
        public static final int EV_REMOTEMIRROR_CONNECTION_PARTIAL_SPA = 1;
        public static final int EV_REMOTEMIRROR_CONNECTION_PARTIAL_SPB = 2;
        public static final int EV_REMOTEMIRROR_CONNECTION_ENABLED         = 3;
        public static final int EV_REMOTEMIRROR_CONNECTION_NOT_ATTACHED    = 4;
        public static final int EV_REMOTEMIRROR_CONNECTION_INVALID         = 5;
    }

    public static final class EV_REMOTE_MIRROR_STATE {
        public static final int EV_REMOTE_MIRROR_STATE_INACTIVE = 0;
        public static final int EV_REMOTE_MIRROR_STATE_ACTIVE   = 1;
        public static final int EV_REMOTE_MIRROR_STATE_ATTENTION= 2;
        public static final int EV_REMOTE_MIRROR_STATE_INVALID	= 3;
    }

    public static final class EV_REMOTE_MIRROR_STATUS {
        /**
         * These names drop the group prefix used elsewhere, and EV_INVALID_STATUS closes the range
         * at 4.
         */
        public static final int EV_NO_MIRROR             = 0;
        public static final int EV_PRIMARY               = 1;
        public static final int EV_PRIMARY_NO_SECONDARY  = 2;
        public static final int EV_SECONDARY             = 3;
        public static final int EV_INVALID_STATUS        = 4;
    }

    public static final class EV_RESETHOLDOPTIONS {
        public static final int RESETHOLDNOOPERATION  = 0;
        public static final int RESETHOLDTHISSP       = 1;
        public static final int RESETHOLDBOTHSPS      = 2;
        public static final int RESETHOLDPEERSP       = 3;
    }

    public static final class EV_RESUME_TYPE {
        public static final int EV_RESUME_TYPE_INVALID              = -1;
        public static final int EV_LCC_RESUME_TYPE                  = 0;
        public static final int EV_SP_RESUME_TYPE                   = 1;
        public static final int EV_POWERSUPPLY_RESUME_TYPE          = 2;
        public static final int EV_DISPLAYBOARD_RESUME_TYPE         = 3;
        public static final int EV_NAS_PERSONALITY_RESUME_TYPE      = 4;
        public static final int EV_SAN_PERSONALITY_RESUME_TYPE      = 5;
        public static final int EV_RISER_PERSONALITY_RESUME_TYPE    = 6;
        public static final int EV_CPU_MODULE_RESUME_TYPE           = 7;
        public static final int EV_IO_MODULE_RESUME_TYPE            = 8;
        public static final int EV_SAN_MANAGEMENT_RESUME_TYPE       = 9;
        public static final int EV_SPS_RESUME_TYPE                  = 10;
        public static final int EV_INTERPOSER_RESUME_TYPE           = 11;
        public static final int EV_IO_CARRIER_RESUME_TYPE           = 12;
        public static final int EV_FAN_RESUME_TYPE                  = 13;
	    /**
	     * This equals the number of resume types, because they run from 0 to 13 without gaps, so
	     * it works as an exclusive upper bound or an array size. A new type takes 14, and this
	     * then moves to 15. INVALID sits below the range at -1.
	     */
	    public static final int EV_RESUME_TYPE_MAX					= 14; 
    }

    public static final class EV_RM_FARGROUP_CONDITION {
        public static final int EV_RM_FARGROUP_CONDITION_INVALID =                  -1;
        public static final int EV_RM_FARGROUP_CONDITION_UNKNOWN =                   0;
        public static final int EV_RM_FARGROUP_CONDITION_NORMAL =                    1;
        public static final int EV_RM_FARGROUP_CONDITION_INITIALIZING =              2;
        public static final int EV_RM_FARGROUP_CONDITION_UPDATING =                  3;
        public static final int EV_RM_FARGROUP_CONDITION_ADMIN_FRAC_ABORT =          4;
        public static final int EV_RM_FARGROUP_CONDITION_ADMIN_FRACTURING_ABORT =    5;
        public static final int EV_RM_FARGROUP_CONDITION_ADMIN_FRAC_PAUSE =          6;
        public static final int EV_RM_FARGROUP_CONDITION_SYS_FRAC_ABORT =            7;
        public static final int EV_RM_FARGROUP_CONDITION_SYS_FRACTURING_ABORT =      8;
        public static final int EV_RM_FARGROUP_CONDITION_SYS_FRAC_PAUSE =            9;
        public static final int EV_RM_FARGROUP_CONDITION_WAITING_ON_ADMIN =         10;
    }

    /**
     * These numbers agree with EV_RM_FAR_FRACTURE_TYPE. Likewise the promote, synchronization,
     * update and sync-rate groups agree with their image counterparts value for value.
     */
    public static final class EV_RM_FARGROUP_FRACTURE_TYPE {
        public static final int EV_RM_FARGROUP_FRACTURE_TYPE_INVALID = -1;
        public static final int EV_RM_FARGROUP_FRACTURE_TYPE_PAUSE   =  0;
        public static final int EV_RM_FARGROUP_FRACTURE_TYPE_ABORT   =  1;
    }

    public static final class EV_RM_FARGROUP_PROMOTE_TYPE {
        public static final int EV_RM_FARGROUP_PROMOTE_TYPE_NORMAL       =  0;
        public static final int EV_RM_FARGROUP_PROMOTE_TYPE_OUT_OF_SYNC  =  1;
        public static final int EV_RM_FARGROUP_PROMOTE_TYPE_LOCAL_ONLY   =  2;
        public static final int EV_RM_FARGROUP_PROMOTE_TYPE_ALL   		 =  3;
    }

    public static final class EV_RM_FARGROUP_RECOVERY_POLICY {
        /**
         * 0 means INVALID in this group and in both ROLE groups. Several other groups use -1 for
         * INVALID and give 0 to a real value, so a default 0 cannot be read as unset across
         * groups.
         */
        public static final int EV_RM_FARGROUP_RECOVERY_POLICY_INVALID   = 0;
        public static final int EV_RM_FARGROUP_RECOVERY_POLICY_AUTOMATIC = 1;
        public static final int EV_RM_FARGROUP_RECOVERY_POLICY_MANUAL    = 2;
    }

    public static final class EV_RM_FARGROUP_ROLE {
        public static final int EV_RM_FARGROUP_ROLE_INVALID      = 0;
        public static final int EV_RM_FARGROUP_ROLE_MASTER       = 1;
        public static final int EV_RM_FARGROUP_ROLE_SECONDARY    = 2;
    }

    public static final class EV_RM_FARGROUP_STATE {
        /**
         * The first five states match EV_RM_FAR_IMAGE_STATE number for number, while 5 to 9 exist
         * only for groups.
         */
        public static final int EV_RM_FARGROUP_STATE_INVALID                    = -1;
        public static final int EV_RM_FARGROUP_STATE_IN_SYNC                    =  0;
        public static final int EV_RM_FARGROUP_STATE_CONSISTENT                 =  1;
        public static final int EV_RM_FARGROUP_STATE_SYNCING                    =  2;
        public static final int EV_RM_FARGROUP_STATE_OUT_OF_SYNC                =  3;
        public static final int EV_RM_FARGROUP_STATE_ROLLING_BACK               =  4;
        public static final int EV_RM_FARGROUP_STATE_SCRAMBLED					=  5;
        public static final int EV_RM_FARGROUP_STATE_QUASI_CONSISTENT 			=  6;
        public static final int EV_RM_FARGROUP_STATE_EMPTY						=  7;
        public static final int EV_RM_FARGROUP_STATE_SCRAMBLED_LOCALONLY		=  8;
        public static final int EV_RM_FARGROUP_STATE_SCRAMBLED_INCOMPLETE		=  9;
    }

    public static final class EV_RM_FARGROUP_SYNCHRONIZATION_TYPE {
        public static final int EV_RM_FARGROUP_SYNCHRONIZATION_TYPE_START_FULL      = 0;
        public static final int EV_RM_FARGROUP_SYNCHRONIZATION_TYPE_RESUME_CURRENT  = 1;
        public static final int EV_RM_FARGROUP_SYNCHRONIZATION_TYPE_SCHEDULE_NEXT   = 2;
    }

    public static final class EV_RM_FARGROUP_SYNCRATE {
        public static final int EV_RM_FARGROUP_SYNCRATE_LOW                 = 0;
        public static final int EV_RM_FARGROUP_SYNCRATE_MEDIUM              = 1;
        public static final int EV_RM_FARGROUP_SYNCRATE_HIGH                = 2;
        public static final int EV_RM_FARGROUP_SYNCRATE_AUTO                = 3;
        public static final int EV_RM_FARGROUP_SYNCRATE_USER_DEFINED        = 4;
        public static final int EV_RM_FARGROUP_SYNCRATE_INVALID             = 5;
    }

    public static final class EV_RM_FARGROUP_UPDATE_TYPE {
        public static final int EV_RM_FARGROUP_UPDATE_TYPE_SINCE_LAST_END       = 0;
        public static final int EV_RM_FARGROUP_UPDATE_TYPE_SINCE_LAST_START     = 1;
        public static final int EV_RM_FARGROUP_UPDATE_TYPE_MAX_DATA_DIFFERENCE  = 2;
        public static final int EV_RM_FARGROUP_UPDATE_TYPE_AVAILABLE_CACHE      = 3;
        public static final int EV_RM_FARGROUP_UPDATE_TYPE_MANUAL       = 4;
    }

    public static final class EV_RM_FAR_FRACTURE_TYPE {
        public static final int EV_RM_FAR_FRACTURE_TYPE_INVALID = -1;
        public static final int EV_RM_FAR_FRACTURE_TYPE_PAUSE   =  0;
        public static final int EV_RM_FAR_FRACTURE_TYPE_ABORT   =  1;
    }

    /**
     * The numbering differs from EV_RM_FARGROUP_CONDITION. MASTER takes 1 here, so every shared
     * name is one higher; for example NORMAL is 2 here and 1 there. Map between the two by name,
     * not by number.
     */
    public static final class EV_RM_FAR_IMAGE_CONDITION {
        public static final int EV_RM_FAR_IMAGE_CONDITION_INVALID =                  -1;
        public static final int EV_RM_FAR_IMAGE_CONDITION_UNKNOWN =                   0;
        public static final int EV_RM_FAR_IMAGE_CONDITION_MASTER =                    1;
        public static final int EV_RM_FAR_IMAGE_CONDITION_NORMAL =                    2;
        public static final int EV_RM_FAR_IMAGE_CONDITION_INITIALIZING =              3;

        public static final int EV_RM_FAR_IMAGE_CONDITION_UPDATING =                  4;
        public static final int EV_RM_FAR_IMAGE_CONDITION_ADMIN_FRAC_ABORT =          5;
        public static final int EV_RM_FAR_IMAGE_CONDITION_ADMIN_FRACTURING_ABORT =    6;
        public static final int EV_RM_FAR_IMAGE_CONDITION_ADMIN_FRAC_PAUSE =          7;
        public static final int EV_RM_FAR_IMAGE_CONDITION_SYS_FRAC_ABORT =            8;

        public static final int EV_RM_FAR_IMAGE_CONDITION_SYS_FRACTURING_ABORT =      9;
        public static final int EV_RM_FAR_IMAGE_CONDITION_SYS_FRAC_PAUSE =           10;
        public static final int EV_RM_FAR_IMAGE_CONDITION_WAITING_ON_ADMIN =         11;

    }

    /**
     * Unlike EV_RM_FARGROUP_RECOVERY_POLICY, which reserves 0 for INVALID, this group uses 0 for
     * AUTOMATIC and 1 for MANUAL.
     */
    public static final class EV_RM_FAR_IMAGE_RECOVERY_POLICY {
        public static final int EV_RM_FAR_IMAGE_RECOVERY_POLICY_AUTOMATIC = 0;
        public static final int EV_RM_FAR_IMAGE_RECOVERY_POLICY_MANUAL    = 1;
    }

    public static final class EV_RM_FAR_IMAGE_ROLE {
        public static final int EV_RM_FAR_IMAGE_ROLE_INVALID      = 0;
        public static final int EV_RM_FAR_IMAGE_ROLE_MASTER       = 1;
        public static final int EV_RM_FAR_IMAGE_ROLE_SECONDARY    = 2;
    }

    public static final class EV_RM_FAR_IMAGE_STATE {
        public static final int EV_RM_FAR_IMAGE_STATE_INVALID        = -1;
        public static final int EV_RM_FAR_IMAGE_STATE_IN_SYNC        =  0;
        public static final int EV_RM_FAR_IMAGE_STATE_CONSISTENT     =  1;
        public static final int EV_RM_FAR_IMAGE_STATE_SYNCING        =  2;
        public static final int EV_RM_FAR_IMAGE_STATE_OUT_OF_SYNC    =  3;
        public static final int EV_RM_FAR_IMAGE_STATE_ROLLINGBACK    =  4;
    }

    public static final class EV_RM_FAR_IMAGE_SYNCRATE {
        public static final int EV_RM_FAR_IMAGE_SYNCRATE_LOW           = 0;
        public static final int EV_RM_FAR_IMAGE_SYNCRATE_MEDIUM        = 1;
        public static final int EV_RM_FAR_IMAGE_SYNCRATE_HIGH          = 2;
        public static final int EV_RM_FAR_IMAGE_SYNCRATE_AUTO          = 3;
        public static final int EV_RM_FAR_IMAGE_SYNCRATE_USER_DEFINED  = 4;
        public static final int EV_RM_FAR_IMAGE_SYNCRATE_INVALID       = 5;
    }

    public static final class EV_RM_FAR_PROMOTE_TYPE {
        public static final int EV_RM_FAR_PROMOTE_TYPE_NORMAL       =  0;
        public static final int EV_RM_FAR_PROMOTE_TYPE_OUT_OF_SYNC  =  1;
        public static final int EV_RM_FAR_PROMOTE_TYPE_LOCAL_ONLY   =  2;
        public static final int EV_RM_FAR_PROMOTE_TYPE_ALL          =  3;
    }

    public static final class EV_RM_FAR_SYNCHRONIZATION_TYPE {
        public static final int EV_RM_FAR_SYNCHRONIZATION_TYPE_START_FULL = 0;
        public static final int EV_RM_FAR_SYNCHRONIZATION_TYPE_RESUME_CURRENT = 1;
        public static final int EV_RM_FAR_SYNCHRONIZATION_TYPE_SCHEDULE_NEXT = 2;
    }

	public static final class EV_RM_FAR_UPDATE_TYPE {
		public static final int EV_RM_FAR_UPDATE_TYPE_SINCE_LAST_END = 0;
		public static final int EV_RM_FAR_UPDATE_TYPE_SINCE_LAST_START = 1;
		public static final int EV_RM_FAR_UPDATE_TYPE_MAX_DATA_DIFFERENCE = 2;
		public static final int EV_RM_FAR_UPDATE_TYPE_AVAILABLE_CACHE = 3;
		public static final int EV_RM_FAR_UPDATE_TYPE_MANUAL = 4;
	}

    public static final class EV_RM_SYNCGROUP_CONDITION {
        public static final int EV_RM_SYNCGROUP_CONDITION_INVALID =    -1;
        public static final int EV_RM_SYNCGROUP_CONDITION_ACTIVE =      0;
        public static final int EV_RM_SYNCGROUP_CONDITION_ADMIN_FRAC =  1;
        public static final int EV_RM_SYNCGROUP_CONDITION_SYS_FRAC =    2;
        public static final int EV_RM_SYNCGROUP_CONDITION_WAITNG_ON_SYNC =    3;
        public static final int EV_RM_SYNCGROUP_CONDITION_INACTIVE =    4;
    }

// Nested constant classes that group integer codes for synchronization groups, sync images,
// SAN copy, server polling, SFP and SLIC hardware, snap copy members, software install errors,
// SP sub-devices and SP boot faults.
   
   /**
    * Every member is a compile-time int constant, which javac copies into each class that uses it,
    * so a changed value reaches other classes only after they are recompiled. Each nested class
    * numbers its codes on its own, and the same number means different things in different
    * classes.
    */
   public static final class EV_RM_SYNCGROUP_PROMOTE_TYPE
   {
      /**
       * There is no INVALID code for promote types; every value from 0 to 3 names a real promote
       * type.
       */
      public final static int EV_RM_SYNCGROUP_PROMOTE_TYPE_NORMAL = 0;
      public final static int EV_RM_SYNCGROUP_PROMOTE_TYPE_FORCE = 1;
      public final static int EV_RM_SYNCGROUP_PROMOTE_TYPE_LOCAL_ONLY = 2;
      public final static int EV_RM_SYNCGROUP_PROMOTE_TYPE_OUT_OF_SYNC = 3;
   }
   
   public static final class EV_RM_SYNCGROUP_RECOVERY_POLICY
   {
      public final static int EV_RM_SYNCGROUP_RECOVERY_POLICY_INVALID = 0;
      public final static int EV_RM_SYNCGROUP_RECOVERY_POLICY_AUTOMATIC = 1;
      public final static int EV_RM_SYNCGROUP_RECOVERY_POLICY_MANUAL = 2;
   }
   
   public static final class EV_RM_SYNCGROUP_STATE
   {
      /**
       * -1 marks an invalid group state, so 0 is a real state (IN_SYNC) and not an unset default.
       */
      public final static int EV_RM_SYNCGROUP_STATE_INVALID = -1;
      public final static int EV_RM_SYNCGROUP_STATE_IN_SYNC = 0;
      public final static int EV_RM_SYNCGROUP_STATE_CONSISTENT = 1;
      public final static int EV_RM_SYNCGROUP_STATE_SYNCING = 2;
      public final static int EV_RM_SYNCGROUP_STATE_OUT_OF_SYNC = 3;
      public final static int EV_RM_SYNCGROUP_STATE_SCRAMBLED = 4;
      public final static int EV_RM_SYNCGROUP_STATE_EMPTY = 5;
      public final static int EV_RM_SYNCGROUP_STATE_INCOMPLETE = 6;
      public final static int EV_RM_SYNCGROUP_STATE_LOCALONLY = 7;
   }
   
   public static final class EV_RM_SYNC_IMAGE_CONDITION
   {
      /**
       * UNKNOWN (0) and INVALID (8) are separate codes, and a zero-filled value reads as UNKNOWN.
       */
      public final static int EV_RM_SYNC_IMAGE_CONDITION_UNKNOWN = 0;
      public final static int EV_RM_SYNC_IMAGE_CONDITION_MASTER = 1;
      public final static int EV_RM_SYNC_IMAGE_CONDITION_NORMAL = 2;
      public final static int EV_RM_SYNC_IMAGE_CONDITION_ADMIN_FRACTURE = 3;
      public final static int EV_RM_SYNC_IMAGE_CONDITION_QUEUED_TO_BE_SYNCED = 4;
      public final static int EV_RM_SYNC_IMAGE_CONDITION_SYNCING = 5;
      public final static int EV_RM_SYNC_IMAGE_CONDITION_WAITING_ON_ADMIN = 6;
      public final static int EV_RM_SYNC_IMAGE_CONDITION_SYSTEM_FRACTURE = 7;
      public final static int EV_RM_SYNC_IMAGE_CONDITION_INVALID = 8;
   }
   
   public static final class EV_RM_SYNC_IMAGE_RECOVERY_POLICY
   {
      /**
       * The order differs from EV_RM_SYNCGROUP_RECOVERY_POLICY (0 invalid, 1 automatic, 2 manual).
       * Here 0 is MANUAL and INVALID comes last, so the two codes need separate mappings.
       */
      public final static int EV_RM_SYNC_IMAGE_RECOVERY_POLICY_MANUAL = 0;
      public final static int EV_RM_SYNC_IMAGE_RECOVERY_POLICY_AUTOMATIC = 1;
      public final static int EV_RM_SYNC_IMAGE_RECOVERY_POLICY_INVALID = 2;
   }
   
   public static final class EV_RM_SYNC_IMAGE_STATE
   {
      /**
       * Unlike EV_RM_SYNCGROUP_STATE, where IN_SYNC is 0 and OUT_OF_SYNC is 3, this image state
       * uses 0 for OUT_OF_SYNC and 1 for IN_SYNC.
       */
      public final static int EV_RM_SYNC_IMAGE_STATE_OUT_OF_SYNC = 0;
      public final static int EV_RM_SYNC_IMAGE_STATE_IN_SYNC = 1;
      public final static int EV_RM_SYNC_IMAGE_STATE_CONSISTENT = 2;
      public final static int EV_RM_SYNC_IMAGE_STATE_SYNCING = 3;
      public final static int EV_RM_SYNC_IMAGE_STATE_INVALID = 4;
   }
   
   public static final class EV_RM_SYNC_IMAGE_SYNCRATE
   {
      /**
       * Rate codes rise as the rate falls: HIGH is 0 and LOW is 2, so a larger code does not mean
       * a faster rate. USER_DEFINED and INVALID are not part of that scale.
       */
      public final static int EV_RM_SYNC_IMAGE_SYNCRATE_HIGH = 0;
      public final static int EV_RM_SYNC_IMAGE_SYNCRATE_MEDIUM = 1;
      public final static int EV_RM_SYNC_IMAGE_SYNCRATE_LOW = 2;
      public final static int EV_RM_SYNC_IMAGE_SYNCRATE_USER_DEFINED = 3;
      public final static int EV_RM_SYNC_IMAGE_SYNCRATE_INVALID = 4;
   }
   
   public static final class EV_RM_WRITE_POLICY
   {
      public final static int EV_RM_WRITE_POLICY_SYNCHRONOUS = 0;
      public final static int EV_RM_WRITE_POLICY_ASYNCHRONOUS = 1;
      public final static int EV_RM_WRITE_POLICY_INVALID = 2;
   }
   
   public static final class EV_SANCOPY_INCREMENTAL_TYPE
   {
      public final static int EV_SANCOPY_INCREMENTAL_TYPE_INVALID = 0;
      public final static int EV_SANCOPY_INCREMENTAL_TYPE_FULL = 1;
      public final static int EV_SANCOPY_INCREMENTAL_TYPE_INCREMENTAL = 2;
      public final static int EV_SANCOPY_INCREMENTAL_TYPE_BULK = 3;
      /**
       * MAX is one past BULK. INVALID is 0 here, whereas EV_SANCOPY_TYPE uses 0 for INCREMENTAL
       * and 1 for FULL, so a value from one class must not be read as the other.
       */
      public final static int EV_SANCOPY_INCREMENTAL_TYPE_MAX = 4;
   }
   
   public static final class EV_SANCOPY_NOMARK_TYPE
   {
      public final static int EV_SANCOPY_NOMARK_TYPE_NEW = 0;
      public final static int EV_SANCOPY_NOMARK_TYPE_ALL = 1;
      public final static int EV_SANCOPY_NOMARK_TYPE_INVALID = 2;
   }
   
   public static final class EV_SANCOPY_TYPE
   {
      public final static int EV_SANCOPY_TYPE_INCREMENTAL = 0;
      public final static int EV_SANCOPY_TYPE_FULL = 1;
      public final static int EV_SANCOPY_TYPE_INVALID = 2;
   }
   
   public static final class EV_SANCOPY_VERSION
   {
      public final static int EV_SANCOPY_VERSION_1 = 0;
      /**
       * Code 1 is skipped: VERSION_1 is 0 and VERSION_2 is 2, so a code is not the version number,
       * and a table indexed by code has an unused slot 1. MAX (4) is one past INVALID.
       */
      public final static int EV_SANCOPY_VERSION_2 = 2;
      public final static int EV_SANCOPY_VERSION_INVALID = 3;
      public final static int EV_SANCOPY_VERSION_MAX = 4;
   }
   
   public static final class EV_SERVER_POLL_TYPE
   {
      public final static int EV_SERVER_POLL_TYPE_UNKNOWN = 0x0;
      public final static int EV_SERVER_POLL_TYPE_VMWARE_ESX_VSI = 0x1;
      public final static int EV_SERVER_POLL_TYPE_MS_HYPERV_VSI = 0x2;
      public final static int EV_SERVER_POLL_TYPE_VMWARE_ESX_AUTOPUSH = 0x3;
      public final static int EV_SERVER_POLL_TYPE_AGENT = 0x4;
      public final static int EV_SERVER_POLL_TYPE_AGENT_SERIALIZED = 0x5;
      public final static int EV_SERVER_POLL_TYPE_CELERRA = 0x6;
      /**
       * MAX is one past CELERRA (0x6), so a valid poll type lies in 0 to 6.
       */
      public final static int EV_SERVER_POLL_TYPE_MAX = 0x7;
   }
   
   public static final class EV_SFP_STATE_TYPE
   {
      public static final int EV_SFP_STATE_TYPE_INVALID = (-1);
      public static final int EV_SFP_STATE_TYPE_NONE = 0;
      public static final int EV_SFP_STATE_TYPE_FAULTED = 1;
      public static final int EV_SFP_STATE_TYPE_REMOVED = 2;
      public static final int EV_SFP_STATE_TYPE_OKAY = 3;
      public static final int EV_SFP_STATE_TYPE_UNEQUAL = 4;
      /**
       * MAX is an alias for the last real state (4) and is inclusive, unlike EV_SLIC_CLASS_MAX and
       * EV_SERVER_POLL_TYPE_MAX, which are one past the last value. An array sized by this MAX
       * needs MAX + 1 slots.
       */
      public static final int EV_SFP_STATE_TYPE_MAX = EV_SFP_STATE_TYPE_UNEQUAL;
   }
   
   public static final class EV_SLIC_CLASS
   {
      public static final int EV_SLIC_CLASS_INVALID = (-1);
      public static final int EV_SLIC_CLASS_UNKNOWN = 0x0;
      public static final int EV_SLIC_CLASS_SLIC = 0x1;
      public static final int EV_SLIC_CLASS_MEZZANINE = 0x2;
      public static final int EV_SLIC_CLASS_BASEMODULE = 0x3;
      /**
       * MAX is one past BASEMODULE (3), so a valid class satisfies 0 <= code < MAX.
       */
      public static final int EV_SLIC_CLASS_MAX = 0x4;
   }
   
   public static final class EV_SLIC_TYPE
   {
      /**
       * The other codes in this class are single bits (0x1, 0x2, 0x4 up to 0x2000, then
       * 0x40000000), so they can be combined and tested with a mask, e.g. FC_4G | FC_8G = 0x5.
       * INVALID is -1, which has every bit set, so "(INVALID & flag) != 0" is true for every flag;
       * compare against INVALID by equality before masking.
       */
      public final static int EV_SLIC_TYPE_INVALID =  (-1);
      public final static int EV_SLIC_TYPE_UNKNOWN =  0x0;
      public final static int EV_SLIC_TYPE_FC_4G =    0x1;
      public final static int EV_SLIC_TYPE_ISCSI_1G = 0x2;
      public final static int EV_SLIC_TYPE_FC_8G =    0x4;
      public final static int EV_SLIC_TYPE_ISCSI_10G =    0x8;
      
      public final static int EV_SLIC_TYPE_SAS =   0x10;
      public final static int EV_SLIC_TYPE_FCOE =   0x20;
      public final static int EV_SLIC_TYPE_4PORT_ISCSI_1G =  0x40;
      public final static int EV_SLIC_TYPE_6G_SAS_1 =     0x80;
      public final static int EV_SLIC_TYPE_6G_SAS_2 =     0x100;
      public final static int EV_SLIC_TYPE_ISCSI_COPPER =    0x200;
      public final static int EV_SLIC_TYPE_ISCSI_10G_V2 =  0x400;
      public final static int EV_SLIC_TYPE_6G_SAS_3 =    0x800;
      public final static int EV_SLIC_TYPE_FC_16G =         0x1000;
      public final static int EV_SLIC_TYPE_4_PORT_ISCSI_10G =0x2000;
      /**
       * This uses bit 30, well above the hardware bits below it; UNSUPPORTED uses bit 31.
       */
      public final static int EV_SLIC_TYPE_NA =                   0x40000000;
      
      /**
       * In Java this hex literal sets the sign bit, so its value is Integer.MIN_VALUE
       * (-2147483648). A check such as "type < 0" catches it along with INVALID, so test it by
       * equality or by mask instead.
       */
      public final static int EV_SLIC_TYPE_UNSUPPORTED = 0x80000000;
   }
   
   public static final class EV_SNAPCOPY_MEMBER
   {
      public final static int EV_NOT_SNAP_MEMBER = 0;
      public final static int EV_SNAPSHOT_ACTIVE = 1;
      public final static int EV_SNAPSHOT_INACTIVE = 2;
      public final static int EV_FREE_CACHE_MEMBER = 3;
      public final static int EV_ALLOCATED_CACHE_MEMBER = 4;
      /**
       * MAX is one past ALLOCATED_CACHE_MEMBER, so member codes run 0 to 4, with 0 as
       * NOT_SNAP_MEMBER.
       */
      public final static int EV_SNAPCOPY_MEMBER_MAX = 5;
   }
   
   public static final class EV_SOFTWAREINSTALL_ERROR_TYPE
   {
      /**
       * These are fixed codes listed out of numeric order (0x8004 is the smallest, 0x803D the
       * largest), all with bit 0x8000 set. They do not form a sequence, so match each by exact
       * value.
       */
      public final static int EV_SOFTWAREINSTALL_ERROR_TYPE_ALREADY_INSTALLED = 0x8008;
      public final static int EV_SOFTWAREINSTALL_ERROR_TYPE_DUP_PACKAGE = 0x801E;
      public final static int EV_SOFTWAREINSTALL_ERROR_TYPE_COMMIT_NEEDED = 0x800F;
      public final static int EV_SOFTWAREINSTALL_ERROR_TYPE_FAILED_DEPENDENCY = 0x8004;
      public final static int EV_SOFTWAREINSTALL_ERROR_TYPE_BREAKS_DEPENDENCY = 0x801F;
      public final static int EV_SOFTWAREINSTALL_ERROR_TYPE_DOWNGRADE_NOT_ALLOWED = 0x8020;
      public final static int EV_SOFTWAREINSTALL_ERROR_TYPE_FAILED_PERMIT = 0x803C;
      public final static int EV_SOFTWAREINSTALL_ERROR_TYPE_BREAK_PERMIT = 0x803D;
   }
   
   public static final class EV_SPSUBDEVICE_STATE
   {
      public final static int EV_SPSUBDEVICE_STATE_INVALID = (-1);
      public final static int EV_SPSUBDEVICE_OK = 0x0;
      public final static int EV_SPSUBDEVICE_FAULT = 0x1;
      public final static int EV_SPSUBDEVICE_DIMMS = 0x2;
      /**
       * DIMM_0 to DIMM_7 run 3 to 10, so slot n is DIMM_0 + n (slot 5: 3 + 5 = 8). The pairs
       * follow at 0xb to 0xe, pair k being DIMM_0_1 + k. These differ from the boot-fault DIMM
       * codes, where slot 0 is 9.
       */
      public final static int EV_SPSUBDEVICE_DIMM_0 = 0x3;
      public final static int EV_SPSUBDEVICE_DIMM_1 = 0x4;
      public final static int EV_SPSUBDEVICE_DIMM_2 = 0x5;
      public final static int EV_SPSUBDEVICE_DIMM_3 = 0x6;
      public final static int EV_SPSUBDEVICE_DIMM_4 = 0x7;
      public final static int EV_SPSUBDEVICE_DIMM_5 = 0x8;
      public final static int EV_SPSUBDEVICE_DIMM_6 = 0x9;
      public final static int EV_SPSUBDEVICE_DIMM_7 = 0xa;
      public final static int EV_SPSUBDEVICE_DIMM_0_1 = 0xb;
      public final static int EV_SPSUBDEVICE_DIMM_2_3 = 0xc;
      public final static int EV_SPSUBDEVICE_DIMM_4_5 = 0xd;
      public final static int EV_SPSUBDEVICE_DIMM_6_7 = 0xe;
      public final static int EV_SPSUBDEVICE_BLADE = 0xf;
      public final static int EV_SPSUBDEVICE_SW_FAULT = 0x10;
      public final static int EV_SPSUBDEVICE_DIMM_NA = 0x11;
      /**
       * MAX is DIMM_NA itself (0x11 = 17) and so is inclusive: the states span -1 to 17, and an
       * array indexed by state needs MAX + 1 = 18 entries.
       */
      public final static int EV_SPSUBDEVICE_MAX = EV_SPSUBDEVICE_DIMM_NA;
   }
   
   /** Possible fault codes from the SP Boot path */
   public static final class EV_SP_BOOT_FAULT_CODE
   {
      /**
       * Code 0 is a CPU fault, so only -1 stands for no valid code; a zero-initialised field reads
       * as a CPU fault.
       */
      public final static int EV_SP_BOOT_FAULT_INVALID = -1; ///< invalid value
      
      /** There are no "don't dump" errors - these are bootpath specific errors */
      public final static int EV_SP_BOOT_FAULT_CPU = 0; ///< Bad CPU, can't continue
      public final static int EV_SP_BOOT_FAULT_IO_0 = 1; ///< IO Module 0 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_IO_1 = 2; ///< IO Module 1 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_ANNEX = 3; ///< Annex chassis fault
      public final static int EV_SP_BOOT_FAULT_CPU_IO_0 = 4; ///< CPU & IO Module 0 - 2G/4G failure (and SP swap failed)
      public final static int EV_SP_BOOT_FAULT_CPU_IO_1 = 5; ///< CPU & IO Module 1 - 2G/4G failure (and SP swap failed)
      public final static int EV_SP_BOOT_FAULT_CPU_ANNEX = 6; ///< CPU & Annex chassis fault (and SP swap failed)
      public final static int EV_SP_BOOT_FAULT_CPU_DIMMS = 7; ///< CPU & both DIMMs failed
      public final static int EV_SP_BOOT_FAULT_DIMMS = 8; ///< DIMMs very fault (this indicates failure of both pairs, not SPD failures)
      /**
       * Slot n is DIMM_0 + n, e.g. slot 7 = 9 + 7 = 16, and the four pairs follow at 17 to 20.
       */
      public final static int EV_SP_BOOT_FAULT_DIMM_0 = 9; ///< DIMM slot 0 SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_1 = 10; ///< DIMM slot 1 SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_2 = 11; ///< DIMM slot 2 SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_3 = 12; ///< DIMM slot 3 SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_4 = 13; ///< DIMM slot 4 SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_5 = 14; ///< DIMM slot 5 SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_6 = 15; ///< DIMM slot 6 SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_7 = 16; ///< DIMM slot 7 SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_0_1 = 17; ///< DIMM sockets 0/1 pair SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_2_3 = 18; ///< DIMM sockets 2/3 pair SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_4_5 = 19; ///< DIMM sockets 4/5 pair SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_6_7 = 20; ///< DIMM sockets 6/7 pair SPD fault
      public final static int EV_SP_BOOT_FAULT_VRM_0 = 21; ///< Voltage Regulator #0 pair SPD fault
      public final static int EV_SP_BOOT_FAULT_VRM_1 = 22; ///< Voltage Regulator #1 pair SPD fault
      public final static int EV_SP_BOOT_FAULT_MGMT = 23; ///< Management module fault
      public final static int EV_SP_BOOT_FAULT_ANNEX_MIDFUSE = 24; ///< Annex Midplane fuse fault
      public final static int EV_SP_BOOT_FAULT_CANT_ISOLATE = 25; ///< Internal software error, cannot isolate failure
      public final static int EV_SP_BOOT_FAULT_ENCL = 26; ///< Enclosure did not respond to communications
      public final static int EV_SP_BOOT_FAULT_SFP = 27; ///< SFP signaled a fault in the status register
      public final static int EV_SP_BOOT_FAULT_DEGRADED = 37; ///< Could not fully configure due to a fault, but possible to run degraded
      public final static int EV_SP_BOOT_FAULT_CMI_PATH = 38; ///< CMI channel not responding
      public final static int EV_SP_BOOT_FAULT_ILL_CONFIG = 39; ///< Loop is populated in an illegal manner
      public final static int EV_SP_BOOT_FAULT_SW_IMAGE = 40; ///< Picked up a bad/invalid software image
      public final static int EV_SP_BOOT_FAULT_DISK_ACCESS = 41; ///< Failed to enumerate/do disk I/O
      public final static int EV_SP_BOOT_FAULT_BLADE_FUP = 42; ///< Blade needs to be field updated.
      public final static int EV_SP_BOOT_FAULT_SW_PANIC = 43; ///< Software induiced panic during boot
      public final static int EV_SP_BOOT_FAULT_APP_RUNNING = 44; ///< We crashed back to the app instead of taking over the system
      public final static int EV_SP_BOOT_FAULT_OS_RUNNING = 45; ///< We crashed into the OS instead of take over the system
      public final static int EV_SP_BOOT_FAULT_REMOTE_FRU_FUP = 46; ///< The remote (partner's) FRU needs FUP
      public final static int EV_SP_BOOT_FAULT_BLADE_SERVICED = 47; ///< ICA restart

      public final static int EV_SP_BOOT_FAULT_POST_BLADE = 52; ///< POST reports blades have a fault
      /**
       * Modules 0 and 1 have 53 and 54, but modules 2 to 5 sit at 70 to 73, so no single base plus
       * module number covers all six. Module 4, for example, is 70 + (4 - 2) = 72.
       */
      public final static int EV_SP_BOOT_FAULT_POST_CPU_IO_0 = 53; ///< POST reports CPU & IO Module 0 fault
      public final static int EV_SP_BOOT_FAULT_POST_CPU_IO_1 = 54; ///< POST reports CPU & IO Module 1 fault
      public final static int EV_SP_BOOT_FAULT_POST_CPU_ANNEX = 55; ///< POST reports CPU & Annex chassis fault
      public final static int EV_SP_BOOT_FAULT_POST_CPU_DIMMS = 56; ///< POST reports CPU & all DIMMs failure
      public final static int EV_SP_BOOT_FAULT_POST_CPU = 57; ///< POST reports CPU fault
      public final static int EV_SP_BOOT_FAULT_POST_COMPLETE = 58; ///< POST done, enter BIOS

      /**
       * Each BIOS code is its POST counterpart plus 6: POST_CPU_IO_0 (53) becomes 59, and POST_CPU
       * (57) becomes 63. The same offset holds for IO modules 2 to 5 and the DWIO modules, 70 to
       * 75 against 76 to 81.
       */
      public final static int EV_SP_BOOT_FAULT_BIOS_CPU_IO_0 = 59; ///< BIOS reports CPU & IO Module 0 fault
      public final static int EV_SP_BOOT_FAULT_BIOS_CPU_IO_1 = 60; ///< BIOS reports CPU & IO Module 1 fault
      public final static int EV_SP_BOOT_FAULT_BIOS_CPU_ANNEX = 61; ///< BIOS reports CPU & Annex chassis fault
      public final static int EV_SP_BOOT_FAULT_BIOS_CPU_DIMMS = 62; ///< BIOS reports CPU & all DIMMs failure
      public final static int EV_SP_BOOT_FAULT_BIOS_CPU = 63; ///< BIOS reports CPU fault

      /**
       * Module m is DIAG_IO_2 + (m - 2), so module 5 = 64 + 3 = 67.
       */
      public final static int EV_SP_BOOT_FAULT_DIAG_IO_2 = 64; ///< Diagnotics report IO Module 2 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_DIAG_IO_3 = 65; ///< Diagnotics report IO Module 3 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_DIAG_IO_4 = 66; ///< Diagnotics report IO Module 4 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_DIAG_IO_5 = 67; ///< Diagnotics report IO Module 5 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_DIAG_DW_IO_0 = 68; ///< Diagnotics report DWIO Module 0 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_DIAG_DW_IO_1 = 69; ///< Diagnotics report DWIO Module 1 - 2G/4G failure.

      // POST environment corresponding
      public final static int EV_SP_BOOT_FAULT_POST_CPU_IO_2 = 70; ///< POST reports CPU & IO Module 2 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_POST_CPU_IO_3 = 71; ///< POST reports CPU & IO Module 3 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_POST_CPU_IO_4 = 72; ///< POST reports CPU & IO Module 4 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_POST_CPU_IO_5 = 73; ///< POST reports CPU & IO Module 5 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_POST_CPU_DW_IO_0 = 74; ///< POST reports CPU & DWIO Module 0 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_POST_CPU_DW_IO_1 = 75; ///< POST reports CPU & DWIO Module 1 - 2G/4G failure.


      // BIOS environment corresponding
      public final static int EV_SP_BOOT_FAULT_BIOS_CPU_IO_2 = 76; ///< BIOS reports CPU & IO Module 2 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_BIOS_CPU_IO_3 = 77; ///< BIOS reports CPU & IO Module 3 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_BIOS_CPU_IO_4 = 78; ///< BIOS reports CPU & IO Module 4 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_BIOS_CPU_IO_5 = 79; ///< BIOS reports CPU & IO Module 5 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_BIOS_CPU_DW_IO_0 = 80; ///< BIOS reports CPU & DWIO Module 0 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_BIOS_CPU_DW_IO_1 = 81; ///< BIOS reports CPU & DWIO Module 1 - 2G/4G failure.
      // End of BIOS env. corresponding

      public final static int EV_SP_BOOT_FAULT_POST_ANNEX_IO_4 = 82; ///< POST reports Annex Midplane fault for I/O module 4
      public final static int EV_SP_BOOT_FAULT_POST_ANNEX_IO_5 = 83; ///< POST reports Annex Midplane fault for I/O module 5
      public final static int EV_SP_BOOT_FAULT_POST_ANNEX_IO_4_5 = 84; ///< POST reports Annex Midplane fault for I/O module 4 and 5
      public final static int EV_SP_BOOT_FAULT_POST_CPU_ANNEX_IO_4 = 85; ///< POST reports CPU & Annex Midplane I/O module 4 fault
      public final static int EV_SP_BOOT_FAULT_POST_CPU_ANNEX_IO_5 = 86; ///< POST reports CPU & Annex Midplane I/O module 5 fault
      public final static int EV_SP_BOOT_FAULT_POST_CPU_ANNEX_IO_4_5 = 87; ///< POST reports CPU & Annex Midplane I/O module 4 and 5 fault
      public final static int EV_SP_BOOT_FAULT_POST_CPU_MGMT_A = 88; ///< POST reports CPU LCC Management Module A fault
      public final static int EV_SP_BOOT_FAULT_POST_CPU_MGMT_B = 89; ///< POST reports CPU LCC Management Module B fault
      public final static int EV_SP_BOOT_FAULT_POST_CPU_MGMT_A_B = 90; ///< POST reports CPU LCC Management Module A and B fault
      public final static int EV_SP_BOOT_FAULT_DIAG_FLASH = 91; ///< Diagnostic failure while doing Flash tests
      public final static int EV_SP_BOOT_FAULT_POST_FLASH = 92; ///< POST reported failure for Flash
      public final static int EV_SP_BOOT_FAULT_BIOS_FLASH = 93; ///< BIOS reported failure for Flash
      public final static int EV_SP_BOOT_FAULT_POST_FLASH_CPU = 94; ///< POST reported failure - CPU and Flash
      public final static int EV_SP_BOOT_FAULT_POST_ALL_CPU = 95; ///< POST reported failure - Flash, CPU and all others
      public final static int EV_SP_BOOT_FAULT_DIAG_UDOC = 96; ///< Diagnostic failure while doing UDOC tests
      public final static int EV_SP_BOOT_FAULT_POST_UDOC = 97; ///< POST reported failure for UDOC
      public final static int EV_SP_BOOT_FAULT_BIOS_UDOC = 98; ///< BIOS reported failure for UDOC
      public final static int EV_SP_BOOT_FAULT_POST_CPU_VRM_0 = 99; ///< POST reported failure for CPU and VRM #0
      public final static int EV_SP_BOOT_FAULT_POST_CPU_VRM_1 = 100; ///< POST reported failure for CPU and VRM #1
      public final static int EV_SP_BOOT_FAULT_POST_CPU_VRM_0_2 = 101; ///< POST reported failure for CPU and both VRM's
      public final static int EV_SP_BOOT_FAULT_DIAG_CPU_TO_FLASH = 102; ///< Failure while transferring info from CPU to Flash
      public final static int EV_SP_BOOT_FAULT_DIAG_INCORRECT_CPU = 103; ///< Incorrect CPU was detected
      public final static int EV_SP_BOOT_FAULT_DIAG_CPU_IO_2 = 104; ///< CPU & IO Module 2 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_DIAG_CPU_IO_3 = 105; ///< CPU & IO Module 3 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_DIAG_CPU_IO_4 = 106; ///< CPU & IO Module 4 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_DIAG_CPU_IO_5 = 107; ///< CPU & IO Module 5 - 2G/4G failure
      public final static int EV_SP_BOOT_FAULT_CPU_ANNEX_IOM_4 = 108; ///< POST reported failure for CPU and Annex IO Module 4
      public final static int EV_SP_BOOT_FAULT_CPU_ANNEX_IOM_5 = 109; ///< POST reported failure for CPU and Annex IO Module 5
      public final static int EV_SP_BOOT_FAULT_DIMM_0_2 = 110; ///< DIMM sockets 0/2 pair SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_1_3 = 111; ///< DIMM sockets 1/3 pair SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_4_6 = 112; ///< DIMM sockets 4/6 pair SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_5_7 = 113; ///< DIMM sockets 5/7 pair SPD fault
      public final static int EV_SP_BOOT_FAULT_DIMM_0_1_2_3 = 114; ///< Memory failure for DIMM sockets 0/1/2/3
      public final static int EV_SP_BOOT_FAULT_DIMM_4_5_6_7 = 115; ///< Memory failure for DIMM sockets 4/5/6/7
      public final static int EV_SP_BOOT_FAULT_MRC = 116; ///< Memory failure detected from Intel MRC
      public final static int EV_SP_BOOT_FAULT_CPU_ANNEX_IOM_4_5 = 117; ///< POST reported failure for CPU and Annex IO Module 4 and 5
      
      /**
       * Codes 118 to 124 also lie between INVALID and MAX but name USB and boot-stage events
       * rather than faults, so a range check alone does not tell a fault apart from them.
       */
      public final static int EV_SP_BOOT_USB_START = 118; ///< USB last known start point
      public final static int EV_SP_BOOT_USB_POST = 119;  ///< Abnormal USB termination in POST
      public final static int EV_SP_BOOT_USB_ENGINUITY = 120;  ///< Abnormal USB termination in Enginuity
      public final static int EV_SP_BOOT_USB_END = 121;  ///< USB log saved to Flash
      public final static int EV_SP_BOOT_USB_FAIL_POST = 122;  ///< Fail to open USB context error
      public final static int EV_SP_BOOT_USB_FAIL_ENGINUITY = 123;  ///< Fail to open USB service error
      
      public final static int EV_SP_BOOT_STAGE_BOOT_PATH = 124; ///< Last completed boot stage for SPs
      public final static int EV_SP_BOOT_FAULT_MEM_CONFIG = 125; ///< Missing/Unsupported Memory configuration

      // Internal
      public final static int EV_SP_BOOT_FAULT_BIOS_CPU_ONLY = 255; ///< Special value to indicate CPU failed in BIOS
      
      /**
       * MAX equals the last code (255), so it is inclusive, and a table indexed by fault code
       * needs 256 entries. The codes are not contiguous: none are named for 28 to 36, 48 to 51 or
       * 126 to 254, so a value inside the range may still have no name.
       */
      public final static int EV_SP_BOOT_FAULT_MAX = EV_SP_BOOT_FAULT_BIOS_CPU_ONLY;
   }
    public static final class EV_SP_BOOT_STATE
    {
        public static final int EV_SP_BOOT_STATE_INVALID = -1;
        public static final int EV_SP_BOOT_STATE_UNKNOWN = 0;
        public static final int EV_SP_BOOT_STATE_DONE = 1;
        public static final int EV_SP_BOOT_STATE_DEGRADED = 2;
        public static final int EV_SP_BOOT_STATE_BOOTING = 3;
        public static final int EV_SP_BOOT_STATE_FAILED = 4;
        public static final int EV_SP_BOOT_STATE_HUNG = 5;
        public static final int EV_SP_BOOT_STATE_DUMPING = 6;
        public static final int EV_SP_BOOT_STATE_SW_LOADING = 7;
        public static final int EV_SP_BOOT_STATE_OK = 8;
        public static final int EV_SP_BOOT_STATE_REMOVED = 9;
        public static final int EV_SP_BOOT_STATE_POWERED_OFF = 10;
        /**
         * MAX equals POWERED_OFF, so this bound is inclusive, unlike the thin LU groups, where MAX
         * is one past the last real value.
         */
        public static final int EV_SP_BOOT_STATE_MAX = 10;
    }
    /**
     * SP identity
     */
    public static final class EV_SP_IDENT
    {
        /**
         * INVALID is -1, so SPA (0) and SPB (1) can double as a two-entry index.
         */
        public static final int EV_SP_IDENT_INVALID = -1;
        public static final int EV_SP_IDENT_SPA = 0;
        public static final int EV_SP_IDENT_SPB = 1;
    }    

    public static final class EV_SP_PORT_CONNECTION_TYPE
    {
        /**
         * The values are sparse (1, 2, 5, 6, 17, 18), so they cannot be used as array indexes or
         * checked with a simple range test.
         */
        public static final int EV_SP_PORT_CONNECTION_TYPE_INVALID = 0;
        public static final int EV_SP_PORT_CONNECTION_TYPE_NPORT = 1;
        public static final int EV_SP_PORT_CONNECTION_TYPE_NLPORT = 2;
        public static final int EV_SP_PORT_CONNECTION_TYPE_NONE = 5;
        public static final int EV_SP_PORT_CONNECTION_TYPE_NON_PARTICIPATING = 6;
        public static final int EV_SP_PORT_CONNECTION_TYPE_NPORTSWITCH = 17;
        public static final int EV_SP_PORT_CONNECTION_TYPE_PUBLIC_LOOP = 18;
    }



    public static final class EV_SP_PORT_STATE
    {
        public static final int EV_SP_PORT_STATE_OFFLINE = 0;
        public static final int EV_SP_PORT_STATE_OFFLINE_PENDING = 1;
        public static final int EV_SP_PORT_STATE_NPORT = 2;
        public static final int EV_SP_PORT_STATE_NONPARTICIPATING = 3;
        public static final int EV_SP_PORT_STATE_PARTICIPATING = 4;
        public static final int EV_SP_PORT_STATE_FAULTED = 5;
        public static final int EV_SP_PORT_STATE_INVALID = 6;
        /**
         * REMOVED is -1 and INVALID is 6, so neither the lowest nor the highest value marks the
         * end of the valid states.
         */
        public static final int EV_SP_PORT_STATE_REMOVED = -1;
    }


    /**
     * Thin LU Operation State
     */
    public static final class EV_THINLU_OPS_STATE {
        /**
         * These states start at 100 rather than 0; INVALID shares the value of MIN, and MAX (108)
         * is one past ABORTING (107).
         */
        public static final int EV_THINLU_OPS_STATE_MIN = 100;
        public static final int EV_THINLU_OPS_STATE_INVALID = EV_THINLU_OPS_STATE_MIN;
        public static final int EV_THINLU_OPS_STATE_RUNNING = 101;
        public static final int EV_THINLU_OPS_STATE_COMPLETE = 102;
        public static final int EV_THINLU_OPS_STATE_ABORTED = 103;
        public static final int EV_THINLU_OPS_STATE_FAILED = 104;
        public static final int EV_THINLU_OPS_STATE_DESTROY = 105;
        public static final int EV_THINLU_OPS_STATE_DESTROYING = 106;
        public static final int EV_THINLU_OPS_STATE_ABORTING = 107;
        public static final int EV_THINLU_OPS_STATE_MAX = 108;
    }


    /**
     * Thin LU Operation Type
     */
    public static final class EV_THINLU_OPS_TYPE {
    	public static final int EV_THINLU_OPS_TYPE_MIN = 0;
    	public static final int EV_THINLU_OPS_TYPE_INVALID = EV_THINLU_OPS_TYPE_MIN;
    	/**
    	 * Values 1 and 2 are not defined here, so a range check between MIN and MAX also accepts
    	 * codes that have no name.
    	 */
    	public static final int EV_THINLU_OPS_TYPE_FS_RECOVERY = 3;
    	public static final int EV_THINLU_OPS_TYPE_EXPAND = 4;
    	public static final int EV_THINLU_OPS_TYPE_SHRINK = 5;
    	public static final int EV_THINLU_OPS_TYPE_RECLAIM_STORAGE = 6;
    	public static final int EV_THINLU_OPS_TYPE_RELOCATE_SLICE = 7;
    	public static final int EV_THINLU_OPS_TYPE_MAX = 8;
    }


    /**
     * Thin LU Recovery State
     */
    public static final class EV_THINLU_RECOVERY_STATE {
        /**
         * Every value below is an offset from MIN, so changing MIN shifts them all; MAX (6) is one
         * past UNRECOVERABLE (5).
         */
        public static final int EV_THINLU_RECOVERY_STATE_MIN = 0;
        public static final int EV_THINLU_RECOVERY_STATE_INVALID = EV_THINLU_RECOVERY_STATE_MIN;
        public static final int EV_THINLU_RECOVERY_STATE_ONLINE = EV_THINLU_RECOVERY_STATE_MIN + 1;
        public static final int EV_THINLU_RECOVERY_STATE_ACTION_REQD = EV_THINLU_RECOVERY_STATE_MIN + 2;
        public static final int EV_THINLU_RECOVERY_STATE_RECOV_REQD = EV_THINLU_RECOVERY_STATE_MIN + 3;
        public static final int EV_THINLU_RECOVERY_STATE_RECOV_IN_PROG = EV_THINLU_RECOVERY_STATE_MIN + 4;
        public static final int EV_THINLU_RECOVERY_STATE_UNRECOVERABLE = EV_THINLU_RECOVERY_STATE_MIN + 5;
        public static final int EV_THINLU_RECOVERY_STATE_MAX = EV_THINLU_RECOVERY_STATE_MIN + 6;
    }


    /**
     * Thin LU Recovery Data State
     */
    public static final class EV_THINLU_RECOV_DATA_STATE {
        /**
         * Offsets from MIN; MAX (4) is one past CORRUPTION_FOUND (3).
         */
        public static final int EV_THINLU_RECOV_DATA_STATE_MIN = 0;
        public static final int EV_THINLU_RECOV_DATA_STATE_INVALID = EV_THINLU_RECOV_DATA_STATE_MIN;
        public static final int EV_THINLU_RECOV_DATA_STATE_NO_CORRUPTION = EV_THINLU_RECOV_DATA_STATE_MIN + 1;
        public static final int EV_THINLU_RECOV_DATA_STATE_POSSIBLE_CORRUPTION = EV_THINLU_RECOV_DATA_STATE_MIN + 2;
        public static final int EV_THINLU_RECOV_DATA_STATE_CORRUPTION_FOUND = EV_THINLU_RECOV_DATA_STATE_MIN + 3;
        public static final int EV_THINLU_RECOV_DATA_STATE_MAX = EV_THINLU_RECOV_DATA_STATE_MIN + 4;
    }


    /**
     * Thin LU State
     */
    public static final class EV_THINLU_STATE {
        /**
         * Offsets from MIN; MAX (7) is one past DEFAULT (6).
         */
        public static final int EV_THINLU_STATE_MIN = 0;
        public static final int EV_THINLU_STATE_INVALID = EV_THINLU_STATE_MIN;
        public static final int EV_THINLU_STATE_INITIALIZING = EV_THINLU_STATE_MIN + 1;
        public static final int EV_THINLU_STATE_READY = EV_THINLU_STATE_MIN + 2;
        public static final int EV_THINLU_STATE_FAULTED = EV_THINLU_STATE_MIN + 3;
        public static final int EV_THINLU_STATE_OFFLINE = EV_THINLU_STATE_MIN + 4;
        public static final int EV_THINLU_STATE_DESTROYING = EV_THINLU_STATE_MIN + 5;
        public static final int EV_THINLU_STATE_DEFAULT = EV_THINLU_STATE_MIN + 6;
        public static final int EV_THINLU_STATE_MAX = EV_THINLU_STATE_MIN + 7;
    }


    /**
     * Thin LU Status
     */
    public static final class EV_THINLU_STATUS {
    	/**
    	 * OK is 0 and lies outside MIN..MAX, while the recovery codes fall inside that range, so a
    	 * MIN..MAX range check alone rejects OK; test OK separately.
    	 */
    	public static final int EV_THINLU_STATUS_MIN = 1898774528;
        public static final int EV_THINLU_STATUS_OK = 0;
    	public static final int EV_THINLU_STATUS_RECOVERY_REQUIRED_NOW = 1898807821;
    	public static final int EV_THINLU_STATUS_RECOVERY_REQUIRED_ASAP = 1898807822;
    	public static final int EV_THINLU_STATUS_RECOVERY_REQUIRED_LATER = 1898807823;
    	public static final int EV_THINLU_STATUS_ACK_REQUIRED_FOR_RECOVERY = 1898807824;
    	public static final int EV_THINLU_STATUS_MAX = 1898840064;
    }


    public static final class EV_TRESPASS_CODE {
        public static final int EV_TRESPASS_SP_LUNS = 0;
        public static final int EV_TRESPASS_ONE_LUN = 1;
        public static final int EV_TRESPASS_ALL_LUNS = 2;
        public static final int EV_TRESPASS_CODE_RG = 3;
        /**
         * INVALID is the highest code (4), not -1 or 0 as in the other groups.
         */
        public static final int EV_TRESPASS_INVALID = 4;
    }

/**
 * Every field below is a static final int set from a literal, which makes it a compile-time
 * constant. Java copies such values into each class that uses them. After a value changes, every
 * user must be recompiled, or it keeps the old number.
 */
  /**
   * As the value grows from 0 to 18 in steps of 6, the names run ASAP, HIGH, MED, LOW. Any numeric
   * comparison of these depends on that order. A level added between two others keeps it: 9, for
   * example, falls between HIGH and MED.
   */
  public static final class EV_VERIFY_PRIORITY
  {
    public static final int EV_VERIFY_ASAP = 0;
    public static final int EV_VERIFY_HIGH = 6;
    /**
     * MED sits midway between HIGH at 6 and LOW at 18, twelve steps of one above ASAP.
     */
    public static final int EV_VERIFY_MED = 12;
    public static final int EV_VERIFY_LOW = 18;
  };

  /**
   * These indices run without gaps from 0, so each one can select a slot in an array of
   * EV_VA_FEATURE_PARAM_MAX elements. Inserting a parameter in the middle renumbers the ones after
   * it. Appending before the MAX entry does not.
   */
  public static final class EV_VA_FEATURE_PARAM
  {
    public static final int EV_VA_FEATURE_PARAM_STATE = 0;
    public static final int EV_VA_FEATURE_PARAM_VALIST = 1;
    public static final int EV_VA_FEATURE_PARAM_SPPORT_LIST = 2;
    public static final int EV_VA_FEATURE_PARAM_INIT_CONN_LIST = 3;
    public static final int EV_VA_FEATURE_PARAM_SERVER_LIST = 4;
    public static final int EV_VA_FEATURE_PARAM_CONFIG_GENERAL = 5;
    /**
     * This is a count, not a parameter: indices 0 through 5 make six, so it serves as an array
     * length or an exclusive loop limit. A new parameter takes 6 and this moves to 7, or the new
     * index lands outside arrays sized by it.
     */
    public static final int EV_VA_FEATURE_PARAM_MAX = 6;
  };

  /**
   * Each constant here is a type code, and the code relies on the numbers staying distinct.
   * EV_K10StartingUniqueValue is the one deliberate duplicate. Values 0 through 155 are
   * contiguous, and 170 through 329 are contiguous. Changing an existing number changes which kind
   * every stored or exchanged code refers to.
   */
  public static final class EV_UNIQUE
  {
    /**
     * Zero is the invalid code, so an int field never set, which Java starts at 0, reads as
     * invalid rather than as a real kind.
     */
    public static final int EV_InvalidUNIQUE = 0;
    public static final int EV_FanDeviceUNIQUE = 1;
    public static final int EV_PowerDeviceUNIQUE = 2;
    public static final int EV_BatteryDeviceUNIQUE = 3;
    public static final int EV_DiskDeviceUNIQUE = 4;
    public static final int EV_MediaUNIQUE = 5;
    public static final int EV_DiskPerformanceUNIQUE = 6;
    public static final int EV_DiskStateUNIQUE = 7;
    public static final int EV_PartitionUNIQUE = 8;
    public static final int EV_DiskPartitionUNIQUE = 9;
    public static final int EV_ERRORUNIQUE = 10;
    public static final int EV_SPPerformanceUNIQUE = 11;
    public static final int EV_SPStateUNIQUE = 12;
    public static final int EV_K5SPDeviceUNIQUE = 13;
    public static final int EV_LCCDeviceUNIQUE = 14;
    public static final int EV_NestSubsystemUNIQUE = 15;
    public static final int EV_DPECabinetUNIQUE = 16;
    public static final int EV_DAECabinetUNIQUE = 17;
    public static final int EV_CabinetStateUNIQUE = 18;
    public static final int EV_EventLogEntryUNIQUE = 19;
    public static final int EV_HostConnectionUNIQUE = 20;
    public static final int EV_OldJBODSubsystemUNIQUE = 21;
    public static final int EV_WriteCacheUNIQUE = 22;
    public static final int EV_ReadCacheUNIQUE = 23;
    public static final int EV_R3PartitionUNIQUE = 24;
    public static final int EV_MemoryPartitionUNIQUE = 25;
    public static final int EV_MemoryBankUNIQUE = 26;
    public static final int EV_InaccessibleSubsysUNIQUE = 27;
    public static final int EV_UnsupportedSubsysUNIQUE = 28;
    public static final int EV_LUNStateUNIQUE = 29;
    public static final int EV_LUNPerformanceUNIQUE = 30;
    public static final int EV_LUNCacheUNIQUE = 31;
    public static final int EV_LUNUNIQUE = 32;
    public static final int EV_BankStateUNIQUE = 33;
    public static final int EV_ComponentListUNIQUE = 34;
    public static final int EV_FactoryHostConnectionUNIQUE = 35;
    public static final int EV_LUNMediaUNIQUE = 36;
    public static final int EV_PollRequestUNIQUE = 37;
    public static final int EV_ChangeLunRequestUNIQUE = 38;
    public static final int EV_BindUnbindRequestUNIQUE = 39;
    public static final int EV_WriteCacheRequestUNIQUE = 40;
    public static final int EV_CacheStateRequestUNIQUE = 41;
    public static final int EV_StatsLogRequestUNIQUE = 42;
    public static final int EV_PCMCIAUNIQUE = 43;
    public static final int EV_PCMCIAStateUNIQUE = 44;
    public static final int EV_EventLogUNIQUE = 45;
    /**
     * Names that begin with a digit after the prefix are legal here only because the prefix comes
     * first. A Java identifier cannot start with a digit.
     */
    public static final int EV_7ElmoSPDeviceUNIQUE = 46;
    public static final int EV_NestLoopStateUNIQUE = 47;
    public static final int EV_EncryptedObjectUNIQUE = 48;
    public static final int EV_EncryptedRequestUNIQUE = 49;
    public static final int EV_FirmwareRequestUNIQUE = 50;
    public static final int EV_MemoryPartitionRequestUNIQUE = 51;
    public static final int EV_ElmoSPDeviceUNIQUE = 52;
    public static final int EV_FlashRequestUNIQUE = 53;
    public static final int EV_LoopRequestUNIQUE = 54;
    public static final int EV_7ElmoCabinetUNIQUE = 55;
    public static final int EV_7ElmoSubsystemUNIQUE = 56;
    public static final int EV_ClearLogRequestUNIQUE = 57;
    public static final int EV_SetTimeRequestUNIQUE = 58;
    public static final int EV_10ElmoCabinetUNIQUE = 59;
    public static final int EV_10ElmoSubsystemUNIQUE = 60;
    public static final int EV_20ElmoCabinetUNIQUE = 61;
    public static final int EV_20ElmoSubsystemUNIQUE = 62;
    public static final int EV_30ElmoCabinetUNIQUE = 63;
    public static final int EV_30ElmoSubsystemUNIQUE = 64;
    public static final int EV_AutoFormatRequestUNIQUE = 65;
    public static final int EV_FormatDiskRequestUNIQUE = 66;
    public static final int EV_QueryServerSubsystemsRequestUNIQUE = 67;
    public static final int EV_DiskWriteCacheRequestUNIQUE = 68;
    public static final int EV_KFlareFeaturesUNIQUE = 69;
    public static final int EV_RAIDOptimizationRequestUNIQUE = 70;
    public static final int EV_AppRevisionObjectUNIQUE = 71;
    public static final int EV_RevisionRequestUNIQUE = 72;
    public static final int EV_CruOnOffRequestUNIQUE = 73;
    public static final int EV_ExpansionDescriptorUNIQUE = 74;
    public static final int EV_CabinetUNIQUE = 75;
    public static final int EV_DeviceUNIQUE = 76;
    public static final int EV_SPDeviceUNIQUE = 77;
    public static final int EV_ObjectUNIQUE = 78;
    public static final int EV_RequestUNIQUE = 79;
    public static final int EV_SPSubsystemUNIQUE = 80;
    public static final int EV_SubsystemUNIQUE = 81;
    public static final int EV_SubsystemDescriptorUNIQUE = 82;
    public static final int EV_HostRequestUNIQUE = 83;
    public static final int EV_K2SPDeviceUNIQUE = 84;
    public static final int EV_TrespassRequestUNIQUE = 85;
    public static final int EV_RebootSPRequestUNIQUE = 86;
    public static final int EV_BackgroundVerifyRequestUNIQUE = 87;
    public static final int EV_SPDPEDeviceUNIQUE = 88;
    public static final int EV_ModePageRequestUNIQUE = 89;
    public static final int EV_UploadDumpRequestUNIQUE = 90;
    public static final int EV_DownloadDiskRequestUNIQUE = 91;
    public static final int EV_CruBlockReadRequestUNIQUE = 92;
    public static final int EV_K1CabinetUNIQUE = 93;
    public static final int EV_K1SubsystemUNIQUE = 94;
    public static final int EV_ServerAttributePollRequestUNIQUE = 95;
    public static final int EV_GetAttachedServerContentRequestUNIQUE = 96;
    public static final int EV_ATFSAUNIQUE = 97;
    public static final int EV_StorageSAUNIQUE = 98;
    public static final int EV_OperatingSystemSAUNIQUE = 99;
    public static final int EV_UnknownSAUNIQUE = 100;
    public static final int EV_SubsystemNameRequestUNIQUE = 101;
    public static final int EV_SubsystemPropertiesUNIQUE = 102;
    public static final int EV_ChangeRGRequestUNIQUE = 103;
    public static final int EV_RGBindRequestUNIQUE = 104;
    public static final int EV_RGCreateDestroyRequestUNIQUE = 105;
    public static final int EV_RAIDGroupStateUNIQUE = 106;
    public static final int EV_FeatureUNIQUE = 107;
    public static final int EV_FeatureStateUNIQUE = 108;
    public static final int EV_FeatureLicenseStateUNIQUE = 109;
    public static final int EV_FeatureMarkerUNIQUE = 110;
    public static final int EV_RAIDGroupFeatureUNIQUE = 111;
    public static final int EV_RAIDGroupMediaUNIQUE = 112;
    public static final int EV_RAIDGroupUNIQUE = 113;
    public static final int EV_RAIDGroupPartitionUNIQUE = 114;
    public static final int EV_ZeroDiskRequestUNIQUE = 115;
    public static final int EV_LogicalDriveUNIQUE = 116;
    public static final int EV_StorageEntryUNIQUE = 117;
    public static final int EV_ATFArrayDescriptorBlockUNIQUE = 118;
    public static final int EV_ATFLunInformationRecordUNIQUE = 119;
    public static final int EV_PathInformationRecordUNIQUE = 120;
    public static final int EV_JBODSubsystemUNIQUE = 121;
    public static final int EV_AttachedServerUNIQUE = 122;
    public static final int EV_HostUNIQUE = 123;
    public static final int EV_VirtualArrayFeatureUNIQUE = 124;
    public static final int EV_VAFeatureStateUNIQUE = 125;
    public static final int EV_VirtualArrayUNIQUE = 126;
    public static final int EV_SPPortUNIQUE = 127;
    public static final int EV_HBAPortListUNIQUE = 128;
    public static final int EV_VirtualArrayStateUNIQUE = 129;
    public static final int EV_VirtualLUNUNIQUE = 130;
    public static final int EV_PortUNIQUE = 131;
    public static final int EV_HBAPortUNIQUE = 132;
    public static final int EV_TargetMapEntryUNIQUE = 133;
    public static final int EV_LUNNameRequestUNIQUE = 134;
    public static final int EV_VAFeatureRequestUNIQUE = 135;
    public static final int EV_VACreateDestroyRequestUNIQUE = 136;
    public static final int EV_ChangeVARequestUNIQUE = 137;
    public static final int EV_ChangeTMERequestUNIQUE = 138;
    public static final int EV_ChangeMgtLoginRequestUNIQUE = 139;
    public static final int EV_FairnessRequestUNIQUE = 140;
    public static final int EV_FairnessFeatureUNIQUE = 141;
    public static final int EV_VirtualArrayMediaUNIQUE = 142;
    public static final int EV_ClariionPathUNIQUE = 143;
    public static final int EV_ExtendedErrorUNIQUE = 144;
    public static final int EV_MultiErrorUNIQUE = 145;
    public static final int EV_HBASPPortStateUNIQUE = 146;
    public static final int EV_HBAPortStateUNIQUE = 147;
    public static final int EV_ServerUNIQUE = 148;
    public static final int EV_HardwareSAUNIQUE = 149;
    public static final int EV_AgentConfigSAUNIQUE = 150;
    public static final int EV_FwWarmRebootRequestUNIQUE = 151;
    public static final int EV_WarmRebootCommandUNIQUE = 152;
    public static final int EV_DsaFeatureUNIQUE = 153;
    public static final int EV_DsaRequestUNIQUE = 154;
    public static final int EV_ChangeSerialNumberRequestUNIQUE = 155;

    /**
     * Values 156 to 159 and 161 to 169 are unassigned. 160 stands alone below
     * EV_K10StartingUniqueValue, so a test against that start value puts it with the first block.
     * Giving a new kind one of these open numbers is fine. Reusing an assigned number makes two
     * kinds compare equal.
     */
    public static final int EV_HostObjectUNIQUE = 160;

    /**
     * This marks where the second numbering block starts, and it shares the value 170 with
     * EV_AgentConfigInfoUNIQUE. A switch cannot use both as case labels, because Java rejects
     * duplicate case values. A test such as value >= EV_K10StartingUniqueValue takes in every
     * constant from 170 through 329 and none of those from 0 through 155.
     */
    public static final int EV_K10StartingUniqueValue = 170;
    /**
     * This value equals EV_K10StartingUniqueValue. A lookup from number back to name can return
     * either of the two.
     */
    public static final int EV_AgentConfigInfoUNIQUE = 170;
    public static final int EV_AgentConfigDeviceUNIQUE = 171;
    public static final int EV_RemoteMirrorFeatureUNIQUE = 172;
    public static final int EV_RMFeatureStateUNIQUE = 173;
    public static final int EV_RemoteMirrorUNIQUE = 174;
    public static final int EV_RemoteMirrorStateUNIQUE = 175;
    public static final int EV_RemoteMirrorImageUNIQUE = 176;
    public static final int EV_RMImageStateUNIQUE = 177;
    public static final int EV_RemoteAgentConfigSAUNIQUE = 178;
    public static final int EV_AgentConfigInfoStateUNIQUE = 179;
    public static final int EV_ChangeConfigInfoRequestUNIQUE = 180;
    public static final int EV_ScanSCSIBusRequestUNIQUE = 181;
    public static final int EV_StopAgentRequestUNIQUE = 182;
    public static final int EV_K10SubsystemUNIQUE = 183;
    public static final int EV_K10SubsystemStateUNIQUE = 184;
    public static final int EV_PSMUNIQUE = 185;
    public static final int EV_ChangeBusRequestUNIQUE = 186;
    public static final int EV_SnapCopyFeatureUNIQUE = 187;
    public static final int EV_SnapCopyFeatureStateUNIQUE = 188;
    public static final int EV_SnapCacheUNIQUE = 189;
    public static final int EV_SnapSessionUNIQUE = 190;
    public static final int EV_SnapSessionPerformanceUNIQUE = 191;
    public static final int EV_SnapSessionMediaUNIQUE = 192;
    public static final int EV_SLUUNIQUE = 193;
    public static final int EV_SnapLUNRegionUNIQUE = 194;
    public static final int EV_LUUNIQUE = 195;
    public static final int EV_LUStateUNIQUE = 196;
    public static final int EV_SnapCacheRequestUNIQUE = 197;
    public static final int EV_SLUStateUNIQUE = 198;
    public static final int EV_SLURequestUNIQUE = 199;
    public static final int EV_SnapPerformanceHolderUNIQUE = 200;
    public static final int EV_LURequestUNIQUE = 201;
    public static final int EV_SnapSessionRequestUNIQUE = 202;
    public static final int EV_SnapFeatureRequestUNIQUE = 203;
    public static final int EV_NDUFeatureUNIQUE = 204;
    public static final int EV_NDUFactoryFeatureUNIQUE = 205;
    public static final int EV_QuerySoftwarePackageFileRequestUNIQUE = 206;
    public static final int EV_InstallSoftwarePackageRequestUNIQUE = 207;
    public static final int EV_ChangeSoftwarePackageRequestUNIQUE = 208;
    public static final int EV_NDUQueryStatusRequestUNIQUE = 209;
    public static final int EV_UninstallSoftwarePackageRequestUNIQUE = 210;
    public static final int EV_NDUSoftwarePackageUNIQUE = 211;
    public static final int EV_NDUSoftwareStateUNIQUE = 212;
    public static final int EV_NDUSoftwareDependencyUNIQUE = 213;
    public static final int EV_RMCreateDestroyRequestUNIQUE = 214;
    public static final int EV_RMFeatureRequestUNIQUE = 215;
    public static final int EV_ChangeRMRequestUNIQUE = 216;
    public static final int EV_ChangeRMImageRequestUNIQUE = 217;
    public static final int EV_RMAddRemoveImageRequestUNIQUE = 218;
    public static final int EV_NetworkAdminFeatureUNIQUE = 219;
    public static final int EV_SPNetAdminUNIQUE = 220;
    public static final int EV_SPNetAdminRequestUNIQUE = 221;
    public static final int EV_NDURequestUNIQUE = 222;
    public static final int EV_FileDataUNIQUE = 223;
    public static final int EV_FileDirectoryUNIQUE = 224;
    public static final int EV_FileTransferSAUNIQUE = 225;
    public static final int EV_FileTransferRequestUNIQUE = 226;
    public static final int EV_FTMPathDataUNIQUE = 227;
    public static final int EV_AgentOperationsRequestUNIQUE = 228;
    public static final int EV_AgentConfigArrayUNIQUE = 229;
    public static final int EV_ReloadConfigRequestUNIQUE = 230;
    public static final int EV_KFlareSubsystemUNIQUE = 231;
    public static final int EV_DeviceInfoUNIQUE = 232;
    public static final int EV_ComponentObserverUNIQUE = 233;
    public static final int EV_ObjectObserverUNIQUE = 234;
    public static final int EV_LunObserverUNIQUE = 235;
    public static final int EV_SubsystemObserverUNIQUE = 236;
    public static final int EV_RAIDXXUNIQUE = 237;
    public static final int EV_MultiHostRAIDXXUNIQUE = 238;
    public static final int EV_SubsystemLockUNIQUE = 239;
    public static final int EV_ServerAttributeUNIQUE = 240;
    public static final int EV_GetAllSCSIRequestUNIQUE = 241;
    public static final int EV_AgentSCSIDeviceUNIQUE = 242;
    public static final int EV_SnapCacheBaseUNIQUE = 243;
    public static final int EV_SnapTLUCacheUNIQUE = 244;
    public static final int EV_StartSnapRequestUNIQUE = 245;
    public static final int EV_Hi5FeatureUNIQUE = 246;
    public static final int EV_LUNHi5PerformanceUNIQUE = 247;
    public static final int EV_RAIDGroupHi5PerformanceUNIQUE = 248;
    public static final int EV_Hi5CacheUNIQUE = 249;
    public static final int EV_RemoteMirrorHelperUNIQUE = 250;
    public static final int EV_SetUUIDBaseAddressRequestUNIQUE = 251;
    public static final int EV_ChameleonSubsystemUNIQUE = 252;
    public static final int EV_ChameleonSubsystemStateUNIQUE = 253;
    public static final int EV_ChangeWWNSeedRequestUNIQUE = 254;
    public static final int EV_ChangeEMCPartRequestUNIQUE = 255;
    public static final int EV_ResumeUNIQUE = 256;
    public static final int EV_DMFDestinationUNIQUE = 257;
    public static final int EV_CopyDescriptorUNIQUE = 258;
    public static final int EV_DMCopyDescStateUNIQUE = 259;
    public static final int EV_DMFeatureStateUNIQUE = 260;
    public static final int EV_DMDescriptorRequestUNIQUE = 261;
    public static final int EV_DataMigrationFeatureUNIQUE = 262;
    public static final int EV_DMEnvironmentRequestUNIQUE = 263;
    public static final int EV_DMFStatusUNIQUE = 264;
    public static final int EV_DMVerifyRequestUNIQUE = 265;
    public static final int EV_RollBackRequestUNIQUE = 266;
    public static final int EV_ConcreteLUUNIQUE = 267;
    public static final int EV_VaultFaultOverrideRequestUNIQUE = 268;
    public static final int EV_ConcreteLUStateUNIQUE = 269;
    public static final int EV_SPCollectRequestUNIQUE = 270;
    public static final int EV_LuNameFeatureUNIQUE = 271;
    public static final int EV_NVRAMCardDeviceUNIQUE = 272;
    public static final int EV_NVRAMCardStateUNIQUE = 273;
    public static final int EV_MemoryControlRequestUNIQUE = 274;
    public static final int EV_SNMPServiceControlRequestUNIQUE = 275;
    public static final int EV_LunControlRequestUNIQUE = 276;
    public static final int EV_SPRunRequestUNIQUE = 277;
    public static final int EV_SPSubDeviceUNIQUE = 278;
    public static final int EV_ExpandableSPDeviceUNIQUE = 279;
    public static final int EV_ExpandableCabinetUNIQUE = 280;
    public static final int EV_ExpandableSubsystemUNIQUE = 281;
    public static final int EV_InterposerDeviceUNIQUE = 282;
    public static final int EV_CableUNIQUE = 283;
    public static final int EV_InitializeEnclosureRequestUNIQUE = 284;
    public static final int EV_GetSwapDataRequestUNIQUE = 285;
    public static final int EV_PersonalityDeviceUNIQUE = 286;
    public static final int EV_ProactiveSpareRequestUNIQUE = 287;
    public static final int EV_SPPortPerformanceUNIQUE = 288;
    public static final int EV_CMISPPerformanceUNIQUE = 289;
    public static final int EV_CMIVCPerformanceUNIQUE = 290;
    public static final int EV_FlexPortUNIQUE = 291;
    public static final int EV_IOModuleDeviceUNIQUE = 292;
    public static final int EV_IOCarrierDeviceUNIQUE = 293;
    public static final int EV_IOPortConfigurationRequestUNIQUE = 294;
    public static final int EV_DeletedObjectTableUNIQUE = 295;
    public static final int EV_ThinLUUNIQUE = 296;
    public static final int EV_ThinLUStateUNIQUE = 297;
    public static final int EV_ThinLURequestUNIQUE = 298;
    public static final int EV_ThinLUPerformanceUNIQUE = 299;
    public static final int EV_InternalLUNUNIQUE = 300;
    public static final int EV_InternalLUNStateUNIQUE = 301;
    public static final int EV_ServerAutoHAVTRequestUNIQUE = 302;
    public static final int EV_PowerSavingFeatureUNIQUE = 303;
    public static final int EV_PowerSavingRequestUNIQUE = 304;
    public static final int EV_DiskFirmwareFileUNIQUE = 305;
    public static final int EV_NDUDFURequestUNIQUE = 306;
    public static final int EV_AlertInfoUNIQUE = 307;
    public static final int EV_MLUUNIQUE = 308;
    public static final int EV_MLUStateUNIQUE = 309;
    public static final int EV_MLURequestUNIQUE = 310;
    public static final int EV_MLUPerformanceUNIQUE = 311;
    public static final int EV_DLUUNIQUE = 312;
    public static final int EV_FRMUpgradeUNIQUE = 313;
    public static final int EV_EIDataUNIQUE = 314;
    public static final int EV_CelerraDeviceUNIQUE = 315;
    public static final int EV_CelerraDeviceStateUNIQUE = 316;
    public static final int EV_SnapLUUNIQUE = 317;
    public static final int EV_InternalFSLUNIQUE = 318;
    public static final int EV_InternalFSLPerfUNIQUE = 319;
    public static final int EV_DiskAssignmentUNIQUE = 320;
    public static final int EV_DedupLUStateUNIQUE = 321;
    public static final int EV_DiskSniffVerifyRequestUNIQUE = 322;
    public static final int EV_CopyToDiskRequestUNIQUE = 323;
    public static final int EV_DeviceFwUpgradeUNIQUE = 324;
    public static final int EV_MLUProcessObjectUNIQUE = 325;
    public static final int EV_DataEncryptionFeatureUNIQUE = 326;
    public static final int EV_DataEncryptionRequestUNIQUE = 327;
    public static final int EV_PowerSupplyRequestUNIQUE = 328;
    public static final int EV_SSCDeviceUNIQUE = 329;
    /**
     * This is the upper bound, one past the last assigned value of 329. A table indexed by these
     * codes needs EV_HighestUNIQUE entries (330) to hold indices 0 through 329, and the slots for
     * the unassigned numbers stay empty. A new kind takes 330 and this bound moves to 331.
     * Otherwise the new code falls outside any table or range check built on this bound.
     */
    public static final int EV_HighestUNIQUE = 330;

  };

  /**
   * Only one constant is defined in this holder.
   */
  public static final class EV_VLU
  {
    /**
     * The default is -1, which cannot collide with any number from 0 upward. Tests for "no number
     * set" have to compare against this constant, not 0, since 0 is an ordinary value.
     */
    public static final int EV_VLU_DEFAULT_VLU_NUMBER = -1;
  };

  /**
   * The type codes run from 0 to 6 with no gaps.
   */
  public static final class EV_VIRTUAL_ARRAY_TYPE
  {
    /**
     * Zero is the NULL type, so an unset int field reads as NULL.
     */
    public static final int EV_VIRTUAL_ARRAY_TYPE_NULL = 0;
    public static final int EV_VIRTUAL_ARRAY_TYPE_PHYSICAL = 1;
    public static final int EV_VIRTUAL_ARRAY_TYPE_MANAGEMENT = 2;
    public static final int EV_VIRTUAL_ARRAY_TYPE_USER_DEFINED = 3;
    public static final int EV_VIRTUAL_ARRAY_TYPE_HIDDEN = 4;
    public static final int EV_VIRTUAL_ARRAY_TYPE_CELERRA_SYS = 5;
    /**
     * INVALID comes after the real types 1 through 5. The range 1 <= t <
     * EV_VIRTUAL_ARRAY_TYPE_INVALID therefore covers exactly the defined non-NULL types. A new
     * type takes 6 and INVALID moves to 7, keeping that range correct.
     */
    public static final int EV_VIRTUAL_ARRAY_TYPE_INVALID = 6;
  };

/**
 * Every value here is a static final int set from a constant expression, so Java copies it into
 * each class that uses it at compile time. Changing a number therefore needs those classes
 * recompiled too. Each nested class is only a group of plain ints with no type of its own, so a
 * value from one group compares equal to the same number in any other group.
 */
	
	public static final class FCOE_LINK_STATE_INFO {
        /*
         * Bus number for which FCoE link state info is valid
         */
        public static final int    FCOE_LS_INFO_INIT = 0x00;

        /*
         * Bus is enabled, but has no FCoE related information
         */
        public static final int    FCOE_LS_INFO_NO_ADD_INFO = 0x01;

        /*
         * Bus is using FCoE, but not connected to an FCF
         */
        public static final int    FCOE_LS_INFO_NO_FCF = 0x02;

    }

	public static final class FLOW_CONTROL_OPTION {
	    /**
	     * In the four values above the auto entry, bit 0 goes with the receive half of the name
	     * and bit 1 with the transmit half. For example, 0x2 is transmit on with receive off, and
	     * 0x3 (0x1 | 0x2) is both on.
	     */
	    public static final int    FLOW_CONTROL_XMIT_OFF_REC_OFF = 0x00000000;
	    public static final int    FLOW_CONTROL_XMIT_OFF_REC_ON = 0x00000001;
	    public static final int    FLOW_CONTROL_XMIT_ON_REC_OFF = 0x00000002;
	    public static final int    FLOW_CONTROL_XMIT_ON_REC_ON = 0x00000003;
	    /**
	     * 0x80000000 sets only the sign bit, so as a Java int it is negative (Integer.MIN_VALUE).
	     * Test it by equality. A check such as "value > 0" would miss it, and a mask over the low
	     * two bits reads it as 0, the off/off setting.
	     */
	    public static final int    FLOW_CONTROL_XMIT_AUTO_REC_AUTO = 0x80000000;
	}

	public static final class FUP_COMPLETION_STATUS {
        public static final int   FUP_COMPLETION_STATUS_NONE   =                                   0;/*dummy entry.  Never matches a real device*/
        public static final int   FUP_COMPLETION_STATUS_QUEUED   =                                 1;
        public static final int   FUP_COMPLETION_STATUS_IN_PROGRESS        =                       2;
        public static final int   FUP_COMPLETION_STATUS_SUCCESS_REV_CHANGED =                      3;
        public static final int   FUP_COMPLETION_STATUS_SUCCESS_NO_REV_CHANGE  =                   4;
        public static final int   FUP_COMPLETION_STATUS_EXIT_UP_TO_REV  =                          5;
        public static final int   FUP_COMPLETION_STATUS_FAIL_NULL_IMAGE_PATH    =                  6;
        public static final int   FUP_COMPLETION_STATUS_FAIL_TO_READ_REG_IMAGE_PATH   =            7;
        public static final int   FUP_COMPLETION_STATUS_FAIL_NO_REV_CHANGE  =                      8;
        public static final int   FUP_COMPLETION_STATUS_FAIL_TO_READ_IMAGE_HEADER  =               9;
        public static final int   FUP_COMPLETION_STATUS_FAIL_TO_READ_ENTIRE_IMAGE   =              10;
        public static final int   FUP_COMPLETION_STATUS_FAIL_BAD_IMAGE =                           11;
        public static final int   FUP_COMPLETION_STATUS_MISMATCHED_IMAGE =                         12;
        public static final int   FUP_COMPLETION_STATUS_FAIL_IMAGE_TYPES_TOO_SMALL =               13;
        public static final int   FUP_COMPLETION_STATUS_FAIL_BAD_ENV_STATUS   =                    14;
        public static final int   FUP_COMPLETION_STATUS_FAIL_NO_PEER_PERMISSION  =                 15;
        public static final int   FUP_COMPLETION_STATUS_FAIL_DOWNLOAD_CMD_DENIED   =              16;
        public static final int   FUP_COMPLETION_STATUS_FAIL_TO_DOWNLOAD_IMAGE   =                 17;
        public static final int   FUP_COMPLETION_STATUS_FAIL_TO_GET_DOWNLOAD_STATUS   =            18;
        public static final int   FUP_COMPLETION_STATUS_FAIL_TO_ACTIVATE_IMAGE           =         19;
        public static final int   FUP_COMPLETION_STATUS_FAIL_TO_GET_ACTIVATE_STATUS      =         20;
        public static final int   FUP_COMPLETION_STATUS_FAIL_DEVICE_REMOVED              =         21;
        public static final int   FUP_COMPLETION_STATUS_FAIL_CONTAINING_DEVICE_REMOVED   =         22;
        public static final int   FUP_COMPLETION_STATUS_FAIL_TO_TRANSITION_STATE   =               23;
        /**
         * ABORTED works out to 24 (23 + 1), so LAST is 25, the number of codes from 0 through 24.
         * A new status added after ABORTED needs LAST moved past it, or any table sized by LAST
         * will be one short.
         */
        public static final int   FUP_COMPLETION_STATUS_ABORTED = (FUP_COMPLETION_STATUS_FAIL_TO_TRANSITION_STATE + 1);

        /*
         * Must be last.
         */
        public static final int   FUP_COMPLETION_STATUS_LAST =	FUP_COMPLETION_STATUS_ABORTED + 1;   /*dummy entry.  Never matches a real device*/
	}
	
	public static final class FUP_WORK_STATE {
	    /**
	     * The states run 0 through 13 with no gaps. NONE (0) is the dummy entry, so a zero reading
	     * is no step at all.
	     */
	    public static final int    FUP_WORK_STATE_NONE = 0; /*dummy entry.  Never matches a real device*/
	    public static final int    FUP_WORK_STATE_QUEUED = 1;
	    public static final int    FUP_WORK_STATE_READ_IMAGE_HEADER_DONE = 2;
	    public static final int    FUP_WORK_STATE_CHECK_REV_DONE = 3;
	    public static final int    FUP_WORK_STATE_READ_ENTIRE_IMAGE_DONE = 4;
	    public static final int    FUP_WORK_STATE_DOWNLOAD_IMAGE_SENT = 5;
	    public static final int    FUP_WORK_STATE_DOWNLOAD_IMAGE_DONE = 6;
	    public static final int    FUP_WORK_STATE_PEER_PERMISSION_REQUESTED       = 7;
	    public static final int    FUP_WORK_STATE_PEER_PERMISSION_RECEIVED        = 8;
	    public static final int    FUP_WORK_STATE_CHECK_ENV_STATUS_DONE           = 9;
	    public static final int    FUP_WORK_STATE_ACTIVATE_IMAGE_SENT             = 10;
	    public static final int    FUP_WORK_STATE_ACTIVATE_IMAGE_DONE             = 11;
	    public static final int    FUP_WORK_STATE_CHECK_RESULT_DONE               = 12;
	    public static final int    FUP_WORK_STATE_ABORT_CMD_SENT = 13;

	}

	 public static final class HA_STATE {
	        /**
	         * The values rise from INFORMATION (0) to CRITICAL_ERROR (3), so a test of value >=
	         * HA_ERROR takes in both error levels.
	         */
	        public static final int HA_INFORMATION     = 0;
	        public static final int HA_WARNING         = 1;
	        public static final int HA_ERROR           = 2;
	        public static final int HA_CRITICAL_ERROR  = 3;
	}
	 
	 public static final class HW_IOMOD_TYPE
	    {
	        /**
	         * INVALID (-1) and NO_IOMODULE (0) are different values: one marks a bad reading and
	         * the other an empty slot. The listed types are not in numeric order, so a new entry
	         * must be checked against the whole list for a clash. Java rejects duplicate values
	         * only when both appear as case labels in one switch.
	         */
	        public static final int HW_IOMOD_TYPE_INVALID                = -1;
	        public static final int HW_IOMOD_TYPE_NO_IOMODULE            = 0;
	        public static final int HW_IOMOD_TYPE_FCC_QE4_4PORT          =     0x05000100;

	        public static final int HW_IOMOD_TYPE_ISCSI_2PORT            =     0x05000200;

	        public static final int HW_IOMOD_TYPE_NAS_2PORT_CU           =     0x05000300;
	        public static final int HW_IOMOD_TYPE_NAS_CU_OPT             =     0x05000400;
	        public static final int HW_IOMOD_TYPE_SIB_DOUBLEWIDE         =     0x05000500;
	        public static final int HW_IOMOD_TYPE_FICON_FCC_4PORT        =     0x05000600;
	        public static final int HW_IOMOD_TYPE_GBE_PSEC_2PORT         =     0x05000700;
	        public static final int HW_IOMOD_TYPE_SAS_4PORT              =     0x05000800;

	        public static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPTICAL =     0x05000900;
	        public static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_COPPER  =     0x05000A00;
	        public static final int HW_IOMOD_TYPE_ETH_10GB_OPTICAL       =     0x05000B00;
	        public static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPT_1PORT =   0x05000C00;
	        public static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPT_2PORT =   0x05000D00;
	        public static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_CU_1PORT =    0x05000E00;
	        public static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_CU_2PORT =    0x05000F00;
	        public static final int HW_IOMOD_TYPE_FCC_PMC_QE4_4PORT      =     0x05001000;
	        public static final int HW_IOMOD_TYPE_FCC_PMC_QE4_4PORT_QSFP =     0x05001100;
	        public static final int HW_IOMOD_TYPE_FCC_PMC_QE4_4PORT_QSFP_PLUS  = 0x05001200;
	        public static final int HW_IOMOD_TYPE_FICON_FCC_2PORT        =     0x05001300;
	        public static final int HW_IOMOD_TYPE_FCC_QE8_4PORT          =     0x05001400;
	        public static final int HW_IOMOD_TYPE_FCC_QE8_4PORT_PLUS     =     0x05001500;
	        public static final int HW_IOMOD_TYPE_FICON_FCC_4PORT_8GB    =     0x05001600;
	        public static final int HW_IOMOD_TYPE_CACHECARD_BASEBOARD_NO_MEMORY =     0x05001700;
	        public static final int HW_IOMOD_TYPE_CACHECARD_1GB_WITHOUT_BBU =  0x05001800;
	        public static final int HW_IOMOD_TYPE_CACHECARD_1GB_WITH_BBU =     0x05001900;
	        public static final int HW_IOMOD_TYPE_CACHECARD_2GB_WITHOUT_BBU =  0x05001A00;
	        public static final int HW_IOMOD_TYPE_CACHECARD_2GB_WITH_BBU =     0x05001B00;

	        public static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPT_1PORT_REV_B = 0x05001C00;
	        public static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPT_2PORT_REV_B = 0x05001D00;
	        public static final int HW_IOMOD_TYPE_ETH_10GB_FCOE_2PORT     =    0x05001E00;
	        public static final int HW_IOMOD_TYPE_FCC_QE8_4PORT_REV_C     =    0x05001F00;

	        public static final int HW_IOMOD_TYPE_ETH_1GB_ISCSI_4PORT    =     0x05002000;
	        public static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPT_2PORT_REV_B1 = 0x05002100;
	        /* CNAs */
	        public static final int HW_IOMOD_TYPE_ERUPTION_COPPER_2PORT  =     0x05002400;
	        public static final int HW_IOMOD_TYPE_HYPERNOVA              =     0x05002500;
	        public static final int HW_IOMOD_TYPE_COLDFRONT              =     0x05002900; /* Coldfront 1G ISCSI Array with I-ports. */
	        public static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPT_2PORT_POSEIDONII = 0x05002800; /*10G Optical I/O port (PoseidonII) Array */

	        /**
	         * Written with seven hex digits, this is the same value as 0x05002B00. The missing
	         * leading zero does not change the number, and the same holds for ELNINO and
	         * MAELSTROM.
	         */
	        public static final int HW_IOMOD_TYPE_ERUPTION_COPPER_2PORT_REV_B  = 0x5002B00;
	        public static final int HW_IOMOD_TYPE_ELNINO      =                0x5002E00;

	        public static final int HW_IOMOD_TYPE_ERUPTION_2PORT_REV_C_84823  = 0x05003000;
	        public static final int HW_IOMOD_TYPE_ERUPTION_2PORT_REV_C_84833  = 0x05003100;

	        public static final int HW_IOMOD_TYPE_MOONLITE               =     0x05004100; /* MoonLite 1G ISCSI IO module with U-Ports. */

	        public static final int HW_IOMOD_TYPE_ERUPTION_REV_D		  =			0x05004300;
	        public static final int HW_IOMOD_TYPE_ELNINO_REV_B            =     0x05004400;
	        public static final int HW_IOMOD_TYPE_VORTEX            		  	  =			0x05004600;
	        public static final int HW_IOMOD_TYPE_MAELSTROM            =     0x5006500; /* 10Gb ISCSI IO Module with I-Ports */
	        public static final int HW_IOMOD_TYPE_GROWLER                =     0x10000500; /* BULLY */
	        public static final int HW_IOMOD_TYPE_GROWLER_DVT            =     0x10000700; /* 6G SAS Growler with DVT */
	        public static final int HW_IOMOD_TYPE_IRONHIDE_6G_SAS        =     0x1A000800; /* IRONHIDE/QUASIMODO */
	        public static final int HW_IOMOD_TYPE_IRONHIDE_6G_SAS_REV_B  =     0x1A000900; /* IRONHIDE/QUASIMODO */
	        public static final int HW_IOMOD_TYPE_IRONHIDE_6G_SAS_REV_C  =     0x1A000A00; /* IRONHIDE/QUASIMODO */
	    }
	 
	public static final class IPV6_ADDRESS_PRIORITY  {
                public static final int  IPV6_ADDRESS_PRIORITY_PREFERRED    = 0;
                public static final int  IPV6_ADDRESS_PRIORITY_NOT_PREFERRED= 1;
                public static final int  IPV6_ADDRESS_PRIORITY_UNSET        = 2;
                /**
                 * MAX equals UNSET (2), so it is inclusive: valid priorities run 0 through MAX.
                 */
                public static final int  IPV6_ADDRESS_PRIORITY_MAX          =  IPV6_ADDRESS_PRIORITY_UNSET;
    }
	
	public static final class IP_ADDR_ORIGIN {
		public static final int  IP_ADDR_ORIGIN_STATIC        = 0;
	     public static final int  IP_ADDR_ORIGIN_DHCP             = 1;

	     /* Address origin for link local addresses and global unicast addresses is IP_ADDR_ORIGIN_IPV6_MANUAL.
	      * Local Router Configuration is taken care by using IP_ADDR_ORIGIN_IPV6_AUTOMATIC Configuration Strategy.
	      */
	     public static final int  IP_ADDR_ORIGIN_IPV6_MANUAL      = 2;

	     public static final int  IP_ADDR_ORIGIN_IPV6_AUTOMATIC   = 3;

	     public static final int  IP_ADDR_ORIGIN_IPV6_TEMPORARY   = 4;

	     public static final int  IP_ADDR_ORIGIN_DISABLED         = 5;
	     /**
	      * INVALID and DISABLED share the value 5, so a comparison cannot tell a disabled origin
	      * from an invalid one. Also, a switch cannot list both as separate case labels, because
	      * Java rejects duplicate labels. MAX is 5 as well and is inclusive.
	      */
	     public static final int  IP_ADDR_ORIGIN_INVALID          = IP_ADDR_ORIGIN_DISABLED;
	     public static final int  IP_ADDR_ORIGIN_MAX              =  IP_ADDR_ORIGIN_DISABLED;
	}
	public static final class IP_TYPE {
		public static final int  IP_TYPE_IPV4           = 0;
	    public static final int  IP_TYPE_IPV6           = 1;
	    public static final int  IP_TYPE_INVALID        = 2;  // For error cases
	    /**
	     * MAX equals INVALID (2) and is inclusive, so a check of value <= MAX lets the error value
	     * through. Reject INVALID separately.
	     */
	    public static final int  IP_TYPE_MAX            = IP_TYPE_INVALID;
	}
	
	public static final class LED_FLASH_STATE {
		public static final int LED_FLASH_OFF = 0;
	    public static final int LED_FLASH_ON = 1;
	    public static final int LED_FLASH_FLASHING = 2;
	}
	
	public static final class LINK_STATUS {
		public static final int LINK_STATUS_DOWN = 0;
		public static final int LINK_STATUS_UP = 1;
		/**
		 * A link that is not UP may also be NOT_INITIALIZED (2), so "not UP" does not always mean
		 * DOWN.
		 */
		public static final int LINK_STATUS_NOT_INITIALIZED = 2;
	}
	public static final class LUN_MIGRATION_ORIGINATORS {
		public static final int MIGRATION_ORIGINATOR_ARRAY_ADMIN = 0;
	    public static final int MIGRATION_ORIGINATOR_INCREMENTAL_SANCOPY = 1;
	    public static final int MIGRATION_ORIGINATOR_FAR = 2;
	    public static final int MIGRATION_ORIGINATOR_SPLITTER = 3;
	    public static final int MIGRATION_ORIGINATOR_COMPRESSION = 4;
	    public static final int MIGRATION_ORIGINATOR_DEDUPLICATION = 5;
	}
	
	public static final class LUN_MIGRATION_STATES {
		/**
		 * States start at 1, so 0 matches no migration state here. A zero or unset value must not
		 * be read as STARTING.
		 */
		public static final int MIGRATION_STATE_STARTING = 1;
	    public static final int MIGRATION_STATE_QUEUED = 2;
	    public static final int MIGRATION_STATE_SYNCHRONIZING = 3;
	    public static final int MIGRATION_STATE_OUTOFSYNC = 4;
	    public static final int MIGRATION_STATE_SYNCHRONIZED = 5;
	    public static final int MIGRATION_STATE_TRESPASS = 6;
	    public static final int MIGRATION_STATE_TERMINATED = 7;
	    public static final int MIGRATION_STATE_HALTED = 8;
	    public static final int MIGRATION_STATE_GROWING = 9;
	    public static final int MIGRATION_STATE_SRC_DISK_FULL = 10;
	    public static final int MIGRATION_STATE_DST_DISK_FULL = 11;
	}
	
	public static final class LU_DRIVE_TYPE_BITMAP_VALUES {
		/**
		 * 0xffffffff is -1 as a Java int and has every bit set, so ANDing it with any drive type
		 * flag gives a nonzero result. Compare against this value by equality before testing
		 * single bits. Otherwise an invalid value reads as every drive type at once.
		 */
		public static final int LU_DRIVE_TYPE_INVALID	= 0xffffffff;
	    /**
	     * Each drive type below is a single bit, from 0x1 up to 0x1000, so several can be ORed
	     * into one bitmap. A new type needs a bit no other entry uses.
	     */
	    public static final int LU_DRIVE_TYPE_FIBRE_CHANNEL	= 0x00000001;
	    public static final int LU_DRIVE_TYPE_SERIAL_ATA	= 0x00000002;
	    public static final int LU_DRIVE_TYPE_SERIAL_ATA2	= 0x00000004;
	    public static final int LU_DRIVE_TYPE_NORTHSTAR_SATA	= 0x00000008;
	    public static final int LU_DRIVE_TYPE_SAS	= 0x00000010;
	    public static final int LU_DRIVE_TYPE_FC_FLASH = 0x00000020;
	    public static final int LU_DRIVE_TYPE_SATA2_FLASH = 0x00000040;
	    public static final int LU_DRIVE_TYPE_SATA_FLASH = 0x00000080;
	    public static final int LU_DRIVE_TYPE_SAS_FLASH	= 0x00000100;
	    public static final int LU_DRIVE_TYPE_NL_SAS	= 0x00000200;
	    public static final int LU_DRIVE_TYPE_SAS_FLASH_2	= 0x00000400;
	    public static final int LU_DRIVE_TYPE_SAS_FLASH_3  = 0x00000800;
	    public static final int LU_DRIVE_TYPE_SAS_FLASH_4  = 0x00001000;
	
	}
	
	 public static final class MCONFIG_CAPTURE_STATUS
	    {
	        /**
	         * The values run 0 through 5 with no gaps. INVALID_STATUS (5) is one past FAIL (4).
	         */
	        public static final int        MCCS_CAPTURE_UNKNOWN        = 0;
	        public static final int        MCCS_CAPTURE_PENDING        = 1;
	        public static final int        MCSS_CAPTURE_IN_PROGRESS  = 2;
	        public static final int        MCSS_CAPTURE_SUCCESS        = 3;
	        public static final int        MCSS_CAPTURE_FAIL            = 4;
	        public static final int        MCCS_CAPTURE_INVALID_STATUS = 5;
	    }
	 
	public static final class MLU_DEFAULT_THRESHOLD_POOL_VALUES {
		/**
		 * In decimal, LOW is 8500 and HIGH is 9500, so LOW stays below HIGH.
		 */
		public static final int MLU_DEFAULT_THRESHOLD_POOL_HARVEST_LOW = 0x2134;
	    public static final int MLU_DEFAULT_THRESHOLD_POOL_HARVEST_HIGH = 0x251C;
	}
	
	public static final class MLU_DEFAULT_THRESHOLD_SNAP_VALUES {
		/**
		 * In decimal, LOW is 2000 and HIGH is 2500, so LOW stays below HIGH.
		 */
		public static final int MLU_DEFAULT_THRESHOLD_SNAP_HARVEST_LOW = 0x7D0;
	    public static final int MLU_DEFAULT_THRESHOLD_SNAP_HARVEST_HIGH = 0x9C4;
	}
	
	public static final class MLU_HARVESTING_STATE {
		public static final int  MLU_HARVESTING_STATE_INVALID = -1;
	    public static final int  MLU_HARVESTING_STATE_IDLE = 0;
	    public static final int  MLU_HARVESTING_STATE_RUNNING = 1;
	    public static final int  MLU_HARVESTING_STATE_COULD_NOT_REACH_LWM = 2;
	    public static final int  MLU_HARVESTING_STATE_SYSTEM_PAUSED = 3;
	    public static final int  MLU_HARVESTING_STATE_FAILED = 4;
	    /**
	     * Unlike the inclusive MAX values in this file, 5 is one past FAILED (4). It suits an
	     * exclusive bound, and INVALID (-1) sits below the 0 to 4 range.
	     */
	    public static final int  MLU_HARVESTING_STATE_MAX = 5;
	}
	
	public static final class MLU_LU_SLICE_ALLOCATION_POLICY {
		/**
		 * MIN and NOT_APPLICABLE are both 0, so only one of them can be a case label in a single
		 * switch. MAX equals ON_DEMAND (2) and is inclusive.
		 */
		public static final int MLU_LU_SLICE_ALLOCATION_POLICY_MIN = 0;
		public static final int MLU_LU_SLICE_ALLOCATION_POLICY_NOT_APPLICABLE = 0;
		public static final int MLU_LU_SLICE_ALLOCATION_POLICY_AUTOMATIC = 1;
		public static final int MLU_LU_SLICE_ALLOCATION_POLICY_ON_DEMAND = 2;
		public static final int MLU_LU_SLICE_ALLOCATION_POLICY_MAX = MLU_LU_SLICE_ALLOCATION_POLICY_ON_DEMAND;
	}
	
	public static final class MLU_POOLMGR_ERROR_VALUES {
		/**
		 * These six codes are consecutive, 0x712D8527 through 0x712D852C. Each creation code is
		 * followed by the matching expansion code. The top bit is clear, so all of them are
		 * positive ints.
		 */
		public static final int  MLU_POOLMGR_ERROR_LUN_CREATION_EXCEEDS_LOW_SPACE        = 0x712D8527;
	    public static final int  MLU_POOLMGR_ERROR_LUN_EXPANSION_EXCEEDS_LOW_SPACE       = 0x712D8528;
	    public static final int  MLU_POOLMGR_ERROR_LUN_CREATION_EXCEEDS_HARVESTING_HWM   = 0x712D8529;
	    public static final int  MLU_POOLMGR_ERROR_LUN_EXPANSION_EXCEEDS_HARVESTING_HWM  = 0x712D852A;
	    public static final int  MLU_POOLMGR_ERROR_LUN_CREATION_EXCEEDS_BOTH             = 0x712D852B;
	    public static final int  MLU_POOLMGR_ERROR_LUN_EXPANSION_EXCEEDS_BOTH            = 0x712D852C;
	}
	
	public static final class MLU_SLICE_RELOCATION_POLICY {
		/**
		 * 0 is INVALID, so an uninitialised int reads as invalid rather than as a policy. Valid
		 * values run 1 through MAX (3), inclusive.
		 */
		public static final int  MLU_SLICE_RELOCATION_POLICY_INVALID                = 0x0;
	    public static final int  MLU_SLICE_RELOCATION_POLICY_NONE                   = 0x1;
	    public static final int  MLU_SLICE_RELOCATION_POLICY_USE_TIER_PREFERENCE    = 0x2;
	    public static final int  MLU_SLICE_RELOCATION_POLICY_OPTIMAL                = 0x3;
	    public static final int  MLU_SLICE_RELOCATION_POLICY_MAX = MLU_SLICE_RELOCATION_POLICY_OPTIMAL;
	}
	
	public static final class MLU_TIER_PREFERENCE {
		/**
		 * 0 is INVALID, as in the relocation policy above, and valid preferences run 1 through MAX
		 * (3), inclusive.
		 */
		public static final int MLU_TIER_PREFERENCE_INVALID = 0x0;
	    public static final int MLU_TIER_PREFERENCE_NONE = 0x1;
	    public static final int MLU_TIER_PREFERENCE_LOWEST_AVAILABLE = 0x2;
	    public static final int MLU_TIER_PREFERENCE_HIGHEST_AVAILABLE = 0x3;
	    public static final int MLU_TIER_PREFERENCE_MAX = MLU_TIER_PREFERENCE_HIGHEST_AVAILABLE;
	}
	
	public static final class MV_MIRRORABLE_LUN_TYPE {
		public static final int  MV_PRE_TAURUS_TRADITIONAL          = 0;
	     public static final int  MV_TAURUS_TRADITIONAL              = 1;
	     public static final int  MV_TAURUS_THIN                     = 2;
	     /**
	      * 0xFF (255) is far above the last real type (2), not next to it. A bound taken from the
	      * highest real type will not include it, so test for it by equality.
	      */
	     public static final int  MV_MIRRORABLE_LUNTYPE_UNSUPPORTED  = 0xFF;
	}
	
	public static final class MV_USABLE_LUN_TYPE {
		public static final int  MV_USABLE_LUN_TYPE_UNKNOWN         = 0;
	     public static final int  MV_USABLE_LUN_TYPE_PRE_TAURUS      = 1;
	     public static final int  MV_USABLE_LUN_TYPE_THIN            = 2;
	     /**
	      * 0xFF (255) is far above THIN (2), as in the mirrorable type above, so test for it by
	      * equality. 0 here means UNKNOWN, not a usable type.
	      */
	     public static final int  MV_USABLE_LUNTYPE_UNSUPPORTED      = 0xFF;
	}
	
	public static final class NAVISRV_COMMAND_STATE {
		public static final int NAVISRV_COMMAND_STATE_RUNNING = 0;
		public static final int NAVISRV_COMMAND_STATE_COMPLETE = 1;
	}
	
	/**
	 * MAX (2) is one past the last type and equals the number of types, so it is an exclusive
	 * bound. The same holds for the other NAVISRV MAX values below.
	 */
	public static final class NAVISRV_COMMAND_TYPE {
		public static final int NAVISRV_COMMAND_TYPE_POLL_SERVERS = 0;
		public static final int NAVISRV_COMMAND_TYPE_AUTO_HAVT = 1;
		public static final int NAVISRV_COMMAND_TYPE_MAX = 2;
	}
	
	public static final class NAVISRV_LIMITS {
		/**
		 * This is a size limit for a poll target description. Input longer than this has to be cut
		 * or refused before it is passed on.
		 */
		public static final int NAVISRV_POLL_TARGET_DESCRIPTION_SIZE = 128;
	}
	
	public static final class NAVISRV_POLL_TARGET_TYPE {
		public static final int NAVISRV_POLL_TARGET_TYPE_DEFAULT = 0;
		public static final int NAVISRV_POLL_TARGET_TYPE_VMWARE_ESX = 1;
		public static final int NAVISRV_POLL_TARGET_TYPE_VMWARE_VC = 2;
		public static final int NAVISRV_POLL_TARGET_TYPE_MS_HYPERV = 3;
		public static final int NAVISRV_POLL_TARGET_TYPE_MS_SCVMM = 4;
		/**
		 * 5 is one past MS_SCVMM (4), so valid targets are 0 through 4.
		 */
		public static final int NAVISRV_POLL_TARGET_TYPE_MAX = 5;
	}
	
	public static final class NAVISRV_VIRTUAL_CONFIG_VENDOR {
		public static final int NAVISRV_VIRTUAL_CONFIG_VENDOR_DEFAULT = 0;
		public static final int NAVISRV_VIRTUAL_CONFIG_VENDOR_VMWARE = 1;
		public static final int NAVISRV_VIRTUAL_CONFIG_VENDOR_MS = 2;
		/**
		 * 3 is one past MS (2), so valid vendors are 0 through 2.
		 */
		public static final int NAVISRV_VIRTUAL_CONFIG_VENDOR_MAX = 3;
	}
	
	public static final class NAVISRV_VM_LUN_USAGE_TYPE {
		public static final int NAVISRV_VM_LUN_USAGE_TYPE_DEFAULT = 0;
		public static final int NAVISRV_VM_LUN_USAGE_TYPE_VMWARE_CONFIG = 1;
		public static final int NAVISRV_VM_LUN_USAGE_TYPE_VMWARE_VMFS_THICK = 2;
		public static final int NAVISRV_VM_LUN_USAGE_TYPE_VMWARE_VMFS_THIN = 3;
		public static final int NAVISRV_VM_LUN_USAGE_TYPE_VMWARE_RDM_PHYSICAL = 4;
		public static final int NAVISRV_VM_LUN_USAGE_TYPE_VMWARE_RDM_VIRTUAL = 5;
		public static final int NAVISRV_VM_LUN_USAGE_TYPE_VMWARE_RDM_MAPPING = 6;
		/**
		 * 7 is one past RDM_MAPPING (6), so valid usage types are 0 through 6.
		 */
		public static final int NAVISRV_VM_LUN_USAGE_TYPE_MAX = 7;
	}

/**
 * Every member here is a static final int with a constant initializer, so the Java compiler copies
 * the value into each class that reads it. Changing a number without recompiling those classes
 * leaves them using the old one.
 */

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

  /**
   * Every field is a static final int set from a literal, so it is a compile-time constant that
   * Java copies into each class that uses it. A changed value here reaches callers only after they
   * are recompiled too.
   */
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

    /**
     * All families of codes here share one int space. No two constants have the same value, so a
     * value maps back to exactly one constant, and any of them can be a case label in the same
     * switch. A duplicate value would be a compile error if both appeared as labels, so pick new
     * values outside every range already used below.
     */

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
    

    /**
     * Codes are grouped by hex range: NAVICONN from 0x5221, NAVIJR attention descriptions from
     * 0x5370, NAVZIPUTILITIES from 0x5500, NST from 0x5700, NAVINTP and the NTP domain codes from
     * 0x6000, and NaviUtility from 0x6100. A new code belongs in its group's range. Apart from the
     * NTP pairs below, which already share values, no value here is listed twice.
     */
      public final static int NAVICONN_INVALID_DEST_MASK_VALUES              =  0x5221;
      public final static int NAVICONN_INVALID_DEST_MASK_COMBO               =  0x5222;
      public final static int NAVICONN_INVALID_INTERFACE_ADDRESS             =  0x5223;
      public final static int NAVICONN_NO_INTERFACE_FOUND                    =  0x5224;
      public final static int NAVICONN_NO_INTERFACE_FOR_GW_FOUND             =  0x5225;
      public final static int NAVICONN_NO_GATEWAY_FOUND                      =  0x5226;
      public final static int NAVICONN_NO_SOURCEMASK_FOUND                   =  0x5227;
      public final static int NAVICONN_ISNS_FEATURE_IS_NOT_ENABLED           =  0x5228;
      public final static int NAVICONN_WSA_INTERNAL_ERROR                    =  0x5229;
      public final static int NAVICONN_CONNECT_TIMEOUT                       =  0x522a;
      public final static int NAVICONN_CONNECT_REFUSED                       =  0x522b;

      public final static int NAVICONN_CONNECT_UNREACHABLE                   =  0x522c;
      public final static int NAVICONN_CONNECT_FAILED                        =  0x522d;

      public final static int NAVICONN_INTERNAL_COM_ERROR            =  0x522e;
      public final static int NAVICONN_ADD_SERVER_DUP_FAILURE        =  0x522f;
      public final static int NAVICONN_GET_SERVER_LIST_PSM_FAILURE   =  0x5230;
      public final static int NAVICONN_ADD_SERVER_PSM_FAILURE        =  0x5231;
      public final static int NAVICONN_DELETE_SERVER_FAILURE         =  0x5232;
      public final static int NAVICONN_DELETE_SERVER_PSM_FAILURE     =  0x5233;
      public final static int NAVICONN_SET_PRIMARY_SERVER_FAILURE    =  0x5234;
      public final static int NAVICONN_SET_PRIMARY_SERVER_PSM_FAILURE =  0x5235;
      public final static int NAVICONN_GET_ON_TAG_PHYSICAL_PORT_FAILED =  0x5236;
      public final static int NAVICONN_REQUIRED_NETWORK_VALUE_IPADDR  =  0x5237;
      public final static int NAVICONN_ISNS_NO_CONTEXT_ENTRY_FOUND    =  0x5238;
      public final static int NAVICONN_UNKNOWN_PING_ERROR             =  0x5239;
      public final static int NAVICONN_PING_TIMEOUT                   =  0x523a;
      public final static int NAVICONN_TR_NEED_FRAGMENTATATION        =  0x523b;
      public final static int NAVICONN_INVALID_MTU_ARGUMENTS          =  0x523c;
      public final static int NAVICONN_INVALID_TRACEROUTE_ARGUMENTS          =  0x523d;
      public final static int NAVICONN_INVALID_MTU_NIC                =  0x523e;
      public final static int NAVICONN_INVALID_ZONE_AUTH_USAGE                =  0x523f;
      public final static int NAVICONN_ISCSI_PASSWORD_VIOLATION                =  0x5240;
      public final static int NAVICONN_ISCSI_ACCOUNT_VIOLATION                =  0x5241;
      public final static int NAVICONN_DUPLICATE_USER_ACCOUNT                =  0x5242;
      public final static int NAVICONN_INITIATOR_IS_NOT_ENABLED                =  0x5243;
      public final static int NAVICONN_INVALID_ZGA_AUTH_USAGE                =  0x5244;
      public final static int NAVICONN_ZONEPATH_NOT_VALID_FOR_ZONE                =  0x5245;
      public final static int NAVICONN_NO_PORT_KEYS_FOUND                =  0x5246;
      public final static int NAVICONN_NO_FEPORTS_FOUND                =  0x5247;
      public final static int NAVICONN_IPADDR_INCOMPATABLE_PROTOCOL          =  0x5248;

      public final static int NAVICONN_REQUIRED_NETWORK_VALUE_IPADDR_46  =  0x5249;
      public final static int NAVICONN_IPADDR_VERSION_UNSUPPORTED        =  0x524a;
      public final static int NAVICONN_INVALID_DEST_IP                   =  0x524b;

      // NAVICONN CLAR codes
      public final static int NAVICONN_CLAR_NWPORT_REF_REQUIRED          =  0x524c;
      public final static int NAVICONN_CLAR_iSCSINODE_REF_REQUIRED       =  0x524d;
      public final static int NAVICONN_CLAR_VPORT_REF_REQUIRED           =  0x524e;
      public final static int NAVICONN_INVLAID_CLAR_NETWORKPORT_REF      =  0x524f;
      public final static int NAVICONN_INVLAID_CLAR_ISCSINODE_REF        =  0x5250;
      public final static int NAVICONN_INVLAID_CLAR_VIRTUALPORT_REF      =  0x5251;

      public final static int NAVICONN_INVLAID_CLAR_IPASSIGNMENT_REF     =  0x5252;
      public final static int NAVICONN_INVLAID_CLAR_ISCSIPORTALGROUP_REF =  0x5253;
      public final static int NAVICONN_INVLAID_CLAR_ISCSITARGET_REF      =  0x5254;

      public final static int NAVICONN_INVALID_ARG_PORT_NOT_ISCSI        =  0x5255;

      public final static int NAVICONN_REQ_UNSUPPORTED                   =  0x5256;

      public final static int NAVICONN_MCS_NOT_SUPPORTED                 =  0x5257;

      public final static int NAVICONN_MAX_PG_PER_VP_LIMIT_REACHED       =  0x5258;

      public final static int NAVICONN_PORTAL_TCP_PORT_NOT_SETTABLE       =  0x5259;

      public final static int NAVICONN_CANNOT_DELETE_VPORT_WITH_ZONEPATH  =  0x525a;

      public final static int NAVICONN_CANNOT_DELETE_PG_WITH_INITIATORS  =  0x525b;

      public final static int NAVICONN_SET_PORTAL_GROUP_PROPS_FAILED      =  0x525c;

      public final static int NAVICONN_SET_PORTAL_PROPS_FAILED            =  0x525d;

      public final static int NAVICONN_PHYSICAL_VIRTUAL_PORTLISTS_INVALID =  0x525e;

      public final static int NAVICONN_ISCSI_ACCOUNT_INVALID_CHAR         =  0x525f;

      public final static int NAVICONN_ISNS_MAX_LIMIT_REACHED             =  0x5260;

      public final static int NAVICONN_ISNS_PSM_CHANGES_NOT_ALLOWED          =  0x5261;

      public final static int NAVICONN_TARGET_CHAP_ACCOUNT_ALREADY_EXIST  =  0x5262;


      /**
       * This run jumps from 0x5262 to 0x52e3, so 0x5263 to 0x52e2 are unassigned. Since 0x52ff
       * ends the run, that gap is the only free space left in 0x52xx.
       */
      public final static int NAVICONN_VPORT_REQUIRES_TAGGING             =  0x52e3;
      public final static int NAVICONN_DUPLICATE_VLAN_ID                  =  0x52e4;
      public final static int NAVICONN_MAX_VPORTS_LIMIT_REACHED           =  0x52e5;
      public final static int NAVICONN_VLAN_TAGGING_NOT_SUPPORTED         =  0x52e6;
      public final static int NAVICONN_DHCPV4_NOT_SUPPORTED               =  0x52e7;
      public final static int NAVICONN_DHCPV6_NOT_SUPPORTED               =  0x52e8;
      public final static int NAVICONN_IPV6_NOT_SUPPORTED                 =  0x52e9;
      public final static int NAVICONN_VLAND_ID_REQUIRED                  =  0x52ea;
      public final static int NAVICONN_TOO_MANY_ARGS_VLAN_ID              =  0x52eb;
      public final static int NAVICONN_INVALID_ARG_VLAN_ID                =  0x52ec;
      public final static int NAVICONN_INVALID_ARG_IP_PARAM               =  0x52ed;
      public final static int NAVICONN_IPV4_PARAM_NOT_FOUND               =  0x52ee;
      public final static int NAVICONN_IPV6_PARAM_NOT_FOUND               =  0x52ef;
      public final static int NAVICONN_INVALID_IPV4_ADDR_ORIGIN           =  0x52f0;
      public final static int NAVICONN_IP_AND_MASK_REQUIRED               =  0x52f1;
      public final static int NAVICONN_TOO_MANY_ARGS_IP_MASK_GWY          =  0x52f2;
      public final static int NAVICONN_INVALID_IPV4_ADDR                  =  0x52f3;
      public final static int NAVICONN_INVALID_IPV4_MASK                  =  0x52f4;
      public final static int NAVICONN_INVALID_IPV4_GATEWAY               =  0x52f5;
      public final static int NAVICONN_INVALID_IPV6_ADDR_ORIGIN           =  0x52f6;
      public final static int NAVICONN_INVALID_IPV6_PREFIX_LENGTH          =  0x52f7;
      public final static int NAVICONN_INVALID_IPV6_PREFIX                =  0x52f8;
      public final static int NAVICONN_INVALID_IPV6_GATEWAY               =  0x52f9;
      public final static int NAVICONN_INVALID_IPV6_LIFETIME              =  0x52fa;
      public final static int NAVICONN_REQ_UNSUPPORTED_VPORT_WITHOUT_IP   =  0x52fb;
      public final static int NAVICONN_SET_PHYSICAL_PROPS_FAILED          =  0x52fc;
      public final static int NAVICONN_SET_VIRTUAL_PROPS_FAILED           =  0x52fd;
      public final static int NAVICONN_HELPER_REQUEST_INTERNAL_NETSH_ERROR    =  0x52fe;
      public final static int NAVICONN_HELPER_REQUEST_INTERNAL_ERROR      =  0x52ff;

      // attention description codes
      public final static int NAVIJR_ATTN_NAVI_FULL_NO_ATTN_NEEDED = 0x5370;
      public final static int NAVIJR_ATTN_NAVI_FULL_EMAIL_DESC = 0x5371;
      public final static int NAVIJR_ATTN_NAVI_FULL_FAULTED_DEVICES_DESC  = 0x5372;
      public final static int NAVIJR_ATTN_NAVI_FULL_HOST_CONNECTIONS_DESC = 0x5373;
      public final static int NAVIJR_ATTN_NAVI_FULL_HOTSPARE_SWAP_DESC = 0x5374;
      public final static int NAVIJR_ATTN_NAVI_FULL_HOTSPARE_TOO_SMALL_DESC = 0x5375;
      public final static int NAVIJR_ATTN_NAVI_FULL_ISCSI_DESC_NO_CONFIG = 0x5376;
      public final static int NAVIJR_ATTN_NAVI_FULL_ISCSI_DESC_INCONSISTENT_SECURITY_SETTINGS  = 0x5377;
      public final static int NAVIJR_ATTN_NAVI_FULL_ISCSI_DESC_iSCSI_INITIATOR_LOGIN_FAILURE = 0x5378;
      public final static int NAVIJR_ATTN_NAVI_FULL_ISCSI_DESC_SECURITY_DISABLED = 0x5379;
      public final static int NAVIJR_ATTN_NAVI_FULL_NVRAM_CARD_CARD_MISSING_DESC = 0x537a;
      public final static int NAVIJR_ATTN_NAVI_EXPR_NVRAM_CARD_WRONG_CARD_DESC = 0x537b;
      public final static int NAVIJR_ATTN_NAVI_FULL_NVRAM_CARD_FAULTED_DESC = 0x537c;
      public final static int NAVIJR_ATTN_NAVI_FULL_OFFLINE_VOLUMES_DESC = 0x537d;
      public final static int NAVIJR_ATTN_NAVI_FULL_PRIVATE_VOLUMES_DESC = 0x537e;
      public final static int NAVIJR_ATTN_NAVI_FULL_REGISTEREDNOTLOGGEDININITIATORS_DESC = 0x537f;
      public final static int NAVIJR_ATTN_NAVI_FULL_SNAPCOPY_DESC = 0x5380;
      public final static int NAVIJR_ATTN_NAVI_FULL_UNMANAGEDPEERSP_DESC = 0x5381;
      public final static int NAVIJR_ATTN_NAVI_FULL_UNOWNED_VOLUMES_DESC = 0x5382;
      public final static int NAVIJR_ATTN_NAVI_FULL_UNREGISTEREDLOGGEDININITIATORS_DESC = 0x5383;
      public final static int NAVIJR_ATTN_NAVI_FULL_WRITE_CACHE_BATTERY_CHARGING = 0x5384;
      public final static int NAVIJR_ATTN_NAVI_FULL_WRITE_CACHE_FAULTED_DEVICE = 0x5385;
      public final static int NAVIJR_ATTN_NAVI_FULL_SNAPCOPY_PARTIAL_DESC = 0x5386;
      public final static int NAVIJR_ATTN_NAVI_FULL_UNSUPPORTEDDRIVES_DESC = 0x5387;
      public final static int NAVIJR_ATTN_NAVI_FULL_POWERSUPPLIES_DESC_SINGLE_SP = 0x5388;
      public final static int NAVIJR_ATTN_NAVI_FULL_POWERSUPPLIES_DESC_DAUL_SP = 0x5389;
      public final static int NAVIJR_ATTN_NAVI_FULL_NO_HOTSPARE_DESC = 0x538a;
      public final static int NAVIJR_ATTN_NAVI_FULL_OFFLINE_DISK_DRIVES_DESC = 0x538b;
      public final static int NAVIJR_ATTN_NAVI_FULL_BYPASSED_ENCLOSURES_DESC = 0x538c;
      public final static int NAVIJR_ATTN_NAVI_FULL_NO_AVAIL_HOTSPARE_DESC = 0x538d;
      public final static int NAVIJR_ATTN_NAVI_FULL_AVAIL_HOTSPARES_TOO_SMALL_DESC = 0x538e;
      /**
       * This value is 0x11 past 0x538e, so 0x538f to 0x539e are not assigned in this group.
       */
      public final static int NAVIJR_ATTN_NAVI_FULL_HOTSPARE_MULTI_SWAP_DESC = 0x539f;

      // ///  NAVZIPUTILITIES Error codes //////////////////
      public final static int  NAVZIPUTILITIES_ERROR_NO_LST_FILE = 0x5500;
      public final static int  NAVZIPUTILITIES_ERROR_FAILED_OPEN  = 0x5501;
      public final static int  NAVZIPUTILITIES_ERROR_FAILD_GETFIRSTFILE   = 0x5502;
      public final static int  NAVZIPUTILITIES_ERROR_CANNOT_FIND_FILE  = 0x5503;

      // **************************************************
      // *                     NST error Codes              *
      // **************************************************
      public final static int NST_PIRANHA_LICENSE_FOUND_BE_DEVICES   =  0x5700;
      public final static int NST_PIRANHA_LICENSE_FOUND_TWO_HBAS   =  0x5701;
      public final static int NST_PIRANHA_LICENSE_FOUND_ONE_HBA    =  0x5702;
      public final static int NST_PIRANHA_EMBEDDED_ONE_HBA         =  0x5703;
      public final static int NST_CHECK17_SCENARIOB                =  0x5704;
      public final static int NST_CHECK17_SCENARIOC                =  0x5705;

      /**
       * Start of the 0x40 run in the 0x5700 block; these values are 0x5740 to 0x5746.
       */
      public final static int NST_TWO_HBAS_WITH_BACKEND_FAILOVER   =  0x5740;
      public final static int NST_ONE_HBA_WITH_VALID_LICENSE       =  0x5741;
      public final static int NST_DEVICES_HAVE_ONLY_BE_FAILOVER    =  0x5742;
      public final static int NST_CHECK17_SCENARIOA                =  0x5743;
      public final static int NST_ONE_ISCSI_HBA_WITHNO_POWERPATH   =  0x5744;
      public final static int NST_ONE_NIC_WITHNO_POWERPATH         =  0x5745;
      public final static int NST_NO_ISCSIHBAS_NO_NICS_FOUND       =  0x5746;


      /**
       * Start of the 0x80 run in the 0x5700 block; these values are 0x5780 to 0x5785.
       */
      public final static int NST_HOST_UNKNOWN_ERROR               =  0x5780;
      public final static int NST_ODM_CLARRAY_CANNOT_COEXIST       =  0x5781;
      public final static int NST_ONE_HBA_WITHNO_POWERPATH         =  0x5782;
      public final static int NST_CHECK17_SCENARIOD                =  0x5783;
      public final static int NST_CHECK17_SCENARIOE                =  0x5784;
      public final static int NST_HOST_FILE_HANDLING_ERROR         =  0x5785;

      /**
       * The 0x5800 block uses all three runs: 0x5800 and 0x5801 here, 0x5840 and 0x5841 next, then
       * 0x5880 to 0x5887 under the host faults heading.
       */
      public final static int NST_PHYSICALVOLUME_TIMEOUTS_SET_CORRECTLY  =  0x5800;
      public final static int NST_FAILOVERSW_DMP_ASL_APM_NOT_REQUIRED =  0x5801;

      public final static int NST_FAILOVERSW_DMP_NO_ASL             =  0x5840;
      public final static int NST_FAILOVERSW_DMP_NO_APM             =  0x5841;


      // Code Entries indicating possible faults on the host (or) some UNKNOWN ERRORS
      public final static int NST_FAILOVERSW_UNKNOWN_ERROR           =  0x5880;
      public final static int NST_FAILOVERSW_NOT_INSTALLED           =  0x5881;
      public final static int NST_FAILOVERSW_ILLEGAL_CONFIG          =  0x5882;
      public final static int NST_PHYSICALVOLUME_TIMEOUTS_NOT_ANALYZED =  0x5883;
      public final static int NST_PHYSICALVOLUME_TIMEOUTS_INCORRECT =  0x5884;
      public final static int NST_FAILOVERSW_NO_ISCSIDEV_FAILOVER =  0x5885;
      public final static int NST_FAILOVERSW_NO_FIBREDEV_FAILOVER =  0x5886;
      public final static int NST_FAILOVERSW_VERCHK_NO_ISCSIDEV_FAILOVER =  0x5887;

      // PowerPath service unstable entries
      public final static int NST_POWERPATH_SERVICE_NOT_RUNNING      =  0x5940;
      public final static int NST_POWERPATH_SERVICE_DISABLED         =  0x5941;
      public final static int NST_MULTIPATH_WITHNO_POWERPATH_LICENSE =  0x5942;

      // PowerPath service Error entries
      public final static int NST_POWERPATH_UNKNOWN_ERROR             =  0x5980;
      public final static int NST_POWERPATH_GENERIC_ERROR             =  0x5981;
      public final static int NST_POWERPATH_FAILURE_GETTING_SERVICE_INFO   =  0x5982;
      public final static int NST_POWERPATH_DOES_NOT_SUPPORT_CLARIION =  0x5983;
      public final static int NST_POWERPATH_DOES_NOT_SUPPORT_MIXED_ENVIRONMENT     =  0x5984;

      // DMP settings Entries
      public final static int NST_DMP_DOES_NOT_SUPPORT_MIXED_ENVIRONMENT     =  0x5a80;

      // PV Links settings entries
      public final static int NST_PVLINKS_INCONSISTENT_CONFIGURATION  =  0x5b80;

      // HBA entries
      public final static int NST_HBA_NONE_FOUND  =  0x5c40;
      public final static int NST_HBA_ONLY_ONE_FOUND  =  0x5c41;
      public final static int NST_HBA_TWO_FOUND  =  0x5c42;
      /**
       * 0x5c43 is skipped between NST_HBA_TWO_FOUND and this code.
       */
      public final static int NST_ISCSI_HBA_ONLY_ONE_FOUND  =  0x5c44;
      /**
       * 0x5c80 starts the 0x80 run of the HBA block, apart from the 0x5c40 run above.
       */
      public final static int NST_HBA_ISCSI_DLL_ERROR  =  0x5c80;

      // Policy entries
      public final static int NST_INITIATOR_SETTINGS_CORRECT_INFORMATION   =  0x5d00;
      public final static int NST_POWERPATH_ALLOW_ONLINE_NDU               =  0x5d01;
      public final static int NST_POWERPATH_AND_FM_ALLOW_ONLINE_NDU       =  0x5d02;

      public final static int NST_INITIATOR_SETTINGS_UNKNOWN_OS_TYPE       =  0x5d40;
      public final static int NST_INITIATOR_SETTINGS_CORRECT_FOR_INACTIVE_PACKAGE =  0x5d41;
      public final static int NST_INITIATOR_SETTINGS_UNREGISTERED_PATHS     =  0x5d42;

      // Critical Errors
      public final static int NST_INITIATOR_SETTTINGS_UNKNOWN_ERROR       =  0x5d80;
      public final static int NST_INITIATOR_SETTINGS_INCORRECT_ERROR       =  0x5d81;
      public final static int NST_INITIATOR_SETTINGS_NO_SOFTWARE_SETUP_CORRECTLY  =  0x5d82;
      public final static int NST_INCONSISTENT_INIT_SETTINGS       =  0x5d83;
      public final static int NST_INITIATOR_ISCSI_ARRAY_ERROR                = 0x5d84;

      //Array connectivity entries

      public final static int NST_ARRAY_HAS_ONE_SP                =  0x5e40;
      public final static int NST_ARRAY_SPA_DOWN                  =  0x5e41;
      public final static int NST_ARRAY_SPB_DOWN                  =  0x5e42;
      public final static int NST_ARRAY_UNSUPPORTED_SWVER         =  0x5e43;
      public final static int NST_ARRAY_DRU_RULES_BYPASSED        =  0x5e44;

      public final static int NST_ARRAY_ONLY_ONE_HBA              =  0x5f00;
      public final static int NST_ARRAY_NOLUN_IN_STORAGEGROUP     =  0x5f01;
      public final static int NST_ARRAY_ACCESSLOGIX_NOT_ENABLED   =  0x5f02;
      public final static int NST_ARRAY_MAY_POWERPATH             =  0x5f03;
      public final static int NST_ARRAY_UNREGISTERED_PORT         =  0x5f04;
      public final static int NST_ARRAY_HPUX_POWERPATH_INITIATOR  = 0x5f05;
      public final static int NST_ARRAY_HPUX_DMP_INITIATOR  = 0x5f06;
      public final static int NST_ARRAY_HPUX_PVLINKS_INITIATOR  = 0x5f07;
      public final static int NST_ARRAY_WIN_PP_DMP_INITIATOR = 0x5f08;
      public final static int NST_ARRAY_LINUX_PP_DMP_INITIATOR_INFO= 0x5f09;
      public final static int NST_ARRAY_AIX_PP_DMP_INITIATOR_INFO= 0x5f0a;
      public final static int NST_ARRAY_NO_INITIATOR= 0x5f0b;
      public final static int NST_ARRAY_SERVERS_ATTACHED_TO_CLARIION= 0x5f0c;

      public final static int NST_ARRAY_NO_POWERPATH              =  0x5f40;
      public final static int NST_ARRAY_STALE_PORTS               =  0x5f41;
      public final static int NST_ARRAY_NO_PLOGI                  =  0x5f42;
      public final static int NST_ARRAY_NOT_IN_STORAGEGROUP       =  0x5f43;
      public final static int NST_ARRAY_NO_MATCHING_SETTINGS      =  0x5f44;
      public final static int NST_ARRAY_UNSUPPORTEDPLATFORM       = 0x5f45;

      public final static int NST_ARRAY_UNKNOWN_ERROR             =  0x5f80;
      public final static int NST_ARRAY_ONE_SP              =  0x5f81;
      public final static int NST_ARRAY_WRONG_INITIATOR           =  0x5f82;


      // NAVINTP error codes
      public final static int NAVINTP_E_EXCEPTION = 0x6000;
      public final static int NAVINTP_E_INVALID_ARG = 0x6001;
      public final static int NAVINTP_E_CONFIG_UPDATE_FAILURE  =  0x6002;
      public final static int NAVINTP_E_SYNC_SUCCESS  =  0x6003;
      public final static int NAVINTP_E_SYNC_FAILURE  =  0x6004;
      public final static int NAVINTP_E_NTPD_EXCEPTION  =  0x6005;

      public final static int NAVINTP_E_CONFIGFILE_FAILURE  =  0x6020;
      public final static int NAVINTP_E_INVALID_SERVER_ARG  =  0x6021;
      public final static int NAVINTP_E_INVALID_SERVER_KEY_ARG  =  0x6022;
      public final static int NAVINTP_E_INVALID_SERVER_KEYVALUE_ARG  =  0x6023;

    //NTP Domain Error codes.
      public final static int DOMAIN_NTP_ERROR_INVALID_SERVER_ARG  =  0x6021;
      public final static int DOMAIN_NTP_ERROR_INVALID_SERVER_KEY_ARG = 0x6022;
      public final static int DOMAIN_NTP_ERROR_INVALID_SERVER_KEYVALUE_ARG = 0x6023;

      // NaviUtility Exception Error Codes
      public final static int NAVIUTILITY_GENERIC_EXCEPTION = 0x6100;
      public final static int NAVI_UTILITY_DUPLICATION_IN_PROGRESS = 0x6101;
      public final static int NAVI_UTILITY_DUPLICATION_IN_PROGRESS_IN_PEER = 0x6102;
      public final static int NAVI_UTILITY_DUPLICATION_NOT_IN_PROGRESS = 0x6103;
      public final static int NAVI_UTILITY_ERROR_ACCESSING_STATUS = 0x6104;

      public final static int NAVI_UTILITY_CAPTURE_IN_PROGRESS_IN_PEER = 0x6105;
      public final static int NAVIUTILITY_CAPTURE_PERFORM_EXCEPTION = 0x6106;
      public final static int NAVI_UTILITY_ERROR_CAPTURE_UNKNOWN_ID = 0x6107;

      /**
       * The LU and folder codes start at 0x6110, so 0x6108 to 0x610f are unassigned after the
       * capture codes.
       */
      public final static int NAVI_UTILITY_LU_ALREADY_IN_FOLDER = 0x6110;
      public final static int NAVI_UTILITY_LU_NOT_IN_FOLDER = 0x6111;
      public final static int NAVI_UTILITY_LU_INVALID = 0x6112;
      public final static int NAVI_UTILITY_FOLDER_NAME_EXISTS = 0x6113;
      public final static int NAVI_UTILITY_FOLDER_NAME_DOES_NOT_EXIST = 0x6114;

      /**
       * 0x6115 continues the 0x6110 run by one.
       */
      public final static int NAVI_UTILITY_ERROR_GETTING_CONFIG_FILE = 0x6115;

    /**
     * Every constant here is a static final int with a literal initializer, so javac copies the
     * value into each class that reads it. After changing a value, recompile every class that
     * references it, or those classes keep the old number. Each feature area has its own high
     * byte, for example 0x61xx utility, 0x62xx snapshots, 0x63xx authentication, 0x65xx rule
     * provider, 0x66xx host checks, 0x70xx alerts and 0x89xx advanced snapshots.
     */

        /**
         * The values are written in hex, so a decimal code in a log has to be converted before it
         * can be matched here. For example, 0x6116 = 6*4096 + 1*256 + 1*16 + 6 = 24854.
         */
        public final static int NAVI_UTILITY_ERROR_SAVING_CONFIG_FILE =0x6116;
        
        /**
         * Arrays error codes
         */
        public final static int NAVI_UTILITY_SYSTEM_FOLDER_INVALID =0x6117;
        public final static int NAVI_UTILITY_SYSTEM_DEGRADED =0x6118;
        public final static int NAVI_UTILITY_ERROR_FOLDER_PROPERTY_NO_CHANGE =0x6119;
        public final static int NAVI_UTILITY_ERROR_MAX_NUMBER_OF_FOLDER_EXIST =0x611A;
        public final static int NAVI_UTILITY_ERROR_INVALIDE_FOLDER_NAME =0x611B;
        public final static int NAVI_UTILITY_ERROR_FORCE_POLLING_FAILED = 0x611C;
        /**
         * The array report code jumps from 0x611C to 0x6120. No constant in this class uses 0x611D
         * to 0x611F. The heartbeat codes that follow continue from 0x6121.
         */
        public final static int NAVI_UTILITY_ERROR_RUNNING_ARRAYREPORT = 0x6120;
        /**    
         * ROI Heartbeat error codes 
         */
    public final static int NAVI_UTILITY_HEARTBEAT_ENABLED = 0x6121;
        /**
         * The heartbeat codes fill 0x6121 to 0x6125 in sequence. The block-and-file code takes the
         * next value, 0x6126, and the utility range ends there.
         */
        public final static int NAVI_UTILITY_HEARTBEAT_DISABLED = 0x6122;
        public final static int NAVI_UTILITY_HEARTBEAT_INTERVAL_CHANGED = 0x6123;
    public final static int NAVI_UTILITY_HEARTBEAT_TIMESTAMP_CHANGED = 0x6124;
    public final static int NAVI_UTILITY_HEARTBEAT_FIRSTEVENT_TIME = 0x6125;
    public final static int NAVI_UTILITY_BLOCK_AND_FILE_COMPATIBLE = 0x6126;

        /**
         * NavisnapShots error codes
         */
         public final static int NAVISNAP_GENERIC_EXCEPTION = 0x6200;
         //Snapshot Subsystem
         public final static int NAVISNAP_POLL_FAILED = 0x6201;             
         /**
          * The snapshot codes fill 0x6200 to 0x6223 in sequence, which is 25088 to 25123 in
          * decimal. A new snapshot code would take 0x6224.
          */
         public final static int NAVISNAP_SESSION_NAME_TOO_LONG = 0x6202;   
         public final static int NAVISNAP_LU_IS_ROLLING_BACK = 0x6203;            
         public final static int NAVISNAP_INVALID_LU_FOR_SESSION = 0x6204;                 
         public final static int NAVISNAP_SNAPSHOT_NAME_TOO_LONG = 0x6205;          
         public final static int NAVISNAP_SNAPSHOT_NAME_EXISTS = 0x6206;             
         public final static int NAVISNAP_MAX_SLUS_FOR_TLU = 0x6207;      
         public final static int NAVISNAP_NO_LUN_FOUND = 0x6208;            
         public final static int NAVISNAP_LU_IS_PRIVATE = 0x6209;                     
         public final static int NAVISNAP_CANNOT_ADD_DRIVER = 0x620A;               
         public final static int NAVISNAP_ILLEGAL_OWNER = 0x620B;                     
         public final static int NAVISNAP_ROLLBACK_NOT_IN_PROGRESS = 0x620C;          
         public final static int NAVISNAP_ROLLBACK_IN_PROGRESS = 0x620D;        
         public final static int NAVISNAP_ROLLBACK_NOT_SUPPORTED = 0x620E;         
         public final static int NAVISNAP_CANNOT_ROLLBACK_CLONE_MIRROR_PREVENTED = 0x620F;   
         public final static int NAVISNAP_NO_TLU_FOR_SLU = 0x6210;                      
         public final static int NAVISNAP_SESSION_NOT_FOUND = 0x6211;                   
         public final static int NAVISNAP_SESSION_TRANSITIONING = 0x6212;               
         public final static int NAVISNAP_REGION_NOT_FOUND = 0x6213;                    
         public final static int NAVISNAP_SESSIONS_EXCEEDED_FOR_SLU = 0x6214;           
         public final static int NAVISNAP_SESSIONS_ACTIVE = 0x6215;                     
         public final static int NAVISNAP_SANCOPY_REMOVE_ERROR = 0x6216;                
         public final static int NAVISNAP_LU_IN_USER_VA = 0x6217;                       
         public final static int NAVISNAP_SLU_ACTIVE = 0x6218;  
         public final static int NAVISNAP_NO_CACHE_LUS_TO_ADD = 0x6219;
         public final static int NAVISNAP_NO_CACHE_LUS_TO_REMOVE = 0x621A;
         public final static int NAVISNAP_MAX_CACHE_LUNS_EXCEEDED = 0x621B;
         public final static int NAVISNAP_INVALID_LU_TO_REMOVE_FROM_CACHE = 0x621C;
         public final static int NAVISNAP_LU_ALREADY_IN_CACHE = 0x621D;
         public final static int NAVISNAP_INVALID_LU_TO_ADD_TO_CACHE = 0x621E;
         public final static int NAVISNAP_CANNOT_ROLLBACK_ACTIVE_SANCOPY   =   0x621F;
        public final static int NAVISNAP_SANCOPY_ACTIVE= 0x6220;
        public final static int NAVISNAP_LU_NOT_AVAILABLE =0x6221;
        public final static int NAVISNAP_OP_NOT_SUPPORTED_ON_FILE_SYSTEM_LUN = 0x6222;
        public final static int NAVISNAP_CANNOT_ROLLBACK_SRC_DEDUP_ENABLING_DISABLING = 0x6223;



        /*
        * Authentication
        */
        public final static int NAVI_CA_ERROR_MAX_NUMBER_OF_SERVER_EXIST = 0x6300;
        /**
         * The authentication codes begin at 0x6300 (25344) and stay inside the 0x63xx range, up to
         * 0x6336.
         */
        public final static int NAVI_CA_ERROR_SERVER_IP_EXIST = 0x6301;
        public final static int NAVI_CA_ERROR_ERROR_OCCURRED_SAVING_SERVERCONFIG = 0x6302;

        public final static int NAVI_CA_ERROR_DESTORY_SERVER_WITH_ROLE_MAPPING = 0x6303;
        public final static int NAVI_CA_ERROR_CSO_ERROR = 0x6304;
        public final static int NAVI_CA_ERROR_INVALID_ROLE_NAME = 0x6305;
        public final static int NAVI_CA_ERROR_CANNOT_UPDATE_ROLE_MAPPING = 0x6306;
        public final static int NAVI_CA_ERROR_INVALID_ROLE_MAPPING_TYPE = 0x6307;
        public final static int NAVI_CA_ERROR_INVALID_ROLE_MAPPING_REQUEST = 0x6308;
        public final static int NAVI_CA_ERROR_INTERNAL_PROVIDER_ERROR =0x6309;

           public final static int NAVI_CA_ERROR_MAX_NUMBER_OF_GROUPMAPPING_EXIST = 0x630A;
           public final static int NAVI_CA_ERROR_MAX_NUMBER_OF_USERMAPPING_EXIST = 0x630B;
           public final static int NAVI_CA_ERROR_EXCEED_MAX_NUMBER_OF_GROUPMAPPING = 0x630C;
           public final static int NAVI_CA_ERROR_EXCEDD_MAX_NUMBER_OF_USERMAPPING = 0x630D;
           public final static int NAVI_CA_ERROR_ROLE_MAPPING_DOES_NOT_EXIST = 0x630E;
           public final static int NAVI_CA_ERROR_ROLE_MAPPING_ALREADY_EXISTS = 0x630F;
           public final static int NAVI_CA_ERROR_INVALID_PROTOCOL_TYPE = 0x6310;
           public final static int NAVI_CA_ERROR_INVALID_SERVER_TYPE = 0x6311;
           public final static int NAVI_CA_ERROR_INVALID_IPADDRESS = 0x6312;
           public final static int NAVI_CA_ERROR_INVALID_ROLE = 0x6313;
           public final static int NAVI_CA_ERROR_ZIPPING_CONFIGURATION_FILES = 0x6314;
           public final static int NAVI_CA_ERROR_PROPOGATING_CONFIGURATION_FILES = 0x6315;
           public final static int NAVI_CA_ERROR_UNZIPPING_CONFIGURATION_FILES = 0x6316;
           public final static int NAVI_CA_ERROR_RETRIEVING_CONFIGURATION_FILES = 0x6317;
           public final static int NAVI_CA_ERROR_EMPTY_CONFIGURATION_FILES = 0x6318;
           public final static int NAVI_CA_ERROR_COPYING_CONFIGURATION_FILES = 0x6319;
           public final static int NAVI_CA_ERROR_DELETING_CONFIGURATION_FILES = 0x631A;
           public final static int NAVI_CA_ERROR_CONFIGURATION_FILES_DOES_NOT_EXIST = 0x631B;
           public final static int NAVI_CA_ERROR_FAIL_TO_SAVE_FILE_TO_LOCAL = 0x631C;
           public final static int NAVI_CA_ERROR_LDAP_FEATURE_NOT_INITIALIZED = 0x631D;
           public final static int NAVI_CA_ERROR_CANNOT_CONTACT_AUTHENTICATION_SERVER = 0x631E;
           public final static int NAVI_CA_ERROR_LDAP_SET_OPTIONS_FAILED = 0x632F;
           public final static int NAVI_CA_ERROR_LBER_SET_OPTIONS_FAILED = 0x6320;
           public final static int NAVI_CA_ERROR_LDAP_INITIALIZE_FAILED = 0x6321;
           public final static int NAVI_CA_ERROR_LDAP_INVALID_PROCOCOL = 0x6322;
           public final static int NAVI_CA_ERROR_LDAP_MISSING_SERVER_CERTIFICATE = 0x6323;
           public final static int NAVI_CA_ERROR_LDAP_MISSING_APP_BIND_DN_PW = 0x6324;
           public final static int NAVI_CA_ERROR_LDAP_SIMPLE_BIND_FAILED = 0x6325;
           public final static int NAVI_CA_ERROR_LDAP_SEARCH_FAILED = 0x6326;
           public final static int NAVI_CA_ERROR_LDAP_NON_UNIQUE_USERID = 0x6327;
           public final static int NAVI_CA_ERROR_LDAP_NO_USER_SRCHPATH= 0x6328;
           public final static int NAVI_CA_ERROR_LDAP_BIND_PSSWD_DECRYPT_FAILED= 0x6329;
           public final static int NAVI_CA_ERROR_LDAP_USER_NOT_EXIST= 0x632A;
           public final static int NAVI_CA_ERROR_INVALID_SERVER_CONFIG_INPUT= 0x632B;
           public final static int NAVI_CA_ROLE_SECADMIN_NOT_SUPPORTED= 0x632C;
           public final static int NAVI_CA_ERROR_LDAP_TIMEOUT= 0x632D;
           public final static int NAVI_CA_ERROR_LDAP_INVALID_CREDENTIALS= 0x632E;
           public final static int NAVI_CA_ERROR_LDAP_SERVER_DOWN= 0x632F;
           public final static int NAVI_CA_ERROR_LDAP_AUTHENTICATION_ERROR= 0x6330; 
           public final static int NAVI_CA_ROLE_REPLICATION_NOT_SUPPORTED= 0x6331;
           
         public final static int NAVI_CA_ROLE_LOCAL_REPLICATION_NOT_SUPPORTED = 0x6332;
         public final static int NAVI_CA_ROLE_REPLICATION_RECOVERY_NOT_SUPPORTED= 0x6333;
         
         public final static int NAVI_CA_ERROR_CERTIFICATE_MISSING = 0x6334;
         
         public final static int NAVI_CA_ERROR_FAILED_REPLICATION_FRANKLIN_CERTIFICATE = 0x6335;
         public final static int NAVI_CA_ERROR_FAILED_GET_FRANKLIN_SYTEM = 0x6336;                  

          /**
           * 0x7C00 (31744) and 0x7D00 (32000) each stand alone in their own high byte. No other
           * constant in this class uses the 0x7Cxx or 0x7Dxx ranges.
           */
          public final static int NAVI_SC_LU_NOT_AVAILABLE = 0x7C00; 
            public final static int NAVI_MIGRATE_LU_NOT_AVAILABLE = 0x7D00; 
        /**
         * Adv Snapshot BL Error Codes
         * ----- -- --------- -- -----
         */
    
        public final static int ADV_SNAPS_BL_CREATE_SNAP_INVALID_LUN =0x8900;
        /**
         * The advanced snapshot codes run from 0x8900 to 0x8933 without gaps, which is 35072 to
         * 35123 in decimal. The alert block declared after this one has lower values, so the order
         * of declarations in this file is not numeric order. Search the whole class for a value
         * before adding a code.
         */
        public final static int ADV_SNAPS_BL_CANNOT_RESTORE_ACTIVE_SANCOPY =0x8901;
                  
        public final static int ADV_SNAPS_BL_CANNOT_ADDTOCG_ACTIVE_SANCOPY =0x8902;
        public final static int ADV_SNAPS_BL_CREATE_SNAP_E =0x8903;
        public final static int ADV_SNAPS_BL_COPY_SNAP_INVALID_SNAPSHOT =0x8904;
        public final static int ADV_SNAPS_BL_REM_SNAP_INVALID_SNAPSHOT =0x8905; // when tried to remove non existent snap
        public final static int ADV_SNAPS_BL_ATTACH_DETACH_SNAP_INVALID_SNAPSHOT =0x8906; // when tried to attach/detach with invalid snap name or snap
        public final static int ADV_SNAPS_BL_RESTORE_SNAP_INVALID_SNAPSHOT =0x8907; // when trying to restore an non existent snap
        public final static int ADV_SNAPS_BL_CANNOT_DELETE_LUN_INVALID_LUN =0x8908; //  attempt is to delete a LUN that doesn't exist
        public final static int ADV_SNAPS_BL_CANNOT_DELETE_LUN =0x8909; // attempt is made to delete a nonprivate lun
        public final static int ADV_SNAPS_BL_REPL_SVC_NOT_AVAILABLE =0x890A; // replication Service is not Available;
        public final static int ADV_SNAPS_BL_SNAP_SIZE_ERR_CLONE_MIRROR =0x890B; // when snap is bigger in size than clone/mirrror and is attached to them
        public final static int ADV_SNAPS_BL_CG_NAME_REQD =0x890C;  // when user do not provide an cg name when instantating a cg 
        public final static int ADV_SNAPS_BL_CG_NOT_FOUND = 0x890D; // requested cg not found
        public final static int ADV_SNAPS_BL_MEMBER_LUNS_NOT_SPECIFIED = 0x890E; // member luns not specifed in cg creaate
        public final static int ADV_SNAPS_BL_CREATE_SNAP_PRIVATE_LU_ERR = 0x890F; // private lun not allowed for snaps LunPrefFactory
        public final static int ADV_SNAPS_BL_SOURCE_TYPE_ERR = 0x8910; // Only Luns or SnapSets allowed in a grp create
        public final static int ADV_SNAPS_BL_CREATE_SNAP_ERR_INVALID_EXPIRY = 0x8911; 
        public final static int ADV_SNAPS_BL_CREATE_SNAP_INVALID_SOURCE = 0x8912; // invalid source /luid/sv id etc 
        public final static int ADV_SNAPS_BL_CREATE_SNAP_LUN_DOESNOT_EXIST =0x8913; // lunid does not exist 
        public final static int ADV_SNAPS_BL_CREATE_SNAP_INVALID_CG_NAME =0x8914; // existing cg name 
        public final static int ADV_SNAPS_BL_SNAPSET_LUN_MISMATCH =0x8915; // input luns do not match snaset luns 
        public final static int ADV_SNAPS_BL_RESTORE_EXPIRATION_DATE_SET_WARNING = 0x8916; // after resotre param oir expiry date is being set
        public final static int ADV_SNAPS_BL_DETACH_EXPIRED_WARNING = 0x8917; // Snap saved is being detached by base lib
        public final static int ADV_SNAPS_BL_COPY_SNAP_LUN_DOESNOT_EXIST = 0x8918; // when copy snap is done wiht non existent lun
        public final static int ADV_SNAPS_BL_CREATE_SNAP_DEDUP_ERR   =   0x8919 ;   // when snap creation is being done on priv lun which is src for dedup.
        public final static int ADV_SNAPS_BL_CREATE_SNAP_MIGRT_ERR   =   0x891A ;   // when snap creation is being done on source Migration lun.
        public final static int ADV_SNAPS_BL_COPY_SNAP_MIGRT_ERR =       0x891B;  // when COPy snap is being done to source migration LUn.
        public final static int ADV_SNAPS_BL_DETACH_SNAP_MIGRT_ERR =    0x891C;  // Snap can't be detached due to Source Migration lun.
        public final static int ADV_SNAPS_BL_DETACH_MULTI_LVL_ERR=       0x891D;  // When Regular detach called for multi level migratoin destination lun.
        public final static int ADV_SNAPS_BL_RESTORE_SNAP_MIGRT_ERR=    0x891E; // When restor is being done as origin while migration source lun is in migration session.
        public final static int ADV_SNAPS_BL_RESTORE_IN_CG_ATTCHD_ERR=     0x891F; // when restore to non-CGlun, but Orig lun is in CG attached state
        public final static int ADV_SNAPS_BL_RESTORE_SNAP_DEDUP_ERR   =   0x8920 ;   // when snap restore is being done to orig which is in dedup reduction or expansion state.
        public final static int ADV_SNAPS_BL_RESTORE_COFW_ERR   =   0x8921  ;       // when snap restore is being done to orig which has cofw configued for its source.

        public final static int ADV_SNAPS_BL_ADDTOCG_COFW_ERR   =   0x8922;    // when snap is being added to CG where one of snaps has Cofw configured.
        public final static int ADV_SNAPS_BL_CLONE_MIRROR_FOUND = 0x8923; // Clone LUN mirror is found with an async or sync 
        public final static int ADV_SNAPS_BL_NO_FREE_SNAP_LUNS  = 0x8924; //No Free SnapShot Luns are found. 
        public final static int ADV_SNAPS_BL_GETSNAPHOSTACCESS_ERR   =   0x8925;  //getSnapHostAccess Datafacde Call Fails on Poll call.
        public final static int ADV_SNAPS_BL_GETSNAPLUNSFORPROMOTESNAPTOHOST_ERR =   0x8926;  //getSnapLunsForPromoteSnapToHost Datafacde Call Fails on Poll call.
        public final static int ADV_SNAPS_BL_RESTORE_LUN_HAS_MV_SEC_IMG = 0x8927; // Restore Fail operation as src lun has transferable session.      
        /**
         * Group member failures use 0x8928, 0x8929, 0x892A and 0x8933. The group create, add,
         * remove and replace errors sit between them at 0x892E to 0x8931, so the member codes do
         * not form one run of values.
         */
        public final static int ADV_SNAPS_BL_CG_MEMBER_MIGRT_ERR = 0x8928;
        public final static int ADV_SNAPS_BL_CG_MEMBER_PRIVATE_LU_ERR = 0x8929; //Group create fail , member lun is private lu
        public final static int ADV_SNAPS_BL_CG_MEMBER_LUN_DOESNOT_EXIST = 0x892A; //Group create fail , member lun does not exist
        public final static int ADV_SNAPS_BL_ATTACH_SNAP_E = 0x892B;
		public final static int ADV_SNAPS_BL_DETACH_SNAP_E = 0x892C;
        public final static int ADV_SNAPS_BL_RESTORE_SNAP_E = 0x892D;
        public final static int ADV_SNAPS_BL_CREATE_CG_ERR = 0x892E;
        public final static int ADV_SNAPS_BL_ADDMEMBERS_CG_ERR = 0x892F;
        public final static int ADV_SNAPS_BL_REMOVEMEMBERS_CG_ERR = 0x8930;
        public final static int ADV_SNAPS_BL_REPLMEMBERS_CG_ERR = 0x8931;
        
        public final static int ADV_SNAPS_BL_SNAPVIEW_SANCOPYINC_ERR = 0x8932;
        
        public final static int ADV_SNAPS_BL_CG_MEMBER_DEDUP_ERR =   0x8933;


     /**
         * Alert Error Codes
         */
        public static final int ALERTPROV_ALERT_DOES_NOT_EXIST = 0x7001;
        /**
         * The alert codes start at 0x7001, not 0x7000. No constant in this class uses 0x7000.
         */
        public static final int ALERTPROV_INVALID_ALERT_CONFIGURATION = 0x7002;
        public static final int ALERTPROV_ALERT_NOT_DISMISSED = 0x7003;
        public static final int ALERTPROV_INTERNAL_ERROR = 0x7004;
        public static final int ALERTPROV_ALERT_NOT_DISMISSIBLE = 0x7005;
        public static final int ALERTPROV_ALERT_ALREADY_DISMISSED = 0x7006;
        public static final int ALERTPROV_UNABLE_TO_SAVE_CHANGED_INFO = 0x7007;


        //Alertgroup related error codes
        public static final int ALERTPROV_ALERTGROUP_ALREADY_DISMISSED = 0x7008;
        public static final int ALERTPROV_ALERTGROUP_NOT_DISMISSIBLE = 0x7009;
        public static final int ALERTPROV_ALERTGROUP_NOT_DISMISSED = 0x700A;

        /**
         * The alert-group codes stop at 0x700A and this code uses 0x700C. No constant in this
         * class uses 0x700B.
         */
        public final static int ALERTPROV_ALERTS_DETECTION_ENABLED = 0x700C;

        /**
         * Rule Provider
         */
        public static final int RULEPROV_INVALID_PARAMETER = 0x6500;
        /**
         * The rule provider codes fill 0x6500 to 0x6512 in sequence. The blank lines inside this
         * block only group related codes and do not mark gaps in the values.
         */
        public static final int RULEPROV_INVALID_TASK_ID = 0x6501;
        public static final int RULEPROV_GENERIC_EXCEPTION = 0x6502;

        public static final int RULEPROV_INVALID_CFG = 0x6503;
        public static final int RULEPROV_INVALID_DLL = 0x6504;
        public static final int RULEPROV_INVALID_ENTRY_POINT = 0x6505;
        public static final int RULEPROV_INVALID_INSTANCE = 0x6506;
        public static final int RULEPROV_START_FAILURE    = 0x6507;

        public static final int RULEPROV_FIX_UNAVAILABLE      = 0x6508;
        public static final int RULEPROV_RULE_EXCEPTION       = 0x6509;
        public static final int RULEPROV_ACCESS_LEVEL_VIOLATION  = 0x650A;

        public static final int RULEPROV_DEPENDENCIES_NOT_MET = 0x650B;
        public static final int RULEPROV_RULE_RUN_EXCEPTION = 0x650C;
        public static final int RULEPROV_ENUMERATEINSTANCES_NOT_SUPPORTED = 0x650D;
        public static final int RULEPROV_TASK_STILL_RUNNING = 0x650E;
        public static final int RULEPROV_TASK_LIMITS_REACHED = 0x650F;
          public static final int RULEPROV_INCONSISTENT_PACKAGES = 0x6510;
          public static final int RULEPROV_SINGLE_TASK_LIMIT = 0x6511;
          public static final int RULEPROV_REDIRECT  = 0x6512;

        // CheckData WEBServer Error Codes
        public static final int NST_FAILOVERSW_NOT_INSTALLED_CORRECTIVE =           0x6600;
        /**
         * The host check codes fill 0x6600 to 0x6628 in sequence. All of them end in _CORRECTIVE
         * except NST_NO_CORRECTIVE_ACTION_CODE at 0x661F, which sits in the middle of the range.
         */
        public static final int NST_POWERPATH_DOES_NOT_SUPPORT_CLARIION_CORRECTIVE = 0x6601;
        public static final int NST_FAILOVERSW_ILLEGAL_CONFIG_CORRECTIVE =          0x6602;
        public static final int NST_FAILOVERSW_DMP_NO_ASL_CORRECTIVE =              0x6603;
        public static final int NST_FAILOVERSW_DMP_NO_APM_CORRECTIVE =              0x6604;
        public static final int NST_PHYSICALVOLUME_TIMEOUTS_NOT_ANALYZED_CORRECTIVE      =  0x6605;
        public static final int NST_PHYSICALVOLUME_TIMEOUTS_SET_CORRECTLY_CORRECTIVE     =  0x6606;
        public static final int NST_PHYSICALVOLUME_TIMEOUT_INCORRECT_CORRECTIVE          =  0x6607;
        /**
         * The CHECK17 scenario letters are not in the same order as their values. A is 0x6608, E
         * is 0x6609, D is 0x660A, C is 0x660B and B is 0x660C. Do not derive a scenario's code
         * from its letter's position in the alphabet.
         */
        public static final int NST_CHECK17_SCENARIOA_CORRECTIVE =                  0x6608;
        public static final int NST_CHECK17_SCENARIOE_CORRECTIVE =                  0x6609;
        public static final int NST_CHECK17_SCENARIOD_CORRECTIVE =                  0x660A;
        public static final int NST_CHECK17_SCENARIOC_CORRECTIVE =                  0x660B;
        public static final int NST_CHECK17_SCENARIOB_CORRECTIVE =                  0x660C;
        public static final int NST_HBA_NONE_FOUND_CORRECTIVE =                     0x660D;
        public static final int NST_HBA_ONLY_ONE_FOUND_CORRECTIVE =                 0x660E;
        public static final int NST_HBAS_TWO_FOUND_CORRECTIVE =                     0x660F;
        public static final int NST_ONE_HBA_WITHNO_POWERPATH_CORRECTIVE =           0x6610;
        public static final int NST_INITIATOR_SETTINGS_UNKNOWN_OS_TYPE_CORRECTIVE =                0x6611;
        public static final int NST_INITIATOR_SETTINGS_CORRECT_INFORMATION_CORRECTIVE =            0x6612;
        public static final int NST_INITIATOR_SETTINGS_CORRECT_FOR_INACTIVE_PACKAGE_CORRECTIVE =   0x6613;
        public static final int NST_INITIATOR_SETTINGS_UNREGISTERED_PATHS_CORRECTIVE =             0x6614;
        public static final int NST_INITIATOR_SETTINGS_INCORRECT_ERROR_CORRECTIVE =                0x6615;
        public static final int NST_INCONSISTENT_INIT_SETTINGS_CORRECTIVE                    =     0x6616;
        public static final int NST_POWERPATH_ALLOW_ONLINE_NDU_CORRECTIVE                    =     0x6617;
        public static final int NST_POWERPATH_AND_FM_ALLOW_ONLINE_NDU_CORRECTIVE             =     0x6618;
        public static final int NST_POWERPATH_SERVICE_DISABLED_CORRECTIVE                    =     0x6619;
        public static final int NST_POWERPATH_SERVICE_NOT_RUNNING_CORRECTIVE                 =     0x661A;
        public static final int NST_POWERPATH_GENERIC_ERROR_CORRECTIVE                       =     0x661B;
        public static final int NST_ODM_CLARRAY_CANNOT_COEXIST_CORRECTIVE =                 0x661C;
        public static final int NST_ISCSI_ARRAY_CORRECTIVE =                                 0x661D;
        public static final int NST_INITIATOR_SETTINGS_NO_SOFTWARE_SETUP_CORRECTLY_CORRECTIVE  =  0x661E;
        /**
         * This code shares the 0x66xx range with the corrective codes around it. A check on the
         * value range alone cannot tell it apart from them.
         */
        public static final int NST_NO_CORRECTIVE_ACTION_CODE                                =     0x661F;
        public static final int NST_MULTIPATH_WITHNO_POWERPATH_LICENSE_CORRECTIVE             =     0x6620;
        public static final int NST_ARRAY_ONLY_ONE_HBA_CORRECTIVE                             =     0x6621;
        public static final int NST_ARRAY_NOLUN_IN_STORAGEGROUP_CORRECTIVE                    =     0x6622;
        public static final int NST_ARRAY_ACCESSLOGIX_NOT_ENABLED_CORRECTIVE                  =     0x6623;
        public static final int NST_ARRAY_MAY_POWERPATH_CORRECTIVE                            =     0x6624;
        public static final int NST_ARRAY_UNREGISTERED_PORT_CORRECTIVE                        =     0x6625;
        public static final int NST_ARRAY_HPUX_POWERPATH_INITIATOR_CORRECTIVE                 =     0x6626;
        public static final int NST_ARRAY_HPUX_DMP_INITIATOR_CORRECTIVE                       =     0x6627;
        public static final int NST_ARRAY_HPUX_PVLINKS_INITIATOR_CORRECTIVE                   =     0x6628;

    /**
     * Every field here is a compile-time constant, so Java copies the value into each class that
     * reads it. Changing a value means recompiling every user, or old numbers stay in place. Only
     * NAV_LB_ERR_MIN shares its value with another field (NAV_LB_ERR_FAILED_TO_DELETE). Any new
     * code needs a number not used anywhere in this class.
     */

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

    /**
     * Error codes are grouped into numeric blocks by subsystem. File order is not numeric order:
     * the event monitor block at 21600 lies below the network block at 28569.
     */
        
        /* Error Codes for NAVI Network Management */
        public static final int    NAVI_NETWORK_NAL_IPV4_OBJECT_NOT_FOUND       =   28569;
        public static final int    NAVI_NETWORK_NAL_IPV6_OBJECT_NOT_FOUND       =   28570;
        public static final int    NAVI_NETWORK_INCORRECT_PORT_TYPE             =   28571;
        public static final int    NAVI_NETWORK_INVALID_IPV4_ADDR_ORIGIN        =   28572;
        public static final int    NAVI_NETWORK_INVALID_IPV6_ADDR_ORIGIN        =   28573;
        public static final int    NAVI_NETWORK_NAL_VP_OBJECT_REQUIRED          =   28574;
        public static final int    NAVI_NETWORK_NAL_INVALID_IPPARAMS            =   28575;
        public static final int    NAVI_NETWORK_ERROR_INVALID_HOSTNAME          =   28576;
        public static final int    NAVI_NETWORK_REQUIRED_NETWORK_VALUE_IPADDR_46=   28577;
        public static final int    NAVI_NETWORK_INVALID_SOURCE_ADDRESS          =   28578;
        public static final int    NAVI_NETWORK_INVALID_DEST_IP                 =   28579;
        public static final int    NAVI_NETWORK_INVALID_MTU_NIC                 =   28580;
        public static final int    NAVI_NETWORK_PING_START_ERROR                =   28581;
        public static final int    NAVI_NETWORK_INVALID_COMMAND_ID              =   28582;
        public static final int    NAVI_NETWORK_UNKNOWN_PING_ERROR              =   28583;
        public static final int    NAVI_NETWORK_IPADDR_INCOMPATABLE_PROTOCOL    =   28584;
        public static final int    NAVI_NETWORK_TR_NEED_FRAGMENTATATION         =   28585;
        public static final int    NAVI_NETWORK_PING_TIMEOUT                    =   28586;
        public static final int    NAVI_NETWORK_IPADDR_VERSION_UNSUPPORTED      =   28587;
        public static final int    NAVI_NETWORK_SNMP_PARAMS_ERROR               =   28588;
        public static final int    NAVI_NETWORK_SNMP_ERROR_SETTING_NAME         =   28589;
        public static final int    NAVI_NETWORK_SNMP_ERROR_SETTING_STATE        =   28590;
        public static final int    NAVI_NETWORK_INVALID_DOMAIN_NAME             =   28591;
        public static final int    NAVI_NETWORK_DUPLICATE_DNS_SERVER            =   28592;
        public static final int    NAVI_NETWORK_INVALID_DNS_SERVER              =   28593;
        public static final int    NAVI_NETWORK_DUPLICATE_DNS_SUFFIX            =   28594;
        public static final int    NAVI_NETWORK_INVALID_HOSTNAME                =   28595;
        public static final int    NAVI_NETWORK_RESOLVE_HOSTNAME_FAILED         =   28596;
        
        /**
         * This second network run starts at 28608 and leaves 28597 through 28607 with no constant.
         */
        public static final int    NAVI_NETWORK_EXCEPTION              =   28608;
        public static final int    NAVI_NETWORK_NO_SP_ID               =   28609;
        public static final int    NAVI_NETWORK_INVALID_SP_ID          =   28610;
        public static final int    NAVI_NETWORK_VP_PP_ASSOC_MISMATCH   =   28611;
        public static final int    NAVI_NETWORK_INVALID_ARG_INTERNAL   =   28612;
        public static final int    NAVI_NETWORK_NW_ASSOC_MISMATCH      =   28613;
        public static final int    NAVI_NETWORK_SPNET_ASSOC_MISMATCH   =   28614;
        public static final int    NAVI_NETWORK_SPEPCAP_ASSOC_MISMATCH =   28615;
        public static final int    NAVI_NETWORK_VPCAP_ASSOC_MISMATCH   =   28616;
        public static final int    NAVI_NETWORK_MPCAP_ASSOC_MISMATCH   =   28617;
        public static final int    NAVI_NETWORK_MISSING_VP_OBJECT      =   28618;
        public static final int    NAVI_NETWORK_MISSING_IP_OBJECT      =   28619;
        public static final int    NAVI_NETWORK_MISSING_MP_OBJECT      =   28620;
        public static final int    NAVI_NETWORK_MISSING_IPV4_OBJECT    =   28621;
        public static final int    NAVI_NETWORK_MISSING_IPV6_OBJECT    =   28622;
        public static final int    NAVI_NETWORK_MISSING_DNS_OBJECT     =   28623;
        public static final int    NAVI_NETWORK_NAL_INVALID_ARG_IP_PARAM    = 28624;
        public static final int    NAVI_NETWORK_NAL_IPV4_PARAM_NOT_FOUND    = 28625;
        public static final int    NAVI_NETWORK_NAL_IPV6_PARAM_NOT_FOUND    = 28626;
        public static final int    NAVI_NETWORK_ROUTE_ADD_FAILED            = 28627;
        public static final int    NAVI_NETWORK_ROUTE_DELETE_FAILED         = 28628;
        public static final int    NAVI_NETWORK_ROUTE_MODIFY_FAILED         = 28629;
        public static final int    NAVI_NETWORK_ROUTE_INVALID_DESTINATION   = 28630;
        public static final int    NAVI_NETWORK_ROUTE_INVALID_ORIGINATOR    = 28631;
        public static final int    NAVI_NETWORK_ROUTE_INVALID_TTL           = 28632;
        public static final int    NAVI_NETWORK_ROUTE_INVALID_PREFIXLENGTH  = 28633;
        public static final int    NAVI_NETWORK_ROUTE_INVALID_SUBNETMASK    = 28634;
        public static final int    NAVI_NETWORK_ROUTE_INVALID_METRIC        = 28635;
        public static final int    NAVI_NETWORK_NAL_ROUTE_OBJECT_NOT_FOUND  = 28636;
        public static final int    NAVI_NETWORK_INVALID_CLAR_IPROUTE_REF    = 28637;
        public static final int    NAVI_NETWORK_MISSING_SP_OBJECT           = 28638;
        public static final int    NAVI_NETWORK_PEER_REDIRECTION_CMI_FAILURE= 28639;
        public static final int    NAVI_NETWORK_NAL_MGMT_DNS_SETTING_NOT_FOUND= 28640;

		 /* NAVISRV ERROR CODES START AT 30720 ( 0x00007800) */
		 public static final int NAVISRV_POLL_VMWARE_ESX_SUCCESS = 30720;
		 public static final int NAVISRV_POLL_VMWARE_ESX_FAILURE = 30721;
		 public static final int NAVISRV_POLL_VMWARE_VC_SUCCESS = 30722;
		 public static final int NAVISRV_POLL_VMWARE_VC_FAILURE = 30723;
		 public static final int NAVISRV_POLL_AGENT_SUCCESS = 30724;
		 public static final int NAVISRV_POLL_AGENT_FAILURE = 30725;
		 public static final int NAVISRV_UNKNOWN_EXCEPTION = 30726;
		 public static final int NAVISRV_READ_VIRTUAL_CFG_FROM_PSM_FAILURE = 30727;
		 public static final int NAVISRV_POLL_SERVERS_FAILURE = 30728;
		 public static final int NAVISRV_POLL_SERVERS_SUCCESS = 30729;
		 public static final int NAVISRV_INIT_VIRTUAL_CFG_IN_PSM_FAILURE =30730;
		 public static final int NAVISRV_CONNECTION_FAILURE_NOT_VMWARE_VC =30731;
		 public static final int NAVISRV_CONNECTION_FAILURE_NOT_VMWARE_ESX =30732;
		 
		 public static final int NAVISRV_POLL_VMWARE_ESX_AUTOPUSH_SUCCESS = 30733;
		 public static final int NAVISRV_POLL_VMWARE_ESX_AUTOPUSH_FAILURE = 30734;

		 /**
		  * This value falls inside the NAVISRV block that starts at 30720 (30807 - 30720 = 87). It
		  * is well past 30734, the last value of the polling run above it.
		  */
		 public static final int SRV_CERTIFICATE_VERIFICATION_FAILED = 30807;

		/*----------------------------------------------------------------------------------
		CLI Server Error CODES
		----------------------------------------------------------------------------------*/
		public static final int CLI_SERVER_ERROR_COMMAND_NOT_SUPPORTED = 30976;
		/**
		 * The CLI server block starts at 30976, which is 0x7900, 256 above the NAVISRV base of
		 * 0x7800.
		 */
		public static final int CLI_SERVER_ERROR_NO_ESXSERVER_CONNECTION = 30977;
		public static final int CLI_SERVER_ERROR_SERVER_NOTEXIST = 30978;
		public static final int CLI_SERVER_ERROR_NOT_VC = 30979;		

		/*----------------------------------------------------------------------------------
		COMPRESSION Error CODES
		----------------------------------------------------------------------------------*/
		 public static final int COMPRESSION_ERROR_FEATURE_PAUSED   = 31232;
		 public static final int COMPRESSION_ERROR_FEATURE_NOT_PAUSED   = 31233;
		 public static final int COMPRESSION_ERROR_FEATURE_NOT_ENABLED  = 31234;
		 public static final int COMPRESSION_ERROR_LUN_NOT_EXIST   = 31235;
		 public static final int COMPRESSION_ERROR_LUN_NOT_COMPRESSED  = 31236;
		 public static final int COMPRESSION_ERROR_LUN_ALREADY_COMPRESSED  = 31237;
		 public static final int COMPRESSION_ERROR_CANNOT_COMPRESS_MIGRATING_LUN = 31238;
		 public static final int COMPRESSION_ERROR_CANNOT_MIGRATE   = 31239;
		 public static final int COMPRESSION_ERROR_UNSUPPORTED_LUN_TYPE    = 31240;
		 public static final int COMPRESSION_ERROR_SESSION_NOT_PAUSED  = 31241;
		 public static final int COMPRESSION_ERROR_SESSION_ALREADY_PAUSED  = 31242;
		 public static final int COMPRESSION_ERROR_CANNOT_COMPRESS  = 31243;
		 public static final int COMPRESSION_ERROR_SESSION_INITIALIZING    = 31244;
		 public static final int LUNCOMPRESSION_ERROR_SESSION_FAULTED  = 31245;
		 public static final int COMPRESSION_ERROR_SESSION_MIGRATING_FAULTED= 31246;
		 public static final int COMPRESSION_ERROR_INVALID_COMPRESSION_RATE = 31247;
		 public static final int COMPRESSION_ERROR_MIGRATION_FAULTED   = 31248;
		 public static final int COMPRESSION_ERROR_COMPRESSION_FAULTED = 31249;
		 public static final int COMPRESSION_ERROR_DEST_POOL_NEEDED_FOR_TRADTIONAL_LUN = 31250;
		 public static final int COMPRESSION_ERROR_DEST_POOL_NOT_ALLOWED_FOR_POOL_LUN = 31251;
		 public static final int COMPRESSION_ERROR_DEST_POOL_NOT_FOUND    = 31252;
		 public static final int COMPRESSION_ERROR_WRONG_DEST_POOL_FOR_POOL_LUN = 31253;
		 /**
		  * 31254 is skipped; the compression run goes from 31253 straight to 31255.
		  */
		 public static final int COMPRESSION_ERROR_OVERRIDE_SYSTEM_PAUSE_NOT_ALLOWED = 31255;
		 public static final int COMPRESSION_ERROR_CANNOT_PAUSE   = 31256;
		 public static final int COMPRESSION_ERROR_CANNOT_PAUSE_MIGRATION   = 31257;
		 public static final int COMPRESSION_ERROR_CANNOT_COMPRESS_PRIVATE_LUN = 31258;
		 public static final int COMPRESSION_ERROR_CANNOT_COMPRESS_BINDING_LUN = 31259;
		 public static final int COMPRESSION_ERROR_CANNOT_COMPRESS_TRANSITIONING_LUN = 31260;
		 public static final int COMPRESSION_ERROR_TOO_MANY_THIN_LUNS   = 31261;
		 public static final int COMPRESSION_ERROR_TOO_MANY_COMPRESSION_SESSIONS = 31262;
		 public static final int COMPRESSION_ERROR_ALREADY_OVERRIDDEN   = 31263;
		 public static final int COMPRESSION_ERROR_LUN_DEDUP_ENABLING_DISABLING = 31264;
		 /**
		  * The internal error sits apart at 31360, 128 above the block start, not right after
		  * 31264.
		  */
		 public static final int COMPRESSION_ERROR_INTERNAL   = 31360;

		/*----------------------------------------------------------------------------------
		ClI Server Error for EventMonitor
		//---------------------------------------------------------------------------------*/
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_INFO   = 21600;
		 /**
		  * The event monitor codes are not contiguous. 21622 and 21623 have no constant, and
		  * neither do 21626 through 21632.
		  */
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_EXECUTE_ERROR  =  21601;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_FEATURE_NOT_AVA   = 21602;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_NO_SYSTEM  = 21603;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_NO_PORTAL   = 21604;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_NO_HOST_AGENT  = 21605;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_PORTAL_CONFIG_ALREADY_ASSIGNED = 21606;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_NO_PORTAL_CONFIG   = 21607;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_PORTAL_CONFIG_NOT_HIGHEST_VERSION = 21608;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_NO_CENTRALIZED_MONITOR = 21609;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_NO_DISTRIBUTED_MONITOR = 21610;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_NO_EMSA   = 21611;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_ILLEGAL_TEMPLATE_NAME  = 21612;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_TEMPLATE_ALREADY_EXIST = 21613;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_TEMPLATE_NOT_APPLIED = 21614;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_SYSTEM_NOT_MONITORED = 21615;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_GET_EMSA_CONFIG = 21616;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_UPDATE_EMSA_CONFIG = 21617;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_NEW_TEMPLATE_NAME_EXIST_IN_DATABASE = 21618;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_NEW_TEMPLATE_NAME_EXIST_IN_CONFIG = 21619;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_DELETE_CALL_HOME_TEMPLATE = 21620;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_DELETE_TEMPLATE_OVERTIME = 21621;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_GET_HEARTBEAT_PROPERTIES = 21624;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_GET_NAVI_HEARTBEAT_FEATURE_OBJECT = 21625;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_INVALID_COMMAND=  21633;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_ILLEGAL_TEMPLATE_FILE  = 21634;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_UPLOAD_FILE=  21635;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_CAN_NOT_DOWNLOAD_FILE=    21636;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_NO_FILE_PATH =    21637;
		 public static final int CLI_EVENTMONITOR_ERROR_CODE_TEMPLATE_FILE_ALREADY_EXIST =  21638;

		/*----------------------------------------------------------------------------------
		EFDC Error CODES
		//---------------------------------------------------------------------------------*/
		public static final int EFDC_ERROR_NO_DISKS   =   31616;
		/**
		 * The EFDC block starts at 31616, 384 above the compression base of 31232. That places it
		 * after the isolated internal compression code at 31360.
		 */
		public static final int EFDC_ERROR_DISKS_UNEQUAL_CAPACITIES    =  31617;
		public static final int EFDC_ERROR_DISK_DUPLICATES   =   31618;
		public static final int EFDC_ERROR_UNSUPPORTED_CONFIGURATION   =   31619;
		public static final int EFDC_ERROR_EFDS_UNAVAILABLE   =   31620;
		public static final int EFDC_ERROR_FEATURE_NOT_ENABLED   =   31621;
		public static final int EFDC_ERROR_NO_VALID_CACHE_MODES   =   31622;
		public static final int EFDC_ERROR_NO_VALID_RAID_TYPES   =   31623;
		public static final int EFDC_ERROR_NO_VALID_DISK_COUNTS   =   31624;
		public static final int EFDC_ERROR_NO_VALID_EFDS   =   31625;
		public static final int EFDC_ERROR_NO_EFDS_AVAILABLE   =   31626;
		public static final int EFDC_ERROR_CMD_RUNNING   =   31627;
		public static final int EFDC_ERROR_EFDC_ALREADY_CREATED   =   31628;
		public static final int EFDC_ERROR_PREVIOUS_CMD_FAILED   =   31629;
		public static final int EFDC_ERROR_DISKS_UNEQUAL_DISKTYPE   =   31630;
		
		/*----------------------------------------------------------------------------------
		Secure Data Error CODES:  ( 0x00008000 -> 0x00008004)
		//---------------------------------------------------------------------------------*/
		public static final int CLI_SECURE_DATA_BACKEND_NOT_READY   =   32768;
		/**
		 * The five secure data codes fill the stated range exactly: 0x8000 through 0x8004 is 32768
		 * through 32772.
		 */
		public static final int CLI_SECURE_DATA_FEATURE_NOT_AVA   =   32769;
		public static final int CLI_SECURE_DATA_ERROR_CODE_CONNECTION_EXECUTE_ERROR   =   32770;
		public static final int CLI_SECURE_DATA_ERROR_CODE_EXECUTE_ERROR   =   32771;
		public static final int CLI_SECURE_DATA_ERROR_CODE_FAST_CACHE_IS_NOT_DISABLED   =   32772;
		
		/*----------------------------------------------------------------------------------
		ESRS Error CODES
		//---------------------------------------------------------------------------------*/
		public static final int CLI_ESRS_ERROR_CODE_INVALID_COMMAND   =  36864;
		/**
		 * The ESRS block starts at 36864, which is 0x9000. The CONNECTEMC codes at the end
		 * continue the same run without a gap.
		 */
		public static final int CLI_ESRS_ERROR_CODE_INVALID_PORT_NUMBER   =   36865;
		public static final int CLI_ESRS_ERROR_CODE_INVALID_HOST   =   36866;
		public static final int CLI_ESRS_ERROR_CODE_INVALID_CREDENTIALS   =   36867;
		public static final int ESRS_AGENT_STATUS_FAILED   =   36868;
		public static final int ESRS_AGENT_NOT_INSTALLED   =   36869;
		public static final int ESRS_ERROR_INAVLID_INPUT_CONFIG_PM   =   36870;
		public static final int ESRS_ERROR_AGENT_INACTIVE   =   36871;
		public static final int ESRS_ERROR_CONFIGPM_ADDPM_FAILED   =   36872;
		public static final int ESRS_ERROR_CONFIG_ADDPORXY_FAILED   =   36873;
		public static final int ESRS_ERROR_INAVLID_INPUT_CONFIG_PROXY   =   36874;
		public static final int ESRS_ERROR_CONFIG_REMPORXY_FAILED   =   36875;
		public static final int ESRS_ERROR_CONFIG_REM_POLICY_PORXY_FAILED   =   36876;
		public static final int ESRS_ERROR_INAVLID_AGENT_PROVISION   =   36877;
		public static final int ESRS_ERROR_AGENT_PROVISION_FAILED   =   36878;
		public static final int ESRS_ERROR_LIST_COMMAND_FAILED   =   36879;
		public static final int ESRS_ERROR_CONFIGURE_ESRS_FAILED   =   36880;
		public static final int ESRS_ERROR_SERVER_CONNECTION_FAILED   =   36881;
		public static final int ESRS_ERROR_CONNECT_EMC_FILENOTFOUND   =   36882;
		public static final int ESRS_ERROR_ACU_GETSTATUS   =   36883;
		public static final int ESRS_ERROR_ACU_UPDATESTATUS   =   36884;
		public static final int ESRS_ERROR_CONNECT_EMC_PARSING_XML   =   36885;
		public static final int ESRS_UNKNOWN_EXCEPTION   =   36886;
		public static final int CLI_CONNECTEMC_ERROR_CODE_INVALID_COMMAND   =   36887;
		public static final int CLI_CONNECTEMC_INVALID_PARAMETER_VALUE   =   36888;
    }

/**
 * Codes are grouped by their high byte: 0x46 audit log, 0x47 customer rules, 0x48 analyzer, 0x49
 * navipers, 0x4B clone, 0x4C array admin and 0x4D CLI. Within 0x4D the low byte splits further
 * into generic, parser, clone, mapped RAID, NPO and mirror ranges.
 */

/**
 * Holds only constants. Each field is a static final int set from a literal, so Java inlines its
 * value into every class that reads it. After changing a value, recompile every class that uses
 * it, or those classes keep the old number.
 */

/**
 * Every value here is a compile-time int constant, so Java copies the number into each class that
 * reads it. After changing a value, recompile those classes or they keep the old number.
 */

/**
 * This outer class holds no members of its own. Callers reach the codes as
 * JProviderConstants.NAVProviderErrorCodes.NAME.
 */

/**
 * Every value in these nested classes is a compile-time constant, so Java copies the literal into
 * each class that uses it. Changing a number here has no effect on those classes until they are
 * recompiled too.
 */
	
	public static final class PE_PRIMARY_LOCATION_ENUM {
		/**
		 * SPA is 0 and SPB is 1, the same numbering as NETWORK_SP_A and NETWORK_SP_B below.
		 */
		public static final int PE_PRIMARY_SPA=0;
		public static final int PE_PRIMARY_SPB=1;
	}
	
	public static final class PE_SYSTEM_STATE_ENUM {
		/**
		 * OFF is 0, so an uninitialized int field reads as OFF.
		 */
		public static final int PE_SYSTEM_STATE_OFF=0;
		public static final int PE_SYSTEM_STATE_ON=1;
		public static final int PE_SYSTEM_STATE_PAUSE=2;
	}
	
	public static final class PE_FEATURE_STATE_ENUM {
		/**
		 * Disabled is 0 and enabled is 1, so this value maps directly onto a 0/1 flag.
		 */
		public static final int PE_FEATURE_STATE_DISABLED=0;
		public static final int PE_FEATURE_STATE_ENABLED=1;
	}
	
	public static final class PE_OBJECT_STATE_ENUM {
		/**
		 * AT_READY is 0, so a zero-initialized field reads as ready, not as error.
		 */
		public static final int PE_OBJECT_STATE_AT_READY=0;
		public static final int PE_OBJECT_STATE_AT_ERROR=1;
	}
	
	public static final class PE_TASK_SCHEDULE_TYPE_ENUM {
		/**
		 * AUTOMATIC is 0, so it is what a zero-initialized field will read as.
		 */
		public static final int PE_TASK_SCHEDULE_AUTOMATIC=0;
		public static final int PE_TASK_SCHEDULE_MANUAL=1;
		public static final int PE_TASK_SCHEDULE_REBALANCE=2;
	}
	
	// NETWORK related Definitions
	
	public static final class NETWORK_SP_ID {
	
	        public static final int  NETWORK_SP_A      =0; 
	        public static final int  NETWORK_SP_B      =1; 
	        public static final int  NETWORK_SP_INVALID=2; 
	        /**
	         * MAX takes the value of the INVALID marker (2), so the valid ids are 0 and 1, and a
	         * loop running while id < MAX visits exactly SP A and SP B. A third SP would need
	         * INVALID and MAX moved up to keep that true.
	         */
	        public static final int  NETWORK_SP_MAX = NETWORK_SP_INVALID;
	}

    public static final class NETWORK_PORT_TYPE {
	
	        /**
	         * Port types are bit flags, each a distinct power of two as the hex notes show, so
	         * several can be ORed into one int, for example MGMT|ISCSI = 3. NONE is 0, the empty
	         * mask. A new type has to take the next free bit, 8, or it will overlap an existing
	         * flag.
	         */
	        public static final int  NETWORK_PORT_TYPE_NONE	=0; 
	        public static final int  NETWORK_PORT_TYPE_MGMT=1; /* 0x00000001 */
	        public static final int  NETWORK_PORT_TYPE_ISCSI=2; /* 0x00000002 */
	        public static final int  NETWORK_PORT_TYPE_FCOE=4; /* 0x00000004 */
	        /**
	         * FCOE is only the highest single flag, not a count or an upper bound. A combined mask
	         * such as MGMT|ISCSI|FCOE = 7 is larger than this MAX, so a range check against it
	         * would reject valid combinations.
	         */
	        public static final int  NETWORK_PORT_TYPE_MAX=NETWORK_PORT_TYPE_FCOE;
	}


    public static final class NETWORK_KEY_TYPE {
        	/**
        	 * Unlike the port types, key types are plain sequential values from 0 to 7, not bits,
        	 * and are not meant to be ORed.
        	 */
        	public static final int NETWORK_KEY_TYPE_NONE= 0;
        	public static final int NETWORK_KEY_TYPE_PHYSICAL_PORT = 1;
            public static final int NETWORK_KEY_TYPE_VIRTUAL_PORT = 2;
            public static final int NETWORK_KEY_TYPE_PORTAL_GROUP = 3;
            public static final int NETWORK_KEY_TYPE_PORTAL = 4;
            public static final int NETWORK_KEY_TYPE_IPPARAM = 5;
            public static final int NETWORK_KEY_TYPE_ROUTE = 6;
            public static final int NETWORK_KEY_TYPE_DNS = 7;

            /**
             * MAX is inclusive: it equals the last real key type, 7, and NONE is 0. A key type
             * appended after DNS has to be assigned to MAX as well, or range checks against MAX
             * will exclude it.
             */
            public static final int NETWORK_KEY_TYPE_MAX = NETWORK_KEY_TYPE_DNS;
    }

    public static final class NETWORK_LOGIN_AUTH_TYPE {
        	/**
        	 * Only two methods are listed: 0 for none and 1 for CHAP.
        	 */
        	public static final int NETWORK_LOGIN_AUTH_TYPE_NONE = 0;
        	public static final int NETWORK_LOGIN_AUTH_TYPE_CHAP = 1;;
    }

    public static final class Network_Diagnostic_Types {
            /**
             * Numbering starts at 1, so 0 is not a diagnostic type and can mark "none chosen".
             */
            public static final int  NETWORK_DIAGNOSTIC_TYPE_PING       =1; 
            public static final int  NETWORK_DIAGNOSTIC_TYPE_TRACEROUTE =2; 
            public static final int  NETWORK_DIAGNOSTIC_TYPE_MTU_TRACEROUTE =3; 
            public static final int  NETWORK_DIAGNOSTIC_TYPE_PATH_MTU_TRACEROUTE  =4; 
    }
    
    public static final class Network_Service_States {
            /**
             * ERROR is 0, so an int field left at its Java default reads as an error state, not as
             * UNKNOWN (5).
             */
            public static final int NETWORK_SERVICE_STATE_ERROR = 0;
            public static final int NETWORK_SERVICE_STATE_ENABLED = 1;
            public static final int NETWORK_SERVICE_STATE_DISABLED = 2;
            public static final int NETWORK_SERVICE_STATE_NO_SERVICE = 3;
            public static final int NETWORK_SERVICE_STATE_INVALID = 4;
            public static final int NETWORK_SERVICE_STATE_UNKNOWN = 5;
    }

/**
 * Provider constants, grouped into nested constant holder classes for process,
 * thin pool, SCSI, subdisk, volume, speed and related states and types.
 */

   /**
    * Every nested holder keeps compile-time int constants. Java inlines them into the classes that
    * read them, so changing a value requires recompiling those classes as well.
    */
   public static final class PE_TASK_STATE_ENUM
   {
      /**
       * NEW through EXCEPTION (2 to 10) carry the same numbers as the matching
       * THINPOOL_OPERATION_STATE values. Neither holder assigns 1, and this one also has no 0.
       */
      public static final int PE_TASK_STATE_NEW              = 2;			/* 0x2 */
      public static final int PE_TASK_STATE_STARTING         = 3;			/* 0x3 */
      public static final int PE_TASK_STATE_RUNNING          = 4;			/* 0x4 */
      public static final int PE_TASK_STATE_SUSPENDED        = 5;			/* 0x5 */
      public static final int PE_TASK_STATE_SHUTTINGDOWN     = 6;			/* 0x6 */
      public static final int PE_TASK_STATE_COMPLETED        = 7;			/* 0x7 */
      public static final int PE_TASK_STATE_TERMINATED       = 8;			/* 0x8 */
      public static final int PE_TASK_STATE_KILLED           = 9;			/* 0x9 */
      public static final int PE_TASK_STATE_EXCEPTION        = 10;		/* 0xa */
   }

   public static final class PE_TASK_TYPE_ENUM
   {
      public static final int PE_TASK_TYPE_INVALID =	0;		/* 0x0 */
      public static final int PE_TASK_TYPE_POOL_RELOCATION=	1;		/* 0x1 */
      public static final int PE_TASK_TYPE_POOL_RELOCATION_WITH_ANALYSIS =	2;	/* 0x2 */
   }

   public static final class PE_THROTTLE_ENUM
   {
      /**
       * Same numbers as THINPOOL_DEDUPLICATION_THROTTLE_RATE_MAPPING, except that 0 is NONE here
       * and INVALID there.
       */
      public static final int PE_THROTTLE_NONE = 0;
      public static final int PE_THROTTLE_LOW =	1;
      public static final int PE_THROTTLE_MEDIUM =	2;
      public static final int PE_THROTTLE_HIGH =	3;
   }

   public static final class ProcessObjectOperationType
   {
      /**
       * MIN shares its value with INVALID. A check of MIN <= v < MAX still admits INVALID. MAX is
       * exclusive, one past RESTORING (13).
       */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_MIN           = 0;	/* 0x0 */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_INVALID       = 0;	/* 0x0 */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_ADD_FLU       = 1;	/* 0x1 */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_RECOVERY      = 2;	/* 0x2 */
      public static final int PROCESS_OBJECT_OPERATION_FS_RECOVERY        = 3;	/* 0x3 */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_VERIFY        = 4;	/* 0x4 */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_EXPAND_LU     = 5;	/* 0x5 */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_SHRINK_LU     = 6;	/* 0x6 */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_SPACE_RECLAIMATION = 7;	/* 0x7 */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_SLICE_RELOCATION =	8;	/* 0x8 */

      public static final int PROCESS_OBJECT_OPERATION_TYPE_PREPARING =	9;	/* 0x9 */

      /* Auto-tiering optimization */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_OPTIMIZING =	10;	/* 0xa */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_ATTACHING =	11;	/* 0xb */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_DETACHING =	12;	/* 0xc */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_RESTORING =	13;	/* 0xd */
      public static final int PROCESS_OBJECT_OPERATION_TYPE_MAX =	14;	/* 0xe */
   }

   public static final class ProcessObjectState
   {
      /**
       * Holds the same numbers, 100 through 108, for the same state names as
       * THINPOOL_PROCESS_OPERATION_STATE. A value from either holder reads the same in the other
       * while both stay in step.
       */
      public static final int PROCESS_OBJECT_STATE_MIN =	100;	/* 0x64 */
      public static final int PROCESS_OBJECT_STATE_INVALID =	100;	/* 0x64 */
      public static final int PROCESS_OBJECT_STATE_RUNNING =	101;	/* 0x65 */
      public static final int PROCESS_OBJECT_STATE_COMPLETE =	102;	/* 0x66 */
      public static final int PROCESS_OBJECT_STATE_ABORTED =	103;	/* 0x67 */
      public static final int PROCESS_OBJECT_STATE_FAILED =	104;	/* 0x68 */
      public static final int PROCESS_OBJECT_STATE_DESTROY =	105;	/* 0x69 */
      public static final int PROCESS_OBJECT_STATE_DESTROYING =	106;	/* 0x6a */
      public static final int PROCESS_OBJECT_STATE_ABORTING =	107;	/* 0x6b */
      public static final int PROCESS_OBJECT_STATE_MAX =	108;	/* 0x6c */
   }

   public static final class ROUTE_ORIG
   {
      public static final int ORIG_INVALID		= 0x0;

      /*
         ORIG_TESTING

         This type indicates a route that is going through because of a
         diagnostic test sending data to the MVM.
      */
      public static final int ORIG_TESTING		= 0x1;

      /*
         ORIG_DIAGNOSTIC

         If we are going through an offline SP, then this special "open" routine
         allows access to the diagnostic hardware if it is present.
       */

      public static final int ORIG_DIAGNOSTIC		= 0x2;

      public static final int ORIG_OS			= 0x4;

      /*
         ORIG_ADMINISTRATOR

         This type indicates a route which was created by the administrator
         using the traditional CLI ("HOST_ADHOC").
      */
      public static final int ORIG_ADMINISTRATOR	= 0x8 	/* 0x8 */;

      public static final int ORIG_ZONE 		= 0x10	/* 0x10 */;

      /**
       * Must equal the OR of every origin bit above: 0x1 | 0x2 | 0x4 | 0x8 | 0x10 = 0x1F. A new
       * origin bit is not covered until this mask is widened.
       */
      public static final int ORIG_ALL		= 0x1F;
   }

   public static final class SC_ACTIV_COPY_OPTION
   {
      public static final int SC_ACTIV_COPY_OPTION_UNSPECIFIED = 0x00;
      public static final int SC_ACTIV_COPY_OPTION_FULL = 0x01;
      public static final int SC_ACTIV_COPY_OPTION_NOMARK = 0x02;
      /**
       * Numerically NOMARK_ALL (0x03) equals FULL | NOMARK (0x01 | 0x02).
       */
      public static final int SC_ACTIV_COPY_OPTION_NOMARK_ALL = 0x03;
   }

   public static final class SC_PROVIDER_CONNECTION_TYPE_PREFERENCE
   {
      /**
       * Numbering starts at 1, so 0 is not a defined preference.
       */
      public static final int SC_PROVIDER_CONNECTION_TYPE_PREFERENCE_NONE = 1;
      public static final int SC_PROVIDER_CONNECTION_TYPE_PREFERENCE_FC_ONLY = 2;
      public static final int SC_PROVIDER_CONNECTION_TYPE_PREFERENCE_ISCSI_ONLY = 3;
      public static final int SC_PROVIDER_CONNECTION_TYPE_PREFERENCE_FC_FIRST = 4;
      public static final int SC_PROVIDER_CONNECTION_TYPE_PREFERENCE_ISCSI_FIRST = 5;
      public static final int SC_PROVIDER_CONNECTION_TYPE_PREFERENCE_NOT_APPLICABLE =  6;
   }

   public static final class SF_LOGICAL_OBJECT_TYPE
   {
      public static final int SF_LOGICAL_OBJECT_TYPE_INVALID = 0x0;
      public static final int SF_LOGICAL_OBJECT_TYPE_PARTITION = 0x1;
      public static final int SF_LOGICAL_OBJECT_TYPE_SUBDISK = 0x2;
      public static final int SF_LOGICAL_OBJECT_TYPE_VOLUME = 0x4;
      public static final int SF_LOGICAL_OBJECT_TYPE_USERDATA = 0x8;
      /**
       * The types above are single bits, but MAX is USERDATA + 1 = 0x9. That is the same number as
       * PARTITION | USERDATA, so MAX is not a mask, and an ORed pair of types can equal it.
       */
      public static final int SF_LOGICAL_OBJECT_TYPE_MAX = 0x9;
   }

   public static final class SF_SCSI_DEVICE_TYPE
   {
      // General
      public static final int SF_SCSI_DEVICE_TYPE_INVALID  = 0x0000;
      public static final int SF_SCSI_DEVICE_TYPE_GENERIC = 0x0001;
      public static final int SF_SCSI_DEVICE_TYPE_DISK_GENERIC = 0x0002;
      public static final int SF_SCSI_DEVICE_TYPE_DISK_CLARIION = 0x0004;
      public static final int SF_SCSI_DEVICE_TYPE_SP = 0x0008;
      public static final int SF_SCSI_DEVICE_TYPE_DISK_SYMMETRIX = 0x0010;
      public static final int SF_SCSI_DEVICE_TYPE_DISK_COMPAQ = 0x0020;

      // If you want the drive type to be used for file association a device with "ONLYGENERIC" &
      // "NONSPDISK_ALL" is good
      public static final int SF_SCSI_DEVICE_TYPE_ONLYGENERIC = ( SF_SCSI_DEVICE_TYPE_GENERIC |
                                                               SF_SCSI_DEVICE_TYPE_DISK_GENERIC |
                                                               SF_SCSI_DEVICE_TYPE_SP );

      public static final int SF_SCSI_DEVICE_TYPE_NONSPDISK_VOL = (   SF_SCSI_DEVICE_TYPE_DISK_CLARIION |
                                                                    SF_SCSI_DEVICE_TYPE_DISK_SYMMETRIX );
      /**
       * Worked value: NONSPDISK_VOL 0x14 | DISK_GENERIC 0x2 | DISK_COMPAQ 0x20 = 0x36. SP (0x8)
       * and GENERIC (0x1) are left out.
       */
      public static final int SF_SCSI_DEVICE_TYPE_NONSPDISK_ALL = (   SF_SCSI_DEVICE_TYPE_NONSPDISK_VOL   |
                                                                    SF_SCSI_DEVICE_TYPE_DISK_GENERIC |
                                                                    SF_SCSI_DEVICE_TYPE_DISK_COMPAQ );

   // As of now, nothing is associated with this device type. This asks only for
   // "Special Devices"
      public static final int SF_SCSI_DEVICE_TYPE_BASE = SF_SCSI_DEVICE_TYPE_GENERIC |
                                                         SF_SCSI_DEVICE_TYPE_NONSPDISK_ALL ;
  // SP and Non disk Devices
      public static final int SF_SCSI_DEVICE_TYPE_SPORNONDISK_ALL = (   SF_SCSI_DEVICE_TYPE_SP                |
                                                                     SF_SCSI_DEVICE_TYPE_GENERIC);

      // Navisphere Devices
      public static final int SF_SCSI_DEVICE_TYPE_NAVI_ALL =  SF_SCSI_DEVICE_TYPE_DISK_CLARIION ;

      // Lun Remapping
      public static final int SF_SCSI_DEVICE_TYPE_LUN_REMAPPING = SF_SCSI_DEVICE_TYPE_DISK_SYMMETRIX;

      // EMC Devices
      public static final int SF_SCSI_DEVICE_TYPE_EMC_ALL =(   SF_SCSI_DEVICE_TYPE_NAVI_ALL | SF_SCSI_DEVICE_TYPE_LUN_REMAPPING );
   }

   public static final class SF_SUBDISK_TYPE
   {
      /**
       * Sequential codes, not bits like SF_LOGICAL_OBJECT_TYPE. MAX is one past the last valid
       * type.
       */
      public static final int SF_SUBDISK_TYPE_INVALID = 0x0000;
      public static final int SF_SUBDISK_TYPE_VERITAS = 0x0001;
      public static final int SF_SUBDISK_TYPE_NT = 0x0002;
      public static final int SF_SUBDISK_TYPE_MAX = 0x0003;
   }

   public static final class SF_USERDATA_TYPE
   {
      /**
       * Sequential codes, and MAX (6) is one past REMOVABLE.
       */
      public static final int SF_USERDATA_TYPE_INVALID = 0x0000;
      public static final int SF_USERDATA_TYPE_FILESYSTEM = 0x0001;
      public static final int SF_USERDATA_TYPE_DATABASE = 0x0002;
      public static final int SF_USERDATA_TYPE_NETWORK_MOUNTPOINT = 0x0003;
      public static final int SF_USERDATA_TYPE_CDROM = 0x0004;
      public static final int SF_USERDATA_TYPE_REMOVABLE = 0x0005;
      public static final int SF_USERDATA_TYPE_MAX = 0x0006;
   }

   public static final class SF_VOLUME_TYPE
   {
      /**
       * Sequential codes, and MAX (5) is exclusive. AIX (4) is the last valid type.
       */
      public static final int SF_VOLUME_TYPE_INVALID = 0x0000;
      public static final int SF_VOLUME_TYPE_GENERIC = 0x0001;
      public static final int SF_VOLUME_TYPE_VERITAS = 0x0002;
      public static final int SF_VOLUME_TYPE_NT = 0x0003;
      public static final int SF_VOLUME_TYPE_AIX = 0x0004;
      public static final int SF_VOLUME_TYPE_MAX = 0x0005;
   }

   public static final class SPPORT_SPEED
   {
      public static final int SPEED_HARDWARE_DEFAULT =0;    // let the HW decide
      public static final int SPEED_ONE_GIGABIT =0x0001;
      public static final int SPEED_TWO_GIGABIT =0x0002;
      public static final int SPEED_FOUR_GIGABIT =0x0004;
      public static final int SPEED_EIGHT_GIGABIT =0x0008;
      public static final int SPEED_TEN_GIGABIT =0x0010;
      /**
       * Numeric order is not speed order. This flag (0x20) is above TEN_GIGABIT (0x10), and the
       * megabit flags sit at 0x1000 and 0x2000, above every gigabit flag except SIXTEEN.
       */
      public static final int SPEED_ONE_FIVE_GIGABIT =0x0020;
      public static final int SPEED_THREE_GIGABIT =0x0040;
      public static final int SPEED_SIX_GIGABIT =0x0080;
      public static final int SPEED_TWELVE_GIGABIT =0x0100;
      public static final int SPEED_TEN_MEGABIT =0x1000;
      public static final int SPEED_100_MEGABIT =0x2000;
      public static final int SPEED_SIXTEEN_GIGABIT =0x4000;
      public static final int SPEED_AUTO_SELECT =0x8000;
      /**
       * These four values set most of the 16 bits. Compare them with == before any bit test, or
       * they will match almost every speed flag. SPEED_HARDWARE_DEFAULT is 0 and sets no bit at
       * all.
       */
      public static final int SPEED_UNSPECIFIED =0xFFFC;
      public static final int SPEED_INVALID =0xFFFD;
      public static final int SPEED_INDETERMIN =0xFFFE;
      public static final int SPEED_NA =0xFFFF;
   }

   /**
    * Sequential codes, and MAX (7) is one past TIME.
    */
   public static final class SP_UPDATE_PARAM_TYPE
   {
      public static final int SP_UPDATE_PARAM_TYPE_CACHE    = 0;
      public static final int SP_UPDATE_PARAM_TYPE_MEM      = 1;
      public static final int SP_UPDATE_PARAM_TYPE_VBUS     = 2;
      public static final int SP_UPDATE_PARAM_TYPE_FBUS     = 3;
      public static final int SP_UPDATE_PARAM_TYPE_SP       = 4;
      public static final int SP_UPDATE_PARAM_TYPE_GENCONFIG= 5;
      public static final int SP_UPDATE_PARAM_TYPE_TIME     = 6;
      public static final int SP_UPDATE_PARAM_TYPE_MAX      = 7;
   }

   public static final class THINPOOL_DEDUPLICATION_POOL_STATE
   {
      /**
       * No MAX is defined. Valid states run from 0 to 4.
       */
      public static final int THINPOOL_DEDUPLICATION_POOL_STATE_INVALID = 0;
      public static final int THINPOOL_DEDUPLICATION_POOL_STATE_IDLE = 1;     //RP not created or DEACTIVATED too
      public static final int THINPOOL_DEDUPLICATION_POOL_STATE_PENDING = 2;  //The WORKQ has deduping item but scheduler hasn't scheduled a thread to process the queue
      public static final int THINPOOL_DEDUPLICATION_POOL_STATE_RUNNING = 3;  // Any time there are active threads
      public static final int THINPOOL_DEDUPLICATION_POOL_STATE_PAUSED = 4;   // there are dedupe work items but no active threads
   }

   public static final class THINPOOL_DEDUPLICATION_THROTTLE_RATE_MAPPING
   {
      public static final int THINPOOL_DEDUPLICATION_THROTTLE_INVALID = 0;
      public static final int THINPOOL_DEDUPLICATION_THROTTLE_LOW = 1;
      public static final int THINPOOL_DEDUPLICATION_THROTTLE_MED = 2;
      public static final int THINPOOL_DEDUPLICATION_THROTTLE_HIGH = 3;
   }

   public static final class THINPOOL_ID
   {
      /**
       * -1 is the marker for no pool and must not collide with any real id.
       */
      public static final int THINPOOL_INVALID_ID = -1;
   }

   public static final class THINPOOL_OPERATION_STATE
   {
      /**
       * MIN and INVALID are both 0. The value 1 is never assigned, and MAX (17) is one past
       * ABORTED.
       */
      public static final int THINPOOL_OPERATION_STATE_MIN = 0;
      public static final int THINPOOL_OPERATION_STATE_INVALID = 0;
      public static final int THINPOOL_OPERATION_STATE_NEW = 2;

      /*
      * Sufficient storage has been located to begin operation
      */
      public static final int THINPOOL_OPERATION_STATE_STARTING = 3;

      /*
      * Operation is in progress
      */
      public static final int THINPOOL_OPERATION_STATE_RUNNING = 4;

      /*
      * Operation is suspended
      */
      public static final int THINPOOL_OPERATION_STATE_SUSPENDED = 5;


      /*
      * Operation is being brought to an orderly conclusion
       */
      public static final int THINPOOL_OPERATION_STATE_SHUTTING_DOWN = 6;

      /*
      * Operation has completed successfully
       */
      public static final int THINPOOL_OPERATION_STATE_COMPLETED = 7;

      /*
      * Operation has terminated abnormally
       */
      public static final int THINPOOL_OPERATION_STATE_TERMINATED = 8;

      /*
      * Operation has been terminated per external request
       */
      public static final int THINPOOL_OPERATION_STATE_KILLED = 9;

      /*
      * Operation has encountered an exception condition
       */
      public static final int THINPOOL_OPERATION_STATE_EXCEPTION = 10;
      public static final int THINPOOL_OPERATION_STATE_SERVICE = 11;
      public static final int THINPOOL_OPERATION_STATE_QUERY_PENDING = 12;

      /*
      * Operation is being rolled back to current stable state
       */
      public static final int THINPOOL_OPERATION_STATE_ROLLBACK = 13;

      /*
      * Operation is being marked to be aborted
       */
      public static final int THINPOOL_OPERATION_STATE_ABORTING = 14;

      /*
      * Operation is in the process of being destroyed.
       */
      public static final int THINPOOL_OPERATION_STATE_DESTROYING = 15;

      /*
      * Operation has been aborted
       */
      public static final int THINPOOL_OPERATION_STATE_ABORTED = 16;
      public static final int THINPOOL_OPERATION_STATE_MAX = 17;
   }

   public static final class THINPOOL_PROCESS_OPERATION_STATE
   {
      /**
       * Mirrors ProcessObjectState value for value. Editing one without the other breaks that
       * match.
       */
      public static final int THINPOOL_PROCESS_OPERATION_STATE_MIN = 100;
      public static final int THINPOOL_PROCESS_OPERATION_STATE_INVALID = 100;
      public static final int THINPOOL_PROCESS_OPERATION_STATE_RUNNING = 101;
      public static final int THINPOOL_PROCESS_OPERATION_STATE_COMPLETE = 102;
      public static final int THINPOOL_PROCESS_OPERATION_STATE_ABORTED = 103;
      public static final int THINPOOL_PROCESS_OPERATION_STATE_FAILED = 104;
      public static final int THINPOOL_PROCESS_OPERATION_STATE_DESTROY = 105;
      public static final int THINPOOL_PROCESS_OPERATION_STATE_DESTROYING = 106;
      public static final int THINPOOL_PROCESS_OPERATION_STATE_ABORTING = 107;
      public static final int THINPOOL_PROCESS_OPERATION_STATE_MAX = 108;
   }

   public static final class THINPOOL_STATUS
   {
      /*
      * The thin pool was recovered cleanly, no need to expend effort to maintain
      * a clean state
      */
      public static final int THINPOOL_STATUS_OK = 0;

      /*
      * The thin pool was recovered dirty, need to run the server recovery method now
       */
      public static final int THINPOOL_STATUS_REQUIRES_RECOVERY_NOW = 1898808600;

      /*
      * The thin pool was recovered dirty, need to run the server recovery method soon
       */
      public static final int THINPOOL_STATUS_REQUIRES_RECOVERY_ASAP = 1898808601;

      /*
      * The thin pool was recovered dirty, need to run the server recovery method sometime
       */
      public static final int THINPOOL_STATUS_REQUIRES_RECOVERY_LATER = 1898808602;
      /**
       * One past REQUIRES_RECOVERY_LATER. The three recovery values are consecutive, so they can
       * be range-checked against this bound.
       */
      public static final int THINPOOL_STATUS_MAX = 1898808603;
   }


   public static final class THIN_DRIVER_STATE
   {
      /**
       * MIN equals INVALID (0), and MAX (4) is one past DEGRADED.
       */
      public static final int THIN_DRIVER_STATE_MIN                   = 0;
      public static final int THIN_DRIVER_STATE_INVALID               = 0;
      public static final int THIN_DRIVER_STATE_READY                 = 1;

      // SP believe peer is not alive, so letting
      // local IO to complete locally
      public static final int THIN_DRIVER_STATE_READY_BUT_PEER_DEGRADED  = 2;
      public static final int THIN_DRIVER_STATE_DEGRADED              = 3;
      public static final int THIN_DRIVER_STATE_MAX                   = 4;
   }

   public static final class TIER_INDEX
   {
      /**
       * Indexes 0 to 2 are usable as array positions. TIER_COUNT_MAX (3) is the array length, not
       * an index.
       */
      public static final int TIER_CAPACITY_INDEX    = 0;
      public static final int TIER_PERFORMANCE_INDEX = 1;
      public static final int TIER_EXTREME_PERFORMANCE_INDEX = 2;
      public static final int TIER_COUNT_MAX = 3;
   }

   public static final class ThinPoolActiveOperation
   {
      public static final int THIN_POOL_ACTIVE_OPERATION_MIN = -1;
      public static final int THIN_POOL_ACTIVE_OPERATION_INVALID = -1;
      public static final int THIN_POOL_ACTIVE_OPERATION_READY = 0;
      public static final int THIN_POOL_ACTIVE_OPERATION_CREATE = 1;
      public static final int THIN_POOL_ACTIVE_OPERATION_EXPAND = 2;
      public static final int THIN_POOL_ACTIVE_OPERATION_SHRINK = 3;
      public static final int THIN_POOL_ACTIVE_OPERATION_DESTROY = 4;
      public static final int THIN_POOL_ACTIVE_OPERATION_UNDOEXPANSION = 5;
      public static final int THIN_POOL_ACTIVE_OPERATION_RECOVER = 6;
      public static final int THIN_POOL_ACTIVE_OPERATION_VERIFY = 7;
      public static final int THIN_POOL_ACTIVE_OPERATION_FS_RECOVERY = 8;
      public static final int THIN_POOL_ACTIVE_OPERATION_SET_EFDC_USAGE = 9;
      /**
       * UNKNOWN and MAX share 1000. Unlike the other holders, MAX here is itself a named value,
       * not one past the last. Values 10 through 999 are unassigned.
       */
      public static final int THIN_POOL_ACTIVE_OPERATION_UNKNOWN = 1000;
      public static final int THIN_POOL_ACTIVE_OPERATION_MAX = 1000;
   }

   public static final class ThinPoolOpCMD
   {
      /**
       * MIN equals INVALID (-1), and MAX (11) is one past DELETE_RECOVERY_PROCESS_OBJECT.
       * NO_OPERATION is 0 and is a real command, distinct from INVALID.
       */
      public static final int THINPOOL_OP_CMD_MIN = -1;
      public static final int THINPOOL_OP_CMD_INVALID = -1;

      /*
      * No operation
       */
      public static final int THINPOOL_OP_CMD_NO_OPERATION = 0;

      /*
      * Activate a FLU
       */
      public static final int THINPOOL_OP_CMD_ACTIVATE_FLU = 1;

      /*
      * Relocate data for a remove
       */
      public static final int THINPOOL_OP_CMD_EVACUATE_FOR_SHRINK = 2;

      /*
      * Remove a FLU
       */
      public static final int THINPOOL_OP_CMD_REMOVE_COMPONENT = 3;

      /*
      * Start a recovery operation
       */
      public static final int THINPOOL_OP_CMD_RECOVER = 4;

      /*
      * Clear recovery flag
       */
      public static final int THINPOOL_OP_CMD_CLEAR_RECOVERY_FLAG = 5;

      /*
      * Deactivate a component
       */
      public static final int THINPOOL_OP_CMD_DEACTIVATE = 6;

      /*
      * Abort a process object
       */
      public static final int THINPOOL_OP_CMD_ABORT_PROCESS_OBJECT = 7;

      /*
      * Throttle a process object
       */
      public static final int THINPOOL_OP_CMD_THROTTLE_PROCESS_OBJECT = 8;

      /*
      * Verify extent map
       */
      public static final int THINPOOL_OP_CMD_VERIFY = 9;

      /*
      * Delete a recovery process object
       */
      public static final int THINPOOL_OP_CMD_DELETE_RECOVERY_PROCESS_OBJECT = 10;

      public static final int THINPOOL_OP_CMD_MAX = 11;
   }

   public static final class ThinPoolState
   {
      /**
       * MIN equals INVALID (0), and MAX (7) is one past EXPUNGING.
       */
      public static final int THIN_POOL_STATE_MIN = 0;
      public static final int THIN_POOL_STATE_INVALID = 0;
      public static final int THIN_POOL_STATE_INITIALIZING = 1;

      /*
       * Initialization phase is largely complete, pool is ready
       * to respond to client requests
        */
      public static final int THIN_POOL_STATE_READY = 2;

      /*
      * There is something wrong with this pool
       */
      public static final int THIN_POOL_STATE_FAULTED = 3;

      /*
      * The pool has been administratively disabled
       */
      public static final int THIN_POOL_STATE_OFFLINE = 4;

      /*
      * The pool is being destroyed
       */
      public static final int THIN_POOL_STATE_DESTROYING = 5;

      /*
      * The thin pool is in transition to offline
       */
      public static final int THIN_POOL_STATE_EXPUNGING = 6;
      public static final int THIN_POOL_STATE_MAX = 7;
  }

   public static final class ThresholdType
   {
      /**
       * MIN equals INVALID (-1). The two real thresholds are 0 and 1, and MAX is 2.
       */
      public static final int THINPOOL_THRESHOLD_MIN = -1;
      public static final int THINPOOL_THRESHOLD_INVALID = -1;
      public static final int THINPOOL_FREESPACE_THRESHOLD = 0;
      public static final int THINPOOL_HARVESTING_THRESHOLD = 1;
      public static final int THINPOOL_THRESHOLD_MAX = 2;
   }

   public static final class VERIFY_PRIORITY
   {
      /**
       * Values climb in steps of 6 from ASAP to LOW: 0, 6, 12 (0x0c), 18 (0x12).
       */
      public static final int VERIFY_ASAP = 0x0000;
      public static final int VERIFY_HIGH = 0x0006;
      public static final int VERIFY_MED = 0x000c;
      public static final int VERIFY_LOW = 0x0012;
   }

   public static final class VMWARE_VM_DISK_MODE
   {
      public static final int VMWARE_VM_DISK_MODE_UNKNOWN              = 0;
      public static final int VMWARE_VM_DISK_MODE_APPEND               = 1;
      public static final int VMWARE_VM_DISK_MODE_INDEP_NON_PERSISTENT = 2;
      public static final int VMWARE_VM_DISK_MODE_INDEP_PERSISTENT     = 3;
      public static final int VMWARE_VM_DISK_MODE_NON_PERSISTENT       = 4;
      public static final int VMWARE_VM_DISK_MODE_PERSISTENT           = 5;
      public static final int VMWARE_VM_DISK_MODE_UNDOABLE             = 6;
   }

   public static final class ZGAUsageEnum
   {
      /**
       * UNDEFINED (-1) and NONE (0) are separate states. Zero does not mean undefined here.
       */
      public static final int ZGA_UNDEFINED = -1;
      public static final int ZGA_NONE = 0;
      public static final int ZGA_DEFINED = 1;
   }

   public static final class ev_bool
   {
      /**
       * These are int flags, not Java booleans. Only 0 and 1 are defined, and other ints have no
       * meaning here.
       */
      public static final int EV_FALSE =0;
      public static final int EV_TRUE =1;
   }

    }
