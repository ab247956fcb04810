/*
 * Builds a JNaviClone_CloneView for a handle only when the handle's instance class name is exactly
 * "NaviClone_CloneView"; for any other class the factory returns null. The three shorter overloads
 * fill in defaults and delegate to the four-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviClone_CloneViewFactory {


    public static JNaviClone_CloneView Create(INaviObject inaviobject) {
        return Create(inaviobject, false, null);
    }

    public static JNaviClone_CloneView Create(INaviObject inaviobject, boolean materialize) {
        return Create(inaviobject, materialize, null);
    }

    public static JNaviClone_CloneView Create(INaviObject inaviobject, String[] currentKeyNames) {
        // Passing key names implies materialize true, while the other two short forms default
        // currentKeyNames to null.
        return Create(inaviobject, true, currentKeyNames);
    }

    public static JNaviClone_CloneView Create(INaviObject inaviobject, boolean materialize, String[] currentKeyNames) {
        JNaviClone_CloneView jnaviclone_cloneview = null;
        // The handle is used without a null check, so a null handle throws NullPointerException
        // here instead of producing null.
        String className = inaviobject.getInstanceName().getClassName();
        if (className.equals("NaviClone_CloneView")) {
            jnaviclone_cloneview = new JNaviClone_CloneView(inaviobject, materialize, currentKeyNames);
        }
        return jnaviclone_cloneview;
    }

}
