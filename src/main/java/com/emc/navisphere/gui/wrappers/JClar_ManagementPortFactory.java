/*
 * Builds JClar_ManagementPort wrappers from objects whose instance class name is exactly
 * "Clar_ManagementPort". Its overloads default bGetAll to false without a property list and to
 * true with one.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_ManagementPortFactory { 
 public static JClar_ManagementPort Create(INaviObject obj) {
    return Create(obj, false, null);
  }
  public static JClar_ManagementPort Create(INaviObject obj, boolean bGetAll) {
    return Create(obj, bGetAll, null);
  }
  public static JClar_ManagementPort Create(INaviObject obj, String[] _props){
    return Create(obj, true, _props);
  }
  public static JClar_ManagementPort Create(INaviObject obj, boolean bGetAll, String[] _props){
    JClar_ManagementPort ret = null;
    // Objects of any other class produce null instead of a wrapper, so callers must check the
    // result.
    if (obj.getInstanceName().getClassName().equals("Clar_ManagementPort"))
    {
      ret = new JClar_ManagementPort(obj, bGetAll, _props);
    }
    return ret;
  }
}
