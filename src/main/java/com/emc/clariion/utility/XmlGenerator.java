package com.emc.clariion.utility;

import com.emc.navisphere.service.svcframework.utility.Attribute;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Super class to all the XML generation code.
 * 
 */
public abstract class XmlGenerator 
{
	
	/**
	 * Opt to write XML data in a tree view, with leafs and branches properly
	 * indented.
	 */
  private String _indentString="  ";

  /**
   * Start indenting at 0 level.
   */
  private int _indentLevel=0;
  
  /**
   * Writer used to output the XML text
   */
  private BufferedWriter _writer;

  /**
   * Create an XML generator.
   * @param writer Output writer for XML text
   */
  public XmlGenerator(BufferedWriter writer)
  {
    _writer=writer;
  }

  /**
   * Getter for the writer
   * @return
   */
  public BufferedWriter writer()
  {
    return _writer;
  }
  
  /**
   * Parse the document and generate XML. 
   * @throws Exception If anything went wrong
   */
  public abstract void parse(Object obj) throws Exception;
  
  /**
   * Outputs a new line as well as taking into account any
   * indentation set for the file writing
   */
  public void nl() throws IOException
  {
      // Indentation is written after the line break, so the level in force now sets the start of
      // the next line.
      _writer.newLine();
      for(int i=0;i<_indentLevel;i++)
      {
          _writer.write(_indentString);
      }
      // Flushes on every line, so output reaches the writer as it is produced.
      _writer.flush();
  }

  /**
   * Outputs the standard intro XML document text, standard XML header
   */
  public void startDocument() throws IOException
  {
      // The header declares UTF-8, but escaped text and attribute values are written in ASCII
      // because non-ASCII characters become numeric references.
      _writer.write("<?xml version='1.0' encoding='UTF-8'?>");
      nl();
  }

  /**
   * Outputs a new line to properly terminate a file
   */
  public void endDocument() throws IOException
  {
      nl();
      _writer.flush();
  }
  
  /**
   * Output an element to he XML
   * 
   * @param namespaceURI The URI of the associated namespace for this tag
   * 
   * @param sName The simple name (localName), or the empty string
   * @param qName The qualified name (with prefix), or the empty string
   * @param attrs Attach attribute to the elements, initialized off the
   * code with the Attribute object.
   * 
   * @exception IOException
   */
  public void startElement(String namespaceURI, String sName, String qName, ArrayList attrs) throws IOException
  {
    // The level rises before the opening tag, so the next nl indents the element's content one
    // step deeper.
    _indentLevel++;
    String eName = sName; 
    // Only an empty simple name falls back to the qualified name; a null simple name does not.
    if ("".equals(eName)) 
      eName = qName; 
    _writer.write("<"+eName);

    if(attrs!=null)
    {
    	StringBuffer buffer=new StringBuffer();
    	int size=attrs.size();
    	char[] valueArray;
    	for(int i=0;i<size;i++)
    	{
    		Attribute attr=(Attribute)attrs.get(i);
    		String name=attr.getName();
    		String value=attr.getValue();
    		buffer.append(" ");
    		buffer.append(name);
    		buffer.append("=\"");
			valueArray=value.toCharArray();
			// Invalid characters become '?' before escaping. This works on a fresh array from the
			// value, so the attribute itself is untouched.
			removeInvalidCharacters(valueArray);
      buffer.append(handleSpecialCharacters(valueArray,0,valueArray.length));
    		buffer.append("\"");
    	}
    	_writer.write(buffer.toString());
    }

    _writer.write(">");
  }

  /**
   * Writes the end of an element. Takes care of calling the nl method. 
   * @param namespaceURI The URI of the associated namespace for this tag
   * 
   * @param sName The simple name (localName), or the empty string
   * @param qName The qualified name (with prefix), or the empty string
   * 
   * @exception IOException
   */
  public void endElement(String namespaceURI, String sName, String qName) throws IOException
  {
    // Lowering the level before nl puts the line after a closing tag back at the parent's depth.
    _indentLevel--;
    String eName = sName; 
    if ("".equals(eName)) 
      eName = qName; 
    _writer.write("</" + eName + ">");
    nl();
  }
  
