/*
 * Wraps one management-object handle (_naviObject, inherited from JEV_BASE) as a typed view of a
 * clone-view record. Each property getter calls testProperty, reads the named property from the
 * handle, converts it to a Java type, and logs and rethrows on failure. The three method wrappers
 * pack their arguments into named Param objects and call executeMethod, turning any non-null
 * result into a JNavi_Error through WrapperUtility and JNavi_ErrorFactory. The association queries
 * fetch linked objects by associator and result class name and wrap each one through the matching
 * factory. No state is kept here beyond what the constructors hand to JEV_BASE.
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

public class JNaviClone_CloneViewAuto extends JEV_BASE {

    //--------------------------------------------------------------------------
    // Construction, etc...
    //--------------------------------------------------------------------------
    public JNaviClone_CloneViewAuto(INaviObject inaviobject) {
        // Each constructor passes its arguments unchanged to the matching JEV_BASE constructor, so
        // the meaning of materialize and currentKeyNames is defined there.
        super(inaviobject);
    }

    public JNaviClone_CloneViewAuto(INaviObject inaviobject, boolean materialize) {
        super(inaviobject, materialize);
    }

    public JNaviClone_CloneViewAuto(INaviObject inaviobject, String[] currentKeyNames) {
        super(inaviobject, currentKeyNames);
    }

    public JNaviClone_CloneViewAuto(INaviObject inaviobject, boolean materialize, String[] currentKeyNames) {
        super(inaviobject, materialize, currentKeyNames);
    }

    //--------------------------------------------------------------------------
    // Property Get Methods
    //--------------------------------------------------------------------------

    public String CloneViewID( ) throws Exception {
        // The "unavailable" default can never reach the caller on a failed read, because the catch
        // rethrows; a successful read always replaces it.
        String returnValue = "unavailable";
        String propertyName = "CloneViewID";
        // testProperty is called before the try, so anything it throws skips the error log below
        // and propagates directly.
        testProperty(propertyName);
        try {
            // If getPropertyByName returned null, the chained getValue call would throw
            // NullPointerException, which the catch logs and rethrows; initiatorIsEnabled in
            // JNaviConnection_Feature checks for null first instead.
            returnValue = _naviObject.getPropertyByName(propertyName).getValue().getAsString();
        } catch (Exception e){
            // The log text names the class as NaviClone_CloneView, the class name the factory
            // checks for, rather than this Java class; every getter here logs with the same text.
            JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class " + "NaviClone_CloneView", "NaviClone_CloneView");
            throw e;
        }
        return returnValue;
    }
    public String CloneViewName( ) throws Exception {
        String returnValue = "unavailable";
        String propertyName = "CloneViewName";
        testProperty(propertyName);
        try {
            returnValue = _naviObject.getPropertyByName(propertyName).getValue().getAsString();
        } catch (Exception e){
            JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class " + "NaviClone_CloneView", "NaviClone_CloneView");
            throw e;
        }
        return returnValue;
    }
    public String CloneViewDescription( ) throws Exception {
        String returnValue = "unavailable";
        String propertyName = "CloneViewDescription";
        testProperty(propertyName);
        try {
            returnValue = _naviObject.getPropertyByName(propertyName).getValue().getAsString();
        } catch (Exception e){
            JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class " + "NaviClone_CloneView", "NaviClone_CloneView");
            throw e;
        }
        return returnValue;
    }
    public long SyncTransTime( ) throws Exception {
        long returnValue = 0;
        String propertyName = "SyncTransTime";
        testProperty(propertyName);
        try {
            // The value is read with getAsInt and widened, so it always lies within int range even
            // though the return type is long; for example, a stored 30 comes back as 30L.
            returnValue = (long) _naviObject.getPropertyByName(propertyName).getValue().getAsInt();
        } catch (Exception e){
            JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class " + "NaviClone_CloneView", "NaviClone_CloneView");
            throw e;
        }
        return returnValue;
    }
    public boolean UseFastRecovery( ) throws Exception {
        boolean returnValue = false;
        String propertyName = "UseFastRecovery";
        testProperty(propertyName);
        try {
            returnValue = _naviObject.getPropertyByName(propertyName).getValue().getAsBool();
        } catch (Exception e){
            JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class " + "NaviClone_CloneView", "NaviClone_CloneView");
            throw e;
        }
        return returnValue;
    }
    public long SourceLUSize( ) throws Exception {
        long returnValue = 0;
        String propertyName = "SourceLUSize";
        testProperty(propertyName);
        try {
            // Unlike the count and state getters, this one reads the value with getAsUInt64
            // straight into the long, with no int conversion.
            returnValue = _naviObject.getPropertyByName(propertyName).getValue().getAsUInt64();
        } catch (Exception e){
            JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class " + "NaviClone_CloneView", "NaviClone_CloneView");
            throw e;
        }
        return returnValue;
    }
    public long ArraySetCount( ) throws Exception {
        long returnValue = 0;
        String propertyName = "ArraySetCount";
        testProperty(propertyName);
        try {
            returnValue = (long) _naviObject.getPropertyByName(propertyName).getValue().getAsInt();
        } catch (Exception e){
            JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class " + "NaviClone_CloneView", "NaviClone_CloneView");
            throw e;
        }
        return returnValue;
    }
    public String[] SourceLUs( ) throws Exception {
        // The value stays null only if the read throws, and that exception is rethrown, so callers
        // get either an array (possibly empty) or an exception.
        String[] returnValue = null;
        String propertyName = "SourceLUs";
        testProperty(propertyName);
        try {
            // Each array element is converted with getAsString in order, so index i of the result
            // matches index i of the property's array value; an empty property array gives a
            // zero-length result.
            INaviValue[] naviValues = _naviObject.getPropertyByName(propertyName).getValue().getAsArray();
            int count = naviValues.length;
            returnValue = new String[count];
            for (int i=0; i < count; i++) {
                returnValue[i] = naviValues[i].getAsString();
            }
        } catch (Exception e){
            JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class " + "NaviClone_CloneView", "NaviClone_CloneView");
            throw e;
        }
        return returnValue;
    }
    public long SourceState( ) throws Exception {
        long returnValue = 0;
        String propertyName = "SourceState";
        testProperty(propertyName);
        try {
            returnValue = (long) _naviObject.getPropertyByName(propertyName).getValue().getAsInt();
        } catch (Exception e){
            JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class " + "NaviClone_CloneView", "NaviClone_CloneView");
            throw e;
        }
        return returnValue;
    }
    public long MediaFailure( ) throws Exception {
        long returnValue = 0;
        String propertyName = "MediaFailure";
        testProperty(propertyName);
        try {
            returnValue = (long) _naviObject.getPropertyByName(propertyName).getValue().getAsInt();
        } catch (Exception e){
            JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class " + "NaviClone_CloneView", "NaviClone_CloneView");
            throw e;
        }
        return returnValue;
    }
    public boolean AvailableForIO( ) throws Exception {
        boolean returnValue = false;
        String propertyName = "AvailableForIO";
        testProperty(propertyName);
        try {
            returnValue = _naviObject.getPropertyByName(propertyName).getValue().getAsBool();
        } catch (Exception e){
            JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class " + "NaviClone_CloneView", "NaviClone_CloneView");
            throw e;
        }
        return returnValue;
    }
    public boolean IsControllingSP( ) throws Exception {
        boolean returnValue = false;
        String propertyName = "IsControllingSP";
        testProperty(propertyName);
        try {
            returnValue = _naviObject.getPropertyByName(propertyName).getValue().getAsBool();
        } catch (Exception e){
            JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class " + "NaviClone_CloneView", "NaviClone_CloneView");
            throw e;
        }
        return returnValue;
    }
    public long CloneCount( ) throws Exception {
        long returnValue = 0;
        String propertyName = "CloneCount";
        testProperty(propertyName);
        try {
            returnValue = (long) _naviObject.getPropertyByName(propertyName).getValue().getAsInt();
        } catch (Exception e){
            JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class " + "NaviClone_CloneView", "NaviClone_CloneView");
            throw e;
        }
        return returnValue;
    }
    public String[] CloneID( ) throws Exception {
        String[] returnValue = null;
        String propertyName = "CloneID";
        testProperty(propertyName);
        try {
            // Uses the same element-by-element conversion as SourceLUs, so the order of IDs is
            // kept.
            INaviValue[] naviValues = _naviObject.getPropertyByName(propertyName).getValue().getAsArray();
            int count = naviValues.length;
            returnValue = new String[count];
            for (int i=0; i < count; i++) {
                returnValue[i] = naviValues[i].getAsString();
            }
        } catch (Exception e){
            JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class " + "NaviClone_CloneView", "NaviClone_CloneView");
            throw e;
        }
        return returnValue;
    }
    public String[] CloneLUs( ) throws Exception {
        String[] returnValue = null;
        String propertyName = "CloneLUs";
        testProperty(propertyName);
        try {
            // Uses the same conversion as SourceLUs; a failure on any element discards the partly
            // filled array and rethrows.
            INaviValue[] naviValues = _naviObject.getPropertyByName(propertyName).getValue().getAsArray();
            int count = naviValues.length;
            returnValue = new String[count];
            for (int i=0; i < count; i++) {
                returnValue[i] = naviValues[i].getAsString();
            }
        } catch (Exception e){
            JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class " + "NaviClone_CloneView", "NaviClone_CloneView");
            throw e;
        }
        return returnValue;
    }

    //--------------------------------------------------------------------------
    // Method Get Methods
    //--------------------------------------------------------------------------
 
    public JNavi_Error DestroyCloneView(long override) throws Exception {
        JNavi_Error returnValue = null;
        // The string in each Param, not the Java parameter name, is the name sent with the value
        // to executeMethod.
        Param overrideParam = new Param("override", override);

        INaviActualParameter[] params = { 
            overrideParam };
        // outParams is created empty and passed to executeMethod, but nothing in this method reads
        // it afterwards.
        ParamArrayList outParams = new ParamArrayList();

        // execute the method

        INaviValue naviValue = _naviObject.executeMethod("DestroyCloneView", params, outParams);
        // When executeMethod returns null, the method returns null rather than an error wrapper,
        // so null means no result value came back.
        if (naviValue != null) {
            try {
                // The returned value is copied into an object of class Navi_Error, and the wrapper
                // is created with materialize set to true.
                INaviObject result = WrapperUtility.CopyObjectFromValue(naviValue, "Navi_Error");
                returnValue = JNavi_ErrorFactory.Create(result, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method " + "DestroyCloneView" + "obtaining return result", "DestroyCloneView");
                throw e;
            }
        }

        return returnValue;
    }
 
    public JNavi_Error SetProperties(String cloneViewName, String cloneViewDescription, long syncTransTime, boolean useFastRecovery) throws Exception {

        // define the return value

        JNavi_Error returnValue = null;

        // build the parameter list

        Param cloneViewNameParam = new Param("cloneViewName", cloneViewName);
        Param cloneViewDescriptionParam = new Param("cloneViewDescription", cloneViewDescription);
        Param syncTransTimeParam = new Param("syncTransTime", syncTransTime);
        Param useFastRecoveryParam = new Param("useFastRecovery", useFastRecovery);

        // The parameters are sent in this array order: name, description, sync time, fast-recovery
        // flag.
        INaviActualParameter[] params = { 
            cloneViewNameParam,
            cloneViewDescriptionParam,
            syncTransTimeParam,
            useFastRecoveryParam
        };
        ParamArrayList outParams = new ParamArrayList();

        // execute the method

        INaviValue naviValue = _naviObject.executeMethod("SetProperties", params, outParams);
        if (naviValue != null) {
            try {
                INaviObject result = WrapperUtility.CopyObjectFromValue(naviValue, "Navi_Error");
                returnValue = JNavi_ErrorFactory.Create(result, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method " + "SetProperties" + "obtaining return result", "SetProperties");
                throw e;
            }
        }

        return returnValue;
    }
 
    public JNavi_Error AddClone(long arraySetCount, String[] cloneLUs, long recoveryPolicy, long initialState, long syncDelayType, long syncDelay, long frozen, long override) throws Exception {
        JNavi_Error returnValue = null;
        Param arraySetCountParam = new Param("arraySetCount", arraySetCount);
        // cloneLUs is dereferenced for its length, so a null array throws NullPointerException
        // before anything is sent; an empty array sends an empty array parameter.
        Value[] values = new Value[cloneLUs.length];
        for (int i=0; i < cloneLUs.length; i++) {
            values[i] = new Value(cloneLUs[i]);
        }
        // All LU strings travel as one parameter named "cloneLU" of type "array", each wrapped in
        // a Value, rather than as one parameter per LU.
        Param cloneLUParam = new Param("cloneLU", values, "array");
        Param recoveryPolicyParam = new Param("recoveryPolicy", recoveryPolicy);
        Param initialStateParam = new Param("initialState", initialState);
        Param syncDelayTypeParam = new Param("syncDelayType", syncDelayType);
        Param syncDelayParam = new Param("syncDelay", syncDelay);
        Param frozenParam = new Param("frozen", frozen);
        Param overrideParam = new Param("override", override);

        // The eight parameters are sent in this array order, with the single array parameter in
        // second place.
        INaviActualParameter[] params = { 
            arraySetCountParam,
            cloneLUParam,
            recoveryPolicyParam,
            initialStateParam,
            syncDelayTypeParam,
            syncDelayParam,
            frozenParam,
            overrideParam
        };
        ParamArrayList outParams = new ParamArrayList();

        // execute the method

        INaviValue naviValue = _naviObject.executeMethod("AddClone", params, outParams);
        // The result is handled the same way as in DestroyCloneView: null passes through, and
        // anything else is wrapped as a JNavi_Error.
        if (naviValue != null) {
            try {
                INaviObject result = WrapperUtility.CopyObjectFromValue(naviValue, "Navi_Error");
                returnValue = JNavi_ErrorFactory.Create(result, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method " + "AddClone" + "obtaining return result", "AddClone");
                throw e;
            }
        }

        return returnValue;
    }
 
    public JNaviClone_CloneFeature[] NaviClone_FeatureHasViews(String[] currentKeyNames) {
        JNaviClone_CloneFeature[] returnValues = null;

        // define the method's parameters

        String associator_name = "NaviClone_FeatureHasViews";
        String result_class_name = "NaviClone_CloneFeature";

        // execute the method and process the results

        INaviValue[] naviValues = _naviObject.associators(associator_name, result_class_name, currentKeyNames);
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
        // Returns null, not an empty array, when no objects are linked or the conversion yields
        // null, so callers must check for null before iterating.
        if (naviObjects != null && naviObjects.length != 0) { 
            int count = naviObjects.length;
            returnValues = new JNaviClone_CloneFeature[count];
            for (int i=0; i < count; i++) {
                // The same currentKeyNames array is forwarded both to the association query and to
                // every wrapper created here.
                returnValues[i] = JNaviClone_CloneFeatureFactory.Create(naviObjects[i], currentKeyNames);
            }
        }

        return returnValues;
    }
 
    public JNaviClone_Clone[] NaviClone_ViewHasClones(String[] currentKeyNames) {
        JNaviClone_Clone[] returnValues = null;

        // define the method's parameters

        String associator_name = "NaviClone_ViewHasClones";
        String result_class_name = "NaviClone_Clone";

        // execute the method and process the results

        INaviValue[] naviValues = _naviObject.associators(associator_name, result_class_name, currentKeyNames);
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
        if (naviObjects != null && naviObjects.length != 0) { 
            int count = naviObjects.length;
            returnValues = new JNaviClone_Clone[count];
            for (int i=0; i < count; i++) {
                returnValues[i] = JNaviClone_CloneFactory.Create(naviObjects[i], currentKeyNames);
            }
        }

        return returnValues;
    }
 
    public JEV_LU[] NaviClone_CloneViewHasSourceLUs(String[] currentKeyNames) {
        JEV_LU[] returnValues = null;

        // define the method's parameters

        String associator_name = "NaviClone_CloneViewHasSourceLUs";
        String result_class_name = "EV_LU";

        // execute the method and process the results

        INaviValue[] naviValues = _naviObject.associators(associator_name, result_class_name, currentKeyNames);
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
        if (naviObjects != null && naviObjects.length != 0) { 
            int count = naviObjects.length;
            returnValues = new JEV_LU[count];
            for (int i=0; i < count; i++) {
                returnValues[i] = JEV_LUFactory.Create(naviObjects[i], currentKeyNames);
            }
        }

        return returnValues;
    }
 
}
