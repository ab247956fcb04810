package com.emc.navisphere.gui.plugins.manager.misc;

/**
 * <p/>
 * This file contains constant values used by ACUManager.
 * 
 */
public class ACUManagerConstant
{

    /**
     * Weekday codes are digit strings starting at Sunday = "0" through Saturday = "6".
     */
    public static final String WEEKDAY_SUNDAY = "0"; //NON-NLS
    public static final String WEEKDAY_MONDAY = "1"; //NON-NLS
    public static final String WEEKDAY_TUESDAY = "2"; //NON-NLS
    public static final String WEEKDAY_WEDNESDAY = "3"; //NON-NLS
    public static final String WEEKDAY_THURSDAY = "4"; //NON-NLS
    public static final String WEEKDAY_FRIDAY = "5"; //NON-NLS
    public static final String WEEKDAY_SATURDAY = "6"; //NON-NLS


    /**
     * SP names; the dialog uses them to mark which SP is active.
     */
    public static final String ARRAY_SPA = "SPA"; //NON-NLS
    public static final String ARRAY_SPB = "SPB"; //NON-NLS

    public static final int WEEK_ONE = 1;
    public static final int WEEK_TWO = 2;
    public static final int WEEK_THREE = 3;
    public static final int WEEK_FOUR = 4;

    public static final String SCHEDULE_RANDOM = "Random"; //NON-NLS
    public static final String SCHEDULE_FIXED = "Fixed"; //NON-NLS

    public static final String ENABLE_YES = "yes"; //NON-NLS
    public static final String ENABLE_NO = "no"; //NON-NLS

    public static final String DEFAULT_TIME = "3600";
    /**
     * DEFAULT_DAY_OF_WEEK equals WEEKDAY_SUNDAY, and DEFAULT_WEEK_FREQUENCY is WEEK_FOUR written
     * as a string.
     */
    public static final String DEFAULT_DAY_OF_WEEK = "0"; //NON-NLS
    public static final String DEFAULT_WEEK_FREQUENCY = "4"; //NON-NLS

    // default dialog size
    public static final int HEIGHT = 250;
    public static final int WIDTH = 425;

}
