/*
 * Turns a CIM-XML response into values, parameters and objects by acting as a SAX content handler.
 * The response comes from an XML string, or is read in full from a reader. startElement sets a
 * group of flags and names, processBody converts buffered text into a typed Value or Param at each
 * end tag, and endElement adds the results to lists owned by the caller. Parsers can be shared
 * through a static pool: getParserFromPool hands out a locked parser, setContext clears the
 * previous parse and loads new inputs, and parseAndRelease parses and then unlocks it.
 */
package com.emc.navisphere.commapi.cimapi;

import com.emc.navisphere.commapi.http.JNfxNetworkBuilder;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Stack;

import javax.swing.SwingUtilities;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class CIMXMLParser extends DefaultHandler  {
    private SAXParser saxParser = null; // Instance of SAXParser
    private XMLReader xmlReader = null; // Instance of XMLReader

    /**
     * One factory is shared by every instance, and each constructor turns validation off on it
     * again.
     */
    private static SAXParserFactory saxParserFactory 
	= SAXParserFactory.newInstance(); // Instance of SAXParserFactory (JVM)
                               // static so we only have one

    private StringBuffer text = null;
    /**
     * Read only when no xml string has been supplied; parse then reads it to the end and turns it
     * into that string.
     */
    private BufferedReader reader;
    /**
     * Caller-owned list that receives top-level results such as plain values, objects, error
     * values and class hierarchies.
     */
    private ArrayList values;
    private String url;
    /**
     * Properties of the instance or object name being built; a new list starts at each instance,
     * objectname and top-level instancename.
     */
    private ArrayList _properties;
    private CIMInstanceName instanceName;
    private String propertyName;
    private String propertyType;
    /**
     * Latest typed value from processBody, or an embedded instance name; it is used when a
     * property, value or keybinding element ends.
     */
    private Value currentValue;
    private boolean inParamValue;
    private boolean inReturnValue;
    private String paramName;
    private Param param;
    private String className;
    private boolean inValue;
    private boolean inInstance;
    /**
     * When 1, finished instances and arrays go into params or values depending on whether a
     * paramvalue or return value is open; any other value adds instances to values.
     */
    private int mode;
    /**
     * Set at document start and cleared by most container elements, so a value end adds to values
     * only before any such container has begun.
     */
    private boolean collectValues;
    /**
     * True from a paramvalue start until another container starts; while set, processBody builds a
     * Param instead of a Value.
     */
    private boolean paramMode;
    /**
     * Set by value.array; while set, processBody appends each converted element to arrayElements.
     */
    private boolean isValueArray;
    private boolean inArray;
    private boolean inHost;
    private boolean inMethodResponse;
    private String declaredClassName;
    private String superClassName;
    private String classHierarchy;
    private ParamArrayList params;
    /**
     * Instance values that appear inside a value.array within a paramvalue in mode 1, later
     * wrapped into one array Param.
     */
    private ArrayList nestedArrayValues;
    private ArrayList arrayElements;
    private NAVCIMPropertyArray propertyArray = null;
    private boolean inPropertyArray = false;
    private boolean inProperty = false;
    private ArrayList instances = null;
    /**
     * Local names of the open elements, pushed in startElement and popped in endElement; addError
     * reads the entry below the top as the parent element.
     */
    private Stack elementStack = new Stack();
    private String keyName;
    private String keyClassName;
    private ArrayList keyProperties;
    private boolean inExpMessage = false;
    /**
     * Nesting counters inside an expmessage; depth 1 marks the outermost instance or property,
     * whose class name and property name label the result.
     */
    private int expInstanceDepth = 0;
    private int propertyDepth = 0;
    private ArrayList expInstanceProps = null;
    private String expClassName;
    private String expPropertyName;
    /**
     * When true, instances with key properties are registered through ObjectPool.addObject instead
     * of being created directly; only the second constructor can set it, and setContext turns it
     * off.
     */
    private boolean usePool = true;
    private ArrayList _response;
    private String xml;
    private boolean inPropertyReference = false;
    private boolean inValueReference = false;
    /**
     * Class name and built names collected from an instancename inside a value.reference, used to
     * name the next top-level instance.
     */
    private String refClassName = null;
    private ArrayList refProperties = null;

    private static CIMXMLParser _instance = null;
    /**
     * Every parser created by getParserFromPool, kept in creation order; poolSize counts its
     * entries.
     */
    private static ArrayList pool = new ArrayList(10);
    /**
     * True while a caller owns this pooled parser.
     */
    private boolean locked = false;
    private static int poolSize = 0;

    private boolean serialConnection = false;
    private boolean rscConnection = false;
    private NaviSecurityInformation securityInfo = null;

    /**
     * Direct-use constructor: results go to the supplied lists, and usePool is off.
     */
    public CIMXMLParser(BufferedReader reader, ArrayList values, String url,
			int mode, ParamArrayList params,
			ArrayList response) {
	saxParserFactory.setValidating(false);
	this.reader = reader;
	this.values = values;
	this.url = url;
	this.mode = mode;
	this.params = params;
	inHost = false;
	keyProperties = new ArrayList(10);
	usePool = false;
	_response = response;
    }

    public CIMXMLParser(BufferedReader reader, ArrayList values, String url,
			int mode, ParamArrayList params, boolean usePool,
			ArrayList response) {
	saxParserFactory.setValidating(false);
	this.reader = reader;
	this.values = values;
	this.url = url;
	this.mode = mode;
	this.params = params;
	inHost = false;
	keyProperties = new ArrayList(10);
	this.usePool = usePool;
	_response = response;
    }

    /**
     * Used only by getParserFromPool; it has no response list or key list until setContext is
     * called, so setContext must come before parse.
     */
    private CIMXMLParser() {
	saxParserFactory.setValidating(false);
	inHost = false;
	usePool = false;
    }

    // Returns a free parser from the pool, creating one if none is free
    public static synchronized CIMXMLParser getParserFromPool() {
	CIMXMLParser parser = null;
	for(int i = 0; i < poolSize; ++i) {
	    parser = (CIMXMLParser) pool.get(i);
	    if(!(parser.isParserLock())){
		parser.setLocked(true);
		return(parser);
	    }
	}
	parser = new CIMXMLParser();
	parser.setLocked(true);
	pool.add(parser);
	poolSize++;
	return(parser);
    }

    // Internal use
    private void setLocked(boolean locked) {
	this.locked = locked;
    }

    // Tells you whether this parser instance is currently busy or not
    public boolean isParserLock() {
	return(locked);
    }

    // Allows release of lock once parsing is complete in order to make this
    // parser available to the pooling mechanism
    public void releaseLock() {
	locked = false;
    }

    /**
     * Resets every per-parse field so a reused parser carries nothing over from its last document,
     * then installs the new inputs. The reader is left untouched, so a pooled parser, which has no
     * reader, relies on xml being non-null. Exceptions are only logged.
     */
    public synchronized void setContext(String xml, 
					ArrayList values, 
					String url, 
					int mode, 
					ParamArrayList params,
					ArrayList response) {
	try {
	    arrayElements = null;
	    usePool = false;
	    text = null;
	    propertyArray = null;

	    declaredClassName = null;
	    classHierarchy = null;

	    className = null;
	    expClassName = null;
	    instanceName = null;
	    expPropertyName = null;
	    expInstanceProps = null;

	    keyName = null;
	    inArray = false;
	    inValueReference = false;
	    collectValues = true;
	    isValueArray = false;
	    paramMode = false;
	    keyClassName = null;
	    inInstance = false;
	    instances = null;
	    refClassName = null;
	    _properties = null;
	    propertyName = null;
	    propertyType = null;

	    currentValue = null;
	    refProperties = null;
	    this.values = null;
	    superClassName = null;
	    nestedArrayValues = null;

	    elementStack.clear();
	    inExpMessage = false;
	    expInstanceDepth = 0;
	    propertyDepth = 0;
	    inProperty = false;
	    inPropertyArray = false;
	    inPropertyReference = false;
	    inParamValue = false;
	    inReturnValue = false;
	    inValue = false;
	    inHost = false;
	    inMethodResponse = false;

	    this.xml = xml;
	    this.values = values;
	    this.url = url;
	    this.mode = mode;
	    this.params = params;
	    // A fresh key list replaces the old one, which earlier objects may still reference.
	    keyProperties = null;
	    keyProperties = new ArrayList(10);
	    _response = response;
	} catch (Exception e) {
	    JNfxLog.WARNING(e.getMessage(), "CIMXMLParser");
	}
    } // End: setContext

    // Parse method
    public int parse() throws Exception {
        InputSource _inputSource = null; // Instance of InputSource
	// Instantiate SAXParser & XMLReader
	if (saxParser == null) {
	    try {
		// Instantiate a SAX parser
		saxParser = saxParserFactory.newSAXParser();
		// Get the reader from the parser
		xmlReader = saxParser.getXMLReader();
		// Turn on namespace support
		xmlReader.setFeature(
		     "http://xml.org/sax/features/namespaces",true);
		// Do not resolve external entities in server responses
		try {
		    xmlReader.setFeature(
			 "http://xml.org/sax/features/external-general-entities", false);
		    xmlReader.setFeature(
			 "http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception fe) {
		    JNfxLog.DEBUG(fe.getMessage(), "CIMXMLParser.parse()");
		}
	    } catch (Exception e) {
		System.err.println(e);
		throw new Exception("SAX parser creation error");
	    }
	    // Set handlers
	    xmlReader.setContentHandler(this);
	    xmlReader.setErrorHandler(new XmlErrorHandler(System.err));
	}

	// Parse the document
	try {
	    securityInfo = NaviSecurityInformation.getInstance();
	    serialConnection = securityInfo.isConnectionAsSerial();
	    rscConnection = securityInfo.isConnectionAsRSC();

	    // The reader is consulted only when no string was given, and it is read one character at a
	    // time to the end.
	    if (xml == null && reader != null) {
		StringBuffer sb = new StringBuffer();
		int c;
		while ((c = reader.read()) != -1) {
		    sb.append((char) c);
		}
		xml = sb.toString();
	    }
	    // The raw text is recorded before parsing, so the caller has it even when parsing fails.
	    _response.add(xml);
	    // The debug view is updated later on the Swing event thread, not on the parsing thread.
	    if (CIMAPI.getInstance().getDebugOutput()) {
		SwingUtilities.
		    invokeLater(new DebugRunnable(url, xml, 1));
	    }
	    StringReader _xmlReader = new StringReader(xml);
	    _inputSource = new InputSource(_xmlReader);
	    xmlReader.parse(_inputSource);            
	} catch (SAXException se) {
	    JNfxLog.DEBUG(se.getMessage(), "CIMXMLParser.parse()");
	    throw new Exception("SAX parse error");
        } catch (IOException ioe) {
	    JNfxLog.DEBUG(ioe.getMessage(), "CIMXMLParser.parse()");
	    throw ioe;
        } catch (Exception e) {
	    JNfxLog.DEBUG(e.getMessage(), "CIMXMLParser.parse()");
	    throw e;
	}
	
	return(0);
    } // End: parse()

    /**
     * The finally block unlocks the parser whether parse succeeds or throws.
     */
    public int parseAndRelease() throws Exception { 
        int status = -1;
        try {
            status = parse();
        } catch (IOException _ioe) {
            throw _ioe;
        } catch (Exception _e) {
            throw (_e);
        } finally {
            releaseLock();
        }
        return(status);        
    } // End: parseAndRelease

    //===========================================================
    // SAX DocumentHandler methods
    //===========================================================
    
    // ---------------------------------------
    public void startDocument() throws SAXException {
	collectValues = true;
	// The text buffer is created here, and startElement and characters depend on it.
	text = new StringBuffer();
    } // End: startDocument
  
    // ---------------------------------------
    public void startElement(String namespaceURI,
			      String lname,
			      String qname,
			      Attributes attrs )
	throws SAXException {
	// Reset the element value buffer
	text.setLength(0);

	elementStack.push(lname);
	    
	if (lname.equalsIgnoreCase("property")) {
	    propertyName = attrs.getValue("NAME");
	    propertyType = attrs.getValue("TYPE");
	    inProperty = true;
	    currentValue = null;
	    collectValues = false;
	    paramMode = false;
	    inMethodResponse = false;

	    // Inside an expmessage, the outermost property supplies the name for the whole nested
	    // object, and inProperty is cleared so names inside it are handled as top-level names.
	    if (inExpMessage) {
		propertyDepth++;
		if (propertyDepth == 1) {
		    expPropertyName = propertyName;
		    inProperty = false;
		}
	    }

	} else if (lname.equalsIgnoreCase("value")) {
	    inValue = true;
	    inMethodResponse = false;            
	} else if (lname.equals("value.reference")) {
	    inValueReference = true;
	} else if (lname.equalsIgnoreCase("property.reference")) {
	    propertyName = attrs.getValue("NAME");
	    inProperty = true;
	    propertyType = attrs.getValue("TYPE");
	    inPropertyReference = true;
	    currentValue = null;
	    collectValues = false;
	    paramMode = false;
	    inMethodResponse = false;
	} else if (lname.equalsIgnoreCase("expmessage")) {
	    inExpMessage = true;
	} else if (lname.equalsIgnoreCase("property.array")) {
	    propertyName = attrs.getValue("NAME");
	    propertyType = attrs.getValue("TYPE");
	    inPropertyArray = true;
	    inMethodResponse = false;
	    // The property-array helper receives this parser, the XML reader, the current instance
	    // list and the element stack.
	    propertyArray = new NAVCIMPropertyArray(this,
						    xmlReader,
						    url, 
						    mode,
						    propertyName,
						    propertyType,
						    instances,
						    elementStack);
	    currentValue = null;
	    collectValues = false;
	    paramMode = false;
	    isValueArray = false;
	} else if (lname.equalsIgnoreCase("value.array")) {
	    // Each value.array starts empty element lists.
	    arrayElements = new ArrayList(10);
	    collectValues = false;
	    paramMode = false;
	    isValueArray = true;
	    inArray = true;
	    inMethodResponse = false;
	    nestedArrayValues = new ArrayList(10);
	} else if (lname.equalsIgnoreCase("paramvalue")) {
	    paramName = attrs.getValue("NAME");
	    propertyType = attrs.getValue("TYPE");
	    param = null;
	    inParamValue = true;
	    collectValues = false;
	    paramMode = true;
	    isValueArray = false;
	    inMethodResponse = false;
	} else if (lname.equalsIgnoreCase("returnvalue") ||
		   lname.equalsIgnoreCase("ireturnvalue")) {
	    param = null;
	    propertyType = attrs.getValue("TYPE");
	    inReturnValue = true;
	    paramMode = false;
	    isValueArray = false;
	    inMethodResponse = false;
	} else if (lname.equalsIgnoreCase("keybinding")) {
	    if (!inProperty) {
		propertyName = attrs.getValue("NAME");
	    } else {
		keyName = attrs.getValue("NAME");
	    }
	    propertyType = "string";
	    inValue = true;
	    collectValues = false;
	    paramMode = false;
	    isValueArray = false;
	    inMethodResponse = false;            
	} else if (lname.equalsIgnoreCase("objectname")) {
	    if (!inProperty) {
		_properties = new ArrayList(10);                
		instanceName = null;
		className = attrs.getValue("CLASSNAME");
	    } else {
		keyClassName = attrs.getValue("CLASSNAME");
	    }
	    propertyType = "string";
	    collectValues = false;
	    paramMode = false;
	    isValueArray = false;
	    inMethodResponse = false;            
        } else if (lname.equalsIgnoreCase("instancename")) {
	    if (!inProperty) {
		_properties = new ArrayList(10);                
		instanceName = null;
		// Under a value.reference, the class name goes to refClassName, and the reference list is
		// created once and then reused.
		if (inValueReference) {
		    if (refProperties == null) {
			refProperties = new ArrayList(10);
		    }
		    refClassName = attrs.getValue("CLASSNAME");
		} else {
		    className = attrs.getValue("CLASSNAME");
		}
	    } else {
		keyClassName = attrs.getValue("CLASSNAME");
	    }
	    propertyType = "string";
	    collectValues = false;
	    paramMode = false;
	    isValueArray = false;
	    inMethodResponse = false; 
	} else if (lname.equalsIgnoreCase("instance")) {
	    _properties = new ArrayList(10);
	    instances = new ArrayList(10);
	    inInstance = true;
	    collectValues = false;
	    paramMode = false;
	    isValueArray = false;
	    inMethodResponse = false;
	    if (inExpMessage) {
		expInstanceDepth++;
		// Only the outermost instance of an expmessage sets the result class and starts its
		// property list.
		if (expInstanceDepth == 1) {
		    expClassName = attrs.getValue("CLASSNAME");
		    expInstanceProps = new ArrayList(3);
		}
	    }
	} else if (lname.equalsIgnoreCase("value.namedinstance") ||
		   lname.equalsIgnoreCase("value.objectwithpath") ||
		   lname.equalsIgnoreCase("value.namedobject")) {
	    inInstance = true;
	    collectValues = false;
	    paramMode = false;
	    isValueArray = false;
	    inMethodResponse = false;
	} else if (lname.equalsIgnoreCase("CLASS")) {
	    declaredClassName = attrs.getValue("NAME");
	    superClassName = attrs.getValue("SuperClass");
	    classHierarchy = attrs.getValue("ClassHierarchy");
	    paramMode = false;
	    isValueArray = false;
	    inMethodResponse = false;
	    
	} else if (lname.equalsIgnoreCase("HOST")) {
	    inHost = true;
	} else if (lname.equalsIgnoreCase("METHODRESPONSE")) {
	    inMethodResponse = true;
	    paramMode = false;
	    isValueArray = false;
	} else if (lname.equalsIgnoreCase("IMETHODRESPONSE")) {
	    inMethodResponse = false;
	    paramMode = false;
	    isValueArray = false;
	} else if (lname.equalsIgnoreCase("ERROR")) {
	    paramMode = false;
	    isValueArray = false;
	    // The code attribute is read as CODE or Code. If both are missing, Integer.parseInt
	    // receives null and throws NumberFormatException, which ends the parse.
	    String codeStr = attrs.getValue("CODE");
	    if (codeStr == null) {
		codeStr = attrs.getValue("Code");
	    }
	    int errCode = Integer.parseInt(codeStr);
	    String errMsg =  attrs.getValue("DESCRIPTION");
	    if (errMsg == null) {
		errMsg = attrs.getValue("Description");
	    }

	    addError(errMsg, errCode);
	    JNfxLog.DEBUG("CIMOM Returned Error - "+errMsg, "CIMXMLParser");
        } 
    } // End: startElement

    // ---------------------------------------
    public void endElement(String namespaceURI,
			    String lname,
			    String qname)
	throws SAXException {

        // Runs before the element-specific handling, so a value's text is already converted when
        // the value, property or keybinding end below uses currentValue.
        processBody();
	if (lname.equalsIgnoreCase("property")) {
	    // Outside an expmessage, every property end adds to the current object's properties; a
	    // missing or empty name becomes "Invalid".
	    if (!inExpMessage) {
		if (propertyName == null || propertyName.equals("")) {
		    propertyName = "Invalid";
		}
		inProperty = false;
		_properties.add(new Property(propertyName, currentValue));
	    } else {
		propertyDepth--;
		if (propertyName == null  || propertyName.equals("")) {
		    propertyName = "Invalid";
		}
		inProperty = false;
		// When the outermost property closes, its value is stored under expPropertyName unless its
		// name is "invalid" in any letter case. Nested properties go to _properties instead.
		if (propertyDepth == 0) {
		    if (propertyName.compareToIgnoreCase("invalid") != 0) {
			expInstanceProps.add(new Property(expPropertyName, currentValue));
		    }
		} else {
		    _properties.add(new Property(propertyName, currentValue));
		}
		propertyName = null;
	    }
        } else if (lname.equalsIgnoreCase("value")) {
	    inValue = false;
	    // If we're collecting values (have encountered them directly
	    // beneath "methodresponse"), then store the currentValue
	    if (collectValues) {
		values.add(currentValue);   
	    }
	    // A value inside a paramvalue that produced no param still
	    // yields a param with an empty string
	    if (inParamValue && param == null) {
		param = new Param(paramName, "");
	    }
	} else if (lname.equalsIgnoreCase("value.reference")) {
	    inValueReference = false;
	} else if (lname.equalsIgnoreCase("property.reference")) {
	    if (propertyName == null || propertyName.equals("")) {
		propertyName = "Invalid";
	    }
	    inPropertyReference = false;
	    inProperty = false;
	    _properties.add(new Property(propertyName, currentValue));
        } else if (lname.equalsIgnoreCase("paramvalue")) {
	    // The Param is added only if paramMode is still set, that is when no container started
	    // inside. Instances and arrays inside a paramvalue add their own Param.
	    try {
		if (paramMode) {
		    params.add(param);
		}
		inParamValue = false;
		paramMode = false;
	    } catch (UnsupportedOperationException uoe) {
		System.err.println(uoe);
	    }
        } else if (lname.equalsIgnoreCase("returnvalue") ||
		   lname.equalsIgnoreCase("ireturnvalue")) {
	    inReturnValue = false;            
	} else if (lname.equalsIgnoreCase("expmessage")) {
	    inExpMessage = false;
	} else if (lname.equalsIgnoreCase("keybinding")) {
	    if (!inProperty) {
		_properties.add(new Property(propertyName, currentValue, true));   
	    } else {
		keyProperties.add(new Property(keyName, currentValue, true));
	    }
	    inValue = false;
	} else if (lname.equalsIgnoreCase("instancename")) {
	    // There are three cases: a reference name becomes a Value in refProperties, a top-level
	    // name becomes instanceName, and a name inside a property becomes currentValue built from
	    // keyProperties.
	    if (inValueReference) {                
		CIMInstanceName iName = new CIMInstanceName(url, 
					     refClassName,
					     (Property[])
					     (_properties.toArray(new Property[
						 _properties.size()])));
		currentValue = new Value(iName);
		refProperties.add(new Property(refClassName, currentValue));
	    } else if (!inProperty) {
		// The reference list is dropped after use, so later names are built from _properties
		// until another reference is read.
		if (refProperties != null) {
		    instanceName = new CIMInstanceName(url, className,
						       (Property[])
						       (refProperties.toArray(
							   new Property[
							       refProperties.size()])));
		    refProperties.clear();
		    refProperties = null;
		} else {
		    instanceName = new CIMInstanceName(url, className,
						       (Property[])
						       (_properties.toArray(
							   new Property[
							       _properties.size()])));
		}
	    } else {
		// The embedded name is built from the key list, so any keys read before the property
		// started are not included.
		CIMInstanceName iName = new CIMInstanceName(url, keyClassName,
							    (Property[])
							    (keyProperties.toArray
							     (new Property[
								 keyProperties.size()])));
		currentValue = new Value(iName);
		// Keys are cleared after each embedded name is built.
		keyProperties.clear();
	    }
	} else if (lname.equalsIgnoreCase("objectname")) {
	    if (!inProperty) {
		instanceName = new CIMInstanceName(url, className,
						   (Property[])
						   (_properties.toArray(
						       new Property[
							   _properties.size()])));
	    } else {
		CIMInstanceName iName = new CIMInstanceName(url, keyClassName,
							    (Property[])
							    (keyProperties.toArray
							     (new Property[
								 keyProperties.size()])));
		currentValue = new Value(iName);
		keyProperties.clear();
	    }
	} else if (lname.equalsIgnoreCase("CLASS")) {
	    // Only the ClassHierarchy attribute is emitted as a value.
	    currentValue = new Value(classHierarchy);
	    values.add(currentValue);
	} else if (lname.equalsIgnoreCase("HOST")) {
	    inHost = false;   
        } else if (lname.equalsIgnoreCase("METHODRESPONSE")) {
	    inMethodResponse = false;            
        } else if (lname.equalsIgnoreCase("IMETHODRESPONSE")) {
	    inMethodResponse = false;            
        } else if (lname.equalsIgnoreCase("value.array")) {
	    // In mode 1, an array whose scalar elements were collected is emitted here. Inside a
	    // paramvalue it becomes one array Param. In a return value, one element is wrapped in an
	    // array Value, while three elements are added as three separate values.
	    if (mode == 1 && isValueArray) {
		if (inParamValue) {
		    Value[] values = (Value[])(arrayElements.toArray(
				       new Value[arrayElements.size()]));
		    Param uParam = new Param(paramName, values, 
					     "array");
		    params.add(uParam);
		} else if (inReturnValue) {
		    if (arrayElements.size() == 1) {
			Value[] values = (Value[])(arrayElements.toArray(
					   new Value[arrayElements.size()]));
			Value value = new Value(values, "array");
			this.values.add(value);
		    } else {
			for (int i = 0; i < arrayElements.size(); ++i) {
			    this.values.add(arrayElements.get(i));
			}
		    }
		}
	    } else if (mode == 1 && inArray) {
		if (inParamValue) {
		    Value[] values = (Value[])(nestedArrayValues.toArray(
				       new Value[nestedArrayValues.size()]));
		    Param uParam = new Param(paramName, values, 
					     "array");
		    params.add(uParam);
		    nestedArrayValues.clear();
		} else if (inReturnValue) {
		    if (values.size() == 1) {
			Value[] values = (Value[])(this.values.toArray(
					   new Value[this.values.size()]));
			Value value = new Value(values, "array");
			this.values.remove(0);
			this.values.add(value);
		    }
		}
	    }
	    inArray = false;
        } else if (lname.equalsIgnoreCase("value.namedinstance") ||
		   lname.equalsIgnoreCase("value.objectwithpath") ||
		   lname.equalsIgnoreCase("value.namedobject") ||
		   lname.equalsIgnoreCase("instance")) {
	    // When a property array was open, the collected instances are merged into the expmessage
	    // result at depth 1, or otherwise into the current object's properties.
	    if (inPropertyArray) {
		if (inExpMessage) {
		    if (expInstanceDepth == 1) {
			for (int i = 0; i < instances.size(); i++) {
			    expInstanceProps.add(instances.get(i));
			}
		    } else {
			for (int i = 0; i < instances.size(); i++) {
			    _properties.add(instances.get(i));
			}
		    }
		    instances = null;
		    instances = new ArrayList();
		} else {
		    for (int i = 0; i < instances.size(); i++) {
			_properties.add(instances.get(i));
		    }
		}
		inPropertyArray = false;
	    }

	    if (!inExpMessage) {
		if (inInstance) {
		    
                    INaviObject r = null;
		    // A name with at least one key property may be shared through ObjectPool; a null or
		    // keyless name always gives a new CIMObject.
		    if (instanceName != null && 
			instanceName.getKeyProperties().length > 0) {
			if (usePool) {
			    r = ObjectPool.getInstance().
				addObject(instanceName, 
					  (Property[])
					  (_properties.toArray(
					      new Property[
						  _properties.size()])));
			} else {
			    r = new CIMObject(instanceName, (Property[])
					      (_properties.toArray(new Property[
						  _properties.size()])));
			}
		    } else {
			r = new CIMObject(instanceName, (Property[])
					  (_properties.toArray(new Property[
					      _properties.size()])));
		    }

		    // In mode 1, an instance inside a paramvalue becomes an array element or its own
		    // Param. An instance in a return value is added to values. In other modes it is added
		    // to values.
		    if (mode == 1) {
			if (inParamValue) {
			    if (inArray) {
				Value value = new Value(r);
				nestedArrayValues.add(value);                        
			    } else {
				Param uParam = new Param(paramName, r);
				params.add(uParam);
			    }
			} else if (inReturnValue) {
			    Value value = new Value(r);
			    values.add(value);
			}
		    } else {
                        INaviObject ckey = null;
			if (instanceName != null && 
			    instanceName.getKeyProperties().length > 0) {
			    if (usePool) {
				ckey = ObjectPool.getInstance().
				    addObject(instanceName, 
					      (Property[])
					      (_properties.toArray(new Property[
						  _properties.size()])));
			    } else {
				ckey = new CIMObject(instanceName, (Property[])
						     (_properties.toArray(
							 new Property[
							     _properties.size()])));
			    }
			} else {
			    ckey = new CIMObject(instanceName, (Property[])
						     (_properties.toArray(new Property[
							 _properties.size()])));
			}

			Value value = new Value(ckey);
			values.add(value);
		    }                    
		}

	    } else {

		// Only an instance end lowers the depth; the value.* wrappers share this branch without
		// changing it.
		if (lname.equalsIgnoreCase("instance")) {
		    expInstanceDepth--;
		}

		// When the outermost instance closes, one object named by expClassName with no keys,
		// holding all gathered properties, is added to values.
		if (expInstanceDepth == 0) {
		    if (expInstanceProps != null) {
			CIMInstanceName iName = 
			    new CIMInstanceName(url, expClassName, new Property[0]);
			CIMObject r = new CIMObject(iName, (Property[])
						    (expInstanceProps.toArray(
							new Property[
							    expInstanceProps.size()])));
			Value value = new Value(r);
			values.add(value);
			
			expInstanceProps = null;
		    }
		} else if (inInstance) {
		    CIMObject r = new CIMObject(instanceName, (Property[])
						(_properties.toArray(new Property[
						    _properties.size()])));
		    Value value = new Value(r);
		    expInstanceProps.add(new Property(expPropertyName, value));
		    
		    propertyName = null;
		}

	    }
	    inInstance = false;
        }

	// Pops the name pushed by the matching startElement, keeping the stack balanced for addError.
	elementStack.pop();
    } // End: endElement(String)

    public void characters(char[] ch, 
			   int start, 
			   int length) {
	    // SAX may deliver one text node in several pieces, so pieces are appended, and only while
	    // inside a value or host.
	    if (inValue || inHost) { 
		text.append(ch, start, length);
	    }
	}

    // ---------------------------------------
    public void endDocument() throws SAXException {
    } // End: endDocument

    //===========================================================
    // Helper methods
    //===========================================================

    // ---------------------------------------
    // Adds a CIMOM error as a value unless it belongs to a property or value
    private void addError(String errMsg, int errCode) {

	Value value = new Value(errMsg, errCode);

	try {
	    String parent = (String) 
		elementStack.elementAt(elementStack.size() -2);

	    if (inProperty || inValue) {
		currentValue = null;
	    } else if (inMethodResponse) {
		values.add(value);
	    } else if (parent.compareToIgnoreCase("IRETURNVALUE") == 0) {
		values.add(value);
	    }
	} catch (Exception e) {
	    System.err.println(e);
	}
    }

    /**
     * Does two jobs at every end tag: rewriting url from a HOST element, and converting buffered
     * value text into a typed Param or Value.
     */
    private void processBody() {

	boolean serial = false;
	boolean rsc = false;

        // If the check fails, both flags stay false, and the host text itself becomes the URL.
        try {
	    NaviSecurityInformation securityInfo 
		= NaviSecurityInformation.getInstance();
	    serial = securityInfo.isConnectionAsSerial();
	    rsc = securityInfo.isConnectionAsRSC();
        } catch (Exception e) {
	    StringBuffer sb =  new StringBuffer(" Check for connection type failed :");
	    sb.append(e.getMessage());
	    JNfxLog.WARNING(sb.toString(), "CIMXMLParser::processBody()");
	}

	if(inHost) {
	    if(serial) {
		JNfxNetworkBuilder builder 
		    = JNfxNetworkBuilder.getInstance();
		if(builder != null) {
		    StringBuffer sb = new StringBuffer("http://");
		    sb.append(builder.getSerialConnection());
		    url = CIMAPI.convertURLtoString(CIMAPI.
			convertStringToURL(sb.toString(), false));
		}
	    }
	    else if(rsc) {
		JNfxRunEnvironment.getInstance();
		url = CIMAPI.convertURLtoString(
		    JNfxRunEnvironment.getRscURLPath());
	    }
	    else {
		StringBuffer sb = new StringBuffer("http://");
		sb.append(text);
		url = CIMAPI.convertURLtoString(CIMAPI.
		    convertStringToURL(sb.toString(), false));
	    }   
	} 
        
	try {
	    // Conversion needs an open value and a known type; the type comes from the nearest
	    // property, paramvalue, return value or key element.
	    if (inValue && this.propertyType != null) {
		if(paramMode) {
		    try {
			if (propertyType.equalsIgnoreCase("string")) {
			    param = new Param(paramName, text.toString());
			} else if (propertyType.equalsIgnoreCase("uint32")) {
			    param = new Param(paramName, 
					      Long.parseLong(text.toString()));
			} else if (propertyType.equalsIgnoreCase("boolean")) {
			    param = new Param(paramName, 
					      ((text.toString()).
					       compareToIgnoreCase("true") == 0));
			} else if (propertyType.equalsIgnoreCase("sint32")) {
			    param = new Param(paramName, 
					      Integer.parseInt(text.toString()));
			} else if (propertyType.equalsIgnoreCase("uint64")) {
			    param = new Param(paramName, 
					      Long.parseLong(text.toString()),
					      true);
			} else if (propertyType.equalsIgnoreCase("real64")) {
			    param = new Param(paramName, 
					      Double.parseDouble(text.toString()));
			} else if (propertyType.equalsIgnoreCase("uint16")) {
			    // Unsigned text is read through a wider type and narrowed, so uint16 40000 and
			    // uint8 200 keep their bit pattern.
			    param = new Param(paramName, 
					      (short) Integer.parseInt(text.toString()));
			} else if (propertyType.equalsIgnoreCase("uint8")) {
			    param = new Param(paramName, 
					      (byte) Integer.parseInt(text.toString()));
			} else if (propertyType.equalsIgnoreCase("void")) {
			    param = new Param(paramName);
			} else {
			    StringBuffer value = 
				new StringBuffer("Unknown type: '");
			    value.append(text);
			    value.append("'");
			    param = new Param(paramName, value.toString());
			}
		    } catch (Exception e) {
			StringBuffer value = 
			    new StringBuffer("Unable to parse '");
			value.append(text);
			value.append("' of type ");
			value.append(propertyType);
			param = new Param(paramName, value.toString());
			JNfxLog.ERROR(e.toString(), "CIMXMLParser");
		    }

		    if(isValueArray && arrayElements != null) {
			arrayElements.add(param);
		    }
		} else {
		    try {
			if (propertyType.equalsIgnoreCase("string")) {
			    currentValue = new Value(text.toString());
			} else if (propertyType.equalsIgnoreCase("uint16")) {
			    currentValue = new Value(Long.parseLong(text.toString()));
			} else if (propertyType.equalsIgnoreCase("uint32")) {
			    currentValue = new Value(Long.parseLong(text.toString()));
			} else if (propertyType.equalsIgnoreCase("boolean")) {
			    currentValue = new Value(text.toString().
					     equalsIgnoreCase("true"));
			} else if (propertyType.equalsIgnoreCase("sint32")) {
			    currentValue = new Value(Integer.parseInt(text.toString()));
			} else if (propertyType.equalsIgnoreCase("uint64")) {
			    currentValue = new Value(Long.parseLong(text.toString()),
						     true);
			} else if (propertyType.equalsIgnoreCase("real64")) {
			    currentValue = new Value(Double.parseDouble(text.toString()));
			} else if (propertyType.equalsIgnoreCase("void")) {
			    currentValue = new Value();
			} else {
			    StringBuffer value = 
				new StringBuffer("Unknown type: '");
			    value.append(text);
			    value.append("'");;
			    currentValue = new Value(value.toString());
			}
		    } catch (Exception e) {
			StringBuffer value = 
			    new StringBuffer("Unable to parse '");
			value.append(text);
			value.append("' of type ");
			value.append(propertyType);
			currentValue = new Value(value.toString());
			JNfxLog.ERROR(e.toString(), "CIMXMLParser");
		    }

		    if(isValueArray && arrayElements != null) {
			arrayElements.add(currentValue);
		    }
		}
	    }
    	} catch (Exception e) {
	    return;
	}
    }

    // ---------------------------------------
    // Overide finalize method
    public void finalize() {
	try {
	    xmlReader = null;
	    text = null;
	    
	    if(null != reader) {
		reader.close();
		reader = null;
	    }
	    
	    if(null != values) {
		values = null;
	    }
	    url = null;
	    if(null != _properties) {
		_properties.clear();
		_properties = null;
	    }
	    instanceName = null;
	    propertyName = null;
	    propertyType = null;
	    currentValue = null;
	    paramName = null;
	    param = null;
	    className = null;
	    declaredClassName = null;
	    superClassName = null;
	    classHierarchy = null;
	    if(null != params) {
		params = null;
	    }
	    
	    if(null != nestedArrayValues) {
		nestedArrayValues.clear();
		nestedArrayValues = null;
	    }
	    
	    if(null != arrayElements) {
		arrayElements.clear();
		arrayElements = null;
	    }
	    
	    propertyArray = null;
	    
	    if(null != instances) {
		instances.clear();
		instances = null;
	    }
	    
	    if(null != elementStack) {
		elementStack.clear();
		elementStack = null;
	    }
	    
	    keyName = null;
	    keyClassName = null;
	    
	    if(null != keyProperties) {
		keyProperties.clear();
		keyProperties = null;
	    }
	    if(null != expInstanceProps) {
		expInstanceProps.clear();
		expInstanceProps = null;
	    }

	    expClassName = null;
	    expPropertyName = null;
	    
	    
	    if(null != _response) {
		_response = null;
	    }
	} catch (Exception _e) {
	}
    } // End: finalize()    
} // End: class CIMXMLParser
