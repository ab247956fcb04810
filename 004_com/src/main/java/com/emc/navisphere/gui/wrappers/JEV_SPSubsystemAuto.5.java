package com.emc.navisphere.gui.wrappers;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Thin wrapper that forwards each call by name to the underlying _naviObject through executeMethod
 * and converts the results back into JEV_ wrapper objects. Parameters go by name and position, so
 * a Param name must match what the remote method expects. A one-element array argument is used as
 * an in/out slot: element 0 is sent and may be replaced by the returned object.
 */
public class JEV_SPSubsystemAuto extends JEV_Subsystem {

    /**
     * Precondition: Lun is non-null, has at least one element, and Lun[0] is non-null. Otherwise
     * the method throws before any remote call. Only Lun[0] is sent, as its instance name; any
     * further elements are neither sent nor updated. Returns null when the remote call returns no
     * value.
     */
    public JEV_ERROR AddOrRemoveLUN(JEV_LUN[] Lun,
        boolean BindTrueUnbindFalse, long ndbPassword, boolean isNoInitVerify)
        throws Exception {
        JEV_ERROR ReturnValue = null;
        Param param0 = new Param("Lun", Lun[0].getNaviObject()
            .getInstanceName());
        Param param1 = new Param("BindTrueUnbindFalse", BindTrueUnbindFalse);
        Param param2 = new Param("ndbPassword", ndbPassword);
        Param param3 = new Param("isNoInitVerify", isNoInitVerify);
        INaviActualParameter[] _params = new INaviActualParameter[4];
        _params[0] = param0;
        _params[1] = param1;
        _params[2] = param2;
        _params[3] = param3;
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("AddOrRemoveLUN",
            _params, returnedParams);
        // A null return value is passed on as a null JEV_ERROR, not as an error object. Callers
        // must check for null before inspecting the result.
        if (_returnValue != null) {
            try {
                ReturnValue = JEV_ERRORFactory.Create(
                    WrapperUtility.CopyObjectFromValue(_returnValue,
                    "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " AddOrRemoveLUN obtaining return result",
                        "AddOrRemoveLUN");
                // The failure is logged and then rethrown unchanged, so the caller sees the
                // original exception type.
                throw e;
            }
        }
        // The output list is read only after the return value converted without error. If that
        // conversion threw, Lun[0] still holds the object the caller passed in.
        INaviActualParameter[] outputParams = (INaviActualParameter[])returnedParams
            .toArray(new INaviActualParameter[returnedParams.size()]);
        for (int i=0; i<outputParams.length; i++) {
            // The name match is exact and case-sensitive. If several output parameters share the
            // name, each one overwrites Lun[0], so the last match wins. Parameters with other
            // names are ignored.
            if ((outputParams[i] != null) &&
                (outputParams[i].getName()
                 .compareTo("Lun") == 0)) {
                try {
                    // The returned value may come back as a single object or as an array. For an
                    // array only element 0 is used. An empty or null array leaves Lun[0] unchanged
                    // rather than clearing it.
                    if (outputParams[i].getValue().getType().isArray()) {
                        INaviValue[] _tempNaviObjects =
                            outputParams[i].getValue().getAsArray();
                        if (_tempNaviObjects != null
                            && _tempNaviObjects.length > 0) {
                            Lun[0] = JEV_LUNFactory.Create(
                              outputParams[i].getValue().getAsArray()[0]
                              .getAsObject(), true);
                        }
                    } else
                        Lun[0] = JEV_LUNFactory.Create(
                            outputParams[i].getValue().getAsObject(), true);
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output "
                             + "parameter Lun in method AddOrRemoveLUN",
                             "AddOrRemoveLUN");
                    // Element 0 is cleared before the rethrow. After a failed conversion the
                    // caller's slot no longer holds the object it passed in, so callers must not
                    // reuse Lun[0] after this exception.
                    Lun[0] = null;
                    throw e;
                }
            }
        }
        return ReturnValue;
    }

