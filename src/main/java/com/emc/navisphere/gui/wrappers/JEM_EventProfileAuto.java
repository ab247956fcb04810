/*
 * Exposes one remote event-profile object as typed Java calls by forwarding each call to the
 * INaviObject held in the inherited _naviObject field. Property readers check the name with
 * testProperty, read the value through getPropertyByName and convert it, logging and rethrowing
 * any failure. Command methods pack their arguments into named Param objects, call executeMethod
 * with the method name, and convert the returned INaviValue when there is one. Methods that take a
 * one-element wrapper array send the wrapped object's instance name, then overwrite that element
 * from the output parameter of the same name. The association methods turn associators results
 * into arrays of wrappers.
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
 * Every method depends on _naviObject being set by one of the superclass constructors below; the
 * class declares no fields of its own.
 */
public class JEM_EventProfileAuto extends JEV_Object {

/**
 * Wraps the given object and uses the superclass defaults for the other options.
 */
public JEM_EventProfileAuto( INaviObject naviObject )
{
	super( naviObject );
}

/**
 * bAdvised goes to the superclass unchanged; its meaning is decided there.
 */
public JEM_EventProfileAuto( INaviObject naviObject, boolean bAdvised )
{
	super( naviObject, bAdvised );
}

/**
 * associationNames is handed to the superclass unchanged.
 */
public JEM_EventProfileAuto( INaviObject naviObject, String[] associationNames  )
{
	super( naviObject, associationNames );
}

/**
 * Combines both options, and each argument goes to the superclass as given.
 */
public JEM_EventProfileAuto( INaviObject naviObject, boolean bAdvised, String[] associationNames  )
{
	super( naviObject, bAdvised, associationNames );
}
	/**
	 * Every property reader follows this pattern. testProperty runs first with the exact property
	 * name, then the value is fetched and converted. An exception from the fetch or the conversion
	 * is logged under the EM_EventProfile tag and rethrown, so the caller sees the failure instead
	 * of the placeholder.
	 */
	public String ProfileName() throws Exception
	{
		String result = "unavailable";
		testProperty("ProfileName");
		try   {
			// The whole chain sits inside the try. A null from getPropertyByName or getValue, or a
			// value of the wrong type, therefore surfaces as an exception that is logged and
			// rethrown.
			result = _naviObject.getPropertyByName("ProfileName").getValue().getAsString(); 
			} catch (Exception e) {
				JNfxLog.ERROR("Exception detected obtaining property ProfileName in class EM_EventProfile", "EM_EventProfile");
				throw e;
			}

		return result;
	}

	/**
	 * Same read pattern as ProfileName, but the value is converted with getAsBool.
	 */
	public boolean EventsLoggedToSystemLog() throws Exception
	{
		boolean result = false;
		testProperty("EventsLoggedToSystemLog");
		try   {
			result = _naviObject.getPropertyByName("EventsLoggedToSystemLog").getValue().getAsBool(); 
			} catch (Exception e) {
				JNfxLog.ERROR("Exception detected obtaining property EventsLoggedToSystemLog in class EM_EventProfile", "EM_EventProfile");
				throw e;
			}

		return result;
	}

	public boolean EventsLoggedToEventLog() throws Exception
	{
		boolean result = false;
		testProperty("EventsLoggedToEventLog");
		try   {
			result = _naviObject.getPropertyByName("EventsLoggedToEventLog").getValue().getAsBool(); 
			} catch (Exception e) {
				JNfxLog.ERROR("Exception detected obtaining property EventsLoggedToEventLog in class EM_EventProfile", "EM_EventProfile");
				throw e;
			}

		return result;
	}

	/**
	 * Stores what getAsUInt returns in a long. The 0 is only a starting value, because a failed
	 * read throws instead of returning it.
	 */
	public long NumberOfEventDescriptions() throws Exception
	{
		long result = 0;
		testProperty("NumberOfEventDescriptions");
		try   {
			result = _naviObject.getPropertyByName("NumberOfEventDescriptions").getValue().getAsUInt(); 
			} catch (Exception e) {
				JNfxLog.ERROR("Exception detected obtaining property NumberOfEventDescriptions in class EM_EventProfile", "EM_EventProfile");
				throw e;
			}

		return result;
	}

