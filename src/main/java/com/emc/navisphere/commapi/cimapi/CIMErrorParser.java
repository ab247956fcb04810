/*
 * Scans an XML response for its first ERROR or TABLE element, stops the SAX parse there and
 * records whether an error was seen. Instances are reused through a static pool: getParserFromPool
 * hands out an unlocked instance, or a new one, already locked. The holder then calls setContext,
 * then parseAndRelease (or parse and then releaseLock), then getErrorFlag. The lock is a plain
 * per-instance boolean; the static list and count are used only inside the synchronized
 * getParserFromPool.
 */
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
 * CIMErrorParser is used to parse out error from the response document.
 * 
 */

public class CIMErrorParser extends DefaultHandler
{
    /**
     * _saxParser
     * 
     */
    private SAXParser _saxParser = null;

    /**
     * _xmlReader:
     * 
     */
    private XMLReader _xmlReader = null;

    /**
     * Response string.
     */
    private String _responseString;
    
    /**
     * Location.
     */
    private String _location;
    
    /**
     * _spf
     * 
     */
    private static SAXParserFactory _spf = SAXParserFactory.newInstance();

    /**
     * _errorFlag
     * 
     */
    private boolean _errorFlag = false;

    /**
     * _noOfParsers
     * 
     */
    private static int _noOfParsers = 0;

    /**
     * _arrayOfParsers
     * 
     */
    private static ArrayList _arrayOfParsers = new ArrayList(10);

    /**
     * _parserLock
     * 
     */
    private boolean _parserLock = false;

    /**
     * _parseInteruptFlag - when an error or tables tag is found
     * 
     */
    private boolean _parseInteruptFlag = false;

    /**
     * Method getParserFromPool
     * 
     * @return CIMErrorParser
     */
    synchronized public static CIMErrorParser getParserFromPool()
    {
        // Locking happens inside this synchronized method, so two callers never receive the same
        // instance; with three pooled parsers of which the first two are locked, the third is
        // returned.
        CIMErrorParser retRef = null;

        for (int iii = 0; iii < _noOfParsers; iii++)
        {
            CIMErrorParser tempRef = (CIMErrorParser)_arrayOfParsers.get(iii);

            if (false == tempRef.isParserLock())
            {
                retRef = tempRef;
                retRef.setParserLock(true);
                break;
            }
        }

        // When every pooled instance is locked, a new one is created, locked and added; the pool
        // never shrinks, and _noOfParsers stays equal to the list size.
        if (retRef == null)
        {
            retRef = new CIMErrorParser();
            retRef.setParserLock(true);
            _arrayOfParsers.add(retRef);

            _noOfParsers++;
        }
        return retRef;
    }
    

    /**
     * Sets context of the object.
     * 
     * @param responseString
     * @param location
     */
    public synchronized void setContext(String responseString,String location)
    {

        // Both values are read by parse and kept until the next call, so this must come before
        // parse.
        _responseString = responseString;
        _location = location;
    }

    /**
     * Method parse the response string to retrive error.
     * 
     * @return int
     * @throws Exception
     */
    public int parseAndRelease() throws Exception
    {
        int retVal = -1;

        try
        {
            // parse never throws, because its finally block returns, so releaseLock runs whenever
            // parse returns.
            retVal = parse();
            releaseLock();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR(e.getMessage(), getClass().getName());
            throw e;
        }

        return retVal;
    }

