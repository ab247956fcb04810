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
 * Typed wrapper over an INaviObject of class EV_SnapCache. Property getters read values by name;
 * method wrappers turn arguments into named Param values, run the method through executeMethod,
 * and turn the result and any in/out parameters back into wrapper objects.
 */
public class JEV_SnapCacheAuto extends JEV_SnapCacheBase {
    /**
     * Constructors only forward to JEV_SnapCacheBase; which properties are fetched is decided
     * there from the all flag and the property arrays.
     */
    public JEV_SnapCacheAuto(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_SnapCacheAuto(INaviObject naviObject, boolean all) {
        super(naviObject, all);
    }

    public JEV_SnapCacheAuto(INaviObject naviObject,
                             String[] propertiesToRetrieve) {
        super(naviObject, propertiesToRetrieve);
    }

    public JEV_SnapCacheAuto(INaviObject naviObject, boolean all,
                             String[] additionalProperties) {
        super(naviObject, all, additionalProperties);
    }

    // Property extraction routines

    /**
     * Unsigned integer scalar name NumberOfSnapTLUCaches
     */
    public long NumberOfSnapTLUCaches() throws Exception {
        long value = 0;
        // testProperty runs before the read and gets the same name string; both strings must be
        // kept identical if the property is renamed.
        testProperty("NumberOfSnapTLUCaches");
        try {
            // Returned as long, so the unsigned value is not read through a signed int. Any
            // failure is logged and the same exception is rethrown, so callers see the original
            // type and stack.
            return _naviObject.getPropertyByName("NumberOfSnapTLUCaches")
                    .getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property NumberOfSnapTLUCaches in class EV_SnapCache",
                            "EV_SnapCache");
            throw e;
        }
    }

