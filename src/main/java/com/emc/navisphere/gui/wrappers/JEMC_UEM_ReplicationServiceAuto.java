/*
 * Exposes remote replication-service methods as typed Java calls, each running the same round trip
 * through the wrapped navi object. A method first packs its Java arguments into named Param
 * objects: plain values as they are, arrays as Value arrays, and wrapper references as their
 * instance-name strings. It then calls executeMethod with the remote method name and reads the
 * return code with getAsUInt. Where the remote method has outputs, it scans the returned parameter
 * list by name and wraps each object reference with a factory. The wrapped result goes into slot 0
 * of a caller-supplied array, or is appended to a caller-supplied Vector. The methods share no
 * state beyond the inherited _naviObject, and no call order between them is required.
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
 * Declares no fields of its own. The constructors only forward to the superclass, and each
 * remote-call method below works through the inherited _naviObject. The only other effects are on
 * caller-supplied output arrays and vectors, and error lines written through JNfxLog.
 */
public class JEMC_UEM_ReplicationServiceAuto extends JEMC_UEM_ReplicationService_Exp {


  /**
   * Constructor with a NaviBean
   */
    public JEMC_UEM_ReplicationServiceAuto(INaviObject EMC_UEM_ReplicationServiceNavi)
  {
    // Passes the wrapped object straight to the superclass; this class keeps nothing extra from
    // it.
    super(EMC_UEM_ReplicationServiceNavi);
    }
    
    /**
  * Constructor with a NaviBean and the status of bulk association
  */
  public JEMC_UEM_ReplicationServiceAuto(INaviObject EMC_UEM_ReplicationServiceNavi, boolean setKeyAssociations)
  {
    // The association flag is forwarded unchanged; what it controls is decided by the superclass
    // constructor, not here.
    super(EMC_UEM_ReplicationServiceNavi, setKeyAssociations);
  }

  /**
   * Constructor with a NaviBean
   */
  public JEMC_UEM_ReplicationServiceAuto(INaviObject EMC_UEM_ReplicationServiceNavi, String[] namesKeyToAssociate)
  {
    // The key names are forwarded unchanged to the superclass constructor.
    super(EMC_UEM_ReplicationServiceNavi, namesKeyToAssociate);
  }

  /**
  * Constructor with a NaviBean and the status of bulk association
  */
  public JEMC_UEM_ReplicationServiceAuto(INaviObject EMC_UEM_ReplicationServiceNavi, boolean setKeyAssociations, String[] namesKeyToAssociate)
  {
    // Forwards both the flag and the key names unchanged.
    super(EMC_UEM_ReplicationServiceNavi, setKeyAssociations, namesKeyToAssociate);
  }

  /**
   * EMCCreateGroup
   * 
   * EMC specific extensions to CIM (Long) EMCCreateGroup([IN] String GroupName, [IN] String GroupDescription, [IN]
   * UInt64[] Members, [IN] Boolean EMCAutoDelete, [IN] Boolean persistent, [IN] Boolean DeleteOnEmptyElement, [IN] Boolean
   * DeleteOnUnassociated, [IN] CIM_ServiceAccessPoint REF ServiceAccessPoint, [OUT] EMC_UEM_ReplicationGroup REF ReplicationGroup)
   */
  public long EMCCreateGroup(String GroupName, String GroupDescription, long[] Members, boolean EMCAutoDelete, boolean persistent, boolean DeleteOnEmptyElement, boolean DeleteOnUnassociated, JCIM_ServiceAccessPoint ServiceAccessPoint, JEMC_UEM_ReplicationGroup_Exp[] ReplicationGroup) throws Exception
  {
    // The result stays 0 when executeMethod returns null, so to the caller a null reply looks the
    // same as a return code of 0.
    long result=0;
    Param pGroupName= new Param("GroupName",GroupName);
    Param pGroupDescription= new Param("GroupDescription",GroupDescription);
    // Each long becomes one Value, in order. For example, Members {7, 9} gives two Values sent as
    // the "Members" array. An empty array is sent as an empty array. A null Members throws
    // NullPointerException here, before any remote call.
    Value[] vMembers= new Value[Members.length];
    for (int i=0; i<Members.length;i++) 
      vMembers[i]= new Value(Members[i]);
    Param pMembers= new Param("Members",vMembers, "array");
    Param pEMCAutoDelete= new Param("EMCAutoDelete",EMCAutoDelete);
    // The remote name is "Persistent" with a capital P while the Java parameter is lowercase. The
    // string literal is what goes to the remote side, so it must keep this exact spelling.
    Param ppersistent= new Param("Persistent",persistent);
    Param pDeleteOnEmptyElement= new Param("DeleteOnEmptyElement",DeleteOnEmptyElement);
    Param pDeleteOnUnassociated= new Param("DeleteOnUnassociated",DeleteOnUnassociated);
    // Reference inputs travel as instance-name strings taken from the wrapper. A null
    // ServiceAccessPoint therefore fails with NullPointerException before the call is made.
    Param pServiceAccessPoint= new Param("ServiceAccessPoint",ServiceAccessPoint.getNaviObject().getInstanceName());
    // Inputs follow the documented signature order, with the OUT parameter ReplicationGroup left
    // out. ReplicationGroup comes back in outputParams instead.
    INaviActualParameter[] params = {
      pGroupName,
      pGroupDescription,
      pMembers,
      pEMCAutoDelete,
      ppersistent,
      pDeleteOnEmptyElement,
      pDeleteOnUnassociated,
      pServiceAccessPoint
      };
    ParamArrayList outputParams = new ParamArrayList();
    // executeMethod returns the remote return value and fills outputParams with the returned
    // output parameters; both are read below.
    INaviValue value = _naviObject.executeMethod("EMCCreateGroup", params, outputParams);
    if (value != null)
    {
      try
      {
        // If the return value can't be read as an unsigned integer, the error is logged and
        // rethrown. In that case the output list is never examined and ReplicationGroup[0] keeps
        // whatever the caller put there.
        result = value.getAsUInt();
      }
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method EMCCreateGroup obtaining return result","EMCCreateGroup");
        throw e;
      }
    }
    // Copies the output list into an array sized to match, so the loop below sees every returned
    // entry in the order the list holds them.
    INaviActualParameter[] returnParams = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
    for (int i=0; i<returnParams.length; i++)
    {
      // Null entries are skipped, so a gap in the list never stops the other outputs from being
      // read.
      if (returnParams[i] == null)
      {
        continue;
      }
      // compareTo(...)==0 is an exact, case-sensitive name match. Returned parameters under any
      // other name are ignored.
      if (returnParams[i].getName().compareTo("ReplicationGroup")==0)
      {
        try
        {
          // An output may come back as one value or as an array. For an array, only element 0 is
          // wrapped: a reply of two group references yields just the first. An empty or null array
          // leaves ReplicationGroup[0] unchanged.
          if (returnParams[i].getValue().getType().isArray()==true)
          {
            INaviValue[] inaviArray = returnParams[i].getValue().getAsArray();
            if ((inaviArray!=null) && (inaviArray.length>0))
            {
              // The caller must pass ReplicationGroup with at least one element, since only index
              // 0 is written. The true argument is passed to the factory as given.
              ReplicationGroup[0]= JEMC_UEM_ReplicationGroup_ExpFactory.Create(returnParams[i].getValue().getAsArray()[0].getAsObject(),true); 
            }
          }
          else
          { 
            ReplicationGroup[0]= JEMC_UEM_ReplicationGroup_ExpFactory.Create(returnParams[i].getValue().getAsObject(),true); 
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR("Exception retrieving output parameter ReplicationGroup in method EMCCreateGroup","EMCCreateGroup");
          // On failure the slot is cleared before rethrowing, so the caller never sees a
          // half-built result. Any output entries after this one are not read.
          ReplicationGroup[0]= null;
          throw e;
        }
      }
    }
    return result;
  }

