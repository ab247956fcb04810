/*
 * Wraps a remote data-migration feature object, held in the inherited _naviObject, so GUI code can
 * read its session, buffer and checkpoint settings as Java values and invoke its remote methods by
 * name. Property getters call testProperty with the property name, then read that property and
 * convert it to a long, boolean or long array. Method wrappers pack their Java arguments into
 * named Param objects in a fixed order and call executeMethod. They turn a non-null result into a
 * JEV_ERROR, number, boolean, string array or descriptor wrappers, and copy any named output
 * parameter back into the caller's one-element holder array. The EV_Has* helpers at the end follow
 * associations to EV_CopyDescriptor objects and wrap each one. Conversion failures in the getters
 * and wrappers are logged through JNfxLog and rethrown unchanged.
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
 * Extends JEV_Feature and declares no fields of its own: every member works through the inherited
 * _naviObject, so the constructors only pass their arguments to the superclass. CallUpdate and
 * GetStatus override superclass methods, so calls made through a JEV_Feature reference reach the
 * remote methods named here.
 */
public class JEV_DataMigrationFeatureAuto extends JEV_Feature {
  
  /**
   * Passes the wrapped object straight to the JEV_Feature constructor; nothing else is set up
   * here, so the object must be usable before any getter or method wrapper below is called.
   */
  public JEV_DataMigrationFeatureAuto(INaviObject obj)
{
	super(obj);
}

  /**
   * Forwards the preRetrieved flag unchanged to JEV_Feature; this class never reads the flag
   * itself, so any effect it has comes from the superclass.
   */
  public JEV_DataMigrationFeatureAuto(INaviObject obj, boolean preRetrieved)
{
	super(obj, preRetrieved);
}

  /**
   * Forwards the property name list unchanged to JEV_Feature; this class keeps no copy of it, and
   * the getters below name their properties explicitly.
   */
  public JEV_DataMigrationFeatureAuto(INaviObject obj,String[] propertyNames)
{
	super(obj, propertyNames);
}

    /**
     * Combines the two previous forms, passing both the flag and the property name list to
     * JEV_Feature in the same order.
     */
    public JEV_DataMigrationFeatureAuto(INaviObject obj, boolean preRetrieved,String[] propertyNames)
{
	super(obj, preRetrieved, propertyNames);
}
  
