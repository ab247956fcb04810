/*
 * Concrete IP assignment wrapper with no members of its own. Its constructors forward unchanged to
 * JClar_IPAssignmentAuto, where AddRoute and the association lookups live.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

  public class JClar_IPAssignment extends JClar_IPAssignmentAuto
  {
    public JClar_IPAssignment(INaviObject instanceName)
    {
      super(instanceName);
    }
    public JClar_IPAssignment(INaviObject instanceName, boolean status)
    {
      super(instanceName, status);
    }
    public JClar_IPAssignment(INaviObject instanceName, String[] properties)
    {
      super(instanceName, properties);
    }
    public JClar_IPAssignment(INaviObject instanceName, boolean status, String[] properties)
    {
      super(instanceName, status, properties);
    }
  }
