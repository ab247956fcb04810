package com.emc.unisphere.urc.engine.xml;

import com.emc.unisphere.urc.engine.common.TwoTuple;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that walks Container, Category, Property and Reference elements, told apart by their
 * "type" attribute, and feeds the properties of chosen categories and references to
 * PropertyHandlers.
 */
public abstract class CXMLHandler
extends DefaultHandler 
{
    /**
     * Names of open elements that are not of interest; while it is non-empty, properties and text
     * are dropped.
     */
    private Stack<String> _otherContainersAndCategories = new Stack<String>();
    /**
     * Pairs an open element name with the handler that receives its properties; the top entry gets
     * them.
     */
    private Stack<TwoTuple<String, PropertyHandler>> _lastWorkingObject = new Stack<TwoTuple<String, PropertyHandler>>();
    private String [] _supportedContainers = null;
    private String [] _supportedCategories = null;
    private String [] _supportedReferences = null;
    /**
     * True between the start of a forwarded property and the next end tag.
     */
    private boolean _handlingProperty = false;

    private static final String ATT_TYPE_NAME = "type";
    private static final String ATT_TYPE_VAL_CONTAINTER = "Container";
    private static final String ATT_TYPE_VAL_CATEGORY = "Category";
    private static final String ATT_TYPE_VAL_PROPERTY = "Property";
    private static final String ATT_TYPE_VAL_REFERENCE = "Reference";


    /**
     * Constructor
     * @param supportedContainer This list contains the name and namespace of the containers of interest; for example, urc_e:System
     * @param supportedCat This list contains the name and namespace of the categories of interest; for example, urc_e:SystemInfo
     */
    public CXMLHandler(String [] supportedContainer, String [] supportedCat)
    {
        this(supportedContainer, supportedCat, null);
    }

    /**
     * Constructor
     * @param supportedContainer This list contains the name and namespace of the containers of interest; for example, urc_e:System
     * @param supportedCat This list contains the name and namespace of the categories of interest; for example, urc_e:SystemInfo
     * @param supportedRef This list contains the name and namespace of the references of interest; for example, urc_e:CrossReferenceToSomeContainer
     */
    public CXMLHandler(String [] supportedContainer, String [] supportedCat, String [] supportedRef)
    {
        // Lists are matched case-insensitively against the full qualified name, prefix included; a
        // null or empty list matches nothing.
        _supportedContainers = supportedContainer;
        _supportedCategories = supportedCat;
        _supportedReferences = supportedRef;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
    throws SAXException 
    {
        String value = atts.getValue(ATT_TYPE_NAME);
        // Elements without a "type" attribute start nothing, but their end tags still pass through
        // endElement.
        if (value == null)
        {
            return;
        }

        if (value.equalsIgnoreCase(ATT_TYPE_VAL_CONTAINTER))
        {
            //<Container> ...
            handleContainers(namespaceURI, localName, qName, atts);
        }
        else if (value.equalsIgnoreCase(ATT_TYPE_VAL_CATEGORY))
        {
            //<Category>...
            handleCategories(namespaceURI, localName, qName, atts);
        }
        else if (value.equalsIgnoreCase(ATT_TYPE_VAL_PROPERTY))
        {
            //<Property> ...
            handleProperties(namespaceURI, localName, qName, atts);
        }
        else if (value.equalsIgnoreCase(ATT_TYPE_VAL_REFERENCE))
        {
            //<Reference> ...
            handleReference(namespaceURI, localName, qName, atts);
        }
    }
    
    /**
     * A supported container pushes nothing on either stack, so its own end tag pops nothing.
     */
    private void handleContainers(String namespaceURI, String localName, String qName, Attributes atts)
    {
        //<Container> ...
        if(isSupportedContainer(qName))
        {
            doHandleSupportedContainers(namespaceURI, localName, qName, atts);
        }
        else
        {
            //A container we aren't interested in resulting sub-categories and sub-properties to be ignored as well
            _otherContainersAndCategories.push(qName);
        } 
    }
    
    protected boolean isSupportedContainer(String qName)
    {
        return isElementOfInterest(_supportedContainers, qName);
    }

    /**
     * Called when a container of interest starts.
     */
    protected abstract void doHandleSupportedContainers(String namespaceURI, String localName, String qName, Attributes atts);
    
    /**
     * A supported category with a null handler is neither tracked nor skipped, so its properties
     * go to the enclosing handler, if any.
     */
    private void handleCategories(String namespaceURI, String localName, String qName, Attributes atts)
    {
        //<Category> ...
        if(_otherContainersAndCategories.isEmpty() && isSupportedCategory(qName))
        {
            PropertyHandler ph = doHandleSupportedCategory(namespaceURI, localName, qName, atts);
            if (ph != null)
            {
                _lastWorkingObject.add(new TwoTuple<String, PropertyHandler>(qName, ph));
            }
        }
        else
        {
            //A category we aren't interested in
            _otherContainersAndCategories.push(qName);
        }
    }
    
    protected boolean isSupportedCategory(String qName)
    {
        return isElementOfInterest(_supportedCategories, qName);
    }

    /**
     * Called when a category of interest starts.
     * @return the handler for the category's properties, or null to ignore them.
     */
    protected abstract PropertyHandler doHandleSupportedCategory(String namespaceURI, String localName, String qName, Attributes atts);
    
    /**
     * Properties inside any skipped element are ignored, and so are properties with no open
     * handler.
     */
    private void handleProperties(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException
    {
        //<Property> ...
        if (_otherContainersAndCategories.size() != 0)
        {
            //A property we are not interested in
            return;
        }
        else if (_lastWorkingObject.size() != 0)
        {
            TwoTuple<String, PropertyHandler> tt = _lastWorkingObject.peek();
            tt.second.startElement(namespaceURI, localName, qName, atts);
            // Set even if the handler filters this property out, so the next end tag is still
            // routed to it.
            _handlingProperty = true;
        }
    }
    
    /**
     * Order matters: skipped elements are unwound first, then the pending property is closed, then
     * the working object is popped if this tag ends it.
     */
    @Override
    public void endElement(String namespaceURI, String localName, String qName) 
    throws SAXException 
    {
        if (_otherContainersAndCategories.size() != 0)
        {
            // Only the innermost skipped name is popped; other end tags inside it are ignored.
            if (_otherContainersAndCategories.peek().equalsIgnoreCase(qName))
            {
                // reached the end which marks the end of a uninterested category
                // now pop it out
                _otherContainersAndCategories.pop();
            }
            return;
        }

        //If here, we are handling stuff we are supposed to be interesed in.
        TwoTuple<String, PropertyHandler> tt = null;
        if (_lastWorkingObject.size() != 0)
        {
            tt = _lastWorkingObject.peek();
        }

        // The first end tag after a property start closes it, whatever its name.
        if (_handlingProperty && tt != null)
        {
            //We reached the end of the property we were interested in.
            tt.second.endElement(namespaceURI, localName, qName);
            _handlingProperty = false;
        }

        // Names are compared case-insensitively with the element that opened the handler.
        if (tt != null && qName.equalsIgnoreCase(tt.first))
        {
            //The name around parsing has ended (not necessarily a property!)
            _lastWorkingObject.pop();
        }
    }
    
    /**
     * With the two-argument constructor the reference list is null, so every reference and its
     * contents are skipped.
     */
    private void handleReference(String namespaceURI, String localName, String qName, Attributes atts)
    {
        //<Reference> ...

        if (_otherContainersAndCategories.isEmpty() && isElementOfInterest(_supportedReferences, qName)) {
            PropertyHandler ph = doHandleSupportedReference(namespaceURI, localName, qName, atts);
            if(ph != null){
                _lastWorkingObject.add(new TwoTuple<String, PropertyHandler>(qName, ph));
            }
        } else {
            // A reference we aren't interested in resulting sub-categories and
            // sub-properties to be ignored as well
            _otherContainersAndCategories.push(qName);
        }
    }
    
    /**
     * Returns null by default, so a supported reference forwards nothing and its properties fall
     * to the enclosing handler.
     */
    protected PropertyHandler doHandleSupportedReference(String namespaceURI, String localName, String qName, Attributes atts)
    {
        return null;
    }

    /**
     * Text goes only to a property in progress; whitespace between elements is dropped once the
     * property has ended.
     */
    public void characters(char[] buf, int offset, int len) throws SAXException
    {
        if (_otherContainersAndCategories.size() != 0)
        {
            //A property we are not interested in.
            return;			
        }
        if (_handlingProperty && _lastWorkingObject.size() != 0)
        {			
            _lastWorkingObject.peek().second.characters(buf, offset, len);
        }
    }
    
    /**
     * Case-insensitive membership test; a null or empty list contains nothing.
     */
    private final boolean isElementOfInterest(String[] list, java.lang.String qName) {
        if (list == null || list.length == 0) {
            return false;
        }
        for (String name : list) {
            if (name.equalsIgnoreCase(qName))
                return true;
        }
        return false;
    }


    /**
     * Removes the namespace prefix (e.g. "urc_e:") from a given URI name (e.g. "urc_e:System")
     * @param toStrip uri name in which its namespace should be stripped, must not be null.
     * @return the stripped name (e.g. "System") or the name that passed in if it wasn't in prefixed format.
     */
    public static final String stripNamespace(String toStrip)
    {
        // Splits at the first colon, so "a:b:c" gives "b:c"; a null argument throws
        // NullPointerException.
        int ixEndNS = toStrip.indexOf(":");
        if (ixEndNS != -1)
        {
            return toStrip.substring(ixEndNS+1);
        }
        else
        {
        return toStrip;
        }
    }
}
