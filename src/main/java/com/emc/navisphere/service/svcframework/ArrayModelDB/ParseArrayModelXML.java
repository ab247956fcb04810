/*
 * Loads the model-support XML file into memory and answers lookups on it, either as a framework
 * service or as a lazily built singleton. The constructor and startup both run _loadSettings,
 * which reads the file, requires a SupportInfo root and walks its children: EnclosureInfo fills
 * _enclosuresList, DriveInfo fills _driveList, and ArrayFamilyInfo builds ArrayFamily objects
 * holding models with enablers, supported drive types, enclosure types per minimum revision and
 * mixed-drive revisions. Lookups by model name scan families, then models, case-insensitively, and
 * take the first match. Lookups by enclosure type take the first _enclosuresList entry with that
 * type.
 */
package com.emc.navisphere.service.svcframework.ArrayModelDB;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The service that reads ModelInfo.xml and holds the array family, enclosure and drive data
 */
public class ParseArrayModelXML implements IFxService {

	public static final String PARSE_ARRAY_MODEL_XML_SERVICE_NAME = "ParseArrayModelXMLService";
	/**
	 * Every element name is compared with equalsIgnoreCase, so tags in the file may use any letter
	 * case.
	 */
	public static final String SUPPORT_INFO_TAG = "SupportInfo";
	public static final String ENCLOSURE_INFO_TAG = "EnclosureInfo";
	private static final String ENCLOSURES_TAG = "Enclosures";
	private static final String ENCLOSURE_TYPE = "enclosureType";
	public static final String DRIVE_INFO_TAG = "DriveInfo";
	public static final String DRIVES_TAG = "Drives";
	private static final String DRIVE_TYPE_TAG = "driveType";
	private static final String TYPE = "type";
	private static final String RESOURCE_KEY = "resource_key";
	public static final String ARRAY_FAMILYS_INFO_TAG = "ArrayFamilyInfo";
	public static final String ARRAY_FAMILY_TAG = "ArrayFamily";
	public static final String SUPPORTED_MODELS_TAG = "SupportedModels";
	public static final String SUPPORTED_DRIVE_TYPES_TAG = "SupportedDriveTypes";
	public static final String SUPPORTED_ENCLOSURE_TYPES_TAG = "SupportedEnclosureTypes";
	public static final String MIXED_DRIVES_TAG = "MixedDrives";
	
	private static final String MODEL_TAG = "MODEL";
	private static final String ENABLERS_TAG = "ENABLERS";
	private static final String ENABLER_TAG = "ENABLER";
	public static final String DRIVE_TYPE_REF_TAG = "driveTypeRef";
	private static final String SUPPORTED_TYPES_TAG = "supportedTypes";
	public static final String ENCLOSURE_TYPE_REF_TAG = "enclosureTypeRef";
	
	
	public static final String ENCLOSURES_TYPES_INFO_TAG = "EnclosureTypesInfo";
	public static final String DRIVE_TAG = "Drive";
	public static final String REVISION_TAG = "Revision";
	public static final String MIXED_TYPE_TAG = "mixedType";

	
	/**
	 * Read through the service class loader, or from config/ on the class path when there is no
	 * service factory.
	 */
	private static String _fileName = "ModelInfo.xml";
	
	/**
	 * Stays null until the constructor or startup creates it. Both replace the list before
	 * loading, so lookups see only the families of the latest load.
	 */
	private ArrayList<ArrayFamily> _arrayFamilys = null;
	private DefaultModel _defaultModel = null;
	/**
	 * Unlike _arrayFamilys, this list is created once and never cleared, so each load appends its
	 * enclosure entries after any already present.
	 */
	private ArrayList<EnclosureInfoModel> _enclosuresList = new ArrayList<EnclosureInfoModel>();
	/**
	 * Keyed by drive type in ascending order; a type read twice keeps the later resource key.
	 */
	private TreeMap<Integer, String> _driveList = new TreeMap<Integer, String>();
	
	/**
	 * Set only after a complete parse under a SupportInfo root. A wrong root or an exception
	 * leaves it false, though entries parsed before the exception remain.
	 */
	private boolean _isValid = false;
	private IFxCoreLogger _logger = null;
	
