/*
 * Keeps process-wide runtime settings in static fields: the operating mode, connection modes with
 * gateway and RSC addresses, the Swing containers in use, and URLs for the config, rules, help,
 * languages and server-error directories, all derived from one base URL. Either setBasePath
 * overload fills that base URL, derives the directory URLs from it, and then loads the logger
 * configuration through CoreLogManager. The logger file and, for the string overload, the help jar
 * depend on the op mode, so the mode should be set before setBasePath. Runtime properties are read
 * lazily from a file in the user's home directory and cached. setWaitCursor drives a wait state
 * through the root pane's glass pane.
 */
package com.emc.navisphere.logging;

import com.emc.navisphere.gui.core.utilities.logger.CoreLevel;
import com.emc.navisphere.gui.core.utilities.logger.CoreLogManager;
import com.emc.navisphere.gui.core.utilities.logger.ICoreLogger;

import java.applet.AppletContext;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseMotionAdapter;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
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
 * Nearly all state sits in static fields shared across the JVM; the one instance from getInstance
 * holds only the instrumentation flag and provides createDir.
 */
public class JNfxRunEnvironment {


    /**
     * Created on the first getInstance call; unInitialize sets it back to null, so the next
     * getInstance builds a fresh instance and its instrumentation flag starts out false.
     */
    private static JNfxRunEnvironment _me = null;
    private static boolean _fStandAlone = false;
    private static boolean _fLocalContent = false;
    /**
     * Zero means not yet assigned; getClientSessionID fills it on first use.
     */
    private static int _clientSessionId = 0;
    /**
     * Prefix for every classloader lookup in getFileAsStream, getFileAsURL and
     * getConfigPathStrings, so "x.xml" is looked up as "config/x.xml".
     */
    private static String _configDirName = "config";
    private static AppletContext _appletContext = null;
    private static JApplet _applet = null;
    private static JDesktopPane _desktopPane = null;
    private static JFrame _frame = null;
    private static JScrollPane _scrollPane = null;
    private static JLayeredPane _layeredPane = null;
    /**
     * Package-visible; setWaitCursor replaces it with the current root pane's glass pane on each
     * call that finds one, overriding anything passed to setGlassPane.
     */
    static JPanel _glassPane = null;
    /**
     * True while setWaitCursor has the wait state on; a repeated call with the same value returns
     * early, so listeners are never added twice or removed when absent.
     */
    private static boolean _waitCursor = false;
    private static boolean _utilityPluginFlag = false;
    private static boolean _singleApp = false;
    private static boolean _showGateway = false;
    private static boolean _gatewayIPValid = false;
    private static boolean _rscIPValid = false;
    private static String _frameworkConfigPath = null;

    /**
     * Directory URLs are built by appending names to this URL's string, so it needs a trailing
     * slash for them to land inside it; both setBasePath overloads produce such a URL in their
     * normal paths.
     */
    private static URL _baseURLPath = null;
    private static String _installPath = "";
    private static String _siwTmpDir = null;
    private static URL _configURLPath = null;
    private static URL _helpURLPath = null;
    private static URL _languagesURLPath = null;
    private static URL _siwrulesURLPath = null;
    private static URL _serverErrURLPath = null;

    private static boolean _fSerialMode = false;

    private static URL _gatewayURLPath = null;
    private static boolean _fRscMode = false;
    private static URL _rscURLPath = null;
    private static String _gatewayIpAddress = null;
    private static String _rscIpAddress = null;
    private static String _gatewayTranslatedIpAddress = null;
    private static String _rscTranslatedIpAddress = null;

    /**
     * Modes run from 0 to 3; setOpMode accepts only that range, and isSIW and isSVC compare
     * against exact values.
     */
    public static final int OPMODE_NORMAL = 0;
    public static final int OPMODE_SIW = 1;
    public static final int	OPMODE_RUNRULES = 2;
    public static final int	OPMODE_SVC = 3;
    private static int	_opMode = OPMODE_NORMAL;

    /**
     * These no-op adapters go onto the glass pane while waiting; a visible glass pane with a mouse
     * listener takes mouse events before the components beneath it. The same instances are removed
     * later, which is why they are kept in fields.
     */
    private static MouseAdapter _mouseAdapter = new MouseAdapter(){};

    private static MouseMotionAdapter _mouseMotionAdapter =
            new MouseMotionAdapter(){};

    private static KeyAdapter _keyAdapter = new KeyAdapter(){};

    /**
     * Starts as an empty string rather than null, so getCIMLogPath never returns null unless
     * setCIMLogPath is given null.
     */
    private static String _cimLogPath = new String();
    private static boolean _writeToConsole = false;






  private static URL _spbNatURL = null;
  private static URL _spaNatURL = null;

  /**
   * Null until the first getRuntimeProperty or setRuntimeProperty call loads the user-home
   * properties file into it; after that it is the cache both methods use.
   */
  private static Properties _runtimeProperties = null;

  private static String _cmdlineUtilitylaunch = null;
  private static String _cmdlineUtilityLock = null;
  private static String _cmdlineInvokeClassName = null;