  /**
     * The number of Copy descriptors associated with the Feature.
     **/
    public long NumberOfCopyDescriptors()
                throws Exception
    {
        // The initial 0 is never returned on failure: a failed read logs and rethrows, so the
        // caller gets either the converted property or an exception.
        long value_ = 0;

        // testProperty runs before the read with the exact same name string as the lookup below;
        // renaming the property means changing both strings together, or the check and the read
        // will refer to different properties.
        testProperty("NumberOfCopyDescriptors");

        try
        {
            // Chains getPropertyByName, getValue and getAsUInt, storing the result in a long; a
            // failure anywhere in the chain, including a null link that throws
            // NullPointerException, ends in the catch below.
            value_ = _naviObject.getPropertyByName("NumberOfCopyDescriptors").getValue().getAsUInt();
        }
        catch (Exception e)
        {
            // Logs and then rethrows the same exception object, so the caller sees the original
            // type and stack trace rather than a wrapper.
            JNfxLog.ERROR("Exception detected obtaining property NumberOfCopyDescriptors in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
            throw e;
        }

        return value_;
    }

    /**
     * The number of Copy sessions associated with Feature.
     **/
    public long NumberOfSessions()
                throws Exception
    {
        // Holds the converted count; as in NumberOfCopyDescriptors, the 0 only survives if the
        // read succeeds with that value, never as a fallback.
        long value_ = 0;

        // The name passed to testProperty must match the lookup string on the next read exactly.
        testProperty("NumberOfSessions");

        try
        {
            // Read the same way as NumberOfCopyDescriptors: the property value is taken with
            // getAsUInt and widened into a long.
            value_ = _naviObject.getPropertyByName("NumberOfSessions").getValue().getAsUInt();
        }
        catch (Exception e)
        {
            // Logged and rethrown without changing value_, so no partial result escapes.
            JNfxLog.ERROR("Exception detected obtaining property NumberOfSessions in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
            throw e;
        }

        return value_;
    }

    /**
     * The maximum number of concurrent sessions, per SP.
     **/
    public long[] ConcurrentSessionMaxList()
                throws Exception
    {
        // Starts as null and is only returned after the whole array has been filled, so a caller
        // never receives a half-converted list.
        long[] concurrentSessionMaxList = null;

        // Checks the list property by name before reading it, in the same order used by the scalar
        // getters.
        testProperty("ConcurrentSessionMaxList");

        try
        {
            // The property value is read as an array of INaviValue; an empty array is allowed and
            // yields a zero-length long array rather than null.
            INaviValue[] values_ = _naviObject.getPropertyByName("ConcurrentSessionMaxList").getValue().getAsArray();
            // The result is sized to the remote array, one long per entry in the same index order;
            // with two entries, 4 and 8, the method returns {4, 8}.
            concurrentSessionMaxList = new long[values_.length];

            for(int i = 0; i < concurrentSessionMaxList.length; i++)
            {
                // Each entry is converted on its own with getAsUInt; if, for example, the second
                // entry cannot be converted, the loop stops and the exception goes to the catch.
                concurrentSessionMaxList[i] = values_[i].getAsUInt();
            }
        }
        catch (Exception e)
        {
            // On failure the partly filled array is dropped, since the catch rethrows before the
            // return statement is reached.
            JNfxLog.ERROR("Exception detected obtaining property ConcurrentSessionMaxList in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
            throw e;
        }

        return concurrentSessionMaxList;
    }

    /**
     * The absolute maximum number of sessions that can be active concurrently.
     **/
    public long AbsSessionMax()
                throws Exception
    {
        // A single scalar limit, read exactly like NumberOfCopyDescriptors; 0 here means the
        // property really held 0, not that the read failed.
        long value_ = 0;

        testProperty("AbsSessionMax");

        try
        {
            // The property name string AbsSessionMax is used both here and in testProperty above;
            // the two must stay identical.
            value_ = _naviObject.getPropertyByName("AbsSessionMax").getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property AbsSessionMax in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
            throw e;
        }

        return value_;
    }

    /**
     * The default number of buffers per session for the SPs.
     **/
    public long[] DefaultBufferNumberList()
                throws Exception
    {
        // Null until the conversion loop finishes; the method returns either a complete array or
        // throws.
        long[] defaultBufferNumberList = null;

        testProperty("DefaultBufferNumberList");

        try
        {
            // Reads DefaultBufferNumberList as an array; one long is produced per remote entry, so
            // an empty remote array yields an empty long array.
            INaviValue[] values_ = _naviObject.getPropertyByName("DefaultBufferNumberList").getValue().getAsArray();
            defaultBufferNumberList = new long[values_.length];

            for(int i = 0; i < defaultBufferNumberList.length; i++)
            {
                // Converts entry i into slot i, keeping the remote order, so index positions line
                // up with those of the remote list.
                defaultBufferNumberList[i] = values_[i].getAsUInt();
            }
        }
        catch (Exception e)
        {
            // Rethrows after logging, so the partially converted array is never returned to the
            // caller.
            JNfxLog.ERROR("Exception detected obtaining property DefaultBufferNumberList in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
            throw e;
        }

        return defaultBufferNumberList;
    }

    /**
     * The absolute maximum number of buffers per session.
     **/
    public long AbsBufferNumber()
                throws Exception
    {
        // Scalar counterpart of the buffer-number list above, fetched through the same
        // testProperty-then-read sequence.
        long value_ = 0;

        testProperty("AbsBufferNumber");

        try
        {
            // Reads AbsBufferNumber with getAsUInt; any failure on this line is logged and
            // rethrown by the catch below.
            value_ = _naviObject.getPropertyByName("AbsBufferNumber").getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property AbsBufferNumber in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
            throw e;
        }

        return value_;
    }

    /**
     * The default buffer sizes (in blocks) by SP.
     **/
    public long[] DefaultBufferSizeList()
                throws Exception
    {
        // Returned only after every entry has been converted; starts as null so nothing leaks on
        // failure.
        long[] defaultBufferSizeList = null;

        testProperty("DefaultBufferSizeList");

        try
        {
            // Reads the DefaultBufferSizeList property as an array of values; its length sets the
            // length of the result.
            INaviValue[] values_ = _naviObject.getPropertyByName("DefaultBufferSizeList").getValue().getAsArray();
            defaultBufferSizeList = new long[values_.length];

            for(int i = 0; i < defaultBufferSizeList.length; i++)
            {
                // Each size is converted with getAsUInt in index order, so the result keeps the
                // same per-entry ordering as the property.
                defaultBufferSizeList[i] = values_[i].getAsUInt();
            }
        }
        catch (Exception e)
        {
            // The catch rethrows the original exception after logging, leaving the caller without
            // a result array.
            JNfxLog.ERROR("Exception detected obtaining property DefaultBufferSizeList in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
            throw e;
        }

        return defaultBufferSizeList;
    }

    /**
     * The absolute maximum buffer size (in blocks).
     **/
    public long AbsBufferSize()
                throws Exception
    {
        // Same read pattern as AbsBufferNumber, for the AbsBufferSize property.
        long value_ = 0;

        testProperty("AbsBufferSize");

        try
        {
            // getAsUInt result is widened into a long; a failure goes to the catch and is
            // rethrown.
            value_ = _naviObject.getPropertyByName("AbsBufferSize").getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property AbsBufferSize in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
            throw e;
        }

        return value_;
    }

    /**
     * The valid checkpoint values (in minutes).
     **/
    public long[] CheckpointIntervalList()
                throws Exception
    {
        // Holds the list of checkpoint values once fully converted; null is never returned because
        // a failure rethrows first.
        long[] checkpointIntervalList = null;

        testProperty("CheckpointIntervalList");

        try
        {
            // Reads CheckpointIntervalList as an array; with remote entries 5, 10 and 15 the loop
            // below yields {5, 10, 15}.
            INaviValue[] values_ = _naviObject.getPropertyByName("CheckpointIntervalList").getValue().getAsArray();
            checkpointIntervalList = new long[values_.length];

            for(int i = 0; i < checkpointIntervalList.length; i++)
            {
                // Converts one entry per pass, stopping at the first entry that cannot be read as
                // an unsigned value.
                checkpointIntervalList[i] = values_[i].getAsUInt();
            }
        }
        catch (Exception e)
        {
            // The original exception is rethrown after the log call, so callers can still inspect
            // its type.
            JNfxLog.ERROR("Exception detected obtaining property CheckpointIntervalList in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
            throw e;
        }

        return checkpointIntervalList;
    }

    /**
     * True if SAN Copy Incremental mode copy is supported.
     **/
    public boolean IsIncrementalSANCopySupported()
                throws Exception
    {
        // Starts false, but false is returned only when the property itself reads false; a failed
        // read throws instead.
        boolean value_ = false;

        testProperty("IsIncrementalSANCopySupported");

        try
        {
            // Reads the flag with getAsBool rather than getAsUInt, so the property must hold a
            // boolean-convertible value.
            value_ = _naviObject.getPropertyByName("IsIncrementalSANCopySupported").getValue().getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsIncrementalSANCopySupported in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
            // Rethrows after logging, so no default false is substituted on error.
            throw e;
        }

        return value_;
    }

    /**
     * Reads the IsIncrementalSANCopySupportedHelp property through the same
     * testProperty-then-getAsBool sequence as IsIncrementalSANCopySupported; it is a separate
     * property on the remote object and its value is not derived from that one.
     */
    public boolean IsIncrementalSANCopySupportedHelp()
                throws Exception
    {
        boolean value_ = false;

        testProperty("IsIncrementalSANCopySupportedHelp");

        try
        {
            // The property name here is also the string given to testProperty above, and both must
            // be changed together.
            value_ = _naviObject.getPropertyByName("IsIncrementalSANCopySupportedHelp").getValue().getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsIncrementalSANCopySupportedHelp in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
            throw e;
        }

        return value_;
    }

    /**
     * True if SAN Copy Lite is supported.
     **/
    public boolean IsSANCopyLiteSupported()
                throws Exception
    {
        // Boolean getter with the same shape as IsIncrementalSANCopySupported: false only when the
        // property reads false, otherwise an exception.
        boolean value_ = false;

        testProperty("IsSANCopyLiteSupported");

        try
        {
            // Read with getAsBool; any conversion or lookup failure is handled by the catch below.
            value_ = _naviObject.getPropertyByName("IsSANCopyLiteSupported").getValue().getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsSANCopyLiteSupported in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
            throw e;
        }

        return value_;
    }

    /**
     * Reads the IsSANCopyDefaultGranularityOn property as a boolean, checking it with testProperty
     * first; failures are logged and rethrown like the other getters.
     */
    public boolean IsSANCopyDefaultGranularityOn()
                throws Exception
    {
        boolean value_ = false;

        testProperty("IsSANCopyDefaultGranularityOn");

        try
        {
            // The same name string is passed to testProperty and to getPropertyByName; both must
            // stay in step.
            value_ = _naviObject.getPropertyByName("IsSANCopyDefaultGranularityOn").getValue().getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsSANCopyDefaultGranularityOn in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
            throw e;
        }

        return value_;
    }

    /**
     * Determines which Storage Processor is Connected.
     **/
    public long SP()
                throws Exception
    {
        // The property is read as an unsigned value into a long, not a boolean, so callers compare
        // it numerically.
        long value_ = 0;

        testProperty("SP");

        try
        {
            // Reads the property named SP with getAsUInt; any failure is logged and rethrown by
            // the catch below.
            value_ = _naviObject.getPropertyByName("SP").getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property SP in class EV_DataMigrationFeature", "EV_DataMigrationFeature");
            throw e;
        }

        return value_;
    }

    /**
     * Create a SAN Copy Session for the designated device
     * 
     * @param descriptorName - (I) The user supplied descriptor name
     * @param sourceWWN - (I) The WWN of the source device
     * @param sourcePortWWN - (I) The WWN of the source port
     * @param sourceLunNumber - (I) The Lun Number of the source device
     * @param throttle - (I) The throttle value
     * @param sourceStartBlock - (I) Source start block in CASBlocks
     * @param numberOfBlocks - (I) Number of blocks to be copied in CASBlocks
     * @param descriptorID - (O) The ID of the descriptor that was created
     * @param destinationWWN - (I) The list of WWNs for the destination devices
     * @param destinationStartBlock - (I) Destination start blocks, by device in CASBlocks
     * @param destinationPortWWN - (I) The WWNs of the destination ports
     * @param destinationLUN - (I) The LUNs of the destination devices
     * @param copyType - (I) The copy type
     * @param autoRestart - (I) Whether the session restarts automatically
     * @param sanCopyType - (I) The SAN Copy type
     * @param bandWidthInMB - (I) The bandwidth in MB
     * @param latency - (I) The latency
     * @param granularity - (I) The granularity
     * @throws Exception if the call fails
     **/
    public com.emc.navisphere.gui.wrappers.JEV_ERROR CreateCopyDescriptorVersion4(String descriptorName, String sourceWWN, String sourcePortWWN, long sourceLunNumber, long throttle, long sourceStartBlock, long numberOfBlocks, long[] descriptorID, String[] destinationWWN, long[] destinationStartBlock, String[] destinationPortWWN, long[] destinationLUN, long copyType, boolean autoRestart, long sanCopyType, double bandWidthInMB, long latency, long granularity)
                throws Exception
    {
        // Stays null when executeMethod returns null, so callers must handle a null JEV_ERROR as
        // well as a populated one.
        JEV_ERROR returnValue_ = null;

		
        // Each Param pairs a wire name with a Java value; several wire names differ from the Java
        // parameter names, such as srcPortWWN and srcLunNum below, so the strings and not the Java
        // names decide what the remote method receives.
        Param param_descriptorName = new Param("descriptorName", descriptorName);
        Param param_sourceWWN = new Param("sourceWWN", sourceWWN);
        Param param_sourcePortWWN = new Param("srcPortWWN", sourcePortWWN);
        Param param_sourceLunNumber = new Param("srcLunNum", sourceLunNumber);
        Param param_throttle = new Param("throttle", throttle);
        // These two Params pass an extra true argument that the other scalar Params omit; its
        // effect lies in the Param constructor, so keep it when editing.
        Param param_sourceStartBlock = new Param("srcStartBlock", sourceStartBlock, true);
        Param param_numberOfBlocks = new Param("numBlocks", numberOfBlocks, true);
        // descriptorID[0] is read here as an input before the call, so the holder must be non-null
        // with at least one element, otherwise the method fails before anything is sent.
        Param param_descriptorID = new Param("descriptorID", descriptorID[0]);
        // Each destination WWN is wrapped in its own Value so the list can be sent as one
        // array-typed Param; an empty array sends an empty list and a null array throws before the
        // call.
        Value[] destinationWWN_ = new Value[destinationWWN.length];
        for(int i = 0; i < destinationWWN.length; i++)
        {
            destinationWWN_[i] = new Value(destinationWWN[i]);
        }
		
        // The array Params use the type tag "array" as their third argument, unlike the scalar
        // Params.
        Param param_destinationWWN = new Param("destWWN", destinationWWN_, "array");
        // Each destination array is converted on its own and sent at the length the caller gave
        // it; start blocks become Values of long.
        Value[] destinationStartBlock_ = new Value[destinationStartBlock.length];
        for(int i = 0; i < destinationStartBlock.length; i++)
        {
            destinationStartBlock_[i] = new Value(destinationStartBlock[i]);
        }
		
        // Sent under the wire name deststartBlock, spelled with a lower-case s, unlike the
        // srcStartBlock style used for the source.
        Param param_destinationStartBlock = new Param("deststartBlock", destinationStartBlock_, "array");
        Value[] destinationPortWWN_ = new Value[destinationPortWWN.length];
        for(int i = 0; i < destinationPortWWN.length; i++)
        {
            destinationPortWWN_[i] = new Value(destinationPortWWN[i]);
        }
		
        // Destination port WWNs and LUN numbers go out under the plural wire names destPortWWNs
        // and destLunNums.
        Param param_destinationPortWWN = new Param("destPortWWNs", destinationPortWWN_, "array");
        Value[] destinationLUN_ = new Value[destinationLUN.length];
        for(int i = 0; i < destinationLUN.length; i++)
        {
            destinationLUN_[i] = new Value(destinationLUN[i]);
        }
		
        Param param_destinationLUN = new Param("destLunNums", destinationLUN_, "array");
        // The remaining scalars, including autoRestart as a boolean and bandWidthInMB as a double,
        // go out under the same names as their Java parameters.
        Param param_copyType = new Param("copyType", copyType);
        Param param_autoRestart = new Param("autoRestart", autoRestart);
        Param param_sanCopyType = new Param("sanCopyType", sanCopyType);
        Param param_bandWidthInMB = new Param("bandWidthInMB", bandWidthInMB);
        Param param_latency = new Param("latency", latency);
        Param param_granularity = new Param("granularity", granularity);
        // The array order fixes the order in which arguments reach executeMethod; it follows the
        // Java parameter list, with descriptorID in eighth place among eighteen.
        INaviActualParameter[] inputArguments_ = { param_descriptorName, param_sourceWWN, param_sourcePortWWN, param_sourceLunNumber, param_throttle, param_sourceStartBlock, param_numberOfBlocks, param_descriptorID, param_destinationWWN, param_destinationStartBlock, param_destinationPortWWN, param_destinationLUN, param_copyType, param_autoRestart, param_sanCopyType, param_bandWidthInMB, param_latency, param_granularity};
        // Receives the output parameters filled in by executeMethod; it is read only after the
        // return value has been converted.
        ParamArrayList outputParamArray_ = new ParamArrayList();
        // Invokes the remote method by the name CreateCopyDescriptorVersion4; this string is the
        // only link between the wrapper and the remote method.
        INaviValue value_ = _naviObject.executeMethod("CreateCopyDescriptorVersion4", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // A non-null result is copied into an EV_ERROR object and wrapped by
                // JEV_ERRORFactory; if this throws, the output scan below never runs and
                // descriptorID[0] keeps the caller's input.
                returnValue_ = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value_, "EV_ERROR"),true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method CreateCopyDescriptorVersion4 obtaining return result", "CreateCopyDescriptorVersion4");
                throw e;
            }
        }

        // Copies the output list into an array sized to its current count, so the loop sees
        // exactly the parameters executeMethod produced.
        INaviActualParameter outputParameters_[] = (INaviActualParameter[])outputParamArray_.toArray(new INaviActualParameter[outputParamArray_.size()]);

        // Scans every output parameter instead of stopping at the first match, so a repeated
        // descriptorID lets the later entry win, and a missing one leaves descriptorID[0] at its
        // input value.
        for(int i = 0; i < outputParameters_.length; i++)
        {
            // Null entries are skipped, and compareTo makes the name match exact and
            // case-sensitive.
            if(outputParameters_[i] != null && outputParameters_[i].getName().compareTo("descriptorID") == 0)
            {
                try
                {
                    // The output may arrive as an array or a scalar; for an array only element 0
                    // is kept, so [42] and 42 both set descriptorID[0] to 42, while an empty array
                    // throws into the catch.
                    if(outputParameters_[i].getValue().getType().isArray())
                    {
                        descriptorID[0] = outputParameters_[i].getValue().getAsArray()[0].getAsUInt();
                    }
                    else
                    {
                        descriptorID[0] = outputParameters_[i].getValue().getAsUInt();
                    }
                }
                catch(Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter descriptorID in method CreateCopyDescriptorVersion4", "CreateCopyDescriptorVersion4");
                    // Resets the caller's slot to 0 before rethrowing, so after a failed
                    // conversion the holder does not carry the stale input value.
                    descriptorID[0] = 0;
                    throw e;
                }
            }
        }

        // The status wrapper is null when the remote call returned nothing; descriptorID[0] is
        // updated in either case once the scan finds a match.
        return returnValue_;
    }

    /**
     * Create a SAN Copy Session for the designated device
     * 
     * @param descriptorName - (I) The user supplied descriptor name
     * @param sourceWWN - (I) The WWN of the source device
     * @param throttle - (I) The throttle value
     * @param sourceStartBlock - (I) Source start block in CASBlocks
     * @param numberOfBlocks - (I) Number of blocks to be copied in CASBlocks
     * @param destinationWWN - (I) The list of WWNs for the destination devices
     * @param destinationStartBlock - (I) Destination start blocks, by device in CASBlocks
     * @param descriptorID - (O) The ID of the descriptor that was created
     * @param copyType - (I) The copy type
     * @param autoRestart - (I) Whether the session restarts automatically
     * @param sanCopyType - (I) The SAN Copy type
     * @param bandWidthInMB - (I) The bandwidth in MB
     * @param latency - (I) The latency
     * @param granularity - (I) The granularity
     * @throws Exception if the call fails
     **/
    public com.emc.navisphere.gui.wrappers.JEV_ERROR CreateCopyDescriptorIncrementalAR(String descriptorName, String sourceWWN, long throttle, long sourceStartBlock, long numberOfBlocks, String[] destinationWWN, long[] destinationStartBlock, long[] descriptorID, long copyType, boolean autoRestart, long sanCopyType, double bandWidthInMB, long latency, long granularity)
                throws Exception
    {
        // Null unless the remote call returns a value, as in CreateCopyDescriptorVersion4.
        JEV_ERROR returnValue_ = null;

		
        Param param_descriptorName = new Param("descriptorName", descriptorName);
        Param param_sourceWWN = new Param("sourceWWN", sourceWWN);
        Param param_throttle = new Param("throttle", throttle);
        // Source start block and block count again carry the extra true argument, matching the
        // other create wrappers.
        Param param_sourceStartBlock = new Param("srcStartBlock", sourceStartBlock, true);
        Param param_numberOfBlocks = new Param("numBlocks", numberOfBlocks, true);
        // Only destination WWNs and start blocks are sent; there are no source port, source LUN,
        // destination port or destination LUN Params in this wrapper.
        Value[] destinationWWN_ = new Value[destinationWWN.length];
        for(int i = 0; i < destinationWWN.length; i++)
        {
            destinationWWN_[i] = new Value(destinationWWN[i]);
        }
		
        Param param_destinationWWN = new Param("destWWN", destinationWWN_, "array");
        Value[] destinationStartBlock_ = new Value[destinationStartBlock.length];
        for(int i = 0; i < destinationStartBlock.length; i++)
        {
            destinationStartBlock_[i] = new Value(destinationStartBlock[i]);
        }
		
        Param param_destinationStartBlock = new Param("deststartBlock", destinationStartBlock_, "array");
        // descriptorID[0] is read as input here, after the destination arrays, so an empty or null
        // holder fails only after those arrays are built but still before the call.
        Param param_descriptorID = new Param("descriptorID", descriptorID[0]);
        Param param_copyType = new Param("copyType", copyType);
        Param param_autoRestart = new Param("autoRestart", autoRestart);
        Param param_sanCopyType = new Param("sanCopyType", sanCopyType);
        Param param_bandWidthInMB = new Param("bandWidthInMB", bandWidthInMB);
        Param param_latency = new Param("latency", latency);
        Param param_granularity = new Param("granularity", granularity);
        // Fourteen arguments; descriptorID sits after the two destination arrays rather than
        // before them, unlike CreateCopyDescriptorVersion4.
        INaviActualParameter[] inputArguments_ = { param_descriptorName, param_sourceWWN, param_throttle, param_sourceStartBlock, param_numberOfBlocks, param_destinationWWN, param_destinationStartBlock, param_descriptorID, param_copyType, param_autoRestart, param_sanCopyType, param_bandWidthInMB, param_latency, param_granularity};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        // Remote method name CreateCopyDescriptorIncrementalAR; the wire names match those of the
        // other create wrappers, including deststartBlock.
        INaviValue value_ = _naviObject.executeMethod("CreateCopyDescriptorIncrementalAR", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // Result conversion happens before the output scan, so a failure here leaves
                // descriptorID[0] untouched.
                returnValue_ = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value_, "EV_ERROR"),true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method CreateCopyDescriptorIncrementalAR obtaining return result", "CreateCopyDescriptorIncrementalAR");
                throw e;
            }
        }

        INaviActualParameter outputParameters_[] = (INaviActualParameter[])outputParamArray_.toArray(new INaviActualParameter[outputParamArray_.size()]);

        for(int i = 0; i < outputParameters_.length; i++)
        {
            // Same exact, case-sensitive match on descriptorID as the other create wrappers;
            // unmatched output parameters are ignored.
            if(outputParameters_[i] != null && outputParameters_[i].getName().compareTo("descriptorID") == 0)
            {
                try
                {
                    // Array outputs contribute only their first element; a scalar is used
                    // directly.
                    if(outputParameters_[i].getValue().getType().isArray())
                    {
                        descriptorID[0] = outputParameters_[i].getValue().getAsArray()[0].getAsUInt();
                    }
                    else
                    {
                        descriptorID[0] = outputParameters_[i].getValue().getAsUInt();
                    }
                }
                catch(Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter descriptorID in method CreateCopyDescriptorIncrementalAR", "CreateCopyDescriptorIncrementalAR");
                    // Clears the holder to 0 on a failed conversion and rethrows the original
                    // exception.
                    descriptorID[0] = 0;
                    throw e;
                }
            }
        }

        return returnValue_;
    }

    /**
     * Create a SAN Copy Session for the designated device
     * 
     * @param descriptorName - (I) The user supplied descriptor name
     * @param sourceWWN - (I) The WWN of the source device
     * @param destinations - (I) An array of destination objects
     * @param throttle - (I) The throttle value
     * @param sourceStartBlock - (I) Source start block in CASBlocks
     * @param numberOfBlocks - (I) Number of blocks to be copied in CASBlocks
     * @param descriptorID - (O) The ID of the descriptor that was created
     * @param copyType - (I) The copy type
     * @param sanCopyType - (I) The SAN Copy type
     * @param bandWidthInMB - (I) The bandwidth in MB
     * @param latency - (I) The latency
     * @param granularity - (I) The granularity
     * @throws Exception if the call fails
     **/
    public com.emc.navisphere.gui.wrappers.JEV_ERROR CreateCopyDescriptorIncremental(String descriptorName, String sourceWWN, com.emc.navisphere.gui.wrappers.JEV_DMFDestination[] destinations, long throttle, long sourceStartBlock, long numberOfBlocks, long[] descriptorID, long copyType, long sanCopyType, double bandWidthInMB, long latency, long granularity)
                throws Exception
    {
        // Null unless executeMethod returns a value, in which case it holds the wrapped EV_ERROR.
        JEV_ERROR returnValue_ = null;

		
        Param param_descriptorName = new Param("descriptorName", descriptorName);
        Param param_sourceWWN = new Param("sourceWWN", sourceWWN);
        // Destinations are given as wrapper objects; only a list of their instance names is sent,
        // not their properties.
        Value[] destinationList_ = new Value[destinations.length];
        for(int i = 0; i < destinations.length; i++)
        {
            // Takes each destination's instance name from its wrapped object; a null entry, or a
            // null from getNaviObject, throws NullPointerException before the remote call.
            destinationList_[i] = new Value(destinations[i].getNaviObject().getInstanceName());
        }
		
        // Sent under the wire name destinationList, in third position right after sourceWWN.
        Param param_destinationList = new Param("destinationList", destinationList_, "array");
        Param param_throttle = new Param("throttle", throttle);
        Param param_sourceStartBlock = new Param("srcStartBlock", sourceStartBlock, true);
        Param param_numberOfBlocks = new Param("numBlocks", numberOfBlocks, true);
        // descriptorID[0] is sent as an input value, so a holder of length 0 throws here.
        Param param_descriptorID = new Param("descriptorID", descriptorID[0]);
        Param param_copyType = new Param("copyType", copyType);
        Param param_sanCopyType = new Param("sanCopyType", sanCopyType);
        Param param_bandWidthInMB = new Param("bandWidthInMB", bandWidthInMB);
        Param param_latency = new Param("latency", latency);
        Param param_granularity = new Param("granularity", granularity);
        // Twelve arguments: there is no autoRestart Param in this wrapper, unlike
        // CreateCopyDescriptorIncrementalAR.
        INaviActualParameter[] inputArguments_ = { param_descriptorName, param_sourceWWN, param_destinationList, param_throttle, param_sourceStartBlock, param_numberOfBlocks, param_descriptorID, param_copyType, param_sanCopyType, param_bandWidthInMB, param_latency, param_granularity};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        // Remote method CreateCopyDescriptorIncremental receives the destination names plus the
        // same bandwidth, latency and granularity settings as the incremental forms above.
        INaviValue value_ = _naviObject.executeMethod("CreateCopyDescriptorIncremental", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // A non-null result is turned into a JEV_ERROR; a failure here stops the method
                // before descriptorID is read back.
                returnValue_ = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value_, "EV_ERROR"),true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method CreateCopyDescriptorIncremental obtaining return result", "CreateCopyDescriptorIncremental");
                throw e;
            }
        }

        INaviActualParameter outputParameters_[] = (INaviActualParameter[])outputParamArray_.toArray(new INaviActualParameter[outputParamArray_.size()]);

        for(int i = 0; i < outputParameters_.length; i++)
        {
            // Output lookup is by exact name descriptorID; entries with other names are skipped.
            if(outputParameters_[i] != null && outputParameters_[i].getName().compareTo("descriptorID") == 0)
            {
                try
                {
                    // For an array output only element 0 is kept, so [7] and 7 both give
                    // descriptorID[0] = 7.
                    if(outputParameters_[i].getValue().getType().isArray())
                    {
                        descriptorID[0] = outputParameters_[i].getValue().getAsArray()[0].getAsUInt();
                    }
                    else
                    {
                        descriptorID[0] = outputParameters_[i].getValue().getAsUInt();
                    }
                }
                catch(Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter descriptorID in method CreateCopyDescriptorIncremental", "CreateCopyDescriptorIncremental");
                    // On failure the holder is set to 0 and the exception rethrown after logging.
                    descriptorID[0] = 0;
                    throw e;
                }
            }
        }

        return returnValue_;
    }

