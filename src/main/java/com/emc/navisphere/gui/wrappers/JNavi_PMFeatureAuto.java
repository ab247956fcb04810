/*
 * Exposes a remote mirror feature object through typed Java calls. Property getters read a named
 * property from the inherited _naviObject and convert it. Operation methods pack their arguments
 * into ordered Param entries, run the remote operation by name with executeMethod, and convert the
 * returned value. Status-style operations return a JNavi_Error built from that value, or null when
 * executeMethod returns null. The boolean, string and string-array queries fall back to false,
 * "unavailable" or null in that case. Each try block logs through JNfxLog and rethrows the same
 * exception, and the class declares no fields of its own.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/*
Wrapper for the Navi_PMFeature object, used for performing mirror operations.
*/
public class JNavi_PMFeatureAuto extends JNavi_MirrorFeature {
    /**
     * The four constructors only forward their arguments to JNavi_MirrorFeature and add no setup
     * here, so whatever queueForCaching and propertyNames do is decided by the superclass.
     */
    public JNavi_PMFeatureAuto(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JNavi_PMFeatureAuto(INaviObject naviObject, boolean queueForCaching)
    {
        super(naviObject, queueForCaching);
    }

    public JNavi_PMFeatureAuto(INaviObject naviObject, String[] propertyNames)
    {
        super(naviObject, propertyNames);
    }

    public JNavi_PMFeatureAuto(INaviObject naviObject, boolean queueForCaching, String[] propertyNames)
    {
        super(naviObject, queueForCaching, propertyNames);
    }

/*
Reads the PollTime property (uint32).
*/
    public long PollTime() throws Exception
    {
        // This default is never actually returned on failure, because every failing path inside
        // the try rethrows; 0 comes back only when the property itself reads as 0.
        long result = 0;

        // testProperty runs outside the try, so an exception it throws propagates without the log
        // entry written by the catch below.
        testProperty("PollTime");
        try {
             INaviValue value = _naviObject.getPropertyByName("PollTime").getValue();
             // The value is kept in a long so the whole uint32 range, 0 to 4294967295, fits; an
             // int would turn anything above 2147483647 negative.
             result = value.getAsUInt();
        }
        catch(Exception e)
        {
            // The log text names the remote class Navi_PMFeature rather than this Java class, and
            // the caught exception is rethrown unchanged so callers still see the original type.
            JNfxLog.ERROR("Exception detected obtaining property PollTime in class Navi_PMFeature", "Navi_PMFeature");
            throw e;
        }
        return result;
    }

/*
Reads the IsGroupFaulted property (bool).
*/
    public boolean IsGroupFaulted() throws Exception
    {
        boolean result = false;

        // Same read pattern as PollTime; the false default is never returned on failure because
        // the catch always rethrows.
        testProperty("IsGroupFaulted");
        try {
             INaviValue value = _naviObject.getPropertyByName("IsGroupFaulted").getValue();
             result = value.getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsGroupFaulted in class Navi_PMFeature", "Navi_PMFeature");
            throw e;
        }
        return result;
    }

/*
Reads the IsGroupTransitioning property (bool).
*/
    public boolean IsGroupTransitioning() throws Exception
    {
        boolean result = false;

        // Same as IsGroupFaulted: the property name is checked first, and then read and converted
        // inside the try.
        testProperty("IsGroupTransitioning");
        try {
             INaviValue value = _naviObject.getPropertyByName("IsGroupTransitioning").getValue();
             result = value.getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsGroupTransitioning in class Navi_PMFeature", "Navi_PMFeature");
            throw e;
        }
        return result;
    }

/*
Creates a mirror over the given LU WWNs.
Returns null when the call yields no value, otherwise the resulting Navi_Error.
*/
    public JNavi_Error CreateMirror(String name, String description, String[] luWWNs, long minImages /*uint32*/) throws Exception
    {
        // Remains null when executeMethod returns null, so callers must test for null before using
        // the result; a non-null result is whatever error object the remote call produced.
        JNavi_Error errorObject = null;

        Param param_name = new Param("name", name);

        Param param_description = new Param("description", description);

        // Each WWN string becomes one Value at the same index. Example: {w1, w2} yields a
        // two-element Value array in that order. An empty array is still sent as a zero-length
        // array parameter, while a null luWWNs throws NullPointerException at .length before any
        // remote call.
        Value value[] = new Value[luWWNs.length];
        for(int i=0;i< luWWNs.length;i++) {
            value[i] = new Value(luWWNs[i]);
        }
        // The third argument tags this Param as an array parameter, unlike the scalar Params built
        // for name and description.
        Param param_luWWNs = new Param("luWWNs", value, "array");

        // minImages carries a uint32 in a long and is passed as given, with no range check in this
        // method.
        Param param_minImages = new Param("minImages", minImages);

        // The slot order here is the order sent to executeMethod: name at 0, description at 1,
        // luWWNs at 2, minImages at 3.
        INaviActualParameter parameters[] = new INaviActualParameter[4];
        parameters[0] = param_name;
        parameters[1] = param_description;
        parameters[2] = param_luWWNs;
        parameters[3] = param_minImages;

        ParamArrayList resultList = new ParamArrayList();
        // The operation is selected only by this string. An exception thrown by executeMethod
        // itself falls outside the try below, so it propagates without this method's log entry.
        INaviValue resultValue = _naviObject.executeMethod("CreateMirror", parameters, resultList);
        if (resultValue != null) {
            try {
                // The returned value is copied into a Navi_Error object and then wrapped by
                // JNavi_ErrorFactory. A failure in either step is logged under the operation name
                // and rethrown.
                errorObject = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(resultValue, "Navi_Error"),true);
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method CreateMirror obtaining return result", "CreateMirror");
                throw e;
            }
        }
        return errorObject;
    }
/*
Creates a mirror over the given LU WWNs, also passing the backdoor read state.
Returns null when the call yields no value, otherwise the resulting Navi_Error.
*/
    public JNavi_Error CreateMirrorBDR(String name, String description, String[] luWWNs, long minImages /*uint32*/, long backdoorReadState /*uint32*/) throws Exception
    {
        JNavi_Error errorObject = null;

        Param param_name = new Param("name", name);

        Param param_description = new Param("description", description);

        // A null luWWNs throws NullPointerException here before any remote call; an empty one is
        // sent as a zero-length array.
        Value value[] = new Value[luWWNs.length];
        for(int i=0;i< luWWNs.length;i++) {
            value[i] = new Value(luWWNs[i]);
        }
        Param param_luWWNs = new Param("luWWNs", value, "array");

        Param param_minImages = new Param("minImages", minImages);

        Param param_backdoorReadState = new Param("backdoorReadState", backdoorReadState);

        // The layout is the same as CreateMirror with one extra slot, so the array has five
        // entries and backdoorReadState sits at index 4.
        INaviActualParameter parameters[] = new INaviActualParameter[5];
        parameters[0] = param_name;
        parameters[1] = param_description;
        parameters[2] = param_luWWNs;
        parameters[3] = param_minImages;
        parameters[4] = param_backdoorReadState;

        ParamArrayList resultList = new ParamArrayList();
        INaviValue resultValue = _naviObject.executeMethod("CreateMirrorBDR", parameters, resultList);
        if (resultValue != null) {
            try {
                errorObject = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(resultValue, "Navi_Error"),true);
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method CreateMirrorBDR obtaining return result", "CreateMirrorBDR");
                throw e;
            }
        }
        return errorObject;
    }
