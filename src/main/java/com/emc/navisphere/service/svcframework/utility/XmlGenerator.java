package com.emc.navisphere.service.svcframework.utility;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Abstract base class of an XML writer.  Concrete implementations of this
 * class provide the "parse" method, which reads the input value from memory
 * and writes the data out as XML records.
 */
public abstract class XmlGenerator {

  /** Stream writer */
  private BufferedWriter _writer;
  /** Indentation string, normally 1 or 2 spaces */
  private String _indentString = "  ";
  /** Indentation level, i.e., depth of nesting */
  private int _indentLevel = 0;

  /**
   * Constructor for XmlGenerator class
   *
   * @param   writer    output writer
   */
  public XmlGenerator(BufferedWriter writer) {
    _writer = writer;
  }

  /**
   * Handle to output stream writer
   */
  public BufferedWriter writer() {
    return _writer;
  }

  // Subclasses override this to write the given value as XML
  public abstract void parse(Object value) throws Exception;

  /**
   * Sets XML newline + indent for each nested level
   * @throws java.io.IOException
   */
  public void nl() throws IOException {
    // Advance to new line
    _writer.newLine();
    // Indent proper amount
    for (int i = 0; i < _indentLevel; i++) {
      _writer.write(_indentString);
    }
    // Flushing on every newline pushes each line to the underlying stream as it is written.
    _writer.flush();
  }

  /**
   * Receive notification of the beginning of a document.  Writes an XML
   * header record.
   *
   * @throws  IOException    on any error
   */
  public void startDocument() throws IOException {
    // Preamble must be ASCII, UTF-8 all one-byte characters
    _writer.write("<?xml version='1.0' encoding='UTF-8'?>");
    nl();
  }

  /**
   * The trailing newline is indented at whatever nesting level is still open.
   */
  public void endDocument() throws IOException {
    nl();
    _writer.flush();
  }

  /**
   * Receive notification of the beginning of an element.  Includes element tag and attributes.
   *
   * @param   uri         namespace URI
   * @param   localName   element name (without namespace prefix)
   * @param   qName       element name (with namespace prefix, if any)
   * @param   attrs       element attributes
   * @throws  IOException  on any error
   */
  public void startElement(String uri, String localName, String qName,
      ArrayList<Attribute> attrs) throws IOException {

    // The level rises before the tag is written and falls before the closing tag. The newline
    // after each end tag therefore indents to the enclosing level.
    _indentLevel++;
    // If namespaces not in play, use qName instead of localName
    String title = localName;
    // An empty localName falls back to qName.
    if ("".equals(title)) {
      title = qName;
    }

    _writer.write("<" + title);

    if (attrs != null) {
      Attribute [] dummy = new Attribute[attrs.size()];
      _writer.write(generateAttributes(attrs.toArray(dummy)));
    }
    _writer.write(">");
  }

  /**
   * Receive notification of the end of an element.
   *
   * @param   uri         namespace URI
   * @param   localName   element name (without namespace prefix)
   * @param   qName       element name (with namespace prefix, if any)
   * @throws  IOException  on any error
   */
  public void endElement(String uri, String localName, String qName)
      throws IOException {
    _indentLevel--;
    // If namespaces not in play, use qName instead of localName
    String title = localName;
    if ("".equals(title)) {
      title = qName;
    }
    _writer.write("</" + title + ">");
    nl();
  }

  /**
   * Replaces characters in place, so callers of generateXml with a char array see their array
   * changed.
   */
  private void removeInvalidCharacters(char [] ch) {
    for (int i = 0; i < ch.length; i++) {
      if (!isValidXmlChar(ch[i])) ch[i] = '?';
    }
  }

  /**
   * end is exclusive. Non-ASCII characters become decimal references, so 'é' (233) is written as
   * "&#233;". This keeps the output plain ASCII, which matches the UTF-8 declaration.
   */
  public static String handleSpecialCharacters(char [] ch, int start,
      int end) {
    // Replace &, <, >, ", ' with entities and non-ASCII characters
    // with numeric character references.
    StringBuffer sb = new StringBuffer();
    char c;
    for (int i = start; i < end; i++) {
      c = ch[i];
      switch(ch[i]) {
      case '<':  sb.append("&lt;");   break;   // 7 bits
      case '>':  sb.append("&gt;");   break;   // 7 bits
      case '\'': sb.append("&apos;"); break;   // 7 bits
      case '\"': sb.append("&quot;"); break;   // 7 bits
      case '&':  sb.append("&amp;");  break;   // 7 bits
      default:
        if (c > 127) {
          sb.append("&#" + Integer.valueOf(c) + ";");
        }
        else {
          sb.append(c);
        }
      }
    }
    return sb.toString();
  }

