/*
 * Keeps client-wide state in static fields: the operating mode, connection flags, gateway and RSC
 * addresses with their translated forms, paths and cached Swing containers. Most getters return
 * stored values, but several also query the service factory. The domain service supplies the RSC
 * mode and the SP NAT URLs, the service class loader supplies config paths and file streams, and
 * the runtime properties service is looked up once and cached. getInstance lazily creates the one
 * instance, and unInitialize drops it and clears a few URL fields. setWaitCursor blocks input
 * through the glass pane of the root pane.
 */
package com.emc.navisphere.logging;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.main.IFxAppletRoot;
import com.emc.core.main.IFxApplicationRoot;
import com.emc.core.main.IFxSwingApplicationRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.core.utilities.FxURLClassLoader;
import com.emc.navisphere.clariionservices.domainMgmt.Cimom;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.services.domainservice.IFxClusterMember;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;

import java.applet.AppletContext;
import java.awt.Cursor;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseMotionAdapter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Date;
import java.util.Properties;

import javax.swing.JApplet;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Navisphere runtime environment. This singleton holds application-wide
 * state such as the operating mode, connection addresses and paths, and
 * offers helpers for locating configuration resources and runtime properties.
 */
public class JNfxRunEnvironment
{
  /**
   * Logger name passed to the core log manager by the path, stream and runtime-property helpers.
   */
  private final static String THIS_CLASS = "com.emc.navisphere.logging.JNfxRunEnvironment";
  private static final String CONFIG_DIR_PATH   = "config";


  /**
   * Created lazily by getInstance and set back to null by unInitialize, which lets the next
   * getInstance create a fresh object.
   */
  private static JNfxRunEnvironment _instance = null;
  private static boolean _islocalContent = false;
  private static int _clientSessionID = 0;

  private static AppletContext _appletContext = null;
  /**
   * Filled only by getApplet; setWaitCursor does nothing while this is still null.
   */
  private static JApplet _applet = null;
  private static JDesktopPane _desktop = null;
  private static JFrame _frame = null;
  private static JScrollPane _scrollPane = null;
  private static JLayeredPane _layeredPane = null;
  private static JPanel _glassPane = null;
  private static boolean _waitCursor = false;


  private static boolean _utilityPluginFlag = false;
  private static boolean _singleApp         = false;
  private static boolean _showGateway       = false;
  private static boolean _isGatewayIPValid  = false;
  private static boolean _isRscIPValid      = false;

  private static String _oemName = "";

  private static URL    _baseURLPath = null;
  private static String _installPath = "";
  /**
   * Built on first call to get_SIW_TmpDir and reused afterwards.
   */
  private static String _SIW_TmpDir  = null;
  private static URL    _configURLPath = null;
  private static URL    _helpURLPath = null;
  private static URL    _languagesURLPath = null;
  private static URL    _siwrulesURLPath = null;

  private static URL    _serverErrorURLPath = null;
  private static boolean   _isSerial = false;

  private static URL    _gatewayURLPath = null;
  private static boolean   _isRscMode = false;
  private static URL    _rscURLPath = null;
  private static String _gatewayIpAddress = null;
  private static String _rscIpAddress = null;
  private static String _fConfigPath = null;
  private static String _gatewayTranslatedIpAddress = null;
  private static String _rscTranslatedIpAddress = null;

  public static final int OPMODE_NORMAL = 0;
  public static final int OPMODE_SIW      = 1;
  public static final int OPMODE_RUNRULES = 2;
  public static final int OPMODE_SVC      = 3;
  
  private static final int OPMODE_MAX     = OPMODE_SVC;
  private static final int OPMODE_MIN     = OPMODE_NORMAL;

  /**
   * Changed only by setSIW and setSVC here, so it stays OPMODE_NORMAL until one of them runs.
   */
  private static int _opMode = OPMODE_NORMAL;

  // Empty listeners that swallow input on the glass pane while the wait cursor is shown
  private static MouseAdapter _mouseAdapter = new MouseAdapter()
  {
  };

