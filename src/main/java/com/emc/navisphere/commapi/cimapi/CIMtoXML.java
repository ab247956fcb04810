package com.emc.navisphere.commapi.cimapi;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;

/**
 * This is the Java CIM to XML Rep converter
 */

public class CIMtoXML {

  /**
   * Returns a value fragment of the XML representation for a CIM MOF
   *
   * @param value
   *            INaviValue to convert
   * @return Value XML representation
   */
  private static StringBuffer getValue(INaviValue value) {

    return getValue(value, true);

  } // End of getValue()

  /**
   * Returns a value fragment of the XML representation for a CIM MOF
   *
   * @param value
   *            INaviValue to convert
   * @return Value XML representation
   */
  private static StringBuffer getValue(INaviValue value,
      boolean encodeWhitespaceChars) {

    StringBuffer retVal = new StringBuffer();

    if (value.getType().isArray()) {
      retVal.append("<VALUE.ARRAY>\n");

      try {
        INaviValue[] aValues = value.getAsArray();
        if (aValues != null) {
          for (int i = 0; i < aValues.length; i++) {
            retVal.append(getValue(aValues[i], encodeWhitespaceChars));
          }
        }
      } catch (NaviAPIException e) {
        // Not happening .. value.getAsArray does check for isArray()
      }

      retVal.append("</VALUE.ARRAY>\n");
    } else {
      if (value.getType().isReference()) {
        retVal.append("<VALUE.REFERENCE>");
      } else {
        retVal.append("<VALUE>");
      }

      if (value.getType().isAtomic()) {
        retVal.append(xmlEncode(value.toString(), encodeWhitespaceChars));
      } else {
        if (value.getType().isReference()) {
          try {
            retVal.append(getInstanceName(value.getAsReference()));
          } catch (NaviAPIException e) {
            // Not happening .. value.getAsReference does check for isRefernce
          }
        } else {
          try {
            if (value.getAsObject() != null) {
              retVal.append(getInstance(value.getAsObject()));
            }
          } catch (NaviAPIException e) {
            // Not happening .. value.getAsObject does check for isEmbeddedObject
          }
        }
      }

      if (value.getType().isReference()) {
        retVal.append("</VALUE.REFERENCE>");
      } else {
        retVal.append("</VALUE>");
      }
    }

    return retVal;

  } // End of getValue()

  /**
   * Converts a CIM Parameter to an XML representation
   *
   * @param p_iNaviParam
   *            A CIM Parameter
   * @param p_bIsInput
   *            boolean Is this an input parameter representation
   * @return The XML representation of a confirming CIM Parameter
   */
  public static StringBuffer getParameter(INaviActualParameter p_iNaviParam,
      boolean p_bIsInput) {

    return getParameter(p_iNaviParam, p_bIsInput, true);

  } // End of getParameter()

  /**
   * Converts a CIM Parameter to an XML representation
   *
   * @param p_iNaviParam
   *            A CIM Parameter
   * @param p_bIsInput
   *            boolean Is this an input parameter representation
   * @return The XML representation of a confirming CIM Parameter
   */
  public static StringBuffer getParameter(INaviActualParameter p_iNaviParam,
      boolean p_bIsInput, boolean encodeWhitespaceChars) {

    StringBuffer retVal = new StringBuffer();

    if (p_iNaviParam != null) {

      if (p_bIsInput) {
        retVal.append("<IPARAMVALUE NAME=\"");
      } else {
        retVal.append("<PARAMVALUE NAME=\"");
      }

      retVal.append(p_iNaviParam.getName());

      retVal.append("\"");

      retVal.append(" TYPE=\"");

      retVal.append(p_iNaviParam.getValue().getType().getName());

      retVal.append("\">\n");

      retVal.append(getValue(p_iNaviParam.getValue(), encodeWhitespaceChars));

      if (p_bIsInput) {
        retVal.append("</IPARAMVALUE>\n");
      } else {
        retVal.append("</PARAMVALUE>\n");
      }

    }

    return retVal;
  } // End of getParameter()

