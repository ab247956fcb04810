/*
 * Gives typed access to a remote NaviNetwork_Feature object: string, unsigned-integer and boolean
 * getters, an UpdateNow call, and lookups of associated diagnostic and SP net-admin objects. It
 * extends JEV_Feature, while the diagnostic wrappers extend JEV_BASE. Each getter calls
 * testProperty before reading, and a failure inside the read is logged and rethrown. The
 * diagnostic lookup walks the same NaviNetwork_FeatureHas_Diagnostic association that
 * JNaviNetwork_DiagnosticAuto follows from the other end.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviNetwork_FeatureAuto extends JEV_Feature {

    public JNaviNetwork_FeatureAuto(INaviObject obj) {
        super(obj);
    }

    public JNaviNetwork_FeatureAuto(INaviObject obj, boolean actuallyRetrieve) {
        super(obj, actuallyRetrieve);
    }

    public JNaviNetwork_FeatureAuto(INaviObject obj, String[] qualifiers) {
        super(obj, qualifiers);
    }

    public JNaviNetwork_FeatureAuto(INaviObject obj, boolean actuallyRetrieve, String[] qualifiers) {
        super(obj, actuallyRetrieve, qualifiers);
    }

    /**
     * Reads FeatureID as a string. A failure in testProperty, which runs before the try, is not
     * logged here.
     */
    public String FeatureID() throws Exception {
        String str = "unavailable";
        testProperty("FeatureID");
        try {
            str = this._naviObject.getPropertyByName("FeatureID").getValue().getAsString();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property FeatureID in class NaviNetwork_Feature", "NaviNetwork_Feature");
            throw ex;
        }
        return str;
    }

    /**
     * NumberOfSPs is read with getAsUInt into a long.
     */
    public long NumberOfSPs() throws Exception {
        long str = 0;
        testProperty("NumberOfSPs");
        try {
            str = this._naviObject.getPropertyByName("NumberOfSPs").getValue().getAsUInt();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfSPs in class NaviNetwork_Feature", "NaviNetwork_Feature");
            throw ex;
        }
        return str;
    }

    /**
     * Boolean getters return straight from inside the try, so a failed read never yields a default
     * value. The same holds for the five boolean getters that follow.
     */
    public boolean IsSNMPServiceControlSupported() throws Exception {
        int str = 0;
        testProperty("IsSNMPServiceControlSupported");
        try {
            return this._naviObject.getPropertyByName("IsSNMPServiceControlSupported").getValue().getAsBool();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property IsSNMPServiceControlSupported in class NaviNetwork_Feature", "NaviNetwork_Feature");
            throw ex;
        }
    }

    public boolean UserConfigurableRoutes() throws Exception {
        int str = 0;
        testProperty("UserConfigurableRoutes");
        try {
            return this._naviObject.getPropertyByName("UserConfigurableRoutes").getValue().getAsBool();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property UserConfigurableRoutes in class NaviNetwork_Feature", "NaviNetwork_Feature");
            throw ex;
        }
    }

    public boolean IsIPv6OutboundSupported() throws Exception {
        int str = 0;
        testProperty("IsIPv6OutboundSupported");
        try {
            return this._naviObject.getPropertyByName("IsIPv6OutboundSupported").getValue().getAsBool();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property IsIPv6OutboundSupported in class NaviNetwork_Feature", "NaviNetwork_Feature");
            throw ex;
        }
    }

    public boolean IsDNSSupported() throws Exception {
        int str = 0;
        testProperty("IsDNSSupported");
        try {
            return this._naviObject.getPropertyByName("IsDNSSupported").getValue().getAsBool();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property IsDNSSupported in class NaviNetwork_Feature", "NaviNetwork_Feature");
            throw ex;
        }
    }

    public boolean IsVLANSupported() throws Exception {
        int str = 0;
        testProperty("IsVLANSupported");
        try {
            return this._naviObject.getPropertyByName("IsVLANSupported").getValue().getAsBool();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property IsVLANSupported in class NaviNetwork_Feature", "NaviNetwork_Feature");
            throw ex;
        }
    }

    public boolean IsIPv6OnlySupported() throws Exception {
        int str = 0;
        testProperty("IsIPv6OnlySupported");
        try {
            return this._naviObject.getPropertyByName("IsIPv6OnlySupported").getValue().getAsBool();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property IsIPv6OnlySupported in class NaviNetwork_Feature", "NaviNetwork_Feature");
            throw ex;
        }
    }

    /**
     * Sends SPID and waitTillComplete as named parameters and reads no output parameters. SPID is
     * a long here, while Start on the diagnostic wrapper takes an int under the same name. Returns
     * null when the remote call gives no value, and otherwise that value copied as a Navi_Error
     * and wrapped with actuallyRetrieve true.
     */
    public JNavi_Error UpdateNow(long SPID, boolean waitTillComplete) throws Exception {
        JNavi_Error retObj = null;
        Param pm_SPID = new Param("SPID", SPID);
        Param pm_waitTillComplete = new Param("waitTillComplete", waitTillComplete);
        INaviActualParameter[] _actualParams = new INaviActualParameter[]{pm_SPID, pm_waitTillComplete};
        ParamArrayList _outparams = new ParamArrayList();
        INaviValue _value = this._naviObject.executeMethod("UpdateNow", _actualParams, _outparams);
        if (_value != null) {
            try {
                INaviObject _obj = WrapperUtility.CopyObjectFromValue(_value, "Navi_Error");
                retObj = JNavi_ErrorFactory.Create(_obj, true);
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method UpdateNowobtaining return result", "UpdateNow");
                throw ex;
            }
        }
        return retObj;
    }

    /**
     * Returns null rather than an empty array when no diagnostic is associated. Elements come from
     * the diagnostic factory with actuallyRetrieve true, and they are null for objects of another
     * class name.
     */
    public JNaviNetwork_Diagnostic[] NaviNetwork_FeatureHas_Diagnostic(String[] qualifiers) {
        JNaviNetwork_Diagnostic retVal[] = null;
        INaviValue _values[];
        _values = _naviObject.associators("NaviNetwork_FeatureHas_Diagnostic", "NaviNetwork_Diagnostic", qualifiers);
        INaviObject objs[] = CIMAPI.NaviValuesToNaviObjects(_values);
        if ((objs != null) && (objs.length != 0)) {
            retVal = new JNaviNetwork_Diagnostic[objs.length];
            for (int i = 0; i < objs.length; i++) {
                retVal[i] = JNaviNetwork_DiagnosticFactory.Create(objs[i], qualifiers);
            }
        }
        return retVal;
    }

    /**
     * Uses the same pattern over the NaviNetwork_FeatureHas_SPNetAdmin association, passing each
     * object and the qualifiers to JNaviNetwork_SPNetAdminFactory.
     */
    public JNaviNetwork_SPNetAdmin[] NaviNetwork_FeatureHas_SPNetAdmin(String[] qualifiers) {
        JNaviNetwork_SPNetAdmin retVal[] = null;
        INaviValue _values[];
        _values = _naviObject.associators("NaviNetwork_FeatureHas_SPNetAdmin", "NaviNetwork_SPNetAdmin", qualifiers);
        INaviObject objs[] = CIMAPI.NaviValuesToNaviObjects(_values);
        // Null and empty association results both give a null return, so callers must check for
        // null before reading length.
        if ((objs != null) && (objs.length != 0)) {
            retVal = new JNaviNetwork_SPNetAdmin[objs.length];
            for (int i = 0; i < objs.length; i++) {
                retVal[i] = JNaviNetwork_SPNetAdminFactory.Create(objs[i], qualifiers);
            }
        }
        return retVal;
    }
}
