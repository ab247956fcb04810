/*
 * Wraps a remote snapshot-feature object, reached through the inherited _naviObject, in typed Java
 * calls. Property getters check the name with testProperty, read the named property and convert it
 * to a String, long or boolean. Action methods pack their arguments into named Param objects, run
 * the remote method of the same name through executeMethod, and turn any returned value into a
 * JNavi_Error, a session, a session array or a boolean. Association methods ask for objects linked
 * by a named association and wrap each result through a factory. Getter and action failures are
 * logged through JNfxLog and rethrown unchanged.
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
 * Holds no fields of its own. Every call goes through the inherited _naviObject, so each result
 * reflects whatever that object returns at call time.
 */
public class JNaviSnap_SnapViewFeatureAuto extends JEV_Feature
{
  /**
   * Passes the object unchanged to JEV_Feature; this class does no setup of its own.
   */
  public JNaviSnap_SnapViewFeatureAuto(INaviObject object)
  {
    super(object);
  }

  /**
   * Forwards loadNow to JEV_Feature unchanged; this class does not read it anywhere.
   */
  public JNaviSnap_SnapViewFeatureAuto(INaviObject object, boolean loadNow)
  {
    super(object, loadNow);
  }
  
  /**
   * Forwards the property-name list to JEV_Feature as given.
   */
  public JNaviSnap_SnapViewFeatureAuto(INaviObject object, 
					  String[] propertyNames)
  {
    super(object, propertyNames);
  }

  /**
   * Forwards loadNow and the property names together to the matching JEV_Feature constructor.
   */
  public JNaviSnap_SnapViewFeatureAuto(INaviObject object, 
					  boolean loadNow,
					  String[] propertyNames)
  {
    super(object, loadNow, propertyNames);
  }

  public String FeatureKey() throws Exception
  {
    String resultString = "unavailable";
    // testProperty runs outside the try, so anything it throws reaches the caller without the log
    // entry below.
    testProperty("FeatureKey");
    try
    {
      // Reads the FeatureKey property as a string. If that fails, the initial value is not
      // returned because the catch rethrows.
      resultString = 
	_naviObject.getPropertyByName("FeatureKey").getValue().getAsString();	
    }
    catch (Exception e) 
    { 
      // The log text names the class without the J prefix and the Auto suffix. Searches of the log
      // should use that form.
      JNfxLog.ERROR("Exception detected obtaining property FeatureKey in class NaviSnap_SnapViewFeature", 
		    "NaviSnap_SnapViewFeature");
      throw e;
    }
    return resultString;
  }

  public long ChunkSize() throws Exception
  {
    // Every getter that returns a long follows this same path: testProperty, then a property read
    // through getAsUInt stored into a long, with log-and-rethrow on failure.
    long resultLong = 0;
    testProperty("ChunkSize");
    try
    {
      resultLong = 
	_naviObject.getPropertyByName("ChunkSize").getValue().getAsUInt();	
    }
    catch (Exception e) 
    { 
      JNfxLog.ERROR("Exception detected obtaining property ChunkSize in class NaviSnap_SnapViewFeature", 
		    "NaviSnap_SnapViewFeature");
      throw e;
    }
    return resultLong;
  }

  /**
   * Same pattern as ChunkSize, reading the DefaultGranularity property by its exact name.
   */
  public long DefaultGranularity() throws Exception
  {
    long resultLong = 0;
    testProperty("DefaultGranularity");
    try
    {
      resultLong = 
	_naviObject.getPropertyByName("DefaultGranularity").getValue().getAsUInt();	
    }
    catch (Exception e) 
    { 
      JNfxLog.ERROR("Exception detected obtaining property DefaultGranularity in class NaviSnap_SnapViewFeature", 
		    "NaviSnap_SnapViewFeature");
      throw e;
    }
    return resultLong;
  }

