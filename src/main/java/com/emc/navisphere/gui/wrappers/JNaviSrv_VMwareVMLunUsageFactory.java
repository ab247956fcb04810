/*
 * Builds JNaviSrv_VMwareVMLunUsage wrappers from agent objects and returns null unless the class
 * name is exactly NaviSrv_VMwareVMLunUsage. The shorter overloads supply defaults and call the
 * four-argument Create.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * <p>Navisphere Agent: Factory: NaviSrv_VMwareVMLunUsage OBJECT</p>
 */
@SuppressWarnings("unchecked")
public class JNaviSrv_VMwareVMLunUsageFactory {

  public static JNaviSrv_VMwareVMLunUsage Create(INaviObject pNaviObject) {
     return Create(pNaviObject, false, null);
  }
  
  public static JNaviSrv_VMwareVMLunUsage Create(INaviObject pNaviObject, boolean hasFilledValues) {
     return Create(pNaviObject, hasFilledValues, null);
  }
  
  public static JNaviSrv_VMwareVMLunUsage Create(INaviObject pNaviObject, String[] names) {
     // Supplying property names forces hasFilledValues to true.
     return Create(pNaviObject, true, names);
  }
  
  public static JNaviSrv_VMwareVMLunUsage Create(INaviObject pNaviObject, boolean hasFilledValues, String[] names) {
     JNaviSrv_VMwareVMLunUsage rc = null;
     String methodName = pNaviObject.getInstanceName().getClassName();
     // Reached only on an exact class-name match; any other class leaves rc null.
     if (methodName.equals("NaviSrv_VMwareVMLunUsage")) {
        rc = new JNaviSrv_VMwareVMLunUsage(pNaviObject, hasFilledValues, names);
     }
     return rc;
  }

}
