package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;

public class JNaviALU_ALU extends JNaviALU_ALUAuto
{
  public JNaviALU_ALU(INaviObject naviObject)
  {
    super(naviObject);
  }

  public JNaviALU_ALU(INaviObject naviObject, boolean fetchPropertiesFlag)
  {
    super(naviObject, fetchPropertiesFlag);
  }

  public JNaviALU_ALU(INaviObject naviObject, String[] propList)
  {
    super(naviObject, propList);
  }

  public JNaviALU_ALU(INaviObject naviObject, boolean fetchPropertiesFlag, String[] propList)
  {
    super(naviObject, fetchPropertiesFlag, propList);
  }

  /**
   * Chooses the source by CIMOM version. From 6.22.0 the list property is read directly. From
   * 6.4.0 the single DriveType is wrapped in a one-element array. Anything older gets a
   * one-element array holding -1.
   */
  public long[] DriveTypeList()
   throws Exception
  {
    long[] rval = null;
    // newer CIMOMs provide the DriveTypeList property directly
    if(JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_naviObject,"6.22.0"))
      rval = super.DriveTypeList();
    // older CIMOMs only provide the single DriveType property
    else if(JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_naviObject,"6.4.0"))
    {
      // Always length one, since this branch has only one drive type to report.
      rval = new long[1];
      long drivetype = DriveType();
      rval[0] = drivetype;
    }
    else
      rval = new long[] { -1L };
    return rval;
  }

  /**
   * For callers that have already checked the CIMOM version: true reads the list property,
   * false wraps the single DriveType in a one-element array.
   */
  public long[] DriveTypeList(boolean useList)
   throws Exception
  {
    return useList ? super.DriveTypeList() : new long[] { DriveType() };
  }

}
