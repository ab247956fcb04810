/*
 * Wraps a tier object and exposes two of its properties, its key and its numeric tier ID. Each
 * getter calls testProperty, then reads the value by name from the inherited _naviObject. If
 * conversion fails, the getter logs under the schema class name and rethrows, so a failure never
 * returns the default.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviAutoTiering_TierAuto extends JEV_BASE {

    public JNaviAutoTiering_TierAuto(INaviObject naviObject) {
        super(naviObject);
    }

    public JNaviAutoTiering_TierAuto(INaviObject naviObject, boolean brief) {
        super(naviObject, brief);
    }

    public JNaviAutoTiering_TierAuto(INaviObject naviObject, String[] propList) {
        super(naviObject, propList);
    }

    public JNaviAutoTiering_TierAuto(INaviObject naviObject, boolean brief, String[] propList) {
        super(naviObject, brief, propList);
    }

    public String key()
            throws Exception {
        // The "unavailable" default is replaced on success and abandoned when the catch rethrows.
        String fcnResult = "unavailable";
        testProperty("key");
        try {
            fcnResult = _naviObject.getPropertyByName("key").getValue().getAsString();
        } catch (Exception exception) {
            JNfxLog.ERROR(
                    "Exception detected obtaining property key in class NaviAutoTiering_Tier",
                    "NaviAutoTiering_Tier");
            throw exception;
        }
        return fcnResult;
    }

    public long tierID()
            throws Exception {
        long fcnResult = 0L;
        testProperty("tierID");
        try {
            // Read with getAsUInt and returned as a long; the ID is passed through without checks.
            fcnResult = _naviObject.getPropertyByName("tierID").getValue().getAsUInt();
        } catch (Exception exception) {
            JNfxLog.ERROR(
                    "Exception detected obtaining property tierID in class NaviAutoTiering_Tier",
                    "NaviAutoTiering_Tier");
            throw exception;
        }
        return fcnResult;
    }

}
