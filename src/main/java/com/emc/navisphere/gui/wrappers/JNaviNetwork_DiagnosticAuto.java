/*
 * Gives Java callers typed access to a remote NaviNetwork_Diagnostic object held in the inherited
 * _naviObject. It offers two property getters, three remote methods and one association lookup.
 * Start hands back a command ID through a one-element holder array, and GetResults and Terminate
 * take that ID as a plain string. Each remote call maps a non-null return value to a JNavi_Error
 * wrapper, and any failure while converting a value is logged and rethrown.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Vector;

/**
 * Holds no state of its own: every getter and call goes through the inherited _naviObject, so the
 * constructors only choose how the base class is set up.
 */
public class JNaviNetwork_DiagnosticAuto extends JEV_BASE {

    public JNaviNetwork_DiagnosticAuto(INaviObject obj) {
        super(obj);
    }

    public JNaviNetwork_DiagnosticAuto(INaviObject obj, boolean actuallyRetrieve) {
        super(obj, actuallyRetrieve);
    }

    public JNaviNetwork_DiagnosticAuto(INaviObject obj, String[] qualifiers) {
        super(obj, qualifiers);
    }

    public JNaviNetwork_DiagnosticAuto(INaviObject obj, boolean actuallyRetrieve, String[] qualifiers) {
        super(obj, actuallyRetrieve, qualifiers);
    }

    /**
     * Reads ID as a string. testProperty runs before the try, so a failure there propagates
     * without the log entry written below.
     */
    public String ID() throws Exception {
        String str = "unavailable";
        testProperty("ID");
        try {
            str = this._naviObject.getPropertyByName("ID").getValue().getAsString();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property ID in class NaviNetwork_Diagnostic", "NaviNetwork_Diagnostic");
            throw ex;
        }
        return str;
    }

    /**
     * Converts the array-valued SupportedDiagnosticTypes property to int[] one element at a time.
     * An empty remote array gives a zero-length result. A failure on any element is logged and
     * rethrown, so no partly filled array reaches the caller.
     */
    public int[] SupportedDiagnosticTypes() throws Exception {
        int[] str = null;
        testProperty("SupportedDiagnosticTypes");
        try {
            INaviValue[] str_value = this._naviObject.getPropertyByName("SupportedDiagnosticTypes").getValue().getAsArray();
            str = new int[str_value.length];
            for (int i = 0; i < str_value.length; i++) {
                str[i] = str_value[i].getAsInt();
            }
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property SupportedDiagnosticTypes in class NaviNetwork_Diagnostic", "NaviNetwork_Diagnostic");
            throw ex;
        }
        return str;
    }

