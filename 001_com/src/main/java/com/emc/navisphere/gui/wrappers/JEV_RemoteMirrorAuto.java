/*
 * Wraps one remote managed object, reached through the inherited _naviObject, and gives callers
 * typed Java access to it. The property getters read one named property each and convert it to a
 * String, long, boolean or String array. The operation methods build named Param lists, run a
 * named remote method through executeMethod and turn the returned value into a wrapper through a
 * factory, or into a plain value. The association methods fetch related objects and wrap them. The
 * class keeps no state of its own beyond what the superclass holds, and its public calls need no
 * fixed order.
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

/**
 * Generated class to wrap EV_RemoteMirrorAuto 
 * 
**/
public class JEV_RemoteMirrorAuto extends JEV_Object {


  /**
   * Each constructor only forwards its arguments to JEV_Object. Every member below then reads the
   * inherited _naviObject, so the wrapped object given here is the target of all property reads
   * and remote calls.
   */
  public JEV_RemoteMirrorAuto(INaviObject naviObject)
  {
    super(naviObject);
  }
  /**
   * validateSets is passed to the superclass unchanged; nothing in this class reads it directly.
   */
  public JEV_RemoteMirrorAuto(INaviObject naviObject, boolean validateSets)
  {
    super(naviObject,validateSets);
  }
  /**
   * This propertiesRetrieved list goes only to the superclass. The association methods at the end
   * take their own list per call and do not use this one.
   */
  public JEV_RemoteMirrorAuto(INaviObject naviObject, String[] propertiesRetrieved)
  {
    super(naviObject, propertiesRetrieved);
  }
  public JEV_RemoteMirrorAuto(INaviObject naviObject, boolean validateSets, String[] propertiesRetrieved)
  {
    super(naviObject,validateSets, propertiesRetrieved);
  }

//
// Properties
//
  public String WWN() throws Exception
  {
     // This pattern is shared by every property getter. testProperty runs before the try, so an
     // exception it throws skips the log line below. The "unavailable" start value is never
     // returned, because the catch always rethrows: the getter either returns the fetched string
     // or throws.
     String WWN = "unavailable";
     testProperty("WWN");
     try {
       // A failure anywhere in the lookup, value or conversion chain, including a null at any
       // step, lands in the catch, is logged and is rethrown unchanged.
       WWN = _naviObject.getPropertyByName("WWN").getValue().getAsString();
     } catch (Exception e) {
       // All getters log with the text EV_RemoteMirror as both the class in the message and the
       // category argument. Log searches should therefore use that tag, not this class's name.
       JNfxLog.ERROR("Exception detected obtaining property WWN"+" in class EV_RemoteMirror","EV_RemoteMirror");
       throw e;
     }
     return WWN;
  }
  public String Name() throws Exception
  {
     String Name = "unavailable";
     testProperty("Name");
     try {
       Name = _naviObject.getPropertyByName("Name").getValue().getAsString();
     } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property Name"+" in class EV_RemoteMirror","EV_RemoteMirror");
       throw e;
     }
     return Name;
  }
  public long Size() throws Exception
  {
     // Size is the only numeric property read with getAsUInt64. The others use getAsUInt. All of
     // them are returned as a Java long.
     long Size = 0;
     testProperty("Size");
     try {
       Size = _naviObject.getPropertyByName("Size").getValue().getAsUInt64();
     } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property Size"+" in class EV_RemoteMirror","EV_RemoteMirror");
       throw e;
     }
     return Size;
  }
  public String Description() throws Exception
  {
     String Description = "unavailable";
     testProperty("Description");
     try {
       Description = _naviObject.getPropertyByName("Description").getValue().getAsString();
     } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property Description"+" in class EV_RemoteMirror","EV_RemoteMirror");
       throw e;
     }
     return Description;
  }
  public String StateAsString() throws Exception
  {
     String StateAsString = "unavailable";
     testProperty("StateAsString");
     try {
       StateAsString = _naviObject.getPropertyByName("StateAsString").getValue().getAsString();
     } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property StateAsString"+" in class EV_RemoteMirror","EV_RemoteMirror");
       throw e;
     }
     return StateAsString;
  }
  public long WritePolicy() throws Exception
  {
     long WritePolicy = 0;
     testProperty("WritePolicy");
     try {
       // The getAsUInt result is widened into a long, the same as SynchronizationDelay,
       // MinimumImagesRequired, SynchronizationPriority and NumberOfImagesInMirror.
       WritePolicy = _naviObject.getPropertyByName("WritePolicy").getValue().getAsUInt();
     } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property WritePolicy"+" in class EV_RemoteMirror","EV_RemoteMirror");
       throw e;
     }
     return WritePolicy;
  }
  public boolean IsActivationPolicyManual() throws Exception
  {
     // The false start value is only a placeholder for the compiler. A failed read throws instead
     // of returning false, so false here always means the property itself was false.
     boolean IsActivationPolicyManual = false;
     testProperty("IsActivationPolicyManual");
     try {
       IsActivationPolicyManual = _naviObject.getPropertyByName("IsActivationPolicyManual").getValue().getAsBool();
     } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property IsActivationPolicyManual"+" in class EV_RemoteMirror","EV_RemoteMirror");
       throw e;
     }
     return IsActivationPolicyManual;
  }
  public long SynchronizationDelay() throws Exception
  {
     long SynchronizationDelay = 0;
     testProperty("SynchronizationDelay");
     try {
       SynchronizationDelay = _naviObject.getPropertyByName("SynchronizationDelay").getValue().getAsUInt();
     } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property SynchronizationDelay"+" in class EV_RemoteMirror","EV_RemoteMirror");
       throw e;
     }
     return SynchronizationDelay;
  }
  public long MinimumImagesRequired() throws Exception
  {
     long MinimumImagesRequired = 0;
     testProperty("MinimumImagesRequired");
     try {
       MinimumImagesRequired = _naviObject.getPropertyByName("MinimumImagesRequired").getValue().getAsUInt();
     } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property MinimumImagesRequired"+" in class EV_RemoteMirror","EV_RemoteMirror");
       throw e;
     }
     return MinimumImagesRequired;
  }
  public long SynchronizationPriority() throws Exception
  {
     long SynchronizationPriority = 0;
     testProperty("SynchronizationPriority");
     try {
       SynchronizationPriority = _naviObject.getPropertyByName("SynchronizationPriority").getValue().getAsUInt();
     } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property SynchronizationPriority"+" in class EV_RemoteMirror","EV_RemoteMirror");
       throw e;
     }
     return SynchronizationPriority;
  }
  public boolean IsUsingWriteIntentLog() throws Exception
  {
     boolean IsUsingWriteIntentLog = false;
     testProperty("IsUsingWriteIntentLog");
     try {
       IsUsingWriteIntentLog = _naviObject.getPropertyByName("IsUsingWriteIntentLog").getValue().getAsBool();
     } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property IsUsingWriteIntentLog"+" in class EV_RemoteMirror","EV_RemoteMirror");
       throw e;
     }
     return IsUsingWriteIntentLog;
  }
  public long NumberOfImagesInMirror() throws Exception
  {
     long NumberOfImagesInMirror = 0;
     testProperty("NumberOfImagesInMirror");
     try {
       NumberOfImagesInMirror = _naviObject.getPropertyByName("NumberOfImagesInMirror").getValue().getAsUInt();
     } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property NumberOfImagesInMirror"+" in class EV_RemoteMirror","EV_RemoteMirror");
       throw e;
     }
     return NumberOfImagesInMirror;
  }
  public String MasterImageWWN() throws Exception
  {
     String MasterImageWWN = "unavailable";
     testProperty("MasterImageWWN");
     try {
       // Returns only the WWN string held in the property. GetMasterImage below makes a remote
       // call and returns a wrapped image object instead.
       MasterImageWWN = _naviObject.getPropertyByName("MasterImageWWN").getValue().getAsString();
     } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property MasterImageWWN"+" in class EV_RemoteMirror","EV_RemoteMirror");
       throw e;
     }
     return MasterImageWWN;
  }
  public boolean CanActivate() throws Exception
  {
     boolean CanActivate = false;
     testProperty("CanActivate");
     try {
       CanActivate = _naviObject.getPropertyByName("CanActivate").getValue().getAsBool();
     } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property CanActivate"+" in class EV_RemoteMirror","EV_RemoteMirror");
       throw e;
     }
     return CanActivate;
  }
  public boolean CanDeactivate() throws Exception
  {
     boolean CanDeactivate = false;
     testProperty("CanDeactivate");
     try {
       CanDeactivate = _naviObject.getPropertyByName("CanDeactivate").getValue().getAsBool();
     } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property CanDeactivate"+" in class EV_RemoteMirror","EV_RemoteMirror");
       throw e;
     }
     return CanDeactivate;
  }
  public boolean CanDestroy() throws Exception
  {
     boolean CanDestroy = false;
     testProperty("CanDestroy");
     try {
       CanDestroy = _naviObject.getPropertyByName("CanDestroy").getValue().getAsBool();
     } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property CanDestroy"+" in class EV_RemoteMirror","EV_RemoteMirror");
       throw e;
     }
     return CanDestroy;
  }
  public boolean CanAddRemoteImage() throws Exception
  {
     boolean CanAddRemoteImage = false;
     testProperty("CanAddRemoteImage");
     try {
       CanAddRemoteImage = _naviObject.getPropertyByName("CanAddRemoteImage").getValue().getAsBool();
     } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property CanAddRemoteImage"+" in class EV_RemoteMirror","EV_RemoteMirror");
       throw e;
     }
     return CanAddRemoteImage;
  }
  public String[] Status() throws Exception
  {
     // Unlike the scalar getters, the start value is null. It is still never returned, because the
     // try either fills the array or rethrows.
     String[] Status = null;
     testProperty("Status");
     try {
       // The property value must be array-typed. If the conversion fails, the catch logs and
       // rethrows.
       INaviValue[]x = _naviObject.getPropertyByName("Status").getValue().getAsArray();
       int xlen = x.length; 
       // The result array is sized from the remote array. An empty property therefore gives a
       // zero-length array, not null.
       Status = new String[xlen];
       for(int cnt=0; cnt<xlen;cnt++) {            
           // Each element is converted in order. One element that cannot become a string aborts
           // the whole read, and no partial array is returned.
           Status[cnt] = x[cnt].getAsString();
       }
     } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property Status"+" in class EV_RemoteMirror","EV_RemoteMirror");
       throw e;
     }
     return Status;
  }
  public boolean IsFaulted() throws Exception
  {
     boolean IsFaulted = false;
     testProperty("IsFaulted");
     try {
       IsFaulted = _naviObject.getPropertyByName("IsFaulted").getValue().getAsBool();
     } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property IsFaulted"+" in class EV_RemoteMirror","EV_RemoteMirror");
       throw e;
     }
     return IsFaulted;
  }
  public boolean IsTransitioning() throws Exception
  {
     boolean IsTransitioning = false;
     testProperty("IsTransitioning");
     try {
       IsTransitioning = _naviObject.getPropertyByName("IsTransitioning").getValue().getAsBool();
     } catch (Exception e) {
       JNfxLog.ERROR("Exception detected obtaining property IsTransitioning"+" in class EV_RemoteMirror","EV_RemoteMirror");
       throw e;
     }
     return IsTransitioning;
  }


  
