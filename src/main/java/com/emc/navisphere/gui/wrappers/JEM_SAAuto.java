/*
 * Wraps one remote management object, held in the inherited _naviObject field, and exposes its
 * properties, remote methods and associations as typed Java calls. Property getters call
 * testProperty, then read a named property through getPropertyByName and convert it with
 * getAsBool, getAsUInt or getAsString. Method wrappers pack their arguments into named Param
 * objects and call executeMethod with the method name. They then convert the returned INaviValue
 * into a Java or wrapper type and copy named output parameters back into one-element caller
 * arrays. Association methods fetch related objects with associators and wrap each one through a
 * factory. Nothing is cached between calls; every call goes straight to _naviObject.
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

public class JEM_SAAuto extends JEV_ServerAttribute {


	/**
	 * All four constructors only forward their arguments to the matching JEV_ServerAttribute
	 * constructor. How the INaviObject, the isLOP flag and params are stored or used is decided
	 * there, not here.
	 */
	public  JEM_SAAuto(INaviObject NaviObject) {
		super(NaviObject);
	}

	/**
	 * The isLOP flag is handed on unchanged; nothing in this class reads it again.
	 */
	public  JEM_SAAuto(INaviObject NaviObject, boolean isLOP) {
		super(NaviObject,isLOP); 
	}

	public  JEM_SAAuto(INaviObject NaviObject, String[] params) {
		super(NaviObject, params);
	}

	public  JEM_SAAuto(INaviObject NaviObject, boolean isLOP, String[] params) {
		super(NaviObject, isLOP, params);
	}


	/**
	 * Reads the boolean property IsCentralized from the wrapped object. testProperty runs first
	 * and outside the try block, so anything it throws reaches the caller without the log line
	 * below. A failure inside the try is logged under the tag EM_SA and rethrown unchanged, so the
	 * caller gets the exception and never the false initializer in place of a failed read.
	 */
	public boolean IsCentralized() throws Exception {
		boolean _IsCentralized = false;
		testProperty("IsCentralized");
		// Three chained calls do the work: getPropertyByName finds the property, getValue takes
		// its value and getAsBool converts it. An exception from any of the three lands in the
		// same catch and produces the same log message.
		try { _IsCentralized = _naviObject.getPropertyByName("IsCentralized").getValue().getAsBool(); } catch(Exception e) { JNfxLog.ERROR("Exception detected obtaining property IsCentralized in class EM_SA","EM_SA"); throw e; }
		return _IsCentralized;
	}


	/**
	 * Same pattern as IsCentralized for its own property name: testProperty first, then a boolean
	 * read whose failure is logged under EM_SA and rethrown.
	 */
	public boolean IsK10Host() throws Exception {
		boolean _IsK10Host = false;
		testProperty("IsK10Host");
		try { _IsK10Host = _naviObject.getPropertyByName("IsK10Host").getValue().getAsBool(); } catch(Exception e) { JNfxLog.ERROR("Exception detected obtaining property IsK10Host in class EM_SA","EM_SA"); throw e; }
		return _IsK10Host;
	}


	/**
	 * Reads its property as a boolean with the IsCentralized pattern. The answer comes from the
	 * remote object; no version check is done in Java.
	 */
	public boolean IsVersion_5_2() throws Exception {
		boolean _IsVersion_5_2 = false;
		testProperty("IsVersion_5_2");
		try { _IsVersion_5_2 = _naviObject.getPropertyByName("IsVersion_5_2").getValue().getAsBool(); } catch(Exception e) { JNfxLog.ERROR("Exception detected obtaining property IsVersion_5_2 in class EM_SA","EM_SA"); throw e; }
		return _IsVersion_5_2;
	}


	/**
	 * Reads NetworkTimeout with getAsUInt into a long. A value set through SetNetworkTimeout is
	 * not cached here, so this getter asks _naviObject again on every call.
	 */
	public long NetworkTimeout() throws Exception {
		long _NetworkTimeout = 0;
		testProperty("NetworkTimeout");
		try { _NetworkTimeout = _naviObject.getPropertyByName("NetworkTimeout").getValue().getAsUInt(); } catch(Exception e) { JNfxLog.ERROR("Exception detected obtaining property NetworkTimeout in class EM_SA","EM_SA"); throw e; }
		return _NetworkTimeout;
	}


	/**
	 * Reads HostName as a string. The "unavailable" initializer is replaced on success, and on
	 * failure the exception propagates, so callers do not receive that text from this method.
	 */
	public String HostName() throws Exception {
		String _HostName = "unavailable";
		testProperty("HostName");
		try { _HostName = _naviObject.getPropertyByName("HostName").getValue().getAsString(); } catch(Exception e) { JNfxLog.ERROR("Exception detected obtaining property HostName in class EM_SA","EM_SA"); throw e; }
		return _HostName;
	}


	/**
	 * Same string-read pattern as HostName for the HostId property, including the log-and-rethrow
	 * on failure.
	 */
	public String HostId() throws Exception {
		String _HostId = "unavailable";
		testProperty("HostId");
		try { _HostId = _naviObject.getPropertyByName("HostId").getValue().getAsString(); } catch(Exception e) { JNfxLog.ERROR("Exception detected obtaining property HostId in class EM_SA","EM_SA"); throw e; }
		return _HostId;
	}


	/**
	 * Reads UpdateCount as an unsigned integer into a long. Nothing is remembered between calls,
	 * so each call returns whatever the remote object reports at that moment.
	 */
	public long UpdateCount() throws Exception {
		long _UpdateCount = 0;
		testProperty("UpdateCount");
		try { _UpdateCount = _naviObject.getPropertyByName("UpdateCount").getValue().getAsUInt(); } catch(Exception e) { JNfxLog.ERROR("Exception detected obtaining property UpdateCount in class EM_SA","EM_SA"); throw e; }
		return _UpdateCount;
	}


	/**
	 * Boolean property read with the IsCentralized pattern; testProperty runs before the read and
	 * outside the try.
	 */
	public boolean IsPSMAccessible() throws Exception {
		boolean _IsPSMAccessible = false;
		testProperty("IsPSMAccessible");
		try { _IsPSMAccessible = _naviObject.getPropertyByName("IsPSMAccessible").getValue().getAsBool(); } catch(Exception e) { JNfxLog.ERROR("Exception detected obtaining property IsPSMAccessible in class EM_SA","EM_SA"); throw e; }
		return _IsPSMAccessible;
	}


	/**
	 * Boolean property read with the IsCentralized pattern. The error tag and message name EM_SA,
	 * as in every getter here.
	 */
	public boolean IsDMFArrayInitiatorRecord() throws Exception {
		boolean _IsDMFArrayInitiatorRecord = false;
		testProperty("IsDMFArrayInitiatorRecord");
		try { _IsDMFArrayInitiatorRecord = _naviObject.getPropertyByName("IsDMFArrayInitiatorRecord").getValue().getAsBool(); } catch(Exception e) { JNfxLog.ERROR("Exception detected obtaining property IsDMFArrayInitiatorRecord in class EM_SA","EM_SA"); throw e; }
		return _IsDMFArrayInitiatorRecord;
	}


	/**
	 * Calls the remote GetStatus with no inputs and turns an array result into a String array of
	 * the same length, converting element by element with getAsString. For example, a result
	 * holding three values yields a String[3] in the same order. When executeMethod returns null,
	 * this method returns null rather than an empty array. If any element fails to convert, the
	 * exception is logged and rethrown and the partly filled array is dropped.
	 */
	@Override
	public String[] GetStatus()  throws Exception {
		String[] _rTypeObj = null;
		// A zero-length array is passed rather than null when the remote method takes no inputs;
		// every no-argument wrapper below does the same.
		INaviActualParameter[] _inParams = new INaviActualParameter[0];
		// A fresh output list is built for each call. GetStatus never reads it back, but
		// executeMethod still receives one.
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("GetStatus",_inParams,_outParams);
		// getAsArray is called on the result itself, so a non-array result fails inside the try
		// and is logged before being rethrown.
		if (_result != null) { try { INaviValue[] _alist = _result.getAsArray(); int _i, _size = _alist.length; _rTypeObj = new String[_size]; for (_i=0;_i<_size;_i++) { _rTypeObj[_i]=_alist[_i].getAsString(); } } catch(Exception e) { JNfxLog.ERROR("Exception generated in method GetStatus"+"obtaining return result","GetStatus"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * remainingQuiet is a one-element holder, since Java has no by-reference arguments. Its
	 * element 0 is sent as the input value and is overwritten if a parameter named remainingQuiet
	 * comes back. An empty array throws ArrayIndexOutOfBoundsException on the first line, before
	 * any remote call.
	 */
	public JEV_ERROR GetRemainingQuiet(long[]  remainingQuiet) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("remainingQuiet", remainingQuiet[0]);
		INaviActualParameter[] _inParams = {_p0};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("GetRemainingQuiet",_inParams,_outParams);
		// Error-style results are first copied through WrapperUtility.CopyObjectFromValue with the
		// type name EV_ERROR and then wrapped by JEV_ERRORFactory. A null result leaves the return
		// value null, so callers of every JEV_ERROR method must allow for null.
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method GetRemainingQuiet"+"obtaining return result","GetRemainingQuiet"); throw e; } }
		// The output list is read only after the return value has been converted. If that
		// conversion throws, no output parameter is read and the holder keeps the caller's input
		// value.
		INaviActualParameter[] _outparams = (INaviActualParameter[])_outParams.toArray(new INaviActualParameter[_outParams.size()]);
		for (int _i = 0; _i < _outparams.length; _i++) {
			// Null entries are skipped, and names are matched with compareTo, which is an exact,
			// case-sensitive comparison; entries with any other name are ignored. If two entries
			// share the name, each is applied in turn and the later one wins.
			if (_outparams[_i] != null) {
				// A value typed as an array supplies its first element; otherwise the scalar
				// itself is used. If reading fails, including an empty array with no index 0, the
				// holder is reset to 0, the error logged and the exception rethrown. The caller
				// then sees 0 rather than its stale input, and any later entries in the list are
				// left unread.
				if (_outparams[_i].getName().compareTo("remainingQuiet") == 0) {try { if (_outparams[_i].getValue().getType().isArray()) remainingQuiet[0] = _outparams[_i].getValue().getAsArray()[0].getAsUInt(); else remainingQuiet[0] = _outparams[_i].getValue().getAsUInt(); } catch(Exception e) { JNfxLog.ERROR("Exception retrieving output parameter remainingQuiet in method GetRemainingQuiet","GetRemainingQuiet"); remainingQuiet[0] = 0;throw e; } }
			}
		}
		return _rTypeObj;
	}


	/**
	 * configLock[0] is sent as input and overwritten by a returned configLock parameter; on a read
	 * failure it is set to false before the exception is rethrown.
	 */
	public JEM_Configuration GetConfigurationCopy(boolean[]  configLock) throws Exception {
		JEM_Configuration _rTypeObj = null;
		INaviActualParameter _p0 = new Param("configLock", configLock[0]);
		INaviActualParameter[] _inParams = {_p0};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("GetConfigurationCopy",_inParams,_outParams);
		// The return value is built differently from the JEV_ERROR methods: getAsObject goes
		// straight to JEM_ConfigurationFactory.Create with no WrapperUtility copy.
		if (_result != null) { try { _rTypeObj = JEM_ConfigurationFactory.Create(_result.getAsObject(),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method GetConfigurationCopy"+"obtaining return result","GetConfigurationCopy"); throw e; } }
		INaviActualParameter[] _outparams = (INaviActualParameter[])_outParams.toArray(new INaviActualParameter[_outParams.size()]);
		for (int _i = 0; _i < _outparams.length; _i++) {
			if (_outparams[_i] != null) {
				if (_outparams[_i].getName().compareTo("configLock") == 0) {try { if (_outparams[_i].getValue().getType().isArray()) configLock[0] = _outparams[_i].getValue().getAsArray()[0].getAsBool(); else configLock[0] = _outparams[_i].getValue().getAsBool(); } catch(Exception e) { JNfxLog.ERROR("Exception retrieving output parameter configLock in method GetConfigurationCopy","GetConfigurationCopy"); configLock[0] = false;throw e; } }
			}
		}
		return _rTypeObj;
	}


	/**
	 * The configuration is sent by reference: only the instance name from
	 * config[0].getNaviObject() travels as the parameter. config[0] must therefore be non-null and
	 * hold a wrapped object, or a NullPointerException is thrown before the remote call.
	 */
	public JEV_ERROR ApplyConfiguration(JEM_Configuration[]  config) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("config", config[0].getNaviObject().getInstanceName());
		INaviActualParameter[] _inParams = {_p0};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("ApplyConfiguration",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method ApplyConfiguration"+"obtaining return result","ApplyConfiguration"); throw e; } }
		INaviActualParameter[] _outparams = (INaviActualParameter[])_outParams.toArray(new INaviActualParameter[_outParams.size()]);
		for (int _i = 0; _i < _outparams.length; _i++) {
			if (_outparams[_i] != null) {
				// For object outputs, an array value is checked for null and length before use. An
				// empty or null array leaves config[0] as it was, while a scalar value is wrapped
				// directly. On failure config[0] becomes null, so after a caught exception the
				// holder no longer has the configuration the caller passed in.
				if (_outparams[_i].getName().compareTo("config") == 0) {try { if (_outparams[_i].getValue().getType().isArray()) { INaviValue[] _valarray = _outparams[_i].getValue().getAsArray();if (_valarray !=null && _valarray.length > 0) config[0] = JEM_ConfigurationFactory.Create(_outparams[_i].getValue().getAsArray()[0].getAsObject(),true); }else config[0] = JEM_ConfigurationFactory.Create(_outparams[_i].getValue().getAsObject(),true); } catch(Exception e) { JNfxLog.ERROR("Exception retrieving output parameter config in method ApplyConfiguration","ApplyConfiguration"); config[0] = null;throw e; } }
			}
		}
		return _rTypeObj;
	}


	/**
	 * Takes no inputs and reads no outputs; the only result is the JEV_ERROR built from the return
	 * value, or null. This class enforces no order between this call and ApplyConfiguration or
	 * GetConfigurationCopy.
	 */
	public JEV_ERROR SaveConfiguration() throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter[] _inParams = new INaviActualParameter[0];
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("SaveConfiguration",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method SaveConfiguration"+"obtaining return result","SaveConfiguration"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * Sends both arguments by value and returns the remote boolean directly. A null from
	 * executeMethod yields false, so false can mean either a false answer or no answer.
	 * whichAttribute is not range-checked here.
	 */
	@Override
	public boolean AlwaysPoll(boolean  forceHardwarePoll, long  whichAttribute) throws Exception {
		boolean _rTypeObj = false;
		INaviActualParameter _p0 = new Param("forceHardwarePoll", forceHardwarePoll);
		INaviActualParameter _p1 = new Param("whichAttribute", whichAttribute);
		INaviActualParameter[] _inParams = {_p0,_p1};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("AlwaysPoll",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = _result.getAsBool(); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method AlwaysPoll"+"obtaining return result","AlwaysPoll"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * Like ApplyConfiguration, sends responseTestPtr[0] by instance name. A returned
	 * responseTestPtr parameter replaces the holder with a new JEM_Response wrapper, and a failed
	 * read sets the holder to null before rethrowing.
	 */
	public JEV_ERROR PerformResponseTest(JEM_Response[]  responseTestPtr) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("responseTestPtr", responseTestPtr[0].getNaviObject().getInstanceName());
		INaviActualParameter[] _inParams = {_p0};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("PerformResponseTest",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method PerformResponseTest"+"obtaining return result","PerformResponseTest"); throw e; } }
		INaviActualParameter[] _outparams = (INaviActualParameter[])_outParams.toArray(new INaviActualParameter[_outParams.size()]);
		for (int _i = 0; _i < _outparams.length; _i++) {
			if (_outparams[_i] != null) {
				// getAsArray is called twice on the same value, once for the length check and once
				// for the element; the wrapper is built from element 0 only.
				if (_outparams[_i].getName().compareTo("responseTestPtr") == 0) {try { if (_outparams[_i].getValue().getType().isArray()) { INaviValue[] _valarray = _outparams[_i].getValue().getAsArray();if (_valarray !=null && _valarray.length > 0) responseTestPtr[0] = JEM_ResponseFactory.Create(_outparams[_i].getValue().getAsArray()[0].getAsObject(),true); }else responseTestPtr[0] = JEM_ResponseFactory.Create(_outparams[_i].getValue().getAsObject(),true); } catch(Exception e) { JNfxLog.ERROR("Exception retrieving output parameter responseTestPtr in method PerformResponseTest","PerformResponseTest"); responseTestPtr[0] = null;throw e; } }
			}
		}
		return _rTypeObj;
	}


	/**
	 * No inputs and no outputs; the remote outcome arrives only as the JEV_ERROR, or null.
	 */
	public JEV_ERROR InsertTestEvent() throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter[] _inParams = new INaviActualParameter[0];
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("InsertTestEvent",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method InsertTestEvent"+"obtaining return result","InsertTestEvent"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * msgStr is passed as given; this wrapper does not check it for null or emptiness.
	 */
	public JEV_ERROR InsertMessageEvent(String  msgStr) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("msgStr", msgStr);
		INaviActualParameter[] _inParams = {_p0};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("InsertMessageEvent",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method InsertMessageEvent"+"obtaining return result","InsertMessageEvent"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * Unlike PerformResponseTest, it sends the response settings as plain values rather than an
	 * object reference, and it reads nothing back.
	 */
	public JEV_ERROR PerformResponseTestByValue(String  responseName, boolean  commandLine, String  commandPath, String[]  messageList) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("responseName", responseName);
		INaviActualParameter _p1 = new Param("commandLine", commandLine);
		INaviActualParameter _p2 = new Param("commandPath", commandPath);
		// Each string in messageList becomes one Value, and the whole set is sent as a single
		// parameter tagged array; a list {"a","b"} becomes a two-element Value[]. A null
		// messageList throws NullPointerException at .length before the call, while an empty list
		// sends a zero-length array.
		Value[] _parray = new Value[messageList.length]; for (int _i=0; _i<messageList.length; _i++) _parray[_i] = new Value(messageList[_i]); INaviActualParameter _p3 = new Param("messageList",_parray,"array");
		INaviActualParameter[] _inParams = {_p0,_p1,_p2,_p3};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("PerformResponseTestByValue",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method PerformResponseTestByValue"+"obtaining return result","PerformResponseTestByValue"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * Builds ten parameters in the fixed order p0 to p9, starting with the same four as
	 * PerformResponseTestByValue. Each Param carries a literal name string, so renaming a Java
	 * argument changes nothing that is sent, but editing a name string does.
	 */
	public JEV_ERROR PerformResponseEMailTest(String  responseName, boolean  commandLine, String  commandPath, String[]  messageList, String  receiverAddress, String  CCReceivers, boolean  useFile, String  subject, String  mailServer, String  sender) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("responseName", responseName);
		INaviActualParameter _p1 = new Param("commandLine", commandLine);
		INaviActualParameter _p2 = new Param("commandPath", commandPath);
		Value[] _parray = new Value[messageList.length]; for (int _i=0; _i<messageList.length; _i++) _parray[_i] = new Value(messageList[_i]); INaviActualParameter _p3 = new Param("messageList",_parray,"array");
		INaviActualParameter _p4 = new Param("receiverAddress", receiverAddress);
		INaviActualParameter _p5 = new Param("CCReceivers", CCReceivers);
		INaviActualParameter _p6 = new Param("useFile", useFile);
		INaviActualParameter _p7 = new Param("subject", subject);
		INaviActualParameter _p8 = new Param("mailServer", mailServer);
		INaviActualParameter _p9 = new Param("sender", sender);
		INaviActualParameter[] _inParams = {_p0,_p1,_p2,_p3,_p4,_p5,_p6,_p7,_p8,_p9};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("PerformResponseEMailTest",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method PerformResponseEMailTest"+"obtaining return result","PerformResponseEMailTest"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * Sends seventeen parameters, p0 to p16, and reads nothing back. messageDelay travels as a
	 * String, not a number, and each boolean goes through the boolean Param form.
	 */
	public JEV_ERROR PerformResponsePageTest(String  responseName, boolean  commandLine, String  commandPath, String[]  messageList, boolean  useModem, String  phoneNumber, String  callbackNumber, String  COMPort, String  dialCommand, String  initCommand, String  messageDelay, String  receiverAddress, String  CCReceivers, boolean  useFile, String  subject, String  mailServer, String  from) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("responseName", responseName);
		INaviActualParameter _p1 = new Param("commandLine", commandLine);
		INaviActualParameter _p2 = new Param("commandPath", commandPath);
		Value[] _parray = new Value[messageList.length]; for (int _i=0; _i<messageList.length; _i++) _parray[_i] = new Value(messageList[_i]); INaviActualParameter _p3 = new Param("messageList",_parray,"array");
		INaviActualParameter _p4 = new Param("useModem", useModem);
		INaviActualParameter _p5 = new Param("phoneNumber", phoneNumber);
		INaviActualParameter _p6 = new Param("callbackNumber", callbackNumber);
		INaviActualParameter _p7 = new Param("COMPort", COMPort);
		INaviActualParameter _p8 = new Param("dialCommand", dialCommand);
		INaviActualParameter _p9 = new Param("initCommand", initCommand);
		INaviActualParameter _p10 = new Param("messageDelay", messageDelay);
		INaviActualParameter _p11 = new Param("receiverAddress", receiverAddress);
		INaviActualParameter _p12 = new Param("CCReceivers", CCReceivers);
		INaviActualParameter _p13 = new Param("useFile", useFile);
		INaviActualParameter _p14 = new Param("subject", subject);
		INaviActualParameter _p15 = new Param("mailServer", mailServer);
		INaviActualParameter _p16 = new Param("from", from);
		INaviActualParameter[] _inParams = {_p0,_p1,_p2,_p3,_p4,_p5,_p6,_p7,_p8,_p9,_p10,_p11,_p12,_p13,_p14,_p15,_p16};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("PerformResponsePageTest",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method PerformResponsePageTest"+"obtaining return result","PerformResponsePageTest"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * Sends fourteen parameters, p0 to p13, with the same leading four. The sender goes under the
	 * name from, as in the paging variant above.
	 */
	public JEV_ERROR PerformResponseClariiPhoneTest(String  responseName, boolean  commandLine, String  commandPath, String[]  messageList, boolean  connectionDisabled, boolean  useModem, String  siteID, String  to, String  cc, String  smtpMailServer, String  firstName, String  lastName, String  phoneNumber, String  from) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("responseName", responseName);
		INaviActualParameter _p1 = new Param("commandLine", commandLine);
		INaviActualParameter _p2 = new Param("commandPath", commandPath);
		Value[] _parray = new Value[messageList.length]; for (int _i=0; _i<messageList.length; _i++) _parray[_i] = new Value(messageList[_i]); INaviActualParameter _p3 = new Param("messageList",_parray,"array");
		INaviActualParameter _p4 = new Param("connectionDisabled", connectionDisabled);
		INaviActualParameter _p5 = new Param("useModem", useModem);
		INaviActualParameter _p6 = new Param("siteID", siteID);
		INaviActualParameter _p7 = new Param("to", to);
		INaviActualParameter _p8 = new Param("cc", cc);
		INaviActualParameter _p9 = new Param("smtpMailServer", smtpMailServer);
		INaviActualParameter _p10 = new Param("firstName", firstName);
		INaviActualParameter _p11 = new Param("lastName", lastName);
		INaviActualParameter _p12 = new Param("phoneNumber", phoneNumber);
		INaviActualParameter _p13 = new Param("from", from);
		INaviActualParameter[] _inParams = {_p0,_p1,_p2,_p3,_p4,_p5,_p6,_p7,_p8,_p9,_p10,_p11,_p12,_p13};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("PerformResponseClariiPhoneTest",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method PerformResponseClariiPhoneTest"+"obtaining return result","PerformResponseClariiPhoneTest"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * Sends twelve parameters, p0 to p11, including two string arrays. The modemType argument is
	 * sent under the name ModemType with a capital M, and _destMethList keeps its leading
	 * underscore. The names are literal strings, so this spelling is exactly what the remote side
	 * receives.
	 */
	public JEV_ERROR PerformResponseClariiPhoneCoHoTest(String  responseName, boolean  commandLine, String  commandPath, String[]  messageList, String  modemNumber, String  comPort, boolean  isShared, String  modemType, String  resetString, String  connBackIP, String[]  _destMethList, String  serialNum) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("responseName", responseName);
		INaviActualParameter _p1 = new Param("commandLine", commandLine);
		INaviActualParameter _p2 = new Param("commandPath", commandPath);
		Value[] _parray = new Value[messageList.length]; for (int _i=0; _i<messageList.length; _i++) _parray[_i] = new Value(messageList[_i]); INaviActualParameter _p3 = new Param("messageList",_parray,"array");
		INaviActualParameter _p4 = new Param("modemNumber", modemNumber);
		INaviActualParameter _p5 = new Param("comPort", comPort);
		INaviActualParameter _p6 = new Param("isShared", isShared);
		INaviActualParameter _p7 = new Param("ModemType", modemType);
		INaviActualParameter _p8 = new Param("resetString", resetString);
		INaviActualParameter _p9 = new Param("connBackIP", connBackIP);
		// A second buffer, _parray1, is used so the messageList buffer built above is not
		// overwritten; both arrays stay referenced by their Params until the call.
		Value[] _parray1 = new Value[_destMethList.length]; for (int _i=0; _i<_destMethList.length; _i++) _parray1[_i] = new Value(_destMethList[_i]); INaviActualParameter _p10 = new Param("_destMethList",_parray1,"array");
		INaviActualParameter _p11 = new Param("serialNum", serialNum);
		INaviActualParameter[] _inParams = {_p0,_p1,_p2,_p3,_p4,_p5,_p6,_p7,_p8,_p9,_p10,_p11};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("PerformResponseClariiPhoneCoHoTest",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method PerformResponseClariiPhoneCoHoTest"+"obtaining return result","PerformResponseClariiPhoneCoHoTest"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * Sends seventeen parameters, six of them string arrays named notification1 to notification6,
	 * each built in its own Value buffer. If any of those arrays is null, the call throws before
	 * the remote call, while an empty array is accepted. Here modemType keeps its lower-case name,
	 * unlike the twelve-parameter variant above.
	 */
	public JEV_ERROR PerformConnectEMCTest(String  responseName, boolean  commandLine, String  commandPath, String[]  messageList, String  modemNumber, String  comPort, boolean  isShared, String  modemType, String  resetString, String  connBackIP, String[]  notification1, String[]  notification2, String[]  notification3, String[]  notification4, String[]  notification5, String[]  notification6, String  serialNum) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("responseName", responseName);
		INaviActualParameter _p1 = new Param("commandLine", commandLine);
		INaviActualParameter _p2 = new Param("commandPath", commandPath);
		Value[] _parray = new Value[messageList.length]; for (int _i=0; _i<messageList.length; _i++) _parray[_i] = new Value(messageList[_i]); INaviActualParameter _p3 = new Param("messageList",_parray,"array");
		INaviActualParameter _p4 = new Param("modemNumber", modemNumber);
		INaviActualParameter _p5 = new Param("comPort", comPort);
		INaviActualParameter _p6 = new Param("isShared", isShared);
		INaviActualParameter _p7 = new Param("modemType", modemType);
		INaviActualParameter _p8 = new Param("resetString", resetString);
		INaviActualParameter _p9 = new Param("connBackIP", connBackIP);
		Value[] _parray1 = new Value[notification1.length]; for (int _i=0; _i<notification1.length; _i++) _parray1[_i] = new Value(notification1[_i]); INaviActualParameter _p10 = new Param("notification1",_parray1,"array");
		Value[] _parray2 = new Value[notification2.length]; for (int _i=0; _i<notification2.length; _i++) _parray2[_i] = new Value(notification2[_i]); INaviActualParameter _p11 = new Param("notification2",_parray2,"array");
		Value[] _parray3 = new Value[notification3.length]; for (int _i=0; _i<notification3.length; _i++) _parray3[_i] = new Value(notification3[_i]); INaviActualParameter _p12 = new Param("notification3",_parray3,"array");
		Value[] _parray4 = new Value[notification4.length]; for (int _i=0; _i<notification4.length; _i++) _parray4[_i] = new Value(notification4[_i]); INaviActualParameter _p13 = new Param("notification4",_parray4,"array");
		Value[] _parray5 = new Value[notification5.length]; for (int _i=0; _i<notification5.length; _i++) _parray5[_i] = new Value(notification5[_i]); INaviActualParameter _p14 = new Param("notification5",_parray5,"array");
		Value[] _parray6 = new Value[notification6.length]; for (int _i=0; _i<notification6.length; _i++) _parray6[_i] = new Value(notification6[_i]); INaviActualParameter _p15 = new Param("notification6",_parray6,"array");
		INaviActualParameter _p16 = new Param("serialNum", serialNum);
		INaviActualParameter[] _inParams = {_p0,_p1,_p2,_p3,_p4,_p5,_p6,_p7,_p8,_p9,_p10,_p11,_p12,_p13,_p14,_p15,_p16};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("PerformConnectEMCTest",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method PerformConnectEMCTest"+"obtaining return result","PerformConnectEMCTest"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * Adds three string settings after the shared four; all seven parameters go by value, and
	 * nothing is read back.
	 */
	public JEV_ERROR PerformResponseSNMPTrapTest(String  responseName, boolean  commandLine, String  commandPath, String[]  messageList, String  openviewHost, String  testDevice, String  community) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("responseName", responseName);
		INaviActualParameter _p1 = new Param("commandLine", commandLine);
		INaviActualParameter _p2 = new Param("commandPath", commandPath);
		Value[] _parray = new Value[messageList.length]; for (int _i=0; _i<messageList.length; _i++) _parray[_i] = new Value(messageList[_i]); INaviActualParameter _p3 = new Param("messageList",_parray,"array");
		INaviActualParameter _p4 = new Param("openviewHost", openviewHost);
		INaviActualParameter _p5 = new Param("testDevice", testDevice);
		INaviActualParameter _p6 = new Param("community", community);
		INaviActualParameter[] _inParams = {_p0,_p1,_p2,_p3,_p4,_p5,_p6};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("PerformResponseSNMPTrapTest",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method PerformResponseSNMPTrapTest"+"obtaining return result","PerformResponseSNMPTrapTest"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * No inputs or outputs; the clear happens on the remote object, and this class keeps no copy
	 * of the log to reset.
	 */
	public JEV_ERROR EventLogClear() throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter[] _inParams = new INaviActualParameter[0];
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("EventLogClear",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method EventLogClear"+"obtaining return result","EventLogClear"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * Same no-argument shape as EventLogClear: the outcome is only the JEV_ERROR, or null.
	 */
	public JEV_ERROR ZipBackupLogFiles() throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter[] _inParams = new INaviActualParameter[0];
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("ZipBackupLogFiles",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method ZipBackupLogFiles"+"obtaining return result","ZipBackupLogFiles"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * Sends eleven filter and paging values by value, then valueList as an array of longs,
	 * lastIndex[0] as an in/out value, and eventlist as an array of instance names. Only two
	 * outputs are read back, lastIndex[0] and eventlist[0]. Even when the returned eventlist value
	 * is an array, only its first element is wrapped and stored, at index 0 of the caller's array.
	 */
	public JEV_ERROR GetEventList(long  startIndex, long  numEvents, long  filterModes, long  rangeFilterType, long  startValue, long  endValue, long  stringFilterType, String  valueString, long  startTime, long  endTime, long  intDiscreteFilterType, long[]  valueList, long[]  lastIndex, JEM_Event[]  eventlist) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("startIndex", startIndex);
		INaviActualParameter _p1 = new Param("numEvents", numEvents);
		INaviActualParameter _p2 = new Param("filterModes", filterModes);
		INaviActualParameter _p3 = new Param("rangeFilterType", rangeFilterType);
		INaviActualParameter _p4 = new Param("startValue", startValue);
		INaviActualParameter _p5 = new Param("endValue", endValue);
		INaviActualParameter _p6 = new Param("stringFilterType", stringFilterType);
		INaviActualParameter _p7 = new Param("valueString", valueString);
		INaviActualParameter _p8 = new Param("startTime", startTime);
		INaviActualParameter _p9 = new Param("endTime", endTime);
		INaviActualParameter _p10 = new Param("intDiscreteFilterType", intDiscreteFilterType);
		// Each long in valueList becomes one Value; for example, {5, 7} sends a two-element array.
		// An empty valueList sends a zero-length array, and a null one throws before the call.
		Value[] _parray = new Value[valueList.length]; for (int _i=0; _i<valueList.length; _i++) _parray[_i] = new Value(valueList[_i]); INaviActualParameter _p11 = new Param("valueList",_parray,"array");
		INaviActualParameter _p12 = new Param("lastIndex", lastIndex[0]);
		// Every element of eventlist must be non-null and hold a wrapped object, because its
		// instance name is read here; one null element throws NullPointerException before the
		// remote call.
		Value[] _parray1 = new Value[eventlist.length]; for (int _i=0; _i<eventlist.length; _i++) _parray1[_i] = new Value(eventlist[_i].getNaviObject().getInstanceName()); INaviActualParameter _p13 = new Param("eventlist",_parray1,"array");
		INaviActualParameter[] _inParams = {_p0,_p1,_p2,_p3,_p4,_p5,_p6,_p7,_p8,_p9,_p10,_p11,_p12,_p13};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("GetEventList",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method GetEventList"+"obtaining return result","GetEventList"); throw e; } }
		INaviActualParameter[] _outparams = (INaviActualParameter[])_outParams.toArray(new INaviActualParameter[_outParams.size()]);
		for (int _i = 0; _i < _outparams.length; _i++) {
			if (_outparams[_i] != null) {
				// The two checks are separate ifs, not else-if, so each returned entry is tested
				// against both names. Because the names differ, an entry matches at most one.
				if (_outparams[_i].getName().compareTo("lastIndex") == 0) {try { if (_outparams[_i].getValue().getType().isArray()) lastIndex[0] = _outparams[_i].getValue().getAsArray()[0].getAsUInt(); else lastIndex[0] = _outparams[_i].getValue().getAsUInt(); } catch(Exception e) { JNfxLog.ERROR("Exception retrieving output parameter lastIndex in method GetEventList","GetEventList"); lastIndex[0] = 0;throw e; } }
				if (_outparams[_i].getName().compareTo("eventlist") == 0) {try { if (_outparams[_i].getValue().getType().isArray()) { INaviValue[] _valarray = _outparams[_i].getValue().getAsArray();if (_valarray !=null && _valarray.length > 0) eventlist[0] = JEM_EventFactory.Create(_outparams[_i].getValue().getAsArray()[0].getAsObject(),true); }else eventlist[0] = JEM_EventFactory.Create(_outparams[_i].getValue().getAsObject(),true); } catch(Exception e) { JNfxLog.ERROR("Exception retrieving output parameter eventlist in method GetEventList","GetEventList"); eventlist[0] = null;throw e; } }
			}
		}
		return _rTypeObj;
	}


	/**
	 * numberOfEvents[0] is sent and then replaced by the returned count; forcePoll is input only.
	 * On a failed read the holder becomes 0, which looks like a real count of zero unless the
	 * caller handles the rethrown exception.
	 */
	public JEV_ERROR GetNumberOfEvents(long[]  numberOfEvents, boolean  forcePoll) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("numberOfEvents", numberOfEvents[0]);
		INaviActualParameter _p1 = new Param("forcePoll", forcePoll);
		INaviActualParameter[] _inParams = {_p0,_p1};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("GetNumberOfEvents",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method GetNumberOfEvents"+"obtaining return result","GetNumberOfEvents"); throw e; } }
		INaviActualParameter[] _outparams = (INaviActualParameter[])_outParams.toArray(new INaviActualParameter[_outParams.size()]);
		for (int _i = 0; _i < _outparams.length; _i++) {
			if (_outparams[_i] != null) {
				if (_outparams[_i].getName().compareTo("numberOfEvents") == 0) {try { if (_outparams[_i].getValue().getType().isArray()) numberOfEvents[0] = _outparams[_i].getValue().getAsArray()[0].getAsUInt(); else numberOfEvents[0] = _outparams[_i].getValue().getAsUInt(); } catch(Exception e) { JNfxLog.ERROR("Exception retrieving output parameter numberOfEvents in method GetNumberOfEvents","GetNumberOfEvents"); numberOfEvents[0] = 0;throw e; } }
			}
		}
		return _rTypeObj;
	}


	/**
	 * atStartup is sent by value as the only input; nothing is read back beyond the JEV_ERROR.
	 */
	public JEV_ERROR ProcessEvents(boolean  atStartup) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("atStartup", atStartup);
		INaviActualParameter[] _inParams = {_p0};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("ProcessEvents",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method ProcessEvents"+"obtaining return result","ProcessEvents"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * destFile is passed as given, with no path checks in Java; the remote object does the
	 * writing.
	 */
	public JEV_ERROR SaveLogAsNativeFormat(String  destFile) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("destFile", destFile);
		INaviActualParameter[] _inParams = {_p0};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("SaveLogAsNativeFormat",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method SaveLogAsNativeFormat"+"obtaining return result","SaveLogAsNativeFormat"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * Same shape as SaveLogAsNativeFormat, calling the remote method for the text format instead.
	 */
	public JEV_ERROR SaveLogAsTextFormat(String  destFile) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("destFile", destFile);
		INaviActualParameter[] _inParams = {_p0};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("SaveLogAsTextFormat",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method SaveLogAsTextFormat"+"obtaining return result","SaveLogAsTextFormat"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * No inputs or outputs; whatever is re-read stays on the remote object, since nothing here is
	 * refreshed.
	 */
	public JEV_ERROR RereadConfiguration() throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter[] _inParams = new INaviActualParameter[0];
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("RereadConfiguration",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method RereadConfiguration"+"obtaining return result","RereadConfiguration"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * quietModeTime is sent as a long with no range check. This class keeps no record of it;
	 * GetRemainingQuiet asks the remote object each time.
	 */
	public JEV_ERROR DisableResponse(long  quietModeTime) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("quietModeTime", quietModeTime);
		INaviActualParameter[] _inParams = {_p0};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("DisableResponse",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method DisableResponse"+"obtaining return result","DisableResponse"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * No inputs; the outcome is only the JEV_ERROR, or null.
	 */
	public JEV_ERROR EnableResponse() throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter[] _inParams = new INaviActualParameter[0];
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("EnableResponse",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method EnableResponse"+"obtaining return result","EnableResponse"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * Returns nothing: the value from executeMethod is not read and _outParams is never examined.
	 * The only sign of failure is an exception thrown by executeMethod itself.
	 */
	public void SetEventBatchSize(long  size) throws Exception {
		INaviActualParameter _p0 = new Param("size", size);
		INaviActualParameter[] _inParams = {_p0};
		ParamArrayList _outParams = new ParamArrayList();
		_naviObject.executeMethod("SetEventBatchSize",_inParams,_outParams);
	}


	/**
	 * Sends only destFile. This class stores nothing for the later SaveBinaryFileNext calls to
	 * use.
	 */
	public JEV_ERROR SaveBinaryFileFirst(String  destFile) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("destFile", destFile);
		INaviActualParameter[] _inParams = {_p0};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("SaveBinaryFileFirst",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method SaveBinaryFileFirst"+"obtaining return result","SaveBinaryFileFirst"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * status[0] is sent and then replaced by a returned status value, or by 0 if reading it fails.
	 * This call depends on nothing stored here from SaveBinaryFileFirst.
	 */
	public JEV_ERROR SaveBinaryFileNext(long[]  status) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("status", status[0]);
		INaviActualParameter[] _inParams = {_p0};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("SaveBinaryFileNext",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method SaveBinaryFileNext"+"obtaining return result","SaveBinaryFileNext"); throw e; } }
		INaviActualParameter[] _outparams = (INaviActualParameter[])_outParams.toArray(new INaviActualParameter[_outParams.size()]);
		for (int _i = 0; _i < _outparams.length; _i++) {
			if (_outparams[_i] != null) {
				// Same array-or-scalar read as the other unsigned outputs; an empty array value
				// resets status[0] to 0 and rethrows.
				if (_outparams[_i].getName().compareTo("status") == 0) {try { if (_outparams[_i].getValue().getType().isArray()) status[0] = _outparams[_i].getValue().getAsArray()[0].getAsUInt(); else status[0] = _outparams[_i].getValue().getAsUInt(); } catch(Exception e) { JNfxLog.ERROR("Exception retrieving output parameter status in method SaveBinaryFileNext","SaveBinaryFileNext"); status[0] = 0;throw e; } }
			}
		}
		return _rTypeObj;
	}


	/**
	 * Text counterpart of SaveBinaryFileFirst, sending only destFile.
	 */
	public JEV_ERROR SaveTextFileFirst(String  destFile) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("destFile", destFile);
		INaviActualParameter[] _inParams = {_p0};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("SaveTextFileFirst",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method SaveTextFileFirst"+"obtaining return result","SaveTextFileFirst"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * Text counterpart of SaveBinaryFileNext, with the same status holder rules and the same 0 on
	 * failure.
	 */
	public JEV_ERROR SaveTextFileNext(long[]  status) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("status", status[0]);
		INaviActualParameter[] _inParams = {_p0};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("SaveTextFileNext",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method SaveTextFileNext"+"obtaining return result","SaveTextFileNext"); throw e; } }
		INaviActualParameter[] _outparams = (INaviActualParameter[])_outParams.toArray(new INaviActualParameter[_outParams.size()]);
		for (int _i = 0; _i < _outparams.length; _i++) {
			if (_outparams[_i] != null) {
				if (_outparams[_i].getName().compareTo("status") == 0) {try { if (_outparams[_i].getValue().getType().isArray()) status[0] = _outparams[_i].getValue().getAsArray()[0].getAsUInt(); else status[0] = _outparams[_i].getValue().getAsUInt(); } catch(Exception e) { JNfxLog.ERROR("Exception retrieving output parameter status in method SaveTextFileNext","SaveTextFileNext"); status[0] = 0;throw e; } }
			}
		}
		return _rTypeObj;
	}


	/**
	 * Void like SetEventBatchSize: the return value and output list are ignored, so only an
	 * exception from executeMethod shows a failure.
	 */
	public void SetNetworkTimeout(long  timeout) throws Exception {
		INaviActualParameter _p0 = new Param("timeout", timeout);
		INaviActualParameter[] _inParams = {_p0};
		ParamArrayList _outParams = new ParamArrayList();
		_naviObject.executeMethod("SetNetworkTimeout",_inParams,_outParams);
	}


	/**
	 * event[0] is sent by instance name and must be non-null. A returned event parameter replaces
	 * it with a new JEM_Event wrapper, and a failed read sets it to null.
	 */
	public JEV_ERROR AddEvent(JEM_Event[]  event) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("event", event[0].getNaviObject().getInstanceName());
		INaviActualParameter[] _inParams = {_p0};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("AddEvent",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method AddEvent"+"obtaining return result","AddEvent"); throw e; } }
		INaviActualParameter[] _outparams = (INaviActualParameter[])_outParams.toArray(new INaviActualParameter[_outParams.size()]);
		for (int _i = 0; _i < _outparams.length; _i++) {
			if (_outparams[_i] != null) {
				if (_outparams[_i].getName().compareTo("event") == 0) {try { if (_outparams[_i].getValue().getType().isArray()) { INaviValue[] _valarray = _outparams[_i].getValue().getAsArray();if (_valarray !=null && _valarray.length > 0) event[0] = JEM_EventFactory.Create(_outparams[_i].getValue().getAsArray()[0].getAsObject(),true); }else event[0] = JEM_EventFactory.Create(_outparams[_i].getValue().getAsObject(),true); } catch(Exception e) { JNfxLog.ERROR("Exception retrieving output parameter event in method AddEvent","AddEvent"); event[0] = null;throw e; } }
			}
		}
		return _rTypeObj;
	}


	/**
	 * Sends five values in the fixed order eventCode, timeStamp, severity, eventText,
	 * eventCategory. timeStamp is passed as a raw long with no conversion here.
	 */
	public JEV_ERROR AddEventByValue(long  eventCode, long  timeStamp, long  severity, String  eventText, long  eventCategory) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("eventCode", eventCode);
		INaviActualParameter _p1 = new Param("timeStamp", timeStamp);
		INaviActualParameter _p2 = new Param("severity", severity);
		INaviActualParameter _p3 = new Param("eventText", eventText);
		INaviActualParameter _p4 = new Param("eventCategory", eventCategory);
		INaviActualParameter[] _inParams = {_p0,_p1,_p2,_p3,_p4};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("AddEventByValue",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method AddEventByValue"+"obtaining return result","AddEventByValue"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * Extends AddEventByValue's five parameters with five device fields, keeping the same first
	 * five in the same order.
	 */
	public JEV_ERROR AddEventByValueWithDeviceInfo(long  eventCode, long  timeStamp, long  severity, String  eventText, long  eventCategory, long  deviceType, long  devicePrefix, long  deviceSuffix, String  subsystemName, String  spName) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("eventCode", eventCode);
		INaviActualParameter _p1 = new Param("timeStamp", timeStamp);
		INaviActualParameter _p2 = new Param("severity", severity);
		INaviActualParameter _p3 = new Param("eventText", eventText);
		INaviActualParameter _p4 = new Param("eventCategory", eventCategory);
		INaviActualParameter _p5 = new Param("deviceType", deviceType);
		INaviActualParameter _p6 = new Param("devicePrefix", devicePrefix);
		INaviActualParameter _p7 = new Param("deviceSuffix", deviceSuffix);
		INaviActualParameter _p8 = new Param("subsystemName", subsystemName);
		INaviActualParameter _p9 = new Param("spName", spName);
		INaviActualParameter[] _inParams = {_p0,_p1,_p2,_p3,_p4,_p5,_p6,_p7,_p8,_p9};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("AddEventByValueWithDeviceInfo",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method AddEventByValueWithDeviceInfo"+"obtaining return result","AddEventByValueWithDeviceInfo"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * Wraps the returned object directly with JEM_EventProfileFactory, and returns null when
	 * executeMethod returns null. EM_HasGroupTemplate below reaches related profiles through an
	 * association instead.
	 */
	public JEM_EventProfile GetGroupTemplate() throws Exception {
		JEM_EventProfile _rTypeObj = null;
		INaviActualParameter[] _inParams = new INaviActualParameter[0];
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("GetGroupTemplate",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEM_EventProfileFactory.Create(_result.getAsObject(),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method GetGroupTemplate"+"obtaining return result","GetGroupTemplate"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * Returns the remote boolean, or false when executeMethod returns null. spId[0] is sent as
	 * input and replaced by a returned string; a failed read sets it to "unavailable" before
	 * rethrowing.
	 */
	public boolean GetSPId(String[]  spId) throws Exception {
		boolean _rTypeObj = false;
		INaviActualParameter _p0 = new Param("spId", spId[0]);
		INaviActualParameter[] _inParams = {_p0};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("GetSPId",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = _result.getAsBool(); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method GetSPId"+"obtaining return result","GetSPId"); throw e; } }
		INaviActualParameter[] _outparams = (INaviActualParameter[])_outParams.toArray(new INaviActualParameter[_outParams.size()]);
		for (int _i = 0; _i < _outparams.length; _i++) {
			if (_outparams[_i] != null) {
				// When the returned value is an array, only its first element is used, and an
				// empty array throws inside the try.
				if (_outparams[_i].getName().compareTo("spId") == 0) {try { if (_outparams[_i].getValue().getType().isArray()) spId[0] = _outparams[_i].getValue().getAsArray()[0].getAsString(); else spId[0] = _outparams[_i].getValue().getAsString(); } catch(Exception e) { JNfxLog.ERROR("Exception retrieving output parameter spId in method GetSPId","GetSPId"); spId[0] = "unavailable";throw e; } }
			}
		}
		return _rTypeObj;
	}


	/**
	 * No inputs or outputs; the outcome is only the JEV_ERROR, or null.
	 */
	public JEV_ERROR LoadEMConfigInfo() throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter[] _inParams = new INaviActualParameter[0];
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("LoadEMConfigInfo",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method LoadEMConfigInfo"+"obtaining return result","LoadEMConfigInfo"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * Same shape as ApplyConfiguration: config[0] goes by instance name and may be replaced with a
	 * new JEM_Configuration wrapper, or set to null on a failed read.
	 */
	public JEV_ERROR UpdatePSM(JEM_Configuration[]  config) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("config", config[0].getNaviObject().getInstanceName());
		INaviActualParameter[] _inParams = {_p0};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("UpdatePSM",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method UpdatePSM"+"obtaining return result","UpdatePSM"); throw e; } }
		INaviActualParameter[] _outparams = (INaviActualParameter[])_outParams.toArray(new INaviActualParameter[_outParams.size()]);
		for (int _i = 0; _i < _outparams.length; _i++) {
			if (_outparams[_i] != null) {
				if (_outparams[_i].getName().compareTo("config") == 0) {try { if (_outparams[_i].getValue().getType().isArray()) { INaviValue[] _valarray = _outparams[_i].getValue().getAsArray();if (_valarray !=null && _valarray.length > 0) config[0] = JEM_ConfigurationFactory.Create(_outparams[_i].getValue().getAsArray()[0].getAsObject(),true); }else config[0] = JEM_ConfigurationFactory.Create(_outparams[_i].getValue().getAsObject(),true); } catch(Exception e) { JNfxLog.ERROR("Exception retrieving output parameter config in method UpdatePSM","UpdatePSM"); config[0] = null;throw e; } }
			}
		}
		return _rTypeObj;
	}


	/**
	 * Both holders are in/out: nSize[0] and strLog[0] are sent, then each is replaced by its
	 * returned value. Failures set them to 0 and "unavailable" respectively. Because the loop
	 * stops at the first exception, a failed read of one entry leaves any later entries unread.
	 */
	public JEV_ERROR GetResponseLog(long[]  nSize, String[]  strLog) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("nSize", nSize[0]);
		INaviActualParameter _p1 = new Param("strLog", strLog[0]);
		INaviActualParameter[] _inParams = {_p0,_p1};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("GetResponseLog",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method GetResponseLog"+"obtaining return result","GetResponseLog"); throw e; } }
		INaviActualParameter[] _outparams = (INaviActualParameter[])_outParams.toArray(new INaviActualParameter[_outParams.size()]);
		for (int _i = 0; _i < _outparams.length; _i++) {
			if (_outparams[_i] != null) {
				// The two outputs are checked by separate ifs, so their order in _outParams
				// decides which holder is written first.
				if (_outparams[_i].getName().compareTo("nSize") == 0) {try { if (_outparams[_i].getValue().getType().isArray()) nSize[0] = _outparams[_i].getValue().getAsArray()[0].getAsUInt(); else nSize[0] = _outparams[_i].getValue().getAsUInt(); } catch(Exception e) { JNfxLog.ERROR("Exception retrieving output parameter nSize in method GetResponseLog","GetResponseLog"); nSize[0] = 0;throw e; } }
				if (_outparams[_i].getName().compareTo("strLog") == 0) {try { if (_outparams[_i].getValue().getType().isArray()) strLog[0] = _outparams[_i].getValue().getAsArray()[0].getAsString(); else strLog[0] = _outparams[_i].getValue().getAsString(); } catch(Exception e) { JNfxLog.ERROR("Exception retrieving output parameter strLog in method GetResponseLog","GetResponseLog"); strLog[0] = "unavailable";throw e; } }
			}
		}
		return _rTypeObj;
	}


	/**
	 * Sends the whole fileList array as input but reads back only one string, into fileList[0].
	 * When the returned value is an array, only its first element is kept, and the other entries
	 * of the caller's array keep what was sent.
	 */
	public JEV_ERROR GetMessageFileNames(String[]  fileList) throws Exception {
		JEV_ERROR _rTypeObj = null;
		Value[] _parray = new Value[fileList.length]; for (int _i=0; _i<fileList.length; _i++) _parray[_i] = new Value(fileList[_i]); INaviActualParameter _p0 = new Param("fileList",_parray,"array");
		INaviActualParameter[] _inParams = {_p0};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("GetMessageFileNames",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method GetMessageFileNames"+"obtaining return result","GetMessageFileNames"); throw e; } }
		INaviActualParameter[] _outparams = (INaviActualParameter[])_outParams.toArray(new INaviActualParameter[_outParams.size()]);
		for (int _i = 0; _i < _outparams.length; _i++) {
			if (_outparams[_i] != null) {
				// On a failed read, fileList[0] becomes "unavailable" and the exception is
				// rethrown.
				if (_outparams[_i].getName().compareTo("fileList") == 0) {try { if (_outparams[_i].getValue().getType().isArray()) fileList[0] = _outparams[_i].getValue().getAsArray()[0].getAsString(); else fileList[0] = _outparams[_i].getValue().getAsString(); } catch(Exception e) { JNfxLog.ERROR("Exception retrieving output parameter fileList in method GetMessageFileNames","GetMessageFileNames"); fileList[0] = "unavailable";throw e; } }
			}
		}
		return _rTypeObj;
	}


	/**
	 * strFileName is input only. strContent[0] is sent, then replaced by the returned content, or
	 * by "unavailable" if reading it fails.
	 */
	public JEV_ERROR ReadMessageFile(String  strFileName, String[]  strContent) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("strFileName", strFileName);
		INaviActualParameter _p1 = new Param("strContent", strContent[0]);
		INaviActualParameter[] _inParams = {_p0,_p1};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("ReadMessageFile",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method ReadMessageFile"+"obtaining return result","ReadMessageFile"); throw e; } }
		INaviActualParameter[] _outparams = (INaviActualParameter[])_outParams.toArray(new INaviActualParameter[_outParams.size()]);
		for (int _i = 0; _i < _outparams.length; _i++) {
			if (_outparams[_i] != null) {
				if (_outparams[_i].getName().compareTo("strContent") == 0) {try { if (_outparams[_i].getValue().getType().isArray()) strContent[0] = _outparams[_i].getValue().getAsArray()[0].getAsString(); else strContent[0] = _outparams[_i].getValue().getAsString(); } catch(Exception e) { JNfxLog.ERROR("Exception retrieving output parameter strContent in method ReadMessageFile","ReadMessageFile"); strContent[0] = "unavailable";throw e; } }
			}
		}
		return _rTypeObj;
	}


	/**
	 * The comparison is done by the remote method, whose name is spelled exactly as written here;
	 * the wrapper does no comparison itself. A null return from executeMethod yields false.
	 */
	public boolean IsVerisonSmallerThan(long  appMajor, long  appPublic) throws Exception {
		boolean _rTypeObj = false;
		INaviActualParameter _p0 = new Param("appMajor", appMajor);
		INaviActualParameter _p1 = new Param("appPublic", appPublic);
		INaviActualParameter[] _inParams = {_p0,_p1};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("IsVerisonSmallerThan",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = _result.getAsBool(); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method IsVerisonSmallerThan"+"obtaining return result","IsVerisonSmallerThan"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * No inputs; the outcome is only the JEV_ERROR, or null.
	 */
	public JEV_ERROR UpdateConfig() throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter[] _inParams = new INaviActualParameter[0];
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("UpdateConfig",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method UpdateConfig"+"obtaining return result","UpdateConfig"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * Same as UpdateConfig, plus the isAgentStartingup flag sent by value.
	 */
	public JEV_ERROR UpdateConfigEx(boolean  isAgentStartingup) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("isAgentStartingup", isAgentStartingup);
		INaviActualParameter[] _inParams = {_p0};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("UpdateConfigEx",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method UpdateConfigEx"+"obtaining return result","UpdateConfigEx"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * The return value of executeMethod is discarded, yet the output list is still scanned. A
	 * returned event parameter replaces event[0], and a failed read sets it to null before
	 * rethrowing.
	 */
	public void ChangeLatestEvent(JEM_Event[]  event) throws Exception {
		INaviActualParameter _p0 = new Param("event", event[0].getNaviObject().getInstanceName());
		INaviActualParameter[] _inParams = {_p0};
		ParamArrayList _outParams = new ParamArrayList();
		_naviObject.executeMethod("ChangeLatestEvent",_inParams,_outParams);
		INaviActualParameter[] _outparams = (INaviActualParameter[])_outParams.toArray(new INaviActualParameter[_outParams.size()]);
		for (int _i = 0; _i < _outparams.length; _i++) {
			if (_outparams[_i] != null) {
				// An array value is used only when it is non-null and non-empty; otherwise
				// event[0] keeps the object the caller passed in.
				if (_outparams[_i].getName().compareTo("event") == 0) {try { if (_outparams[_i].getValue().getType().isArray()) { INaviValue[] _valarray = _outparams[_i].getValue().getAsArray();if (_valarray !=null && _valarray.length > 0) event[0] = JEM_EventFactory.Create(_outparams[_i].getValue().getAsArray()[0].getAsObject(),true); }else event[0] = JEM_EventFactory.Create(_outparams[_i].getValue().getAsObject(),true); } catch(Exception e) { JNfxLog.ERROR("Exception retrieving output parameter event in method ChangeLatestEvent","ChangeLatestEvent"); event[0] = null;throw e; } }
			}
		}
	}


	/**
	 * language is sent as given; no check is made here against a list of languages.
	 */
	public JEV_ERROR PerformSwitchLanguage(String  language) throws Exception {
		JEV_ERROR _rTypeObj = null;
		INaviActualParameter _p0 = new Param("language", language);
		INaviActualParameter[] _inParams = {_p0};
		ParamArrayList _outParams = new ParamArrayList();
		INaviValue _result = _naviObject.executeMethod("PerformSwitchLanguage",_inParams,_outParams);
		if (_result != null) { try { _rTypeObj = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_result,"EV_ERROR"),true); } catch(Exception e) { JNfxLog.ERROR("Exception generated in method PerformSwitchLanguage"+"obtaining return result","PerformSwitchLanguage"); throw e; } }
		return _rTypeObj;
	}


	/**
	 * Asks _naviObject for objects linked through the association EM_HasConfiguration whose class
	 * is EM_Configuration, passing _properties along. CIMAPI.NaviValuesToNaviObjects converts the
	 * results, and each one is wrapped with JEM_ConfigurationFactory, keeping their order. Unlike
	 * the method wrappers, this method declares no checked exception.
	 */
	public JEM_Configuration[] EM_HasConfiguration(String[] _properties) {
		JEM_Configuration[] _retVal = null;
		INaviValue[] _associators = _naviObject.associators("EM_HasConfiguration", "EM_Configuration", _properties);
		INaviObject[] _naviObjects = CIMAPI.NaviValuesToNaviObjects(_associators);
		// Both a null and a zero-length conversion result lead to returning null rather than an
		// empty array, so callers must test for null before reading a length.
		if ((_naviObjects != null) && (_naviObjects.length != 0)) {
			int _count = _naviObjects.length;
			_retVal = new JEM_Configuration[_count];
			for (int _i = 0; _i < _count; _i++) {
				// The same _properties array is also given to each factory call, so every wrapper
				// is built with the list used in the query.
				_retVal[_i] = JEM_ConfigurationFactory.Create(_naviObjects[_i],_properties);
			}
		}
		return _retVal;
	}


	/**
	 * Same association pattern for EM_HasCopyOfConfiguration. GetConfigurationCopy returns a
	 * single configuration through a method call, while this returns every associated one, or null
	 * when there are none.
	 */
	public JEM_Configuration[] EM_HasCopyOfConfiguration(String[] _properties) {
		JEM_Configuration[] _retVal = null;
		INaviValue[] _associators = _naviObject.associators("EM_HasCopyOfConfiguration", "EM_Configuration", _properties);
		INaviObject[] _naviObjects = CIMAPI.NaviValuesToNaviObjects(_associators);
		if ((_naviObjects != null) && (_naviObjects.length != 0)) {
			int _count = _naviObjects.length;
			_retVal = new JEM_Configuration[_count];
			for (int _i = 0; _i < _count; _i++) {
				_retVal[_i] = JEM_ConfigurationFactory.Create(_naviObjects[_i],_properties);
			}
		}
		return _retVal;
	}


	/**
	 * Same association pattern, wrapping each EM_EventProfile result with JEM_EventProfileFactory
	 * and returning null when nothing is found.
	 */
	public JEM_EventProfile[] EM_HasGroupTemplate(String[] _properties) {
		JEM_EventProfile[] _retVal = null;
		INaviValue[] _associators = _naviObject.associators("EM_HasGroupTemplate", "EM_EventProfile", _properties);
		INaviObject[] _naviObjects = CIMAPI.NaviValuesToNaviObjects(_associators);
		if ((_naviObjects != null) && (_naviObjects.length != 0)) {
			int _count = _naviObjects.length;
			_retVal = new JEM_EventProfile[_count];
			for (int _i = 0; _i < _count; _i++) {
				_retVal[_i] = JEM_EventProfileFactory.Create(_naviObjects[_i],_properties);
			}
		}
		return _retVal;
	}

}