    /**
     * Sends the twelve arguments as named parameters in a fixed order and reads the CommandID
     * output back into CommandID[0]. CommandID must be non-null with at least one element, because
     * element 0 is both sent and overwritten. Returns null when the remote call returns no value,
     * and otherwise that value copied as a Navi_Error and wrapped with actuallyRetrieve true.
     */
    public JNavi_Error Start(int SPID, String Source, String Target, int DiagType, long PacketSize, long Count, long Timeout, long Delay, long TTL, boolean RunContinuously, boolean IterateAll, String[] CommandID) throws Exception {
        JNavi_Error retObj = null;
        Param pm_SPID = new Param("SPID", SPID);
        Param pm_Source = new Param("Source", Source);
        Param pm_Target = new Param("Target", Target);
        Param pm_DiagType = new Param("DiagType", DiagType);
        Param pm_PacketSize = new Param("PacketSize", PacketSize);
        Param pm_Count = new Param("Count", Count);
        Param pm_Timeout = new Param("Timeout", Timeout);
        Param pm_Delay = new Param("Delay", Delay);
        Param pm_TTL = new Param("TTL", TTL);
        Param pm_RunContinuously = new Param("RunContinuously", RunContinuously);
        Param pm_IterateAll = new Param("IterateAll", IterateAll);
        // Only the first element of the holder is sent, and any further elements are ignored.
        Param pm_CommandID = new Param("CommandID", CommandID[0]);
        INaviActualParameter[] _actualParams = new INaviActualParameter[]{pm_SPID, pm_Source, pm_Target, pm_DiagType, pm_PacketSize, pm_Count, pm_Timeout, pm_Delay, pm_TTL, pm_RunContinuously, pm_IterateAll, pm_CommandID};
        ParamArrayList _outparams = new ParamArrayList();
        INaviValue _value = this._naviObject.executeMethod("Start", _actualParams, _outparams);
        if (_value != null) {
            try {
                INaviObject _obj = WrapperUtility.CopyObjectFromValue(_value, "Navi_Error");
                retObj = JNavi_ErrorFactory.Create(_obj, true);
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method Startobtaining return result", "Start");
                throw ex;
            }
        }
        // Output parameters are matched by exact, case-sensitive name, and null entries and other
        // names are skipped. If none matches, CommandID[0] keeps the value the caller passed in.
        INaviActualParameter[] _outputParams = (INaviActualParameter[]) _outparams.toArray(new INaviActualParameter[_outparams.size()]);
        for (int i = 0; i < _outputParams.length; i++) {
            if (_outputParams[i] != null) {
                if (_outputParams[i].getName().compareTo("CommandID") == 0) {
                    try {
                        // An array-typed output is reduced to its first element, so an output of
                        // two strings yields only the first.
                        if (_outputParams[i].getValue().getType().isArray()) {
                            CommandID[0] = _outputParams[i].getValue().getAsArray()[0].getAsString();
                        } else {
                            CommandID[0] = _outputParams[i].getValue().getAsString();
                        }
                    } catch (Exception ex) {
                        JNfxLog.ERROR("Exception retrieving output parameter CommandID in method Start", "Start");
                        // The holder is overwritten before rethrowing, so a caller that catches
                        // the exception finds "unavailable" instead of the value it sent.
                        CommandID[0] = "unavailable";
                        throw ex;
                    }
                }
            }
        }
        return retObj;
    }

