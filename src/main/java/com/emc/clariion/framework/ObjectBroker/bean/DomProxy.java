/*
 * Builds java.lang.reflect.Proxy beans whose getX/setX methods read and write values in a DOM
 * element. At construction each interface's declared methods are scanned, and every name starting
 * with get or set is mapped to a DomMethodAccessor produced by an Allocator. The allocator is the
 * attribute one when a direct superinterface is IDomAttribute (values live in attributes of the
 * element), and otherwise the child-element one (values live in the text of child elements).
 * invoke looks up the accessor by the method's declaring interface and name and hands it the
 * shared Holder, which caches child elements by tag name and creates missing ones on demand.
 */
package com.emc.clariion.framework.ObjectBroker.bean;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.utility.Logger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class will:
 *  o Allow you to associate an interface with a DOM for the purposes
 *    of creating a "bean".
 *
 * Values are read and written either as child elements (text content)
 * or as attributes of the node.
 */
public class DomProxy implements InvocationHandler {

  /**
   * Trace output for every accessor call and child lookup; disabled by default.
   */
  public static Debuggable _debug = new Debuggable(DomProxy.class, false);

  /**
   * Ordered list of allocators; index 0 is the child-element allocator and is the fallback in
   * FindAllocator, so the registration order in the static block matters.
   */
  private static ArrayList _proxyAllocators = new ArrayList();
  static {
    // Child-element style: getX/setX work on the text of a child element named X, which is created
    // under the node if absent.
    _proxyAllocators.add(new Allocator(IDomNodeTree.class.getName()) {
      public DomMethodAccessor allocateGetter(final String nodeName) {
        DomMethodAccessor accessor = new DomMethodAccessor(nodeName) {
          public Object access(Holder domReference, Method m, Object[] args) {
            _debug.debugMessage(m.getName() + "() invoked.");
            Object obj = null;
            // getElement appends an empty child when X is missing, so even a read adds <X/> and
            // then an empty text node to the document.
            Element e = domReference.getElement(getNodeName());
            if (e != null) {
              Node textNode = domReference.getTextNode(e, 0);
              String value = textNode.getNodeValue();
              _debug.debugMessage("getValue(\"" + getNodeName() + "\"): -> \"" + value + "\"");
              
              // attempt to do conversion:
              Class returnClass = m.getReturnType();
              if (returnClass.equals(String.class))
                return value;
              
              // An empty text converts as zero for numeric return types, so an empty <Count/> read
              // through an int getter yields 0; any return type other than String and the four
              // numeric ones gets the raw string.
              if (value.length() == 0)
                value = "0";
              
              if (returnClass.equals(Integer.class) || returnClass.equals(Integer.TYPE))
                obj = Integer.valueOf(value);
              else if (returnClass.equals(Long.class) || returnClass.equals(Long.TYPE))
                obj = Long.valueOf(value);
              else if (returnClass.equals(Double.class) || returnClass.equals(Double.TYPE))
                obj = Double.valueOf(value);
              else if (returnClass.equals(Float.class) || returnClass.equals(Float.TYPE))
                obj = Float.valueOf(value);
              else
                obj = value;
            }
            return obj;
          }
        };
        return accessor;
      }
      
      public DomMethodAccessor allocateSetter(final String nodeName) {
        DomMethodAccessor accessor = new DomMethodAccessor(nodeName) {
          public Object access(Holder domReference, Method m, Object[] args) {
            if (args == null || args.length < 1)
              throw new RuntimeException(m.getDeclaringClass().getName() + "." + m.getName() + "() must have at least one argument.");

            // A null argument is written as the empty string, and any other non-String value uses
            // toString, so Integer 5 becomes "5".
            Class argClass = (args[0] == null) ? String.class : args[0].getClass();
            String value = null;
            if (args[0] == null)
              value = "";
            else if (argClass.equals(String.class))
              value = (String) args[0];
            else 
              value = args[0].toString();
            
            _debug.debugMessage(m.getName() + "(" + value + ") invoked.");
            Element e = domReference.getElement(getNodeName());
            // getTextNode either reuses the first child or appends a new empty text node, so the
            // value replaces that first child's node value.
            Node textNode = domReference.getTextNode(e, 0);
            textNode.setNodeValue(value);
            _debug.debugMessage("setting node " + getNodeName() + "to " + value);
            return null;
          }
        };
        return accessor;
      }
    });
    
    // Attribute style: getX/setX read and write the attribute X on the proxied element itself, not
    // on a child.
    _proxyAllocators.add(new Allocator(IDomAttribute.class.getName()) {
      public DomMethodAccessor allocateGetter(final String nodeName) {
        DomMethodAccessor accessor = new DomMethodAccessor(nodeName) {
          public Object access(Holder domReference, Method m, Object[] args) {
            _debug.debugMessage(m.getName() + "() invoked.");
            String name = null;
            if (args != null && args.length >= 1) {
              Class argClass = args[0].getClass();
              if (argClass.equals(String.class))
                name = (String) args[0];
              else 
                name = args[0].toString();
            }
            
            Object obj = null;
            Element parent = domReference.getNode();
            if (parent != null) {
              // getAttribute gives the empty string for a missing attribute, which then goes
              // through the same empty-to-zero conversion as the child-element getter.
              String value = parent.getAttribute(getNodeName());
              _debug.debugMessage("getValue(\"" + getNodeName() + "\"): -> \"" + value + "\"");
              // attempt to do conversion:
              Class returnClass = m.getReturnType();
              if (returnClass.equals(String.class))
                return value;
              
              if (value.length() == 0)
                value = "0";
              
              if (returnClass.equals(Integer.class) || returnClass.equals(Integer.TYPE))
                obj = Integer.valueOf(value);
              else if (returnClass.equals(Long.class) || returnClass.equals(Long.TYPE))
                obj = Long.valueOf(value);
              else if (returnClass.equals(Double.class) || returnClass.equals(Double.TYPE))
                obj = Double.valueOf(value);
              else if (returnClass.equals(Float.class) || returnClass.equals(Float.TYPE))
                obj = Float.valueOf(value);
              else
                obj = value;
            }

            return obj;
          }
        };
        return accessor;
      }
      
      public DomMethodAccessor allocateSetter(final String nodeName) {
        DomMethodAccessor accessor = new DomMethodAccessor(nodeName) {
          public Object access(Holder domReference, Method m, Object[] args) {
            if (args == null || args.length < 1)
              throw new RuntimeException(m.getDeclaringClass().getName() + "." + m.getName() + "() must have at least one argument.");

            // Here a null argument stays null, which removes the attribute rather than writing an
            // empty value.
            Class argValClass = (args[0] == null) ? String.class : args[0].getClass();
            String value = null;
            if (argValClass.equals(String.class))
              value = (String) args[0];
            else 
              value = args[0].toString();
          
            _debug.debugMessage(m.getName() + "(" + value + ") invoked.");
            Element parent = domReference.getNode();
            // Adds the attribute or replaces an existing value; a null value removes it.
            if (value == null)
              parent.removeAttribute(getNodeName());
            else
              parent.setAttribute(getNodeName(), value);
            _debug.debugMessage("setting node " + getNodeName() + "to " + value);
            return null;
          }
        };
        return accessor;
      }
    });
  }

