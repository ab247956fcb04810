package com.emc.unisphere.urc.engine.report.object;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class formats the given W3C DOM document NODE by NODE, NOT character by character, to put in 
 * proper indentation and line feeds for a human readable format.  It inserts whitespace text nodes
 * based on depth of nodes in the DOM; whitespace already contained in the DOM is left untouched.
 * 
 * Example: format a DOM then output to a file.
<pre>
    XmlDocFormatter xmlDocFormatter = new XmlDocFormatter(document);
    xmlDocFormatter.format();
    TransformerFactory transfac = TransformerFactory.newInstance();
    Transformer trans = transfac.newTransformer();
    trans.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");

    //create StreamResult object used to define where transformer will write results (output) to Writer sw
    StringWriter sw = new StringWriter();
    StreamResult sr = new StreamResult(sw);

    //  Note that what we write into StreamResult is written into the *Writer* component
    trans.transform(new DOMSource(document), sr);
</pre>
 */
public class XmlDocFormatter
{
    public XmlDocFormatter(Document doc)
    {
        if (doc == null) {
            // Thrown here so a null document fails at construction rather than inside format.
            throw new NullPointerException("Cannot format a null document.");
        }
        _xmlDoc = doc;
    }

    /**
     * @precond:    A DOM has been parsed and loaded successfully.
     */
    public void format()
    {
        // Two spaces per depth level.
        format(2);
    }
    /**
     * @precond:    A DOM has been parsed and loaded successfully.
     * @param des - number of spaces per indentation level
     */
    public void format(int des)
    {
        // The standard <b>supports</b> the situation of having multiple elements at the root (top) level.  
        // Therefore, we need to parse each of these subtrees.
        
        // override default
        tabSize = des;
        // Each top-level node starts at depth 0. Depth 0 gets no indent before it, so no text node is ever
        // added directly under the Document, which DOM would refuse. Each call inserts new text
        // nodes while existing whitespace stays, so a second call adds a further set.
        NodeList nl = _xmlDoc.getChildNodes();
        for (int i=0, size=nl.getLength(); i < size; i++) {
            _buildIndent(_xmlDoc, null, nl.item(i), 0);
        }
    }

    /**
     * Recursive method to iterate through doc tree and insert indentation text nodes before each element
     * and before the end tag of each element that has child elements.
     * @param doc - Document DOM holding all the XML nodes.
     * @param parent - Node object from which we are advancing down a (sub)tree.
     * @param cur - Node currently being formatted.
     * @param ind - int value that represents the depth used as a basis for the indent.
     */
    private void _buildIndent(Document doc, Node parent, Node cur, int ind)
    {
        boolean hasChildElement = false;
        
        if (cur == null) {
            return;
        }
        
        // output <myDocument>
        final short NODE_TYPE = cur.getNodeType();
        if (NODE_TYPE == Node.ELEMENT_NODE) {
            _buildIndentTextBegin(doc, parent, cur, ind);
        }
        
        // output <subelement>?
        for (Node child=cur.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                hasChildElement = true;
            }
            
            // Every node is recursed, but only elements receive indent text.
            _buildIndent(doc, cur, child, ind+1);
        }
        
        // output </myDocument>?
        if (NODE_TYPE == Node.ELEMENT_NODE && hasChildElement) {
            // The end indent is appended after the children have been walked, so the loop never
            // visits it. Elements with only text, like <a>x</a>, get none, which leaves their text
            // untouched.
            _buildIndentTextEnd(doc, parent, cur, ind);
        }
    }
    
    private void _buildIndentTextBegin(Document doc, Node parent, Node cur, int ind)
    {
        if ( (parent == null) || (ind <= 0) ) {
            return;
        }
        
        String indent = _createIndentStart(ind);
        parent.insertBefore(doc.createTextNode(indent), cur);
    }
    
    private void _buildIndentTextEnd(Document doc, Node parent, Node cur, int ind)
    {
        if (ind < 0) {
            return;
        }
        
        String indent = _createIndentEnd(ind);
        cur.appendChild(doc.createTextNode(indent));
    }
    
    /**
     * For example, depth 2 with tabSize 2 gives a newline and then four spaces. A tabSize of zero
     * or less gives just the newline.
     */
    private String _createIndentStart(final int INDENT)
    {
        StringBuilder sb = new StringBuilder(_newLineStringBuilder);
        for (int i = 0; i < INDENT; i++) {
            for (int j = 0; j < tabSize; j++) {
                sb.append(" ");
            }
        }
        return sb.toString();
    }
    
    /**
     * The element's own depth is used, so its closing tag lines up with its opening tag while its
     * children sit one level deeper.
     */
    private String _createIndentEnd(final int INDENT)
    {
        StringBuilder sb = new StringBuilder(_newLineStringBuilder);
        for (int i = 0; i < INDENT; i++) {
            for (int j = 0; j< tabSize; j++) {
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    private Document _xmlDoc = null;
    private static final String _newLineStringBuilder = "\n";

    //default to 2 spaces per indention
    private int tabSize = 2;
}
