/*
 * Builds a JEV_DedupLUState only for objects whose instance class name is EV_DedupLUState, and
 * returns null otherwise. The shorter overloads fill in fAsynch false and null properties, except
 * that passing properties alone forces fAsynch true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_DedupLUStateFactory
{
  public static JEV_DedupLUState Create(INaviObject myObj)
  {
        return Create(myObj, false, null);
  }
  
  public static JEV_DedupLUState Create(INaviObject myObj, boolean fAsynch)
  {
        return Create(myObj, fAsynch, null);
  }

  
  public static JEV_DedupLUState Create(INaviObject myObj, String[] properties)
  {
        return Create(myObj, true, properties);
  }

  public static JEV_DedupLUState Create(INaviObject myObj, boolean fAsynch, String[] properties)
  
  {
    JEV_DedupLUState newObj = null;
    // myObj must be non-null, and the class name comparison is exact and case-sensitive.
    if (myObj.getInstanceName().getClassName().equals("EV_DedupLUState"))
    {
        newObj = new JEV_DedupLUState(myObj, fAsynch, properties);
    }
    return newObj;
  }
}
