package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wraps the methods of EMC_UEM_ReplicationService_Exp.
 *
 */


public class JEMC_UEM_ReplicationService_ExpAuto extends JEMC_UEM_Service {

	/**
 	 * Constructor
 	 *
     * Creates an instance of this class wrapping the EMC_UEM_ReplicationService_Exp
     * object specified.
     *
	 * @param  naviObject - Navisphere object reference
     */
    public JEMC_UEM_ReplicationService_ExpAuto(INaviObject naviObject) {
        // Each constructor only forwards to JEMC_UEM_Service. The method wrappers below reach the
        // remote object through the inherited _naviObject field.
        super( naviObject ) ;
    }




	/**
 	 * Constructor
 	 *
     * Creates an instance of this class wrapping the EMC_UEM_ReplicationService_Exp
     * object specified.
     *
	 * @param  naviObject - Navisphere object
	 * @param load - boolean indicating if properties should get retrieved
     */
    public JEMC_UEM_ReplicationService_ExpAuto(INaviObject naviObject, boolean load) {
        super( naviObject, load ) ;
    }



	/**
 	 * Constructor
 	 *
     * Creates an instance of this class wrapping the EMC_UEM_ReplicationService_Exp
     * object specified.
     *
	 * @param  naviObject - Navisphere object
	 * @param  propertyNames - names of properties in a String array
     */
    public JEMC_UEM_ReplicationService_ExpAuto(INaviObject naviObject, String[] propertyNames) {
        super( naviObject, propertyNames ) ;
    }



	/**
 	 * Constructor
 	 *
     * Creates an instance of this class wrapping the EMC_UEM_ReplicationService_Exp
     * object specified.
     *
	 * @param  naviObject - Navisphere object
	 * @param load - boolean indicating if properties should get retrieved
	 * @param  propertyNames - names of properties in a String array
     */
	public JEMC_UEM_ReplicationService_ExpAuto(INaviObject naviObject, boolean load, String[] propertyNames) {
        super( naviObject, load, propertyNames ) ;
    }



	/**
 	 * DeleteGroup
 	 *
	 * USAGE:
     *      Destroys the specified replication group.
     *
	 * @param  ReplicationGroup - group to remove
	 * @param  ServiceAccessPoint - access point of service
	 * @param  RemoveElements - whether the group's elements are removed as well
	 * @return return value of the method, 0 if none was returned
	 */
	public long DeleteGroup(
        JEMC_UEM_ReplicationGroup_Exp ReplicationGroup,
        JCIM_ServiceAccessPoint ServiceAccessPoint,
        boolean RemoveElements
	) throws Exception {
	    
	    // rc stays 0 when the method returns no value, so a 0 result cannot tell success apart
	    // from a missing return value.
	    long rc = 0;
	    // Objects are passed by instance name, not as wrappers. A null ReplicationGroup or
	    // ServiceAccessPoint throws a NullPointerException here, before anything is sent.
	    Param ReplicationGroupParam = new Param("ReplicationGroup", ReplicationGroup.getNaviObject().getInstanceName());
	    Param ServiceAccessPointParam = new Param("ServiceAccessPoint", ServiceAccessPoint.getNaviObject().getInstanceName());
	    Param RemoveElementsParam = new Param("RemoveElements", RemoveElements);
        INaviActualParameter parameters[] = { ReplicationGroupParam, ServiceAccessPointParam, RemoveElementsParam};
        ParamArrayList returnParamList = new ParamArrayList();
        // The method is invoked by this name string. The remote side sees the Param names, not the
        // Java parameter names, so renaming a Param changes the call.
        INaviValue val = _naviObject.executeMethod("DeleteGroup", parameters, returnParamList);
        if ( val != null) {
            try {
                rc =val.getAsUInt();
            }
            catch (Exception e) {
                // A failed conversion of the return value is logged and rethrown, so the caller
                // gets the exception rather than a 0 result.
                JNfxLog.ERROR("Exception generated in method DeleteGroup obtaining return result", "DeleteGroup");
                throw e;
            }
        }
        return rc;
	}

