/*
 * Parses one CIM-XML PROPERTY.ARRAY as a SAX handler and builds a single Property whose value is
 * an array of Values. While it runs, it replaces the parent parser as the reader's content
 * handler. Text is buffered only while a VALUE or KEYBINDING is open, and each end tag converts it
 * with processBody according to the current CIM type. The converted values are collected either as
 * a plain value array or into CIMInstanceName and CIMObject results. Every start tag pushes onto
 * the element stack shared with the parent, and every end tag pops. Closing PROPERTY.ARRAY appends
 * the Property to the caller's list and gives the reader back to the parent.
 */
package com.emc.navisphere.commapi.cimapi;

import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.commapi.util.Value;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that parses a PROPERTY.ARRAY and hands control back to the
 * parent parser when the array ends.
 */
public class NAVCIMPropertyArray extends DefaultHandler
{

    /**
     * Shared with the parent parser; the constructor takes it over and endElement hands it back.
     */
    private XMLReader _xmlReader = null;
    private CIMXMLParser _parent = null;
    /**
     * The finished array Value, built once when PROPERTY.ARRAY closes.
     */
    private INaviValue _propArrayValue = null;
    /**
     * Holds character data since the most recent start tag, because startElement clears it.
     */
    private StringBuffer _bodyContent = null;
    /**
     * Collects Values or CIMObjects in document order; each becomes one element of the final
     * array.
     */
    private ArrayList _results;

    // data members saved from the constructor
    private String _typeName;
    /**
     * Server location stamped into every CIMInstanceName built from an INSTANCENAME or OBJECTNAME.
     */
    private String _location;
    /**
     * Chooses at object end whether a result is stored wrapped in a Value (1) or as a bare
     * CIMObject.
     */
    private int _methodtype;

    //InstanceName Properties
    private String _className;
    /**
     * Remains null for an INSTANCE that has no preceding INSTANCENAME or OBJECTNAME in the array.
     */
    private CIMInstanceName _currentInstanceName;

    // Instance Properties
    private ArrayList _properties;

    // Property Array Properties
    private String _propertyName; // paramName or PropertyName
    /**
     * Last converted value, read when a PROPERTY or KEYBINDING closes.
     */
    private Value _propertyValue;
    private String _propArrayName; // paramName or PropertyName
    /**
     * The caller's outputParms list, not a copy, so the caller sees the property added at the end.
     */
    private ArrayList _propArrayList;

    // Output Parameters
    private boolean _parseValue;
    private boolean _newObject; // set when a NamedObject, VALUE.OBJECTWITHPATH or INSTANCE is started

    private boolean _isAtomicValueArray; // (DiskId["0","1","2"])
    private boolean _isValueArray;  // processing valueArray
    ArrayList _arrayValues;  //Container to hold multi_occurrence Array values

    /**
     * Element name stack owned by the parent and shared with it across the handler swap.
     */
    private Stack _context;

    public NAVCIMPropertyArray (CIMXMLParser parent,
				       XMLReader xmlReader,
				       String serverLocation,
				       int methodType,
				       String propertyName,
				       String firstpropertType,
				       ArrayList outputParms,
				       Stack localContext)
    {
	super ();
	_parent = parent;
	_xmlReader = xmlReader;
	// From here until PROPERTY.ARRAY closes, SAX events for this reader reach this object instead
	// of the parent.
	_xmlReader.setContentHandler (this);
	_xmlReader.setErrorHandler (new MyErrorHandler (System.err));

	_results = new ArrayList ();
	_propArrayList = outputParms;

	// save creation parameters
	_location = serverLocation;
	_methodtype = methodType;
	// Starting type used for bare VALUEs until a PROPERTY, KEYBINDING or instance name element
	// replaces it.
	_typeName = firstpropertType;
	_propArrayName = propertyName;

	// reset body buffer
	_bodyContent = new StringBuffer ();

	// use the current parsing context
	this._context = localContext;

    }

