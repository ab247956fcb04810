/*
 * Wraps a remote managed object, held in the inherited _naviObject, so callers can run its NDU and
 * disk firmware operations and read one of its properties through ordinary Java calls. Each
 * operation method packs its arguments into named Param objects and calls executeMethod with the
 * remote method name. It then converts the reply to a boolean, a JEV_ERROR or an array of
 * wrappers, and scans the parameters the call sent back. One-element Java arrays act as in-out
 * parameters: element 0 is sent before the call and overwritten afterwards when a parameter with
 * the same name comes back. Any conversion failure is logged through JNfxLog and rethrown.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Adds no fields of its own. Every method reaches the remote object through the _naviObject handle
 * inherited from JEV_Feature. Apart from that handle, no state carries over from one call to the
 * next, so within this class the methods may be called in any order.
 */
public class JEV_NDUFeatureAuto extends JEV_Feature
{


    /**
     * Each of the four constructors passes its arguments unchanged to the JEV_Feature constructor
     * with the same signature and does nothing else. What the wrapped object, the a_name flag and
     * the requested property list mean is therefore decided in the superclass.
     */
    public JEV_NDUFeatureAuto( INaviObject p_naviObject )
    {
        super( p_naviObject );
    }

    /**
     * Forwards the a_name flag together with the object; this class sets no field here.
     */
    public JEV_NDUFeatureAuto( INaviObject p_naviObject, boolean a_name )
    {
        super( p_naviObject, a_name );
    }

    /**
     * Forwards the list of requested property names unchanged, with no null or empty check at this
     * level.
     */
    public JEV_NDUFeatureAuto( INaviObject p_naviObject, String [] p_requestedProperties )
    {
        super( p_naviObject, p_requestedProperties );
    }

    /**
     * Takes both optional arguments and forwards them in the order the superclass constructor
     * expects.
     */
    public JEV_NDUFeatureAuto( INaviObject p_naviObject, boolean a_name, String [] p_requestedProperties )
    {
        super( p_naviObject, a_name, p_requestedProperties );
    }


    /**
     * Reads the remote property NumberOfSoftwarePackages and returns it as a long. The starting
     * value 0 is only a placeholder: on any failure the method throws instead of returning it. A
     * returned 0 therefore always comes from the remote property itself.
     */
    public long NumberOfSoftwarePackages()
        throws Exception
    {
        long retVal=0;
        // The same string serves as the lookup key and as part of the log text, so it must match
        // the remote property name exactly.
        final String propName = "NumberOfSoftwarePackages";

        // Runs before the try block, so an exception raised by this check reaches the caller
        // without the log entry written below.
        testProperty ( propName );

        try {
            // Lookup, value fetch and unsigned conversion are chained in one expression; a failure
            // at any of the three steps lands in the catch.
            retVal = _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        } catch (Exception e) {
            // The log line uses the fixed label EV_NDUFeature for both the class text and the
            // source tag. The original exception is then rethrown unchanged, so the caller still
            // sees the failure.
            JNfxLog.ERROR( "Exception detected obtaining property " + propName + " in class " + "EV_NDUFeature", "EV_NDUFeature" );
            throw e;
        }

        return retVal;
    }

    /**
     * Calls the remote GetNDUHistoryOperationStringList with three in-out arguments and returns
     * its boolean result, or false when the call yields no result. InProgressTrueDoneFalse and
     * Operation need at least one element, since element 0 of each is read before anything is
     * sent. nduHistoryList is sent whole. After the call, element 0 of each array may be replaced
     * by the matching returned parameter.
     */
    public boolean GetNDUHistoryOperationStringList( boolean[] InProgressTrueDoneFalse, String[] nduHistoryList, long[] Operation )
    throws Exception
    {
        // executeMethod dispatches on this exact string, and the log messages below reuse it as
        // their source tag.
        final String              methodName                = "GetNDUHistoryOperationStringList";
        boolean                   retVal                    = false;
        // The parameter names double as keys when matching returned parameters in the loop below.
        // A name changed here changes which returned entry is copied back.
        final String              param0Name                = "InProgressTrueDoneFalse";
        // Only element 0 is sent; the Java array serves as a single in-out boolean slot.
        boolean                   param0                    =  InProgressTrueDoneFalse[  0  ];
        final String              param1Name                = "nduHistoryList";
        // One Value per list entry, in list order, so the remote side receives the whole list even
        // though only index 0 can come back.
        final Value[]             param1Values              = new Value[ nduHistoryList.length ];
        final String              param2Name                = "Operation";
        long                      param2                    =  Operation[  0  ];

        for ( int i = 0 ; i < nduHistoryList.length ; i++ )
        {
            param1Values[ i ] = new Value( nduHistoryList[ i ] );
        }

        // Scalar arguments become plain named Params; the list is wrapped with its Value array and
        // the "array" tag.
        final INaviActualParameter naviParam0               = new Param ( param0Name, param0 );
        final INaviActualParameter naviParam1               = new Param ( param1Name, param1Values, "array" );
        final INaviActualParameter naviParam2               = new Param ( param2Name, param2 );

        // Flag, then list, then operation code: this is the order in which the parameters are
        // handed to executeMethod.
        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0, naviParam1, naviParam2  };
        // Starts empty and is filled by executeMethod with whatever parameters the remote side
        // returns, so only entries from this call are scanned afterwards.
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        // Runs on the inherited _naviObject outside any try block, so anything it throws goes
        // straight to the caller with no log entry and no output written.
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        // A null result leaves retVal at false. From the return value alone, a false answer and no
        // answer look the same.
        if ( result != null ) {
            try {
                // The return value is converted before any output is copied. If this conversion
                // throws, the caller's arrays stay exactly as they were sent.
                retVal = result.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        // Copies the returned list into a typed array sized after the call, so the scan covers
        // exactly the entries executeMethod added.
        final INaviActualParameter [] updatedNaviParameters      = (INaviActualParameter [])naviUpdatedParameters.toArray( new INaviActualParameter[naviUpdatedParameters.size()] );

        for ( int p = 0; p < updatedNaviParameters.length; p++ )
        {
            // Null entries in the returned list are skipped rather than treated as errors.
            if ( updatedNaviParameters[p] != null )
            {
                // Names are compared exactly and case-sensitively. An entry matching none of the
                // three names is ignored. If a name appears twice, the later entry overwrites what
                // the earlier one wrote.
                if ( updatedNaviParameters[p].getName().compareTo( param0Name ) == 0 )
                {
                    try {
                        // The same parameter may come back as a single value or as an array. For
                        // an array only its first element is used, and an empty array makes the
                        // index throw into the catch below.
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            InProgressTrueDoneFalse[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsBool();
                        }
                        else
                        {
                            // Scalar case: the returned boolean replaces element 0 directly. For
                            // example, sending {false} and getting back a true scalar leaves
                            // InProgressTrueDoneFalse as {true}.
                            InProgressTrueDoneFalse[0] = updatedNaviParameters[p].getValue().getAsBool();
                        }
                    } catch (Exception e) {
                        // Forces the slot to false before rethrowing so it holds a known value.
                        // The exception also ends the scan, so entries after this one are not
                        // copied.
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param0Name + " in method " + methodName, methodName );
                        InProgressTrueDoneFalse[0] = false;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param1Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // Only element 0 of the caller's list is replaced. For example,
                            // sending {"a","b","c"} and receiving an array of five names leaves
                            // the caller with the first returned name, then "b", then "c".
                            nduHistoryList[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            nduHistoryList[0] = updatedNaviParameters[p].getValue().getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param1Name + " in method " + methodName, methodName );
                        // A failed string read leaves the text "unavailable" in element 0 before
                        // the exception is rethrown.
                        nduHistoryList[0] = "unavailable";
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param2Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The returned operation code replaces element 0, whether it came back
                            // alone or as the first element of an array.
                            Operation[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            Operation[0] = updatedNaviParameters[p].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param2Name + " in method " + methodName, methodName );
                        // Zero is the fallback for the operation code. Outputs copied earlier in
                        // this scan keep the values already written.
                        Operation[0] = 0;
                        throw e;
                    }
                }

            }
        }
        // Reached only when every matching returned parameter was read without error.
        return( retVal );
    }