    /**
     * Create a SAN Copy Session for the designated device
     * 
     * @param descriptorName - (I) The user supplied descriptor name
     * @param sourceWWN - (I) The WWN of the source device
     * @param throttle - (I) The throttle value
     * @param sourceStartBlock - (I) Source start block in CASBlocks
     * @param numberOfBlocks - (I) Number of blocks to be copied in CASBlocks
     * @param destinationWWN - (I) The list of WWNs for the destination devices
     * @param destinationStartBlock - (I) Destination start blocks, by device in CASBlocks
     * @param descriptorID - (O) The ID of the descriptor that was created
     * @param copyType - (I) The copy type
     * @param sanCopyType - (I) The SAN Copy type
     * @param bandWidthInMB - (I) The bandwidth in MB
     * @param latency - (I) The latency
     * @param granularity - (I) The granularity
     * @throws Exception if the call fails
     **/
    public com.emc.navisphere.gui.wrappers.JEV_ERROR CreateCopyDescriptorIncrementalA(String descriptorName, String sourceWWN, long throttle, long sourceStartBlock, long numberOfBlocks, String[] destinationWWN, long[] destinationStartBlock, long[] descriptorID, long copyType, long sanCopyType, double bandWidthInMB, long latency, long granularity)
                throws Exception
    {
        // Null if executeMethod returns null, otherwise the wrapped EV_ERROR.
        JEV_ERROR returnValue_ = null;

		
        Param param_descriptorName = new Param("descriptorName", descriptorName);
        Param param_sourceWWN = new Param("sourceWWN", sourceWWN);
        Param param_throttle = new Param("throttle", throttle);
        Param param_sourceStartBlock = new Param("srcStartBlock", sourceStartBlock, true);
        Param param_numberOfBlocks = new Param("numBlocks", numberOfBlocks, true);
        // Builds the destination WWN list as Values, then the start-block list, each at the length
        // the caller gave.
        Value[] destinationWWN_ = new Value[destinationWWN.length];
        for(int i = 0; i < destinationWWN.length; i++)
        {
            destinationWWN_[i] = new Value(destinationWWN[i]);
        }
		
        Param param_destinationWWN = new Param("destWWN", destinationWWN_, "array");
        Value[] destinationStartBlock_ = new Value[destinationStartBlock.length];
        for(int i = 0; i < destinationStartBlock.length; i++)
        {
            destinationStartBlock_[i] = new Value(destinationStartBlock[i]);
        }
		
        Param param_destinationStartBlock = new Param("deststartBlock", destinationStartBlock_, "array");
        // descriptorID[0] is sent as input; the holder must have at least one element.
        Param param_descriptorID = new Param("descriptorID", descriptorID[0]);
        Param param_copyType = new Param("copyType", copyType);
        Param param_sanCopyType = new Param("sanCopyType", sanCopyType);
        Param param_bandWidthInMB = new Param("bandWidthInMB", bandWidthInMB);
        Param param_latency = new Param("latency", latency);
        Param param_granularity = new Param("granularity", granularity);
        // Thirteen arguments, the same set as CreateCopyDescriptorIncrementalAR minus autoRestart.
        INaviActualParameter[] inputArguments_ = { param_descriptorName, param_sourceWWN, param_throttle, param_sourceStartBlock, param_numberOfBlocks, param_destinationWWN, param_destinationStartBlock, param_descriptorID, param_copyType, param_sanCopyType, param_bandWidthInMB, param_latency, param_granularity};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        // Remote method name CreateCopyDescriptorIncrementalA, invoked on the wrapped object.
        INaviValue value_ = _naviObject.executeMethod("CreateCopyDescriptorIncrementalA", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // Result conversion runs before the output scan; if it throws, descriptorID[0]
                // keeps its input value.
                returnValue_ = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value_, "EV_ERROR"),true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method CreateCopyDescriptorIncrementalA obtaining return result", "CreateCopyDescriptorIncrementalA");
                throw e;
            }
        }

        INaviActualParameter outputParameters_[] = (INaviActualParameter[])outputParamArray_.toArray(new INaviActualParameter[outputParamArray_.size()]);

        for(int i = 0; i < outputParameters_.length; i++)
        {
            // Matches the output named descriptorID exactly; if several match, the last one
            // assigned wins.
            if(outputParameters_[i] != null && outputParameters_[i].getName().compareTo("descriptorID") == 0)
            {
                try
                {
                    // Array outputs give their element 0; scalars are used directly.
                    if(outputParameters_[i].getValue().getType().isArray())
                    {
                        descriptorID[0] = outputParameters_[i].getValue().getAsArray()[0].getAsUInt();
                    }
                    else
                    {
                        descriptorID[0] = outputParameters_[i].getValue().getAsUInt();
                    }
                }
                catch(Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter descriptorID in method CreateCopyDescriptorIncrementalA", "CreateCopyDescriptorIncrementalA");
                    // Resets the holder to 0 before rethrowing, as in the other create wrappers.
                    descriptorID[0] = 0;
                    throw e;
                }
            }
        }

        return returnValue_;
    }

    /**
     * Create a SAN Copy Session for the designated device
     * 
     * @param descriptorName - (I) The user supplied descriptor name
     * @param sourceWWN - (I) The WWN of the source device
     * @param destinations - (I) An array of destination objects
     * @param throttle - (I) The throttle value
     * @param sourceStartBlock - (I) Source start block in CASBlocks
     * @param numberOfBlocks - (I) Number of blocks to be copied in CASBlocks
     * @param descriptorID - (O) The ID of the descriptor that was created
     * @throws Exception if the call fails
     **/
    public com.emc.navisphere.gui.wrappers.JEV_ERROR CreateCopyDescriptor(String descriptorName, String sourceWWN, com.emc.navisphere.gui.wrappers.JEV_DMFDestination[] destinations, long throttle, long sourceStartBlock, long numberOfBlocks, long[] descriptorID)
                throws Exception
    {
        // Null unless the remote call returns a value.
        JEV_ERROR returnValue_ = null;

		
        Param param_descriptorName = new Param("descriptorName", descriptorName);
        Param param_sourceWWN = new Param("sourceWWN", sourceWWN);
        // Destinations are sent as their instance names, one Value per destination; an empty
        // destinations array sends an empty list.
        Value[] destinationList_ = new Value[destinations.length];
        for(int i = 0; i < destinations.length; i++)
        {
            // A null destination, or a null from its getNaviObject, throws NullPointerException
            // before anything is sent.
            destinationList_[i] = new Value(destinations[i].getNaviObject().getInstanceName());
        }
		
        Param param_destinationList = new Param("destinationList", destinationList_, "array");
        Param param_throttle = new Param("throttle", throttle);
        Param param_sourceStartBlock = new Param("srcStartBlock", sourceStartBlock, true);
        Param param_numberOfBlocks = new Param("numBlocks", numberOfBlocks, true);
        // descriptorID[0] is passed as an input; a zero-length holder throws here.
        Param param_descriptorID = new Param("descriptorID", descriptorID[0]);
        // Seven arguments: none of the copyType, sanCopyType, bandwidth, latency or granularity
        // settings that the incremental wrappers send.
        INaviActualParameter[] inputArguments_ = { param_descriptorName, param_sourceWWN, param_destinationList, param_throttle, param_sourceStartBlock, param_numberOfBlocks, param_descriptorID};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        // Invokes the remote method named CreateCopyDescriptor with the seven arguments above.
        INaviValue value_ = _naviObject.executeMethod("CreateCopyDescriptor", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // A failure here skips the descriptorID read-back and leaves the holder as passed
                // in.
                returnValue_ = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value_, "EV_ERROR"),true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method CreateCopyDescriptor obtaining return result", "CreateCopyDescriptor");
                throw e;
            }
        }

        INaviActualParameter outputParameters_[] = (INaviActualParameter[])outputParamArray_.toArray(new INaviActualParameter[outputParamArray_.size()]);

        for(int i = 0; i < outputParameters_.length; i++)
        {
            // Only an output named exactly descriptorID updates the holder.
            if(outputParameters_[i] != null && outputParameters_[i].getName().compareTo("descriptorID") == 0)
            {
                try
                {
                    // For an array output only element 0 is used; an empty array throws into the
                    // catch.
                    if(outputParameters_[i].getValue().getType().isArray())
                    {
                        descriptorID[0] = outputParameters_[i].getValue().getAsArray()[0].getAsUInt();
                    }
                    else
                    {
                        descriptorID[0] = outputParameters_[i].getValue().getAsUInt();
                    }
                }
                catch(Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter descriptorID in method CreateCopyDescriptor", "CreateCopyDescriptor");
                    // The holder is cleared to 0 before the exception is rethrown.
                    descriptorID[0] = 0;
                    throw e;
                }
            }
        }

        return returnValue_;
    }

    /**
     * Create a SAN Copy Session for the designated device
     * 
     * @param descriptorName - (I) The user supplied descriptor name
     * @param sourceWWN - (I) The WWN of the source device
     * @param throttle - (I) The throttle value
     * @param sourceStartBlock - (I) Source start block in CASBlocks
     * @param numberOfBlocks - (I) Number of blocks to be copied in CASBlocks
     * @param destinationWWN - (I) The list of WWNs for the destination devices
     * @param destinationStartBlock - (I) Destination start blocks, by device in CASBlocks
     * @param descriptorID - (O) The ID of the descriptor that was created
     * @throws Exception if the call fails
     **/
    public com.emc.navisphere.gui.wrappers.JEV_ERROR CreateCopyDescriptorA(String descriptorName, String sourceWWN, long throttle, long sourceStartBlock, long numberOfBlocks, String[] destinationWWN, long[] destinationStartBlock, long[] descriptorID)
                throws Exception
    {
        // Null unless the remote call returns a value.
        JEV_ERROR returnValue_ = null;

		
        Param param_descriptorName = new Param("descriptorName", descriptorName);
        Param param_sourceWWN = new Param("sourceWWN", sourceWWN);
        Param param_throttle = new Param("throttle", throttle);
        Param param_sourceStartBlock = new Param("srcStartBlock", sourceStartBlock, true);
        Param param_numberOfBlocks = new Param("numBlocks", numberOfBlocks, true);
        // Destination WWNs and start blocks are sent as two separate array Params, each at the
        // caller's length.
        Value[] destinationWWN_ = new Value[destinationWWN.length];
        for(int i = 0; i < destinationWWN.length; i++)
        {
            destinationWWN_[i] = new Value(destinationWWN[i]);
        }
		
        Param param_destinationWWN = new Param("destWWN", destinationWWN_, "array");
        Value[] destinationStartBlock_ = new Value[destinationStartBlock.length];
        for(int i = 0; i < destinationStartBlock.length; i++)
        {
            destinationStartBlock_[i] = new Value(destinationStartBlock[i]);
        }
		
        Param param_destinationStartBlock = new Param("deststartBlock", destinationStartBlock_, "array");
        // descriptorID[0] is read here, so the holder must be non-null with length of at least
        // one.
        Param param_descriptorID = new Param("descriptorID", descriptorID[0]);
        // Eight arguments: the basic create set, with destinations given as WWN and start-block
        // arrays instead of wrapper objects.
        INaviActualParameter[] inputArguments_ = { param_descriptorName, param_sourceWWN, param_throttle, param_sourceStartBlock, param_numberOfBlocks, param_destinationWWN, param_destinationStartBlock, param_descriptorID};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        // Remote method name CreateCopyDescriptorA, invoked on the wrapped object.
        INaviValue value_ = _naviObject.executeMethod("CreateCopyDescriptorA", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // Converted before the output scan; a failure here leaves descriptorID[0]
                // unchanged.
                returnValue_ = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value_, "EV_ERROR"),true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method CreateCopyDescriptorA obtaining return result", "CreateCopyDescriptorA");
                throw e;
            }
        }

        INaviActualParameter outputParameters_[] = (INaviActualParameter[])outputParamArray_.toArray(new INaviActualParameter[outputParamArray_.size()]);

        for(int i = 0; i < outputParameters_.length; i++)
        {
            // Name match on descriptorID is exact; other output parameters are ignored.
            if(outputParameters_[i] != null && outputParameters_[i].getName().compareTo("descriptorID") == 0)
            {
                try
                {
                    // Takes element 0 of an array output, or the scalar value directly.
                    if(outputParameters_[i].getValue().getType().isArray())
                    {
                        descriptorID[0] = outputParameters_[i].getValue().getAsArray()[0].getAsUInt();
                    }
                    else
                    {
                        descriptorID[0] = outputParameters_[i].getValue().getAsUInt();
                    }
                }
                catch(Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter descriptorID in method CreateCopyDescriptorA", "CreateCopyDescriptorA");
                    // Clears the holder to 0 and rethrows after logging.
                    descriptorID[0] = 0;
                    throw e;
                }
            }
        }

        return returnValue_;
    }

    /**
     * Duplicates an existing Copy descriptor.
     * 
     * @param descriptorID - (I) The descriptor to be duplicated
     * @param whichSP - (I) Identifies the SP that the desciptor will be duplicated to
     * @param newDescriptorID - (O) The identifier of the newly created descriptor
     * @throws Exception if the call fails
     **/
    public com.emc.navisphere.gui.wrappers.JEV_ERROR DuplicateCopyDescriptor(long descriptorID, long whichSP, long[] newDescriptorID)
                throws Exception
    {
        // Null when the remote call returns nothing; otherwise the wrapped EV_ERROR.
        JEV_ERROR returnValue_ = null;

        // Unlike the create wrappers, the source descriptorID is a plain long input; only
        // newDescriptorID travels through a holder array.
        Param param_descriptorID = new Param("descriptorID", descriptorID);
        Param param_whichSP = new Param("whichSP", whichSP);
        // newDescriptorID[0] is sent as an input value, so the holder must have at least one
        // element before the call.
        Param param_newDescriptorID = new Param("newDescriptorID", newDescriptorID[0]);
        INaviActualParameter[] inputArguments_ = { param_descriptorID, param_whichSP, param_newDescriptorID};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        // Remote method DuplicateCopyDescriptor receives the source descriptor, the whichSP value
        // and the current holder value.
        INaviValue value_ = _naviObject.executeMethod("DuplicateCopyDescriptor", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // If this conversion throws, the read-back of newDescriptorID below never runs.
                returnValue_ = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value_, "EV_ERROR"),true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method DuplicateCopyDescriptor obtaining return result", "DuplicateCopyDescriptor");
                throw e;
            }
        }

        INaviActualParameter outputParameters_[] = (INaviActualParameter[])outputParamArray_.toArray(new INaviActualParameter[outputParamArray_.size()]);

        for(int i = 0; i < outputParameters_.length; i++)
        {
            // Looks for the output named newDescriptorID, not descriptorID; the name must match
            // exactly.
            if(outputParameters_[i] != null && outputParameters_[i].getName().compareTo("newDescriptorID") == 0)
            {
                try
                {
                    // Element 0 of an array output, or the scalar directly, becomes
                    // newDescriptorID[0].
                    if(outputParameters_[i].getValue().getType().isArray())
                    {
                        newDescriptorID[0] = outputParameters_[i].getValue().getAsArray()[0].getAsUInt();
                    }
                    else
                    {
                        newDescriptorID[0] = outputParameters_[i].getValue().getAsUInt();
                    }
                }
                catch(Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter newDescriptorID in method DuplicateCopyDescriptor", "DuplicateCopyDescriptor");
                    // The holder is reset to 0 before the exception is rethrown.
                    newDescriptorID[0] = 0;
                    throw e;
                }
            }
        }

        return returnValue_;
    }

    /**
     * Remove (delete) the identified descriptor.
     * 
     * @param descriptorID - (I) The descriptor to be removed
     * @param whichSP - (I) Identifies the SP from which the desciptor will be removed
     * @throws Exception if the call fails
     **/
    public com.emc.navisphere.gui.wrappers.JEV_ERROR RemoveCopyDescriptor(long descriptorID, long whichSP)
                throws Exception
    {
        // Null when the remote call returns nothing; this wrapper has no output parameters to read
        // back.
        JEV_ERROR returnValue_ = null;

        Param param_descriptorID = new Param("descriptorID", descriptorID);
        Param param_whichSP = new Param("whichSP", whichSP);
        INaviActualParameter[] inputArguments_ = { param_descriptorID, param_whichSP};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        // Removes by numeric descriptorID together with whichSP; the output list is created but
        // not read afterwards.
        INaviValue value_ = _naviObject.executeMethod("RemoveCopyDescriptor", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // Only the status result is converted; a failure is logged and rethrown.
                returnValue_ = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value_, "EV_ERROR"),true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method RemoveCopyDescriptor obtaining return result", "RemoveCopyDescriptor");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Remove (delete) the identified descriptor.
     * 
     * @param descriptorName - (I) The name of the descriptor to be removed
     * @param whichSP - (I) Identifies the SP from which the desciptor will be removed
     * @throws Exception if the call fails
     **/
    public com.emc.navisphere.gui.wrappers.JEV_ERROR RemoveCopyDescriptorA(String descriptorName, long whichSP)
                throws Exception
    {
        // Null unless the remote method returns a value.
        JEV_ERROR returnValue_ = null;

        // Identifies the descriptor by name rather than by ID, sent under descriptorName.
        Param param_descriptorName = new Param("descriptorName", descriptorName);
        Param param_whichSP = new Param("whichSP", whichSP);
        INaviActualParameter[] inputArguments_ = { param_descriptorName, param_whichSP};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        // Remote method RemoveCopyDescriptorA; only its return value is used.
        INaviValue value_ = _naviObject.executeMethod("RemoveCopyDescriptorA", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // Converted into a JEV_ERROR when present; a conversion failure is logged and
                // rethrown.
                returnValue_ = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value_, "EV_ERROR"),true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method RemoveCopyDescriptorA obtaining return result", "RemoveCopyDescriptorA");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Remove (delete) the all descriptors for an SP.
     * 
     * @param whichSP - (I) Identifies the SP from which the desciptor will be removed
     * @throws Exception if the call fails
     **/
    public com.emc.navisphere.gui.wrappers.JEV_ERROR RemoveAllCopyDescriptors(long whichSP)
                throws Exception
    {
        // Null unless the remote call returns a value.
        JEV_ERROR returnValue_ = null;

        // whichSP is the only argument; no descriptor ID or name is sent.
        Param param_whichSP = new Param("whichSP", whichSP);
        INaviActualParameter[] inputArguments_ = { param_whichSP};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        // Remote method RemoveAllCopyDescriptors; the output list is not read afterwards.
        INaviValue value_ = _naviObject.executeMethod("RemoveAllCopyDescriptors", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // The status result is wrapped as a JEV_ERROR; failures are logged and rethrown.
                returnValue_ = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value_, "EV_ERROR"),true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method RemoveAllCopyDescriptors obtaining return result", "RemoveAllCopyDescriptors");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Method to set the maximum number of concurrent sessions.
     * 
     * @param whichSP - (I) Lo or Hi
     * @param maxSession - (I) The new Maximum session number
     * @throws Exception if the call fails
     **/
    public com.emc.navisphere.gui.wrappers.JEV_ERROR SetConcurrentSessionMax(long whichSP, long maxSession)
                throws Exception
    {
        // Null when the remote call returns nothing.
        JEV_ERROR returnValue_ = null;

        Param param_whichSP = new Param("whichSP", whichSP);
        // The new limit is sent under the wire name maxSession, after whichSP.
        Param param_maxSession = new Param("maxSession", maxSession);
        INaviActualParameter[] inputArguments_ = { param_whichSP, param_maxSession};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        // Remote method SetConcurrentSessionMax; the output list is not read afterwards.
        INaviValue value_ = _naviObject.executeMethod("SetConcurrentSessionMax", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // A non-null result is wrapped as a JEV_ERROR; conversion failures are logged and
                // rethrown.
                returnValue_ = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value_, "EV_ERROR"),true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetConcurrentSessionMax obtaining return result", "SetConcurrentSessionMax");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Set the default buffer number.
     * 
     * @param whichSP - (I) Low or High
     * @param bufferDefault - (I) The new Default buffer number
     * @throws Exception if the call fails
     **/
    public com.emc.navisphere.gui.wrappers.JEV_ERROR SetDefaultBufferNumber(long whichSP, long bufferDefault)
                throws Exception
    {
        // Null when the remote call returns nothing.
        JEV_ERROR returnValue_ = null;

        Param param_whichSP = new Param("whichSP", whichSP);
        // The new default is sent under the wire name bufferDefault, after whichSP.
        Param param_bufferDefault = new Param("bufferDefault", bufferDefault);
        INaviActualParameter[] inputArguments_ = { param_whichSP, param_bufferDefault};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        // Remote method SetDefaultBufferNumber; only its return value is used.
        INaviValue value_ = _naviObject.executeMethod("SetDefaultBufferNumber", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // A non-null result is wrapped as a JEV_ERROR; failures are logged and rethrown.
                returnValue_ = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value_, "EV_ERROR"),true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetDefaultBufferNumber obtaining return result", "SetDefaultBufferNumber");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Set the default buffer size.
     * 
     * @param whichSP - (I) Low or High
     * @param bufferSize - (I) The new Default buffer size
     * @throws Exception if the call fails
     **/
    public com.emc.navisphere.gui.wrappers.JEV_ERROR SetDefaultBufferSize(long whichSP, long bufferSize)
                throws Exception
    {
        // Null when the remote call returns nothing.
        JEV_ERROR returnValue_ = null;

        Param param_whichSP = new Param("whichSP", whichSP);
        // The new size is sent under the wire name bufferSize, after whichSP.
        Param param_bufferSize = new Param("bufferSize", bufferSize);
        INaviActualParameter[] inputArguments_ = { param_whichSP, param_bufferSize};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        // Remote method SetDefaultBufferSize; output parameters are not read.
        INaviValue value_ = _naviObject.executeMethod("SetDefaultBufferSize", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // A non-null result is wrapped as a JEV_ERROR; failures are logged and rethrown.
                returnValue_ = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value_, "EV_ERROR"),true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetDefaultBufferSize obtaining return result", "SetDefaultBufferSize");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Invokes the remote GetNumberOfCopyDescriptorsA with whichSP and returns its result read with
     * getAsUInt; a null result yields 0, so 0 can mean either no result or a real count of zero.
     */
    public long GetNumberOfCopyDescriptorsA(long whichSP)
                throws Exception
    {
        long returnValue_ = 0;

        Param param_whichSP = new Param("whichSP", whichSP);
        INaviActualParameter[] inputArguments_ = { param_whichSP};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        // Output parameters are collected but never read in this wrapper.
        INaviValue value_ = _naviObject.executeMethod("GetNumberOfCopyDescriptorsA", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // Converts the returned value with getAsUInt into a long; a failure is logged and
                // rethrown.
                returnValue_ = value_.getAsUInt();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetNumberOfCopyDescriptorsA obtaining return result", "GetNumberOfCopyDescriptorsA");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Calls the remote GetCopyDescriptorList with no arguments and wraps each returned object with
     * JEV_CopyDescriptorFactory, passing true to the factory. It returns null when the call gives
     * no value, and an empty array when the call returns an empty array.
     */
    public com.emc.navisphere.gui.wrappers.JEV_CopyDescriptor[] GetCopyDescriptorList()
                throws Exception
    {
        JEV_CopyDescriptor[] returnValue_ = null;

        // An empty argument array, not null, is passed for a method that takes no inputs.
        INaviActualParameter[] inputArguments_ = new INaviActualParameter[0];
        ParamArrayList outputParamArray_ = new ParamArrayList();
        INaviValue value_ = _naviObject.executeMethod("GetCopyDescriptorList", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // The result is read as an array; each entry is expected to hold an object,
                // retrieved below with getAsObject.
                INaviValue[] values_ = value_.getAsArray();
                returnValue_ = new JEV_CopyDescriptor[values_.length];

                for(int i = 0; i < returnValue_.length; i++)
                {
                    // Each entry becomes one JEV_CopyDescriptor at the same index; if an entry
                    // cannot be read as an object, the loop stops and the partial array is
                    // discarded.
                    returnValue_[i] = JEV_CopyDescriptorFactory.Create(values_[i].getAsObject(),true);
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetCopyDescriptorList obtaining return result", "GetCopyDescriptorList");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Same conversion as GetCopyDescriptorList, but sends whichSP to the remote
     * GetCopyDescriptorListA; null on no result, an empty array on an empty result.
     */
    public com.emc.navisphere.gui.wrappers.JEV_CopyDescriptor[] GetCopyDescriptorListA(long whichSP)
                throws Exception
    {
        JEV_CopyDescriptor[] returnValue_ = null;

        Param param_whichSP = new Param("whichSP", whichSP);
        INaviActualParameter[] inputArguments_ = { param_whichSP};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        INaviValue value_ = _naviObject.executeMethod("GetCopyDescriptorListA", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                INaviValue[] values_ = value_.getAsArray();
                returnValue_ = new JEV_CopyDescriptor[values_.length];

                for(int i = 0; i < returnValue_.length; i++)
                {
                    // Each returned object is wrapped through JEV_CopyDescriptorFactory with true,
                    // keeping the remote order.
                    returnValue_[i] = JEV_CopyDescriptorFactory.Create(values_[i].getAsObject(),true);
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetCopyDescriptorListA obtaining return result", "GetCopyDescriptorListA");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Calls GetCopyDescriptorListForSPA with no arguments; the per-side choice is made by the
     * remote method name, not by a parameter.
     */
    public com.emc.navisphere.gui.wrappers.JEV_CopyDescriptor[] GetCopyDescriptorListForSPA()
                throws Exception
    {
        JEV_CopyDescriptor[] returnValue_ = null;

        INaviActualParameter[] inputArguments_ = new INaviActualParameter[0];
        ParamArrayList outputParamArray_ = new ParamArrayList();
        INaviValue value_ = _naviObject.executeMethod("GetCopyDescriptorListForSPA", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                INaviValue[] values_ = value_.getAsArray();
                returnValue_ = new JEV_CopyDescriptor[values_.length];

                for(int i = 0; i < returnValue_.length; i++)
                {
                    // Wraps each returned object in order; a failed entry aborts the whole
                    // conversion.
                    returnValue_[i] = JEV_CopyDescriptorFactory.Create(values_[i].getAsObject(),true);
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetCopyDescriptorListForSPA obtaining return result", "GetCopyDescriptorListForSPA");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Same as GetCopyDescriptorListForSPA but calls the remote GetCopyDescriptorListForSPB.
     */
    public com.emc.navisphere.gui.wrappers.JEV_CopyDescriptor[] GetCopyDescriptorListForSPB()
                throws Exception
    {
        JEV_CopyDescriptor[] returnValue_ = null;

        INaviActualParameter[] inputArguments_ = new INaviActualParameter[0];
        ParamArrayList outputParamArray_ = new ParamArrayList();
        INaviValue value_ = _naviObject.executeMethod("GetCopyDescriptorListForSPB", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                INaviValue[] values_ = value_.getAsArray();
                returnValue_ = new JEV_CopyDescriptor[values_.length];

                for(int i = 0; i < returnValue_.length; i++)
                {
                    // Wraps each returned object in order; a failed entry aborts the whole
                    // conversion.
                    returnValue_[i] = JEV_CopyDescriptorFactory.Create(values_[i].getAsObject(),true);
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetCopyDescriptorListForSPB obtaining return result", "GetCopyDescriptorListForSPB");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Looks up one descriptor by numeric ID and whichSP; returns null when the remote call gives
     * no value, otherwise the object wrapped by JEV_CopyDescriptorFactory.
     */
    public com.emc.navisphere.gui.wrappers.JEV_CopyDescriptor GetDescriptorByID(long cpID, long whichSP)
                throws Exception
    {
        JEV_CopyDescriptor returnValue_ = null;

        // The ID travels under the wire name cpID.
        Param param_cpID = new Param("cpID", cpID);
        Param param_whichSP = new Param("whichSP", whichSP);
        INaviActualParameter[] inputArguments_ = { param_cpID, param_whichSP};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        INaviValue value_ = _naviObject.executeMethod("GetDescriptorByID", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // The result must be readable with getAsObject; otherwise the exception is logged
                // and rethrown.
                returnValue_ = JEV_CopyDescriptorFactory.Create(value_.getAsObject(),true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetDescriptorByID obtaining return result", "GetDescriptorByID");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Looks up one descriptor by ID alone, through the remote GetDescriptorByIDA; null when
     * nothing is returned.
     */
    public com.emc.navisphere.gui.wrappers.JEV_CopyDescriptor GetDescriptorByIDA(long cpID)
                throws Exception
    {
        JEV_CopyDescriptor returnValue_ = null;

        Param param_cpID = new Param("cpID", cpID);
        INaviActualParameter[] inputArguments_ = { param_cpID};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        INaviValue value_ = _naviObject.executeMethod("GetDescriptorByIDA", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // Wraps the returned object with the factory; conversion failures are logged and
                // rethrown.
                returnValue_ = JEV_CopyDescriptorFactory.Create(value_.getAsObject(),true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetDescriptorByIDA obtaining return result", "GetDescriptorByIDA");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Looks up one descriptor by name and whichSP; null when the remote call returns no value.
     */
    public com.emc.navisphere.gui.wrappers.JEV_CopyDescriptor GetDescriptorByName(String cpName, long whichSP)
                throws Exception
    {
        JEV_CopyDescriptor returnValue_ = null;

        // The name travels under the wire name cpName.
        Param param_cpName = new Param("cpName", cpName);
        Param param_whichSP = new Param("whichSP", whichSP);
        INaviActualParameter[] inputArguments_ = { param_cpName, param_whichSP};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        INaviValue value_ = _naviObject.executeMethod("GetDescriptorByName", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // Wraps the returned object with the factory; a failure to read it as an object is
                // logged and rethrown.
                returnValue_ = JEV_CopyDescriptorFactory.Create(value_.getAsObject(),true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetDescriptorByName obtaining return result", "GetDescriptorByName");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Looks up a descriptor by name alone through GetDescriptorByNameA; null when nothing is
     * returned.
     */
    public com.emc.navisphere.gui.wrappers.JEV_CopyDescriptor GetDescriptorByNameA(String cpName)
                throws Exception
    {
        JEV_CopyDescriptor returnValue_ = null;

        Param param_cpName = new Param("cpName", cpName);
        INaviActualParameter[] inputArguments_ = { param_cpName};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        INaviValue value_ = _naviObject.executeMethod("GetDescriptorByNameA", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // Wraps the returned object with the factory; conversion failures are logged and
                // rethrown.
                returnValue_ = JEV_CopyDescriptorFactory.Create(value_.getAsObject(),true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetDescriptorByNameA obtaining return result", "GetDescriptorByNameA");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Method to get the maximum number of concurrent sessions.
     * 
     * @param whichSP - (I) Lo or Hi
     * @throws Exception if the call fails
     **/
    public long GetConcurrentSessionMax(long whichSP)
                throws Exception
    {
        // Returns 0 when the remote call gives no value, which cannot be told apart from a real
        // limit of 0.
        long returnValue_ = 0;

        Param param_whichSP = new Param("whichSP", whichSP);
        INaviActualParameter[] inputArguments_ = { param_whichSP};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        // Calls the remote GetConcurrentSessionMax, unlike ConcurrentSessionMaxList, which reads a
        // property instead.
        INaviValue value_ = _naviObject.executeMethod("GetConcurrentSessionMax", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // The result is read with getAsUInt into a long; failures are logged and rethrown.
                returnValue_ = value_.getAsUInt();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetConcurrentSessionMax obtaining return result", "GetConcurrentSessionMax");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Method to get the maximum number of concurrent sessions.
     * 
     * @throws Exception if the call fails
     **/
    public long[] GetConcurrentSessionMaxList()
                throws Exception
    {
        // Null when the remote call returns no value; an empty returned array yields an empty long
        // array instead.
        long[] returnValue_ = null;

        INaviActualParameter[] inputArguments_ = new INaviActualParameter[0];
        ParamArrayList outputParamArray_ = new ParamArrayList();
        INaviValue value_ = _naviObject.executeMethod("GetConcurrentSessionMaxList", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // Reads the result as an array; one long is produced per entry, in the same order.
                INaviValue[] values_ = value_.getAsArray();
                returnValue_ = new long[values_.length];

                for(int i = 0; i < returnValue_.length; i++)
                {
                    // Entry i is converted into slot i; if any entry fails, the partial array is
                    // dropped by the rethrow.
                    returnValue_[i] = values_[i].getAsUInt();
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetConcurrentSessionMaxList obtaining return result", "GetConcurrentSessionMaxList");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Method to get the default buffer number.
     * 
     * @param whichSP - (I) Low or High
     * @throws Exception if the call fails
     **/
    public long GetDefaultBufferNumber(long whichSP)
                throws Exception
    {
        // Returns 0 if the remote call gives no value.
        long returnValue_ = 0;

        Param param_whichSP = new Param("whichSP", whichSP);
        INaviActualParameter[] inputArguments_ = { param_whichSP};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        // Calls the remote GetDefaultBufferNumber with whichSP only.
        INaviValue value_ = _naviObject.executeMethod("GetDefaultBufferNumber", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // Converted with getAsUInt; failures are logged and rethrown.
                returnValue_ = value_.getAsUInt();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetDefaultBufferNumber obtaining return result", "GetDefaultBufferNumber");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Method to get the default buffer number list.
     * 
     * @throws Exception if the call fails
     **/
    public long[] GetDefaultBufferNumberList()
                throws Exception
    {
        // Null on no result; an empty array when the remote array is empty.
        long[] returnValue_ = null;

        INaviActualParameter[] inputArguments_ = new INaviActualParameter[0];
        ParamArrayList outputParamArray_ = new ParamArrayList();
        INaviValue value_ = _naviObject.executeMethod("GetDefaultBufferNumberList", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // Method-call counterpart of DefaultBufferNumberList, which reads a property
                // instead.
                INaviValue[] values_ = value_.getAsArray();
                returnValue_ = new long[values_.length];

                for(int i = 0; i < returnValue_.length; i++)
                {
                    // Each value is converted with getAsUInt in index order.
                    returnValue_[i] = values_[i].getAsUInt();
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetDefaultBufferNumberList obtaining return result", "GetDefaultBufferNumberList");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Method to get the default buffer size.
     * 
     * @param whichSP - (I) Low or High
     * @throws Exception if the call fails
     **/
    public long GetDefaultBufferSize(long whichSP)
                throws Exception
    {
        // Returns 0 if the remote call gives no value.
        long returnValue_ = 0;

        Param param_whichSP = new Param("whichSP", whichSP);
        INaviActualParameter[] inputArguments_ = { param_whichSP};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        // Calls the remote GetDefaultBufferSize with whichSP only.
        INaviValue value_ = _naviObject.executeMethod("GetDefaultBufferSize", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // Converted with getAsUInt; failures are logged and rethrown.
                returnValue_ = value_.getAsUInt();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetDefaultBufferSize obtaining return result", "GetDefaultBufferSize");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Method to get the default buffer size list.
     * 
     * @throws Exception if the call fails
     **/
    public long[] GetDefaultBufferSizeList()
                throws Exception
    {
        // Null on no result; an empty array when the remote array is empty.
        long[] returnValue_ = null;

        INaviActualParameter[] inputArguments_ = new INaviActualParameter[0];
        ParamArrayList outputParamArray_ = new ParamArrayList();
        INaviValue value_ = _naviObject.executeMethod("GetDefaultBufferSizeList", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // Method-call counterpart of DefaultBufferSizeList, which reads a property
                // instead.
                INaviValue[] values_ = value_.getAsArray();
                returnValue_ = new long[values_.length];

                for(int i = 0; i < returnValue_.length; i++)
                {
                    // Each value is converted with getAsUInt in index order.
                    returnValue_[i] = values_[i].getAsUInt();
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetDefaultBufferSizeList obtaining return result", "GetDefaultBufferSizeList");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Method to set the default checkpoint interval.
     * 
     * @param whichSP - (I) Low or High
     * @param interval - (I) The new Default interval (in minutes)
     * @throws Exception if the call fails
     **/
    public com.emc.navisphere.gui.wrappers.JEV_ERROR SetCheckpointInterval(long whichSP, long interval)
                throws Exception
    {
        // Null when the remote call returns nothing.
        JEV_ERROR returnValue_ = null;

        Param param_whichSP = new Param("whichSP", whichSP);
        // The interval is sent under the wire name minutes, not interval; the string decides what
        // the remote method receives.
        Param param_interval = new Param("minutes", interval);
        INaviActualParameter[] inputArguments_ = { param_whichSP, param_interval};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        // Remote method SetCheckpointInterval; output parameters are not read.
        INaviValue value_ = _naviObject.executeMethod("SetCheckpointInterval", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // A non-null result is wrapped as a JEV_ERROR; conversion failures are logged and
                // rethrown.
                returnValue_ = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value_, "EV_ERROR"),true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetCheckpointInterval obtaining return result", "SetCheckpointInterval");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Method to get the default checkpoint interval (in minutes).
     * 
     * @param whichSP - (I) Low or High
     * @throws Exception if the call fails
     **/
    public long GetCheckpointInterval(long whichSP)
                throws Exception
    {
        // Returns 0 when the remote call gives no value.
        long returnValue_ = 0;

        Param param_whichSP = new Param("whichSP", whichSP);
        INaviActualParameter[] inputArguments_ = { param_whichSP};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        // Calls the remote GetCheckpointInterval with whichSP only.
        INaviValue value_ = _naviObject.executeMethod("GetCheckpointInterval", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // Converted with getAsUInt; failures are logged and rethrown.
                returnValue_ = value_.getAsUInt();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetCheckpointInterval obtaining return result", "GetCheckpointInterval");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Method to get the checkpoint interval list.
     * 
     * @throws Exception if the call fails
     **/
    public long[] GetCheckpointIntervalList()
                throws Exception
    {
        // Null on no result; an empty array when the remote array is empty.
        long[] returnValue_ = null;

        INaviActualParameter[] inputArguments_ = new INaviActualParameter[0];
        ParamArrayList outputParamArray_ = new ParamArrayList();
        INaviValue value_ = _naviObject.executeMethod("GetCheckpointIntervalList", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // Method-call counterpart of CheckpointIntervalList, which reads a property
                // instead.
                INaviValue[] values_ = value_.getAsArray();
                returnValue_ = new long[values_.length];

                for(int i = 0; i < returnValue_.length; i++)
                {
                    // Each interval is converted with getAsUInt in index order.
                    returnValue_[i] = values_[i].getAsUInt();
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetCheckpointIntervalList obtaining return result", "GetCheckpointIntervalList");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Method to verify if a device is reachable.
     * 
     * @param whichSP - (I) Low or High
     * @param candidateWWN - (I) The WWN of the candidate to be checked
     * @param isValid - (O) A boolean indicating whether the device is reachable (TRUE) or not (FALSE)
     * @param verboseMode - (I) Whether verbose logging is enabled
     * @throws Exception if the call fails
     **/
    public com.emc.navisphere.gui.wrappers.JEV_ERROR VerifyDevice(long whichSP, String candidateWWN, boolean[] isValid, boolean verboseMode)
                throws Exception
    {
        // Null when the remote call returns nothing, even if isReachable is read back below.
        JEV_ERROR returnValue_ = null;

        Param param_whichSP = new Param("whichSP", whichSP);
        // The Java parameter candidateWWN is sent under the wire name deviceWWN, and verboseMode
        // under isVerboseLogging.
        Param param_candidateWWN = new Param("deviceWWN", candidateWWN);
        // isValid[0] is sent as an input under the name isReachable, so the holder must have at
        // least one element before the call.
        Param param_isValid = new Param("isReachable", isValid[0]);
        Param param_verboseMode = new Param("isVerboseLogging", verboseMode);
        INaviActualParameter[] inputArguments_ = { param_whichSP, param_candidateWWN, param_isValid, param_verboseMode};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        // Remote method VerifyDevice receives four arguments in the order built above.
        INaviValue value_ = _naviObject.executeMethod("VerifyDevice", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // If this conversion throws, the reachability read-back never runs and isValid[0]
                // keeps its input value.
                returnValue_ = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value_, "EV_ERROR"),true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method VerifyDevice obtaining return result", "VerifyDevice");
                throw e;
            }
        }

        INaviActualParameter outputParameters_[] = (INaviActualParameter[])outputParamArray_.toArray(new INaviActualParameter[outputParamArray_.size()]);

        for(int i = 0; i < outputParameters_.length; i++)
        {
            // Reads back the output named isReachable, matched exactly; if it is absent,
            // isValid[0] stays as passed in.
            if(outputParameters_[i] != null && outputParameters_[i].getName().compareTo("isReachable") == 0)
            {
                try
                {
                    // Element 0 of an array output, or the scalar directly, is read with
                    // getAsBool.
                    if(outputParameters_[i].getValue().getType().isArray())
                    {
                        isValid[0] = outputParameters_[i].getValue().getAsArray()[0].getAsBool();
                    }
                    else
                    {
                        isValid[0] = outputParameters_[i].getValue().getAsBool();
                    }
                }
                catch(Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter isReachable in method VerifyDevice", "VerifyDevice");
                    // Sets the holder to false on a failed conversion, then rethrows the original
                    // exception.
                    isValid[0] = false;
                    throw e;
                }
            }
        }

        return returnValue_;
    }

    /**
     * Method to verify if a device is reachable.
     * 
     * @param whichSP - (I) Low or High
     * @param candidateWWN - (I) The WWN of the candidate to be checked
     * @param candidatePortWWN - (I) The Port WWN of the candidate to be checked
     * @param candidateLunNumber - (I) The Lun Number of the candidate to be checked
     * @param isValid - (O) A boolean indicating whether the device is reachable (TRUE) or not (FALSE)
     * @param verboseMode - (I) Whether verbose logging is enabled
     * @throws Exception if the call fails
     **/
    public com.emc.navisphere.gui.wrappers.JEV_ERROR VerifyDeviceExt(long whichSP, String candidateWWN, String candidatePortWWN, long candidateLunNumber, boolean[] isValid, boolean verboseMode)
                throws Exception
    {
        // Null when the remote call returns nothing.
        JEV_ERROR returnValue_ = null;

        Param param_whichSP = new Param("whichSP", whichSP);
        Param param_candidateWWN = new Param("deviceWWN", candidateWWN);
        // The port WWN and LUN number are sent as devicePortWWN and deviceLunNumber, between the
        // device WWN and the isReachable input.
        Param param_candidatePortWWN = new Param("devicePortWWN", candidatePortWWN);
        Param param_candidateLunNumber = new Param("deviceLunNumber", candidateLunNumber);
        // isValid[0] is both an input and the slot for the result, so a zero-length holder throws
        // here.
        Param param_isValid = new Param("isReachable", isValid[0]);
        Param param_verboseMode = new Param("isVerboseLogging", verboseMode);
        INaviActualParameter[] inputArguments_ = { param_whichSP, param_candidateWWN, param_candidatePortWWN, param_candidateLunNumber, param_isValid, param_verboseMode};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        // Remote method VerifyDeviceExt receives six arguments in the order built above.
        INaviValue value_ = _naviObject.executeMethod("VerifyDeviceExt", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // A conversion failure here skips the reachability read-back.
                returnValue_ = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value_, "EV_ERROR"),true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method VerifyDeviceExt obtaining return result", "VerifyDeviceExt");
                throw e;
            }
        }

        INaviActualParameter outputParameters_[] = (INaviActualParameter[])outputParamArray_.toArray(new INaviActualParameter[outputParamArray_.size()]);

        for(int i = 0; i < outputParameters_.length; i++)
        {
            // Only the output named isReachable updates the holder; if it appears twice, the later
            // entry wins.
            if(outputParameters_[i] != null && outputParameters_[i].getName().compareTo("isReachable") == 0)
            {
                try
                {
                    // Array outputs give element 0; scalars are read directly with getAsBool.
                    if(outputParameters_[i].getValue().getType().isArray())
                    {
                        isValid[0] = outputParameters_[i].getValue().getAsArray()[0].getAsBool();
                    }
                    else
                    {
                        isValid[0] = outputParameters_[i].getValue().getAsBool();
                    }
                }
                catch(Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter isReachable in method VerifyDeviceExt", "VerifyDeviceExt");
                    // Resets the holder to false and rethrows after logging.
                    isValid[0] = false;
                    throw e;
                }
            }
        }

        return returnValue_;
    }

    /**
     * Method to trigger a pushing of the initiator records.
     * 
     * @param whichSP - (I) Low or High
     * @throws Exception if the call fails
     **/
    public com.emc.navisphere.gui.wrappers.JEV_ERROR PushInitiatorRecords(long whichSP)
                throws Exception
    {
        // Null when the remote call returns nothing.
        JEV_ERROR returnValue_ = null;

        Param param_whichSP = new Param("whichSP", whichSP);
        INaviActualParameter[] inputArguments_ = { param_whichSP};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        // Remote method PushInitiatorRecords takes whichSP only; output parameters are not read.
        INaviValue value_ = _naviObject.executeMethod("PushInitiatorRecords", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // A non-null result is wrapped as a JEV_ERROR; conversion failures are logged and
                // rethrown.
                returnValue_ = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value_, "EV_ERROR"),true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method PushInitiatorRecords obtaining return result", "PushInitiatorRecords");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Sends only the instance name of updateSource's wrapped object to the remote
     * UpdateDataMigrationFeature and returns its boolean result, or false when the call returns no
     * value. A null updateSource throws before the call.
     */
    public boolean UpdateDataMigrationFeature(com.emc.navisphere.gui.wrappers.JEV_DataMigrationFeature updateSource)
                throws Exception
    {
        boolean returnValue_ = false;

        Param param_updateSource = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
        INaviActualParameter[] inputArguments_ = { param_updateSource};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        INaviValue value_ = _naviObject.executeMethod("UpdateDataMigrationFeature", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // Read with getAsBool; a failure is logged and rethrown rather than turned into
                // false.
                returnValue_ = value_.getAsBool();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method UpdateDataMigrationFeature obtaining return result", "UpdateDataMigrationFeature");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Overrides the JEV_Feature method so an update through a JEV_Feature reference calls the
     * remote method CallUpdate here. Any JEV_Feature is accepted as the source, and only its
     * instance name is sent. Returns false when the call returns no value.
     */
    @Override
    public boolean CallUpdate(com.emc.navisphere.gui.wrappers.JEV_Feature updateSource)
                throws Exception
    {
        boolean returnValue_ = false;

        Param param_updateSource = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
        INaviActualParameter[] inputArguments_ = { param_updateSource};
        ParamArrayList outputParamArray_ = new ParamArrayList();
        INaviValue value_ = _naviObject.executeMethod("CallUpdate", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // Read with getAsBool; a failure is logged and rethrown.
                returnValue_ = value_.getAsBool();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method CallUpdate obtaining return result", "CallUpdate");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Overrides the JEV_Feature method and calls the remote GetStatus with no arguments; returns
     * null when no value comes back, otherwise one string per returned entry.
     */
    @Override
    public String[] GetStatus()
                throws Exception
    {
        String[] returnValue_ = null;

        INaviActualParameter[] inputArguments_ = new INaviActualParameter[0];
        ParamArrayList outputParamArray_ = new ParamArrayList();
        INaviValue value_ = _naviObject.executeMethod("GetStatus", inputArguments_, outputParamArray_);

        if (value_ != null)
        {
            try
            {
                // Reads the result as an array; an empty array yields an empty String array.
                INaviValue[] values_ = value_.getAsArray();
                returnValue_ = new String[values_.length];

                for(int i = 0; i < returnValue_.length; i++)
                {
                    // Each entry is read with getAsString in index order; a failed entry discards
                    // the whole array through the rethrow.
                    returnValue_[i] = values_[i].getAsString();
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetStatus obtaining return result", "GetStatus");
                throw e;
            }
        }

        return returnValue_;
    }

    /**
     * Follows the EV_HasCopyDescriptor association to EV_CopyDescriptor objects, fetching the
     * named properties, and wraps each result. It declares no checked exception and has no catch.
     * Unlike GetCopyDescriptorList, it returns null both when nothing is found and when the result
     * is empty.
     */
    public com.emc.navisphere.gui.wrappers.JEV_CopyDescriptor[] EV_HasCopyDescriptor(String[] propertyNames)
    {
        JEV_CopyDescriptor[] wrappers_ = null;

        // The association name and result class are given as strings; propertyNames is passed
        // through unchanged to associators and again to the factory.
        INaviValue[] values_ = _naviObject.associators("EV_HasCopyDescriptor", "EV_CopyDescriptor", propertyNames);
        // Converts the returned values into objects through CIMAPI.NaviValuesToNaviObjects before
        // the null and empty check below.
        INaviObject[] objects_ = CIMAPI.NaviValuesToNaviObjects(values_);

        if(objects_ == null || objects_.length == 0)
        {
            // An empty result gives null, not a zero-length array, so callers must test for null.
            return null;
        }

        wrappers_ = new JEV_CopyDescriptor[objects_.length];

        for(int i = 0; i < objects_.length; i++)
        {
            // Each object is wrapped with the same propertyNames that selected its properties,
            // keeping the association's order.
            wrappers_[i] = JEV_CopyDescriptorFactory.Create(objects_[i], propertyNames);
        }

        return wrappers_;
    }

    /**
     * Same as EV_HasCopyDescriptor but follows the EV_HasCopyDescriptorList association; null when
     * nothing is found.
     */
    public com.emc.navisphere.gui.wrappers.JEV_CopyDescriptor[] EV_HasCopyDescriptorList(String[] propertyNames)
    {
        JEV_CopyDescriptor[] wrappers_ = null;

        // Only the association name differs from the method above; the result class is still
        // EV_CopyDescriptor.
        INaviValue[] values_ = _naviObject.associators("EV_HasCopyDescriptorList", "EV_CopyDescriptor", propertyNames);
        INaviObject[] objects_ = CIMAPI.NaviValuesToNaviObjects(values_);

        if(objects_ == null || objects_.length == 0)
        {
            // Null for both a null and an empty result.
            return null;
        }

        wrappers_ = new JEV_CopyDescriptor[objects_.length];

        for(int i = 0; i < objects_.length; i++)
        {
            // Wraps each object with propertyNames, in the order returned.
            wrappers_[i] = JEV_CopyDescriptorFactory.Create(objects_[i], propertyNames);
        }

        return wrappers_;
    }

    /**
     * Follows the EV_HasCopyDescriptorListForSPA association; the side is chosen by the
     * association name, not by a parameter.
     */
    public com.emc.navisphere.gui.wrappers.JEV_CopyDescriptor[] EV_HasCopyDescriptorListForSPA(String[] propertyNames)
    {
        JEV_CopyDescriptor[] wrappers_ = null;

        // The result class is EV_CopyDescriptor and propertyNames is passed through unchanged.
        INaviValue[] values_ = _naviObject.associators("EV_HasCopyDescriptorListForSPA", "EV_CopyDescriptor", propertyNames);
        INaviObject[] objects_ = CIMAPI.NaviValuesToNaviObjects(values_);

        if(objects_ == null || objects_.length == 0)
        {
            // Null for both a null and an empty result.
            return null;
        }

        wrappers_ = new JEV_CopyDescriptor[objects_.length];

        for(int i = 0; i < objects_.length; i++)
        {
            // Wraps each object with propertyNames, in the order returned.
            wrappers_[i] = JEV_CopyDescriptorFactory.Create(objects_[i], propertyNames);
        }

        return wrappers_;
    }

    /**
     * Follows the EV_HasCopyDescriptorListForSPB association; otherwise identical to the ForSPA
     * helper.
     */
    public com.emc.navisphere.gui.wrappers.JEV_CopyDescriptor[] EV_HasCopyDescriptorListForSPB(String[] propertyNames)
    {
        JEV_CopyDescriptor[] wrappers_ = null;

        // The result class is EV_CopyDescriptor and propertyNames is passed through unchanged.
        INaviValue[] values_ = _naviObject.associators("EV_HasCopyDescriptorListForSPB", "EV_CopyDescriptor", propertyNames);
        INaviObject[] objects_ = CIMAPI.NaviValuesToNaviObjects(values_);

        if(objects_ == null || objects_.length == 0)
        {
            // Null for both a null and an empty result.
            return null;
        }

        wrappers_ = new JEV_CopyDescriptor[objects_.length];

        for(int i = 0; i < objects_.length; i++)
        {
            // Wraps each object with propertyNames, in the order returned.
            wrappers_[i] = JEV_CopyDescriptorFactory.Create(objects_[i], propertyNames);
        }

        return wrappers_;
    }
}
