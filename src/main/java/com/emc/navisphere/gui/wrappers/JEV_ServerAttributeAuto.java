/*
 * Wraps a single remote server-attribute object (held in the inherited _naviObject) as typed Java
 * calls. Property getters first call testProperty with the property name, then read that property
 * by name and convert its value. Method wrappers pack their arguments into Param objects in
 * declaration order, call executeMethod by name and convert whatever value comes back. Conversion
 * failures are logged under the EV_ServerAttribute name and rethrown unchanged. The one
 * association getter turns each linked object into a JEV_AttachedServer.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Adds no state of its own; every call goes straight through to the wrapped object, so each getter
 * result reflects whatever that object currently holds.
 */
public class JEV_ServerAttributeAuto
        extends JEV_Object {

    public JEV_ServerAttributeAuto(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_ServerAttributeAuto(INaviObject naviObject, boolean refreshObject) {
        super(naviObject, refreshObject);
    }

    public JEV_ServerAttributeAuto(INaviObject naviObject, String[] properties) {
        super(naviObject, properties);
    }

    public JEV_ServerAttributeAuto(INaviObject naviObject, boolean refreshObject,
            String[] properties) {
        super(naviObject, refreshObject, properties);
    }

    /**
     * Returns the AttributeName property as a string. Since a read failure is rethrown rather than
     * swallowed, callers get either the real value or an exception.
     */
    public String AttributeName()
            throws Exception {
        String result = "unavailable";
        // testProperty runs outside the try block, so anything it throws reaches the caller
        // without the log line below.
        testProperty("AttributeName");
        try {
            result = _naviObject.getPropertyByName("AttributeName").getValue()
                    .getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR(
                    "Exception detected obtaining property AttributeName in class EV_ServerAttribute",
                    "EV_ServerAttribute");
            throw (e);
        }
        return result;
    }

    /**
     * Reads IsFaulted as a boolean; on a read or conversion failure the error is logged and the
     * same exception rethrown.
     */
    public boolean IsFaulted()
            throws Exception {
        boolean result = false;
        testProperty("IsFaulted");
        try {
            result = _naviObject.getPropertyByName("IsFaulted").getValue()
                    .getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR(
                    "Exception detected obtaining property IsFaulted in class EV_ServerAttribute",
                    "EV_ServerAttribute");
            throw (e);
        }
        return result;
    }

    /**
     * Same pattern as IsFaulted, for the IsUnsupported property.
     */
    public boolean IsUnsupported()
            throws Exception {
        boolean result = false;
        testProperty("IsUnsupported");
        try {
            result = _naviObject.getPropertyByName("IsUnsupported").getValue()
                    .getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR(
                    "Exception detected obtaining property IsUnsupported in class EV_ServerAttribute",
                    "EV_ServerAttribute");
            throw (e);
        }
        return result;
    }

    /**
     * Copies the Status array element by element into a new String array of the same length; an
     * empty array yields an empty result.
     */
    public String[] Status()
            throws Exception {
        String[] result = null;
        testProperty("Status");
        try {
            INaviValue[] arr = _naviObject.getPropertyByName("Status").getValue()
                    .getAsArray();
            int ll = arr.length;
            result = new String[ll];
            // If any single element fails to convert, the partly filled array is discarded and the
            // exception rethrown after logging.
            for (int ii = 0; ii < ll; ii++) {
                result[ii] = arr[ii].getAsString();
            }
        } catch (Exception e) {
            JNfxLog.ERROR(
                    "Exception detected obtaining property Status in class EV_ServerAttribute",
                    "EV_ServerAttribute");
            throw (e);
        }
        return result;
    }

    public long LastPollTime()
            throws Exception {
        long result = 0;
        testProperty("LastPollTime");
        try {
            // Read with getAsUInt and stored in a long, so the result is never narrowed to an int.
            result = this._naviObject.getPropertyByName("LastPollTime").getValue()
                    .getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR(
                    "Exception detected obtaining property LastPollTime in class EV_ServerAttribute",
                    "EV_ServerAttribute");
            throw (e);
        }
        return result;
    }

    /**
     * Calls the remote GetAttachedServer with no arguments. A null return value gives a null
     * result; otherwise the returned object is passed to the factory.
     */
    public JEV_AttachedServer GetAttachedServer()
            throws Exception {
        JEV_AttachedServer __result = null;
        INaviActualParameter[] params = new INaviActualParameter[0];
        INaviValue rv = null;
        ParamArrayList paramArray = new ParamArrayList();
        // executeMethod is outside the try block, so failures in the call itself propagate without
        // being logged here; only result conversion is logged.
        rv = _naviObject.executeMethod("GetAttachedServer", params, paramArray);
        if (rv != null) {
            try {
                INaviObject no = rv.getAsObject();
                __result = JEV_AttachedServerFactory.Create(no, true);
            } catch (Exception e) {
                JNfxLog.ERROR(
                        "Exception generated in method GetAttachedServer obtaining return result",
                        "GetAttachedServer");
                throw (e);
            }
        }
        return __result;
    }

    /**
     * Sends one argument named attributeName; any return value is ignored, so success is only
     * signalled by the absence of an exception.
     */
    public void SetAttributeName(String _attributeName)
            throws Exception {
        Param param0 = new Param("attributeName", _attributeName);
        INaviActualParameter[] params = {
                param0
        };
        ParamArrayList paramArray = new ParamArrayList();
        _naviObject.executeMethod("SetAttributeName", params, paramArray);
    }

    /**
     * Fetches status through a method call rather than the Status property. Unlike Status, a null
     * return value gives null instead of an array.
     */
    public String[] GetStatus()
            throws Exception {
        String[] __result = null;
        INaviActualParameter[] params = new INaviActualParameter[0];
        INaviValue rv = null;
        ParamArrayList paramArray = new ParamArrayList();
        rv = _naviObject.executeMethod("GetStatus", params, paramArray);
        if (rv != null) {
            try {
                INaviValue[] __cimValueArray = rv.getAsArray();
                int __Size = __cimValueArray.length;
                __result = new String[__Size];
                for (int __ii = 0; __ii < __Size; __ii++) {
                    __result[__ii] = __cimValueArray[__ii].getAsString();
                }
            } catch (Exception e) {
                JNfxLog.ERROR(
                        "Exception generated in method GetStatus obtaining return result",
                        "GetStatus");
                throw (e);
            }
        }
        return __result;
    }

    /**
     * The two flags are sent under the names forceHardwarePoll and restrictedAccess, and the
     * remote side matches them by name. The returned value goes through CopyObjectFromValue with
     * the EV_ERROR class name before wrapping, unlike GetAttachedServer, which reads the object
     * directly.
     */
    public JEV_ERROR Poll(boolean forceHardwarePoll, boolean restrictedAccess)
            throws Exception {
        JEV_ERROR __result = null;
        Param param0 = new Param("forceHardwarePoll", forceHardwarePoll);
        Param param1 = new Param("restrictedAccess", restrictedAccess);
        INaviActualParameter[] params = {
                param0, param1
        };
        INaviValue rv = null;
        ParamArrayList paramArray = new ParamArrayList();
        rv = _naviObject.executeMethod("Poll", params, paramArray);
        if (rv != null) {
            try {
                // If CopyObjectFromValue or the factory throws, the error is logged as a Poll
                // failure and rethrown.
                INaviObject no = WrapperUtility.CopyObjectFromValue(rv, "EV_ERROR");
                __result = JEV_ERRORFactory.Create(no, true);
            } catch (Exception e) {
                JNfxLog.ERROR(
                        "Exception generated in method Poll obtaining return result",
                        "Poll");
                throw (e);
            }
        }
        return __result;
    }

    /**
     * Variant of Poll with a third flag, forceDeepPoll. Note that the first argument is sent as
     * forcePoll here, not forceHardwarePoll.
     */
    public JEV_ERROR PollA(boolean forcePoll, boolean restrictedAccess,
            boolean forceDeepPoll)
            throws Exception {
        JEV_ERROR __result = null;
        Param param0 = new Param("forcePoll", forcePoll);
        Param param1 = new Param("restrictedAccess", restrictedAccess);
        Param param2 = new Param("forceDeepPoll", forceDeepPoll);
        INaviActualParameter[] params = {
                param0, param1, param2
        };
        INaviValue rv = null;
        ParamArrayList paramArray = new ParamArrayList();
        rv = _naviObject.executeMethod("PollA", params, paramArray);
        if (rv != null) {
            try {
                INaviObject no = WrapperUtility.CopyObjectFromValue(rv, "EV_ERROR");
                __result = JEV_ERRORFactory.Create(no, true);
            } catch (Exception e) {
                JNfxLog.ERROR(
                        "Exception generated in method PollA obtaining return result",
                        "PollA");
                throw (e);
            }
        }
        return __result;
    }

    /**
     * Sends only forceHardwarePoll and wraps the returned error object the same way Poll does; a
     * null return value gives null.
     */
    public JEV_ERROR MaybePollSetState(boolean forceHardwarePoll)
            throws Exception {
        JEV_ERROR __result = null;
        Param param0 = new Param("forceHardwarePoll", forceHardwarePoll);
        INaviActualParameter[] params = {
                param0
        };
        INaviValue rv = null;
        ParamArrayList paramArray = new ParamArrayList();
        rv = _naviObject.executeMethod("MaybePollSetState", params, paramArray);
        if (rv != null) {
            try {
                INaviObject no = WrapperUtility.CopyObjectFromValue(rv, "EV_ERROR");
                __result = JEV_ERRORFactory.Create(no, true);
            } catch (Exception e) {
                JNfxLog.ERROR(
                        "Exception generated in method MaybePollSetState obtaining return result",
                        "MaybePollSetState");
                throw (e);
            }
        }
        return __result;
    }

    /**
     * Returns false when the call yields no value, so a false result does not distinguish "no
     * value" from a real false.
     */
    public boolean AlwaysPoll(boolean forceHardwarePoll, long whichAttribute)
            throws Exception {
        boolean __result = false;
        Param param0 = new Param("forceHardwarePoll", forceHardwarePoll);
        // whichAttribute is passed through unchanged as a long; no range check is made here.
        Param param1 = new Param("whichAttribute", whichAttribute);
        INaviActualParameter[] params = {
                param0, param1
        };
        INaviValue rv = null;
        ParamArrayList paramArray = new ParamArrayList();
        rv = _naviObject.executeMethod("AlwaysPoll", params, paramArray);
        if (rv != null) {
            try {
                __result = rv.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR(
                        "Exception generated in method AlwaysPoll obtaining return result",
                        "AlwaysPoll");
                throw (e);
            }
        }
        return __result;
    }

    /**
     * The remote parameter name is _lastPollTime, with the leading underscore, which is what the
     * remote side matches on; the Java argument name does not matter.
     */
    public void SetLastPollTime(long _lastPollTime1)
            throws Exception {
        Param param0 = new Param("_lastPollTime", _lastPollTime1);
        INaviActualParameter[] params = {
                param0
        };
        ParamArrayList paramArray = new ParamArrayList();
        _naviObject.executeMethod("SetLastPollTime", params, paramArray);
    }

    /**
     * Retrieves the stored error from the most recent poll, wrapped like Poll's result; a null
     * return value yields null.
     */
    public JEV_ERROR GetLastPollError()
            throws Exception {
        JEV_ERROR __result = null;
        INaviActualParameter[] params = new INaviActualParameter[0];
        INaviValue rv = null;
        ParamArrayList paramArray = new ParamArrayList();
        rv = _naviObject.executeMethod("GetLastPollError", params, paramArray);
        if (rv != null) {
            try {
                INaviObject no = WrapperUtility.CopyObjectFromValue(rv, "EV_ERROR");
                __result = JEV_ERRORFactory.Create(no, true);
            } catch (Exception e) {
                JNfxLog.ERROR(
                        "Exception generated in method GetLastPollError obtaining return result",
                        "GetLastPollError");
                throw (e);
            }
        }
        return __result;
    }

    /**
     * Follows the EV_HasAttachedServer association to EV_AttachedServer objects, requesting only
     * the given properties. The same properties array is passed to the factory for each result.
     */
    public JEV_AttachedServer[] EV_HasAttachedServer(String[] properties) {
        JEV_AttachedServer[] __result = null;
        INaviValue[] nvArray = _naviObject
                .associators("EV_HasAttachedServer", "EV_AttachedServer", properties);
        INaviObject[] nvo = CIMAPI.NaviValuesToNaviObjects(nvArray);
        // Returns null, not an empty array, when the association yields no objects, so callers
        // must check for null before iterating.
        if ((nvo != null) && (nvo.length != 0)) {
            int size = nvo.length;
            __result = new JEV_AttachedServer[size];
            for (int ii = 0; ii < size; ii++) {
                __result[ii] = JEV_AttachedServerFactory.Create(nvo[ii], properties);
            }
        }
        return __result;
    }

}
