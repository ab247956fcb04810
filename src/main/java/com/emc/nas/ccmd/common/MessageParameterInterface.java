/*
 * Defines the read-only view of a message parameter and the integer codes that classify it. Codes
 * 1 to 10 are base types that say how the value is stored. Codes above 10 are extended types that
 * give its meaning, such as a mover name or an IP address. LinuxCCMDMessageFormatter switches on
 * the base code to pick the native call for each parameter. MessageParameterImpl keeps an extended
 * code only when it is above MAX_BASIC_TYPE_VALUE.
 */
package com.emc.nas.ccmd.common;

/**
 * 
 * This interface represents a parameter to a Message instance.
 * It specifies a parameter name and value.
 * 
 * It also specifies the type of the parameter.
 * This identifies the semantic meaning of the parameter, such as the parameter being an IP address. 
 * 
 * If no semantic type is given, getExtendedType() will return 
 * MessageParameterInterface.NO_EXTENDED_TYPE.
 *  
 * The available semantical types are listed below in the fields.
 * 
 * Each message parameter is immutable once constructed.
 * 
 * 
 *
 */
public interface MessageParameterInterface {

    /**
     * Interface fields are implicitly public, static and final. The codes are listed out of
     * numeric order, and no constant here uses 7, 11 to 16, 36 or 78, so a new code must not reuse
     * a taken value.
     */
    final static int SANCONNECTIVITY_PARAM = 61;
    final static int ADMIN_GROUP_PARAM = 37;
    final static int ADMIN_ROLE_PARAM = 38;
    final static int ADMIN_USER_PARAM = 39;
    final static int ALERT_PARAM = 40;
    final static int CAPABILITY_PARAM = 41;
    final static int CAVA_SCANNER_PARAM = 42;
    final static int CCMD_MESSAGE_ID_PARAM = 35;
    final static int CHECK_POINT_ID_PARAM = 70;
    final static int CHECK_POINT_NAME_PARAM = 69;
    final static int CIFS_SERVER_NAME_PARAM = 43;
    final static int CLARIION_SYSTEM_SP_NAME_PARAM = 44;
    final static int DART_INTERCONNECT_ID_PARAM = 19;
    /**
     * Base code for a Date value. The Linux formatter sends it through addDate, while
     * DATE_TIME_PARAM goes through addTime.
     */
    final static int DATE_PARAM = 9;
    final static int DATE_TIME_PARAM = 10;
    final static int DEVICE_GROUP_NAME_PARAM = 79;
    final static int DEVICE_NAME_PARAM = 45;
    final static int DHSM_CONNECTION_ID_PARAM = 20;
    final static int DISK_GROUP_ID_PARAM = 46;
    final static int DISK_VOLUME_STORAGE_DEV_ID_PARAM = 21;
    final static int DNS_DOMAIN_NAME_PARAM = 47;
    final static int EVENT_PARAM = 48;
    final static int EXPORT_PATH_PARAM = 49;
    final static int FILESYSTEM_ID_PARAM = 22;
    final static int FILESYSTEM_NAME_PARAM = 68;
    final static int GROUP_QUOTA_ID_PARAM = 74;
    final static int I_SCSILUN_NUMBER_PARAM = 23;
    final static int I_SCSITARGET_NAME_PARAM = 53;
    /**
     * The Linux formatter casts values with signed base codes 1 to 3 to Short, Integer and Long. A
     * value of another class fails that cast.
     */
    final static int INTEGER16_PARAM = 1;
    final static int INTEGER32_PARAM = 2;
    final static int INTEGER64_PARAM = 3;
    final static int INTERFACE_NAME_PARAM = 50;
    final static int IP_ADDR_PARAM = 51;
    final static int IPV6_ADDR_PARAM = 52;
    final static int LICENSE_PARAM = 54;
    final static int MOUNT_PATH_PARAM = 55;
    final static int MOVER_ID_PARAM = 17;
    final static int MOVER_NAME_PARAM = 56;
    final static int MOVER_SLOT_PARAM = 24;
    final static int MOVER_USER_PARAM = 57;
    final static int NOTIFICATION_PARAM = 58;
    final static int PATH_PARAM = 59;
    final static int PERCENTAGE_PARAM = 18;
    final static int QUOTA_ID_PARAM = 25;
    final static int REMOTE_SYSTEM_ID_PARAM = 26;
    final static int REPLICATION_SOURCE_VOL_PARAM = 71;
    final static int REPLICATION_SOURCE_VOL_NAME_PARAM = 77;
    final static int REPLICATION_V2_ID_PARAM = 27;
    final static int ROUTE_DESTINATION_PARAM = 60;
    final static int SCHEDULE_ID_PARAM = 28;
    final static int SCHEDULE_NAME_PARAM = 62;
    final static int SEC_NFS_PARAM = 63;
    final static int SHARE_NAME_PARAM = 64;
    final static int STORAGE_POOL_ID_PARAM = 29;
    final static int STORAGE_POOL_NAME_PARAM = 75;
    final static int STORAGE_SYSTEM_ID_PARAM = 65;
    final static int STRING_PARAM = 8;
    final static int SYMM_SYSTEM_DIRECTOR_NAME_PARAM = 66;
    final static int TASK_ID_PARAM = 30;
    final static int TREE_QUOTA_ID_PARAM = 72;
    /**
     * Unsigned codes 4 and 5 are carried in the next wider signed Java type, Integer and Long.
     * Code 6 is also read as a Long.
     */
    final static int UNSIGNED16_PARAM = 4;
    final static int UNSIGNED32_PARAM = 5;
    final static int UNSIGNED64_PARAM = 6;
    final static int USER_QUOTA_ID_PARAM = 73;
    final static int VDM_ID_PARAM = 31;
    final static int VOLUME_ID_PARAM = 32;
    final static int VOLUME_NAME_PARAM = 76;
    final static int VTLU_DRIVE_ID_PARAM = 33;
    final static int VTLU_ID_PARAM = 34;
    final static int VTLU_TAPE_BARCODE_PARAM = 67;
    /**
     * Equals DATE_TIME_PARAM, the highest base code. MessageParameterImpl drops any extended id at
     * or below it: passing 8 leaves NO_EXTENDED_TYPE, while passing 45 keeps 45.
     */
    final static int MAX_BASIC_TYPE_VALUE = 10;
    /**
     * A sentinel outside both ranges, returned by getExtendedType when no extended code was kept.
     */
    final static int NO_EXTENDED_TYPE = -99;

    String getName();

    Object getValue();

    /**
     * Codes outside the base set reach the Linux formatter's default branch, which sends the
     * value's toString().
     */
    int getBasicType();

    int getExtendedType();

}
