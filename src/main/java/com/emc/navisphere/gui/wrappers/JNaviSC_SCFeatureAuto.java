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
 * @class definition for class NaviSC_SCFeature
 * 
 * <pre>
 * This is the wrapper object for the NaviSC_SCFeature class.
 * Methods included define and access: properties, methods and associations
 * for this class.
 * </pre>
 * 
 */
public class JNaviSC_SCFeatureAuto extends JEV_Feature {

    /**
     * @constructor JNaviSC_SCFeatureAuto
     * 
     * <pre>
     * Method calls constructor for super class (JEV_Feature).
     * naviObject is the INaviObject for the CIM object associated with the
     * class we are wrapping - in this case we are wrapping the NaviSC_SCFeature
     * class
     * </pre>
     * 
     * @param naviObject
     *            <code>INaviObject</code> object the NaviSC_SCFeature wrapper is
     *            being constructed around.
     * @desc Constructor
     */
    public JNaviSC_SCFeatureAuto(INaviObject naviObject) {
        // All four constructors only forward to JEV_Feature. This class declares no fields of its
        // own and reaches the remote object through the inherited _naviObject.
        super(naviObject);
    }

    /**
     * @constructor JNaviSC_SCFeatureAuto
     * 
     * <pre>
     * Method calls constructor for super class (JEV_Feature).
     * naviObject is the INaviObject for the CIM object associated with the
     * class we are wrapping - in this case we are wrapping the NaviSC_SCFeature
     * class
     * </pre>
     * 
     * @param naviObject
     *            <code>INaviObject</code> object the NaviSC_SCFeature wrapper is
     *            being constructed around.
     * @param valid
     *            boolean passed on to the super class.
     * @desc Constructor
     */
    public JNaviSC_SCFeatureAuto(INaviObject naviObject, boolean valid) {
        // valid is passed through unchanged. How it is used is decided in JEV_Feature.
        super(naviObject, valid);
    }

    /**
     * @constructor JNaviSC_SCFeatureAuto
     * 
     * <pre>
     * Method calls constructor for super class (JEV_Feature).
     * naviObject is the INaviObject for the CIM object associated with the
     * class we are wrapping - in this case we are wrapping the NaviSC_SCFeature
     * class
     * </pre>
     * 
     * @param naviObject
     *            <code>INaviObject</code> object the NaviSC_SCFeature wrapper is
     *            being constructed around.
     * @param lazyLoadingExceptions
     *            String array passed on to the super class.
     * @desc Constructor
     */
    public JNaviSC_SCFeatureAuto(INaviObject naviObject, String[] lazyLoadingExceptions) {
        // lazyLoadingExceptions is passed through unchanged to JEV_Feature.
        super(naviObject, lazyLoadingExceptions);
    }

    /**
     * @constructor JNaviSC_SCFeatureAuto
     * 
     * <pre>
     * Method calls constructor for super class (JEV_Feature).
     * naviObject is the INaviObject for the CIM object associated with the
     * class we are wrapping - in this case we are wrapping the NaviSC_SCFeature
     * class
     * </pre>
     * 
     * @param naviObject
     *            <code>INaviObject</code> object the NaviSC_SCFeature wrapper is
     *            being constructed around.
     * @param valid
     *            boolean passed on to the super class.
     * @param lazyLoadingExceptions
     *            String array passed on to the super class.
     * @desc Constructor
     */
    public JNaviSC_SCFeatureAuto(INaviObject naviObject, boolean valid,
                                 String[] lazyLoadingExceptions) {
        super(naviObject, valid, lazyLoadingExceptions);
    }

    /**
     * @method FeatureID
     * 
     * <pre>
     * Property feature identifier.
     * </pre>
     * 
     * @desc Returns the FeatureID
     * @return String indicating FeatureID
     */
    public String FeatureID() throws Exception {
        String FeatureID = "unavailable";
        // testProperty runs outside the try, so anything it throws reaches the caller without the
        // error log below.
        testProperty("FeatureID");
        try {
            // Retrieving FeatureID
            FeatureID = _naviObject.getPropertyByName("FeatureID").getValue().getAsString();
        } catch (Exception e) {
            // Every failed read in these getters is logged and then rethrown as the original
            // exception. A caller gets an exception, not a default value.
            JNfxLog.ERROR(
                          "Exception detected obtaining property FeatureID in class NaviSC_SCFeature",
                          "NaviSC_SCFeature");
            throw e;
        }
        // Returning FeatureID
        return FeatureID;
    }

    /**
     * @method concurrentCommandLimit
     * 
     * @desc Returns the concurrentCommandLimit
     * @return long array indicating concurrentCommandLimit
     */
    public long[] concurrentCommandLimit() throws Exception {
        long[] concurrentCommandLimit = null;
        testProperty("concurrentCommandLimit");

        // An empty property array yields a zero-length result, not null. A failure on any element
        // discards the partly filled array, because the exception is rethrown.
        try {
            // Retrieving concurrentCommandLimit
            INaviValue[] values = _naviObject.getPropertyByName("concurrentCommandLimit")
                .getValue().getAsArray();
            // Converting to long array
            int nb = values.length;
            concurrentCommandLimit = new long[nb];
            for (int i = 0; i < nb; i++) {
                // Each element is read as an unsigned integer into a long slot. For example, a
                // three-element property gives a long[3] in the same order.
                concurrentCommandLimit[i] = values[i].getAsUInt();
            }
        } catch (Exception e) {
            JNfxLog.ERROR(
                          "Exception detected obtaining property concurrentCommandLimit in class NaviSC_SCFeature",
                          "NaviSC_SCFeature");
            throw e;
        }
        // Returning concurrentCommandLimit
        return concurrentCommandLimit;
    }