  /**
   * Remove the invalid characters, which is found in tags and values.
   * @param buf - tags or values.
   */
  private void removeInvalidCharacters(char[] buf)
  {
	  for(int i = 0 ; i < buf.length; i++)
	  {
		  if(!isValidXmlChar(buf[i]))
			  buf[i] = '?';
	  }
  }
  
  /**
   * Preprocess the special characters found in the string which is used for wrting to xml.
   * @param buf
   * @param offset
   * @param len
   * @return
   */
  public static String handleSpecialCharacters(char[] buf,int offset ,int len)
  {
	  
	  StringBuffer strBuf = new StringBuffer();
	  int size=offset+len;
	  for(int i=offset; i<size; i++)
	  {
		  char c = buf[i];
		  // All five XML special characters are escaped, so the result fits both element text and
		  // double-quoted attribute values.
		  switch(buf[i])
		  {
		  	case '<':
		  		strBuf.append("&lt;");
		  		break;
		  	case '>':
		  		strBuf.append("&gt;");
		  		break;
		  	case '&':
		  		strBuf.append("&amp;");
		  		break;
		  	case '"':
		  		strBuf.append("&quot;");
		  		break;
		  	case '\'':
		  		strBuf.append("&apos;");
		  		break;
		  	default:
		  		// Anything above ASCII becomes a decimal reference; for example 'é' (0xE9) becomes
		  		// "&#233;".
		  		if (c > 0x7F) 
		  			strBuf.append("&#"+(Integer.valueOf(c))+";");
		  		else
		  			strBuf.append(c);
		  
		  }
	  }
	  return strBuf.toString();
  }
  
  /**
   * Create character data in the XML field using the 
   * supplied character array.
   * @param buf Char array of value to be placed in XML
   * @param offset To value in source array
   * @param len Length of data
   */
  public void characters(char[] buf, int offset, int len)
  throws IOException 
  {
	 // Only the range from offset for len characters is escaped and written.
	 _writer.write(handleSpecialCharacters(buf, offset, len));
  }
  
  /**
   * Generates a tagged data field from the character data
   * @param name Name of the tag
   * @param buf Associated character data to inserted into the XML document
   * @throws IOException
   */
  public void generateXml
  (
  	String name,
  	char[] buf
  )
  throws IOException 
  {
  		// Edits the caller's array in place, replacing invalid characters with '?'.
  		removeInvalidCharacters(buf);
      // Writes <name>text</name> followed by a line break indented at the enclosing level.
      startElement(null, name,name, null);
      characters(buf,0,buf.length);
      endElement(null, name, name);
  }

  /**
   * Generates a tagged data field from the character data
   * @param name Name of the tag
   * @param value String attribute value
   * @throws IOException
   */
  public void generateXml
  (
  	String name,
    String value
  )
  throws IOException 
  {
      char[] buf=value.toCharArray();
   
      generateXml(name,buf);
     
    }

  /**
   * Generates a tagged data field from the character data
   * @param name Name of the tag
   * @param value Char value
   * @throws IOException
   */
  public void generateXml
  (
  	String name,
    char value
  )
  throws IOException 
  {
		char[] buf=new char[1];
		buf[0]=value;
    generateXml(name,buf);
  }

  /**
   * Generates a tagged data field from the character data
   * @param name Name of the tag
   * @param value Int attribute value
   * @throws IOException
   */
  public void generateXml
  (
  	String name,
    int value
  )
  throws IOException 
  {
  	char[] buf=new Integer(value).toString().toCharArray();
  	generateXml(name,buf);
  }

  /**
   * Generates a tagged data field from the character data
   * @param name Name of the tag
   * @param value long attribute value
   * @throws IOException
   */
  public void generateXml
  (
  	String name,
    long value
  )
  throws IOException 
  {
  	char[] buf=new Long(value).toString().toCharArray();
  	generateXml(name,buf);
  }

