/*
 * Holds the process-wide debug and development settings read from development/Debug.xml and
 * exposes them through getters. init must run before the getters mean anything. It records the log
 * file name, parses the settings file through JNfxDOMParser, copies attributes of the root's
 * children into fields, and finally opens the core logger under that name. Settings missing from
 * the file keep their field defaults. unInitialize clears the state and drops the singleton, so a
 * later getInstance starts over.
 */
package com.emc.navisphere.logging;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;

import java.util.ArrayList;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Handles all aspects of controlling the debug environment
 * Singleton
 * 
 */
public class JNfxDebug
{

  public static final int LOOK_AND_FEEL_SYSTEM_DEFAULT = 0;
  public static final int LOOK_AND_FEEL_WINDOWS        = 1;
  public static final int LOOK_AND_FEEL_MOTIF          = 2;
  public static final int LOOK_AND_FEEL_METAL          = 3;

  public static final int PIRANHA_NOT_SHOWN            = 0;
  public static final int PIRANHA_SHOWN                = 1;

  public static final int SIMULATION_LEARNING_MODE     = 1;
  public static final int SIMULATION_PLAYBACK_MODE     = 2;
  public static final int SIMULATION_APPEND_MODE       = 3;
  public static final int SIMULATION_DEFAULT_MODE      = 0;


  /**
   * _log is static, so it is shared with any later instance until unInitialize or _createLogFile
   * replaces it.
   */
  private static JNfxDebug _instance   = null; 
  private static IFxCoreLogger     _log        = null;
  private        FxCoreLevel       _logLevel   = FxCoreLevel.FINE;

  private JNfxDOMParser      _myDomParser               = null;
  /**
   * Collects every cimom attribute found, in file order; getServer returns only the first.
   */
  private ArrayList     _serverList                = new ArrayList(2);
  private boolean        _showDebugWindow           = false;
  private boolean        _showCIMPropertiesWindow   = false;
  /**
   * Used as the core logger name; init replaces it only when given a non-null name.
   */
  private String         _logFilename               = "NavisphereLog";
  private String         _logFileBak                = null;
  private boolean        _debugFileExists           = false;
  private String         _debugSettingsFilename     = "development/Debug.xml";

  private boolean  _disableCimomEnumeration         = false;
  private boolean       _instruBoolean              = false;
  private boolean           _isHeartbeatEnabled     = true;

  private boolean        _isSimulationEnabled       = false;
  /**
   * Stays SIMULATION_DEFAULT_MODE unless the file gives 1 or 2.
   */
  private int            _simulationMode            = SIMULATION_DEFAULT_MODE;

  private boolean        _isManagedSystemsEnabled   = false;
  
  private int            _lookAndFeelId             = LOOK_AND_FEEL_SYSTEM_DEFAULT;

  private int            _showPiranha               = PIRANHA_SHOWN;  // Default to shown.

  private boolean     _requestResponseLearningMode  = false;

  private JNfxDebug()
  {
  }

  public static JNfxDebug getInstance()
  {
    // The first call creates the instance; later calls return it until unInitialize clears it.
    if (_instance == null)
    {
      //Create the singleton
      JNfxLog.DEBUG("creating new instance", "JNfxDebug");
      _instance = new JNfxDebug();
    }

    return _instance;
  }

  public synchronized void unInitialize()
  {
    _log = null;
    _myDomParser  = null;
    _serverList   = null;
    _logLevel = FxCoreLevel.NONE;
    _showDebugWindow        = false;
    _showCIMPropertiesWindow= false;
    _disableCimomEnumeration= false;
    _isSimulationEnabled    = false;
    _isManagedSystemsEnabled= false;
    _debugFileExists        = false;
    // Dropping _instance means the next getInstance builds a new object with the field
    // initializers (log level FINE, log name NavisphereLog), not the values set here.
    _instance = null;
    _isHeartbeatEnabled     = true;
    _lookAndFeelId          = LOOK_AND_FEEL_SYSTEM_DEFAULT;
    _showPiranha            = PIRANHA_SHOWN;
    _requestResponseLearningMode = false;
    _instruBoolean = false;


  }

  /**
   * Order matters: parsing needs the parser built by the read step, and the logger is created last
   * under the name set first.
   */
  public void init(String outputFileName)
  {
    _setOutputLogFile(outputFileName);
    _readDebugSettingsFile();
    // If the read step found no document, the parse step throws internally, logs a parse error and
    // leaves every setting at its default.
    _parseDebugSettingsFile();
    _createLogFile();
  }

  private void _setOutputLogFile(String outputFileName)
  {
    if (null != outputFileName)
      _logFilename = outputFileName;
  }

  private void _createLogFile()
  {
    FxCoreLogManager jm = FxCoreLogManager.getInstance();
    // A null logger from the manager leaves _log null, so enableLogging writes nothing and no log
    // location is printed.
    _log = jm.getCoreLogger(_logFilename);
    
    if (null != _log)
    {
      String logDir = FxCoreLogManager.getInstance().getLogFileDir();
      System.out.println(">> UI logging is copied to " + logDir + _logFilename +  " <<");
    }
  }

  private void _readDebugSettingsFile()
  {
    try{
      // Read and parse errors inside the parser are logged, not thrown, so this can succeed with a
      // null document, which counts as no file. The parse step then keeps the defaults.
      _myDomParser = new JNfxDOMParser(_debugSettingsFilename, false); // Reference local disk file if exists
      if (null == _myDomParser.getDocument())
      {
        _debugFileExists = false;
        return;
      }
    }
    catch(Exception ex)
    {
      _debugFileExists = false;
      return;
    }

    System.out.println("Using Debug.xml file...");

    _debugFileExists = true;
  }

