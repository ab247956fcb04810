package com.emc.navisphere.commapi.cimapi;

import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.commapi.util.Value;

import java.util.ArrayList;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class extends the DefaultHandler. It will parse the response.
 */

/**
 * This class overrides the methods start Element ,Character ,end Element and End
 * Document.
 * 
 */
public class NAVCIMPropertyArray extends DefaultHandler
{
	private ArrayList elements;

	private XMLReader reader = null;

	private CIMXMLParser parser = null;

	private String namespace;

	private String typeName;

	private String propertyName;

	private StringBuffer text;

	private Value currentValue;

	private boolean inValue;

	private INaviValue arrayValue = null;

	private Stack tagStack;
	
	/** Mode in which objects are stored wrapped in a Value */
	private static int TYPE_INT = 1;
	
	private int mode;

	private ArrayList parameterArray;

	private ArrayList _properties;

	private String className;

	private CIMInstanceName instanceName;

	private boolean inArray;

	/** True when the array is being defined (between array tags */
	private boolean arrayOpen;

	/** array of items */
	ArrayList arrayItems;

	/** the name of the array */
	private String arrayName;

	private boolean inObject;

	/**
	 * Constructor
	 *
	 * @param parser the parser
	 * @param reader the XMLReader
	 * @param namespace the Namespace
	 * @param mode Processing mode.
	 * @param arrayName the Array name
	 * @param typeName the Type name
	 * @param parameterArray the Parameter array
	 * @param tagStack the Stack of tags
	 */
	public NAVCIMPropertyArray(CIMXMLParser parser, XMLReader reader,
			String namespace, int mode, String arrayName, String typeName,
			ArrayList parameterArray, Stack tagStack)
	{
		this.parser = parser;
		this.reader = reader;
		// Registering in the constructor means every SAX event after this comes here, until
		// PROPERTY.ARRAY closes. Errors now go to System.err, and real errors stop the parse.
		this.reader.setContentHandler(this);
		this.reader.setErrorHandler(new MyErrorHandler(System.err));
		elements = new ArrayList();
		this.parameterArray = parameterArray;
		this.namespace = namespace;
		this.mode = mode;
		this.typeName = typeName;
		this.arrayName = arrayName;
		text = new StringBuffer();
		this.tagStack = tagStack;

	}

	/**
	 * To process the Start Element event(Instance,Property and Property Array
	 * initially to make a class objects)
	 * 
	 * @param uri
	 * @param localName
	 * @param qName
	 * @param attrs
	 * @throws SAXException
	 */
	public void startElement(String uri, String localName, String qName,
			Attributes attrs) throws SAXException
	{
		// Text is reset at every start tag, so only characters after the most recent start tag are
		// converted.
		text.setLength(0);
		// The stack is shared with the caller. Every push here is matched by the pop at the end of
		// endElement.
		tagStack.push(localName);
		// In case of "property" tag, the first value is name second is value
		// type
		if (localName.equalsIgnoreCase("property"))
		{
			// This type governs every value that follows, until the next property, keybinding or
			// instance name changes it.
			this.propertyName = attrs.getValue("NAME");
			this.typeName = attrs.getValue("TYPE");
			this.currentValue = null;
		}
		// Start collecting the items of a value array
		else if (localName.equalsIgnoreCase("value.array"))
		{
			// Each VALUE.ARRAY starts a new item list and drops the previous one.
			arrayItems = new ArrayList();
			inArray = true;
			this.arrayOpen = true;
		}
		else if (localName.equalsIgnoreCase("value"))
		{
			inValue = true;

		}
		else if (localName.equalsIgnoreCase("keybinding"))
		{
			this.propertyName = attrs.getValue("NAME");
			// Key binding values are always converted as strings.
			this.typeName = "string";
			this.inValue = true;
			this.inArray = false;
		}
		// Here we are initializing the classname, instance name and
		// properties for an instance name or object name
		else if (localName.equalsIgnoreCase("instancename")
				|| localName.equalsIgnoreCase("objectname"))
		{
			// Reset so an instance without its own INSTANCENAME gets a null name.
			instanceName = null;
			this.className = attrs.getValue("CLASSNAME");
			this.typeName = "string";
			_properties = new ArrayList();
			this.inArray = false;
		}
		// in this "instance" tag we initialize properties and inArray for that
		// Instance and "objectwithpath" check and initize for another object
		else if (localName.equalsIgnoreCase("instance"))
		{
			_properties = new ArrayList();
			this.inObject = true;
			this.inArray = false;
		}
		else if (localName.equalsIgnoreCase("value.namedinstance")
				|| localName.equalsIgnoreCase("value.objectwithpath")
				|| localName.equalsIgnoreCase("value.namedobject"))
		{
			this.inObject = true;
			this.inArray = false;
		}
	}