    /**
     * Calls the remote GetNDUHistoryOperationList and returns its boolean result, false when no
     * result comes back. Besides the flag and the operation code it sends four lists: step names,
     * completed-substep counts, total-substep counts and per-step completion flags. Each list goes
     * out whole. After the call only element 0 of each array can change; the rest of every list
     * keeps the values the caller sent.
     */
    public boolean GetNDUHistoryOperationList( boolean[] InProgressTrueDoneFalse, String[] nduHistoryStepList, long[] substepsCompletedList, long[] substepsTotalList, boolean[] stepCompletedList, long[] Operation )
    throws Exception
    {
        final String              methodName                = "GetNDUHistoryOperationList";
        boolean                   retVal                    = false;
        final String              param0Name                = "InProgressTrueDoneFalse";
        // Read before anything else, so an empty InProgressTrueDoneFalse fails with an index
        // exception before any Value is built or the remote call is made. Operation below has the
        // same requirement.
        boolean                   param0                    =  InProgressTrueDoneFalse[  0  ];
        final String              param1Name                = "nduHistoryStepList";
        // Each list gets its own Value array sized to that list, so the four lists need not be the
        // same length when sent. An empty list goes out as an empty array.
        final Value[]             param1Values              = new Value[ nduHistoryStepList.length ];
        final String              param2Name                = "substepsCompletedList";
        final Value[]             param2Values              = new Value[ substepsCompletedList.length ];
        final String              param3Name                = "substepsTotalList";
        final Value[]             param3Values              = new Value[ substepsTotalList.length ];
        final String              param4Name                = "stepCompletedList";
        final Value[]             param4Values              = new Value[ stepCompletedList.length ];
        final String              param5Name                = "Operation";
        long                      param5                    =  Operation[  0  ];

        // Strings, counts and flags are each converted in their own loop. The loops do not depend
        // on one another, and any order among them builds the same arrays.
        for ( int i = 0 ; i < nduHistoryStepList.length ; i++ )
        {
            param1Values[ i ] = new Value( nduHistoryStepList[ i ] );
        }

        for ( int i = 0 ; i < substepsCompletedList.length ; i++ )
        {
            // Each long count is wrapped in a Value at the same index it had in the caller's list.
            param2Values[ i ] = new Value ( substepsCompletedList[ i ] );
        }

        for ( int i = 0 ; i < substepsTotalList.length ; i++ )
        {
            param3Values[ i ] = new Value ( substepsTotalList[ i ] );
        }

        for ( int i = 0 ; i < stepCompletedList.length ; i++ )
        {
            // Boolean flags become Values the same way as the strings and counts.
            param4Values[ i ] = new Value ( stepCompletedList[ i ] );
        }

        final INaviActualParameter naviParam0               = new Param ( param0Name, param0 );
        // All four lists carry the "array" tag; the flag and the operation code go out as plain
        // scalars.
        final INaviActualParameter naviParam1               = new Param ( param1Name, param1Values, "array" );
        final INaviActualParameter naviParam2               = new Param ( param2Name, param2Values, "array" );
        final INaviActualParameter naviParam3               = new Param ( param3Name, param3Values, "array" );
        final INaviActualParameter naviParam4               = new Param ( param4Name, param4Values, "array" );
        final INaviActualParameter naviParam5               = new Param ( param5Name, param5 );

        // Six parameters in fixed order: flag, the four lists, then the operation code.
        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0, naviParam1, naviParam2, naviParam3, naviParam4, naviParam5  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        // The boolean reply is converted first. If that throws, none of the six caller arrays is
        // touched.
        if ( result != null ) {
            try {
                retVal = result.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        // The updated list is copied into a typed array once so the loop can index it.
        final INaviActualParameter [] updatedNaviParameters      = (INaviActualParameter [])naviUpdatedParameters.toArray( new INaviActualParameter[naviUpdatedParameters.size()] );

        for ( int p = 0; p < updatedNaviParameters.length; p++ )
        {
            if ( updatedNaviParameters[p] != null )
            {
                // The six name tests are separate if statements rather than else-if. Each compares
                // against a different exact name, so a given entry can match at most one of them.
                if ( updatedNaviParameters[p].getName().compareTo( param0Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            InProgressTrueDoneFalse[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsBool();
                        }
                        else
                        {
                            InProgressTrueDoneFalse[0] = updatedNaviParameters[p].getValue().getAsBool();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param0Name + " in method " + methodName, methodName );
                        InProgressTrueDoneFalse[0] = false;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param1Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // For the step list only the first returned name is kept. For example,
                            // a reply of three step names written into a five-element array
                            // changes index 0 and leaves indices 1 to 4 as sent.
                            nduHistoryStepList[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            nduHistoryStepList[0] = updatedNaviParameters[p].getValue().getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param1Name + " in method " + methodName, methodName );
                        // A failed string read stores "unavailable" in element 0 and rethrows,
                        // ending the scan.
                        nduHistoryStepList[0] = "unavailable";
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param2Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The completed count for index 0 is read as an unsigned value into
                            // the long slot, from an array head or a scalar.
                            substepsCompletedList[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            substepsCompletedList[0] = updatedNaviParameters[p].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param2Name + " in method " + methodName, methodName );
                        // A failed count read resets element 0 to 0 before rethrowing.
                        substepsCompletedList[0] = 0;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param3Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The total for index 0 is read like the completed count. Each of the
                            // two slots changes only if its own name came back.
                            substepsTotalList[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            substepsTotalList[0] = updatedNaviParameters[p].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param3Name + " in method " + methodName, methodName );
                        // 0 is the fallback here as well, matching the completed-count branch.
                        substepsTotalList[0] = 0;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param4Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The completion flag at index 0 is replaced from the reply; false is
                            // the fallback on error.
                            stepCompletedList[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsBool();
                        }
                        else
                        {
                            stepCompletedList[0] = updatedNaviParameters[p].getValue().getAsBool();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param4Name + " in method " + methodName, methodName );
                        stepCompletedList[0] = false;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param5Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // Branch order here does not decide which output is written first; the
                            // order of entries in the reply does.
                            Operation[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            Operation[0] = updatedNaviParameters[p].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param5Name + " in method " + methodName, methodName );
                        Operation[0] = 0;
                        throw e;
                    }
                }

            }
        }
        // Returns the remote boolean converted earlier; all matching outputs have been written by
        // this point.
        return( retVal );
    }

    /**
     * Calls the remote GetNDUHistorySuiteInfoList and returns its boolean result, false when none
     * comes back. Three string lists (suite names, versions and generations) are sent whole
     * alongside the in-out flag and operation code. After the call, each list can have only
     * element 0 replaced. "unavailable" is written there when reading a returned value fails.
     */
    public boolean GetNDUHistorySuiteInfoList( boolean[] InProgressTrueDoneFalse, String[] nduHistorySuiteNameList, String[] nduHistorySuiteVersionList, String[] nduHistorySuiteGenerationList, long[] Operation )
    throws Exception
    {
        final String              methodName                = "GetNDUHistorySuiteInfoList";
        boolean                   retVal                    = false;
        final String              param0Name                = "InProgressTrueDoneFalse";
        // Element 0 of the flag array is read up front, so the array must not be empty.
        boolean                   param0                    =  InProgressTrueDoneFalse[  0  ];
        final String              param1Name                = "nduHistorySuiteNameList";
        // Each of the three lists has its own Value array; they are independent and need not share
        // a length.
        final Value[]             param1Values              = new Value[ nduHistorySuiteNameList.length ];
        final String              param2Name                = "nduHistorySuiteVersionList";
        final Value[]             param2Values              = new Value[ nduHistorySuiteVersionList.length ];
        final String              param3Name                = "nduHistorySuiteGenerationList";
        final Value[]             param3Values              = new Value[ nduHistorySuiteGenerationList.length ];
        final String              param4Name                = "Operation";
        long                      param4                    =  Operation[  0  ];

        // Each name, version and generation string is wrapped in its own Value, keeping list
        // positions.
        for ( int i = 0 ; i < nduHistorySuiteNameList.length ; i++ )
        {
            param1Values[ i ] = new Value( nduHistorySuiteNameList[ i ] );
        }

        for ( int i = 0 ; i < nduHistorySuiteVersionList.length ; i++ )
        {
            param2Values[ i ] = new Value( nduHistorySuiteVersionList[ i ] );
        }

        for ( int i = 0 ; i < nduHistorySuiteGenerationList.length ; i++ )
        {
            param3Values[ i ] = new Value( nduHistorySuiteGenerationList[ i ] );
        }

        // Flag and operation go out as scalars; the three lists carry the "array" tag.
        final INaviActualParameter naviParam0               = new Param ( param0Name, param0 );
        final INaviActualParameter naviParam1               = new Param ( param1Name, param1Values, "array" );
        final INaviActualParameter naviParam2               = new Param ( param2Name, param2Values, "array" );
        final INaviActualParameter naviParam3               = new Param ( param3Name, param3Values, "array" );
        final INaviActualParameter naviParam4               = new Param ( param4Name, param4 );

        // Sent in this order: flag, names, versions, generations, operation.
        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0, naviParam1, naviParam2, naviParam3, naviParam4  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // Converting the reply first means a bad return value leaves all five caller
                // arrays unchanged.
                retVal = result.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        final INaviActualParameter [] updatedNaviParameters      = (INaviActualParameter [])naviUpdatedParameters.toArray( new INaviActualParameter[naviUpdatedParameters.size()] );

        for ( int p = 0; p < updatedNaviParameters.length; p++ )
        {
            if ( updatedNaviParameters[p] != null )
            {
                // Each returned name is tested against all five parameter names, exactly and
                // case-sensitively.
                if ( updatedNaviParameters[p].getName().compareTo( param0Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            InProgressTrueDoneFalse[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsBool();
                        }
                        else
                        {
                            InProgressTrueDoneFalse[0] = updatedNaviParameters[p].getValue().getAsBool();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param0Name + " in method " + methodName, methodName );
                        InProgressTrueDoneFalse[0] = false;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param1Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // Name, version and generation are written independently, so a reply
                            // carrying only some of them updates only those slots.
                            nduHistorySuiteNameList[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            nduHistorySuiteNameList[0] = updatedNaviParameters[p].getValue().getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param1Name + " in method " + methodName, methodName );
                        // Fallback text for the name slot; the rethrow stops the scan, so the
                        // version and generation may keep their sent values.
                        nduHistorySuiteNameList[0] = "unavailable";
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param2Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // Version slot 0 is read the same way as the name slot: from the array
                            // head or from a scalar.
                            nduHistorySuiteVersionList[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            nduHistorySuiteVersionList[0] = updatedNaviParameters[p].getValue().getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param2Name + " in method " + methodName, methodName );
                        nduHistorySuiteVersionList[0] = "unavailable";
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param3Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // Generation slot 0; as with the other two lists, a returned array
                            // contributes only its first element.
                            nduHistorySuiteGenerationList[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            nduHistorySuiteGenerationList[0] = updatedNaviParameters[p].getValue().getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param3Name + " in method " + methodName, methodName );
                        nduHistorySuiteGenerationList[0] = "unavailable";
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param4Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The operation code replaces element 0 of Operation; 0 is written
                            // instead if the read fails.
                            Operation[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            Operation[0] = updatedNaviParameters[p].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param4Name + " in method " + methodName, methodName );
                        Operation[0] = 0;
                        throw e;
                    }
                }

            }
        }
        // Returns the remote boolean; outputs not named in the reply keep the caller's values.
        return( retVal );
    }

    /**
     * Calls the remote QueryPackageFiles and returns the reply as a JEV_ERROR, or null when the
     * call returns nothing. Files go out by name and packages by instance name, together with
     * WhichSP, SkipDependCheck and three in-out flags. Afterwards the first file name, the first
     * package and the three flags can each be replaced from the reply. WhichSP and SkipDependCheck
     * are never read back.
     */
    public JEV_ERROR QueryPackageFiles( String[] FileNameList, JEV_NDUSoftwarePackage[] PackageList, long WhichSP, boolean SkipDependCheck, boolean[] SkipReboot, boolean[] isWCAEnabled, boolean[] isWCDisableRequired )
    throws Exception
    {
        final String              methodName                = "QueryPackageFiles";
        // Stays null unless the remote call returns a value. A null JEV_ERROR therefore means no
        // result came back; conversion failures throw instead.
        JEV_ERROR                 retVal                    = null;
        // The remote names start lower-case here (fileNameList, packageList), unlike the Java
        // parameter names. The read-back loop matches on these remote names.
        final String              param0Name                = "fileNameList";
        final Value[]             param0Values              = new Value[ FileNameList.length ];
        final String              param1Name                = "packageList";
        // Every PackageList element must be non-null, because the loop below asks each one for its
        // navi object.
        final Value[]             param1Values              = new Value[ PackageList.length ];
        final String              param2Name                = "WhichSP";
        // WhichSP and SkipDependCheck are input only: they are sent, but no branch below reads
        // them back.
        long                      param2                    = WhichSP;
        final String              param3Name                = "SkipDependCheck";
        boolean                   param3                    = SkipDependCheck;
        final String              param4Name                = "SkipReboot";
        // The three flags are in-out: element 0 of each is sent and may be overwritten when the
        // reply comes back.
        boolean                   param4                    =  SkipReboot[  0  ];
        final String              param5Name                = "isWCAEnabled";
        boolean                   param5                    =  isWCAEnabled[  0  ];
        final String              param6Name                = "isWCDisableRequired";
        boolean                   param6                    =  isWCDisableRequired[  0  ];

        for ( int i = 0 ; i < FileNameList.length ; i++ )
        {
            param0Values[ i ] = new Value( FileNameList[ i ] );
        }

        for ( int i = 0 ; i < PackageList.length ; i++ )
        {
            // Only each package's instance name is sent, not its wrapper or any of its properties.
            param1Values[ i ] = new Value ( PackageList[ i ].getNaviObject().getInstanceName() );
        }

        // Both lists carry the "array" tag; the five remaining arguments are scalars.
        final INaviActualParameter naviParam0               = new Param ( param0Name, param0Values, "array" );
        final INaviActualParameter naviParam1               = new Param ( param1Name, param1Values, "array" );
        final INaviActualParameter naviParam2               = new Param ( param2Name, param2 );
        final INaviActualParameter naviParam3               = new Param ( param3Name, param3 );
        final INaviActualParameter naviParam4               = new Param ( param4Name, param4 );
        final INaviActualParameter naviParam5               = new Param ( param5Name, param5 );
        final INaviActualParameter naviParam6               = new Param ( param6Name, param6 );

        // Seven parameters in fixed order: files, packages, WhichSP, SkipDependCheck, then the
        // three in-out flags.
        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0, naviParam1, naviParam2, naviParam3, naviParam4, naviParam5, naviParam6  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // The reply is copied as an "EV_ERROR" object and wrapped through
                // JEV_ERRORFactory. A failure here is logged and rethrown before any output is
                // copied.
                retVal = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( result, "EV_ERROR" ), true );
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        final INaviActualParameter [] updatedNaviParameters      = (INaviActualParameter [])naviUpdatedParameters.toArray( new INaviActualParameter[naviUpdatedParameters.size()] );

        for ( int p = 0; p < updatedNaviParameters.length; p++ )
        {
            if ( updatedNaviParameters[p] != null )
            {
                if ( updatedNaviParameters[p].getName().compareTo( param0Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // Only element 0 of FileNameList is replaced, from the head of an
                            // array reply or from a scalar reply.
                            FileNameList[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            FileNameList[0] = updatedNaviParameters[p].getValue().getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param0Name + " in method " + methodName, methodName );
                        FileNameList[0] = "unavailable";
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param1Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // This branch checks that the returned array is non-null and non-empty
                            // before indexing, so an empty reply leaves PackageList[0] as sent
                            // instead of throwing. The string and flag branches have no such
                            // check.
                            final INaviValue[] myArray = updatedNaviParameters[p].getValue().getAsArray();

                            if ( ( myArray != null ) && ( myArray.length > 0 ) )
                            {
                                // The array is fetched again, and its first element becomes a new
                                // JEV_NDUSoftwarePackage wrapper built by the factory. That
                                // wrapper replaces the caller's entry at index 0.
                                PackageList[0] = (JEV_NDUSoftwarePackage)JEV_NDUSoftwarePackageFactory.Create( updatedNaviParameters[p].getValue().getAsArray()[0 ].getAsObject(), true );
                            }
                        }
                        else
                        {
                            // A scalar reply is turned into a package wrapper the same way,
                            // without the emptiness check.
                            PackageList[0] = (JEV_NDUSoftwarePackage)JEV_NDUSoftwarePackageFactory.Create( updatedNaviParameters[p].getValue().getAsObject(), true );
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param1Name + " in method " + methodName, methodName );
                        // On failure slot 0 is set to null before rethrowing. Code that catches
                        // the exception and then reads PackageList[0] must expect null.
                        PackageList[0] = null;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param4Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // SkipReboot[0] can be changed by the reply even though the caller
                            // supplied it; false is the fallback on error.
                            SkipReboot[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsBool();
                        }
                        else
                        {
                            SkipReboot[0] = updatedNaviParameters[p].getValue().getAsBool();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param4Name + " in method " + methodName, methodName );
                        SkipReboot[0] = false;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param5Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // isWCAEnabled[0] is handled the same way as SkipReboot, with false on
                            // error.
                            isWCAEnabled[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsBool();
                        }
                        else
                        {
                            isWCAEnabled[0] = updatedNaviParameters[p].getValue().getAsBool();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param5Name + " in method " + methodName, methodName );
                        isWCAEnabled[0] = false;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param6Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // isWCDisableRequired[0] is the last flag looked for; false on error.
                            isWCDisableRequired[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsBool();
                        }
                        else
                        {
                            isWCDisableRequired[0] = updatedNaviParameters[p].getValue().getAsBool();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param6Name + " in method " + methodName, methodName );
                        isWCDisableRequired[0] = false;
                        throw e;
                    }
                }

            }
        }
        // Returns the JEV_ERROR built from the reply, or null when the call returned nothing.
        return( retVal );
    }

