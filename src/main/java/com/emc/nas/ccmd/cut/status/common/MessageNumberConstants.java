/*
 * Holds the long message ids that the cut status MessageFactory hands to MessageInstanceImpl for
 * each error and warning it builds; the factory implements this interface to use them unqualified.
 */
package com.emc.nas.ccmd.cut.status.common;

public interface MessageNumberConstants {
    /**
     * The error ids are not consecutive: for example, 15569321993 is followed by 15569321995. So
     * an id cannot be worked out from its neighbour.
     */
    public static final long ERROR_INVALID_MESSAGE_ID_FROM_CUS = 15569321986L;
    public static final long ERROR_CUS_ERROR = 15569321987L;
    public static final long ERROR_CUS_TIMEOUT = 15569321988L;
    public static final long ERROR_CUS_NULL_RESPONSE = 15569321989L;
    public static final long ERROR_CONNECTION_NULL = 15569321990L;
    public static final long ERROR_SSH_CONNECTION_FAILED = 15569321991L;
    public static final long ERROR_INTERNAL_ERROR = 15569321992L;
    public static final long ERROR_CUT_HOST_NULL = 15569321993L;
    public static final long ERROR_NULL_PRIMARY_LOGIN = 15569321995L;
    public static final long ERROR_NO_CELERRA_REPOSITORY = 15569322001L;
    public static final long ERROR_SSH_CONNECTION_FAILED_ON_VNX = 15569322006L;
    /**
     * The warnings use their own numeric range, starting here. Like all interface fields, these
     * are compile-time constants copied into the classes that use them.
     */
    public static final long WARNING_WIZARD_ALREADY_RUNNING_ON_HOST = 19864289281L;
    public static final long WARNING_XML_CREATE_ERROR = 19864289292L;
    public static final long WARNING_XML_READ_ERROR = 19864289293L;
    public static final long WARNING_DUPLICATE_SCOPE = 19864289294L;
    public static final long WARNING_MISSING_ROLE_INFO = 19864289295L;
    public static final long WARNING_CELERRA_VERSION_BEFORE56 = 19864289296L;
    public static final long WARNING_FAILURE_CHANGING_NASADMIN_PASSWORD = 19864289298L;
    public static final long WARNING_FAILURE_ADD_NASADMIN_USER = 19864289299L;
    public static final long WARNING_EMPTY_PASSWORD = 19864289300L;
    public static final long WARNING_MISMATCHED_PASSWORDS = 19864289301L;
}
