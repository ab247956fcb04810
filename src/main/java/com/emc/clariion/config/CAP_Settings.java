/*
 * Keeps one lazily built CAP_Settings instance. The first getSettings() call constructs it, and
 * the constructor fills every key with a default, picking CLI paths by operating system, before
 * calling loadSettings(). Every static accessor goes through getSettings(), so whichever runs
 * first triggers that load. Getters either return the stored string or parse it with a fallback
 * equal to the constructor default, and the string setters turn null into an empty string.
 */
package com.emc.clariion.config;

import com.emc.clariion.utility.Settings;

import java.io.File;

import javax.swing.DefaultListModel;

/**
 * CAP's own settings, kept in cap.cfg in the user's home directory: array CLI paths, the archive
 * path, spcollect timings (milliseconds), forwarding and monitoring flags, the recent and queued
 * file lists and the user registration. One instance is shared; the static accessors read and
 * write it, and saveSettings() on getSettings() writes it to disk.
 */
public class CAP_Settings extends Settings {

    /**
     * Keys under which each value is stored; the constructor gives every one of them a default
     * string, and the accessors below read and write them by key.
     */
    public static final String PROP_NAVICLI_PATH = "naviCliPath";
    public static final String PROP_SECURECLI_PATH = "secureCliPath";
    public static final String PROP_NAVIJAR_PATH = "naviJarPath";
    public static final String PROP_ARCHIVE_PATH = "archivePath";
    public static final String PROP_CELERRA_CAPTURE_PATH = "celerraCapturePath";
    public static final String PROP_DEFAULT_MODE = "defaultCommsMode";
    /**
     * The check-interval, progress-wait, total-wait and estimated-duration keys hold milliseconds
     * read back as longs; the total-wait-enabled key holds a boolean string.
     */
    public static final String PROP_SPC_CHECK_INTERVAL = "spCollectCheckInterval";
    public static final String PROP_SPC_MAX_PROGRESS_WAIT = "spCollectMaxProgressWait";
    public static final String PROP_SPC_TOTAL_WAIT = "spCollectTotalWait";
    public static final String PROP_SPC_TOTAL_WAIT_ENABLED = "spCollectTotalWaitEnabled";
    public static final String PROP_SPC_ESTIMATED_DURATION = "spCollectEstimatedDuration";
    public static final String PROP_NAVI_CMD_TIMEOUT = "naviCmdRunTimeout";
    public static final String PROP_NAVI_MAX_RETRIES = "naviCliMaxRetries";
    public static final String PROP_WIZARD_MAX_RUN = "wizardProcMaxRun";
    public static final String PROP_FTP_FORWARD = "ftpEnableForward";
    public static final String PROP_DEBUG_FTP_MONITOR = "debugFtpMonitor";
    public static final String PROP_MONITOR_SYR = "monitorSYR";
    public static final String PROP_DISPLAY_MONITORS = "displayMonitors";
    public static final String PROP_ALT_SYR_DEST = "altSYRDestEnabled";
    public static final String PROP_CELERRA_ENABLED = "celerraEnabled";
    public static final String PROP_DEFAULT_DESTINATION = "defaultDestination";
    public static final String PROP_DEFAULT_DESTINATION_DIR = "defaultDestinationDir";
    public static final String PROP_CORP_REPOSITORY = "corpRepository";
    public static final String PROP_CORP_REPOSITORY_DIR = "corporateRepositoryDir";
    public static final String PROP_RECENT_FILES = "recentFiles";
    public static final String PROP_QUEUED_FILES = "queuedFiles";
    public static final String PROP_FIRST_NAME = "firstName";
    public static final String PROP_LAST_NAME = "lastName";
    public static final String PROP_EMAIL = "emailAddress";
    public static final String PROP_COMPANY = "companyName";
    public static final String PROP_VAULT_DISKS = "numberOfVaultDisks";
    public static final String PROP_MAX_LUNS_OS_DISKS = "maxLunsBoundToOSDisks";
    public static final String PROP_WWN_PREFIX = "clariionWWNPrefix";
    public static final String PROP_ACU_RELEASE = "capObjectToACURelease";
    public static final String PROP_HAMMER_USER_SPACE = "hammerUserSpaceStart";
    public static final String PROP_FLEET_USER_SPACE = "fleetUserSpaceStart";
    public static final String PROP_NTFINISH_USER_SPACE = "ntFinishUserSpaceStart";

    /**
     * Null until the first getSettings() call, and touched only inside that synchronized method,
     * so all threads share one instance.
     */
    private static CAP_Settings _settings = null;

