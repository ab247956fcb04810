/*
 * Wraps one NaviNPO_NPOFeature management object, held in the inherited _naviObject, and adds
 * storage-side operations to the generated base class. The Create* methods all follow one pattern:
 * they pack their Java arguments into named Param objects in a fixed order, call executeMethod on
 * _naviObject by method name, and turn any returned value into a JNavi_Error. The filter methods
 * fetch the feature's policies or classes through base-class associations and keep only matching
 * wrappers. The state helpers read the numeric State() code and compare it with the NPO_STATE_*
 * constants. JNaviNPO_NPOFeatureFactory builds an instance only when the object's class name is
 * exactly NaviNPO_NPOFeature, and returns null otherwise.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;

/**
 * <p/>
 * Title: JNaviNPO_NPOFeature </p>
 * <p/>
 * Description: <p/>
 * The wrapper for the NPO NPOFeature instance
 */
public class JNaviNPO_NPOFeature extends JNaviNPO_NPOFeatureAuto {
    public static final String BACKGROUND_CLASS_ID = "00_0A";
    public static final String DEFAULT_POLICY_ID = "01_0A";

    /**
     * Numeric feature state codes as returned by State(); the is* predicates and the StateString
     * switch compare against these, so any added state must be handled in both places.
     */
    public static final int NPO_STATE_RUNNING = 0;
    public static final int NPO_STATE_MONITORING = 1;
    public static final int NPO_STATE_IDLE = 2;
    public static final int NPO_STATE_DEGRADED = 3;
    public static final int NPO_STATE_RUNNING_CONVERGED = 4;

    //##################################################################
    // Constructors
    //##################################################################
    /**
     * Constructor with the NPO instance name
     *
     * @param instanceName
     */
    public JNaviNPO_NPOFeature(INaviObject instanceName) {
        super(instanceName);
    }

    public JNaviNPO_NPOFeature(INaviObject naviObject, boolean bLoadInstance) {
        super(naviObject, bLoadInstance);
    }

    public JNaviNPO_NPOFeature(INaviObject naviObject, String[] strKeys) {
        super(naviObject, strKeys);
    }

    public JNaviNPO_NPOFeature(INaviObject naviObject, boolean bLoadInstance, String[] strKeys) {
        super(naviObject, bLoadInstance, strKeys);
    }

    //##################################################################
    // Overwritten methods
    //##################################################################
    /**
     * Retrieve the target association for the EV_HasParentSubsystem association.
     * @param keys An array of Strings that specifies the property names that will
     *             be included in the properties of the returned instances.
     * @return An array of JEV_Subsystem instances that reference the
     *         target instances of this association.
     */
    public JEV_Subsystem[] EV_HasParentSubsystem(String[] keys) {
        // Stays null unless the association yields at least one object, so callers get null rather
        // than an empty array when no subsystem is linked.
        JEV_Subsystem[] jSubsystem = null;
        // Walks the EV_HasFeature association toward EV_Subsystem instances, asking for only the
        // property names in keys, and converts the raw values into navigation objects.
        INaviObject[] naviSubsystem = CIMAPI.NaviValuesToNaviObjects(
                _naviObject.associators("EV_HasFeature", "EV_Subsystem", keys));
        if (naviSubsystem != null && naviSubsystem.length != 0) {
            int nNumber = naviSubsystem.length;
            jSubsystem = new JEV_Subsystem[nNumber];
            for (int i = 0; i < nNumber; i++) {
                // Each wrapper is built by the subsystem factory with the same keys, so the
                // wrapped objects carry the same property subset that was requested from the
                // association.
                jSubsystem[i] = JEV_SubsystemFactory.Create(naviSubsystem[i], keys);
            }
        }
        return jSubsystem;
    }

