package com.emc.navisphere.gui.wrappers;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Each method forwards one cache or memory size change to the remote object in _naviObject and
 * hands back the sizes it reports. The other sizes travel in one-element long arrays used as
 * in/out slots: element 0 is sent as the current value, then overwritten with the value returned
 * under the same name.
 */
public class JEV_SPDeviceAuto extends JEV_Device
{
    /**
     * Sends NewReadCacheSize together with the current write, R3, extended and Hi5 sizes, and
     * refreshes those four from the reply. Every array must be non-null with at least one element.
     * Returns false when the remote call yields no return value.
     */
    public boolean ChangeK10ReadCacheValue(long NewReadCacheSize, long[] WriteCacheSize, long[] R3Size, long[] ExtendedSize, long[] Hi5CacheSize) throws Exception
    {
        final String method = "ChangeK10ReadCacheValue";
        boolean result = false;
        Param p0 = new Param("NewReadCacheSize", NewReadCacheSize);
        // Reading element 0 of each array is the only length check. A null or empty array throws
        // here, before executeMethod runs, so nothing remote or local has changed yet.
        Param p1 = new Param("WriteCacheSize", (WriteCacheSize[0]));
        Param p2 = new Param("R3Size", (R3Size[0]));
        Param p3 = new Param("ExtendedSize", (ExtendedSize[0]));
        Param p4 = new Param("Hi5CacheSize", (Hi5CacheSize[0]));

        INaviActualParameter parameters[] =
            { p0, p1, p2, p3, p4};
        ParamArrayList outputParams = new ParamArrayList();

        // The remote operation is chosen by the string in method, and each argument is identified
        // by its Param name. Changing either string changes what the remote side receives.
        INaviValue returnValue = _naviObject.executeMethod(method, parameters, outputParams);
        // A null return value leaves result false, but the output parameters below are still
        // copied into the arrays.
        if (returnValue != null)
        {
            try
            {
                // The return value is read before any output is copied. If this throws, the error
                // is logged and rethrown, and every array still holds exactly what the caller
                // passed in.
                result = returnValue.getAsBool();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR(
                    "Exception generated in method " + method + " obtaining return result", method);
                throw e;
            }
        }
        // Only entries that come back are copied. A size whose name is absent from the reply keeps
        // the caller's input. Example: ExtendedSize = {256} and no ExtendedSize entry returned
        // means ExtendedSize[0] is still 256 afterwards, with no way to tell it apart from a
        // refreshed value.
        INaviActualParameter outParams[] = (INaviActualParameter[]) outputParams.toArray(
            new INaviActualParameter[outputParams.size()]);
        // Outputs are applied in the order the reply lists them, not the order they were sent.
        // That order decides which slots are already updated when a later entry fails.
        for (int i = 0; i < outParams.length; i++)
        {
            // Null entries in the returned list are skipped, not treated as errors.
            if (outParams[i] != null)
            {
                // Names are compared exactly and case-sensitively, and entries with any other name
                // are ignored. If the same name appears twice, the later entry overwrites the
                // earlier one. The branches are separate ifs, but at most one can match a given
                // entry.
                if (outParams[i].getName().compareTo("WriteCacheSize") == 0)
                {
                    try
                    {
                        // The value may arrive as a scalar or as an array. For an array only
                        // element 0 is used. An empty array throws and is handled by the catch
                        // below like any other read failure.
                        if (outParams[i].getValue().getType().isArray())
                        {
                            WriteCacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            WriteCacheSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        // On any failure this slot is set to 0 before rethrowing, so it no longer
                        // holds the caller's input. Slots already copied from earlier entries keep
                        // their new values, and later entries are not processed. Example: with
                        // R3Size = {512}, a reply listing WriteCacheSize = 1024 and then an
                        // unreadable R3Size leaves WriteCacheSize[0] = 1024 and R3Size[0] = 0, and
                        // the exception propagates.
                        JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method " +
                            method, method);
                        WriteCacheSize[0] = 0;
                        throw e;
                    }
                }
                if (outParams[i].getName().compareTo("R3Size") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            R3Size[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            R3Size[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter R3Size in method " +
                            method, method);
                        R3Size[0] = 0;
                        throw e;
                    }
                }
                if (outParams[i].getName().compareTo("ExtendedSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            ExtendedSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            ExtendedSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method " +
                            method, method);
                        ExtendedSize[0] = 0;
                        throw e;
                    }
                }
                if (outParams[i].getName().compareTo("Hi5CacheSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            Hi5CacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            Hi5CacheSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter Hi5CacheSize in method " +
                            method, method);
                        Hi5CacheSize[0] = 0;
                        throw e;
                    }
                }
            }
        }
        // result reflects only the remote return value. It does not tell which output slots were
        // refreshed and which kept their input.
        return result;
    }

    /**
     * Same steps as ChangeK10ReadCacheValue without a Hi5 size. Sends NewWriteCacheSize with the
     * current read, R3 and extended sizes, and refreshes those three. All three arrays need at
     * least one element.
     */
    public boolean ChangeWriteCacheValue(long NewWriteCacheSize, long[] ReadCacheSize, long[] R3Size, long[] ExtendedSize) throws Exception
    {
        final String method = "ChangeWriteCacheValue";
        boolean result = false;
        Param p0 = new Param("NewWriteCacheSize", NewWriteCacheSize);
        Param p1 = new Param("ReadCacheSize", (ReadCacheSize[0]));
        Param p2 = new Param("R3Size", (R3Size[0]));
        Param p3 = new Param("ExtendedSize", (ExtendedSize[0]));

        INaviActualParameter parameters[] =
            { p0, p1, p2, p3};
        ParamArrayList outputParams = new ParamArrayList();

        // A null return value leaves result false. Outputs are still copied afterwards.
        INaviValue returnValue = _naviObject.executeMethod(method, parameters, outputParams);
        if (returnValue != null)
        {
            try
            {
                result = returnValue.getAsBool();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR(
                    "Exception generated in method " + method + " obtaining return result", method);
                throw e;
            }
        }
        INaviActualParameter outParams[] = (INaviActualParameter[]) outputParams.toArray(
            new INaviActualParameter[outputParams.size()]);
        for (int i = 0; i < outParams.length; i++)
        {
            if (outParams[i] != null)
            {
                // ReadCacheSize is only an in/out slot here. The new write size itself is never
                // written back to the caller.
                if (outParams[i].getName().compareTo("ReadCacheSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            ReadCacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            ReadCacheSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method " +
                            method, method);
                        ReadCacheSize[0] = 0;
                        throw e;
                    }
                }
                if (outParams[i].getName().compareTo("R3Size") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            R3Size[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            R3Size[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter R3Size in method " +
                            method, method);
                        R3Size[0] = 0;
                        throw e;
                    }
                }
                if (outParams[i].getName().compareTo("ExtendedSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            ExtendedSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            ExtendedSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method " +
                            method, method);
                        ExtendedSize[0] = 0;
                        throw e;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Like ChangeWriteCacheValue plus Hi5CacheSize as a fourth in/out slot. The remote method name
     * differs, so these are separate remote operations, not variants of one call.
     */
    public boolean ChangeK10WriteCacheValue(long NewWriteCacheSize, long[] ReadCacheSize, long[] R3Size, long[] ExtendedSize, long[] Hi5CacheSize) throws Exception
    {
        final String method = "ChangeK10WriteCacheValue";
        boolean result = false;
        Param p0 = new Param("NewWriteCacheSize", NewWriteCacheSize);
        Param p1 = new Param("ReadCacheSize", (ReadCacheSize[0]));
        Param p2 = new Param("R3Size", (R3Size[0]));
        Param p3 = new Param("ExtendedSize", (ExtendedSize[0]));
        Param p4 = new Param("Hi5CacheSize", (Hi5CacheSize[0]));

        INaviActualParameter parameters[] =
            { p0, p1, p2, p3, p4};
        ParamArrayList outputParams = new ParamArrayList();

        // Read and write failures follow ChangeK10ReadCacheValue: the return value is read first,
        // then outputs in reply order, and a failing slot is zeroed before rethrow.
        INaviValue returnValue = _naviObject.executeMethod(method, parameters, outputParams);
        if (returnValue != null)
        {
            try
            {
                result = returnValue.getAsBool();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR(
                    "Exception generated in method " + method + " obtaining return result", method);
                throw e;
            }
        }
        INaviActualParameter outParams[] = (INaviActualParameter[]) outputParams.toArray(
            new INaviActualParameter[outputParams.size()]);
        for (int i = 0; i < outParams.length; i++)
        {
            if (outParams[i] != null)
            {
                if (outParams[i].getName().compareTo("ReadCacheSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            ReadCacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            ReadCacheSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method " +
                            method, method);
                        ReadCacheSize[0] = 0;
                        throw e;
                    }
                }
                if (outParams[i].getName().compareTo("R3Size") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            R3Size[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            R3Size[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter R3Size in method " +
                            method, method);
                        R3Size[0] = 0;
                        throw e;
                    }
                }
                if (outParams[i].getName().compareTo("ExtendedSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            ExtendedSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            ExtendedSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method " +
                            method, method);
                        ExtendedSize[0] = 0;
                        throw e;
                    }
                }
                if (outParams[i].getName().compareTo("Hi5CacheSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            Hi5CacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            Hi5CacheSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter Hi5CacheSize in method " +
                            method, method);
                        Hi5CacheSize[0] = 0;
                        throw e;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Sends the new size under the name NewRAID3Size while refreshing the read, write and extended
     * sizes. Names reach the remote side unchanged, so this spelling is what it receives.
     */
    public boolean ChangeRAID3Value(long NewRAID3Size, long[] ReadCacheSize, long[] WriteCacheSize, long[] ExtendedSize) throws Exception
    {
        final String method = "ChangeRAID3Value";
        boolean result = false;
        // This method has no R3Size or RAID3Size in/out slot, so the caller learns the applied
        // RAID 3 size only through other calls.
        Param p0 = new Param("NewRAID3Size", NewRAID3Size);
        Param p1 = new Param("ReadCacheSize", (ReadCacheSize[0]));
        Param p2 = new Param("WriteCacheSize", (WriteCacheSize[0]));
        Param p3 = new Param("ExtendedSize", (ExtendedSize[0]));

        INaviActualParameter parameters[] =
            { p0, p1, p2, p3};
        ParamArrayList outputParams = new ParamArrayList();

        INaviValue returnValue = _naviObject.executeMethod(method, parameters, outputParams);
        if (returnValue != null)
        {
            try
            {
                result = returnValue.getAsBool();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR(
                    "Exception generated in method " + method + " obtaining return result", method);
                throw e;
            }
        }
        INaviActualParameter outParams[] = (INaviActualParameter[]) outputParams.toArray(
            new INaviActualParameter[outputParams.size()]);
        for (int i = 0; i < outParams.length; i++)
        {
            if (outParams[i] != null)
            {
                if (outParams[i].getName().compareTo("ReadCacheSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            ReadCacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            ReadCacheSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method " +
                            method, method);
                        ReadCacheSize[0] = 0;
                        throw e;
                    }
                }
                if (outParams[i].getName().compareTo("WriteCacheSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            WriteCacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            WriteCacheSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method " +
                            method, method);
                        WriteCacheSize[0] = 0;
                        throw e;
                    }
                }
                if (outParams[i].getName().compareTo("ExtendedSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            ExtendedSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            ExtendedSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method " +
                            method, method);
                        ExtendedSize[0] = 0;
                        throw e;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Sends NewExtendedSize and refreshes the read, write and RAID 3 sizes. The RAID 3 size goes
     * out and comes back under the name RAID3Size, not the R3Size used by the cache methods.
     */
    public boolean ChangeExtendedMemoryValue(long NewExtendedSize, long[] ReadCacheSize, long[] WriteCacheSize, long[] RAID3Size) throws Exception
    {
        final String method = "ChangeExtendedMemoryValue";
        boolean result = false;
        Param p0 = new Param("NewExtendedSize", NewExtendedSize);
        Param p1 = new Param("ReadCacheSize", (ReadCacheSize[0]));
        Param p2 = new Param("WriteCacheSize", (WriteCacheSize[0]));
        Param p3 = new Param("RAID3Size", (RAID3Size[0]));

        INaviActualParameter parameters[] =
            { p0, p1, p2, p3};
        ParamArrayList outputParams = new ParamArrayList();

        INaviValue returnValue = _naviObject.executeMethod(method, parameters, outputParams);
        if (returnValue != null)
        {
            try
            {
                result = returnValue.getAsBool();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR(
                    "Exception generated in method " + method + " obtaining return result", method);
                throw e;
            }
        }
        INaviActualParameter outParams[] = (INaviActualParameter[]) outputParams.toArray(
            new INaviActualParameter[outputParams.size()]);
        for (int i = 0; i < outParams.length; i++)
        {
            if (outParams[i] != null)
            {
                if (outParams[i].getName().compareTo("ReadCacheSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            ReadCacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            ReadCacheSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method " +
                            method, method);
                        ReadCacheSize[0] = 0;
                        throw e;
                    }
                }
                if (outParams[i].getName().compareTo("WriteCacheSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            WriteCacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            WriteCacheSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method " +
                            method, method);
                        WriteCacheSize[0] = 0;
                        throw e;
                    }
                }
                // Only an entry named exactly RAID3Size updates RAID3Size[0]. An entry named
                // R3Size would fall through unmatched and leave the caller's value in place.
                if (outParams[i].getName().compareTo("RAID3Size") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            RAID3Size[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            RAID3Size[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter RAID3Size in method " +
                            method, method);
                        RAID3Size[0] = 0;
                        throw e;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Like ChangeExtendedMemoryValue plus Hi5CacheSize as a fourth in/out slot. All four arrays
     * need at least one element before the call is sent.
     */
    public boolean ChangeK10ExtendedMemoryValue(long NewExtendedSize, long[] ReadCacheSize, long[] WriteCacheSize, long[] RAID3Size, long[] Hi5CacheSize) throws Exception
    {
        final String method = "ChangeK10ExtendedMemoryValue";
        boolean result = false;
        Param p0 = new Param("NewExtendedSize", NewExtendedSize);
        Param p1 = new Param("ReadCacheSize", (ReadCacheSize[0]));
        Param p2 = new Param("WriteCacheSize", (WriteCacheSize[0]));
        Param p3 = new Param("RAID3Size", (RAID3Size[0]));
        Param p4 = new Param("Hi5CacheSize", (Hi5CacheSize[0]));

        INaviActualParameter parameters[] =
            { p0, p1, p2, p3, p4};
        ParamArrayList outputParams = new ParamArrayList();

        INaviValue returnValue = _naviObject.executeMethod(method, parameters, outputParams);
        if (returnValue != null)
        {
            try
            {
                result = returnValue.getAsBool();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR(
                    "Exception generated in method " + method + " obtaining return result", method);
                throw e;
            }
        }
        INaviActualParameter outParams[] = (INaviActualParameter[]) outputParams.toArray(
            new INaviActualParameter[outputParams.size()]);
        for (int i = 0; i < outParams.length; i++)
        {
            if (outParams[i] != null)
            {
                if (outParams[i].getName().compareTo("ReadCacheSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            ReadCacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            ReadCacheSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method " +
                            method, method);
                        ReadCacheSize[0] = 0;
                        throw e;
                    }
                }
                if (outParams[i].getName().compareTo("WriteCacheSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            WriteCacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            WriteCacheSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method " +
                            method, method);
                        WriteCacheSize[0] = 0;
                        throw e;
                    }
                }
                if (outParams[i].getName().compareTo("RAID3Size") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            RAID3Size[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            RAID3Size[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter RAID3Size in method " +
                            method, method);
                        RAID3Size[0] = 0;
                        throw e;
                    }
                }
                // Hi5CacheSize is checked last, but entries are visited in reply order. If it
                // comes back first and fails, none of the other slots are updated.
                if (outParams[i].getName().compareTo("Hi5CacheSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            Hi5CacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            Hi5CacheSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter Hi5CacheSize in method " +
                            method, method);
                        Hi5CacheSize[0] = 0;
                        throw e;
                    }
                }
            }
        }
        return result;
    }

}
