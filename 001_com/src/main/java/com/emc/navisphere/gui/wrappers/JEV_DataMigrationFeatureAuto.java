/*
 * Wraps the INaviObject held in the inherited _naviObject so that callers can read its
 * data-migration properties, invoke its copy-descriptor and per-SP settings methods, and follow
 * its copy-descriptor associations using plain Java types. Each property accessor first calls
 * testProperty with the property name, then reads the value under that same name and converts it
 * to a long, boolean or long[]. Each method wrapper packs its arguments into a fixed-size array of
 * named Param objects, calls executeMethod with the remote method name, and converts a non-null
 * result into a JEV_ERROR, JEV_CopyDescriptor, number or array. Some wrappers also copy a named
 * output parameter back into element 0 of a one-element array the caller supplies. Failures inside
 * each try block are logged through JNfxLog and rethrown unchanged.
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
 * Declares no fields of its own. Every accessor and wrapper works through _naviObject and
 * testProperty, both inherited from JEV_Feature, so the state it acts on is whatever the chosen
 * constructor set up there.
 */
public class JEV_DataMigrationFeatureAuto extends JEV_Feature
{

/**
 * Constructor. Create an empty object with the specified key names
 * 
 * @param  instance  Navi object to copy property values from
 * @param  propnames[]  Property names to cache
 */
 public JEV_DataMigrationFeatureAuto (INaviObject instance, String propnames[])		
 {
	// Each of the four constructors only forwards its arguments to the matching JEV_Feature
	// constructor, so how the instance, the clone flag and the property names are handled is
	// decided in that class.
	super(instance, propnames);
 }

/**
 * Constructor. Create an empty object.
 * 
 * @param  instance  Navi object to copy property values from
 * @param	isClone	Flag controlling the cloning of the instance
 */
 public JEV_DataMigrationFeatureAuto (INaviObject instance, boolean isClone)		
 {
	// Forwards the instance and the clone flag without looking at either.
	super(instance, isClone);
 }

/**
 * Constructor. Create an empty object with the specified key names
 * 
 * @param  instance  Navi object to copy property values from
 * @param	isClone	Flag controlling the cloning of the instance
 * @param  propnames[]  Property names to cache
 */
 public JEV_DataMigrationFeatureAuto (INaviObject instance, boolean isClone, String propnames[])		
 {
	super(instance, isClone, propnames);
 }

/**
 * Constructor. Create an empty object.
 * 
 * @param  instance  Navi object to copy property values from
 */
 public JEV_DataMigrationFeatureAuto (INaviObject instance)		
 {
	super(instance);
 }

/**
 * Accessor for property NumberOfCopyDescriptors
 * 
 */
 
