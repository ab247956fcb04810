package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wraps remote calls on the storage processor device: fetching the LUs it
 * currently owns, shutting down SPs, reading performance counters, and looking
 * up associated objects.
 */
public class JEV_SPDeviceAuto extends JEV_Device
{
    /**
     * Returns null, not an empty array, when the remote call yields no value. A zero-length reply
     * gives a zero-length array, so callers must handle both cases.
     */
    public JEV_ConcreteLU[] GetCurrentlyOwnedConcreteLUs() throws Exception
    {
        JEV_ConcreteLU [] ar = null;

        INaviActualParameter [] inParams = new INaviActualParameter[0];
        ParamArrayList outParams = new ParamArrayList();
        
        // Exceptions thrown by executeMethod itself leave the method before the try block and are
        // not logged here. Only failures while reading the reply reach the log call below.
        INaviValue value = _naviObject.executeMethod("GetCurrentlyOwnedConcreteLUs", inParams, outParams);

        if(value != null)
        {
            try
            {
                INaviValue [] nVal = value.getAsArray();
                int length = nVal.length;
                ar = new JEV_ConcreteLU[length];
                for(int i=0;i<length;i++)
                {
                    // Each element must wrap an object reference. Any other value type fails this
                    // cast and aborts the whole conversion.
                    INaviObject obj = (INaviObject) nVal[i].getAsObject();
                    // The second argument is the constant true. The association getters further
                    // down pass the caller's property list to their factories instead.
                    ar[i] = JEV_ConcreteLUFactory.Create(obj, true);
                }
            }
            catch(Exception exception)
            {
                // The same exception is rethrown after logging. A partly filled array is therefore
                // never returned; it is simply dropped.
                JNfxLog.ERROR("Exception generated in method " + "GetCurrentlyOwnedConcreteLUs" + " obtaining return result", "GetCurrentlyOwnedConcreteLUs");
                throw exception;
            }
        }

        return ar;
    }

    public JEV_MLU[] GetCurrentlyOwnedMLUs() throws Exception
    {
        JEV_MLU [] ar = null;

        INaviActualParameter [] inParams = new INaviActualParameter[0];
        ParamArrayList outParams = new ParamArrayList();
        
        INaviValue value = _naviObject.executeMethod("GetCurrentlyOwnedMLUs", inParams, outParams);

        if(value != null)
        {
            try
            {
                INaviValue [] nVal = value.getAsArray();
                int length = nVal.length;
                ar = new JEV_MLU[length];
                for(int i=0;i<length;i++)
                {
                    INaviObject obj = (INaviObject) nVal[i].getAsObject();
                    ar[i] = JEV_MLUFactory.Create(obj, true);
                }
            }
            catch(Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method " + "GetCurrentlyOwnedMLUs" + " obtaining return result", "GetCurrentlyOwnedMLUs");
                throw exception;
            }
        }

        return ar;
    }

    public JEV_ThinLU[] GetCurrentlyOwnedThinLUs() throws Exception
    {
        JEV_ThinLU [] ar = null;

        INaviActualParameter [] inParams = new INaviActualParameter[0];
        ParamArrayList outParams = new ParamArrayList();
        
        INaviValue value = _naviObject.executeMethod("GetCurrentlyOwnedThinLUs", inParams, outParams);

        if(value != null)
        {
            try
            {
                INaviValue [] nVal = value.getAsArray();
                int length = nVal.length;
                ar = new JEV_ThinLU[length];
                for(int i=0;i<length;i++)
                {
                    INaviObject obj = (INaviObject) nVal[i].getAsObject();
                    ar[i] = JEV_ThinLUFactory.Create(obj, true);
                }
            }
            catch(Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method " + "GetCurrentlyOwnedThinLUs" + " obtaining return result", "GetCurrentlyOwnedThinLUs");
                throw exception;
            }
        }

        return ar;
    }

    /**
     * The key is sent as the single parameter named "aaoKey". Any value the remote method returns
     * is ignored, so success is signalled only by the absence of an exception.
     */
    @Override
    public void SetAAOKey(String arg1) throws Exception
    {
        Param param1 = new Param("aaoKey", arg1);

        INaviActualParameter [] inParams = { param1, };
        ParamArrayList outParams = new ParamArrayList();
        
        _naviObject.executeMethod("SetAAOKey", inParams, outParams);

    }

