/*
 * Celerra version checker whose check returns a new default VersionCheckResult and whose wizard
 * does nothing.
 */
package com.emc.navisphere.service.svccommon.storagesoftwareupgrade;

import com.emc.services.scopeservice.IFxScope;

public class CelerraVersionChecker extends StorageVersionChecker {

    public CelerraVersionChecker(IFxScope scope) {
        super(scope);
    }

    public void showWizard() {
        // do nothing for Celerra
    }

    /**
     * No query is made, and the result holds only its constructor defaults.
     */
    public VersionCheckResult checkVersion() {
        VersionCheckResult result = new VersionCheckResult();
        return result;
    }
}