  private static String _basePathString = null;
  private static String _engineeringTab = null;
  /**
   * The only instance field, so it belongs to the current singleton and is lost once unInitialize
   * drops it.
   */
  private boolean isInstrumentationMode=false;
  /**
   * Rewritten by loadCoreLoggerProperties according to the op mode before each logger
   * configuration load.
   */
  private static String loggerPropertiesFile = "navilogger.properties";

    /**
     *
     * @return
     */

  public static JNfxRunEnvironment getInstance()
    {
        // Lazily created on first call and then reused until unInitialize clears it.
        if (_me == null)
        {
            JNfxLog.DEBUG("creating new instance", "JNfxRunEnvironment");
            _me = new JNfxRunEnvironment();
        }
        return _me;
    }

  private JNfxRunEnvironment()
    {

    }

  /**
   * Resets only the singleton, the base, config, help and gateway URLs and the wait flag; the op
   * mode, addresses, languages, rules and server-error URLs keep their values.
   */
  public synchronized void unInitialize()
    {
        JNfxLog.DEBUG("Uninitialize of JNfxRunEnvironment", "JNfxRunEnvironment");
        _me = null;
        _baseURLPath = null;
        _configURLPath = null;
        _helpURLPath = null;
        _gatewayURLPath = null;
        _waitCursor = false;
    }

    /**
     * Classpath-relative resource that setBasePath("-") searches for; the text before its last
     * occurrence in the found URL becomes the base.
     */
    public static String getSIW_Key() {
        return("config/uiSIW/FrameworkUI_1.xml");
    }

    public static void setSIW() {
        _opMode = OPMODE_SIW;
    }

    public static boolean isSIW() {
        return(_opMode	== OPMODE_SIW);
    }

    public static void setSVC() {
        _opMode = OPMODE_SVC;
    }

    public static boolean isSVC() {
        return(_opMode	== OPMODE_SVC);
    }

    /**
     *
     * <p>Method Name: getGatewayIpAddress</p>
     *
     * @return String
     */
    public static String getGatewayIpAddress() {
        return _gatewayIpAddress;
    }
    /**
     *
     * <p>Method Name: setGatewayIpAddress</p>
     *
     */
    public static void setGatewayIpAddress(String gatewayIpAddress) {
        // The gateway and RSC public and translated addresses set here are the pairs
        // findPublicIPbyPrivate matches against.
        JNfxRunEnvironment._gatewayIpAddress = gatewayIpAddress;
    }
    /**
     *
     * <p>Method Name: getRscIpAddress</p>
     *
     * @return String
     */
    public static String getRscIpAddress() {
        return _rscIpAddress;
    }
    /**
     *
     * <p>Method Name: setRscIpAddress</p>
     *
     */
    public static void setRscIpAddress(String rscIpAddress) {
        JNfxRunEnvironment._rscIpAddress = rscIpAddress;
    }
    /**
     *
     * <p>Method Name: getGatewayTranslatedIpAddress</p>
     *
     * @return String
     */
    public static String getGatewayTranslatedIpAddress() {
        return _gatewayTranslatedIpAddress;
    }
    /**
     *
     * <p>Method Name: setGatewayTranslatedIpAddress</p>
     *
     */
    public static void setGatewayTranslatedIpAddress(
            String gatewayTranslatedIpAddress) {
        _gatewayTranslatedIpAddress = gatewayTranslatedIpAddress;
    }
    /**
     *
     * <p>Method Name: getRscTranslatedIpAddress</p>
     *
     * @return String
     */
    public static String getRscTranslatedIpAddress() {
        return _rscTranslatedIpAddress;
    }
    /**
     *
     * <p>Method Name: setRscTranslatedIpAddress</p>
     *
     */
    public static void setRscTranslatedIpAddress(String rscTranslatedIpAddress) {
        _rscTranslatedIpAddress = rscTranslatedIpAddress;
    }

    /**
     *
     * <p>Method Name: setIsGatewayIPValid</p>
     *
     */
    public static void setIsGatewayIPValid(boolean b) {
        _gatewayIPValid = b;
    }
    /**
     *
     * <p>Method Name: setIsRscIPValid</p>
     *
     */
    public static void setIsRscIPValid(boolean b) {
        _rscIPValid = b;
    }

    /**
     *
     * <p>Method Name: isGatewayIPValid</p>
     *
     * @return boolean
     */
    public static boolean isGatewayIPValid() {
        return _gatewayIPValid;
    }
    /**
     *
     * <p>Method Name: isRscIPValid</p>
     *
     * @return boolean
     */
    public static boolean isRscIPValid() {
        return _rscIPValid;
    }

    /**
     *
     * <p>Method Name: findPublicIPbyPrivate</p>
     *
     * @param privateIP
     * @return String
     */
    public static String findPublicIPbyPrivate(String privateIP) {
        // In RSC mode, maps a translated address back to its public one by a case-insensitive
        // match, checking the gateway before the RSC; no match returns null. Outside RSC mode the
        // input is returned unchanged. For example, with RSC mode on and gateway translated value
        // T and public value P, passing T returns P and any other string returns null. privateIP
        // must be non-null in RSC mode, since equalsIgnoreCase is called on it.
        String ret = null;

        if(_fRscMode){
            if(privateIP.equalsIgnoreCase(_gatewayTranslatedIpAddress)){
                ret = _gatewayIpAddress;
            }else if(privateIP.equalsIgnoreCase(_rscTranslatedIpAddress)){
                ret = _rscIpAddress;
            }
        }
        else
            ret = privateIP;

        return ret;
    }