    /**
     * Private, so the only instance is the one getSettings() builds; the name cap.cfg goes to the
     * superclass constructor.
     */
    private CAP_Settings() {
        super("cap.cfg");

        // os.name is lowercased and searched for "windows". For example, "Windows 10" becomes
        // "windows 10" and matches, giving the Program Files directory and .exe names, while
        // "Linux" or "Mac OS X" fall through to the /opt directory and bare names. The jar name is
        // the same on both.
        boolean windows = System.getProperty("os.name").toLowerCase().indexOf("windows") > -1;
        String cliDir = windows ? "C:\\Program Files\\EMC\\Navisphere CLI" : "/opt/Navisphere/bin";
        defaults.setProperty(PROP_NAVICLI_PATH, new File(cliDir, windows ? "navicli.exe" : "navicli").getPath());
        defaults.setProperty(PROP_SECURECLI_PATH, new File(cliDir, windows ? "naviseccli.exe" : "naviseccli").getPath());
        defaults.setProperty(PROP_NAVIJAR_PATH, new File(cliDir, "navicli.jar").getPath());
        // File joins the home directory and capData with the platform separator, so a home of
        // /home/u gives /home/u/capData.
        defaults.setProperty(PROP_ARCHIVE_PATH, new File(System.getProperty("user.home"), "capData").getPath());
        defaults.setProperty(PROP_CELERRA_CAPTURE_PATH, "");
        // Stored as the decimal text of SpCollectParams.DEFAULT_SECURE; getDefaultMode() parses it
        // back with that same constant as fallback.
        defaults.setProperty(PROP_DEFAULT_MODE, Integer.toString(SpCollectParams.DEFAULT_SECURE));
        // In milliseconds, 30000 is a 30-second check interval, 1800000 a 30-minute progress wait,
        // 7200000 a 2-hour total wait whose flag starts as false, and 1200000 a 20-minute
        // estimate.
        defaults.setProperty(PROP_SPC_CHECK_INTERVAL, "30000");
        defaults.setProperty(PROP_SPC_MAX_PROGRESS_WAIT, "1800000");
        defaults.setProperty(PROP_SPC_TOTAL_WAIT, "7200000");
        defaults.setProperty(PROP_SPC_TOTAL_WAIT_ENABLED, "false");
        defaults.setProperty(PROP_SPC_ESTIMATED_DURATION, "1200000");
        // 300000, 3 and 14400000 reappear as the fallbacks of getNaviCmdRunTimeout(),
        // getNaviCliMaxRetries() and getWizardProcMaxRun(), so a change here needs the same change
        // there.
        defaults.setProperty(PROP_NAVI_CMD_TIMEOUT, "300000");
        defaults.setProperty(PROP_NAVI_MAX_RETRIES, "3");
        defaults.setProperty(PROP_WIZARD_MAX_RUN, "14400000");
        // Flags are stored as the string "false", and each boolean getter below passes false as
        // its fallback to match.
        defaults.setProperty(PROP_FTP_FORWARD, "false");
        defaults.setProperty(PROP_DEBUG_FTP_MONITOR, "false");
        defaults.setProperty(PROP_MONITOR_SYR, "false");
        defaults.setProperty(PROP_DISPLAY_MONITORS, "false");
        defaults.setProperty(PROP_ALT_SYR_DEST, "false");
        defaults.setProperty(PROP_CELERRA_ENABLED, "false");
        // Destinations, repository directory, file lists and registration fields start empty, the
        // same value set() stores for null.
        defaults.setProperty(PROP_DEFAULT_DESTINATION, "");
        defaults.setProperty(PROP_DEFAULT_DESTINATION_DIR, "");
        defaults.setProperty(PROP_CORP_REPOSITORY, "SYR");
        defaults.setProperty(PROP_CORP_REPOSITORY_DIR, "");
        defaults.setProperty(PROP_RECENT_FILES, "");
        defaults.setProperty(PROP_QUEUED_FILES, "");
        defaults.setProperty(PROP_FIRST_NAME, "");
        defaults.setProperty(PROP_LAST_NAME, "");
        defaults.setProperty(PROP_EMAIL, "");
        defaults.setProperty(PROP_COMPANY, "");
        // 5 and 40 match the fallbacks in getNumberOfVaultDisks() and getMaxLunsBoundToOSDisks().
        defaults.setProperty(PROP_VAULT_DISKS, "5");
        defaults.setProperty(PROP_MAX_LUNS_OS_DISKS, "40");
        // SP port WWNs begin with the vendor's IEEE OUI 00:60:16.
        defaults.setProperty(PROP_WWN_PREFIX, "50:06:01:6");
        defaults.setProperty(PROP_ACU_RELEASE, "30");
        // The user-space start addresses (blocks) have no default: 0 until set in cap.cfg.
        defaults.setProperty(PROP_HAMMER_USER_SPACE, "0");
        defaults.setProperty(PROP_FLEET_USER_SPACE, "0");
        defaults.setProperty(PROP_NTFINISH_USER_SPACE, "0");

        // Runs last, after every default above is set.
        loadSettings();
    }

