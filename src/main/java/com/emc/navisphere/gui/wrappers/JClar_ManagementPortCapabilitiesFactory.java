/*
 * Builds JClar_ManagementPortCapabilities wrappers, but only for objects whose instance class name
 * matches exactly. The shorter overloads supply defaults: bGetAll false and no property list, or
 * bGetAll true when a property list is given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_ManagementPortCapabilitiesFactory { 
 public static JClar_ManagementPortCapabilities Create(INaviObject obj) {
    return Create(obj, false, null);
  }
  public static JClar_ManagementPortCapabilities Create(INaviObject obj, boolean bGetAll) {
    return Create(obj, bGetAll, null);
  }
  public static JClar_ManagementPortCapabilities Create(INaviObject obj, String[] _props){
    // Passing a property list turns bGetAll on, so Create(obj, props) is not the same as
    // Create(obj, false, props).
    return Create(obj, true, _props);
  }
  public static JClar_ManagementPortCapabilities Create(INaviObject obj, boolean bGetAll, String[] _props){
    JClar_ManagementPortCapabilities ret = null;
    // The match is exact and case-sensitive. Any other class name, including a derived class name,
    // yields null, and a null obj throws NullPointerException.
    if (obj.getInstanceName().getClassName().equals("Clar_ManagementPortCapabilities"))
    {
      ret = new JClar_ManagementPortCapabilities(obj, bGetAll, _props);
    }
    return ret;
  }
}
