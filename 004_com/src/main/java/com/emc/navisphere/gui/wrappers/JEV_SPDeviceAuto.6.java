package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/*
 * Wrapper methods that call remote methods on the storage processor device: cache and memory
 * sizing, system time, LUN trespass and ownership queries, reboot and reset, and device update calls.
 */
public class JEV_SPDeviceAuto extends JEV_Device
{   
    /**
     * The three arrays are in/out holders. Element 0 of each is sent to the remote call, and the
     * same slot is then overwritten from the output parameter of the same name. Each array needs
     * at least one element, or indexing fails before anything is sent. A slot whose name does not
     * come back keeps the value the caller put in.
     */
    public boolean ChangeK10Hi5CacheValue(long NewHi5CacheSize, long[] ReadCacheSize, long[] WriteCacheSize, long[] ExtendedSize) throws Exception
    {
        boolean returnResult = false;

        Param param0 = new Param("NewHi5CacheSize", NewHi5CacheSize);
        // Only element 0 is read; extra elements are neither sent nor changed.
        Param param1 = new Param("ReadCacheSize", ReadCacheSize[0]);
        Param param2 = new Param("WriteCacheSize", WriteCacheSize[0]);
        Param param3 = new Param("ExtendedSize", ExtendedSize[0]);

        INaviActualParameter[] params = new INaviActualParameter[4];

        params[0] = param0;
        params[1] = param1;
        params[2] = param2;
        params[3] = param3;


        INaviActualParameter[] outputParms = null;

        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        // Exceptions from the remote call itself propagate without being logged here; only
        // failures converting the results are logged.
        returnVal = _naviObject.executeMethod("ChangeK10Hi5CacheValue", params, outputList);

        // A missing return value leaves the result false, yet the output parameters are still
        // copied back below.
        if (returnVal != null)
        {
            try { returnResult = returnVal.getAsBool(); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method ChangeK10Hi5CacheValue obtaining return result", "ChangeK10Hi5CacheValue");
                throw e;
            }
        }

        // Sizing the target array from outputList.size() gives one slot per returned parameter.
        outputParms = (INaviActualParameter[])outputList.toArray(new INaviActualParameter[outputList.size()]);

        // Copy the returned output parameters back into the caller's arrays
        for (int i = 0; i < outputParms.length; i++)
        {
            // Null entries are skipped so that one empty slot does not stop the copy of the
            // others.
            if (outputParms[i] == null)
                continue;
            // Names are matched exactly and case-sensitively. An output parameter under any other
            // name leaves the caller's slot untouched.
            if (outputParms[i].getName().compareTo("ReadCacheSize") == 0)
            {
                try
                {
                    // The remote side may return either a scalar or an array. In the array case
                    // only the first element is used, and an empty array throws into the catch
                    // below.
                    if (outputParms[i].getValue().getType().isArray())
                        ReadCacheSize[0] = outputParms[i].getValue().getAsArray()[0].getAsUInt();
                    else
                        ReadCacheSize[0] = outputParms[i].getValue().getAsUInt();
                }
                catch(Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method ChangeK10Hi5CacheValue","ChangeK10Hi5CacheValue");
                    // The slot is zeroed before rethrowing, so a caller that catches the exception
                    // sees 0 instead of its input value. Slots already copied for earlier output
                    // parameters keep their new values.
                    ReadCacheSize[0] = 0;
                    throw e;
                }
            }
            if (outputParms[i].getName().compareTo("WriteCacheSize") == 0)
            {
                try
                {
                    if (outputParms[i].getValue().getType().isArray())
                        WriteCacheSize[0] = outputParms[i].getValue().getAsArray()[0].getAsUInt();
                    else
                        WriteCacheSize[0] = outputParms[i].getValue().getAsUInt();
                }
                catch(Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method ChangeK10Hi5CacheValue","ChangeK10Hi5CacheValue");
                    WriteCacheSize[0] = 0;
                    throw e;
                }
            }
            if (outputParms[i].getName().compareTo("ExtendedSize") == 0)
            {
                try
                {
                    if (outputParms[i].getValue().getType().isArray())
                        ExtendedSize[0] = outputParms[i].getValue().getAsArray()[0].getAsUInt();
                    else
                        ExtendedSize[0] = outputParms[i].getValue().getAsUInt();
                }
                catch(Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method ChangeK10Hi5CacheValue","ChangeK10Hi5CacheValue");
                    ExtendedSize[0] = 0;
                    throw e;
                }
            }
        }
        return returnResult;
    }

