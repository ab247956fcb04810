/*
 * Thin subclass of JNavi_AlertGroupAuto whose four constructors forward their arguments unchanged
 * to the matching superclass constructor, adding no members.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_AlertGroup extends JNavi_AlertGroupAuto {
    public JNavi_AlertGroup(INaviObject naviObject) {
        super(naviObject);
    }
    public JNavi_AlertGroup(INaviObject naviObject, String [] initPropertyNames) {
        super(naviObject, initPropertyNames);
    }
    public JNavi_AlertGroup(INaviObject naviObject, boolean cache, String [] initPropertyNames) {
        super(naviObject, cache, initPropertyNames);
    }
    public JNavi_AlertGroup(INaviObject naviObject, boolean cache) {
        super(naviObject, cache);
    }
}
