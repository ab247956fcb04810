/*
 * Concrete wrapper for NaviNPO_PreferenceEntry objects and the type that
 * JNaviNPO_PreferenceEntryFactory returns. It adds nothing to JNaviNPO_PreferenceEntryAuto; each
 * constructor forwards its arguments unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Class:	JNaviNPO_PreferenceEntry.java
 **/
public class JNaviNPO_PreferenceEntry extends JNaviNPO_PreferenceEntryAuto {
  public JNaviNPO_PreferenceEntry(INaviObject naviObject) { super(naviObject); }
  
  public JNaviNPO_PreferenceEntry(INaviObject naviObject, boolean TRONDEMAND) { super(naviObject, TRONDEMAND); }
  
  public JNaviNPO_PreferenceEntry(INaviObject naviObject, String[] propertyList) { super(naviObject, propertyList); }
  
  public JNaviNPO_PreferenceEntry(INaviObject naviObject, boolean TRONDEMAND, String[] propertyList) { super(naviObject, TRONDEMAND, propertyList); }
  
}
