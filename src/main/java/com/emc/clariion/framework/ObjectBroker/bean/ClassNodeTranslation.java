/*
 * Holds how one DOM node name is turned into a Java object: a list of interface names for a
 * DomProxy over the element, an optional control class name, and the class loader used to resolve
 * both. Names are resolved on each call through getClass, which returns null instead of throwing.
 * getInstance builds the proxy and, when the control class loads, passes the proxy to that class's
 * single-Object constructor.
 */
package com.emc.clariion.framework.ObjectBroker.bean;

import com.emc.clariion.framework.ObjectBroker.Debuggable;
import com.emc.clariion.utility.Logger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.w3c.dom.Element;

/**
 * Maps a DOM node name to the interface(s) used to wrap it with a DomProxy,
 * and optionally a control class that wraps the resulting proxy.
 */
public class ClassNodeTranslation {
  /**
   * Shared by all instances; when its debug flag is on, the expected kinds of class-loading
   * failure are also reported.
   */
  private static Debuggable _debug = new Debuggable(ClassNodeTranslation.class, false);

  private Element _parent;
  private String _nodeName;
  private String[] _interfaceNames;
  private String _controlName;
  private ClassLoader _loader;

  public ClassNodeTranslation(Element parent, String nodeName,
                              String[] interfaceNames,
                              String controlName, ClassLoader loader) {
    _parent = parent;
    _nodeName = nodeName;
    _interfaceNames = interfaceNames;
    _controlName = controlName;
    _loader = loader;
  }

  /**
   * The shorter constructors wrap a single interface name in a one-element array and default to
   * the loader that loaded this class.
   */
  public ClassNodeTranslation(Element parent, String nodeName,
                              String interfaceName, String controlName) {
    this(parent, nodeName, new String[] { interfaceName }, controlName,
         ClassNodeTranslation.class.getClassLoader());
  }
  
  public ClassNodeTranslation(Element parent, String nodeName,
                              String interfaceName) {
    this(parent, nodeName, new String[] { interfaceName }, null,
         ClassNodeTranslation.class.getClassLoader());
  }

  public ClassNodeTranslation(Element parent, String nodeName,
                              String[] interfaceNames) {
    this(parent, nodeName, interfaceNames, null,
         ClassNodeTranslation.class.getClassLoader());
  }

  public Element getParent() {
    return _parent;
  }

  public String getNodeName() {
    return _nodeName;
  }

  public String getInterfaceName() {
    // Returns only the first entry, so an empty array makes this throw
    // ArrayIndexOutOfBoundsException.
    return _interfaceNames[0];
  }

  public String[] getInterfaceNames() {
    return _interfaceNames;
  }
  
  public String getControlName() {
    return _controlName;
  }

  public Class getClass(String path) {
    Class myClass = null;
    try {
      myClass = _loader.loadClass(path);
    }
    catch (Exception e) {
      // Expected lookup failures are logged only in debug mode, while any other exception and any
      // Error, such as a linkage failure, is always logged; every failure path returns null.
      if (e instanceof ClassNotFoundException ||
          e instanceof InstantiationException ||
          e instanceof IllegalAccessException) {
        if (_debug.getDebug())
          Logger.report(e);
      }
      else
        Logger.report(e);
    }
    catch (Error e) {
      Logger.report(e);
    }
    return myClass;
  }

  public Class getInterfaceClass() {
    return getClass(getInterfaceName());
  }

  public Class getControlClass() {
    return getClass(getControlName());
  }

  public Class[] getInterfaceClasses() {
    Class[] classes = new Class[_interfaceNames.length];
    for (int i=0; i< _interfaceNames.length; i++)
      classes[i] = getClass(_interfaceNames[i]);
    return classes;
  }

  public Object getInstance(Element node) {
    // The proxy covers every configured interface plus IDomNode. It is the result whenever no
    // control class is named, the control class fails to load, or its construction throws.
    Object object = DomProxy.newInstance(getInterfaceClasses(), node);
    
    if (getControlName() != null) {
      Class theClass = getControlClass();
      if (theClass == null)
        return object;
      try {
        // The control class must declare a constructor taking exactly one Object, and it receives
        // the proxy, so a control named X yields new X(proxy).
        Constructor c = theClass.getDeclaredConstructor(new Class[] {
          Object.class
        });
        object = c.newInstance(new Object[]{object});
      } 
      catch (InvocationTargetException ite) {
        Logger.report(ite);
      } 
      catch (NoSuchMethodException nsme) {
        Logger.report(nsme);
      } 
      catch (InstantiationException ie) {
        Logger.report(ie);
      } 
      catch (IllegalAccessException iae) {
        Logger.report(iae);
      }
    }
    return object;
  }
}
