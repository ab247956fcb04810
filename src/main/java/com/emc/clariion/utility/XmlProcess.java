/*
 * Maps an XML document onto objects by driving a SAX parser with a stack of XmlField definitions.
 * Every parse overload ends in parse(InputSource), which runs this handler and then returns
 * whatever xmlObject holds, logging errors instead of throwing them. startElement looks the
 * element up among the subfields of the field on top of the stack, pushes a StackObject, allocates
 * an object from the parent's object and applies the attributes. characters gathers text into a
 * shared buffer, and endElement stores the trimmed text, pops the entry and clears the buffer.
 * Elements are matched only against the top entry, so a root field must be pushed before parsing,
 * for example with pushField(XmlField).
 */
package com.emc.clariion.utility;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.navisphere.service.svcframework.utility.Attribute;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Stack;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Procedure
 * 1) Create XmlField objects that correspond to an XML definition.
 * 2) Set the root object.
 * 3) Call parse() with a file, URL, path or a sax2 InputSource.
 * 
 */
public abstract class XmlProcess extends DefaultHandler
{
    /**
     * Shared by all instances and by StackObject.printAttributes; getDebug() decides whether
     * attribute lists are printed during startElement and endElement.
     */
    private static Debuggable debug = 
	new Debuggable(
	    XmlProcess.class.getName(),
	    false );

    // Object that is returned
    private Object xmlObject;


    /**
     * Parsing never assigns xmlObject itself; a subclass or caller sets it, and each parse
     * overload returns it even when parsing failed.
     */
    public void setXmlObject( Object obj )
    {
	xmlObject = obj;
    }
    public Object getXmlObject()
    {
	return xmlObject;
    }

    /**
     * Name of the placeholder field pushed for unmatched elements; endElement checks for it so
     * that it pops such entries without storing anything.
     */
    private final String UNKNOWN = "UnknownField";

    /**
     * Holds one StackObject per open element that has been reached, plus any root entry pushed by
     * hand.
     */
    private Stack fieldStack = new Stack();
    /**
     * Text is reset only in endElement, so text that comes before a child element ends up in that
     * child's value.
     */
    private StringBuffer currentValue = new StringBuffer();



    /**
     * Parse the xml file
     * @param path The file name of the xml file
     * @return The Object specified as the root of the xml
     */
    public Object parse( File path )
    {
	// Any failure, including a missing file, is logged and swallowed; the finally block closes the
	// stream in every case.
	InputStream fis = null;
	try
	{ 
	    fis = new FileInputStream( path );
	    InputSource is = new InputSource( fis );
	    parse( is );
	}
	catch( Throwable t )
	{
	    Logger.report( t );
	}
	finally
	{
	    close( fis );
	}
	return xmlObject;
    }

    /**
     * Parse the xml file
     * @param url The url of the xml file
     * @return The Object specified as the root of the xml
     */
    public Object parse( URL url )
    {
	InputStream stream = null;
	try
	{ 
	    // The stream is opened here and closed in the finally block, whether or not parsing
	    // succeeds.
	    stream = url.openStream();
	    InputSource is = new InputSource( stream );
	    parse( is );
	}
	catch( Throwable t )
	{
	    Logger.report( t );
	}
	finally
	{
	    close( stream );
	}
	return xmlObject;
    }

    /**
     * A failure to close is logged with a fixed message and otherwise ignored.
     */
    private static void close( InputStream stream )
    {
	if( stream != null )
	{
	    try
	    {
		stream.close();
	    }
	    catch( IOException ioe )
	    {
		Logger.report( "Unable to close the InputStream" );
	    }
	}
    }

    /**
     * Parse the xml file
     * @param is The source of the xml
     * @return The Object specified as the root of the xml
     */
    public Object parse( InputSource is )
    {	
	try
	{
	    // A new factory and parser are made on each call. The factory is not namespace aware by
	    // default, so element local names usually arrive empty and the qName fallbacks below are
	    // used.
	    SAXParserFactory factory =
		SAXParserFactory.newInstance();
	    SAXParser saxParser = 
		factory.newSAXParser();
	    // The callbacks of this handler run on the calling thread before this call returns. A
	    // fatal error, which DefaultHandler rethrows, ends the parse and is logged by the catch.
	    saxParser.parse( is, this );
	}
	catch( Throwable t )
	{
	    Logger.report( t );
	}
	return xmlObject;	
    }

    /**
     * Parse the xml file
     * @param path The xml file to parse
     * @return The Object specified as the root of the xml
     */
    public Object parse( String path )
    {
        return parse( new File( path ) );
    }

