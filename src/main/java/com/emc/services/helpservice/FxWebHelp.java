/*
 * Opens locale-specific web help pages. setIndexPage builds the index page location from the
 * application code base, the locale and a page name, and showHelp uses it. Inside an applet root
 * the page opens only through a JavaScript window object, if one is obtained. Otherwise showHelp
 * resolves a help ID through an integrated-map.xml file beside the index page and passes the
 * result to FxBrowserLauncher.openURL. _helpPath is the only shared state: it is null until
 * setIndexPage or init runs and again after deinit, and while it is null showHelp opens nothing.
 */
package com.emc.services.helpservice;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.main.FxApplet;
import com.emc.core.main.IFxAppletRoot;
import com.emc.core.main.IFxApplicationRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.utilities.FxLocale;
import com.emc.guitoolkit.utilities.FxBrowserLauncher;

import java.io.File;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import netscape.javascript.JSObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

//====================================================================================================
public class FxWebHelp {

	private String _helpPath;

	/**
	 * Default constructor.
	 */
	public FxWebHelp () {
		_helpPath = null;
	}

	/**
	 * Constructor
	 */
	public FxWebHelp (String page) {
		init (page);
	}

	public void setIndexPage(String page)
	{
		// For example, locale en_US and page integrated/welcome.htm give
		// <codebase>help/en_US/integrated/welcome.htm. No separator is inserted after the code
		// base, so its string has to end with one.
		_helpPath = getCodeBase() + "help/" + getLocaleStr() + "/" + page;		
	}

	private String getCodeBase() {

		IFxApplicationRoot applicationRoot = FxServiceFactory.getInstance().getApplicationRoot();
        String sCodeBasePath = applicationRoot.getCodeBase().toString();       
        
        // Any protocol containing "http", which includes https, has its host name replaced by the
        // resolved IP address throughout the path text. If resolution fails, the error is logged
        // and the host name is kept.
        if( applicationRoot.getCodeBase().getProtocol().indexOf("http") != -1 ) 
        {
        	String hostName = applicationRoot.getCodeBase().getHost();
        	try 
        	{
        	InetAddress inet = InetAddress.getByName( hostName );
        	sCodeBasePath = sCodeBasePath.replaceAll(hostName, inet.getHostAddress());
        	} 
        	catch (UnknownHostException e) 
        	{
        		FxCoreLogManager.getCoreLogger(this).log( FxCoreLevel.ERROR, "Unable to convert host name to ip address :hostName=" + hostName + "codeBasePath=" + sCodeBasePath, e);
        	}    
        }        
        
        return sCodeBasePath;

	}
	//----------------------------------------------------------------------------------------------------
	private String getLocaleStr()
	{
        FxLocale locale = FxServiceFactory.getInstance().getLocale();
        String country = locale.getCountry();
        String language = locale.getLanguage();
		// Language and country are joined by an underscore; for example, en and US give en_US.
		return language + "_" + country;
	}
	   //----------------------------------------------------------------------------------------------------
	/**
	 * Initialize Help display.
	 */
	public void init (String page) {
		setIndexPage(page);
	}
	   //----------------------------------------------------------------------------------------------------
	public void deinit () {
		_helpPath = null;
	}
	
