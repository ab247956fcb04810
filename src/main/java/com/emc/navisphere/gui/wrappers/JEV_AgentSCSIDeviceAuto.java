package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wrapper around an EV_AgentSCSIDevice object, providing accessors for its properties.
 */
public class JEV_AgentSCSIDeviceAuto extends JEV_Object
{
	/**
	 * Each constructor hands its arguments unchanged to JEV_Object. This class adds only the
	 * property accessors below.
	 */
	public JEV_AgentSCSIDeviceAuto(INaviObject naviObject)
	{
	   super(naviObject);
	}
	public JEV_AgentSCSIDeviceAuto(INaviObject naviObject, boolean instantiateProps)
	{
	   super(naviObject, instantiateProps);
	}
	public JEV_AgentSCSIDeviceAuto(INaviObject naviObject, String[] props)
	{
	   super(naviObject, props);
	}
	public JEV_AgentSCSIDeviceAuto(INaviObject naviObject, boolean instantiateProps, String[] props)
	{
	   super(naviObject, instantiateProps, props);
	}

	//Accessor functions -- property Values. This function will return the Drive for the component.
	public String Drive() throws Exception
	{
		final String NULL_STRING="unavailable";
		String retval=NULL_STRING;
		// testProperty runs outside the try block. Anything it throws reaches the caller without
		// the ERROR log entry below.
		testProperty("Drive");
		try
		{
			// The property name is a literal and must be spelled as the remote object spells it. A
			// lookup that fails, or that yields null anywhere in the chain, ends in an exception
			// that the catch below handles.
			retval = (_naviObject.getPropertyByName("Drive").getValue().getAsString());
			return(retval);
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property Drive in class EV_AgentSCSIDevice", "EV_AgentSCSIDevice");
			// The failure is logged and then rethrown, so a caller gets an exception rather than a
			// default value. Every accessor in this class follows the same pattern.
			throw e;
		}
	}

	//Accessor functions -- property Values. This function will return the VendorID for the component.
	public String VendorID() throws Exception
	{
		final String NULL_STRING="unavailable";
		String retval=NULL_STRING;
		testProperty("VendorID");
		try
		{
			retval = (_naviObject.getPropertyByName("VendorID").getValue().getAsString());
			return(retval);
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property VendorID in class EV_AgentSCSIDevice", "EV_AgentSCSIDevice");
			throw e;
		}
	}

	//Accessor functions -- property Values. This function will return the VendorSpecific for the component.
	public String VendorSpecific() throws Exception
	{
		final String NULL_STRING="unavailable";
		String retval=NULL_STRING;
		testProperty("VendorSpecific");
		try
		{
			retval = (_naviObject.getPropertyByName("VendorSpecific").getValue().getAsString());
			return(retval);
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property VendorSpecific in class EV_AgentSCSIDevice", "EV_AgentSCSIDevice");
			throw e;
		}
	}

	//Accessor functions -- property Values. This function will return the ProductID for the component.
	public String ProductID() throws Exception
	{
		final String NULL_STRING="unavailable";
		String retval=NULL_STRING;
		testProperty("ProductID");
		try
		{
			retval = (_naviObject.getPropertyByName("ProductID").getValue().getAsString());
			return(retval);
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property ProductID in class EV_AgentSCSIDevice", "EV_AgentSCSIDevice");
			throw e;
		}
	}

	//Accessor functions -- property Values. This function will return the Revision for the component.
	public String Revision() throws Exception
	{
		final String NULL_STRING="unavailable";
		String retval=NULL_STRING;
		testProperty("Revision");
		try
		{
			retval = (_naviObject.getPropertyByName("Revision").getValue().getAsString());
			return(retval);
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property Revision in class EV_AgentSCSIDevice", "EV_AgentSCSIDevice");
			throw e;
		}
	}

	//Accessor functions -- property Values. This function will return the SPSignature of this component.
	public String SPSignature() throws Exception
	{
		final String NULL_STRING="unavailable";
		String retval=NULL_STRING;
		testProperty("SPSignature");
		try
		{
			retval = (_naviObject.getPropertyByName("SPSignature").getValue().getAsString());
			return(retval);
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property SPSignature in class EV_AgentSCSIDevice", "EV_AgentSCSIDevice");
			throw e;
		}
	}

	//Accessor functions -- property Values. This function will return the PeerSignature of this component.
	public String PeerSignature() throws Exception
	{
		final String NULL_STRING="unavailable";
		String retval=NULL_STRING;
		testProperty("PeerSignature");
		try
		{
			retval = (_naviObject.getPropertyByName("PeerSignature").getValue().getAsString());
			return(retval);
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property PeerSignature in class EV_AgentSCSIDevice", "EV_AgentSCSIDevice");
			throw e;
		}
	}

	//Accessor functions -- property Values. This function will return the CabinetID for the EV_AgentSCSIDevice component.
	public long CabinetID() throws Exception
	{
		final long NULL_UINT = 0;
		long retval = NULL_UINT;
		testProperty("CabinetID");
		try
		{
			// The value is read with getAsUInt and cast to long, the return type of this accessor
			// and of SPID. On failure it is logged and rethrown like the string properties.
			retval = (_naviObject.getPropertyByName("CabinetID").getValue().getAsUInt());
			return(retval);
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property CabinetID in class EV_AgentSCSIDevice", "EV_AgentSCSIDevice");
			throw e;
		}
	}

	//Accessor functions -- property Values. This function will return the SPID for the EV_AgentSCSIDevice component.
	public long SPID() throws Exception
	{
		final long NULL_UINT = 0;
		long retval = NULL_UINT;
		testProperty("SPID");
		try
		{
			retval = (_naviObject.getPropertyByName("SPID").getValue().getAsUInt());
			return(retval);
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property SPID in class EV_AgentSCSIDevice", "EV_AgentSCSIDevice");
			throw e;
		}
	}

	//Accessor functions -- property Values. This function will return the IsDeviceSP for the component.
	public boolean IsDeviceSP() throws Exception
	{
		final boolean NULL_BOOL = false;
		boolean retval = NULL_BOOL;
		testProperty("IsDeviceSP");
		try
		{
			// A failed read throws rather than yielding false, so false here always comes from the
			// property itself.
			retval = _naviObject.getPropertyByName("IsDeviceSP").getValue().getAsBool();
			return(retval);
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsDeviceSP in class EV_AgentSCSIDevice", "EV_AgentSCSIDevice");
			throw e;
		}
	}

}