    /**
     * Handle when the start of the xml is read.
     */
    public abstract void startDocument() throws SAXException;
    /**
     * Handle when the end of the xml is read.
     */
    public abstract void endDocument() throws SAXException;
    /**
     * The no-op callbacks override the SAX events that this mapping ignores.
     */
    public void setDocumentLocator( Locator locator ) 
    {}
    public void startPrefixMapping( String prefix, String uri ) 
	    throws SAXException 
    {}
    public void endPrefixMapping( String prefix ) 
	    throws SAXException 
    {}
    public void ignorableWhitespace( char[] ch, int start, int length ) 
	    throws SAXException 
    {}
    public void processingInstruction( String target, String data ) 
	    throws SAXException 
    {}
    public void skippedEntity( String name ) throws SAXException 
    {}
    /**
     * Recoverable errors and warnings are only logged, and parsing continues.
     */
    public void error( SAXParseException e ) 
    {
	Logger.report( "Received error:" );
	Logger.report( e );
    }
    public void warning( SAXParseException e )
    {
	Logger.report( "Received warning:" );
	Logger.report( e );
    }
    /**
     * Process the given unparsed entity declaration.
     */
    public void unparsedEntityDecl( String name,
				    String publicId,
				    String systemId,
				    String notationName )
    {
	Logger.report( "unparsedEntityDecl: " + name +
		       " " + publicId +
		       " " + systemId + 
		       " " + notationName );
    }
    /**
     * External entities are not supported; resolving one always fails.
     */
    public InputSource resolveEntity( String target, String data ) 
    {
	// The runtime exception leaves saxParser.parse and is logged in parse(InputSource), which ends
	// the whole parse.
	throw new UnsupportedOperationException();
    }

    /**
     * SAX may split one text node over several calls, so the pieces are appended.
     */
    public void characters( char[] buf, int offset, int len ) 
    {
	currentValue.append( buf, offset, len );
    }

    /**
     * The text is returned untrimmed; endElement trims it before storing.
     */
    public String getCurrentValue()
    {
	return currentValue.toString();
    }


    /**
     * Handle the start of the element
     */
    public void startElement( String namespaceURI, 
			      String sName,
			      String qName, 
			      Attributes attrs )
            throws SAXException 
    {
	String elementName = sName;
	ArrayList attributes = new ArrayList();

	try
	{
	    // Without namespace processing sName is empty, so the qualified name is used instead.
	    if( "".equals( elementName ) ) 
	    {
		elementName = qName;
	    }
	    debug.debugMessage( "startElement: " + elementName + 
			       " stack depth " +  
			       getStack().size() );

	    // Attributes are gathered before the field lookup. An exception here is logged and leaves
	    // a partial list, and startElement still goes on.
	    int size = attrs.getLength();
	    for( int i = 0; i < size; i++ ) 
	    {
		String aName = attrs.getLocalName(i); // Attr name 
		if ( "".equals( aName ) ) 
		{
		    aName = attrs.getQName(i);
		}
		attributes.add( new Attribute( aName, attrs.getValue(i) ) );    
	    }
	}
	catch( Exception e )
	{
	    Logger.report( e );
	}

	StackObject parentSo = null;
	StackObject so = null;
	XmlField field = null;

	// Marks the last step reached, for the outer log. Steps 3 to 6 fail inside the inner try,
	// which logs without a stage, so the outer message shows only 0, 1 or 2; for example, stage 2
	// means findSubField failed.
	int stage = 0;
	try
	{
	    if( !emptyField() )
	    {
		 stage++;
		 parentSo = peekField();
	         stage++;
		 field =  parentSo.field.findSubField( elementName );
	    }
	    else
            {
		// An empty stack gives a placeholder parent with a null field and a null object. Because
		// field stays null, the element takes the unknown branch.
		parentSo = new StackObject( null, "NULL", null, null );
	    }
      
            if( field != null)
	    {
		try
		{
		    stage++;
		    // The parent's allocated object is saved so that endElement can store the text into it
		    // later.
		    so = new StackObject( field, 
				      elementName, 
				      attributes,
                                      parentSo.object );
		    if( debug.getDebug() )
		    {
		        so.printAttributes();
		    }
		    // The entry is pushed before allocate, so if allocation or attribute handling throws,
		    // endElement still finds a matching entry and the stack stays balanced.
		    pushField( so );
                    field.setCurrentName( elementName );
                    stage++;
		    so.object = field.allocate( parentSo.object );
		    stage++;
		    // When allocate returns null, setObject and processAttributes are skipped, and
		    // children see a null parent object.
		    if( so.object != null )
		    {
		        field.setObject( so.object  );
		        stage++;
			field.processAttributes( so.object, attributes );
		    }
		}
	        catch( Exception e )
	        {
		    Logger.report( e );
	        }
	    }
            else
	    {
		if( parentSo != null )
		{
		    if( parentSo.field.reportMissingFields() )
		    {
			Logger.report( "Unable to find Field " +
				      elementName +
				      " in " +
				      parentSo.name );
		    }
		}
                // The placeholder allocates nothing and stores nothing. Pushing it lets the
                // matching endElement pop it and keeps nesting depth aligned.
                XmlField unknown = 
		    new XmlField( UNKNOWN, false )
		{
		    public Object allocate( Object parent )
		    {
			return null;
		    }
		    public void store( Object parent, 
				       String content )
		    {}
		};
	        StackObject unknownSo = 
		    new StackObject( unknown,
			             UNKNOWN,
			             null,
                                     parentSo.object );
		pushField( unknownSo );
            }
        }
	catch( Exception e )
	{
	    Logger.report( "Exception processing " +
			   parentSo.name + ":" +
			   elementName +
			   " stage " + stage );
	    Logger.report( e );
	}
    }


    
    /**
     * Handle the end of the element
     */
    public void endElement( String namespaceURI, 
			    String sName, 
			    String qName )
         throws SAXException 
    {
	// Uses the same local-name-or-qName choice as startElement, so the names compare equal.
	String elementName = sName;
	if( "".equals( elementName)) 
	{
	    elementName = qName; 
	}
	
	/* Need to store the field value. 
	 */
	debug.debugMessage( "endElement: " + elementName + 
			    " stack depth " +  
			    getStack().size() );
	StackObject so = null;
        int stage = 0;
	try
	{
	    // On an empty stack Stack.peek throws EmptyStackException, which is logged under the
	    // null-field message.
	    so = peekField();

	    // The entry is popped only when it is the placeholder or its field matches this element
	    // name; the text goes to the parent object, not to the element's own object.
	    if( so != null &&
	        ( so.field.matches( UNKNOWN ) ||
		  so.field.matches( elementName )))
	    {
		if( !so.field.matches( UNKNOWN ) )
		{
		    stage++;
		    so.field.setCurrentName( elementName );
		    so.field.store( so.parentObject, getCurrentValue().trim() ); 
		    stage++;
		    so.field.endElement( so.parentObject, so.object ); 
		    stage++;
		    if( debug.getDebug() )
		    {
			so.printAttributes();
		    }
		}
		popField();
	    }
            else
	    {
		// On a name mismatch nothing is popped, so the entry stays on top for later end tags.
		if( so.field != null &&
		    !so.field.matches( UNKNOWN ) )
		{
		    Logger.report( "endElement: elementName=" + elementName +
		                   " fieldName=" + so.name );
		}
		System.out.println( "NO popField()" );
	    }
	}
	catch( Exception e )
	{
	    if( so != null )
	    {
	        Logger.report( "Exception processing " +
			       so.name + 
			       " stage " + stage );
	    }
            else
	    {
		Logger.report( "Exception processing " +
			       " null field " + 
			       " stage " + stage );
	    }
	    Logger.report( e );
	}
	finally
	{
	    // The finally block clears the text on every end tag, so each element's value starts
	    // empty.
	    currentValue = new StringBuffer();
	}
    }


