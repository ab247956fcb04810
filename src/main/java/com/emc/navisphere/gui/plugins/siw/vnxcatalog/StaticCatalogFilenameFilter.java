/*
 * Accepts only names that parseFilename maps to a date, meaning a correctly built cache name.
 */
package com.emc.navisphere.gui.plugins.siw.vnxcatalog;

import java.io.File;
import java.io.FilenameFilter;

class StaticCatalogFilenameFilter implements FilenameFilter {

    public StaticCatalogFilenameFilter() {
    }

    public boolean accept(File dir, String name) {
        if (CacheUtility.parseFilename(name) != null) return true;
        return false;
    }

}
