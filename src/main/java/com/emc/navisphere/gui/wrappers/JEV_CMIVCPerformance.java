/*
 * Concrete wrapper for EV_CMIVCPerformance instances, built by JEV_CMIVCPerformanceFactory and
 * returned in lists by the SP performance wrapper; it adds nothing to JEV_CMIVCPerformanceAuto and
 * only forwards each constructor.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_CMIVCPerformance extends JEV_CMIVCPerformanceAuto
{
  public JEV_CMIVCPerformance(INaviObject	obj)
  { 
    super(obj);
  }
  public JEV_CMIVCPerformance(INaviObject obj, boolean bPropertiesFromInstance)
  { 
    super(obj, bPropertiesFromInstance);
  }
  public JEV_CMIVCPerformance(INaviObject obj, String [] rgsPropertiesToFetch)
  { 
    super(obj, rgsPropertiesToFetch);
  }
  public JEV_CMIVCPerformance(INaviObject obj, boolean bPropertiesFromInstance, String [] rgsPropertiesToFetch)
  { 
    super(obj, bPropertiesFromInstance, rgsPropertiesToFetch);
  }
}
