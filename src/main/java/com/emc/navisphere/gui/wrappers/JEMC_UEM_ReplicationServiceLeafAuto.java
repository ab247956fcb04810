/*
 * Exposes each remote method of the wrapped object as a typed Java method, turning Java arguments
 * into named parameters and the reply back into Java values. Every method follows the same path:
 * it builds an array of Param objects in a fixed order, passes it with an empty ParamArrayList to
 * the inherited _naviObject.executeMethod, converts the returned value to a long, and then scans
 * the filled list for named out parameters. Object results come back through single-slot holder
 * arrays supplied by the caller, while list results are appended to caller-owned Vectors. Failures
 * while reading results are logged through JNfxLog and rethrown unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Vector;

/**
 * Wraps the methods of the CIMTYPE "EMC_UEM_ReplicationService".
 * Each method builds the in parameters, executes the method on the wrapped NaviObject
 * and copies the out parameters into the supplied holder arrays or vectors.
 **/

public class JEMC_UEM_ReplicationServiceLeafAuto extends JEMC_UEM_ReplicationService {
   /**
    * @param nclient the NaviObject this wrapper will wrap
    */
   public JEMC_UEM_ReplicationServiceLeafAuto(INaviObject nclient) {
      // Hands the object straight to the base class; this class keeps no fields of its own, and
      // every method below works through the inherited _naviObject.
      super(nclient);
   }

   /**
    * @param nclient the NaviObject this wrapper will wrap
    * @param wrapAll the intention to wrap all the properties by the caller
    */
   public JEMC_UEM_ReplicationServiceLeafAuto(INaviObject nclient, boolean wrapAll) {
      // Both arguments are forwarded untouched, so what gets wrapped is decided entirely by the
      // base constructor.
      super(nclient, wrapAll);
   }

   /**
    * @param nclient the NaviObject this wrapper will wrap
    * @param excludeProps an array of properties that will not be evaluated in the wrapping process
    */
   public JEMC_UEM_ReplicationServiceLeafAuto(INaviObject nclient, String[] excludeProps) {
      // The exclusion list is passed on as given; this class never reads it.
      super(nclient, excludeProps);
   }

   /**
    * @param nclient the NaviObject this wrapper will wrap
    * @param wrapAll the intention to wrap all the properties by the caller
    * @param excludeProps an array of properties passed on to the base wrapper
    */
   public JEMC_UEM_ReplicationServiceLeafAuto(INaviObject nclient, boolean wrapAll, String[] excludeProps) {
      // Forwards all three arguments; no extra setup happens here.
      super(nclient, wrapAll, excludeProps);
   }

