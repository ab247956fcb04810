package com.emc.nas.ccmd.common;

import java.util.ListResourceBundle;

/**
 * Event facility names; currently empty.
 */
public class CCMDEventFacilityResources extends ListResourceBundle {

    /**
     * Implementation of super class abstract method
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Empty, so every lookup in this bundle throws MissingResourceException.
     */
    static final Object[][] contents = {
    };
}
