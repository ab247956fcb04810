/*
 * Wraps a navisphere object of class CIM_Error and reads its error-report properties as typed Java
 * values. The constructors forward unchanged to JEV_BASE, which supplies the _naviObject field
 * that every getter reads. Each getter calls testProperty, fetches the named property from
 * _naviObject, and converts it with getAsInt, getAsString or getAsUInt, or, for list properties,
 * with getAsArray followed by per-element conversion. On any exception inside the fetch, the
 * getter logs a message naming the property under the CIM_Error tag and rethrows the same
 * exception, so no getter hides a failure.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

//
// Java Wrapper for CIM_Error
//
public class JCIM_ErrorAuto extends JEV_BASE {

	public JCIM_ErrorAuto(INaviObject naviObject) {
		super(naviObject);
	}

	public JCIM_ErrorAuto(INaviObject naviObject, boolean forceRefresh) { 
		super(naviObject,forceRefresh);
	}

	public JCIM_ErrorAuto(INaviObject naviObject, String[] propList) { 
		super(naviObject,propList);
	}

	/**
	 * The four-argument form carries both options; each shorter constructor passes only what it
	 * receives to the matching JEV_BASE constructor.
	 */
	public JCIM_ErrorAuto(INaviObject naviObject, boolean forceRefresh, String[] propList) { 
		super(naviObject,forceRefresh,propList);
	}

	public int ErrorType()
		throws Exception
	{
		int value = 0;
    	// testProperty sits outside the try, so an exception it throws skips the log line in the
    	// catch.
    	testProperty("ErrorType");
		try { value = _naviObject.getPropertyByName("ErrorType").getValue().getAsInt(); }
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property ErrorType in class CIM_Error", "CIM_Error");
			// Rethrowing the caught exception keeps its original type and stack trace for the
			// caller.
			throw e;
		}
		return value;
	}

	public String OtherErrorType()
		throws Exception
	{
		String value = "unavailable";
    	testProperty("OtherErrorType");
		// String getters use getAsString; a failed read inside the try is always rethrown, so a
		// caller can tell failure apart from an ordinary returned string by the exception alone.
		try { value = _naviObject.getPropertyByName("OtherErrorType").getValue().getAsString(); }
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property OtherErrorType in class CIM_Error", "CIM_Error");
			throw e;
		}
		return value;
	}

	public String OwningEntity()
		throws Exception
	{
		String value = "unavailable";
    	testProperty("OwningEntity");
		try { value = _naviObject.getPropertyByName("OwningEntity").getValue().getAsString(); }
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property OwningEntity in class CIM_Error", "CIM_Error");
			throw e;
		}
		return value;
	}

	public String MessageID()
		throws Exception
	{
		String value = "unavailable";
    	testProperty("MessageID");
		try { value = _naviObject.getPropertyByName("MessageID").getValue().getAsString(); }
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MessageID in class CIM_Error", "CIM_Error");
			throw e;
		}
		return value;
	}

	public String Message()
		throws Exception
	{
		String value = "unavailable";
    	testProperty("Message");
		try { value = _naviObject.getPropertyByName("Message").getValue().getAsString(); }
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property Message in class CIM_Error", "CIM_Error");
			throw e;
		}
		return value;
	}

	public String[] MessageArguments()
		throws Exception
	{
		String[] value = null;
    	testProperty("MessageArguments");
		try { 
			// MessageArguments is read as an array and converted one element at a time: three
			// stored values give a String[3] in the same order, and an empty stored array gives a
			// zero-length array.
			INaviValue[] naviValue = _naviObject.getPropertyByName("MessageArguments").getValue().getAsArray();
			int valueArraySize = naviValue.length;
			value = new String[valueArraySize];
		    for (int i = 0; i < valueArraySize; i++){
		        // If getAsString throws for any element, the catch logs and rethrows, and the
		        // caller receives no partial array.
		        value[i] = naviValue[i].getAsString();
		    }
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MessageArguments in class CIM_Error", "CIM_Error");
			throw e;
		}
		return value;
	}

	public int PerceivedSeverity()
		throws Exception
	{
		int value = 0;
    	testProperty("PerceivedSeverity");
		// PerceivedSeverity, like ProbableCause and ErrorSourceFormat, is returned as a raw int
		// code; this class does no mapping of codes to text.
		try { value = _naviObject.getPropertyByName("PerceivedSeverity").getValue().getAsInt(); }
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property PerceivedSeverity in class CIM_Error", "CIM_Error");
			throw e;
		}
		return value;
	}

	public int ProbableCause()
		throws Exception
	{
		int value = 0;
    	testProperty("ProbableCause");
		try { value = _naviObject.getPropertyByName("ProbableCause").getValue().getAsInt(); }
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property ProbableCause in class CIM_Error", "CIM_Error");
			throw e;
		}
		return value;
	}

	public String ProbableCauseDescription()
		throws Exception
	{
		String value = "unavailable";
    	testProperty("ProbableCauseDescription");
		try { value = _naviObject.getPropertyByName("ProbableCauseDescription").getValue().getAsString(); }
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property ProbableCauseDescription in class CIM_Error", "CIM_Error");
			throw e;
		}
		return value;
	}

	public String[] RecommendedActions()
		throws Exception
	{
		String[] value = null;
    	testProperty("RecommendedActions");
		try { 
			// This uses the same element-by-element conversion as MessageArguments, and the result
			// is a newly allocated String array sized to the stored list.
			INaviValue[] naviValue = _naviObject.getPropertyByName("RecommendedActions").getValue().getAsArray();
			int valueArraySize = naviValue.length;
			value = new String[valueArraySize];
		    for (int i = 0; i < valueArraySize; i++){
		        value[i] = naviValue[i].getAsString();
		    }
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property RecommendedActions in class CIM_Error", "CIM_Error");
			throw e;
		}
		return value;
	}

	public String ErrorSource()
		throws Exception
	{
		String value = "unavailable";
    	testProperty("ErrorSource");
		try { value = _naviObject.getPropertyByName("ErrorSource").getValue().getAsString(); }
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property ErrorSource in class CIM_Error", "CIM_Error");
			throw e;
		}
		return value;
	}

	public int ErrorSourceFormat()
		throws Exception
	{
		int value = 0;
    	testProperty("ErrorSourceFormat");
		try { value = _naviObject.getPropertyByName("ErrorSourceFormat").getValue().getAsInt(); }
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property ErrorSourceFormat in class CIM_Error", "CIM_Error");
			throw e;
		}
		return value;
	}

	public String OtherErrorSourceFormat()
		throws Exception
	{
		String value = "unavailable";
    	testProperty("OtherErrorSourceFormat");
		try { value = _naviObject.getPropertyByName("OtherErrorSourceFormat").getValue().getAsString(); }
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property OtherErrorSourceFormat in class CIM_Error", "CIM_Error");
			throw e;
		}
		return value;
	}

	public long CIMStatusCode()
		throws Exception
	{
		long value = 0L;
    	testProperty("CIMStatusCode");
		// This is the only getter in this class that reads through getAsUInt, and its result is
		// returned as a long rather than an int.
		try { value = _naviObject.getPropertyByName("CIMStatusCode").getValue().getAsUInt(); }
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property CIMStatusCode in class CIM_Error", "CIM_Error");
			throw e;
		}
		return value;
	}

	public String CIMStatusCodeDescription()
		throws Exception
	{
		String value = "unavailable";
    	testProperty("CIMStatusCodeDescription");
		try { value = _naviObject.getPropertyByName("CIMStatusCodeDescription").getValue().getAsString(); }
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property CIMStatusCodeDescription in class CIM_Error", "CIM_Error");
			throw e;
		}
		return value;
	}

}
