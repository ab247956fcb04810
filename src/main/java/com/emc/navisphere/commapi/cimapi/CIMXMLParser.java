/*
 * Turns a CIM-XML response into result objects by acting as a SAX content handler. parse reads the
 * response text, either from a reader or from a string set through setContext, and adds it to the
 * caller's response list. It then streams the text through a lazily built, namespace-aware SAX
 * reader whose callbacks are this class's startElement, characters and endElement. startElement
 * sets flags and names for the element just opened, and characters gathers text only inside values
 * or a host. endElement first converts that text by its CIM type in processBody, then files
 * Values, Params, instance names and objects into the caller's results and outParams lists. A
 * static pool hands out reusable parsers marked by a lock flag; a pooled parser needs setContext
 * before parse, and parseAndRelease clears the flag afterwards.
 */
package com.emc.navisphere.commapi.cimapi;

import com.emc.navisphere.commapi.http.JNfxNetworkBuilder;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Stack;

import javax.swing.SwingUtilities;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * XML Parser for the CIM Result.
 */

public class CIMXMLParser extends DefaultHandler  {
	/**
	 * Created on the first parse call of this instance and reused for every later parse on it,
	 * together with _xmlReader.
	 */
	private SAXParser							_saxParser			= null;
	private XMLReader							_xmlReader			= null;
	/**
	 * Shared by all instances; every constructor switches validation off on it before any parser
	 * is made from it.
	 */
	private static SAXParserFactory	_spf					= SAXParserFactory.newInstance();
	/**
	 * Text of the current element; cleared at each start tag and filled only inside VALUE or HOST,
	 * so at an end tag it holds the text seen since the last start tag.
	 */
	private StringBuffer					_bodyContent	= null;
	private BufferedReader						_in;
	private ArrayList							_results;
	private String						_location;
	private ArrayList					_properties;
	private CIMInstanceName					_currentInstanceName;
	private String							_propertyName;
	private String							_typeName;
	private	Value						_propertyValue;
	private boolean							_parseParamValue;
	private boolean                         _parseReturnValue;
	private String							_paramName;
	private	Param							_paramValue;
	private String							_className;
	private boolean							_parseValue;
	private boolean							_newObject;
	/**
	 * Only the value 1 is tested: it routes parsed objects and arrays into PARAMVALUE out-params
	 * or RETURNVALUE results instead of appending every object to results.
	 */
	private int								_methodtype;
	private boolean                         _isreturnValue;
	/**
	 * True while the current VALUE belongs to a PARAMVALUE, which makes processBody build a Param
	 * instead of a Value.
	 */
	private boolean							_isAtomicParamValue;
	/**
	 * True inside a VALUE.ARRAY of simple values, whose converted items gather in _arrayValues;
	 * _isValueArray also covers arrays of objects, whose items go to _tempOutParams.
	 */
	private boolean							_isAtomicValueArray;
	private boolean                         _isValueArray;
	private boolean 						_parsingHost;
	private boolean							_parsingMethodResponse; 
	private String							_class_Name;
	private String							_superClass;
	private String							_classHierarchy;
	private ParamArrayList					_outParams;
	private ArrayList							_tempOutParams;
	private ArrayList							_arrayValues;
	private NAVCIMPropertyArray             _cimPropertyArray = null;
	private boolean                         _parsePropArray = false;
	/**
	 * True between a PROPERTY or PROPERTY.REFERENCE start and its end; it sends nested KEYBINDING
	 * and INSTANCENAME data to _keyProperties and _classNameInd instead of the instance being
	 * built.
	 */
	private boolean                                                                                                                                                                        _parsingProperty = false;
	private ArrayList					_propArrayList = null;
	/**
	 * Names of open elements, pushed in startElement and popped in endElement; handleCIMError
	 * reads it to find the element enclosing ERROR.
	 */
	private Stack						_context = new Stack();
	private String							_keyPropertyName;
	private String							_classNameInd;
	private ArrayList					_keyProperties;
	private boolean							_parsingExportMessage=false;
	private boolean                                                                                                                                                                        _parsingErrorMessage=false;
	/**
	 * Depth counters inside EXPMESSAGE: level 1 is the exported instance or its direct property,
	 * and deeper levels are embedded instances stored as property values.
	 */
	private int								_nestedInstanceLevel=0;
	private int									_nestedPropertyLevel=0;
	private ArrayList			_exportMessageProperties=null;
	private String						_exportMessageClassName;
	private String                        _errorMessageClassName;
	private String 						_exportMessagePropertyName;
	/**
	 * When true, keyed instances are registered through ObjectPool.addObject instead of being
	 * built as standalone CIMObject values.
	 */
	private boolean							_autoInsert=true;
	private boolean                         _isOutputParam ;
	private ArrayList<String>                _response;
	/**
	 * Response text to parse; when null, parse first reads it from _in.
	 */
	private String 						_responseString;
	private boolean                         _propertyReference = false;
	private boolean                         _isValueReference = false;
	private String                          _propclassName = null;
	/**
	 * Key properties gathered inside VALUE.REFERENCE; the next top-level INSTANCENAME end uses
	 * them as its keys and then drops the list.
	 */
	private ArrayList                      _referenceProperties=null;
	
	private static CIMXMLParser		    _instance=null;
	/**
	 * Parsers handed out by getParserFromPool; the list only grows, and _noOfParsers counts its
	 * entries.
	 */
	private static ArrayList			        _arrayOfParsers=new ArrayList(10);
	/**
	 * Marks a pooled parser as handed out; getParserFromPool sets it, and releaseLock or
	 * parseAndRelease clear it.
	 */
	private boolean					    _parserLock=false;
	private static int						_noOfParsers=0;
	
	
	/**
	 * Leaves _responseString null, so parse reads the whole reader; auto insertion into the object
	 * pool is off.
	 */
	public CIMXMLParser(BufferedReader in,
											ArrayList results,
											String                                location,
											int methodtype,
											ParamArrayList		outParams,
											ArrayList           response)	{
											
		_spf.setValidating(false);
		_in = in;
		_results = results;
		_location = location;	
		_methodtype = methodtype;
		_outParams = outParams;
		_parsingHost = false;
		_keyProperties = new ArrayList(10);
		_autoInsert=false;
		_response = response;
		
	}