//
// Methods
//

  
  public JEV_ERROR Activate()
                              throws Exception
  {
    // This pattern is shared by the remote operations below. The parameter array is built in the
    // order the remote method expects. outParamList collects out parameters, but only
    // AddRemoteImage reads them back.
    JEV_ERROR jEV_ERROR = null;    
    INaviActualParameter[] paramList = {};
   
   
    // create list to hold out parameters
    ParamArrayList outParamList = new ParamArrayList();
    // get result
    INaviValue result = _naviObject.executeMethod("Activate", paramList, outParamList);
    //create return Object from result
   if (result != null)
   {
      try {
        // The returned value is first copied into an object of the named type EV_ERROR and then
        // wrapped by the factory with true. The other object-returning methods instead wrap
        // result.getAsObject() directly.
        jEV_ERROR = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(result,"EV_ERROR"), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method "+"Activate"+"obtaining return result","Activate");
        throw e;
      }
    }
    
    
    // A null return means the remote call produced no value. The caller cannot tell this apart
    // from an error object unless one was built.
    return jEV_ERROR;
  }
  public JEV_ERROR Deactivate()
                              throws Exception
  {
    // The call sequence is the same as in Activate, but it runs the remote Deactivate method.
    JEV_ERROR jEV_ERROR = null;    
    INaviActualParameter[] paramList = {};
   
   
    // create list to hold out parameters
    ParamArrayList outParamList = new ParamArrayList();
    // get result
    INaviValue result = _naviObject.executeMethod("Deactivate", paramList, outParamList);
    //create return Object from result
   if (result != null)
   {
      try {
        jEV_ERROR = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(result,"EV_ERROR"), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method "+"Deactivate"+"obtaining return result","Deactivate");
        throw e;
      }
    }
    
    
    return jEV_ERROR;
  }
  
  
   /**
    * Returns a multi-error wrapper instead of a single error, built from an EV_MultiError copy of
    * the result.
    */
   public JEV_MultiError Destroy(boolean isOrphan, boolean removeDriver)
                              throws Exception
  {
    JEV_MultiError jEV_MultiError = null;
    // Both flags are sent by name and in this order. Swapping the Param names or their positions
    // in paramList would change what the remote side receives.
    Param param0 = new Param("isOrphan", isOrphan);
    Param param1 = new Param("removeDriver", removeDriver);
    INaviActualParameter[] paramList = {param0, param1};
   
   
    // create list to hold out parameters
    ParamArrayList outParamList = new ParamArrayList();
    // get result
    INaviValue result = _naviObject.executeMethod("Destroy", paramList, outParamList);
    //create return Object from result
   if (result != null)
   {
      try {
        jEV_MultiError = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result,"EV_MultiError"), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method "+"Destroy"+"obtaining return result","Destroy");
        throw e;
      }
    }
    
    
    return jEV_MultiError;
  }
  
  
   public JEV_ERROR AddRemoteImage(String wwnOfRemoteK10, String[] lunWWNs,
                                     boolean recoveryPolicyManual,
                                     long syncRate, boolean isSyncRequired,
                                     long userDefSyncRate)
                              throws Exception
  {
    JEV_ERROR jEV_ERROR = null;
    // The Java parameter names are reused as the remote parameter names, so renaming a Java
    // argument must not change these strings.
    Param param0 = new Param("wwnOfRemoteK10", wwnOfRemoteK10);
    // lunWWNs must not be null, because its length is read before any remote call and a null array
    // throws here. An empty array sends a zero-length array parameter.
    Value[]y = new Value[lunWWNs.length];
    for(int cnt=0; cnt<lunWWNs.length;cnt++) {
        // Each WWN string is wrapped in a Value so that the whole list can travel as one
        // array-typed parameter.
        y[cnt] = new Value((String)lunWWNs[cnt]);
    }
    // The "array" type tag marks param1 as an array of values and not as a single scalar.
    Param param1 = new Param("lunWWNs", y, "array");
    Param param2 = new Param("recoveryPolicyManual", recoveryPolicyManual);
    Param param3 = new Param("syncRate", syncRate);
    Param param4 = new Param("isSyncRequired", isSyncRequired);
    Param param5 = new Param("userDefSyncRate", userDefSyncRate);
    // Six parameters are sent in declaration order. The two rate values and the two policy flags
    // keep their Java types in the Param.
    INaviActualParameter[] paramList = {param0, param1, param2, param3,
                                        param4, param5};
   
   
    // create list to hold out parameters
    ParamArrayList outParamList = new ParamArrayList();
    // get result
    INaviValue result = _naviObject.executeMethod("AddRemoteImage", paramList, outParamList);
    //create return Object from result
   if (result != null)
   {
      try {
        jEV_ERROR = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(result,"EV_ERROR"), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method "+"AddRemoteImage"+"obtaining return result","AddRemoteImage");
        throw e;
      }
    }
    
    //copy out parameters back into input
    INaviActualParameter[] outParamValues = (INaviActualParameter[])outParamList.toArray(new INaviActualParameter[outParamList.size()]);
    // After the error result is built, any out parameter named lunWWNs is copied back into the
    // caller's array. This is the only method here that writes into an argument.
    for (int i = 0; i < outParamValues.length; i++)
    {
      // The name match is exact and case-sensitive, and null entries in the out list are skipped.
      // Other out parameters are ignored.
      if (outParamValues[i] != null && (outParamValues[i].getName().compareTo("lunWWNs") == 0))
        try {
            // If the out value is an array, only its first element is used. For example, an out
            // array of two strings P and Q leaves lunWWNs[0] equal to P. A scalar out value is
            // used as a whole.
            if (outParamValues[i].getValue().getType().isArray())
             lunWWNs[0] = outParamValues[i].getValue().getAsArray()[0].getAsString();
         else
             lunWWNs[0] = outParamValues[i].getValue().getAsString();
        } catch (Exception e) {
          JNfxLog.ERROR("Exception retrieving output parameter lunWWNs"+" in method "+"AddRemoteImage","AddRemoteImage");
          // Writing "unavailable" before the rethrow leaves a marker in the caller's array, so a
          // caller that catches the exception can see that the copy-back failed.
          lunWWNs[0] = "unavailable";
          throw e;
        }
     }  
    
    
    // The error wrapper is returned only after the out-parameter copy. A copy-back failure
    // therefore throws, even if an error object was already built.
    return jEV_ERROR;
  }
  
  
   public JEV_ERROR RemoveRemoteImage(String imageWWN)
                              throws Exception
  {
    JEV_ERROR jEV_ERROR = null;
    // The image is identified only by its WWN string. No check is made here that it belongs to
    // this mirror.
    Param param0 = new Param("imageWWN", imageWWN);
    INaviActualParameter[] paramList = {param0};
   
   
    // create list to hold out parameters
    ParamArrayList outParamList = new ParamArrayList();
    // get result
    INaviValue result = _naviObject.executeMethod("RemoveRemoteImage", paramList, outParamList);
    //create return Object from result
   if (result != null)
   {
      try {
        jEV_ERROR = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(result,"EV_ERROR"), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method "+"RemoveRemoteImage"+"obtaining return result","RemoveRemoteImage");
        throw e;
      }
    }
    
    
    return jEV_ERROR;
  }
  
  
   /**
    * Sets all mirror settings in one remote call, where the single-setting methods below each send
    * one value.
    */
   public JEV_ERROR SetMirrorProperties(String name, String description,
                                          boolean activationPolicyManual,
                                          long synchronizationDelay,
                                          long minimumImagesRequired,
                                          boolean useWriteIntentLog,
                                          long synchronizationPriority,
                                          long writePolicy) throws Exception
  {
    JEV_ERROR jEV_ERROR = null;
    Param param0 = new Param("name", name);
    Param param1 = new Param("description", description);
    Param param2 = new Param("activationPolicyManual", activationPolicyManual);
    Param param3 = new Param("synchronizationDelay", synchronizationDelay);
    Param param4 = new Param("minimumImagesRequired", minimumImagesRequired);
    Param param5 = new Param("useWriteIntentLog", useWriteIntentLog);
    Param param6 = new Param("synchronizationPriority", synchronizationPriority);
    Param param7 = new Param("writePolicy", writePolicy);
    // These eight Params go in exactly the order of the Java arguments. The remote parameter names
    // differ from the getter names, for example useWriteIntentLog here against the
    // IsUsingWriteIntentLog property.
    INaviActualParameter[] paramList = {param0, param1, param2, param3,
                                        param4, param5, param6, param7};
   
   
    // create list to hold out parameters
    ParamArrayList outParamList = new ParamArrayList();
    // get result
    INaviValue result = _naviObject.executeMethod("SetMirrorProperties", paramList, outParamList);
    //create return Object from result
   if (result != null)
   {
      try {
        jEV_ERROR = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(result,"EV_ERROR"), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method "+"SetMirrorProperties"+"obtaining return result","SetMirrorProperties");
        throw e;
      }
    }
    
    
    return jEV_ERROR;
  }
  
  
   public JEV_ERROR SetName(String name)
                              throws Exception
  {
    JEV_ERROR jEV_ERROR = null;
    // This and the setters that follow share one shape: one named Param, one remote call, and an
    // EV_ERROR result or null.
    Param param0 = new Param("name", name);
    INaviActualParameter[] paramList = {param0};
   
   
    // create list to hold out parameters
    ParamArrayList outParamList = new ParamArrayList();
    // get result
    INaviValue result = _naviObject.executeMethod("SetName", paramList, outParamList);
    //create return Object from result
   if (result != null)
   {
      try {
        jEV_ERROR = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(result,"EV_ERROR"), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method "+"SetName"+"obtaining return result","SetName");
        throw e;
      }
    }
    
    
    return jEV_ERROR;
  }
  
  
   public JEV_ERROR SetDescription(String description)
                              throws Exception
  {
    JEV_ERROR jEV_ERROR = null;
    Param param0 = new Param("description", description);
    INaviActualParameter[] paramList = {param0};
   
   
    // create list to hold out parameters
    ParamArrayList outParamList = new ParamArrayList();
    // get result
    INaviValue result = _naviObject.executeMethod("SetDescription", paramList, outParamList);
    //create return Object from result
   if (result != null)
   {
      try {
        jEV_ERROR = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(result,"EV_ERROR"), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method "+"SetDescription"+"obtaining return result","SetDescription");
        throw e;
      }
    }
    
    
    return jEV_ERROR;
  }
  
  
   public JEV_ERROR SetActivationPolicy(boolean activateManually)
                              throws Exception
  {
    JEV_ERROR jEV_ERROR = null;
    // The remote parameter name is activateManually. This differs from activationPolicyManual,
    // which SetMirrorProperties uses for the same setting.
    Param param0 = new Param("activateManually", activateManually);
    INaviActualParameter[] paramList = {param0};
   
   
    // create list to hold out parameters
    ParamArrayList outParamList = new ParamArrayList();
    // get result
    INaviValue result = _naviObject.executeMethod("SetActivationPolicy", paramList, outParamList);
    //create return Object from result
   if (result != null)
   {
      try {
        jEV_ERROR = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(result,"EV_ERROR"), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method "+"SetActivationPolicy"+"obtaining return result","SetActivationPolicy");
        throw e;
      }
    }
    
    
    return jEV_ERROR;
  }
  
  
   public JEV_ERROR SetSynchronizationDelay(long syncDelay)
                              throws Exception
  {
    JEV_ERROR jEV_ERROR = null;
    // The delay is sent as a long under the name syncDelay. No range check is made on this side.
    Param param0 = new Param("syncDelay", syncDelay);
    INaviActualParameter[] paramList = {param0};
   
   
    // create list to hold out parameters
    ParamArrayList outParamList = new ParamArrayList();
    // get result
    INaviValue result = _naviObject.executeMethod("SetSynchronizationDelay", paramList, outParamList);
    //create return Object from result
   if (result != null)
   {
      try {
        jEV_ERROR = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(result,"EV_ERROR"), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method "+"SetSynchronizationDelay"+"obtaining return result","SetSynchronizationDelay");
        throw e;
      }
    }
    
    
    return jEV_ERROR;
  }
  
  
   public JEV_ERROR SetRequiredMinimumImages(long minimumImages)
                              throws Exception
  {
    JEV_ERROR jEV_ERROR = null;
    // No local check ties this value to NumberOfImagesInMirror. Any limit is enforced remotely, if
    // anywhere.
    Param param0 = new Param("minimumImages", minimumImages);
    INaviActualParameter[] paramList = {param0};
   
   
    // create list to hold out parameters
    ParamArrayList outParamList = new ParamArrayList();
    // get result
    INaviValue result = _naviObject.executeMethod("SetRequiredMinimumImages", paramList, outParamList);
    //create return Object from result
   if (result != null)
   {
      try {
        jEV_ERROR = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(result,"EV_ERROR"), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method "+"SetRequiredMinimumImages"+"obtaining return result","SetRequiredMinimumImages");
        throw e;
      }
    }
    
    
    return jEV_ERROR;
  }
  
  
   public JEV_ERROR SetWriteIntentLogUse(boolean useLog)
                              throws Exception
  {
    JEV_ERROR jEV_ERROR = null;
    // The flag travels as useLog. The matching property read is IsUsingWriteIntentLog.
    Param param0 = new Param("useLog", useLog);
    INaviActualParameter[] paramList = {param0};
   
   
    // create list to hold out parameters
    ParamArrayList outParamList = new ParamArrayList();
    // get result
    INaviValue result = _naviObject.executeMethod("SetWriteIntentLogUse", paramList, outParamList);
    //create return Object from result
   if (result != null)
   {
      try {
        jEV_ERROR = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(result,"EV_ERROR"), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method "+"SetWriteIntentLogUse"+"obtaining return result","SetWriteIntentLogUse");
        throw e;
      }
    }
    
    
    return jEV_ERROR;
  }
  
  
   public JEV_ERROR SetSynchronizationPriority(long syncPriority)
                              throws Exception
  {
    JEV_ERROR jEV_ERROR = null;
    Param param0 = new Param("syncPriority", syncPriority);
    INaviActualParameter[] paramList = {param0};
   
   
    // create list to hold out parameters
    ParamArrayList outParamList = new ParamArrayList();
    // get result
    INaviValue result = _naviObject.executeMethod("SetSynchronizationPriority", paramList, outParamList);
    //create return Object from result
   if (result != null)
   {
      try {
        jEV_ERROR = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(result,"EV_ERROR"), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method "+"SetSynchronizationPriority"+"obtaining return result","SetSynchronizationPriority");
        throw e;
      }
    }
    
    
    return jEV_ERROR;
  }
  
  
   public JEV_ERROR SetWritePolicy(long writePolicy)
                              throws Exception
  {
    JEV_ERROR jEV_ERROR = null;
    // The same long value can also be set through the writePolicy argument of SetMirrorProperties.
    Param param0 = new Param("writePolicy", writePolicy);
    INaviActualParameter[] paramList = {param0};
   
   
    // create list to hold out parameters
    ParamArrayList outParamList = new ParamArrayList();
    // get result
    INaviValue result = _naviObject.executeMethod("SetWritePolicy", paramList, outParamList);
    //create return Object from result
   if (result != null)
   {
      try {
        jEV_ERROR = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(result,"EV_ERROR"), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method "+"SetWritePolicy"+"obtaining return result","SetWritePolicy");
        throw e;
      }
    }
    
    
    return jEV_ERROR;
  }
  
  
   public JEV_RemoteMirrorImage[] GetImages()
                              throws Exception
  {
    // Starts as null, so a null remote result returns null and not an empty array.
    JEV_RemoteMirrorImage[] jEV_RemoteMirrorImage = null;
    INaviActualParameter[] paramList = {};
   
   
    // create list to hold out parameters
    ParamArrayList outParamList = new ParamArrayList();
    // get result
    INaviValue result = _naviObject.executeMethod("GetImages", paramList, outParamList);
    //create return Object from result
   if (result != null)
   {
      try {
         // The result must be array-typed. A scalar result fails here and is logged and rethrown.
         INaviValue[] camiValues = result.getAsArray();
         int length = camiValues.length; 
         // An empty remote array gives a zero-length wrapper array, which is different from the
         // null returned when no result came back.
         jEV_RemoteMirrorImage = new JEV_RemoteMirrorImage[length];
         for(int cnt=0; cnt<length;cnt++) {
            // Each element is turned into an object and wrapped with the true flag, in the order
            // the remote array gives. One bad element aborts the whole call.
            jEV_RemoteMirrorImage[cnt] = JEV_RemoteMirrorImageFactory.Create(camiValues[cnt].getAsObject(), true);
         }
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method "+"GetImages"+"obtaining return result","GetImages");
        throw e;
      }
    }
    
    
    return jEV_RemoteMirrorImage;
  }
  
  
   public JEV_RemoteMirrorImage GetImageByWWN(String imageWWN)
                              throws Exception
  {
    JEV_RemoteMirrorImage jEV_RemoteMirrorImage = null;
    // The image is looked up remotely by WWN. The method returns null only when the remote call
    // returns no value.
    Param param0 = new Param("imageWWN", imageWWN);
    INaviActualParameter[] paramList = {param0};
   
   
    // create list to hold out parameters
    ParamArrayList outParamList = new ParamArrayList();
    // get result
    INaviValue result = _naviObject.executeMethod("GetImageByWWN", paramList, outParamList);
    //create return Object from result
   if (result != null)
   {
      try {
        jEV_RemoteMirrorImage = JEV_RemoteMirrorImageFactory.Create(result.getAsObject(), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method "+"GetImageByWWN"+"obtaining return result","GetImageByWWN");
        throw e;
      }
    }
    
    
    return jEV_RemoteMirrorImage;
  }
  
  
   public JEV_RemoteMirrorImage GetImageByWWNA(String imageWWN)
                              throws Exception
  {
    JEV_RemoteMirrorImage jEV_RemoteMirrorImage = null;
    // The call is the same as GetImageByWWN except for the remote method name it invokes.
    Param param0 = new Param("imageWWN", imageWWN);
    INaviActualParameter[] paramList = {param0};
   
   
    // create list to hold out parameters
    ParamArrayList outParamList = new ParamArrayList();
    // get result
    INaviValue result = _naviObject.executeMethod("GetImageByWWNA", paramList, outParamList);
    //create return Object from result
   if (result != null)
   {
      try {
        jEV_RemoteMirrorImage = JEV_RemoteMirrorImageFactory.Create(result.getAsObject(), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method "+"GetImageByWWNA"+"obtaining return result","GetImageByWWNA");
        throw e;
      }
    }
    
    
    return jEV_RemoteMirrorImage;
  }
  
  
   public String GetWWNForImageAt(long index)
                              throws Exception
  {
    // Here the "unavailable" start value can be returned: it comes back whenever the remote call
    // returns null, for example for an index with no image.
    String string = "unavailable";
    // The index is passed as a long without a bounds check on this side.
    Param param0 = new Param("index", index);
    INaviActualParameter[] paramList = {param0};
   
   
    // create list to hold out parameters
    ParamArrayList outParamList = new ParamArrayList();
    // get result
    INaviValue result = _naviObject.executeMethod("GetWWNForImageAt", paramList, outParamList);
    //create return Object from result
   if (result != null)
   {
      try {
        string = result.getAsString();
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method "+"GetWWNForImageAt"+"obtaining return result","GetWWNForImageAt");
        throw e;
      }
    }
    
    
    return string;
  }
  
  
   public JEV_RemoteMirrorImage GetMasterImage()
                              throws Exception
  {
    JEV_RemoteMirrorImage jEV_RemoteMirrorImage = null;
    // Takes no parameters, and the master image is chosen remotely. Compare MasterImageWWN, which
    // only reads the stored WWN property.
    INaviActualParameter[] paramList = {};
   
   
    // create list to hold out parameters
    ParamArrayList outParamList = new ParamArrayList();
    // get result
    INaviValue result = _naviObject.executeMethod("GetMasterImage", paramList, outParamList);
    //create return Object from result
   if (result != null)
   {
      try {
        jEV_RemoteMirrorImage = JEV_RemoteMirrorImageFactory.Create(result.getAsObject(), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method "+"GetMasterImage"+"obtaining return result","GetMasterImage");
        throw e;
      }
    }
    
    
    return jEV_RemoteMirrorImage;
  }
  
  
   public String[] GetStatus()
                              throws Exception
  {
    // Unlike the Status property getter, this makes a remote call and can return null when the
    // call returns no value.
    String[] string = null;
    INaviActualParameter[] paramList = {};
   
   
    // create list to hold out parameters
    ParamArrayList outParamList = new ParamArrayList();
    // get result
    INaviValue result = _naviObject.executeMethod("GetStatus", paramList, outParamList);
    //create return Object from result
   if (result != null)
   {
      try {
         INaviValue[] x = result.getAsArray();
         int xlen = x.length; 
         string = new String[xlen];
         // Each element is converted in order, and any failure aborts the whole array as in the
         // Status getter.
         for(int cnt=0; cnt<xlen;cnt++) {            
             string[cnt] = x[cnt].getAsString();
         }
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method "+"GetStatus"+"obtaining return result","GetStatus");
        throw e;
      }
    }
    
    
    return string;
  }
  
  
   public JEV_SPSubsystem GetParentSubsystem()
                              throws Exception
  {
    // Returns a single subsystem wrapper, while EV_HasParentSubsystem returns an array fetched
    // through an association.
    JEV_SPSubsystem jEV_SPSubsystem = null;
    INaviActualParameter[] paramList = {};
   
   
    // create list to hold out parameters
    ParamArrayList outParamList = new ParamArrayList();
    // get result
    INaviValue result = _naviObject.executeMethod("GetParentSubsystem", paramList, outParamList);
    //create return Object from result
   if (result != null)
   {
      try {
        jEV_SPSubsystem = JEV_SPSubsystemFactory.Create(result.getAsObject(), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method "+"GetParentSubsystem"+"obtaining return result","GetParentSubsystem");
        throw e;
      }
    }
    
    
    return jEV_SPSubsystem;
  }
  
  
   public boolean UpdateRemoteMirror(JEV_RemoteMirror rmSource)
                              throws Exception
  {
    boolean boolean_result = false;
    // Only the source's instance name is sent, under the name updateSource. A null rmSource throws
    // before any remote call.
    Param param0 = new Param("updateSource", rmSource.getNaviObject().getInstanceName());
    INaviActualParameter[] paramList = {param0};
   
   
    // create list to hold out parameters
    ParamArrayList outParamList = new ParamArrayList();
    // get result
    INaviValue result = _naviObject.executeMethod("UpdateRemoteMirror", paramList, outParamList);
    //create return Object from result
   if (result != null)
   {
      try {
        boolean_result = result.getAsBool();
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method "+"UpdateRemoteMirror"+"obtaining return result","UpdateRemoteMirror");
        throw e;
      }
    }
    
    
    // False is returned both when the remote side reports false and when it returns no value, so
    // callers cannot tell these two cases apart.
    return boolean_result;
  }
  
  


  /**
   * Association traversal: it asks _naviObject for objects linked through the named association
   * and limited to the named result class, converts them, and wraps each one. This method has no
   * throws clause, so only unchecked exceptions escape.
   */
  public JEV_RemoteMirrorImage[] EV_HasImages(String[]propertiesRetrieved)
  { 
     JEV_RemoteMirrorImage[] nativeResult = null;
     INaviObject[] naviResults;
     INaviValue[] dmtfResults;
     // propertiesRetrieved is passed both to the lookup and to each factory call, so the wrappers
     // know which properties were fetched.
     dmtfResults = _naviObject.associators("EV_HasImages", "EV_RemoteMirrorImage",propertiesRetrieved);
     naviResults = CIMAPI.NaviValuesToNaviObjects(dmtfResults);
     // No matches, or a null conversion, return null and not an empty array. Callers must check
     // for null before reading the length.
     if ( (naviResults!=null)&&(naviResults.length!=0) ) {
             int length = naviResults.length; 
 	    nativeResult = new JEV_RemoteMirrorImage[length];
        for(int cnt=0; cnt<length;cnt++) {
            // This factory overload takes the property list and not the true flag used by the
            // remote-method wrappers above.
            nativeResult[cnt] = JEV_RemoteMirrorImageFactory.Create(naviResults[cnt],propertiesRetrieved);
        }
    }
    return nativeResult;
  }
  
  /**
   * Uses the same traversal as EV_HasImages through a different association. It still returns an
   * array, which may be null, even though at most one master image is expected.
   */
  public JEV_RemoteMirrorImage[] EV_HasMasterImage(String[]propertiesRetrieved)
  { 
     JEV_RemoteMirrorImage[] nativeResult = null;
     INaviObject[] naviResults;
     INaviValue[] dmtfResults;
     dmtfResults = _naviObject.associators("EV_HasMasterImage", "EV_RemoteMirrorImage",propertiesRetrieved);
     naviResults = CIMAPI.NaviValuesToNaviObjects(dmtfResults);
     if ( (naviResults!=null)&&(naviResults.length!=0) ) {
             int length = naviResults.length; 
 	    nativeResult = new JEV_RemoteMirrorImage[length];
        for(int cnt=0; cnt<length;cnt++) {
            nativeResult[cnt] = JEV_RemoteMirrorImageFactory.Create(naviResults[cnt],propertiesRetrieved);
        }
    }
    return nativeResult;
  }
  
  /**
   * The traversal shape is the same, but the results are wrapped as feature objects by their own
   * factory.
   */
  public JEV_RemoteMirrorFeature[] EV_HasParentFeature(String[]propertiesRetrieved)
  { 
     JEV_RemoteMirrorFeature[] nativeResult = null;
     INaviObject[] naviResults;
     INaviValue[] dmtfResults;
     dmtfResults = _naviObject.associators("EV_HasParentFeature", "EV_RemoteMirrorFeature",propertiesRetrieved);
     naviResults = CIMAPI.NaviValuesToNaviObjects(dmtfResults);
     if ( (naviResults!=null)&&(naviResults.length!=0) ) {
             int length = naviResults.length; 
 	    nativeResult = new JEV_RemoteMirrorFeature[length];
        for(int cnt=0; cnt<length;cnt++) {
            nativeResult[cnt] = JEV_RemoteMirrorFeatureFactory.Create(naviResults[cnt],propertiesRetrieved);
        }
    }
    return nativeResult;
 }
    
  /**
   * The traversal shape is the same, but it yields subsystem wrappers. Like the others, it returns
   * null when nothing is linked.
   */
  public JEV_SPSubsystem[] EV_HasParentSubsystem(String[]propertiesRetrieved)
  { 
     JEV_SPSubsystem[] nativeResult = null;
     INaviObject[] naviResults;
     INaviValue[] dmtfResults;
     dmtfResults = _naviObject.associators("EV_HasParentSubsystem", "EV_SPSubsystem",propertiesRetrieved);
     naviResults = CIMAPI.NaviValuesToNaviObjects(dmtfResults);
     if ( (naviResults!=null)&&(naviResults.length!=0) ) {
             int length = naviResults.length; 
 	    nativeResult = new JEV_SPSubsystem[length];
        for(int cnt=0; cnt<length;cnt++) {
            nativeResult[cnt] = JEV_SPSubsystemFactory.Create(naviResults[cnt],propertiesRetrieved);
        }
    }
    return nativeResult;
 }
    

 }
