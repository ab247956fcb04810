/*
 * Wraps one NaviNPO_ScheduleEvent object and turns its untyped property, method and association
 * calls into typed Java calls. Each accessor reads one named property from the inherited
 * _naviObject and converts it to a String or long. ChangeProperties and Pause pack their arguments
 * into named Param objects, call executeMethod, and convert any returned value into a JNavi_Error.
 * The two association methods follow the links from this event to related policy and feature
 * objects and wrap each one through that class's factory. No state is kept beyond the wrapped
 * object, so the methods can be called in any order.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wrapper for the CIM class NaviNPO_ScheduleEvent, giving access to its
 * properties, methods and associations.
 */
public class JNaviNPO_ScheduleEventAuto extends JEV_BASE
{

	/**
	 * Creates a new wrapper for the given object.
	 * @param inputObject The wrapped object
	 * @param populate Population flag passed on to the base class
	 * @param propertySubset The subset of properties passed on to the base class
	 */
	public JNaviNPO_ScheduleEventAuto(INaviObject inputObject)
	{
		// Each constructor passes its arguments unchanged to the base class and sets nothing else,
		// so every method below depends only on state the base class holds, such as _naviObject.
		super(inputObject);
	}
	public JNaviNPO_ScheduleEventAuto(INaviObject inputObject, boolean populate)
	{
		super(inputObject, populate);
	}
	public JNaviNPO_ScheduleEventAuto(INaviObject inputObject, String[] propertySubset)
	{
		super(inputObject, propertySubset);
	}
	public JNaviNPO_ScheduleEventAuto(INaviObject inputObject, boolean populate, String[] propertySubset)
	{
		super(inputObject, populate, propertySubset);
	} 
	
