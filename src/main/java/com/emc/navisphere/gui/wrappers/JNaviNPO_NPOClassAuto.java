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
 * Wrapper class for NaviNPO_NPOClass Navisphere managed object class
 */

public class JNaviNPO_NPOClassAuto extends JEV_BASE {
    /**
     * Each constructor only forwards its arguments to JEV_BASE.
     */
    public JNaviNPO_NPOClassAuto(INaviObject obj) {
        super(obj);
    }

    public JNaviNPO_NPOClassAuto(INaviObject obj, boolean safe) {
        super(obj, safe);
    }

    public JNaviNPO_NPOClassAuto(INaviObject obj, String[] props) {
        super(obj, props);
    }

    public JNaviNPO_NPOClassAuto(INaviObject obj, boolean safe, String[] props) {
        super(obj, safe, props);
    }

    /*****************************************************************
     * Properties
     *****************************************************************/

    /**
     * Unique ID assigned to the class
     */
    public String UniqueID() throws Exception {
        // The initial value is never returned: the read below either assigns val or throws.
        String val = "unavailable";
        // testProperty sits outside the try, so anything it throws skips the log entry below.
        // Every getter in this class uses this order.
        testProperty("UniqueID");
        try {
            val = _naviObject.getPropertyByName("UniqueID").getValue()
                    .getAsString();
        } catch (Exception e) {
            // Logged with the property and class name, then rethrown unchanged so the caller sees
            // the original exception.
            JNfxLog.ERROR("Exception detected obtaining property " + "UniqueID"
                    + " in class " + "NaviNPO_NPOClass", "NaviNPO_NPOClass");
            throw e;
        }
        return val;
    }