 public long NumberOfCopyDescriptors()
  throws Exception
 {
	// testProperty runs before the try block, so an exception from it reaches the caller without
	// the log entry below. Only the lookup and the getAsUInt conversion are logged.
	INaviValue value;
	// This 0 is never returned: the method either returns the converted value or throws from the
	// catch.
	long retVal = 0;

	// If property has not been cached then do so now
	testProperty("NumberOfCopyDescriptors");

	// Get property NumberOfCopyDescriptors from instance and return it
	try 
	{
		// The property is read again under the same name string given to testProperty. If the two
		// strings ever differ, the check and the read concern different properties.
		value = _naviObject.getPropertyByName("NumberOfCopyDescriptors").getValue();
		retVal = value.getAsUInt();
		return retVal;
	}
	catch(Exception e) {
		// Rethrows the same exception object, so the caller receives the original exception type
		// and stack trace, not a wrapped one.
		JNfxLog.ERROR("Exception detected obtaining property NumberOfCopyDescriptors in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
		throw e;
	}
 }
 
/**
 * Accessor for property NumberOfSessions
 * 
 */
 
 public long NumberOfSessions()
  throws Exception
 {
	// Follows the same sequence as NumberOfCopyDescriptors: check the property by name, read it,
	// convert it with getAsUInt, and log and rethrow on failure.
	INaviValue value;
	long retVal = 0;

	// If property has not been cached then do so now
	testProperty("NumberOfSessions");

	// Get property NumberOfSessions from instance and return it
	try 
	{
		// Any exception from getPropertyByName, getValue or getAsUInt lands in the catch below.
		// Nothing is cached in this class between calls.
		value = _naviObject.getPropertyByName("NumberOfSessions").getValue();
		retVal = value.getAsUInt();
		return retVal;
	}
	catch(Exception e) {
		JNfxLog.ERROR("Exception detected obtaining property NumberOfSessions in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
		throw e;
	}
 }
 
/**
 * Accessor for property ConcurrentSessionMaxList
 * 
 */
 
 public long[] ConcurrentSessionMaxList()
  throws Exception
 {
	// A successful read always returns an array, of length 0 when the property holds an empty
	// array value. The null start value is never returned because the catch rethrows.
	INaviValue value;
	long retVal[] = null;

	// If property has not been cached then do so now
	testProperty("ConcurrentSessionMaxList");

	// Get property ConcurrentSessionMaxList from instance and return it
	try 
	{
		value = _naviObject.getPropertyByName("ConcurrentSessionMaxList").getValue();

		// getAsArray splits the value into its elements, and each element is converted with
		// getAsUInt into the same index. For example, an array value holding 4, 8 and 16 becomes a
		// long[] of 4, 8, 16.
		INaviValue[] rawValues = value.getAsArray();
		int numVals = rawValues.length;
		retVal = new long[numVals];

		for(int i = 0; i < numVals; i++)
		{
			// If any single element fails to convert, the partly filled array is dropped, because
			// the catch rethrows instead of returning it.
			retVal[i] = rawValues[i].getAsUInt();
		}

		return retVal;
	}
	catch(Exception e) {
		JNfxLog.ERROR("Exception detected obtaining property ConcurrentSessionMaxList in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
		throw e;
	}
 }
 
/**
 * Accessor for property AbsSessionMax
 * 
 */
 
 public long AbsSessionMax()
  throws Exception
 {
	// Scalar accessor with the same shape as NumberOfSessions. The result is whatever getAsUInt
	// gives for the stored value, widened to the long return type.
	INaviValue value;
	long retVal = 0;

	// If property has not been cached then do so now
	testProperty("AbsSessionMax");

	// Get property AbsSessionMax from instance and return it
	try 
	{
		// Looked up by the literal name AbsSessionMax. Keep this name in step with the
		// testProperty call above.
		value = _naviObject.getPropertyByName("AbsSessionMax").getValue();
		retVal = value.getAsUInt();
		return retVal;
	}
	catch(Exception e) {
		JNfxLog.ERROR("Exception detected obtaining property AbsSessionMax in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
		throw e;
	}
 }
 
/**
 * Accessor for property DefaultBufferNumberList
 * 
 */
 
 public long[] DefaultBufferNumberList()
  throws Exception
 {
	// List accessor that works like ConcurrentSessionMaxList. The returned array has exactly as
	// many entries as the property's array value.
	INaviValue value;
	long retVal[] = null;

	// If property has not been cached then do so now
	testProperty("DefaultBufferNumberList");

	// Get property DefaultBufferNumberList from instance and return it
	try 
	{
		value = _naviObject.getPropertyByName("DefaultBufferNumberList").getValue();

		// An empty array value yields a zero-length long[], not null.
		INaviValue[] rawValues = value.getAsArray();
		int numVals = rawValues.length;
		retVal = new long[numVals];

		for(int i = 0; i < numVals; i++)
		{
			// Elements are converted one at a time, in index order. Position i of the result
			// always comes from position i of the property value.
			retVal[i] = rawValues[i].getAsUInt();
		}

		return retVal;
	}
	catch(Exception e) {
		JNfxLog.ERROR("Exception detected obtaining property DefaultBufferNumberList in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
		throw e;
	}
 }
 
/**
 * Accessor for property AbsBufferNumber
 * 
 */
 
 public long AbsBufferNumber()
  throws Exception
 {
	// Scalar accessor. It checks the property first, then reads and converts it, and logs and
	// rethrows any failure in the read.
	INaviValue value;
	long retVal = 0;

	// If property has not been cached then do so now
	testProperty("AbsBufferNumber");

	// Get property AbsBufferNumber from instance and return it
	try 
	{
		// Reads AbsBufferNumber directly from the wrapped object on every call. This class keeps
		// no copy of its own.
		value = _naviObject.getPropertyByName("AbsBufferNumber").getValue();
		retVal = value.getAsUInt();
		return retVal;
	}
	catch(Exception e) {
		JNfxLog.ERROR("Exception detected obtaining property AbsBufferNumber in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
		throw e;
	}
 }
 
/**
 * Accessor for property DefaultBufferSizeList
 * 
 */
 
 public long[] DefaultBufferSizeList()
  throws Exception
 {
	// List accessor following the same steps as DefaultBufferNumberList, applied to the
	// DefaultBufferSizeList property.
	INaviValue value;
	long retVal[] = null;

	// If property has not been cached then do so now
	testProperty("DefaultBufferSizeList");

	// Get property DefaultBufferSizeList from instance and return it
	try 
	{
		value = _naviObject.getPropertyByName("DefaultBufferSizeList").getValue();

		// The length of the raw array fixes the size of the result, so no padding or trimming
		// takes place.
		INaviValue[] rawValues = value.getAsArray();
		int numVals = rawValues.length;
		retVal = new long[numVals];

		for(int i = 0; i < numVals; i++)
		{
			// Each element goes through getAsUInt on its own, so one bad element makes the whole
			// call throw.
			retVal[i] = rawValues[i].getAsUInt();
		}

		return retVal;
	}
	catch(Exception e) {
		JNfxLog.ERROR("Exception detected obtaining property DefaultBufferSizeList in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
		throw e;
	}
 }
 
/**
 * Accessor for property AbsBufferSize
 * 
 */
 
 public long AbsBufferSize()
  throws Exception
 {
	// Scalar accessor for AbsBufferSize, built the same way as AbsBufferNumber.
	INaviValue value;
	long retVal = 0;

	// If property has not been cached then do so now
	testProperty("AbsBufferSize");

	// Get property AbsBufferSize from instance and return it
	try 
	{
		// The value is converted with getAsUInt and returned at once. The catch only logs and
		// rethrows.
		value = _naviObject.getPropertyByName("AbsBufferSize").getValue();
		retVal = value.getAsUInt();
		return retVal;
	}
	catch(Exception e) {
		JNfxLog.ERROR("Exception detected obtaining property AbsBufferSize in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
		throw e;
	}
 }
 
/**
 * Accessor for property CheckpointIntervalList
 * 
 */
 
 public long[] CheckpointIntervalList()
  throws Exception
 {
	// List accessor for CheckpointIntervalList, with the same element-by-element conversion as the
	// other list accessors.
	INaviValue value;
	long retVal[] = null;

	// If property has not been cached then do so now
	testProperty("CheckpointIntervalList");

	// Get property CheckpointIntervalList from instance and return it
	try 
	{
		value = _naviObject.getPropertyByName("CheckpointIntervalList").getValue();

		// For example, a two-element array value holding 5 and 10 produces a long[] of 5, 10,
		// keeping the order.
		INaviValue[] rawValues = value.getAsArray();
		int numVals = rawValues.length;
		retVal = new long[numVals];

		for(int i = 0; i < numVals; i++)
		{
			// The loop bound is numVals, taken once from rawValues.length, so the index never
			// passes the end of either array.
			retVal[i] = rawValues[i].getAsUInt();
		}

		return retVal;
	}
	catch(Exception e) {
		JNfxLog.ERROR("Exception detected obtaining property CheckpointIntervalList in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
		throw e;
	}
 }
 
/**
 * Accessor for property IsIncrementalSANCopySupported
 * 
 */
 
 public boolean IsIncrementalSANCopySupported()
  throws Exception
 {
	// Boolean accessor. The value is converted with getAsBool instead of getAsUInt; the rest of
	// the sequence is the same as for the numeric accessors.
	INaviValue value;
	// false is only a start value. A failed read throws instead of returning it, so a returned
	// false always comes from the property.
	boolean retVal = false;

	// If property has not been cached then do so now
	testProperty("IsIncrementalSANCopySupported");

	// Get property IsIncrementalSANCopySupported from instance and return it
	try 
	{
		// getAsBool converts the stored value; if it cannot, the exception goes to the catch and
		// is rethrown.
		value = _naviObject.getPropertyByName("IsIncrementalSANCopySupported").getValue();
		retVal = value.getAsBool();
		return retVal;
	}
	catch(Exception e) {
		JNfxLog.ERROR("Exception detected obtaining property IsIncrementalSANCopySupported in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
		throw e;
	}
 }
 
/**
 * Accessor for property IsIncrementalSANCopySupportedHelp
 * 
 */
 
 public boolean IsIncrementalSANCopySupportedHelp()
  throws Exception
 {
	// Boolean accessor with the same check-read-convert sequence as IsIncrementalSANCopySupported,
	// applied to its own property name.
	INaviValue value;
	boolean retVal = false;

	// If property has not been cached then do so now
	testProperty("IsIncrementalSANCopySupportedHelp");

	// Get property IsIncrementalSANCopySupportedHelp from instance and return it
	try 
	{
		// Read under the exact name passed to testProperty above. A mismatch here would read a
		// property that was never checked.
		value = _naviObject.getPropertyByName("IsIncrementalSANCopySupportedHelp").getValue();
		retVal = value.getAsBool();
		return retVal;
	}
	catch(Exception e) {
		JNfxLog.ERROR("Exception detected obtaining property IsIncrementalSANCopySupportedHelp in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
		throw e;
	}
 }
 
/**
 * Accessor for property IsSANCopyLiteSupported
 * 
 */
 
 public boolean IsSANCopyLiteSupported()
  throws Exception
 {
	// Boolean accessor for IsSANCopyLiteSupported. A failure is logged with the property name in
	// the message and then rethrown.
	INaviValue value;
	boolean retVal = false;

	// If property has not been cached then do so now
	testProperty("IsSANCopyLiteSupported");

	// Get property IsSANCopyLiteSupported from instance and return it
	try 
	{
		// The value is converted with getAsBool and returned directly, without any mapping on this
		// side.
		value = _naviObject.getPropertyByName("IsSANCopyLiteSupported").getValue();
		retVal = value.getAsBool();
		return retVal;
	}
	catch(Exception e) {
		JNfxLog.ERROR("Exception detected obtaining property IsSANCopyLiteSupported in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
		throw e;
	}
 }
 
/**
 * Accessor for property IsSANCopyDefaultGranularityOn
 * 
 */
 
 public boolean IsSANCopyDefaultGranularityOn()
  throws Exception
 {
	// Boolean accessor following the same pattern as the other Is… accessors.
	INaviValue value;
	boolean retVal = false;

	// If property has not been cached then do so now
	testProperty("IsSANCopyDefaultGranularityOn");

	// Get property IsSANCopyDefaultGranularityOn from instance and return it
	try 
	{
		// Reads IsSANCopyDefaultGranularityOn on each call. Any exception from the lookup or the
		// conversion goes to the catch.
		value = _naviObject.getPropertyByName("IsSANCopyDefaultGranularityOn").getValue();
		retVal = value.getAsBool();
		return retVal;
	}
	catch(Exception e) {
		JNfxLog.ERROR("Exception detected obtaining property IsSANCopyDefaultGranularityOn in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
		throw e;
	}
 }
 
/**
 * Accessor for property SP
 * 
 */
 
 public long SP()
  throws Exception
 {
	// Scalar accessor for the SP property, converted with getAsUInt like the other numeric
	// properties.
	INaviValue value;
	long retVal = 0;

	// If property has not been cached then do so now
	testProperty("SP");

	// Get property SP from instance and return it
	try 
	{
		// The returned number comes straight from the property. This accessor does not relate it
		// to any whichSP argument taken by the wrappers below.
		value = _naviObject.getPropertyByName("SP").getValue();
		retVal = value.getAsUInt();
		return retVal;
	}
	catch(Exception e) {
		JNfxLog.ERROR("Exception detected obtaining property SP in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
		throw e;
	}
 }
 
/**
 * Wrapper for 
 * method CreateCopyDescriptorVersion4
 * 
 */

 public JEV_ERROR CreateCopyDescriptorVersion4(String descriptorName, String sourceWWN, String srcPortWWN, long srcLunNum, long throttle, long srcStartBlock, long numBlocks, long[] descriptorID, String[] destWWN, long[] deststartBlock, String[] destPortWWNs, long[] destLunNums, long copyType, boolean autoRestart, long sanCopyType, double bandWidthInMB, long latency, long granularity)
  throws Exception
 {	
	// rc stays null when executeMethod returns null, so callers must handle a null JEV_ERROR as
	// well as a returned one.
	JEV_ERROR rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[18];

	// The 18 slots are filled in argument order, index 0 to 17. Adding or removing an argument
	// means changing the array size and every later index together; otherwise a slot stays null or
	// an index goes out of range.
	Param descriptorNameParam = new Param("descriptorName", descriptorName);
	actParams[0] = descriptorNameParam;

	Param sourceWWNParam = new Param("sourceWWN", sourceWWN);
	actParams[1] = sourceWWNParam;

	Param srcPortWWNParam = new Param("srcPortWWN", srcPortWWN);
	actParams[2] = srcPortWWNParam;

	Param srcLunNumParam = new Param("srcLunNum", srcLunNum);
	actParams[3] = srcLunNumParam;

	Param throttleParam = new Param("throttle", throttle);
	actParams[4] = throttleParam;

	// srcStartBlock and numBlocks are built with the three-argument Param constructor and a true
	// flag, unlike the other long arguments. What that flag changes is defined by Param.
	Param srcStartBlockParam = new Param("srcStartBlock", srcStartBlock, true);
	actParams[5] = srcStartBlockParam;

	Param numBlocksParam = new Param("numBlocks", numBlocks, true);
	actParams[6] = numBlocksParam;

	// descriptorID is an in/out slot. Element 0 is sent here as the input value and overwritten
	// from the output parameter after the call. A null or empty array fails at this line, before
	// executeMethod runs.
	Param descriptorIDParam = new Param("descriptorID", descriptorID[0]);
	actParams[7] = descriptorIDParam;

	// Build list of values for array parameter destWWN
	Value[] V1 = new Value[destWWN.length];
	// Each destination WWN string becomes one Value, and the Value[] is passed with the "array"
	// tag so the call receives a list. An empty destWWN gives an empty list; a null one throws at
	// the allocation above.
	for(int i = 0; i < destWWN.length; i++)
	{
		V1[i] = new Value(destWWN[i]);
	}
	Param destWWNParam = new Param("destWWN", V1, "array");
	actParams[8] = destWWNParam;

	// Build list of values for array parameter deststartBlock
	Value[] V2 = new Value[deststartBlock.length];
	// deststartBlock is converted in a separate loop, so its length passes through as given and
	// need not match destWWN on this side.
	for(int i = 0; i < deststartBlock.length; i++)
	{
		V2[i] = new Value(deststartBlock[i]);
	}
	Param deststartBlockParam = new Param("deststartBlock", V2, "array");
	actParams[9] = deststartBlockParam;

	// Build list of values for array parameter destPortWWNs
	Value[] V3 = new Value[destPortWWNs.length];
	// Destination port WWNs are passed as their own array parameter at index 10, in the caller's
	// order.
	for(int i = 0; i < destPortWWNs.length; i++)
	{
		V3[i] = new Value(destPortWWNs[i]);
	}
	Param destPortWWNsParam = new Param("destPortWWNs", V3, "array");
	actParams[10] = destPortWWNsParam;

	// Build list of values for array parameter destLunNums
	Value[] V4 = new Value[destLunNums.length];
	// Destination LUN numbers are wrapped one by one as Values and sent at index 11. Their pairing
	// with the other destination lists depends only on the caller's ordering.
	for(int i = 0; i < destLunNums.length; i++)
	{
		V4[i] = new Value(destLunNums[i]);
	}
	Param destLunNumsParam = new Param("destLunNums", V4, "array");
	actParams[11] = destLunNumsParam;

	Param copyTypeParam = new Param("copyType", copyType);
	actParams[12] = copyTypeParam;

	Param autoRestartParam = new Param("autoRestart", autoRestart);
	actParams[13] = autoRestartParam;

	Param sanCopyTypeParam = new Param("sanCopyType", sanCopyType);
	actParams[14] = sanCopyTypeParam;

	// bandWidthInMB is the only double argument. It is passed through the Param constructor
	// unchanged, with no rounding here.
	Param bandWidthInMBParam = new Param("bandWidthInMB", bandWidthInMB);
	actParams[15] = bandWidthInMBParam;

	Param latencyParam = new Param("latency", latency);
	actParams[16] = latencyParam;

	Param granularityParam = new Param("granularity", granularity);
	actParams[17] = granularityParam;

	// outParams starts empty and is filled by executeMethod. It is read only after the return
	// value has been converted.
	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("CreateCopyDescriptorVersion4", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			// WrapperUtility first copies the returned value into an EV_ERROR object, then
			// JEV_ERRORFactory wraps it. If either step throws, the exception is logged and
			// rethrown, and the output parameters are never copied.
			rc = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retValue,"EV_ERROR"),true);
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method CreateCopyDescriptorVersion4obtaining return result", "CreateCopyDescriptorVersion4");
			throw e;
		}
	}

	// Copy the output parameters

	INaviActualParameter[] outParamList = (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);

	// Scans every returned output parameter. Null entries are skipped, and if several are named
	// descriptorID the last one wins. When none matches, descriptorID[0] keeps the value the
	// caller passed in.
	for(int i = 0; i < outParamList.length; i++)
	{
		if(outParamList[i] == null) continue;

		// Parameter 1: descriptorID
		if(outParamList[i].getName().compareTo("descriptorID") == 0)
		{
			try
			{
				// The output may arrive as an array or as a scalar, and only element 0 of an array
				// is used. For example, an array output holding 7 and a scalar 7 both set
				// descriptorID[0] to 7. An empty array throws here and goes to the catch.
				if (outParamList[i].getValue().getType().isArray())
					descriptorID[0] = outParamList[i].getValue().getAsArray()[0].getAsUInt();
				else
					descriptorID[0] = outParamList[i].getValue().getAsUInt();
			} 
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception retrieving output parameter descriptorID in method CreateCopyDescriptorVersion4", "CreateCopyDescriptorVersion4");
				// Resets the caller's slot to 0 before rethrowing, so after a failed read the
				// caller sees 0 rather than its own input.
				descriptorID[0] = 0;
				throw e;
			}
		}
	}
			
	// rc may be null even when descriptorID[0] was updated, because the return value and the
	// outputs are handled separately.
	return(rc);

}

/**
 * Wrapper for 
 * method CreateCopyDescriptorIncrementalAR
 * 
 */

 public JEV_ERROR CreateCopyDescriptorIncrementalAR(String descriptorName, String sourceWWN, long throttle, long srcStartBlock, long numBlocks, String[] destWWN, long[] deststartBlock, long[] descriptorID, long copyType, boolean autoRestart, long sanCopyType, double bandWidthInMB, long latency, long granularity)
  throws Exception
 {	
	// Same steps as CreateCopyDescriptorVersion4, with 14 slots and without the source port,
	// source LUN and destination port and LUN lists. Here throttle sits at index 2 and
	// descriptorID at index 7, after the destination lists.
	JEV_ERROR rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[14];

	// Slots 0 to 13 follow the argument order, with descriptorID placed after deststartBlock. Keep
	// the indexes consecutive if arguments change.
	Param descriptorNameParam = new Param("descriptorName", descriptorName);
	actParams[0] = descriptorNameParam;

	Param sourceWWNParam = new Param("sourceWWN", sourceWWN);
	actParams[1] = sourceWWNParam;

	Param throttleParam = new Param("throttle", throttle);
	actParams[2] = throttleParam;

	Param srcStartBlockParam = new Param("srcStartBlock", srcStartBlock, true);
	actParams[3] = srcStartBlockParam;

	Param numBlocksParam = new Param("numBlocks", numBlocks, true);
	actParams[4] = numBlocksParam;

	// Build list of values for array parameter destWWN
	Value[] V1 = new Value[destWWN.length];
	// destWWN and deststartBlock are turned into separate "array" parameters. An empty input gives
	// an empty list rather than an error.
	for(int i = 0; i < destWWN.length; i++)
	{
		V1[i] = new Value(destWWN[i]);
	}
	Param destWWNParam = new Param("destWWN", V1, "array");
	actParams[5] = destWWNParam;

	// Build list of values for array parameter deststartBlock
	Value[] V2 = new Value[deststartBlock.length];
	for(int i = 0; i < deststartBlock.length; i++)
	{
		V2[i] = new Value(deststartBlock[i]);
	}
	Param deststartBlockParam = new Param("deststartBlock", V2, "array");
	actParams[6] = deststartBlockParam;

	// The current descriptorID[0] is sent as input. The same element receives the output after the
	// call.
	Param descriptorIDParam = new Param("descriptorID", descriptorID[0]);
	actParams[7] = descriptorIDParam;

	Param copyTypeParam = new Param("copyType", copyType);
	actParams[8] = copyTypeParam;

	Param autoRestartParam = new Param("autoRestart", autoRestart);
	actParams[9] = autoRestartParam;

	Param sanCopyTypeParam = new Param("sanCopyType", sanCopyType);
	actParams[10] = sanCopyTypeParam;

	Param bandWidthInMBParam = new Param("bandWidthInMB", bandWidthInMB);
	actParams[11] = bandWidthInMBParam;

	Param latencyParam = new Param("latency", latency);
	actParams[12] = latencyParam;

	Param granularityParam = new Param("granularity", granularity);
	actParams[13] = granularityParam;

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("CreateCopyDescriptorIncrementalAR", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			// Converts a non-null result into a JEV_ERROR. If this throws, the descriptorID output
			// is left untouched, because the loop below is never reached.
			rc = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retValue,"EV_ERROR"),true);
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method CreateCopyDescriptorIncrementalARobtaining return result", "CreateCopyDescriptorIncrementalAR");
			throw e;
		}
	}

	// Copy the output parameters

	INaviActualParameter[] outParamList = (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);

	// Looks only for an output named descriptorID. Any other names returned by executeMethod are
	// ignored.
	for(int i = 0; i < outParamList.length; i++)
	{
		if(outParamList[i] == null) continue;

		// Parameter 1: descriptorID
		if(outParamList[i].getName().compareTo("descriptorID") == 0)
		{
			try
			{
				// Takes element 0 when the output is an array, otherwise the scalar itself. Both
				// paths convert with getAsUInt.
				if (outParamList[i].getValue().getType().isArray())
					descriptorID[0] = outParamList[i].getValue().getAsArray()[0].getAsUInt();
				else
					descriptorID[0] = outParamList[i].getValue().getAsUInt();
			} 
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception retrieving output parameter descriptorID in method CreateCopyDescriptorIncrementalAR", "CreateCopyDescriptorIncrementalAR");
				// On a conversion failure, the caller's slot is set to 0 before the exception is
				// rethrown.
				descriptorID[0] = 0;
				throw e;
			}
		}
	}
			
	return(rc);

}

/**
 * Wrapper for 
 * method CreateCopyDescriptorIncremental
 * 
 */

 public JEV_ERROR CreateCopyDescriptorIncremental(String descriptorName, String sourceWWN, JEV_DMFDestination[] destinationList, long throttle, long srcStartBlock, long numBlocks, long[] descriptorID, long copyType, long sanCopyType, double bandWidthInMB, long latency, long granularity)
  throws Exception
 {	
	// Takes the destinations as JEV_DMFDestination wrappers instead of WWN arrays, and uses 12
	// slots. Apart from that it follows the same steps as CreateCopyDescriptorIncrementalA.
	JEV_ERROR rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[12];

	Param descriptorNameParam = new Param("descriptorName", descriptorName);
	actParams[0] = descriptorNameParam;

	Param sourceWWNParam = new Param("sourceWWN", sourceWWN);
	actParams[1] = sourceWWNParam;

	// Build list of values for array parameter destinationList
	Value[] V1 = new Value[destinationList.length];
	// Each destination is sent as the instance name of its navi object, not as the object itself.
	// A null element throws before executeMethod runs.
	for(int i = 0; i < destinationList.length; i++)
	{
		V1[i] = new Value(destinationList[i].getNaviObject().getInstanceName());
	}
	Param destinationListParam = new Param("destinationList", V1, "array");
	actParams[2] = destinationListParam;

	Param throttleParam = new Param("throttle", throttle);
	actParams[3] = throttleParam;

	Param srcStartBlockParam = new Param("srcStartBlock", srcStartBlock, true);
	actParams[4] = srcStartBlockParam;

	Param numBlocksParam = new Param("numBlocks", numBlocks, true);
	actParams[5] = numBlocksParam;

	// descriptorID at index 6 carries the caller's element 0 in. The output loop below writes the
	// result back to the same element.
	Param descriptorIDParam = new Param("descriptorID", descriptorID[0]);
	actParams[6] = descriptorIDParam;

	Param copyTypeParam = new Param("copyType", copyType);
	actParams[7] = copyTypeParam;

	Param sanCopyTypeParam = new Param("sanCopyType", sanCopyType);
	actParams[8] = sanCopyTypeParam;

	Param bandWidthInMBParam = new Param("bandWidthInMB", bandWidthInMB);
	actParams[9] = bandWidthInMBParam;

	Param latencyParam = new Param("latency", latency);
	actParams[10] = latencyParam;

	Param granularityParam = new Param("granularity", granularity);
	actParams[11] = granularityParam;

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("CreateCopyDescriptorIncremental", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			// A null return leaves rc null. A non-null return is copied as an EV_ERROR object and
			// wrapped.
			rc = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retValue,"EV_ERROR"),true);
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method CreateCopyDescriptorIncrementalobtaining return result", "CreateCopyDescriptorIncremental");
			throw e;
		}
	}

	// Copy the output parameters

	INaviActualParameter[] outParamList = (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);

	// Walks the output parameters in list order. A later descriptorID entry overwrites an earlier
	// one.
	for(int i = 0; i < outParamList.length; i++)
	{
		if(outParamList[i] == null) continue;

		// Parameter 1: descriptorID
		if(outParamList[i].getName().compareTo("descriptorID") == 0)
		{
			try
			{
				// An empty array output makes getAsArray()[0] throw. The catch then zeroes
				// descriptorID[0] and rethrows.
				if (outParamList[i].getValue().getType().isArray())
					descriptorID[0] = outParamList[i].getValue().getAsArray()[0].getAsUInt();
				else
					descriptorID[0] = outParamList[i].getValue().getAsUInt();
			} 
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception retrieving output parameter descriptorID in method CreateCopyDescriptorIncremental", "CreateCopyDescriptorIncremental");
				// Zeroing happens before the rethrow, so the caller's array is already changed
				// when the exception arrives.
				descriptorID[0] = 0;
				throw e;
			}
		}
	}
			
	return(rc);

}

/**
 * Wrapper for 
 * method CreateCopyDescriptorIncrementalA
 * 
 */

 public JEV_ERROR CreateCopyDescriptorIncrementalA(String descriptorName, String sourceWWN, long throttle, long srcStartBlock, long numBlocks, String[] destWWN, long[] deststartBlock, long[] descriptorID, long copyType, long sanCopyType, double bandWidthInMB, long latency, long granularity)
  throws Exception
 {	
	// Same as CreateCopyDescriptorIncrementalAR without the autoRestart argument, so 13 slots,
	// with sanCopyType moving up to index 9.
	JEV_ERROR rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[13];

	// Arguments fill indexes 0 to 12 in declaration order. descriptorID sits at index 7, between
	// deststartBlock and copyType.
	Param descriptorNameParam = new Param("descriptorName", descriptorName);
	actParams[0] = descriptorNameParam;

	Param sourceWWNParam = new Param("sourceWWN", sourceWWN);
	actParams[1] = sourceWWNParam;

	Param throttleParam = new Param("throttle", throttle);
	actParams[2] = throttleParam;

	Param srcStartBlockParam = new Param("srcStartBlock", srcStartBlock, true);
	actParams[3] = srcStartBlockParam;

	Param numBlocksParam = new Param("numBlocks", numBlocks, true);
	actParams[4] = numBlocksParam;

	// Build list of values for array parameter destWWN
	Value[] V1 = new Value[destWWN.length];
	for(int i = 0; i < destWWN.length; i++)
	{
		V1[i] = new Value(destWWN[i]);
	}
	Param destWWNParam = new Param("destWWN", V1, "array");
	actParams[5] = destWWNParam;

	// Build list of values for array parameter deststartBlock
	Value[] V2 = new Value[deststartBlock.length];
	for(int i = 0; i < deststartBlock.length; i++)
	{
		V2[i] = new Value(deststartBlock[i]);
	}
	Param deststartBlockParam = new Param("deststartBlock", V2, "array");
	actParams[6] = deststartBlockParam;

	// Element 0 of descriptorID is sent as input and replaced from the output below.
	Param descriptorIDParam = new Param("descriptorID", descriptorID[0]);
	actParams[7] = descriptorIDParam;

	Param copyTypeParam = new Param("copyType", copyType);
	actParams[8] = copyTypeParam;

	Param sanCopyTypeParam = new Param("sanCopyType", sanCopyType);
	actParams[9] = sanCopyTypeParam;

	Param bandWidthInMBParam = new Param("bandWidthInMB", bandWidthInMB);
	actParams[10] = bandWidthInMBParam;

	Param latencyParam = new Param("latency", latency);
	actParams[11] = latencyParam;

	Param granularityParam = new Param("granularity", granularity);
	actParams[12] = granularityParam;

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("CreateCopyDescriptorIncrementalA", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			// A failure while building the JEV_ERROR is logged under this method's name and
			// rethrown. The output parameters are then never read.
			rc = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retValue,"EV_ERROR"),true);
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method CreateCopyDescriptorIncrementalAobtaining return result", "CreateCopyDescriptorIncrementalA");
			throw e;
		}
	}

