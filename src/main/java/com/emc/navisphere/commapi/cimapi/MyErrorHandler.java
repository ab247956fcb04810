package com.emc.navisphere.commapi.cimapi;

import java.io.PrintStream;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * This class will handle the error in runtime and checked errors thrown from
 * the parser.
 * 
 */

/**
 * Used for handling errors while parsing by the parser.
 */
class MyErrorHandler implements ErrorHandler
{
	/** Error handler output goes here */
	private PrintStream stream;

	/**
	 * Constructor
	 * 
	 * out - the output stream
	 */
	MyErrorHandler(PrintStream stream)
	{
		this.stream = stream;
	}

	/**
	 * Returns a string describing parse exception details
	 * 
	 * @param e
	 * @return String
	 */
	private String describe(SAXParseException e)
	{
		// Input parsed from memory has no system id, so it is printed as "null".
		String systemId = e.getSystemId();
		if (systemId == null)
			systemId = "null";
		// Produces text such as "URI=null Line=3: message".
		StringBuffer sb = new StringBuffer("URI=");
		sb.append(systemId);
		sb.append(" Line=");
		sb.append(e.getLineNumber());
		sb.append(": ");
		sb.append(e.getMessage());
		return sb.toString();
	}

	/**
	 * Overrides method in <tt>org.xml.sax.ErrorHandler</tt> to report a
	 * warning
	 */
	public void warning(SAXParseException e) throws SAXException
	{
		// Warnings are only printed, and parsing goes on.
		stream.print("XML Parser Warning: ");
		stream.println(describe(e));
	}

	/**
	 * Overrides method in <tt>org.xml.sax.ErrorHandler</tt> to report an
	 * error
	 */
	public void error(SAXParseException e) throws SAXException
	{
		StringBuffer sb = new StringBuffer("XML Parser Error: ");
		sb.append(describe(e));
		// Recoverable errors are rethrown just like fatal ones, so any parse error stops parsing.
		throw new SAXException(sb.toString());
	}

	/**
	 * Overrides method in <tt>org.xml.sax.ErrorHandler</tt> to report a fatal
	 * error
	 */
	public void fatalError(SAXParseException e) throws SAXException
	{
		StringBuffer sb = new StringBuffer("XML Parser Fatal Error: ");
		sb.append(describe(e));
		throw new SAXException(sb.toString());
	}
}
