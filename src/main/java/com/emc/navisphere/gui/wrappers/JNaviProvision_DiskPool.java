/*
 * Wraps a NaviProvision_DiskPool provider object: each of the four constructors forwards its
 * arguments unchanged to JNaviProvision_DiskPoolAuto, and the class adds no members of its own.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviProvision_DiskPool extends JNaviProvision_DiskPoolAuto {

  public JNaviProvision_DiskPool(INaviObject object) {
    super(object);
  }

  public JNaviProvision_DiskPool(INaviObject object, boolean noProperty) {
    super(object, noProperty);
  }

  public JNaviProvision_DiskPool(INaviObject object, String[] propertyArray) {
    super(object, propertyArray);
  }

  public JNaviProvision_DiskPool(INaviObject object, boolean noProperty,
      String[] propertyArray) {
    super(object, noProperty, propertyArray);
  }
}
