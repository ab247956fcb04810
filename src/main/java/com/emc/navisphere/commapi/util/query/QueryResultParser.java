/*
 * Parses a CIM-XML ExecuteQuery reply into IQueryResult rows. readXML builds a DOM and _readNode
 * walks it depth-first until it reaches an ERROR or a row element; each row is handed to _readRow,
 * which collects instance names and typed properties into one QueryResult. _location is state
 * shared across the walk: _readHost sets it from a NAMESPACEPATH and every later _readInstanceName
 * stamps it on the names it builds, so a path's NAMESPACEPATH must be read before its
 * INSTANCENAME. Rows accumulate in _results until getResults copies them out.
 */
package com.emc.navisphere.commapi.util.query;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.commapi.util.Value;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.StringReader;
import java.math.BigInteger;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

/**
 * Reads the CIM-XML reply of an ExecuteQuery request, either a whole message or one SIMPLERSP
 * block of a batch reply. Each row of the IRETURNVALUE is a VALUE.OBJECTWITHPATH (or
 * VALUE.NAMEDINSTANCE / VALUE.OBJECT): the INSTANCEPATH or INSTANCENAME elements name the
 * instances the row came from (HOST of the path gives their location), the INSTANCE holds the
 * selected PROPERTY / PROPERTY.ARRAY / PROPERTY.REFERENCE elements. A reference value, e.g. of
 * "OBJECTPATH(EV_LUN) AS InstanceName", also names an instance of the row. An ERROR in the
 * response gives a single row that carries its description. Element names are matched without
 * regard to case.
 */
public class QueryResultParser
{
    /**
     * Rows in document order; cleared at the start of each readXML.
     */
    private ArrayList<IQueryResult> _results  = new ArrayList<IQueryResult>();
    /**
     * Location of the most recently read HOST; it carries over to later rows of the same reply
     * that have no path of their own.
     */
    private String                  _location = null;

    public QueryResultParser()
    {
    }

    /**
     * Parses one reply; the rows replace those of the previous reply.
     */
    public void readXML(String xmlData) throws Exception
    {
        _results.clear();
        // Reset so a host from the previous reply is not stamped on this reply's instance names.
        _location = null;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // These features stop the DOM parser from fetching external entities or an external DTD,
        // so a DOCTYPE in the reply is not resolved against outside resources.
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        Document doc = factory.newDocumentBuilder()
            .parse(new InputSource(new StringReader(xmlData)));
        _readNode(doc.getDocumentElement());
    }

    public IQueryResult[] getResults()
    {
        return _results.toArray(new IQueryResult[_results.size()]);
    }

    private void _readNode(Element element) throws Exception
    {
        String name = element.getTagName();
        if (name.equalsIgnoreCase("ERROR"))
        {
            String description = element.getAttribute("DESCRIPTION");
            // getAttribute returns an empty string when the attribute is absent, so a missing
            // DESCRIPTION falls back to the code, e.g. CODE="6" gives "CIM error 6".
            if (description.length() == 0)
            {
                description = "CIM error " + element.getAttribute("CODE");
            }
            _results.add(new QueryResult(description));
        }
        else if (name.equalsIgnoreCase("VALUE.OBJECTWITHPATH") || name.equalsIgnoreCase("VALUE.NAMEDINSTANCE")
                 || name.equalsIgnoreCase("VALUE.OBJECT") || name.equalsIgnoreCase("VALUE.NAMEDOBJECT")
                 || name.equalsIgnoreCase("VALUE.INSTANCEWITHPATH"))
        {
            // A row element is not descended further by _readNode; everything inside it is read by
            // _readRow.
            _readRow(element);
        }
        else
        {
            // Wrapper elements such as MESSAGE, SIMPLERSP or IRETURNVALUE are descended
            // recursively, so rows are found at any depth and a batch block works the same as a
            // whole message.
            for (Element child : _children(element))
            {
                _readNode(child);
            }
        }
    }

    private void _readRow(Element row) throws Exception
    {
        ArrayList<INaviInstanceName> names = new ArrayList<INaviInstanceName>();
        ArrayList<Property> properties = new ArrayList<Property>();
        for (Element child : _children(row))
        {
            String name = child.getTagName();
            // Inside an INSTANCEPATH the NAMESPACEPATH normally precedes the INSTANCENAME, which
            // is what lets the host reach the name.
            if (name.equalsIgnoreCase("INSTANCEPATH"))
            {
                for (Element part : _children(child))
                {
                    if (part.getTagName().equalsIgnoreCase("NAMESPACEPATH"))
                    {
                        _readHost(part);
                    }
                    else if (part.getTagName().equalsIgnoreCase("INSTANCENAME"))
                    {
                        names.add(_readInstanceName(part));
                    }
                }
            }
            else if (name.equalsIgnoreCase("INSTANCENAME"))
            {
                names.add(_readInstanceName(child));
            }
            else if (name.equalsIgnoreCase("INSTANCE"))
            {
                for (Element prop : _children(child))
                {
                    // Matching the prefix covers PROPERTY, PROPERTY.ARRAY and PROPERTY.REFERENCE;
                    // other children of INSTANCE, such as QUALIFIER, are skipped.
                    if (prop.getTagName().toUpperCase().startsWith("PROPERTY"))
                    {
                        INaviValue value = _readValue(prop);
                        // properties.size() is read before the add, so the first property gets 0,
                        // the second 1, and so on.
                        properties.add(new QueryResultProperty(prop.getAttribute("NAME"), value,
                                                               properties.size()));
                        // A selected reference also names an instance of the row, appended after
                        // any names from the row's own path.
                        if (value.getType().isReference())
                        {
                            names.add(value.getAsReference());
                        }
                    }
                }
            }
        }
        INaviInstanceName[] instanceNames = null;
        // An aggregate row has no path and no reference, so it gets null, which QueryResult also
        // uses for its base instance.
        if (names.size() > 0)
        {
            instanceNames = names.toArray(new INaviInstanceName[names.size()]);
        }
        _results.add(new QueryResult(instanceNames, properties.toArray(new Property[properties.size()])));
    }