	/**
 	 * AddMembers
 	 *
	 * USAGE:
     *		Adds members to the specified replication group.
     *      
     *
	 * @param  Members - members to add
	 * @param  ReplicationGroup - group to add members to
	 * @param  ServiceAccessPoint - access point of service
	 * @return return value of the method, 0 if none was returned
	 */
	public long AddMembers(
        JCIM_LogicalElement[] Members, 
        JEMC_UEM_ReplicationGroup_Exp ReplicationGroup, 
        JCIM_ServiceAccessPoint ServiceAccessPoint
	) throws Exception {
	    
	    long rc = 0;
	    Value tmpValue = null;
	    // One instance-name Value per member, in the given order. An empty Members array sends an
	    // empty array parameter. A null array or a null element throws before the call.
	    Value valArray[] = new Value[Members.length];
	    for (int i = 0; i < Members.length; i++ ) {
           tmpValue = new Value( Members[i].getNaviObject().getInstanceName());
           valArray[i] = tmpValue;
        }
         // The "array" tag sends the Values as one array parameter rather than a single value.
         Param MembersParam = new Param( "Members", valArray, "array");
	    Param ReplicationGroupParam = new Param("ReplicationGroup", ReplicationGroup.getNaviObject().getInstanceName());
	    Param ServiceAccessPointParam = new Param("ServiceAccessPoint", ServiceAccessPoint.getNaviObject().getInstanceName());
         INaviActualParameter parameters[] = { MembersParam, ReplicationGroupParam, ServiceAccessPointParam};
        ParamArrayList returnParamList = new ParamArrayList();
        INaviValue val = _naviObject.executeMethod("AddMembers", parameters, returnParamList);
        if ( val != null) {
            try {
                rc =val.getAsUInt();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method AddMembers obtaining return result", "AddMembers");
                throw e;
            }
        }
        return rc;
	}

	/**
 	 * RemoveMembers
 	 *
	 * USAGE:
     *		Removes members from the specified replication group.
     *      
     *
	 * @param  Members - members to remove
	 * @param  DeleteOnEmptyElement - DeleteOnEmptyElement flag of the method
	 * @param  ReplicationGroup - group to remove members from
	 * @param  ServiceAccessPoint - access point of service
	 * @return return value of the method, 0 if none was returned
	 */
	public long RemoveMembers(
        JCIM_LogicalElement[] Members,
        boolean DeleteOnEmptyElement,
        JEMC_UEM_ReplicationGroup_Exp ReplicationGroup, 
        JCIM_ServiceAccessPoint ServiceAccessPoint
	) throws Exception {
	    
	    long rc = 0;
	    Value tmpValue = null;
	    // Members are converted exactly as in AddMembers, with the same null and empty rules.
	    Value valArray[] = new Value[Members.length];
	    for (int i = 0; i < Members.length; i++ ) {
           tmpValue = new Value( Members[i].getNaviObject().getInstanceName());
           valArray[i] = tmpValue;
        }
         Param MembersParam = new Param( "Members", valArray, "array");
	    Param DeleteOnEmptyElementParam = new Param("DeleteOnEmptyElement", DeleteOnEmptyElement);
	    Param ReplicationGroupParam = new Param("ReplicationGroup", ReplicationGroup.getNaviObject().getInstanceName());
	    Param ServiceAccessPointParam = new Param("ServiceAccessPoint", ServiceAccessPoint.getNaviObject().getInstanceName());
         INaviActualParameter parameters[] = { MembersParam, DeleteOnEmptyElementParam, ReplicationGroupParam, ServiceAccessPointParam};
        ParamArrayList returnParamList = new ParamArrayList();
        INaviValue val = _naviObject.executeMethod("RemoveMembers", parameters, returnParamList);
        if ( val != null) {
            try {
                rc =val.getAsUInt();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method RemoveMembers obtaining return result", "RemoveMembers");
                throw e;
            }
        }
        return rc;
	}