	/**
	 * Same as the reader constructor, but the caller chooses whether keyed instances go into the
	 * object pool.
	 */
	public CIMXMLParser(BufferedReader in,
											ArrayList results,
											String                                location,
											int methodtype,
											ParamArrayList		outParams,
											boolean 		autoInsert,
											ArrayList           response)	{
											
		_spf.setValidating(false);
		_in = in;
		_results = results;
		_location = location;	
		_methodtype = methodtype;
		_outParams = outParams;
		_parsingHost = false;
		_keyProperties = new ArrayList(10);
		_autoInsert = autoInsert;
		_response = response;
	}

  /**
   * Used only by the pool. It has no reader, result lists or response list, so setContext must run
   * before parse.
   */
  private CIMXMLParser()
{
	_spf.setValidating(false);
	_parsingHost = false;
	_autoInsert=false;
}


/**
 * Scans the pool in order and returns the first parser whose lock is clear, with the check and the
 * set both done under the class monitor. When all are locked, a new parser is created, locked and
 * appended. Example: with three parsers where the first two are locked, the third is returned;
 * with all three locked, a fourth is added and returned.
 */
public static synchronized CIMXMLParser getParserFromPool()
{
	
	CIMXMLParser temp = null;
	for(int counter=0;counter < _noOfParsers;counter++)
	{
		temp = (CIMXMLParser)_arrayOfParsers.get(counter);
		if(!temp.isParserLock())
		{
			temp.setParserLock(true);
			return temp;
		}
	}
	temp=new CIMXMLParser();
	temp.setParserLock(true);
	_arrayOfParsers.add(temp);
	_noOfParsers++;
	return temp;
}

private void setParserLock(boolean lock)
{
	_parserLock=lock;
}

public boolean isParserLock()
{
	return _parserLock;
}

/**
 * Returns this parser to the pool; call it once parsing is done, or use parseAndRelease, which
 * does so in a finally block.
 */
public void releaseLock()
{
	_parserLock=false;
}

/**
 * Prepares a pooled parser for a new response. Every per-parse flag, name and list is reset first,
 * so nothing carries over from the previous document, and then the text to parse and the caller's
 * lists are installed. Setting _responseString makes parse skip any reader, and _autoInsert is
 * forced off.
 */
public synchronized void setContext(String in,
             ArrayList results,
             	String  location,
									int methodtype,
									ParamArrayList	outParams,
									ArrayList              response)	{
		
	try
{
	/**
	 * Made all the variables as null before initializing them
	 */
	
	_arrayValues = null;
	_autoInsert = false;
	_bodyContent = null;
	_cimPropertyArray = null;
	_class_Name = null;
	_classHierarchy = null;
	_className = null;
	_classNameInd = null;
	_currentInstanceName = null;
	_exportMessageClassName = null;
	_exportMessageProperties = null;
	_exportMessagePropertyName = null;
	_isAtomicParamValue = false;
	_isAtomicValueArray = false;
	// Starts true so that a VALUE outside any property, parameter or array adds its value straight
	// to results.
	_isreturnValue = true;
	_isValueArray = false;
	_isValueReference = false;
	_keyPropertyName = null;
	_newObject = false;
	_parseParamValue = false;
	_propArrayList = null;
	_propclassName = null;
	_properties = null;
	_propertyName = null;
	_typeName = null;
	_propertyValue = null;
	_referenceProperties = null;
	_results = null;
	_superClass = null;
	_tempOutParams = null;
	_context.clear();
	_errorMessageClassName = null;
	_parsingExportMessage = _parsingErrorMessage = _parsePropArray = _parsingProperty = false;
	_parseReturnValue = _parseValue = _parsingHost = _parsingMethodResponse = _propertyReference = false;
	_nestedInstanceLevel = _nestedPropertyLevel = 0;
	
					_responseString = in;
					_results = results;
					_location = location;	
					_methodtype = methodtype;
					_outParams = outParams;					
					_keyProperties = null;
					_keyProperties = new ArrayList(10);
					_response = response;
					_isOutputParam = false;
}
catch(Exception e)
{
	// A reset failure is only logged, and the method returns normally.
	JNfxLog.WARNING(e.getMessage(),"CIMXMLParser");
}
}

	/**
	 * Parses the current response once; success always returns 0, and every failure is thrown to
	 * the caller.
	 */
	public int parse() throws Exception	{

		// The SAX reader is built only on the first call. Namespace awareness makes the name
		// argument of the callbacks the local element name, and external entities are not fetched.
		if (_saxParser == null){
			try{
				_saxParser = _spf.newSAXParser();
				_xmlReader = _saxParser.getXMLReader();
				_xmlReader.setFeature("http://xml.org/sax/features/namespaces",true);
				_xmlReader.setFeature("http://xml.org/sax/features/external-general-entities",false);
				_xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities",false);
			}catch (Exception e) {
				System.err.println(e);
				// The original cause is printed to standard error and replaced by a generic
				// exception.
				throw new Exception ("SAX parser creation error");
			}
			_xmlReader.setContentHandler(this);
			// Parser errors and fatal errors become SAXExceptions through MyErrorHandler, while
			// warnings are only printed.
			_xmlReader.setErrorHandler(new MyErrorHandler(System.err));
		}

		try	{
		
			/*
			 * Store the output message XML in the response
			 * ArrayList and write the response out to the
			 * debug console if debug output is enabled
			 */
			if(_responseString == null && _in != null)
			{
				StringBuffer text = new StringBuffer();
				String line;
				while((line = _in.readLine()) != null)
					text.append(line).append('\n');
				_responseString = text.toString();
			}
			// The raw text goes into the caller's response list before parsing, so it is kept even
			// when parsing fails; the list must not be null.
			_response.add(_responseString);
			// When debug output is on, the text is handed to the Swing event thread for display
			// rather than shown from the parsing thread.
			if(CIMAPI.getInstance().getDebugOutput())
			{
				SwingUtilities.invokeLater(new DebugRunnable(_location, _responseString, 
				1));
			}
			
			StringReader reader = new StringReader(_responseString);
			 InputSource source = new InputSource(reader);
			_xmlReader.parse(source);

		}
		catch (SAXException e)		{
		    JNfxLog.DEBUG(e.getMessage(),"CIMXMLParser.parse()");
			throw new Exception("SAX parse error");
		}
		catch (IOException e)		{
		    JNfxLog.DEBUG(e.getMessage(),"CIMXMLParser.parse()");
			   throw e;
		}
		catch(Exception e)
		{
			JNfxLog.DEBUG(e.getMessage(),"CIMXMLParser.parse()");
			throw e;
		}
		return 0;		
	}
	