	// Copy the output parameters

	INaviActualParameter[] outParamList = (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);

	// Null entries in the output list are skipped instead of failing the call.
	for(int i = 0; i < outParamList.length; i++)
	{
		if(outParamList[i] == null) continue;

		// Parameter 1: descriptorID
		if(outParamList[i].getName().compareTo("descriptorID") == 0)
		{
			try
			{
				if (outParamList[i].getValue().getType().isArray())
					descriptorID[0] = outParamList[i].getValue().getAsArray()[0].getAsUInt();
				else
					descriptorID[0] = outParamList[i].getValue().getAsUInt();
			} 
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception retrieving output parameter descriptorID in method CreateCopyDescriptorIncrementalA", "CreateCopyDescriptorIncrementalA");
				// A failed read leaves descriptorID[0] at 0, not at the input value.
				descriptorID[0] = 0;
				throw e;
			}
		}
	}
			
	return(rc);

}

/**
 * Wrapper for 
 * method CreateCopyDescriptor
 * 
 */

 public JEV_ERROR CreateCopyDescriptor(String descriptorName, String sourceWWN, JEV_DMFDestination[] destinationList, long throttle, long srcStartBlock, long numBlocks, long[] descriptorID)
  throws Exception
 {	
	// The smallest of the create wrappers: 7 slots, with destinations passed as JEV_DMFDestination
	// objects and no copy-type, bandwidth, latency or granularity arguments.
	JEV_ERROR rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[7];

	// Arguments fill indexes 0 to 6 in order. descriptorID is the last slot.
	Param descriptorNameParam = new Param("descriptorName", descriptorName);
	actParams[0] = descriptorNameParam;

	Param sourceWWNParam = new Param("sourceWWN", sourceWWN);
	actParams[1] = sourceWWNParam;

	// Build list of values for array parameter destinationList
	Value[] V1 = new Value[destinationList.length];
	for(int i = 0; i < destinationList.length; i++)
	{
		// Destinations are reduced to instance names. The remote call receives a list of names, in
		// the order of the caller's array.
		V1[i] = new Value(destinationList[i].getNaviObject().getInstanceName());
	}
	Param destinationListParam = new Param("destinationList", V1, "array");
	actParams[2] = destinationListParam;

	Param throttleParam = new Param("throttle", throttle);
	actParams[3] = throttleParam;

	Param srcStartBlockParam = new Param("srcStartBlock", srcStartBlock, true);
	actParams[4] = srcStartBlockParam;

	Param numBlocksParam = new Param("numBlocks", numBlocks, true);
	actParams[5] = numBlocksParam;

	// Only element 0 of descriptorID is sent. Extra elements in a longer array are neither read
	// nor written.
	Param descriptorIDParam = new Param("descriptorID", descriptorID[0]);
	actParams[6] = descriptorIDParam;

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("CreateCopyDescriptor", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			// A non-null return is copied as EV_ERROR and wrapped by JEV_ERRORFactory. A null
			// return is passed on as a null rc.
			rc = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retValue,"EV_ERROR"),true);
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method CreateCopyDescriptorobtaining return result", "CreateCopyDescriptor");
			throw e;
		}
	}

	// Copy the output parameters

	INaviActualParameter[] outParamList = (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);

	// If executeMethod returns no descriptorID output, the caller's element 0 stays as it was
	// sent.
	for(int i = 0; i < outParamList.length; i++)
	{
		if(outParamList[i] == null) continue;

		// Parameter 1: descriptorID
		if(outParamList[i].getName().compareTo("descriptorID") == 0)
		{
			try
			{
				if (outParamList[i].getValue().getType().isArray())
					descriptorID[0] = outParamList[i].getValue().getAsArray()[0].getAsUInt();
				else
					descriptorID[0] = outParamList[i].getValue().getAsUInt();
			} 
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception retrieving output parameter descriptorID in method CreateCopyDescriptor", "CreateCopyDescriptor");
				// Resets the slot to 0 and rethrows, in the same way as the other create wrappers.
				descriptorID[0] = 0;
				throw e;
			}
		}
	}
			
	// Returns the converted result, or null, after the output copy has finished.
	return(rc);

}

