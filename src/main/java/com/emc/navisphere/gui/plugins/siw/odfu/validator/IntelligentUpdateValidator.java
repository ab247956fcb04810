/*
 * Decides whether disk firmware updates can be fetched from the remote catalog and, if so, which
 * catalog packages to download. doValidation runs a fixed sequence: it probes the catalog server,
 * requires a matrix manager and firmware service, collects the TLA/revision pairs the disks
 * report, looks up recommended revisions, drops those already running, matches the rest against
 * catalog packages, keeps the newest package per name and confirms that the array reports NDU
 * packages. Each stage stores a ValidationData message in the inherited data field, and the run
 * stops at the first failure. Results pass between steps through instance fields, so
 * getPackagesToDownload answers only after a full successful run.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.validator;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RevisionChecker;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.common.ui.ValidationData;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogException;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogFile;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogNode;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.ICatalog;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServices;
import com.emc.navisphere.gui.plugins.siw.odfu.fwRevisions.DiskFirmwareFileHelper;
import com.emc.navisphere.gui.plugins.siw.odfu.fwRevisions.FDFMatrixManager;
import com.emc.navisphere.gui.plugins.siw.odfu.service.AbstractService;
import com.emc.navisphere.gui.plugins.siw.odfu.service.DiskInfo;
import com.emc.navisphere.gui.plugins.siw.odfu.service.FirmwareFileInfo;
import com.emc.navisphere.gui.plugins.siw.odfu.service.ODFUException;
import com.emc.navisphere.gui.plugins.utilities.StringUtility;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackage;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.service.svccommon.networkclient.JNfxEMCHostnameVerifier;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * To check whether it's possible to use Catalog and Matrix to
 * update the firmware file. The whole validation is composed of following steps:
 *
 *   1. Check network connectivity
 *   2. Check whether there's valid matrix file to use
 *   3. Check whether there's ODFU service existing
 *   4. Init existing disk firmware info out of ODFU service
 *   5. Get recommended firmware info. If no recommended firmware found, validation terminated.
 *   6. Remove disks which already respond to the recommemded fw revision. If no firmware ready to update, validation terminated.
 *   7. Check whether there's Catalog file to use. If no catalog available, validation terminated.
 *   8. Find out possible firmware packages for firmware update. If no package found, validation terminated.
 *   9. Remove older packages from the selected firmware packages.
 *   10. Get NDU package information from array. If none available, validation terminated.
 *   11. All validation done, and packages are ready to download from Powerlink
 */
public class IntelligentUpdateValidator extends AbstractSubjectValidator {

    /**
     * Stores the collaborators without checking them; a null matrix manager, service or catalog is
     * accepted here and reported later by doValidation with its own message.
     */
    public IntelligentUpdateValidator(JEV_Subsystem jevSubSystem, ICatalog catalog, FDFMatrixManager fdfMatrixManager, AbstractService odfuService) {
        _jevSubSystem = jevSubSystem;
        _fdfMatrixManager = fdfMatrixManager;
        _odfuCatalog = catalog;
        _odfuService = odfuService;
    }

    /**
     * Takes effect on the next doValidation; lists and flags from an earlier run stay as they are
     * until then.
     */
    public void setMatrixManager(FDFMatrixManager fdfMatrixManager) {
        _fdfMatrixManager = fdfMatrixManager;
    }

    /**
     * Get the list of packages to download from Catalog
     *
     * @return list of packages to download
     * @exception IllegalStateException if it's not valid to download any ODFU package from Catalog
     */
    public List<CatalogFile> getPackagesToDownload() {
        // The flag is reset at the start of every doValidation and set only on its final success
        // path, so a run that stops early leaves it false, including the up-to-date case that
        // returns true.
        if (!_isSelectedUpfValid) {
            throw new IllegalStateException("Not validated to download update");
        }
        // Returns the field itself, so a caller that changes the list changes the validator's
        // selection.
        return _selectedUpfFiles;
    }

