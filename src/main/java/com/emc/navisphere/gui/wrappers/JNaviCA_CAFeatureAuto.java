/*
 * Wraps a common-authentication feature object: FeatureKey reads one string property through the
 * inherited _naviObject, and NaviCA_CommonAuthExternalServerForFeature follows an association to
 * wrap the feature's external servers with the caller's property list. It extends JEV_BASE
 * directly, not the tier wrapper base.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviCA_CAFeatureAuto extends JEV_BASE {

    public JNaviCA_CAFeatureAuto(INaviObject sd) {
        super(sd);
    }

    public JNaviCA_CAFeatureAuto(INaviObject sd, boolean useCache) {
        super(sd, useCache);

    }

    public JNaviCA_CAFeatureAuto(INaviObject sd, String props[]) {
        super(sd, props);
    }

    public JNaviCA_CAFeatureAuto(INaviObject sd, boolean useCache, String props[]) {
        super(sd, useCache, props);
    }

    /*
     * Do not convert units
     */

    public String FeatureKey() throws Exception {
        String s1 = "unavailable";
        // An exception from testProperty escapes without the log entry that the catch below
        // writes; a failed read is logged and rethrown, so "unavailable" is not returned.
        testProperty("FeatureKey");

        try {
            s1 = _naviObject.getPropertyByName("FeatureKey").getValue()
                    .getAsString();
        } catch (Exception e) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property FeatureKey in class NaviCA_CAFeature",
                            "NaviCA_CAFeature");
            throw e;
        }

        return s1;
    }

    /*
     * Returns array of objects type JNaviCA_ExternalServer - property list
     * specified in pl
     */
    public JNaviCA_ExternalServer[] NaviCA_CommonAuthExternalServerForFeature(
            String pl[]) {

        // Stays null, not an empty array, when the feature has no associated external servers.
        JNaviCA_ExternalServer objArray[] = null;

        INaviValue values[] = _naviObject.associators(
                "NaviCA_CommonAuthExternalServerForFeature",
                "NaviCA_ExternalServer", pl);
        INaviObject objects[] = CIMAPI.NaviValuesToNaviObjects(values);
        if (objects != null && objects.length != 0) {
            int i = objects.length;
            objArray = new JNaviCA_ExternalServer[i];
            // Counts down from the last index so that objArray[k] wraps objects[k], each built by
            // JNaviCA_ExternalServerFactory with the same pl.
            while (--i >= 0)
                objArray[i] = JNaviCA_ExternalServerFactory.Create(objects[i],
                        pl);

        }

        return objArray;
    }

}
