package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wrapper for a synchronous secondary mirror image. It uses the same getter and command pattern as
 * the mirror source wrapper: a null result from a command is returned as null.
 */
public class JNavi_SyncSecondaryMirrorImageAuto extends JNavi_SecondaryMirrorImage {
   /*
    * Navi_SyncSecondaryMirrorImage
    * supported class name in MirrorView/S-Host Query statement
    * EMC MirrorView SYNC Image object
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
         Result = _naviObject.getPropertyByName("PreferredSP").getValue().getAsUInt();
      } catch(Exception exp) {
         // The second argument is the class name, not the property name. The same holds for every
         // getter in this class.
         JNfxLog.ERROR("Exception detected obtaining property PreferredSP in class Navi_SyncSecondaryMirrorImage", "Navi_SyncSecondaryMirrorImage");
         throw exp;
      }
      return (Result);
   }

   /**
    * get  SyncRate
    * This is the property
    * Current synchronization rate in effect on the mirror view image
    */
   public long SyncRate() throws Exception {
      long Result = 0;
      testProperty("SyncRate");
      try {
         Result = _naviObject.getPropertyByName("SyncRate").getValue().getAsUInt();
      } catch(Exception exp) {
         JNfxLog.ERROR("Exception detected obtaining property SyncRate in class Navi_SyncSecondaryMirrorImage", "Navi_SyncSecondaryMirrorImage");
         throw exp;
      }
      return (Result);
   }
   /**
    * get  UserDefinedSyncRate
    * This is the property
    * The user-defined synchronization rate for a mirror view image, in MB/s
    */
   public long UserDefinedSyncRate() throws Exception {
      long Result = 0;
      testProperty("UserDefinedSyncRate");
      try {
         Result = _naviObject.getPropertyByName("UserDefinedSyncRate").getValue().getAsUInt();
      } catch(Exception exp) {
         JNfxLog.ERROR("Exception detected obtaining property UserDefinedSyncRate in class Navi_SyncSecondaryMirrorImage", "Navi_SyncSecondaryMirrorImage");
         throw exp;
      }
      return (Result);
   }