	/**
	 * Runs parse and always clears the pool lock afterwards, even when parse throws, so a failed
	 * parse still frees the pooled parser.
	 */
	public int parseAndRelease() throws Exception
	{
		// Stays -1 only when parse throws, and in that case it is never returned.
		int rc=-1;
		try
		{
			rc = parse();
		}
		catch (IOException e)		{
			   throw e;
		}
		catch (Exception e)		{
			throw e;
		}
		finally {
			releaseLock();
		}
		return rc;
	}
  
	/**
	 * A fresh body buffer is needed because startElement clears it at once; _isreturnValue starts
	 * true for top-level VALUE elements.
	 */
	public void startDocument()	throws SAXException	{
		_isreturnValue = true;
		_bodyContent = new StringBuffer();
	}
    
	public void startElement(String uri, String name,
                             String qName, Attributes atts)	throws SAXException	{
		// Text of an enclosing element is discarded here, so an end tag converts only the text
		// seen since the most recent start tag.
		_bodyContent.setLength(0);
		// Every element is pushed here and popped at the end of endElement, which keeps the stack
		// matched to the open elements.
		_context.push(name);
		// A PROPERTY starts a new property value. Inside an export message, the outermost property
		// supplies the exported property name, and _parsingProperty is turned off so its contents
		// are handled as for an instance.
		if (name.equalsIgnoreCase("property"))	{
			_propertyName = atts.getValue("NAME");
			_typeName = atts.getValue("TYPE");
			_parsingProperty = true;
			_propertyValue = null;
			_isreturnValue = false;
			_isAtomicParamValue = false;
			_parsingMethodResponse = false;
			if(_parsingExportMessage)
			{
				_nestedPropertyLevel++;
				if(_nestedPropertyLevel==1)
				{
					_exportMessagePropertyName = _propertyName;
					_parsingProperty = false;
				}
			}
		}
		else if (name.equalsIgnoreCase("value"))	{
			_parseValue = true;
			_parsingMethodResponse = false;
		}
		else if (name.equals("value.reference"))
		{
			_isValueReference = true;
		}
		else if (name.equalsIgnoreCase("value.reference"))
		{
			if (_parseParamValue)
			{
				if(!_propertyReference)
				{
					_isOutputParam = true;
				}
			}
		}
		else if (name.equalsIgnoreCase("property.reference"))	{
			_propertyName = atts.getValue("NAME");
			_parsingProperty = true;
			_typeName = atts.getValue("TYPE");
			_propertyReference = true;
			_propertyValue   = null;
			_isreturnValue = false;
			_isAtomicParamValue = false;
			_parsingMethodResponse = false;
		}
		else if (name.equalsIgnoreCase("expmessage"))	{
			_parsingExportMessage = true;
		}
		else if (name.equalsIgnoreCase("property.array"))	{
			_propertyName = atts.getValue("NAME");
			_typeName = atts.getValue("TYPE");
			_parsePropArray = true;
			_parsingMethodResponse = false;	
			_cimPropertyArray = new NAVCIMPropertyArray(this, _xmlReader,_location,
				_methodtype, _propertyName, _typeName, _propArrayList, _context);
			_propertyValue = null;
			_isreturnValue = false;
			_isAtomicParamValue = false;
			_isAtomicValueArray = false;
			
			
		}
		else if (name.equalsIgnoreCase("value.array"))	{
			_arrayValues = new ArrayList(10);
			_isreturnValue = false;
			_isAtomicParamValue = false;
			_isAtomicValueArray = true;
			_isValueArray = true;
			_parsingMethodResponse = false;	
			_tempOutParams = new ArrayList(10);
		}
		else if (name.equalsIgnoreCase("paramvalue"))	{
			_paramName = atts.getValue("NAME");
			_typeName = atts.getValue("TYPE");
			_paramValue = null;
			_parseParamValue = true;
			_isreturnValue = false;
			_isAtomicParamValue = true;
			_isAtomicValueArray = false;
			_parsingMethodResponse = false;	
		}
		else if ( name.equalsIgnoreCase( "returnvalue" ) 
				  || name.equalsIgnoreCase( "ireturnvalue" ))	{
			_paramValue = null;
			_typeName = atts.getValue("TYPE");
			_parseReturnValue = true;
			_isAtomicParamValue = false;
			_isAtomicValueArray = false;
			_parsingMethodResponse = false;	
		}
		else if (name.equalsIgnoreCase("keybinding"))	{
			if (!_parsingProperty)	{
				_propertyName = atts.getValue("NAME");
			}
			else	{
				_keyPropertyName = atts.getValue("NAME");
			}
			_typeName = "string";
			_parseValue = true;
			_isreturnValue = false;
			_isAtomicParamValue = false;
			_isAtomicValueArray = false;
			_parsingMethodResponse = false;	
		}
		else if (name.equalsIgnoreCase("objectname"))	{
			if (!_parsingProperty)	{
				_properties = new ArrayList(10);
				_currentInstanceName = null;
				_className = atts.getValue("CLASSNAME");
			}
			else	{
				_classNameInd = atts.getValue("CLASSNAME");
			}
			_typeName = "string";
			_isreturnValue = false;
			_isAtomicParamValue = false;
			_isAtomicValueArray = false;
			_parsingMethodResponse = false;	
		}
		else if (name.equalsIgnoreCase("instancename"))	{
			if (!_parsingProperty)	{
				_properties = new ArrayList(10);
				_currentInstanceName = null;
				if(_isValueReference)
				{
					if(_referenceProperties == null)
					{
						_referenceProperties = new ArrayList(10);
					}
					_propclassName = atts.getValue("CLASSNAME");
				}
				else
				{
					_className = atts.getValue("CLASSNAME");
				}
			}
			else	{
				_classNameInd = atts.getValue("CLASSNAME");
			}
			_typeName = "string";
			_isreturnValue = false;
			_isAtomicParamValue = false;
			_isAtomicValueArray = false;
			_parsingMethodResponse = false;	
		}
		else if (name.equalsIgnoreCase("instance"))	{
			_properties = new ArrayList(10);
			_propArrayList = new ArrayList(10);
			_newObject = true;
			_isreturnValue = false;
			_isAtomicParamValue = false;
			_isAtomicValueArray = false;
			_parsingMethodResponse = false;	
			if(_parsingExportMessage)
			{
				_nestedInstanceLevel++;
				if(_nestedInstanceLevel == 1)
				{						
					_exportMessageClassName = atts.getValue("CLASSNAME");
					_exportMessageProperties = new ArrayList(3);
				}
			}
			// An instance carried by ERROR supplies the class name used when the error is rebuilt
			// at the ERROR end tag.
			if(_parsingErrorMessage)
			{
				_errorMessageClassName = atts.getValue("CLASSNAME");
			}
		}
		else if (name.equalsIgnoreCase("value.namedinstance") || 
							name.equalsIgnoreCase("value.objectwithpath") ||
							name.equalsIgnoreCase("value.namedobject"))	{
			_newObject = true;
			_isreturnValue = false;
			_isAtomicParamValue = false;
			_isAtomicValueArray = false;
			_parsingMethodResponse = false;	
		}
		else if (name.equalsIgnoreCase("CLASS"))	{
			_class_Name = atts.getValue("NAME");
			_superClass = atts.getValue("SuperClass");
			_classHierarchy = atts.getValue("ClassHierarchy");
			_isAtomicParamValue = false;
			_isAtomicValueArray = false;
			_parsingMethodResponse = false;	
		}
		else if (name.equalsIgnoreCase("HOST"))	{
			_parsingHost = true;			
		}
		else if (name.equalsIgnoreCase("METHODRESPONSE"))	{
			_parsingMethodResponse = true;
			_isAtomicParamValue = false;
			_isAtomicValueArray = false;
		}
		else if (name.equalsIgnoreCase("IMETHODRESPONSE"))	{
			_parsingMethodResponse = false;	
			_isAtomicParamValue = false;
			_isAtomicValueArray = false;
		}
		else if (name.equalsIgnoreCase("ERROR"))	{			
			_isAtomicParamValue = false;
			_isAtomicValueArray = false;
			String codeStr = null;
			String descrStr = null;
			codeStr = atts.getValue( "CODE" );
			if ( codeStr == null )
				codeStr = atts.getValue( "Code" );
			int code = Integer.parseInt( codeStr );
			descrStr = atts.getValue( "DESCRIPTION" );
			if ( descrStr == null )
				descrStr = atts.getValue( "Description" );
			// The error is recorded before _parsingErrorMessage is set, so handleCIMError sees the
			// flags of the enclosing element.
			handleCIMError( descrStr, code );
			String errorString = "CIMOM Returned Error - " + descrStr;
			_parsingErrorMessage = true;
			JNfxLog.DEBUG(errorString,"CIMXMLParser");
		}
	}
	