	public ParseArrayModelXML() {
		// Created first because both this catch and _loadSettings log through it.
		_logger = FxCoreLogManager.getCoreLogger(this);
		try {
			_arrayFamilys = new ArrayList<ArrayFamily>();
			// _loadSettings must run before DefaultModel is built so that DefaultModel receives
			// the filled family list. _loadSettings catches its own errors, so this catch sees
			// only later failures, which leave _defaultModel null.
			_loadSettings();
			_defaultModel = new DefaultModel(_arrayFamilys);
		} catch (Exception e) {
			_logger.error("Exception occurred: " + e.getMessage(), 
					"ParseArrayModelXML", "ParseArrayModelXML()");
		}
	}
	/* (non-Javadoc)
	 * @see com.emc.core.servicemgr.IFxService#getName()
	 */
	public String getName() {
		return PARSE_ARRAY_MODEL_XML_SERVICE_NAME;
	}

	/* (non-Javadoc)
	 * @see com.emc.core.servicemgr.IFxService#shutDown()
	 */
	public void shutDown() {
		//NOOP
	}

	/* (non-Javadoc)
	 * @see com.emc.core.servicemgr.IFxService#startup(com.emc.core.servicemgr.IFxServiceManager, java.util.Map)
	 */
	public void startup(IFxServiceManager serviceMgr,
			Map<String, String> serviceConfigSettings) {
		// Only the family list is replaced before reloading; _defaultModel is not rebuilt here.
		_arrayFamilys = new ArrayList<ArrayFamily>();
		_loadSettings();
	}
	
	private void _loadSettings() {
		try {
			// Without a running framework (the command-line tools) the file is read from the class path.
			Node ArrayModelNode = FxXMLLoader.readXML((FxServiceFactory.getInstance() != null) ? FxServiceFactory.getInstance().getServiceClassLoader().getFileAsStream(ParseArrayModelXML._fileName)
					: ParseArrayModelXML.class.getClassLoader().getResourceAsStream("config/" + ParseArrayModelXML._fileName));
			// A root with any other name is passed over without logging: nothing is parsed and
			// _isValid stays false.
			if (ArrayModelNode.getNodeName().equalsIgnoreCase(ParseArrayModelXML.SUPPORT_INFO_TAG)) { 
				_processXML(ArrayModelNode);
				// Reached only when _processXML returns without an exception.
				_isValid = true;
			}
		} catch (Exception e) {
			_logger.error("Exception occurred: " + e.getMessage(), 
					"ParseArrayModelXML", "_loadSettings()");
		}
		
	}
	
	private void _processXML(Node argArrayModelNode) throws Exception {
		NodeList childList = argArrayModelNode.getChildNodes();
		
		// Child lists also contain text and comment nodes, whose names match no tag and are
		// skipped. A section may repeat, and each occurrence adds to the same collections.
		for (int i =0; i < childList.getLength(); i++ ) {
			Node supportNode = childList.item(i);
			String tagName = supportNode.getNodeName();
			
			if (tagName.equalsIgnoreCase(ParseArrayModelXML.ENCLOSURE_INFO_TAG))
				_handleEnclosureInfoNode(supportNode);
			else if (tagName.equalsIgnoreCase(ParseArrayModelXML.DRIVE_INFO_TAG))
				_handleDriveInfoNode(supportNode);
			else if (tagName.equalsIgnoreCase(ParseArrayModelXML.ARRAY_FAMILYS_INFO_TAG)) 
				_handleArrayFamilysInfoNode(supportNode);
		}
	}
	
	protected void _handleEnclosureInfoNode(Node argEnclosureInfoNode) throws Exception {
		NodeList enclosuresNodeList = argEnclosureInfoNode.getChildNodes();
		for (int i = 0; i < enclosuresNodeList.getLength(); i++) {
			Node enclosuresSettingsNode = enclosuresNodeList.item(i);
			
			if (enclosuresSettingsNode.getNodeName().equalsIgnoreCase(ParseArrayModelXML.ENCLOSURES_TAG)) {
				_handleEnclosuresSettings(enclosuresSettingsNode);
			} 
		}
	}
	