  private static MouseMotionAdapter _mouseMotionAdapter = new
      MouseMotionAdapter()
  {
  };

  private static KeyAdapter _keyAdapter = new KeyAdapter()
  {
  };

  /**
   * Holds whatever setCIMLogPath stored; it starts as an empty string, not null.
   */
  private static String _CIMLogPath    = new String();

  private static boolean _writeToDebugWindow = false;

  private static URL    spbNatURL = null;
  private static URL    spaNatURL = null;
  private static Properties _customRuntimeProperties = null;

  private static final String LOG_CONFIG_FILENAME= "navilogger.properties";
  private static final String NST_LOG_CONFIG_FILENAME= "nstlogger.properties";

  private static String _cmdlineUtilitylaunch = null;
  private static String _cmdlineUtilitylock   = null;
  private static String _cmdlineClassName     = null;
  private static String _basePathString        = null;

  private static String _engineeringTab = null;

  private boolean _instrumentationModeState = false;

  private static String _logFileName = LOG_CONFIG_FILENAME;

  /**
   * Looked up from the service factory on first use by the runtime-property methods and kept for
   * later calls; it stays null while the service cannot be found.
   */
  private static IFxRuntimePropertiesService _runTimePropService = null;

  /**
   * Creates the instance on the first call and returns the same object until unInitialize clears
   * it.
   */
  public static JNfxRunEnvironment getInstance()
  {
    if (null == _instance)
    {
      JNfxLog.DEBUG("creating new instance", "JNfxRunEnvironment");

      _instance = new JNfxRunEnvironment();
    }

    return _instance;

  }

  //private constructor
  private JNfxRunEnvironment()
  {
    // nothing to do
  }

  /**
   * Uninitializes this singleton object.
   */
  public synchronized void unInitialize()
  {
    // Only the instance, the base, config, help and gateway URLs and the wait flag are reset;
    // mode, addresses, base path string and the cached applet and frame keep their values.
    JNfxLog.DEBUG("Uninitialize of JNfxRunEnvironment",
                  "JNfxRunEnvironment");
    _instance = null;
    _baseURLPath = null;
    _configURLPath = null;
    _helpURLPath = null;
    _gatewayURLPath = null;
    _waitCursor = false;
  }

  public static String getSIW_Key()
  {
      // Fixed resource key of the SIW framework UI description, independent of mode.
      return "config/uiSIW/FrameworkUI_1.xml";
  }

  public static void setSIW( )
  {
      _opMode = OPMODE_SIW;
  }
  
  public static boolean isSIW( )
  {
      return ((_opMode == OPMODE_SIW) ? true : false);
  }


  public static String getOEMName()
  {
      return _oemName;
  }

  public static void setOEMName( String oemName)
  {
      _oemName = oemName;
  }


  public static void setSVC( )
  {
      _opMode = OPMODE_SVC;
  }

  public static boolean isSVC( )
  {
      return ((_opMode == OPMODE_SVC) ? true : false);
  }

  public static String getGatewayIpAddress()
  {
      return _gatewayIpAddress;
  }

  public static void setGatewayIpAddress( String ipAddress )
  {
      _gatewayIpAddress = ipAddress;
  }

  public static String getRscIpAddress()
  {
      return _rscIpAddress;
  }

  public static void setRscIpAddress( String ipAddress )
  {
      _rscIpAddress = ipAddress;
  }
  
  public static String getGatewayTranslatedIpAddress()
  {
      return _gatewayTranslatedIpAddress;
  }

  public static void setGatewayTranslatedIpAddress( String ipAddress )
  {
      _gatewayTranslatedIpAddress = ipAddress;
  }

  public static String getRscTranslatedIpAddress()
  {
      return _rscTranslatedIpAddress;
  }

  public static void setRscTranslatedIpAddress( String ipAddress )
  {
      _rscTranslatedIpAddress = ipAddress;
  }

  public static void setIsGatewayIPValid( boolean isValid )
  {
      _isGatewayIPValid = isValid;
  }