  /**
   * The property name string must match the remote name exactly, since it is passed to both
   * testProperty and getPropertyByName.
   */
  public long MaxSnapShotCountPerSourceLU() throws Exception
  {
    long resultLong = 0;
    testProperty("MaxSnapShotCountPerSourceLU");
    try
    {
      resultLong = 
	_naviObject.getPropertyByName("MaxSnapShotCountPerSourceLU").getValue().getAsUInt();	
    }
    catch (Exception e) 
    { 
      JNfxLog.ERROR("Exception detected obtaining property MaxSnapShotCountPerSourceLU in class NaviSnap_SnapViewFeature", 
		    "NaviSnap_SnapViewFeature");
      throw e;
    }
    return resultLong;
  }

  /**
   * Reads MaxSessionCountPerSourceLU through the same testProperty, read and getAsUInt sequence as
   * the other numeric getters.
   */
  public long MaxSessionCountPerSourceLU() throws Exception
  {
    long resultLong = 0;
    testProperty("MaxSessionCountPerSourceLU");
    try
    {
      resultLong = 
	_naviObject.getPropertyByName("MaxSessionCountPerSourceLU").getValue().getAsUInt();	
    }
    catch (Exception e) 
    { 
      JNfxLog.ERROR("Exception detected obtaining property MaxSessionCountPerSourceLU in class NaviSnap_SnapViewFeature", 
		    "NaviSnap_SnapViewFeature");
      throw e;
    }
    return resultLong;
  }