    /**
     * Calls the remote QueryPackageFilesA with the same arguments as QueryPackageFiles plus the
     * one-way flag isInternalNDUPackage, sent last. Read-back is identical: the first file name,
     * the first package and the three in-out flags can change. WhichSP, SkipDependCheck and the
     * new flag are only sent.
     */
    public JEV_ERROR QueryPackageFilesA( String[] FileNameList, JEV_NDUSoftwarePackage[] PackageList, long WhichSP, boolean SkipDependCheck, boolean[] SkipReboot, boolean[] isWCAEnabled, boolean[] isWCDisableRequired, boolean isInternalNDUPackage )
    throws Exception
    {
        final String              methodName                = "QueryPackageFilesA";
        JEV_ERROR                 retVal                    = null;
        final String              param0Name                = "fileNameList";
        // The file list is sent whole; only element 0 can come back changed.
        final Value[]             param0Values              = new Value[ FileNameList.length ];
        final String              param1Name                = "packageList";
        final Value[]             param1Values              = new Value[ PackageList.length ];
        final String              param2Name                = "WhichSP";
        long                      param2                    = WhichSP;
        final String              param3Name                = "SkipDependCheck";
        boolean                   param3                    = SkipDependCheck;
        final String              param4Name                = "SkipReboot";
        boolean                   param4                    =  SkipReboot[  0  ];
        final String              param5Name                = "isWCAEnabled";
        boolean                   param5                    =  isWCAEnabled[  0  ];
        final String              param6Name                = "isWCDisableRequired";
        boolean                   param6                    =  isWCDisableRequired[  0  ];
        final String              param7Name                = "isInternalNDUPackage";
        // Sent as a plain boolean; no branch below reads it back.
        boolean                   param7                    = isInternalNDUPackage;

        for ( int i = 0 ; i < FileNameList.length ; i++ )
        {
            param0Values[ i ] = new Value( FileNameList[ i ] );
        }

        for ( int i = 0 ; i < PackageList.length ; i++ )
        {
            // Instance names are sent again, so a null element in PackageList fails here before
            // the remote call.
            param1Values[ i ] = new Value ( PackageList[ i ].getNaviObject().getInstanceName() );
        }

        final INaviActualParameter naviParam0               = new Param ( param0Name, param0Values, "array" );
        final INaviActualParameter naviParam1               = new Param ( param1Name, param1Values, "array" );
        final INaviActualParameter naviParam2               = new Param ( param2Name, param2 );
        final INaviActualParameter naviParam3               = new Param ( param3Name, param3 );
        final INaviActualParameter naviParam4               = new Param ( param4Name, param4 );
        final INaviActualParameter naviParam5               = new Param ( param5Name, param5 );
        final INaviActualParameter naviParam6               = new Param ( param6Name, param6 );
        final INaviActualParameter naviParam7               = new Param ( param7Name, param7 );

        // The first seven parameters keep the order used by QueryPackageFiles;
        // isInternalNDUPackage is appended as the eighth.
        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0, naviParam1, naviParam2, naviParam3, naviParam4, naviParam5, naviParam6, naviParam7  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // A JEV_ERROR is built only from a non-null reply. Conversion failures are logged
                // under the name QueryPackageFilesA and rethrown.
                retVal = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( result, "EV_ERROR" ), true );
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        final INaviActualParameter [] updatedNaviParameters      = (INaviActualParameter [])naviUpdatedParameters.toArray( new INaviActualParameter[naviUpdatedParameters.size()] );

