/*
 * Adds nothing to JNaviSrv_VirtualConfig. Its four constructors forward their arguments unchanged,
 * so NaviSrv_VMwareEsxConfig wrappers inherit the poll-target and connection-test methods and both
 * GetHypervisorsInHypervisorCenter overloads.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * <p>Navisphere Agent: Auto: NaviSrv_VMwareEsxConfig OBJECT</p>
 */
@SuppressWarnings("unchecked")
public class JNaviSrv_VMwareEsxConfigAuto extends JNaviSrv_VirtualConfig {

   public JNaviSrv_VMwareEsxConfigAuto(INaviObject pNaviObject) { 
      super(pNaviObject);
   }

   public JNaviSrv_VMwareEsxConfigAuto(INaviObject pNaviObject, boolean hasFilledValues) { 
      super(pNaviObject, hasFilledValues);
   }

   public JNaviSrv_VMwareEsxConfigAuto(INaviObject pNaviObject, String[] names) { 
      super(pNaviObject, names);
   }

   public JNaviSrv_VMwareEsxConfigAuto(INaviObject pNaviObject, boolean hasFilledValues, String[] names) { 
      super(pNaviObject, hasFilledValues, names);
   }

}
