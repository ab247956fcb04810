package com.emc.navisphere.service.svccommon.storagesoftwareupgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.emc.services.scopeservice.IFxScope;

import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * The storage software version check, when the check itself cannot run.
 */
public class StorageSoftwareUpgradeManagerTest {

    @Test
    public void failedCheckIsReportedAsError() {
        // A Celerra system while no CUT connection service is registered: the checker cannot be
        // obtained, so the check fails.
        IFxScope scope = (IFxScope) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { IFxScope.class },
                (proxy, method, args) -> "getPropertyValue".equals(method.getName())
                        && "SCOPE_TYPE".equals(args[0]) ? "Celerra" : null);

        VersionCheckResult result = new StorageSoftwareUpgradeManager().checkVersion(scope);

        assertEquals(VersionCheckResult.CHECK_STATUS.ERROR, result.getStatus());
        assertNotNull(result.getErrorMessage());
    }
}