	/**
	 * Same unsigned read as NumberOfEventDescriptions, for the response count.
	 */
	public long NumberOfResponses() throws Exception
	{
		long result = 0;
		testProperty("NumberOfResponses");
		try   {
			result = _naviObject.getPropertyByName("NumberOfResponses").getValue().getAsUInt(); 
			} catch (Exception e) {
				JNfxLog.ERROR("Exception detected obtaining property NumberOfResponses in class EM_EventProfile", "EM_EventProfile");
				throw e;
			}

		return result;
	}

	/**
	 * Boolean read that reflects the last value the remote side holds, including one set through
	 * SetAppliedStatus.
	 */
	public boolean AppliedStatus() throws Exception
	{
		boolean result = false;
		testProperty("AppliedStatus");
		try   {
			result = _naviObject.getPropertyByName("AppliedStatus").getValue().getAsBool(); 
			} catch (Exception e) {
				JNfxLog.ERROR("Exception detected obtaining property AppliedStatus in class EM_EventProfile", "EM_EventProfile");
				throw e;
			}

		return result;
	}

	public boolean IsCompoundMode() throws Exception
	{
		boolean result = false;
		testProperty("IsCompoundMode");
		try   {
			result = _naviObject.getPropertyByName("IsCompoundMode").getValue().getAsBool(); 
			} catch (Exception e) {
				JNfxLog.ERROR("Exception detected obtaining property IsCompoundMode in class EM_EventProfile", "EM_EventProfile");
				throw e;
			}

		return result;
	}

	public boolean IsDTEnabled() throws Exception
	{
		boolean result = false;
		testProperty("IsDTEnabled");
		try   {
			result = _naviObject.getPropertyByName("IsDTEnabled").getValue().getAsBool(); 
			} catch (Exception e) {
				JNfxLog.ERROR("Exception detected obtaining property IsDTEnabled in class EM_EventProfile", "EM_EventProfile");
				throw e;
			}

		return result;
	}

	/**
	 * String read like ProfileName, with the same logging and rethrow on failure.
	 */
	public String HostId() throws Exception
	{
		String result = "unavailable";
		testProperty("HostId");
		try   {
			result = _naviObject.getPropertyByName("HostId").getValue().getAsString(); 
			} catch (Exception e) {
				JNfxLog.ERROR("Exception detected obtaining property HostId in class EM_EventProfile", "EM_EventProfile");
				throw e;
			}

		return result;
	}

	public boolean CopyLock() throws Exception
	{
		boolean result = false;
		testProperty("CopyLock");
		try   {
			result = _naviObject.getPropertyByName("CopyLock").getValue().getAsBool(); 
			} catch (Exception e) {
				JNfxLog.ERROR("Exception detected obtaining property CopyLock in class EM_EventProfile", "EM_EventProfile");
				throw e;
			}

		return result;
	}

	/**
	 * Numeric read that pairs with SetVersion further down.
	 */
	public long Version() throws Exception
	{
		long result = 0;
		testProperty("Version");
		try   {
			result = _naviObject.getPropertyByName("Version").getValue().getAsUInt(); 
			} catch (Exception e) {
				JNfxLog.ERROR("Exception detected obtaining property Version in class EM_EventProfile", "EM_EventProfile");
				throw e;
			}

		return result;
	}

	public boolean UsingNiceEventText() throws Exception
	{
		boolean result = false;
		testProperty("UsingNiceEventText");
		try   {
			result = _naviObject.getPropertyByName("UsingNiceEventText").getValue().getAsBool(); 
			} catch (Exception e) {
				JNfxLog.ERROR("Exception detected obtaining property UsingNiceEventText in class EM_EventProfile", "EM_EventProfile");
				throw e;
			}

		return result;
	}

	/**
	 * Setter pattern: the value travels under the parameter name "name". The outlist is created
	 * only because executeMethod takes one, and this method ignores both the return value and any
	 * output parameters.
	 */
	public void SetProfileName( String name )		throws Exception
	{
		// Create Navi parameters
		Param p_name = new Param( "name", name );

		// Create Navi parameter array for the method and then populate it
		INaviActualParameter[] params = new INaviActualParameter[] {
				p_name
				};

		// Call the command
		ParamArrayList outlist = new ParamArrayList();
		// Any exception from the remote call propagates without being logged, unlike in the
		// property readers.
		_naviObject.executeMethod("SetProfileName", params, outlist);

	}

