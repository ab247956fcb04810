/*
 * Gives typed access to an EM_EventDescription object. Five properties (Min, Max, Threshold,
 * Interval, ResponseDelay) are read with getAsUInt into longs, and each has a setter that calls
 * the remote method of the same name. Three range checks ask the remote object whether an event
 * code, severity or component falls in range, and SetParentProfile attaches the object to a
 * JEM_EventProfile. Setters send one named Param and ignore any output. The range checks turn the
 * remote result into a boolean and return false when no result comes back.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/* ======================= EM_EventDescription ======================= */
public class JEM_EventDescriptionAuto
	extends JEV_Object
	{
	public JEM_EventDescriptionAuto( INaviObject namv )
		{
		super(namv);
		}

	public JEM_EventDescriptionAuto( INaviObject namv, boolean live )
		{
		super(namv, live);
		}

	public JEM_EventDescriptionAuto( INaviObject namv, String [] notifications )
		{
		super(namv, notifications);
		}

	public JEM_EventDescriptionAuto(INaviObject namv, boolean live, String [] notifications)
		{
		super(namv, live, notifications );
		}

	public long Min() throws Exception
		{
		// Each getter's 0 default is replaced by the property value or the method throws, so 0 is
		// returned only when the property itself holds 0.
		long jMin = 0;
		testProperty("Min");
		try
			{
			INaviProperty property = _naviObject.getPropertyByName("Min");
            jMin = property.getValue().getAsUInt();
			}
        catch(Exception e)
			{
			JNfxLog.ERROR("Exception detected obtaining property Min in class EM_EventDescription", "EM_EventDescription");
			throw e;
			}
		return(jMin);
		}

	public long Max() throws Exception
		{
		long jMax = 0;
		testProperty("Max");
		try
			{
			INaviProperty property = _naviObject.getPropertyByName("Max");
            jMax = property.getValue().getAsUInt();
			}
        catch(Exception e)
			{
			JNfxLog.ERROR("Exception detected obtaining property Max in class EM_EventDescription", "EM_EventDescription");
			throw e;
			}
		return(jMax);
		}

	public long Threshold() throws Exception
		{
		long jThreshold = 0;
		testProperty("Threshold");
		try
			{
			INaviProperty property = _naviObject.getPropertyByName("Threshold");
            jThreshold = property.getValue().getAsUInt();
			}
        catch(Exception e)
			{
			JNfxLog.ERROR("Exception detected obtaining property Threshold in class EM_EventDescription", "EM_EventDescription");
			throw e;
			}
		return(jThreshold);
		}

	public long Interval() throws Exception
		{
		long jInterval = 0;
		testProperty("Interval");
		try
			{
			INaviProperty property = _naviObject.getPropertyByName("Interval");
            jInterval = property.getValue().getAsUInt();
			}
        catch(Exception e)
			{
			JNfxLog.ERROR("Exception detected obtaining property Interval in class EM_EventDescription", "EM_EventDescription");
			throw e;
			}
		return(jInterval);
		}

	public long ResponseDelay() throws Exception
		{
		long jResponseDelay = 0;
		testProperty("ResponseDelay");
		try
			{
			INaviProperty property = _naviObject.getPropertyByName("ResponseDelay");
            jResponseDelay = property.getValue().getAsUInt();
			}
        catch(Exception e)
			{
			JNfxLog.ERROR("Exception detected obtaining property ResponseDelay in class EM_EventDescription", "EM_EventDescription");
			throw e;
			}
		return(jResponseDelay);
		}

	/**
	 * SetMin and SetMax each make their own remote call and send only their own value.
	 */
	public void SetMin(long min) throws Exception
		{
		Param param1 = new Param("min", min);
		INaviActualParameter params[] = { param1};
		ParamArrayList paramRetArray = new ParamArrayList();
		_naviObject.executeMethod("SetMin", params, paramRetArray);
		}

	public void SetMax(long max) throws Exception
		{
		Param param1 = new Param("max", max);
		INaviActualParameter params[] = { param1};
		ParamArrayList paramRetArray = new ParamArrayList();
		_naviObject.executeMethod("SetMax", params, paramRetArray);
		}

	/**
	 * Asks the remote object, by method name, whether eventCode is in range; the decision is made
	 * remotely, not by comparing against the Min and Max values read here.
	 */
	public boolean IsEventInRange(long eventCode) throws Exception
		{
		boolean ccRet = false;
		Param param1 = new Param("eventCode", eventCode);
		INaviActualParameter params[] = { param1};
		ParamArrayList paramRetArray = new ParamArrayList();
		INaviValue result = _naviObject.executeMethod("IsEventInRange", params, paramRetArray);
		// A null result gives false, so false can mean either out of range or no answer, and
		// callers cannot tell the two apart.
		if (result == null)
			{
			return(ccRet);
			}
		try
			{
			// Any exception from getAsBool is logged and rethrown rather than turned into false.
			ccRet = result.getAsBool();
			}
		catch(Exception e)
			{
			JNfxLog.ERROR("Exception generated in method IsEventInRange obtaining return result", "IsEventInRange");
			throw e;
			}
		return(ccRet);
		}

	public void SetThreshold(long threshold) throws Exception
		{
		Param param1 = new Param("threshold", threshold);
		INaviActualParameter params[] = { param1};
		ParamArrayList paramRetArray = new ParamArrayList();
		_naviObject.executeMethod("SetThreshold", params, paramRetArray);
		}

	public void SetInterval(long interval) throws Exception
		{
		Param param1 = new Param("interval", interval);
		INaviActualParameter params[] = { param1};
		ParamArrayList paramRetArray = new ParamArrayList();
		_naviObject.executeMethod("SetInterval", params, paramRetArray);
		}

	/**
	 * Same pattern as IsEventInRange, with the value sent as the "severity" parameter and a null
	 * result treated as false.
	 */
	public boolean IsSeverityInRange(long severity) throws Exception
		{
		boolean ccRet = false;
		Param param1 = new Param("severity", severity);
		INaviActualParameter params[] = { param1};
		ParamArrayList paramRetArray = new ParamArrayList();
		INaviValue result = _naviObject.executeMethod("IsSeverityInRange", params, paramRetArray);
		if (result == null)
			{
			return(ccRet);
			}
		try
			{
			ccRet = result.getAsBool();
			}
		catch(Exception e)
			{
			JNfxLog.ERROR("Exception generated in method IsSeverityInRange obtaining return result", "IsSeverityInRange");
			throw e;
			}
		return(ccRet);
		}

	/**
	 * Same pattern again for a component number; only the parameter and method names differ.
	 */
	public boolean IsComponentInRange(long component) throws Exception
		{
		boolean ccRet = false;
		Param param1 = new Param("component", component);
		INaviActualParameter params[] = { param1};
		ParamArrayList paramRetArray = new ParamArrayList();
		INaviValue result = _naviObject.executeMethod("IsComponentInRange", params, paramRetArray);
		if (result == null)
			{
			return(ccRet);
			}
		try
			{
			ccRet = result.getAsBool();
			}
		catch(Exception e)
			{
			JNfxLog.ERROR("Exception generated in method IsComponentInRange obtaining return result", "IsComponentInRange");
			throw e;
			}
		return(ccRet);
		}

	/**
	 * parentProfile is a one-element in/out array. Element 0 must be set on entry because its
	 * instance name is the input, and it may be replaced by the returned profile.
	 */
	public void SetParentProfile(JEM_EventProfile [] parentProfile) throws Exception
		{
		// An empty array or a null element throws before the remote call is made.
		Param param1 = new Param("parentProfile", parentProfile[0].getNaviObject().getInstanceName());
		INaviActualParameter params[] = { param1};
		ParamArrayList paramRetArray = new ParamArrayList();
		_naviObject.executeMethod("SetParentProfile", params, paramRetArray);
		INaviActualParameter[] outParams = ((INaviActualParameter[]) paramRetArray.toArray(new INaviActualParameter[paramRetArray.size()]));
		for(int i=0; i < outParams.length; i++)
			{
			if (outParams[i] == null)
				{
				continue;
				}
			// Matching is exact and case-sensitive. If several outputs share the name, the last
			// one processed decides parentProfile[0].
			if ((outParams[i].getName().compareTo("parentProfile")) != 0)
			    {
			    continue;
			    }
			try
				{
				// For an array value only the first element is wrapped, as a live profile. A null
				// or empty array leaves the caller's input profile in place.
				if (outParams[i].getValue().getType().isArray())
					{
					INaviValue[] asArray = outParams[i].getValue().getAsArray();
					// the returned array may be empty
					if(asArray != null && asArray.length > 0)
						{
						parentProfile[0] = JEM_EventProfileFactory.Create(outParams[i].getValue().getAsArray()[0].getAsObject(), true);
						}
					}
				else
					{
					parentProfile[0] = JEM_EventProfileFactory.Create(outParams[i].getValue().getAsObject(), true); 
					}
				}
			catch(Exception e)
				{
				JNfxLog.ERROR("Exception retrieving output parameter parentProfile in method SetParentProfile", "SetParentProfile");
				// A failure while converting the output clears the caller's element before
				// rethrowing.
				parentProfile[0] = null;
				throw e;
				}
			}
		}

	public void SetResponseDelay(long responseDelay) throws Exception
		{
		// As with the other setters, the reply collected in paramRetArray is never read.
		Param param1 = new Param("responseDelay", responseDelay);
		INaviActualParameter params[] = { param1};
		ParamArrayList paramRetArray = new ParamArrayList();
		_naviObject.executeMethod("SetResponseDelay", params, paramRetArray);
		}

	}
