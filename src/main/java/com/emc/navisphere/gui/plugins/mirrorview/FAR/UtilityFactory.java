package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.wrappers.JEV_BASE;

/**
 * Maps a navi object's class name to its view utility and its mirror type. Both methods test the
 * same classes in the same order with matching sync or periodic choices, so a class added to one
 * must be added to the other.
 */
public class UtilityFactory {

    /**
     * Used to create the correct implementation of BaseViewUtility for the
     * class of naviObject passed
     *
     * @param naviObject
     *            the object to create the utility for
     * @return BaseViewUtility of the subclass, or null for an unknown class
     */
    public static BaseViewUtility Create(INaviObject naviObject) {
        BaseViewUtility bvu = null;

        // note that checking should always be done most derived class first

        if (naviObject.classIsA("EV_RemoteMirror")) {
            bvu = new SyncViewUtility();
        }

        else if (naviObject.classIsA("EV_RemoteMirrorImage")) {
            bvu = new SyncViewUtility();
        }

        else if (naviObject.classIsA("EV_RemoteMirrorFeature")) {
            bvu = new SyncViewUtility();
        }

        else if (naviObject.classIsA("Navi_SyncMirrorSource")) {
            bvu = new SyncViewUtility();
        }

        else if (naviObject.classIsA("Navi_SyncSecondaryMirrorImage")) {
            bvu = new SyncViewUtility();
        }

        else if (naviObject.classIsA("Navi_SyncFeature")) {
            bvu = new SyncViewUtility();
        }

        else if (naviObject.classIsA("Navi_PMSource")) {
            bvu = new PeriodicViewUtility();
        }

        else if (naviObject.classIsA("Navi_PMSecondaryImage")) {
            bvu = new PeriodicViewUtility();
        }

        else if (naviObject.classIsA("Navi_PMFeature")) {
            bvu = new PeriodicViewUtility();
        }

        else if (naviObject.classIsA("Navi_PMGroup")) {
            bvu = new PeriodicViewUtility();
        }

        else if (naviObject.classIsA("Navi_SyncGroup")) {
            bvu = new SyncViewUtility();
        }

        else if (naviObject.classIsA("Navi_SyncGroupMember")) {
            bvu = new SyncViewUtility();
        }

        else {
            // An unknown class shows an error box and returns null, so callers must handle a null
            // result.
            JNfxMessageBox.showErrorMessage("UtilityFactory.Create() called with an unknown class : "
                    + naviObject.getClass().getName(), "UtilityFactory");
        }

        return bvu;
    }

    /**
     * Used to create the correct implementation of BaseViewUtility for the
     * navi object wrapped by in_object
     *
     * @param in_object
     *            the wrapper whose navi object is used
     * @return BaseViewUtility of the subclass
     */
    public static BaseViewUtility Create(JEV_BASE in_object) {
        // in_object must not be null. Its wrapped navi object goes through the same class checks.
        return Create(in_object.getNaviObject());
    }

    /**
     * Returns the mirror type for the class of naviObject passed:
     * 1 for synchronous, 2 for periodic, 0 for an unknown class
     */
    public static int GetMirrorType(INaviObject naviObject) {
        int mType = 0;
        // note that checking should always be done most derived class first

        if (naviObject.classIsA("EV_RemoteMirror")) {
            mType = 1;
        }

        else if (naviObject.classIsA("EV_RemoteMirrorImage")) {
            mType = 1;
        }

        else if (naviObject.classIsA("EV_RemoteMirrorFeature")) {
            mType = 1;
        }

        else if (naviObject.classIsA("Navi_SyncMirrorSource")) {
            mType = 1;
        }

        else if (naviObject.classIsA("Navi_SyncSecondaryMirrorImage")) {
            mType = 1;
        }

        else if (naviObject.classIsA("Navi_SyncFeature")) {
            mType = 1;
        }

        else if (naviObject.classIsA("Navi_PMSource")) {
            mType = 2;
        }

        else if (naviObject.classIsA("Navi_PMSecondaryImage")) {
            mType = 2;
        }

        else if (naviObject.classIsA("Navi_PMFeature")) {
            mType = 2;
        }

        else if (naviObject.classIsA("Navi_PMGroup")) {
            mType = 2;
        }

        else if (naviObject.classIsA("Navi_SyncGroup")) {
            mType = 1;
        }

        else if (naviObject.classIsA("Navi_SyncGroupMember")) {
            mType = 1;
        }

        else {
            // An unknown class shows an error box and returns 0.
            JNfxMessageBox.showErrorMessage("UtilityFactory.GetMirrorType() called with an unknown class : "
                    + naviObject.getClass().getName(), "UtilityFactory");
        }

        return mType;
    }

    /**
     * Returns the mirror type for the navi object wrapped by in_object
     *
     * @param in_object
     *            the wrapper whose navi object is used
     * @return the mirror type
     */
    public static int GetMirrorType(JEV_BASE in_object) {
        return GetMirrorType(in_object.getNaviObject());
    }
}
