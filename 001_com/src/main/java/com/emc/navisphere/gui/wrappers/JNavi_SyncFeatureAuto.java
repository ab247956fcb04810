/*
 * Wraps a remote storage-management object for a synchronous mirror feature and turns its
 * properties, methods and associations into typed Java calls. Property getters call testProperty,
 * read the named property from the inherited _naviObject and convert it to a boolean or unsigned
 * integer. Method wrappers pack named Param values into an INaviActualParameter array in a fixed
 * order and call executeMethod with the remote method name. The returned INaviValue becomes a
 * JNavi_Error, boolean, String or String array. Association methods follow a named association to
 * EV_LU objects and wrap each one through JEV_LUFactory. Conversion failures are logged through
 * JNfxLog and then rethrown unchanged.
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
 * Every constructor forwards its arguments unchanged to JNavi_MirrorFeature, and the class
 * declares no fields, so all state lives in the superclass, including the _naviObject every method
 * here talks to.
 */
public class JNavi_SyncFeatureAuto extends JNavi_MirrorFeature {

    public JNavi_SyncFeatureAuto(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JNavi_SyncFeatureAuto(INaviObject naviObject, boolean fSRPerspective)
    {
        super(naviObject, fSRPerspective);
    }

    public JNavi_SyncFeatureAuto(INaviObject naviObject, String[] asNeededProperties)
    {
        super(naviObject, asNeededProperties);
    }

    public JNavi_SyncFeatureAuto(
            INaviObject naviObject,
            boolean fSRPerspective,
            String[] asNeededProperties)
    {
        super(naviObject, fSRPerspective, asNeededProperties);
    }

    /**
     * Reports whether the write intent log is allocated, read from the boolean property of the
     * same name; JNavi_SyncFeature.AllocateWriteIntentLog checks it before allocating.
     */
    public boolean IsWriteIntentLogAllocated()
        throws     Exception
        {
            boolean    retval = false;

            // testProperty runs outside the try block, so anything it throws reaches the caller
            // without the error log entry written below.
            this.testProperty("IsWriteIntentLogAllocated");
            try {
                // A missing property, a missing value or a failed boolean conversion all land in
                // the catch; the log text names Navi_SyncFeature rather than this class, and the
                // original exception is rethrown.
                retval = _naviObject.getPropertyByName("IsWriteIntentLogAllocated").getValue().getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception detected obtaining property IsWriteIntentLogAllocated in class Navi_SyncFeature", "Navi_SyncFeature");
                throw e;
            }
            return retval;
        }

    public long SizeOfWILLUN()
        throws     Exception
        {
            long retval = 0;

            this.testProperty("SizeOfWILLUN");
            try {
                // The unsigned integer read by getAsUInt is stored in a long; the zero default is
                // never returned on failure, because the catch always rethrows.
                retval = _naviObject.getPropertyByName("SizeOfWILLUN").getValue().getAsUInt();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception detected obtaining property SizeOfWILLUN in class Navi_SyncFeature", "Navi_SyncFeature");
                throw e;
            }
            return retval;
        }

    public long MaxWriteIntentMirrors()
        throws     Exception
        {
            long retval = 0;

            this.testProperty("MaxWriteIntentMirrors");
            try {
                // Same read pattern as SizeOfWILLUN, with the same unsigned conversion into a
                // long.
                retval = _naviObject.getPropertyByName("MaxWriteIntentMirrors").getValue().getAsUInt();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception detected obtaining property MaxWriteIntentMirrors in class Navi_SyncFeature", "Navi_SyncFeature");
                throw e;
            }
            return retval;
        }

    /**
     * Does the work for AllocateWriteIntentLog method
     */
    public JNavi_Error AllocateWriteIntentLog(String luA, String luB)
            throws Exception {

        // pError stays null when executeMethod returns null, so callers must treat a null return
        // as "no error object came back" and not as an exception.
        JNavi_Error pError = null;
        INaviValue result = null;
        //     Params
        Param luAParam = new Param("luA", luA);
        Param luBParam = new Param("luB", luB);
        // The remote method receives parameters by name and position, so the names "luA" and "luB"
        // and this order must match what the server expects.
        INaviActualParameter[] Parameters = new INaviActualParameter[2];
        Parameters[0] = luAParam;
        Parameters[1] = luBParam;
        //     Output Params
        ParamArrayList outputParams = new ParamArrayList();
        //
        result = _naviObject.executeMethod("AllocateWriteIntentLog", Parameters, outputParams);

        if (result != null) {
            try {
                // The raw result is first copied into a Navi_Error object and then wrapped by
                // JNavi_ErrorFactory; an exception from either step is logged under the method
                // name and rethrown.
                pError = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "Navi_Error"), true);
            } catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method AllocateWriteIntentLog" +
                        "obtaining return result", "AllocateWriteIntentLog");
                throw e;
            }
        }
        return pError;
    }

    /**
     * Does the work for DeallocateWriteIntentLog method
     */
    public JNavi_Error DeallocateWriteIntentLog()
            throws Exception {

        JNavi_Error pError = null;
        INaviValue result = null;
        //
        INaviActualParameter[] Parameters = new INaviActualParameter[0];
        // The remote method takes no inputs, so an empty parameter array is sent; outputParams is
        // supplied but is never read after the call.
        ParamArrayList outputParams = new ParamArrayList();
        //
        result = _naviObject.executeMethod("DeallocateWriteIntentLog", Parameters, outputParams);

        if (result != null) {
            try {
                pError = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "Navi_Error"), true);
            } catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method DeallocateWriteIntentLog" +
                        "obtaining return result", "DeallocateWriteIntentLog");
                throw e;
            }
        }
        return pError;
    }

    /**
     * Does the work for CreateMirror method
     */
    public JNavi_Error CreateMirror(
    		String  mirrorName,
    		String  mirrorDescription,
    		String[]  luWWNs,
    		long minimumImageCount,
    		long synchronizationDelay,
    		long activationPolicy,
    		boolean useWriteIntentLog,
    		long writePolicy,
    		long synchronizationPriority)
    				throws Exception {

    	// Builds nine named parameters in signature order, sends them to the remote CreateMirror
    	// method, and wraps any result as a JNavi_Error.
    	JNavi_Error pError = null;
    	INaviValue result = null;

    	Param mirrorNameParam = new Param("name", mirrorName);
    	Param mirrorDescriptionParam = new Param("description", mirrorDescription);

    	// Each WWN string is wrapped in its own Value and the whole set is sent as one
    	// "array"-typed parameter; a null luWWNs throws NullPointerException here, while an empty
    	// array sends an empty list.
    	Value[] luWWNValues = new Value[luWWNs.length];
    	for (int i = 0; i < luWWNs.length; i++) {
    		luWWNValues[i] = new Value(luWWNs[i]);
    	}
    	Param luWWNsParam = new Param("luWWNs", luWWNValues, "array");

    	// The wire names do not always match the Java names: minimumImageCount is sent as
    	// "minimumImages" and mirrorName as "name", so renaming a Java argument must not change
    	// these strings.
    	Param minimumImageCountParam = new Param("minimumImages", minimumImageCount);
    	Param synchronizationDelayParam = new Param("synchronizationDelay", synchronizationDelay);
    	Param activationPolicyParam = new Param("activationPolicy", activationPolicy);
    	Param useWriteIntentLogParam = new Param("useWriteIntentLog", useWriteIntentLog);
    	Param writePolicyParam = new Param("writePolicy", writePolicy);
    	Param synchronizationPriorityParam = new Param("synchronizationPriority", synchronizationPriority);

    	// The array length and slot order are fixed at nine; adding a parameter means growing the
    	// array and adding a slot, as CreateMirrorBDR does with a tenth.
    	INaviActualParameter[] Parameters = new INaviActualParameter[9];
    	Parameters[0] =  mirrorNameParam;
    	Parameters[1] =  mirrorDescriptionParam;
    	Parameters[2] =  luWWNsParam;
    	Parameters[3] =  minimumImageCountParam;
    	Parameters[4] =  synchronizationDelayParam;
    	Parameters[5] =  activationPolicyParam;
    	Parameters[6] =  useWriteIntentLogParam;
    	Parameters[7] =  writePolicyParam;
    	Parameters[8] =  synchronizationPriorityParam;

    	ParamArrayList outputParams = new ParamArrayList();
    	//
    	result = _naviObject.executeMethod("CreateMirror", Parameters, outputParams);

    	if (result != null) {
    		try {
    			pError = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "Navi_Error"), true);
    		} catch (Exception e)
    		{
    			JNfxLog.ERROR("Exception generated in method CreateMirror" +
    					"obtaining return result", "CreateMirror");
    			throw e;
    		}
    	}
    	return pError;
    }

    /**
     * Does the work for CreateMirrorBDR method
     */
    public JNavi_Error CreateMirrorBDR(
    		String  mirrorName,
    		String  mirrorDescription,
    		String[]  luWWNs,
    		long minimumImageCount,
    		long synchronizationDelay,
    		long activationPolicy,
    		boolean useWriteIntentLog,
    		long writePolicy,
    		long synchronizationPriority,
    		long backdoorReadstate)
    				throws Exception {

    	// Identical to CreateMirror except that it calls the remote CreateMirrorBDR method with
    	// one extra trailing parameter.
    	JNavi_Error pError = null;
    	INaviValue result = null;

    	Param mirrorNameParam = new Param("name", mirrorName);
    	Param mirrorDescriptionParam = new Param("description", mirrorDescription);

    	Value[] luWWNValues = new Value[luWWNs.length];
    	for (int i = 0; i < luWWNs.length; i++) {
    		luWWNValues[i] = new Value(luWWNs[i]);
    	}
    	Param luWWNsParam = new Param("luWWNs", luWWNValues, "array");

    	Param minimumImageCountParam = new Param("minimumImages", minimumImageCount);
    	Param synchronizationDelayParam = new Param("synchronizationDelay", synchronizationDelay);
    	Param activationPolicyParam = new Param("activationPolicy", activationPolicy);
    	Param useWriteIntentLogParam = new Param("useWriteIntentLog", useWriteIntentLog);
    	Param writePolicyParam = new Param("writePolicy", writePolicy);
    	Param synchronizationPriorityParam = new Param("synchronizationPriority", synchronizationPriority);
    	// The wire name is "backdoorReadState" with a capital S, although the Java argument is
    	// spelled backdoorReadstate.
    	Param backdoorReadstateParam = new Param("backdoorReadState", backdoorReadstate);

    	// Slots 0 to 8 match CreateMirror exactly, and the extra parameter takes slot 9.
    	INaviActualParameter[] Parameters = new INaviActualParameter[10];
    	Parameters[0] =  mirrorNameParam;
    	Parameters[1] =  mirrorDescriptionParam;
    	Parameters[2] =  luWWNsParam;
    	Parameters[3] =  minimumImageCountParam;
    	Parameters[4] =  synchronizationDelayParam;
    	Parameters[5] =  activationPolicyParam;
    	Parameters[6] =  useWriteIntentLogParam;
    	Parameters[7] =  writePolicyParam;
    	Parameters[8] =  synchronizationPriorityParam;
    	Parameters[9] =  backdoorReadstateParam;

    	ParamArrayList outputParams = new ParamArrayList();
    	//
    	result = _naviObject.executeMethod("CreateMirrorBDR", Parameters, outputParams);

    	if (result != null) {
    		try {
    			pError = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "Navi_Error"), true);
    		} catch (Exception e)
    		{
    			JNfxLog.ERROR("Exception generated in method CreateMirrorBDR" +
    					"obtaining return result", "CreateMirrorBDR");
    			throw e;
    		}
    	}
    	return pError;
    }

    /**
     * Overrides the inherited version with a direct remote call; when executeMethod returns null,
     * the method returns false.
     */
    @Override
    public boolean CanCreateRemoteMirror() throws Exception {
        boolean pError = false;
        INaviValue result = null;
        //
        INaviActualParameter[] Parameters = new INaviActualParameter[0];
        ParamArrayList outputParams = new ParamArrayList();
        //
        result = _naviObject.executeMethod("CanCreateRemoteMirror", Parameters, outputParams);

        if (result != null) {
            try {
                pError = result.getAsBool();
            } catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method CanCreateRemoteMirror" +
                        "obtaining return result", "CanCreateRemoteMirror");
                throw e;
            }
        }
        return pError;
    }

    /**
     * Sends name, description and recoveryPolicy, in that order, to the remote CreateMirrorGroup
     * method and wraps any result as a JNavi_Error.
     */
    public JNavi_Error CreateMirrorGroup(
            String mirrorGroupName,
            String mirrorGroupDescription,
            long mirrorGroupRecoveryPolicy)
            throws Exception {
        JNavi_Error pError = null;
        INaviValue result = null;

        Param mirrorGroupNameParam = new Param("name", mirrorGroupName);
        Param mirrorGroupDescriptionParam = new Param("description", mirrorGroupDescription);
        Param mirrorGroupRecoveryPolicyParam = new Param("recoveryPolicy", mirrorGroupRecoveryPolicy);

        INaviActualParameter[] Parameters = new INaviActualParameter[3];
        Parameters[0] = mirrorGroupNameParam;
        Parameters[1] = mirrorGroupDescriptionParam;
        Parameters[2] = mirrorGroupRecoveryPolicyParam;

        ParamArrayList outputParams = new ParamArrayList();
        result = _naviObject.executeMethod("CreateMirrorGroup", 
                Parameters, 
                outputParams);

        if (result != null) {
            try {
                pError = JNavi_ErrorFactory.Create(
                        WrapperUtility.CopyObjectFromValue(result, "Navi_Error"),
                        true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CreateMirrorGroup" +
                        "obtaining return result", "CreateMirrorGroup");
                throw e;
            }
        }
        return pError;
    }

    public boolean CanCreateMirrorGroup()
        throws Exception
    {
        boolean pError = false;
        INaviValue result = null;
        INaviActualParameter[] Parameters = new INaviActualParameter[0];
        ParamArrayList outputParams = new ParamArrayList();
        result = _naviObject.executeMethod("CanCreateMirrorGroup", Parameters, outputParams);
        // The if has no braces, so its body is the whole try/catch statement; a null result skips
        // it and false is returned.
        if(result != null)
            try
            {
                pError = result.getAsBool();
            }
            catch(Exception e)
            {
                JNfxLog.ERROR("Exception generated in method CanCreateMirrorGroup" +
                   "obtaining return result", "CanCreateMirrorGroup");
                throw e;
            }
        return pError;
    }

    
    /**
     * Asks the remote side for the group ID of the member identified by the mirror, image and LU
     * WWNs, and returns the result as a string.
     */
    public String GetGroupIDByMemberInfo(
            String mirrorWWN,
            String imageWWN,
            String luWWN)
            throws Exception {
        // When executeMethod returns null, the literal "unavailable" is returned instead of null,
        // so callers compare against that string.
        String retval = "unavailable";
        INaviValue result = null;

        Param mirrorWWNParam = new Param("mirrorWWN", mirrorWWN);
        Param imageWWNParam = new Param("imageWWN", imageWWN);
        Param luWWNParam = new Param("luWWN", luWWN);

        INaviActualParameter[] Parameters = new INaviActualParameter[3];
        Parameters[0] = mirrorWWNParam;
        Parameters[1] = imageWWNParam;
        Parameters[2] = luWWNParam;

        ParamArrayList outputParams = new ParamArrayList();
        //
        result = _naviObject.executeMethod("GetGroupIDByMemberInfo", 
                Parameters, 
                outputParams);

        if (result != null) {
            try {
                retval = result.getAsString();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetGroupIDByMemberInfo" +
                        "obtaining return result", "GetGroupIDByMemberInfo");
                throw e;
            }
        }
        return retval;
    }
    

    /**
     * Remote yes/no check with no inputs; it returns false on a null result, as
     * CanCreateMirrorGroup does.
     */
    public boolean CanWriteIntentLogBeAllocated()
        throws Exception
    {
        boolean pError = false;
        INaviValue result = null;
        INaviActualParameter[] Parameters = new INaviActualParameter[0];
        ParamArrayList outputParams = new ParamArrayList();
        result = _naviObject.executeMethod("CanWriteIntentLogBeAllocated", Parameters, outputParams);
        if(result != null)
            try
            {
                pError = result.getAsBool();
            }
            catch(Exception e)
            {
                JNfxLog.ERROR("Exception generated in method CanWriteIntentLogBeAllocated" +
                   "obtaining return result", "CanWriteIntentLogBeAllocated");
                throw e;
            }
        return pError;
    }

    /**
     * Mirrors CanWriteIntentLogBeAllocated, but calls the remote deallocation check.
     */
    public boolean CanWriteIntentLogBeDeallocated()
        throws Exception
    {
        boolean pError = false;
        INaviValue result = null;
        INaviActualParameter[] Parameters = new INaviActualParameter[0];
        ParamArrayList outputParams = new ParamArrayList();
        result = _naviObject.executeMethod("CanWriteIntentLogBeDeallocated", Parameters, outputParams);
        if(result != null)
            try
            {
                pError = result.getAsBool();
            }
            catch(Exception e)
            {
                JNfxLog.ERROR("Exception generated in method CanWriteIntentLogBeDeallocated" +
                   "obtaining return result", "CanWriteIntentLogBeDeallocated");
                throw e;
            }
        return pError;
    }
    
    /**
     * Sends a single "luWWN" parameter to the remote AddDriverToLUN method; the result handling is
     * the same as in the other JNavi_Error wrappers.
     */
    public JNavi_Error AddDriverToLUN(String luWWN)
            throws     Exception
            {
        JNavi_Error                                pError = null;
        INaviValue                                result = null;
        //		Params
        Param luWWNParam = new Param("luWWN", luWWN);
        INaviActualParameter[]  Parameters = new INaviActualParameter[1];
        Parameters[0] = luWWNParam;
        //		Output Params
        ParamArrayList outputParams = new ParamArrayList();
        //
        result = _naviObject.executeMethod("AddDriverToLUN", Parameters, outputParams);

        if (result != null)  {
            try {
                pError = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "Navi_Error"), true);
            } catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method AddDriverToLUN" +
                        "obtaining return result", "AddDriverToLUN");
                throw e;
            }
        }
        return pError;
            }
    
    /**
     * Counterpart of AddDriverToLUN that calls the remote RemoveDriverFromLUN method with the same
     * single parameter.
     */
    public JNavi_Error RemoveDriverFromLUN(String luWWN)
            throws     Exception
            {
        JNavi_Error                                pError = null;
        INaviValue                                result = null;
        //		Params
        Param luWWNParam = new Param("luWWN", luWWN);
        INaviActualParameter[]  Parameters = new INaviActualParameter[1];
        Parameters[0] = luWWNParam;
        //		Output Params
        ParamArrayList outputParams = new ParamArrayList();
        //
        result = _naviObject.executeMethod("RemoveDriverFromLUN", Parameters, outputParams);

        if (result != null)  {
            try {
                pError = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "Navi_Error"), true);
            } catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method RemoveDriverFromLUN" +
                        "obtaining return result", "RemoveDriverFromLUN");
                throw e;
            }
        }
        return pError;
            }
    
    public boolean CanInsertFeatureDrivers(String[] luDriverList)
            throws     Exception
            {
        boolean                        pError = false;
        INaviValue                result = null;

        // The driver names are wrapped one Value each into an "array" parameter; a null list
        // throws NullPointerException before any remote call is made.
        Value[] luDriverListValues = new Value[luDriverList.length];
        for (int i = 0; i < luDriverList.length; i++) {
            luDriverListValues[i] = new Value(luDriverList[i]);
        }
        Param luDriverListParam = new Param("luDriverList", luDriverListValues, "array");

        INaviActualParameter[]         Parameters = new INaviActualParameter[1];
        Parameters[0] =  luDriverListParam;

        ParamArrayList outputParams = new ParamArrayList();
        //
        result = _naviObject.executeMethod("CanInsertFeatureDrivers", Parameters, outputParams);

        if (result != null) {
            try {
                pError = result.getAsBool();
            } catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method CanInsertFeatureDrivers" +
                        "obtaining return result", "CanInsertFeatureDrivers");
                throw e;
            }
        }
        return pError;
            }

    /**
     * Passes waitTillComplete straight through to the remote Poll method; this wrapper itself
     * never waits or retries.
     */
    public JNavi_Error Poll(boolean waitTillComplete)
            throws     Exception {
        JNavi_Error                                pError = null;
        INaviValue                                result = null;
        //		Params
        Param waitTillCompleteParam = new Param("waitTillComplete", waitTillComplete);
        INaviActualParameter[]  Parameters = new INaviActualParameter[1];

        Parameters[0] = waitTillCompleteParam;

        //		Output Params
        ParamArrayList outputParams = new ParamArrayList();
        //
        result = _naviObject.executeMethod("Poll", Parameters, outputParams);

        if (result != null)  {
            try {
                pError = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "Navi_Error"), true);
            } catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method Poll" +
                        "obtaining return result", "Poll");
                throw e;
            }
        }
        return pError;
    }

    
    /**
     * Same shape as Poll, but calls the remote FullPoll method.
     */
    public JNavi_Error FullPoll(boolean waitTillComplete)
            throws     Exception {
        JNavi_Error                                pError = null;
        INaviValue                                result = null;
        //		Params
        Param waitTillCompleteParam = new Param("waitTillComplete", waitTillComplete);
        INaviActualParameter[]  Parameters = new INaviActualParameter[1];
        Parameters[0] = waitTillCompleteParam;
        //		Output Params
        ParamArrayList outputParams = new ParamArrayList();
        //
        result = _naviObject.executeMethod("FullPoll", Parameters, outputParams);

        if (result != null)  {
            try {
                pError = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "Navi_Error"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method FullPoll" +
                        "obtaining return result", "FullPoll");
                throw e;
            }
        }
        return pError;
    }

    
    /**
     * Returns the remote result as a String array, or null when executeMethod returns null.
     */
    public String[] PollForRollbackExceptions()
            throws     Exception
            {
        String[] pError = null;
        INaviValue    result = null;
        INaviValue    [] ResultArray = null;
        //
        INaviActualParameter[] Parameters = new INaviActualParameter[0];
        ParamArrayList outputParams = new ParamArrayList();
        //
        result = _naviObject.executeMethod("PollForRollbackExceptions", Parameters, outputParams);
        //
        if (result != null) {
            try {
                ResultArray = result.getAsArray();
                // The output array is sized from the remote array, so an empty remote array yields
                // an empty String array, not null.
                pError = new String[ResultArray.length];
                int ii;
                for (ii = 0; ii < ResultArray.length; ii++) {
                    // If any element fails getAsString, the partially filled array is discarded
                    // and the exception is logged and rethrown.
                    pError[ii] = ResultArray[ii].getAsString();
                }
            } catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method PollForRollbackExceptions" +
                        "obtaining return result", "PollForRollbackExceptions");
                throw e;
            }
        }
        return pError;
            }
 
    /**
     * Follows the Navi_SyncFeatureHasSPAWIL association to EV_LU objects, and uses
     * asNeededProperties both for the lookup and for building each wrapper.
     */
    public JEV_LU[]	 Navi_SyncFeatureHasSPAWIL(String[] asNeededProperties) {
        JEV_LU[]						pError = null;
        INaviObject[] objArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_SyncFeatureHasSPAWIL", "EV_LU", asNeededProperties));
        // Both a null and an empty association result give a null return, so callers never receive
        // an empty array from this method.
        if (objArray != null && objArray.length != 0) {
            pError = new JEV_LU[objArray.length];
            for (int ii = 0; ii < objArray.length; ii++)
                pError[ii] =
                    JEV_LUFactory.Create(objArray[ii], asNeededProperties);
        }
        return pError;
    }

    /**
     * Same as Navi_SyncFeatureHasSPAWIL, but follows the Navi_SyncFeatureHasSPBWIL association;
     * there is no throws clause, so only unchecked exceptions can escape.
     */
    public JEV_LU[]	 Navi_SyncFeatureHasSPBWIL(String[] asNeededProperties) {
        JEV_LU[]						pError = null;
        INaviObject[] objArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_SyncFeatureHasSPBWIL", "EV_LU", asNeededProperties));
        if (objArray != null && objArray.length != 0) {
            pError = new JEV_LU[objArray.length];
            for (int ii = 0; ii < objArray.length; ii++)
                pError[ii] =
                    JEV_LUFactory.Create(objArray[ii], asNeededProperties);
        }
        return pError;
    }


}
