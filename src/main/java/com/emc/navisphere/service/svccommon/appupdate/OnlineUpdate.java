/*
 * Fetches an update catalog through PowerlinkServices, parses its XML into a CatalogData snapshot
 * and exposes that snapshot's fields through getters. performUpdate builds a fresh CatalogData on
 * each refresh, streams the catalog into it and then decides whether it replaces the stored _data.
 * Parsing follows one of two layouts chosen by the root element: an RMCatalog list read through
 * CatalogParser, or a DownloadCatalog tree walked node by node. The stored snapshot counts as
 * current for 300000 ms after a successful parse, and within that window performUpdate does not
 * fetch again. Every getter reads the stored _data directly, so a successful performUpdate call
 * must come first.
 */
package com.emc.navisphere.service.svccommon.appupdate;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.CatalogParser;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServices;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.service.svccommon.settings.NSTPrefSettings;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Download version checking utility (checks the EMC CNT for update)
 */
public class OnlineUpdate {
    /**
     * Refresh window in milliseconds, compared against Calendar time by _hasExpired; 300000 ms is
     * five minutes.
     */
    private static long MINIMUM_REFRESH_TIME = 300000;
    
    // Language Code
    private static final String DEFAULT_LANGUAGE = "en";

    // Catalog parameters
    private static final String CATALOG_PARAM_PRODUCTION = "PRODUCTION";
    /**
     * A first constraint equal to this selects the RM path, which moves the version out of
     * constraints[1] before the fetch.
     */
    private static final String CATALOG_PARAM_RM = "RM";
    private static final String CATALOG_PARAM_TOOLS = "TOOLS";
    private static final String CATALOG_CONSTANT_RM_GUI = "RM GUI";
    private static final String CATALOG_CONSTANT_RMCATALOG = "RMCatalog";
    /**
     * Key in each CatalogParser map whose value must equal "RM GUI" for populate to use that
     * entry.
     */
    private static final String CATALOG_CONSTANT_CATEGORY = "Abstract";
    
    // CatalogData
    private CatalogData _data = null;

    // logger...
    private IFxCoreLogger _coreLogger = null;


    /**
     * Pairs a size unit label with the number of bytes in one unit; getFileSize uses it to turn
     * the catalog's size text into bytes.
     */
    private static class SizeDef {
        String uom;
        float multiplier;
        
        SizeDef(String u, float m) {
            uom = u;
            multiplier = m;
        }
    }
    /**
     * Units are powers of 1024, so "MB" means 1024 * 1024 = 1048576 bytes.
     */
    private static final SizeDef[] UOM = {
            new SizeDef("B", 1.0f),
            new SizeDef("KB", 1024.0f),
            new SizeDef("MB", 1048576.0f),
            new SizeDef("GB", 1073741824.0f),
    };

    /**
     * Is valid, unexpired catalog data available?
     */
    public boolean isAvailable() {
 
        // A snapshot older than MINIMUM_REFRESH_TIME counts as unavailable even though the getters
        // still return its values.
        return _data != null && 
                _data._hasConnectivity &&
                _data._downloadOK == DownloadStatus.NO_ERROR &&
                !_data._hasExpired();

    }
    
    public boolean isInProgress() {
        // IN_PROGRESS is left in place by parsing only when the parser yields no document, because
        // every other parse path sets NO_ERROR or EMC_CNT_ERROR.
        return (_data != null && 
                _data._downloadOK == DownloadStatus.IN_PROGRESS);
    }

    /**
     * Contructor
     */
    public OnlineUpdate(String[] constraints) {
        _coreLogger = FxCoreLogManager.getCoreLogger(this);
        if (_coreLogger.isLoggable(FxCoreLevel.DEBUG)) {
            _coreLogger.log(FxCoreLevel.INFO, 
                    " - CatalogCheckManager.performCatalogCheck");
        }
        
        // _data is always null at this point, so constructing the object always triggers a first
        // fetch.
        if (_data == null) {
            performUpdate(constraints);
        }
    }

