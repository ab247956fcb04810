/*
 * Builds JNaviNPO_PreferenceEntry wrappers only for objects whose instance class name is exactly
 * NaviNPO_PreferenceEntry, and returns null otherwise. The shorter overloads delegate to the
 * four-argument Create. TRONDEMAND defaults to false with no property list, but supplying a
 * property list forces it to true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Class:	JNaviNPO_PreferenceEntryFactory.java
 *
 **/
public class JNaviNPO_PreferenceEntryFactory extends Object 
{
  public static JNaviNPO_PreferenceEntry Create(INaviObject naviObject) {
	  return Create(naviObject,false,null);
  }
  
  public static JNaviNPO_PreferenceEntry Create(INaviObject naviObject,boolean TRONDEMAND) {
	  return Create(naviObject,TRONDEMAND,null);
  }
  
  public static JNaviNPO_PreferenceEntry Create(INaviObject naviObject,String[] propertyList){
	  return Create(naviObject,true,propertyList);
  }
  
  public static JNaviNPO_PreferenceEntry Create(INaviObject naviObject,boolean 
                                                  TRONDEMAND,String[] propertyList) {
	  // Stays null when the class name does not match. A null naviObject throws
	  // NullPointerException at getInstanceName.
	  JNaviNPO_PreferenceEntry naviNPO_PreferenceEntry = null;
	  
    //Assure correct object class type
	  if ((naviObject.getInstanceName().getClassName()).equals("NaviNPO_PreferenceEntry")){
		  naviNPO_PreferenceEntry = new JNaviNPO_PreferenceEntry(naviObject,TRONDEMAND,propertyList);
	  }		
	 
	  return naviNPO_PreferenceEntry;
  }
}
