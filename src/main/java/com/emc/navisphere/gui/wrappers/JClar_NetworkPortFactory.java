/*
 * Builds JClar_NetworkPort wrappers for objects whose class name is exactly "Clar_NetworkPort".
 * The one-argument overload defaults to bGetAll false; the property-list overload forces bGetAll
 * true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_NetworkPortFactory { 
 public static JClar_NetworkPort Create(INaviObject obj) {
    return Create(obj, false, null);
  }
  public static JClar_NetworkPort Create(INaviObject obj, boolean bGetAll) {
    return Create(obj, bGetAll, null);
  }
  public static JClar_NetworkPort Create(INaviObject obj, String[] _props){
    return Create(obj, true, _props);
  }
  public static JClar_NetworkPort Create(INaviObject obj, boolean bGetAll, String[] _props){
    JClar_NetworkPort ret = null;
    // On a mismatch, for example an object of class "Clar_ManagementPort", no wrapper is built and
    // null is returned.
    if (obj.getInstanceName().getClassName().equals("Clar_NetworkPort"))
    {
      ret = new JClar_NetworkPort(obj, bGetAll, _props);
    }
    return ret;
  }
}