/**
 * Wrapper for 
 * method CreateCopyDescriptorA
 * 
 */

 public JEV_ERROR CreateCopyDescriptorA(String descriptorName, String sourceWWN, long throttle, long srcStartBlock, long numBlocks, String[] destWWN, long[] deststartBlock, long[] descriptorID)
  throws Exception
 {	
	// Same as CreateCopyDescriptor but with destinations given as a WWN array and a start-block
	// array, which gives 8 slots. throttle moves to index 2.
	JEV_ERROR rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[8];

	// Index order here puts the source values first, then the two destination lists, then
	// descriptorID at 7.
	Param descriptorNameParam = new Param("descriptorName", descriptorName);
	actParams[0] = descriptorNameParam;

	Param sourceWWNParam = new Param("sourceWWN", sourceWWN);
	actParams[1] = sourceWWNParam;

	Param throttleParam = new Param("throttle", throttle);
	actParams[2] = throttleParam;

	Param srcStartBlockParam = new Param("srcStartBlock", srcStartBlock, true);
	actParams[3] = srcStartBlockParam;

	Param numBlocksParam = new Param("numBlocks", numBlocks, true);
	actParams[4] = numBlocksParam;

	// Build list of values for array parameter destWWN
	Value[] V1 = new Value[destWWN.length];
	for(int i = 0; i < destWWN.length; i++)
	{
		V1[i] = new Value(destWWN[i]);
	}
	Param destWWNParam = new Param("destWWN", V1, "array");
	actParams[5] = destWWNParam;

	// Build list of values for array parameter deststartBlock
	Value[] V2 = new Value[deststartBlock.length];
	for(int i = 0; i < deststartBlock.length; i++)
	{
		V2[i] = new Value(deststartBlock[i]);
	}
	Param deststartBlockParam = new Param("deststartBlock", V2, "array");
	actParams[6] = deststartBlockParam;

	// descriptorID must have at least one element, or this line throws before the remote call.
	Param descriptorIDParam = new Param("descriptorID", descriptorID[0]);
	actParams[7] = descriptorIDParam;

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("CreateCopyDescriptorA", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			// The EV_ERROR conversion runs first. If it throws, descriptorID[0] keeps its input
			// value.
			rc = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retValue,"EV_ERROR"),true);
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method CreateCopyDescriptorAobtaining return result", "CreateCopyDescriptorA");
			throw e;
		}
	}

	// Copy the output parameters

	INaviActualParameter[] outParamList = (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);

	// Output copying is the same as in the other create wrappers: match by name, skip nulls, take
	// element 0 of an array.
	for(int i = 0; i < outParamList.length; i++)
	{
		if(outParamList[i] == null) continue;

		// Parameter 1: descriptorID
		if(outParamList[i].getName().compareTo("descriptorID") == 0)
		{
			try
			{
				if (outParamList[i].getValue().getType().isArray())
					descriptorID[0] = outParamList[i].getValue().getAsArray()[0].getAsUInt();
				else
					descriptorID[0] = outParamList[i].getValue().getAsUInt();
			} 
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception retrieving output parameter descriptorID in method CreateCopyDescriptorA", "CreateCopyDescriptorA");
				// A failed output read sets descriptorID[0] to 0 before rethrowing.
				descriptorID[0] = 0;
				throw e;
			}
		}
	}
			
	return(rc);

}