    public JEV_SPSubsystem GetSPSubsystem (String[] keys) {
        JEV_SPSubsystem subSystem = null;
        // Only the first associated subsystem is considered; if it is not of class EV_SPSubsystem
        // the result is null even when later entries might be.
        JEV_Subsystem[] subSystems = EV_HasParentSubsystem(keys);

        // The length check guards subSystems[0], and classIsA tests the class hierarchy, so
        // subclasses of EV_SPSubsystem are accepted as well.
        if (subSystems != null && subSystems.length > 0 && subSystems[0].getNaviObject().classIsA("EV_SPSubsystem"))
            subSystem = new JEV_SPSubsystem(subSystems[0].getNaviObject());
        return subSystem;
    }

    //##################################################################
    // Public methods
    //##################################################################
    /**
     * Execute the CreateClass method using the CIMAPI specifically
     *
     * @param strName
     * @param strLUNWWNs
     * @param nIOType
     * @param nMinSize
     * @param nMaxSize
     * @return
     */
    public JNavi_Error CreateClassUsingLUNWWN(String strName,
                                              String[] strLUNWWNs,
                                              long nIOType,
                                              double nMinSize,
                                              double nMaxSize)
            throws Exception {
        // Stays null when the remote call returns no value; callers must treat a null error object
        // as "no status reported" rather than as success.
        JNavi_Error jError = null;

        Param paramName = new Param("name", strName);

        // The WWN strings become Value objects one by one; a null array throws
        // NullPointerException here, while an empty array sends an empty lunWWNs list.
        Value[] valuesLUNWWNs = new Value[strLUNWWNs.length];
        for (int i = 0; i < strLUNWWNs.length; i++) {
            valuesLUNWWNs[i] = new Value(strLUNWWNs[i]);
        }
        // The third argument tags the array with its element type, String, so the remote method
        // receives a typed list instead of a single value.
        Param paramLUNWWNs = new Param("lunWWNs", valuesLUNWWNs, "String");

        Param paramIOType = new Param("ioType", nIOType);
        Param paramMinSize = new Param("minSize", nMinSize);
        Param paramMaxSize = new Param("maxSize", nMaxSize);

        // The array order (name, lunWWNs, ioType, minSize, maxSize) is the order in which the
        // parameters are passed to executeMethod.
        INaviActualParameter aParams[] = {paramName, paramLUNWWNs, paramIOType, paramMinSize, paramMaxSize};

        ParamArrayList outParams = new ParamArrayList();
        // outParams is filled by the call but is never read here; only the return value is turned
        // into the result.
        INaviValue nvReturn = _naviObject.executeMethod("CreateClassUsingLUNWWN", aParams, outParams);
        if (nvReturn != null) {
            try {
                // The returned value is copied into a Navi_Error object and then wrapped; the true
                // flag is passed on to the factory unchanged.
                INaviObject naviErrorObject = WrapperUtility.CopyObjectFromValue(nvReturn, "Navi_Error");
                jError = JNavi_ErrorFactory.Create(naviErrorObject, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CreateClass obtaining return result",
                        "CreateClassUsingLUNWWN");
                // The failure is logged with the method name and then rethrown, so callers still
                // see the original exception.
                throw e;
            }
        }

        return jError;
    }

