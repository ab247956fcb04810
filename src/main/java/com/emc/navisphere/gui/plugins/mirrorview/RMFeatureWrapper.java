package com.emc.navisphere.gui.plugins.mirrorview;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.MultiErrorWrapper;

import java.util.Vector;

/**
 * Wraps one CIMObject and maps each Java method to a CIM method, property or association named by
 * a string. Those strings must match the CIM side exactly. The Java names do not always match
 * them, and neither do the parameter names.
 */
public class RMFeatureWrapper { 

    /**
     * Every method goes through this object, so both constructors must set it. A null here makes
     * each call throw NullPointerException.
     */
    private CIMObject _cimObject = null;
    /**
     * The shared version manager is consulted before any call whose form depends on the CIMOM
     * version.
     */
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    public RMFeatureWrapper(CIMObject cimObject) {

        //
        // Constructor must save appropriate pointers, etc. from its
        // parent.  So, this constructor never really throws
        // NaviAPIException or Exception.
        //

        _cimObject = cimObject;

    }

    public RMFeatureWrapper(INaviObject object) {
        // The cast throws ClassCastException for any INaviObject that is not a CIMObject. A null
        // passes through and fails on the first call.
        _cimObject = (CIMObject) object; 
    }

    //
    // AllocateIntentLog
    //
    // Allocate the log lun for this mirror feature.  Returns a MultiErrorWrapper
    // built from the result, or null if there is no usable result.
    //
    public MultiErrorWrapper AllocateIntentLog(LunWrapper lunA, LunWrapper lunB, boolean unbindCurrentAllocation, boolean modifyLUVisibilty)
        throws NaviAPIException, Exception
        {

            MultiErrorWrapper multiErrorWrapper = null;

            // Construct the LUs wrapper
            Param Lu1Param = new Param("lunA",
                    _getLUInstanceName(lunA.getCIMObject().getInstanceName()));

            // Both LUNs are sent by instance name recast to class EV_LU, whatever class the
            // wrappers' own instance names carry.
            Param Lu2Param = new Param("lunB",
                    _getLUInstanceName(lunB.getCIMObject().getInstanceName()));

            Param unbindParam = new Param("unbindCurrAlloc", unbindCurrentAllocation);

            Param modifyLUVisibiltyParam = new Param("modifyLUVisibility", modifyLUVisibilty);

            INaviActualParameter[] parameters =
            {
                Lu1Param, Lu2Param, unbindParam, modifyLUVisibiltyParam
            };

            //
            // Construct the list (to capture any embedded lists)
            //
            ParamArrayList list = new ParamArrayList();

            //
            // Call _cimObject.executeMethod
            //
            INaviValue result = _cimObject.executeMethod(
                    "AllocateIntentLog",
                    parameters,
                    list);

            //
            // If there is a result we should be able to convert to MultiErrorWrapper
            //
            if(result != null && !result.getType().isArray())
            {
                // Only a non-array result is turned into a MultiErrorWrapper. A null or array
                // result makes this method return null.
                multiErrorWrapper = new MultiErrorWrapper(result);
            }

            return multiErrorWrapper;
        }

    /**
     * Calls the same CIM method as AllocateIntentLog, with unbindCurrAlloc and modifyLUVisibility
     * always true. It hands back the raw result without wrapping it.
     */
    public INaviValue AllocateWriteIntentLog(com.emc.navisphere.commapi.cimapi.CIMObject lunaobj,com.emc.navisphere.commapi.cimapi.CIMObject lunbobj) { 
        INaviValue result = null; 

        // Construct the LUs wrapper 
        Param Lu1Param = new Param("lunA", _getLUInstanceName(lunaobj.getInstanceName()));

        Param Lu2Param = new Param("lunB", _getLUInstanceName(lunbobj.getInstanceName()));

        // This method always sends unbindCurrAlloc and modifyLUVisibility as true, with no caller
        // choice.
        Param unbindParam = new Param("unbindCurrAlloc", true);

        Param modifyLUVisibiltyParam =  new Param("modifyLUVisibility", true);

        // This is still a list of all the parameters - any added parameters must be 
        // construct and placed in parameter_list as well. 
        INaviActualParameter[] parameters = new INaviActualParameter[] { 
            Lu1Param, Lu2Param, unbindParam, modifyLUVisibiltyParam 
        }; 

        // Construct the list (to capture any embedded lists) 
        ParamArrayList list = new ParamArrayList(); 
        // call _cimObject.executeMethod 
        result = _cimObject.executeMethod("AllocateIntentLog", parameters, list); 

        return result; 
    }    

