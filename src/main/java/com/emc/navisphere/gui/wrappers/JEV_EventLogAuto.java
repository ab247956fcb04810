/*
 * Wraps one remote event-log object held in _naviObject, exposing its properties as typed getters
 * and its remote methods as Java calls. Each getter calls testProperty with the property name,
 * then reads the value by name and converts it to an unsigned integer or a boolean; a failed read
 * is logged and rethrown unchanged. Each method call packs its arguments into named Param entries,
 * runs executeMethod by method name, and converts a non-null return value, otherwise keeping a
 * default. The two association methods look up related entry or SP subsystem objects and wrap each
 * one through its factory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Declares no fields of its own; every call goes through the inherited _naviObject, so the four
 * constructors only forward their arguments to the matching JEV_Object constructor.
 */
public class JEV_EventLogAuto extends JEV_Object
{

	public JEV_EventLogAuto(INaviObject naviObject)
	{
		super(naviObject);
	}

	public JEV_EventLogAuto(INaviObject naviObject, boolean refresh)
	{
		super(naviObject, refresh);
	}

	public JEV_EventLogAuto(
		INaviObject naviObject,
		String[] properties)
	{
		super(naviObject, properties);
	}

	public JEV_EventLogAuto(
		INaviObject naviObject,
		boolean refresh,
		String[] properties)
	{
		super(naviObject, refresh, properties);
	}
	
	/**
	 * The property name sits in a one-element array so that one string feeds testProperty, the
	 * lookup and the log message; the 0 default is replaced on success, and on failure the
	 * exception reaches the caller after logging.
	 */
	public long MaximumNumberOfEventsStorable() throws Exception {

		long value = 0;
		String[] properties = {"MaximumNumberOfEventsStorable"};
		testProperty(properties[0]);
		try
		{
			value = _naviObject.getPropertyByName(
				   properties[0]).getValue().getAsUInt();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR(
				"Exception detected obtaining property " + properties[0] + " in class " + "EV_EventLog",
				"EV_EventLog" );
			throw e;
		}

		return value;
	}

	public long NumberOfEventsToSendOverNet() throws Exception {

		long value = 0;
		String[] properties = {"NumberOfEventsToSendOverNet"};
		testProperty(properties[0]);
		try
		{
			value = _naviObject.getPropertyByName(
				   properties[0]).getValue().getAsUInt();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR(
				"Exception detected obtaining property " + properties[0] + " in class " + "EV_EventLog",
				"EV_EventLog" );
			throw e;
		}

		return value;
	}

	public long ParentSP() throws Exception {

		long value = 0;
		String[] properties = {"ParentSP"};
		testProperty(properties[0]);
		try
		{
			value = _naviObject.getPropertyByName(
				   properties[0]).getValue().getAsUInt();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR(
				"Exception detected obtaining property " + properties[0] + " in class " + "EV_EventLog",
				"EV_EventLog" );
			throw e;
		}

		return value;
	}

	public long NumberOfEventsInLog() throws Exception {

		long value = 0;
		String[] properties = {"NumberOfEventsInLog"};
		testProperty(properties[0]);
		try
		{
			value = _naviObject.getPropertyByName(
				   properties[0]).getValue().getAsUInt();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR(
				"Exception detected obtaining property " + properties[0] + " in class " + "EV_EventLog",
				"EV_EventLog" );
			throw e;
		}

		return value;
	}

	public long FilterDate() throws Exception {

		long value = 0;
		String[] properties = {"FilterDate"};
		testProperty(properties[0]);
		try
		{
			value = _naviObject.getPropertyByName(
				   properties[0]).getValue().getAsUInt();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR(
				"Exception detected obtaining property " + properties[0] + " in class " + "EV_EventLog",
				"EV_EventLog" );
			throw e;
		}

		return value;
	}

	public long RunningCount() throws Exception {

		long value = 0;
		String[] properties = {"RunningCount"};
		testProperty(properties[0]);
		try
		{
			value = _naviObject.getPropertyByName(
				   properties[0]).getValue().getAsUInt();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR(
				"Exception detected obtaining property " + properties[0] + " in class " + "EV_EventLog",
				"EV_EventLog" );
			throw e;
		}

		return value;
	}

	/**
	 * Boolean getters follow the same steps as the numeric ones but convert with getAsBool,
	 * starting from false.
	 */
	public boolean WasLogClearedOnLastPoll() throws Exception {

		boolean value = false;
		String[] properties = {"WasLogClearedOnLastPoll"};
		testProperty(properties[0]);
		try
		{
			value = _naviObject.getPropertyByName(
				   properties[0]).getValue().getAsBool();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR(
				"Exception detected obtaining property " + properties[0] + " in class " + "EV_EventLog",
				"EV_EventLog" );
			throw e;
		}

		return value;
	}

