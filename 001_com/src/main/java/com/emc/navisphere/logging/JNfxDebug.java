package com.emc.navisphere.logging;

import com.emc.navisphere.gui.core.utilities.logger.CoreLevel;
import com.emc.navisphere.gui.core.utilities.logger.CoreLogManager;
import com.emc.navisphere.gui.core.utilities.logger.ICoreLogger;

import java.util.ArrayList;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The UI Debugging Class.  The Class contains data and methods for 
 * debugging the UI.
 *  
 */
public class JNfxDebug
{
	public static final int LOOK_AND_FEEL_SYSTEM_DEFAULT = 0;
	public static final int LOOK_AND_FEEL_WINDOWS 		 = 1;
	public static final int LOOK_AND_FEEL_MOTIF			 = 2;
	public static final int LOOK_AND_FEEL_METAL			 = 3;
	
	public static final int PIRANHA_NOT_SHOWN 	= 0;	//Options for PIRANHA
	public static final int PIRANHA_SHOWN  	    = 1;
	
	public static final int SIMULATION_LEARNING_MODE 	= 1; // learning mode
    public static final int SIMULATION_PLAYBACK_MODE 	= 2; // playback mode
    public static final int SIMULATION_APPEND_MODE		= 3; // append mode
    public static final int SIMULATION_DEFAULT_MODE 	= 0; // default mode

	
	/**
	 * Cleared by unInitialize, so the next getInstance builds a new object with field defaults.
	 */
	private static JNfxDebug instance       = null;
	private static ICoreLogger logger = null;

	private CoreLevel logLevel   = CoreLevel.FINE;
	private JNfxDOMParser	parser      = null;
	private ArrayList 	servers     = new ArrayList(2);

	private boolean showDebugWindow        = false;
	private boolean showCIMPropertiesWindow = false;

	private String logName   			   = "NavisphereLog";
	private String logFile   			   = null;
	private boolean debugSettingsFilePresent = false;
	/**
	 * A relative path, resolved against the process working directory.
	 */
	private String debugSettingsPath  = "development/Debug.xml";
	
