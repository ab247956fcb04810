package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wrapper for a synchronous mirror source. Each property getter reads one named property. Each
 * command sends named parameters through executeMethod and wraps a non-null result as a
 * JNavi_Error, returning null when the call gives no value.
 */
public class JNavi_SyncMirrorSourceAuto extends JNavi_MirrorSource {
   /*
    * Navi_SyncMirrorSource
    * supported class name in MirrorView/S-Host Query statement
    * EMC MirrorView SYNC Mirror object, which has at least one image
    */

   /*
    * PUBLIC METHODS
    */
   /**
    * get  PreferredSP
    * This is the property
    * The storage processor (SP) preferred by the mirror view image
    */
   public long PreferredSP() throws Exception {
      long Result = 0;
      // This check runs before the try, so an exception it raises is not logged with the class
      // name below.
      testProperty("PreferredSP");
      try {
         // getPropertyByName, getValue and getAsUInt are chained with no null checks. Any
         // exception in the chain, including a NullPointerException, is logged and then rethrown
         // unchanged.
         Result = _naviObject.getPropertyByName("PreferredSP").getValue().getAsUInt();
      } catch(Exception exp) {
         // The second argument is the class name, not the property name. The same holds for every
         // getter in this class.
         JNfxLog.ERROR("Exception detected obtaining property PreferredSP in class Navi_SyncMirrorSource", "Navi_SyncMirrorSource");
         throw exp;
      }
      return (Result);
   }
   /**
    * get  WritePolicy
    * This is the property
    */
   public long WritePolicy() throws Exception {
      long Result = 0;
      testProperty("WritePolicy");
      try {
         Result = _naviObject.getPropertyByName("WritePolicy").getValue().getAsUInt();
      } catch(Exception exp) {
         JNfxLog.ERROR("Exception detected obtaining property WritePolicy in class Navi_SyncMirrorSource", "Navi_SyncMirrorSource");
         throw exp;
      }
      return (Result);
   }
   /**
    * get  ActivationPolicy
    * This is the property
    * Current activation policy in effect on the sync mirror. Active mirrors
    * must have a valid target image. Can be set to 1 (Manual) or 2 (Auto).
    * Cannot be set when the mirror is inactive
    */
   public long ActivationPolicy() throws Exception {
      long Result = 0;
      testProperty("ActivationPolicy");
      try {
         Result = _naviObject.getPropertyByName("ActivationPolicy").getValue().getAsUInt();
      } catch(Exception exp) {
         JNfxLog.ERROR("Exception detected obtaining property ActivationPolicy in class Navi_SyncMirrorSource", "Navi_SyncMirrorSource");
         throw exp;
      }
      return (Result);
   }
   /**
    * get  SynchronizationDelay
    * This is the property
    * The delay in seconds to automatically start synchronization (sync)
    */
   public long SynchronizationDelay() throws Exception {
      long Result = 0;
      testProperty("SynchronizationDelay");
      try {
         Result = _naviObject.getPropertyByName("SynchronizationDelay").getValue().getAsUInt();
      } catch(Exception exp) {
         JNfxLog.ERROR("Exception detected obtaining property SynchronizationDelay in class Navi_SyncMirrorSource", "Navi_SyncMirrorSource");
         throw exp;
      }
      return (Result);
   }
   /**
    * get  SynchronizationPriority
    * This is the property
    * Current synchronization priority in effect on the sync mirror. 0 = No
    * Priority Change, 1 = Not Started, 2 = ASAP, 3 = High, 4 = Medium, 5 =
    * Low
    */
   public long SynchronizationPriority() throws Exception {
      long Result = 0;
      testProperty("SynchronizationPriority");
      try {
         Result = _naviObject.getPropertyByName("SynchronizationPriority").getValue().getAsUInt();
      } catch(Exception exp) {
         JNfxLog.ERROR("Exception detected obtaining property SynchronizationPriority in class Navi_SyncMirrorSource", "Navi_SyncMirrorSource");
         throw exp;
      }
      return (Result);
   }
   /**
    * get  IsUsingWriteIntentLog
    * This is the property
    * If true, this mirror uses the write-intent log to speed up fracture
    * recovery. This is valid only for synchronous mirrors. Note: a
    * fractured mirror before an upgrade to an ALUA-aware release will
    * automatically mirror using the write-intent log
    */
   public boolean IsUsingWriteIntentLog() throws Exception {
      boolean Result = false;
      testProperty("IsUsingWriteIntentLog");
      try {
         // Read with getAsBool rather than getAsUInt, so the property must hold a boolean value
         // for this call to succeed.
         Result = _naviObject.getPropertyByName("IsUsingWriteIntentLog").getValue().getAsBool();
      } catch(Exception exp) {
         JNfxLog.ERROR("Exception detected obtaining property IsUsingWriteIntentLog in class Navi_SyncMirrorSource", "Navi_SyncMirrorSource");
         throw exp;
      }
      return (Result);
   }
   /**
    * get  IsDomino
    * This is the property
    * If true, the mirror uses the domino mode
    */
   public boolean IsDomino() throws Exception {
      boolean Result = false;
      testProperty("IsDomino");
      try {
         Result = _naviObject.getPropertyByName("IsDomino").getValue().getAsBool();
      } catch(Exception exp) {
         JNfxLog.ERROR("Exception detected obtaining property IsDomino in class Navi_SyncMirrorSource", "Navi_SyncMirrorSource");
         throw exp;
      }
      return (Result);
   }


