/*
 * Holds the numeric codes that the download MessageFactory passes to MessageInstanceImpl. As
 * interface fields they are implicitly public, static and final, so implementing classes use them
 * unqualified.
 */
package com.emc.nas.ccmd.cut.status.download;

public interface MessageNumberConstants {

    /**
     * The error codes rise in order but are not contiguous: 15569387529, 15569387530 and
     * 15569387536 are not used. A new code therefore cannot be assumed to be the previous one plus
     * one.
     */
    public static final long ERROR_UNKNOWN_DOWNLOAD_PROCESS = 15569387521L;
    public static final long ERROR_DYNAMIC_CATALOG_NOT_FOUND = 15569387522L;
    public static final long ERROR_STATIC_CATALOG_NOT_FOUND = 15569387523L;
    public static final long ERROR_GET_UPGRADE_PACKAGE_INFO_FAILURE = 15569387524L;
    public static final long ERROR_EMPTY_CATALOG = 15569387525L;
    public static final long ERROR_INVALID_CATALOG_FILE = 15569387526L;
    public static final long ERROR_GET_CELERRA_CONFIG_FAILURE = 15569387527L;
    public static final long ERROR_NO_CELERRA_REPOSITORY = 15569387528L;
    public static final long ERROR_GET_COMPATIBILITY_MATRIX_FAILURE = 15569387531L;
    public static final long ERROR_INTERNAL_ERROR = 15569387532L;
    // unzip failure
    public static final long ERROR_EXTRACTION_IOISSUES = 15569387533L;
    public static final long ERROR_INVALID_UPGRADE_PACKAGE = 15569387534L;
    public static final long ERROR_UPGRADE_VERSION_LOCKED_IN_USE = 15569387535L;
    public static final long ERROR_NO_ROUTE_TO_HOST = 15569387537L;
    
    /**
     * The warning and info codes lie outside the range of the error codes above.
     */
    public static final long WARNING_DIRECTORY_ACCESS_DENIED = 19864354825L;
    public static final long WARNING_OUT_OF_SPACE = 19864354826L;
    
    // Indicates that you have 1 or more files in your upgrade directory
    // that are either invalid or outdated.
    public static final long INFO_OUT_DATED_FILES_IN_UPG_FOLDER = 28454289424L;
    
}
