/*
 * Exposes a remote mirror group object through typed Java calls, in the same style as the feature
 * wrapper. Getters read a named property from the inherited _naviObject and convert it to a long
 * or a String array. Operations pack their arguments into ordered Param entries and run them by
 * name with executeMethod. Each operation returns a JNavi_Error built from the returned value, or
 * null when nothing is returned. Failures inside each try block are logged under Navi_PMGroup or
 * the operation name and rethrown unchanged. The class declares no fields of its own.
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
Wrapper for the Navi_PMGroup object, used for performing mirror group operations.
*/
public class JNavi_PMGroupAuto extends JNavi_MirrorGroup {
    /**
     * The constructors only forward to JNavi_MirrorGroup, so any caching or property preloading
     * implied by their arguments happens in the superclass.
     */
    public JNavi_PMGroupAuto(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JNavi_PMGroupAuto(INaviObject naviObject, boolean queueForCaching)
    {
        super(naviObject, queueForCaching);
    }

    public JNavi_PMGroupAuto(INaviObject naviObject, String[] propertyNames)
    {
        super(naviObject, propertyNames);
    }

    public JNavi_PMGroupAuto(INaviObject naviObject, boolean queueForCaching, String[] propertyNames)
    {
        super(naviObject,queueForCaching, propertyNames);
    }

/*
Reads the TimeUntilNextUpdate property (uint32).
*/
    public long TimeUntilNextUpdate() throws Exception
    {
       // This default is never returned on failure, because every failing path rethrows; 0 comes
       // back only when the property value is 0.
       long result = 0;

        // testProperty is called outside the try, so its exceptions skip the log entry in the
        // catch below.
        testProperty("TimeUntilNextUpdate");
        try {
             INaviValue value = _naviObject.getPropertyByName("TimeUntilNextUpdate").getValue();
            result = value.getAsUInt();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property TimeUntilNextUpdate in class Navi_PMGroup", "Navi_PMGroup");
            throw e;
        }
        return result;
    }

/*
Reads the SyncRate property (uint32).
*/

    public long SyncRate() throws Exception
    {
       long result = 0;

        testProperty("SyncRate");
        try {
             INaviValue value = _naviObject.getPropertyByName("SyncRate").getValue();
            // Stored in a long so every uint32 value fits without turning negative. The read
            // follows the same pattern as TimeUntilNextUpdate.
            result = value.getAsUInt();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property SyncRate in class Navi_PMGroup", "Navi_PMGroup");
            throw e;
        }
        return result;
    }

/*
Reads the UpdateScheduleTypes property as a string array.
*/
    public String[] UpdateScheduleTypes() throws Exception
    {
        // The null here is only a starting value. On success it is replaced by an array sized to
        // the property, possibly empty, and on failure the exception is rethrown.
        String[] result = null;

        testProperty("UpdateScheduleTypes");
        try {
             // Property lookup, value fetch and array conversion are chained in one expression, so
             // a failure in any of them reaches the same catch and log entry.
             INaviValue values[] = _naviObject.getPropertyByName("UpdateScheduleTypes").getValue().getAsArray();
            int size = values.length;
            result = new String[size];
            for(int i=0;i<size;i++) {
                // Elements keep their index order. A failure on any element abandons the partly
                // filled array, because the exception is rethrown.
                result[i] = values[i].getAsString();
            }
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property UpdateScheduleTypes in class Navi_PMGroup", "Navi_PMGroup");
            throw e;
        }
        return result;
    }

/*
Reads the UpdatePeriods property as a string array.
*/
    public String[] UpdatePeriods() throws Exception
    {
        String[] result = null;

        testProperty("UpdatePeriods");
        try {
             // Same conversion as UpdateScheduleTypes. The two getters read separately, so each
             // result is sized by its own property.
             INaviValue values[] = _naviObject.getPropertyByName("UpdatePeriods").getValue().getAsArray();
            int size = values.length;
            result = new String[size];
            for(int i=0;i<size;i++) {
                result[i] = values[i].getAsString();
            }
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property UpdatePeriods in class Navi_PMGroup", "Navi_PMGroup");
            throw e;
        }
        return result;
    }

/*
Synchronizes the group using the given sync type.
*/
    public JNavi_Error Synchronize(long syncType) throws Exception
    {
        JNavi_Error errorObject = null;

        // syncType is sent as a long with no range check in this method.
        Param param_syncType = new Param("syncType", syncType);

        INaviActualParameter parameters[] = new INaviActualParameter[1];
        parameters[0] = param_syncType;

        ParamArrayList resultList = new ParamArrayList();
        INaviValue resultValue = _naviObject.executeMethod("Synchronize", parameters, resultList);
        if (resultValue != null) {
            try {
                errorObject = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(resultValue, "Navi_Error"),true);
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method Synchronize obtaining return result", "Synchronize");
                throw e;
            }
        }
        return errorObject;
    }
/*
Promotes the group using the given promote type.
*/
    public JNavi_Error Promote(long promoteType) throws Exception
    {
        JNavi_Error errorObject = null;

        // Same one-Param layout as Synchronize; only the Param name promoteType and the operation
        // name change.
        Param param_promoteType = new Param("promoteType", promoteType);

        INaviActualParameter parameters[] = new INaviActualParameter[1];
        parameters[0] = param_promoteType;

        ParamArrayList resultList = new ParamArrayList();
        INaviValue resultValue = _naviObject.executeMethod("Promote", parameters, resultList);
        if (resultValue != null) {
            try {
                errorObject = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(resultValue, "Navi_Error"),true);
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method Promote obtaining return result", "Promote");
                throw e;
            }
        }
        return errorObject;
    }
