/*
 * Wraps a remote EM_EventDescription object, reached through the inherited _naviObject, as typed
 * Java calls. Each property getter calls testProperty, then reads the named property as an
 * unsigned integer into a long. Each setter and range check sends one named Param through
 * executeMethod. Read failures are logged with JNfxLog and rethrown. SetParentProfile uses a
 * one-element array as an in/out argument: the profile sent is replaced by the one the call
 * returns.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wrapper for the EM_EventDescription object properties and methods.
 */
public class JEM_EventDescriptionAuto extends JEV_Object {

   ///////////////////////////////////////////////////////////////////////////
   // Constructor
   ///////////////////////////////////////////////////////////////////////////
   public JEM_EventDescriptionAuto(INaviObject naviObject){
      // All four constructors pass their arguments unchanged to the JEV_Object constructor of the
      // same shape; this class adds no state of its own.
      super(naviObject);
   }
   
   public JEM_EventDescriptionAuto(INaviObject naviObject, boolean cached){
      super(naviObject,cached);
   }

   public JEM_EventDescriptionAuto(INaviObject naviObject, String[] properties) {
      super(naviObject, properties);
   }
   
   public JEM_EventDescriptionAuto(INaviObject naviObject, boolean cached, String[] properties) {
      super(naviObject, cached, properties);
   }

   ///////////////////////////////////////////////////////////////////////////
   // Methods
   ///////////////////////////////////////////////////////////////////////////
  /**
   * Minimum event code for this event description
   *  @return Minimum event code
   */
   public long Min() throws Exception{
      // The 0 default is never returned as an error marker, because any failure below is rethrown
      // rather than swallowed.
      long result=0;
      INaviActualParameter param = null;
      
      // testProperty runs before the try, so an exception it throws reaches the caller without the
      // log line below.
      testProperty("Min");
      try{ 
        // A null param or value raises an exception inside the try, so it is logged and rethrown
        // like any other read failure.
        param =  _naviObject.getPropertyByName("Min"); result = param.getValue().getAsUInt();
      }catch(Exception e){
         JNfxLog.ERROR("Exception detected obtaining property Min in class EM_EventDescription",
                       "EM_EventDescription");
         // The original exception is rethrown after logging so callers still see its real type and
         // cause.
         throw e;
      }
      return result;
   }
   

   /**
   * Maximum event code for this event description
   *  @return Maximum event code
   */
   public long Max() throws Exception{
      long result=0;
      INaviActualParameter param = null;
      
      // Same checked read as Min, for the Max property.
      testProperty("Max");
      try{ 
        param =  _naviObject.getPropertyByName("Max"); result = param.getValue().getAsUInt();
      }catch(Exception e){
         JNfxLog.ERROR("Exception detected obtaining property Max in class EM_EventDescription",
                       "EM_EventDescription");
         throw e;
      }
      return result;
   }
   

   /**
   * Threshold for this event description
   *  @return Threshold
   */
   public long Threshold() throws Exception{
      long result=0;
      INaviActualParameter param = null;
      
      testProperty("Threshold");
      try{ 
        // Threshold is read the same way, as an unsigned integer stored into the long result.
        param =  _naviObject.getPropertyByName("Threshold"); result = param.getValue().getAsUInt();
      }catch(Exception e){
         JNfxLog.ERROR("Exception detected obtaining property Threshold in class EM_EventDescription",
                       "EM_EventDescription");
         throw e;
      }
      return result;
   }
   

   /**
   * Interval for this event description
   *  @return Interval
   */
   public long Interval() throws Exception{
      long result=0;
      INaviActualParameter param = null;
      
      testProperty("Interval");
      try{ 
        // Interval is read the same way, so an interval the object lacks fails here and is
        // rethrown.
        param =  _naviObject.getPropertyByName("Interval"); result = param.getValue().getAsUInt();
      }catch(Exception e){
         JNfxLog.ERROR("Exception detected obtaining property Interval in class EM_EventDescription",
                       "EM_EventDescription");
         throw e;
      }
      return result;
   }
   

