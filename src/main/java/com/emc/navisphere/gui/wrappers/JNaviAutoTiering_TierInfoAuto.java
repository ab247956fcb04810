/*
 * Wraps a tier-info management object: each property getter calls testProperty with the property
 * name, reads the value through the inherited _naviObject, and logs then rethrows any failure, so
 * callers see the original exception. GetTierDrives sends a vector of drive wrappers to the server
 * as a name-only array and appends the drives the server returns to that same vector.
 * NaviStorage_HasTierInfo follows an association and wraps the related objects using the caller's
 * property list.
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

import java.util.Vector;

public class JNaviAutoTiering_TierInfoAuto extends JNaviAutoTiering_Tier {

    /**
     * Each constructor passes its arguments unchanged to JNaviAutoTiering_Tier, which handles the
     * useCache and props choices.
     */
    public JNaviAutoTiering_TierInfoAuto(INaviObject sd) {
        super(sd);
    }

    public JNaviAutoTiering_TierInfoAuto(INaviObject sd, boolean useCache) {
        super(sd, useCache);

    }

    public JNaviAutoTiering_TierInfoAuto(INaviObject sd, String props[]) {
        super(sd, props);
    }

    public JNaviAutoTiering_TierInfoAuto(INaviObject sd, boolean useCache,
            String props[]) {
        super(sd, useCache, props);
    }

    public String description() throws Exception {
        String s1 = "unavailable";
        // testProperty runs outside the try block, so any exception it throws leaves this method
        // without the log entry that the catch below writes.
        testProperty("description");

        try {
            s1 = _naviObject.getPropertyByName("description").getValue()
                    .getAsString();
        } catch (Exception e) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property description in class NaviAutoTiering_TierInfo",
                            "NaviAutoTiering_TierInfo");
            // Because the exception is rethrown after logging, a failed read never returns the
            // "unavailable" default; the caller gets the exception instead.
            throw e;
        }

        return s1;
    }

    /*
     * Do not convert units
     */

    public String niceName() throws Exception {
        String s1 = "unavailable";
        testProperty("niceName");

        try {
            s1 = _naviObject.getPropertyByName("niceName").getValue()
                    .getAsString();
        } catch (Exception e) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property niceName in class NaviAutoTiering_TierInfo",
                            "NaviAutoTiering_TierInfo");
            throw e;
        }

        return s1;
    }

    /*
     * Do not convert units
     */

    public long order() throws Exception {
        long l1 = 0;
        testProperty("order");

        try {
            // order is read with getAsUInt, while the capacity getters below use getAsUInt64; both
            // results are stored in a long.
            l1 = _naviObject.getPropertyByName("order").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property order in class NaviAutoTiering_TierInfo",
                            "NaviAutoTiering_TierInfo");
            throw e;
        }

        return l1;
    }

    /*
     * Do not convert units
     */

    public long[] raidType() throws Exception {
        long l1[] = null;

        testProperty("raidType");

        try {
            INaviValue values[] = _naviObject
                    .getPropertyByName("raidType").getValue().getAsArray();
            // The result has one entry for each element of the property's array, so an empty
            // property array gives a zero-length array, not null.
            l1 = new long[values.length];
            for (int i = 0; i < values.length; i++) {

                // Elements are converted one at a time; if any element fails, the whole call goes
                // to the catch below and no partial array is returned.
                l1[i] = values[i].getAsUInt();
            }
        } catch (Exception e) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property raidType in class NaviAutoTiering_TierInfo",
                            "NaviAutoTiering_TierInfo");
            throw e;
        }

        return l1;
    }

    /*
     * Do not convert units
     */

    public long raidModulus() throws Exception {
        long l1 = 0;
        testProperty("raidModulus");

        try {
            l1 = _naviObject.getPropertyByName("raidModulus").getValue()
                    .getAsUInt();
        } catch (Exception e) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property raidModulus in class NaviAutoTiering_TierInfo",
                            "NaviAutoTiering_TierInfo");
            throw e;
        }

        return l1;
    }

    /**
     * totalCapacity, consumedCapacity and freeCapacity each read their own property separately,
     * and no relation among the three is checked here.
     */
    public long totalCapacity() throws Exception {
        long l1 = 0;
        testProperty("totalCapacity");

        try {
            l1 = _naviObject.getPropertyByName("totalCapacity").getValue()
                    .getAsUInt64();
        } catch (Exception e) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property totalCapacity in class NaviAutoTiering_TierInfo",
                            "NaviAutoTiering_TierInfo");
            throw e;
        }

        return l1;
    }

    public long consumedCapacity() throws Exception {
        long l1 = 0;
        testProperty("consumedCapacity");

        try {
            l1 = _naviObject.getPropertyByName("consumedCapacity").getValue()
                    .getAsUInt64();
        } catch (Exception e) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property consumedCapacity in class NaviAutoTiering_TierInfo",
                            "NaviAutoTiering_TierInfo");
            throw e;
        }

        return l1;
    }

    public long freeCapacity() throws Exception {
        long l1 = 0;
        testProperty("freeCapacity");

        try {
            l1 = _naviObject.getPropertyByName("freeCapacity").getValue()
                    .getAsUInt64();
        } catch (Exception e) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property freeCapacity in class NaviAutoTiering_TierInfo",
                            "NaviAutoTiering_TierInfo");
            throw e;
        }

        return l1;
    }

    /**
     * outParam1 is both input and output: its current elements are sent by instance name, and the
     * drives the server returns are appended after them rather than replacing them. For example, a
     * vector holding two drives that gets three back ends up with five elements, the first two
     * being the originals.
     */
    public JNavi_Error GetTierDrives(Vector outParam1)
            throws Exception {

        // Stays null when executeMethod returns null, so a null return means no error object came
        // back from the call.
        JNavi_Error errorReturn = null;

        //
        // Create array of name-only Values from drive vector
        //
        Value driveArray[] = new Value[outParam1.size()];
        for (int i = 0; i < outParam1.size(); i++) {

            //
            // Create name-only Value
            //
            JEV_BASE dd = (JEV_BASE) outParam1.elementAt(i);
            // Only the instance name is sent, not the object's properties.
            driveArray[i] = new Value(dd.getNaviObject().getInstanceName());
        }

        // Create parameter for input array
        Param driveArrayParam = new Param("diskDevices", driveArray, "array");
        INaviActualParameter parameters[] = { driveArrayParam };

        // Passed to executeMethod to collect output parameters, which are read back after the
        // call.
        ParamArrayList outParameters = new ParamArrayList();

        INaviValue result = _naviObject.executeMethod("GetTierDrives",
                parameters, outParameters);

        if (result != null) {
            try {
                // If converting the result fails, the failure is logged and rethrown, so the
                // output parameters are never read and outParam1 is left as it was.
                errorReturn = JNavi_ErrorFactory.Create(WrapperUtility
                        .CopyObjectFromValue(result, "Navi_Error"), true);

            } catch (Exception e) {
                JNfxLog
                        .ERROR(
                                "Exception generated in method GetTierDrives obtaining return result",
                                "GetTierDrives");

                throw e;
            }
        }

        // Copied into an array so the output parameters can be walked by index; null entries are
        // skipped below.
        INaviActualParameter nap[] = (INaviActualParameter[]) outParameters
                .toArray(new INaviActualParameter[outParameters.size()]);

        for (int i = 0; i < nap.length; ++i) {
            if (nap[i] != null) {
                // The name must match exactly, case included; output parameters with any other
                // name are ignored.
                if (nap[i].getName().compareTo("diskDevices") == 0) {
                    try {

                        // An array value adds one disk-device wrapper per element; any other value
                        // is treated as a single object and adds exactly one.
                        if (nap[i].getValue().getType().isArray() == true) {

                            INaviValue local_values[] = nap[i].getValue()
                                    .getAsArray();

                            for (int j = 0; j < local_values.length; j++) {

                                outParam1
                                        .add(JEV_DiskDeviceFactory
                                                .Create(nap[i].getValue()
                                                        .getAsArray()[j]
                                                        .getAsObject(), true));
                            }
                        } else {

                            outParam1.add(JEV_DiskDeviceFactory.Create(nap[i]
                                    .getValue().getAsObject(), true));
                        }

                    } catch (Exception e) {
                        JNfxLog
                                .ERROR(
                                        "Exception retrieving output parameter diskDevices in method GetTierDrives",
                                        "GetTierDrives");

                        // An exception part way through leaves the drives already appended in
                        // outParam1 when it propagates.
                        throw e;
                    }
                }
            }
        }

        return errorReturn;
    }

    /*
     * Returns array of objects type JEV_Object - property list specified in pl
     */
    public JEV_Object[] NaviStorage_HasTierInfo(String pl[]) {

        // Stays null when the association yields no objects, so callers get null rather than an
        // empty array.
        JEV_Object objArray[] = null;

        INaviValue values[] = _naviObject.associators(
                "NaviStorage_HasTierInfo", "EV_Object", pl);
        INaviObject objects[] = CIMAPI.NaviValuesToNaviObjects(values);
        if (objects != null && objects.length != 0) {
            int i = objects.length;
            objArray = new JEV_Object[i];
            // Fills from the last index down to zero, so objArray[k] wraps objects[k]; with three
            // objects, i takes 2, 1 and then 0.
            while (--i >= 0)
                objArray[i] = JEV_ObjectFactory.Create(objects[i], pl);

        }

        return objArray;
    }

}
