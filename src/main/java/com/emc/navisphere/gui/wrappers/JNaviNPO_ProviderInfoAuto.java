/*
 * Exposes the Name and ProviderVersion properties of a NaviNPO_ProviderInfo remote object as
 * strings. Each property is read on demand through _naviObject after a testProperty call with the
 * same property name. The constructors pass their arguments straight to JEV_BASE.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Class:	JNaviNPO_ProviderInfoAuto.java
 **/
public class JNaviNPO_ProviderInfoAuto extends JEV_BASE {
  public JNaviNPO_ProviderInfoAuto(INaviObject naviObject) { super(naviObject); }
  
  public JNaviNPO_ProviderInfoAuto(INaviObject naviObject, boolean TRONDEMAND) { super(naviObject, TRONDEMAND); }
  
  public JNaviNPO_ProviderInfoAuto(INaviObject naviObject, String[] propertyList) { super(naviObject, propertyList); }
  
  public JNaviNPO_ProviderInfoAuto(INaviObject naviObject, boolean TRONDEMAND, String[] propertyList) { super(naviObject, TRONDEMAND, propertyList); }
  
  /**
   * Any failure in the read is logged with the class name and rethrown, so the method returns only
   * a string actually read from the property.
   */
  public String Name()
      throws Exception
  {
      String result = "unavailable";
      testProperty("Name");
  	try {
  	    result = _naviObject.getPropertyByName("Name").getValue().getAsString();
  	} catch (Exception naviException) {
  		JNfxLog.ERROR("Exception detected obtaining property Name in class NaviNPO_ProviderInfo",
  				      "NaviNPO_ProviderInfo");
  		throw naviException;
  	}
  	return result;
  }
  
  /**
   * Follows the same read, log and rethrow pattern as Name, for the ProviderVersion property.
   */
  public String ProviderVersion()
      throws Exception
  {
      String result = "unavailable";
      testProperty("ProviderVersion");
  	try {
  	    result = _naviObject.getPropertyByName("ProviderVersion").getValue().getAsString();
  	} catch (Exception naviException) {
  		JNfxLog.ERROR("Exception detected obtaining property ProviderVersion in class NaviNPO_ProviderInfo",
  				      "NaviNPO_ProviderInfo");
  		throw naviException;
  	}
  	return result;
  }
  
  
}
