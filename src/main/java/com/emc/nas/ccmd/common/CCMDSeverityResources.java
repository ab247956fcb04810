package com.emc.nas.ccmd.common;

import java.util.ListResourceBundle;

/**
 * Message severity names.
 */
public class CCMDSeverityResources extends ListResourceBundle {

    /**
     * Implementation of super class abstract method
     */
    public Object[][] getContents() {
        // Keys are decimal severity ids: getNameForSeverityId(locale, 3) returns "ERROR". Ids
        // outside 0 to 8 have no entry.
        return contents;
    }

    // Keys are in the format:
    //     severity id(String)
    static final Object[][] contents = {

    { "1", "ALERT" }, { "2", "CRITICAL" }, { "7", "DEBUG" }, { "0", "EMERGENCY" }, { "3", "ERROR" }, { "6", "INFO" }, { "5", "NOTICE" },
        { "8", "OK" }, { "4", "WARNING" }, };
}
