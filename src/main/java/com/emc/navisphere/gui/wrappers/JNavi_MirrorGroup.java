/*
 * Adds mirror-group helpers on top of the generated accessors: finding the owning subsystem
 * through the feature association, and a waiting check.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_MirrorGroup
        extends JNavi_MirrorGroupAuto {
    public JNavi_MirrorGroup(INaviObject no) {
        super(no);
    }

    public JNavi_MirrorGroup(INaviObject no, boolean realizedObject) {
        super(no, realizedObject);
    }

    public JNavi_MirrorGroup(INaviObject no, String[] names) {
        super(no, names);
    }

    public JNavi_MirrorGroup(INaviObject no, boolean realizedObject, String[] names) {
        super(no, realizedObject, names);
    }

    public JEV_Subsystem GetParentSubsystem() {
        JEV_Subsystem rtn = null;
        // Walks from the group to its feature to the subsystem, taking the first match at each
        // step and requesting only WWN for the subsystem; returns null if either list is null or
        // empty.
        JNavi_MirrorFeature[] featureArray = this.Navi_MirrorFeatureHasMirrorGroups(null);
        if (featureArray != null && featureArray.length > 0) {
            JEV_Subsystem[] sysArray = featureArray[0].EV_HasFeature(new String[]{"WWN"});
            if (sysArray != null
                    && sysArray.length > 0) {
                rtn = sysArray[0];
            }
        }

        return rtn;
    }

    /**
     * Always returns false without contacting the wrapped object.
     */
    public boolean IsWaitingOnAdmin()
            throws Exception {
        boolean rtn = false;

        return rtn;
    }
}