    /**
     * Passes null where the other calls pass a ParamArrayList. This method reads no output
     * parameters.
     */
    public INaviValue DeallocateWriteIntentLog(boolean unbindCurrAlloc, boolean makeLunPublic) { 
        INaviValue result = null; 

        Param unbindLunParameter = new Param("unbindCurrAlloc", unbindCurrAlloc); 
        Param makePublicParameter= new Param("makePublic", makeLunPublic); 

        // passed in parameter list 
        INaviActualParameter[] passed_in_parameters = new INaviActualParameter[] { unbindLunParameter, makePublicParameter }; 

        // call _cimObject.executeMethod 
        result = _cimObject.executeMethod("DeallocateWriteIntentLog", passed_in_parameters, null); 

        return result; 
    }

/**
  * BindIntentLogLUN
  *
  * Arguments: 
  *            lunNumber - In/Out argument - LUNNumber value of LUN to bind
  *            rgID - In argument - RAID Group to bind to
  *            raidTypeToUse - In argument - Raid Type
  *            whichSP - In argument - SP to use
  *
  *            Returns : One ErrorWrapper   
  */
    public ErrorWrapper BindIntentLogLUN(int[] ilogNum, int rgID, int raidType, int whichSP)
        throws NaviAPIException, Exception {

            // ilogNum is in and out. Only element 0 is sent, as lunNumber, and it is overwritten
            // from the returned lunNumber parameter only when the call gives a non-null result.
            // The array must hold at least one element. When the result is null, ilogNum[0] keeps
            // the value passed in.
            ErrorWrapper errorWrapper = null;

            // This is still a list of all the parameters - any added
            // parameters must be construct and (here again) placed in
            // parameters
            //
            Param param1 = new Param("lunNumber",
                    ilogNum[0]);
            Param param2 = new Param("rgID", rgID);
            Param param3 = new Param("raidTypeToUse",
                    raidType);
            Param whichSPParam= new Param("whichSP",
                    whichSP);

            INaviActualParameter[] parameters =
            {
                param1, param2, param3, whichSPParam
            };

            //
            // Construct the list (to capture embedded lists)
            //
            ParamArrayList list = new ParamArrayList();

            //
            // Call _cimObject.executeMethod
            //
            INaviValue result = _cimObject.executeMethod(
                    "BindIntentLogLUN",
                    parameters,
                    list);

            // The ErrorWrapper and the lunNumber output are both taken only when there is a
            // result.
            if(result != null)
            {
                errorWrapper = new ErrorWrapper(result);

                //
                // Iterate over the parameters looking for lunNumber, stuff it into
                // the argument.
                //
                INaviActualParameter[] returned_parameters =

                    (INaviActualParameter[]) list.toArray(
                            new INaviActualParameter[list.size()]);

                for( int i = 0;
                        i < returned_parameters.length ;
                        i ++ )
                {
                    if( (returned_parameters[i] != null) &&
                            (returned_parameters[i].getName().compareTo(
                                                                        "lunNumber")
                                                                        == 0) )
                    {
                        // If the returned list holds lunNumber more than once, the last one wins.
                        // The name match is exact and case-sensitive.
                        ilogNum[0] = returned_parameters[i].getValue().getAsInt();
                    }
                }
            }

            return errorWrapper;
        }

    //
    // IsExplicitConnectionUsed
    //
    // Indicates if explicit remoteConnection used.
    //
    public boolean IsExplicitConnectionUsed()
        throws NaviAPIException, Exception {

            return _cimObject.getBooleanProperty(
                    "IsExplicitConnectionUsed");
        }

    //
    // CanCreateRemoteMirror
    //
    // Indicates if a remote mirror can be created.
    //
    public boolean CanCreateRemoteMirror() throws NaviAPIException, Exception {
        return _cimObject.getBooleanProperty(
                "CanCreateRemoteMirror");
    }

    public int MaxRemoteImagesPerMirror() throws NaviAPIException, Exception {
        return _cimObject.getIntProperty(
                "MaxRemoteImagesPerMirror");
    }

    public LunWrapper[] GetAllMirrorableLUNs() throws NaviAPIException, Exception {

        LunWrapper[] _mirrorableLunWrappers = null;

        // The association used by GetMirrorableLUNs exists only from 6.5.0. Older CIMOMs fall back
        // to GetAllAvailableLUNs(true), which asks for unmarked LUs as well. Either path can
        // return null.
        if(_versionManager.IsCimomAtLeastVersion(_cimObject,"6.5.0")) {

            // The "GetMirrorableLUNs" exists from Revision 6.5X onwards
            _mirrorableLunWrappers = GetMirrorableLUNs();

        } else {
            _mirrorableLunWrappers = GetAllAvailableLUNs(true);
        }

        return _mirrorableLunWrappers;
    }

