package com.emc.navisphere.gui.common.utilities;

/**
 * Every value here is a compile-time int constant, so Java copies the number into each class that
 * reads it. After changing a value, recompile those classes or they keep the old number.
 */
public class JProviderConstants
{
    /**
     * Codes are grouped by hex range: NAVICONN from 0x5221, NAVIJR attention descriptions from
     * 0x5370, NAVZIPUTILITIES from 0x5500, NST from 0x5700, NAVINTP and the NTP domain codes from
     * 0x6000, and NaviUtility from 0x6100. A new code belongs in its group's range. Apart from the
     * NTP pairs below, which already share values, no value here is listed twice.
     */
    public final static class NAVProviderErrorCodes {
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
    }
}
