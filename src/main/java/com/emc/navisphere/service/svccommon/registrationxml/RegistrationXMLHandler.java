/*
 * Builds the array registration XML by writing elements through the XmlGenerator writer passed to
 * the constructor. The constructor reads the schema major version from the array data file. When
 * the CIMOM is at least the checked version, it also loads file metadata from a per-release config
 * file. parse then picks a layout by that major version. For major 3 or above, the registration
 * tree is written, flushed, parsed back from the registration file, appended under the root of the
 * array data document, and the merged document overwrites the registration file; below 3, a
 * standalone document is written. Both paths share _arrayRegData, which emits the application
 * area, OEM data, business customer data and activity registrations in that order.
 */
package com.emc.navisphere.service.svccommon.registrationxml;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.utilities.FxLocale;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.navisphere.service.svccommon.registrationDatas.ActivityComponentData;
import com.emc.navisphere.service.svccommon.registrationDatas.ArrayRegistrationData;
import com.emc.navisphere.service.svccommon.registrationDatas.CustomerData;
import com.emc.navisphere.service.svccommon.registrationDatas.FileMetaData;
import com.emc.navisphere.service.svccommon.registrationDatas.PerformedByData;
import com.emc.navisphere.service.svccommon.registrationDatas.ServiceParameters;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svccommon.utils.ARUFileValidator;
import com.emc.navisphere.service.svccommon.utils.ConfigSettings;
import com.emc.navisphere.service.svccommon.utils.ReleaseModel;
import com.emc.navisphere.service.svccommon.utils.SVCHelper;
import com.emc.navisphere.service.svccommon.utils.SVCUtil;
import com.emc.navisphere.service.svcframework.utility.Attribute;
import com.emc.navisphere.service.svcframework.utility.XmlGenerator;
import com.emc.services.scopeservice.IFxScope;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes array registration data as the XML used for the Array Registration file.
 * 
 * This class extends <code>XmlGenerator</code>, and takes array registration
 * data, plus extra data for dynamic fields such as the array data file name,
 * the registration file name, activity detailed data, etc, as input.
 * 
 * @see com.emc.navisphere.service.svcframework.utility.XmlGenerator
 * 
 */

public class RegistrationXMLHandler extends XmlGenerator {

    /**
     * Written as the language code when the service factory returns no locale.
     */
    private static final String DEFAULT_LOCALE = "en_US";
    /**
     * Relative folder under the run base path where the registration metadata file is looked for
     * first.
     */
    private static final String CONFIG_PATH = "config" + File.separator + "aru";
    
    /**
     * Business customer data, written inside the registration root after the OEM block; skipped
     * when null.
     */
    private CustomerData _customerData = null;
    /**
     * Site customer data, written inside the Target element before StorageArray; skipped when
     * null.
     */
    private CustomerData _siteData = null;
    private PerformedByData _performedByData = null;
    private ServiceParameters _servicePara = null;
    /**
     * Stays null unless the constructor's CIMOM version check passes. Once created, it is kept
     * even if loading the metadata file stops early, so it may be only partly filled.
     */
    private FileMetaData _regFileMetaData = null;

    /**
     * Path of the array data file. It is read for the schema major version, parsed as the host
     * document for major 3 and above, or copied inline for flare revisions below 30.
     */
    private String _arrayDataFileName = null;
    /**
     * Path of the registration output file; for major 3 and above it is parsed back after the
     * writer is flushed and then overwritten with the merged document.
     */
    private String _arrayRegFileName = null;
    private ActivityComponentData _activityComponentData = null;
    /**
     * Stays null, like the schema comment, when no RegistrationMetaData matches the major version.
     */
    private String _processRegTag = null; // tag of the registration root element
    private String _schemaVersionComment = null; // schema version comment written for older CIMOMs
    
    private String _clariionMajorVersion = null; // String representing clariion major release
    
    private SVCHelper _helper = null;

