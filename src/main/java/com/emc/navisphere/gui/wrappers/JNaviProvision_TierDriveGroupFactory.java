/*
 * Builds a JNaviProvision_TierDriveGroup only when the object's instance class name is exactly
 * "NaviProvision_TierDriveGroup", and returns null otherwise. The shorter overloads fill in
 * default arguments and then delegate to the four-argument Create.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviProvision_TierDriveGroupFactory {

  /**
   * Defaults to no local commit and no excluded properties.
   */
  public static JNaviProvision_TierDriveGroup Create(INaviObject naviObject) {
    return JNaviProvision_TierDriveGroupFactory.Create(naviObject, false, null);
  }

  public static JNaviProvision_TierDriveGroup Create(INaviObject naviObject, boolean doCommitPropertiesLocal) {
    return JNaviProvision_TierDriveGroupFactory.Create(naviObject, doCommitPropertiesLocal, null);
  }

  /**
   * Passing exclusions forces doCommitPropertiesLocal to true.
   */
  public static JNaviProvision_TierDriveGroup Create(INaviObject naviObject, String[] excludeProperties_Local) {
    return JNaviProvision_TierDriveGroupFactory.Create(naviObject, true, excludeProperties_Local);
  }

  public static JNaviProvision_TierDriveGroup Create(INaviObject naviObject, boolean doCommitPropertiesLocal, String[] excludeProperties_Local) {
    JNaviProvision_TierDriveGroup newNaviObjectWrapper = null;

    // A null naviObject, instance name or class name throws NullPointerException here, because
    // each one is dereferenced without a check.
    INaviInstanceName naviInstanceName = naviObject.getInstanceName();
    String className = naviInstanceName.getClassName();
    if (className.equals("NaviProvision_TierDriveGroup")) {
      newNaviObjectWrapper = new JNaviProvision_TierDriveGroup(naviObject, doCommitPropertiesLocal, excludeProperties_Local);
    }

    return newNaviObjectWrapper;
  }
}
