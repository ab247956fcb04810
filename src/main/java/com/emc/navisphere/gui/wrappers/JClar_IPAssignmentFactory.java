/*
 * Picks the wrapper for an IP assignment instance by class name. The exact name Clar_IPAssignment
 * gets the base wrapper; any other name is offered first to the IPv4 assignment factory, then to
 * the IPv6 one. Shorter overloads default the status and property list.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

  public class JClar_IPAssignmentFactory
  {

    public static JClar_IPAssignment Create(INaviObject naviObject)
    {
      // call factory default parameters
      return (Create(naviObject, false, null));
    }

    public static JClar_IPAssignment Create(INaviObject naviObject, boolean status)
    {
      return (Create(naviObject, status, null));
    }

    public static JClar_IPAssignment Create(INaviObject naviObject, String[] properties)
    {
      return (Create(naviObject, true, properties));
    }

    public static JClar_IPAssignment Create(INaviObject naviObject, boolean status, String[] properties)
    {
      JClar_IPAssignment jobj = null;
      /* obtain class name from the instance name */
      String className = naviObject.getInstanceName().getClassName();
      if (className.equals("Clar_IPAssignment"))
      {
        jobj = new JClar_IPAssignment(naviObject, status, properties);
      }
      else
      {
        // The IPv6 factory is consulted only when the IPv4 factory returns null, so a name that
        // neither recognizes gives null. By contrast, a Clar_IPAssignment instance gets
        // JClar_IPAssignment directly with no factory calls.
        if (jobj == null)
        {
          jobj = JClar_IPv4AssignmentFactory.Create(naviObject, status, properties);
        }
        if (jobj == null)
        {
          jobj = JClar_IPv6AssignmentFactory.Create(naviObject, status, properties);
        }
      }
      return (jobj);
    }
  }