	/**
 	 * CreateElementReplica
 	 *
	 * USAGE:
     *		Used to create an element replica.  The WaitForCopyState parameter
     *      is passed on to the method.
     *
	 * @param  ElementName - Label to be used to access this element
	 * @param  SyncType - synchronization type
	 * @param  Mode - synchronization mode
	 * @param  SourceElement - Source element
	 * @param  SourceAccessPoint - Source access point
	 * @param  TargetElement - receives the target element that was created
	 * @param  TargetAccessPoint - Target access point
	 * @param  ReplicationSettingData - replication settings
	 * @param  Job - receives the job of the method
	 * @param  Sync - receives the synchronization
	 * @param  TargetSettingGoal - target setting goal
	 * @param  TargetPool - target resource pool
	 * @param  WaitForCopyState - copy state to wait for
	 * @return return value of the method, 0 if none was returned
	 */
	public long CreateElementReplica(
        String ElementName,
        int SyncType,
        int Mode,
        JCIM_LogicalElement SourceElement,
        JCIM_ServiceAccessPoint SourceAccessPoint,
        JCIM_LogicalElement[] TargetElement,
        JCIM_ServiceAccessPoint TargetAccessPoint,
        String ReplicationSettingData,
        JCIM_ConcreteJob[] Job,
        JCIM_Synchronized[] Sync,
        JCIM_SettingData TargetSettingGoal,
        JCIM_ResourcePool TargetPool,
        int WaitForCopyState
	) throws Exception {
	    
	    // TargetElement, Job and Sync are output holders only and are never sent. Only index 0 of
	    // each is written, so each needs at least one slot if its output comes back. Every object
	    // argument, including TargetSettingGoal and TargetPool, must be non-null or the call fails
	    // before it is made.
	    long rc = 0;
	    Param ElementNameParam = new Param("ElementName", ElementName);
	    Param SyncTypeParam = new Param("SyncType", SyncType);
	    Param ModeParam = new Param("Mode", Mode);
	    Param SourceElementParam = new Param("SourceElement", SourceElement.getNaviObject().getInstanceName());
	    Param SourceAccessPointParam = new Param("SourceAccessPoint", SourceAccessPoint.getNaviObject().getInstanceName());
         Param TargetAccessPointParam = new Param("TargetAccessPoint", TargetAccessPoint.getNaviObject().getInstanceName());
         Param ReplicationSettingDataParam = new Param("ReplicationSettingData", ReplicationSettingData);
         Param TargetSettingGoalParam = new Param("TargetSettingGoal", TargetSettingGoal.getNaviObject().getInstanceName());
         Param TargetPoolParam = new Param("TargetPool", TargetPool.getNaviObject().getInstanceName());
         Param WaitForCopyStateParam = new Param("WaitForCopyState", WaitForCopyState);
            INaviActualParameter parameters[] = { ElementNameParam, SyncTypeParam, ModeParam, 
            SourceElementParam, SourceAccessPointParam, TargetAccessPointParam, ReplicationSettingDataParam, 
            TargetSettingGoalParam, TargetPoolParam, WaitForCopyStateParam};
            ParamArrayList returnParamList = new ParamArrayList();
        // Output values come back in returnParamList, not in val.
        INaviValue val = _naviObject.executeMethod("CreateElementReplica", parameters, returnParamList);
        if ( val != null) {
            try {
                // If the return code cannot be read, the exception leaves here before any output
                // holder is filled.
                rc =val.getAsUInt();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CreateElementReplica obtaining return result", "CreateElementReplica");
                throw e;
            }
        }
        // Outputs are matched by name in whatever order the list holds them. Null entries and
        // unknown names are skipped. A holder whose output does not come back keeps whatever the
        // caller put in it.
        INaviActualParameter[] parameters2 = (INaviActualParameter[]) returnParamList.toArray(new INaviActualParameter[returnParamList.size()]);
        for (int i = 0; i < parameters2.length; i++){
           if(parameters2[i] != null){
            // If a name occurs twice in the list, the later entry overwrites the holder.
            if (parameters2[i].getName().compareTo("TargetElement") == 0){
                try
                {
                    // An output may arrive as a single object or as an array. For an array, only
                    // the first element is wrapped, and an empty array leaves the holder
                    // untouched.
                    if (parameters2[i].getValue().getType().isArray()) {
                        INaviValue[] parmArray = parameters2[i].getValue().getAsArray();
                        if ( (parmArray != null) && (parmArray.length > 0) ) {
                            // The wrapper is created with load true, so its properties are
                            // retrieved as it is built.
                            TargetElement[0] = JCIM_LogicalElementFactory.Create(parameters2[i].getValue().getAsArray()[0].getAsObject(),true);
                        }
                    }
                    else
                    {
                        TargetElement[0] = JCIM_LogicalElementFactory.Create(parameters2[i].getValue().getAsObject(),true);
                    }
                } catch (Exception e )
                {
                    // On failure the holder is cleared and the exception rethrown. Holders filled
                    // by earlier list entries stay filled.
                    JNfxLog.ERROR("Exception retrieving output parameter TargetElement in method CreateElementReplica", "CreateElementReplica");
                    TargetElement[0] = null;
                    throw e;
                }
            }
            if (parameters2[i].getName().compareTo("Job") == 0){
                try
                {
                    if (parameters2[i].getValue().getType().isArray()) {
                        INaviValue[] parmArray = parameters2[i].getValue().getAsArray();
                        if ( (parmArray != null) && (parmArray.length > 0) ) {
                            Job[0] = JCIM_ConcreteJobFactory.Create(parameters2[i].getValue().getAsArray()[0].getAsObject(),true);
                        }
                    }
                    else
                    {
                        Job[0] = JCIM_ConcreteJobFactory.Create(parameters2[i].getValue().getAsObject(),true);
                    }
                } catch (Exception e )
                {
                    JNfxLog.ERROR("Exception retrieving output parameter Job in method CreateElementReplica", "CreateElementReplica");
                    Job[0] = null;
                    throw e;
                }
            }
            // The returned parameter is named "Synchronization" but fills the Sync holder.
            if (parameters2[i].getName().compareTo("Synchronization") == 0){
                try
                {
                    if (parameters2[i].getValue().getType().isArray()) {
                        INaviValue[] parmArray = parameters2[i].getValue().getAsArray();
                        if ( (parmArray != null) && (parmArray.length > 0) ) {
                            Sync[0] = JCIM_SynchronizedFactory.Create(parameters2[i].getValue().getAsArray()[0].getAsObject(),true);
                        }
                    }
                    else
                    {
                        Sync[0] = JCIM_SynchronizedFactory.Create(parameters2[i].getValue().getAsObject(),true);
                    }
                } catch (Exception e )
                {
                    JNfxLog.ERROR("Exception retrieving output parameter Synchronization in method CreateElementReplica", "CreateElementReplica");
                    Sync[0] = null;
                    throw e;
                }
            }
           }
        }
        return rc;
	}



