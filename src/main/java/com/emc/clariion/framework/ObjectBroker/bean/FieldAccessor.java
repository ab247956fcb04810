package com.emc.clariion.framework.ObjectBroker.bean;

import com.emc.clariion.utility.Logger;

import java.lang.reflect.Method;

/**
 * Writes one field of a bean through its setter method.
 */
public class FieldAccessor {
  private Method _setter;

  public FieldAccessor(Method setter) {
    _setter = setter;
  }

  /**
   * Calls the setter on object with value; a failing call is logged.
   */
  public void set(Object object, Object value) {
    try {
      _setter.invoke(object, new Object[] { value });
    }
    catch (Exception e) {
      Logger.report(e);
    }
  }
}
