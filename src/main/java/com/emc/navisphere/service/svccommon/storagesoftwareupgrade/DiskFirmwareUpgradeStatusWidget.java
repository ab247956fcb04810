/*
 * Status-bar widget that shows whether disk firmware upgrades are available for a scope.
 * initialize looks up DiskFirmwareUpgradeManager through the service factory and creates a
 * DiskFirmwareUpgradeUtility before running the base initialization. The overridden hooks hand
 * disk reading and comparison to that utility. They map a check result onto the inherited _result
 * field, and status, popup and tooltip are built from the inherited _resource texts.
 */
package com.emc.navisphere.service.svccommon.storagesoftwareupgrade;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogFile.FirmwareRevInfo;
import com.emc.services.scopeservice.IFxScope;

import java.util.Set;

import org.w3c.dom.Node;

public class DiskFirmwareUpgradeStatusWidget extends AutoNotifyUpgradeStatusWidget {

    public static final String DISK_FIRMWARE_UPGRADE_WIDGET = "DiskFirmwareUpgradeStatusWidget";

    private DiskFirmwareUpgradeUtility diskUtility;

    public DiskFirmwareUpgradeStatusWidget(Node descriptor) {
        super(descriptor);
        // Resources are set in the constructor, so they are ready before initialize runs.
        _resource = DiskFirmwareUpgradeResources.getInstance();
    }

    @Override
    public void initialize() {
        _coreLogger = FxCoreLogManager.getCoreLogger(this);
        // The cast assumes the service registered under this name is a DiskFirmwareUpgradeManager.
        _updateMgr = (DiskFirmwareUpgradeManager) FxServiceFactory.getService(DiskFirmwareUpgradeManager.DISK_FIRMWARE_UPGRADE_SERVICE);

        // The utility is created before super.initialize, so it already exists if base
        // initialization calls the hooks below that use it.
        diskUtility = new DiskFirmwareUpgradeUtility();

        super.initialize();
    }

    /*
     * (non-Javadoc)
     * @see
     * com.emc.navisphere.service.svccommon.storagesoftwareupgrade
     * .AutoNotifyUpgradeStatusWidget
     * #refreshScopeVersionInfo(com.emc.services.scopeservice.IFxScope,
     * com.emc.navisphere
     * .service.svccommon.storagesoftwareupgrade.ScopeVersionInfo)
     */
    @Override
    protected void refreshScopeVersionInfo(IFxScope scope, ScopeVersionInfo versionInfo) {
        diskUtility.updateDiskFirmwareScopeVersionInfo(scope, versionInfo);
    }

    @Override
    protected synchronized void updateResultStatusAndMessage(IFxScope scope, VersionCheckResult result) {
        // Availability is read from the incoming result, but status and messages are written to
        // the inherited _result, not to the argument. The later steps run in order and can
        // override this one.
        if (result.getAvailableDFU()) {
            _result.setStatus(VersionCheckResult.CHECK_STATUS.HAVE_NEW_SOFTWARE);

            String scopeId = (String) scope.getPropertyValue("SCOPE_ID");
            _result.setPopupMessage(((DiskFirmwareUpgradeResources) _resource).getDiskFirmwareUpgradeStatusBarPopupLableText(scopeId));
            _result.setToolTipMessage(((DiskFirmwareUpgradeResources) _resource).getDiskFirmwareUpgradeNewSoftwareTooltip(scopeId));
        } else {
            _result.setStatus(VersionCheckResult.CHECK_STATUS.NO_NEW_SOFTWARE);
            _result.setToolTipMessage(((DiskFirmwareUpgradeResources) _resource).noNewDiskFirmware());
        }

        // override status and tooltip message if the result contains error message
        if (_result.getErrorMessage() != null && !_result.getErrorMessage().equals("")) {
            _result.setStatus(VersionCheckResult.CHECK_STATUS.ERROR);
            _result.setToolTipMessage(_result.getErrorMessage());
        }

        // show the loading status while the revision status is not ready yet
        if (_resource.revisionStatusNotReady().equals(_result.getErrorMessage())) {
            // For the not-ready message, the previous step has already set ERROR and made that
            // text the tooltip. Here only the status changes to LOADING, so the tooltip keeps the
            // not-ready text.
            _result.setStatus(VersionCheckResult.CHECK_STATUS.LOADING);
        }
    }

    /**
     * These package-private setters replace _result and _resource directly, so code in this
     * package can run updateResultStatusAndMessage against chosen objects.
     */
    void setResult(VersionCheckResult result) {
        _result = result;
    }

    void setResource(IUpgradeResources resource) {
        _resource = resource;
    }

    @Override
    protected boolean isDifferentSoftwareVersion(IFxScope scope, ScopeVersionInfo versionInfo) {
        // Compares the disks read now against the set that refreshScopeVersionInfo stored in
        // versionInfo.
        Set<FirmwareRevInfo> fwInfoSet = versionInfo.getFwInfoSet();
        return diskUtility.isDifferentDiskFirmwareVersion(scope, fwInfoSet);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.emc.navisphere.service.svccommon.storagesoftwareupgrade.AutoNotifyUpgradeStatusWidget#isUnSupportScope(
     * com.emc.services.scopeservice.IFxScope)
     */
    @Override
    protected boolean isUnSupportScope(IFxScope fxScope) {
        // A scope the base class accepts is still rejected unless it is block-only or unified.
        boolean unSupportScope = super.isUnSupportScope(fxScope);
        if (!unSupportScope) {
            unSupportScope = (!ScopeUtility.isVNXBlockComponentOnly(fxScope)) && !ScopeUtility.isUnified(fxScope);
        }

        return unSupportScope;

    }

    @Override
    protected String getWidgetName() {

        return DISK_FIRMWARE_UPGRADE_WIDGET;
    }

    @Override
    public void unInitialize() {
        super.unInitialize();
        // Cleared after base uninitialization, so the hooks that use the utility need initialize
        // to run again first.
        diskUtility = null;
    }

}