	public void endElement(String uri, String localName, String qName)
			throws SAXException
	{
		// set the value as per the type mentioned in the response
		convertValue();
		if (localName.equalsIgnoreCase("property"))
		{
			this._properties.add(new Property(propertyName, currentValue));
		}

		else if (localName.equalsIgnoreCase("property.array"))
		{
			// Everything collected so far becomes one array value, published under arrayName. Only
			// then are later events handed back to the parser.
			Value[] valueItems = new Value[elements.size()];
			for (int i = 0; i < valueItems.length; i++) {
				Object item = elements.get(i);
				valueItems[i] = (item instanceof Value) ? (Value)item : new Value((CIMObject)item);
			}
			arrayValue = new Value(valueItems, "array");
			parameterArray.add(new Property(arrayName, arrayValue));
			reader.setContentHandler(parser);
		}

		// make the inValue as false and leave the "value" tag
		else if (localName.equalsIgnoreCase("value"))
		{
			this.inValue = false;
		}
		// Handling for the keybinding tag and add the property for keybinding
		else if (localName.equalsIgnoreCase("keybinding"))
		{
			_properties
					.add(new Property(propertyName, currentValue, true));
			this.inValue = false;
		}
		// add the property when the instancename and objectname tag is closed
		// and create a CIMInstance name for
		// which it will give namespace,className and basically properties
		else if (localName.equalsIgnoreCase("instancename")
				|| localName.equalsIgnoreCase("objectname"))
		{
			this.instanceName = new CIMInstanceName(namespace, className,
					(Property[])_properties
							.toArray(new Property[_properties.size()]));
		}
		// when the value array is closed, copy its items into the elements
		else if (localName.equalsIgnoreCase("value.array"))
		{
			// A nested INSTANCE, INSTANCENAME or KEYBINDING clears inArray. When that happens,
			// this array's items are not copied.
			if (this.inArray)
			{
				for (int i = 0; i < arrayItems.size(); i++)
					elements.add(arrayItems.get(i));
			}
			this.arrayOpen = false;
		}
		// For end of "instance" ,objectwith path and namedinstance tag
		// create a CIMObject from the collected properties
		else if (localName.equalsIgnoreCase("value.namedinstance")
				|| localName.equalsIgnoreCase("value.objectwithpath")
				|| localName.equalsIgnoreCase("value.namedobject")
				|| localName.equalsIgnoreCase("instance"))
		{
			// With nested wrappers such as INSTANCE inside VALUE.NAMEDINSTANCE, the first close
			// builds the object and clears inObject. The outer close then adds nothing.
			if (this.inObject)
			{
				CIMObject instance = new CIMObject(this.instanceName,
						(Property[])_properties
								.toArray(new Property[_properties.size()]));
				/*
				 * In TYPE_INT mode the object is wrapped in a Value before it
				 * is added to the elements; otherwise the object itself is added.
				 */

				if (this.mode == NAVCIMPropertyArray.TYPE_INT)
				{
					Value objectValue = new Value(instance);
					elements.add(objectValue);
				}
				else
					elements
							.add(new CIMObject(this.instanceName,
									(Property[])_properties
											.toArray(new Property[_properties
													.size()])));
				this.inObject = false;
			}
		}
		// We are popping the String from tag stack
		tagStack.pop();
	}

	public void endDocument() throws SAXException
	{

	}

	/** Creates a string from characters */
	public void characters(char[] data, int start, int len)
	{
		if (this.inValue)
			text.append(data, start, len);
	}

	/**
	 * Converting the value as per the type mentioned in type attribute and
	 * assign it to the current value and add it to array if it is array.
	 */
	private void convertValue()
	{
		String value = new String(text.toString());
		// Create the apropriate type based on the type attribute
		if (inValue && typeName != null)
		{
			if (typeName.equalsIgnoreCase("string"))
				this.currentValue = new Value(value);
			else if (typeName.equalsIgnoreCase("uint32"))
			{
				// Parsed as a long because uint32 values reach 4294967295, which is beyond int.
				// Empty or non-numeric text throws NumberFormatException out of the handler.
				this.currentValue = new Value(Long.parseLong(value));
			}
			else if (typeName.equalsIgnoreCase("sint32"))
				this.currentValue = new Value(Integer.parseInt(value));
			else if (typeName.equalsIgnoreCase("boolean"))
			{
				// Only "true", in any case, gives true. Empty text gives false.
				this.currentValue = new Value(value
						.equalsIgnoreCase("true") ? true : false);
			}
			else if (typeName.equalsIgnoreCase("uint64"))
				this.currentValue = new Value(Long.parseLong(value), true);
			else if (typeName.equalsIgnoreCase("real64"))
				this.currentValue = new Value(Double.parseDouble(value));
			else if (typeName.equalsIgnoreCase("uint16"))
				this.currentValue = new Value((short)Integer.parseInt(value));
			else if (typeName.equalsIgnoreCase("uint8"))
				this.currentValue = new Value((byte)Integer.parseInt(value));
			else if (typeName.equalsIgnoreCase("void"))
				this.currentValue = new Value();
			else
			{
				// Unknown types keep the text as a string. For example, text x becomes "Unknown
				// type: 'x'".
				StringBuffer sb = new StringBuffer("Unknown type: '");
				sb.append(value);
				sb.append("'");
				this.currentValue = new Value(sb.toString());
			}
			/*
			 * Collect the value when inside a value array
			 */
			if (inArray && arrayItems != null)
				arrayItems.add(currentValue);
		}
	}

	/** returns the array that'll go back to the caller */
	public ArrayList getParameterArray()
	{
		// This is the same list passed to the constructor, so the caller already holds a reference
		// to it.
		return parameterArray;
	}
}
