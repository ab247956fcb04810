/*
 * Concrete wrapper for remote rule packages that defines only constructors forwarding to
 * JNavi_RulePackageAuto; JNavi_RuleAuto returns this type from its Navi_PackageHasRule lookup.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_RulePackage extends JNavi_RulePackageAuto
{
   /////////////////////////////////////////////////////////////////////////
   //
   // CONSTRUCTORS
   //
   /////////////////////////////////////////////////////////////////////////

   public JNavi_RulePackage(INaviObject naviObject) {
      super(naviObject);
   }
   public JNavi_RulePackage(INaviObject naviObject, boolean forceLoad) {
      super(naviObject, forceLoad);
   }
   public JNavi_RulePackage(INaviObject naviObject, String [] properties) {
      super(naviObject, properties);
   }
   public JNavi_RulePackage(INaviObject naviObject, boolean forceLoad, String [] properties) {
      super(naviObject, forceLoad, properties);
   }
}