  /**
   * Creates a proxy implementing the given interface and IDomNode,
   * backed by the given node.
   */
  public static Object newInstance(Class interfaceClass, Element node) {
    // Only interfaceClass is scanned for accessors; IDomNode is added to the implemented list but
    // not to the array passed to the handler.
    Object obj = Proxy.newProxyInstance(interfaceClass.getClassLoader(),
                                        new Class[] { interfaceClass,
                                                      IDomNode.class },
                                        new DomProxy(node,
                                                     new Class[] { interfaceClass }));
    return obj;
  }

  /**
   * Creates a proxy implementing the given interfaces and IDomNode,
   * backed by the given node.
   */
  public static Object newInstance(Class [] interfaceClasses, Element node) {
    // Copies the interfaces and appends IDomNode as the last entry, so {A, B} becomes {A, B,
    // IDomNode}; the class loader of the first interface defines the proxy, so an empty array
    // throws.
    Class[] array = new Class[interfaceClasses.length + 1];
    for (int i=0; i< interfaceClasses.length; i++)
      array[i] = interfaceClasses[i];
    array[interfaceClasses.length] = IDomNode.class;

    Object obj = Proxy.newProxyInstance(interfaceClasses[0].getClassLoader(),
                                        array,
                                        new DomProxy(node, interfaceClasses));
    return obj;
  }

  private DomProxy(Element node, Object obj, Class [] classArray) {
    this(node, classArray);
    _obj = obj;
  }
  
  private DomProxy(Element node, Class[] classArray) {
    // The Holder snapshots the element's child elements at this point. _interfaceMap keys
    // interface names to their getter/setter tables and is what invoke searches.
    _domReference = new Holder(node, new Hashtable());
    _interfaceMap = new Hashtable();

    // For each requested interface the allocator is picked from its direct superinterfaces. Those
    // superinterfaces are then processed before the interface itself with that same allocator, and
    // deeper ancestors are not scanned.
    for (int i=0; i< classArray.length; i++) {
      Class[] theInterfaces = expandInterfaces(classArray[i]);
      Allocator a = FindAllocator(theInterfaces);
      for (int j=0; j< theInterfaces.length; j++)
        processInterface(a, theInterfaces[j]);
      processInterface(a, classArray[i]);
    }
  }

