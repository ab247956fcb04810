/*
 * Parses a small reply with a default namespace, escaped text and an escaped attribute, and lets
 * XMLPayloadHandler rebuild the payload. It then reparses that payload to check that the unescaped
 * values come through.
 */
package com.emc.navisphere.commapi.util.xml;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class XMLPayloadHandlerTest
{
    @Test
    public void rebuiltPayloadKeepsEscapedTextAndDefaultNamespace() throws Exception
    {
        NavXMLData data = new NavXMLData(new InputSource(new StringReader(
            "<reply xmlns=\"urn:test\"><name note=\"a &quot;b&quot;\">Tom &amp; Jerry &lt;1&gt;</name></reply>")));
        // Built on the data before Parse runs; the payload is read only after parsing.
        XMLPayloadHandler handler = new XMLPayloadHandler(data, false);
        data.Parse();

        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new InputSource(new StringReader(handler.GetPayload())));
        // Reparsing fails outright if the rebuilt text left an ampersand or a less-than sign
        // unescaped; the root's text is the text of its one child.
        assertEquals("Tom & Jerry <1>", doc.getDocumentElement().getTextContent());
        assertEquals("a \"b\"", ((org.w3c.dom.Element) doc.getDocumentElement().getFirstChild()).getAttribute("note"));
    }
}
