/*
 * A concrete clone-view wrapper with no behavior of its own: each constructor forwards its
 * arguments unchanged to JNaviClone_CloneViewAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviClone_CloneView extends JNaviClone_CloneViewAuto {

    public JNaviClone_CloneView(INaviObject target) {
        super(target);
    }

    public JNaviClone_CloneView(INaviObject target, boolean doGetProperties) {
        super(target,doGetProperties);
    }

    public JNaviClone_CloneView(INaviObject target, String[] properties) {
        super(target,properties);
    }

    public JNaviClone_CloneView(INaviObject target, boolean doGetProperties, String[] properties) {
        super(target,doGetProperties,properties);
    }

}