    /**
     * Refresh. update could take several seconds depending upon connection
     */
    public boolean performUpdate(String[] constraints) {
        // At least the catalog identifier and a version or category are required; on failure _data
        // is left untouched.
        if (constraints == null || constraints.length < 2) {
            FxCoreLogManager.getCoreLogger(this).error("Unable to download " +
                	"catalog. Insufficient parameters specified.");
            return false;
        }
        // don't refresh too frequently...
        if (_data == null || _data._hasExpired()) {
            
            // get the catalog file...
            CatalogData data = new CatalogData();
            
            try {
                String lcLocale = DEFAULT_LANGUAGE;
                // The catalog is requested in the service locale's base language, falling back to
                // "en" when that language is null or empty.
                String lc = FxServiceFactory.getInstance().getLocale().getBaseLocale().getLanguage();
                if (lc != null && lc.length() > 0) {
                    lcLocale = lc;
                }
                
                String liveCheck = CATALOG_PARAM_PRODUCTION;
                // more input params to support new catalog model
                if(constraints.length > 2 && constraints[2] != null) {
                	// An optional third constraint replaces the PRODUCTION channel passed to
                	// getCatalog.
                	liveCheck = constraints[2];
                }
                
                // On the RM path the caller's version moves into the snapshot and the caller's
                // array is changed in place, so passing the same array again sends "TOOLS" as both
                // the lookup value and the version.
                if(CATALOG_PARAM_RM.equals(constraints[0])) {
                	// set the App Version Number
                	data._appversionIdentifier = constraints[1];
                	// Since we support more constraints (apart from app/rm version constraints) 
                	// we need to pass "tools" to look for rm gui version tools catalog.
                	constraints[1] = CATALOG_PARAM_TOOLS;
                }
                InputStream stream = PowerlinkServices.getInstance().
                getCatalog(constraints[0], constraints[1], lcLocale, liveCheck);
                if (stream != null) {
                    try {
                        // Parsing fills the new snapshot, not _data, so a failed parse cannot
                        // damage the stored one; the finally block closes the stream even when
                        // parsing throws.
                        data._parseOnlineUpdateXML(stream);
                    } finally {
                        stream.close();
                    }
                }
                // error downloading...
                else if (_data == null) {
                    // No stream and no earlier snapshot: the error snapshot is stored so that the
                    // getters and status checks have something to read; _hasConnectivity is still
                    // false here because parsing never ran.
                    data._downloadOK = DownloadStatus.EMC_CNT_ERROR;
                    // Set the internet Error flag when we are here
                    // during the first time
                    UpgradeCheckDialog.setInternetConnectionFlg(data._hasConnectivity);
        		    _data = data;
                    return false;
                }
            } catch (Exception e) {
            	// Any failure during the fetch or the parse ends up here, including exceptions
            	// that _parseOnlineUpdateXML rethrows after recording them.
            	UpgradeCheckDialog.setInternetConnectionFlg(false);
                _coreLogger.log(FxCoreLevel.ERROR, "Exception caught: " +
                        e.toString());
                data._downloadOK = DownloadStatus.EMC_CNT_ERROR;
                data._except = e;
                // The earlier catalog data, if any, is kept.
                if (_data == null) {
                    _data = data;
                }
                return false;
            }

            // The new snapshot replaces the stored one only when it parsed cleanly or when nothing
            // is stored yet, so a bad catalog never overwrites a good one.
            if (_data == null || data._downloadOK == DownloadStatus.NO_ERROR) {
                if(data._downloadOK == DownloadStatus.NO_ERROR) {
                    // The last-checked time in preferences moves forward only on a clean parse,
                    // using the timestamp taken at the end of parsing.
                    NSTPrefSettings.getInstance().setUpdateLastCheckedTime(
                            data._timeInMills);        
                }
                // Set the InternetConnection flag from the
                // connectivity of this download
                UpgradeCheckDialog.setInternetConnectionFlg(data._hasConnectivity);
                _data =data;
            }

            return true;
        }

        return false;
    }