  public static void setIsRscIPValid( boolean isValid )
  {
      _isRscIPValid = isValid;
  }
  public static boolean isGatewayIPValid( )
  {
      return _isGatewayIPValid;
  }
  public static boolean isRscIPValid( )
  {
      return _isRscIPValid;
  }

  /**
   * In RSC mode the address is compared, ignoring case, with the translated gateway and RSC
   * addresses and the matching original address is returned. If neither matches, the result is
   * null, and the address must not be null. Outside RSC mode the address is returned unchanged.
   * This reads the stored flag directly and does not refresh it the way isRscMode does.
   */
  public static String findPublicIPbyPrivate( String address )
  {
      String rVal = null;

      if (_isRscMode)
      {
          if ( address.equalsIgnoreCase( _gatewayTranslatedIpAddress ))
              rVal = _gatewayIpAddress;
          else if ( address.equalsIgnoreCase( _rscTranslatedIpAddress ))
              rVal = _rscIpAddress;
      }
      else
          rVal = address;
      return rVal;
  }

  public static int getOpMode( )
  {
      return _opMode;
      
  }

  /**
   * Derived once from java.io.tmpdir plus a fixed subfolder name, so a temp dir of /tmp gives /tmp
   * followed by the separator and that folder.
   */
  public static String get_SIW_TmpDir( )
  {
    if (null == _SIW_TmpDir)
    {
        _SIW_TmpDir =  System.getProperty("java.io.tmpdir") + File.separator + "EMC_SIW";
    }
    return _SIW_TmpDir;
  }

  /**
   * Delegates to the service class loader, which decides where fileName is searched.
   */
  public static InputStream getFileAsStream(String fileName )
  {
    return FxServiceFactory.getInstance().getServiceClassLoader().
      getFileAsStream(fileName);
  }

  /**
   * Resolves "config/" + fileName through this class's own loader, so "a.xml" looks up
   * config/a.xml. The result is null when no such resource exists.
   */
  public static URL getFileAsURL(String fileName )
  {
    return JNfxRunEnvironment.class.getClassLoader().getResource(CONFIG_DIR_PATH+"/"+fileName);
  }

  /**
   * True for any root that is not a JApplet, including a null root.
   */
  public static boolean isStandAlone()
  {
    boolean rVal = true;

    if (FxServiceFactory.getInstance().
      getApplicationRoot() instanceof JApplet)
    {
      rVal = false;
    }

    return rVal;
  }

  /**
   * Returns the root as a component only when it is a JApplet or JFrame; otherwise, or when no
   * service manager exists, the result is null.
   */
  protected static java.awt.Component getApplicationRoot()
  {
    java.awt.Component rVal = null;

    IFxServiceManager serviceMgr = FxServiceFactory.getInstance();

    if (null != serviceMgr)
    {
      IFxApplicationRoot appRoot = serviceMgr.getApplicationRoot();

      if ((null != appRoot) && ((appRoot instanceof JApplet)
        || (appRoot instanceof JFrame)))
      {
        rVal = (java.awt.Component)appRoot;
      }
    }

    return rVal;
  }

  public static void setLocalContent()
  {
    _islocalContent = true;
  }

  public static boolean isLocalContent()
  {
    return _islocalContent;
  }

  /**
   * Caches the container only once a root that is an applet root has been found; until then every
   * call repeats the lookup and may return null.
   */
  public static JApplet getApplet()
  {
    if (null == _applet)
    {
      IFxApplicationRoot applicationRoot =
        FxServiceFactory.getInstance().
        getApplicationRoot();
      if (applicationRoot instanceof IFxAppletRoot)
      {
        _applet = (JApplet)
          ((IFxAppletRoot)applicationRoot).
          getContainer();
      }
    }
    return _applet;
  }