   /**
    * This will wrap the method EMCCreateGroup
    **/
   @Override
   public long EMCCreateGroup(String GroupName, String GroupDescription, long[] Members, boolean EMCAutoDelete, boolean Persistent, boolean DeleteOnEmptyElement, boolean DeleteOnUnassociated, JCIM_ServiceAccessPoint ServiceAccessPoint, JEMC_UEM_ReplicationGroup_Exp[] ReplicationGroup) throws java.lang.Exception {
      // Stays 0 when the call returns no value, so a null reply and a returned 0 look the same to
      // the caller.
      long ret = 0;
      Param param1 = new Param("GroupName", GroupName);
      Param param2 = new Param("GroupDescription", GroupDescription);
      // Each long member becomes its own Value; for Members {5, 9} the array holds two Values and
      // travels as one parameter named Members tagged "array". A null Members array throws
      // NullPointerException here, before anything is sent.
      Value[] valueArray3 = new Value[Members.length];
      for(int i = 0; i < Members.length; i++){
         valueArray3[i] = new Value(Members[i]);
      }
      Param param3 = new Param("Members", valueArray3, "array");
      Param param4 = new Param("EMCAutoDelete", EMCAutoDelete);
      Param param5 = new Param("Persistent", Persistent);
      Param param6 = new Param("DeleteOnEmptyElement", DeleteOnEmptyElement);
      Param param7 = new Param("DeleteOnUnassociated", DeleteOnUnassociated);
      // Objects are sent by instance name rather than by content, so ServiceAccessPoint must be
      // non-null or a NullPointerException is thrown before the remote call.
      Param param8 = new Param("ServiceAccessPoint", ServiceAccessPoint.getNaviObject().getInstanceName());
      // The array length must equal the number of Params built above; one slot too many leaves a
      // null entry in what is passed, one too few throws ArrayIndexOutOfBoundsException.
      INaviActualParameter[] params = new INaviActualParameter[8];
      params[0] = param1;
      params[1] = param2;
      params[2] = param3;
      params[3] = param4;
      params[4] = param5;
      params[5] = param6;
      params[6] = param7;
      params[7] = param8;
      // Starts empty; executeMethod fills it with the out parameters of the call, and it is read
      // only after the call returns.
      ParamArrayList outParams = new ParamArrayList();
      INaviValue val1 = null;
      // The method name string is also repeated in every log message below, so a rename has to
      // touch both.
      val1 = _naviObject.executeMethod("EMCCreateGroup",params, outParams);
      if(val1 != null){
    try{
        // The result is read as an unsigned integer into a long; if that read throws, the error is
        // logged and rethrown before any out parameter is copied, so ReplicationGroup keeps
        // whatever the caller put in it.
        ret = val1.getAsUInt();
    }catch(Exception ex){
        JNfxLog.ERROR("Exception generated in method EMCCreateGroup obtaining return result", "EMCCreateGroup");
        throw ex;
    }
      }
    // Copies the list into a typed array so it can be walked by index; null entries are skipped
    // rather than failing.
    INaviActualParameter[] outParams2 = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
    for(int k = 0; k < outParams2.length; k++){
      if(outParams2[k] == null) continue;
      // Names are compared exactly and case-sensitively, and any other name is ignored; if two
      // entries are named ReplicationGroup, the later one overwrites slot 0.
      if(outParams2[k].getName().compareTo("ReplicationGroup") == 0) {
          try{
            // The reply may carry the group either as an array or as a single object; both forms
            // end up in ReplicationGroup[0].
            if(outParams2[k].getValue().getType().isArray() == true){
                 INaviValue[] value = outParams2[k].getValue().getAsArray();
                // Only element 0 of an array reply is wrapped, so with three groups returned the
                // other two are dropped; an empty array leaves ReplicationGroup[0] unchanged.
                if(value != null && value.length > 0){
                  // ReplicationGroup needs at least one slot, but only once the reply actually
                  // contains this name; a zero-length holder throws ArrayIndexOutOfBoundsException
                  // at this point.
                  ReplicationGroup[0] = JEMC_UEM_ReplicationGroup_ExpFactory.Create(outParams2[k].getValue().getAsArray()[0].getAsObject(), true);
               }
            } else {
               ReplicationGroup[0] = JEMC_UEM_ReplicationGroup_ExpFactory.Create(outParams2[k].getValue().getAsObject(),true);
            }
         }catch(Exception ex){
            JNfxLog.ERROR("Exception retrieving output parameter ReplicationGroup in method EMCCreateGroup", "EMCCreateGroup");
            // Clears the holder so a failed conversion never leaves an earlier or partly built
            // value visible to the caller after the exception.
            ReplicationGroup[0] = null;
            throw ex;
         }
      }
    }
    // The holder is meaningful only when the reply contained a ReplicationGroup out parameter;
    // otherwise it keeps its value from before the call.
    return ret;

   }
   /**
    * This will wrap the method DeleteGroup
    **/
   @Override
   public long DeleteGroup(JEMC_UEM_ReplicationGroup_Exp ReplicationGroup, JCIM_ServiceAccessPoint ServiceAccessPoint, boolean RemoveElements) throws java.lang.Exception {
      long ret = 0;
      // The group and the access point are both identified by instance name; a null argument
      // throws NullPointerException before the remote call is made.
      Param param1 = new Param("ReplicationGroup", ReplicationGroup.getNaviObject().getInstanceName());
      Param param2 = new Param("ServiceAccessPoint", ServiceAccessPoint.getNaviObject().getInstanceName());
      Param param3 = new Param("RemoveElements", RemoveElements);
      INaviActualParameter[] params = new INaviActualParameter[3];
      params[0] = param1;
      params[1] = param2;
      params[2] = param3;
      ParamArrayList outParams = new ParamArrayList();
      INaviValue val1 = null;
      // outParams is passed in but never read afterwards; the return value is the only thing
      // DeleteGroup reports.
      val1 = _naviObject.executeMethod("DeleteGroup",params, outParams);
      if(val1 != null){
    try{
        // Same rule as elsewhere: a failed unsigned read is logged under this method's name and
        // rethrown.
        ret = val1.getAsUInt();
    }catch(Exception ex){
        JNfxLog.ERROR("Exception generated in method DeleteGroup obtaining return result", "DeleteGroup");
        throw ex;
    }
      }
    return ret;

   }
   /**
    * This will wrap the method EMCAddMembers
    **/
   @Override
   public long EMCAddMembers(long[] Members, JEMC_UEM_ReplicationGroup_Exp ReplicationGroup, JCIM_ServiceAccessPoint ServiceAccessPoint) throws java.lang.Exception {
      long ret = 0;
      // Members is sent first here, whereas in EMCCreateGroup it is the third parameter; the order
      // follows each Java signature. An empty Members array still sends an empty array parameter.
      Value[] valueArray1 = new Value[Members.length];
      for(int i = 0; i < Members.length; i++){
         valueArray1[i] = new Value(Members[i]);
      }
      // The "array" tag marks the Value[] as one array parameter rather than separate values.
      Param param1 = new Param("Members", valueArray1, "array");
      Param param2 = new Param("ReplicationGroup", ReplicationGroup.getNaviObject().getInstanceName());
      Param param3 = new Param("ServiceAccessPoint", ServiceAccessPoint.getNaviObject().getInstanceName());
      INaviActualParameter[] params = new INaviActualParameter[3];
      params[0] = param1;
      params[1] = param2;
      params[2] = param3;
      ParamArrayList outParams = new ParamArrayList();
      INaviValue val1 = null;
      // No out parameters are copied; the returned value is the only result.
      val1 = _naviObject.executeMethod("EMCAddMembers",params, outParams);
      if(val1 != null){
    try{
        ret = val1.getAsUInt();
    }catch(Exception ex){
        JNfxLog.ERROR("Exception generated in method EMCAddMembers obtaining return result", "EMCAddMembers");
        throw ex;
    }
      }
    return ret;

   }
   /**
    * This will wrap the method EMCRemoveMembers
    **/
   @Override
   public long EMCRemoveMembers(long[] Members, boolean DeleteOnEmptyElement, JEMC_UEM_ReplicationGroup_Exp ReplicationGroup, JCIM_ServiceAccessPoint ServiceAccessPoint) throws java.lang.Exception {
      long ret = 0;
      // For Members {7} this builds a one-element Value array; the long values are passed through
      // without any range check.
      Value[] valueArray1 = new Value[Members.length];
      for(int i = 0; i < Members.length; i++){
         valueArray1[i] = new Value(Members[i]);
      }
      Param param1 = new Param("Members", valueArray1, "array");
      // DeleteOnEmptyElement travels as a plain boolean next to the member list.
      Param param2 = new Param("DeleteOnEmptyElement", DeleteOnEmptyElement);
      Param param3 = new Param("ReplicationGroup", ReplicationGroup.getNaviObject().getInstanceName());
      Param param4 = new Param("ServiceAccessPoint", ServiceAccessPoint.getNaviObject().getInstanceName());
      // Four slots, one for each Param built above, in signature order.
      INaviActualParameter[] params = new INaviActualParameter[4];
      params[0] = param1;
      params[1] = param2;
      params[2] = param3;
      params[3] = param4;
      ParamArrayList outParams = new ParamArrayList();
      INaviValue val1 = null;
      // As with EMCAddMembers, only the returned value reaches the caller.
      val1 = _naviObject.executeMethod("EMCRemoveMembers",params, outParams);
      if(val1 != null){
    try{
        ret = val1.getAsUInt();
    }catch(Exception ex){
        JNfxLog.ERROR("Exception generated in method EMCRemoveMembers obtaining return result", "EMCRemoveMembers");
        throw ex;
    }
      }
    return ret;

   }
   /**
    * This will wrap the method EMCReplaceMembers
    **/
   @Override
   public long EMCReplaceMembers(long[] NewMembers, JEMC_UEM_ReplicationGroup_Exp ReplicationGroup, JCIM_ServiceAccessPoint ServiceAccessPoint) throws java.lang.Exception {
      long ret = 0;
      // The array goes out under the name NewMembers, so both the Java name and the parameter name
      // differ from the Members used by the add and remove methods.
      Value[] valueArray1 = new Value[NewMembers.length];
      for(int i = 0; i < NewMembers.length; i++){
         valueArray1[i] = new Value(NewMembers[i]);
      }
      // Built and sent exactly like the member lists in EMCAddMembers and EMCRemoveMembers.
      Param param1 = new Param("NewMembers", valueArray1, "array");
      Param param2 = new Param("ReplicationGroup", ReplicationGroup.getNaviObject().getInstanceName());
      Param param3 = new Param("ServiceAccessPoint", ServiceAccessPoint.getNaviObject().getInstanceName());
      INaviActualParameter[] params = new INaviActualParameter[3];
      params[0] = param1;
      params[1] = param2;
      params[2] = param3;
      ParamArrayList outParams = new ParamArrayList();
      INaviValue val1 = null;
      // Only the return value comes back; no holder is filled.
      val1 = _naviObject.executeMethod("EMCReplaceMembers",params, outParams);
      if(val1 != null){
    try{
        ret = val1.getAsUInt();
    }catch(Exception ex){
        JNfxLog.ERROR("Exception generated in method EMCReplaceMembers obtaining return result", "EMCReplaceMembers");
        throw ex;
    }
      }
    return ret;

   }
   /**
    * This will wrap the method EMCCreateElementReplica
    **/
   @Override
   public long EMCCreateElementReplica(String ElementName, int SyncType, int Mode, long SourceElement, JCIM_ServiceAccessPoint SourceAccessPoint, JCIM_LogicalElement[] TargetElement, JCIM_ServiceAccessPoint TargetAccessPoint, String ReplicationSettingData, JCIM_ConcreteJob[] Job, JCIM_Synchronized[] Synchronization, JCIM_SettingData TargetSettingGoal, JCIM_ResourcePool TargetPool, int WaitForCopyState) throws java.lang.Exception {
      long ret = 0;
      Param param1 = new Param("ElementName", ElementName);
      Param param2 = new Param("SyncType", SyncType);
      Param param3 = new Param("Mode", Mode);
      // SourceElement is a raw long and is built with an extra true argument to Param, unlike the
      // plain int parameters SyncType and Mode.
      Param param4 = new Param("SourceElement", SourceElement, true);
      Param param5 = new Param("SourceAccessPoint", SourceAccessPoint.getNaviObject().getInstanceName());
      // TargetElement is skipped while building inputs: it is an out holder, filled only from the
      // reply below.
      Param param6 = new Param("TargetAccessPoint", TargetAccessPoint.getNaviObject().getInstanceName());
      Param param7 = new Param("ReplicationSettingData", ReplicationSettingData);
      // TargetSettingGoal and TargetPool are sent by instance name like the two access points, so
      // all four object arguments must be non-null.
      Param param8 = new Param("TargetSettingGoal", TargetSettingGoal.getNaviObject().getInstanceName());
      Param param9 = new Param("TargetPool", TargetPool.getNaviObject().getInstanceName());
      Param param10 = new Param("WaitForCopyState", WaitForCopyState);
      // Ten inputs are sent although the Java signature has thirteen arguments; TargetElement, Job
      // and Synchronization are outputs only.
      INaviActualParameter[] params = new INaviActualParameter[10];
      params[0] = param1;
      params[1] = param2;
      params[2] = param3;
      params[3] = param4;
      params[4] = param5;
      params[5] = param6;
      params[6] = param7;
      params[7] = param8;
      params[8] = param9;
      params[9] = param10;
      ParamArrayList outParams = new ParamArrayList();
      INaviValue val1 = null;
      val1 = _naviObject.executeMethod("EMCCreateElementReplica",params, outParams);
      if(val1 != null){
    try{
        ret = val1.getAsUInt();
    }catch(Exception ex){
        JNfxLog.ERROR("Exception generated in method EMCCreateElementReplica obtaining return result", "EMCCreateElementReplica");
        throw ex;
    }
      }
    // Each entry is tested against all three names with separate checks, so the holders are filled
    // in whatever order the reply lists them.
    INaviActualParameter[] outParams2 = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
    for(int k = 0; k < outParams2.length; k++){
      if(outParams2[k] == null) continue;
      // A holder whose name never appears in the reply is never touched, so it may even be null
      // without causing an error.
      if(outParams2[k].getName().compareTo("TargetElement") == 0) {
          try{
            if(outParams2[k].getValue().getType().isArray() == true){
                 INaviValue[] value = outParams2[k].getValue().getAsArray();
                if(value != null && value.length > 0){
                  // Keeps only the first element of an array reply, as in EMCCreateGroup.
                  TargetElement[0] = JCIM_LogicalElementFactory.Create(outParams2[k].getValue().getAsArray()[0].getAsObject(), true);
               }
            } else {
               TargetElement[0] = JCIM_LogicalElementFactory.Create(outParams2[k].getValue().getAsObject(),true);
            }
         }catch(Exception ex){
            JNfxLog.ERROR("Exception retrieving output parameter TargetElement in method EMCCreateElementReplica", "EMCCreateElementReplica");
            // Only this holder is cleared; holders filled by earlier entries keep their new values
            // and later entries are never reached once the exception is rethrown.
            TargetElement[0] = null;
            throw ex;
         }
      }
      if(outParams2[k].getName().compareTo("Job") == 0) {
          try{
            if(outParams2[k].getValue().getType().isArray() == true){
                 INaviValue[] value = outParams2[k].getValue().getAsArray();
                if(value != null && value.length > 0){
                  // Job follows the same first-element rule as TargetElement and is cleared the
                  // same way on error.
                  Job[0] = JCIM_ConcreteJobFactory.Create(outParams2[k].getValue().getAsArray()[0].getAsObject(), true);
               }
            } else {
               Job[0] = JCIM_ConcreteJobFactory.Create(outParams2[k].getValue().getAsObject(),true);
            }
         }catch(Exception ex){
            JNfxLog.ERROR("Exception retrieving output parameter Job in method EMCCreateElementReplica", "EMCCreateElementReplica");
            Job[0] = null;
            throw ex;
         }
      }
      // Synchronization is checked even when the same entry already matched an earlier name, since
      // the tests are not chained with else.
      if(outParams2[k].getName().compareTo("Synchronization") == 0) {
          try{
            if(outParams2[k].getValue().getType().isArray() == true){
                 INaviValue[] value = outParams2[k].getValue().getAsArray();
                if(value != null && value.length > 0){
                  Synchronization[0] = JCIM_SynchronizedFactory.Create(outParams2[k].getValue().getAsArray()[0].getAsObject(), true);
               }
            } else {
               // A non-array reply is wrapped directly from the single object.
               Synchronization[0] = JCIM_SynchronizedFactory.Create(outParams2[k].getValue().getAsObject(),true);
            }
         }catch(Exception ex){
            JNfxLog.ERROR("Exception retrieving output parameter Synchronization in method EMCCreateElementReplica", "EMCCreateElementReplica");
            Synchronization[0] = null;
            throw ex;
         }
      }
    }
    // If an exception escapes, some holders may already be set and the failing one is null, so
    // callers should read TargetElement, Job and Synchronization only after a normal return.
    return ret;

   }
   /**
    * This will wrap the method CreateGroupReplica
    **/
   @Override
   public long CreateGroupReplica(String RelationshipName, int SyncType, int Mode, JEMC_UEM_ReplicationGroup_Exp SourceGroup, JCIM_LogicalElement SourceElement, JCIM_ServiceAccessPoint SourceAccessPoint, JEMC_UEM_ReplicationGroup_Exp[] TargetGroup, long TargetElementCount, JCIM_ServiceAccessPoint TargetAccessPoint, int Consistency, String ReplicationSettingData, JCIM_ConcreteJob[] Job, JCIM_Synchronized[] Synchronization, JCIM_SettingData TargetSettingGoal, JCIM_ResourcePool TargetPool, int WaitForCopyState) throws java.lang.Exception {
      long ret = 0;
      Param param1 = new Param("RelationshipName", RelationshipName);
      Param param2 = new Param("SyncType", SyncType);
      Param param3 = new Param("Mode", Mode);
      // Six object arguments are sent by instance name here: SourceGroup, SourceElement,
      // SourceAccessPoint, TargetAccessPoint, TargetSettingGoal and TargetPool, and each must be
      // non-null.
      Param param4 = new Param("SourceGroup", SourceGroup.getNaviObject().getInstanceName());
      Param param5 = new Param("SourceElement", SourceElement.getNaviObject().getInstanceName());
      Param param6 = new Param("SourceAccessPoint", SourceAccessPoint.getNaviObject().getInstanceName());
      // TargetElementCount is a long built with the same extra true argument as SourceElement in
      // EMCCreateElementReplica.
      Param param7 = new Param("TargetElementCount", TargetElementCount, true);
      Param param8 = new Param("TargetAccessPoint", TargetAccessPoint.getNaviObject().getInstanceName());
      Param param9 = new Param("Consistency", Consistency);
      Param param10 = new Param("ReplicationSettingData", ReplicationSettingData);
      Param param11 = new Param("TargetSettingGoal", TargetSettingGoal.getNaviObject().getInstanceName());
      Param param12 = new Param("TargetPool", TargetPool.getNaviObject().getInstanceName());
      Param param13 = new Param("WaitForCopyState", WaitForCopyState);
      // Thirteen inputs: the sixteen Java arguments minus the TargetGroup, Job and Synchronization
      // holders.
      INaviActualParameter[] params = new INaviActualParameter[13];
      params[0] = param1;
      params[1] = param2;
      params[2] = param3;
      params[3] = param4;
      params[4] = param5;
      params[5] = param6;
      params[6] = param7;
      params[7] = param8;
      params[8] = param9;
      params[9] = param10;
      params[10] = param11;
      params[11] = param12;
      params[12] = param13;
      ParamArrayList outParams = new ParamArrayList();
      INaviValue val1 = null;
      val1 = _naviObject.executeMethod("CreateGroupReplica",params, outParams);
      if(val1 != null){
    try{
        ret = val1.getAsUInt();
    }catch(Exception ex){
        JNfxLog.ERROR("Exception generated in method CreateGroupReplica obtaining return result", "CreateGroupReplica");
        throw ex;
    }
      }
    // The scan below fills three holders, matching EMCCreateElementReplica with TargetGroup in
    // place of TargetElement.
    INaviActualParameter[] outParams2 = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
    for(int k = 0; k < outParams2.length; k++){
      if(outParams2[k] == null) continue;
      // TargetGroup is built with the same factory as the group returned by EMCCreateGroup.
      if(outParams2[k].getName().compareTo("TargetGroup") == 0) {
          try{
            if(outParams2[k].getValue().getType().isArray() == true){
                 INaviValue[] value = outParams2[k].getValue().getAsArray();
                if(value != null && value.length > 0){
                  // For an array reply of two groups, only the first becomes TargetGroup[0].
                  TargetGroup[0] = JEMC_UEM_ReplicationGroup_ExpFactory.Create(outParams2[k].getValue().getAsArray()[0].getAsObject(), true);
               }
            } else {
               TargetGroup[0] = JEMC_UEM_ReplicationGroup_ExpFactory.Create(outParams2[k].getValue().getAsObject(),true);
            }
         }catch(Exception ex){
            JNfxLog.ERROR("Exception retrieving output parameter TargetGroup in method CreateGroupReplica", "CreateGroupReplica");
            // Clearing TargetGroup does not undo Job or Synchronization if those were set by
            // earlier entries.
            TargetGroup[0] = null;
            throw ex;
         }
      }
      // Job is filled independently of TargetGroup; one can be set while the other stays as the
      // caller left it.
      if(outParams2[k].getName().compareTo("Job") == 0) {
          try{
            if(outParams2[k].getValue().getType().isArray() == true){
                 INaviValue[] value = outParams2[k].getValue().getAsArray();
                if(value != null && value.length > 0){
                  Job[0] = JCIM_ConcreteJobFactory.Create(outParams2[k].getValue().getAsArray()[0].getAsObject(), true);
               }
            } else {
               Job[0] = JCIM_ConcreteJobFactory.Create(outParams2[k].getValue().getAsObject(),true);
            }
         }catch(Exception ex){
            JNfxLog.ERROR("Exception retrieving output parameter Job in method CreateGroupReplica", "CreateGroupReplica");
            Job[0] = null;
            throw ex;
         }
      }
      if(outParams2[k].getName().compareTo("Synchronization") == 0) {
          try{
            if(outParams2[k].getValue().getType().isArray() == true){
                 INaviValue[] value = outParams2[k].getValue().getAsArray();
                if(value != null && value.length > 0){
                  Synchronization[0] = JCIM_SynchronizedFactory.Create(outParams2[k].getValue().getAsArray()[0].getAsObject(), true);
               }
            } else {
               Synchronization[0] = JCIM_SynchronizedFactory.Create(outParams2[k].getValue().getAsObject(),true);
            }
         }catch(Exception ex){
            JNfxLog.ERROR("Exception retrieving output parameter Synchronization in method CreateGroupReplica", "CreateGroupReplica");
            Synchronization[0] = null;
            throw ex;
         }
      }
    }
    // Returns the unsigned result, or 0 when none came back, whatever the holders contain.
    return ret;

   }
   /**
    * This will wrap the method EMCModifyReplicaSynchronization
    **/
   @Override
   public long EMCModifyReplicaSynchronization(int Operation, long snapOID, long sourceOID, int snapType, String ReplicationSettingData, JCIM_StorageSynchronized[] SyncPair, JCIM_ConcreteJob[] Job, JCIM_SettingsDefineState[] SettingsState, boolean Force, int WaitForCopyState) throws java.lang.Exception {
      long ret = 0;
      Param param1 = new Param("Operation", Operation);
      // snapOID and sourceOID are longs built with the extra true argument, while Operation and
      // snapType use the plain int form.
      Param param2 = new Param("snapOID", snapOID, true);
      Param param3 = new Param("sourceOID", sourceOID, true);
      Param param4 = new Param("snapType", snapType);
      Param param5 = new Param("ReplicationSettingData", ReplicationSettingData);
      // SyncPair is an input here despite its array type: each element is turned into its instance
      // name. For two pairs the parameter carries two name Values; a null element throws
      // NullPointerException while building.
      Value[] valueArray6 = new Value[SyncPair.length];
      for(int i = 0; i < SyncPair.length; i++){
         valueArray6[i] = new Value(SyncPair[i].getNaviObject().getInstanceName());
      }
      Param param6 = new Param("SyncPair", valueArray6, "array");
      Param param7 = new Param("Force", Force);
      Param param8 = new Param("WaitForCopyState", WaitForCopyState);
      // Eight inputs; Job and SettingsState are outputs and are not sent.
      INaviActualParameter[] params = new INaviActualParameter[8];
      params[0] = param1;
      params[1] = param2;
      params[2] = param3;
      params[3] = param4;
      params[4] = param5;
      params[5] = param6;
      params[6] = param7;
      params[7] = param8;
      ParamArrayList outParams = new ParamArrayList();
      INaviValue val1 = null;
      val1 = _naviObject.executeMethod("EMCModifyReplicaSynchronization",params, outParams);
      if(val1 != null){
    try{
        ret = val1.getAsUInt();
    }catch(Exception ex){
        JNfxLog.ERROR("Exception generated in method EMCModifyReplicaSynchronization obtaining return result", "EMCModifyReplicaSynchronization");
        throw ex;
    }
      }
    // SyncPair is never written back; only Job and SettingsState are read from the reply.
    INaviActualParameter[] outParams2 = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
    for(int k = 0; k < outParams2.length; k++){
      if(outParams2[k] == null) continue;
      if(outParams2[k].getName().compareTo("Job") == 0) {
          try{
            if(outParams2[k].getValue().getType().isArray() == true){
                 INaviValue[] value = outParams2[k].getValue().getAsArray();
                if(value != null && value.length > 0){
                  Job[0] = JCIM_ConcreteJobFactory.Create(outParams2[k].getValue().getAsArray()[0].getAsObject(), true);
               }
            } else {
               Job[0] = JCIM_ConcreteJobFactory.Create(outParams2[k].getValue().getAsObject(),true);
            }
         }catch(Exception ex){
            JNfxLog.ERROR("Exception retrieving output parameter Job in method EMCModifyReplicaSynchronization", "EMCModifyReplicaSynchronization");
            Job[0] = null;
            throw ex;
         }
      }
      // SettingsState is wrapped from the first element of an array reply, or from the single
      // object otherwise.
      if(outParams2[k].getName().compareTo("SettingsState") == 0) {
          try{
            if(outParams2[k].getValue().getType().isArray() == true){
                 INaviValue[] value = outParams2[k].getValue().getAsArray();
                if(value != null && value.length > 0){
                  // SettingsState needs at least one slot once the reply names it.
                  SettingsState[0] = JCIM_SettingsDefineStateFactory.Create(outParams2[k].getValue().getAsArray()[0].getAsObject(), true);
               }
            } else {
               SettingsState[0] = JCIM_SettingsDefineStateFactory.Create(outParams2[k].getValue().getAsObject(),true);
            }
         }catch(Exception ex){
            JNfxLog.ERROR("Exception retrieving output parameter SettingsState in method EMCModifyReplicaSynchronization", "EMCModifyReplicaSynchronization");
            SettingsState[0] = null;
            throw ex;
         }
      }
    }
    // The two holders are independent: a reply may set Job, SettingsState, both or neither.
    return ret;

   }
   /**
    * This will wrap the method EMCRestoreReplica
    **/
   @Override
   public long EMCRestoreReplica(JCIM_ManagedElement Replica, long[] StorageToRestore, String ReplicationSettingData, boolean Force, JCIM_ConcreteJob[] Job) throws java.lang.Exception {
      long ret = 0;
      // Replica is sent by instance name, while StorageToRestore below is a list of raw longs.
      Param param1 = new Param("Replica", Replica.getNaviObject().getInstanceName());
      // Each entry becomes one Value; an empty StorageToRestore sends an empty array.
      Value[] valueArray2 = new Value[StorageToRestore.length];
      for(int i = 0; i < StorageToRestore.length; i++){
         valueArray2[i] = new Value(StorageToRestore[i]);
      }
      Param param2 = new Param("StorageToRestore", valueArray2, "array");
      Param param3 = new Param("ReplicationSettingData", ReplicationSettingData);
      Param param4 = new Param("Force", Force);
      // Four inputs; Job is the only out parameter and is not sent.
      INaviActualParameter[] params = new INaviActualParameter[4];
      params[0] = param1;
      params[1] = param2;
      params[2] = param3;
      params[3] = param4;
      ParamArrayList outParams = new ParamArrayList();
      INaviValue val1 = null;
      val1 = _naviObject.executeMethod("EMCRestoreReplica",params, outParams);
      if(val1 != null){
    try{
        ret = val1.getAsUInt();
    }catch(Exception ex){
        JNfxLog.ERROR("Exception generated in method EMCRestoreReplica obtaining return result", "EMCRestoreReplica");
        throw ex;
    }
      }
    INaviActualParameter[] outParams2 = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
    for(int k = 0; k < outParams2.length; k++){
      if(outParams2[k] == null) continue;
      // Job is the only name examined, so any other out parameter in the reply is dropped.
      if(outParams2[k].getName().compareTo("Job") == 0) {
          try{
            if(outParams2[k].getValue().getType().isArray() == true){
                 INaviValue[] value = outParams2[k].getValue().getAsArray();
                if(value != null && value.length > 0){
                  Job[0] = JCIM_ConcreteJobFactory.Create(outParams2[k].getValue().getAsArray()[0].getAsObject(), true);
               }
            } else {
               Job[0] = JCIM_ConcreteJobFactory.Create(outParams2[k].getValue().getAsObject(),true);
            }
         }catch(Exception ex){
            JNfxLog.ERROR("Exception retrieving output parameter Job in method EMCRestoreReplica", "EMCRestoreReplica");
            Job[0] = null;
            throw ex;
         }
      }
    }
    // Job[0] is set only if the reply names a Job; otherwise it keeps its value from before the
    // call.
    return ret;

   }
   /**
    * This will wrap the method EMCAttachDetachConsistentSnapshot
    **/
   @Override
   public long EMCAttachDetachConsistentSnapshot(JCIM_ConcreteJob[] Job, JCIM_SettingData Settings, int Operation, long[] InElements, JEMC_UEM_SnapSet TheElement, String[] InElementsNames) throws java.lang.Exception {
      long ret = 0;
      // Job comes first in the Java signature but is only an output, so the first parameter
      // actually sent is Settings.
      Param param1 = new Param("Settings", Settings.getNaviObject().getInstanceName());
      Param param2 = new Param("Operation", Operation);
      Value[] valueArray3 = new Value[InElements.length];
      for(int i = 0; i < InElements.length; i++){
         valueArray3[i] = new Value(InElements[i]);
      }
      Param param3 = new Param("InElements", valueArray3, "array");
      Param param4 = new Param("TheElement", TheElement.getNaviObject().getInstanceName());
      // InElements and InElementsNames go out as two separate array parameters, each at its own
      // length.
      Value[] valueArray5 = new Value[InElementsNames.length];
      for(int i = 0; i < InElementsNames.length; i++){
         valueArray5[i] = new Value(InElementsNames[i]);
      }
      Param param5 = new Param("InElementsNames", valueArray5, "array");
      // Five inputs, in the order Settings, Operation, InElements, TheElement, InElementsNames.
      INaviActualParameter[] params = new INaviActualParameter[5];
      params[0] = param1;
      params[1] = param2;
      params[2] = param3;
      params[3] = param4;
      params[4] = param5;
      ParamArrayList outParams = new ParamArrayList();
      INaviValue val1 = null;
      val1 = _naviObject.executeMethod("EMCAttachDetachConsistentSnapshot",params, outParams);
      if(val1 != null){
    try{
        ret = val1.getAsUInt();
    }catch(Exception ex){
        JNfxLog.ERROR("Exception generated in method EMCAttachDetachConsistentSnapshot obtaining return result", "EMCAttachDetachConsistentSnapshot");
        throw ex;
    }
      }
    INaviActualParameter[] outParams2 = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
    for(int k = 0; k < outParams2.length; k++){
      if(outParams2[k] == null) continue;
      // As in EMCRestoreReplica, Job is the only out parameter read back.
      if(outParams2[k].getName().compareTo("Job") == 0) {
          try{
            if(outParams2[k].getValue().getType().isArray() == true){
                 INaviValue[] value = outParams2[k].getValue().getAsArray();
                if(value != null && value.length > 0){
                  Job[0] = JCIM_ConcreteJobFactory.Create(outParams2[k].getValue().getAsArray()[0].getAsObject(), true);
               }
            } else {
               Job[0] = JCIM_ConcreteJobFactory.Create(outParams2[k].getValue().getAsObject(),true);
            }
         }catch(Exception ex){
            JNfxLog.ERROR("Exception retrieving output parameter Job in method EMCAttachDetachConsistentSnapshot", "EMCAttachDetachConsistentSnapshot");
            Job[0] = null;
            throw ex;
         }
      }
    }
    // Returns 0 when no value came back.
    return ret;

   }
   /**
    * This will wrap the method EMCFindObjectByName
    **/
   @Override
   public long EMCFindObjectByName(String ElementName, int ObjectType, JCIM_ManagedElement[] Object, boolean includeChildSnaps) throws java.lang.Exception {
      long ret = 0;
      // The result element is delivered through the Object holder from the reply's Object out
      // parameter; the return value is only the numeric result.
      Param param1 = new Param("ElementName", ElementName);
      Param param2 = new Param("ObjectType", ObjectType);
      Param param3 = new Param("includeChildSnaps", includeChildSnaps);
      INaviActualParameter[] params = new INaviActualParameter[3];
      params[0] = param1;
      params[1] = param2;
      params[2] = param3;
      ParamArrayList outParams = new ParamArrayList();
      INaviValue val1 = null;
      val1 = _naviObject.executeMethod("EMCFindObjectByName",params, outParams);
      if(val1 != null){
    try{
        ret = val1.getAsUInt();
    }catch(Exception ex){
        JNfxLog.ERROR("Exception generated in method EMCFindObjectByName obtaining return result", "EMCFindObjectByName");
        throw ex;
    }
      }
    INaviActualParameter[] outParams2 = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
    for(int k = 0; k < outParams2.length; k++){
      if(outParams2[k] == null) continue;
      // Object is the only name examined; when the reply lacks it, a value left in Object[0] from
      // an earlier call stays in place.
      if(outParams2[k].getName().compareTo("Object") == 0) {
          try{
            if(outParams2[k].getValue().getType().isArray() == true){
                 INaviValue[] value = outParams2[k].getValue().getAsArray();
                if(value != null && value.length > 0){
                  // Only the first element of an array reply is kept, wrapped by the
                  // managed-element factory.
                  Object[0] = JCIM_ManagedElementFactory.Create(outParams2[k].getValue().getAsArray()[0].getAsObject(), true);
               }
            } else {
               Object[0] = JCIM_ManagedElementFactory.Create(outParams2[k].getValue().getAsObject(),true);
            }
         }catch(Exception ex){
            JNfxLog.ERROR("Exception retrieving output parameter Object in method EMCFindObjectByName", "EMCFindObjectByName");
            Object[0] = null;
            throw ex;
         }
      }
    }
    // The holder and the return value are set separately; one does not imply the other.
    return ret;

   }
   /**
    * This will wrap the method EMCFindObjectByObjectID
    **/
   @Override
   public long EMCFindObjectByObjectID(String ObjectID, int ObjectType, JCIM_ManagedElement[] Object, boolean includeChildSnaps) throws java.lang.Exception {
      long ret = 0;
      // Built like EMCFindObjectByName except that the lookup key is sent under the name ObjectID.
      Param param1 = new Param("ObjectID", ObjectID);
      Param param2 = new Param("ObjectType", ObjectType);
      Param param3 = new Param("includeChildSnaps", includeChildSnaps);
      INaviActualParameter[] params = new INaviActualParameter[3];
      params[0] = param1;
      params[1] = param2;
      params[2] = param3;
      ParamArrayList outParams = new ParamArrayList();
      INaviValue val1 = null;
      val1 = _naviObject.executeMethod("EMCFindObjectByObjectID",params, outParams);
      if(val1 != null){
    try{
        ret = val1.getAsUInt();
    }catch(Exception ex){
        JNfxLog.ERROR("Exception generated in method EMCFindObjectByObjectID obtaining return result", "EMCFindObjectByObjectID");
        throw ex;
    }
      }
    INaviActualParameter[] outParams2 = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
    for(int k = 0; k < outParams2.length; k++){
      if(outParams2[k] == null) continue;
      // The same Object handling as EMCFindObjectByName, including clearing the holder on error.
      if(outParams2[k].getName().compareTo("Object") == 0) {
          try{
            if(outParams2[k].getValue().getType().isArray() == true){
                 INaviValue[] value = outParams2[k].getValue().getAsArray();
                if(value != null && value.length > 0){
                  Object[0] = JCIM_ManagedElementFactory.Create(outParams2[k].getValue().getAsArray()[0].getAsObject(), true);
               }
            } else {
               Object[0] = JCIM_ManagedElementFactory.Create(outParams2[k].getValue().getAsObject(),true);
            }
         }catch(Exception ex){
            JNfxLog.ERROR("Exception retrieving output parameter Object in method EMCFindObjectByObjectID", "EMCFindObjectByObjectID");
            Object[0] = null;
            throw ex;
         }
      }
    }
    // Returns the unsigned result, or 0 when none came back.
    return ret;

   }
   /**
    * This will wrap the method EMCGetSnapsAndSnapSets
    **/
   @Override
   public long EMCGetSnapsAndSnapSets(Vector snaps, Vector snapSets) throws java.lang.Exception {
      long ret = 0;
      Value[] valueArray1 = new Value[snaps.size()];
      Value[] valueArray2 = new Value[snapSets.size()];
      // No input parameters are sent; both Vectors serve only as outputs.
      INaviActualParameter[] params = new INaviActualParameter[0];
      ParamArrayList outParams = new ParamArrayList();
      INaviValue val1 = null;
      val1 = _naviObject.executeMethod("EMCGetSnapsAndSnapSets",params, outParams);
      if(val1 != null){
    try{
        ret = val1.getAsUInt();
    }catch(Exception ex){
        JNfxLog.ERROR("Exception generated in method EMCGetSnapsAndSnapSets obtaining return result", "EMCGetSnapsAndSnapSets");
        throw ex;
    }
      }
    INaviActualParameter[] outParams2 = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
    for(int k = 0; k < outParams2.length; k++){
      if(outParams2[k] == null) continue;
      // Unlike the single-slot holders elsewhere, every element of an array reply is wrapped and
      // appended, so with four snaps returned, snaps grows by four.
      if(outParams2[k].getName().compareTo("snaps") == 0) {
         try{
            if(outParams2[k].getValue().getType().isArray() == true){
                 INaviValue[] value = outParams2[k].getValue().getAsArray();
                 for(int m = 0; m < value.length; m++){
                 // Entries are appended after whatever the caller already put in the Vector;
                 // nothing is cleared first, so reusing a Vector across calls accumulates results.
                 snaps.add(JEMC_UEM_SnapFactory.Create(outParams2[k].getValue().getAsArray()[m].getAsObject(),true));
               }
            } else {
               snaps.add(JEMC_UEM_SnapFactory.Create(outParams2[k].getValue().getAsObject(),true));
            }
         }catch(Exception ex){
            // There is no rollback on error: wrappers appended before the failing element stay in
            // the Vector when the exception is rethrown.
            JNfxLog.ERROR("Exception retrieving output parameter snaps in method EMCGetSnapsAndSnapSets", "EMCGetSnapsAndSnapSets");
            throw ex;
         }
      }
      // snapSets is filled the same way with the snap-set factory; the two names are matched
      // independently.
      if(outParams2[k].getName().compareTo("snapSets") == 0) {
         try{
            if(outParams2[k].getValue().getType().isArray() == true){
                 INaviValue[] value = outParams2[k].getValue().getAsArray();
                 for(int m = 0; m < value.length; m++){
                 snapSets.add(JEMC_UEM_SnapSetFactory.Create(outParams2[k].getValue().getAsArray()[m].getAsObject(),true));
               }
            } else {
               snapSets.add(JEMC_UEM_SnapSetFactory.Create(outParams2[k].getValue().getAsObject(),true));
            }
         }catch(Exception ex){
            JNfxLog.ERROR("Exception retrieving output parameter snapSets in method EMCGetSnapsAndSnapSets", "EMCGetSnapsAndSnapSets");
            throw ex;
         }
      }
    }
    // Both Vectors hold their additions even though only the numeric result is returned.
    return ret;

   }
   /**
    * This will wrap the method UnitTest
    **/
   @Override
   public long UnitTest() throws java.lang.Exception {
      long ret = 0;
      // Zero inputs and no out parameters are read, so the returned value, or 0 when none comes
      // back, is the whole result.
      INaviActualParameter[] params = new INaviActualParameter[0];
      ParamArrayList outParams = new ParamArrayList();
      INaviValue val1 = null;
      // The outParams list is filled by the call but never examined.
      val1 = _naviObject.executeMethod("UnitTest",params, outParams);
      if(val1 != null){
    try{
        ret = val1.getAsUInt();
    }catch(Exception ex){
        JNfxLog.ERROR("Exception generated in method UnitTest obtaining return result", "UnitTest");
        throw ex;
    }
      }
    // A failed unsigned read is logged and rethrown; otherwise this returns 0 when no value came
    // back.
    return ret;

   }
}