  /**
  * DeleteGroup
  * 
  * (Long) DeleteGroup([IN] EMC_UEM_ReplicationGroup REF ReplicationGroup, [IN] CIM_ServiceAccessPoint REF ServiceAccessPoint, [IN]
  * Boolean RemoveElements)
  */
  @Override
  public long DeleteGroup(JEMC_UEM_ReplicationGroup_Exp ReplicationGroup, JCIM_ServiceAccessPoint ServiceAccessPoint, boolean RemoveElements) throws Exception
  {
    long result=0;
    // The group and the access point are both sent by instance name, so neither may be null.
    // RemoveElements goes as a plain boolean.
    Param pReplicationGroup= new Param("ReplicationGroup",ReplicationGroup.getNaviObject().getInstanceName());
    Param pServiceAccessPoint= new Param("ServiceAccessPoint",ServiceAccessPoint.getNaviObject().getInstanceName());
    Param pRemoveElements= new Param("RemoveElements",RemoveElements);
    INaviActualParameter[] params = {
      pReplicationGroup,
      pServiceAccessPoint,
      pRemoveElements
      };
    ParamArrayList outputParams = new ParamArrayList();
    // This remote method has no outputs; outputParams is filled by the call but never read, and
    // only the return code is used.
    INaviValue value = _naviObject.executeMethod("DeleteGroup", params, outputParams);
    if (value != null)
    {
      try
      {
        // If executeMethod returns null, the method returns 0.
        result = value.getAsUInt();
      }
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method DeleteGroup obtaining return result","DeleteGroup");
        throw e;
      }
    }
    return result;
  }

  /**
  * EMCAddMembers
  * 
  * (Long) EMCAddMembers([IN] UInt64[] Members, [IN] EMC_UEM_ReplicationGroup REF ReplicationGroup, [IN] CIM_ServiceAccessPoint REF
  * ServiceAccessPoint)
  */
  public long EMCAddMembers(long[] Members, JEMC_UEM_ReplicationGroup_Exp ReplicationGroup, JCIM_ServiceAccessPoint ServiceAccessPoint) throws Exception
  {
    long result=0;
    // Converts the member ids one Value per element, exactly as EMCCreateGroup does. A null
    // Members array throws NullPointerException before any remote call.
    Value[] vMembers= new Value[Members.length];
    for (int i=0; i<Members.length;i++) 
      vMembers[i]= new Value(Members[i]);
    Param pMembers= new Param("Members",vMembers, "array");
    Param pReplicationGroup= new Param("ReplicationGroup",ReplicationGroup.getNaviObject().getInstanceName());
    Param pServiceAccessPoint= new Param("ServiceAccessPoint",ServiceAccessPoint.getNaviObject().getInstanceName());
    INaviActualParameter[] params = {
      pMembers,
      pReplicationGroup,
      pServiceAccessPoint
      };
    ParamArrayList outputParams = new ParamArrayList();
    // Only the return code is read; anything placed in outputParams is ignored.
    INaviValue value = _naviObject.executeMethod("EMCAddMembers", params, outputParams);
    if (value != null)
    {
      try
      {
        result = value.getAsUInt();
      }
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method EMCAddMembers obtaining return result","EMCAddMembers");
        throw e;
      }
    }
    return result;
  }

  /**
  * EMCRemoveMembers
  * 
  * (Long) EMCRemoveMembers([IN] UInt64[] Members, [IN] Boolean DeleteOnEmptyElement, [IN] EMC_UEM_ReplicationGroup REF
  * ReplicationGroup, [IN] CIM_ServiceAccessPoint REF ServiceAccessPoint)
  */
  public long EMCRemoveMembers(long[] Members, boolean DeleteOnEmptyElement, JEMC_UEM_ReplicationGroup_Exp ReplicationGroup, JCIM_ServiceAccessPoint ServiceAccessPoint) throws Exception
  {
    long result=0;
    Value[] vMembers= new Value[Members.length];
    for (int i=0; i<Members.length;i++) 
      vMembers[i]= new Value(Members[i]);
    Param pMembers= new Param("Members",vMembers, "array");
    // DeleteOnEmptyElement is sent with the members, group and access point in the documented
    // order. Its effect is decided entirely by the remote side.
    Param pDeleteOnEmptyElement= new Param("DeleteOnEmptyElement",DeleteOnEmptyElement);
    Param pReplicationGroup= new Param("ReplicationGroup",ReplicationGroup.getNaviObject().getInstanceName());
    Param pServiceAccessPoint= new Param("ServiceAccessPoint",ServiceAccessPoint.getNaviObject().getInstanceName());
    INaviActualParameter[] params = {
      pMembers,
      pDeleteOnEmptyElement,
      pReplicationGroup,
      pServiceAccessPoint
      };
    ParamArrayList outputParams = new ParamArrayList();
    // As with the other member calls, only the numeric return code comes back to the caller.
    INaviValue value = _naviObject.executeMethod("EMCRemoveMembers", params, outputParams);
    if (value != null)
    {
      try
      {
        result = value.getAsUInt();
      }
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method EMCRemoveMembers obtaining return result","EMCRemoveMembers");
        throw e;
      }
    }
    return result;
  }

  /**
  * EMCReplaceMembers
  * 
  * (Long) EMCReplaceMembers([IN] UInt64[] NewMembers, [IN] EMC_UEM_ReplicationGroup REF ReplicationGroup, [IN]
  * CIM_ServiceAccessPoint REF ServiceAccessPoint)
  */
  public long EMCReplaceMembers(long[] NewMembers, JEMC_UEM_ReplicationGroup_Exp ReplicationGroup, JCIM_ServiceAccessPoint ServiceAccessPoint) throws Exception
  {
    long result=0;
    Value[] vNewMembers= new Value[NewMembers.length];
    for (int i=0; i<NewMembers.length;i++) 
      vNewMembers[i]= new Value(NewMembers[i]);
    // The array goes under the remote name "NewMembers", not "Members". Renaming the string would
    // break the match on the remote side.
    Param pNewMembers= new Param("NewMembers",vNewMembers, "array");
    Param pReplicationGroup= new Param("ReplicationGroup",ReplicationGroup.getNaviObject().getInstanceName());
    Param pServiceAccessPoint= new Param("ServiceAccessPoint",ServiceAccessPoint.getNaviObject().getInstanceName());
    INaviActualParameter[] params = {
      pNewMembers,
      pReplicationGroup,
      pServiceAccessPoint
      };
    ParamArrayList outputParams = new ParamArrayList();
    // No outputs are read, so the only result is the return code, or 0 on a null reply.
    INaviValue value = _naviObject.executeMethod("EMCReplaceMembers", params, outputParams);
    if (value != null)
    {
      try
      {
        result = value.getAsUInt();
      }
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method EMCReplaceMembers obtaining return result","EMCReplaceMembers");
        throw e;
      }
    }
    return result;
  }

  /**
   * EMCCreateElementReplica
   * 
   * (Long) EMCCreateElementReplica([IN] String ElementName, [IN] UInt16 SyncType, [IN] UInt16 Mode, [IN] UInt64 SourceElement, [IN]
   * CIM_ServiceAccessPoint REF SourceAccessPoint, [OUT] CIM_LogicalElement REF TargetElement, [IN] CIM_ServiceAccessPoint REF
   * TargetAccessPoint, [IN] CIM_SettingData REF ReplicationSettingData, [OUT] CIM_ConcreteJob REF Job, [OUT] CIM_Synchronized REF
   * Synchronization, [IN] CIM_SettingData REF TargetSettingGoal, [IN] CIM_ResourcePool REF TargetPool, [IN] UInt16 WaitForCopyState)
   */
  public long EMCCreateElementReplica(String ElementName, int SyncType, int Mode, long SourceElement, JCIM_ServiceAccessPoint SourceAccessPoint, JCIM_LogicalElement[] TargetElement, JCIM_ServiceAccessPoint TargetAccessPoint, String ReplicationSettingData, JCIM_ConcreteJob[] Job, JCIM_Synchronized[] Synchronization, JCIM_SettingData TargetSettingGoal, JCIM_ResourcePool TargetPool, int WaitForCopyState) throws Exception
  {
    long result=0;
    Param pElementName= new Param("ElementName",ElementName);
    Param pSyncType= new Param("SyncType",SyncType);
    Param pMode= new Param("Mode",Mode);
    // The extra true argument appears only on the UInt64 scalar inputs in this class:
    // SourceElement here, TargetElementCount, snapOID and sourceOID. UInt16 values such as
    // SyncType and Mode use the two-argument form.
    Param pSourceElement= new Param("SourceElement",SourceElement,true);
    Param pSourceAccessPoint= new Param("SourceAccessPoint",SourceAccessPoint.getNaviObject().getInstanceName());
    Param pTargetAccessPoint= new Param("TargetAccessPoint",TargetAccessPoint.getNaviObject().getInstanceName());
    // Unlike the other REF inputs, ReplicationSettingData arrives as a String and is sent as it
    // is. No wrapper is dereferenced for it, so null is not rejected here.
    Param pReplicationSettingData= new Param("ReplicationSettingData",ReplicationSettingData);
    // TargetSettingGoal and TargetPool are dereferenced for their instance names, so both must be
    // non-null even though the same-typed setting data above is a plain string.
    Param pTargetSettingGoal= new Param("TargetSettingGoal",TargetSettingGoal.getNaviObject().getInstanceName());
    Param pTargetPool= new Param("TargetPool",TargetPool.getNaviObject().getInstanceName());
    Param pWaitForCopyState= new Param("WaitForCopyState",WaitForCopyState);
    // The OUT parameters TargetElement, Job and Synchronization are left out of the inputs; they
    // are collected from outputParams after the call.
    INaviActualParameter[] params = {
      pElementName,
      pSyncType,
      pMode,
      pSourceElement,
      pSourceAccessPoint,
      pTargetAccessPoint,
      pReplicationSettingData,
      pTargetSettingGoal,
      pTargetPool,
      pWaitForCopyState
      };
    ParamArrayList outputParams = new ParamArrayList();
    // A failure inside executeMethod propagates as-is, without the logging used for the
    // return-code and output steps.
    INaviValue value = _naviObject.executeMethod("EMCCreateElementReplica", params, outputParams);
    if (value != null)
    {
      try
      {
        result = value.getAsUInt();
      }
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method EMCCreateElementReplica obtaining return result","EMCCreateElementReplica");
        throw e;
      }
    }
    INaviActualParameter[] returnParams = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
    // Each entry is tested against all three output names in turn, so outputs may arrive in any
    // order. For example, a reply listing Job as one value and TargetElement as an empty array
    // sets Job[0] and leaves TargetElement[0] untouched.
    for (int i=0; i<returnParams.length; i++)
    {
      if (returnParams[i] == null)
      {
        continue;
      }
      if (returnParams[i].getName().compareTo("TargetElement")==0)
      {
        try
        {
          if (returnParams[i].getValue().getType().isArray()==true)
          {
            INaviValue[] inaviArray = returnParams[i].getValue().getAsArray();
            if ((inaviArray!=null) && (inaviArray.length>0))
            {
              // TargetElement must have at least one element. Only the first returned reference is
              // kept.
              TargetElement[0]= JCIM_LogicalElementFactory.Create(returnParams[i].getValue().getAsArray()[0].getAsObject(),true); 
            }
          }
          else
          { 
            TargetElement[0]= JCIM_LogicalElementFactory.Create(returnParams[i].getValue().getAsObject(),true); 
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR("Exception retrieving output parameter TargetElement in method EMCCreateElementReplica","EMCCreateElementReplica");
          // Clearing only this slot leaves Job[0] or Synchronization[0] set if their entries came
          // earlier in the list.
          TargetElement[0]= null;
          throw e;
        }
      }
      // The Job output is handled the same way as TargetElement, with JCIM_ConcreteJobFactory
      // wrapping the reference.
      if (returnParams[i].getName().compareTo("Job")==0)
      {
        try
        {
          if (returnParams[i].getValue().getType().isArray()==true)
          {
            INaviValue[] inaviArray = returnParams[i].getValue().getAsArray();
            if ((inaviArray!=null) && (inaviArray.length>0))
            {
              Job[0]= JCIM_ConcreteJobFactory.Create(returnParams[i].getValue().getAsArray()[0].getAsObject(),true); 
            }
          }
          else
          { 
            Job[0]= JCIM_ConcreteJobFactory.Create(returnParams[i].getValue().getAsObject(),true); 
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR("Exception retrieving output parameter Job in method EMCCreateElementReplica","EMCCreateElementReplica");
          Job[0]= null;
          throw e;
        }
      }
      // The Synchronization output follows the same single-slot rule; its caller array also needs
      // at least one element.
      if (returnParams[i].getName().compareTo("Synchronization")==0)
      {
        try
        {
          if (returnParams[i].getValue().getType().isArray()==true)
          {
            INaviValue[] inaviArray = returnParams[i].getValue().getAsArray();
            if ((inaviArray!=null) && (inaviArray.length>0))
            {
              Synchronization[0]= JCIM_SynchronizedFactory.Create(returnParams[i].getValue().getAsArray()[0].getAsObject(),true); 
            }
          }
          else
          { 
            Synchronization[0]= JCIM_SynchronizedFactory.Create(returnParams[i].getValue().getAsObject(),true); 
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR("Exception retrieving output parameter Synchronization in method EMCCreateElementReplica","EMCCreateElementReplica");
          Synchronization[0]= null;
          throw e;
        }
      }
    }
    return result;
  }

  /**
   * CreateGroupReplica
   * 
   * (Long) CreateGroupReplica([IN] String RelationshipName, [IN] UInt16 SyncType, [IN] UInt16 Mode, [IN] CIM_ReplicationGroup REF
   * SourceGroup, [IN] CIM_LogicalElement REF SourceElement, [IN] CIM_ServiceAccessPoint REF SourceAccessPoint, [OUT]
   * CIM_ReplicationGroup REF TargetGroup, [IN] UInt64 TargetElementCount, [IN] CIM_ServiceAccessPoint REF TargetAccessPoint, [IN]
   * UInt16 Consistency, [IN] CIM_SettingData REF ReplicationSettingData, [OUT] CIM_ConcreteJob REF Job, [OUT] CIM_Synchronized REF
   * Synchronization, [IN] CIM_SettingData REF TargetSettingGoal, [IN] CIM_ResourcePool REF TargetPool, [IN] UInt16 WaitForCopyState)
   */
  @Override
  public long CreateGroupReplica(String RelationshipName, int SyncType, int Mode, JEMC_UEM_ReplicationGroup_Exp SourceGroup, JCIM_LogicalElement SourceElement, JCIM_ServiceAccessPoint SourceAccessPoint, JEMC_UEM_ReplicationGroup_Exp[] TargetGroup, long TargetElementCount, JCIM_ServiceAccessPoint TargetAccessPoint, int Consistency, String ReplicationSettingData, JCIM_ConcreteJob[] Job, JCIM_Synchronized[] Synchronization, JCIM_SettingData TargetSettingGoal, JCIM_ResourcePool TargetPool, int WaitForCopyState) throws Exception
  {
    long result=0;
    Param pRelationshipName= new Param("RelationshipName",RelationshipName);
    Param pSyncType= new Param("SyncType",SyncType);
    Param pMode= new Param("Mode",Mode);
    // SourceGroup and SourceElement are both sent by instance name, so each must be a non-null
    // wrapper with a navi object.
    Param pSourceGroup= new Param("SourceGroup",SourceGroup.getNaviObject().getInstanceName());
    Param pSourceElement= new Param("SourceElement",SourceElement.getNaviObject().getInstanceName());
    Param pSourceAccessPoint= new Param("SourceAccessPoint",SourceAccessPoint.getNaviObject().getInstanceName());
    // TargetElementCount uses the same three-argument form as the other UInt64 scalars.
    Param pTargetElementCount= new Param("TargetElementCount",TargetElementCount,true);
    Param pTargetAccessPoint= new Param("TargetAccessPoint",TargetAccessPoint.getNaviObject().getInstanceName());
    Param pConsistency= new Param("Consistency",Consistency);
    Param pReplicationSettingData= new Param("ReplicationSettingData",ReplicationSettingData);
    Param pTargetSettingGoal= new Param("TargetSettingGoal",TargetSettingGoal.getNaviObject().getInstanceName());
    Param pTargetPool= new Param("TargetPool",TargetPool.getNaviObject().getInstanceName());
    Param pWaitForCopyState= new Param("WaitForCopyState",WaitForCopyState);
    // Inputs follow the documented order. TargetGroup, Job and Synchronization are left out
    // because they come back as outputs.
    INaviActualParameter[] params = {
      pRelationshipName,
      pSyncType,
      pMode,
      pSourceGroup,
      pSourceElement,
      pSourceAccessPoint,
      pTargetElementCount,
      pTargetAccessPoint,
      pConsistency,
      pReplicationSettingData,
      pTargetSettingGoal,
      pTargetPool,
      pWaitForCopyState
      };
    ParamArrayList outputParams = new ParamArrayList();
    INaviValue value = _naviObject.executeMethod("CreateGroupReplica", params, outputParams);
    if (value != null)
    {
      try
      {
        result = value.getAsUInt();
      }
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method CreateGroupReplica obtaining return result","CreateGroupReplica");
        throw e;
      }
    }
    INaviActualParameter[] returnParams = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
    for (int i=0; i<returnParams.length; i++)
    {
      if (returnParams[i] == null)
      {
        continue;
      }
      // TargetGroup is wrapped with the same group factory that EMCCreateGroup uses, so both calls
      // hand back the same wrapper type.
      if (returnParams[i].getName().compareTo("TargetGroup")==0)
      {
        try
        {
          if (returnParams[i].getValue().getType().isArray()==true)
          {
            INaviValue[] inaviArray = returnParams[i].getValue().getAsArray();
            if ((inaviArray!=null) && (inaviArray.length>0))
            {
              TargetGroup[0]= JEMC_UEM_ReplicationGroup_ExpFactory.Create(returnParams[i].getValue().getAsArray()[0].getAsObject(),true); 
            }
          }
          else
          { 
            TargetGroup[0]= JEMC_UEM_ReplicationGroup_ExpFactory.Create(returnParams[i].getValue().getAsObject(),true); 
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR("Exception retrieving output parameter TargetGroup in method CreateGroupReplica","CreateGroupReplica");
          TargetGroup[0]= null;
          throw e;
        }
      }
      // The Job handling matches that of EMCCreateElementReplica, including clearing Job[0] and
      // rethrowing on failure.
      if (returnParams[i].getName().compareTo("Job")==0)
      {
        try
        {
          if (returnParams[i].getValue().getType().isArray()==true)
          {
            INaviValue[] inaviArray = returnParams[i].getValue().getAsArray();
            if ((inaviArray!=null) && (inaviArray.length>0))
            {
              Job[0]= JCIM_ConcreteJobFactory.Create(returnParams[i].getValue().getAsArray()[0].getAsObject(),true); 
            }
          }
          else
          { 
            Job[0]= JCIM_ConcreteJobFactory.Create(returnParams[i].getValue().getAsObject(),true); 
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR("Exception retrieving output parameter Job in method CreateGroupReplica","CreateGroupReplica");
          Job[0]= null;
          throw e;
        }
      }
      // A Synchronization entry is read independently of the two checks above. A failure here
      // leaves TargetGroup[0] and Job[0] as already set.
      if (returnParams[i].getName().compareTo("Synchronization")==0)
      {
        try
        {
          if (returnParams[i].getValue().getType().isArray()==true)
          {
            INaviValue[] inaviArray = returnParams[i].getValue().getAsArray();
            if ((inaviArray!=null) && (inaviArray.length>0))
            {
              Synchronization[0]= JCIM_SynchronizedFactory.Create(returnParams[i].getValue().getAsArray()[0].getAsObject(),true); 
            }
          }
          else
          { 
            Synchronization[0]= JCIM_SynchronizedFactory.Create(returnParams[i].getValue().getAsObject(),true); 
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR("Exception retrieving output parameter Synchronization in method CreateGroupReplica","CreateGroupReplica");
          Synchronization[0]= null;
          throw e;
        }
      }
    }
    return result;
  }

  /**
   * EMCModifyReplicaSynchronization
   * 
   * (Long) EMCModifyReplicaSynchronization([IN] UInt16 Operation, [IN] UInt64 snapOID, [IN] UInt64 sourceOID, [IN] UInt32 snapType,
   * [IN] CIM_SettingData REF ReplicationSettingData, [IN] CIM_StorageSynchronized REF SyncPair[], [OUT] CIM_ConcreteJob REF Job,
   * [OUT] CIM_SettingsDefineState REF SettingsState[], [IN] Boolean Force, [IN] UInt16 WaitForCopyState)
   */
  public long EMCModifyReplicaSynchronization(int Operation, long snapOID, long sourceOID, int snapType, String ReplicationSettingData, JCIM_StorageSynchronized[] SyncPair, JCIM_ConcreteJob[] Job, JCIM_SettingsDefineState[] SettingsState, boolean Force, int WaitForCopyState) throws Exception
  {
    long result=0;
    Param pOperation= new Param("Operation",Operation);
    // snapOID and sourceOID are both 64-bit values sent with the three-argument form.
    Param psnapOID= new Param("snapOID",snapOID,true);
    Param psourceOID= new Param("sourceOID",sourceOID,true);
    Param psnapType= new Param("snapType",snapType);
    Param pReplicationSettingData= new Param("ReplicationSettingData",ReplicationSettingData);
    // Each SyncPair wrapper is reduced to its instance name, and the names are sent as one array.
    // Two pairs give a two-element array of names, and a null element throws NullPointerException
    // before the call.
    Value[] vSyncPair= new Value[SyncPair.length];
    for (int i=0; i<SyncPair.length;i++) 
      vSyncPair[i]= new Value(SyncPair[i].getNaviObject().getInstanceName());
    Param pSyncPair= new Param("SyncPair",vSyncPair, "array");
    Param pForce= new Param("Force",Force);
    Param pWaitForCopyState= new Param("WaitForCopyState",WaitForCopyState);
    INaviActualParameter[] params = {
      pOperation,
      psnapOID,
      psourceOID,
      psnapType,
      pReplicationSettingData,
      pSyncPair,
      pForce,
      pWaitForCopyState
      };
    ParamArrayList outputParams = new ParamArrayList();
    INaviValue value = _naviObject.executeMethod("EMCModifyReplicaSynchronization", params, outputParams);
    if (value != null)
    {
      try
      {
        result = value.getAsUInt();
      }
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method EMCModifyReplicaSynchronization obtaining return result","EMCModifyReplicaSynchronization");
        throw e;
      }
    }
    INaviActualParameter[] returnParams = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
    for (int i=0; i<returnParams.length; i++)
    {
      if (returnParams[i] == null)
      {
        continue;
      }
      // Only the Job output and the SettingsState output below are read back.
      if (returnParams[i].getName().compareTo("Job")==0)
      {
        try
        {
          if (returnParams[i].getValue().getType().isArray()==true)
          {
            INaviValue[] inaviArray = returnParams[i].getValue().getAsArray();
            if ((inaviArray!=null) && (inaviArray.length>0))
            {
              Job[0]= JCIM_ConcreteJobFactory.Create(returnParams[i].getValue().getAsArray()[0].getAsObject(),true); 
            }
          }
          else
          { 
            Job[0]= JCIM_ConcreteJobFactory.Create(returnParams[i].getValue().getAsObject(),true); 
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR("Exception retrieving output parameter Job in method EMCModifyReplicaSynchronization","EMCModifyReplicaSynchronization");
          Job[0]= null;
          throw e;
        }
      }
      // SettingsState is documented as an array output, but only the first returned reference is
      // stored, in SettingsState[0]. Further elements are dropped.
      if (returnParams[i].getName().compareTo("SettingsState")==0)
      {
        try
        {
          if (returnParams[i].getValue().getType().isArray()==true)
          {
            INaviValue[] inaviArray = returnParams[i].getValue().getAsArray();
            if ((inaviArray!=null) && (inaviArray.length>0))
            {
              SettingsState[0]= JCIM_SettingsDefineStateFactory.Create(returnParams[i].getValue().getAsArray()[0].getAsObject(),true); 
            }
          }
          else
          { 
            SettingsState[0]= JCIM_SettingsDefineStateFactory.Create(returnParams[i].getValue().getAsObject(),true); 
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR("Exception retrieving output parameter SettingsState in method EMCModifyReplicaSynchronization","EMCModifyReplicaSynchronization");
          // On failure SettingsState[0] is cleared and the exception rethrown; a Job already
          // stored stays in place.
          SettingsState[0]= null;
          throw e;
        }
      }
    }
    return result;
  }

  /**
   * EMCRestoreReplica
   * 
   * (Long) EMCRestoreReplica([IN] CIM_ManagedElement REF Replica, [IN] UInt64[] StorageToRestore, [IN] CIM_SettingData REF
   * ReplicationSettingData, [IN] Boolean Force, [OUT] CIM_ConcreteJob REF Job)
   */
  public long EMCRestoreReplica(JCIM_ManagedElement Replica, long[] StorageToRestore, String ReplicationSettingData, boolean Force, JCIM_ConcreteJob[] Job) throws Exception
  {
    long result=0;
    // Replica is sent by instance name. StorageToRestore is converted to a Value array in the same
    // way as the member lists above.
    Param pReplica= new Param("Replica",Replica.getNaviObject().getInstanceName());
    Value[] vStorageToRestore= new Value[StorageToRestore.length];
    for (int i=0; i<StorageToRestore.length;i++) 
      vStorageToRestore[i]= new Value(StorageToRestore[i]);
    Param pStorageToRestore= new Param("StorageToRestore",vStorageToRestore, "array");
    Param pReplicationSettingData= new Param("ReplicationSettingData",ReplicationSettingData);
    Param pForce= new Param("Force",Force);
    INaviActualParameter[] params = {
      pReplica,
      pStorageToRestore,
      pReplicationSettingData,
      pForce
      };
    ParamArrayList outputParams = new ParamArrayList();
    // After the return code is read, Job is the only output examined.
    INaviValue value = _naviObject.executeMethod("EMCRestoreReplica", params, outputParams);
    if (value != null)
    {
      try
      {
        result = value.getAsUInt();
      }
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method EMCRestoreReplica obtaining return result","EMCRestoreReplica");
        throw e;
      }
    }
    INaviActualParameter[] returnParams = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
    for (int i=0; i<returnParams.length; i++)
    {
      if (returnParams[i] == null)
      {
        continue;
      }
      // If no Job entry is returned, Job[0] keeps the value the caller supplied.
      if (returnParams[i].getName().compareTo("Job")==0)
      {
        try
        {
          if (returnParams[i].getValue().getType().isArray()==true)
          {
            INaviValue[] inaviArray = returnParams[i].getValue().getAsArray();
            if ((inaviArray!=null) && (inaviArray.length>0))
            {
              Job[0]= JCIM_ConcreteJobFactory.Create(returnParams[i].getValue().getAsArray()[0].getAsObject(),true); 
            }
          }
          else
          { 
            Job[0]= JCIM_ConcreteJobFactory.Create(returnParams[i].getValue().getAsObject(),true); 
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR("Exception retrieving output parameter Job in method EMCRestoreReplica","EMCRestoreReplica");
          Job[0]= null;
          throw e;
        }
      }
    }
    return result;
  }

  /**
   * EMCAttachDetachConsistentSnapshot
   * 
   * (Long) EMCAttachDetachConsistentSnapshot([OUT] CIM_ConcreteJob REF Job, [IN] CIM_SettingData REF Settings, [IN] UInt16
   * Operation, [IN, OUT] UInt64[] InElements, [IN] EMC_UEM_SnapSet REF TheElement, [IN, OUT] String InElementsNames[])
   */
  public long EMCAttachDetachConsistentSnapshot(JCIM_ConcreteJob[] Job, JCIM_SettingData Settings, int Operation, long[] InElements, JEMC_UEM_SnapSet TheElement, String[] InElementsNames) throws Exception
  {
    long result=0;
    // Settings and TheElement are sent by instance name, so both must be non-null.
    Param pSettings= new Param("Settings",Settings.getNaviObject().getInstanceName());
    Param pOperation= new Param("Operation",Operation);
    Value[] vInElements= new Value[InElements.length];
    for (int i=0; i<InElements.length;i++) 
      vInElements[i]= new Value(InElements[i]);
    Param pInElements= new Param("InElements",vInElements, "array");
    Param pTheElement= new Param("TheElement",TheElement.getNaviObject().getInstanceName());
    // The names array is converted element by element, like the id array above it. A null
    // InElementsNames array throws NullPointerException before the call.
    Value[] vInElementsNames= new Value[InElementsNames.length];
    for (int i=0; i<InElementsNames.length;i++) 
      vInElementsNames[i]= new Value(InElementsNames[i]);
    Param pInElementsNames= new Param("InElementsNames",vInElementsNames, "array");
    // Job heads the documented signature but is an output, so the input list starts at Settings.
    INaviActualParameter[] params = {
      pSettings,
      pOperation,
      pInElements,
      pTheElement,
      pInElementsNames
      };
    ParamArrayList outputParams = new ParamArrayList();
    INaviValue value = _naviObject.executeMethod("EMCAttachDetachConsistentSnapshot", params, outputParams);
    if (value != null)
    {
      try
      {
        result = value.getAsUInt();
      }
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method EMCAttachDetachConsistentSnapshot obtaining return result","EMCAttachDetachConsistentSnapshot");
        throw e;
      }
    }
    INaviActualParameter[] returnParams = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
    for (int i=0; i<returnParams.length; i++)
    {
      if (returnParams[i] == null)
      {
        continue;
      }
      // Job is the only output read back. The InElements and InElementsNames arrays passed in are
      // sent as inputs and left as the caller gave them.
      if (returnParams[i].getName().compareTo("Job")==0)
      {
        try
        {
          if (returnParams[i].getValue().getType().isArray()==true)
          {
            INaviValue[] inaviArray = returnParams[i].getValue().getAsArray();
            if ((inaviArray!=null) && (inaviArray.length>0))
            {
              Job[0]= JCIM_ConcreteJobFactory.Create(returnParams[i].getValue().getAsArray()[0].getAsObject(),true); 
            }
          }
          else
          { 
            Job[0]= JCIM_ConcreteJobFactory.Create(returnParams[i].getValue().getAsObject(),true); 
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR("Exception retrieving output parameter Job in method EMCAttachDetachConsistentSnapshot","EMCAttachDetachConsistentSnapshot");
          Job[0]= null;
          throw e;
        }
      }
    }
    return result;
  }

  /**
   * EMCFindObjectByName
   * 
   * (Long) EMCFindObjectByName([IN] String ElementName, [IN] UInt8 ObjectType, [OUT] CIM_ManagedElement REF Object, [IN] Boolean
   * includeChildSnaps)
   */
  public long EMCFindObjectByName(String ObjectName, int ObjectType, JCIM_ManagedElement[] Object, boolean includeChildSnaps) throws Exception
  {
    long result=0;
    // The Java parameter ObjectName is sent under the remote name "ElementName", as the signature
    // above names it.
    Param pObjectName= new Param("ElementName",ObjectName);
    Param pObjectType= new Param("ObjectType",ObjectType);
    Param pincludeChildSnaps= new Param("includeChildSnaps",includeChildSnaps);
    // ObjectType is sent with the name to filter by object kind
    INaviActualParameter[] params = {
      pObjectName,
      pObjectType,
      pincludeChildSnaps
      };
    ParamArrayList outputParams = new ParamArrayList();
    // The object found by the name search comes back as the "Object" output, read below.
    INaviValue value = _naviObject.executeMethod("EMCFindObjectByName", params, outputParams);
    if (value != null)
    {
      try
      {
        result = value.getAsUInt();
      }
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method EMCFindObjectByName obtaining return result","EMCFindObjectByName");
        throw e;
      }
    }
    INaviActualParameter[] returnParams = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
    for (int i=0; i<returnParams.length; i++)
    {
      if (returnParams[i] == null)
      {
        continue;
      }
      // Within this method the parameter named Object hides java.lang.Object, so the name here
      // refers to the caller's output array.
      if (returnParams[i].getName().compareTo("Object")==0)
      {
        try
        {
          if (returnParams[i].getValue().getType().isArray()==true)
          {
            INaviValue[] inaviArray = returnParams[i].getValue().getAsArray();
            if ((inaviArray!=null) && (inaviArray.length>0))
            {
              Object[0]= JCIM_ManagedElementFactory.Create(returnParams[i].getValue().getAsArray()[0].getAsObject(),true); 
            }
          }
          else
          { 
            // A single returned reference is wrapped with JCIM_ManagedElementFactory and stored in
            // Object[0]. The caller's array must have at least one element.
            Object[0]= JCIM_ManagedElementFactory.Create(returnParams[i].getValue().getAsObject(),true); 
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR("Exception retrieving output parameter Object in method EMCFindObjectByName","EMCFindObjectByName");
          Object[0]= null;
          throw e;
        }
      }
    }
    return result;
  }

  /**
   * EMCFindObjectByObjectID
   * 
   * (Long) EMCFindObjectByObjectID([IN] String ObjectID, [IN] UInt8 ObjectType, [OUT] CIM_ManagedElement REF Object, [IN] Boolean
   * includeChildSnaps)
   */
  public long EMCFindObjectByObjectID(String ObjectID, int ObjectType, JCIM_ManagedElement[] Object, boolean includeChildSnaps) throws Exception
  {
    long result=0;
    // Unlike the name search, the Java and remote names match here, so "ObjectID" carries the
    // caller's string unchanged.
    Param pObjectID= new Param("ObjectID",ObjectID);
    Param pObjectType= new Param("ObjectType",ObjectType);
    Param pincludeChildSnaps= new Param("includeChildSnaps",includeChildSnaps);
    // ObjectID and ObjectType are sent in signature order
    INaviActualParameter[] params = {
      pObjectID,
      pObjectType,
      pincludeChildSnaps
      };
    ParamArrayList outputParams = new ParamArrayList();
    // Output handling is the same as in EMCFindObjectByName: the first "Object" reference fills
    // Object[0], or the slot is cleared on error.
    INaviValue value = _naviObject.executeMethod("EMCFindObjectByObjectID", params, outputParams);
    if (value != null)
    {
      try
      {
        result = value.getAsUInt();
      }
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method EMCFindObjectByObjectID obtaining return result","EMCFindObjectByObjectID");
        throw e;
      }
    }
    INaviActualParameter[] returnParams = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
    for (int i=0; i<returnParams.length; i++)
    {
      if (returnParams[i] == null)
      {
        continue;
      }
      if (returnParams[i].getName().compareTo("Object")==0)
      {
        try
        {
          if (returnParams[i].getValue().getType().isArray()==true)
          {
            INaviValue[] inaviArray = returnParams[i].getValue().getAsArray();
            if ((inaviArray!=null) && (inaviArray.length>0))
            {
              Object[0]= JCIM_ManagedElementFactory.Create(returnParams[i].getValue().getAsArray()[0].getAsObject(),true); 
            }
          }
          else
          { 
            Object[0]= JCIM_ManagedElementFactory.Create(returnParams[i].getValue().getAsObject(),true); 
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR("Exception retrieving output parameter Object in method EMCFindObjectByObjectID","EMCFindObjectByObjectID");
          Object[0]= null;
          throw e;
        }
      }
    }
    return result;
  }

  /**
   * EMCGetSnapsAndSnapSets
   * 
   * (Long) get all snaps & snapsets
   */
  public long EMCGetSnapsAndSnapSets(Vector snaps, Vector snapSets) throws Exception
  {
    long result=0;
    Value[] vsnaps= new Value[snaps.size()];
    Value[] vsnapSets= new Value[snapSets.size()];
    // The remote method takes no inputs; everything it returns arrives through outputParams.
    INaviActualParameter[] params = {
      
      };
    ParamArrayList outputParams = new ParamArrayList();
    INaviValue value = _naviObject.executeMethod("EMCGetSnapsAndSnapSets", params, outputParams);
    if (value != null)
    {
      try
      {
        result = value.getAsUInt();
      }
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method EMCGetSnapsAndSnapSets obtaining return result","EMCGetSnapsAndSnapSets");
        throw e;
      }
    }
    INaviActualParameter[] returnParams = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
    for (int i=0; i<returnParams.length; i++)
    {
      if (returnParams[i] == null)
      {
        continue;
      }
      // Unlike the single-slot outputs elsewhere, every returned snap is wrapped and kept, not
      // just the first.
      if (returnParams[i].getName().compareTo("snaps")==0)
      {
        try
        {
          if (returnParams[i].getValue().getType().isArray()==true)
          {
            INaviValue[] inaviArray = returnParams[i].getValue().getAsArray();
            // Snaps are appended after the vector's existing contents, which are never cleared.
            // For example, a vector already holding one snap, given a reply of three, ends with
            // four, and calling twice with the same vector collects both replies.
            for (int j=0; j<inaviArray.length; j++)
            {
              snaps.add(JEMC_UEM_SnapFactory.Create(returnParams[i].getValue().getAsArray()[j].getAsObject(),true));
            }
          }
          else
          { 
            snaps.add(JEMC_UEM_SnapFactory.Create(returnParams[i].getValue().getAsObject(),true));
          }
        }
        catch (Exception e)
        {
          // There is no reset on failure: snaps appended before the error stay in the vector when
          // the exception is rethrown.
          JNfxLog.ERROR("Exception retrieving output parameter snaps in method EMCGetSnapsAndSnapSets","EMCGetSnapsAndSnapSets");
          throw e;
        }
      }
      // Snap sets are collected the same way into the second vector, each wrapped with
      // JEMC_UEM_SnapSetFactory.
      if (returnParams[i].getName().compareTo("snapSets")==0)
      {
        try
        {
          if (returnParams[i].getValue().getType().isArray()==true)
          {
            INaviValue[] inaviArray = returnParams[i].getValue().getAsArray();
            for (int j=0; j<inaviArray.length; j++)
            {
              snapSets.add(JEMC_UEM_SnapSetFactory.Create(returnParams[i].getValue().getAsArray()[j].getAsObject(),true));
            }
          }
          else
          { 
            snapSets.add(JEMC_UEM_SnapSetFactory.Create(returnParams[i].getValue().getAsObject(),true));
          }
        }
        catch (Exception e)
        {
          JNfxLog.ERROR("Exception retrieving output parameter snapSets in method EMCGetSnapsAndSnapSets","EMCGetSnapsAndSnapSets");
          // A failure while reading snap sets leaves any snaps already added in place in the first
          // vector.
          throw e;
        }
      }
    }
    return result;
  }

  /**
   * UnitTest
   * 
   * (Long) UnitTest()
   */
  public long UnitTest() throws Exception
  {
    long result=0;
    // The call sends no inputs and reads no outputs; only the return code comes back, or 0 on a
    // null reply.
    INaviActualParameter[] params = {
      
      };
    ParamArrayList outputParams = new ParamArrayList();
    INaviValue value = _naviObject.executeMethod("UnitTest", params, outputParams);
    if (value != null)
    {
      try
      {
        result = value.getAsUInt();
      }
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method UnitTest obtaining return result","UnitTest");
        throw e;
      }
    }
    return result;
  }


}
