package com.emc.navisphere.gui.plugins.siw.odfu.download.filter;

import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogFile;

/**
 * Offers no package (used until the drives of the systems are known).
 */
public class NeverDisplayFilter implements IDownloadFilter {
    public boolean isDisplayable(CatalogFile file) {
        return false;
    }
}