	/**
 	 * CreateGroupReplica
 	 *
	 * USAGE:
     *		Used to create a group replica.  The WaitForCopyState parameter
     *      is passed on to the method.
     *
	 * @param  RelationshipName - Descriptive name of relationship.
	 * @param  SyncType - synchronization type
	 * @param  Mode - synchronization mode
	 * @param  SourceGroup - Source Group
	 * @param  SourceElement - Source element
	 * @param  SourceAccessPoint - Source access point
	 * @param  TargetGroup - receives the target group that is created
	 * @param  TargetElementCount - number of target elements
	 * @param  TargetAccessPoint - target access point
	 * @param  Consistency - consistency setting
	 * @param  ReplicationSettingData - replication settings
	 * @param  Job - receives the job of the method
	 * @param  Sync - receives the synchronization
	 * @param  TargetSettingGoal - target setting goal
	 * @param  TargetPool - target resource pool
	 * @param  WaitForCopyState - copy state to wait for
	 * @return return value of the method, 0 if none was returned
	 */
	public long CreateGroupReplica(
        String RelationshipName,
        int SyncType,
        int Mode,
        JEMC_UEM_ReplicationGroup_Exp SourceGroup,
        JCIM_LogicalElement SourceElement,
        JCIM_ServiceAccessPoint SourceAccessPoint,
        JEMC_UEM_ReplicationGroup_Exp[] TargetGroup,
        long TargetElementCount,
        JCIM_ServiceAccessPoint TargetAccessPoint,
        int Consistency,
        String ReplicationSettingData,
        JCIM_ConcreteJob[] Job,
        JCIM_Synchronized[] Sync,
        JCIM_SettingData TargetSettingGoal,
        JCIM_ResourcePool TargetPool,
        int WaitForCopyState
	) throws Exception {
	    
	    // TargetGroup, Job and Sync are output holders written only at index 0, as in
	    // CreateElementReplica. SourceGroup, SourceElement, both access points, TargetSettingGoal
	    // and TargetPool must all be non-null.
	    long rc = 0;
	    Param RelationshipNameParam = new Param("RelationshipName", RelationshipName);
	    Param SyncTypeParam = new Param("SyncType", SyncType);
	    Param ModeParam = new Param("Mode", Mode);
	    Param SourceGroupParam = new Param("SourceGroup", SourceGroup.getNaviObject().getInstanceName());
	    Param SourceElementParam = new Param("SourceElement", SourceElement.getNaviObject().getInstanceName());
	    Param SourceAccessPointParam = new Param("SourceAccessPoint", SourceAccessPoint.getNaviObject().getInstanceName());
         // TargetElementCount is the only long argument and is built with an extra true argument,
         // unlike the other scalar parameters.
         Param TargetElementCountParam = new Param("TargetElementCount", TargetElementCount, true);
         Param TargetAccessPointParam = new Param("TargetAccessPoint", TargetAccessPoint.getNaviObject().getInstanceName());
	    Param ConsistencyParam = new Param("Consistency", Consistency);
         Param ReplicationSettingDataParam = new Param("ReplicationSettingData", ReplicationSettingData);
         Param TargetSettingGoalParam = new Param("TargetSettingGoal", TargetSettingGoal.getNaviObject().getInstanceName());
         Param TargetPoolParam = new Param("TargetPool", TargetPool.getNaviObject().getInstanceName());
         Param WaitForCopyStateParam = new Param("WaitForCopyState", WaitForCopyState);
            INaviActualParameter parameters[] = { RelationshipNameParam, SyncTypeParam, ModeParam, 
            SourceGroupParam, SourceElementParam, SourceAccessPointParam, TargetElementCountParam,
            TargetAccessPointParam, ConsistencyParam, ReplicationSettingDataParam, 
            TargetSettingGoalParam, TargetPoolParam, WaitForCopyStateParam};
            ParamArrayList returnParamList = new ParamArrayList();
        INaviValue val = _naviObject.executeMethod("CreateGroupReplica", parameters, returnParamList);
        if ( val != null) {
            try {
                rc =val.getAsUInt();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CreateGroupReplica obtaining return result", "CreateGroupReplica");
                throw e;
            }
        }
        // Read-back follows the same rules as CreateElementReplica: match by name, first array
        // element only, clear and rethrow on failure.
        INaviActualParameter[] parameters2 = (INaviActualParameter[]) returnParamList.toArray(new INaviActualParameter[returnParamList.size()]);
        for (int i = 0; i < parameters2.length; i++){
           if(parameters2[i] != null){
            if (parameters2[i].getName().compareTo("TargetGroup") == 0){
                try
                {
                    if (parameters2[i].getValue().getType().isArray()) {
                        INaviValue[] parmArray = parameters2[i].getValue().getAsArray();
                        if ( (parmArray != null) && (parmArray.length > 0) ) {
                            TargetGroup[0] = JEMC_UEM_ReplicationGroup_ExpFactory.Create(parameters2[i].getValue().getAsArray()[0].getAsObject(),true);
                        }
                    }
                    else
                    {
                        TargetGroup[0] = JEMC_UEM_ReplicationGroup_ExpFactory.Create(parameters2[i].getValue().getAsObject(),true);
                    }
                } catch (Exception e )
                {
                    JNfxLog.ERROR("Exception retrieving output parameter TargetGroup in method CreateGroupReplica", "CreateGroupReplica");
                    TargetGroup[0] = null;
                    throw e;
                }
            }
            if (parameters2[i].getName().compareTo("Job") == 0){
                try
                {
                    if (parameters2[i].getValue().getType().isArray()) {
                        INaviValue[] parmArray = parameters2[i].getValue().getAsArray();
                        if ( (parmArray != null) && (parmArray.length > 0) ) {
                            Job[0] = JCIM_ConcreteJobFactory.Create(parameters2[i].getValue().getAsArray()[0].getAsObject(),true);
                        }
                    }
                    else
                    {
                        Job[0] = JCIM_ConcreteJobFactory.Create(parameters2[i].getValue().getAsObject(),true);
                    }
                } catch (Exception e )
                {
                    JNfxLog.ERROR("Exception retrieving output parameter Job in method CreateGroupReplica", "CreateGroupReplica");
                    Job[0] = null;
                    throw e;
                }
            }
            if (parameters2[i].getName().compareTo("Synchronization") == 0){
                try
                {
                    if (parameters2[i].getValue().getType().isArray()) {
                        INaviValue[] parmArray = parameters2[i].getValue().getAsArray();
                        if ( (parmArray != null) && (parmArray.length > 0) ) {
                            Sync[0] = JCIM_SynchronizedFactory.Create(parameters2[i].getValue().getAsArray()[0].getAsObject(),true);
                        }
                    }
                    else
                    {
                        Sync[0] = JCIM_SynchronizedFactory.Create(parameters2[i].getValue().getAsObject(),true);
                    }
                } catch (Exception e )
                {
                    JNfxLog.ERROR("Exception retrieving output parameter Synchronization in method CreateGroupReplica", "CreateGroupReplica");
                    Sync[0] = null;
                    throw e;
                }
            }
           }
        }
        return rc;
	}