    public Stack getStack()
    {
	return fieldStack;
    }


    /**
     * Links the new entry's field to the field on top before pushing; the first entry pushed gets
     * no parent field.
     */
    public void pushField( StackObject so )
    {
	if( !getStack().empty() )
	{
	    so.field.setParentField( ( (StackObject) getStack().peek()).field );
	}
	getStack().push( so );
    }

    /**
     * Used for the root: the entry has no attributes and a null parent object.
     */
    public void pushField( XmlField field )
    {
	StackObject so = new StackObject( field, field.getName(), null, null );
	pushField( so );
    }

    /**
     * Popping an empty stack is logged and returns null rather than throwing.
     */
    public StackObject popField()
    {
	StackObject so = null;
	try
	{
	    so = (StackObject) getStack().pop();
	}
	catch( Exception e )
	{
	    Logger.report( e );
	}
	return so;
    }
    public boolean emptyField()
    {
	boolean b = getStack().empty();
	return b;
    }
    /**
     * Throws EmptyStackException when the stack is empty; check emptyField first.
     */
    public StackObject peekField()
    {
	StackObject so = (StackObject) getStack().peek();
	return so;
    }

    /**
     * One entry per open element: the matched field, the element name, its attributes, the object
     * the parent allocated and the object allocated for it.
     */
    public static class StackObject
    {
	public XmlField parentField;
	public XmlField field;
	public Object parentObject;
	public Object object;
	public String name;
	public ArrayList attributes;
	public StackObject( XmlField field, 
		            String name, 
			    ArrayList attributes,
		            Object parentObject )
	{
	    this.field = field;
	    this.name = name;
	    this.attributes = attributes;
            this.parentObject = parentObject;
	}
	/**
	 * Two attributes are printed on one line, any other count one per line; needs a non-null
	 * attribute list, which only entries built in startElement for matched fields have.
	 */
	public void printAttributes()
	{
	    if( attributes.size() == 2 )
	    {
		String attr0 = ( (Attribute) attributes.get( 0 )).formatted();
		String attr1 = ( (Attribute) attributes.get( 1 )).formatted();
		debug.debugMessage( "    " + attr0 + attr1 );
	    }
	    else
	    {
		for( int i = 0; i < attributes.size(); i++ )
		{
		    debug.debugMessage( "   " + ( (Attribute) attributes.get( i )).formatted() );
		}
	    }
	}
    }
}
