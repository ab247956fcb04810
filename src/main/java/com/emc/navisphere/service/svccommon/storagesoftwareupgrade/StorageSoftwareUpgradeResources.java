package com.emc.navisphere.service.svccommon.storagesoftwareupgrade;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.utilities.i18n.FxResourceBundle;

import java.text.MessageFormat;

import javax.swing.ImageIcon;

/**
 * This class provides the resource strings and icons used by
 * the storage software upgrade.
 *
 */
public class StorageSoftwareUpgradeResources implements IUpgradeResources {
    
    /**
     * Lazily created singleton. getInstance is synchronized so concurrent first calls build only
     * one instance.
     */
    private static StorageSoftwareUpgradeResources _inst = null;
       
    private static String PROPERTIES_BUNDLE = 
        "com.emc.navisphere.service.svccommon.resources.StorageSoftwareUpgrade";
    private FxResourceBundle _rscMgr = null;

    /**
     * Create a private singleton resource implementation store
     *
     */
    private StorageSoftwareUpgradeResources() {
       // The bundle is loaded once here and reused for every lookup.
       _rscMgr = FxResourceBundle.getBundle(PROPERTIES_BUNDLE);
    }

    /**
     * Get the Singelton instance of this store
     */
    public static synchronized StorageSoftwareUpgradeResources getInstance() {
        if ( _inst == null ) {
           _inst = new StorageSoftwareUpgradeResources();
        }
        return _inst;
    }

    /**
     * Returns the software upgrade popup dialog title.
     *
     * @return software upgrade popup dialog title
     */
    @Override
    public String getSoftwareUpgradePopUpTitle(){
        return _rscMgr.getString("SOFTWARE_UPDATE_POP_UP_TITLE");
    }
    
    public String getSoftwareUpgradeManualUpdateInstructionLabel() {
        return _rscMgr.getString("SOFTWARE_UPGRADE_CONFIG_MANUAL_UPDATE_INSTRUCTION_LABEL");
    }

    public String getSoftwareUpgradeConfigPanelIntro() {
        return _rscMgr.getString("SOFTWARE_UPGRADE_CONFIG_PANEL_INTRO");
    }
    
    public String getSoftwareUpgradeAutoNotifyLabel() {
        return _rscMgr.getString("SOFTWARE_UPGRADE_CONFIG_AUTO_NOTIFY_LABEL");
    }

    public String getSoftwareUpgradeNotNotifyLabel() {
        return _rscMgr.getString("SOFTWARE_UPGRADE_CONFIG_NOT_NOTIFY_LABEL");
    }
    
    public String getSoftwareUpgradeConfigChangeConfirmTitle() {
        return _rscMgr.getString("SOFTWARE_UPGRADE_CONFIG_CHANGE_CONFIRM_TITLE");
    }

    public String getConfigDialogTitle() {
        return _rscMgr.getString("NST_SOFTWARE_UPGRADE_CONFIG_DIALOG_TITLE");
    }

    public String getConfigDialogNotificationTabName() {
        return _rscMgr.getString("NST_SOFTWARE_UPGRADE_CONFIG_DIALOG_NOTIFICATION_TAB_NAME");
    }
    
    public String getCurrentStorageIsNotSupport() {
        return _rscMgr.getString("CLARIION_SGINFO_ISNULL");
    }
    
    public String getInternalErrorMessage(){
        return _rscMgr.getString("INTERNAL_ERROR_MESSAGE");
    }

    public String getSoftwareUpgradeStatusBarPopupLableText(String product, String number) {
        // product and number fill arguments 0 and 1 of the pattern. MessageFormat treats single
        // quotes in the pattern as escapes.
        return MessageFormat.format(_rscMgr.getString("SOFTWARE_UPGRADE_STATUS_BAR_POPUP_LABEL_TEXT"), product, number);
    }
    
    public String getSoftwareUpgradeNewSoftwareTooltip(String version, String createDate) {
        return MessageFormat.format(_rscMgr.getString("SOFTWARE_UPGRADE_NEW_SOFTWARE_TOOLTIP_TEXT"), version, createDate);
    }
    