/*
Sets the poll time of the feature.
*/
    public JNavi_Error SetProperties(long pollTime /*uint32*/) throws Exception
    {
        JNavi_Error errorObject = null;

        // Only pollTime is sent. This one-argument overload differs from the group wrapper's
        // SetProperties, which sends six parameters.
        Param param_pollTime = new Param("pollTime", pollTime);

        INaviActualParameter parameters[] = new INaviActualParameter[1];
        parameters[0] = param_pollTime;

        ParamArrayList resultList = new ParamArrayList();
        INaviValue resultValue = _naviObject.executeMethod("SetProperties", parameters, resultList);
        if (resultValue != null) {
            try {
                errorObject = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(resultValue, "Navi_Error"),true);
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method SetProperties obtaining return result", "SetProperties");
                throw e;
            }
        }
        return errorObject;
    }
/*
Creates a mirror group. The update schedule type and update period lists are
sent as parallel arrays.
*/
    public JNavi_Error CreateMirrorGroup(String name, String description, long recoveryPolicy /*uint32*/, long syncRate /*uint32*/, String[] updateScheduleTypes, String[] updatePeriods) throws Exception
    {
        JNavi_Error errorObject = null;

        Param param_name = new Param("name", name);

        Param param_description = new Param("description", description);

        Param param_recoveryPolicy = new Param("recoveryPolicy", recoveryPolicy);

        Param param_syncRate = new Param("syncRate", syncRate);

        // updateScheduleTypes and updatePeriods are converted independently, and their lengths are
        // not compared here. Index i of one list pairs with index i of the other only if the
        // caller keeps them aligned. Example: types {t1, t2} with periods {p1, p2} send two
        // two-element arrays.
        Value value[] = new Value[updateScheduleTypes.length];
        for(int i=0;i< updateScheduleTypes.length;i++) {
            value[i] = new Value(updateScheduleTypes[i]);
        }
        Param param_updateScheduleTypes = new Param("updateScheduleTypes", value, "array");

        // value0 is a separate array, so the second list does not overwrite the first. A null list
        // in either position throws NullPointerException before executeMethod runs.
        Value value0[] = new Value[updatePeriods.length];
        for(int i=0;i< updatePeriods.length;i++) {
            value0[i] = new Value(updatePeriods[i]);
        }
        Param param_updatePeriods = new Param("updatePeriods", value0, "array");

        // Slots 0 to 5 hold name, description, recoveryPolicy, syncRate, updateScheduleTypes and
        // updatePeriods, in that order.
        INaviActualParameter parameters[] = new INaviActualParameter[6];
        parameters[0] = param_name;
        parameters[1] = param_description;
        parameters[2] = param_recoveryPolicy;
        parameters[3] = param_syncRate;
        parameters[4] = param_updateScheduleTypes;
        parameters[5] = param_updatePeriods;

        ParamArrayList resultList = new ParamArrayList();
        INaviValue resultValue = _naviObject.executeMethod("CreateMirrorGroup", parameters, resultList);
        if (resultValue != null) {
            try {
                errorObject = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(resultValue, "Navi_Error"),true);
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method CreateMirrorGroup obtaining return result", "CreateMirrorGroup");
                throw e;
            }
        }
        return errorObject;
    }
