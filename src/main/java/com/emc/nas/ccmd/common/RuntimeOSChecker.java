package com.emc.nas.ccmd.common;

/**
 * 
 * This utility class provides methods to the calling class to determine what underlying Operating System
 * is currently running the software.
 * 
 * 
 */
public abstract class RuntimeOSChecker {
    private static boolean mIsLinux = false;

    private static boolean mIsWindows = false;

    private static String mOSName;

    static {
        // Read once, when the class loads, so later changes to os.name are not seen.
        mOSName = System.getProperty("os.name");
        String lowerName = mOSName.toLowerCase();
        // Case-insensitive substring match, e.g. "Windows 10". A name like "Mac OS X" leaves both
        // flags false.
        if (lowerName.matches(".*windows.*")) {
            mIsWindows = true;
        }
        if (lowerName.matches(".*linux.*")) {
            mIsLinux = true;
        }
    }

    /**
     * Indicates whether or not the currently executing Operating System is
     * Linux.
     * 
     * @return Boolean True if this is running on a linux operating system
     */
    public static boolean isLinux() {
        return mIsLinux;
    }

    /**
     * Indicates whether or not the currently executing Operating System is
     * Windows.
     * 
     * @return Boolean True if this is running on a windows operating system
     */
    public static boolean isWindows() {
        return mIsWindows;
    }

    /**
     * This method returns the name of the currently executing Operating System
     * as returned by System.getProperty("os.name").
     * 
     * @return String corresponding to the current operating system
     */
    public static String getOSName() {
        return mOSName;
    }
}
