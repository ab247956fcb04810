/*
 * Wraps a remote logical drive with a single accessor, Name. Name calls testProperty, reads the
 * Name property as a string, and logs and rethrows any failure. The constructors only forward to
 * JEV_Object.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_LogicalDriveAuto extends JEV_Object {
    public JEV_LogicalDriveAuto(INaviObject naviObject){
        super(naviObject);
    }

    public JEV_LogicalDriveAuto(INaviObject naviObject, boolean loadProperties){
        super(naviObject, loadProperties);
    }

    public JEV_LogicalDriveAuto(INaviObject naviObject, String[] keyProperties){
        super(naviObject, keyProperties);
    }

    public JEV_LogicalDriveAuto(INaviObject naviObject, boolean loadProperties, String[] keyProperties){
        super(naviObject, loadProperties, keyProperties);
    }

    /**
     * Callers must handle Exception, because both testProperty and the property lookup may throw,
     * and lookup failures are logged before being rethrown.
     */
    public java.lang.String Name() throws Exception {
        java.lang.String stringResult = "unavailable";
        testProperty("Name");

        try {
            stringResult = _naviObject.getPropertyByName("Name").getValue().getAsString();
        } catch(Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property Name in class EV_LogicalDrive", "EV_LogicalDrive");
            throw exception;
        }

        return stringResult;
    }



}
