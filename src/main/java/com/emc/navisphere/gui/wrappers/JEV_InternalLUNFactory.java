/*
 * Creates an internal LUN wrapper only for objects whose instance class name equals
 * EV_InternalLUN, and returns null for any other class. Without a flag, lazyLoad is false, while
 * passing a property-name list sets it to true. The flag reaches the wrapper as its initializeNow
 * argument.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_InternalLUNFactory {
	
  public static JEV_InternalLUN Create(INaviObject naviObject){
    return Create(naviObject,false, null);
  }
  
  public static JEV_InternalLUN Create(INaviObject naviObject, boolean lazyLoad){
    return Create(naviObject, lazyLoad, null);
  }

  public static JEV_InternalLUN Create(INaviObject naviObject, String[] availablePropertyNames ){
    return Create(naviObject,true,availablePropertyNames);
  }

  public static JEV_InternalLUN Create(INaviObject naviObject, boolean lazyLoad, String[] availablePropertyNames ){
  	JEV_InternalLUN result = null;
    String className=naviObject.getInstanceName().getClassName();
    if (className.equals("EV_InternalLUN")){
      result= new JEV_InternalLUN(naviObject, lazyLoad, availablePropertyNames);
    }
    return result;
  } 
  

}