    // these values are from the version check and are used
    // when the user clicks to "Download". They are packaged here
    // for easy retreival. All values updated at performUpdate() call...
    public String getAppVersionValue() {
        // Holds constraints[1] as given on the RM path, or the VersionIdentifier read from a
        // DownloadCatalog's ApplicationArea otherwise.
        return _data._appversionIdentifier;
    }

    public String getProductVersionValue() {
        return _data._productVersion;
    }

    public String getAppLanguageCode() {
        return _data._applanguageCode;
    }

    public String getAppCreationDate() {
        return _data._appcreationDate;
    }

    public String getEnvironmentCode() {
        return _data._appEnvironmentCode;
    }

    public String getCategoryName() {
        return _data._categoryName;
    }

    public String getFileName() {
        return _data._fileName;
    }

    public String getFileURI() {
        return _data._fileURI;
    }

    public String getFileTitle() {
        return _data._fileTitle;
    }

    public String getFileDescription() {
        return _data._fileDescription;
    }

    public String getReleaseMajor() {
        return _data._releaseMajor;
    }

    public String getReleaseMinor() {
        return _data._releaseMinor;
    }

    public String getReleaseBuild() {
        return _data._releaseBuild;
    }

    public String getDistributionType() {
        return _data._distributionType;
    }

    /**
     * Only NO_ERROR, IN_PROGRESS and EMC_CNT_ERROR are assigned by the shown code.
     */
    public enum DownloadStatus {
        NO_ERROR,
        EMC_CNT_ERROR,
        IN_PROGRESS,
        UNKNOWN_ERROR
    }

    public boolean getOptionalValue() {
        return false;
    }

    public Exception getException() {
        // Set when _parseOnlineUpdateXML or performUpdate catches an exception; null otherwise.
        return _data._except;
    }

    public String getAuthor() {
        return _data._author;
    }

    public String getFileCreationDate() {
        return _data._fileCreationDate;
    }

    public String getEntitlementLevel() {
        return _data._entitlementlevel;
    }

    public String getLanguage() {
        return _data._language;
    }

    /**
     * Converts the catalog's size text into bytes: for example "1.5" with unit "mb" matches MB
     * case-insensitively and gives (long)(1.5 * 1048576) = 1572864.
     */
    public long getFileSize() {
        String sizeStr = _data._fileSize;
        // A null or empty size returns -1 with no log entry.
        if (sizeStr != null && sizeStr.length() > 0) {
            try {
                float size = Float.parseFloat(sizeStr);
                for (SizeDef def: UOM) {
                    // A null unit throws here, and the catch below logs it the same way as a
                    // number that fails to parse.
                    if (_data._fileSizeUOM.equalsIgnoreCase(def.uom)) {
                        return (long)(size * def.multiplier);
                    }
                }
            } catch (Exception e) {
                _coreLogger.log(FxCoreLevel.ERROR, 
                        "Exception parsing catalog file size: " +
                        e.toString());
            }
            // Reached after a parse failure or an unknown unit, because a match returns from
            // inside the loop.
            _coreLogger.log(FxCoreLevel.ERROR, "Unable to determine correct" +
                    " file size (catalog is probably not formatted correctly):" +
                    ", _data._fileSize: " + _data._fileSize + 
                    ", _data._fileSizeUOM: " + _data._fileSizeUOM);
        }
        // -1 marks a size that could not be determined.
        return -1;
    }

    public String getFileSizeString() {
        // Joins the raw text without conversion, for example "12.5 MB"; a missing part prints as
        // "null".
        return _data._fileSize + " " + _data._fileSizeUOM;
    }

    public boolean hasConnectivity() {
        return _data._hasConnectivity;
    }

    public String getFileSizeUOM() {
        return _data._fileSizeUOM;
    }

    public long getTimeInMills() {
        // Zero unless the stored snapshot parsed cleanly; _hasExpired treats zero as expired.
        return _data._timeInMills;
    }