    /**
     * @method defaultNumBuffers
     * 
     * @desc Returns the defaultNumBuffers
     * @return long array indicating defaultNumBuffers
     */
    public long[] defaultNumBuffers() throws Exception {
        long[] defaultNumBuffers = null;
        // Same conversion as concurrentCommandLimit(): an empty property gives a zero-length
        // array, and a failure on any element is rethrown.
        testProperty("defaultNumBuffers");

        try {
            // Retrieving defaultNumBuffers
            INaviValue[] values = _naviObject.getPropertyByName("defaultNumBuffers").getValue()
                .getAsArray();
            // Converting to long array
            int nb = values.length;
            defaultNumBuffers = new long[nb];
            for (int i = 0; i < nb; i++) {
                defaultNumBuffers[i] = values[i].getAsUInt();
            }
        } catch (Exception e) {
            JNfxLog.ERROR(
                          "Exception detected obtaining property defaultNumBuffers in class NaviSC_SCFeature",
                          "NaviSC_SCFeature");
            throw e;
        }
        // Returning defaultNumBuffers
        return defaultNumBuffers;
    }

    /**
     * @method defaultBufsize
     * 
     * @desc Returns the defaultBufsize
     * @return long array indicating defaultBufsize
     */
    public long[] defaultBufsize() throws Exception {
        long[] defaultBufsize = null;
        // Same conversion as concurrentCommandLimit(): zero-length for an empty property, rethrow
        // on any element failure.
        testProperty("defaultBufsize");

        try {
            // Retrieving defaultBufsize
            INaviValue[] values = _naviObject.getPropertyByName("defaultBufsize").getValue()
                .getAsArray();
            // Converting to long array
            int nb = values.length;
            defaultBufsize = new long[nb];
            for (int i = 0; i < nb; i++) {
                defaultBufsize[i] = values[i].getAsUInt();
            }
        } catch (Exception e) {
            JNfxLog.ERROR(
                          "Exception detected obtaining property defaultBufsize in class NaviSC_SCFeature",
                          "NaviSC_SCFeature");
            throw e;
        }
        // Returning defaultBufsize
        return defaultBufsize;
    }

    /**
     * @method checkpointInterval
     * 
     * @desc Returns the checkpointInterval
     * @return long array indicating checkpointInterval
     */
    public long[] checkpointInterval() throws Exception {
        long[] checkpointInterval = null;
        // Same conversion as concurrentCommandLimit(): zero-length for an empty property, rethrow
        // on any element failure.
        testProperty("checkpointInterval");

        try {
            // Retrieving checkpointInterval
            INaviValue[] values = _naviObject.getPropertyByName("checkpointInterval").getValue()
                .getAsArray();
            // Converting to long array
            int nb = values.length;
            checkpointInterval = new long[nb];
            for (int i = 0; i < nb; i++) {
                checkpointInterval[i] = values[i].getAsUInt();
            }
        } catch (Exception e) {
            JNfxLog.ERROR(
                          "Exception detected obtaining property checkpointInterval in class NaviSC_SCFeature",
                          "NaviSC_SCFeature");
            throw e;
        }
        // Returning checkpointInterval
        return checkpointInterval;
    }

    /**
     * @method maxConcurrentCommands
     * 
     * @desc Returns the maxConcurrentCommands
     * @return long indicating maxConcurrentCommands
     */
    public long maxConcurrentCommands() throws Exception {
        // Zero only holds until the assignment. A failed read throws instead of returning it, as
        // in every scalar getter here.
        long maxConcurrentCommands = 0;
        testProperty("maxConcurrentCommands");
        try {
            // Retrieving maxConcurrentCommands
            maxConcurrentCommands = _naviObject.getPropertyByName("maxConcurrentCommands")
                .getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR(
                          "Exception detected obtaining property maxConcurrentCommands in class NaviSC_SCFeature",
                          "NaviSC_SCFeature");
            throw e;
        }
        // Returning maxConcurrentCommands
        return maxConcurrentCommands;
    }

    /**
     * @method maxBuffers
     * 
     * @desc Returns the maxBuffers
     * @return long indicating maxBuffers
     */
    public long maxBuffers() throws Exception {
        long maxBuffers = 0;
        testProperty("maxBuffers");
        try {
            // Retrieving maxBuffers
            maxBuffers = _naviObject.getPropertyByName("maxBuffers").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog
                .ERROR(
                       "Exception detected obtaining property maxBuffers in class NaviSC_SCFeature",
                       "NaviSC_SCFeature");
            throw e;
        }
        // Returning maxBuffers
        return maxBuffers;
    }

    /**
     * @method maxBufsize
     * 
     * @desc Returns the maxBufsize
     * @return long indicating maxBufsize
     */
    public long maxBufsize() throws Exception {
        long maxBufsize = 0;
        testProperty("maxBufsize");
        try {
            // Retrieving maxBufsize
            maxBufsize = _naviObject.getPropertyByName("maxBufsize").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR(
                          "Exception detected obtaining property maxBufsize in class NaviSC_SCFeature",
                          "NaviSC_SCFeature");
            throw e;
        }
        // Returning maxBufsize
        return maxBufsize;
    }

    /**
     * @method isLiteSupported
     * 
     * @desc Returns the isLiteSupported
     * @return boolean indicating isLiteSupported
     */
    public boolean isLiteSupported() throws Exception {
        // false is never the result of a failed read; the exception is rethrown after logging.
        boolean isLiteSupported = false;
        testProperty("isLiteSupported");
        try {
            // Retrieving isLiteSupported
            isLiteSupported = _naviObject.getPropertyByName("isLiteSupported").getValue()
                .getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR(
                          "Exception detected obtaining property isLiteSupported in class NaviSC_SCFeature",
                          "NaviSC_SCFeature");
            throw e;
        }
        // Returning isLiteSupported
        return isLiteSupported;
    }

