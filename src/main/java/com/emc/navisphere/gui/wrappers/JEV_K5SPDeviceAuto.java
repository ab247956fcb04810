/*
 * Wraps a remote storage-processor object: each method packs its arguments into named Param
 * objects, calls executeMethod on the inherited _naviObject with its own name as a string, and
 * converts the returned INaviValue to a boolean or long, with false or 0 when nothing comes back.
 * The four Change...Value methods also treat one-element long arrays as in/out parameters: element
 * 0 is sent as input, then overwritten from the out-parameter list the call fills, matched by
 * name. Errors reading a result are logged through JNfxLog with the method name as the second
 * argument and then rethrown, so callers see the original exception.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Keeps no fields of its own; every call goes through _naviObject, so the object passed to the
 * constructor decides which remote instance is addressed.
 */
public class JEV_K5SPDeviceAuto extends JEV_SPDPEDevice
{
    /**
     * Each constructor hands its arguments unchanged to the matching JEV_SPDPEDevice constructor;
     * any meaning of executeThreaded and roles comes from there.
     */
    public JEV_K5SPDeviceAuto(INaviObject naviObject) {
         super(naviObject);
    }

    public JEV_K5SPDeviceAuto(INaviObject naviObject, boolean executeThreaded) {
        super(naviObject, executeThreaded);
    }

    public JEV_K5SPDeviceAuto(INaviObject naviObject, String[] roles) {
        super(naviObject, roles);
    }

    public JEV_K5SPDeviceAuto(INaviObject naviObject, boolean executeThreaded, String[] roles) {
        super(naviObject, executeThreaded, roles);
    }

    /**
     * Sends the three location values as named longs and reads back nothing: the return value and
     * outParams are ignored, so the only signal of failure is an exception from executeMethod.
     */
    @Override
    public void InitializeLocation(long devicePrefix, long deviceSuffix, long deviceBusID) throws Exception {
        Param param1 = new Param("devicePrefix", devicePrefix);
        Param param2 = new Param("deviceSuffix", deviceSuffix);
        Param param3 = new Param("deviceBusID", deviceBusID);
        INaviActualParameter[] actualParams = {param1, param2, param3};
        ParamArrayList outParams = new ParamArrayList();
        _naviObject.executeMethod("InitializeLocation", actualParams, outParams);
    }


    /**
     * Asks the remote side to set a new read cache size and reports the resulting sizes of the
     * other three memory areas through element 0 of each array. Every array must be non-null with
     * at least one element, or the method fails before any remote call. The result is true only
     * when the remote value converts to true; a null result gives false but the out parameters are
     * still read.
     */
    @Override
    public boolean ChangeReadCacheValue(long NewReadCacheSize, long[] WriteCacheSize, long[] R3Size, long[] ExtendedSize) throws Exception {
        boolean returnValue = false;
        Param param1 = new Param("NewReadCacheSize", NewReadCacheSize);
        // Only element 0 is sent; the caller's current value serves as the input for the remote
        // call.
        Param param2 = new Param("WriteCacheSize", WriteCacheSize[0]);
        Param param3 = new Param("R3Size", R3Size[0]);
        Param param4 = new Param("ExtendedSize", ExtendedSize[0]);
        INaviActualParameter[] actualParams = {param1, param2, param3, param4};
        // Filled by executeMethod with the out parameters the loop below reads.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue value = _naviObject.executeMethod("ChangeReadCacheValue", actualParams, outParams);
        if (value != null)
        {
            try
            {
                // getAsBool may throw if the value has another type; the error is logged, then
                // rethrown unchanged, leaving the arrays as the caller passed them.
                returnValue = value.getAsBool();
            } catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method ChangeReadCacheValue obtaining return result", "ChangeReadCacheValue");
                throw e;
            }
        }
        //Now return the output parameters
        //Need to map parameter to passed in parameter
        INaviActualParameter[] naviOutParams = (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);