   /**
   * Response delay for this event description
   *  @return Response delay
   */
   public long ResponseDelay() throws Exception{
      long result=0;
      INaviActualParameter param = null;
      
      testProperty("ResponseDelay");
      try{ 
        // ResponseDelay is read the same way as Min and the other properties.
        param =  _naviObject.getPropertyByName("ResponseDelay"); result = param.getValue().getAsUInt();
      }catch(Exception e){
         JNfxLog.ERROR("Exception detected obtaining property ResponseDelay in class EM_EventDescription",
                       "EM_EventDescription");
         throw e;
      }
      return result;
   }
   


   /**
    * Method: SetMin
    * @param   min  Minimum event code
    */
   public void SetMin( long min) throws Exception{
      // The name "min" is sent as the parameter name, so it must match what the remote SetMin
      // expects.
      Param Param0 = new Param("min",min);
      INaviActualParameter parameters[] = {
         Param0
         };
      // executeMethod fills this list with output parameters, and both the list and the return
      // value go unused, so success is shown only by no exception being thrown.
      ParamArrayList result = new ParamArrayList();
      _naviObject.executeMethod("SetMin", parameters, result);
   }
   

   /**
    * Method: SetMax
    * @param   max  Maximum event code
    */
   public void SetMax( long max) throws Exception{
      Param Param0 = new Param("max",max);
      INaviActualParameter parameters[] = {
         Param0
         };
      ParamArrayList result = new ParamArrayList();
      // Same call shape as SetMin, with the name "max".
      _naviObject.executeMethod("SetMax", parameters, result);
   }
   

   /**
    * Method: IsEventInRange
    * Returns whether the event code is in range, false if no result is returned
    * @param   eventCode  Event to check
    */
   public boolean IsEventInRange( long eventCode) throws Exception{
      // Because result starts false, a null return from executeMethod gives false; for example, a
      // call that returns no value reports the code as out of range.
      boolean result=false;
      Param Param0 = new Param("eventCode",eventCode);
      INaviValue retVal = null;
      INaviActualParameter parameters[] = {
         Param0
         };
      ParamArrayList resultParams = new ParamArrayList();
      retVal = _naviObject.executeMethod("IsEventInRange", parameters, resultParams);
      if (retVal != null){
         try{
            // A return value that cannot be read as a boolean is logged and rethrown instead of
            // falling back to false.
            result = retVal.getAsBool();
         }catch(Exception e){
            JNfxLog.ERROR("Exception generated in method IsEventInRange" +
                          "obtaining return result", "IsEventInRange");
         throw e;
         }
      }
      return result;
   }
   

   /**
    * Method: SetThreshold
    * @param   threshold  Threshold value
    */
   public void SetThreshold( long threshold) throws Exception{
      Param Param0 = new Param("threshold",threshold);
      INaviActualParameter parameters[] = {
         Param0
         };
      ParamArrayList result = new ParamArrayList();
      // Same one-argument call as SetMin, with the name "threshold".
      _naviObject.executeMethod("SetThreshold", parameters, result);
   }
   

   /**
    * Method: SetInterval
    * @param   interval  Interval value
    */
   public void SetInterval( long interval) throws Exception{
      Param Param0 = new Param("interval",interval);
      INaviActualParameter parameters[] = {
         Param0
         };
      ParamArrayList result = new ParamArrayList();
      // Same one-argument call as SetMin, with the name "interval".
      _naviObject.executeMethod("SetInterval", parameters, result);
   }
   

   /**
    * Method: IsSeverityInRange
    * Returns whether the severity is in range, false if no result is returned
    * @param   severity  Severity to check
    */
   public boolean IsSeverityInRange( long severity) throws Exception{
      boolean result=false;
      Param Param0 = new Param("severity",severity);
      INaviValue retVal = null;
      INaviActualParameter parameters[] = {
         Param0
         };
      ParamArrayList resultParams = new ParamArrayList();
      // Same null-means-false rule as IsEventInRange, applied to a severity value.
      retVal = _naviObject.executeMethod("IsSeverityInRange", parameters, resultParams);
      if (retVal != null){
         try{
            result = retVal.getAsBool();
         }catch(Exception e){
            JNfxLog.ERROR("Exception generated in method IsSeverityInRange" +
                          "obtaining return result", "IsSeverityInRange");
         throw e;
         }
      }
      return result;
   }
   

