package com.emc.navisphere.gui.plugins.siw.odfu.download.filter;

import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogFile;

/**
 * Decides which drive firmware packages of the catalog are offered for download.
 */
public interface IDownloadFilter {
    public boolean isDisplayable(CatalogFile file);
}
