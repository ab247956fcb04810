/*
 * Exposes two properties of a remote path-data object: a name read as a string and a type read as
 * an unsigned integer and returned as a long. Both getters first call testProperty with the
 * property name, then read it from _naviObject, and on failure log under EV_FTMPathData and
 * rethrow.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_FTMPathDataAuto extends JEV_Object {
    public JEV_FTMPathDataAuto(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_FTMPathDataAuto(INaviObject naviObject, boolean boForce) {
        super(naviObject, boForce);
    }

    public JEV_FTMPathDataAuto(INaviObject naviObject, String[] specificAttributes) {
        super(naviObject, specificAttributes);
    }

    public JEV_FTMPathDataAuto(INaviObject naviObject,
                               boolean boForce, String[] specificAttributes) {
        super(naviObject, boForce, specificAttributes);
    }


    public String PathName()
            throws Exception {
        String strResult = "unavailable";
        // The check comes before the read, so it takes effect before the property lookup is
        // attempted.
        testProperty("PathName");
        try {
            strResult = _naviObject.getPropertyByName("PathName").getValue().getAsString();
        } catch (Exception e0) {
            JNfxLog.ERROR("Exception detected obtaining property PathName in class EV_FTMPathData", "EV_FTMPathData");
            throw (e0);
        }
        return (strResult);
    }

    public long PathType()
            throws Exception {
        // Despite its name this local holds the numeric type. It starts at 0, but the read below
        // either overwrites it or throws.
        long strResult = 0;
        testProperty("PathType");
        try {
            // The unsigned value from getAsUInt is stored into the long return type.
            strResult = _naviObject.getPropertyByName("PathType").getValue().getAsUInt();
        } catch (Exception e0) {
            JNfxLog.ERROR("Exception detected obtaining property PathType in class EV_FTMPathData", "EV_FTMPathData");
            throw (e0);
        }
        return (strResult);
    }
}
