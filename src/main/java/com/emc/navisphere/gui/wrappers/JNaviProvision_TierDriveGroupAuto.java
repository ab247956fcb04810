/*
 * Adds two unsigned integer property readers, proportion and defaultRAIDType, on top of
 * JNaviProvision_DriveGroup. Both read from the shared _naviObject, and the constructors only
 * forward their arguments.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviProvision_TierDriveGroupAuto extends JNaviProvision_DriveGroup {

  public JNaviProvision_TierDriveGroupAuto(INaviObject naviObject) {
    super(naviObject);
  }

  public JNaviProvision_TierDriveGroupAuto(INaviObject naviObject, boolean doCommitPropertiesLocal) {
    super(naviObject, doCommitPropertiesLocal);
  }

  public JNaviProvision_TierDriveGroupAuto(INaviObject naviObject, String[] excludeProperties_Local) {
    super(naviObject, excludeProperties_Local);
  }

  public JNaviProvision_TierDriveGroupAuto(INaviObject naviObject, boolean doCommitPropertiesLocal, String[] excludeProperties_Local) {
    super(naviObject, doCommitPropertiesLocal, excludeProperties_Local);
  }

  /**
   * Calls testProperty before the read, outside the try block, so anything testProperty throws is
   * not logged here. The value is read with getAsUInt into a long; the initial -99 is returned
   * only if that read completes without assigning a value, since any exception is rethrown.
   */
  public long proportion() throws Exception {
    long property = -99;

    testProperty("proportion");

    try {
      property = _naviObject.getPropertyByName("proportion").getValue().getAsUInt();
    } catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property proportion in class NaviProvision_TierDriveGroup", "NaviProvision_TierDriveGroup");
      throw e;
    }

    return property;
  }

  /**
   * Follows the same pattern as proportion: testProperty is checked first, then the property is
   * read as an unsigned int, and any exception from the read is logged and rethrown.
   */
  public long defaultRAIDType() throws Exception {
    long property = -99;

    testProperty("defaultRAIDType");

    try {
      property = _naviObject.getPropertyByName("defaultRAIDType").getValue().getAsUInt();
    } catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property defaultRAIDType in class NaviProvision_TierDriveGroup", "NaviProvision_TierDriveGroup");
      throw e;
    }

    return property;
  }
}
