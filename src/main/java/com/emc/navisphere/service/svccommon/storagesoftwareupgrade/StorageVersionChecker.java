/*
 * Base class for version checkers. It holds the scope being checked, the shared upgrade resources
 * and a logger. Subclasses put the check into checkVersion and the wizard launch into showWizard,
 * and in VNXVersionChecker showWizard depends on wizData set by a successful checkVersion.
 */
package com.emc.navisphere.service.svccommon.storagesoftwareupgrade;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.services.scopeservice.IFxScope;

public abstract class StorageVersionChecker {
   protected IFxScope currentScope;
   protected JNfxWizardData wizData;
   protected StorageSoftwareUpgradeResources resource = StorageSoftwareUpgradeResources.getInstance();
   protected IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);

   public StorageVersionChecker(IFxScope scope) {
      this.currentScope = scope;
   }

   public abstract VersionCheckResult checkVersion();

   public abstract void showWizard();
}
