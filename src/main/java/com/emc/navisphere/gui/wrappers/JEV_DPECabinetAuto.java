/*
 * Wraps a cabinet object held in _naviObject and exposes it in three ways: its named properties as
 * typed getters, its remote methods as Java calls, and its associations as arrays of wrapper
 * objects. Property getters call testProperty with the name, then read and convert the value.
 * Method wrappers build an INaviActualParameter array, call executeMethod with a fresh
 * ParamArrayList and convert any non-null result. For string in/out arguments, the wrapper copies
 * the returned output parameter back into element 0 of the caller's array. Conversion failures are
 * logged through JNfxLog and rethrown unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Inherits from JEV_DAECabinet, so the _naviObject and testProperty used throughout come from
 * there; GetStatus and EV_HasFan replace inherited versions.
 */
public class JEV_DPECabinetAuto extends JEV_DAECabinet //Auto
{
    public JEV_DPECabinetAuto(INaviObject  nv)
    {
        super(nv);
    }

    public JEV_DPECabinetAuto(INaviObject  nv, boolean populate)
    {
        super(nv, populate);
    }

    public JEV_DPECabinetAuto(INaviObject nv, String [] per)
    {
        super(nv, per);
    }

    /**
     * Each constructor only forwards its arguments to the matching JEV_DAECabinet constructor,
     * which handles the populate flag and per array.
     */
    public JEV_DPECabinetAuto(INaviObject nv, boolean populate, 
                              String[] per)
    {
        super(nv, populate, per);
    }

