package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.logging.JNfxLog;

/**
 * Class JEV_LUState
 */
public class JEV_LUStateAuto
	extends com.emc.navisphere.gui.wrappers.JEV_Object
	{

	/**
	 * Constructor from a NaviObject
	 * @param obj		NaviObject to initialize from
	 */
	public JEV_LUStateAuto( com.emc.navisphere.commapi.interfaces.INaviObject obj)
	{
		super(obj);
	}

	/**
	 * Constructor from a NaviObject
	 * @param obj		NaviObject to initialize from
	 * @param liveAndWriteable True if object is writeable,false otherwise
	 */
	public JEV_LUStateAuto( com.emc.navisphere.commapi.interfaces.INaviObject obj,boolean liveAndWriteable)
	{
		super(obj,liveAndWriteable);
	}
	/**
	 * Constructor from a NaviObject
	 * @param obj		NaviObject to initialize from
	 * @param AttributesAvailable String[] of properties and attributes that exist as members of this class
	 */
	public JEV_LUStateAuto(com.emc.navisphere.commapi.interfaces.INaviObject obj,String[] AttributesAvailable)
	{
		super(obj,AttributesAvailable);
	}

	/**
	 * Constructor from a NaviObject
	 * @param obj		NaviObject to initialize from
	 * @param liveAndWriteable True if object is writeable,false otherwise
	 * @param AttributesAvailable String[] of properties and attributes that exist as members of this class
	 */
	public JEV_LUStateAuto( com.emc.navisphere.commapi.interfaces.INaviObject obj,boolean liveAndWriteable,String[] AttributesAvailable)
	{
		super(obj,liveAndWriteable,AttributesAvailable);
	}

	// Methods for properties
	/**
	 * Accessor for underlying WWN property.
	 * @return String 
	 * The WWN property.
	 */
	public String WWN() throws Exception
	{
		// Always overwritten on success. A failure propagates as an exception, so "unavailable"
		// never reaches the caller.
		String retval = "unavailable";
		testProperty("WWN");//Test to see if in the right state to call the propery

		try
		{
			retval = _naviObject.getPropertyByName("WWN").getValue().getAsString();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property WWN in class EV_LUState","EV_LUState");
			throw e;
		}
		return retval;
	}
	/**
	 * Accessor for underlying LUNumber property.
	 * @return long 
	 * The LUNumber property.
	 */
	public long LUNumber() throws Exception
	{
		long retval = 0;
		testProperty("LUNumber");//Test to see if in the right state to call the propery

		try
		{
			// Read through the unsigned accessor and returned as a long.
			retval = _naviObject.getPropertyByName("LUNumber").getValue().getAsUInt();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property LUNumber in class EV_LUState","EV_LUState");
			throw e;
		}
		return retval;
	}
	// Methods for Method UpdateLUState
	/**
	 * Wrapper for method UpdateLUState
	 * @param updateSource : The LU state whose instance name is passed as update source
	 * @param NotifyApplication : In/out flag, element 0 is updated from the output parameter
	 * @param CurrentOwnerChanged : In/out flag, element 0 is updated from the output parameter
	*  @return boolean
    */
	public boolean UpdateLUState(
		com.emc.navisphere.gui.wrappers.JEV_LUState updateSource
		, boolean[] NotifyApplication
		, boolean[] CurrentOwnerChanged
                )
		throws Exception
	{
		// Returned unchanged when the server method produces no return value.
		boolean retval=false;
		String MethodName="UpdateLUState";
		// updateSource must be non-null. Only its instance name is sent, so none of its locally
		// held property values travel with the call.
		com.emc.navisphere.commapi.util.Param updateSourceparam = new com.emc.navisphere.commapi.util.Param("updateSource",updateSource.getNaviObject().getInstanceName());
        // Both flag arrays must have at least one element, or this line throws. Element 0 is sent
        // as input and later overwritten from the matching output parameter.
        com.emc.navisphere.commapi.util.Param NotifyApplicationparam = new com.emc.navisphere.commapi.util.Param("NotifyApplication",NotifyApplication[0]);
        com.emc.navisphere.commapi.util.Param CurrentOwnerChangedparam = new com.emc.navisphere.commapi.util.Param("CurrentOwnerChanged",CurrentOwnerChanged[0]);
        com.emc.navisphere.commapi.interfaces.INaviActualParameter[]
                                                    param={
                                                       updateSourceparam,NotifyApplicationparam,CurrentOwnerChangedparam
                                                        };
		// Filled by executeMethod with named output parameters, which are matched below by name.
		com.emc.navisphere.commapi.util.ParamArrayList outparams=new com.emc.navisphere.commapi.util.ParamArrayList();
		com.emc.navisphere.commapi.interfaces.INaviValue retobj = _naviObject.executeMethod(MethodName,param,outparams);
		if(retobj!= null)
			try
			{
				// The return value is read before the output parameters. If this throws, both flag
				// arrays keep the values the caller passed in.
				retval=retobj.getAsBool();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+MethodName+" obtaining return result",MethodName);
				throw e;
			}
		// Output parameters with other names are ignored. If a flag is absent from the output, its
		// element 0 keeps the input value.
		com.emc.navisphere.commapi.interfaces.INaviActualParameter[] outparamarray = (com.emc.navisphere.commapi.interfaces.INaviActualParameter[])outparams.toArray(new com.emc.navisphere.commapi.interfaces.INaviActualParameter[outparams.size()]);
			for(int i =0; i<outparamarray.length;i++)
			{
				if(outparamarray[i]!=null)
				{
                    if ( outparamarray[i].getName().compareTo("NotifyApplication") == 0)
                    {
                        try
                        {
                            // The flag may come back as an array, in which case only its first
                            // element is used, or as a single value.
                            if (outparamarray[i].getValue().getType().isArray())
                            {
                                NotifyApplication[0] = outparamarray[i].getValue().getAsArray()[0].getAsBool();
                            }
                            else
                            {
                                NotifyApplication[0] = outparamarray[i].getValue().getAsBool();
                            }
                        }
                        catch(Exception e)
                        {
                            JNfxLog.ERROR("Exception retrieving output parameter NotifyApplication in method "+MethodName,MethodName);
                            // Cleared before rethrowing, so after a failed read the caller sees
                            // false rather than the stale input value.
                            NotifyApplication[0]=false;
                            throw e;
                        }
                    }
                    if ( outparamarray[i].getName().compareTo("CurrentOwnerChanged") == 0)
                    {
                        try
                        {
                            if (outparamarray[i].getValue().getType().isArray())
                            {
                                CurrentOwnerChanged[0] = outparamarray[i].getValue().getAsArray()[0].getAsBool();
                            }
                            else
                            {
                                CurrentOwnerChanged[0] = outparamarray[i].getValue().getAsBool();
                            }
                        }
                        catch(Exception e)
                        {
                            JNfxLog.ERROR("Exception retrieving output parameter CurrentOwnerChanged in method "+MethodName,MethodName);
                            CurrentOwnerChanged[0]=false;
                            throw e;
                        }
                    }
				}
			}
			return retval;
	}
	//end method UpdateLUState
	// Methods for Method ConvertLUType
	/**
	 * Wrapper for method ConvertLUType
	 * @param convertThis : Logical unit type to convert
	*  @return long
    */
	public long ConvertLUType(
		long convertThis
                )
		throws Exception
	{
		long retval=0;
		String MethodName="ConvertLUType";
		// The value is sent as a long, and the result is read back with the unsigned accessor.
		com.emc.navisphere.commapi.util.Param convertThisparam = new com.emc.navisphere.commapi.util.Param("convertThis",convertThis);
        com.emc.navisphere.commapi.interfaces.INaviActualParameter[]
                                                    param={
                                                       convertThisparam
                                                        };
		com.emc.navisphere.commapi.util.ParamArrayList outparams=new com.emc.navisphere.commapi.util.ParamArrayList();
		com.emc.navisphere.commapi.interfaces.INaviValue retobj = _naviObject.executeMethod(MethodName,param,outparams);
		// When the server returns nothing, the method returns 0, which the caller cannot tell
		// apart from a converted value of 0.
		if(retobj!= null)
			try
			{
				retval=retobj.getAsUInt();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+MethodName+" obtaining return result",MethodName);
				throw e;
			}
			return retval;
	}
	//end method ConvertLUType
}
