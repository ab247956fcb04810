/*
 * Keeps the update-checker options (auto check, auto download, last check time, check interval,
 * feature switch, checksum use, test version) in one node of the system preference tree. One
 * lazily built instance writes the defaults the first time that node is missing. Each getter and
 * setter reopens the node by path from the stored root, and no option value is held in a field.
 * Boolean options are stored as the text "true" or "false", and each reader decides how any other
 * text counts.
 */
package com.emc.navisphere.service.svccommon.settings;

import com.emc.navisphere.logging.JNfxLog;

import java.util.prefs.Preferences;

public class NSTPrefSettings
{    
    /**
     * Default node in registry where we will get the settings
     */
    public final static String USERPREFS_PATH = "/com/emc/navisphere/nst";
    
    /**
     * Root node in registry above the settings node
     */
    public final static String LOWER_CASE_USERPREFS_ROOTPATH = "/com/emc/navisphere";
    public final static String KEY_NAME_UPDATE_AUTOCHECK_ENABLED 
            = "update_auto_check_enabled";
    public final static String KEY_NAME_UPDATE_AUTODOWNLOAD_ENABLED 
            = "update_auto_download_enabled";
    public final static String KEY_NAME_LAST_CHECKED_TIME 
            = "last_checked_time";    
    public final static String KEY_NAME_CHECK_INTERVAL            
            = "check_interval";
    public final static String KEY_NAME_UPDATE_FEATURE_ENABLED 
            = "update_feature_enabled";
    public final static String KEY_NAME_TEST_VERSION  
            = "test_version";
    public final static String KEY_NAME_USE_CHECKSUM
            = "use_checksum";
    
    /**
     * Every accessor resolves USERPREFS_PATH from this root, so it has to be assigned before any
     * setter runs, which is why the constructor assigns it before writing defaults.
     */
    private Preferences systemRoot = null;
    
    private final boolean IS_AUTOCHECK_ENABLED_DEFAULT = true;
    private final boolean IS_AUTODOWNLOAD_ENABLED_DEFAULT = false;
    /**
     * Zero means no check has been recorded; the getter returns it when nothing is stored, and the
     * setter refuses to store it.
     */
    private final long LAST_CHECKED_TIME_DEFAULT = 0;
    private final int CHECK_INTERVAL_DEFAULT = 7;
    private final boolean IS_UPDATE_FEATURE_ENABLED=true;  
    /**
     * Default of the 'use checksum' option, written when the settings
     * node does not exist yet
     */
    private final boolean IS_USE_CHECKSUM_ENABLED = true;      
    
    /**
     * The isntance of the preferences settings
     */
    private static NSTPrefSettings _instance = null;   
    
    private NSTPrefSettings()
    {
        try
        {
            systemRoot =  Preferences.systemRoot();
            // Node lookup creates any missing part of the path; the returned node is discarded, so
            // only that creation matters here.
            Preferences.systemRoot().node(LOWER_CASE_USERPREFS_ROOTPATH);
            //Write the defaults if the settings node does not exist yet
            if(!systemRoot.nodeExists(USERPREFS_PATH))
            {                
                //Set Default value
                setUpdateAutoCheckEnabled(IS_AUTOCHECK_ENABLED_DEFAULT);
                setUpdateAutoDownloadEnabled(IS_AUTODOWNLOAD_ENABLED_DEFAULT);
                // Passing zero stores nothing, because setUpdateLastCheckedTime skips non-positive
                // times; the getter still yields zero through its default.
                setUpdateLastCheckedTime(LAST_CHECKED_TIME_DEFAULT);
                setUpdateCheckInterval(CHECK_INTERVAL_DEFAULT);                  
                setUpdateFeatureEnabled(IS_UPDATE_FEATURE_ENABLED);  
                setUsechecksumEnabled(IS_USE_CHECKSUM_ENABLED);
            }
        }
        catch (Exception e)
        {
            // Any failure here, including a backing-store error from nodeExists, is only logged,
            // so the instance is still returned and some defaults may be left unwritten.
            JNfxLog.ERROR(e.getMessage(), "NSTPrefSettings constructor");
        }
    }
    
    public static NSTPrefSettings getInstance()
    {
        if (_instance == null)
        {
            _instance = new NSTPrefSettings();
        }
        return _instance;
    }
    
    /**
     * Returns true if it is enabled. 
     */
    public boolean isUpdateAutoCheckEnabled()
    {
        String flag = systemRoot.node(
                USERPREFS_PATH).get(
                KEY_NAME_UPDATE_AUTOCHECK_ENABLED, "true");
        // Only a case-insensitive "false" disables the option; an absent key reads as "true", and
        // other text such as "no" also gives true.
        if (flag.equalsIgnoreCase("false"))
        {
            return false;
        }
        return true;
    }
    