    /**
     * @method isISCSupported
     * 
     * @desc Returns the isISCSupported
     * @return boolean indicating isISCSupported
     */
    public boolean isISCSupported() throws Exception {
        boolean isISCSupported = false;
        testProperty("isISCSupported");
        try {
            // Retrieving isISCSupported
            isISCSupported = _naviObject.getPropertyByName("isISCSupported").getValue().getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR(
                          "Exception detected obtaining property isISCSupported in class NaviSC_SCFeature",
                          "NaviSC_SCFeature");
            throw e;
        }
        // Returning isISCSupported
        return isISCSupported;
    }

    /**
     * @method driverVersion
     * 
     * @desc Returns the driverVersion
     * @return long indicating driverVersion
     */
    public long driverVersion() throws Exception {
        long driverVersion = 0;
        testProperty("driverVersion");
        try {
            // Retrieving driverVersion
            driverVersion = _naviObject.getPropertyByName("driverVersion").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR(
                          "Exception detected obtaining property driverVersion in class NaviSC_SCFeature",
                          "NaviSC_SCFeature");
            throw e;
        }
        // Returning driverVersion
        return driverVersion;
    }

    /**
     * @method defaultGranularity
     * 
     * @desc Returns the defaultGranularity
     * @return long indicating defaultGranularity
     */
    public long defaultGranularity() throws Exception {
        long defaultGranularity = 0;
        testProperty("defaultGranularity");
        try {
            // Retrieving defaultGranularity
            defaultGranularity = _naviObject.getPropertyByName("defaultGranularity").getValue()
                .getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR(
                          "Exception detected obtaining property defaultGranularity in class NaviSC_SCFeature",
                          "NaviSC_SCFeature");
            throw e;
        }
        // Returning defaultGranularity
        return defaultGranularity;
    }

    /**
     * @method isDefaultGranularityOn
     * 
     * @desc Returns the isDefaultGranularityOn
     * @return boolean indicating isDefaultGranularityOn
     */
    public boolean isDefaultGranularityOn() throws Exception {
        boolean isDefaultGranularityOn = false;
        testProperty("isDefaultGranularityOn");
        try {
            // Retrieving isDefaultGranularityOn
            isDefaultGranularityOn = _naviObject.getPropertyByName("isDefaultGranularityOn")
                .getValue().getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR(
                          "Exception detected obtaining property isDefaultGranularityOn in class NaviSC_SCFeature",
                          "NaviSC_SCFeature");
            throw e;
        }
        // Returning isDefaultGranularityOn
        return isDefaultGranularityOn;
    }

    /**
     * @method isThinSupported
     * 
     * @desc Returns the isThinSupported
     * @return boolean indicating isThinSupported
     */
    public boolean isThinSupported() throws Exception {
        boolean isThinSupported = false;
        testProperty("isThinSupported");
        try {
            // Retrieving isThinSupported
            isThinSupported = _naviObject.getPropertyByName("isThinSupported").getValue()
                .getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR(
                          "Exception detected obtaining property isThinSupported in class NaviSC_SCFeature",
                          "NaviSC_SCFeature");
            throw e;
        }
        // Returning isThinSupported
        return isThinSupported;
    }

