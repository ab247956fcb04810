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
 * Wrapper for the server-side EV_VirtualArray object held in _naviObject. Property getters read
 * named properties, the methods call server methods of the same name through executeMethod, and
 * the association methods follow named associations. Getters and method calls log failures and
 * rethrow them instead of swallowing them.
 */
public class JEV_VirtualArrayAuto extends JEV_Object {

    /**
     * Each constructor passes its arguments straight to JEV_Object, and this class declares no
     * state of its own.
     */
    public JEV_VirtualArrayAuto( INaviObject naviObject ) {
        super(naviObject);
    }
    
    /**
     * Delegates to the matching JEV_Object constructor.
     */
    public JEV_VirtualArrayAuto( INaviObject naviObject, boolean referenceOnly ) {
        super(naviObject, referenceOnly);
    }
    
    /**
     * Delegates to the matching JEV_Object constructor.
     */
    public JEV_VirtualArrayAuto( INaviObject naviObject, String attrs[] ) {
        super(naviObject, attrs);
    }
    
    /**
     * Delegates to the matching JEV_Object constructor.
     */
    public JEV_VirtualArrayAuto( INaviObject naviObject, boolean referenceOnly, String attrs[] ) {
        super(naviObject, referenceOnly, attrs);
    }

    

    //
    //  Property:IsSharingDedicated
    //
    public boolean IsSharingDedicated( ) throws Exception {
        // Reads the boolean IsSharingDedicated property after testProperty. A failed read is
        // logged under the EV_VirtualArray tag and rethrown unchanged, so the false initializer is
        // never returned to a caller.
        final String className = "EV_VirtualArray";
        boolean propVal = false;
        
        // test for existence of property, get it if it exists
        testProperty("IsSharingDedicated");
        try {            
            propVal = _naviObject.getPropertyByName("IsSharingDedicated").getValue().getAsBool();
        } catch ( Exception e ) {
            JNfxLog.ERROR("Exception detected obtaining property IsSharingDedicated in class " + className, className);
            throw e;
        }
        // return the property value
        return( propVal );
        
    }
    
    
    //
    //  Property:IsFaulted
    //
    public boolean IsFaulted( ) throws Exception {
        // Same pattern for IsFaulted: either the property's value comes back, or the exception
        // propagates.
        final String className = "EV_VirtualArray";
        boolean propVal = false;
        
        // test for existence of property, get it if it exists
        testProperty("IsFaulted");
        try {            
            propVal = _naviObject.getPropertyByName("IsFaulted").getValue().getAsBool();
        } catch ( Exception e ) {
            JNfxLog.ERROR("Exception detected obtaining property IsFaulted in class " + className, className);
            throw e;
        }
        // return the property value
        return( propVal );
        
    }
    
    
    //
    //  Property:IsCelerraSys
    //
    public boolean IsCelerraSys( ) throws Exception {
        // Same pattern for IsCelerraSys, and the false initializer never reaches the caller.
        final String className = "EV_VirtualArray";
        boolean propVal = false;
        
        // test for existence of property, get it if it exists
        testProperty("IsCelerraSys");
        try {            
            propVal = _naviObject.getPropertyByName("IsCelerraSys").getValue().getAsBool();
        } catch ( Exception e ) {
            JNfxLog.ERROR("Exception detected obtaining property IsCelerraSys in class " + className, className);
            throw e;
        }
        // return the property value
        return( propVal );
        
    }
    
    
    //
    //  Property:Status
    //
    public java.lang.String[] Status( ) throws Exception {
        // Converts each element of the Status property to String. An empty property yields a
        // zero-length array, and a successful read never yields null.
        final String className = "EV_VirtualArray";
        INaviValue[] propVals = null;
        java.lang.String sVals[] = null;
        
        // test for existence of property, get it if it exists
        testProperty("Status");
        try {
            propVals = _naviObject.getPropertyByName("Status").getValue().getAsArray();
            // The length equals the property array's length, e.g. three status strings give a
            // String[3].
            sVals = new java.lang.String[propVals.length];
            for ( int jj = 0; jj < sVals.length; jj++ ) {
                sVals[jj] = propVals[jj].getAsString();
            }
        } catch ( Exception e ) {
            JNfxLog.ERROR("Exception detected obtaining property Status in class " + className, className);
            throw e;
        }
        // return the property value
        return( sVals );
        
    }
    
    
    //
    //  Property:IsTransitioning
    //
    public boolean IsTransitioning( ) throws Exception {
        // Reads the IsTransitioning property. This is distinct from IsTransitioningA, which calls
        // a server method.
        final String className = "EV_VirtualArray";
        boolean propVal = false;
        
        // test for existence of property, get it if it exists
        testProperty("IsTransitioning");
        try {            
            propVal = _naviObject.getPropertyByName("IsTransitioning").getValue().getAsBool();
        } catch ( Exception e ) {
            JNfxLog.ERROR("Exception detected obtaining property IsTransitioning in class " + className, className);
            throw e;
        }
        // return the property value
        return( propVal );
        
    }
    
    
    //
    //  Property:VAType
    //
    public long VAType( ) throws Exception {
        // The value comes through getAsUInt and is returned as long. The 0 initializer is never
        // returned, because a failed read rethrows.
        final String className = "EV_VirtualArray";
        long propVal = 0L;
        
        // test for existence of property, get it if it exists
        testProperty("VAType");
        try {            
            propVal = _naviObject.getPropertyByName("VAType").getValue().getAsUInt();
        } catch ( Exception e ) {
            JNfxLog.ERROR("Exception detected obtaining property VAType in class " + className, className);
            throw e;
        }
        // return the property value
        return( propVal );
        
    }
    
    
    //
    //  Property:NumberOfVLUs
    //
    public long NumberOfVLUs( ) throws Exception {
        // Same pattern for NumberOfVLUs: a successful read or an exception, never the 0 default.
        final String className = "EV_VirtualArray";
        long propVal = 0L;
        
        // test for existence of property, get it if it exists
        testProperty("NumberOfVLUs");
        try {            
            propVal = _naviObject.getPropertyByName("NumberOfVLUs").getValue().getAsUInt();
        } catch ( Exception e ) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfVLUs in class " + className, className);
            throw e;
        }
        // return the property value
        return( propVal );
        
    }
    
    
    //
    //  Property:NumberOfFLUs
    //
    public long NumberOfFLUs( ) throws Exception {
        // Same pattern for NumberOfFLUs, read through getAsUInt into a long.
        final String className = "EV_VirtualArray";
        long propVal = 0L;
        
        // test for existence of property, get it if it exists
        testProperty("NumberOfFLUs");
        try {            
            propVal = _naviObject.getPropertyByName("NumberOfFLUs").getValue().getAsUInt();
        } catch ( Exception e ) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfFLUs in class " + className, className);
            throw e;
        }
        // return the property value
        return( propVal );
        
    }
    
    
    //
    //  Property:NumberOfLUs
    //
    public long NumberOfLUs( ) throws Exception {
        // Same pattern for NumberOfLUs, read through getAsUInt into a long.
        final String className = "EV_VirtualArray";
        long propVal = 0L;
        
        // test for existence of property, get it if it exists
        testProperty("NumberOfLUs");
        try {            
            propVal = _naviObject.getPropertyByName("NumberOfLUs").getValue().getAsUInt();
        } catch ( Exception e ) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfLUs in class " + className, className);
            throw e;
        }
        // return the property value
        return( propVal );
        
    }
    
    
    //
    //  Property:Name
    //
    public java.lang.String Name( ) throws Exception {
        // "unavailable" is only an initializer. A failed read rethrows, so callers never receive
        // it.
        final String className = "EV_VirtualArray";
        String sVal = "unavailable";
        
        // test for existence of property, get it if it exists
        testProperty("Name");
        try {            
            sVal = _naviObject.getPropertyByName("Name").getValue().getAsString();
        } catch ( Exception e ) {
            JNfxLog.ERROR("Exception detected obtaining property Name in class " + className, className);
            throw e;
        }
        // return the property value
        return( sVal );
        
    }
    
    
    //
    //  Property:WWName
    //
    public java.lang.String WWName( ) throws Exception {
        // As with Name, the "unavailable" initializer is never returned.
        final String className = "EV_VirtualArray";
        String sVal = "unavailable";
        
        // test for existence of property, get it if it exists
        testProperty("WWName");
        try {            
            sVal = _naviObject.getPropertyByName("WWName").getValue().getAsString();
        } catch ( Exception e ) {
            JNfxLog.ERROR("Exception detected obtaining property WWName in class " + className, className);
            throw e;
        }
        // return the property value
        return( sVal );
        
    }
    
    
    //
    //  Property:CreationTag
    //
    public java.lang.String CreationTag( ) throws Exception {
        // As with Name, the "unavailable" initializer is never returned.
        final String className = "EV_VirtualArray";
        String sVal = "unavailable";
        
        // test for existence of property, get it if it exists
        testProperty("CreationTag");
        try {            
            sVal = _naviObject.getPropertyByName("CreationTag").getValue().getAsString();
        } catch ( Exception e ) {
            JNfxLog.ERROR("Exception detected obtaining property CreationTag in class " + className, className);
            throw e;
        }
        // return the property value
        return( sVal );
        
    }
    
    
    //
    //  Property:NumberOfMapEntries
    //
    public long NumberOfMapEntries( ) throws Exception {
        // Same pattern for NumberOfMapEntries, read through getAsUInt into a long.
        final String className = "EV_VirtualArray";
        long propVal = 0L;
        
        // test for existence of property, get it if it exists
        testProperty("NumberOfMapEntries");
        try {            
            propVal = _naviObject.getPropertyByName("NumberOfMapEntries").getValue().getAsUInt();
        } catch ( Exception e ) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfMapEntries in class " + className, className);
            throw e;
        }
        // return the property value
        return( propVal );
        
    }
    
    
    //
    //  Property:NumberOfAttachedArrayMapEntries
    //
    public long NumberOfAttachedArrayMapEntries( ) throws Exception {
        // Same pattern for NumberOfAttachedArrayMapEntries, read through getAsUInt into a long.
        final String className = "EV_VirtualArray";
        long propVal = 0L;
        
        // test for existence of property, get it if it exists
        testProperty("NumberOfAttachedArrayMapEntries");
        try {            
            propVal = _naviObject.getPropertyByName("NumberOfAttachedArrayMapEntries").getValue().getAsUInt();
        } catch ( Exception e ) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfAttachedArrayMapEntries in class " + className, className);
            throw e;
        }
        // return the property value
        return( propVal );
        
    }
    
    
    //
    //  Property:NumberOfEVServers
    //
    public long NumberOfEVServers( ) throws Exception {
        // Same pattern for NumberOfEVServers, read through getAsUInt into a long.
        final String className = "EV_VirtualArray";
        long propVal = 0L;
        
        // test for existence of property, get it if it exists
        testProperty("NumberOfEVServers");
        try {            
            propVal = _naviObject.getPropertyByName("NumberOfEVServers").getValue().getAsUInt();
        } catch ( Exception e ) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfEVServers in class " + className, className);
            throw e;
        }
        // return the property value
        return( propVal );
        
    }
    
    

    //
    //  CreateAndAddVLU
    //
    public JEV_ERROR CreateAndAddVLU(
        JEV_LU arrayLU[]
        ) throws Exception {

        // Calls CreateAndAddVLU on the server with only arrayLU[0], sent by instance name. Other
        // elements are neither sent nor changed. arrayLU must be non-null and hold a non-null
        // first element, or the call fails with a runtime exception before anything reaches the
        // server.
        JEV_ERROR  error = null;
        // This string is the remote method name and must match the server's method exactly. It is
        // also the tag on this method's log lines.
        final String methodName = "CreateAndAddVLU";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        INaviActualParameter inputParams[] = { new Param("arrayLU",arrayLU[0].getNaviObject().getInstanceName()) };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        // A null result means the server sent no error object, and the method then returns null.
        // Callers must treat null as "no error reported" and not dereference it.
        if ( rvalVal != null ) {
            // The result is copied as an EV_ERROR and wrapped. If that step throws, the output
            // parameters are never read, so arrayLU keeps exactly what the caller passed in.
            try {                    
                // get naviObject from result and return an error object equivalent
                error = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rvalVal, "EV_ERROR"), true);
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 
            
        // Retrieve output parameters
        INaviActualParameter outputParamsArray[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
        
        // parameter arrayLU must be returned as arrayLU[0]
        for ( int ii = 0; ii < outputParamsArray.length; ii++ ) {
            // Entries left null in the output list are skipped instead of failing the whole
            // retrieval.
            if ( outputParamsArray[ii] == null ) continue;
            // The name match is exact and case-sensitive, and other output parameters are ignored.
            // If several entries carry this name, each overwrites arrayLU[0] and the last one
            // wins.
            if ( outputParamsArray[ii].getName().compareTo("arrayLU") == 0 ) {
                try {
                    // The server may return this parameter either as an array or as a single
                    // object. Only the first element of an array is kept, e.g. a three-element
                    // result still fills just arrayLU[0].
                    if (outputParamsArray[ii].getValue().getType().isArray()) {
                        INaviValue[] arr = outputParamsArray[ii].getValue().getAsArray();
                        // An empty or null array leaves arrayLU[0] holding the caller's input
                        // object, so an unchanged slot does not prove the server sent back an LU.
                        if (arr != null && arr.length>0){
                            arrayLU[0] = JEV_LUFactory.Create(outputParamsArray[ii].getValue().getAsArray()[0].getAsObject(), true);
                        }
                        
                    }
                    else{
                        // A non-array value is taken as a single object and wrapped directly.
                        arrayLU[0] = JEV_LUFactory.Create(outputParamsArray[ii].getValue().getAsObject(), true);
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter arrayLU in method " + methodName , methodName);
                    // On failure the slot is cleared before rethrowing, so after an exception
                    // arrayLU[0] is null rather than the object the caller passed in.
                    arrayLU[0] = null;            
                    throw e;
                }
            }
        }

        // Reached only when no exception occurred, and the error may still be null.
        return( error );

    }// end of CreateAndAddVLU
    
    
    //
    //  CreateAndAddVLUA
    //
    public JEV_ERROR CreateAndAddVLUA(
        JEV_LU arrayLU[],
        long VirtualLUNNumber
        ) throws Exception {

        // Same flow as CreateAndAddVLU, with VirtualLUNNumber sent after arrayLU. Only arrayLU[0]
        // goes out and can come back, and it must be non-null.
        JEV_ERROR  error = null;
        final String methodName = "CreateAndAddVLUA";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        INaviActualParameter inputParams[] = { new Param("arrayLU",arrayLU[0].getNaviObject().getInstanceName())
                                              ,new Param("VirtualLUNNumber", VirtualLUNNumber) };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        // A null result leaves the returned error null.
        if ( rvalVal != null ) {
            try {                    
                // get naviObject from result and return an error object equivalent
                error = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rvalVal, "EV_ERROR"), true);
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 
            
        // Retrieve output parameters
        INaviActualParameter outputParamsArray[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
        
        // parameter arrayLU must be returned as arrayLU[0]
        for ( int ii = 0; ii < outputParamsArray.length; ii++ ) {
            if ( outputParamsArray[ii] == null ) continue;
            if ( outputParamsArray[ii].getName().compareTo("arrayLU") == 0 ) {
                try {
                    if (outputParamsArray[ii].getValue().getType().isArray()) {
                        INaviValue[] arr = outputParamsArray[ii].getValue().getAsArray();
                        if (arr != null && arr.length>0){
                            // Only the first element of an array result is kept, and an empty
                            // array leaves the input object in place.
                            arrayLU[0] = JEV_LUFactory.Create(outputParamsArray[ii].getValue().getAsArray()[0].getAsObject(), true);
                        }
                        
                    }
                    else{
                        arrayLU[0] = JEV_LUFactory.Create(outputParamsArray[ii].getValue().getAsObject(), true);
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter arrayLU in method " + methodName , methodName);
                    // Cleared before rethrowing, so after an exception arrayLU[0] is null.
                    arrayLU[0] = null;            
                    throw e;
                }
            }
        }

        return( error );

    }// end of CreateAndAddVLUA
    
    
    //
    //  CreateAndAddVLUB
    //
    public JEV_ERROR CreateAndAddVLUB(
        JEV_LU arrayLU[],
        long VirtualLUNNumber,
        boolean noShared
        ) throws Exception {

        // Inputs are sent as arrayLU[0] by instance name, then VirtualLUNNumber and noShared, each
        // under its own name.
        JEV_ERROR  error = null;
        final String methodName = "CreateAndAddVLUB";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        INaviActualParameter inputParams[] = { new Param("arrayLU",arrayLU[0].getNaviObject().getInstanceName())
                                              ,new Param("VirtualLUNNumber", VirtualLUNNumber)
                                              ,new Param("noShared", noShared) };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get naviObject from result and return an error object equivalent
                error = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rvalVal, "EV_ERROR"), true);
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 
            
        // Retrieve output parameters
        INaviActualParameter outputParamsArray[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
        
        // parameter arrayLU must be returned as arrayLU[0]
        for ( int ii = 0; ii < outputParamsArray.length; ii++ ) {
            if ( outputParamsArray[ii] == null ) continue;
            if ( outputParamsArray[ii].getName().compareTo("arrayLU") == 0 ) {
                try {
                    if (outputParamsArray[ii].getValue().getType().isArray()) {
                        INaviValue[] arr = outputParamsArray[ii].getValue().getAsArray();
                        if (arr != null && arr.length>0){
                            // Only the first element of an array result is kept, and an empty
                            // array leaves the input object in place.
                            arrayLU[0] = JEV_LUFactory.Create(outputParamsArray[ii].getValue().getAsArray()[0].getAsObject(), true);
                        }
                        
                    }
                    else{
                        arrayLU[0] = JEV_LUFactory.Create(outputParamsArray[ii].getValue().getAsObject(), true);
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter arrayLU in method " + methodName , methodName);
                    // Cleared before rethrowing, so after an exception arrayLU[0] is null.
                    arrayLU[0] = null;            
                    throw e;
                }
            }
        }

        return( error );

    }// end of CreateAndAddVLUB
    
    
    //
    //  CreateAndAddVLUC
    //
    public JEV_ERROR CreateAndAddVLUC(
        JEV_LU arrayLU[],
        long VirtualLUNNumber,
        boolean noShared,
        boolean readonly
        ) throws Exception {

        // Adds the readonly flag after noShared. Otherwise it behaves like CreateAndAddVLU,
        // including the non-null arrayLU[0] precondition.
        JEV_ERROR  error = null;
        final String methodName = "CreateAndAddVLUC";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        INaviActualParameter inputParams[] = { new Param("arrayLU",arrayLU[0].getNaviObject().getInstanceName())
                                              ,new Param("VirtualLUNNumber", VirtualLUNNumber)
                                              ,new Param("noShared", noShared)
                                              ,new Param("readonly", readonly) };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get naviObject from result and return an error object equivalent
                error = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rvalVal, "EV_ERROR"), true);
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 
            
        // Retrieve output parameters
        INaviActualParameter outputParamsArray[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
        
        // parameter arrayLU must be returned as arrayLU[0]
        for ( int ii = 0; ii < outputParamsArray.length; ii++ ) {
            if ( outputParamsArray[ii] == null ) continue;
            if ( outputParamsArray[ii].getName().compareTo("arrayLU") == 0 ) {
                try {
                    if (outputParamsArray[ii].getValue().getType().isArray()) {
                        INaviValue[] arr = outputParamsArray[ii].getValue().getAsArray();
                        if (arr != null && arr.length>0){
                            arrayLU[0] = JEV_LUFactory.Create(outputParamsArray[ii].getValue().getAsArray()[0].getAsObject(), true);
                        }
                        
                    }
                    else{
                        arrayLU[0] = JEV_LUFactory.Create(outputParamsArray[ii].getValue().getAsObject(), true);
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter arrayLU in method " + methodName , methodName);
                    // Cleared before rethrowing, so after an exception arrayLU[0] is null.
                    arrayLU[0] = null;            
                    throw e;
                }
            }
        }

        return( error );

    }// end of CreateAndAddVLUC
    
    
    //
    //  CreateAndAddVLUInyo
    //
    public JEV_ERROR CreateAndAddVLUInyo(
        JEV_LU arrayLU[],
        long VirtualLUNNumber,
        boolean noShared,
        boolean readonly,
        boolean force
        ) throws Exception {

        // Adds force as the last input. Otherwise it behaves like CreateAndAddVLUC, and only
        // arrayLU[0] can change on return.
        JEV_ERROR  error = null;
        final String methodName = "CreateAndAddVLUInyo";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        INaviActualParameter inputParams[] = { new Param("arrayLU",arrayLU[0].getNaviObject().getInstanceName())
                                              ,new Param("VirtualLUNNumber", VirtualLUNNumber)
                                              ,new Param("noShared", noShared)
                                              ,new Param("readonly", readonly)
                                              ,new Param("force", force) };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get naviObject from result and return an error object equivalent
                error = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rvalVal, "EV_ERROR"), true);
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 
            
        // Retrieve output parameters
        INaviActualParameter outputParamsArray[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
        
        // parameter arrayLU must be returned as arrayLU[0]
        for ( int ii = 0; ii < outputParamsArray.length; ii++ ) {
            if ( outputParamsArray[ii] == null ) continue;
            if ( outputParamsArray[ii].getName().compareTo("arrayLU") == 0 ) {
                try {
                    if (outputParamsArray[ii].getValue().getType().isArray()) {
                        INaviValue[] arr = outputParamsArray[ii].getValue().getAsArray();
                        if (arr != null && arr.length>0){
                            arrayLU[0] = JEV_LUFactory.Create(outputParamsArray[ii].getValue().getAsArray()[0].getAsObject(), true);
                        }
                        
                    }
                    else{
                        arrayLU[0] = JEV_LUFactory.Create(outputParamsArray[ii].getValue().getAsObject(), true);
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter arrayLU in method " + methodName , methodName);
                    // Cleared before rethrowing, so after an exception arrayLU[0] is null.
                    arrayLU[0] = null;            
                    throw e;
                }
            }
        }

        return( error );

    }// end of CreateAndAddVLUInyo
    
    
    //
    //  AddVLUs
    //
    public JEV_ERROR AddVLUs(
        JEV_VirtualLUN LUNList[]
        ) throws Exception {

        // Every element of LUNList is sent by instance name in one array parameter, and an empty
        // LUNList sends an empty array. From the output, only LUNList[0] can be replaced.
        JEV_ERROR  error = null;
        final String methodName = "AddVLUs";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        Value inArray_LUNList[] = new Value[LUNList.length];
        // Conversion finishes before the remote call, so a null element fails here and nothing is
        // sent to the server.
        for ( int jj = 0; jj < LUNList.length; jj++ ) {
                inArray_LUNList[jj] = new Value(LUNList[jj].getNaviObject().getInstanceName()); 
        }
        INaviActualParameter inputParams[] = { new Param("LUNList", inArray_LUNList, "array") };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get naviObject from result and return an error object equivalent
                error = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rvalVal, "EV_ERROR"), true);
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 
            
        // Retrieve output parameters
        INaviActualParameter outputParamsArray[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
        
        // parameter LUNList must be returned as LUNList[0]
        for ( int ii = 0; ii < outputParamsArray.length; ii++ ) {
            if ( outputParamsArray[ii] == null ) continue;
            if ( outputParamsArray[ii].getName().compareTo("LUNList") == 0 ) {
                try {
                    if (outputParamsArray[ii].getValue().getType().isArray()) {
                        INaviValue[] arr = outputParamsArray[ii].getValue().getAsArray();
                        if (arr != null && arr.length>0){
                            // Only the first virtual LUN of an array result is written back;
                            // LUNList[1] onward keep the caller's objects.
                            LUNList[0] = JEV_VirtualLUNFactory.Create(outputParamsArray[ii].getValue().getAsArray()[0].getAsObject(), true);
                        }
                        
                    }
                    else{
                        LUNList[0] = JEV_VirtualLUNFactory.Create(outputParamsArray[ii].getValue().getAsObject(), true);
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter LUNList in method " + methodName , methodName);
                    // Cleared before rethrowing, so after an exception LUNList[0] is null.
                    LUNList[0] = null;            
                    throw e;
                }
            }
        }

        return( error );

    }// end of AddVLUs
    
    
    //
    //  AddVLUsInyo
    //
    public JEV_ERROR AddVLUsInyo(
        JEV_VirtualLUN LUNList[],
        boolean force
        ) throws Exception {

        // Same as AddVLUs, with the force flag sent after the list. Only LUNList[0] can change on
        // return.
        JEV_ERROR  error = null;
        final String methodName = "AddVLUsInyo";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        Value inArray_LUNList[] = new Value[LUNList.length];
        // A null element fails here, before the remote call.
        for ( int jj = 0; jj < LUNList.length; jj++ ) {
                inArray_LUNList[jj] = new Value(LUNList[jj].getNaviObject().getInstanceName()); 
        }
        INaviActualParameter inputParams[] = { new Param("LUNList", inArray_LUNList, "array")
                                              ,new Param("force", force) };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get naviObject from result and return an error object equivalent
                error = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rvalVal, "EV_ERROR"), true);
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 
            
        // Retrieve output parameters
        INaviActualParameter outputParamsArray[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
        
        // parameter LUNList must be returned as LUNList[0]
        for ( int ii = 0; ii < outputParamsArray.length; ii++ ) {
            if ( outputParamsArray[ii] == null ) continue;
            if ( outputParamsArray[ii].getName().compareTo("LUNList") == 0 ) {
                try {
                    if (outputParamsArray[ii].getValue().getType().isArray()) {
                        INaviValue[] arr = outputParamsArray[ii].getValue().getAsArray();
                        if (arr != null && arr.length>0){
                            LUNList[0] = JEV_VirtualLUNFactory.Create(outputParamsArray[ii].getValue().getAsArray()[0].getAsObject(), true);
                        }
                        
                    }
                    else{
                        LUNList[0] = JEV_VirtualLUNFactory.Create(outputParamsArray[ii].getValue().getAsObject(), true);
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter LUNList in method " + methodName , methodName);
                    // Cleared before rethrowing, so after an exception LUNList[0] is null.
                    LUNList[0] = null;            
                    throw e;
                }
            }
        }

        return( error );

    }// end of AddVLUsInyo
    
    
    //
    //  AddLUNs
    //
    public JEV_ERROR AddLUNs(
        JEV_LUN lunList[]
        ) throws Exception {

        // Sends every JEV_LUN in lunList by instance name. Afterwards lunList[0] may be replaced
        // by the LUN the server returns, and the other elements are never touched.
        JEV_ERROR  error = null;
        final String methodName = "AddLUNs";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        Value inArray_lunList[] = new Value[lunList.length];
        // A null element fails here, before the server is contacted.
        for ( int jj = 0; jj < lunList.length; jj++ ) {
                inArray_lunList[jj] = new Value(lunList[jj].getNaviObject().getInstanceName()); 
        }
        INaviActualParameter inputParams[] = { new Param("lunList", inArray_lunList, "array") };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get naviObject from result and return an error object equivalent
                error = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rvalVal, "EV_ERROR"), true);
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 
            
        // Retrieve output parameters
        INaviActualParameter outputParamsArray[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
        
        // parameter lunList must be returned as lunList[0]
        for ( int ii = 0; ii < outputParamsArray.length; ii++ ) {
            if ( outputParamsArray[ii] == null ) continue;
            if ( outputParamsArray[ii].getName().compareTo("lunList") == 0 ) {
                try {
                    if (outputParamsArray[ii].getValue().getType().isArray()) {
                        INaviValue[] arr = outputParamsArray[ii].getValue().getAsArray();
                        if (arr != null && arr.length>0){
                            lunList[0] = JEV_LUNFactory.Create(outputParamsArray[ii].getValue().getAsArray()[0].getAsObject(), true);
                        }
                        
                    }
                    else{
                        lunList[0] = JEV_LUNFactory.Create(outputParamsArray[ii].getValue().getAsObject(), true);
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter lunList in method " + methodName , methodName);
                    // Cleared before rethrowing, so after an exception lunList[0] is null.
                    lunList[0] = null;            
                    throw e;
                }
            }
        }

        return( error );

    }// end of AddLUNs
    
    
    //
    //  AddLUs
    //
    public JEV_ERROR AddLUs(
        JEV_LU luList[]
        ) throws Exception {

        // Sends every LU in luList by instance name. Afterwards luList[0] may be replaced by the
        // LU the server returns.
        JEV_ERROR  error = null;
        final String methodName = "AddLUs";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        Value inArray_luList[] = new Value[luList.length];
        // A null element fails here, before the server is contacted.
        for ( int jj = 0; jj < luList.length; jj++ ) {
                inArray_luList[jj] = new Value(luList[jj].getNaviObject().getInstanceName()); 
        }
        INaviActualParameter inputParams[] = { new Param("luList", inArray_luList, "array") };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get naviObject from result and return an error object equivalent
                error = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rvalVal, "EV_ERROR"), true);
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 
            
        // Retrieve output parameters
        INaviActualParameter outputParamsArray[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
        
        // parameter luList must be returned as luList[0]
        for ( int ii = 0; ii < outputParamsArray.length; ii++ ) {
            if ( outputParamsArray[ii] == null ) continue;
            if ( outputParamsArray[ii].getName().compareTo("luList") == 0 ) {
                try {
                    if (outputParamsArray[ii].getValue().getType().isArray()) {
                        INaviValue[] arr = outputParamsArray[ii].getValue().getAsArray();
                        if (arr != null && arr.length>0){
                            luList[0] = JEV_LUFactory.Create(outputParamsArray[ii].getValue().getAsArray()[0].getAsObject(), true);
                        }
                        
                    }
                    else{
                        luList[0] = JEV_LUFactory.Create(outputParamsArray[ii].getValue().getAsObject(), true);
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter luList in method " + methodName , methodName);
                    // Cleared before rethrowing, so after an exception luList[0] is null.
                    luList[0] = null;            
                    throw e;
                }
            }
        }

        return( error );

    }// end of AddLUs
    
    
    //
    //  AddLUsA
    //
    public JEV_ERROR AddLUsA(
        JEV_LU luList[],
        long vluNumberList[]
        ) throws Exception {

        // Sends luList and vluNumberList as two separate array parameters. Their lengths are not
        // checked against each other here, e.g. three LUs with two numbers are sent exactly as
        // given. Every luList element must be non-null, because each one is reduced to its
        // instance name before the call.
        JEV_ERROR  error = null;
        final String methodName = "AddLUsA";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        Value inArray_luList[] = new Value[luList.length];
        for ( int jj = 0; jj < luList.length; jj++ ) {
                inArray_luList[jj] = new Value(luList[jj].getNaviObject().getInstanceName()); 
        }
        // Numbers are boxed one by one into Value objects, keeping the caller's order.
        Value inArray_vluNumberList[] = new Value[vluNumberList.length];
        for ( int jj = 0; jj < vluNumberList.length; jj++ ) {
                inArray_vluNumberList[jj] = new Value(vluNumberList[jj]); 
        }
        INaviActualParameter inputParams[] = { new Param("luList", inArray_luList, "array")
                                              ,new Param("vluNumberList", inArray_vluNumberList, "array") };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get naviObject from result and return an error object equivalent
                error = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rvalVal, "EV_ERROR"), true);
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 
            
        // Retrieve output parameters
        INaviActualParameter outputParamsArray[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
        
        // Unlike the single-list methods, this loop tests each output entry against both names, so
        // one pass can fill both luList[0] and vluNumberList[0].
        for ( int ii = 0; ii < outputParamsArray.length; ii++ ) {
            if ( outputParamsArray[ii] == null ) continue;
            // parameter luList must be returned as luList[0]
            if ( outputParamsArray[ii].getName().compareTo("luList") == 0 ) {
                try {
                    if (outputParamsArray[ii].getValue().getType().isArray()) {
                        INaviValue[] arr = outputParamsArray[ii].getValue().getAsArray();
                        if (arr != null && arr.length>0){
                            luList[0] = JEV_LUFactory.Create(outputParamsArray[ii].getValue().getAsArray()[0].getAsObject(), true);
                        }
                        
                    }
                    else{
                        luList[0] = JEV_LUFactory.Create(outputParamsArray[ii].getValue().getAsObject(), true);
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter luList in method " + methodName , methodName);
                    luList[0] = null;            
                    throw e;
                }
            }
            // parameter vluNumberList must be returned as vluNumberList[0]
            if ( outputParamsArray[ii].getName().compareTo("vluNumberList") == 0 ) {
                try {
                    if (outputParamsArray[ii].getValue().getType().isArray()) {
                        // Only the first element of an array result is kept. It is read through
                        // getAsUInt and cast to long. Only vluNumberList[0] is ever written,
                        // whatever length the caller's array has.
                        vluNumberList[0] = outputParamsArray[ii].getValue().getAsArray()[0].getAsUInt();
                    }
                    else{
                        vluNumberList[0] = outputParamsArray[ii].getValue().getAsUInt();
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter vluNumberList in method " + methodName , methodName);
                    // Reset to 0 before rethrowing, so after a failure vluNumberList[0] no longer
                    // holds the caller's number.
                    vluNumberList[0] = 0L;            
                    throw e;
                }
            }
        }

        return( error );

    }// end of AddLUsA
    
    
    //
    //  AddLUsB
    //
    public JEV_ERROR AddLUsB(
        JEV_LU luList[],
        long vluNumberList[],
        boolean readonlyList[]
        ) throws Exception {

        // Sends three independent arrays: LU instance names, VLU numbers and read-only flags. No
        // length check ties them together here. Afterwards only element 0 of each list can be
        // replaced from the output.
        JEV_ERROR  error = null;
        final String methodName = "AddLUsB";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        Value inArray_luList[] = new Value[luList.length];
        for ( int jj = 0; jj < luList.length; jj++ ) {
                inArray_luList[jj] = new Value(luList[jj].getNaviObject().getInstanceName()); 
        }
        Value inArray_vluNumberList[] = new Value[vluNumberList.length];
        for ( int jj = 0; jj < vluNumberList.length; jj++ ) {
                inArray_vluNumberList[jj] = new Value(vluNumberList[jj]); 
        }
        // The flags are boxed in the caller's order, the same way as the other two lists.
        Value inArray_readonlyList[] = new Value[readonlyList.length];
        for ( int jj = 0; jj < readonlyList.length; jj++ ) {
                inArray_readonlyList[jj] = new Value(readonlyList[jj]); 
        }
        INaviActualParameter inputParams[] = { new Param("luList", inArray_luList, "array")
                                              ,new Param("vluNumberList", inArray_vluNumberList, "array")
                                              ,new Param("readonlyList", inArray_readonlyList, "array") };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get naviObject from result and return an error object equivalent
                error = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rvalVal, "EV_ERROR"), true);
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 
            
        // Retrieve output parameters
        INaviActualParameter outputParamsArray[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
        
        // Each output entry is tested against all three names in turn, so one pass can update
        // luList[0], vluNumberList[0] and readonlyList[0].
        for ( int ii = 0; ii < outputParamsArray.length; ii++ ) {
            if ( outputParamsArray[ii] == null ) continue;
            // parameter luList must be returned as luList[0]
            if ( outputParamsArray[ii].getName().compareTo("luList") == 0 ) {
                try {
                    if (outputParamsArray[ii].getValue().getType().isArray()) {
                        INaviValue[] arr = outputParamsArray[ii].getValue().getAsArray();
                        if (arr != null && arr.length>0){
                            luList[0] = JEV_LUFactory.Create(outputParamsArray[ii].getValue().getAsArray()[0].getAsObject(), true);
                        }
                        
                    }
                    else{
                        luList[0] = JEV_LUFactory.Create(outputParamsArray[ii].getValue().getAsObject(), true);
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter luList in method " + methodName , methodName);
                    luList[0] = null;            
                    throw e;
                }
            }
            // parameter vluNumberList must be returned as vluNumberList[0]
            if ( outputParamsArray[ii].getName().compareTo("vluNumberList") == 0 ) {
                try {
                    if (outputParamsArray[ii].getValue().getType().isArray()) {
                        // The value is read through getAsUInt and cast to long, and only the first
                        // element of an array result is used.
                        vluNumberList[0] = outputParamsArray[ii].getValue().getAsArray()[0].getAsUInt();
                    }
                    else{
                        vluNumberList[0] = outputParamsArray[ii].getValue().getAsUInt();
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter vluNumberList in method " + methodName , methodName);
                    // Cleared to 0 before rethrowing, so the caller's number is gone after a
                    // failed retrieval.
                    vluNumberList[0] = 0L;            
                    throw e;
                }
            }
            // parameter readonlyList must be returned as readonlyList[0]
            if ( outputParamsArray[ii].getName().compareTo("readonlyList") == 0 ) {
                try {
                    if (outputParamsArray[ii].getValue().getType().isArray()) {
                        // Only the first flag of an array result is kept, and the rest of
                        // readonlyList is left as the caller passed it.
                        readonlyList[0] = outputParamsArray[ii].getValue().getAsArray()[0].getAsBool();
                    }
                    else{
                        readonlyList[0] = outputParamsArray[ii].getValue().getAsBool();
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter readonlyList in method " + methodName , methodName);
                    // Set to false before rethrowing, so after an exception readonlyList[0] no
                    // longer reflects the caller's input.
                    readonlyList[0] = false;            
                    throw e;
                }
            }
        }

        return( error );

    }// end of AddLUsB
    
    
    //
    //  RemoveLUN
    //
    public JEV_ERROR RemoveLUN(
        long VLUNumber
        ) throws Exception {

        // Removes by VLU number. No output parameters are read, so the only result is the error
        // object, which is null when the server returns nothing.
        JEV_ERROR  error = null;
        final String methodName = "RemoveLUN";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        INaviActualParameter inputParams[] = { new Param("VLUNumber", VLUNumber) };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get naviObject from result and return an error object equivalent
                error = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rvalVal, "EV_ERROR"), true);
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 

        return( error );

    }// end of RemoveLUN
    
    
    //
    //  RemoveLUNA
    //
    public JEV_ERROR RemoveLUNA(
        String LUWWN
        ) throws Exception {

        // LUWWN is sent as given, with no null or format check here. There are no output
        // parameters to read.
        JEV_ERROR  error = null;
        final String methodName = "RemoveLUNA";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        INaviActualParameter inputParams[] = { new Param("LUWWN", LUWWN) };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get naviObject from result and return an error object equivalent
                error = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rvalVal, "EV_ERROR"), true);
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 

        return( error );

    }// end of RemoveLUNA
    
    
    //
    //  RemoveLUNs
    //
    public JEV_ERROR RemoveLUNs(
        JEV_LUN lunList[]
        ) throws Exception {

        // Here the list is input only. The output list is passed but never read, so lunList is
        // left untouched whatever the server returns.
        JEV_ERROR  error = null;
        final String methodName = "RemoveLUNs";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        Value inArray_lunList[] = new Value[lunList.length];
        // A null element fails here, before the server is contacted.
        for ( int jj = 0; jj < lunList.length; jj++ ) {
                inArray_lunList[jj] = new Value(lunList[jj].getNaviObject().getInstanceName()); 
        }
        INaviActualParameter inputParams[] = { new Param("lunList", inArray_lunList, "array") };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get naviObject from result and return an error object equivalent
                error = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rvalVal, "EV_ERROR"), true);
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 

        return( error );

    }// end of RemoveLUNs
    
    
    //
    //  RemoveLUs
    //
    public JEV_ERROR RemoveLUs(
        JEV_LU luList[]
        ) throws Exception {

        // Sends every LU by instance name. Afterwards luList[0] may be replaced by the LU the
        // server returns, and the rest are never changed.
        JEV_ERROR  error = null;
        final String methodName = "RemoveLUs";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        Value inArray_luList[] = new Value[luList.length];
        for ( int jj = 0; jj < luList.length; jj++ ) {
                inArray_luList[jj] = new Value(luList[jj].getNaviObject().getInstanceName()); 
        }
        INaviActualParameter inputParams[] = { new Param("luList", inArray_luList, "array") };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get naviObject from result and return an error object equivalent
                error = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rvalVal, "EV_ERROR"), true);
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 
            
        // Retrieve output parameters
        INaviActualParameter outputParamsArray[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
        
        // parameter luList must be returned as luList[0]
        for ( int ii = 0; ii < outputParamsArray.length; ii++ ) {
            if ( outputParamsArray[ii] == null ) continue;
            if ( outputParamsArray[ii].getName().compareTo("luList") == 0 ) {
                try {
                    if (outputParamsArray[ii].getValue().getType().isArray()) {
                        INaviValue[] arr = outputParamsArray[ii].getValue().getAsArray();
                        if (arr != null && arr.length>0){
                            luList[0] = JEV_LUFactory.Create(outputParamsArray[ii].getValue().getAsArray()[0].getAsObject(), true);
                        }
                        
                    }
                    else{
                        luList[0] = JEV_LUFactory.Create(outputParamsArray[ii].getValue().getAsObject(), true);
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter luList in method " + methodName , methodName);
                    // Cleared before rethrowing, so after an exception luList[0] is null.
                    luList[0] = null;            
                    throw e;
                }
            }
        }

        return( error );

    }// end of RemoveLUs
    
    
    //
    //  RemoveLUsWithoutRule
    //
    public JEV_ERROR RemoveLUsWithoutRule(
        JEV_LU luList[]
        ) throws Exception {

        // Same flow as RemoveLUs, but it calls the RemoveLUsWithoutRule server method. Only
        // luList[0] can change on return.
        JEV_ERROR  error = null;
        final String methodName = "RemoveLUsWithoutRule";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        Value inArray_luList[] = new Value[luList.length];
        for ( int jj = 0; jj < luList.length; jj++ ) {
                inArray_luList[jj] = new Value(luList[jj].getNaviObject().getInstanceName()); 
        }
        INaviActualParameter inputParams[] = { new Param("luList", inArray_luList, "array") };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get naviObject from result and return an error object equivalent
                error = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rvalVal, "EV_ERROR"), true);
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 
            
        // Retrieve output parameters
        INaviActualParameter outputParamsArray[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
        
        // parameter luList must be returned as luList[0]
        for ( int ii = 0; ii < outputParamsArray.length; ii++ ) {
            if ( outputParamsArray[ii] == null ) continue;
            if ( outputParamsArray[ii].getName().compareTo("luList") == 0 ) {
                try {
                    if (outputParamsArray[ii].getValue().getType().isArray()) {
                        INaviValue[] arr = outputParamsArray[ii].getValue().getAsArray();
                        if (arr != null && arr.length>0){
                            luList[0] = JEV_LUFactory.Create(outputParamsArray[ii].getValue().getAsArray()[0].getAsObject(), true);
                        }
                        
                    }
                    else{
                        luList[0] = JEV_LUFactory.Create(outputParamsArray[ii].getValue().getAsObject(), true);
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter luList in method " + methodName , methodName);
                    // Cleared before rethrowing, so after an exception luList[0] is null.
                    luList[0] = null;            
                    throw e;
                }
            }
        }

        return( error );

    }// end of RemoveLUsWithoutRule
    
    
    //
    //  RemoveLUNsA
    //
    public JEV_ERROR RemoveLUNsA(
        JEV_VirtualLUN vluList[]
        ) throws Exception {

        // Sends every virtual LUN by instance name. Afterwards vluList[0] may be replaced from the
        // output, and the other elements stay as passed.
        JEV_ERROR  error = null;
        final String methodName = "RemoveLUNsA";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        Value inArray_vluList[] = new Value[vluList.length];
        for ( int jj = 0; jj < vluList.length; jj++ ) {
                inArray_vluList[jj] = new Value(vluList[jj].getNaviObject().getInstanceName()); 
        }
        INaviActualParameter inputParams[] = { new Param("vluList", inArray_vluList, "array") };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get naviObject from result and return an error object equivalent
                error = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rvalVal, "EV_ERROR"), true);
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 
            
        // Retrieve output parameters
        INaviActualParameter outputParamsArray[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
        
        // parameter vluList must be returned as vluList[0]
        for ( int ii = 0; ii < outputParamsArray.length; ii++ ) {
            if ( outputParamsArray[ii] == null ) continue;
            if ( outputParamsArray[ii].getName().compareTo("vluList") == 0 ) {
                try {
                    if (outputParamsArray[ii].getValue().getType().isArray()) {
                        INaviValue[] arr = outputParamsArray[ii].getValue().getAsArray();
                        if (arr != null && arr.length>0){
                            vluList[0] = JEV_VirtualLUNFactory.Create(outputParamsArray[ii].getValue().getAsArray()[0].getAsObject(), true);
                        }
                        
                    }
                    else{
                        vluList[0] = JEV_VirtualLUNFactory.Create(outputParamsArray[ii].getValue().getAsObject(), true);
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter vluList in method " + methodName , methodName);
                    // Cleared before rethrowing, so after an exception vluList[0] is null.
                    vluList[0] = null;            
                    throw e;
                }
            }
        }

        return( error );

    }// end of RemoveLUNsA
    
    
    //
    //  RenameVirtualArray
    //
    public JEV_ERROR RenameVirtualArray(
        String newName
        ) throws Exception {

        // newName is sent unchanged, with no null or empty check here. No output parameters are
        // read.
        JEV_ERROR  error = null;
        final String methodName = "RenameVirtualArray";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        INaviActualParameter inputParams[] = { new Param("newName", newName) };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get naviObject from result and return an error object equivalent
                error = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rvalVal, "EV_ERROR"), true);
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 

        return( error );

    }// end of RenameVirtualArray
    
    
    //
    //  ConnectHost
    //
    public JEV_MultiError ConnectHost(
        JEV_HBAPortList attachedHost[]
        ) throws Exception {

        // Returns an EV_MultiError wrapper rather than EV_ERROR. Only attachedHost[0] is sent, and
        // it may be replaced by the HBA port list the server returns.
        JEV_MultiError  error = null;
        final String methodName = "ConnectHost";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        INaviActualParameter inputParams[] = { new Param("attachedHost",attachedHost[0].getNaviObject().getInstanceName()) };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get naviObject from result and return an error object equivalent
                error = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(rvalVal, "EV_MultiError"), true);
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 
            
        // Retrieve output parameters
        INaviActualParameter outputParamsArray[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
        
        // parameter attachedHost must be returned as attachedHost[0]
        for ( int ii = 0; ii < outputParamsArray.length; ii++ ) {
            if ( outputParamsArray[ii] == null ) continue;
            if ( outputParamsArray[ii].getName().compareTo("attachedHost") == 0 ) {
                try {
                    if (outputParamsArray[ii].getValue().getType().isArray()) {
                        INaviValue[] arr = outputParamsArray[ii].getValue().getAsArray();
                        if (arr != null && arr.length>0){
                            attachedHost[0] = JEV_HBAPortListFactory.Create(outputParamsArray[ii].getValue().getAsArray()[0].getAsObject(), true);
                        }
                        
                    }
                    else{
                        attachedHost[0] = JEV_HBAPortListFactory.Create(outputParamsArray[ii].getValue().getAsObject(), true);
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter attachedHost in method " + methodName , methodName);
                    // Cleared before rethrowing, so after an exception attachedHost[0] is null.
                    attachedHost[0] = null;            
                    throw e;
                }
            }
        }

        return( error );

    }// end of ConnectHost
    
    
    //
    //  ConnectHosts
    //
    public JEV_MultiError ConnectHosts(
        JEV_HBAPortList hostList[]
        ) throws Exception {

        // Sends every host list by instance name. Unlike ConnectHost, nothing is written back to
        // hostList.
        JEV_MultiError  error = null;
        final String methodName = "ConnectHosts";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        Value inArray_hostList[] = new Value[hostList.length];
        // A null element fails here, before the server is contacted.
        for ( int jj = 0; jj < hostList.length; jj++ ) {
                inArray_hostList[jj] = new Value(hostList[jj].getNaviObject().getInstanceName()); 
        }
        INaviActualParameter inputParams[] = { new Param("hostList", inArray_hostList, "array") };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get naviObject from result and return an error object equivalent
                error = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(rvalVal, "EV_MultiError"), true);
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 

        return( error );

    }// end of ConnectHosts
    
    
    //
    //  DisconnectHost
    //
    public JEV_MultiError DisconnectHost(
        JEV_HBAPortList attachedHost[]
        ) throws Exception {

        // The counterpart of ConnectHost: only attachedHost[0] is sent, and it may be replaced
        // from the output parameters.
        JEV_MultiError  error = null;
        final String methodName = "DisconnectHost";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        INaviActualParameter inputParams[] = { new Param("attachedHost",attachedHost[0].getNaviObject().getInstanceName()) };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get naviObject from result and return an error object equivalent
                error = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(rvalVal, "EV_MultiError"), true);
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 
            
        // Retrieve output parameters
        INaviActualParameter outputParamsArray[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
        
        // parameter attachedHost must be returned as attachedHost[0]
        for ( int ii = 0; ii < outputParamsArray.length; ii++ ) {
            if ( outputParamsArray[ii] == null ) continue;
            if ( outputParamsArray[ii].getName().compareTo("attachedHost") == 0 ) {
                try {
                    if (outputParamsArray[ii].getValue().getType().isArray()) {
                        INaviValue[] arr = outputParamsArray[ii].getValue().getAsArray();
                        if (arr != null && arr.length>0){
                            attachedHost[0] = JEV_HBAPortListFactory.Create(outputParamsArray[ii].getValue().getAsArray()[0].getAsObject(), true);
                        }
                        
                    }
                    else{
                        attachedHost[0] = JEV_HBAPortListFactory.Create(outputParamsArray[ii].getValue().getAsObject(), true);
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter attachedHost in method " + methodName , methodName);
                    // Cleared before rethrowing, so after an exception attachedHost[0] is null.
                    attachedHost[0] = null;            
                    throw e;
                }
            }
        }

        return( error );

    }// end of DisconnectHost
    
    
    //
    //  DisconnectHosts
    //
    public JEV_MultiError DisconnectHosts(
        JEV_HBAPortList hostList[]
        ) throws Exception {

        // Sends every host list by instance name. No output parameters are read, so hostList is
        // left as passed.
        JEV_MultiError  error = null;
        final String methodName = "DisconnectHosts";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        Value inArray_hostList[] = new Value[hostList.length];
        for ( int jj = 0; jj < hostList.length; jj++ ) {
                inArray_hostList[jj] = new Value(hostList[jj].getNaviObject().getInstanceName()); 
        }
        INaviActualParameter inputParams[] = { new Param("hostList", inArray_hostList, "array") };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get naviObject from result and return an error object equivalent
                error = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(rvalVal, "EV_MultiError"), true);
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 

        return( error );

    }// end of DisconnectHosts
    
    
    //
    //  MakeDefault
    //
    public JEV_ERROR MakeDefault(
        ) throws Exception {

        // Takes no inputs. The empty parameter array is still passed, because executeMethod is
        // called the same way for every method.
        JEV_ERROR  error = null;
        final String methodName = "MakeDefault";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        INaviActualParameter inputParams[] = {  };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get naviObject from result and return an error object equivalent
                error = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rvalVal, "EV_ERROR"), true);
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 

        return( error );

    }// end of MakeDefault
    
    
    //
    //  SetSharingDedicated
    //
    public JEV_ERROR SetSharingDedicated(
        boolean trueDedicatedFalseShared
        ) throws Exception {

        // The parameter name fixes the meaning: true asks for dedicated, false for shared. The
        // result is only the error object.
        JEV_ERROR  error = null;
        final String methodName = "SetSharingDedicated";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        INaviActualParameter inputParams[] = { new Param("trueDedicatedFalseShared", trueDedicatedFalseShared) };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get naviObject from result and return an error object equivalent
                error = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rvalVal, "EV_ERROR"), true);
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 

        return( error );

    }// end of SetSharingDedicated
    
    
    //
    //  IsCelerraSG
    //
    public boolean IsCelerraSG(
        String vaWWN
        ) throws Exception {

        // A null server result returns false, so a missing answer cannot be told apart from a real
        // false.
        boolean  rval = false;
        final String methodName = "IsCelerraSG";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        INaviActualParameter inputParams[] = { new Param("vaWWN", vaWWN) };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get value from result 
                rval = rvalVal.getAsBool();
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 

        return( rval );

    }// end of IsCelerraSG
    
    
    //
    //  GetStatus
    //
    public java.lang.String[] GetStatus(
        ) throws Exception {

        // Unlike the Status property, a null server result gives null here rather than an array.
        // An empty array result gives a zero-length array, so callers have to handle both.
        java.lang.String[] rval = null;
        final String methodName = "GetStatus";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        INaviActualParameter inputParams[] = {  };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get value from result
                // object is an array of string values, get it, load it into an array and return the array
                
                    // method return an array of values, get it,
                    // load it into an array and return the array
                    INaviValue[] propArray = null;
                    // If getAsArray throws or yields null, the failure lands in the catch below
                    // and is logged and rethrown.
                    propArray = rvalVal.getAsArray();
                    // The length matches the server array exactly, e.g. four entries give a
                    // String[4]. No entries are dropped or merged.
                    rval = new java.lang.String[propArray.length];
                    for (int ii = 0; ii < propArray.length; ii++) {
                        java.lang.String s = propArray[ii].getAsString();
                        rval[ii] = s;
                    }
        
                    
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 

        return( rval );

    }// end of GetStatus
    
    
    //
    //  IsTransitioningA
    //
    public boolean IsTransitioningA(
        boolean bCheckDiskState
        ) throws Exception {

        // bCheckDiskState is passed to the server as given. This always calls the server method,
        // unlike the IsTransitioning property getter, which reads a property. A null result
        // returns false.
        boolean  rval = false;
        final String methodName = "IsTransitioningA";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        INaviActualParameter inputParams[] = { new Param("bCheckDiskState", bCheckDiskState) };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get value from result 
                rval = rvalVal.getAsBool();
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 

        return( rval );

    }// end of IsTransitioningA
    
    
    //
    //  GetVLUList
    //
    public JEV_VirtualLUN[] GetVLUList(
        ) throws Exception {

        // A null server result returns null. Otherwise every element is wrapped in order, and an
        // empty result gives a zero-length array.
        JEV_VirtualLUN[] rval = null;
        final String methodName = "GetVLUList";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        INaviActualParameter inputParams[] = {  };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get value from result
                // object is an array of object values, get it, load it into an array and return the array
                
                    // method return an array of values, get it,
                    // load it into an array and return the array
                    INaviValue[] propArray = null;
                    propArray = rvalVal.getAsArray();
                    // The array is filled inside the try, so one element that fails to convert
                    // aborts the whole call and the partial array is discarded.
                    rval = new JEV_VirtualLUN[propArray.length];
                    for (int ii = 0; ii < propArray.length; ii++) {
                        JEV_VirtualLUN o = JEV_VirtualLUNFactory.Create(propArray[ii].getAsObject(), true);
                        rval[ii] = o;
                    }
        
                    
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 

        return( rval );

    }// end of GetVLUList
    
    
    //
    //  GetVirtualLUNByVLUNum
    //
    public JEV_VirtualLUN GetVirtualLUNByVLUNum(
        long vluNum
        ) throws Exception {

        // A null server result means no virtual LUN came back for vluNum, and null is returned.
        JEV_VirtualLUN  rval = null;
        final String methodName = "GetVirtualLUNByVLUNum";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        INaviActualParameter inputParams[] = { new Param("vluNum", vluNum) };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            // The returned object is wrapped through the factory, and a conversion failure is
            // logged and rethrown.
            try {                    
                // get naviObject from result and wrap it
                rval = JEV_VirtualLUNFactory.Create(rvalVal.getAsObject(), true);
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 

        return( rval );

    }// end of GetVirtualLUNByVLUNum
    
    
    //
    //  GetVirtualLUNByFLUWWN
    //
    public JEV_VirtualLUN GetVirtualLUNByFLUWWN(
        String fluWWN
        ) throws Exception {

        // fluWWN is sent unchanged. A null server result returns null instead of throwing.
        JEV_VirtualLUN  rval = null;
        final String methodName = "GetVirtualLUNByFLUWWN";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        INaviActualParameter inputParams[] = { new Param("fluWWN", fluWWN) };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get naviObject from result and wrap it
                rval = JEV_VirtualLUNFactory.Create(rvalVal.getAsObject(), true);
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 

        return( rval );

    }// end of GetVirtualLUNByFLUWWN
    
    
    //
    //  GetFLUList
    //
    public JEV_LUN[] GetFLUList(
        ) throws Exception {

        // A null server result returns null. Otherwise there is one JEV_LUN per returned element,
        // in server order.
        JEV_LUN[] rval = null;
        final String methodName = "GetFLUList";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        INaviActualParameter inputParams[] = {  };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get value from result
                // object is an array of object values, get it, load it into an array and return the array
                
                    // method return an array of values, get it,
                    // load it into an array and return the array
                    INaviValue[] propArray = null;
                    propArray = rvalVal.getAsArray();
                    // A single element that fails to convert aborts the call, and the partial
                    // array is not returned.
                    rval = new JEV_LUN[propArray.length];
                    for (int ii = 0; ii < propArray.length; ii++) {
                        JEV_LUN o = JEV_LUNFactory.Create(propArray[ii].getAsObject(), true);
                        rval[ii] = o;
                    }
        
                    
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 

        return( rval );

    }// end of GetFLUList
    
    
    //
    //  GetLUList
    //
    public JEV_LU[] GetLUList(
        ) throws Exception {

        // A null server result returns null. Otherwise there is one JEV_LU per returned element,
        // in server order.
        JEV_LU[] rval = null;
        final String methodName = "GetLUList";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        INaviActualParameter inputParams[] = {  };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get value from result
                // object is an array of object values, get it, load it into an array and return the array
                
                    // method return an array of values, get it,
                    // load it into an array and return the array
                    INaviValue[] propArray = null;
                    propArray = rvalVal.getAsArray();
                    // A single element that fails to convert aborts the call, and the partial
                    // array is not returned.
                    rval = new JEV_LU[propArray.length];
                    for (int ii = 0; ii < propArray.length; ii++) {
                        JEV_LU o = JEV_LUFactory.Create(propArray[ii].getAsObject(), true);
                        rval[ii] = o;
                    }
        
                    
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 

        return( rval );

    }// end of GetLUList
    
    
    //
    //  IsLUInVA
    //
    public boolean IsLUInVA(
        String luWWN
        ) throws Exception {

        // luWWN is sent unchanged. A null server result returns false, the same as a reported
        // false.
        boolean  rval = false;
        final String methodName = "IsLUInVA";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        INaviActualParameter inputParams[] = { new Param("luWWN", luWWN) };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get value from result 
                rval = rvalVal.getAsBool();
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 

        return( rval );

    }// end of IsLUInVA
    
    
    //
    //  IsHostInVA
    //
    public boolean IsHostInVA(
        String hostName
        ) throws Exception {

        // hostName is sent unchanged. A null server result returns false, so "no answer" reads as
        // "not in this array".
        boolean  rval = false;
        final String methodName = "IsHostInVA";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        INaviActualParameter inputParams[] = { new Param("hostName", hostName) };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get value from result 
                rval = rvalVal.getAsBool();
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 

        return( rval );

    }// end of IsHostInVA
    
    
    //
    //  IsHostInVAByID
    //
    public boolean IsHostInVAByID(
        String hostID
        ) throws Exception {

        // Same as IsHostInVA, but the host is identified by hostID. A null result returns false.
        boolean  rval = false;
        final String methodName = "IsHostInVAByID";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        INaviActualParameter inputParams[] = { new Param("hostID", hostID) };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get value from result 
                rval = rvalVal.getAsBool();
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 

        return( rval );

    }// end of IsHostInVAByID
    
    
    //
    //  GetParentSubsystem
    //
    public JEV_SPSubsystem GetParentSubsystem(
        ) throws Exception {

        // A null server result returns null. Otherwise the object is wrapped as a JEV_SPSubsystem.
        JEV_SPSubsystem  rval = null;
        final String methodName = "GetParentSubsystem";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        INaviActualParameter inputParams[] = {  };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get naviObject from result and wrap it
                rval = JEV_SPSubsystemFactory.Create(rvalVal.getAsObject(), true);
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 

        return( rval );

    }// end of GetParentSubsystem
    
    
    //
    //  UpdateVirtualArray
    //
    public boolean UpdateVirtualArray(
        JEV_VirtualArray updateSource
        ) throws Exception {

        // updateSource must be non-null, because only its instance name is sent and it is read
        // before the call. A null server result returns false.
        boolean  rval = false;
        final String methodName = "UpdateVirtualArray";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        INaviActualParameter inputParams[] = { new Param("updateSource",updateSource.getNaviObject().getInstanceName()) };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get value from result 
                rval = rvalVal.getAsBool();
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 

        return( rval );

    }// end of UpdateVirtualArray
    
    
    //
    //  UpdateVirtualArrayA
    //
    public boolean UpdateVirtualArrayA(
        JEV_VirtualArrayState updateSource
        ) throws Exception {

        // Same as UpdateVirtualArray, but the source is a JEV_VirtualArrayState. It must be
        // non-null, and a null result gives false.
        boolean  rval = false;
        final String methodName = "UpdateVirtualArrayA";

        // Load all the parameters in an array, None, One, or one or more parameters can be specified.
        // list of input parameters
        INaviActualParameter inputParams[] = { new Param("updateSource",updateSource.getNaviObject().getInstanceName()) };
        
        // list of output parameters
        ParamArrayList outputParams = new ParamArrayList();
    
        // call the defined method in the cim class
        INaviValue rvalVal = _naviObject.executeMethod(methodName, inputParams, outputParams);
        if ( rvalVal != null ) {
            try {                    
                // get value from result 
                rval = rvalVal.getAsBool();
             } catch ( Exception e ) {
                JNfxLog.ERROR("Exception generated in method " + methodName + " obtaining return result" , methodName);
                throw e;
             }//end of try/catch

        } 

        return( rval );

    }// end of UpdateVirtualArrayA
    
    
    //
    //  **************     Association Methods ****************
    //
    
    
    //
    //  Association: EV_HasAttachedHosts
    //
    public JEV_HBAPortList[] EV_HasAttachedHosts( String Attrs[] ) {
        // methodName is also the association name passed to associators, so changing it changes
        // which relation is followed. EV_HBAPortList is the class name expected back.
        final String methodName = "EV_HasAttachedHosts";
        // An empty or null result returns null, not a zero-length array, so callers must
        // null-check before using length.
        JEV_HBAPortList dstClsObj[] = null;
        
        // get a list of naviObjects that satisfy the association
        INaviValue[] assocNaviValues = _naviObject.associators(methodName, "EV_HBAPortList", Attrs);
        INaviObject[] assocNaviObjects = CIMAPI.NaviValuesToNaviObjects(assocNaviValues);
        
        // verify that objects were returned
        if ( assocNaviObjects == null || assocNaviObjects.length == 0 ) {
            // no objects were returned, return null
            return( null);
        } else {
            // objects were returned, build an array of wrapper objects from naviObjects
            // return the value
            dstClsObj = new JEV_HBAPortList[assocNaviObjects.length];
            for ( int ii = 0; ii < dstClsObj.length; ii++ ) {
                // Attrs is forwarded so that each wrapper is built with the same attribute list
                // used in the query.
                dstClsObj[ii] = JEV_HBAPortListFactory.Create(assocNaviObjects[ii], Attrs);
            }
        }
        
        // return the objects
        return( dstClsObj);
        
    }// end of association EV_HasAttachedHosts
    
    
    //
    //  Association: EV_HasVLUList
    //
    public JEV_VirtualLUN[] EV_HasVLUList( String Attrs[] ) {
        // Follows EV_HasVLUList to EV_VirtualLUN objects. It returns null when nothing is
        // associated.
        final String methodName = "EV_HasVLUList";
        JEV_VirtualLUN dstClsObj[] = null;
        
        // get a list of naviObjects that satisfy the association
        INaviValue[] assocNaviValues = _naviObject.associators(methodName, "EV_VirtualLUN", Attrs);
        INaviObject[] assocNaviObjects = CIMAPI.NaviValuesToNaviObjects(assocNaviValues);
        
        // verify that objects were returned
        if ( assocNaviObjects == null || assocNaviObjects.length == 0 ) {
            // no objects were returned, return null
            return( null);
        } else {
            // objects were returned, build an array of wrapper objects from naviObjects
            // return the value
            dstClsObj = new JEV_VirtualLUN[assocNaviObjects.length];
            for ( int ii = 0; ii < dstClsObj.length; ii++ ) {
                // Each wrapper gets the same Attrs as the query.
                dstClsObj[ii] = JEV_VirtualLUNFactory.Create(assocNaviObjects[ii], Attrs);
            }
        }
        
        // return the objects
        return( dstClsObj);
        
    }// end of association EV_HasVLUList
    
    
    //
    //  Association: EV_HasFLUList
    //
    public JEV_LUN[] EV_HasFLUList( String Attrs[] ) {
        // Follows EV_HasFLUList to EV_LUN objects. It returns null when nothing is associated.
        final String methodName = "EV_HasFLUList";
        JEV_LUN dstClsObj[] = null;
        
        // get a list of naviObjects that satisfy the association
        INaviValue[] assocNaviValues = _naviObject.associators(methodName, "EV_LUN", Attrs);
        INaviObject[] assocNaviObjects = CIMAPI.NaviValuesToNaviObjects(assocNaviValues);
        
        // verify that objects were returned
        if ( assocNaviObjects == null || assocNaviObjects.length == 0 ) {
            // no objects were returned, return null
            return( null);
        } else {
            // objects were returned, build an array of wrapper objects from naviObjects
            // return the value
            dstClsObj = new JEV_LUN[assocNaviObjects.length];
            for ( int ii = 0; ii < dstClsObj.length; ii++ ) {
                dstClsObj[ii] = JEV_LUNFactory.Create(assocNaviObjects[ii], Attrs);
            }
        }
        
        // return the objects
        return( dstClsObj);
        
    }// end of association EV_HasFLUList
    
    
    //
    //  Association: EV_HasLUList
    //
    public JEV_LU[] EV_HasLUList( String Attrs[] ) {
        // Follows EV_HasLUList to EV_LU objects. It returns null when nothing is associated.
        final String methodName = "EV_HasLUList";
        JEV_LU dstClsObj[] = null;
        
        // get a list of naviObjects that satisfy the association
        INaviValue[] assocNaviValues = _naviObject.associators(methodName, "EV_LU", Attrs);
        INaviObject[] assocNaviObjects = CIMAPI.NaviValuesToNaviObjects(assocNaviValues);
        
        // verify that objects were returned
        if ( assocNaviObjects == null || assocNaviObjects.length == 0 ) {
            // no objects were returned, return null
            return( null);
        } else {
            // objects were returned, build an array of wrapper objects from naviObjects
            // return the value
            dstClsObj = new JEV_LU[assocNaviObjects.length];
            for ( int ii = 0; ii < dstClsObj.length; ii++ ) {
                dstClsObj[ii] = JEV_LUFactory.Create(assocNaviObjects[ii], Attrs);
            }
        }
        
        // return the objects
        return( dstClsObj);
        
    }// end of association EV_HasLUList
    
    
    //
    //  Association: EV_HasLU
    //
    public JEV_LU[] EV_HasLU( String Attrs[] ) {
        // Uses a different association name than EV_HasLUList but yields the same JEV_LU wrapper
        // type. It returns null when empty.
        final String methodName = "EV_HasLU";
        JEV_LU dstClsObj[] = null;
        
        // get a list of naviObjects that satisfy the association
        INaviValue[] assocNaviValues = _naviObject.associators(methodName, "EV_LU", Attrs);
        INaviObject[] assocNaviObjects = CIMAPI.NaviValuesToNaviObjects(assocNaviValues);
        
        // verify that objects were returned
        if ( assocNaviObjects == null || assocNaviObjects.length == 0 ) {
            // no objects were returned, return null
            return( null);
        } else {
            // objects were returned, build an array of wrapper objects from naviObjects
            // return the value
            dstClsObj = new JEV_LU[assocNaviObjects.length];
            for ( int ii = 0; ii < dstClsObj.length; ii++ ) {
                dstClsObj[ii] = JEV_LUFactory.Create(assocNaviObjects[ii], Attrs);
            }
        }
        
        // return the objects
        return( dstClsObj);
        
    }// end of association EV_HasLU
    
    
    //
    //  Association: EV_HasMapList
    //
    public JEV_TargetMapEntry[] EV_HasMapList( String Attrs[] ) {
        // EV_HasMapList, EV_HasMapEntryList, EV_HasAttachedArrayMapList, EV_HasMapEntry and
        // EV_HasAttachedArrayMapEntry all return EV_TargetMapEntry, so only the association name
        // tells them apart.
        final String methodName = "EV_HasMapList";
        JEV_TargetMapEntry dstClsObj[] = null;
        
        // get a list of naviObjects that satisfy the association
        INaviValue[] assocNaviValues = _naviObject.associators(methodName, "EV_TargetMapEntry", Attrs);
        INaviObject[] assocNaviObjects = CIMAPI.NaviValuesToNaviObjects(assocNaviValues);
        
        // verify that objects were returned
        if ( assocNaviObjects == null || assocNaviObjects.length == 0 ) {
            // no objects were returned, return null
            return( null);
        } else {
            // objects were returned, build an array of wrapper objects from naviObjects
            // return the value
            dstClsObj = new JEV_TargetMapEntry[assocNaviObjects.length];
            for ( int ii = 0; ii < dstClsObj.length; ii++ ) {
                dstClsObj[ii] = JEV_TargetMapEntryFactory.Create(assocNaviObjects[ii], Attrs);
            }
        }
        
        // return the objects
        return( dstClsObj);
        
    }// end of association EV_HasMapList
    
    
    //
    //  Association: EV_HasMapEntryList
    //
    public JEV_TargetMapEntry[] EV_HasMapEntryList( String Attrs[] ) {
        // Same shape as EV_HasMapList under the EV_HasMapEntryList association name. It returns
        // null when empty.
        final String methodName = "EV_HasMapEntryList";
        JEV_TargetMapEntry dstClsObj[] = null;
        
        // get a list of naviObjects that satisfy the association
        INaviValue[] assocNaviValues = _naviObject.associators(methodName, "EV_TargetMapEntry", Attrs);
        INaviObject[] assocNaviObjects = CIMAPI.NaviValuesToNaviObjects(assocNaviValues);
        
        // verify that objects were returned
        if ( assocNaviObjects == null || assocNaviObjects.length == 0 ) {
            // no objects were returned, return null
            return( null);
        } else {
            // objects were returned, build an array of wrapper objects from naviObjects
            // return the value
            dstClsObj = new JEV_TargetMapEntry[assocNaviObjects.length];
            for ( int ii = 0; ii < dstClsObj.length; ii++ ) {
                dstClsObj[ii] = JEV_TargetMapEntryFactory.Create(assocNaviObjects[ii], Attrs);
            }
        }
        
        // return the objects
        return( dstClsObj);
        
    }// end of association EV_HasMapEntryList
    
    
    //
    //  Association: EV_HasAttachedArrayMapList
    //
    public JEV_TargetMapEntry[] EV_HasAttachedArrayMapList( String Attrs[] ) {
        // Same shape as EV_HasMapList under the EV_HasAttachedArrayMapList association name. It
        // returns null when empty.
        final String methodName = "EV_HasAttachedArrayMapList";
        JEV_TargetMapEntry dstClsObj[] = null;
        
        // get a list of naviObjects that satisfy the association
        INaviValue[] assocNaviValues = _naviObject.associators(methodName, "EV_TargetMapEntry", Attrs);
        INaviObject[] assocNaviObjects = CIMAPI.NaviValuesToNaviObjects(assocNaviValues);
        
        // verify that objects were returned
        if ( assocNaviObjects == null || assocNaviObjects.length == 0 ) {
            // no objects were returned, return null
            return( null);
        } else {
            // objects were returned, build an array of wrapper objects from naviObjects
            // return the value
            dstClsObj = new JEV_TargetMapEntry[assocNaviObjects.length];
            for ( int ii = 0; ii < dstClsObj.length; ii++ ) {
                dstClsObj[ii] = JEV_TargetMapEntryFactory.Create(assocNaviObjects[ii], Attrs);
            }
        }
        
        // return the objects
        return( dstClsObj);
        
    }// end of association EV_HasAttachedArrayMapList
    
    
    //
    //  Association: EV_HasMapEntry
    //
    public JEV_TargetMapEntry[] EV_HasMapEntry( String Attrs[] ) {
        // Same shape as EV_HasMapList under the EV_HasMapEntry association name. It returns null
        // when empty.
        final String methodName = "EV_HasMapEntry";
        JEV_TargetMapEntry dstClsObj[] = null;
        
        // get a list of naviObjects that satisfy the association
        INaviValue[] assocNaviValues = _naviObject.associators(methodName, "EV_TargetMapEntry", Attrs);
        INaviObject[] assocNaviObjects = CIMAPI.NaviValuesToNaviObjects(assocNaviValues);
        
        // verify that objects were returned
        if ( assocNaviObjects == null || assocNaviObjects.length == 0 ) {
            // no objects were returned, return null
            return( null);
        } else {
            // objects were returned, build an array of wrapper objects from naviObjects
            // return the value
            dstClsObj = new JEV_TargetMapEntry[assocNaviObjects.length];
            for ( int ii = 0; ii < dstClsObj.length; ii++ ) {
                dstClsObj[ii] = JEV_TargetMapEntryFactory.Create(assocNaviObjects[ii], Attrs);
            }
        }
        
        // return the objects
        return( dstClsObj);
        
    }// end of association EV_HasMapEntry
    
    
    //
    //  Association: EV_HasAttachedArrayMapEntry
    //
    public JEV_TargetMapEntry[] EV_HasAttachedArrayMapEntry( String Attrs[] ) {
        // Same shape as EV_HasMapList under the EV_HasAttachedArrayMapEntry association name. It
        // returns null when empty.
        final String methodName = "EV_HasAttachedArrayMapEntry";
        JEV_TargetMapEntry dstClsObj[] = null;
        
        // get a list of naviObjects that satisfy the association
        INaviValue[] assocNaviValues = _naviObject.associators(methodName, "EV_TargetMapEntry", Attrs);
        INaviObject[] assocNaviObjects = CIMAPI.NaviValuesToNaviObjects(assocNaviValues);
        
        // verify that objects were returned
        if ( assocNaviObjects == null || assocNaviObjects.length == 0 ) {
            // no objects were returned, return null
            return( null);
        } else {
            // objects were returned, build an array of wrapper objects from naviObjects
            // return the value
            dstClsObj = new JEV_TargetMapEntry[assocNaviObjects.length];
            for ( int ii = 0; ii < dstClsObj.length; ii++ ) {
                dstClsObj[ii] = JEV_TargetMapEntryFactory.Create(assocNaviObjects[ii], Attrs);
            }
        }
        
        // return the objects
        return( dstClsObj);
        
    }// end of association EV_HasAttachedArrayMapEntry
    
    
    //
    //  Association: EV_HasParentSubsystem
    //
    public JEV_SPSubsystem[] EV_HasParentSubsystem( String Attrs[] ) {
        // Returns an array even though GetParentSubsystem returns one object. It gives null when
        // nothing is associated.
        final String methodName = "EV_HasParentSubsystem";
        JEV_SPSubsystem dstClsObj[] = null;
        
        // get a list of naviObjects that satisfy the association
        INaviValue[] assocNaviValues = _naviObject.associators(methodName, "EV_SPSubsystem", Attrs);
        INaviObject[] assocNaviObjects = CIMAPI.NaviValuesToNaviObjects(assocNaviValues);
        
        // verify that objects were returned
        if ( assocNaviObjects == null || assocNaviObjects.length == 0 ) {
            // no objects were returned, return null
            return( null);
        } else {
            // objects were returned, build an array of wrapper objects from naviObjects
            // return the value
            dstClsObj = new JEV_SPSubsystem[assocNaviObjects.length];
            for ( int ii = 0; ii < dstClsObj.length; ii++ ) {
                dstClsObj[ii] = JEV_SPSubsystemFactory.Create(assocNaviObjects[ii], Attrs);
            }
        }
        
        // return the objects
        return( dstClsObj);
        
    }// end of association EV_HasParentSubsystem
    
    
    //
    //  Association: EV_HasEVServerList
    //
    public JEV_Server[] EV_HasEVServerList( String Attrs[] ) {
        // Follows EV_HasEVServerList to EV_Server objects. It returns null when nothing is
        // associated.
        final String methodName = "EV_HasEVServerList";
        JEV_Server dstClsObj[] = null;
        
        // get a list of naviObjects that satisfy the association
        INaviValue[] assocNaviValues = _naviObject.associators(methodName, "EV_Server", Attrs);
        INaviObject[] assocNaviObjects = CIMAPI.NaviValuesToNaviObjects(assocNaviValues);
        
        // verify that objects were returned
        if ( assocNaviObjects == null || assocNaviObjects.length == 0 ) {
            // no objects were returned, return null
            return( null);
        } else {
            // objects were returned, build an array of wrapper objects from naviObjects
            // return the value
            dstClsObj = new JEV_Server[assocNaviObjects.length];
            for ( int ii = 0; ii < dstClsObj.length; ii++ ) {
                dstClsObj[ii] = JEV_ServerFactory.Create(assocNaviObjects[ii], Attrs);
            }
        }
        
        // return the objects
        return( dstClsObj);
        
    }// end of association EV_HasEVServerList
    
    
    //
    //  Association: EV_HasEVServer
    //
    public JEV_Server[] EV_HasEVServer( String Attrs[] ) {
        // Same target class as EV_HasEVServerList under a different association name. It returns
        // null when empty.
        final String methodName = "EV_HasEVServer";
        JEV_Server dstClsObj[] = null;
        
        // get a list of naviObjects that satisfy the association
        INaviValue[] assocNaviValues = _naviObject.associators(methodName, "EV_Server", Attrs);
        INaviObject[] assocNaviObjects = CIMAPI.NaviValuesToNaviObjects(assocNaviValues);
        
        // verify that objects were returned
        if ( assocNaviObjects == null || assocNaviObjects.length == 0 ) {
            // no objects were returned, return null
            return( null);
        } else {
            // objects were returned, build an array of wrapper objects from naviObjects
            // return the value
            dstClsObj = new JEV_Server[assocNaviObjects.length];
            for ( int ii = 0; ii < dstClsObj.length; ii++ ) {
                dstClsObj[ii] = JEV_ServerFactory.Create(assocNaviObjects[ii], Attrs);
            }
        }
        
        // return the objects
        return( dstClsObj);
        
    }// end of association EV_HasEVServer
    
    
    //
    //  Association: NaviNPO_ClassHasStorageGroup
    //
    public JNaviNPO_NPOClass[] NaviNPO_ClassHasStorageGroup( String Attrs[] ) {
        // Follows NaviNPO_ClassHasStorageGroup to NaviNPO_NPOClass objects. It returns null when
        // nothing is associated.
        final String methodName = "NaviNPO_ClassHasStorageGroup";
        JNaviNPO_NPOClass dstClsObj[] = null;
        
        // get a list of naviObjects that satisfy the association
        INaviValue[] assocNaviValues = _naviObject.associators(methodName, "NaviNPO_NPOClass", Attrs);
        INaviObject[] assocNaviObjects = CIMAPI.NaviValuesToNaviObjects(assocNaviValues);
        
        // verify that objects were returned
        if ( assocNaviObjects == null || assocNaviObjects.length == 0 ) {
            // no objects were returned, return null
            return( null);
        } else {
            // objects were returned, build an array of wrapper objects from naviObjects
            // return the value
            dstClsObj = new JNaviNPO_NPOClass[assocNaviObjects.length];
            for ( int ii = 0; ii < dstClsObj.length; ii++ ) {
                dstClsObj[ii] = JNaviNPO_NPOClassFactory.Create(assocNaviObjects[ii], Attrs);
            }
        }
        
        // return the objects
        return( dstClsObj);
        
    }// end of association NaviNPO_ClassHasStorageGroup
    
    
}
