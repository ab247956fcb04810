/*
 * Shared constants for the download catalog code: the only schema version Catalog accepts (its
 * constructor throws on any other), the resource bundle name, category names matched against
 * catalog nodes, recommendation strings stamped on copied files, and distribution type codes.
 */
package com.emc.navisphere.gui.plugins.siw.download.DataManager;

public class CatalogConstants {
    // Catalog Schema Version
    public static final String SUPPORTED_SCHEMA_VERSION = "2.00.00";
    public static final String RESOURCE_FILE = "DownloadTool";

    /**
     * Catalog limits the target release to the filter's own minor when the configured version is
     * strictly below this value.
     */
    public static final int CLARALERT_CUTOFF_VERSION = 19;

    public static String HW_TYPE_NONE = "NONE";

    // File Size constants
    public static final long ONE_KB = 1024L;
    public static final long ONE_MB = 1048576L;
    public static final long ONE_GB = 1073741824L;
    public static final long ONE_TB = 1099511627776L;

    // Distribution Types
    public static final String DIST_TYPE_BETA = "4";
    public static final String DIST_TYPE_GENERAL_CUSTOMER = "5";
    public static final String DIST_TYPE_CUSTOM = "6";

    // Powerlink categories
    public static final String DEVELOPMENT = "DEVELOPMENT";
    public static final String PRODUCTION = "PRODUCTION";
    public static final String STAGING = "STAGING";
    public static final String TEST = "TEST";

    /**
     * Prepended to an upper-cased category name with spaces turned into underscores to form its
     * resource key, e.g. "Hot Fixes" gives DOWNLOAD_HOT_FIXES.
     */
    public static final String PREFIX = "DOWNLOAD_";

    public static final String OPTIONAL_DOWNLOAD = "OPTIONAL";
    public static final String AUTO_DOWNLOAD = "AUTO_DOWNLOAD";

    public static final String SUPPORTED_PLATFORM_CATEGORY = "Supported Platforms";
    public static final String SOFTWARE_BUNDLES_CATEGORY = "Software Bundles";
    public static final String TOOLS_CATEGORY = "Tools";
    public static final String HOT_FIXES_CATEGORY = "Hot Fixes";
    public static final String TEMPLATES_FIXES_CATEGORY = "Templates";
    public static final String RELEASE_NOTES_CATEGORY = "Release Notes";
    public static final String DISK_FIRMWARE_CATEGORY = "Disk Firmware Packages";

}
