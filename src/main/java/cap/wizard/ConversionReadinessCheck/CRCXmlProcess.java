package cap.wizard.ConversionReadinessCheck;

import com.emc.navisphere.service.svcframework.utility.Attribute;
import com.emc.clariion.utility.XmlField;
import com.emc.clariion.utility.XmlProcess;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import org.xml.sax.SAXException;

/**************************************************************************************
 * 
 *  Xml processing for configure data
 *  	
 **************************************************************************************/
public class CRCXmlProcess extends XmlProcess {
	
	//Xml configure file 
	public static final String CONFIG_FILE = "configData\\Conversion.xml";

	// Attributes in xml file
	
	//id
	public static final String ID = "id";
	//product
	public static final String PRODUCT = "Product";
	//comment
	public static final String COMMENT = "Comment";
	//check
	public static final String CHECK = "Check";
	//start platform
	public static final String SPLATFORM = "Start Platform";
	//target platform
	public static final String TPLATFORM = "Target Platform";
	
	/**
	 * These hold the path and kit element currently being parsed. The nested fields and attribute
	 * handlers write to them instead of their parent argument.
	 */
	private ConversionPath _convPath = null;
	private ConversionKit _convKit = null;
	//kit release attributes
	private static final String KITREV = "KitRev";
	/**
	 * Maps to ConversionKit.setMinRequiredRev.
	 */
	private static final String STARTREV = "StartRev";
	
	//list of multiple conversion path
	private Vector _conversionPaths = new Vector();
	//list of single conversion path
	private Vector _conversionSinglePathsList = new Vector();
	
	/**************************************************************************************
     * public CRCXmlProcess()
     *  Constructor of parse xml file
	 *  	
	 **************************************************************************************/
	public CRCXmlProcess() {
		super();
		// The Document field's allocate returns this object, so the whole document is parsed into
		// this processor.
		this.setXmlObject(CRCXmlProcess.this);
		//register the document field
		super.pushField(this._getCrcXmlDocumentXmlFields());
	}
	
	/**************************************************************************************
	 * public Vector getConversionPaths()
	 * get all single conversion paths from parse result
	 * 
	 * return:list of single conversion paths
	 *  	
	 **************************************************************************************/	
	public Vector getConversionPaths()
	{
		// This returns the live list of single-target paths, not a copy. Multi-target paths are
		// held only in _conversionPaths.
		return this._conversionSinglePathsList;
	}
	
	/**************************************************************************************
	 * private XmlField _getCrcXmlDocumentXmlFields()
	 * 
	 * get the xml field of Document 
	 * 
	 * return: Document XmlField
	 *  	
	 **************************************************************************************/	
	private XmlField _getCrcXmlDocumentXmlFields() {
		
		XmlField documentField = new XmlField("Document") {
			
			/* param: Object parent
			 * return: XmlProcess getXmlObject()
			 */
			public Object allocate(Object parent) {
				return CRCXmlProcess.this.getXmlObject();	
			}
			
			public void store(Object parent, String token) {}
		};
		
		documentField.addSubField(_getTemplateField());
		return documentField;
	}
	
	/**************************************************************************************
	 * private XmlField _getTemplateField()
	 * 
	 * get the xml field of template 
	 * 
	 * return: template XmlField
	 *  	
	 **************************************************************************************/	
	private XmlField _getTemplateField() {
		
		XmlField templateField = new XmlField("template",false) {
			
			public Object allocate(Object parent) {
				// No object is created for this element. Its children work through the shared
				// _convPath instead.
				return null;
				
			}
			
			public void store(Object parent, String token) {}
			
			public void processAttributes(Object obj, ArrayList attributes) {}
		};
		
		templateField.addSubField(_getPathField());
		return templateField;
	}
	
	/**************************************************************************************
	 * private XmlField _getPathField()
	 * 
	 * get field of path 
	 * 
	 * return: path XmlField
	 *  	
	 **************************************************************************************/	
	private XmlField _getPathField() {
		
		XmlField path = new XmlField("path", false) {
			
			public Object allocate(Object parent) {
				// A fresh path is created for each path element. Child fields fill it through
				// _convPath rather than the returned object.
				_convPath = new ConversionPath();
				return _convPath;				
			}
			
			// Splitting reads the target list already stored on _convPath, so the single paths are
			// complete only if this runs after the child elements.
			public void store(Object parent, String token) {
				//split the path's target platforms into single conversion paths
				_splitConvPaths(_convPath);
				_conversionPaths.add(_convPath);
			}
			
			/* 
			 * read the id, product, comment and check attributes of a path
			 * */
			public void processAttributes(Object obj, ArrayList attr) {

				for (int i = 0; i < attr.size(); i++) {
					Attribute attribute = (Attribute) attr.get(i);
					
					// Empty attribute values are skipped, so they do not overwrite whatever the
					// path already holds. The same rule applies to each attribute below.
					if (attribute.getName().equals(ID)) {
						String id = attribute.getValue();
						if (id.length() > 0) {
							_convPath.setID(id);
						}
					}
					
					if (attribute.getName().equals(PRODUCT)) {
						String id = attribute.getValue();
						if (id.length() > 0) {
							_convPath.setProductString(id);
						}
					}
					
					if (attribute.getName().equals(COMMENT)) {
						String id = attribute.getValue();
						if (id.length () > 0) {
							_convPath.setCommentString(id);							
						}
					}
					
					if (attribute.getName().equals(CHECK)) {
						String id = attribute.getValue();
						if (id.length () > 0) {
							// The raw attribute string is passed on unparsed.
							_convPath.setChecks(id);
						}
					}
				}
			}
		};
		
		path.addSubField(_getStartPlatformField());
		path.addSubField(_getTargetPlatformField());
		path.addSubField(_getKitField());
		return path;
	}
	