    public DownloadStatus getVersionCheckError() {
        return _data._downloadOK;
    }

    public String getType() {
        return _data._type;
    }

    public boolean verifyCheckSum(String catalogFile) {
        // Delegates to the stored snapshot, which picks SHA-256 over the plain checksum.
        return _data.isValidCheckSum(catalogFile);
    }

    /**
     * Results of one catalog download; this is an inner class so that its parse methods can log
     * through the outer _coreLogger.
     */
    private class CatalogData {

        private String _appversionIdentifier;
        private String _productVersion;
        private String _applanguageCode;
        private String _appcreationDate;
        private String _appEnvironmentCode;
        private String _categoryName;
        private String _fileName;
        private String _fileURI;
        private String _fileTitle;
        private String _fileDescription;
        private String _releaseMajor;
        private String _releaseMinor;
        private String _releaseBuild;
        private String _distributionType;
        private String _checksum;
        private String _checksumSHA256;
        private String _author;
        private String _fileCreationDate;
        private String _entitlementlevel;
        private String _language;
        private String _fileSize;
        private String _fileSizeUOM;
        private String _type;

        /**
         * Starts as NO_ERROR, so a snapshot that was never parsed reports no error until code sets
         * another status.
         */
        private DownloadStatus _downloadOK = DownloadStatus.NO_ERROR;
        private long _timeInMills = 0;
        /**
         * Becomes true only when _parseOnlineUpdateXML receives a stream.
         */
        private boolean _hasConnectivity = false;

        private Exception _except = null;
      
        // Add checksum methods as required
        private boolean _hasCRC = false;
        /**
         * Both flags stay false unless a DownloadCatalog File element carries the matching
         * checksum leaf; the RMCatalog path never sets them.
         */
        private boolean _hasCRCSHA256 = false;

        private boolean isValidCheckSum(String catalogFile) {
            // The SHA-256 value takes precedence when both were present; with neither present, any
            // file passes.
            if(_hasCRCSHA256) {
                return NSTUpdateUtil.isValidCheckSumSHA256(catalogFile, _checksumSHA256);
            }
            if(_hasCRC) {
                return NSTUpdateUtil.isValidCheckSum(catalogFile, _checksum); 
            }
            return true;
        }

        private void _parseOnlineUpdateXML(InputStream stream) throws Exception {
            // Getting a stream at all counts as connectivity, whatever the parse result turns out
            // to be.
            _hasConnectivity = true;
            _downloadOK = DownloadStatus.IN_PROGRESS;
            
            try {
                // parse the data
                JNfxDOMParser xmlParser = new JNfxDOMParser(stream);
                if (xmlParser.getDocument() != null) {
                    // The document's first child is assumed to be the root element; if another
                    // node comes first, its name fails both checks and _handleRoot only logs a
                    // warning.
                    Node root = xmlParser.getDocument().getFirstChild();
                    String name = root.getNodeName();
                    // The root name chooses the layout case-insensitively: RMCatalog entries go
                    // through populate, anything else goes to _handleRoot.
                    if (name.equalsIgnoreCase(CATALOG_CONSTANT_RMCATALOG)) {
                    	ArrayList<HashMap<String,String>> list = CatalogParser.
                    	                                getHashMapListFromFileNodes(root.getChildNodes());
                    	populate(list);
                    }  else {
                        _handleRoot(root);
                    }

                    // Success requires both a non-empty version and a non-empty download URI; only
                    // then is the timestamp set that starts the refresh window.
                    boolean hasVersion = _appversionIdentifier != null &&
                            _appversionIdentifier.length() != 0;
                    boolean hasURI = _fileURI != null &&
                            _fileURI.length() != 0;
                    
                    if (hasVersion && hasURI) {
                        _downloadOK = DownloadStatus.NO_ERROR;
                        _timeInMills = Calendar.getInstance().getTimeInMillis();
                    }
                    else {
                        _downloadOK = DownloadStatus.EMC_CNT_ERROR;
                    }
                }
                
                if (_coreLogger.isLoggable(FxCoreLevel.DEBUG)) {
                    _coreLogger.log(FxCoreLevel.DEBUG, _printValues());
                }

            } catch (Exception e) {
                // The error status and exception are recorded on this snapshot before rethrowing,
                // so performUpdate can store it when nothing earlier exists.
                _downloadOK = DownloadStatus.EMC_CNT_ERROR;
                _except = e;
                throw e;
            }
        }
        
