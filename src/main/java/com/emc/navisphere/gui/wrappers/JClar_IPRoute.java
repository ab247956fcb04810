/*
 * Concrete IP route wrapper with no members of its own; each constructor passes its arguments
 * unchanged to JClar_IPRouteAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

  public class JClar_IPRoute extends JClar_IPRouteAuto
  {
    public JClar_IPRoute(INaviObject instanceName)
    {
      super(instanceName);
    }
    public JClar_IPRoute(INaviObject instanceName, boolean status)
    {
      super(instanceName, status);
    }
    public JClar_IPRoute(INaviObject instanceName, String[] properties)
    {
      super(instanceName, properties);
    }
    public JClar_IPRoute(INaviObject instanceName, boolean status, String[] properties)
    {
      super(instanceName, status, properties);
    }
  }