  public boolean IsRollBackSupported() throws Exception
  {
    // Boolean getters convert with getAsBool. The false default is never returned on failure,
    // because the exception is rethrown.
    boolean resultBoolean = false;
    testProperty("IsRollBackSupported");
    try
    {
      resultBoolean = 
	_naviObject.getPropertyByName("IsRollBackSupported").getValue().getAsBool();	
    }
    catch (Exception e) 
    { 
      JNfxLog.ERROR("Exception detected obtaining property IsRollBackSupported in class NaviSnap_SnapViewFeature", 
		    "NaviSnap_SnapViewFeature");
      throw e;
    }
    return resultBoolean;
  }
  public boolean IsUsingGlobalLUNPool() throws Exception
  {
    // Reads IsUsingGlobalLUNPool with the same check, read and getAsBool path as
    // IsRollBackSupported.
    boolean resultBoolean = false;
    testProperty("IsUsingGlobalLUNPool");
    try
    {
      resultBoolean = 
	_naviObject.getPropertyByName("IsUsingGlobalLUNPool").getValue().getAsBool();	
    }
    catch (Exception e) 
    { 
      JNfxLog.ERROR("Exception detected obtaining property IsUsingGlobalLUNPool in class NaviSnap_SnapViewFeature", 
		    "NaviSnap_SnapViewFeature");
      throw e;
    }
    return resultBoolean;
  }
  public long MaxSnapCacheLUNs() throws Exception
  {
    // Reads MaxSnapCacheLUNs through getAsUInt into a long, logging and rethrowing any failure.
    long resultLong = 0;
    testProperty("MaxSnapCacheLUNs");
    try
    {
      resultLong = 
	_naviObject.getPropertyByName("MaxSnapCacheLUNs").getValue().getAsUInt();	
    }
    catch (Exception e) 
    { 
      JNfxLog.ERROR("Exception detected obtaining property MaxSnapCacheLUNs in class NaviSnap_SnapViewFeature", 
		    "NaviSnap_SnapViewFeature");
      throw e;
    }
    return resultLong;
  }
  public long MaxSnapShots() throws Exception
  {
    // Reads MaxSnapShots the same way; this is a stored property, not a count taken from the
    // association methods below.
    long resultLong = 0;
    testProperty("MaxSnapShots");
    try
    {
      resultLong = 
	_naviObject.getPropertyByName("MaxSnapShots").getValue().getAsUInt();	
    }
    catch (Exception e) 
    { 
      JNfxLog.ERROR("Exception detected obtaining property MaxSnapShots in class NaviSnap_SnapViewFeature", 
		    "NaviSnap_SnapViewFeature");
      throw e;
    }
    return resultLong;
  }
  public long NumberOfSnapShots() throws Exception
  {
    // Reads the NumberOfSnapShots property as a single value. It does not count the objects
    // returned by NaviSnap_FeatureHasSnapShot.
    long resultLong = 0;
    testProperty("NumberOfSnapShots");
    try
    {
      resultLong = 
	_naviObject.getPropertyByName("NumberOfSnapShots").getValue().getAsUInt();	
    }
    catch (Exception e) 
    { 
      JNfxLog.ERROR("Exception detected obtaining property NumberOfSnapShots in class NaviSnap_SnapViewFeature", 
		    "NaviSnap_SnapViewFeature");
      throw e;
    }
    return resultLong;
  }
  public long NumberOfSessions() throws Exception
  {
    // Reads NumberOfSessions through getAsUInt, with the same log-and-rethrow handling.
    long resultLong = 0;
    testProperty("NumberOfSessions");
    try
    {
      resultLong = 
	_naviObject.getPropertyByName("NumberOfSessions").getValue().getAsUInt();	
    }
    catch (Exception e) 
    { 
      JNfxLog.ERROR("Exception detected obtaining property NumberOfSessions in class NaviSnap_SnapViewFeature", 
		    "NaviSnap_SnapViewFeature");
      throw e;
    }
    return resultLong;
  }
  public long MaxLunsPerCacheOperation() throws Exception
  {
    // Last of the numeric getters; it reads MaxLunsPerCacheOperation the same way.
    long resultLong = 0;
    testProperty("MaxLunsPerCacheOperation");
    try
    {
      resultLong = 
	_naviObject.getPropertyByName("MaxLunsPerCacheOperation").getValue().getAsUInt();	
    }
    catch (Exception e) 
    { 
      JNfxLog.ERROR("Exception detected obtaining property MaxLunsPerCacheOperation in class NaviSnap_SnapViewFeature", 
		    "NaviSnap_SnapViewFeature");
      throw e;
    }
    return resultLong;
  }
  //////////////////////////
  //  METHODS
  /////////////////////////
  public JNavi_Error 
    StartSession(String[] sourceLUWWNlist, 
		 String sessionName, 
		 boolean persistentMode, 
		 boolean consistentStartMode) throws Exception
  {
    // Returns null when the remote call gives back no value. Otherwise it returns a JNavi_Error
    // built from that value, so callers must handle both null and an error object.
    JNavi_Error returnError = null;
    // PARAMETERS 
    Value[] sourceLUWWNlistValues = new Value[sourceLUWWNlist.length];
    // Each WWN string becomes its own Value, in input order. A null sourceLUWWNlist throws
    // NullPointerException at the length read above, before any remote call; an empty array sends
    // an empty list.
    for(int i = 0; i < sourceLUWWNlist.length; i++)
      sourceLUWWNlistValues[i] = new Value(sourceLUWWNlist[i]);
    // The third argument, "array", marks this parameter as a list of values rather than a single
    // one.
    INaviActualParameter sourceLUWWNlistPara = new Param("sourceLUWWNlist", sourceLUWWNlistValues, "array");
    INaviActualParameter sessionNamePara = new Param("sessionName", sessionName);
    INaviActualParameter persistentModePara = new Param("persistentMode", persistentMode);
    INaviActualParameter consistentStartModePara = new Param("consistentStartMode", consistentStartMode);
    // The parameters go to executeMethod in this fixed order: source list, session name,
    // persistent flag, consistent-start flag.
    INaviActualParameter[] methodParameters = new INaviActualParameter[] {sourceLUWWNlistPara,
							   sessionNamePara, 
							   persistentModePara,
							   consistentStartModePara};
    // A new, empty ParamArrayList is built for each call and is not read again after
    // executeMethod.
    ParamArrayList paramArray = new ParamArrayList();
    // Exceptions from executeMethod itself are outside the try below, so they propagate without
    // the method-specific log entry.
    INaviValue rtnValue = _naviObject.executeMethod("StartSession", methodParameters, paramArray);
    // A null return skips conversion entirely, so returnError stays null.
    if (rtnValue != null)
    {
      try
      {
	// The returned value is first turned into an object of class Navi_Error, which
	// JNavi_ErrorFactory then wraps. If either step fails, the failure is logged and rethrown.
	INaviObject returnObject = WrapperUtility.CopyObjectFromValue(rtnValue, "Navi_Error");
	returnError = JNavi_ErrorFactory.Create(returnObject, true);
      }
      catch (Exception e)
      {
	JNfxLog.ERROR("Exception generated in method StartSession obtaining return result", 
		      "StartSession");
	throw e;
      }
    }
    return returnError;
  }
  public JNavi_Error 
    CreateSnapShot(String sourceWWN, String snapShotName,
		   boolean makePublic) throws Exception
  {
    // Same call and conversion path as StartSession, but with three single-valued parameters and
    // no array packing.
    JNavi_Error returnError = null;
    // PARAMETERS 
    INaviActualParameter sourceWWNpara = new Param("sourceWWN", sourceWWN);
    INaviActualParameter snapShotNamePara = new Param("snapShotName", snapShotName);
    INaviActualParameter makePublicPara = new Param("makePublic", makePublic);
    // The parameter order is sourceWWN, snapShotName, makePublic.
    INaviActualParameter[] methodParameters = new INaviActualParameter[] {sourceWWNpara,
							   snapShotNamePara,
							   makePublicPara};
    ParamArrayList paramArray = new ParamArrayList();
    INaviValue rtnValue = _naviObject.executeMethod("CreateSnapShot", methodParameters, paramArray);
    if (rtnValue != null)
    {
      try
      {
	INaviObject returnObject = WrapperUtility.CopyObjectFromValue(rtnValue, "Navi_Error");
	returnError = JNavi_ErrorFactory.Create(returnObject, true);
      }
      catch (Exception e)
      {
	JNfxLog.ERROR("Exception generated in method CreateSnapShot obtaining return result", 
		      "CreateSnapShot");
	throw e;
      }
    }
    return returnError;
  }
  public JNavi_Error AddSnapDriverToLUN(String lunWWN) throws Exception
  {
    // Sends one lunWWN parameter. A null return means no JNavi_Error object is produced.
    JNavi_Error returnError = null;
    // PARAMETERS 
    INaviActualParameter lunWWNpara = new Param("lunWWN", lunWWN);
    INaviActualParameter[] methodParameters = new INaviActualParameter[] {lunWWNpara};
    ParamArrayList paramArray = new ParamArrayList();
    INaviValue rtnValue = _naviObject.executeMethod("AddSnapDriverToLUN", methodParameters, paramArray);
    if (rtnValue != null)
    {
      try
      {
	INaviObject returnObject = WrapperUtility.CopyObjectFromValue(rtnValue, "Navi_Error");
	returnError = JNavi_ErrorFactory.Create(returnObject, true);
      }
      catch (Exception e)
      {
	JNfxLog.ERROR("Exception generated in method AddSnapDriverToLUN obtaining return result", 
		      "AddSnapDriverToLUN");
	throw e;
      }
    }
    return returnError;
  }
  public JNavi_Error RemoveSnapDriverFromLUN(String lunWWN) throws Exception
  {
    // Mirrors AddSnapDriverToLUN, sending only the lunWWN under the remote method name
    // RemoveSnapDriverFromLUN.
    JNavi_Error returnError = null;
    // PARAMETERS 
    INaviActualParameter lunWWNpara = new Param("lunWWN", lunWWN);
    INaviActualParameter[] methodParameters = new INaviActualParameter[] {lunWWNpara};
    ParamArrayList paramArray = new ParamArrayList();
    INaviValue rtnValue = _naviObject.executeMethod("RemoveSnapDriverFromLUN", methodParameters, paramArray);
    if (rtnValue != null)
    {
      try
      {
	INaviObject returnObject = WrapperUtility.CopyObjectFromValue(rtnValue, "Navi_Error");
	returnError = JNavi_ErrorFactory.Create(returnObject, true);
      }
      catch (Exception e)
      {
	JNfxLog.ERROR("Exception generated in method RemoveSnapDriverFromLUN obtaining return result", 
		      "RemoveSnapDriverFromLUN");
	throw e;
      }
    }
    return returnError;
  }
  public boolean IsLUNRollingBack(String lunWWN) throws Exception
  {
    // Unlike the error-returning methods, this reads the returned value directly as a boolean. If
    // the remote call returns no value, the method reports false.
    boolean returnObj = false;
    // PARAMETERS 
    INaviActualParameter lunWWNpara = new Param("lunWWN", lunWWN);
    INaviActualParameter[] methodParameters = new INaviActualParameter[] {lunWWNpara};
    ParamArrayList paramArray = new ParamArrayList();
    INaviValue rtnValue = _naviObject.executeMethod("IsLUNRollingBack", methodParameters, paramArray);
    if (rtnValue != null)
    {
      try
      {
	// A value that cannot be read as a boolean throws here; it is logged and rethrown rather than
	// reported as false.
	returnObj = rtnValue.getAsBool();
      }
      catch (Exception e)
      {
	JNfxLog.ERROR("Exception generated in method IsLUNRollingBack obtaining return result", 
		      "IsLUNRollingBack");
	throw e;
      }
    }
    return returnObj;
  }
  public JNavi_Error ToggleSnapCopyDriverRemoval(boolean removeDriver) throws Exception
  {
    // Sends the removeDriver flag as given. Whether the flag is set or cleared is decided by the
    // caller's value, not by the current state.
    JNavi_Error returnError = null;
    // PARAMETERS 
    INaviActualParameter removeDriverPara = new Param("removeDriver", removeDriver);
    INaviActualParameter[] methodParameters = new INaviActualParameter[] {removeDriverPara};
    ParamArrayList paramArray = new ParamArrayList();
    INaviValue rtnValue = _naviObject.executeMethod("ToggleSnapCopyDriverRemoval", methodParameters, paramArray);
    if (rtnValue != null)
    {
      try
      {
	INaviObject returnObject = WrapperUtility.CopyObjectFromValue(rtnValue, "Navi_Error");
	returnError = JNavi_ErrorFactory.Create(returnObject, true);
      }
      catch (Exception e)
      {
	JNfxLog.ERROR("Exception generated in method ToggleSnapCopyDriverRemoval obtaining return result", 
		      "ToggleSnapCopyDriverRemoval");
	throw e;
      }
    }
    return returnError;
  }
  public JNavi_Error Poll(boolean waitTillComplete) throws Exception
  {
    // Poll and FullPoll build identical parameters and differ only in the remote method name they
    // invoke.
    JNavi_Error returnError = null;
    // PARAMETERS 
    INaviActualParameter waitTillCompletePara = new Param("waitTillComplete", waitTillComplete);
    INaviActualParameter[] methodParameters = new INaviActualParameter[] {waitTillCompletePara};
    ParamArrayList paramArray = new ParamArrayList();
    INaviValue rtnValue = _naviObject.executeMethod("Poll", methodParameters, paramArray);
    if (rtnValue != null)
    {
      try
      {
	INaviObject returnObject = WrapperUtility.CopyObjectFromValue(rtnValue, "Navi_Error");
	returnError = JNavi_ErrorFactory.Create(returnObject, true);
      }
      catch (Exception e)
      {
	JNfxLog.ERROR("Exception generated in method Poll obtaining return result", 
		      "Poll");
	throw e;
      }
    }
    return returnError;
  }
  public JNavi_Error FullPoll(boolean waitTillComplete) throws Exception
  {
    // Same shape as Poll, invoking FullPoll with the waitTillComplete flag.
    JNavi_Error returnError = null;
    // PARAMETERS 
    INaviActualParameter waitTillCompletePara = new Param("waitTillComplete", waitTillComplete);
    INaviActualParameter[] methodParameters = new INaviActualParameter[] {waitTillCompletePara};
    ParamArrayList paramArray = new ParamArrayList();
    INaviValue rtnValue = _naviObject.executeMethod("FullPoll", methodParameters, paramArray);
    if (rtnValue != null)
    {
      try
      {
	INaviObject returnObject = WrapperUtility.CopyObjectFromValue(rtnValue, "Navi_Error");
	returnError = JNavi_ErrorFactory.Create(returnObject, true);
      }
      catch (Exception e)
      {
	JNfxLog.ERROR("Exception generated in method FullPoll obtaining return result", 
		      "FullPoll");
	throw e;
      }
    }
    return returnError;
  }
  public JNaviSnap_Session GetSessionByName(String sessionName) throws Exception
  {
    // Returns null if no value comes back. Otherwise it wraps the returned object directly through
    // getAsObject, without the CopyObjectFromValue step used for errors.
    JNaviSnap_Session returnObject = null;
    // PARAMETERS 
    INaviActualParameter sessionNamePara = new Param("sessionName", sessionName);
    INaviActualParameter[] methodParameters = new INaviActualParameter[] {sessionNamePara};
    ParamArrayList paramArray = new ParamArrayList();
    INaviValue rtnValue = _naviObject.executeMethod("GetSessionByName", methodParameters, paramArray);
    if (rtnValue != null)
    {
      try
      {
        INaviObject naviObject = rtnValue.getAsObject();
	returnObject =  JNaviSnap_SessionFactory.Create(naviObject, true);
      }
      catch (Exception e)
      {
	JNfxLog.ERROR("Exception generated in method GetSessionByName obtaining return result", 
		      "GetSessionByName");
	throw e;
      }
    }
    return returnObject;
  }
  public JNaviSnap_Session[] GetSessionsOnSourceLU(String sourceLUWWN) throws Exception
  {
    // Returns null, not an empty array, when the remote call gives no value.
    JNaviSnap_Session[] returnArray = null;
    // PARAMETERS 
    INaviActualParameter sourceLUWWNpara = new Param("sourceLUWWN", sourceLUWWN);
    INaviActualParameter[] methodParameters = new INaviActualParameter[] {sourceLUWWNpara};
    ParamArrayList paramArray = new ParamArrayList();
    INaviValue rtnValue = _naviObject.executeMethod("GetSessionsOnSourceLU", methodParameters, paramArray);
    if (rtnValue != null)
    {
      try
      {
        // Each returned element is unwrapped and wrapped in turn, keeping its order. For example,
        // three values give a three-element session array whose first entry comes from
        // naviValues[0].
        INaviValue[] naviValues = rtnValue.getAsArray();
        int numObjects = naviValues.length;
        returnArray = new JNaviSnap_Session[numObjects];
        for(int i = 0; i < numObjects; i++)
        {
          INaviObject naviObject = naviValues[i].getAsObject();
          // If any element fails to convert, the partly filled array is dropped and the exception
          // is rethrown after logging.
          returnArray[i] = JNaviSnap_SessionFactory.Create(naviObject, true);
        }
      }
      catch (Exception e)
      {
	JNfxLog.ERROR("Exception generated in method GetSessionsOnSourceLU obtaining return result", 
		      "GetSessionsOnSourceLU");
	throw e;
      }
    }
    return returnArray;
  }
  public JNavi_Error isLUAvailable(String LUWWN) throws Exception
  {
    // Uses the parameter name "LUWWN" exactly as the remote method expects. The result comes back
    // as a JNavi_Error or null, not as a boolean.
    JNavi_Error returnError = null;
    // PARAMETERS 
    INaviActualParameter LUWWNpara = new Param("LUWWN", LUWWN);
    INaviActualParameter[] methodParameters = new INaviActualParameter[] {LUWWNpara};
    ParamArrayList paramArray = new ParamArrayList();
    INaviValue rtnValue = _naviObject.executeMethod("isLUAvailable", methodParameters, paramArray);
    if (rtnValue != null)
    {
      try
      {
	INaviObject returnObject = WrapperUtility.CopyObjectFromValue(rtnValue, "Navi_Error");
	returnError = JNavi_ErrorFactory.Create(returnObject, true);
      }
      catch (Exception e)
      {
	JNfxLog.ERROR("Exception generated in method isLUAvailable obtaining return result", 
		      "isLUAvailable");
	throw e;
      }
    }
    return returnError;
  }
  public JNavi_Error 
    CheckRollingBackProgress(String[] LUWWNlist) throws Exception
  {
    // Packs the WWN list as an array parameter, the same way StartSession does. A null array
    // throws NullPointerException before any remote call is made.
    JNavi_Error returnError = null;
    // PARAMETERS 
    Value[] LUWWNlistValues = new Value[LUWWNlist.length];
    for(int i = 0; i < LUWWNlist.length; i++)
      LUWWNlistValues[i] = new Value(LUWWNlist[i]);
    INaviActualParameter LUWWNlistPara = new Param("LUWWNlist", LUWWNlistValues, "array");
    INaviActualParameter[] methodParameters = new INaviActualParameter[] {LUWWNlistPara};
    ParamArrayList paramArray = new ParamArrayList();
    INaviValue rtnValue = _naviObject.executeMethod("CheckRollingBackProgress", methodParameters, paramArray);
    if (rtnValue != null)
    {
      try
      {
	INaviObject returnObject = WrapperUtility.CopyObjectFromValue(rtnValue, "Navi_Error");
	returnError = JNavi_ErrorFactory.Create(returnObject, true);
      }
      catch (Exception e)
      {
	JNfxLog.ERROR("Exception generated in method CheckRollingBackProgress obtaining return result", 
		      "CheckRollingBackProgress");
	throw e;
      }
    }
    return returnError;
  }
  /*
    Association End Methods for NaviSnap_FeatureHasSPACache 
  */
  