/*
Adds the driver to the LU with the given WWN.
*/
    @Override
    public JNavi_Error AddDriverToLUN(String luWWN) throws Exception
    {
        JNavi_Error errorObject = null;

        // The single luWWN is sent as a scalar string Param rather than an array, so one call
        // affects one LU.
        Param param_luWWN = new Param("luWWN", luWWN);

        INaviActualParameter parameters[] = new INaviActualParameter[1];
        parameters[0] = param_luWWN;

        ParamArrayList resultList = new ParamArrayList();
        INaviValue resultValue = _naviObject.executeMethod("AddDriverToLUN", parameters, resultList);
        if (resultValue != null) {
            try {
                errorObject = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(resultValue, "Navi_Error"),true);
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method AddDriverToLUN obtaining return result", "AddDriverToLUN");
                throw e;
            }
        }
        return errorObject;
    }
/*
Removes the driver from the LU with the given WWN.
*/
    @Override
    public JNavi_Error RemoveDriverFromLUN(String luWWN) throws Exception
    {
        JNavi_Error errorObject = null;

        // Same one-parameter layout as AddDriverToLUN; only the operation name passed to
        // executeMethod differs.
        Param param_luWWN = new Param("luWWN", luWWN);

        INaviActualParameter parameters[] = new INaviActualParameter[1];
        parameters[0] = param_luWWN;

        ParamArrayList resultList = new ParamArrayList();
        INaviValue resultValue = _naviObject.executeMethod("RemoveDriverFromLUN", parameters, resultList);
        if (resultValue != null) {
            try {
                errorObject = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(resultValue, "Navi_Error"),true);
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method RemoveDriverFromLUN obtaining return result", "RemoveDriverFromLUN");
                throw e;
            }
        }
        return errorObject;
    }
