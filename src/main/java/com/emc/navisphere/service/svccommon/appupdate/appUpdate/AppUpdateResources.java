/*
 * Supplies the localized text, icons and dialog sizes for the application-update feature, reading
 * each value from one resource bundle loaded in the constructor. Most getters return a bundle
 * string unchanged. Others pass it through MessageFormat, with the launch name or acronym from the
 * IProxyLaunchParams given at construction as argument {0}, sometimes followed by caller values.
 * The size getters parse integer strings from the bundle and fall back to fixed defaults when the
 * value cannot be read, cannot be parsed or is not positive. The launch params object is held for
 * the life of the instance and must be non-null before any formatting getter runs, because those
 * getters dereference it.
 */
package com.emc.navisphere.service.svccommon.appupdate.appUpdate;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.IAppResources;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.IProxyLaunchParams;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.utilities.i18n.FxResourceBundle;

import java.text.MessageFormat;

import javax.swing.ImageIcon;

public class AppUpdateResources
    implements IAppResources
{
    /**
     * Base name of the bundle that every string, number and icon lookup in this class reads
     * through; the constructor resolves it.
     */
    private static String UPDATE_PROPERTIES_BUNDLE =
        "com.emc.navisphere.service.svccommon.resources.AppUpdate";

    // fallback sizes used when the bundle holds no valid value
    private static final int PREFERRED_UPDATE_DIALOG_WIDTH = 340;
    /**
     * These two defaults, 340 and 350, are also the fallbacks for the config dialog size getters,
     * not only for the update dialog.
     */
    private static final int PREFERRED_UPDATE_DIALOG_HEIGHT = 350;

    public static final int PREFERRED_CONFIG_DIALOG_WIDTH = 350;
    public static final int PREFERRED_CONFIG_DIALOG_HEIGHT = 400;

    /**
     * Source of the launch name and acronym placed at {0} in formatted messages; assigned once by
     * the constructor.
     */
    private IProxyLaunchParams _launchParams = null;
    /**
     * Bundle loaded by the constructor; every getter reads through this one reference instead of
     * looking the bundle up again.
     */
    private FxResourceBundle _rscMgr = null;

    //========================================================
    // method: AppUpdateResources
    //--------------------------------------------------------
    public AppUpdateResources(IProxyLaunchParams launchParams)
    {
        // A null value is accepted here and fails only later, when a formatting getter calls
        // getLaunchName or getLaunchAcronym on it.
        _launchParams = launchParams;
        
        // Get AppUpdate properties.
        _rscMgr = FxResourceBundle.getBundle(UPDATE_PROPERTIES_BUNDLE);
    }
    
    //========================================================
    // method: getLaunchParams
    //--------------------------------------------------------
    @Override
    public final IProxyLaunchParams getLaunchParams()
    {
        // Returns the object the constructor received; the event factory reads the supported-OS
        // setting from it before choosing an event.
        return _launchParams;
    }
    
    //========================================================
    // method: getAppUpdatePopUpTitle
    //--------------------------------------------------------
    @Override
    public String getAppUpdatePopUpTitle()
    {
        // Uses the acronym rather than the name at {0}. The connection-failure and
        // invalid-checksum events both take their pop-up title from here.
        return _formatWithLaunchAcronym("APP_UPDATE_POP_UP_TITLE");
    }
    
    //========================================================
    // method: getAppUpdateValueNaShort
    //--------------------------------------------------------
    @Override
    public String getAppUpdateValueNaShort()
    {
        // Besides being shown directly, this short not-available text is the placeholder that the
        // disk-space and install-status getters put in place of null arguments.
        return _rscMgr.getString("APP_UPDATE_VALUE_NA_SHORT"); 
    }

    //========================================================
    // method: getAppUpdateFileSizeUom
    //--------------------------------------------------------
    @Override
    public String getAppUpdateFileSizeUom()
    {
        return _rscMgr.getString("APP_UPDATE_FILE_SIZE_UOM"); 
    }

    //========================================================
    // method: getCloseButtonText
    //--------------------------------------------------------
    @Override
    public String getCloseButtonText()
    {
        return _rscMgr.getString("CLOSE_BUTTON_TEXT"); 
    }
    
    //========================================================
    // method: getAppPowerlinkLoginDialogMessage
    //--------------------------------------------------------
    @Override
    public String getAppPowerlinkLoginDialogMessage()
    {
        // The launch name goes in as {0}; this pattern gets no other arguments.
        return _formatWithLaunchName("APP_POWERLINK_LOGIN_DIALOG_MESSAGE");
    }

    //========================================================
    // method: getAppUpdateValueNa
    //--------------------------------------------------------
    public String getAppUpdateValueNa()
    {
        return _rscMgr.getString("APP_UPDATE_VALUE_NA"); 
    }

    //========================================================
    // method: getAppUpdateValueNaLc
    //--------------------------------------------------------
    public String getAppUpdateValueNaLc()
    {
        return _rscMgr.getString("APP_UPDATE_VALUE_NA_LC"); 
    }
    
    //========================================================
    // method: getAppUpdateStatusNotAvailable
    //--------------------------------------------------------
    public String getAppUpdateStatusNotAvailable()
    {
        return _formatWithLaunchName("APP_UPDATE_STATUS_NOT_AVAILABLE");
    }
    
    //========================================================
    // method: getAppUpdateManualUpdateInstructionLabel
    //--------------------------------------------------------
    public String getAppUpdateManualUpdateInstructionLabel()
    {
        return _rscMgr.getString("APP_UPDATE_MANUAL_UPDATE_INSTRUCTION_LABEL");
    }
    
    //========================================================
    // method: getAppUpdatePanelIntro
    //--------------------------------------------------------
    public String getAppUpdatePanelIntro()
    {
        return _formatWithLaunchName("APP_UPDATE_PANEL_INTRO");
    }

    //========================================================
    // method: getAppUpdateAutoCheckAndDownloadLabel
    //--------------------------------------------------------
    public String getAppUpdateAutoCheckAndDownloadLabel()
    {
        return _rscMgr.getString("APP_UPDATE_AUTO_CHECK_AND_DOWNLOAD_LABEL"); 
    }

    //========================================================
    // method: getAppUpdateAutoCheckNoAutoDownloadLabel
    //--------------------------------------------------------
    public String getAppUpdateAutoCheckNoAutoDownloadLabel()
    {
        return _rscMgr.getString("APP_UPDATE_AUTO_CHECK_NO_AUTO_DOWNLOAD_LABEL"); 
    }
    
    //========================================================
    // method: getAppUpdateAutoCheckNoAutoDownloadText
    //--------------------------------------------------------
    public String getAppUpdateAutoCheckNoAutoDownloadText()
    {
        return _rscMgr.getString("APP_UPDATE_AUTO_CHECK_NO_AUTO_DOWNLOAD_TEXT"); 
    }

    //========================================================
    // method: getAppUpdateReminderCheckLabel
    //--------------------------------------------------------
    public String getAppUpdateReminderCheckLabel()
    {
        return _rscMgr.getString("APP_UPDATE_REMINDER_CHECK_LABEL"); 
    }

    //========================================================
    // method: getAppUpdateReminderCheckDaily
    //--------------------------------------------------------
    public String getAppUpdateReminderCheckDaily()
    {
        return _rscMgr.getString("APP_UPDATE_REMINDER_CHECK_DAILY"); 
    }

    //========================================================
    // method: getAppUpdateReminderCheck2Days
    //--------------------------------------------------------
    public String getAppUpdateReminderCheck2Days()
    {
        return _rscMgr.getString("APP_UPDATE_REMINDER_CHECK_2_DAYS"); 
    }

    //========================================================
    // method: getAppUpdateReminderCheck7Days
    //--------------------------------------------------------
    public String getAppUpdateReminderCheck7Days()
    {
        return _rscMgr.getString("APP_UPDATE_REMINDER_CHECK_7_DAYS"); 
    }

    //========================================================
    // method: getAppUpdateReminderCheck15Days
    //--------------------------------------------------------
    public String getAppUpdateReminderCheck15Days()
    {
        return _rscMgr.getString("APP_UPDATE_REMINDER_CHECK_15_DAYS"); 
    }

    //========================================================
    // method: getAppUpdateReminderCheck30Days
    //--------------------------------------------------------
    public String getAppUpdateReminderCheck30Days()
    {
        return _rscMgr.getString("APP_UPDATE_REMINDER_CHECK_30_DAYS"); 
    }

    //========================================================
    // method: getAppUpdateReminderCheck60Days
    //--------------------------------------------------------
    public String getAppUpdateReminderCheck60Days()
    {
        return _rscMgr.getString("APP_UPDATE_REMINDER_CHECK_60_DAYS"); 
    }

    //========================================================
    // method: getAppUpdateConfigChangeConfirmTitle
    //--------------------------------------------------------
    public String getAppUpdateConfigChangeConfirmTitle()
    {
        return _formatWithLaunchName("APP_UPDATE_CONFIG_CHANGE_CONFIRM_TITLE");
    }
    
    //========================================================
    // method: getAppUpdateConfigChangeConfirmMessaage
    //--------------------------------------------------------
    public String getAppUpdateConfigChangeConfirmMessaage(String reqAppName)
    {
        // reqAppName is shifted to {1} behind the launch name at {0}. For example, a requesting
        // app named Foo under launch name Bar formats the pattern with the arguments [Bar, Foo].
        return _formatWithLaunchName("APP_UPDATE_CONFIG_CHANGE_CONFIRM_MESSAAGE",
                                     new String[]{reqAppName});
    }
    
    //========================================================
    // method: getAppUpdateUpdateDialogTitle
    //--------------------------------------------------------
    public String getAppUpdateUpdateDialogTitle()
    {
        return _formatWithLaunchName("APP_UPDATE_UPDATE_DIALOG_TITLE");
    }
    
    //========================================================
    // method: getAppUpdateIntro
    //--------------------------------------------------------
    public String getAppUpdateIntro(String pxyAppName)
    {
        // Builds the arguments inline instead of calling _formatWithLaunchName, but in the same
        // order: launch name at {0}, pxyAppName at {1}.
        Object[] msgParams = new Object[]{
            _launchParams.getLaunchName(),
            pxyAppName};
        
        return MessageFormat.format(_rscMgr.getString("APP_UPDATE_INTRO"), msgParams);
    }
    
    //========================================================
    // method: getAppUpdateCheckingStatusText
    //--------------------------------------------------------
    public String getAppUpdateCheckingStatusText()
    {
        return _formatWithLaunchName("APP_UPDATE_CHECKING_STATUS_TEXT");
    }
    
    //========================================================
    // method: getAppUpdateCheckNowButtonText
    //--------------------------------------------------------
    public String getAppUpdateCheckNowButtonText()
    {
        return _rscMgr.getString("APP_UPDATE_CHECK_NOW_BUTTON_TEXT");
    }

    //========================================================
    // method: getAppUpdateAvailForDownloadStatusText
    //--------------------------------------------------------
    public String getAppUpdateAvailForDownloadStatusText(Object[] msgParams)
    {
        // The caller's array goes to MessageFormat as it is, with no null substitution, so its
        // order must match the placeholders in the bundle pattern.
        return MessageFormat.format(
            _rscMgr.getString("APP_UPDATE_AVAIL_FOR_DOWNLOAD_STATUS_TEXT"),
            msgParams);
    }
    
    //========================================================
    // method: getAppUpdateAvailForDownloadButtonText
    //--------------------------------------------------------
    public String getAppUpdateAvailForDownloadButtonText()
    {
        return _rscMgr.getString("APP_UPDATE_AVAIL_FOR_DOWNLOAD_BUTTON_TEXT");
    }
    
    //========================================================
    // method: getAppUpdateDiskSpaceAvailForInstall
    //--------------------------------------------------------
    public String getAppUpdateDiskSpaceAvailForInstall(Object[] msgParams)
    {
        // Unlike most formatted getters, this pattern's {0} is the launch acronym, not the name.
        String laCode = _launchParams.getLaunchAcronym();
        // msgParams needs at least three elements, and element 2 must be non-null. Backslashes
        // become spaces so that the split below treats them as separators too.
        String tmpStr = msgParams[2].toString().replace("\\", " ");
        // Only the text before the first separator is kept. For example, 512\MB becomes 512 MB,
        // which splits to [512, MB], so freeSize is 512. A leading separator, as in \512, would
        // leave freeSize empty.
        String[] tmpAry = tmpStr.split(" ");
        String freeSize = tmpAry[0];

        // The caller's element 1 becomes {2} and element 0 is not used; the caller's array itself
        // is left unchanged.
        Object[] pParams = new Object[]{laCode, freeSize, msgParams[1]};
        
        // set all null values to NA short
        for (int index = 1; index < pParams.length; index ++)
        if (pParams[index] == null) {pParams[index] = getAppUpdateValueNaShort();}
        
        // The null loop starts at index 1, so a null acronym is formatted as the text null.
        // freeSize comes from split and cannot be null, so in practice only msgParams[1] can
        // become the short not-available text. The pattern is read from the no-disk-space key.
        return MessageFormat.format(
            _rscMgr.getString("APP_UPDATE_NO_DISK_SPACE_AVAIL_FOR_INSTALL"), pParams);

    }
    //========================================================
    // method: getAppUpdateInvalidChecksum
    //--------------------------------------------------------
    public String getAppUpdateInvalidChecksum()
    {
    	// The service-provider name from RegCustomdata, not the launch name, fills {0} of the
    	// invalid-file pattern.
    	String fType = RegCustomdata.getInstance().getServiceProviderName();
    	return MessageFormat.format(
                _rscMgr.getString("APP_UPDATE_INVALID_FILE"), fType);
    }

    
    //========================================================
    // method: getAppUpdateAvailForInstallIntro2
    //--------------------------------------------------------
    public String getAppUpdateAvailForInstallIntro2()
    {
        return _formatWithLaunchName("APP_UPDATE_AVAIL_FOR_INSTALL_INTRO2");
    }
    
    //========================================================
    // method: getAppUpdateAvailForInstallStatusText
    //--------------------------------------------------------
    public String getAppUpdateAvailForInstallStatusText(Object[] msgParams)
    {
        // set all null values to NA short
        for (int index = 1; index < msgParams.length; index ++)
            if (msgParams[index] == null) {msgParams[index] = getAppUpdateValueNaShort();}

        // Unlike the disk-space getter, this writes the not-available placeholders into the
        // caller's own array, so the caller sees them after the call. Element 0 is never replaced,
        // and a null array fails in the loop above.
        return MessageFormat.format(
            _rscMgr.getString("APP_UPDATE_AVAIL_FOR_INSTALL_STATUS_TEXT"), msgParams);
    }
    
    //========================================================
    // method: getAppUpdateAvailForInstallButtonText
    //--------------------------------------------------------
    public String getAppUpdateAvailForInstallButtonText()
    {
        return _rscMgr.getString("APP_UPDATE_AVAIL_FOR_INSTALL_BUTTON_TEXT");
    }
    
    //========================================================
    // method: getAppUpdateConnectionFailureStatusText
    //--------------------------------------------------------
    public String getAppUpdateConnectionFailureStatusText()
    {
        return _formatWithLaunchName("APP_UPDATE_CONNECTION_FAILURE_STATUS_TEXT");
    }
    
    //========================================================
    // method: getAppUpdateNoUpdateAvailableStatusText
    //--------------------------------------------------------
    public String getAppUpdateNoUpdateAvailableStatusText()
    {
        return _rscMgr.getString("APP_UPDATE_NO_UPDATE_AVAILABLE_STATUS_TEXT");
    }
    
    //========================================================
    // method: getAppUpdateDownloadFailedStatusText
    //--------------------------------------------------------
    public String getAppUpdateDownloadFailedStatusText(Object[] msgParams)
    {
        // The caller's arguments are used exactly as given; null elements are not replaced here.
        return MessageFormat.format(
            _rscMgr.getString("APP_UPDATE_DOWNLOAD_FAILED_STATUS_TEXT"),
            msgParams);
    }
     
    //========================================================
    // method: getAppUpdateCurrentVersionStatusbarText
    //--------------------------------------------------------
    public String getAppUpdateCurrentVersionStatusbarText(String pxyAppName)
    {
        // Same argument order as getAppUpdateIntro: launch name at {0}, pxyAppName at {1}.
        Object[] msgParams = new Object[]{
            _launchParams.getLaunchName(),
            pxyAppName};

        return MessageFormat.format(
            _rscMgr.getString("APP_UPDATE_CURRENT_VERSION_STATUSBAR_TEXT"), msgParams);
    }
    
    //========================================================
    // method: getAppUpdateNotReminderEventStatusbarTooltip
    //--------------------------------------------------------
    public String getAppUpdateNotReminderEventStatusbarTooltip(int lastCheckDays)
    {
        // The day count is passed as an Integer, so a plain {0} gets locale number formatting. For
        // example, 1234 shows as 1,234 in an English locale, unlike the reminder tooltip below.
        Object[] msgParam = new Object[]{lastCheckDays};
        return MessageFormat.format(
            _rscMgr.getString("APP_UPDATE_NOT_REMINDER_EVENT_STATUSBAR_TOOLTIP"),
            msgParam);
    }
    
    //========================================================
    // method: getAppUpdateReminderEventStatusbarTooltip
    //--------------------------------------------------------
    public String getAppUpdateReminderEventStatusbarTooltip(int lastCheckDays)
    {
        // Converting to a string first keeps the digits unformatted, so 1234 stays 1234 whatever
        // the locale.
        Object[] msgParam = new Object[]{Integer.toString(lastCheckDays)};
        return MessageFormat.format(
            _rscMgr.getString("APP_UPDATE_REMINDER_EVENT_STATUSBAR_TOOLTIP"), msgParam);    
    }
    
    //========================================================
    // method: getAppUpdateReminderEventStatusbarNeverCheckedTooltip
    //--------------------------------------------------------
    public String getAppUpdateReminderEventStatusbarNeverCheckedTooltip()
    {
        return _rscMgr.getString("APP_UPDATE_REMINDER_EVENT_STATUSBAR_NEVER_CHECKED_TOOLTIP");
    }
    
    //========================================================
    // method: getAppUpdateCheckingEventStatusbarTooltip
    //--------------------------------------------------------
    public String getAppUpdateCheckingEventStatusbarTooltip()
    {
        return _formatWithLaunchName("APP_UPDATE_CHECKING_EVENT_STATUSBAR_TOOLTIP");
    }
    
    //========================================================
    // method: getAppUpdateEmcCntFailureEventStatusbarTooltip
    //--------------------------------------------------------
    public String getAppUpdateEmcCntFailureEventStatusbarTooltip()
    {
    	return _rscMgr.getString("APP_UPDATE_EMC_CNT_FAILURE_EVENT_STATUSBAR_TOOLTIP");
    }
    
    //========================================================
    // method: getAppUpdateUpdateAvailableForDownloadEventStatusbarTooltip()
    //--------------------------------------------------------
    public String getAppUpdateUpdateAvailableForDownloadEventStatusbarTooltip()
    {
        return _formatWithLaunchName(
            "APP_UPDATE_UPDATE_AVAILABLE_FOR_DOWNLOAD_EVENT_STATUSBAR_TOOLTIP");
    }
    
    //========================================================
    // method: getAppUpdateUpdateNotAvailableEventStatusbarTooltip
    //--------------------------------------------------------
    public String getAppUpdateUpdateNotAvailableEventStatusbarTooltip()
    {
        return _formatWithLaunchName(
            "APP_UPDATE_UPDATE_NOT_AVAILABLE_EVENT_STATUSBAR_TOOLTIP");
    }
    
    //========================================================
    // method: getAppUpdateDownloadingEventStatusbarTooltip
    //--------------------------------------------------------
    public String getAppUpdateDownloadingEventStatusbarTooltip()
    {
        return _formatWithLaunchName("APP_UPDATE_DOWNLOADING_EVENT_STATUSBAR_TOOLTIP");
    }
    
    //========================================================
    // method: getAppUpdateDownloadFailedEventStatusbarTooltip
    //--------------------------------------------------------
    public String getAppUpdateDownloadFailedEventStatusbarTooltip()
    {
        return _formatWithLaunchName("APP_UPDATE_DOWNLOAD_FAILED_EVENT_STATUSBAR_TOOLTIP");
    }

    //========================================================
    // method: getAppUpdateUpdateAvailableForInstallEventStatusTooltip
    //--------------------------------------------------------
    public String getAppUpdateUpdateAvailableForInstallEventStatusTooltip()
   {
       return _formatWithLaunchName(
           "APP_UPDATE_UPDATE_AVAILABLE_FOR_INSTALL_EVENT_STATUS_TOOLTIP");
    }
    
    //========================================================
    // method: getAppUpdateDownloadingProgress
    //--------------------------------------------------------
    public String getAppUpdateDownloadingProgress()
    {
        return _rscMgr.getString("APP_UPDATE_DOWNLOADING_PROGRESS");
    }

    //========================================================
    // method: getAppUpdateDownloadUnSuccessful
    //--------------------------------------------------------
    public String getAppUpdateDownloadUnSuccessful()
    {
        return _rscMgr.getString("APP_UPDATE_INTRO_DOWNLOAD_UNSUCCESSFUL");
    }

    //========================================================
    // method: getAppUpdateInstallConfirmTitle
    //--------------------------------------------------------
    public String getAppUpdateInstallConfirmTitle()
    {
        return _rscMgr.getString("APP_UPDATE_INSTALL_CONFIRM_TITLE");
    }
    
    //========================================================
    // method: getAppUpdateInstallConfirmMessage
    //--------------------------------------------------------
    public String getAppUpdateInstallConfirmMessage()
    {
        return _formatWithLaunchName("APP_UPDATE_INSTALL_CONFIRM_MESSAGE");
    }
    
    //========================================================
    // method: getNstConfigDialogTitle
    //--------------------------------------------------------
    public String getNstConfigDialogTitle()
    {
        return _formatWithLaunchName("NST_CONFIG_DIALOG_TITLE");
    }
    
    //========================================================
    // method: getNstConfigDialogUpdateTabName
    //--------------------------------------------------------
    public String getNstConfigDialogUpdateTabName()
    {
        return _rscMgr.getString("NST_CONFIG_DIALOG_UPDATE_TAB_NAME");
    }
    
    //========================================================
    // method: getNstConfigDialogPreferredWidth
    //--------------------------------------------------------
    public int getNstConfigDialogPreferredWidth()
    {
        // Starts from the update-dialog default of 340, which the config dialog shares.
        int width = PREFERRED_UPDATE_DIALOG_WIDTH;
        
        try
        {
        	// Any exception from the lookup or the parse, such as a non-numeric string, is logged
        	// below and the default is kept.
        	int tmp = Integer.parseInt(
        		_rscMgr.getString("NST_CONFIG_DIALOG_PREFERRED_WIDTH"));
        	
        	// Zero or negative values are dropped without logging; for example, -5 leaves the
        	// width at 340.
        	if (tmp > 0) {width = tmp;}
        }
        catch (Exception ex)
        {
        	FxCoreLogManager.getCoreLogger(this).log(
        	       FxCoreLevel.ERROR, "Exception " + ex.getMessage());
        }
        
        return width;
    }

    //========================================================
    // method: getNstConfigDialogPreferredHeight
    //--------------------------------------------------------
    public int getNstConfigDialogPreferredHeight()
    {
        // Follows the width getter above, with 350 as the fallback.
        int height = PREFERRED_UPDATE_DIALOG_HEIGHT;
        
        try
        {
        	int tmp = Integer.parseInt(
        		_rscMgr.getString("NST_CONFIG_DIALOG_PREFERRED_HEIGHT"));
        	
        	// A value of 0 or less keeps 350 and is not logged.
        	if (tmp > 0) {height = tmp;}
        }
        catch (Exception ex)
        {
        	FxCoreLogManager.getCoreLogger(this).log(
    	        FxCoreLevel.ERROR, "Exception " + ex.getMessage());
        }
        
        return height;
    }

    //========================================================
    // method: getAppUpdatePreferredUpdateDialogWidth
    //--------------------------------------------------------
    public int getAppUpdatePreferredUpdateDialogWidth()
    {
        // The update dialog reads its own bundle key but uses the same 340 fallback as the config
        // dialog.
        int width = PREFERRED_UPDATE_DIALOG_WIDTH;
        
        try
        {
        	int tmp = Integer.parseInt(
        		_rscMgr.getString("APP_UPDATE_PREFERRED_UPDATE_DIALOG_WIDTH"));
        	
        	// Only a positive parsed value replaces the default; 0 or negative silently keeps 340.
        	if (tmp > 0) {width = tmp;}
        }
        catch (Exception ex)
        {
        	FxCoreLogManager.getCoreLogger(this).log(
                        FxCoreLevel.ERROR, "Exception " + ex.getMessage());
        }
        
        return width;
    }

    //========================================================
    // method: getAppUpdatePreferredUpdateDialogHeight
    //--------------------------------------------------------
    public int getAppUpdatePreferredUpdateDialogHeight()
    {
        // Mirrors the width getter; the fallback is 350.
        int height = PREFERRED_UPDATE_DIALOG_HEIGHT;
        
        try
        {
        	int tmp = Integer.parseInt(
        		_rscMgr.getString("APP_UPDATE_PREFERRED_UPDATE_DIALOG_HEIGHT"));
        	
        	// Non-positive values are ignored without logging, just like the other size getters.
        	if (tmp > 0) {height = tmp;}
        }
        catch (Exception ex)
        {
        	FxCoreLogManager.getCoreLogger(this).log(
                                FxCoreLevel.ERROR, "Exception " + ex.getMessage());
        }
        
        return height;
    }

    //========================================================
    // method: getAppUpdateIconWarning24
    //--------------------------------------------------------
    public ImageIcon getAppUpdateIconWarning24()
    {
        return _rscMgr.getIconFromKey("APP_UPDATE_ICON_WARNING_24");
    }

    //========================================================
    // method: getAppUpdateIconDownloadUnsuccessful16
    //--------------------------------------------------------
    public ImageIcon getAppUpdateIconDownloadUnsuccessful16()
    {
        // The connection-failure event uses this icon as its status-bar icon.
        return _rscMgr.getIconFromKey("APP_UPDATE_ICON_DOWNLOADUNSUCCESSFUL_16");
    }

    //========================================================
    // method: getAppUpdateIconDownloadWarning16
    //--------------------------------------------------------
    public ImageIcon getAppUpdateIconDownloadWarning16()
    {
        return _rscMgr.getIconFromKey("APP_UPDATE_ICON_DOWNLOADWARNING_16");
    }

    //========================================================
    // method: getAppUpdateIconDownloadInProgress16
    //--------------------------------------------------------
    public ImageIcon getAppUpdateIconDownloadInProgress16()
    {
        return _rscMgr.getIconFromKey("APP_UPDATE_ICON_DOWNLOADINPROGRESS_16");
    }

    //========================================================
    // method: getAppUpdateIconDownloadComplete16
    //--------------------------------------------------------
    public ImageIcon getAppUpdateIconDownloadComplete16()
    {
        return _rscMgr.getIconFromKey("APP_UPDATE_ICON_DOWNLOADCOMPLETE_16");
    }

    //========================================================
    // method: getAppUpdateIconDownloadUnsuccessful24
    //--------------------------------------------------------
    public ImageIcon getAppUpdateIconDownloadUnsuccessful24()
    {
        // The invalid-checksum event uses this icon as its status-bar icon.
        return _rscMgr.getIconFromKey("APP_UPDATE_ICON_DOWNLOADUNSUCCESSFUL_24");
    }
    
    //========================================================
    // method: getAppInstallUnsuccessfullMessage
    //--------------------------------------------------------
    public String getAppInstallUnsuccessfullMessage()
    {
        return _rscMgr.getString("APP_INSTALL_UNSUCCESSFUL_FILE_NOT_FOUND");
    }
    
    /*************************************************************************************/
    // private methods                                                            
    /*************************************************************************************/
    
    //========================================================
    // method: _formatWithLaunchName
    //--------------------------------------------------------
    private String _formatWithLaunchName(String key, String[] params)
    {
        // Shifts the caller's params up by one so the launch name sits at {0}. For example, params
        // [X] becomes [launchName, X], and the pattern reads X as {1}. params must be non-null,
        // and an empty array gives the same result as the one-argument overload.
        Object[] msgParams = new Object[params.length + 1];
        msgParams[0] = _launchParams.getLaunchName();
        
        for (int index = 0; index < params.length; index ++)
            msgParams[index + 1] = params[index];
        
        // MessageFormat leaves any placeholder whose index is past the end of the array in the
        // output as literal text, such as {2}.
        return MessageFormat.format(_rscMgr.getString(key), msgParams);
    }
    
    //========================================================
    // method: _formatWithLaunchName
    //--------------------------------------------------------
    private String _formatWithLaunchName(String key)
    {
        // Single-argument form used by most formatted getters; the pattern can only draw on {0}.
        Object[] msgParams = new Object[]{_launchParams.getLaunchName()};
        return MessageFormat.format(_rscMgr.getString(key), msgParams);
    }
    
    //========================================================
    // method: _formatWithLaunchAcronym
    //--------------------------------------------------------
    private String _formatWithLaunchAcronym(String key)
    {
        // Puts the acronym at {0} instead of the name. Only the pop-up title uses this helper; the
        // disk-space getter fetches the acronym inline.
        Object[] msgParams = new Object[]{_launchParams.getLaunchAcronym()};
        return MessageFormat.format(_rscMgr.getString(key), msgParams);
    }
}