    /**
     * The host of a NAMESPACEPATH becomes the location of the following instance names, made the
     * same way as for other replies.
     */
    private void _readHost(Element namespacePath)
    {
        for (Element part : _children(namespacePath))
        {
            if (part.getTagName().equalsIgnoreCase("HOST"))
            {
                // If a NAMESPACEPATH holds several HOST elements the last one wins, since each
                // overwrites _location.
                _location = CIMAPI.convertURLtoString(
                    CIMAPI.convertStringToURL("http://" + part.getTextContent().trim(), false));
            }
        }
    }

    /**
     * The instance a VALUE.REFERENCE points at, with or without its INSTANCEPATH.
     */
    private CIMInstanceName _readReference(Element reference)
    {
        CIMInstanceName name = null;
        for (Element part : _children(reference))
        {
            if (part.getTagName().equalsIgnoreCase("INSTANCEPATH") || part.getTagName().equalsIgnoreCase("LOCALINSTANCEPATH"))
            {
                // A nested path is read by the same method, so its NAMESPACEPATH updates the
                // location before its INSTANCENAME is built.
                name = _readReference(part);
            }
            else if (part.getTagName().equalsIgnoreCase("NAMESPACEPATH"))
            {
                _readHost(part);
            }
            else if (part.getTagName().equalsIgnoreCase("INSTANCENAME"))
            {
                name = _readInstanceName(part);
            }
        }
        return name;
    }

    private CIMInstanceName _readInstanceName(Element instanceName)
    {
        ArrayList<Property> keys = new ArrayList<Property>();
        for (Element binding : _children(instanceName))
        {
            if (binding.getTagName().equalsIgnoreCase("KEYBINDING"))
            {
                // Key values are kept as trimmed text regardless of any TYPE attribute on the
                // binding's value.
                keys.add(new Property(binding.getAttribute("NAME"),
                                      new Value(binding.getTextContent().trim()), true));
            }
        }
        // The name takes whatever _location holds at this moment; a CLASSNAME that is absent reads
        // as an empty string.
        return new CIMInstanceName(_location, instanceName.getAttribute("CLASSNAME"),
                                   keys.toArray(new Property[keys.size()]));
    }

    private INaviValue _readValue(Element property)
    {
        String type = property.getAttribute("TYPE");
        for (Element child : _children(property))
        {
            if (child.getTagName().equalsIgnoreCase("VALUE"))
            {
                // Only the first value child is used; the method returns as soon as one of the
                // three kinds is found.
                return _toValue(type, child.getTextContent());
            }
            if (child.getTagName().equalsIgnoreCase("VALUE.REFERENCE"))
            {
                return new Value(_readReference(child));
            }
            if (child.getTagName().equalsIgnoreCase("VALUE.ARRAY"))
            {
                ArrayList<Value> values = new ArrayList<Value>();
                for (Element item : _children(child))
                {
                    // Every array item is converted with the TYPE of the enclosing property.
                    values.add(_toValue(type, item.getTextContent()));
                }
                return new Value(values.toArray(new Value[values.size()]), "array");
            }
        }
        // A property with no value child, such as a null property, yields a string Value without
        // text rather than null, so the reference check in _readRow can still call getType.
        return new Value("");
    }

    /**
     * Converts the text of a VALUE by the CIM type, as replies to other requests are converted.
     */
    private Value _toValue(String type, String text)
    {
        Value value = null;
        try
        {
            // An absent TYPE reads as an empty string and falls through to the plain text case.
            // uint32 is parsed as long because its range up to 4294967295 exceeds int; e.g.
            // TYPE="uint32" with text " 42 " gives a long 42.
            if (type.equalsIgnoreCase("uint32"))
                value = new Value(Long.parseLong(text.trim()));
            else if (type.equalsIgnoreCase("boolean"))
                value = new Value(text.trim().equalsIgnoreCase("true"));
            else if (type.equalsIgnoreCase("sint32") || type.equalsIgnoreCase("uint16") || type.equalsIgnoreCase("sint16")
                     || type.equalsIgnoreCase("uint8") || type.equalsIgnoreCase("sint8"))
                value = new Value(Integer.parseInt(text.trim()));
            else if (type.equalsIgnoreCase("uint64") || type.equalsIgnoreCase("sint64"))
                value = new Value(new BigInteger(text.trim()).longValue(), true);
            else if (type.equalsIgnoreCase("real64") || type.equalsIgnoreCase("real32"))
                value = new Value(Double.parseDouble(text.trim()));
            else if (type.equalsIgnoreCase("datetime"))
                value = new Value(text, true);
            else
                value = new Value(text);
        }
        catch (NumberFormatException e)
        {
            // A number that does not parse becomes a text value instead of an exception, so one
            // bad property does not abort the row or the reply; e.g. uint16 with "abc" gives
            // "Unable to parse 'abc' of type uint16".
            value = new Value("Unable to parse '" + text + "' of type " + type);
        }
        return value;
    }

    private static ArrayList<Element> _children(Element element)
    {
        ArrayList<Element> children = new ArrayList<Element>();
        // Only element nodes are kept, so whitespace text, comments and processing instructions
        // between tags are ignored by every caller.
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling())
        {
            if (node.getNodeType() == Node.ELEMENT_NODE)
            {
                children.add((Element)node);
            }
        }
        return children;
    }
}