/*
Returns whether a remote mirror can be created; false when the call yields no value.
*/
    @Override
    public boolean CanCreateRemoteMirror() throws Exception
    {
        boolean canCreate = false;

        // A zero-length parameter array is still passed, because executeMethod takes the
        // parameters as an array even when the operation has no inputs.
        INaviActualParameter parameters[] = new INaviActualParameter[0];

        ParamArrayList resultList = new ParamArrayList();
        INaviValue resultValue = _naviObject.executeMethod("CanCreateRemoteMirror", parameters, resultList);
        if( resultValue != null) {
            try {
                // Only a non-null result is converted. When executeMethod returns null, the
                // default false is kept, so false can mean either a negative answer or no answer.
                canCreate = resultValue.getAsBool();
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method CanCreateRemoteMirror obtaining return result", "CanCreateRemoteMirror");
                throw e;
            }
        }
        return canCreate;
    }
/*
Returns whether a mirror group can be created; false when the call yields no value.
*/
    @Override
    public boolean CanCreateMirrorGroup() throws Exception
    {
        boolean canCreate = false;

        // Same shape as CanCreateRemoteMirror, with the same ambiguity between a false answer and
        // no returned value.
        INaviActualParameter parameters[] = new INaviActualParameter[0];

        ParamArrayList resultList = new ParamArrayList();
        INaviValue resultValue = _naviObject.executeMethod("CanCreateMirrorGroup", parameters, resultList);
        if( resultValue != null) {
            try {
                canCreate = resultValue.getAsBool();
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method CanCreateMirrorGroup obtaining return result", "CanCreateMirrorGroup");
                throw e;
            }
        }
        return canCreate;
    }
/*
Looks up the ID of the group containing the given mirror, image and LU.
Returns "unavailable" when the call yields no value.
*/
    @Override
    public String GetGroupIDByMemberInfo(String mirrorWWN, String imageWWN, String luWWN) throws Exception
    {
        // The literal "unavailable" is the no-value result. Callers have to compare against this
        // string rather than test for null to detect it.
        String groupID = "unavailable";

        Param param_mirrorWWN = new Param("mirrorWWN", mirrorWWN);

        Param param_imageWWN = new Param("imageWWN", imageWWN);

        Param param_luWWN = new Param("luWWN", luWWN);

        // The identifiers go out in the order mirrorWWN, imageWWN, luWWN, the same order the group
        // wrapper's AddMember and RemoveMember use.
        INaviActualParameter parameters[] = new INaviActualParameter[3];
        parameters[0] = param_mirrorWWN;
        parameters[1] = param_imageWWN;
        parameters[2] = param_luWWN;

        ParamArrayList resultList = new ParamArrayList();
        INaviValue resultValue = _naviObject.executeMethod("GetGroupIDByMemberInfo", parameters, resultList);
        if( resultValue != null) {
            try {
                groupID = resultValue.getAsString();
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method GetGroupIDByMemberInfo obtaining return result", "GetGroupIDByMemberInfo");
                throw e;
            }
        }
        return groupID;
    }
/*
Returns whether feature drivers may be inserted on the given LUs.
*/
    @Override
    public boolean CanInsertFeatureDrivers(String[] luDriverList) throws Exception
    {
        boolean canInsert = false;

        // Each list entry becomes one Value in index order. An empty list is still sent, and a
        // null list throws NullPointerException at .length before the remote call.
        Value value[] = new Value[luDriverList.length];
        for(int i=0;i< luDriverList.length;i++) {
            value[i] = new Value(luDriverList[i]);
        }
        Param param_luDriverList = new Param("luDriverList", value, "array");

        INaviActualParameter parameters[] = new INaviActualParameter[1];
        parameters[0] = param_luDriverList;

        ParamArrayList resultList = new ParamArrayList();
        INaviValue resultValue = _naviObject.executeMethod("CanInsertFeatureDrivers", parameters, resultList);
        if( resultValue != null) {
            try {
                canInsert = resultValue.getAsBool();
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method CanInsertFeatureDrivers obtaining return result", "CanInsertFeatureDrivers");
                throw e;
            }
        }
        return canInsert;
    }
/*
Polls the feature; waitForBatcher is sent as the waitTillComplete parameter.
*/
    @Override
    public JNavi_Error Poll(boolean waitForBatcher) throws Exception
    {
        JNavi_Error errorObject = null;

        // The Java argument waitForBatcher is sent under the name waitTillComplete; only the
        // string given to Param reaches the remote operation.
        Param param_waitForBatcher = new Param("waitTillComplete", waitForBatcher);

        INaviActualParameter parameters[] = new INaviActualParameter[1];
        parameters[0] = param_waitForBatcher;

        ParamArrayList resultList = new ParamArrayList();
        INaviValue resultValue = _naviObject.executeMethod("Poll", parameters, resultList);
        if (resultValue != null) {
            try {
                errorObject = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(resultValue, "Navi_Error"),true);
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method Poll obtaining return result", "Poll");
                throw e;
            }
        }
        return errorObject;
    }