	public void endElement(String uri, String pName, String qName) throws SAXException
	{
		// Every end tag first converts the gathered text, so the handlers below find the element's
		// value already in _propertyValue or _paramValue.
		processBody();
		
		if (pName.equalsIgnoreCase("property"))	{
			if(!_parsingExportMessage)
			{
				// A property with a missing or empty name is stored as Invalid rather than with a
				// null name.
				if(_propertyName == null || _propertyName.equals("")) 
					_propertyName = "Invalid";	
				_parsingProperty = false;
				_properties.add(new Property(_propertyName, _propertyValue));
			}
			else
			{
				_nestedPropertyLevel--;
				if(_propertyName == null || _propertyName.equals("")) 
				_propertyName = "Invalid";	
				_parsingProperty = false;
				// At level 0 the property is added under the name saved at its start, unless the
				// current name reads Invalid. That also happens after a nested property has
				// cleared the name below. Properties at deeper levels go to the embedded instance
				// being built.
				if(_nestedPropertyLevel == 0)
				{
					if(_propertyName.compareToIgnoreCase("invalid") != 0)
						_exportMessageProperties.add(new Property(_exportMessagePropertyName, _propertyValue));
				}
				else
				{
					_properties.add(new Property(_propertyName, _propertyValue));
				}
				_propertyName = null;
			}
		}
		else if (pName.equalsIgnoreCase("value"))	{
			_parseValue = false;
			// Only a VALUE outside properties, parameters and arrays adds itself to results.
			// Inside a PARAMVALUE, a value that produced no Param still gets an empty-string
			// Param.
			if(_isreturnValue)
				_results.add(_propertyValue);
			if(_parseParamValue)
			{
				if(_paramValue == null){
					_paramValue = new Param(_paramName,"");
				}
			}
		}
		else if (pName.equalsIgnoreCase("value.reference"))
		{			
			_isValueReference = false;
			_isOutputParam = false;
		}
		else if (pName.equalsIgnoreCase("property.reference"))	{
			if(_propertyName == null || _propertyName.equals("")) 
					_propertyName = "Invalid";	
				_propertyReference = false;
			_parsingProperty = false;
			_properties.add(new Property(_propertyName, _propertyValue));
		}
		else if (pName.equalsIgnoreCase("paramvalue"))	{
			try {
				if(_isAtomicParamValue)
				{
					_outParams.add(_paramValue);
				}
				_parseParamValue = false;
				_isAtomicParamValue = false;
			}
			catch (java.lang.UnsupportedOperationException e) {
				System.err.println(e);
			}
		}
		else if (pName.equalsIgnoreCase("returnvalue")
				 || pName.equalsIgnoreCase( "ireturnvalue" ))	{		
			_parseReturnValue = false;
		}
		else if(pName.equalsIgnoreCase("expmessage")) {
			_parsingExportMessage = false;
		}
		else if (pName.equalsIgnoreCase("keybinding"))	{
			// Outside a property the key goes into the instance's own list; inside one it goes
			// into _keyProperties for the referenced name.
			if (!_parsingProperty)	{
				_properties.add(new Property(_propertyName,_propertyValue,true));
			}
			else	{
				_keyProperties.add(new Property(_keyPropertyName,_propertyValue,true));
			}
			_parseValue = false;
		}
		else if (pName.equalsIgnoreCase("instancename"))	{
			// Inside VALUE.REFERENCE the name is wrapped as a Value and kept in
			// _referenceProperties. At top level it becomes _currentInstanceName, built from the
			// reference list when one was collected, and it is also added as an out-parameter
			// inside a reference PARAMVALUE. Inside a property it becomes that property's value,
			// and the key list is cleared for the next one.
			if(_isValueReference)
			{
				CIMInstanceName propinstname = new CIMInstanceName(_location, _propclassName, (Property[])_properties.toArray(new Property[_properties.size()]));					
				_propertyValue = new Value(propinstname);
				_referenceProperties.add(new Property(_propclassName, _propertyValue));				
			}
			else if (!_parsingProperty)	{
				if(_referenceProperties != null)
				{
					_currentInstanceName = new CIMInstanceName(_location, _className, (Property[])_referenceProperties.toArray(new Property[_referenceProperties.size()]));
					_referenceProperties.clear();
					_referenceProperties = null;
				}
				else
				{
					_currentInstanceName = new CIMInstanceName(_location, _className, (Property[])_properties.toArray(new Property[_properties.size()]));					
				}	
				if(_isOutputParam)
				{				
					_outParams.add(new Param(_paramName, _currentInstanceName));
				}
			}
			else	{
				CIMInstanceName inst = new CIMInstanceName(_location, _classNameInd, (Property[])_keyProperties.toArray(new Property[_keyProperties.size()]));					
				_propertyValue = new Value(inst);	
				_keyProperties.clear();
			}
		}
		else if (pName.equalsIgnoreCase("objectname"))	{
			if (!_parsingProperty)	{
				_currentInstanceName = new CIMInstanceName(_location, _className, (Property[])_properties.toArray(new Property[_properties.size()]));
			}
			else	{
				CIMInstanceName inst = new CIMInstanceName(_location, _classNameInd, (Property[])_keyProperties.toArray(new Property[_keyProperties.size()]));					
				_propertyValue = new Value(inst);						
				_keyProperties.clear();
			}
		}
		else if (pName.equalsIgnoreCase("CLASS"))	{
			// The class hierarchy string, which may be null, is returned as a result Value.
			_propertyValue = new Value(_classHierarchy);			
			_results.add(_propertyValue);
		}
		else if (pName.equalsIgnoreCase("HOST"))	{
			_parsingHost = false;							
		}
		else if (pName.equalsIgnoreCase("METHODRESPONSE"))	{
			_parsingMethodResponse = false;								
		}
		else if (pName.equalsIgnoreCase("IMETHODRESPONSE"))	{
			_parsingMethodResponse = false;								
		}
		else if ( pName.equalsIgnoreCase( "value.array" ))	{						
			// Arrays are filed only when _methodtype is 1. Simple items inside a PARAMVALUE become
			// one array Param. Inside a return value, a single item is wrapped as an array Value
			// while several items are added one by one: three items give three results, and none
			// gives nothing.
			if((_methodtype == 1) && _isAtomicValueArray)
			{
				if(_parseParamValue)
				{
					Value[] valueArray = (Value[])_arrayValues.toArray(new Value[_arrayValues.size()]);
					Param paramValue = new Param(_paramName, valueArray, "array");	
					_outParams.add(paramValue);
				}
				else
				{
					if( _parseReturnValue )
					{
						if(_arrayValues.size() == 1)
						{
							Value[] temp = (Value[])_arrayValues.toArray(new Value[_arrayValues.size()]);
							Value rvalue = new Value(temp,"array");
							_results.add(rvalue);
						}
						else
						{
							for(int i =0; i < _arrayValues.size(); i++)
							{
								_results.add(_arrayValues.get(i));
							}	
						}
					}	
				}													
			}
			else if((_methodtype == 1) && _isValueArray)
			{			
				if(_parseParamValue)
				{
					Value[] temp = (Value[])_tempOutParams.toArray(new Value[_tempOutParams.size()]);
				     Param output = new Param(_paramName, temp, "array");
				     _outParams.add(output);
				     _tempOutParams.clear();			     				
				}
				else if( _parseReturnValue )
				{
					if(_results.size() == 1)
					{
						Value[] temp = (Value[])_results.toArray(new Value[_results.size()]);
						Value rvalue = new Value(temp,"array");
						_results.remove(0);
						_results.add(rvalue);
					}
				}					
			}
			_isValueArray = false;
		}
		else if ((pName.equalsIgnoreCase("value.namedinstance")) ||
				 (pName.equalsIgnoreCase("value.objectwithpath")) ||
				 (pName.equalsIgnoreCase("value.namedobject")) ||
				 (pName.equalsIgnoreCase("instance")) )	{							
			// Property-array entries are merged into the instance's properties first. Inside an
			// export message the list is then replaced, so the next instance starts empty.
			if(_parsePropArray)
			{
				if(_parsingExportMessage)
				{
					if(_nestedInstanceLevel == 1)
					{						
						for(int count = 0; count < _propArrayList.size(); count++)
						{
							_exportMessageProperties.add(_propArrayList.get(count));
						}
					}
					else
					{
						for(int count = 0; count < _propArrayList.size(); count++)
						{
							_properties.add(_propArrayList.get(count));
						}
					}
					_propArrayList = null;
					_propArrayList = new ArrayList();					
				}
				else
				{
					for(int count = 0; count < _propArrayList.size(); count++)
					{
						_properties.add(_propArrayList.get(count));
					}
				}
				_parsePropArray = false;
			}
			if(!_parsingExportMessage)
			{						
				if(_newObject)	{
					INaviObject hob = null;
					INaviObject temp = null;
					// Only an instance path with at least one key can go into the object pool;
					// keyless or missing paths always give a standalone CIMObject.
					if(_currentInstanceName != null && 
						_currentInstanceName.getKeyProperties().length > 0)
					{
						if(_autoInsert)
							hob = ObjectPool.getInstance().addObject(_currentInstanceName, (Property[])_properties.toArray(new Property[_properties.size()]));
						else
							hob = new CIMObject(_currentInstanceName, (Property[])_properties.toArray(new Property[_properties.size()]));
					}
					else
						hob = new CIMObject(_currentInstanceName, (Property[])_properties.toArray(new Property[_properties.size()]));			
					// With _methodtype 1 the object is filed only under PARAMVALUE or RETURNVALUE
					// and is otherwise dropped; for any other method type every object becomes a
					// result.
					if(_methodtype == 1)
					{
						if(_parseParamValue)
						{
							Param p = null;
							// Inside a VALUE.ARRAY the object waits in _tempOutParams until the
							// array's end tag turns the list into one Param.
							if(_isValueArray)
								_tempOutParams.add(new Value(hob));
							else
							{
								p = new Param(_paramName, hob);
								_outParams.add(p);
							}
						}
						else if( _parseReturnValue )
						{
							Value valObj = new Value(hob);
							_results.add(valObj);
						}	
					}
					else
					{
						if(_currentInstanceName != null && 
							_currentInstanceName.getKeyProperties().length > 0)
						{
							if(_autoInsert)
							{
								
								temp = ObjectPool.getInstance().addObject(_currentInstanceName, (Property[])_properties.toArray(new Property[_properties.size()]));
								
							}							
							else
							{
								temp = new CIMObject(_currentInstanceName, (Property[])_properties.toArray(new Property[_properties.size()]));				
								
							}
						}
						else
						{
							temp = new CIMObject(_currentInstanceName, (Property[])_properties.toArray(new Property[_properties.size()]));												
						}						
						
						Value valObj = new Value(temp);
						_results.add(valObj);												
						temp = null;
						hob = null;
					}
					hob = null;					
				}
			}
			else
			{
				// Only INSTANCE tags change the depth. Reaching 0 closes the exported instance,
				// which becomes a result with a keyless instance name of the export class.
				if(pName.equalsIgnoreCase("instance"))
					_nestedInstanceLevel--;
				if(_nestedInstanceLevel == 0)
				{
					if(_exportMessageProperties != null)
					{
							CIMInstanceName instancename = new CIMInstanceName(_location, _exportMessageClassName, new Property[0]);					
							CIMObject cimObj = new CIMObject(instancename, (Property[])_exportMessageProperties.toArray(new Property[_exportMessageProperties.size()]));
							Value valObj = new Value(cimObj);							
							_results.add(valObj);							
							cimObj=null;
							valObj=null;
							_exportMessageProperties = null;
					}
				}
				else if(_newObject)
				{
					CIMObject cimObj = new CIMObject(_currentInstanceName, (Property[])_properties.toArray(new Property[_properties.size()]));
					Value valObj = new Value(cimObj);
					_exportMessageProperties.add(new Property(_exportMessagePropertyName, valObj));
					_propertyName = null;
					cimObj = null;
					valObj = null;
				}
			}
			_newObject = false;
		}
		else if(pName.equalsIgnoreCase("ERROR"))
		{
			// When the error carried an instance with properties, the last result is checked, and
			// if it is the error Value from handleCIMError it is replaced by one that also holds
			// that instance. Results must not be empty here.
			_parsingErrorMessage = false;
			if(_errorMessageClassName != null && _errorMessageClassName.length() > 0 &&
				_properties != null && _properties.size()>0)
			{
				Value value = (Value)_results.get(_results.size()-1);
				 if(value.getType().getName().equals("error"))
				{
				    int code = value.getErrorCode();
				    String message = value.toString();
				    CIMInstanceName instancename = new CIMInstanceName(_location, _errorMessageClassName, new Property[0]);					
				    CIMObject cimObj = new CIMObject(instancename, (Property[])_properties.toArray(new Property[_properties.size()]));
				    Value valObj = new Value(message, code, cimObj);
				    _results.remove(_results.size()-1);				
					_results.add(valObj);	
				}			
			}
		}
		// Balances the push in startElement.
		_context.pop();
	}

