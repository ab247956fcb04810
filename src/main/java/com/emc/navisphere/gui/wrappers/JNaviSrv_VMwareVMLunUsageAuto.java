/*
 * Declares no members beyond four constructors, which pass the agent object, the fill flag and the
 * property names straight through to JNaviSrv_VMwareVMLunUsage.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * <p>Navisphere Agent: Auto: NaviSrv_VMwareVMLunUsage OBJECT</p>
 */
@SuppressWarnings("unchecked")
public class JNaviSrv_VMwareVMLunUsageAuto extends JNaviSrv_VMLunUsage {

   public JNaviSrv_VMwareVMLunUsageAuto(INaviObject pNaviObject) { 
      super(pNaviObject);
   }

   public JNaviSrv_VMwareVMLunUsageAuto(INaviObject pNaviObject, boolean hasFilledValues) { 
      super(pNaviObject, hasFilledValues);
   }

   public JNaviSrv_VMwareVMLunUsageAuto(INaviObject pNaviObject, String[] names) { 
      super(pNaviObject, names);
   }

   public JNaviSrv_VMwareVMLunUsageAuto(INaviObject pNaviObject, boolean hasFilledValues, String[] names) { 
      super(pNaviObject, hasFilledValues, names);
   }

}
