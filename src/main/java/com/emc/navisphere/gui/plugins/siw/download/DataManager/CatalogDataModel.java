/*
 * Builds an in-memory download catalog from a parsed XML DOM document in one pass that the
 * constructor starts. The root's ApplicationArea child fills the header fields. Its Categories
 * child yields Category objects whose CatalogNode trees hold product models, minor revisions, full
 * revisions and CatalogFile leaves with their detail files. While walking product-model revisions,
 * the parser also fills the shared hardware-model list and maps, which parseApplicableTo later
 * reads to test a file's Applicable_to element against a Filter. Parse methods report SUCCESS,
 * FAIL or NONE_FOUND, and a FAIL that reaches the top level becomes a CatalogException.
 */
package com.emc.navisphere.gui.plugins.siw.download.DataManager;

import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CatalogDataModel {
	
	private Document 			_doc;
	private String 				_docName 					= null;
	/**
	 * Debug output from _printDebugInfo and _skippedNode is printed only when this is positive.
	 */
	private int  	 			_debugLevel; // if > 0 then turned on.
	/**
	 * Set only when the EnvironmentCode text is exactly DEVELOPMENT, case included.
	 */
	private boolean	 			_bDevelopmentMode 			= false;
	private String	 			_xmlVersionID 				= null;
	private String	 			_xmlLanguageCode 			= null;
	private String	 			_xmlCreationDate 			= null;
	private String	 			_xmlActionCode 				= null;
	private String	 			_xmlEnvironmentCode 		= null;
	private String	 			_xmlDynamicMessage 			= null;
	
	public static final String 	COMMA 						= ",";
	public static final String 	EXCLAMATION 				= "!";
	public static final String 	DOT 						= ".";
	public static final String 	WILDCARD 					= "*";
	public static final String 	HYPHEN 						= "-";
	public static final String 	MAX 						= "MAX";
	/**
	 * Passed to String.split as a regex to cut versions into their dot-separated parts; a bare DOT
	 * would match any character there.
	 */
	public static final String 	ESC_DOT 					= "\\u002E";
	
	// detail file types
	public static final String PDF = "pdf";
	/**
	 * A detail file whose type, or name suffix, is none of these four (ignoring case) is dropped
	 * with a warning.
	 */
	public static final String TXT = "txt";
	public static final String DOC = "doc";
	public static final String HTML = "html";
	
	/**
	 * Hardware models in the order their first revision was parsed; a model gets here only if its
	 * ProductModel had a Revisions element with at least one element child.
	 */
	private ArrayList<HwModel> 				_hwModelsList;
	/**
	 * Releases per hardware model, kept free of duplicates with contains; parseApplicableTo takes
	 * the major of the first entry.
	 */
	private HashMap<HwModel, ArrayList<SwRelease>>	_hwModelSwRevisionsHashMap; 
	/**
	 * Keyed by model number; the first ProductModel with a given number wins, and later ones do
	 * not replace it.
	 */
	private HashMap<String, HwModel>		_hwModelHashMap;
	/**
	 * Filled together with _categoriesList, and only for categories whose parse returned SUCCESS.
	 */
	private HashMap<String, Category>		_categoriesHashMap;
	private ArrayList<Category> 			_categoriesList;
	
	
	public static final int SUCCESS=0;		// for code readability - success
	public static final int FAIL=-1;		// for code readability - failure
	/**
	 * Also used inside _parseFiles as a temporary marker meaning a file was parsed, which is
	 * flipped to SUCCESS on return.
	 */
	public static final int NONE_FOUND=1;	// indicates no items found
	
	
	// Constructors
	
	public CatalogDataModel(Document doc) throws CatalogException {
		// The collections must exist before parsing, because _constructCatalogDataModel fills
		// them; a FAIL from either top-level section surfaces here as a CatalogException.
		_doc = doc;
		_hwModelsList = new ArrayList<HwModel>();
		_hwModelSwRevisionsHashMap = new HashMap<HwModel, ArrayList<SwRelease>>();
		_hwModelHashMap = new HashMap<String, HwModel>();
		_categoriesList = new ArrayList<Category>();
		_categoriesHashMap = new HashMap<String, Category>();		
		_constructCatalogDataModel(_doc);
	}
	
	
	// Getters
	
	public Category getCategoryByName(String categoryName){
		return _categoriesHashMap.get(categoryName);
	}
	
	public String getCatalogSchemaVersionID() {
		return _xmlVersionID;
	}
	
	public String getCatalogSchemaLanguageCode() {
		return _xmlLanguageCode;
	}
	
	public String getCatalogSchemaActionCode() {
		return _xmlActionCode;
	}
		
	public String getCatalogSchemaDynamicMessage() {
		return _xmlDynamicMessage;
	}
		
	/**
	 * These getters return the fields themselves, so a caller's changes alter the model directly.
	 */
	public ArrayList<HwModel> getHwModelsList() {
		return _hwModelsList;
	}
	
	public HashMap<HwModel, ArrayList<SwRelease>> getHwModelSwRevisionsMap() {
		return _hwModelSwRevisionsHashMap;
	}
	
	public HashMap<String, HwModel> getHwModelMap() {
		return _hwModelHashMap;
	}
	
	public HashMap<String, Category> getCategoriesMap() {
		return _categoriesHashMap;
	}
	
	public ArrayList<Category> getCategoriesList() {
		return _categoriesList;
	}
	
	
	// Methods
	
	public boolean parseApplicableTo(Node node, Filter prefs) {
		
		// The filter's hardware model must already be a key of the releases map with at least one
		// release, because its first release supplies the major. With major 5, minor 26 and build
		// 12, the release tested is 5.26.12.
		String hwModel = prefs.getHwModel().getModel();
		String major = _hwModelSwRevisionsHashMap.get(prefs.getHwModel()).get(0).getMajor();
		String minor = prefs.getMinor();
		String build = prefs.getBuild();
		String itpRelease = major + DOT + minor + DOT + build;
		String supportedHwModels = null;
		String supportedReleaseRanges = null;

		NodeList aNodeList;
		Node aNode;
		int aNodeListLength;

		// "/Applicable_to/*"
		aNodeList = node.getChildNodes();
		aNodeListLength = aNodeList.getLength();
		for (int aNodeListCounter = 0; aNodeListCounter < aNodeListLength; aNodeListCounter ++) {
			aNode = aNodeList.item(aNodeListCounter);
			if (aNode.getNodeType() == Node.ELEMENT_NODE) {

				if (aNode.getNodeName().equalsIgnoreCase("HwModel")) {

					// If several HwModel or ReleaseRange children appear, the text of the last one
					// is used.
					supportedHwModels = _getElementNodeContent(aNode);

				} else if (aNode.getNodeName().equalsIgnoreCase("ReleaseRange")) {

					supportedReleaseRanges = _getElementNodeContent(aNode);

				} else {
					// not required for run-time, but for debug purpose
					_skippedNode(aNode);
				}
			}
		}
		
		// An Applicable_to element that lacks either list matches nothing.
		if (null == supportedHwModels || null == supportedReleaseRanges) {
			return false;
		}

		// Both checks must pass: first the model against the comma list, then the release against
		// the ranges.
		if (!_isHWmodelMatched(hwModel, supportedHwModels)) {	
			return false;
		}
		
		if (!_isReleaseMatched(itpRelease, supportedReleaseRanges)) {
			return false;
		}
		
		return true;	
	}
	
	
	// Core parsing functions	
	private void _constructCatalogDataModel(Document doc) throws CatalogException {

		// Only element children of the root are dispatched, each handled where it is met, so
		// ApplicationArea may come in any position and a second Categories element adds more
		// categories.
		NodeList aNodeList;
		Node node1;
		int aNodeListLength;

		// Root node
		Node rootNode = doc.getFirstChild();
		// The document's first child is taken as the root; its name is kept only for debug output.
		_docName = rootNode.getNodeName();

		// 1st level ("/*")
		aNodeList = rootNode.getChildNodes();
		aNodeListLength = aNodeList.getLength();
		for (int aNodeListCounter = 0; aNodeListCounter < aNodeListLength; aNodeListCounter ++) {
			node1 = aNodeList.item(aNodeListCounter);
			if (node1.getNodeType() == Node.ELEMENT_NODE) {
				String nodeName = node1.getNodeName();

				// 2nd level ("/[ApplicationArea|Categories]/*")
				if (nodeName.equalsIgnoreCase("ApplicationArea")) {
					if (FAIL == _parseApplicationArea(node1)){
						JNfxLog.ERROR("Failed to parse ApplicatinArea", "CatalogDataModel._constructCatalogDataModel()");
						throw new CatalogException("ApplicationArea parsing error", 2);
					}
				} else if (nodeName.equalsIgnoreCase("Categories")) {
					if (FAIL == _parseCategories(node1)){
						JNfxLog.ERROR("Failed to parse Categories", "CatalogDataModel._constructCatalogDataModel()");
						throw new CatalogException("Categories parsing error", 2);
					}
				} else {
					// not required for run-time, but for debug purpose
					_skippedNode(node1);
				} 
			}
		}
	}
	
	
	// [ApplicationArea|Categories] parsing functions
	
	private int _parseApplicationArea(Node applicationAreaNode) 
	{
		// Reads header values from every child; text nodes and unknown tags go to _skippedNode.
		// The method has a single return of SUCCESS, so the caller's FAIL check never fires for
		// this section.
		Node cNode1;
		int  cNodeListCounter1, cNodeListLength1;
		NodeList cNodeList1;

		// "/ApplicationArea/*"
		cNodeList1 = applicationAreaNode.getChildNodes();
		cNodeListLength1 = cNodeList1.getLength();
		for (cNodeListCounter1 = 0;  cNodeListCounter1 < cNodeListLength1; cNodeListCounter1 ++) {
			cNode1 = cNodeList1.item(cNodeListCounter1);
			String cNodeName1 = cNode1.getNodeName();

			if (cNodeName1.equalsIgnoreCase("VersionIdentifier")) {

				_xmlVersionID = _getElementNodeContent( cNode1);
				_printDebugInfo("Schema Name: " + _docName);
				_printDebugInfo("Schema Version: " + _xmlVersionID);

			} else if (cNodeName1.equalsIgnoreCase("LanguageCode")) {

				_xmlLanguageCode = _getElementNodeContent( cNode1);
				_printDebugInfo("Language Code: " + _xmlLanguageCode);

			} else if (cNodeName1.equalsIgnoreCase("CreationDate")) {

				_xmlCreationDate = _getElementNodeContent( cNode1);
				_printDebugInfo("Schema Date: " + _xmlCreationDate);

			} else if (cNodeName1.equalsIgnoreCase("ActionCode")) {

				_xmlActionCode = _getElementNodeContent( cNode1);
				_printDebugInfo("Schema ActionCode: " + _xmlActionCode);

			} else if (cNodeName1.equalsIgnoreCase("EnvironmentCode")) {

				_xmlEnvironmentCode = _getElementNodeContent( cNode1);
				if ("DEVELOPMENT".equals(_xmlEnvironmentCode)) {
					_bDevelopmentMode = true;
				}
			} else if (cNodeName1.equalsIgnoreCase("DynamicMessage")) {
				_xmlDynamicMessage = _getElementNodeContent( cNode1);
				// An empty DynamicMessage element yields null from _getElementNodeContent and is
				// stored as an empty string, while an absent element leaves the field null.
				if ((_xmlDynamicMessage == null)||(_xmlDynamicMessage.length() == 0)){
					_xmlDynamicMessage = "";
				}
			}  else {
				// not required for run-time, but for debug purpose
				_skippedNode(cNode1);
			}
		}
		
		return SUCCESS;
	}

	
	private int _parseCategories(Node categoriesNode)
	{		
		// Starts at FAIL, so a Categories element with no Category child reports FAIL and the
		// constructor throws. Otherwise the loop stops at the first FAIL, or else returns the
		// result of the last Category.
		int result = FAIL;
		NodeList nl;
		Node n;
		int length;
		if (categoriesNode.getNodeName().equalsIgnoreCase("Categories")) {
			nl = categoriesNode.getChildNodes();
			length = nl.getLength();
			for (int i = 0 ; i < length ; i++) {
				n = nl.item(i);
				if (n.getNodeType() == Node.ELEMENT_NODE) {
					if (n.getNodeName().equalsIgnoreCase("Category")) {
						result = _parseCategory(n);
						if(result == FAIL){
							return result;
						}
					}
					else{
						_skippedNode(n);
					}
				}
			}
		}
		else{
			_skippedNode(categoriesNode);
			result = FAIL;
		}
		return result;
	}


	private int _parseCategory(Node cat)
	{
		// Stays FAIL for a non-Element node, a missing CategoryName, or a type other than static
		// or dynamic; such a category is not stored, and _parseCategories stops on it.
		int result=FAIL;
		
		if(cat instanceof Element){

			String categoryName = null;
			String type = null;
			String standalone = null;
			Element e;
			NodeList nl2;
			boolean standaloneBool = false;

			e = (Element) cat;
			// getElementsByTagName searches all descendants, so the first CategoryName in document
			// order under this element is used, even a nested one.
			nl2 = e.getElementsByTagName("CategoryName");
			if(nl2 == null || nl2.getLength() == 0){
				return FAIL;
			}
			if (nl2.item(0) instanceof Element) {
				categoryName = _getElementNodeContent((Element) nl2.item(0));
			}
			if(categoryName == null){
				return FAIL;
			}
			
			// getAttribute returns an empty string for a missing attribute, and that maps to the
			// default type static.
			type = e.getAttribute("type");
			if (type == null || type.length() == 0) {
				type = "static";
			}
			
			// without an explicit attribute, only these categories are standalone
			standalone = e.getAttribute("standalone");
			if (standalone == null || standalone.length() == 0) {
				if (categoryName.equals("Software Bundles") || categoryName.equals("Tools")) {
					standaloneBool = true;
				}
			} else {
				// Boolean.parseBoolean gives true only for the text true in any case; any other
				// explicit value means not standalone.
				standaloneBool = Boolean.parseBoolean(standalone);
			}
				
			Category category = new Category(categoryName, type, standaloneBool);

			if (type.equals("static")) {
				result = _doParseStaticCategory(category.getCatalogNode(), cat);
				
			} else if (type.equals("dynamic")) {
				result = _doParseDynamicCategory(category.getCatalogNode(), cat);
			} 

			// track the categories
			if( result == SUCCESS){
				// The list and the map are updated together so that they stay in step.
				if (false == _categoriesList.contains(category)) {
					_categoriesList.add(category);
					_categoriesHashMap.put(categoryName, category);
				}
			}
		}
		
		return result;
	}
	
	
	// Static category parsing functions
	
	private int _doParseStaticCategory(CatalogNode catalogNode, Node cat) {
		// Stops at the first FAIL, or else returns the result of the last ProductModels, Files or
		// Revisions child; a category with none of these stays FAIL. Other element tags are
		// ignored without logging, while non-element nodes go to _skippedNode.
		int result = FAIL;
		NodeList nl;
		Node n;
		int length;

		nl = cat.getChildNodes();
		length = nl.getLength();
		for (int i = 0 ; i < length ; i++ ) {
			n = nl.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				String tagName = n.getNodeName();
				if (tagName.equalsIgnoreCase("ProductModels")) {
					result = _parseProductModels(catalogNode, n);
					if(result == FAIL){
						return result;
					} 
				} else if (tagName.equalsIgnoreCase("Files")) {
					// Files at category level carry no hardware identifier.
					result = _parseFiles(catalogNode, n, CatalogConstants.HW_TYPE_NONE);
					if(result == FAIL){
						return result;
					} 
				} else if (tagName.equalsIgnoreCase("Revisions")) {
					result = _parseRevisions(catalogNode, n, null);
					if(result == FAIL){
						return result;
					}
				}
			} else {
				// not required for run-time, but for debug purpose
				_skippedNode(n);
			}
		}
		return result;
	}
	
	// Dynamic category parsing functions
	
	private int _doParseDynamicCategory(CatalogNode catalogNode, Node cat) {
		// Every element child goes to _parseDynamicCategoryChildren; the last child's result is
		// returned, and a category with no element children gives FAIL.
		int result = FAIL;
		NodeList nl;
		Node n;
		int length;
		Element e;

		nl = cat.getChildNodes();
		length = nl.getLength();
		for (int i = 0 ; i < length ; i++ ) {
			n = nl.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				e = (Element) n;
				result = _parseDynamicCategoryChildren(catalogNode, e);
				if(result == FAIL){
					return result;
				} 
			}
		}
		return result;		
	}


	private int _parseDynamicCategoryChildren(CatalogNode node, Element e)
	{
		// Recursively turns nested elements into tree levels, and a Files element (exact case)
		// ends the branch by attaching its files. For example, a child with value Windows and
		// visibility true that contains Files puts a Windows node under the category with the
		// files below it. Without visibility true, those files attach directly to the current
		// node.
		int result=SUCCESS;

		String tagName = e.getNodeName();
		if (tagName.equals("Files")) {
			return _parseFiles(node, e, CatalogConstants.HW_TYPE_NONE);
		}
		
		// a visible element with a value becomes a level of the tree
		String value = e.getAttribute("value");
		boolean visibility = Boolean.parseBoolean(e.getAttribute("visibility"));
		
		if ((value.length() != 0) && visibility) {
			// node is a local parameter, so the new level applies only to this element's
			// descendants and not to its later siblings.
			node = node.addChildToNode(value);
		}
		
		NodeList nl = e.getChildNodes();
		for (int i = 0 ; i < nl.getLength(); i++) {
			Node n = nl.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				result = _parseDynamicCategoryChildren(node, (Element)n);
				if(result == FAIL){
					return result;
				}
			}
		}
		return result;
	}
	
	
	// Parse product models
	
	private int _parseProductModels(CatalogNode catalogNode, Node productModels) {
		// The result of each ProductModel is not checked, so this reports SUCCESS even when a
		// model lacks Revisions.
		NodeList nl = productModels.getChildNodes();
		int length = nl.getLength();
		for (int i = 0 ; i < length ; i++) {
			Node n = nl.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				if (n.getNodeName().equalsIgnoreCase("ProductModel")) {
					_parseProductModel(catalogNode, n);
				}
				else{
					_skippedNode(n);
				}
			}
		}
		return SUCCESS;
	}
		
	private int _parseProductModel(CatalogNode catalogNode, Node productModel) {
		
		String model = null, identifier = null, description = null;
		Node revisions = null;	
		NodeList nl = productModel.getChildNodes();
		int length = nl.getLength();
		for (int i = 0 ; i < length ; i++) {
			Node n = nl.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				String nodeName = n.getNodeName();
				if (nodeName.equalsIgnoreCase("ModelNumber")) {
					model = _getElementNodeContent(n);
				} else if (nodeName.equalsIgnoreCase("Identifier")) {
					identifier = _getElementNodeContent(n);
				} else if (nodeName.equalsIgnoreCase("Description")) {
					description = _getElementNodeContent(n);
				} else if (nodeName.equalsIgnoreCase("Revisions")) {
					revisions = n;
				}
				else{
					_skippedNode(n);
				}
			}
		}
		
		_printDebugInfo("hwModel:" + model + " hwIdentifier:" + identifier + " hwDescription:" + description);
		
		// Recorded in the model map before its revisions are parsed, so a model with no files
		// still appears there.
		HwModel hwModel = new HwModel(model, identifier, description);
		if (false == _hwModelHashMap.containsKey(hwModel.getModel())) {
			_hwModelHashMap.put(hwModel.getModel(), hwModel);
		}
		
		// Added before the revisions are parsed so that _parseRevisions can hang minor revisions
		// under it, and removed again by model name if nothing was attached.
		CatalogNode modelNode = new CatalogNode(model);
		catalogNode.add(modelNode);
		
		if (revisions != null) {
			_parseRevisions(modelNode, revisions, hwModel);			
			if (modelNode.getChildCount() == 0) {
				catalogNode.removeChildFromNode(model);
			}
			return SUCCESS;
		}
		
		JNfxLog.ERROR("ERROR - Failed to get revisionsNode", "CatalogDataModel.parseProductModel()");
		return FAIL;
	}
	
	
	// Parse revisions hierarchy
	
	private int _parseRevisions(CatalogNode catalogNode,
			Node revisions, HwModel hwModel) {
		// Starts at FAIL, so a Revisions element without element children gives FAIL; otherwise
		// only the last revision's result is returned.
		int result = FAIL;
		NodeList nl = revisions.getChildNodes();
		int length = nl.getLength();
		for (int i = 0 ; i < length ; i++) {
			Node n = nl.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				result = _parseRevision(catalogNode, n, hwModel);
			}
		}
		return result;
	}


	private int _parseRevision(CatalogNode catalogNode, Node revision, HwModel hwModel) 
	{
		int result = FAIL;
		
		NodeList nl;
		Node n;
		int length;
		String major = null, minor = null, build = null, dt = null;
		Node files = null;
		boolean containsFiles = false;

		nl = revision.getChildNodes();
		length = nl.getLength();
		for (int i = 0 ; i < length ; i++) {
			n = nl.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				String nodeName = n.getNodeName();
				if (nodeName.equalsIgnoreCase("Major")) {
					major = _getElementNodeContent(n);
				} else if (nodeName.equalsIgnoreCase("Minor")) {
					minor = _getElementNodeContent(n);
				} else if (nodeName.equalsIgnoreCase("Build")) {
					build = _getElementNodeContent(n);
				} else if (nodeName.equalsIgnoreCase("DistributionType")) {
					dt = _getElementNodeContent(n);
				} else if (nodeName.equalsIgnoreCase("Files")) {					
					files = n;
					containsFiles = true;
				} else {
					_skippedNode(n);
				}
			}
		}

		// With a hardware model, the revision is first recorded in the shared release collections
		// whether or not it has files; tree nodes are built only when a Files child is present.
		if (hwModel != null) {
		
			// Create a parsing-only release for storing hardware revision data
			SwRelease release = new SwRelease(major, minor, hwModel.getIdentifier(), dt, build, containsFiles);
			if (false == _hwModelsList.contains(hwModel)) {
				_hwModelsList.add(hwModel);
				_hwModelSwRevisionsHashMap.put(hwModel, new ArrayList<SwRelease>());
			}
			
			ArrayList<SwRelease> hwModelSwReleases = _hwModelSwRevisionsHashMap.get(hwModel);
			if(hwModelSwReleases != null && !hwModelSwReleases.contains(release))
			{
				hwModelSwReleases.add(release);
			}
			
			if (files != null) {
				
				// Add a revision node as a true release
				
				String fullRevisionName = new SwRelease(major, minor, hwModel.getIdentifier(), dt, build, true).toString();

				CatalogNode minorNode = catalogNode.addChildToNode(minor);
				CatalogNode fullRevisionNode = minorNode.addChildToNode(fullRevisionName);
				result = _parseFiles(fullRevisionNode, files, hwModel.getIdentifier());

				if (fullRevisionNode.getChildCount() == 0) {
					minorNode.removeChildFromNode(fullRevisionName);
					catalogNode.removeChildFromNode(minor);
				}
			}
		} else {			
			// Without a hardware model (Revisions at category level), files go straight under the
			// minor node; with no Files child, _parseFiles reports FAIL, and that stops the static
			// category.
			CatalogNode minorNode = catalogNode.addChildToNode(minor);
			result = _parseFiles(minorNode, files, CatalogConstants.HW_TYPE_NONE);
			if (minorNode.getChildCount() == 0) {
				catalogNode.removeChildFromNode(minor);
			}
		}
		return result;
	}
	

	// Parse files hierarchy
	
	private int _parseFiles(CatalogNode catalogNode, Node files, String hwID) {
		// result is set to NONE_FOUND as a marker once any file was parsed
		int result = SUCCESS;
		// Returns SUCCESS when at least one file parsed, NONE_FOUND when no child gave a usable
		// file, and FAIL only for a missing Files node.
		if(files == null) {
			return FAIL;
		}
		NodeList nl = files.getChildNodes();
		int length = nl.getLength();
		for (int i = 0 ; i < length ; i++ ) {
			Node n = nl.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {					
				if (SUCCESS == _parseFile(catalogNode, n, hwID, false)){
					result = NONE_FOUND;
				}
			}
		}
		return (result == NONE_FOUND)? SUCCESS: NONE_FOUND;
	}
	
	
	/**
	 * Reads one file element's children, builds a CatalogFile and attaches it as a leaf under the
	 * parent node. bDetail is true only when called from _parseDetails. Returns FAIL without a
	 * Name, NONE_FOUND for an unsupported detail type, and SUCCESS otherwise.
	 */
	private int _parseFile(CatalogNode catalogNode /*parent catalog node*/, Node file, String /*hwModelIdentifier*/ hwIdentifier, boolean bDetail) 
	{
		long size = 0;

		String name = null;
		String title = null;
		String description = null;

		String major = null;
		String minor = null;
		String build = null;
		String dt = null;
		String uri = null;
		String sizeSuffix = null; 
		String sizeUnits = null; 
		String fileSuffix = null;

		Node applicableTo = null;
		Node details = null;

		NodeList nl;
		int length;

		nl = file.getChildNodes();
		length = nl.getLength();
		for (int i = 0 ; i < length; i++) {

			Node n = nl.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				String tagName = n.getNodeName();
				if (tagName.equalsIgnoreCase("Name")) {
					name = _getElementNodeContent(n);
				} else if (tagName.equalsIgnoreCase("URI")) {
					uri = _getElementNodeContent(n);
				} else if (tagName.equalsIgnoreCase("Title")) {
					title = _getElementNodeContent(n);
				} else if (tagName.equalsIgnoreCase("Description")) {
					description = _getElementNodeContent(n);
				} else if (tagName.equalsIgnoreCase("ReleaseMajor")) {
					major = _getElementNodeContent(n);
				} else if (tagName.equalsIgnoreCase("ReleaseMinor")) {
					minor = _getElementNodeContent(n);
				} else if (tagName.equalsIgnoreCase("ReleaseBuild")) {
					build = _getElementNodeContent(n);
				} else if (tagName.equalsIgnoreCase("DistributionType")) {
					dt = _getElementNodeContent(n);
				} else if (tagName.equalsIgnoreCase("Checksum")) {
					// These tags are read and their values discarded, so they are not reported as
					// skipped.
					_getElementNodeContent(n);
				} else if (tagName.equalsIgnoreCase("Author")) {
					_getElementNodeContent(n);
				} else if (tagName.equalsIgnoreCase("CreationDate")) {
					_getElementNodeContent(n);
				} else if (tagName.equalsIgnoreCase("EntitlementLevel")) {
					_getElementNodeContent(n);
				} else if (tagName.equalsIgnoreCase("Language")) {
					_getElementNodeContent(n);
				} else if (tagName.equalsIgnoreCase("Size")) {
					sizeSuffix = _getElementNodeContent(n);
				} else if (tagName.equalsIgnoreCase("SizeUOM")) {
					sizeUnits = _getElementNodeContent(n);
				} else if (tagName.equalsIgnoreCase("Type")) {
					fileSuffix = _getElementNodeContent(n);
				} else if (tagName.equalsIgnoreCase("Details")) {
					details = n;
				} else if (!bDetail && tagName.equalsIgnoreCase("Details")) {
					details = n;
				} else if (tagName.equalsIgnoreCase("Applicable_to")) {
					applicableTo = n;
				} else {
					// not required for run-time, but for debug purpose
					_skippedNode(n);
				}
			}
		}
				
		if (name == null) {
			return FAIL;
		}
		
		if (bDetail) {
			if ( fileSuffix == null || fileSuffix.equals("")) {
				// Without a Type, the suffix after the last dot of the name is used, so notes.pdf
				// gives pdf; a name without a dot is used whole.
				fileSuffix = name.substring(name.lastIndexOf('.')+1);
			}
			
			if( fileSuffix.equalsIgnoreCase(HTML) ||
				fileSuffix.equalsIgnoreCase(PDF) ||
				fileSuffix.equalsIgnoreCase(TXT) ||
				fileSuffix.equalsIgnoreCase(DOC) )
			{ /*no op*/ }
			else		
			{
				JNfxLog.WARNING("File type '"+fileSuffix+"' is not a supported detail file type.", "Catalog:parseFile");
				return NONE_FOUND;
			}
		}
		
		size = _normalizeSize(sizeSuffix, sizeUnits);
		
		// Example: major 5, minor 26, identifier A1, distribution type GA and build 12 give
		// 5.26.A1.GA.12.
		String fullVersion = major + DOT + minor + DOT + hwIdentifier + DOT + dt + DOT + build;
		// Every file gets this same classification, and it is also passed down to its details.
		String classification = "OPTIONAL";
		
		CatalogFile cf = new CatalogFile(title, /*version*/fullVersion, name, uri, description, 
				classification, size, /*filetype:*/ fileSuffix, applicableTo);
		
		CatalogNode fileNode = new CatalogNode(cf);
		catalogNode.add(fileNode);
		
		// Details are parsed after the parent leaf is attached; each detail is stored on the
		// CatalogFile, not as a tree node.
		if (details != null) {
			_parseDetails(cf, details, hwIdentifier, classification);		
		}
		
		return SUCCESS;
	}

	
	/**
	 * Float parsing accepts fractional sizes, and unparsable text throws NumberFormatException.
	 * Example: 1.5 with mb gives 1.5*1024*1024 = 1572864 bytes. A null size or an unknown unit
	 * gives 0, and a missing unit means bytes.
	 */
	private long _normalizeSize(String size, String sizeUnits) {
		// normalize the size to its byte representation
		
		long byteSize=0;
		if (size != null) {
			if ((sizeUnits == null) || (sizeUnits.compareToIgnoreCase("b") == 0)) {
				byteSize = Float.valueOf(size).intValue(); 
			} else if (sizeUnits.compareToIgnoreCase("kb") == 0) {
				byteSize = (long) (Float.valueOf(size) * 1024.0f);
			} else if (sizeUnits.compareToIgnoreCase("mb") == 0) {
				byteSize = (long) (Float.valueOf(size) * 1024.0f * 1024.0f);
			} else if (sizeUnits.compareToIgnoreCase("gb") == 0) {
				byteSize = (long) (Float.valueOf(size) * 1024.0f * 1024.0f * 1024.0f);
			}
		}
		
		return byteSize;
	}
	
	
	private void _parseDetails(CatalogFile parentFile, Node details, String hwIdentifier, String parentFileClassification) {
		
		NodeList nl;
		Node n;
		int length, counter = 0;
		
		
		// A temporary node collects the detail leaves so that _parseFile can be reused as is; the
		// detail files are then copied onto the parent file, and this node is not kept.
		CatalogNode detailsNode = new CatalogNode();
		nl = details.getChildNodes();
		length = nl.getLength();
		while (counter < length) {				
			n = nl.item(counter);
			if (n.getNodeType() == Node.ELEMENT_NODE) {					
				_parseFile(detailsNode, n, hwIdentifier, true);					
			}
			counter ++;
		}
		
		for (int i =0; i < detailsNode.getChildCount(); i++) {
			parentFile.addDetailFile((CatalogFile)((CatalogNode)detailsNode.getChildAt(i)).getUserObject());
		}
	}
	
	
	/**
	 * The first argument holds the filter's hardware model and the second the comma list from
	 * Applicable_to. An entry !X matches any model other than X, X* matches by prefix, and
	 * anything else matches ignoring case; the first matching entry wins. Example: with the list
	 * AX, CX4* and the model CX4-240, AX fails and CX4* matches.
	 */
	private boolean _isHWmodelMatched(String supportedModels, String supportedHwModels)
	{
		boolean bModelMatched = false;

		String[] hwModels = supportedHwModels.split(CatalogDataModel.COMMA);
		for (int hwModelsCounter = 0; hwModelsCounter < hwModels.length; hwModelsCounter ++) {
			int indexOfStar = -1;
			boolean exclamationMatched = false;
			String model = hwModels[hwModelsCounter].trim();
			if (model.startsWith(CatalogDataModel.EXCLAMATION)) {
				exclamationMatched = true;
				model = model.substring(1).trim();
			} else {
				indexOfStar = model.indexOf(CatalogDataModel.WILDCARD);
			}
			if (exclamationMatched == true) {
				if (supportedModels.equalsIgnoreCase(model) == false) {
					bModelMatched = true; break;
				} else {
					continue;
				}
			}
			
			if (indexOfStar != -1) {
				// The prefix is compared in two forms, all lower case and all upper case, so a
				// mixed-case prefix such as Cx matches only models starting with cx or CX.
				if (supportedModels.startsWith(model.substring(0, indexOfStar).toLowerCase()) || supportedModels.startsWith(model.substring(0, indexOfStar).toUpperCase())) {
					bModelMatched = true; break;
				} else {
					continue;
				}
			} else {
				if (supportedModels.equalsIgnoreCase(model) == true) {
					bModelMatched =  true; break;
				}
			}
		}

		return bModelMatched;	
	}

	/**
	 * Each comma entry is major.minor.build or minor.build. A given major must be equal, the minor
	 * must be equal, and the build is *, an exact number, or from-to with MAX allowed as the upper
	 * bound. Example: 5.26.12 against 5.26.10-MAX, 28.* matches on the first entry because 12 is
	 * at least 10.
	 */
	private boolean _isReleaseMatched(String itpRelease, String releaseRanges)
	{
		boolean bReleaseMatched = false;

		if (itpRelease == null) {
			return false;
		}
		String[]  temp = itpRelease.split(CatalogDataModel.ESC_DOT);
		if (temp.length < 2) {
			return false;
		}

		String itpMajor = temp[0].trim();
		String itpMinor = temp[1].trim();
		String itpBuild = "";
		// The build stays empty for a two-part release, and an empty build matches any from-to
		// range.
		if (temp.length == 3) {
			itpBuild = temp[2].trim();
		}

		if ((releaseRanges == null)||(releaseRanges.length() == 0) ||
				(releaseRanges.compareTo("") == 0)) {
			return false;
		}
		String[]  Releases = releaseRanges.split(CatalogDataModel.COMMA);
		 
		String spMinor = null;
		String spBuild = null;
		String spFrom = null;
		String spTo = null;
		
		for (int i=0; i<Releases.length; i++) {
			String spRelease = Releases[i].trim();
			if (spRelease.length() == 0) {
				continue;
			}
			// a range is either major.minor.build or minor.build
			String[] tempSpRel = spRelease.split(CatalogDataModel.ESC_DOT);
			// The three-part form skips entries for another major, while two-part entries apply to
			// every major.
			if (tempSpRel.length == 3) {
				if (itpMajor.compareTo(tempSpRel[0]) != 0) {
					continue;
				}
				spMinor = tempSpRel[1];
				spBuild = tempSpRel[2];
			} else {
				spMinor = tempSpRel[0];
				spBuild = tempSpRel[1];
			}

			if (itpMinor.compareTo(spMinor) != 0) {
				continue;
			}

			if (!spBuild.contains(CatalogDataModel.HYPHEN)) {
				if (spBuild.compareTo(CatalogDataModel.WILDCARD) == 0) {
					bReleaseMatched = true;
					break;
				}
				if (Integer.parseInt(itpBuild) == Integer.parseInt(spBuild)) {
					bReleaseMatched = true; break;
				}
			} else {
				// For 10-MAX this gives from 10 and to MAX. The loop continues after a range
				// match, but the flag is never reset, so one matching entry decides the result.
				spFrom = spBuild.substring(0, spBuild.indexOf(CatalogDataModel.HYPHEN));
				spTo   = spBuild.substring(spBuild.indexOf(CatalogDataModel.HYPHEN) + 1);
				if ((itpBuild.length() == 0) || (itpBuild.compareTo("") == 0)) {			
					bReleaseMatched = true;
				} else if (Integer.parseInt(itpBuild) >= Integer.parseInt(spFrom)) {
					if (spTo.compareToIgnoreCase(CatalogDataModel.MAX) == 0) {
						bReleaseMatched = true;
					} else if (Integer.parseInt(spTo) >=  Integer.parseInt(itpBuild)) {
						bReleaseMatched = true;
					}
				}
			}
		}
		
		return bReleaseMatched;
	}


	private void _skippedNode(Node n){
		
		if( _debugLevel > 0 ){
			
			String nodeValueText = _getElementNodeContent(n);
			// Only nodes with element text are printed; text nodes yield null content, so they
			// never print.
			if( (nodeValueText != null) && (nodeValueText.compareTo("#text") != 0) ){
				System.out.println("The following node was skipped: " +
						"PARENT: " + n.getParentNode().getNodeName() +
						" Node: " + n.getNodeName() +
						" Content: " + _getElementNodeContent(n));
			}
		}
	}
	

	/**
	 * Returns the value of the first child, which is the text of a simple element. Returns null
	 * for non-elements and for empty elements; when the first child is itself an element, its DOM
	 * node value is null as well.
	 */
	private String _getElementNodeContent( Node node) {
		
		if ( node.getNodeType() == Node.ELEMENT_NODE ){
			if ( ((Element) node).getFirstChild() != null ){
				Node subnode = ((Element) node).getFirstChild();
				return subnode.getNodeValue();
			}
		}
		
		return null;
	}
	
	
	private void _printDebugInfo(String debugInfo){
		
		if( _debugLevel > 0 ){
			System.out.println(debugInfo);
		}
	}
}