	/**
	 * Accessor method
	 * @return property #UniqueID
	 */   
	public String UniqueID ()
			throws Exception
	{
		String PROPERTYNAME = "UniqueID";
		String result = "unavailable";
		// testProperty runs before the try block, so anything it throws reaches the caller without
		// the log line below; every accessor in this class has this same shape.
		testProperty(PROPERTYNAME);
		try
		{
			// Any failure in this chain is caught, logged with the property and class name, and
			// then rethrown, including a NullPointerException from a missing property or value.
			// The caller therefore gets either the value that was read or the exception, and never
			// the "unavailable" placeholder.
			result = _naviObject.getPropertyByName(PROPERTYNAME).getValue().getAsString();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + PROPERTYNAME + " in class NaviNPO_ScheduleEvent", "NaviNPO_ScheduleEvent");
			throw e;
		}
		return result;
	}   
	/**
	 * Accessor method
	 * @return property #Name
	 */   
	public String Name ()
			throws Exception
	{
		String PROPERTYNAME = "Name";
		String result = "unavailable";
		testProperty(PROPERTYNAME);
		try
		{
			result = _naviObject.getPropertyByName(PROPERTYNAME).getValue().getAsString();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + PROPERTYNAME + " in class NaviNPO_ScheduleEvent", "NaviNPO_ScheduleEvent");
			throw e;
		}
		return result;
	}   
	/**
	 * Accessor method
	 * @return property #State
	 */   
	public long State ()
			throws Exception
	{
		String PROPERTYNAME = "State";
		long result = 0;
		testProperty(PROPERTYNAME);
		try
		{
			// State, RecurPattern, RecurInterval and WeeklyPattern are read with getAsUInt, while
			// StartTime and EndTime are read with getAsUInt64. When adding an accessor, match the
			// getter to the property's CIM type.
			result = _naviObject.getPropertyByName(PROPERTYNAME).getValue().getAsUInt();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + PROPERTYNAME + " in class NaviNPO_ScheduleEvent", "NaviNPO_ScheduleEvent");
			throw e;
		}
		return result;
	}   
	/**
	 * Accessor method
	 * @return property #StartTime
	 */   
	public long StartTime ()
			throws Exception
	{
		String PROPERTYNAME = "StartTime";
		long result = 0;
		testProperty(PROPERTYNAME);
		try
		{
			result = _naviObject.getPropertyByName(PROPERTYNAME).getValue().getAsUInt64();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + PROPERTYNAME + " in class NaviNPO_ScheduleEvent", "NaviNPO_ScheduleEvent");
			throw e;
		}
		return result;
	}   
	/**
	 * Accessor method
	 * @return property #EndTime
	 */   
	public long EndTime ()
			throws Exception
	{
		String PROPERTYNAME = "EndTime";
		long result = 0;
		testProperty(PROPERTYNAME);
		try
		{
			result = _naviObject.getPropertyByName(PROPERTYNAME).getValue().getAsUInt64();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + PROPERTYNAME + " in class NaviNPO_ScheduleEvent", "NaviNPO_ScheduleEvent");
			throw e;
		}
		return result;
	}   
	/**
	 * Accessor method
	 * @return property #RecurPattern
	 */   
	public long RecurPattern ()
			throws Exception
	{
		String PROPERTYNAME = "RecurPattern";
		long result = 0;
		testProperty(PROPERTYNAME);
		try
		{
			result = _naviObject.getPropertyByName(PROPERTYNAME).getValue().getAsUInt();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + PROPERTYNAME + " in class NaviNPO_ScheduleEvent", "NaviNPO_ScheduleEvent");
			throw e;
		}
		return result;
	}   
	/**
	 * Accessor method
	 * @return property #RecurInterval
	 */   
	public long RecurInterval ()
			throws Exception
	{
		String PROPERTYNAME = "RecurInterval";
		long result = 0;
		testProperty(PROPERTYNAME);
		try
		{
			result = _naviObject.getPropertyByName(PROPERTYNAME).getValue().getAsUInt();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + PROPERTYNAME + " in class NaviNPO_ScheduleEvent", "NaviNPO_ScheduleEvent");
			throw e;
		}
		return result;
	}   
	/**
	 * Accessor method
	 * @return property #WeeklyPattern
	 */   
	public long WeeklyPattern ()
			throws Exception
	{
		String PROPERTYNAME = "WeeklyPattern";
		long result = 0;
		testProperty(PROPERTYNAME);
		try
		{
			result = _naviObject.getPropertyByName(PROPERTYNAME).getValue().getAsUInt();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + PROPERTYNAME + " in class NaviNPO_ScheduleEvent", "NaviNPO_ScheduleEvent");
			throw e;
		}
		return result;
	}   
	
	
	/**
	 * Class method 
	 * @param name (INPT) String
	 * @param startTime (INPT) Unsigned Integer
	 * @param endTime (INPT) unsigned Integer
	 * @param policyID (INPT) string
	 * @param recurPattern (INPT) Unsigned integer
	 * @param recurInterval (INPT) Unsigned Integer
	 * @param weeklyPattern (INPT) Unsigned Integer
	 * @param changedAttributes (INPT) Array of Strings
	 */
	public JNavi_Error ChangeProperties (
			String name,
			long startTime,
			long endTime,
			String policyID,
			long recurPattern,
			long recurInterval,
			long weeklyPattern,
			String[] changedAttributes)
	throws Exception
	{
		// Stays null when executeMethod returns no value, so a null return does not mean the call
		// failed.
		JNavi_Error result = null;
		//Define input parameters
		Param p1 = new Param("name", name);
		// Only the two time values are built with the three-argument Param constructor, passing
		// true. This matches the accessors, which read these two as UInt64; keep that form if
		// these parameters change.
		Param p2 = new Param("startTime", startTime, true);
		Param p3 = new Param("endTime", endTime, true);
		Param p4 = new Param("policyID", policyID);
		Param p5 = new Param("recurPattern", recurPattern);
		Param p6 = new Param("recurInterval", recurInterval);
		Param p7 = new Param("weeklyPattern", weeklyPattern);
		// A null changedAttributes throws a NullPointerException here, before any remote call is
		// made. An empty array sends an empty array parameter. For example, {"name","endTime"}
		// becomes two Values in p8.
		Value[] values = new Value[changedAttributes.length];
		for (int i=0; i < changedAttributes.length; i++)
		{
			values[i] = new Value(changedAttributes[i]);
		}
		Param p8 = new Param("changedAttributes", values, "array");
		
		// The slots follow the declared parameter order, and each Param also carries its own name.
		INaviActualParameter[] pIn = new INaviActualParameter[8];
		pIn[0] = p1;
		pIn[1] = p2;
		pIn[2] = p3;
		pIn[3] = p4;
		pIn[4] = p5;
		pIn[5] = p6;
		pIn[6] = p7;
		pIn[7] = p8;
		// executeMethod may fill this list with output parameters, but ChangeProperties never
		// reads it.
		ParamArrayList pOutList = new ParamArrayList();		
		INaviValue v = _naviObject.executeMethod("ChangeProperties", pIn, pOutList);
		if (v != null)  
		{
			try
			{
				// The returned value is copied as a Navi_Error object and wrapped. If the
				// conversion fails, it is logged and rethrown, so no partial result is returned.
				result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(v, "Navi_Error"), true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method ChangePropertiesobtaining return result", "ChangeProperties");
				throw e;
			}
		}
		return result;
	}

	/**
	 * Class method 
	 * @param on (INPT) Boolean
	 */
	public JNavi_Error Pause (
			boolean on)
	throws Exception
	{
		JNavi_Error result = null;
		//Define input parameters
		Param p1 = new Param("on", on);
		// Pause sends the single boolean "on" and handles its return value the same way as
		// ChangeProperties.
		INaviActualParameter[] pIn = new INaviActualParameter[1];
		pIn[0] = p1;
		ParamArrayList pOutList = new ParamArrayList();		
		INaviValue v = _naviObject.executeMethod("Pause", pIn, pOutList);
		if (v != null)  
		{
			try
			{
				result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(v, "Navi_Error"), true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method Pauseobtaining return result", "Pause");
				throw e;
			}
		}
		return result;
	}

	public JNaviNPO_NPOPolicy[] NaviNPO_EventHasPolicy(String[] propertySubset)
	{	
		JNaviNPO_NPOPolicy[] result = null;
		// propertySubset is passed both to the association query and, below, to each wrapper
		// factory, so the related objects are limited to the same properties.
		INaviObject[] input = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviNPO_EventHasPolicy", "NaviNPO_NPOPolicy",
				propertySubset));
		// The result is null both when the query gives null and when it gives no objects, never an
		// empty array. Callers must check for null before reading its length.
		if (input!= null)
		{
			int size = input.length;
			if (size != 0)
			{
				result = new JNaviNPO_NPOPolicy[size];
				for (int i=0; i < size; i++)
				{
					// The order of the wrappers follows the order of the objects the association
					// returned.
					result[i] = JNaviNPO_NPOPolicyFactory.Create(input[i], propertySubset);
				}
			}
		}
		return result;
	}
	public JNaviNPO_NPOFeature[] NaviNPO_FeatureHasSchedule(String[] propertySubset)
	{	
		JNaviNPO_NPOFeature[] result = null;
		// Works the same way as NaviNPO_EventHasPolicy, but follows NaviNPO_FeatureHasSchedule and
		// wraps each object with JNaviNPO_NPOFeatureFactory.
		INaviObject[] input = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviNPO_FeatureHasSchedule", "NaviNPO_NPOFeature",
				propertySubset));
		if (input!= null)
		{
			int size = input.length;
			if (size != 0)
			{
				result = new JNaviNPO_NPOFeature[size];
				for (int i=0; i < size; i++)
				{
					result[i] = JNaviNPO_NPOFeatureFactory.Create(input[i], propertySubset);
				}
			}
		}
		return result;
	}
}
