/*
 * Wraps a remote IP route object, held as the inherited _naviObject, behind typed Java calls. Each
 * property getter calls testProperty on the property name, reads that property and converts its
 * value, logging under Clar_IPRoute and rethrowing on any exception. DeleteRoute and SetMetric
 * send a parameter array through executeMethod and turn a non-null result into a JNavi_Error, so a
 * null result yields null. The association query follows Clar_IPAssignmentHas_IPRoute to
 * Clar_IPAssignment objects and wraps each one through its factory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JClar_IPRouteAuto extends JCIM_NextHopRoute
{
	public JClar_IPRouteAuto(INaviObject object)
	{
		super(object);
	}

	public JClar_IPRouteAuto(INaviObject object, boolean flag)
	{
		super(object, flag);
	}

	public JClar_IPRouteAuto(INaviObject object, String propertyList[])
	{
		super(object, propertyList);
	}

	public JClar_IPRouteAuto(INaviObject object, boolean flag, String propertyList[])
	{
		super(object, flag, propertyList);
	}

	public long SPID() throws Exception
	{
		// testProperty runs before the try, so anything it throws reaches the caller without the
		// log entry below.
		testProperty("SPID");
		try
		{
			return _naviObject.getPropertyByName("SPID").getValue().getAsUInt();
		}
		catch (Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property SPID in class Clar_IPRoute", "Clar_IPRoute");
			throw exception;
		}
	}

	public boolean IsPersistent() throws Exception
	{
		testProperty("IsPersistent");
		try
		{
			return _naviObject.getPropertyByName("IsPersistent").getValue().getAsBool();
		}
		catch (Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsPersistent in class Clar_IPRoute", "Clar_IPRoute");
			throw exception;
		}
	}

	public int Protocol() throws Exception
	{
		testProperty("Protocol");
		try
		{
			return _naviObject.getPropertyByName("Protocol").getValue().getAsInt();
		}
		catch (Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property Protocol in class Clar_IPRoute", "Clar_IPRoute");
			throw exception;
		}
	}

	public long[] Originators() throws Exception
	{
		testProperty("Originators");
		try
		{
			// Converted element by element, in order: a three-element value array gives a long[3],
			// and an empty array gives an empty long[].
			INaviValue values[] = _naviObject.getPropertyByName("Originators").getValue().getAsArray();
			int i = values.length;
			long originators[] = new long[i];
			for (int j = 0; j < i; j++)
				originators[j] = values[j].getAsUInt();

			return originators;
		}
		catch (Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property Originators in class Clar_IPRoute", "Clar_IPRoute");
			throw exception;
		}
	}

	public JNavi_Error DeleteRoute() throws Exception
	{
		JNavi_Error error = null;
		INaviActualParameter parameters[] = new INaviActualParameter[0];
		ParamArrayList paramList = new ParamArrayList();
		// DeleteRoute takes no arguments, so an empty parameter array is sent; executeMethod sits
		// outside the try, so its own exceptions propagate without being logged.
		INaviValue result = _naviObject.executeMethod("DeleteRoute", parameters, paramList);
		if (result != null)
			try
			{
				// The returned value is copied as a Navi_Error object and wrapped by the factory;
				// only a failure in this conversion is logged and rethrown.
				error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "Navi_Error"), true);
			}
			catch (Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method DeleteRoute obtaining return result", "DeleteRoute");
				throw exception;
			}
		return error;
	}

	public JNavi_Error SetMetric(long l) throws Exception
	{
		JNavi_Error error = null;
		// The single argument is passed to the remote method under the parameter name Metric.
		Param param = new Param("Metric", l);
		INaviActualParameter parameters[] =
		{ param };
		ParamArrayList paramList = new ParamArrayList();
		INaviValue result = _naviObject.executeMethod("SetMetric", parameters, paramList);
		if (result != null)
			try
			{
				error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "Navi_Error"), true);
			}
			catch (Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method SetMetric obtaining return result", "SetMetric");
				throw exception;
			}
		return error;
	}

	public JClar_IPAssignment[] Clar_IPAssignmentHas_IPRoute(String propertyList[])
	{
		// The same propertyList restricts the associator query and is also handed to each wrapper
		// the factory creates.
		INaviObject objects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Clar_IPAssignmentHas_IPRoute", "Clar_IPAssignment", propertyList));
		// When there are no associators, the method returns null rather than an empty array, so
		// callers must check for null before iterating.
		if (objects != null && objects.length != 0)
		{
			int i = objects.length;
			JClar_IPAssignment assignments[] = new JClar_IPAssignment[i];
			for (int j = 0; j < i; j++)
				assignments[j] = JClar_IPAssignmentFactory.Create(objects[j], propertyList);

			return assignments;
		}
		else
		{
			return null;
		}
	}

}
