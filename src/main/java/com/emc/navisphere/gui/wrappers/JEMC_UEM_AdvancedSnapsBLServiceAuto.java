/*
 * Wraps one management object that describes the advanced snapshot service. Callers use it to read
 * the service's limits and flags and to run its snapshot and consistency-group operations. Each
 * getter checks a property through the inherited testProperty, reads it by name from the inherited
 * _naviObject and converts it to a String, long or boolean, logging and rethrowing any failure.
 * Each operation packs its arguments into named Param objects and calls executeMethod on that same
 * _naviObject. It turns the return value into a long status and fills the caller's errors[0] and
 * Vectors from the output parameters. The association accessor follows a link from this object to
 * related subsystem objects.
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
 * Declares no fields of its own. Every member works through state and helpers inherited from
 * JEV_Feature, mainly _naviObject and testProperty, so instances are only as usable as the feature
 * object they were built from.
 */
public class JEMC_UEM_AdvancedSnapsBLServiceAuto extends JEV_Feature
{

    ////////////////////////////////////////////////////////////////////////////
    // Constructor                                                            //
    ////////////////////////////////////////////////////////////////////////////

    /** constructor using the feature object */
    public JEMC_UEM_AdvancedSnapsBLServiceAuto(INaviObject featureObject)
    {
        // Each of the four constructors only delegates to the JEV_Feature constructor with the
        // same arguments. Nothing in this class checks featureObject, so any handling of null is
        // left to the superclass.
        super(featureObject);
    }
    /** constructor using the feature object */
    public JEMC_UEM_AdvancedSnapsBLServiceAuto(INaviObject featureObject, boolean fAttributesOnly)
    {
        // fAttributesOnly is passed through unchanged; what it changes is decided in the
        // superclass, not here.
        super(featureObject,fAttributesOnly);
    }
    /** constructor using the feature object */
    public JEMC_UEM_AdvancedSnapsBLServiceAuto(INaviObject featureObject, String[] allProperties)
    {
        // allProperties is forwarded as given, with no copy or check in this class.
        super(featureObject,allProperties);
    }
    /** constructor using the feature object */
    public JEMC_UEM_AdvancedSnapsBLServiceAuto(INaviObject featureObject, boolean fAttributesOnly, String[] allProperties)
    {
        // Combines both options; like the other constructors it adds no behaviour beyond the super
        // call.
        super(featureObject,fAttributesOnly,allProperties);
    }

    ////////////////////////////////////////////////////////////////////////////
    // Property access methods                                                //
    ////////////////////////////////////////////////////////////////////////////

    public String FeatureKey()
    throws Exception
    {
        // This default never reaches the caller. The try block below either overwrites it or
        // rethrows, and an exception from testProperty propagates before the try is reached.
        String result = "unavailable";

        // Runs before the read, so whatever the superclass checks for this property name happens
        // first. An exception thrown here is outside the try and is not logged by the message
        // below.
        testProperty("FeatureKey");

        try {
            // Chained read: the property found by its exact, case-sensitive name, then its value,
            // then that value as a String. A null at any step raises an exception that lands in
            // the catch below.
            result = _naviObject.getPropertyByName("FeatureKey").getValue().getAsString();
        } catch (Exception ex) {
            // Logs and then rethrows the same exception object, so the caller still sees the
            // original failure and its stack rather than the placeholder result.
            JNfxLog.ERROR("Exception detected obtaining property FeatureKey in class EMC_UEM_AdvancedSnapsBLService","EMC_UEM_AdvancedSnapsBLService");
            throw ex;
        }

        return result;
    }

    public String CreationClassName()
    throws Exception
    {
        // Placeholder only; as in FeatureKey, the caller gets either the read value or an
        // exception.
        String result = "unavailable";

        // The name passed here must match the one used in the lookup below, since the check and
        // the read are made separately.
        testProperty("CreationClassName");

        try {
            // Read as a String in the same way as FeatureKey; only the property name differs.
            result = _naviObject.getPropertyByName("CreationClassName").getValue().getAsString();
        } catch (Exception ex) {
            // Same log-and-rethrow pattern: the failure is recorded under this property's name and
            // still reaches the caller.
            JNfxLog.ERROR("Exception detected obtaining property CreationClassName in class EMC_UEM_AdvancedSnapsBLService","EMC_UEM_AdvancedSnapsBLService");
            throw ex;
        }

        return result;
    }

    public String Name()
    throws Exception
    {
        // Placeholder only; it is replaced by the read value or an exception ends the call.
        String result = "unavailable";

        testProperty("Name");

        try {
            // The value comes from the property called Name on the wrapped object, converted with
            // getAsString.
            result = _naviObject.getPropertyByName("Name").getValue().getAsString();
        } catch (Exception ex) {
            // Logging does not swallow the error; the exception is rethrown on the next line.
            JNfxLog.ERROR("Exception detected obtaining property Name in class EMC_UEM_AdvancedSnapsBLService","EMC_UEM_AdvancedSnapsBLService");
            throw ex;
        }

        return result;
    }

    public String SystemCreationClassName()
    throws Exception
    {
        // Placeholder only; never returned, for the same reason as in the other String getters.
        String result = "unavailable";

        testProperty("SystemCreationClassName");

        try {
            // Reads SystemCreationClassName by exact name; a missing property shows up as an
            // exception, not as the placeholder.
            result = _naviObject.getPropertyByName("SystemCreationClassName").getValue().getAsString();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property SystemCreationClassName in class EMC_UEM_AdvancedSnapsBLService","EMC_UEM_AdvancedSnapsBLService");
            throw ex;
        }

        return result;
    }

    public String SystemName()
    throws Exception
    {
        // Placeholder only; the caller gets either the value or an exception.
        String result = "unavailable";

        testProperty("SystemName");

        try {
            // Same lookup-then-convert chain as the other String getters, applied to SystemName.
            result = _naviObject.getPropertyByName("SystemName").getValue().getAsString();
        } catch (Exception ex) {
            // Logged under this property's name and rethrown, so callers must still handle the
            // failure themselves.
            JNfxLog.ERROR("Exception detected obtaining property SystemName in class EMC_UEM_AdvancedSnapsBLService","EMC_UEM_AdvancedSnapsBLService");
            throw ex;
        }

        return result;
    }

    public long MaxNumberOfSnaps()
    throws Exception
    {
        // Numeric placeholder. Like the String defaults, zero is never returned, because a failed
        // read rethrows rather than falling through.
        long result = 0;

        // Checks the property before reading it; an exception here ends the call without the log
        // message below.
        testProperty("MaxNumberOfSnaps");

        try {

            // Read with getAsUInt and held in a long, the return type shared by all the Max
            // getters in this class.
            result = _naviObject.getPropertyByName("MaxNumberOfSnaps").getValue().getAsUInt();

        } catch (Exception ex) {
            // The failure is recorded under the property name and then rethrown unchanged.
            JNfxLog.ERROR("Exception detected obtaining property MaxNumberOfSnaps in class EMC_UEM_AdvancedSnapsBLService","EMC_UEM_AdvancedSnapsBLService");
            throw ex;
        }

        return result;
    }

    public long MaxNumberSnapsPerSource()
    throws Exception
    {
        // Placeholder only; overwritten by the read or bypassed by the rethrow.
        long result = 0;

        testProperty("MaxNumberSnapsPerSource");

        try {

            // Same unsigned read as MaxNumberOfSnaps, for the per-source limit.
            result = _naviObject.getPropertyByName("MaxNumberSnapsPerSource").getValue().getAsUInt();

        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property MaxNumberSnapsPerSource in class EMC_UEM_AdvancedSnapsBLService","EMC_UEM_AdvancedSnapsBLService");
            throw ex;
        }

        // The value is returned exactly as read; no range check or clamping is applied here.
        return result;
    }

    public long MaxNumberOfCGs()
    throws Exception
    {
        // Placeholder only; zero here does not mean the limit is zero.
        long result = 0;

        testProperty("MaxNumberOfCGs");

        try {

            // Reads the MaxNumberOfCGs limit with getAsUInt.
            result = _naviObject.getPropertyByName("MaxNumberOfCGs").getValue().getAsUInt();

        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property MaxNumberOfCGs in class EMC_UEM_AdvancedSnapsBLService","EMC_UEM_AdvancedSnapsBLService");
            throw ex;
        }

        // Returned unchanged; callers that compare counts against this limit get the raw property
        // value.
        return result;
    }

    public long MaxNumberSourcesPerCG()
    throws Exception
    {
        // Placeholder only; the caller never receives this zero.
        long result = 0;

        testProperty("MaxNumberSourcesPerCG");

        try {

            // Same read pattern, for the per-group source limit.
            result = _naviObject.getPropertyByName("MaxNumberSourcesPerCG").getValue().getAsUInt();

        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property MaxNumberSourcesPerCG in class EMC_UEM_AdvancedSnapsBLService","EMC_UEM_AdvancedSnapsBLService");
            throw ex;
        }

        return result;
    }

