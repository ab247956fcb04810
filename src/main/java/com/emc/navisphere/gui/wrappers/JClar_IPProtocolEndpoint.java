/*
 * Concrete IP protocol endpoint wrapper adding no members. Its constructors forward unchanged to
 * JClar_IPProtocolEndpointAuto, which holds the property getters and association lookups.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

  public class JClar_IPProtocolEndpoint extends JClar_IPProtocolEndpointAuto
  {
    public JClar_IPProtocolEndpoint(INaviObject instanceName)
    {
      super(instanceName);
    }
    public JClar_IPProtocolEndpoint(INaviObject instanceName, boolean status)
    {
      super(instanceName, status);
    }
    public JClar_IPProtocolEndpoint(INaviObject instanceName, String[] properties)
    {
      super(instanceName, properties);
    }
    public JClar_IPProtocolEndpoint(INaviObject instanceName, boolean status, String[] properties)
    {
      super(instanceName, status, properties);
    }
  }
