/*
 * Exposes a snapshot-view extended-info object, held in the inherited _naviObject, as typed
 * property getters, each tied to one property name. Every getter passes its name to testProperty,
 * then looks the property up, takes its value and converts it with getAsString, getAsBool or
 * getAsInt. Any exception in the lookup or conversion is logged with the property name and
 * rethrown as is, so callers must handle failures themselves.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_SnapViewLUExtendedInfoAuto extends JEV_ExtendedInfo {
    
    public JEV_SnapViewLUExtendedInfoAuto(INaviObject naviObject) { super(naviObject); }
    
    public JEV_SnapViewLUExtendedInfoAuto(INaviObject naviObject, boolean isPolling) { super(naviObject, isPolling); }
    
    public JEV_SnapViewLUExtendedInfoAuto(INaviObject naviObject, String[] ignoredProperties) { super(naviObject, ignoredProperties); }
    
    public JEV_SnapViewLUExtendedInfoAuto(INaviObject naviObject, boolean isPolling, String[] ignoredProperties) { super(naviObject, isPolling, ignoredProperties); }
    
    public String ExtendedInfoKey() throws Exception {
        // testProperty is called before the try, so an exception it throws is not logged here; the
        // name passed must match the one read below.
        testProperty("ExtendedInfoKey");
        String errorValue = "unavailable";
        try {
            return _naviObject.getPropertyByName("ExtendedInfoKey").getValue().getAsString();
        }
        catch (Exception ex) {
            // The log entry names the property and class, and the original exception is rethrown
            // so the caller sees the real cause.
            JNfxLog.ERROR("Exception detected obtaining property ExtendedInfoKey in class EV_SnapViewLUExtendedInfo", "EV_SnapViewLUExtendedInfo");
            throw ex;
        }
    }
    
    public long SnapState() throws Exception {
        testProperty("SnapState");
        long errorValue = 0;
        try {
            // Unlike the other getters, this value is read with getAsInt and returned as a long.
            return _naviObject.getPropertyByName("SnapState").getValue().getAsInt();
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property SnapState in class EV_SnapViewLUExtendedInfo", "EV_SnapViewLUExtendedInfo");
            throw ex;
        }
    }
    
    public String snapShotWWN() throws Exception {
        // The string given to testProperty and to getPropertyByName is spelled snapShotWWN in both
        // places, and the two must stay identical.
        testProperty("snapShotWWN");
        String errorValue = "unavailable";
        try {
            return _naviObject.getPropertyByName("snapShotWWN").getValue().getAsString();
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property snapShotWWN in class EV_SnapViewLUExtendedInfo", "EV_SnapViewLUExtendedInfo");
            throw ex;
        }
    }
    
    public boolean AreSessionsActive() throws Exception {
        testProperty("AreSessionsActive");
        boolean errorValue = false;
        try {
            return _naviObject.getPropertyByName("AreSessionsActive").getValue().getAsBool();
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property AreSessionsActive in class EV_SnapViewLUExtendedInfo", "EV_SnapViewLUExtendedInfo");
            throw ex;
        }
    }
    
    public boolean IsActive() throws Exception {
        testProperty("IsActive");
        // A failure while reading this flag surfaces as the rethrown exception, never as a false
        // result.
        boolean errorValue = false;
        try {
            return _naviObject.getPropertyByName("IsActive").getValue().getAsBool();
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property IsActive in class EV_SnapViewLUExtendedInfo", "EV_SnapViewLUExtendedInfo");
            throw ex;
        }
    }
    
    public boolean IsIncremental() throws Exception {
        testProperty("IsIncremental");
        boolean errorValue = false;
        try {
            return _naviObject.getPropertyByName("IsIncremental").getValue().getAsBool();
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property IsIncremental in class EV_SnapViewLUExtendedInfo", "EV_SnapViewLUExtendedInfo");
            throw ex;
        }
    }
    
    public String TLUname() throws Exception {
        testProperty("TLUname");
        String errorValue = "unavailable";
        try {
            return _naviObject.getPropertyByName("TLUname").getValue().getAsString();
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property TLUname in class EV_SnapViewLUExtendedInfo", "EV_SnapViewLUExtendedInfo");
            throw ex;
        }
    }
    
}