   /**
    * This is the method to remove a mirror image
    *
    * @exception Exception  Generic exception
    * @return JNavi_Error  Reference to the existing error code
    */
   public JNavi_Error RemoveImage() throws Exception {
      JNavi_Error ret = null;
      INaviValue value = null;

      String cmdName = "RemoveImage";
      INaviActualParameter args[] = new INaviActualParameter[0];
      ParamArrayList status = new ParamArrayList();

      // Exceptions from executeMethod propagate without being logged here. Only a failure in
      // result conversion is caught.
      value = _naviObject.executeMethod(cmdName, args, status);
      if(null != value) {
         try {
            ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,
               "Navi_Error"), true);
         } catch(Exception exp) {
            JNfxLog.ERROR("Exception generated in method RemoveImage obtaining return result", cmdName);
            throw exp;
         }
      }
      return (ret);
   }

   /**
    * This is the method to fracture a mirror view image
    *
    * @exception Exception  Generic exception
    * @return JNavi_Error  Reference to the existing error code
    */
   public JNavi_Error Fracture() throws Exception {
      JNavi_Error ret = null;
      INaviValue value = null;

      String cmdName = "Fracture";
      INaviActualParameter args[] = new INaviActualParameter[0];
      ParamArrayList status = new ParamArrayList();

      value = _naviObject.executeMethod(cmdName, args, status);
      if(null != value) {
         try {
            ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,
               "Navi_Error"), true);
         } catch(Exception exp) {
            JNfxLog.ERROR("Exception generated in method Fracture obtaining return result", cmdName);
            throw exp;
         }
      }
      return (ret);
   }

   /**
    * This is the method to synchronize a mirror view image
    *
    * @exception Exception  Generic exception
    * @return JNavi_Error  Reference to the existing error code
    */
   public JNavi_Error Synchronize() throws Exception {
      JNavi_Error ret = null;
      INaviValue value = null;

      String cmdName = "Synchronize";
      INaviActualParameter args[] = new INaviActualParameter[0];
      ParamArrayList status = new ParamArrayList();

      value = _naviObject.executeMethod(cmdName, args, status);
      if(null != value) {
         try {
            ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,
               "Navi_Error"), true);
         } catch(Exception exp) {
            JNfxLog.ERROR("Exception generated in method Synchronize obtaining return result", cmdName);
            throw exp;
         }
      }
      return (ret);
   }

   /**
    * This is the method to promote a mirror view image
    * it must be fractured to use this function
    *
    * @exception Exception  Generic exception
    * @return JNavi_Error  Reference to the existing error code
    */
   public JNavi_Error Promote() throws Exception {
      JNavi_Error ret = null;
      INaviValue value = null;

      String cmdName = "Promote";
      // This Promote sends no arguments, unlike the group's Promote, which sends a "promoteType"
      // value.
      INaviActualParameter args[] = new INaviActualParameter[0];
      ParamArrayList status = new ParamArrayList();

      value = _naviObject.executeMethod(cmdName, args, status);
      if(null != value) {
         try {
            ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,
               "Navi_Error"), true);
         } catch(Exception exp) {
            JNfxLog.ERROR("Exception generated in method Promote obtaining return result", cmdName);
            throw exp;
         }
      }
      return (ret);
   }

   /**
    * This is the method to set the mirror view properties
    *
    * @param RecoveryPolicy
    * @param SynchronizationRate
    * @param PreferredSP
    * @param UserSyncRate
    * @exception Exception  Generic exception
    * @return JNavi_Error  Reference to the existing error code
    */
   public JNavi_Error SetProperties(long RecoveryPolicy,
				    long SynchronizationRate,
				    long PreferredSP,
				    long UserSyncRate)
	throws Exception{
      JNavi_Error ret = null;
      INaviValue value = null;

      String cmdName = "SetProperties";
      // The four values are sent as "recoveryPolicy", "syncRate", "preferredSP" and
      // "userDefSyncRate". No range check is made here.
      Param p_RecoveryPolicy = new Param("recoveryPolicy", RecoveryPolicy);
      Param p_SynchronizationRate = new Param("syncRate", SynchronizationRate);
      Param p_PreferredSP = new Param("preferredSP", PreferredSP);
      Param p_UserSyncRate = new Param("userDefSyncRate", UserSyncRate);

      // The array length must equal the number of Params filled below, since an unfilled slot
      // would be sent as null.
      INaviActualParameter args[] = new INaviActualParameter[4];
      args[0] = p_RecoveryPolicy;
      args[1] = p_SynchronizationRate;
      args[2] = p_PreferredSP;
      args[3] = p_UserSyncRate;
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

   public String[] GetMirrorSecondaryImageLUUid() throws Exception {

      String[] Result = null;
      String cmdName = "GetMirrorSecondaryImageLUUid";
      INaviActualParameter args[] = new INaviActualParameter[0];
      ParamArrayList status = new ParamArrayList();
      INaviValue value = _naviObject.executeMethod(cmdName, args, status);
	// A null value yields a null result rather than an empty array. An empty array from the call
	// yields a zero-length String array.
	if(null != value) {
         try {
            INaviValue[] inaviValueArray = value.getAsArray();
	        int arraySize = inaviValueArray.length;
            Result = new String[arraySize];
            for(int ii = 0; ii < arraySize; ii++){
              // If any element fails getAsString, the partial array is discarded and the exception
              // is logged and rethrown.
              Result[ii] = inaviValueArray[ii].getAsString();
            }
         } catch(Exception exp) {
            JNfxLog.ERROR("Exception generated in method GetMirrorSecondaryImageLUUid obtaining return result", cmdName);
            throw exp;
         }
      }
      return Result;
   }

   /**********************************************************************
    * Member Functions
    *********************************************************************/
   public JNavi_SyncSecondaryMirrorImageAuto(INaviObject naviObject) {
      // All four constructors pass their arguments straight to JNavi_SecondaryMirrorImage.
      super(naviObject);
   }

   public JNavi_SyncSecondaryMirrorImageAuto(INaviObject naviObject, boolean bNameRetrieval) {
      super(naviObject, bNameRetrieval);
   }

   public JNavi_SyncSecondaryMirrorImageAuto(INaviObject naviObject, String[] anameProperties) {
      super(naviObject, anameProperties);
   }

   public JNavi_SyncSecondaryMirrorImageAuto(INaviObject naviObject, boolean bNameRetrieval, String[] anameProperties) {
      super(naviObject, bNameRetrieval, anameProperties);
   }
}