	/**
	 * SAX may deliver one text node in several calls, so the pieces are appended; text outside
	 * VALUE and HOST is ignored.
	 */
	public void characters(char [] ch, int offset, int len)	{
		if (_parseValue || _parsingHost)	{
			_bodyContent.append(ch, offset, len);
		}
	}
	/**
	 * The error goes into results only when it answers the method: under METHODRESPONSE, or when
	 * ERROR sits directly in IRETURNVALUE. Inside a property or value it just clears the pending
	 * property value. The second stack entry from the top is the parent, because ERROR was pushed
	 * first. A root ERROR gives index -1, and that exception is printed.
	 */
	private void handleCIMError( String errorDescr, int errorCode )	{		
		Value errorValueObject = new Value( errorDescr, errorCode );
		String keyWord = null;
		try {
			keyWord = (String)_context.elementAt(_context.size()-2);
			if(_parsingProperty || _parseValue)
			{
				_propertyValue = null;				
			}
			else
			{
				if(_parsingMethodResponse)
				{
					_results.add(errorValueObject);
				}
				else
				{
					if(keyWord.compareToIgnoreCase("IRETURNVALUE") == 0)
					{
						_results.add(errorValueObject);
					}						
				}
			}

		}
		catch (Exception e) {
				System.err.println(e);
		}		
	}
	
