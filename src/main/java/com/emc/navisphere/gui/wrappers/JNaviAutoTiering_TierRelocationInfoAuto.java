/*
 * Reads a tier's relocation figures (data moved up, down and within) with getAsUInt64 through the
 * inherited _naviObject, and follows the association from the tier to its relocation tasks. Each
 * getter calls testProperty first, then logs and rethrows any failure in the read, so callers see
 * the original exception. It extends JNaviAutoTiering_Tier, so the tier's own members are
 * available alongside these figures.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviAutoTiering_TierRelocationInfoAuto extends
        JNaviAutoTiering_Tier {

    public JNaviAutoTiering_TierRelocationInfoAuto(INaviObject sd) {
        super(sd);
    }

    public JNaviAutoTiering_TierRelocationInfoAuto(INaviObject sd,
            boolean useCache) {
        super(sd, useCache);

    }

    public JNaviAutoTiering_TierRelocationInfoAuto(INaviObject sd,
            String props[]) {
        super(sd, props);
    }

    public JNaviAutoTiering_TierRelocationInfoAuto(INaviObject sd,
            boolean useCache, String props[]) {
        super(sd, useCache, props);
    }

    public long dataMovedUp() throws Exception {
        long l1 = 0;
        // An exception from testProperty escapes without the log entry that the catch below
        // writes.
        testProperty("dataMovedUp");

        try {
            l1 = _naviObject.getPropertyByName("dataMovedUp").getValue()
                    .getAsUInt64();
        } catch (Exception e) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property dataMovedUp in class NaviAutoTiering_TierRelocationInfo",
                            "NaviAutoTiering_TierRelocationInfo");
            throw e;
        }

        return l1;
    }

    public long dataMovedDown() throws Exception {
        long l1 = 0;
        testProperty("dataMovedDown");

        try {
            l1 = _naviObject.getPropertyByName("dataMovedDown").getValue()
                    .getAsUInt64();
        } catch (Exception e) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property dataMovedDown in class NaviAutoTiering_TierRelocationInfo",
                            "NaviAutoTiering_TierRelocationInfo");
            throw e;
        }

        return l1;
    }

    /**
     * The up, down and within figures are separate property reads, and nothing here checks them
     * against each other.
     */
    public long dataMovedWithin() throws Exception {
        long l1 = 0;
        testProperty("dataMovedWithin");

        try {
            l1 = _naviObject.getPropertyByName("dataMovedWithin").getValue()
                    .getAsUInt64();
        } catch (Exception e) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property dataMovedWithin in class NaviAutoTiering_TierRelocationInfo",
                            "NaviAutoTiering_TierRelocationInfo");
            throw e;
        }

        return l1;
    }

    /*
     * Returns array of objects type JNaviAutoTiering_RelocationTask - property
     * list specified in pl
     */
    public JNaviAutoTiering_RelocationTask[] NaviAutoTiering_RelocationTaskHasTiers(
            String pl[]) {

        // Stays null, not an empty array, when the association finds no relocation tasks;
        // otherwise element k wraps object k and is built with the same pl.
        JNaviAutoTiering_RelocationTask objArray[] = null;

        INaviValue values[] = _naviObject.associators(
                "NaviAutoTiering_RelocationTaskHasTiers",
                "NaviAutoTiering_RelocationTask", pl);
        INaviObject objects[] = CIMAPI.NaviValuesToNaviObjects(values);
        if (objects != null && objects.length != 0) {
            int i = objects.length;
            objArray = new JNaviAutoTiering_RelocationTask[i];
            // Counts down from the last index; with three tasks, i takes 2, 1 and then 0.
            while (--i >= 0)
                objArray[i] = JNaviAutoTiering_RelocationTaskFactory.Create(
                        objects[i], pl);

        }

        return objArray;
    }

}