    public void setUpdateAutoCheckEnabled(boolean enable)
    {        
        systemRoot.node(USERPREFS_PATH).put(KEY_NAME_UPDATE_AUTOCHECK_ENABLED, 
                (enable ? "true" : "false"));
    }
        
    /**
     * Returns true if it is enabled. 
     */
    public boolean isUpdateAutoDownloadEnabled()
    {
        String flag = systemRoot.node(USERPREFS_PATH).get(KEY_NAME_UPDATE_AUTODOWNLOAD_ENABLED, "false" );
        // The polarity is the reverse of the auto-check reader: only a case-insensitive "true"
        // enables download, so absent or other text gives false.
        if (flag.equalsIgnoreCase("true"))
        {
            return true;
        }
        return false;
    }
    
    public void setUpdateAutoDownloadEnabled(boolean enable)
    {        
        systemRoot.node(USERPREFS_PATH).put(KEY_NAME_UPDATE_AUTODOWNLOAD_ENABLED, 
                (enable ? "true" : "false"));
    }
    
    /**
     * Gets the last checked time in milliseconds.
     * 
     */
    public long getUpdateLastCheckedTime()
    {
        return systemRoot.node(
                USERPREFS_PATH).getLong(
                KEY_NAME_LAST_CHECKED_TIME , LAST_CHECKED_TIME_DEFAULT);
    }
    
    public void setUpdateLastCheckedTime(long time)
    {          
        // should not set it when timeInMilliseconds is not set
        if(time>0)
        {
            systemRoot.node(USERPREFS_PATH).putLong(KEY_NAME_LAST_CHECKED_TIME, time );
        }
        
    }
    
    public int getUpdateCheckInterval()
    {
        // The interval is written with putLong but read with getInt; an int written as a long is
        // plain decimal text that parses as an int, and text that does not parse makes getInt
        // return 7.
        return systemRoot.node(USERPREFS_PATH).getInt(KEY_NAME_CHECK_INTERVAL, CHECK_INTERVAL_DEFAULT);
    }
    
    public void setUpdateCheckInterval(int interval)
    {
        systemRoot.node(USERPREFS_PATH).putLong(KEY_NAME_CHECK_INTERVAL, interval);
    }
    
    public void setAllSettings(
            boolean isAutoCheckEnabled,
            boolean isAutoDownLoadEnabled,
            long lastCheckedTimeInMillis,
            int checkInterval)
    {
        setUpdateAutoCheckEnabled(isAutoCheckEnabled);
        setUpdateAutoDownloadEnabled(isAutoDownLoadEnabled);
        // Non-positive times are skipped here as well as in the setter, leaving the stored time
        // unchanged; the feature and checksum switches are not touched.
        if (lastCheckedTimeInMillis > 0)
        {
            setUpdateLastCheckedTime(lastCheckedTimeInMillis);
        }
        setUpdateCheckInterval(checkInterval);
    }

    /**
     * For test purpose
     */
    public String getTestVersion()
    {
        // Empty string when no test version is stored.
        String testVersion= systemRoot.node(
            USERPREFS_PATH).get(KEY_NAME_TEST_VERSION, "");      
        return testVersion;          
     }
    
    /**
     * Returns true if 'use checksum' is enabled
     */
    public boolean isUseChecksumEnabled()
    {
        String flag = systemRoot.node(
                USERPREFS_PATH).get(
                KEY_NAME_USE_CHECKSUM, "true");
        if (flag.equalsIgnoreCase("false"))
        {
            return false;
        }
        return true;
    }
    public void setUsechecksumEnabled(boolean enable)
    {        
        systemRoot.node(USERPREFS_PATH).put(KEY_NAME_USE_CHECKSUM, 
                (enable ? "true" : "false"));
    }   
    
    /**
     * Returns true if update feature is enabled
     */
    public boolean isUpdateFeatureEnabled()
    {
        String flag = systemRoot.node(
            USERPREFS_PATH).get(
            KEY_NAME_UPDATE_FEATURE_ENABLED, "true");
        // Same rule as auto check: only "false", in any case, turns the feature off.
        if (flag.equalsIgnoreCase("false"))
        {
            return false;
        }
        return true;
   }   
    
    public void setUpdateFeatureEnabled(boolean enable)
    {  
        
        systemRoot.node(USERPREFS_PATH).put(KEY_NAME_UPDATE_FEATURE_ENABLED, 
               (enable ? "true" : "false"));
        
    }
}
