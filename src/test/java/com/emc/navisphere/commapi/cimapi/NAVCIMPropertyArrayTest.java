/*
 * Parses a PROPERTY.ARRAY element holding one named instance with a SAX reader on which a
 * NAVCIMPropertyArray is created. It checks that the supplied properties list receives one
 * property whose value is an array with a single element.
 */
package com.emc.navisphere.commapi.cimapi;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Stack;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Property;

/**
 * A property array of instances read by a call whose method type is not 1 becomes an array
 * value holding one value per instance.
 */
public class NAVCIMPropertyArrayTest {
    @Test
    public void arrayOfInstancesBecomesArrayValue() throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Set before the parser is created, since factory settings only apply to parsers made
        // afterwards.
        factory.setNamespaceAware(true);
        XMLReader reader = factory.newSAXParser().getXMLReader();
        // Receives the parsed properties; it is handed to the handler and read back after parsing.
        ArrayList properties = new ArrayList();
        // The handler is not kept in a variable; its effect is seen only through the reader it is
        // given and the properties list.
        new NAVCIMPropertyArray(null, reader, "https://127.0.0.1:443", 0, "Disks", null, properties, new Stack());
        String xml = "<PROPERTY.ARRAY NAME=\"Disks\"><VALUE.ARRAY>"
                + "<VALUE.NAMEDINSTANCE><INSTANCENAME CLASSNAME=\"EV_Disk\">"
                + "<KEYBINDING NAME=\"Name\"><KEYVALUE>0_0_1</KEYVALUE></KEYBINDING></INSTANCENAME>"
                + "<INSTANCE CLASSNAME=\"EV_Disk\"><PROPERTY NAME=\"Name\" TYPE=\"string\">"
                + "<VALUE>0_0_1</VALUE></PROPERTY></INSTANCE></VALUE.NAMEDINSTANCE>"
                + "</VALUE.ARRAY></PROPERTY.ARRAY>";
        reader.parse(new InputSource(new StringReader(xml)));
        // One property for the one PROPERTY.ARRAY; its value reads back as an array with one entry
        // for the one VALUE.NAMEDINSTANCE.
        assertEquals(1, properties.size());
        INaviValue[] values = ((Property) properties.get(0)).getValue().getAsArray();
        assertEquals(1, values.length);
    }
}
