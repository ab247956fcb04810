/*
 * Wraps an IP protocol endpoint held in the inherited _naviObject. Two getters read the InstanceID
 * and AddressOrigin properties, calling testProperty with the name first and then logging and
 * rethrowing any read failure. Four lookups walk associations to IP assignments, DNS and DHCP
 * endpoints and virtual ports. Each converts the associators with CIMAPI and wraps them through
 * the matching factory, with null standing for an empty result.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

  public class JClar_IPProtocolEndpointAuto extends JCIM_ProtocolEndpoint
  {
    public JClar_IPProtocolEndpointAuto(INaviObject namedInstance)
    {
      super(namedInstance);

    }
    public JClar_IPProtocolEndpointAuto(INaviObject namedInstance, boolean status)
    {
      super(namedInstance, status);

    }
    public JClar_IPProtocolEndpointAuto(INaviObject namedInstance, String[] properties)
    {
      super(namedInstance, properties);

    }
    public JClar_IPProtocolEndpointAuto(INaviObject namedInstance, boolean status, String[] properties)
    {
      super(namedInstance, status, properties);

    }
    /**
     * testProperty runs before the try, so anything it throws propagates without this method's log
     * entry. The starting value unavailable is replaced on every normal return, since a failed
     * read rethrows instead of falling back to it.
     */
    public String InstanceID()
    throws Exception
    {
      String propertyValue = "unavailable";
      String propertyName = "InstanceID";
      testProperty(propertyName);
      try
      {
        propertyValue = _naviObject.getPropertyByName(propertyName).getValue().getAsString();
      }
      catch (Exception e)
      {
        String detailMessage = "Exception detected obtaining property " + propertyName + " in class " + "Clar_IPProtocolEndpoint";
        JNfxLog.ERROR(detailMessage, "Clar_IPProtocolEndpoint");
        throw e;
      }
      return(propertyValue);
    }
    /**
     * Same steps as InstanceID but read with getAsInt. The starting 0 is never returned after a
     * failed read, because the exception is logged under Clar_IPProtocolEndpoint and rethrown.
     */
    public int AddressOrigin()
    throws Exception
    {
      int propertyValue = 0;
      String propertyName = "AddressOrigin";
      testProperty(propertyName);
      try
      {
        propertyValue = _naviObject.getPropertyByName(propertyName).getValue().getAsInt();
      }
      catch (Exception e)
      {
        String detailMessage = "Exception detected obtaining property " + propertyName + " in class " + "Clar_IPProtocolEndpoint";
        JNfxLog.ERROR(detailMessage, "Clar_IPProtocolEndpoint");
        throw e;
      }
      return(propertyValue);
    }
    /**
     * Results may hold subtype wrappers. JClar_IPAssignmentFactory hands any instance not named
     * exactly Clar_IPAssignment to the IPv4 and then the IPv6 assignment factories, and a slot is
     * null only when none of them matches.
     */
    public JClar_IPAssignment[] Clar_IPProtocolEndpointHas_IPAssignment(String[] pclList) 
    {
      JClar_IPAssignment[] agentResult = null;
      INaviObject[] naviObjectList = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Clar_IPProtocolEndpointHas_IPAssignment", "Clar_IPAssignment", pclList));
      if ((naviObjectList !=null) && (naviObjectList.length != 0))
      {
        int count = naviObjectList.length;
        agentResult = new JClar_IPAssignment[count];
        for (int i=0; i < count; ++i)
        {
          agentResult[i] = JClar_IPAssignmentFactory.Create(naviObjectList[i], pclList);
        }
      }
      return (agentResult);
    }
    /**
     * Slots are null for instances whose class name is not exactly Clar_DNSProtocolEndpoint, since
     * that factory matches on the exact name.
     */
    public JClar_DNSProtocolEndpoint[] Clar_IPProtocolEndpointHas_DNSProtocolEndpoint(String[] pclList) 
    {
      JClar_DNSProtocolEndpoint[] agentResult = null;
      INaviObject[] naviObjectList = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Clar_IPProtocolEndpointHas_DNSProtocolEndpoint", "Clar_DNSProtocolEndpoint", pclList));
      if ((naviObjectList !=null) && (naviObjectList.length != 0))
      {
        int count = naviObjectList.length;
        agentResult = new JClar_DNSProtocolEndpoint[count];
        for (int i=0; i < count; ++i)
        {
          agentResult[i] = JClar_DNSProtocolEndpointFactory.Create(naviObjectList[i], pclList);
        }
      }
      return (agentResult);
    }
    /**
     * Null rather than an empty array when no DHCP endpoints are associated, so callers must check
     * it before reading its length.
     */
    public JClar_DHCPProtocolEndpoint[] Clar_IPProtocolEndpointHas_DHCPProtocolEndpoint(String[] pclList) 
    {
      JClar_DHCPProtocolEndpoint[] agentResult = null;
      INaviObject[] naviObjectList = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Clar_IPProtocolEndpointHas_DHCPProtocolEndpoint", "Clar_DHCPProtocolEndpoint", pclList));
      if ((naviObjectList !=null) && (naviObjectList.length != 0))
      {
        int count = naviObjectList.length;
        agentResult = new JClar_DHCPProtocolEndpoint[count];
        for (int i=0; i < count; ++i)
        {
          agentResult[i] = JClar_DHCPProtocolEndpointFactory.Create(naviObjectList[i], pclList);
        }
      }
      return (agentResult);
    }
    /**
     * Same lookup toward virtual ports; pclList is forwarded unchanged to the query and to every
     * factory call.
     */
    public JClar_VirtualPort[] Clar_VirtualPortHas_IPProtocolEndpoint(String[] pclList) 
    {
      JClar_VirtualPort[] agentResult = null;
      INaviObject[] naviObjectList = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Clar_VirtualPortHas_IPProtocolEndpoint", "Clar_VirtualPort", pclList));
      if ((naviObjectList !=null) && (naviObjectList.length != 0))
      {
        int count = naviObjectList.length;
        agentResult = new JClar_VirtualPort[count];
        for (int i=0; i < count; ++i)
        {
          agentResult[i] = JClar_VirtualPortFactory.Create(naviObjectList[i], pclList);
        }
      }
      return (agentResult);
    }
  }
