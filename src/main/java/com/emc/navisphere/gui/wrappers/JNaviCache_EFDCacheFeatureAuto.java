/*
 * Wraps one remote feature object so callers can read its FeatureKey property, run its named
 * remote methods and list its associated cache objects using plain Java types. Each remote method
 * packs its arguments into named Param entries in a fixed slot order and calls executeMethod on
 * the inherited _naviObject. A non-null return value is turned into a JNavi_Error. The query
 * methods then scan the output ParamArrayList by name, append results to the caller's Vectors and
 * write single defaults into slot 0 of a long array. Unpacking failures are logged through JNfxLog
 * and rethrown, and no state is kept beyond the wrapped object.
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
 * Every property read, method call and associator query below goes through the inherited
 * _naviObject. No fields are declared here, so instances can be used in any call order.
 */
public class JNaviCache_EFDCacheFeatureAuto
    extends JEV_Feature
{
    /**
     * Each of the four constructors only forwards its arguments to the JEV_Feature constructor
     * with the same signature. Any checking or storing of the wrapped object happens there, not
     * here.
     */
    public JNaviCache_EFDCacheFeatureAuto(INaviObject inaviobject)
    {
        super(inaviobject);
    }
    public JNaviCache_EFDCacheFeatureAuto(INaviObject inaviobject, boolean flag)
    {
        super(inaviobject, flag);
    }
	
    /**
     * objectProperties is handed on unchanged. This constructor neither reads nor copies it.
     */
    public JNaviCache_EFDCacheFeatureAuto(INaviObject naviObject, String[] objectProperties)
    {
		super(naviObject, objectProperties);
	}
    public JNaviCache_EFDCacheFeatureAuto(INaviObject naviObject, boolean noThrow, String[] objectProperties)
    {
		super(naviObject, noThrow, objectProperties);
	}

    /**
     * Gets the value of FeatureKey
     */
    public String FeatureKey()
		throws Exception
	{
		// Declare return argument.
        String FeatureKey = "unavailable";

		// Check that the property is available.
		testProperty("FeatureKey");

		// testProperty runs outside this try, so an exception it raises reaches the caller without
		// the log entry below. Only failures while fetching or converting the value are logged.
		try {
			// Get the property and marshal its return value.
			FeatureKey = _naviObject.getPropertyByName("FeatureKey").getValue().getAsString();
			// The value is read in three steps: property by name, its value, then getAsString. A
			// failure at any step lands in the catch.
			return FeatureKey;
		} catch (Exception e) {
			// The same exception object is rethrown after logging, so callers see its original
			// type and message rather than a wrapper.
			JNfxLog.ERROR("Exception detected obtaining property FeatureKey in class NaviCache_EFDCacheFeature", "NaviCache_EFDCacheFeature");
			throw e;
		}
	}
     /**
     * Execute method CreateEFDCache
     * <P>
     *
     * @param cacheMode 
     * @param raidType 
     * @param diskList 
     * @param validateOnly 
     * 
     * @returns Navi_Error
     */
    public JNavi_Error CreateEFDCache(long cacheMode, long raidType, JEV_DiskDevice[] diskList, boolean validateOnly) throws Exception {
        // Declare return argument.
        JNavi_Error Method_Result = null;
		
        // Build the vector of params.
        Param nvpcacheMode = new Param("cacheMode", cacheMode);
        Param nvpraidType = new Param("raidType", raidType);
        // The Value array is sized from diskList. An empty array sends an empty list, and a null
        // array throws NullPointerException here, before any remote call is made.
        Value[] nvavdisksList = new Value[diskList.length];
        for(int ii=0;ii<diskList.length;ii++)
        {
            // Each disk is sent by the instance name of its wrapped object, not as an object, and
            // the caller's order is kept. For example, three disks give a three-element array of
            // name strings.
            nvavdisksList[ii] = new Value(diskList[ii].getNaviObject().getInstanceName());
        }
		// The "array" tag marks this Param as a list, unlike the scalar Params built from
		// cacheMode, raidType and validateOnly.
		Param nvpdiskList = new Param("diskList", nvavdisksList, "array");
        Param nvpvalidateOnly = new Param("validateOnly", validateOnly);

		// The slots are filled in the order cacheMode, raidType, diskList, validateOnly. Keep this
		// order and the Param names in step with the remote method's parameters whenever either
		// side changes.
		INaviActualParameter[] paramArray = new INaviActualParameter[4];
        paramArray[0] = nvpcacheMode;
        paramArray[1] = nvpraidType;
        paramArray[2] = nvpdiskList;
        paramArray[3] = nvpvalidateOnly;

		ParamArrayList paramArrayList = new ParamArrayList();        
        // executeMethod gets an empty ParamArrayList to fill with output parameters, but only the
        // returned value is read afterwards. An exception from the call itself is outside any try
        // and propagates without a log entry.
        INaviValue nvVal = _naviObject.executeMethod("CreateEFDCache", paramArray, paramArrayList);
        // look for a returned object
        if (nvVal != null)
        {
            // Only the unpacking of the returned value is guarded, so this log entry appears only
            // for marshalling failures, not for failures of the remote call.
            try {
                // Marshal the object return value.
                INaviObject npInstance = WrapperUtility.CopyObjectFromValue(nvVal, "Navi_Error");
                // The returned value is first copied into an object of class "Navi_Error" and then
                // wrapped by the factory with true as its second argument, the same pattern every
                // method here uses.
                Method_Result = JNavi_ErrorFactory.Create(npInstance, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CreateEFDCache obtaining return result", "CreateEFDCache");
                throw e;
            }
        }
        // When the remote call returns null, the caller gets null rather than an error object.
        // Callers must check for null before reading the result.
        return Method_Result;
    }
    /**
     * Execute method DestroyEFDCache
     * <P>
     *
     * @param validateOnly 
     * 
     * @returns Navi_Error
     */
    public JNavi_Error DestroyEFDCache(boolean validateOnly) throws Exception {
        // Declare return argument.
        JNavi_Error Method_Result = null;
		
        // Build the vector of params.
        Param nvpvalidateOnly = new Param("validateOnly", validateOnly);

		// validateOnly is the only input, passed as a single boolean Param in slot 0.
		INaviActualParameter[] paramArray = new INaviActualParameter[1];
        paramArray[0] = nvpvalidateOnly;

		ParamArrayList paramArrayList = new ParamArrayList();        
        // Same call shape as CreateEFDCache; only the remote method name and the one parameter
        // differ.
        INaviValue nvVal = _naviObject.executeMethod("DestroyEFDCache", paramArray, paramArrayList);
        // look for a returned object
        if (nvVal != null)
        {
            try {
                // Marshal the object return value.
                INaviObject npInstance = WrapperUtility.CopyObjectFromValue(nvVal, "Navi_Error");
                // The result is wrapped exactly as in CreateEFDCache, so both return the same kind
                // of object.
                Method_Result = JNavi_ErrorFactory.Create(npInstance, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method DestroyEFDCache obtaining return result", "DestroyEFDCache");
                throw e;
            }
        }
        // null here means the remote call returned no value.
        return Method_Result;
    }
    /**
     * Execute method Poll
     * <P>
     *
     * @param waitTillComplete 
     * 
     * @returns Navi_Error
     */
    public JNavi_Error Poll(boolean waitTillComplete) throws Exception {
        // Declare return argument.
        JNavi_Error Method_Result = null;
		
        // Build the vector of params.
        Param nvpwaitTillComplete = new Param("waitTillComplete", waitTillComplete);

		// waitTillComplete is the only input. The wrapper itself neither waits nor loops; it makes
		// one executeMethod call and returns.
		INaviActualParameter[] paramArray = new INaviActualParameter[1];
        paramArray[0] = nvpwaitTillComplete;

		ParamArrayList paramArrayList = new ParamArrayList();        
        // Any waiting requested through waitTillComplete happens inside this single call, not in
        // Java code here.
        INaviValue nvVal = _naviObject.executeMethod("Poll", paramArray, paramArrayList);
        // look for a returned object
        if (nvVal != null)
        {
            try {
                // Marshal the object return value.
                INaviObject npInstance = WrapperUtility.CopyObjectFromValue(nvVal, "Navi_Error");
                Method_Result = JNavi_ErrorFactory.Create(npInstance, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method Poll obtaining return result", "Poll");
                throw e;
            }
        }
        // null when the call returned no value; otherwise the wrapped error object.
        return Method_Result;
    }
    /**
     * Execute method FullPoll
     * <P>
     *
     * @param waitTillComplete 
     * 
     * @returns Navi_Error
     */
    public JNavi_Error FullPoll(boolean waitTillComplete) throws Exception {
        // Declare return argument.
        JNavi_Error Method_Result = null;
		
        // Build the vector of params.
        Param nvpwaitTillComplete = new Param("waitTillComplete", waitTillComplete);

		// Apart from the remote method name "FullPoll", this marshals exactly as Poll does. A
		// change to one should be mirrored in the other.
		INaviActualParameter[] paramArray = new INaviActualParameter[1];
        paramArray[0] = nvpwaitTillComplete;

		ParamArrayList paramArrayList = new ParamArrayList();        
        // One synchronous executeMethod call; the output list it fills is not examined afterwards.
        INaviValue nvVal = _naviObject.executeMethod("FullPoll", paramArray, paramArrayList);
        // look for a returned object
        if (nvVal != null)
        {
            try {
                // Marshal the object return value.
                INaviObject npInstance = WrapperUtility.CopyObjectFromValue(nvVal, "Navi_Error");
                Method_Result = JNavi_ErrorFactory.Create(npInstance, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method FullPoll obtaining return result", "FullPoll");
                throw e;
            }
        }
        // null when the call returned no value.
        return Method_Result;
    }
    /**
     * Execute method GetCacheModes
     * <P>
     *
     * @param allModes 
     * @param validModes 
     * @param defaultMode 
     * 
     * @returns Navi_Error
     */
    public JNavi_Error GetCacheModes(Vector allModes, Vector validModes, long[] defaultMode) throws Exception {
        // Declare return argument.
        JNavi_Error Method_Result = null;
		
        // Build the vector of params.
        Value[] nvavallModes = new Value[allModes.size()];
        // allModes is both input and output. Its current elements are sent, and results from the
        // call are later appended to it.
        for(int ii=0;ii<allModes.size();ii++)
        {
            // Every element must be a Long. Any other type throws ClassCastException here, before
            // the remote call.
            Long cVal = (Long)allModes.elementAt(ii);
            nvavallModes[ii] = new Value(cVal.longValue());
        }
		// The list is sent even when empty, as a zero-length array.
		Param nvpallModes = new Param("allModes", nvavallModes, "array");
        // validModes follows the same in-and-out pattern as allModes, and its elements must also
        // be Long.
        Value[] nvavvalidModes = new Value[validModes.size()];
        for(int ii=0;ii<validModes.size();ii++)
        {
            Long cVal = (Long)validModes.elementAt(ii);
            nvavvalidModes[ii] = new Value(cVal.longValue());
        }
		Param nvpvalidModes = new Param("validModes", nvavvalidModes, "array");
        // defaultMode needs at least one slot. Slot 0 is sent as input and later overwritten with
        // the returned default; an empty array throws ArrayIndexOutOfBoundsException here.
        Param nvpdefaultMode = new Param("defaultMode", defaultMode[0]);

		// The slot order is allModes, validModes, defaultMode.
		INaviActualParameter[] paramArray = new INaviActualParameter[3];
        paramArray[0] = nvpallModes;
        paramArray[1] = nvpvalidModes;
        paramArray[2] = nvpdefaultMode;

        ParamArrayList paramArrayList = new ParamArrayList();                
        // After this call, paramArrayList holds the output parameters that the loop below reads by
        // name.
        INaviValue nvVal = _naviObject.executeMethod("GetCacheModes", paramArray, paramArrayList);
        if (nvVal != null)
        {
            try {
                // Marshal the object return value.
                INaviObject npInstance = WrapperUtility.CopyObjectFromValue(nvVal, "Navi_Error");
                // The return value is converted before any output parameter is read. If the
                // conversion throws, the Vectors and defaultMode are left exactly as the caller
                // passed them.
                Method_Result = JNavi_ErrorFactory.Create(npInstance, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetCacheModes obtaining return result", "GetCacheModes");
                throw e;
            }
        }
        // The output list is copied into an array of its current size. An empty list means no
        // outputs are applied, and the Vectors keep only their original elements.
        INaviActualParameter[] outputParams = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
		for(int ii=0;ii<outputParams.length;ii++)
		{
            // Null entries are skipped, so one empty slot does not stop the scan of the rest.
            if(outputParams[ii] == null) continue;

            // Names are matched exactly with compareTo, case included, and outputs with any other
            // name are ignored. A name that appears twice is processed twice.
            if(outputParams[ii].getName().compareTo("allModes")==0)
            {
                // Marshal the parameter return value.
                try {
                    // An output may come back as an array or as a single scalar, and both forms
                    // are accepted. For example, if allModes holds 1 and 2 on entry and the output
                    // is an array of three values, it ends with five elements: the two originals
                    // followed by the three returned.
                    if(outputParams[ii].getValue().getType().isArray())
                    {
                        INaviValue[] allModesArray = outputParams[ii].getValue().getAsArray();
                        
                        for(int jj=0;jj<allModesArray.length;jj++)
                        {							
                            // Each value is read with getAsUInt and boxed as a Long, matching the
                            // element type the input loop casts to.
                            allModes.add(new Long(allModesArray[jj].getAsUInt()));
                        }
                    }
                    else
                    {
                        // A scalar output adds exactly one element.
                        allModes.add(new Long(outputParams[ii].getValue().getAsUInt()));
                    }
                } catch (Exception e) {
                    // Elements appended before the failure stay in the Vector, and the exception
                    // is rethrown after logging.
                    JNfxLog.ERROR("Exception retrieving output parameter allModes in method GetCacheModes", "GetCacheModes");
                    throw e;
                }
            }
            // Handled exactly like allModes, but appended to validModes.
            if(outputParams[ii].getName().compareTo("validModes")==0)
            {
                // Marshal the parameter return value.
                try {
                    if(outputParams[ii].getValue().getType().isArray())
                    {
                        INaviValue[] validModesArray = outputParams[ii].getValue().getAsArray();
                        
                        for(int jj=0;jj<validModesArray.length;jj++)
                        {							
                            validModes.add(new Long(validModesArray[jj].getAsUInt()));
                        }
                    }
                    else
                    {
                        validModes.add(new Long(outputParams[ii].getValue().getAsUInt()));
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter validModes in method GetCacheModes", "GetCacheModes");
                    throw e;
                }
            }
            // Only one value is kept for defaultMode. A later match with the same name would
            // overwrite an earlier one.
            if(outputParams[ii].getName().compareTo("defaultMode")==0)
            {
                // Marshal the parameter return value.
                try {
                    if(outputParams[ii].getValue().getType().isArray())
                    {
                        INaviValue[] validVals = outputParams[ii].getValue().getAsArray();
                        // Only the first element of an array output is used. For example, an array
                        // of 7 and 9 sets defaultMode[0] to 7. An empty array throws
                        // ArrayIndexOutOfBoundsException, which the catch below handles.
                        defaultMode[0] = validVals[0].getAsUInt();
                    }
                    else
                    {
                        // A scalar output is stored directly in slot 0.
                        defaultMode[0] = outputParams[ii].getValue().getAsUInt();
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter defaultMode in method GetCacheModes", "GetCacheModes");
                    // Slot 0 is set to 0 before rethrowing, so after a failed unpack the caller's
                    // array holds 0, not the value that was sent.
                    defaultMode[0] = 0;
                    throw e;
                }
            }
		}
        // Outputs are applied whether or not an error object came back, so callers should inspect
        // both the result and the Vectors.
        return Method_Result;
    }
    /**
     * Execute method GetDriveTypes
     * <P>
     *
     * @param cacheMode 
     * @param raidType 
     * @param driveTypes (output)
     * @param defaultType (output)
     * 
     * @returns Navi_Error
     */
    public JNavi_Error GetDriveTypes(long cacheMode, long raidType, Vector driveTypes, long[] defaultType) throws Exception {
        // Declare return argument.
        JNavi_Error Method_Result = null;
		
        // Build the vector of params.
        Param nvpcacheMode = new Param("cacheMode", cacheMode);
        Param nvpraidType = new Param("raidType", raidType);
        // driveTypes is sent with its current Long elements, and the call's results are appended
        // to it later. A non-Long element throws ClassCastException here.
        Value[] nvavdriveTypes = new Value[driveTypes.size()];
        for(int ii=0;ii<driveTypes.size();ii++)
        {
            Long cVal = (Long)driveTypes.elementAt(ii);
            nvavdriveTypes[ii] = new Value(cVal.longValue());
        }
		Param nvpdriveTypes = new Param("driveTypes", nvavdriveTypes, "array");
        // defaultType needs at least one slot. Slot 0 is sent, then overwritten by the returned
        // default.
        Param nvpdefaultType = new Param("defaultType", defaultType[0]);

		// The slot order is cacheMode, raidType, driveTypes, defaultType.
		INaviActualParameter[] paramArray = new INaviActualParameter[4];
        paramArray[0] = nvpcacheMode;
        paramArray[1] = nvpraidType;
        paramArray[2] = nvpdriveTypes;
        paramArray[3] = nvpdefaultType;

        ParamArrayList paramArrayList = new ParamArrayList();                
        INaviValue nvVal = _naviObject.executeMethod("GetDriveTypes", paramArray, paramArrayList);
        if (nvVal != null)
        {
            try {
                // Marshal the object return value.
                INaviObject npInstance = WrapperUtility.CopyObjectFromValue(nvVal, "Navi_Error");
                Method_Result = JNavi_ErrorFactory.Create(npInstance, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetDriveTypes obtaining return result", "GetDriveTypes");
                throw e;
            }
        }
        // Outputs are scanned as in GetCacheModes, but only "driveTypes" and "defaultType" are
        // recognised.
        INaviActualParameter[] outputParams = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
		for(int ii=0;ii<outputParams.length;ii++)
		{
            if(outputParams[ii] == null) continue;

            if(outputParams[ii].getName().compareTo("driveTypes")==0)
            {
                // Marshal the parameter return value.
                try {
                    if(outputParams[ii].getValue().getType().isArray())
                    {
                        INaviValue[] typesArray = outputParams[ii].getValue().getAsArray();
                        
                        for(int jj=0;jj<typesArray.length;jj++)
                        {							
                            // Returned types are appended after the caller's original elements,
                            // each boxed as a Long.
                            driveTypes.add(new Long(typesArray[jj].getAsUInt()));
                        }
                    }
                    else
                    {
                        driveTypes.add(new Long(outputParams[ii].getValue().getAsUInt()));
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter driveTypes in method GetDriveTypes", "GetDriveTypes");
                    throw e;
                }
            }
            if(outputParams[ii].getName().compareTo("defaultType")==0)
            {
                // Marshal the parameter return value.
                try {
                    if(outputParams[ii].getValue().getType().isArray())
                    {
                        INaviValue[] typeVals = outputParams[ii].getValue().getAsArray();
                        // Only the first element is kept; an empty array output falls to the
                        // catch.
                        defaultType[0] = typeVals[0].getAsUInt();
                    }
                    else
                    {
                        defaultType[0] = outputParams[ii].getValue().getAsUInt();
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter defaultType in method GetDriveTypes", "GetDriveTypes");
                    // On failure, slot 0 is reset to 0 before the rethrow.
                    defaultType[0] = 0;
                    throw e;
                }
            }
		}
        // null result when the call returned no value; outputs are applied either way.
        return Method_Result;
    }
    /**
     * Execute method GetRAIDTypes
     * <P>
     *
     * @param cacheMode 
     * @param allTypes 
     * @param validTypes 
     * @param defaultType 
     * 
     * @returns Navi_Error
     */
    public JNavi_Error GetRAIDTypes(long cacheMode, Vector allTypes, Vector validTypes, long[] defaultType) throws Exception {
        // Declare return argument.
        JNavi_Error Method_Result = null;
		
        // Build the vector of params.
        Param nvpcacheMode = new Param("cacheMode", cacheMode);
        // allTypes and validTypes are each sent with their current Long elements and receive
        // appended results afterwards.
        Value[] nvavallTypes = new Value[allTypes.size()];
        for(int ii=0;ii<allTypes.size();ii++)
        {
            Long cVal = (Long)allTypes.elementAt(ii);
            nvavallTypes[ii] = new Value(cVal.longValue());
        }
		Param nvpallTypes = new Param("allTypes", nvavallTypes, "array");
        Value[] nvavvalidTypes = new Value[validTypes.size()];
        for(int ii=0;ii<validTypes.size();ii++)
        {
            Long cVal = (Long)validTypes.elementAt(ii);
            nvavvalidTypes[ii] = new Value(cVal.longValue());
        }
		Param nvpvalidTypes = new Param("validTypes", nvavvalidTypes, "array");
        // defaultType needs at least one slot; slot 0 is both the input value and the place the
        // output is written.
        Param nvpdefaultType = new Param("defaultType", defaultType[0]);

		// The slot order is cacheMode, allTypes, validTypes, defaultType.
		INaviActualParameter[] paramArray = new INaviActualParameter[4];
        paramArray[0] = nvpcacheMode;
        paramArray[1] = nvpallTypes;
        paramArray[2] = nvpvalidTypes;
        paramArray[3] = nvpdefaultType;
        
		ParamArrayList paramArrayList = new ParamArrayList();        
        INaviValue nvVal = _naviObject.executeMethod("GetRAIDTypes", paramArray, paramArrayList);
        if (nvVal != null)
        {
            try {
                // Marshal the object return value.
                INaviObject npInstance = WrapperUtility.CopyObjectFromValue(nvVal, "Navi_Error");
                Method_Result = JNavi_ErrorFactory.Create(npInstance, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetRAIDTypes obtaining return result", "GetRAIDTypes");
                throw e;
            }
        }
        // Three output names are recognised here: "allTypes", "validTypes" and "defaultType".
        INaviActualParameter[] outputParams = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
		for(int ii=0;ii<outputParams.length;ii++)
		{
            if(outputParams[ii] == null) continue;

            if(outputParams[ii].getName().compareTo("allTypes")==0)
            {
                // Marshal the parameter return value.
                try {
                    if(outputParams[ii].getValue().getType().isArray())
                    {
                        INaviValue[] typesArray = outputParams[ii].getValue().getAsArray();
                        
                        for(int jj=0;jj<typesArray.length;jj++)
                        {							
                            // Appended after the original contents of allTypes, keeping the
                            // returned order.
                            allTypes.add(new Long(typesArray[jj].getAsUInt()));
                        }
                    }
                    else
                    {
                        allTypes.add(new Long(outputParams[ii].getValue().getAsUInt()));
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter allTypes in method GetRAIDTypes", "GetRAIDTypes");
                    throw e;
                }
            }
            if(outputParams[ii].getName().compareTo("validTypes")==0)
            {
                // Marshal the parameter return value.
                try {
                    if(outputParams[ii].getValue().getType().isArray())
                    {
                        INaviValue[] typesArray = outputParams[ii].getValue().getAsArray();
                        
                        for(int jj=0;jj<typesArray.length;jj++)
                        {							
                            // Appended to validTypes in the same way, independently of allTypes.
                            validTypes.add(new Long(typesArray[jj].getAsUInt()));
                        }
                    }
                    else
                    {
                        validTypes.add(new Long(outputParams[ii].getValue().getAsUInt()));
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter validTypes in method GetRAIDTypes", "GetRAIDTypes");
                    throw e;
                }
            }
            if(outputParams[ii].getName().compareTo("defaultType")==0)
            {
                // Marshal the parameter return value.
                try {
                    if(outputParams[ii].getValue().getType().isArray())
                    {
                        INaviValue[] typeVals = outputParams[ii].getValue().getAsArray();
                        // First element only, so an array of two values keeps the first.
                        defaultType[0] = typeVals[0].getAsUInt();
                    }
                    else
                    {
                        defaultType[0] = outputParams[ii].getValue().getAsUInt();
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter defaultType in method GetRAIDTypes", "GetRAIDTypes");
                    // On failure, slot 0 is reset to 0 before the rethrow.
                    defaultType[0] = 0;
                    throw e;
                }
            }
		}
        // null result when the call returned no value.
        return Method_Result;
    }
    /**
     * Execute method GetValidDiskCounts
     * <P>
     *
     * @param cacheMode 
     * @param raidType 
     * @param driveType 
     * @param validCounts 
     * @param defaultCount 
     * 
     * @returns Navi_Error
     */
    public JNavi_Error GetValidDiskCounts(long cacheMode, long raidType, long driveType, Vector validCounts, long[] defaultCount) throws Exception {
        // Declare return argument.
        JNavi_Error Method_Result = null;
		
        // Build the vector of params.
        Param nvpcacheMode = new Param("cacheMode", cacheMode);
        Param nvpraidType = new Param("raidType", raidType);
        Param nvpdriveType = new Param("driveType", driveType);
        // validCounts is sent with its current Long elements and later receives the returned
        // counts appended after them.
        Value[] nvavvalidCounts = new Value[validCounts.size()];
        for(int ii=0;ii<validCounts.size();ii++)
        {
            Long cVal = (Long)validCounts.elementAt(ii);
            nvavvalidCounts[ii] = new Value(cVal.longValue());
        }
		Param nvpvalidCounts = new Param("validCounts", nvavvalidCounts, "array");
        // defaultCount needs at least one slot; an empty array throws
        // ArrayIndexOutOfBoundsException before the call.
        Param nvpdefaultCount = new Param("defaultCount", defaultCount[0]);

		// The five slots are cacheMode, raidType, driveType, validCounts, defaultCount, in that
		// order.
		INaviActualParameter[] paramArray = new INaviActualParameter[5];
        paramArray[0] = nvpcacheMode;
        paramArray[1] = nvpraidType;
        paramArray[2] = nvpdriveType;
        paramArray[3] = nvpvalidCounts;
        paramArray[4] = nvpdefaultCount;
        
		ParamArrayList paramArrayList = new ParamArrayList();        
        INaviValue nvVal = _naviObject.executeMethod("GetValidDiskCounts", paramArray, paramArrayList);
        if (nvVal != null)
        {
            try {
                // Marshal the object return value.
                INaviObject npInstance = WrapperUtility.CopyObjectFromValue(nvVal, "Navi_Error");
                Method_Result = JNavi_ErrorFactory.Create(npInstance, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetValidDiskCounts obtaining return result", "GetValidDiskCounts");
                throw e;
            }
        }
        // Only "validCounts" and "defaultCount" are recognised among the outputs.
        INaviActualParameter[] outputParams = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
		for(int ii=0;ii<outputParams.length;ii++)
		{
            if(outputParams[ii] == null) continue;

            if(outputParams[ii].getName().compareTo("validCounts")==0)
            {
                // Marshal the parameter return value.
                try {
                    if(outputParams[ii].getValue().getType().isArray())
                    {
                        INaviValue[] countsArray = outputParams[ii].getValue().getAsArray();
                        
                        for(int jj=0;jj<countsArray.length;jj++)
                        {							
                            // Each returned count is boxed as a Long and appended.
                            validCounts.add(new Long(countsArray[jj].getAsUInt()));
                        }
                    }
                    else
                    {
                        validCounts.add(new Long(outputParams[ii].getValue().getAsUInt()));
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter validCounts in method GetValidDiskCounts", "GetValidDiskCounts");
                    throw e;
                }
            }
            if(outputParams[ii].getName().compareTo("defaultCount")==0)
            {
                // Marshal the parameter return value.
                try {
                    if(outputParams[ii].getValue().getType().isArray())
                    {
                        INaviValue[] countVals = outputParams[ii].getValue().getAsArray();
                        // First element only; an empty array output is handled by the catch.
                        defaultCount[0] = countVals[0].getAsUInt();
                    }
                    else
                    {
                        defaultCount[0] = outputParams[ii].getValue().getAsUInt();
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter defaultCount in method GetValidDiskCounts", "GetValidDiskCounts");
                    // On failure, slot 0 is reset to 0 before the rethrow.
                    defaultCount[0] = 0;
                    throw e;
                }
            }
		}
        // null result when the call returned no value.
        return Method_Result;
    }
    /**
     * Execute method GetValidDiskCountsRockies
     * <P>
     *
     * @param cacheMode 
     * @param raidType 
     * @param driveType 
     * @param allowHSPViolation 
     * @param validCounts 
     * @param defaultCount 
     * 
     * @returns Navi_Error
     */
    public JNavi_Error GetValidDiskCountsRockies(long cacheMode, long raidType, long driveType, boolean allowHSPViolation, Vector validCounts, long[] defaultCount) throws Exception {
        // Declare return argument.
        JNavi_Error Method_Result = null;
		
        // Build the vector of params.
        Param nvpcacheMode = new Param("cacheMode", cacheMode);
        Param nvpraidType = new Param("raidType", raidType);
        Param nvpdriveType = new Param("driveType", driveType);
        // allowHSPViolation takes slot 3, moving validCounts and defaultCount to slots 4 and 5
        // compared with GetValidDiskCounts. The rest of the marshalling is the same.
        Param nvpallowHSPViolation = new Param("allowHSPViolation", allowHSPViolation);
        Value[] nvavvalidCounts = new Value[validCounts.size()];
        for(int ii=0;ii<validCounts.size();ii++)
        {
            Long cVal = (Long)validCounts.elementAt(ii);
            nvavvalidCounts[ii] = new Value(cVal.longValue());
        }
		Param nvpvalidCounts = new Param("validCounts", nvavvalidCounts, "array");
        Param nvpdefaultCount = new Param("defaultCount", defaultCount[0]);

		// Six slots: cacheMode, raidType, driveType, allowHSPViolation, validCounts, defaultCount.
		INaviActualParameter[] paramArray = new INaviActualParameter[6];
        paramArray[0] = nvpcacheMode;
        paramArray[1] = nvpraidType;
        paramArray[2] = nvpdriveType;
        paramArray[3] = nvpallowHSPViolation;
        paramArray[4] = nvpvalidCounts;
        paramArray[5] = nvpdefaultCount;
        
		ParamArrayList paramArrayList = new ParamArrayList();        
        INaviValue nvVal = _naviObject.executeMethod("GetValidDiskCountsRockies", paramArray, paramArrayList);
        if (nvVal != null)
        {
            try {
                // Marshal the object return value.
                INaviObject npInstance = WrapperUtility.CopyObjectFromValue(nvVal, "Navi_Error");
                Method_Result = JNavi_ErrorFactory.Create(npInstance, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetValidDiskCountsRockies obtaining return result", "GetValidDiskCountsRockies");
                throw e;
            }
        }
        // Output handling matches GetValidDiskCounts name for name.
        INaviActualParameter[] outputParams = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
		for(int ii=0;ii<outputParams.length;ii++)
		{
            if(outputParams[ii] == null) continue;

            if(outputParams[ii].getName().compareTo("validCounts")==0)
            {
                // Marshal the parameter return value.
                try {
                    if(outputParams[ii].getValue().getType().isArray())
                    {
                        INaviValue[] countsArray = outputParams[ii].getValue().getAsArray();
                        
                        for(int jj=0;jj<countsArray.length;jj++)
                        {							
                            // Returned counts are appended after the caller's original elements.
                            validCounts.add(new Long(countsArray[jj].getAsUInt()));
                        }
                    }
                    else
                    {
                        validCounts.add(new Long(outputParams[ii].getValue().getAsUInt()));
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter validCounts in method GetValidDiskCountsRockies", "GetValidDiskCountsRockies");
                    throw e;
                }
            }
            if(outputParams[ii].getName().compareTo("defaultCount")==0)
            {
                // Marshal the parameter return value.
                try {
                    if(outputParams[ii].getValue().getType().isArray())
                    {
                        INaviValue[] countVals = outputParams[ii].getValue().getAsArray();
                        // First element only.
                        defaultCount[0] = countVals[0].getAsUInt();
                    }
                    else
                    {
                        defaultCount[0] = outputParams[ii].getValue().getAsUInt();
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter defaultCount in method GetValidDiskCountsRockies", "GetValidDiskCountsRockies");
                    // On failure, slot 0 is reset to 0 before the rethrow.
                    defaultCount[0] = 0;
                    throw e;
                }
            }
		}
        // null result when the call returned no value.
        return Method_Result;
    }
    /**
     * Execute method GetAutoSelectedDisks
     * <P>
     *
     * @param propertyFilter 
     * @param cacheMode 
     * @param raidType 
     * @param driveType 
     * @param diskCount 
     * @param disks 
     * 
     * @returns Navi_Error
     */
    public JNavi_Error GetAutoSelectedDisks(String[] propertyFilter, long cacheMode, long raidType, long driveType, long diskCount, Vector disks) throws Exception {
        // Declare return argument.
        JNavi_Error Method_Result = null;
		
        // Build the vector of params.
        Value[] nvavpropertyFilter = new Value[propertyFilter.length];
        // The propertyFilter strings are sent as an array of string Values in the same order. An
        // empty array sends an empty list; a null array throws NullPointerException here.
        for(int ii=0;ii<propertyFilter.length;ii++)
        {
            nvavpropertyFilter[ii] = new Value(propertyFilter[ii]);
        }
		Param nvppropertyFilter = new Param("propertyFilter", nvavpropertyFilter, "array");
        Param nvpcacheMode = new Param("cacheMode", cacheMode);
        Param nvpraidType = new Param("raidType", raidType);
        Param nvpdriveType = new Param("driveType", driveType);
        Param nvpdiskCount = new Param("diskCount", diskCount);
        Value[] nvavdisks = new Value[disks.size()];
        for(int ii=0;ii<disks.size();ii++)
        {
            // Elements of disks must be JEV_BASE wrappers, and each is sent by its instance name.
            // Any other element type throws ClassCastException before the call.
            JEV_BASE cVal = (JEV_BASE)disks.elementAt(ii);
            nvavdisks[ii] = new Value(cVal.getNaviObject().getInstanceName());
        }
		Param nvpdisks = new Param("disks", nvavdisks, "array");

		// The slot order is propertyFilter, cacheMode, raidType, driveType, diskCount, disks.
		INaviActualParameter[] paramArray = new INaviActualParameter[6];
        paramArray[0] = nvppropertyFilter;
        paramArray[1] = nvpcacheMode;
        paramArray[2] = nvpraidType;
        paramArray[3] = nvpdriveType;
        paramArray[4] = nvpdiskCount;
        paramArray[5] = nvpdisks;
        
		ParamArrayList paramArrayList = new ParamArrayList();        
        INaviValue nvVal = _naviObject.executeMethod("GetAutoSelectedDisks", paramArray, paramArrayList);
        if (nvVal != null)
        {
            try {
                // Marshal the object return value.
                INaviObject npInstance = WrapperUtility.CopyObjectFromValue(nvVal, "Navi_Error");
                Method_Result = JNavi_ErrorFactory.Create(npInstance, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetAutoSelectedDisks obtaining return result", "GetAutoSelectedDisks");
                throw e;
            }
        }
        // Only the output named "disks" is recognised; everything else is ignored.
        INaviActualParameter[] outputParams = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
		for(int ii=0;ii<outputParams.length;ii++)
		{
            if(outputParams[ii] == null) continue;

            if(outputParams[ii].getName().compareTo("disks")==0)
            {
                // Marshal the parameter return value.
                try {
                    if(outputParams[ii].getValue().getType().isArray())
                    {
                        INaviValue[] cVals = outputParams[ii].getValue().getAsArray();
                        
                        for(int jj=0;jj<cVals.length;jj++)
                        {							
                            // Each returned element is read with getAsObject and wrapped by
                            // JEV_DiskDeviceFactory with true. It is appended after the existing
                            // elements, so the Vector then holds the caller's original wrappers
                            // followed by the new disk wrappers.
                            disks.add(JEV_DiskDeviceFactory.Create(outputParams[ii].getValue().getAsArray()[jj].getAsObject(), true));
                        }
                    }
                    else
                    {
                        // A scalar output yields exactly one disk wrapper.
                        disks.add(JEV_DiskDeviceFactory.Create(outputParams[ii].getValue().getAsObject(), true));
                    }
                } catch (Exception e) {
                    // Wrappers appended before the failure remain in disks, and the exception is
                    // rethrown after logging.
                    JNfxLog.ERROR("Exception retrieving output parameter disks in method GetAutoSelectedDisks", "GetAutoSelectedDisks");
                    throw e;
                }
            }
		}
        // null result when the call returned no value; disks is updated either way.
        return Method_Result;
    }
    /**
     * Execute method GetAutoSelectedDisksRockies
     * <P>
     *
     * @param propertyFilter 
     * @param cacheMode 
     * @param raidType 
     * @param driveType 
     * @param diskCount 
     * @param allowHSPViolation 
     * @param disks 
     * 
     * @returns Navi_Error
     */
    public JNavi_Error GetAutoSelectedDisksRockies(String[] propertyFilter, long cacheMode, long raidType, long driveType, long diskCount, boolean allowHSPViolation, Vector disks) throws Exception {
        // Declare return argument.
        JNavi_Error Method_Result = null;
		
        // Build the vector of params.
        Value[] nvavpropertyFilter = new Value[propertyFilter.length];
        for(int ii=0;ii<propertyFilter.length;ii++)
        {
            nvavpropertyFilter[ii] = new Value(propertyFilter[ii]);
        }
		Param nvppropertyFilter = new Param("propertyFilter", nvavpropertyFilter, "array");
        Param nvpcacheMode = new Param("cacheMode", cacheMode);
        Param nvpraidType = new Param("raidType", raidType);
        Param nvpdriveType = new Param("driveType", driveType);
        Param nvpdiskCount = new Param("diskCount", diskCount);
        // allowHSPViolation takes slot 5, moving disks to slot 6 compared with
        // GetAutoSelectedDisks. The rest of the marshalling is the same.
        Param nvpallowHSPViolation = new Param("allowHSPViolation", allowHSPViolation);
        Value[] nvavdisks = new Value[disks.size()];
        for(int ii=0;ii<disks.size();ii++)
        {
            JEV_BASE cVal = (JEV_BASE)disks.elementAt(ii);
            nvavdisks[ii] = new Value(cVal.getNaviObject().getInstanceName());
        }
		Param nvpdisks = new Param("disks", nvavdisks, "array");

		// Seven slots, ending with allowHSPViolation and disks.
		INaviActualParameter[] paramArray = new INaviActualParameter[7];
        paramArray[0] = nvppropertyFilter;
        paramArray[1] = nvpcacheMode;
        paramArray[2] = nvpraidType;
        paramArray[3] = nvpdriveType;
        paramArray[4] = nvpdiskCount;
        paramArray[5] = nvpallowHSPViolation;
        paramArray[6] = nvpdisks;
        
		ParamArrayList paramArrayList = new ParamArrayList();        
        INaviValue nvVal = _naviObject.executeMethod("GetAutoSelectedDisksRockies", paramArray, paramArrayList);
        if (nvVal != null)
        {
            try {
                // Marshal the object return value.
                INaviObject npInstance = WrapperUtility.CopyObjectFromValue(nvVal, "Navi_Error");
                Method_Result = JNavi_ErrorFactory.Create(npInstance, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetAutoSelectedDisksRockies obtaining return result", "GetAutoSelectedDisksRockies");
                throw e;
            }
        }
        INaviActualParameter[] outputParams = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
		for(int ii=0;ii<outputParams.length;ii++)
		{
            if(outputParams[ii] == null) continue;

            if(outputParams[ii].getName().compareTo("disks")==0)
            {
                // Marshal the parameter return value.
                try {
                    if(outputParams[ii].getValue().getType().isArray())
                    {
                        INaviValue[] cVals = outputParams[ii].getValue().getAsArray();
                        
                        for(int jj=0;jj<cVals.length;jj++)
                        {							
                            // Returned disks are wrapped and appended as in GetAutoSelectedDisks.
                            disks.add(JEV_DiskDeviceFactory.Create(outputParams[ii].getValue().getAsArray()[jj].getAsObject(), true));
                        }
                    }
                    else
                    {
                        disks.add(JEV_DiskDeviceFactory.Create(outputParams[ii].getValue().getAsObject(), true));
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter disks in method GetAutoSelectedDisksRockies", "GetAutoSelectedDisksRockies");
                    throw e;
                }
            }
		}
        // null result when the call returned no value.
        return Method_Result;
    }
    /**
     * Execute method GetAvailableDisks
     * <P>
     *
     * @param propertyFilter 
     * @param disks 
     * 
     * @returns Navi_Error
     */
    public JNavi_Error GetAvailableDisks(String[] propertyFilter, Vector disks) throws Exception {
        // Declare return argument.
        JNavi_Error Method_Result = null;
		
        // Build the vector of params.
        Value[] nvavpropertyFilter = new Value[propertyFilter.length];
        for(int ii=0;ii<propertyFilter.length;ii++)
        {
            nvavpropertyFilter[ii] = new Value(propertyFilter[ii]);
        }
		Param nvppropertyFilter = new Param("propertyFilter", nvavpropertyFilter, "array");
        // The disks sent here are the Vector's current JEV_BASE elements, passed by instance name;
        // an empty Vector sends an empty list.
        Value[] nvavdisks = new Value[disks.size()];
        for(int ii=0;ii<disks.size();ii++)
        {
            JEV_BASE cVal = (JEV_BASE)disks.elementAt(ii);
            nvavdisks[ii] = new Value(cVal.getNaviObject().getInstanceName());
        }
		Param nvpdisks = new Param("disks", nvavdisks, "array");

		// Two slots only: propertyFilter, then disks.
		INaviActualParameter[] paramArray = new INaviActualParameter[2];
        paramArray[0] = nvppropertyFilter;
        paramArray[1] = nvpdisks;
        
		ParamArrayList paramArrayList = new ParamArrayList();        
        INaviValue nvVal = _naviObject.executeMethod("GetAvailableDisks", paramArray, paramArrayList);
        if (nvVal != null)
        {
            try {
                // Marshal the object return value.
                INaviObject npInstance = WrapperUtility.CopyObjectFromValue(nvVal, "Navi_Error");
                Method_Result = JNavi_ErrorFactory.Create(npInstance, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetAvailableDisks obtaining return result", "GetAvailableDisks");
                throw e;
            }
        }
        INaviActualParameter[] outputParams = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
		for(int ii=0;ii<outputParams.length;ii++)
		{
            if(outputParams[ii] == null) continue;

            if(outputParams[ii].getName().compareTo("disks")==0)
            {
                // Marshal the parameter return value.
                try {
                    if(outputParams[ii].getValue().getType().isArray())
                    {
                        INaviValue[] cVals = outputParams[ii].getValue().getAsArray();
                        
                        for(int jj=0;jj<cVals.length;jj++)
                        {							
                            // Each returned disk is wrapped with JEV_DiskDeviceFactory and
                            // appended after the disks that were sent.
                            disks.add(JEV_DiskDeviceFactory.Create(outputParams[ii].getValue().getAsArray()[jj].getAsObject(), true));
                        }
                    }
                    else
                    {
                        disks.add(JEV_DiskDeviceFactory.Create(outputParams[ii].getValue().getAsObject(), true));
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter disks in method GetAvailableDisks", "GetAvailableDisks");
                    throw e;
                }
            }
		}
        // null result when the call returned no value; disks is updated either way.
        return Method_Result;
    }
    /**
     * Execute method PushOperationInfo
     * <P>
     *
     * @param theCache 
     * 
     * @returns Navi_Error
     */
    public JNavi_Error PushOperationInfo(JNaviCache_EFDCache theCache) throws Exception {
        // Declare return argument.
        JNavi_Error Method_Result = null;
		
        // Build the vector of params.
        Param nvptheCache = new Param("theCache", theCache.getNaviObject().getInstanceName());

		INaviActualParameter[] paramArray = new INaviActualParameter[1];
        paramArray[0] = nvptheCache;

		ParamArrayList paramArrayList = new ParamArrayList();        
        // theCache is sent as its instance name string, not as an object. A null theCache fails
        // with NullPointerException while the Param is built, before this call.
        INaviValue nvVal = _naviObject.executeMethod("PushOperationInfo", paramArray, paramArrayList);
        // look for a returned object
        if (nvVal != null)
        {
            try {
                // Marshal the object return value.
                INaviObject npInstance = WrapperUtility.CopyObjectFromValue(nvVal, "Navi_Error");
                Method_Result = JNavi_ErrorFactory.Create(npInstance, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method PushOperationInfo obtaining return result", "PushOperationInfo");
                throw e;
            }
        }
        // null when the call returned no value; otherwise the wrapped error object.
        return Method_Result;
    }
    /**
     * Associators method for NaviCache_EFDCFeatureHasEFDCache
     */
    public JNaviCache_EFDCache[] NaviCache_EFDCFeatureHasEFDCache(String[] objectProperties)
    {
        // Declare return argument.
        JNaviCache_EFDCache[] result = null;
		
        // Call associators wrapper method and copy the wrapped objects returned vector to the output argument.
        INaviValue[] nInt = _naviObject.associators("NaviCache_EFDCFeatureHasEFDCache", "NaviCache_EFDCache", objectProperties);
        // associators is asked for objects linked through "NaviCache_EFDCFeatureHasEFDCache" whose
        // class is "NaviCache_EFDCache", limited to objectProperties. The returned values are
        // turned into INaviObject instances before wrapping.
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(nInt);

        int count = 0;	
        // A null conversion result is treated as zero objects.
        if (naviObjects!= null) count = naviObjects.length;
        // With no associated objects, null is returned rather than an empty array, so callers must
        // check for null before reading length.
        if (count == 0) return result;
		
        // Wrap the associator objects.
        result = new JNaviCache_EFDCache[count];
        // Each object is wrapped by JNaviCache_EFDCacheFactory with the same objectProperties, in
        // the order associators returned them. For example, two objects give an array of length 2.
        for(int ii=0;ii<count;ii++)
        {
            result[ii] = JNaviCache_EFDCacheFactory.Create(naviObjects[ii], objectProperties);
		}
        // The array length always equals the number of objects converted above.
        return result;
    }
}
