package com.emc.navisphere.commapi.cimapi;

import com.emc.navisphere.logging.JNfxLog;

import java.io.StringReader;
import java.util.ArrayList;

import javax.swing.SwingUtilities;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * A parser used to extract control information for each CIM message.
 * This parser is used during receipt of a response from the server and
 * stops as soon as an Error or Table element is found.
 *
 */
public class CIMErrorParser extends DefaultHandler {


	private SAXParser parser = null;
	private XMLReader xmlReader = null;
	private String xml;

	private String location;
	private static SAXParserFactory parserFactory =
	SAXParserFactory.newInstance();
	/**
	 * Only interrupt() sets this and parse() never resets it, so read it only after parse returned
	 * 1.
	 */
	private boolean errorFound = false;
	private static int poolSize = 0;
	/**
	 * Parsers are added here and never removed; poolSize always equals the list size because both
	 * change together under the class lock.
	 */
	private static ArrayList parserPool = new ArrayList(10);
	private boolean locked = false;
	private boolean interrupted = false;

	/**
	 * Thrown to stop the SAX parser once an Error or Table element
	 * has been found.
	 */
	static class ParseInteruptException extends Exception {
		final CIMErrorParser parser;

		public ParseInteruptException(CIMErrorParser parser) {
			super();
			this.parser = parser;
		}

		public ParseInteruptException(CIMErrorParser parser, String message) {
			super(message);
			this.parser = parser;
		}
	}

	  
	/** Gets a parser from a pool. 
	 * This method returns an available parser from a pool or creates a new parser. 
	 * @see releaseLock.
	 **/
	public static synchronized CIMErrorParser getParserFromPool() {
		CIMErrorParser p = null;
		int i;

		// Iterate through parsers and see if any are available
		for (i = 0; i < poolSize; i++) {
			p = (CIMErrorParser)parserPool.get(i);
	
			// A parser counts as free once releaseLock has cleared its locked flag.
			if (!p.isParserLock()) {
    			// We found an unlocked parser, so let's grab it
    			p.setLocked(true);
				return(p);
	   		}
  		}

  		// If we got here, then there wasn't an available parser,
  		// so let's create a new one
  		CIMErrorParser tp = new CIMErrorParser();
  		// Locked before it is added to the pool and returned, under the class lock, so no
  		// concurrent caller can take the same parser.
  		tp.setLocked(true);
  		parserPool.add(tp);
  		poolSize++;
  		return(tp); 
	}


	public synchronized void setContext(String xml, String loc) {
		this.xml = xml;
		this.location = loc;
	}
	
	/**
	 * Parses the XML data and then calls the Release method for the parser
	 * to be used by subsequent requests.
	 * @return the result of {@link #parse()}
	 * @throws Exception if an unexpected error occurs.
	 */
	public int parseAndRelease() throws Exception {

		try {
			// parse returns from its finally block and never throws, so the release below runs for
			// every result, including -1.
			int result = parse();

			// Release the parser
			releaseLock();

			return result;
		} catch (Exception e) {

			// Log exception and re-throw
			JNfxLog.ERROR(e.getMessage(), this.getClass().getName());
			throw e;
		}

	}


	/**
	 * Parses the XML data.
	 * @return 0 if the data was parsed completely, 1 if parsing was
	 *         interrupted by an Error or Table element, -1 if parsing failed
	 */