    /**
     * Same in/out contract as AddOrRemoveLUN. ChangedLun[0] must be non-null. It is replaced by
     * the returned object when an output parameter named "ChangedLun" arrives, and it is set to
     * null if converting that output fails.
     */
    public JEV_ERROR ChangeLun(JEV_LUN[] ChangedLun,
                                boolean UseDefaultPrefetchSettings)
        throws Exception {
        JEV_ERROR ReturnValue = null;
        Param param0 = new Param("ChangedLun", ChangedLun[0].getNaviObject()
            .getInstanceName());
        Param param1 = new Param("UseDefaultPrefetchSettings",
                                 UseDefaultPrefetchSettings);
        INaviActualParameter[] _params = new INaviActualParameter[2];
        _params[0] = param0;
        _params[1] = param1;
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("ChangeLun",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                ReturnValue = JEV_ERRORFactory.Create(
                    WrapperUtility.CopyObjectFromValue(_returnValue,
                    "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " ChangeLun obtaining return result",
                        "ChangeLun");
                throw e;
            }
        }
        INaviActualParameter[] outputParams = (INaviActualParameter[])returnedParams
            .toArray(new INaviActualParameter[returnedParams.size()]);
        for (int i=0; i<outputParams.length; i++) {
            if ((outputParams[i] != null) &&
                (outputParams[i].getName()
                 .compareTo("ChangedLun") == 0)) {
                try {
                    if (outputParams[i].getValue().getType().isArray()) {
                        INaviValue[] _tempNaviObjects =
                            outputParams[i].getValue().getAsArray();
                        if (_tempNaviObjects != null
                            && _tempNaviObjects.length > 0) {
                            ChangedLun[0] = JEV_LUNFactory.Create(
                              outputParams[i].getValue().getAsArray()[0]
                              .getAsObject(), true);
                        }
                    } else
                        ChangedLun[0] = JEV_LUNFactory.Create(
                            outputParams[i].getValue().getAsObject(), true);
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output "
                             + "parameter ChangedLun in method ChangeLun",
                             "ChangeLun");
                    // Cleared so that a half-converted result is never left in the caller's slot.
                    ChangedLun[0] = null;
                    throw e;
                }
            }
        }
        return ReturnValue;
    }

    /**
     * Sends only plain values and reads no output parameters. The returned error, or null, is the
     * only result.
     */
    public JEV_ERROR EnableBackgroundVerify(long lunNumber,
                                             boolean trueEnableFalseDisable)
    throws Exception {
        JEV_ERROR ReturnValue = null;
        Param param0 = new Param("lunNumber", lunNumber);
        Param param1 = new Param("trueEnableFalseDisable", trueEnableFalseDisable);
        INaviActualParameter[] _params = new INaviActualParameter[2];
        _params[0] = param0;
        _params[1] = param1;
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod(
            "EnableBackgroundVerify",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                ReturnValue = JEV_ERRORFactory.Create(
                    WrapperUtility.CopyObjectFromValue(_returnValue,
                    "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " EnableBackgroundVerify obtaining return result",
                        "EnableBackgroundVerify");
                throw e;
            }
        }

        return ReturnValue;
    }

    /**
     * NewWriteCache[0] must be non-null and is sent by instance name. It is replaced from the
     * "NewWriteCache" output parameter, or set to null if that conversion fails.
     */
    public JEV_ERROR ChangeWriteCache(JEV_WriteCache[] NewWriteCache,
                                       long requestType)
    throws Exception {
        JEV_ERROR ReturnValue = null;
        Param param0 = new Param("NewWriteCache", NewWriteCache[0].getNaviObject()
            .getInstanceName());
        Param param1 = new Param("requestType", requestType);
        INaviActualParameter[] _params = new INaviActualParameter[2];
        _params[0] = param0;
        _params[1] = param1;
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("ChangeWriteCache",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                ReturnValue = JEV_ERRORFactory.Create(
                    WrapperUtility.CopyObjectFromValue(_returnValue,
                    "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " ChangeWriteCache obtaining return result",
                        "ChangeWriteCache");
                throw e;
            }
        }
        INaviActualParameter[] outputParams = (INaviActualParameter[])returnedParams
            .toArray(new INaviActualParameter[returnedParams.size()]);
        for (int i=0; i<outputParams.length; i++) {
            if ((outputParams[i] != null) &&
                (outputParams[i].getName().compareTo("NewWriteCache") == 0)) {
                try {
                    if (outputParams[i].getValue().getType().isArray()) {
                        INaviValue[] _tempNaviObjects =
                            outputParams[i].getValue().getAsArray();
                        if (_tempNaviObjects != null
                            && _tempNaviObjects.length > 0) {
                            NewWriteCache[0] = JEV_WriteCacheFactory.Create(
                                outputParams[i].getValue().getAsArray()[0]
                                .getAsObject(), true);
                        }
                    } else
                        NewWriteCache[0] = JEV_WriteCacheFactory.Create(
                            outputParams[i].getValue().getAsObject(), true);
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output "
                             + "parameter NewWriteCache in method"
                             + " ChangeWriteCache",
                             "ChangeWriteCache");
                    // The caller's write cache reference is dropped here before the exception
                    // propagates.
                    NewWriteCache[0] = null;
                    throw e;
                }
            }
        }
        return ReturnValue;
    }

    /**
     * All nine values are sent by name in this fixed order. Output parameters are not read, so any
     * values the remote side hands back are discarded.
     */
    public JEV_ERROR SetMemoryPartitions(long WhichSP,
            long PageSize,
            long WriteCacheSize,
            long ReadCacheSizeSPA,
            long ReadCacheSizeSPB,
            long Raid3Size,
            long ExtendedMemorySPA,
            long ExtendedMemorySPB,
            long Hi5CacheSize)
    throws Exception {
        JEV_ERROR ReturnValue = null;
        Param param0 = new Param("WhichSP", WhichSP);
        Param param1 = new Param("PageSize", PageSize);
        Param param2 = new Param("WriteCacheSize", WriteCacheSize);
        Param param3 = new Param("ReadCacheSizeSPA", ReadCacheSizeSPA);
        Param param4 = new Param("ReadCacheSizeSPB", ReadCacheSizeSPB);
        Param param5 = new Param("Raid3Size", Raid3Size);
        Param param6 = new Param("ExtendedMemorySPA", ExtendedMemorySPA);
        Param param7 = new Param("ExtendedMemorySPB", ExtendedMemorySPB);
        Param param8 = new Param("Hi5CacheSize", Hi5CacheSize);
        INaviActualParameter[] _params = new INaviActualParameter[9];
        _params[0] = param0;
        _params[1] = param1;
        _params[2] = param2;
        _params[3] = param3;
        _params[4] = param4;
        _params[5] = param5;
        _params[6] = param6;
        _params[7] = param7;
        _params[8] = param8;
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("SetMemoryPartitions",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                ReturnValue = JEV_ERRORFactory.Create(
                    WrapperUtility.CopyObjectFromValue(_returnValue,
                    "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " SetMemoryPartitions obtaining return result",
                        "SetMemoryPartitions");
                throw e;
            }
        }

        return ReturnValue;
    }

    /**
     * Downloads the specified firmware to all the disks.
     * @param AbsoluteFilename -> the full path with filename of the image to download.
     * @param HostnameWhereFileResides -> the server where the image resides.
     * @param IsOnManagementHost -> true if on the management host; false if on the storage processor.
     * @return JEV_ERROR -> the returned error, or null if nothing was returned
     */
    @Override
    public JEV_ERROR DownloadToAllDisks(String AbsoluteFilename,
                                             String HostnameWhereFileResides,
                                             boolean IsOnManagementHost)
    throws Exception {
        JEV_ERROR ReturnValue = null;
        Param param0 = new Param("AbsoluteFilename", AbsoluteFilename);
        Param param1 = new Param("HostnameWhereFileResides", HostnameWhereFileResides);
        // The wire name here is "IsOnClient", not the Java parameter name. The remote side matches
        // on this string, so it must stay as it is even though the argument is called
        // IsOnManagementHost.
        Param param2 = new Param("IsOnClient", IsOnManagementHost);
        INaviActualParameter[] _params = new INaviActualParameter[3];
        _params[0] = param0;
        _params[1] = param1;
        _params[2] = param2;
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("DownloadToAllDisks",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                ReturnValue = JEV_ERRORFactory.Create(
                    WrapperUtility.CopyObjectFromValue(_returnValue,
                    "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " DownloadToAllDisks obtaining return result",
                        "DownloadToAllDisks");
                throw e;
            }
        }

        return ReturnValue;
    }

    /**
     * diskToZero[0] must be non-null. It may be replaced by the "diskToZero" output parameter, and
     * it is set to null if that conversion fails.
     */
    public JEV_ERROR ZeroDisk(JEV_DiskDevice[] diskToZero,
                               boolean trueStartFalseStop)
    throws Exception {
        JEV_ERROR ReturnValue = null;
        Param param0 = new Param("diskToZero", diskToZero[0].getNaviObject()
            .getInstanceName());
        Param param1 = new Param("trueStartFalseStop", trueStartFalseStop);
        INaviActualParameter[] _params = new INaviActualParameter[2];
        _params[0] = param0;
        _params[1] = param1;
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("ZeroDisk",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                ReturnValue = JEV_ERRORFactory.Create(
                    WrapperUtility.CopyObjectFromValue(_returnValue,
                    "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " ZeroDisk obtaining return result",
                        "ZeroDisk");
                throw e;
            }
        }
        INaviActualParameter[] outputParams = (INaviActualParameter[])returnedParams
            .toArray(new INaviActualParameter[returnedParams.size()]);
        for (int i=0; i<outputParams.length; i++) {
            if ((outputParams[i] != null) &&
                (outputParams[i].getName().compareTo("diskToZero") == 0)) {
                try {
                    if (outputParams[i].getValue().getType().isArray()) {
                        INaviValue[] _tempNaviObjects =
                            outputParams[i].getValue().getAsArray();
                        if (_tempNaviObjects != null
                            && _tempNaviObjects.length > 0) {
                            diskToZero[0] = JEV_DiskDeviceFactory.Create(
                                outputParams[i].getValue().getAsArray()[0]
                                .getAsObject(), true);
                        }
                    } else
                        diskToZero[0] = JEV_DiskDeviceFactory.Create(
                            outputParams[i].getValue().getAsObject(), true);
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output "
                             + "parameter diskToZero in method ZeroDisk",
                             "ZeroDisk");
                    diskToZero[0] = null;
                    throw e;
                }
            }
        }
        return ReturnValue;
    }

    /**
     * Has no object argument and reads no output parameters.
     */
    public JEV_ERROR ZeroUnboundDisks(
        boolean trueStartFalseStop)
        throws Exception {
        JEV_ERROR ReturnValue = null;
        Param param0 = new Param("trueStartFalseStop", trueStartFalseStop);
        INaviActualParameter[] _params = new INaviActualParameter[1];
        _params[0] = param0;
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("ZeroUnboundDisks",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                ReturnValue = JEV_ERRORFactory.Create(
                    WrapperUtility.CopyObjectFromValue(_returnValue,
                    "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " ZeroUnboundDisks obtaining return result",
                    "ZeroUnboundDisks");
                throw e;
            }
        }

        return ReturnValue;
    }

    /**
     * Every element of diskList must be non-null. A null element throws while building the values,
     * before anything is sent. An empty array sends an empty "array" parameter. Elements are not
     * updated afterwards.
     */
    public JEV_ERROR ZeroDiskList(JEV_DiskDevice[] diskList,
                                   boolean trueStartFalseStop)
        throws Exception {
        JEV_ERROR ReturnValue = null;
            // Each disk is sent as a Value holding its instance name, in the same order as
            // diskList. For example, three disks give a three-element array.
            Value [] diskListVals = new Value[diskList.length];
        for (int i=0; i<diskList.length; i++) {
            diskListVals[i] = new Value(diskList[i].getNaviObject().
                           getInstanceName());
        }
        // The "array" type tag marks this parameter as an array of values rather than a single
        // value.
        Param param0 = new Param("diskList", diskListVals, "array");
        Param param1 = new Param("trueStartFalseStop", trueStartFalseStop);
        INaviActualParameter[] _params = new INaviActualParameter[2];
        _params[0] = param0;
        _params[1] = param1;
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("ZeroDiskList",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                ReturnValue = JEV_ERRORFactory.Create(
                    WrapperUtility.CopyObjectFromValue(_returnValue,
                    "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " ZeroDiskList obtaining return result",
                        "ZeroDiskList");
                throw e;
            }
        }

        return ReturnValue;
    }

    /**
     * Returns null when the remote call gives no value, and a zero-length array when it gives an
     * empty array. Callers must handle both cases.
     */
    public JEV_LU[] GetLUList()
    throws Exception {
        JEV_LU[] ReturnValue = null;
        INaviActualParameter[] _params = new INaviActualParameter[0];
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetLUList",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                INaviValue[] _tempApiObjects = _returnValue.getAsArray();
                // The result has exactly one wrapper per returned element, in the returned order.
                ReturnValue = new JEV_LU[_tempApiObjects.length];
                for (int i = 0; i < _tempApiObjects.length; i++) {
                    ReturnValue[i] = JEV_LUFactory.Create
                                  (_tempApiObjects[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " GetLUList obtaining return result",
                        "GetLUList");
                throw e;
            }
        }
        return ReturnValue;
    }

    /**
     * Same null-versus-empty contract as GetLUList. The elements are wrapped as JEV_LU.
     */
    public JEV_LU[] GetCelerraDeviceList()
    throws Exception {
        JEV_LU[] ReturnValue = null;
        INaviActualParameter[] _params = new INaviActualParameter[0];
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetCelerraDeviceList",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                INaviValue[] _tempApiObjects = _returnValue.getAsArray();
                ReturnValue = new JEV_LU[_tempApiObjects.length];
                for (int i = 0; i < _tempApiObjects.length; i++) {
                    ReturnValue[i] = JEV_LUFactory.Create
                                  (_tempApiObjects[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " GetCelerraDeviceList obtaining return result",
                        "GetCelerraDeviceList");
                throw e;
            }
        }

        return ReturnValue;
    }

    /**
     * Same null-versus-empty contract as GetLUList. The elements are wrapped as JEV_LUN.
     */
    public JEV_LUN[] GetLUNList()
    throws Exception {
        JEV_LUN[] ReturnValue = null;
        INaviActualParameter[] _params = new INaviActualParameter[0];
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetLUNList",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                INaviValue[] _tempApiObjects = _returnValue.getAsArray();
                ReturnValue = new JEV_LUN[_tempApiObjects.length];
                for (int i = 0; i < _tempApiObjects.length; i++) {
                    ReturnValue[i] = JEV_LUNFactory.Create
                                   (_tempApiObjects[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " GetLUNList obtaining return result",
                        "GetLUNList");
                throw e;
            }
        }

        return ReturnValue;
    }

    /**
     * Same null-versus-empty contract as GetLUList. The elements are wrapped as JEV_MLU.
     */
    public JEV_MLU[] GetMLUList()
    throws Exception {
        JEV_MLU[] ReturnValue = null;
        INaviActualParameter[] _params = new INaviActualParameter[0];
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetMLUList",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                INaviValue[] _tempApiObjects = _returnValue.getAsArray();
                ReturnValue = new JEV_MLU[_tempApiObjects.length];
                for (int i = 0; i < _tempApiObjects.length; i++) {
                    ReturnValue[i] = JEV_MLUFactory.Create
                                  (_tempApiObjects[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " GetMLUList obtaining return result",
                        "GetMLUList");
                throw e;
            }
        }
        return ReturnValue;
    }

    /**
     * luType is passed through unchanged as the only parameter. Null and empty results follow the
     * same rules as GetMLUList.
     */
    public JEV_MLU[] GetMLUListA(long luType)
    throws Exception {
        JEV_MLU[] ReturnValue = null;
        Param param0 = new Param("luType", luType);
        INaviActualParameter[] _params = new INaviActualParameter[1];
        _params[0] = param0;
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetMLUListA",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                INaviValue[] _tempApiObjects = _returnValue.getAsArray();
                ReturnValue = new JEV_MLU[_tempApiObjects.length];
                for (int i = 0; i < _tempApiObjects.length; i++) {
                    ReturnValue[i] = JEV_MLUFactory.Create
                                   (_tempApiObjects[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " GetMLUListA obtaining return result",
                        "GetMLUListA");
                throw e;
            }
        }

        return ReturnValue;
    }

    /**
     * Null is returned for no value and a zero-length array for an empty one. A single failed
     * element discards the whole list.
     */
    public JEV_ThinLU[] GetThinLUList()
    throws Exception {
        JEV_ThinLU[] ReturnValue = null;
        INaviActualParameter[] _params = new INaviActualParameter[0];
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetThinLUList",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                INaviValue[] _tempApiObjects = _returnValue.getAsArray();
                ReturnValue = new JEV_ThinLU[_tempApiObjects.length];
                for (int i = 0; i < _tempApiObjects.length; i++) {
                    ReturnValue[i] = JEV_ThinLUFactory.Create
                                  (_tempApiObjects[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " GetThinLUList obtaining return result",
                        "GetThinLUList");
                throw e;
            }
        }

        return ReturnValue;
    }

    /**
     * Null is returned for no value and a zero-length array for an empty one. A single failed
     * element discards the whole list.
     */
    public JEV_SnapLU[] GetSnapLUList()
    throws Exception {
        JEV_SnapLU[] ReturnValue = null;
        INaviActualParameter[] _params = new INaviActualParameter[0];
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetSnapLUList",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                INaviValue[] _tempApiObjects = _returnValue.getAsArray();
                ReturnValue = new JEV_SnapLU[_tempApiObjects.length];
                for (int i = 0; i < _tempApiObjects.length; i++) {
                    ReturnValue[i] = JEV_SnapLUFactory.Create
                                  (_tempApiObjects[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " GetSnapLUList obtaining return result",
                        "GetSnapLUList");
                throw e;
            }
        }

        return ReturnValue;
    }

    /**
     * Returns JEV_MLU wrappers under the same null-versus-empty rules as GetMLUList.
     */
    public JEV_MLU[] GetAlertableMLUList()
    throws Exception {
        JEV_MLU[] ReturnValue = null;
        INaviActualParameter[] _params = new INaviActualParameter[0];
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetAlertableMLUList",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                INaviValue[] _tempApiObjects = _returnValue.getAsArray();
                ReturnValue = new JEV_MLU[_tempApiObjects.length];
                for (int i = 0; i < _tempApiObjects.length; i++) {
                    ReturnValue[i] = JEV_MLUFactory.Create
                                  (_tempApiObjects[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " GetAlertableMLUList obtaining return result",
                        "GetAlertableMLUList");
                throw e;
            }
        }

        return ReturnValue;
    }

    /**
     * Returns a single wrapper rather than an array, or null when the remote call returns no
     * value. The returned value is converted directly with getAsObject, without the EV_ERROR copy
     * used by the other methods.
     */
    public JEV_ConcreteLU GetConcreteLUByNumber(long luNumber)
    throws Exception {
        JEV_ConcreteLU ReturnValue = null;
        Param param0 = new Param("luNumber", luNumber);
        INaviActualParameter[] _params = new INaviActualParameter[1];
        _params[0] = param0;
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetConcreteLUByNumber",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                ReturnValue = JEV_ConcreteLUFactory.Create(
                    _returnValue.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " GetConcreteLUByNumber obtaining return result",
                        "GetConcreteLUByNumber");
                throw e;
            }
        }
        return ReturnValue;
    }

}
