/*
 * Extends the JCIM_ProtocolEndpoint wrapper with one integer property reader and four association
 * readers, all working through the inherited _naviObject. AddressOrigin checks the property name
 * with testProperty, reads the value as an int, and logs and rethrows any failure. Each
 * association reader asks associators for related objects of one class and wraps each one through
 * that class's factory, returning null when nothing is related.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

public class JClar_IPProtocolEndpointAuto extends JCIM_ProtocolEndpoint
{
	/**
	 * JClar_IPProtocolEndpoint constructor
	 * @param navi INaviObject
	 */
	public JClar_IPProtocolEndpointAuto(INaviObject navi)
	{
		super(navi);
	}
	/**
	 * JClar_IPProtocolEndpoint constructor
	 * @param navi INaviObject
	 * @param test_type boolean
	 */
	public JClar_IPProtocolEndpointAuto(INaviObject navi, boolean test_type)
	{
		super(navi, test_type);
	}
	/**
	 * JClar_IPProtocolEndpoint constructor
	 * @param navi INaviObject
	 * @param props String[]
	 */
	public JClar_IPProtocolEndpointAuto(INaviObject navi, String[] props)
	{
		super(navi, props);
	}
	/**
	 * JClar_IPProtocolEndpoint constructor
	 * @param navi INaviObject
	 * @param test_type boolean
	 * @param props String[]
	 */
	public JClar_IPProtocolEndpointAuto(INaviObject navi, boolean test_type, String[] props)
	{
		super(navi, test_type, props);
	}
	/**
	 * AddressOrigin - Reads the AddressOrigin property.  <br>Operations:  <br>Read<br>
	 * @return int
	 * @throws Exception
	 */
	public int AddressOrigin()
	throws Exception
	{
		int res = 0;
		// testProperty runs before the try, so whatever it throws reaches the caller without this
		// method's log entry.
		testProperty("AddressOrigin");
		try
		{
			// The 0 set above is never returned: either this assignment succeeds or the catch
			// rethrows.
			res = _naviObject.getPropertyByName("AddressOrigin").getValue().getAsInt();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property AddressOrigin in class Clar_IPProtocolEndpoint", "Clar_IPProtocolEndpoint");
			// Rethrows the same exception object, so the log line is added without changing the
			// failure the caller sees.
			throw e;
		}
		return res;
	}

	/**
	 * Clar_IPProtocolEndpointHas_IPAssignment
	 * @param props String[]
	 * @return JClar_IPAssignment[]
	 */
	public JClar_IPAssignment[] Clar_IPProtocolEndpointHas_IPAssignment(String[] props)
	{
		JClar_IPAssignment[] res = null;
		// Leads back to Clar_IPAssignment, the reverse of JClar_IPAssignmentAuto's reader under
		// the same association name.
		INaviValue[] _resVal = _naviObject.associators("Clar_IPProtocolEndpointHas_IPAssignment", "Clar_IPAssignment", props);
		INaviObject[] foundArray = CIMAPI.NaviValuesToNaviObjects(_resVal);
		// No related objects, or a null conversion result, gives null rather than a zero-length
		// array; for example, two assignments give an array of length 2.
		if (foundArray != null && foundArray.length != 0)
		{
			int len = foundArray.length;
			res = new JClar_IPAssignment[len];
			for (int ix=0; ix<len; ix++)
			{
				// Each slot holds the factory's result for the object at the same index, and props
				// goes to every wrapper.
				res[ix] = JClar_IPAssignmentFactory.Create(foundArray[ix], props);
			}
		}
		return res;	
	}

	/**
	 * Clar_IPProtocolEndpointHas_DNSProtocolEndpoint
	 * @param props String[]
	 * @return JClar_DNSProtocolEndpoint[]
	 */
	public JClar_DNSProtocolEndpoint[] Clar_IPProtocolEndpointHas_DNSProtocolEndpoint(String[] props)
	{
		JClar_DNSProtocolEndpoint[] res = null;
		// Reads Clar_DNSProtocolEndpoint objects by the same steps and wraps them with
		// JClar_DNSProtocolEndpointFactory.
		INaviValue[] _resVal = _naviObject.associators("Clar_IPProtocolEndpointHas_DNSProtocolEndpoint", "Clar_DNSProtocolEndpoint", props);
		INaviObject[] foundArray = CIMAPI.NaviValuesToNaviObjects(_resVal);
		if (foundArray != null && foundArray.length != 0)
		{
			int len = foundArray.length;
			res = new JClar_DNSProtocolEndpoint[len];
			for (int ix=0; ix<len; ix++)
			{
				res[ix] = JClar_DNSProtocolEndpointFactory.Create(foundArray[ix], props);
			}
		}
		return res;	
	}

	/**
	 * Clar_IPProtocolEndpointHas_DHCPProtocolEndpoint
	 * @param props String[]
	 * @return JClar_DHCPProtocolEndpoint[]
	 */
	public JClar_DHCPProtocolEndpoint[] Clar_IPProtocolEndpointHas_DHCPProtocolEndpoint(String[] props)
	{
		JClar_DHCPProtocolEndpoint[] res = null;
		// Reads Clar_DHCPProtocolEndpoint objects the same way; an empty result is also returned
		// as null.
		INaviValue[] _resVal = _naviObject.associators("Clar_IPProtocolEndpointHas_DHCPProtocolEndpoint", "Clar_DHCPProtocolEndpoint", props);
		INaviObject[] foundArray = CIMAPI.NaviValuesToNaviObjects(_resVal);
		if (foundArray != null && foundArray.length != 0)
		{
			int len = foundArray.length;
			res = new JClar_DHCPProtocolEndpoint[len];
			for (int ix=0; ix<len; ix++)
			{
				res[ix] = JClar_DHCPProtocolEndpointFactory.Create(foundArray[ix], props);
			}
		}
		return res;	
	}

	/**
	 * Clar_VirtualPortHas_IPProtocolEndpoint
	 * @param props String[]
	 * @return JClar_VirtualPort[]
	 */
	public JClar_VirtualPort[] Clar_VirtualPortHas_IPProtocolEndpoint(String[] props)
	{
		JClar_VirtualPort[] res = null;
		// The association name begins with Clar_VirtualPort, so this reader looks up the virtual
		// port from the endpoint's side and wraps the results with JClar_VirtualPortFactory.
		INaviValue[] _resVal = _naviObject.associators("Clar_VirtualPortHas_IPProtocolEndpoint", "Clar_VirtualPort", props);
		INaviObject[] foundArray = CIMAPI.NaviValuesToNaviObjects(_resVal);
		if (foundArray != null && foundArray.length != 0)
		{
			int len = foundArray.length;
			res = new JClar_VirtualPort[len];
			for (int ix=0; ix<len; ix++)
			{
				res[ix] = JClar_VirtualPortFactory.Create(foundArray[ix], props);
			}
		}
		return res;	
	}

}
