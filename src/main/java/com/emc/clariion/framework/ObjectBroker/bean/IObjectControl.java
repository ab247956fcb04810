package com.emc.clariion.framework.ObjectBroker.bean;

/**
 * IObjectControl
 * creates bean objects and gives access to their fields.
 */
public interface IObjectControl {
  public Object newInstance();
  public Object newInstance(Object[] values);
  public Object getObject();
  public void destroy(Object object);
  public FieldAccessor[] getFieldAccessors();
  public int getNumberOfFields();
}
