/*
 * Exposes a mirror feature's properties, remote methods and associations as typed Java calls on
 * the inherited _naviObject handle. Each property getter first calls testProperty with the
 * property name, then reads the property and converts it to a String, an unsigned integer or a
 * boolean. Each method wrapper packs its arguments into named Param objects and calls
 * executeMethod by name, then converts the returned value; when no value comes back, it returns a
 * fixed default. Each association method fetches related objects by association and result class,
 * then builds wrappers through the matching factory. Any conversion failure is logged through
 * JNfxLog and rethrown unchanged.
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

/**
 * The constructors only forward to JEV_Feature, and the class declares no fields, so every other
 * member works by reading from or calling into the wrapped object.
 */
public class JNavi_MirrorFeatureAuto
extends JEV_Feature {
    public JNavi_MirrorFeatureAuto(INaviObject no) {
        super(no);
    }

    public JNavi_MirrorFeatureAuto(INaviObject no, boolean realizedObject) {
        super(no, realizedObject);
    }

    public JNavi_MirrorFeatureAuto(INaviObject no, String[] names) {
        super(no, names);
    }

    /**
     * Passes both the realized flag and the names array through to the base class; the three
     * shorter constructors forward the subsets of these arguments they take.
     */
    public JNavi_MirrorFeatureAuto(INaviObject no, boolean realizedObject, String[] names) {
        super(no, realizedObject, names);
    }

    public String FeatureKey() throws Exception {
        String attr = "unavailable";
        // testProperty runs before the try block, so anything it throws reaches the caller without
        // the log entry written in the catch below.
        this.testProperty("FeatureKey");
        try {
            // The lookup, the value read and the string conversion share one try block, so a
            // missing property or a failed conversion is logged once and the same exception is
            // rethrown to the caller.
            return this._naviObject.getPropertyByName("FeatureKey").getValue().getAsString();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property FeatureKey in class Navi_MirrorFeature", "Navi_MirrorFeature");
            throw e;
        }
    }

    public long NumberOfMirrors() throws Exception {
        long attr = 0L;
        this.testProperty("NumberOfMirrors");
        try {
            // Same pattern as FeatureKey with an unsigned-integer conversion; a failed read never
            // produces a numeric result and always surfaces as the rethrown exception.
            return this._naviObject.getPropertyByName("NumberOfMirrors").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfMirrors in class Navi_MirrorFeature", "Navi_MirrorFeature");
            throw e;
        }
    }

    public long MaxNumberOfMirrors() throws Exception {
        long attr = 0L;
        this.testProperty("MaxNumberOfMirrors");
        try {
            // The limit getters from here to MaxMirrorNameLength repeat this shape and differ only
            // in the property name passed to both testProperty and getPropertyByName, which must
            // match exactly.
            return this._naviObject.getPropertyByName("MaxNumberOfMirrors").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property MaxNumberOfMirrors in class Navi_MirrorFeature", "Navi_MirrorFeature");
            throw e;
        }
    }

    public long MaxSecondaryImagesPerMirror() throws Exception {
        long attr = 0L;
        this.testProperty("MaxSecondaryImagesPerMirror");
        try {
            return this._naviObject.getPropertyByName("MaxSecondaryImagesPerMirror").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property MaxSecondaryImagesPerMirror in class Navi_MirrorFeature", "Navi_MirrorFeature");
            throw e;
        }
    }

    public long MaxLUsPerImage() throws Exception {
        long attr = 0L;
        this.testProperty("MaxLUsPerImage");
        try {
            return this._naviObject.getPropertyByName("MaxLUsPerImage").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property MaxLUsPerImage in class Navi_MirrorFeature", "Navi_MirrorFeature");
            throw e;
        }
    }

    public long NumberOfMirrorGroups() throws Exception {
        long attr = 0L;
        this.testProperty("NumberOfMirrorGroups");
        try {
            return this._naviObject.getPropertyByName("NumberOfMirrorGroups").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfMirrorGroups in class Navi_MirrorFeature", "Navi_MirrorFeature");
            throw e;
        }
    }

    public long MaxNumberOfMirrorGroups() throws Exception {
        long attr = 0L;
        this.testProperty("MaxNumberOfMirrorGroups");
        try {
            return this._naviObject.getPropertyByName("MaxNumberOfMirrorGroups").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property MaxNumberOfMirrorGroups in class Navi_MirrorFeature", "Navi_MirrorFeature");
            throw e;
        }
    }

    public long MaxNumberOfMirrorsPerGroup() throws Exception {
        long attr = 0L;
        this.testProperty("MaxNumberOfMirrorsPerGroup");
        try {
            return this._naviObject.getPropertyByName("MaxNumberOfMirrorsPerGroup").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property MaxNumberOfMirrorsPerGroup in class Navi_MirrorFeature", "Navi_MirrorFeature");
            throw e;
        }
    }

    public boolean IsBackdoorReadSupported() throws Exception {
        boolean attr = false;
        this.testProperty("IsBackdoorReadSupported");
        try {
            // Boolean properties use getAsBool; as with the numeric getters, a failed read throws
            // rather than reporting false.
            return this._naviObject.getPropertyByName("IsBackdoorReadSupported").getValue().getAsBool();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsBackdoorReadSupported in class Navi_MirrorFeature", "Navi_MirrorFeature");
            throw e;
        }
    }

    public boolean IsThinSupported() throws Exception {
        boolean attr = false;
        this.testProperty("IsThinSupported");
        try {
            return this._naviObject.getPropertyByName("IsThinSupported").getValue().getAsBool();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsThinSupported in class Navi_MirrorFeature", "Navi_MirrorFeature");
            throw e;
        }
    }

    public long MaxMirrorNameLength() throws Exception {
        long attr = 0L;
        this.testProperty("MaxMirrorNameLength");
        try {
            // Reads the name-length limit the same way as the other counts; callers get the value
            // as stored on the wrapped object, with no range check here.
            return this._naviObject.getPropertyByName("MaxMirrorNameLength").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property MaxMirrorNameLength in class Navi_MirrorFeature", "Navi_MirrorFeature");
            throw e;
        }
    }

    public String[] GetListOfAllMirrorableArrayWWNs() throws Exception {
        String[] retVal = null;
        // No input arguments are sent, so the call is an empty Param array plus a fresh
        // out-parameter list; only the return value shapes the result.
        INaviActualParameter[] inParamArray = new INaviActualParameter[]{};
        ParamArrayList outParamArray = new ParamArrayList();
        INaviValue retValue = this._naviObject.executeMethod("GetListOfAllMirrorableArrayWWNs", inParamArray, outParamArray);
        // A null return leaves retVal null, so callers must tell null (nothing returned) apart
        // from an empty array (a returned list with no entries).
        if (retValue != null) {
            try {
                // Each element is converted on its own, keeping its index; for example, three
                // returned values give a String[3] in the same order, and a failure on any element
                // drops the partial array and rethrows.
                INaviValue[] asArray = retValue.getAsArray();
                int len = asArray.length;
                retVal = new String[len];
                for (int j = 0; j < len; ++j) {
                    retVal[j] = asArray[j].getAsString();
                }
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetListOfAllMirrorableArrayWWNs" + "obtaining return result", "GetListOfAllMirrorableArrayWWNs");
                throw e;
            }
        }
        return retVal;
    }

    public String[] GetListOfMirrorEnabledArrayWWNs() throws Exception {
        String[] retVal = null;
        INaviActualParameter[] inParamArray = new INaviActualParameter[]{};
        ParamArrayList outParamArray = new ParamArrayList();
        // Same conversion as GetListOfAllMirrorableArrayWWNs for a different remote method; a null
        // return again gives null, not an empty array.
        INaviValue retValue = this._naviObject.executeMethod("GetListOfMirrorEnabledArrayWWNs", inParamArray, outParamArray);
        if (retValue != null) {
            try {
                INaviValue[] asArray = retValue.getAsArray();
                int len = asArray.length;
                retVal = new String[len];
                for (int j = 0; j < len; ++j) {
                    retVal[j] = asArray[j].getAsString();
                }
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetListOfMirrorEnabledArrayWWNs" + "obtaining return result", "GetListOfMirrorEnabledArrayWWNs");
                throw e;
            }
        }
        return retVal;
    }

    public boolean CanCreateRemoteMirror() throws Exception {
        boolean retVal = false;
        INaviActualParameter[] inParamArray = new INaviActualParameter[]{};
        ParamArrayList outParamArray = new ParamArrayList();
        // With no return value the method reports false, so a missing answer reads the same as a
        // refusal.
        INaviValue retValue = this._naviObject.executeMethod("CanCreateRemoteMirror", inParamArray, outParamArray);
        if (retValue != null) {
            try {
                retVal = retValue.getAsBool();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CanCreateRemoteMirror" + "obtaining return result", "CanCreateRemoteMirror");
                throw e;
            }
        }
        return retVal;
    }

    public boolean CanCreateMirrorGroup() throws Exception {
        boolean retVal = false;
        INaviActualParameter[] inParamArray = new INaviActualParameter[]{};
        ParamArrayList outParamArray = new ParamArrayList();
        // Same flow as CanCreateRemoteMirror: no arguments, and false when the call returns
        // nothing.
        INaviValue retValue = this._naviObject.executeMethod("CanCreateMirrorGroup", inParamArray, outParamArray);
        if (retValue != null) {
            try {
                retVal = retValue.getAsBool();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CanCreateMirrorGroup" + "obtaining return result", "CanCreateMirrorGroup");
                throw e;
            }
        }
        return retVal;
    }

    public long GetMirroringCMILoggedInState(String remoteArrayWWN, long connectionType) throws Exception {
        long retVal = 0L;
        // The parameter names must match the remote method's argument names, because they are sent
        // by name alongside their values.
        Param parm0 = new Param("remoteArrayWWN", remoteArrayWWN);
        Param parm1 = new Param("connectionType", connectionType);
        INaviActualParameter[] inParamArray = new INaviActualParameter[]{parm0, parm1};
        ParamArrayList outParamArray = new ParamArrayList();
        // When nothing is returned, the result stays 0, which callers cannot tell apart from a
        // returned 0.
        INaviValue retValue = this._naviObject.executeMethod("GetMirroringCMILoggedInState", inParamArray, outParamArray);
        if (retValue != null) {
            try {
                retVal = retValue.getAsUInt();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetMirroringCMILoggedInState" + "obtaining return result", "GetMirroringCMILoggedInState");
                throw e;
            }
        }
        return retVal;
    }

    public long GetMirroringCMILoggedInState(String remoteArrayWWN) throws Exception {
        // Fixes connectionType at 1; for example, GetMirroringCMILoggedInState(w) issues the same
        // call as GetMirroringCMILoggedInState(w, 1L).
        return this.GetMirroringCMILoggedInState(remoteArrayWWN, 1L);
    }

    public long GetMirroringCMIState(String remoteArrayWWN, long connectionType) throws Exception {
        long retVal = 0L;
        Param parm0 = new Param("remoteArrayWWN", remoteArrayWWN);
        Param parm1 = new Param("connectionType", connectionType);
        INaviActualParameter[] inParamArray = new INaviActualParameter[]{parm0, parm1};
        ParamArrayList outParamArray = new ParamArrayList();
        INaviValue retValue = this._naviObject.executeMethod("GetMirroringCMIState", inParamArray, outParamArray);
        if (retValue != null) {
            try {
                retVal = retValue.getAsUInt();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetMirroringCMIState" + "obtaining return result", "GetMirroringCMIState");
                throw e;
            }
        }
        return retVal;
    }

    public long GetMirroringCMIState(String remoteArrayWWN) throws Exception {
        // Same default of 1 for connectionType as the logged-in-state overload.
        return this.GetMirroringCMIState(remoteArrayWWN, 1L);
    }

    public boolean CanCMIConnectionBeEnabled(String remoteArrayWWN) throws Exception {
        boolean retVal = false;
        // Unlike the state queries, this check sends only the WWN, with no connection type.
        Param parm0 = new Param("remoteArrayWWN", remoteArrayWWN);
        INaviActualParameter[] inParamArray = new INaviActualParameter[]{parm0};
        ParamArrayList outParamArray = new ParamArrayList();
        INaviValue retValue = this._naviObject.executeMethod("CanCMIConnectionBeEnabled", inParamArray, outParamArray);
        if (retValue != null) {
            try {
                retVal = retValue.getAsBool();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CanCMIConnectionBeEnabled" + "obtaining return result", "CanCMIConnectionBeEnabled");
                throw e;
            }
        }
        return retVal;
    }

    public JNavi_Error EnableCMIConnection(String remoteArrayWWN, long connectionType) throws Exception {
        JNavi_Error retVal = null;
        Param parm0 = new Param("remoteArrayWWN", remoteArrayWWN);
        Param parm1 = new Param("connectionType", connectionType);
        INaviActualParameter[] inParamArray = new INaviActualParameter[]{parm0, parm1};
        ParamArrayList outParamArray = new ParamArrayList();
        // The outcome comes back as a value that is turned into an error wrapper below rather than
        // as a boolean.
        INaviValue retValue = this._naviObject.executeMethod("EnableCMIConnection", inParamArray, outParamArray);
        if (retValue != null) {
            try {
                // The returned value is copied into a Navi_Error object and wrapped by
                // JNavi_ErrorFactory with the realized flag set to true; a null return yields a
                // null JNavi_Error.
                retVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retValue, "Navi_Error"), true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method EnableCMIConnection" + "obtaining return result", "EnableCMIConnection");
                throw e;
            }
        }
        return retVal;
    }

    public JNavi_Error EnableCMIConnection(String remoteArrayWWN) throws Exception {
        // Uses connection type 1, the same default as the CMI state queries.
        return this.EnableCMIConnection(remoteArrayWWN, 1L);
    }

    public JNavi_Error DisableCMIConnection(String remoteArrayWWN, long connectionType) throws Exception {
        JNavi_Error retVal = null;
        Param parm0 = new Param("remoteArrayWWN", remoteArrayWWN);
        Param parm1 = new Param("connectionType", connectionType);
        INaviActualParameter[] inParamArray = new INaviActualParameter[]{parm0, parm1};
        ParamArrayList outParamArray = new ParamArrayList();
        // Mirrors EnableCMIConnection with the same two arguments and the same error-wrapping of
        // the result.
        INaviValue retValue = this._naviObject.executeMethod("DisableCMIConnection", inParamArray, outParamArray);
        if (retValue != null) {
            try {
                retVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retValue, "Navi_Error"), true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method DisableCMIConnection" + "obtaining return result", "DisableCMIConnection");
                throw e;
            }
        }
        return retVal;
    }

    public JNavi_Error DisableCMIConnection(String remoteArrayWWN) throws Exception {
        // Defaults connectionType to 1, matching EnableCMIConnection's overload.
        return this.DisableCMIConnection(remoteArrayWWN, 1L);
    }

    public JNavi_Error AddDriverToLUN(String luWWN) throws Exception {
        JNavi_Error retVal = null;
        Param parm0 = new Param("luWWN", luWWN);
        INaviActualParameter[] inParamArray = new INaviActualParameter[]{parm0};
        ParamArrayList outParamArray = new ParamArrayList();
        // The LU is named by its WWN alone; the result is wrapped the same way as in
        // EnableCMIConnection.
        INaviValue retValue = this._naviObject.executeMethod("AddDriverToLUN", inParamArray, outParamArray);
        if (retValue != null) {
            try {
                retVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retValue, "Navi_Error"), true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method AddDriverToLUN" + "obtaining return result", "AddDriverToLUN");
                throw e;
            }
        }
        return retVal;
    }

    public JNavi_Error RemoveDriverFromLUN(String luWWN) throws Exception {
        JNavi_Error retVal = null;
        Param parm0 = new Param("luWWN", luWWN);
        INaviActualParameter[] inParamArray = new INaviActualParameter[]{parm0};
        ParamArrayList outParamArray = new ParamArrayList();
        // Counterpart of AddDriverToLUN with the same single argument and result handling.
        INaviValue retValue = this._naviObject.executeMethod("RemoveDriverFromLUN", inParamArray, outParamArray);
        if (retValue != null) {
            try {
                retVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retValue, "Navi_Error"), true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method RemoveDriverFromLUN" + "obtaining return result", "RemoveDriverFromLUN");
                throw e;
            }
        }
        return retVal;
    }

    public String GetGroupIDByMemberInfo(String mirrorWWN, String imageWWN, String luWWN) throws Exception {
        // This default is returned as is when the call gives no value, so callers get the string
        // "unavailable" rather than null.
        String retVal = "unavailable";
        Param parm0 = new Param("mirrorWWN", mirrorWWN);
        Param parm1 = new Param("imageWWN", imageWWN);
        Param parm2 = new Param("luWWN", luWWN);
        // Three WWNs go out as named parameters in the order mirror, image, LU.
        INaviActualParameter[] inParamArray = new INaviActualParameter[]{parm0, parm1, parm2};
        ParamArrayList outParamArray = new ParamArrayList();
        INaviValue retValue = this._naviObject.executeMethod("GetGroupIDByMemberInfo", inParamArray, outParamArray);
        if (retValue != null) {
            try {
                retVal = retValue.getAsString();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetGroupIDByMemberInfo" + "obtaining return result", "GetGroupIDByMemberInfo");
                throw e;
            }
        }
        return retVal;
    }

    public boolean CanInsertFeatureDrivers(String[] luDriverList) throws Exception {
        boolean retVal = false;
        // luDriverList is read for its length before any call, so a null array throws a
        // NullPointerException here, outside the logging try block; an empty array sends a
        // zero-length list.
        Value[] vals0 = new Value[luDriverList.length];
        for (int j = 0; j < luDriverList.length; ++j) {
            vals0[j] = new Value(luDriverList[j]);
        }
        // The values travel as one parameter typed "array"; for example, {"a","b"} becomes a
        // single luDriverList parameter holding two Value entries.
        Param parm0 = new Param("luDriverList", vals0, "array");
        INaviActualParameter[] inParamArray = new INaviActualParameter[]{parm0};
        ParamArrayList outParamArray = new ParamArrayList();
        INaviValue retValue = this._naviObject.executeMethod("CanInsertFeatureDrivers", inParamArray, outParamArray);
        if (retValue != null) {
            try {
                retVal = retValue.getAsBool();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CanInsertFeatureDrivers" + "obtaining return result", "CanInsertFeatureDrivers");
                throw e;
            }
        }
        return retVal;
    }

    public String[] PollForRollbackExceptions() throws Exception {
        String[] retVal = null;
        INaviActualParameter[] inParamArray = new INaviActualParameter[]{};
        ParamArrayList outParamArray = new ParamArrayList();
        // The result is null when the call returns nothing; otherwise it holds one string per
        // returned element, in the same order.
        INaviValue retValue = this._naviObject.executeMethod("PollForRollbackExceptions", inParamArray, outParamArray);
        if (retValue != null) {
            try {
                INaviValue[] asArray = retValue.getAsArray();
                int len = asArray.length;
                retVal = new String[len];
                for (int j = 0; j < len; ++j) {
                    retVal[j] = asArray[j].getAsString();
                }
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method PollForRollbackExceptions" + "obtaining return result", "PollForRollbackExceptions");
                throw e;
            }
        }
        return retVal;
    }

    public boolean CanAddImage(long lunType, String mirrorWWN) throws Exception {
        boolean retVal = false;
        // lunType and mirrorWWN are sent together as named parameters; a missing return value is
        // read as false.
        Param parm0 = new Param("lunType", lunType);
        Param parm1 = new Param("mirrorWWN", mirrorWWN);
        INaviActualParameter[] inParamArray = new INaviActualParameter[]{parm0, parm1};
        ParamArrayList outParamArray = new ParamArrayList();
        INaviValue retValue = this._naviObject.executeMethod("CanAddImage", inParamArray, outParamArray);
        if (retValue != null) {
            try {
                retVal = retValue.getAsBool();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CanAddImage" + "obtaining return result", "CanAddImage");
                throw e;
            }
        }
        return retVal;
    }

    public boolean CanMigrate(long lunType, String mirrorWWN) throws Exception {
        boolean retVal = false;
        // Takes the same inputs as CanAddImage but asks a different remote method.
        Param parm0 = new Param("lunType", lunType);
        Param parm1 = new Param("mirrorWWN", mirrorWWN);
        INaviActualParameter[] inParamArray = new INaviActualParameter[]{parm0, parm1};
        ParamArrayList outParamArray = new ParamArrayList();
        INaviValue retValue = this._naviObject.executeMethod("CanMigrate", inParamArray, outParamArray);
        if (retValue != null) {
            try {
                retVal = retValue.getAsBool();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CanMigrate" + "obtaining return result", "CanMigrate");
                throw e;
            }
        }
        return retVal;
    }

    public JNavi_Error isLUAvailable(String LUWWN) throws Exception {
        JNavi_Error retVal = null;
        Param parm0 = new Param("LUWWN", LUWWN);
        INaviActualParameter[] inParamArray = new INaviActualParameter[]{parm0};
        ParamArrayList outParamArray = new ParamArrayList();
        // Answers with a JNavi_Error rather than a boolean, and with null when nothing is
        // returned.
        INaviValue retValue = this._naviObject.executeMethod("isLUAvailable", inParamArray, outParamArray);
        if (retValue != null) {
            try {
                retVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retValue, "Navi_Error"), true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method isLUAvailable" + "obtaining return result", "isLUAvailable");
                throw e;
            }
        }
        return retVal;
    }

    public JNavi_MirrorSource[] Navi_MirrorFeatureHasSource(String[] propList) {
        JNavi_MirrorSource[] assocNavi = null;
        // Asks the wrapped object for objects linked by the named association and limited to the
        // given result class and propList, then converts the returned values into object handles.
        INaviObject[] assoc_objects = CIMAPI.NaviValuesToNaviObjects(this._naviObject.associators("Navi_MirrorFeatureHasSource", "Navi_MirrorSource", propList));
        // No matches and a null conversion both return null rather than an empty array, so callers
        // check for null before indexing.
        if (assoc_objects != null && assoc_objects.length != 0) {
            int len = assoc_objects.length;
            assocNavi = new JNavi_MirrorSource[len];
            for (int i = 0; i < len; ++i) {
                // Each wrapper is built with the same propList, so it carries the same property
                // selection that was used in the query.
                assocNavi[i] = JNavi_MirrorSourceFactory.Create(assoc_objects[i], propList);
            }
        }
        return assocNavi;
    }

    public JEV_LU[] Navi_MirrorFeatureHasAvailableLUs(String[] propList) {
        JEV_LU[] assocNavi = null;
        // Same flow as Navi_MirrorFeatureHasSource, producing EV_LU wrappers through
        // JEV_LUFactory.
        INaviObject[] assoc_objects = CIMAPI.NaviValuesToNaviObjects(this._naviObject.associators("Navi_MirrorFeatureHasAvailableLUs", "EV_LU", propList));
        if (assoc_objects != null && assoc_objects.length != 0) {
            int len = assoc_objects.length;
            assocNavi = new JEV_LU[len];
            for (int i = 0; i < len; ++i) {
                assocNavi[i] = JEV_LUFactory.Create(assoc_objects[i], propList);
            }
        }
        return assocNavi;
    }

    public JNavi_MirrorGroup[] Navi_MirrorFeatureHasMirrorGroups(String[] propList) {
        JNavi_MirrorGroup[] assocNavi = null;
        INaviObject[] assoc_objects = CIMAPI.NaviValuesToNaviObjects(this._naviObject.associators("Navi_MirrorFeatureHasMirrorGroups", "Navi_MirrorGroup", propList));
        if (assoc_objects != null && assoc_objects.length != 0) {
            int len = assoc_objects.length;
            assocNavi = new JNavi_MirrorGroup[len];
            for (int i = 0; i < len; ++i) {
                // Same flow again for mirror groups; each wrapper keeps the index of its source
                // object in the returned array.
                assocNavi[i] = JNavi_MirrorGroupFactory.Create(assoc_objects[i], propList);
            }
        }
        return assocNavi;
    }
}
