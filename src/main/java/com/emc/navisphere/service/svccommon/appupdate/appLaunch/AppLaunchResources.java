/*
 * Supplies the localized strings, icons and dialog sizes for the application launch and update
 * screens by combining one resource bundle with the launch parameters. Most getters look up a
 * fixed key, and many pass it through one of three private helpers that fill MessageFormat
 * placeholders with the launch name and/or acronym. Status methods take a caller-supplied argument
 * array, put the acronym first and, in most cases, replace null entries with the short
 * not-available text. The install confirmation message also loads a second bundle named by the
 * launch group id. Both fields are set once at construction and only read afterwards.
 */
package com.emc.navisphere.service.svccommon.appupdate.appLaunch;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.IAppResources;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.IProxyLaunchParams;
import com.emc.utilities.i18n.FxResourceBundle;

import java.text.MessageFormat;

import javax.swing.ImageIcon;

/**
 * Resources for checking, downloading, and auto-launching an application.
 */
public class AppLaunchResources implements IAppResources
{
    /**
     * Base name of the bundle that the one-argument constructor loads.
     */
    private static String LAUNCH_PROPERTIES_BUNDLE =
        "com.emc.navisphere.service.svccommon.resources.AppLaunch";
        
    /**
     * Fallback dialog width, returned when the bundle value is missing, unparsable or not
     * positive.
     */
    private static final int PREFERRED_LAUNCH_DIALOG_WIDTH = 340;
    /**
     * Fallback dialog height, applied under the same conditions as the width.
     */
    private static final int PREFERRED_LAUNCH_DIALOG_HEIGHT = 350;
    
    /**
     * Source of the launch name, acronym and group id; every formatting method dereferences it
     * directly, so it must be non-null before any of them is called.
     */
    private IProxyLaunchParams _launchParams = null;
    
    /**
     * Bundle that supplies every key and icon in this class, including the outer template of the
     * install confirmation message.
     */
    private FxResourceBundle _rscMgr = null;

    /**
     * Constructor which creates an Launch Resources object with
     * the given launch parameters and resources taken from
     * localized resource bundle with this package name.
     * 
     * @param launchParams
     *            Application launch group id and launch parameters.
     */
    public AppLaunchResources( IProxyLaunchParams launchParams )
    {
        // Loads the package bundle and hands off to the two-argument constructor, so both paths
        // store their fields the same way.
        this( launchParams, FxResourceBundle.getBundle(LAUNCH_PROPERTIES_BUNDLE) );
    }

    /**
     * Constructor which creates an Launch Resources object with
     * the given launch parameters and resources taken from
     * the given resource bundle manager.
     * 
     * @param launchParams
     *            Application launch group id and launch parameters.
     * @param rscMgr
     *            Resource bundle manager.
     */
    public AppLaunchResources( IProxyLaunchParams launchParams, FxResourceBundle rscMgr )
    {
        _launchParams =     launchParams;
        _rscMgr =           rscMgr;
    }

    /**
     * Returns the application launch parameters.
     * 
     * @return The launch parameters.
     */
    @Override
    public final IProxyLaunchParams getLaunchParams()
    {
        return _launchParams;
    }

    /**
     * Returns the popup title, formatted with the launch acronym.
     * 
     * @return Popup title.
     */
    @Override
    public String getAppUpdatePopUpTitle()
    {
        // The acronym fills placeholder {0} of the title template.
        return _formatWithLaunchAcronym("APP_UPDATE_POP_UP_TITLE");
    }
    
    /**
     * Returns the short version of display that no value is assigned to.
     */
    @Override
    public String getAppUpdateValueNaShort()
    {
        // Also used as the substitute for null status arguments in the status methods below.
        return _rscMgr.getString("APP_UPDATE_VALUE_NA_SHORT");
    }
    
    /**
     * Returns the units of measurement for the sizes of files being downloaded
     */
    @Override
    public String getAppUpdateFileSizeUom()
    {
        return _rscMgr.getString("APP_UPDATE_FILE_SIZE_UOM");
    }
    
    /**
     * Returns the Close button text.
     */
    @Override
    public String getCloseButtonText()
    {
        return _rscMgr.getString("CLOSE_BUTTON_TEXT");
    }
    
    /**
     * Returns the title used when the application is not installed,
     * formatted with the launch name.
     * 
     * @return Title when the application is not installed.
     */
    public String getAppLaunchTitleNstNotInstalled()
    {
        return _formatWithLaunchName("APP_LAUNCH_TITLE_NST_NOT_INSTALLED");
    }