	/**************************************************************************************
	 * private XmlField _getStartPlatformField()
	 * 
	 * get field of starPlatform 
	 * 
	 * return: startPlatform XmlField
	 * */	
	private XmlField _getStartPlatformField() 
	{
		XmlField startPlatformField = new XmlField("startPlatform",false)
		{

			public Object allocate(Object parent) {
				return null;
				
			}
			
			public void store(Object parent, String token) {
				// The element text becomes the start platform of the path being parsed.
				_convPath.setStartPlatform(token);
			}
			public void processAttributes(Object obj, ArrayList attributes) {

			}
		};
		return startPlatformField;
	}
	
	/**************************************************************************************
	 * private XmlField _getTargetPlatformField()
	 * 
	 * get field of targetPlatform 
	 * 
	 * return: targetPlatform XmlField
	 * */    
	private XmlField _getTargetPlatformField()
	{
		
		XmlField targetPlatformField = new XmlField("targetPlatform",false)
		{

			public Object allocate(Object parent) {
				return null;
				
			}
			
			public void store(Object parent, String token) {
				_convPath.setTargetPlatformList(token);
			}
			public void processAttributes(Object obj, ArrayList attributes) {
				

			}
		};
		return targetPlatformField;
	}
	
	/**************************************************************************************
	 * private XmlField _getKitField()
	 * 
	 * get field of conversionKit 
	 * 
	 * return: conversionKit XmlField
	 * */    
	private XmlField _getKitField()
	{
		XmlField kitField = new XmlField("conversionKit",false)
		{
			public Object allocate(Object parent) {
				return null;
				
			}
			
			public void store(Object parent, String token) {}

			public void processAttributes(Object obj, ArrayList attributes) {

			}
		};
		kitField.addSubField(_getKitRelField());
		return kitField;
	}
	
	/**************************************************************************************
	 * private XmlField _getKitRelField()
	 * 
	 * get field of kit release 
	 * 
	 * return: kitRelease XmlField
	 * */    	
	private XmlField _getKitRelField()
	{
		XmlField conversionKit = new XmlField("kitRelease",false)
		{
			public Object allocate(Object parent) {
				// The kit is tagged with the ID of the enclosing path, so that path's attributes
				// must be processed before this call.
				_convKit = new ConversionKit(_convPath.getID());
				return _convKit;
				
			}
			
			public void store(Object parent, String token) {
				// Each kitRelease element adds one kit to the path being parsed.
				_convPath.addToConversionKits(_convKit);
			}

			//get kitRev and startRev
			public void processAttributes(Object obj, ArrayList attr) {

				for (int i = 0; i < attr.size(); i++) {
					Attribute attribute = (Attribute) attr.get(i);
					
					if (attribute.getName().equals(KITREV)) {
						String kitRev = attribute.getValue();
						// An empty KitRev or StartRev is ignored, leaving the kit's value unset by
						// this element.
						if (kitRev.length() > 0) {
							_convKit.setKitRev(kitRev);
						}
					}
					
					if (attribute.getName().equals(STARTREV)) {
						String supportRev = attribute.getValue();
						if (supportRev.length() > 0) {
							_convKit.setMinRequiredRev(supportRev);
						}
					}
				}
			}
		};
		return conversionKit;
	}
	
	/**************************************************************************************
	 * private void _splitConvPaths(ConversionPath convPath)
	 * 
	 * split multiple target platform
	 * 
	 * creates one conversion path per target platform of the given path
	 * and adds it to the single conversion path list
	 * 
	 * param: conversionPath: conversion path
	 * */ 
	private void _splitConvPaths(ConversionPath convPath)
	{
		//multiple _targetPlatform list
		Vector targetList = convPath.getTargetPlatformList();
		
		Iterator tgtList = targetList.iterator();
		//split them
		while(tgtList.hasNext())
		{
			String tgtString = (String)tgtList.next();
			//copy of the path with a single target platform
			ConversionPath singleConvPath = (ConversionPath)convPath.clone();
			singleConvPath.setTargetPlatform(tgtString);
			// Clones equal to one already listed are dropped, as judged by ConversionPath.equals.
			if(!_conversionSinglePathsList.contains(singleConvPath))
			{
				_conversionSinglePathsList.add(singleConvPath);
			}
		}
		
	}
	
	/**************************************************************************************
	 * void startDocument() throws SAXException
	 * 
	 * Override the method of XmlProcess
	 * 
	 **************************************************************************************/    		
	
	//do nothing	
	public void startDocument() throws SAXException 
	{
	}	

	/**************************************************************************************
	 * void endDocument() throws SAXException
	 * 
	 * Override the method of XmlProcess
	 * 
	 **************************************************************************************/    		
	//do nothing
	public void endDocument() throws SAXException
	{
	}

}