	public int parse() {

		// Default -- parsing failed
		int result = -1;

		try {
			interrupted = false;

			// A new SAXParser is created on every call; only the factory is shared across pooled
			// instances.
			synchronized (parserFactory) {
				parser = parserFactory.newSAXParser();
			}

			xmlReader = parser.getXMLReader();
			xmlReader.setFeature("http://xml.org/sax/features/namespaces", true);
			// External entities are turned off so that parsing the response never fetches content
			// named by an entity.
			xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			xmlReader.setContentHandler(this);

			// Dump debug data to dump window if enabled in the CIMAPI
			if (CIMAPI.getInstance().getDebugOutput()) {
				// Posted to the Swing event thread because the debug text area is a Swing
				// component.
				SwingUtilities.invokeLater(new DebugRunnable(this.location,
				this.xml,
				1));
			}

			// Turn XML into a reader. Here the String data implies that
			// encoding will be UTF-8 or ISO-8859-1 (default for Java).
			// If there is an 'encoding' setting in the XML line, it will
			// take priority.
			StringReader stringReader = new StringReader(this.xml);
			InputSource is = new InputSource(stringReader);

			// Parse the data
			xmlReader.parse(is);

			// If we got here, the whole document was parsed
			result = 0;

		}
		catch (Exception saxError) {

			// A real SAX failure and the deliberate stop both arrive here; only the interrupted
			// flag set in startElement tells them apart.
			if (!this.interrupted) {

				// If thrown not be an interrupt, then the exception is valid
				JNfxLog.ERROR(saxError.getMessage(), this.getClass().getName());
				result = -1;
			}
			else {

				// The parser was interrupted by an Error or Table element
				result = 1;
			}
		}
		finally {
			// Reset so the next use of this pooled instance starts clean; returning from finally
			// also discards any pending exception.
			this.interrupted = false;
			this.xmlReader = null;
			this.parser = null;
			return result;
		}
	}
	
	
	/**
	 * Callback method from the SAX parser when an element has started.
	 * @param uri The unique ID for the element.
	 * @param localName The local name representing the element 
	 * @param qName The qualified name representing the element
	 * @param attr The collection of attributes represented in the element
	 */
	public void startElement(String uri,
	String localName,
	String qName,
	Attributes attr) throws org.xml.sax.SAXException {

		try {
			// Check to see if we got an "Error" tag here
			//
			if (localName.compareToIgnoreCase("ERROR") == 0) {
				interrupt(true);
			}
			// Otherwise see if we got a "Table" tag here
			//
			else if (localName.compareToIgnoreCase("TABLE") == 0) {
				interrupt(false);
			}
		}
		catch (ParseInteruptException pie ) {
			// Log the interrupt
			JNfxLog.DEBUG(pie.getMessage(), this.getClass().getName());
			// Must be set before the throw so that parse reports 1 rather than -1.
			this.interrupted = true;
			
			// Re-throw exception to stop the parsing
			throw new SAXException(pie.getMessage());
		}
	}
	
	
	/**
	 * Interrupts the parser.
	 * @param errorFound The boolean indicating whether an Error element was
	 *                   found (true) or not found (false).
	 */
	private void interrupt(boolean errorFound) throws ParseInteruptException {

		String msg = "";

		// Mark whether an Error was found or not
		this.errorFound = errorFound;

		// The pool lock stays held until releaseLock is called after parse returns.

		// Generate an appropriate message
		if (errorFound) {
			msg = "ParseInteruptException: SAX parser was interupted as an " +
			"'Error' tag was found";
		}
		else {
			msg = "ParseInteruptException: SAX parser was interupted as a " +
			"'Table' tag, which represents successful execution of " +
			"the query was found";
		}

		// Interrupt the parsing
		throw new ParseInteruptException(this, msg);
	}

	
	/**
	 * Returns the current state of the errorFound flag.
	 * @return The boolean indicating whether an Error element was
	 *         found (true) or not found (false).
	 */
	public boolean getErrorFlag() {
		
		return this.errorFound;
	}
	private void setLocked(boolean val) {

		this.locked = val;
	}
	
	/** 
	 * @return true if this parser instance is in use.
	 */
	public boolean isParserLock() {

		return this.locked;
	}
	
	/**
	 * Releases the parser for use by other calls.
	 * @see getParserFromPool.
	 */
	public void releaseLock() {
		// Release the parser so others may utilize
		this.locked = false;
	}
}

//end CIMErrorParser
