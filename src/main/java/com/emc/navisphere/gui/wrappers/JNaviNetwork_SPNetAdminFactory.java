/*
 * Builds JNaviNetwork_SPNetAdmin wrappers from provider objects. The three shorter Create forms
 * delegate to the full form: the single-argument form passes false and null, and the property-list
 * form passes true for forEnumeration.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviNetwork_SPNetAdminFactory {

  public static JNaviNetwork_SPNetAdmin Create(INaviObject naviObject) {
    return Create(naviObject, false, null);
  }

  public static JNaviNetwork_SPNetAdmin Create(INaviObject naviObject,
      boolean forEnumeration) {
   return Create (naviObject, forEnumeration, null);
  }

  public static JNaviNetwork_SPNetAdmin Create(INaviObject naviObject,
      String[] propertyArray) {
	  return Create (naviObject, true, propertyArray);
  }

  public static JNaviNetwork_SPNetAdmin Create(INaviObject naviObject, boolean forEnumeration, String[] propertyArray){
	  JNaviNetwork_SPNetAdmin wrapperObject = null;
	    // Only an object whose class name exactly equals NaviNetwork_SPNetAdmin is wrapped; any
	    // other class name gives null, and naviObject must not be null.
	    if (naviObject.getInstanceName().getClassName().equals("NaviNetwork_SPNetAdmin")) {
	      wrapperObject = new JNaviNetwork_SPNetAdmin(naviObject, forEnumeration, propertyArray);
	    }
	    return wrapperObject;
  }
}