    /**
     * Once testProperty returns, the result is always the converted property value: any exception
     * from the lookup or from getAsUInt is logged and rethrown, so the initial 0 is never returned
     * as a fallback for an error.
     */
    public long NumberOfSPDPEDevices() throws Exception
    {
        long value = 0;
        testProperty("NumberOfSPDPEDevices"); 
        try 
        {
            value = _naviObject.getPropertyByName("NumberOfSPDPEDevices").getValue().getAsUInt();
        } 
        catch (Exception ex) 
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfSPDPEDevices in class EV_DPECabinet", "EV_DPECabinet");
            throw ex;
        }
        return value;
    }
    
    /**
     * Same pattern as NumberOfSPDPEDevices, converting with getAsBool, so an error is rethrown
     * rather than reported as false.
     */
    public boolean IsCMIChannelFaulted() throws Exception
    {
        boolean value = false;
        testProperty("IsCMIChannelFaulted"); 
        try 
        {
            value = _naviObject.getPropertyByName("IsCMIChannelFaulted").getValue().getAsBool();
        } 
        catch (Exception ex) 
        {
            JNfxLog.ERROR("Exception detected obtaining property IsCMIChannelFaulted in class EV_DPECabinet", "EV_DPECabinet");
            throw ex;
        }
        return value;
    }
    
    public long NumberOfNVRAMCards() throws Exception
    {
        long value = 0;
        testProperty("NumberOfNVRAMCards"); 
        try 
        {
            value = _naviObject.getPropertyByName("NumberOfNVRAMCards").getValue().getAsUInt();
        } 
        catch (Exception ex) 
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfNVRAMCards in class EV_DPECabinet", "EV_DPECabinet");
            throw ex;
        }
        return value;
    }

    public boolean IsNVRAMCardPresent() throws Exception
    {
        boolean value = false;
        testProperty("IsNVRAMCardPresent"); 
        try 
        {
            value = _naviObject.getPropertyByName("IsNVRAMCardPresent").getValue().getAsBool();
        } 
        catch (Exception ex) 
        {
            JNfxLog.ERROR("Exception detected obtaining property IsNVRAMCardPresent in class EV_DPECabinet", "EV_DPECabinet");
            throw ex;
        }
        return value;
    }

    public boolean AreCablesConsistent() throws Exception
    {
        boolean value = false;
        testProperty("AreCablesConsistent"); 
        try 
        {
            value = _naviObject.getPropertyByName("AreCablesConsistent").getValue().getAsBool();
        } 
        catch (Exception ex) 
        {
            JNfxLog.ERROR("Exception detected obtaining property AreCablesConsistent in class EV_DPECabinet", "EV_DPECabinet");
            throw ex;
        }
        return value;
    }

    /**
     * Converts an array-valued property element by element in order; for example, three values
     * give a long[3], and an empty array gives a zero-length long[] rather than null.
     */
    public long[] BusesWithDuplicateEncIDs() throws Exception
    {
        long[] value = null;
        testProperty("BusesWithDuplicateEncIDs"); 
        try 
        {
            INaviValue  np = _naviObject.getPropertyByName("BusesWithDuplicateEncIDs").getValue();
            INaviValue[] nv = np.getAsArray();
            int nvl = nv.length;
            value = new long[nvl];
            for (int i= 0; i<nvl; i++)
            {
                value[i] = nv[i].getAsUInt() ;
            }
        } 
        catch (Exception ex) 
        {
            JNfxLog.ERROR("Exception detected obtaining property BusesWithDuplicateEncIDs in class EV_DPECabinet", "EV_DPECabinet");
            throw ex;
        }
        return value;
    }

    /**
     * Sends x's instance name, not the wrapper itself, as the single parameter RightHandSide.
     * Returns false when the call yields null, otherwise the converted boolean; x must be non-null
     * or the name lookup throws before any remote call.
     */
    public boolean UpdateDPECabinet(JEV_DPECabinet x) throws Exception
    {   // Parameter preparation
        boolean ret = false;
        Param xParam = new Param("RightHandSide", x.getNaviObject().getInstanceName());
        INaviActualParameter[] oimp = new INaviActualParameter[1];
        oimp[0] = xParam;
        ParamArrayList lt = new ParamArrayList(); 
        // lt is passed alongside the inputs but never read back here, since this method has no
        // output parameters.
        INaviValue nv = _naviObject.executeMethod("UpdateDPECabinet", oimp, lt);
        if (nv != null) 
        {
            try 
            {
                ret = nv.getAsBool();
            } 
            catch (Exception e) 
            {
                JNfxLog.ERROR("Exception generated in method UpdateDPECabinet" + "obtaining return result", "UpdateDPECabinet");
                throw e; 
            } 
        }

        return ret;
    }

    /**
     * Calls the remote GetStatus with no inputs and turns the returned array into strings in the
     * same order; returns null, not an empty array, when the call yields null.
     */
    @Override
    public String[] GetStatus() throws Exception
    {   // Parameter preparation
        String[] ret = null;
        // A zero-length array, not null, is passed when the remote method takes no inputs.
        INaviActualParameter[] oimp = new INaviActualParameter[0];
        ParamArrayList lt = new ParamArrayList(); 
        INaviValue nv = _naviObject.executeMethod("GetStatus", oimp, lt);
        if (nv != null) 
        {
            try 
            {
                INaviValue[] ai = nv.getAsArray();
                int ail = ai.length;
                ret = new String[ail];
                for (int ii=0; ii<ail; ii++)
                {
                    ret[ii] = ai[ii].getAsString();
                }
            } 
            catch (Exception e) 
            {
                JNfxLog.ERROR("Exception generated in method GetStatus" + "obtaining return result", "GetStatus");
                throw e;
            } 
        }
        return ret;
    }

    /**
     * Sends serialNumber[0] as the in/out parameter serialNumber; the array must hold at least one
     * element or indexing throws before the remote call.
     */
    public JEV_ERROR SetSerialNumber(String[] serialNumber) throws Exception
    {   // Parameter preparation
        JEV_ERROR ret = null;
        Param serialNumberParam = new Param("serialNumber", serialNumber[0]);
        INaviActualParameter[] oimp = new INaviActualParameter[1];
        oimp[0] = serialNumberParam;
        ParamArrayList lt = new ParamArrayList(); 
        INaviValue nv = _naviObject.executeMethod("SetSerialNumber", oimp, lt);
        if (nv != null) 
        {
            try 
            {
                // The returned value is copied into an EV_ERROR object and wrapped with populate
                // true; ret stays null only when the remote call returned null.
                INaviObject nvo =  WrapperUtility.CopyObjectFromValue(nv,"EV_ERROR");
                ret = JEV_ERRORFactory.Create(nvo, true) ;
            } 
            catch (Exception e) 
            {
                JNfxLog.ERROR("Exception generated in method SetSerialNumber" + "obtaining return result", "SetSerialNumber");
                throw e;
            } 
        }

        // Output parameters are read from lt, the list given to executeMethod, only after the
        // result converted successfully; a failure above means serialNumber[0] is left untouched.
        // Each entry named serialNumber overwrites serialNumber[0], so with several matches the
        // last wins.
        INaviActualParameter[] oa = new INaviActualParameter[lt.size()];
            oa = (INaviActualParameter[])lt.toArray(oa);
        for (int i=0; i<oa.length; i++)
        {
            if (oa[i] != null) 
            {
                if (oa[i].getName().compareTo("serialNumber") == 0) 
                {
                    try 
                    {
                        // An array-valued output keeps only its first element; an empty array
                        // throws here and lands in the catch.
                        if (oa[i].getValue().getType().isArray()) 
                            serialNumber[0]  = oa[i].getValue().getAsArray()[0].getAsString();
                        else
                            serialNumber[0]  = oa[i].getValue().getAsString();
                    } 
                    catch (Exception ef) 
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter" + " serialNumber in method SetSerialNumber", "SetSerialNumber");
                        // The caller's slot is set to the marker string before rethrowing, so a
                        // caller that catches the exception still sees that no value was
                        // retrieved.
                        serialNumber[0]  = "unavailable";
                        throw ef; 
                    } 
                }
            }
        }

        return ret;
    }

    /**
     * Same flow as SetSerialNumber, differing only in the remote method name invoked and the log
     * text.
     */
    public JEV_ERROR SetSerialNumberNoReboot(String[] serialNumber) 
                                                            throws Exception
    {   // Parameter preparation
        JEV_ERROR ret = null;
        Param serialNumberParam = new Param("serialNumber", serialNumber[0]);
        INaviActualParameter[] oimp = new INaviActualParameter[1];
        oimp[0] = serialNumberParam;
        ParamArrayList lt = new ParamArrayList(); 
        INaviValue nv = _naviObject.executeMethod("SetSerialNumberNoReboot", oimp, lt);
        if (nv != null) 
        {
            try 
            {
                INaviObject nvo =  WrapperUtility.CopyObjectFromValue(nv,"EV_ERROR");
                ret = JEV_ERRORFactory.Create(nvo, true) ;
            } 
            catch (Exception e) 
            {
                JNfxLog.ERROR("Exception generated in method SetSerialNumberNoReboot" + "obtaining return result", "SetSerialNumberNoReboot");
                throw e;
            } 
        }

        INaviActualParameter[] oa = new INaviActualParameter[lt.size()];
            oa = (INaviActualParameter[])lt.toArray(oa);
        for (int i=0; i<oa.length; i++)
        {
            if (oa[i] != null) 
            {
                if (oa[i].getName().compareTo("serialNumber") == 0) 
                {
                    try 
                    {
                        if (oa[i].getValue().getType().isArray()) 
                            serialNumber[0]  = oa[i].getValue().getAsArray()[0].getAsString();
                        else
                            serialNumber[0]  = oa[i].getValue().getAsString();
                    } 
                    catch (Exception ef) 
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter" + 
                         " serialNumber in method SetSerialNumberNoReboot", "SetSerialNumberNoReboot");
                        serialNumber[0]  = "unavailable";
                        throw ef; 
                    } 
                }
            }
        }

        return ret;
    }

    /**
     * Passes wwnSeed as a numeric parameter; unlike the serial number and part setters, it copies
     * no output parameters back, so lt is discarded.
     */
    public JEV_ERROR SetWWNSeed(long wwnSeed) throws Exception
    {   // Parameter preparation
        JEV_ERROR ret = null;
        Param wwnSeedParam = new Param("wwnSeed", wwnSeed);
        INaviActualParameter[] oimp = new INaviActualParameter[1];
        oimp[0] = wwnSeedParam;
        ParamArrayList lt = new ParamArrayList(); 
        INaviValue nv = _naviObject.executeMethod("SetWWNSeed", oimp, lt);
        if (nv != null) 
        {
            try 
            {
                INaviObject nvo =  WrapperUtility.CopyObjectFromValue(nv,"EV_ERROR");
                ret = JEV_ERRORFactory.Create(nvo, true) ;
            } 
            catch (Exception e) 
            {
                JNfxLog.ERROR("Exception generated in method SetWWNSeed" + "obtaining return result", "SetWWNSeed");
                throw e;
            } 
        }

        return ret;
    }

    /**
     * Same in/out handling as SetSerialNumber, using emcPart[0] and the output parameter named
     * emcPart.
     */
    public JEV_ERROR SetEMCPart(String[] emcPart) throws Exception
    {   // Parameter preparation
        JEV_ERROR ret = null;
        Param emcPartParam = new Param("emcPart", emcPart[0]);
        INaviActualParameter[] oimp = new INaviActualParameter[1];
        oimp[0] = emcPartParam;
        ParamArrayList lt = new ParamArrayList(); 
        INaviValue nv = _naviObject.executeMethod("SetEMCPart", oimp, lt);
        if (nv != null) 
        {
            try 
            {
                INaviObject nvo =  WrapperUtility.CopyObjectFromValue(nv,"EV_ERROR");
                ret = JEV_ERRORFactory.Create(nvo, true) ;
            } 
            catch (Exception e) 
            {
                JNfxLog.ERROR("Exception generated in method SetEMCPart" + "obtaining return result", "SetEMCPart");
                throw e;
            } 
        }

        // Output copy-back runs only if the result conversion above did not throw.
        INaviActualParameter[] oa = new INaviActualParameter[lt.size()];
            oa = (INaviActualParameter[])lt.toArray(oa);
        for (int i=0; i<oa.length; i++)
        {
            if (oa[i] != null) 
            {
                if (oa[i].getName().compareTo("emcPart") == 0) 
                {
                    try 
                    {
                        if (oa[i].getValue().getType().isArray()) 
                            emcPart[0]  = oa[i].getValue().getAsArray()[0].getAsString();
                        else
                            emcPart[0]  = oa[i].getValue().getAsString();
                    } 
                    catch (Exception ef) 
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter" + " emcPart in method SetEMCPart", "SetEMCPart");
                        emcPart[0]  = "unavailable";
                        throw ef; 
                    } 
                }
            }
        }

        return ret;
    }

    /**
     * Unlike the BusesWithDuplicateEncIDs property getter, this invokes a remote method and skips
     * testProperty; it returns null when the call yields null.
     */
    public long[] GetBusesWithDuplicateEncIDs() throws Exception
    {   // Parameter preparation
        long[] ret = null;
        INaviActualParameter[] oimp = new INaviActualParameter[0];
        ParamArrayList lt = new ParamArrayList(); 
        INaviValue nv = _naviObject.executeMethod("GetBusesWithDuplicateEncIDs", oimp, lt);
        if (nv != null) 
        {
            try 
            {
                INaviValue[] ai = nv.getAsArray();
                int ail = ai.length;
                ret = new long[ail];
                for (int ii=0; ii<ail; ii++)
                {
                    ret[ii] = ai[ii].getAsUInt();
                }
            } 
            catch (Exception e) 
            {
                JNfxLog.ERROR("Exception generated in method GetBusesWithDuplicateEncIDs" + "obtaining return result", "GetBusesWithDuplicateEncIDs");
                throw e;
            } 
        }
        return ret;
    }

    /**
     * Asks about a single bus. False is returned both when the remote result is null and when it
     * converts to false, so the return value cannot tell those cases apart.
     */
    public boolean AreDuplicateEncIDs(long busId) throws Exception
    {   // Parameter preparation
        boolean ret = false;
        Param busIdParam = new Param("busId", busId);
        INaviActualParameter[] oimp = new INaviActualParameter[1];
        oimp[0] = busIdParam;
        ParamArrayList lt = new ParamArrayList(); 
        INaviValue nv = _naviObject.executeMethod("AreDuplicateEncIDs", oimp, lt);
        if (nv != null) 
        {
            try 
            {
                ret = nv.getAsBool();
            } 
            catch (Exception e) 
            {
                JNfxLog.ERROR("Exception generated in method AreDuplicateEncIDs" + "obtaining return result", "AreDuplicateEncIDs");
                throw e;
            } 
        }
        return ret;
    }

    /**
     * Follows the EV_HasSPDPEDevice association to EV_SPDPEDevice instances, passing perm to
     * associators and to the factory for each result.
     */
    public JEV_SPDPEDevice[] EV_HasSPDPEDevice(String [] perm)
    {
        JEV_SPDPEDevice[] ret = null;

        INaviValue[]   niv = _naviObject.associators("EV_HasSPDPEDevice",
                                                     "EV_SPDPEDevice", perm);
        INaviObject[] no = CIMAPI.NaviValuesToNaviObjects(niv);
        // A null or empty conversion result both lead to a null return, never an empty array, so
        // callers must null-check.
        if( no != null && no.length != 0 )
        {
            int i;
            int len = no.length;
            ret = new JEV_SPDPEDevice[len];
            for (i=0; i < len; i++) 
            {
                ret[i] = JEV_SPDPEDeviceFactory.Create(no[i], perm);
            }
        }
        return ret;
    }

    /**
     * Same association pattern for EV_HasFan, overriding the inherited version and building each
     * element through JEV_FanDeviceFactory.
     */
    @Override
    public JEV_FanDevice[] EV_HasFan(String [] perm)
    {
        JEV_FanDevice[] ret = null;

        INaviValue[]   niv = _naviObject.associators("EV_HasFan",
                                                     "EV_FanDevice", perm);
        INaviObject[] no = CIMAPI.NaviValuesToNaviObjects(niv);
        if( no != null && no.length != 0 )
        {
            int i;
            int len = no.length;
            ret = new JEV_FanDevice[len];
            for (i=0; i < len; i++) 
            {
                ret[i] = JEV_FanDeviceFactory.Create(no[i], perm);
            }
        }
        return ret;
    }

    /**
     * Same association pattern for NVRAM card devices, with the same null return when nothing is
     * associated.
     */
    public JEV_NVRAMCardDevice[] EV_HasNVRAMCardDevice(String [] perm)
    {
        JEV_NVRAMCardDevice[] ret = null;

        INaviValue[]   niv = _naviObject.associators("EV_HasNVRAMCardDevice",
                                                     "EV_NVRAMCardDevice", perm);
        INaviObject[] no = CIMAPI.NaviValuesToNaviObjects(niv);
        if( no != null && no.length != 0 )
        {
            int i;
            int len = no.length;
            ret = new JEV_NVRAMCardDevice[len];
            for (i=0; i < len; i++) 
            {
                ret[i] = JEV_NVRAMCardDeviceFactory.Create(no[i], perm);
            }
        }
        return ret;
    }
}