    /**
     * Execute the CreateClassWithGoal method using the CIMAPI specifically
     *
     * @param strName
     * @param strLUNWWNs
     * @param nIOType
     * @param nMinSize
     * @param nMaxSize
     * @param nGoalType
     * @param nGoalMetric
     * @param nGoalValue
     * @param nTolerance
     * @return
     */
    public JNavi_Error CreateClassWithGoalUsingLUNWWN(String strName,
                                                      String[] strLUNWWNs,
                                                      long nIOType,
                                                      double nMinSize,
                                                      double nMaxSize,
                                                      long nGoalType,
                                                      long nGoalMetric,
                                                      double nGoalValue,
                                                      double nTolerance) throws Exception {
        // Same flow as CreateClassUsingLUNWWN, extended with four goal parameters (goalType,
        // goalMetric, goalValue, tolerance) appended after maxSize.
        JNavi_Error jError = null;

        Param paramName = new Param("name", strName);

        Value[] valuesLUNWWNs = new Value[strLUNWWNs.length];
        for (int i = 0; i < strLUNWWNs.length; i++)
            valuesLUNWWNs[i] = new Value(strLUNWWNs[i]);

        Param paramLUNWWNs = new Param("lunWWNs", valuesLUNWWNs, "String");
        Param paramIOType = new Param("ioType", nIOType);
        Param paramMinSize = new Param("minSize", nMinSize);
        Param paramMaxSize = new Param("maxSize", nMaxSize);
        Param paramGoalType = new Param("goalType", nGoalType);
        Param paramGoalMetric = new Param("goalMetric", nGoalMetric);
        Param paramGoalValue = new Param("goalValue", nGoalValue);
        Param paramTolerance = new Param("tolerance", nTolerance);

        // The nine parameters go in this fixed order; the four goal fields follow the five
        // class-definition fields.
        INaviActualParameter aParams[] = {paramName, paramLUNWWNs, paramIOType, paramMinSize, paramMaxSize,
                paramGoalType, paramGoalMetric, paramGoalValue, paramTolerance};

        ParamArrayList outParams = new ParamArrayList();
        INaviValue vReturn = _naviObject.executeMethod("CreateClassWithGoalUsingLUNWWN", aParams, outParams);
        if (vReturn != null) {
            try {
                INaviObject naviErrorObject = WrapperUtility.CopyObjectFromValue(vReturn, "Navi_Error");
                jError = JNavi_ErrorFactory.Create(naviErrorObject, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CreateClassWithGoal" +
                        "obtaining return result", "CreateClassWithGoalUsingLUNWWN");
                throw e;
            }
        }

        return jError;
    }

    /**
     * Execute the CreateClassUsingSGWWN method using the CIMAPI specifically
     *
     * @param strName
     * @param strSGWWNs
     * @param nIOType
     * @param nMinSize
     * @param nMaxSize
     * @return
     * @throws Exception
     */
    public JNavi_Error CreateClassUsingSGWWN(String strName,
                                             String[] strSGWWNs,
                                             long nIOType,
                                             double nMinSize,
                                             double nMaxSize) throws Exception {
        // Same shape as the LUN variant, but the list is sent under the name sgWWNs and the result
        // is read differently.
        JNavi_Error jError = null;

        Param paramName = new Param("name", strName);

        Value[] valuesSGWWNs = new Value[strSGWWNs.length];
        for (int i = 0; i < strSGWWNs.length; i++)
            valuesSGWWNs[i] = new Value(strSGWWNs[i]);

        Param paramSGWWNs = new Param("sgWWNs", valuesSGWWNs, "String");
        Param paramIOType = new Param("ioType", nIOType);
        Param paramMinSize = new Param("minSize", nMinSize);
        Param paramMaxSize = new Param("maxSize", nMaxSize);

        INaviActualParameter aParams[] = {paramName, paramSGWWNs, paramIOType, paramMinSize, paramMaxSize};

        ParamArrayList outParams = new ParamArrayList();
        INaviValue vReturn = _naviObject.executeMethod("CreateClassUsingSGWWN", aParams, outParams);
        if (vReturn != null) {
            try {
                // Unlike the LUN-based methods, the error object is taken directly from the return
                // value with getAsObject instead of being copied through WrapperUtility as a
                // Navi_Error.
                INaviObject objNaviError = vReturn.getAsObject();
                jError = JNavi_ErrorFactory.Create(objNaviError, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CreateClassobtaining return result",
                        "CreateClassUsingSGWWN");
                throw e;
            }
        }

        return jError;
    }