  /**
   * Same caching as getApplet, but for a Swing application root whose container is a JFrame.
   */
  public static JFrame getFrame()
  {
    if (null == _frame)
    {
      IFxApplicationRoot applicationRoot =
        FxServiceFactory.getInstance().
        getApplicationRoot();
      if (applicationRoot instanceof IFxSwingApplicationRoot)
      {
        _frame = (JFrame)
          ((IFxSwingApplicationRoot)applicationRoot).
          getContainer();
      }
    }
    return _frame;
  }

  public static void setCIMLogPath(String logPath)
  {
    _CIMLogPath = logPath;
  }

  public static void setWriteToConsole(boolean writeToConsole)
  {
    _writeToDebugWindow = writeToConsole;
  }

  /**
   * Walks up the parents of the application root to the first JRootPane and uses its glass pane.
   * Showing makes the pane visible with a wait cursor and attaches the empty listeners. Hiding
   * detaches them and restores the default cursor. A call that asks for the state already recorded
   * returns early, so listeners are never added twice.
   */
  public static void setWaitCursor(boolean waitCursor)

  {
    if (null == _applet)
      return;
    java.awt.Component comp = getApplicationRoot();
    while (comp != null)
    {
      if (comp instanceof JRootPane)
        break;
      comp = comp.getParent();
    }
    if ((comp != null) && (comp instanceof JRootPane))
    {
      _glassPane = (JPanel)((JRootPane)comp).getGlassPane();
      if (waitCursor)
      {
        if (_waitCursor)
        {
          return;
        }
        else
        {
          // Visibility and cursor changes are queued on the event dispatch thread, while the
          // listeners are attached immediately on the calling thread.
          SwingUtilities.invokeLater(new Runnable () {
            public void run()
            {
              _glassPane.setVisible(true);
              _glassPane.setCursor(Cursor.getPredefinedCursor(
                Cursor.WAIT_CURSOR));
            }
          });
          _glassPane.addMouseListener(_mouseAdapter);
          _glassPane.addMouseMotionListener(_mouseMotionAdapter);
          _glassPane.addKeyListener(_keyAdapter);
        }
      }
      else
      {
        if (!_waitCursor)
        {
          return;
        }
        else
        {
          _glassPane.removeMouseListener(_mouseAdapter);
          _glassPane.removeMouseMotionListener(_mouseMotionAdapter);
          _glassPane.removeKeyListener(_keyAdapter);
          SwingUtilities.invokeLater(new Runnable () {
            public void run()
            {
              _glassPane.setVisible(false);
              _glassPane.setCursor(Cursor.getPredefinedCursor(
                Cursor.DEFAULT_CURSOR));
            }
          });
        }
      }
      // Recorded only when a root pane was found; if the walk fails, the flag keeps its old value.
      _waitCursor = waitCursor;
    }
  }

  public static boolean isWaitCursor()
  {
    return _waitCursor;
  }

  public static URL getBaseURLPath()
  {
    return _baseURLPath;
  }

  public static String getBaseURLPathAsFilePath()
  {
    if (null == _baseURLPath)
    {
      try
      {
        _baseURLPath = new URL("file:///"+ JNfxRunEnvironment.getBasePathString());
      }
      catch (Exception e)
      {
        return null;
      }
    }

    if (!(0 == _baseURLPath.getProtocol().compareToIgnoreCase("file")))
    {
      return null;
    }

    return _baseURLPath.getPath();

  }

  /**
   * False when no base URL is stored; only the exact protocol "http", compared ignoring case,
   * counts, so https gives false.
   */
  public static boolean isBaseURLPathHTTP()
  {
    boolean isHTTP = false;

    if (null == _baseURLPath)
    {
	return isHTTP;
    }

    if (0 == _baseURLPath.getProtocol().compareToIgnoreCase("http")) {
	isHTTP = true;
    }

    return isHTTP;
  }

  public static boolean isSerialMode()
  {
    return _isSerial;
  }

  public static void setSerialMode()
  {
    _isSerial = true;
  }