    /**
     * The shared settings, loaded from cap.cfg on the first call.
     */
    public static synchronized CAP_Settings getSettings() {
        // Without synchronized, two threads making the first call together could both see null,
        // each build an instance and read cap.cfg, and end up holding different objects. With it,
        // the first call builds the instance and every later call returns that same one.
        if (_settings == null)
            _settings = new CAP_Settings();
        return _settings;
    }

    /**
     * Every string getter goes through here, so the first one called creates and loads the shared
     * instance.
     */
    private static String get(String key) {
        return getSettings().getProperty(key);
    }

    /**
     * Null is replaced by an empty string before it reaches setProperty, so setEmailAddress(null)
     * stores "".
     */
    private static void set(String key, String value) {
        getSettings().setProperty(key, (value == null) ? "" : value);
    }

    /**
     * Path getters return the stored string unchanged; the jar path has no setter in this class.
     */
    public static String getNaviCliPath() { return get(PROP_NAVICLI_PATH); }
    public static void setNaviCliPath(String path) { set(PROP_NAVICLI_PATH, path); }
    public static String getSecureCliPath() { return get(PROP_SECURECLI_PATH); }
    public static void setSecureCliPath(String path) { set(PROP_SECURECLI_PATH, path); }
    public static String getNaviJarPath() { return get(PROP_NAVIJAR_PATH); }
    public static String getArchivePath() { return get(PROP_ARCHIVE_PATH); }
    public static void setArchivePath(String path) { set(PROP_ARCHIVE_PATH, path); }
    public static String getCelerraCapturePath() { return get(PROP_CELERRA_CAPTURE_PATH); }
    public static void setCelerraCapturePath(String path) { set(PROP_CELERRA_CAPTURE_PATH, path); }
    /**
     * The last-directory key is not among the constants above and gets no default in the
     * constructor; it comes from the superclass.
     */
    public static String getLastDir() { return get(PROP_LASTDIR); }
    public static void setLastDir(String dir) { set(PROP_LASTDIR, dir); }

    /**
     * One of SpCollectParams.DEFAULT_SECURE, DEFAULT_CIMOM or DEFAULT_CLASSIC.
     */
    public static int getDefaultMode() { return getSettings().getIntegerProperty(PROP_DEFAULT_MODE, SpCollectParams.DEFAULT_SECURE); }
    /**
     * Stores the int as a property for getDefaultMode() to parse back.
     */
    public static void setDefaultMode(int mode) { getSettings().setIntegerProperty(PROP_DEFAULT_MODE, mode); }

    /**
     * Each fallback repeats the constructor default for its key, such as 30000L for the check
     * interval.
     */
    public static long getSpCollectDefaultCheckInterval() { return getSettings().getLongProperty(PROP_SPC_CHECK_INTERVAL, 30000L); }
    public static long getSpCollectMaxProgressWait() { return getSettings().getLongProperty(PROP_SPC_MAX_PROGRESS_WAIT, 1800000L); }
    public static long getSpCollectTotalWait() { return getSettings().getLongProperty(PROP_SPC_TOTAL_WAIT, 7200000L); }
    public static boolean isTotalTimeoutWaitEnabled() { return getSettings().getBooleanProperty(PROP_SPC_TOTAL_WAIT_ENABLED, false); }
    public static long getSpCollectEstimatedDuration() { return getSettings().getLongProperty(PROP_SPC_ESTIMATED_DURATION, 1200000L); }
    public static long getNaviCmdRunTimeout() { return getSettings().getLongProperty(PROP_NAVI_CMD_TIMEOUT, 300000L); }
    public static int getNaviCliMaxRetries() { return getSettings().getIntegerProperty(PROP_NAVI_MAX_RETRIES, 3); }
    public static long getWizardProcMaxRun() { return getSettings().getLongProperty(PROP_WIZARD_MAX_RUN, 14400000L); }

