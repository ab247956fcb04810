/*
 * Builds a JClar_DNSAssignment wrapper only when the remote object's instance class name is
 * exactly Clar_DNSAssignment. The shorter overloads fill in defaults and all route to the
 * four-argument Create.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

  public class JClar_DNSAssignmentFactory
  {

    public static JClar_DNSAssignment Create(INaviObject naviObject)
    {
      // call factory default parameters
      return (Create(naviObject, false, null));
    }

    public static JClar_DNSAssignment Create(INaviObject naviObject, boolean status)
    {
      return (Create(naviObject, status, null));
    }

    /**
     * Supplying a property list forces status true, whereas the one-argument form passes false.
     */
    public static JClar_DNSAssignment Create(INaviObject naviObject, String[] properties)
    {
      return (Create(naviObject, true, properties));
    }

    public static JClar_DNSAssignment Create(INaviObject naviObject, boolean status, String[] properties)
    {
      JClar_DNSAssignment jobj = null;
      /* obtain class name from the instance name */
      String className = naviObject.getInstanceName().getClassName();
      // Exact, case-sensitive match: any other name, even a derived class's, returns null, and a
      // null naviObject throws NullPointerException.
      if (className.equals("Clar_DNSAssignment"))
      {
        jobj = new JClar_DNSAssignment(naviObject, status, properties);
      }
      return (jobj);
    }
  }
