/*
 * Wraps a remote Navi_PMSource object on top of JNavi_MirrorSource, adding unsigned-integer
 * property getters and remote method calls. Getters check the name with testProperty, read it by
 * name and convert it with getAsUInt, logging and rethrowing on failure. Method wrappers pack
 * their arguments into Param objects in descriptor order and call executeMethod on _naviObject.
 * They convert a non-null return into a JNavi_Error through WrapperUtility and JNavi_ErrorFactory;
 * output parameters are collected but never read. The LU id lookup instead returns its result as a
 * String array.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Overrides GetMirrorSourceLUUid and Destroy from its parent chain, sending both calls to this
 * object's _naviObject.
 */
public class JNavi_PMSourceAuto extends JNavi_MirrorSource
{
   /////////////////////////////////////////////////////////////////////////
   //
   // CONSTRUCTORS
   //
   /////////////////////////////////////////////////////////////////////////

   // Constructors inherited
   public JNavi_PMSourceAuto(INaviObject naviObject) {
      // The constructors pass their arguments unchanged to JNavi_MirrorSource.
      super(naviObject);
   }
   public JNavi_PMSourceAuto(INaviObject naviObject, boolean forceLoad) {
      super(naviObject, forceLoad);
   }
   public JNavi_PMSourceAuto(INaviObject naviObject, String [] properties) {
      super(naviObject, properties);
   }
   public JNavi_PMSourceAuto(INaviObject naviObject, boolean forceLoad, String [] properties) {
      super(naviObject, forceLoad, properties);
   }
   /////////////////////////////////////////////////////////////////////////
   //
   // Non shadowed Get/Set property methods
   //
   /////////////////////////////////////////////////////////////////////////

   // Unsigned integer property RollbackThrottle (Navi_PMSource Attribute)
   // GET
   public long RollbackThrottle() throws Exception {
      // The unsigned value is held in a long; the 0 start value is either replaced by a successful
      // read or bypassed by the rethrown exception.
      long RollbackThrottle = 0;
      testProperty("RollbackThrottle");
      try {
         RollbackThrottle = _naviObject.getPropertyByName("RollbackThrottle").getValue().getAsUInt();
      } catch(Exception e) {
         // The log names Navi_PMSource as both message subject and source label.
         JNfxLog.ERROR("Exception detected obtaining property RollbackThrottle in class Navi_PMSource","Navi_PMSource");
         throw e;
      }
      return RollbackThrottle;
   }
  
   // Unsigned integer property SnapSessionID (Navi_PMSource Attribute)
   // GET
   public long SnapSessionID() throws Exception {
      long SnapSessionID = 0;
      // Same unsigned read pattern, property name "SnapSessionID".
      testProperty("SnapSessionID");
      try {
         SnapSessionID = _naviObject.getPropertyByName("SnapSessionID").getValue().getAsUInt();
      } catch(Exception e) {
         JNfxLog.ERROR("Exception detected obtaining property SnapSessionID in class Navi_PMSource","Navi_PMSource");
         throw e;
      }
      return SnapSessionID;
   }
   
   // Unsigned integer property SANCopyDescriptor (Navi_PMSource Attribute)
   // GET
   public long SANCopyDescriptor() throws Exception {
      long SANCopyDescriptor = 0;
      // Same unsigned read pattern, property name "SANCopyDescriptor".
      testProperty("SANCopyDescriptor");
      try {
         SANCopyDescriptor = _naviObject.getPropertyByName("SANCopyDescriptor").getValue().getAsUInt();
      } catch(Exception e) {
         JNfxLog.ERROR("Exception detected obtaining property SANCopyDescriptor in class Navi_PMSource","Navi_PMSource");
         throw e;
      }
      return SANCopyDescriptor;
   }
   
   /////////////////////////////////////////////////////////////////////////
   //
   // Methods
   //
   /////////////////////////////////////////////////////////////////////////
   
   /*
    * <AddSecondaryImage>
    *    <base:Navi_Error>)
    *        <base:wwnOfSecondaryArray>
    *           <string></string>
    *        </base:wwnOfSecondaryArray>
    *        <base:lunWWNs>
    *           <string></string>
    *        </base:lunWWNs>
    *        <base:recoveryPolicy>
    *           <uint16></uint16>
    *        </base:recoveryPolicy>
    *        <base:updateType>
    *           <string></string>
    *        </base:updateType>
    *        <base:updatePeriod>
    *           <string></string>
    *        </base:updatePeriod>
    *        <base:imageState>
    *           <uint16></uint16>
    *        </base:imageState>
    *        <base:syncDelayType>
    *           <uint16></uint16>
    *        </base:syncDelayType>
    *    </base:Navi_Error>)</AddSecondaryImage>
    */
   
