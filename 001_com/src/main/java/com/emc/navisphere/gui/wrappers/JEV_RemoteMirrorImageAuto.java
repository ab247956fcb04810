/*
 * Wraps one remote mirror image management object, held in the inherited _naviObject, with typed
 * property getters and remote operations. Each getter calls testProperty with the property name,
 * reads that property's value and converts it to a String, boolean, long or String[]. Any read
 * failure is logged and rethrown. Each operation builds an array of named Param arguments, calls
 * executeMethod by name on the same object, and converts a non-null return value.
 * EV_HasParentMirror follows an association to the parent mirror objects and wraps each one
 * through JEV_RemoteMirrorFactory.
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
 * Inherits _naviObject and testProperty from JEV_Object, and is extended by JEV_RemoteMirrorImage,
 * which the factory actually instantiates.
 */
public class JEV_RemoteMirrorImageAuto extends JEV_Object
{
  /**
   * All four constructors pass their arguments unchanged to the matching JEV_Object constructor,
   * so which overload is used only decides which base constructor runs.
   */
  public JEV_RemoteMirrorImageAuto(INaviObject naviObject)
  {
    super(naviObject);
  }

  public JEV_RemoteMirrorImageAuto(INaviObject naviObject, boolean fetchNow)
  {
    super(naviObject, fetchNow);
  }
  
  public JEV_RemoteMirrorImageAuto(INaviObject naviObject, String[] propertyNames)
  {
    super(naviObject, propertyNames);
  }

  public JEV_RemoteMirrorImageAuto(INaviObject naviObject, 
                                   boolean fetchNow,
                                   String[] propertyNames)
  {
    super(naviObject, fetchNow, propertyNames);
  }
  
  /**
   * Every getter below follows this pattern: the read either assigns the result or throws, and the
   * catch rethrows, so the "unavailable" starting value is never returned.
   */
  public String ParentMirrorWWN() throws Exception
  {
    String object = "unavailable";
    // Called outside the try block, so an exception thrown here propagates without the log entry
    // below.
    testProperty("ParentMirrorWWN");
    try
    {
      object = _naviObject.getPropertyByName("ParentMirrorWWN")
        .getValue().getAsString();
    }
    catch(Exception e)
    {
      // Logs with the class tag EV_RemoteMirrorImage and rethrows the same exception, so callers
      // still see the original cause.
      JNfxLog.ERROR("Exception detected obtaining property ParentMirrorWWN in "
                    + "class EV_RemoteMirrorImage","EV_RemoteMirrorImage");
      throw e;
    }
    return object;
  }
  