    @Override
    public void startElement (String nameSpace, String localName,
				     String qname, Attributes attrs)
	throws SAXException
    {
        //reset body buffer
        _bodyContent.setLength (0);

        // Each push is matched by the unconditional pop at the end of endElement.
        _context.push (localName);

        if (localName.equalsIgnoreCase ("property")) {
            _propertyName = attrs.getValue ("NAME");
            _typeName = attrs.getValue ("TYPE");
            // A PROPERTY without a VALUE therefore ends up with a null value rather than the
            // previous property's value.
            _propertyValue = null;
        } else if (localName.equalsIgnoreCase ("value.array")) {
            // A fresh list per VALUE.ARRAY, so values from an earlier array are not copied twice
            // into _results.
            _arrayValues = new ArrayList ();
            _isAtomicValueArray = true;
            _isValueArray = true;    //Flag that you are currently processing an Array
        } else if (localName.equalsIgnoreCase ("value")) {
            _parseValue = true;
        } else if (localName.equalsIgnoreCase ("keybinding")) { // CIMName
            _propertyName = attrs.getValue ("NAME");
            _typeName = "string";
            // Key values are always converted as strings, whatever the NAME is.
            _parseValue = true;
            _isAtomicValueArray = false;
        } else if (localName.equalsIgnoreCase ("instancename")
			|| localName.equalsIgnoreCase("objectname")) {
            _currentInstanceName = null;
            _className = attrs.getValue ("CLASSNAME");
            _typeName = "string";
            // Starts a new list, so key bindings from an earlier instance name do not carry over.
            _properties = new ArrayList ();
            _isAtomicValueArray = false;
        } else if (localName.equalsIgnoreCase ("instance")) { //  start of instance properties
            // Clears the key bindings so that the INSTANCE's properties form a separate list from
            // its name.
            _properties = new ArrayList ();
            _newObject = true;
            _isAtomicValueArray = false;
        } else if (localName.equalsIgnoreCase ("value.namedinstance")
		       || localName.equalsIgnoreCase ("value.objectwithpath")
		       || localName.equalsIgnoreCase ("value.namedobject")) { // start of namedInstance Object
            _newObject = true;
            _isAtomicValueArray = false;
        }
    }

    @Override
    public void endElement (String nameSpace, String localName, String qname)
	throws SAXException
    {

        // Conversion happens before the element-specific step, so the Property added for this end
        // tag sees the value just parsed.
        processBody ();

        if (localName.equalsIgnoreCase ("property")) {// Property value
            _properties.add (new Property (_propertyName, _propertyValue));
        }
        else if (localName.equalsIgnoreCase ("property.array"))
        { // End of Property.Array
            // Atomic values are already Values; CIMObjects stored when _methodtype is not 1 are
            // wrapped here so every element has the same type.
            Value[] array = new Value[_results.size ()];
            for (int i = 0; i < array.length; i++) {
                Object item = _results.get (i);
                array[i] = (item instanceof Value) ? (Value) item : new Value ((CIMObject) item);
            }
            // this is a value array Value(Value array[]);
            _propArrayValue = new Value (array, "array");
            // Publishes the result to the parent by adding it to the shared list.
            _propArrayList.add (new Property (_propArrayName, _propArrayValue));
            // Get back to old XMLHandler
            _xmlReader.setContentHandler (_parent);
        } else if (localName.equalsIgnoreCase ("value")) { // value Property
            _parseValue = false;
        } else if (localName.equalsIgnoreCase ("keybinding")) { // KeyProperties
            // The third argument marks the property as a key binding, unlike the plain property
            // added on a PROPERTY end.
            _properties.add (new Property (_propertyName, _propertyValue, true));
            _parseValue = false;
        } else if (localName.equalsIgnoreCase ("instancename")
			|| localName.equalsIgnoreCase ("objectname")) { // end of instanceName, new instance property will follow
            // Key bindings collected since the INSTANCENAME start become the name's properties and
            // are attached to the next object built.
            _currentInstanceName = new CIMInstanceName (_location, _className,
								(Property[]) _properties.toArray (
														new Property[_properties.size ()]));
        } else if (localName.equalsIgnoreCase ("value.array")) { // value.array
            // Only arrays that held plain values are copied; arrays holding instances add their
            // results at each object's end instead.
            if (_isAtomicValueArray) {
                for (int i = 0; i < _arrayValues.size (); i++) {
                    _results.add (_arrayValues.get (i));
                }
            }
            _isValueArray = false;
        }
        // Object Events
        else if (localName.equalsIgnoreCase ("value.namedinstance")
		 || localName.equalsIgnoreCase ("value.objectwithpath")
		 || localName.equalsIgnoreCase ("value.namedobject")
		 || localName.equalsIgnoreCase ("instance")) { // add result of namedInstance
            // The flag lets only the first closing object tag add a result. A VALUE.NAMEDINSTANCE
            // wrapping an INSTANCE is added when INSTANCE closes, and the outer end tag adds
            // nothing.
            if (_newObject) {
                CIMObject object = new CIMObject (_currentInstanceName,
					      (Property[]) _properties.toArray (new Property[_properties.size ()]));
                // Type 1 stores each object already wrapped in a Value.
                if (_methodtype == 1) {
                    // need to make object a value
                    Value valueOfObject = new Value (object);
                    _results.add (valueOfObject);
                } else {
                    CIMObject object2 = new CIMObject (_currentInstanceName,
						   (Property[]) _properties.toArray (new Property[_properties.size ()]));
                    _results.add (object2);
                }
                _newObject = false;
            }
        }

        _context.pop ();
    }