    public String getAppLaunchDialogTitle()
    {
        return _formatWithLaunchName("APP_LAUNCH_DIALOG_TITLE");
    }

    public String getAppLaunchIntro()
    {
        return _formatWithLaunchName("APP_LAUNCH_INTRO");
    }
    
    public String getAppLaunchAvailForInstallButtonText()
    {
        return _rscMgr.getString("APP_LAUNCH_AVAIL_FOR_INSTALL_BUTTON_TEXT");
    }

    public String getAppLaunchInstallConfirmTitle()
    {
        return _formatWithLaunchAcronym("APP_LAUNCH_INSTALL_CONFIRM_TITLE");
    }

    public String getAppLaunchInstallConfirmMessage()
    {
        // Check if launch Id provides "Key_Name" of the message (group_Id:msgKey).
        
        FxResourceBundle resource = _rscMgr;
        // Placeholder key kept when the group id carries no message key after a colon, or when the
        // lookup fails.
        String launchMsgKey = "-?-----------?-";
        // The group id has the form bundleName:messageKey; for example "pkg.Msgs:CONFIRM" splits
        // into the bundle name "pkg.Msgs" and the key "CONFIRM".
        String[] array = _launchParams.getLaunchGroupId().split(":");
        
        // String.split drops trailing empty strings, so an id made only of colons gives an empty
        // array and the placeholder passes through unchanged.
        if (array.length > 0)
        {
            if (array.length > 1)
                launchMsgKey = array[1];
                
            try { 
                // The first token is always treated as a bundle name, even when no key follows it,
                // so an id without a colon still tries a bundle load and then looks up the
                // placeholder key.
                resource = FxResourceBundle.getBundle(array[0]);
                launchMsgKey = resource.getString(launchMsgKey);
            }
            catch (Exception e) {
                // A failed bundle load or lookup is logged and not rethrown; {2} then holds the
                // raw key from the id or the placeholder.
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Exception " + e.getMessage());
            }
        }
        
        // Placeholders: {0} is the acronym, {1} the name and {2} the resolved group message.
        Object[] messageArgs = {
            _launchParams.getLaunchAcronym(),
            _launchParams.getLaunchName(),
            launchMsgKey
        };
        // The outer template always comes from the default bundle, not from the group bundle
        // loaded above.
        return MessageFormat.format(
                   _rscMgr.getString("APP_LAUNCH_INSTALL_CONFIRM_MESSAGE"), 
                   messageArgs);
    }

    public String getAppLaunchDownloadingProgress()
    {
        return _rscMgr.getString("APP_LAUNCH_DOWNLOADING_PROGRESS");
    }
    
    /** @see IAppResources#getAppPowerlinkLoginDialogMessage() */
    @Override
    public String getAppPowerlinkLoginDialogMessage()
    {
        // The helper fills {0} with the launch name and {1} with the acronym.
        return _formatWithLaunchNameAndAcronym("APP_POWERLINK_LOGIN_DIALOG_MESSAGE");
    }
    
   public String getAppLaunchIntroWaitingOnCatalog()
   {
       return _formatWithLaunchNameAndAcronym("APP_LAUNCH_INTRO_WAITING_ON_CATALOG");
   }

   public String getAppLaunchIntroDownloadingMsg()
   {
       return _formatWithLaunchNameAndAcronym("APP_LAUNCH_INTRO_DOWNLOADING_MSG");
   }

   public String getAppLaunchIntroDownloadOk()
   {
       return _formatWithLaunchNameAndAcronym("APP_LAUNCH_INTRO_DOWNLOAD_OK");
   }
   
   public String getAppLaunchDownloadInProgress()
   {
       return _rscMgr.getString("APP_LAUNCH_DOWNLOAD_IN_PROGRESS");
   }

   public String getAppLaunchIntroDownloadUnsuccessful()
   {
       return _rscMgr.getString("APP_LAUNCH_INTRO_DOWNLOAD_UNSUCCESSFUL");
   }

   public String getAppLaunchIntroCatalogUnsuccessful()
   {
       return _rscMgr.getString("APP_LAUNCH_INTRO_CATALOG_UNSUCCESSFUL");
   }
   
   public String getAppLaunchIntroNoInetError()
   {
       return _formatWithLaunchNameAndAcronym("APP_LAUNCH_INTRO_NO_INET_ERROR");
   }

   public String getAppLaunchIntroOsError()
   {
       return _formatWithLaunchNameAndAcronym("APP_LAUNCH_INTRO_OS_ERROR");
   }
   