    @Override
    protected boolean doValidation() {
        // Cleared first so a successful earlier run cannot leave packages marked downloadable when
        // this run fails.
        _isSelectedUpfValid = false;
        String svcProvName = RegCustomdata.getInstance().getServiceProviderName();
        // The probe runs first, but its result only chooses which message to show when the matrix
        // or catalog is missing; no step is skipped because of it.
        boolean isCatalogReachable = _isCatalogServerReachable();
        /*
            1. check network
            2. check if there's FDF file to use
            3. check if there's ODFU service existing
            4. Get disk TLA and version information
            5. Get recommended Rev for TLA and verify it.
            6. Remove disks which already have the recommeded fw revision. If no disk left, return VD.
            7. Check whether there's Catalog file to use. If no catalog available, return VD.
            8. Find out possible firmware packages for firmware update
            9. Remove older packages and check NDU package information from array.
         */
        if (_fdfMatrixManager == null) {
            // Without a matrix no recommended revision can be looked up; the message tells a
            // reachable server that gave no matrix apart from having no network at all.
            if (isCatalogReachable) {
                _logger.error("Cannot get online FDF Matrix from Powerlink web service.");
                data = new ValidationData(false, false, MessageFormat.format(
                        _rscMgr.getString("INSTALL_UPDATE_OPTION_CANNOT_GET_UPDATE"),
                        svcProvName));
            } else {
                _logger.warning("Cannot connect Powerlink, and no FDF matrix is found on the storage system " +
                        "which is because either no ODFU package is installed or matrxi file is removed.");
                data = new ValidationData(false, false,
                        _rscMgr.getString("INSTALL_UPDATE_OPTION_LACK_NETWORK"));
            }
            return false;
        }
        if (_odfuService == null) {
            _logger.error("Empty ODFU service is passed in. Validator terminated.");
            data = new ValidationData(false, false,
                    _rscMgr.getString("INSTALL_UPDATE_OPTION_INTERNAL_ERROR"));
            return false;
        }
        // Fills _installedFwInfoList and _onArrayFwInfoList, which the recommendation and removal
        // steps read, so it must run before them.
        if (!_initExisitingFwInfos()) {
            _logger.error("Cannot get firmware information from array/disk.");
            data = new ValidationData(false, false,
                    _rscMgr.getString("INSTALL_UPDATE_OPTION_INTERNAL_ERROR"));
            return false;
        }
        List<CatalogFile.FirmwareRevInfo> recommendedFwInfo = _getRecommendFwInfo();
        // Empty means the matrix had no recommendation for any normalized TLA; the log lists the
        // TLAs as the disks reported them.
        if (recommendedFwInfo.isEmpty()) {
            List<String> tlas = new ArrayList<String>();
            for (CatalogFile.FirmwareRevInfo rev : _installedFwInfoList) {
                tlas.add(rev.getTLA());
            }
            _logger.info("Cannot found recommended information for TLA " + StringUtility.join(tlas, ","));
            data = new ValidationData(false, false,
                    _rscMgr.getString("INSTALL_UPDATE_OPTION_NO_UPDATE"));
            return false;
        }
        // Trims the list in place, leaving only recommended pairs that at least one disk still
        // lacks.
        _removeInstalledFwInfo(recommendedFwInfo);
        if (recommendedFwInfo.isEmpty()) {
            _logger.debug("All disks are running latest recommended firmware");
            // The wording depends on whether the matrix came online or from the storage system.
            if (_fdfMatrixManager.isOnlineMatrix()) {
                data = new ValidationData(false, false,
                        _rscMgr.getString("INSTALL_UPDATE_OPTION_NO_UPDATE"));
            } else { // matrix is not an online one
                data = new ValidationData(false, false,
                        _rscMgr.getString("INSTALL_UPDATE_OPTION_NO_UPDATE_LACK_UPDATE"));
            }
            // Returns true even though nothing will be downloaded; _isSelectedUpfValid stays
            // false, so getPackagesToDownload still throws.
            return true;
        }
        // The catalog is needed only once there is something to update, so its absence is checked
        // after the recommended list is known to be non-empty.
        if (_odfuCatalog == null) {
            if (!isCatalogReachable) {
                _logger.warning("Catalog Web Service is not reachable. Cannot get information related to recommended firmware file.");
            } else {
                _logger.error("Cannot get ODFU Catalog from Catalog web service");
            }
            data = new ValidationData(false, false,
                MessageFormat.format(
                            _rscMgr.getString("INSTALL_UPDATE_OPTION_CANNOT_GET_UPDATE"),
                            svcProvName));
            return false;
        }

        // Rebuilds _selectedUpfFiles from scratch; it stays empty when the catalog cannot be read
        // or no package contains a recommended pair.
        _findMatchedPackages(recommendedFwInfo);
        if (_selectedUpfFiles.isEmpty()) {
            _logger.warning("Cannot found package corresponding to " + StringUtility.join(recommendedFwInfo, ",")
                    + " in incomplete Catalog which is probabaly older than matrix");
            data = new ValidationData(false, false, MessageFormat.format(
                    _rscMgr.getString("INSTALL_UPDATE_OPTION_CANNOT_GET_UPDATE"),
                    svcProvName));
            return false;
        }

        // Leaves one package per package name, the newest by revision.
        _removeOldPackages();

        // Only the presence of NDU packages matters here; the returned array is not compared with
        // the selected packages.
        RuleHelper ruleHelper = RuleHelper.getInstance(_jevSubSystem.getNaviObject(), false);
        JEV_NDUSoftwarePackage[] navisphereNDUPkgs = ruleHelper.getServerPkgs(true);
        if (navisphereNDUPkgs == null || navisphereNDUPkgs.length == 0) {
            _logger.debug("Could not get NDU package infromation from array. Validator terminated.");
            data = new ValidationData(false, false, _rscMgr.getString("INSTALL_UPDATE_OPTION_INTERNAL_ERROR"));
            return false;
        }
        // The only place the flag becomes true.
        _isSelectedUpfValid = true;
        data = new ValidationData(false, true, _rscMgr.getString("INSTALL_UPDATE_OPTION_FROM_POWERLINK"));
        // The action command is set only on this success path.
        data.setActionCommand("InstallFromPowerlink");
        return true;
    }

