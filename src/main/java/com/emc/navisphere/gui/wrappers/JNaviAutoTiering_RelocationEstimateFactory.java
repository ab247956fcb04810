/*
 * Builds a JNaviAutoTiering_RelocationEstimate from an INaviObject only when the object's instance
 * class name is exactly NaviAutoTiering_RelocationEstimate. The shorter overloads fill in defaults
 * and delegate to the four-argument Create.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviAutoTiering_RelocationEstimateFactory {
  public static JNaviAutoTiering_RelocationEstimate Create(INaviObject naviObject) {
    return Create(naviObject,false,null);
  }

  public static JNaviAutoTiering_RelocationEstimate Create(INaviObject naviObject, boolean getAssociatedObjects) {
    return Create(naviObject,getAssociatedObjects,null);
  }

  public static JNaviAutoTiering_RelocationEstimate Create(INaviObject naviObject, String[] propertyNames) {
    // Passing a property list forces getAssociatedObjects to true, while the other short overloads
    // pass a null list.
    return Create(naviObject,true,propertyNames);
  }

  public static JNaviAutoTiering_RelocationEstimate Create(INaviObject naviObject, boolean getAssociatedObjects,String[] propertyNames){
    JNaviAutoTiering_RelocationEstimate returnValue=null;
    String className=naviObject.getInstanceName().getClassName();
    // The match is exact and case-sensitive, so any other class name returns null, and a null
    // naviObject throws NullPointerException one line above.
    if (className.equals("NaviAutoTiering_RelocationEstimate")) {
      returnValue = new JNaviAutoTiering_RelocationEstimate(naviObject,getAssociatedObjects,propertyNames);
    }
    return returnValue;
  }
}