   // Long parameters
   public JNavi_Error AddSecondaryImage(String wwnOfSecondaryArray, String [] lunswwns, long recoveryPolicy, String [] updateType, String [] updatePeriod, long imageState, long syncDelayType) throws Exception 
 {
      // Stays null when executeMethod returns no value.
      JNavi_Error Navi_Error = null;
      Param wwnOfSecondaryArrayparam = new Param("wwnOfSecondaryArray", wwnOfSecondaryArray);
      Param lunswwnParam = null;
      Value [] lunswwnValues = null; 
 	  // lunswwns must be non-null because its length is read unchecked, which throws
 	  // NullPointerException before any remote call; an empty array sends a zero-length list.
 	  lunswwnValues = new Value [lunswwns.length];
 	  for (int i = 0; i < lunswwns.length; i++) {
             lunswwnValues[i] = new Value(lunswwns[i]);
      }
      // The remote parameter name is lunWWNs, as in the descriptor, whatever the Java argument is
      // called.
      lunswwnParam = new Param("lunWWNs", lunswwnValues, "array");
      Param recoveryPolicyParam = new Param("recoveryPolicy", recoveryPolicy);
      Param updateTypeParam = null;
      Value [] updateTypeValues = null; 
 	  // updateType and updatePeriod are also sent as arrays, one Value per element, with the same
 	  // non-null precondition.
 	  updateTypeValues = new Value [updateType.length];
 	  for (int i = 0; i < updateType.length; i++) {
             updateTypeValues[i] = new Value(updateType[i]);
      }
      updateTypeParam = new Param("updateType", updateTypeValues, "array");
      Param updatePeriodParam = null;
      Value [] updatePeriodValues = null; 
 	  updatePeriodValues = new Value [updatePeriod.length];
 	  for (int i = 0; i < updatePeriod.length; i++) {
             updatePeriodValues[i] = new Value(updatePeriod[i]);
      }
      updatePeriodParam = new Param("updatePeriod", updatePeriodValues, "array");
      Param imageStateParam = new Param("imageState", imageState);
      Param syncDelayTypeParam = new Param("syncDelayType", syncDelayType);
      // Kept in descriptor order: array WWN, LUN list, recovery policy, update type, update
      // period, image state, sync delay type.
      INaviActualParameter[] inputParams =  new INaviActualParameter[] {
      	 wwnOfSecondaryArrayparam,
      	 lunswwnParam,
      	 recoveryPolicyParam,
      	 updateTypeParam,
      	 updatePeriodParam,
         imageStateParam,
         syncDelayTypeParam
      };
      // Outputs are gathered here but never read; only the return value is used.
      ParamArrayList outputParams = new ParamArrayList();
      INaviValue addSecondaryImageReturnValue = _naviObject.executeMethod("AddSecondaryImage",  inputParams, outputParams);
      if (addSecondaryImageReturnValue != null) {
         try {
            INaviObject addSecondaryImageReturnObject = WrapperUtility.CopyObjectFromValue(addSecondaryImageReturnValue,"Navi_Error");
            // No cast is applied here, so JNavi_ErrorFactory.Create already yields a JNavi_Error.
            Navi_Error = JNavi_ErrorFactory.Create(addSecondaryImageReturnObject,true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method AddSecondaryImage" + "obtaining return result","AddSecondaryImage");
            throw e;
         }
      }
      return Navi_Error;
   }
   /*
    * <SetProperties>
    *    <base:Navi_Error>)
    *        <base:name>
    *           <string></string>
    *        </base:name>
    *        <base:description>
    *           <string></string>
    *        </base:description>
    *        <base:minImages>
    *           <uint16></uint16>
    *        </base:minImages>
    *        <base:sourceState>
    *           <uint16></uint16>
    *        </base:sourceState>
    *        <base:rollbackThrottle>
    *           <uint16></uint16>
    *        </base:rollbackThrottle>
    *    </base:Navi_Error>)</SetProperties>
    */
   
   // Long parameters
   public JNavi_Error SetProperties(String name, String description, long minImages, long sourceState, long rollbackThrottle) throws Exception 
 {
      JNavi_Error Navi_Error = null;
      // All five inputs are scalars; the long values that the descriptor types as uint16 are
      // passed on as given.
      Param nameparam = new Param("name", name);
      Param descriptionparam = new Param("description", description);
      Param minimagesParam = new Param("minImages", minImages);
      Param sourcestateParam = new Param("sourceState", sourceState);
      Param rollbackthrottleParam = new Param("rollbackThrottle", rollbackThrottle);
      INaviActualParameter[] inputParams =  new INaviActualParameter[] {
      	 nameparam,
      	 descriptionparam,
      	 minimagesParam,
      	 sourcestateParam,
      	 rollbackthrottleParam
      };
      // Output parameters are not read; the result is only the JNavi_Error built from the return
      // value.
      ParamArrayList outputParams = new ParamArrayList();
      INaviValue setPropertiesReturnValue = _naviObject.executeMethod("SetProperties",  inputParams, outputParams);
      if (setPropertiesReturnValue != null) {
         try {
            INaviObject setPropertiesReturnObject = WrapperUtility.CopyObjectFromValue(setPropertiesReturnValue,"Navi_Error");
            Navi_Error = JNavi_ErrorFactory.Create(setPropertiesReturnObject,true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method SetProperties" + "obtaining return result","SetProperties");
            throw e;
         }
      }
      return Navi_Error;
   }
   
   /*
 * <SetPropertiesBDR>
 *    <base:Navi_Error>)
 *        <base:name>
 *           <string></string>
 *        </base:name>
 *        <base:description>
 *           <string></string>
 *        </base:description>
 *        <base:minImages>
 *           <uint16></uint16>
 *        </base:minImages>
 *        <base:sourceState>
 *           <uint16></uint16>
 *        </base:sourceState>
 *        <base:rollbackThrottle>
 *           <uint16></uint16>
 *        </base:rollbackThrottle>
 *        <base:backdoorReadState>
 *           <uint16></uint16>
 *        </base:backdoorReadState>
 *    </base:Navi_Error>)</SetPropertiesBDR>
 */
   
   // Long parameters
   public JNavi_Error SetPropertiesBDR(String name, String description, long minImages, long sourceState, long rollbackThrottle, long backdoorReadState) throws Exception 
 {
      // Identical to SetProperties except for backdoorReadState, appended as the sixth and last
      // input.
      JNavi_Error Navi_Error = null;
      Param nameparam = new Param("name", name);
      Param descriptionparam = new Param("description", description);
      Param minimagesParam = new Param("minImages", minImages);
      Param sourcestateParam = new Param("sourceState", sourceState);
      Param rollbackthrottleParam = new Param("rollbackThrottle", rollbackThrottle);
      Param backdoorReadStateParam = new Param("backdoorReadState", backdoorReadState);
      INaviActualParameter[] inputParams =  new INaviActualParameter[] {
      	 nameparam,
      	 descriptionparam,
      	 minimagesParam,
      	 sourcestateParam,
      	 rollbackthrottleParam,
      	 backdoorReadStateParam
      };
      ParamArrayList outputParams = new ParamArrayList();
      INaviValue setPropertiesBDRReturnValue = _naviObject.executeMethod("SetPropertiesBDR",  inputParams, outputParams);
      if (setPropertiesBDRReturnValue != null) {
         try {
            INaviObject setPropertiesBDRReturnObject = WrapperUtility.CopyObjectFromValue(setPropertiesBDRReturnValue,"Navi_Error");
            Navi_Error = JNavi_ErrorFactory.Create(setPropertiesBDRReturnObject,true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method SetPropertiesBDR" + "obtaining return result","SetPropertiesBDR");
            throw e;
         } 
      }
      return Navi_Error;
   }
   
   
   @Override
   public String[] GetMirrorSourceLUUid() throws Exception {
      String[] mirrorSourceLUUUIDs = null;
      // No inputs; an empty parameter array is still passed to executeMethod.
      INaviActualParameter[] inputParams =  new INaviActualParameter[] {   };
      ParamArrayList outputParams = new ParamArrayList();
      INaviValue getMirrorSourceLUUidReturnValue = _naviObject.executeMethod("GetMirrorSourceLUUid",  inputParams, outputParams);
      // A null return leaves the result null. Otherwise each array element is converted with
      // getAsString in order, so a return of three values gives a String[3]. Any exception during
      // conversion is logged and rethrown, and no partial array is returned.
      if (getMirrorSourceLUUidReturnValue != null) {
         try {
            INaviValue[] getMirrorSourceLUUidReturnArray = getMirrorSourceLUUidReturnValue.getAsArray();
            int arraySize = getMirrorSourceLUUidReturnArray.length;
            mirrorSourceLUUUIDs = new String[arraySize];
            for (int i = 0; i < arraySize; i++) {
            	mirrorSourceLUUUIDs[i] = getMirrorSourceLUUidReturnArray[i].getAsString();
            }
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method GetMirrorSourceLUUid" + "obtaining return result","GetMirrorSourceLUUid");
            throw e;
         }
      }
      return mirrorSourceLUUUIDs;
   }
   /*
* <Destroy>
 *    <base:Navi_Error>)
 *        <base:forceDestroy>
 *           <boolean></boolean>
 *        </base:forceDestroy>
 *    </base:Navi_Error>)</Destroy>
 */

   @Override
   public JNavi_Error Destroy(boolean forceDestroy) throws Exception {
      JNavi_Error Navi_Error = null;
      // forceDestroy is the sole input; as in the other wrappers, a missing return value yields
      // null.
      Param forceDestroyparam = new Param("forceDestroy", forceDestroy);
      INaviActualParameter[] inputParams =  new INaviActualParameter[] {forceDestroyparam };
      ParamArrayList outputParams = new ParamArrayList();
      INaviValue destroyReturnValue = _naviObject.executeMethod("Destroy",  inputParams, outputParams);
      if (destroyReturnValue != null) {
         try {
            INaviObject destroyReturnObject = WrapperUtility.CopyObjectFromValue(destroyReturnValue,"Navi_Error");
            Navi_Error = JNavi_ErrorFactory.Create(destroyReturnObject,true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method Destroy" + "obtaining return result","Destroy");
            throw e;
         }
      }
      return Navi_Error;
   }
}
