/*
 * Concrete wrapper type for auto-tiering task objects, the type the task factory builds; it adds
 * no members to JNaviAutoTiering_TaskAuto, and each constructor forwards its arguments unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviAutoTiering_Task extends JNaviAutoTiering_TaskAuto {

    public JNaviAutoTiering_Task(INaviObject naviObject) {
        super(naviObject);
    }

    public JNaviAutoTiering_Task(INaviObject naviObject, boolean brief) {
        super(naviObject, brief);
    }

    public JNaviAutoTiering_Task(INaviObject naviObject, String[] propList) {
        super(naviObject, propList);
    }

    public JNaviAutoTiering_Task(INaviObject naviObject, boolean brief, String[] propList) {
        super(naviObject, brief, propList);
    }

}