/*
Fractures the group using the given fracture type.
*/
    public JNavi_Error Fracture(long fractureType) throws Exception
    {
        JNavi_Error errorObject = null;

        // Same one-Param layout as Synchronize, here under the names fractureType and Fracture.
        Param param_fractureType = new Param("fractureType", fractureType);

        INaviActualParameter parameters[] = new INaviActualParameter[1];
        parameters[0] = param_fractureType;

        ParamArrayList resultList = new ParamArrayList();
        INaviValue resultValue = _naviObject.executeMethod("Fracture", parameters, resultList);
        if (resultValue != null) {
            try {
                errorObject = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(resultValue, "Navi_Error"),true);
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method Fracture obtaining return result", "Fracture");
                throw e;
            }
        }
        return errorObject;
    }
/*
Sets the group's properties. The update schedule type and update period lists
are sent as parallel arrays.
*/
    public JNavi_Error SetProperties(String name, String description, long recoveryPolicy /*uint32*/, long syncRate /*uint32*/, String[] updateScheduleTypes, String[] updatePeriods) throws Exception
    {
        JNavi_Error errorObject = null;

        // Takes the same six arguments, in the same order, as CreateMirrorGroup in the feature
        // wrapper, but sends them to the group's own SetProperties operation.
        Param param_name = new Param("name", name);

        Param param_description = new Param("description", description);

        Param param_recoveryPolicy = new Param("recoveryPolicy", recoveryPolicy);

        Param param_syncRate = new Param("syncRate", syncRate);

        // value0 and value1 are built independently, and their lengths are not compared here. A
        // null list throws NullPointerException before executeMethod runs.
        Value value0[] = new Value[updateScheduleTypes.length];
        for(int i=0;i< updateScheduleTypes.length;i++) {
            value0[i] = new Value(updateScheduleTypes[i]);
        }
        Param param_updateScheduleTypes = new Param("updateScheduleTypes", value0, "array");

        Value value1[] = new Value[updatePeriods.length];
        for(int i=0;i< updatePeriods.length;i++) {
            value1[i] = new Value(updatePeriods[i]);
        }
        Param param_updatePeriods = new Param("updatePeriods", value1, "array");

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
Destroys the mirror group; overrideChecks is passed through as a uint32 flag.
*/
    @Override
    public JNavi_Error DestroyMirrorGroup(long overrideChecks /*uint32*/) throws Exception
    {
        JNavi_Error errorObject = null;

        // overrideChecks carries a uint32 flag in a long and is passed as given; no value is
        // checked or restricted here.
        Param param_overrideChecks = new Param("overrideChecks", overrideChecks);

        INaviActualParameter parameters[] = new INaviActualParameter[1];
        parameters[0] = param_overrideChecks;

        ParamArrayList resultList = new ParamArrayList();
        INaviValue resultValue = _naviObject.executeMethod("DestroyMirrorGroup", parameters, resultList);
        if (resultValue != null) {
            try {
                errorObject = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(resultValue, "Navi_Error"),true);
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method DestroyMirrorGroup obtaining return result", "DestroyMirrorGroup");
                throw e;
            }
        }
        return errorObject;
    }
/*
Adds the member identified by mirror, image and LU WWNs to the group.
*/
    @Override
    public JNavi_Error AddMember(String mirrorWWN, String imageWWN, String luWWN) throws Exception
    {
        JNavi_Error errorObject = null;

        // The member is identified by all three WWNs together, sent in the order mirrorWWN,
        // imageWWN, luWWN.
        Param param_mirrorWWN = new Param("mirrorWWN", mirrorWWN);

        Param param_imageWWN = new Param("imageWWN", imageWWN);

        Param param_luWWN = new Param("luWWN", luWWN);

        INaviActualParameter parameters[] = new INaviActualParameter[3];
        parameters[0] = param_mirrorWWN;
        parameters[1] = param_imageWWN;
        parameters[2] = param_luWWN;

        ParamArrayList resultList = new ParamArrayList();
        INaviValue resultValue = _naviObject.executeMethod("AddMember", parameters, resultList);
        if (resultValue != null) {
            try {
                errorObject = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(resultValue, "Navi_Error"),true);
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method AddMember obtaining return result", "AddMember");
                throw e;
            }
        }
        return errorObject;
    }
/*
Removes the member identified by mirror, image and LU WWNs from the group.
*/
    @Override
    public JNavi_Error RemoveMember(String mirrorWWN, String imageWWN, String luWWN, long overrideChecks /*uint32*/) throws Exception
    {
        JNavi_Error errorObject = null;

        // Same three identifiers as AddMember plus overrideChecks, so the array has four slots
        // with overrideChecks at index 3.
        Param param_mirrorWWN = new Param("mirrorWWN", mirrorWWN);

        Param param_imageWWN = new Param("imageWWN", imageWWN);

        Param param_luWWN = new Param("luWWN", luWWN);

        Param param_overrideChecks = new Param("overrideChecks", overrideChecks);

        INaviActualParameter parameters[] = new INaviActualParameter[4];
        parameters[0] = param_mirrorWWN;
        parameters[1] = param_imageWWN;
        parameters[2] = param_luWWN;
        parameters[3] = param_overrideChecks;

        ParamArrayList resultList = new ParamArrayList();
        INaviValue resultValue = _naviObject.executeMethod("RemoveMember", parameters, resultList);
        if (resultValue != null) {
            try {
                errorObject = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(resultValue, "Navi_Error"),true);
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method RemoveMember obtaining return result", "RemoveMember");
                throw e;
            }
        }
        return errorObject;
    }

}
