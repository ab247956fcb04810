package com.emc.navisphere.gui.plugins.siw.common;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Formats the given XML Document.
 * 
 */
public class XmlDocFormatter
{
    private Document _xmlDoc = null; // the document that we want to format.

    public XmlDocFormatter(Document xmlDoc) {
        if (xmlDoc == null) {
            // A null document is rejected here rather than later in format().
            throw new NullPointerException("Cannot format a null document.");
        }
        _xmlDoc = xmlDoc;
    }

    /**
     * Formats the current xml document by adding indents in front of the nodes
     * and also ensuring that the element and ending elements are on their own
     * line
     */
    public void format() {
        NodeList nodelist = _xmlDoc.getChildNodes();
        // Top-level nodes get no parent and level 0, so no indent is added before the root
        // element.
        for (int ii = 0; ii < nodelist.getLength(); ii++) {
            _buildIndent(_xmlDoc, null, nodelist.item(ii), 0);
        }
    }

    /**
     * Inserts indent text nodes into the given node and its descendants.
     * Indents are used to make reading the xml document easier
     */
    private void _buildIndent(final Document xmldoc, final Node parent,
            final Node targetNode, int indentLevel) {
        if (targetNode == null) {
            return;
        }

        /**
         * start and end tag cannot be on the same line if they are in the same
         * level i.e. this would produce a right result <ParentLevel>
         * <BlankLine??> <Content> </Content> <BlankLine??> </ParentLevel>
         * 
         * this one is wrong <ParentLevel> <Content> </Content> </ParentLevel>
         */
        final short type = targetNode.getNodeType();
        // Only elements get a leading indent, but every node type is still walked for element
        // descendants.
        if (type == Node.ELEMENT_NODE) {
            _buildIndentTextBegin(xmldoc, parent, targetNode, indentLevel);
            /*
             * <targetNode>
             */
        }

        // iterate through the children.
        boolean needClosingTag = false; // need to add closing tag on a new
                                        // line
        for (Node child = targetNode.getFirstChild(); child != null; child = child
                .getNextSibling()) {
            // iterate through the child node calling itself.
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                // Elements with only text content keep their closing tag on the same line, e.g.
                // <a>text</a>.
                needClosingTag = true;
            }
            // The indent text is inserted before the child, so the sibling walk, which moves
            // forward from the child, never visits it.
            _buildIndent(xmldoc, targetNode, child, indentLevel + 1);
            /*
             * <targetNode> for each <child>
             */
        }

        if (type == Node.ELEMENT_NODE && needClosingTag) {
            _buildIndentTextEnd(xmldoc, parent, targetNode, indentLevel);
            /*
             * </targetNode>
             */
        }

    }

    private void _buildIndentTextBegin(final Document xmldoc,
            final Node parent, final Node targetNode, int indentLevel) {
        // The indent goes into the parent just before the element. Calling format() again adds a
        // second set of indent nodes.
        if (parent != null && indentLevel > 0) {
            Text text = xmldoc.createTextNode(_createIndentStart(indentLevel));
            parent.insertBefore(text, targetNode);
        }
    }

    private void _buildIndentTextEnd(final Document xmldoc,
            final Node parent, final Node targetNode, int indentLevel) {
        // The closing indent is appended as the element's last child, so it comes just before the
        // end tag and after all iterated children.
        if (indentLevel >= 0) {
            Node node = targetNode;
            Text text = xmldoc.createTextNode(_createIndentEnd(indentLevel));
            node.appendChild(text);
        }
    }

    private String _createIndentStart(int indentLevel) {
        // For example, level 2 gives a newline followed by four spaces.
        StringBuffer level = new StringBuffer("\n");
        for (int levelNum = 0; levelNum < indentLevel; levelNum++) {
            level.append("  ");
        }
        return level.toString();
    }

    private String _createIndentEnd(int indentLevel) {
        // This uses the same width as the start indent, so the end tag lines up with its start
        // tag.
        StringBuffer level = new StringBuffer("\n");
        for (int levelNum = 0; levelNum < indentLevel; levelNum++) {
            level.append("  ");
        }
        return level.toString();
    }

}
