/*
 * Maps an XML document onto objects by driving a SAX parser with this handler. Each parse overload
 * opens the input, runs a fresh parser and returns whatever xmlObject holds afterwards; failures
 * are reported through Logger, not thrown. During the parse, a stack of StackObject entries
 * mirrors the open elements. startElement asks the field on top of the stack for a sub-field named
 * like the element, allocates its object from the parent's object and pushes it. endElement stores
 * the buffered text through that field and pops it. An element is matched only when a field is
 * already on the stack, so the root field has to be pushed before the first element arrives, for
 * example in startDocument.
 */
package com.emc.navisphere.service.svcframework.utility;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.IFxCoreLogger;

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
 * This class provides a SAX parsing engine. The class implements the SAX2 DefaultHandler so that
 * earlier events (such as errors, warnings, etc) will be handled properly.
 */
public abstract class XmlProcess extends DefaultHandler {
    /**
     * Returned by every parse overload, whether or not the parse succeeded; this class only
     * changes it through setXmlObject.
     */
    private Object xmlObject;
    private static Debuggable debug = new Debuggable(XmlProcess.class.getName(),false);
    private Stack<StackObject> fieldStack = new Stack<StackObject>();
    private StringBuffer currentValue = new StringBuffer();
    /**
     * Name of the placeholder field pushed for elements without a matching field; endElement tests
     * for it by name.
     */
    private final String UNKNOWN = "UnknownField";
    private IFxCoreLogger _logger  = null;
    
    public XmlProcess() {
    }

    public void setXmlObject(Object xmlObj) {
        xmlObject = xmlObj;
    }

    public Object getXmlObject() {
        return xmlObject;
    }