	private void _handleEnclosuresSettings(Node argEnclosureSettingsNode) throws Exception {
		NodeList enclosuresSettingsNodeList = argEnclosureSettingsNode.getChildNodes();
		for (int i=0; i < enclosuresSettingsNodeList.getLength(); i++) {
			Node enclosuresSettingsItemNode = enclosuresSettingsNodeList.item(i);
			String tagName = enclosuresSettingsItemNode.getNodeName();
			
			if (tagName.equalsIgnoreCase(ParseArrayModelXML.ENCLOSURE_TYPE)) {
	    		// One EnclosureInfoModel per enclosureType element, kept in document order; the
	    		// first-match lookups by type depend on that order.
	    		EnclosureInfoModel enclosureInfoModel = FxXMLLoader.createObject(enclosuresSettingsItemNode, EnclosureInfoModel.class, EnclosureInfoModel.class);
	    		_enclosuresList.add(enclosureInfoModel);
			} 
		}
	}
	
	protected void _handleDriveInfoNode(Node argDriveInfoNode) throws Exception {
		NodeList drivesSettingsNodeList = argDriveInfoNode.getChildNodes();
		
		for (int i=0; i<drivesSettingsNodeList.getLength(); i++) {
			Node drivesSettingsNode = drivesSettingsNodeList.item(i);
			if (drivesSettingsNode.getNodeName().equalsIgnoreCase(ParseArrayModelXML.DRIVES_TAG)) {
				_handleDrivesTag(drivesSettingsNode);
			}
		}
	}
	
	protected void _handleDrivesTag(Node argDrivesTag) throws Exception {
		Node drivesSettingsItemNode;
		NodeList drivesSettingsNodeList = argDrivesTag.getChildNodes();
		
		for (int i=0; i< drivesSettingsNodeList.getLength(); i++) {
			drivesSettingsItemNode = drivesSettingsNodeList.item(i);
			String tagName = drivesSettingsItemNode.getNodeName();
			if (tagName.equalsIgnoreCase(ParseArrayModelXML.DRIVE_TYPE_TAG)) {

				// The Integer constructor throws NumberFormatException unless the type attribute
				// is a decimal integer, and that exception aborts the whole parse.
				Integer driveType = new Integer(FxXMLLoader.getAttributeValue(drivesSettingsItemNode, ParseArrayModelXML.TYPE));
				String resourceKey = FxXMLLoader.getAttributeValue(drivesSettingsItemNode, ParseArrayModelXML.RESOURCE_KEY);
				_driveList.put(driveType, resourceKey);
			}
		}
	}
	
	private void _handleArrayFamilysInfoNode(Node argArrayFamilysInfoNode) throws Exception {
		NodeList arrayFamilyNodeList = argArrayFamilysInfoNode.getChildNodes();
		for (int i=0; i<arrayFamilyNodeList.getLength(); i++) {
			Node arrayFamilyNode = arrayFamilyNodeList.item(i);
			if (arrayFamilyNode.getNodeName().equalsIgnoreCase(ParseArrayModelXML.ARRAY_FAMILY_TAG)) {
				// The family is filled from its children before it is added, so a failure inside
				// it leaves it out of _arrayFamilys and stops the parse.
				ArrayFamily arrayFamily = FxXMLLoader.createObject(arrayFamilyNode, ArrayFamily.class, ArrayFamily.class);
				_handleArrayFamilyNode(arrayFamily, arrayFamilyNode);
				_arrayFamilys.add(arrayFamily);
			}
		}
	}
	
