/*
 * Adds no accessors of its own. Each of the four constructors forwards its arguments unchanged to
 * the matching JEV_BASE constructor, so all behaviour comes from JEV_BASE.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Instances are used only through members inherited from JEV_BASE.
 */
public class JNaviAP_PerfDataService extends JEV_BASE {
   // Instance constructors
   public JNaviAP_PerfDataService(INaviObject naviObject) {
      super(naviObject);
   }
   public JNaviAP_PerfDataService(INaviObject naviObject,
                                boolean supportsWeakInstanceLinks) {
      super(naviObject, supportsWeakInstanceLinks);
   }
   public JNaviAP_PerfDataService(INaviObject naviObject, 
                                String[] associatedClasses) {
      super(naviObject, associatedClasses);
   }
   public JNaviAP_PerfDataService(INaviObject naviObject, 
                                boolean supportsWeakInstanceLinks,
                                String[] associatedClasses) {
      super(naviObject, supportsWeakInstanceLinks, associatedClasses);
   }
}