/**
 * Wrapper for 
 * method DuplicateCopyDescriptor
 * 
 */

 public JEV_ERROR DuplicateCopyDescriptor(long descriptorID, long whichSP, long[] newDescriptorID)
  throws Exception
 {	
	// Copies an existing descriptor given by ID on the given SP. The new ID is returned through
	// element 0 of newDescriptorID, not through the return value.
	JEV_ERROR rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[3];

	// The source descriptorID is passed by value here. Only newDescriptorID is an in/out slot.
	Param descriptorIDParam = new Param("descriptorID", descriptorID);
	actParams[0] = descriptorIDParam;

	Param whichSPParam = new Param("whichSP", whichSP);
	actParams[1] = whichSPParam;

	// Whatever is in newDescriptorID[0] is sent as input. After a successful call it holds the
	// output value, if one was returned.
	Param newDescriptorIDParam = new Param("newDescriptorID", newDescriptorID[0]);
	actParams[2] = newDescriptorIDParam;

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("DuplicateCopyDescriptor", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			// A null return from executeMethod leaves rc null, while the output loop below still
			// runs.
			rc = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retValue,"EV_ERROR"),true);
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method DuplicateCopyDescriptorobtaining return result", "DuplicateCopyDescriptor");
			throw e;
		}
	}

	// Copy the output parameters

	INaviActualParameter[] outParamList = (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);

	// Matches the output named newDescriptorID, not descriptorID. Other names are ignored.
	for(int i = 0; i < outParamList.length; i++)
	{
		if(outParamList[i] == null) continue;

		// Parameter 1: newDescriptorID
		if(outParamList[i].getName().compareTo("newDescriptorID") == 0)
		{
			try
			{
				// For example, a scalar output of 12 or an array output whose first element is 12
				// both set newDescriptorID[0] to 12.
				if (outParamList[i].getValue().getType().isArray())
					newDescriptorID[0] = outParamList[i].getValue().getAsArray()[0].getAsUInt();
				else
					newDescriptorID[0] = outParamList[i].getValue().getAsUInt();
			} 
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception retrieving output parameter newDescriptorID in method DuplicateCopyDescriptor", "DuplicateCopyDescriptor");
				// On failure the slot is set to 0 and the exception is rethrown.
				newDescriptorID[0] = 0;
				throw e;
			}
		}
	}
			
	return(rc);

}

/**
 * Wrapper for 
 * method RemoveCopyDescriptor
 * 
 */

 public JEV_ERROR RemoveCopyDescriptor(long descriptorID, long whichSP)
  throws Exception
 {	
	// Removes by ID on one SP. No output parameters are read, so outParams is only passed to
	// executeMethod.
	JEV_ERROR rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[2];

	Param descriptorIDParam = new Param("descriptorID", descriptorID);
	actParams[0] = descriptorIDParam;

	Param whichSPParam = new Param("whichSP", whichSP);
	actParams[1] = whichSPParam;

	// Nothing is read from this list after the call. Output values the remote method returns are
	// not passed to the caller.
	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("RemoveCopyDescriptor", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			// The only result is the JEV_ERROR, or null when executeMethod returns null.
			rc = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retValue,"EV_ERROR"),true);
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method RemoveCopyDescriptorobtaining return result", "RemoveCopyDescriptor");
			throw e;
		}
	}
			
	// Returns null when executeMethod returned null, so a null here gives no status.
	return(rc);

}

/**
 * Wrapper for 
 * method RemoveCopyDescriptorA
 * 
 */

 public JEV_ERROR RemoveCopyDescriptorA(String descriptorName, long whichSP)
  throws Exception
 {	
	// Same as RemoveCopyDescriptor, but the descriptor is chosen by its name string instead of its
	// ID.
	JEV_ERROR rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[2];

	// A null descriptorName is handed to Param as is. This method adds no check of its own.
	Param descriptorNameParam = new Param("descriptorName", descriptorName);
	actParams[0] = descriptorNameParam;

	Param whichSPParam = new Param("whichSP", whichSP);
	actParams[1] = whichSPParam;

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("RemoveCopyDescriptorA", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			// Converted the same way as the other JEV_ERROR results.
			rc = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retValue,"EV_ERROR"),true);
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method RemoveCopyDescriptorAobtaining return result", "RemoveCopyDescriptorA");
			throw e;
		}
	}
			
	return(rc);

}

/**
 * Wrapper for 
 * method RemoveAllCopyDescriptors
 * 
 */

 public JEV_ERROR RemoveAllCopyDescriptors(long whichSP)
  throws Exception
 {	
	// Takes only the SP selector and sends it as the single parameter. There are no output
	// parameters.
	JEV_ERROR rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[1];

	// whichSP is passed as a plain long. Its valid range is enforced, if at all, by the remote
	// method.
	Param whichSPParam = new Param("whichSP", whichSP);
	actParams[0] = whichSPParam;

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("RemoveAllCopyDescriptors", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			rc = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retValue,"EV_ERROR"),true);
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method RemoveAllCopyDescriptorsobtaining return result", "RemoveAllCopyDescriptors");
			throw e;
		}
	}
			
	return(rc);

}

/**
 * Wrapper for 
 * method SetConcurrentSessionMax
 * 
 */

 public JEV_ERROR SetConcurrentSessionMax(long whichSP, long maxSession)
  throws Exception
 {	
	// Sends whichSP and the new maximum as two parameters and returns the resulting JEV_ERROR. The
	// value can be read back with GetConcurrentSessionMax.
	JEV_ERROR rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[2];

	Param whichSPParam = new Param("whichSP", whichSP);
	actParams[0] = whichSPParam;

	// maxSession is sent as given. Any bound, such as one derived from AbsSessionMax, is not
	// checked here.
	Param maxSessionParam = new Param("maxSession", maxSession);
	actParams[1] = maxSessionParam;

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("SetConcurrentSessionMax", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			rc = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retValue,"EV_ERROR"),true);
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method SetConcurrentSessionMaxobtaining return result", "SetConcurrentSessionMax");
			throw e;
		}
	}
			
	return(rc);

}