  /**
   * Refreshes the stored flag from the NAT mode of the root system. This happens only when the
   * domain service, its root domain and a root system of type NaviDomainMember are all present.
   * Otherwise the last value set by setRscMode or resetConnectionModes is returned.
   */
  public static boolean isRscMode()
  {
        IFxDomainScope aDomain = null;

        IFxDomainService aDomService =
            (IFxDomainService)
                FxServiceFactory.getService("DomainService");

        if (aDomService != null)
            aDomain = aDomService.getRootDomain();

        if (aDomain != null)
        {
            IFxClusterScope cluster = aDomain.getRootSystem();
            if(cluster != null){
                if (cluster instanceof NaviDomainMember)
                    setRscMode(((NaviDomainMember)cluster).isNATMode());
            }
        }

    return _isRscMode;
  }

  public static void setRscMode(boolean rscMode)
  {
    _isRscMode = rscMode;
  }

  public static void setSPBNatURL(URL sPBNatURL)
  {
      spbNatURL = sPBNatURL;
  }

  public static void setSPANatURL(URL sPANatURL)
  {
      spaNatURL = sPANatURL;
  }

  /**
   * Scans every cluster member whose alternate address list has at least two entries. Its second
   * alternate address is compared with the two entries in row 1 of the net admin addresses. Each
   * match stores that member's URL, so the last matching member wins. With no match, the
   * previously stored URL is returned.
   */
  public static URL getSPBNatURL()
  {
    IFxDomainScope aDomain = null;

    IFxDomainService aDomService =
      (IFxDomainService)
      FxServiceFactory.getService("DomainService");

    if (aDomService != null) {
      aDomain = aDomService.getRootDomain();
    }

    if (aDomain != null)
    {
      IFxClusterScope cluster = aDomain.getRootSystem();
      if (cluster != null) {
        if (cluster instanceof NaviDomainMember)
        {
	  String[][] sysAliases=((NaviDomainMember)cluster).getNetAdminAddresses();
	  IFxClusterMember[] cimoms = ((NaviDomainMember)cluster).getAllClusterMembers();
	  if(cimoms != null && sysAliases != null){
	    for(int idx=0;idx<cimoms.length;idx++){
	      String alternateAddresses[] = ((Cimom)cimoms[idx]).getAlternateIpAddresses();
	      if(alternateAddresses == null || alternateAddresses.length < 2)
		continue;
	      if((alternateAddresses[1].equals(sysAliases[1][0]) ||
		  alternateAddresses[1].equals(sysAliases[1][1]))){
		try{
		  // A failure to read one member's URL is logged and the scan continues with the next
		  // member.
		  setSPBNatURL(((Cimom)cimoms[idx]).getURL());
		}catch(Exception innere){
		  JNfxLog.ERROR("Error getting SP B URL",
				"JNfxRunTimeEnvironment.getSPBNatURL");
		}
	      }
	    }
	  }
        }
      }
    }

    return spbNatURL;
  }

    /**
     * Same scan as getSPBNatURL, but it matches against row 0 of the net admin addresses and
     * stores into the SP A field.
     */
    public static URL getSPANatURL()
    {
        IFxDomainScope aDomain = null;

        IFxDomainService aDomService =
            (IFxDomainService)
            FxServiceFactory.getService("DomainService");

        if (aDomService != null) {
            aDomain = aDomService.getRootDomain();
        }

        if (aDomain != null)
    {
      IFxClusterScope cluster = aDomain.getRootSystem();
      if (cluster != null) {
          if (cluster instanceof NaviDomainMember)
        {
	  String[][] sysAliases=((NaviDomainMember)cluster).getNetAdminAddresses();
	  IFxClusterMember[] cimoms = ((NaviDomainMember)cluster).getAllClusterMembers();
	  if(cimoms != null && sysAliases != null){
	    for(int idx=0;idx<cimoms.length;idx++){
	      String alternateAddresses[] = ((Cimom)cimoms[idx]).getAlternateIpAddresses();
	      if(alternateAddresses == null || alternateAddresses.length < 2)
		continue;
	      if((alternateAddresses[1].equals(sysAliases[0][0]) ||
		  alternateAddresses[1].equals(sysAliases[0][1]))){
		try{
		  setSPANatURL(((Cimom)cimoms[idx]).getURL());
		}catch(Exception innere){
		  JNfxLog.ERROR("Error getting SP A URL",
				"JNfxRunTimeEnvironment.getSPANatURL");
		}
	      }
	    }
	  }
        }
      }
    }

    return spaNatURL;
    }