    public static void setOpMode(int opMode) throws Exception {
        // Values outside 0..3, such as 4 or -1, throw and leave the current mode unchanged.
        if (opMode > OPMODE_SVC || opMode < 0)
            throw new Exception ("Illegal OpMode");

        _opMode = opMode;

        return;
    }

    public static int getOpMode() {
        return(_opMode);
    }

    public static String get_SIW_TmpDir() {
        // Computed once from java.io.tmpdir plus the separator and "EMC_SIW", then cached, so
        // later changes to that property have no effect.
        if (_siwTmpDir == null) {
            _siwTmpDir = System.getProperty("java.io.tmpdir") +
                    File.separator + "EMC_SIW";
        }
        return _siwTmpDir;
    }

    public static InputStream getFileAsStream(String s) {
    	// Returns null when the classloader finds no resource at config/ plus the name.
    	return JNfxRunEnvironment.class.getClassLoader().getResourceAsStream(_configDirName + "/" + s);
    }

    public static URL getFileAsURL(String s) {
        return JNfxRunEnvironment.class.getClassLoader().getResource(_configDirName + "/" + s);
    }

    public static void setStandAlone()
    {
    	// There is no method that clears this flag; setLocalContent works the same way.
    	_fStandAlone = true;
    }

    public static boolean isStandAlone()
    {
    	return _fStandAlone;
    }

    public static void setSingleApp(boolean IsSingleApp)
    {
    	_singleApp = IsSingleApp;
    }

    public static boolean getSingleApp()
    {
    	return(_singleApp);
    }

    public static void setShowGateway(boolean showGateway)
    {
    	_showGateway = showGateway;
    }

    public static boolean getShowGateway()
    {
    	return(_showGateway);
    }

    /**
     *
     * @param utilName String
     */
    public static void setCmdlineUtilitylaunch(String utilName) {
        _cmdlineUtilitylaunch = utilName;
    }
    /**
     *
     * @return String
     */
    public static String getCmdlineUtilitylaunch() {
        return _cmdlineUtilitylaunch;
    }
    /**
     *
     * @param className String
     */
    public static void setCmdlineInvokeClassName(String className) {
        _cmdlineInvokeClassName = className;
    }
    /**
     *
     * @return String
     */
    public static String getCmdlineInvokeClassName() {
        return _cmdlineInvokeClassName;
    }
    /**
     *
     * @param lockName String
     */
    public static void setCmdlineUtilityLock(String lockName) {
        _cmdlineUtilityLock = lockName;
    }
    /**
     *
     * @return String
     */
    public static String getCmdlineUtilityLock() {
        return _cmdlineUtilityLock;
    }

    public static void setLocalContent()
    {
    	_fLocalContent = true;
    }
    /**
     *
     * @return boolean
     */
    public static boolean isLocalContent()
    {
    	return _fLocalContent;
    }
    /**
     *
     * @param appletContext AppletContext
     */
    public static void setAppletContext(AppletContext appletContext)
    {
    	_appletContext = appletContext;
    }
    /**
     *
     * @return AppletContext
     */
    public static AppletContext getAppletContext()
    {
    	return _appletContext;
    }
    /**
     *
     * @param applet JApplet
     */
    public static void setApplet(JApplet applet)
    {
    	_applet = applet;
    }
    /**
     *
     * @return JApplet
     */
    public static JApplet getApplet()
    {
    	return _applet;
    }
    /**
     *
     * @param desktopPane JDesktopPane
     */
    public static void setDesktopPane(JDesktopPane desktopPane)
    {
        _desktopPane = desktopPane;
    }
    /**
     *
     * @return JDesktopPane
     */
    public static JDesktopPane getDesktopPane()
    {
    	return _desktopPane;
    }
    /**
     *
     * @param frame JFrame
     */
    public static void setFrame(JFrame frame)
    {
    	_frame = frame;
    }
    /**
     *
     * @return JFrame
     */
    public static JFrame getFrame()
    {
    	return _frame;
    }
  /**
   *
   * @param scrollPane JScrollPane
   */
  public static void setScrollPane(JScrollPane scrollPane)
    {
        _scrollPane = scrollPane;
    }
    /**
     *
     * @return JScrollPane
     */
    public static JScrollPane getScrollPane()
    {
      return _scrollPane;
    }
    /**
     *
     * @param layeredPane JLayeredPane
     */
    public static void setLayeredPane(JLayeredPane layeredPane)
    {
      _layeredPane = layeredPane;
    }

    /**
     *
     * @param cimLogPath String
     */
    public static void setCIMLogPath(String cimLogPath)
    {
        _cimLogPath = cimLogPath;
    }

    /**
     *
     * @param writeToConsole boolean
     */
    public static void setWriteToConsole(boolean writeToConsole)
    {
        _writeToConsole = writeToConsole;
    }