	/**
	 * Sends the flag under "logToSystemLog". Nothing is returned, so the new state is only visible
	 * by reading EventsLoggedToSystemLog again.
	 */
	public void SetEventsLoggedToSystemLog( boolean logToSystemLog )		throws Exception
	{
		// Create Navi parameters
		Param p_logToSystemLog = new Param( "logToSystemLog", logToSystemLog );

		// Create Navi parameter array for the method and then populate it
		INaviActualParameter[] params = new INaviActualParameter[] {
				p_logToSystemLog
				};

		// Call the command
		ParamArrayList outlist = new ParamArrayList();
		_naviObject.executeMethod("SetEventsLoggedToSystemLog", params, outlist);

	}

	/**
	 * Same as SetEventsLoggedToSystemLog, with the parameter name "logToEventLog".
	 */
	public void SetEventsLoggedToEventLog( boolean logToEventLog )		throws Exception
	{
		// Create Navi parameters
		Param p_logToEventLog = new Param( "logToEventLog", logToEventLog );

		// Create Navi parameter array for the method and then populate it
		INaviActualParameter[] params = new INaviActualParameter[] {
				p_logToEventLog
				};

		// Call the command
		ParamArrayList outlist = new ParamArrayList();
		_naviObject.executeMethod("SetEventsLoggedToEventLog", params, outlist);

	}

	/**
	 * Sends the five values in this fixed order, each under its own name. The wrapper passes them
	 * through without checking them against each other.
	 */
	public void AddEventDescription( long minRange, long maxRange, long threshold, long interval, long responseDelay )		throws Exception
	{
		// Create Navi parameters
		Param p_minRange = new Param( "minRange", minRange );
		Param p_maxRange = new Param( "maxRange", maxRange );
		Param p_threshold = new Param( "threshold", threshold );
		Param p_interval = new Param( "interval", interval );
		Param p_responseDelay = new Param( "responseDelay", responseDelay );

		// Create Navi parameter array for the method and then populate it
		INaviActualParameter[] params = new INaviActualParameter[] {
				p_minRange,
				p_maxRange,
				p_threshold,
				p_interval,
				p_responseDelay
				};

		// Call the command
		ParamArrayList outlist = new ParamArrayList();
		_naviObject.executeMethod("AddEventDescription", params, outlist);

	}

	/**
	 * Calls the remote method with an empty argument array. A null return gives null; otherwise
	 * the value is copied as an EV_ERROR object and wrapped.
	 */
	public JEV_ERROR RemoveAllEventDescriptions()		throws Exception
	{
		JEV_ERROR result = null;
		
		// Create Navi parameter array for the method and then populate it
		INaviActualParameter[] params = new INaviActualParameter[] {
				};

		// Call the command
		ParamArrayList outlist = new ParamArrayList();
		INaviValue tempval = _naviObject.executeMethod("RemoveAllEventDescriptions", params, outlist);
		if( tempval != null )
		{
			try {
				// If the copy or the wrap fails, the exception is logged and rethrown, so no
				// partial result is returned.
				result = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( tempval, "EV_ERROR" ), true );
			} catch ( Exception ex ) {
				JNfxLog.ERROR( "Exception generated in method RemoveAllEventDescriptions" + "obtaining return result", "RemoveAllEventDescriptions" );
				throw ex;
			}
		}

