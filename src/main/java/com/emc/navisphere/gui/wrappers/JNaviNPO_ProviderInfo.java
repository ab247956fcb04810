/*
 * Concrete wrapper for NaviNPO_ProviderInfo objects and the type that JNaviNPO_ProviderInfoFactory
 * returns. It adds nothing to JNaviNPO_ProviderInfoAuto; its constructors forward their arguments
 * unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Class:	JNaviNPO_ProviderInfo.java
 **/
public class JNaviNPO_ProviderInfo extends JNaviNPO_ProviderInfoAuto {
  public JNaviNPO_ProviderInfo(INaviObject naviObject) { super(naviObject); }
  
  public JNaviNPO_ProviderInfo(INaviObject naviObject, boolean TRONDEMAND) { super(naviObject, TRONDEMAND); }
  
  public JNaviNPO_ProviderInfo(INaviObject naviObject, String[] propertyList) { super(naviObject, propertyList); }
  
  public JNaviNPO_ProviderInfo(INaviObject naviObject, boolean TRONDEMAND, String[] propertyList) { super(naviObject, TRONDEMAND, propertyList); }
  
}