/*
Batch-polls the feature; waitForBatcher is sent as the waitTillComplete parameter.
*/
    public JNavi_Error BatchPoll(boolean waitForBatcher) throws Exception
    {
        JNavi_Error errorObject = null;

        // Same single-Param layout and waitTillComplete name as Poll; only the operation name
        // differs.
        Param param_waitForBatcher = new Param("waitTillComplete", waitForBatcher);

        INaviActualParameter parameters[] = new INaviActualParameter[1];
        parameters[0] = param_waitForBatcher;

        ParamArrayList resultList = new ParamArrayList();
        INaviValue resultValue = _naviObject.executeMethod("BatchPoll", parameters, resultList);
        if (resultValue != null) {
            try {
                errorObject = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(resultValue, "Navi_Error"),true);
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method BatchPoll obtaining return result", "BatchPoll");
                throw e;
            }
        }
        return errorObject;
    }

/*
Fully polls the feature; waitForBatcher is sent as the waitTillComplete parameter.
*/
    public JNavi_Error FullPoll(boolean waitForBatcher) throws Exception
    {
        JNavi_Error errorObject = null;

        // Same as BatchPoll except for the operation name FullPoll passed to executeMethod.
        Param param_waitForBatcher = new Param("waitTillComplete", waitForBatcher);

        INaviActualParameter parameters[] = new INaviActualParameter[1];
        parameters[0] = param_waitForBatcher;

        ParamArrayList resultList = new ParamArrayList();
        INaviValue resultValue = _naviObject.executeMethod("FullPoll", parameters, resultList);
        if (resultValue != null) {
            try {
                errorObject = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(resultValue, "Navi_Error"),true);
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method FullPoll obtaining return result", "FullPoll");
                throw e;
            }
        }
        return errorObject;
    }

/*
Returns the strings reported by PollForRollbackExceptions, or null when the call yields no value.
*/
    @Override
    public String[] PollForRollbackExceptions() throws Exception
    {
        // Unlike the boolean queries, the no-value case returns null rather than an empty array,
        // so callers must handle null separately from zero exceptions.
        String[] resultStrings = null;

        INaviActualParameter parameters[] = new INaviActualParameter[0];

        ParamArrayList resultList = new ParamArrayList();
        INaviValue resultValue = _naviObject.executeMethod("PollForRollbackExceptions", parameters, resultList);
        if (resultValue != null){
            try {
                // The returned value is unpacked as an array, and each element is converted with
                // getAsString in index order. Example: two returned values give a two-element
                // String array. If any conversion fails, no partial array is returned because the
                // exception is rethrown.
                INaviValue[] values = resultValue.getAsArray();
                resultStrings = new String[values.length];
                for (int i=0; i < resultStrings.length; i++) {
                    resultStrings[i] = values[i].getAsString();
                }
            } catch(Exception e) {
            JNfxLog.ERROR("Exception generated in method PollForRollbackExceptions obtaining return result", "PollForRollbackExceptions");
                throw e;
            }
        }
        return resultStrings;
    }
/*
Returns whether a mirror with the given name already exists.
*/
    public boolean DoesMirrorWithNameAlreadyExist(String name) throws Exception
    {
    	// Defaults to false when executeMethod returns null, so a missing answer reads the same as
    	// "no mirror has this name".
    	boolean doesNameExist = false;
	
		Param	param_name = new Param( "name", name );
		
	    INaviActualParameter    parameters[] = new INaviActualParameter[1];
	
	    parameters[0] = param_name;		
	    
		ParamArrayList			resultList = new ParamArrayList();
		INaviValue				resultValue = _naviObject.executeMethod("DoesMirrorWithNameAlreadyExist", parameters, resultList);
		
		if( resultValue != null)
		{
			try 
			{
				doesNameExist = resultValue.getAsBool();			
			} catch(Exception e) 
			{
				JNfxLog.ERROR("Exception generated in method DoesMirrorWithNameAlreadyExist obtaining return result", "DoesMirrorWithNameAlreadyExist");
				throw e;
			}		
		}
		return doesNameExist;
    }

}