  public JNaviSnap_CachePool[] NaviSnap_FeatureHasSPACache(String[] propertyNames)
  {
    // Association methods neither declare nor catch exceptions, and they do not log failures.
    JNaviSnap_CachePool[] associatedObjects = null;
    // The first argument names the association and the second names the class of the linked
    // objects; propertyNames is passed through unchanged.
    INaviValue[] associatorValues = _naviObject.associators("NaviSnap_FeatureHasSPACache", "NaviSnap_CachePool", propertyNames);
    INaviObject[] associators = CIMAPI.NaviValuesToNaviObjects(associatorValues);
    
    // A null result and an empty result both leave associatedObjects null. Callers therefore get
    // null, never a zero-length array; for example, two linked pools give a two-element array.
    if (associators != null)
    {
      if (associators.length != 0)
      {
        int numAssociated =  associators.length;
        associatedObjects = new JNaviSnap_CachePool[numAssociated];
	    
        for(int i = 0; i < numAssociated; i++)
	  associatedObjects[i] = 
	    JNaviSnap_CachePoolFactory.Create(associators[i], 
								   propertyNames);
      }
    }
    return associatedObjects;
  }
  /*
    Association End Methods for NaviSnap_FeatureHasSPBCache 
  */
  
  public JNaviSnap_CachePool[] NaviSnap_FeatureHasSPBCache(String[] propertyNames)
  {
    // Identical to the SPA method except for the association name NaviSnap_FeatureHasSPBCache.
    JNaviSnap_CachePool[] associatedObjects = null;
    INaviValue[] associatorValues = _naviObject.associators("NaviSnap_FeatureHasSPBCache", "NaviSnap_CachePool", propertyNames);
    INaviObject[] associators = CIMAPI.NaviValuesToNaviObjects(associatorValues);
    
    if (associators != null)
    {
      if (associators.length != 0)
      {
        int numAssociated =  associators.length;
        associatedObjects = new JNaviSnap_CachePool[numAssociated];
	    
        for(int i = 0; i < numAssociated; i++)
	  associatedObjects[i] = 
	    JNaviSnap_CachePoolFactory.Create(associators[i], 
								   propertyNames);
      }
    }
    return associatedObjects;
  }
  /*
    Association End Methods for NaviSnap_FeatureHasCachePool 
  */
  