    public long MaxNumberOfSnapSets()
    throws Exception
    {
        // Placeholder only; replaced by the read value or skipped by the rethrow.
        long result = 0;

        testProperty("MaxNumberOfSnapSets");

        try {

            // Reads MaxNumberOfSnapSets with getAsUInt.
            result = _naviObject.getPropertyByName("MaxNumberOfSnapSets").getValue().getAsUInt();

        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property MaxNumberOfSnapSets in class EMC_UEM_AdvancedSnapsBLService","EMC_UEM_AdvancedSnapsBLService");
            throw ex;
        }

        return result;
    }

    public long MaxNumberMembersPerSnapSet()
    throws Exception
    {
        // Placeholder only, as in the other Max getters.
        long result = 0;

        testProperty("MaxNumberMembersPerSnapSet");

        try {

            // Reads the per-snapset member limit by exact property name.
            result = _naviObject.getPropertyByName("MaxNumberMembersPerSnapSet").getValue().getAsUInt();

        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property MaxNumberMembersPerSnapSet in class EMC_UEM_AdvancedSnapsBLService","EMC_UEM_AdvancedSnapsBLService");
            throw ex;
        }

        return result;
    }

    public long MaxNumberOfSnapLUs()
    throws Exception
    {
        // Placeholder only; the read either sets the result or throws.
        long result = 0;

        testProperty("MaxNumberOfSnapLUs");

        try {

            // Reads MaxNumberOfSnapLUs with getAsUInt.
            result = _naviObject.getPropertyByName("MaxNumberOfSnapLUs").getValue().getAsUInt();

        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property MaxNumberOfSnapLUs in class EMC_UEM_AdvancedSnapsBLService","EMC_UEM_AdvancedSnapsBLService");
            throw ex;
        }

        return result;
    }

    public long MaxNumberRollbacks()
    throws Exception
    {
        // Placeholder only; false results or zero limits come only from the property itself.
        long result = 0;

        testProperty("MaxNumberRollbacks");

        try {

            // Reads MaxNumberRollbacks with getAsUInt.
            result = _naviObject.getPropertyByName("MaxNumberRollbacks").getValue().getAsUInt();

        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property MaxNumberRollbacks in class EMC_UEM_AdvancedSnapsBLService","EMC_UEM_AdvancedSnapsBLService");
            throw ex;
        }

        return result;
    }

    public boolean IsAdvancedSnapsSupported()
    throws Exception
    {
        // Boolean placeholder. A false return comes from the property value, never from this
        // default, because any read failure rethrows.
        boolean result = false;

        testProperty("IsAdvancedSnapsSupported");

        try {
            // Converts the value with getAsBool; a value that cannot be converted raises an
            // exception handled by the catch below.
            result = _naviObject.getPropertyByName("IsAdvancedSnapsSupported").getValue().getAsBool();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property IsAdvancedSnapsSupported in class EMC_UEM_AdvancedSnapsBLService","EMC_UEM_AdvancedSnapsBLService");
            throw ex;
        }

        // Returned as read; callers can test this before calling the operations below, but none of
        // them check it themselves.
        return result;
    }

    ////////////////////////////////////////////////////////////////////////////
    // Method access methods                                                  //
    ////////////////////////////////////////////////////////////////////////////