	private void _handleArrayFamilyNode(ArrayFamily arrayFamily, Node argArrayFamilyNode) throws Exception {
		NodeList arrayFamilyNodeList = argArrayFamilyNode.getChildNodes();
		for (int i=0; i<arrayFamilyNodeList.getLength(); i++) {
			Node arrayFamilyInfoNode= arrayFamilyNodeList.item(i);
			String tagName = arrayFamilyInfoNode.getNodeName();
			
			// These four checks are separate ifs, but the tag names differ, so at most one runs
			// per child. Sections may come in any order or repeat.
			if (tagName.equalsIgnoreCase(ParseArrayModelXML.SUPPORTED_MODELS_TAG))
				_handleSupportedModelsNode(arrayFamily, arrayFamilyInfoNode);
			if (tagName.equalsIgnoreCase(ParseArrayModelXML.SUPPORTED_DRIVE_TYPES_TAG))
				_handleSupportedDriveTypesNode(arrayFamily, arrayFamilyInfoNode);
			if (tagName.equalsIgnoreCase(ParseArrayModelXML.SUPPORTED_ENCLOSURE_TYPES_TAG))
				_handleSupportedEnclosureTypesNode(arrayFamily, arrayFamilyInfoNode);
			if (tagName.equalsIgnoreCase(ParseArrayModelXML.MIXED_DRIVES_TAG))
				_handleSupportedMixedDrivesNode(arrayFamily, arrayFamilyInfoNode);
		}
	}
	
	private void _handleSupportedModelsNode(ArrayFamily argArrayFamily, Node argSupportedModelsNode) throws Exception {
		NodeList supportedModelNodeList = argSupportedModelsNode.getChildNodes();
		for (int i=0; i<supportedModelNodeList.getLength(); i++) {
			Node modelNode = supportedModelNodeList.item(i);
			if (modelNode.getNodeName().equalsIgnoreCase(ParseArrayModelXML.MODEL_TAG))
				argArrayFamily.addSupportedModel(_handleModelNode(modelNode));
		}
	}
	
	private ArrayModel _handleModelNode(Node argModelNode) throws Exception {
		// The model's own data comes from createObject; enablers from every ENABLERS child are
		// then appended in document order.
		ArrayModel model = FxXMLLoader.createObject(argModelNode, ArrayModel.class, ArrayModel.class);
		NodeList modelNodeList = argModelNode.getChildNodes();
		for (int i = 0; i < modelNodeList.getLength(); i++) {
			Node modelNodeItem = modelNodeList.item(i);
			if (modelNodeItem.getNodeName().equalsIgnoreCase(ParseArrayModelXML.ENABLERS_TAG)) {
				_handleEnablersNode(modelNodeItem, model);
			}
		}
		return(model);
	}
	
	private void _handleEnablersNode(Node argEnablersNode, ArrayModel argModel) throws Exception {
		NodeList enablersNodeList = argEnablersNode.getChildNodes();
		for (int i = 0; i < enablersNodeList.getLength(); i++) {
			Node enablerNode = enablersNodeList.item(i);
			if (enablerNode.getNodeName().equalsIgnoreCase(ParseArrayModelXML.ENABLER_TAG)) 
				argModel.addEnabler(FxXMLLoader.createObject(enablerNode, Enabler.class, Enabler.class));
		}
	}
	
	private void _handleSupportedDriveTypesNode(ArrayFamily argArrayFamily, Node argSupportedDriveTypesNode) throws Exception {
		NodeList driveTypeRefNodeList = argSupportedDriveTypesNode.getChildNodes();
		for (int i=0; i<driveTypeRefNodeList.getLength(); i++) {
			Node driveTypeRefNode = driveTypeRefNodeList.item(i);
			if (driveTypeRefNode.getNodeName().equalsIgnoreCase(ParseArrayModelXML.DRIVE_TYPE_REF_TAG)) {
				// Each driveTypeRef must hold only a decimal integer as its first child text, e.g.
				// <driveTypeRef>5</driveTypeRef> adds 5. Whitespace around the digits makes new
				// Integer throw, and an empty element has no first child.
				argArrayFamily.addSupportedDrive(new Integer(driveTypeRefNode.getChildNodes().item(0).getNodeValue()));
			}
		}
	}