        private void populate(ArrayList<HashMap<String,String>> list) {
        	// The TOOLS branch only collects versions and never sets _fileURI, so a parse through
        	// it ends with EMC_CNT_ERROR from the check in _parseOnlineUpdateXML.
        	if(_appversionIdentifier.equalsIgnoreCase(CATALOG_PARAM_TOOLS)) {
        		for(int j=0; j<list.size(); j++) {
        			HashMap<String,String> map = list.get(j);
        			String categoryContent = map.get(CATALOG_CONSTANT_CATEGORY);
        			if(categoryContent.equalsIgnoreCase(CATALOG_CONSTANT_RM_GUI)) {
        				if(_fileName == null) {
        					// Builds a comma-separated list of every "RM GUI" entry's Version in
        					// list order, for example "1.0,1.1".
        					_fileName = map.get("Version");
        				} else {
        					_fileName += "," + map.get("Version");
        				}
        			}
        		}
        	} else {
        		for(int j=0; j<list.size(); j++) {
        			HashMap<String,String> map = list.get(j);
        			String categoryContent = map.get(CATALOG_CONSTANT_CATEGORY);
        			if(categoryContent.equalsIgnoreCase(CATALOG_CONSTANT_RM_GUI)) {
        				String versionString = map.get("Version");
        				// The version match ignores case; if several entries match, the last one's
        				// values win.
        				if(versionString.equalsIgnoreCase(_appversionIdentifier)) {
	        				_fileName = map.get("Name");
	        				_fileURI = map.get("URL");
	        				_fileTitle = map.get("Title");
	        				
	        				String size = map.get("Size");
	        				// Size is expected as "<number> <unit>", for example "12.5 MB" splits
	        				// into "12.5" and "MB" for getFileSize.
	        				String[] sizeAry = size.split(" ");
	        				_fileSize = sizeAry[0];
	        				_fileSizeUOM = sizeAry[1];
        				}
        			}
        		}
        	}
        }

        private void _handleRoot(Node root) {
            NodeList bridge = root.getChildNodes();
            String rootName = root.getNodeName();
            
            // Root and section names are matched case-insensitively here, while the category and
            // file walkers below use exact, case-sensitive names.
            if (rootName.equalsIgnoreCase("DownloadCatalog")) {
                for (int i = 0; i < bridge.getLength(); i++) {
                    Node node = bridge.item(i);
                    String name = node.getNodeName();
                    if (name.equalsIgnoreCase("ApplicationArea")) {
                        _handleApplicationArea(node);
                    }
                    else if (name.equalsIgnoreCase("Categories")) {
                        _handleCategories(node);
                    }
                    else if (name.equalsIgnoreCase("ExtensionArea")) {
                        _handleExtensionArea(node);
                    }
                }
            }
            else {
                // Logs the root name that was actually found; the snapshot keeps null fields and
                // later fails the version and URI check.
                _coreLogger.log(FxCoreLevel.WARNING, "node: " + rootName +
                        "expected. ", "OnlineUpdate._handleRoot()");
            }
        }