	/**
	 * Runs at every end tag. Inside HOST it rewrites _location, which every later instance name
	 * uses; in serial mode the host text is ignored and the serial connection is used instead. It
	 * then converts the gathered text by _typeName into a Param or a Value.
	 */
	private void processBody()	{
		boolean bSerial = false;
		try	{
			bSerial = JNfxRunEnvironment.isSerialMode();
		}
		catch( Exception e )	{
			StringBuffer errorString = new StringBuffer( " Check for connection type failed :" );
			errorString.append(e.getMessage());
			JNfxLog.WARNING( errorString.toString(),  "CIMXMLParser::processBody()");					
		}
		if (_parsingHost)	{
			if ( bSerial )	{
				JNfxNetworkBuilder builder = JNfxNetworkBuilder.getInstance();
				if ( builder != null )	{
					StringBuffer result = new StringBuffer( "http://" );
					result.append( builder.getSerialConnection() );
					_location = CIMAPI.convertURLtoString( 
					CIMAPI.convertStringToURL( result.toString(), false ) );
				}
			}
			else
			{
				StringBuffer result = new StringBuffer( "http://" );
				result.append( _bodyContent );				
				_location = CIMAPI.convertURLtoString( 
					CIMAPI.convertStringToURL( result.toString(), false ) );
			}
		}
		try			{
			// Only text of a VALUE or KEYBINDING that carries a type name is converted.
			if ((_parseValue) &&
					(_typeName != null) )			{							
				if(_isAtomicParamValue)
				{					
					try{
						if (_typeName.equalsIgnoreCase("string"))	{
							_paramValue = new Param(_paramName,_bodyContent.toString());
						}
						else if (_typeName.equalsIgnoreCase("datetime"))	{
							_paramValue = new Param(_paramName,_bodyContent.toString());
						}
						else if (_typeName.equalsIgnoreCase("uint32"))	{
							_paramValue = new Param(_paramName,Long.parseLong(_bodyContent.toString()));
						}
						else if (_typeName.equalsIgnoreCase("boolean"))	{
							_paramValue = new Param(_paramName,_bodyContent.toString().compareToIgnoreCase("true")==0);
						}
						else if (_typeName.equalsIgnoreCase("sint32"))	{
							_paramValue = new Param(_paramName,Integer.parseInt(_bodyContent.toString()));
						}
						else if (_typeName.equalsIgnoreCase("uint64"))	{
							// uint64 text is read as a BigInteger and narrowed with longValue,
							// which keeps the low 64 bits: 18446744073709551615 becomes -1.
							BigInteger bigInt = new BigInteger(_bodyContent.toString());
							_paramValue = new Param(_paramName,bigInt.longValue(),true);
						}
						else if (_typeName.equalsIgnoreCase("real64"))	{
							_paramValue = new Param(_paramName,Double.parseDouble(_bodyContent.toString()));
						}
						else if (_typeName.equalsIgnoreCase("uint16"))	{
							_paramValue = new Param(_paramName,Integer.parseInt(_bodyContent.toString()));
						}				
						else if (_typeName.equalsIgnoreCase("sint16"))	{
							_paramValue = new Param(_paramName,Integer.parseInt(_bodyContent.toString()));
						}				
						else if (_typeName.equalsIgnoreCase("uint8"))	{
							_paramValue = new Param(_paramName,Integer.parseInt(_bodyContent.toString()));
						}		
						else if (_typeName.equalsIgnoreCase("sint8"))	{
							_paramValue = new Param(_paramName,Integer.parseInt(_bodyContent.toString()));
						}				
						else if (_typeName.equalsIgnoreCase("void"))	{
							_paramValue = new Param(_paramName);
						}			
						else				{
							// An unrecognised type name keeps the text inside an Unknown type
							// message instead of failing.
							StringBuffer tstr = new StringBuffer();
							tstr.append("Unknown type: '");
							tstr.append(_bodyContent);
							tstr.append("'");
							_paramValue = new Param(_paramName,tstr.toString());
						}
					}
					catch(Exception e)	{
						// A conversion error, such as non-numeric text for uint32, stores an
						// Unable to parse message naming the text and type, and logs the
						// exception.
						StringBuffer tstr = new StringBuffer("Unable to parse '");
						tstr.append(_bodyContent);
						tstr.append("' of type ");
						tstr.append(_typeName);
						_paramValue = new Param(_paramName,tstr.toString());
						JNfxLog.ERROR(e.toString(),"CIMXMLParser");
					}
					///for ParamValue Array
					if(_isAtomicValueArray)
					{
						if(_arrayValues != null)
							_arrayValues.add(_paramValue);
					}
				}
				else
				{					
					// Property and return values use the same type table but build Value objects;
					// datetime text is passed with an extra true argument, while string text is
					// not.
					try{
						if (_typeName.equalsIgnoreCase("string"))	{
							_propertyValue = new Value(_bodyContent.toString());
						}
						else if (_typeName.equalsIgnoreCase("uint32"))	{
							_propertyValue = new Value(Long.parseLong(_bodyContent.toString()));
						}
						else if (_typeName.equalsIgnoreCase("boolean"))	{
							_propertyValue = new Value(_bodyContent.toString().equalsIgnoreCase("true"));
						}
						else if (_typeName.equalsIgnoreCase("sint32"))	{
							_propertyValue = new Value(Integer.parseInt(_bodyContent.toString()));
						}
						else if (_typeName.equalsIgnoreCase("uint64"))	{
							BigInteger bigInt = new BigInteger(_bodyContent.toString());
							_propertyValue = new Value(bigInt.longValue(),true);
						}
						else if (_typeName.equalsIgnoreCase("datetime"))	{
							_propertyValue = new Value(_bodyContent.toString(), true);
						}
						else if (_typeName.equalsIgnoreCase("real64"))	{
							_propertyValue = new Value(Double.parseDouble(_bodyContent.toString()));
						}
						else if (_typeName.equalsIgnoreCase("uint8"))	{
							_propertyValue = new Value(Integer.parseInt(_bodyContent.toString()));
						}				
						else if (_typeName.equalsIgnoreCase("sint8"))	{
							_propertyValue = new Value(Integer.parseInt(_bodyContent.toString()));
						}		
						else if (_typeName.equalsIgnoreCase("uint16"))	{
							_propertyValue = new Value(Integer.parseInt(_bodyContent.toString()));
						}				
						else if (_typeName.equalsIgnoreCase("sint16"))	{
							_propertyValue = new Value(Integer.parseInt(_bodyContent.toString()));
						}				
						else if (_typeName.equalsIgnoreCase("void"))	{
							_propertyValue = new Value();
						}			
						else				{
							StringBuffer tstr = new StringBuffer();
							tstr.append("Unknown type: '");
							tstr.append(_bodyContent);
							tstr.append("'");
							_propertyValue = new Value(tstr.toString());
						}
					}
					catch(Exception e)	{
						StringBuffer tstr = new StringBuffer("Unable to parse '");
						tstr.append(_bodyContent);
						tstr.append("' of type ");
						tstr.append(_typeName);				
						_propertyValue = new Value(tstr.toString());
						JNfxLog.ERROR(e.toString(),"CIMXMLParser");
					}	
					if(_isAtomicValueArray)
						if(_arrayValues != null)
							_arrayValues.add(_propertyValue);
				}
			}
		}
		catch(Exception e)			{
		}
		
	}

