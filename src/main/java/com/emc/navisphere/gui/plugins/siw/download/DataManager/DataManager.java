/*
 * Reads user overrides from an XML file in the user's home directory at construction, then builds
 * a download catalog from either a local file named there or the Powerlink web service, and keeps
 * it as the current ICatalog. The constructor must run first because it fills the local-file
 * names, dump paths and debug level that both load methods pass to _getCatalogDocument. Both loads
 * share the _catalogIuputStream field: _getCatalogDocument opens it and leaves it open, and each
 * load method closes it in its finally block through _closeCatalogStream. The class also keeps a
 * list of files in download and the repository folder's file list, and offers static helpers for
 * the catalog properties resource and for converting size strings to bytes.
 */
package com.emc.navisphere.gui.plugins.siw.download.DataManager;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.FileContainer;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServices;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryLocation;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DataManager
{
    /**
     * Shared static logger, used only by the static helpers getCatalogConfigProperties and
     * normalizeSize.
     */
    private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(ODFUCatalog.class);
    /**
     * Cache for Catalog.properties, filled lazily by getCatalogConfigProperties; it stays null
     * while the resource is missing or fails to load, so later calls try again.
     */
    private static Properties _properties = null;
    //
    // Private Instance Variables
    //
    private int _debugLevel = 0;
    /**
     * Set from the Login element's override attribute; it becomes null if that element lacks the
     * attribute.
     */
    private String _loginOverride = "";
    /**
     * FileContainer objects currently in download, in insertion order; add does not check for
     * duplicates.
     */
    private Vector _downloadList  = new Vector();
    /**
     * Null until loadRepositoryFileList succeeds, and set back to null when the repository path is
     * invalid.
     */
    private File[] _repositoryList = null;

    /**
     * Must be set before the configuration file is read, because the file's path is built from it.
     */
    private String _userHome = null;

    /**
     * Most recently loaded catalog, either a Catalog or an ODFUCatalog; a failed load leaves the
     * previous value in place.
     */
    private ICatalog _catalog = null;

    /**
     * Set from the PLLogoutButton element; true only when its enable attribute is "true", ignoring
     * case.
     */
    private boolean _PLLogoutButtonEnabled = false;
    
    /**
     * Stream of the catalog currently being parsed, shared between _getCatalogDocument and
     * _closeCatalogStream.
     */
    private InputStream _catalogIuputStream = null;

    //
    // XML Configuration File Entry
    //
    private boolean _xmlConfigurationFileExists = false;
    /**
     * Looked for directly inside the user's home directory.
     */
    public static final String XML_CONFIG_FILE_NAME = "EMCDownloadTool.xml";

    //
    // XML Catalog file if reading from local file instead of from Powerlink
    //
    private String _localSACatalogFileName = null;

    /**
     * An empty or null value means no debug copy of the catalog is written; otherwise it is set
     * from the DumpCatalog element's filename attribute.
     */
    private String _dumpCatalogLoc = "";
            
    //
    // ODFU catalog files
    //
    private String _localODFUCatalogFileName = null;
    
    /**
     * Same rule as _dumpCatalogLoc, but for the ODFU catalog, set from the DumpODFUCatalog
     * element.
     */
    private String _dumpODFUCatalogLoc = "";
    
    //
    // Protected class methods
    //
    //---------------------------------------------------------------------------
    //  Description :
    //
    //  Store application initialization values
    //
    public DataManager() throws Exception
    {
        _userHome = System.getProperty("user.home");
        // A missing configuration file is not an error, but a file that cannot be parsed makes the
        // constructor throw.
        _readXMLConfigurationFile();
    }

    //---------------------------------------------------------------------------
    //  Description :
    //
    //  Return a new instance of the class
    //
    DataManager getInstance() throws Exception
    {
        // Each call builds a new object and reads the configuration file again; no instance is
        // cached.
        return new DataManager();
    }

    //
    // Public class methods
    //
    public int debugLevel()                { return _debugLevel; }
    public String getLoginOverride()       { return _loginOverride; }
    //---------------------------------------------------------------------------
    //  Description :
    //
    //  Read and parse the catalog
    //
    public void loadCatalog() throws Exception
    {
        try {
            // An empty version makes _getCatalogDocument ask Powerlink for the current COLU
            // catalog version.
            Document catalogDOM = _getCatalogDocument("COLU", "", _localSACatalogFileName, _dumpCatalogLoc);
            _catalog = new Catalog(catalogDOM, _debugLevel);
        } catch (Exception ex) {
            JNfxLog.ERROR("Failed to load download catalog.", "DataManager.loadCatalog()");
            // Rethrown after logging; _catalog keeps whatever it held before this call.
            throw ex;
        } finally {
            // Runs whether parsing succeeded or failed, so the stream left open by
            // _getCatalogDocument is always closed.
            _closeCatalogStream();
        }
    }
    
    //---------------------------------------------------------------------------
    //  Description :
    //
    //  Read and parse the catalog
    //
    public void loadODFUCatalog() throws Exception
    {
        try {
            // The fixed version "TOOLS" is not empty, so the Powerlink version lookup is skipped
            // for this catalog.
            Document catalogDOM = _getCatalogDocument("ODFU", "TOOLS", 
            		_localODFUCatalogFileName, _dumpODFUCatalogLoc);
            _catalog = new ODFUCatalog(catalogDOM);
        } catch (Exception ex) {
            JNfxLog.ERROR("Failed to init ODFU catalog.", "DataManager.loadCatalog()");
            throw ex;
        }
        finally {
        	_closeCatalogStream();
        }
    }

    
    /**
     * Returns the parsed DOM of the named catalog. The local file is used only when the
     * configuration file was read and names one; otherwise the catalog comes from Powerlink and
     * may also be copied to dumpCatalogPath. The stream stays open in _catalogIuputStream, so the
     * caller must call _closeCatalogStream.
     */
    private Document _getCatalogDocument(String catalogName, String catalogVersion, 
    		String localCatalogFile, String dumpCatalogPath) throws Exception
    {
        if (catalogName == null || catalogName.isEmpty()) {
            JNfxLog.ERROR("Invalid catalogName is provided", "DataManager.loadCatalog()");
            throw new Exception("Invalid catalogName is provided");
        }
        InputStream inputStream = null;
        Object outputStream = null;
        JNfxDOMParser domParser = null;

        try
        {
            //
            // Override normal processing by using a local catalog file
            //
            if ((_xmlConfigurationFileExists == true) &&
            		(localCatalogFile != null)) {
                //
                // Warn the user that a local catalog file is in use instead of the web service
                //
                JNfxMessageBox.showMessage(
                		"You are using a local catalog which is at "
                                + localCatalogFile + ". Local catalogs must not be used at customer sites. If you prefer to use "
                                + "the online catalog, remove the \"LocalCatalogFile\"" + " entry in the EMCDownloadTool.XML"
                                + " file in your home directory. Please be aware that when you are using the local catalog, you are not "
                                + "using the web service."

                        , "Local Catalog");

                // The warning box appears on every load that uses a local file, before the file is
                // opened.
                _catalogIuputStream  = new FileInputStream(localCatalogFile);
                domParser = new JNfxDOMParser(_catalogIuputStream);

             } else {
                try {
                    PowerlinkServices powerlinkServices = PowerlinkServices.getInstance();

                    // Worked example: a locale language of "fr" requests "fr"; "en" matches the
                    // default ignoring case and keeps "EN"; an empty or null language also keeps
                    // "EN".
                    String language = FxServiceFactory.getInstance().getLocale().getLanguage();
                    String catalogLocale = "EN"; // catalog web service default Locale
                    if (language != null && language.length() != 0 
                    		&& !language.equalsIgnoreCase(catalogLocale)) {
                        catalogLocale = language;
                    }

                    if (catalogVersion == null || catalogVersion.isEmpty()) {
                        // The COLU version lookup is used for any catalog name passed with an
                        // empty version.
                        catalogVersion = powerlinkServices.getCOLUCatalogVersion();
                    }
                    // The environment is always "PRODUCTION"; this stream is the one the parser
                    // reads below.
                    _catalogIuputStream = powerlinkServices.getCatalog(catalogName, catalogVersion, catalogLocale, "PRODUCTION");
                } catch (Exception ex) {
                    JNfxLog.ERROR("Exception while trying to retrieve catalog XML from Powerlink: " + ex.toString(), "DataManager.loadCatalog()");
                    throw ex;
                }
                //
                // For debugging purposes, make a copy of Catalog file
                //
                if (dumpCatalogPath != null && dumpCatalogPath.compareTo("") != 0) {
                    FileOutputStream fos = null;
                    try 
                    {
                        fos = new FileOutputStream(dumpCatalogPath);
                        // The buffer is sized from available() but is at least one byte, so it is
                        // never zero-length; for example, available() of 0 gives a 1-byte buffer.
                        byte[] buf = new byte[Math.max(_catalogIuputStream.available(), 1)];            
                        int bytesRead = _catalogIuputStream.read(buf);
                        
                        while(-1 != bytesRead) {
                            fos.write(buf, 0, bytesRead);
                            bytesRead = _catalogIuputStream.read(buf);
                        }
                        // Rewinds the stream so the parser below can read the catalog that was
                        // just copied; if this throws, the error is only logged and parsing still
                        // goes ahead.
                        _catalogIuputStream.reset();
                    }
                    catch (Exception ex) 
                    {
                        // A failed debug copy is not fatal; the catalog load continues.
                        JNfxLog.ERROR("Exception while writing copy of Catalog to debug file. Reason: " + ex.toString(), "DataManager.loadCatalog()");
                    } finally {
                        if (fos != null) {
                            try {
                                // Errors while closing the debug copy are ignored.
                                fos.close();
                            } catch (Exception ex) {
                            }
                        }
                    }
                }
                domParser = new JNfxDOMParser(_catalogIuputStream);
            }
        }
        catch (IOException ex) {
            // IOExceptions are logged here and rethrown; other exceptions, including one already
            // logged in the Powerlink block, are logged again below.
            JNfxLog.ERROR("IO Exception while creating DOM Parser. Reason: " + ex.toString(), "DataManager.loadCatalog()");
            throw (ex);
        }
        catch(Exception ex) {
            JNfxLog.ERROR("Java lang Exception while creating DOM Parser. Reason: " + ex.toString(), "DataManager.loadCatalog()");
            throw (ex);
        }

        if (null == domParser) {
            JNfxLog.ERROR("Unable to create XML parser.", "DataManager.loadCatalog()");
            throw new Exception("Unable to get XML parser instance.");
        }
        // The document is returned while the catalog stream is still open.
        return domParser.getDocument();
     }
    
    public ICatalog getCatalog() {
        return _catalog;
    }

    /**
     * Reads the user preference on every call; nothing is cached.
     */
    public String getRepositoryPath()
    {
        // Repository location as set in the user prefs
        return SIWUtility.getRepositoryUserPref();
    }

    public String getRepositoryBasePath()
    {
        try {
            // Any failure is logged and null is returned, so callers must handle null.
            return SMSRepositoryLocation.getRepositoryBaseLocation();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception while obtaining Repository base location. Reason: " + ex.toString(), "DataManager.getRepositoryBasePath()");
        }
        return(null);
    }


    //---------------------------------------------------------------------------
    //  Description :
    //
    //  Manage the files were downloading
    //
    public FileContainer[] getFilesInDownload()
    {
        // Returns a new array each time, so changing it does not change the list; an empty list
        // gives a zero-length array.
        return (FileContainer[])_downloadList.toArray(new FileContainer[0]);
    }


    public void addFileToDownload(FileContainer fc)
    {
        _downloadList.add(fc);  
    }

    public void removeFileFromDownload(FileContainer fc)
    {
        // Removes the first element equal to fc; does nothing if fc is not in the list.
        _downloadList.remove(fc);  
    }
    //---------------------------------------------------------------------------
    //  Description :
    //
    //  Manage the file list in the repository
    //
    public File[] getRepositoryFileList() 
    {
        // Returns the stored array itself, which is null before a successful load.
        return _repositoryList;
    }

    public boolean loadRepositoryFileList()
    {
        String sRepositoryPath = getRepositoryPath();
        // Any nonzero result counts as invalid, and the list is cleared so a stale list is not
        // returned.
        if (SIWUtility.isValidRepository(sRepositoryPath) != 0) {
            _repositoryList = null;
            return false;
        }
        // File.listFiles returns null when the path cannot be listed as a directory; in that case
        // _repositoryList is null although the method returns true.
        File folder = new File(sRepositoryPath);

        //
        // Filter out any files that are actually folders
        //
        _repositoryList = folder.listFiles(new FileFilter() {
            // Keeps every entry that is not a directory.
            public boolean accept(File pathname) {
                if (pathname.isDirectory()) {
                    return false;
                }
                return true;
            }
        });
        return true;
    }
    
    //-----------------------------------------------------------------------------------
    //  Function    :
    //
    //  Get catalog config properties
    //
    public static Properties getCatalogConfigProperties() {
        // Lazy load from the classpath through ODFUCatalog's class loader; the resource path is
        // fixed.
        if( null == _properties)
        {
            InputStream is =
                ODFUCatalog.class.getClassLoader().getResourceAsStream("config/Catalog/Catalog.properties");
            if (is != null) {
                _properties = new Properties();
                try {
                    _properties.load(is);
                } catch (IOException e) {
                    // A partly loaded object is discarded, so callers get null instead of
                    // incomplete properties.
                    _properties = null;
                    _logger.exception("Cannot load Catalog properties", e);
                } finally {
                    try {
                        is.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        
        return (_properties);
     }

    //-----------------------------------------------------------------------------------
    //  Function    :
    //
    //  Normalize product size to byte
    //
    //  Ex. convert 345b,    345, 345 KB,    0.345 MB,   0.345mb  to bytes
    //
    public static long normalizeSize(String sizeStr) {
        // Splits the string at its last digit into a number and a unit, then scales by powers of
        // 1024. Example "0.345 MB": the scan stops at '5', the number is 0.345 and the unit is
        // "mb", giving 0.345 × 1048576 = 361758.72, cast to 361758. "345 KB" gives 353280. An
        // unrecognized unit such as "345 pb" returns 0 without logging.
        Long sizeLong = (long) 0;
        
        if (sizeStr == null || sizeStr.isEmpty()) {
            _logger.error("No size in ODFU Catalog");
            return sizeLong;
        }
        
        // Example "MB": no digit is found, i ends at -1, and the method returns 0.
        int i = sizeStr.length() - 1; /* last character */
        while(i >= 0 && !Character.isDigit(sizeStr.charAt(i))) {
           i--;
        }
        if (i < 0) {
            _logger.error("size [" + sizeStr + "] in ODFU has no value");
            return sizeLong;
        }
        Double value = (double) 0;
        try {
            // Everything up to the last digit must parse as a Double, so "1,024 KB" or "abc5" log
            // a syntax error and return 0.
            value = Double.valueOf(sizeStr.substring(0, i+1).trim());
        }
        catch (NumberFormatException nfe) {
            _logger.error("Syntax error for [" + sizeStr + "] in ODFU");
            return sizeLong;
        }
        // default value : mb
        String unit = sizeStr.substring(i+1).trim().toLowerCase(Locale.getDefault());

        // With no unit, for example "345", the configured CATALOG_SIZE_DEFAULT_UNIT or else "mb"
        // applies, giving 345 × 1048576 = 361758720.
        if (unit == null || unit.isEmpty()) {
              Properties properties = getCatalogConfigProperties();
              if (properties != null) {
                  unit = properties.getProperty("CATALOG_SIZE_DEFAULT_UNIT", "mb");
              }
              else {
                  unit = "mb";
              }
        }
        
         // Binary multiples: each unit is 1024 times the one below it.
         final double KB = 1024;
         final double MB = 1048576;
         final double GB = 1073741824;
         final double TB = 1099511627776.0;
         
        // Units must match exactly after lowercasing, so "mbytes" matches nothing and the result
        // stays 0.
        if (unit.compareTo("tb") == 0 ) {
            sizeLong = (long) (value * TB);
         }
         else if (unit.compareTo("gb") == 0 ) {
            sizeLong = (long) (value * GB);
         }
         else if (unit.compareTo("mb") == 0 ) {
            sizeLong = (long) (value * MB);
         }
         else if (unit.compareTo("kb") == 0 ) {
            sizeLong = (long) (value * KB);
         }
         else if (unit.compareTo("b") == 0 ) {
            // Truncates any fraction, so "12.9b" gives 12.
            sizeLong = (value).longValue();
         }
        
        return sizeLong;
   }

     //---------------------------------------------------------------------------
    //  Description :
    //
    //  Read the XML config file (if present) to set various user overrides
    //
    private void _readXMLConfigurationFile() throws Exception
    {
        // Looks only at the root element's direct children. Each recognized element name sets one
        // field from an attribute, a repeated element overrides an earlier one, and unknown names
        // are ignored. The flag is cleared first, so a missing file leaves every default in place.
        InputStream inputStream = null;
        Document xmlDOM = null;
        JNfxDOMParser domParser = null;
        
        _xmlConfigurationFileExists = false;

        try
        {
            StringBuffer configFile = new StringBuffer(_userHome);
            configFile.append(File.separatorChar).append(XML_CONFIG_FILE_NAME);

            File xmlFile = new File(configFile.toString());

            //
            // If there is no configuration file, then just set the one flag and return
            //
            if (xmlFile.exists() == false) {
                // No configuration file: defaults stay in place and the local-catalog path in
                // _getCatalogDocument cannot be taken.
                return;
            }
            inputStream  = new FileInputStream(xmlFile);
            domParser = new JNfxDOMParser(inputStream);
            // A null document leaves the flag false and all defaults in place.
            xmlDOM = domParser.getDocument();
            
            //  Parse the document looking at the elements of interest.
             if (xmlDOM != null)
             {
                //
                 // We have a configuration file, so lets mark it as existing and parse it
                 //
                _xmlConfigurationFileExists = true;

                // The document's first child is taken as the root; if a comment or processing
                // instruction comes before the root element, that node is used instead and no
                // setting is found.
                Node dmcNode      = xmlDOM.getFirstChild();
                NodeList dmcNodeList = dmcNode.getChildNodes();

                for(int i = 0; i < dmcNodeList.getLength(); i++)
                 {
                    Node dmcNodeListItem = dmcNodeList.item(i);
                    String dmcNodeName = dmcNodeListItem.getNodeName();

                    //
                    // Local Catalog file ?
                    //
                    if (dmcNodeName.equals("LocalCatalogFile")) {
                        // Null if the name attribute is missing, which makes loadCatalog use
                        // Powerlink.
                        _localSACatalogFileName = _getValue(dmcNodeListItem, "name");

                    }
                    //
                    // Local ODFU catalog file ?
                    //
                    else if (dmcNodeName.equals("LocalODFUCatalogFile")) {
                        _localODFUCatalogFileName = _getValue(dmcNodeListItem, "name");

                    }
                    
                    //
                    // Debug parameters ?
                    //
                    else if (dmcNodeName.equals("Debug")) {
                        String level = _getValue(dmcNodeListItem, "level");
                        if (level != null) {
                            // A non-numeric level throws NumberFormatException, which propagates
                            // out of the constructor.
                            _debugLevel = Integer.parseInt(level);
                        } else {
                            _debugLevel = 0;
                        }
                    }
                    //
                    // Login parameters ?
                    //
                    else if (dmcNodeName.equals("Login")) 
                    {
                        _loginOverride = _getValue(dmcNodeListItem, "override");
                    }
                    //
                    // PL logout parameters ?
                    //
                    else if (dmcNodeName.equals("PLLogoutButton")) 
                    {
                        // A missing attribute gives null, which compares as not equal to "true",
                        // so the flag becomes false.
                        if ("true".equalsIgnoreCase(_getValue(dmcNodeListItem, "enable")))
                        {
                            _PLLogoutButtonEnabled = true;
                        }
                        else
                        {
                            _PLLogoutButtonEnabled = false;
                        }
                    }
                    //
                    // Dump copy of Catalog ?
                    //
                    else if (dmcNodeName.equals("DumpCatalog")) 
                    {
                        _dumpCatalogLoc = _getValue(dmcNodeListItem, "filename");
                    }
                    //
                    // Dump copy of ODFU Catalog ?
                    //
                    else if (dmcNodeName.equals("DumpODFUCatalog")) 
                    {
                        _dumpODFUCatalogLoc = _getValue(dmcNodeListItem, "filename");
                    }
                    
                }
             }
        }
        catch (Exception ex) {
            // Rethrown unchanged; the finally block still closes the file stream.
            throw(ex);
        }
        finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ex) {
                }
            }
        }
    }


     /**
      * Returns null when the node has no attributes or lacks the named one: getNamedItem then
      * gives null, and the NullPointerException from getNodeValue is caught.
      */
     private String _getValue(Node node,String szAttributeName)
     {
         // Get the value of named attributes
         String szValue=null;
         if(node.hasAttributes())
         {
             NamedNodeMap map = node.getAttributes();
             try
             {
                 Node att = map.getNamedItem(szAttributeName);
                 szValue=att.getNodeValue();
             }
             catch(NullPointerException ex)
             {
             }
         }
         return szValue;
     }
     protected String _getElementNodeContent(Node node)
     {
         String szValue=null;
         // Returns the value of the first child of an element; it is null for a non-element, an
         // element with no children, or an element whose first child is itself an element.
         if(node.getNodeType()==Node.ELEMENT_NODE && ((Element)node).getFirstChild()!=null)
         {
            Node childnode = ((Element)node).getFirstChild();
            szValue=childnode.getNodeValue();
         }
         return szValue;
     }
     /**
      * Can be called repeatedly; the field is nulled even when close fails, so the next load
      * starts without an old stream.
      */
     private void _closeCatalogStream() {
         if (_catalogIuputStream != null) {
             try {
                 _catalogIuputStream.close();
             } catch (IOException e) {
                 JNfxLog.ERROR("Cannot close Catalog input stream", "DataManager._closeCatalogStream");
             } finally {
                 _catalogIuputStream = null;
             }
         }
     }
}
