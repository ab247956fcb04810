/*
 * Concrete DNS protocol endpoint wrapper that adds no members. Every constructor passes its
 * arguments unchanged to JClar_DNSProtocolEndpointAuto, and the factory builds instances through
 * the three-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

  public class JClar_DNSProtocolEndpoint extends JClar_DNSProtocolEndpointAuto
  {
    public JClar_DNSProtocolEndpoint(INaviObject instanceName)
    {
      super(instanceName);
    }
    public JClar_DNSProtocolEndpoint(INaviObject instanceName, boolean status)
    {
      super(instanceName, status);
    }
    public JClar_DNSProtocolEndpoint(INaviObject instanceName, String[] properties)
    {
      super(instanceName, properties);
    }
    public JClar_DNSProtocolEndpoint(INaviObject instanceName, boolean status, String[] properties)
    {
      super(instanceName, status, properties);
    }
  }
