package com.emc.clariion.framework.ObjectBroker.bean;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.svcframework.ObjectBroker.bean.ClassNodeTranslation;
import com.emc.clariion.utility.Logger;

import java.lang.reflect.Method;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Loads an XML document and hands out its elements as DomProxy beans, chosen by node name
 * through the registered ClassNodeTranslations.
 */
public class DomUtility {
  private static Debuggable _debug = new Debuggable(DomUtility.class, false);

  private Document _document = null;
  private HashMap _translations = new HashMap();

  /**
   * A document that does not parse is logged and leaves the utility without a root.
   */
  public void load(InputSource source) {
    try {
      _document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(source);
    }
    catch (Exception e) {
      Logger.report(e);
    }
  }

  /**
   * The document element, or null when nothing is loaded.
   */
  public Element getRoot() {
    return (_document == null) ? null : _document.getDocumentElement();
  }

  /**
   * Elements named as the translation's node name are wrapped with its interfaces.
   */
  public void addProxyAccess(ClassNodeTranslation translation) {
    _translations.put(translation.getNodeName(), translation);
  }

  /**
   * Wraps every child element of parent that has a translation and keys it by the value the
   * given bean method returns for it.
   */
  public HashMap getHashMap(Node parent, Method key) {
    HashMap map = new HashMap();
    if (parent == null)
      return map;
    NodeList list = parent.getChildNodes();
    for (int i = 0; i < list.getLength(); i++) {
      Node child = list.item(i);
      if (child.getNodeType() != Node.ELEMENT_NODE)
        continue;
      ClassNodeTranslation translation = (ClassNodeTranslation) _translations.get(child.getNodeName());
      if (translation == null)
        continue;
      Object bean = translation.getInstance((Element) child);
      try {
        map.put(key.invoke(bean, (Object[]) null), bean);
      }
      catch (Exception e) {
        Logger.report(e);
      }
    }
    _debug.debugMessage(map.size() + " objects mapped by " + key.getName());
    return map;
  }
}
