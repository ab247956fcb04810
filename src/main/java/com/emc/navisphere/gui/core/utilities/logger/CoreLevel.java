/*
 * Extends java.util.logging levels with NONE, ALWAYS, ERROR, DEBUG and TIMER, and maps level names
 * from configuration text to these constants.
 */
package com.emc.navisphere.gui.core.utilities.logger;

import java.util.logging.Level;

public class CoreLevel extends Level {

    /**
     * NONE and ALWAYS share Integer.MAX_VALUE, the value of Level.OFF. ERROR at 950 sits between
     * WARNING 900 and SEVERE 1000. DEBUG takes CONFIG's 700, and TIMER at 600 sits between DEBUG
     * and FINE 500. ALL here is 0, not Level.ALL's Integer.MIN_VALUE.
     */
    public final static CoreLevel NONE = new CoreLevel("NONE", Level.OFF.intValue());
    protected final static CoreLevel ALWAYS = new CoreLevel("ALWAYS", Integer.MAX_VALUE);
    public final static CoreLevel SEVERE = new CoreLevel(Level.SEVERE);
    public final static CoreLevel ERROR = new CoreLevel("ERROR", 950);
    public final static CoreLevel WARNING = new CoreLevel(Level.WARNING);
    public final static CoreLevel INFO = new CoreLevel(Level.INFO);
    public final static CoreLevel DEBUG = new CoreLevel("DEBUG", Level.CONFIG.intValue());
    public final static CoreLevel TIMER = new CoreLevel("TIMER", 600);
    public final static CoreLevel FINE = new CoreLevel(Level.FINE);
    public final static CoreLevel FINER = new CoreLevel(Level.FINER);
    public final static CoreLevel ALL = new CoreLevel("ALL", 0);
    public final static CoreLevel FINEST = new CoreLevel(Level.FINEST);

    protected CoreLevel(String name, int value) {
        super(name, value);
    }

    protected CoreLevel(Level level) {
        super(level.getName(),
                level.intValue(),
                level.getResourceBundleName());
    }

    /**
     * Matches the trimmed name without regard to case. Null and any unlisted name, including
     * FINEST and ALL, return ALL. For example, " error " returns ERROR, so a handler set to it
     * passes SEVERE and ERROR records and drops WARNING.
     */
    public static synchronized CoreLevel parse(String is) {
        if (null == is)
            return ALL;
        is = is.trim();

        if (is.equalsIgnoreCase("NONE"))
            return NONE;
        if (is.equalsIgnoreCase("DEBUG"))
            return DEBUG;
        if (is.equalsIgnoreCase("INFO"))
            return INFO;
        if (is.equalsIgnoreCase("ERROR"))
            return ERROR;
        if (is.equalsIgnoreCase("WARNING"))
            return WARNING;
        if (is.equalsIgnoreCase("TIMER"))
            return TIMER;
        if (is.equalsIgnoreCase("ALWAYS"))
            return ALWAYS;
        if (is.equalsIgnoreCase("SEVERE"))
            return SEVERE;
        if (is.equalsIgnoreCase("FINE"))
            return FINE;
        if (is.equalsIgnoreCase("FINER"))
            return FINER;

        // Unknown names fall back to ALL
        return ALL;
    }
}
