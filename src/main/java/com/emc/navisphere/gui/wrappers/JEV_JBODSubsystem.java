/*
 * Concrete JBOD subsystem wrapper with no behaviour of its own. Each constructor forwards its
 * object, flag and property names to JEV_JBODSubsystemAuto, where the update call and the cabinet
 * association live.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_JBODSubsystem  extends JEV_JBODSubsystemAuto{
    public JEV_JBODSubsystem (INaviObject naviObject) {
          super(naviObject);
      }
  
      public JEV_JBODSubsystem(INaviObject naviObject, boolean initializeNow) {
          super(naviObject,initializeNow);
      }
  	
  	public JEV_JBODSubsystem(INaviObject naviObject, String[] propertyNames) {
  		super(naviObject, propertyNames);
  	}
  	
  	public JEV_JBODSubsystem(INaviObject naviObject, boolean initializeNow, String[] propertyNames) {
  		super(naviObject, initializeNow, propertyNames);
  	}

}
