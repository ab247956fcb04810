/*
 * Builds JNaviNPO_PerfDataService wrappers only for objects whose instance class name is exactly
 * NaviNPO_PerfDataService, and returns null for any other class. The shorter overloads fill in
 * defaults and delegate to the four-argument Create. TRONDEMAND defaults to false with no property
 * list, but passing a property list forces it to true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Class:	JNaviNPO_PerfDataServiceFactory.java
 *
 **/
public class JNaviNPO_PerfDataServiceFactory extends Object 
{
  public static JNaviNPO_PerfDataService Create(INaviObject naviObject) {
	  return Create(naviObject,false,null);
  }
  
  public static JNaviNPO_PerfDataService Create(INaviObject naviObject,boolean TRONDEMAND) {
	  return Create(naviObject,TRONDEMAND,null);
  }
  
  public static JNaviNPO_PerfDataService Create(INaviObject naviObject,String[] propertyList){
	  return Create(naviObject,true,propertyList);
  }
  
  public static JNaviNPO_PerfDataService Create(INaviObject naviObject,boolean 
                                                  TRONDEMAND,String[] propertyList) {
	  // Stays null when the class name does not match. A null naviObject throws
	  // NullPointerException at getInstanceName.
	  JNaviNPO_PerfDataService naviNPO_PerfDataService = null;
	  
    //Assure correct object class type
	  if ((naviObject.getInstanceName().getClassName()).equals("NaviNPO_PerfDataService")){
		  naviNPO_PerfDataService = new JNaviNPO_PerfDataService(naviObject,TRONDEMAND,propertyList);
	  }		
	 
	  return naviNPO_PerfDataService;
  }
}
