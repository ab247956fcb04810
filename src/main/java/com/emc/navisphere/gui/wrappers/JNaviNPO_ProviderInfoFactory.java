/*
 * Builds JNaviNPO_ProviderInfo wrappers only for objects whose instance class name is exactly
 * NaviNPO_ProviderInfo, and returns null otherwise. The shorter overloads delegate to the
 * four-argument Create. TRONDEMAND defaults to false with no property list, and is forced to true
 * when a property list is given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Class:	JNaviNPO_ProviderInfoFactory.java
 *
 **/
public class JNaviNPO_ProviderInfoFactory extends Object 
{
  public static JNaviNPO_ProviderInfo Create(INaviObject naviObject) {
	  return Create(naviObject,false,null);
  }
  
  public static JNaviNPO_ProviderInfo Create(INaviObject naviObject,boolean TRONDEMAND) {
	  return Create(naviObject,TRONDEMAND,null);
  }
  
  public static JNaviNPO_ProviderInfo Create(INaviObject naviObject,String[] propertyList){
	  return Create(naviObject,true,propertyList);
  }
  
  public static JNaviNPO_ProviderInfo Create(INaviObject naviObject,boolean 
                                                  TRONDEMAND,String[] propertyList) {
	  // Stays null when the class name does not match. A null naviObject throws
	  // NullPointerException at getInstanceName.
	  JNaviNPO_ProviderInfo naviNPO_ProviderInfo = null;
	  
    //Assure correct object class type
	  if ((naviObject.getInstanceName().getClassName()).equals("NaviNPO_ProviderInfo")){
		  naviNPO_ProviderInfo = new JNaviNPO_ProviderInfo(naviObject,TRONDEMAND,propertyList);
	  }		
	 
	  return naviNPO_ProviderInfo;
  }
}
