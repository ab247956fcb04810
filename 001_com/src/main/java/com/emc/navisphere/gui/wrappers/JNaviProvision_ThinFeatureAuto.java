/*
 * Wraps a remote managed object and gives typed Java access to its thin pool and thin LU
 * properties, its remote methods and one association, all through the INaviObject that the
 * JEV_Feature superclass holds as _naviObject. Property getters call testProperty with the
 * property name, read the property by that name, and convert it to a string, unsigned integer or
 * boolean. Method wrappers pack their arguments into named Param objects in signature order and
 * call executeMethod with the remote method name. They wrap a non-null result as a JNavi_Error, a
 * thin pool or an array of wrappers. Each caught failure is logged through JNfxLog and then
 * rethrown to the caller.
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

public class JNaviProvision_ThinFeatureAuto
        extends com.emc.navisphere.gui.wrappers.JEV_Feature {
    /**
     * Each of the four constructors only forwards its arguments unchanged to JEV_Feature, so the
     * reload flag and key list mean whatever the superclass does with them.
     */
    public JNaviProvision_ThinFeatureAuto(INaviObject naviObject) {
        super(naviObject);
    }

    public JNaviProvision_ThinFeatureAuto(INaviObject naviObject, boolean reload) {
        super(naviObject, reload);
    }

    public JNaviProvision_ThinFeatureAuto(INaviObject naviObject, String[] keys) {
        super(naviObject, keys);
    }

    public JNaviProvision_ThinFeatureAuto(INaviObject naviObject, boolean reload, String[] keys) {
        super(naviObject, reload, keys);
    }

    public java.lang.String FeatureKey() throws java.lang.Exception {
        java.lang.String ret = "unavailable";
        // testProperty is given exactly the string the next read looks up, so a rename must change
        // both literals together.
        testProperty("FeatureKey");
        try {
            // Any exception from the lookup or the string conversion is logged under a fixed tag
            // and rethrown, so a value returned from here was always read from the object.
            ret = _naviObject.getPropertyByName("FeatureKey").getValue().getAsString();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property FeatureKey in class NaviProvision_ThinFeature", "NaviProvision_ThinFeature");
            throw e;
        }
        return ret;
    }

    public java.lang.String DriverLibName() throws java.lang.Exception {
        java.lang.String ret = "unavailable";
        testProperty("DriverLibName");
        try {
            // Read and converted as a string, with the same log-and-rethrow handling as
            // FeatureKey.
            ret = _naviObject.getPropertyByName("DriverLibName").getValue().getAsString();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property DriverLibName in class NaviProvision_ThinFeature", "NaviProvision_ThinFeature");
            throw e;
        }
        return ret;
    }

    public java.lang.String DriverVersion() throws java.lang.Exception {
        java.lang.String ret = "unavailable";
        testProperty("DriverVersion");
        try {
            ret = _naviObject.getPropertyByName("DriverVersion").getValue().getAsString();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property DriverVersion in class NaviProvision_ThinFeature", "NaviProvision_ThinFeature");
            throw e;
        }
        return ret;
    }

    public long DebugLevel() throws java.lang.Exception {
        long ret = 0;
        testProperty("DebugLevel");
        try {
            // Read with getAsUInt and returned as long; the two size properties further down use
            // getAsUInt64 instead.
            ret = _naviObject.getPropertyByName("DebugLevel").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property DebugLevel in class NaviProvision_ThinFeature", "NaviProvision_ThinFeature");
            throw e;
        }
        return ret;
    }

    public long DriverState() throws java.lang.Exception {
        long ret = 0;
        testProperty("DriverState");
        try {
            // A failed read is logged and rethrown rather than reported as 0, so 0 from this
            // method is a real value.
            ret = _naviObject.getPropertyByName("DriverState").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property DriverState in class NaviProvision_ThinFeature", "NaviProvision_ThinFeature");
            throw e;
        }
        return ret;
    }

    public boolean IsThinProvisionSupported() throws java.lang.Exception {
        boolean ret = false;
        testProperty("IsThinProvisionSupported");
        try {
            // Converted with getAsBool; as in the other getters, an error is rethrown rather than
            // turned into false.
            ret = _naviObject.getPropertyByName("IsThinProvisionSupported").getValue().getAsBool();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsThinProvisionSupported in class NaviProvision_ThinFeature", "NaviProvision_ThinFeature");
            throw e;
        }
        return ret;
    }

    public long MaxThinPools() throws java.lang.Exception {
        long ret = 0;
        testProperty("MaxThinPools");
        try {
            // Like the other count properties, this one is read with getAsUInt.
            ret = _naviObject.getPropertyByName("MaxThinPools").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property MaxThinPools in class NaviProvision_ThinFeature", "NaviProvision_ThinFeature");
            throw e;
        }
        return ret;
    }

    public long MaxThinLUs() throws java.lang.Exception {
        long ret = 0;
        testProperty("MaxThinLUs");
        try {
            ret = _naviObject.getPropertyByName("MaxThinLUs").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property MaxThinLUs in class NaviProvision_ThinFeature", "NaviProvision_ThinFeature");
            throw e;
        }
        return ret;
    }

    public long MinTLUsize() throws java.lang.Exception {
        long ret = 0;
        testProperty("MinTLUsize");
        try {
            // The size limits are read as 64-bit unsigned values with getAsUInt64, unlike the
            // counts that use getAsUInt, and both end up in a Java long.
            ret = _naviObject.getPropertyByName("MinTLUsize").getValue().getAsUInt64();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property MinTLUsize in class NaviProvision_ThinFeature", "NaviProvision_ThinFeature");
            throw e;
        }
        return ret;
    }

    public long MaxTLUsize() throws java.lang.Exception {
        long ret = 0;
        testProperty("MaxTLUsize");
        try {
            ret = _naviObject.getPropertyByName("MaxTLUsize").getValue().getAsUInt64();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property MaxTLUsize in class NaviProvision_ThinFeature", "NaviProvision_ThinFeature");
            throw e;
        }
        return ret;
    }

    public long NumberOfThinLUs() throws java.lang.Exception {
        long ret = 0;
        testProperty("NumberOfThinLUs");
        try {
            // This count and the thin pool count below follow the same getAsUInt pattern as the
            // other counts.
            ret = _naviObject.getPropertyByName("NumberOfThinLUs").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfThinLUs in class NaviProvision_ThinFeature", "NaviProvision_ThinFeature");
            throw e;
        }
        return ret;
    }

    public long NumberOfThinPools() throws java.lang.Exception {
        long ret = 0;
        testProperty("NumberOfThinPools");
        try {
            ret = _naviObject.getPropertyByName("NumberOfThinPools").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfThinPools in class NaviProvision_ThinFeature", "NaviProvision_ThinFeature");
            throw e;
        }
        return ret;
    }

    public long MaxNumOfDiskDrivesPerThinPool() throws java.lang.Exception {
        long ret = 0;
        testProperty("MaxNumOfDiskDrivesPerThinPool");
        try {
            ret = _naviObject.getPropertyByName("MaxNumOfDiskDrivesPerThinPool").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property MaxNumOfDiskDrivesPerThinPool in class NaviProvision_ThinFeature", "NaviProvision_ThinFeature");
            throw e;
        }
        return ret;
    }

    public boolean needUpdateTLUAssociation() throws java.lang.Exception {
        boolean ret = false;
        testProperty("needUpdateTLUAssociation");
        try {
            // The property name begins with a lowercase letter, and the lookup uses that exact
            // string.
            ret = _naviObject.getPropertyByName("needUpdateTLUAssociation").getValue().getAsBool();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property needUpdateTLUAssociation in class NaviProvision_ThinFeature", "NaviProvision_ThinFeature");
            throw e;
        }
        return ret;
    }

    public JNavi_Error CreateThinPool(java.lang.String Name,
            java.lang.String Description,
            java.lang.String[] DiskList,
            long RaidType,
            long threshold) throws java.lang.Exception {
        // Returns null when executeMethod gives no value; otherwise the value is copied as a
        // Navi_Error object and wrapped by JNavi_ErrorFactory.
        JNavi_Error ret = null;
        Param _ParamName = new Param("Name", Name);
        Param _ParamDescription = new Param("Description", Description);
        // Each disk string becomes one Value, so three disk names are sent as one three-element
        // parameter tagged "array". DiskList must not be null, because its length is read first.
        Value[] _ParamDiskListArray = new Value[DiskList.length];
        for (int i = 0; i < DiskList.length; i++) {
            _ParamDiskListArray[i] = new Value(DiskList[i]);
        }
        Param _ParamDiskList = new Param("DiskList", _ParamDiskListArray, "array");
        Param _ParamRaidType = new Param("RaidType", RaidType);
        // This method names the parameter "threshold" in lowercase, while
        // CreateThinPoolFromDiskPool sends "Threshold".
        Param _Paramthreshold = new Param("threshold", threshold);
        INaviActualParameter[] _params = {
            _ParamName, _ParamDescription, _ParamDiskList, _ParamRaidType, _Paramthreshold
        };
        // An empty ParamArrayList goes in for output parameters, and this method never reads it
        // back.
        ParamArrayList _ParamList = new ParamArrayList();
        INaviValue _vret = _naviObject.executeMethod("CreateThinPool", _params, _ParamList);
        if (_vret != null) {
            try {
                // A conversion failure is logged and rethrown, so callers cannot tell it apart
                // from a failed remote call by the return value alone.
                ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(_vret, "Navi_Error"), true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CreateThinPool" + "obtaining return result", "CreateThinPool");
                throw e;
            }
        }
        return ret;
    }

    public JNavi_Error CreateThinPoolFromDiskPool(java.lang.String Name,
            java.lang.String Description,
            long DiskPoolID,
            long RaidType,
            long Threshold) throws java.lang.Exception {
        // Same flow as CreateThinPool, except the source is one numeric disk pool ID instead of a
        // list of disk names.
        JNavi_Error ret = null;
        Param _ParamName = new Param("Name", Name);
        Param _ParamDescription = new Param("Description", Description);
        Param _ParamDiskPoolID = new Param("DiskPoolID", DiskPoolID);
        Param _ParamRaidType = new Param("RaidType", RaidType);
        Param _ParamThreshold = new Param("Threshold", Threshold);
        INaviActualParameter[] _params = {
            _ParamName, _ParamDescription, _ParamDiskPoolID, _ParamRaidType, _ParamThreshold
        };
        ParamArrayList _ParamList = new ParamArrayList();
        INaviValue _vret = _naviObject.executeMethod("CreateThinPoolFromDiskPool", _params, _ParamList);
        if (_vret != null) {
            try {
                ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(_vret, "Navi_Error"), true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CreateThinPoolFromDiskPool" + "obtaining return result", "CreateThinPoolFromDiskPool");
                throw e;
            }
        }
        return ret;
    }

    public JNavi_Error SubmitNewJob(java.lang.String NewJobFileName) throws java.lang.Exception {
        // Sends a single file name and returns the result as a JNavi_Error, or null when the call
        // returns nothing.
        JNavi_Error ret = null;
        Param _ParamNewJobFileName = new Param("NewJobFileName", NewJobFileName);
        INaviActualParameter[] _params = {
            _ParamNewJobFileName
        };
        ParamArrayList _ParamList = new ParamArrayList();
        INaviValue _vret = _naviObject.executeMethod("SubmitNewJob", _params, _ParamList);
        if (_vret != null) {
            try {
                ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(_vret, "Navi_Error"), true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SubmitNewJob" + "obtaining return result", "SubmitNewJob");
                throw e;
            }
        }
        return ret;
    }

    public JNaviProvision_ThinPool GetThinPoolByName(java.lang.String NiceName) throws java.lang.Exception {
        // Unlike the methods that return errors, the result is unwrapped directly with getAsObject
        // instead of being copied through WrapperUtility, and then wrapped as a thin pool. A null
        // result gives null.
        JNaviProvision_ThinPool ret = null;
        Param _ParamNiceName = new Param("NiceName", NiceName);
        INaviActualParameter[] _params = {
            _ParamNiceName
        };
        ParamArrayList _ParamList = new ParamArrayList();
        INaviValue _vret = _naviObject.executeMethod("GetThinPoolByName", _params, _ParamList);
        if (_vret != null) {
            try {
                ret = JNaviProvision_ThinPoolFactory.Create(_vret.getAsObject(), true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetThinPoolByName" + "obtaining return result", "GetThinPoolByName");
                throw e;
            }
        }
        return ret;
    }

    public JNavi_Error Poll(boolean waitTillComplete,
            boolean IsDeltaPoll) throws java.lang.Exception {
        JNavi_Error ret = null;
        // Both flags are passed unchanged as boolean parameters under their own names.
        Param _ParamwaitTillComplete = new Param("waitTillComplete", waitTillComplete);
        Param _ParamIsDeltaPoll = new Param("IsDeltaPoll", IsDeltaPoll);
        INaviActualParameter[] _params = {
            _ParamwaitTillComplete, _ParamIsDeltaPoll
        };
        ParamArrayList _ParamList = new ParamArrayList();
        INaviValue _vret = _naviObject.executeMethod("Poll", _params, _ParamList);
        if (_vret != null) {
            try {
                ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(_vret, "Navi_Error"), true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method Poll" + "obtaining return result", "Poll");
                throw e;
            }
        }
        return ret;
    }

    // ThinPoolID[0] is sent as input and overwritten with the returned output parameter.
    public JNavi_Error GetAvailableThinPoolID(long[] ThinPoolID) throws java.lang.Exception {
        // ThinPoolID must be non-null with at least one element, because element 0 is read to
        // build the input parameter.
        JNavi_Error ret = null;
        Param _ParamThinPoolID = new Param("ThinPoolID", ThinPoolID[0]);
        INaviActualParameter[] _params = {
            _ParamThinPoolID
        };
        // Unlike the other wrappers, this method reads the ParamArrayList after the call and takes
        // its output parameter from it.
        ParamArrayList _ParamList = new ParamArrayList();
        INaviValue _vret = _naviObject.executeMethod("GetAvailableThinPoolID", _params, _ParamList);
        // If the return value fails to convert, the exception is rethrown before the output scan,
        // so ThinPoolID[0] keeps the value the caller passed in.
        if (_vret != null) {
            try {
                ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(_vret, "Navi_Error"), true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetAvailableThinPoolID" + "obtaining return result", "GetAvailableThinPoolID");
                throw e;
            }
        }

        // The scan runs even when the call returned null. If no output is named ThinPoolID, the
        // slot is left unchanged. If several are, the last one wins.
        INaviActualParameter[] _newParamList = (INaviActualParameter[]) _ParamList.toArray(new INaviActualParameter[_ParamList.size()]);
        for (int j = 0; j < _newParamList.length; j++) {
            if (_newParamList[j] != null &&
                    _newParamList[j].getName().compareTo("ThinPoolID") == 0) {
                try {
                    // An array-valued output gives only its first element. For example, an output
                    // array of 12 and 15 sets ThinPoolID[0] to 12, and so does a scalar 12.
                    if (_newParamList[j].getValue().getType().isArray()) {
                        ThinPoolID[0] = _newParamList[j].getValue().getAsArray()[0].getAsUInt();
                    }
                    else {
                        ThinPoolID[0] = _newParamList[j].getValue().getAsUInt();
                    }
                }
                catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter ThinPoolID" + " in method GetAvailableThinPoolID", "GetAvailableThinPoolID");
                    // On a conversion failure the slot is set to 0 before the rethrow, so the
                    // input value is not left looking like a result.
                    ThinPoolID[0] = 0;
                    throw e;
                }
            }
        }
        return ret;
    }

    public JEV_LU[] GetNONThinLUNs() throws java.lang.Exception {
        JEV_LU[] ret = null;
        // No arguments are sent. A null result gives null, and an empty result array gives a
        // zero-length JEV_LU array.
        INaviActualParameter[] _params = {

        };
        ParamArrayList _ParamList = new ParamArrayList();
        INaviValue _vret = _naviObject.executeMethod("GetNONThinLUNs", _params, _ParamList);
        if (_vret != null) {
            try {
                INaviValue[] _rvalue = _vret.getAsArray();
                int j = _rvalue.length;
                ret = new JEV_LU[j];
                for (int i = 0; i < j; i++) {
                    // Each element is unwrapped with getAsObject and wrapped by JEV_LUFactory,
                    // keeping the order. A failure on any element drops the partial array and
                    // rethrows.
                    ret[i] = JEV_LUFactory.Create(_rvalue[i].getAsObject(), true);
                }
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetNONThinLUNs" + "obtaining return result", "GetNONThinLUNs");
                throw e;
            }
        }
        return ret;
    }

    public JNaviProvision_ThinPool GetThinPoolByID(long thinPoolID) throws java.lang.Exception {
        JNaviProvision_ThinPool ret = null;
        // Same as GetThinPoolByName, but the lookup uses a numeric ID sent under the name
        // "thinPoolID", with a lowercase first letter.
        Param _ParamthinPoolID = new Param("thinPoolID", thinPoolID);
        INaviActualParameter[] _params = {
            _ParamthinPoolID
        };
        ParamArrayList _ParamList = new ParamArrayList();
        INaviValue _vret = _naviObject.executeMethod("GetThinPoolByID", _params, _ParamList);
        if (_vret != null) {
            try {
                ret = JNaviProvision_ThinPoolFactory.Create(_vret.getAsObject(), true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetThinPoolByID" + "obtaining return result", "GetThinPoolByID");
                throw e;
            }
        }
        return ret;
    }

    public JNavi_Error CreateEmptyThinPool(java.lang.String Name,
            java.lang.String Description,
            long DiskPoolUserID,
            long threshold,
            long RaidType) throws java.lang.Exception {
        // The argument order here differs from CreateThinPool: threshold comes fourth and RaidType
        // fifth, so a caller copying a CreateThinPool call must swap them.
        JNavi_Error ret = null;
        Param _ParamName = new Param("Name", Name);
        Param _ParamDescription = new Param("Description", Description);
        Param _ParamDiskPoolUserID = new Param("DiskPoolUserID", DiskPoolUserID);
        Param _Paramthreshold = new Param("threshold", threshold);
        Param _ParamRaidType = new Param("RaidType", RaidType);
        INaviActualParameter[] _params = {
            _ParamName, _ParamDescription, _ParamDiskPoolUserID, _Paramthreshold, _ParamRaidType
        };
        ParamArrayList _ParamList = new ParamArrayList();
        INaviValue _vret = _naviObject.executeMethod("CreateEmptyThinPool", _params, _ParamList);
        if (_vret != null) {
            try {
                ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(_vret, "Navi_Error"), true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CreateEmptyThinPool" + "obtaining return result", "CreateEmptyThinPool");
                throw e;
            }
        }
        return ret;
    }

    public JNavi_Error CreateEmptyThinPoolForRestore(java.lang.String NiceName,
            java.lang.String Description,
            java.lang.String DiskPoolObjectID,
            long Threshold,
            java.lang.String ThinPoolObjectID,
            long ThinPoolUserID,
            long RaidType) throws java.lang.Exception {
        // Unlike CreateEmptyThinPool, the disk pool is given by an object ID string, and the
        // caller also supplies the new pool's object ID and numeric user ID. All seven parameters
        // are sent in signature order.
        JNavi_Error ret = null;
        Param _ParamNiceName = new Param("NiceName", NiceName);
        Param _ParamDescription = new Param("Description", Description);
        Param _ParamDiskPoolObjectID = new Param("DiskPoolObjectID", DiskPoolObjectID);
        Param _ParamThreshold = new Param("Threshold", Threshold);
        Param _ParamThinPoolObjectID = new Param("ThinPoolObjectID", ThinPoolObjectID);
        Param _ParamThinPoolUserID = new Param("ThinPoolUserID", ThinPoolUserID);
        Param _ParamRaidType = new Param("RaidType", RaidType);
        INaviActualParameter[] _params = {
            _ParamNiceName, _ParamDescription, _ParamDiskPoolObjectID, _ParamThreshold, _ParamThinPoolObjectID, _ParamThinPoolUserID, _ParamRaidType
        };
        ParamArrayList _ParamList = new ParamArrayList();
        INaviValue _vret = _naviObject.executeMethod("CreateEmptyThinPoolForRestore", _params, _ParamList);
        if (_vret != null) {
            try {
                ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(_vret, "Navi_Error"), true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CreateEmptyThinPoolForRestore" + "obtaining return result", "CreateEmptyThinPoolForRestore");
                throw e;
            }
        }
        return ret;
    }

    public JNavi_Error SetJobProperties(java.lang.String ThinPoolKey,
            java.lang.String[] PropertyList) throws java.lang.Exception {
        JNavi_Error ret = null;
        Param _ParamThinPoolKey = new Param("ThinPoolKey", ThinPoolKey);
        // The property strings go as one array parameter next to the pool key. An empty
        // PropertyList is sent as a zero-length array, and a null one fails before the remote
        // call.
        Value[] _ParamPropertyListArray = new Value[PropertyList.length];
        for (int i = 0; i < PropertyList.length; i++) {
            _ParamPropertyListArray[i] = new Value(PropertyList[i]);
        }
        Param _ParamPropertyList = new Param("PropertyList", _ParamPropertyListArray, "array");
        INaviActualParameter[] _params = {
            _ParamThinPoolKey, _ParamPropertyList
        };
        ParamArrayList _ParamList = new ParamArrayList();
        INaviValue _vret = _naviObject.executeMethod("SetJobProperties", _params, _ParamList);
        if (_vret != null) {
            try {
                ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(_vret, "Navi_Error"), true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetJobProperties" + "obtaining return result", "SetJobProperties");
                throw e;
            }
        }
        return ret;
    }

    public JNaviProvision_ThinPool[] GetThinPoolsForPeerUpdate(java.lang.String[] propertyFilter) throws java.lang.Exception {
        JNaviProvision_ThinPool[] ret = null;
        // The filter strings are sent as an array parameter.
        Value[] _ParampropertyFilterArray = new Value[propertyFilter.length];
        for (int i = 0; i < propertyFilter.length; i++) {
            _ParampropertyFilterArray[i] = new Value(propertyFilter[i]);
        }
        Param _ParampropertyFilter = new Param("propertyFilter", _ParampropertyFilterArray, "array");
        INaviActualParameter[] _params = {
            _ParampropertyFilter
        };
        ParamArrayList _ParamList = new ParamArrayList();
        INaviValue _vret = _naviObject.executeMethod("GetThinPoolsForPeerUpdate", _params, _ParamList);
        if (_vret != null) {
            try {
                // Each result element is mapped to a thin pool wrapper in order, as in
                // GetNONThinLUNs. An empty result gives a zero-length array, and a null result
                // gives null.
                INaviValue[] _rvalue = _vret.getAsArray();
                int j = _rvalue.length;
                ret = new JNaviProvision_ThinPool[j];
                for (int i = 0; i < j; i++) {
                    ret[i] = JNaviProvision_ThinPoolFactory.Create(_rvalue[i].getAsObject(), true);
                }
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetThinPoolsForPeerUpdate" + "obtaining return result", "GetThinPoolsForPeerUpdate");
                throw e;
            }
        }
        return ret;
    }

    public JNavi_Error SetThinPoolsForUpdateFromPeer(JNaviProvision_ThinPool[] thinPools) throws java.lang.Exception {
        JNavi_Error ret = null;
        Value[] _ParamthinPoolsArray = new Value[thinPools.length];
        for (int i = 0; i < thinPools.length; i++) {
            // Only each pool's instance name is sent, taken from its wrapped object. Every element
            // of thinPools must be non-null, because the call chain runs on each one.
            _ParamthinPoolsArray[i] = new Value(thinPools[i].getNaviObject().getInstanceName());
        }
        Param _ParamthinPools = new Param("thinPools", _ParamthinPoolsArray, "array");
        INaviActualParameter[] _params = {
            _ParamthinPools
        };
        ParamArrayList _ParamList = new ParamArrayList();
        INaviValue _vret = _naviObject.executeMethod("SetThinPoolsForUpdateFromPeer", _params, _ParamList);
        if (_vret != null) {
            try {
                ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(_vret, "Navi_Error"), true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetThinPoolsForUpdateFromPeer" + "obtaining return result", "SetThinPoolsForUpdateFromPeer");
                throw e;
            }
        }
        return ret;
    }

    public JNaviProvision_ThinPool[] NaviProvision_ThinFeatureHasThinPools(String[] PropertyNameList) {
        JNaviProvision_ThinPool[] ret = null;
        // Calls associators with the association name, the result class name and PropertyNameList.
        // This method declares no checked exception and logs nothing.
        INaviValue[] _vret = _naviObject.associators("NaviProvision_ThinFeatureHasThinPools",
                "NaviProvision_ThinPool",
                PropertyNameList);
        INaviObject[] _rvalue = CIMAPI.NaviValuesToNaviObjects(_vret);
        // When no associated pools come back, whether as null or an empty array, the method
        // returns null rather than an empty array, unlike GetThinPoolsForPeerUpdate.
        if (_rvalue != null && _rvalue.length != 0) {
            int j = _rvalue.length;
            ret = new JNaviProvision_ThinPool[j];
            for (int i = 0; i < j; i++) {
                // The same PropertyNameList is passed to the factory for every pool, so each
                // wrapper gets the keys that were requested.
                ret[i] = JNaviProvision_ThinPoolFactory.Create(_rvalue[i], PropertyNameList);
            }
        }
        return ret;
    }
}