    /**
     * Results is both input and output. Each element present on entry must be a JEV_BASE whose
     * instance name is sent in the Results array, and the wrappers read back are appended without
     * clearing the vector. For example, two entries on entry and three returned results leave five
     * entries. InProgress[0] is sent and then overwritten from the output parameter of that name.
     */
    public JNavi_Error GetResults(String CommandID, boolean[] InProgress, Vector Results) throws Exception {
        JNavi_Error retObj = null;
        Param pm_CommandID = new Param("CommandID", CommandID);
        Param pm_InProgress = new Param("InProgress", InProgress[0]);
        Value[] _Results_Values = new Value[Results.size()];
        for (int i = 0; i < Results.size(); i++) {
            // An element that is not a JEV_BASE throws ClassCastException here, before any remote
            // call is made.
            JEV_BASE Navi_ElementBase_obj = (JEV_BASE) Results.elementAt(i);
            _Results_Values[i] = new Value(Navi_ElementBase_obj.getNaviObject().getInstanceName());
        }
        Param pm_Results = new Param("Results", _Results_Values, "array");
        INaviActualParameter[] _actualParams = new INaviActualParameter[]{pm_CommandID, pm_InProgress, pm_Results};
        ParamArrayList _outparams = new ParamArrayList();
        INaviValue _value = this._naviObject.executeMethod("GetResults", _actualParams, _outparams);
        if (_value != null) {
            try {
                INaviObject _obj = WrapperUtility.CopyObjectFromValue(_value, "Navi_Error");
                retObj = JNavi_ErrorFactory.Create(_obj, true);
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method GetResultsobtaining return result", "GetResults");
                throw ex;
            }
        }
        // Each output entry is checked against two names, InProgress and Results, and a name that
        // matches neither is skipped.
        INaviActualParameter[] _outputParams = (INaviActualParameter[]) _outparams.toArray(new INaviActualParameter[_outparams.size()]);
        for (int i = 0; i < _outputParams.length; i++) {
            if (_outputParams[i] != null) {
                if (_outputParams[i].getName().compareTo("InProgress") == 0) {
                    try {
                        if (_outputParams[i].getValue().getType().isArray()) {
                            InProgress[0] = _outputParams[i].getValue().getAsArray()[0].getAsBool();
                        } else {
                            InProgress[0] = _outputParams[i].getValue().getAsBool();
                        }
                    } catch (Exception ex) {
                        JNfxLog.ERROR("Exception retrieving output parameter InProgress in method GetResults", "GetResults");
                        // The holder is reset before rethrowing, so after a read failure it reads
                        // false instead of the value that was sent.
                        InProgress[0] = false;
                        throw ex;
                    }
                }
                // Each returned object goes through the result factory, which yields null for any
                // object whose class name is not NaviNetwork_DiagnosticResult, so null entries can
                // be appended. If a conversion fails partway through, the entries already appended
                // stay in the vector.
                if (_outputParams[i].getName().compareTo("Results") == 0) {
                    try {
                        if (_outputParams[i].getValue().getType().isArray()) {
                            INaviValue[] _value_arr = _outputParams[i].getValue().getAsArray();
                            for (int j = 0; j < _value_arr.length; j++) {
                                Results.add(JNaviNetwork_DiagnosticResultFactory.Create(_outputParams[i].getValue().getAsArray()[j].getAsObject(), true));
                            }
                        } else {
                            Results.add(JNaviNetwork_DiagnosticResultFactory.Create(_outputParams[i].getValue().getAsObject(), true));
                        }
                    } catch (Exception ex) {
                        JNfxLog.ERROR("Exception retrieving output parameter Results in method GetResults", "GetResults");
                        throw ex;
                    }
                }
            }
        }
        return retObj;
    }

    /**
     * Sends only the command ID. Output parameters are collected but not read, and the result is
     * null or a JNavi_Error as in Start.
     */
    public JNavi_Error Terminate(String CommandID) throws Exception {
        JNavi_Error retObj = null;
        Param pm_CommandID = new Param("CommandID", CommandID);
        INaviActualParameter[] _actualParams = new INaviActualParameter[]{pm_CommandID};
        ParamArrayList _outparams = new ParamArrayList();
        INaviValue _value = this._naviObject.executeMethod("Terminate", _actualParams, _outparams);
        if (_value != null) {
            try {
                INaviObject _obj = WrapperUtility.CopyObjectFromValue(_value, "Navi_Error");
                retObj = JNavi_ErrorFactory.Create(_obj, true);
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method Terminateobtaining return result", "Terminate");
                throw ex;
            }
        }
        return retObj;
    }

    /**
     * Follows the NaviNetwork_FeatureHas_Diagnostic association to NaviNetwork_Feature objects.
     * Returns null, not an empty array, when nothing is associated. Each element comes from the
     * feature factory with actuallyRetrieve true, and it is null if its class name is not
     * NaviNetwork_Feature.
     */
    public JNaviNetwork_Feature[] NaviNetwork_FeatureHas_Diagnostic(String[] qualifiers) {
        JNaviNetwork_Feature retVal[] = null;
        INaviValue _values[];
        _values = _naviObject.associators("NaviNetwork_FeatureHas_Diagnostic", "NaviNetwork_Feature", qualifiers);
        INaviObject objs[] = CIMAPI.NaviValuesToNaviObjects(_values);
        if ((objs != null) && (objs.length != 0)) {
            retVal = new JNaviNetwork_Feature[objs.length];
            for (int i = 0; i < objs.length; i++) {
                retVal[i] = JNaviNetwork_FeatureFactory.Create(objs[i], qualifiers);
            }
        }
        return retVal;
    }
}