	private void _handleSupportedEnclosureTypesNode(ArrayFamily argArrayFamily, Node argSupportedEnclosureTypesNode) throws Exception {
		NodeList supportedEnclosureTypesNodeList = argSupportedEnclosureTypesNode.getChildNodes();
		for (int i=0; i<supportedEnclosureTypesNodeList.getLength(); i++) {
			Node enclosureTypeNode = supportedEnclosureTypesNodeList.item(i);
			if (enclosureTypeNode.getNodeName().equalsIgnoreCase(ParseArrayModelXML.SUPPORTED_TYPES_TAG)) {
				// Each supportedTypes element becomes one EnclosureModel, added in document order;
				// getSupportedEnclosures expects that order to rise by minRev.
				argArrayFamily.addSupportedEnclosure(_handleSupportedTypesNode(enclosureTypeNode));
			}
		}
	}

	private EnclosureModel _handleSupportedTypesNode(Node argSupportedTypesNode) throws Exception {
		EnclosureModel enclModel = FxXMLLoader.createObject(argSupportedTypesNode, EnclosureModel.class, EnclosureModel.class);
		NodeList enclosureTypeModelNodeList = argSupportedTypesNode.getChildNodes();
		for (int i=0; i<enclosureTypeModelNodeList.getLength(); i++) {
			Node enclosuretypeRefNode = enclosureTypeModelNodeList.item(i);
			if (enclosuretypeRefNode.getNodeName().equalsIgnoreCase(ParseArrayModelXML.ENCLOSURE_TYPE_REF_TAG)) {
				Node valueNode = enclosuretypeRefNode.getChildNodes().item(0);
				// The same first-child text rule applies here; each enclosureTypeRef adds one type
				// to this revision entry's list.
				enclModel.addSupportedEnclType(new Integer (enclosuretypeRefNode.getChildNodes().item(0).getNodeValue()));
			}
		}
		return(enclModel);
	}
	
	private void _handleSupportedMixedDrivesNode(ArrayFamily argArrayFamily, Node argMixedDrivesNode) throws Exception {
		NodeList mixedDriveTypeModelNodeList = argMixedDrivesNode.getChildNodes();
		for (int i=0; i<mixedDriveTypeModelNodeList.getLength(); i++) {
			Node enclosuretypeRefNode = mixedDriveTypeModelNodeList.item(i);
			// Each Drive child becomes a DriveModel carrying its Revision children; all other
			// children are skipped.
			if (enclosuretypeRefNode.getNodeName().equalsIgnoreCase(ParseArrayModelXML.DRIVE_TAG)) 
				argArrayFamily.addSupportedMixedDrive(_handleDriveNode(enclosuretypeRefNode)); 
		} 
	}
	
	private DriveModel _handleDriveNode(Node argDriveNode) throws Exception {
		DriveModel driveModel = FxXMLLoader.createObject(argDriveNode, DriveModel.class, DriveModel.class);
		NodeList driveNodeList = argDriveNode.getChildNodes();
		for (int i=0; i<driveNodeList.getLength(); i++) {
			Node driveRevNode = driveNodeList.item(i);
			if (driveRevNode == null)  //skip missing child nodes
				continue;
			else if (driveRevNode.getNodeName().equalsIgnoreCase(ParseArrayModelXML.REVISION_TAG)) {
				// The revision is built from the element's attributes first, then its mixedType
				// children add the compatible types.
				RevisionModel driveRevModel = FxXMLLoader.createObject(driveRevNode, RevisionModel.class, RevisionModel.class);
				_handleRevisionModelNode(driveRevModel, driveRevNode);
				driveModel.addRevInfo(driveRevModel);
			}
		}
		return (driveModel);
	}
	
	private void _handleRevisionModelNode(RevisionModel argRevisionModel, Node argRevisionModelNode) throws Exception {
		NodeList driveRevNodeList = argRevisionModelNode.getChildNodes();
		for (int i=0; i<driveRevNodeList.getLength(); i++) {
			Node mixedTypeNode = driveRevNodeList.item(i);
			
			// mixedType values follow the same first-child text rule, e.g.
			// <mixedType>7</mixedType> adds 7.
			if (mixedTypeNode.getNodeName().equalsIgnoreCase(ParseArrayModelXML.MIXED_TYPE_TAG))
				argRevisionModel.addMixedType(new Integer (mixedTypeNode.getChildNodes().item(0).getNodeValue()));
		}
	}
	