    /**
     *
     * @return layeredPane JLayeredPane
     */
    public static JLayeredPane getLayeredPane()
    {
        return _layeredPane;
    }

    public static void setGlassPane(JPanel gps)
    {
        _glassPane = gps;
    }

    public static JPanel getGlassPane()
    {
        return _glassPane;
    }
    /**
     *
     * @param pflag boolean
     */
    public static void setUtilityPluginFlag(boolean pflag)
    {
        _utilityPluginFlag = pflag;
    }
    /**
     *
     * @return boolean
     */
    public static boolean getUtilityPluginFlag()
    {
    	return(_utilityPluginFlag);
    }
    /**
     *
     * @param wait boolean
     */
    public static void setWaitCursor(boolean wait)
    {
        // Works only when an applet is registered. It walks up from the desktop pane's parents to
        // the first JRootPane; if none is found, nothing changes, including _waitCursor. Turning
        // on shows the glass pane with a wait cursor and attaches the adapters. Turning off
        // detaches them and restores the default cursor.
        if (null == _applet) {
            // No JApplet, just quit
            return;
        }
        Component frame = getDesktopPane();
        while ((frame!=null)&&!(frame instanceof JRootPane)) {
        	frame = frame.getParent();
        }
        if (  frame!=null
              && frame instanceof JRootPane)
        {
            final JRootPane rootPane = (JRootPane)frame;
            // The glass pane must be a JPanel or this cast throws ClassCastException.
            _glassPane = (JPanel)rootPane.getGlassPane();
            if (wait)
            {
                if(_waitCursor)
                {
                    return;
                }
                // Visibility and cursor changes are queued to the Swing event thread, while
                // listener changes happen at once on the calling thread; the Runnable reads
                // _glassPane when it runs, not when it is queued.
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                      _glassPane.setVisible(true);
                      _glassPane.setCursor( Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    }
                });
                _glassPane.addMouseListener( _mouseAdapter );
                _glassPane.addMouseMotionListener( _mouseMotionAdapter );
                _glassPane.addKeyListener( _keyAdapter );
            }
            else
            {
                if(!_waitCursor)
                {
                    return;
                }
                _glassPane.removeMouseListener( _mouseAdapter );
                _glassPane.removeMouseMotionListener( _mouseMotionAdapter );
                _glassPane.removeKeyListener( _keyAdapter );
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        _glassPane.setVisible(false);
                        _glassPane.setCursor( Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    }
                });
            }
            // Recorded only when a root pane was found, so the early-return guards track what was
            // actually applied.
            _waitCursor = wait;
        }
    }
    /**
     *
     * @return boolean
     */
    public static boolean isWaitCursor()
    {
    	return _waitCursor;
    }

    /**
     *
     * @return boolean
     */
    public static boolean isBasePathSet()
    {
        // True once any setBasePath call has produced a base URL, until unInitialize clears it.
        if (_baseURLPath != null)
        	return true;
        return false;
    }

    /**
     *
     * @return String
     */
    public static String getInstallPath()
    {
    	return _installPath;
    }

    /**
     *
     * @return URL
     */
    public static URL getBaseURLPath()
    {
    	return _baseURLPath;
    }

  /**
    * getBaseURLPathAsFilePath
    *
    * @return   String
    */
   public static String getBaseURLPathAsFilePath() {
	   // Only file: URLs yield a path; "file:/opt/app/" gives "/opt/app/", while jar:, http and
	   // https bases give null. The path keeps URL escaping, such as %20 for a space.
	   if(_baseURLPath == null){
		   return null;
	   }

	   if (0 == _baseURLPath.getProtocol().compareToIgnoreCase("file"))
	   {
		   return _baseURLPath.getPath();
	   }

	   return null;
   }

   /**
    * The whole protocol is compared ignoring case, so an https base does not count as http here.
    */
   public static boolean isBaseURLPathHTTP() {
      if(_baseURLPath == null){
         return false;
      }

      if (0 == _baseURLPath.getProtocol().compareToIgnoreCase("http"))
      {
         return true;
      }

      return false;
   }

   public static boolean isBaseURLPathHTTPS() {

      if(_baseURLPath == null){
         return false;
      }

      if (0 == _baseURLPath.getProtocol().compareToIgnoreCase("https"))
      {
         return true;
      }

      return false;
   }


    /**
     *
     * @return boolean
     */
    public static boolean isSerialMode()  {
    	return _fSerialMode;
    }

    public static void setSerialMode()  {
        _fSerialMode = true;
    }

    /**
     *
     * @return boolean
     */
    public static boolean isRscMode() {
    	return _fRscMode;
    }

    /**
     *
     * @param fRscMode boolean
     */
    public static void setRscMode(boolean fRscMode) {
    	_fRscMode = fRscMode;
    }


  /**
   *
   * @param sp_B URL
   */
  public static void setSPBNatURL(URL sp_B){
    _spbNatURL = sp_B;
  }

  /**
   *
   * @param sp_A URL
   */
  public static void setSPANatURL(URL sp_A){
    _spaNatURL = sp_A;
  }

  /**
   * getSPBNatURL
   *
   * @return URL
   */
  public static URL getSPBNatURL(){
    return _spbNatURL;
  }

  /**
   * getSPANatURL
   *
   * @return URL
   */
  public static URL getSPANatURL(){
    return _spaNatURL;
  }

    public static void setGatewayURLPath(URL gatewayURLPath)
    {
    	_gatewayURLPath = gatewayURLPath;
    }

    public static URL getGatewayURLPath()
    {
    	return _gatewayURLPath;
    }

  public static void setFrameworkConfigPath(String frameworkConfigPath)
  {
    _frameworkConfigPath = frameworkConfigPath;
  }

  public static String getFrameworkConfigPath()
  {
    return _frameworkConfigPath;
  }

  public static void setRscURLPath(URL url) {
    _rscURLPath = url;
  }

  public static URL getRscURLPath() {
    return	_rscURLPath;
  }

    public static String getBasePathString() {
        return _basePathString;
    }

    public static void setBasePathString(String basePathString) {
        _basePathString = basePathString;
    }


    /**
     * Takes one of three routes. "-" locates the SIW key on the classpath and keeps everything
     * before it, so "jar:file:/a/app.jar!/config/uiSIW/FrameworkUI_1.xml" becomes
     * "jar:file:/a/app.jar!/". A "jar:" prefix is used as given. Anything else is treated as a
     * file path, with a slash appended, so "/opt/app" becomes "file:/opt/app/". A null argument
     * throws inside the try and is caught, leaving every field as it was.
     */
    public static void setBasePath(String aBasePath) {
        try {
            // if path is dash, set based on CLASSPATH
            // name of file not relevant, just its path
            if (aBasePath.equals("-")) {
                _baseURLPath = JNfxRunEnvironment.class.getClassLoader().getResource(getSIW_Key());
                if (null != _baseURLPath) {
                    String baseString = _baseURLPath.toString();
                    // lastIndexOf is safe here because the URL came from looking up this same key.
                    String parentString = baseString.substring(0, baseString.lastIndexOf(getSIW_Key()));
                    // Handle creation of URL object from .lastIndexOf() strings
                    try {
                        _baseURLPath = new URL(parentString);
                    }
                    catch (Exception e) {
                        System.out.println("JNfxRunEnvironment.setBasePath: " +
                                           "Exception creating URL: " + e.getMessage());
                        // Clearing the base here makes the null check below return before any
                        // directory URL is derived.
                        _baseURLPath = null;
                    }
                }
            }
            // jar: paths are used as the URL directly
            else if(0 == aBasePath.indexOf("jar:")){
                _baseURLPath = new URL(aBasePath);
            }
            else {
                String pathStr = new File(aBasePath).toURL().toString();
                if(!pathStr.endsWith("/")){
                  pathStr = pathStr + "/";
                }
                _baseURLPath = new URL(pathStr);
            }
        }
        catch (Exception e) {
            System.out.println("JNfxRunEnvironment: " +
                               "Unable to create path. JNfxInstallInfo.setBasePath - exception: " +
                               e.getMessage());
            return;
        }

        // Returning here skips both the derived URLs and the logger load, so those keep any values
        // from an earlier call.
        if (_baseURLPath == null) {
            System.out.println("JNfxRunEnvironment: " +
                               "_baseURLPath: null");
            return;
        }

        // Config and server errors always sit beside the base, while rules, help and languages are
        // first looked for on the classpath through resolveUrl.
        _configURLPath = buildUrl(_baseURLPath, "config");

        _siwrulesURLPath = resolveUrl("siwrules", "siwrules");

        //if SIW, use SIW help, else use framework help
        if (isSIW()) {
            // The SIW help jar is probed only when the op mode is already SIW at this point;
            // otherwise the framework help jar is used.
            _helpURLPath = resolveUrl("help/en_US/siwHelp_en_US.jar", "help");
        }
        else {
            _helpURLPath = resolveUrl("help/en_US/frameworkHelp_en_US.jar", "help");
        }
        _languagesURLPath = resolveUrl("languages/en_US/FrameworkUI_en_US.jar", "languages");
        _serverErrURLPath = buildUrl(_baseURLPath, "ServerErrorMessages");
        // Runs last because its success message reads getConfigPathString, which needs
        // _configURLPath set.
        loadCoreLoggerProperties();
    }

  /**
   *
   * @param aInstallPath  String
   */
	public static void setInstallPath(String aInstallPath)
	{
		_installPath = aInstallPath;
	}



    /*
     * setBasePath
     *
     * Sets the path to the directory where the .class files reside.
     *
     * @param	Applet
     * @return	void
     */


   public static void setBasePath(JApplet applet) {

		// Uses the applet's code base as the base URL and builds every directory directly under it
		// with buildUrl, with no classpath probing and no SIW-specific help. Exceptions are only
		// logged, and the logger configuration is loaded either way.
		try {
			_baseURLPath = applet.getCodeBase();

			// if port number is omitted, append port 80
			if(   isBaseURLPathHTTP()
				&& (_baseURLPath.getPort() == -1) ) {
				String s = "http://" + _baseURLPath.getHost() + ":" + "80" + _baseURLPath.getPath();
				_baseURLPath = new URL(s);
			}

			_configURLPath = buildUrl(_baseURLPath, "config");

	        JNfxLog.DEBUG("Config URL Path = " + _configURLPath, "JNfxRunEnvironment");

			_siwrulesURLPath = buildUrl(_baseURLPath, "siwrules");

	        JNfxLog.DEBUG("siwrules URL Path = " + _siwrulesURLPath, "JNfxRunEnvironment");
			_helpURLPath = buildUrl(_baseURLPath, "help");
			JNfxLog.DEBUG("Help URL Path = " + _helpURLPath, "JNfxRunEnvironment");

			_languagesURLPath = buildUrl(_baseURLPath, "languages");
	        JNfxLog.DEBUG("languages URL Path = " + _languagesURLPath, "JNfxRunEnvironment");
			_serverErrURLPath = buildUrl(_baseURLPath, "ServerErrorMessages");

			JNfxLog.DEBUG("Server Err URL Path = " + _serverErrURLPath, "JNfxRunEnvironment");

		} catch (Exception e) {
			JNfxLog.DEBUG("Unable to create path. JNfxInstallInfo.setBasePath", "JNfxRunEnvironment");
		}
        loadCoreLoggerProperties();
	}


    /*
     * getSiwrulesURLPath
     *
     *
     * @param
     * @return  URL
     */

    public static URL getSiwrulesURLPath()
    {
    	return _siwrulesURLPath;
    }

    /*
     * getConfigURLPath
     *
     *
     * @param
     * @return  URL
     */

    public static URL getConfigURLPath()
    {
    	return _configURLPath;
    }

    /*****************************************************************
     * getConfigPathString
     *
     * Normally this returns a reference to the 'config' directory,
     * but now may also return a reference to the jar file containing
     * the 'config' content
     *
     * @return  String
     */
    public static String getConfigPathString() {
        // Requires a config URL to be set. file: URLs return their path. Other URLs return the
        // full string when they contain "http" anywhere or start with "jar:", so
        // "jar:file:/a/app.jar!/config/" comes back whole; any remaining protocol returns only its
        // path.
        if (getConfigURLPath().getProtocol().equalsIgnoreCase("file")) {
            return	getConfigURLPath().getPath();
        }
        else {
            String s = getConfigURLPath().toString();
            if (   -1 == s.indexOf("http")
                && 0  != s.indexOf("jar:") ) {
                return	getConfigURLPath().getPath();
            } else
            return s;
        }
    }

  /**
   *
   * @return ArrayList
   */
  public  static ArrayList  getConfigPathStrings() {
	  // Lists every classpath location named "config", in classloader order. Each entry is turned
	  // into its path unless its string contains "http" or starts with "jar:", in which case the
	  // full URL string is kept. Finding no locations gives an empty list; an exception from the
	  // lookup is logged and gives null.
	  try {
		  ArrayList urlPathList = new ArrayList();
		  URL configUrl = null;
		  ClassLoader classLoader = JNfxRunEnvironment.class.getClassLoader();
		  Enumeration configUrls= null;
		  URL configUrlElement= null;
		  configUrls = classLoader.getResources(_configDirName);
		  while (configUrls.hasMoreElements()) {
			  configUrlElement = (URL)configUrls.nextElement();


			  String path = configUrlElement.toString();
			  if (-1 == path.indexOf("http") && 0 != path.indexOf("jar:")) {
				  path = configUrlElement.getPath();
			  } else {
				  path = configUrlElement.toString();
			  }
			  urlPathList.add(path);
		  }
		  return	urlPathList;
	  } catch (Exception ex) {
		  JNfxLog.ERROR("Config array list not set.", "JNfxRunEnvironment.getConfigPathString()");
		  return null;
	  }
   }

    public static String getConfigDirName() {
        return _configDirName;
    }

    public static boolean isConfigWebDirectory() {
        // The substring test matches "https" as well as "http" anywhere in the string; a config
        // URL must already be set.
        if (-1 != getConfigURLPath().toString().indexOf("http")) {
            return true;
        } else {
            return false;
        }
    }


    /*
     * getHelpURLPath
     *
     *
     * @param
     * @return  URL
     */

    public static URL getHelpURLPath()
    {
        return _helpURLPath;
    }

    /*
     * getLanguagesURLPath
     *
     *
     * @param
     * @return  URL
     */

    public static URL getLanguagesURLPath()
    {
        return _languagesURLPath;
    }

    /*
     * getServerErrURLPath
     *
     *
     * @param
     * @return  URL
     */

    public static URL getServerErrURLPath()
    {
        return _serverErrURLPath;
    }

    /**
     * getCIMLogPath
     *
     * @return String
     */
    public static String getCIMLogPath()
    {
        return _cimLogPath;
    }

    /**
     * getWriteToConsole
     *
     * @return boolean
     */
    public static boolean getWriteToConsole()
    {
        return _writeToConsole;
    }

    // Appends the directory name and a trailing slash to the base URL; null if invalid
     private static URL buildUrl (URL baseURL, String newString) {
        // For example, base "file:/opt/app/" with "help" gives "file:/opt/app/help/". A malformed
        // result is swallowed and returns null, while a null base throws before the try is
        // reached.
        URL configURL = null;
        String pathStr = baseURL.toString();
        pathStr += newString + "/";
        try {

          configURL = new URL(pathStr);

        }
        catch (Exception e) {
        }
        return configURL;
    }

    // Builds the directory URL relative to where the resource was found, else relative to the base URL
    private static URL resolveUrl (String resource, String dir) {
    	// If the resource is on the classpath, its own suffix is cut from the found URL to get
    	// that classpath root, and the directory is appended to it. For example, "siwrules" found
    	// at "file:/opt/lib/siwrules" gives "file:/opt/lib/siwrules/". A missing resource or a bad
    	// root URL falls back to the base URL.
    	URL configURL = null;
        URL testUrl = JNfxRunEnvironment.class.getClassLoader().getResource(resource);
        if (null == testUrl) {
            configURL = buildUrl(_baseURLPath, dir);
        } else {
            String pathStr = testUrl.toString();
            pathStr = pathStr.substring(0, pathStr.lastIndexOf(resource));
            // Handle creation of URL object from .lastIndexOf() strings
            try {
                configURL = buildUrl(new URL(pathStr), dir);
            }
            catch (Exception e) {
                System.out.println("exception getting URL for " + pathStr + ": " + e.getMessage());
                configURL = buildUrl(_baseURLPath, dir);
            }
        }
        return configURL;
    }


    public static String getUserDir() {
    	// Returns the user's home directory from the user.home property.
    	return System.getProperty("user.home");
    }
    public static String getFileSeperator()
    {
    	return System.getProperty("file.separator");
    }

  /*
   * getClientSessionID()
   *
   * Get a unique ID for this client session ...
   *
   * @param
   * @return  int
   */
  public static int getClientSessionID() {
    // Zero means unset, so the ID is computed once from the current time's Date hash, made
    // non-negative with Math.abs, and then reused. Clients started at different moments usually
    // get different IDs, but nothing here enforces uniqueness.
    if (_clientSessionId == 0) {
      Date now = new Date();
      if (null != now) {
        _clientSessionId = Math.abs(now.hashCode());
        JNfxLog.DEBUG(
            "Client Session ID set to: " + _clientSessionId,
            "JNfxRuntimeEnvironment.getClientSessionID()"
            );
      }
      else {
        JNfxLog.ERROR(
            "Client Session ID NOT set.",
            "JNfxRuntimeEnvironment.getClientSessionID()"
            );
      }
    }
    return _clientSessionId;
  }

  public static void setEngineeringTab(String op) {
    _engineeringTab = op;
  }

  public static String getEngineeringTab() {
    return _engineeringTab;
  }

  public static boolean isLoopBackGateway()
  {
      boolean ret = false;
      URL gatewayURL = getGatewayURLPath();
      if (null != gatewayURL) {

        try {
            InetAddress address = InetAddress.getByName(gatewayURL.getHost());
            if (address != null) {
           String gwAddr = address.toString();

           if (gwAddr.substring(gwAddr.lastIndexOf("/") + 1).equalsIgnoreCase("127.0.0.1")) {
               ret = true;
           }
        }
        } catch (Exception ex) {
          JNfxLog.ERROR(
              ex.toString(),
              "JNfxRuntimeEnvironment.isLoopBack()"
              );
        }
       }
      return ret;
  }

  public static void resetConnectionModes() {
    // After this, findPublicIPbyPrivate returns its argument unchanged until RSC mode is set
    // again.
    _fRscMode = false;
    _fSerialMode = false;
  }

  public static void loadCoreLoggerProperties() {
      if(isSVC()) {
          loggerPropertiesFile = "nstlogger.properties";
      }
      else {
          loggerPropertiesFile = "navilogger.properties";
      }
      CoreLogManager.getInstance().setUserDefinedFileName(loggerPropertiesFile);
      if(!CoreLogManager.getInstance().loadUserDefinedConfig(true)) {
          InputStream is = getFileAsStream("logging/" + loggerPropertiesFile);
          BufferedInputStream bis = new BufferedInputStream(is);
          if(!CoreLogManager.getInstance().loadConfig(bis, true)) {
              CoreLogManager.getInstance().getCoreLogger("com.emc.navisphere.logging.JNfxRunEnvironment").log(CoreLevel.SEVERE, "Unable to load logger config file ");
          } else {
              CoreLogManager.getInstance().getCoreLogger("com.emc.navisphere.logging.JNfxRunEnvironment").logalways("Config Loaded from " + getConfigPathString() + "logging/" + loggerPropertiesFile);
          }
          // The streams are closed whether or not the load succeeded; close errors are ignored.
          try {
              is.close();
              bis.close();
          } catch (Exception ex) {}
      }
      else {
          CoreLogManager.getInstance().getCoreLogger("com.emc.navisphere.logging.JNfxRunEnvironment").logalways("Loaded from 'UserHome' : "  + loggerPropertiesFile);
      }
  }

    /*****************************************************************************
     * getRuntimeProperty
     *
     * A general mechanism for runtime, temporary properties.  These properties
     * are stored in a "UserHome/NaviRuntimeProperties.properties" Properties
     * file.
     *
     * @param   key
     * @param   defaultValue
     * @return int
     */

    public static int getRuntimeProperty(String key, int defaultValue) {
      // The default goes through the string overload as text, so a missing key parses back to it;
      // a stored non-numeric value such as "abc" logs an error and returns the default.
      int i = defaultValue;
      String s =getRuntimeProperty(key, Integer.toString(defaultValue));
      try {
          i = Integer.parseInt(s);
      } catch (Exception ex) {
          CoreLogManager.getInstance().getCoreLogger("com.emc.navisphere.logging.JNfxRunEnvironment").log(CoreLevel.ERROR, "Unable to load runtime properties file");
      }
      return i;
    }
    public static String getRuntimeProperty(String key, String init) {
        // The file is read only once per process; later edits by other processes are not seen. A
        // missing file leaves an empty cache, and a read error is logged while keeping whatever
        // had loaded.
        if (_runtimeProperties == null)
        {
        	_runtimeProperties = new Properties();
        	String fileName  = System.getProperty("user.home") + System.getProperty("file.separator") + "NaviRuntimeProperties.properties";

        	File f = new File(fileName);
        	if (f.exists())
        	{
            	FileInputStream in;
                try {
                 in = new FileInputStream(f);
                 _runtimeProperties.load(in);
                 in.close();
                } catch(Exception ex) {
                  CoreLogManager.getInstance().getCoreLogger("com.emc.navisphere.logging.JNfxRunEnvironment").log(CoreLevel.SEVERE, "Unable to load runtime properties file");
                }
        	}

         }
        // A key absent from the file returns init unchanged, and each lookup is logged at INFO
        // level.
        String value = _runtimeProperties.getProperty(key, init);
        ICoreLogger logger = CoreLogManager.getInstance().getCoreLogger("com.emc.navisphere.logging.JNfxRunEnvironment");
        if (logger.isLoggable(CoreLevel.INFO)) {
            logger.log(CoreLevel.INFO, "RuntimePropertyLoaded: " + key + "  " +  value);
        }
        return value;

    }


    /*****************************************************************************
     * setRuntimeProperty
     *
     * A general mechanism for runtime, temporary properties.  These properties
     * are stored in a "UserHome/NaviRuntimeProperties.properties" Properties
     * file.
     *
     * @param   String key
     * @param   String val
     */
     public static void setRuntimeProperty(String key, String val) {
    	// Loads the cache first if needed so earlier keys survive, then writes the whole set back
    	// over the file. key and val must be non-null, since Properties rejects null entries.
    	String fileName  = System.getProperty("user.home") + System.getProperty("file.separator") + "NaviRuntimeProperties.properties";

        File f = new File(fileName);
        if (_runtimeProperties == null) {
          _runtimeProperties = new Properties();
          // Load existing properties first so previously saved ones are kept
          if (f.exists()) {
              FileInputStream in;
              try {
               in = new FileInputStream(f);
               _runtimeProperties.load(in);
               in.close();
              } catch(Exception ex) {
                CoreLogManager.getInstance().getCoreLogger("com.emc.navisphere.logging.JNfxRunEnvironment").log(CoreLevel.SEVERE, "Unable to load runtime properties file");
              }
          }
      }

    	_runtimeProperties.setProperty(key, val);
    	FileOutputStream out;
        try {
         out = new FileOutputStream(f);
         // The header comment written to the file is the same fixed text whatever key is stored.
         _runtimeProperties.store(out, "Property to show/hide Metadata information");
         out.close();
        } catch(Exception ex) {
          CoreLogManager.getInstance().getCoreLogger("com.emc.navisphere.logging.JNfxRunEnvironment").log(CoreLevel.SEVERE, "Unable to store runtime properties file");
        }

        ICoreLogger logger = CoreLogManager.getInstance().getCoreLogger("com.emc.navisphere.logging.JNfxRunEnvironment");
        if (logger.isLoggable(CoreLevel.INFO)) {
            logger.log(CoreLevel.INFO, "RuntimePropertyStored: " + key + "  " +  val);
        }

    }

    /**
     * Returns null for a null name or when mkdirs fails; otherwise it returns the File, creating
     * missing parent directories. If something already exists at that path, it is returned
     * unchanged even when it is a plain file.
     */
    public File createDir(String dirname) {
        if(null == dirname) return null;
        File dir = new File(dirname);
        if(!dir.exists()) {
            if (!dir.mkdirs()) {
                System.err.println(
                                    "Cannot create log directory" + dirname);
                return null;
            }
        }
        return(dir);
    }


     public void setInstrumentationModeState(boolean state){
     // Held on the instance rather than statically, so it only holds until unInitialize replaces
     // the singleton.
     isInstrumentationMode=state;
         }

     /**
     * Checks if instrumentation mode is set
     * @return Boolean indicating whether it is in Instrumentation Mode
     */

     public boolean getInstrumentationModeState(){
         return isInstrumentationMode;
     }



}