    /**
     * Execute the CreateClassWithGoal method using the CIMAPI specifically
     *
     * @param strName
     * @param strSGWWNs
     * @param nIOType
     * @param nMinSize
     * @param nMaxSize
     * @param nGoalType
     * @param nGoalMetric
     * @param nGoalValue
     * @param nTolerance
     * @throws Exception
     * @return
     */
    public JNavi_Error CreateClassWithGoalUsingSGWWN(String strName,
                                                     String[] strSGWWNs,
                                                     long nIOType,
                                                     double nMinSize,
                                                     double nMaxSize,
                                                     long nGoalType,
                                                     long nGoalMetric,
                                                     double nGoalValue,
                                                     double nTolerance)throws Exception {
        // Combines the SGWWN input list with the goal parameters; the result is read with
        // getAsObject, as in CreateClassUsingSGWWN.
        JNavi_Error jError = null;

        Param paramName = new Param("name", strName);

        Value[] valuesSGWWNs = new Value[strSGWWNs.length];
        for (int i = 0; i < strSGWWNs.length; i++)
            valuesSGWWNs[i] = new Value(strSGWWNs[i]);

        Param paramSGWWNs = new Param("sgWWNs", valuesSGWWNs, "String");
        Param paramIOType = new Param("ioType", nIOType);
        Param paramMinSize = new Param("minSize", nMinSize);
        Param paramMaxSize = new Param("maxSize", nMaxSize);
        Param paramGoalType = new Param("goalType", nGoalType);
        Param paramGoalMetric = new Param("goalMetric", nGoalMetric);
        Param paramGoalValue = new Param("goalValue", nGoalValue);
        Param paramTolerance = new Param("tolerance", nTolerance);

        INaviActualParameter aParams[] = {paramName, paramSGWWNs, paramIOType, paramMinSize, paramMaxSize,
                paramGoalType, paramGoalMetric, paramGoalValue, paramTolerance};

        ParamArrayList outParams = new ParamArrayList();
        // The remote method name is passed as a literal string, so it must stay identical to the
        // method name on the managed object.
        INaviValue vReturn = _naviObject.executeMethod("CreateClassWithGoalUsingSGWWN", aParams, outParams);
        if (vReturn != null) {
            try {
                INaviObject objNaviError = vReturn.getAsObject();
                jError = JNavi_ErrorFactory.Create(objNaviError, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CreateClassWithGoal" +
                        "obtaining return result", "CreateClassWithGoalUsingSGWWN");
                throw e;
            }
        }

        return jError;
    }

    public JNavi_Error CreatePolicy(String strName, long nFailureObservationTime, long nFailureAction, long nEvaluationWindow, String[] strNPOClassUniqueIDs)
            throws Exception {
        JNavi_Error jError = null;

        Param paramPolicyName = new Param("policyName", strName);
        // The remote parameter is named failureObserveTime, which differs from the Java argument
        // name; the string, not the variable, is what the remote side matches.
        Param paramFailureObservationTime = new Param("failureObserveTime", nFailureObservationTime);
        Param paramFailureAction = new Param("failureAction", nFailureAction);
        Param paramEvaluationWindow = new Param("evaluationWindow", nEvaluationWindow);

        Value[] valuesNPOClassUniqueIDs = new Value[strNPOClassUniqueIDs.length];
        for (int i = 0; i < strNPOClassUniqueIDs.length; i++)
            valuesNPOClassUniqueIDs[i] = new Value(strNPOClassUniqueIDs[i]);

        // The class IDs are sent as a String-typed array; for example, two IDs produce a
        // two-element npoClassUniqueIDs list placed last in aParams.
        Param paramNPOClassUniqueIDs = new Param("npoClassUniqueIDs", valuesNPOClassUniqueIDs, "String");

        INaviActualParameter aParams[] = {paramPolicyName, paramFailureObservationTime, paramFailureAction,
                paramEvaluationWindow, paramNPOClassUniqueIDs};

        ParamArrayList outParams = new ParamArrayList();
        INaviValue vReturn = _naviObject.executeMethod("CreatePolicy", aParams, outParams);
        if (vReturn != null) {
            try {
                INaviObject naviErrorObject = WrapperUtility.CopyObjectFromValue(vReturn, "Navi_Error");
                jError = JNavi_ErrorFactory.Create(naviErrorObject, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CreatePolicy" +
                        "obtaining return result", "CreatePolicy");
                throw e;
            }
        }

        return jError;
    }

