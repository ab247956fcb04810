/*
 * Singleton holding a list of tree DOM documents. Documents are looked up by the TabName attribute
 * of their first child and root nodes by its filename attribute, both compared without case.
 * getChildren returns the child nodes of a tree node that carry a class attribute.
 */
package com.emc.navisphere.gui.jnfx.framework.builders;

import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxException;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Keeps a list of tree DOM documents. A document is found by its tab name,
 * a root node by its file name.
 */
public class JNfxTreeBuilder {
  private static JNfxTreeBuilder	_instance	 = null;
  private JNfxDOMParser			_myDomParser;
  private ArrayList				_domDocList	 = new ArrayList();

	private JNfxTreeBuilder(){
	}

  public synchronized void unInitialize(){
    _myDomParser = null;
    _domDocList = null;
    _instance = null;
  }

  public static JNfxTreeBuilder getInstance(){
    if (_instance == null){
      JNfxLog.DEBUG("creating new instance", "JNfxTreeBuilder");
      _instance = new JNfxTreeBuilder();
    }
		return (_instance);
	}

	/**
	 * Parses the file at the given path and appends its document when non-null; any parse failure
	 * becomes a JNfxException with code 0.
	 */
	private void _addTree(String jnfxTreePath) throws JNfxException{
		try{
      _myDomParser = new JNfxDOMParser(jnfxTreePath);
          Document domDoc = _myDomParser.getDocument();

      if (domDoc != null)
        _domDocList.add(domDoc);
		}
		catch(Exception fnfe){
			throw new JNfxException("Unable to create DOM parser for " + jnfxTreePath, 0);
		}

	}

  /**
   * Does nothing.
   */
  public void init() throws JNfxException{

  }

	public Document getDocument(String tabKey) throws JNfxException {
    int numItems = _domDocList.size();

    //for each Document.
    for (int i=0;i< numItems;i++){
      // The first child may be a node without attributes, such as a comment; the resulting
      // exception is caught and that document is skipped.
      Node rootNode = ((Document)_domDocList.get(i)).getFirstChild();

      if (rootNode != null){
        try{
          Node nameNode = rootNode.getAttributes().getNamedItem("TabName");

                // A root without a TabName attribute gives a null item, and the exception from
                // reading its value skips the document.
                if (nameNode.getNodeValue().equalsIgnoreCase(tabKey))
            return (Document)_domDocList.get(i);
              } catch (Exception npe){
                  //ignore.
              }
      }
    }

	  return null;
  }

	/**
	 * Returns null when no document's root has a matching filename; a null list or path raises a
	 * NullPointerException, which is rethrown as a JNfxException.
	 */
	public Node getRootNode(String jnfxTreePath) throws JNfxException{

		try {
      int numItems = _domDocList.size();

      //for each Document.
      for (int i=0;i< numItems;i++){
        // Each document is checked on its own; a root without attributes or without a filename
        // attribute is skipped by the inner catch.
        Node rootNode = ((Document)_domDocList.get(i)).getFirstChild();
        try{
              Node nameNode = rootNode.getAttributes().getNamedItem("filename");

              if (jnfxTreePath.equalsIgnoreCase(nameNode.getNodeValue()))
          return rootNode;
        } catch (Exception npe){
          //ignore.
        }
      }
    } catch (NullPointerException e) {
        throw new JNfxException ("Unable to retrieve root node.", 0);
    }

	  return null;
	}

	/**
	 * Get the children of this node that have a class attribute and insert them into a vector for return.
	 */
  public Vector getChildren(Node myNode) throws JNfxException{

		NodeList 	myNodes;
		Vector 		myElts = new Vector();

    try {

      //enumerate the children.
          myNodes  = myNode.getChildNodes();

        for (int i = 0;i < myNodes.getLength();i++){
          Node childNode = myNodes.item(i);

          //Does it have the class keyword?
          try{
              // Text nodes such as whitespace between elements have no attributes, so they fail
              // here and are left out, as are elements without a class attribute.
              Node classNode = childNode.getAttributes().getNamedItem("class");
              if (classNode.getNodeValue() != null)
            myElts.add(childNode);
          }catch (Exception npe3){
            //ignore.
          }
        }
      }
	  catch (NullPointerException e) {
        // A null node makes getChildNodes throw, which is reported as a JNfxException instead.
        throw new JNfxException ("Unable to retrieve children.", 0);
    }

		return myElts;
  }

}