	/**
	 * If helpID = null, launch the web index page.
	 * @param command
	 * @param helpID
	 * @return always false
	 */
	public boolean showHelp (int command, String helpID)
	{
		System.out.println("==========================================");
		System.out.println("Launching help for help id " + helpID);
		System.out.println("==========================================");
		// Only a null result matters here: it means no index page is set, and nothing is opened.
		// The built string itself is used only in the applet branch.
		String cmdString = _makeHelpCommandString (command, helpID);
		if (null != cmdString)
		{
			try {
				IFxApplicationRoot applicationRoot = FxServiceFactory.getInstance().getApplicationRoot();  
				if (applicationRoot instanceof IFxAppletRoot)
				{
					// use JavaScript to open the help page in a new window
					JSObject win;
					try {
						win = null; // JDK 17 has no browser plug-in, so no window object
					} catch (Exception e) {
						win = null;
						FxCoreLogManager.getCoreLogger(this).error("Javascript exception");
						;
					}
					if (win != null) {
						win.eval("open(\"" + cmdString + "\")");
					}
				}
				else
				{
					String helpPath = null;
					// Without a help ID, the index page itself is opened.
					if (helpID == null)
					{
						helpPath = _helpPath;
					}
					else
					{
						// The map file is read from the index page's directory, and each mapped
						// url is resolved relative to that same directory. When the ID has no
						// entry, helpPath stays null.
						File helpDir = new File(_helpPath).getParentFile ();
						String mapFile = helpDir.getPath() + File.separator + "integrated-map.xml";
						HashMap<String, String> map = new TargetUrlMapBuilder(mapFile).getMap();
						String relativePath = map.get(helpID);
						if (relativePath != null)
						{
							// translate from URL path to a file path of this system
							String dotDotPath = relativePath.replace("/", File.separator);
							helpPath = helpDir.getPath() + File.separator + dotDotPath ;
						}
					}
					// The page opens in the default browser of the desktop.
					FxBrowserLauncher.openURL(helpPath);
				}
	
			} catch (Exception e) {
				FxCoreLogManager.getCoreLogger(this).error("Launching URL fails " + e.getMessage());
			}
		}
		return false;
	}
	/**
	 * Appends a fragment, chosen by command, to the index path. HELP_CONTEXT_ID with "42" gives
	 * path#<id=42, while a non-numeric ID leaves the path unchanged. HELP_CONTEXT_TARGET with
	 * "intro" gives path#<str=intro. HELP_CONTEXT_URL appends #<url= without the parameter. Any
	 * other command returns the bare path.
	 */
	private String _makeHelpCommandString (int command, String parameter)
	{
		String cmdString = null;
		if (null == _helpPath)
			return cmdString;
	
		StringBuffer sb = new StringBuffer(_helpPath);
		switch (command)
		{
			case IFxHelpService.HELP_CONTEXT_ID:
				try {
					Integer.parseInt(parameter);
					sb.append("#" + "<id=" + parameter);
				} catch (NumberFormatException e) {
				}
				break;
			case IFxHelpService.HELP_CONTEXT_TARGET:
				sb.append("#" + "<str=" + parameter);
				break;
			case IFxHelpService.HELP_CONTEXT_URL:
				sb.append("#" + "<url=");
				break;
			case IFxHelpService.DISPLAY_TOPIC:
			default:
				break;
		}
		cmdString = sb.toString()
				;
		return cmdString;
	}
    //----------------------------------------------------------------------------------------------------
	private class TargetUrlMapBuilder
	{
		private String _mapFileName = null;
		private HashMap<String, String> _targetURLMap = null;
		public TargetUrlMapBuilder(String mapFile) 
		{
			_mapFileName = mapFile;
		}
		public HashMap<String, String> getMap()
		{
			// The map is built on the first call and cached; a failed load leaves it null, so the
			// next call on this builder tries again.
			if (_targetURLMap == null)
			{
				_buildMap();
			}
			return _targetURLMap;
		}
		private HashMap<String, String> _buildMap()
		{
			try {
				Document doc = loadXML(_mapFileName);
				if (doc == null)
					return null;

				_targetURLMap = new HashMap<String, String>();

				// Each mapID element maps its target attribute to its url attribute, and a later
				// element with the same target replaces the earlier one.
				NodeList mapNodes = doc.getElementsByTagName("mapID");
				for (int index = 0; index < mapNodes.getLength(); index++)
				{
				    Node mapNode = mapNodes.item(index);
		 
				    if (mapNode.getNodeType() == Node.ELEMENT_NODE) 
				    {
				        Element mapElement = (Element) mapNode;
				        String target = mapElement.getAttribute("target");
				        String url = mapElement.getAttribute("url");
				        _targetURLMap.put(target, url);
				    }
				} // for loop
			}
			catch (Exception e)
			{
				FxCoreLogManager.getCoreLogger(this).error("TargetURL Map building error " + e.getMessage());
			}
			return _targetURLMap;
		}
		private Document loadXML(String mapFileName)
		{
			Document xmlDoc = null;
			try {
				// The name is parsed as a URL and only its path part is read from the local file
				// system. A name without a protocol fails to parse; the error is logged and null
				// is returned.
				URL aURL = new URL (mapFileName);
				URI aURI = new URI (aURL.toString());
				File xmlFile = new File(aURI.getPath());

				DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
				// do not resolve external entities
				docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				docBuilderFactory.setExpandEntityReferences(false);
				DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
				
				xmlDoc = docBuilder.parse(xmlFile);

				// optional, but recommended
				xmlDoc.getDocumentElement().normalize();
			}
			catch (Exception e)
			{
				FxCoreLogManager.getCoreLogger(this).error("XML file loading error: file is " + mapFileName + e.getMessage());
			}
			return xmlDoc;
		}
	}
}