    /**
     * Executes the CreateEmptyPolicy method.
     * @param strPolicyName
     * @param npoPolicies
     * @return
     * @throws Exception
     */
    public JNavi_Error CreateEmptyPolicy(String strPolicyName, JNaviNPO_NPOPolicy[] npoPolicies)
            throws Exception {
        // npoPolicies acts as an output holder: the caller passes an array and, on success,
        // element 0 receives the created policy wrapper.
        JNavi_Error jError = null;

        Param paramPolicyName = new Param("policyName", strPolicyName);

        // Only the policy name is sent; the npoPolicies array is used solely to return the result.
        INaviActualParameter aParams[] = {paramPolicyName};

        ParamArrayList outParams = new ParamArrayList();
        INaviValue vReturn = _naviObject.executeMethod("CreateEmptyPolicy", aParams, outParams);
        if (vReturn != null) {
            try {
                INaviObject naviErrorObject = WrapperUtility.CopyObjectFromValue(vReturn, "Navi_Error");
                jError = JNavi_ErrorFactory.Create(naviErrorObject, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CreateEmptyPolicy" +
                        "obtaining return result", "CreateEmptyPolicy");
                throw e;
            }
        }

        // The created policy is read only when a status object came back and reports success; a
        // null status skips both the extraction and the error log.
        if (jError != null && jError.success()) {
            // The output parameters collected by executeMethod are copied into an array so the
            // first one can be read by index.
            INaviActualParameter aParamsOut[] = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
            // Now obtain the returned policy from the output parameters
            if (aParamsOut != null && aParamsOut.length > 0) {
                // The first output parameter is taken to hold the new policy object; any further
                // output parameters are ignored.
                INaviValue nvPolicy = aParamsOut[0].getValue();
                INaviObject naviPolicy = nvPolicy.getAsObject();
                // The wrapper is stored only when the caller supplied a non-empty array; with null
                // or length zero the created policy is silently dropped.
                if (naviPolicy != null && npoPolicies != null && npoPolicies.length > 0) {
                    npoPolicies[0] = new JNaviNPO_NPOPolicy(naviPolicy, null);
                }
            }
        }
        else if (jError != null) {
            // A reported failure is logged with the text from why() and the status is still
            // returned, so callers must check success() themselves.
            JNfxLog.ERROR("Could noy create empty policy" + jError.why(), "CreateEmptyPolicy");
        }

        return jError;
    }

    public JNavi_Error CreateScheduleEvent(String strName, long nStartTime, long nEndTime, String strPolicyID)
            throws Exception {
        // Creates a one-off schedule entry that links a time window to a policy ID; the result
        // follows the same null-or-status convention as the other Create methods.
        JNavi_Error jError = null;

        Param paramName = new Param("name", strName);
        // The start and end times use the three-argument Param constructor with true, unlike the
        // plain long parameters elsewhere in this class.
        Param paramStartTime = new Param("startTime", nStartTime, true);
        Param paramEndTime = new Param("endTime", nEndTime, true);
        Param paramPolicyID = new Param("policyID", strPolicyID);

        INaviActualParameter aParams[] = {paramName, paramStartTime, paramEndTime, paramPolicyID};

        ParamArrayList outParams = new ParamArrayList();
        INaviValue vReturn = _naviObject.executeMethod("CreateScheduleEvent", aParams, outParams);
        if (vReturn != null) {
            try {
                INaviObject naviErrorObject = WrapperUtility.CopyObjectFromValue(vReturn, "Navi_Error");
                jError = JNavi_ErrorFactory.Create(naviErrorObject, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CreateScheduleEvent" +
                        "obtaining return result", "CreateScheduleEvent");
                throw e;
            }
        }

        return jError;
    }