  public static void setGatewayURLPath(URL url)
  {
    _gatewayURLPath = url;
  }

  public static URL getGatewayURLPath()
  {
    return _gatewayURLPath;
  }

  public static void setFrameworkConfigPath(String configPath)
  {
    _fConfigPath = configPath;
  }

  public static String getFrameworkConfigPath()
  {
    return _fConfigPath;
  }

  public static void setRscURLPath(URL url)
  {
    _rscURLPath = url;
  }

  public static URL getRscURLPath()
  {
    return _rscURLPath;
  }

    /**
     * Computed by _getBasePath on first use; setBasePathString overrides it, and storing null
     * makes the next call compute it again.
     */
    public static String getBasePathString()
    {
      if (_basePathString == null) {
	  _basePathString = _getBasePath();
      }
      return _basePathString;
    }

    public static void setBasePathString(String basePath) {
      _basePathString = basePath;
    }

    /**
     * Returns a new ArrayList holding the loader's config path strings, so callers can add or
     * remove entries without touching the loader's array.
     */
    public static java.util.ArrayList getConfigPathStrings() {
      FxURLClassLoader classLoader =  FxServiceFactory.getInstance().getServiceClassLoader();
      return new java.util.ArrayList(java.util.Arrays.asList(classLoader.getConfigPathStrings()));
    }


  /* Returns the parent of the first non-jar config path, or the working
     directory when there is none.
  */
  protected static String _getBasePath()
  {
    // Picks the first config path that does not start with "jar:file:" and ends in "config". It
    // URL-decodes the path as UTF-8 and returns its parent directory. For example,
    // /opt/my%20app/config decodes to /opt/my app/config and returns /opt/my app. If decoding
    // fails, the undecoded path is used.
    String config = "config";
    String[] configPaths = FxServiceFactory.getInstance().getServiceClassLoader().getConfigPathStrings();
    IFxCoreLogger coreLog = FxCoreLogManager.getCoreLogger(THIS_CLASS);
    for (int i= 0; i<configPaths.length; i++) {
	String classpath = configPaths[i];
	if ((!classpath.startsWith("jar:file:")) && (classpath.endsWith(config))) {
	    try {
		classpath = URLDecoder.decode(classpath, "UTF-8");
	    } catch (UnsupportedEncodingException e) {
		coreLog.exception(e);
	    }

	    File basePath = new File(classpath);

	    classpath = basePath.getParent();
	    coreLog.logalways("path = " + classpath);

	    return classpath;
	}
    }

    // No usable config path; fall back to the working directory
    return System.getProperty("user.dir");
  }

  /**
   * With useCodeBase set, this first tries the code base path followed by config and the file
   * name, then the config folder under user.dir. The first existing file is opened and its path
   * logged. In every other case, including useCodeBase false, the service class loader is used.
   * The caller owns and must close the returned stream.
   */
  public static InputStream getFileAsStream(String fileName, boolean useCodeBase)
  {

    InputStream fileStream = null;
    if (useCodeBase==true)
    {
      String tempPath ="";
      File newFile;

      String appBase = FxServiceFactory.getInstance().
        getApplicationRoot().getCodeBase().getPath();

      if (appBase!=null)
      {
	// No separator is inserted before CONFIG_DIR_PATH, so the code base path is used exactly as
	// the root returns it.
	tempPath = appBase + CONFIG_DIR_PATH + File.separator + fileName;

	newFile = new File( tempPath);

	if (newFile.exists()) {
	  try
	  {
	    fileStream = new FileInputStream(newFile);
	    if (fileStream!=null) {
	      FxCoreLogManager.getCoreLogger(THIS_CLASS).logalways("path = "+ tempPath);
	      return  fileStream;
	    }
	  }
	  catch (FileNotFoundException ffe){ }
	}
      }

      tempPath = System.getProperty("user.dir") + File.separator + CONFIG_DIR_PATH + File.separator + fileName;

      newFile = new File(tempPath);
      if (newFile.exists()) {
	try
	{
	  fileStream = new FileInputStream(newFile);
	  if (fileStream!=null) {
              FxCoreLogManager.getCoreLogger(THIS_CLASS).
		  logalways("path = "+tempPath);
	    return fileStream;
	  }

	}
	catch (FileNotFoundException ffe){	}
      }
    }
    return getFileAsStream(fileName);
  }