    public long CreateSnap(java.lang.String sourceName, long sourceType, java.lang.String snapOrSnapSetName, java.lang.String description, java.lang.String expireBy, boolean allowAutoDelete, boolean allowAttach, boolean allowInternalLU, boolean ignoreMigration, boolean doNotCreateGroup, boolean ignoreDeduplication, /*OUT*/JEMC_UEM_Error errors[])
    throws Exception
    {
        // Stays 0 if executeMethod returns null. In that case the method returns 0, and errors[0]
        // is changed only if an error output parameter arrives.
        long ret = 0;

        //define input parameters
        Param tmp_param_sourceName = new Param("sourceName",sourceName);
        // Each Param pairs the name sent to the remote method with the Java value. The names must
        // match the remote method's parameter names exactly.
        Param tmp_param_sourceType = new Param("sourceType",sourceType);
        // Strings, longs and booleans all go through the same Param constructor form; only the
        // array arguments of other methods need the three-argument form.
        Param tmp_param_snapOrSnapSetName = new Param("snapOrSnapSetName",snapOrSnapSetName);
        Param tmp_param_description = new Param("description",description);
        Param tmp_param_expireBy = new Param("expireBy",expireBy);
        Param tmp_param_allowAutoDelete = new Param("allowAutoDelete",allowAutoDelete);
        Param tmp_param_allowAttach = new Param("allowAttach",allowAttach);
        Param tmp_param_allowInternalLU = new Param("allowInternalLU",allowInternalLU);
        Param tmp_param_ignoreMigration = new Param("ignoreMigration",ignoreMigration);
        Param tmp_param_doNotCreateGroup = new Param("doNotCreateGroup",doNotCreateGroup);
        Param tmp_param_ignoreDeduplication = new Param("ignoreDeduplication",ignoreDeduplication);
        // Eleven parameters, in the same order as the Java signature. The trailing comma is legal
        // Java and adds no element.
        INaviActualParameter inParam[] = {
                    tmp_param_sourceName,
                    tmp_param_sourceType,
                    tmp_param_snapOrSnapSetName,
                    tmp_param_description,
                    tmp_param_expireBy,
                    tmp_param_allowAutoDelete,
                    tmp_param_allowAttach,
                    tmp_param_allowInternalLU,
                    tmp_param_ignoreMigration,
                    tmp_param_doNotCreateGroup,
                    tmp_param_ignoreDeduplication,
        };

        //define output parameters
        ParamArrayList outputParams = new ParamArrayList();

        //call CIM function
        INaviValue rv= _naviObject.executeMethod("CreateSnap",inParam,outputParams);
        if (rv != null) {
            try {
                // Matched by substring and case-sensitive, so any return type whose name contains
                // Error anywhere takes this branch.
                if ( rv.getType().getName().contains("Error") )		// exception handling
                {
                    // Copies the returned value into an object of class Navi_Error, so the facade
                    // can read fields such as the error code from it.
                    INaviObject rvErrorObject =
                        WrapperUtility.CopyObjectFromValue(rv,"Navi_Error");
                    // errors must be non-null with at least one slot here. A null array throws
                    // NullPointerException and an empty one throws ArrayIndexOutOfBoundsException.
                    errors[0] = new JEMC_UEM_ErrorFacade(rvErrorObject);
                    // On this path the status returned is the error's own code, so callers see the
                    // failure both in the return value and in errors[0].
                    ret = errors[0].ErrorCode();
                } else {
                   // Normal path: the return value read as an unsigned integer becomes the status.
                   ret = rv.getAsUInt();
                }
            } catch (Exception ex) {
                // Covers failures in reading the type, building the facade or converting the
                // value; it is logged and rethrown, so ret is not returned.
                JNfxLog.ERROR("Exception generated in method CreateSnap obtaining return result","CreateSnap");
                throw ex;
            }
        }
        // Copies the output list into a typed array. An empty list gives an empty array, and the
        // loop below then does nothing.
        INaviActualParameter outputParam[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]) ;
        //-- put through list of outputparams
        for(int i=0;i<outputParam.length;i++)
        {
            // Null slots are skipped instead of failing on getName.
            if(outputParam[i] == null)
                continue;
            //-- obtain each value
                        if(outputParam[i].getName().compareTo("error") == 0)
            {
                // Runs after the return value was handled, so an error output parameter replaces
                // any facade already stored in errors[0]. If several error parameters appear, the
                // last one processed wins.
                try {
                                        INaviValue vError = outputParam[i].getValue();
                                        // Array form: only the first element is used, and a null
                                        // or empty array leaves errors[0] as it was. A non-array
                                        // value is used directly as one error object.
                                        if (vError.getType().isArray())
                                        {
                                                INaviValue v[] = vError.getAsArray();
                                                if((v!=null)&&(v.length>0))
                                                        errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsArray()[0].getAsObject(),true);
                                        }
                                        else
                                    errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsObject(),true);
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter error in method CreateSnap","CreateSnap");
                    // Clears errors[0] before rethrowing, so an earlier facade is not left behind
                    // for a caller that catches the exception.
                    errors[0] = null;
                    throw ex;
                }
            }

        }

        // The status from the return value; output parameters can change errors[0] but never ret.
        return ret;
    }

    public long AttachSnap(java.lang.String snapOrSnapSetName, java.lang.String snapShotLUs[], /*OUT*/JEMC_UEM_Error errors[])
    throws Exception
    {
        // Stays 0 when executeMethod returns null.
        long ret = 0;

        //define input parameters
        Param tmp_param_snapOrSnapSetName = new Param("snapOrSnapSetName",snapOrSnapSetName);
        // snapShotLUs must be non-null, since its length sizes the array. For example, two names
        // give a two-element Value array, and an empty input sends an array parameter with no
        // elements.
        Value[] param_snapShotLUs_values = new Value[snapShotLUs.length];
        for(int i=0;i<(snapShotLUs.length);i++)
            param_snapShotLUs_values[i] = new Value(snapShotLUs[i]);
        // The third argument marks this parameter as an array, unlike the plain Param for the
        // snapshot name.
        Param tmp_param_snapShotLUs = new Param("snapShotLUs",param_snapShotLUs_values,"array");
        // Two inputs: the name first, then the array, in the order of the Java signature.
        INaviActualParameter inParam[] = {
                    tmp_param_snapOrSnapSetName,
                    tmp_param_snapShotLUs,
        };

        //define output parameters
        ParamArrayList outputParams = new ParamArrayList();

        //call CIM function
        INaviValue rv= _naviObject.executeMethod("AttachSnap",inParam,outputParams);
        // A null return skips status handling entirely and leaves ret at 0.
        if (rv != null) {
            try {
                // Same substring test on the type name as in CreateSnap.
                if ( rv.getType().getName().contains("Error") )		// exception handling
                {
                    INaviObject rvErrorObject =
                        WrapperUtility.CopyObjectFromValue(rv,"Navi_Error");
                    // Requires a usable errors[0] slot; the caller allocates the array and this
                    // method only fills it.
                    errors[0] = new JEMC_UEM_ErrorFacade(rvErrorObject);
                    ret = errors[0].ErrorCode();
                } else {
                   // Success path: the unsigned return value becomes the status.
                   ret = rv.getAsUInt();
                }
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method AttachSnap obtaining return result","AttachSnap");
                throw ex;
            }
        }
        // Output parameters are read only after the return value, which fixes which error ends up
        // in errors[0].
        INaviActualParameter outputParam[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]) ;
        //-- put through list of outputparams
        for(int i=0;i<outputParam.length;i++)
        {
            // Skips null entries in the output list.
            if(outputParam[i] == null)
                continue;
            //-- obtain each value
                        if(outputParam[i].getName().compareTo("error") == 0)
            {
                try {
                                        INaviValue vError = outputParam[i].getValue();
                                        // Takes the first element of an array-valued error and
                                        // ignores the rest.
                                        if (vError.getType().isArray())
                                        {
                                                INaviValue v[] = vError.getAsArray();
                                                // Guards against a null or empty array before
                                                // indexing element zero; neither case changes
                                                // errors[0].
                                                if((v!=null)&&(v.length>0))
                                                        errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsArray()[0].getAsObject(),true);
                                        }
                                        else
                                    errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsObject(),true);
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter error in method AttachSnap","AttachSnap");
                    // Reset so that a failed conversion does not leave a stale error object
                    // visible to a caller that catches.
                    errors[0] = null;
                    throw ex;
                }
            }

        }

        // Only the status computed from the return value is returned.
        return ret;
    }

    public long CopySnap(java.lang.String snapOrSnapSetName, java.lang.String newSnapNames[], boolean ignoreMigration, boolean ignoreDeduplication, /*OUT*/JEMC_UEM_Error errors[])
    throws Exception
    {
        // Stays 0 when no return value comes back.
        long ret = 0;

        //define input parameters
        Param tmp_param_snapOrSnapSetName = new Param("snapOrSnapSetName",snapOrSnapSetName);
        // newSnapNames must be non-null. Each name becomes one Value, so three names give a
        // three-element array parameter.
        Value[] param_newSnapNames_values = new Value[newSnapNames.length];
        for(int i=0;i<(newSnapNames.length);i++)
            param_newSnapNames_values[i] = new Value(newSnapNames[i]);
        // Sent with the array type marker, as with the other String array inputs.
        Param tmp_param_newSnapNames = new Param("newSnapNames",param_newSnapNames_values,"array");
        // The two flags are scalar booleans and go after the name array, matching the Java
        // signature's order.
        Param tmp_param_ignoreMigration = new Param("ignoreMigration",ignoreMigration);
        Param tmp_param_ignoreDeduplication = new Param("ignoreDeduplication",ignoreDeduplication);
        // Four inputs in signature order: name, new names, then the two flags.
        INaviActualParameter inParam[] = {
                    tmp_param_snapOrSnapSetName,
                    tmp_param_newSnapNames,
                    tmp_param_ignoreMigration,
                    tmp_param_ignoreDeduplication,
        };

        //define output parameters
        ParamArrayList outputParams = new ParamArrayList();

        //call CIM function
        INaviValue rv= _naviObject.executeMethod("CopySnap",inParam,outputParams);
        if (rv != null) {
            try {
                // Any type name containing Error is treated as a failure result.
                if ( rv.getType().getName().contains("Error") )		// exception handling
                {
                    INaviObject rvErrorObject =
                        WrapperUtility.CopyObjectFromValue(rv,"Navi_Error");
                    // Wraps the copied error object; errors needs at least one slot for this
                    // store.
                    errors[0] = new JEMC_UEM_ErrorFacade(rvErrorObject);
                    ret = errors[0].ErrorCode();
                } else {
                   // Unsigned return value used as the status on success.
                   ret = rv.getAsUInt();
                }
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method CopySnap obtaining return result","CopySnap");
                throw ex;
            }
        }
        // Converts the filled output list to an array for indexed walking.
        INaviActualParameter outputParam[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]) ;
        //-- put through list of outputparams
        for(int i=0;i<outputParam.length;i++)
        {
            // Null entries are tolerated and skipped.
            if(outputParam[i] == null)
                continue;
            //-- obtain each value
                        if(outputParam[i].getName().compareTo("error") == 0)
            {
                try {
                                        INaviValue vError = outputParam[i].getValue();
                                        // Array-valued errors contribute only their first element;
                                        // scalar ones are used whole.
                                        if (vError.getType().isArray())
                                        {
                                                INaviValue v[] = vError.getAsArray();
                                                // A null or empty array leaves errors[0] unchanged,
                                                // possibly still holding the facade set from the
                                                // return value.
                                                if((v!=null)&&(v.length>0))
                                                        errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsArray()[0].getAsObject(),true);
                                        }
                                        else
                                    errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsObject(),true);
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter error in method CopySnap","CopySnap");
                    // Cleared before the rethrow so no partly handled error remains.
                    errors[0] = null;
                    throw ex;
                }
            }

        }

        // Returns the status; errors[0] may hold an error even when this is not an error code, if
        // only the output parameter reported it.
        return ret;
    }

    public long DetachSnap(java.lang.String snapOrSnapSetName, java.lang.String lunsToDetach[], boolean deleteSnapLUNAfterDetach, boolean overrideWarning, /*OUT*/JEMC_UEM_Error errors[])
    throws Exception
    {
        // Stays 0 if executeMethod returns null.
        long ret = 0;

        //define input parameters
        Param tmp_param_snapOrSnapSetName = new Param("snapOrSnapSetName",snapOrSnapSetName);
        // lunsToDetach must be non-null; its length sets the array size, and each element becomes
        // one Value.
        Value[] param_lunsToDetach_values = new Value[lunsToDetach.length];
        for(int i=0;i<(lunsToDetach.length);i++)
            param_lunsToDetach_values[i] = new Value(lunsToDetach[i]);
        // Marked as an array parameter by the third argument.
        Param tmp_param_lunsToDetach = new Param("lunsToDetach",param_lunsToDetach_values,"array");
        // Scalar boolean inputs follow the array in signature order.
        Param tmp_param_deleteSnapLUNAfterDetach = new Param("deleteSnapLUNAfterDetach",deleteSnapLUNAfterDetach);
        // The second flag, sent under its own exact name.
        Param tmp_param_overrideWarning = new Param("overrideWarning",overrideWarning);
        // Four inputs, in the order the Java signature declares them.
        INaviActualParameter inParam[] = {
                    tmp_param_snapOrSnapSetName,
                    tmp_param_lunsToDetach,
                    tmp_param_deleteSnapLUNAfterDetach,
                    tmp_param_overrideWarning,
        };

        //define output parameters
        ParamArrayList outputParams = new ParamArrayList();

        //call CIM function
        INaviValue rv= _naviObject.executeMethod("DetachSnap",inParam,outputParams);
        if (rv != null) {
            try {
                // Substring match on the return type's name decides the error branch.
                if ( rv.getType().getName().contains("Error") )		// exception handling
                {
                    INaviObject rvErrorObject =
                        WrapperUtility.CopyObjectFromValue(rv,"Navi_Error");
                    // Stores the facade in the caller's first slot; an empty or null errors array
                    // fails here.
                    errors[0] = new JEMC_UEM_ErrorFacade(rvErrorObject);
                    ret = errors[0].ErrorCode();
                } else {
                   // Success path: the unsigned return value is the status.
                   ret = rv.getAsUInt();
                }
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method DetachSnap obtaining return result","DetachSnap");
                throw ex;
            }
        }
        // Output list copied to an array; an empty list makes the loop a no-op.
        INaviActualParameter outputParam[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]) ;
        //-- put through list of outputparams
        for(int i=0;i<outputParam.length;i++)
        {
            if(outputParam[i] == null)
                continue;
            //-- obtain each value
                        if(outputParam[i].getName().compareTo("error") == 0)
            {
                try {
                                        INaviValue vError = outputParam[i].getValue();
                                        // First element only for array-valued errors.
                                        if (vError.getType().isArray())
                                        {
                                                INaviValue v[] = vError.getAsArray();
                                                // Null or empty array: errors[0] keeps whatever it
                                                // already held.
                                                if((v!=null)&&(v.length>0))
                                                        errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsArray()[0].getAsObject(),true);
                                        }
                                        else
                                    errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsObject(),true);
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter error in method DetachSnap","DetachSnap");
                    // Reset before rethrowing.
                    errors[0] = null;
                    throw ex;
                }
            }

        }

        // Returns the status from the return value alone.
        return ret;
    }

    public long RemoveSnap(java.lang.String snapOrSnapSetName, /*OUT*/JEMC_UEM_Error errors[])
    throws Exception
    {
        // Stays 0 when the call returns null.
        long ret = 0;

        //define input parameters
        Param tmp_param_snapOrSnapSetName = new Param("snapOrSnapSetName",snapOrSnapSetName);
        // The only input is the snapshot or snapset name.
        INaviActualParameter inParam[] = {
                    tmp_param_snapOrSnapSetName,
        };

        //define output parameters
        ParamArrayList outputParams = new ParamArrayList();

        //call CIM function
        INaviValue rv= _naviObject.executeMethod("RemoveSnap",inParam,outputParams);
        // Null return leaves ret at 0 and skips straight to the outputs.
        if (rv != null) {
            try {
                // Type name containing Error selects the error branch.
                if ( rv.getType().getName().contains("Error") )		// exception handling
                {
                    INaviObject rvErrorObject =
                        WrapperUtility.CopyObjectFromValue(rv,"Navi_Error");
                    // Fills errors[0]; the caller must supply a non-empty array.
                    errors[0] = new JEMC_UEM_ErrorFacade(rvErrorObject);
                    ret = errors[0].ErrorCode();
                } else {
                   // Unsigned return value used as the status.
                   ret = rv.getAsUInt();
                }
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method RemoveSnap obtaining return result","RemoveSnap");
                throw ex;
            }
        }
        // Outputs are processed after the return value, so an error output parameter overrides
        // errors[0].
        INaviActualParameter outputParam[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]) ;
        //-- put through list of outputparams
        for(int i=0;i<outputParam.length;i++)
        {
            if(outputParam[i] == null)
                continue;
            //-- obtain each value
                        if(outputParam[i].getName().compareTo("error") == 0)
            {
                try {
                                        INaviValue vError = outputParam[i].getValue();
                                        // Array-valued error: first element only.
                                        if (vError.getType().isArray())
                                        {
                                                INaviValue v[] = vError.getAsArray();
                                                // No change to errors[0] for a null or empty array.
                                                if((v!=null)&&(v.length>0))
                                                        errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsArray()[0].getAsObject(),true);
                                        }
                                        else
                                    errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsObject(),true);
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter error in method RemoveSnap","RemoveSnap");
                    // Cleared so that a failed conversion leaves no error object behind.
                    errors[0] = null;
                    throw ex;
                }
            }

        }

        // Status returned as computed from the return value.
        return ret;
    }

    public long RestoreSnap(java.lang.String snapOrSnapSetName, java.lang.String backupSnapOrSnapSetName, java.lang.String restoreTargets[], boolean overrideWarning, /*OUT*/JEMC_UEM_Error errors[])
    throws Exception
    {
        // Stays 0 if nothing is returned.
        long ret = 0;

        //define input parameters
        Param tmp_param_snapOrSnapSetName = new Param("snapOrSnapSetName",snapOrSnapSetName);
        // The backup name is a plain String, sent as its own scalar parameter.
        Param tmp_param_backupSnapOrSnapSetName = new Param("backupSnapOrSnapSetName",backupSnapOrSnapSetName);
        // restoreTargets must be non-null; its length sizes the Value array, one Value per target.
        Value[] param_restoreTargets_values = new Value[restoreTargets.length];
        for(int i=0;i<(restoreTargets.length);i++)
            param_restoreTargets_values[i] = new Value(restoreTargets[i]);
        // Array parameter, marked by the third argument.
        Param tmp_param_restoreTargets = new Param("restoreTargets",param_restoreTargets_values,"array");
        // Boolean flag, sent last.
        Param tmp_param_overrideWarning = new Param("overrideWarning",overrideWarning);
        // Four inputs: two names, the target array and the flag, in signature order.
        INaviActualParameter inParam[] = {
                    tmp_param_snapOrSnapSetName,
                    tmp_param_backupSnapOrSnapSetName,
                    tmp_param_restoreTargets,
                    tmp_param_overrideWarning,
        };

        //define output parameters
        ParamArrayList outputParams = new ParamArrayList();

        //call CIM function
        INaviValue rv= _naviObject.executeMethod("RestoreSnap",inParam,outputParams);
        if (rv != null) {
            try {
                // Same substring check on the return type name as in the other operations.
                if ( rv.getType().getName().contains("Error") )		// exception handling
                {
                    INaviObject rvErrorObject =
                        WrapperUtility.CopyObjectFromValue(rv,"Navi_Error");
                    // Requires errors to have a first slot.
                    errors[0] = new JEMC_UEM_ErrorFacade(rvErrorObject);
                    ret = errors[0].ErrorCode();
                } else {
                   // Unsigned return value on success.
                   ret = rv.getAsUInt();
                }
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method RestoreSnap obtaining return result","RestoreSnap");
                throw ex;
            }
        }
        // Output parameters are read after the status is set.
        INaviActualParameter outputParam[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]) ;
        //-- put through list of outputparams
        for(int i=0;i<outputParam.length;i++)
        {
            if(outputParam[i] == null)
                continue;
            //-- obtain each value
                        if(outputParam[i].getName().compareTo("error") == 0)
            {
                try {
                                        INaviValue vError = outputParam[i].getValue();
                                        // First element of an array-valued error; scalar values
                                        // are used directly.
                                        if (vError.getType().isArray())
                                        {
                                                INaviValue v[] = vError.getAsArray();
                                                // A null or empty array leaves errors[0] unchanged.
                                                if((v!=null)&&(v.length>0))
                                                        errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsArray()[0].getAsObject(),true);
                                        }
                                        else
                                    errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsObject(),true);
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter error in method RestoreSnap","RestoreSnap");
                    // Reset before the exception propagates.
                    errors[0] = null;
                    throw ex;
                }
            }

        }

        // Returns the status; output parameters never change it.
        return ret;
    }

    public long GetSnapHostAccess(java.lang.String snapOrSnapSetName, java.util.Vector retSourceLUIDs, java.util.Vector retSnapLUIDs, java.util.Vector retBaseLUIDs, java.util.Vector retHostIPs, java.util.Vector retHostNames, java.util.Vector retHostLUNIDs, /*OUT*/JEMC_UEM_Error errors[])
    throws Exception
    {
        // Stays 0 when executeMethod returns null. Results come back through the six Vectors and
        // errors.
        long ret = 0;

        //define input parameters
        Param tmp_param_snapOrSnapSetName = new Param("snapOrSnapSetName",snapOrSnapSetName);
        // The snapshot or snapset name is the only input.
        INaviActualParameter inParam[] = {
                    tmp_param_snapOrSnapSetName,
        };

        //define output parameters
        ParamArrayList outputParams = new ParamArrayList();

        //call CIM function
        INaviValue rv= _naviObject.executeMethod("GetSnapHostAccess",inParam,outputParams);
        // A null return skips status handling, but the output parameters below are still
        // processed.
        if (rv != null) {
            try {
                if ( rv.getType().getName().contains("Error") )		// exception handling
                {
                    INaviObject rvErrorObject =
                        WrapperUtility.CopyObjectFromValue(rv,"Navi_Error");
                    errors[0] = new JEMC_UEM_ErrorFacade(rvErrorObject);
                    ret = errors[0].ErrorCode();
                } else {
                   ret = rv.getAsUInt();
                }
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method GetSnapHostAccess obtaining return result","GetSnapHostAccess");
                throw ex;
            }
        }
        // Output list copied to an array. Each entry is tested against every name below with
        // separate if statements, so one unexpected name is simply ignored.
        INaviActualParameter outputParam[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]) ;
        //-- put through list of outputparams
        for(int i=0;i<outputParam.length;i++)
        {
            // Null entries are skipped before any name comparison.
            if(outputParam[i] == null)
                continue;
            //-- obtain each value
                        if(        (outputParam[i].getName().compareTo("sourceLUID") == 0))
            {
                // The parameter name sourceLUID is singular while the Vector is plural; a match
                // needs this exact, case-sensitive spelling.
                try {
                                        // An array value adds one element per entry and a scalar
                                        // adds one, so an array of three IDs grows retSourceLUIDs
                                        // by three.
                                        if (outputParam[i].getValue().getType().isArray())
                                        {
                                                INaviValue v[] = outputParam[i].getValue().getAsArray();
                                                // Walks every element in order, so the order in the
                                                // Vector follows the order in the returned array.
                                                for(int open=0;open<v.length;open++)
                                                {
                                                        // Each element is converted with getAsString before
                                                        // it is stored.
                                                        String sValue = (String)v[open].getAsString();
                                                        // Appends without clearing, so a Vector passed in
                                                        // non-empty keeps its earlier entries ahead of the
                                                        // new ones.
                                                        retSourceLUIDs.add(sValue);
                                                }
                                        }
                                        else
                                                retSourceLUIDs.add(outputParam[i].getValue().getAsString());
                }
                catch (Exception ex)
                {
                    // Unlike the error branch, no output is reset here; the exception is logged
                    // and propagates, and entries already appended stay in the Vector.
                    JNfxLog.ERROR("Exception retrieving output parameter sourceLUID in method GetSnapHostAccess","GetSnapHostAccess");
                    throw ex;
                }
            }
                        // Matched by exact name snapLUID; a second parameter with the same name
                        // would also be appended.
                        if(        (outputParam[i].getName().compareTo("snapLUID") == 0))
            {
                try {
                                        // Array and scalar values are handled as for sourceLUID.
                                        if (outputParam[i].getValue().getType().isArray())
                                        {
                                                INaviValue v[] = outputParam[i].getValue().getAsArray();
                                                for(int open=0;open<v.length;open++)
                                                {
                                                        String sValue = (String)v[open].getAsString();
                                                        // Appended to the caller's Vector; nothing here
                                                        // checks that this Vector stays the same length as
                                                        // the others.
                                                        retSnapLUIDs.add(sValue);
                                                }
                                        }
                                        else
                                                retSnapLUIDs.add(outputParam[i].getValue().getAsString());
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter snapLUID in method GetSnapHostAccess","GetSnapHostAccess");
                    throw ex;
                }
            }
                        // Base IDs come from the parameter named baseLUID.
                        if(        (outputParam[i].getName().compareTo("baseLUID") == 0))
            {
                try {
                                        if (outputParam[i].getValue().getType().isArray())
                                        {
                                                INaviValue v[] = outputParam[i].getValue().getAsArray();
                                                for(int open=0;open<v.length;open++)
                                                {
                                                        String sValue = (String)v[open].getAsString();
                                                        // Each element is added as a String in array order.
                                                        retBaseLUIDs.add(sValue);
                                                }
                                        }
                                        else
                                                retBaseLUIDs.add(outputParam[i].getValue().getAsString());
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter baseLUID in method GetSnapHostAccess","GetSnapHostAccess");
                    throw ex;
                }
            }
                        // Host addresses come from the parameter named hostIP.
                        if(        (outputParam[i].getName().compareTo("hostIP") == 0))
            {
                try {
                                        if (outputParam[i].getValue().getType().isArray())
                                        {
                                                INaviValue v[] = outputParam[i].getValue().getAsArray();
                                                for(int open=0;open<v.length;open++)
                                                {
                                                        String sValue = (String)v[open].getAsString();
                                                        // Stored as the String form returned by getAsString;
                                                        // no parsing or validation happens here.
                                                        retHostIPs.add(sValue);
                                                }
                                        }
                                        else
                                                retHostIPs.add(outputParam[i].getValue().getAsString());
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter hostIP in method GetSnapHostAccess","GetSnapHostAccess");
                    throw ex;
                }
            }
                        // Host names come from the parameter named hostName.
                        if(        (outputParam[i].getName().compareTo("hostName") == 0))
            {
                try {
                                        if (outputParam[i].getValue().getType().isArray())
                                        {
                                                INaviValue v[] = outputParam[i].getValue().getAsArray();
                                                for(int open=0;open<v.length;open++)
                                                {
                                                        String sValue = (String)v[open].getAsString();
                                                        // Appended to the caller's Vector in the order
                                                        // returned.
                                                        retHostNames.add(sValue);
                                                }
                                        }
                                        else
                                                retHostNames.add(outputParam[i].getValue().getAsString());
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter hostName in method GetSnapHostAccess","GetSnapHostAccess");
                    throw ex;
                }
            }
                        // Host LUN IDs come from the parameter named hostLUNID, kept as Strings.
                        if(        (outputParam[i].getName().compareTo("hostLUNID") == 0))
            {
                try {
                                        if (outputParam[i].getValue().getType().isArray())
                                        {
                                                INaviValue v[] = outputParam[i].getValue().getAsArray();
                                                for(int open=0;open<v.length;open++)
                                                {
                                                        String sValue = (String)v[open].getAsString();
                                                        // Stored as text even though the name suggests a
                                                        // number; callers parse it themselves if they need
                                                        // to.
                                                        retHostLUNIDs.add(sValue);
                                                }
                                        }
                                        else
                                                retHostLUNIDs.add(outputParam[i].getValue().getAsString());
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter hostLUNID in method GetSnapHostAccess","GetSnapHostAccess");
                    throw ex;
                }
            }
                        // The error output is handled the same way as in the single-result
                        // operations and can replace a facade set from the return value.
                        if(outputParam[i].getName().compareTo("error") == 0)
            {
                try {
                                        // Read once into vError to test for array form; the stores
                                        // below read the value again from the parameter.
                                        INaviValue vError = outputParam[i].getValue();
                                        if (vError.getType().isArray())
                                        {
                                                INaviValue v[] = vError.getAsArray();
                                                // Only the first element of a non-empty array is
                                                // used.
                                                if((v!=null)&&(v.length>0))
                                                        errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsArray()[0].getAsObject(),true);
                                        }
                                        else
                                    errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsObject(),true);
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter error in method GetSnapHostAccess","GetSnapHostAccess");
                    // Cleared before the rethrow, but Vectors already filled by earlier parameters
                    // keep their entries.
                    errors[0] = null;
                    throw ex;
                }
            }

        }

        // Returns the status; the Vectors and errors[0] carry the rest of the result.
        return ret;
    }

    public long GetSnapSources(java.util.Vector retcgIDs, java.util.Vector retcgNames, java.util.Vector retcgStates, java.util.Vector rettypeNames, java.util.Vector retLUNWWNs, java.util.Vector retLUNNames, java.util.Vector retLUNCapacitys, java.util.Vector retLUNNumbers, java.util.Vector retLUNTimeStamps, java.util.Vector retLUNCurrentStates, /*OUT*/JEMC_UEM_Error errors[])
    throws Exception
    {
        // Takes no inputs: the call sends an empty parameter array. Results come back only through
        // the ten Vectors and errors, and ret stays 0 if nothing is returned.
        long ret = 0;

        Value[] param_cgStates_values = new Value[retcgStates.size()];

        //define input parameters
        INaviActualParameter inParam[] = {
        };

        //define output parameters
        ParamArrayList outputParams = new ParamArrayList();

        //call CIM function
        INaviValue rv= _naviObject.executeMethod("GetSnapSources",inParam,outputParams);
        // A null return skips status handling; output parameters are still read.
        if (rv != null) {
            try {
                if ( rv.getType().getName().contains("Error") )		// exception handling
                {
                    INaviObject rvErrorObject =
                        WrapperUtility.CopyObjectFromValue(rv,"Navi_Error");
                    errors[0] = new JEMC_UEM_ErrorFacade(rvErrorObject);
                    ret = errors[0].ErrorCode();
                } else {
                   ret = rv.getAsUInt();
                }
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method GetSnapSources obtaining return result","GetSnapSources");
                throw ex;
            }
        }
        // Copies the output list into an array for indexed walking.
        INaviActualParameter outputParam[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]) ;
        //-- put through list of outputparams
        for(int i=0;i<outputParam.length;i++)
        {
            // Skips null entries.
            if(outputParam[i] == null)
                continue;
            //-- obtain each value
                        if(        (outputParam[i].getName().compareTo("cgIDs") == 0))
            {
                try {
                                        // Array values add one String per element and scalars add
                                        // one, as in GetSnapHostAccess.
                                        if (outputParam[i].getValue().getType().isArray())
                                        {
                                                INaviValue v[] = outputParam[i].getValue().getAsArray();
                                                for(int open=0;open<v.length;open++)
                                                {
                                                        String sValue = (String)v[open].getAsString();
                                                        // Appended after any entries the caller's Vector
                                                        // already holds.
                                                        retcgIDs.add(sValue);
                                                }
                                        }
                                        else
                                                retcgIDs.add(outputParam[i].getValue().getAsString());
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter cgIDs in method GetSnapSources","GetSnapSources");
                    throw ex;
                }
            }
                        if(        (outputParam[i].getName().compareTo("cgNames") == 0))
            {
                try {
                                        if (outputParam[i].getValue().getType().isArray())
                                        {
                                                INaviValue v[] = outputParam[i].getValue().getAsArray();
                                                for(int open=0;open<v.length;open++)
                                                {
                                                        String sValue = (String)v[open].getAsString();
                                                        // Group names are appended in the order returned.
                                                        retcgNames.add(sValue);
                                                }
                                        }
                                        else
                                                retcgNames.add(outputParam[i].getValue().getAsString());
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter cgNames in method GetSnapSources","GetSnapSources");
                    throw ex;
                }
            }
                        if(        (outputParam[i].getName().compareTo("cgStates") == 0))
            {
                try {
                                        if (outputParam[i].getValue().getType().isArray())
                                        {
                                                INaviValue v[] = outputParam[i].getValue().getAsArray();
                                                for(int open=0;open<v.length;open++)
                                                {
                                                        // cgStates is the only output here read with
                                                        // getAsUInt.
                                                        long sValue = v[open].getAsUInt();
                                                        // Each state is boxed as a Long, so retcgStates
                                                        // holds Longs while the other nine Vectors hold
                                                        // Strings; callers must cast accordingly.
                                                        retcgStates.add(new Long(sValue));
                                                }
                                        }
                                        else
                                                retcgStates.add(new Long(outputParam[i].getValue().getAsUInt()));
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter cgStates in method GetSnapSources","GetSnapSources");
                    throw ex;
                }
            }
                        if(        (outputParam[i].getName().compareTo("typeNames") == 0))
            {
                try {
                                        if (outputParam[i].getValue().getType().isArray())
                                        {
                                                INaviValue v[] = outputParam[i].getValue().getAsArray();
                                                for(int open=0;open<v.length;open++)
                                                {
                                                        String sValue = (String)v[open].getAsString();
                                                        // Type names come from the parameter named typeNames
                                                        // and are stored as Strings.
                                                        rettypeNames.add(sValue);
                                                }
                                        }
                                        else
                                                rettypeNames.add(outputParam[i].getValue().getAsString());
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter typeNames in method GetSnapSources","GetSnapSources");
                    throw ex;
                }
            }
                        if(        (outputParam[i].getName().compareTo("LUNWWNs") == 0))
            {
                try {
                                        // LUN WWNs come from the parameter named LUNWWNs.
                                        if (outputParam[i].getValue().getType().isArray())
                                        {
                                                INaviValue v[] = outputParam[i].getValue().getAsArray();
                                                for(int open=0;open<v.length;open++)
                                                {
                                                        String sValue = (String)v[open].getAsString();
                                                        // Appended as text in the order returned.
                                                        retLUNWWNs.add(sValue);
                                                }
                                        }
                                        else
                                                retLUNWWNs.add(outputParam[i].getValue().getAsString());
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter LUNWWNs in method GetSnapSources","GetSnapSources");
                    throw ex;
                }
            }
                        if(        (outputParam[i].getName().compareTo("LUNNames") == 0))
            {
                try {
                                        if (outputParam[i].getValue().getType().isArray())
                                        {
                                                INaviValue v[] = outputParam[i].getValue().getAsArray();
                                                for(int open=0;open<v.length;open++)
                                                {
                                                        String sValue = (String)v[open].getAsString();
                                                        // Names come from the parameter named LUNNames.
                                                        retLUNNames.add(sValue);
                                                }
                                        }
                                        else
                                                retLUNNames.add(outputParam[i].getValue().getAsString());
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter LUNNames in method GetSnapSources","GetSnapSources");
                    throw ex;
                }
            }
                        if(        (outputParam[i].getName().compareTo("LUNCapacity") == 0))
            {
                try {
                                        if (outputParam[i].getValue().getType().isArray())
                                        {
                                                INaviValue v[] = outputParam[i].getValue().getAsArray();
                                                for(int open=0;open<v.length;open++)
                                                {
                                                        String sValue = (String)v[open].getAsString();
                                                        // Capacity arrives as text from the parameter named
                                                        // LUNCapacity, a singular name feeding the plural
                                                        // Vector; no numeric conversion happens here.
                                                        retLUNCapacitys.add(sValue);
                                                }
                                        }
                                        else
                                                retLUNCapacitys.add(outputParam[i].getValue().getAsString());
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter LUNCapacity in method GetSnapSources","GetSnapSources");
                    throw ex;
                }
            }
                        if(        (outputParam[i].getName().compareTo("LUNNumber") == 0))
            {
                try {
                                        if (outputParam[i].getValue().getType().isArray())
                                        {
                                                INaviValue v[] = outputParam[i].getValue().getAsArray();
                                                for(int open=0;open<v.length;open++)
                                                {
                                                        String sValue = (String)v[open].getAsString();
                                                        // Stored as Strings, not numbers.
                                                        retLUNNumbers.add(sValue);
                                                }
                                        }
                                        else
                                                retLUNNumbers.add(outputParam[i].getValue().getAsString());
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter LUNNumber in method GetSnapSources","GetSnapSources");
                    throw ex;
                }
            }
                        if(        (outputParam[i].getName().compareTo("LUNTimeStamp") == 0))
            {
                try {
                                        if (outputParam[i].getValue().getType().isArray())
                                        {
                                                INaviValue v[] = outputParam[i].getValue().getAsArray();
                                                for(int open=0;open<v.length;open++)
                                                {
                                                        String sValue = (String)v[open].getAsString();
                                                        // Time stamps are kept as the String form returned,
                                                        // with no parsing.
                                                        retLUNTimeStamps.add(sValue);
                                                }
                                        }
                                        else
                                                retLUNTimeStamps.add(outputParam[i].getValue().getAsString());
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter LUNTimeStamp in method GetSnapSources","GetSnapSources");
                    throw ex;
                }
            }
                        if(        (outputParam[i].getName().compareTo("LUNCurrentState") == 0))
            {
                try {
                                        if (outputParam[i].getValue().getType().isArray())
                                        {
                                                INaviValue v[] = outputParam[i].getValue().getAsArray();
                                                for(int open=0;open<v.length;open++)
                                                {
                                                        String sValue = (String)v[open].getAsString();
                                                        // Current states are stored as Strings, unlike
                                                        // cgStates, which are stored as Longs.
                                                        retLUNCurrentStates.add(sValue);
                                                }
                                        }
                                        else
                                                retLUNCurrentStates.add(outputParam[i].getValue().getAsString());
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter LUNCurrentState in method GetSnapSources","GetSnapSources");
                    throw ex;
                }
            }
                        // Same handling of the error output as in the other operations.
                        if(outputParam[i].getName().compareTo("error") == 0)
            {
                try {
                                        INaviValue vError = outputParam[i].getValue();
                                        if (vError.getType().isArray())
                                        {
                                                INaviValue v[] = vError.getAsArray();
                                                // A null or empty array leaves errors[0] unchanged.
                                                if((v!=null)&&(v.length>0))
                                                        errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsArray()[0].getAsObject(),true);
                                        }
                                        else
                                    errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsObject(),true);
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter error in method GetSnapSources","GetSnapSources");
                    // Cleared before rethrowing; the ten Vectors keep any entries already
                    // appended.
                    errors[0] = null;
                    throw ex;
                }
            }

        }

        // Returns the status; the data itself comes back only through the Vectors.
        return ret;
    }

    public long PromoteSnapToHost(JEV_Server host, java.lang.String snapOrSnapSetName, java.util.Vector retattachedSMPNumberLsts, java.util.Vector retunattachedSMPNumberLsts, /*OUT*/JEMC_UEM_Error errors[])
    throws Exception
    {
        // Stays 0 when executeMethod returns null.
        long ret = 0;

        //define input parameters
        Param tmp_param_host = new Param("host",host.getNaviObject().getInstanceName());
        // The host above is sent as its instance name string, not as an object, so host must be
        // non-null and wrap a usable object.
        Param tmp_param_snapOrSnapSetName = new Param("snapOrSnapSetName",snapOrSnapSetName);
        // Two inputs: the host's instance name, then the snapshot or snapset name.
        INaviActualParameter inParam[] = {
                    tmp_param_host,
                    tmp_param_snapOrSnapSetName,
        };

        //define output parameters
        ParamArrayList outputParams = new ParamArrayList();

        //call CIM function
        INaviValue rv= _naviObject.executeMethod("PromoteSnapToHost",inParam,outputParams);
        // A null return skips status handling; outputs are still read.
        if (rv != null) {
            try {
                if ( rv.getType().getName().contains("Error") )		// exception handling
                {
                    INaviObject rvErrorObject =
                        WrapperUtility.CopyObjectFromValue(rv,"Navi_Error");
                    errors[0] = new JEMC_UEM_ErrorFacade(rvErrorObject);
                    ret = errors[0].ErrorCode();
                } else {
                   ret = rv.getAsUInt();
                }
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method PromoteSnapToHost obtaining return result","PromoteSnapToHost");
                throw ex;
            }
        }
        // Output list copied to an array and walked by index.
        INaviActualParameter outputParam[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]) ;
        //-- put through list of outputparams
        for(int i=0;i<outputParam.length;i++)
        {
            if(outputParam[i] == null)
                continue;
            //-- obtain each value
                        if(        (outputParam[i].getName().compareTo("attachedSMPNumberLst") == 0))
            {
                // Handles attachedSMPNumberLst; array values add one String per element and
                // scalars add one.
                try {
                                        if (outputParam[i].getValue().getType().isArray())
                                        {
                                                INaviValue v[] = outputParam[i].getValue().getAsArray();
                                                for(int open=0;open<v.length;open++)
                                                {
                                                        String sValue = (String)v[open].getAsString();
                                                        // Appended to the caller's Vector without clearing
                                                        // it first.
                                                        retattachedSMPNumberLsts.add(sValue);
                                                }
                                        }
                                        else
                                                retattachedSMPNumberLsts.add(outputParam[i].getValue().getAsString());
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter attachedSMPNumberLst in method PromoteSnapToHost","PromoteSnapToHost");
                    throw ex;
                }
            }
                        if(        (outputParam[i].getName().compareTo("unattachedSMPNumberLst") == 0))
            {
                try {
                                        if (outputParam[i].getValue().getType().isArray())
                                        {
                                                INaviValue v[] = outputParam[i].getValue().getAsArray();
                                                for(int open=0;open<v.length;open++)
                                                {
                                                        String sValue = (String)v[open].getAsString();
                                                        // The unattached list is filled the same way as the
                                                        // attached one, from its own parameter.
                                                        retunattachedSMPNumberLsts.add(sValue);
                                                }
                                        }
                                        else
                                                retunattachedSMPNumberLsts.add(outputParam[i].getValue().getAsString());
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter unattachedSMPNumberLst in method PromoteSnapToHost","PromoteSnapToHost");
                    throw ex;
                }
            }
                        // The error output can replace a facade set from the return value.
                        if(outputParam[i].getName().compareTo("error") == 0)
            {
                try {
                                        INaviValue vError = outputParam[i].getValue();
                                        if (vError.getType().isArray())
                                        {
                                                INaviValue v[] = vError.getAsArray();
                                                if((v!=null)&&(v.length>0))
                                                        errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsArray()[0].getAsObject(),true);
                                        }
                                        else
                                    errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsObject(),true);
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter error in method PromoteSnapToHost","PromoteSnapToHost");
                    // Cleared before rethrowing; both lists keep any entries already appended.
                    errors[0] = null;
                    throw ex;
                }
            }

        }

        // Returns the status; the two lists and errors[0] carry the rest.
        return ret;
    }

    public long CreateCG(java.lang.String members[], java.lang.String cgName, java.lang.String description, boolean allowAutoDelete, /*OUT*/JEMC_UEM_Error errors[])
    throws Exception
    {
        // Stays 0 if the call returns null.
        long ret = 0;

        //define input parameters
        Value[] param_members_values = new Value[members.length];
        // members must be non-null; each member name becomes one Value, so two names give a
        // two-element array.
        for(int i=0;i<(members.length);i++)
            param_members_values[i] = new Value(members[i]);
        // Array parameter, marked by the third argument. Here the members come first, unlike
        // AddMembersToCG, where cgName leads.
        Param tmp_param_members = new Param("members",param_members_values,"array");
        Param tmp_param_cgName = new Param("cgName",cgName);
        Param tmp_param_description = new Param("description",description);
        // The boolean flag is sent last.
        Param tmp_param_allowAutoDelete = new Param("allowAutoDelete",allowAutoDelete);
        // Four inputs, in the order of the Java signature.
        INaviActualParameter inParam[] = {
                    tmp_param_members,
                    tmp_param_cgName,
                    tmp_param_description,
                    tmp_param_allowAutoDelete,
        };

        //define output parameters
        ParamArrayList outputParams = new ParamArrayList();

        //call CIM function
        INaviValue rv= _naviObject.executeMethod("CreateCG",inParam,outputParams);
        if (rv != null) {
            try {
                // Type name containing Error selects the error path.
                if ( rv.getType().getName().contains("Error") )		// exception handling
                {
                    INaviObject rvErrorObject =
                        WrapperUtility.CopyObjectFromValue(rv,"Navi_Error");
                    // Needs a non-empty errors array supplied by the caller.
                    errors[0] = new JEMC_UEM_ErrorFacade(rvErrorObject);
                    ret = errors[0].ErrorCode();
                } else {
                   // Unsigned return value used as the status on success.
                   ret = rv.getAsUInt();
                }
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method CreateCG obtaining return result","CreateCG");
                throw ex;
            }
        }
        // Output parameters are processed after the status is set.
        INaviActualParameter outputParam[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]) ;
        //-- put through list of outputparams
        for(int i=0;i<outputParam.length;i++)
        {
            if(outputParam[i] == null)
                continue;
            //-- obtain each value
                        if(outputParam[i].getName().compareTo("error") == 0)
            {
                try {
                                        INaviValue vError = outputParam[i].getValue();
                                        // Array-valued errors use only their first element.
                                        if (vError.getType().isArray())
                                        {
                                                INaviValue v[] = vError.getAsArray();
                                                // A null or empty array leaves errors[0] as it was.
                                                if((v!=null)&&(v.length>0))
                                                        errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsArray()[0].getAsObject(),true);
                                        }
                                        else
                                    errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsObject(),true);
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter error in method CreateCG","CreateCG");
                    // Reset before the exception propagates.
                    errors[0] = null;
                    throw ex;
                }
            }

        }

        // Returns the status from the return value.
        return ret;
    }

    public long AddMembersToCG(java.lang.String cgName, java.lang.String members[], /*OUT*/JEMC_UEM_Error errors[])
    throws Exception
    {
        // Stays 0 when nothing is returned.
        long ret = 0;

        //define input parameters
        Param tmp_param_cgName = new Param("cgName",cgName);
        // members must be non-null; its length sizes the array parameter.
        Value[] param_members_values = new Value[members.length];
        for(int i=0;i<(members.length);i++)
            param_members_values[i] = new Value(members[i]);
        // Sent as an array under the name members.
        Param tmp_param_members = new Param("members",param_members_values,"array");
        // Group name first, then the members.
        INaviActualParameter inParam[] = {
                    tmp_param_cgName,
                    tmp_param_members,
        };

        //define output parameters
        ParamArrayList outputParams = new ParamArrayList();

        //call CIM function
        INaviValue rv= _naviObject.executeMethod("AddMembersToCG",inParam,outputParams);
        if (rv != null) {
            try {
                // Substring match on the return type name.
                if ( rv.getType().getName().contains("Error") )		// exception handling
                {
                    INaviObject rvErrorObject =
                        WrapperUtility.CopyObjectFromValue(rv,"Navi_Error");
                    // Fills the caller's first errors slot.
                    errors[0] = new JEMC_UEM_ErrorFacade(rvErrorObject);
                    ret = errors[0].ErrorCode();
                } else {
                   // Unsigned return value on success.
                   ret = rv.getAsUInt();
                }
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method AddMembersToCG obtaining return result","AddMembersToCG");
                throw ex;
            }
        }
        // Output list walked after the status is set.
        INaviActualParameter outputParam[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]) ;
        //-- put through list of outputparams
        for(int i=0;i<outputParam.length;i++)
        {
            if(outputParam[i] == null)
                continue;
            //-- obtain each value
                        if(outputParam[i].getName().compareTo("error") == 0)
            {
                try {
                                        INaviValue vError = outputParam[i].getValue();
                                        // Array form uses the first element; scalar form is used
                                        // as one object.
                                        if (vError.getType().isArray())
                                        {
                                                INaviValue v[] = vError.getAsArray();
                                                if((v!=null)&&(v.length>0))
                                                        errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsArray()[0].getAsObject(),true);
                                        }
                                        else
                                    errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsObject(),true);
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter error in method AddMembersToCG","AddMembersToCG");
                    // Cleared before rethrowing.
                    errors[0] = null;
                    throw ex;
                }
            }

        }

        // Returns the status.
        return ret;
    }

    public long RemoveCG(java.lang.String cgName, boolean force, /*OUT*/JEMC_UEM_Error errors[])
    throws Exception
    {
        // Stays 0 if executeMethod returns null.
        long ret = 0;

        //define input parameters
        Param tmp_param_cgName = new Param("cgName",cgName);
        // The force flag is a scalar boolean sent after the group name.
        Param tmp_param_force = new Param("force",force);
        // Two inputs, in signature order.
        INaviActualParameter inParam[] = {
                    tmp_param_cgName,
                    tmp_param_force,
        };

        //define output parameters
        ParamArrayList outputParams = new ParamArrayList();

        //call CIM function
        INaviValue rv= _naviObject.executeMethod("RemoveCG",inParam,outputParams);
        if (rv != null) {
            try {
                // Any return type whose name contains Error is treated as a failure.
                if ( rv.getType().getName().contains("Error") )		// exception handling
                {
                    INaviObject rvErrorObject =
                        WrapperUtility.CopyObjectFromValue(rv,"Navi_Error");
                    // Requires a non-empty errors array.
                    errors[0] = new JEMC_UEM_ErrorFacade(rvErrorObject);
                    ret = errors[0].ErrorCode();
                } else {
                   // Unsigned return value on success.
                   ret = rv.getAsUInt();
                }
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method RemoveCG obtaining return result","RemoveCG");
                throw ex;
            }
        }
        // Outputs are read after the status; only the error parameter is used.
        INaviActualParameter outputParam[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]) ;
        //-- put through list of outputparams
        for(int i=0;i<outputParam.length;i++)
        {
            if(outputParam[i] == null)
                continue;
            //-- obtain each value
                        if(outputParam[i].getName().compareTo("error") == 0)
            {
                try {
                                        INaviValue vError = outputParam[i].getValue();
                                        // First element only for array-valued errors.
                                        if (vError.getType().isArray())
                                        {
                                                INaviValue v[] = vError.getAsArray();
                                                if((v!=null)&&(v.length>0))
                                                        errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsArray()[0].getAsObject(),true);
                                        }
                                        else
                                    errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsObject(),true);
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter error in method RemoveCG","RemoveCG");
                    // Reset before the rethrow.
                    errors[0] = null;
                    throw ex;
                }
            }

        }

        // Returns the status from the return value.
        return ret;
    }

    public long RemoveMembersFromCG(java.lang.String cgName, java.lang.String members[], /*OUT*/JEMC_UEM_Error errors[])
    throws Exception
    {
        // Stays 0 when nothing is returned.
        long ret = 0;

        //define input parameters
        Param tmp_param_cgName = new Param("cgName",cgName);
        // members must be non-null; one Value is created per name.
        Value[] param_members_values = new Value[members.length];
        for(int i=0;i<(members.length);i++)
            param_members_values[i] = new Value(members[i]);
        // Sent as an array parameter named members.
        Param tmp_param_members = new Param("members",param_members_values,"array");
        INaviActualParameter inParam[] = {
                    tmp_param_cgName,
                    tmp_param_members,
        };

        //define output parameters
        ParamArrayList outputParams = new ParamArrayList();

        //call CIM function
        INaviValue rv= _naviObject.executeMethod("RemoveMembersFromCG",inParam,outputParams);
        if (rv != null) {
            try {
                // Same error test on the return type name as in AddMembersToCG.
                if ( rv.getType().getName().contains("Error") )		// exception handling
                {
                    INaviObject rvErrorObject =
                        WrapperUtility.CopyObjectFromValue(rv,"Navi_Error");
                    // The caller must provide at least one errors slot.
                    errors[0] = new JEMC_UEM_ErrorFacade(rvErrorObject);
                    ret = errors[0].ErrorCode();
                } else {
                   // Unsigned return value used as the status.
                   ret = rv.getAsUInt();
                }
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method RemoveMembersFromCG obtaining return result","RemoveMembersFromCG");
                throw ex;
            }
        }
        // Output parameters are processed after the status.
        INaviActualParameter outputParam[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]) ;
        //-- put through list of outputparams
        for(int i=0;i<outputParam.length;i++)
        {
            if(outputParam[i] == null)
                continue;
            //-- obtain each value
                        if(outputParam[i].getName().compareTo("error") == 0)
            {
                try {
                                        INaviValue vError = outputParam[i].getValue();
                                        // Array-valued errors contribute only their first element.
                                        if (vError.getType().isArray())
                                        {
                                                INaviValue v[] = vError.getAsArray();
                                                if((v!=null)&&(v.length>0))
                                                        errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsArray()[0].getAsObject(),true);
                                        }
                                        else
                                    errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsObject(),true);
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter error in method RemoveMembersFromCG","RemoveMembersFromCG");
                    // Cleared before the exception propagates.
                    errors[0] = null;
                    throw ex;
                }
            }

        }

        // Returns the status.
        return ret;
    }

    public long ReplaceCGMembers(java.lang.String cgName, java.lang.String newMembers[], /*OUT*/JEMC_UEM_Error errors[])
    throws Exception
    {
        // Stays 0 if executeMethod returns null.
        long ret = 0;

        //define input parameters
        Param tmp_param_cgName = new Param("cgName",cgName);
        // newMembers must be non-null. An empty array still sends a parameter, with no elements.
        Value[] param_newMembers_values = new Value[newMembers.length];
        for(int i=0;i<(newMembers.length);i++)
            param_newMembers_values[i] = new Value(newMembers[i]);
        // Sent as an array under the name newMembers, not members as in the add and remove calls.
        Param tmp_param_newMembers = new Param("newMembers",param_newMembers_values,"array");
        INaviActualParameter inParam[] = {
                    tmp_param_cgName,
                    tmp_param_newMembers,
        };

        //define output parameters
        ParamArrayList outputParams = new ParamArrayList();

        //call CIM function
        INaviValue rv= _naviObject.executeMethod("ReplaceCGMembers",inParam,outputParams);
        if (rv != null) {
            try {
                // Substring test on the return type name picks the error path.
                if ( rv.getType().getName().contains("Error") )		// exception handling
                {
                    INaviObject rvErrorObject =
                        WrapperUtility.CopyObjectFromValue(rv,"Navi_Error");
                    // Fills errors[0]; a null or empty errors array fails here.
                    errors[0] = new JEMC_UEM_ErrorFacade(rvErrorObject);
                    ret = errors[0].ErrorCode();
                } else {
                   // Unsigned return value on success.
                   ret = rv.getAsUInt();
                }
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method ReplaceCGMembers obtaining return result","ReplaceCGMembers");
                throw ex;
            }
        }
        // Output list copied to an array for the walk below.
        INaviActualParameter outputParam[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]) ;
        //-- put through list of outputparams
        for(int i=0;i<outputParam.length;i++)
        {
            if(outputParam[i] == null)
                continue;
            //-- obtain each value
                        if(outputParam[i].getName().compareTo("error") == 0)
            {
                try {
                                        INaviValue vError = outputParam[i].getValue();
                                        // First element of an array-valued error; scalar values
                                        // are used directly.
                                        if (vError.getType().isArray())
                                        {
                                                INaviValue v[] = vError.getAsArray();
                                                if((v!=null)&&(v.length>0))
                                                        errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsArray()[0].getAsObject(),true);
                                        }
                                        else
                                    errors[0] =  JEMC_UEM_ErrorFactory.Create(outputParam[i].getValue().getAsObject(),true);
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter error in method ReplaceCGMembers","ReplaceCGMembers");
                    // Reset before rethrowing.
                    errors[0] = null;
                    throw ex;
                }
            }

        }

        // Returns the status from the return value only.
        return ret;
    }

    ////////////////////////////////////////////////////////////////////////////
    // association accessor methods                                           //
    ////////////////////////////////////////////////////////////////////////////
              public JEV_Subsystem[] EV_SubsystemToAdvancedSnapsBLServiceAssoc(String[] allInstanceProperties) {
                    // Stays null when nothing is associated, so callers get null rather than an
                    // empty array and must check for it.
                    JEV_Subsystem[] result = null;
                    // Asks for objects of class EV_Subsystem reached through the named association
                    // and passes allInstanceProperties through. The method declares no checked
                    // exceptions and has no try block.
                    INaviValue [] v = _naviObject.associators("EV_SubsystemToAdvancedSnapsBLServiceAssoc","EV_Subsystem", allInstanceProperties);
                    // Converts the returned values into objects; the check below handles a null or
                    // empty result.
                    INaviObject[] objectArray = CIMAPI.NaviValuesToNaviObjects(v);

                    // Both a null and an empty array fall through to return null.
                    if (objectArray != null && objectArray.length != 0) {
                              // One wrapper slot per associated object, in the order returned.
                              result = new JEV_Subsystem[objectArray.length];
                              for (int i = 0; i < result.length; ++i) {
                                        // Each object is wrapped by JEV_SubsystemFactory with the
                                        // same property list used for the query.
                                        result[i] = JEV_SubsystemFactory.Create(objectArray[i], allInstanceProperties);
                              }
                    }

                    // Either null or a fully filled array with no null slots left unassigned by
                    // the loop.
                    return result;
          }




}
