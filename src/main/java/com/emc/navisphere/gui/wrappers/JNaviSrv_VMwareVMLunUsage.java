/*
 * Wraps a NaviSrv_VMwareVMLunUsage agent object. Its four constructors forward every argument
 * unchanged to JNaviSrv_VMwareVMLunUsageAuto, and it declares no other members.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * <p>Navisphere Agent: NaviSrv_VMwareVMLunUsage OBJECT</p>
 */
@SuppressWarnings("unchecked")
public class JNaviSrv_VMwareVMLunUsage extends JNaviSrv_VMwareVMLunUsageAuto {

   public JNaviSrv_VMwareVMLunUsage(INaviObject pNaviObject) { 
      super(pNaviObject);
   }

   public JNaviSrv_VMwareVMLunUsage(INaviObject pNaviObject, boolean hasFilledValues) { 
      super(pNaviObject, hasFilledValues);
   }

   public JNaviSrv_VMwareVMLunUsage(INaviObject pNaviObject, String[] names) { 
      super(pNaviObject, names);
   }

   public JNaviSrv_VMwareVMLunUsage(INaviObject pNaviObject, boolean hasFilledValues, String[] names) { 
      super(pNaviObject, hasFilledValues, names);
   }

}
