/*
 * Gives typed access to a port object held in the inherited _naviObject. Each property reader
 * calls testProperty with the property name, then fetches that property and converts its value to
 * a Java type. Each association reader asks associators for related objects of one class and wraps
 * each one through that class's factory. ModifySettings sends an XML string as the only parameter
 * of the remote ModifySettings method and wraps any returned value as a JNavi_Error. The property
 * readers and ModifySettings log a conversion failure through JNfxLog and rethrow the same
 * exception to the caller.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Declares no fields of its own, so every result is read through the inherited _naviObject when
 * the method is called; two calls can return different values if that object changes between them.
 */
public class JClar_FCoEPortAuto extends JCIM_NetworkPort
{
	/**
	 * JClar_FCoEPort constructor
	 * @param navi INaviObject
	 */
	public JClar_FCoEPortAuto(INaviObject navi)
	{
		super(navi);
	}
	/**
	 * JClar_FCoEPort constructor
	 * @param navi INaviObject
	 * @param test_type boolean
	 */
	public JClar_FCoEPortAuto(INaviObject navi, boolean test_type)
	{
		super(navi, test_type);
	}
	/**
	 * JClar_FCoEPort constructor
	 * @param navi INaviObject
	 * @param props String[]
	 */
	public JClar_FCoEPortAuto(INaviObject navi, String[] props)
	{
		super(navi, props);
	}
	/**
	 * JClar_FCoEPort constructor
	 * @param navi INaviObject
	 * @param test_type boolean
	 * @param props String[]
	 */
	public JClar_FCoEPortAuto(INaviObject navi, boolean test_type, String[] props)
	{
		// JClar_FCoEPortFactory reaches this overload through JClar_FCoEPort: Create(navi) passes
		// false and null, and Create(navi, props) passes true and the names.
		super(navi, test_type, props);
	}
	/**
	 * SPID - Reads the SPID property. <br>
	 * Operations:  <br>Read<br>
	 * @return int
	 * @throws Exception
	 */
	public int SPID()
	throws Exception
	{
		// The starting 0 is never returned: the try either assigns res or the catch rethrows.
		int res = 0;
		// testProperty runs before the try, so anything it throws reaches the caller without the
		// log entry written below.
		testProperty("SPID");
		try
		{
			// An exception from the lookup, from getValue or from getAsInt lands in the catch
			// below.
			res = _naviObject.getPropertyByName("SPID").getValue().getAsInt();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property SPID in class Clar_FCoEPort", "Clar_FCoEPort");
			// Rethrowing the same object keeps its type and stack trace, so the log entry is added
			// and the failure itself is not changed.
			throw e;
		}
		return res;
	}
	/**
	 * MACAddress - Reads the MACAddress property. <br>
	 * Operations:  <br>Read<br>
	 * @return String
	 * @throws Exception
	 */
	public String MACAddress()
	throws Exception
	{
		// The "unavailable" default cannot reach the caller, because a failed read rethrows
		// instead of falling through to the return.
		String res = "unavailable";
		testProperty("MACAddress");
		try
		{
			res = _naviObject.getPropertyByName("MACAddress").getValue().getAsString();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property MACAddress in class Clar_FCoEPort", "Clar_FCoEPort");
			throw e;
		}
		return res;
	}
	/**
	 * WWN - Reads the WWN property. <br>
	 * Operations:  <br>Read<br>
	 * @return String
	 * @throws Exception
	 */
	public String WWN()
	throws Exception
	{
		String res = "unavailable";
		testProperty("WWN");
		try
		{
			res = _naviObject.getPropertyByName("WWN").getValue().getAsString();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property WWN in class Clar_FCoEPort", "Clar_FCoEPort");
			throw e;
		}
		return res;
	}
	/**
	 * MaxNumVirtualPorts - The maximum number of virtual ports.  <br>
	 * Operations:  <br>Read<br>
	 * @return long
	 * @throws Exception
	 */
	public long MaxNumVirtualPorts()
	throws Exception
	{
		long res = 0;
		testProperty("MaxNumVirtualPorts");
		try
		{
			// The value from getAsUInt is stored in a long, which is also this method's return
			// type.
			res = _naviObject.getPropertyByName("MaxNumVirtualPorts").getValue().getAsUInt();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property MaxNumVirtualPorts in class Clar_FCoEPort", "Clar_FCoEPort");
			throw e;
		}
		return res;
	}
	/**
	 * SupportedPortTypes - Reads the SupportedPortTypes array property.  <br>Operations:  <br>Read<br>
	 * @return int[]
	 * @throws Exception
	 */
	public int[] SupportedPortTypes()
	throws Exception
	{
		int[] res = null;
		testProperty("SupportedPortTypes");
		try
		{
			// The array readers share one pattern: fetch the whole value as an INaviValue array,
			// then convert each element in order.
			INaviValue[] foundArray = _naviObject.getPropertyByName("SupportedPortTypes").getValue().getAsArray();
			int len = foundArray.length;
			// The result has exactly as many slots as the property has elements, so an empty
			// property yields a zero-length array rather than null; for example, three elements
			// give res of length 3, filled at indexes 0, 1 and 2.
			res = new int[len];
			// If any element fails getAsInt, the partly filled array is dropped, and the exception
			// is logged and rethrown.
			for (int ix=0; ix<len; ix++)
				res[ix] = (foundArray[ix].getAsInt());
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property SupportedPortTypes in class Clar_FCoEPort", "Clar_FCoEPort");
			throw e;
		}
		return res;
	}
	/**
	 * OtherSupportedPortTypes - Reads the OtherSupportedPortTypes array property.  <br>Operations:  <br>Read<br>
	 * @return String[]
	 * @throws Exception
	 */
	public String[] OtherSupportedPortTypes()
	throws Exception
	{
		String[] res = null;
		testProperty("OtherSupportedPortTypes");
		try
		{
			INaviValue[] foundArray = _naviObject.getPropertyByName("OtherSupportedPortTypes").getValue().getAsArray();
			int len = foundArray.length;
			// Uses the same sizing as SupportedPortTypes, with each element read by getAsString
			// instead of getAsInt.
			res = new String[len];
			for (int ix=0; ix<len; ix++)
				res[ix] = (foundArray[ix].getAsString());
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property OtherSupportedPortTypes in class Clar_FCoEPort", "Clar_FCoEPort");
			throw e;
		}
		return res;
	}
	/**
	 * PortSpeedsAllowed - Reads the PortSpeedsAllowed array property.  <br>Operations:  <br>Read<br>
	 * @return long[]
	 * @throws Exception
	 */
	public long[] PortSpeedsAllowed()
	throws Exception
	{
		long[] res = null;
		testProperty("PortSpeedsAllowed");
		try
		{
			INaviValue[] foundArray = _naviObject.getPropertyByName("PortSpeedsAllowed").getValue().getAsArray();
			int len = foundArray.length;
			res = new long[len];
			// Each element is read with getAsUInt64 into a long slot;
			// MaximumTransmissionUnitAllowed converts its elements the same way.
			for (int ix=0; ix<len; ix++)
				res[ix] = (foundArray[ix].getAsUInt64());
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property PortSpeedsAllowed in class Clar_FCoEPort", "Clar_FCoEPort");
			throw e;
		}
		return res;
	}
	/**
	 * MaximumTransmissionUnitAllowed - Reads the MaximumTransmissionUnitAllowed array property.  <br>Operations:  <br>Read<br>
	 * @return long[]
	 * @throws Exception
	 */
	public long[] MaximumTransmissionUnitAllowed()
	throws Exception
	{
		long[] res = null;
		testProperty("MaximumTransmissionUnitAllowed");
		try
		{
			INaviValue[] foundArray = _naviObject.getPropertyByName("MaximumTransmissionUnitAllowed").getValue().getAsArray();
			int len = foundArray.length;
			res = new long[len];
			for (int ix=0; ix<len; ix++)
				res[ix] = (foundArray[ix].getAsUInt64());
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property MaximumTransmissionUnitAllowed in class Clar_FCoEPort", "Clar_FCoEPort");
			throw e;
		}
		return res;
	}
	/**
	 * RequestedPortSpeedAutoSense - Reads the RequestedPortSpeedAutoSense property.  <br>Operations:  <br>Read<br>
	 * @return boolean
	 * @throws Exception
	 */
	public boolean RequestedPortSpeedAutoSense()
	throws Exception
	{
		boolean res = false;
		testProperty("RequestedPortSpeedAutoSense");
		try
		{
			// The false default is never returned; the value comes from getAsBool, or the catch
			// rethrows.
			res = _naviObject.getPropertyByName("RequestedPortSpeedAutoSense").getValue().getAsBool();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property RequestedPortSpeedAutoSense in class Clar_FCoEPort", "Clar_FCoEPort");
			throw e;
		}
		return res;
	}
	/**
	 * RequestedPortSpeedDuplex - Reads the RequestedPortSpeedDuplex property.  <br>Operations:  <br>Read<br>
	 * @return long
	 * @throws Exception
	 */
	public long RequestedPortSpeedDuplex()
	throws Exception
	{
		long res = 0;
		testProperty("RequestedPortSpeedDuplex");
		try
		{
			// Read with getAsUInt, while RequestedMaximumTransmissionUnit below uses getAsUInt64,
			// even though both methods return long.
			res = _naviObject.getPropertyByName("RequestedPortSpeedDuplex").getValue().getAsUInt();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property RequestedPortSpeedDuplex in class Clar_FCoEPort", "Clar_FCoEPort");
			throw e;
		}
		return res;
	}
	/**
	 * RequestedMaximumTransmissionUnit - Reads the RequestedMaximumTransmissionUnit property. <br>Operations:  <br>Read<br>
	 * @return long
	 * @throws Exception
	 */
	public long RequestedMaximumTransmissionUnit()
	throws Exception
	{
		long res = 0;
		testProperty("RequestedMaximumTransmissionUnit");
		try
		{
			res = _naviObject.getPropertyByName("RequestedMaximumTransmissionUnit").getValue().getAsUInt64();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property RequestedMaximumTransmissionUnit in class Clar_FCoEPort", "Clar_FCoEPort");
			throw e;
		}
		return res;
	}
	/**
	 * ModifySettings - Set the configurable settings on the port from the passed XML.
	 * @param settingsAsXML
	 * @return JNavi_Error
	 * @throws Exception
	 */
	public JNavi_Error ModifySettings(String settingsAsXML)
	throws Exception
	{
		JNavi_Error res = null;
		// The XML string is passed unchanged under the parameter name Clar_FCoEPortSettingsAsXML;
		// nothing here parses or checks it.
		Param settingsAsXMLParam = new Param("Clar_FCoEPortSettingsAsXML", settingsAsXML);
		INaviActualParameter[] params = { settingsAsXMLParam };
		// A new ParamArrayList is made for each call and handed to executeMethod with the
		// parameters.
		ParamArrayList localParams = new ParamArrayList();
		// executeMethod is outside the try, so its failures reach the caller unlogged; only
		// turning the return value into a wrapper is logged.
		INaviValue retVal = _naviObject.executeMethod("ModifySettings", params, localParams);
		try
		{
			// When the remote method returns no value, the method returns null instead of an error
			// object, so callers have to check for null.
			if (retVal != null)
			{
				// The return value is copied into an INaviObject of class Navi_Error and then
				// wrapped by the factory with bIsa set to true.
				INaviObject retData = WrapperUtility.CopyObjectFromValue(retVal, "Navi_Error");
				res = JNavi_ErrorFactory.Create(retData, true);
			}
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception generated in method ModifySettings obtaining return result" , "ModifySettings");
			throw e;
		}
		return res;
	}

