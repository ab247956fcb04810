/*
 * Completes the extended-error wrapper with a third string property, ExtendedErrorString, on top
 * of the two inherited from JEV_ExtendedErrorAuto. The getter follows the same steps as the
 * inherited ones: testProperty, a read from _naviObject, and logging with rethrow on failure. The
 * constructors only forward to the parent.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_ExtendedError extends JEV_ExtendedErrorAuto {
    public JEV_ExtendedError(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_ExtendedError(INaviObject naviObject, boolean boForce) {
        super(naviObject, boForce);
    }

    public JEV_ExtendedError(INaviObject naviObject, String[] specificAttributes) {
        super(naviObject, specificAttributes);
    }

    public JEV_ExtendedError(INaviObject naviObject,
                             boolean boForce, String[] specificAttributes) {
        super(naviObject, boForce, specificAttributes);
    }

    public String ExtendedErrorString()
            throws Exception {
        String strResult = "unavailable";
        testProperty("ExtendedErrorString");
        try {
            // The string is read fresh from the remote object on every call and is not cached in
            // the wrapper.
            strResult = _naviObject.getPropertyByName("ExtendedErrorString").getValue().getAsString();
        } catch (Exception e0) {
            JNfxLog.ERROR("Exception detected obtaining property ExtendedErrorString in class EV_ExtendedError", "EV_ExtendedError");
            throw (e0);
        }
        return(strResult);
    }
}
