/*
 * Exposes the properties of one remote NaviNetwork_DiagnosticResult object, such as those appended
 * by GetResults, through read-only getters over the inherited _naviObject. Each getter checks its
 * property with testProperty and then reads it either as a string or with getAsUInt into a long.
 * Any read failure is logged and rethrown. There are no remote methods or associations here.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviNetwork_DiagnosticResultAuto extends JEV_BASE {

    public JNaviNetwork_DiagnosticResultAuto(INaviObject obj) {
        super(obj);
    }

    public JNaviNetwork_DiagnosticResultAuto(INaviObject obj, boolean actuallyRetrieve) {
        super(obj, actuallyRetrieve);
    }

    public JNaviNetwork_DiagnosticResultAuto(INaviObject obj, String[] qualifiers) {
        super(obj, qualifiers);
    }

    public JNaviNetwork_DiagnosticResultAuto(INaviObject obj, boolean actuallyRetrieve, String[] qualifiers) {
        super(obj, actuallyRetrieve, qualifiers);
    }

    /**
     * Read with getAsUInt and widened to long. PacketSize, Time, TTL and ErrorCode below follow
     * the same pattern.
     */
    public long ResultNumber() throws Exception {
        long str = 0;
        // testProperty sits outside the try, so its failures skip the log entry below.
        testProperty("ResultNumber");
        try {
            str = this._naviObject.getPropertyByName("ResultNumber").getValue().getAsUInt();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property ResultNumber in class NaviNetwork_DiagnosticResult", "NaviNetwork_DiagnosticResult");
            throw ex;
        }
        return str;
    }

    /**
     * The "unavailable" start value is replaced on success and is not returned on failure, because
     * the exception is rethrown. Error below follows the same shape.
     */
    public String Target() throws Exception {
        String str = "unavailable";
        testProperty("Target");
        try {
            str = this._naviObject.getPropertyByName("Target").getValue().getAsString();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property Target in class NaviNetwork_DiagnosticResult", "NaviNetwork_DiagnosticResult");
            throw ex;
        }
        return str;
    }

    public long PacketSize() throws Exception {
        long str = 0;
        testProperty("PacketSize");
        try {
            str = this._naviObject.getPropertyByName("PacketSize").getValue().getAsUInt();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property PacketSize in class NaviNetwork_DiagnosticResult", "NaviNetwork_DiagnosticResult");
            throw ex;
        }
        return str;
    }

    public long Time() throws Exception {
        long str = 0;
        testProperty("Time");
        try {
            str = this._naviObject.getPropertyByName("Time").getValue().getAsUInt();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property Time in class NaviNetwork_DiagnosticResult", "NaviNetwork_DiagnosticResult");
            throw ex;
        }
        return str;
    }

    public long TTL() throws Exception {
        long str = 0;
        testProperty("TTL");
        try {
            str = this._naviObject.getPropertyByName("TTL").getValue().getAsUInt();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property TTL in class NaviNetwork_DiagnosticResult", "NaviNetwork_DiagnosticResult");
            throw ex;
        }
        return str;
    }

    public String Error() throws Exception {
        String str = "unavailable";
        testProperty("Error");
        try {
            str = this._naviObject.getPropertyByName("Error").getValue().getAsString();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property Error in class NaviNetwork_DiagnosticResult", "NaviNetwork_DiagnosticResult");
            throw ex;
        }
        return str;
    }

    public long ErrorCode() throws Exception {
        long str = 0;
        testProperty("ErrorCode");
        try {
            str = this._naviObject.getPropertyByName("ErrorCode").getValue().getAsUInt();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property ErrorCode in class NaviNetwork_DiagnosticResult", "NaviNetwork_DiagnosticResult");
            throw ex;
        }
        return str;
    }
}