	/**
	 * Returns whether the XML is okay to use
	 * @return boolean whether ParseArrayModelXML methods are safe to use
	 */
	public boolean isValid()  {
		return(_isValid);
	}

	/**
	 * Families are searched in load order and models in list order. The first case-insensitive
	 * name match wins, and null means no family lists the name.
	 */
	public ArrayModel getArrayModelInfo(String argModelName) {
		for (Iterator<ArrayFamily> arrayFamilyItr = _arrayFamilys.iterator(); arrayFamilyItr.hasNext(); ) {
			ArrayFamily arrayFamily = arrayFamilyItr.next();

			for (Iterator<ArrayModel> arrayModelItr = arrayFamily.getSupportedModels().iterator(); arrayModelItr.hasNext(); ) {
				ArrayModel model = arrayModelItr.next();
				
				if (model.getName().equalsIgnoreCase(argModelName))
					return(model);
			}
		}
		return(null);
	}

	/**
	 * Same search as getArrayModelInfo, but returns the family that owns the matching model.
	 * Callers below dereference the result, so they need a name that is found.
	 */
	public ArrayFamily getArrayFamily(String argModelName) {
		for (Iterator<ArrayFamily> arrayFamilyItr = _arrayFamilys.iterator(); arrayFamilyItr.hasNext();) {
			ArrayFamily arrayFamily = arrayFamilyItr.next();

			for (Iterator<ArrayModel> arrayModelItr = arrayFamily.getSupportedModels().iterator(); arrayModelItr.hasNext();) {
				ArrayModel model = arrayModelItr.next();

				if (model.getName().equalsIgnoreCase(argModelName))
					return (arrayFamily);
			}
		}
		return (null);
	}
	
	/**
	 * Expects the family's entries in ascending minRev order. With entries 10, 20 and 30: a
	 * request of 20 returns the 20 entry; 25 keeps 20 and returns it when 30 is reached; 40 leaves
	 * the loop and returns 30. A request of 5 meets 10 while enclModel is still null, so requests
	 * must be at least the first minRev and the model name must be known.
	 */
	public ArrayList<Integer> getSupportedEnclosures(String argModelName, int argEnclSupportRev) {
		ArrayFamily arrFamily = getArrayFamily(argModelName);
		// last entry seen whose minimum revision is below the requested one
		EnclosureModel enclModel = null;
		for (Iterator<EnclosureModel> itr = arrFamily.getSupportedEnclosures().iterator(); itr.hasNext();) {
			EnclosureModel currentModel = itr.next();
			int enclRevision = currentModel.getMinRevision();
			if (enclRevision == argEnclSupportRev)
				return(currentModel.getEnclTypes());
			else if ( enclRevision < argEnclSupportRev)
				enclModel = currentModel;
			else
				return(enclModel.getEnclTypes());
			}
		return(enclModel.getEnclTypes());
	}
	/**
	 * The first entry with the type supplies the text; "Empty" is returned when none matches.
	 */
	public String getEnclTypeAsString(int argEnclosureType) {
		String enclosureType="Empty";
		for (Iterator<EnclosureInfoModel> itr = _enclosuresList.iterator(); itr.hasNext();) {
			EnclosureInfoModel enclosureModel = itr.next();
			if (enclosureModel.getType() == argEnclosureType){
				enclosureType = enclosureModel.getTypeString();
				break;
			}
		}
		return(enclosureType);
	}
	/**
	 * Returns null when no enclosure entry has the type.
	 */
	public String getImageKey(int argEnclosureType) {
		String imageKey=null;
		for (Iterator<EnclosureInfoModel> itr = _enclosuresList.iterator(); itr.hasNext();) {
			EnclosureInfoModel enclosureModel = itr.next();
			if (enclosureModel.getType() == argEnclosureType){
				imageKey = enclosureModel.getImageString();
				break;
			}
		}
		return(imageKey);
	}
	
	/**
	 * Returns null when no enclosure entry has the type; the first match wins.
	 */
	public String getInstructionsKey(int argEnclosureType) {
		String instructionsKey=null;
		for (Iterator<EnclosureInfoModel> itr = _enclosuresList.iterator(); itr.hasNext();) {
			EnclosureInfoModel enclosureModel = itr.next();
			if (enclosureModel.getType() == argEnclosureType){
				instructionsKey = enclosureModel.getInstructionsString();
				break;
			}
		}
		return(instructionsKey);
	}
	