	private boolean cimomEnumerationDisabled = false;
	private boolean instrumentationEnabled = false;
	private boolean heartbeatEnabled =  true;
    private boolean simulationEnabled = false;
    private int simulationMode = SIMULATION_DEFAULT_MODE;
    private boolean managedSystemsEnabled = false;
    private int lookAndFeelId = LOOK_AND_FEEL_SYSTEM_DEFAULT;
    private int showPiranha   = PIRANHA_SHOWN;
    private boolean settingFlag = false;
	
/**
 * Constructor
 *
 */
private JNfxDebug()
{
	/* Do nothing */
}

/**
 * Get the singleton instance of this class.
 * 
 * @return The instance.
 */
public static JNfxDebug getInstance()
{
	if (instance == null)
	{
		JNfxLog.DEBUG("creating new instance", "JNfxDebug");
		instance = new JNfxDebug();
	}

	return instance;
}

/**
 * Uninitialize the UI Debug instance.
 *  
 */
public synchronized void unInitialize()
{
	logger   	 	    = null;
	parser 	 		= null;
	servers  	        = null;
	logLevel 	        = CoreLevel.NONE;
	showDebugWindow     	   = false;
	showCIMPropertiesWindow = false;
	cimomEnumerationDisabled= false;
	simulationEnabled = false;;
	managedSystemsEnabled = false;
	debugSettingsFilePresent = false;
	
	instance = null;
	heartbeatEnabled = true;
	lookAndFeelId = LOOK_AND_FEEL_SYSTEM_DEFAULT;
	showPiranha = PIRANHA_SHOWN;
	settingFlag = false;
	instrumentationEnabled = false;
}

/**
 * Initialize debug information.
 * 
 * @param logName - The log name; null keeps the default.
 */
public void init (String logName)
{
    // Order matters. Parsing needs the parser that loading sets, and the logger is looked up by
    // the name set first.
    setLogName (logName);
	loadDebugSettingsFile();
	parseDebugSettings();
	initLogger();
}

/**
 * Set the log name.
 * 
 * @param logName - The log name.
 */
private void setLogName (String logName)
{
    if (null != logName)
        this.logName = logName;
}

/**
 * Initialize the logger.
 */
private void initLogger ()
{
	logger = CoreLogManager.getInstance().getCoreLogger(logName);
	if (logger != null)
	{
		String logFileDir = CoreLogManager.getInstance().getLogFileDir();
		System.out.println(">> UI logging is copied to " + logFileDir + logName + " <<");
	}
}

/**
 * Loads the setting file.
 * 
 */
private void loadDebugSettingsFile()
{
	// Any failure to open or parse the file leaves every setting at its default and marks the file
	// absent.
	try {
		parser = new JNfxDOMParser (debugSettingsPath, false);
		if (parser.getDocument() == null) {
			debugSettingsFilePresent = false;
			return;
		}
	} catch (Exception e) {
		debugSettingsFilePresent = false;
		return;
	}

debugSettingsFilePresent = true;
 
System.out.println("Using Debug.xml file...");
}

/**
 * Parses UI debugging settings.
 * 
 */
private void parseDebugSettings ()
{    
	// With no file the parser or its document is null. The resulting exception is caught below and
	// logged, and the defaults stand.
	try {
		Node settings = parser.getDocument().getFirstChild();
		
		// Get the child nodes.
		NodeList children = settings.getChildNodes();

		// Drops servers from an earlier parse, so only this file's cimom entries remain.
		servers.clear();
		
		// Walk the child nodes.
		for (int x=0; x<children.getLength(); x++)
		{
			// Get the node
			Node node = children.item(x);
			
			// Get this element's attributes.
			if (node.hasAttributes()==true)
			{
				NamedNodeMap attributes = node.getAttributes();
				
				boolean value = false;
				
				// Every attribute is optional. A missing one makes getNamedItem return null, and
				// swallowing that NullPointerException leaves the field unchanged. When several
				// elements carry the same attribute, the last one wins.
				try {
					String strLogLevel = attributes.getNamedItem("logLevel").getNodeValue();
					logLevel = CoreLevel.parse(strLogLevel);
				} catch (NullPointerException e) {
				}
				
				try {
					String strShowDebugWindow = attributes.getNamedItem("showDebugWindow").getNodeValue();
					// The endsWith test is case-sensitive. "true" or any value ending in it sets
					// the flag, but "TRUE" does not.
					if (strShowDebugWindow.endsWith("true"))
					    value = true;
					showDebugWindow = value;
				} catch (NullPointerException e) {
				}
				
				try {
					String strShowCIMPropertiesWindow = attributes.getNamedItem("showCIMPropertiesWindow").getNodeValue();

					if (strShowCIMPropertiesWindow.endsWith("true"))
						value = true;
					else
					    value = false;
					showCIMPropertiesWindow = value;
				} catch (NullPointerException e) {
				}
				
				try {
					// Each element with a cimom attribute adds one entry in document order.
					// getServer returns the first.
					String server =  attributes.getNamedItem("cimom").getNodeValue();
					JNfxLog.DEBUG ("Found:" +server, "JNfxDebugBuilder::parse()");
					servers.add(server);
				} catch (NullPointerException e) {
				}
										
				try {
					String ecs = attributes.getNamedItem("disableCimomEnumeration").getNodeValue();
					if (!ecs.endsWith("true"))
						value = false;
					else
						value = true;
					cimomEnumerationDisabled = value;
				} catch (NullPointerException e) {
				}
				
				try {
					String hb = attributes.getNamedItem("heartbeatEnabled").getNodeValue();
					if (!hb.endsWith("true"))
						value = false;
					else
						value = true;
					heartbeatEnabled = value;
				} catch (NullPointerException e) {
				}
				
				// Instrumentation enabled.
				try {
					String instraBoolean = attributes.getNamedItem("enableInstrumentation").getNodeValue();
					if (!instraBoolean.endsWith("true"))
						value = false;
					else
						value = true;
					instrumentationEnabled = value;
				} catch (NullPointerException e) {
					
				}
				
				try {
					String s = attributes.getNamedItem("SimulationEnabled").getNodeValue();
					// A non-numeric value throws NumberFormatException, which only the outer
					// handler catches. The rest of the attributes and elements are then skipped.
					int flag = (int)Integer.parseInt(s);
					
					// SIMULATION_LEARNING_MODE (1) or SIMULATION_PLAYBACK_MODE (2) enables simulation.
					// Any other number leaves both simulation fields unchanged.
					if(flag==SIMULATION_LEARNING_MODE || flag==SIMULATION_PLAYBACK_MODE) {
					   simulationEnabled = true;
					   simulationMode = flag;
					}
				}
				catch (NullPointerException e) {
				}
				
				// Managed systems enabled.
				
				try {
					String mse = attributes.getNamedItem("ManagedSystemsEnabled").getNodeValue();
					if (!mse.endsWith("true"))
						value = false;
					else
						value = true;
					managedSystemsEnabled = value;
				} catch (NullPointerException e) {
				}
				
				//look and feel setting
				try {
					String lfid =  attributes.getNamedItem("lookAndFeelId").getNodeValue();
					// As with the simulation value, a non-numeric value ends the whole parse.
					lookAndFeelId =  (int)Integer.parseInt(lfid);
				} catch(NullPointerException e) {
				}
				
				//show Piranha setting
				try {
					String sp = attributes.getNamedItem("showPiranha").getNodeValue();
					showPiranha = (int)Integer.parseInt(sp);
				}
				catch(NullPointerException e) {
				}
			}
	   } // for all setting elements.

	   // Shrinks the list's capacity to its final size once parsing is done.
	   servers.trimToSize();
	}
	catch (Exception ex)
	{
		JNfxLog.ERROR ("Error parsing Debug.xml file:", "JNfxDebugBuilder::parse()");
	}
}

// Accessors
public String getServer() 
{ 
    // Returns null when the file had no cimom attribute.
    if (servers.size()>0)
        return (String)servers.get(0); 
    else
        return null;
}

public CoreLevel 	getLogLevel() 	{ return logLevel; }

/**
 * Determine if the execution debugging window should
 * be displayed.
 * @return Returns boolean value of showDebugWindow variable
 */
public boolean showDebugWindow() 	  { return showDebugWindow; }

/**
 * Determine if the CIM Properties window should be displayed.
 * @return Returns boolean value of showCIMPropertiesWindow variable
 */
public boolean showCIMPropertiesWindow() { return showCIMPropertiesWindow; }

/**
 * The simulation mode read from the debug settings file.
 */
public int getSimulationMode() 		{ return simulationMode; }
public boolean isSimulationEnabled()	{ return simulationEnabled; }
public boolean isManagedSystemsEnabled()	{ return managedSystemsEnabled; }
public boolean isDebugSettingsFilePresent() { return debugSettingsFilePresent; }
public boolean isCimomEnumerationDisabled() { return cimomEnumerationDisabled; }
public void enableLogging (boolean en)
{
	if (null != logger)
	{
		if (en == true)
			logger.debug ("<< ***** START ***** >>", this.getClass().toString(),"enableLogging");
		else
			logger.debug ("<< ***** STOP  ***** >>", this.getClass().toString(),"enableLogging");
	}
}

/**
 * Determine if heartbeat should be enabled.
 * 
 * @return boolean
 */
public boolean isHeartbeatEnabled() 			{ return heartbeatEnabled; }

public boolean isinstruBoolean() { return instrumentationEnabled; }

public int getLookAndFeelId() {
	return lookAndFeelId;
}

public int getShowPiranha() {
	return showPiranha;
}

}	// Debug Build class
