/*
 * Concrete EV_AlertInfo wrapper that adds nothing of its own: each constructor passes its
 * arguments unchanged to JEV_AlertInfoAuto, whose getters read the alert properties.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_AlertInfo extends JEV_AlertInfoAuto {

   public JEV_AlertInfo( INaviObject obj )
   {
     super(obj);
   }

   public JEV_AlertInfo( INaviObject obj, boolean full )
   {
      super(obj, full);
   }

   public JEV_AlertInfo( INaviObject obj, String[] keys )
   {
      super(obj, keys);
   }

   public JEV_AlertInfo( INaviObject obj, boolean full, String[] keys )
   {
      super(obj, full, keys);
   }
    
}