	/**
	 * Returns 0 for an unknown type, the same value as a type listed with no disks.
	 */
	public int getMaxDisks(int argEnclosureType) {
		int numEnclosureDisks =0;
		for (Iterator<EnclosureInfoModel> itr = _enclosuresList.iterator(); itr.hasNext();) {
			EnclosureInfoModel enclosureModel = itr.next();
			if (enclosureModel.getType() == argEnclosureType){
				numEnclosureDisks = enclosureModel.getMaxDisks();
				break;
			}
		}
		return(numEnclosureDisks);
	}
	
	/**
	 * Searches the model's family for drive entries of argMixedDriveType and, within each, for a
	 * revision whose flareRev equals the fixed value in argParam. The first such revision's own
	 * list is returned, so a caller's changes alter the stored data; if nothing matches, a new
	 * empty list is returned.
	 */
	public ArrayList<Integer> getSupportedMixedDrives(String argModelName, int argEnclosureType, int argMixedDriveType) {

		int argParam =30;

		// Requires a model name that getArrayFamily finds, since a null family is dereferenced
		// here.
		for (Iterator<DriveModel> itr = getArrayFamily(argModelName).getSupportedMixedDrives().iterator(); itr.hasNext();) {
			DriveModel driveModel = itr.next();
		
			if (driveModel.getType() == argMixedDriveType) {
				for (Iterator<RevisionModel> itr2 = driveModel.getRevInfo().iterator(); itr2.hasNext();) {
					RevisionModel revModel = itr2.next();
					// Example: if the matching drive entry has revisions with flareRev 28 and 30,
					// the 30 entry's types are returned; with no 30 entry, the search moves on to
					// any later entry of the same type.
					if (revModel.getFlareRev().intValue() == argParam)
						return(revModel.getMixedTypes());
				}
			}
		}
		return(new ArrayList<Integer>());
	}
	
	public ArrayList<Integer> getSupportedDrives(String argModelName) {
		// Requires a model name that getArrayFamily finds; the result is whatever the family's
		// getSupportedDrives returns.
		return(getArrayFamily(argModelName).getSupportedDrives());
	}
	
	public String getDriveTypeAsString(int argDriveType) {
		// Text comes from DiskUtils, not from the resource keys in _driveList.
		return(DiskUtils.getDriveTypeAsString(argDriveType));
	}
	
	/**
	 * The registered service when the framework runs; otherwise one instance, loaded on the first
	 * call.
	 */
	public static ParseArrayModelXML getInstance() {
		// A service registered under the service name takes precedence; without one, the holder
		// below supplies the instance.
		ParseArrayModelXML service = (ParseArrayModelXML) FxServiceFactory.getService(ParseArrayModelXML.PARSE_ARRAY_MODEL_XML_SERVICE_NAME);
		return (service != null) ? service : ParseArrayModelXMLHolder.instance;
	}

	private static class ParseArrayModelXMLHolder {
		/**
		 * The JVM initialises this holder class only on first use, so the fallback instance is
		 * built once, lazily and without explicit locking, and then reused.
		 */
		private static final ParseArrayModelXML instance = new ParseArrayModelXML();
	}

	/**
	 * These static helpers use getInstance() each time. They throw if its DefaultModel was never
	 * built.
	 */
	public static int getDefaultMaxEnclosure() {
		return(getInstance()._defaultModel.getMaxEnclosure());
	}

	public static int getDefaultMaxBEBus() {
		return(getInstance()._defaultModel.getMaxBuses());
	}
	public static int getDefaultMaxEnclsourePerBEBus() {
		return(getInstance()._defaultModel.getMaxEnclosuresPerBus());
	}

	public static ArrayModel getDefaultModel() {
		// The DefaultModel is returned as an ArrayModel, so DefaultModel is an ArrayModel subtype
		// built from the family list at construction.
		return(getInstance()._defaultModel);
	}
}
