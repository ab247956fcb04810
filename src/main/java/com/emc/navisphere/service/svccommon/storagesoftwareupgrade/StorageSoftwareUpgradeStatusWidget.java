/*
 * Keeps a per-scope record of installed software versions in step with the live scope, and turns
 * the upgrade manager's notification version into a status and the texts shown to the user. Scopes
 * for which isCulhamScope is true are tracked by two versions, block and file, each read from the
 * first sub-scope of that type. Other scopes are tracked by their own SCOPE_SW_REVISION property.
 * refreshScopeVersionInfo seeds a ScopeVersionInfo, and isDifferentSoftwareVersion compares the
 * live values against it and writes back any value that changed, so each change is reported once.
 * Package-private setters let the manager, result and resources be replaced.
 */
package com.emc.navisphere.service.svccommon.storagesoftwareupgrade;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.services.scopeservice.IFxScope;

import org.w3c.dom.Node;

public class StorageSoftwareUpgradeStatusWidget extends AutoNotifyUpgradeStatusWidget {
   /**
    * Holds the same text that getWidgetName returns.
    */
   public static final String STORAGE_SOFTWARE_UPGRADE_WIDGET = "StoragewareUpgradeStatusWidget";

   public StorageSoftwareUpgradeStatusWidget(Node node) {
      super(node);
      // Replaces whatever resources the base constructor set with the storage upgrade singleton,
      // because updateResultStatusAndMessage casts _resource to StorageSoftwareUpgradeResources.
      _resource = StorageSoftwareUpgradeResources.getInstance();
   }

   public void initialize() {
      // The logger and the manager are assigned before the base initialize runs, so both are set
      // by the time it starts.
      this._coreLogger = FxCoreLogManager.getCoreLogger(this);
      this._updateMgr = (StorageSoftwareUpgradeManager)FxServiceFactory.getService("StorageSoftwareUpgradeService");
      super.initialize();
   }

   /**
    * A missing revision is stored as an empty string rather than null, so later equals comparisons
    * always have a non-null live value.
    */
   protected void refreshScopeVersionInfo(IFxScope unifiedScope, ScopeVersionInfo scopeVersInfo) {
      if (ScopeUtility.isCulhamScope(unifiedScope)) {
         IMergedScope rootScope = (IMergedScope)unifiedScope;
         String blockVersion = this.fetchBlockVersion(rootScope);
         String fileVersion = this.fetchFileVersion(rootScope);
         scopeVersInfo.setBlockVersion(blockVersion);
         scopeVersInfo.setFileVersion(fileVersion);
      } else {
         Object revisionValue = unifiedScope.getPropertyValue("SCOPE_SW_REVISION");
         String revision = "";
         if (null != revisionValue) {
            revision = revisionValue.toString();
         }

         scopeVersInfo.setSoftwareVersion(revision);
      }

   }

   /**
    * Both version checks always run, with no early return, so one call refreshes block and file
    * together. For example, stored block "A" and file "B" against live block "A" and file "C"
    * returns true and updates only the file version.
    */
   protected boolean isDifferentSoftwareVersion(IFxScope unifiedScope, ScopeVersionInfo scopeVersInfo) {
      boolean rc = false;
      if (ScopeUtility.isCulhamScope(unifiedScope)) {
         IMergedScope rootScope = (IMergedScope)unifiedScope;
         String blockVersion = scopeVersInfo.getBlockVersion();
         String fileVersion = scopeVersInfo.getFileVersion();
         String currentBlockVersion = this.fetchBlockVersion(rootScope);
         String currentFileVersion = this.fetchFileVersion(rootScope);
         // The live value is never null because the fetch methods return "" instead, so equals is
         // safe. A stored null counts as a change.
         if (!currentBlockVersion.equals(blockVersion)) {
            rc = true;
            scopeVersInfo.setBlockVersion(currentBlockVersion);
         }

         if (!currentFileVersion.equals(fileVersion)) {
            rc = true;
            scopeVersInfo.setFileVersion(currentFileVersion);
         }
      } else {
         Object currentRevision = unifiedScope.getPropertyValue("SCOPE_SW_REVISION");
         String currentSWVersion = "";
         if (null != currentRevision) {
            currentSWVersion = currentRevision.toString();
         }

         if (!currentSWVersion.equals(scopeVersInfo.getSoftwareVersion())) {
            rc = true;
            scopeVersInfo.setSoftwareVersion(currentSWVersion);
         }
      }

      return rc;
   }

