/*
 * Extends the NDU feature wrapper with extra server calls. setTargetSP swaps the wrapped object
 * for a proxy, so any later executeMethod call made through _naviObject goes to one SP's CIMOM,
 * including those made by UnzipSoftwarePackages and IsNDUOperationStatusA. Both of these methods
 * build named Param inputs, run executeMethod and convert the return value. They then scan the
 * returned out parameters by name and write matches into the caller's Vector or one-element
 * arrays, logging and rethrowing conversion errors.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Vector;

public class JEV_NDUFeature extends JEV_NDUFeatureAuto {

    public JEV_NDUFeature(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_NDUFeature(INaviObject naviObject, boolean loadJproperties) {
        super(naviObject, loadJproperties);
    }

    public JEV_NDUFeature(INaviObject naviObject, String[] selectedProperties) {
        super(naviObject, selectedProperties);
    }

    public JEV_NDUFeature(INaviObject naviObject, boolean loadJproperties, String[] selectedProperties) {
        super(naviObject, loadJproperties, selectedProperties);
    }

    /**
     * Sends the methods of this feature to the CIMOM at the given SP URL from now on; everything
     * else still goes to the object the feature was built on.
     */
    public void setTargetSP(final String spUrl) {
        // The current object is captured once, so a second call wraps the first proxy; the outer
        // proxy intercepts executeMethod first, so the most recent URL wins.
        final INaviObject target = _naviObject;
        _naviObject = (INaviObject) java.lang.reflect.Proxy.newProxyInstance(
            INaviObject.class.getClassLoader(), new Class[] { INaviObject.class },
            new java.lang.reflect.InvocationHandler() {
                public Object invoke(Object proxy, java.lang.reflect.Method m, Object[] args) throws Throwable {
                    // Only a three-argument executeMethod call is rerouted, using the SP URL and
                    // the captured object's instance name. Every other call, including
                    // getInstanceName and an executeMethod call with another argument count, goes
                    // to the captured object unchanged.
                    if ("executeMethod".equals(m.getName()) && args != null && args.length == 3) {
                        return com.emc.navisphere.commapi.cimapi.CIMAPI.getInstance().executeMethod(spUrl,
                            target.getInstanceName(), (String) args[0], (INaviActualParameter[]) args[1],
                            (ParamArrayList) args[2]);
                    }
                    try {
                        return m.invoke(target, args);
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            });
    }

    /**
     * The file names go out as one string array under "fileNameList", together with the SP choice,
     * the dependency-check flag and the delay. A null fileNameList throws before anything is sent,
     * and the method returns null when the call returns no value.
     */
    public JEV_ERROR UnzipSoftwarePackages(String[] fileNameList, Vector packageNameList, long WhichSP, boolean SkipDependencyCheck, long NDUDelayTime) throws Exception {
        JEV_ERROR result = null;
        final String methodName = "UnzipSoftwarePackages";
        final String parameterName = "fileNameList";   // in fileNameList
        // Each name is wrapped as its own Value, so two file names give a two-element array
        // parameter.
        Value[] outParmArray = new Value[fileNameList.length];
        for (int i = 0; i < fileNameList.length; i++) {
            outParmArray[i] = new Value(fileNameList[i]);
        }
        Param param = new Param(parameterName, outParmArray, "array");
        Param param7 = new Param("WhichSP", WhichSP);
        Param param8 = new Param("SkipDependencyCheck", SkipDependencyCheck);
        Param param9 = new Param("NDUDelayTime", NDUDelayTime);
        INaviActualParameter[] inParms =
                new INaviActualParameter[]{
                    param, param7, param8, param9};
        ParamArrayList outParms = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod(methodName, inParms, outParms);
        // assign output to result
        if (retVal != null) {
            try {
                result = JEV_ERRORFactory.Create(
                        WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"),
                        true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method " +
                        methodName + " obtaining return result", methodName);
                throw e;
            }
        }

        // now we want to process out parms
        INaviActualParameter[] outParmResults = (INaviActualParameter[]) outParms.toArray(new INaviActualParameter[outParms.size()]);

        for (int j = 0; j < outParmResults.length; j++) {
            if (outParmResults[j] == null)
                continue;

            // The package names come back under the same name as the input, fileNameList; only the
            // first matching out parameter is used, and the loop stops there.
            if (outParmResults[j].getName().compareTo(parameterName) == 0) {
                try {
                    // An array result adds every element as a string and logs and skips any
                    // element that cannot be read as one; a single value adds one entry. The
                    // Vector is appended to, not cleared, so its earlier contents stay.
                    if (outParmResults[j].getValue().getType().isArray()) {
                        INaviValue[] tempArray = outParmResults[j].getValue().getAsArray();
                        for (int k = 0; k < tempArray.length; k++) {
                            //this next line assumes array of Strings.
                            try {
                                packageNameList.add(tempArray[k].getAsString());
                            } catch (Exception e) {
                                JNfxLog.ERROR("Exception while populating the packageNameList vector", methodName);
                            }
                        }
                    } else {
                        packageNameList.add(outParmResults[j].getValue().getAsString());
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter " +
                            parameterName + " in method " + methodName, methodName);
                    // A failure reading the matched parameter as a whole is rethrown after
                    // logging, and entries already added stay in the Vector.
                    throw e;
                }
                break;
            }
        }
        return result;
    }

    /**
     * Each array argument must be non-null with at least one element, because element 0 is both
     * sent as input and overwritten with the matching output.
     */
    @Override
    public boolean IsNDUOperationStatusA(boolean[] InProgressTrueDoneFalse,
                                        String[] StatusString,
                                        long[] NduOperation,
                                        long[] operationStartTime,
                                        long[] currentArrayTime) throws Exception {
        boolean result = false;
        final String methodName2 = "IsNDUOperationStatusA";
        final String parameterName = "InProgressTrueDoneFalse";
        final String parameterName2 = "StatusString";
        final String parameterName3 = "NduOperation";
        final String parameterName4 = "operationStartTime";
        final String parameterName5 = "currentArrayTime";

        Param param = new Param(parameterName,
                InProgressTrueDoneFalse[0]);
        Param param2 = new Param(parameterName2,
                StatusString[0]);
        Param param3 = new Param(parameterName3,
                NduOperation[0]);
        Param param4 = new Param(parameterName4,
                operationStartTime[0]);
        Param param5 = new Param(parameterName5,
                currentArrayTime[0]);
        INaviActualParameter[] inParms =
                new INaviActualParameter[]{
                    param, param2, param3, param4, param5};
        ParamArrayList outParms = new ParamArrayList();
        INaviValue retVal = null;
        // If converting the return value fails, the exception is thrown before any out parameter
        // is read, so all arrays keep their input values.
        retVal =
                _naviObject.executeMethod(methodName2, inParms, outParms);
        // assign output to result
        if (retVal != null) {
            try {
                result = retVal.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method " +
                        methodName2 + "obtaining return result", methodName2);
                throw e;
            }
        }
        // now we want to process out parms
        INaviActualParameter[] outParmResults =
                (INaviActualParameter[]) outParms.toArray(new INaviActualParameter[outParms.size()]);

        // Out parameters are matched by name with no early exit. A name that never comes back
        // leaves the caller's input value in place, and a repeated name overwrites the earlier
        // value.
        for (int j = 0; j < outParmResults.length; j++) {
            if (outParmResults[j] == null)
                continue;

            if (outParmResults[j].getName().compareTo(parameterName) == 0) {
                // assign out parms
                try {
                    // An array-typed value contributes only its first element; for example, an out
                    // value of [true, false] sets InProgressTrueDoneFalse[0] to true.
                    if (outParmResults[j].getValue().getType().isArray())
                        InProgressTrueDoneFalse[0] = outParmResults[j].getValue().getAsArray()[0].getAsBool();
                    else
                        InProgressTrueDoneFalse[0] = outParmResults[j].getValue().getAsBool();
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter " +
                            parameterName + " in method " + methodName2, methodName2);
                    // On a read failure the slot is reset before rethrowing: false here,
                    // "unavailable" for the status text and 0 for the numeric slots. Slots already
                    // filled from earlier parameters keep their new values.
                    InProgressTrueDoneFalse[0] = false;
                    throw e;
                }
            }
            if (outParmResults[j].getName().compareTo(parameterName2) == 0) {
                // assign out parms
                try {
                    if (outParmResults[j].getValue().getType().isArray())
                        StatusString[0] = outParmResults[j].getValue().getAsArray()[0].getAsString();
                    else
                        StatusString[0] = outParmResults[j].getValue().getAsString();
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter " +
                            parameterName2 + " in method " + methodName2, methodName2);
                    StatusString[0] = "unavailable";
                    throw e;
                }
            }
            if (outParmResults[j].getName().compareTo(parameterName3) == 0) {
                // assign out parms
                try {
                    if (outParmResults[j].getValue().getType().isArray())
                        NduOperation[0] = outParmResults[j].getValue().getAsArray()[0].getAsUInt();
                    else
                        NduOperation[0] = outParmResults[j].getValue().getAsUInt();
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter " +
                            parameterName3 + " in method " + methodName2, methodName2);
                    NduOperation[0] = 0;
                    throw e;
                }
            }
            if (outParmResults[j].getName().compareTo(parameterName4) == 0) {
                // assign out parms
                try {
                    if (outParmResults[j].getValue().getType().isArray())
                        operationStartTime[0] = outParmResults[j].getValue().getAsArray()[0].getAsUInt();
                    else
                        operationStartTime[0] = outParmResults[j].getValue().getAsUInt();
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter " +
                            parameterName4 + " in method " + methodName2, methodName2);
                    operationStartTime[0] = 0;
                    throw e;
                }
            }
            if (outParmResults[j].getName().compareTo(parameterName5) == 0) {
                // assign out parms
                try {
                    if (outParmResults[j].getValue().getType().isArray())
                        currentArrayTime[0] = outParmResults[j].getValue().getAsArray()[0].getAsUInt();
                    else
                        currentArrayTime[0] = outParmResults[j].getValue().getAsUInt();
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter " +
                            parameterName5 + " in method " + methodName2, methodName2);
                    currentArrayTime[0] = 0;
                    throw e;
                }
            }
        }
        return result;

    }
}
