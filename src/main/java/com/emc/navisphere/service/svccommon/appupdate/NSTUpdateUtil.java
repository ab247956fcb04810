/*
 * Static helpers for the application self-update: they locate the installer file, read version and
 * size information, check connectivity and checksums, and decide when to remind the user. Many
 * paths first call repositoryInUse(), which switches between two modes. In repository mode the
 * installer is a repository item tagged NST_INSTALL. In native-client mode it is a fixed file in a
 * folder under the user's home directory. Version checks use NSTVersionComparator to compare the
 * current version against the catalog version or against the build parsed from a stored installer
 * name. The only shared mutable state is the connectivity cache, which is guarded by a lock.
 */
package com.emc.navisphere.service.svccommon.appupdate;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.INSTAutoUpdateService;
import com.emc.navisphere.service.svccommon.settings.NSTPrefSettings;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepository;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepositoryFilter;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepositoryItem;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepositoryReaderWriter;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryFile;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryLocation;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryUtility;
import com.emc.navisphere.service.svccommon.utils.CalCheckSum;
import com.emc.navisphere.service.svccommon.utils.NSTVersionComparator;
import com.emc.services.versionservice.FxServiceVersion;
import com.emc.services.versionservice.IFxVersionService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NSTUpdateUtil {
  private static final String TESTCONNECT_URL = "http://www.vendor-site.example";
  
  private static final String GENERIC_INSTALL_FILE_NAME = "LaunchFromManager_setup.exe";
  private static final String INSTALL_FILE_NAME_PREFIX = "UnisphereServiceManager_";
  private static final String INSTALL_FILE_NAME_EXT = "exe";
  private static final String USER_DOWNLOAD_LOCATION =
    System.getProperty("user.home") + File.separator + "emc";

  /**
   * Group 1 captures the dotted version after the prefix and any non-digits, and group 2 the
   * dotted build inside parentheses. For a name ending in the prefix followed by 1.2_(3.4).exe,
   * group 1 is "1.2" and group 2 is "3.4"; matches() requires the whole name to fit.
   */
  private static final String INSTALL_FILE_REGEX = "\\S*UnisphereServiceManager_\\D*([\\d\\.]+)_\\(([\\d\\.]+)\\)\\.exe";
  private static final Pattern _INSTALLER_PATTERN =
    Pattern.compile(INSTALL_FILE_REGEX);

  private static final String NST_JAR_CLASS = "com.emc.navisphere.service.svccommon";
  private static final String THIS_CLASS = NST_JAR_CLASS + ".appupdate.NSTUpdateUtil";

  private static final int TOTAL_DAY_IN_A_YEAR = 365;

  private static final String SERVICE_GROUP_NAVICOMMON = "navicommon";
  /**
   * Selects repository items whose plugin name is NST_INSTALL in any letter case; every repository
   * read and write in this class goes through this filter, so all matching items are treated as
   * the installer.
   */
  private static final INaviRepositoryFilter __QUERY = new INaviRepositoryFilter() {
    public boolean matches(INaviRepositoryItem item) {
      return item.getPluginName().equalsIgnoreCase("NST_INSTALL");
    }
  };

  /**
   * Removes every matching installer item in repository mode and does nothing otherwise; a failing
   * service lookup or removal is logged, not thrown.
   */
  public static void clearNSTRepository() {
    if (repositoryInUse()) {
      try {
        INaviRepository rep = (INaviRepository)FxServiceFactory.getService(
          "Navisphere Repository");
        INaviRepositoryItem[] items = rep.queryRepository(__QUERY);
        rep.removeFromRepository(items);
      } catch (Exception e) {
        IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(THIS_CLASS);
        logger.error("Exception caught: " + e.getMessage());
      }
    }
  }

  /**
   * Tries three sources in order: the version service's group version, then the specification
   * version of the package named by NST_JAR_CLASS, then the empty string, so the result is never
   * null.
   */
  public static String getClientVersion() {
    String version = null;
    IFxVersionService vservice = (IFxVersionService) FxServiceFactory
        .getService("VersionService");
    if (vservice != null) {
      FxServiceVersion svcVer = vservice
          .getGroupVersion(SERVICE_GROUP_NAVICOMMON);
      if (svcVer != null) {
        version = svcVer.getVersion();
      }
    }
    if (version == null) {
      Package pkg = null;
      if ((pkg = Package.getPackage(NST_JAR_CLASS)) != null) {
        version = pkg.getSpecificationVersion();
      }
    }
    if (version == null) {
      // we should always have a version string
      version = "";
    }
    IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(THIS_CLASS);
    if (logger.isLoggable(FxCoreLevel.DEBUG)) {
      logger.log(FxCoreLevel.DEBUG, "currentNSTVersion (Protocol Version): "
        + version);
    }
    return version;
  }

  /**
   * A non-empty test version from the preferences overrides the client version.
   */
  public static String getCurrentNSTVersion() {
    String version = NSTPrefSettings.getInstance().getTestVersion();
    if (version == null || version.length() == 0) {
      // fall back to the client version
      version = NSTUpdateUtil.getClientVersion();
    }
    // An empty client version becomes null, so version comparisons receive null rather than an
    // empty string when nothing is known.
    if (version.length() == 0) {
      return null;
    }
    return version;
  }

  public static String getProductVersion() {
    IFxVersionService service = (IFxVersionService) FxServiceFactory
      .getService("VersionService");
    FxServiceVersion version = service.getApplicationVersion();
    return version.getVersion();
  }

  /**
   * Repository mode yields a versioned name under the repository working location; native mode
   * ignores both arguments and returns the generic installer name in the download directory.
   */
  public static String getDownloadFileName(String version, String build) {
    if (repositoryInUse()) {
      return _getRepositoryFileName(version, build);
    }

    return _getUserDirFileName();
  }

  /**
   * Creates the download directory if it is missing. mkdir makes only the last level, so a missing
   * parent, or an empty path when no directory could be determined, makes this return false.
   */
  public static boolean isDiskSpaceAvailable(long fileSize) {
    File f = new File(_getDirectoryForDownload());
    if(!f.exists()){
      if(!f.mkdir()){
        IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(THIS_CLASS);
        logger.error("Unable to create directory" + f.getAbsolutePath());
        return false;
      }
    }
    // The size must be strictly below the usable space; an equal value fails.
    if (fileSize < f.getUsableSpace()) {
      return true;
    }
    return false;
  }

  /**
   * Counts calendar days by day of year, not 24-hour periods, and counts every whole year as 365
   * days. A last check from earlier today gives 0, and a last check dated in a later year than
   * today also gives 0.
   */
  public static int getElapsedDaysSinceLastCheck(){
    NSTPrefSettings prefSettings = NSTPrefSettings.getInstance();
    long lastPollTime = prefSettings.getUpdateLastCheckedTime();
    Calendar lastPollCal = Calendar.getInstance();
    lastPollCal.setTimeInMillis(lastPollTime);
    int lastDayOfYear = lastPollCal.get(Calendar.DAY_OF_YEAR);
    Calendar todayCal = Calendar.getInstance();
    int todayDayOfYear = todayCal.get(Calendar.DAY_OF_YEAR);
    int yearDiff = todayCal.get(Calendar.YEAR)-
      lastPollCal.get(Calendar.YEAR);
    int elapsedDays = 0;
    if(yearDiff == 0){
      elapsedDays = todayDayOfYear - lastDayOfYear;
    } else if(yearDiff > 0){
      // Example: last check on day 360, today day 5 of the next year; yearDiff 1 gives 0 * 365 +
      // (365 - 360) + 5 = 10.
      elapsedDays = (yearDiff - 1) * TOTAL_DAY_IN_A_YEAR +
        (TOTAL_DAY_IN_A_YEAR - lastDayOfYear) + todayDayOfYear;
    }
    return elapsedDays;
  }

  /**
   * Native mode returns the generic download path without checking that it exists. Repository mode
   * returns the first matching item whose FileName property names an existing file, and null when
   * none does or the lookup throws.
   */
  public static File getInstallFile() {
    File file = null;
    if (!repositoryInUse()) {
      file = new File(getDownloadFileName("",""));
      return file;
    }
    try {
      INaviRepository rep = (INaviRepository) FxServiceFactory.getService("Navisphere Repository");

      INaviRepositoryItem[] items = rep.queryRepository(__QUERY);
      String fileName = null;

      if (items != null && items.length > 0) {
        Object fileObj = null;
        for (int i = 0; i < items.length; i++) {
          fileObj = items[i].getProperty("FileName");
          if (fileObj != null && fileObj instanceof String) {
            fileName = (String) fileObj;
            file = new File(fileName);
            if (file.exists()) {
              return file;
            }
          }
        }
      }
    } catch (Exception e) {
      IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(THIS_CLASS);
      logger.error("Exception caught: " + e.getMessage());
    }
    return null;
  }

  /**
   * Fills three slots: the version string, size text such as "1.431 MB" when megaBytes is "MB",
   * and the download directory. Any slot may stay null. Catalog data is preferred: first its
   * product version, then its older app version.
   */
  public static Object[] getUpdate_VerFileSizeLoc(String megaBytes) {
    final int NUM_OF_OBJETCS = 3;
    Object[] objs = new Object[NUM_OF_OBJETCS];
    String version = "";
    long fileSize = 0;

    INSTAutoUpdateService service2 = (INSTAutoUpdateService)
      FxServiceFactory.getService("WebservicesCatalogService");

    OnlineUpdate catalogInfo = service2.getCatalogInfo();
    if (catalogInfo != null) {
      version = catalogInfo.getProductVersionValue();
      if (version == null || version.length() == 0) {
        // get the older appVersion string
        version = catalogInfo.getAppVersionValue();
      }
      fileSize = catalogInfo.getFileSize();
    }

    // Size text is set only for a positive catalog size; a zero size leaves slot 1 null even when
    // the version is known.
    if (version != null && version.length() > 0) {
      objs[0] = version;
      if (fileSize > 0) {
        objs[1] = _getFileSizeinMB(fileSize) + " " + megaBytes;
      }
    } else {
      // Without a catalog version the local installer is used: group 1 of its name gives the
      // version, and its length on disk gives the size even if the name does not match the
      // pattern.
      File file = getInstallFile();
      if (file != null && file.exists()) {
        java.util.regex.Matcher matcher = _INSTALLER_PATTERN.matcher(file.getName());
        if (matcher.matches()) {
          objs[0] = matcher.group(1);
        }
        objs[1] = _getFileSizeinMB(file.length()) + " " + megaBytes;
      }
    }

    // When no download directory could be determined, slot 2 stays null.
    String downloadDir = _getDirectoryForDownload();
    if (downloadDir.length() > 0) {
      objs[2] = downloadDir;
    }

    return objs;
  }

  // cached results - see hasConnectivity() below.
  private static long _nextWebCheckTime = 0;
  /**
   * Both cache fields are read and written only inside the lock in hasConnectivity;
   * _nextWebCheckTime starts at 0, so the first call always probes.
   */
  private static boolean _hasConnectivity = false;
  private static final long MINIMUM_TIME_BETWEEN_WEB_CHECK = 15000; // 15 seconds

  /**
   * Sends a HEAD request to the fixed test address at most once per 15 seconds; calls in between
   * return the cached answer, even if that answer was false.
   */
  public static boolean hasConnectivity() {
    // Locking on the shared constant makes callers take turns, so only one probe runs at a time
    // and both cache fields are updated together.
    synchronized(TESTCONNECT_URL) {
      GregorianCalendar now = new GregorianCalendar();
      long currentTime = now.getTimeInMillis();

      // Allow a check at most every 15 seconds.
      if (currentTime > _nextWebCheckTime) {
        // The next check time is advanced before probing, so a failed probe also waits out the
        // full interval before the next attempt.
        _nextWebCheckTime = currentTime + MINIMUM_TIME_BETWEEN_WEB_CHECK;

        // assume no connectivity
        _hasConnectivity = false;

        IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(THIS_CLASS);

        try {
          URL url = new URL(TESTCONNECT_URL);
          HttpURLConnection con;
          con = (HttpURLConnection)url.openConnection();
          con.setRequestMethod("HEAD");
          con.connect();
          int responseCode = con.getResponseCode();
          con.disconnect();

          // only respond positive for certain codes
          if (responseCode >= 200 && responseCode <= 400) {
            // Status codes from 200 through 400 inclusive count as reachable; any other code, or
            // an IOException, leaves the value reset to false above.
            _hasConnectivity = true;
          }

          if (logger.isLoggable(FxCoreLevel.DEBUG)) {
            logger.log(FxCoreLevel.DEBUG,
                "Successfully detected internet connectivity.");
          }
        } catch (IOException e) {
          logger.log(FxCoreLevel.ERROR,
              "No internet connectivity detected. Reason: " + e.getMessage());
        }
      }

      return _hasConnectivity;
    }
  }
  
  /**
   * Compares the build parsed from the stored installer name with the current version and returns
   * true only when the stored one is strictly greater. No repository, no matching item, or any
   * exception gives false.
   */
  public static boolean isNewerVersionInRepository() {
    String repoVersionStr = _getVersionInRepos();
    if(repoVersionStr == null || repoVersionStr.length() == 0){
      return false;
    }
    try {
      NSTVersionComparator repoVersion = new NSTVersionComparator(repoVersionStr);
      NSTVersionComparator currentVersion =
        new NSTVersionComparator(getCurrentNSTVersion());
      int compareStatus = repoVersion.compareTo(currentVersion);
      if(compareStatus > 0){
        return true;
      }
      return false;

    } catch (Exception e) {
      IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(THIS_CLASS);
      logger.error("Exception caught: " + e.getMessage());
      return false;
    }
  }

  /**
   * Matches each entry as a substring of the lower-cased os.name, so entries must be lower case:
   * "win" matches "Windows", while "Win" never matches. A null array gives false.
   */
  public static boolean isOsSupported(String[] osSupported) {
    if (osSupported == null) {
      return false;
    }

    String osType = System.getProperty("os.name");
    osType = osType.toLowerCase();
    for (String os : osSupported) {
      if (osType.indexOf(os) != -1) {
        return true;
      }
    }
    return false;
  }

  /**
   * Works like isNewerVersionInRepository, but returns true only when the stored build compares
   * equal to the given version.
   */
  public static boolean isSameVersionInRepos(String testVersionStr) {
    String repoVersionStr = _getVersionInRepos();
    if (repoVersionStr == null || repoVersionStr.length() == 0) {
      return false;
    }
    try {
      NSTVersionComparator repoVersion = new NSTVersionComparator(repoVersionStr);
      NSTVersionComparator testVersion = new NSTVersionComparator(testVersionStr);
      int compareStatus = repoVersion.compareTo(testVersion);
      if (compareStatus == 0) {
        return true;
      }
      return false;

    } catch (Exception e) {
      IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(THIS_CLASS);
      logger.error("Exception caught: " + e.getMessage());
      return false;
    }
  }

  /**
   * True only when the catalog version is strictly greater than the current version.
   * getCurrentNSTVersion may return null; any exception thrown while building or comparing the
   * versions is logged and yields false.
   */
  public static boolean isUpdateAvailable(String catalogVersionStr) {
    IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(THIS_CLASS);
    if (logger.isLoggable(FxCoreLevel.DEBUG)) {
      logger.log(FxCoreLevel.DEBUG,
          "getCurrentNSTVersion(): " + getCurrentNSTVersion()
              + " catalogVersionStr " + catalogVersionStr);
    }
    try {
      NSTVersionComparator myNSTversion = new NSTVersionComparator(
          getCurrentNSTVersion());
      NSTVersionComparator catalogVersion = new NSTVersionComparator(
          catalogVersionStr);
      int versionCompStatus = catalogVersion.compareTo(myNSTversion);
      if (versionCompStatus > 0) {
        return true;
      }
    } catch (Exception e) {
      logger = FxCoreLogManager.getCoreLogger(THIS_CLASS);    
      logger.error("Exception caught: " + e.getMessage());
    }
    return false;
  }
  
  /**
   * This method computes checksum of a given file
   * and compares it with the checksum given.
   * @param filePath
   * @param catalogChecksum
   * @return
   */
  public static boolean isValidCheckSum(String filePath, String catalogChecksum) {
    
    // When checksums are switched off in the preferences, every file passes without being read.
    if (!NSTPrefSettings.getInstance().isUseChecksumEnabled()) {
      return true;
    }
  
    if (filePath == null || filePath.length() == 0 
        || catalogChecksum == null || catalogChecksum.length() == 0) {
      return false;
    }

    File file = new File(filePath);
    if (!file.exists() || file.isDirectory()) {
      return false;
    }

    boolean isValid = false;
    FileInputStream is = null;
    String downloadFileCheckSum = "";

    try {
      is = new FileInputStream(file);
      downloadFileCheckSum = new CalCheckSum().getMD5CheckSum(is);
      // Requires both the expected digest length and a case-insensitive match, so upper- and
      // lower-case hex digits compare equal.
      if (downloadFileCheckSum.length() == CalCheckSum. MD5_CHECKSUM_LENGTH 
          && downloadFileCheckSum.equalsIgnoreCase(catalogChecksum)) {
        isValid = true;
      }
    } catch (Exception ex) {
      IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(THIS_CLASS);
      logger.error("Exception caught" + ex.getMessage());
      isValid = false;
    } finally {
      try {
        if (is != null) {
          is.close();
        }
      } catch (Exception ex) {
        //NoOp
      }
      
      // Runs after the stream was opened on every failure path and logs both digests; the earlier
      // returns for missing arguments or files log nothing.
      if (!isValid) {
        IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(THIS_CLASS);
        logger.error("Checksum comparison failed. " 
            + "downloadFileCheckSum: "+ downloadFileCheckSum 
            + ", catalogChecksum: " + catalogChecksum);
      }
    }

    return isValid;
  }

  /**
   * This method computes SHA-256 checksum of a given file
   * and compares it with the checksum given.
   * @param filePath
   * @param catalogChecksum
   * @return
   */
  public static boolean isValidCheckSumSHA256(String filePath, String catalogChecksum) {

    // Follows the same flow as isValidCheckSum, with the SHA-256 digest and its length constant in
    // place of MD5.
    if (!NSTPrefSettings.getInstance().isUseChecksumEnabled()) {
      return true;
    }

    if (filePath == null || filePath.length() == 0
            || catalogChecksum == null || catalogChecksum.length() == 0) {
      return false;
    }

    File file = new File(filePath);
    if (!file.exists() || file.isDirectory()) {
      return false;
    }

    boolean isValid = false;
    FileInputStream is = null;
    String downloadFileCheckSum = "";

    try {
      is = new FileInputStream(file);
      downloadFileCheckSum = new CalCheckSum().getSHA256CheckSum(is);
      if (downloadFileCheckSum.length() == CalCheckSum.SHA256_CHECKSUM_LENGTH
              && downloadFileCheckSum.equalsIgnoreCase(catalogChecksum)) {
        isValid = true;
      }
    } catch (Exception ex) {
      IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(THIS_CLASS);
      logger.error("Exception caught" + ex.getMessage());
      isValid = false;
    } finally {
      try {
        if (is != null) {
          is.close();
        }
      } catch (Exception ex) {
        //NoOp
      }

      if (!isValid) {
        IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(THIS_CLASS);
        logger.error("Checksum comparison failed. "
                + "downloadFileCheckSum: " + downloadFileCheckSum
                + ", catalogChecksum: " + catalogChecksum);
      }
    }

    return isValid;
  }

  /**
   * Native mode returns true at once because the download already lands in its final place. In
   * repository mode an existing installer item has its data replaced from this file, or else a new
   * item is registered. Success means that the item's FileName, read back afterwards, names an
   * existing file.
   */
  public static boolean saveToNSTRepository(File file) {
    if (!repositoryInUse()) { // native client mode
      return true; // file is already in place
    }

    try {
      INaviRepository rep = (INaviRepository) FxServiceFactory.getService("Navisphere Repository");

      String filePath = file.getAbsolutePath();
      INaviRepositoryItem[] items = rep.queryRepository(__QUERY);

      // Only the first matching item is updated when several exist.
      if (items != null) {
        // update code
        INaviRepositoryReaderWriter writer = items[0].getDataStream();
        writer.setExternal(filePath);
        if (!writer.isCopyToRepositorySuccessfull()) {
          IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(THIS_CLASS);
          logger.error("Unable to update repository from " + filePath);
          return false;
        }
      } else {
        // insert code
        SMSRepositoryFile plgn = new SMSRepositoryFile(filePath);
        rep.registerWithRepository(file.getName(), "file",
            "NST_INSTALL", null, plgn);
      }

      // Re-querying checks what the repository actually stored instead of trusting the source
      // path; with no items the name stays empty and the result is false.
      items = rep.queryRepository(__QUERY);
      String fileName = "";
      if (items != null && items.length > 0) {
        fileName = (String) items[0].getProperty("FileName");
      }

      return new File(fileName).exists();
    } catch (Exception e) {
      IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(THIS_CLASS);
      logger.error("Exception caught: " + e.getMessage());
    }
    return false;
  }

  /**
   * True when the days since the last check reach the configured interval; for example, an
   * interval of 7 with 10 elapsed days gives true, and 5 elapsed days gives false.
   */
  public static boolean shouldRemind() {
    NSTPrefSettings prefSettings = NSTPrefSettings.getInstance();
    int updateCheckInterval = prefSettings.getUpdateCheckInterval();
    int elapsedDays = getElapsedDaysSinceLastCheck();
    if(elapsedDays >= updateCheckInterval){
      return true;
    } 
    return false;
  }

  /**
   * Repository mode is chosen only by whether the NSToptions service is registered; the answer is
   * looked up on every call, not cached.
   */
  public static boolean repositoryInUse() {
    return (FxServiceFactory.getService("NSToptions") != null);
  }

  /**
   * Returns the folder under the user's home directory in native mode and the repository base plus
   * NST_INSTALL in repository mode. It returns an empty string when the base is missing or its
   * lookup throws.
   */
  private static String _getDirectoryForDownload() {
    String downloadFolder = "";
    if (!repositoryInUse()) {
      downloadFolder = USER_DOWNLOAD_LOCATION;
    } else {
      try {
        String repositoryLocation = SMSRepositoryLocation.getRepositoryBaseLocation();
        if (repositoryLocation != null && repositoryLocation.length() > 0) {
          downloadFolder = repositoryLocation + File.separator +  "NST_INSTALL";
        }
      } catch (Exception e) {
        downloadFolder = "";
      }
    }

    return downloadFolder;
  }

  /**
   * Divides by 1024 * 1024 and rounds to three decimals: 1,500,000 bytes gives 1.4305 MB, which
   * rounds to 1.431.
   */
  private static String _getFileSizeinMB(long fileSize) {
    //Bytes to MB
    double fileSizeMB = fileSize/(1024.0*1024);
    //round to 3 places. 
    double fileSizeKB = Math.round(fileSizeMB*1000)/1000.0; 
    return Float.toString((float)fileSizeKB);
  }

  private static String _getRepositoryFileName(String version, String build) {
    String baseLocation = null;
    int validRepoDriveLetter = -1;

    try {
      baseLocation = SMSRepositoryUtility.getWorkingLocation("NST_INSTALL");
      validRepoDriveLetter = SMSRepositoryLocation.isValidRepository(baseLocation, true);
      // Any nonzero result from isValidRepository switches the base to the current working
      // directory.
      if (validRepoDriveLetter != 0) {
        baseLocation = System.getProperty("user.dir");
      }
    } catch (Exception e) {
      IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(THIS_CLASS);
      logger.error("Exception while obtaining Repository base"
          + " location." + e.getMessage());
    }

    // Builds the same shape that _INSTALLER_PATTERN parses: version "1.2" and build "3.4" give the
    // prefix followed by 1.2_(3.4).exe. Changing either side alone breaks version detection.
    StringBuilder sb = new StringBuilder();
    sb.append(INSTALL_FILE_NAME_PREFIX);
    sb.append(version);
    sb.append("_(");
    sb.append(build);
    sb.append(").");
    sb.append(INSTALL_FILE_NAME_EXT);
    String fileName = sb.toString();

    return baseLocation + File.separator + fileName;
  }

  private static String _getUserDirFileName() {
    String dir = _getDirectoryForDownload();
    return dir + File.separator + GENERIC_INSTALL_FILE_NAME;
  }

  /**
   * Returns group 2 of the first matching item's FileName, which is the build in parentheses
   * rather than the leading version. It returns an empty string in native mode, when nothing
   * matches, or on error.
   */
  private static String _getVersionInRepos() {
    if (!repositoryInUse()) {
      return "";
    }

    try {
      INaviRepository rep = (INaviRepository)FxServiceFactory.getService("Navisphere Repository");

      INaviRepositoryItem[] items = rep.queryRepository(__QUERY);
      String fileName = null;

      if (items != null && items.length > 0) {
        Object fileObj = null;
        for (int i = 0; i < items.length; i++) {
          fileObj = items[i].getProperty("FileName");
          if (fileObj != null && fileObj instanceof String) {
            fileName = (String)fileObj;
            Matcher matcher = _INSTALLER_PATTERN.matcher(fileName);
            if (matcher.matches()) {
              return matcher.group(2);
            }
          }
        }
      }
    } catch (Exception e) {
      IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(THIS_CLASS);
      logger.error("Exception caught: " + e.getMessage());
    }
    return "";
  }

}