	public boolean WasAgentRestartedOnLastPoll() throws Exception {

		boolean value = false;
		String[] properties = {"WasAgentRestartedOnLastPoll"};
		testProperty(properties[0]);
		try
		{
			value = _naviObject.getPropertyByName(
				   properties[0]).getValue().getAsBool();
		}
		catch( Exception e )
		{
			JNfxLog.ERROR(
				"Exception detected obtaining property " + properties[0] + " in class " + "EV_EventLog",
				"EV_EventLog" );
			throw e;
		}

		return value;
	}

	/**
	 * Sends the two location numbers as parameters named devicePrefix and deviceSuffix; the value
	 * returned by executeMethod is ignored, and exceptions from the call reach the caller
	 * uncaught.
	 */
	public void InitializeLocation(long devicePrefix, long deviceSuffix) throws Exception {

		// Allocate arguments
		Param[] inputParams = new Param[2];

		inputParams[0] = new Param("devicePrefix", devicePrefix);
		inputParams[1] = new Param("deviceSuffix", deviceSuffix);

		// Invoke the method
		
		ParamArrayList updateParams = new ParamArrayList();

		_naviObject.executeMethod(
			"InitializeLocation",
			inputParams,
			updateParams);
	}

	/**
	 * Calls the remote Clear method with no arguments; a null return value yields null, otherwise
	 * the value is copied into an EV_ERROR object by WrapperUtility and wrapped by
	 * JEV_ERRORFactory with refresh set to true.
	 */
	public JEV_ERROR Clear() throws Exception {

		// Allocate arguments
		INaviActualParameter[] inputParams = new INaviActualParameter[0];
		JEV_ERROR result = null;
		
		// Invoke the method
		ParamArrayList updateParams = new ParamArrayList();

		INaviValue value = _naviObject.executeMethod(
			"Clear",
			inputParams,
			updateParams);

		// Obtain return result
		if (value != null) {
			// Errors while building the result are logged under the name Clear and rethrown, so no
			// result is returned in that case.
			try {
				result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value,"EV_ERROR"),true);
			} catch( Exception e )
			{
				JNfxLog.ERROR(
					"Exception generated in method Clear" +
					"obtaining return result", 
					"Clear");
				throw e;
			}
		}		

		return result;
	}

	/**
	 * Returns the remote method's boolean answer; if executeMethod returns null the result stays
	 * false, so false covers both a negative answer and no answer at all.
	 */
	public boolean SetMaximumNumberOfEventsStorable (long MaximumEvents) throws Exception {

		// Allocate arguments
		Param[] inputParams = new Param[1];

		boolean result = false;
		inputParams[0] = new Param("MaximumEvents", MaximumEvents);

		// Invoke the method
		
		ParamArrayList updateParams = new ParamArrayList();

		INaviValue value = _naviObject.executeMethod(
			"SetMaximumNumberOfEventsStorable",
			inputParams,
			updateParams);

		// Obtain return result
		if (value != null) {
			try {
		result = value.getAsBool();
			} catch( Exception e )
			{
				JNfxLog.ERROR(
					"Exception generated in method SetMaximumNumberOfEventsStorable" +
					"obtaining return result", 
					"SetMaximumNumberOfEventsStorable");
				throw e;
			}
		}		

		return result;
	}

	/**
	 * Same shape as SetMaximumNumberOfEventsStorable: the count goes out as parameter
	 * NumberOfEvents and false is returned when no value comes back.
	 */
	public boolean SetNumberOfEventsToSendOverNet (long NumberOfEvents) throws Exception {

		// Allocate arguments
		Param[] inputParams = new Param[1];

		boolean result = false;
		inputParams[0] = new Param("NumberOfEvents", NumberOfEvents);

		// Invoke the method
		
		ParamArrayList updateParams = new ParamArrayList();

		INaviValue value = _naviObject.executeMethod(
			"SetNumberOfEventsToSendOverNet",
			inputParams,
			updateParams);

		// Obtain return result
		if (value != null) {
			try {
		result = value.getAsBool();
			} catch( Exception e )
			{
				JNfxLog.ERROR(
					"Exception generated in method SetNumberOfEventsToSendOverNet" +
					"obtaining return result", 
					"SetNumberOfEventsToSendOverNet");
				throw e;
			}
		}		

		return result;
	}

	/**
	 * Like InitializeLocation, sends one named parameter and ignores whatever executeMethod
	 * returns.
	 */
	public void SetFilterDate (long FilterDate) throws Exception {

		// Allocate arguments
		Param[] inputParams = new Param[1];

		inputParams[0] = new Param("FilterDate", FilterDate);

		// Invoke the method
		
		ParamArrayList updateParams = new ParamArrayList();

		_naviObject.executeMethod(
			"SetFilterDate",
			inputParams,
			updateParams);
	}

	public boolean UpdateEventLog (JEV_EventLog RightHandSide) throws Exception {

		// Allocate arguments
		Param[] inputParams = new Param[1];

		boolean result = false;
		// The other log is passed by its instance name, not as a wrapper, so RightHandSide and its
		// navi object must be non-null or a NullPointerException is thrown before any remote call.
		inputParams[0] = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());

		// Invoke the method
		
		ParamArrayList updateParams = new ParamArrayList();

		INaviValue value = _naviObject.executeMethod(
			"UpdateEventLog",
			inputParams,
			updateParams);

		// Obtain return result
		if (value != null) {
			try {
		result = value.getAsBool();
			} catch( Exception e )
			{
				JNfxLog.ERROR(
					"Exception generated in method UpdateEventLog" +
					"obtaining return result", 
					"UpdateEventLog");
				throw e;
			}
		}		

		return result;
	}

	/**
	 * Identifies the entry by its instance name, as UpdateEventLog does, and returns 0 when the
	 * remote call gives back no value, so 0 also stands for a missing answer.
	 */
	public long GetIndex (JEV_EventLogEntry event) throws Exception {

		// Allocate arguments
		Param[] inputParams = new Param[1];

		long result = 0;
		inputParams[0] = new Param("event", event.getNaviObject().getInstanceName());

		// Invoke the method
		
		ParamArrayList updateParams = new ParamArrayList();

		INaviValue value = _naviObject.executeMethod(
			"GetIndex",
			inputParams,
			updateParams);

		// Obtain return result
		if (value != null) {
			try {
		result = value.getAsUInt();
			} catch( Exception e )
			{
				JNfxLog.ERROR(
					"Exception generated in method GetIndex" +
					"obtaining return result", 
					"GetIndex");
				throw e;
			}
		}		

		return result;
	}

	public JEV_SPSubsystem GetParentSPSubsystem() throws Exception {

		// Allocate arguments
		INaviActualParameter[] inputParams = new INaviActualParameter[0];
		JEV_SPSubsystem result = null;
		
		// Invoke the method
		ParamArrayList updateParams = new ParamArrayList();

		INaviValue value = _naviObject.executeMethod(
			"GetParentSPSubsystem",
			inputParams,
			updateParams);

		// Obtain return result
		if (value != null) {
			try {
				// Unlike Clear, the returned value is used directly through getAsObject rather
				// than first being copied by WrapperUtility.
				result = JEV_SPSubsystemFactory.Create(value.getAsObject(),true);
			} catch( Exception e )
			{
				JNfxLog.ERROR(
					"Exception generated in method GetParentSPSubsystem" +
					"obtaining return result", 
					"GetParentSPSubsystem");
				throw e;
			}
		}		

		return result;
	}

	/**
	 * Queries EV_EventLogEntry instances linked through the EV_HasLastEvent association,
	 * requesting the given properties. A null or empty lookup returns null rather than an empty
	 * array. Each object is wrapped by JEV_EventLogEntryFactory, which forces refresh and yields
	 * null for any object whose class name is not exactly EV_EventLogEntry, so slots in the
	 * returned array may be null.
	 */
	public JEV_EventLogEntry[] EV_HasLastEvent(String[] properties) {
		String associatedClass = "EV_EventLogEntry";
		String association = "EV_HasLastEvent";

		JEV_EventLogEntry[] objs = null;

		INaviObject[] naviObjs = CIMAPI.NaviValuesToNaviObjects(
			_naviObject.associators(
				association,
				associatedClass,
				properties));
		if (naviObjs == null || naviObjs.length == 0) {
			return null;
		}
		objs = new JEV_EventLogEntry[naviObjs.length];
		for (int i = 0; i < objs.length; i++) {
			objs[i] = JEV_EventLogEntryFactory.Create(
				naviObjs[i],
				properties);
		}		
		return objs;
	}
	/**
	 * Same lookup through EV_HasParentSPSubsystem for EV_SPSubsystem objects; null is returned
	 * when none are found, and each found object is wrapped by JEV_SPSubsystemFactory with the
	 * caller's property list.
	 */
	public JEV_SPSubsystem[] EV_HasParentSPSubsystem(String[] properties) {
		String associatedClass = "EV_SPSubsystem";
		String association = "EV_HasParentSPSubsystem";

		JEV_SPSubsystem[] objs = null;

		INaviObject[] naviObjs = CIMAPI.NaviValuesToNaviObjects(
			_naviObject.associators(
				association,
				associatedClass,
				properties));
		if (naviObjs == null || naviObjs.length == 0) {
			return null;
		}
		objs = new JEV_SPSubsystem[naviObjs.length];
		for (int i = 0; i < objs.length; i++) {
			objs[i] = JEV_SPSubsystemFactory.Create(
				naviObjs[i],
				properties);
		}		
		return objs;
	}
}