    public static String getConfigDirName()
    {
      return CONFIG_DIR_PATH;
    }

  public static String getCIMLogPath()
  {
    return _CIMLogPath;
  }

  public static boolean getWriteToConsole()
  {
    return _writeToDebugWindow;
  }

  public static String getUserDir()
  {
    return System.getProperty("user.home");
  }

  public static String getFileSeperator()
  {
    return System.getProperty("file.separator");
  }

  /**
   * Assigned once from the absolute hash of the current time and then reused; zero means no ID has
   * been assigned yet.
   */
  public static int getClientSessionID()
  {
    if (_clientSessionID == 0) {
      Date sessionIDCreation = new Date();
      if (sessionIDCreation != null) {
        _clientSessionID = java.lang.Math.abs(sessionIDCreation.hashCode());
        JNfxLog.DEBUG("Client Session ID set to: "+
          _clientSessionID,
          "JNfxRuntimeEnvironment.getClientSessionID()");
      }
      else {
        JNfxLog.ERROR("Client Session ID NOT set.",
          "JNfxRuntimeEnvironment.getClientSessionID()");
      }
    }
    return _clientSessionID;
  }

  public static void setEngineeringTab( String tab )
  {
    _engineeringTab = tab;
  }

  public static String getEngineeringTab()
  {
    return _engineeringTab;
  }

  public static boolean isLoopBackGateway()
  {
    boolean isLoopBack = false;
    URL gatewayURL = JNfxRunEnvironment.getGatewayURLPath();
    if (gatewayURL != null) {
      try {
        InetAddress address = InetAddress.getByName(gatewayURL.getHost());
        if (address != null) {
          String hostNameAddress = address.toString();
          String ipAddress = hostNameAddress.substring(hostNameAddress.
            lastIndexOf("/") + 1);
          if (ipAddress.equalsIgnoreCase("127.0.0.1")) {
            isLoopBack = true;
          }
        }
      }
      catch (Exception ex) {
        JNfxLog.ERROR(ex.toString(),
          "JNfxRuntimeEnvironment.isLoopBack()");
      }
    }
    return isLoopBack;
  }

  /**
   * Clears both flags; the next isRscMode call can set the RSC flag again from the domain service.
   */
  public static void resetConnectionModes()
  {
    _isRscMode = false;
    _isSerial = false;
  }

  /**
   * Any exception, whether from the service lookup or from reading the value, is logged and leaves
   * defaultVal as the result.
   */
  public static int getRuntimeProperty(String key, int defaultVal)
  {
    int returnVal = defaultVal;
    try
    {
      if (_runTimePropService == null)
      {
        _runTimePropService = (IFxRuntimePropertiesService) FxServiceFactory.getInstance().getService("RuntimePropertiesService");
      }
      if (_runTimePropService != null)
      {
        returnVal = _runTimePropService.getRuntimeProperty(key, returnVal);
      }

    }
    catch (Exception e)
    {
      FxCoreLogManager.getInstance();
      IFxCoreLogger theLog = FxCoreLogManager.
          getCoreLogger(THIS_CLASS);
      theLog.log(FxCoreLevel.ERROR, "Unable to load runtime properties file");
    }

    return returnVal;
  }

