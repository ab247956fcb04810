/*
 * Concrete management port capabilities type; it adds nothing to
 * JClar_ManagementPortCapabilitiesAuto and only forwards each constructor's arguments, so
 * JClar_ManagementPortCapabilitiesFactory can instantiate it.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_ManagementPortCapabilities extends JClar_ManagementPortCapabilitiesAuto
{
  public JClar_ManagementPortCapabilities(INaviObject obj) {
    super(obj);
  }
  public JClar_ManagementPortCapabilities(INaviObject obj, boolean bGetAll) {
    super(obj, bGetAll);
  }
  public JClar_ManagementPortCapabilities(INaviObject obj, String[] _props) {
    super(obj, _props);
  }
  public JClar_ManagementPortCapabilities(INaviObject obj, boolean bGetAll, String[] _props) {
    super(obj, bGetAll, _props);
  }
}