    public JNavi_Error CreateRecurringScheduleEvent(String strName, long nStartTime, long nEndTime, String strPolicyID,
            long nRecurPattern, long nRecurInterval, long nWeeklyPattern) throws Exception {
        // Extends CreateScheduleEvent with three recurrence fields, which are appended after
        // policyID in the parameter array.
        JNavi_Error jError = null;

        Param paramName = new Param("name", strName);
        Param paramStartTime = new Param("startTime", nStartTime, true);
        Param paramEndTime = new Param("endTime", nEndTime, true);
        Param paramPolicyID = new Param("policyID", strPolicyID);
        // The recurrence values are passed through as raw longs without checks; their meaning is
        // defined by the remote method.
        Param paramRecurPattern = new Param("recurPattern", nRecurPattern);
        Param paramRecurInterval = new Param("recurInterval", nRecurInterval);
        Param paramWeeklyPattern = new Param("weeklyPattern", nWeeklyPattern);

        INaviActualParameter aParams[] = {paramName, paramStartTime, paramEndTime, paramPolicyID,
                paramRecurPattern, paramRecurInterval, paramWeeklyPattern};

        ParamArrayList outParams = new ParamArrayList();
        INaviValue vReturn = _naviObject.executeMethod("CreateRecurringScheduleEvent", aParams, outParams);
        if (vReturn != null) {
            try {
                INaviObject naviErrorObject = WrapperUtility.CopyObjectFromValue(vReturn, "Navi_Error");
                jError = JNavi_ErrorFactory.Create(naviErrorObject, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CreateRecurringScheduleEvent" +
                        "obtaining return result", "CreateRecurringScheduleEvent");
                throw e;
            }
        }

        return jError;
    }

    /**
     * Returns an array of JNaviNPO_NPOPolicy wrappers containing the complete Policies only for this Feature
     * @param strKeys
     * @return
     * @throws Exception
     */
    public JNaviNPO_NPOPolicy[] NaviNPO_FeatureHasCompletePolicies(String[] strKeys) throws Exception {
        // Null is returned both when the feature has no policies and when none of them is
        // complete; an empty array is never returned.
        JNaviNPO_NPOPolicy[] npoCompletePolicies = null;

        // Passes strKeys straight through to the base-class association, which fetches every
        // policy linked to this feature.
        JNaviNPO_NPOPolicy npoAllPolicies[] = NaviNPO_FeatureHasPolicy(strKeys);
        if (npoAllPolicies != null) {
            ArrayList npoCompleteList = new ArrayList();
            for (int i = 0; i < npoAllPolicies.length; i++) {
                // Keeps only policies whose isComplete() is true; for example, with three policies
                // of which one is complete, the result has length 1.
                if (npoAllPolicies[i].isComplete())
                    npoCompleteList.add(npoAllPolicies[i]);
            }

            // The size check turns an empty list into a null result instead of a zero-length
            // array.
            if (npoCompleteList.size() > 0) {
                npoCompletePolicies = new JNaviNPO_NPOPolicy[npoCompleteList.size()];
                npoCompleteList.toArray(npoCompletePolicies);
            }
        }

        return npoCompletePolicies;
    }

    /**
     * Returns an array of JNaviNPO_NPOClass wrappers containing the non-Background
     * and non-Broken Classes only
     * @param strKeys
     * @return
     * @throws Exception
     */
    public JNaviNPO_NPOClass[] NaviNPO_FeatureHasValidClasses(String[] strKeys) throws Exception {
        // Same null-instead-of-empty convention as NaviNPO_FeatureHasCompletePolicies.
        JNaviNPO_NPOClass[] npoValidClasses = null;

        JNaviNPO_NPOClass npoAllClasses[] = NaviNPO_FeatureHasClass(strKeys);
        if (npoAllClasses != null) {
            ArrayList npoValidList = new ArrayList();
            for (int i = 0; i < npoAllClasses.length; i++) {
                // A class is kept only if it is neither background nor broken; for example, from a
                // background class, a broken class and a normal class, only the normal one
                // survives.
                if (npoAllClasses[i].isBackground() == false && npoAllClasses[i].isBroken() == false)
                    npoValidList.add(npoAllClasses[i]);
            }

            if (npoValidList.size() > 0) {
                npoValidClasses = new JNaviNPO_NPOClass[npoValidList.size()];
                npoValidList.toArray(npoValidClasses);
            }
        }

        return npoValidClasses;
    }