    /**
     * Method parse
     * 
     * @return int
     */
    public int parse()
    {
        int retVal = -1;
        try
        {
            _parseInteruptFlag = false;
            // All instances share the static factory, and SAXParserFactory is not guaranteed
            // thread-safe, so parser creation is serialised on it; a new parser is built for every
            // parse.
            synchronized (_spf)
            {
                _saxParser = _spf.newSAXParser();
            }

            _xmlReader = _saxParser.getXMLReader();
            // Namespace processing fills the localName that startElement compares; external
            // general and parameter entities are not fetched.
            _xmlReader.setFeature("http://xml.org/sax/features/namespaces",
                true);
            _xmlReader.setFeature("http://xml.org/sax/features/external-general-entities",
                false);
            _xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities",
                false);

            _xmlReader.setContentHandler(this);
            // Dump the string being parsed if it is enabled
            if (CIMAPI.getInstance().getDebugOutput())
            {
                // Hands location and text to a DebugRunnable that runs later on the Swing event
                // thread, so parse does not wait for the dump.
                DebugRunnable dbr = new DebugRunnable(_location, 
                                                        _responseString,
                                                        1);
                SwingUtilities.invokeLater(dbr);
            }

            StringReader sreader = new StringReader(_responseString);
            InputSource isource = new InputSource(sreader);
            _xmlReader.parse(isource);
            // Reached only when the whole document parsed without an ERROR or TABLE element;
            // getErrorFlag then keeps whatever an earlier interrupted parse set, so it is
            // meaningful only after a result of 1.
            retVal = 0;
        }
        catch (Exception sE)
        {
            // The flag set in startElement tells a deliberate stop (result 1) from a real failure,
            // which is logged and gives -1.
            if (false == _parseInteruptFlag)
            {
                JNfxLog.ERROR(sE.getMessage(), getClass().getName());
                retVal = -1;
            }
            else
            {
                retVal = 1;
            }
        }
        finally
        {
            _parseInteruptFlag = false;
            _xmlReader = null;
            _saxParser = null;
            return retVal;
        }
    }

    /**
     * Method startElement
     * 
     * @param namespaceURI
     * @param localName
     * @param rawName
     * @param attributes
     * @throws SAXException
     */
    public void startElement(String namespaceURI, String localName,
            String rawName, Attributes attributes)
            throws SAXException
    {
        try
        {
            // Local names compare without case, so error and Error both match; other elements are
            // ignored.
            if (localName.compareToIgnoreCase("ERROR") == 0)
            {
                _errorHandle(true);
            }
            else if (localName.compareToIgnoreCase("TABLE") == 0)
            {
                _errorHandle(false);
            }
        }
        catch (ParseInteruptException parseExp)
        {
            JNfxLog.DEBUG(parseExp.getMessage(), getClass().getName());
            // The flag must be set before throwing, since parse sees only the exception;
            // SAXException is the only checked type allowed here.
            _parseInteruptFlag = true;
            throw new SAXException(parseExp.getMessage());
        }
    }

    /**
     * Method errorHandle. Sets _errorFlag to true when an error was found,
     * then breaks the parse.
     * 
     * @param foundError
     * @throws ParseInteruptException
     */
    private void _errorHandle(boolean foundError)
            throws ParseInteruptException
    {
        String errorMessage = "";
        // Only the first ERROR or TABLE element decides the flag, because parsing stops there: a
        // TABLE before an ERROR leaves the flag false.
        if (true == foundError)
        {
            _errorFlag = true;
            errorMessage = "ParseInteruptException: SAX parser was interupted as an 'Error' tag was found";
        }
        else
        {
            _errorFlag = false;
            errorMessage = "ParseInteruptException: SAX parser was interupted as a 'Table' tag, which represents successful execution of the query was found";
        }

        // The pool lock stays held until releaseLock is called after parse returns.
        throw new ParseInteruptException(errorMessage);
    }

    /**
     * Method getErrorFlag.
     * 
     * @return boolean
     */
    public boolean getErrorFlag()
    {
        return _errorFlag;
    }

    /**
     * setParserLock
     * 
     * @param tmpLock
     */
    private void setParserLock(boolean tmpLock)
    {
        _parserLock = tmpLock;
    }

    /**
     * Method isParserLock
     * 
     * @return boolean
     */
    public boolean isParserLock()
    {
        return _parserLock;
    }

    /**
     * Method releaseLock
     *  
     */
    public void releaseLock()
    {
        // Once this is cleared, the next getParserFromPool caller may take this instance and
        // overwrite its context and error flag.
        _parserLock = false;
    }

    /**
     * Class ParseInteruptException
     * 
     */
    private class ParseInteruptException extends Exception
    {

        /**
         * Constructor ParseInteruptException
         */
        public ParseInteruptException()
        {
            super();
        }

        /**
         * Constructor ParseInteruptException
         * 
         * @param s
         */
        public ParseInteruptException(String s)
        {
            super(s);

        }
    }
}