  /**
   * Converts a CIM Name to an XML representation
   *
   * @param p_iNaviInstanceName
   *            CIM Instance Name
   * @return StringBuffer with the XML representation of the Instance
   */
  public static StringBuffer getInstanceName(INaviInstanceName p_iNaviInstanceName) {

    StringBuffer retVal = new StringBuffer();

    retVal.append("<INSTANCENAME CLASSNAME=\"");
    retVal.append(p_iNaviInstanceName.getClassName());
    retVal.append("\">");

    for (int i = 0; i < p_iNaviInstanceName.getKeyProperties().length; i++) {
      retVal.append("<KEYBINDING NAME=\"");
      retVal.append(p_iNaviInstanceName.getKeyProperties()[i].getName());
      retVal.append("\" ><KEYVALUE>");
      retVal.append(xmlEncode(p_iNaviInstanceName.getKeyProperties()[i].getValue().toString()));
      retVal.append("</KEYVALUE></KEYBINDING>");
    }

    retVal.append("</INSTANCENAME>");

    return retVal;
  }

  /**
   * Converts a CIM Object to an XML representation
   *
   * @param p_iNaviObject
   *            CIM Object
   * @return StringBuffer with the XML representation of the Object's instance
   */
  public static StringBuffer getInstance(INaviObject p_iNaviObject) {

    StringBuffer retVal = new StringBuffer();

    retVal.append("<INSTANCE CLASSNAME=\"");
    retVal.append(p_iNaviObject.getInstanceName().getClassName());
    retVal.append("\">\n");

    INaviProperty aProperties[] = p_iNaviObject.getProperties();

    for (int i = 0; i < aProperties.length; i++) {
      retVal.append(getProperty(aProperties[i]));
    }

    retVal.append("</INSTANCE>\n");

    return retVal;
  }

  /**
   * Converts a CIM property to an XML Representation
   *
   * @param p_iNaviProperty
   *            CIM Propery
   * @return StringBuffer with the XML representation of the property
   */
  public static StringBuffer getProperty(INaviProperty p_iNaviProperty) {

    StringBuffer retVal = new StringBuffer();

    INaviValue iNaviValue = p_iNaviProperty.getValue();

    if (iNaviValue != null) {
      if (iNaviValue.getType().isArray()) {
        retVal.append("<PROPERTY.ARRAY");
      } else {
        retVal.append("<PROPERTY");
      }

      retVal.append(" NAME=\"");
      retVal.append(p_iNaviProperty.getName());
      retVal.append("\" TYPE=\"");
      retVal.append(iNaviValue.getType().getName());
      retVal.append("\"");

      if (iNaviValue.getType().isArray()) {
        retVal.append("\n>");
      } else {
        retVal.append(">");
      }

      retVal.append(getValue(iNaviValue));

      if (iNaviValue.getType().isArray()) {
        retVal.append("</PROPERTY.ARRAY\n>");
      } else {
        retVal.append("</PROPERTY>");
      }
    }

    return retVal;

  }

  /**
   * Does XML Encoding of a string
   *
   * @param p_sString
   *            String to encode
   * @return The XML encode representation of string
   */
  public static String xmlEncode(String p_sString) {
    return xmlEncode(p_sString, true);
  }
  
  /**
   * Does XML Encoding of a string
   *
   * @param p_sString
   *            String to encode
   * @return The XML encode representation of string
   */
  public static String xmlEncode(String p_sString, boolean encodeWhitespaceChars) {
    StringBuffer retVal = new StringBuffer("");

    if (p_sString == null) {
      return retVal.toString();
    }

    for (int i = 0; i < p_sString.length(); i++) {
      char mychar = p_sString.charAt(i);

      switch (mychar) {
      case '&':
        retVal.append("&amp;");
        break;
      case '>':
        retVal.append("&gt;");
        break;
      case '<':
        retVal.append("&lt;");
        break;
      case '\r':
      case '\t':
      case '\n':
      case ' ':
        if (encodeWhitespaceChars) {
          retVal.append("&#");
          retVal.append(Integer.toString(mychar));
          retVal.append(";");
        } else {
          retVal.append(mychar);
        }
        break;
      case '"':
        retVal.append("&quot;");
        break;
      case '\'':
        retVal.append("&apos;");
        break;
      default:
        retVal.append(mychar);
      }
    }

    return retVal.toString();

  }

}
