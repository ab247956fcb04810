/*
 * Supplies localized strings and status-bar icons for disk firmware upgrades from a single
 * properties bundle. A lazily created singleton holds the bundle, and each getter reads one fixed
 * key. Methods taking a scope ID insert it into the bundle text through MessageFormat. The status
 * widget compares the text of revisionStatusNotReady with a result's error message to detect the
 * loading state, so that key's text must differ from the other error texts.
 */
package com.emc.navisphere.service.svccommon.storagesoftwareupgrade;

import com.emc.utilities.i18n.FxResourceBundle;

import java.text.MessageFormat;

import javax.swing.ImageIcon;

public class DiskFirmwareUpgradeResources implements IUpgradeResources {

    /**
     * Created on the first getInstance call; because getInstance is synchronized, concurrent first
     * calls still build one instance and load the bundle once.
     */
    private static DiskFirmwareUpgradeResources _inst = null;
    private static String PROPERTIES_BUNDLE = "com.emc.navisphere.service.svccommon.resources.DiskFirmwareUpgrade";
    private FxResourceBundle _rscMgr = null;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private DiskFirmwareUpgradeResources() {
        _rscMgr = FxResourceBundle.getBundle(PROPERTIES_BUNDLE);
    }

    public static synchronized DiskFirmwareUpgradeResources getInstance() {
        if (_inst == null) {
            _inst = new DiskFirmwareUpgradeResources();
        }
        return _inst;
    }

    /*
     * (non-Javadoc)
     * @see com.emc.navisphere.service.svccommon.storagesoftwareupgrade.IUpgradeResources#getSoftwareUpgradeDialogTitle()
     */
    public String getSoftwareUpgradeDialogTitle() {
        return _rscMgr.getString("DISK_FIRMWARE_UPGRADE_DIALOG_TITLE");
    }


    public ImageIcon getSoftwareUpgradeIconDegrade16() {
        return _rscMgr.getIconFromKey("DISK_FIRMWARE_UPGRADE_STATUS_BAR_DEGRADE_ICON");
    }

    /*
     * (non-Javadoc)
     * @see com.emc.navisphere.service.svccommon.storagesoftwareupgrade.IUpgradeResources#getSoftwareUpgradeIconAvailable16()
     */
    public ImageIcon getSoftwareUpgradeIconAvailable16() {
        return _rscMgr.getIconFromKey("DISK_FIRMWARE_UPGRADE_STATUS_BAR_AVAILABLE_ICON");
    }

    public ImageIcon getSoftwareUpgradeIconNotAvailable16() {
        return _rscMgr.getIconFromKey("DISK_FIRMWARE_UPGRADE_STATUS_BAR_NOT_AVAILABLE_ICON");
    }

    public ImageIcon getSoftwareUpgradeIconError16() {
        return _rscMgr.getIconFromKey("DISK_FIRMWARE_UPGRADE_STATUS_BAR_ERROR_ICON");
    }

    /*
     * (non-Javadoc)
     * @see com.emc.navisphere.service.svccommon.storagesoftwareupgrade.IUpgradeResources#getSoftwareUpgradePopUpTitle()
     */
    public String getSoftwareUpgradePopUpTitle() {
        return _rscMgr.getString("DISK_FIRMWARE_UPDATE_POP_UP_TITLE");
    }

    public String getDegradeTooltip() {
        return _rscMgr.getString("DISK_FIRMWARE_UPGRADE_DEGRADE_TOOLTIPE_TEXT");
    }

    public String getDegradeMessage() {
        return _rscMgr.getString("DISK_FIRMWARE_UPGRADE_DEGRADE_MESSAGE_TEXT");
    }

    public String getDiskFirmwareUpgradeStatusBarPopupLableText(String scopeId) {
        // MessageFormat puts the scope ID in place of the {0} placeholder in the bundle text. It
        // also treats single quotes in that text as quoting characters.
        return MessageFormat.format(_rscMgr.getString("DISK_FIRMWARE_UPGRADE_STATUS_BAR_POPUP_LABEL_TEXT"), new Object[]{scopeId});
    }


    public String getDiskFirmwareUpgradeNewSoftwareTooltip(String scopeId) {
        return MessageFormat.format(_rscMgr.getString("DISK_FIRMWARE_UPGRADE_NEW_SOFTWARE_TOOLTIP_TEXT"), new Object[]{scopeId});
    }


    public String failedToDownloadCatalog() {
        return _rscMgr.getString("DISK_FIRMWARE_UPGRADE_DOWNLOAD_CATALOG");
    }

    @Override
    public String revisionStatusNotVNX() {
        // The placeholder is filled with a fixed system-type literal, not a value from the caller.
        return MessageFormat.format(_rscMgr.getString("DISK_FIRMWARE_UPGRADE_NOT_WANTED_SYSTEM"), new Object[]{"VNX"});
    }

    @Override
    public String revisionStatusNotReady() {
        return _rscMgr.getString("DISK_FIRMWARE_UPGRADE_VNX_REVISION_STATUS_NOT_READY");
    }

    @Override
    public String revisionStatusFileMissing() {
        return _rscMgr.getString("DISK_FIRMWARE_UPGRADE_VNX_REVISION_STATUS_FILE_MISSING");
    }

    @Override
    public String revisionStatusBlockMissing() {
        return _rscMgr.getString("DISK_FIRMWARE_UPGRADE_VNX_REVISION_STATUS_BLOCK_MISSING");
    }

    public String noNewDiskFirmware() {
        return _rscMgr.getString("DISK_FIRMWARE_UPGRADE_NO_NEW_SOFTWARE_MESSAGE_TEXT");
    }

}