  /**
   * Reads this image's own WWN string, which is a separate property from ParentMirrorWWN.
   */
  public String WWN() throws Exception
  {
    String object = "unavailable";
    testProperty("WWN");
    try
    {
      object = _naviObject.getPropertyByName("WWN")
        .getValue().getAsString();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property WWN in "
                    + "class EV_RemoteMirrorImage","EV_RemoteMirrorImage");
      throw e;
    }
    return object;
  }
  
  /**
   * Converted with getAsBool; the false starting value is never returned, because a failed read
   * throws instead.
   */
  public boolean IsMaster() throws Exception
  {
    boolean object = false;
    testProperty("IsMaster");
    try
    {
      object = _naviObject.getPropertyByName("IsMaster")
        .getValue().getAsBool();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsMaster in "
                    + "class EV_RemoteMirrorImage","EV_RemoteMirrorImage");
      throw e;
    }
    return object;
  }
  
  /**
   * Text form of the state; JEV_RemoteMirrorImage adds separate numeric ImageCondition and
   * ImageState getters.
   */
  public String StateAsString() throws Exception
  {
    String object = "unavailable";
    testProperty("StateAsString");
    try
    {
      object = _naviObject.getPropertyByName("StateAsString")
        .getValue().getAsString();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property StateAsString in "
                    + "class EV_RemoteMirrorImage","EV_RemoteMirrorImage");
      throw e;
    }
    return object;
  }
  
  /**
   * SetRecoveryPolicy and SetImageProperties send a boolean for recovery policy under their own
   * parameter names.
   */
  public boolean IsRecoveryManual() throws Exception
  {
    boolean object = false;
    testProperty("IsRecoveryManual");
    try
    {
      object = _naviObject.getPropertyByName("IsRecoveryManual")
        .getValue().getAsBool();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsRecoveryManual in "
                    + "class EV_RemoteMirrorImage","EV_RemoteMirrorImage");
      throw e;
    }
    return object;
  }
  
  /**
   * Read with getAsUInt and stored in a long. SetPreferredSP and SetImageProperties send a value
   * under the name preferredSP.
   */
  public long PreferredSP() throws Exception
  {
    long object = 0L;
    testProperty("PreferredSP");
    try
    {
      object = _naviObject.getPropertyByName("PreferredSP")
        .getValue().getAsUInt();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property PreferredSP in "
                    + "class EV_RemoteMirrorImage","EV_RemoteMirrorImage");
      throw e;
    }
    return object;
  }
  
  /**
   * String form of the image condition; it is read independently of the numeric ImageCondition
   * getter in the subclass.
   */
  public String ImageConditionAsString() throws Exception
  {
    String object = "unavailable";
    testProperty("ImageConditionAsString");
    try
    {
      object = _naviObject.getPropertyByName("ImageConditionAsString")
        .getValue().getAsString();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property ImageConditionAsString in "
                    + "class EV_RemoteMirrorImage","EV_RemoteMirrorImage");
      throw e;
    }
    return object;
  }
  
  /**
   * SyncRate and UserDefinedSyncRate are separate properties, but SetSynchronizationRate and
   * SetImageProperties always send both together.
   */
  public long SyncRate() throws Exception
  {
    long object = 0L;
    testProperty("SyncRate");
    try
    {
      object = _naviObject.getPropertyByName("SyncRate")
        .getValue().getAsUInt();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property SyncRate in "
                    + "class EV_RemoteMirrorImage","EV_RemoteMirrorImage");
      throw e;
    }
    return object;
  }
  
  /**
   * Read separately from SyncRate with the same unsigned conversion into a long.
   */
  public long UserDefinedSyncRate() throws Exception
  {
    long object = 0L;
    testProperty("UserDefinedSyncRate");
    try
    {
      object = _naviObject.getPropertyByName("UserDefinedSyncRate")
        .getValue().getAsUInt();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property UserDefinedSyncRate in "
                    + "class EV_RemoteMirrorImage","EV_RemoteMirrorImage");
      throw e;
    }
    return object;
  }
  
  /**
   * Read with the same unsigned-to-long conversion as the other numeric getters.
   */
  public long SyncProgress() throws Exception
  {
    long object = 0L;
    testProperty("SyncProgress");
    try
    {
      object = _naviObject.getPropertyByName("SyncProgress")
        .getValue().getAsUInt();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property SyncProgress in "
                    + "class EV_RemoteMirrorImage","EV_RemoteMirrorImage");
      throw e;
    }
    return object;
  }
  
  /**
   * Read as its own property, separately from the LUNWWNs array, so the two values come from two
   * separate reads.
   */
  public long NumberOfLUNs() throws Exception
  {
    long object = 0L;
    testProperty("NumberOfLUNs");
    try
    {
      object = _naviObject.getPropertyByName("NumberOfLUNs")
        .getValue().getAsUInt();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property NumberOfLUNs in "
                    + "class EV_RemoteMirrorImage","EV_RemoteMirrorImage");
      throw e;
    }
    return object;
  }
  
  /**
   * Converts the array property element by element, keeping the order. Two values "a" and "b"
   * become a String array of length 2. An empty array gives an empty String array, not null.
   */
  public String[] LUNWWNs() throws Exception
  {
    String[] object = null;
    testProperty("LUNWWNs");
    try
    {
      INaviValue[] cim_values = _naviObject.getPropertyByName("LUNWWNs")
        .getValue().getAsArray();
      object = new String[cim_values.length];
      // The bound is object.length, which was just set to cim_values.length, so every source
      // element is visited exactly once.
      for(int i = 0; i < object.length; i++)
      {
        object[i] = cim_values[i].getAsString();
      }
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property LUNWWNs in "
                    + "class EV_RemoteMirrorImage","EV_RemoteMirrorImage");
      throw e;
    }
    return object;
  }
  
  /**
   * The fracture flags IsFractured, IsSystemFractured and IsAdminFractured are three separate
   * properties, and each one is read on its own.
   */
  public boolean IsFractured() throws Exception
  {
    boolean object = false;
    testProperty("IsFractured");
    try
    {
      object = _naviObject.getPropertyByName("IsFractured")
        .getValue().getAsBool();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsFractured in "
                    + "class EV_RemoteMirrorImage","EV_RemoteMirrorImage");
      throw e;
    }
    return object;
  }
  
  /**
   * Read on its own through testProperty and getPropertyByName, like IsFractured.
   */
  public boolean IsSystemFractured() throws Exception
  {
    boolean object = false;
    testProperty("IsSystemFractured");
    try
    {
      object = _naviObject.getPropertyByName("IsSystemFractured")
        .getValue().getAsBool();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsSystemFractured in "
                    + "class EV_RemoteMirrorImage","EV_RemoteMirrorImage");
      throw e;
    }
    return object;
  }
  
  /**
   * The third fracture flag, read the same way as the other two.
   */
  public boolean IsAdminFractured() throws Exception
  {
    boolean object = false;
    testProperty("IsAdminFractured");
    try
    {
      object = _naviObject.getPropertyByName("IsAdminFractured")
        .getValue().getAsBool();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsAdminFractured in "
                    + "class EV_RemoteMirrorImage","EV_RemoteMirrorImage");
      throw e;
    }
    return object;
  }
  
  /**
   * The Can* flags are read from the object. The matching operation methods, such as Remove, call
   * executeMethod without checking them first.
   */
  public boolean CanRemove() throws Exception
  {
    boolean object = false;
    testProperty("CanRemove");
    try
    {
      object = _naviObject.getPropertyByName("CanRemove")
        .getValue().getAsBool();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property CanRemove in "
                    + "class EV_RemoteMirrorImage","EV_RemoteMirrorImage");
      throw e;
    }
    return object;
  }
  
  /**
   * Reported by the object; Promote does not read this flag before invoking the operation.
   */
  public boolean CanPromote() throws Exception
  {
    boolean object = false;
    testProperty("CanPromote");
    try
    {
      object = _naviObject.getPropertyByName("CanPromote")
        .getValue().getAsBool();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property CanPromote in "
                    + "class EV_RemoteMirrorImage","EV_RemoteMirrorImage");
      throw e;
    }
    return object;
  }
  
  /**
   * Reported by the object; Fracture does not read this flag before invoking the operation.
   */
  public boolean CanFracture() throws Exception
  {
    boolean object = false;
    testProperty("CanFracture");
    try
    {
      object = _naviObject.getPropertyByName("CanFracture")
        .getValue().getAsBool();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property CanFracture in "
                    + "class EV_RemoteMirrorImage","EV_RemoteMirrorImage");
      throw e;
    }
    return object;
  }
  
  /**
   * Reported by the object; Synchronize does not read this flag before invoking the operation.
   */
  public boolean CanSynchronize() throws Exception
  {
    boolean object = false;
    testProperty("CanSynchronize");
    try
    {
      object = _naviObject.getPropertyByName("CanSynchronize")
        .getValue().getAsBool();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property CanSynchronize in "
                    + "class EV_RemoteMirrorImage","EV_RemoteMirrorImage");
      throw e;
    }
    return object;
  }
  
  /**
   * A boolean property read with the same test, read, log and rethrow sequence as the other
   * getters.
   */
  public boolean IsFaulted() throws Exception
  {
    boolean object = false;
    testProperty("IsFaulted");
    try
    {
      object = _naviObject.getPropertyByName("IsFaulted")
        .getValue().getAsBool();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsFaulted in "
                    + "class EV_RemoteMirrorImage","EV_RemoteMirrorImage");
      throw e;
    }
    return object;
  }
  
  /**
   * A boolean property read the same way as IsFaulted.
   */
  public boolean IsTransitioning() throws Exception
  {
    boolean object = false;
    testProperty("IsTransitioning");
    try
    {
      object = _naviObject.getPropertyByName("IsTransitioning")
        .getValue().getAsBool();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsTransitioning in "
                    + "class EV_RemoteMirrorImage","EV_RemoteMirrorImage");
      throw e;
    }
    return object;
  }
  
  /**
   * Uses the same array-to-String[] conversion as LUNWWNs. GetStatus fetches a status array by
   * invoking a method instead of reading a property.
   */
  public String[] Status() throws Exception
  {
    String[] object = null;
    testProperty("Status");
    try
    {
      INaviValue[] cim_values = _naviObject.getPropertyByName("Status")
        .getValue().getAsArray();
      object = new String[cim_values.length];
      for(int i = 0; i < object.length; i++)
      {
        object[i] = cim_values[i].getAsString();
      }
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property Status in "
                    + "class EV_RemoteMirrorImage","EV_RemoteMirrorImage");
      throw e;
    }
    return object;
  }
  
  /**
   * Sends four arguments, each passed by the name given to its Param. Exceptions from
   * executeMethod itself are not caught here. The catch below covers only conversion of the return
   * value into a JEV_ERROR, done by WrapperUtility.CopyObjectFromValue with class name "EV_ERROR"
   * followed by JEV_ERRORFactory.Create.
   */
  public JEV_ERROR SetImageProperties(boolean recoveryPolicyManual,
                                      long syncRate,
                                      long preferredSP,
                                      long userDefSyncRate) throws Exception
  {
    JEV_ERROR resultObj = null;
    // The array length must equal the number of slots filled below; an unfilled slot would be
    // passed as null.
    INaviActualParameter paramArr[] = new INaviActualParameter[4];
    Param p0 = new Param("recoveryPolicyManual", recoveryPolicyManual);
    paramArr[0] = p0;
    Param p1 = new Param("syncRate", syncRate);
    paramArr[1] = p1;
    Param p2 = new Param("preferredSP", preferredSP);
    paramArr[2] = p2;
    Param p3 = new Param("userDefSyncRate", userDefSyncRate);
    paramArr[3] = p3;
    // A new list is created for each call and handed to executeMethod.
    ParamArrayList outParams = new ParamArrayList();
    INaviValue value = _naviObject.executeMethod("SetImageProperties",
                                                 paramArr,
                                                 outParams);
    // When executeMethod returns null, the method returns null rather than a JEV_ERROR, so callers
    // must check for null.
    if(value != null)
    {
      try
      {
        resultObj = JEV_ERRORFactory.Create(WrapperUtility
                                            .CopyObjectFromValue(value, "EV_ERROR"),true);
      }
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method SetImageProperties"
                      + "obtaining return result", "SetImageProperties");
        throw e;
      }
    }
    return resultObj;
  }
  
  /**
   * Same call-and-convert sequence as SetImageProperties, with one boolean argument named
   * recoverManually.
   */
  public JEV_ERROR SetRecoveryPolicy(boolean recoverManually) throws Exception
  {
    JEV_ERROR resultObj = null;
    INaviActualParameter paramArr[] = new INaviActualParameter[1];
    Param p0 = new Param("recoverManually", recoverManually);
    paramArr[0] = p0;
    ParamArrayList outParams = new ParamArrayList();
    INaviValue value = _naviObject.executeMethod("SetRecoveryPolicy",
                                                 paramArr,
                                                 outParams);
    if(value != null)
    {
      try
      {
        resultObj = JEV_ERRORFactory.Create(WrapperUtility
                                            .CopyObjectFromValue(value, "EV_ERROR"),true);
      }
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method SetRecoveryPolicy"
                      + "obtaining return result", "SetRecoveryPolicy");
        throw e;
      }
    }
    return resultObj;
  }
  
  /**
   * Sends both rates in one call, in the order syncRate and then userDefSyncRate. A null return
   * value gives a null result.
   */
  public JEV_ERROR SetSynchronizationRate(long syncRate, long userDefSyncRate) throws Exception
  {
    JEV_ERROR resultObj = null;
    INaviActualParameter paramArr[] = new INaviActualParameter[2];
    Param p0 = new Param("syncRate", syncRate);
    paramArr[0] = p0;
    Param p1 = new Param("userDefSyncRate", userDefSyncRate);
    paramArr[1] = p1;
    ParamArrayList outParams = new ParamArrayList();
    INaviValue value = _naviObject.executeMethod("SetSynchronizationRate",
                                                 paramArr,
                                                 outParams);
    if(value != null)
    {
      try
      {
        resultObj = JEV_ERRORFactory.Create(WrapperUtility
                                            .CopyObjectFromValue(value, "EV_ERROR"),true);
      }
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method SetSynchronizationRate"
                      + "obtaining return result", "SetSynchronizationRate");
        throw e;
      }
    }
    return resultObj;
  }
  
  /**
   * Sends a single long named preferredSP; otherwise it works like SetImageProperties.
   */
  public JEV_ERROR SetPreferredSP(long preferredSP) throws Exception
  {
    JEV_ERROR resultObj = null;
    INaviActualParameter paramArr[] = new INaviActualParameter[1];
    Param p0 = new Param("preferredSP", preferredSP);
    paramArr[0] = p0;
    ParamArrayList outParams = new ParamArrayList();
    INaviValue value = _naviObject.executeMethod("SetPreferredSP",
                                                 paramArr,
                                                 outParams);
    if(value != null)
    {
      try
      {
        resultObj = JEV_ERRORFactory.Create(WrapperUtility
                                            .CopyObjectFromValue(value, "EV_ERROR"),true);
      }
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method SetPreferredSP"
                      + "obtaining return result", "SetPreferredSP");
        throw e;
      }
    }
    return resultObj;
  }
  
  /**
   * A zero-length parameter array invokes Remove with no arguments. The result is null if the call
   * returns nothing, and otherwise a JEV_ERROR.
   */
  public JEV_ERROR Remove() throws Exception
  {
    JEV_ERROR resultObj = null;
    INaviActualParameter paramArr[] = new INaviActualParameter[0];
    ParamArrayList outParams = new ParamArrayList();
    INaviValue value = _naviObject.executeMethod("Remove",
                                                 paramArr,
                                                 outParams);
    if(value != null)
    {
      try
      {
        resultObj = JEV_ERRORFactory.Create(WrapperUtility
                                            .CopyObjectFromValue(value, "EV_ERROR"),true);
      }
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method Remove"
                      + "obtaining return result", "Remove");
        throw e;
      }
    }
    return resultObj;
  }
  
  /**
   * Same no-argument call-and-convert sequence as Remove, invoking Promote.
   */
  public JEV_ERROR Promote() throws Exception
  {
    JEV_ERROR resultObj = null;
    INaviActualParameter paramArr[] = new INaviActualParameter[0];
    ParamArrayList outParams = new ParamArrayList();
    INaviValue value = _naviObject.executeMethod("Promote",
                                                 paramArr,
                                                 outParams);
    if(value != null)
    {
      try
      {
        resultObj = JEV_ERRORFactory.Create(WrapperUtility
                                            .CopyObjectFromValue(value, "EV_ERROR"),true);
      }
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method Promote"
                      + "obtaining return result", "Promote");
        throw e;
      }
    }
    return resultObj;
  }
  
  /**
   * Same no-argument call-and-convert sequence as Remove, invoking Fracture.
   */
  public JEV_ERROR Fracture() throws Exception
  {
    JEV_ERROR resultObj = null;
    INaviActualParameter paramArr[] = new INaviActualParameter[0];
    ParamArrayList outParams = new ParamArrayList();
    INaviValue value = _naviObject.executeMethod("Fracture",
                                                 paramArr,
                                                 outParams);
    if(value != null)
    {
      try
      {
        resultObj = JEV_ERRORFactory.Create(WrapperUtility
                                            .CopyObjectFromValue(value, "EV_ERROR"),true);
      }
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method Fracture"
                      + "obtaining return result", "Fracture");
        throw e;
      }
    }
    return resultObj;
  }
  
  /**
   * Same no-argument call-and-convert sequence as Remove, invoking Synchronize.
   */
  public JEV_ERROR Synchronize() throws Exception
  {
    JEV_ERROR resultObj = null;
    INaviActualParameter paramArr[] = new INaviActualParameter[0];
    ParamArrayList outParams = new ParamArrayList();
    INaviValue value = _naviObject.executeMethod("Synchronize",
                                                 paramArr,
                                                 outParams);
    if(value != null)
    {
      try
      {
        resultObj = JEV_ERRORFactory.Create(WrapperUtility
                                            .CopyObjectFromValue(value, "EV_ERROR"),true);
      }
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method Synchronize"
                      + "obtaining return result", "Synchronize");
        throw e;
      }
    }
    return resultObj;
  }
  
  /**
   * Invokes a method rather than reading the LUNWWNs property. A null return gives null, and
   * otherwise the array is converted in order as in LUNWWNs.
   */
  public String[] GetLUNWWNs() throws Exception
  {
    String[] resultObj = null;
    INaviActualParameter paramArr[] = new INaviActualParameter[0];
    ParamArrayList outParams = new ParamArrayList();
    INaviValue value = _naviObject.executeMethod("GetLUNWWNs",
                                                 paramArr,
                                                 outParams);
    if(value != null)
    {
      try
      {
        INaviValue[] cim_values = value.getAsArray();
        resultObj = new String[cim_values.length];
        for(int i = 0; i < resultObj.length; i++)
        {
          resultObj[i] = cim_values[i].getAsString();
        }
      }
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method GetLUNWWNs"
                      + "obtaining return result", "GetLUNWWNs");
        throw e;
      }
    }
    return resultObj;
  }
  
  /**
   * Passes the index as a long parameter, with no bounds check on this side. A null return gives
   * "unavailable", and otherwise the value is converted to a string.
   */
  public String GetLUNWWNAt(long index) throws Exception
  {
    String resultObj = "unavailable";
    INaviActualParameter paramArr[] = new INaviActualParameter[1];
    Param p0 = new Param("index", index);
    paramArr[0] = p0;
    ParamArrayList outParams = new ParamArrayList();
    INaviValue value = _naviObject.executeMethod("GetLUNWWNAt",
                                                 paramArr,
                                                 outParams);
    if(value != null)
    {
      try
      {
        resultObj = value.getAsString();
      }
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method GetLUNWWNAt"
                      + "obtaining return result", "GetLUNWWNAt");
        throw e;
      }
    }
    return resultObj;
  }
  
  /**
   * Invokes GetStatus rather than reading the Status property. A null return gives null, and
   * otherwise each element is converted to a string in order.
   */
  public String[] GetStatus() throws Exception
  {
    String[] resultObj = null;
    INaviActualParameter paramArr[] = new INaviActualParameter[0];
    ParamArrayList outParams = new ParamArrayList();
    INaviValue value = _naviObject.executeMethod("GetStatus",
                                                 paramArr,
                                                 outParams);
    if(value != null)
    {
      try
      {
        INaviValue[] cim_values = value.getAsArray();
        resultObj = new String[cim_values.length];
        for(int i = 0; i < resultObj.length; i++)
        {
          resultObj[i] = cim_values[i].getAsString();
        }
      }
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method GetStatus"
                      + "obtaining return result", "GetStatus");
        throw e;
      }
    }
    return resultObj;
  }
  
  /**
   * Sends the instance name of updateSource, not the wrapper itself. A null updateSource throws
   * NullPointerException before any call is made, and a null return value gives false.
   */
  public boolean UpdateRemoteMirrorImage(JEV_RemoteMirrorImage updateSource)
    throws Exception
  {
    boolean resultObj = false;
    INaviActualParameter paramArr[] = new INaviActualParameter[1];
    Param p0 = new Param("updateSource",
                         updateSource.getNaviObject().getInstanceName());
    paramArr[0] = p0;
    ParamArrayList outParams = new ParamArrayList();
    INaviValue value = _naviObject.executeMethod("UpdateRemoteMirrorImage",
                                                 paramArr,
                                                 outParams);
    if(value != null)
    {
      try
      {
        resultObj = value.getAsBool();
      }
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method UpdateRemoteMirrorImage"
                      + "obtaining return result", "UpdateRemoteMirrorImage");
        throw e;
      }
    }
    return resultObj;
  }
  
  /**
   * Declares no checked exceptions and has no try block. Each associated object is wrapped by
   * JEV_RemoteMirrorFactory.Create with the same propertyNames, so one associated object yields an
   * array of length 1.
   */
  public JEV_RemoteMirror[] EV_HasParentMirror(String[] propertyNames)
  {
    JEV_RemoteMirror[] assocEVs = null;
    INaviObject[] naviObjects = 
      CIMAPI.NaviValuesToNaviObjects(_naviObject
                                     .associators("EV_HasParentMirror",
                                                  "EV_RemoteMirror",
                                                   propertyNames));
    // No associated objects gives null rather than an empty array, so callers must test for null
    // before reading the length.
    if((naviObjects == null) || (naviObjects.length == 0))
      return null;
    assocEVs = new JEV_RemoteMirror[naviObjects.length];  
    for(int i = 0; i < assocEVs.length; i++)
    {
      assocEVs[i] = JEV_RemoteMirrorFactory.Create(naviObjects[i],
                                                   propertyNames);
    }
    return assocEVs;
  }
}
