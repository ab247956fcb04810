/*
 * Wraps a remote object as JClar_IPProtocolEndpoint when its instance class name is exactly
 * Clar_IPProtocolEndpoint, and returns null otherwise. The other overloads delegate with status
 * false and no properties, or with status true when properties are supplied.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

  public class JClar_IPProtocolEndpointFactory
  {

    public static JClar_IPProtocolEndpoint Create(INaviObject naviObject)
    {
      // call factory default parameters
      return (Create(naviObject, false, null));
    }

    public static JClar_IPProtocolEndpoint Create(INaviObject naviObject, boolean status)
    {
      return (Create(naviObject, status, null));
    }

    public static JClar_IPProtocolEndpoint Create(INaviObject naviObject, String[] properties)
    {
      return (Create(naviObject, true, properties));
    }

    public static JClar_IPProtocolEndpoint Create(INaviObject naviObject, boolean status, String[] properties)
    {
      JClar_IPProtocolEndpoint jobj = null;
      /* obtain class name from the instance name */
      String className = naviObject.getInstanceName().getClassName();
      // Exact string match only: unlike the IP assignment factory, no subtype factories are tried,
      // so any other name gives null.
      if (className.equals("Clar_IPProtocolEndpoint"))
      {
        jobj = new JClar_IPProtocolEndpoint(naviObject, status, properties);
      }
      return (jobj);
    }
  }
