/*
 * Builds the wrapper for a secondary image object: a base class instance for an exact class name,
 * otherwise the first non-null result from three subtype factories.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_SecondaryMirrorImageFactory {


    /**
     * The shorter overloads fill in defaults: getData false with no values, or getData true when
     * values are given.
     */
    public static JNavi_SecondaryMirrorImage Create(INaviObject naviObject) {
        return Create(naviObject, false, null);
    }

    public static JNavi_SecondaryMirrorImage Create(INaviObject naviObject, boolean getData) {
        return Create(naviObject, getData, null);
    }

    public static JNavi_SecondaryMirrorImage Create(INaviObject naviObject, String[] values) {
        return Create(naviObject, true, values);
    }


    public static JNavi_SecondaryMirrorImage Create(INaviObject naviObject, boolean getData, String[] values) {
        JNavi_SecondaryMirrorImage retVal = null;
        // Other class names try the PM, local PM and sync factories in that order; if all three
        // return null, so does this method.
        if (naviObject.getInstanceName().getClassName().equals("Navi_SecondaryMirrorImage")) {
            retVal = new JNavi_SecondaryMirrorImage(naviObject, getData, values);
        } else {
            if (retVal == null) {
                retVal = JNavi_PMSecondaryImageFactory.Create(naviObject, getData, values);
            }

            if (retVal == null) {
                retVal = JNavi_LocalPMSecondaryImageFactory.Create(naviObject, getData, values);
            }

            if (retVal == null) {
                retVal = JNavi_SyncSecondaryMirrorImageFactory.Create(naviObject, getData, values);
            }
        }
        return retVal;
    }
}