    /**
     * Fetches LUNs over the EV_HasAllMirrorableLUNs association, asking only for the listed
     * properties of each EV_LU. Returns null when associators gives null, and an empty array when
     * it gives an empty one.
     */
    public LunWrapper[] GetMirrorableLUNs() throws NaviAPIException, Exception {

        //
        // The following array of strings indicates which "live" properties
        // should be returned by the CIM agent when a list of associators
        // is asked for, so that not every property of the EV_LU class
        // gets transferred.
        //
        final String RESULT_CLASS = "EV_LU";

        // place property names into an array
        final String assoc_names[] =
        {
            "name",
            "LUNNumber",
            "LUNumber",
            "capacity",
            "IsTransitioning",
            "IsExpanding",
            "ObjectType",
            "DriveType",
            "DriveTypeList",
            "IsPublic",
            "IsFaulted",
            "WWN",
            "OpsType",
            "OpsState"
        };

        // Get an array of associators...
        INaviValue[] associatorValues = _cimObject.associators(
                "EV_HasAllMirrorableLUNs",
                RESULT_CLASS,
                assoc_names);

        LunWrapper[] _mirrorableLUNWrappers = null;

        // If the _cimObject.associators(...) returned something...
        if(associatorValues != null) {

            //
            // Construct the array of LUNWrappers 
            _mirrorableLUNWrappers = new LunWrapper[associatorValues.length];

            for(int i = 0; i < associatorValues.length; i++) {

                // Each value must hold an object, or the cast to INaviObject fails. Entries of
                // associatorValues are cleared as they are wrapped, so the array holds only nulls
                // after the loop.
                _mirrorableLUNWrappers[i] = new LunWrapper((associatorValues[i].getAsObject()));

                // Drop the reference so it can be garbage collected.
                associatorValues[i] = null;
            }
        }

        return _mirrorableLUNWrappers;
    }
    /**
     * Same as GetMirrorableLUNs but over EV_HasAllRemoteLUs. The two property lists are separate
     * copies, and changing one leaves the other as it is.
     */
    public LunWrapper[] GetSecondaryMirrorableLUNs() throws NaviAPIException, Exception {

        //
        // The following array of strings indicates which "live" properties
        // should be returned by the CIM agent when a list of associators
        // is asked for, so that not every property of the EV_LU class
        // gets transferred.
        //
        final String RESULT_CLASS = "EV_LU";

        // place property names into an array
        final String assoc_names[] =
        {
            "name",
            "LUNNumber",
            "LUNumber",
            "capacity",
            "IsTransitioning",
            "IsExpanding",
            "ObjectType",
            "DriveType",
            "DriveTypeList",
            "IsPublic",
            "IsFaulted",
            "WWN",
            "OpsType",
            "OpsState"
        };

        // Get an array of associators...
        INaviValue[] associatorValues = _cimObject.associators(
                "EV_HasAllRemoteLUs",
                RESULT_CLASS,
                assoc_names);

        LunWrapper[] _mirrorableLUNWrappers = null;

        // If the _cimObject.associators(...) returned something...
        if(associatorValues != null) {

            //
            // Construct the array of LUNWrappers 
            _mirrorableLUNWrappers = new LunWrapper[associatorValues.length];

            for(int i = 0; i < associatorValues.length; i++) {

                _mirrorableLUNWrappers[i] = new LunWrapper((associatorValues[i].getAsObject()));

                // Drop the reference so it can be garbage collected.
                associatorValues[i] = null;
            }
        }

        return _mirrorableLUNWrappers;
    }

    //
    // GetAllAvailableLUNs
    //
    // Returns an array of all available LUNs as LunWrappers.
    //
    public LunWrapper[] GetAllAvailableLUNs(boolean includeMetaMembers) throws NaviAPIException, Exception {

        // There are three outcomes. An array result gives one wrapper per element. A single object
        // of class EV_LUN or EV_ConcreteLU gives a one-element array. Anything else, including
        // null, gives null. The Java flag includeMetaMembers is sent under the name
        // includeUnmarkedLUs.
        LunWrapper[] _allAvailableLunWrappers = null;

        // Construct the parameter
        Param includeMetaMembersParam = new Param("includeUnmarkedLUs",includeMetaMembers);
        INaviActualParameter[] parameters = { includeMetaMembersParam };

        // Construct the list (to capture any embedded lists)
        ParamArrayList list = new ParamArrayList();

        // Call _cimObject.executeMethod
        INaviValue result = _cimObject.executeMethod(
                "GetAllAvailableLUNs",
                parameters,
                list);

        if(result != null && result.getType().isArray()) {

            // create the array of LunWrappers
            INaviValue _allAvailableLuns[] = result.getAsArray();

            _allAvailableLunWrappers = new LunWrapper[_allAvailableLuns.length];

            // iterator
            for(int i = 0; i < _allAvailableLunWrappers.length; i++) {
                _allAvailableLunWrappers[i] = new LunWrapper((_allAvailableLuns[i].getAsObject()));
            }

        } else if(result != null && (result.getType().getName().compareTo("EV_LUN") == 0 ||
                    result.getType().getName().compareTo("EV_ConcreteLU") == 0)) {

            // A single LUN was returned
            _allAvailableLunWrappers = new LunWrapper[1];
            _allAvailableLunWrappers[0] = new LunWrapper((result.getAsObject()));
        }

        return _allAvailableLunWrappers;

    }

