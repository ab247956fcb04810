package com.emc.navisphere.gui.plugins.utilities.xml;

import com.emc.core.logging.FxCoreLogManager;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The default SAXWriterHandler. The default behavior writes the xml source document back out.
 * 
 */
public abstract class SAXWriterHandler extends DefaultHandler implements LexicalHandler {
    private static final String ELEMENT_START = "<";
    private static final String ELEMENT_END = ">";
    private static final String TAILING_ELEMENT_START = "</";
    private static final String SPACE = " ";
    /**
     * Holds a double quote, which closes each attribute value; ATTR_SPEPERATOR opens it.
     */
    private static final String COLON = "\"";
    private static final String ATTR_SPEPERATOR = "=" + COLON;
    private static final String COMMENT_HEAD = "<!--";
    private static final String COMMENT_TAIL = "-->";

    private static final String XPATH_SEPERATOR = "/";
    //The encoding to use
    private String _encoding = "";
    //String writer to write out
    protected Writer writer;
    // Error message string for reporting an error, which can be logged later
    private String _errorMsg;
    // Elements in the path
    private String[] _pathElements = null;
    // The index of _pathElements search
    private int _index = 0;
    //The flag of the path is matched
    protected boolean reachedPath = false;

    protected XMLStringUtil xmlStrUtil;

    /**
     * Create a SAXWriterHandler with specified xpath and char output
     *
     * @param writer The char output
     * @param path   The xpath
     * @throws IllegalArgumentException
     */
    public SAXWriterHandler(final OutputStream writer, String encoding, final String path)
            throws IllegalArgumentException {
        this(writer, encoding, path, false);
    }

    /**
     * Create a SAXWriterHandler with specified xpath and char output
     *
     * @param writer The char output
     * @param path   The xpath
     * @throws IllegalArgumentException
     */
    public SAXWriterHandler(final OutputStream writer, String encoding, final String path, final boolean isEscapeSpace)
            throws IllegalArgumentException {

        // A null stream is rejected here, before it is wrapped.
        if (writer == null) {
            throw new IllegalArgumentException("Null output specified");
        }

        _encoding = encoding;
        // A null encoding falls back to UTF-8, and that name is also written into the XML
        // declaration.
        if (encoding == null) {
            _encoding = "UTF-8";
        }

        try {
            this.writer = new BufferedWriter(new OutputStreamWriter(writer, _encoding));
        } catch (UnsupportedEncodingException e) {
            _errorMsg = "Invalid encoding specified " + ((encoding == null) ? "null" : encoding);
            this.writer = null;
            // An unsupported encoding name surfaces as IllegalArgumentException carrying the
            // original cause.
            throw new IllegalArgumentException(_errorMsg, e);
        } catch (NullPointerException e) {
            _errorMsg = "Emptry output stream writer" + e.getMessage();
            this.writer = null;
            throw new IllegalArgumentException(_errorMsg, e);
        }

        // Space escaping is off unless isEscapeSpace is true.
        this.xmlStrUtil = new XMLStringUtil(isEscapeSpace);
        // Pase the specified xpath
        if (path != null && path.startsWith(XPATH_SEPERATOR) &&
                path.length() > XPATH_SEPERATOR.length()) {
            // Ignore the header XPATH_SEPERATOR
            _pathElements = path.substring(1).split(XPATH_SEPERATOR);
        } else {
            // A null, relative or bare "/" path gives no elements. reachedPath then never turns
            // true, and every event goes to default output. "/root/item" splits into {"root",
            // "item"}.
            _pathElements = new String[0];
        }
    }

