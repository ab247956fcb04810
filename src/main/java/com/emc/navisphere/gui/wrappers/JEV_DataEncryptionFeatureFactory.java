/*
 * Builds a JEV_DataEncryptionFeature only when the object's instance class name equals
 * EV_DataEncryptionFeature, and returns null for any other class; myObj must be non-null.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_DataEncryptionFeatureFactory
{
  public static JEV_DataEncryptionFeature Create(INaviObject myObj)
  {
        return Create(myObj, false, null);
  }
  
  public static JEV_DataEncryptionFeature Create(INaviObject myObj, boolean fAsynch)
  {
        return Create(myObj, fAsynch, null);
  }

  
  public static JEV_DataEncryptionFeature Create(INaviObject myObj, String[] properties)
  {
        // Supplying properties without fAsynch selects asynchronous mode, unlike the one-argument
        // overload, which passes false.
        return Create(myObj, true, properties);
  }

  public static JEV_DataEncryptionFeature Create(INaviObject myObj, boolean fAsynch, String[] properties)
  
  {
    JEV_DataEncryptionFeature newObj = null;
    if (myObj.getInstanceName().getClassName().equals("EV_DataEncryptionFeature"))
    {
        newObj = new JEV_DataEncryptionFeature(myObj, fAsynch, properties);
    }
    return newObj;
  }
}
