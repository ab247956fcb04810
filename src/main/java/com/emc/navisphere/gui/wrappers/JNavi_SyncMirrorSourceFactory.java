/*
 * Builds a JNavi_SyncMirrorSource from a native object. The three shorter Create overloads fill in
 * defaults and all lead to the four-argument one. That overload returns null unless the object's
 * class name is Navi_SyncMirrorSource or EV_RemoteMirror.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_SyncMirrorSourceFactory {
    public static JNavi_SyncMirrorSource Create(INaviObject naviObject)
    {
        return JNavi_SyncMirrorSourceFactory.Create(naviObject, false);
    }

    public static JNavi_SyncMirrorSource Create(INaviObject naviObject, boolean destroy)
    {
        return JNavi_SyncMirrorSourceFactory.Create(naviObject, destroy, null);
    }

    public static JNavi_SyncMirrorSource Create(INaviObject naviObject, String [] keysNeeded)
    {
        // Unlike the single-argument form, which passes false, this overload passes destroy as
        // true.
        return JNavi_SyncMirrorSourceFactory.Create(naviObject, true, keysNeeded);
    }

    public static JNavi_SyncMirrorSource Create(INaviObject naviObject, boolean destroy, String [] keysNeeded)
    {
        JNavi_SyncMirrorSource retJNavObj = null;
        String className;
        className = naviObject.getInstanceName().getClassName();
        if (className.equals("Navi_SyncMirrorSource") || className.equals("EV_RemoteMirror")) {
            retJNavObj = new JNavi_SyncMirrorSource(naviObject, destroy, keysNeeded);
        }
        return retJNavObj;
    }
}
