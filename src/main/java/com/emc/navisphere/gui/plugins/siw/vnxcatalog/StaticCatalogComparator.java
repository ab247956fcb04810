/*
 * Orders cache files newest first by negating the comparison of their name timestamps; each name
 * must parse.
 */
package com.emc.navisphere.gui.plugins.siw.vnxcatalog;

import java.io.File;
import java.util.Comparator;
import java.util.Date;

class StaticCatalogComparator implements Comparator<File> {

    @Override
    public int compare(File file1, File file2) {
        Date file1Date = CacheUtility.parseFilename(file1.getName());
        Date file2Date = CacheUtility.parseFilename(file2.getName());
        
        return file1Date.compareTo(file2Date) * -1;
    }

}