	/**
	 * Clar_FCoEPortHas_SPEndpointCapabilities
	 * @param props String[]
	 * @return JClar_SPEndpointCapabilities[]
	 */
	public JClar_SPEndpointCapabilities[] Clar_FCoEPortHas_SPEndpointCapabilities(String[] props)
	{
		JClar_SPEndpointCapabilities[] res = null;
		// The first argument names the association and the second names the class of the related
		// objects; props is also handed to each wrapper built below.
		INaviValue[] _resVal = _naviObject.associators("Clar_FCoEPortHas_SPEndpointCapabilities", "Clar_SPEndpointCapabilities", props);
		INaviObject[] foundArray = CIMAPI.NaviValuesToNaviObjects(_resVal);
		// A null or empty result returns null, never an empty array, unlike the array property
		// readers; for example, 0 related objects give null and 2 give an array of length 2.
		if (foundArray != null && foundArray.length != 0)
		{
			int len = foundArray.length;
			res = new JClar_SPEndpointCapabilities[len];
			for (int ix=0; ix<len; ix++)
			{
				// Each slot holds whatever the factory returns for that object, in the order that
				// associators produced them.
				res[ix] = JClar_SPEndpointCapabilitiesFactory.Create(foundArray[ix], props);
			}
		}
		return res;	
	}

