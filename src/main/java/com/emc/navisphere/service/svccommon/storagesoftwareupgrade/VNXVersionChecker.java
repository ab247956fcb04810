/*
 * Checks a scope against the release catalog and prepares data for the download wizard.
 * checkVersion fills the wizard data in order: release manager, tool files, model types, then a
 * switch on the revision status. Any failure along the way returns at once with only an error
 * message and the checker set on the result. Only the default case of the switch stores the
 * release and patch lists and saves the wizard data on both the result and the checker. showWizard
 * needs that saved data, so it can only be used after such a check.
 */
package com.emc.navisphere.service.svccommon.storagesoftwareupgrade;

import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxStateMachine;
import com.emc.navisphere.gui.plugins.siw.culham.CulhamSubsystem;
import com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.CulhamDownloadUtility;
import com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.CulhamDownloadWizard;
import com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.CulhamDownloadWizardData;
import com.emc.navisphere.gui.plugins.siw.culham.ICulhamScope;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.CulhamReleaseManager;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogException;
import com.emc.navisphere.gui.plugins.siw.vnxcatalog.VNXCatalogFormatException;
import com.emc.services.scopeservice.IFxScope;

import java.util.List;

public class VNXVersionChecker extends StorageVersionChecker {
   public VNXVersionChecker(IFxScope scope) {
      super(scope);
   }

   public VersionCheckResult checkVersion() {
      VersionCheckResult result = new VersionCheckResult();
      // The result always carries its checker, even when the check fails early, so a caller can
      // reach showWizard through it.
      result.setChecker(this);
      CulhamDownloadWizardData wizData = new CulhamDownloadWizardData(this.currentScope);

      CulhamReleaseManager culhamReleaseManager;
      // Catalog format problems are logged and reported with the parse-failure text. An
      // IllegalStateException is reported with the download-failure text and is not logged.
      try {
         culhamReleaseManager = CulhamDownloadUtility.getCulhamReleaseManager();
         wizData.setCulhamReleaseManager(culhamReleaseManager);
      } catch (VNXCatalogFormatException e) {
         this._logger.exception(e);
         result.setErrorMessage(this.resource.failedToParseCatalog());
         return result;
      } catch (IllegalStateException e) {
         result.setErrorMessage(this.resource.failedToDownloadCatalog());
         return result;
      }

      // CatalogException is caught before the general Exception, so parse failures get the parse
      // text and every other failure gets the download text.
      try {
         wizData.setToolFiles(CulhamDownloadUtility.getToolFiles());
      } catch (CatalogException e) {
         this._logger.exception(e);
         result.setErrorMessage(this.resource.failedToParseCatalog());
         return result;
      } catch (Exception e) {
         this._logger.exception(e);
         result.setErrorMessage(this.resource.failedToDownloadCatalog());
         return result;
      }

      wizData.setModelTypes(CulhamDownloadUtility.getVNXModelType());
      // Each named status returns early with its own error text. The widget turns the
      // REVISION_NOT_READY text into LOADING instead of ERROR, and that case is logged only as a
      // warning.
      switch (CulhamDownloadUtility.getRevisionStatus(this.currentScope)) {
         case REVISION_NOT_VNX:
            result.setErrorMessage(this.resource.revisionStatusNotVNX());
            this._logger.error("Current scope " + this.currentScope.getScopeUniqueID() + " is not VNX");
            return result;
         case REVISION_NOT_READY:
            result.setErrorMessage(this.resource.revisionStatusNotReady());
            this._logger.warning("Revision is not ready for " + this.currentScope.getScopeUniqueID());
            return result;
         case REVISION_DEGRADED_FILE_MISSING:
            result.setErrorMessage(this.resource.revisionStatusFileMissing());
            this._logger.error(this.currentScope.getScopeUniqueID() + " is in degrade mode, file info is missing");
            return result;
         case REVISION_DEGRADED_BLOCK_MISSING:
            result.setErrorMessage(this.resource.revisionStatusBlockMissing());
            this._logger.error(this.currentScope.getScopeUniqueID() + " is in degrade mode, block info is missing");
            return result;
         default:
            // Reached for every status not listed above. The scope is wrapped so the hardware
            // model and the revision can be read from it.
            ICulhamScope culhamScope = new CulhamSubsystem(this.currentScope);
            wizData.setCulhamScope(culhamScope);
            String hardwareModel = culhamScope.getHardwareModel();
            wizData.setHardwareModel(hardwareModel);
            CulhamDownloadWizardData.SoftwareRevision softwareRevision = CulhamDownloadUtility.getSoftwareRevision(culhamScope);
            wizData.setSoftwareRevision(softwareRevision);
            String flareMajor = softwareRevision.getFlareMajor();
            this._logger.info("hardwareModel:[" + hardwareModel + "] flareMajor:[" + flareMajor + "]");
            int flarePatch = softwareRevision.getFlarePatch();
            String dartMajor = softwareRevision.getDartMajor();
            int dartPatch3rd = softwareRevision.getDartPatch3rd();
            int dartPatch4th = softwareRevision.getDartPatch4th();
            // Full releases are filtered by hardware model. Patch releases are looked up from the
            // installed revision numbers alone.
            List latest = culhamReleaseManager.getAllGreaterReleases(hardwareModel, flareMajor, flarePatch, dartMajor, dartPatch3rd, dartPatch4th);
            List latestPatch = culhamReleaseManager.getPatchGreaterReleases(flareMajor, flarePatch, dartMajor, dartPatch3rd, dartPatch4th);
            result.setLatestRelease(latest);
            result.setLatestPatch(latestPatch);
            // The only place the checker's own wizData is set, so an earlier failed check leaves
            // it unset.
            this.wizData = wizData;
            result.setWizData(wizData);
            return result;
      }
   }

   public void showWizard() {
      // The state machine is reset and pointed at PreSelectionStep, so each opening starts from
      // the first step even if an earlier wizard ran on the same data.
      this.wizData.resetStateMachine();
      ((JNfxStateMachine)(Object)this.wizData.getStateMachine()).setFirstStepParam("id", "PreSelectionStep");
      CulhamDownloadWizard wizard = new CulhamDownloadWizard((CulhamDownloadWizardData)this.wizData);

      try {
         // Errors from opening the window are logged and not passed to the caller.
         wizard.showModelessWindow(null, null);
      } catch (Exception e) {
         this._logger.exception(e);
      }

   }
}
