/*
 * Parses a CAP XML file into a fresh Cap by wrapping the Cap field hierarchy in handlers for the
 * surrounding Document, xsl:stylesheet and data:data elements. The constructor creates the Cap,
 * records it in a static slot and pushes the header hierarchy as the starting field, so each
 * instance is ready to parse once built. After XmlProcess parses, parse(URL) pops that root field
 * and walks Document, xsl:stylesheet, data:data and Cap to return the Cap field's object, or null
 * when the chain is broken. parse(File) only converts the file to a URL first.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.XmlField;
import com.emc.clariion.utility.XmlProcess;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import org.xml.sax.SAXException;

/**
 * Class extends the XmlProcess object to simplify common use... initializes
 * all the desired xml characterizations and forces a CapObject model to be
 * created.
 */
public class CapXmlProcess extends XmlProcess {

    /**
     * Static, so all instances share it and each new CapXmlProcess replaces it. The getter returns
     * the Cap of the most recently constructed processor, which need not be the one currently
     * parsing.
     */
    private static Cap capObjectUnderConstruction;

    public static Cap getCapObjectUnderConstruction() {
        return capObjectUnderConstruction;
    }

    public CapXmlProcess() {
        //
        // Contains logic for parsing the special Cap XML file
        super();
        // The same Cap becomes both this processor's XML object and the static under-construction
        // Cap.
        setXmlObject(capObjectUnderConstruction = new Cap());

        //
        // Force all CAP XML files to start at the same place.
        pushField(getCapXmlHeadersXmlFields(Cap.getCapField()));
    }

    public Cap getCapObject() {
        return (Cap) getXmlObject();
    }

    public Object parse(URL url) {
        Object object = null;
        super.parse(url);

        // Pops the root field from the stack. Each && step both tests and reassigns field, so the
        // walk stops at the first missing level and object stays null; a root not named Document
        // also gives null.
        StackObject stackObject = popField();
        XmlField field = stackObject.field;
        if ((field != null) && field.getName().equals("Document")
            && ((field = field.findSubField("xsl:stylesheet")) != null)
            && ((field = field.findSubField("data:data")) != null)
            && ((field = field.findSubField("Cap")) != null)) {
            object = field.getObject();
        }

        return object;
    }

    public Object parse(File file) {
        Object object = null;

        try {
            // toURI().toURL() builds a file URL for the path. On MalformedURLException the error
            // is logged and null is returned instead of thrown.
            object = parse(file.toURI().toURL());
        }
        catch (MalformedURLException e) {
            Logger.report(e);
        }
        return object;
    }

    /**
     * Empty overrides, so the base class's start and end document handling is not run.
     */
    public void startDocument() throws SAXException {
        // Do nothing
    }

    public void endDocument() throws SAXException {
        // Do nothing
    }


    /**
     * Build a generic XML processing hierarchy for parsing any Cap file.
     */
    private XmlField getCapXmlHeadersXmlFields(XmlField capField) {
        // Every wrapper level allocates this processor's Cap instead of a new object, so each
        // level and the Cap field under data:data work on the one Cap. None of these levels stores
        // any text.
        XmlField documentField = new XmlField("Document") {
            public Object allocate(Object object) {
                return getCapObject();
            }

            public void store(Object object, String value) { }
        };
        XmlField xslStyleField = new XmlField("xsl:stylesheet") {
            public Object allocate(Object object) {
                return getCapObject();
            }

            public void store(Object object, String value) { }
        };
        // The xsl:template, xsl:param, xsl:variable, xsl:key and xsl:output handlers pass false as
        // the second constructor argument, unlike Document, xsl:stylesheet and data:data.
        XmlField xslTemplateField = new XmlField("xsl:template", false) {
            public Object allocate(Object object) {
                return getCapObject();
            }

            public void store(Object object, String value) { }
        };
        XmlField xslParamField = new XmlField("xsl:param", false) {
            public Object allocate(Object object) {
                return getCapObject();
            }

            public void store(Object object, String value) { }
        };
        XmlField xslVariableField = new XmlField("xsl:variable", false) {
            public Object allocate(Object object) {
                return getCapObject();
            }

            public void store(Object object, String value) { }
        };
        XmlField xslKeyField = new XmlField("xsl:key", false) {
            public Object allocate(Object object) {
                return getCapObject();
            }

            public void store(Object object, String value) { }
        };
        XmlField xslOutputField = new XmlField("xsl:output", false) {
            public Object allocate(Object object) {
                return getCapObject();
            }

            public void store(Object object, String value) { }
        };
        XmlField dataField = new XmlField("data:data") {
            public Object allocate(Object object) {
                return getCapObject();
            }

            public void store(Object object, String value) { }
        };


        // The resulting tree is Document > xsl:stylesheet > the five xsl handlers plus data:data,
        // with capField under data:data. parse(URL) walks this same path to reach the Cap.
        documentField.addSubField(xslStyleField);
            xslStyleField.addSubField(xslTemplateField);
            xslStyleField.addSubField(xslParamField);
            xslStyleField.addSubField(xslVariableField);
            xslStyleField.addSubField(xslKeyField);
            xslStyleField.addSubField(xslOutputField);
            xslStyleField.addSubField(dataField);
                dataField.addSubField(capField);

        return documentField;
    }
}