  /**
   * Generates a tagged data field from the character data
   * @param name Name of the tag
   * @param value Float attribute value
   * @throws IOException
   */
  public void generateXml
  (
  	String name,
    float value
  )
  throws IOException 
  {
  	char[] buf=new Float(value).toString().toCharArray();
  	generateXml(name,buf);
  }

  /**
   * Generates a tagged data field from the character data
   * @param name Name of the tag
   * @param value Double attribute value
   * @throws IOException
   */
  public void generateXml
  (
  	String name,
    double value
  )
  throws IOException 
  {
  	char[] buf=new Double(value).toString().toCharArray();
  	generateXml(name,buf);
  }

  /**
   * Generates a tagged data field from the character data. Booleans are
   * represented as True and False.
   * @param name Name of the tag
   * @param value Boolean attribute value
   * @throws IOException
   */
  public void generateXml
  (
  	String name,
    boolean value
  )
  throws IOException 
  {
  	// Writes "True" or "False", capitalised.
  	generateXml(name,value?"True":"False");
  }

  /**
   * Generates a tagged data field from the character data
   * @param name Name of the tag
   * @param value Int attribute value
   * @param ignoreUnknown Ignore value of -1.
   * @throws IOException
   */
  public void generateXml
  (
  	String name,
    int value,
    boolean ignoreUnknown
  )
  throws IOException 
  {
  	if(ignoreUnknown)
  	{
  		// Only -1 is skipped; other negative values are written.
  		if(value==-1)
  		{
  			return;
  		}
  	}
  	char[] buf=new Integer(value).toString().toCharArray();
  	generateXml(name,buf);
  }

  /**
   * Generates an outer element wrapping one inner element per list entry
   * @param outerName Name of the outer tag
   * @param innerName Name of each inner tag
   * @param list Values for the inner tags
   * @throws IOException
   */
  public void generateXml
  (
  	String outerName,
    String innerName,
    Vector<?> list
  )
  throws IOException 
  {
  		// An empty list writes nothing, not even the outer element.
  		if(list.size()>0)
  		{
        startElement(null, outerName,outerName, null);
          // Puts each inner element on its own line, one level in.
          nl();
          for(int i=0;i<list.size();i++)
          {
          	// Entries whose text is empty are skipped. Each entry must be non-null for toString.
          	testThenGenerateXml(innerName,list.get(i).toString());
          }
          endElement(null, outerName, outerName);
  		}
  }
  
  /**
   * Determines if the character is legal XML character
   * @param ch character 
   * @return boolean for applied check
   */
  public static boolean isValidXmlChar(char ch)
  {
	  int charHexVal=(int)ch;
	
	  // A char holds at most 0xFFFF, so the last range never matches here. Surrogate halves fail,
	  // so a character outside the Basic Multilingual Plane turns into two '?'.
	  if(!(charHexVal == 0x9 || 		// tab
			  charHexVal == 0xA || 	// new line
			  charHexVal == 0xD || 	// carriage return
			  (charHexVal >= 0x20 && charHexVal <= 0xD7FF) || 
			  (charHexVal >= 0xE000 && charHexVal <= 0xFFFD) ||
			  (charHexVal >= 0x10000 && charHexVal <= 0x10FFFF)))
	  {
		  System.out.println(""+ch+charHexVal);
  		return false;
	  }
	  return true;
 }
  
  /**
   * Utility method to determine if the character
   * is not a alphanumeric character - therefore a punctuation
   * mark
   * @param ch Character to test
   * @return
   */
  public static boolean isPunctuation(char ch)
  {
	String punctuations = "~`!@#$%^&*()_-+={}[]|\\:;\"'<,>.?/";
  	// Only these ASCII marks count. Spaces, letters, digits and non-ASCII symbols all return
  	// false.
  	return punctuations.indexOf(ch)>=0;
  }
  
  /**
   *  Test for empty string then generate xml.
   * @param name
   * @param value
   * @throws IOException 
   */
  public void testThenGenerateXml
  (
  	String name,
  	String value
  )
  throws IOException
  {
  	// An empty value writes no element at all.
  	if(value.length()>0)
  	{
  		generateXml(name,value);
  	}
  }
}