  private void _parseDebugSettingsFile()
  {
    try{
      // Settings come from the attributes of the direct children of the document's first child;
      // later children override earlier ones for single-valued settings.
      Node debugConfiguration = _myDomParser.getDocument().getFirstChild();
      NodeList config = debugConfiguration.getChildNodes();
      _serverList.clear();
      NamedNodeMap attributeList = null;

      Node configItem = null;

      for (int i =0; i < config.getLength(); i++)
      {
        configItem = config.item(i);
        if (configItem.hasAttributes())
        {
          attributeList = configItem.getAttributes();

          try {
              // A missing attribute makes getNamedItem return null, and the swallowed
              // NullPointerException keeps the current value.
              _logLevel = FxCoreLevel.parse(attributeList.getNamedItem("logLevel").getNodeValue());
            } catch (NullPointerException npe) { ; }
          try {
              // Booleans use endsWith, so "true" and "isTrue" both enable, while "false" or "TRUE"
              // disable.
              _showDebugWindow = attributeList.getNamedItem("showDebugWindow").getNodeValue().endsWith("true");
            } catch (NullPointerException npe) { ; }
          try {
              _showCIMPropertiesWindow = attributeList.getNamedItem("showCIMPropertiesWindow").getNodeValue().endsWith("true");
            } catch (NullPointerException npe) { ; }


          try {
              String serverURL = attributeList.getNamedItem("cimom").getNodeValue();
              JNfxLog.DEBUG("Found:" + serverURL, "JNfxDebugBuilder::parse()");
              
              // Each cimom value is appended, so two children with cimom give two entries.
              _serverList.add(serverURL);
            } catch (NullPointerException npe) { ; }
          
          try {
              _disableCimomEnumeration =
                attributeList.getNamedItem("disableCimomEnumeration").getNodeValue().endsWith("true");
            } catch (NullPointerException npe) { ; }
          try {
              _isHeartbeatEnabled =
                attributeList.getNamedItem("heartbeatEnabled").getNodeValue().endsWith("true");
            } catch (NullPointerException npe) { ; }
           try {
               _instruBoolean =
                 attributeList.getNamedItem("enableInstrumentation").getNodeValue().endsWith("true");
             } catch (NullPointerException npe) { ; }
           
          try {
              // Only 1 (learning) or 2 (playback) switches simulation on; 0, 3 or other numbers
              // leave it as it was. A non-numeric value throws NumberFormatException, which only
              // the outer catch handles, so the loop stops there and later attributes and children
              // are skipped.
              int mode = Integer.parseInt(attributeList.getNamedItem("SimulationEnabled").getNodeValue());
              if ( (mode == SIMULATION_LEARNING_MODE) || (mode == SIMULATION_PLAYBACK_MODE) )
              {
                _isSimulationEnabled = true;
                _simulationMode = mode;
              }
            } catch (NullPointerException npe) { ; }
          try {
              _isManagedSystemsEnabled =
                attributeList.getNamedItem("ManagedSystemsEnabled").getNodeValue().endsWith("true");
            } catch (NullPointerException npe) { ; }
            
          try { 
              // Same rule as SimulationEnabled: the number is stored unchecked, and a non-numeric
              // value ends parsing through the outer catch.
              _lookAndFeelId = Integer.parseInt(attributeList.getNamedItem("lookAndFeelId").getNodeValue());
            } catch (NullPointerException npe) { ; }
            
          try { 
              _showPiranha = Integer.parseInt(attributeList.getNamedItem("showPiranha").getNodeValue());
            } catch (NullPointerException npe) { ; }
        }
      }

      _serverList.trimToSize();
    }catch(Exception ex){JNfxLog.ERROR("Error parsing Debug.xml file:","JNfxDebugBuilder::parse()");}
  }

  public String getServer()
  {
    // Returns the first cimom in file order, or null when none was found or init has not run.
    if (_serverList.size() > 0)
    {
      return (String)_serverList.get(0);
    }
    else
    {
      return null;
    }
  }

  public FxCoreLevel getLogLevel()
  {
    return _logLevel;
  }

  public boolean showDebugWindow()
  {
    return _showDebugWindow;
  }

  public boolean showCIMPropertiesWindow()
  {
    return _showCIMPropertiesWindow;
  }

  public int getSimulationMode()
  {
    return _simulationMode;
  }

  public boolean isSimulationEnabled()
  {
    return _isSimulationEnabled;
  }

  public boolean isManagedSystemsEnabled()
  {
    return _isManagedSystemsEnabled;
  }

  public boolean isDebugSettingsFilePresent()
  {
    return _debugFileExists;
  }

  public boolean isCimomEnumerationDisabled()
  {
    return _disableCimomEnumeration;
  }

  /* Writes a start or stop marker to the log */
  public void enableLogging(boolean bEnable)
  {
    // Nothing is written until init has created the logger.
    if(null != _log)
    {
      if (bEnable)
        _log.debug("<< ***** START ***** >>", this.getClass().toString(), "enableLogging");
      else
        _log.debug("<< ***** STOP  ***** >>", this.getClass().toString(), "enableLogging");
    }
  }
  
  public boolean isHeartbeatEnabled()
  {
    return _isHeartbeatEnabled;
  }
  
  /**
   * Reflects the enableInstrumentation attribute.
   */
  public boolean isinstruBoolean()
  {
    return _instruBoolean;
      
  }

  public int getLookAndFeelId()
  {
    return _lookAndFeelId;
  }
  /**
   * Holds PIRANHA_SHOWN unless the file sets showPiranha; any integer is accepted.
   */
  public int getShowPiranha()
  {
    return _showPiranha;
  }
  
}