	/**
 	 * ModifyReplicaSynchronization
 	 *
	 * USAGE:
     *		ModifyReplicaSynchronization can be used to modify parameters of an existing
     *		replication association.
     *
	 * @param  Operation - operation to perform
	 * @param  Synchronization - Synchronization
	 * @param  ReplicationSettingData - replication settings
	 * @param  SyncPair - synchronized pairs
	 * @param  Job - receives the job of the method
	 * @param  SettingsState - receives the settings state
	 * @param  Force - Force flag of the method
	 * @param  WaitForCopyState - copy state to wait for
	 * @return return value of the method, 0 if none was returned
	 */
	public long ModifyReplicaSynchronization(
        int Operation,
        JCIM_Synchronized Synchronization,
        String ReplicationSettingData,
        JCIM_StorageSynchronized[] SyncPair,
        JCIM_ConcreteJob[] Job,
        JCIM_SettingsDefineState[] SettingsState,
    	boolean Force,
    	int WaitForCopyState
	) throws Exception {
	    
	    // Job and SettingsState are output holders written only at index 0. Synchronization and
	    // SyncPair are sent by instance name and must not be null.
	    long rc = 0;
	    Param OperationParam = new Param("Operation", Operation);
	    Param SynchronizationParam = new Param("Synchronization", Synchronization.getNaviObject().getInstanceName());
	    Param ReplicationSettingDataParam = new Param("ReplicationSettingData", ReplicationSettingData);
	    Value tmpValue2 = null;
	    // Each SyncPair entry must be non-null. An empty array is sent as an empty array
	    // parameter.
	    Value valArray2[] = new Value[SyncPair.length];
	    for (int i = 0; i < SyncPair.length; i++ ) {
           tmpValue2 = new Value( SyncPair[i].getNaviObject().getInstanceName());
           valArray2[i] = tmpValue2;
        }
         Param SyncPairParam = new Param( "SyncPair", valArray2, "array");
         Param ForceParam = new Param("Force", Force);
         Param WaitForCopyStateParam = new Param("WaitForCopyState", WaitForCopyState);
            INaviActualParameter parameters[] = { OperationParam, SynchronizationParam, ReplicationSettingDataParam, 
            SyncPairParam, ForceParam, WaitForCopyStateParam};
        ParamArrayList returnParamList = new ParamArrayList();
        INaviValue val = _naviObject.executeMethod("ModifyReplicaSynchronization", parameters, returnParamList);
        if ( val != null) {
            try {
                rc =val.getAsUInt();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method ModifyReplicaSynchronization obtaining return result", "ModifyReplicaSynchronization");
                throw e;
            }
        }
        // Only Job and SettingsState are read back. Any other returned name is ignored, and a
        // holder without a returned value keeps its prior content.
        INaviActualParameter[] parameters2 = (INaviActualParameter[]) returnParamList.toArray(new INaviActualParameter[returnParamList.size()]);
        for (int i = 0; i < parameters2.length; i++){
           if(parameters2[i] != null){
            if (parameters2[i].getName().compareTo("Job") == 0){
                try
                {
                    if (parameters2[i].getValue().getType().isArray()) {
                        INaviValue[] parmArray = parameters2[i].getValue().getAsArray();
                        if ( (parmArray != null) && (parmArray.length > 0) ) {
                            Job[0] = JCIM_ConcreteJobFactory.Create(parameters2[i].getValue().getAsArray()[0].getAsObject(),true);
                        }
                    }
                    else
                    {
                        Job[0] = JCIM_ConcreteJobFactory.Create(parameters2[i].getValue().getAsObject(),true);
                    }
                } catch (Exception e )
                {
                    JNfxLog.ERROR("Exception retrieving output parameter Job in method ModifyReplicaSynchronization", "ModifyReplicaSynchronization");
                    Job[0] = null;
                    throw e;
                }
            }
            if (parameters2[i].getName().compareTo("SettingsState") == 0){
                try
                {
                    if (parameters2[i].getValue().getType().isArray()) {
                        INaviValue[] parmArray = parameters2[i].getValue().getAsArray();
                        if ( (parmArray != null) && (parmArray.length > 0) ) {
                            SettingsState[0] = JCIM_SettingsDefineStateFactory.Create(parameters2[i].getValue().getAsArray()[0].getAsObject(),true);
                        }
                    }
                    else
                    {
                        SettingsState[0] = JCIM_SettingsDefineStateFactory.Create(parameters2[i].getValue().getAsObject(),true);
                    }
                } catch (Exception e )
                {
                    JNfxLog.ERROR("Exception retrieving output parameter SettingsState in method ModifyReplicaSynchronization", "ModifyReplicaSynchronization");
                    SettingsState[0] = null;
                    throw e;
                }
            }
           }
        }
        return rc;
	}



