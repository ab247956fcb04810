/*
 * Builds JNaviSrv_VMwareEsxConfig wrappers from agent objects and returns null unless the object's
 * class name is exactly NaviSrv_VMwareEsxConfig. The three shorter Create overloads fill in
 * defaults and delegate to the four-argument one.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * <p>Navisphere Agent: Factory: NaviSrv_VMwareEsxConfig OBJECT</p>
 */
@SuppressWarnings("unchecked")
public class JNaviSrv_VMwareEsxConfigFactory {

  public static JNaviSrv_VMwareEsxConfig Create(INaviObject pNaviObject) {
     return Create(pNaviObject, false, null);
  }
  
  public static JNaviSrv_VMwareEsxConfig Create(INaviObject pNaviObject, boolean hasFilledValues) {
     return Create(pNaviObject, hasFilledValues, null);
  }
  
  public static JNaviSrv_VMwareEsxConfig Create(INaviObject pNaviObject, String[] names) {
     // Supplying property names implies filled values, so hasFilledValues is forced to true.
     return Create(pNaviObject, true, names);
  }
  
  public static JNaviSrv_VMwareEsxConfig Create(INaviObject pNaviObject, boolean hasFilledValues, String[] names) {
     JNaviSrv_VMwareEsxConfig rc = null;
     // getInstanceName is called on pNaviObject directly, so a null object fails here rather than
     // yielding null.
     String methodName = pNaviObject.getInstanceName().getClassName();
     if (methodName.equals("NaviSrv_VMwareEsxConfig")) {
        rc = new JNaviSrv_VMwareEsxConfig(pNaviObject, hasFilledValues, names);
     }
     return rc;
  }

}