        // Out parameters are matched by name, not position, so their order does not matter;
        // unknown names are ignored, and an array whose name never comes back keeps the value the
        // caller sent. If a name appears twice, the later entry wins.
        for (int i = 0; i < naviOutParams.length; i++)
        {
            // Null slots in the list are skipped rather than dereferenced.
            if (naviOutParams[i] == null)
            {
                continue;
            }
            if (naviOutParams[i].getName().compareTo("WriteCacheSize") == 0)
            {
                try
                {
                    // The remote value may arrive as a scalar or as an array; for an array only
                    // its first element is used, and an empty array throws inside the try, so the
                    // element is reset to 0 and the exception rethrown.
                    if (naviOutParams[i].getValue().getType().isArray())
                    {
                        INaviValue[] valueRet = naviOutParams[i].getValue().getAsArray();
                        WriteCacheSize[0] = valueRet[0].getAsUInt();
                    } else
                    {
                        WriteCacheSize[0] = naviOutParams[i].getValue().getAsUInt();
                    }
                                    } catch (Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method ChangeReadCacheValue", "ChangeReadCacheValue");
                    // Resetting to 0 before rethrowing means a partial failure leaves mixed
                    // results: for example, if WriteCacheSize was read as 512 and R3Size then
                    // fails, the caller sees WriteCacheSize[0] = 512, R3Size[0] = 0 and
                    // ExtendedSize[0] still at its input unless it came earlier in the list.
                    WriteCacheSize[0] = 0;
                    throw e;
                }
            }
            // Separate if statements rather than else-if are harmless here because the three names
            // differ, so at most one branch matches per entry.
            if (naviOutParams[i].getName().compareTo("R3Size") == 0)
            {
                try
                {
                    if (naviOutParams[i].getValue().getType().isArray())
                    {
                        INaviValue[] valueRet = naviOutParams[i].getValue().getAsArray();
                        R3Size[0] = valueRet[0].getAsUInt();
                    } else
                    {
                        R3Size[0] = naviOutParams[i].getValue().getAsUInt();
                    }
                                    } catch (Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter R3Size in method ChangeReadCacheValue", "ChangeReadCacheValue");
                    R3Size[0] = 0;
                    throw e;
                }
            }
            if (naviOutParams[i].getName().compareTo("ExtendedSize") == 0)
            {
                try
                {
                    if (naviOutParams[i].getValue().getType().isArray())
                    {
                        INaviValue[] valueRet = naviOutParams[i].getValue().getAsArray();
                        ExtendedSize[0] = valueRet[0].getAsUInt();
                    } else
                    {
                        ExtendedSize[0] = naviOutParams[i].getValue().getAsUInt();
                    }
                                    } catch (Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method ChangeReadCacheValue", "ChangeReadCacheValue");
                    ExtendedSize[0] = 0;
                    throw e;
                }
            }
        }
        // Returned after the loop, so the boolean is only delivered when every matched out
        // parameter converted without error.
        return returnValue;
    }


    /**
     * Same flow as ChangeReadCacheValue with the roles swapped: the new write cache size is the
     * input, and ReadCacheSize, R3Size and ExtendedSize are the in/out arrays, each needing at
     * least one element.
     */
    @Override
    public boolean ChangeWriteCacheValue(long NewWriteCacheSize, long[] ReadCacheSize, long[] R3Size, long[] ExtendedSize) throws Exception {
        boolean returnValue = false;
        Param param1 = new Param("NewWriteCacheSize", NewWriteCacheSize);
        Param param2 = new Param("ReadCacheSize", ReadCacheSize[0]);
        Param param3 = new Param("R3Size", R3Size[0]);
        Param param4 = new Param("ExtendedSize", ExtendedSize[0]);
        INaviActualParameter[] actualParams = {param1, param2, param3, param4};
        ParamArrayList outParams = new ParamArrayList();
        INaviValue value = _naviObject.executeMethod("ChangeWriteCacheValue", actualParams, outParams);
        // Unlike a failed conversion, a null result is not an error: returnValue stays false and
        // the loop below still updates the arrays.
        if (value != null)
        {
            try
            {
                returnValue = value.getAsBool();
            } catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method ChangeWriteCacheValue obtaining return result", "ChangeWriteCacheValue");
                throw e;
            }
        }
        //Now return the output parameters
        //Need to map parameter to passed in parameter
        INaviActualParameter[] naviOutParams = (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);

        for (int i = 0; i < naviOutParams.length; i++)
        {
            if (naviOutParams[i] == null)
            {
                continue;
            }
            // The name strings here must match those the remote method fills in; a mismatch would
            // silently leave the caller's array at its input value.
            if (naviOutParams[i].getName().compareTo("ReadCacheSize") == 0)
            {
                try
                {
                    if (naviOutParams[i].getValue().getType().isArray())
                    {
                        INaviValue[] valueRet = naviOutParams[i].getValue().getAsArray();
                        ReadCacheSize[0] = valueRet[0].getAsUInt();
                    } else
                    {
                        ReadCacheSize[0] = naviOutParams[i].getValue().getAsUInt();
                    }
                                    } catch (Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method ChangeWriteCacheValue", "ChangeWriteCacheValue");
                    // As in the other Change methods, the failing element is zeroed while entries
                    // already processed keep their new values.
                    ReadCacheSize[0] = 0;
                    throw e;
                }
            }
            if (naviOutParams[i].getName().compareTo("R3Size") == 0)
            {
                try
                {
                    if (naviOutParams[i].getValue().getType().isArray())
                    {
                        INaviValue[] valueRet = naviOutParams[i].getValue().getAsArray();
                        R3Size[0] = valueRet[0].getAsUInt();
                    } else
                    {
                        R3Size[0] = naviOutParams[i].getValue().getAsUInt();
                    }
                                    } catch (Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter R3Size in method ChangeWriteCacheValue", "ChangeWriteCacheValue");
                    R3Size[0] = 0;
                    throw e;
                }
            }
            if (naviOutParams[i].getName().compareTo("ExtendedSize") == 0)
            {
                try
                {
                    if (naviOutParams[i].getValue().getType().isArray())
                    {
                        INaviValue[] valueRet = naviOutParams[i].getValue().getAsArray();
                        ExtendedSize[0] = valueRet[0].getAsUInt();
                    } else
                    {
                        ExtendedSize[0] = naviOutParams[i].getValue().getAsUInt();
                    }
                                    } catch (Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method ChangeWriteCacheValue", "ChangeWriteCacheValue");
                    ExtendedSize[0] = 0;
                    throw e;
                }
            }
        }
        return returnValue;
    }


    /**
     * Sets a new RAID3 size; the other three sizes travel out and back through element 0 of
     * ReadCacheSize, WriteCacheSize and ExtendedSize, using the same name matching and
     * zero-on-error rule as the cache methods.
     */
    @Override
    public boolean ChangeRAID3Value(long NewRAID3Size, long[] ReadCacheSize, long[] WriteCacheSize, long[] ExtendedSize) throws Exception {
        boolean returnValue = false;
        Param param1 = new Param("NewRAID3Size", NewRAID3Size);
        Param param2 = new Param("ReadCacheSize", ReadCacheSize[0]);
        Param param3 = new Param("WriteCacheSize", WriteCacheSize[0]);
        Param param4 = new Param("ExtendedSize", ExtendedSize[0]);
        INaviActualParameter[] actualParams = {param1, param2, param3, param4};
        ParamArrayList outParams = new ParamArrayList();
        // The remote method name is the same literal string as the Java method; renaming one
        // without the other breaks the call.
        INaviValue value = _naviObject.executeMethod("ChangeRAID3Value", actualParams, outParams);
        if (value != null)
        {
            try
            {
                returnValue = value.getAsBool();
            } catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method ChangeRAID3Value obtaining return result", "ChangeRAID3Value");
                throw e;
            }
        }
        //Now return the output parameters
        //Need to map parameter to passed in parameter
        INaviActualParameter[] naviOutParams = (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);

        for (int i = 0; i < naviOutParams.length; i++)
        {
            if (naviOutParams[i] == null)
            {
                continue;
            }
            if (naviOutParams[i].getName().compareTo("ReadCacheSize") == 0)
            {
                try
                {
                    if (naviOutParams[i].getValue().getType().isArray())
                    {
                        INaviValue[] valueRet = naviOutParams[i].getValue().getAsArray();
                        // When the remote side returns an array, later elements are dropped; only
                        // the first reaches the caller.
                        ReadCacheSize[0] = valueRet[0].getAsUInt();
                    } else
                    {
                        ReadCacheSize[0] = naviOutParams[i].getValue().getAsUInt();
                    }
                                    } catch (Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method ChangeRAID3Value", "ChangeRAID3Value");
                    ReadCacheSize[0] = 0;
                    throw e;
                }
            }
            if (naviOutParams[i].getName().compareTo("WriteCacheSize") == 0)
            {
                try
                {
                    if (naviOutParams[i].getValue().getType().isArray())
                    {
                        INaviValue[] valueRet = naviOutParams[i].getValue().getAsArray();
                        WriteCacheSize[0] = valueRet[0].getAsUInt();
                    } else
                    {
                        WriteCacheSize[0] = naviOutParams[i].getValue().getAsUInt();
                    }
                                    } catch (Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method ChangeRAID3Value", "ChangeRAID3Value");
                    WriteCacheSize[0] = 0;
                    throw e;
                }
            }
            if (naviOutParams[i].getName().compareTo("ExtendedSize") == 0)
            {
                try
                {
                    if (naviOutParams[i].getValue().getType().isArray())
                    {
                        INaviValue[] valueRet = naviOutParams[i].getValue().getAsArray();
                        ExtendedSize[0] = valueRet[0].getAsUInt();
                    } else
                    {
                        ExtendedSize[0] = naviOutParams[i].getValue().getAsUInt();
                    }
                                    } catch (Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method ChangeRAID3Value", "ChangeRAID3Value");
                    ExtendedSize[0] = 0;
                    throw e;
                }
            }
        }
        return returnValue;
    }


    /**
     * Sets a new extended memory size and returns the other sizes through the arrays. Unlike the
     * other three Change methods, the RAID3 value is sent and matched under the name RAID3Size
     * rather than R3Size, so the spelling must stay in step with what the remote method returns.
     */
    @Override
    public boolean ChangeExtendedMemoryValue(long NewExtendedSize, long[] ReadCacheSize, long[] WriteCacheSize, long[] RAID3Size) throws Exception {
        boolean returnValue = false;
        Param param1 = new Param("NewExtendedSize", NewExtendedSize);
        Param param2 = new Param("ReadCacheSize", ReadCacheSize[0]);
        Param param3 = new Param("WriteCacheSize", WriteCacheSize[0]);
        Param param4 = new Param("RAID3Size", RAID3Size[0]);
        INaviActualParameter[] actualParams = {param1, param2, param3, param4};
        ParamArrayList outParams = new ParamArrayList();
        INaviValue value = _naviObject.executeMethod("ChangeExtendedMemoryValue", actualParams, outParams);
        if (value != null)
        {
            try
            {
                returnValue = value.getAsBool();
            } catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method ChangeExtendedMemoryValue obtaining return result", "ChangeExtendedMemoryValue");
                throw e;
            }
        }
        //Now return the output parameters
        //Need to map parameter to passed in parameter
        INaviActualParameter[] naviOutParams = (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);

        // The RAID3Size branch below replaces the R3Size branch used in the other Change loops;
        // the other two branches are the same.
        for (int i = 0; i < naviOutParams.length; i++)
        {
            if (naviOutParams[i] == null)
            {
                continue;
            }
            if (naviOutParams[i].getName().compareTo("ReadCacheSize") == 0)
            {
                try
                {
                    if (naviOutParams[i].getValue().getType().isArray())
                    {
                        INaviValue[] valueRet = naviOutParams[i].getValue().getAsArray();
                        ReadCacheSize[0] = valueRet[0].getAsUInt();
                    } else
                    {
                        ReadCacheSize[0] = naviOutParams[i].getValue().getAsUInt();
                    }
                                    } catch (Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method ChangeExtendedMemoryValue", "ChangeExtendedMemoryValue");
                    ReadCacheSize[0] = 0;
                    throw e;
                }
            }
            if (naviOutParams[i].getName().compareTo("WriteCacheSize") == 0)
            {
                try
                {
                    if (naviOutParams[i].getValue().getType().isArray())
                    {
                        INaviValue[] valueRet = naviOutParams[i].getValue().getAsArray();
                        WriteCacheSize[0] = valueRet[0].getAsUInt();
                    } else
                    {
                        WriteCacheSize[0] = naviOutParams[i].getValue().getAsUInt();
                    }
                                    } catch (Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method ChangeExtendedMemoryValue", "ChangeExtendedMemoryValue");
                    WriteCacheSize[0] = 0;
                    throw e;
                }
            }
            // Matches RAID3Size exactly; an out parameter called R3Size would be ignored by this
            // loop.
            if (naviOutParams[i].getName().compareTo("RAID3Size") == 0)
            {
                try
                {
                    if (naviOutParams[i].getValue().getType().isArray())
                    {
                        INaviValue[] valueRet = naviOutParams[i].getValue().getAsArray();
                        RAID3Size[0] = valueRet[0].getAsUInt();
                    } else
                    {
                        RAID3Size[0] = naviOutParams[i].getValue().getAsUInt();
                    }
                                    } catch (Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter RAID3Size in method ChangeExtendedMemoryValue", "ChangeExtendedMemoryValue");
                    RAID3Size[0] = 0;
                    throw e;
                }
            }
        }
        // Reached only when the return value and each matched out parameter converted; otherwise
        // the exception is already on its way to the caller.
        return returnValue;
    }


    /**
     * Queries the largest allowed read cache size, passing ForAllSPs as a named boolean. The value
     * is read with getAsUInt into a long; a null result returns 0, which a caller cannot tell
     * apart from a true maximum of 0.
     */
    @Override
    public long GetMaximumReadCacheSize(boolean ForAllSPs) throws Exception {
        long returnValue = 0;
        Param param1 = new Param("ForAllSPs", ForAllSPs);
        INaviActualParameter[] actualParams = {param1};
        ParamArrayList outParams = new ParamArrayList();
        INaviValue value = _naviObject.executeMethod("GetMaximumReadCacheSize", actualParams, outParams);
        // A null result skips conversion and leaves the default 0.
        if (value != null)
        {
            try
            {
                returnValue = value.getAsUInt();
            } catch (Exception e)
            {
                // The second argument to JNfxLog.ERROR is the method name, used the same way in
                // every wrapper method.
                JNfxLog.ERROR("Exception generated in method GetMaximumReadCacheSize obtaining return result", "GetMaximumReadCacheSize");
                throw e;
            }
        }
        return returnValue;
    }


    /**
     * Same single-call pattern as GetMaximumReadCacheSize, for the write cache; nothing is read
     * from outParams.
     */
    @Override
    public long GetMaximumWriteCacheSize(boolean ForAllSPs) throws Exception {
        long returnValue = 0;
        Param param1 = new Param("ForAllSPs", ForAllSPs);
        INaviActualParameter[] actualParams = {param1};
        ParamArrayList outParams = new ParamArrayList();
        INaviValue value = _naviObject.executeMethod("GetMaximumWriteCacheSize", actualParams, outParams);
        if (value != null)
        {
            try
            {
                returnValue = value.getAsUInt();
            } catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetMaximumWriteCacheSize obtaining return result", "GetMaximumWriteCacheSize");
                throw e;
            }
        }
        return returnValue;
    }


    /**
     * Same pattern for the RAID3 area; a conversion error is logged under this method's name and
     * rethrown.
     */
    @Override
    public long GetMaximumRAID3Size(boolean ForAllSPs) throws Exception {
        long returnValue = 0;
        Param param1 = new Param("ForAllSPs", ForAllSPs);
        INaviActualParameter[] actualParams = {param1};
        ParamArrayList outParams = new ParamArrayList();
        INaviValue value = _naviObject.executeMethod("GetMaximumRAID3Size", actualParams, outParams);
        if (value != null)
        {
            try
            {
                returnValue = value.getAsUInt();
            } catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetMaximumRAID3Size obtaining return result", "GetMaximumRAID3Size");
                throw e;
            }
        }
        return returnValue;
    }


    /**
     * Same pattern for the extended memory area; the remote method name passed to executeMethod is
     * GetMaximumFlareExtendedSize, so the Java and remote names must stay identical.
     */
    @Override
    public long GetMaximumFlareExtendedSize(boolean ForAllSPs) throws Exception {
        long returnValue = 0;
        Param param1 = new Param("ForAllSPs", ForAllSPs);
        INaviActualParameter[] actualParams = {param1};
        ParamArrayList outParams = new ParamArrayList();
        INaviValue value = _naviObject.executeMethod("GetMaximumFlareExtendedSize", actualParams, outParams);
        if (value != null)
        {
            try
            {
                returnValue = value.getAsUInt();
            } catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetMaximumFlareExtendedSize obtaining return result", "GetMaximumFlareExtendedSize");
                throw e;
            }
        }
        return returnValue;
    }


    public boolean UpdateK5SPDevice(JEV_K5SPDevice RightHandSide) throws Exception {
        boolean returnValue = false;
        // getInstanceName supplies the identifier the remote side receives in place of the object.
        Param param1 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());
        INaviActualParameter[] actualParams = {param1};
        ParamArrayList outParams = new ParamArrayList();
        INaviValue value = _naviObject.executeMethod("UpdateK5SPDevice", actualParams, outParams);
        if (value != null)
        {
            try
            {
                returnValue = value.getAsBool();
            } catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method UpdateK5SPDevice obtaining return result", "UpdateK5SPDevice");
                throw e;
            }
        }
        return returnValue;
    }

}