    @Override
    public void characters (char[] buffer, int start, int length)
    {
        // Text outside VALUE and KEYBINDING, such as whitespace between tags, is dropped.
        if (_parseValue) { // ready to parse
            _bodyContent.append (buffer, start, length);
        }
    }

    private void processBody ()
    {
        String body = new String (_bodyContent.toString ());

        // This runs on every end tag, and the buffer is cleared only by start tags. After a
        // KEYVALUE inside a KEYBINDING, the KEYBINDING end converts the same text a second time,
        // and the later result replaces the earlier one.
        if (_parseValue && _typeName != null) { // build a propertyValue
            if (_typeName.equalsIgnoreCase ("string")) { // String and CIMName
                _propertyValue = new Value(body);
            } else if (_typeName.equalsIgnoreCase ("uint32")) { //Long
                // The numeric cases use the standard Java parsers, so empty or non-numeric text
                // throws NumberFormatException out of endElement.
                _propertyValue = new Value(Long.parseLong (body));
            } else if (_typeName.equalsIgnoreCase ("sint32")) { //Integer
                _propertyValue = new Value(Integer.parseInt (body));
            } else if (_typeName.equalsIgnoreCase ("boolean")) { //Boolean
                _propertyValue = new Value(body.equalsIgnoreCase ("true"));
            } else if (_typeName.equalsIgnoreCase ("uint64")) { //Unsigned long
                // Text can exceed Long.MAX_VALUE, so it is parsed as a BigInteger and cut to its
                // low 64 bits. For example, 18446744073709551615 becomes -1L, which is passed with
                // the flag true.
                BigInteger uLong = new BigInteger (body); // need to cast to long and set bit
                _propertyValue = new Value(uLong.longValue (), true);
            } else if (_typeName.equalsIgnoreCase ("real64")) {
                // Double
                _propertyValue = new Value(Double.parseDouble (body));
            } else if (_typeName.equalsIgnoreCase ("uint16")) {
                // Integer
                _propertyValue = new Value(Integer.parseInt (body));
                // Integer
            } else if (_typeName.equalsIgnoreCase ("sint16")) {
                _propertyValue = new Value(Integer.parseInt (body));
            } else if (_typeName.equalsIgnoreCase ("uint8")) {
                _propertyValue = new Value(Integer.parseInt (body));
            } else if (_typeName.equalsIgnoreCase ("sint8")) {
                _propertyValue = new Value(Integer.parseInt (body));
            } else if (_typeName.equalsIgnoreCase ("void")) {
                _propertyValue = new Value();
            } else {
                // For an unrecognised type, the value becomes a string that wraps the raw text
                // rather than failing.
                StringBuffer sb = new StringBuffer ();
                sb.append ("Unknown type: '");
                sb.append (body);
                sb.append ("'");
                _propertyValue = new Value(sb.toString ());
            }
            // Inside a value array, each converted value is also queued, to be copied into
            // _results when VALUE.ARRAY closes.
            if (_isAtomicValueArray && _arrayValues != null) { // Add to valueArray
                _arrayValues.add (_propertyValue);
            }
        }
    }

    @Override
    public void endDocument () throws SAXException
    {
    }

    public ArrayList getParameterArray ()
    {
        // This is the same list passed to the constructor as outputParms.
        return _propArrayList;
    }

    // inner class to handle errors
    private static class MyErrorHandler implements ErrorHandler {
        private PrintStream out;

        MyErrorHandler (PrintStream out) {
            this.out = out;
        }

        /** Returns a string describing parse exception details. */
        private String getParseExceptionInfo (SAXParseException spe) {
            // A missing system id is printed as the text "null".
            String systemId = spe.getSystemId ();
            if (systemId == null) {
                systemId = "null";
            }

            StringBuffer sb = new StringBuffer ();
            sb.append ("URI=");
            sb.append (systemId);
            sb.append (" Line=");
            sb.append (spe.getLineNumber ());
            sb.append (": ");
            sb.append (spe.getMessage ());
            return sb.toString ();

        } // getParseExceptionInfo(SAXParseException):String

        // ErrorHandler methods

        public void warning (SAXParseException spe) throws SAXException
        {
            // Warnings are only printed, and parsing continues.
            out.print ("XML Parser Warning: ");
            out.println (getParseExceptionInfo (spe));
        }

        public void error (SAXParseException spe) throws SAXException
        {
            StringBuffer sb = new StringBuffer ();
            sb.append ("XML Parser Error: ");
            sb.append (getParseExceptionInfo (spe));
            // Errors and fatal errors stop parsing by throwing SAXException with the location
            // text.
            throw new SAXException (sb.toString ());
        }

        public void fatalError (SAXParseException spe) throws SAXException
        {
            StringBuffer sb = new StringBuffer ();
            sb.append ("XML Parser Fatal Error: ");
            sb.append (getParseExceptionInfo (spe));
            throw new SAXException (sb.toString ());
        }
    }
}
