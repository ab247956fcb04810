/*
 * Concrete network port type over JClar_NetworkPortAuto; each constructor only forwards its
 * arguments, and JClar_NetworkPortFactory creates instances of it.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_NetworkPort extends JClar_NetworkPortAuto
{
  public JClar_NetworkPort(INaviObject obj) {
    super(obj);
  }
  public JClar_NetworkPort(INaviObject obj, boolean bGetAll) {
    super(obj, bGetAll);
  }
  public JClar_NetworkPort(INaviObject obj, String[] _props) {
    super(obj, _props);
  }
  public JClar_NetworkPort(INaviObject obj, boolean bGetAll, String[] _props) {
    super(obj, bGetAll, _props);
  }
}