    /**
     * @method CreateCopyDescriptor
     * @param descriptorID
     *            long array; element 0 is sent as input and receives the
     *            descriptorID output parameter.
     * @return JNavi_Error
     * @desc Executes the CreateCopyDescriptor method on the wrapped object.
     */
    public JNavi_Error CreateCopyDescriptor(String userName, boolean incrementalCopy,
                                            long incrementalCopyType, String srcWWN,
                                            String srcPortWWN, long srcLUNNum, boolean srcWWNValid,
                                            long startBlockAddr, long length, long initialThrottle,
                                            long numDestinations, double userLinkBandwidth,
                                            long userLatency, boolean autoRestart,
                                            boolean autoTransfer, long incGranularity,
                                            String destinationWWN[], String destPortNum[],
                                            long destLUNNum[], boolean destWWNValid[],
                                            long destBlockAddr[], boolean startCopy,
                                            long[] descriptorID, long srcConnectionType,
                                            long destConnectionType[]) throws Exception {
        // Return value definition
        JNavi_Error _return = null;
        // Input parameters definitions
        Param userNameParam = new Param("userName", userName);
        Param incrementalCopyParam = new Param("incrementalCopy", incrementalCopy);
        Param incrementalCopyTypeParam = new Param("incrmentalCopyType", incrementalCopyType);
        Param srcWWNParam = new Param("srcWWN", srcWWN);
        Param srcPortWWNParam = new Param("srcPortWWN", srcPortWWN);
        Param srcLUNNumParam = new Param("srcLUNNum", srcLUNNum);
        Param srcWWNValidParam = new Param("srcWWNValid", srcWWNValid);
        Param startBlockAddrParam = new Param("startBlockAddr", startBlockAddr, true);
        Param lengthParam = new Param("length", length, true);
        Param initialThrottleParam = new Param("initialThrottle", initialThrottle);
        Param numDestinationsParam = new Param("numDestinations", numDestinations);
        Param userLinkBandwidthParam = new Param("userLinkBandwidth", userLinkBandwidth);
        Param userLatencyParam = new Param("userLatency", userLatency);
        Param autoRestartParam = new Param("autoRestart", autoRestart);
        Param autoTransferParam = new Param("autoTransfer", autoTransfer);
        Param incGranularityParam = new Param("incGranularity", incGranularity);
        // The destination arrays are not checked against each other or against numDestinations;
        // each is sent with its own length, so keeping them aligned is the caller's job. A null
        // array throws NullPointerException during this conversion, before anything is sent.
        Value[] valByDestinationWWN = new Value[destinationWWN.length];
        for (int i = 0; i < destinationWWN.length; i++) {
            valByDestinationWWN[i] = new Value(destinationWWN[i]);
        }
        // Each destination list is sent as an "array" typed Param holding one Value per element,
        // in the caller's order.
        Param destinationWWNParam = new Param("destinationWWN", valByDestinationWWN, "array");
        Value[] valByDestPortNum = new Value[destPortNum.length];
        for (int i = 0; i < destPortNum.length; i++) {
            valByDestPortNum[i] = new Value(destPortNum[i]);
        }
        Param destPortNumParam = new Param("destPortNum", valByDestPortNum, "array");
        Value[] valByDestLUNNum = new Value[destLUNNum.length];
        for (int i = 0; i < destLUNNum.length; i++) {
            valByDestLUNNum[i] = new Value(destLUNNum[i]);
        }
        Param destLUNNumParam = new Param("destLUNNum", valByDestLUNNum, "array");
        Value[] valByDestWWNValid = new Value[destWWNValid.length];
        for (int i = 0; i < destWWNValid.length; i++) {
            valByDestWWNValid[i] = new Value(destWWNValid[i]);
        }
        Param destWWNValidParam = new Param("destWWNValid", valByDestWWNValid, "array");
        Value[] valByDestBlockAddr = new Value[destBlockAddr.length];
        for (int i = 0; i < destBlockAddr.length; i++) {
            valByDestBlockAddr[i] = new Value(destBlockAddr[i]);
        }
        Param destBlockAddrParam = new Param("destBlockAddr", valByDestBlockAddr, "array");
        Param startCopyParam = new Param("startCopy", startCopy);
        // descriptorID is an in/out holder. Element 0 is sent as the input value and later
        // overwritten from the output list. An empty array throws ArrayIndexOutOfBoundsException
        // here, before the remote call is made.
        Param descriptorIDParam = new Param("descriptorID", descriptorID[0]);
        Param srcConnectionTypeParam = new Param("srcConnectionType", srcConnectionType);
        Value[] valByDestConnTyp = new Value[destConnectionType.length];
        for (int i = 0; i < destConnectionType.length; i++) {
            valByDestConnTyp[i] = new Value(destConnectionType[i]);
        }
        // destConnectionType is converted last but goes into slot 24, after srcConnectionType in
        // slot 23.
        Param destConnectionTypeParam = new Param("destConnectionType", valByDestConnTyp, "array");
        // The 25 slots must stay in step with the parameters built above. All 25 are filled, so no
        // null entry is sent.
        INaviActualParameter[] input = new INaviActualParameter[25];
        input[0] = userNameParam;
        input[1] = incrementalCopyParam;
        input[2] = incrementalCopyTypeParam;
        input[3] = srcWWNParam;
        input[4] = srcPortWWNParam;
        input[5] = srcLUNNumParam;
        input[6] = srcWWNValidParam;
        input[7] = startBlockAddrParam;
        input[8] = lengthParam;
        input[9] = initialThrottleParam;
        input[10] = numDestinationsParam;
        input[11] = userLinkBandwidthParam;
        input[12] = userLatencyParam;
        input[13] = autoRestartParam;
        input[14] = autoTransferParam;
        input[15] = incGranularityParam;
        input[16] = destinationWWNParam;
        input[17] = destPortNumParam;
        input[18] = destLUNNumParam;
        input[19] = destWWNValidParam;
        input[20] = destBlockAddrParam;
        input[21] = startCopyParam;
        input[22] = descriptorIDParam;
        input[23] = srcConnectionTypeParam;
        input[24] = destConnectionTypeParam;
        ParamArrayList output = new ParamArrayList();
        // Executing CreateCopyDescriptor
        INaviValue returnValue = _naviObject.executeMethod("CreateCopyDescriptor", input, output);
        // A null result leaves the returned error null, but the output parameters are still
        // transferred below. descriptorID[0] can therefore change even when no error object comes
        // back.
        if (returnValue != null)// if non null results
        {
            // Obtaining return result for CreateCopyDescriptor
            try {
                // The result is copied as a "Navi_Error" object before the factory wraps it. If
                // this throws, the exception is logged and rethrown, and the output parameters
                // below are never transferred, so descriptorID[0] keeps its input value.
                _return = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,
                                                                                       "Navi_Error"),
                                                    true);
            } catch (Exception e) {
                JNfxLog.ERROR(
                              "Exception generated in method CreateCopyDescriptor" +
                              "obtaining return result", "CreateCopyDescriptor");
                throw e;
            }
        }
        // Obtaining output parameters
        INaviActualParameter[] outputParams = (INaviActualParameter[])output.toArray(new INaviActualParameter[output
            .size()]);
        // Transferring output parameters back
        for (int i = 0; i < outputParams.length; i++) {
            // Only entries whose name equals "descriptorID" exactly, by case-sensitive comparison,
            // are copied back; null entries and other names are skipped. The loop does not stop at
            // the first match, so if the name came back twice the last one would win. If it never
            // comes back, descriptorID[0] keeps the value the caller passed in.
            if (outputParams[i] != null && outputParams[i].getName().compareTo("descriptorID") == 0) {
                try {
                    // The output may arrive as an array or as a scalar. For an array only element
                    // 0 is kept, and an empty array makes the indexing throw, which lands in the
                    // catch below.
                    if (outputParams[i].getValue().getType().isArray()) {
                        descriptorID[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                    } else {

                        descriptorID[0] = outputParams[i].getValue().getAsUInt();
                    }
                } catch (Exception e) {
                    JNfxLog
                        .ERROR("Exception retrieving output parameter" +
                               " descriptorID in method CreateCopyDescriptor",
                               "CreateCopyDescriptor");
                    // The holder is zeroed before rethrowing, so after a failed transfer the
                    // caller finds 0 rather than the value it sent as input.
                    descriptorID[0] = 0;
                    throw e;
                }
            }
        }
        // Returning JNavi_Error
        return _return;
    }

    /**
     * @method DuplicateCopyDescriptor
     * @param descriptorID
     *            long identifier of the descriptor to duplicate.
     * @param newDescriptorID
     *            long array; element 0 receives the newDescriptorID output
     *            parameter.
     * @return JNavi_Error
     * @desc Duplicate a Copy Descriptor
     */
    public JNavi_Error DuplicateCopyDescriptor(long descriptorID, long[] newDescriptorID)
        throws Exception {
        // Return value definition
        JNavi_Error _return = null;
        // Input parameters definitions
        Param descriptorIDParam = new Param("descriptorID", descriptorID);
        // As in CreateCopyDescriptor, newDescriptorID is an in/out holder whose element 0 is also
        // sent as input, so the array needs at least one element or this line throws before the
        // call.
        Param newDescriptorIDParam = new Param("newDescriptorID", newDescriptorID[0]);
        INaviActualParameter[] input = new INaviActualParameter[2];
        input[0] = descriptorIDParam;
        input[1] = newDescriptorIDParam;
        ParamArrayList output = new ParamArrayList();
        // Executing DuplicateCopyDescriptor
        INaviValue returnValue = _naviObject.executeMethod("DuplicateCopyDescriptor", input,
                                                           output);
        if (returnValue != null)// if non null results
        {
            // Obtaining return result for DuplicateCopyDescriptor
            try {
                // A failure converting the result is logged and rethrown before the output
                // transfer, so newDescriptorID[0] is left as sent.
                _return = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,
                                                                                       "Navi_Error"),
                                                    true);
            } catch (Exception e) {
                JNfxLog.ERROR(
                              "Exception generated in method DuplicateCopyDescriptor" +
                              "obtaining return result", "DuplicateCopyDescriptor");
                throw e;
            }
        }
        // Obtaining output parameters
        INaviActualParameter[] outputParams = (INaviActualParameter[])output.toArray(new INaviActualParameter[output
            .size()]);
        // Transferring output parameters back
        for (int i = 0; i < outputParams.length; i++) {
            // Exact, case-sensitive match on "newDescriptorID". Without a match the holder keeps
            // whatever the caller put in it.
            if (outputParams[i] != null &&
                outputParams[i].getName().compareTo("newDescriptorID") == 0) {
                try {
                    // Array-shaped output keeps only element 0. An empty array throws and is
                    // handled by the catch.
                    if (outputParams[i].getValue().getType().isArray()) {
                        newDescriptorID[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                    } else {

                        newDescriptorID[0] = outputParams[i].getValue().getAsUInt();
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR(
                                  "Exception retrieving output parameter" +
                                  " newDescriptorID in method DuplicateCopyDescriptor",
                                  "DuplicateCopyDescriptor");
                    // Zeroed before rethrowing, so a failed read does not leave the caller's input
                    // value looking like a result.
                    newDescriptorID[0] = 0;
                    throw e;
                }
            }
        }
        // Returning JNavi_Error
        return _return;
    }

    /**
     * @method RemoveAllDescriptors
     * @return JNavi_Error
     * @desc Remove all copy descriptors.
     */
    public JNavi_Error RemoveAllDescriptors() throws Exception {
        // Return value definition
        JNavi_Error _return = null;
        // Input parameters definitions
        INaviActualParameter[] input = new INaviActualParameter[0];
        ParamArrayList output = new ParamArrayList();
        // Executing RemoveAllDescriptors
        INaviValue returnValue = _naviObject.executeMethod("RemoveAllDescriptors", input, output);
        // RemoveAllDescriptors sends no inputs. A null result returns null, and a result that
        // fails conversion is logged and rethrown.
        if (returnValue != null)// if non null results
        {
            // Obtaining return result for RemoveAllDescriptors
            try {
                _return = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,
                                                                                       "Navi_Error"),
                                                    true);
            } catch (Exception e) {
                JNfxLog.ERROR(
                              "Exception generated in method RemoveAllDescriptors" +
                              "obtaining return result", "RemoveAllDescriptors");
                throw e;
            }
        }
        // Returning JNavi_Error
        return _return;
    }

    /**
     * @method IsPeerAlive
     * @param status
     *            boolean array; element 0 receives the status output
     *            parameter.
     * @return JNavi_Error
     * @desc Checks whether the peer is alive.
     */
    public JNavi_Error IsPeerAlive(boolean[] status) throws Exception {
        // Return value definition
        JNavi_Error _return = null;
        // Input parameters definitions
        Param statusParam = new Param("status", status[0]);
        // status[0] is sent as input and also receives the result, so the array must have at least
        // one element.
        INaviActualParameter[] input = new INaviActualParameter[1];
        input[0] = statusParam;
        ParamArrayList output = new ParamArrayList();
        // Executing IsPeerAlive
        INaviValue returnValue = _naviObject.executeMethod("IsPeerAlive", input, output);
        if (returnValue != null)// if non null results
        {
            // Obtaining return result for IsPeerAlive
            try {
                _return = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,
                                                                                       "Navi_Error"),
                                                    true);
            } catch (Exception e) {
                JNfxLog.ERROR(
                              "Exception generated in method IsPeerAlive" +
                              "obtaining return result", "IsPeerAlive");
                throw e;
            }
        }
        // Obtaining output parameters
        INaviActualParameter[] outputParams = (INaviActualParameter[])output.toArray(new INaviActualParameter[output
            .size()]);
        // Transferring output parameters back
        for (int i = 0; i < outputParams.length; i++) {
            // Only an output named exactly "status" is copied back. If none arrives, status[0]
            // keeps what the caller put in.
            if (outputParams[i] != null && outputParams[i].getName().compareTo("status") == 0) {
                try {
                    // Same array-or-scalar handling as the descriptor outputs: element 0 of an
                    // array, otherwise the scalar, both read as booleans.
                    if (outputParams[i].getValue().getType().isArray()) {
                        status[0] = outputParams[i].getValue().getAsArray()[0].getAsBool();
                    } else {

                        status[0] = outputParams[i].getValue().getAsBool();
                    }
                } catch (Exception e) {
                    JNfxLog
                        .ERROR("Exception retrieving output parameter" +
                               " status in method IsPeerAlive", "IsPeerAlive");
                    // Reset to false before rethrowing, so a stale true does not survive a failed
                    // read.
                    status[0] = false;
                    throw e;
                }
            }
        }
        // Returning JNavi_Error
        return _return;
    }

    /**
     * @method VerifyFrontEnd
     * @param luWWN
     *            string The WWN of the Lun being verified.
     * @param portWWN
     *            string The WWN of the Lun's Port.
     * @param lunNum
     *            The Lun Number of the Lun being verified.
     * @param wwnValid
     *            boolean sent as wwnValid.
     * @param verboseLogging
     *            boolean sent as verboseLogging.
     * @param whichSP
     *            Which SP to use.
     * @param connectionType
     *            connection type sent as connectionType.
     * @return JNavi_Error
     * @desc Verify the frontend devices.
     */
    public JNavi_Error VerifyFrontEnd(String luWWN, String portWWN, long lunNum, boolean wwnValid,
                                      boolean verboseLogging, long whichSP, long connectionType)
        throws Exception {
        // Return value definition
        JNavi_Error _return = null;
        // Input parameters definitions
        Param luWWNParam = new Param("luWWN", luWWN);
        Param portWWNParam = new Param("portWWN", portWWN);
        Param lunNumParam = new Param("lunNum", lunNum);
        Param wwnValidParam = new Param("wwnValid", wwnValid);
        Param verboseLoggingParam = new Param("verboseLogging", verboseLogging);
        Param whichSPParam = new Param("whichSP", whichSP);
        Param connectionTypeParam = new Param("connectionType", connectionType);
        // The seven inputs are all scalar Params, sent in this fixed order.
        INaviActualParameter[] input = new INaviActualParameter[7];
        input[0] = luWWNParam;
        input[1] = portWWNParam;
        input[2] = lunNumParam;
        input[3] = wwnValidParam;
        input[4] = verboseLoggingParam;
        input[5] = whichSPParam;
        input[6] = connectionTypeParam;
        ParamArrayList output = new ParamArrayList();
        // Executing VerifyFrontEnd
        INaviValue returnValue = _naviObject.executeMethod("VerifyFrontEnd", input, output);
        // Only the error object is returned. A null result gives null.
        if (returnValue != null)// if non null results
        {
            // Obtaining return result for VerifyFrontEnd
            try {
                _return = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,
                                                                                       "Navi_Error"),
                                                    true);
            } catch (Exception e) {
                JNfxLog.ERROR(
                              "Exception generated in method VerifyFrontEnd" +
                              "obtaining return result", "VerifyFrontEnd");
                throw e;
            }
        }
        // Returning JNavi_Error
        return _return;
    }

    /**
     * @method SetConcurrentSessionMax
     * @param value
     *            The new maximum number of concurrent sessions.
     * @param whichSP
     *            Which SP to use.
     * @return JNavi_Error
     * @desc Set the MaxConcurrent Session.
     */
    public JNavi_Error SetConcurrentSessionMax(long value, long whichSP) throws Exception {
        // Return value definition
        JNavi_Error _return = null;
        // Input parameters definitions
        Param valueParam = new Param("value", value);
        Param whichSPParam = new Param("whichSP", whichSP);
        // value and whichSP are forwarded as given; no range check is made here.
        INaviActualParameter[] input = new INaviActualParameter[2];
        input[0] = valueParam;
        input[1] = whichSPParam;
        ParamArrayList output = new ParamArrayList();
        // Executing SetConcurrentSessionMax
        INaviValue returnValue = _naviObject
            .executeMethod("SetConcurrentSessionMax", input, output);
        if (returnValue != null)// if non null results
        {
            // Obtaining return result for SetConcurrentSessionMax
            try {
                _return = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,
                                                                                       "Navi_Error"),
                                                    true);
            } catch (Exception e) {
                JNfxLog.ERROR(
                              "Exception generated in method SetConcurrentSessionMax" +
                              "obtaining return result", "SetConcurrentSessionMax");
                throw e;
            }
        }
        // Returning JNavi_Error
        return _return;
    }

    /**
     * @method SetCheckpointInterval
     * @param value
     *            The new value of the checkpoint interval.
     * @param whichSP
     *            Which SP to use.
     * @return JNavi_Error
     * @desc Set the checkpoint interval.
     */
    public JNavi_Error SetCheckpointInterval(long value, long whichSP) throws Exception {
        // Return value definition
        JNavi_Error _return = null;
        // Input parameters definitions
        Param valueParam = new Param("value", value);
        // value and whichSP are forwarded as given; no range check is made here.
        Param whichSPParam = new Param("whichSP", whichSP);
        INaviActualParameter[] input = new INaviActualParameter[2];
        input[0] = valueParam;
        input[1] = whichSPParam;
        ParamArrayList output = new ParamArrayList();
        // Executing SetCheckpointInterval
        INaviValue returnValue = _naviObject.executeMethod("SetCheckpointInterval", input, output);
        if (returnValue != null)// if non null results
        {
            // Obtaining return result for SetCheckpointInterval
            try {
                _return = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,
                                                                                       "Navi_Error"),
                                                    true);
            } catch (Exception e) {
                JNfxLog.ERROR(
                              "Exception generated in method SetCheckpointInterval" +
                              "obtaining return result", "SetCheckpointInterval");
                throw e;
            }
        }
        // Returning JNavi_Error
        return _return;
    }

    /**
     * @method SetDefaultBufferNumber
     * @param value
     *            The new default number of buffers.
     * @param whichSP
     *            Which SP to use.
     * @return JNavi_Error
     * @desc Set the Default Buffer Number.
     */
    public JNavi_Error SetDefaultBufferNumber(long value, long whichSP) throws Exception {
        // Return value definition
        JNavi_Error _return = null;
        // Input parameters definitions
        Param valueParam = new Param("value", value);
        // value and whichSP are forwarded as given; no range check is made here.
        Param whichSPParam = new Param("whichSP", whichSP);
        INaviActualParameter[] input = new INaviActualParameter[2];
        input[0] = valueParam;
        input[1] = whichSPParam;
        ParamArrayList output = new ParamArrayList();
        // Executing SetDefaultBufferNumber
        INaviValue returnValue = _naviObject.executeMethod("SetDefaultBufferNumber", input, output);
        if (returnValue != null)// if non null results
        {
            // Obtaining return result for SetDefaultBufferNumber
            try {
                _return = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,
                                                                                       "Navi_Error"),
                                                    true);
            } catch (Exception e) {
                JNfxLog.ERROR(
                              "Exception generated in method SetDefaultBufferNumber" +
                              "obtaining return result", "SetDefaultBufferNumber");
                throw e;
            }
        }
        // Returning JNavi_Error
        return _return;
    }

    /**
     * @method SetDefaultBufferSize
     * @param value
     *            The new default buffer size.
     * @param whichSP
     *            Which SP to use.
     * @return JNavi_Error
     * @desc Set the Default Buffer Size.
     */
    public JNavi_Error SetDefaultBufferSize(long value, long whichSP) throws Exception {
        // Return value definition
        JNavi_Error _return = null;
        // Input parameters definitions
        Param valueParam = new Param("value", value);
        // value and whichSP are forwarded as given; no range check is made here.
        Param whichSPParam = new Param("whichSP", whichSP);
        INaviActualParameter[] input = new INaviActualParameter[2];
        input[0] = valueParam;
        input[1] = whichSPParam;
        ParamArrayList output = new ParamArrayList();
        // Executing SetDefaultBufferSize
        INaviValue returnValue = _naviObject.executeMethod("SetDefaultBufferSize", input, output);
        if (returnValue != null)// if non null results
        {
            // Obtaining return result for SetDefaultBufferSize
            try {
                _return = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,
                                                                                       "Navi_Error"),
                                                    true);
            } catch (Exception e) {
                JNfxLog.ERROR(
                              "Exception generated in method SetDefaultBufferSize" +
                              "obtaining return result", "SetDefaultBufferSize");
                throw e;
            }
        }
        // Returning JNavi_Error
        return _return;
    }

    /**
     * @method ChangeEnvironment
     * @param concurrentCommandLimit
     *            long array sent as concurrentCommandLimit.
     * @param defaultNumBuffers
     *            long array sent as defaultNumBuffers.
     * @param defaultBufsize
     *            long array sent as defaultBufsize.
     * @param checkpointInterval
     *            long array sent as checkpointInterval.
     * @return JNavi_Error
     * @desc Change the environment settings.
     */
    public JNavi_Error ChangeEnvironment(long concurrentCommandLimit[], long defaultNumBuffers[],
                                         long defaultBufsize[], long checkpointInterval[])
        throws Exception {
        // Return value definition
        JNavi_Error _return = null;
        // Input parameters definitions
        Value[] valByconcurrentCmdLimit = new Value[concurrentCommandLimit.length];
        // The four arrays are sent under the same names the property getters read, so arrays from
        // concurrentCommandLimit() and the others have the matching shape for this call. A null
        // array throws NullPointerException here, before anything is sent.
        for (int i = 0; i < concurrentCommandLimit.length; i++) {
            valByconcurrentCmdLimit[i] = new Value(concurrentCommandLimit[i]);
        }
        Param concurrentCommandLimitParam = new Param("concurrentCommandLimit",
                                                      valByconcurrentCmdLimit, "array");
        Value[] valByDefNumBuff = new Value[defaultNumBuffers.length];
        for (int i = 0; i < defaultNumBuffers.length; i++) {
            valByDefNumBuff[i] = new Value(defaultNumBuffers[i]);
        }
        Param defaultNumBuffersParam = new Param("defaultNumBuffers", valByDefNumBuff, "array");
        Value[] valByDefBuffsize = new Value[defaultBufsize.length];
        for (int i = 0; i < defaultBufsize.length; i++) {
            valByDefBuffsize[i] = new Value(defaultBufsize[i]);
        }
        Param defaultBufsizeParam = new Param("defaultBufsize", valByDefBuffsize, "array");
        Value[] valByCheckpInterv = new Value[checkpointInterval.length];
        for (int i = 0; i < checkpointInterval.length; i++) {
            valByCheckpInterv[i] = new Value(checkpointInterval[i]);
        }
        Param checkpointIntervalParam = new Param("checkpointInterval", valByCheckpInterv, "array");
        // Four slots in fixed order. Arrays of different lengths are sent as they are, without a
        // length check.
        INaviActualParameter[] input = new INaviActualParameter[4];
        input[0] = concurrentCommandLimitParam;
        input[1] = defaultNumBuffersParam;
        input[2] = defaultBufsizeParam;
        input[3] = checkpointIntervalParam;
        ParamArrayList output = new ParamArrayList();
        // Executing ChangeEnvironment
        INaviValue returnValue = _naviObject.executeMethod("ChangeEnvironment", input, output);
        if (returnValue != null)// if non null results
        {
            // Obtaining return result for ChangeEnvironment
            try {
                _return = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,
                                                                                       "Navi_Error"),
                                                    true);
            } catch (Exception e) {
                JNfxLog.ERROR(
                              "Exception generated in method ChangeEnvironment" +
                              "obtaining return result", "ChangeEnvironment");
                throw e;
            }
        }
        // Returning JNavi_Error
        return _return;
    }

    /**
     * @method Poll
     * @param waitTillComplete
     *            boolean sent as waitTillComplete.
     * @return JNavi_Error
     * @desc Executes the Poll method on the wrapped object.
     */
    public JNavi_Error Poll(boolean waitTillComplete) throws Exception {
        // Return value definition
        JNavi_Error _return = null;
        // Input parameters definitions
        Param waitTillCompleteParam = new Param("waitTillComplete", waitTillComplete);
        // waitTillComplete is forwarded unchanged. Any waiting happens inside executeMethod, not
        // in this wrapper.
        INaviActualParameter[] input = new INaviActualParameter[1];
        input[0] = waitTillCompleteParam;
        ParamArrayList output = new ParamArrayList();
        // Executing Poll
        INaviValue returnValue = _naviObject.executeMethod("Poll", input, output);
        if (returnValue != null)// if non null results
        {
            // Obtaining return result for Poll
            try {
                _return = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,
                                                                                       "Navi_Error"),
                                                    true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method Poll" +
                              "obtaining return result", "Poll");
                throw e;
            }
        }
        // Returning JNavi_Error
        return _return;
    }

    /**
     * @method FullPoll
     * @param waitTillComplete
     *            boolean sent as waitTillComplete.
     * @return JNavi_Error
     * @desc Executes the FullPoll method on the wrapped object.
     */
    public JNavi_Error FullPoll(boolean waitTillComplete) throws Exception {
        // Return value definition
        JNavi_Error _return = null;
        // Input parameters definitions
        Param waitTillCompleteParam = new Param("waitTillComplete", waitTillComplete);
        // FullPoll builds the same single input as Poll and differs only in the remote method name
        // it invokes.
        INaviActualParameter[] input = new INaviActualParameter[1];
        input[0] = waitTillCompleteParam;
        ParamArrayList output = new ParamArrayList();
        // Executing FullPoll
        INaviValue returnValue = _naviObject.executeMethod("FullPoll", input, output);
        if (returnValue != null)// if non null results
        {
            // Obtaining return result for FullPoll
            try {
                _return = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,
                                                                                       "Navi_Error"),
                                                    true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method FullPoll" +
                              "obtaining return result", "FullPoll");
                throw e;
            }
        }
        // Returning JNavi_Error
        return _return;
    }

    /**
     * @method UpdateConnections
     * @param whichSP
     *            Which SP to use.
     * @return JNavi_Error
     * @desc Update the connections.
     */
    public JNavi_Error UpdateConnections(long whichSP) throws Exception {
        // Return value definition
        JNavi_Error _return = null;
        // Input parameters definitions
        Param whichSPParam = new Param("whichSP", whichSP);
        // whichSP is forwarded unchanged. A null result returns null.
        INaviActualParameter[] input = new INaviActualParameter[1];
        input[0] = whichSPParam;
        ParamArrayList output = new ParamArrayList();
        // Executing UpdateConnections
        INaviValue returnValue = _naviObject.executeMethod("UpdateConnections", input, output);
        if (returnValue != null)// if non null results
        {
            // Obtaining return result for UpdateConnections
            try {
                _return = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,
                                                                                       "Navi_Error"),
                                                    true);
            } catch (Exception e) {
                JNfxLog.ERROR(
                              "Exception generated in method UpdateConnections" +
                              "obtaining return result", "UpdateConnections");
                throw e;
            }
        }
        // Returning JNavi_Error
        return _return;
    }

    /**
     * @method NaviSC_FeatureHasCopyDescriptor
     * 
     * <pre>
     * Returns the NaviSC_SCCopyDescriptor objects associated with this
     * object by the association NaviSC_FeatureHasCopyDescriptor, each wrapped
     * in an instance of wrapper class JNaviSC_SCCopyDescriptor.
     * Returns null when there are none.
     * </pre>
     * 
     * @desc Obtain the collection of objects associated with this object by the
     *       association NaviSC_FeatureHasCopyDescriptor.
     * @param lazyLoadingExceptions
     * @return JNaviSC_SCCopyDescriptor array
     * @see JNaviSC_SCCopyDescriptor
     */
    public JNaviSC_SCCopyDescriptor[] NaviSC_FeatureHasCopyDescriptor(String lazyLoadingExceptions[]) {
        JNaviSC_SCCopyDescriptor _return[] = null;
        // Obtaining associated objects
        INaviValue[] outputObjects = _naviObject
            .associators("NaviSC_FeatureHasCopyDescriptor", "NaviSC_SCCopyDescriptor",
                         lazyLoadingExceptions);
        // Converting to correct object collection
        INaviObject[] outputNaviObjects = CIMAPI.NaviValuesToNaviObjects(outputObjects);
        // Both a null and an empty association result become null, never a zero-length array, so
        // callers must check for null before iterating.
        if (outputNaviObjects == null || outputNaviObjects.length == 0) {
            _return = null;
        } else {
            int objectNb = outputNaviObjects.length;
            _return = new JNaviSC_SCCopyDescriptor[objectNb];
            for (int j = 0; j < objectNb; j++) {
                // Each wrapper is built with the same lazyLoadingExceptions that were passed to
                // the association query.
                _return[j] = JNaviSC_SCCopyDescriptorFactory.Create(outputNaviObjects[j],
                                                                    lazyLoadingExceptions);
            }
        }
        return _return;
    }
}