		return result;
	}

	/**
	 * Fetches one response by position. The index is passed through unchecked, and a null return
	 * value gives null.
	 */
	public JEM_Response GetResponseAt( long index )		throws Exception
	{
		JEM_Response result = null;
		
		// Create Navi parameters
		Param p_index = new Param( "index", index );

		// Create Navi parameter array for the method and then populate it
		INaviActualParameter[] params = new INaviActualParameter[] {
				p_index
				};

		// Call the command
		ParamArrayList outlist = new ParamArrayList();
		INaviValue tempval = _naviObject.executeMethod("GetResponseAt", params, outlist);
		if( tempval != null )
		{
			try {
				// Unlike the EV_ERROR results, this return value is wrapped directly through
				// getAsObject, with no copy step.
				result = JEM_ResponseFactory.Create( tempval.getAsObject(), true );
			} catch ( Exception ex ) {
				JNfxLog.ERROR( "Exception generated in method GetResponseAt" + "obtaining return result", "GetResponseAt" );
				throw ex;
			}
		}

		return result;
	}

	/**
	 * newResponse is an in/out holder. Element 0 must be non-null on entry because its instance
	 * name is read before the call, so a null or empty array throws before anything is sent.
	 */
	public void AddResponse( JEM_Response[] newResponse, long nResponseType )		throws Exception
	{
		// Create Navi parameters
		Param p_newResponse = new Param( "newResponse", newResponse[0].getNaviObject().getInstanceName() );
		Param p_nResponseType = new Param( "nResponseType", nResponseType );

		// Create Navi parameter array for the method and then populate it
		INaviActualParameter[] params = new INaviActualParameter[] {
				p_newResponse,
				p_nResponseType
				};

		// Call the command
		ParamArrayList outlist = new ParamArrayList();
		_naviObject.executeMethod("AddResponse", params, outlist);

		// For each output named "newResponse", an array value contributes its first element and a
		// plain value contributes its object. An empty array leaves element 0 as the caller set
		// it, and when several outputs match, the last one wins. If no output has that name,
		// element 0 still holds the caller's original wrapper.
		INaviActualParameter[] outparams = (INaviActualParameter[])outlist.toArray( new INaviActualParameter[ outlist.size() ] );
		INaviActualParameter outp = null;
		for( int i = 0; i < outparams.length; ++i )
		{
			outp = outparams[i];
			if( outp == null || outp.getName().compareTo("newResponse") != 0 )
				continue;
			try{
				if( outp.getValue().getType().isArray() ) {
				INaviValue[] outarray = outp.getValue().getAsArray();
				if( outarray == null || outarray.length <= 0 )
					continue;
				newResponse[0] = JEM_ResponseFactory.Create( outp.getValue().getAsArray()[0].getAsObject(), true );
				} else {
					newResponse[0] = JEM_ResponseFactory.Create( outp.getValue().getAsObject(), true );
				}
			}
			catch( Exception ex )
			{
				JNfxLog.ERROR( "Exception retrieving output parameter newResponse in method AddResponse", "AddResponse" );
				// After a failed conversion the holder is left null rather than holding the
				// wrapper that was sent in.
				newResponse[0] = null;
				throw ex;
			}
		}

	}

	/**
	 * Creates a response from plain values instead of an existing wrapper. It returns the created
	 * wrapper, or null when the call returns no value.
	 */
	public JEM_Response AddResponseByValue( String responseName, long nResponseType, boolean specialPhoneHomeFlag )		throws Exception
	{
		JEM_Response result = null;
		
		// Create Navi parameters
		Param p_responseName = new Param( "responseName", responseName );
		Param p_nResponseType = new Param( "nResponseType", nResponseType );
		Param p_specialPhoneHomeFlag = new Param( "specialPhoneHomeFlag", specialPhoneHomeFlag );

		// Create Navi parameter array for the method and then populate it
		INaviActualParameter[] params = new INaviActualParameter[] {
				p_responseName,
				p_nResponseType,
				p_specialPhoneHomeFlag
				};

		// Call the command
		ParamArrayList outlist = new ParamArrayList();
		INaviValue tempval = _naviObject.executeMethod("AddResponseByValue", params, outlist);
		if( tempval != null )
		{
			try {
				result = JEM_ResponseFactory.Create( tempval.getAsObject(), true );
			} catch ( Exception ex ) {
				JNfxLog.ERROR( "Exception generated in method AddResponseByValue" + "obtaining return result", "AddResponseByValue" );
				throw ex;
			}
		}

		return result;
	}

	/**
	 * Removes a response by position. The result is converted the same way as in
	 * RemoveAllEventDescriptions.
	 */
	public JEV_ERROR RemoveResponse( long index )		throws Exception
	{
		JEV_ERROR result = null;
		
		// Create Navi parameters
		Param p_index = new Param( "index", index );

		// Create Navi parameter array for the method and then populate it
		INaviActualParameter[] params = new INaviActualParameter[] {
				p_index
				};

		// Call the command
		ParamArrayList outlist = new ParamArrayList();
		INaviValue tempval = _naviObject.executeMethod("RemoveResponse", params, outlist);
		if( tempval != null )
		{
			try {
				result = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( tempval, "EV_ERROR" ), true );
			} catch ( Exception ex ) {
				JNfxLog.ERROR( "Exception generated in method RemoveResponse" + "obtaining return result", "RemoveResponse" );
				throw ex;
			}
		}

		return result;
	}

	/**
	 * Combines both result styles. The return value becomes a JEV_ERROR first, then eventPtr[0] is
	 * replaced from the "eventPtr" output using the same rules as AddResponse. If the output
	 * conversion throws, the JEV_ERROR already built is not returned.
	 */
	public JEV_ERROR ProcessEvent( JEM_Event[] eventPtr, boolean alwaysRespond )		throws Exception
	{
		JEV_ERROR result = null;
		
		// Create Navi parameters
		Param p_eventPtr = new Param( "eventPtr", eventPtr[0].getNaviObject().getInstanceName() );
		Param p_alwaysRespond = new Param( "alwaysRespond", alwaysRespond );

		// Create Navi parameter array for the method and then populate it
		INaviActualParameter[] params = new INaviActualParameter[] {
				p_eventPtr,
				p_alwaysRespond
				};

		// Call the command
		ParamArrayList outlist = new ParamArrayList();
		INaviValue tempval = _naviObject.executeMethod("ProcessEvent", params, outlist);
		if( tempval != null )
		{
			try {
				result = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( tempval, "EV_ERROR" ), true );
			} catch ( Exception ex ) {
				JNfxLog.ERROR( "Exception generated in method ProcessEvent" + "obtaining return result", "ProcessEvent" );
				throw ex;
			}
		}

		// The output scan runs only after the return value has converted; a failure there throws
		// before eventPtr[0] is touched.
		INaviActualParameter[] outparams = (INaviActualParameter[])outlist.toArray( new INaviActualParameter[ outlist.size() ] );
		INaviActualParameter outp = null;
		for( int i = 0; i < outparams.length; ++i )
		{
			outp = outparams[i];
			if( outp == null || outp.getName().compareTo("eventPtr") != 0 )
				continue;
			try{
				if( outp.getValue().getType().isArray() ) {
				INaviValue[] outarray = outp.getValue().getAsArray();
				if( outarray == null || outarray.length <= 0 )
					continue;
				eventPtr[0] = JEM_EventFactory.Create( outp.getValue().getAsArray()[0].getAsObject(), true );
				} else {
					eventPtr[0] = JEM_EventFactory.Create( outp.getValue().getAsObject(), true );
				}
			}
			catch( Exception ex )
			{
				JNfxLog.ERROR( "Exception retrieving output parameter eventPtr in method ProcessEvent", "ProcessEvent" );
				eventPtr[0] = null;
				throw ex;
			}
		}

		return result;
	}

	/**
	 * update is sent as given. The method returns false both when the remote result is false and
	 * when the call returns no value.
	 */
	public boolean IsEventInRange( long eventCode, boolean update )		throws Exception
	{
		boolean result = false;
		
		// Create Navi parameters
		Param p_eventCode = new Param( "eventCode", eventCode );
		Param p_update = new Param( "update", update );

		// Create Navi parameter array for the method and then populate it
		INaviActualParameter[] params = new INaviActualParameter[] {
				p_eventCode,
				p_update
				};

		// Call the command
		ParamArrayList outlist = new ParamArrayList();
		INaviValue tempval = _naviObject.executeMethod("IsEventInRange", params, outlist);
		if( tempval != null )
		{
			try {
				result = tempval.getAsBool();
			} catch ( Exception ex ) {
				JNfxLog.ERROR( "Exception generated in method IsEventInRange" + "obtaining return result", "IsEventInRange" );
				throw ex;
			}
		}

		return result;
	}

	/**
	 * Flag setter that pairs with the AppliedStatus reader.
	 */
	public void SetAppliedStatus( boolean flag )		throws Exception
	{
		// Create Navi parameters
		Param p_flag = new Param( "flag", flag );

		// Create Navi parameter array for the method and then populate it
		INaviActualParameter[] params = new INaviActualParameter[] {
				p_flag
				};

		// Call the command
		ParamArrayList outlist = new ParamArrayList();
		_naviObject.executeMethod("SetAppliedStatus", params, outlist);

	}

	/**
	 * Flag setter that pairs with the IsCompoundMode reader.
	 */
	public void SetCompoundMode( boolean flag )		throws Exception
	{
		// Create Navi parameters
		Param p_flag = new Param( "flag", flag );

		// Create Navi parameter array for the method and then populate it
		INaviActualParameter[] params = new INaviActualParameter[] {
				p_flag
				};

		// Call the command
		ParamArrayList outlist = new ParamArrayList();
		_naviObject.executeMethod("SetCompoundMode", params, outlist);

	}

	/**
	 * Sends the instance name of parentConfig[0] as "parentConfig". It may then replace that
	 * element from the output of the same name, following the AddResponse rules.
	 */
	public void SetParentConfiguration( JEM_Configuration[] parentConfig )		throws Exception
	{
		// Create Navi parameters
		Param p_parentConfig = new Param( "parentConfig", parentConfig[0].getNaviObject().getInstanceName() );

		// Create Navi parameter array for the method and then populate it
		INaviActualParameter[] params = new INaviActualParameter[] {
				p_parentConfig
				};

		// Call the command
		ParamArrayList outlist = new ParamArrayList();
		_naviObject.executeMethod("SetParentConfiguration", params, outlist);

		INaviActualParameter[] outparams = (INaviActualParameter[])outlist.toArray( new INaviActualParameter[ outlist.size() ] );
		INaviActualParameter outp = null;
		for( int i = 0; i < outparams.length; ++i )
		{
			outp = outparams[i];
			if( outp == null || outp.getName().compareTo("parentConfig") != 0 )
				continue;
			try{
				if( outp.getValue().getType().isArray() ) {
				INaviValue[] outarray = outp.getValue().getAsArray();
				if( outarray == null || outarray.length <= 0 )
					continue;
				parentConfig[0] = JEM_ConfigurationFactory.Create( outp.getValue().getAsArray()[0].getAsObject(), true );
				} else {
					parentConfig[0] = JEM_ConfigurationFactory.Create( outp.getValue().getAsObject(), true );
				}
			}
			catch( Exception ex )
			{
				JNfxLog.ERROR( "Exception retrieving output parameter parentConfig in method SetParentConfiguration", "SetParentConfiguration" );
				parentConfig[0] = null;
				throw ex;
			}
		}

	}

	/**
	 * Differs from SetParentConfiguration only in the remote method name. The parameter is still
	 * sent as "parentConfig", and the output scan below matches that name too.
	 */
	public void SetParentConfig( JEM_Configuration[] newParentConfig )		throws Exception
	{
		// Create Navi parameters
		Param p_parentConfig = new Param( "parentConfig", newParentConfig[0].getNaviObject().getInstanceName() );

		// Create Navi parameter array for the method and then populate it
		INaviActualParameter[] params = new INaviActualParameter[] {
				p_parentConfig
				};

		// Call the command
		ParamArrayList outlist = new ParamArrayList();
		_naviObject.executeMethod("SetParentConfig", params, outlist);

		INaviActualParameter[] outparams = (INaviActualParameter[])outlist.toArray( new INaviActualParameter[ outlist.size() ] );
		INaviActualParameter outp = null;
		for( int i = 0; i < outparams.length; ++i )
		{
			outp = outparams[i];
			if( outp == null || outp.getName().compareTo("parentConfig") != 0 )
				continue;
			try{
				if( outp.getValue().getType().isArray() ) {
				INaviValue[] outarray = outp.getValue().getAsArray();
				if( outarray == null || outarray.length <= 0 )
					continue;
				newParentConfig[0] = JEM_ConfigurationFactory.Create( outp.getValue().getAsArray()[0].getAsObject(), true );
				} else {
					newParentConfig[0] = JEM_ConfigurationFactory.Create( outp.getValue().getAsObject(), true );
				}
			}
			catch( Exception ex )
			{
				JNfxLog.ERROR( "Exception retrieving output parameter parentConfig in method SetParentConfig", "SetParentConfig" );
				newParentConfig[0] = null;
				throw ex;
			}
		}

	}

	/**
	 * Numeric setter that pairs with the Version reader.
	 */
	public void SetVersion( long version )		throws Exception
	{
		// Create Navi parameters
		Param p_version = new Param( "version", version );

		// Create Navi parameter array for the method and then populate it
		INaviActualParameter[] params = new INaviActualParameter[] {
				p_version
				};

		// Call the command
		ParamArrayList outlist = new ParamArrayList();
		_naviObject.executeMethod("SetVersion", params, outlist);

	}

	/**
	 * The Java parameter code travels under the name "eventCode", while the output scan looks for
	 * "desc". The boolean result comes from the return value, and desc[0] may be replaced by the
	 * returned description.
	 */
	public boolean GetEventDescription( long code, JEM_EventDescription[] desc )		throws Exception
	{
		boolean result = false;
		
		// Create Navi parameters
		Param p_code = new Param( "eventCode", code );
		// desc[0] is dereferenced here, so callers must pass an array whose first element already
		// holds a wrapper.
		Param p_desc = new Param( "desc", desc[0].getNaviObject().getInstanceName() );

		// Create Navi parameter array for the method and then populate it
		INaviActualParameter[] params = new INaviActualParameter[] {
				p_code,
				p_desc
				};

		// Call the command
		ParamArrayList outlist = new ParamArrayList();
		INaviValue tempval = _naviObject.executeMethod("GetEventDescription", params, outlist);
		if( tempval != null )
		{
			try {
				result = tempval.getAsBool();
			} catch ( Exception ex ) {
				JNfxLog.ERROR( "Exception generated in method GetEventDescription" + "obtaining return result", "GetEventDescription" );
				throw ex;
			}
		}

		INaviActualParameter[] outparams = (INaviActualParameter[])outlist.toArray( new INaviActualParameter[ outlist.size() ] );
		INaviActualParameter outp = null;
		for( int i = 0; i < outparams.length; ++i )
		{
			outp = outparams[i];
			if( outp == null || outp.getName().compareTo("desc") != 0 )
				continue;
			try{
				if( outp.getValue().getType().isArray() ) {
				INaviValue[] outarray = outp.getValue().getAsArray();
				if( outarray == null || outarray.length <= 0 )
					continue;
				desc[0] = JEM_EventDescriptionFactory.Create( outp.getValue().getAsArray()[0].getAsObject(), true );
				} else {
					desc[0] = JEM_EventDescriptionFactory.Create( outp.getValue().getAsObject(), true );
				}
			}
			catch( Exception ex )
			{
				JNfxLog.ERROR( "Exception retrieving output parameter desc in method GetEventDescription", "GetEventDescription" );
				desc[0] = null;
				throw ex;
			}
		}

		return result;
	}

	/**
	 * Each string becomes one Value in the same order, and the whole set is sent as a single
	 * parameter "descLst" tagged "array". An empty input sends an empty array; a null input throws
	 * before the call.
	 */
	public void AddEventDescriptionList( String[] desc_lst )		throws Exception
	{
		// Create Navi parameters
		Value[] valarr_desc_lst = new Value[desc_lst.length];
		for( int i = 0; i < desc_lst.length; ++i ) {
			valarr_desc_lst[i] = new Value(desc_lst[i]);
		}
		Param p_desc_lst = new Param( "descLst", valarr_desc_lst, "array");

		// Create Navi parameter array for the method and then populate it
		INaviActualParameter[] params = new INaviActualParameter[] {
				p_desc_lst
				};

		// Call the command
		ParamArrayList outlist = new ParamArrayList();
		_naviObject.executeMethod("AddEventDescriptionList", params, outlist);

	}

	/**
	 * Passes the text unchanged. Any EV_ERROR that comes back goes through the same copy-and-wrap
	 * step as RemoveResponse.
	 */
	public JEV_ERROR ReadFromString( String strProfile )		throws Exception
	{
		JEV_ERROR result = null;
		
		// Create Navi parameters
		Param p_strProfile = new Param( "strProfile", strProfile );

		// Create Navi parameter array for the method and then populate it
		INaviActualParameter[] params = new INaviActualParameter[] {
				p_strProfile
				};

		// Call the command
		ParamArrayList outlist = new ParamArrayList();
		INaviValue tempval = _naviObject.executeMethod("ReadFromString", params, outlist);
		if( tempval != null )
		{
			try {
				result = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( tempval, "EV_ERROR" ), true );
			} catch ( Exception ex ) {
				JNfxLog.ERROR( "Exception generated in method ReadFromString" + "obtaining return result", "ReadFromString" );
				throw ex;
			}
		}

		return result;
	}

	/**
	 * Removes a response by name instead of by position. This method returns nothing, so the
	 * outcome is only visible by reading the responses again.
	 */
	public void RemoveResponseByName( String target )		throws Exception
	{
		// Create Navi parameters
		Param p_target = new Param( "target", target );

		// Create Navi parameter array for the method and then populate it
		INaviActualParameter[] params = new INaviActualParameter[] {
				p_target
				};

		// Call the command
		ParamArrayList outlist = new ParamArrayList();
		_naviObject.executeMethod("RemoveResponseByName", params, outlist);

	}

	/**
	 * Flag setter that pairs with the UsingNiceEventText reader.
	 */
	public void SetUsingNiceEventText( boolean state )		throws Exception
	{
		// Create Navi parameters
		Param p_state = new Param( "state", state );

		// Create Navi parameter array for the method and then populate it
		INaviActualParameter[] params = new INaviActualParameter[] {
				p_state
				};

		// Call the command
		ParamArrayList outlist = new ParamArrayList();
		_naviObject.executeMethod("SetUsingNiceEventText", params, outlist);

	}


	/**
	 * Association pattern: associators is queried with the association name and the target class,
	 * and the same property list is passed to every factory call. A null or empty conversion
	 * result returns null rather than an empty array, so callers must check for null.
	 */
	public JEM_EventDescription[] EM_HasEventDescription( String[] asPropertiesToAdvise )
	{
		JEM_EventDescription[] result = null;
		INaviValue[] values = _naviObject.associators( "EM_HasEventDescription", "EM_EventDescription", asPropertiesToAdvise);
		INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(values);
		
		if( naviObjects == null || naviObjects.length == 0 )
			return null;
		
		int nLen = naviObjects.length;
		result = new JEM_EventDescription[ nLen ];
		for( int i = 0 ; i < nLen; ++i ) {
			// The wrappers keep the order of naviObjects, one for each object returned.
			result[i] = JEM_EventDescriptionFactory.Create( naviObjects[i], asPropertiesToAdvise );
		}
		return result;
	}


	/**
	 * Same association pattern, this time for the responses linked to the profile.
	 */
	public JEM_Response[] EM_HasResponse( String[] asPropertiesToAdvise )
	{
		JEM_Response[] result = null;
		INaviValue[] values = _naviObject.associators( "EM_HasResponse", "EM_Response", asPropertiesToAdvise);
		INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(values);
		
		if( naviObjects == null || naviObjects.length == 0 )
			return null;
		
		int nLen = naviObjects.length;
		result = new JEM_Response[ nLen ];
		for( int i = 0 ; i < nLen; ++i ) {
			result[i] = JEM_ResponseFactory.Create( naviObjects[i], asPropertiesToAdvise );
		}
		return result;
	}


	/**
	 * Same association pattern, with the email response class as the target.
	 */
	public JEM_ResponseEMail[] EM_HasDefaultEmailResponse( String[] asPropertiesToAdvise )
	{
		JEM_ResponseEMail[] result = null;
		INaviValue[] values = _naviObject.associators( "EM_HasDefaultEmailResponse", "EM_ResponseEMail", asPropertiesToAdvise);
		INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(values);
		
		if( naviObjects == null || naviObjects.length == 0 )
			return null;
		
		int nLen = naviObjects.length;
		result = new JEM_ResponseEMail[ nLen ];
		for( int i = 0 ; i < nLen; ++i ) {
			result[i] = JEM_ResponseEMailFactory.Create( naviObjects[i], asPropertiesToAdvise );
		}
		return result;
	}


	/**
	 * Same association pattern, with the SNMP trap response class as the target.
	 */
	public JEM_ResponseSNMPTrap[] EM_HasDefaultSNMPTrapResponse( String[] asPropertiesToAdvise )
	{
		JEM_ResponseSNMPTrap[] result = null;
		INaviValue[] values = _naviObject.associators( "EM_HasDefaultSNMPTrapResponse", "EM_ResponseSNMPTrap", asPropertiesToAdvise);
		INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(values);
		
		if( naviObjects == null || naviObjects.length == 0 )
			return null;
		
		int nLen = naviObjects.length;
		result = new JEM_ResponseSNMPTrap[ nLen ];
		for( int i = 0 ; i < nLen; ++i ) {
			result[i] = JEM_ResponseSNMPTrapFactory.Create( naviObjects[i], asPropertiesToAdvise );
		}
		return result;
	}


	/**
	 * Same association pattern, using the association and class names exactly as written in the
	 * call.
	 */
	public JEM_ResponseClariiPhone[] EM_HasDefaulClariiPhoneResponse( String[] asPropertiesToAdvise )
	{
		JEM_ResponseClariiPhone[] result = null;
		INaviValue[] values = _naviObject.associators( "EM_HasDefaulClariiPhoneResponse", "EM_ResponseClariiPhone", asPropertiesToAdvise);
		INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(values);
		
		if( naviObjects == null || naviObjects.length == 0 )
			return null;
		
		int nLen = naviObjects.length;
		result = new JEM_ResponseClariiPhone[ nLen ];
		for( int i = 0 ; i < nLen; ++i ) {
			result[i] = JEM_ResponseClariiPhoneFactory.Create( naviObjects[i], asPropertiesToAdvise );
		}
		return result;
	}

}