   public String getAppLaunchIntroAvailForInstall()
   {
       return _formatWithLaunchNameAndAcronym("APP_LAUNCH_INTRO_AVAIL_FOR_INSTALL");
   }
   
   public String getAppLaunchStatusChecking()
   {
       return _formatWithLaunchNameAndAcronym("APP_LAUNCH_STATUS_CHECKING");
   }

   /**
    * statusArgs needs at least three entries and a non-null third entry, whose toString is parsed
    * below.
    */
   public String getAppLaunchDiskSpaceAvailForInstall(Object[] statusArgs)
   {
       // Backslashes become spaces and the first space-separated token is kept:
       // "D:\Apps\setup.exe" gives "D:", and "setup file.exe" gives "setup".
       String[] setupArray = statusArgs[2].toString().replace("\\", " ").split(" ");
       
       // Placeholders: {0} is the acronym, {1} that token and {2} statusArgs[1].
       Object[] newStatusArgs = {
               _launchParams.getLaunchAcronym(),
               setupArray[0],
               statusArgs[1]
       };
       
       // Starting at 1 keeps the acronym untouched; any null argument is shown as the short
       // not-available text instead of the word null.
       for (int i = 1; i < newStatusArgs.length; ++i)
       {
           if (newStatusArgs[i] == null)
               newStatusArgs[i] = getAppUpdateValueNaShort();
       }
   
       return MessageFormat.format(
               _rscMgr.getString("APP_LAUNCH_NO_DISK_SPACE_AVAIL_FOR_INSTALL"), 
               newStatusArgs);
   }

   public String getAppLaunchInvalidChecksum(Object[] statusArgs)
   {
       
       // Shifts statusArgs[0..2] into {1}..{3} behind the acronym at {0}; an array with fewer than
       // three entries throws ArrayIndexOutOfBoundsException.
       Object[] newStatusArgs = {
               _launchParams.getLaunchAcronym(),
               statusArgs[0],
               statusArgs[1],
               statusArgs[2]
       };
   
       for (int i = 1; i < newStatusArgs.length; ++i)
       {
           if (newStatusArgs[i] == null)
               newStatusArgs[i] = getAppUpdateValueNaShort();
       }
   
       return MessageFormat.format(
               _rscMgr.getString("APP_LAUNCH_INVALID_FILE"), 
               newStatusArgs);
   }

   public String getAppLaunchStatusAvailForInstall(Object[] statusArgs)
   {
       // Same layout as the checksum message: acronym at {0}, statusArgs[0..2] at {1}..{3}, with
       // nulls replaced below.
       Object[] newStatusArgs = {
               _launchParams.getLaunchAcronym(),
               statusArgs[0],
               statusArgs[1],
               statusArgs[2]
       };

       for (int i = 1; i < newStatusArgs.length; ++i)
       {
           if (newStatusArgs[i] == null)
               newStatusArgs[i] = getAppUpdateValueNaShort();
       }

       return MessageFormat.format(
               _rscMgr.getString("APP_LAUNCH_STATUS_AVAIL_FOR_INSTALL"), 
               newStatusArgs);
   }
    
    public String getAppLaunchStatusDownloading(Object[] statusArgs)
    {
        // Same layout but with no null substitution, so MessageFormat prints a null argument as
        // the text null.
        Object[] newStatusArgs = {
                _launchParams.getLaunchAcronym(),
                statusArgs[0],
                statusArgs[1],
                statusArgs[2]
        };

        return MessageFormat.format(
                _rscMgr.getString("APP_LAUNCH_STATUS_DOWNLOADING"), 
                newStatusArgs);
    }
    
    public String getAppLaunchStatusCheckingConnectivity()
    {
        return _rscMgr.getString("APP_LAUNCH_STATUS_CHECKING_CONNECTIVITY");
    }
    
    public String getAppLaunchStatusWebservicesCommsError()
    {
        return _formatWithLaunchNameAndAcronym("APP_LAUNCH_STATUS_WEBSERVICES_COMMS_ERROR");
    }
    
    public String getAppLaunchStatusPowerlinkCommsError()
    {
        return _formatWithLaunchNameAndAcronym("APP_LAUNCH_STATUS_POWERLINK_COMMS_ERROR");
    }

    public String getAppLaunchStatusNstStandaloneError()
    {
        return _formatWithLaunchNameAndAcronym("APP_LAUNCH_STATUS_NST_STANDALONE_ERROR");
    }