  /**
   * Receive notification of one or more characters of data.  This method
   * escapes XML special characters as entities.
   *
   * @param   ch        character data
   * @param   start     position of first char in array
   * @param   end       position after the last char to be scanned
   * @throws  IOException  on any error
   */
  public void characters(char[] ch, int start, int end)
      throws IOException {
    _writer.write(handleSpecialCharacters(ch, start, end));
  }

  /**
   * Generates an XML record with element tag/text content/attributes.
   *
   * @param   title   element tag
   * @param   ch      element text content
   * @param   attrs   element attributes
   * @throws  IOException
   */
  public void generateXml(String title, char [] ch, ArrayList<Attribute> attrs)
      throws IOException {
    // Replace invalid characters with ?
    removeInvalidCharacters(ch);
    // Start tag, content and end tag share one line. endElement adds the newline.
    startElement(null, title, title, attrs);
    characters(ch, 0, ch.length);
    endElement(null, title, title);
  }

  /**
   * Generates an XML record with element tag/text content.
   *
   * @param   title   element tag
   * @param   ch      element text content
   * @throws  IOException
   */
  public void generateXml(String title, char [] ch) throws IOException {
    // Replace invalid characters with ?
    removeInvalidCharacters(ch);
    startElement(null, title, title, null);
    characters(ch, 0, ch.length);
    endElement(null, title, title);
  }

  /**
   * Generates an XML record with element tag/text content.
   *
   * @param   title   element tag
   * @param   value   element text content
   * @throws  IOException
   */
  public void generateXml(String title, String value) throws IOException {
    generateXml(title, value.toCharArray());
  }

  /**
   * Generate an XML record with element tag/text content/attributes.
   *
   * @param   title   element tag
   * @param   value   element text content
   * @param   attrs   element attributes
   * @throws  IOException
   */
  public void generateXml(String title, String value, ArrayList<Attribute> attrs) throws IOException {
    generateXml(title, value.toCharArray(), attrs);
  }

  /**
   * Generate an XML record with element tag/text content.
   *
   * @param   title   element tag
   * @param   value   element text content
   * @throws  IOException
   */
  public void generateXml(String title, char value) throws IOException {
    char[] sc = new char[1];
    sc[0] = value;
    generateXml(title, sc);
  }

  /**
   * Generate an XML record with element tag/text content.
   *
   * @param   title   element tag
   * @param   value   element text content
   * @throws  IOException
   */
  public void generateXml(String title, int value) throws IOException {
    generateXml(title, new Integer(value).toString().toCharArray());
  }

  /**
   * Generate an XML record with element tag/text content.
   *
   * @param   title   element tag
   * @param   value   element text content
   * @throws  IOException
   */
  public void generateXml(String title, long value) throws IOException {
    generateXml(title, new Long(value).toString().toCharArray());
  }

  /**
   * Generate an XML record with element tag/text content.
   *
   * @param   title   element tag
   * @param   value   element text content
   * @throws  IOException
   */
  public void generateXml(String title, float value) throws IOException {
    generateXml(title, new Float(value).toString().toCharArray());
  }

  /**
   * Generate an XML record with element tag/text content.
   *
   * @param   title   element tag
   * @param   value   element text content
   * @throws  IOException
   */
  public void generateXml(String title, double value) throws IOException {
    generateXml(title, new Double(value).toString().toCharArray());
  }

  /**
   * Generate an XML record with element tag/text content.
   *
   * @param   title   element tag
   * @param   value   element text content
   * @throws  IOException
   */
  public void generateXml(String title, boolean value) throws IOException {
    // Booleans are written capitalised, as "True" or "False".
    generateXml(title, value ? "True" : "False");
  }

  /**
   * Generate an XML record with element tag/text content.
   *
   * @param   title          element tag
   * @param   value          element text content
   * @param   skipMinusOne   write nothing when value is -1
   * @throws  IOException
   */
  public void generateXml(String title, int value, boolean skipMinusOne)
  throws IOException {
    // When the flag is set, -1 means no value and writes nothing at all.
    if (skipMinusOne && value == -1) {
      return;
    }
    generateXml(title, new Integer(value).toString().toCharArray());
  }

