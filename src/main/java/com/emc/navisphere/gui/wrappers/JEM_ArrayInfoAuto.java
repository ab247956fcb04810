/*
 * Exposes the properties of an EM_ArrayInfo object, held as _naviObject in JEV_Object, as typed
 * Java getters, plus one setter that runs a remote method. Each getter first calls testProperty
 * with the property name, then looks the property up by name and converts its value. On failure it
 * logs and rethrows, so the caller sees the original exception. SetNetworkTimeout does not write
 * the property directly; it sends the value as a named parameter to the object's SetNetworkTimeout
 * method and ignores any output.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/* ======================= EM_ArrayInfo ======================= */
public class JEM_ArrayInfoAuto
	extends JEV_Object
	{
	public JEM_ArrayInfoAuto( INaviObject namv )
		{
		super(namv);
		}

	public JEM_ArrayInfoAuto( INaviObject namv, boolean live )
		{
		super(namv, live);
		}

	public JEM_ArrayInfoAuto( INaviObject namv, String [] notifications )
		{
		super(namv, notifications);
		}

	public JEM_ArrayInfoAuto(INaviObject namv, boolean live, String [] notifications)
		{
		super(namv, live, notifications );
		}

	public String SerialNum() throws Exception
		{
		// The "unavailable" default is never returned: the try either assigns the converted value
		// or rethrows.
		String jSerialNum = "unavailable";
		// testProperty runs before the try, so anything it throws skips the log line below.
		testProperty("SerialNum");
		try
			{
			INaviProperty property = _naviObject.getPropertyByName("SerialNum");
            jSerialNum = property.getValue().getAsString();
			}
        catch(Exception e)
			{
			// Logs and then rethrows the same exception, so the failure shows both in the log and
			// to the caller.
			JNfxLog.ERROR("Exception detected obtaining property SerialNum in class EM_ArrayInfo", "EM_ArrayInfo");
			throw e;
			}
		return(jSerialNum);
		}

	public String ModelNum() throws Exception
		{
		String jModelNum = "unavailable";
		testProperty("ModelNum");
		try
			{
			INaviProperty property = _naviObject.getPropertyByName("ModelNum");
            jModelNum = property.getValue().getAsString();
			}
        catch(Exception e)
			{
			JNfxLog.ERROR("Exception detected obtaining property ModelNum in class EM_ArrayInfo", "EM_ArrayInfo");
			throw e;
			}
		return(jModelNum);
		}

	public String ServiceTag() throws Exception
		{
		// Same pattern as SerialNum: testProperty, lookup by name, string conversion, and
		// log-and-rethrow on failure.
		String jServiceTag = "unavailable";
		testProperty("ServiceTag");
		try
			{
			INaviProperty property = _naviObject.getPropertyByName("ServiceTag");
            jServiceTag = property.getValue().getAsString();
			}
        catch(Exception e)
			{
			JNfxLog.ERROR("Exception detected obtaining property ServiceTag in class EM_ArrayInfo", "EM_ArrayInfo");
			throw e;
			}
		return(jServiceTag);
		}

	public String SoftRev() throws Exception
		{
		String jSoftRev = "unavailable";
		testProperty("SoftRev");
		try
			{
			INaviProperty property = _naviObject.getPropertyByName("SoftRev");
            jSoftRev = property.getValue().getAsString();
			}
        catch(Exception e)
			{
			JNfxLog.ERROR("Exception detected obtaining property SoftRev in class EM_ArrayInfo", "EM_ArrayInfo");
			throw e;
			}
		return(jSoftRev);
		}

	public String FlareRev() throws Exception
		{
		String jFlareRev = "unavailable";
		testProperty("FlareRev");
		try
			{
			INaviProperty property = _naviObject.getPropertyByName("FlareRev");
            jFlareRev = property.getValue().getAsString();
			}
        catch(Exception e)
			{
			JNfxLog.ERROR("Exception detected obtaining property FlareRev in class EM_ArrayInfo", "EM_ArrayInfo");
			throw e;
			}
		return(jFlareRev);
		}

	public long NetworkTimeout() throws Exception
		{
		// Zero is only a placeholder: like the string getters, this method either returns the
		// converted value or throws.
		long jNetworkTimeout = 0;
		testProperty("NetworkTimeout");
		try
			{
			INaviProperty property = _naviObject.getPropertyByName("NetworkTimeout");
            // The value is read with getAsUInt and returned as a long.
            jNetworkTimeout = property.getValue().getAsUInt();
			}
        catch(Exception e)
			{
			JNfxLog.ERROR("Exception detected obtaining property NetworkTimeout in class EM_ArrayInfo", "EM_ArrayInfo");
			throw e;
			}
		return(jNetworkTimeout);
		}

	public void SetNetworkTimeout(long timeout) throws Exception
		{
		// The call is made by method and parameter name as strings, so a misspelled "timeout" or
		// method name fails only at run time.
		Param param1 = new Param("timeout", timeout);
		INaviActualParameter params[] = { param1};
		// paramRetArray collects any output parameters, but this setter never reads it.
		ParamArrayList paramRetArray = new ParamArrayList();
		_naviObject.executeMethod("SetNetworkTimeout", params, paramRetArray);
		}

	}