    /**
     * Returns null when the remote call yields no return value, so callers must check for null
     * before inspecting the error. SizeInMB is sent as given, with no range check here.
     */
    public JEV_ERROR SetRAID3SizeInMB(long SizeInMB) throws Exception
    {
        JEV_ERROR returnResult = null;

        Param param0 = new Param("SizeInMB", SizeInMB);

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("SetRAID3SizeInMB", params, outputList);

        if (returnVal != null)
        {
            // The value is copied as the EV_ERROR type before wrapping. A conversion failure is
            // logged and rethrown, so no partly built error is returned.
            try { returnResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnVal, "EV_ERROR"), true); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetRAID3SizeInMB obtaining return result", "SetRAID3SizeInMB");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Same contract as SetRAID3SizeInMB: null when nothing comes back, and no range check on
     * SizeInMB here.
     */
    public JEV_ERROR SetWriteCacheSizeInMB(long SizeInMB) throws Exception
    {
        JEV_ERROR returnResult = null;

        Param param0 = new Param("SizeInMB", SizeInMB);

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("SetWriteCacheSizeInMB", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnVal, "EV_ERROR"), true); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetWriteCacheSizeInMB obtaining return result", "SetWriteCacheSizeInMB");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Same contract as SetRAID3SizeInMB: null when nothing comes back, and no range check on
     * SizeInMB here.
     */
    public JEV_ERROR SetReadCacheSizeInMB(long SizeInMB) throws Exception
    {
        JEV_ERROR returnResult = null;

        Param param0 = new Param("SizeInMB", SizeInMB);

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("SetReadCacheSizeInMB", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnVal, "EV_ERROR"), true); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetReadCacheSizeInMB obtaining return result", "SetReadCacheSizeInMB");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Same contract as SetRAID3SizeInMB: null when nothing comes back, and no range check on
     * SizeInMB here.
     */
    public JEV_ERROR SetExtendedSizeInMB(long SizeInMB) throws Exception
    {
        JEV_ERROR returnResult = null;

        Param param0 = new Param("SizeInMB", SizeInMB);

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("SetExtendedSizeInMB", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnVal, "EV_ERROR"), true); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetExtendedSizeInMB obtaining return result", "SetExtendedSizeInMB");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Same contract as SetRAID3SizeInMB: null when nothing comes back, and no range check on
     * SizeInMB here.
     */
    public JEV_ERROR SetHi5CacheSizeInMB(long SizeInMB) throws Exception
    {
        JEV_ERROR returnResult = null;

        Param param0 = new Param("SizeInMB", SizeInMB);

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("SetHi5CacheSizeInMB", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnVal, "EV_ERROR"), true); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetHi5CacheSizeInMB obtaining return result", "SetHi5CacheSizeInMB");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Sends all eight sizes in a single call. Read cache and extended sizes are given separately
     * for SPA and SPB, while the rest are single values. Nothing here checks that the values fit
     * together. Because every argument is a long, swapping two of them still compiles. Returns
     * null when no value comes back.
     */
    public JEV_ERROR SetMemoryPartitions(long PgSize, long Raid3MBSize, long WriteCacheMBSize, long ReadCacheMBSizeSPA, long ReadCacheMBSizeSPB, long ExtendedMBSizeSPA, long ExtendedMBSizeSPB, long Hi5CacheMBSize) throws Exception
    {
        JEV_ERROR returnResult = null;

        Param param0 = new Param("PgSize", PgSize);
        Param param1 = new Param("Raid3MBSize", Raid3MBSize);
        Param param2 = new Param("WriteCacheMBSize", WriteCacheMBSize);
        Param param3 = new Param("ReadCacheMBSizeSPA", ReadCacheMBSizeSPA);
        Param param4 = new Param("ReadCacheMBSizeSPB", ReadCacheMBSizeSPB);
        Param param5 = new Param("ExtendedMBSizeSPA", ExtendedMBSizeSPA);
        Param param6 = new Param("ExtendedMBSizeSPB", ExtendedMBSizeSPB);
        Param param7 = new Param("Hi5CacheMBSize", Hi5CacheMBSize);

        INaviActualParameter[] params = new INaviActualParameter[8];

        params[0] = param0;
        params[1] = param1;
        params[2] = param2;
        params[3] = param3;
        params[4] = param4;
        params[5] = param5;
        params[6] = param6;
        params[7] = param7;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("SetMemoryPartitions", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnVal, "EV_ERROR"), true); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetMemoryPartitions obtaining return result", "SetMemoryPartitions");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * NewTime is passed through as given, with no unit or range conversion here. Returns null when
     * no value comes back.
     */
    public JEV_ERROR SetSystemTime(long NewTime) throws Exception
    {
        JEV_ERROR returnResult = null;

        Param param0 = new Param("NewTime", NewTime);

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("SetSystemTime", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnVal, "EV_ERROR"), true); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetSystemTime obtaining return result", "SetSystemTime");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Takes no parameters. A null result means no value came back, which is distinct from
     * receiving an error object.
     */
    public JEV_ERROR TrespassDefaultLuns() throws Exception
    {
        JEV_ERROR returnResult = null;



        INaviActualParameter[] params = new INaviActualParameter[0];


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("TrespassDefaultLuns", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnVal, "EV_ERROR"), true); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method TrespassDefaultLuns obtaining return result", "TrespassDefaultLuns");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Takes no parameters. A null result means no value came back, which is distinct from
     * receiving an error object.
     */
    public JEV_ERROR TrespassAllLuns() throws Exception
    {
        JEV_ERROR returnResult = null;



        INaviActualParameter[] params = new INaviActualParameter[0];


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("TrespassAllLuns", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnVal, "EV_ERROR"), true); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method TrespassAllLuns obtaining return result", "TrespassAllLuns");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Passes the peer choice through as a boolean parameter. This calls a different remote method
     * from the parameterless RebootPeerSP below. Returns null when no value comes back.
     */
    public JEV_ERROR RebootSP(boolean RebootPeerSP) throws Exception
    {
        JEV_ERROR returnResult = null;

        Param param0 = new Param("RebootPeerSP", RebootPeerSP);

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("RebootSP", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnVal, "EV_ERROR"), true); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method RebootSP obtaining return result", "RebootSP");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Takes no parameters and calls its own remote method, separate from RebootSP. Returns null
     * when no value comes back.
     */
    public JEV_ERROR RebootPeerSP() throws Exception
    {
        JEV_ERROR returnResult = null;



        INaviActualParameter[] params = new INaviActualParameter[0];


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("RebootPeerSP", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnVal, "EV_ERROR"), true); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method RebootPeerSP obtaining return result", "RebootPeerSP");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * whichSP is sent unvalidated as a plain number. Returns null when no value comes back.
     */
    public JEV_ERROR ResetAndHoldSP(long whichSP) throws Exception
    {
        JEV_ERROR returnResult = null;

        Param param0 = new Param("whichSP", whichSP);

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("ResetAndHoldSP", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnVal, "EV_ERROR"), true); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method ResetAndHoldSP obtaining return result", "ResetAndHoldSP");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Only the instance name of the argument is sent, not its contents. A null argument throws
     * NullPointerException before the remote call. False means either a remote false or no return
     * value at all.
     */
    public boolean UpdateSPDevice(JEV_SPDevice RightHandSide) throws Exception
    {
        boolean returnResult = false;

        Param param0 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("UpdateSPDevice", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = returnVal.getAsBool(); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method UpdateSPDevice obtaining return result", "UpdateSPDevice");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Same pattern as UpdateSPDevice, taking a JEV_EventLog under the remote method
     * UpdateSPDeviceA. A null argument fails before the call.
     */
    public boolean UpdateSPDeviceA(JEV_EventLog RightHandSide) throws Exception
    {
        boolean returnResult = false;

        Param param0 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("UpdateSPDeviceA", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = returnVal.getAsBool(); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method UpdateSPDeviceA obtaining return result", "UpdateSPDeviceA");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Same pattern as UpdateSPDevice, taking a JEV_WriteCache under the remote method
     * UpdateSPDeviceB. A null argument fails before the call.
     */
    public boolean UpdateSPDeviceB(JEV_WriteCache RightHandSide) throws Exception
    {
        boolean returnResult = false;

        Param param0 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("UpdateSPDeviceB", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = returnVal.getAsBool(); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method UpdateSPDeviceB obtaining return result", "UpdateSPDeviceB");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Same pattern as UpdateSPDevice, taking a JEV_ReadCache under the remote method
     * UpdateSPDeviceC. A null argument fails before the call.
     */
    public boolean UpdateSPDeviceC(JEV_ReadCache RightHandSide) throws Exception
    {
        boolean returnResult = false;

        Param param0 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("UpdateSPDeviceC", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = returnVal.getAsBool(); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method UpdateSPDeviceC obtaining return result", "UpdateSPDeviceC");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Same pattern as UpdateSPDevice, taking a JEV_R3Partition under the remote method
     * UpdateSPDeviceD. A null argument fails before the call.
     */
    public boolean UpdateSPDeviceD(JEV_R3Partition RightHandSide) throws Exception
    {
        boolean returnResult = false;

        Param param0 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("UpdateSPDeviceD", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = returnVal.getAsBool(); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method UpdateSPDeviceD obtaining return result", "UpdateSPDeviceD");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Same pattern as UpdateSPDevice, taking a JEV_MemoryPartition under the remote method
     * UpdateSPDeviceE. A null argument fails before the call.
     */
    public boolean UpdateSPDeviceE(JEV_MemoryPartition RightHandSide) throws Exception
    {
        boolean returnResult = false;

        Param param0 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("UpdateSPDeviceE", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = returnVal.getAsBool(); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method UpdateSPDeviceE obtaining return result", "UpdateSPDeviceE");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Returns null when nothing comes back. The value is wrapped directly as a JEV_SPSubsystem,
     * without the EV_ERROR copy step used by the error-returning methods.
     */
    public JEV_SPSubsystem GetSPSubsystem() throws Exception
    {
        JEV_SPSubsystem returnResult = null;



        INaviActualParameter[] params = new INaviActualParameter[0];


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("GetSPSubsystem", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = JEV_SPSubsystemFactory.Create(returnVal.getAsObject(), true); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetSPSubsystem obtaining return result", "GetSPSubsystem");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Returns 0 when the remote call yields no value, which cannot be told apart from a computed
     * page size of 0. Percent is sent unchecked, so values over 100 reach the remote side as
     * given.
     */
    public long ConvertPercentageToPageSize(long Percent) throws Exception
    {
        long returnResult = 0;

        Param param0 = new Param("Percent", Percent);

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("ConvertPercentageToPageSize", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = returnVal.getAsUInt(); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method ConvertPercentageToPageSize obtaining return result", "ConvertPercentageToPageSize");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * False means either that the remote call returned false or that it returned nothing.
     * MaximumEvents is sent unchecked.
     */
    public boolean SetMaximumNumberOfEventsStorable(long MaximumEvents) throws Exception
    {
        boolean returnResult = false;

        Param param0 = new Param("MaximumEvents", MaximumEvents);

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("SetMaximumNumberOfEventsStorable", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = returnVal.getAsBool(); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetMaximumNumberOfEventsStorable obtaining return result", "SetMaximumNumberOfEventsStorable");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * False means either that the remote call returned false or that it returned nothing.
     * NumberOfEvents is sent unchecked.
     */
    public boolean SetNumberOfEventsToSendOverNet(long NumberOfEvents) throws Exception
    {
        boolean returnResult = false;

        Param param0 = new Param("NumberOfEvents", NumberOfEvents);

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("SetNumberOfEventsToSendOverNet", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = returnVal.getAsBool(); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetNumberOfEventsToSendOverNet obtaining return result", "SetNumberOfEventsToSendOverNet");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Returns null when the remote call yields no value, but an empty array when it returns an
     * empty list, so callers must handle both.
     */
    public JEV_LUN[] GetCurrentlyOwnedLUNs() throws Exception
    {
        JEV_LUN[] returnResult = null;



        INaviActualParameter[] params = new INaviActualParameter[0];


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("GetCurrentlyOwnedLUNs", params, outputList);

        if (returnVal != null)
        {
            try
            {
                // If the return value is not an array, getAsArray throws and the whole call fails.
                INaviValue [] workVals = returnVal.getAsArray();

                int numVals = workVals.length;
                int j = 0;

                returnResult = new JEV_LUN[numVals];
            
                // A failure converting any one element discards the whole list. The exception is
                // rethrown, so no partly filled array reaches the caller.
                for (j = 0; j < numVals; j++)
                    returnResult[j] = JEV_LUNFactory.Create(workVals[j].getAsObject(), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetCurrentlyOwnedLUNs obtaining return result", "GetCurrentlyOwnedLUNs");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Same contract as GetCurrentlyOwnedLUNs: null when no value comes back, an empty array for an
     * empty list, and all-or-nothing conversion.
     */
    public JEV_LUN[] GetCurrentlyOwnedPublicLUNs() throws Exception
    {
        JEV_LUN[] returnResult = null;



        INaviActualParameter[] params = new INaviActualParameter[0];


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("GetCurrentlyOwnedPublicLUNs", params, outputList);

        if (returnVal != null)
        {
            try
            {
                INaviValue [] workVals = returnVal.getAsArray();

                int numVals = workVals.length;
                int j = 0;

                returnResult = new JEV_LUN[numVals];
            
                for (j = 0; j < numVals; j++)
                    returnResult[j] = JEV_LUNFactory.Create(workVals[j].getAsObject(), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetCurrentlyOwnedPublicLUNs obtaining return result", "GetCurrentlyOwnedPublicLUNs");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Same contract as GetCurrentlyOwnedLUNs: null when no value comes back, an empty array for an
     * empty list, and all-or-nothing conversion.
     */
    public JEV_LUN[] GetCurrentlyOwnedPrivateLUNs() throws Exception
    {
        JEV_LUN[] returnResult = null;



        INaviActualParameter[] params = new INaviActualParameter[0];


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("GetCurrentlyOwnedPrivateLUNs", params, outputList);

        if (returnVal != null)
        {
            try
            {
                INaviValue [] workVals = returnVal.getAsArray();

                int numVals = workVals.length;
                int j = 0;

                returnResult = new JEV_LUN[numVals];
            
                for (j = 0; j < numVals; j++)
                    returnResult[j] = JEV_LUNFactory.Create(workVals[j].getAsObject(), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetCurrentlyOwnedPrivateLUNs obtaining return result", "GetCurrentlyOwnedPrivateLUNs");
                throw e;
            }
        }


        return returnResult;
    }

 
}