    /**
     * Probes the catalog server by opening one GET connection and closing it; no response is read,
     * so the HTTP status plays no part and any completed connect counts as reachable.
     */
    private boolean _isCatalogServerReachable() {
        // Starts empty so the log messages still have a value if fetching the URL throws.
        String catalogSvrURL = "";
        try {
            catalogSvrURL = PowerlinkServices.getInstance().getCatalogServerURL();
            URL svrURL = new URL(catalogSvrURL);
            HttpURLConnection connection = null;
            // Any protocol other than http or https leaves connection null and is reported as
            // unreachable.
            String protocol = svrURL.getProtocol();
            if (protocol.equalsIgnoreCase("http")) {
                connection = (HttpURLConnection) svrURL.openConnection();
            } else if(protocol.equalsIgnoreCase("https")) {
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) svrURL.openConnection();
                // When no factory can be built, the connection keeps its default socket factory.
                SSLSocketFactory factory = _getSSLSocketFactory();
                if (factory != null) {
                    httpsURLConnection.setSSLSocketFactory(factory);
                }
                httpsURLConnection.setHostnameVerifier(new JNfxEMCHostnameVerifier());
                connection = httpsURLConnection;
            }

            if (connection == null) {
                _logger.warning("Cannot Open connection to " + catalogSvrURL);
                return false;
            }
            _setHeaderGroups(connection);
            connection.setRequestMethod("GET");
            // Redirects are not followed, so the probe only contacts the configured host.
            connection.setInstanceFollowRedirects(false);
            // Connect to the server to see if it's reachable.
            connection.connect();
            // Closed straight away because only the success of connect matters.
            connection.disconnect();
            return true;

        } catch (SocketTimeoutException ste) {
            // Timeouts get their own message; every other failure, such as a malformed URL or a
            // failed handshake, falls to the generic handler, and both paths return false.
            _logger.warning("Cannot connect to Catalog server " + catalogSvrURL + " because " + ste.getMessage());
        } catch (Exception ex) {
            _logger.warning("Failed to connect Catalog server " + (catalogSvrURL != null ? catalogSvrURL : "empty") + " because " + ex.getMessage());
        }
        return false;
    }

    /**
     * Builds two lists of distinct TLA/revision pairs: one from what the disks run and one from
     * the firmware files the service reports on the array. A set collapses equal pairs, so many
     * disks of one model and revision give one entry.
     */
    private boolean _initExisitingFwInfos() {
        Set<CatalogFile.FirmwareRevInfo> installedFwSet = new HashSet<CatalogFile.FirmwareRevInfo>();
        try {
            for (DiskInfo disk : _odfuService.getDFUDisks().getAllDisks()) {
                installedFwSet.add(new CatalogFile.FirmwareRevInfo(disk.getTLA(), disk.getRevision()));
            }
        } catch (Exception e) {
            _logger.error("Exception while getting disk TLA/Rev:" + e.getMessage());
            return false;
        }
        // Drops the pair for disks that report both TLA and revision as empty; a pair with only
        // one empty part stays.
        installedFwSet.remove(new CatalogFile.FirmwareRevInfo("", ""));
        if (installedFwSet.isEmpty()) {
            _logger.error("No valid TLA/Revision is found for the disks");
            return false;
        }
        // Copied out before the set is cleared and reused for the second collection.
        _installedFwInfoList = new ArrayList<CatalogFile.FirmwareRevInfo>(installedFwSet);
        installedFwSet.clear();

        try {
            // Only ODFUException is caught here; any other exception propagates out of
            // doValidation.
            List<FirmwareFileInfo> odfuFileInfoList = _odfuService.getAvailableFirmwareFilesInfo();
            for (FirmwareFileInfo fileInfo : odfuFileInfoList) {
                installedFwSet.add(new CatalogFile.FirmwareRevInfo(fileInfo.getTLA(), fileInfo.getRevision()));
            }
        } catch (ODFUException e) {
            _logger.error("Error while getting disk firmware information from array.");
            return false;
        }
        _onArrayFwInfoList = new ArrayList<CatalogFile.FirmwareRevInfo>(installedFwSet);
        return true;
    }

    /**
     * Looks up recommended revisions once per distinct normalized TLA and pairs each revision with
     * that normalized TLA, so a TLA with two recommended revisions gives two entries.
     */
    private List<CatalogFile.FirmwareRevInfo> _getRecommendFwInfo() {
        Set<String> normalizedTLASet = new HashSet<String>();
        for (CatalogFile.FirmwareRevInfo fwRevInfo : _installedFwInfoList) {
            normalizedTLASet.add(DiskFirmwareFileHelper.getNormalizedTla(fwRevInfo.getTLA()));
        }
        // A TLA that normalizes to empty is not looked up.
        normalizedTLASet.remove("");
        List<CatalogFile.FirmwareRevInfo> recommendedRevList = new ArrayList<CatalogFile.FirmwareRevInfo>();
        for (String tla : normalizedTLASet) {
            Vector<String> recommendedRevs = _fdfMatrixManager.getRecommendedRevForTLA(tla);
            if (!recommendedRevs.isEmpty()) {
                for(String fw: recommendedRevs) {
                    recommendedRevList.add(new CatalogFile.FirmwareRevInfo(tla, fw));
                }
            } else {
                _logger.info("No recommeded revision found for TLA " + tla);
            }
        }
        return recommendedRevList;
    }

    /**
     * Removes in place every recommended pair no disk still needs; a disk needs it when its TLA
     * starts with the pair's TLA and its revision differs. Example: recommended (T1, B) with
     * installed (T1-X, A) and (T1-Y, B) is kept because the first disk differs; with only (T1-Y,
     * B) it is removed. A pair whose TLA prefixes no installed TLA is removed too.
     */
    private void _removeInstalledFwInfo(List<CatalogFile.FirmwareRevInfo> recommendedRevList) {
        // An explicit iterator lets entries be removed safely during the walk.
        Iterator<CatalogFile.FirmwareRevInfo> it = recommendedRevList.iterator();
        while (it.hasNext()) {
            CatalogFile.FirmwareRevInfo tranferredFwInfo = it.next();
            boolean isImageNeeded = false;
            for (CatalogFile.FirmwareRevInfo installedFwInfo : _installedFwInfoList) {
                if (installedFwInfo.getTLA().startsWith(tranferredFwInfo.getTLA())
                        && !installedFwInfo.getRevision().equals(tranferredFwInfo.getRevision())) {
                    isImageNeeded = true;
                    break;
                }
            }

            // Reached when every disk with a matching TLA already runs this revision, or no disk
            // matches at all.
            if (!isImageNeeded) { // installed revision matches the transferred one
                it.remove();
            }
        }
    }

    /**
     * Removes from the given list each pair also found among the array's firmware files;
     * List.remove drops one matching occurrence per call.
     */
    private void _removeOnArrayFwFileInfo(List<CatalogFile.FirmwareRevInfo> fwRevList) {
        for (CatalogFile.FirmwareRevInfo onArrayFileInfo : _onArrayFwInfoList) {
            fwRevList.remove(onArrayFileInfo);
        }
    }

    /**
     * Returns the CatalogFile objects held by the direct children of the catalog's disk firmware
     * download node, skipping children with other user objects; returns null when an exception or
     * a null node leaves nothing to read.
     */
    private List<CatalogFile> _getFirmwarePackagesFromCatalog() {
        CatalogNode downloadNode = null;
        try {
            downloadNode = _odfuCatalog.getDiskFirmwareDownloadList();
        } catch (CatalogException e) {
            _logger.error("Exception occured while firmware package information from Catalog:" + e.getMessage());
        } catch (Exception e) {
            _logger.error("Exception occured while firmware package information from Catalog:" + e.getMessage());
        }

        if (downloadNode == null) {
            _logger.error("Failed to get firmware package information from Catalog");
            return null;
        }
        List<CatalogFile> packages = new ArrayList<CatalogFile>();
        for (int i = 0, max = downloadNode.getChildCount(); i < max; i++) {
            CatalogNode node = (CatalogNode)downloadNode.getChildAt(i);
            Object obj = node.getUserObject();
            if (obj instanceof CatalogFile) {
                packages.add((CatalogFile)obj);
            }
        }
        return packages;
    }

    /**
     * Selects each catalog package whose firmware list contains at least one recommended pair; the
     * break adds a package once even if it holds several. If the catalog cannot be read the list
     * stays empty, which doValidation reports.
     */
    private void _findMatchedPackages(List<CatalogFile.FirmwareRevInfo> recommendedFwInfo) {
         _selectedUpfFiles = new ArrayList<CatalogFile>();
         List<CatalogFile> packages = _getFirmwarePackagesFromCatalog();

        if (packages == null) {
            _logger.error("No valid ODFU package entry in ODFU Catalog");
            return;
        }
        // see if any packages in Catalog includes recommended firmware
        for(CatalogFile file: packages) {
            List<CatalogFile.FirmwareRevInfo> upfFwList = file.getFirmwareRevInfos();
            // A package without a firmware list is skipped with a warning instead of failing the
            // whole search.
            if (upfFwList == null) {
                String displayedPkgName = file.getName() == null ? "no named package" : file.getName();
                _logger.warning("Invalid TLA number for " + displayedPkgName + ". Ignored it..");
                continue;
            }
            for(CatalogFile.FirmwareRevInfo recommededFw: recommendedFwInfo) {
                if (upfFwList.contains(recommededFw)) {
                    _selectedUpfFiles.add(file);
                    break;
                }
            }
        }
    }

    /**
     * Builds a rule from the old revision, so an old revision X gives ">X", and asks
     * RevisionChecker whether the new revision satisfies it.
     */
    private boolean _isNewerODFUPackage(CatalogFile newPkgFile, CatalogFile oldPkgFile) {
        String newPkgRevision = newPkgFile.getRevision();
        String oldPkgRevision = oldPkgFile.getRevision();
        return RevisionChecker.isRevSupported(newPkgRevision, ">" + oldPkgRevision);
    }

    /**
     * For each package name keeps the package _isNewerODFUPackage judges newest; a later entry
     * that is not newer leaves the earlier one in place. The result follows HashMap order, not
     * catalog order.
     */
    private void _removeOldPackages() {
        Map<String, CatalogFile> selectedPkgFiles = new HashMap<String, CatalogFile>();
        for (CatalogFile file : _selectedUpfFiles) {
            String pkgName = file.getPackageName();
            if (selectedPkgFiles.containsKey(pkgName)) {
                CatalogFile oldFile = selectedPkgFiles.get(pkgName);
                if (_isNewerODFUPackage(file, oldFile)) {
                    selectedPkgFiles.remove(pkgName);
                    selectedPkgFiles.put(pkgName, file);
                }
            } else {
                selectedPkgFiles.put(pkgName, file);
            }
        }
        // The same list object is emptied and refilled, so any reference to it sees the pruned
        // contents.
        _selectedUpfFiles.clear();
        _selectedUpfFiles.addAll(selectedPkgFiles.values());
    }

    /**
     * Moves out of _selectedUpfFiles each package whose name matches, ignoring case, and whose
     * revision equals exactly a package reported by the array, and returns the moved packages. The
     * walk runs backward so removing by index does not shift entries not yet visited.
     */
    private List<CatalogFile> _removeUnInstallablePackages(JEV_NDUSoftwarePackage[] installedPackagesFromArray) {
        List<CatalogFile> unInstallablePackages = new ArrayList<CatalogFile>();
        for(int i=_selectedUpfFiles.size()-1;i>=0;i--) {
            CatalogFile file = _selectedUpfFiles.get(i);
            boolean isInstalled = false;
            for (JEV_NDUSoftwarePackage pkg1 : installedPackagesFromArray) {
                String thisPkgName = null;
                String thisPkgRevision = null;
                try {
                    thisPkgName = pkg1.Name();
                    thisPkgRevision = pkg1.Revision();
                } catch(Exception e) {
                    _logger.error("Failed to package name from arary: " + e.getMessage());
                    // A package whose name or revision cannot be read is skipped and the scan goes
                    // on.
                    continue;
                }
                if (file.getPackageName().equalsIgnoreCase(thisPkgName)) {
                    // A matching name with a null revision never counts as installed.
                    if (thisPkgRevision == null) {
                        _logger.error("Null value is got for package revision");
                    } else if(thisPkgRevision.equals(file.getRevision())) {
                        isInstalled = true;
                        break;
                    }
                }
            }
            if (isInstalled) {
                unInstallablePackages.add(file);
                _selectedUpfFiles.remove(i);
            }
        }
        return unInstallablePackages;
    }

    /**
     * Builds a TLS socket factory; passing null to init selects the default key managers, trust
     * managers and random source. Returns null when no TLS context is available.
     */
    private SSLSocketFactory _getSSLSocketFactory() {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
        } catch(NoSuchAlgorithmException e) {
            _logger.warning("Cannot get SSLContext instance:" + e.getMessage());
        }
        if (sslContext == null) {
            return null;
        }
        try {
            // default trust managers verify the server certificate
            sslContext.init(null, null, null);
        } catch(KeyManagementException kme) {
            _logger.warning("Failed to init SSLContext: " + kme.getMessage());
        }
        return sslContext.getSocketFactory();
    }

    /**
     * Adds fixed headers to the probe request, taking Host from the connection's URL.
     */
    private void _setHeaderGroups(HttpURLConnection connection) {
        connection.addRequestProperty("Accept-Charset", "ISO-8859-1,utf-8;q=0.7,*;q=0.7");
        connection.addRequestProperty("Host", connection.getURL().getHost());
        connection.addRequestProperty("Proxy-Connection", "Keep-Alive");
        connection.addRequestProperty("User-Agent", "sun.net.www.protocol.http.HttpURLConnection.userAgent");
        connection.addRequestProperty("Content-Type", "text/xml; charset=utf-8");
    }


    /**
     * Resource bundle that supplies every user-facing message in doValidation.
     */
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("ODFUWizard");
    private JEV_Subsystem _jevSubSystem;
    private ICatalog _odfuCatalog;
    private FDFMatrixManager _fdfMatrixManager;
    private AbstractService _odfuService;
    private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(IntelligentUpdateValidator.class);
    /**
     * Package-private; written only by doValidation and read by getPackagesToDownload.
     */
    boolean _isSelectedUpfValid = false;
    /**
     * Distinct disk TLA/revision pairs from _initExisitingFwInfos, read when looking up and
     * trimming recommendations.
     */
    private List<CatalogFile.FirmwareRevInfo> _installedFwInfoList = new ArrayList<CatalogFile.FirmwareRevInfo>();
    /**
     * Distinct TLA/revision pairs of firmware files the service reports on the array.
     */
    private List<CatalogFile.FirmwareRevInfo> _onArrayFwInfoList = new ArrayList<CatalogFile.FirmwareRevInfo>();
    /**
     * Null until doValidation reaches package matching; the flag check in getPackagesToDownload
     * keeps callers from seeing it before a successful run.
     */
    private List<CatalogFile> _selectedUpfFiles;
}
