/*
 * Wraps a DNS protocol endpoint held in the inherited _naviObject and adds two association
 * lookups. Each lookup asks that object for associators through a named association, limited to
 * one result class. It converts the returned values with CIMAPI and wraps each one through that
 * class's factory. The same pclList goes to the query and to every factory call, and the factory's
 * two-argument Create then sets status to true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;

  public class JClar_DNSProtocolEndpointAuto extends JCIM_DNSProtocolEndpoint
  {
    public JClar_DNSProtocolEndpointAuto(INaviObject namedInstance)
    {
      super(namedInstance);

    }
    public JClar_DNSProtocolEndpointAuto(INaviObject namedInstance, boolean status)
    {
      super(namedInstance, status);

    }
    public JClar_DNSProtocolEndpointAuto(INaviObject namedInstance, String[] properties)
    {
      super(namedInstance, properties);

    }
    public JClar_DNSProtocolEndpointAuto(INaviObject namedInstance, boolean status, String[] properties)
    {
      super(namedInstance, status, properties);

    }
    /**
     * Returns null rather than an empty array when nothing is associated. The factory returns null
     * for any instance whose class name is not exactly Clar_DNSAssignment, so slots in a non-null
     * array can still be null.
     */
    public JClar_DNSAssignment[] Clar_DNSProtocolEndpointHas_DNSAssignment(String[] pclList) 
    {
      JClar_DNSAssignment[] agentResult = null;
      INaviObject[] naviObjectList = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Clar_DNSProtocolEndpointHas_DNSAssignment", "Clar_DNSAssignment", pclList));
      if ((naviObjectList !=null) && (naviObjectList.length != 0))
      {
        int count = naviObjectList.length;
        agentResult = new JClar_DNSAssignment[count];
        for (int i=0; i < count; ++i)
        {
          agentResult[i] = JClar_DNSAssignmentFactory.Create(naviObjectList[i], pclList);
        }
      }
      return (agentResult);
    }
    /**
     * Walks the same association from the DNS side, so both wrappers reach each other through one
     * association name.
     */
    public JClar_IPProtocolEndpoint[] Clar_IPProtocolEndpointHas_DNSProtocolEndpoint(String[] pclList) 
    {
      JClar_IPProtocolEndpoint[] agentResult = null;
      INaviObject[] naviObjectList = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Clar_IPProtocolEndpointHas_DNSProtocolEndpoint", "Clar_IPProtocolEndpoint", pclList));
      if ((naviObjectList !=null) && (naviObjectList.length != 0))
      {
        int count = naviObjectList.length;
        agentResult = new JClar_IPProtocolEndpoint[count];
        for (int i=0; i < count; ++i)
        {
          agentResult[i] = JClar_IPProtocolEndpointFactory.Create(naviObjectList[i], pclList);
        }
      }
      return (agentResult);
    }
  }
