package com.emc.navisphere.commapi.cimapi;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;

/**
 * This class converts CIM Data structures into XML.
 */
public class CIMtoXML
{
    /**
     * Retuns the XML encoding for a single value.  Characters like white
     * space, newlines, and angle brackets ('<' and '>') <i>will</i> be
     * escaped.
     *
     * @param value The Value object to be represented.
     */
    private static StringBuffer getValue(INaviValue value)
    {
        return getValue(value, true);    
    }    

    /**
     * Retuns the XML encoding for a single value.
     *
     * @param value The Value object to be represented.
     * @param encodeWhiteSpace If <tt>true</tt>, white space characters
     * (space, tab, newline, carriage return) will be escaped.
     */
	private static StringBuffer getValue(INaviValue value, boolean encodeWhiteSpace)
	{
		StringBuffer sb = new StringBuffer();
        // Arrays are tested first. Each item is encoded recursively into one VALUE.ARRAY element
        // with the same whitespace setting. If getAsArray throws, the element is still opened and
        // closed, just with no items.
        if (value.getType().isArray()) {
            sb.append("<VALUE.ARRAY>\n");
            try {
                INaviValue[] items = value.getAsArray();
                // A null item array gives an empty but well-formed VALUE.ARRAY.
                if (items != null) 
                    for (int i=0; i<items.length; i++)
                        sb.append(getValue(items[i], encodeWhiteSpace));
            }
        	catch (NaviAPIException e)
        	{
        	}
            sb.append("</VALUE.ARRAY>\n");
        }
        else {
            // The same isReference test picks the closing tag below, so the open and close tags
            // always match.
            if (value.getType().isReference())
                sb.append("<VALUE.REFERENCE>");
            else
                sb.append("<VALUE>");
            if (value.getType().isAtomic()) {
                // Atomic values are written as their toString text, escaped for XML.
                sb.append(xmlEncode(value.toString(), encodeWhiteSpace));
            }
            else if (value.getType().isReference()) {
                try {
                    // If the reference cannot be read, this leaves an empty VALUE.REFERENCE.
                    sb.append(getInstanceName(value.getAsReference()));
                }
                catch (NaviAPIException e) {
                }
            }
            else {
                // Anything that is neither atomic nor a reference is treated as an embedded
                // object. A null object gives an empty VALUE.
                try {
                    if (value.getAsObject() != null)
                        sb.append(getInstance(value.getAsObject()));
                }
                catch (NaviAPIException e) {
                }
            }
            if (value.getType().isReference())
                sb.append("</VALUE.REFERENCE>");
            else
                sb.append("</VALUE>");
        }
        return sb;
	}    

	public static StringBuffer getParameter(INaviActualParameter parm, boolean input)
	{
        return getParameter(parm, input, true);
	}    

	/**
	 * parm.getValue() must not be null, because its type is read before the value is encoded. A
	 * null parm gives an empty buffer.
	 */
	public static StringBuffer getParameter(INaviActualParameter parm, boolean input, boolean encodeWhiteSpace)
	{
		StringBuffer sb = new StringBuffer();

        if (parm != null) {
            // The input flag picks both the IPARAMVALUE or PARAMVALUE open tag and its matching
            // close tag.
            if (input) {
                sb.append("<IPARAMVALUE NAME=\"");
            }
            else {
                sb.append("<PARAMVALUE NAME=\"");
            }
            sb.append(parm.getName());
            sb.append("\"");
            sb.append(" TYPE=\"");
            sb.append(parm.getValue().getType().getName());
            sb.append("\">\n");
            sb.append(getValue(parm.getValue(), encodeWhiteSpace));
            if (input) {
                sb.append("</IPARAMVALUE>\n");
            }
            else {
                sb.append("</PARAMVALUE>\n");
            }
        }
        return sb; 
    }
    