    /**
     * Returns null when the remote method gives no value. A null result therefore does not by
     * itself report whether the shutdown happened.
     */
    public JEV_ERROR ShutdownSP() throws Exception
    {
        JEV_ERROR ar = null;

        INaviActualParameter [] inParams = new INaviActualParameter[0];
        ParamArrayList outParams = new ParamArrayList();
        
        INaviValue value = _naviObject.executeMethod("ShutdownSP", inParams, outParams);

        if(value != null)
        {
            try
            {
                // The reply is copied under the type name "EV_ERROR" before it is wrapped.
                // ShutdownPeerSP uses the same name, so both return the same wrapper type.
                String valString = "EV_ERROR";
                ar = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value, valString), true);
            }
            catch(Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method " + "ShutdownSP" + " obtaining return result", "ShutdownSP");
                throw exception;
            }
        }

        return ar;
    }

    /**
     * Invoked on this object with no parameters. The peer is not looked up first, unlike
     * EV_HasPeerSP.
     */
    public JEV_ERROR ShutdownPeerSP() throws Exception
    {
        JEV_ERROR ar = null;

        INaviActualParameter [] inParams = new INaviActualParameter[0];
        ParamArrayList outParams = new ParamArrayList();
        
        INaviValue value = _naviObject.executeMethod("ShutdownPeerSP", inParams, outParams);

        if(value != null)
        {
            try
            {
                String valString = "EV_ERROR";
                ar = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value, valString), true);
            }
            catch(Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method " + "ShutdownPeerSP" + " obtaining return result", "ShutdownPeerSP");
                throw exception;
            }
        }

        return ar;
    }

    /**
     * Converts a single object, while GetCmiSpPerformanceList converts an array of the same type.
     * Null when no value comes back.
     */
    public JEV_CMISPPerformance GetCmiLocalSpPerformanceAt() throws Exception
    {
        JEV_CMISPPerformance ar = null;

        INaviActualParameter [] inParams = new INaviActualParameter[0];
        ParamArrayList outParams = new ParamArrayList();
        
        INaviValue value = _naviObject.executeMethod("GetCmiLocalSpPerformanceAt", inParams, outParams);

        if(value != null)
        {
            try
            {
                INaviObject obj = (INaviObject) value.getAsObject();
                ar = JEV_CMISPPerformanceFactory.Create(obj, true);
            }
            catch(Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method " + "GetCmiLocalSpPerformanceAt" + " obtaining return result", "GetCmiLocalSpPerformanceAt");
                throw exception;
            }
        }

        return ar;
    }

    /**
     * Returns null on no value and a zero-length array on an empty reply, as in
     * GetCurrentlyOwnedConcreteLUs.
     */
    public JEV_CMISPPerformance[] GetCmiSpPerformanceList() throws Exception
    {
        JEV_CMISPPerformance [] ar = null;

        INaviActualParameter [] inParams = new INaviActualParameter[0];
        ParamArrayList outParams = new ParamArrayList();
        
        INaviValue value = _naviObject.executeMethod("GetCmiSpPerformanceList", inParams, outParams);

        if(value != null)
        {
            try
            {
                INaviValue [] nVal = value.getAsArray();
                int length = nVal.length;
                ar = new JEV_CMISPPerformance[length];
                for(int i=0;i<length;i++)
                {
                    INaviObject obj = (INaviObject) nVal[i].getAsObject();
                    ar[i] = JEV_CMISPPerformanceFactory.Create(obj, true);
                }
            }
            catch(Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method " + "GetCmiSpPerformanceList" + " obtaining return result", "GetCmiSpPerformanceList");
                throw exception;
            }
        }

        return ar;
    }

    /**
     * A null reply returns 0, which cannot be told apart from a real count of zero busy ticks.
     */
    public long GetBusyTicksPerCPU(long arg1) throws Exception
    {
        long ar = 0;

        // The CPU id goes under the parameter name "cpuid", the same name GetIdleTicksPerCPU uses.
        // One arg1 value can therefore be passed to both.
        Param param1 = new Param("cpuid", arg1);

        INaviActualParameter [] inParams = { param1, };
        ParamArrayList outParams = new ParamArrayList();
        
        INaviValue value = _naviObject.executeMethod("GetBusyTicksPerCPU", inParams, outParams);

        if(value != null)
        {
            try
            {
                // Read with getAsUInt, whereas GetDirtyCachePageAmount uses getAsUInt64. If the
                // remote value type changes, this accessor must change with it.
                ar = value.getAsUInt();
            }
            catch(Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method " + "GetBusyTicksPerCPU" + " obtaining return result", "GetBusyTicksPerCPU");
                throw exception;
            }
        }

        return ar;
    }

    /**
     * Mirrors GetBusyTicksPerCPU. A null reply returns 0 here as well.
     */
    public long GetIdleTicksPerCPU(long arg1) throws Exception
    {
        long ar = 0;

        Param param1 = new Param("cpuid", arg1);

        INaviActualParameter [] inParams = { param1, };
        ParamArrayList outParams = new ParamArrayList();
        
        INaviValue value = _naviObject.executeMethod("GetIdleTicksPerCPU", inParams, outParams);

        if(value != null)
        {
            try
            {
                ar = value.getAsUInt();
            }
            catch(Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method " + "GetIdleTicksPerCPU" + " obtaining return result", "GetIdleTicksPerCPU");
                throw exception;
            }
        }

        return ar;
    }

    /**
     * A null reply returns 0, the same as an empty cache reading would.
     */
    public long GetDirtyCachePageAmount(long arg1) throws Exception
    {
        long ar = 0;

        // This method's parameter is named "index", not "cpuid".
        Param param1 = new Param("index", arg1);

        INaviActualParameter [] inParams = { param1, };
        ParamArrayList outParams = new ParamArrayList();
        
        INaviValue value = _naviObject.executeMethod("GetDirtyCachePageAmount", inParams, outParams);

        if(value != null)
        {
            try
            {
                ar = value.getAsUInt64();
            }
            catch(Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method " + "GetDirtyCachePageAmount" + " obtaining return result", "GetDirtyCachePageAmount");
                throw exception;
            }
        }

        return ar;
    }

    /**
     * Returns null when there are no associated objects or the conversion gives null. It never
     * returns a zero-length array, unlike the GetCurrentlyOwned methods. There is no try block and
     * no throws clause, so only unchecked exceptions can escape, and they are not logged.
     */
    public JEV_EventLog [] EV_HasEventLog (String[] relevantProperties)
    {
        JEV_EventLog [] ar = null;
        // The same property list goes to the query and to every factory call below. The two uses
        // must stay in step.
        INaviValue [] values = _naviObject.associators("EV_HasEventLog", "EV_EventLog", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        // The length test makes an empty result come back as null rather than as an empty array.
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_EventLog[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_EventLogFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    public JEV_SPSubsystem [] EV_HasSPSubsystem (String[] relevantProperties)
    {
        JEV_SPSubsystem [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasSPSubsystem", "EV_SPSubsystem", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_SPSubsystem[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_SPSubsystemFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    public JEV_WriteCache [] EV_HasWriteCache (String[] relevantProperties)
    {
        JEV_WriteCache [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasWriteCache", "EV_WriteCache", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_WriteCache[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_WriteCacheFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    public JEV_ReadCache [] EV_HasReadCache (String[] relevantProperties)
    {
        JEV_ReadCache [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasReadCache", "EV_ReadCache", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_ReadCache[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_ReadCacheFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    public JEV_R3Partition [] EV_HasR3Partition (String[] relevantProperties)
    {
        JEV_R3Partition [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasR3Partition", "EV_R3Partition", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_R3Partition[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_R3PartitionFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * Returns the same wrapper type, built by the same factory, as EV_HasFlarePartition. Only the
     * association name tells the two results apart.
     */
    public JEV_MemoryPartition [] EV_HasExtendedPartition (String[] relevantProperties)
    {
        JEV_MemoryPartition [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasExtendedPartition", "EV_MemoryPartition", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_MemoryPartition[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_MemoryPartitionFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * Shares its target class and factory with EV_HasExtendedPartition. Callers cannot separate
     * the results by type.
     */
    public JEV_MemoryPartition [] EV_HasFlarePartition (String[] relevantProperties)
    {
        JEV_MemoryPartition [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasFlarePartition", "EV_MemoryPartition", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_MemoryPartition[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_MemoryPartitionFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * The peer comes back as an array. A caller wanting one peer must check for null and for the
     * array length.
     */
    public JEV_SPDevice [] EV_HasPeerSP (String[] relevantProperties)
    {
        JEV_SPDevice [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasPeerSP", "EV_SPDevice", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_SPDevice[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_SPDeviceFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * EV_HasCurrentlyOwnedPublicLUNs and EV_HasCurrentlyOwnedPrivateLUNs query the same target
     * class and use the same factory. Only the association name differs.
     */
    public JEV_LUN [] EV_HasCurrentlyOwnedLUNs (String[] relevantProperties)
    {
        JEV_LUN [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasCurrentlyOwnedLUNs", "EV_LUN", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_LUN[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_LUNFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    public JEV_LUN [] EV_HasCurrentlyOwnedPublicLUNs (String[] relevantProperties)
    {
        JEV_LUN [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasCurrentlyOwnedPublicLUNs", "EV_LUN", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_LUN[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_LUNFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    public JEV_LUN [] EV_HasCurrentlyOwnedPrivateLUNs (String[] relevantProperties)
    {
        JEV_LUN [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasCurrentlyOwnedPrivateLUNs", "EV_LUN", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_LUN[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_LUNFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * The association counterpart of GetCurrentlyOwnedConcreteLUs. It returns null on an empty
     * result instead of a zero-length array, and it passes relevantProperties to the factory
     * instead of true.
     */
    public JEV_ConcreteLU [] EV_HasCurrentlyOwnedConcreteLUs (String[] relevantProperties)
    {
        JEV_ConcreteLU [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasCurrentlyOwnedConcreteLUs", "EV_ConcreteLU", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_ConcreteLU[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_ConcreteLUFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * The association counterpart of GetCurrentlyOwnedMLUs, with the same null-versus-empty
     * difference.
     */
    public JEV_MLU [] EV_HasCurrentlyOwnedMLUs (String[] relevantProperties)
    {
        JEV_MLU [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasCurrentlyOwnedMLUs", "EV_MLU", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_MLU[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_MLUFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * The association counterpart of GetCurrentlyOwnedThinLUs, with the same null-versus-empty
     * difference.
     */
    public JEV_ThinLU [] EV_HasCurrentlyOwnedThinLUs (String[] relevantProperties)
    {
        JEV_ThinLU [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasCurrentlyOwnedThinLUs", "EV_ThinLU", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_ThinLU[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_ThinLUFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    public JEV_DLU [] EV_HasCurrentlyOwnedDLUs (String[] relevantProperties)
    {
        JEV_DLU [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasCurrentlyOwnedDLUs", "EV_DLU", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_DLU[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_DLUFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    public JEV_SPPort [] EV_HasSPPorts (String[] relevantProperties)
    {
        JEV_SPPort [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasSPPorts", "EV_SPPort", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_SPPort[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_SPPortFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * Returns JEV_SPNetAdmin objects. NaviNetwork_SPNetAdminHas_EV_SPDevice returns a different
     * wrapper class, JNaviNetwork_SPNetAdmin.
     */
    public JEV_SPNetAdmin [] EV_HasSPNetAdmin (String[] relevantProperties)
    {
        JEV_SPNetAdmin [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasSPNetAdmin", "EV_SPNetAdmin", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_SPNetAdmin[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_SPNetAdminFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * The association counterpart of GetCmiLocalSpPerformanceAt, but this one returns an array.
     */
    public JEV_CMISPPerformance [] EV_HasCmiLocalSpPerformance (String[] relevantProperties)
    {
        JEV_CMISPPerformance [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasCmiLocalSpPerformance", "EV_CMISPPerformance", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_CMISPPerformance[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_CMISPPerformanceFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    public JEV_CMISPPerformance [] EV_HasCmiSpPerformanceList (String[] relevantProperties)
    {
        JEV_CMISPPerformance [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasCmiSpPerformanceList", "EV_CMISPPerformance", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_CMISPPerformance[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_CMISPPerformanceFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * The association name puts the related class first, yet the query is still made from this
     * object. The target class is NaviConnection_SPiSCSIAdmin.
     */
    public JNaviConnection_SPiSCSIAdmin [] NaviConnection_SPiSCSIAdminHas_EV_SPDevice (String[] relevantProperties)
    {
        JNaviConnection_SPiSCSIAdmin [] ar = null;
        INaviValue [] values = _naviObject.associators("NaviConnection_SPiSCSIAdminHas_EV_SPDevice", "NaviConnection_SPiSCSIAdmin", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JNaviConnection_SPiSCSIAdmin[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JNaviConnection_SPiSCSIAdminFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    public JNaviSC_SCCopyDescriptor [] NaviSC_SPDeviceHasCopyDescriptor (String[] relevantProperties)
    {
        JNaviSC_SCCopyDescriptor [] ar = null;
        INaviValue [] values = _naviObject.associators("NaviSC_SPDeviceHasCopyDescriptor", "NaviSC_SCCopyDescriptor", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JNaviSC_SCCopyDescriptor[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JNaviSC_SCCopyDescriptorFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * Like NaviConnection_SPiSCSIAdminHas_EV_SPDevice, the query runs from this object even though
     * the name starts with the related class.
     */
    public JNaviNetwork_SPNetAdmin [] NaviNetwork_SPNetAdminHas_EV_SPDevice (String[] relevantProperties)
    {
        JNaviNetwork_SPNetAdmin [] ar = null;
        INaviValue [] values = _naviObject.associators("NaviNetwork_SPNetAdminHas_EV_SPDevice", "NaviNetwork_SPNetAdmin", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JNaviNetwork_SPNetAdmin[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JNaviNetwork_SPNetAdminFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    public JNavi_MetricSummary [] Navi_SPHasMetricSummary (String[] relevantProperties)
    {
        JNavi_MetricSummary [] ar = null;
        INaviValue [] values = _naviObject.associators("Navi_SPHasMetricSummary", "Navi_MetricSummary", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JNavi_MetricSummary[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JNavi_MetricSummaryFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

}
