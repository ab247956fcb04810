/*
 * Concrete wrapper for the remote Navi_Rule class: it adds only constructors, each passing its
 * arguments unchanged to JNavi_RuleAuto, which holds all property reads, remote method calls and
 * association lookups.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_Rule extends JNavi_RuleAuto
{
   /////////////////////////////////////////////////////////////////////////
   //
   // CONSTRUCTORS
   //
   /////////////////////////////////////////////////////////////////////////
   // Constructors inherited
   public JNavi_Rule(INaviObject naviObject) {
      super(naviObject);
   }
   public JNavi_Rule(INaviObject naviObject, boolean forceLoad) {
      super(naviObject, forceLoad);
   }
   public JNavi_Rule(INaviObject naviObject, String [] properties) {
      super(naviObject, properties);
   }
   public JNavi_Rule(INaviObject naviObject, boolean forceLoad, String [] properties) {
      super(naviObject, forceLoad, properties);
   }
}