    /**
     * Returns an array of JNaviNPO_NPOClass wrappers containing the non-Background
     * Classes only
     * @param strKeys
     * @return
     * @throws Exception
     */
    public JNaviNPO_NPOClass[] NaviNPO_FeatureHasClassWithoutBackground(String[] strKeys) throws Exception {
        // Like NaviNPO_FeatureHasValidClasses, but broken classes are kept; only background
        // classes are removed.
        JNaviNPO_NPOClass[] npoValidClasses = null;

        JNaviNPO_NPOClass npoAllClasses[] = NaviNPO_FeatureHasClass(strKeys);
        if (npoAllClasses != null) {
            ArrayList npoValidList = new ArrayList();
            for (int i = 0; i < npoAllClasses.length; i++) {
                // If every class is background, for example when only one background class exists,
                // the list stays empty and the method returns null.
                if (npoAllClasses[i].isBackground() == false)
                    npoValidList.add(npoAllClasses[i]);
            }

            if (npoValidList.size() > 0) {
                npoValidClasses = new JNaviNPO_NPOClass[npoValidList.size()];
                npoValidList.toArray(npoValidClasses);
            }
        }
        return npoValidClasses;
    }

    public String StateString() {
        // A new resource manager for the APMWrappers bundle is built on every call, and the state
        // labels are looked up by key.
        JNfxResourceManager rm = new JNfxResourceManager("APMWrappers");
        try {
            long nState = State();
            // The long state is narrowed to int for the switch; for example, a State() of 4 maps
            // to the FEATURE_STATE_RUNNING_CONVER key.
            switch ((int) nState) {
                case NPO_STATE_RUNNING:
                    return rm.getString("FEATURE_STATE_RUNNING");
                case NPO_STATE_MONITORING:
                    return rm.getString("FEATURE_STATE_MONITORING");
                case NPO_STATE_IDLE:
                    return rm.getString("FEATURE_STATE_IDLE");
                case NPO_STATE_DEGRADED:
                    return rm.getString("FEATURE_STATE_DEGRADED");
                case NPO_STATE_RUNNING_CONVERGED:
                    return rm.getString("FEATURE_STATE_RUNNING_CONVER");
                // Codes outside 0 to 4 match no case and fall through to the final null return.
                default:
            }
        }
        catch (Exception e) {
            // Any exception from State() or the lookup is logged rather than thrown, so callers
            // get null instead of an exception.
            JNfxLog.ERROR("Exception: " + e.getMessage(), "JNaviNPO_NPOFeature::StateString()");
        }

        return null;
    }

    public JNaviNPO_NPOPolicy ActivePolicy() throws Exception{
        // If the feature is idle or degraded, no policy can be active
        if (isIdle() || isDegraded()) {
            return null;
        }
        else {
            // The feature is active, find the active policy
            JNaviNPO_NPOPolicy[] npoPolicy = NaviNPO_FeatureHasPolicy(null);
            // Policies are requested with null keys; the null check inside the loop condition
            // handles a feature that has no policies.
            for (int i = 0; npoPolicy != null && i < npoPolicy.length; i++) {
                JNaviNPO_NPOPolicy policy = npoPolicy[i];
                // Returns the first policy in association order that is measuring or running;
                // later matches are never examined.
                if (policy.isMeasuring() || policy.isRunning())
                    return policy;
            }
        }

        // no active Policy could be found
        return null;
    }

    public boolean isIdle() throws Exception{
        return State() == NPO_STATE_IDLE;
    }

    public boolean isMeasuring() throws Exception{
        return State() == NPO_STATE_MONITORING;
    }

    public boolean isRunning() throws Exception{
        // True for both plain running (0) and running-converged (4); for a state of 4 the first
        // comparison fails and isConverged() makes a second State() call that returns true.
        return State() == NPO_STATE_RUNNING || isConverged();
    }

    public boolean isConverged() throws Exception{
        return State() == NPO_STATE_RUNNING_CONVERGED;
    }

    public boolean isDegraded() throws Exception{
        return State() == NPO_STATE_DEGRADED;
    }

    public boolean isActive() throws Exception{
        // Active means state 0, 1 or 4; idle (2) and degraded (3) are the only codes in the
        // constant range that are inactive.
        return isRunning() || isMeasuring();
    }
}
