/*
 * Exposes the name and value properties of a NaviNPO_PreferenceEntry remote object as strings.
 * Each property is read on demand through _naviObject after a testProperty call with the same
 * property name. The constructors pass their arguments straight to JEV_BASE.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Class:	JNaviNPO_PreferenceEntryAuto.java
 **/
public class JNaviNPO_PreferenceEntryAuto extends JEV_BASE {
  public JNaviNPO_PreferenceEntryAuto(INaviObject naviObject) { super(naviObject); }
  
  public JNaviNPO_PreferenceEntryAuto(INaviObject naviObject, boolean TRONDEMAND) { super(naviObject, TRONDEMAND); }
  
  public JNaviNPO_PreferenceEntryAuto(INaviObject naviObject, String[] propertyList) { super(naviObject, propertyList); }
  
  public JNaviNPO_PreferenceEntryAuto(INaviObject naviObject, boolean TRONDEMAND, String[] propertyList) { super(naviObject, TRONDEMAND, propertyList); }
  
  /**
   * Any failure in the read is logged with the class name and rethrown, so the method returns only
   * a string actually read from the property.
   */
  public String name()
      throws Exception
  {
      String result = "unavailable";
      testProperty("name");
  	try {
  	    result = _naviObject.getPropertyByName("name").getValue().getAsString();
  	} catch (Exception naviException) {
  		JNfxLog.ERROR("Exception detected obtaining property name in class NaviNPO_PreferenceEntry",
  				      "NaviNPO_PreferenceEntry");
  		throw naviException;
  	}
  	return result;
  }
  
  /**
   * Follows the same read, log and rethrow pattern as name, for the value property.
   */
  public String value()
      throws Exception
  {
      String result = "unavailable";
      testProperty("value");
  	try {
  	    result = _naviObject.getPropertyByName("value").getValue().getAsString();
  	} catch (Exception naviException) {
  		JNfxLog.ERROR("Exception detected obtaining property value in class NaviNPO_PreferenceEntry",
  				      "NaviNPO_PreferenceEntry");
  		throw naviException;
  	}
  	return result;
  }
  
  
}
