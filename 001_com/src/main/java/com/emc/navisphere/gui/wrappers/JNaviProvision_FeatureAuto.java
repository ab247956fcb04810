/*
 * Wraps a server-side NaviProvision feature object so GUI code can read its FeatureKey property,
 * call its remote provisioning methods for RAID groups, LUNs and disk pools, and follow its link
 * to disk pools. Every remote call takes one path: the Java arguments are packed into named Param
 * objects and passed, with an empty ParamArrayList, to _naviObject.executeMethod under the
 * method's name. A non-null return value is then turned into a wrapper such as JNavi_Error,
 * JEV_DiskDevice or JNaviProvision_DiskPool. A null return value leaves the method's default
 * (false or null) in place. Any conversion exception is logged through JNfxLog and rethrown. The
 * methods share only the inherited _naviObject and testProperty.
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

public class JNaviProvision_FeatureAuto extends JEV_Feature {

    /**
     * All four constructors pass their arguments unchanged to the matching JEV_Feature
     * constructor, so any property fetching or filtering happens there.
     */
    public JNaviProvision_FeatureAuto(INaviObject naviObject) {
        super(naviObject);
    }

    public JNaviProvision_FeatureAuto(INaviObject naviObject,
        boolean getProperties) {
        super(naviObject, getProperties);
    }

    public JNaviProvision_FeatureAuto(INaviObject naviObject,
        String[] propertyNameFilterArray) {
        super(naviObject, propertyNameFilterArray);
    }

    public JNaviProvision_FeatureAuto(INaviObject naviObject,
        boolean getProperties, String[] propertyNameFilterArray) {
        super(naviObject, getProperties, propertyNameFilterArray);
    }

    /**
     *  wrapper property get method for FeatureKey
     */
    public String FeatureKey() throws Exception {
        // The default is replaced by the property value on success; if the lookup or conversion
        // fails, the method logs and rethrows rather than returning it.
        String val = "unavailable";
        testProperty("FeatureKey");
        try {
            // If getPropertyByName returns null, this chained call throws NullPointerException,
            // which is then logged and rethrown below like any other failure.
            val = _naviObject.getPropertyByName("FeatureKey").getValue().
                getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property FeatureKey in class NaviProvision_Feature", "NaviProvision_Feature");
            // The caught exception is rethrown as is, so logging never swallows it and the caller
            // gets the original cause.
            throw e;
        }
        return val;
    }

    /**
     * Calls the remote method of the same name with no arguments and returns its boolean result.
     * False is returned both when the server answers false and when it returns no value at all, so
     * the two cases cannot be told apart here.
     */
    public boolean DoesSubSystemHaveHotSpare() throws Exception {
        boolean retVal = false;

        // Prepare input parameters.
        INaviActualParameter[] params = new INaviActualParameter[] { };
        // executeMethod takes an output list, but this method reads nothing from it.
        ParamArrayList outputParams = new ParamArrayList();
        // Execute method.
        INaviValue returnValue = _naviObject.executeMethod("DoesSubSystemHaveHotSpare", params, outputParams);

        // Retrieve return value from a NaviValue and wrap any new compound objects into an appropriate wrapper object.
        if (returnValue != null) {
            try {
                retVal = returnValue.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method DoesSubSystemHaveHotSpareobtaining return result", "DoesSubSystemHaveHotSpare");
                throw e;
            }

        }
        return retVal;
    }

    /**
     *   @param diskUsageType DiskUsageType
     */
    public JEV_DiskDevice[] GetAvailableDisks(String[] propertFilterVals,
        long diskUsageType) throws Exception {
        // Stays null when the server returns no value. A returned empty array yields an empty
        // wrapper array instead, so callers must handle both null and length 0.
        JEV_DiskDevice[] disks = null;
        // Prepare input parameters.
        Value valpropertFilterVals[] = new Value[propertFilterVals.length];
        // Each filter string is wrapped in its own Value, keeping order; for example, {"a","b"}
        // becomes a two-element Value array. A null propertFilterVals throws NullPointerException
        // here, before any remote call.
        for (int i = 0; i < propertFilterVals.length; i++) {
            valpropertFilterVals[i] = new Value(propertFilterVals[i]);
        }
        // The array is sent under the name propertyFilter, not the Java parameter name, tagged
        // with the type "array".
        Param propertFilterValsParamArray = new Param("propertyFilter",
            valpropertFilterVals, "array");

        Param diskUsageTypeParam = new Param("diskUsageType", diskUsageType);

        // The parameters are sent in this order: the filter array first, then the usage type.
        INaviActualParameter[] params = new INaviActualParameter[] {
            propertFilterValsParamArray, diskUsageTypeParam };
        ParamArrayList outputParams = new ParamArrayList();
        // Execute method.
        INaviValue returnValue = _naviObject.executeMethod("GetAvailableDisks", params, outputParams);

        // Retrieve return value from a NaviValue and wrap any new compound objects into an appropriate wrapper object.
        if (returnValue != null) {
            try {

                // The result must be an array. Each element is unwrapped with getAsObject and
                // wrapped as a disk device with getProperties true, so index i of the result
                // matches index i of the server's array.
                INaviValue[] retVal = returnValue.getAsArray();
                disks = new JEV_DiskDevice[retVal.length];
                for (int i = 0; i < retVal.length; i++) {
                    disks[i] = JEV_DiskDeviceFactory.Create(retVal[i].getAsObject(), true);
                }

            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetAvailableDisksobtaining return result", "GetAvailableDisks");
                throw e;
            }

        }
        return disks;
    }

    /**
     *   @param diskPoolID ID of a disk pool
     */
    public JNavi_Error DestroyDiskPoolByID(long diskPoolID) throws Exception {
        // Holds the error wrapper built from the server's return value, or null when the server
        // returns nothing.
        JNavi_Error error = null;
        // Prepare input parameters.
        Param diskPoolIDParam = new Param("diskPoolID", diskPoolID);

        INaviActualParameter[] params = new INaviActualParameter[] {
            diskPoolIDParam };
        ParamArrayList outputParams = new ParamArrayList();
        // Execute method.
        INaviValue returnValue = _naviObject.executeMethod("DestroyDiskPoolByID", params, outputParams);

        // Retrieve return value from a NaviValue and wrap any new compound objects into an appropriate wrapper object.
        if (returnValue != null) {
            try {

                // The return value is turned into a Navi_Error object by
                // WrapperUtility.CopyObjectFromValue and then wrapped with getProperties true.
                // Every method in this class that returns JNavi_Error ends with these same two
                // steps.
                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
                error = JNavi_ErrorFactory.Create(naviObj, true);

            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method DestroyDiskPoolByIDobtaining return result", "DestroyDiskPoolByID");
                throw e;
            }

        }
        return error;
    }

    /**
     *   @param diskPoolID ID of a disk pool
     */
    public JNaviProvision_DiskPool GetDiskPoolByID(long diskPoolID) throws Exception {
        // Null when the server returns no value for the given pool ID.
        JNaviProvision_DiskPool disk_pool = null;
        // Prepare input parameters.
        Param diskPoolIDParam = new Param("diskPoolID", diskPoolID);

        INaviActualParameter[] params = new INaviActualParameter[] {
            diskPoolIDParam };
        ParamArrayList outputParams = new ParamArrayList();
        // Execute method.
        INaviValue returnValue = _naviObject.executeMethod("GetDiskPoolByID", params, outputParams);

        // Retrieve return value from a NaviValue and wrap any new compound objects into an appropriate wrapper object.
        if (returnValue != null) {
            try {

                // Unlike the error-returning methods, the value is unwrapped with getAsObject and
                // handed straight to the disk-pool factory, with no CopyObjectFromValue step.
                disk_pool = JNaviProvision_DiskPoolFactory.
                    Create(returnValue.getAsObject(), true);

            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetDiskPoolByIDobtaining return result", "GetDiskPoolByID");
                throw e;
            }

        }
        return disk_pool;
    }

    /**
     *   @param diskList diskList
     */
    public JNavi_Error CreateRG(JEV_DiskDevice[] diskList, long rgNumber,
        long Priority, boolean implicitlyRemove, long raidType,
        boolean isPrivate) throws Exception {
        // Returns the server's error object for the RAID group creation, or null when no value
        // comes back.
        JNavi_Error error = null;
        // Prepare input parameters.
        Value valdiskList[] = new Value[diskList.length];
        // Disks are sent by the instance names taken from each wrapper's NaviObject, not as
        // objects; for example, two disks yield a two-element Value array of their two instance
        // names. A null array or a null element throws here, before the call.
        for (int i = 0; i < diskList.length; i++) {
            valdiskList[i] = new Value(diskList[i].getNaviObject().
                getInstanceName());
        }
        Param diskListParamArray = new Param("diskList", valdiskList, "array");

        Param rgNumberParam = new Param("rgNumber", rgNumber);

        // The Java argument Priority is sent under the lower-case name priority.
        Param PriorityParam = new Param("priority", Priority);

        Param implicitlyRemoveParam = new Param("implicitlyRemove",
            implicitlyRemove);

        Param raidTypeParam = new Param("raidType", raidType);

        Param isPrivateParam = new Param("isPrivate", isPrivate);

        // Six parameters are sent in this order: disk list, group number, priority,
        // implicitlyRemove, RAID type, isPrivate.
        INaviActualParameter[] params = new INaviActualParameter[] {
            diskListParamArray, rgNumberParam, PriorityParam,
            implicitlyRemoveParam, raidTypeParam, isPrivateParam };
        ParamArrayList outputParams = new ParamArrayList();
        // Execute method.
        INaviValue returnValue = _naviObject.executeMethod("CreateRG", params, outputParams);

        // Retrieve return value from a NaviValue and wrap any new compound objects into an appropriate wrapper object.
        if (returnValue != null) {
            try {

                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
                error = JNavi_ErrorFactory.Create(naviObj, true);

            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CreateRGobtaining return result", "CreateRG");
                throw e;
            }

        }
        return error;
    }

    /**
     *   @param WWN WWN
     *   @param raidType raidType
     *   @param rgNumber rgNumber
     *   @param LunNumber LunNumber
     *   @param RebuildTimeInHours RebuildTimeInHours
     *   @param VerifyTimeInHours VerifyTimeInHours
     *   @param ReadCacheEnabled ReadCacheEnabled
     *   @param WriteCacheEnabled WriteCacheEnabled
     *   @param AutoAssignEnabled AutoAssignEnabled
     *   @param SPDefaultOwner SPDefaultOwner
     *   @param IsNMinusOneGoEnabled IsNMinusOneGoEnabled
     *   @param bindSizeQualifier bindSizeQualifier
     *   @param capacity capacity
     *   @param partitionLocation partitionLocation
     *   @param elementSize elementSize
     *   @param useThisPartition useThisPartition
     *   @param BindAlignOffset BindAlignOffset
     *   @param ndbPassword ndbPassword
     *   @param isNoInitVerify isNoInitVerify
     *   @param userLunName userLunName
     *   @param parityElements parityElements
     *   @param isPrivate isPrivate
     *   @param isInternal isInternal
     */
    public JNavi_Error CreateLUN(String WWN, long raidType, long rgNumber,
        long LunNumber, int RebuildTimeInHours, int VerifyTimeInHours,
        boolean ReadCacheEnabled, boolean WriteCacheEnabled,
        boolean AutoAssignEnabled, long SPDefaultOwner,
        boolean IsNMinusOneGoEnabled, long bindSizeQualifier, long capacity,
        long partitionLocation, long elementSize,
        JEV_RAIDGroupPartition[] useThisPartition, long BindAlignOffset,
        long ndbPassword, boolean isNoInitVerify, String userLunName,
        long parityElements, boolean isPrivate, boolean isInternal) throws
        Exception {
        // Only the error object is returned. The partition reported by the server comes back to
        // the caller through useThisPartition[0].
        JNavi_Error error = null;
        // Prepare input parameters.
        Param WWNParam = new Param("WWN", WWN);

        Param raidTypeParam = new Param("raidType", raidType);

        Param rgNumberParam = new Param("rgNumber", rgNumber);

        Param LunNumberParam = new Param("LunNumber", LunNumber);

        Param RebuildTimeInHoursParam = new Param("RebuildTimeInHours",
            RebuildTimeInHours);

        Param VerifyTimeInHoursParam = new Param("VerifyTimeinHours",
            VerifyTimeInHours);

        Param ReadCacheEnabledParam = new Param("ReadCacheEnabled",
            ReadCacheEnabled);

        Param WriteCacheEnabledParam = new Param("WriteCacheEnabled",
            WriteCacheEnabled);

        Param AutoAssignEnabledParam = new Param("AutoAssignEnabled",
            AutoAssignEnabled);

        Param SPDefaultOwnerParam = new Param("SPDefaultOwner", SPDefaultOwner);

        Param IsNMinusOneGoEnabledParam = new Param("IsNMinusOneGoEnabled",
            IsNMinusOneGoEnabled);

        Param bindSizeQualifierParam = new Param("bindSizeQualifier",
            bindSizeQualifier);

        // capacity is the only argument built with the three-argument Param constructor, passing
        // true; all the others use the two-argument form.
        Param capacityParam = new Param("capacity", capacity, true);

        Param partitionLocationParam = new Param("partitionLocation",
            partitionLocation);

        Param elementSizeParam = new Param("elementSize", elementSize);

        // useThisPartition is an in-out array. Only element 0 is read, and only its instance name
        // is sent, so the array needs at least one element and element 0 must be non-null, or this
        // line throws before the remote call.
        Param useThisPartitionParam = new Param("useThisPartition",
            useThisPartition[0].getNaviObject().getInstanceName());

        Param BindAlignOffsetParam = new Param("BindAlignOffset",
            BindAlignOffset);

        Param ndbPasswordParam = new Param("ndbPassword", ndbPassword);

        Param isNoInitVerifyParam = new Param("isNoInitVerify", isNoInitVerify);

        Param userLunNameParam = new Param("UserLunName", userLunName);

        Param parityElementsParam = new Param("parityElements", parityElements);

        Param isPrivateParam = new Param("isPrivate", isPrivate);

        Param isInternalParam = new Param("isInternal", isInternal);

        // All 23 parameters are sent in this order, which follows the method's own argument list.
        INaviActualParameter[] params = new INaviActualParameter[] {
            WWNParam, raidTypeParam, rgNumberParam, LunNumberParam,
            RebuildTimeInHoursParam, VerifyTimeInHoursParam,
            ReadCacheEnabledParam, WriteCacheEnabledParam,
            AutoAssignEnabledParam, SPDefaultOwnerParam,
            IsNMinusOneGoEnabledParam, bindSizeQualifierParam, capacityParam,
            partitionLocationParam, elementSizeParam, useThisPartitionParam,
            BindAlignOffsetParam, ndbPasswordParam, isNoInitVerifyParam,
            userLunNameParam, parityElementsParam, isPrivateParam,
            isInternalParam };
        ParamArrayList outputParams = new ParamArrayList();
        // Execute method.
        INaviValue returnValue = _naviObject.executeMethod("CreateLUN", params, outputParams);

        // Retrieve return value from a NaviValue and wrap any new compound objects into an appropriate wrapper object.
        if (returnValue != null) {
            try {

                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
                error = JNavi_ErrorFactory.Create(naviObj, true);

            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CreateLUNobtaining return result", "CreateLUN");
                throw e;
            }

        }

        // The output list is scanned even when no return value came back, so the partition can be
        // updated whatever the error result.
        INaviActualParameter[] outputParamsArray = (INaviActualParameter[])
            outputParams.toArray(new INaviActualParameter[outputParams.size()]);
        for (int i = 0; i < outputParamsArray.length; i++) {
            // Null slots in the output list are skipped.
            if (outputParamsArray[i] == null) {
                continue;
            }

            // Only an output named exactly useThisPartition is used; compareTo is case-sensitive.
            // Other outputs are ignored, and if none matches, useThisPartition[0] keeps the
            // partition the caller passed in.
            if (outputParamsArray[i].getName().compareTo("useThisPartition") == 0) {
                try {

                    // The value may come back as an array or as a single object. For an array, the
                    // first element is wrapped if the array is non-empty; a null or empty array
                    // leaves useThisPartition[0] unchanged. Otherwise the value itself is wrapped.
                    if (outputParamsArray[i].getValue().getType().isArray()) {
                        INaviValue[] navvals = outputParamsArray[i].getValue().
                            getAsArray();
                        if (navvals != null && navvals.length > 0) {
                            useThisPartition[0] =
                                JEV_RAIDGroupPartitionFactory.Create((outputParamsArray[
                                i].getValue().getAsArray()[
                                0]).getAsObject(), true);
                        }
                    } else {
                        useThisPartition[0] =
                            JEV_RAIDGroupPartitionFactory.Create(outputParamsArray[
                            i].getValue().getAsObject(), true);
                    }

                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method CreateLUN", "CreateLUN");
                    // The slot is cleared before the rethrow, so a caller that catches the
                    // exception sees null rather than the partition it passed in.
                    useThisPartition[0] = null;
                    throw e;
                }
            }

        }

        // Reached only if both the return value and the partition output converted without an
        // exception.
        return error;

    }

    /**
     *   @param raidGroupNumber raidGroupNumber
     */
    public JNavi_Error DestroyPrivateRG(long raidGroupNumber) throws
        Exception {
        // Same error-returning pattern as DestroyDiskPoolByID. The RAID group number is sent as
        // raidGroupNumber.
        JNavi_Error error = null;
        // Prepare input parameters.
        Param raidGroupNumberParam = new Param("raidGroupNumber",
            raidGroupNumber);

        INaviActualParameter[] params = new INaviActualParameter[] {
            raidGroupNumberParam };
        ParamArrayList outputParams = new ParamArrayList();
        // Execute method.
        INaviValue returnValue = _naviObject.executeMethod("DestroyPrivateRG", params, outputParams);

        // Retrieve return value from a NaviValue and wrap any new compound objects into an appropriate wrapper object.
        if (returnValue != null) {
            try {

                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
                error = JNavi_ErrorFactory.Create(naviObj, true);

            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method DestroyPrivateRGobtaining return result", "DestroyPrivateRG");
                throw e;
            }

        }
        return error;
    }

    /**
     *   @param LunNumber LunNumber
     */
    public JNavi_Error DestroyPrivateLUN(long LunNumber) throws Exception {
        // Sends only the LUN number, under the name LunNumber; the result is null when the server
        // returns no value.
        JNavi_Error error = null;
        // Prepare input parameters.
        Param LunNumberParam = new Param("LunNumber", LunNumber);

        INaviActualParameter[] params = new INaviActualParameter[] {
            LunNumberParam };
        ParamArrayList outputParams = new ParamArrayList();
        // Execute method.
        INaviValue returnValue = _naviObject.executeMethod("DestroyPrivateLUN", params, outputParams);

        // Retrieve return value from a NaviValue and wrap any new compound objects into an appropriate wrapper object.
        if (returnValue != null) {
            try {

                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
                error = JNavi_ErrorFactory.Create(naviObj, true);

            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method DestroyPrivateLUNobtaining return result", "DestroyPrivateLUN");
                throw e;
            }

        }
        return error;
    }

    /**
     *   @param lunWWN lunWWN
     */
    public JNavi_Error DestroyPrivateLUNByWWN(String lunWWN) throws
        Exception {
        // Identifies the LUN by its WWN string instead of its number, sent under the name lunWWN.
        JNavi_Error error = null;
        // Prepare input parameters.
        Param lunWWNParam = new Param("lunWWN", lunWWN);

        INaviActualParameter[] params = new INaviActualParameter[] {
            lunWWNParam };
        ParamArrayList outputParams = new ParamArrayList();
        // Execute method.
        INaviValue returnValue = _naviObject.executeMethod("DestroyPrivateLUNByWWN", params, outputParams);

        // Retrieve return value from a NaviValue and wrap any new compound objects into an appropriate wrapper object.
        if (returnValue != null) {
            try {

                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
                error = JNavi_ErrorFactory.Create(naviObj, true);

            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method DestroyPrivateLUNByWWNobtaining return result", "DestroyPrivateLUNByWWN");
                throw e;
            }

        }
        return error;
    }

    /**
     *   @param Name Name
     *   @param diskPoolID ID of a disk pool
     *   @param diskList diskList
     */
    public JNavi_Error CreateDiskPoolWithID(String Name, long diskPoolID,
        String[] diskList) throws Exception {
        JNavi_Error error = null;
        // Prepare input parameters.
        Param NameParam = new Param("Name", Name);

        // The wire names here are capitalised (Name, DiskPoolID, DiskList), unlike the lower-case
        // diskPoolID used by GetDiskPoolByID and DestroyDiskPoolByID.
        Param diskPoolIDParam = new Param("DiskPoolID", diskPoolID);

        // Disk identifiers arrive as plain strings and are wrapped one Value each, in order. A
        // null diskList throws before the call.
        Value valdiskList[] = new Value[diskList.length];
        for (int i = 0; i < diskList.length; i++) {
            valdiskList[i] = new Value(diskList[i]);
        }
        Param diskListParamArray = new Param("DiskList", valdiskList, "array");

        INaviActualParameter[] params = new INaviActualParameter[] {
            NameParam, diskPoolIDParam, diskListParamArray };
        ParamArrayList outputParams = new ParamArrayList();
        // Execute method.
        INaviValue returnValue = _naviObject.executeMethod("CreateDiskPoolWithID", params, outputParams);

        // Retrieve return value from a NaviValue and wrap any new compound objects into an appropriate wrapper object.
        if (returnValue != null) {
            try {

                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
                error = JNavi_ErrorFactory.Create(naviObj, true);

            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CreateDiskPoolWithIDobtaining return result", "CreateDiskPoolWithID");
                throw e;
            }

        }
        return error;
    }

    /**
     *   @param Name Name
     *   @param diskList diskList
     */
    public JNavi_Error CreateDiskPool(String Name, String[] diskList) throws
        Exception {
        // Same call shape as CreateDiskPoolWithID, without the DiskPoolID parameter, so two
        // parameters are sent.
        JNavi_Error error = null;
        // Prepare input parameters.
        Param NameParam = new Param("Name", Name);

        Value valdiskList[] = new Value[diskList.length];
        for (int i = 0; i < diskList.length; i++) {
            valdiskList[i] = new Value(diskList[i]);
        }
        Param diskListParamArray = new Param("DiskList", valdiskList, "array");

        INaviActualParameter[] params = new INaviActualParameter[] {
            NameParam, diskListParamArray };
        ParamArrayList outputParams = new ParamArrayList();
        // Execute method.
        INaviValue returnValue = _naviObject.executeMethod("CreateDiskPool", params, outputParams);

        // Retrieve return value from a NaviValue and wrap any new compound objects into an appropriate wrapper object.
        if (returnValue != null) {
            try {

                INaviObject naviObj = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
                error = JNavi_ErrorFactory.Create(naviObj, true);

            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CreateDiskPoolobtaining return result", "CreateDiskPool");
                throw e;
            }

        }
        return error;
    }

    /**
     * Follows the NaviProvision_FeatureHasDiskPools association to NaviProvision_DiskPool objects
     * along networkNamePath and wraps each one. It returns null, not an empty array, when nothing
     * is linked, and unlike the remote-call methods above it declares no checked exception.
     */
    public JNaviProvision_DiskPool[] NaviProvision_FeatureHasDiskPools(String[] networkNamePath) {
        JNaviProvision_DiskPool[] assocs = null;
        INaviObject naviObjects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviProvision_FeatureHasDiskPools", "NaviProvision_DiskPool", networkNamePath));
        if(naviObjects == null || naviObjects.length == 0) {
            return assocs;
        }
        int length = naviObjects.length;
        assocs = new JNaviProvision_DiskPool[length];
        for(int i=0; i<length; i++) {
            // Each wrapper is built with the factory overload that takes networkNamePath, passing
            // on the same path used for the lookup.
            assocs[i] = JNaviProvision_DiskPoolFactory.Create(naviObjects[i], networkNamePath);
        }
        return assocs;
   }

}