	/**
	 * Clar_FCoEPortHas_VirtualPortCapabilities
	 * @param props String[]
	 * @return JClar_VirtualPortCapabilities[]
	 */
	public JClar_VirtualPortCapabilities[] Clar_FCoEPortHas_VirtualPortCapabilities(String[] props)
	{
		JClar_VirtualPortCapabilities[] res = null;
		// Follows the same steps as the SPEndpointCapabilities reader, with
		// Clar_VirtualPortCapabilities objects wrapped by their factory.
		INaviValue[] _resVal = _naviObject.associators("Clar_FCoEPortHas_VirtualPortCapabilities", "Clar_VirtualPortCapabilities", props);
		INaviObject[] foundArray = CIMAPI.NaviValuesToNaviObjects(_resVal);
		if (foundArray != null && foundArray.length != 0)
		{
			int len = foundArray.length;
			res = new JClar_VirtualPortCapabilities[len];
			for (int ix=0; ix<len; ix++)
			{
				res[ix] = JClar_VirtualPortCapabilitiesFactory.Create(foundArray[ix], props);
			}
		}
		return res;	
	}

	/**
	 * Clar_FCoEPortHas_FCoEFEPort
	 * @param props String[]
	 * @return JEV_SPPort[]
	 */
	public JEV_SPPort[] Clar_FCoEPortHas_FCoEFEPort(String[] props)
	{
		JEV_SPPort[] res = null;
		// The related objects belong to class EV_SPPort and are wrapped by JEV_SPPortFactory,
		// although the association name starts with Clar_FCoEPortHas.
		INaviValue[] _resVal = _naviObject.associators("Clar_FCoEPortHas_FCoEFEPort", "EV_SPPort", props);
		INaviObject[] foundArray = CIMAPI.NaviValuesToNaviObjects(_resVal);
		if (foundArray != null && foundArray.length != 0)
		{
			int len = foundArray.length;
			res = new JEV_SPPort[len];
			for (int ix=0; ix<len; ix++)
			{
				res[ix] = JEV_SPPortFactory.Create(foundArray[ix], props);
			}
		}
		return res;	
	}

	/**
	 * Clar_FCoEPortHas_VirtualPort
	 * @param props String[]
	 * @return JClar_VirtualPort[]
	 */
	public JClar_VirtualPort[] Clar_FCoEPortHas_VirtualPort(String[] props)
	{
		JClar_VirtualPort[] res = null;
		// Also returns null when no Clar_VirtualPort is related, so callers must check for null
		// before reading the length.
		INaviValue[] _resVal = _naviObject.associators("Clar_FCoEPortHas_VirtualPort", "Clar_VirtualPort", props);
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
