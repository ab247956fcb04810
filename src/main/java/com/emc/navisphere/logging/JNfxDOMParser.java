/*
 * Builds a DOM Document from XML and writes element trees back out as markup, one tag per line.
 * Each constructor picks a source: a resource name looked up under the config directory through
 * the class loader, a path or URI cleaned of doubled slashes, or an InputStream. All three
 * configure a non-validating factory that drops comments and asks the parser to skip external
 * entities and DTDs. SAX errors are logged or printed rather than thrown, so getDocument returns
 * null when building failed. writeToFile is static and needs no parsed state: it recursively
 * prints element nodes with escaped attributes, then flushes.
 */
package com.emc.navisphere.logging;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class JNfxDOMParser
{
  static final String outputEncoding = "UTF-8";
  private PrintWriter out; // output writer
  private int indent = 0;
  static final String basicIndent = "  ";
  /**
   * Shared by all instances and used only by the stream constructor, which creates it on first use
   * and reconfigures it on each call.
   */
  static DocumentBuilderFactory _dbf  = null;
  private Document _doc ;
  /**
   * Set only by the single-String constructor; it decides whether _buildDocFromFilename(String)
   * parses anything.
   */
  private boolean _resourceFlag = false;

  JNfxDOMParser() { /*Dummy constructor */}
  
  public static void writeToFile(PrintWriter out, Node node)
  {
    //Write out the node.  
    if((null == out) || (null == node))
      return;
    
    _writeNodeToFile(out, node);
    
    // Flushing once after the full recursive write pushes all buffered markup to the underlying
    // stream.
    out.flush();
    
    return;
  }
  
  /*
   * Escapes characters that are not allowed as-is inside a quoted attribute value.
   */
  private static String _escapeAttrValue(String value)
  {
    // Null passes through; the caller's string concatenation then prints the text null.
    if (null == value)
      return value;
    
    // Example: the value a"b&c becomes a&quot;b&amp;c; apostrophes pass through because the only
    // caller wraps values in double quotes.
    StringBuffer sb = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      switch (c)
      {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
  
  /*
   * Node assumed to be child to top element.
   * Writes a node to the file.  Gets children nodes to write
   */
  private static void _writeNodeToFile(PrintWriter out, Node node)
  {
    if((null == out) || (null == node))
      return;
      
    int nodeType = node.getNodeType();

    // Only elements are written, so text, CDATA and other node kinds are dropped from the output,
    // including text content inside elements.
    if (Node.ELEMENT_NODE != nodeType)
      return;

    String nodeName = node.getNodeName();

    out.print("<" + nodeName);
    
    if (node.hasAttributes()) 
    {
      NamedNodeMap atts = node.getAttributes();
      int length = atts.getLength();
      Node attNode = null;
      String attName = null;
      String attValue = null;

      for (int ai = 0; ai < length; ai++) 
      {
        // An attribute that fails to read is skipped; the print comes last in the try, so nothing
        // partial is written for it.
        try 
        {
          attNode = atts.item(ai);
          attName = attNode.getNodeName();
          attValue = attNode.getNodeValue();
          out.print(" " + attName + "=\"" + _escapeAttrValue(attValue) + "\"");
        }
        catch(Exception ex)
        {
          //No action necessary, we'll just continue
        }
      }
    }

    // Every element gets separate start and end tags, even when empty, e.g. <a> and then </a> on
    // the next line.
    out.println(">");
    
    // Need to print children
    
    if (node.hasChildNodes())
    {
      NodeList children = node.getChildNodes();
      
      int length = children.getLength();
      
      for (int i = 0; i < length; i++)
      {
        // Recursion depth follows the tree depth; non-element children return at once.
        _writeNodeToFile(out, children.item(i));
      }
    }
    
    out.println("</" + nodeName + ">");
      
    return;
  }


  /**
   * Turns recoverable and fatal errors into SAXException, which stops a parse, while warnings are
   * only printed to the given writer.
   */
  private static class MyErrorHandler implements ErrorHandler {
    private PrintWriter out;
    
    MyErrorHandler (PrintWriter out) {
      this.out = out;
    }
    
    private String getParseExceptionInfo (SAXParseException spe) 
    {
            String systemId = spe.getSystemId();
      
            if (systemId == null) 
              systemId = "null";
        
            String info = "URI=" + systemId + " Line=" + 
            spe.getLineNumber() + ": " + spe.getMessage();
                            
            return info;
    }
        
      public void warning (SAXParseException spe) throws SAXException {
        out.println("Warning: " + getParseExceptionInfo(spe));
        return;
      }
      
      public void error (SAXParseException spe) throws SAXException {
        String message = "Error: " + getParseExceptionInfo(spe);
        throw new SAXException(message);
      }
      
      public void fatalError (SAXParseException spe) throws SAXException {
      String message =  
        "Fatal Error: " + getParseExceptionInfo(spe);
      throw new SAXException(message);
      }
  }
  
  /**
   * Resource-based build: the name is resolved under the config directory through the class
   * loader.
   */
  public JNfxDOMParser(String resourceName) throws Exception
  {
    _resourceFlag = true;
    
    _buildDocFromFilename(resourceName);
  }

  public JNfxDOMParser(InputStream in) throws Exception
  {
      _buildDocFromStream(in);
  }


  /**
   * Path-based build; bResource is passed along, but that method parses by path whatever its
   * value.
   */
  public JNfxDOMParser(String fileName, boolean bResource ) throws Exception
  {
    _buildDocFromFilename(fileName, bResource);
  }
  
  /*
   * Keeps the parser from loading external entities and DTDs.
   * Features the parser does not know are skipped.
   */
  private static void _disableExternalEntities(DocumentBuilderFactory factory)
  {
    // Each feature is set on its own so that one unsupported name does not stop the others from
    // being applied.
    String[] features = {
      "http://xml.org/sax/features/external-general-entities",
      "http://xml.org/sax/features/external-parameter-entities",
      "http://apache.org/xml/features/nonvalidating/load-external-dtd"
    };
    
    for (int i = 0; i < features.length; i++)
    {
      try {
        factory.setFeature(features[i], false);
      } catch (Exception ex) {
        // Feature not supported by this parser
      }
    }
  }
  
  private void _buildDocFromFilename(String fileName, boolean bResource) throws Exception
  {
    // Naive approach.
    boolean validation      = false;
    boolean whitespace      = true;
    boolean comments        = true;
    boolean expandEntityRef = true;
    boolean coalescing      = false;
    
    DocumentBuilderFactory factory = null;
    DocumentBuilder builder = null;
    
    // A fresh factory per call, unlike the stream path, so these settings never leak between
    // instances.
    factory = DocumentBuilderFactory.newInstance();
    factory.setValidating(validation);
    factory.setIgnoringComments(comments);
    factory.setIgnoringElementContentWhitespace(whitespace);
    factory.setCoalescing(coalescing);
    factory.setExpandEntityReferences(expandEntityRef);
    // External loading is turned off before the builder is created, because the builder takes the
    // factory's settings when it is made.
    _disableExternalEntities(factory);
    
    
    try {
      builder = factory.newDocumentBuilder();
    } catch (ParserConfigurationException pce) {
      // Parser with specified options can't be built
      System.err.println(pce);
    }
    
    
    String lookupPath = null;
    
    try {
            // The cleaned path is handed to parse as a URI string, so both file paths and http
            // addresses reach the parser this way.
            lookupPath = JNfxDOMParser.removeConsecutiveSlashes(fileName);
            
            try {
          _doc =  builder.parse( lookupPath );
            } catch (java.io.IOException ioe) {
              // On an I/O or SAX failure _doc stays null and the constructor returns normally.
              JNfxLog.ERROR("Got exception: " +ioe.getMessage() + " on lookuppath = " + lookupPath, "_buildDocFromFilename");
            }
    } catch (SAXException sxe) {
      // Error generated during parsing)
        JNfxLog.ERROR("Got SAX Exception -- lookuppath = " +
                        lookupPath + "exception: " +
                        sxe.getMessage(), "_buildDocFromFilename");
    }
  }

  /*
   * Removes consecutive slashes in the given path
   */
  public static String removeConsecutiveSlashes(String pathname)
  {
    String newLookupPath = null;
    String cutString = null;
    
    // Let's cut off the http at the beginning if it is there ("http://").
    // This is done so that it does not get nuked.
    if(-1 < pathname.indexOf("http://"))
    {
      int index = pathname.indexOf("http://");
      index = index + 7;  // 7 is the length of the http:// string
      cutString    = pathname.substring(0, index);
      
      pathname     = pathname.substring(index, pathname.length());
      
      pathname = pathname.replaceAll("//", "/");
      
      // The loop is needed because replaceAll on /// leaves //; it ends once no pair of slashes
      // remains.
      while(-1 < pathname.indexOf("//"))
        pathname = pathname.replaceAll("//", "/");
        
      newLookupPath = cutString + pathname;
    }
    else
    {
      pathname = pathname.replaceAll("//", "/");
      
      while(-1 < pathname.indexOf("//"))
        pathname = pathname.replaceAll("//", "/");
        
      newLookupPath = pathname;
    }
    
    return newLookupPath;
  }
  
  private void _buildDocFromStream(InputStream in) throws Exception
  {  
    // Naive approach.
    boolean validation      = false;
    boolean whitespace      = true;
    boolean comments        = true;
    boolean expandEntityRef = true;
    boolean coalescing      = false;
    
    DocumentBuilder builder = null;
    
    // The shared factory is created lazily and then reused; each call reapplies the same settings
    // before building.
    if (_dbf == null)
    {
        try {
            _dbf = DocumentBuilderFactory.newInstance(); 
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }
    
    _dbf.setValidating(validation);
    _dbf.setIgnoringComments(comments);
    _dbf.setIgnoringElementContentWhitespace(whitespace);
    _dbf.setCoalescing(coalescing);
    _dbf.setExpandEntityReferences(expandEntityRef);
    _disableExternalEntities(_dbf);
    
    try {
      builder = _dbf.newDocumentBuilder();
    } catch (ParserConfigurationException pce) {
      // Parser with specified options can't be built
      System.err.println(pce);
    }
    
    try {
          // SAX errors are printed and leave _doc null, but an IOException from the stream
          // propagates out of the constructor.
          _doc = builder.parse( in );
    } catch (SAXException sxe) {
    // Error generated during parsing)
      System.err.println(sxe.getMessage());
    }

}

  
  private void _buildDocFromFilename(String fileName) throws Exception
  {
    // Naive approach.
    boolean validation      = false;
    boolean whitespace      = true;
    boolean comments        = true;
    boolean expandEntityRef = true;
    boolean coalescing      = false;
    // b copies _resourceFlag, so only the single-String constructor leads to a parse; otherwise
    // _doc stays null.
    boolean b = _resourceFlag;
    
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setValidating(validation);
    factory.setIgnoringComments(comments);
    factory.setIgnoringElementContentWhitespace(whitespace);
    factory.setCoalescing(coalescing);
    factory.setExpandEntityReferences(expandEntityRef);
    _disableExternalEntities(factory);
    
    DocumentBuilder builder = null;
    try {
      builder = factory.newDocumentBuilder();
    } catch (ParserConfigurationException pce) {
      // Parser with specified options can't be built
      System.err.println(pce);
    }
    
    String lookupPath = null;
    
    try {
      if (b)
      {
        // Resource lookups are relative to the config directory
        if (fileName.charAt(0)  != '/')
          fileName = "/" + fileName;
        
        ClassLoader loader = JNfxRunEnvironment.class.getClassLoader();
        lookupPath = JNfxRunEnvironment.getConfigDirName() + fileName;
        
        try {
          // The resource comes from JNfxRunEnvironment's class loader, so the lookup path is
          // resolved against that loader's classpath.
          _doc =  builder.parse( loader.getResourceAsStream(lookupPath) );
        } catch (java.io.IOException ioe) {
          JNfxLog.ERROR("Got exception: " +ioe.getMessage() + " on lookuppath = " + lookupPath, "_buildDocFromFilename");
        }
      }
    } catch (SAXException sxe) {
      // Error generated during parsing)
        JNfxLog.ERROR("Got SAX Exception -- lookuppath = " +
                        lookupPath + "exception: " +
                        sxe.getMessage(), "_buildDocFromFilename");
    }
  }
  
  public boolean getResourceFlag()
  {
    return _resourceFlag;
  }
  
  /**
   * Returns null if the chosen build step produced no document; JNfxDebug relies on this to detect
   * a missing settings file.
   */
  public Document getDocument()
  {
      return _doc;
  }
    
}