    /**
     * Name given to the class
     */
    public String ClassName() throws Exception {
        String val = "unavailable";
        testProperty("ClassName");
        try {
            val = _naviObject.getPropertyByName("ClassName").getValue()
                    .getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " + "ClassName"
                    + " in class " + "NaviNPO_NPOClass", "NaviNPO_NPOClass");
            throw e;
        }
        return val;
    }

    /**
     * Current state of the class
     */
    public long State() throws Exception {
        // A returned 0 always came from the object, because this default is either overwritten or
        // the method throws.
        long val = 0;
        testProperty("State");
        try {
            // Read with getAsUInt into a long, as are ObjectState, IOType, GoalType and
            // GoalMetric.
            val = _naviObject.getPropertyByName("State").getValue()
                    .getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " + "State"
                    + " in class " + "NaviNPO_NPOClass", "NaviNPO_NPOClass");
            throw e;
        }
        return val;
    }

    /**
     * Object state of the class
     */
    public long ObjectState() throws Exception {
        long val = 0;
        testProperty("ObjectState");
        try {
            val = _naviObject.getPropertyByName("ObjectState").getValue()
                    .getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "
                    + "ObjectState" + " in class " + "NaviNPO_NPOClass",
                    "NaviNPO_NPOClass");
            throw e;
        }
        return val;
    }

    /**
     * I/O type of the class
     */
    public long IOType() throws Exception {
        long val = 0;
        testProperty("IOType");
        try {
            val = _naviObject.getPropertyByName("IOType").getValue()
                    .getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " + "IOType"
                    + " in class " + "NaviNPO_NPOClass", "NaviNPO_NPOClass");
            throw e;
        }
        return val;
    }

    /**
     * Minimum I/O size of the class
     */
    public double IOMinimumSize() throws Exception {
        // Read with getAsDouble, as are IOMaximumSize, GoalValue and GoalTolerance. The 0 default
        // is never what the caller receives.
        double val = 0;
        testProperty("IOMinimumSize");
        try {
            val = _naviObject.getPropertyByName("IOMinimumSize").getValue()
                    .getAsDouble();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "
                    + "IOMinimumSize" + " in class " + "NaviNPO_NPOClass",
                    "NaviNPO_NPOClass");
            throw e;
        }
        return val;
    }

    /**
     * Maximum I/O size of the class
     */
    public double IOMaximumSize() throws Exception {
        double val = 0;
        testProperty("IOMaximumSize");
        try {
            val = _naviObject.getPropertyByName("IOMaximumSize").getValue()
                    .getAsDouble();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "
                    + "IOMaximumSize" + " in class " + "NaviNPO_NPOClass",
                    "NaviNPO_NPOClass");
            throw e;
        }
        return val;
    }

    /**
     * Goal type of the class
     */
    public long GoalType() throws Exception {
        long val = 0;
        testProperty("GoalType");
        try {
            val = _naviObject.getPropertyByName("GoalType").getValue()
                    .getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " + "GoalType"
                    + " in class " + "NaviNPO_NPOClass", "NaviNPO_NPOClass");
            throw e;
        }
        return val;
    }

    /**
     * Goal metric of the class
     */
    public long GoalMetric() throws Exception {
        long val = 0;
        testProperty("GoalMetric");
        try {
            val = _naviObject.getPropertyByName("GoalMetric").getValue()
                    .getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " + "GoalMetric"
                    + " in class " + "NaviNPO_NPOClass", "NaviNPO_NPOClass");
            throw e;
        }
        return val;
    }

    /**
     * Goal value of the class
     */
    public double GoalValue() throws Exception {
        double val = 0;
        testProperty("GoalValue");
        try {
            val = _naviObject.getPropertyByName("GoalValue").getValue()
                    .getAsDouble();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " + "GoalValue"
                    + " in class " + "NaviNPO_NPOClass", "NaviNPO_NPOClass");
            throw e;
        }
        return val;
    }

    /**
     * Goal tolerance of the class
     */
    public double GoalTolerance() throws Exception {
        double val = 0;
        testProperty("GoalTolerance");
        try {
            val = _naviObject.getPropertyByName("GoalTolerance").getValue()
                    .getAsDouble();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "
                    + "GoalTolerance" + " in class " + "NaviNPO_NPOClass",
                    "NaviNPO_NPOClass");
            throw e;
        }
        return val;
    }

    /*****************************************************************
     * Methods
     *****************************************************************/

    /**
     * Executes the ChangeProperties method on the managed object.
     * 
     * @return A Navi_Error object if one was returned, or null otherwise.
     */
    public JNavi_Error ChangeProperties(String name, long iotype,
            double minSize, double maxSize, String[] lunWWNs,
            String[] sgWWNs, long goalType, long goalMetric,
            double goalValue, double tolerance, String[] changedAttributes)
            throws Exception {
        // Stays null unless the call returns a value, which is then treated as a Navi_Error.
        JNavi_Error errRet = null;

        // Scalar arguments are wrapped as they are; this side makes no range or null check on
        // them.
        Param nameParam = new Param("name", name);
        Param iotypeParam = new Param("iotype", iotype);
        Param minSizeParam = new Param("minSize", minSize);
        Param maxSizeParam = new Param("maxSize", maxSize);

        // lunWWNs, sgWWNs and changedAttributes must be non-null. Their length is read here, so a
        // null array throws NullPointerException before anything is sent. An empty array goes out
        // as an empty list.
        Value[] lunWWNsArray = new Value[lunWWNs.length];
        for (int ii = 0; ii < lunWWNs.length; ii++) {
            lunWWNsArray[ii] = new Value(lunWWNs[ii]);
        }
        // The name strings must match the managed object's parameter names, and "array" marks the
        // value as a list.
        Param lunWWNsParam = new Param("lunWWNs", lunWWNsArray, "array");

        Value[] sgWWNsArray = new Value[sgWWNs.length];
        for (int ii = 0; ii < sgWWNs.length; ii++) {
            sgWWNsArray[ii] = new Value(sgWWNs[ii]);
        }
        Param sgWWNsParam = new Param("sgWWNs", sgWWNsArray, "array");

        Param goalTypeParam = new Param("goalType", goalType);
        Param goalMetricParam = new Param("goalMetric", goalMetric);
        Param goalValueParam = new Param("goalValue", goalValue);
        Param toleranceParam = new Param("tolerance", tolerance);

        Value[] changedAttributesArray = new Value[changedAttributes.length];
        for (int ii = 0; ii < changedAttributes.length; ii++) {
            changedAttributesArray[ii] = new Value(changedAttributes[ii]);
        }
        Param changedAttributesParam = new Param("changedAttributes",
                changedAttributesArray, "array");

        // Parameters go out in this order: name, iotype, minSize, maxSize, the two WWN lists, the
        // four goal fields, then changedAttributes.
        INaviActualParameter[] pArray = { nameParam, iotypeParam,
                minSizeParam, maxSizeParam, lunWWNsParam, sgWWNsParam,
                goalTypeParam, goalMetricParam, goalValueParam, toleranceParam,
                changedAttributesParam };
        ParamArrayList output = new ParamArrayList();

        INaviValue returnValue = _naviObject.executeMethod("ChangeProperties",
                pArray, output);
        // If the returned value cannot be converted to a Navi_Error, the failure is logged and
        // rethrown, and no error object is returned.
        if (returnValue != null) {
            try {
                INaviObject objRet = WrapperUtility.CopyObjectFromValue(
                        returnValue, "Navi_Error");
                errRet = JNavi_ErrorFactory.Create(objRet, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method ChangeProperties "
                    + "obtaining return result", "ChangeProperties");
                throw e;
            }
        }

        // Return any error
        return errRet;
    }

    /**
     * Executes the ChangePropertiesA method on the managed object.
     * 
     * @return A Navi_Error object if one was returned, or null otherwise.
     */
    public JNavi_Error ChangePropertiesA(String name, long iotype,
            double minSize, double maxSize, String[] lunWWNs,
            String[] sgWWNs, String[] snapshotWWNs, String[] thinLuWWNs,
            long goalType, long goalMetric, double goalValue,
            double tolerance, String[] changedAttributes) throws Exception {
        // This method differs from ChangeProperties only by the snapshotWWNs and thinLuWWNs lists.
        JNavi_Error errRet = null;

        Param nameParam = new Param("name", name);
        Param iotypeParam = new Param("iotype", iotype);
        Param minSizeParam = new Param("minSize", minSize);
        Param maxSizeParam = new Param("maxSize", maxSize);

        // All four WWN arrays and changedAttributes must be non-null, or NullPointerException is
        // thrown before the call. An empty array is sent as an empty list.
        Value[] lunWWNsArray = new Value[lunWWNs.length];
        for (int ii = 0; ii < lunWWNs.length; ii++) {
            lunWWNsArray[ii] = new Value(lunWWNs[ii]);
        }
        Param lunWWNsParam = new Param("lunWWNs", lunWWNsArray, "array");

        Value[] sgWWNsArray = new Value[sgWWNs.length];
        for (int ii = 0; ii < sgWWNs.length; ii++) {
            sgWWNsArray[ii] = new Value(sgWWNs[ii]);
        }
        Param sgWWNsParam = new Param("sgWWNs", sgWWNsArray, "array");

        Value[] snapshotWWNsArray = new Value[snapshotWWNs.length];
        for (int ii = 0; ii < snapshotWWNs.length; ii++) {
            snapshotWWNsArray[ii] = new Value(snapshotWWNs[ii]);
        }
        Param snapshotWWNsParam = new Param("snapshotWWNs", snapshotWWNsArray,
                "array");

        Value[] thinLuWWNsArray = new Value[thinLuWWNs.length];
        for (int ii = 0; ii < thinLuWWNs.length; ii++) {
            thinLuWWNsArray[ii] = new Value(thinLuWWNs[ii]);
        }
        Param thinLuWWNsParam = new Param("thinLuWWNs", thinLuWWNsArray,
                "array");

        Param goalTypeParam = new Param("goalType", goalType);
        Param goalMetricParam = new Param("goalMetric", goalMetric);
        Param goalValueParam = new Param("goalValue", goalValue);
        Param toleranceParam = new Param("tolerance", tolerance);

        Value[] changedAttributesArray = new Value[changedAttributes.length];
        for (int ii = 0; ii < changedAttributes.length; ii++) {
            changedAttributesArray[ii] = new Value(changedAttributes[ii]);
        }
        Param changedAttributesParam = new Param("changedAttributes",
                changedAttributesArray, "array");

        // Thirteen parameters go out in this order, with snapshotWWNs and thinLuWWNs placed
        // between sgWWNs and goalType.
        INaviActualParameter[] pArray = { nameParam, iotypeParam,
                minSizeParam, maxSizeParam, lunWWNsParam, sgWWNsParam,
                snapshotWWNsParam, thinLuWWNsParam, goalTypeParam,
                goalMetricParam, goalValueParam, toleranceParam,
                changedAttributesParam };
        ParamArrayList output = new ParamArrayList();

        INaviValue returnValue = _naviObject.executeMethod("ChangePropertiesA",
                pArray, output);
        if (returnValue != null) {
            try {
                INaviObject objRet = WrapperUtility.CopyObjectFromValue(
                        returnValue, "Navi_Error");
                errRet = JNavi_ErrorFactory.Create(objRet, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method ChangePropertiesA "
                    + "obtaining return result", "ChangePropertiesA");
                throw e;
            }
        }

        // Return any error
        return errRet;
    }

    /**
     * Executes GetAllLUTargets with luObject as an in-out list. Current elements are sent by
     * instance name, and returned LU wrappers are appended after them. Returns the Navi_Error, or
     * null when none came back.
     */
    public JNavi_Error GetAllLUTargets(java.util.Vector luObject)
            throws Exception {
        JNavi_Error errRet = null;

        // The only param is an IN-OUT
        Value[] luObjectValsArray = new Value[luObject.size()];
        // Each element must be a JEV_BASE wrapper, or the cast throws ClassCastException before
        // the call. A null vector throws NullPointerException.
        for (int ii = 0; ii < luObject.size(); ii++) {
            JEV_BASE iTest = (JEV_BASE) (luObject.elementAt(ii));
            luObjectValsArray[ii] = new Value(iTest.getNaviObject()
                    .getInstanceName());
        }
        // The name "luObject" must match the output check below, or returned LUs are dropped.
        Param luObjectParam = new Param("luObject", luObjectValsArray, "array");
        INaviActualParameter[] pArray = { luObjectParam };
        ParamArrayList output = new ParamArrayList();

        INaviValue returnValue = _naviObject.executeMethod("GetAllLUTargets",
                pArray, output);
        if (returnValue != null) {
            try {
                INaviObject objRet = WrapperUtility.CopyObjectFromValue(
                        returnValue, "Navi_Error");
                errRet = JNavi_ErrorFactory.Create(objRet, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetAllLUTargets "
                    + "obtaining return result", "GetAllLUTargets");
                throw e;
            }
        }
        // Output is read even when errRet is set, so luObject can grow on a call that also
        // returned an error.
        INaviActualParameter[] output2 = (INaviActualParameter[]) output
                .toArray(new INaviActualParameter[output.size()]);
        for (int ii = 0; ii < output2.length; ii++) {
            // Null entries in the output list are skipped.
            if (output2[ii] == null) {
                continue;
            }
            // Process the luObject output
            if (output2[ii].getName().compareTo("luObject") == 0) {
                // Reached only for the output named "luObject"; other output parameters are
                // ignored.
                try {
                    // An array result adds one LU per element, and a single value adds exactly
                    // one.
                    if (output2[ii].getValue().getType().isArray()) {
                        INaviValue[] outArray = output2[ii].getValue()
                                .getAsArray();
                        for (int xx = 0; xx < outArray.length; xx++) {
                            // Results are appended, not substituted: 1 element in and 4 returned
                            // leaves 5 in luObject.
                            luObject.add(JEV_LUFactory.Create(output2[ii]
                                    .getValue().getAsArray()[xx].getAsObject(),
                                    true));
                        }
                    } else { // Else assume it is possible to have only one
                        // returned object
                        luObject.add(JEV_LUFactory.Create(output2[ii].getValue()
                                .getAsObject(), true));
                    }
                } catch (Exception e) {
                    // LUs added before the failure stay in luObject when the exception is
                    // rethrown.
                    JNfxLog.ERROR("Exception retrieving output parameter "
                        + "luObject in method GetAllLUTargets",
                            "GetAllLUTargets");
                    throw e;
                }
            }
        }
        // Return any error
        return errRet;
    }

    /**
     * Wrap method NaviObject.associators for navisphere associator
     * NaviNPO_FeatureHasClass which links NaviNPO_NPOClass with an managed
     * object NaviNPO_NPOFeature.
     * 
     * @param props the properties to obtain
     * @return JNaviNPO_NPOFeature[] if any were found, or null otherwise.
     */
    public JNaviNPO_NPOFeature[] NaviNPO_FeatureHasClass(String[] props) {
        // Stays null, never an empty array, when the query finds nothing, so callers must test for
        // null before indexing.
        JNaviNPO_NPOFeature[] asInstances = null;

        // Call the associators method using the NaviNPO_FeatureHasClass type
        INaviObject[] associates = CIMAPI.NaviValuesToNaviObjects(_naviObject
                .associators("NaviNPO_FeatureHasClass",
                        "NaviNPO_NPOFeature", props));

        // If any objects were found, transform them to JNaviNPO_NPOFeature[]
        if (associates != null && associates.length != 0) {
            // One wrapper is made per associated object, in the order returned. The same props
            // array goes to the query and to each factory call.
            int len = associates.length;
            asInstances = new JNaviNPO_NPOFeature[len];
            for (int i = 0; i < len; i++) {
                asInstances[i] = JNaviNPO_NPOFeatureFactory.Create(
                        associates[i], props);
            }
        }

        // Return any objects found, or null if none were found.
        return (asInstances);
    }

    /**
     * Wrap method NaviObject.associators for navisphere associator
     * NaviNPO_PolicyHasClass which links NaviNPO_NPOClass with an managed
     * object NaviNPO_NPOPolicy.
     * 
     * @param props the properties to obtain
     * @return JNaviNPO_NPOPolicy[] if any were found, or null otherwise.
     */
    public JNaviNPO_NPOPolicy[] NaviNPO_PolicyHasClass(String[] props) {
        // Uses the same pattern with NaviNPO_NPOPolicy as the target class, and returns null when
        // nothing is associated.
        JNaviNPO_NPOPolicy[] asInstances = null;

        // Call the associators method using the NaviNPO_PolicyHasClass type
        INaviObject[] associates = CIMAPI.NaviValuesToNaviObjects(_naviObject
                .associators("NaviNPO_PolicyHasClass",
                        "NaviNPO_NPOPolicy", props));

        // If any objects were found, transform them to JNaviNPO_NPOPolicy[]
        if (associates != null && associates.length != 0) {
            int len = associates.length;
            asInstances = new JNaviNPO_NPOPolicy[len];
            for (int i = 0; i < len; i++) {
                asInstances[i] = JNaviNPO_NPOPolicyFactory.Create(
                        associates[i], props);
            }
        }

        // Return any objects found, or null if none were found.
        return (asInstances);
    }

    /**
     * Wrap method NaviObject.associators for navisphere associator
     * NaviNPO_ClassHasLUN which links NaviNPO_NPOClass with an managed object
     * EV_LU.
     * 
     * @param props the properties to obtain
     * @return JEV_LU[] if any were found, or null otherwise.
     */
    public JEV_LU[] NaviNPO_ClassHasLUN(String[] props) {
        // The target class is EV_LU, and wrappers come from JEV_LUFactory as in GetAllLUTargets.
        // Returns null rather than an empty array when nothing is found.
        JEV_LU[] asInstances = null;

        // Call the associators method using the NaviNPO_ClassHasLUN type
        INaviObject[] associates = CIMAPI.NaviValuesToNaviObjects(_naviObject
                .associators("NaviNPO_ClassHasLUN",
                        "EV_LU", props));

        // If any objects were found, transform them to JEV_LU[]
        if (associates != null && associates.length != 0) {
            int len = associates.length;
            asInstances = new JEV_LU[len];
            for (int i = 0; i < len; i++) {
                asInstances[i] = JEV_LUFactory.Create(associates[i], props);
            }
        }

        // Return any objects found, or null if none were found.
        return (asInstances);
    }

    /**
     * Wrap method NaviObject.associators for navisphere associator
     * NaviNPO_ClassHasStorageGroup which links NaviNPO_NPOClass with an managed
     * object EV_VirtualArray.
     * 
     * @param props the properties to obtain
     * @return JEV_VirtualArray[] if any were found, or null otherwise.
     */
    public JEV_VirtualArray[] NaviNPO_ClassHasStorageGroup(String[] props) {
        // The target class is EV_VirtualArray. A null or zero-length conversion result both leave
        // the return value null.
        JEV_VirtualArray[] asInstances = null;

        // Call the associators method using the NaviNPO_ClassHasStorageGroup
        // type
        INaviObject[] associates = CIMAPI.NaviValuesToNaviObjects(_naviObject
                .associators("NaviNPO_ClassHasStorageGroup",
                        "EV_VirtualArray", props));

        // If any objects were found, transform them to JEV_VirtualArray[]
        if (associates != null && associates.length != 0) {
            int len = associates.length;
            asInstances = new JEV_VirtualArray[len];
            for (int i = 0; i < len; i++) {
                asInstances[i] = JEV_VirtualArrayFactory.Create(associates[i],
                        props);
            }
        }

        // Return any objects found, or null if none were found.
        return (asInstances);
    }

    /**
     * Wrap method NaviObject.associators for navisphere associator
     * NaviNPO_ClassHasSnapshot which links NaviNPO_NPOClass with an managed
     * object EV_SLU.
     * 
     * @param props the properties to obtain
     * @return JEV_SLU[] if any were found, or null otherwise.
     */
    public JEV_SLU[] NaviNPO_ClassHasSnapshot(String[] props) {
        // The target class is EV_SLU. Each wrapper receives the same props list that limited the
        // query.
        JEV_SLU[] asInstances = null;

        // Call the associators method using the NaviNPO_ClassHasSnapshot type
        INaviObject[] associates = CIMAPI.NaviValuesToNaviObjects(_naviObject
                .associators("NaviNPO_ClassHasSnapshot",
                        "EV_SLU", props));

        // If any objects were found, transform them to JEV_SLU[]
        if (associates != null && associates.length != 0) {
            int len = associates.length;
            asInstances = new JEV_SLU[len];
            for (int i = 0; i < len; i++) {
                asInstances[i] = JEV_SLUFactory.Create(associates[i], props);
            }
        }

        // Return any objects found, or null if none were found.
        return (asInstances);
    }

    /**
     * Wrap method NaviObject.associators for navisphere associator
     * NaviNPO_ClassHasThinLUN which links NaviNPO_NPOClass with an managed
     * object EV_ThinLU.
     * 
     * @param props the properties to obtain
     * @return JEV_ThinLU[] if any were found, or null otherwise.
     */
    public JEV_ThinLU[] NaviNPO_ClassHasThinLUN(String[] props) {
        // The target class is EV_ThinLU. Returns null rather than an empty array when nothing is
        // associated.
        JEV_ThinLU[] asInstances = null;

        // Call the associators method using the NaviNPO_ClassHasThinLUN type
        INaviObject[] associates = CIMAPI.NaviValuesToNaviObjects(_naviObject
                .associators("NaviNPO_ClassHasThinLUN",
                        "EV_ThinLU", props));

        // If any objects were found, transform them to JEV_ThinLU[]
        if (associates != null && associates.length != 0) {
            int len = associates.length;
            asInstances = new JEV_ThinLU[len];
            for (int i = 0; i < len; i++) {
                asInstances[i] = JEV_ThinLUFactory.Create(associates[i], props);
            }
        }

        // Return any objects found, or null if none were found.
        return (asInstances);
    }

    /**
     * Wrap method NaviObject.associators for navisphere associator
     * NaviNPO_ClassHasDirectLUN which links NaviNPO_NPOClass with an managed
     * object EV_DLU.
     * 
     * @param props the properties to obtain
     * @return JEV_DLU[] if any were found, or null otherwise.
     */
    public JEV_DLU[] NaviNPO_ClassHasDirectLUN(String[] props) {
        // The target class is EV_DLU. Entries keep the order in which associators returned them.
        JEV_DLU[] asInstances = null;

        // Call the associators method using the NaviNPO_ClassHasDirectLUN type
        INaviObject[] associates = CIMAPI.NaviValuesToNaviObjects(_naviObject
                .associators("NaviNPO_ClassHasDirectLUN",
                        "EV_DLU", props));

        // If any objects were found, transform them to JEV_DLU[]
        if (associates != null && associates.length != 0) {
            int len = associates.length;
            asInstances = new JEV_DLU[len];
            for (int i = 0; i < len; i++) {
                asInstances[i] = JEV_DLUFactory.Create(associates[i], props);
            }
        }

        // Return any objects found, or null if none were found.
        return (asInstances);
    }

    /**
     * Wrap method NaviObject.associators for navisphere associator
     * NaviNPO_ClassHasMRSnapLUN which links NaviNPO_NPOClass with an managed
     * object EV_SnapLU.
     * 
     * @param props the properties to obtain
     * @return JEV_SnapLU[] if any were found, or null otherwise.
     */
    public JEV_SnapLU[] NaviNPO_ClassHasMRSnapLUN(String[] props) {
        // The target class is EV_SnapLU. Returns null when the query yields no objects.
        JEV_SnapLU[] asInstances = null;

        // Call the associators method using the NaviNPO_ClassHasMRSnapLUN type
        INaviObject[] associates = CIMAPI.NaviValuesToNaviObjects(_naviObject
                .associators("NaviNPO_ClassHasMRSnapLUN",
                        "EV_SnapLU", props));

        // If any objects were found, transform them to JEV_SnapLU[]
        if (associates != null && associates.length != 0) {
            int len = associates.length;
            asInstances = new JEV_SnapLU[len];
            for (int i = 0; i < len; i++) {
                asInstances[i] = JEV_SnapLUFactory.Create(associates[i], props);
            }
        }

        // Return any objects found, or null if none were found.
        return (asInstances);
    }
}
