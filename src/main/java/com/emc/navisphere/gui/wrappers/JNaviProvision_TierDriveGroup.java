/*
 * Concrete tier drive group wrapper: each constructor only passes its arguments on to
 * JNaviProvision_TierDriveGroupAuto, so all behaviour comes from that class and its
 * JNaviProvision_DriveGroup parent. JNaviProvision_TierDriveGroupFactory creates instances of it.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviProvision_TierDriveGroup extends JNaviProvision_TierDriveGroupAuto {

  public JNaviProvision_TierDriveGroup(INaviObject naviObject) {
    super(naviObject);
  }

  public JNaviProvision_TierDriveGroup(INaviObject naviObject, boolean doCommitPropertiesLocal) {
    super(naviObject, doCommitPropertiesLocal);
  }

  public JNaviProvision_TierDriveGroup(INaviObject naviObject, String[] excludeProperties_Local) {
    super(naviObject, excludeProperties_Local);
  }

  public JNaviProvision_TierDriveGroup(INaviObject naviObject, boolean doCommitPropertiesLocal, String[] excludeProperties_Local) {
    super(naviObject, doCommitPropertiesLocal, excludeProperties_Local);
  }
}