    //
    // GetRemoteLUNsWithMasterSize
    //
    // Get an array of RemoteLUN's of the specified size.  This allows the caller to learn
    // the set of LUN that could be used to create a remote mirror.
    //
    // Arguments:
    //      masterSize - IN - The size of the LUN to find
    //
    // Return Value:
    //
    // Return the array of remote LUNs as an array of LunWrappers.
    //
    public LunWrapper[] GetRemoteLUNsWithMasterSize(long masterSize)
        throws NaviAPIException, Exception {

            // There are three paths by CIMOM version. From 6.6.0 on, the filtering is done here
            // over GetSecondaryMirrorableLUNs. Earlier CIMOMs are asked to filter through the
            // method GetRemoteLUNsWithMasterSize, and the size parameter is built differently
            // before 6.4.0 and from 6.4.0 on.
            LunWrapper[] _remoteLunWrappers = null;

            if(_versionManager.IsCimomAtLeastVersion(_cimObject,"6.6.0")) {

                //Get a list of secondary mirrorable LUNs
                Vector secondaryLUNList = new Vector();
                LunWrapper[] remoteLuns = GetSecondaryMirrorableLUNs();

                // Only LUNs whose capacity equals masterSize exactly are kept. For example, a
                // master of 2097152 keeps a LUN of 2097152 but not one of 2097153.
                for (int i = 0; remoteLuns != null && i < remoteLuns.length; i++) {
                    //Populate the vector with LUNs of the same size.
                    if(remoteLuns[i].getCapacity()==masterSize) {
                        secondaryLUNList.add(remoteLuns[i]);
                    }
                    // Each entry is cleared once examined. remoteLuns is local and is not read
                    // after the loop.
                    remoteLuns[i] = null;
                }

                // On this path no match yields an empty array. On the older path, a call that
                // returns no array yields null.
                _remoteLunWrappers = (LunWrapper[])
                    secondaryLUNList.toArray( new LunWrapper[secondaryLUNList.size()]);

                secondaryLUNList.clear();
                secondaryLUNList = null;
                remoteLuns = null;

            } else {

                //
                // Pass the size to GetRemoteLUNsWithMasterSize
                //
                Param masterSizeParam;

                // CIMOMs from 6.4.0 on take the size with the extra Param flag set.
                if(!_versionManager.IsCimomAtLeastVersion(_cimObject,"6.4.0")) {

                    // CIMOMs before 6.4.0 get the two-argument form. From 6.4.0 on they get the
                    // three-argument form with the flag set. GetAutoSelectRemoteLUN makes the same
                    // choice, so the two must stay in step.
                    masterSizeParam = new Param("masterSize", masterSize);

                } else {

                    masterSizeParam = new Param("masterSize", masterSize, true);

                }

                INaviActualParameter[] parameters = { masterSizeParam };

                //
                // Construct the list (to capture any embedded lists)
                //
                ParamArrayList list = new ParamArrayList();

                //
                // Call _cimObject.executeMethod
                //
                INaviValue result = _cimObject.executeMethod(
                        "GetRemoteLUNsWithMasterSize",
                        parameters,
                        list);

                //
                // If things went as planned, we should get a list of
                // LUN(s) (INaviObjects)
                //
                if(result != null && result.getType().isArray()) {

                    INaviValue _remoteLuns[] = result.getAsArray();

                    //
                    // Create an array of LUWrappers
                    //
                    _remoteLunWrappers = new LunWrapper[_remoteLuns.length];

                    for(int i = 0; i < _remoteLunWrappers.length; i++) {

                        // Convert each member of list into a LunWrapper
                        _remoteLunWrappers[i] = new LunWrapper((_remoteLuns[i].getAsObject()));

                    }
                }
            }

            return _remoteLunWrappers;
        }