	/**
 	 * ModifyListSynchronization
 	 *
	 * USAGE:
     *		ModifyListSynchronization can be used to invoke a command on a list of
     *		synchronized objects.
     *
	 * @param  Operation - operation to perform
	 * @param  Synchronization - Multiple synchronizations
	 * @param  ReplicationSettingData - replication settings
	 * @param  Job - receives the job of the method
	 * @param  SettingsState - receives the settings state
	 * @param  Force - Force flag of the method
	 * @param  WaitForCopyState - copy state to wait for
	 * @return return value of the method, 0 if none was returned
	 */
	public long ModifyListSynchronization(
        int Operation,
        JCIM_Synchronized[] Synchronization,
        String ReplicationSettingData,
        JCIM_ConcreteJob[] Job,
        JCIM_SettingsDefineState[] SettingsState,
    	boolean Force,
    	int WaitForCopyState
	) throws Exception {
	    
	    // Synchronization is sent as one array of instance names, in the given order. Job and
	    // SettingsState receive outputs at index 0.
	    long rc = 0;
	    Param OperationParam = new Param("Operation", Operation);
	    Value tmpValue = null;
	    Value valArray[] = new Value[Synchronization.length];
	    // Every Synchronization entry must be non-null, or the loop throws before the method is
	    // invoked.
	    for (int i = 0; i < Synchronization.length; i++ ) {
           tmpValue = new Value( Synchronization[i].getNaviObject().getInstanceName());
           valArray[i] = tmpValue;
        }
         Param SynchronizationParam = new Param( "Synchronization", valArray, "array");
	    Param ReplicationSettingDataParam = new Param("ReplicationSettingData", ReplicationSettingData);
	    // instance names of the settings states; they are not passed to the method
	    Value tmpValue2 = null;
	    Value valArray2[] = new Value[SettingsState.length];
	    for (int i = 0; i < SettingsState.length; i++ ) {
           tmpValue2 = (SettingsState[i] == null) ? null : new Value( SettingsState[i].getNaviObject().getInstanceName());
           valArray2[i] = tmpValue2;
        }
        Param ForceParam = new Param("Force", Force);
        Param WaitForCopyStateParam = new Param("WaitForCopyState", WaitForCopyState);
            INaviActualParameter parameters[] = { OperationParam, SynchronizationParam, ReplicationSettingDataParam, 
            ForceParam, WaitForCopyStateParam};
        ParamArrayList returnParamList = new ParamArrayList();
        INaviValue val = _naviObject.executeMethod("ModifyListSynchronization", parameters, returnParamList);
        if ( val != null) {
            try {
                rc =val.getAsUInt();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method ModifyListSynchronization obtaining return result", "ModifyListSynchronization");
                throw e;
            }
        }
        // Read-back follows the same rules as ModifyReplicaSynchronization.
        INaviActualParameter[] parameters2 = (INaviActualParameter[]) returnParamList.toArray(new INaviActualParameter[returnParamList.size()]);
        for (int i = 0; i < parameters2.length; i++){
           if(parameters2[i] != null){
            if (parameters2[i].getName().compareTo("Job") == 0){
                try
                {
                    if (parameters2[i].getValue().getType().isArray()) {
                        INaviValue[] parmArray = parameters2[i].getValue().getAsArray();
                        if ( (parmArray != null) && (parmArray.length > 0) ) {
                            Job[0] = JCIM_ConcreteJobFactory.Create(parameters2[i].getValue().getAsArray()[0].getAsObject(),true);
                        }
                    }
                    else
                    {
                        Job[0] = JCIM_ConcreteJobFactory.Create(parameters2[i].getValue().getAsObject(),true);
                    }
                } catch (Exception e )
                {
                    JNfxLog.ERROR("Exception retrieving output parameter Job in method ModifyListSynchronization", "ModifyListSynchronization");
                    Job[0] = null;
                    throw e;
                }
            }
            if (parameters2[i].getName().compareTo("SettingsState") == 0){
                try
                {
                    if (parameters2[i].getValue().getType().isArray()) {
                        INaviValue[] parmArray = parameters2[i].getValue().getAsArray();
                        if ( (parmArray != null) && (parmArray.length > 0) ) {
                            SettingsState[0] = JCIM_SettingsDefineStateFactory.Create(parameters2[i].getValue().getAsArray()[0].getAsObject(),true);
                        }
                    }
                    else
                    {
                        SettingsState[0] = JCIM_SettingsDefineStateFactory.Create(parameters2[i].getValue().getAsObject(),true);
                    }
                } catch (Exception e )
                {
                    JNfxLog.ERROR("Exception retrieving output parameter SettingsState in method ModifyListSynchronization", "ModifyListSynchronization");
                    SettingsState[0] = null;
                    throw e;
                }
            }
           }
        }
        return rc;
	}



}