        private void _handleApplicationArea(Node node) {
            NodeList bridge = node.getChildNodes();
            for (int i = 0; i < bridge.getLength(); i++) {
                Node currentNode = bridge.item(i);
                String nodeName = currentNode.getNodeName();
                if (nodeName.equalsIgnoreCase("VersionIdentifier")) {
                    // Read only from this section; the RM path sets the version before parsing
                    // instead.
                    _appversionIdentifier = _getNodeValue(currentNode);
                }
                else if (nodeName.equalsIgnoreCase("ProductVersion")) {
                    _productVersion = _getNodeValue(currentNode);
                }
                else if (nodeName.equalsIgnoreCase("LanguageCode")) {
                    _applanguageCode = _getNodeValue(currentNode);
                }
                else if (nodeName.equalsIgnoreCase("CreationDate")) {
                    _appcreationDate = _getNodeValue(currentNode);
                }
                else if (nodeName.equalsIgnoreCase("EnvironmentCode")) {
                    _appEnvironmentCode = _getNodeValue(currentNode);
                }
            }
        }

        private void _handleCategories(Node node) {
            NodeList categoryList = node.getChildNodes();
            for (int i = 0; i < categoryList.getLength(); i++) {
                Node thisCategory = categoryList.item(i);
                // Every Category is visited, so a later category's name and files overwrite those
                // of an earlier one.
                if (thisCategory.getNodeName().equals("Category")) {
                    NodeList categoryLeaves = thisCategory.getChildNodes();
                    for (int j = 0; j < categoryLeaves.getLength(); j++) {
                        Node leaf = categoryLeaves.item(j);
                        String nodeName = leaf.getNodeName();
                        if (nodeName.equals("CategoryName")) {
                            _categoryName = _getNodeValue(leaf);
                        }
                        else if (nodeName.equals("Files")) {
                            _handleFiles(leaf);
                        }
                    }
                }
            }
        }

        private void _handleFiles(Node node) {
            NodeList fileList = node.getChildNodes();
            for (int i = 0; i < fileList.getLength(); i++) {
                Node thisFile = fileList.item(i);
                // Only the first File element in each Files list is read; the return skips any
                // siblings.
                if (thisFile.getNodeName().equals("File")) {
                    NodeList fileLeaves = thisFile.getChildNodes();
                    for (int j = 0; j < fileLeaves.getLength(); j++) {
                        Node fileLeaf = fileLeaves.item(j);
                        String nodeName = fileLeaf.getNodeName();
                        if (nodeName.equals("Name")) {
                            _fileName = _getNodeValue(fileLeaf);
                        }
                        else if (nodeName.equals("URI")) {
                            _fileURI = _getNodeValue(fileLeaf);
                        }
                        else if (nodeName.equals("Title")) {
                            _fileTitle = _getNodeValue(fileLeaf);
                        }
                        else if (nodeName.equals("Description")) {
                            _fileDescription = _getNodeValue(fileLeaf);
                        }
                        else if (nodeName.equals("ReleaseMajor")) {
                            _releaseMajor = _getNodeValue(fileLeaf);
                        }
                        else if (nodeName.equals("ReleaseMinor")) {
                            _releaseMinor = _getNodeValue(fileLeaf);
                        }
                        else if (nodeName.equals("ReleaseBuild")) {
                            _releaseBuild = _getNodeValue(fileLeaf);
                        }
                        else if (nodeName.equals("DistributionType")) {
                            _distributionType = _getNodeValue(fileLeaf);
                        }
                        else if (nodeName.equals("Checksum")) {
                            // The flag stays true even when the leaf has no text and _checksum
                            // ends up null.
                            _hasCRC = true;
                            _checksum = _getNodeValue(fileLeaf);
                        }
                        else if (nodeName.equals("ChecksumSHA256")) {
                            _hasCRCSHA256 = true;
                            _checksumSHA256 = _getNodeValue(fileLeaf);
                        }
                        else if (nodeName.equals("Author")) {
                            _author = _getNodeValue(fileLeaf);
                        }
                        else if (nodeName.equals("CreationDate")) {
                            _fileCreationDate = _getNodeValue(fileLeaf);
                        }
                        else if (nodeName.equals("EntitlementLevel")) {
                            _entitlementlevel = _getNodeValue(fileLeaf);
                        }
                        else if (nodeName.equals("Language")) {
                            _language = _getNodeValue(fileLeaf);
                        }
                        else if (nodeName.equals("Size")) {
                            _fileSize = _getNodeValue(fileLeaf);
                        }
                        else if (nodeName.equals("SizeUOM")) {
                            _fileSizeUOM = _getNodeValue(fileLeaf);
                        }
                        else if (nodeName.equals("Type")) {
                            _type = _getNodeValue(fileLeaf);
                        }
                    }
                    
                    // for the time being, just get file 0 and quit...
                    return;
                }
            }
        }