	/**
	 * Nothing is done at document end, because results are filed as each element closes.
	 */
	public void endDocument()	throws SAXException		{
		
	}
	
	/**
	 * The results and response lists supplied by the caller are left intact; only this
	 * parser's references to them are dropped.
	 */
	public void finalize()
	{
		// Drops the references this parser holds and closes its reader, if any; any failure is
		// ignored.
		try
		{
		_xmlReader = null;
		_bodyContent = null;
		if(null != _in)
		{
			_in.close(); _in=null;
		}
		if(null != _results)
		{
		
			_results = null;
		}
		
		
		_location = null;
		
		if(null != _properties)
		{
			_properties.clear(); _properties =null;
		}
		
		_currentInstanceName = null;
		_propertyName = null;
		_typeName = null;
		_propertyValue=null;
		_paramName = null;
		_paramValue = null;
		_className = null;
		_class_Name = null;
		_superClass = null;
		_classHierarchy = null;
		
		
		if(null != _outParams)
		{
			_outParams = null; 
		}
		
		if(null != _tempOutParams)
		{
			_tempOutParams.clear() ; _tempOutParams = null;
		}
		
		
		if(null != _arrayValues)
		{
			_arrayValues.clear() ; _arrayValues = null;
		}
		
		
		_cimPropertyArray = null;
		
		if(null != _propArrayList)
		{
			_propArrayList.clear() ;_propArrayList = null;
		}
		
		if(null != _context)
		{
			_context.clear() ;_context = null;
		}
		
		_keyPropertyName = null;
		_classNameInd = null;
		if(null != _keyProperties)
		{
			_keyProperties.clear() ;_keyProperties = null;
		}
		
		
		if(null != _exportMessageProperties)
		{
			_exportMessageProperties.clear(); _exportMessageProperties =null;
		}
		
		_exportMessageClassName = null;
		_exportMessagePropertyName = null;
		if(null != _response)
		{
			_response = null;
		}
		
		}	
		catch(Exception e)
		{
			
		}
	}


