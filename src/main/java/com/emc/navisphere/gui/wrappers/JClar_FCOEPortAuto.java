/*
 * Extends the SP endpoint wrapper for FCoE ports with one getter, WWN, read as a string from the
 * inherited _naviObject.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

  public class JClar_FCOEPortAuto extends JClar_SPEndpoint
  {
    public JClar_FCOEPortAuto(INaviObject namedInstance)
    {
      super(namedInstance);

    }
    public JClar_FCOEPortAuto(INaviObject namedInstance, boolean status)
    {
      super(namedInstance, status);

    }
    public JClar_FCOEPortAuto(INaviObject namedInstance, String[] properties)
    {
      super(namedInstance, properties);

    }
    public JClar_FCOEPortAuto(INaviObject namedInstance, boolean status, String[] properties)
    {
      super(namedInstance, status, properties);

    }
    /**
     * testProperty is called outside the try, so its failures skip this log entry. Read failures
     * are logged under Clar_FCOEPort and rethrown, so the starting value unavailable is never
     * returned after an error.
     */
    public String WWN()
    throws Exception
    {
      String propertyValue = "unavailable";
      String propertyName = "WWN";
      testProperty(propertyName);
      try
      {
        propertyValue = _naviObject.getPropertyByName(propertyName).getValue().getAsString();
      }
      catch (Exception e)
      {
        String detailMessage = "Exception detected obtaining property " + propertyName + " in class " + "Clar_FCOEPort";
        JNfxLog.ERROR(detailMessage, "Clar_FCOEPort");
        throw e;
      }
      return(propertyValue);
    }
  }
