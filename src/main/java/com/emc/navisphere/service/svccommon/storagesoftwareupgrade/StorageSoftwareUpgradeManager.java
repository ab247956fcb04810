/*
 * Chooses a version checker from the scope's SCOPE_TYPE property, runs it, and turns the latest
 * release or patch lists in its result into a version string for notification. checkVersion sends
 * VNX, Celerra (through a service lookup) and CLARiiON scopes to their checkers, and reports any
 * other type or any exception as an ERROR result. getNotifyVersion prefers the latest release over
 * the latest patch. For merged scopes it uses a block-only flag to decide whether the file
 * revision is appended.
 */
package com.emc.navisphere.service.svccommon.storagesoftwareupgrade;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.gui.interfaces.ICUTConnectionService;
import com.emc.navisphere.gui.plugins.siw.culham.CulhamSubsystem;
import com.emc.navisphere.gui.plugins.siw.culham.ICulhamScope;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.BundleRelease;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.services.scopeservice.IFxScope;

import java.util.List;

public class StorageSoftwareUpgradeManager extends AutoNotifyUpgradeManager {
    /**
     * This flag and the two below gate getNotifyVersion; all start true and nothing in this class
     * assigns them.
     */
    private boolean _isNotifyEnable = true;

    private boolean _isLatestVersionEnable = true;

    private boolean _isLatestPatchEnable = true;

    public StorageSoftwareUpgradeManager() {
        super();
        // Assigns the inherited logger after super() so that it is bound to this instance.
        _logger = FxCoreLogManager.getCoreLogger(this);
    }
    
    @Override
    public VersionCheckResult checkVersion(IFxScope currentScope) {
        VersionCheckResult verCheckResult = new VersionCheckResult();

        try{
            StorageVersionChecker versionChecker = null;
            String scopeType = (String) currentScope
                    .getPropertyValue("SCOPE_TYPE");
            // Comparisons ignore case, and a null SCOPE_TYPE matches none of them, so it falls to
            // the ERROR branch.
            if ("VNX".equalsIgnoreCase(scopeType)) {
                versionChecker = new VNXVersionChecker(currentScope);
            } else if ("Celerra"
                    .equalsIgnoreCase(scopeType)) {
                ICUTConnectionService cutService = (ICUTConnectionService) FxServiceFactory
                        .getService("CUTConnectionService");
                // The Celerra checker comes from a looked-up service; a failed lookup or cast
                // throws and is turned into an ERROR result by the catch below.
                versionChecker = (StorageVersionChecker) cutService
                        .getStorageVersionChecker(currentScope);
            } else if ("CLARiiON"
                    .equalsIgnoreCase(scopeType)) {
                versionChecker = new ClariionVersionChecker(currentScope);
            } else {
               verCheckResult.setStatus(VersionCheckResult.CHECK_STATUS.ERROR);
               verCheckResult.setErrorMessage("Cannot detect System Type.");
               return verCheckResult;
            }
            // The checker's own result replaces the empty one created above.
            verCheckResult = versionChecker.checkVersion();
        } catch (Exception e) {
             // On any exception a log entry is written and the result is marked as ERROR.
             _logger.error("StorageSoftwareUpgradeService checkVersion error, message is "
                          + e.getMessage());
             verCheckResult = new VersionCheckResult();
             verCheckResult.setStatus(VersionCheckResult.CHECK_STATUS.ERROR);
             verCheckResult.setErrorMessage("Cannot check the system version.");
        }

        return verCheckResult;
    }

    @Override
    public String getNotifyVersion(IFxScope currentScope, VersionCheckResult result) {
        String latestRelease = "";
        String latestPatch = "";
        // Scopes that are not merged are always treated as block only, so only the block revision
        // is reported for them.
        boolean isBlockOnly = true;
        
        if(currentScope instanceof IMergedScope) {
            // A merged scope may also carry file software
            ICulhamScope iCulhamScope = new CulhamSubsystem(currentScope);
            isBlockOnly = iCulhamScope.isBlockOnlySystem();
        }
        
        if (_isNotifyEnable == true) {
            if (_isLatestPatchEnable) {
                latestPatch = _getVersionString(result.getLatestPatch(), isBlockOnly);
            }

            if (_isLatestVersionEnable) {
                latestRelease = _getVersionString(result.getLatestRelease(), isBlockOnly);
            }
        }

        // A non-empty release wins; if the release list was null or empty, the patch string is
        // returned, and it may itself be empty.
        if (latestRelease != null && !latestRelease.isEmpty()) {
            return latestRelease;
        } else {
            return latestPatch;
        }
    }

    /**
     * Only the first element is inspected: a BundleRelease list is formatted from its first entry,
     * a String list returns its first string, and any other element type yields an empty string.
     */
    private String _getVersionString(List verList, boolean isBlockOnly) {
        String result = "";

        if (verList == null || verList.isEmpty()) {
            return result;
        }

        if (verList.get(0) instanceof BundleRelease) {
            result = _bundleReleaseListToString(isBlockOnly, verList);
        } else if (verList.get(0) instanceof String) {
            result = (String)verList.get(0);
        }

        return result;
    }

    /**
     * isSGLUN receives the block-only flag; for block revision B and file revision F, a system
     * that is not block-only gives "B/F", and a block-only one gives just "B".
     */
    private String _bundleReleaseListToString(boolean isSGLUN, List<BundleRelease> bundleReleaseList) {
        String result = "";
       
        String blockVersion = bundleReleaseList.get(0).getBlockRevision();
        
        if(isSGLUN == true) {
            result = blockVersion;
        }else {
            result = blockVersion + "/" + bundleReleaseList.get(0).getFileRevision();
        }
        
        return result;
    }

    @Override
    protected String getServiceName() {
        // The superclass gets the service name and widget ID through these two overrides.
        return STORAGE_SOFTWARE_UPGRADE_SERVICE;
    }

    @Override
    protected String getWidgetID() {
        return STORAGE_SOFTWARE_UPGRADE_WIDGET_ID;
    }

    public static final String STORAGE_SOFTWARE_UPGRADE_SERVICE = 
                                    "StorageSoftwareUpgradeService";

    public static final String STORAGE_SOFTWARE_UPGRADE_WIDGET_ID =
                                    "STORAGE_SOFTWARE_UPGRADE_STATUS";
}
