/*
 * Declares no members beyond four constructors, each of which passes the agent object, the
 * hasFilledValues flag and the property names through unchanged to the matching
 * JNaviSrv_VMComputerSystem constructor.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * <p>Navisphere Agent: Auto: NaviSrv_VMwareVMComputerSystem OBJECT</p>
 */
@SuppressWarnings("unchecked")
public class JNaviSrv_VMwareVMComputerSystemAuto extends JNaviSrv_VMComputerSystem {

   public JNaviSrv_VMwareVMComputerSystemAuto(INaviObject pNaviObject) { 
      super(pNaviObject);
   }

   public JNaviSrv_VMwareVMComputerSystemAuto(INaviObject pNaviObject, boolean hasFilledValues) { 
      super(pNaviObject, hasFilledValues);
   }

   public JNaviSrv_VMwareVMComputerSystemAuto(INaviObject pNaviObject, String[] names) { 
      super(pNaviObject, names);
   }

   public JNaviSrv_VMwareVMComputerSystemAuto(INaviObject pNaviObject, boolean hasFilledValues, String[] names) { 
      super(pNaviObject, hasFilledValues, names);
   }

}
