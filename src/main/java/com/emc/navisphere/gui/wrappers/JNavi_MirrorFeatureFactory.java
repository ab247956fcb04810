/*
 * Builds the wrapper for a mirror feature object, choosing the concrete class by the object's
 * class name.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_MirrorFeatureFactory {
    public static JNavi_MirrorFeature Create(INaviObject no) {
        // Without names, realizedObject defaults to false; passing names alone sets it to true.
        return Create(no, false, null);
    }

    public static JNavi_MirrorFeature Create(INaviObject no, boolean realizedObject) {
        return Create(no, realizedObject, null);
    }

    public static JNavi_MirrorFeature Create(INaviObject no, String[] names) {
        return Create(no, true, names);
    }

    public static JNavi_MirrorFeature Create(INaviObject no, boolean realizedObject, String[] names) {
        JNavi_MirrorFeature retVal = null;
        // Only the exact name Navi_MirrorFeature gets the base wrapper; other names go to the PM
        // factory first, then to the sync factory if that returns null, and its result, possibly
        // null, is returned.
        if (no.getInstanceName().getClassName().equals("Navi_MirrorFeature")) {
            retVal = new JNavi_MirrorFeature(no, realizedObject, names);
        } else {
            retVal = JNavi_PMFeatureFactory.Create(no, realizedObject, names);
            if (retVal == null) {
                retVal = JNavi_SyncFeatureFactory.Create(no, realizedObject, names);
            }
        }
        return retVal;
    }
}