/**
 * Wrapper for 
 * method SetDefaultBufferNumber
 * 
 */

 public JEV_ERROR SetDefaultBufferNumber(long whichSP, long bufferDefault)
  throws Exception
 {	
	// Setter paired with GetDefaultBufferNumber. It follows the same two-parameter pattern as
	// SetConcurrentSessionMax.
	JEV_ERROR rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[2];

	Param whichSPParam = new Param("whichSP", whichSP);
	actParams[0] = whichSPParam;

	// bufferDefault goes through unchanged. This wrapper does not compare it with AbsBufferNumber.
	Param bufferDefaultParam = new Param("bufferDefault", bufferDefault);
	actParams[1] = bufferDefaultParam;

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("SetDefaultBufferNumber", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			rc = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retValue,"EV_ERROR"),true);
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method SetDefaultBufferNumberobtaining return result", "SetDefaultBufferNumber");
			throw e;
		}
	}
			
	return(rc);

}

/**
 * Wrapper for 
 * method SetDefaultBufferSize
 * 
 */

 public JEV_ERROR SetDefaultBufferSize(long whichSP, long bufferSize)
  throws Exception
 {	
	// Setter paired with GetDefaultBufferSize. The result is a JEV_ERROR or null.
	JEV_ERROR rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[2];

	Param whichSPParam = new Param("whichSP", whichSP);
	actParams[0] = whichSPParam;

	// bufferSize is passed as given, without any check against AbsBufferSize.
	Param bufferSizeParam = new Param("bufferSize", bufferSize);
	actParams[1] = bufferSizeParam;

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("SetDefaultBufferSize", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			rc = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retValue,"EV_ERROR"),true);
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method SetDefaultBufferSizeobtaining return result", "SetDefaultBufferSize");
			throw e;
		}
	}
			
	return(rc);

}

/**
 * Wrapper for 
 * method GetNumberOfCopyDescriptorsA
 * 
 */

 public long GetNumberOfCopyDescriptorsA(long whichSP)
  throws Exception
 {	
	// Returns 0 both when executeMethod returns null and when the remote count really is 0, so the
	// two cases look the same to the caller.
	long rc = 0;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[1];

	Param whichSPParam = new Param("whichSP", whichSP);
	actParams[0] = whichSPParam;

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("GetNumberOfCopyDescriptorsA", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			// The return value is converted with getAsUInt. A failure is logged under this
			// method's name and rethrown.
			rc = retValue.getAsUInt();
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method GetNumberOfCopyDescriptorsAobtaining return result", "GetNumberOfCopyDescriptorsA");
			throw e;
		}
	}
			
	// rc is 0 unless a non-null return value was converted.
	return(rc);

}

/**
 * Wrapper for 
 * method GetCopyDescriptorList
 * 
 */

 public JEV_CopyDescriptor [] GetCopyDescriptorList()
  throws Exception
 {	
	// Returns null when executeMethod returns null, but an empty array when the returned list has
	// no elements. Callers need to handle both.
	JEV_CopyDescriptor[] rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[0];

	// No arguments are sent. The zero-length parameter array is still passed to executeMethod.
	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("GetCopyDescriptorList", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			// For example, a returned array of three objects yields a JEV_CopyDescriptor[3], in
			// the same order.
			INaviValue[] rawValues = retValue.getAsArray();
			int numVals = rawValues.length;
			rc = new JEV_CopyDescriptor[numVals];

			for(int i = 0; i < numVals; i++)
			{
				
			// Each element is read with getAsObject and wrapped by the factory with the true flag,
			// as in the single-descriptor lookups below.
			rc[i] = JEV_CopyDescriptorFactory.Create(rawValues[i].getAsObject(),true);
			}
				
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method GetCopyDescriptorListobtaining return result", "GetCopyDescriptorList");
			throw e;
		}
	}
			
	// A failure on any element throws, so a partly filled array is never returned.
	return(rc);

}

/**
 * Wrapper for 
 * method GetCopyDescriptorListA
 * 
 */

 public JEV_CopyDescriptor [] GetCopyDescriptorListA(long whichSP)
  throws Exception
 {	
	// Like GetCopyDescriptorList, but restricted by the whichSP argument sent as the only
	// parameter.
	JEV_CopyDescriptor[] rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[1];

	Param whichSPParam = new Param("whichSP", whichSP);
	actParams[0] = whichSPParam;

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("GetCopyDescriptorListA", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			// The array size comes from the returned list. An empty list gives a zero-length
			// result, not null.
			INaviValue[] rawValues = retValue.getAsArray();
			int numVals = rawValues.length;
			rc = new JEV_CopyDescriptor[numVals];

			for(int i = 0; i < numVals; i++)
			{
				
			rc[i] = JEV_CopyDescriptorFactory.Create(rawValues[i].getAsObject(),true);
			}
				
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method GetCopyDescriptorListAobtaining return result", "GetCopyDescriptorListA");
			throw e;
		}
	}
			
	return(rc);

}

/**
 * Wrapper for 
 * method GetCopyDescriptorListForSPA
 * 
 */

 public JEV_CopyDescriptor [] GetCopyDescriptorListForSPA()
  throws Exception
 {	
	// Takes no arguments; the SP is fixed by the remote method name. Null and empty results behave
	// as in GetCopyDescriptorList.
	JEV_CopyDescriptor[] rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[0];

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("GetCopyDescriptorListForSPA", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			INaviValue[] rawValues = retValue.getAsArray();
			int numVals = rawValues.length;
			rc = new JEV_CopyDescriptor[numVals];

			for(int i = 0; i < numVals; i++)
			{
				
			rc[i] = JEV_CopyDescriptorFactory.Create(rawValues[i].getAsObject(),true);
			}
				
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method GetCopyDescriptorListForSPAobtaining return result", "GetCopyDescriptorListForSPA");
			throw e;
		}
	}
			
	return(rc);

}

/**
 * Wrapper for 
 * method GetCopyDescriptorListForSPB
 * 
 */

 public JEV_CopyDescriptor [] GetCopyDescriptorListForSPB()
  throws Exception
 {	
	// Mirror of GetCopyDescriptorListForSPA that calls the method named for SP B.
	JEV_CopyDescriptor[] rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[0];

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("GetCopyDescriptorListForSPB", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			INaviValue[] rawValues = retValue.getAsArray();
			int numVals = rawValues.length;
			rc = new JEV_CopyDescriptor[numVals];

			for(int i = 0; i < numVals; i++)
			{
				
			rc[i] = JEV_CopyDescriptorFactory.Create(rawValues[i].getAsObject(),true);
			}
				
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method GetCopyDescriptorListForSPBobtaining return result", "GetCopyDescriptorListForSPB");
			throw e;
		}
	}
			
	return(rc);

}

/**
 * Wrapper for 
 * method GetDescriptorByID
 * 
 */

 public JEV_CopyDescriptor GetDescriptorByID(long cpID, long whichSP)
  throws Exception
 {	
	// Looks up one descriptor by ID on one SP. Returns null only when executeMethod returns null;
	// otherwise it returns the wrapped object.
	JEV_CopyDescriptor rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[2];

	Param cpIDParam = new Param("cpID", cpID);
	actParams[0] = cpIDParam;

	Param whichSPParam = new Param("whichSP", whichSP);
	actParams[1] = whichSPParam;

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("GetDescriptorByID", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			// getAsObject unwraps the returned value, and the factory wraps it with the true flag.
			// If either throws, the exception is logged and rethrown.
			rc = JEV_CopyDescriptorFactory.Create(retValue.getAsObject(),true);
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method GetDescriptorByIDobtaining return result", "GetDescriptorByID");
			throw e;
		}
	}
			
	// A null rc means executeMethod returned null. Any conversion failure was already thrown
	// above.
	return(rc);

}

/**
 * Wrapper for 
 * method GetDescriptorByIDA
 * 
 */

 public JEV_CopyDescriptor GetDescriptorByIDA(long cpID)
  throws Exception
 {	
	// Single-argument form of GetDescriptorByID that sends only cpID, with no whichSP.
	JEV_CopyDescriptor rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[1];

	Param cpIDParam = new Param("cpID", cpID);
	actParams[0] = cpIDParam;

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("GetDescriptorByIDA", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			rc = JEV_CopyDescriptorFactory.Create(retValue.getAsObject(),true);
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method GetDescriptorByIDAobtaining return result", "GetDescriptorByIDA");
			throw e;
		}
	}
			
	return(rc);

}

/**
 * Wrapper for 
 * method GetDescriptorByName
 * 
 */

 public JEV_CopyDescriptor GetDescriptorByName(String cpName, long whichSP)
  throws Exception
 {	
	// Looks up one descriptor by name on one SP. The result conversion is the same as in
	// GetDescriptorByID.
	JEV_CopyDescriptor rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[2];

	// cpName is sent as given. Matching rules such as case are decided by the remote method.
	Param cpNameParam = new Param("cpName", cpName);
	actParams[0] = cpNameParam;

	Param whichSPParam = new Param("whichSP", whichSP);
	actParams[1] = whichSPParam;

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("GetDescriptorByName", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			rc = JEV_CopyDescriptorFactory.Create(retValue.getAsObject(),true);
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method GetDescriptorByNameobtaining return result", "GetDescriptorByName");
			throw e;
		}
	}
			
	return(rc);

}

