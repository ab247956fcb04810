/*
 * Wraps one remote management object, held in the inherited _naviObject, as typed Java calls about
 * a host and its HBA ports. Property getters call testProperty, read one named property and
 * convert it to a String, long, boolean or long[]. Method wrappers send named parameters through
 * executeMethod and turn the returned value into wrapper objects through the matching factory.
 * Associator wrappers fetch related objects by association name and result class, then wrap each
 * one with the caller's property list. Getters and method wrappers log conversion failures and
 * rethrow them unchanged; this class keeps no state of its own.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_HBAPortListAuto extends JEV_Object {
	/**
	 * All four constructors forward to JEV_Object unchanged, so removeFromWEO and the properties
	 * list mean only what the base class does with them.
	 */
	public JEV_HBAPortListAuto(INaviObject o) { super(o); }
	public JEV_HBAPortListAuto(INaviObject naviObject, boolean removeFromWEO) { super(naviObject, removeFromWEO); }
	public JEV_HBAPortListAuto(INaviObject o, String[] properties) { super(o, properties); }
	public JEV_HBAPortListAuto(INaviObject naviObject, boolean removeFromWEO, String[] properties) { super(naviObject, removeFromWEO, properties); }
	
	
	/////////////////////////////////////////////////////////////
 	// Property Wrappers
	/////////////////////////////////////////////////////////////
	public String HostName() throws java.lang.Exception {
		// The try either assigns ans or rethrows, so this initial text does not reach the caller
		// on a failed read.
		String ans="unavailable";
		// testProperty runs before the try, so anything it throws reaches the caller without the
		// error log below.
		testProperty("HostName");
		try { ans = _naviObject.getPropertyByName("HostName").getValue().getAsString();	}
		catch (Exception e) { 
		  // The log names EV_HBAPortList as both message class and category, and the same
		  // exception object is rethrown, so callers see its original type.
		  JNfxLog.ERROR("Exception detected obtaining property HostName in class EV_HBAPortList", "EV_HBAPortList");
		  throw e; }
		return ans;	
	}
	
	public String HostIPAddress() throws java.lang.Exception {
		String ans="unavailable";
		testProperty("HostIPAddress");
		try { ans = _naviObject.getPropertyByName("HostIPAddress").getValue().getAsString();	}
		catch (Exception e) { 
		  JNfxLog.ERROR("Exception detected obtaining property HostIPAddress in class EV_HBAPortList", "EV_HBAPortList");
		  throw e; }
		return ans;	
	}
	
	public String HostID() throws java.lang.Exception {
		String ans="unavailable";
		testProperty("HostID");
		try { ans = _naviObject.getPropertyByName("HostID").getValue().getAsString();	}
		catch (Exception e) { 
		  JNfxLog.ERROR("Exception detected obtaining property HostID in class EV_HBAPortList", "EV_HBAPortList");
		  throw e; }
		return ans;	
	}
	
	public long NumberOfHBAPorts() throws java.lang.Exception {
		// As with the string getters, this 0 is replaced by the read value or abandoned by the
		// rethrow.
		long ans=0;
		testProperty("NumberOfHBAPorts");
		// getAsUInt gives the value that is stored in the long result; a failed lookup or
		// conversion goes to the catch.
		try { ans = _naviObject.getPropertyByName("NumberOfHBAPorts").getValue().getAsUInt();	}
		catch (Exception e) { 
		  JNfxLog.ERROR("Exception detected obtaining property NumberOfHBAPorts in class EV_HBAPortList", "EV_HBAPortList");
		  throw e; }
		return ans;	
	}
	
	/**
	 * Reads a numeric status code; the meaning of each code is not defined in this class.
	 */
	public long HostLoginStatus() throws java.lang.Exception {
		long ans=0;
		testProperty("HostLoginStatus");
		try { ans = _naviObject.getPropertyByName("HostLoginStatus").getValue().getAsUInt();	}
		catch (Exception e) { 
		  JNfxLog.ERROR("Exception detected obtaining property HostLoginStatus in class EV_HBAPortList", "EV_HBAPortList");
		  throw e; }
		return ans;	
	}
	
	public long HostManagementStatus() throws java.lang.Exception {
		long ans=0;
		testProperty("HostManagementStatus");
		try { ans = _naviObject.getPropertyByName("HostManagementStatus").getValue().getAsUInt();	}
		catch (Exception e) { 
		  JNfxLog.ERROR("Exception detected obtaining property HostManagementStatus in class EV_HBAPortList", "EV_HBAPortList");
		  throw e; }
		return ans;	
	}
	
	public String OSName() throws java.lang.Exception {
		String ans="unavailable";
		testProperty("OSName");
		try { ans = _naviObject.getPropertyByName("OSName").getValue().getAsString();	}
		catch (Exception e) { 
		  JNfxLog.ERROR("Exception detected obtaining property OSName in class EV_HBAPortList", "EV_HBAPortList");
		  throw e; }
		return ans;	
	}
	
	public boolean IsAttachedHost() throws java.lang.Exception {
		// The false default is replaced by getAsBool or abandoned by the rethrow, so false here is
		// always a value actually read.
		boolean ans=false;
		testProperty("IsAttachedHost");
		try { ans = _naviObject.getPropertyByName("IsAttachedHost").getValue().getAsBool();	}
		catch (Exception e) { 
		  JNfxLog.ERROR("Exception detected obtaining property IsAttachedHost in class EV_HBAPortList", "EV_HBAPortList");
		  throw e; }
		return ans;	
	}
	
	public boolean IsCelerra() throws java.lang.Exception {
		boolean ans=false;
		testProperty("IsCelerra");
		try { ans = _naviObject.getPropertyByName("IsCelerra").getValue().getAsBool();	}
		catch (Exception e) { 
		  JNfxLog.ERROR("Exception detected obtaining property IsCelerra in class EV_HBAPortList", "EV_HBAPortList");
		  throw e; }
		return ans;	
	}
	
	public long[] LoggedInPorts() throws java.lang.Exception {
		// Stays null only until the array is built; a successful read never returns null, even for
		// an empty property.
		long ans[]=null;
		testProperty("LoggedInPorts");
		try {
			// The property is read as an array and each element is converted in order, so three
			// values give a long[3] in the same order; zero values give a zero-length array.
			INaviValue[] naviValues = _naviObject.getPropertyByName("LoggedInPorts").getValue().getAsArray();
			int size = naviValues.length;
			ans = new long[size];
			for(int i=0;i<size;i++) {
				// If one element fails getAsUInt, the partly filled array is dropped and the
				// exception is logged and rethrown.
				ans[i] = naviValues[i].getAsUInt();
			}
		}
		catch (Exception e) { 
		  JNfxLog.ERROR("Exception detected obtaining property LoggedInPorts in class EV_HBAPortList", "EV_HBAPortList");
		  throw e; }
		return ans;	
	}
	
	public boolean IsManuallyRegistered() throws java.lang.Exception {
		boolean ans=false;
		testProperty("IsManuallyRegistered");
		try { ans = _naviObject.getPropertyByName("IsManuallyRegistered").getValue().getAsBool();	}
		catch (Exception e) { 
		  JNfxLog.ERROR("Exception detected obtaining property IsManuallyRegistered in class EV_HBAPortList", "EV_HBAPortList");
		  throw e; }
		return ans;	
	}
	
	public long[] ConnectionTypes() throws java.lang.Exception {
		long ans[]=null;
		testProperty("ConnectionTypes");
		try {
			// Same conversion as LoggedInPorts: one long per array element, in order, with a
			// zero-length result for an empty property.
			INaviValue[] naviValues = _naviObject.getPropertyByName("ConnectionTypes").getValue().getAsArray();
			int size = naviValues.length;
			ans = new long[size];
			for(int i=0;i<size;i++) {
				ans[i] = naviValues[i].getAsUInt();
			}
		}
		catch (Exception e) { 
		  JNfxLog.ERROR("Exception detected obtaining property ConnectionTypes in class EV_HBAPortList", "EV_HBAPortList");
		  throw e; }
		return ans;	
	}
	
	/**
	 * Plain numeric read through getAsUInt, following the same log-and-rethrow pattern as the
	 * other numeric getters.
	 */
	public long NumPathSupportSmartPoll() throws java.lang.Exception {
		long ans=0;
		testProperty("NumPathSupportSmartPoll");
		try { ans = _naviObject.getPropertyByName("NumPathSupportSmartPoll").getValue().getAsUInt();	}
		catch (Exception e) { 
		  JNfxLog.ERROR("Exception detected obtaining property NumPathSupportSmartPoll in class EV_HBAPortList", "EV_HBAPortList");
		  throw e; }
		return ans;	
	}
	
	/**
	 * Boolean read through getAsBool; any failure is logged and rethrown rather than answered with
	 * false.
	 */
	public boolean ServerNeedSmartPoll() throws java.lang.Exception {
		boolean ans=false;
		testProperty("ServerNeedSmartPoll");
		try { ans = _naviObject.getPropertyByName("ServerNeedSmartPoll").getValue().getAsBool();	}
		catch (Exception e) { 
		  JNfxLog.ERROR("Exception detected obtaining property ServerNeedSmartPoll in class EV_HBAPortList", "EV_HBAPortList");
		  throw e; }
		return ans;	
	}
	

	/////////////////////////////////////////////////////////////
 	// Method Wrappers
	/////////////////////////////////////////////////////////////
	public JEV_AttachedServer GetAttachedServer( ) throws java.lang.Exception {
		JEV_AttachedServer ans = null;
		// The remote method takes no inputs, so an empty parameter array is sent along with a
		// fresh ParamArrayList that is not read afterwards here.
		INaviActualParameter[] inParams = {};
		ParamArrayList params = new ParamArrayList();
		
		// executeMethod runs outside the try, so its own exceptions bypass the log line below.
		INaviValue result = _naviObject.executeMethod("GetAttachedServer", inParams, params);
		// A null result skips conversion and the method returns null, so callers must handle null
		// as well as exceptions.
		if (result != null)  {
			// The returned value is read as an object and wrapped directly through the factory,
			// passing true as its second argument.
			try { ans = JEV_AttachedServerFactory.Create(result.getAsObject(), true); }
			catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method GetAttachedServer obtaining return result", "GetAttachedServer");
		 		throw e; }
		}
		return ans;
	}

	public JEV_VirtualArray[] GetKnownVAList( ) throws java.lang.Exception {
		JEV_VirtualArray[] ans = null;
		INaviActualParameter[] inParams = {};
		ParamArrayList params = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod("GetKnownVAList", inParams, params);
		if (result != null)  {
			try { 
				// Each array element becomes one wrapper at the same index; a null result gives
				// null, an empty array gives a zero-length result.
				INaviValue[] array = result.getAsArray();
				int size = array.length;
				ans = new JEV_VirtualArray[size];
				for(int i = 0; i < size; i++) {
					ans[i] = JEV_VirtualArrayFactory.Create(array[i].getAsObject(), true);
				}	
			}
			catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method GetKnownVAList obtaining return result", "GetKnownVAList");
		 		throw e; }
		}
		return ans;
	}

	public JEV_MultiError AttachToVirtualArray( JEV_VirtualArray vaWWN ) throws java.lang.Exception {
		JEV_MultiError ans = null;
		// Only the virtual array's instance name is sent, under the parameter name attachTo; a
		// null vaWWN fails with NullPointerException before any remote call.
		Param param1 = new Param("attachTo", vaWWN.getNaviObject().getInstanceName());
		INaviActualParameter[] inParams = { param1 };
		ParamArrayList params = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod("AttachToVirtualArray", inParams, params);
		if (result != null)  {
			// The result is first copied as an EV_MultiError object by WrapperUtility, unlike
			// GetAttachedServer, which wraps getAsObject directly.
			try { ans = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "EV_MultiError"), true); }
			catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method AttachToVirtualArray obtaining return result", "AttachToVirtualArray");
				throw e; }
		}
		return ans;
	}

	public JEV_MultiError AttachToVirtualArrayA( String vaWWN) throws java.lang.Exception {
		JEV_MultiError ans = null;
		// Here the caller's string is sent as-is under the name vaWWN instead of being taken from
		// a wrapper's instance name.
		Param param1 = new Param("vaWWN", vaWWN);
		INaviActualParameter[] inParams = { param1 };
		ParamArrayList params = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod("AttachToVirtualArrayA", inParams, params);
		if (result != null)  {
			try { ans = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "EV_MultiError"), true); }
			catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method AttachToVirtualArrayA obtaining return result", "AttachToVirtualArrayA");
		 		throw e; }
		}
		return ans;
	}

	public JEV_MultiError AttachToDefaultVA() throws java.lang.Exception {
		// Stays null when the remote call returns no value, which callers cannot tell apart from a
		// call that produced no error object.
		JEV_MultiError ans = null;
		INaviActualParameter[] inParams = {};
		ParamArrayList params = new ParamArrayList();
		
		// Takes no inputs; the result is converted to an error wrapper the same way as the other
		// attach calls.
		INaviValue result = _naviObject.executeMethod("AttachToDefaultVA", inParams, params);
		if (result != null)  {
			try { ans = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "EV_MultiError"), true); }
			catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method AttachToDefaultVA obtaining return result", "AttachToDefaultVA");
				throw e; }
		}
		return ans;
	}

	public JEV_MultiError MakeHostTrusted( String password) throws java.lang.Exception {
		JEV_MultiError ans = null;
		// The password string is sent as the value of a parameter named password, with no change
		// made here.
		Param param1 = new Param("password", password);
		INaviActualParameter[] inParams = { param1 };
		ParamArrayList params = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod("MakeHostTrusted", inParams, params);
		if (result != null)  {
			try { ans = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "EV_MultiError"), true); }
			catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method MakeHostTrusted obtaining return result", "MakeHostTrusted");
				throw e; }
		}
		return ans;
	}

	public JEV_MultiError StopTrustingHost() throws java.lang.Exception {
		JEV_MultiError ans = null;
		INaviActualParameter[] inParams = {};
		ParamArrayList params = new ParamArrayList();
		
		// No inputs are needed; the returned error object is copied and wrapped as in
		// MakeHostTrusted.
		INaviValue result = _naviObject.executeMethod("StopTrustingHost", inParams, params);
		if (result != null)  {
			try { ans = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "EV_MultiError"), true); }
			catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method StopTrustingHost obtaining return result", "StopTrustingHost");
				throw e; }
		}
		return ans;
	}

	public JEV_MultiError RemoveHost() throws java.lang.Exception {
		JEV_MultiError ans = null;
		INaviActualParameter[] inParams = {};
		ParamArrayList params = new ParamArrayList();
		
		// No inputs; a null result gives null, a non-null one becomes a JEV_MultiError wrapper.
		INaviValue result = _naviObject.executeMethod("RemoveHost", inParams, params);
		if (result != null)  {
			try { ans = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "EV_MultiError"), true); }
			catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method RemoveHost obtaining return result", "RemoveHost");
				throw e; }
		}
		return ans;
	}

	public JEV_Server GetParentServer() throws java.lang.Exception {
		JEV_Server ans = null;
		INaviActualParameter[] inParams = {};
		ParamArrayList params = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod("GetParentServer", inParams, params);
		if (result != null)  {
			// Wraps the returned object directly through JEV_ServerFactory with true, matching
			// GetAttachedServer rather than the error-returning calls.
			try { ans = JEV_ServerFactory.Create(result.getAsObject(), true); }
			catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method GetParentServer obtaining return result", "GetParentServer");
		 		throw e; }
		}
		return ans;
	}

	public boolean UpdateHBAPortList( JEV_HBAPortList updateSource ) throws java.lang.Exception {
		boolean ans = false;
		// The source list is passed by its instance name under updateSource; a null updateSource
		// throws before the remote call.
		Param param1 = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
		INaviActualParameter[] inParams = { param1 };
		ParamArrayList params = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod("UpdateHBAPortList", inParams, params);
		if (result != null)  {
			// A null result leaves false, so a false return does not tell "no result" apart from a
			// false answer.
			try { ans = result.getAsBool(); }
			catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method UpdateHBAPortList obtaining return result", "UpdateHBAPortList");
		 		throw e; }
		}
		return ans;
	}

	public boolean SetManuallyRegistered( JEV_HBASPPortState updateSource ) throws java.lang.Exception {
		boolean ans = false;
		// The argument is a JEV_HBASPPortState, and its instance name is still sent under the
		// parameter name updateSource.
		Param param1 = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
		INaviActualParameter[] inParams = { param1 };
		ParamArrayList params = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod("SetManuallyRegistered", inParams, params);
		if (result != null)  {
			try { ans = result.getAsBool(); }
			catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method SetManuallyRegistered obtaining return result", "SetManuallyRegistered");
				throw e; }
		}
		return ans;
	}

	public long[] GetLoggedInPorts( ) throws java.lang.Exception {
		long[] ans = null;
		INaviActualParameter[] inParams = {};
		ParamArrayList params = new ParamArrayList();
		
		// Fetches the list by remote method, not by property read, so unlike LoggedInPorts a null
		// result returns null.
		INaviValue result = _naviObject.executeMethod("GetLoggedInPorts", inParams, params);
		if (result != null)  {
			try { 
				INaviValue[] array = result.getAsArray();
				int size = array.length;
				ans = new long[size];
				for(int i = 0; i < size; i++) {
					// Each element becomes one long at the same index; a failing element is logged
					// and rethrown.
					ans[i] = array[i].getAsUInt();
				}	
			}
			catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method GetLoggedInPorts obtaining return result", "GetLoggedInPorts");
		 		throw e; }
		}
		return ans;
	}

	public long[] GetConnectionTypes( ) throws java.lang.Exception {
		long[] ans = null;
		INaviActualParameter[] inParams = {};
		ParamArrayList params = new ParamArrayList();
		
		// Same flow as GetLoggedInPorts: null result gives null, otherwise one long per returned
		// element in order.
		INaviValue result = _naviObject.executeMethod("GetConnectionTypes", inParams, params);
		if (result != null)  {
			try { 
				INaviValue[] array = result.getAsArray();
				int size = array.length;
				ans = new long[size];
				for(int i = 0; i < size; i++) {
					ans[i] = array[i].getAsUInt();
				}	
			}
			catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method GetConnectionTypes obtaining return result", "GetConnectionTypes");
		 		throw e; }
		}
		return ans;
	}

	/////////////////////////////////////////////////////////////
 	// Associator Wrappers
	/////////////////////////////////////////////////////////////
	public JEV_HBAPort[] EV_HasHBAPort(String[] propertyArray) {
		JEV_HBAPort[] ans = null;
		// Asks for objects of class EV_HBAPort linked through EV_HasHBAPort, limited to the
		// requested properties, then turns the values into objects through CIMAPI.
		INaviValue[] naviValues = _naviObject.associators("EV_HasHBAPort", "EV_HBAPort", propertyArray);
		INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
		
		// An empty or null lookup returns null, never a zero-length array, so callers must check
		// for null; e.g. two related ports give an array of length two.
		if (naviObjects != null && naviObjects.length != 0) {
			int numberOfValues = naviObjects.length;
			ans = new JEV_HBAPort[numberOfValues];
			for (int i=0; i < numberOfValues; i++) {
				// propertyArray is handed to the factory so each wrapper is built with the same
				// property list used in the query.
				ans[i] = JEV_HBAPortFactory.Create(naviObjects[i], propertyArray);
			}
		}
		return ans;
	}
	
	public JEV_HBAPort[] EV_HasHBAPortList(String[] propertyArray) {
		JEV_HBAPort[] ans = null;
		// Same result class as EV_HasHBAPort but reached through the EV_HasHBAPortList
		// association, so the two can return different sets.
		INaviValue[] naviValues = _naviObject.associators("EV_HasHBAPortList", "EV_HBAPort", propertyArray);
		INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
		
		if (naviObjects != null && naviObjects.length != 0) {
			int numberOfValues = naviObjects.length;
			ans = new JEV_HBAPort[numberOfValues];
			for (int i=0; i < numberOfValues; i++) {
				ans[i] = JEV_HBAPortFactory.Create(naviObjects[i], propertyArray);
			}
		}
		return ans;
	}
	
	public JEV_AttachedServer[] EV_HasAttachedServer(String[] propertyArray) {
		JEV_AttachedServer[] ans = null;
		// No try or throws clause here, so no failure is logged by this class; empty results come
		// back as null.
		INaviValue[] naviValues = _naviObject.associators("EV_HasAttachedServer", "EV_AttachedServer", propertyArray);
		INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
		
		if (naviObjects != null && naviObjects.length != 0) {
			int numberOfValues = naviObjects.length;
			ans = new JEV_AttachedServer[numberOfValues];
			for (int i=0; i < numberOfValues; i++) {
				ans[i] = JEV_AttachedServerFactory.Create(naviObjects[i], propertyArray);
			}
		}
		return ans;
	}
	
	public JEV_VirtualArray[] EV_HasKnownVAList(String[] propertyArray) {
		JEV_VirtualArray[] ans = null;
		// Gives the virtual arrays by association, while GetKnownVAList gets them by remote method
		// and builds wrappers with true instead of a property list.
		INaviValue[] naviValues = _naviObject.associators("EV_HasKnownVAList", "EV_VirtualArray", propertyArray);
		INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
		
		if (naviObjects != null && naviObjects.length != 0) {
			int numberOfValues = naviObjects.length;
			ans = new JEV_VirtualArray[numberOfValues];
			for (int i=0; i < numberOfValues; i++) {
				ans[i] = JEV_VirtualArrayFactory.Create(naviObjects[i], propertyArray);
			}
		}
		return ans;
	}
	
	public JEV_TargetMapEntry[] EV_HasTMEList(String[] propertyArray) {
		JEV_TargetMapEntry[] ans = null;
		// Builds one JEV_TargetMapEntry per related object, in the order CIMAPI returns them, or
		// null when none are found.
		INaviValue[] naviValues = _naviObject.associators("EV_HasTMEList", "EV_TargetMapEntry", propertyArray);
		INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
		
		if (naviObjects != null && naviObjects.length != 0) {
			int numberOfValues = naviObjects.length;
			ans = new JEV_TargetMapEntry[numberOfValues];
			for (int i=0; i < numberOfValues; i++) {
				ans[i] = JEV_TargetMapEntryFactory.Create(naviObjects[i], propertyArray);
			}
		}
		return ans;
	}
	
	public JEV_VirtualArrayFeature[] EV_HasParentFeature(String[] propertyArray) {
		JEV_VirtualArrayFeature[] ans = null;
		// Same association pattern for JEV_VirtualArrayFeature results; none found gives null.
		INaviValue[] naviValues = _naviObject.associators("EV_HasParentFeature", "EV_VirtualArrayFeature", propertyArray);
		INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
		
		if (naviObjects != null && naviObjects.length != 0) {
			int numberOfValues = naviObjects.length;
			ans = new JEV_VirtualArrayFeature[numberOfValues];
			for (int i=0; i < numberOfValues; i++) {
				ans[i] = JEV_VirtualArrayFeatureFactory.Create(naviObjects[i], propertyArray);
			}
		}
		return ans;
	}
	
	public JEV_Server[] EV_HasParentServer(String[] propertyArray) {
		JEV_Server[] ans = null;
		// Returns an array even though GetParentServer returns one server; null when no related
		// EV_Server object is found.
		INaviValue[] naviValues = _naviObject.associators("EV_HasParentServer", "EV_Server", propertyArray);
		INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
		
		if (naviObjects != null && naviObjects.length != 0) {
			int numberOfValues = naviObjects.length;
			ans = new JEV_Server[numberOfValues];
			for (int i=0; i < numberOfValues; i++) {
				ans[i] = JEV_ServerFactory.Create(naviObjects[i], propertyArray);
			}
		}
		return ans;
	}
	
}
