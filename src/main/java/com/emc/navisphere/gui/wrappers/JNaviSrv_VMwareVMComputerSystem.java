/*
 * Wraps a NaviSrv_VMwareVMComputerSystem agent object. Each of the four constructors hands its
 * arguments straight to JNaviSrv_VMwareVMComputerSystemAuto, and the class declares no members of
 * its own.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * <p>Navisphere Agent: NaviSrv_VMwareVMComputerSystem OBJECT</p>
 */
@SuppressWarnings("unchecked")
public class JNaviSrv_VMwareVMComputerSystem extends JNaviSrv_VMwareVMComputerSystemAuto {

   public JNaviSrv_VMwareVMComputerSystem(INaviObject pNaviObject) { 
      super(pNaviObject);
   }

   public JNaviSrv_VMwareVMComputerSystem(INaviObject pNaviObject, boolean hasFilledValues) { 
      super(pNaviObject, hasFilledValues);
   }

   public JNaviSrv_VMwareVMComputerSystem(INaviObject pNaviObject, String[] names) { 
      super(pNaviObject, names);
   }

   public JNaviSrv_VMwareVMComputerSystem(INaviObject pNaviObject, boolean hasFilledValues, String[] names) { 
      super(pNaviObject, hasFilledValues, names);
   }

}
