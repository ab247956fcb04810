/*
 * Concrete alert-feature wrapper that adds nothing to JNavi_AlertFeatureAuto. Its four
 * constructors forward the object, refresh flag and key list unchanged. JNavi_AlertAuto's feature
 * association lookup returns this type.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_AlertFeature extends JNavi_AlertFeatureAuto {

    public JNavi_AlertFeature(INaviObject nvObj) {
        super(nvObj);
    }

    public JNavi_AlertFeature(INaviObject nvObj, boolean refresh) {
        super(nvObj, refresh);
    }

    public JNavi_AlertFeature(INaviObject nvObj, String[] ourKeys) {
        super(nvObj, ourKeys);
    }

    public JNavi_AlertFeature(INaviObject nvObj, boolean refresh,
            String[] ourKeys) {
        super(nvObj, refresh, ourKeys);
    }
}