    //
    // GetAutoSelectWILRAIDGroup
    //
    // Get a RAID group to used for mirror features log lun
    //
    // Return Value:
    //
    // for success, a reference to a RAID group is returned. Otherwize, null.
    //
    public RGWrapper GetAutoSelectWILRAIDGroup(boolean bothSPs,int whichSP,RGWrapper rgwrapper)
        throws NaviAPIException, Exception {

            RGWrapper returnRAIDGroupWrapper = null;

            Param param1 = new Param("bothSPs", bothSPs);
            Param param2 = new Param("whichSP", whichSP);
            Param param3 = null;

            // With no RAID group given, accommodateBothSPs is still sent, as a null object typed
            // EV_RAIDGroup. Otherwise it carries the group's instance name.
            if( rgwrapper == null ) {
                param3 = new Param("accommodateBothSPs",(INaviObject)null,
                        "EV_RAIDGroup");
            } else {
                param3 = new Param("accommodateBothSPs",rgwrapper.getInstanceName());
            }
            INaviActualParameter[] parameters = {param1,param2,param3};

            // Construct the list (to capture embedded lists)
            ParamArrayList list = new ParamArrayList();

            // Call _cimObject.executeMethod
            INaviValue result = _cimObject.executeMethod("GetAutoSelectWILRAIDGroup", parameters, list);

            if( result != null ) {
                // Any non-null result is wrapped as a RAID group without a type check.
                returnRAIDGroupWrapper = new RGWrapper(result.getAsObject());
            }
            return returnRAIDGroupWrapper;
        }

    //
    // GetPossibleWILRAIDGroups
    //
    // Get an array RAID group that could be used for a mirror features log lun
    //
    // Return Value:
    //
    // for success, an array of RAID groups is returned. Otherwize, null.
    //
    public RGWrapper[] GetPossibleWILRAIDGroups(int numLogs)
        throws NaviAPIException, Exception {

            RGWrapper[] returnRAIDGroupWrappers = null;

            Param param1 = new Param("numLogs", numLogs);

            INaviActualParameter[] parameters = {param1};

            // Construct the list (to capture embedded lists)
            ParamArrayList list = new ParamArrayList();

            // Call _cimObject.executeMethod
            INaviValue result = _cimObject.executeMethod("GetPossibleWILRAIDGroups", parameters, list);

            if( result != null ) {

                INaviValue[] rgWrapperArray = result.getAsArray();
                // Any non-null result is read as an array, with one RGWrapper per element in the
                // order returned. A null result gives null.
                returnRAIDGroupWrappers = new RGWrapper[rgWrapperArray.length];

                for(int i = 0;i < returnRAIDGroupWrappers.length;i++) {
                    returnRAIDGroupWrappers[i] = new RGWrapper(rgWrapperArray[i].getAsObject());
                }
            }

            return returnRAIDGroupWrappers;
        }

    //
    // CreateMirror
    //
    public INaviValue CreateMirror(String[]   mirrorWWN,
            String     mirrorName,
            String     description,
            LunWrapper[] LUs,
            int          minimumImages,
            int          synchronizationDelay,
            boolean      manualActivation,
            boolean      useWriteIntentLog,
            int         writePolicy,
            int         synchronizationPriority, 
            boolean      addDriver
            )
        throws NaviAPIException, Exception {

            // mirrorWWN works like the in/out array of BindIntentLogLUN: element 0 is sent and
            // then replaced by any returned mirrorWWN parameter. Here the returned list is read
            // whatever the result is, so element 0 can change even when the result is null. The
            // array must hold at least one element.
            INaviValue result = null;

            // This is still a list of all the parameters - any added
            // parameters must be construct and (here again) placed in
            // parameters
            //
            Param param1 = new Param("mirrorWWN",mirrorWWN[0]);
            Param param2 = new Param("mirrorName",mirrorName);
            Param param3 = new Param("description",description);

            // LUs are sent by instance name in the order given, so LUs[0] becomes element 0 of the
            // "LUs" array parameter. An empty LUs array sends an empty array.
            Value[] lunarray = new Value[LUs.length];

            for(int i = 0; i < LUs.length; i++) {
                lunarray[i] = new Value(LUs[i].getCIMObject().getInstanceName());
            }

            // The LU instance names go out as one parameter tagged "array".
            Param param4 = new Param("LUs", lunarray, "array");

            Param param5 = new Param("minimumImages", minimumImages);
            Param param6 = new Param("synchronizationDelay", synchronizationDelay);
            // The Java name and the CIM name differ: manualActivation goes out as
            // activationPolicyManual.
            Param param7 = new Param("activationPolicyManual", manualActivation);
            Param param8 = new Param("useWriteIntentLog", useWriteIntentLog);
            Param param9 = new Param("writePolicy", writePolicy);
            Param param10 = new Param("synchronizationPriority", synchronizationPriority);
            Param param11 = new Param("addDriver",addDriver);

            INaviActualParameter[] parameters =
            {
                param1,
                param2,
                param3,
                param4,
                param5,
                param6,
                param7,
                param8,
                param9,
                param10,
                param11
            };

            //
            // Construct the list (to capture embedded lists)
            //
            ParamArrayList list = new ParamArrayList();

            //
            // Call _cimObject.executeMethod
            //
            result = _cimObject.executeMethod("CreateMirror", parameters, list);

            //
            // Iterate over the parameters looking for mirrorWWN, stuff it into
            // the argument.
            //
            INaviActualParameter[] returned_parameters =

                (INaviActualParameter[]) list.toArray(
                        new INaviActualParameter[list.size()]);

            for( int i = 0;
                    i < returned_parameters.length ;
                    i ++ )
            {
                if( (returned_parameters[i] != null) &&
                        (returned_parameters[i].getName().compareTo(
                                                                    "mirrorWWN")
                                                                    == 0) )
                {
                    mirrorWWN[0] =
                        returned_parameters[i].getValue().getAsString();
                }
            }

            return result;
        }