    public void startDocument() throws SAXException {
        if (writer == null) {
            throw new SAXException("Cannot open specified file to write.");
        }
        // With UTF-8 this writes <?xml version="1.0" encoding="UTF-8"?> with no trailing newline.
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" ");
        if (_encoding != null && !_encoding.isEmpty()) {
            sb.append("encoding=\"").append(_encoding).append("\"");
        }
        sb.append("?>");
        try {
            this.writer.write(sb.toString());
        } catch (IOException e) {
            _errorMsg = "Exception when document header :" + e.getMessage();
            throw new SAXException(_errorMsg, e);
        }
    }

    /**
     * Target and data are written exactly as received, without escaping.
     */
    public void processingInstruction(String target, String data) throws SAXException {
        try {
            this.writer.write("<?");
            this.writer.write(target);
            if (data != null && data.length() > 0) {
                this.writer.write(' ');
                this.writer.write(data);
            }
            this.writer.write("?>");
        } catch (IOException e) {
            _errorMsg = "Exception when writting Instructions:" + e.getMessage();
            throw new SAXException(_errorMsg, e);
        }
    }

    /**
     * Matching uses the qualified name only. A non-matching element never resets progress, so path
     * /a/b also matches b under <a><x>.
     */
    public void startElement(String uri, String localName, String myQName, Attributes attributes) throws SAXException {
        // Check if this element is in the path
        if (_pathElements.length > 0 && _index < _pathElements.length &&
                myQName.equals(_pathElements[_index])) {
            _index++;
            // Check if we have reached the specified xpath
            if (_index == _pathElements.length) {
                // reachedPath is set before dispatch, so the target's own start tag goes to
                // processStartElement.
                this.reachedPath = true;
            }
        }
        // Check if we have reached the path
        if (this.reachedPath) {
            processStartElement(myQName, attributes);
        } else {
            startElementDefaultOut(myQName, attributes);
        }
    }

    /**
     * Attribute values are escaped; element and attribute names are written as given. a="x<y" is
     * written as a="x&lt;y".
     */
    protected void startElementDefaultOut(final String qName, Attributes attributes) throws SAXException {

        StringBuilder sb = new StringBuilder();
        sb.append(ELEMENT_START).append(qName);
        if (attributes != null) {
            for (int i = 0, attrCnt = attributes.getLength(); i < attrCnt; ++i) {
                sb.append(SPACE).append(attributes.getQName(i)).
                        append(ATTR_SPEPERATOR).
                        append(xmlStrUtil.escapeText(attributes.getValue(i))).append(COLON);
            }
        }
        sb.append(ELEMENT_END);

        try {
            this.writer.write(sb.toString());
        } catch (IOException e) {
            _errorMsg = "Exception when writting element header:" + e.getMessage();
            throw new SAXException(_errorMsg, e);
        }

    }

    /**
     * Do some processing when in the start element
     *
     * @param myQName
     * @param attributes
     * @throws SAXException
     */
    protected abstract void processStartElement(String myQName,
             Attributes attributes) throws SAXException;

    /**
     * Text follows the same routing as elements, so text inside the target goes to the subclass.
     */
    public void characters(char[] ch, int start, int length) throws SAXException {
        if (this.reachedPath) {
            processCharacters(ch, start, length);
        } else {
            charactersDefaultOut(ch, start, length);
        }
    }

    /**
     * The default output characters of xml file.
     *
     * @param ch     Contains the input stream.
     * @param start  The start position of the input stream.
     * @param length The length of the input stream.
     * @throws SAXException
     */
    public void charactersDefaultOut(char[] ch, int start, int length) throws SAXException {

        try {
            String str = new String(ch, start, length);
            this.writer.write(xmlStrUtil.escapeText(str));
        } catch (IOException e) {
            _errorMsg = "Exception when writting characters inside element:" + e.getMessage();
            throw new SAXException(_errorMsg, e);
        }
    }
    /**
     * Do some processing when charaters are available
     *
     * @param ch     Contains the input stream.
     * @param start  The start position of the input stream.
     * @param length The length of the input stream.
     * @throws SAXException
     */
    protected abstract void processCharacters(char ch[], int start, int length) throws SAXException;

    /**
     * Whitespace is always written raw, whatever reachedPath is, and never reaches the subclass.
     */
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
        try {
            this.writer.write(ch, start, length);
        } catch (IOException e) {
            _errorMsg = "Exception when writting ignorableWhitespace:" + e.getMessage();
            throw new SAXException(_errorMsg, e);
        }

    }

    public void endElement(String uri, String localName, String myQName)
    throws SAXException {
        // Check if we have reached the path
        if (reachedPath) {
            // Dispatch happens before the reset below, so the target's closing tag still goes to
            // processEndElement.
            processEndElement(myQName);
        } else {
            endElementDefaultOut(myQName);
        }
        // The SAXWriterHandler reaches the specified path
        if (isSpecifiedElement(myQName)) {
            // _index steps back only one level, when the target itself closes. A later element
            // with the last path name therefore enters the path again.
            this.reachedPath = false;
            _index--;
        }
    }

    protected void endElementDefaultOut(final String qName) throws SAXException {

        StringBuilder sb = new StringBuilder();
        sb.append(TAILING_ELEMENT_START).append(qName);
        sb.append(ELEMENT_END);

        try {
            this.writer.write(sb.toString());
        } catch (IOException e) {
            _errorMsg = "Exception when writting element tailer:" + e.getMessage();
            throw new SAXException(_errorMsg, e);
        }
    }
    /**
     * Do some process when ending element
     *
     * @param myQName
     * @throws SAXException
     */
    protected abstract void processEndElement(String myQName) throws SAXException;


    /**
     * CDATA markers are dropped; the content arrives through characters and is escaped there.
     */
    public void startCDATA() throws SAXException {
    }

    /**
     * The parser calls this only when the handler is registered as its lexical handler. Comments
     * are copied whatever reachedPath is. A write failure is only logged and does not stop
     * parsing.
     */
    public void comment(char[] ch, int start, int length) throws SAXException {
        try {
            this.writer.write(COMMENT_HEAD);
            this.writer.write(ch, start, length);
            this.writer.write(COMMENT_TAIL);
        } catch (IOException e) {
            _errorMsg = "Exception when writting comments:" + e.getMessage();
            FxCoreLogManager.getCoreLogger(this.getClass()).warning(_errorMsg);
        }

    }
    public void endCDATA() throws SAXException {
    }

    /**
     * DTD events produce no output.
     */
    public void startDTD(String name, String publicId, String systemId)
    throws SAXException {
    }

    public void endDTD() throws SAXException {
    }

    public void startEntity(String name) throws SAXException {
    }

    public void endEntity(String name) throws SAXException {
    }

    /**
     * Closing the BufferedWriter also closes the wrapped output stream, so the handler cannot
     * write after this.
     */
    public void endDocument() throws SAXException {
        try {
            writer.flush();
            writer.close();
        } catch (IOException e) {
            _errorMsg = "Failed to close writer because :" + e.getMessage();
            throw new SAXException(_errorMsg, e);
        }
    }

    /**
     * True only while inside the path, when elementName equals the last matched path step.
     */
    protected boolean isSpecifiedElement(final String elementName) {
        return (this.reachedPath && _index > 0 && _pathElements[_index - 1].equals(elementName));
    }

    /**
     * Write a node to xml out
     *
     * @param nodeName   New detail node name
     * @param attributes New detail node attributes
     * @param nodeText   New detail node text
     * @throws SAXException
     */
    protected void writeNewNode(String nodeName, Attributes attributes, String nodeText) throws SAXException {
        // Always written through default output, whatever reachedPath is. Text is escaped, and
        // null text gives an empty <name></name> pair.
        startElementDefaultOut(nodeName, attributes);
        if (nodeText != null) {
            try {
                this.writer.write(xmlStrUtil.escapeText(nodeText));
            } catch (IOException e) {
                _errorMsg = "Exception when writting characters inside element:" + e.getMessage();
                throw new SAXException(_errorMsg, e);
            }
        }
        endElementDefaultOut(nodeName);
    }

}
