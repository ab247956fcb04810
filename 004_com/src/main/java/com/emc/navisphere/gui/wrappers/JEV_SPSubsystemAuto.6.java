package com.emc.navisphere.gui.wrappers;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wrapper methods that call the storage processor's remote methods to look up
 * LUs, LUNs and SLUs, to set LU visibility and related flags, and to read
 * cache and capacity values.
 */
public class JEV_SPSubsystemAuto extends JEV_Subsystem {

    /**
     * Looks up the concrete LU with this number on the storage processor. It returns null only
     * when the call yields no value. If the reply cannot be converted, the error is logged and the
     * exception rethrown rather than turned into null, so a null result and a bad reply stay
     * distinguishable.
     */
    public JEV_ConcreteLU GetConcreteLUByNumberA(long luNumber)
            throws Exception {
        JEV_ConcreteLU jRet = null;
        Param param0 = new Param("luNumber", luNumber);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        // actualParameters goes in empty and is never read back here, because this method has no
        // output parameters. The method name string must match the remote name exactly.
        INaviValue retVal =
                _naviObject.executeMethod("GetConcreteLUByNumberA", outParams, actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_ConcreteLUFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetConcreteLUByNumberA" +
                        " obtaining return result", "GetConcreteLUByNumberA");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Same contract as GetConcreteLUByNumberA: null when no value comes back, and conversion
     * failures are logged and rethrown.
     */
    public JEV_MLU GetMLUByNumber(long luNumber)
            throws Exception {
        JEV_MLU jRet = null;
        Param param0 = new Param("luNumber", luNumber);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetMLUByNumber", outParams, actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_MLUFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetMLUByNumber" +
                        " obtaining return result", "GetMLUByNumber");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Sends a different remote method name from GetMLUByNumber; the two names are not
     * interchangeable even though the Java code is the same.
     */
    public JEV_MLU GetMLUByNumberA(long luNumber)
            throws Exception {
        JEV_MLU jRet = null;
        Param param0 = new Param("luNumber", luNumber);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetMLUByNumberA", outParams, actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_MLUFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetMLUByNumberA" +
                        " obtaining return result", "GetMLUByNumberA");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Returns null on an empty reply; a reply that JEV_ThinLUFactory cannot convert raises an
     * exception instead.
     */
    public JEV_ThinLU GetThinLUByNumber(long luNumber)
            throws Exception {
        JEV_ThinLU jRet = null;
        Param param0 = new Param("luNumber", luNumber);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetThinLUByNumber", outParams, actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_ThinLUFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetThinLUByNumber" +
                        " obtaining return result", "GetThinLUByNumber");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Calls the remote GetThinLUByNumberA, which is distinct from GetThinLUByNumber; otherwise the
     * handling is identical.
     */
    public JEV_ThinLU GetThinLUByNumberA(long luNumber)
            throws Exception {
        JEV_ThinLU jRet = null;
        Param param0 = new Param("luNumber", luNumber);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetThinLUByNumberA", outParams, actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_ThinLUFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetThinLUByNumberA" +
                        " obtaining return result", "GetThinLUByNumberA");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Null on an empty reply; conversion errors are logged under this method's name and rethrown.
     */
    public JEV_DLU GetDLUByNumber(long luNumber)
            throws Exception {
        JEV_DLU jRet = null;
        Param param0 = new Param("luNumber", luNumber);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetDLUByNumber", outParams, actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_DLUFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetDLUByNumber" +
                        " obtaining return result", "GetDLUByNumber");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Calls the remote GetDLUByNumberA, which is distinct from GetDLUByNumber; the null and
     * exception rules are the same.
     */
    public JEV_DLU GetDLUByNumberA(long luNumber)
            throws Exception {
        JEV_DLU jRet = null;
        Param param0 = new Param("luNumber", luNumber);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetDLUByNumberA", outParams, actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_DLUFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetDLUByNumberA" +
                        " obtaining return result", "GetDLUByNumberA");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * The name is passed through unchanged, so any trimming or case handling is left to the remote
     * side. Null means no value came back.
     */
    public JEV_MLU GetMLUByName(String luName)
            throws Exception {
        JEV_MLU jRet = null;
        Param param0 = new Param("luName", luName);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetMLUByName", outParams, actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_MLUFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetMLUByName" +
                        " obtaining return result", "GetMLUByName");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Same contract as GetMLUByName, converted through JEV_ThinLUFactory.
     */
    public JEV_ThinLU GetThinLUByName(String luName)
            throws Exception {
        JEV_ThinLU jRet = null;
        Param param0 = new Param("luName", luName);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetThinLUByName", outParams, actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_ThinLUFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetThinLUByName" +
                        " obtaining return result", "GetThinLUByName");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Same contract as GetMLUByName, converted through JEV_DLUFactory.
     */
    public JEV_DLU GetDLUByName(String luName)
            throws Exception {
        JEV_DLU jRet = null;
        Param param0 = new Param("luName", luName);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetDLUByName", outParams, actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_DLUFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetDLUByName" +
                        " obtaining return result", "GetDLUByName");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Null on an empty reply; a reply that JEV_InternalLUNFactory rejects is logged and rethrown.
     */
    public JEV_InternalLUN GetInternalLUNByNumber(long luNumber)
            throws Exception {
        JEV_InternalLUN jRet = null;
        Param param0 = new Param("luNumber", luNumber);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetInternalLUNByNumber", outParams,
                        actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_InternalLUNFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetInternalLUNByNumber" +
                        " obtaining return result", "GetInternalLUNByNumber");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Calls the remote GetInternalLUNByNumberA, which is distinct from GetInternalLUNByNumber; the
     * handling is identical.
     */
    public JEV_InternalLUN GetInternalLUNByNumberA(long luNumber)
            throws Exception {
        JEV_InternalLUN jRet = null;
        Param param0 = new Param("luNumber", luNumber);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetInternalLUNByNumberA", outParams,
                        actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_InternalLUNFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetInternalLUNByNumberA" +
                        " obtaining return result", "GetInternalLUNByNumberA");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * The WWN string is sent as given, with no format check on this side.
     */
    public JEV_InternalLUN GetInternalLUNByWWN(String internalLUNWWN)
            throws Exception {
        JEV_InternalLUN jRet = null;
        Param param0 = new Param("internalLUNWWN", internalLUNWWN);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetInternalLUNByWWN", outParams,
                        actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_InternalLUNFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetInternalLUNByWWN" +
                        " obtaining return result", "GetInternalLUNByWWN");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * The remote parameter is named "userName", so the lookup is by the user-assigned SLU name.
     * Null means no value came back.
     */
    public JEV_SLU GetSLUByName
            (
                    String userName
            )
            throws Exception {
        JEV_SLU jRet = null;
        Param param0 = new Param("userName", userName);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetSLUByName", outParams, actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_SLUFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetSLUByName" +
                        " obtaining return result", "GetSLUByName");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Null on an empty reply; conversion failures are logged and rethrown.
     */
    public JEV_SLU GetSLUByWWN
            (
                    String sluWWN
            )
            throws Exception {
        JEV_SLU jRet = null;
        Param param0 = new Param("sluWWN", sluWWN);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetSLUByWWN", outParams, actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_SLUFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetSLUByWWN" +
                        " obtaining return result", "GetSLUByWWN");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Same contract as the other SLU lookups, keyed by SLU number.
     */
    public JEV_SLU GetSLUBySLUNumber
            (
                    long sluNumber
            )
            throws Exception {
        JEV_SLU jRet = null;
        Param param0 = new Param("sluNumber", sluNumber);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetSLUBySLUNumber", outParams,
                        actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_SLUFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetSLUBySLUNumber" +
                        " obtaining return result", "GetSLUBySLUNumber");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Asks for the next free SLU name for a source LU. sourceLUWWNs works as an in/out holder:
     * only element 0 is sent, and element 0 may be overwritten with the value the remote side
     * returns.
     */
    public String GetNextAvailableSLUName
            (
                    String[] sourceLUWWNs,
                    long numSLUs
            )
            throws Exception {
        // Stays "unavailable" when the call returns no value, so callers get a string rather than
        // null in that case.
        String jRet = "unavailable";
        // sourceLUWWNs must hold at least one element; an empty array throws before any remote
        // call is made. Any elements after index 0 are ignored.
        Param param0 = new Param("sourceLUWWN", sourceLUWWNs[0]);
        Param param1 = new Param("numSLUs", numSLUs);
        INaviActualParameter outParams[] = {param0, param1};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetNextAvailableSLUName", outParams,
                        actualParameters);
        if (retVal != null) {
            try {
                jRet = retVal.getAsString();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetNextAvailableSLUName" +
                        " obtaining return result", "GetNextAvailableSLUName");
                throw e;
            }
        }
        // executeMethod is the only thing that can fill actualParameters, so whatever it holds now
        // are output parameters from the call.
        INaviActualParameter paramHolder[] =
                (INaviActualParameter[]) actualParameters.toArray(new INaviActualParameter[actualParameters.size()]);