   /**
    * Method: IsComponentInRange
    * Returns whether the component is in range, false if no result is returned
    * @param   component  Value to check
    */
   public boolean IsComponentInRange( long component) throws Exception{
      boolean result=false;
      Param Param0 = new Param("component",component);
      INaviValue retVal = null;
      INaviActualParameter parameters[] = {
         Param0
         };
      ParamArrayList resultParams = new ParamArrayList();
      // Same null-means-false rule as IsEventInRange, applied to a component value.
      retVal = _naviObject.executeMethod("IsComponentInRange", parameters, resultParams);
      if (retVal != null){
         try{
            result = retVal.getAsBool();
         }catch(Exception e){
            JNfxLog.ERROR("Exception generated in method IsComponentInRange" +
                          "obtaining return result", "IsComponentInRange");
         throw e;
         }
      }
      return result;
   }
   

   /**
    * Method: SetParentProfile
    * The first array element is sent and replaced by the returned parent profile
    * @param   parentProfile  Parent profile object
    */
   public void SetParentProfile( JEM_EventProfile[] parentProfile) throws Exception{
      // Only element 0 is read. An empty array throws before any remote call, and a null element
      // fails on getNaviObject. The profile is sent by its instance name, not as an object.
      Param Param0 = new Param("parentProfile",parentProfile[0].getNaviObject().getInstanceName());
      INaviActualParameter parameters[] = {
         Param0
         };
      ParamArrayList result = new ParamArrayList();
      _naviObject.executeMethod("SetParentProfile", parameters, result);
      // The output parameters are copied into an array so they can be scanned by name.
      INaviActualParameter[] resultList = (INaviActualParameter[])result.toArray(new INaviActualParameter[result.size()]);
  
      for (int i = 0; i < resultList.length; i++)      {
         // Only entries named exactly "parentProfile" are used. If several match, each one
         // overwrites slot 0 and the last wins. If none match, slot 0 keeps the profile passed in.
         if (resultList[i] != null && (resultList[i].getName().compareTo("parentProfile") == 0) ) {
            try{
               // The output may come back as an array or as a single object. For an array, only
               // the first element is wrapped, and an empty array leaves slot 0 unchanged.
               if (resultList[i].getValue().getType().isArray()) {
                  INaviValue [] vals = resultList[i].getValue().getAsArray();
                  if(vals != null && vals.length > 0) {
                     // The returned object is wrapped again through JEM_EventProfileFactory with
                     // cached set to true.
                     parentProfile[0] = JEM_EventProfileFactory.Create(resultList[i].getValue().getAsArray()[0].getAsObject(),true);
                    }}
               else {
                  parentProfile[0] = JEM_EventProfileFactory.Create(resultList[i].getValue().getAsObject(),true);
                }
            }
            catch(Exception e){
              JNfxLog.ERROR("Exception retrieving output parameter parentProfile" +
                            " in method SetParentProfile", "SetParentProfile");
              // Slot 0 is cleared before rethrowing, so the caller cannot mistake the profile it
              // sent for one that was returned.
              parentProfile[0] = null;
            throw e;
            }
         }
      }
   }
   

   /**
    * Method: SetResponseDelay
    * @param   responseDelay  Response delay value
    */
   public void SetResponseDelay( long responseDelay) throws Exception{
      Param Param0 = new Param("responseDelay",responseDelay);
      INaviActualParameter parameters[] = {
         Param0
         };
      ParamArrayList result = new ParamArrayList();
      // Same one-argument call as SetMin, with the name "responseDelay".
      _naviObject.executeMethod("SetResponseDelay", parameters, result);
   }
   

}
