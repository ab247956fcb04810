/*
 * Answers release compatibility questions by scanning the bundle release list supplied by
 * CulhamReleaseManager. Each query splits a block revision into a major part and a patch number,
 * or a file revision into a major part and third and fourth patch numbers, using RevUtility. It
 * then returns data from the first release whose comparison method reports 0. A patch that is not
 * numeric makes a query return false or null instead of throwing.
 */
package com.emc.navisphere.gui.plugins.siw.vnxcatalog;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.BundleRelease;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.CulhamReleaseManager;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.RevUtility;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.VNXModelType;

import java.util.ArrayList;
import java.util.List;

public class QueryAPIImpl implements IQueryAPI {
    
    private CulhamReleaseManager _culhamReleaseManager = null;
    
    /**
     * The logger field is static, yet every constructor call assigns it again.
     */
    private static IFxCoreLogger _logger = null;
    
    public QueryAPIImpl(CulhamReleaseManager releaseManager) {
        _logger = FxCoreLogManager.getCoreLogger(this);
        
        _culhamReleaseManager = releaseManager;
    }

    @Override
    public boolean isCompatible(String blockRev, String fileRev) {
        _logger.info("block version: " + blockRev);
        _logger.info("file version: " + fileRev);
        
        String flareRev = RevUtility.getFlareMajorRev(blockRev);
        int patchLevel = 0;
        try {
            // Integer.parseInt rejects a non-numeric patch, and also a null one, with
            // NumberFormatException, so either ends the check with false.
            patchLevel = Integer.parseInt(RevUtility.getFlarePatch(blockRev));
        } catch (NumberFormatException nfe) {
            _logger.error("invalid flare patch value");
            return false;
        }
        
        String dartRev = null;
        int dartPatchLevel3rd = 0;
        int dartPatchLevel4th = 0;
        
        dartRev = RevUtility.getDartMajorRev(fileRev);
        
        try {
            dartPatchLevel3rd = Integer.parseInt(RevUtility.getDartPatch3rd(fileRev));
        } catch (NumberFormatException nfe) {
            _logger.error("invalid dart patch value (3rd)");
            return false;
        }
        
        try {
            dartPatchLevel4th = Integer.parseInt(RevUtility.getDartPatch4th(fileRev));
        } catch (NumberFormatException nfe) {
            _logger.error("invalid dart patch value (4th)");
            return false;
        }
        
        List<BundleRelease> releases = _culhamReleaseManager.getAllReleases();
        
        if (releases == null) {
            _logger.error("no release!");
            return false;
        }
        
        // The null check on the major revision comes after the patch parsing, so a bad patch is
        // reported first.
        if (flareRev != null) {
            for (BundleRelease release : releases) {
                // A single release comparing equal on both the block and the file parts is enough
                // to call the pair compatible.
                int compareResult = release.compareTo(flareRev, patchLevel,
                        dartRev, dartPatchLevel3rd, dartPatchLevel4th); 
                if (compareResult == 0) {
                    return true;
                }
            }
        } else {
            _logger.error("invalid flare patch value");
            return false;
        }
        return false;
    }

    @Override
    public String getMaxCompatibleFileRev(String blockRev) {
        String result = null;
        
        String flareRev = RevUtility.getFlareMajorRev(blockRev);
        int patchLevel = 0;
        try {
            patchLevel = Integer.parseInt(RevUtility.getFlarePatch(blockRev));
        } catch (NumberFormatException nfe) {
            _logger.error("invalid flare patch value");
            return result;
        }
        
        List<BundleRelease> releases = _culhamReleaseManager.getAllReleases();
        
        if (releases == null) {
            _logger.error("no release!");
            return result;
        }
        
        if (flareRev != null) {
            // The first release in list order whose block revision compares equal supplies the
            // answer; matches are not compared with each other.
            for (BundleRelease release : releases) {
                int compareResult = release.compareBlockRevision(
                        flareRev, patchLevel);
                
                if (compareResult == 0) {
                    result = release.getFileRevision();
                    break;
                }
            }
        } else {
            _logger.error("invalid flare patch value");
            return result;
        }
        
        return result;
    }

    @Override
    public String getMaxCompatibleBlockRev(String fileRev) {
        
        String result = null;
        
        String dartRev = null;
        int dartPatchLevel3rd = 0;
        int dartPatchLevel4th = 0;
        
        dartRev = RevUtility.getDartMajorRev(fileRev);
        try {
            dartPatchLevel3rd = Integer.parseInt(RevUtility.getDartPatch3rd(fileRev));
        } catch (NumberFormatException nfe) {
            _logger.error("invalid dart patch value (3rd)");
            return result;
        }
        
        try {
            dartPatchLevel4th = Integer.parseInt(RevUtility.getDartPatch4th(fileRev));
        } catch (NumberFormatException nfe) {
            _logger.error("invalid dart patch value (4th)");
            return result;
        }
        
        List<BundleRelease> releases = _culhamReleaseManager.getAllReleases();
        
        if (releases == null) {
            _logger.error("no release!");
            return result;
        }
        
        // A null file major revision skips the scan and returns null without logging.
        if (dartRev != null) {
            // Like getMaxCompatibleFileRev, this picks the first equal match in list order.
            for (BundleRelease release : releases) {
                int compareResult = release.compareFileRevision(dartRev, 
                        dartPatchLevel3rd, dartPatchLevel4th);
                
                if (compareResult == 0) {
                    result = release.getBlockRevision();
                    break;
                }
            }
        }
        
        return result;
    }

    @Override
    public List<String> getLatestCompatible() {
        List<BundleRelease> releases = _culhamReleaseManager.getAllReleases();
        
        if (releases != null && !releases.isEmpty()) {
            List<String> result = new ArrayList<String>();
            // Element 0 of the release list is taken as the latest release, so the answer depends
            // on the order the manager returns.
            result.add(releases.get(0).getBlockRevision());
            result.add(releases.get(0).getFileRevision());
            
            return result;
        }
        
        return null;
    }
    
    @Override
    public List<String> getLatestCompatible(String hwModel) {
        if (hwModel == null) {
            _logger.warning("Null hwModel is specified");
            return null;
        }
        
        List<BundleRelease> releases = _culhamReleaseManager.getAllReleases();
        
        if (releases != null && !releases.isEmpty()) {
            BundleRelease chosenRelease = null;
            // The model name is resolved once, and its support rules are then checked against each
            // release in list order.
            VNXModelType type = VNXModelType.findByModelName(hwModel);
            for (BundleRelease release : releases) {
                if (type.supportBlockRevision(release.getBlockMajorRev())) {
                    // A model without file support is matched on block revision alone, and
                    // otherwise the file major revision must also be supported.
                    if (!type.supportFile() || 
                            (type.supportFile() && 
                             type.supportFileRevision(release.getFileMajorRev()))) {
                        chosenRelease = release;
                        break;
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }
            }
            
            if (chosenRelease == null) {
                _logger.warning("No supported compatible releases is found for hw " + 
                        hwModel);
                // Null is returned both when no release fits the model and, below, when there are
                // no releases at all.
                return null;
            }
            
            List<String> result = new ArrayList<String>();
            result.add(chosenRelease.getBlockRevision());
            result.add(chosenRelease.getFileRevision());
            
            return result;
        }
        
        _logger.warning("No Bundle releases is found in _culhamReleaseManager");
        
        return null;
    }

    public CulhamReleaseManager getCulhamReleaseManager() {
        return _culhamReleaseManager;
    }

}