  /**
   * Generate an XML record with element tag + zero or more
   * subsidiary records, all items from the Vector.
   *
   * @param   title       container record tag
   * @param   itemTitle   content record tag
   * @param   items       array of content record values
   * @throws  IOException
   */
  public void generateXml(String title, String itemTitle, Vector<?> items)
    throws IOException {
    // If the Vector is empty, skip the enclosing "...s" container record.
    if (items.size() > 0) {
      // The newline after the start tag puts each item on its own line, one level deeper.
      startElement(null, title, title, null);
      nl();
      for (int i = 0; i < items.size(); i++) {
        // Items whose toString is empty are skipped by testThenGenerateXml. A null item throws
        // NullPointerException.
        testThenGenerateXml(itemTitle, items.get(i).toString());
      }
      endElement(null, title, title);
    }
  }

  /**
   * Tests and indicates whether a character is valid under the XML rules.
   * These rules are
   * #x9 | #xA | #xD | [#x20-#xD7FF] | [#xE000-#xFFFD] | [#x10000-#x10FFFF].
   *
   * @param value     character to test
   * @return          <code>true</code> if character is valid
   */
  public static boolean isValidXmlChar(final char value) {
    char ch = value;
    // A char is 16 bits, so the last range can never match. Characters outside the Basic
    // Multilingual Plane arrive as surrogate halves, which fail, so one such character becomes
    // "??".
    if (ch == 0x9 || ch == 0xA || ch == 0xD ||
        (ch >= 0x20 && ch <= 0xD7FF) ||
        (ch >= 0xE000 && ch <= 0xFFFD) ||
        (ch >= 0x10000 && ch <= 0x10FFFF)) {
      return true;
    }
    // Every rejected character is printed to standard output with its numeric code.
    System.out.println("" + value + (int)ch);
    return false;
  }

  /**
   * Tests and indicates whether a character is punctuation.
   *
   * @param ch        character to test
   * @return          <code>true</code> if character is punctuation
   */
  public static boolean isPunctuation(final char ch) {
    // Only ASCII punctuation counts. Space does not.
    return "~`!@#$%^&*()_-+={}[]|\\:;\"\'<,>.?/".indexOf(ch) >= 0;
  }

  public void testThenGenerateXml(String title, String value)
  throws IOException {
    // An empty value writes nothing. A null value throws NullPointerException.
    if (value.length() > 0) {
      generateXml(title, value);
    }
  }

  /**
   * Generate an XML comment record.
   * Generates a standard XML comment in the output, with prefix "<!--" and
   * suffix "-->".
   *
   * @param text   comment text
   * @throws IOException
   */
  public void generateComments(String text) throws IOException {
    char[] dummy = text.toCharArray();
    // The comment text is escaped the same way as element content.
    // A hyphen followed by another hyphen, or at the end, gets a space so the comment stays well formed.
    _writer.write("<!--" + handleSpecialCharacters(dummy, 0, dummy.length)
                  .replaceAll("-(?=-|$)", "- ") + "-->");
    nl();
  }

  /**
   * Generate an XML processing instruction.
   * Generates a standard XML processing instruction, with prefix "<?" and
   * suffix "?>".  These consist of an arbitrary sequence of attributes, just
   * as a normal XML record.
   *
   * @param target      target of the processing instruction
   * @param attrs       attribute names/values
   * @throws IOException
   */
  public void generateProcessingInstruction(String target, Attribute [] attrs)
  throws IOException{
    // Each attribute already begins with a space, so two spaces plus one more separate the target
    // from the first attribute.
    _writer.write("<?" + target + "  " + generateAttributes(attrs) + "?>");
    nl();
  }

  /**
   * Generates an XML record with element tag/attributes.
   *
   * @param title   element tag
   * @param attrs   element attributes
   * @throws IOException
   */
  public void generateXml(String title, Attribute[] attrs) throws IOException {
    ArrayList<Attribute> attributes = null;
    if (attrs != null && attrs.length > 0) {
      attributes = new ArrayList<Attribute>();
      for (Attribute a : attrs) {
        attributes.add(a);
      }
    }
    // Writes an empty self-closing element. Null attrs give just "<title/>".
    _writer.write("<" + title);
    if (attrs != null) {
      _writer.write(generateAttributes(attrs));
    }
    _writer.write("/>");
    nl();
  }

  /**
   * Each attribute starts with a space. Values are cleaned of invalid characters and escaped, with
   * '"' as &quot;, so the double-quote delimiters hold. A null value throws NullPointerException.
   */
  public String generateAttributes(Attribute [] attrs) {
    StringBuffer sb = new StringBuffer();
    for (Attribute a : attrs) {
      String title = a.getName();
      String value = a.getValue();
      sb.append(" ");
      sb.append(title);
      sb.append("=\"");
      char[] ch = value.toCharArray();
      removeInvalidCharacters(ch);
      sb.append(handleSpecialCharacters(ch, 0, ch.length));
      sb.append("\"");
    }
    return sb.toString();
  }
}