	/**
	 * Writes one KEYBINDING for each key property, in array order. Key values are always escaped,
	 * including whitespace.
	 */
	public static StringBuffer getInstanceName(INaviInstanceName ref)
	{
        StringBuffer sb = new StringBuffer();
        sb.append("<INSTANCENAME CLASSNAME=\"");
        sb.append(ref.getClassName());
        sb.append("\">");
        for (int i=0; i<ref.getKeyProperties().length; i++) {
            sb.append("<KEYBINDING NAME=\"");
            sb.append(ref.getKeyProperties()[i].getName());
            sb.append("\" ><KEYVALUE>");
            sb.append(xmlEncode(ref.getKeyProperties()[i].getValue().toString()));
            sb.append("</KEYVALUE></KEYBINDING>");
        }
        sb.append("</INSTANCENAME>");
        return sb;
	}
    
	/**
	 * Only the class name of the instance name is written here; key bindings are not. Properties
	 * whose value is null produce nothing.
	 */
	public static StringBuffer getInstance(INaviObject obj)
	{
        StringBuffer sb = new StringBuffer();
        sb.append("<INSTANCE CLASSNAME=\"");
        sb.append(obj.getInstanceName().getClassName());
        sb.append("\">\n");
        INaviProperty[] props = obj.getProperties();
        for (int i=0; i<props.length; i++)
            sb.append(getProperty(props[i]));
        sb.append("</INSTANCE>\n");
		return sb;
	}    

	/**
	 * A null value skips the property entirely. The nested getValue(val) always escapes
	 * whitespace.
	 */
	public static StringBuffer getProperty(INaviProperty prop)
	{
        StringBuffer sb = new StringBuffer();
        INaviValue val = prop.getValue();
        if (val != null) {
            if (val.getType().isArray())
                sb.append("<PROPERTY.ARRAY NAME=\"" + prop.getName() + "\" TYPE=\"" + val.getType().getName() + "\"\n>");
            else
                sb.append("<PROPERTY NAME=\"" + prop.getName() + "\" TYPE=\"" + val.getType().getName() + "\">");
            sb.append(getValue(val));
            if (val.getType().isArray())
                sb.append("</PROPERTY.ARRAY\n>");
            else
                sb.append("</PROPERTY>");
        }
        return sb;
    }

    /**
     * Convert an arbitrary string so that it may be represented in an XML
     * document.  Any special characters are converted to their corresponding
     * named entities.  Characters like white space, newlines, and angle
     * brackets ('<' and '>') <i>will</i> be escaped.
     *
     * @param s The string to convert.
     * @return The converted string.
     */
    public static String xmlEncode(String s)
    {
        return xmlEncode(s, true);
    }

    /**
     * Convert an arbitrary string so that it may be represented in an XML
     * document.  Any special characters are converted to their corresponding
     * named entities.
     *
     * @param s The string to convert.
     * @param encodeWhiteSpace If <tt>true</tt>, white space characters
     * (space, tab, newline, carriage return) will be escaped.
     * @return The converted string.
     */
    public static String xmlEncode(String s, boolean encodeWhiteSpace)
    {
        StringBuffer encoding = new StringBuffer("");

        // A null string encodes to the empty string.
        if (s == null)
            return encoding.toString();

        for (int i=0; i<s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '<':
                    encoding.append("&lt;");
                    break;
                case '>':
                    encoding.append("&gt;");
                    break;
                case '&':
                    encoding.append("&amp;");
                    break;
                // Quotes and apostrophes are escaped as well, so the result can also sit inside an
                // attribute value.
                case '\"':
                    encoding.append("&quot;");
                    break;
                case '\'':
                    encoding.append("&apos;");
                    break;

                // encode whitespace
                case '\n':
                case '\r':
                case ' ':
                case '\t':
                    // The char widens to int, so this gives a decimal character reference: space
                    // is "&#32;", tab "&#9;", newline "&#10;" and carriage return "&#13;".
                    if (encodeWhiteSpace) {
                        encoding.append("&#");
                        encoding.append(Integer.toString(c));
                        encoding.append(";");
                    }
                    else
                        encoding.append(c);
                    break;

                default:
                    encoding.append(c);
                    break;
            }
        }
        return encoding.toString();
    }
}
