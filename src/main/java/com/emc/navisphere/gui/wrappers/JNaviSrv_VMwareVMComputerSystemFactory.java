/*
 * Builds JNaviSrv_VMwareVMComputerSystem wrappers only for agent objects whose class name matches
 * exactly, and returns null otherwise. The one- and two-argument overloads pass null names, and
 * the names overload forces hasFilledValues to true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * <p>Navisphere Agent: Factory: NaviSrv_VMwareVMComputerSystem OBJECT</p>
 */
@SuppressWarnings("unchecked")
public class JNaviSrv_VMwareVMComputerSystemFactory {

  public static JNaviSrv_VMwareVMComputerSystem Create(INaviObject pNaviObject) {
     return Create(pNaviObject, false, null);
  }
  
  public static JNaviSrv_VMwareVMComputerSystem Create(INaviObject pNaviObject, boolean hasFilledValues) {
     return Create(pNaviObject, hasFilledValues, null);
  }
  
  public static JNaviSrv_VMwareVMComputerSystem Create(INaviObject pNaviObject, String[] names) {
     // Property names imply filled values here, whatever the caller intends.
     return Create(pNaviObject, true, names);
  }
  
  public static JNaviSrv_VMwareVMComputerSystem Create(INaviObject pNaviObject, boolean hasFilledValues, String[] names) {
     JNaviSrv_VMwareVMComputerSystem rc = null;
     String methodName = pNaviObject.getInstanceName().getClassName();
     // The comparison is exact and case-sensitive, so an object of any other class name yields
     // null rather than an exception.
     if (methodName.equals("NaviSrv_VMwareVMComputerSystem")) {
        rc = new JNaviSrv_VMwareVMComputerSystem(pNaviObject, hasFilledValues, names);
     }
     return rc;
  }

}