  public JNaviSnap_CachePool[] NaviSnap_FeatureHasCachePool(String[] propertyNames)
  {
    // Same lookup as the two cache methods above, using the association
    // NaviSnap_FeatureHasCachePool.
    JNaviSnap_CachePool[] associatedObjects = null;
    INaviValue[] associatorValues = _naviObject.associators("NaviSnap_FeatureHasCachePool", "NaviSnap_CachePool", propertyNames);
    INaviObject[] associators = CIMAPI.NaviValuesToNaviObjects(associatorValues);
    
    if (associators != null)
    {
      if (associators.length != 0)
      {
        int numAssociated =  associators.length;
        associatedObjects = new JNaviSnap_CachePool[numAssociated];
	    
        for(int i = 0; i < numAssociated; i++)
	  associatedObjects[i] = 
	    JNaviSnap_CachePoolFactory.Create(associators[i], 
								   propertyNames);
      }
    }
    return associatedObjects;
  }
  /*
    Association End Methods for NaviSnap_FeatureHasSnapShot 
  */
  
  public JNaviSnap_SnapShot[] NaviSnap_FeatureHasSnapShot(String[] propertyNames)
  {
    // Same lookup shape, but the results are wrapped as JNaviSnap_SnapShot through
    // JNaviSnap_SnapShotFactory.
    JNaviSnap_SnapShot[] associatedObjects = null;
    INaviValue[] associatorValues = _naviObject.associators("NaviSnap_FeatureHasSnapShot", "NaviSnap_SnapShot", propertyNames);
    INaviObject[] associators = CIMAPI.NaviValuesToNaviObjects(associatorValues);
    
    if (associators != null)
    {
      if (associators.length != 0)
      {
        int numAssociated =  associators.length;
        associatedObjects = new JNaviSnap_SnapShot[numAssociated];
	    
        for(int i = 0; i < numAssociated; i++)
	  associatedObjects[i] = 
	    JNaviSnap_SnapShotFactory.Create(associators[i], 
								   propertyNames);
      }
    }
    return associatedObjects;
  }
  /*
    Association End Methods for NaviSnap_FeatureHasSession 
  */
  
