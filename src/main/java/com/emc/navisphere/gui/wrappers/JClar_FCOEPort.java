/*
 * Concrete FCoE port wrapper that adds no members. Each constructor forwards its arguments
 * unchanged to JClar_FCOEPortAuto, which adds the WWN getter on top of the SP endpoint wrapper.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

  public class JClar_FCOEPort extends JClar_FCOEPortAuto
  {
    public JClar_FCOEPort(INaviObject instanceName)
    {
      super(instanceName);
    }
    public JClar_FCOEPort(INaviObject instanceName, boolean status)
    {
      super(instanceName, status);
    }
    public JClar_FCOEPort(INaviObject instanceName, String[] properties)
    {
      super(instanceName, properties);
    }
    public JClar_FCOEPort(INaviObject instanceName, boolean status, String[] properties)
    {
      super(instanceName, status, properties);
    }
  }
