/*
 * Wraps a navisphere object of class CIM_EnabledLogicalElement and exposes its state-related
 * properties as typed Java values. All four constructors forward their arguments unchanged to
 * JCIM_LogicalElement, which supplies the _naviObject field that every getter reads. Each getter
 * calls testProperty first, then fetches the named property from _naviObject and converts it with
 * the matching getAs method. Any exception inside the fetch is logged under the
 * CIM_EnabledLogicalElement tag and rethrown unchanged, so callers still see the failure.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

//
// Java Wrapper for CIM_EnabledLogicalElement
//
public class JCIM_EnabledLogicalElementAuto extends JCIM_LogicalElement {

	public JCIM_EnabledLogicalElementAuto(INaviObject naviObject) {
		super(naviObject);
	}

	/**
	 * forceRefresh and propList are passed straight through; this class keeps no state of its own.
	 */
	public JCIM_EnabledLogicalElementAuto(INaviObject naviObject, boolean forceRefresh) { 
		super(naviObject,forceRefresh);
	}

	public JCIM_EnabledLogicalElementAuto(INaviObject naviObject, String[] propList) { 
		super(naviObject,propList);
	}

	public JCIM_EnabledLogicalElementAuto(INaviObject naviObject, boolean forceRefresh, String[] propList) { 
		super(naviObject,forceRefresh,propList);
	}

	public int EnabledState()
		throws Exception
	{
		int value = 0;
    	// testProperty runs outside the try block, so anything it throws reaches the caller
    	// without the error log entry written in the catch.
    	testProperty("EnabledState");
		try { value = _naviObject.getPropertyByName("EnabledState").getValue().getAsInt(); }
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property EnabledState in class CIM_EnabledLogicalElement", "CIM_EnabledLogicalElement");
			// Rethrowing the caught exception keeps its original type and stack trace; the log
			// call only records which property failed.
			throw e;
		}
		return value;
	}

	public String OtherEnabledState()
		throws Exception
	{
		String value = "unavailable";
    	testProperty("OtherEnabledState");
		try { value = _naviObject.getPropertyByName("OtherEnabledState").getValue().getAsString(); }
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property OtherEnabledState in class CIM_EnabledLogicalElement", "CIM_EnabledLogicalElement");
			throw e;
		}
		return value;
	}

	public int RequestedState()
		throws Exception
	{
		int value = 0;
    	testProperty("RequestedState");
		try { value = _naviObject.getPropertyByName("RequestedState").getValue().getAsInt(); }
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property RequestedState in class CIM_EnabledLogicalElement", "CIM_EnabledLogicalElement");
			throw e;
		}
		return value;
	}

	public int EnabledDefault()
		throws Exception
	{
		int value = 0;
    	testProperty("EnabledDefault");
		try { value = _naviObject.getPropertyByName("EnabledDefault").getValue().getAsInt(); }
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property EnabledDefault in class CIM_EnabledLogicalElement", "CIM_EnabledLogicalElement");
			throw e;
		}
		return value;
	}

	public long TimeOfLastStateChange()
		throws Exception
	{
		long value = 0L;
    	testProperty("TimeOfLastStateChange");
		// This property is converted through getAsDateTime and returned as a long, unlike the
		// int-valued state getters around it.
		try { value = _naviObject.getPropertyByName("TimeOfLastStateChange").getValue().getAsDateTime(); }
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property TimeOfLastStateChange in class CIM_EnabledLogicalElement", "CIM_EnabledLogicalElement");
			throw e;
		}
		return value;
	}

	public int[] AvailableRequestedStates()
		throws Exception
	{
		int[] value = null;
    	testProperty("AvailableRequestedStates");
		try { 
			// Values are converted one element at a time: a stored list of three values yields an
			// int[3] in the same order, and an empty stored list yields a zero-length int array
			// rather than null.
			INaviValue[] naviValue = _naviObject.getPropertyByName("AvailableRequestedStates").getValue().getAsArray();
			int valueArraySize = naviValue.length;
			value = new int[valueArraySize];
		    for (int i = 0; i < valueArraySize; i++){
		        // If getAsInt fails for any single element, the catch below logs and rethrows, and
		        // the caller receives no partial array.
		        value[i] = naviValue[i].getAsInt();
		    }
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property AvailableRequestedStates in class CIM_EnabledLogicalElement", "CIM_EnabledLogicalElement");
			throw e;
		}
		return value;
	}

	public int TransitioningToState()
		throws Exception
	{
		int value = 0;
    	testProperty("TransitioningToState");
		try { value = _naviObject.getPropertyByName("TransitioningToState").getValue().getAsInt(); }
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property TransitioningToState in class CIM_EnabledLogicalElement", "CIM_EnabledLogicalElement");
			throw e;
		}
		return value;
	}

}
