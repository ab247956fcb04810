/*
 * Wraps a remote managed object so Java callers can read one of its properties and invoke named
 * remote methods on it. Most methods follow one path: pack the Java arguments into named Param
 * values, call executeMethod on the inherited _naviObject with the remote method name, convert the
 * returned value, then copy named output parameters back into the caller's arrays. One-slot arrays
 * act as in/out holders: slot 0 is sent, and slot 0 is overwritten from an output parameter whose
 * name matches exactly, case included. Error results are rebuilt through JEV_ERRORFactory and
 * object results through their own factories. The class declares no fields, so calls share no
 * state beyond the wrapped object.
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
 * executeMethod is always called outside any try block. If the remote call itself throws, the
 * exception reaches the caller before any output is copied, and every holder array keeps the value
 * the caller put in it.
 */
public class JEV_NDUFeatureAuto extends JEV_Feature {
    /**
     * The four constructors only forward their arguments to the matching JEV_Feature constructor;
     * the meaning of requestUpdate, useCachedObj and propertiesNeeded is settled there, and this
     * class adds no setup of its own.
     */
    public JEV_NDUFeatureAuto(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_NDUFeatureAuto(INaviObject naviObject, boolean requestUpdate) {
        super(naviObject, requestUpdate);
    }

    public JEV_NDUFeatureAuto(INaviObject naviObject, String[] propertiesNeeded) {
        super(naviObject, propertiesNeeded);
    }

    public JEV_NDUFeatureAuto(INaviObject naviObject, boolean useCachedObj, String[] propertiesNeeded) {
        super(naviObject, useCachedObj, propertiesNeeded);
    }

    /**
     * Reads the NumberOfSoftwarePackages property of the wrapped object through getAsUInt into a
     * long. There is no fallback value: any failure in the lookup or the conversion is logged and
     * rethrown, so a returned 0 means the property really held 0.
     */
    public long NumberOfSoftwarePackages() throws Exception {
        long result = 0;
        // This check runs outside the try, so anything it throws skips the log call below and
        // reaches the caller directly.
        this.testProperty("NumberOfSoftwarePackages");
        try {
            result = this._naviObject.getPropertyByName("NumberOfSoftwarePackages").getValue().getAsUInt();
        }
        catch(Exception ex) {
            // The failure is logged and then rethrown unchanged, so the caller still sees the
            // original exception type.
            JNfxLog.ERROR("Exception detected obtaining property NumberOfSoftwarePackages in class EV_NDUFeature", "EV_NDUFeature");
            throw ex;
        }

        return result;
    }

    /**
     * Invokes the remote GetNDUHistoryOperationStringList and returns its boolean result, or false
     * when no return value comes back. All three arrays are holders. InProgressTrueDoneFalse[0]
     * and Operation[0] are sent as scalars, every element of nduHistoryList is sent as one array,
     * and afterwards slot 0 of each may be replaced from the output of the same name. The boolean
     * and long holders need at least one element: reading slot 0 of an empty one throws
     * ArrayIndexOutOfBoundsException before anything is sent.
     */
    public boolean GetNDUHistoryOperationStringList(boolean[] InProgressTrueDoneFalse, String[] nduHistoryList, long[] Operation) throws Exception {
        boolean retval = false;
        Param _InProgressTrueDoneFalse = new Param("InProgressTrueDoneFalse", InProgressTrueDoneFalse[0]);
        // Each string becomes its own Value so the whole list travels as a single array-typed
        // parameter. A list of three names sends three elements, and an empty list sends an empty
        // array.
        Value[] _nduHistoryList = new Value[nduHistoryList.length];
        int j;
        for(j=0; j < nduHistoryList.length; j++)
            _nduHistoryList[j] = new Value(nduHistoryList[j]);
        // The third argument tags the Param as an array, so the Value[] is sent as one list
        // parameter rather than as a scalar.
        Param __nduHistoryList = new Param("nduHistoryList", _nduHistoryList, "array");
        Param _Operation = new Param("Operation", Operation[0]);
        // The order follows the Java signature. The output loop below matches replies by name,
        // never by position in this array.
        INaviActualParameter[] _paramList = new INaviActualParameter[] { _InProgressTrueDoneFalse, __nduHistoryList, _Operation };
        ParamArrayList _outputParams = new ParamArrayList();
        INaviValue _returnValue = null;
        // executeMethod fills _outputParams with whatever output parameters the remote side
        // reports. If the call throws, nothing below runs.
        _returnValue = this._naviObject.executeMethod("GetNDUHistoryOperationStringList", _paramList, _outputParams);
        // A null return leaves retval at false, yet the outputs are still copied. The boolean
        // alone therefore cannot tell a false answer from a missing one.
        if (_returnValue != null) {
            try {
                retval = _returnValue.getAsBool();
            }
            catch (Exception ex) {
                // Rethrowing here happens before the output loop, so the holders keep their input
                // values when the return value cannot be read as a boolean.
                JNfxLog.ERROR("Exception generated in method GetNDUHistoryOperationStringList" + "obtaining return result", "GetNDUHistoryOperationStringList");
                throw ex;
            }
        }

        // toArray with a presized array gives exactly one entry per output parameter received;
        // zero outputs give an empty array, and the loop does nothing.
        INaviActualParameter[] _outputParmsArray = (INaviActualParameter[])(INaviActualParameter[])_outputParams.toArray(new INaviActualParameter[_outputParams.size()]);
        int i;
        for(i=0; i < _outputParmsArray.length; i++) {
            // Null entries are skipped rather than dereferenced. The name checks that follow are
            // separate ifs, so each entry is compared against every expected name, and unexpected
            // names are ignored.
            if (_outputParmsArray[i] == null)
                continue;
            // compareTo(...) == 0 is an exact, case-sensitive match. If the same name arrives
            // twice, the later entry overwrites the earlier one in slot 0.
            if (_outputParmsArray[i].getName().compareTo("InProgressTrueDoneFalse") == 0) {
                try {
                    // The reply may be a scalar or an array. For an array only element 0 is used,
                    // and an empty array throws when indexed, which lands in the catch.
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        InProgressTrueDoneFalse[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsBool();
                    else
                        InProgressTrueDoneFalse[0] = _outputParmsArray[i].getValue().getAsBool();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter InProgressTrueDoneFalse in method GetNDUHistoryOperationStringList", "GetNDUHistoryOperationStringList");
                    // The placeholder is written before rethrowing. After an exception, this slot
                    // reads false, outputs handled earlier in the loop keep their new values, and
                    // outputs not yet reached keep the caller's values.
                    InProgressTrueDoneFalse[0] = false;
                    throw ex;
                }
            }
            // The whole list was sent, but only the first returned string comes back, into slot 0.
            // Receiving four strings leaves nduHistoryList[1] onward exactly as the caller passed
            // them. A caller that passed an empty array gets an ArrayIndexOutOfBoundsException
            // from the slot 0 write when this output arrives.
            if (_outputParmsArray[i].getName().compareTo("nduHistoryList") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        nduHistoryList[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsString();
                    else
                        nduHistoryList[0] = _outputParmsArray[i].getValue().getAsString();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter nduHistoryList in method GetNDUHistoryOperationStringList", "GetNDUHistoryOperationStringList");
                    // "unavailable" is the placeholder this class writes into any string slot
                    // whose output could not be read.
                    nduHistoryList[0] = "unavailable";
                    throw ex;
                }
            }
            // The number from getAsUInt is stored directly in the long slot; 0 is written instead
            // when reading fails.
            if (_outputParmsArray[i].getName().compareTo("Operation") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        Operation[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsUInt();
                    else
                        Operation[0] = _outputParmsArray[i].getValue().getAsUInt();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter Operation in method GetNDUHistoryOperationStringList", "GetNDUHistoryOperationStringList");
                    Operation[0] = 0;
                    throw ex;
                }
            }
        }

        // retval carries only the remote return value; all other results travel back through the
        // holders.
        return retval;
    }

    /**
     * Same request-and-copy-back path as GetNDUHistoryOperationStringList, with four lists, each
     * sent in full as its own array parameter. Nothing here compares the list lengths. Only
     * element 0 of each list is refreshed. With three steps sent and three returned,
     * nduHistoryStepList[0], substepsCompletedList[0], substepsTotalList[0] and
     * stepCompletedList[0] may change, while indexes 1 and 2 keep the caller's values.
     */
    public boolean GetNDUHistoryOperationList(boolean[] InProgressTrueDoneFalse, String[] nduHistoryStepList, long[] substepsCompletedList, long[] substepsTotalList, boolean[] stepCompletedList, long[] Operation) throws Exception {
        boolean retval = false;
        Param _InProgressTrueDoneFalse = new Param("InProgressTrueDoneFalse", InProgressTrueDoneFalse[0]);
        // j is reused for all four conversions, each running over that list's own length.
        Value[] _nduHistoryStepList = new Value[nduHistoryStepList.length];
        int j;
        for(j=0; j < nduHistoryStepList.length; j++)
            _nduHistoryStepList[j] = new Value(nduHistoryStepList[j]);
        Param __nduHistoryStepList = new Param("nduHistoryStepList", _nduHistoryStepList, "array");
        Value[] _substepsCompletedList = new Value[substepsCompletedList.length];
        // long and boolean elements reach Value through Java overload resolution on their element
        // type, so these array parameters carry typed numbers and flags rather than strings.
        for(j=0; j < substepsCompletedList.length; j++)
            _substepsCompletedList[j] = new Value(substepsCompletedList[j]);
        Param __substepsCompletedList = new Param("substepsCompletedList", _substepsCompletedList, "array");
        Value[] _substepsTotalList = new Value[substepsTotalList.length];
        for(j=0; j < substepsTotalList.length; j++)
            _substepsTotalList[j] = new Value(substepsTotalList[j]);
        Param __substepsTotalList = new Param("substepsTotalList", _substepsTotalList, "array");
        Value[] _stepCompletedList = new Value[stepCompletedList.length];
        for(j=0; j < stepCompletedList.length; j++)
            _stepCompletedList[j] = new Value(stepCompletedList[j]);
        Param __stepCompletedList = new Param("stepCompletedList", _stepCompletedList, "array");
        Param _Operation = new Param("Operation", Operation[0]);
        // Six parameters in signature order; the two scalar holders come first and last.
        INaviActualParameter[] _paramList = new INaviActualParameter[] { _InProgressTrueDoneFalse, __nduHistoryStepList, __substepsCompletedList, __substepsTotalList, __stepCompletedList, _Operation };
        ParamArrayList _outputParams = new ParamArrayList();
        INaviValue _returnValue = null;
        _returnValue = this._naviObject.executeMethod("GetNDUHistoryOperationList", _paramList, _outputParams);
        if (_returnValue != null) {
            try {
                retval = _returnValue.getAsBool();
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method GetNDUHistoryOperationList" + "obtaining return result", "GetNDUHistoryOperationList");
                throw ex;
            }
        }

        // From here the copy-back works as in GetNDUHistoryOperationStringList; only the set of
        // names checked grows to six.
        INaviActualParameter[] _outputParmsArray = (INaviActualParameter[])(INaviActualParameter[])_outputParams.toArray(new INaviActualParameter[_outputParams.size()]);
        int i;
        for(i=0; i < _outputParmsArray.length; i++) {
            if (_outputParmsArray[i] == null)
                continue;
            // Each of the six checks runs for every entry. The expected names are distinct, so at
            // most one of them matches a given entry.
            if (_outputParmsArray[i].getName().compareTo("InProgressTrueDoneFalse") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        InProgressTrueDoneFalse[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsBool();
                    else
                        InProgressTrueDoneFalse[0] = _outputParmsArray[i].getValue().getAsBool();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter InProgressTrueDoneFalse in method GetNDUHistoryOperationList", "GetNDUHistoryOperationList");
                    InProgressTrueDoneFalse[0] = false;
                    throw ex;
                }
            }
            // Step names come back as strings, and the first one returned goes into
            // nduHistoryStepList[0].
            if (_outputParmsArray[i].getName().compareTo("nduHistoryStepList") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        nduHistoryStepList[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsString();
                    else
                        nduHistoryStepList[0] = _outputParmsArray[i].getValue().getAsString();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter nduHistoryStepList in method GetNDUHistoryOperationList", "GetNDUHistoryOperationList");
                    nduHistoryStepList[0] = "unavailable";
                    throw ex;
                }
            }
            // Counts are read through getAsUInt into slot 0. A returned array [5, 2] sets
            // substepsCompletedList[0] to 5 and ignores the 2.
            if (_outputParmsArray[i].getName().compareTo("substepsCompletedList") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        substepsCompletedList[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsUInt();
                    else
                        substepsCompletedList[0] = _outputParmsArray[i].getValue().getAsUInt();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter substepsCompletedList in method GetNDUHistoryOperationList", "GetNDUHistoryOperationList");
                    substepsCompletedList[0] = 0;
                    throw ex;
                }
            }
            // This slot is filled independently of substepsCompletedList[0]. If only one of the
            // two outputs is returned, the other slot keeps the caller's value, so a pair such as
            // 3 of 8 can mix new and old numbers.
            if (_outputParmsArray[i].getName().compareTo("substepsTotalList") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        substepsTotalList[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsUInt();
                    else
                        substepsTotalList[0] = _outputParmsArray[i].getValue().getAsUInt();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter substepsTotalList in method GetNDUHistoryOperationList", "GetNDUHistoryOperationList");
                    substepsTotalList[0] = 0;
                    throw ex;
                }
            }
            // Boolean outputs use getAsBool with false as the placeholder, like the
            // InProgressTrueDoneFalse handling above.
            if (_outputParmsArray[i].getName().compareTo("stepCompletedList") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        stepCompletedList[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsBool();
                    else
                        stepCompletedList[0] = _outputParmsArray[i].getValue().getAsBool();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter stepCompletedList in method GetNDUHistoryOperationList", "GetNDUHistoryOperationList");
                    stepCompletedList[0] = false;
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("Operation") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        Operation[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsUInt();
                    else
                        Operation[0] = _outputParmsArray[i].getValue().getAsUInt();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter Operation in method GetNDUHistoryOperationList", "GetNDUHistoryOperationList");
                    Operation[0] = 0;
                    throw ex;
                }
            }
        }

        return retval;
    }

    /**
     * Fetches suite name, version and generation lists together with the in-progress flag and
     * operation code. Each of the three string lists is sent whole, and its slot 0 may be replaced
     * by the first string of the matching output. A read failure on any of them writes
     * "unavailable" into that list's slot 0 and rethrows, so outputs later in the reply are not
     * copied.
     */
    public boolean GetNDUHistorySuiteInfoList(boolean[] InProgressTrueDoneFalse, String[] nduHistorySuiteNameList, String[] nduHistorySuiteVersionList, String[] nduHistorySuiteGenerationList, long[] Operation) throws Exception {
        boolean retval = false;
        Param _InProgressTrueDoneFalse = new Param("InProgressTrueDoneFalse", InProgressTrueDoneFalse[0]);
        Value[] _nduHistorySuiteNameList = new Value[nduHistorySuiteNameList.length];
        int j;
        for(j=0; j < nduHistorySuiteNameList.length; j++)
            _nduHistorySuiteNameList[j] = new Value(nduHistorySuiteNameList[j]);
        Param __nduHistorySuiteNameList = new Param("nduHistorySuiteNameList", _nduHistorySuiteNameList, "array");
        Value[] _nduHistorySuiteVersionList = new Value[nduHistorySuiteVersionList.length];
        for(j=0; j < nduHistorySuiteVersionList.length; j++)
            _nduHistorySuiteVersionList[j] = new Value(nduHistorySuiteVersionList[j]);
        Param __nduHistorySuiteVersionList = new Param("nduHistorySuiteVersionList", _nduHistorySuiteVersionList, "array");
        Value[] _nduHistorySuiteGenerationList = new Value[nduHistorySuiteGenerationList.length];
        for(j=0; j < nduHistorySuiteGenerationList.length; j++)
            _nduHistorySuiteGenerationList[j] = new Value(nduHistorySuiteGenerationList[j]);
        Param __nduHistorySuiteGenerationList = new Param("nduHistorySuiteGenerationList", _nduHistorySuiteGenerationList, "array");
        Param _Operation = new Param("Operation", Operation[0]);
        INaviActualParameter[] _paramList = new INaviActualParameter[] { _InProgressTrueDoneFalse, __nduHistorySuiteNameList, __nduHistorySuiteVersionList, __nduHistorySuiteGenerationList, _Operation };
        ParamArrayList _outputParams = new ParamArrayList();
        INaviValue _returnValue = null;
        // The string passed here is what selects the remote operation. Renaming the Java method
        // does not change what is invoked, and changing this string does.
        _returnValue = this._naviObject.executeMethod("GetNDUHistorySuiteInfoList", _paramList, _outputParams);
        if (_returnValue != null) {
            try {
                retval = _returnValue.getAsBool();
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method GetNDUHistorySuiteInfoList" + "obtaining return result", "GetNDUHistorySuiteInfoList");
                throw ex;
            }
        }

        INaviActualParameter[] _outputParmsArray = (INaviActualParameter[])(INaviActualParameter[])_outputParams.toArray(new INaviActualParameter[_outputParams.size()]);
        int i;
        for(i=0; i < _outputParmsArray.length; i++) {
            if (_outputParmsArray[i] == null)
                continue;
            if (_outputParmsArray[i].getName().compareTo("InProgressTrueDoneFalse") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        InProgressTrueDoneFalse[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsBool();
                    else
                        InProgressTrueDoneFalse[0] = _outputParmsArray[i].getValue().getAsBool();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter InProgressTrueDoneFalse in method GetNDUHistorySuiteInfoList", "GetNDUHistorySuiteInfoList");
                    InProgressTrueDoneFalse[0] = false;
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("nduHistorySuiteNameList") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        nduHistorySuiteNameList[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsString();
                    else
                        nduHistorySuiteNameList[0] = _outputParmsArray[i].getValue().getAsString();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter nduHistorySuiteNameList in method GetNDUHistorySuiteInfoList", "GetNDUHistorySuiteInfoList");
                    nduHistorySuiteNameList[0] = "unavailable";
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("nduHistorySuiteVersionList") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        nduHistorySuiteVersionList[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsString();
                    else
                        nduHistorySuiteVersionList[0] = _outputParmsArray[i].getValue().getAsString();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter nduHistorySuiteVersionList in method GetNDUHistorySuiteInfoList", "GetNDUHistorySuiteInfoList");
                    nduHistorySuiteVersionList[0] = "unavailable";
                    throw ex;
                }
            }
            // Each list is matched by its own name, so, for example, an output named
            // nduHistorySuiteVersionList never touches the name or generation lists.
            if (_outputParmsArray[i].getName().compareTo("nduHistorySuiteGenerationList") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        nduHistorySuiteGenerationList[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsString();
                    else
                        nduHistorySuiteGenerationList[0] = _outputParmsArray[i].getValue().getAsString();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter nduHistorySuiteGenerationList in method GetNDUHistorySuiteInfoList", "GetNDUHistorySuiteInfoList");
                    nduHistorySuiteGenerationList[0] = "unavailable";
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("Operation") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        Operation[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsUInt();
                    else
                        Operation[0] = _outputParmsArray[i].getValue().getAsUInt();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter Operation in method GetNDUHistorySuiteInfoList", "GetNDUHistorySuiteInfoList");
                    Operation[0] = 0;
                    throw ex;
                }
            }
        }

        return retval;
    }

    /**
     * Sends file names and package objects to the remote QueryPackageFiles and returns the result
     * rebuilt as a JEV_ERROR, or null when no value comes back. Packages go out as instance names.
     * A packageList output comes back as an object, which JEV_NDUSoftwarePackageFactory wraps into
     * slot 0. WhichSP and SkipDependCheck are input only. SkipReboot, isWCAEnabled and
     * isWCDisableRequired are holders whose slot 0 is sent and may be overwritten.
     */
    public JEV_ERROR QueryPackageFiles(String[] fileNameList, JEV_NDUSoftwarePackage[] packageList, long WhichSP, boolean SkipDependCheck, boolean[] SkipReboot, boolean[] isWCAEnabled, boolean[] isWCDisableRequired) throws Exception {
        JEV_ERROR retval = null;
        Value[] _fileNameList = new Value[fileNameList.length];
        int j;
        for(j=0; j < fileNameList.length; j++)
            _fileNameList[j] = new Value(fileNameList[j]);
        Param __fileNameList = new Param("fileNameList", _fileNameList, "array");
        Value[] _packageList = new Value[packageList.length];
        // Each package is reduced to the instance name of its underlying object. A null element
        // throws NullPointerException here, before anything is sent.
        for(j=0; j < packageList.length; j++)
            _packageList[j] = new Value(packageList[j].getNaviObject().getInstanceName());
        Param __packageList = new Param("packageList", _packageList, "array");
        // These two are passed by value and are never read back, even if the reply carries
        // parameters under their names.
        Param _WhichSP = new Param("WhichSP", WhichSP);
        Param _SkipDependCheck = new Param("SkipDependCheck", SkipDependCheck);
        // These three flags are sent from slot 0 and collected again afterwards, so each holder
        // carries the caller's request in and the server's answer out.
        Param _SkipReboot = new Param("SkipReboot", SkipReboot[0]);
        Param _isWCAEnabled = new Param("isWCAEnabled", isWCAEnabled[0]);
        Param _isWCDisableRequired = new Param("isWCDisableRequired", isWCDisableRequired[0]);
        INaviActualParameter[] _paramList = new INaviActualParameter[] { __fileNameList, __packageList, _WhichSP, _SkipDependCheck, _SkipReboot, _isWCAEnabled, _isWCDisableRequired };
        ParamArrayList _outputParams = new ParamArrayList();
        INaviValue _returnValue = null;
        _returnValue = this._naviObject.executeMethod("QueryPackageFiles", _paramList, _outputParams);
        if (_returnValue != null) {
            try {
                // CopyObjectFromValue receives the class name EV_ERROR, and JEV_ERRORFactory wraps
                // its result with true as the second argument. Every JEV_ERROR-returning method in
                // this class uses this same pairing.
                retval = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_ERROR"), true);
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method QueryPackageFiles" + "obtaining return result", "QueryPackageFiles");
                throw ex;
            }
        }

        INaviActualParameter[] _outputParmsArray = (INaviActualParameter[])(INaviActualParameter[])_outputParams.toArray(new INaviActualParameter[_outputParams.size()]);
        int i;
        for(i=0; i < _outputParmsArray.length; i++) {
            if (_outputParmsArray[i] == null)
                continue;
            // The file name list behaves like the other string lists: only fileNameList[0] can
            // change.
            if (_outputParmsArray[i].getName().compareTo("fileNameList") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        fileNameList[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsString();
                    else
                        fileNameList[0] = _outputParmsArray[i].getValue().getAsString();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter fileNameList in method QueryPackageFiles", "QueryPackageFiles");
                    fileNameList[0] = "unavailable";
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("packageList") == 0) {
                try {
                    // Unlike the scalar outputs, this output is checked for a null or empty array.
                    // An empty returned list leaves packageList[0] as the caller passed it instead
                    // of raising.
                    if (_outputParmsArray[i].getValue().getType().isArray()) {
                        INaviValue[] _tempObjArray = _outputParmsArray[i].getValue().getAsArray();
                        // The array is fetched once for this guard and again for element 0; the
                        // guard protects only that index.
                        if (_tempObjArray != null && _tempObjArray.length > 0)
                            packageList[0] = JEV_NDUSoftwarePackageFactory.Create(_outputParmsArray[i].getValue().getAsArray()[0].getAsObject(), true);
                    }
                    else
                        packageList[0] = JEV_NDUSoftwarePackageFactory.Create(_outputParmsArray[i].getValue().getAsObject(), true);
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter packageList in method QueryPackageFiles", "QueryPackageFiles");
                    // On failure slot 0 is cleared to null, so a caller that catches the exception
                    // cannot assume its first package is still there.
                    packageList[0] = null;
                    throw ex;
                }
            }
            // Matching is case-sensitive: this method expects SkipReboot with a capital S, while
            // IsNDUOperationStatusB expects skipReboot.
            if (_outputParmsArray[i].getName().compareTo("SkipReboot") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        SkipReboot[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsBool();
                    else
                        SkipReboot[0] = _outputParmsArray[i].getValue().getAsBool();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter SkipReboot in method QueryPackageFiles", "QueryPackageFiles");
                    SkipReboot[0] = false;
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("isWCAEnabled") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        isWCAEnabled[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsBool();
                    else
                        isWCAEnabled[0] = _outputParmsArray[i].getValue().getAsBool();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter isWCAEnabled in method QueryPackageFiles", "QueryPackageFiles");
                    isWCAEnabled[0] = false;
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("isWCDisableRequired") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        isWCDisableRequired[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsBool();
                    else
                        isWCDisableRequired[0] = _outputParmsArray[i].getValue().getAsBool();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter isWCDisableRequired in method QueryPackageFiles", "QueryPackageFiles");
                    isWCDisableRequired[0] = false;
                    throw ex;
                }
            }
        }

        return retval;
    }

    /**
     * Same as QueryPackageFiles, except that it invokes QueryPackageFilesA and appends
     * isInternalNDUPackage as an eighth parameter. That flag is sent last, after
     * isWCDisableRequired, and is never read back. Outputs, placeholders and the JEV_ERROR result
     * are handled the same way.
     */
    public JEV_ERROR QueryPackageFilesA(String[] fileNameList, JEV_NDUSoftwarePackage[] packageList, long WhichSP, boolean SkipDependCheck, boolean[] SkipReboot, boolean[] isWCAEnabled, boolean[] isWCDisableRequired, boolean isInternalNDUPackage) throws Exception {
        JEV_ERROR retval = null;
        Value[] _fileNameList = new Value[fileNameList.length];
        int j;
        for(j=0; j < fileNameList.length; j++)
            _fileNameList[j] = new Value(fileNameList[j]);
        Param __fileNameList = new Param("fileNameList", _fileNameList, "array");
        Value[] _packageList = new Value[packageList.length];
        // As in QueryPackageFiles, a null package element fails with NullPointerException here,
        // before the remote call.
        for(j=0; j < packageList.length; j++)
            _packageList[j] = new Value(packageList[j].getNaviObject().getInstanceName());
        Param __packageList = new Param("packageList", _packageList, "array");
        Param _WhichSP = new Param("WhichSP", WhichSP);
        Param _SkipDependCheck = new Param("SkipDependCheck", SkipDependCheck);
        Param _SkipReboot = new Param("SkipReboot", SkipReboot[0]);
        Param _isWCAEnabled = new Param("isWCAEnabled", isWCAEnabled[0]);
        Param _isWCDisableRequired = new Param("isWCDisableRequired", isWCDisableRequired[0]);
        Param _isInternalNDUPackage = new Param("isInternalNDUPackage", isInternalNDUPackage);
        INaviActualParameter[] _paramList = new INaviActualParameter[] { __fileNameList, __packageList, _WhichSP, _SkipDependCheck, _SkipReboot, _isWCAEnabled, _isWCDisableRequired, _isInternalNDUPackage };
        ParamArrayList _outputParams = new ParamArrayList();
        INaviValue _returnValue = null;
        _returnValue = this._naviObject.executeMethod("QueryPackageFilesA", _paramList, _outputParams);
        if (_returnValue != null) {
            try {
                retval = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_ERROR"), true);
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method QueryPackageFilesA" + "obtaining return result", "QueryPackageFilesA");
                throw ex;
            }
        }

        INaviActualParameter[] _outputParmsArray = (INaviActualParameter[])(INaviActualParameter[])_outputParams.toArray(new INaviActualParameter[_outputParams.size()]);
        int i;
        for(i=0; i < _outputParmsArray.length; i++) {
            if (_outputParmsArray[i] == null)
                continue;
            if (_outputParmsArray[i].getName().compareTo("fileNameList") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        fileNameList[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsString();
                    else
                        fileNameList[0] = _outputParmsArray[i].getValue().getAsString();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter fileNameList in method QueryPackageFilesA", "QueryPackageFilesA");
                    fileNameList[0] = "unavailable";
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("packageList") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray()) {
                        INaviValue[] _tempObjArray = _outputParmsArray[i].getValue().getAsArray();
                        // When the output is not an array, getAsObject is used directly. A value
                        // that cannot be read as an object lands in the catch, which clears slot 0
                        // to null.
                        if (_tempObjArray != null && _tempObjArray.length > 0)
                            packageList[0] = JEV_NDUSoftwarePackageFactory.Create(_outputParmsArray[i].getValue().getAsArray()[0].getAsObject(), true);
                    }
                    else
                        packageList[0] = JEV_NDUSoftwarePackageFactory.Create(_outputParmsArray[i].getValue().getAsObject(), true);
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter packageList in method QueryPackageFilesA", "QueryPackageFilesA");
                    packageList[0] = null;
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("SkipReboot") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        SkipReboot[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsBool();
                    else
                        SkipReboot[0] = _outputParmsArray[i].getValue().getAsBool();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter SkipReboot in method QueryPackageFilesA", "QueryPackageFilesA");
                    SkipReboot[0] = false;
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("isWCAEnabled") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        isWCAEnabled[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsBool();
                    else
                        isWCAEnabled[0] = _outputParmsArray[i].getValue().getAsBool();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter isWCAEnabled in method QueryPackageFilesA", "QueryPackageFilesA");
                    isWCAEnabled[0] = false;
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("isWCDisableRequired") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        isWCDisableRequired[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsBool();
                    else
                        isWCDisableRequired[0] = _outputParmsArray[i].getValue().getAsBool();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter isWCDisableRequired in method QueryPackageFilesA", "QueryPackageFilesA");
                    isWCDisableRequired[0] = false;
                    throw ex;
                }
            }
        }

        return retval;
    }

    /**
     * A one-argument call with no outputs read: WhichSP goes out, and the result is the remote
     * return value rebuilt as a JEV_ERROR, or null if none arrives. _outputParams is still handed
     * to executeMethod but never inspected, so anything the server reports there is dropped.
     */
    public JEV_ERROR UninstallInactive(long WhichSP) throws Exception {
        JEV_ERROR retval = null;
        Param _WhichSP = new Param("WhichSP", WhichSP);
        INaviActualParameter[] _paramList = new INaviActualParameter[] { _WhichSP };
        ParamArrayList _outputParams = new ParamArrayList();
        INaviValue _returnValue = null;
        _returnValue = this._naviObject.executeMethod("UninstallInactive", _paramList, _outputParams);
        if (_returnValue != null) {
            try {
                retval = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_ERROR"), true);
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method UninstallInactive" + "obtaining return result", "UninstallInactive");
                throw ex;
            }
        }

        return retval;
    }

    /**
     * Sends package names and seven scalar options to the remote InstallSoftwarePackages and
     * returns its JEV_ERROR result. All options are input only, and packageList is the single
     * output, of which only slot 0 can change. Sending {"a","b"} and getting back the array ["x"]
     * leaves {"x","b"} in the caller's array.
     */
    public JEV_ERROR InstallSoftwarePackages(String[] packageList, long WhichSP, boolean DeleteFilesAfterGoodInstall, boolean ThisSPOnly, boolean IsDisruptive, boolean PerformDegraded, boolean SkipDependencyCheck, long NDUDelayTime) throws Exception {
        JEV_ERROR retval = null;
        Value[] _packageList = new Value[packageList.length];
        int j;
        for(j=0; j < packageList.length; j++)
            _packageList[j] = new Value(packageList[j]);
        Param __packageList = new Param("packageList", _packageList, "array");
        Param _WhichSP = new Param("WhichSP", WhichSP);
        Param _DeleteFilesAfterGoodInstall = new Param("DeleteFilesAfterGoodInstall", DeleteFilesAfterGoodInstall);
        Param _ThisSPOnly = new Param("ThisSPOnly", ThisSPOnly);
        Param _IsDisruptive = new Param("IsDisruptive", IsDisruptive);
        Param _PerformDegraded = new Param("PerformDegraded", PerformDegraded);
        Param _SkipDependencyCheck = new Param("SkipDependencyCheck", SkipDependencyCheck);
        // NDUDelayTime is forwarded as given; this method checks no range.
        Param _NDUDelayTime = new Param("NDUDelayTime", NDUDelayTime);
        INaviActualParameter[] _paramList = new INaviActualParameter[] { __packageList, _WhichSP, _DeleteFilesAfterGoodInstall, _ThisSPOnly, _IsDisruptive, _PerformDegraded, _SkipDependencyCheck, _NDUDelayTime };
        ParamArrayList _outputParams = new ParamArrayList();
        INaviValue _returnValue = null;
        _returnValue = this._naviObject.executeMethod("InstallSoftwarePackages", _paramList, _outputParams);
        if (_returnValue != null) {
            try {
                retval = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_ERROR"), true);
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method InstallSoftwarePackages" + "obtaining return result", "InstallSoftwarePackages");
                throw ex;
            }
        }

        // packageList is the only name looked for here; any other output parameter is ignored.
        INaviActualParameter[] _outputParmsArray = (INaviActualParameter[])(INaviActualParameter[])_outputParams.toArray(new INaviActualParameter[_outputParams.size()]);
        int i;
        for(i=0; i < _outputParmsArray.length; i++) {
            if (_outputParmsArray[i] == null)
                continue;
            if (_outputParmsArray[i].getName().compareTo("packageList") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        packageList[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsString();
                    else
                        packageList[0] = _outputParmsArray[i].getValue().getAsString();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter packageList in method InstallSoftwarePackages", "InstallSoftwarePackages");
                    // On a read failure the first name is replaced with "unavailable" before
                    // rethrowing, so the caller's array no longer holds its original first entry.
                    packageList[0] = "unavailable";
                    throw ex;
                }
            }
        }

        return retval;
    }

    /**
     * Same as InstallSoftwarePackages, but it invokes InstallSoftwarePackagesA and adds
     * isInternalNDUPackage as a ninth, trailing, input-only parameter. The packageList copy-back
     * is identical, so after either call slot 0 may hold the server's first name.
     */
    public JEV_ERROR InstallSoftwarePackagesA(String[] packageList, long WhichSP, boolean DeleteFilesAfterGoodInstall, boolean ThisSPOnly, boolean IsDisruptive, boolean PerformDegraded, boolean SkipDependencyCheck, long NDUDelayTime, boolean isInternalNDUPackage) throws Exception {
        JEV_ERROR retval = null;
        Value[] _packageList = new Value[packageList.length];
        int j;
        for(j=0; j < packageList.length; j++)
            _packageList[j] = new Value(packageList[j]);
        Param __packageList = new Param("packageList", _packageList, "array");
        Param _WhichSP = new Param("WhichSP", WhichSP);
        Param _DeleteFilesAfterGoodInstall = new Param("DeleteFilesAfterGoodInstall", DeleteFilesAfterGoodInstall);
        Param _ThisSPOnly = new Param("ThisSPOnly", ThisSPOnly);
        Param _IsDisruptive = new Param("IsDisruptive", IsDisruptive);
        Param _PerformDegraded = new Param("PerformDegraded", PerformDegraded);
        Param _SkipDependencyCheck = new Param("SkipDependencyCheck", SkipDependencyCheck);
        Param _NDUDelayTime = new Param("NDUDelayTime", NDUDelayTime);
        Param _isInternalNDUPackage = new Param("isInternalNDUPackage", isInternalNDUPackage);
        INaviActualParameter[] _paramList = new INaviActualParameter[] { __packageList, _WhichSP, _DeleteFilesAfterGoodInstall, _ThisSPOnly, _IsDisruptive, _PerformDegraded, _SkipDependencyCheck, _NDUDelayTime, _isInternalNDUPackage };
        ParamArrayList _outputParams = new ParamArrayList();
        INaviValue _returnValue = null;
        _returnValue = this._naviObject.executeMethod("InstallSoftwarePackagesA", _paramList, _outputParams);
        if (_returnValue != null) {
            try {
                retval = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_ERROR"), true);
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method InstallSoftwarePackagesA" + "obtaining return result", "InstallSoftwarePackagesA");
                throw ex;
            }
        }

        INaviActualParameter[] _outputParmsArray = (INaviActualParameter[])(INaviActualParameter[])_outputParams.toArray(new INaviActualParameter[_outputParams.size()]);
        int i;
        for(i=0; i < _outputParmsArray.length; i++) {
            if (_outputParmsArray[i] == null)
                continue;
            if (_outputParmsArray[i].getName().compareTo("packageList") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        packageList[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsString();
                    else
                        packageList[0] = _outputParmsArray[i].getValue().getAsString();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter packageList in method InstallSoftwarePackagesA", "InstallSoftwarePackagesA");
                    packageList[0] = "unavailable";
                    throw ex;
                }
            }
        }

        return retval;
    }

    /**
     * The parameter order differs from InstallSoftwarePackages: NDUDelayTime directly follows
     * WhichSP, and the three flags come after it. Each argument is sent under the name fixed in
     * this method. A call site that swaps two same-typed arguments, such as SkipDependencyCheck
     * and ThisSPOnly, compiles and sends each value under the other's name.
     */
    public JEV_ERROR UnInstallSoftwarePackages(String[] packageList, long WhichSP, long NDUDelayTime, boolean performDegraded, boolean SkipDependencyCheck, boolean ThisSPOnly) throws Exception {
        JEV_ERROR retval = null;
        Value[] _packageList = new Value[packageList.length];
        int j;
        for(j=0; j < packageList.length; j++)
            _packageList[j] = new Value(packageList[j]);
        Param __packageList = new Param("packageList", _packageList, "array");
        Param _WhichSP = new Param("WhichSP", WhichSP);
        Param _NDUDelayTime = new Param("NDUDelayTime", NDUDelayTime);
        // The name is spelled performDegraded here, with a lower-case p, unlike PerformDegraded in
        // the install calls. Each method keeps its own spelling.
        Param _performDegraded = new Param("performDegraded", performDegraded);
        Param _SkipDependencyCheck = new Param("SkipDependencyCheck", SkipDependencyCheck);
        Param _ThisSPOnly = new Param("ThisSPOnly", ThisSPOnly);
        INaviActualParameter[] _paramList = new INaviActualParameter[] { __packageList, _WhichSP, _NDUDelayTime, _performDegraded, _SkipDependencyCheck, _ThisSPOnly };
        ParamArrayList _outputParams = new ParamArrayList();
        INaviValue _returnValue = null;
        _returnValue = this._naviObject.executeMethod("UnInstallSoftwarePackages", _paramList, _outputParams);
        if (_returnValue != null) {
            try {
                retval = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_ERROR"), true);
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method UnInstallSoftwarePackages" + "obtaining return result", "UnInstallSoftwarePackages");
                throw ex;
            }
        }

        INaviActualParameter[] _outputParmsArray = (INaviActualParameter[])(INaviActualParameter[])_outputParams.toArray(new INaviActualParameter[_outputParams.size()]);
        int i;
        for(i=0; i < _outputParmsArray.length; i++) {
            if (_outputParmsArray[i] == null)
                continue;
            if (_outputParmsArray[i].getName().compareTo("packageList") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        packageList[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsString();
                    else
                        packageList[0] = _outputParmsArray[i].getValue().getAsString();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter packageList in method UnInstallSoftwarePackages", "UnInstallSoftwarePackages");
                    packageList[0] = "unavailable";
                    throw ex;
                }
            }
        }

        return retval;
    }

    /**
     * Sends package names and WhichSP to the remote CommitSoftwarePackages, with no flags or
     * delay. The packageName array is both the input list and the place where the first returned
     * name lands, so a caller that needs the original list intact has to pass a copy.
     */
    public JEV_ERROR CommitSoftwarePackages(String[] packageName, long WhichSP) throws Exception {
        JEV_ERROR retval = null;
        Value[] _packageName = new Value[packageName.length];
        int j;
        for(j=0; j < packageName.length; j++)
            _packageName[j] = new Value(packageName[j]);
        Param __packageName = new Param("packageName", _packageName, "array");
        Param _WhichSP = new Param("WhichSP", WhichSP);
        INaviActualParameter[] _paramList = new INaviActualParameter[] { __packageName, _WhichSP };
        ParamArrayList _outputParams = new ParamArrayList();
        INaviValue _returnValue = null;
        _returnValue = this._naviObject.executeMethod("CommitSoftwarePackages", _paramList, _outputParams);
        if (_returnValue != null) {
            try {
                retval = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_ERROR"), true);
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method CommitSoftwarePackages" + "obtaining return result", "CommitSoftwarePackages");
                throw ex;
            }
        }

        INaviActualParameter[] _outputParmsArray = (INaviActualParameter[])(INaviActualParameter[])_outputParams.toArray(new INaviActualParameter[_outputParams.size()]);
        int i;
        for(i=0; i < _outputParmsArray.length; i++) {
            if (_outputParmsArray[i] == null)
                continue;
            // The name checked is packageName, matching what was sent. An output named packageList
            // is ignored here.
            if (_outputParmsArray[i].getName().compareTo("packageName") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        packageName[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsString();
                    else
                        packageName[0] = _outputParmsArray[i].getValue().getAsString();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter packageName in method CommitSoftwarePackages", "CommitSoftwarePackages");
                    packageName[0] = "unavailable";
                    throw ex;
                }
            }
        }

        return retval;
    }

    /**
     * Matches UnInstallSoftwarePackages in parameter order and spelling, including the lower-case
     * performDegraded, but invokes RevertSoftwarePackages and names the list packageName. The
     * result is a JEV_ERROR or null, and slot 0 of packageName may be replaced afterwards.
     */
    public JEV_ERROR RevertSoftwarePackages(String[] packageName, long WhichSP, long NDUDelayTime, boolean performDegraded, boolean SkipDependencyCheck, boolean ThisSPOnly) throws Exception {
        JEV_ERROR retval = null;
        Value[] _packageName = new Value[packageName.length];
        int j;
        for(j=0; j < packageName.length; j++)
            _packageName[j] = new Value(packageName[j]);
        Param __packageName = new Param("packageName", _packageName, "array");
        Param _WhichSP = new Param("WhichSP", WhichSP);
        Param _NDUDelayTime = new Param("NDUDelayTime", NDUDelayTime);
        Param _performDegraded = new Param("performDegraded", performDegraded);
        Param _SkipDependencyCheck = new Param("SkipDependencyCheck", SkipDependencyCheck);
        Param _ThisSPOnly = new Param("ThisSPOnly", ThisSPOnly);
        INaviActualParameter[] _paramList = new INaviActualParameter[] { __packageName, _WhichSP, _NDUDelayTime, _performDegraded, _SkipDependencyCheck, _ThisSPOnly };
        ParamArrayList _outputParams = new ParamArrayList();
        INaviValue _returnValue = null;
        _returnValue = this._naviObject.executeMethod("RevertSoftwarePackages", _paramList, _outputParams);
        if (_returnValue != null) {
            try {
                retval = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_ERROR"), true);
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method RevertSoftwarePackages" + "obtaining return result", "RevertSoftwarePackages");
                throw ex;
            }
        }

        INaviActualParameter[] _outputParmsArray = (INaviActualParameter[])(INaviActualParameter[])_outputParams.toArray(new INaviActualParameter[_outputParams.size()]);
        int i;
        for(i=0; i < _outputParmsArray.length; i++) {
            if (_outputParmsArray[i] == null)
                continue;
            if (_outputParmsArray[i].getName().compareTo("packageName") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        packageName[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsString();
                    else
                        packageName[0] = _outputParmsArray[i].getValue().getAsString();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter packageName in method RevertSoftwarePackages", "RevertSoftwarePackages");
                    packageName[0] = "unavailable";
                    throw ex;
                }
            }
        }

        return retval;
    }

    /**
     * Polls the remote IsNDUOperationStatus and returns its boolean, or false without a return
     * value. All three arguments are one-slot holders whose current contents are also sent. A
     * caller that reuses the holders across polls therefore sends the previous poll's answers back
     * as inputs. Afterwards StatusString[0] holds the server's text, or "unavailable" if reading
     * it failed.
     */
    public boolean IsNDUOperationStatus(boolean[] InProgressTrueDoneFalse, String[] StatusString, long[] NduOperation) throws Exception {
        boolean retval = false;
        Param _InProgressTrueDoneFalse = new Param("InProgressTrueDoneFalse", InProgressTrueDoneFalse[0]);
        Param _StatusString = new Param("StatusString", StatusString[0]);
        Param _NduOperation = new Param("NduOperation", NduOperation[0]);
        INaviActualParameter[] _paramList = new INaviActualParameter[] { _InProgressTrueDoneFalse, _StatusString, _NduOperation };
        ParamArrayList _outputParams = new ParamArrayList();
        INaviValue _returnValue = null;
        _returnValue = this._naviObject.executeMethod("IsNDUOperationStatus", _paramList, _outputParams);
        if (_returnValue != null) {
            try {
                retval = _returnValue.getAsBool();
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method IsNDUOperationStatus" + "obtaining return result", "IsNDUOperationStatus");
                throw ex;
            }
        }

        INaviActualParameter[] _outputParmsArray = (INaviActualParameter[])(INaviActualParameter[])_outputParams.toArray(new INaviActualParameter[_outputParams.size()]);
        int i;
        for(i=0; i < _outputParmsArray.length; i++) {
            if (_outputParmsArray[i] == null)
                continue;
            // If the reply has no entry of this name, the holder keeps the value the caller sent,
            // which in a polling loop is the previous poll's value.
            if (_outputParmsArray[i].getName().compareTo("InProgressTrueDoneFalse") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        InProgressTrueDoneFalse[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsBool();
                    else
                        InProgressTrueDoneFalse[0] = _outputParmsArray[i].getValue().getAsBool();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter InProgressTrueDoneFalse in method IsNDUOperationStatus", "IsNDUOperationStatus");
                    InProgressTrueDoneFalse[0] = false;
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("StatusString") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        StatusString[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsString();
                    else
                        StatusString[0] = _outputParmsArray[i].getValue().getAsString();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter StatusString in method IsNDUOperationStatus", "IsNDUOperationStatus");
                    StatusString[0] = "unavailable";
                    throw ex;
                }
            }
            // This method matches NduOperation, not Operation; the B and C variants match
            // Operation instead.
            if (_outputParmsArray[i].getName().compareTo("NduOperation") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        NduOperation[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsUInt();
                    else
                        NduOperation[0] = _outputParmsArray[i].getValue().getAsUInt();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter NduOperation in method IsNDUOperationStatus", "IsNDUOperationStatus");
                    NduOperation[0] = 0;
                    throw ex;
                }
            }
        }

        return retval;
    }

    /**
     * Adds operationStartTime and currentArrayTime to the IsNDUOperationStatus exchange, both as
     * long holders read through getAsUInt. Both come from one reply, so a start of 1000 and a
     * current time of 1450 differ by 450 in the server's unit. If either read fails, that slot
     * becomes 0 and the exception is rethrown, so no difference should be taken after an
     * exception.
     */
    public boolean IsNDUOperationStatusA(boolean[] InProgressTrueDoneFalse, String[] StatusString, long[] NduOperation, long[] operationStartTime, long[] currentArrayTime) throws Exception {
        boolean retval = false;
        Param _InProgressTrueDoneFalse = new Param("InProgressTrueDoneFalse", InProgressTrueDoneFalse[0]);
        Param _StatusString = new Param("StatusString", StatusString[0]);
        Param _NduOperation = new Param("NduOperation", NduOperation[0]);
        // Both time holders are sent as inputs too, so their slot 0 must exist even when the
        // caller only wants the reply.
        Param _operationStartTime = new Param("operationStartTime", operationStartTime[0]);
        Param _currentArrayTime = new Param("currentArrayTime", currentArrayTime[0]);
        INaviActualParameter[] _paramList = new INaviActualParameter[] { _InProgressTrueDoneFalse, _StatusString, _NduOperation, _operationStartTime, _currentArrayTime };
        ParamArrayList _outputParams = new ParamArrayList();
        INaviValue _returnValue = null;
        _returnValue = this._naviObject.executeMethod("IsNDUOperationStatusA", _paramList, _outputParams);
        if (_returnValue != null) {
            try {
                retval = _returnValue.getAsBool();
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method IsNDUOperationStatusA" + "obtaining return result", "IsNDUOperationStatusA");
                throw ex;
            }
        }

        INaviActualParameter[] _outputParmsArray = (INaviActualParameter[])(INaviActualParameter[])_outputParams.toArray(new INaviActualParameter[_outputParams.size()]);
        int i;
        for(i=0; i < _outputParmsArray.length; i++) {
            if (_outputParmsArray[i] == null)
                continue;
            if (_outputParmsArray[i].getName().compareTo("InProgressTrueDoneFalse") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        InProgressTrueDoneFalse[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsBool();
                    else
                        InProgressTrueDoneFalse[0] = _outputParmsArray[i].getValue().getAsBool();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter InProgressTrueDoneFalse in method IsNDUOperationStatusA", "IsNDUOperationStatusA");
                    InProgressTrueDoneFalse[0] = false;
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("StatusString") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        StatusString[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsString();
                    else
                        StatusString[0] = _outputParmsArray[i].getValue().getAsString();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter StatusString in method IsNDUOperationStatusA", "IsNDUOperationStatusA");
                    StatusString[0] = "unavailable";
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("NduOperation") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        NduOperation[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsUInt();
                    else
                        NduOperation[0] = _outputParmsArray[i].getValue().getAsUInt();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter NduOperation in method IsNDUOperationStatusA", "IsNDUOperationStatusA");
                    NduOperation[0] = 0;
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("operationStartTime") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        operationStartTime[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsUInt();
                    else
                        operationStartTime[0] = _outputParmsArray[i].getValue().getAsUInt();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter operationStartTime in method IsNDUOperationStatusA", "IsNDUOperationStatusA");
                    operationStartTime[0] = 0;
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("currentArrayTime") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        currentArrayTime[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsUInt();
                    else
                        currentArrayTime[0] = _outputParmsArray[i].getValue().getAsUInt();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter currentArrayTime in method IsNDUOperationStatusA", "IsNDUOperationStatusA");
                    currentArrayTime[0] = 0;
                    throw ex;
                }
            }
        }

        return retval;
    }

    /**
     * A variant of IsNDUOperationStatus that names the operation holder Operation instead of
     * NduOperation and adds skipReboot. Because matching is by exact name, a reply entry named
     * NduOperation is ignored here, and one named Operation is ignored by IsNDUOperationStatus.
     */
    public boolean IsNDUOperationStatusB(boolean[] InProgressTrueDoneFalse, String[] StatusString, long[] Operation, boolean[] skipReboot) throws Exception {
        boolean retval = false;
        Param _InProgressTrueDoneFalse = new Param("InProgressTrueDoneFalse", InProgressTrueDoneFalse[0]);
        Param _StatusString = new Param("StatusString", StatusString[0]);
        Param _Operation = new Param("Operation", Operation[0]);
        // skipReboot is the fourth holder, both sent and read back, and is matched in lower case.
        Param _skipReboot = new Param("skipReboot", skipReboot[0]);
        INaviActualParameter[] _paramList = new INaviActualParameter[] { _InProgressTrueDoneFalse, _StatusString, _Operation, _skipReboot };
        ParamArrayList _outputParams = new ParamArrayList();
        INaviValue _returnValue = null;
        _returnValue = this._naviObject.executeMethod("IsNDUOperationStatusB", _paramList, _outputParams);
        if (_returnValue != null) {
            try {
                retval = _returnValue.getAsBool();
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method IsNDUOperationStatusB" + "obtaining return result", "IsNDUOperationStatusB");
                throw ex;
            }
        }

        INaviActualParameter[] _outputParmsArray = (INaviActualParameter[])(INaviActualParameter[])_outputParams.toArray(new INaviActualParameter[_outputParams.size()]);
        int i;
        for(i=0; i < _outputParmsArray.length; i++) {
            if (_outputParmsArray[i] == null)
                continue;
            if (_outputParmsArray[i].getName().compareTo("InProgressTrueDoneFalse") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        InProgressTrueDoneFalse[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsBool();
                    else
                        InProgressTrueDoneFalse[0] = _outputParmsArray[i].getValue().getAsBool();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter InProgressTrueDoneFalse in method IsNDUOperationStatusB", "IsNDUOperationStatusB");
                    InProgressTrueDoneFalse[0] = false;
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("StatusString") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        StatusString[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsString();
                    else
                        StatusString[0] = _outputParmsArray[i].getValue().getAsString();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter StatusString in method IsNDUOperationStatusB", "IsNDUOperationStatusB");
                    StatusString[0] = "unavailable";
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("Operation") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        Operation[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsUInt();
                    else
                        Operation[0] = _outputParmsArray[i].getValue().getAsUInt();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter Operation in method IsNDUOperationStatusB", "IsNDUOperationStatusB");
                    Operation[0] = 0;
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("skipReboot") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        skipReboot[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsBool();
                    else
                        skipReboot[0] = _outputParmsArray[i].getValue().getAsBool();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter skipReboot in method IsNDUOperationStatusB", "IsNDUOperationStatusB");
                    skipReboot[0] = false;
                    throw ex;
                }
            }
        }

        return retval;
    }

    /**
     * Combines the A and B variants: status text, Operation, the two time values and skipReboot,
     * six holders in all, each sent from slot 0 and refreshed from the matching output. Outputs
     * are copied in the order they arrive, not in parameter order. When one read fails, which
     * holders were already updated depends on the order of the server's reply.
     */
    public boolean IsNDUOperationStatusC(boolean[] InProgressTrueDoneFalse, String[] StatusString, long[] Operation, long[] operationStartTime, long[] currentArrayTime, boolean[] skipReboot) throws Exception {
        boolean retval = false;
        Param _InProgressTrueDoneFalse = new Param("InProgressTrueDoneFalse", InProgressTrueDoneFalse[0]);
        Param _StatusString = new Param("StatusString", StatusString[0]);
        Param _Operation = new Param("Operation", Operation[0]);
        Param _operationStartTime = new Param("operationStartTime", operationStartTime[0]);
        Param _currentArrayTime = new Param("currentArrayTime", currentArrayTime[0]);
        Param _skipReboot = new Param("skipReboot", skipReboot[0]);
        INaviActualParameter[] _paramList = new INaviActualParameter[] { _InProgressTrueDoneFalse, _StatusString, _Operation, _operationStartTime, _currentArrayTime, _skipReboot };
        ParamArrayList _outputParams = new ParamArrayList();
        INaviValue _returnValue = null;
        _returnValue = this._naviObject.executeMethod("IsNDUOperationStatusC", _paramList, _outputParams);
        if (_returnValue != null) {
            try {
                retval = _returnValue.getAsBool();
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method IsNDUOperationStatusC" + "obtaining return result", "IsNDUOperationStatusC");
                throw ex;
            }
        }

        INaviActualParameter[] _outputParmsArray = (INaviActualParameter[])(INaviActualParameter[])_outputParams.toArray(new INaviActualParameter[_outputParams.size()]);
        int i;
        for(i=0; i < _outputParmsArray.length; i++) {
            if (_outputParmsArray[i] == null)
                continue;
            if (_outputParmsArray[i].getName().compareTo("InProgressTrueDoneFalse") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        InProgressTrueDoneFalse[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsBool();
                    else
                        InProgressTrueDoneFalse[0] = _outputParmsArray[i].getValue().getAsBool();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter InProgressTrueDoneFalse in method IsNDUOperationStatusC", "IsNDUOperationStatusC");
                    InProgressTrueDoneFalse[0] = false;
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("StatusString") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        StatusString[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsString();
                    else
                        StatusString[0] = _outputParmsArray[i].getValue().getAsString();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter StatusString in method IsNDUOperationStatusC", "IsNDUOperationStatusC");
                    StatusString[0] = "unavailable";
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("Operation") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        Operation[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsUInt();
                    else
                        Operation[0] = _outputParmsArray[i].getValue().getAsUInt();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter Operation in method IsNDUOperationStatusC", "IsNDUOperationStatusC");
                    Operation[0] = 0;
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("operationStartTime") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        operationStartTime[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsUInt();
                    else
                        operationStartTime[0] = _outputParmsArray[i].getValue().getAsUInt();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter operationStartTime in method IsNDUOperationStatusC", "IsNDUOperationStatusC");
                    operationStartTime[0] = 0;
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("currentArrayTime") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        currentArrayTime[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsUInt();
                    else
                        currentArrayTime[0] = _outputParmsArray[i].getValue().getAsUInt();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter currentArrayTime in method IsNDUOperationStatusC", "IsNDUOperationStatusC");
                    currentArrayTime[0] = 0;
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("skipReboot") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        skipReboot[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsBool();
                    else
                        skipReboot[0] = _outputParmsArray[i].getValue().getAsBool();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter skipReboot in method IsNDUOperationStatusC", "IsNDUOperationStatusC");
                    skipReboot[0] = false;
                    throw ex;
                }
            }
        }

        return retval;
    }

    /**
     * A parameterless call that reads back only the JEV_ERROR result, null when nothing is
     * returned; output parameters are ignored.
     */
    public JEV_ERROR ClearNDUStatus() throws Exception {
        JEV_ERROR retval = null;
        // An empty array, not null, stands for "no inputs", as in every parameterless call in this
        // class.
        INaviActualParameter[] _paramList = new INaviActualParameter[0];
        ParamArrayList _outputParams = new ParamArrayList();
        INaviValue _returnValue = null;
        _returnValue = this._naviObject.executeMethod("ClearNDUStatus", _paramList, _outputParams);
        if (_returnValue != null) {
            try {
                retval = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_ERROR"), true);
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method ClearNDUStatus" + "obtaining return result", "ClearNDUStatus");
                throw ex;
            }
        }

        return retval;
    }

    /**
     * Sends file names plus WhichSP, SkipDependencyCheck and NDUDelayTime to the remote
     * UnzipSoftwarePackages and returns its JEV_ERROR. Only fileNameList can come back, and only
     * into slot 0; the three scalar options are input only.
     */
    public JEV_ERROR UnzipSoftwarePackages(String[] fileNameList, long WhichSP, boolean SkipDependencyCheck, long NDUDelayTime) throws Exception {
        JEV_ERROR retval = null;
        Value[] _fileNameList = new Value[fileNameList.length];
        int j;
        for(j=0; j < fileNameList.length; j++)
            _fileNameList[j] = new Value(fileNameList[j]);
        Param __fileNameList = new Param("fileNameList", _fileNameList, "array");
        Param _WhichSP = new Param("WhichSP", WhichSP);
        Param _SkipDependencyCheck = new Param("SkipDependencyCheck", SkipDependencyCheck);
        Param _NDUDelayTime = new Param("NDUDelayTime", NDUDelayTime);
        INaviActualParameter[] _paramList = new INaviActualParameter[] { __fileNameList, _WhichSP, _SkipDependencyCheck, _NDUDelayTime };
        ParamArrayList _outputParams = new ParamArrayList();
        INaviValue _returnValue = null;
        _returnValue = this._naviObject.executeMethod("UnzipSoftwarePackages", _paramList, _outputParams);
        if (_returnValue != null) {
            try {
                retval = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_ERROR"), true);
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method UnzipSoftwarePackages" + "obtaining return result", "UnzipSoftwarePackages");
                throw ex;
            }
        }

        INaviActualParameter[] _outputParmsArray = (INaviActualParameter[])(INaviActualParameter[])_outputParams.toArray(new INaviActualParameter[_outputParams.size()]);
        int i;
        for(i=0; i < _outputParmsArray.length; i++) {
            if (_outputParmsArray[i] == null)
                continue;
            if (_outputParmsArray[i].getName().compareTo("fileNameList") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        fileNameList[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsString();
                    else
                        fileNameList[0] = _outputParmsArray[i].getValue().getAsString();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter fileNameList in method UnzipSoftwarePackages", "UnzipSoftwarePackages");
                    fileNameList[0] = "unavailable";
                    throw ex;
                }
            }
        }

        return retval;
    }

    /**
     * Overrides the inherited CallUpdate so the remote CallUpdate on this object receives
     * updateSource by instance name. Any JEV_Feature is accepted, and a null updateSource throws
     * NullPointerException before the call. The result is the remote boolean, or false when
     * nothing comes back.
     */
    @Override
    public boolean CallUpdate(JEV_Feature updateSource) throws Exception {
        boolean retval = false;
        // Only the instance name travels, not the wrapper or any properties it has cached.
        Param _updateSource = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
        INaviActualParameter[] _paramList = new INaviActualParameter[] { _updateSource };
        ParamArrayList _outputParams = new ParamArrayList();
        INaviValue _returnValue = null;
        _returnValue = this._naviObject.executeMethod("CallUpdate", _paramList, _outputParams);
        if (_returnValue != null) {
            try {
                retval = _returnValue.getAsBool();
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method CallUpdate" + "obtaining return result", "CallUpdate");
                throw ex;
            }
        }

        return retval;
    }

    /**
     * Same shape as CallUpdate, but it accepts only a JEV_NDUFeature and invokes UpdateNDUFeature;
     * again only the source's instance name is sent.
     */
    public boolean UpdateNDUFeature(JEV_NDUFeature updateSource) throws Exception {
        boolean retval = false;
        Param _updateSource = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
        INaviActualParameter[] _paramList = new INaviActualParameter[] { _updateSource };
        ParamArrayList _outputParams = new ParamArrayList();
        INaviValue _returnValue = null;
        _returnValue = this._naviObject.executeMethod("UpdateNDUFeature", _paramList, _outputParams);
        if (_returnValue != null) {
            try {
                retval = _returnValue.getAsBool();
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method UpdateNDUFeature" + "obtaining return result", "UpdateNDUFeature");
                throw ex;
            }
        }

        return retval;
    }

    /**
     * Passes two plain strings, a bundle name and a home directory, to the remote ExtractBundle
     * and returns its JEV_ERROR. No outputs are read. GetPackageNamesInBundle takes the same kind
     * of directory argument and is the method here that hands names back through an array.
     */
    public JEV_ERROR ExtractBundle(String bundleName, String NDUHomeDirectory) throws Exception {
        JEV_ERROR retval = null;
        // Both strings are sent as given; this method does not check for null or an empty path.
        Param _bundleName = new Param("bundleName", bundleName);
        Param _NDUHomeDirectory = new Param("NDUHomeDirectory", NDUHomeDirectory);
        INaviActualParameter[] _paramList = new INaviActualParameter[] { _bundleName, _NDUHomeDirectory };
        ParamArrayList _outputParams = new ParamArrayList();
        INaviValue _returnValue = null;
        _returnValue = this._naviObject.executeMethod("ExtractBundle", _paramList, _outputParams);
        if (_returnValue != null) {
            try {
                retval = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_ERROR"), true);
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method ExtractBundle" + "obtaining return result", "ExtractBundle");
                throw ex;
            }
        }

        return retval;
    }

    /**
     * Sends the directory and the fileList array, then copies only the first returned name into
     * fileList[0]. To receive a name, the caller must pass fileList with at least one element,
     * even though its contents are sent as well. An empty array goes out as an empty list, and the
     * slot 0 write then throws.
     */
    public JEV_ERROR GetPackageNamesInBundle(String NDUHomeDirectory, String[] fileList) throws Exception {
        JEV_ERROR retval = null;
        Param _NDUHomeDirectory = new Param("NDUHomeDirectory", NDUHomeDirectory);
        Value[] _fileList = new Value[fileList.length];
        int j;
        for(j=0; j < fileList.length; j++)
            _fileList[j] = new Value(fileList[j]);
        Param __fileList = new Param("fileList", _fileList, "array");
        INaviActualParameter[] _paramList = new INaviActualParameter[] { _NDUHomeDirectory, __fileList };
        ParamArrayList _outputParams = new ParamArrayList();
        INaviValue _returnValue = null;
        _returnValue = this._naviObject.executeMethod("GetPackageNamesInBundle", _paramList, _outputParams);
        if (_returnValue != null) {
            try {
                retval = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_ERROR"), true);
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method GetPackageNamesInBundle" + "obtaining return result", "GetPackageNamesInBundle");
                throw ex;
            }
        }

        INaviActualParameter[] _outputParmsArray = (INaviActualParameter[])(INaviActualParameter[])_outputParams.toArray(new INaviActualParameter[_outputParams.size()]);
        int i;
        for(i=0; i < _outputParmsArray.length; i++) {
            if (_outputParmsArray[i] == null)
                continue;
            if (_outputParmsArray[i].getName().compareTo("fileList") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        fileList[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsString();
                    else
                        fileList[0] = _outputParmsArray[i].getValue().getAsString();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter fileList in method GetPackageNamesInBundle", "GetPackageNamesInBundle");
                    fileList[0] = "unavailable";
                    throw ex;
                }
            }
        }

        return retval;
    }

    /**
     * The only void wrapper here. Results arrive solely through the two long holders, and both
     * must have a slot 0, which is also sent. Holders {0} and {0} with a reply of interval 600 and
     * elapsed 120 end as {600} and {120}, a difference of 480.
     */
    public void GetNDUDelay(long[] nduDelayIntervalTime, long[] nduDelayElapsedTime) throws Exception {
        Param _nduDelayIntervalTime = new Param("nduDelayIntervalTime", nduDelayIntervalTime[0]);
        Param _nduDelayElapsedTime = new Param("nduDelayElapsedTime", nduDelayElapsedTime[0]);
        INaviActualParameter[] _paramList = new INaviActualParameter[] { _nduDelayIntervalTime, _nduDelayElapsedTime };
        ParamArrayList _outputParams = new ParamArrayList();
        // The return value is discarded, so there is no null check; only the output parameters
        // matter.
        this._naviObject.executeMethod("GetNDUDelay", _paramList, _outputParams);
        INaviActualParameter[] _outputParmsArray = (INaviActualParameter[])(INaviActualParameter[])_outputParams.toArray(new INaviActualParameter[_outputParams.size()]);
        int i;
        for(i=0; i < _outputParmsArray.length; i++) {
            if (_outputParmsArray[i] == null)
                continue;
            // Each output is optional; an absent one leaves its holder at the value the caller
            // sent.
            if (_outputParmsArray[i].getName().compareTo("nduDelayIntervalTime") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        nduDelayIntervalTime[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsUInt();
                    else
                        nduDelayIntervalTime[0] = _outputParmsArray[i].getValue().getAsUInt();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter nduDelayIntervalTime in method GetNDUDelay", "GetNDUDelay");
                    nduDelayIntervalTime[0] = 0;
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("nduDelayElapsedTime") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        nduDelayElapsedTime[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsUInt();
                    else
                        nduDelayElapsedTime[0] = _outputParmsArray[i].getValue().getAsUInt();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter nduDelayElapsedTime in method GetNDUDelay", "GetNDUDelay");
                    nduDelayElapsedTime[0] = 0;
                    throw ex;
                }
            }
        }

    }

    /**
     * Sends a name list, the delay and WhichSP to the remote SetNDUDelay and returns its
     * JEV_ERROR. The order is nameList, nduDelayTime, WhichSP, unlike the install calls, where
     * WhichSP comes before the delay. Afterwards only nameList[0] can have changed.
     */
    public JEV_ERROR SetNDUDelay(String[] nameList, long nduDelayTime, long WhichSP) throws Exception {
        JEV_ERROR retval = null;
        Value[] _nameList = new Value[nameList.length];
        int j;
        for(j=0; j < nameList.length; j++)
            _nameList[j] = new Value(nameList[j]);
        Param __nameList = new Param("nameList", _nameList, "array");
        Param _nduDelayTime = new Param("nduDelayTime", nduDelayTime);
        Param _WhichSP = new Param("WhichSP", WhichSP);
        INaviActualParameter[] _paramList = new INaviActualParameter[] { __nameList, _nduDelayTime, _WhichSP };
        ParamArrayList _outputParams = new ParamArrayList();
        INaviValue _returnValue = null;
        _returnValue = this._naviObject.executeMethod("SetNDUDelay", _paramList, _outputParams);
        if (_returnValue != null) {
            try {
                retval = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_ERROR"), true);
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method SetNDUDelay" + "obtaining return result", "SetNDUDelay");
                throw ex;
            }
        }

        INaviActualParameter[] _outputParmsArray = (INaviActualParameter[])(INaviActualParameter[])_outputParams.toArray(new INaviActualParameter[_outputParams.size()]);
        int i;
        for(i=0; i < _outputParmsArray.length; i++) {
            if (_outputParmsArray[i] == null)
                continue;
            if (_outputParmsArray[i].getName().compareTo("nameList") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        nameList[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsString();
                    else
                        nameList[0] = _outputParmsArray[i].getValue().getAsString();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter nameList in method SetNDUDelay", "SetNDUDelay");
                    nameList[0] = "unavailable";
                    throw ex;
                }
            }
        }

        return retval;
    }

    /**
     * Sends firmware package names, the trial-run flag, disks by instance name, the disruptive
     * flag, a concurrency count and an override flag to the remote StartDiskFirmwareUpgrade,
     * returning its JEV_ERROR. Both lists are copied back into slot 0. packageList gets a string.
     * diskList gets a JEV_DiskDevice built by JEV_DiskDeviceFactory from the first returned
     * object, and stays unchanged when the returned array is empty.
     */
    public JEV_ERROR StartDiskFirmwareUpgrade(String[] packageList, boolean isTrialRun, JEV_DiskDevice[] diskList, boolean isDisruptive, long numberConcurrentDisks, boolean isOverride) throws Exception {
        JEV_ERROR retval = null;
        Value[] _packageList = new Value[packageList.length];
        int j;
        for(j=0; j < packageList.length; j++)
            _packageList[j] = new Value(packageList[j]);
        Param __packageList = new Param("packageList", _packageList, "array");
        Param _isTrialRun = new Param("isTrialRun", isTrialRun);
        Value[] _diskList = new Value[diskList.length];
        // Disks are reduced to instance names. A null element throws NullPointerException here,
        // before any remote work starts.
        for(j=0; j < diskList.length; j++)
            _diskList[j] = new Value(diskList[j].getNaviObject().getInstanceName());
        Param __diskList = new Param("diskList", _diskList, "array");
        Param _isDisruptive = new Param("isDisruptive", isDisruptive);
        // The count is forwarded as given and is not compared with diskList.length, so 4 with two
        // disks is sent as 4.
        Param _numberConcurrentDisks = new Param("numberConcurrentDisks", numberConcurrentDisks);
        Param _isOverride = new Param("isOverride", isOverride);
        INaviActualParameter[] _paramList = new INaviActualParameter[] { __packageList, _isTrialRun, __diskList, _isDisruptive, _numberConcurrentDisks, _isOverride };
        ParamArrayList _outputParams = new ParamArrayList();
        INaviValue _returnValue = null;
        _returnValue = this._naviObject.executeMethod("StartDiskFirmwareUpgrade", _paramList, _outputParams);
        if (_returnValue != null) {
            try {
                retval = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_ERROR"), true);
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method StartDiskFirmwareUpgrade" + "obtaining return result", "StartDiskFirmwareUpgrade");
                throw ex;
            }
        }

        INaviActualParameter[] _outputParmsArray = (INaviActualParameter[])(INaviActualParameter[])_outputParams.toArray(new INaviActualParameter[_outputParams.size()]);
        int i;
        for(i=0; i < _outputParmsArray.length; i++) {
            if (_outputParmsArray[i] == null)
                continue;
            if (_outputParmsArray[i].getName().compareTo("packageList") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        packageList[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsString();
                    else
                        packageList[0] = _outputParmsArray[i].getValue().getAsString();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter packageList in method StartDiskFirmwareUpgrade", "StartDiskFirmwareUpgrade");
                    packageList[0] = "unavailable";
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("diskList") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray()) {
                        INaviValue[] _tempObjArray = _outputParmsArray[i].getValue().getAsArray();
                        if (_tempObjArray != null && _tempObjArray.length > 0)
                            diskList[0] = JEV_DiskDeviceFactory.Create(_outputParmsArray[i].getValue().getAsArray()[0].getAsObject(), true);
                    }
                    else
                        diskList[0] = JEV_DiskDeviceFactory.Create(_outputParmsArray[i].getValue().getAsObject(), true);
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter diskList in method StartDiskFirmwareUpgrade", "StartDiskFirmwareUpgrade");
                    // On failure the first disk slot becomes null, so code that walks diskList
                    // after catching the exception must expect a null at index 0.
                    diskList[0] = null;
                    throw ex;
                }
            }
        }

        return retval;
    }

    /**
     * The parameterless counterpart to StartDiskFirmwareUpgrade: it sends nothing, reads no
     * outputs and returns the remote result as a JEV_ERROR, or null when none arrives.
     */
    public JEV_ERROR CancelOnlineDiskFirmwareUpgrade() throws Exception {
        JEV_ERROR retval = null;
        INaviActualParameter[] _paramList = new INaviActualParameter[0];
        ParamArrayList _outputParams = new ParamArrayList();
        INaviValue _returnValue = null;
        _returnValue = this._naviObject.executeMethod("CancelOnlineDiskFirmwareUpgrade", _paramList, _outputParams);
        if (_returnValue != null) {
            try {
                retval = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_ERROR"), true);
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method CancelOnlineDiskFirmwareUpgrade" + "obtaining return result", "CancelOnlineDiskFirmwareUpgrade");
                throw ex;
            }
        }

        return retval;
    }

    /**
     * Returns one JEV_DiskFirmwareFile per element of the returned array, in the same order, each
     * wrapped by JEV_DiskFirmwareFileFactory. A missing return value yields null, while an empty
     * returned array yields a zero-length array, so callers must handle both. If any element fails
     * to convert, the whole call throws and no partial array is returned.
     */
    public JEV_DiskFirmwareFile[] FindDiskFirmwareFiles() throws Exception {
        JEV_DiskFirmwareFile[] retval = null;
        INaviActualParameter[] _paramList = new INaviActualParameter[0];
        ParamArrayList _outputParams = new ParamArrayList();
        INaviValue _returnValue = null;
        _returnValue = this._naviObject.executeMethod("FindDiskFirmwareFiles", _paramList, _outputParams);
        if (_returnValue != null) {
            try {
                // The return value is read as an array. A value that cannot be read that way
                // raises inside the try and is logged and rethrown.
                INaviValue[] _tempObjArray = _returnValue.getAsArray();
                int _size = _tempObjArray.length;
                retval = new JEV_DiskFirmwareFile[_size];
                // k runs over the received length, so three elements give retval[0] to retval[2]
                // and nothing more.
                for(int k=0; k < _size; k++)
                    retval[k] = JEV_DiskFirmwareFileFactory.Create(_tempObjArray[k].getAsObject(), true);
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method FindDiskFirmwareFiles" + "obtaining return result", "FindDiskFirmwareFiles");
                throw ex;
            }
        }

        return retval;
    }

    /**
     * Polls the remote IsOverallODFUStatus through eight one-slot holders and returns the remote
     * boolean, or false. Each holder's slot 0 is sent and then refreshed from the output of the
     * same name. The first holder is matched as inProgressTrueDoneFalse with a lower-case i,
     * unlike the NDU status methods, so their replies are not interchangeable.
     */
    public boolean IsOverallODFUStatus(boolean[] inProgressTrueDoneFalse, long[] ODFUStatus, String[] firmwareFileName, boolean[] isTrialRun, long[] completionStatus, long[] operationStartTime, long[] operationEndTime, long[] currentArrayTime) throws Exception {
        boolean retval = false;
        Param _inProgressTrueDoneFalse = new Param("inProgressTrueDoneFalse", inProgressTrueDoneFalse[0]);
        Param _ODFUStatus = new Param("ODFUStatus", ODFUStatus[0]);
        Param _firmwareFileName = new Param("firmwareFileName", firmwareFileName[0]);
        Param _isTrialRun = new Param("isTrialRun", isTrialRun[0]);
        Param _completionStatus = new Param("completionStatus", completionStatus[0]);
        Param _operationStartTime = new Param("operationStartTime", operationStartTime[0]);
        Param _operationEndTime = new Param("operationEndTime", operationEndTime[0]);
        // All three times arrive in one reply, so a difference such as end 400 minus start 100 =
        // 300 compares values taken together.
        Param _currentArrayTime = new Param("currentArrayTime", currentArrayTime[0]);
        INaviActualParameter[] _paramList = new INaviActualParameter[] { _inProgressTrueDoneFalse, _ODFUStatus, _firmwareFileName, _isTrialRun, _completionStatus, _operationStartTime, _operationEndTime, _currentArrayTime };
        ParamArrayList _outputParams = new ParamArrayList();
        INaviValue _returnValue = null;
        _returnValue = this._naviObject.executeMethod("IsOverallODFUStatus", _paramList, _outputParams);
        if (_returnValue != null) {
            try {
                retval = _returnValue.getAsBool();
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method IsOverallODFUStatus" + "obtaining return result", "IsOverallODFUStatus");
                throw ex;
            }
        }

        INaviActualParameter[] _outputParmsArray = (INaviActualParameter[])(INaviActualParameter[])_outputParams.toArray(new INaviActualParameter[_outputParams.size()]);
        int i;
        for(i=0; i < _outputParmsArray.length; i++) {
            if (_outputParmsArray[i] == null)
                continue;
            if (_outputParmsArray[i].getName().compareTo("inProgressTrueDoneFalse") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        inProgressTrueDoneFalse[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsBool();
                    else
                        inProgressTrueDoneFalse[0] = _outputParmsArray[i].getValue().getAsBool();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter inProgressTrueDoneFalse in method IsOverallODFUStatus", "IsOverallODFUStatus");
                    inProgressTrueDoneFalse[0] = false;
                    throw ex;
                }
            }
            // ODFUStatus and completionStatus are both read through getAsUInt into long slots.
            // Their placeholder is 0, which can be told apart from a received 0 only by the
            // exception that accompanies it.
            if (_outputParmsArray[i].getName().compareTo("ODFUStatus") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        ODFUStatus[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsUInt();
                    else
                        ODFUStatus[0] = _outputParmsArray[i].getValue().getAsUInt();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter ODFUStatus in method IsOverallODFUStatus", "IsOverallODFUStatus");
                    ODFUStatus[0] = 0;
                    throw ex;
                }
            }
            // firmwareFileName falls back to "unavailable" like every other string output.
            if (_outputParmsArray[i].getName().compareTo("firmwareFileName") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        firmwareFileName[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsString();
                    else
                        firmwareFileName[0] = _outputParmsArray[i].getValue().getAsString();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter firmwareFileName in method IsOverallODFUStatus", "IsOverallODFUStatus");
                    firmwareFileName[0] = "unavailable";
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("isTrialRun") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        isTrialRun[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsBool();
                    else
                        isTrialRun[0] = _outputParmsArray[i].getValue().getAsBool();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter isTrialRun in method IsOverallODFUStatus", "IsOverallODFUStatus");
                    isTrialRun[0] = false;
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("completionStatus") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        completionStatus[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsUInt();
                    else
                        completionStatus[0] = _outputParmsArray[i].getValue().getAsUInt();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter completionStatus in method IsOverallODFUStatus", "IsOverallODFUStatus");
                    completionStatus[0] = 0;
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("operationStartTime") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        operationStartTime[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsUInt();
                    else
                        operationStartTime[0] = _outputParmsArray[i].getValue().getAsUInt();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter operationStartTime in method IsOverallODFUStatus", "IsOverallODFUStatus");
                    operationStartTime[0] = 0;
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("operationEndTime") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        operationEndTime[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsUInt();
                    else
                        operationEndTime[0] = _outputParmsArray[i].getValue().getAsUInt();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter operationEndTime in method IsOverallODFUStatus", "IsOverallODFUStatus");
                    operationEndTime[0] = 0;
                    throw ex;
                }
            }
            if (_outputParmsArray[i].getName().compareTo("currentArrayTime") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        currentArrayTime[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsUInt();
                    else
                        currentArrayTime[0] = _outputParmsArray[i].getValue().getAsUInt();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter currentArrayTime in method IsOverallODFUStatus", "IsOverallODFUStatus");
                    currentArrayTime[0] = 0;
                    throw ex;
                }
            }
        }

        return retval;
    }

    /**
     * Returns the remote result as a JEV_ERROR and delivers the count through maxRebuildLogs[0].
     * When no maxRebuildLogs output arrives, the holder keeps the value the caller sent, so the
     * caller's starting value shows through unchanged.
     */
    public JEV_ERROR GetMaxRebuildLogs(long[] maxRebuildLogs) throws Exception {
        JEV_ERROR retval = null;
        // The holder's slot 0 is sent as an input too, so the holder must have one element even
        // though only the reply matters.
        Param _maxRebuildLogs = new Param("maxRebuildLogs", maxRebuildLogs[0]);
        INaviActualParameter[] _paramList = new INaviActualParameter[] { _maxRebuildLogs };
        ParamArrayList _outputParams = new ParamArrayList();
        INaviValue _returnValue = null;
        _returnValue = this._naviObject.executeMethod("GetMaxRebuildLogs", _paramList, _outputParams);
        if (_returnValue != null) {
            try {
                retval = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_returnValue, "EV_ERROR"), true);
            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method GetMaxRebuildLogs" + "obtaining return result", "GetMaxRebuildLogs");
                throw ex;
            }
        }

        INaviActualParameter[] _outputParmsArray = (INaviActualParameter[])(INaviActualParameter[])_outputParams.toArray(new INaviActualParameter[_outputParams.size()]);
        int i;
        for(i=0; i < _outputParmsArray.length; i++) {
            if (_outputParmsArray[i] == null)
                continue;
            if (_outputParmsArray[i].getName().compareTo("maxRebuildLogs") == 0) {
                try {
                    if (_outputParmsArray[i].getValue().getType().isArray())
                        maxRebuildLogs[0] = _outputParmsArray[i].getValue().getAsArray()[0].getAsUInt();
                    else
                        maxRebuildLogs[0] = _outputParmsArray[i].getValue().getAsUInt();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter maxRebuildLogs in method GetMaxRebuildLogs", "GetMaxRebuildLogs");
                    maxRebuildLogs[0] = 0;
                    throw ex;
                }
            }
        }

        return retval;
    }

    /**
     * Follows the EV_HasSoftwarePackage association from this object to EV_NDUSoftwarePackage
     * instances, requesting the given properties. Each result is wrapped through
     * JEV_NDUSoftwarePackageFactory with the same property list. Unlike the other methods here, it
     * declares no checked exception and uses no holders.
     */
    public JEV_NDUSoftwarePackage[] EV_HasSoftwarePackage(String[] packagePropertiesNeeded) {
        JEV_NDUSoftwarePackage[] retval = null;
        // NaviValuesToNaviObjects turns the association result into objects, which are checked for
        // null and emptiness before use.
        INaviObject[] associatedObjects = CIMAPI.NaviValuesToNaviObjects(this._naviObject.associators("EV_HasSoftwarePackage", "EV_NDUSoftwarePackage", packagePropertiesNeeded));
        int _size = 0;
        // Both a null and an empty result return null before anything is allocated, so this method
        // never hands back a zero-length array.
        if (associatedObjects == null || associatedObjects.length == 0)
            return null;
        _size = associatedObjects.length;
        retval = new JEV_NDUSoftwarePackage[_size];
        int k;
        // Here Create receives packagePropertiesNeeded instead of true, so the wrappers are built
        // with the same property list that was requested in the query.
        for(k=0; k < _size; k++)
            retval[k] = JEV_NDUSoftwarePackageFactory.Create(associatedObjects[k], packagePropertiesNeeded);

        return retval;
    }
}
