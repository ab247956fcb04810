/*
 * Runs disk firmware version checks through DiskFirmwareVersionChecker under a fixed service name
 * and widget ID. checkVersion lets no exception escape. Any failure while creating or running the
 * checker replaces the result with a fresh one in ERROR status with a generic message.
 */
package com.emc.navisphere.service.svccommon.storagesoftwareupgrade;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.services.scopeservice.IFxScope;

public class DiskFirmwareUpgradeManager extends AutoNotifyUpgradeManager {

    /**
     * The status widget passes this name to FxServiceFactory to look up this manager, so the two
     * must stay in step.
     */
    public static final String DISK_FIRMWARE_UPGRADE_SERVICE = "DiskFirmwareUpgradeService";
    public static final String DISK_FIRMWARE_UPGRADE_WIDGET_ID = "DISK_FIRMWARE_UPGRADE_STATUS";

    public DiskFirmwareUpgradeManager() {
        _logger = FxCoreLogManager.getCoreLogger(this);
    }

    @Override
    public VersionCheckResult checkVersion(IFxScope scope) {
        VersionCheckResult result = new VersionCheckResult();
        try {
            StorageVersionChecker checker = null;

            checker = new DiskFirmwareVersionChecker(scope);
            result = checker.checkVersion();
        } catch (Exception e) {
            _logger.error("DiskFirmwareUpgradeService checkVersion error, message is " + e.getMessage());
            result = new VersionCheckResult();
            result.setStatus(VersionCheckResult.CHECK_STATUS.ERROR);
            result.setErrorMessage("Cannot check the system version.");
        }
        return result;
    }

    @Override
    protected String getServiceName() {
        return DISK_FIRMWARE_UPGRADE_SERVICE;
    }

    @Override
    protected String getWidgetID() {
        return DISK_FIRMWARE_UPGRADE_WIDGET_ID;
    }

}
