/*
 * Checks that merging keeps the sort order when one input cannot be parsed.
 */
package com.emc.core.xml;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.Test;
import org.w3c.dom.Element;

/** Merging XML documents in their sort order. */
public class FxXMLLoaderTest {
    private static InputStream xml(String text) {
        return new ByteArrayInputStream(text.getBytes());
    }

    @Test
    public void unreadableDocumentDoesNotChangeMergeOrder() throws Exception {
        // The unreadable stream sits between the two documents, yet the merged root must carry the
        // attribute of the document sorted 1.
        Element merged = FxXMLLoader.readAndMergeXML(new InputStream[] {
                xml("<root sort=\"2\"/>"), xml("not xml"), xml("<root sort=\"1\"/>") });
        assertEquals("1", merged.getAttribute("sort"));
    }
}
