/*
 * Defines the health-check wizard as an upgrade wizard that takes the same data model and scope
 * and differs only in the title it reads.
 */
package com.emc.celerra.gui.plugins.cut.celerraHealthCheckWizard;

import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.UpgradeWizard;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.UpgradeWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.services.scopeservice.IFxScope;

public class CelerraHealthCheckWizard extends UpgradeWizard {

  public CelerraHealthCheckWizard(UpgradeWizardData dataModel, IFxScope scope) {
    super(dataModel, scope);
  }
  
  public CelerraHealthCheckWizard() {
  
  }

  public String getWizardName() {
    // A new resource manager is built on each call, so the name is not cached.
    JNfxResourceManager rscMgr = new JNfxResourceManager("CelerraSMSRsc");
    return rscMgr.getString("HEALTHCHK_WIZARD");
  }  
}
