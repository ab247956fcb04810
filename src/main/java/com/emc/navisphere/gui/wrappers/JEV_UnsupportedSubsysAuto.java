/*
 * Wraps an unsupported subsystem object with one string property and two remote calls. Description
 * reads a property by name. UpdateUnsupportedSubsys sends another subsystem's instance name as the
 * single RightHandSide argument and reads back a boolean, and GetStatus turns the array returned
 * by the status call into strings. Every path logs a failure and rethrows it.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_UnsupportedSubsysAuto extends JEV_Subsystem 
{
	public JEV_UnsupportedSubsysAuto(final INaviObject naviObject) 
	{
		super(naviObject);
	}

	public JEV_UnsupportedSubsysAuto(final INaviObject naviObject, final boolean getProperties) 
	{
		super(naviObject, getProperties);
	}

	public JEV_UnsupportedSubsysAuto(final INaviObject naviObject,
			                         final String[] requiredProperties) 
	{
		super(naviObject, requiredProperties);
	}

	public JEV_UnsupportedSubsysAuto(final INaviObject naviObject, final boolean getProperties,
			                         final String[] requiredProperties) 
	{
		super(naviObject, getProperties, requiredProperties);
	}

	public String Description() throws Exception
	{
		// The unavailable default is never returned: the value either comes from the read or the
		// exception propagates.
		String property = "unavailable";
		testProperty("Description");
		try 
		{
			property = (_naviObject.getPropertyByName("Description").getValue()).getAsString();
		}
		catch (Exception exception) 
		{
			JNfxLog.ERROR("Exception detected obtaining property Description in class EV_UnsupportedSubsys", "EV_UnsupportedSubsys");
			throw exception;
		}
     	return property;
	}

	public boolean UpdateUnsupportedSubsys(JEV_UnsupportedSubsys rightHandSide) throws Exception
	{
		boolean boolResultsValue = false;
        // Only the instance name of rightHandSide is sent, not its properties; a null argument
        // throws NullPointerException before any call is made.
        INaviActualParameter inParam1 = new Param("RightHandSide", 
                                                  rightHandSide.getNaviObject().getInstanceName());
    	INaviActualParameter[] inParams = new INaviActualParameter[1];
     	inParams[0] = inParam1;
    	ParamArrayList outParams = new ParamArrayList();
		INaviValue resultsArray = _naviObject.executeMethod("UpdateUnsupportedSubsys", inParams, outParams);
		// When the call returns no value the method reports false, the same as an explicit false
		// result.
		if (resultsArray != null) 
		{
			try
		    {
		        boolResultsValue = resultsArray.getAsBool();
		    }
		    catch (Exception exception)
		    {
			    JNfxLog.ERROR("Exception generated in method UpdateUnsupportedSubsys obtaining return result", "UpdateUnsupportedSubsys");
			    throw exception;
		    }
	    }
		return boolResultsValue;
	}

	@Override
	public String[] GetStatus() throws Exception
	{
    	INaviActualParameter[] inParams = new INaviActualParameter[0];
    	ParamArrayList outParams = new ParamArrayList();
		// This is the same no-argument call and string conversion as the status method in the
		// unknown attribute wrapper.
		INaviValue resultsArray = _naviObject.executeMethod("GetStatus", inParams, outParams);
		INaviValue[] naviValues = null;
		String[] strStatus = null;
		// A null result gives null, while an empty array gives a zero-length String array.
		if (resultsArray != null) 
		{
			try
		    {
		        naviValues = resultsArray.getAsArray();
			    int numberOfStrings = naviValues.length;
			    strStatus = new String[numberOfStrings];
			    for (int i=0; i < numberOfStrings; i++)
			    {
				     strStatus[i] = naviValues[i].getAsString();
			    }
		    }
		    catch (Exception exception)
		    {
			    JNfxLog.ERROR("Exception generated in method GetStatus obtaining return result", "GetStatus");
			    throw exception;
		    }
	    }
		return strStatus;
	}

}
