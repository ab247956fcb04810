/*
 * Extends the generated RAID group feature wrapper with two remote calls. CreateRAIDGroup checks
 * the CIMOM version of the connected object and either defers to the generated call or builds the
 * older four-parameter request itself. GetMaxBindCapacityPerLUNValue uses a one-element long array
 * as an in/out slot. Its first element is sent to the server and then overwritten with the
 * maxBindCapPerLUN output parameter, which is also the return value.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_RAIDGroupFeature extends JEV_RAIDGroupFeatureAuto {

    public JEV_RAIDGroupFeature(INaviObject rSource) {
        super(rSource);
    }

    public JEV_RAIDGroupFeature(INaviObject rSource, boolean fetchClasses) {
        super(rSource, fetchClasses);
    }

    public JEV_RAIDGroupFeature(INaviObject rSource, String[] supportModes) {
        super(rSource, supportModes);
    }

    public JEV_RAIDGroupFeature(INaviObject rSource, boolean fetchClasses, String[] supportModes) {
        super(rSource, fetchClasses, supportModes);
    }

    // CIMOM versions before 6.16.0 take the disk list without the RAID group type
    @Override
    public JEV_ERROR CreateRAIDGroup(JEV_DiskDevice[] diskDevices, long rgNumber, long hsPolicy, boolean implicitlyRemove, long rgType) throws Exception {
        JEV_ERROR rc = null;
        JNfxVersionManager version = JNfxVersionManager.getInstance();
        INaviValue value = null;

        // The version is checked against the connected object on every call, so one wrapper class
        // serves servers on both sides of 6.16.0.
        if (version.IsCimomAtLeastVersion(getNaviObject(), "6.16.0")) {
            rc = super.CreateRAIDGroup(diskDevices, rgNumber, hsPolicy, implicitlyRemove, rgType);

        } else {
            // Each disk is sent as its instance name: two disks give a two-element array, and an
            // empty diskDevices array sends an empty diskList. On this path hsPolicy travels under
            // the name priority, and rgType is not sent.
            Value[] values = new Value[diskDevices.length];
            for (int i = 0; i < diskDevices.length; i++) {
                values[i] = new Value(diskDevices[i].getNaviObject().getInstanceName());
            }
            Param IN_DisksEV_DiskDevices = new Param("diskList", values, "array");
            Param IN_RGnumber = new Param("rgNumber", rgNumber);
            Param IN_HotSpareReplacementPolicy = new Param("priority", hsPolicy);
            Param IN_NOGROW = new Param("implicitlyRemove", implicitlyRemove);

            INaviActualParameter[] param = {IN_DisksEV_DiskDevices, IN_RGnumber, IN_HotSpareReplacementPolicy, IN_NOGROW};
            ParamArrayList outputParams = new ParamArrayList();
            value = _naviObject.executeMethod("CreateRAIDGroup", param, outputParams);
            // With no return value rc stays null; otherwise the value is copied into an EV_ERROR
            // and wrapped, and any failure is logged and rethrown.
            if (value != null) {
                try {
                    rc = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_ERROR"), true);
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception generated in method CreateRAIDGroup"
                                    + "obtaining return result",
                            "CreateRAIDGroup");
                    throw (e);
                }
            }
        }
        return rc;
    }

    /**
     * ldBcapPerLUN must have at least one element, because element 0 is read before the call and
     * written after it. userVal is sent as memSize and convertVal as bindSizeQualifier.
     */
    public long GetMaxBindCapacityPerLUNValue(long rgId, long lunCount, long raidType, long userVal, long convertVal, long[] ldBcapPerLUN) throws Exception {
        INaviValue value = null;

        Param IN_rgNumber = new Param("RGId", rgId);
        Param IN_lunCount = new Param("LUNCount", lunCount);
        Param IN_raidType = new Param("raidType", raidType);
        Param IN_userVal = new Param("memSize", userVal, true);
        Param IN_convertVal = new Param("bindSizeQualifier", convertVal);
        Param IN_ldBcapPerLUN = new Param("maxBindCapPerLUN", ldBcapPerLUN[0], true);

        INaviActualParameter[] param = {IN_rgNumber, IN_lunCount, IN_raidType, IN_userVal, IN_convertVal, IN_ldBcapPerLUN};
        ParamArrayList outputParams = new ParamArrayList();
        value = _naviObject.executeMethod("GetMaxBindCapacityPerLUN", param, outputParams);
        // The converted error object is not kept, so the returned number comes only from the
        // output parameters below. A conversion failure is still logged and ends the method with
        // the exception.
        if (value != null) {
            try {
                JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetMaxBindCapacityPerLUN"
                                + " obtaining return result",
                        "GetMaxBindCapacityPerLUN");

                throw (e);
            }
        }
        INaviActualParameter retOutParams[] = (INaviActualParameter[]) outputParams.toArray(new INaviActualParameter[outputParams.size()]);
        // Scans every output parameter for maxBindCapPerLUN and uses only element 0 when the value
        // is an array. If that parameter is absent, ldBcapPerLUN[0] keeps the caller's input.
        // Example: a caller passing {0} with a server reply of 1024 ends with {1024} and gets 1024
        // back.
        for (int i = 0; i < retOutParams.length; i++) {
            if (retOutParams[i] != null) {
                if (retOutParams[i].getName().compareTo("maxBindCapPerLUN") == 0) {
                    try {
                        if (retOutParams[i].getValue().getType().isArray()) {
                            ldBcapPerLUN[0] = retOutParams[i].getValue().getAsArray()[0].getAsUInt64();
                        } else {
                            ldBcapPerLUN[0] = retOutParams[i].getValue().getAsUInt64();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter maxBindCapPerLUN in method GetMaxBindCapacityPerLUN",
                                "GetMaxBindCapacityPerLUN");
                        // The slot is cleared to 0 before the rethrow, so after a failed read the
                        // caller finds 0 rather than the value it sent.
                        ldBcapPerLUN[0] = 0;
                        throw (e);
                    }
                }
            }
        }
        return ldBcapPerLUN[0];
    }


}