    /**
     * One-entry attribute lists that give the type attribute (Category, Property or Container) for
     * elements this class writes; every instance shares the same lists.
     */
    public static ArrayList<Attribute> cateAttrList = new ArrayList<Attribute>();
    public static ArrayList<Attribute> propAttrList = new ArrayList<Attribute>();
    public static ArrayList<Attribute> contAttrList = new ArrayList<Attribute>();

    static {
        cateAttrList.add(new Attribute("type", "Category"));
        propAttrList.add(new Attribute("type", "Property"));
        contAttrList.add(new Attribute("type", "Container"));
    }
    
    /**
     * regData is dereferenced at once and must not be null. Both the metadata load and the schema
     * version lookup run here, so any failure reading the array data file surfaces from the
     * constructor, before parse.
     */
    public RegistrationXMLHandler(IFxScope context, BufferedWriter writer, ArrayRegistrationData regData,
    		String arrayDataFileName, String arrayRegFileName, ActivityComponentData activityComponentData) throws Exception {
        super(writer);
        _customerData = regData.getBusinessData();
        _siteData = regData.getSiteData();
        _performedByData = regData.getPerformedByData();
        _servicePara = regData.getServiceParameter();
        
        _arrayDataFileName = arrayDataFileName;
        _activityComponentData = activityComponentData;
        _arrayRegFileName = arrayRegFileName;
        _helper = new SVCHelper(context);
        
        // Same version test as in _arrayRegData: when it passes, the registration root later gets
        // a file metadata block instead of the schema version comment.
        if(JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
        		_helper.getSPSubsystem().getNaviObject(), "7.32.0")) {
            _initialREGFileMetaData(_helper);
        } 
          _setSchemaVersionInfo(arrayDataFileName);
    }
    
    private void _setSchemaVersionInfo(String arrayDataFileName) throws Exception {
    	// The major version is read with an XPath query on the array data file and kept as a
    	// string; parse converts it.
    	_clariionMajorVersion = new ARUFileValidator(arrayDataFileName).
    								getFieldDetails(ARUFileValidator.FILEMETADATA_SCHEMA_MAJOR_VERSION_XPATH);
    	RegistrationMetaData regMetaData = RegistrationMetaData.getRegMetaData(_clariionMajorVersion);
    	
    	// With no metadata for that version, the root tag and schema comment remain null.
    	if (regMetaData != null) {
    		_processRegTag = regMetaData.getProcessRegTag();
    		_schemaVersionComment = regMetaData.getSchemaVersionComment();
    	}
    	
    }

    @Override
    public void parse(Object source) throws Exception {
    	int major = 2; // default schema 

    	try {
    		// The string must be a plain integer: null, or text such as "3.1", throws
    		// NumberFormatException, which is logged and turned into a checked Exception, so no
    		// XML is written.
    		major = Integer.parseInt(_clariionMajorVersion);
    	} catch (NumberFormatException e) {
    		FxCoreLogManager.getCoreLogger(RegistrationMetaData.class).
    				error("Unrecognized version " + _clariionMajorVersion + ". Using " + major + " by default");
    		throw new Exception("Unrecognized claiion verion is parsed in");
    	}
    	
    	// Example: a major version of "3" takes the merge-into-array-data path, while "2" writes a
    	// standalone registration document.
    	if (major >= 3) {
    		_generateRL30orAboveConfigData();
    	} else {
    		_generatePreRL30ConfigData();
    	}
    }
    
    private void _arrayRegData() throws Exception {
        // Opens the root element with the tag chosen for the schema major version.
        startElement(null, _processRegTag, _processRegTag, cateAttrList);
        generateComments("ACTIVITY=ProcessRegistration.xsd");

        if(JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
        		_helper.getSPSubsystem().getNaviObject(), "7.32.0")) {
        	// _regFileMetaData is non-null whenever loading was reached, even when the metadata
        	// file name was missing, so it is passed on even if loading stopped early.
        	if( _regFileMetaData != null )
        		new FileMetaDataXMLHandler(writer()).parse(_regFileMetaData);
        } else {
            generateComments(_schemaVersionComment);
        }

        _generateApplicationArea();

        _generateOEMRegistrationData();

        if (_customerData != null) {
            new CustomerDataXMLHandler(writer()).parse(_customerData);
        }

        _generateActivityRegistrations();

        String fullTag = "ARRAY_REG:ProcessRegistration";
        endElement(null, fullTag, fullTag);
    }
    
    /**
     * Used for flare revision 30 and above: instead of copying the array data, the target is a
     * Reference element carrying only the array WWN as a Property child.
     */
    private void _generateSubSystemData() throws IOException {
        String tag = "ARRAY_REG:SubSystem";
        ArrayList<Attribute> attrList = new ArrayList<Attribute>();
        attrList.add(new Attribute("type", "Reference"));
        startElement(null, tag, tag, attrList);
        nl();
        
        String wwnTag = "ARRAY_REG:WWN";
        ArrayList<Attribute> WWNAttrList = new ArrayList<Attribute>();
        WWNAttrList.add(new Attribute("type", "Property"));
        generateXml(wwnTag, _helper.getArrayWWN().toCharArray(), WWNAttrList);
        endElement(null, tag, tag);
    }

    private void _generateApplicationArea() throws IOException {
        String tag = "ARRAY_REG:ApplicationArea";
        startElement(null, tag, tag, cateAttrList);

        // utility name
        tag = "ARRAY_REG:Name";
        // _performedByData is dereferenced here, so it must be non-null before parse.
        String content = _performedByData.getUtilName();
        generateXml(tag, content, propAttrList);

        // the ID should be the same with registration id in "Perform by"
        tag = "ARRAY_REG:UniqueID";
        content = _performedByData.getRegId();
        generateXml(tag, content, propAttrList);

        // The date is formatted in GMT as two-digit month, two-digit day and four-digit year.
        Date cDate = new Date();
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
        df.setTimeZone(TimeZone.getTimeZone("GMT"));

        tag = "ARRAY_REG:CreationDate";
        content = df.format(cDate);
        generateXml(tag, content, propAttrList);

        // The time is read from a separate GMT calendar and joined without zero padding, so five
        // past nine and three seconds is written 9:5:3.
        Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
        int hours = cal.get(Calendar.HOUR_OF_DAY);
        int minutes = cal.get(Calendar.MINUTE);
        int seconds = cal.get(Calendar.SECOND);

        tag = "ARRAY_REG:CreationTime";
        content = hours + ":" + minutes + ":" + seconds;
        generateXml(tag, content, propAttrList);

        tag = "ARRAY_REG:VersionIdentifier";
        content = SVCUtil.getUSMProductVersion();
        generateXml(tag, content, propAttrList);

        // Uses the locale's string form when a locale is available, otherwise DEFAULT_LOCALE.
        FxLocale locale = FxServiceFactory.getInstance().getLocale();
        tag = "ARRAY_REG:LanguageCode";
        content = DEFAULT_LOCALE;
        if (locale != null) {
            content = locale.toString();
        }
        generateXml(tag, content, propAttrList);
        
        // _activityComponentData must be non-null; a Status element with a Detail child is written
        // only for a non-empty status.
        String activityStatus = _activityComponentData.getActivityStatus();
        
        if(activityStatus != null && activityStatus.length() > 0) {
        	tag = "ARRAY_REG:Status";
        	startElement(null, tag, tag, cateAttrList);
        	nl();
        	generateXml("ARRAY_REG:Detail", activityStatus, propAttrList);
        	endElement(null, tag, tag);
        }
        
        tag = "ARRAY_REG:ApplicationArea";
        endElement(null, tag, tag);
    }

    private void _generateOEMRegistrationData() throws IOException {
        String nodeName = "ARRAY_REG:OEMRegistrationData";
        startElement(null, nodeName, nodeName, cateAttrList);
        
        // A null OEM name is written as an empty element, so OEMName is always present.
        String oemName = RegCustomdata.getInstance().getOEMName();
        if (oemName == null) {
            oemName = "";
        }
        generateXml("ARRAY_REG:OEMName", oemName, propAttrList);
        
        endElement(null, nodeName, nodeName);
    }

    private void _generateActivityRegistrations() throws Exception {
        String tag = "ARRAY_REG:ActivityRegistrations";
        startElement(null, tag, tag, contAttrList);

        String childTag = "ARRAY_REG:ActivityRegistration";
        startElement(null, childTag, childTag, cateAttrList);

        // Performed-by data is written together with the activity component data, before the
        // targets, inside the single ActivityRegistration.
        new PerformedByXMLHandler(writer(), _performedByData, _activityComponentData).parse(null);

        _generateTargets();

        endElement(null, childTag, childTag);
        endElement(null, tag, tag);
    }

    /**
     * Nests Targets, Target and StorageArray; service parameters precede the array description
     * inside StorageArray.
     */
    private void _generateTargets() throws Exception {
        String tag = "ARRAY_REG:Targets";
        startElement(null, tag, tag, contAttrList);
        nl();

        tag = "ARRAY_REG:Target";
        startElement(null, tag, tag, cateAttrList);
        nl();
        
        if (_siteData != null) {
            new CustomerDataXMLHandler(writer()).parse(_siteData);
        }

        tag = "ARRAY_REG:StorageArray";
        startElement(null, tag, tag, cateAttrList);
        nl();

        if(_servicePara != null) {
            new ServiceParameterXMLHandler(writer()).parse(_servicePara);
        }

        // This revision test is separate from the schema major version used in parse: revision 30
        // or higher writes a WWN reference, lower revisions copy the whole array data file inline.
        if (_helper.getFlareMajorRevision() >= 30) {
            _generateSubSystemData();
        } else {
            _generateCLARiiONData();
        }

        nl();

        // The three closing tags run innermost first, to match the order in which they were
        // opened.
        endElement(null, tag, tag);
        endElement(null, "ARRAY_REG:Target", "ARRAY_REG:Target");
        endElement(null, "ARRAY_REG:Targets", "ARRAY_REG:Targets");
    }
    
    /**
     * The writer must be writing to _arrayRegFileName for the read-back below to see the elements
     * produced by _arrayRegData.
     */
    private void _generateRL30orAboveConfigData() throws Exception {
    	DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    	// do not resolve external entities
    	factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    	factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    	DocumentBuilder builder = factory.newDocumentBuilder();
    	
    	//Get the existing array data file, and read into Document object
    	Document clariionDoc = builder.parse(_arrayDataFileName);
    	Element clariionRoot = clariionDoc.getDocumentElement();
    	
    	//Generate descendant XML structure and output to _arrayRegFileName. 
    	_arrayRegData();
    	// The flush must come before the re-parse; otherwise buffered output may not yet be in the
    	// file the parser reads.
    	writer().flush();

    	//Read the registration file back as Document object and import it to clariionDoc
    	Document regDoc = builder.parse(_arrayRegFileName);
    	Element regRoot = regDoc.getDocumentElement();
    	// importNode deep-copies the registration root into the array data document, which is
    	// required before it can be appended there.
    	Node importedRegRoot = clariionDoc.importNode(regRoot, true);
    	clariionRoot.appendChild(importedRegRoot);
    	
    	//Output clariionDoc to _arrayRegFileName, overwriting it
    	TransformerFactory transformerFactory = TransformerFactory.newInstance();
    	Transformer transformer = transformerFactory.newTransformer();
    	transformer.setOutputProperty(OutputKeys.INDENT, "yes");
    	DOMSource source = new DOMSource(clariionDoc);
    	// Writing to the same path replaces the fragment produced by the writer with the whole
    	// indented, merged document.
    	StreamResult result = new StreamResult(_arrayRegFileName);
    	transformer.transform(source, result);
    }
    
    private void _generatePreRL30ConfigData() throws Exception {
        // Below major 3 the registration tree is the whole document, wrapped by the generator's
        // document start and end.
        startDocument();
        _arrayRegData();
        endDocument();	
    }
    
	/**
	 * Returns the text after the first '>' in the line, e.g. '<?xml version="1.0"?><Root>' gives
	 * '<Root>'. If there is no '>', or it is the first character, the result is empty, so a line
	 * holding only the declaration yields nothing.
	 */
	private String _extractCLARiiONDataHeader(String line) {
		String result = "";
		int location = line.indexOf(">");
		if(location > 0) {
			result = line.substring(location+1);
		}
		return result;
	}

    /*
     * Copies the contents of the array data file, without its XML declaration,
     * to the output writer.
     */
    private void _generateCLARiiONData() throws IOException {
		FileReader inputFileReader = null;
        BufferedReader inputBufferedReader = null;
        BufferedWriter outputBufferedWriter = writer();
        
		try {
			inputFileReader = new FileReader(_arrayDataFileName);
		     inputBufferedReader = new BufferedReader(inputFileReader);
			if (inputBufferedReader != null) {
				// Only the first line is checked for an XML declaration. readLine drops its line
				// terminator, so the rest of the file follows it directly.
				String line = inputBufferedReader.readLine();
				if (line != null) {
					if(line.contains("<?xml")) {
						line = _extractCLARiiONDataHeader(line);
					}
					outputBufferedWriter.write(line);
				}
				// The rest of the file is copied unchanged, in chunks of up to 1024 characters,
				// until read reports the end.
				char[] buf = new char[1024];
				int ch = inputBufferedReader.read(buf, 0, 1024);
				while (ch > 0) {
					outputBufferedWriter.write(buf, 0, ch);
					ch = inputBufferedReader.read(buf, 0, 1024);
				}
				line = null;
			}

		} catch (IOException ex) {
			// Read or write failures are printed and rethrown, so the caller stops building the
			// registration; the finally block still closes the readers.
			ex.printStackTrace();
			throw ex;
		} finally {
			try {
				if (inputFileReader != null) {
					inputFileReader.close();
				}
				if (inputBufferedReader != null) {
					inputBufferedReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
    
	/**
	 * Fills _regFileMetaData from a per-release XML file and from the active SP; it is called only
	 * from the constructor, after the CIMOM version check passes.
	 */
	private void _initialREGFileMetaData(SVCHelper helper) throws Exception  {
		String filePath = null;
		_regFileMetaData = new FileMetaData();
        
		final ConfigSettings config = ConfigSettings.getInstance();
        // The release model is looked up by the CIMOM version, and its metadata file name decides
        // which config file is read.
        final ReleaseModel regReleaseModel = config.getReleaseModelInfo( helper.getSPSubsystem().getNaviObject().getCIMOMVersion());
		if (regReleaseModel != null){
			filePath = regReleaseModel.getMetaDataREGFile();
		}
		// With no file name, the method returns early, leaving _regFileMetaData created but empty.
		if (filePath == null || "".equalsIgnoreCase(filePath)) {
			FxCoreLogManager.getCoreLogger(this).error("Registation MetaData Filename is empty");
			return;
		}

		_regFileMetaData.setCreatorVersion(helper.getSPSubsystem().getNaviObject().getCIMOMVersion());
		
		// The creator SP is derived from the URL of the active cluster member, which is mapped to
		// a device suffix and then to an SP enum name.
		String ipOfArray = helper.getSPSubsystem().getNaviObject().getInstanceName().getCimomCluster().getActiveClusterMember().getURL().toString();

		int spDevice = SIWUtility.getSpDeviceSuffixByUrl(helper.getSPSubsystem().getNaviObject(), ipOfArray);
		
		_regFileMetaData.setCreatorSP(SIWUtility.SP.parse(spDevice).name());
		
		// The full path is the base path, then config/aru, then the file name.
		filePath = JNfxRunEnvironment.getBasePathString() +  File.separator + CONFIG_PATH + File.separator + filePath;
		InputStream xmlStream = null;

		try {
		    // Under the jar start the base path holds no config/aru: the file is read from the class path.
		    xmlStream = new File(filePath).isFile() ? new FileInputStream(filePath)
		            : JNfxRunEnvironment.getFileAsStream("aru/" + regReleaseModel.getMetaDataREGFile());
		    // A null root element is logged and ends loading; the creator version and SP already
		    // set are kept.
		    Element dataElement = FxXMLLoader.readXML(xmlStream);
		    if (dataElement == null) {
		        FxCoreLogManager.getCoreLogger(this).error("Registation MetaData File fails to load");
		        return;
		    }
		    
			// Only element children are matched, by name and ignoring case. FileVersion and
			// FileCreator take their first child's text, Comments yields one Comment per
			// Comment/Data element, and SchemaVersions yields one SchemaVersion per entry with its
			// major and minor text.
			for (Node child = dataElement.getFirstChild(); child != null; child = child.getNextSibling()) {
				if(child.getNodeType() == Node.ELEMENT_NODE){
				
					if ("FileVersion".equalsIgnoreCase(child.getNodeName())) {
						_regFileMetaData.setFileVersion(child.getFirstChild().getNodeValue());
					} 
					else if ("FileCreator".equalsIgnoreCase(child.getNodeName())) {
						_regFileMetaData.setFileCreator(child.getFirstChild().getNodeValue());
					}
					else if ("Comments".equalsIgnoreCase(child.getNodeName())) {
						for (Node child1 = child.getFirstChild(); child1 != null; child1 = child1.getNextSibling()) {
							if(child1.getNodeType() == Node.ELEMENT_NODE) {
								if ("Comment".equalsIgnoreCase(child1.getNodeName())) {
									for (Node child2 = child1.getFirstChild(); child2 != null; child2 = child2.getNextSibling()) {
										if(child2.getNodeType() == Node.ELEMENT_NODE) {
											if ("Data".equalsIgnoreCase(child2.getNodeName())) {
												FileMetaData.Comment c = _regFileMetaData.new Comment();
												c.setData(child2.getFirstChild().getNodeValue());
												_regFileMetaData.getComments().add(c);
											}
										}
									}
								}
							}
						}
					} else if ("SchemaVersions".equalsIgnoreCase(child.getNodeName())) {
						for (Node child1 = child.getFirstChild(); child1 != null; child1 = child1.getNextSibling()) {
							if(child1.getNodeType() == Node.ELEMENT_NODE) {
								if ("SchemaVersion".equalsIgnoreCase(child1.getNodeName())) {
									// A SchemaVersion is added even when it has no MajorVersion or
									// MinorVersion child, leaving those fields unset.
									FileMetaData.SchemaVersion sv = _regFileMetaData.new SchemaVersion();
									for (Node child2 = child1.getFirstChild(); child2 != null; child2 = child2.getNextSibling()) {
										if(child2.getNodeType() == Node.ELEMENT_NODE) {
											if ("MajorVersion".equalsIgnoreCase(child2.getNodeName())) {
												sv.setMajorVersion(child2.getFirstChild().getNodeValue());
											} else if ("MinorVersion".equalsIgnoreCase(child2.getNodeName())) {
												sv.setMinorVersion(child2.getFirstChild().getNodeValue());
											}
										}
									}
									_regFileMetaData.getSchemaVersions().add(sv);
								}
							}
						}
					}
				}
			
		    }
			
			
		} catch (Exception e) {
		    // Any load or parse error is logged and not rethrown, so construction continues with
		    // whatever metadata was filled before the failure.
		    FxCoreLogManager.getCoreLogger(this).error(e.getMessage());
		} finally {
			// The stream is closed in every case; a close error is only logged.
			if (xmlStream != null) {
				try {
					xmlStream.close();
				} catch (Exception e) {
					FxCoreLogManager.getCoreLogger(this).error("Error occurred in closing xmlStream.");
				}
			}
		}
	}
}
