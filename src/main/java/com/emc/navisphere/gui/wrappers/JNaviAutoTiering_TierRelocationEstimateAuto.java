/*
 * Reads a tier's relocation-estimate figures (data to be moved up, down and within) with
 * getAsUInt64 through the inherited _naviObject, and follows the association from the tier to its
 * relocation estimates. Each getter calls testProperty first, then logs and rethrows any failure
 * in the read, so callers see the original exception. Because it extends JNaviAutoTiering_Tier,
 * the tier's own members are available alongside these figures.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviAutoTiering_TierRelocationEstimateAuto extends
        JNaviAutoTiering_Tier {

    public JNaviAutoTiering_TierRelocationEstimateAuto(INaviObject sd) {
        super(sd);
    }

    public JNaviAutoTiering_TierRelocationEstimateAuto(INaviObject sd,
            boolean useCache) {
        super(sd, useCache);

    }

    public JNaviAutoTiering_TierRelocationEstimateAuto(INaviObject sd,
            String props[]) {
        super(sd, props);
    }

    public JNaviAutoTiering_TierRelocationEstimateAuto(INaviObject sd,
            boolean useCache, String props[]) {
        super(sd, useCache, props);
    }

    public long dataToBeMovedUp() throws Exception {
        long l1 = 0;
        // An exception from testProperty escapes without the log entry that the catch below
        // writes.
        testProperty("dataToBeMovedUp");

        try {
            l1 = _naviObject.getPropertyByName("dataToBeMovedUp").getValue()
                    .getAsUInt64();
        } catch (Exception e) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property dataToBeMovedUp in class NaviAutoTiering_TierRelocationEstimate",
                            "NaviAutoTiering_TierRelocationEstimate");
            throw e;
        }

        return l1;
    }

    public long dataToBeMovedDown() throws Exception {
        long l1 = 0;
        testProperty("dataToBeMovedDown");

        try {
            l1 = _naviObject.getPropertyByName("dataToBeMovedDown").getValue()
                    .getAsUInt64();
        } catch (Exception e) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property dataToBeMovedDown in class NaviAutoTiering_TierRelocationEstimate",
                            "NaviAutoTiering_TierRelocationEstimate");
            throw e;
        }

        return l1;
    }

    /**
     * The within, up and down figures are three separate property reads, and nothing here checks
     * them against each other.
     */
    public long dataToBeMovedWithin() throws Exception {
        long l1 = 0;
        testProperty("dataToBeMovedWithin");

        try {
            l1 = _naviObject.getPropertyByName("dataToBeMovedWithin")
                    .getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property dataToBeMovedWithin in class NaviAutoTiering_TierRelocationEstimate",
                            "NaviAutoTiering_TierRelocationEstimate");
            throw e;
        }

        return l1;
    }

    /*
     * Returns array of objects type JNaviAutoTiering_RelocationEstimate -
     * property list specified in pl
     */
    public JNaviAutoTiering_RelocationEstimate[] NaviAutoTiering_RelocationEstimateHasTiers(
            String pl[]) {

        // Stays null, not an empty array, when the association finds nothing; otherwise element k
        // wraps object k and is built by JNaviAutoTiering_RelocationEstimateFactory with the same
        // pl.
        JNaviAutoTiering_RelocationEstimate objArray[] = null;

        INaviValue values[] = _naviObject.associators(
                "NaviAutoTiering_RelocationEstimateHasTiers",
                "NaviAutoTiering_RelocationEstimate", pl);
        INaviObject objects[] = CIMAPI.NaviValuesToNaviObjects(values);
        if (objects != null && objects.length != 0) {
            int i = objects.length;
            objArray = new JNaviAutoTiering_RelocationEstimate[i];
            // Counts down from the last index; with two objects, i takes 1 and then 0.
            while (--i >= 0)
                objArray[i] = JNaviAutoTiering_RelocationEstimateFactory
                        .Create(objects[i], pl);

        }

        return objArray;
    }

}
