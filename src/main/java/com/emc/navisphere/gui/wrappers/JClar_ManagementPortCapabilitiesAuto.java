/*
 * Reads the MultiplePortsAllowed flag from a management port capabilities object, on top of the
 * JClar_SPEndpointCapabilities base. It follows the same pattern as the other property getters:
 * testProperty runs first, then a by-name read, and a failure is logged and rethrown.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

public class JClar_ManagementPortCapabilitiesAuto extends JClar_SPEndpointCapabilities
{
  public boolean MultiplePortsAllowed()throws Exception
  {
    int ret = 0;

    // A failure in testProperty escapes before the try, so it is not logged under
    // "Clar_ManagementPortCapabilities".
    testProperty("MultiplePortsAllowed");
    try{
      INaviValue val = _naviObject.getPropertyByName("MultiplePortsAllowed").getValue();
      // The flag is returned directly from getAsBool.
      return val.getAsBool();
    } catch (Exception exc){
      JNfxLog.ERROR("Exception detected obtaining property MultiplePortsAllowed in class Clar_ManagementPortCapabilities", "Clar_ManagementPortCapabilities");
      throw exc;
    }
  }
  public JClar_ManagementPortCapabilitiesAuto(INaviObject obj) {
    super(obj);
  }
  public JClar_ManagementPortCapabilitiesAuto(INaviObject obj, boolean bGetAll) {
    super(obj, bGetAll);
  }
  public JClar_ManagementPortCapabilitiesAuto(INaviObject obj, String[] _props) {
    super(obj, _props);
  }
  public JClar_ManagementPortCapabilitiesAuto(INaviObject obj, boolean bGetAll, String[] _props) {
    super(obj, bGetAll, _props);
  }
}