    /**
     * A missing file or a parse failure is reported, not thrown, and the stream is closed in
     * finally either way.
     */
    public Object parse(File xmlFile) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(xmlFile);
            parse(new InputSource(fis));
        } catch (Throwable e) {
            Logger.report(e);
        }finally{
            try{
                if(fis!=null)
                     fis.close();
            }catch(IOException ioe)
            {
                Logger.report("Unable to close the FileInputStream");
            }
        }
        return xmlObject;
         }

    public Object parse(URL xmlUrl) {
        InputStream is = null;
        try {
            is = xmlUrl.openStream();
            parse(new InputSource(is));
        } catch (Throwable e) {
            Logger.report(e);
        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (IOException ioe) {
                Logger.report("Unable to close the InputStream");
            }
        }
        return xmlObject;
    }

    /**
     * A new factory and parser are made on each call. The default factory is not namespace-aware,
     * so parsers usually pass an empty localName; startElement and endElement then fall back to
     * the raw name.
     */
    public Object parse(InputSource xmlInput)
    {
    	try{
    	 SAXParserFactory factory = SAXParserFactory.newInstance();
         SAXParser parser = factory.newSAXParser();
         parser.parse(xmlInput, this);
    	}
    	catch (Throwable e) 
    	{
    		Logger.report(e);
        }
    	
    	return xmlObject;
    }
    /**
     * @param xmlUrl the path of the file to be parsed
     * @return the object resulting from the parse (or null)
     */
    public Object parse(String xmlUrl) {
        // The string is used as a file path, not opened as a URL.
        File xmlFile = new File(xmlUrl);
        return parse(xmlFile);
    }

 	public abstract void startDocument() throws SAXException;

   public abstract void endDocument() throws SAXException;

   public void setDocumentLocator(Locator locator) {
   }

   public void startPrefixMapping(String prefix, String uri) throws SAXException {
   }

   public void endPrefixMapping(String prefix) throws SAXException {
   }

   public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
   }

   public void processingInstruction(String target, String data) throws SAXException {
   }

   public void skippedEntity(String name) throws SAXException {
   }

    /**
     * Recoverable errors are only logged, so parsing goes on. Fatal errors keep DefaultHandler's
     * behaviour and end the parse.
     */
    public void error (SAXParseException exception) {
        Logger.report("Received error:");
        Logger.report(exception);
    }

    public void warning (SAXParseException exception) {
        Logger.report("Received warning:");
        Logger.report(exception);
    }

    public void unparsedEntityDecl (String name, String publicId, String systemId, String notationName) {
        Logger.report("unparsedEntityDecl: "+name+" "+publicId+" "+systemId+" "+notationName);
        // Just ignore...
    }
    /**
     * An external entity or DTD request makes the parse fail here; parse(InputSource) catches and
     * reports it.
     */
    public InputSource resolveEntity(String publicId,String systemId){
    	throw new UnsupportedOperationException();
    }
	public void characters(char[] ch, int start, int length) {
	   // SAX may split one text run over several calls, so chunks are appended. The buffer is
	   // cleared only at end tags, so it holds all text since the previous end tag.
	   currentValue.append(ch, start, length) ;
	}

    /**
	 * @return the character data received
	 */
	public String getCurrentValue() {
		return currentValue.toString();
	}

	public void startElement(
	   String namespaceURI,
    String localName,
    String rawName,
    Attributes atts
	) throws SAXException {
	   String name = localName ;
		// An error while reading attributes is logged, and the element goes on with the attributes
		// gathered so far.
		ArrayList<Attribute> attributes = new ArrayList<Attribute>() ;
		try {
	   	if ("".equals(name)) name = rawName ;
	   	debug.debugMessage("startElement: "+name+" stack depth "+getStack().size()) ;
	   	int length = atts.getLength() ;
	   	for (int i=0 ; i<length ; i++) {
	   	   String attrName = atts.getLocalName(i);
	   	   // Attr name is blank in some cases... but raw name is not
	   	   if ("".equals(attrName)) attrName = atts.getQName(i);
	   	   
	       Attribute attr = new Attribute(attrName,atts.getValue(i)) ;
	       attributes.add(attr) ;
	   	}
	   }
	   catch(Exception e){
				Logger.report(e) ;
		}
		
		// stage counts the steps reached, so the log shows where a failure happened. For example,
		// stage 2 means the parent field was read and the failure came from findSubField or later.
		int stage = 0 ;
		StackObject parent = null ;
		XmlField parentField = null;
		XmlField field = null ;
		try {
		   if (!emptyField()) {
		   	stage++ ;
		      parent = peekField() ;
		      stage++ ;
		      parentField = parent.field ;
	       	field = parentField.findSubField(name) ;
		   } else {
		   	parent = new StackObject(null,"NULL",null,null) ;
		   }
	   	if (field!=null) {
		      stage++ ;
	   	   try {
	      	   StackObject current = new StackObject(field,name,attributes,parent.object) ;
	      	   if (debug.getDebug())
	      	       current.printAttributes() ;
	      	   // The entry is pushed before allocate runs, so if allocation fails the matching end
	      	   // tag still finds and pops this entry.
	      	   pushField(current) ;
	      	   field.setCurrentName(name);
		          stage++ ;
	      	   // Note: even 'simple' types need to allocate.  Otherwise you cannot get an
	      	   // address to store the value.  This is true even for Vectors
	      	   current.object = field.allocate(parent.object) ;
	      	   stage++ ;
	      	   // Attributes are applied only when allocate returns an object.
	      	   if (current.object!=null) {
	      	   	field.setObject(current.object) ;
	       		stage++ ;
	      	   	field.processAttributes(current.object,attributes) ;
	      	   }
	      	} catch(Exception exc) {
	      		Logger.report(exc) ;
	      	}
	   	} else {
      		if (parent!=null && parent.field.reportMissingFields()) {
	   			Logger.report("Unable to find Field "+name+" in "+parent.name) ;
	   	   }
	   		// Unknown Field
	   		XmlField unknownField = new XmlField(UNKNOWN,false) {
	   		   public Object allocate(Object object) {
	   		   	return null ;
	   		   }

	   		   public void store(Object object,String value) {
	   		   }
	   		} ;
	   		pushField(new StackObject(unknownField,UNKNOWN,null,parent.object)) ;
	   	}
	   } catch (Exception e) {
	   	Logger.report("Exception processing "+parent.name+":"+name+" stage "+stage) ;
	   	Logger.report(e) ;
	   }
	}

    public void endElement(
        String namespaceURI,
        String localName,
        String rawName
    ) throws SAXException {
        String name = localName ;
        if ("".equals(name)) name = rawName ;

        debug.debugMessage("endElement: "+name+" stack depth "+getStack().size()) ;
        StackObject current = null ;
        int stage = 0 ;
        try {
        	// peekField throws on an empty stack; the catch below reports it.
        	current = peekField() ;
      	if(current!=null&& current.field!=null){
            // A placeholder is popped for any end tag, without storing. A known field must match
            // the tag's name before it is popped.
            if (current.field.matches(UNKNOWN)||current.field.matches(name)) {
               if(!current.field.matches(UNKNOWN)){
		   			stage++ ;
		   			current.field.setCurrentName(name);
		   			// The text is trimmed and stored into the parent's object, then the field sees
		   			// both the parent object and its own.
		   			current.field.store(current.parentObject,getCurrentValue().trim()) ;
		   			stage++ ;
                    current.field.endElement(current.parentObject,current.object) ;
                    stage++ ;
                    if(debug.getDebug())
                        current.printAttributes() ;
                }	
                popField() ;
            } else {
                    // On a name mismatch nothing is popped, so the stack stays as it was.
                    if (!current.field.matches(UNKNOWN))
                        Logger.report("endElement: elementName=" + name + " fieldName=" + current.name) ;
     		}
            System.out.println("NO popField()");
     	}   	
        } catch (Exception e) {
           if (current!=null) Logger.report("Exception processing "+current.name+" stage "+stage) ;
           else Logger.report("Exception processing "+" null field "+" stage "+stage) ;
           Logger.report(e) ;
        } finally{
           // Runs even after a failure, so the next element's text starts from an empty buffer.
           currentValue = new StringBuffer() ;
        }
    }


	public Stack<StackObject> getStack() {
		return fieldStack ;
	}

	/**
	 * Links the new field to the field currently on top before pushing, so each field knows its
	 * enclosing one.
	 */
	public void pushField(StackObject so) {
    	   if (!getStack().empty()) 
    	      so.field.setParentField(getStack().peek().field) ;
    	   getStack().push(so) ;
	}

	/**
     * push an XmlField onto the stack.  This pushes a StackObject with no
     * object or attributes.
     * @param field the field to push
     */		
    public void pushField(XmlField field) {
        pushField(new StackObject(field,field.getName(),null,null)) ;
    }

    /**
     * Returns null after reporting when the stack is empty, instead of throwing.
     */
    public StackObject popField() {
   	    StackObject so = null ;
   	    try {
   	      so = getStack().pop() ;
   	    } catch (Exception exc) {
   	      Logger.report(exc) ;
   	    }
   	    return so ;
    }
    
    public boolean emptyField() {
        return getStack().empty() ;
    }
    
    /**
     * Throws EmptyStackException on an empty stack. Callers check emptyField first or catch the
     * exception.
     */
    public StackObject peekField() {
        return getStack().peek() ;
    }

    /**
     * One open element. object is filled in after construction, by allocate in startElement.
     * parentObject is the enclosing element's object, which store and endElement receive.
     */
    public static class StackObject {
        public XmlField parentField ;
        public XmlField field ;
        public Object parentObject ;
        public Object object ;
        public String name ;
        public ArrayList<Attribute> attributes ;
        
        public StackObject(XmlField field,String name,ArrayList<Attribute> attributes,Object parentObject) {
            this.field = field ;
            this.name = name ;
            this.attributes = attributes ;
            this.parentObject = parentObject;
        }

        public void printAttributes() {
             // Exactly two attributes go into one debug line; any other count gives one line per
             // attribute.
             if (attributes.size() == 2) {
		            XmlProcess.debug.debugMessage("    "+attributes.get(0).formatted()+attributes.get(1).formatted()) ;
	       	
	         }
            else for (int i=0 ; i<attributes.size() ; i++) 
    	        XmlProcess.debug.debugMessage("   "+attributes.get(i).formatted()) ;
        }
        
    } // StackObject
}