  public JNaviSnap_Session[] NaviSnap_FeatureHasSession(String[] propertyNames)
  {
    // Fetches sessions through an association rather than a method call. Each result is wrapped
    // with propertyNames instead of the true flag used by GetSessionByName.
    JNaviSnap_Session[] associatedObjects = null;
    INaviValue[] associatorValues = _naviObject.associators("NaviSnap_FeatureHasSession", "NaviSnap_Session", propertyNames);
    INaviObject[] associators = CIMAPI.NaviValuesToNaviObjects(associatorValues);
    
    if (associators != null)
    {
      if (associators.length != 0)
      {
        int numAssociated =  associators.length;
        associatedObjects = new JNaviSnap_Session[numAssociated];
	    
        for(int i = 0; i < numAssociated; i++)
	  associatedObjects[i] = 
	    JNaviSnap_SessionFactory.Create(associators[i], 
								   propertyNames);
      }
    }
    return associatedObjects;
  }
  /*
    Association End Methods for NaviSnap_SnapFeatureHasAvailableLUs 
  */
  
  public JEV_LU[] NaviSnap_SnapFeatureHasAvailableLUs(String[] propertyNames)
  {
    // Asks for linked objects of class EV_LU and wraps each one with JEV_LUFactory, again
    // returning null when none are found.
    JEV_LU[] associatedObjects = null;
    INaviValue[] associatorValues = _naviObject.associators("NaviSnap_SnapFeatureHasAvailableLUs", "EV_LU", propertyNames);
    INaviObject[] associators = CIMAPI.NaviValuesToNaviObjects(associatorValues);
    
    if (associators != null)
    {
      if (associators.length != 0)
      {
        int numAssociated =  associators.length;
        associatedObjects = new JEV_LU[numAssociated];
	    
        for(int i = 0; i < numAssociated; i++)
	  associatedObjects[i] = 
	    JEV_LUFactory.Create(associators[i], 
								   propertyNames);
      }
    }
    return associatedObjects;
  }
}
