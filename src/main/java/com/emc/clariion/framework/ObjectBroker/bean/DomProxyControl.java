/*
 * Creates DOM-backed beans for one ClassNodeTranslation. Each new instance is a fresh element
 * named after the translation's node name, appended under its parent element and wrapped by a
 * DomProxy over the first interface only. Values given at creation are written through the field
 * accessors in order.
 */
package com.emc.clariion.framework.ObjectBroker.bean;

import com.emc.clariion.svcframework.ObjectBroker.bean.ClassNodeTranslation;
import com.emc.clariion.svcframework.ObjectBroker.bean.ObjectControl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class will serve as a control object for the DomProxy.
 */
public class DomProxyControl extends ObjectControl implements IObjectControl {
  /**
   * The last object made by the no-argument newInstance; the values form does not update it.
   */
  private Object _object = null;
  private ClassNodeTranslation _control;
  private FieldAccessor[] _accessors;

  public DomProxyControl(ClassNodeTranslation control, FieldAccessor[] accessors) {
    _control   = control;
    _accessors = accessors;
  }

  public void destroy(Object object) {
    // don't need to do anything.
  }

  public FieldAccessor[] getFieldAccessors() {
    return _accessors;
  }

  public int getNumberOfFields() {
    return _accessors.length;
  }

  public Object getObject() {
    return _object;
  }

  public Object newInstance() {
    Document d = _control.getParent().getOwnerDocument();
    Element e = d.createElement(_control.getNodeName());
    _control.getParent().appendChild(e);
    _object = DomProxy.newInstance(_control.getInterfaceClass(), e);
    return _object;
  }

  public Object newInstance(Object[] values) {
    Document d = _control.getParent().getOwnerDocument();
    Element e = d.createElement(_control.getNodeName());
    _control.getParent().appendChild(e);

    Object object = DomProxy.newInstance(_control.getInterfaceClass(), e);
    // Pairs values with accessors by position and stops at the shorter array, so 3 accessors and 2
    // values set only the first two fields.
    int count = Math.min(_accessors.length, values.length);
    for (int i=0; i<count; i++) {
      _accessors[i].set(object, values[i]);
    }
    
    fireObjectCreated(this, object);
    return object;
  }
}