   /**
    * This is the method to activate a mirror view sync mirror that is
    *                     inactivated
    * @exception Exception Generic exception
    * @return JNavi_Error  Reference to the error object
    */
   public JNavi_Error Activate() throws Exception {
      JNavi_Error ret = null;
      INaviValue value = null;

      String cmdName = "Activate";
      INaviActualParameter args[] = new INaviActualParameter[0];
      ParamArrayList status = new ParamArrayList();

      // Exceptions from executeMethod are not caught here. Only a failure while converting the
      // returned value is logged before being rethrown.
      value = _naviObject.executeMethod(cmdName, args, status);
      if(null != value) {
         try {
            ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,
               "Navi_Error"), true);
         } catch(Exception exp) {
            JNfxLog.ERROR("Exception generated in method Activate obtaining return result", cmdName);
            throw exp;
         }
      }
      return (ret);
   }

   /**
    * This is the method do inactivate a mirror view sync mirror
    * @exception Exception  Generic exception
    * @return JNavi_Error  Reference to the existing error code
    */
   public JNavi_Error Deactivate() throws Exception {
      JNavi_Error ret = null;
      INaviValue value = null;

      String cmdName = "Deactivate";
      INaviActualParameter args[] = new INaviActualParameter[0];
      ParamArrayList status = new ParamArrayList();

      value = _naviObject.executeMethod(cmdName, args, status);
      if(null != value) {
         try {
            ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,
               "Navi_Error"), true);
         } catch(Exception exp) {
            JNfxLog.ERROR("Exception generated in method Deactivate obtaining return result", cmdName);
            throw exp;
         }
      }
      return (ret);
   }


   /**
    * This is the method to destroy a mirror view sync mirror
    *
    *
    * @param OverrideTestConditions
    * @exception Exception  Generic exception
    * @return JNavi_Error  Reference to the existing error code
    */
   public JNavi_Error Destroy(boolean OverrideTestConditions) throws Exception {
      JNavi_Error ret = null;
      INaviValue value = null;

      String cmdName = "Destroy";
      // The boolean override is sent as "forceDestroy". The group's DestroyMirrorGroup instead
      // sends a long as "overrideChecks".
      Param p_OverrideCondition = new Param("forceDestroy", OverrideTestConditions);
      INaviActualParameter args[] = new INaviActualParameter[1];
      args[0] = p_OverrideCondition;

      ParamArrayList status = new ParamArrayList();

      value = _naviObject.executeMethod(cmdName, args, status);
      if(null != value) {
         try {
            ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,
               "Navi_Error"), true);
         } catch(Exception exp) {
            JNfxLog.ERROR("Exception generated in method Destroy obtaining return result", cmdName);
            throw exp;
         }
      }
      return (ret);
   }

   /**
    * This is the method to add a secondary mirror image to a primary mirror
    *                     view mirror.
    *
    *
    * @param WWNofSecondaryArray
    * @param LunWWNs
    * @param RecoveryPolicy
    * @param SynchronizationRate
    * @param SetUserSyncRate
    * @param UserSyncRate
    * @exception Exception  Generic exception
    * @return JNavi_Error  Reference to the existing error code
    */
   public JNavi_Error AddSecondaryImage(String WWNofSecondaryArray,
					String[] LunWWNs,
					long RecoveryPolicy,
					long SynchronizationRate,
					boolean SetUserSyncRate,
					long UserSyncRate)
	throws Exception{
      JNavi_Error ret = null;
      INaviValue value = null;

      String cmdName = "AddSecondaryImage";
      Param p_WWNofSecondaryArray = new Param("wwnOfSecondaryArray", WWNofSecondaryArray);

      // LunWWNs must not be null, because reading its length throws a NullPointerException before
      // any command is sent. An empty array is sent as an empty list. Each WWN maps to one Value
      // in the same order, so three WWNs give three entries.
      Value[] arValueArray = new Value[LunWWNs.length];
      for(int ii = 0; ii < LunWWNs.length; ii++){
        arValueArray[ii] = new Value(LunWWNs[ii]);
      }

      // All WWNs travel together as a single parameter named "lunWWNs", tagged "array", rather
      // than one parameter per WWN.
      Param p_LunWWNs = new Param("lunWWNs",arValueArray,"array");
      Param p_RecoveryPolicy = new Param("recoveryPolicy",RecoveryPolicy);
      Param p_SynchronizationRate = new Param("syncRate",SynchronizationRate);
      Param p_SetUserSyncRate = new Param("isSyncRequired",SetUserSyncRate);   // Set the synchronize rate manually
      Param p_UserSyncRate = new Param("userDefSyncRate",UserSyncRate);       // User defined sync rate

      // Six slots, one per Param above. Adding a parameter means growing this array too, or the
      // new slot stays null.
      INaviActualParameter args[] = new INaviActualParameter[6];
      args[0] =  p_WWNofSecondaryArray;
      args[1] =  p_LunWWNs;
      args[2] =  p_RecoveryPolicy;
      args[3] =  p_SynchronizationRate;
      args[4] =  p_SetUserSyncRate;
      args[5] =  p_UserSyncRate;

      ParamArrayList status = new ParamArrayList();

      value = _naviObject.executeMethod(cmdName, args, status);
      if(null != value) {
         try {
            ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,
               "Navi_Error"), true);
         } catch(Exception exp) {
            JNfxLog.ERROR("Exception generated in method AddSecondaryImage obtaining return result", cmdName);
            throw exp;
         }
      }
      return (ret);
   }

   /**
    * This is the method to set the mirror view properties
    *
    *
    * @param Name
    * @param Description
    * @param ActivationPolicy
    * @param SynchronizationDelay
    * @param MinimumImagesRequired
    * @param UseWriteIntentLog
    * @param SynchronizationPriority
    * @param WritePolicy
    * @param fDominoMode
    * @exception Exception  Generic exception
    * @return JNavi_Error  Reference to the existing error code
    */
   public JNavi_Error SetProperties(String Name,
				    String Description,
				    long ActivationPolicy,
				    long SynchronizationDelay,
				    long MinimumImagesRequired,
				    boolean UseWriteIntentLog,
				    long SynchronizationPriority,
				    long WritePolicy,
				    boolean fDominoMode)
	throws Exception{
      JNavi_Error ret = null;
      INaviValue value = null;

      String cmdName = "SetProperties";
      Param p_Name = new Param("name", Name);
      Param p_Description = new Param("description", Description);
      Param p_ActivationPolicy = new Param("activationPolicy",ActivationPolicy);
      Param p_SynchronizationDelay = new Param("synchronizationDelay",SynchronizationDelay);
      // MinimumImagesRequired can be set here even though this class has no getter for it.
      Param p_MinimumImagesRequired = new Param("minimumImagesRequired", MinimumImagesRequired);
      Param p_UseWriteIntentLog = new Param("useWriteIntentLog",UseWriteIntentLog);
      Param p_SynchronizationPriority = new Param("synchronizationPriority", SynchronizationPriority);
      Param p_WritePolicy = new Param("writePolicy", WritePolicy);
      Param p_fDominoMode = new Param("isDomino", fDominoMode);

      // Nine slots, one per Param above. SetPropertiesBDR sends these same nine under the same
      // names and in the same order.
      INaviActualParameter args[] = new INaviActualParameter[9];
      args[0] = p_Name;
      args[1] = p_Description;
      args[2] = p_ActivationPolicy;
      args[3] = p_SynchronizationDelay;
      args[4] = p_MinimumImagesRequired;
      args[5] = p_UseWriteIntentLog;
      args[6] = p_SynchronizationPriority;
      args[7] = p_WritePolicy;
      args[8] = p_fDominoMode;
      ParamArrayList status = new ParamArrayList();

      value = _naviObject.executeMethod(cmdName, args, status);
      if(null != value) {
         try {
            ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,
               "Navi_Error"), true);
         } catch(Exception exp) {
            JNfxLog.ERROR("Exception generated in method SetProperties obtaining return result", cmdName);
            throw exp;
         }
      }
      return (ret);
   }

   /**
    * This is the method to set the mirror view properties
    * together with the backdoor read state
    *
    * @param Name
    * @param Description
    * @param ActivationPolicy
    * @param SynchronizationDelay
    * @param MinimumImagesRequired
    * @param UseWriteIntentLog
    * @param SynchronizationPriority
    * @param WritePolicy
    * @param fDominoMode
    * @param BackdoorReadState
    * @exception Exception  Generic exception
    * @return JNavi_Error  Reference to the existing error code
    */
   public JNavi_Error SetPropertiesBDR(String Name,
				       String Description,
				       long ActivationPolicy,
				       long SynchronizationDelay,
				       long MinimumImagesRequired,
				       boolean UseWriteIntentLog,
				       long SynchronizationPriority,
				       long WritePolicy,
				       boolean fDominoMode,
				       long BackdoorReadState)
	throws Exception{
      JNavi_Error ret = null;
      INaviValue value = null;

      String cmdName = "SetPropertiesBDR";
      Param p_Name = new Param("name", Name);
      Param p_Description = new Param("description", Description);
      Param p_ActivationPolicy = new Param("activationPolicy",ActivationPolicy);
      Param p_SynchronizationDelay = new Param("synchronizationDelay",SynchronizationDelay);
      Param p_MinimumImagesRequired = new Param("minimumImagesRequired", MinimumImagesRequired);
      Param p_UseWriteIntentLog = new Param("useWriteIntentLog",UseWriteIntentLog);
      Param p_SynchronizationPriority = new Param("synchronizationPriority", SynchronizationPriority);
      Param p_WritePolicy = new Param("writePolicy", WritePolicy);
      Param p_fDominoMode = new Param("isDomino", fDominoMode);
      // This is the only parameter SetPropertiesBDR adds over SetProperties. It is appended as the
      // tenth argument.
      Param p_BackdoorReadState = new Param("backdoorReadState", BackdoorReadState);

      INaviActualParameter args[] = new INaviActualParameter[10];
      args[0] = p_Name;
      args[1] = p_Description;
      args[2] = p_ActivationPolicy;
      args[3] = p_SynchronizationDelay;
      args[4] = p_MinimumImagesRequired;
      args[5] = p_UseWriteIntentLog;
      args[6] = p_SynchronizationPriority;
      args[7] = p_WritePolicy;
      args[8] = p_fDominoMode;
      args[9] = p_BackdoorReadState;
      ParamArrayList status = new ParamArrayList();

      value = _naviObject.executeMethod(cmdName, args, status);
      if(null != value) {
         try {
            ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,
               "Navi_Error"), true);
         } catch(Exception exp) {
            JNfxLog.ERROR("Exception generated in method SetPropertiesBDR obtaining return result", cmdName);
            throw exp;
         }
      }
      return (ret);
   }

   public String[] GetMirrorSourceLUUid() throws Exception {

      String[] Result = null;
      String cmdName = "GetMirrorSourceLUUid";
      INaviActualParameter args[] = new INaviActualParameter[0];
      ParamArrayList status = new ParamArrayList();
      // Unlike the command methods, this result is read as an array of strings and is not wrapped
      // as a JNavi_Error.
      INaviValue value = _naviObject.executeMethod(cmdName, args, status);
	// A null value yields a null result, not an empty array, so callers must check for null. An
	// empty array from the call yields a zero-length String array.
	if(null != value) {
         try {
            INaviValue[] inaviValueArray = value.getAsArray();
            int arraySize = inaviValueArray.length;
            Result = new String[arraySize];
            for(int ii = 0; ii < arraySize; ii++){
              // Each element is converted with getAsString. If any element fails, the partial
              // array is discarded and the exception is logged and rethrown.
              Result[ii] = inaviValueArray[ii].getAsString();
            }
         } catch(Exception exp) {
            JNfxLog.ERROR("Exception generated in method GetMirrorSourceLUUid obtaining return result", cmdName);
            throw exp;
         }
      }
      return Result;
   }

   /**********************************************************************
    * Member Functions
    *********************************************************************/
   public JNavi_SyncMirrorSourceAuto(INaviObject naviObject) {
      // All four constructors pass their arguments straight to JNavi_MirrorSource and add no state
      // of their own.
      super(naviObject);
   }

   public JNavi_SyncMirrorSourceAuto(INaviObject naviObject, boolean bNameRetrieval) {
      super(naviObject, bNameRetrieval);
   }

   public JNavi_SyncMirrorSourceAuto(INaviObject naviObject, String[] anameProperties) {
      super(naviObject, anameProperties);
   }

   public JNavi_SyncMirrorSourceAuto(INaviObject naviObject, boolean bNameRetrieval, String[] anameProperties) {
      super(naviObject, bNameRetrieval, anameProperties);
   }
}
