package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.logging.JNfxLog;

/**
 * Class JEV_Media
 */
public class JEV_MediaAuto
	extends com.emc.navisphere.gui.wrappers.JEV_Object
	{

	/**
	 * Constructor from a NaviObject
	 * @param obj		NaviObject to initialize from
	 */
	public JEV_MediaAuto( com.emc.navisphere.commapi.interfaces.INaviObject obj)
	{
		super(obj);
	}

	/**
	 * Constructor from a NaviObject
	 * @param obj		NaviObject to initialize from
	 * @param liveAndWriteable True if object is writeable,false otherwise
	 */
	public JEV_MediaAuto( com.emc.navisphere.commapi.interfaces.INaviObject obj,boolean liveAndWriteable)
	{
		super(obj,liveAndWriteable);
	}
	/**
	 * Constructor from a NaviObject
	 * @param obj		NaviObject to initialize from
	 * @param AttributesAvailable String[] of properties and attributes that exist as members of this class
	 */
	public JEV_MediaAuto(com.emc.navisphere.commapi.interfaces.INaviObject obj,String[] AttributesAvailable)
	{
		super(obj,AttributesAvailable);
	}

	/**
	 * Constructor from a NaviObject
	 * @param obj		NaviObject to initialize from
	 * @param liveAndWriteable True if object is writeable,false otherwise
	 * @param AttributesAvailable String[] of properties and attributes that exist as members of this class
	 */
	public JEV_MediaAuto( com.emc.navisphere.commapi.interfaces.INaviObject obj,boolean liveAndWriteable,String[] AttributesAvailable)
	{
		super(obj,liveAndWriteable,AttributesAvailable);
	}

	// Methods for properties
	/**
	 * Accessor for underlying DevicePrefix property.
	 * @return long 
	 * The DevicePrefix property.
	 */
	public long DevicePrefix() throws Exception
	{
		// Always replaced on success. A failure propagates as an exception, so this 0 never
		// reaches the caller.
		long retval = 0;
		testProperty("DevicePrefix");//Test to see if in the right state to call the propery

		try
		{
			// Read through the unsigned accessor and returned as a long. DeviceSuffix, BusID,
			// NumberOfPartitions and Bank are read the same way.
			retval = _naviObject.getPropertyByName("DevicePrefix").getValue().getAsUInt();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property DevicePrefix in class EV_Media","EV_Media");
			throw e;
		}
		return retval;
	}
	/**
	 * Accessor for underlying DeviceSuffix property.
	 * @return long 
	 * The DeviceSuffix property.
	 */
	public long DeviceSuffix() throws Exception
	{
		long retval = 0;
		testProperty("DeviceSuffix");//Test to see if in the right state to call the propery

		try
		{
			retval = _naviObject.getPropertyByName("DeviceSuffix").getValue().getAsUInt();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property DeviceSuffix in class EV_Media","EV_Media");
			throw e;
		}
		return retval;
	}
	/**
	 * Accessor for underlying BusID property.
	 * @return long 
	 * The BusID property.
	 */
	public long BusID() throws Exception
	{
		long retval = 0;
		testProperty("BusID");//Test to see if in the right state to call the propery

		try
		{
			retval = _naviObject.getPropertyByName("BusID").getValue().getAsUInt();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property BusID in class EV_Media","EV_Media");
			throw e;
		}
		return retval;
	}
	/**
	 * Accessor for underlying NumberOfPartitions property.
	 * @return long 
	 * The NumberOfPartitions property.
	 */
	public long NumberOfPartitions() throws Exception
	{
		long retval = 0;
		testProperty("NumberOfPartitions");//Test to see if in the right state to call the propery

		try
		{
			retval = _naviObject.getPropertyByName("NumberOfPartitions").getValue().getAsUInt();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property NumberOfPartitions in class EV_Media","EV_Media");
			throw e;
		}
		return retval;
	}
	/**
	 * Accessor for underlying AAOKey property.
	 * @return String 
	 * The AAOKey property.
	 */
	public String AAOKey() throws Exception
	{
		// Always overwritten or bypassed by a thrown exception, so the caller never receives
		// "unavailable".
		String retval = "unavailable";
		testProperty("AAOKey");//Test to see if in the right state to call the propery

		try
		{
			retval = _naviObject.getPropertyByName("AAOKey").getValue().getAsString();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property AAOKey in class EV_Media","EV_Media");
			throw e;
		}
		return retval;
	}
	/**
	 * Accessor for underlying Bank property.
	 * @return long 
	 * The Bank property.
	 */
	public long Bank() throws Exception
	{
		long retval = 0;
		testProperty("Bank");//Test to see if in the right state to call the propery

		try
		{
			retval = _naviObject.getPropertyByName("Bank").getValue().getAsUInt();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property Bank in class EV_Media","EV_Media");
			throw e;
		}
		return retval;
	}
	// Methods for Method AddPartition
	/**
	 * Wrapper for method AddPartition
	 * @param NewPartition : The partition whose instance name is passed to the method
	*  @return JEV_ERROR
    */
	public com.emc.navisphere.gui.wrappers.JEV_ERROR AddPartition(
		com.emc.navisphere.gui.wrappers.JEV_DiskPartition NewPartition
                )
		throws Exception
	{
		// Stays null when the server method returns no value.
		com.emc.navisphere.gui.wrappers.JEV_ERROR retval=null;
		String MethodName="AddPartition";
		// NewPartition must be non-null. Only its instance name is sent.
		com.emc.navisphere.commapi.util.Param NewPartitionparam = new com.emc.navisphere.commapi.util.Param("NewPartition",NewPartition.getNaviObject().getInstanceName());
        com.emc.navisphere.commapi.interfaces.INaviActualParameter[]
                                                    param={
                                                       NewPartitionparam
                                                        };
		com.emc.navisphere.commapi.util.ParamArrayList outparams=new com.emc.navisphere.commapi.util.ParamArrayList();
		com.emc.navisphere.commapi.interfaces.INaviValue retobj = _naviObject.executeMethod(MethodName,param,outparams);
		if(retobj!= null)
			try
			{
				 // The returned value is copied into an EV_ERROR object and wrapped as live and
				 // writeable.
				 retval = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retobj,"EV_ERROR"),true);
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+MethodName+" obtaining return result",MethodName);
				throw e;
			}
			return retval;
	}
	//end method AddPartition
	// Methods for Method UpdateMedia
	/**
	 * Wrapper for method UpdateMedia
	 * @param RightHandSide : The media whose instance name is passed to the method
	*  @return boolean
    */
	public boolean UpdateMedia(
		com.emc.navisphere.gui.wrappers.JEV_Media RightHandSide
                )
		throws Exception
	{
		boolean retval=false;
		String MethodName="UpdateMedia";
		// RightHandSide must be non-null. Only its instance name is sent, not its cached property
		// values.
		com.emc.navisphere.commapi.util.Param RightHandSideparam = new com.emc.navisphere.commapi.util.Param("RightHandSide",RightHandSide.getNaviObject().getInstanceName());
        com.emc.navisphere.commapi.interfaces.INaviActualParameter[]
                                                    param={
                                                       RightHandSideparam
                                                        };
		com.emc.navisphere.commapi.util.ParamArrayList outparams=new com.emc.navisphere.commapi.util.ParamArrayList();
		com.emc.navisphere.commapi.interfaces.INaviValue retobj = _naviObject.executeMethod(MethodName,param,outparams);
		// Without a return value the result is false, the same as an explicit false from the
		// server.
		if(retobj!= null)
			try
			{
				retval=retobj.getAsBool();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+MethodName+" obtaining return result",MethodName);
				throw e;
			}
			return retval;
	}
	//end method UpdateMedia
	// Methods for Method InitializeLocation
	/**
	 * Wrapper for method InitializeLocation
	 * @param prefix : Device prefix
	 * @param suffix : Device suffix
	 * @param busID : Bus ID
	 * @param bank : Bank
	*  @return void
    */
	public void InitializeLocation(
		long prefix
		, long suffix
		, long busID
		, long bank
                )
		throws Exception
	{
		// The argument order prefix, suffix, busID, bank follows the names given to each Param.
		String MethodName="InitializeLocation";
		com.emc.navisphere.commapi.util.Param prefixparam = new com.emc.navisphere.commapi.util.Param("prefix",prefix);
        com.emc.navisphere.commapi.util.Param suffixparam = new com.emc.navisphere.commapi.util.Param("suffix",suffix);
        com.emc.navisphere.commapi.util.Param busIDparam = new com.emc.navisphere.commapi.util.Param("busID",busID);
        com.emc.navisphere.commapi.util.Param bankparam = new com.emc.navisphere.commapi.util.Param("bank",bank);
        com.emc.navisphere.commapi.interfaces.INaviActualParameter[]
                                                    param={
                                                       prefixparam,suffixparam,busIDparam,bankparam                                                        };
		com.emc.navisphere.commapi.util.ParamArrayList outparams=new com.emc.navisphere.commapi.util.ParamArrayList();
		// Both the return value and the output parameters are discarded. Exceptions from the call
		// propagate without being logged here.
		_naviObject.executeMethod(MethodName,param,outparams);
	}
	//end method InitializeLocation
	/**
	 * Associated partner objects via association EV_HasPartition
	 * EV_HasPartition:  EV_DiskPartition
	 */
	public com.emc.navisphere.gui.wrappers.JEV_DiskPartition[] EV_HasPartition(String[] attrs)
	{
		com.emc.navisphere.gui.wrappers.JEV_DiskPartition[] retval=null;
		// The same attrs list limits the query and is also passed to each wrapper. The
		// attribute-list factory makes every wrapper writeable.
		com.emc.navisphere.commapi.interfaces.INaviValue[] valuearray=_naviObject.associators("EV_HasPartition","EV_DiskPartition",attrs);
		com.emc.navisphere.commapi.interfaces.INaviObject[] objectarray = com.emc.navisphere.commapi.cimapi.CIMAPI.NaviValuesToNaviObjects(valuearray);
		// Both a null and an empty result return null, so callers never get an empty array.
		if(objectarray==null) return null;
		if(objectarray.length ==0) return null;
		int j = objectarray.length;
		retval = new com.emc.navisphere.gui.wrappers.JEV_DiskPartition[j];
		// Each slot holds whatever the partition factory returns for the object at the same index.
		for(int i = 0;i<j;i++) retval[i]=JEV_DiskPartitionFactory.Create(objectarray[i],attrs);
		return retval;
	}
}
