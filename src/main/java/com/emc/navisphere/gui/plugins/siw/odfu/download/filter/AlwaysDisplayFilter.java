/*
 * A download filter that accepts any catalog file, whatever its contents.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.download.filter;

import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogFile;

/**
 * Offers every package (engineering mode).
 */
public class AlwaysDisplayFilter implements IDownloadFilter {
    /**
     * The file is never read, so a null argument also returns true.
     */
    public boolean isDisplayable(CatalogFile file) {
        return true;
    }
}
