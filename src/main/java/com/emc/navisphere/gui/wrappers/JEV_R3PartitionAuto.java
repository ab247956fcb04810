/*
 * Adds one update call to the JEV_MemoryPartition base: the source partition is sent to the server
 * by instance name, and the server's boolean reply is returned.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

//
// class JEV_R3PartitionAuto
//

public class JEV_R3PartitionAuto extends JEV_MemoryPartition {


 public JEV_R3PartitionAuto(INaviObject rSource) { super(rSource); }



 public JEV_R3PartitionAuto(INaviObject rSource, boolean fetchClasses) { super(rSource, fetchClasses); }



 public JEV_R3PartitionAuto(INaviObject rSource, String[] supportModes) { super(rSource, supportModes); }



 public JEV_R3PartitionAuto(INaviObject rSource, boolean fetchClasses, String[] supportModes) { super(rSource, fetchClasses, supportModes); }




 /**
  * The source is passed under the parameter name RightHandSide. If the server returns no value the
  * result stays false, and a value that cannot be read as a boolean is logged and rethrown.
  */
 public boolean UpdateR3Partition(JEV_R3Partition updateSource) throws Exception {
  boolean rc = false;

  Param IN_updateSource = new Param("RightHandSide",updateSource.getNaviObject().getInstanceName());
  INaviActualParameter[] param = { IN_updateSource };
  ParamArrayList outputParams = new ParamArrayList();
  INaviValue value = _naviObject.executeMethod("UpdateR3Partition",param,outputParams);
  if (value != null) {
    try {
      rc = value.getAsBool();
    } catch (Exception e) {
      JNfxLog.ERROR("Exception generated in method UpdateR3Partition obtaining return result",
                    "UpdateR3Partition");
      throw(e);
    }
  }
  return rc;
 }
}
