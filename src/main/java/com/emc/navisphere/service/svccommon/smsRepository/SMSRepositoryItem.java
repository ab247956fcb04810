/*
 * Holds one repository entry's properties in a string-keyed map that starts with an empty string
 * for each of the six known names, plus a separate modification time, and converts the entry to
 * and from XML. Reads and writes by property name go through reflection: getProperty("X") calls a
 * public no-argument getX() and setProperty("X", s) calls a public setX(String), so each name must
 * match an accessor suffix exactly. generateXml writes one child element per map key with its text
 * in a "value" attribute, and the Node constructor reads those children back through setProperty.
 * An entry can also be copied from another item, and matches compares plugin, serial number and
 * name.
 */
package com.emc.navisphere.service.svccommon.smsRepository;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.service.svcframework.utility.Attribute;
import com.emc.navisphere.service.svcframework.utility.XmlGenerator;

import java.io.IOException;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SMSRepositoryItem implements INaviRepositoryItem
{
    // Internal XML definition
    public static final String XML_NAVIREPOSITORY_ITEM = "NaviRepositoryItem";

    // Field values for XML processing
    private static final String ITEM_NAME = "Name";
    private static final String ITEM_DATA_CLASS = "dataClass";
    private static final String ITEM_PLUGIN_NAME = "PluginName";
    private static final String ITEM_TIME_LAST_MODIFIED = "TimeLastModified";
    private static final String ITEM_ARRAY_SERIAL = "ArraySerialNumber";
    private static final String ITEM_DATA_STREAM = "DataStream";

    // Ensure ALL field names are in here for completeness
    private static final String[] PROPERTY_NAMES = {  ITEM_DATA_CLASS,
                                                ITEM_NAME,
                                                ITEM_PLUGIN_NAME,
                                                ITEM_ARRAY_SERIAL,
                                                ITEM_TIME_LAST_MODIFIED,
                                                ITEM_DATA_STREAM};

    protected static final String ATTR_VALUE = "value";
    protected static final String ATTR_DATE = "date";
    protected static final String ATTR_CLASSNAME = "classname";


    /**
     * Kept outside _properties: getProperty and generateXml read this field through
     * getTimeLastModified, while the map's TimeLastModified entry is not updated by the setters.
     */
    private long _timeLastModified;
    /**
     * Getters return "" for any entry that is not a String; only DataStream is read as an
     * INaviRepositoryReaderWriter.
     */
    protected HashMap<String, Object> _properties;

    public SMSRepositoryItem()
    {
        _timeLastModified = System.currentTimeMillis();
        _properties = new HashMap<String, Object>();
        for (String propertyName : PROPERTY_NAMES)
        {
            _properties.put(propertyName, "");
        }
    }

    public SMSRepositoryItem(INaviRepositoryItem item)
    {
        // this() runs first so every known name has its "" default before the copy overwrites some
        // of them.
        this();
        // The copied time arrives from getProperty as a boxed Long, which _init stores as "", so
        // _timeLastModified keeps the stamp set by this().
        _init(item);
    }

    public SMSRepositoryItem(Node node)
    {
        // this() runs first so names absent from the XML keep their "" default.
        this();
        _parse(node);
    }

    public void generateXml(XmlGenerator xg) throws IOException
    {
        // Only an exact SMSRepositoryFileItem opens the element without attributes; any other
        // class, including subclasses, records its class name in a classname attribute.
        Class itemClass = getClass();
        if (itemClass.equals(SMSRepositoryFileItem.class))
        {
            xg.startElement(null, XML_NAVIREPOSITORY_ITEM, XML_NAVIREPOSITORY_ITEM, null);
            xg.nl();
        }
        else
        {
            xg.generateXml(XML_NAVIREPOSITORY_ITEM, new Attribute[]{new Attribute(ATTR_CLASSNAME, itemClass.getName())});
        }

        // HashMap order is unspecified, so the property elements may come out in any order.
        for (String propertyName : _properties.keySet())
        {
            if (_isPropertyInXML(propertyName))
            {
                try
                {
                    // The getter is found by reflection, so a key with no matching public getter
                    // throws SMSException here and falls into the INFO branch below, leaving that
                    // property out.
                    String value = _getXmlProperty(propertyName);

                    // The value comes from getTimeLastModified, e.g. "1000", and also gets a
                    // readable date attribute; if parsing or formatting fails, the error is logged
                    // and the plain value element below is written instead.
                    if (propertyName.equals(ITEM_TIME_LAST_MODIFIED))
                    {
                        try
                        {
                            // Do special handling of this property to add a date
                            long time = Long.parseLong(value);
                            xg.generateXml(propertyName, new Attribute[]{new Attribute(ATTR_VALUE, value),
                                                                          new Attribute(ATTR_DATE,
                                                                                        SMSRepositoryUtility.getTimeAsString(time))});
                            continue;
                        }
                        catch (Exception e)
                        {
                            FxCoreLogManager.getCoreLogger(this).error("Error generating SMSRepository XML when processing "
                                                                       + propertyName + " : " + e.getMessage());
                        }
                    }

                    xg.generateXml(propertyName, new Attribute[]{new Attribute(ATTR_VALUE, value)});
                }
                catch (IOException e)
                {
                    // Writer failures reach the caller instead of being logged as a missing
                    // property.
                    throw e;
                }
                catch (Exception e)
                {
                    IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this);
                    if (logger.isLoggable(FxCoreLevel.INFO))
                        logger.log(FxCoreLevel.INFO, "No XML value for property: " + propertyName + " : " + e.getMessage());
                }
            }
        }
        xg.endElement(null, XML_NAVIREPOSITORY_ITEM, XML_NAVIREPOSITORY_ITEM);
    }

    public void remove(String property)
    {
    }

    @Override
    public String getArraySerialNumber()
    {
        Object val = _properties.get(ITEM_ARRAY_SERIAL);
        // instanceof already rejects null, so a null or non-String value yields "", and any String
        // is returned trimmed.
        if (val != null && val instanceof String)
        {
            return val.toString().trim();
        }
        return "";
    }

    /**
     * @deprecated Use getProperty() instead
     */
    @Override
    @Deprecated
    public String getDataClass()
    {
        return getdataClass();
    }

    /**
     * @deprecated Use getProperty() instead
     */
    @Deprecated
    public String getdataClass()
    {
        // The lowercase name matches the dataClass key, so getProperty("dataClass") and
        // generateXml find this method through "get" + "dataClass".
        Object item = _properties.get(ITEM_DATA_CLASS);
        if (item != null && item instanceof String)
        {
            return item.toString().trim();
        }
        return "";
    }

    @Override
    public String getName()
    {
        Object val = _properties.get(ITEM_NAME);
        if (val != null && val instanceof String)
        {
            return val.toString().trim();
        }
        return "";
    }

    @Override
    public Object getProperty(String propertyName) throws SMSException
    {
        try
        {
            String methodName = "get" + propertyName;
            // getMethod finds only public no-argument methods, e.g. "Name" resolves to getName();
            // primitive results come back boxed, and a missing method or a throwing getter becomes
            // SMSException.
            return getClass().getMethod(methodName).invoke(this);
        }
        catch (Exception e)
        {
            String message = "No property available for: " + propertyName + " : " + e.getMessage();
            IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this);
            if (logger.isLoggable(FxCoreLevel.INFO))
                logger.log(FxCoreLevel.INFO, message);
            throw new SMSException(message);
        }
    }

    @Override
    public String getPluginName()
    {
        Object val = _properties.get(ITEM_PLUGIN_NAME);
        if (val != null && val instanceof String)
        {
            return val.toString().trim();
        }
        return "";
    }

    @Override
    public long getTimeLastModified()
    {
        return _timeLastModified;
    }

    @Override
    public INaviRepositoryReaderWriter getDataStream()
    {
        Object item = _properties.get(ITEM_DATA_STREAM);
        // A missing entry or the "" default fails instanceof, so the result is null.
        if (item instanceof INaviRepositoryReaderWriter)
        {
            return (INaviRepositoryReaderWriter)item;
        }
        return null;
    }

    @Override
    public String getFileName()
    {
        Object item = _properties.get("fileName");
        if (item != null && item instanceof String)
        {
            return item.toString().trim();
        }
        return "";
    }

    @Override
    public long getSize()
    {
        try
        {
            return Long.parseLong(_properties.get("Size").toString());
        }
        catch (Exception e)
        {
            // Return 0 if the size item is missing or not a number
            return 0l;
        }
    }

    public boolean isValid()
    {
        return true;
    }

    @Override
    public boolean matches(INaviRepositoryItem item)
    {
        // All three of plugin, serial and name must be non-empty on both sides and equal ignoring
        // case; the plugin test uses || but an empty side never equals a non-empty one, so it has
        // the same effect. E.g. "CXF" and "cxf" with equal serials and names match, while an empty
        // serial on either side does not.
        boolean match = true;

        String source = getPluginName();
        String target = item.getPluginName();
        if (target.length() != 0 || source.length() != 0)
        {
            match &= target.equalsIgnoreCase(source);
        }
        else
        {
            match = false;
        }

        source = getArraySerialNumber();
        target = item.getArraySerialNumber();
        if (target.length() != 0 && source.length() != 0)
        {
            match &= target.equalsIgnoreCase(source);
        }
        else
        {
            match = false;
        }

        source = getName();
        target = item.getName();
        if (target.length() != 0 && source.length() != 0)
        {
            match &= target.equalsIgnoreCase(source);
        }
        else
        {
            match = false;
        }

        return match;
    }

    @Override
    public void setArraySerialNumber(String sn)
    {
        _properties.put(ITEM_ARRAY_SERIAL, sn);
    }

    /**
     * @deprecated Use setProperty() instead
     */    
    @Override
    @Deprecated
    public void setDataClass(String name)
    {
        _properties.put(ITEM_DATA_CLASS, name);
    }

    /**
     * @deprecated Use setProperty() instead
     */
    @Deprecated
    public void setdataClass(String name)
    {
        // Lets setProperty("dataClass", s) resolve by reflection to set + "dataClass".
        setDataClass(name);
    }

    @Override
    public void setName(String name)
    {
        _properties.put(ITEM_NAME, name);
    }

    @Override
    public void setPluginName(String name)
    {
        _properties.put(ITEM_PLUGIN_NAME, name);
    }

    @Override
    public void setProperty(String propertyName, Object value)
    {
        // A reader-writer is stored only under DataStream; the same object under any other name
        // falls to the wrong-type branch.
        if (value instanceof INaviRepositoryReaderWriter && propertyName.equals(ITEM_DATA_STREAM))
        {
            _properties.put(ITEM_DATA_STREAM, value);
            return;
        }

        if (value instanceof String)
        {
            try
            {
                String methodName = "set" + propertyName;
                // Only a setX(String) overload is looked up, so TimeLastModified reaches the
                // String overload below: "1000" sets the time to 1000, and a non-number is logged,
                // not thrown.
                getClass().getMethod(methodName, String.class).invoke(this, value);
            }
            catch (Exception e)
            {
                IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this);
                if (logger.isLoggable(FxCoreLevel.INFO))
                    logger.log(FxCoreLevel.INFO, "Property: " + propertyName + " is not settable. : " + e.getMessage());
            }
        }
        else
        {
            IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this);
            if (logger.isLoggable(FxCoreLevel.INFO))
                logger.log(FxCoreLevel.INFO, "Property: " + propertyName + " is not settable. : wrong type");
        }
    }

    @Override
    public void setTimeLastModified(long timeLastModified)
    {
        _timeLastModified = timeLastModified;
    }

    /**
     * Gives the reflective String lookup in setProperty a target; direct callers see
     * NumberFormatException.
     */
    public void setTimeLastModified(String timeLastModified) throws NumberFormatException
    {
        setTimeLastModified(Long.parseLong(timeLastModified));
    }

    protected String _getXmlProperty(String propertyName) throws SMSException
    {
        Object value = null;
        // Exceptions from the reflective lookup reach generateXml, which logs them and skips the
        // property.
        value = getProperty(propertyName);
        if (value != null)
        {
            return value.toString();
        }
        return "";
    }

    protected void _init(INaviRepositoryItem info)
    {
        for (String propertyName : PROPERTY_NAMES)
        {
            try
            {
                // Non-String results such as the Long time or a stream object are stored as ""; a
                // failed lookup is logged and leaves the default "".
                Object value = info.getProperty(propertyName);
                String pstring = value instanceof String ? (String)value : "";
                _properties.put(propertyName, pstring);
            }
            catch (Exception e)
            {
                FxCoreLogManager.getCoreLogger(this).error("Unable to initialize property: " + propertyName + " : "
                                                           + e.getMessage());
            }
        }
    }

    protected boolean _isPropertyInXML(String propertyName)
    {
        // The stream object is never serialized; the name check ignores case.
        return propertyName != null && !propertyName.equalsIgnoreCase(ITEM_DATA_STREAM);
    }

    protected void _parse(Node node)
    {
        String propertyName = "";

        NodeList nodelist = node.getChildNodes();
        // Text and other non-element children, such as whitespace between elements, are skipped,
        // and a failure on one child is logged without stopping the loop.
        for (int i = 0; i < nodelist.getLength(); i++)
        {
            try
            {
                Node child = nodelist.item(i);
                if (child.getNodeType() == Node.ELEMENT_NODE)
                {
                    propertyName = child.getNodeName();
                    // The element name becomes the property name, so output from generateXml reads
                    // back through the same setters; the date attribute is ignored.
                    setProperty(propertyName, FxXMLLoader.getAttributeValue(child, ATTR_VALUE));
                }
            }
            catch (Exception e)
            {
                FxCoreLogManager.getCoreLogger(this).error("Unable to parse value for " + propertyName + " : " + e.getMessage());
            }
        }
    }
}
