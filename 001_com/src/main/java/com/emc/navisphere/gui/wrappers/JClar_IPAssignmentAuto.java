/*
 * Wraps an IP assignment held in the inherited _naviObject, adding one remote method call and four
 * association lookups. AddRoute sends a route description as XML and turns any returned value into
 * a Navi_Error wrapper. Each lookup asks _naviObject for associators through a named association
 * and result class, converts them with CIMAPI, and wraps each one through the result class's
 * factory. It passes pclList both to the query and as the factory's property list.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

  public class JClar_IPAssignmentAuto extends JCIM_IPAssignmentSettingData
  {
    public JClar_IPAssignmentAuto(INaviObject namedInstance)
    {
      super(namedInstance);

    }
    public JClar_IPAssignmentAuto(INaviObject namedInstance, boolean status)
    {
      super(namedInstance, status);

    }
    public JClar_IPAssignmentAuto(INaviObject namedInstance, String[] properties)
    {
      super(namedInstance, properties);

    }
    public JClar_IPAssignmentAuto(INaviObject namedInstance, boolean status, String[] properties)
    {
      super(namedInstance, status, properties);

    }
    /**
     * Packs the XML string into a single Param named Clar_IPRouteSettingsAsXML and runs the remote
     * method AddRoute on _naviObject. A non-null return value is copied into a Navi_Error object
     * and wrapped with status true. A null return value yields null, so callers must handle a null
     * result.
     */
    public JNavi_Error AddRoute(String Clar_IPRouteSettingsAsXML)
    throws Exception
    {
      JNavi_Error agentResult = null;
      Param   param_0 = new Param("Clar_IPRouteSettingsAsXML", Clar_IPRouteSettingsAsXML);
      INaviActualParameter[] methodParameterList = {param_0};
      ParamArrayList methodReturnValues = new ParamArrayList();
      INaviValue returnValue = _naviObject.executeMethod("AddRoute", methodParameterList, methodReturnValues);
      if (returnValue != null)
      {
        try
        {
          INaviObject returnObject = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
          agentResult = JNavi_ErrorFactory.Create(returnObject, true);
        }
        catch (Exception e)
        {
          // Failures while converting the return value are logged under the name AddRoute and
          // rethrown unchanged, so the caller still sees the original exception. Exceptions from
          // executeMethod itself are not caught or logged by this method.
          String detailMessage = "Exception generated in method AddRoute" + "obtaining return result";
          JNfxLog.ERROR(detailMessage, "AddRoute");
          throw e;
        }
      }
      return (agentResult);
    }
    /**
     * Null when no SP endpoints are associated, never an empty array. Otherwise the array is sized
     * to the number of objects CIMAPI returns, with one wrapper per slot in that order.
     */
    public JClar_SPEndpoint[] Clar_SPEndpointHas_IPAssignment(String[] pclList) 
    {
      JClar_SPEndpoint[] agentResult = null;
      INaviObject[] naviObjectList = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Clar_SPEndpointHas_IPAssignment", "Clar_SPEndpoint", pclList));
      if ((naviObjectList !=null) && (naviObjectList.length != 0))
      {
        int count = naviObjectList.length;
        agentResult = new JClar_SPEndpoint[count];
        for (int i=0; i < count; ++i)
        {
          agentResult[i] = JClar_SPEndpointFactory.Create(naviObjectList[i], pclList);
        }
      }
      return (agentResult);
    }
    /**
     * Same lookup through NaviConnection_ZonePathHasIPAssignment; pclList is forwarded as given,
     * including null, to the query and to each factory call.
     */
    public JNaviConnection_ZonePath[] NaviConnection_ZonePathHasIPAssignment(String[] pclList) 
    {
      JNaviConnection_ZonePath[] agentResult = null;
      INaviObject[] naviObjectList = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviConnection_ZonePathHasIPAssignment", "NaviConnection_ZonePath", pclList));
      if ((naviObjectList !=null) && (naviObjectList.length != 0))
      {
        int count = naviObjectList.length;
        agentResult = new JNaviConnection_ZonePath[count];
        for (int i=0; i < count; ++i)
        {
          agentResult[i] = JNaviConnection_ZonePathFactory.Create(naviObjectList[i], pclList);
        }
      }
      return (agentResult);
    }
    /**
     * Slots can be null, because JClar_IPProtocolEndpointFactory returns null for any instance
     * whose class name is not exactly Clar_IPProtocolEndpoint.
     */
    public JClar_IPProtocolEndpoint[] Clar_IPProtocolEndpointHas_IPAssignment(String[] pclList) 
    {
      JClar_IPProtocolEndpoint[] agentResult = null;
      INaviObject[] naviObjectList = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Clar_IPProtocolEndpointHas_IPAssignment", "Clar_IPProtocolEndpoint", pclList));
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
    /**
     * Lists the routes attached to this assignment; with no routes the result is null, so check it
     * before iterating.
     */
    public JClar_IPRoute[] Clar_IPAssignmentHas_IPRoute(String[] pclList) 
    {
      JClar_IPRoute[] agentResult = null;
      INaviObject[] naviObjectList = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Clar_IPAssignmentHas_IPRoute", "Clar_IPRoute", pclList));
      if ((naviObjectList !=null) && (naviObjectList.length != 0))
      {
        int count = naviObjectList.length;
        agentResult = new JClar_IPRoute[count];
        for (int i=0; i < count; ++i)
        {
          agentResult[i] = JClar_IPRouteFactory.Create(naviObjectList[i], pclList);
        }
      }
      return (agentResult);
    }
  }