    public String getAppLaunchStatusWaitForInstall()
    {
        return _formatWithLaunchNameAndAcronym("APP_LAUNCH_STATUS_WAIT_FOR_INSTALL");
    }

    public String getAppLaunchButtonDownloadAndInstall()
    {
        return _rscMgr.getString("APP_LAUNCH_BUTTON_DOWNLOAD_AND_INSTALL");
    }
    
    public String getAppLaunchButtonDownloadInBackground()
    {
        return _rscMgr.getString("APP_LAUNCH_BUTTON_DOWNLOAD_IN_BACKGROUND");
    }
    
    public String getAppLaunchCloseButtonText()
    {
        return _rscMgr.getString("APP_LAUNCH_CLOSE_BUTTON_TEXT");
    }

    public String getAppLaunchCancelButtonText()
    {
        return _rscMgr.getString("APP_LAUNCH_CANCEL_BUTTON_TEXT");
    }

    public String getAppLaunchPrevRelNstButtonText()
    {
        // Only the acronym is substituted here, as {0}.
        return _formatWithLaunchAcronym("APP_LAUNCH_PREV_REL_NST_BUTTON_TEXT");
    }

    public String getAppLaunchBottomAvailForInstall()
    {
        return _formatWithLaunchNameAndAcronym("APP_LAUNCH_BOTTOM_AVAIL_FOR_INSTALL");
    }

    public String getAppLaunchBottomRecommendation1()
    {
        return _formatWithLaunchNameAndAcronym("APP_LAUNCH_BOTTOM_RECOMMENDATION1");
    }

    public String getAppLaunchBottomRecommendation2()
    {
        return _formatWithLaunchNameAndAcronym("APP_LAUNCH_BOTTOM_RECOMMENDATION2");
    }

    public String getAppLaunchBottomRecommendation3()
    {
        return _formatWithLaunchNameAndAcronym("APP_LAUNCH_BOTTOM_RECOMMENDATION3");
    }

    public String getAppLaunchBottomRecommendation4()
    {
        // Returned without MessageFormat, so any placeholder in this text stays literal and
        // apostrophes are not treated as quotes.
        return _rscMgr.getString("APP_LAUNCH_BOTTOM_RECOMMENDATION4");
    }

    public String getAppLaunchBottomRecommendation5()
    {
        return _formatWithLaunchNameAndAcronym("APP_LAUNCH_BOTTOM_RECOMMENDATION5");
    }

    public String getAppLaunchNoUpdateAvailableStatusText()
    {
        return _rscMgr.getString("APP_LAUNCH_NO_UPDATE_AVAILABLE_STATUS_TEXT");
    }

    public String getAppLaunchStatusNotAvailable()
    {
        return _formatWithLaunchName("APP_LAUNCH_STATUS_NOT_AVAILABLE");
    }

    public String getAppLaunchNotReminderEventStatusbarTooltip()
    {
        return _rscMgr.getString("APP_LAUNCH_NOT_REMINDER_EVENT_STATUSBAR_TOOLTIP");
    }
    
    public String getAppLaunchCheckingEventStatusbarTooltip()
    {
        return _formatWithLaunchName("APP_LAUNCH_CHECKING_EVENT_STATUSBAR_TOOLTIP");
    }
    
    public String getAppLaunchEmcCntFailureEventStatusbarTooltip()
    {
        return _rscMgr.getString("APP_LAUNCH_EMC_CNT_FAILURE_EVENT_STATUSBAR_TOOLTIP");
    }
    
    public String getAppLaunchUpdateAvailableForDownloadEventStatusbarTooltip()
    {
        return _formatWithLaunchName("APP_LAUNCH_UPDATE_AVAILABLE_FOR_DOWNLOAD_EVENT_STATUSBAR_TOOLTIP");
    }
     
    public String getAppLaunchDownloadingEventStatusbarTooltip()
    {
        return _formatWithLaunchName("APP_LAUNCH_DOWNLOADING_EVENT_STATUSBAR_TOOLTIP");
    }

    public String getAppLaunchDownloadFailedEventStatusbarTooltip()
    {
        return _formatWithLaunchName("APP_LAUNCH_DOWNLOAD_FAILED_EVENT_STATUSBAR_TOOLTIP");
    }

    public String getAppLaunchUpdateAvailableForInstallEventStatusTooltip()
    {
        return _formatWithLaunchName("APP_LAUNCH_UPDATE_AVAILABLE_FOR_INSTALL_EVENT_STATUS_TOOLTIP");
    }
    
