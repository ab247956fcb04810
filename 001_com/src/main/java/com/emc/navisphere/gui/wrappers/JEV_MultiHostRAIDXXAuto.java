/*
 * Exposes the remote object's NumberOfHosts property, a set of named remote methods and two host
 * association queries as typed Java calls. Each method wraps its arguments in named Param objects
 * and calls executeMethod on the inherited _naviObject under the remote method's name. It then
 * turns a non-null result into a wrapper through a factory: JEV_ERROR for most calls, JEV_Host or
 * JEV_AttachedServer for the lookups. Arguments typed as one-element arrays are in/out holders:
 * element 0 is sent, and afterwards the ParamArrayList passed with the call is scanned for an
 * entry of the same name, whose value is written back into element 0. When a conversion fails, the
 * method logs through JNfxLog, stores a fallback in the affected holder where there is one, and
 * rethrows.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Declares no fields of its own, so every call below reaches the remote side only through the
 * inherited _naviObject; two wrappers built on different INaviObject instances talk to different
 * remote objects.
 */
public class JEV_MultiHostRAIDXXAuto extends JEV_RAIDXX {

   /**
    * Each of the four constructors forwards its arguments unchanged to the JEV_RAIDXX constructor
    * with the same signature, so bFind and keys carry whatever meaning they have there.
    */
   public JEV_MultiHostRAIDXXAuto(INaviObject object) {
      super(object);
   }
   public JEV_MultiHostRAIDXXAuto(INaviObject object, boolean bFind) {
      super(object, bFind);
   }
   public JEV_MultiHostRAIDXXAuto(INaviObject object, String[] keys) {
      super(object, keys);
   }
   public JEV_MultiHostRAIDXXAuto(INaviObject object, boolean bFind, String[] keys) {
      super(object, bFind, keys);
   }

   
   /**
    * Returns the NumberOfHosts property read through getAsUInt and held in a long; a failure
    * surfaces as an exception, never as a default value.
    */
   public long NumberOfHosts() throws Exception
   {
      // The 0 start value is never returned after a failure, because any exception from the lookup
      // is logged and rethrown; it only gives the variable a definite value before the try.
      long uintItem = 0 ;
      // testProperty runs with the same property name before the read and outside the try, so
      // anything it throws reaches the caller without the log entry below.
      testProperty("NumberOfHosts");
      try {
         uintItem = _naviObject.getPropertyByName("NumberOfHosts").getValue().getAsUInt() ;
      } catch (Exception e) {
         // The log entry names EV_MultiHostRAIDXX in both its text and its source tag rather than
         // this Java class, so that is the string to search for in the log.
         JNfxLog.ERROR("Exception detected obtaining property NumberOfHosts in class EV_MultiHostRAIDXX", "EV_MultiHostRAIDXX");
         // Rethrows the same exception object, so the caller sees the original type and stack
         // trace instead of a wrapped one.
         throw e ;
      }
      return uintItem;
   }
   /**
    * Sends socketID as the only named argument of the remote SetSocket method; the returned value
    * and the output list are not examined, so the caller learns of a failure only if executeMethod
    * throws.
    */
   public void SetSocket(long socketID) throws Exception
   {
      Param Param01 = new Param("socketID",socketID);
      INaviActualParameter[] MyParams = {Param01}; 
      ParamArrayList parameter = new ParamArrayList();
      INaviValue value = _naviObject.executeMethod("SetSocket", MyParams, parameter);
   }
   /**
    * Same shape as SetSocket with one long argument named timeoutInSeconds; no range check happens
    * here, so zero or negative values are sent unchanged.
    */
   public void SetTimeout(long timeoutInSeconds) throws Exception
   {
      Param Param01 = new Param("timeoutInSeconds",timeoutInSeconds);
      INaviActualParameter[] MyParams = {Param01}; 
      ParamArrayList parameter = new ParamArrayList();
      INaviValue value = _naviObject.executeMethod("SetTimeout", MyParams, parameter);
   }
   /**
    * Sends five named arguments to the remote AddHost method; differingVersions and ipAddress are
    * holders whose element 0 is used both as input and as output. The result is a JEV_ERROR built
    * from the returned value, or null when executeMethod returns null.
    */
   public JEV_ERROR AddHost(String Hostname, boolean[] differingVersions, boolean sendLogOverNet, boolean pollSubsystems, String[] ipAddress) throws Exception
   {
      // Stays null unless executeMethod returns a non-null value, so a null result from this
      // method is not by itself a sign of failure.
      JEV_ERROR navi_EV_ERROR = null;
      INaviValue return_value = null;
      Param Param01 = new Param("Hostname",Hostname);
      // Element 0 is read before anything is sent, so a null or zero-length differingVersions
      // array fails here with NullPointerException or ArrayIndexOutOfBoundsException and the
      // remote method is never called.
      Param Param02 = new Param("differingVersions",differingVersions[0]);
      Param Param03 = new Param("sendLogOverNet",sendLogOverNet);
      Param Param04 = new Param("pollSubsystems",pollSubsystems);
      // The caller's current ipAddress[0] goes out as input, and the same slot is overwritten
      // later if an ipAddress entry comes back in the output list.
      Param Param05 = new Param("ipAddress",ipAddress[0]);
      // Each Param carries its own name as well as its position; the scan after the call matches
      // returned entries by these same strings.
      INaviActualParameter[] MyParams = {Param01, Param02, Param03, Param04, Param05};
      
      // Starts empty and is handed to executeMethod; whatever it holds afterwards is read back
      // below as output parameters, matched by name.
      ParamArrayList parameter = new ParamArrayList();
      INaviValue value = _naviObject.executeMethod("AddHost", MyParams, parameter);
      if(value != null) {
         try {
            // The raw result is passed through WrapperUtility.CopyObjectFromValue with the class
            // name EV_ERROR before the factory wraps it; the host and server lookups further down
            // skip this step and call getAsObject instead.
            return_value = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            // true is the second argument here and in every other factory call in this class that
            // takes a boolean; only the two association methods pass a String array instead.
            navi_EV_ERROR = JEV_ERRORFactory.Create(return_value, true);
         } catch (Exception e) {
            // A conversion failure is logged and rethrown before the output scan runs, so on this
            // path both holders keep exactly the values the caller put in.
            JNfxLog.ERROR("Exception generated in method AddHost" + "obtaining return result", "AddHost");
            throw e ;
         }
      }
      // Copies the output list into an array sized by parameter.size(); with no entries the loop
      // runs zero times and both holders keep their input values.
      INaviActualParameter[] actParam = (INaviActualParameter[])parameter.toArray((INaviActualParameter[])new INaviActualParameter[parameter.size()]);
      // Every entry is tested against both names, so entry order does not matter; if a name
      // appears twice, the later entry wins because nothing breaks out of the loop.
      for(int i=0; i< actParam.length; i++) {
      // Null entries are skipped silently rather than treated as errors.
      if(actParam[i]!=null){
         // compareTo equal to 0 is an exact, case-sensitive match, so an entry spelled with
         // different capitalisation is ignored and the holder is left as sent.
         if(actParam[i].getName().compareTo("differingVersions")==0){
            try{
               // The returned value may be an array or a scalar; for an array only its first
               // element is used, so a returned [true, false] sets differingVersions[0] to true.
               if(actParam[i].getValue().getType().isArray()){
                  // A zero-length returned array makes index 0 throw, and that exception is
                  // handled by the catch below like any other conversion error.
                  differingVersions[0] = actParam[i].getValue().getAsArray()[0].getAsBool();
               }else{
                  differingVersions[0] = actParam[i].getValue().getAsBool();
               }
            } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter differingVersions in method AddHost", "AddHost");
               // false is stored before the rethrow, so a caller that catches the exception finds
               // a defined value in the holder; the loop ends at the throw, so later entries such
               // as ipAddress are not processed.
               differingVersions[0] = false;
               throw e; 
            }
         }
      }
      // This test sits beside the differingVersions test in the same loop body, not inside it, so
      // both names are checked for every entry.
      if(actParam[i]!=null){
         if(actParam[i].getName().compareTo("ipAddress")==0){
            try{
               if(actParam[i].getValue().getType().isArray()){
                  // Same array-or-scalar rule as above but read as a string; a returned array such
                  // as ["a", "b"] stores "a".
                  ipAddress[0] = actParam[i].getValue().getAsArray()[0].getAsString();
               }else{
                  ipAddress[0] = actParam[i].getValue().getAsString();
               }
            } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter ipAddress in method AddHost", "AddHost");
               // The literal "unavailable" replaces the holder before the rethrow, so code that
               // shows ipAddress[0] after catching displays that text rather than the stale input.
               ipAddress[0] = "unavailable";
               throw e; 
            }
         }
      }
      }      
      // Output holders may already have been updated even when this returns null, because the scan
      // runs whether or not a result value came back.
      return navi_EV_ERROR;
   }
   /**
    * Same flow as AddHost without the ipAddress holder: four arguments go out, and only
    * differingVersions is read back. An ipAddress entry in the output list, if one appears, is
    * ignored.
    */
   public JEV_ERROR AddHostByIP(String Hostname, boolean[] differingVersions, boolean sendLogOverNet, boolean pollSubsystems) throws Exception
   {
      JEV_ERROR navi_EV_ERROR = null;
      INaviValue return_value = null;
      Param Param01 = new Param("Hostname",Hostname);
      // As in AddHost, differingVersions must have at least one element, because element 0 is sent
      // as the input value.
      Param Param02 = new Param("differingVersions",differingVersions[0]);
      Param Param03 = new Param("sendLogOverNet",sendLogOverNet);
      Param Param04 = new Param("pollSubsystems",pollSubsystems);
      INaviActualParameter[] MyParams = {Param01, Param02, Param03, Param04};
      
      ParamArrayList parameter = new ParamArrayList();
      // The string selects the remote method by exact name; it and the Param names are sent as
      // written, capitalisation included.
      INaviValue value = _naviObject.executeMethod("AddHostByIP", MyParams, parameter);
      if(value != null) {
         try {
            return_value = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            navi_EV_ERROR = JEV_ERRORFactory.Create(return_value, true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method AddHostByIP" + "obtaining return result", "AddHostByIP");
            throw e ;
         }
      }
      // An empty output list leaves differingVersions[0] holding the value that was sent.
      INaviActualParameter[] actParam = (INaviActualParameter[])parameter.toArray((INaviActualParameter[])new INaviActualParameter[parameter.size()]);
      for(int i=0; i< actParam.length; i++) {
      if(actParam[i]!=null){
         if(actParam[i].getName().compareTo("differingVersions")==0){
            try{
               if(actParam[i].getValue().getType().isArray()){
                  differingVersions[0] = actParam[i].getValue().getAsArray()[0].getAsBool();
               }else{
                  differingVersions[0] = actParam[i].getValue().getAsBool();
               }
            } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter differingVersions in method AddHostByIP", "AddHostByIP");
               // On a failed read the holder falls back to false and the exception continues to
               // the caller, so false after an exception does not come from the remote side.
               differingVersions[0] = false;
               throw e; 
            }
         }
      }
      }      
      // Returns the wrapped error object, or null when no result value came back.
      return navi_EV_ERROR;
   }
   /**
    * Like AddHost but with six arguments: deviceName goes between hostName and differingVersions,
    * and the first name is hostName rather than Hostname. Names are sent exactly as spelled.
    */
   public JEV_ERROR AddHostA(String hostName, String deviceName, boolean[] differingVersions, boolean sendLogOverNet, boolean pollSubsystems, String[] ipAddress) throws Exception
   {
      JEV_ERROR navi_EV_ERROR = null;
      INaviValue return_value = null;
      Param Param01 = new Param("hostName",hostName);
      Param Param02 = new Param("deviceName",deviceName);
      // Holder element 0 is read here, so both holder arrays need at least one element before the
      // call starts.
      Param Param03 = new Param("differingVersions",differingVersions[0]);
      Param Param04 = new Param("sendLogOverNet",sendLogOverNet);
      Param Param05 = new Param("pollSubsystems",pollSubsystems);
      // ipAddress[0] is sent as the sixth argument; the scan below may replace it with the
      // returned address text.
      Param Param06 = new Param("ipAddress",ipAddress[0]);
      INaviActualParameter[] MyParams = {Param01, Param02, Param03, Param04, Param05, Param06};
      
      ParamArrayList parameter = new ParamArrayList();
      INaviValue value = _naviObject.executeMethod("AddHostA", MyParams, parameter);
      if(value != null) {
         try {
            // The EV_ERROR copy step runs only for a non-null result; a null result skips straight
            // to the output scan.
            return_value = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            navi_EV_ERROR = JEV_ERRORFactory.Create(return_value, true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method AddHostA" + "obtaining return result", "AddHostA");
            throw e ;
         }
      }
      INaviActualParameter[] actParam = (INaviActualParameter[])parameter.toArray((INaviActualParameter[])new INaviActualParameter[parameter.size()]);
      for(int i=0; i< actParam.length; i++) {
      // differingVersions is matched first in each iteration; if its read fails, the throw ends
      // the loop before the ipAddress test runs for that entry.
      if(actParam[i]!=null){
         if(actParam[i].getName().compareTo("differingVersions")==0){
            try{
               if(actParam[i].getValue().getType().isArray()){
                  differingVersions[0] = actParam[i].getValue().getAsArray()[0].getAsBool();
               }else{
                  differingVersions[0] = actParam[i].getValue().getAsBool();
               }
            } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter differingVersions in method AddHostA", "AddHostA");
               differingVersions[0] = false;
               throw e; 
            }
         }
      }
      // The ipAddress test runs for every entry independently of the differingVersions match
      // above.
      if(actParam[i]!=null){
         if(actParam[i].getName().compareTo("ipAddress")==0){
            try{
               if(actParam[i].getValue().getType().isArray()){
                  ipAddress[0] = actParam[i].getValue().getAsArray()[0].getAsString();
               }else{
                  ipAddress[0] = actParam[i].getValue().getAsString();
               }
            } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter ipAddress in method AddHostA", "AddHostA");
               // The "unavailable" fallback is set before rethrowing, matching the AddHost
               // behaviour for this holder.
               ipAddress[0] = "unavailable";
               throw e; 
            }
         }
      }
      }      
      return navi_EV_ERROR;
   }
   /**
    * Five arguments with Hostname capitalised and deviceName added; unlike AddHostA, no ipAddress
    * is sent or read back, so only differingVersions is updated.
    */
   public JEV_ERROR AddHostByIPA(String Hostname, String deviceName, boolean[] differingVersions, boolean sendLogOverNet, boolean pollSubsystems) throws Exception
   {
      JEV_ERROR navi_EV_ERROR = null;
      INaviValue return_value = null;
      Param Param01 = new Param("Hostname",Hostname);
      Param Param02 = new Param("deviceName",deviceName);
      // A missing element 0 fails here before the remote call.
      Param Param03 = new Param("differingVersions",differingVersions[0]);
      Param Param04 = new Param("sendLogOverNet",sendLogOverNet);
      Param Param05 = new Param("pollSubsystems",pollSubsystems);
      INaviActualParameter[] MyParams = {Param01, Param02, Param03, Param04, Param05};
      
      ParamArrayList parameter = new ParamArrayList();
      // The remote name AddHostByIPA is distinct from AddHostByIP; the two differ on this side
      // only by the extra deviceName argument.
      INaviValue value = _naviObject.executeMethod("AddHostByIPA", MyParams, parameter);
      if(value != null) {
         try {
            return_value = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            navi_EV_ERROR = JEV_ERRORFactory.Create(return_value, true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method AddHostByIPA" + "obtaining return result", "AddHostByIPA");
            throw e ;
         }
      }
      // Only entries named differingVersions affect the caller; all other returned entries are
      // dropped.
      INaviActualParameter[] actParam = (INaviActualParameter[])parameter.toArray((INaviActualParameter[])new INaviActualParameter[parameter.size()]);
      for(int i=0; i< actParam.length; i++) {
      if(actParam[i]!=null){
         if(actParam[i].getName().compareTo("differingVersions")==0){
            try{
               if(actParam[i].getValue().getType().isArray()){
                  differingVersions[0] = actParam[i].getValue().getAsArray()[0].getAsBool();
               }else{
                  differingVersions[0] = actParam[i].getValue().getAsBool();
               }
            } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter differingVersions in method AddHostByIPA", "AddHostByIPA");
               // Fallback false, then rethrow; the result object built above is lost to the caller
               // on this path because nothing is returned.
               differingVersions[0] = false;
               throw e; 
            }
         }
      }
      }      
      return navi_EV_ERROR;
   }
   /**
    * Uses the same five argument names as AddHostByIPA except that the first is hostName in lower
    * camel case; only differingVersions is read back.
    */
   public JEV_ERROR AddSubsystem(String hostName, String deviceName, boolean[] differingVersions, boolean sendLogOverNet, boolean pollSubsystems) throws Exception
   {
      JEV_ERROR navi_EV_ERROR = null;
      INaviValue return_value = null;
      Param Param01 = new Param("hostName",hostName);
      Param Param02 = new Param("deviceName",deviceName);
      // Sent value and returned value share this one slot, so the caller's input is overwritten
      // when a differingVersions entry comes back.
      Param Param03 = new Param("differingVersions",differingVersions[0]);
      Param Param04 = new Param("sendLogOverNet",sendLogOverNet);
      Param Param05 = new Param("pollSubsystems",pollSubsystems);
      INaviActualParameter[] MyParams = {Param01, Param02, Param03, Param04, Param05};
      
      ParamArrayList parameter = new ParamArrayList();
      // The remote method name is AddSubsystem; its result goes through the same EV_ERROR copy
      // step as the other add calls.
      INaviValue value = _naviObject.executeMethod("AddSubsystem", MyParams, parameter);
      if(value != null) {
         try {
            return_value = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            navi_EV_ERROR = JEV_ERRORFactory.Create(return_value, true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method AddSubsystem" + "obtaining return result", "AddSubsystem");
            throw e ;
         }
      }
      // An empty output list leaves differingVersions[0] unchanged.
      INaviActualParameter[] actParam = (INaviActualParameter[])parameter.toArray((INaviActualParameter[])new INaviActualParameter[parameter.size()]);
      for(int i=0; i< actParam.length; i++) {
      if(actParam[i]!=null){
         if(actParam[i].getName().compareTo("differingVersions")==0){
            try{
               if(actParam[i].getValue().getType().isArray()){
                  differingVersions[0] = actParam[i].getValue().getAsArray()[0].getAsBool();
               }else{
                  differingVersions[0] = actParam[i].getValue().getAsBool();
               }
            } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter differingVersions in method AddSubsystem", "AddSubsystem");
               // A failed read leaves false in the holder and rethrows.
               differingVersions[0] = false;
               throw e; 
            }
         }
      }
      }      
      return navi_EV_ERROR;
   }
   /**
    * Sends the subsystem as its instance name string rather than as an object; a returned
    * subsystem entry is wrapped in a new JEV_Subsystem that replaces subsystem[0].
    */
   public JEV_ERROR RemoveSubsystem(JEV_Subsystem[] subsystem) throws Exception
   {
      JEV_ERROR navi_EV_ERROR = null;
      INaviValue return_value = null;
      // subsystem[0] and its navi object must be non-null, because getInstanceName is called on
      // them here before anything is sent.
      Param Param01 = new Param("subsystem",subsystem[0].getNaviObject().getInstanceName());
      INaviActualParameter[] MyParams = {Param01};
      
      ParamArrayList parameter = new ParamArrayList();
      INaviValue value = _naviObject.executeMethod("RemoveSubsystem", MyParams, parameter);
      if(value != null) {
         try {
            return_value = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            navi_EV_ERROR = JEV_ERRORFactory.Create(return_value, true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method RemoveSubsystem" + "obtaining return result", "RemoveSubsystem");
            throw e ;
         }
      }
      // The output scan looks only for an entry named subsystem.
      INaviActualParameter[] actParam = (INaviActualParameter[])parameter.toArray((INaviActualParameter[])new INaviActualParameter[parameter.size()]);
      for(int i=0; i< actParam.length; i++) {
      if(actParam[i]!=null){
         if(actParam[i].getName().compareTo("subsystem")==0){
            try{
               // Unlike the boolean and string holders, an object array is checked for null and
               // zero length; either case leaves subsystem[0] as the caller passed it.
               if(actParam[i].getValue().getType().isArray()){
                  INaviValue[] actuals = actParam[i].getValue().getAsArray();
                  if(actuals != null) {
                     if(actuals.length > 0) {
                        subsystem[0] = JEV_SubsystemFactory.Create(actParam[i].getValue().getAsArray()[0].getAsObject(),true);
                     }
                  }
               }else{
                  // A scalar value is wrapped directly through the factory, with the same true
                  // flag as the array branch.
                  subsystem[0] = JEV_SubsystemFactory.Create(actParam[i].getValue().getAsObject(),true);
               }
            } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter subsystem in method RemoveSubsystem", "RemoveSubsystem");
               // On failure the holder is cleared to null rather than restored, so after catching,
               // the caller no longer finds its input subsystem in the array.
               subsystem[0] = null;
               throw e; 
            }
         }
      }
      }      
      return navi_EV_ERROR;
   }
   /**
    * One argument and no output scan, so any entries left in the list after the call are ignored;
    * the caller gets only the JEV_ERROR or null.
    */
   public JEV_ERROR RemoveHost(String Hostname) throws Exception
   {
      JEV_ERROR navi_EV_ERROR = null;
      INaviValue return_value = null;
      Param Param01 = new Param("Hostname",Hostname);
      INaviActualParameter[] MyParams = {Param01};
      
      ParamArrayList parameter = new ParamArrayList();
      INaviValue value = _naviObject.executeMethod("RemoveHost", MyParams, parameter);
      if(value != null) {
         try {
            return_value = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            navi_EV_ERROR = JEV_ERRORFactory.Create(return_value, true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method RemoveHost" + "obtaining return result", "RemoveHost");
            throw e ;
         }
      }
      return navi_EV_ERROR;
   }
   /**
    * rev is an in/out string holder: its current value is sent, and a returned rev entry replaces
    * it.
    */
   public JEV_ERROR GetAgentRevision(String hostname, String[] rev) throws Exception
   {
      JEV_ERROR navi_EV_ERROR = null;
      INaviValue return_value = null;
      Param Param01 = new Param("hostname",hostname);
      // rev must have at least one element, because element 0 is sent even if the caller expects
      // only output from it.
      Param Param02 = new Param("rev",rev[0]);
      INaviActualParameter[] MyParams = {Param01, Param02};
      
      ParamArrayList parameter = new ParamArrayList();
      INaviValue value = _naviObject.executeMethod("GetAgentRevision", MyParams, parameter);
      if(value != null) {
         try {
            return_value = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            navi_EV_ERROR = JEV_ERRORFactory.Create(return_value, true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method GetAgentRevision" + "obtaining return result", "GetAgentRevision");
            throw e ;
         }
      }
      // Only an entry named exactly rev updates the holder; without one, rev[0] still holds what
      // was sent.
      INaviActualParameter[] actParam = (INaviActualParameter[])parameter.toArray((INaviActualParameter[])new INaviActualParameter[parameter.size()]);
      for(int i=0; i< actParam.length; i++) {
      if(actParam[i]!=null){
         if(actParam[i].getName().compareTo("rev")==0){
            try{
               if(actParam[i].getValue().getType().isArray()){
                  rev[0] = actParam[i].getValue().getAsArray()[0].getAsString();
               }else{
                  rev[0] = actParam[i].getValue().getAsString();
               }
            } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter rev in method GetAgentRevision", "GetAgentRevision");
               // On a failed read rev[0] becomes the literal "unavailable" before the exception
               // propagates.
               rev[0] = "unavailable";
               throw e; 
            }
         }
      }
      }      
      return navi_EV_ERROR;
   }
   /**
    * Same parameters and holder handling as GetAgentRevision; only the remote method name differs.
    */
   public JEV_ERROR GetAgentRevisionSimple(String hostname, String[] rev) throws Exception
   {
      JEV_ERROR navi_EV_ERROR = null;
      INaviValue return_value = null;
      Param Param01 = new Param("hostname",hostname);
      Param Param02 = new Param("rev",rev[0]);
      INaviActualParameter[] MyParams = {Param01, Param02};
      
      ParamArrayList parameter = new ParamArrayList();
      // The name GetAgentRevisionSimple picks the remote variant; the wrapper's handling of rev is
      // identical.
      INaviValue value = _naviObject.executeMethod("GetAgentRevisionSimple", MyParams, parameter);
      if(value != null) {
         try {
            return_value = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            navi_EV_ERROR = JEV_ERRORFactory.Create(return_value, true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method GetAgentRevisionSimple" + "obtaining return result", "GetAgentRevisionSimple");
            throw e ;
         }
      }
      INaviActualParameter[] actParam = (INaviActualParameter[])parameter.toArray((INaviActualParameter[])new INaviActualParameter[parameter.size()]);
      for(int i=0; i< actParam.length; i++) {
      if(actParam[i]!=null){
         if(actParam[i].getName().compareTo("rev")==0){
            try{
               if(actParam[i].getValue().getType().isArray()){
                  // An array value contributes only its first string; a zero-length array throws
                  // and ends in the catch below.
                  rev[0] = actParam[i].getValue().getAsArray()[0].getAsString();
               }else{
                  rev[0] = actParam[i].getValue().getAsString();
               }
            } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter rev in method GetAgentRevisionSimple", "GetAgentRevisionSimple");
               // Fallback "unavailable", then rethrow, as in the other revision calls.
               rev[0] = "unavailable";
               throw e; 
            }
         }
      }
      }      
      return navi_EV_ERROR;
   }
   /**
    * Third revision variant, again identical on this side apart from the remote method name
    * GetAgentRevisionFull.
    */
   public JEV_ERROR GetAgentRevisionFull(String hostname, String[] rev) throws Exception
   {
      JEV_ERROR navi_EV_ERROR = null;
      INaviValue return_value = null;
      Param Param01 = new Param("hostname",hostname);
      Param Param02 = new Param("rev",rev[0]);
      INaviActualParameter[] MyParams = {Param01, Param02};
      
      ParamArrayList parameter = new ParamArrayList();
      INaviValue value = _naviObject.executeMethod("GetAgentRevisionFull", MyParams, parameter);
      if(value != null) {
         try {
            return_value = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            navi_EV_ERROR = JEV_ERRORFactory.Create(return_value, true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method GetAgentRevisionFull" + "obtaining return result", "GetAgentRevisionFull");
            throw e ;
         }
      }
      // The returned rev entry, if present, overwrites the caller's slot.
      INaviActualParameter[] actParam = (INaviActualParameter[])parameter.toArray((INaviActualParameter[])new INaviActualParameter[parameter.size()]);
      for(int i=0; i< actParam.length; i++) {
      if(actParam[i]!=null){
         if(actParam[i].getName().compareTo("rev")==0){
            try{
               if(actParam[i].getValue().getType().isArray()){
                  rev[0] = actParam[i].getValue().getAsArray()[0].getAsString();
               }else{
                  rev[0] = actParam[i].getValue().getAsString();
               }
            } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter rev in method GetAgentRevisionFull", "GetAgentRevisionFull");
               // On failure the holder becomes "unavailable" and the exception continues to the
               // caller.
               rev[0] = "unavailable";
               throw e; 
            }
         }
      }
      }      
      return navi_EV_ERROR;
   }
   /**
    * Sends the host name, the current differingVersions[0] and a timeout; only differingVersions
    * comes back.
    */
   public JEV_ERROR ContactHost(String hostName, boolean[] differingVersions, long uiTimeout) throws Exception
   {
      JEV_ERROR navi_EV_ERROR = null;
      INaviValue return_value = null;
      Param Param01 = new Param("hostName",hostName);
      Param Param02 = new Param("differingVersions",differingVersions[0]);
      // uiTimeout goes out as a long with no check here, so any value the caller passes, zero
      // included, is sent unchanged.
      Param Param03 = new Param("uiTimeout",uiTimeout);
      INaviActualParameter[] MyParams = {Param01, Param02, Param03};
      
      ParamArrayList parameter = new ParamArrayList();
      INaviValue value = _naviObject.executeMethod("ContactHost", MyParams, parameter);
      if(value != null) {
         try {
            return_value = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            navi_EV_ERROR = JEV_ERRORFactory.Create(return_value, true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method ContactHost" + "obtaining return result", "ContactHost");
            throw e ;
         }
      }
      // An empty output list leaves differingVersions[0] holding the value that was sent.
      INaviActualParameter[] actParam = (INaviActualParameter[])parameter.toArray((INaviActualParameter[])new INaviActualParameter[parameter.size()]);
      for(int i=0; i< actParam.length; i++) {
      if(actParam[i]!=null){
         if(actParam[i].getName().compareTo("differingVersions")==0){
            try{
               if(actParam[i].getValue().getType().isArray()){
                  differingVersions[0] = actParam[i].getValue().getAsArray()[0].getAsBool();
               }else{
                  differingVersions[0] = actParam[i].getValue().getAsBool();
               }
            } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter differingVersions in method ContactHost", "ContactHost");
               // false is stored before the rethrow, so a caller that catches the exception finds
               // a defined value in the holder.
               differingVersions[0] = false;
               throw e; 
            }
         }
      }
      }      
      return navi_EV_ERROR;
   }
   /**
    * Returns a JEV_Host wrapping the result's object directly, with no EV_ERROR copy step and no
    * output scan; the result is null when executeMethod returns null.
    */
   public JEV_Host GetHostByName(String hostName) throws Exception
   {
      JEV_Host navi_EV_Host = null;
      INaviValue return_value = null;
      Param Param01 = new Param("hostName",hostName);
      INaviActualParameter[] MyParams = {Param01};
      
      ParamArrayList parameter = new ParamArrayList();
      INaviValue value = _naviObject.executeMethod("GetHostByName", MyParams, parameter);
      if(value != null) {
         try {
            // return_value only aliases value here; getAsObject on the next line supplies what the
            // factory wraps.
            return_value = value;
            navi_EV_Host = JEV_HostFactory.Create(return_value.getAsObject(), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method GetHostByName" + "obtaining return result", "GetHostByName");
            throw e ;
         }
      }
      return navi_EV_Host;
   }
   /**
    * Looks up the server for host[0], sent by instance name; a returned host entry replaces
    * host[0] with a freshly created JEV_Host.
    */
   public JEV_AttachedServer GetServerForHost(JEV_Host[] host) throws Exception
   {
      JEV_AttachedServer navi_EV_AttachedServer = null;
      INaviValue return_value = null;
      // host[0] must be non-null with a navi object, or this line throws before the remote call.
      Param Param01 = new Param("host",host[0].getNaviObject().getInstanceName());
      INaviActualParameter[] MyParams = {Param01};
      
      ParamArrayList parameter = new ParamArrayList();
      INaviValue value = _naviObject.executeMethod("GetServerForHost", MyParams, parameter);
      if(value != null) {
         try {
            return_value = value;
            // The server wrapper is created from getAsObject without the EV_ERROR copy used by the
            // error-returning calls.
            navi_EV_AttachedServer = JEV_AttachedServerFactory.Create(return_value.getAsObject(), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method GetServerForHost" + "obtaining return result", "GetServerForHost");
            throw e ;
         }
      }
      INaviActualParameter[] actParam = (INaviActualParameter[])parameter.toArray((INaviActualParameter[])new INaviActualParameter[parameter.size()]);
      for(int i=0; i< actParam.length; i++) {
      if(actParam[i]!=null){
         if(actParam[i].getName().compareTo("host")==0){
            try{
               if(actParam[i].getValue().getType().isArray()){
                  // A null or zero-length returned array leaves host[0] as passed, so the caller
                  // cannot tell a missing entry from an empty one.
                  INaviValue[] actuals = actParam[i].getValue().getAsArray();
                  if(actuals != null) {
                     if(actuals.length > 0) {
                        host[0] = JEV_HostFactory.Create(actParam[i].getValue().getAsArray()[0].getAsObject(),true);
                     }
                  }
               }else{
                  host[0] = JEV_HostFactory.Create(actParam[i].getValue().getAsObject(),true);
               }
            } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter host in method GetServerForHost", "GetServerForHost");
               // On failure host[0] is set to null before the rethrow, dropping the caller's input
               // reference from the array.
               host[0] = null;
               throw e; 
            }
         }
      }
      }      
      return navi_EV_AttachedServer;
   }
   /**
    * Mirror of GetServerForHost: sends server[0] by instance name, returns a JEV_Host, and may
    * replace server[0] with a new JEV_AttachedServer built from the returned entry.
    */
   public JEV_Host GetHostForServer(JEV_AttachedServer[] server) throws Exception
   {
      JEV_Host navi_EV_Host = null;
      INaviValue return_value = null;
      // server[0] must be non-null, since getNaviObject and getInstanceName are called on it here.
      Param Param01 = new Param("server",server[0].getNaviObject().getInstanceName());
      INaviActualParameter[] MyParams = {Param01};
      
      ParamArrayList parameter = new ParamArrayList();
      INaviValue value = _naviObject.executeMethod("GetHostForServer", MyParams, parameter);
      if(value != null) {
         try {
            return_value = value;
            navi_EV_Host = JEV_HostFactory.Create(return_value.getAsObject(), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method GetHostForServer" + "obtaining return result", "GetHostForServer");
            throw e ;
         }
      }
      INaviActualParameter[] actParam = (INaviActualParameter[])parameter.toArray((INaviActualParameter[])new INaviActualParameter[parameter.size()]);
      for(int i=0; i< actParam.length; i++) {
      if(actParam[i]!=null){
         if(actParam[i].getName().compareTo("server")==0){
            try{
               if(actParam[i].getValue().getType().isArray()){
                  INaviValue[] actuals = actParam[i].getValue().getAsArray();
                  if(actuals != null) {
                     // Only a non-empty array replaces the holder; an empty or null array leaves
                     // server[0] untouched.
                     if(actuals.length > 0) {
                        server[0] = JEV_AttachedServerFactory.Create(actParam[i].getValue().getAsArray()[0].getAsObject(),true);
                     }
                  }
               }else{
                  server[0] = JEV_AttachedServerFactory.Create(actParam[i].getValue().getAsObject(),true);
               }
            } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter server in method GetHostForServer", "GetHostForServer");
               // The holder is cleared to null on a failed read, then the exception is rethrown.
               server[0] = null;
               throw e; 
            }
         }
      }
      }      
      return navi_EV_Host;
   }
   /**
    * Sends serverName and the current ipAddress[0]; a returned ipAddress entry overwrites the
    * holder.
    */
   public JEV_ERROR ManageRemoteServer(String serverName, String[] ipAddress) throws Exception
   {
      JEV_ERROR navi_EV_ERROR = null;
      INaviValue return_value = null;
      Param Param01 = new Param("serverName",serverName);
      Param Param02 = new Param("ipAddress",ipAddress[0]);
      INaviActualParameter[] MyParams = {Param01, Param02};
      
      ParamArrayList parameter = new ParamArrayList();
      INaviValue value = _naviObject.executeMethod("ManageRemoteServer", MyParams, parameter);
      if(value != null) {
         try {
            return_value = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            navi_EV_ERROR = JEV_ERRORFactory.Create(return_value, true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method ManageRemoteServer" + "obtaining return result", "ManageRemoteServer");
            throw e ;
         }
      }
      // An empty output list leaves ipAddress[0] holding what was sent.
      INaviActualParameter[] actParam = (INaviActualParameter[])parameter.toArray((INaviActualParameter[])new INaviActualParameter[parameter.size()]);
      for(int i=0; i< actParam.length; i++) {
      if(actParam[i]!=null){
         if(actParam[i].getName().compareTo("ipAddress")==0){
            try{
               if(actParam[i].getValue().getType().isArray()){
                  ipAddress[0] = actParam[i].getValue().getAsArray()[0].getAsString();
               }else{
                  ipAddress[0] = actParam[i].getValue().getAsString();
               }
            } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter ipAddress in method ManageRemoteServer", "ManageRemoteServer");
               // Fallback "unavailable" before the rethrow, matching the other ipAddress holders.
               ipAddress[0] = "unavailable";
               throw e; 
            }
         }
      }
      }      
      return navi_EV_ERROR;
   }
   /**
    * One argument and no holders; only the JEV_ERROR result, or null, comes back to the caller.
    */
   public JEV_ERROR ManageRemoteServerByIP(String serverName) throws Exception
   {
      JEV_ERROR navi_EV_ERROR = null;
      INaviValue return_value = null;
      Param Param01 = new Param("serverName",serverName);
      INaviActualParameter[] MyParams = {Param01};
      
      ParamArrayList parameter = new ParamArrayList();
      INaviValue value = _naviObject.executeMethod("ManageRemoteServerByIP", MyParams, parameter);
      if(value != null) {
         try {
            return_value = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            navi_EV_ERROR = JEV_ERRORFactory.Create(return_value, true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method ManageRemoteServerByIP" + "obtaining return result", "ManageRemoteServerByIP");
            throw e ;
         }
      }
      return navi_EV_ERROR;
   }
   /**
    * Sends serverName and the deleteHost flag; no output scan, so nothing the caller passed is
    * changed.
    */
   public JEV_ERROR UnmanageRemoteServer(String serverName, boolean deleteHost) throws Exception
   {
      JEV_ERROR navi_EV_ERROR = null;
      INaviValue return_value = null;
      Param Param01 = new Param("serverName",serverName);
      Param Param02 = new Param("deleteHost",deleteHost);
      INaviActualParameter[] MyParams = {Param01, Param02};
      
      ParamArrayList parameter = new ParamArrayList();
      INaviValue value = _naviObject.executeMethod("UnmanageRemoteServer", MyParams, parameter);
      if(value != null) {
         try {
            return_value = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            navi_EV_ERROR = JEV_ERRORFactory.Create(return_value, true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method UnmanageRemoteServer" + "obtaining return result", "UnmanageRemoteServer");
            throw e ;
         }
      }
      return navi_EV_ERROR;
   }
   /**
    * Same four arguments as AddHostByIP under a different remote method name; only
    * differingVersions is read back.
    */
   public JEV_ERROR AddHostandManageRemoteServer(String Hostname, boolean[] differingVersions, boolean sendLogOverNet, boolean pollSubsystems) throws Exception
   {
      JEV_ERROR navi_EV_ERROR = null;
      INaviValue return_value = null;
      Param Param01 = new Param("Hostname",Hostname);
      Param Param02 = new Param("differingVersions",differingVersions[0]);
      Param Param03 = new Param("sendLogOverNet",sendLogOverNet);
      Param Param04 = new Param("pollSubsystems",pollSubsystems);
      INaviActualParameter[] MyParams = {Param01, Param02, Param03, Param04};
      
      ParamArrayList parameter = new ParamArrayList();
      INaviValue value = _naviObject.executeMethod("AddHostandManageRemoteServer", MyParams, parameter);
      if(value != null) {
         try {
            return_value = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            navi_EV_ERROR = JEV_ERRORFactory.Create(return_value, true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method AddHostandManageRemoteServer" + "obtaining return result", "AddHostandManageRemoteServer");
            throw e ;
         }
      }
      // Entries other than differingVersions are ignored.
      INaviActualParameter[] actParam = (INaviActualParameter[])parameter.toArray((INaviActualParameter[])new INaviActualParameter[parameter.size()]);
      for(int i=0; i< actParam.length; i++) {
      if(actParam[i]!=null){
         if(actParam[i].getName().compareTo("differingVersions")==0){
            try{
               if(actParam[i].getValue().getType().isArray()){
                  differingVersions[0] = actParam[i].getValue().getAsArray()[0].getAsBool();
               }else{
                  differingVersions[0] = actParam[i].getValue().getAsBool();
               }
            } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter differingVersions in method AddHostandManageRemoteServer", "AddHostandManageRemoteServer");
               // false after an exception means the read failed, not that the remote side reported
               // false.
               differingVersions[0] = false;
               throw e; 
            }
         }
      }
      }      
      return navi_EV_ERROR;
   }
   /**
    * Identical in shape to AddHostandManageRemoteServer; only the remote method name differs.
    */
   public JEV_ERROR AddHostandManageRemoteServerByIP(String Hostname, boolean[] differingVersions, boolean sendLogOverNet, boolean pollSubsystems) throws Exception
   {
      JEV_ERROR navi_EV_ERROR = null;
      INaviValue return_value = null;
      Param Param01 = new Param("Hostname",Hostname);
      Param Param02 = new Param("differingVersions",differingVersions[0]);
      Param Param03 = new Param("sendLogOverNet",sendLogOverNet);
      Param Param04 = new Param("pollSubsystems",pollSubsystems);
      INaviActualParameter[] MyParams = {Param01, Param02, Param03, Param04};
      
      ParamArrayList parameter = new ParamArrayList();
      // The remote name ends in ByIP; this side sends no address and reads none back.
      INaviValue value = _naviObject.executeMethod("AddHostandManageRemoteServerByIP", MyParams, parameter);
      if(value != null) {
         try {
            return_value = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            navi_EV_ERROR = JEV_ERRORFactory.Create(return_value, true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method AddHostandManageRemoteServerByIP" + "obtaining return result", "AddHostandManageRemoteServerByIP");
            throw e ;
         }
      }
      INaviActualParameter[] actParam = (INaviActualParameter[])parameter.toArray((INaviActualParameter[])new INaviActualParameter[parameter.size()]);
      for(int i=0; i< actParam.length; i++) {
      if(actParam[i]!=null){
         if(actParam[i].getName().compareTo("differingVersions")==0){
            try{
               if(actParam[i].getValue().getType().isArray()){
                  differingVersions[0] = actParam[i].getValue().getAsArray()[0].getAsBool();
               }else{
                  differingVersions[0] = actParam[i].getValue().getAsBool();
               }
            } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter differingVersions in method AddHostandManageRemoteServerByIP", "AddHostandManageRemoteServerByIP");
               // Fallback false, then rethrow.
               differingVersions[0] = false;
               throw e; 
            }
         }
      }
      }      
      return navi_EV_ERROR;
   }
   /**
    * Five arguments including deviceName, with hostName in lower camel case; only
    * differingVersions comes back.
    */
   public JEV_ERROR AddHostandManageRemoteServerA(String hostName, String deviceName, boolean[] differingVersions, boolean sendLogOverNet, boolean pollSubsystems) throws Exception
   {
      JEV_ERROR navi_EV_ERROR = null;
      INaviValue return_value = null;
      Param Param01 = new Param("hostName",hostName);
      Param Param02 = new Param("deviceName",deviceName);
      Param Param03 = new Param("differingVersions",differingVersions[0]);
      Param Param04 = new Param("sendLogOverNet",sendLogOverNet);
      Param Param05 = new Param("pollSubsystems",pollSubsystems);
      INaviActualParameter[] MyParams = {Param01, Param02, Param03, Param04, Param05};
      
      ParamArrayList parameter = new ParamArrayList();
      // The result passes through the EV_ERROR copy step before wrapping, like the other add
      // calls.
      INaviValue value = _naviObject.executeMethod("AddHostandManageRemoteServerA", MyParams, parameter);
      if(value != null) {
         try {
            return_value = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            navi_EV_ERROR = JEV_ERRORFactory.Create(return_value, true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method AddHostandManageRemoteServerA" + "obtaining return result", "AddHostandManageRemoteServerA");
            throw e ;
         }
      }
      INaviActualParameter[] actParam = (INaviActualParameter[])parameter.toArray((INaviActualParameter[])new INaviActualParameter[parameter.size()]);
      for(int i=0; i< actParam.length; i++) {
      if(actParam[i]!=null){
         if(actParam[i].getName().compareTo("differingVersions")==0){
            try{
               if(actParam[i].getValue().getType().isArray()){
                  differingVersions[0] = actParam[i].getValue().getAsArray()[0].getAsBool();
               }else{
                  differingVersions[0] = actParam[i].getValue().getAsBool();
               }
            } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter differingVersions in method AddHostandManageRemoteServerA", "AddHostandManageRemoteServerA");
               // A failed read leaves false in the holder and ends the scan.
               differingVersions[0] = false;
               throw e; 
            }
         }
      }
      }      
      return navi_EV_ERROR;
   }
   /**
    * Same five argument names as AddHostandManageRemoteServerA, sent to the ByIPA remote method.
    */
   public JEV_ERROR AddHostandManageRemoteServerByIPA(String hostName, String deviceName, boolean[] differingVersions, boolean sendLogOverNet, boolean pollSubsystems) throws Exception
   {
      JEV_ERROR navi_EV_ERROR = null;
      INaviValue return_value = null;
      Param Param01 = new Param("hostName",hostName);
      Param Param02 = new Param("deviceName",deviceName);
      Param Param03 = new Param("differingVersions",differingVersions[0]);
      Param Param04 = new Param("sendLogOverNet",sendLogOverNet);
      Param Param05 = new Param("pollSubsystems",pollSubsystems);
      INaviActualParameter[] MyParams = {Param01, Param02, Param03, Param04, Param05};
      
      ParamArrayList parameter = new ParamArrayList();
      INaviValue value = _naviObject.executeMethod("AddHostandManageRemoteServerByIPA", MyParams, parameter);
      if(value != null) {
         try {
            return_value = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            navi_EV_ERROR = JEV_ERRORFactory.Create(return_value, true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method AddHostandManageRemoteServerByIPA" + "obtaining return result", "AddHostandManageRemoteServerByIPA");
            throw e ;
         }
      }
      // Entries are matched by exact name; anything not named differingVersions is skipped.
      INaviActualParameter[] actParam = (INaviActualParameter[])parameter.toArray((INaviActualParameter[])new INaviActualParameter[parameter.size()]);
      for(int i=0; i< actParam.length; i++) {
      if(actParam[i]!=null){
         if(actParam[i].getName().compareTo("differingVersions")==0){
            try{
               if(actParam[i].getValue().getType().isArray()){
                  differingVersions[0] = actParam[i].getValue().getAsArray()[0].getAsBool();
               }else{
                  differingVersions[0] = actParam[i].getValue().getAsBool();
               }
            } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter differingVersions in method AddHostandManageRemoteServerByIPA", "AddHostandManageRemoteServerByIPA");
               // Fallback false, then the exception propagates to the caller.
               differingVersions[0] = false;
               throw e; 
            }
         }
      }
      }      
      return navi_EV_ERROR;
   }
   /**
    * One argument and no output scan; the caller gets only the JEV_ERROR or null.
    */
   public JEV_ERROR RemoveHostandUnmanageRemoteServer(String Hostname) throws Exception
   {
      JEV_ERROR navi_EV_ERROR = null;
      INaviValue return_value = null;
      Param Param01 = new Param("Hostname",Hostname);
      INaviActualParameter[] MyParams = {Param01};
      
      ParamArrayList parameter = new ParamArrayList();
      INaviValue value = _naviObject.executeMethod("RemoveHostandUnmanageRemoteServer", MyParams, parameter);
      if(value != null) {
         try {
            return_value = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            navi_EV_ERROR = JEV_ERRORFactory.Create(return_value, true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method RemoveHostandUnmanageRemoteServer" + "obtaining return result", "RemoveHostandUnmanageRemoteServer");
            throw e ;
         }
      }
      return navi_EV_ERROR;
   }
   /**
    * The answer arrives in supported[0] while the return value carries the JEV_ERROR, so callers
    * must read both.
    */
   public JEV_ERROR IsAttachedServerSupported(String hostName, boolean[] supported) throws Exception
   {
      JEV_ERROR navi_EV_ERROR = null;
      INaviValue return_value = null;
      Param Param01 = new Param("hostName",hostName);
      // supported[0] is sent as input, so the array needs at least one element even though the
      // caller mainly wants the returned value.
      Param Param02 = new Param("supported",supported[0]);
      INaviActualParameter[] MyParams = {Param01, Param02};
      
      ParamArrayList parameter = new ParamArrayList();
      INaviValue value = _naviObject.executeMethod("IsAttachedServerSupported", MyParams, parameter);
      if(value != null) {
         try {
            return_value = WrapperUtility.CopyObjectFromValue(value, "EV_ERROR");
            navi_EV_ERROR = JEV_ERRORFactory.Create(return_value, true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method IsAttachedServerSupported" + "obtaining return result", "IsAttachedServerSupported");
            throw e ;
         }
      }
      // Without a supported entry in the output list, supported[0] keeps the value the caller
      // sent.
      INaviActualParameter[] actParam = (INaviActualParameter[])parameter.toArray((INaviActualParameter[])new INaviActualParameter[parameter.size()]);
      for(int i=0; i< actParam.length; i++) {
      if(actParam[i]!=null){
         if(actParam[i].getName().compareTo("supported")==0){
            try{
               if(actParam[i].getValue().getType().isArray()){
                  supported[0] = actParam[i].getValue().getAsArray()[0].getAsBool();
               }else{
                  supported[0] = actParam[i].getValue().getAsBool();
               }
            } catch (Exception e) {
               JNfxLog.ERROR("Exception retrieving output parameter supported in method IsAttachedServerSupported", "IsAttachedServerSupported");
               // After a failed read supported[0] is false, which is then indistinguishable from a
               // genuine false unless the caller also handles the exception.
               supported[0] = false;
               throw e; 
            }
         }
      }
      }      
      return navi_EV_ERROR;
   }
//Association 
   public JEV_Host[] EV_HasHost(String[] associator) {
      // Queries the EV_HasHost association for EV_Host objects and wraps each one; returns null,
      // not an empty array, when nothing is found.
      JEV_Host[] child_EV_HasHost = null;
      INaviValue[] ReturnValues = null;
      
      
      INaviObject[] child_EV_Host;
      String class_name = "EV_HasHost";
      String child_name = "EV_Host";
      
      // The association class name, the result class name and the caller's associator array are
      // passed straight to associators; no exception handling wraps this call or the conversion
      // below.
      ReturnValues = _naviObject.associators(class_name, child_name, associator);
      
      // The returned values become INaviObject instances through CIMAPI.NaviValuesToNaviObjects
      // before wrapping.
      child_EV_Host = CIMAPI.NaviValuesToNaviObjects(ReturnValues);
      
      // Both a null and a zero-length conversion result yield null, so callers must null-check
      // before reading length.
      if((child_EV_Host == null) || (child_EV_Host.length == 0)) return child_EV_HasHost;
      
      int nbChildObjects=child_EV_Host.length;
      
      // One slot per returned object, in the same order; three objects give an array of length 3
      // with index i wrapping object i.
      child_EV_HasHost = new JEV_Host[nbChildObjects];
      
      for(int i=0; i<nbChildObjects; i++) {
         // Uses the factory overload that takes the associator array instead of the true flag, so
         // every host wrapper receives the same array the caller passed in.
         child_EV_HasHost[i] = JEV_HostFactory.Create(child_EV_Host[i],associator);
      }
      
      return child_EV_HasHost;
   }
   //Association 
   public JEV_Host[] EV_HasEVHostList(String[] associator) {
      // Same steps as EV_HasHost but follows the EV_HasEVHostList association; the null-on-empty
      // rule is the same.
      JEV_Host[] child_EV_HasEVHostList = null;
      INaviValue[] ReturnValues = null;
      
      
      INaviObject[] child_EV_Host;
      String class_name = "EV_HasEVHostList";
      String child_name = "EV_Host";
      
      // Only the association class name differs from EV_HasHost; the result class is again
      // EV_Host.
      ReturnValues = _naviObject.associators(class_name, child_name, associator);
      
      child_EV_Host = CIMAPI.NaviValuesToNaviObjects(ReturnValues);
      
      // A null or empty conversion result returns null here too, never an empty array.
      if((child_EV_Host == null) || (child_EV_Host.length == 0)) return child_EV_HasEVHostList;
      
      int nbChildObjects=child_EV_Host.length;
      
      child_EV_HasEVHostList = new JEV_Host[nbChildObjects];
      
      for(int i=0; i<nbChildObjects; i++) {
         // Each host is created with the caller's associator array, in the order the objects were
         // returned.
         child_EV_HasEVHostList[i] = JEV_HostFactory.Create(child_EV_Host[i],associator);
      }
      
      return child_EV_HasEVHostList;
   }
}