        for ( int p = 0; p < updatedNaviParameters.length; p++ )
        {
            if ( updatedNaviParameters[p] != null )
            {
                if ( updatedNaviParameters[p].getName().compareTo( param0Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // FileNameList[0] takes the first returned file name; later entries
                            // keep their sent values.
                            FileNameList[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            FileNameList[0] = updatedNaviParameters[p].getValue().getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param0Name + " in method " + methodName, methodName );
                        FileNameList[0] = "unavailable";
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param1Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // As in QueryPackageFiles, the object list is the one branch that
                            // guards against a null or empty returned array.
                            final INaviValue[] myArray = updatedNaviParameters[p].getValue().getAsArray();

                            if ( ( myArray != null ) && ( myArray.length > 0 ) )
                            {
                                // Builds a fresh package wrapper from the first returned object
                                // and stores it at index 0.
                                PackageList[0] = (JEV_NDUSoftwarePackage)JEV_NDUSoftwarePackageFactory.Create( updatedNaviParameters[p].getValue().getAsArray()[0 ].getAsObject(), true );
                            }
                        }
                        else
                        {
                            PackageList[0] = (JEV_NDUSoftwarePackage)JEV_NDUSoftwarePackageFactory.Create( updatedNaviParameters[p].getValue().getAsObject(), true );
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param1Name + " in method " + methodName, methodName );
                        // Null is the fallback for the package slot before rethrowing.
                        PackageList[0] = null;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param4Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // SkipReboot[0] is refreshed from the reply, or set to false on error.
                            SkipReboot[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsBool();
                        }
                        else
                        {
                            SkipReboot[0] = updatedNaviParameters[p].getValue().getAsBool();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param4Name + " in method " + methodName, methodName );
                        SkipReboot[0] = false;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param5Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // isWCAEnabled[0] is refreshed the same way.
                            isWCAEnabled[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsBool();
                        }
                        else
                        {
                            isWCAEnabled[0] = updatedNaviParameters[p].getValue().getAsBool();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param5Name + " in method " + methodName, methodName );
                        isWCAEnabled[0] = false;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param6Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // isWCDisableRequired[0] is refreshed the same way.
                            isWCDisableRequired[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsBool();
                        }
                        else
                        {
                            isWCDisableRequired[0] = updatedNaviParameters[p].getValue().getAsBool();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param6Name + " in method " + methodName, methodName );
                        isWCDisableRequired[0] = false;
                        throw e;
                    }
                }

            }
        }
        // Returns the converted reply or null; the outputs have been written by now.
        return( retVal );
    }

    /**
     * Calls the remote QueryPackageFilesB with the QueryPackageFilesA arguments plus newCacheSize,
     * an in-out long sent ninth. Besides the outputs shared with the other two query calls,
     * element 0 of newCacheSize can be replaced by the returned value. It is set to 0 instead if
     * reading that value fails.
     */
    public JEV_ERROR QueryPackageFilesB( String[] FileNameList, JEV_NDUSoftwarePackage[] PackageList, long WhichSP, boolean SkipDependCheck, boolean[] SkipReboot, boolean[] isWCAEnabled, boolean[] isWCDisableRequired, boolean isInternalNDUPackage, long[] newCacheSize )
    throws Exception
    {
        final String              methodName                = "QueryPackageFilesB";
        JEV_ERROR                 retVal                    = null;
        final String              param0Name                = "fileNameList";
        final Value[]             param0Values              = new Value[ FileNameList.length ];
        final String              param1Name                = "packageList";
        final Value[]             param1Values              = new Value[ PackageList.length ];
        final String              param2Name                = "WhichSP";
        long                      param2                    = WhichSP;
        final String              param3Name                = "SkipDependCheck";
        boolean                   param3                    = SkipDependCheck;
        final String              param4Name                = "SkipReboot";
        boolean                   param4                    =  SkipReboot[  0  ];
        final String              param5Name                = "isWCAEnabled";
        boolean                   param5                    =  isWCAEnabled[  0  ];
        final String              param6Name                = "isWCDisableRequired";
        boolean                   param6                    =  isWCDisableRequired[  0  ];
        final String              param7Name                = "isInternalNDUPackage";
        boolean                   param7                    = isInternalNDUPackage;
        final String              param8Name                = "newCacheSize";
        // newCacheSize must have at least one element; its element 0 is sent as the starting
        // value.
        long                      param8                    =  newCacheSize[  0  ];

        for ( int i = 0 ; i < FileNameList.length ; i++ )
        {
            param0Values[ i ] = new Value( FileNameList[ i ] );
        }

        for ( int i = 0 ; i < PackageList.length ; i++ )
        {
            // Each package must be non-null; only its instance name is sent.
            param1Values[ i ] = new Value ( PackageList[ i ].getNaviObject().getInstanceName() );
        }

        final INaviActualParameter naviParam0               = new Param ( param0Name, param0Values, "array" );
        final INaviActualParameter naviParam1               = new Param ( param1Name, param1Values, "array" );
        final INaviActualParameter naviParam2               = new Param ( param2Name, param2 );
        final INaviActualParameter naviParam3               = new Param ( param3Name, param3 );
        final INaviActualParameter naviParam4               = new Param ( param4Name, param4 );
        final INaviActualParameter naviParam5               = new Param ( param5Name, param5 );
        final INaviActualParameter naviParam6               = new Param ( param6Name, param6 );
        final INaviActualParameter naviParam7               = new Param ( param7Name, param7 );
        final INaviActualParameter naviParam8               = new Param ( param8Name, param8 );

        // Nine parameters; newCacheSize is added after the eight used by QueryPackageFilesA.
        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0, naviParam1, naviParam2, naviParam3, naviParam4, naviParam5, naviParam6, naviParam7, naviParam8  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // The reply becomes a JEV_ERROR only when non-null; otherwise null is returned.
                retVal = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( result, "EV_ERROR" ), true );
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        final INaviActualParameter [] updatedNaviParameters      = (INaviActualParameter [])naviUpdatedParameters.toArray( new INaviActualParameter[naviUpdatedParameters.size()] );

        for ( int p = 0; p < updatedNaviParameters.length; p++ )
        {
            if ( updatedNaviParameters[p] != null )
            {
                if ( updatedNaviParameters[p].getName().compareTo( param0Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // Only the first returned file name is copied into FileNameList.
                            FileNameList[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            FileNameList[0] = updatedNaviParameters[p].getValue().getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param0Name + " in method " + methodName, methodName );
                        FileNameList[0] = "unavailable";
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param1Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            final INaviValue[] myArray = updatedNaviParameters[p].getValue().getAsArray();

                            if ( ( myArray != null ) && ( myArray.length > 0 ) )
                            {
                                // The first returned object becomes a new package wrapper at index
                                // 0; an empty or null array leaves the slot as sent.
                                PackageList[0] = (JEV_NDUSoftwarePackage)JEV_NDUSoftwarePackageFactory.Create( updatedNaviParameters[p].getValue().getAsArray()[0 ].getAsObject(), true );
                            }
                        }
                        else
                        {
                            PackageList[0] = (JEV_NDUSoftwarePackage)JEV_NDUSoftwarePackageFactory.Create( updatedNaviParameters[p].getValue().getAsObject(), true );
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param1Name + " in method " + methodName, methodName );
                        // Null fallback for the package slot before rethrowing.
                        PackageList[0] = null;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param4Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // SkipReboot[0] is refreshed from the reply, or set to false on error.
                            SkipReboot[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsBool();
                        }
                        else
                        {
                            SkipReboot[0] = updatedNaviParameters[p].getValue().getAsBool();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param4Name + " in method " + methodName, methodName );
                        SkipReboot[0] = false;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param5Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // isWCAEnabled[0] is refreshed from the reply, or set to false on
                            // error.
                            isWCAEnabled[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsBool();
                        }
                        else
                        {
                            isWCAEnabled[0] = updatedNaviParameters[p].getValue().getAsBool();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param5Name + " in method " + methodName, methodName );
                        isWCAEnabled[0] = false;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param6Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // isWCDisableRequired[0] is refreshed from the reply, or set to false
                            // on error.
                            isWCDisableRequired[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsBool();
                        }
                        else
                        {
                            isWCDisableRequired[0] = updatedNaviParameters[p].getValue().getAsBool();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param6Name + " in method " + methodName, methodName );
                        isWCDisableRequired[0] = false;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param8Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The returned cache size replaces element 0. For example, sending {0}
                            // and getting back a one-element array holding 512 leaves newCacheSize
                            // as {512}.
                            newCacheSize[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            newCacheSize[0] = updatedNaviParameters[p].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param8Name + " in method " + methodName, methodName );
                        // 0 is the fallback; the exception then ends the scan.
                        newCacheSize[0] = 0;
                        throw e;
                    }
                }

            }
        }
        // Returns the converted reply or null.
        return( retVal );
    }

    /**
     * Calls the remote UninstallInactive with WhichSP alone and returns the reply as a JEV_ERROR,
     * or null when nothing comes back. No parameter is read back, so the updated list handed to
     * executeMethod is never examined.
     */
    public JEV_ERROR UninstallInactive( long WhichSP )
    throws Exception
    {
        final String              methodName                = "UninstallInactive";
        JEV_ERROR                 retVal                    = null;
        final String              param0Name                = "WhichSP";
        long                      param0                    = WhichSP;

        // The single argument is sent as a scalar long.
        final INaviActualParameter naviParam0               = new Param ( param0Name, param0 );

        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0  };
        // Still created because executeMethod takes an updated list, even though this method
        // ignores its contents.
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // Conversion failures are logged and rethrown; a null reply simply returns null.
                retVal = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( result, "EV_ERROR" ), true );
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        return( retVal );
    }

    /**
     * Calls the remote InstallSoftwarePackages with a list of package names and seven option
     * values, returning the reply as a JEV_ERROR or null. Only packageList is read back, and only
     * at index 0; every option argument is one-way.
     */
    public JEV_ERROR InstallSoftwarePackages( String[] packageList, long WhichSP, boolean DeleteFilesAfterGoodInstall, boolean ThisSPOnly, boolean IsDisruptive, boolean PerformDegraded, boolean SkipDependencyCheck, long NDUDelayTime )
    throws Exception
    {
        final String              methodName                = "InstallSoftwarePackages";
        JEV_ERROR                 retVal                    = null;
        final String              param0Name                = "packageList";
        // packageList may be empty; it is then sent as an empty array. Element 0 is written only
        // if a parameter named packageList comes back.
        final Value[]             param0Values              = new Value[ packageList.length ];
        final String              param1Name                = "WhichSP";
        long                      param1                    = WhichSP;
        final String              param2Name                = "DeleteFilesAfterGoodInstall";
        boolean                   param2                    = DeleteFilesAfterGoodInstall;
        final String              param3Name                = "ThisSPOnly";
        boolean                   param3                    = ThisSPOnly;
        final String              param4Name                = "IsDisruptive";
        boolean                   param4                    = IsDisruptive;
        final String              param5Name                = "PerformDegraded";
        boolean                   param5                    = PerformDegraded;
        final String              param6Name                = "SkipDependencyCheck";
        boolean                   param6                    = SkipDependencyCheck;
        final String              param7Name                = "NDUDelayTime";
        // NDUDelayTime passes through as a long with no conversion or range check here.
        long                      param7                    = NDUDelayTime;

        for ( int i = 0 ; i < packageList.length ; i++ )
        {
            // Each package name becomes one Value, keeping list order.
            param0Values[ i ] = new Value( packageList[ i ] );
        }

        // The list carries the "array" tag; the seven options are scalars.
        final INaviActualParameter naviParam0               = new Param ( param0Name, param0Values, "array" );
        final INaviActualParameter naviParam1               = new Param ( param1Name, param1 );
        final INaviActualParameter naviParam2               = new Param ( param2Name, param2 );
        final INaviActualParameter naviParam3               = new Param ( param3Name, param3 );
        final INaviActualParameter naviParam4               = new Param ( param4Name, param4 );
        final INaviActualParameter naviParam5               = new Param ( param5Name, param5 );
        final INaviActualParameter naviParam6               = new Param ( param6Name, param6 );
        final INaviActualParameter naviParam7               = new Param ( param7Name, param7 );

        // Order: list, WhichSP, DeleteFilesAfterGoodInstall, ThisSPOnly, IsDisruptive,
        // PerformDegraded, SkipDependencyCheck, NDUDelayTime.
        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0, naviParam1, naviParam2, naviParam3, naviParam4, naviParam5, naviParam6, naviParam7  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // The reply is copied as an "EV_ERROR" object and wrapped through
                // JEV_ERRORFactory.
                retVal = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( result, "EV_ERROR" ), true );
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        final INaviActualParameter [] updatedNaviParameters      = (INaviActualParameter [])naviUpdatedParameters.toArray( new INaviActualParameter[naviUpdatedParameters.size()] );

        for ( int p = 0; p < updatedNaviParameters.length; p++ )
        {
            if ( updatedNaviParameters[p] != null )
            {
                // Only the package list is looked for; any other returned name is ignored.
                if ( updatedNaviParameters[p].getName().compareTo( param0Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The first returned package name replaces element 0; the rest of the
                            // list is left as sent.
                            packageList[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            packageList[0] = updatedNaviParameters[p].getValue().getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param0Name + " in method " + methodName, methodName );
                        // "unavailable" is the fallback before rethrowing.
                        packageList[0] = "unavailable";
                        throw e;
                    }
                }

            }
        }
        // Returns the converted reply, or null when the call returned nothing.
        return( retVal );
    }

    /**
     * Calls the remote InstallSoftwarePackagesA with the same arguments as InstallSoftwarePackages
     * plus the one-way flag isInternalNDUPackage as a ninth parameter. Read-back still covers only
     * packageList[0].
     */
    public JEV_ERROR InstallSoftwarePackagesA( String[] packageList, long WhichSP, boolean DeleteFilesAfterGoodInstall, boolean ThisSPOnly, boolean IsDisruptive, boolean PerformDegraded, boolean SkipDependencyCheck, long NDUDelayTime, boolean isInternalNDUPackage )
    throws Exception
    {
        final String              methodName                = "InstallSoftwarePackagesA";
        JEV_ERROR                 retVal                    = null;
        final String              param0Name                = "packageList";
        final Value[]             param0Values              = new Value[ packageList.length ];
        final String              param1Name                = "WhichSP";
        long                      param1                    = WhichSP;
        final String              param2Name                = "DeleteFilesAfterGoodInstall";
        boolean                   param2                    = DeleteFilesAfterGoodInstall;
        final String              param3Name                = "ThisSPOnly";
        boolean                   param3                    = ThisSPOnly;
        final String              param4Name                = "IsDisruptive";
        boolean                   param4                    = IsDisruptive;
        final String              param5Name                = "PerformDegraded";
        boolean                   param5                    = PerformDegraded;
        final String              param6Name                = "SkipDependencyCheck";
        boolean                   param6                    = SkipDependencyCheck;
        final String              param7Name                = "NDUDelayTime";
        long                      param7                    = NDUDelayTime;
        final String              param8Name                = "isInternalNDUPackage";
        // Sent as a plain boolean and never read back.
        boolean                   param8                    = isInternalNDUPackage;

        for ( int i = 0 ; i < packageList.length ; i++ )
        {
            param0Values[ i ] = new Value( packageList[ i ] );
        }

        final INaviActualParameter naviParam0               = new Param ( param0Name, param0Values, "array" );
        final INaviActualParameter naviParam1               = new Param ( param1Name, param1 );
        final INaviActualParameter naviParam2               = new Param ( param2Name, param2 );
        final INaviActualParameter naviParam3               = new Param ( param3Name, param3 );
        final INaviActualParameter naviParam4               = new Param ( param4Name, param4 );
        final INaviActualParameter naviParam5               = new Param ( param5Name, param5 );
        final INaviActualParameter naviParam6               = new Param ( param6Name, param6 );
        final INaviActualParameter naviParam7               = new Param ( param7Name, param7 );
        final INaviActualParameter naviParam8               = new Param ( param8Name, param8 );

        // The first eight parameters match InstallSoftwarePackages in order; isInternalNDUPackage
        // comes last.
        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0, naviParam1, naviParam2, naviParam3, naviParam4, naviParam5, naviParam6, naviParam7, naviParam8  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // Conversion failures are logged under InstallSoftwarePackagesA and rethrown.
                retVal = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( result, "EV_ERROR" ), true );
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        final INaviActualParameter [] updatedNaviParameters      = (INaviActualParameter [])naviUpdatedParameters.toArray( new INaviActualParameter[naviUpdatedParameters.size()] );

        for ( int p = 0; p < updatedNaviParameters.length; p++ )
        {
            if ( updatedNaviParameters[p] != null )
            {
                if ( updatedNaviParameters[p].getName().compareTo( param0Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // Only the first returned name is copied back.
                            packageList[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            packageList[0] = updatedNaviParameters[p].getValue().getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param0Name + " in method " + methodName, methodName );
                        // "unavailable" is stored before rethrowing.
                        packageList[0] = "unavailable";
                        throw e;
                    }
                }

            }
        }
        // Returns the converted reply or null.
        return( retVal );
    }

    /**
     * Calls the remote UnInstallSoftwarePackages with package names plus WhichSP, NDUDelayTime,
     * performDegraded, SkipDependencyCheck and ThisSPOnly. Returns the reply as a JEV_ERROR or
     * null. Only packageList[0] can be replaced afterwards.
     */
    public JEV_ERROR UnInstallSoftwarePackages( String[] packageList, long WhichSP, long NDUDelayTime, boolean performDegraded, boolean SkipDependencyCheck, boolean ThisSPOnly )
    throws Exception
    {
        final String              methodName                = "UnInstallSoftwarePackages";
        JEV_ERROR                 retVal                    = null;
        final String              param0Name                = "packageList";
        final Value[]             param0Values              = new Value[ packageList.length ];
        final String              param1Name                = "WhichSP";
        long                      param1                    = WhichSP;
        final String              param2Name                = "NDUDelayTime";
        // Unlike the install calls, the delay comes right after WhichSP here. The degraded flag is
        // sent under the lower-case name performDegraded.
        long                      param2                    = NDUDelayTime;
        final String              param3Name                = "performDegraded";
        boolean                   param3                    = performDegraded;
        final String              param4Name                = "SkipDependencyCheck";
        boolean                   param4                    = SkipDependencyCheck;
        final String              param5Name                = "ThisSPOnly";
        boolean                   param5                    = ThisSPOnly;

        for ( int i = 0 ; i < packageList.length ; i++ )
        {
            // Names are wrapped in list order; an empty list is sent as an empty array.
            param0Values[ i ] = new Value( packageList[ i ] );
        }

        final INaviActualParameter naviParam0               = new Param ( param0Name, param0Values, "array" );
        final INaviActualParameter naviParam1               = new Param ( param1Name, param1 );
        final INaviActualParameter naviParam2               = new Param ( param2Name, param2 );
        final INaviActualParameter naviParam3               = new Param ( param3Name, param3 );
        final INaviActualParameter naviParam4               = new Param ( param4Name, param4 );
        final INaviActualParameter naviParam5               = new Param ( param5Name, param5 );

        // Six parameters in the order declared above.
        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0, naviParam1, naviParam2, naviParam3, naviParam4, naviParam5  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // The reply becomes a JEV_ERROR only when non-null.
                retVal = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( result, "EV_ERROR" ), true );
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        final INaviActualParameter [] updatedNaviParameters      = (INaviActualParameter [])naviUpdatedParameters.toArray( new INaviActualParameter[naviUpdatedParameters.size()] );

        for ( int p = 0; p < updatedNaviParameters.length; p++ )
        {
            if ( updatedNaviParameters[p] != null )
            {
                // The read-back covers packageList only; every option is one-way.
                if ( updatedNaviParameters[p].getName().compareTo( param0Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The first returned name replaces element 0; later elements keep
                            // their values.
                            packageList[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            packageList[0] = updatedNaviParameters[p].getValue().getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param0Name + " in method " + methodName, methodName );
                        // "unavailable" is the fallback for a failed read.
                        packageList[0] = "unavailable";
                        throw e;
                    }
                }

            }
        }
        // Returns the converted reply or null.
        return( retVal );
    }

    /**
     * Calls the remote CommitSoftwarePackages with the package names and WhichSP, returning the
     * reply as a JEV_ERROR or null. packageName[0] may be replaced from the reply.
     */
    public JEV_ERROR CommitSoftwarePackages( String[] packageName, long WhichSP )
    throws Exception
    {
        final String              methodName                = "CommitSoftwarePackages";
        JEV_ERROR                 retVal                    = null;
        // The remote parameter is named packageName, in the singular, though it carries a list;
        // the read-back test below uses the same name.
        final String              param0Name                = "packageName";
        final Value[]             param0Values              = new Value[ packageName.length ];
        final String              param1Name                = "WhichSP";
        long                      param1                    = WhichSP;

        for ( int i = 0 ; i < packageName.length ; i++ )
        {
            param0Values[ i ] = new Value( packageName[ i ] );
        }

        // The names carry the "array" tag; WhichSP is a scalar.
        final INaviActualParameter naviParam0               = new Param ( param0Name, param0Values, "array" );
        final INaviActualParameter naviParam1               = new Param ( param1Name, param1 );

        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0, naviParam1  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // The reply becomes a JEV_ERROR only when non-null.
                retVal = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( result, "EV_ERROR" ), true );
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        final INaviActualParameter [] updatedNaviParameters      = (INaviActualParameter [])naviUpdatedParameters.toArray( new INaviActualParameter[naviUpdatedParameters.size()] );

        for ( int p = 0; p < updatedNaviParameters.length; p++ )
        {
            if ( updatedNaviParameters[p] != null )
            {
                // Matching uses packageName, so a returned packageList entry would not be copied.
                if ( updatedNaviParameters[p].getName().compareTo( param0Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The first returned name replaces element 0.
                            packageName[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            packageName[0] = updatedNaviParameters[p].getValue().getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param0Name + " in method " + methodName, methodName );
                        // "unavailable" is the fallback for a failed read.
                        packageName[0] = "unavailable";
                        throw e;
                    }
                }

            }
        }
        // Returns the converted reply or null.
        return( retVal );
    }

    /**
     * Calls the remote RevertSoftwarePackages with the same six-argument layout as
     * UnInstallSoftwarePackages. The list is sent under the name packageName, and packageName[0]
     * may be replaced afterwards.
     */
    public JEV_ERROR RevertSoftwarePackages( String[] packageName, long WhichSP, long NDUDelayTime, boolean performDegraded, boolean SkipDependencyCheck, boolean ThisSPOnly )
    throws Exception
    {
        final String              methodName                = "RevertSoftwarePackages";
        JEV_ERROR                 retVal                    = null;
        final String              param0Name                = "packageName";
        final Value[]             param0Values              = new Value[ packageName.length ];
        final String              param1Name                = "WhichSP";
        long                      param1                    = WhichSP;
        final String              param2Name                = "NDUDelayTime";
        long                      param2                    = NDUDelayTime;
        final String              param3Name                = "performDegraded";
        boolean                   param3                    = performDegraded;
        final String              param4Name                = "SkipDependencyCheck";
        boolean                   param4                    = SkipDependencyCheck;
        final String              param5Name                = "ThisSPOnly";
        boolean                   param5                    = ThisSPOnly;

        for ( int i = 0 ; i < packageName.length ; i++ )
        {
            // Names are wrapped in list order.
            param0Values[ i ] = new Value( packageName[ i ] );
        }

        final INaviActualParameter naviParam0               = new Param ( param0Name, param0Values, "array" );
        final INaviActualParameter naviParam1               = new Param ( param1Name, param1 );
        final INaviActualParameter naviParam2               = new Param ( param2Name, param2 );
        final INaviActualParameter naviParam3               = new Param ( param3Name, param3 );
        final INaviActualParameter naviParam4               = new Param ( param4Name, param4 );
        final INaviActualParameter naviParam5               = new Param ( param5Name, param5 );

        // Order: names, WhichSP, NDUDelayTime, performDegraded, SkipDependencyCheck, ThisSPOnly.
        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0, naviParam1, naviParam2, naviParam3, naviParam4, naviParam5  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // The reply becomes a JEV_ERROR only when non-null.
                retVal = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( result, "EV_ERROR" ), true );
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        final INaviActualParameter [] updatedNaviParameters      = (INaviActualParameter [])naviUpdatedParameters.toArray( new INaviActualParameter[naviUpdatedParameters.size()] );

        for ( int p = 0; p < updatedNaviParameters.length; p++ )
        {
            if ( updatedNaviParameters[p] != null )
            {
                // Only packageName is read back; the delay and flags are one-way.
                if ( updatedNaviParameters[p].getName().compareTo( param0Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The first returned name replaces element 0.
                            packageName[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            packageName[0] = updatedNaviParameters[p].getValue().getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param0Name + " in method " + methodName, methodName );
                        // "unavailable" is the fallback for a failed read.
                        packageName[0] = "unavailable";
                        throw e;
                    }
                }

            }
        }
        // Returns the converted reply or null.
        return( retVal );
    }

    /**
     * Calls the remote IsNDUOperationStatus with the current flag, status text and operation code.
     * Returns the remote boolean, false when none comes back, and refreshes whichever of the three
     * outputs are returned. All three arrays need at least one element, since element 0 of each is
     * read before the call.
     */
    public boolean IsNDUOperationStatus( boolean[] InProgressTrueDoneFalse, String[] StatusString, long[] NduOperation )
    throws Exception
    {
        final String              methodName                = "IsNDUOperationStatus";
        boolean                   retVal                    = false;
        final String              param0Name                = "InProgressTrueDoneFalse";
        boolean                   param0                    =  InProgressTrueDoneFalse[  0  ];
        final String              param1Name                = "StatusString";
        // The status text is sent from element 0 as a scalar String Param rather than as a list.
        String                    param1                    =  StatusString[  0  ];
        final String              param2Name                = "NduOperation";
        long                      param2                    =  NduOperation[  0  ];

        // All three arguments are scalars; no "array" tag is used in this method.
        final INaviActualParameter naviParam0               = new Param ( param0Name, param0 );
        final INaviActualParameter naviParam1               = new Param ( param1Name, param1 );
        final INaviActualParameter naviParam2               = new Param ( param2Name, param2 );

        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0, naviParam1, naviParam2  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // The boolean reply is converted before any output is written.
                retVal = result.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        final INaviActualParameter [] updatedNaviParameters      = (INaviActualParameter [])naviUpdatedParameters.toArray( new INaviActualParameter[naviUpdatedParameters.size()] );

        for ( int p = 0; p < updatedNaviParameters.length; p++ )
        {
            if ( updatedNaviParameters[p] != null )
            {
                // Each returned entry is tested against all three names.
                if ( updatedNaviParameters[p].getName().compareTo( param0Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The flag is refreshed from the head of an array reply or from a
                            // scalar.
                            InProgressTrueDoneFalse[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsBool();
                        }
                        else
                        {
                            InProgressTrueDoneFalse[0] = updatedNaviParameters[p].getValue().getAsBool();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param0Name + " in method " + methodName, methodName );
                        InProgressTrueDoneFalse[0] = false;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param1Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // A status returned as an array contributes only its first string.
                            StatusString[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            StatusString[0] = updatedNaviParameters[p].getValue().getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param1Name + " in method " + methodName, methodName );
                        // "unavailable" replaces the status text when the read fails.
                        StatusString[0] = "unavailable";
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param2Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The operation code is read as an unsigned value into element 0.
                            NduOperation[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            NduOperation[0] = updatedNaviParameters[p].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param2Name + " in method " + methodName, methodName );
                        // 0 is the fallback for the operation code.
                        NduOperation[0] = 0;
                        throw e;
                    }
                }

            }
        }
        // Returns the remote boolean, or false when no result came back.
        return( retVal );
    }

    /**
     * Calls the remote IsNDUOperationStatusA, which adds operationStartTime and currentArrayTime
     * to the three status outputs. For example, passing {0} for both and receiving 1000 and 1060
     * leaves them as {1000} and {1060}. Any arithmetic on the two times is left to the caller.
     */
    public boolean IsNDUOperationStatusA( boolean[] InProgressTrueDoneFalse, String[] StatusString, long[] NduOperation, long[] operationStartTime, long[] currentArrayTime )
    throws Exception
    {
        final String              methodName                = "IsNDUOperationStatusA";
        boolean                   retVal                    = false;
        final String              param0Name                = "InProgressTrueDoneFalse";
        boolean                   param0                    =  InProgressTrueDoneFalse[  0  ];
        final String              param1Name                = "StatusString";
        String                    param1                    =  StatusString[  0  ];
        final String              param2Name                = "NduOperation";
        long                      param2                    =  NduOperation[  0  ];
        final String              param3Name                = "operationStartTime";
        // The two time slots start from whatever the caller put in element 0; that value is sent,
        // then replaced if a value comes back.
        long                      param3                    =  operationStartTime[  0  ];
        final String              param4Name                = "currentArrayTime";
        long                      param4                    =  currentArrayTime[  0  ];

        final INaviActualParameter naviParam0               = new Param ( param0Name, param0 );
        final INaviActualParameter naviParam1               = new Param ( param1Name, param1 );
        final INaviActualParameter naviParam2               = new Param ( param2Name, param2 );
        final INaviActualParameter naviParam3               = new Param ( param3Name, param3 );
        final INaviActualParameter naviParam4               = new Param ( param4Name, param4 );

        // Five parameters: flag, status, operation, start time, current time.
        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0, naviParam1, naviParam2, naviParam3, naviParam4  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // Converting the reply first means a bad return leaves all five arrays unchanged.
                retVal = result.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        final INaviActualParameter [] updatedNaviParameters      = (INaviActualParameter [])naviUpdatedParameters.toArray( new INaviActualParameter[naviUpdatedParameters.size()] );

        for ( int p = 0; p < updatedNaviParameters.length; p++ )
        {
            if ( updatedNaviParameters[p] != null )
            {
                // Name tests are exact and case-sensitive; unmatched entries are skipped.
                if ( updatedNaviParameters[p].getName().compareTo( param0Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            InProgressTrueDoneFalse[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsBool();
                        }
                        else
                        {
                            InProgressTrueDoneFalse[0] = updatedNaviParameters[p].getValue().getAsBool();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param0Name + " in method " + methodName, methodName );
                        InProgressTrueDoneFalse[0] = false;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param1Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // Only the first string of an array-valued status is kept.
                            StatusString[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            StatusString[0] = updatedNaviParameters[p].getValue().getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param1Name + " in method " + methodName, methodName );
                        StatusString[0] = "unavailable";
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param2Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // NduOperation[0] is refreshed as an unsigned value.
                            NduOperation[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            NduOperation[0] = updatedNaviParameters[p].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param2Name + " in method " + methodName, methodName );
                        NduOperation[0] = 0;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param3Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The start time is read as an unsigned value into element 0.
                            operationStartTime[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            operationStartTime[0] = updatedNaviParameters[p].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param3Name + " in method " + methodName, methodName );
                        // 0 is the fallback for the start time.
                        operationStartTime[0] = 0;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param4Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The current time is read the same way as the start time.
                            currentArrayTime[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            currentArrayTime[0] = updatedNaviParameters[p].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param4Name + " in method " + methodName, methodName );
                        // 0 is the fallback for the current time.
                        currentArrayTime[0] = 0;
                        throw e;
                    }
                }

            }
        }
        // Returns the remote boolean, or false when none came back.
        return( retVal );
    }

    /**
     * Calls the remote IsNDUOperationStatusB. Alongside the flag, status and operation code it
     * sends and reads back skipReboot. Returns the remote boolean, false when none comes back.
     */
    public boolean IsNDUOperationStatusB( boolean[] InProgressTrueDoneFalse, String[] StatusString, long[] Operation, boolean[] skipReboot )
    throws Exception
    {
        final String              methodName                = "IsNDUOperationStatusB";
        boolean                   retVal                    = false;
        final String              param0Name                = "InProgressTrueDoneFalse";
        boolean                   param0                    =  InProgressTrueDoneFalse[  0  ];
        final String              param1Name                = "StatusString";
        String                    param1                    =  StatusString[  0  ];
        // The remote name here is Operation, not NduOperation as in the first two status calls,
        // and the read-back test uses this name.
        final String              param2Name                = "Operation";
        long                      param2                    =  Operation[  0  ];
        final String              param3Name                = "skipReboot";
        // skipReboot is in-out: element 0 is sent and may be replaced.
        boolean                   param3                    =  skipReboot[  0  ];

        final INaviActualParameter naviParam0               = new Param ( param0Name, param0 );
        final INaviActualParameter naviParam1               = new Param ( param1Name, param1 );
        final INaviActualParameter naviParam2               = new Param ( param2Name, param2 );
        final INaviActualParameter naviParam3               = new Param ( param3Name, param3 );

        // Four parameters: flag, status, operation, skipReboot.
        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0, naviParam1, naviParam2, naviParam3  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // The boolean reply is converted before any output is written.
                retVal = result.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        final INaviActualParameter [] updatedNaviParameters      = (INaviActualParameter [])naviUpdatedParameters.toArray( new INaviActualParameter[naviUpdatedParameters.size()] );

        for ( int p = 0; p < updatedNaviParameters.length; p++ )
        {
            if ( updatedNaviParameters[p] != null )
            {
                if ( updatedNaviParameters[p].getName().compareTo( param0Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            InProgressTrueDoneFalse[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsBool();
                        }
                        else
                        {
                            InProgressTrueDoneFalse[0] = updatedNaviParameters[p].getValue().getAsBool();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param0Name + " in method " + methodName, methodName );
                        InProgressTrueDoneFalse[0] = false;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param1Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The first returned status string replaces element 0.
                            StatusString[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            StatusString[0] = updatedNaviParameters[p].getValue().getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param1Name + " in method " + methodName, methodName );
                        StatusString[0] = "unavailable";
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param2Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // Operation[0] takes the returned code as an unsigned value.
                            Operation[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            Operation[0] = updatedNaviParameters[p].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param2Name + " in method " + methodName, methodName );
                        Operation[0] = 0;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param3Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // skipReboot[0] takes the returned flag.
                            skipReboot[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsBool();
                        }
                        else
                        {
                            skipReboot[0] = updatedNaviParameters[p].getValue().getAsBool();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param3Name + " in method " + methodName, methodName );
                        // false is the fallback for skipReboot.
                        skipReboot[0] = false;
                        throw e;
                    }
                }

            }
        }
        // Returns the remote boolean, or false when none came back.
        return( retVal );
    }

    /**
     * Calls the remote IsNDUOperationStatusC, which reports start, finish and current times
     * alongside the flag, status and operation code. Returns the remote boolean, false when none
     * comes back. All six arrays need at least one element.
     */
    public boolean IsNDUOperationStatusC( boolean[] InProgressTrueDoneFalse, String[] StatusString, long[] Operation, long[] operationStartTime, long[] operationFinishTime, long[] currentArrayTime )
    throws Exception
    {
        final String              methodName                = "IsNDUOperationStatusC";
        boolean                   retVal                    = false;
        final String              param0Name                = "InProgressTrueDoneFalse";
        boolean                   param0                    =  InProgressTrueDoneFalse[  0  ];
        final String              param1Name                = "StatusString";
        String                    param1                    =  StatusString[  0  ];
        final String              param2Name                = "Operation";
        long                      param2                    =  Operation[  0  ];
        final String              param3Name                = "operationStartTime";
        long                      param3                    =  operationStartTime[  0  ];
        final String              param4Name                = "operationFinishTime";
        // The finish time is sent from element 0 like the other time slots.
        long                      param4                    =  operationFinishTime[  0  ];
        final String              param5Name                = "currentArrayTime";
        long                      param5                    =  currentArrayTime[  0  ];

        final INaviActualParameter naviParam0               = new Param ( param0Name, param0 );
        final INaviActualParameter naviParam1               = new Param ( param1Name, param1 );
        final INaviActualParameter naviParam2               = new Param ( param2Name, param2 );
        final INaviActualParameter naviParam3               = new Param ( param3Name, param3 );
        final INaviActualParameter naviParam4               = new Param ( param4Name, param4 );
        final INaviActualParameter naviParam5               = new Param ( param5Name, param5 );

        // Six parameters; operationFinishTime sits between the start time and the current time.
        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0, naviParam1, naviParam2, naviParam3, naviParam4, naviParam5  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // The boolean reply is converted before any output is written.
                retVal = result.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        final INaviActualParameter [] updatedNaviParameters      = (INaviActualParameter [])naviUpdatedParameters.toArray( new INaviActualParameter[naviUpdatedParameters.size()] );

        for ( int p = 0; p < updatedNaviParameters.length; p++ )
        {
            if ( updatedNaviParameters[p] != null )
            {
                if ( updatedNaviParameters[p].getName().compareTo( param0Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            InProgressTrueDoneFalse[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsBool();
                        }
                        else
                        {
                            InProgressTrueDoneFalse[0] = updatedNaviParameters[p].getValue().getAsBool();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param0Name + " in method " + methodName, methodName );
                        InProgressTrueDoneFalse[0] = false;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param1Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // Only the first string of an array-valued status is kept.
                            StatusString[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            StatusString[0] = updatedNaviParameters[p].getValue().getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param1Name + " in method " + methodName, methodName );
                        StatusString[0] = "unavailable";
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param2Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // Operation[0] takes the returned code as an unsigned value.
                            Operation[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            Operation[0] = updatedNaviParameters[p].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param2Name + " in method " + methodName, methodName );
                        Operation[0] = 0;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param3Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The start time replaces element 0; 0 on error.
                            operationStartTime[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            operationStartTime[0] = updatedNaviParameters[p].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param3Name + " in method " + methodName, methodName );
                        operationStartTime[0] = 0;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param4Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The finish time replaces element 0 the same way.
                            operationFinishTime[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            operationFinishTime[0] = updatedNaviParameters[p].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param4Name + " in method " + methodName, methodName );
                        // 0 is the fallback for the finish time.
                        operationFinishTime[0] = 0;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param5Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The current time replaces element 0; 0 on error.
                            currentArrayTime[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            currentArrayTime[0] = updatedNaviParameters[p].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param5Name + " in method " + methodName, methodName );
                        currentArrayTime[0] = 0;
                        throw e;
                    }
                }

            }
        }
        // Returns the remote boolean, or false when none came back.
        return( retVal );
    }

    /**
     * Calls the remote ClearNDUStatus with no arguments and returns the reply as a JEV_ERROR, or
     * null when nothing comes back. Nothing is read back.
     */
    public JEV_ERROR ClearNDUStatus()
    throws Exception
    {
        final String              methodName                = "ClearNDUStatus";
        JEV_ERROR                 retVal                    = null;
        // An empty parameter array is sent.
        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // Conversion failures are logged and rethrown.
                retVal = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( result, "EV_ERROR" ), true );
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        // Returns the converted reply or null.
        return( retVal );
    }

    /**
     * Calls the remote UnzipSoftwarePackages with file names, WhichSP, a dependency-check flag and
     * a delay. Returns the reply as a JEV_ERROR or null. Only element 0 of FileNameList can be
     * replaced afterwards.
     */
    public JEV_ERROR UnzipSoftwarePackages( String[] FileNameList, long WhichSP, boolean skipDependencyCheck, long NDUDelayTime )
    throws Exception
    {
        final String              methodName                = "UnzipSoftwarePackages";
        JEV_ERROR                 retVal                    = null;
        final String              param0Name                = "fileNameList";
        final Value[]             param0Values              = new Value[ FileNameList.length ];
        final String              param1Name                = "WhichSP";
        long                      param1                    = WhichSP;
        // The Java parameter skipDependencyCheck goes out under the capitalised remote name
        // SkipDependencyCheck.
        final String              param2Name                = "SkipDependencyCheck";
        boolean                   param2                    = skipDependencyCheck;
        final String              param3Name                = "NDUDelayTime";
        long                      param3                    = NDUDelayTime;

        for ( int i = 0 ; i < FileNameList.length ; i++ )
        {
            // File names are wrapped in list order.
            param0Values[ i ] = new Value( FileNameList[ i ] );
        }

        final INaviActualParameter naviParam0               = new Param ( param0Name, param0Values, "array" );
        final INaviActualParameter naviParam1               = new Param ( param1Name, param1 );
        final INaviActualParameter naviParam2               = new Param ( param2Name, param2 );
        final INaviActualParameter naviParam3               = new Param ( param3Name, param3 );

        // Order: file names, WhichSP, SkipDependencyCheck, NDUDelayTime.
        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0, naviParam1, naviParam2, naviParam3  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // The reply becomes a JEV_ERROR only when non-null.
                retVal = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( result, "EV_ERROR" ), true );
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        final INaviActualParameter [] updatedNaviParameters      = (INaviActualParameter [])naviUpdatedParameters.toArray( new INaviActualParameter[naviUpdatedParameters.size()] );

        for ( int p = 0; p < updatedNaviParameters.length; p++ )
        {
            if ( updatedNaviParameters[p] != null )
            {
                // Matching uses the remote name fileNameList, lower-case f.
                if ( updatedNaviParameters[p].getName().compareTo( param0Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The first returned file name replaces element 0.
                            FileNameList[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            FileNameList[0] = updatedNaviParameters[p].getValue().getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param0Name + " in method " + methodName, methodName );
                        // "unavailable" is the fallback for a failed read.
                        FileNameList[0] = "unavailable";
                        throw e;
                    }
                }

            }
        }
        // Returns the converted reply or null.
        return( retVal );
    }

    /**
     * Overrides CallUpdate from JEV_Feature. Sends the instance name of p_updateSource, under the
     * name updateSource, to the remote CallUpdate and returns its boolean, false when no result
     * comes back. p_updateSource must be non-null, because its instance name is read before the
     * call. No parameter is read back.
     */
    @Override
    public boolean CallUpdate( JEV_Feature p_updateSource )
    throws Exception
    {
        final String              methodName                = "CallUpdate";
        boolean                   retVal                    = false;
        final String              param0Name                = "updateSource";
        // Only the source's instance name is sent; none of its properties travel with it.
        INaviInstanceName         param0                    = p_updateSource.getNaviObject().getInstanceName();

        final INaviActualParameter naviParam0               = new Param ( param0Name, param0 );

        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        // The updated list is filled by the call but not examined.
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // Conversion failures are logged under CallUpdate and rethrown.
                retVal = result.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        // Returns the remote boolean, or false when none came back.
        return( retVal );
    }

    /**
     * Same shape as CallUpdate, but it takes a JEV_NDUFeature and calls the remote
     * UpdateNDUFeature; it is not an override. p_updateSource must be non-null.
     */
    public boolean UpdateNDUFeature( JEV_NDUFeature p_updateSource )
    throws Exception
    {
        final String              methodName                = "UpdateNDUFeature";
        boolean                   retVal                    = false;
        final String              param0Name                = "updateSource";
        // Only the instance name of the source is sent.
        INaviInstanceName         param0                    = p_updateSource.getNaviObject().getInstanceName();

        final INaviActualParameter naviParam0               = new Param ( param0Name, param0 );

        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // The boolean reply is converted; failures are logged and rethrown.
                retVal = result.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        // Returns the remote boolean, or false when none came back.
        return( retVal );
    }

    /**
     * Calls the remote ExtractBundle with a bundle name and a directory and returns the reply as a
     * JEV_ERROR, or null when nothing comes back. Nothing is read back.
     */
    public JEV_ERROR ExtractBundle( String bundleName, String NDUHomeDirectory )
    throws Exception
    {
        final String              methodName                = "ExtractBundle";
        JEV_ERROR                 retVal                    = null;
        final String              param0Name                = "bundleName";
        String                    param0                    = bundleName;
        final String              param1Name                = "NDUHomeDirectory";
        String                    param1                    = NDUHomeDirectory;

        // Both strings are sent as scalar String Params.
        final INaviActualParameter naviParam0               = new Param ( param0Name, param0 );
        final INaviActualParameter naviParam1               = new Param ( param1Name, param1 );

        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0, naviParam1  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // The reply becomes a JEV_ERROR only when non-null.
                retVal = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( result, "EV_ERROR" ), true );
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        // Returns the converted reply or null.
        return( retVal );
    }

    /**
     * Calls the remote GetPackageNamesInBundle with a directory and the fileList array and returns
     * the reply as a JEV_ERROR or null. Afterwards only fileList[0] may be replaced.
     */
    public JEV_ERROR GetPackageNamesInBundle( String NDUHomeDirectory, String[] fileList )
    throws Exception
    {
        final String              methodName                = "GetPackageNamesInBundle";
        JEV_ERROR                 retVal                    = null;
        final String              param0Name                = "NDUHomeDirectory";
        String                    param0                    = NDUHomeDirectory;
        final String              param1Name                = "fileList";
        // fileList is sent whole, even though at most its first element changes afterwards.
        final Value[]             param1Values              = new Value[ fileList.length ];

        for ( int i = 0 ; i < fileList.length ; i++ )
        {
            param1Values[ i ] = new Value( fileList[ i ] );
        }

        // The directory is a scalar; the file list carries the "array" tag.
        final INaviActualParameter naviParam0               = new Param ( param0Name, param0 );
        final INaviActualParameter naviParam1               = new Param ( param1Name, param1Values, "array" );

        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0, naviParam1  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // The reply becomes a JEV_ERROR only when non-null.
                retVal = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( result, "EV_ERROR" ), true );
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        final INaviActualParameter [] updatedNaviParameters      = (INaviActualParameter [])naviUpdatedParameters.toArray( new INaviActualParameter[naviUpdatedParameters.size()] );

        for ( int p = 0; p < updatedNaviParameters.length; p++ )
        {
            if ( updatedNaviParameters[p] != null )
            {
                // Only fileList is checked, so NDUHomeDirectory stays one-way even if the remote
                // side returns it.
                if ( updatedNaviParameters[p].getName().compareTo( param1Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The first returned name replaces element 0.
                            fileList[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            fileList[0] = updatedNaviParameters[p].getValue().getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param1Name + " in method " + methodName, methodName );
                        // "unavailable" is the fallback for a failed read.
                        fileList[0] = "unavailable";
                        throw e;
                    }
                }

            }
        }
        // Returns the converted reply or null.
        return( retVal );
    }

    /**
     * Returns nothing: results reach the caller only through element 0 of the two long arrays. If
     * neither name comes back, both arrays keep what the caller sent. A caller that starts from
     * {0} therefore sees 0 both for a returned zero and for no value.
     */
    public void GetNDUDelay( long[] nduDelayIntervalTime, long[] nduDelayElapsedTime )
    throws Exception
    {
        final String              methodName                = "GetNDUDelay";
        final String              param0Name                = "nduDelayIntervalTime";
        long                      param0                    =  nduDelayIntervalTime[  0  ];
        final String              param1Name                = "nduDelayElapsedTime";
        // Both arrays need at least one element, since element 0 of each is sent.
        long                      param1                    =  nduDelayElapsedTime[  0  ];

        final INaviActualParameter naviParam0               = new Param ( param0Name, param0 );
        final INaviActualParameter naviParam1               = new Param ( param1Name, param1 );

        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0, naviParam1  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        // Whatever executeMethod returns is discarded; only the updated parameters are used.
        _naviObject.executeMethod(
            methodName,
            naviActualParameters,
            naviUpdatedParameters
        );

        final INaviActualParameter [] updatedNaviParameters      = (INaviActualParameter [])naviUpdatedParameters.toArray( new INaviActualParameter[naviUpdatedParameters.size()] );

        for ( int p = 0; p < updatedNaviParameters.length; p++ )
        {
            if ( updatedNaviParameters[p] != null )
            {
                if ( updatedNaviParameters[p].getName().compareTo( param0Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The interval replaces element 0, from an array head or from a
                            // scalar.
                            nduDelayIntervalTime[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            nduDelayIntervalTime[0] = updatedNaviParameters[p].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param0Name + " in method " + methodName, methodName );
                        // 0 is the fallback for the interval.
                        nduDelayIntervalTime[0] = 0;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param1Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // For example, sending {0} and {0} and receiving 300 and 120 leaves
                            // nduDelayIntervalTime as {300} and nduDelayElapsedTime as {120}.
                            nduDelayElapsedTime[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            nduDelayElapsedTime[0] = updatedNaviParameters[p].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param1Name + " in method " + methodName, methodName );
                        // 0 is the fallback for the elapsed time.
                        nduDelayElapsedTime[0] = 0;
                        throw e;
                    }
                }

            }
        }
    }

    /**
     * Calls the remote SetNDUDelay with a list of names, a delay and WhichSP, returning the reply
     * as a JEV_ERROR or null. Only nameList[0] can be replaced afterwards.
     */
    public JEV_ERROR SetNDUDelay( String[] nameList, long nduDelayTime, long WhichSP )
    throws Exception
    {
        final String              methodName                = "SetNDUDelay";
        JEV_ERROR                 retVal                    = null;
        final String              param0Name                = "nameList";
        final Value[]             param0Values              = new Value[ nameList.length ];
        final String              param1Name                = "nduDelayTime";
        long                      param1                    = nduDelayTime;
        final String              param2Name                = "WhichSP";
        long                      param2                    = WhichSP;

        for ( int i = 0 ; i < nameList.length ; i++ )
        {
            // Names are wrapped in list order.
            param0Values[ i ] = new Value( nameList[ i ] );
        }

        final INaviActualParameter naviParam0               = new Param ( param0Name, param0Values, "array" );
        final INaviActualParameter naviParam1               = new Param ( param1Name, param1 );
        final INaviActualParameter naviParam2               = new Param ( param2Name, param2 );

        // Order: name list, delay, WhichSP; the delay comes before WhichSP here, the reverse of
        // the install calls.
        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0, naviParam1, naviParam2  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // The reply becomes a JEV_ERROR only when non-null.
                retVal = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( result, "EV_ERROR" ), true );
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        final INaviActualParameter [] updatedNaviParameters      = (INaviActualParameter [])naviUpdatedParameters.toArray( new INaviActualParameter[naviUpdatedParameters.size()] );

        for ( int p = 0; p < updatedNaviParameters.length; p++ )
        {
            if ( updatedNaviParameters[p] != null )
            {
                if ( updatedNaviParameters[p].getName().compareTo( param0Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The first returned name replaces element 0.
                            nameList[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            nameList[0] = updatedNaviParameters[p].getValue().getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param0Name + " in method " + methodName, methodName );
                        // "unavailable" is the fallback for a failed read.
                        nameList[0] = "unavailable";
                        throw e;
                    }
                }

            }
        }
        // Returns the converted reply or null.
        return( retVal );
    }

    /**
     * Calls the remote StartDiskFirmwareUpgrade with package names, a trial flag, disks by
     * instance name, a disruptive flag, a concurrency count and an override flag. Returns the
     * reply as a JEV_ERROR or null. After the call packageList[0] and diskList[0] may be replaced;
     * diskList[0] gets a new JEV_DiskDevice wrapper built from the reply.
     */
    public JEV_ERROR StartDiskFirmwareUpgrade( String[] packageList, boolean isTrialRun, JEV_DiskDevice[] diskList, boolean isDisruptive, long numberConcurrentDisks, boolean isOverride )
    throws Exception
    {
        final String              methodName                = "StartDiskFirmwareUpgrade";
        JEV_ERROR                 retVal                    = null;
        final String              param0Name                = "packageList";
        final Value[]             param0Values              = new Value[ packageList.length ];
        final String              param1Name                = "isTrialRun";
        boolean                   param1                    = isTrialRun;
        final String              param2Name                = "diskList";
        // Every diskList element must be non-null, because the loop below reads its instance name.
        final Value[]             param2Values              = new Value[ diskList.length ];
        final String              param3Name                = "isDisruptive";
        boolean                   param3                    = isDisruptive;
        final String              param4Name                = "numberConcurrentDisks";
        // numberConcurrentDisks passes through as a long with no range check here.
        long                      param4                    = numberConcurrentDisks;
        final String              param5Name                = "isOverride";
        boolean                   param5                    = isOverride;

        for ( int i = 0 ; i < packageList.length ; i++ )
        {
            param0Values[ i ] = new Value( packageList[ i ] );
        }

        for ( int i = 0 ; i < diskList.length ; i++ )
        {
            // Only each disk's instance name is sent, not its wrapper.
            param2Values[ i ] = new Value ( diskList[ i ].getNaviObject().getInstanceName() );
        }

        final INaviActualParameter naviParam0               = new Param ( param0Name, param0Values, "array" );
        final INaviActualParameter naviParam1               = new Param ( param1Name, param1 );
        final INaviActualParameter naviParam2               = new Param ( param2Name, param2Values, "array" );
        final INaviActualParameter naviParam3               = new Param ( param3Name, param3 );
        final INaviActualParameter naviParam4               = new Param ( param4Name, param4 );
        final INaviActualParameter naviParam5               = new Param ( param5Name, param5 );

        // Order: packages, trial flag, disks, disruptive flag, concurrency count, override flag.
        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0, naviParam1, naviParam2, naviParam3, naviParam4, naviParam5  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // The reply becomes a JEV_ERROR only when non-null.
                retVal = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( result, "EV_ERROR" ), true );
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        final INaviActualParameter [] updatedNaviParameters      = (INaviActualParameter [])naviUpdatedParameters.toArray( new INaviActualParameter[naviUpdatedParameters.size()] );

        for ( int p = 0; p < updatedNaviParameters.length; p++ )
        {
            if ( updatedNaviParameters[p] != null )
            {
                if ( updatedNaviParameters[p].getName().compareTo( param0Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The first returned package name replaces element 0.
                            packageList[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            packageList[0] = updatedNaviParameters[p].getValue().getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param0Name + " in method " + methodName, methodName );
                        packageList[0] = "unavailable";
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param2Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // Guarded like the package-object branches: a null or empty returned
                            // array leaves diskList[0] as sent.
                            final INaviValue[] myArray = updatedNaviParameters[p].getValue().getAsArray();

                            if ( ( myArray != null ) && ( myArray.length > 0 ) )
                            {
                                // Wraps the first returned disk object through
                                // JEV_DiskDeviceFactory and stores it at index 0.
                                diskList[0] = (JEV_DiskDevice)JEV_DiskDeviceFactory.Create( updatedNaviParameters[p].getValue().getAsArray()[0 ].getAsObject(), true );
                            }
                        }
                        else
                        {
                            // A scalar reply is wrapped the same way.
                            diskList[0] = (JEV_DiskDevice)JEV_DiskDeviceFactory.Create( updatedNaviParameters[p].getValue().getAsObject(), true );
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param2Name + " in method " + methodName, methodName );
                        // Null is the fallback for the disk slot before rethrowing.
                        diskList[0] = null;
                        throw e;
                    }
                }

            }
        }
        // Returns the converted reply or null.
        return( retVal );
    }

    /**
     * Calls the remote StartDiskFirmwareUpgradeInParallel. Compared with StartDiskFirmwareUpgrade
     * it drops the disruptive flag and the concurrency count and adds deleteFWFlag last. Read-back
     * is the same: packageList[0] and diskList[0] may be replaced.
     */
    public JEV_ERROR StartDiskFirmwareUpgradeInParallel( String[] packageList, boolean isTrialRun, JEV_DiskDevice[] diskList, boolean isOverride, boolean deleteFWFlag )
    throws Exception
    {
        final String              methodName                = "StartDiskFirmwareUpgradeInParallel";
        JEV_ERROR                 retVal                    = null;
        final String              param0Name                = "packageList";
        final Value[]             param0Values              = new Value[ packageList.length ];
        final String              param1Name                = "isTrialRun";
        boolean                   param1                    = isTrialRun;
        final String              param2Name                = "diskList";
        final Value[]             param2Values              = new Value[ diskList.length ];
        final String              param3Name                = "isOverride";
        boolean                   param3                    = isOverride;
        final String              param4Name                = "deleteFWFlag";
        // deleteFWFlag is one-way; no branch reads it back.
        boolean                   param4                    = deleteFWFlag;

        for ( int i = 0 ; i < packageList.length ; i++ )
        {
            param0Values[ i ] = new Value( packageList[ i ] );
        }

        for ( int i = 0 ; i < diskList.length ; i++ )
        {
            // Disks are sent by instance name, so none may be null.
            param2Values[ i ] = new Value ( diskList[ i ].getNaviObject().getInstanceName() );
        }

        final INaviActualParameter naviParam0               = new Param ( param0Name, param0Values, "array" );
        final INaviActualParameter naviParam1               = new Param ( param1Name, param1 );
        final INaviActualParameter naviParam2               = new Param ( param2Name, param2Values, "array" );
        final INaviActualParameter naviParam3               = new Param ( param3Name, param3 );
        final INaviActualParameter naviParam4               = new Param ( param4Name, param4 );

        // Order: packages, trial flag, disks, override flag, deleteFWFlag.
        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0, naviParam1, naviParam2, naviParam3, naviParam4  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // The reply becomes a JEV_ERROR only when non-null.
                retVal = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( result, "EV_ERROR" ), true );
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        final INaviActualParameter [] updatedNaviParameters      = (INaviActualParameter [])naviUpdatedParameters.toArray( new INaviActualParameter[naviUpdatedParameters.size()] );

        for ( int p = 0; p < updatedNaviParameters.length; p++ )
        {
            if ( updatedNaviParameters[p] != null )
            {
                if ( updatedNaviParameters[p].getName().compareTo( param0Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The first returned package name replaces element 0.
                            packageList[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            packageList[0] = updatedNaviParameters[p].getValue().getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param0Name + " in method " + methodName, methodName );
                        packageList[0] = "unavailable";
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param2Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // A null or empty returned disk array leaves diskList[0] as sent.
                            final INaviValue[] myArray = updatedNaviParameters[p].getValue().getAsArray();

                            if ( ( myArray != null ) && ( myArray.length > 0 ) )
                            {
                                // The first returned object becomes a new disk wrapper at index 0.
                                diskList[0] = (JEV_DiskDevice)JEV_DiskDeviceFactory.Create( updatedNaviParameters[p].getValue().getAsArray()[0 ].getAsObject(), true );
                            }
                        }
                        else
                        {
                            diskList[0] = (JEV_DiskDevice)JEV_DiskDeviceFactory.Create( updatedNaviParameters[p].getValue().getAsObject(), true );
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param2Name + " in method " + methodName, methodName );
                        // Null is the fallback for the disk slot before rethrowing.
                        diskList[0] = null;
                        throw e;
                    }
                }

            }
        }
        // Returns the converted reply or null.
        return( retVal );
    }

    /**
     * Calls the remote CancelOnlineDiskFirmwareUpgrade with no arguments and returns the reply as
     * a JEV_ERROR, or null when nothing comes back.
     */
    public JEV_ERROR CancelOnlineDiskFirmwareUpgrade()
    throws Exception
    {
        final String              methodName                = "CancelOnlineDiskFirmwareUpgrade";
        JEV_ERROR                 retVal                    = null;
        // An empty parameter array is sent, and nothing is read back afterwards.
        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // Conversion failures are logged and rethrown.
                retVal = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( result, "EV_ERROR" ), true );
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        return( retVal );
    }

    /**
     * Calls the remote FindDiskFirmwareFiles with no arguments and wraps each element of the
     * returned array. Returns null only when the call yields no result; an empty reply array gives
     * a zero-length array instead.
     */
    public JEV_DiskFirmwareFile [] FindDiskFirmwareFiles()
    throws Exception
    {
        final String              methodName                = "FindDiskFirmwareFiles";
        JEV_DiskFirmwareFile []    retVal                   = null;
        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // The reply must be array-valued; if getAsArray throws, the exception is logged
                // and rethrown.
                final INaviValue[] myArray = result.getAsArray();
                final int          size    = myArray.length;

                // Sized to the reply, so index i of the result wraps element i of the reply. For
                // example, a three-element reply yields three wrappers in the same order.
                retVal = new JEV_DiskFirmwareFile[ size ];

                for ( int i = 0; i < size ; i++ )
                {
                    // Each element goes through JEV_DiskFirmwareFileFactory. A failure on any
                    // element aborts the method, so no partly filled array is returned.
                    retVal[ i ] = (JEV_DiskFirmwareFile)JEV_DiskFirmwareFileFactory.Create( myArray[ i ].getAsObject(), true );
                }
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        // Returns the wrapper array, or null when no result came back.
        return( retVal );
    }

    /**
     * Calls the remote IsOverallODFUStatus with eight in-out values and returns its boolean
     * result, false when none comes back. Every array needs at least one element, since element 0
     * of each is sent. Each of the eight can be replaced from the reply.
     */
    public boolean IsOverallODFUStatus( boolean[] inProgressTrueDoneFalse, long[] ODFUStatus, String[] firmwareFileName, boolean[] isTrialRun, long[] completionStatus, long[] operationStartTime, long[] operationEndTime, long[] currentArrayTime )
    throws Exception
    {
        final String              methodName                = "IsOverallODFUStatus";
        boolean                   retVal                    = false;
        final String              param0Name                = "inProgressTrueDoneFalse";
        boolean                   param0                    =  inProgressTrueDoneFalse[  0  ];
        final String              param1Name                = "ODFUStatus";
        // ODFUStatus and completionStatus are numeric codes sent and read back as unsigned values;
        // this class gives them no meaning.
        long                      param1                    =  ODFUStatus[  0  ];
        final String              param2Name                = "firmwareFileName";
        String                    param2                    =  firmwareFileName[  0  ];
        final String              param3Name                = "isTrialRun";
        boolean                   param3                    =  isTrialRun[  0  ];
        final String              param4Name                = "completionStatus";
        long                      param4                    =  completionStatus[  0  ];
        final String              param5Name                = "operationStartTime";
        long                      param5                    =  operationStartTime[  0  ];
        final String              param6Name                = "operationEndTime";
        long                      param6                    =  operationEndTime[  0  ];
        final String              param7Name                = "currentArrayTime";
        long                      param7                    =  currentArrayTime[  0  ];

        final INaviActualParameter naviParam0               = new Param ( param0Name, param0 );
        final INaviActualParameter naviParam1               = new Param ( param1Name, param1 );
        final INaviActualParameter naviParam2               = new Param ( param2Name, param2 );
        final INaviActualParameter naviParam3               = new Param ( param3Name, param3 );
        final INaviActualParameter naviParam4               = new Param ( param4Name, param4 );
        final INaviActualParameter naviParam5               = new Param ( param5Name, param5 );
        final INaviActualParameter naviParam6               = new Param ( param6Name, param6 );
        final INaviActualParameter naviParam7               = new Param ( param7Name, param7 );

        // Eight parameters in the declared order; every one is also checked by name on return.
        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0, naviParam1, naviParam2, naviParam3, naviParam4, naviParam5, naviParam6, naviParam7  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // The boolean reply is converted before any output is written.
                retVal = result.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        final INaviActualParameter [] updatedNaviParameters      = (INaviActualParameter [])naviUpdatedParameters.toArray( new INaviActualParameter[naviUpdatedParameters.size()] );

        for ( int p = 0; p < updatedNaviParameters.length; p++ )
        {
            if ( updatedNaviParameters[p] != null )
            {
                if ( updatedNaviParameters[p].getName().compareTo( param0Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            inProgressTrueDoneFalse[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsBool();
                        }
                        else
                        {
                            inProgressTrueDoneFalse[0] = updatedNaviParameters[p].getValue().getAsBool();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param0Name + " in method " + methodName, methodName );
                        inProgressTrueDoneFalse[0] = false;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param1Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // ODFUStatus[0] takes the returned code; 0 on error.
                            ODFUStatus[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            ODFUStatus[0] = updatedNaviParameters[p].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param1Name + " in method " + methodName, methodName );
                        ODFUStatus[0] = 0;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param2Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // firmwareFileName[0] takes the first returned string; "unavailable"
                            // on error.
                            firmwareFileName[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            firmwareFileName[0] = updatedNaviParameters[p].getValue().getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param2Name + " in method " + methodName, methodName );
                        firmwareFileName[0] = "unavailable";
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param3Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // isTrialRun is in-out here even though the upgrade calls send it
                            // one-way; false on error.
                            isTrialRun[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsBool();
                        }
                        else
                        {
                            isTrialRun[0] = updatedNaviParameters[p].getValue().getAsBool();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param3Name + " in method " + methodName, methodName );
                        isTrialRun[0] = false;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param4Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // completionStatus[0] takes the returned code; 0 on error.
                            completionStatus[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            completionStatus[0] = updatedNaviParameters[p].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param4Name + " in method " + methodName, methodName );
                        completionStatus[0] = 0;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param5Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The start time replaces element 0; 0 on error.
                            operationStartTime[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            operationStartTime[0] = updatedNaviParameters[p].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param5Name + " in method " + methodName, methodName );
                        operationStartTime[0] = 0;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param6Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The end time replaces element 0; 0 on error.
                            operationEndTime[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            operationEndTime[0] = updatedNaviParameters[p].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param6Name + " in method " + methodName, methodName );
                        operationEndTime[0] = 0;
                        throw e;
                    }
                }

                if ( updatedNaviParameters[p].getName().compareTo( param7Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The current time replaces element 0; 0 on error.
                            currentArrayTime[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            currentArrayTime[0] = updatedNaviParameters[p].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param7Name + " in method " + methodName, methodName );
                        currentArrayTime[0] = 0;
                        throw e;
                    }
                }

            }
        }
        // Returns the remote boolean, or false when none came back.
        return( retVal );
    }

    /**
     * Calls the remote HasDefaultSASLocation, sending currentArrayTime[0], and returns the remote
     * boolean, false when none comes back. currentArrayTime[0] may be replaced from the reply.
     */
    public boolean HasDefaultSASLocation( long[] currentArrayTime )
    throws Exception
    {
        final String              methodName                = "HasDefaultSASLocation";
        boolean                   retVal                    = false;
        final String              param0Name                = "currentArrayTime";
        // Element 0 is read first, so the array must not be empty.
        long                      param0                    =  currentArrayTime[  0  ];

        final INaviActualParameter naviParam0               = new Param ( param0Name, param0 );

        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // The boolean reply is converted before currentArrayTime is touched.
                retVal = result.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        final INaviActualParameter [] updatedNaviParameters      = (INaviActualParameter [])naviUpdatedParameters.toArray( new INaviActualParameter[naviUpdatedParameters.size()] );

        for ( int p = 0; p < updatedNaviParameters.length; p++ )
        {
            if ( updatedNaviParameters[p] != null )
            {
                if ( updatedNaviParameters[p].getName().compareTo( param0Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The returned time replaces element 0.
                            currentArrayTime[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            currentArrayTime[0] = updatedNaviParameters[p].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param0Name + " in method " + methodName, methodName );
                        // 0 is the fallback for a failed read.
                        currentArrayTime[0] = 0;
                        throw e;
                    }
                }

            }
        }
        // Returns the remote boolean, or false when none came back.
        return( retVal );
    }

    /**
     * Calls the remote GetMaxRebuildLogs, sending maxRebuildLogs[0], and returns the reply as a
     * JEV_ERROR or null. Element 0 is replaced by the returned count; for example, sending {0} and
     * receiving 10 leaves {10}.
     */
    public JEV_ERROR GetMaxRebuildLogs( long[] maxRebuildLogs )
    throws Exception
    {
        final String              methodName                = "GetMaxRebuildLogs";
        JEV_ERROR                 retVal                    = null;
        final String              param0Name                = "maxRebuildLogs";
        long                      param0                    =  maxRebuildLogs[  0  ];

        final INaviActualParameter naviParam0               = new Param ( param0Name, param0 );

        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // The reply becomes a JEV_ERROR only when non-null.
                retVal = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( result, "EV_ERROR" ), true );
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        final INaviActualParameter [] updatedNaviParameters      = (INaviActualParameter [])naviUpdatedParameters.toArray( new INaviActualParameter[naviUpdatedParameters.size()] );

        for ( int p = 0; p < updatedNaviParameters.length; p++ )
        {
            if ( updatedNaviParameters[p] != null )
            {
                if ( updatedNaviParameters[p].getName().compareTo( param0Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The returned count is read as an unsigned value into element 0.
                            maxRebuildLogs[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            maxRebuildLogs[0] = updatedNaviParameters[p].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param0Name + " in method " + methodName, methodName );
                        // 0 is the fallback for a failed read.
                        maxRebuildLogs[0] = 0;
                        throw e;
                    }
                }

            }
        }
        // Returns the converted reply or null.
        return( retVal );
    }

    /**
     * Calls the remote DeleteDiskFirmwareFiles with the file names under the parameter name files,
     * returning the reply as a JEV_ERROR or null. files[0] may be replaced afterwards.
     */
    public JEV_ERROR DeleteDiskFirmwareFiles( String[] files )
    throws Exception
    {
        final String              methodName                = "DeleteDiskFirmwareFiles";
        JEV_ERROR                 retVal                    = null;
        final String              param0Name                = "files";
        final Value[]             param0Values              = new Value[ files.length ];

        for ( int i = 0 ; i < files.length ; i++ )
        {
            // File names are wrapped in list order; an empty list is sent as an empty array.
            param0Values[ i ] = new Value( files[ i ] );
        }

        final INaviActualParameter naviParam0               = new Param ( param0Name, param0Values, "array" );

        INaviActualParameter []    naviActualParameters     = new INaviActualParameter[]  {  naviParam0  };
        ParamArrayList             naviUpdatedParameters    = new ParamArrayList();
        final INaviValue           result                   = _naviObject.executeMethod(
                                                                  methodName,
                                                                  naviActualParameters,
                                                                  naviUpdatedParameters
                                                              );

        if ( result != null ) {
            try {
                // The reply becomes a JEV_ERROR only when non-null.
                retVal = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( result, "EV_ERROR" ), true );
            } catch (Exception e) {
                JNfxLog.ERROR( "Exception generated in method " + methodName + " obtaining return result", methodName );
                throw e;
            }
        }

        final INaviActualParameter [] updatedNaviParameters      = (INaviActualParameter [])naviUpdatedParameters.toArray( new INaviActualParameter[naviUpdatedParameters.size()] );

        for ( int p = 0; p < updatedNaviParameters.length; p++ )
        {
            if ( updatedNaviParameters[p] != null )
            {
                if ( updatedNaviParameters[p].getName().compareTo( param0Name ) == 0 )
                {
                    try {
                        if ( updatedNaviParameters[p].getValue().getType().isArray() )
                        {
                            // The first returned name replaces element 0.
                            files[0] = updatedNaviParameters[p].getValue().getAsArray()[0].getAsString();
                        }
                        else
                        {
                            files[0] = updatedNaviParameters[p].getValue().getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR( "Exception retrieving output parameter " + param0Name + " in method " + methodName, methodName );
                        // "unavailable" is the fallback for a failed read.
                        files[0] = "unavailable";
                        throw e;
                    }
                }

            }
        }
        return( retVal );
    }

    /**
     * Follows the EV_HasSoftwarePackage association from the wrapped object to
     * EV_NDUSoftwarePackage instances. NDUBundleName is passed through to the association query
     * and to each wrapper's factory. Returns null, not an empty array, when nothing is found.
     * Declares no checked exception and does no logging, so anything thrown propagates unchanged.
     */
    public JEV_NDUSoftwarePackage [] EV_HasSoftwarePackage( String [] NDUBundleName )
    {
        JEV_NDUSoftwarePackage [] retVal             = null;
        final String            roleName           = "EV_HasSoftwarePackage";
        final String            classNameToConnect = "EV_NDUSoftwarePackage";
        // The association results are turned into navi objects through
        // CIMAPI.NaviValuesToNaviObjects before any wrapping.
        final INaviObject []    naviObjectArray    = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( roleName, classNameToConnect, NDUBundleName ) );

        // Both a null and a zero-length result leave retVal null.
        if ( ( naviObjectArray != null ) && ( naviObjectArray.length != 0 ) )
        {
            final int retSize = naviObjectArray.length;
            retVal = new JEV_NDUSoftwarePackage[ retSize ];

            for ( int i = 0; i < retSize ; i++ )
            {
                // Each object is wrapped through the factory in the order the association returned
                // it.
                retVal[ i ] = (JEV_NDUSoftwarePackage)JEV_NDUSoftwarePackageFactory.Create( naviObjectArray[ i ], NDUBundleName );
            }
        }

        return( retVal );
    }



}