        private void _handleExtensionArea(Node node) {
            // do nothing for the time being
        }

        /**
         * Returns the text of the first direct text child, or null when there is none; text nested
         * deeper, for example inside a child element, is not seen.
         */
        private String _getNodeValue(Node node) {
            String value = null;
            NodeList bridge = node.getChildNodes();
            for (int i = 0; i < bridge.getLength(); i++) {
                Node currentChild = bridge.item(i);
                if (currentChild.getNodeType() == Node.TEXT_NODE) {
                    value = currentChild.getNodeValue();
                    break;
                }
            }
            
            return value;
        }

        private boolean _hasExpired() {
            // Zero means no clean parse happened yet; otherwise a parse at 1,000,000 ms expires
            // once the clock passes 1,300,000 ms.
            return _timeInMills == 0 || _timeInMills + MINIMUM_REFRESH_TIME <
                    Calendar.getInstance().getTimeInMillis();
        }

        /**
         * Builds a multi-line dump of every parsed field for the debug log; only values are
         * printed, so a null field shows as "null".
         */
        private String _printValues() {
            StringBuilder b = new StringBuilder("\n");
            b.append("####################");
            b.append("\n");
            b.append("Onlineupdate values");
            b.append("\n");
            b.append("_appversionIdentifier ");
            b.append(_appversionIdentifier);
            b.append("\n");
            b.append("_productVersion ");
            b.append(_productVersion);
            b.append("\n");
            b.append("_applanguageCode ");
            b.append(_applanguageCode);
            b.append("\n");
            b.append("_appcreationDate ");
            b.append(_appcreationDate);
            b.append("\n");
            b.append("_appEnvironmentCode ");
            b.append(_appEnvironmentCode);
            b.append("\n");
            b.append("_categoryName ");
            b.append(_categoryName);
            b.append("\n");
            b.append("_fileName ");
            b.append(_fileName);
            b.append("\n");
            b.append("_fileURI ");
            b.append(_fileURI);
            b.append("\n");
            b.append("_fileTitle ");
            b.append(_fileTitle);
            b.append("\n");
            b.append("_fileDescription ");
            b.append(_fileDescription);
            b.append("\n");
            b.append("_releaseMajor ");
            b.append(_releaseMajor);
            b.append("\n");
            b.append("_releaseMinor ");
            b.append(_releaseMinor);
            b.append("\n");
            b.append("_releaseBuild ");
            b.append(_releaseBuild);
            b.append("\n");
            b.append("_distributionType ");
            b.append(_distributionType);
            b.append("\n");
            b.append("_hasCRC ");
            b.append((_hasCRC) ? "true" : "false");
            b.append("\n");
            b.append("_checksum ");
            b.append(_checksum);
            b.append("\n");
            b.append("_hasCRCSHA256 ");
            b.append((_hasCRCSHA256) ? "true" : "false");
            b.append("\n");
            b.append("_checksumSHA256 ");
            b.append(_checksumSHA256);
            b.append("\n");
            b.append("_author ");
            b.append(_author);
            b.append("\n");
            b.append("_entitlementlevel ");
            b.append(_entitlementlevel);
            b.append("\n");
            b.append("_language ");
            b.append(_language);
            b.append("\n");
            b.append("_fileSize ");
            b.append(_fileSize);
            b.append("\n");
            b.append("_fileSizeUOM ");
            b.append(_fileSizeUOM);
            b.append("\n");
            b.append("_type ");
            b.append(_type);
            b.append("\n");
            b.append("####################");
            b.append("\n");
            
            return b.toString();
        }
    }
}