  /**
   * Only the service lookup is guarded here, so an exception from reading the value reaches the
   * caller. The key and the returned value are logged at INFO level.
   */
  public static String getRuntimeProperty(String key, String defaultVal)
  {
    String returnVal = defaultVal;

    try
    {
      if (_runTimePropService == null)
      {
        _runTimePropService = (IFxRuntimePropertiesService) FxServiceFactory.getInstance().getService("RuntimePropertiesService");
      }
    }
    catch (Exception e)
    {
      FxCoreLogManager.getInstance();
      IFxCoreLogger theLog = FxCoreLogManager.
          getCoreLogger(THIS_CLASS);
      theLog.log(FxCoreLevel.SEVERE, "Unable to load runtime properties file");
    }
    if (_runTimePropService != null)
    {
      returnVal = _runTimePropService.getRuntimeProperty(key, defaultVal);
    }

    //Log the key and value
    FxCoreLogManager.getInstance();

    IFxCoreLogger theLog = FxCoreLogManager.
        getCoreLogger(THIS_CLASS);
    if (theLog.isLoggable(FxCoreLevel.INFO))
    {
      theLog.log(FxCoreLevel.INFO, "RuntimePropertyLoaded: " + key + "  " + returnVal);
    }

    return returnVal;
  }

  /**
   * Stores a local runtime property through the service. If the service cannot be found, the value
   * is dropped but still logged as stored.
   */
  public static void setRuntimeProperty(String key, String val)
  {
    // pass through
    try
    {
      if (_runTimePropService == null)
      {
        _runTimePropService = (IFxRuntimePropertiesService) FxServiceFactory.getInstance().getService("RuntimePropertiesService");
      }
    }
    catch (Exception e)
    {
      FxCoreLogManager.getInstance();
      IFxCoreLogger theLog = FxCoreLogManager.
          getCoreLogger(THIS_CLASS);
      theLog.log(FxCoreLevel.SEVERE, "Unable to load runtime properties file");
    }
    if (_runTimePropService != null)
    {
      _runTimePropService.setLocalRuntimeProperty(key, val);
    }

    //Log the key and value
    FxCoreLogManager.getInstance();

    IFxCoreLogger theLog = FxCoreLogManager.
        getCoreLogger(THIS_CLASS);
    if (theLog.isLoggable(FxCoreLevel.INFO))
    {
      theLog.log(FxCoreLevel.INFO, "RuntimePropertyStored: " + key + "  " + val);
    }
  }

  /**
   * Returns the File for dir, creating missing parent directories. An existing path is returned as
   * is, even if it is a plain file. The result is null for a null dir or when mkdirs fails.
   */
  public File createDir(String dir)
  {
    if (dir == null)
      return (null);

    File dirFile = new File(dir);
    if ( !dirFile.exists() && !dirFile.mkdirs())
    {
      System.err.println("Cannot create log directory" + dir);
      return (null);
    }
    return (dirFile);
  }

  /**
   * Unlike the other state, this flag belongs to the instance, so it is lost when unInitialize
   * drops the instance and getInstance creates a new one.
   */
  public void setInstrumentationModeState(boolean state) {
    _instrumentationModeState = state;

  }

  public boolean getInstrumentationModeState() {
    return _instrumentationModeState;

  }

  /**
   * For an applet root this returns the code base in external form; a "file:" prefix is removed up
   * to and including the first slash. For example, file:/C:/app/ becomes C:/app/. Any other root
   * returns the base path string.
   */
  public static String getBaseURL()
    {
        IFxApplicationRoot applicationRoot =
            FxServiceFactory.getInstance().
            getApplicationRoot();
        String basePath ="";
        if (applicationRoot instanceof IFxAppletRoot)
        {
	  basePath = ((JApplet)((IFxAppletRoot)
	    applicationRoot).getContainer()).getCodeBase().toExternalForm();
	  if(basePath.startsWith("file:"))
	    basePath = basePath.substring(basePath.indexOf("/")+1, basePath.length());

	  FxCoreLogManager.getCoreLogger(THIS_CLASS).
	      logalways("path = " + basePath);
	}else
	  basePath = getBasePathString();

	return basePath;
    }
 }
