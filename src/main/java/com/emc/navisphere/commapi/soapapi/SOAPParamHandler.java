/*
 * Turns one XML element of a method response into a parameter. The constructor registers the
 * handler on the shared NavXMLData and reads the element name and TYPE attribute; text is
 * accumulated, and each nested element gets its own child handler, so the handlers form a tree
 * matching the elements. getParam walks that tree: leaves become string-valued SOAPParams, and
 * elements with children become ComplexData built from the children's parameters.
 */
package com.emc.navisphere.commapi.soapapi;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.util.ComplexData;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.commapi.util.xml.NavXMLData;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SOAPParamHandler extends DefaultHandler
{
    private StringBuffer _value = new StringBuffer();
    private String _type = "";
    private String _name = null;
    private NavXMLData _xmlData = null;
    private ArrayList _subParams = null;

    public SOAPParamHandler(NavXMLData data, String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        _xmlData = data;
        _xmlData.RegisterNewHandler(this);

        _name = localName;
        // Attributes.getValue returns null when the element carries no TYPE attribute.
        _type = atts.getValue(SOAPConstants.TYPE);
    }

    public INaviActualParameter getParam()
    {
        // Once any child element has been seen the collected text is ignored; for example
        // <disk><id>5</id></disk> yields param disk holding ComplexData disk with the property id
        // = "5".
        if (_subParams != null) {
            Property[] properties = new Property[_subParams.size()];

            for (int i = 0; i < _subParams.size(); i++) {
                INaviActualParameter param = ((SOAPParamHandler) _subParams.get(i)).getParam();
                properties[i] = new Property(param.getName(), param.getValue(), false);
            }

            return new SOAPParam(_name, new ComplexData(_name, properties));
        }
        else
            return new SOAPParam(_name, _type, _value.toString());

    }

    public void characters(char[] ch, int start, int length) throws SAXException
    {
        // SAX may deliver one text run in several calls, hence appending rather than assigning.
        _value.append(ch, start, length);
    }

    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException
    {
        if (_subParams == null)
            _subParams = new ArrayList();

        _subParams.add(new SOAPParamHandler(_xmlData, namespaceURI, localName, qName, atts));
    }

    public void endElement(String namespaceURI, String localName, String qName) throws SAXException
    {
        if (_name.equalsIgnoreCase(localName))
            _xmlData.DeregisterHandler(this);
    }
}
