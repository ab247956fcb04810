/*
 * Declares the upgrade step's message codes, which the upgrade MessageFactory reads unqualified.
 * Several names repeat constants in the download or install interfaces with different values, so
 * the number a name yields depends on which interface is in scope.
 */
package com.emc.nas.ccmd.cut.status.upgrade;

public interface MessageNumberConstants {

    /**
     * The error codes rise in order but skip values: 15569518597, 15569518610, 15569518611 and
     * 15569518616 are not used. A new code cannot be derived by adding one to the last.
     */
    public static final long ERROR_UNKNOWN_UPGRADE_PROCESS = 15569518593L;
    public static final long ERROR_UNKNOWN_GET_UPGRADE_TASKS = 15569518594L;
    public static final long ERROR_UNKNOWN_START_UPGRADE_PROCESS = 15569518595L;
    public static final long ERROR_UNKNOWN_GET_UPGRADE_TASK_STATUS = 15569518596L;
    public static final long ERROR_UNKNOWN_UPGRADE_SUMMARY = 15569518598L;
    public static final long ERROR_UNKNOWN_GET_REBOOT_BLADES = 15569518599L;
    public static final long ERROR_UNKNOWN_START_BLADE_REBOOT = 15569518600L;
    public static final long ERROR_UNKNOWN_BLADE_REBOOT_STATUS = 15569518601L;
    public static final long ERROR_UNKNOWN_SKIP_BLADE_REBOOT = 15569518602L;
    public static final long ERROR_UPGRADE_PAUSE_PENDING = 15569518603L;
    public static final long ERROR_UPGRADE_PAUSED = 15569518604L;
    public static final long ERROR_REBOOT_CSTIMEOUT = 15569518605L;
    public static final long ERROR_GET_FILE_FROM_CELERRA_FAILED = 15569518606L;
    public static final long ERROR_PUT_FILE_TO_CELERRA_FAILED = 15569518607L;
    public static final long ERROR_TRANSFER_FILE_FROM_CELERRA_FAILED = 15569518608L;
    public static final long ERROR_UPGRADE_ESTIMATES_FAILURE = 15569518609L;
    public static final long ERROR_INVALID_SELECTED_VERSION_PAUSED = 15569518612L;
    public static final long ERROR_NO_CELERRA_REPOSITORY = 15569518613L;
    public static final long ERROR_UNABLE_TO_FIND_UPGRADE = 15569518614L;
    public static final long ERROR_INVALID_FILE_TYPE = 15569518615L;
    public static final long ERROR_UPGRADE_VERSION_LOCKED_IN_USE = 15569518617L;
    public static final long ERROR_SEND_UPGRADE_PARAMETERS_FAILED = 15569518618L;
    public static final long ERROR_VNX_OE_DO_NOT_SUPPORT_DUAL_CS = 15569518619L;
    /**
     * Shares its name with the install interface's ERROR_NOT_ENOUGH_SPACE, 15569584129, but has a
     * different value.
     */
    public static final long ERROR_NOT_ENOUGH_SPACE = 15569518620L;
    
    /**
     * The warning codes are not consecutive either: 19864485893 is followed directly by
     * 19864485906.
     */
    public static final long WARNING_UPGRADE_PAUSE_FAILED = 19864485893L;
    public static final long WARNING_NO_UPGRADE_PKG_FOUND = 19864485906L;
    public static final long WARNING_INVALID_PRE6_0_VERSION = 19864485907L;
}