/**
 * Wrapper for 
 * method GetDescriptorByNameA
 * 
 */

 public JEV_CopyDescriptor GetDescriptorByNameA(String cpName)
  throws Exception
 {	
	// Single-argument form of GetDescriptorByName that sends only cpName.
	JEV_CopyDescriptor rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[1];

	Param cpNameParam = new Param("cpName", cpName);
	actParams[0] = cpNameParam;

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("GetDescriptorByNameA", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			rc = JEV_CopyDescriptorFactory.Create(retValue.getAsObject(),true);
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method GetDescriptorByNameAobtaining return result", "GetDescriptorByNameA");
			throw e;
		}
	}
			
	return(rc);

}

/**
 * Wrapper for 
 * method GetConcurrentSessionMax
 * 
 */

 public long GetConcurrentSessionMax(long whichSP)
  throws Exception
 {	
	// Returns the maximum for one SP. A null return from executeMethod becomes 0.
	long rc = 0;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[1];

	Param whichSPParam = new Param("whichSP", whichSP);
	actParams[0] = whichSPParam;

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("GetConcurrentSessionMax", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			// getAsUInt converts the return value. A failure is logged under this method's name
			// and rethrown.
			rc = retValue.getAsUInt();
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method GetConcurrentSessionMaxobtaining return result", "GetConcurrentSessionMax");
			throw e;
		}
	}
			
	return(rc);

}

/**
 * Wrapper for 
 * method GetConcurrentSessionMaxList
 * 
 */

 public long [] GetConcurrentSessionMaxList()
  throws Exception
 {	
	// Returns one value per element of the remote list, or null when executeMethod returns null.
	long[] rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[0];

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("GetConcurrentSessionMaxList", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			// For example, a returned array holding 8 and 16 becomes a long[] of 8, 16. An empty
			// array gives a zero-length result.
			INaviValue[] rawValues = retValue.getAsArray();
			int numVals = rawValues.length;
			rc = new long[numVals];

			for(int i = 0; i < numVals; i++)
			{
				rc[i] = rawValues[i].getAsUInt();
			}
				
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method GetConcurrentSessionMaxListobtaining return result", "GetConcurrentSessionMaxList");
			throw e;
		}
	}
			
	return(rc);

}

/**
 * Wrapper for 
 * method GetDefaultBufferNumber
 * 
 */

 public long GetDefaultBufferNumber(long whichSP)
  throws Exception
 {	
	// Per-SP getter that reports 0 when executeMethod returns null.
	long rc = 0;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[1];

	Param whichSPParam = new Param("whichSP", whichSP);
	actParams[0] = whichSPParam;

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("GetDefaultBufferNumber", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			rc = retValue.getAsUInt();
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method GetDefaultBufferNumberobtaining return result", "GetDefaultBufferNumber");
			throw e;
		}
	}
			
	return(rc);

}

/**
 * Wrapper for 
 * method GetDefaultBufferNumberList
 * 
 */

 public long [] GetDefaultBufferNumberList()
  throws Exception
 {	
	// List form of GetDefaultBufferNumber, with the same null and empty handling as
	// GetConcurrentSessionMaxList.
	long[] rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[0];

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("GetDefaultBufferNumberList", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			INaviValue[] rawValues = retValue.getAsArray();
			int numVals = rawValues.length;
			rc = new long[numVals];

			for(int i = 0; i < numVals; i++)
			{
				rc[i] = rawValues[i].getAsUInt();
			}
				
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method GetDefaultBufferNumberListobtaining return result", "GetDefaultBufferNumberList");
			throw e;
		}
	}
			
	return(rc);

}

/**
 * Wrapper for 
 * method GetDefaultBufferSize
 * 
 */

 public long GetDefaultBufferSize(long whichSP)
  throws Exception
 {	
	// Per-SP getter paired with SetDefaultBufferSize. 0 stands for both a null return and a real
	// 0.
	long rc = 0;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[1];

	Param whichSPParam = new Param("whichSP", whichSP);
	actParams[0] = whichSPParam;

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("GetDefaultBufferSize", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			rc = retValue.getAsUInt();
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method GetDefaultBufferSizeobtaining return result", "GetDefaultBufferSize");
			throw e;
		}
	}
			
	return(rc);

}

/**
 * Wrapper for 
 * method GetDefaultBufferSizeList
 * 
 */

 public long [] GetDefaultBufferSizeList()
  throws Exception
 {	
	// List form of GetDefaultBufferSize. Elements are converted in order, and any failure throws.
	long[] rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[0];

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("GetDefaultBufferSizeList", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			INaviValue[] rawValues = retValue.getAsArray();
			int numVals = rawValues.length;
			rc = new long[numVals];

			for(int i = 0; i < numVals; i++)
			{
				rc[i] = rawValues[i].getAsUInt();
			}
				
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method GetDefaultBufferSizeListobtaining return result", "GetDefaultBufferSizeList");
			throw e;
		}
	}
			
	return(rc);

}

/**
 * Wrapper for 
 * method SetCheckpointInterval
 * 
 */

 public JEV_ERROR SetCheckpointInterval(long whichSP, long minutes)
  throws Exception
 {	
	// Sends the SP selector and a value in minutes. The setter pattern is the same as the other
	// Set… wrappers.
	JEV_ERROR rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[2];

	Param whichSPParam = new Param("whichSP", whichSP);
	actParams[0] = whichSPParam;

	// minutes is passed as given, and 0 or very large values are not filtered here.
	Param minutesParam = new Param("minutes", minutes);
	actParams[1] = minutesParam;

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("SetCheckpointInterval", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			rc = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retValue,"EV_ERROR"),true);
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method SetCheckpointIntervalobtaining return result", "SetCheckpointInterval");
			throw e;
		}
	}
			
	return(rc);

}

/**
 * Wrapper for 
 * method GetCheckpointInterval
 * 
 */

 public long GetCheckpointInterval(long whichSP)
  throws Exception
 {	
	// Per-SP getter paired with SetCheckpointInterval. It returns 0 when executeMethod returns
	// null.
	long rc = 0;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[1];

	Param whichSPParam = new Param("whichSP", whichSP);
	actParams[0] = whichSPParam;

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("GetCheckpointInterval", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			rc = retValue.getAsUInt();
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method GetCheckpointIntervalobtaining return result", "GetCheckpointInterval");
			throw e;
		}
	}
			
	return(rc);

}

/**
 * Wrapper for 
 * method GetCheckpointIntervalList
 * 
 */

 public long [] GetCheckpointIntervalList()
  throws Exception
 {	
	// List form of GetCheckpointInterval, converted element by element with getAsUInt.
	long[] rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[0];

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("GetCheckpointIntervalList", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			INaviValue[] rawValues = retValue.getAsArray();
			int numVals = rawValues.length;
			rc = new long[numVals];

			for(int i = 0; i < numVals; i++)
			{
				rc[i] = rawValues[i].getAsUInt();
			}
				
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method GetCheckpointIntervalListobtaining return result", "GetCheckpointIntervalList");
			throw e;
		}
	}
			
	return(rc);

}

/**
 * Wrapper for 
 * method VerifyDevice
 * 
 */

 public JEV_ERROR VerifyDevice(long whichSP, String deviceWWN,boolean[] isReachable, boolean isVerboseLogging)
  throws Exception
 {	
	// Checks a device by WWN from one SP. The reachability flag comes back through isReachable[0],
	// and the status through the returned JEV_ERROR.
	JEV_ERROR rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[4];

	Param whichSPParam = new Param("whichSP", whichSP);
	actParams[0] = whichSPParam;

	Param deviceWWNParam = new Param("deviceWWN", deviceWWN);
	actParams[1] = deviceWWNParam;

	// isReachable is in/out. Element 0 is sent as input, so a null or empty array throws before
	// executeMethod runs.
	Param isReachableParam = new Param("isReachable", isReachable[0]);
	actParams[2] = isReachableParam;

	// isVerboseLogging is a plain input and is not read back.
	Param isVerboseLoggingParam = new Param("isVerboseLogging", isVerboseLogging);
	actParams[3] = isVerboseLoggingParam;

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("VerifyDevice", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			rc = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retValue,"EV_ERROR"),true);
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method VerifyDeviceobtaining return result", "VerifyDevice");
			throw e;
		}
	}

	// Copy the output parameters

	INaviActualParameter[] outParamList = (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);

	for(int i = 0; i < outParamList.length; i++)
	{
		if(outParamList[i] == null) continue;

		// Parameter 1: isReachable
		if(outParamList[i].getName().compareTo("isReachable") == 0)
		{
			try
			{
				// Takes element 0 when the output is an array, otherwise the scalar. Both are
				// converted with getAsBool.
				if (outParamList[i].getValue().getType().isArray())
					isReachable[0] = outParamList[i].getValue().getAsArray()[0].getAsBool();
				else
					isReachable[0] = outParamList[i].getValue().getAsBool();
			} 
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception retrieving output parameter isReachable in method VerifyDevice", "VerifyDevice");
				// On failure the flag is forced to false before rethrowing, so the caller cannot
				// take a failed read for a true result.
				isReachable[0] = false;
				throw e;
			}
		}
	}
			
	// If no isReachable output is returned, element 0 keeps the value the caller sent.
	return(rc);

}

