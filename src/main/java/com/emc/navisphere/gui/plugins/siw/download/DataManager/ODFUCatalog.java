package com.emc.navisphere.gui.plugins.siw.download.DataManager;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.CatalogParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Wrapper class for the downloaded Online Drive Firmware XML catalog. This
 * will contain all drive firmware files, and it will generate the download list out of that
 * 
 */
public class ODFUCatalog implements ICatalog {
	// ----------- tags and attributes in catalog for firmware files -----------
	private static final String ODFU_PKG_FILE_SUFFIX = ".ndu";
	
	// package name and file revision is stored in the Name attribute, separated by '-'. that splitted
	// string is used to differentiate the packages.
	private static final String NAME_REV_SEPERATOR = "-";
	
	private static final String ATTR_FILE_NAME = "Name";
	private static final String ATTR_DESCRIPTION = "Title";
	private static final String ATTR_REVISION = "Version";
	private static final String ATTR_URL = "URL";
	private static final String ATTR_SIZE = "Size";
	private static final String ATTR_FDF_INFORMATION = "Abstract";

	// used to store certain drive firmware information
	private static final String ATTR_CATALOG_INFO = "CatalogInfo";
	/**
	 * Items in the CatalogInfo value are split on U+FFFD, so a value with no such character is
	 * treated as one item.
	 */
	private static final String DELIMITER_IN_CATALOGINFO = "\uFFFD";
	private static final String CONST_EQU_SEPARATOR = "=";


	/** Top node of the drive firmware download tree */
	private CatalogNode _driveFirmwares = null;


	private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(ODFUCatalog.class);
	
	
	/**
	 * Create a catalog containing all drive firmwares. XML document should be 
	 * correctly formatted according to ODFU catalog schema.
	 * 
	 * @param doc
	 * @throws Exception - if catalog content is not valid
	 */
	public ODFUCatalog(Document doc) throws Exception {

		if( doc == null ) {
			_logger.error("Failed to get XML document");
			throw new CatalogException(	"Failed to get ODFU Catalog XML document" , 
										1);
		}
		
		// This must exist before parsing, because each accepted file node is added to it.
		_driveFirmwares = new CatalogNode();
		
		// This only fails when the root or its child list is missing. Bad file nodes are skipped,
		// so a catalog with no usable files still succeeds with an empty list.
		if( !_parseFirmwareFiles(doc) ) {
			_logger.error("Incorrect Syntax in ODFU Catalog");
			throw new CatalogException("Incorrect Syntax in ODFU Catalog", 
										1);
		}
	}

