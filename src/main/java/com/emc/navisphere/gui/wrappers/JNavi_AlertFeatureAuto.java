/*
 * Wraps the remote alert-feature object held in the inherited _naviObject, exposing its properties
 * as typed getters, its remote methods as Java calls and its associations as arrays of wrapper
 * objects. Each getter reads one named property and converts it, logging and rethrowing any
 * failure. Each method call packs its arguments into named Param objects, runs executeMethod by
 * name, and turns a non-null result into a JNavi_Error through WrapperUtility and
 * JNavi_ErrorFactory; a null result yields null. GetAlertInfoEntries and GetPollInterval also read
 * output parameters back from the list that executeMethod fills, writing them into the caller's
 * Vector or array.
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
 * The four constructors only pass their arguments on to JEV_Feature; this class adds no fields of
 * its own.
 */
public class JNavi_AlertFeatureAuto extends JEV_Feature {

    public JNavi_AlertFeatureAuto(INaviObject naviObject) {
        super(naviObject);
    }
    public JNavi_AlertFeatureAuto(INaviObject naviObject, String [] initPropertyNames) {
        super(naviObject, initPropertyNames);
    }
    public JNavi_AlertFeatureAuto(INaviObject naviObject, boolean cache, String [] initPropertyNames) {
        super(naviObject, cache, initPropertyNames);
    }
    public JNavi_AlertFeatureAuto(INaviObject naviObject, boolean cache) {
        super(naviObject, cache);
    }
    public String FeatureKey() throws Exception {
        String returnValue = "unavailable";
        testProperty("FeatureKey");
        try {
            // The try covers both the property lookup and the conversion, so failure in either is
            // logged and rethrown and the method then never returns the "unavailable" default.
            INaviValue ijnv = _naviObject.getPropertyByName("FeatureKey").getValue();
            returnValue = ijnv.getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property FeatureKey in class Navi_AlertFeature", "Navi_AlertFeature");
            throw e;
        }
        return returnValue;
    }

    public long numberOfAlertGroups() throws Exception {
        long returnValue = 0;
        testProperty("numberOfAlertGroups");
        // Any exception here is logged and rethrown, so the initial 0 is never handed back to a
        // caller through the failure path.
        try {
            INaviValue ijnv = _naviObject.getPropertyByName("numberOfAlertGroups").getValue();
            returnValue = ijnv.getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property numberOfAlertGroups in class Navi_AlertFeature", "Navi_AlertFeature");
            throw e;
        }
        return returnValue;
    }

    public boolean isNaviExpressActive() throws Exception {
        boolean returnValue = false;
        testProperty("isNaviExpressActive");
        try {
            INaviValue ijnv = _naviObject.getPropertyByName("isNaviExpressActive").getValue();
            returnValue = ijnv.getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property isNaviExpressActive in class Navi_AlertFeature", "Navi_AlertFeature");
            throw e;
        }
        return returnValue;
    }