    /**
     * Defaults to PREFERRED_UPDATE_DIALOG_WIDTH (340). The bundle value is used only when it
     * parses to a positive int, so "0" or "-5" keep 340. Any exception, such as a non-numeric
     * value, is logged and the default kept.
     */
    public int getConfigDialogPreferredWidth() {
        int result = PREFERRED_UPDATE_DIALOG_WIDTH;

        try {
            int v = Integer.parseInt(_rscMgr.getString("NST_CONFIG_DIALOG_PREFERRED_WIDTH"));
            if (v > 0) {
                result = v;
            }
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).log(
                                      FxCoreLevel.ERROR,
                                      "Exception " + e.getMessage());
        }

        return result;
    }

    /**
     * Same rules as the width, defaulting to PREFERRED_UPDATE_DIALOG_HEIGHT (350). A value of "0"
     * or text that does not parse keeps 350.
     */
    public int getConfigDialogPreferredHeight() {
        int result = PREFERRED_UPDATE_DIALOG_HEIGHT;

        try {
            int v = Integer.parseInt(_rscMgr.getString("NST_CONFIG_DIALOG_PREFERRED_HEIGHT"));
            if (v > 0) {
                result = v;
            }
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).log(
                                      FxCoreLevel.ERROR,
                                      "Exception " + e.getMessage());
        }

        return result;
    }
   
    @Override
    public ImageIcon getSoftwareUpgradeIconAvailable16(){
        return _rscMgr.getIconFromKey("SOFTWARE_UPGRADE_STATUS_BAR_AVAILABLE_ICON");
    }
    
    @Override
    public ImageIcon getSoftwareUpgradeIconNotAvailable16(){
        return _rscMgr.getIconFromKey("SOFTWARE_UPGRADE_STATUS_BAR_NOT_AVAILABLE_ICON");
    }
    
    @Override
    public ImageIcon getSoftwareUpgradeIconError16(){
        return _rscMgr.getIconFromKey("SOFTWARE_UPGRADE_STATUS_BAR_ERROR_ICON");
    }

    @Override
    public ImageIcon getSoftwareUpgradeIconDegrade16(){
        return _rscMgr.getIconFromKey("SOFTWARE_UPGRADE_STATUS_BAR_DEGRADE_ICON");
    }
    
    public String getSoftwareUpgradeConfigChangeConfirmMessaage(String changeTo) {
        // changeTo fills argument 0 of the confirmation pattern.
        return MessageFormat.format(_rscMgr.getString("SOFTWARE_UPGRADE_CONFIG_CHANGE_CONFIRM_MESSAAGE"), changeTo);
    }

    /**
     * Returns the software upgrade dialog title.
     *
     * @return software upgrade dialog title
     */
    @Override
    public String getSoftwareUpgradeDialogTitle() {
        return _rscMgr.getString("SOFTWARE_UPGRADE_DIALOG_TITLE");
    }

    public String failedToDownloadCatalog() {
        return _rscMgr.getString("SOFTWARE_UPGRADE_DOWNLOAD_CATALOG");
    }
    
    public String failedToParseCatalog() {
        return _rscMgr.getString("SOFTWARE_UPGRADE_PARSE_CATALOG");
    }
    
    /**
     * Returns Current Cabinet is invalid message for Block.
     * 
     * @return Current Cabinet is invalid message
     */
    @Override
    public String revisionStatusNotVNX() {
        // Shares its pattern with celerraInvalidScope, and only the system name passed as argument
        // 0 differs.
        return MessageFormat.format(_rscMgr
            .getString("SOFTWARE_UPGRADE_NOT_WANTED_SYSTEM"),
            "VNX");
    }
    
    /**
     * Returns error message for revision not ready.
     * 
     * @return error message for revision not ready
     */
    @Override
    public String revisionStatusNotReady() {
        return _rscMgr
            .getString("SOFTWARE_UPGRADE_VNX_REVISION_STATUS_NOT_READY");
    }
    
    /**
     * Returns error message for file info missing.
     * 
     * @return error message for file info missing
     */
    @Override
    public String revisionStatusFileMissing() {
        return _rscMgr
            .getString("SOFTWARE_UPGRADE_VNX_REVISION_STATUS_FILE_MISSING");
    }
    
    /**
     * Returns error message for block info missing.
     * 
     * @return error message for block info missing
     */
    @Override
    public String revisionStatusBlockMissing(){
        return _rscMgr
            .getString("SOFTWARE_UPGRADE_VNX_REVISION_STATUS_BLOCK_MISSING");
    }
    
    public String noNewSoftware() {
        return _rscMgr.getString("SOFTWARE_UPGRADE_NO_NEW_SOFTWARE_MESSAGE_TEXT");
    }
    
    @Override
    public String getDegradeMessage() {
        return _rscMgr
            .getString("SOFTWARE_UPGRADE_DEGRADE_MESSAGE_TEXT");
    }
    
    @Override
    public String getDegradeTooltip() {
        return _rscMgr
            .getString("SOFTWARE_UPGRADE_DEGRADE_TOOLTIPE_TEXT");
    }
    
    /**
     * Return a log message indicating that this is not celerra scope
     * 
     * @return celerra invalid scope message
     */
    public String celerraInvalidScope() {
        // Same pattern as revisionStatusNotVNX, with "Celerra" as argument 0.
        return MessageFormat.format(_rscMgr.getString("SOFTWARE_UPGRADE_NOT_WANTED_SYSTEM"), 
            "Celerra");
    }

    /**
     * Return a log message indicating current celerra scope has a null 
     * CUThost.
     * 
     * @return celerra null cuthost message.
     */
    public String celerraNullCutHost() {
        return _rscMgr.getString("SOFTWARE_UPGRADE_CELERRA_CUTHOST_IS_NULL");
    }

    /**
     * Returns log message to indicate that we do not have permission to
     * run Celera CLI commands on this system.
     * 
     * @return celerra no CLI permission message
     */
    public String celerraNoCLIPermission() {
        return _rscMgr.getString("SOFTWARE_UPGRADE_CELERRA_NO_CLI_PERMISSION");
    }
    
    /**
     * Return log message that current celerra system is invalid, i.e. that
     * we are not able to build an upgrade candidate for this system.
     * 
     * @param celerraHostName celerra system's name.
     * @param isMultiple true if several systems are meant
     * @return celerra invalid config message
     */
    public String celerraInvalidConfig(String celerraHostName, boolean isMultiple) {
        String sysType = null;
        String areOrIs = null;
        
        // Both words are chosen together so the sentence agrees in number. They fill arguments 0
        // and 2, with the host name as argument 1.
        if (isMultiple) {
            sysType = _rscMgr.getString("SOFTWARE_UPGRADE_CELERRA_MULTIPLE_SYSTEM");
            areOrIs = _rscMgr.getString("SOFTWARE_UPGRADE_CELERRA_ARE");
        } else {
            sysType = _rscMgr.getString("SOFTWARE_UPGRADE_CELERRA_SINGLE_SYSTEM");
            areOrIs = _rscMgr.getString("SOFTWARE_UPGRADE_CELERRA_IS");
        }
        
        return MessageFormat.format(_rscMgr.getString("SOFTWARE_UPGRADE_CELERRA_INVALID_CONFIG"),
            new Object[] {sysType, celerraHostName, areOrIs});
    }
    
    /**
     * Return message that you need to run the other wizard on the same 
     * host first before you can run another wizard.
     *  
     * @param hostName host name or "subsystem and a storage system"
     * @param firstAction the first wizard you need to run for this host
     * @return message that you can run onlyOneWizardPerHost
     */
    public String onlyOneWizardPerHost(String hostName, String firstAction) {
        // hostName fills argument 0 and firstAction fills argument 1.
        return MessageFormat.format(_rscMgr
            .getString("SOFTWARE_UPGRADE_ONLY_ONE_WIZARD"),
            hostName, firstAction);
    }
    
    public String celerraInvalidRepo() {
        return _rscMgr.getString("SOFTWARE_UPGRADE_CELERRA_INVALID_REPO");
    }
    
    public String celerraBackendInfo(String bootFw, String dumpFw, String headSw) {
        // Argument order is boot firmware, dump firmware, head software (0, 1, 2). Reordering the
        // parameters changes the rendered text.
        return MessageFormat.format(_rscMgr.getString("SOFTWARE_UPGRADE_CELERRA_BACKEND_INFO"),
            new Object[] {bootFw, dumpFw, headSw});
    }
    
    public String celerraBackendDelimiter() {
        return _rscMgr.getString("SOFTWARE_UPGRADE_CELERRA_BACKEND_DEL");
    }
    
    public String vnxGatewayNotSupported() {
        return _rscMgr
            .getString("SOFTWARE_UPGRADE_VNX_GATEWAY_NOT_SUPPORTED");
    }
    
    public String noBundleInfoInCatalog() {
        return _rscMgr.getString("SOFTWARE_UPGRADE_NO_INFO_IN_CATALOG");
    }
}