        for (int i = 0; i < paramHolder.length; i++) {
            // The match is exact and case-sensitive. An output parameter with any other name is
            // skipped, and element 0 is then left as the caller passed it.
            if (paramHolder[i] != null &&
                    paramHolder[i].getName().compareTo("sourceLUWWN") ==
                            0) {
                try {
                    // The output may come back as a scalar or as an array; for an array, only its
                    // first entry is kept.
                    if (paramHolder[i].getValue().getType().isArray()) {
                        sourceLUWWNs[0] =
                                paramHolder[i].getValue().getAsArray()[0].getAsString();
                    } else {
                        sourceLUWWNs[0] = paramHolder[i].getValue().getAsString();
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter sourceLUWWN in method GetNextAvailableSLUName",
                            "GetNextAvailableSLUName");
                    // On failure, element 0 is set to "unavailable" before rethrowing, so the
                    // caller's array no longer holds the WWN it sent.
                    sourceLUWWNs[0] = "unavailable";
                    throw e;
                }
            }
        }

        return jRet;
    }


    /**
     * List only the LUs restricted to this status
     */
    public JEV_LU[] GetLUsByVisibility
            (
                    boolean wantPublic
            )
            throws Exception {
        // Null means the call returned no value; an empty array means it returned an empty list.
        JEV_LU array[] = null;
        Param param0 = new Param("wantPublic", wantPublic);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetLUsByVisibility", outParams,
                        actualParameters);
        if (retVal != null) {
            try {
                INaviValue[] objsA = retVal.getAsArray();
                int length = objsA.length;
                array = new JEV_LU[length];
                // If any one element fails to convert, the whole result is abandoned; no partially
                // filled array is returned.
                for (int i = 0; i < length; i++) {
                    array[i] = JEV_LUFactory.Create(objsA[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetLUsByVisibility" +
                        " obtaining return result", "GetLUsByVisibility");
                throw e;
            }
        }

        return array;
    }


    /**
     * List only the LUs restricted to this status
     */
    public JEV_LU[] GetLUsByExtendibility
            (
                    boolean wantExtendable
            )
            throws Exception {
        // Null on an empty reply, and an array of the reply's length otherwise. wantExtendable
        // selects which side of the flag is listed.
        JEV_LU array[] = null;
        Param param0 = new Param("wantExtendable", wantExtendable);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetLUsByExtendibility", outParams,
                        actualParameters);
        if (retVal != null) {
            try {
                INaviValue[] objsA = retVal.getAsArray();
                int length = objsA.length;
                array = new JEV_LU[length];
                for (int i = 0; i < length; i++) {
                    // A single unconvertible element aborts the whole list.
                    array[i] = JEV_LUFactory.Create(objsA[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetLUsByExtendibility" +
                        " obtaining return result", "GetLUsByExtendibility");
                throw e;
            }
        }

        return array;
    }


    /**
     * Lists the LUs that contain the named driver.
     */
    public JEV_LU[] GetLUsContainingDriver
            (
                    String driverName
            )
            throws Exception {
        // Null means the call returned no value, while an empty array means no LUs matched.
        JEV_LU array[] = null;
        Param param0 = new Param("driverName", driverName);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetLUsContainingDriver", outParams,
                        actualParameters);
        if (retVal != null) {
            try {
                INaviValue[] objsA = retVal.getAsArray();
                int length = objsA.length;
                array = new JEV_LU[length];
                for (int i = 0; i < length; i++) {
                    array[i] = JEV_LUFactory.Create(objsA[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetLUsContainingDriver" +
                        " obtaining return result", "GetLUsContainingDriver");
                throw e;
            }
        }

        return array;
    }


    /**
     * Sets the host visibility of each LU in the list.
     */
    public JEV_MultiError SetLUHostVisibility
            (
                    JEV_LU[] luList,
                    boolean truePublicFalsePrivate
            )
            throws Exception {
        // Null if the call returns no value; otherwise a multi-error built from the reply.
        JEV_MultiError jRet = null;
        // luList and every element in it must be non-null. An empty list sends an empty array.
        // Each LU is identified to the remote side only by its instance name.
        Value luValList[] = new Value[luList.length];
        for (int i = 0; i < luList.length; i++) {
            luValList[i] = new Value(luList[i].getNaviObject().getInstanceName());
        }
        Param param0 = new Param("luList", luValList, "array");
        Param param1 = new Param("truePublicFalsePrivate", truePublicFalsePrivate);
        INaviActualParameter outParams[] = {param0, param1};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("SetLUHostVisibility", outParams,
                        actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_MultiError"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetLUHostVisibility" +
                        " obtaining return result", "SetLUHostVisibility");
                throw e;
            }
        }
        // luList also acts as an output parameter. Only the first returned entry is copied back,
        // into luList[0], and it replaces the caller's object; later elements are never touched.
        INaviActualParameter paramHolder[] =
                (INaviActualParameter[]) actualParameters.toArray(new INaviActualParameter[actualParameters.size()]);

        for (int i = 0; i < paramHolder.length; i++) {
            if (paramHolder[i] != null &&
                    paramHolder[i].getName().compareTo("luList") == 0) {
                try {
                    if (paramHolder[i].getValue().getType().isArray()) {
                        INaviValue arrayInValue[] =
                                paramHolder[i].getValue().getAsArray();
                        // An empty returned array leaves luList[0] as it was.
                        if ((arrayInValue != null) &&
                                (arrayInValue.length > 0)) {
                            luList[0] =
                                    JEV_LUFactory.Create(paramHolder[i].getValue().getAsArray()[0].getAsObject(), true);
                        }
                    } else {
                        luList[0] =
                                JEV_LUFactory.Create(paramHolder[i].getValue().getAsObject(), true);
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter luList in method SetLUHostVisibility",
                            "SetLUHostVisibility");
                    // On a conversion failure, luList[0] is cleared before rethrowing. The result
                    // already built in jRet is lost with the exception.
                    luList[0] = null;
                    throw e;
                }
            }
        }

        return jRet;
    }


    /**
     * Sets or clears the vault fault override.
     */
    public JEV_ERROR SetVaultFaultOverride
            (
                    boolean enableBoolean
            )
            throws Exception {
        // Null if the call returns no value; otherwise the error object the remote side reports.
        JEV_ERROR jRet = null;
        // The remote parameter is named "EnableBoolean", capitalised unlike the Java argument.
        // That string is what the remote side matches on, so it must not be renamed.
        Param param0 = new Param("EnableBoolean", enableBoolean);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("SetVaultFaultOverride", outParams,
                        actualParameters);
        if (retVal != null) {
            try {
                // The reply is copied as an "EV_ERROR" object before wrapping; this type name must
                // match what the remote side returns.
                jRet = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetVaultFaultOverride" +
                        " obtaining return result", "SetVaultFaultOverride");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * true enables and false disables. Returns null when the call yields no value, and otherwise
     * the reported JEV_ERROR.
     */
    public JEV_ERROR SetGWCAEnabled
            (
                    boolean enableTrueDisableFalse
            )
            throws Exception {
        JEV_ERROR jRet = null;
        Param param0 = new Param("enableTrueDisableFalse", enableTrueDisableFalse);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("SetGWCAEnabled", outParams,
                        actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetGWCAEnabled" +
                        " obtaining return result", "SetGWCAEnabled");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Takes no arguments. Null means no value came back; an empty array means the remote side
     * listed no LUNs.
     */
    public JEV_LUN[] GetCacheDirtyLuns()
            throws Exception {
        JEV_LUN array[] = null;
        INaviActualParameter outParams[] = {};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetCacheDirtyLuns", outParams,
                        actualParameters);
        if (retVal != null) {
            try {
                INaviValue[] objsA = retVal.getAsArray();
                int length = objsA.length;
                array = new JEV_LUN[length];
                for (int i = 0; i < length; i++) {
                    // One LUN that fails to convert aborts the whole result.
                    array[i] = JEV_LUNFactory.Create(objsA[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetCacheDirtyLuns" +
                        " obtaining return result", "GetCacheDirtyLuns");
                throw e;
            }
        }

        return array;
    }


    /**
     * Returns 0 both when no value comes back and when the reported capacity is zero, so callers
     * cannot tell these apart. ignore is forwarded unchanged.
     */
    public long GetIntegratedCelerraCapacity
            (
                    boolean ignore
            )
            throws Exception {
        long jRet = 0l;
        Param param0 = new Param("ignore", ignore);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetIntegratedCelerraCapacity", outParams,
                        actualParameters);
        if (retVal != null) {
            try {
                // The value is read as an unsigned 64-bit number and stored in a signed long.
                jRet = retVal.getAsUInt64();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetIntegratedCelerraCapacity" +
                        " obtaining return result", "GetIntegratedCelerraCapacity");
                throw e;
            }
        }

        return jRet;
    }



}