    /**
     * Reads the property IsWriteIntentLogAllocated; the Java name is shorter.
     */
    public boolean IsWILAllocated() throws NaviAPIException, Exception {
        return _cimObject.getBooleanProperty(
                "IsWriteIntentLogAllocated");
    }

    /**
     * Reads the property CanWriteIntentLogBeAllocated; the Java name is shorter.
     */
    public boolean CanAllocateWIL() throws NaviAPIException, Exception {
        return _cimObject.getBooleanProperty(
                "CanWriteIntentLogBeAllocated");
    }
    /** Indicates if the write intent log can be deallocated. */
    public boolean CanWriteIntentLogBeDeallocated() throws NaviAPIException, Exception{
        return _cimObject.getBooleanProperty("CanWriteIntentLogBeDeallocated");
    }
    //
    // GetNumberOfRemoteMirrors
    //
    // Return the number of remote mirrors on the local array, counted from
    // the remote mirror associators.
    //
    public int GetNumberOfRemoteMirrors() throws NaviAPIException, Exception {
        // Counts the EV_RemoteMirror associators over EV_HasRemoteMirror. It passes null for the
        // property list, and only the length is used.
        return CIMAPI.NaviValuesToNaviObjects(
                _cimObject.associators(
                    "EV_HasRemoteMirror",
                    "EV_RemoteMirror",
                    null)).length;

    }

    //
    // GetNumberOfRAIDGroups
    //
    // Return the number of RAID groups on the local array.
    //
    public int GetNumberOfRAIDGroups() throws NaviAPIException, Exception {
        return (_cimObject.getIntProperty("NumberOfRAIDGroups"));
    }

    //
    // GetMirrorArray
    //
    // Construct and return an array of MirrorWrapper objects.
    //
    public MirrorWrapper[] GetMirrorArray() throws NaviAPIException, Exception {
        final String RESULT_CLASS = "EV_RemoteMirror";

        // Get the associated remote mirrors as objects
        INaviObject[] associatorObjects = CIMAPI.NaviValuesToNaviObjects(_cimObject.associators(
                "EV_HasRemoteMirror",
                RESULT_CLASS,
                null));

        // There is one MirrorWrapper per associated EV_RemoteMirror, in the order the associators
        // come back.
        MirrorWrapper[] mirrorWrappers = new MirrorWrapper[associatorObjects.length];

        for(int i = 0; i < associatorObjects.length; i++) {
            mirrorWrappers[i] = new MirrorWrapper(associatorObjects[i]);
        }

        return mirrorWrappers;

    }

    //
    // AddRemoteDriverToLUN
    //
    public ErrorWrapper AddRemoteDriverToLUN(String lunWWN)
        throws NaviAPIException, Exception {

            ErrorWrapper errorWrapper = null;

            // This is still a list of all the parameters - any added
            // parameters must be construct and (here again) placed in
            // parameters
            //
            Param param1 = new Param("luWWN",lunWWN);

            INaviActualParameter[] parameters = {param1};

            // Construct the list (to capture embedded lists)
            ParamArrayList list = new ParamArrayList();

            // Call _cimObject.executeMethod
            INaviValue result = _cimObject.executeMethod("AddRemoteDriverToLUN", parameters, list);

            // The ErrorWrapper is built from any non-null result, and a null result gives null.
            if( result != null ) {
                errorWrapper = new ErrorWrapper(result);
            }

            return errorWrapper;
        }