   /**
    * Only the first FILE sub-scope is read. A null or empty array gives "", the same value as a
    * missing revision property.
    */
   String fetchFileVersion(IMergedScope rootScope) {
      IFxScope[] nasScopes = rootScope.getScopesOfType(IMergedScopeConnection.NodeType.FILE);
      if (nasScopes == null) {
         return "";
      } else if (nasScopes.length == 0) {
         return "";
      } else {
         Object revisionValue2 = nasScopes[0].getPropertyValue("SCOPE_SW_REVISION");
         return revisionValue2 == null ? "" : revisionValue2.toString();
      }
   }

   String fetchBlockVersion(IMergedScope rootScope) {
      IFxScope[] blockScopes = rootScope.getScopesOfType(IMergedScopeConnection.NodeType.BLOCK);
      if (blockScopes == null) {
         return "";
      } else if (blockScopes.length == 0) {
         return "";
      } else {
         Object revisionValue1 = blockScopes[0].getPropertyValue("SCOPE_SW_REVISION");
         return revisionValue1 == null ? "" : revisionValue1.toString();
      }
   }

   /**
    * The status is set in three steps, and each later step overrides the earlier ones. First the
    * notification version chooses between new software and none. Then any non-empty error message
    * forces ERROR. Finally, the not-ready text forces LOADING, so a result whose error is
    * revisionStatusNotReady ends as LOADING, not ERROR.
    */
   protected synchronized void updateResultStatusAndMessage(IFxScope scope, VersionCheckResult result) {
      String latest = this._updateMgr.getNotifyVersion(scope, result);
      String scopeUnqiueId;
      // Both a null and an empty notification version mean that no newer software exists.
      if (latest == null || latest.equals("")) {
         result.setStatus(VersionCheckResult.CHECK_STATUS.NO_NEW_SOFTWARE);
         result.setToolTipMessage(((StorageSoftwareUpgradeResources)this._resource).noNewSoftware());
      } else {
         result.setStatus(VersionCheckResult.CHECK_STATUS.HAVE_NEW_SOFTWARE);
         scopeUnqiueId = (String)scope.getPropertyValue("SCOPE_ID");
         result.setPopupMessage(((StorageSoftwareUpgradeResources)this._resource).getSoftwareUpgradeStatusBarPopupLableText(latest, scopeUnqiueId));
         result.setToolTipMessage(((StorageSoftwareUpgradeResources)this._resource).getSoftwareUpgradeNewSoftwareTooltip(latest, scopeUnqiueId));
      }

      if (result.getErrorMessage() != null && !result.getErrorMessage().equals("")) {
         result.setStatus(VersionCheckResult.CHECK_STATUS.ERROR);
         result.setToolTipMessage(this._result.getErrorMessage());
      }

      // equals is called on the resource text, so a null error message does not throw here.
      if (this._resource.revisionStatusNotReady().equals(result.getErrorMessage())) {
         result.setStatus(VersionCheckResult.CHECK_STATUS.LOADING);
      }

   }

   /**
    * Package-private, so code in the same package can put in its own manager.
    */
   void setUpdateMgr(StorageSoftwareUpgradeManager updateM) {
      this._updateMgr = updateM;
   }

   void setResult(VersionCheckResult result) {
      this._result = result;
   }

   void setResource(IUpgradeResources resource) {
      this._resource = resource;
   }

   protected String getWidgetName() {
      return "StoragewareUpgradeStatusWidget";
   }
}
