/*
 * Wraps an unknown server attribute. It reads AttributeID as an unsigned value and calls the
 * remote GetStatus method, turning its array result into Java strings. Both paths log and rethrow
 * failures.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_UnknownSAAuto extends JEV_ServerAttribute 
{

	public JEV_UnknownSAAuto(final INaviObject naviObject) 
	{
		super(naviObject);
	}

	public JEV_UnknownSAAuto(final INaviObject naviObject, final boolean getProperties) 
	{
		super(naviObject, getProperties);
	}

	public JEV_UnknownSAAuto(final INaviObject naviObject,
			                 final String[] requiredProperties) 
	{
		super(naviObject, requiredProperties);
	}

	public JEV_UnknownSAAuto(final INaviObject naviObject, final boolean getProperties,
			                 final String[] requiredProperties) 
	{
		super(naviObject, getProperties, requiredProperties);
	}

	public long AttributeID() throws Exception
	{
		long property = 0L;
		testProperty("AttributeID");
		try 
		{
			// The initial 0 is only a placeholder; a failed read is logged and rethrown rather
			// than returned.
			property = (_naviObject.getPropertyByName("AttributeID").getValue()).getAsUInt();
		}
		catch (Exception exception) 
		{
			JNfxLog.ERROR("Exception detected obtaining property AttributeID in class EV_UnknownSA", "EV_UnknownSA");
			throw exception;
		}
     	return property;
	}

	@Override
	public String[] GetStatus() throws Exception
	{
    	// GetStatus takes no inputs, so an empty parameter array is sent, and the output list is
    	// never read afterwards.
    	INaviActualParameter[] inParams = new INaviActualParameter[0];
    	ParamArrayList outParams = new ParamArrayList();
		INaviValue resultsArray = _naviObject.executeMethod("GetStatus", inParams, outParams);
		INaviValue[] naviValues = null;
		String[] strStatus = null;
		// A null result returns null, while an empty array result gives an empty String array, so
		// callers can meet two different empty cases.
		if (resultsArray != null) 
		{
			try
		    {
		        naviValues = resultsArray.getAsArray();
			    int numberOfStrings = naviValues.length;
			    strStatus = new String[numberOfStrings];
			    for (int i=0; i < numberOfStrings; i++)
			    {
				     // Elements are converted in order, so each output index matches the returned
				     // array index.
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
