/*
 * Adds a route-adding call and four association readers to the JCIM_IPAssignmentSettingData
 * wrapper, all working through the inherited _naviObject. AddRoute sends one XML string to the
 * remote AddRoute method and wraps any returned value as a JNavi_Error. Each association reader
 * asks associators for related objects of one class, wraps each of them through that class's
 * factory, and returns null when none are found.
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
	/**
	 * JClar_IPAssignment constructor
	 * @param navi INaviObject
	 */
	public JClar_IPAssignmentAuto(INaviObject navi)
	{
		super(navi);
	}
	/**
	 * JClar_IPAssignment constructor
	 * @param navi INaviObject
	 * @param test_type boolean
	 */
	public JClar_IPAssignmentAuto(INaviObject navi, boolean test_type)
	{
		super(navi, test_type);
	}
	/**
	 * JClar_IPAssignment constructor
	 * @param navi INaviObject
	 * @param props String[]
	 */
	public JClar_IPAssignmentAuto(INaviObject navi, String[] props)
	{
		super(navi, props);
	}
	/**
	 * JClar_IPAssignment constructor
	 * @param navi INaviObject
	 * @param test_type boolean
	 * @param props String[]
	 */
	public JClar_IPAssignmentAuto(INaviObject navi, boolean test_type, String[] props)
	{
		super(navi, test_type, props);
	}
	/**
	 * AddRoute - Add a route to this IP Assignment setting.
	 * @param routeSettingsAsXML
	 * @return JNavi_Error
	 * @throws Exception
	 */
	public JNavi_Error AddRoute(String routeSettingsAsXML)
	throws Exception
	{
		JNavi_Error res = null;
		// The route XML is passed unchanged under the parameter name Clar_IPRouteSettingsAsXML; no
		// checking is done here.
		Param routeSettingsAsXMLParam = new Param("Clar_IPRouteSettingsAsXML", routeSettingsAsXML);
		INaviActualParameter[] params = { routeSettingsAsXMLParam };
		ParamArrayList localParams = new ParamArrayList();
		// A failure inside executeMethod propagates without the log entry below, because the call
		// sits outside the try.
		INaviValue retVal = _naviObject.executeMethod("AddRoute", params, localParams);
		try
		{
			// A null return value makes AddRoute return null rather than a JNavi_Error.
			if (retVal != null)
			{
				// Copies the value into an INaviObject of class Navi_Error, which
				// JNavi_ErrorFactory then wraps with bIsa true.
				INaviObject retData = WrapperUtility.CopyObjectFromValue(retVal, "Navi_Error");
				res = JNavi_ErrorFactory.Create(retData, true);
			}
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception generated in method AddRoute obtaining return result" , "AddRoute");
			// The same exception is rethrown after logging, so the caller sees the original type
			// and message.
			throw e;
		}
		return res;
	}

	/**
	 * Clar_SPEndpointHas_IPAssignment
	 * @param props String[]
	 * @return JClar_SPEndpoint[]
	 */
	public JClar_SPEndpoint[] Clar_SPEndpointHas_IPAssignment(String[] props)
	{
		JClar_SPEndpoint[] res = null;
		// Three of the four association names begin with the other class's name, so these readers
		// look up related objects from this object's side of the link.
		INaviValue[] _resVal = _naviObject.associators("Clar_SPEndpointHas_IPAssignment", "Clar_SPEndpoint", props);
		INaviObject[] foundArray = CIMAPI.NaviValuesToNaviObjects(_resVal);
		// A null or empty result gives null, not an empty array; for example, one related endpoint
		// gives an array of length 1.
		if (foundArray != null && foundArray.length != 0)
		{
			int len = foundArray.length;
			res = new JClar_SPEndpoint[len];
			for (int ix=0; ix<len; ix++)
			{
				// props both limits the properties fetched by associators and goes into each
				// wrapper, so the wrappers carry only those names.
				res[ix] = JClar_SPEndpointFactory.Create(foundArray[ix], props);
			}
		}
		return res;	
	}

	/**
	 * NaviConnection_ZonePathHasIPAssignment
	 * @param props String[]
	 * @return JNaviConnection_ZonePath[]
	 */
	public JNaviConnection_ZonePath[] NaviConnection_ZonePathHasIPAssignment(String[] props)
	{
		JNaviConnection_ZonePath[] res = null;
		// Same steps as the endpoint reader, returning NaviConnection_ZonePath wrappers built by
		// their factory.
		INaviValue[] _resVal = _naviObject.associators("NaviConnection_ZonePathHasIPAssignment", "NaviConnection_ZonePath", props);
		INaviObject[] foundArray = CIMAPI.NaviValuesToNaviObjects(_resVal);
		if (foundArray != null && foundArray.length != 0)
		{
			int len = foundArray.length;
			res = new JNaviConnection_ZonePath[len];
			for (int ix=0; ix<len; ix++)
			{
				res[ix] = JNaviConnection_ZonePathFactory.Create(foundArray[ix], props);
			}
		}
		return res;	
	}

	/**
	 * Clar_IPProtocolEndpointHas_IPAssignment
	 * @param props String[]
	 * @return JClar_IPProtocolEndpoint[]
	 */
	public JClar_IPProtocolEndpoint[] Clar_IPProtocolEndpointHas_IPAssignment(String[] props)
	{
		JClar_IPProtocolEndpoint[] res = null;
		INaviValue[] _resVal = _naviObject.associators("Clar_IPProtocolEndpointHas_IPAssignment", "Clar_IPProtocolEndpoint", props);
		INaviObject[] foundArray = CIMAPI.NaviValuesToNaviObjects(_resVal);
		if (foundArray != null && foundArray.length != 0)
		{
			int len = foundArray.length;
			res = new JClar_IPProtocolEndpoint[len];
			for (int ix=0; ix<len; ix++)
			{
				res[ix] = JClar_IPProtocolEndpointFactory.Create(foundArray[ix], props);
			}
		}
		return res;	
	}

	/**
	 * Clar_IPAssignmentHas_IPRoute
	 * @param props String[]
	 * @return JClar_IPRoute[]
	 */
	public JClar_IPRoute[] Clar_IPAssignmentHas_IPRoute(String[] props)
	{
		JClar_IPRoute[] res = null;
		// This is the only association whose name begins with Clar_IPAssignment; its related
		// Clar_IPRoute objects are wrapped by JClar_IPRouteFactory.
		INaviValue[] _resVal = _naviObject.associators("Clar_IPAssignmentHas_IPRoute", "Clar_IPRoute", props);
		INaviObject[] foundArray = CIMAPI.NaviValuesToNaviObjects(_resVal);
		if (foundArray != null && foundArray.length != 0)
		{
			int len = foundArray.length;
			res = new JClar_IPRoute[len];
			for (int ix=0; ix<len; ix++)
			{
				res[ix] = JClar_IPRouteFactory.Create(foundArray[ix], props);
			}
		}
		return res;	
	}

}