	/**
	 * Warnings are printed to the given stream, while errors and fatal errors stop the parse with
	 * a SAXException, which parse turns into a generic exception.
	 */
	private static class MyErrorHandler implements ErrorHandler	{
    	/** Error handler output goes here. */
		private PrintStream out;

    	/** Constructor */
		MyErrorHandler (PrintStream out)	{
			this.out = out;
		}
	
    	/** Returns a string of the location. */
		private String getParseExceptionInfo(SAXParseException spe){
		   	
    		// parse builds its InputSource from a string reader without a system id, so these
    		// messages usually read URI=null.
    		String systemId = spe.getSystemId();
    		if (systemId == null){
    			systemId = "null";
    		}
    		StringBuffer tstr = new StringBuffer("URI=");
    		tstr.append(systemId);
    		tstr.append(" Line=");
    		tstr.append(spe.getLineNumber());
    		tstr.append(": ");
    		tstr.append(spe.getMessage());
    		return tstr.toString();
    	}
    
    	// The following methods are standard SAX ErrorHandler methods.
    	public void warning(SAXParseException spe) throws SAXException{
			StringBuffer temp = new StringBuffer("XML Parser Warning: ");
			temp.append(getParseExceptionInfo(spe));
    		out.println(temp.toString());
    	}
        
    	public void error(SAXParseException spe) throws SAXException{
    		StringBuffer temp = new StringBuffer("XML Parser Error: ");
			temp.append(getParseExceptionInfo(spe));
			throw new SAXException(temp.toString());
    	}
        
    	public void fatalError(SAXParseException spe) throws SAXException{
    		StringBuffer temp = new StringBuffer("XML Parser Fatal Error: ");
			temp.append(getParseExceptionInfo(spe));
    		throw new SAXException(temp.toString());
    	}
	}
}