    /**
     * Reads the width from the bundle: "400" gives 400, "0" or "-5" falls back to 340, and a
     * non-numeric value or any lookup exception is logged and also gives 340.
     */
    public int getAppLaunchPreferredDialogWidth() {
        int returnValue = PREFERRED_LAUNCH_DIALOG_WIDTH;
        
        try {
            int i = Integer.parseInt(_rscMgr.getString("APP_LAUNCH_PREFERRED_DIALOG_WIDTH"));
            returnValue = (i > 0 ? i : returnValue);
        } catch (Exception ex) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Exception " + ex.getMessage());
        }
        
        return returnValue;
    }

    /**
     * Mirrors the width lookup with a fallback of 350.
     */
    public int getAppLaunchPreferredDialogHeight() {
        int returnValue = PREFERRED_LAUNCH_DIALOG_HEIGHT;
        
        try {
            int i = Integer.parseInt(_rscMgr.getString("APP_LAUNCH_PREFERRED_DIALOG_HEIGHT"));
            returnValue = (i > 0 ? i : returnValue);
        } catch (Exception ex) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Exception " + ex.getMessage());
        }

        return returnValue;
    }
    
    public ImageIcon getAppUpdateIconWarning24()
    {
        // Each icon getter passes a fixed key to the bundle's icon lookup; the 16 and 24 variants
        // differ only in that key.
        return _rscMgr.getIconFromKey("APP_LAUNCH_ICON_WARNING_24");
    }
    
    public ImageIcon getAppLaunchIconDownloadWarning16()
    {
        return _rscMgr.getIconFromKey("APP_LAUNCH_ICON_DOWNLOADWARNING_16");
    }
    
    public ImageIcon getAppLaunchIconDownloadWarning24()
    {
        return _rscMgr.getIconFromKey("APP_LAUNCH_ICON_DOWNLOADWARNING_24");
    }

    public ImageIcon getAppLaunchIconDownloadUnsucsessful16()
    {
        return _rscMgr.getIconFromKey("APP_LAUNCH_ICON_DOWNLOADUNSUCCESSFUL_16");
    }

    public ImageIcon getAppLaunchIconDownloadUnsucsessful24()
    {
        return _rscMgr.getIconFromKey("APP_LAUNCH_ICON_DOWNLOADUNSUCCESSFUL_24");
    }

    public ImageIcon getAppLaunchIconDownloadProgress16()
    {
        return _rscMgr.getIconFromKey("APP_LAUNCH_ICON_DOWNLOADINPROGRESS_16");
    }

    public ImageIcon getAppLaunchIconDownloadProgress24()
    {
        return _rscMgr.getIconFromKey("APP_LAUNCH_ICON_DOWNLOADINPROGRESS_24");
    }

    public ImageIcon getAppLaunchIconDownloadComplete16()
    {
        return _rscMgr.getIconFromKey("APP_LAUNCH_ICON_DOWNLOADCOMPLETE_16");
    }

    public ImageIcon getAppLaunchIconDownloadComplete24()
    {
        return _rscMgr.getIconFromKey("APP_LAUNCH_ICON_DOWNLOADCOMPLETE_24");
    }
    
    public String getLearnMoreText()
    {
        return _rscMgr.getString("LEARN_MORE");
    }
    
    // 
    // Convenience methods
    //
    
    /**
     * Returns a string by formatting the standard resource value with the
     * launch parameter's application name.
     */
    private String _formatWithLaunchName( String key )
    {
        // Fills {0} with the launch name; as in every MessageFormat template here, a single quote
        // in the bundle text starts quoting and must be doubled to appear.
        Object[] messageArgs = {  _launchParams.getLaunchName() };
        return MessageFormat.format( _rscMgr.getString( key ), messageArgs );
    }
    
    /**
     * Returns a string by formatting the standard resource value with the
     * launch parameter's application acronym.
     */
    private String _formatWithLaunchAcronym( String key )
    {
        // Fills {0} with the acronym.
        Object[] messageArgs = {  _launchParams.getLaunchAcronym() };
        return MessageFormat.format( _rscMgr.getString( key ), messageArgs );
    }
    
    /**
     * Returns a string by formatting the standard resource value with the
     * launch parameter's application name and acronym.
     */
    private String _formatWithLaunchNameAndAcronym( String key )
    {
        // Fills {0} with the name and {1} with the acronym, so templates that use both must follow
        // that order.
        Object[] messageArgs = {  _launchParams.getLaunchName(), _launchParams.getLaunchAcronym() };
        return MessageFormat.format( _rscMgr.getString( key ), messageArgs );
    }
}