/**
 * Wrapper for 
 * method VerifyDeviceExt
 * 
 */

 public JEV_ERROR VerifyDeviceExt(long whichSP, String deviceWWN, String devicePortWWN, long deviceLunNumber,boolean[] isReachable, boolean isVerboseLogging)
  throws Exception
 {	
	// Same as VerifyDevice, with a port WWN and a LUN number added, which moves isReachable to
	// index 4 and isVerboseLogging to index 5.
	JEV_ERROR rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[6];

	Param whichSPParam = new Param("whichSP", whichSP);
	actParams[0] = whichSPParam;

	Param deviceWWNParam = new Param("deviceWWN", deviceWWN);
	actParams[1] = deviceWWNParam;

	Param devicePortWWNParam = new Param("devicePortWWN", devicePortWWN);
	actParams[2] = devicePortWWNParam;

	Param deviceLunNumberParam = new Param("deviceLunNumber", deviceLunNumber);
	actParams[3] = deviceLunNumberParam;

	// Element 0 of isReachable is sent as input and is replaced from the output named isReachable.
	Param isReachableParam = new Param("isReachable", isReachable[0]);
	actParams[4] = isReachableParam;

	Param isVerboseLoggingParam = new Param("isVerboseLogging", isVerboseLogging);
	actParams[5] = isVerboseLoggingParam;

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("VerifyDeviceExt", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			rc = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retValue,"EV_ERROR"),true);
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method VerifyDeviceExtobtaining return result", "VerifyDeviceExt");
			throw e;
		}
	}

	// Copy the output parameters

	INaviActualParameter[] outParamList = (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);

	for(int i = 0; i < outParamList.length; i++)
	{
		if(outParamList[i] == null) continue;

		// Parameter 1: isReachable
		if(outParamList[i].getName().compareTo("isReachable") == 0)
		{
			try
			{
				// An empty array output throws here. The catch then sets isReachable[0] to false
				// and rethrows.
				if (outParamList[i].getValue().getType().isArray())
					isReachable[0] = outParamList[i].getValue().getAsArray()[0].getAsBool();
				else
					isReachable[0] = outParamList[i].getValue().getAsBool();
			} 
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception retrieving output parameter isReachable in method VerifyDeviceExt", "VerifyDeviceExt");
				isReachable[0] = false;
				throw e;
			}
		}
	}
			
	return(rc);

}

/**
 * Wrapper for 
 * method PushInitiatorRecords
 * 
 */

 public JEV_ERROR PushInitiatorRecords(long whichSP)
  throws Exception
 {	
	// Takes only the SP selector and returns the resulting JEV_ERROR, or null.
	JEV_ERROR rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[1];

	Param whichSPParam = new Param("whichSP", whichSP);
	actParams[0] = whichSPParam;

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("PushInitiatorRecords", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			rc = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retValue,"EV_ERROR"),true);
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method PushInitiatorRecordsobtaining return result", "PushInitiatorRecords");
			throw e;
		}
	}
			
	return(rc);

}

/**
 * Wrapper for 
 * method UpdateDataMigrationFeature
 * 
 */

 public boolean UpdateDataMigrationFeature(JEV_DataMigrationFeature updateSource)
  throws Exception
 {	
	// Returns false both when executeMethod returns null and when the remote method returns false.
	boolean rc = false;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[1];

	// updateSource is passed by the instance name of its navi object. A null updateSource throws
	// here, before any remote call.
	Param updateSourceParam = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
	actParams[0] = updateSourceParam;

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("UpdateDataMigrationFeature", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			// The boolean result comes from getAsBool. A failure is logged and rethrown.
			rc = retValue.getAsBool();
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method UpdateDataMigrationFeatureobtaining return result", "UpdateDataMigrationFeature");
			throw e;
		}
	}
			
	// rc is false unless a non-null return was converted.
	return(rc);

}
/**
 * Wrapper for method CallUpdate 
 * 
 */

 @Override
 public boolean CallUpdate(JEV_Feature updateSource)
  throws Exception
 {	
	// Overrides the JEV_Feature method. It takes any JEV_Feature and, like
	// UpdateDataMigrationFeature, passes only its instance name.
	boolean rc = false;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[1];

	// The source object's instance name is sent under the parameter name updateSource. A null
	// source throws at this line.
	Param updateSourceParam = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
	actParams[0] = updateSourceParam;

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("CallUpdate", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			rc = retValue.getAsBool();
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method CallUpdateobtaining return result", "CallUpdate");
			throw e;
		}
	}
			
	return(rc);

}
/**
 * Wrapper for method GetStatus 
 * 
 */

 @Override
 public String[] GetStatus()
  throws Exception
 {	
	// Overrides the JEV_Feature method. It returns null when executeMethod returns null and an
	// empty array when the returned list is empty.
	String[] rc = null;

	// Set up parameters

	INaviActualParameter[] actParams = new INaviActualParameter[0];

	ParamArrayList outParams = new ParamArrayList();

	// Execute the method	
	INaviValue retValue = _naviObject.executeMethod("GetStatus", (INaviActualParameter[])actParams, outParams);

	// Copy the return value.
	if(retValue != null)
	{
		try
		{	
			// The returned array size fixes the result size, and element i is converted into slot
			// i.
			INaviValue[] rawValues = retValue.getAsArray();
			int numVals = rawValues.length;
			rc = new String[numVals];

			for(int i = 0; i < numVals; i++)
			{
				// Each element is read with getAsString. One failure makes the whole call throw.
				rc[i] = rawValues[i].getAsString();
			}
				
		} catch(Exception e) {
			JNfxLog.ERROR("Exception generated in method GetStatusobtaining return result", "GetStatus");
			throw e;
		}
	}
			
	return(rc);

}

/**
 * Associator accessor for association EV_HasCopyDescriptor
 *
 */

 public JEV_CopyDescriptor[] EV_HasCopyDescriptor(String [] propnames)
 {
	// Unlike the Get… list wrappers, this returns null, not an empty array, when no associated
	// objects exist. It declares no checked exception and has no logging catch.
	JEV_CopyDescriptor [] rc = null;
	// Asks _naviObject for objects of class EV_CopyDescriptor linked through EV_HasCopyDescriptor,
	// with the requested property names, then converts the values to INaviObject.
	INaviObject[] rawValues =
		CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasCopyDescriptor", 
		"EV_CopyDescriptor", propnames));

	// Both a null result and a zero-length result lead to returning null.
	if(rawValues != null && rawValues.length != 0)
	{
		int numVals = rawValues.length;
		rc = new JEV_CopyDescriptor[numVals];

		for(int i = 0; i < numVals; i++)
		{
			// The same propnames array is given to the factory, so each wrapper is built with the
			// names used in the association query.
			rc[i] = JEV_CopyDescriptorFactory.Create(rawValues[i], propnames);
		}
	}

	return(rc);
 }
/**
 * Associator accessor for association EV_HasCopyDescriptorList
 *
 */

 public JEV_CopyDescriptor[] EV_HasCopyDescriptorList(String [] propnames)
 {
	// Same as EV_HasCopyDescriptor, but follows the EV_HasCopyDescriptorList association. It
	// returns null when nothing is associated.
	JEV_CopyDescriptor [] rc = null;
	INaviObject[] rawValues =
		CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasCopyDescriptorList", 
		"EV_CopyDescriptor", propnames));

	if(rawValues != null && rawValues.length != 0)
	{
		int numVals = rawValues.length;
		rc = new JEV_CopyDescriptor[numVals];

		for(int i = 0; i < numVals; i++)
		{
			rc[i] = JEV_CopyDescriptorFactory.Create(rawValues[i], propnames);
		}
	}

	return(rc);
 }
/**
 * Associator accessor for association EV_HasCopyDescriptorListForSPA
 *
 */

 public JEV_CopyDescriptor[] EV_HasCopyDescriptorListForSPA(String [] propnames)
 {
	// Follows the EV_HasCopyDescriptorListForSPA association. Result construction and the
	// null-on-empty rule are as in EV_HasCopyDescriptor.
	JEV_CopyDescriptor [] rc = null;
	INaviObject[] rawValues =
		CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasCopyDescriptorListForSPA", 
		"EV_CopyDescriptor", propnames));

	if(rawValues != null && rawValues.length != 0)
	{
		int numVals = rawValues.length;
		rc = new JEV_CopyDescriptor[numVals];

		for(int i = 0; i < numVals; i++)
		{
			rc[i] = JEV_CopyDescriptorFactory.Create(rawValues[i], propnames);
		}
	}

	return(rc);
 }
/**
 * Associator accessor for association EV_HasCopyDescriptorListForSPB
 *
 */

 public JEV_CopyDescriptor[] EV_HasCopyDescriptorListForSPB(String [] propnames)
 {
	// Follows the EV_HasCopyDescriptorListForSPB association. Each object is wrapped with the
	// caller's propnames.
	JEV_CopyDescriptor [] rc = null;
	INaviObject[] rawValues =
		CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasCopyDescriptorListForSPB", 
		"EV_CopyDescriptor", propnames));

	if(rawValues != null && rawValues.length != 0)
	{
		int numVals = rawValues.length;
		rc = new JEV_CopyDescriptor[numVals];

		for(int i = 0; i < numVals; i++)
		{
			rc[i] = JEV_CopyDescriptorFactory.Create(rawValues[i], propnames);
		}
	}

	// Returns null when no descriptor was associated, otherwise one wrapper per associated object
	// in the order received.
	return(rc);
 }
 
}