    /**
     * Same call pattern as the other remote methods: the single boolean is sent as
     * waitTillComplete, and the result, if any, becomes an error wrapper.
     */
    public JNavi_Error Update(boolean waitTillComplete) throws Exception {
        JNavi_Error returnObject = null;
        Param p1 = new Param("waitTillComplete", waitTillComplete);
        INaviActualParameter[] parameters = new INaviActualParameter[]{
            p1
        };
        // values starts empty and receives any output parameters from executeMethod; this method
        // never reads it back.
        ParamArrayList values = new ParamArrayList();
        INaviValue value = _naviObject.executeMethod("Update",parameters,values);
        // A null result returns null; otherwise the value is copied into a Navi_Error object and
        // wrapped with the cache flag set to true.
        if (value != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(value, "Navi_Error");
                returnObject = JNavi_ErrorFactory.Create(obj, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method Updateobtaining return result", "Update");
                throw e;
            }
        }
        return returnObject;
    }
    public JNavi_Error Poll(boolean waitTillComplete) throws Exception {
        JNavi_Error returnObject = null;
        Param p1 = new Param("waitTillComplete", waitTillComplete);
        INaviActualParameter[] parameters = new INaviActualParameter[]{
            p1
        };
        ParamArrayList values = new ParamArrayList();
        // Identical to Update except that the remote method name is "Poll".
        INaviValue value = _naviObject.executeMethod("Poll",parameters,values);
        if (value != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(value, "Navi_Error");
                returnObject = JNavi_ErrorFactory.Create(obj, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method Pollobtaining return result", "Poll");
                throw e;
            }
        }
        return returnObject;
    }
    public JNavi_Error PostExternalAlert(String className, long alertCode, String uniqueIdentifier, String[] dynamicStringData) throws Exception {
        JNavi_Error returnObject = null;
        Param p1 = new Param("className", className);
        Param p2 = new Param("alertCode", alertCode);
        Param p3 = new Param("uniqueIdentifier", uniqueIdentifier);

        // dynamicStringData must not be null because its length is read; an empty array sends an
        // empty list. Each string becomes one Value in order, so {"a","b"} is sent as a
        // two-element array.
        Value[] dynIntA = new Value[dynamicStringData.length];
        for (int i=0; i<dynamicStringData.length; i++){
            dynIntA[i] = new Value(dynamicStringData[i]);
        }
        Param p4 = new Param("dynamicStringDataList", dynIntA, "array");
        // Parameters are sent in the order className, alertCode, uniqueIdentifier,
        // dynamicStringDataList.
        INaviActualParameter[] parameters = new INaviActualParameter[]{
            p1
            , p2
            , p3
            , p4
        };
        ParamArrayList values = new ParamArrayList();
        INaviValue value = _naviObject.executeMethod("PostExternalAlert",parameters,values);
        if (value != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(value, "Navi_Error");
                returnObject = JNavi_ErrorFactory.Create(obj, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method PostExternalAlertobtaining return result", "PostExternalAlert");
                throw e;
            }
        }
        return returnObject;
    }
    /**
     * Takes the same three identifying arguments as PostExternalAlert, without the string data
     * list.
     */
    public JNavi_Error RemoveExternalAlert(String className, long alertCode, String uniqueIdentifier) throws Exception {
        JNavi_Error returnObject = null;
        Param p1 = new Param("className", className);
        Param p2 = new Param("alertCode", alertCode);
        Param p3 = new Param("uniqueIdentifier", uniqueIdentifier);
        INaviActualParameter[] parameters = new INaviActualParameter[]{
            p1
            , p2
            , p3
        };
        ParamArrayList values = new ParamArrayList();
        INaviValue value = _naviObject.executeMethod("RemoveExternalAlert",parameters,values);
        if (value != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(value, "Navi_Error");
                returnObject = JNavi_ErrorFactory.Create(obj, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method RemoveExternalAlertobtaining return result", "RemoveExternalAlert");
                throw e;
            }
        }
        return returnObject;
    }
    public JNavi_Error GetAlertInfoEntries(java.util.Vector alA) throws Exception {
        JNavi_Error returnObject = null;
        // Every element of alA must be a JEV_BASE, or the cast fails; only each element's instance
        // name is sent, not the object itself.
        Value[] alA2 = new Value[alA.size()];
        for (int i=0; i<alA.size(); i++){
                JEV_BASE currentObject = (JEV_BASE)alA.elementAt(i);
            alA2[i] = new Value(currentObject.getNaviObject().getInstanceName());
        }
        Param p1 = new Param("alertInfo", alA2, "array");
        INaviActualParameter[] parameters = new INaviActualParameter[]{
            p1
        };
        ParamArrayList values = new ParamArrayList();
        INaviValue value = _naviObject.executeMethod("GetAlertInfoEntries",parameters,values);
        if (value != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(value, "Navi_Error");
                returnObject = JNavi_ErrorFactory.Create(obj, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetAlertInfoEntriesobtaining return result", "GetAlertInfoEntries");
                throw e;
            }
        }
        // Output parameters are read only after the error result is built, so a failure while
        // wrapping the result skips this step.
        parameters = (INaviActualParameter[])values.toArray(new INaviActualParameter[values.size()]);
        for (int i=0; i<parameters.length; i++){
            // Null entries and parameters with any other name are skipped; only entries named
            // alertInfo are read.
            if (parameters[i] != null && parameters[i].getName().compareTo("alertInfo") == 0){
                try {
                    // An array output adds one wrapper per element, while a single value adds
                    // exactly one wrapper.
                    if (parameters[i].getValue().getType().isArray()) {
                        INaviValue[] naviValue = parameters[i].getValue().getAsArray();
                        for (int j = 0; j < naviValue.length; ++j) {
                            INaviObject obj = parameters[i].getValue().getAsArray()[j].getAsObject();
                            // Results are appended after the caller's original elements rather
                            // than replacing them: an input Vector of 2 objects with 3 returned
                            // entries ends with size 5, the first 2 unchanged.
                            alA.add(JNavi_AlertInfoFactory.Create(obj, true));
                        }
                    } else {
                        INaviObject obj = parameters[i].getValue().getAsObject();
                        alA.add(JNavi_AlertInfoFactory.Create(obj, true));
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter alertInfo in method GetAlertInfoEntries", "GetAlertInfoEntries");
                    throw e;
                }
            }
        }
        return returnObject;
    }
    public JNavi_Error SetAlertDetectionComponentsEnabled(boolean trueEnabledFalseDisabled) throws Exception {
        JNavi_Error returnObject = null;
        Param p1 = new Param("trueEnabledFalseDisabled", trueEnabledFalseDisabled);
        INaviActualParameter[] parameters = new INaviActualParameter[]{
            p1
        };
        ParamArrayList values = new ParamArrayList();
        // The flag is sent as trueEnabledFalseDisabled; as with Update, only the error result is
        // returned.
        INaviValue value = _naviObject.executeMethod("SetAlertDetectionComponentsEnabled",parameters,values);
        if (value != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(value, "Navi_Error");
                returnObject = JNavi_ErrorFactory.Create(obj, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetAlertDetectionComponentsEnabledobtaining return result", "SetAlertDetectionComponentsEnabled");
                throw e;
            }
        }
        return returnObject;
    }
    public JNavi_Error SetPollInterval(long interval) throws Exception {
        JNavi_Error returnObject = null;
        Param p1 = new Param("interval", interval);
        INaviActualParameter[] parameters = new INaviActualParameter[]{
            p1
        };
        ParamArrayList values = new ParamArrayList();
        // interval is sent as given; this method places no range check on it.
        INaviValue value = _naviObject.executeMethod("SetPollInterval",parameters,values);
        if (value != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(value, "Navi_Error");
                returnObject = JNavi_ErrorFactory.Create(obj, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetPollIntervalobtaining return result", "SetPollInterval");
                throw e;
            }
        }
        return returnObject;
    }
    public JNavi_Error GetPollInterval(long[] interval) throws Exception {
        JNavi_Error returnObject = null;
        // interval must have at least one element; interval[0] is both the value sent and where
        // the output is stored.
        Param p1 = new Param("interval", interval[0]);
        INaviActualParameter[] parameters = new INaviActualParameter[]{
            p1
        };
        ParamArrayList values = new ParamArrayList();
        INaviValue value = _naviObject.executeMethod("GetPollInterval",parameters,values);
        if (value != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(value, "Navi_Error");
                returnObject = JNavi_ErrorFactory.Create(obj, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetPollIntervalobtaining return result", "GetPollInterval");
                throw e;
            }
        }
        // If no output parameter named interval comes back, interval[0] keeps the value that was
        // sent.
        parameters = (INaviActualParameter[])values.toArray(new INaviActualParameter[values.size()]);
        for (int i=0; i<parameters.length; i++){
            if (parameters[i] != null && parameters[i].getName().compareTo("interval") == 0){
                try {
                    if (parameters[i].getValue().getType().isArray()) {
                        // When the output is an array, only its first element is used.
                        interval[0] = parameters[i].getValue().getAsArray()[0].getAsUInt();
                    } else {
                        interval[0] = parameters[i].getValue().getAsUInt();
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter interval in method GetPollInterval", "GetPollInterval");
                    // interval[0] is reset to 0 before the exception propagates, so the caller's
                    // input value does not survive a failed read.
                    interval[0] = 0;
                    throw e;
                }
            }
        }
        return returnObject;
    }

    public  JNavi_AlertGroup[] Navi_AlertFeatureHasAlertGroup(String[] initPropertyNames) {
        JNavi_AlertGroup[] returnValue = null;
        // The association name and result class select the related alert groups; initPropertyNames
        // goes both to this query and to each wrapper built below.
        INaviValue[] naviValues = _naviObject.associators("Navi_AlertFeatureHasAlertGroup", "Navi_AlertGroup", initPropertyNames);
            INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
        // A null or empty result returns null rather than an empty array, so callers must check
        // for null.
        if (naviObjects != null && naviObjects.length != 0) {
            returnValue = new JNavi_AlertGroup[naviObjects.length];
        } else {
            return returnValue;
        }

        for (int i = 0; i < naviObjects.length; i++) {
            // One wrapper is built per related object, in the order the query returned them.
            returnValue[i] = JNavi_AlertGroupFactory.Create(naviObjects[i], initPropertyNames);
        }
        return returnValue;
    }

    public  JNavi_Alert[] Navi_AlertFeatureHasAlert(String[] initPropertyNames) {
        JNavi_Alert[] returnValue = null;
        // Same flow as Navi_AlertFeatureHasAlertGroup, returning JNavi_Alert wrappers, or null
        // when nothing is associated.
        INaviValue[] naviValues = _naviObject.associators("Navi_AlertFeatureHasAlert", "Navi_Alert", initPropertyNames);
            INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
        if (naviObjects != null && naviObjects.length != 0) {
            returnValue = new JNavi_Alert[naviObjects.length];
        } else {
            return returnValue;
        }

        for (int i = 0; i < naviObjects.length; i++) {
            returnValue[i] = JNavi_AlertFactory.Create(naviObjects[i], initPropertyNames);
        }
        return returnValue;
    }

}
