/*
 * Builds a JEV_CMISPPerformance wrapper for a remote instance only when its class name is exactly
 * EV_CMISPPerformance, and returns null for any other class.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_CMISPPerformanceFactory
{
  public static JEV_CMISPPerformance Create(INaviObject	instance)
  {
    // Overloads fill in defaults: no extra arguments means false and null, and a property list
    // alone implies bPropertiesFromInstance true.
    return Create(instance, false, null);
  }
  public static JEV_CMISPPerformance Create(INaviObject	instance, boolean bPropertiesFromInstance)
  {
    return Create(instance, bPropertiesFromInstance, null);
  }
  public static JEV_CMISPPerformance Create(INaviObject	instance, String [] rgsPropertiesToFetch)
  {
    return Create(instance, true, rgsPropertiesToFetch);
  }
  public static JEV_CMISPPerformance Create(INaviObject	instance, boolean bPropertiesFromInstance, String [] rgsPropertiesToFetch)
{
    JEV_CMISPPerformance laForm = null;

  	// A null instance throws here; the name match is exact and case-sensitive.
  	String instanceClassName = instance.getInstanceName().getClassName();
    if(instanceClassName.equals("EV_CMISPPerformance")){
      laForm = new JEV_CMISPPerformance(instance, bPropertiesFromInstance, rgsPropertiesToFetch);
    }
    return laForm;
  }
}