	/**
	 * Not used for drive firmwares.
	 */
	public CatalogNode getDownloadList(Filter listFilter) throws CatalogException {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Not used for drive firmwares.
	 */
	public CatalogNode getHotFixDownloadList(Filter filter) throws CatalogException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns the list of drive firmwares
	 */
	public CatalogNode getDiskFirmwareDownloadList() throws CatalogException {
		return _driveFirmwares;
	}

	/**
	 * Not used for drive firmwares.
	 */
	public HwModel[] getHwModels(){
		throw new UnsupportedOperationException(); 
	}
	
	/**
	 * Not used for drive firmwares.
	 */
	public String[] getHwModelsAsStringArray(){
		throw new UnsupportedOperationException(); 
	}

	/**
	 * Not used for drive firmwares.
	 */
	public String getReleaseMajorNumber(HwModel model) {
		throw new UnsupportedOperationException(); 
	}
	
	/**
	 * Not used for drive firmwares.
	 */
	public String getReleaseMajorNumber(String modelStr) {
		throw new UnsupportedOperationException(); 
	}
	
	/**
	 * Not used for drive firmwares.
	 */
	public String getReleaseModelNumber(String modelStr) {
		throw new UnsupportedOperationException(); 
	}
	
	/**
	 * Not used for drive firmwares.
	 */
	public String[] getReleaseMinorNumbers(HwModel model) {
		throw new UnsupportedOperationException(); 
	}
	
	/**
	 * Not used for drive firmwares.
	 */
	public String[] getReleaseMinorNumbers(String modelStr){
		throw new UnsupportedOperationException(); 
	}
	
	/**
	 * Not used for drive firmwares.
	 */
	public SwRelease getLatestReleaseSoftware(HwModel model){
		throw new UnsupportedOperationException(); 
	}
	
	/**
	 * Not used for drive firmwares.
	 */
	public String[] getReleaseDistributionTypes(HwModel model){
		throw new UnsupportedOperationException(); 
	}

	/**
	 * Not used for drive firmwares.
	 */
	public String[] getReleaseDistributionTypes(String modelStr){
		throw new UnsupportedOperationException(); 
	}
	
	/**
	 * Not used for drive firmwares.
	 */
	public SwRelease getLatestBuildSoftware(HwModel model, String releaseMajor){
		throw new UnsupportedOperationException(); 
	}
	
	
	/**
	 * Parse the ODFU catalog and add a Catalog Node for every valid
	 * firmware file node to the drive firmware list. File nodes with
	 * missing or invalid attributes are skipped with a warning.
	 *  
	 * @param doc - document object
	 * @return false if the catalog has no root node or no file nodes list
	 */
	private boolean _parseFirmwareFiles(Document doc){

		Node odfuRepositoryNode = doc.getFirstChild();
		if( odfuRepositoryNode == null ){ return false; }
		NodeList commonMFRXMLNodes	= odfuRepositoryNode.getChildNodes();
		if( commonMFRXMLNodes == null ){ return false; }
		java.util.ArrayList<HashMap<?, ?>> files  = 
										CatalogParser.getHashMapListFromFileNodes(commonMFRXMLNodes);
		if ( files == null ) { return false; }
		for(HashMap<?, ?> map : files){

			// no matter what, file name has to exist
			String nameRevStr =	(String) map.get(ATTR_FILE_NAME);
			if(_isEmpty(nameRevStr) ){
				 _logger.warning("The \"" + ATTR_FILE_NAME + "\" attribute doesn't"
						 + " exist for one File Node in ODFU Catalog. Ignoring it.");
				 continue;
			}
			
			// name has to have at least ".ndu" tail.
			int pkgFileSufLength = ODFU_PKG_FILE_SUFFIX.length();
			
			nameRevStr = nameRevStr.trim();
			int nameRevStrLen = nameRevStr.length();
			// At least one character must come before ".ndu": "a.ndu" passes, and ".ndu" alone is
			// rejected.
			if(nameRevStrLen < pkgFileSufLength+1 || !nameRevStr.endsWith(ODFU_PKG_FILE_SUFFIX)){
				_logger.warning("No tailing with " + ODFU_PKG_FILE_SUFFIX + " in \""+
								ATTR_FILE_NAME + "\" attribute " + nameRevStr + ". Ignoring it.");
				continue;
			}
			
			int nameLen = nameRevStrLen - pkgFileSufLength; 
			
			// split the name attribute into package name and revision
			String[] rev = nameRevStr.substring(0, nameLen).split(NAME_REV_SEPERATOR);
			// A name starting with "-", such as "-1.2.ndu", gives an empty first part and is
			// rejected.
			if( rev == null || rev.length < 1 ||
				rev[0] == null || rev[0].trim().isEmpty() ) {
				_logger.warning("Separator " + NAME_REV_SEPERATOR + " missing from \"" +
								ATTR_FILE_NAME + "\" attribute " + nameRevStr + ". Ignoring it.");
				continue;
			}

			String pkgName = rev[0].trim();

			// revision attribute, or the revision part of the name if it is missing
			String fileRev	= (String) map.get(ATTR_REVISION);
			// A non-empty Version attribute takes precedence over the revision part of the name.
			if( _isEmpty(fileRev) ) {
				if( rev.length < 2 ||
					rev[1] == null || rev[1].trim().isEmpty()) {
					_logger.warning("Incorrect syntax in \"" + ATTR_FILE_NAME + "\" named " +
									nameRevStr + ". Ignoring it.");
					continue;
				}
				fileRev = rev[1].trim();
	
			}
			
			String fileURL	= (String) map.get(ATTR_URL);
			if(_isEmpty(fileURL)){
				_logger.warning("The \"" + ATTR_URL + "\" attribute doesn't"
						 + " exist for one File Node in ODFU Catalog. Ignoring it.");
				continue;
			}
			fileURL = fileURL.trim();
			
			String fileDesc	= (String) map.get(ATTR_DESCRIPTION);
			// The description is optional; a missing one does not drop the file.
			if( _isEmpty(fileDesc) ){
				fileDesc="";
				_logger.warning("The \"" + ATTR_DESCRIPTION + "\" attribute doesn't"
						+ " exist for one File Node in ODFU Catalog. Using empty message.");
			}
								
			long fileSize	= DataManager.normalizeSize((String) map.get(ATTR_SIZE));
			
			CatalogFile file = new CatalogFile(	nameRevStr, fileRev, nameRevStr, 
									fileURL, fileDesc, "", fileSize);
			file.setPackageName(pkgName);
			
			// retrieve the drive firmware information from the CatalogInfo attribute
			String catalogInfo = (String) map.get(ATTR_CATALOG_INFO);
			// The file is dropped when CatalogInfo is missing, even though its CatalogFile was
			// already built.
			if(_isEmpty(catalogInfo) ){
				_logger.warning("The \"" + ATTR_CATALOG_INFO + "\" attribute doesn't"
							+ " exist for one File Node in ODFU Catalog. Ignoring it.");
				continue;
			}
			
			String firmwareInfoItems[] = catalogInfo.split(DELIMITER_IN_CATALOGINFO);
			String firmwareInfoStr = "";
			StringBuilder fwInfos = new StringBuilder("");
			for( String tmpItem : firmwareInfoItems  ) {
				tmpItem = tmpItem.trim();
				// Any item containing "Abstract" counts. Its value is the text after the first
				// "=", or the whole item when there is no "=".
				if( tmpItem.contains(ATTR_FDF_INFORMATION)){
					firmwareInfoStr = tmpItem.substring(tmpItem.indexOf(CONST_EQU_SEPARATOR)+1);
					fwInfos.append(firmwareInfoStr);
					// Every value ends with a comma, so concatenated values stay separate. For
					// example, "A,B" and "C," give "A,B,C,", which is trimmed to "A,B,C".
					if( !firmwareInfoStr.endsWith(",")) { fwInfos.append(","); }
				}
			}
			
			// delete the tailing comma
			firmwareInfoStr = fwInfos.length() > 0 ? fwInfos.substring(0, fwInfos.length()-1) : "";
			
			// add all tla rev info into the list
			StringTokenizer fdfInfoToken = new StringTokenizer(firmwareInfoStr,",");
			// StringTokenizer skips empty tokens, so ",," adds nothing and nextToken never returns
			// null.
			while( fdfInfoToken.hasMoreTokens()){
				String revStr = fdfInfoToken.nextToken();
				if( revStr != null ) {
					CatalogFile.FirmwareRevInfo revInfo = 
						CatalogFile.FirmwareRevInfo.buildInstanceFromMessage(revStr.trim());
					if( revInfo != null ) {
						file.addFirmwareRevInfo(revInfo);						
					} else {
						_logger.warning("Skipping invalid tla info:" + revStr);
					}
				}
			}
			
			// Only file nodes that passed every check above reach the list.
			_driveFirmwares.add(new CatalogNode(file));
		}
		return true;
	}
	
	private static boolean _isEmpty(String str) {
		// The literal text "null", in any case, is treated the same as a missing attribute.
		return str == null || str.isEmpty() || str.equalsIgnoreCase("null");
	}
}
