/*
 * Reports SAX diagnostics for the parser. Warnings are printed to the given stream, while errors
 * and fatal errors become a SAXException carrying the formatted text, which stops the parse. Each
 * message gives the document's system id, the line number and the parser's text.
 */
package com.emc.navisphere.commapi.cimapi;

import java.io.PrintStream;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

class XmlErrorHandler implements ErrorHandler {

    private PrintStream stream;

    XmlErrorHandler(PrintStream stream) {
	this.stream = stream;
    }

    /**
     * A missing system id is written as the word null, for example URI=null Line=3: message.
     */
    private String formatMessage(SAXParseException ex) {
	String systemId = ex.getSystemId();

	if (systemId == null) {
	    systemId = "null";
	}

	StringBuffer sb = new StringBuffer("URI=");
	sb.append(systemId);
	sb.append(" Line=");
	sb.append(ex.getLineNumber());
	sb.append(": ");
	sb.append(ex.getMessage());

	return(sb.toString());     
    }

    public void warning(SAXParseException ex) throws SAXException {

	StringBuffer sb = 
	    new StringBuffer("XML Parser Warning: ");
	sb.append(formatMessage(ex));
	stream.println(sb.toString());
    }

    public void error(SAXParseException ex) throws SAXException {
	StringBuffer sb = 
	    new StringBuffer("XML Parser Error: ");
	sb.append(formatMessage(ex));
	throw new SAXException(sb.toString());
    }

    public void fatalError(SAXParseException ex) throws SAXException {
	StringBuffer sb = 
	    new StringBuffer("XML Parser Fatal Error: ");
	sb.append(formatMessage(ex));
	throw new SAXException(sb.toString());
    }
}
