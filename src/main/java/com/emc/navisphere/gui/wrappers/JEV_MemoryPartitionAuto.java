package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.logging.JNfxLog;

/**
 * Class JEV_MemoryPartition
 */
public class JEV_MemoryPartitionAuto
	extends com.emc.navisphere.gui.wrappers.JEV_Partition
	{

	/**
	 * Constructor from a NaviObject
	 * @param obj		NaviObject to initialize from
	 */
	public JEV_MemoryPartitionAuto( com.emc.navisphere.commapi.interfaces.INaviObject obj)
	{
		super(obj);
	}

	/**
	 * Constructor from a NaviObject
	 * @param obj		NaviObject to initialize from
	 * @param liveAndWriteable True if object is writeable,false otherwise
	 */
	public JEV_MemoryPartitionAuto( com.emc.navisphere.commapi.interfaces.INaviObject obj,boolean liveAndWriteable)
	{
		super(obj,liveAndWriteable);
	}
	/**
	 * Constructor from a NaviObject
	 * @param obj		NaviObject to initialize from
	 * @param AttributesAvailable String[] of properties and attributes that exist as members of this class
	 */
	public JEV_MemoryPartitionAuto(com.emc.navisphere.commapi.interfaces.INaviObject obj,String[] AttributesAvailable)
	{
		super(obj,AttributesAvailable);
	}

	/**
	 * Constructor from a NaviObject
	 * @param obj		NaviObject to initialize from
	 * @param liveAndWriteable True if object is writeable,false otherwise
	 * @param AttributesAvailable String[] of properties and attributes that exist as members of this class
	 */
	public JEV_MemoryPartitionAuto( com.emc.navisphere.commapi.interfaces.INaviObject obj,boolean liveAndWriteable,String[] AttributesAvailable)
	{
		super(obj,liveAndWriteable,AttributesAvailable);
	}

	// Methods for properties
	/**
	 * Accessor for underlying MemoryPartitionName property.
	 * @return String 
	 * The MemoryPartitionName property.
	 */
	public String MemoryPartitionName() throws Exception
	{
		// Always overwritten on success. A failure propagates as an exception, so this default
		// never reaches the caller.
		String retval = "unavailable";
		testProperty("MemoryPartitionName");//Test to see if in the right state to call the propery

		try
		{
			retval = _naviObject.getPropertyByName("MemoryPartitionName").getValue().getAsString();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property MemoryPartitionName in class EV_MemoryPartition","EV_MemoryPartition");
			throw e;
		}
		return retval;
	}
	/**
	 * Accessor for underlying PartitionSuffix property.
	 * @return long 
	 * The PartitionSuffix property.
	 */
	public long PartitionSuffix() throws Exception
	{
		long retval = 0;
		testProperty("PartitionSuffix");//Test to see if in the right state to call the propery

		try
		{
			// Read through the unsigned accessor and returned as a long.
			retval = _naviObject.getPropertyByName("PartitionSuffix").getValue().getAsUInt();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property PartitionSuffix in class EV_MemoryPartition","EV_MemoryPartition");
			throw e;
		}
		return retval;
	}
	// Methods for Method InitializeLocation
	/**
	 * Wrapper for method InitializeLocation
	 * @param devicePrefix : Device prefix
	 * @param deviceSuffix : Device suffix
	*  @return void
    */
	public void InitializeLocation(
		long devicePrefix
		, long deviceSuffix
                )
		throws Exception
	{
		// Takes only a prefix and a suffix, unlike the four-argument location call on EV_Media.
		String MethodName="InitializeLocation";
		com.emc.navisphere.commapi.util.Param devicePrefixparam = new com.emc.navisphere.commapi.util.Param("devicePrefix",devicePrefix);
        com.emc.navisphere.commapi.util.Param deviceSuffixparam = new com.emc.navisphere.commapi.util.Param("deviceSuffix",deviceSuffix);
        com.emc.navisphere.commapi.interfaces.INaviActualParameter[]
                                                    param={
                                                       devicePrefixparam,deviceSuffixparam                                                        };
		com.emc.navisphere.commapi.util.ParamArrayList outparams=new com.emc.navisphere.commapi.util.ParamArrayList();
		// The return value and the output parameters are discarded. Errors propagate as exceptions
		// without logging.
		_naviObject.executeMethod(MethodName,param,outparams);
	}
	//end method InitializeLocation
	// Methods for Method UpdateMemoryPartition
	/**
	 * Wrapper for method UpdateMemoryPartition
	 * @param rhs : The right hand side of the update
	*  @return boolean
    */
	public boolean UpdateMemoryPartition(
		com.emc.navisphere.gui.wrappers.JEV_MemoryPartition rhs
                )
		throws Exception
	{
		boolean retval=false;
		String MethodName="UpdateMemoryPartition";
		// The Java argument is named rhs, but the server parameter name is "RightHandSide". This
		// string must match what the server expects, not the Java name.
		com.emc.navisphere.commapi.util.Param rhsparam = new com.emc.navisphere.commapi.util.Param("RightHandSide",rhs.getNaviObject().getInstanceName());
        com.emc.navisphere.commapi.interfaces.INaviActualParameter[]
                                                    param={
                                                       rhsparam
                                                        };
		com.emc.navisphere.commapi.util.ParamArrayList outparams=new com.emc.navisphere.commapi.util.ParamArrayList();
		com.emc.navisphere.commapi.interfaces.INaviValue retobj = _naviObject.executeMethod(MethodName,param,outparams);
		// When the server returns no value, the result is false.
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
	//end method UpdateMemoryPartition
}
