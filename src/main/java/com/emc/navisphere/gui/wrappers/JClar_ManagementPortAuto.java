/*
 * Wraps a remote management port object, reached through _naviObject from JClar_SPEndpoint, behind
 * typed Java calls. Each getter calls testProperty, reads one named property and converts it,
 * logging under Clar_ManagementPort and rethrowing on failure. RemovePort and ModifySettings
 * invoke remote methods through executeMethod and convert a non-null result into a JNavi_Error,
 * returning null otherwise.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JClar_ManagementPortAuto extends JClar_SPEndpoint
{

	public JClar_ManagementPortAuto(INaviObject object)
	{
		super(object);
	}

	public JClar_ManagementPortAuto(INaviObject object, boolean flag)
	{
		super(object, flag);
	}

	public JClar_ManagementPortAuto(INaviObject object, String propertyList[])
	{
		super(object, propertyList);
	}

	public JClar_ManagementPortAuto(INaviObject object, boolean flag, String propertyList[])
	{
		super(object, flag, propertyList);
	}

	public String NiceName() throws Exception
	{
		String s = "unavailable";
		testProperty("NiceName");
		try
		{
			// A failed read never yields a fallback value: the exception is logged and then
			// rethrown to the caller.
			return _naviObject.getPropertyByName("NiceName").getValue().getAsString();
		}
		catch (Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property NiceName in class Clar_ManagementPort",
					"Clar_ManagementPort");
			throw exception;
		}
	}

	public long SecurePort() throws Exception
	{
		testProperty("SecurePort");
		try
		{
			// The unsigned property value is returned as a long; the same applies to UnsecurePort
			// below.
			return _naviObject.getPropertyByName("SecurePort").getValue().getAsUInt();
		}
		catch (Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property SecurePort in class Clar_ManagementPort",
					"Clar_ManagementPort");
			throw exception;
		}
	}

	public long UnsecurePort() throws Exception
	{
		testProperty("UnsecurePort");
		try
		{
			return _naviObject.getPropertyByName("UnsecurePort").getValue().getAsUInt();
		}
		catch (Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property UnsecurePort in class Clar_ManagementPort",
					"Clar_ManagementPort");
			throw exception;
		}
	}

	public JNavi_Error RemovePort() throws Exception
	{
		JNavi_Error error = null;
		INaviActualParameter parameters[] = new INaviActualParameter[0];
		ParamArrayList paramList = new ParamArrayList();
		// RemovePort takes no arguments, so an empty parameter array is sent; exceptions from
		// executeMethod itself are not caught here and skip the log entry.
		INaviValue result = _naviObject.executeMethod("RemovePort", parameters, paramList);
		if (result != null)
			try
			{
				error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "Navi_Error"), true);
			}
			catch (Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method RemovePort obtaining return result", "RemovePort");
				throw exception;
			}
		return error;
	}

	public JNavi_Error ModifySettings(String s) throws Exception
	{
		JNavi_Error error = null;
		// The settings travel as one string under the parameter name
		// Clar_ManagementPortSettingsAsXML and are passed on unchanged, without any check in this
		// method.
		Param param = new Param("Clar_ManagementPortSettingsAsXML", s);
		INaviActualParameter parameters[] =
		{ param };
		ParamArrayList paramList = new ParamArrayList();
		INaviValue result = _naviObject.executeMethod("ModifySettings", parameters, paramList);
		if (result != null)
			try
			{
				// A non-null result is copied as a Navi_Error object and wrapped by the factory;
				// if this conversion fails, the failure is logged under ModifySettings and
				// rethrown.
				error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "Navi_Error"), true);
			}
			catch (Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method ModifySettings obtaining return result", "ModifySettings");
				throw exception;
			}
		return error;
	}

}
