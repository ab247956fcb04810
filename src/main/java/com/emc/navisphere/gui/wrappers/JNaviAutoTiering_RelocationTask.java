/*
 * A concrete relocation task wrapper with no members of its own. Its four constructors pass their
 * arguments straight to JNaviAutoTiering_RelocationTaskAuto, which holds the property getters and
 * the tier association.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviAutoTiering_RelocationTask extends com.emc.navisphere.gui.wrappers.JNaviAutoTiering_RelocationTaskAuto {
  public JNaviAutoTiering_RelocationTask(INaviObject naviObject) {
    super(naviObject);
  }

  public JNaviAutoTiering_RelocationTask(INaviObject naviObject, boolean getAssociatedObjects) {
    super(naviObject,getAssociatedObjects);
  }

  public JNaviAutoTiering_RelocationTask(INaviObject naviObject, String[] propertyNames) {
    super(naviObject,propertyNames);
  }

  public JNaviAutoTiering_RelocationTask(INaviObject naviObject, boolean getAssociatedObjects, String[] propertyNames) {
    super(naviObject, getAssociatedObjects, propertyNames);
  }

}
