/*
 * Exposes a sync-feature object's properties and remote operations as typed Java calls on the
 * _naviObject inherited through JNavi_MirrorFeature. Property getters read one named value, log
 * failures under "Navi_SyncFeature" and rethrow them. Operation methods pack their arguments into
 * named Param objects in declaration order and call executeMethod with the operation's name. They
 * convert the returned value into a boolean, a string, a string array, or a JNavi_Error built from
 * a copied "Navi_Error" object. A null return value leaves the method's initial default in place.
 * Two association methods list EV_LU objects wrapped through JEV_LUFactory.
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

public class JNavi_SyncFeatureAuto extends JNavi_MirrorFeature
{
   /**
    * The four constructors forward their arguments unchanged to JNavi_MirrorFeature.
    */
   public JNavi_SyncFeatureAuto(INaviObject naviObject)
   {
      super(naviObject);
   }

   public JNavi_SyncFeatureAuto(INaviObject naviObject, boolean isInstance)
   {
      super(naviObject, isInstance);
   }

   public JNavi_SyncFeatureAuto(INaviObject naviObject, String[] propList)
   {
      super(naviObject, propList);
   }

   public JNavi_SyncFeatureAuto(INaviObject naviObject, boolean isInstance, String[] propList)
   {
      super(naviObject, isInstance, propList);
   }

   /**
    * Overrides the JNavi_MirrorFeature method of the same signature, taking the answer from the
    * IsWriteIntentLogAllocated property rather than from a remote operation.
    */
   @Override
   public boolean IsWriteIntentLogAllocated() throws Exception
   {
      boolean IsWriteIntentLogAllocatedReturn = false;
      final String SAMS_RES_STR = "IsWriteIntentLogAllocated";

      // testProperty is outside the try, so anything it throws skips the log line below and
      // propagates as is.
      testProperty(SAMS_RES_STR);

      try
      {
         // Lookup and boolean conversion either set the result or throw. The catch logs and
         // rethrows, so callers see the property's value or an exception.
         IsWriteIntentLogAllocatedReturn = _naviObject.getPropertyByName(SAMS_RES_STR).getValue().getAsBool();
      }
      catch (Exception ex)
      {
         JNfxLog.ERROR("Exception detected obtaining property IsWriteIntentLogAllocated in class Navi_SyncFeature", "Navi_SyncFeature");
         throw ex;
      }
      return IsWriteIntentLogAllocatedReturn;
   }

   /**
    * Reads SizeOfWILLUN with getAsUInt and keeps it in a long. Errors follow the same
    * log-and-rethrow path as the other property getters.
    */
   public long SizeOfWILLUN() throws Exception
   {
      long SizeOfWILLUNReturn = 0;
      final String SAMS_RES_STR = "SizeOfWILLUN";

      testProperty(SAMS_RES_STR);

      try
      {
         SizeOfWILLUNReturn = _naviObject.getPropertyByName(SAMS_RES_STR).getValue().getAsUInt();
      }
      catch (Exception ex)
      {
         JNfxLog.ERROR("Exception detected obtaining property SizeOfWILLUN in class Navi_SyncFeature", "Navi_SyncFeature");
         throw ex;
      }
      return SizeOfWILLUNReturn;
   }

   /**
    * Reads MaxWriteIntentMirrors as an unsigned integer into a long, with the same testProperty
    * check and log-and-rethrow handling.
    */
   public long MaxWriteIntentMirrors() throws Exception
   {
      long MaxWriteIntentMirrorsReturn = 0;
      final String SAMS_RES_STR = "MaxWriteIntentMirrors";

      testProperty(SAMS_RES_STR);

      try
      {
         MaxWriteIntentMirrorsReturn = _naviObject.getPropertyByName(SAMS_RES_STR).getValue().getAsUInt();
      }
      catch (Exception ex)
      {
         JNfxLog.ERROR("Exception detected obtaining property MaxWriteIntentMirrors in class Navi_SyncFeature", "Navi_SyncFeature");
         throw ex;
      }
      return MaxWriteIntentMirrorsReturn;
   }

   /**
    * Sends luA and luB as two named string parameters in that order. The result is a JNavi_Error
    * wrapper, or null when executeMethod returns null.
    */
   public JNavi_Error AllocateWriteIntentLog(String luA, String luB) throws Exception
   {
      JNavi_Error AllocateWriteIntentLogReturn = null;

      Param luAParam = new Param("luA", luA);
      Param luBParam = new Param("luB", luB);
      INaviActualParameter[] params = { luAParam, luBParam };

      // outParams is handed to executeMethod, but nothing here reads it afterwards, so the result
      // depends only on the return value.
      ParamArrayList outParams = new ParamArrayList();

      // Exceptions thrown by executeMethod itself are outside the try, so they reach the caller
      // without a log entry.
      INaviValue returnValue = _naviObject.executeMethod("AllocateWriteIntentLog", params, outParams);

      if (returnValue != null)
      {
         try
         {
            // The return value is copied into a "Navi_Error" object, which the factory wraps with
            // isInstance true. A failure in either step is logged and rethrown.
            AllocateWriteIntentLogReturn = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"), true);
         }

         catch (Exception ex)
         {
            JNfxLog.ERROR("Exception generated in method AllocateWriteIntentLog obtaining return result", "AllocateWriteIntentLog");
            throw ex;
         }
      }

      return AllocateWriteIntentLogReturn;
   }

   /**
    * Takes no arguments, but an empty params array is still passed to executeMethod.
    */
   public JNavi_Error DeallocateWriteIntentLog() throws Exception
   {
      JNavi_Error DeallocateWriteIntentLogReturn = null;

      INaviActualParameter[] params = {  };

      ParamArrayList outParams = new ParamArrayList();

      // The operation name must match the remote method exactly, because executeMethod is called
      // by string.
      INaviValue returnValue = _naviObject.executeMethod("DeallocateWriteIntentLog", params, outParams);

      if (returnValue != null)
      {
         try
         {
            DeallocateWriteIntentLogReturn = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"), true);
         }

         catch (Exception ex)
         {
            JNfxLog.ERROR("Exception generated in method DeallocateWriteIntentLog obtaining return result", "DeallocateWriteIntentLog");
            throw ex;
         }
      }

      return DeallocateWriteIntentLogReturn;
   }

   /**
    * Overrides the JNavi_MirrorFeature version and sends nine parameters in a fixed order: name,
    * description, luWWNs, then six numeric and boolean settings.
    */
   @Override
   public JNavi_Error CreateMirror(String name, String description, String[] luWWNs, long minimumImages, long synchronizationDelay, long activationPolicy, boolean useWriteIntentLog, long writePolicy, long synchronizationPriority) throws Exception
   {
      JNavi_Error CreateMirrorReturn = null;

      Param nameParam = new Param("name", name);
      Param descriptionParam = new Param("description", description);
      // Wrap each entry as a Value for the "array" parameter
      Value[] tmpValue = new Value[luWWNs.length];
      // luWWNs must be non-null, because reading its length just above throws NullPointerException
      // before anything is sent. An empty array produces an empty luWWNs parameter. For example,
      // two entries become two Values in the same order.
      for (int i = 0; i < luWWNs.length; i++)
      {
         tmpValue[i] = new Value(luWWNs[i]);
      }
      Param luWWNsParam = new Param("luWWNs", tmpValue, "array");
      Param minimumImagesParam = new Param("minimumImages", minimumImages);
      Param synchronizationDelayParam = new Param("synchronizationDelay", synchronizationDelay);
      Param activationPolicyParam = new Param("activationPolicy", activationPolicy);
      Param useWriteIntentLogParam = new Param("useWriteIntentLog", useWriteIntentLog);
      Param writePolicyParam = new Param("writePolicy", writePolicy);
      Param synchronizationPriorityParam = new Param("synchronizationPriority", synchronizationPriority);
      // Each Param carries its own name, but the array keeps the same order as this method's
      // argument list.
      INaviActualParameter[] params = { nameParam, descriptionParam, luWWNsParam, minimumImagesParam, synchronizationDelayParam, activationPolicyParam, useWriteIntentLogParam, writePolicyParam, synchronizationPriorityParam };

      ParamArrayList outParams = new ParamArrayList();

      INaviValue returnValue = _naviObject.executeMethod("CreateMirror", params, outParams);

      if (returnValue != null)
      {
         try
         {
            // A null returnValue skips this block, so the caller then receives null instead of a
            // JNavi_Error.
            CreateMirrorReturn = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"), true);
         }

         catch (Exception ex)
         {
            JNfxLog.ERROR("Exception generated in method CreateMirror obtaining return result", "CreateMirror");
            throw ex;
         }
      }

      return CreateMirrorReturn;
   }

   /**
    * Same as CreateMirror, except it adds backdoorReadState as a tenth parameter and calls the
    * "CreateMirrorBDR" operation. It is not an override.
    */
   public JNavi_Error CreateMirrorBDR(String name, String description, String[] luWWNs, long minimumImages, long synchronizationDelay, long activationPolicy, boolean useWriteIntentLog, long writePolicy, long synchronizationPriority, long backdoorReadState) throws Exception
   {
      JNavi_Error CreateMirrorBDRReturn = null;

      Param nameParam = new Param("name", name);
      Param descriptionParam = new Param("description", description);
      // Wrap each entry as a Value for the "array" parameter
      Value[] tmpValue = new Value[luWWNs.length];
      for (int i = 0; i < luWWNs.length; i++)
      {
         // Each luWWNs entry is wrapped as a Value in turn. A null array fails on its length
         // before the remote call, as in CreateMirror.
         tmpValue[i] = new Value(luWWNs[i]);
      }
      Param luWWNsParam = new Param("luWWNs", tmpValue, "array");
      Param minimumImagesParam = new Param("minimumImages", minimumImages);
      Param synchronizationDelayParam = new Param("synchronizationDelay", synchronizationDelay);
      Param activationPolicyParam = new Param("activationPolicy", activationPolicy);
      Param useWriteIntentLogParam = new Param("useWriteIntentLog", useWriteIntentLog);
      Param writePolicyParam = new Param("writePolicy", writePolicy);
      Param synchronizationPriorityParam = new Param("synchronizationPriority", synchronizationPriority);
      // backdoorReadState goes last, after all nine parameters that CreateMirror also sends.
      Param backdoorReadStateParam = new Param("backdoorReadState", backdoorReadState);
      INaviActualParameter[] params = { nameParam, descriptionParam, luWWNsParam, minimumImagesParam, synchronizationDelayParam, activationPolicyParam, useWriteIntentLogParam, writePolicyParam, synchronizationPriorityParam, backdoorReadStateParam };

      ParamArrayList outParams = new ParamArrayList();

      INaviValue returnValue = _naviObject.executeMethod("CreateMirrorBDR", params, outParams);

      if (returnValue != null)
      {
         try
         {
            CreateMirrorBDRReturn = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"), true);
         }

         catch (Exception ex)
         {
            JNfxLog.ERROR("Exception generated in method CreateMirrorBDR obtaining return result", "CreateMirrorBDR");
            throw ex;
         }
      }

      return CreateMirrorBDRReturn;
   }

   /**
    * Overrides the parent method. It returns false both when the remote call returns null and when
    * it returns false, so callers cannot tell the two apart.
    */
   @Override
   public boolean CanCreateRemoteMirror() throws Exception
   {
      boolean CanCreateRemoteMirrorReturn = false;

      INaviActualParameter[] params = {  };

      ParamArrayList outParams = new ParamArrayList();

      INaviValue returnValue = _naviObject.executeMethod("CanCreateRemoteMirror", params, outParams);

      if (returnValue != null)
      {
         try
         {
            // A non-boolean return value makes getAsBool fail. The failure is logged and rethrown
            // rather than turned into false.
            CanCreateRemoteMirrorReturn = returnValue.getAsBool();
         }

         catch (Exception ex)
         {
            JNfxLog.ERROR("Exception generated in method CanCreateRemoteMirror obtaining return result", "CanCreateRemoteMirror");
            throw ex;
         }
      }

      return CanCreateRemoteMirrorReturn;
   }

   /**
    * Sends name, description and recoveryPolicy in that order, and wraps any returned value as a
    * JNavi_Error.
    */
   public JNavi_Error CreateMirrorGroup(String name, String description, long recoveryPolicy) throws Exception
   {
      JNavi_Error CreateMirrorGroupReturn = null;

      Param nameParam = new Param("name", name);
      Param descriptionParam = new Param("description", description);
      Param recoveryPolicyParam = new Param("recoveryPolicy", recoveryPolicy);
      INaviActualParameter[] params = { nameParam, descriptionParam, recoveryPolicyParam };

      ParamArrayList outParams = new ParamArrayList();

      INaviValue returnValue = _naviObject.executeMethod("CreateMirrorGroup", params, outParams);

      if (returnValue != null)
      {
         try
         {
            CreateMirrorGroupReturn = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"), true);
         }

         catch (Exception ex)
         {
            JNfxLog.ERROR("Exception generated in method CreateMirrorGroup obtaining return result", "CreateMirrorGroup");
            throw ex;
         }
      }

      return CreateMirrorGroupReturn;
   }

   /**
    * Overrides the parent method. Both a null return and a false return yield false.
    */
   @Override
   public boolean CanCreateMirrorGroup() throws Exception
   {
      boolean CanCreateMirrorGroupReturn = false;

      INaviActualParameter[] params = {  };

      ParamArrayList outParams = new ParamArrayList();

      INaviValue returnValue = _naviObject.executeMethod("CanCreateMirrorGroup", params, outParams);

      if (returnValue != null)
      {
         try
         {
            CanCreateMirrorGroupReturn = returnValue.getAsBool();
         }

         catch (Exception ex)
         {
            JNfxLog.ERROR("Exception generated in method CanCreateMirrorGroup obtaining return result", "CanCreateMirrorGroup");
            throw ex;
         }
      }

      return CanCreateMirrorGroupReturn;
   }

   /**
    * Overrides the parent method. Sends the three identifiers in the order mirrorWWN, imageWWN,
    * luWWN and returns the string "unavailable" when executeMethod returns null.
    */
   @Override
   public String GetGroupIDByMemberInfo(String mirrorWWN, String imageWWN, String luWWN) throws Exception
   {
      String GetGroupIDByMemberInfoReturn = "unavailable";

      Param mirrorWWNParam = new Param("mirrorWWN", mirrorWWN);
      Param imageWWNParam = new Param("imageWWN", imageWWN);
      Param luWWNParam = new Param("luWWN", luWWN);
      INaviActualParameter[] params = { mirrorWWNParam, imageWWNParam, luWWNParam };

      ParamArrayList outParams = new ParamArrayList();

      INaviValue returnValue = _naviObject.executeMethod("GetGroupIDByMemberInfo", params, outParams);

      if (returnValue != null)
      {
         try
         {
            // Any string conversion failure is logged under GetGroupIDByMemberInfo and rethrown,
            // so "unavailable" appears only for a null return value.
            GetGroupIDByMemberInfoReturn = returnValue.getAsString();
         }

         catch (Exception ex)
         {
            JNfxLog.ERROR("Exception generated in method GetGroupIDByMemberInfo obtaining return result", "GetGroupIDByMemberInfo");
            throw ex;
         }
      }

      return GetGroupIDByMemberInfoReturn;
   }

   /**
    * Overrides the parent method. A null return value yields false, the same as a false answer.
    */
   @Override
   public boolean CanWriteIntentLogBeAllocated() throws Exception
   {
      boolean CanWriteIntentLogBeAllocatedReturn = false;

      INaviActualParameter[] params = {  };

      ParamArrayList outParams = new ParamArrayList();

      INaviValue returnValue = _naviObject.executeMethod("CanWriteIntentLogBeAllocated", params, outParams);

      if (returnValue != null)
      {
         try
         {
            CanWriteIntentLogBeAllocatedReturn = returnValue.getAsBool();
         }

         catch (Exception ex)
         {
            JNfxLog.ERROR("Exception generated in method CanWriteIntentLogBeAllocated obtaining return result", "CanWriteIntentLogBeAllocated");
            throw ex;
         }
      }

      return CanWriteIntentLogBeAllocatedReturn;
   }

   /**
    * Works like CanWriteIntentLogBeAllocated but calls the "CanWriteIntentLogBeDeallocated"
    * operation. Both null and false return values give false.
    */
   public boolean CanWriteIntentLogBeDeallocated() throws Exception
   {
      boolean CanWriteIntentLogBeDeallocatedReturn = false;

      INaviActualParameter[] params = {  };

      ParamArrayList outParams = new ParamArrayList();

      INaviValue returnValue = _naviObject.executeMethod("CanWriteIntentLogBeDeallocated", params, outParams);

      if (returnValue != null)
      {
         try
         {
            CanWriteIntentLogBeDeallocatedReturn = returnValue.getAsBool();
         }

         catch (Exception ex)
         {
            JNfxLog.ERROR("Exception generated in method CanWriteIntentLogBeDeallocated obtaining return result", "CanWriteIntentLogBeDeallocated");
            throw ex;
         }
      }

      return CanWriteIntentLogBeDeallocatedReturn;
   }

   /**
    * Overrides the parent method. Sends the single luWWN parameter and wraps any returned value as
    * a JNavi_Error, or returns null when there is none.
    */
   @Override
   public JNavi_Error AddDriverToLUN(String luWWN) throws Exception
   {
      JNavi_Error AddDriverToLUNReturn = null;

      Param luWWNParam = new Param("luWWN", luWWN);
      INaviActualParameter[] params = { luWWNParam };

      ParamArrayList outParams = new ParamArrayList();

      INaviValue returnValue = _naviObject.executeMethod("AddDriverToLUN", params, outParams);

      if (returnValue != null)
      {
         try
         {
            AddDriverToLUNReturn = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"), true);
         }

         catch (Exception ex)
         {
            JNfxLog.ERROR("Exception generated in method AddDriverToLUN obtaining return result", "AddDriverToLUN");
            throw ex;
         }
      }

      return AddDriverToLUNReturn;
   }

   /**
    * Overrides the parent method. Shaped like AddDriverToLUN but calls "RemoveDriverFromLUN".
    */
   @Override
   public JNavi_Error RemoveDriverFromLUN(String luWWN) throws Exception
   {
      JNavi_Error RemoveDriverFromLUNReturn = null;

      Param luWWNParam = new Param("luWWN", luWWN);
      INaviActualParameter[] params = { luWWNParam };

      ParamArrayList outParams = new ParamArrayList();

      INaviValue returnValue = _naviObject.executeMethod("RemoveDriverFromLUN", params, outParams);

      if (returnValue != null)
      {
         try
         {
            RemoveDriverFromLUNReturn = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"), true);
         }

         catch (Exception ex)
         {
            JNfxLog.ERROR("Exception generated in method RemoveDriverFromLUN obtaining return result", "RemoveDriverFromLUN");
            throw ex;
         }
      }

      return RemoveDriverFromLUNReturn;
   }

   /**
    * Overrides the parent method. luDriverList must be non-null, because its length is read before
    * the call. An empty list sends an empty luDriverList parameter.
    */
   @Override
   public boolean CanInsertFeatureDrivers(String[] luDriverList) throws Exception
   {
      boolean CanInsertFeatureDriversReturn = false;

      // Wrap each entry as a Value for the "array" parameter
      Value[] tmpValue = new Value[luDriverList.length];
      for (int i = 0; i < luDriverList.length; i++)
      {
         // Each list entry is wrapped as a Value in the same position, so a three-element list
         // sends three Values.
         tmpValue[i] = new Value(luDriverList[i]);
      }
      Param luDriverListParam = new Param("luDriverList", tmpValue, "array");
      INaviActualParameter[] params = { luDriverListParam };

      ParamArrayList outParams = new ParamArrayList();

      INaviValue returnValue = _naviObject.executeMethod("CanInsertFeatureDrivers", params, outParams);

      if (returnValue != null)
      {
         try
         {
            // A null return value leaves the result false.
            CanInsertFeatureDriversReturn = returnValue.getAsBool();
         }

         catch (Exception ex)
         {
            JNfxLog.ERROR("Exception generated in method CanInsertFeatureDrivers obtaining return result", "CanInsertFeatureDrivers");
            throw ex;
         }
      }

      return CanInsertFeatureDriversReturn;
   }

   /**
    * Overrides the parent method. Passes waitTillComplete through unchanged as a named boolean.
    */
   @Override
   public JNavi_Error Poll(boolean waitTillComplete) throws Exception
   {
      JNavi_Error PollReturn = null;

      Param waitTillCompleteParam = new Param("waitTillComplete", waitTillComplete);
      INaviActualParameter[] params = { waitTillCompleteParam };

      ParamArrayList outParams = new ParamArrayList();

      // The remote "Poll" operation's return value is the only input to the result. A null return
      // gives a null JNavi_Error.
      INaviValue returnValue = _naviObject.executeMethod("Poll", params, outParams);

      if (returnValue != null)
      {
         try
         {
            PollReturn = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"), true);
         }

         catch (Exception ex)
         {
            JNfxLog.ERROR("Exception generated in method Poll obtaining return result", "Poll");
            throw ex;
         }
      }

      return PollReturn;
   }

   /**
    * Identical in shape to Poll but calls the "BatchPoll" operation. It is not an override.
    */
   public JNavi_Error BatchPoll(boolean waitTillComplete) throws Exception
   {
      JNavi_Error BatchPollReturn = null;

      Param waitTillCompleteParam = new Param("waitTillComplete", waitTillComplete);
      INaviActualParameter[] params = { waitTillCompleteParam };

      ParamArrayList outParams = new ParamArrayList();

      INaviValue returnValue = _naviObject.executeMethod("BatchPoll", params, outParams);

      if (returnValue != null)
      {
         try
         {
            BatchPollReturn = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"), true);
         }

         catch (Exception ex)
         {
            JNfxLog.ERROR("Exception generated in method BatchPoll obtaining return result", "BatchPoll");
            throw ex;
         }
      }

      return BatchPollReturn;
   }

   /**
    * Identical in shape to Poll but calls the "FullPoll" operation.
    */
   public JNavi_Error FullPoll(boolean waitTillComplete) throws Exception
   {
      JNavi_Error FullPollReturn = null;

      Param waitTillCompleteParam = new Param("waitTillComplete", waitTillComplete);
      INaviActualParameter[] params = { waitTillCompleteParam };

      ParamArrayList outParams = new ParamArrayList();

      INaviValue returnValue = _naviObject.executeMethod("FullPoll", params, outParams);

      if (returnValue != null)
      {
         try
         {
            FullPollReturn = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"), true);
         }

         catch (Exception ex)
         {
            JNfxLog.ERROR("Exception generated in method FullPoll obtaining return result", "FullPoll");
            throw ex;
         }
      }

      return FullPollReturn;
   }

   /**
    * Overrides the parent method. Returns null, not an empty array, when executeMethod returns
    * null.
    */
   @Override
   public String[] PollForRollbackExceptions() throws Exception
   {
      String[] PollForRollbackExceptionsReturn = null;

      INaviActualParameter[] params = {  };

      ParamArrayList outParams = new ParamArrayList();

      INaviValue returnValue = _naviObject.executeMethod("PollForRollbackExceptions", params, outParams);

      if (returnValue != null)
      {
         try
         {
            // If getAsArray yields null, reading its length throws NullPointerException inside the
            // try, which is logged and rethrown.
            INaviValue[] navValues = returnValue.getAsArray();
            final int NUM_RET_OBJS = navValues.length;
            PollForRollbackExceptionsReturn = new String[NUM_RET_OBJS];
            for (int i = 0; i < NUM_RET_OBJS; i++)
            {
               // Any element that fails getAsString aborts the whole conversion with no partial
               // result. For example, three returned values produce a three-element String[] in
               // the same order.
               PollForRollbackExceptionsReturn[i] = navValues[i].getAsString();
            }
         }

         catch (Exception ex)
         {
            JNfxLog.ERROR("Exception generated in method PollForRollbackExceptions obtaining return result", "PollForRollbackExceptions");
            throw ex;
         }
      }

      return PollForRollbackExceptionsReturn;
   }

   /**
    * Lists EV_LU objects reached through the "Navi_SyncFeatureHasSPAWIL" association, returning
    * null when the conversion yields null or no objects.
    */
   public JEV_LU[] Navi_SyncFeatureHasSPAWIL(String[] propList)
   {
      // propList is used both for this query and for each JEV_LU wrapper built below.
      INaviValue[] naviValues = _naviObject.associators("Navi_SyncFeatureHasSPAWIL", "EV_LU", propList);
      JEV_LU[] assocObjReturn = null;
      INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(naviValues);

      if (assocObjs != null && assocObjs.length != 0)
      {
         final int NUM_ASSOC_OBJS = assocObjs.length;
         assocObjReturn = new JEV_LU[NUM_ASSOC_OBJS];

         for (int i = 0; i < NUM_ASSOC_OBJS; i++)
         {
            // Each element is whatever JEV_LUFactory.Create returns for that object, and the
            // elements keep the associators order.
            assocObjReturn[i] = JEV_LUFactory.Create(assocObjs[i], propList);
         }
      }
      return assocObjReturn;
   }

   /**
    * Same as Navi_SyncFeatureHasSPAWIL except that it uses the association name
    * "Navi_SyncFeatureHasSPBWIL".
    */
   public JEV_LU[] Navi_SyncFeatureHasSPBWIL(String[] propList)
   {
      INaviValue[] naviValues = _naviObject.associators("Navi_SyncFeatureHasSPBWIL", "EV_LU", propList);
      JEV_LU[] assocObjReturn = null;
      INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(naviValues);

      if (assocObjs != null && assocObjs.length != 0)
      {
         final int NUM_ASSOC_OBJS = assocObjs.length;
         assocObjReturn = new JEV_LU[NUM_ASSOC_OBJS];

         for (int i = 0; i < NUM_ASSOC_OBJS; i++)
         {
            // Wrappers are built with the same propList that was used for the query, one per
            // associated object.
            assocObjReturn[i] = JEV_LUFactory.Create(assocObjs[i], propList);
         }
      }
      return assocObjReturn;
   }

}