    //
    // RemoveRMDriverFromLUN
    //
    public ErrorWrapper RemoveRMDriverFromLUN(String lunWWN)
        throws NaviAPIException, Exception {

            ErrorWrapper errorWrapper = null;

            // This is still a list of all the parameters - any added
            // parameters must be construct and (here again) placed in
            // parameters
            //
            Param param1 = new Param("luWWN",lunWWN);

            INaviActualParameter[] parameters = {param1};

            // Construct the list (to capture embedded lists)
            ParamArrayList list = new ParamArrayList();

            // Call _cimObject.executeMethod
            INaviValue result = _cimObject.executeMethod("RemoveRMDriverFromLUN", parameters, list);

            // Same rule as AddRemoteDriverToLUN: a null result gives null.
            if( result != null ) {
                errorWrapper = new ErrorWrapper(result);
            }

            return errorWrapper;
        }

    //
    // GetRemoteMirrorByWWN
    //
    // Get a remote mirror instance, given the mirrorWWN
    //
    // Arguments:mirrorWWN (IN) - The mirrorWWN to find
    //
    // Return Value: Returns a MirrorWrapper object instance representing
    //               the mirror
    //
    public MirrorWrapper GetRemoteMirrorByWWN(String mirrorWWN)
        throws NaviAPIException, Exception {

            MirrorWrapper mirrorWrapper = null;

            // This is still a list of all the parameters - any added
            // parameters must be construct and (here again) placed in
            // parameters
            //
            Param param1 = new Param("mirrorWWN",mirrorWWN);

            INaviActualParameter[] parameters = {param1};

            // Construct the list (to capture embedded lists)
            ParamArrayList list = new ParamArrayList();

            // Call _cimObject.executeMethod
            INaviValue result = _cimObject.executeMethod("GetRemoteMirrorByWWN", parameters, list);

            if( result != null ) {
                // Any non-null result is wrapped as the mirror. A null result gives null.
                mirrorWrapper = new MirrorWrapper(result.getAsObject());
            }

            return mirrorWrapper;
        }

    //
    // GetListOfAllMirrorableArrayWWNs
    //
    // Returns an array of the WWNs of all mirrorable storage arrays.
    //
    public String[] GetListOfAllMirrorableArrayWWNs() throws NaviAPIException, Exception {
        // This is still a list of all the parameters - any added
        // parameters must be construct and (here again) placed in
        // parameters
        //
        INaviActualParameter[] parameters = new INaviActualParameter[0];

        // Construct the list (to capture embedded lists)
        ParamArrayList list = new ParamArrayList();

        // Call _cimObject.executeMethod
        INaviValue result = _cimObject.executeMethod(
                "GetListOfAllMirrorableArrayWWNs",
                parameters, list);

        String[] stringArray = null;
        INaviValue[] rawValues = null;

        // A missing or non-array result gives null rather than an empty array. Each WWN is copied
        // into a new String.
        if((result != null) && result.getType().isArray()) {

            // extract the array
            rawValues = result.getAsArray();

            stringArray = new String[rawValues.length];

            for(int i = 0; i < stringArray.length; i++) {
                stringArray[i] = new String(rawValues[i].getAsString());
            }
        }

        return stringArray;
    }

    //
    // GetListOfMirrorEnabledArrayWWNs
    //
    // Returns an array of the WWNs of the mirror-enabled storage arrays.
    //
    public String[] GetListOfMirrorEnabledArrayWWNs() throws NaviAPIException, Exception {
        // This is still a list of all the parameters - any added
        // parameters must be construct and (here again) placed in
        // parameters
        //
        INaviActualParameter[] parameters = new INaviActualParameter[0];

        // Construct the list (to capture embedded lists)
        ParamArrayList list = new ParamArrayList();

        // Call _cimObject.executeMethod
        INaviValue result = _cimObject.executeMethod(
                "GetListOfMirrorEnabledArrayWWNs", parameters, list);

        String[] stringArray = null;
        INaviValue[] rawValues = null;

        // Same rules as GetListOfAllMirrorableArrayWWNs: a missing or non-array result gives null.
        if((result != null) && result.getType().isArray()) {

            // extract the array
            rawValues = result.getAsArray();

            stringArray = new String[rawValues.length];

            for(int i = 0; i < stringArray.length; i++) {
                stringArray[i] = new String(rawValues[i].getAsString());
            }
        }

        return stringArray;
    }

