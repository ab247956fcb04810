/*
 * Checks that an ampersand in the report title still leaves a parsable stylesheet.
 */
package com.emc.clariion.svcframework.ReportManager;

import static org.junit.Assert.assertEquals;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.stream.StreamSource;

import org.junit.Test;
import org.xml.sax.InputSource;

/**
 * The generated stylesheet must stay well-formed XML whatever the report title says.
 */
public class XmlGenericRenderTest {
    @Test
    public void titleWithAmpersandKeepsStylesheetWellFormed() throws Exception {
        ReportProperties props = new ReportProperties();
        props.setProperty("ReportTitle", "Hosts & Disks");
        props.setProperty("TopTemplate", "hosts");
        // The style source is read as a stream holding a reader; parsing it fails if the ampersand
        // were written unescaped.
        StreamSource style = (StreamSource) new XmlGenericRender("Hosts", props, null).getStyleSource();
        // The parser decodes the escaped title, so the text must come back as typed.
        String title = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(style.getReader())).getElementsByTagName("title").item(0).getTextContent();
        assertEquals("Hosts & Disks", title);
    }
}