  /**
   * Returns the direct superinterfaces of the given interface.
   */
  private Class[] expandInterfaces(Class theInterface) {
    return theInterface.getInterfaces();
  }

  private Allocator FindAllocator(Class[] theInterfaces) {
    // Returns the allocator of the first superinterface whose name matches exactly, so an
    // interface extending IDomAttribute gets the attribute allocator; with no match the
    // child-element allocator at index 0 is used.
    for (int k=0; k< theInterfaces.length; k++) {
      Allocator a = _FindAllocator(theInterfaces[k].getName());
      if (a != null) return a;
    }
    return (Allocator) _proxyAllocators.get(0);
  }
  
  private Allocator _FindAllocator(String interfaceName) {
    Iterator it = _proxyAllocators.iterator();
    while (it.hasNext()) {
      Allocator allocator = (Allocator) it.next();
      if (allocator.getInterfaceName().equals(interfaceName)) {
        _debug.debugMessage("Match: " + interfaceName);
        return allocator;
      }
    }
    return null;
  }

  private void processInterface(Allocator a, Class theInterface) {
    Hashtable map = new Hashtable();
    // An interface met a second time, such as a superinterface shared by two requested interfaces,
    // is skipped and keeps the table and allocator of its first visit.
    String interfaceName = theInterface.getName();
    Method methods[] = theInterface.getDeclaredMethods();
    
    // skip over this interface if it is already in the interface map:
    if (_interfaceMap.get(interfaceName) != null)
      return;
    
    // Only methods declared directly on this interface are mapped, and the node name is whatever
    // follows the three-letter prefix. So getA maps to node A, while a bare get or set maps to an
    // empty name, which invoke rejects; other names, such as invalidName, get no accessor.
    for (int i=0; i<methods.length; i++) {
      Method method = methods[i];
      if (method.getName().startsWith("get")) {
        DomMethodAccessor accessor = a.allocateGetter(method.getName().substring(3));
        map.put(method.getName(), accessor);
      }
      else if (method.getName().startsWith("set")) {
        DomMethodAccessor accessor = a.allocateSetter(method.getName().substring(3));
        map.put(method.getName(), accessor);
      }
    }
    _interfaceMap.put(interfaceName, new Interface(interfaceName, map));
  }

  public Object invoke(Object proxy, Method m, Object[] args)
    throws Throwable {
    // Dispatch is by the method's declaring interface name and simple method name, so same-named
    // overloads share one accessor. Methods of any interface not processed at construction,
    // including those declared by Object, end in the RuntimeException below.
    String methodName = m.getName();
    String className  = m.getDeclaringClass().getName();
    
    Interface theInterface = (Interface) _interfaceMap.get(className);
    if (theInterface != null) {
      DomMethodAccessor accessor = theInterface.getMethod(methodName);
      if (accessor != null) {
        // An empty node name comes from a method named exactly get or set.
        if (accessor.getNodeName().length() < 1)
          throw new RuntimeException("Unsupported method name: " +
                                     theInterface.getInterfaceName() + "." +
                                     m.getName() + "(...)");
        else 
          return accessor.access(_domReference, m, args);
      }
    }
    throw new RuntimeException("Unsupported method name: " + className + "." + methodName + "(...)");
  }
  
  private Object _obj;
  private Holder _domReference;
  private Hashtable _interfaceMap;

  /**
   * Per-interface table from method name to accessor.
   */
  private class Interface {
    private String _interfaceName;
    private Hashtable _methods;
    
    public Interface(String interfaceName, Hashtable methods) {
      _interfaceName = interfaceName;
      _methods = methods;
    }

    public String getInterfaceName() {
      return _interfaceName;
    }
    
    public DomMethodAccessor getMethod(String name) {
      return (DomMethodAccessor) _methods.get(name);
    }
  }

  /**
   * This abstract class represents a mechanism for allocating getter
   * and setter DomMethodAccessor's.  We use a set of allocator's to make this
   * logic very semantically clear (see static initializer).
   */
  public abstract static class Allocator {
    private String _interfaceName;
    
    public Allocator(String InterfaceName) {
      _interfaceName = InterfaceName;
    }

    public String getInterfaceName() {
      return _interfaceName;
    }
    
