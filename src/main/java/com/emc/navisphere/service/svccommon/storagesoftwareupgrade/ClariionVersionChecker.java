/*
 * Checks whether newer software is offered for the storage system in the current scope and
 * prepares a download wizard for it. checkVersion binds a DownloadGuiHandler to a fresh
 * PlanningWizardData and loads the catalog through it. It then reads the system's StorageInfo and
 * compares the installed release and build with the catalog's latest ones, filling a
 * VersionCheckResult. On success it keeps the wizard data in the inherited wizData field, which
 * showWizard casts back and reuses, so showWizard needs an earlier successful checkVersion.
 */
package com.emc.navisphere.service.svccommon.storagesoftwareupgrade;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxStateMachine;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.plugins.siw.PlanningWizard.PlanningWizard;
import com.emc.navisphere.gui.plugins.siw.PlanningWizard.PlanningWizardData;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.Catalog;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.ICatalog;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.StorageInfo;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.SwRelease;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.DownloadGuiHandler;
import com.emc.services.scopeservice.IFxScope;

import java.util.ArrayList;
import java.util.List;

public class ClariionVersionChecker extends StorageVersionChecker {

    public ClariionVersionChecker(IFxScope scope) {
        super(scope);
    }

    @Override
    public VersionCheckResult checkVersion() {
        VersionCheckResult result = new VersionCheckResult();
        result.setChecker(this);
        // The wizard data is built for the block scope derived from the current scope, and the
        // task selection limits the wizard to downloading.
        PlanningWizardData wizData = new PlanningWizardData(ScopeUtility.getBlockScope(currentScope), 4);
        wizData.setTaskSelection("DownloadOnly");
        DownloadGuiHandler downloadHandler = new DownloadGuiHandler(wizData);

        // If the catalog cannot be loaded, the check ends at once with only the error message set,
        // and the latest release and patch lists stay unset.
        try {
            downloadHandler.getDataManager().loadCatalog();
        } catch (Exception e) {
            _logger.error("Cannot load the catalog");
            result.setErrorMessage(resource.failedToDownloadCatalog());
            return result;
        }

        downloadHandler.setWizardSelectsMode(true);
        downloadHandler.setCatalogPreloadedMode(true);

        downloadHandler.updateDisplay();
        StorageInfo storageObject = downloadHandler.getStorageInfo();

        // A null StorageInfo is reported as an unsupported system, before any catalog lookup that
        // would need its model.
        if (storageObject == null) {
            _logger.error("storage info is null. ");
            result.setErrorMessage(resource.getCurrentStorageIsNotSupport());
            return result;
        }

        // The model check runs only when the catalog is the concrete Catalog type; other ICatalog
        // implementations go straight to the version lookups.
        ICatalog catalog = downloadHandler.getDataManager().getCatalog();
        if ((catalog instanceof Catalog) && (!((Catalog) catalog).isModelSupportedInCatalog(storageObject.getHwModel()))) {
            _logger.error("Current model is not supported in Clariion catalog!");
            result.setErrorMessage(resource.noBundleInfoInCatalog());
            return result;
        }

        // The latest release is looked up across the whole hardware model, but the latest patch
        // only within the installed release's minor version. Each becomes "" when nothing newer
        // exists and is wrapped in a one-element list, so both result lists hold exactly one
        // entry, which may be "".
        SwRelease latestReleaseVersion = catalog.getLatestReleaseSoftware(storageObject.getHwModel());
        SwRelease latestPatchVersion = catalog.getLatestBuildSoftware(storageObject.getHwModel(), storageObject.getSwRelease().getMinor());
        String latestRelease = _getLatestRelease(storageObject, latestReleaseVersion);
        String latestPatch = _getLatestBuild(storageObject, latestPatchVersion);
        List<String> newRelease = new ArrayList<String>();
        List<String> newPatch = new ArrayList<String>();
        newRelease.add(latestRelease);
        newPatch.add(latestPatch);
        result.setLatestRelease(newRelease);
        result.setLatestPatch(newPatch);

        // The handler is attached to the wizard data and kept on this checker, so showWizard
        // reuses the same handler and its loaded catalog.
        wizData.setDownloadGuiHandler(downloadHandler);
        this.wizData = wizData;
        result.setWizData(wizData);

        return result;
    }

    @Override
    public void showWizard() {
        // The cast requires checkVersion to have stored a PlanningWizardData. Resetting the state
        // machine and naming SelectionStep as the first step makes every call start at the
        // selection step, even if the wizard was shown before.
        PlanningWizardData wizData = (PlanningWizardData) this.wizData;
        wizData.resetStateMachine();
        ((JNfxStateMachine) (Object) wizData.getStateMachine()).setFirstStepParam("id", "SelectionStep");
        PlanningWizard wizard = new PlanningWizard(wizData);
        wizData.setWizardObject(wizard);

        // A failure to open the window is logged and shown as an internal error dialog rather than
        // passed to the caller.
        try {
            wizard.showModelessWindow(null, null, false);
        } catch (Exception e) {
            _logger.error("Failed show download Wizard Dialog!");
            JNfxMessageBox.showInternalErrorMessage(resource.getInternalErrorMessage());
            return;
        }
    }

    /**
     * Returns the catalog release's text only when the installed minor value compares strictly
     * below the catalog's. An equal or later installed value, or a null catalog release, gives "".
     */
    private String _getLatestRelease(StorageInfo storageObject, SwRelease releases) {
        if (releases != null) {
            if (storageObject.getSwRelease().getMinor().compareTo(releases.getMinor()) < 0) {
                return releases.toString();
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Builds are compared as integers: installed build 10 against catalog build 12 returns the
     * catalog patch, while 12 against 12, or 13 against 12, returns "". An empty installed build
     * reports the catalog patch without comparing. In that branch a null catalog patch, or a
     * non-numeric build in either branch, ends in the catch and returns "".
     */
    private String _getLatestBuild(StorageInfo storageObject, SwRelease patches) {
        try {
            // compare the patch/build value first
            if (!storageObject.isBuildEmpty()) {
                if (patches == null) {
                    return "";
                } else {
                    if (Integer.parseInt(storageObject.getSwRelease().getBuild()) >= Integer.parseInt(patches.getBuild())) {
                        return "";
                    } else {
                        return patches.toString();
                    }
                }
            } else {
                return patches.toString();
            }
        } catch (Exception e) {
            _logger.error("parseInt error.");
            return "";
        }
    }

}
