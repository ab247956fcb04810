/*
 * Wraps a remote subsystem object, held in the inherited INaviObject _naviObject, behind typed
 * Java calls. Property getters read one named property, convert it to String, String[] or long,
 * and on failure log the error and rethrow it. Method wrappers build named Param inputs, call
 * executeMethod with the remote method name and a fresh ParamArrayList, then convert the returned
 * INaviValue into a JEV_ERROR, long, boolean or String[]. For in-out parameters the caller passes
 * arrays: their contents are sent as inputs, and after the call they are overwritten from list
 * entries matched by name. The last method follows the EV_HasPSM association and wraps each
 * related object.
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
 * Javaenv wrapper for EV_K10Subsystem.
 *
 */
public class
JEV_K10SubsystemAuto extends JEV_NestSubsystem {

    /**
     * Hands the remote object to JEV_NestSubsystem. This class declares no fields, so every
     * wrapper below works through the inherited _naviObject.
     */
    public JEV_K10SubsystemAuto(INaviObject navi_object) {
        super(navi_object);
    }


    /**
     * Same as the constructor above, but also forwards the use_negotiated flag to the superclass
     * unchanged.
     */
    public JEV_K10SubsystemAuto(INaviObject navi_object, boolean use_negotiated) {
        super(navi_object, use_negotiated);
    }

    /**
     * Forwards the connection property array to the superclass exactly as given. Nothing here
     * copies or checks it.
     */
    public JEV_K10SubsystemAuto(INaviObject navi_object,
                                String connectionProperty[]) {
        super(navi_object, connectionProperty);
    }

    /**
     * Combines both optional arguments in a single superclass call.
     */
    public JEV_K10SubsystemAuto(INaviObject navi_object,
                                boolean use_negotiated,
                                String connectionProperty[]) {
        super(navi_object, use_negotiated, connectionProperty);
    }

    /*************************************************************************************
    *** Property methods
    *************************************************************************************/

    /**
     * @return the corresponding property value.
     */
    public String[]
    FibreConnectedArrayWWNs() throws Exception {

        // The null start value can never be returned. Every normal return passes through the array
        // allocation, and every failure rethrows.
        String[] val = null;
        String p = "FibreConnectedArrayWWNs";
        // This call is outside the try, so anything it throws reaches the caller without the log
        // entry written below.
        testProperty(p);
        try {
            // Reads the property value as an array. An empty remote array gives an empty String[],
            // not null, and a null array fails on length and is rethrown.
            INaviValue[] values = _naviObject.getPropertyByName(p).getValue().getAsArray();
            int length = values.length;
            val = new String[length];
            for (int i = 0; i < length; i++) {
                // Each element is converted separately. If element i fails, the partly filled
                // array is dropped, because the catch rethrows.
                val[i] = values[i].getAsString();
            }
        } catch (Exception e) {
           // Logs under the remote class name and then rethrows the same exception, so the failure
           // is both recorded and still seen by the caller.
           JNfxLog.ERROR("Exception detected obtaining property " + p + " in class EV_K10Subsystem",
                 "EV_K10Subsystem");
           throw e;
        }
        return (val);

    }

    /**
     * @return the corresponding property value.
     */

    public String
    iSCSITargetName() throws Exception {

        // The placeholder is overwritten on success. On failure the catch rethrows, so the
        // placeholder never reaches a caller.
        String val = "unavailable";
        String p = "iSCSITargetName";
        testProperty(p);
        try {
            // Converts the remote value with getAsString. No trimming or extra null check happens
            // here.
            val = _naviObject.getPropertyByName(p).getValue().getAsString();
        } catch (Exception e) {
           JNfxLog.ERROR("Exception detected obtaining property " + p + " in class EV_K10Subsystem",
                 "EV_K10Subsystem");
           throw e;
        }
        return (val);

    }

    /**
     * @return the corresponding property value.
     */
    public long
    NumberOfBackendBusses() throws Exception {

        // As in the getters above, 0 is only a starting value. A failed read throws rather than
        // returning it.
        long val = 0;
        String p = "NumberOfBackendBusses";
        testProperty(p);
        try {
            // Reads the value with getAsUInt and stores it in the long result.
            val = _naviObject.getPropertyByName(p).getValue().getAsUInt();
        } catch (Exception e) {
           JNfxLog.ERROR("Exception detected obtaining property " + p + " in class EV_K10Subsystem",
                 "EV_K10Subsystem");
           throw e;
        }
        return (val);

    }

    /*************************************************************************************
    *** Method methods
    *************************************************************************************/
    @Override
    public JEV_ERROR DownloadToSpecificDisks(String filename, String hostname, JEV_DiskDevice[] d_disklist, boolean isclientPresent) throws Exception {

        /*** Marshalling input parameter(s) ***/

        Param param_InputParamfileName = new Param("AbsoluteFilename", filename);
        // The string given to each Param is the name under which its value is sent. The file name
        // and host travel as plain strings.
        Param param_InputParamhostName = new Param("HostnameWhereFileResides",
                                                   hostname);

        // Disks are sent by name, with each JEV_DiskDevice reduced to its object's instance name.
        // A null array or a null element throws here, before any remote call is made.
        Value[] d_diskList_Value = new Value[d_disklist.length];
        for (int i = 0; i < d_disklist.length; i++) {
            d_diskList_Value[i] = new Value(d_disklist[i].getNaviObject().
                                            getInstanceName());
        }

        // The "array" argument marks this Value[] as an array-typed parameter rather than a single
        // value.
        Param param_InputParamDiskList = new Param("DiskList", d_diskList_Value, "array");

        // The flag is sent as FileIsOnClient. DownloadToAllDisks sends its own flag under the
        // different name IsOnClient.
        Param param_InputParamFileOnClient = new Param("FileIsOnClient",
                                                       isclientPresent);

        // Parameters are handed to executeMethod in this order.
        INaviActualParameter[] _Params = {
                                         param_InputParamfileName,
                                         param_InputParamhostName,
                                         param_InputParamDiskList,
                                         param_InputParamFileOnClient};

        // A new list is made on each call, so output entries from an earlier call cannot be picked
        // up. Exceptions thrown by executeMethod itself are not caught in this method and reach
        // the caller without a log entry.
        ParamArrayList array = new ParamArrayList();
        /*** Provide Working List Array to unmarshall the pass-by-reference parameters ***/


        INaviValue r_DownloadToSpecificDisks_Value = _naviObject.executeMethod(
                                                                       "DownloadToSpecificDisks",
                                                                       _Params,
                                                                       array);

        /*** Unmarshalling return parameters ***/

        JEV_ERROR r_DownloadToSpecificDisks =null;
        // If the call returns no value, the result stays null, so a caller can receive null
        // instead of a JEV_ERROR.
        if (r_DownloadToSpecificDisks_Value != null) {
            try { 
                // Copies the returned value as an EV_ERROR object and wraps it through the
                // factory. The true flag is passed exactly as in every other status-returning
                // wrapper here.
                r_DownloadToSpecificDisks = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(r_DownloadToSpecificDisks_Value,
                                     "EV_ERROR"),true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method DownloadToSpecificDisks obtaining return result",
                        "DownloadToSpecificDisks");
                throw e;
            }
        }

        /*** Unmarshalling pass-by-reference parameters ***/

        INaviActualParameter[] resultsArgs = (INaviActualParameter[]) array.
                                             toArray(new INaviActualParameter[array.
                        size()]);


        /*** Process the pass-by-reference output parameters, copying to the user input variables, if necessary ***/
        for (int i = 0; i < resultsArgs.length; i++) {

            // Only entries named exactly DiskList are used, and the comparison is case-sensitive.
            // Null entries are skipped, and if several DiskList entries arrive, each overwrites
            // slot 0 and the last one wins.
            if (resultsArgs[i] != null && resultsArgs[i].getName().compareTo(
                    "DiskList") == 0) {
                try { 
                    // The output can arrive either as an array or as a single object, and both
                    // forms are handled.
                    if (resultsArgs[i].getValue().getType().isArray()) {
                        INaviValue[] d_DiskList_Values_Temp =
                                resultsArgs[i].getValue().
                                getAsArray();
                        // Only the first returned element is copied, and only into d_disklist[0].
                        // Every other caller slot keeps the disk that was sent, and a null or
                        // empty returned array leaves slot 0 untouched.
                        if ((d_DiskList_Values_Temp != null) &&
                            (d_DiskList_Values_Temp.length > 0))
                            d_disklist[0] = JEV_DiskDeviceFactory.Create(resultsArgs[i].getValue().
                                    getAsArray()[0].getAsObject(),true);
                    } else { 	
                     // A single-object output is wrapped directly into slot 0.
                     d_disklist[0] = JEV_DiskDeviceFactory.Create(resultsArgs[i].getValue().
                                                             getAsObject(),true);	
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter DiskList in method DownloadToSpecificDisks",
                                  "DownloadToSpecificDisks");
                    // Slot 0 is set to null before rethrowing, so after a failed conversion it
                    // holds null rather than the disk that was sent.
                    d_disklist[0] = null;
                    throw e;
                }
            }

        }
        // The status was unmarshalled before the output loop, so an exception in that loop throws
        // it away along with the call.
        return (r_DownloadToSpecificDisks);
    }

    /**
     * Overrides the superclass version with a three-argument remote call that has no output
     * parameters to read back.
     */
    @Override
    public JEV_ERROR DownloadToAllDisks(String filename,
                                                  String hostname,
                                                  boolean isOnclient)
        throws java.lang.Exception {

        /*** Marshalling input parameter(s) ***/

        Param param_InputParamfileName = new Param("AbsoluteFilename", filename);
        Param param_InputParamhostName = new Param("HostnameWhereFileResides",
                                                   hostname);
        // The flag is sent as IsOnClient here, not as FileIsOnClient.
        Param param_InputParamIsOnClient = new Param("IsOnClient",
                                                     isOnclient);


        INaviActualParameter[] _Params = {param_InputParamfileName,
                                         param_InputParamhostName,
                                         param_InputParamIsOnClient};

        // This list is passed to executeMethod but never read afterwards.
        ParamArrayList array = new ParamArrayList();
        /*** Provide Working List Array to unmarshall the pass-by-reference parameters ***/


        INaviValue r_DownloadToAllDisks_Value = _naviObject.executeMethod(
                                                                          "DownloadToAllDisks",
                                                                          _Params,
                                                                          array);

        /*** Unmarshalling return parameters ***/

        JEV_ERROR r_DownloadToAllDisks =null;
        // No returned value gives a null result. Conversion errors are logged and rethrown.
        if (r_DownloadToAllDisks_Value != null) {
            try { 
                r_DownloadToAllDisks = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(r_DownloadToAllDisks_Value,
                                     "EV_ERROR"),true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method DownloadToAllDisks obtaining return result",
                        "DownloadToAllDisks");
                throw e;
            }
        }

        return (r_DownloadToAllDisks);
    }

    /**
     * Unlike FibreConnectedArrayWWNs, which reads a property, this runs a remote method of the
     * same base name with no arguments.
     */
    public String[] GetFibreConnectedArrayWWNs() throws  Exception {

        /*** Marshalling input parameter(s) ***/

        INaviActualParameter[] _Params = {};

        ParamArrayList array = new ParamArrayList();
        /*** Provide Working List Array to unmarshall the pass-by-reference parameters ***/


        INaviValue r_GetFibreConnectedArrayWWNs_Value = _naviObject.executeMethod(
                                                                          "GetFibreConnectedArrayWWNs",
                                                                          _Params,
                                                                          array);

        /*** Unmarshalling return parameters ***/

        String[] r_GetFibreConnectedArrayWWNs=null;
        // Returns null when the call yields no value, but an empty array when it yields an empty
        // list, so callers must handle both.
        if (r_GetFibreConnectedArrayWWNs_Value != null) {
            try { 
                INaviValue[] GetFibreConnectedArray_Values_Temp = r_GetFibreConnectedArrayWWNs_Value.
                        getAsArray();
    
                int length_GetFibreConnectedArray = GetFibreConnectedArray_Values_Temp.
                        length;
                // The array is sized exactly to the returned count. For example, three remote
                // values give a String[3].
                r_GetFibreConnectedArrayWWNs = new String[length_GetFibreConnectedArray];
                for (int i_GetFibreConnectedArray = 0;
                 i_GetFibreConnectedArray <
                 length_GetFibreConnectedArray; i_GetFibreConnectedArray++) {
                // If one element fails to convert, the catch below rethrows and the whole array is
                // dropped.
                r_GetFibreConnectedArrayWWNs[i_GetFibreConnectedArray] = GetFibreConnectedArray_Values_Temp[i_GetFibreConnectedArray].
                    getAsString();
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetFibreConnectedArrayWWNs obtaining return result",
                              "GetFibreConnectedArrayWWNs");
                throw e;
            }
        }

        return (r_GetFibreConnectedArrayWWNs);
    }

    /**
     * Sends portId and id as two named long parameters and returns the wrapped status, or null if
     * no value comes back.
     */
    public JEV_ERROR SetFrontEndId(long portId,
                                             long id) throws  Exception {

        /*** Marshalling input parameter(s) ***/

        Param param_InputParamportId = new Param("portId", portId);
        Param param_InputParamid = new Param("id", id);

        INaviActualParameter[] _Params = {param_InputParamportId,
                                         param_InputParamid};

        // This list is created for the call but never read, so no output parameters are picked up.
        ParamArrayList array = new ParamArrayList();
        /*** Provide Working List Array to unmarshall the pass-by-reference parameters ***/


        INaviValue r_SetFrontEndId_Value = _naviObject.executeMethod(
                                                                     "SetFrontEndId",
                                                                     _Params,
                                                                     array);

        /*** Unmarshalling return parameters ***/

        JEV_ERROR r_SetFrontEndId = null;
        if (r_SetFrontEndId_Value != null) {
            try { 
                r_SetFrontEndId = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(r_SetFrontEndId_Value,
                                     "EV_ERROR"),true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetFrontEndId obtaining return result",
                        "SetFrontEndId");
                throw e;
            }
        }

        return (r_SetFrontEndId);
    }

    /**
     * Same shape as SetFrontEndId, with the second value sent as speed. No unit or range check is
     * made before sending.
     */
    public JEV_ERROR SetFrontEndSpeed(long portId,
                                                long speed) throws  Exception {

        /*** Marshalling input parameter(s) ***/

        Param param_InputParamportId = new Param("portId", portId);
        Param param_Inputparam_speed = new Param("speed", speed);


        INaviActualParameter[] _Params = {param_InputParamportId,
                                         param_Inputparam_speed};

        ParamArrayList array = new ParamArrayList();
        /*** Provide Working List Array to unmarshall the pass-by-reference parameters ***/


        INaviValue r_SetFrontEndSpeed_Value = _naviObject.executeMethod(
                                                                        "SetFrontEndSpeed",
                                                                        _Params,
                                                                        array);

        /*** Unmarshalling return parameters ***/

        JEV_ERROR r_SetFrontEndSpeed = null;
        if (r_SetFrontEndSpeed_Value != null) {
            try { 
                r_SetFrontEndSpeed = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(r_SetFrontEndSpeed_Value,"EV_ERROR"),true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetFrontEndSpeed obtaining return result",
                        "SetFrontEndSpeed");
                throw e;
            }
        }

        return (r_SetFrontEndSpeed);
    }

    /**
     * Marshalling is identical to SetFrontEndSpeed; only the remote method name differs, so any
     * iSCSI-specific handling happens on the remote side.
     */
    public JEV_ERROR SetFrontEndSpeedForiSCSI(long portId,
                                                        long speed) throws  Exception {

        /*** Marshalling input parameter(s) ***/

        Param param_InputParamportId = new Param("portId", portId);
        Param param_Inputparam_speed = new Param("speed", speed);


        INaviActualParameter[] _Params = {param_InputParamportId,
                                         param_Inputparam_speed};

        ParamArrayList array = new ParamArrayList();
        /*** Provide Working List Array to unmarshall the pass-by-reference parameters ***/


        INaviValue r_SetFrontEndSpeedForiSCSI_Value = _naviObject.executeMethod(
                                                                        "SetFrontEndSpeedForiSCSI",
                                                                        _Params,
                                                                        array);

        /*** Unmarshalling return parameters ***/

        JEV_ERROR r_SetFrontEndSpeedForiSCSI = null;
        if (r_SetFrontEndSpeedForiSCSI_Value != null) {
            try { 
                r_SetFrontEndSpeedForiSCSI = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(r_SetFrontEndSpeedForiSCSI_Value,"EV_ERROR"),true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetFrontEndSpeedForiSCSI obtaining return result",
                        "SetFrontEndSpeedForiSCSI");
                throw e;
            }
        }

        return (r_SetFrontEndSpeedForiSCSI);
    }

    /**
     * Maps a port id to a number through a remote call. If no value comes back the result is 0,
     * which a caller cannot tell apart from a real 0.
     */
    public long GetSPFromPortId(long portId) throws  Exception {

        /*** Marshalling input parameter(s) ***/

        Param param_InputParamportId = new Param("portId", portId);


        INaviActualParameter[] _Params = {param_InputParamportId};

        ParamArrayList array = new ParamArrayList();
        /*** Provide Working List Array to unmarshall the pass-by-reference parameters ***/


        INaviValue r_GetSPFromPortId_Value = _naviObject.executeMethod(
                                                                       "GetSPFromPortId",
                                                                       _Params,
                                                                       array);

        /*** Unmarshalling return parameters ***/

        long r_GetLongFromPortId = 0L;
        if (r_GetSPFromPortId_Value != null) {
            try { 
                r_GetLongFromPortId = r_GetSPFromPortId_Value.getAsUInt();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetSPFromPortId obtaining return result",
                        "GetSPFromPortId");
                throw e;
            }
        }

        return (r_GetLongFromPortId);
    }

    /**
     * Same pattern as GetSPFromPortId but calls GetBusFromPortId. A missing value also yields 0.
     */
    public long GetBusFromPortId(long portId) throws  Exception {

        /*** Marshalling input parameter(s) ***/

        Param param_InputParamportId = new Param("portId", portId);


        INaviActualParameter[] _Params = {param_InputParamportId};

        ParamArrayList array = new ParamArrayList();
        /*** Provide Working List Array to unmarshall the pass-by-reference parameters ***/


        INaviValue r_GetBusFromPortId_Value = _naviObject.executeMethod(
                                                                          "GetBusFromPortId",
                                                                          _Params,
                                                                          array);

        /*** Unmarshalling return parameters ***/

        long r_GetLongFromPortId = 0L;
        if (r_GetBusFromPortId_Value != null) {
            try { 
                r_GetLongFromPortId = r_GetBusFromPortId_Value.getAsUInt();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetBusFromPortId obtaining return result",
                        "GetBusFromPortId");
                throw e;
            }
        }

        return (r_GetLongFromPortId);
    }

    /**
     * Sends sp and portIndex and returns the remote result read with getAsUInt. A missing value
     * yields 0.
     */
    public long GetFrontEndPortIdFromIndex(long sp,
                                    long portIndex) throws  Exception {

        /*** Marshalling input parameter(s) ***/

        Param param_InputParamsp = new Param("sp", sp);
        Param param_InputParamportIndex = new Param("portIndex", portIndex);

        INaviActualParameter[] _Params = {param_InputParamsp,
                                         param_InputParamportIndex};

        ParamArrayList array = new ParamArrayList();
        /*** Provide Working List Array to unmarshall the pass-by-reference parameters ***/


        INaviValue r_GetFrontEndPortIdFromIndex_Value =
            _naviObject.executeMethod("GetFrontEndPortIdFromIndex",
                                      _Params, array);

        /*** Unmarshalling return parameters ***/

        long r_GetLongFromPortIndex = 0L;
        if (r_GetFrontEndPortIdFromIndex_Value != null) {
            try { 
                r_GetLongFromPortIndex = r_GetFrontEndPortIdFromIndex_Value.getAsUInt();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetFrontEndPortIdFromIndex obtaining return result",
                        "GetFrontEndPortIdFromIndex");
                throw e;
            }
        }

        return (r_GetLongFromPortIndex);
    }

    /**
     * Sends the source subsystem by its instance name rather than as an object. A null
     * updateSource throws before the remote call.
     */
    public boolean UpdateK10Subsystem(JEV_K10Subsystem
                                                    updateSource) throws  Exception {

        // Stays false when no value is returned, so false can mean either a reported false or no
        // answer at all.
        boolean r_UpdateK10Subsystem = false;
       
        /*** Marshalling input parameter(s) ***/
        Param param_InputParamupdateSource = new Param("updateSource", updateSource.getNaviObject().getInstanceName());

       INaviActualParameter[] _Params = {param_InputParamupdateSource};

        ParamArrayList array = new ParamArrayList();
        /*** Provide Working List Array to unmarshall the pass-by-reference parameters ***/


        INaviValue r_UpdateK10Subsystem_Value =
            _naviObject.executeMethod("UpdateK10Subsystem",
                                      _Params, array);

        /*** Unmarshalling return parameters ***/

        if (r_UpdateK10Subsystem_Value != null) {
            try { 
                // If getAsBool fails, the error is logged and rethrown.
                r_UpdateK10Subsystem = r_UpdateK10Subsystem_Value.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method UpdateK10Subsystem obtaining return result",
                        "UpdateK10Subsystem");
                throw e;
            }
        }

        return (r_UpdateK10Subsystem);
    }

    /**
     * Takes three in-out arrays. speed[0] and isautonegotiable[0] are sent and then overwritten
     * from outputs; allowedspeeds is sent whole and overwritten element by element. speed and
     * isautonegotiable need at least one slot, while allowedspeeds may be empty.
     */
    public JEV_ERROR GetFrontEndspeed(long portId, long[] speed,
                                        boolean[] isautonegotiable, long[] allowedspeeds) throws
        java.lang.Exception {

        /*** Marshalling input parameter(s) ***/

        Param param_Inputparam_portid = new Param("portid",
                                                  portId);
        // Only speed[0] is sent. Any further slots are ignored, both when sending and when reading
        // back.
        Param param_Inputparam_speed = new Param("speed",
                                                 speed[0]);
        Param param_Inputparam_isautonegotiable = new Param("isautonegotiable",
                isautonegotiable[0]);
        // Each long becomes one Value, in order. For example, {1000, 2000} becomes a two-element
        // array parameter.
        Value[] spdList = new Value[allowedspeeds.length];
        for (int i = 0; i < allowedspeeds.length; i++) {
            spdList[i] = new Value(allowedspeeds[i]);
        }
        // Sent as allowedspeedslist, the same name the output loop below matches.
        Param param_Inputparam_allowedlist = new Param("allowedspeedslist",spdList, "array");

        INaviActualParameter[] _Params = {param_Inputparam_portid,
                                         param_Inputparam_speed,
                                         param_Inputparam_isautonegotiable,
                                         param_Inputparam_allowedlist};

        ParamArrayList array = new ParamArrayList();
        /*** Provide Working List Array to unmarshall the pass-by-reference parameters ***/


        INaviValue r_GetFrontEndspeed_Value = _naviObject.executeMethod("GetFrontEndspeed",
                                                                          _Params,
                                                                          array);

        /*** Unmarshalling return parameters ***/

        JEV_ERROR r_GetFrontEndspeed = null; 
        // No returned value leaves the status null. The output loop still runs afterwards.
        if (r_GetFrontEndspeed_Value != null) {
           try { 
            r_GetFrontEndspeed = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(r_GetFrontEndspeed_Value,
                                     "EV_ERROR"),true);
           } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method GetFrontEndspeed obtaining return result",
                          "GetFrontEndspeed");
            throw e;
           }
        }

        /*** Unmarshalling pass-by-reference parameters ***/

        INaviActualParameter[] resultsArgs = (INaviActualParameter[]) array.
                                             toArray(new INaviActualParameter[array.
                        size()]);


        /*** Process the pass-by-reference output parameters, copying to the user input variables, if necessary ***/

        for (int i = 0; i < resultsArgs.length; i++) {

            // Null entries are skipped. Each non-null entry is checked against all three names in
            // turn, so entries may arrive in any order.
            if (resultsArgs[i] != null)
            {
                if(resultsArgs[i].getName().compareTo(
                        "speed") == 0)
                {
                    try {
                        // An array-form output uses only its first element. An empty array throws
                        // inside this try, which resets speed[0] to 0.
                        if (resultsArgs[i].getValue().getType().isArray()) {
                            speed[0] =
                                    resultsArgs[i].getValue().getAsArray()[0].
                                    getAsUInt();
                        } else {
                            speed[0] = resultsArgs[i].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.
                                ERROR("Exception retrieving output parameter speed in method GetFrontEndspeed",
                                      "GetFrontEndspeed");
                        // The slot is reset before rethrowing, so after a failed read the caller
                        // never sees the speed value that was sent.
                        speed[0] = 0;
                        throw e;
                    }
                }
                
                if(resultsArgs[i].getName().compareTo(
                        "isautonegotiable") == 0)
                {
                    try {
                        // Handles array and single forms the same way as speed, but converts with
                        // getAsBool.
                        if (resultsArgs[i].getValue().getType().isArray()) {
                            isautonegotiable[0] =
                                    resultsArgs[i].getValue().getAsArray()[0].
                                    getAsBool();
                        } else {
                            isautonegotiable[0] = resultsArgs[i].getValue().getAsBool();
                        }
                    } catch (Exception e) {
                        JNfxLog.
                                ERROR("Exception retrieving output parameter isautonegotiable in method GetFrontEndspeed",
                                      "GetFrontEndspeed");
                        // Reset to false on failure, matching the 0 reset for speed.
                        isautonegotiable[0] = false;
                        throw e;
                    }
                }

                if(resultsArgs[i].getName().compareTo(
                        "allowedspeedslist") == 0)
                {
                    try {
                        if (resultsArgs[i].getValue().getType().isArray()) {
                            INaviValue[] allowed_Values_Temp = resultsArgs[i].getValue().getAsArray();
                            // Copies min(returned count, caller length) values. For example, with
                            // four caller slots and two returned values, slots 0 and 1 are
                            // overwritten and slots 2 and 3 keep what was sent; with five values
                            // and four slots, the fifth is dropped.
                            for (int j = 0; j < allowed_Values_Temp.length && j < allowedspeeds.length; j++) {
                                allowedspeeds[j] = allowed_Values_Temp[j].getAsUInt();
                            }
                        } else if (allowedspeeds.length > 0) {
                            // A single non-array value goes into slot 0 only. The length guard
                            // leaves an empty caller array untouched.
                            allowedspeeds[0] = resultsArgs[i].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.
                                ERROR("Exception retrieving output parameter allowedspeedslist in method GetFrontEndspeed",
                                      "GetFrontEndspeed");
                        // On failure every slot is zeroed, including those already copied, so no
                        // mix of sent and returned values survives.
                        java.util.Arrays.fill(allowedspeeds, 0L);
                        throw e;
                    }
                }
            }
        }

        // If any output conversion threw, this status is lost with that exception.
        return (r_GetFrontEndspeed);
    }

    /**
     * spd[0] is both the input sent as maxAllowedSpeed and the slot written from the matching
     * output. The method's own return value is a separate number.
     */
    public long GetMaxFrontEndAllowedSpeedInMbps(long[] spd) throws  Exception {


        /*** Marshalling input parameter(s) ***/
        
        Param param_Inputparam_maxspd = new Param("maxAllowedSpeed", spd[0]);

        INaviActualParameter[] _Params = {param_Inputparam_maxspd};

        ParamArrayList array = new ParamArrayList();
        /*** Provide Working List Array to unmarshall the pass-by-reference parameters ***/


        INaviValue r_GetMaxFrontEndAllowedSpeedInMbps_Value =
            _naviObject.executeMethod("GetMaxFrontEndAllowedSpeedInMbps",
                                      _Params, array);

        /*** Unmarshalling return parameters ***/

        long r_GetMaxFrontEndAllowedSpeedInMbps = 0L;
        if (r_GetMaxFrontEndAllowedSpeedInMbps_Value != null) {
            try { 
                // The return value and the output parameter are read independently, so one can be
                // set while the other stays 0.
                r_GetMaxFrontEndAllowedSpeedInMbps = r_GetMaxFrontEndAllowedSpeedInMbps_Value.getAsUInt();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetMaxFrontEndAllowedSpeedInMbps obtaining return result",
                        "GetMaxFrontEndAllowedSpeedInMbps");
                throw e;
            }
        }

        /*** Unmarshalling pass-by-reference parameters ***/

        INaviActualParameter[] resultsArgs = (INaviActualParameter[]) array.
                                             toArray(new INaviActualParameter[array.
                        size()]);


        /*** Process the pass-by-reference output parameters, copying to the user input variables, if necessary ***/

        for (int i = 0; i < resultsArgs.length; i++) {

            // Only entries named exactly maxAllowedSpeed are used. If more than one arrives, the
            // last one wins.
            if (resultsArgs[i] != null && resultsArgs[i].getName().compareTo(
                    "maxAllowedSpeed") == 0) {
                try { 
                    if (resultsArgs[i].getValue().getType().isArray()) {
                        // An empty array output reaches the catch, which sets spd[0] to 0 and
                        // rethrows.
                        spd[0] = resultsArgs[i].getValue().getAsArray()[0].getAsUInt();
                    } else {
                        spd[0] = resultsArgs[i].getValue().getAsUInt();
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter maxAllowedSpeed in method GetMaxFrontEndAllowedSpeedInMbps",
                                  "GetMaxFrontEndAllowedSpeedInMbps");
                    spd[0] = 0;
                    throw e;
                }
            }

        }

        return (r_GetMaxFrontEndAllowedSpeedInMbps);
    }

    /**
     * reqSpeed[0] is sent as input and then replaced by the reqSpeed output. The returned
     * JEV_ERROR carries the call's status.
     */
    public JEV_ERROR GetFrontEndRequestedSpeed(long portId,
                                                         long[] reqSpeed) throws  Exception {

        /*** Marshalling input parameter(s) ***/

        Param param_InputParamportid = new Param("portid", portId);
        Param param_InputParamreqSpeed = new Param("reqSpeed", reqSpeed[0]);

        INaviActualParameter[] _Params = {param_InputParamportid,
                                         param_InputParamreqSpeed};

        // This list is read after the call to pick up the reqSpeed output.
        ParamArrayList array = new ParamArrayList();

        INaviValue r_GetFrontEndRequestedSpeed_Value =
            _naviObject.executeMethod("GetFrontEndRequestedSpeed",
                                      _Params, array);

        /*** Unmarshalling return parameters ***/

        JEV_ERROR r_GetFrontEndRequestedSpeed = null;
        if (r_GetFrontEndRequestedSpeed_Value != null) {
            try { 
                r_GetFrontEndRequestedSpeed = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(r_GetFrontEndRequestedSpeed_Value,
                                     "EV_ERROR"),true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetFrontEndRequestedSpeed obtaining return result",
                        "GetFrontEndRequestedSpeed");
                throw e;
            }
        }

        /*** Unmarshalling pass-by-reference parameters ***/

        INaviActualParameter[] resultsArgs = (INaviActualParameter[]) array.
                                             toArray(new INaviActualParameter[array.
                        size()]);


        /*** Process the pass-by-reference output parameters, copying to the user input variables, if necessary ***/
        for (int i = 0; i < resultsArgs.length; i++) {

            // Matches the reqSpeed output by exact, case-sensitive name and skips null entries.
            if (resultsArgs[i] != null && resultsArgs[i].getName().compareTo(
                    "reqSpeed") == 0) {
                try { 
                    if (resultsArgs[i].getValue().getType().isArray()) {
                        reqSpeed[0] = resultsArgs[i].getValue().getAsArray()[0].getAsUInt();
                    } else {
                        reqSpeed[0] = resultsArgs[i].getValue().getAsUInt();
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter reqSpeed in method GetFrontEndRequestedSpeed",
                                  "GetFrontEndRequestedSpeed");
                    // The slot is reset to 0 before rethrowing, so the sent value does not remain
                    // after a failed read.
                    reqSpeed[0] = 0;
                    throw e;
                }
            }

        }

        return (r_GetFrontEndRequestedSpeed);
    }

    /**
     * Sends actualPortID and returns the port index read with getAsUInt. If no value comes back,
     * the result is 0.
     */
    public long GetSPPortIndexFromPortID(long
                                                                      actualPortID) throws
        java.lang.Exception {

        /*** Marshalling input parameter(s) ***/

        Param param_InputParamactualPortID = new Param("actualPortID",
                actualPortID);


        INaviActualParameter[] _Params = {param_InputParamactualPortID};

        ParamArrayList array = new ParamArrayList();
        /*** Provide Working List Array to unmarshall the pass-by-reference parameters ***/


        INaviValue r_GetSPPortIndexFromPortID_Value =
            _naviObject.executeMethod("GetSPPortIndexFromPortID",
                                      _Params, array);

        /*** Unmarshalling return parameters ***/

        long r_GetSPPortIndexFromPortID = 0L;
        if (r_GetSPPortIndexFromPortID_Value != null) {
            try { 
                r_GetSPPortIndexFromPortID = r_GetSPPortIndexFromPortID_Value.getAsUInt();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetSPPortIndexFromPortID obtaining return result",
                        "GetSPPortIndexFromPortID");
                throw e;
            }
        }

        return (r_GetSPPortIndexFromPortID);
    }

    /**
     * The returned value and any outputs are ignored, so an exception from executeMethod is the
     * only failure this method reports.
     */
    public void SetId(String id) throws
        java.lang.Exception {

        /*** Marshalling input parameter(s) ***/

        Param param_Inputparam_id = new Param("id", id);


        INaviActualParameter[] _Params = {param_Inputparam_id};

        ParamArrayList array = new ParamArrayList();

        _naviObject.executeMethod("SetId",
                                  _Params,
                                  array);

    }

    /**
     * Sends no arguments and returns the wrapped status, or null if nothing comes back.
     */
    public JEV_ERROR RunSPCollect() throws Exception {

        /*** Marshalling input parameter(s) ***/
        INaviActualParameter[] _Params = {};

        ParamArrayList array = new ParamArrayList();
        /*** Provide Working List Array to unmarshall the pass-by-reference parameters ***/


        INaviValue r_RunSPCollect_Value = _naviObject.executeMethod("RunSPCollect",
                                                                          _Params,
                                                                          array);

        /*** Unmarshalling return parameters ***/

        JEV_ERROR r_RunSPCollect = null;
        if (r_RunSPCollect_Value != null) {
            try { 
                r_RunSPCollect = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(r_RunSPCollect_Value,
                                     "EV_ERROR"),true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method RunSPCollect obtaining return result",
                        "RunSPCollect");
                throw e;
            }
        }

        return (r_RunSPCollect);
    }

    /**
     * The index is sent as SPIndex, the same name RunRequestOnSP uses for its requestSPId
     * argument.
     */
    public JEV_ERROR RunSPCollectOnSP(long
                                                                     spIndex) throws
        java.lang.Exception {

        /*** Marshalling input parameter(s) ***/

        Param param_InputParamSPIndex = new Param("SPIndex", spIndex);


        INaviActualParameter[] _Params = {param_InputParamSPIndex};

        ParamArrayList array = new ParamArrayList();

        INaviValue r_RunSPCollectOnSP_Value =
            _naviObject.executeMethod("RunSPCollectOnSP",
                                      _Params, array);

        /*** Unmarshalling return parameters ***/

        JEV_ERROR r_RunSPCollectOnSP = null;
        if (r_RunSPCollectOnSP_Value != null) {
            try { 
                r_RunSPCollectOnSP = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(r_RunSPCollectOnSP_Value,
                                     "EV_ERROR"),true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method RunSPCollectOnSP obtaining return result",
                        "RunSPCollectOnSP");
                throw e;
            }
        }

        return (r_RunSPCollectOnSP);
    }

    /**
     * The Java parameter names differ from the names sent: requestNumber goes out as requestName
     * and requestArgCnt as requestCommand.
     */
    public JEV_ERROR RunRequestOnSP(long requestNumber,
                                  long requestArgCnt,
                                  long requestSPId,
                                  String[] requestArguments) throws  Exception {
        /*** Marshalling input parameter(s) ***/

        Param param_Inputparam_requestNumber = new Param("requestName",requestNumber);
        Param param_Inputparam_requestArgCnt = new Param("requestCommand",requestArgCnt);
        Param param_Inputparam_requestSPId = new Param("SPIndex",  requestSPId);

        // requestArguments is sent in full whatever requestArgCnt says. For example, three strings
        // give a three-element argumentList.
        Value[] argv = new Value[requestArguments.length];
        for (int i = 0; i < requestArguments.length; i++) {
            argv[i] = new Value(requestArguments[i]);
        }
        Param param_Inputparam_requestArguments = new Param("argumentList",argv, "array");


        INaviActualParameter[] _Params = {param_Inputparam_requestNumber,
                                          param_Inputparam_requestArgCnt,
                                          param_Inputparam_requestSPId,
                                          param_Inputparam_requestArguments};

        ParamArrayList array = new ParamArrayList();
        /*** Provide Working List Array to unmarshall the pass-by-reference parameters ***/


        INaviValue r_RunRequestOnSP_Value = _naviObject.executeMethod("RunRequestOnSP",
                                                                          _Params,
                                                                          array);

        /*** Unmarshalling return parameters ***/

        JEV_ERROR r_RunRequestOnESM = null;
        // No returned value gives a null result. Conversion errors are logged and rethrown.
        if (r_RunRequestOnSP_Value != null) {
            try { 
                r_RunRequestOnESM = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(r_RunRequestOnSP_Value,
                                     "EV_ERROR"),true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method RunRequestOnSP obtaining return result",
                        "RunRequestOnSP");
                throw e;
            }
        }

        return (r_RunRequestOnESM);
     }


    /**
     * @return JEV_PSM[] array of PSMs related to this JEV_K10Subsystem from the association EV_HasPSM.
     */
    public JEV_PSM[] EV_HasPSM(String[] properties) {

        // Stays null unless at least one associated object comes back.
        JEV_PSM[] locObjects = null;
    
        // Asks the remote object for associators through EV_HasPSM, limited to class EV_PSM and
        // passing the property list along, then turns the returned values into objects.
        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasPSM", "EV_PSM",properties));
        // No associated objects gives null, not an empty array, so callers must check for null.
        if (objects == null || objects.length == 0) {
            locObjects = null;
        } else {
            int len = objects.length;
            locObjects = new JEV_PSM[len];
            for (int i = 0; i < len; i++) {
                // Each returned object gets its own wrapper, in returned order, and each is given
                // the same properties array.
                locObjects[i] = JEV_PSMFactory.Create(objects[i], properties);
            }
        }

        return (locObjects);
    }

}