    /**
     * Real scalar name TotalCachePercentUsed
     */
    public double TotalCachePercentUsed() throws Exception {
        double value = 0;
        // Percent used and percent free are separate properties read on their own. Nothing here
        // checks that they add up to 100.
        testProperty("TotalCachePercentUsed");
        try {
            // A failed read or conversion is logged, then the original exception is rethrown
            // unchanged.
            return _naviObject.getPropertyByName("TotalCachePercentUsed")
                    .getValue().getAsDouble();
        } catch (Exception e) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property TotalCachePercentUsed in class EV_SnapCache",
                            "EV_SnapCache");
            throw e;
        }
    }

    /**
     * Real scalar name TotalCachePercentFree
     */
    public double TotalCachePercentFree() throws Exception {
        double value = 0;
        testProperty("TotalCachePercentFree");
        try {
            // Read on its own, not computed as 100 minus TotalCachePercentUsed.
            return _naviObject.getPropertyByName("TotalCachePercentFree")
                    .getValue().getAsDouble();
        } catch (Exception e) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property TotalCachePercentFree in class EV_SnapCache",
                            "EV_SnapCache");
            throw e;
        }
    }

    /**
     * Real scalar name TotalCacheSizeInGB
     */
    public double TotalCacheSizeInGB() throws Exception {
        double value = 0;
        // The GB, MB and KB sizes are three separate properties. None is derived from another
        // here, so a 2.0 GB cache is not converted to 2048 MB by this class.
        testProperty("TotalCacheSizeInGB");
        try {
            return _naviObject.getPropertyByName("TotalCacheSizeInGB")
                    .getValue().getAsDouble();
        } catch (Exception e) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property TotalCacheSizeInGB in class EV_SnapCache",
                            "EV_SnapCache");
            throw e;
        }
    }

    /**
     * Real scalar name TotalCacheSizeInMB
     */
    public double TotalCacheSizeInMB() throws Exception {
        double value = 0;
        // Read directly from the MB property, the same as the GB and KB getters.
        testProperty("TotalCacheSizeInMB");
        try {
            return _naviObject.getPropertyByName("TotalCacheSizeInMB")
                    .getValue().getAsDouble();
        } catch (Exception e) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property TotalCacheSizeInMB in class EV_SnapCache",
                            "EV_SnapCache");
            throw e;
        }
    }

    /**
     * Real scalar name TotalCacheSizeInKB
     */
    public double TotalCacheSizeInKB() throws Exception {
        double value = 0;
        testProperty("TotalCacheSizeInKB");
        try {
            return _naviObject.getPropertyByName("TotalCacheSizeInKB")
                    .getValue().getAsDouble();
        } catch (Exception e) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property TotalCacheSizeInKB in class EV_SnapCache",
                            "EV_SnapCache");
            throw e;
        }
    }

    /* Wrappers for Class Methods */

    /**
     * Add the specified LUWWN to the EV_SnapTLUCache, will make a private copy
     * if makePrivate flag is set. Returns EV_MULTIERROR object for the
     * operation stored in EV_MULTIERROR. To obtain more information
     * concerning the results use ParseLUListError.
     */
    public JEV_MultiError AddLU(String luWWN, boolean makePrivate)
            throws Exception {
        // Stays null when the method returns no value, so callers must handle a null
        // JEV_MultiError.
        JEV_MultiError returnValue = null;
        Param luWWNParam = new Param("luWWN", luWWN);
        Param makePrivateParam = new Param("makePrivate", makePrivate);

        // Add all of the parameters to a base parameter list for the
        // method call
        INaviActualParameter[] inputParameters = new INaviActualParameter[] {
                luWWNParam, makePrivateParam};

        // Set up the parameter list that will be used to return
        // output parameters
        ParamArrayList outputParameters = new ParamArrayList();
        // The method name and the Param names luWWN and makePrivate are sent as given. No output
        // parameters are read back for this method.
        INaviValue methodResult = _naviObject.executeMethod("AddLU",
                inputParameters, outputParameters);
        if (methodResult != null) {
            try {
                // The result is copied as an EV_MultiError object before it is wrapped. A
                // conversion failure is logged and rethrown.
                returnValue = JEV_MultiErrorFactory.Create(WrapperUtility
                        .CopyObjectFromValue(methodResult, "EV_MultiError"),
                        true);
            } catch (Exception e) {
                JNfxLog.ERROR(
                        "Exception generated in method AddLUobtaining return result",
                        "AddLU");
                throw e;
            }
        }// end if methodResult != null

        return returnValue;
    }

    /**
     * Add the specified EV_TLU to the EV_SnapTLUCache, will make a private copy
     * if makePrivate flag is set. Returns EV_MULTIERROR object for the
     * operation stored in EV_MULTIERROR. To obtain more information
     * concerning the results use ParseLUListError.
     */
    public JEV_MultiError AddLUA(JEV_LU[] whichLU, boolean makePrivate)
            throws Exception {
        JEV_MultiError returnValue = null;
        // Only whichLU[0] is sent, by instance name; the array is a one-slot in/out holder. An
        // empty array or a null element throws before anything is sent.
        Param whichLUParam = new Param("whichLU", whichLU[0].getNaviObject()
                .getInstanceName());
        Param makePrivateParam = new Param("makePrivate", makePrivate);

        // Add all of the parameters to a base parameter list for the
        // method call
        INaviActualParameter[] inputParameters = new INaviActualParameter[] {
                whichLUParam, makePrivateParam};

        // Set up the parameter list that will be used to return
        // output parameters
        ParamArrayList outputParameters = new ParamArrayList();
        INaviValue methodResult = _naviObject.executeMethod("AddLUA",
                inputParameters, outputParameters);
        if (methodResult != null) {
            try {
                returnValue = JEV_MultiErrorFactory.Create(WrapperUtility
                        .CopyObjectFromValue(methodResult, "EV_MultiError"),
                        true);
            } catch (Exception e) {
                JNfxLog.ERROR(
                        "Exception generated in method AddLUAobtaining return result",
                        "AddLUA");
                throw e;
            }
        }// end if methodResult != null
        // Output parameters are read only after the result has been converted. If that conversion
        // throws, whichLU keeps what the caller passed.
        INaviActualParameter[] outputParameterArray = (INaviActualParameter[]) outputParameters
                .toArray(new INaviActualParameter[outputParameters.size()]);

        // Entries match by exact, case-sensitive name. Null entries and other names are skipped,
        // and if "whichLU" appears twice the later entry wins.
        for (int i = 0; i < outputParameterArray.length; i++) {
            if ((outputParameterArray[i] != null)) {
                if ((outputParameterArray[i].getName().compareTo("whichLU") == 0)) {
                    try {
                        // The value may come back as an array or as a single object. For an array
                        // only the first element is used, and a null or empty array leaves
                        // whichLU[0] unchanged.
                        if (outputParameterArray[i].getValue().getType()
                                .isArray()) {
                            INaviValue[] tempValue = outputParameterArray[i]
                                    .getValue().getAsArray();
                            if (tempValue != null && tempValue.length > 0) {
                                whichLU[0] = JEV_LUFactory
                                        .Create(outputParameterArray[i]
                                                        .getValue().getAsArray()[0]
                                                        .getAsObject(),
                                                true);
                            }
                        } else {
                            whichLU[0] = JEV_LUFactory
                                    .Create(outputParameterArray[i].getValue()
                                            .getAsObject(), true);
                        }
                    } catch (Exception e) {
                        JNfxLog
                                .ERROR(
                                        "Exception retrieving output parameter whichLU in method AddLUA",
                                        "AddLUA");
                        // After an exception whichLU[0] is null, not the LU the caller passed in.
                        whichLU[0] = null;
                        throw e;
                    }
                }// end if outputParamterarray[i].getName().compareTo...
            }// end if outputParamterArray[i] != null
        }// end for i < outputParameterArray.length

        return returnValue;
    }

    /**
     * Add the list of specified LUWWNs to the EV_SnapTLUCache, will make a
     * private copy if makePrivate flag is set. Returns EV_MULTIERROR object for
     * the operation stored in EV_MULTIERROR. To obtain more information
     * concerning the results use ParseLUListError.
     */
    public JEV_MultiError AddLUList(String[] luWWNList, boolean makePrivate)
            throws Exception {
        JEV_MultiError returnValue = null;
        // Each WWN becomes its own Value, and all of them go as one "array" parameter. An empty
        // array sends an empty list; a null array throws here.
        Value[] luWWNList_InputValues = new Value[luWWNList.length];
        for (int i = 0; i < luWWNList.length; i++) {
            luWWNList_InputValues[i] = new Value(luWWNList[i]);
        }
        Param luWWNListParam = new Param("luWWNList", luWWNList_InputValues,
                "array");
        Param makePrivateParam = new Param("makePrivate", makePrivate);

        // Add all of the parameters to a base parameter list for the
        // method call
        INaviActualParameter[] inputParameters = new INaviActualParameter[] {
                luWWNListParam, makePrivateParam};

        // Set up the parameter list that will be used to return
        // output parameters
        ParamArrayList outputParameters = new ParamArrayList();
        INaviValue methodResult = _naviObject.executeMethod("AddLUList",
                inputParameters, outputParameters);
        if (methodResult != null) {
            try {
                returnValue = JEV_MultiErrorFactory.Create(WrapperUtility
                        .CopyObjectFromValue(methodResult, "EV_MultiError"),
                        true);
            } catch (Exception e) {
                JNfxLog
                        .ERROR(
                                "Exception generated in method AddLUListobtaining return result",
                                "AddLUList");
                throw e;
            }
        }// end if methodResult != null
        INaviActualParameter[] outputParameterArray = (INaviActualParameter[]) outputParameters
                .toArray(new INaviActualParameter[outputParameters.size()]);

        for (int i = 0; i < outputParameterArray.length; i++) {
            if ((outputParameterArray[i] != null)) {
                // Although the input is a list, only luWWNList[0] is written back, with the first
                // returned string. All other entries keep the caller's values.
                if ((outputParameterArray[i].getName().compareTo("luWWNList") == 0)) {
                    try {
                        if (outputParameterArray[i].getValue().getType()
                                .isArray()) {
                            // There is no length check here, unlike the LU variants. An empty
                            // returned array throws at index 0 and reaches the catch below.
                            luWWNList[0] = outputParameterArray[i].getValue()
                                    .getAsArray()[0].getAsString();
                        } else {
                            luWWNList[0] = outputParameterArray[i].getValue()
                                    .getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog
                                .ERROR(
                                        "Exception retrieving output parameter luWWNList in method AddLUList",
                                        "AddLUList");
                        // Slot 0 is set to the marker "unavailable" before rethrowing. Writing any
                        // slot back needs luWWNList to have at least one element.
                        luWWNList[0] = "unavailable";
                        throw e;
                    }
                }// end if outputParamterarray[i].getName().compareTo...
            }// end if outputParamterArray[i] != null
        }// end for i < outputParameterArray.length

        return returnValue;
    }

    /**
     * Add the list of specified EV_TLUs to the EV_SnapTLUCache, will make a
     * private copy if makePrivate flag is set. Returns EV_MULTIERROR object for
     * the operation stored in EV_MULTIERROR. To obtain more information
     * concerning the results use ParseLUListError.
     */
    public JEV_MultiError AddLUListA(JEV_LU[] luList, boolean makePrivate)
            throws Exception {
        JEV_MultiError returnValue = null;
        // Each LU is sent by its instance name, not as an object. A null element throws before the
        // call is made.
        Value[] luList_InputValues = new Value[luList.length];
        for (int i = 0; i < luList.length; i++) {
            luList_InputValues[i] = new Value(luList[i].getNaviObject()
                    .getInstanceName());
        }
        Param luListParam = new Param("luList", luList_InputValues, "array");
        Param makePrivateParam = new Param("makePrivate", makePrivate);

        // Add all of the parameters to a base parameter list for the
        // method call
        INaviActualParameter[] inputParameters = new INaviActualParameter[] {
                luListParam, makePrivateParam};

        // Set up the parameter list that will be used to return
        // output parameters
        ParamArrayList outputParameters = new ParamArrayList();
        INaviValue methodResult = _naviObject.executeMethod("AddLUListA",
                inputParameters, outputParameters);
        if (methodResult != null) {
            try {
                returnValue = JEV_MultiErrorFactory.Create(WrapperUtility
                        .CopyObjectFromValue(methodResult, "EV_MultiError"),
                        true);
            } catch (Exception e) {
                JNfxLog.ERROR(
                        "Exception generated in method AddLUListAobtaining return result",
                        "AddLUListA");
                throw e;
            }
        }// end if methodResult != null
        INaviActualParameter[] outputParameterArray = (INaviActualParameter[]) outputParameters
                .toArray(new INaviActualParameter[outputParameters.size()]);

        for (int i = 0; i < outputParameterArray.length; i++) {
            if ((outputParameterArray[i] != null)) {
                // Same write-back rule as AddLUA: only luList[0] is replaced, with the first
                // returned LU.
                if ((outputParameterArray[i].getName().compareTo("luList") == 0)) {
                    try {
                        if (outputParameterArray[i].getValue().getType()
                                .isArray()) {
                            INaviValue[] tempValue = outputParameterArray[i]
                                    .getValue().getAsArray();
                            if (tempValue != null && tempValue.length > 0) {
                                luList[0] = JEV_LUFactory.Create(
                                        outputParameterArray[i].getValue()
                                                .getAsArray()[0].getAsObject(),
                                        true);
                            }
                        } else {
                            luList[0] = JEV_LUFactory.Create(
                                    outputParameterArray[i].getValue()
                                            .getAsObject(), true);
                        }
                    } catch (Exception e) {
                        JNfxLog
                                .ERROR(
                                        "Exception retrieving output parameter luList in method AddLUListA",
                                        "AddLUListA");
                        // On failure luList[0] becomes null; the other elements are never touched.
                        luList[0] = null;
                        throw e;
                    }
                }// end if outputParamterarray[i].getName().compareTo...
            }// end if outputParamterArray[i] != null
        }// end for i < outputParameterArray.length

        return returnValue;
    }

    /**
     * remove the specified LUWWN from the EV_TLUCache, will make a private copy
     * if makePublic flag is set. Returns EV_MULTIERROR object for the operation
     * stored in EV_MULTIERROR. To obtain more information concerning the
     * results use ParseLUListError.
     */
    public JEV_MultiError RemoveLU(String luWWN, boolean makePublic)
            throws Exception {
        // Same as AddLU, except the flag is sent under the name makePublic.
        JEV_MultiError returnValue = null;
        Param luWWNParam = new Param("luWWN", luWWN);
        Param makePublicParam = new Param("makePublic", makePublic);

        // Add all of the parameters to a base parameter list for the
        // method call
        INaviActualParameter[] inputParameters = new INaviActualParameter[] {
                luWWNParam, makePublicParam};

        // Set up the parameter list that will be used to return
        // output parameters
        ParamArrayList outputParameters = new ParamArrayList();
        // Only the result is used; output parameters are not read back.
        INaviValue methodResult = _naviObject.executeMethod("RemoveLU",
                inputParameters, outputParameters);
        if (methodResult != null) {
            try {
                returnValue = JEV_MultiErrorFactory.Create(WrapperUtility
                        .CopyObjectFromValue(methodResult, "EV_MultiError"),
                        true);
            } catch (Exception e) {
                JNfxLog
                        .ERROR(
                                "Exception generated in method RemoveLUobtaining return result",
                                "RemoveLU");
                throw e;
            }
        }// end if methodResult != null

        return returnValue;
    }

    /**
     * remove the specified EV_TLU from the EV_SnapTLUCache, will make a private
     * copy if makePublic flag is set. Returns EV_MULTIERROR object for the
     * operation stored in EV_MULTIERROR. To obtain more information concerning
     * the results use ParseLUListError.
     */
    public JEV_MultiError RemoveLUA(JEV_LU[] whichLU, boolean makePublic)
            throws Exception {
        JEV_MultiError returnValue = null;
        // Same one-slot rule as AddLUA: an empty whichLU array or a null element throws before the
        // call.
        Param whichLUParam = new Param("whichLU", whichLU[0].getNaviObject()
                .getInstanceName());
        Param makePublicParam = new Param("makePublic", makePublic);

        // Add all of the parameters to a base parameter list for the
        // method call
        INaviActualParameter[] inputParameters = new INaviActualParameter[] {
                whichLUParam, makePublicParam};

        // Set up the parameter list that will be used to return
        // output parameters
        ParamArrayList outputParameters = new ParamArrayList();
        INaviValue methodResult = _naviObject.executeMethod("RemoveLUA",
                inputParameters, outputParameters);
        if (methodResult != null) {
            try {
                returnValue = JEV_MultiErrorFactory.Create(WrapperUtility
                        .CopyObjectFromValue(methodResult, "EV_MultiError"),
                        true);
            } catch (Exception e) {
                JNfxLog.ERROR(
                        "Exception generated in method RemoveLUAobtaining return result",
                        "RemoveLUA");
                throw e;
            }
        }// end if methodResult != null
        INaviActualParameter[] outputParameterArray = (INaviActualParameter[]) outputParameters
                .toArray(new INaviActualParameter[outputParameters.size()]);

        for (int i = 0; i < outputParameterArray.length; i++) {
            if ((outputParameterArray[i] != null)) {
                if ((outputParameterArray[i].getName().compareTo("whichLU") == 0)) {
                    try {
                        if (outputParameterArray[i].getValue().getType()
                                .isArray()) {
                            INaviValue[] tempValue = outputParameterArray[i]
                                    .getValue().getAsArray();
                            // A null or empty returned array leaves whichLU[0] as passed in.
                            if (tempValue != null && tempValue.length > 0) {
                                whichLU[0] = JEV_LUFactory
                                        .Create(outputParameterArray[i]
                                                        .getValue().getAsArray()[0]
                                                        .getAsObject(),
                                                true);
                            }
                        } else {
                            whichLU[0] = JEV_LUFactory
                                    .Create(outputParameterArray[i].getValue()
                                            .getAsObject(), true);
                        }
                    } catch (Exception e) {
                        JNfxLog
                                .ERROR(
                                        "Exception retrieving output parameter whichLU in method RemoveLUA",
                                        "RemoveLUA");
                        whichLU[0] = null;
                        throw e;
                    }
                }// end if outputParamterarray[i].getName().compareTo...
            }// end if outputParamterArray[i] != null
        }// end for i < outputParameterArray.length

        return returnValue;
    }

    /**
     * remove the specified array of LUWWNs from the EV_TLUCache, will make a
     * private copy if makePublic flag is set. Returns EV_MULTIERROR object for
     * the operation stored in EV_MULTIERROR. To obtain more information
     * concerning the results use ParseLUListError.
     */
    public JEV_MultiError RemoveLUList(String[] LUWWNList, boolean makePublic)
            throws Exception {
        JEV_MultiError returnValue = null;
        Value[] LUWWNList_InputValues = new Value[LUWWNList.length];
        for (int i = 0; i < LUWWNList.length; i++) {
            LUWWNList_InputValues[i] = new Value(LUWWNList[i]);
        }
        // This parameter is named "LUWWNList", with capitals, unlike "luWWNList" in AddLUList. The
        // read-back below compares against the same capitalised name.
        Param LUWWNListParam = new Param("LUWWNList", LUWWNList_InputValues,
                "array");
        Param makePublicParam = new Param("makePublic", makePublic);

        // Add all of the parameters to a base parameter list for the
        // method call
        INaviActualParameter[] inputParameters = new INaviActualParameter[] {
                LUWWNListParam, makePublicParam};

        // Set up the parameter list that will be used to return
        // output parameters
        ParamArrayList outputParameters = new ParamArrayList();
        INaviValue methodResult = _naviObject.executeMethod("RemoveLUList",
                inputParameters, outputParameters);
        if (methodResult != null) {
            try {
                returnValue = JEV_MultiErrorFactory.Create(WrapperUtility
                        .CopyObjectFromValue(methodResult, "EV_MultiError"),
                        true);
            } catch (Exception e) {
                JNfxLog
                        .ERROR(
                                "Exception generated in method RemoveLUListobtaining return result",
                                "RemoveLUList");
                throw e;
            }
        }// end if methodResult != null
        INaviActualParameter[] outputParameterArray = (INaviActualParameter[]) outputParameters
                .toArray(new INaviActualParameter[outputParameters.size()]);

        for (int i = 0; i < outputParameterArray.length; i++) {
            if ((outputParameterArray[i] != null)) {
                if ((outputParameterArray[i].getName()
                        .compareTo("LUWWNList") == 0)) {
                    try {
                        if (outputParameterArray[i].getValue().getType()
                                .isArray()) {
                            // There is no length check here either. An empty returned array throws
                            // and is handled by the catch, which writes "unavailable".
                            LUWWNList[0] = outputParameterArray[i].getValue()
                                    .getAsArray()[0].getAsString();
                        } else {
                            LUWWNList[0] = outputParameterArray[i].getValue()
                                    .getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog
                                .ERROR(
                                        "Exception retrieving output parameter LUWWNList in method RemoveLUList",
                                        "RemoveLUList");
                        LUWWNList[0] = "unavailable";
                        throw e;
                    }
                }// end if outputParamterarray[i].getName().compareTo...
            }// end if outputParamterArray[i] != null
        }// end for i < outputParameterArray.length

        return returnValue;
    }

    /**
     * remove the specified array of EV_TLUs from the EV_TLUCache, will make a
     * private copy if makePublic flag is set. Returns EV_MULTIERROR object for
     * the operation stored in EV_MULTIERROR. To obtain more information
     * concerning the results use ParseLUListError.
     */
    public JEV_MultiError RemoveLUListA(JEV_LU[] LUList, boolean makePublic)
            throws Exception {
        JEV_MultiError returnValue = null;
        Value[] LUList_InputValues = new Value[LUList.length];
        for (int i = 0; i < LUList.length; i++) {
            LUList_InputValues[i] = new Value(LUList[i].getNaviObject()
                    .getInstanceName());
        }
        // "LUList" is capitalised here and must match the name compared in the loop below.
        Param LUListParam = new Param("LUList", LUList_InputValues, "array");
        Param makePublicParam = new Param("makePublic", makePublic);

        // Add all of the parameters to a base parameter list for the
        // method call
        INaviActualParameter[] inputParameters = new INaviActualParameter[] {
                LUListParam, makePublicParam};

        // Set up the parameter list that will be used to return
        // output parameters
        ParamArrayList outputParameters = new ParamArrayList();
        INaviValue methodResult = _naviObject.executeMethod("RemoveLUListA",
                inputParameters, outputParameters);
        if (methodResult != null) {
            try {
                returnValue = JEV_MultiErrorFactory.Create(WrapperUtility
                        .CopyObjectFromValue(methodResult, "EV_MultiError"),
                        true);
            } catch (Exception e) {
                JNfxLog
                        .ERROR(
                                "Exception generated in method RemoveLUListAobtaining return result",
                                "RemoveLUListA");
                throw e;
            }
        }// end if methodResult != null
        INaviActualParameter[] outputParameterArray = (INaviActualParameter[]) outputParameters
                .toArray(new INaviActualParameter[outputParameters.size()]);

        for (int i = 0; i < outputParameterArray.length; i++) {
            if ((outputParameterArray[i] != null)) {
                if ((outputParameterArray[i].getName().compareTo("LUList") == 0)) {
                    try {
                        if (outputParameterArray[i].getValue().getType()
                                .isArray()) {
                            INaviValue[] tempValue = outputParameterArray[i]
                                    .getValue().getAsArray();
                            if (tempValue != null && tempValue.length > 0) {
                                LUList[0] = JEV_LUFactory.Create(
                                        outputParameterArray[i].getValue()
                                                .getAsArray()[0].getAsObject(),
                                        true);
                            }
                        } else {
                            LUList[0] = JEV_LUFactory.Create(
                                    outputParameterArray[i].getValue()
                                            .getAsObject(), true);
                        }
                    } catch (Exception e) {
                        JNfxLog
                                .ERROR(
                                        "Exception retrieving output parameter LUList in method RemoveLUListA",
                                        "RemoveLUListA");
                        // After an exception LUList[0] is null; the rest of the array is
                        // unchanged.
                        LUList[0] = null;
                        throw e;
                    }
                }// end if outputParamterarray[i].getName().compareTo...
            }// end if outputParamterArray[i] != null
        }// end for i < outputParameterArray.length

        return returnValue;
    }

    /**
     * Return a list of EV_SnapTLUCaches which are implicated in snap cache
     * associated with the EV_SnapCache. SnapCaches are responsible for creating
     * individual EV_SnapTLUCaches to account for different snap set. snap sets
     * represent the number of snapshots in flight at a time.
     */
    public JEV_SnapTLUCache[] GetSnapTLUCacheList() throws Exception {
        // A null method result returns null, while an empty returned array gives a zero-length
        // array. Callers must handle both.
        JEV_SnapTLUCache[] returnValue = null;

        // Set up the parameter list that will be used to return
        // output parameters
        ParamArrayList outputParameters = new ParamArrayList();

        // This method takes no input parameters
        INaviActualParameter[] inputParameters = new INaviActualParameter[] {};
        INaviValue methodResult = _naviObject.executeMethod(
                "GetSnapTLUCacheList", inputParameters, outputParameters);
        if (methodResult != null) {
            try {
                // If getAsArray yields null, reading its length throws. The exception is logged
                // and rethrown like any conversion failure.
                INaviValue[] tempValue = (methodResult).getAsArray();
                int len = tempValue.length;
                returnValue = new JEV_SnapTLUCache[len];
                for (int i = 0; i < len; i++) {
                    // Elements are converted in order, so index i of the result matches index i of
                    // the returned array. One failure discards the whole array.
                    returnValue[i] = JEV_SnapTLUCacheFactory.Create(
                            tempValue[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog
                        .ERROR(
                                "Exception generated in method GetSnapTLUCacheListobtaining return result",
                                "GetSnapTLUCacheList");
                throw e;
            }
        }// end if methodResult != null

        return returnValue;
    }

    /**
     * Update a LUCache with the same configuration as the updateSource. Returns
     * TRUE if operation succeeds else returns FALSE
     */
    public boolean UpdateSnapCache(JEV_SnapCache updateSource) throws Exception {
        // A null method result also returns false, so false does not tell a failed update apart
        // from no result.
        boolean returnValue = false;
        // updateSource is sent by instance name; passing null throws before the call.
        Param updateSourceParam = new Param("updateSource", updateSource
                .getNaviObject().getInstanceName());

        // Add all of the parameters to a base parameter list for the
        // method call
        INaviActualParameter[] inputParameters = new INaviActualParameter[] {
                updateSourceParam};

        // Set up the parameter list that will be used to return
        // output parameters
        ParamArrayList outputParameters = new ParamArrayList();
        INaviValue methodResult = _naviObject.executeMethod("UpdateSnapCache",
                inputParameters, outputParameters);
        if (methodResult != null) {
            try {
                returnValue = (methodResult.getAsBool());
            } catch (Exception e) {
                JNfxLog
                        .ERROR(
                                "Exception generated in method UpdateSnapCacheobtaining return result",
                                "UpdateSnapCache");
                throw e;
            }
        }// end if methodResult != null

        return returnValue;
    }

    /**
     * Takes two lists and associates each element of the original list with
     * the safe list; if trueInCacheFalseNot is true the LU is put in the LU
     * cache, else it is placed in the fault cache.
     */
    public JEV_ERROR VerifyLUList(JEV_LU[] originalList,
                                  JEV_LU[] safeOrFaultList, boolean trueInCacheFalseNot) throws Exception {
        JEV_ERROR returnValue = null;
        // Both lists are sent by instance name, each as its own "array" parameter, in the order
        // originalList then safeList.
        Value[] originalList_InputValues = new Value[originalList.length];
        for (int i = 0; i < originalList.length; i++) {
            originalList_InputValues[i] = new Value(originalList[i]
                    .getNaviObject().getInstanceName());
        }
        Param originalListParam = new Param("originalList",
                originalList_InputValues, "array");
        Value[] safeOrFaultList_InputValues = new Value[safeOrFaultList.length];
        for (int i = 0; i < safeOrFaultList.length; i++) {
            safeOrFaultList_InputValues[i] = new Value(safeOrFaultList[i]
                    .getNaviObject().getInstanceName());
        }
        // The second list is sent under the name "safeList" whether it holds safe or fault
        // entries. The read-back below matches that same name.
        Param safeOrFaultListParam = new Param("safeList",
                safeOrFaultList_InputValues, "array");
        Param trueInCacheFalseNotParam = new Param("trueInCacheFalseNot",
                trueInCacheFalseNot);

        // Add all of the parameters to a base parameter list for the
        // method call
        INaviActualParameter[] inputParameters = new INaviActualParameter[] {
                originalListParam, safeOrFaultListParam,
                trueInCacheFalseNotParam};

        // Set up the parameter list that will be used to return
        // output parameters
        ParamArrayList outputParameters = new ParamArrayList();
        INaviValue methodResult = _naviObject.executeMethod("VerifyLUList",
                inputParameters, outputParameters);
        // This result is converted to EV_ERROR, not EV_MultiError as in the Add and Remove
        // methods.
        if (methodResult != null) {
            try {
                returnValue = JEV_ERRORFactory.Create(WrapperUtility
                        .CopyObjectFromValue(methodResult, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog
                        .ERROR(
                                "Exception generated in method VerifyLUListobtaining return result",
                                "VerifyLUList");
                throw e;
            }
        }// end if methodResult != null
        INaviActualParameter[] outputParameterArray = (INaviActualParameter[]) outputParameters
                .toArray(new INaviActualParameter[outputParameters.size()]);

        // Each entry is checked against both names independently, so one pass can update both
        // originalList[0] and safeOrFaultList[0].
        for (int i = 0; i < outputParameterArray.length; i++) {
            if ((outputParameterArray[i] != null)) {
                if ((outputParameterArray[i].getName().compareTo(
                        "originalList") == 0)) {
                    try {
                        if (outputParameterArray[i].getValue().getType()
                                .isArray()) {
                            INaviValue[] tempValue = outputParameterArray[i]
                                    .getValue().getAsArray();
                            // Only slot 0 of each list is replaced, and only when the returned
                            // array is non-empty.
                            if (tempValue != null && tempValue.length > 0) {
                                originalList[0] = JEV_LUFactory
                                        .Create(outputParameterArray[i]
                                                        .getValue().getAsArray()[0]
                                                        .getAsObject(),
                                                true);
                            }
                        } else {
                            originalList[0] = JEV_LUFactory
                                    .Create(outputParameterArray[i].getValue()
                                            .getAsObject(), true);
                        }
                    } catch (Exception e) {
                        JNfxLog
                                .ERROR(
                                        "Exception retrieving output parameter originalList in method VerifyLUList",
                                        "VerifyLUList");
                        originalList[0] = null;
                        throw e;
                    }
                }// end if outputParameterarray[i].getName().compareTo...
                if ((outputParameterArray[i].getName().compareTo(
                        "safeList") == 0)) {
                    try {
                        if (outputParameterArray[i].getValue().getType()
                                .isArray()) {
                            INaviValue[] tempValue = outputParameterArray[i]
                                    .getValue().getAsArray();
                            if (tempValue != null && tempValue.length > 0) {
                                safeOrFaultList[0] = JEV_LUFactory
                                        .Create(outputParameterArray[i]
                                                        .getValue().getAsArray()[0]
                                                        .getAsObject(),
                                                true);
                            }
                        } else {
                            safeOrFaultList[0] = JEV_LUFactory
                                    .Create(outputParameterArray[i].getValue()
                                            .getAsObject(), true);
                        }
                    } catch (Exception e) {
                        JNfxLog
                                .ERROR(
                                        "Exception retrieving output parameter safeList in method VerifyLUList",
                                        "VerifyLUList");
                        // A failure on either list clears only that list's slot 0 before
                        // rethrowing.
                        safeOrFaultList[0] = null;
                        throw e;
                    }
                }// end if outputParamterarray[i].getName().compareTo...
            }// end if outputParamterArray[i] != null
        }// end for i < outputParameterArray.length

        return returnValue;
    }

    /* Wrappers for Class Associations */

    /**
     * Returns an array of EV_SnapTLUCaches which are associated with a EV_...
     * using a EV_HasSnapTLUCache relationship
     */
    public JEV_SnapTLUCache[] EV_HasSnapTLUCache(String[] propertiesToRetrieve) {
        INaviObject[] objects = null;
        JEV_SnapTLUCache[] processed = null;
        // The association and result class names select the related objects. propertiesToRetrieve
        // is used both for this query and for each wrapper built below.
        INaviValue[] values = _naviObject.associators("EV_HasSnapTLUCache",
                "EV_SnapTLUCache", propertiesToRetrieve);
        objects = CIMAPI.NaviValuesToNaviObjects(values);
        // With no associated objects this returns null, not an empty array.
        if (objects != null && objects.length != 0) {
            int len = objects.length;
            processed = new JEV_SnapTLUCache[len];
            for (int i = 0; i < len; i++) {
                processed[i] = JEV_SnapTLUCacheFactory.Create(objects[i],
                        propertiesToRetrieve);
            }
        }
        return processed;
    }

    /**
     * Returns an array of EV_SnapTLUCaches which are associated with a
     * EV_... using a EV_HasSnapTLUCacheList relationship
     */
    public JEV_SnapTLUCache[] EV_HasSnapTLUCacheList(
            String[] propertiesToRetrieve) {
        INaviObject[] objects = null;
        JEV_SnapTLUCache[] processed = null;
        // Same as EV_HasSnapTLUCache, but follows the EV_HasSnapTLUCacheList association.
        INaviValue[] values = _naviObject.associators(
                "EV_HasSnapTLUCacheList", "EV_SnapTLUCache",
                propertiesToRetrieve);
        objects = CIMAPI.NaviValuesToNaviObjects(values);
        // Returns null when nothing is associated; otherwise one wrapper per object, in the order
        // returned.
        if (objects != null && objects.length != 0) {
            int len = objects.length;
            processed = new JEV_SnapTLUCache[len];
            for (int i = 0; i < len; i++) {
                processed[i] = JEV_SnapTLUCacheFactory.Create(objects[i],
                        propertiesToRetrieve);
            }
        }
        return processed;
    }

}
