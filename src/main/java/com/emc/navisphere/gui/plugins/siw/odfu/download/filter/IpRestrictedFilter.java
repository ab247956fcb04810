package com.emc.navisphere.gui.plugins.siw.odfu.download.filter;

import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogFile;
import com.emc.navisphere.gui.plugins.siw.odfu.fwRevisions.DiskFirmwareFileHelper;
import com.emc.navisphere.gui.plugins.siw.odfu.fwRevisions.FDFMatrixManager;

import java.util.Comparator;
import java.util.Set;
import java.util.Vector;

/**
 * Offers only the packages holding firmware for a drive type (TLA) found on the arrays, at a
 * revision not older than the one the matrix recommends for it.
 */
public class IpRestrictedFilter implements IDownloadFilter {
    private FDFMatrixManager _matrixMgr;
    private Set<String> _arrayTlas;

    public IpRestrictedFilter(FDFMatrixManager matrixMgr, Set<String> arrayTlas) {
        _matrixMgr = matrixMgr;
        _arrayTlas = arrayTlas;
    }

    public boolean isDisplayable(CatalogFile file) {
        for (CatalogFile.FirmwareRevInfo fwInfo : file.getFirmwareRevInfos()) {
            if (_isOnArray(fwInfo.getTLA()) && !_isOlderThanRecommended(fwInfo)) {
                return true;
            }
        }
        return false;
    }

    private boolean _isOnArray(String tla) {
        for (String arrayTla : _arrayTlas) {
            if (DiskFirmwareFileHelper.areTlasEqual(arrayTla, tla)) {
                return true;
            }
        }
        return false;
    }

    private boolean _isOlderThanRecommended(CatalogFile.FirmwareRevInfo fwInfo) {
        Vector<String> recommended = _matrixMgr.getRecommendedRevForTLA(fwInfo.getTLA());
        if (recommended.isEmpty() || fwInfo.getRevision() == null) {
            return false;
        }
        Comparator<String> comparator = _matrixMgr.getRevComparatorForTLA(fwInfo.getTLA());
        return comparator.compare(fwInfo.getRevision(), recommended.get(0)) < 0;
    }
}