    //
    // GetRemoteMirrorConnectionState
    //
    // Returns the explicit connection state for the specified array
    //
    public int GetRemoteMirrorConnectionState(String remoteArrayWWN)
        throws NaviAPIException, Exception {

            // This is still a list of all the parameters - any added
            // parameters must be construct and (here again) placed in
            // parameters
            //
            Param props_param1 =
                new Param("remoteArrayWWN",remoteArrayWWN);

            INaviActualParameter[] parameters =
            {
                props_param1
            };

            // Construct the list (to capture embedded lists)
            ParamArrayList list = new ParamArrayList();

            // Call _cimObject.executeMethod
            INaviValue result = _cimObject.executeMethod(
                    "GetRemoteMirrorConnectionState", parameters, list);

            // -1 is returned when the call gives null or a non-atomic value.
            int returnValue = -1;

            if((result != null) && result.getType().isAtomic()) {

                // extract returnValue
                returnValue = result.getAsInt();
            }

            return returnValue;
        }

    //
    // EnableRemoteMirrorConnection
    //
    public INaviValue EnableRemoteMirrorConnection(String remoteArrayWWN)
        throws NaviAPIException, Exception {

            // This is still a list of all the parameters - any added
            // parameters must be construct and (here again) placed in
            // parameters
            //
            Param props_param1 =
                new Param("remoteArrayWWN",remoteArrayWWN);

            INaviActualParameter[] parameters =
            {
                props_param1
            };

            // Construct the list (to capture embedded lists)
            ParamArrayList list = new ParamArrayList();

            // Call _cimObject.executeMethod
            INaviValue result = _cimObject.executeMethod(
                    "EnableRemoteMirrorConnection",
                    parameters,
                    list);

            return result;
        }

    //
    // DisableRemoteMirrorConnection
    //
    public INaviValue DisableRemoteMirrorConnection(String remoteArrayWWN)
        throws NaviAPIException, Exception {

            // This is still a list of all the parameters - any added
            // parameters must be construct and (here again) placed in
            // parameters
            //
            Param props_param1 =
                new Param("remoteArrayWWN",remoteArrayWWN);

            INaviActualParameter[] parameters =
            {
                props_param1
            };

            // Construct the list (to capture embedded lists)
            ParamArrayList list = new ParamArrayList();

            // Call _cimObject.executeMethod
            INaviValue result = _cimObject.executeMethod(
                    "DisableRemoteMirrorConnection",
                    parameters,
                    list);

            return result;
        }
    //
    // GetAutoSelectRemoteLUN
    //
    public LunWrapper GetAutoSelectRemoteLUN(long masterSize,
            int masterRAIDType,
            int masterRGID,
            int masterLUNNumber)
        throws NaviAPIException, Exception {

            LunWrapper remoteLUN = null;

            // This is still a list of all the parameters - any added
            // parameters must be construct and (here again) placed in
            // parameters
            //
            // CIMOMs from 6.4.0 on take the size with the extra Param flag set.

            Param props_param1;

            // Same version split as GetRemoteLUNsWithMasterSize: the three-argument masterSize
            // form is used only from 6.4.0 on.
            if(!_versionManager.IsCimomAtLeastVersion(_cimObject,"6.4.0")) {

                props_param1 = new Param("masterSize", masterSize);

            } else {

                props_param1 = new Param("masterSize", masterSize, true);

            }

            Param props_param2 =
                new Param("masterRAIDType",masterRAIDType);
            Param props_param3 =
                new Param("masterRGID",masterRGID);
            Param props_param4 =
                new Param("masterLUNNumber",masterLUNNumber);

            INaviActualParameter[] parameters =
            {
                props_param1,
                props_param2,
                props_param3,
                props_param4
            };

            // Construct the list (to capture embedded lists)
            ParamArrayList list = new ParamArrayList();

            // Call _cimObject.executeMethod
            INaviValue result = _cimObject.executeMethod(
                    "GetAutoSelectRemoteLUN",
                    parameters,
                    list);

            if((result != null)) {
                // Any non-null result is taken as a LUN object; a null result gives null.
                remoteLUN = new LunWrapper(result.getAsObject());
            }

            return remoteLUN;
        }
    // _getLUInstanceName
    //
    // Returns a copy of the given instance name with the class set to "EV_LU".
    //
    private INaviInstanceName _getLUInstanceName(INaviInstanceName origInstance) {

        // Builds a new instance name that keeps the location and key properties of origInstance
        // but names the class EV_LU. origInstance itself is left as it is.
        INaviInstanceName returnVal = null;

        returnVal = new CIMInstanceName(
                origInstance.getLocation(),
                "EV_LU",
                origInstance.getKeyProperties());

        return returnVal;
    }

    public CIMObject getCIMObject() {
        return _cimObject;
    }

    public INaviValue registerNetworkObserver(CIMObserverProperty property) {
        return  _cimObject.registerNetworkObserver(property);
    }

    public INaviValue deregisterNetworkObserver(CIMObserverProperty property) {
        return  _cimObject.deregisterNetworkObserver(property);
    }

    public void refreshProperties(String[] properties) {
        _cimObject.refreshProperties(properties);
    }
}
