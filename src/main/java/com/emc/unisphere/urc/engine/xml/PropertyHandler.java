package com.emc.unisphere.urc.engine.xml;

import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.StringValueObject;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Property handler component of the XML handler infrastructure.
 */
public class PropertyHandler extends DefaultHandler 
{
    /**
     * The property name with its namespace prefix removed, as stored in the container.
     */
    private String _propNameWithoutNS = null;
    private String _propVal = null;
    /**
     * Set by a matching property start and cleared when that property element ends.
     */
    private boolean _addToContainer = false;
    private PlainValueObject _currentObject = null;
    /**
     * Empty means every property is accepted.
     */
    private List<String> _filter = new ArrayList<String>();
    private IURCLogger _logger = URCLoggerManager.getUrcLogger(this);

    private static final String ATT_TYPE_NAME = "type";
    private static final String ATT_TYPE_VAL_PROPERTY = "Property";

    /**
     * Constructor.  Takes in the object into which parsed data is to be made available.
     * @param container Object into which parsed data is to be populated.
     * @param propertiesToAdd Optional list of property names to expose to the given container.  Default is to expose all information in process XML.
     */
    public PropertyHandler(PlainValueObject container, String... propertiesToAdd)
    {
        this._currentObject = container;

        // Null when the caller passes an explicit null array; the filter then stays empty and
        // accepts everything.
        if (propertiesToAdd != null)
        {
            for( String s : propertiesToAdd)
            {
                this._filter.add(s);
            }
        }
    }

    public void characters(char[] buf, int offset, int len) throws SAXException
    {
        if (_addToContainer)
        {
            // Text may arrive in several chunks; they are joined and stored at the end tag.
            _propVal = (_propVal == null ? "" : _propVal) + new String(buf, offset, len);
        }
    }
    
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
    throws SAXException 
    {
        // A null or blank qualified name is ignored.
        if(qName != null && qName.trim().length() != 0)
        {
            // A missing "type" attribute gives null, which never equals "Property".
            if(ATT_TYPE_VAL_PROPERTY.equalsIgnoreCase(atts.getValue(ATT_TYPE_NAME)) && _isPropOfInterest(qName))
            {
                //<Property> ...
                _propNameWithoutNS = CXMLHandler.stripNamespace(qName);
                _propVal = null;
                _addToContainer = true;
            }
        }
    }

    /**
     * Stores the collected text of the current property, if any, and clears the flag.
     */
    public void endElement(String namespaceURI, String localName, String qName) 
    throws SAXException 
    {
        if (_addToContainer)
        {
            if (_propVal != null)
            {
                _currentObject.addProperty(_propNameWithoutNS, new StringValueObject(_propVal));
                _logger.debug("Processing property, name = " + _propNameWithoutNS + " value = " + _propVal);
            }
            // Clearing here keeps whitespace after the end tag from being stored.
            _addToContainer = false;
        }
    }

    private boolean _isPropOfInterest(String propName)
    {
        // Filter names are compared with the full qualified name, prefix included, ignoring case.
        if (_filter.isEmpty())
        {
            return true;
        }

        for( String s : _filter)
        {
            if (s.equalsIgnoreCase(propName))
            {
                return true;
            }
        }
        return false;
    }
}