    // Allocate getter:
    public abstract DomMethodAccessor allocateGetter(String nodeName);
    public abstract DomMethodAccessor allocateSetter(String nodeName);
  }
  
  /**
   * This object handles a single capability of our DomProxy object.
   */
  public abstract static class DomMethodAccessor {
    /**
     * The name of the child element or attribute this accessor reads or writes, taken from the
     * method name after its get/set prefix.
     */
    private String _nodeName;
    
    public DomMethodAccessor(String nodeName) {
      _nodeName = nodeName;
    }
    
    public String getNodeName() {
      return _nodeName;
    }
    
    // public accessor:
    public abstract Object access(Holder domReference, Method m, Object[] args);
  }

  /**
   * Wraps the proxied element together with a cache of its child elements keyed by tag name; all
   * accessors of one proxy share the same Holder.
   */
  public static class Holder {
    private Hashtable _childNodeMap;
    private Element _node;

    public Holder(Element node, Hashtable childNodeMap) {
      _childNodeMap = childNodeMap;
      _node = node;
      loadFromNode(node);
    }
  
    public Element getNode() {
      return _node;
    }
    
    /**
     * Rebuilds the cache from the node's direct element children only; if two children share a tag
     * name, the later one wins because put replaces the earlier entry.
     */
    private void loadFromNode(Node n) {
      _childNodeMap.clear();
      if (n != null) {
        NodeList list   = n.getChildNodes();
        for (int i=0; i<list.getLength(); i++) {
          Node  child   = list.item(i);
          if (child.getNodeType() == Node.ELEMENT_NODE) {
            String nodeName = child.getNodeName();
            _childNodeMap.put(nodeName, child);
            _debug.debugMessage("Adding: " + nodeName + " -> " + child);
          }
        }
      }
    }

    /**
     * With no children, an empty text node is created and appended so a setter always has a node
     * to write; otherwise the child at pos is returned as is. A null element yields null.
     */
    private Node getTextNode(Element e, int pos) {
      Node textNode = null;
      if (e != null) {
        NodeList children = e.getChildNodes();
        if (children.getLength() < 1) {
          textNode = e.getOwnerDocument().createTextNode("");
          e.appendChild(textNode);
        }
        else { 
          textNode = children.item(pos);
        }
      }
      _debug.debugMessage("getTextNode(\"" + e + "\", \"" + pos + "\") -> " + textNode);
      return textNode;
    }

    public Element getElement(String name) {  
      Element e = null;
      // Hashtable rejects a null key with NullPointerException, which is treated as a miss.
      try {
        e = (Element) _childNodeMap.get(name);
      }
      catch (NullPointerException ex) {
        e = null;
      }
      // A missing child is created in the node's owner document, appended and cached, so the next
      // call with the same name returns the same element; without a node, null is returned.
      if (e == null && _node != null) {// non-existent
        Document d = _node.getOwnerDocument();
        e = d.createElement(name);
        _debug.debugMessage(e.toString());
        _node.appendChild(e);
        _childNodeMap.put(name, e);
      }
      _debug.debugMessage("getElement(\"" + name + "\")");
      return e;
    }
  }
  
  /**
   * Test interface: get and set have empty node names, setWrong takes no argument, and invalidName
   * has no prefix, so getA/setA form the only working pair.
   */
  public interface ITestClass {
    public String get();
    public void   set(String value);
    public String getA();
    public void   setA(String value);
    public void   setWrong();
    public void   invalidName();
  }
  
  /**
   * Exercises each case against a fresh Test element: the first two calls and the last two throw,
   * while getA prints an empty value before setA and "Testing" after it.
   */
  public static void main(String args[]) {
    try {
      // create basic document:
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      DocumentBuilder builder = factory.newDocumentBuilder();
      Document document = builder.newDocument();
      
      ITestClass test = (ITestClass) newInstance(ITestClass.class,
                                               document.createElement("Test"));

      try {
        test.set("Should fail");
      }
      catch (RuntimeException ex) {
        System.out.println(ex.toString());
      }
      try {
        test.get();
      }
      catch (RuntimeException ex) {
        System.out.println(ex.toString());
      }
      System.out.println(">> " + test.getA());
      test.setA("Testing");
      System.out.println(">> " + test.getA());
      
      try {
        test.setWrong();
      }
      catch (RuntimeException ex) {
        System.out.println(ex.toString());
      }

      try {
        test.invalidName();
      }
      catch (RuntimeException ex) {
        System.out.println(ex.toString());
      }
    }
    catch (ParserConfigurationException ex) {
      Logger.report(ex);
    }
  }
}