    /**
     * Of the boolean flags, only forwarding and monitor display have setters here; the rest are
     * read-only through this class.
     */
    public static boolean isFtpEnableForward() { return getSettings().getBooleanProperty(PROP_FTP_FORWARD, false); }
    public static void setFtpEnableForward(boolean b) { getSettings().setBooleanProperty(PROP_FTP_FORWARD, b); }
    public static boolean getDebugFtpMonitor() { return getSettings().getBooleanProperty(PROP_DEBUG_FTP_MONITOR, false); }
    public static boolean getMonitorSYR() { return getSettings().getBooleanProperty(PROP_MONITOR_SYR, false); }
    public static boolean getDisplayMonitors() { return getSettings().getBooleanProperty(PROP_DISPLAY_MONITORS, false); }
    public static void setDisplayMonitors(boolean b) { getSettings().setBooleanProperty(PROP_DISPLAY_MONITORS, b); }
    public static boolean isAltSYRDestEnabled() { return getSettings().getBooleanProperty(PROP_ALT_SYR_DEST, false); }
    public static boolean isCelerraEnabled() { return getSettings().getBooleanProperty(PROP_CELERRA_ENABLED, false); }

    /**
     * Destination and repository strings pass through get() and set(), so null given to a setter
     * becomes "".
     */
    public static String getDefaultDestination() { return get(PROP_DEFAULT_DESTINATION); }
    public static void setDefaultDestination(String site) { set(PROP_DEFAULT_DESTINATION, site); }
    public static String getDefaultDestinationDir() { return get(PROP_DEFAULT_DESTINATION_DIR); }
    public static void setDefaultDestinationDir(String dir) { set(PROP_DEFAULT_DESTINATION_DIR, dir); }
    public static String getCorpRepository() { return get(PROP_CORP_REPOSITORY); }
    public static void setCorpRepository(String site) { set(PROP_CORP_REPOSITORY, site); }
    public static String getCorporateRepositoryDir() { return get(PROP_CORP_REPOSITORY_DIR); }
    public static void setCorporateRepositoryDir(String dir) { set(PROP_CORP_REPOSITORY_DIR, dir); }

    /**
     * Live models: adding or removing entries updates the settings.
     */
    public static DefaultListModel getRecentFileListModel() { return getSettings().getListModel(PROP_RECENT_FILES); }
    public static DefaultListModel getQueuedFiles() { return getSettings().getListModel(PROP_QUEUED_FILES); }

    public static String getFirstName() { return get(PROP_FIRST_NAME); }
    public static void setFirstName(String s) { set(PROP_FIRST_NAME, s); }
    public static String getLastName() { return get(PROP_LAST_NAME); }
    public static void setLastName(String s) { set(PROP_LAST_NAME, s); }
    public static String getEmailAddress() { return get(PROP_EMAIL); }
    public static void setEmailAddress(String s) { set(PROP_EMAIL, s); }
    public static String getCompanyName() { return get(PROP_COMPANY); }
    public static void setCompanyName(String s) { set(PROP_COMPANY, s); }

    /**
     * Vault disks (bus 0, enclosure 0, from slot 0) of a model: numberOfVaultDisks.&lt;model&gt;
     * if set, else numberOfVaultDisks.
     */
    public static int getNumberOfVaultDisks(String model) {
        // Reads the general count first (5 by default) so it can serve as the fallback for the
        // model-specific key.
        int dflt = getSettings().getIntegerProperty(PROP_VAULT_DISKS, 5);
        // The key is built by concatenation: model "X" gives numberOfVaultDisks.X, and a null
        // model gives numberOfVaultDisks.null, a key the constructor never sets.
        return getSettings().getIntegerProperty(PROP_VAULT_DISKS + "." + model, dflt);
    }
    /**
     * The fallbacks 40 and 30 in this getter and getCapObjectToACURelease() match the constructor
     * defaults.
     */
    public static int getMaxLunsBoundToOSDisks() { return getSettings().getIntegerProperty(PROP_MAX_LUNS_OS_DISKS, 40); }
    public static String getClariionWWNPrefix() { return get(PROP_WWN_PREFIX); }
    public static int getCapObjectToACURelease() { return getSettings().getIntegerProperty(PROP_ACU_RELEASE, 30); }
    /**
     * A fallback of 0L matches the constructor default "0" for all three user-space starts.
     */
    public static long getHammerUserSpaceStart() { return getSettings().getLongProperty(PROP_HAMMER_USER_SPACE, 0L); }
    public static long getFleetUserSpaceStart() { return getSettings().getLongProperty(PROP_FLEET_USER_SPACE, 0L); }
    public static long getNTFinishUserSpaceStart() { return getSettings().getLongProperty(PROP_NTFINISH_USER_SPACE, 0L); }
}
