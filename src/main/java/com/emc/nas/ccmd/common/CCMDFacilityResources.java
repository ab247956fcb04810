package com.emc.nas.ccmd.common;

import java.util.ListResourceBundle;

/**
 * Message facility names.
 */
public class CCMDFacilityResources extends ListResourceBundle {

    /**
     * Implementation of super class abstract method
     */
    public Object[][] getContents() {
        // Keys match IdToNameMap.getNameForFacilityId: component 10 and facility 2 give key
        // "10.2", named "download".
        return contents;
    }

    // Keys are in the format:
    //     component id(String).facility id(String)
    static final Object[][] contents = { { "6.150", "CUS" }, { "10.1", "common" }, { "10.2", "download" }, { "10.5", "install" },
        { "10.3", "puhc" }, { "10.4", "upgrade" }, };
}
