/*
 * Drives a mirror group held by the inherited _naviObject through remote commands. Every operation
 * method follows one path: it builds an array of named Param arguments, then calls executeMethod
 * with the command name and a fresh status list. When a value comes back, it is turned into a
 * JNavi_Error via WrapperUtility.CopyObjectFromValue and JNavi_ErrorFactory. A null result gives a
 * null return, and a failure during conversion is logged with the command name and rethrown. The
 * constructors only forward to JNavi_MirrorGroup.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JNavi_SyncGroupAuto extends JNavi_MirrorGroup {
   /**
    * Sends the Synchronize command with an empty argument array; returns null when the call yields
    * no value, otherwise the converted error object.
    */
   public JNavi_Error Synchronize() throws Exception {
      JNavi_Error ret = null;
      INaviValue value = null;

      String cmdName = "Synchronize";
      INaviActualParameter args[] = new INaviActualParameter[0];
      ParamArrayList status = new ParamArrayList();

      // Only the conversion sits inside the try below, so an exception thrown by executeMethod
      // itself reaches the caller without a log entry.
      value = _naviObject.executeMethod(cmdName, args, status);
      if(null != value) {
         try {
            // The value is first copied out as a Navi_Error object, then wrapped by the factory;
            // every method here repeats this same two-step conversion.
            ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,
               "Navi_Error"), true);
         } catch(Exception exp) {
            JNfxLog.ERROR("Exception generated in method Synchronize obtaining return result", cmdName);
            // Rethrowing the caught exception after logging keeps its original type and cause for
            // the caller.
            throw exp;
         }
      }
      return (ret);
   }
   /**
    * PromoteMethod is passed through unchanged as a long under the key promoteType; no range check
    * is made here.
    */
   public JNavi_Error Promote(long PromoteMethod) throws Exception {
      JNavi_Error ret = null;
      INaviValue value = null;

      String cmdName = "Promote";
      Param p_PromoteType = new Param("promoteType",PromoteMethod);
      INaviActualParameter args[] = new INaviActualParameter[1];
      args[0] =  p_PromoteType ;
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
    * Same flow as Synchronize with no arguments, issuing the Fracture command instead.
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
    * Sends name, description and AutoSyncRate as three Params under the SetProperties command;
    * none of the values is checked before sending.
    */
   public JNavi_Error SetProperties(String Name,
					String Description,
					long AutoSyncRate)
	throws Exception{
      JNavi_Error ret = null;
      INaviValue value = null;

      String cmdName = "SetProperties";
      Param p_name = new Param("name", Name);
      Param p_description = new Param("description", Description);
      // AutoSyncRate travels under the key recoveryPolicy, so that is the name the remote side
      // receives for it.
      Param p_auto_sync_rate = new Param("recoveryPolicy", AutoSyncRate);
      // The array is sized to exactly the three Params filled below. Adding a parameter means
      // enlarging this length, otherwise the extra assignment throws
      // ArrayIndexOutOfBoundsException, and an unfilled slot would be sent as null.
      INaviActualParameter args[] = new INaviActualParameter[3];
      args[0] = p_name;
      args[1] = p_description;
      args[2] = p_auto_sync_rate;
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
   /**********************************************************************
    * Member Functions
    *********************************************************************/
   public JNavi_SyncGroupAuto(INaviObject naviObject) {
      // Each constructor forwards its arguments unchanged to the matching JNavi_MirrorGroup
      // constructor.
      super(naviObject);
   }

   public JNavi_SyncGroupAuto(INaviObject naviObject, boolean bNameRetrieval) {
      super(naviObject, bNameRetrieval);
   }

   public JNavi_SyncGroupAuto(INaviObject naviObject, String[] anameProperties) {
      super(naviObject, anameProperties);
   }

   public JNavi_SyncGroupAuto(INaviObject naviObject, boolean bNameRetrieval, String[] anameProperties) {
      super(naviObject, bNameRetrieval, anameProperties);
   }
	/**
	 * OverrideTestConditions is a long sent under the key overrideChecks, the same key
	 * RemoveMember uses for its fourth argument.
	 */
	public JNavi_Error DestroyMirrorGroup(long OverrideTestConditions)throws Exception{

      JNavi_Error ret = null;
      INaviValue value = null;

      String cmdName = "DestroyMirrorGroup";
      Param p_OverrideTestConditions = new Param("overrideChecks", OverrideTestConditions);
      INaviActualParameter args[] = new INaviActualParameter[1];
      args[0] = p_OverrideTestConditions;
      ParamArrayList status = new ParamArrayList();

      value = _naviObject.executeMethod(cmdName, args, status);
      if(null != value) {
         try {
            ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,
               "Navi_Error"), true);
         } catch(Exception exp) {
            JNfxLog.ERROR("Exception generated in method DestroyMirrorGroup obtaining return result", cmdName);
            throw exp;
         }
      }
      return (ret);
   }
	public JNavi_Error AddMember(String LuWWN,
				     String CopyOfLuWWN,
				     String SnapCacheLunWWN)
	throws Exception{

      JNavi_Error ret = null;
      INaviValue value = null;

      String cmdName = "AddMember";
      // The three WWN strings map to the keys mirrorWWN, imageWWN and luWWN in that order, and
      // none is null-checked here.
      Param p_LuWWN = new Param("mirrorWWN", LuWWN);
      Param p_CopyOfLuWWN = new Param("imageWWN", CopyOfLuWWN);
      Param p_SnapCacheLunWWN = new Param("luWWN", SnapCacheLunWWN);
      INaviActualParameter args[] = new INaviActualParameter[3];
      args[0] = p_LuWWN;
      args[1] = p_CopyOfLuWWN;
      args[2] = p_SnapCacheLunWWN;
      ParamArrayList status = new ParamArrayList();

      value = _naviObject.executeMethod(cmdName, args, status);
      if(null != value) {
         try {
            ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,
               "Navi_Error"), true);
         } catch(Exception exp) {
            JNfxLog.ERROR("Exception generated in method AddMember obtaining return result", cmdName);
            throw exp;
         }
      }
      return (ret);

   }
	public JNavi_Error RemoveMember(String LuWWN,
					String CopyOfLuWWN,
					String SnapCacheLunWWN,
					long OverrideTestConditions)
	throws Exception{

      JNavi_Error ret = null;
      INaviValue value = null;

      String cmdName = "RemoveMember";
      Param p_LuWWN = new Param("mirrorWWN", LuWWN);
      Param p_CopyOfLuWWN = new Param("imageWWN", CopyOfLuWWN);
      Param p_SnapCacheLunWWN = new Param("luWWN", SnapCacheLunWWN);
      // RemoveMember reuses AddMember's three WWN keys in the same order and appends
      // overrideChecks as the fourth argument.
      Param p_OverrideTestConditions = new Param("overrideChecks", OverrideTestConditions);

      INaviActualParameter args[] = new INaviActualParameter[4];
      args[0] = p_LuWWN;
      args[1] = p_CopyOfLuWWN;
      args[2] = p_SnapCacheLunWWN;
      args[3] = p_OverrideTestConditions;
      ParamArrayList status = new ParamArrayList();

      value = _naviObject.executeMethod(cmdName, args, status);
      if(null != value) {
         try {
            ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,
               "Navi_Error"), true);
         } catch(Exception exp) {
            JNfxLog.ERROR("Exception generated in method RemoveMember obtaining return result", cmdName);
            throw exp;
         }
      }
      return (ret);

   }

}
