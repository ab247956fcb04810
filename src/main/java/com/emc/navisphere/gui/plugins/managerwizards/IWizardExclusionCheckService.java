/*
 * Service contract, registered under SERVICE_ID, for wizard conflicts: one call checks a scope for
 * a running incompatible wizard, the other lists incompatible wizard names.
 */
package com.emc.navisphere.gui.plugins.managerwizards;

import com.emc.core.servicemgr.IFxService;
import com.emc.services.scopeservice.IFxScope;

import java.util.List;

public interface IWizardExclusionCheckService extends IFxService
{
    String SERVICE_ID = "WizardExclusionCheckService";

    public boolean isIncompatibleWizardRunning(String wizardName, IFxScope scope, String appId);

    public List<String> getIncompatibleList(String wizardName, IFxScope scope);
}
