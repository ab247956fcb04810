/*
 * Wraps one INaviObject, held in the inherited _naviObject, and exposes its properties, remote
 * methods and associations as typed Java calls. Property getters call testProperty, read the named
 * property, convert its value, and log then rethrow on failure. Method wrappers pack arguments
 * into Param arrays, call executeMethod by method name, and turn the returned INaviValue into a
 * Java result or a new wrapper from a factory. Association getters ask associators for one
 * association and result class, convert the values through CIMAPI, and wrap each object with that
 * class's factory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_AttachedServerAuto extends JEV_Object {

  /**
   * All four constructors only forward to the matching JEV_Object constructor, so any association
   * loading or class filtering is done there.
   */
  public JEV_AttachedServerAuto(INaviObject naviObject)
  {
    super(naviObject);
  }

  public JEV_AttachedServerAuto(INaviObject naviObject, boolean getAssociations)
  {
    super(naviObject, getAssociations);
  }

  public JEV_AttachedServerAuto(INaviObject naviObject, String[] ignoredClasses)
  {
    super(naviObject, ignoredClasses);
  }

  public JEV_AttachedServerAuto(INaviObject naviObject, boolean getAssociations, String[] ignoredClasses)
  {
    super(naviObject, getAssociations, ignoredClasses);
  }

  /**
   * Returns the property's string or throws; a failure never comes back as a default value,
   * because the catch block logs and rethrows.
   */
  public String ServerName() throws Exception {
    String retValue = "unavailable";

    // This call sits outside the try, so anything it throws reaches the caller without the log
    // line below.
    testProperty("ServerName");

    try
    {
      retValue = _naviObject.getPropertyByName("ServerName").getValue().getAsString();
      return retValue;
    }
    catch (Exception e){
      JNfxLog.ERROR("Exception detected obtaining property ServerName in class EV_AttachedServer", "EV_AttachedServer");
      throw e;
    }
  }

  public String ServerIPAddress() throws Exception {
    String retValue = "unavailable";

    testProperty("ServerIPAddress");

    try
    {
      retValue = _naviObject.getPropertyByName("ServerIPAddress").getValue().getAsString();
      return retValue;
    }
    catch (Exception e){
      JNfxLog.ERROR("Exception detected obtaining property ServerIPAddress in class EV_AttachedServer", "EV_AttachedServer");
      throw e;
    }
  }

  public String ServerID() throws Exception {
    String retValue = "unavailable";

    testProperty("ServerID");

    try
    {
      retValue = _naviObject.getPropertyByName("ServerID").getValue().getAsString();
      return retValue;
    }
    catch (Exception e){
      JNfxLog.ERROR("Exception detected obtaining property ServerID in class EV_AttachedServer", "EV_AttachedServer");
      throw e;
    }
  }

  public String ServerIDA() throws Exception {
    String retValue = "unavailable";

    testProperty("ServerIDA");

    try
    {
      retValue = _naviObject.getPropertyByName("ServerIDA").getValue().getAsString();
      return retValue;
    }
    catch (Exception e){
      JNfxLog.ERROR("Exception detected obtaining property ServerIDA in class EV_AttachedServer", "EV_AttachedServer");
      throw e;
    }
  }

  /**
   * Same read path as the string getters, converted with getAsUInt and widened into a long.
   */
  public long  NumberOfServerAttributes() throws Exception {
    long retValue = 0;

    testProperty("NumberOfServerAttributes");

    try
    {
      retValue = _naviObject.getPropertyByName("NumberOfServerAttributes").getValue().getAsUInt();
      return retValue;
    }
    catch (Exception e){
      JNfxLog.ERROR("Exception detected obtaining property NumberOfServerAttributes in class EV_AttachedServer", "EV_AttachedServer");
      throw e;
    }
  }

  public long  NumberOfUnknownServerAttributes() throws Exception {
    long retValue = 0;

    testProperty("NumberOfUnknownServerAttributes");

    try
    {
      retValue = _naviObject.getPropertyByName("NumberOfUnknownServerAttributes").getValue().getAsUInt();
      return retValue;
    }
    catch (Exception e){
      JNfxLog.ERROR("Exception detected obtaining property NumberOfUnknownServerAttributes in class EV_AttachedServer", "EV_AttachedServer");
      throw e;
    }
  }

  public boolean  IsFaulted() throws Exception {
    int retValue = 0;

    testProperty("IsFaulted");

    try
    {
      // The round trip through an int gives back exactly the boolean read here: true becomes 1 and
      // returns true, false becomes 0 and returns false.
      retValue = _naviObject.getPropertyByName("IsFaulted").getValue().getAsBool() ? 1 : 0;
      return retValue == 0 ? false : true;
    }
    catch (Exception e){
      JNfxLog.ERROR("Exception detected obtaining property IsFaulted in class EV_AttachedServer", "EV_AttachedServer");
      throw e;
    }
  }

  public String[] FaultDescription() throws Exception {
    String[] retValue = null;

    testProperty("FaultDescription");

    try
    {
      // Each array element is converted in order, so index i of the result matches index i of the
      // property; an empty array gives a zero-length result, not null.
      INaviValue [] vaArray = _naviObject.getPropertyByName("FaultDescription").getValue().getAsArray();
      int count = vaArray.length;
      retValue = new String[count];
      for(int i = 0; i < count; i++)
      {
        retValue[i] = vaArray[i].getAsString();
      }
      return retValue;
    }
    catch (Exception e){
      JNfxLog.ERROR("Exception detected obtaining property FaultDescription in class EV_AttachedServer", "EV_AttachedServer");
      throw e;
    }
  }

  /**
   * Follows the same pattern as NumberOfServerAttributes; a zero result comes from the property
   * itself, since a failed read throws instead.
   */
  public long  ServerChangeTime() throws Exception {
    long retValue = 0;

    testProperty("ServerChangeTime");

    try
    {
      retValue = _naviObject.getPropertyByName("ServerChangeTime").getValue().getAsUInt();
      return retValue;
    }
    catch (Exception e){
      JNfxLog.ERROR("Exception detected obtaining property ServerChangeTime in class EV_AttachedServer", "EV_AttachedServer");
      throw e;
    }
  }

  /**
   * Runs the remote PollServerAttributes method with the flag as its only argument and wraps any
   * error object it returns.
   */
  public JEV_ERROR PollServerAttributes(boolean forceHardwarePoll) throws Exception {
    JEV_ERROR retValue = null;
    
    // Create paramaters for method
    Param P0 = new Param("forceHardwarePoll", forceHardwarePoll);
    INaviActualParameter[] params = {P0 };
    
    // Invoke the method
    ParamArrayList outParms=new ParamArrayList();
    INaviValue rtnValue = _naviObject.executeMethod("PollServerAttributes", params, outParms);


    // With no return value the method returns null, so callers must treat null as "nothing
    // returned" rather than as an error object.
    if(null != rtnValue)
    {
      try 
      {
        // The returned value is first copied into an object of class EV_ERROR, then wrapped with
        // associations requested (second argument true).
        INaviObject nvRetObj = WrapperUtility.CopyObjectFromValue(rtnValue, "EV_ERROR");
        retValue = JEV_ERRORFactory.Create(nvRetObj, true);
      }
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method PollServerAttributesobtaining return result", "PollServerAttributes");
        throw e;
      } 
    }
    
    return retValue;
  }

  /**
   * Unlike the FaultDescription property getter, this asks the server to compute the list through
   * a method call that takes no arguments.
   */
  public String[] GetFaultDescription() throws Exception {
    String[] retValue = null;
    
    // Create paramaters for method
    INaviActualParameter[] params = {};
    
    // Invoke the method
    ParamArrayList outParms=new ParamArrayList();
    INaviValue rtnValue = _naviObject.executeMethod("GetFaultDescription", params, outParms);


    // Returns null when the call produced no value but a zero-length array when it produced an
    // empty one, so callers should check for both.
    if(null != rtnValue)
    {
      try 
      {
        INaviValue [] tmpArray = rtnValue.getAsArray();
        int count = tmpArray.length;
        retValue = new String[count];
        for(int i = 0; i < count; i++)
        {
          retValue[i] = tmpArray[i].getAsString();
        }
      }
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method GetFaultDescriptionobtaining return result", "GetFaultDescription");
        throw e;
      } 
    }
    
    return retValue;
  }

  /**
   * saPtr is an in/out holder: the caller must pass an array with at least one element whose
   * saPtr[0] is non-null, or the next line fails before the remote call is made.
   */
  public boolean AddServerAttribute(JEV_ServerAttribute [] saPtr) throws Exception {
    boolean retValue = false;
    
    // Create paramaters for method
    Param P0 = new Param("saPtr", saPtr[0].getNaviObject().getInstanceName());
    INaviActualParameter[] params = {P0 };
    
    // Invoke the method
    ParamArrayList outParms=new ParamArrayList();
    INaviValue rtnValue = _naviObject.executeMethod("AddServerAttribute", params, outParms);


    // A missing return value leaves the result false, the same as a call that returned false.
    if(null != rtnValue)
    {
      try 
      {
        retValue = rtnValue.getAsBool();
      }
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method AddServerAttributeobtaining return result", "AddServerAttribute");
        throw e;
      } 
    }
    
    // Output parameters are read after the return value, so saPtr[0] is replaced even when the
    // method returned false.
    INaviActualParameter[] OP0Array = (INaviActualParameter[])outParms.toArray(new INaviActualParameter[outParms.size()]);
    
    
    INaviActualParameter curPram = null;
    for(int i = 0; i < OP0Array.length; i++ )
    {
      INaviActualParameter op0 = OP0Array[i];
      // Matching is by exact, case-sensitive name; if several output parameters are named saPtr,
      // the last one processed decides saPtr[0].
      if(null != op0 && op0.getName().compareTo("saPtr") == 0)
      {
        curPram = op0;
        try 
        {
          // The output may come back as an array or as a single object; from an array only element
          // 0 is used, and an empty array leaves saPtr[0] as the caller passed it.
          if (curPram.getValue().getType().isArray())
          {
      INaviValue[] jns0 = curPram.getValue().getAsArray();
      if (jns0 != null && jns0.length > 0)
      {
        // For example, if the server returns a one-element array holding a new attribute object,
        // saPtr[0] becomes a fresh wrapper around that object, created with associations.
        saPtr[0] = JEV_ServerAttributeFactory.Create(curPram.getValue().getAsArray()[0].getAsObject(), true);
      }
          }
          else
          {
      saPtr[0] = JEV_ServerAttributeFactory.Create(curPram.getValue().getAsObject(), true);
          }
        }
        catch(Exception e)
        {
          JNfxLog.ERROR("Exception retrieving output parameter saPtr in method AddServerAttribute", "AddServerAttribute");
          // Clearing the holder before rethrowing means the caller never sees the input object
          // left in place after a failed conversion.
          saPtr[0] = null;
          throw e;
        } 
      }
    }
    
    return retValue;
  }

  /**
   * The call's return value is dropped; only an exception from executeMethod reports failure to
   * the caller.
   */
  public void SetServerName(String serverName) throws Exception {
    
    // Create paramaters for method
    Param P0 = new Param("serverName", serverName);
    INaviActualParameter[] params = {P0 };
    
    // Invoke the method
    ParamArrayList outParms=new ParamArrayList();
    _naviObject.executeMethod("SetServerName", params, outParms);

  }

  public boolean UpdateAttachedServer(JEV_AttachedServer RightHandSide) throws Exception {
    boolean retValue = false;
    
    // Create paramaters for method
    Param P0 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());
    INaviActualParameter[] params = {P0 };
    
    // Invoke the method
    ParamArrayList outParms=new ParamArrayList();
    INaviValue rtnValue = _naviObject.executeMethod("UpdateAttachedServer", params, outParms);


    if(null != rtnValue)
    {
      try 
      {
        retValue = rtnValue.getAsBool();
      }
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method UpdateAttachedServerobtaining return result", "UpdateAttachedServer");
        throw e;
      } 
    }
    
    return retValue;
  }

  /**
   * Works like UpdateAttachedServer, but the source is a JEV_Server and it runs the remote method
   * UpdateEVAttachedServer.
   */
  public boolean UpdateEVAttachedServer(JEV_Server updateSource) throws Exception {
    boolean retValue = false;
    
    // Create paramaters for method
    Param P0 = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
    INaviActualParameter[] params = {P0 };
    
    // Invoke the method
    ParamArrayList outParms=new ParamArrayList();
    INaviValue rtnValue = _naviObject.executeMethod("UpdateEVAttachedServer", params, outParms);


    if(null != rtnValue)
    {
      try 
      {
        retValue = rtnValue.getAsBool();
      }
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method UpdateEVAttachedServerobtaining return result", "UpdateEVAttachedServer");
        throw e;
      } 
    }
    
    return retValue;
  }

  /**
   * Like SetServerName, the result of the remote call is discarded and only an exception reports
   * failure.
   */
  public void SetServerChangeTime(long time) throws Exception {
    
    // Create paramaters for method
    Param P0 = new Param("time", time);
    INaviActualParameter[] params = {P0 };
    
    // Invoke the method
    ParamArrayList outParms=new ParamArrayList();
    _naviObject.executeMethod("SetServerChangeTime", params, outParms);

  }

  /**
   * The ignored-class list is passed both to associators and to each new wrapper, so the same
   * classes are skipped at every level that is built.
   */
  public JEV_RemoteAgentConfigSA[] EV_HasRemoteAgentConfig(String[] ignoredAssociatedClasses)
  {
    JEV_RemoteAgentConfigSA[] retValue = null;

    INaviValue[] assocValues = _naviObject.associators("EV_HasRemoteAgentConfig","EV_RemoteAgentConfigSA", ignoredAssociatedClasses);
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(assocValues);
    // No associated objects gives null, never a zero-length array; callers must check for null
    // before looping.
    if(null != naviObjects && naviObjects.length != 0)
    {
      int count = naviObjects.length;
      retValue = new JEV_RemoteAgentConfigSA[count];
      for(int i = 0; i < count; i++)
      {
        // Wrappers keep the order associators returned, one per object.
        retValue[i] = JEV_RemoteAgentConfigSAFactory.Create(naviObjects[i], ignoredAssociatedClasses);
      }
    }

    return retValue;
  }
  
  
  /**
   * Same pattern as EV_HasRemoteAgentConfig, using the EV_HasFileTransfer association and
   * EV_FileTransferSA objects.
   */
  public JEV_FileTransferSA[] EV_HasFileTransfer(String[] ignoredAssociatedClasses)
  {
    JEV_FileTransferSA[] retValue = null;
    
    INaviValue[] naviValues = _naviObject.associators("EV_HasFileTransfer","EV_FileTransferSA", ignoredAssociatedClasses);
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
    if(null != naviObjects && naviObjects.length != 0)
    {
      int count = naviObjects.length;
      retValue = new JEV_FileTransferSA[count];
      for(int i = 0; i < count; i++)
      {
        retValue[i] = JEV_FileTransferSAFactory.Create(naviObjects[i], ignoredAssociatedClasses);
      }
    }
    
    return retValue;
  }
  
  
  /**
   * Same pattern, using the EV_HasATF association and EV_ATFSA objects.
   */
  public JEV_ATFSA[] EV_HasATF(String[] ignoredAssociatedClasses)
  {
    JEV_ATFSA[] retValue = null;
    
    INaviValue[] naviValues = _naviObject.associators("EV_HasATF","EV_ATFSA", ignoredAssociatedClasses);
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
    if(null != naviObjects && naviObjects.length != 0)
    {
      int count = naviObjects.length;
      retValue = new JEV_ATFSA[count];
      for(int i = 0; i < count; i++)
      {
        retValue[i] = JEV_ATFSAFactory.Create(naviObjects[i], ignoredAssociatedClasses);
      }
    }
    
    return retValue;
  }
  
  
  /**
   * Same pattern, using the EV_HasHardwareConfig association and EV_HardwareSA objects.
   */
  public JEV_HardwareSA[] EV_HasHardwareConfig(String[] ignoredAssociatedClasses)
  {
    JEV_HardwareSA[] retValue = null;
    
    INaviValue[] naviValues = _naviObject.associators("EV_HasHardwareConfig","EV_HardwareSA", ignoredAssociatedClasses);
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
    if(null != naviObjects && naviObjects.length != 0)
    {
      int count = naviObjects.length;
      retValue = new JEV_HardwareSA[count];
      for(int i = 0; i < count; i++)
      {
        retValue[i] = JEV_HardwareSAFactory.Create(naviObjects[i], ignoredAssociatedClasses);
      }
    }
    
    return retValue;
  }

  /**
   * Same pattern, using the EV_HasStorage association and EV_StorageSA objects.
   */
  public JEV_StorageSA[] EV_HasStorage(String[] ignoredAssociatedClasses)
  {
    JEV_StorageSA[] retValue = null;
    
    INaviValue[] naviValues = _naviObject.associators("EV_HasStorage","EV_StorageSA", ignoredAssociatedClasses);
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
    if(null != naviObjects && naviObjects.length != 0)
    {
      int count = naviObjects.length;
      retValue = new JEV_StorageSA[count];
      for(int i = 0; i < count; i++)
      {
        retValue[i] = JEV_StorageSAFactory.Create(naviObjects[i], ignoredAssociatedClasses);
      }
    }
    
    return retValue;
  }

  /**
   * Same pattern, using the EV_HasOperatingSystem association and EV_OperatingSystemSA objects.
   */
  public JEV_OperatingSystemSA[] EV_HasOperatingSystem(String[] ignoredAssociatedClasses)
  {
    JEV_OperatingSystemSA[] retValue = null;
    
    INaviValue[] naviValues = _naviObject.associators("EV_HasOperatingSystem","EV_OperatingSystemSA", ignoredAssociatedClasses);
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
    if(null != naviObjects && naviObjects.length != 0)
    {
      int count = naviObjects.length;
      retValue = new JEV_OperatingSystemSA[count];
      for(int i = 0; i < count; i++)
      {
        retValue[i] = JEV_OperatingSystemSAFactory.Create(naviObjects[i], ignoredAssociatedClasses);
      }
    }
    
    return retValue;
  }

  /**
   * Builds the same JEV_ServerAttribute wrapper type that AddServerAttribute places into its
   * holder.
   */
  public JEV_ServerAttribute[] EV_HasServerAttribute(String[] ignoredAssociatedClasses)
  {
    JEV_ServerAttribute[] retValue = null;
    
    INaviValue[] naviValues = _naviObject.associators("EV_HasServerAttribute","EV_ServerAttribute", ignoredAssociatedClasses);
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
    if(null != naviObjects && naviObjects.length != 0)
    {
      int count = naviObjects.length;
      retValue = new JEV_ServerAttribute[count];
      for(int i = 0; i < count; i++)
      {
        retValue[i] = JEV_ServerAttributeFactory.Create(naviObjects[i], ignoredAssociatedClasses);
      }
    }
    
    return retValue;
  }

  /**
   * Same pattern, using the EV_HasUnknownServerAttribute association and EV_UnknownSA objects.
   */
  public JEV_UnknownSA[] EV_HasUnknownServerAttribute(String[] ignoredAssociatedClasses)
  {
    JEV_UnknownSA[] retValue = null;
    
    INaviValue[] naviValues = _naviObject.associators("EV_HasUnknownServerAttribute","EV_UnknownSA", ignoredAssociatedClasses);
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
    if(null != naviObjects && naviObjects.length != 0)
    {
      int count = naviObjects.length;
      retValue = new JEV_UnknownSA[count];
      for(int i = 0; i < count; i++)
      {
        retValue[i] = JEV_UnknownSAFactory.Create(naviObjects[i], ignoredAssociatedClasses);
      }
    }
    
    return retValue;
  }


}
