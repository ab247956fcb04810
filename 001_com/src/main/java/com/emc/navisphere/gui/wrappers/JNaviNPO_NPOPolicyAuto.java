/*
 * Wraps one server-side NaviNPO_NPOPolicy object, held in the inherited _naviObject, and turns its
 * named properties, methods and associations into typed Java calls. Each property accessor reads a
 * value by name and converts it to String, long or boolean, logging and rethrowing any failure.
 * StartNPO, StopNPO, SwitchMode and ChangeProperties pack their arguments into Param objects and
 * run the server method of the same name. When that method returns a non-null result, they wrap it
 * as a JNavi_Error. The association methods follow a named association to related objects and wrap
 * each one through the matching factory, passing the same attribute list on.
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
 * Wraps the Class NaviNPO_NPOPolicy.
 * @see INaviObject
 * @see CIMAPI
 */
public class JNaviNPO_NPOPolicyAuto extends JEV_BASE
{
  /**
   * Each constructor passes the object, and optionally the caching flag and attribute list,
   * straight to JEV_BASE; this class adds no fields of its own.
   */
  public JNaviNPO_NPOPolicyAuto(INaviObject obj)
  {
    super(obj);
  }
  
  public JNaviNPO_NPOPolicyAuto(INaviObject obj, boolean caching) {
    super(obj, caching);
  }

  public JNaviNPO_NPOPolicyAuto(INaviObject obj, String[] attrArray)
  {
    super(obj, attrArray);
  }

  public JNaviNPO_NPOPolicyAuto(INaviObject obj, boolean caching, String[] attrArray)
  {
    super(obj, caching, attrArray);
  }

  /**
   * Property accessor method for UniqueID.
   * @return the current value of UniqueID
   */
  public String UniqueID() throws Exception
  {
    String dflt_str = new String("unavailable");
    // testProperty runs outside the try, so anything it throws reaches the caller without the log
    // entry below; only failures of the lookup or conversion are logged before being rethrown.
    testProperty("UniqueID");
    try {
      // The value is looked up on the wrapped object by its property name and converted with
      // getAsString; every accessor below follows this same lookup, log and rethrow pattern.
      return (String)(_naviObject.getPropertyByName("UniqueID").getValue().getAsString());
    }
    catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property UniqueID in class NaviNPO_NPOPolicy", "NaviNPO_NPOPolicy");
      throw e;
    }
  }

  /**
   * Property accessor method for PolicyName.
   * @return the current value of PolicyName
   */
  public String PolicyName() throws Exception
  {
    String dflt_str = new String("unavailable");
    testProperty("PolicyName");
    try {
      return (String)(_naviObject.getPropertyByName("PolicyName").getValue().getAsString());
    }
    catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property PolicyName in class NaviNPO_NPOPolicy", "NaviNPO_NPOPolicy");
      throw e;
    }
  }

  /**
   * Property accessor method for State.
   * @return the current value of State
   */
  public long State() throws Exception
  {
    long dflt = 0;
    testProperty("State");
    try {
      // The value is read as an unsigned integer and returned as a long; the other numeric
      // accessors in this class use the same conversion.
      return (long)(_naviObject.getPropertyByName("State").getValue().getAsUInt());
    }
    catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property State in class NaviNPO_NPOPolicy", "NaviNPO_NPOPolicy");
      throw e;
    }
  }

  /**
   * Property accessor method for ObjectState.
   * @return the current value of ObjectState
   */
  public long ObjectState() throws Exception
  {
    long dflt = 0;
    testProperty("ObjectState");
    try {
      return (long)(_naviObject.getPropertyByName("ObjectState").getValue().getAsUInt());
    }
    catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property ObjectState in class NaviNPO_NPOPolicy", "NaviNPO_NPOPolicy");
      throw e;
    }
  }

  /**
   * Property accessor method for FailureObserveTime.
   * @return the current value of FailureObserveTime
   */
  public long FailureObserveTime() throws Exception
  {
    long dflt = 0;
    testProperty("FailureObserveTime");
    try {
      return (long)(_naviObject.getPropertyByName("FailureObserveTime").getValue().getAsUInt());
    }
    catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property FailureObserveTime in class NaviNPO_NPOPolicy", "NaviNPO_NPOPolicy");
      throw e;
    }
  }

  /**
   * Property accessor method for FailureAction.
   * @return the current value of FailureAction
   */
  public long FailureAction() throws Exception
  {
    long dflt = 0;
    testProperty("FailureAction");
    try {
      return (long)(_naviObject.getPropertyByName("FailureAction").getValue().getAsUInt());
    }
    catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property FailureAction in class NaviNPO_NPOPolicy", "NaviNPO_NPOPolicy");
      throw e;
    }
  }

  /**
   * Property accessor method for EvaluationWindow.
   * @return the current value of EvaluationWindow
   */
  public long EvaluationWindow() throws Exception
  {
    long dflt = 0;
    testProperty("EvaluationWindow");
    try {
      return (long)(_naviObject.getPropertyByName("EvaluationWindow").getValue().getAsUInt());
    }
    catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property EvaluationWindow in class NaviNPO_NPOPolicy", "NaviNPO_NPOPolicy");
      throw e;
    }
  }

  /**
   * Property accessor method for NumClasses.
   * @return the current value of NumClasses
   */
  public long NumClasses() throws Exception
  {
    long dflt = 0;
    testProperty("NumClasses");
    try {
      return (long)(_naviObject.getPropertyByName("NumClasses").getValue().getAsUInt());
    }
    catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property NumClasses in class NaviNPO_NPOPolicy", "NaviNPO_NPOPolicy");
      throw e;
    }
  }

  /**
   * Property accessor method for IsFallback.
   * @return the current value of IsFallback
   */
  public boolean IsFallback() throws Exception
  {
    int dflt = 0;
    testProperty("IsFallback");
    try {
      // Unlike the numeric accessors, this one converts with getAsBool and returns a primitive
      // boolean.
      return (boolean)(_naviObject.getPropertyByName("IsFallback").getValue().getAsBool());
    }
    catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property IsFallback in class NaviNPO_NPOPolicy", "NaviNPO_NPOPolicy");
      throw e;
    }
  }

  /**
   * Property accessor method for PolicyType.
   * @return the current value of PolicyType
   */
  public long PolicyType() throws Exception
  {
    long dflt = 0;
    testProperty("PolicyType");
    try {
      return (long)(_naviObject.getPropertyByName("PolicyType").getValue().getAsUInt());
    }
    catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property PolicyType in class NaviNPO_NPOPolicy", "NaviNPO_NPOPolicy");
      throw e;
    }
  }

  /**
   * @see JNavi_Error
   */
  public JNavi_Error StartNPO(boolean monitorOnly) throws Exception
  {
    JNavi_Error ret = null;
    // The one argument travels under the name monitorOnly in a one-element parameter array.
    Param prm0 = new Param("monitorOnly", monitorOnly);
    INaviActualParameter[] prms = {prm0};
    
    ParamArrayList outprms = new ParamArrayList();
    // Exceptions from executeMethod are not caught here, so they reach the caller without a log
    // entry. A null result means no error object came back, and the method then returns null.
    INaviValue msgval = _naviObject.executeMethod("StartNPO", prms, outprms);
    
    if (msgval != null) {
      try {
        // A non-null result is copied out as a Navi_Error object and wrapped by
        // JNavi_ErrorFactory; a failure in that step is logged and rethrown.
        ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(msgval, "Navi_Error"), true);
      }
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method StartNPO" +
                      "obtaining return result",
                      "StartNPO");
        throw e;
      }
      
    }
    return ret;
  }

  /**
   * @see JNavi_Error
   */
  public JNavi_Error StopNPO(boolean bRunFallBack) throws Exception
  {
    JNavi_Error ret = null;
    // StopNPO uses the same call pattern as StartNPO, with bRunFallBack as its only argument.
    Param prm0 = new Param("bRunFallBack", bRunFallBack);
    INaviActualParameter[] prms = {prm0};
    
    ParamArrayList outprms = new ParamArrayList();
    INaviValue msgval = _naviObject.executeMethod("StopNPO", prms, outprms);
    
    if (msgval != null) {
      try {
        ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(msgval, "Navi_Error"), true);
      }
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method StopNPO" +
                      "obtaining return result",
                      "StopNPO");
        throw e;
      }
      
    }
    return ret;
  }

  /**
   * @see JNavi_Error
   */
  public JNavi_Error SwitchMode() throws Exception
  {
    JNavi_Error ret = null;
    // The server method takes no arguments, so an empty array is passed rather than null.
    INaviActualParameter[] prms = new INaviActualParameter[0];
    
    ParamArrayList outprms = new ParamArrayList();
    INaviValue msgval = _naviObject.executeMethod("SwitchMode", prms, outprms);
    
    if (msgval != null) {
      try {
        ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(msgval, "Navi_Error"), true);
      }
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method SwitchMode" +
                      "obtaining return result",
                      "SwitchMode");
        throw e;
      }
      
    }
    return ret;
  }

  /**
   * @see JNavi_Error
   */
  public JNavi_Error ChangeProperties(String name, long failureObserveTime, long failureAction, long evaluationWindow, String[] npoClassIDs, String[] changedAttributes) throws Exception
  {
    JNavi_Error ret = null;
    Param prm0 = new Param("name", name);
    Param prm1 = new Param("failureObserveTime", failureObserveTime);
    Param prm2 = new Param("failureAction", failureAction);
    Param prm3 = new Param("evaluationWindow", evaluationWindow);
    // npoClassIDs and changedAttributes are read for their length, so neither may be null. Each
    // string is wrapped in a Value, and the list is sent as a parameter typed array; for example,
    // two IDs give a two-element Value array.
    Value[] arrayprm4 = new Value[npoClassIDs.length];
    for (int i=0; i < npoClassIDs.length; i++)
    arrayprm4[i] = new Value(npoClassIDs[i]);
    Param prm4 = new Param("npoClassIDs", arrayprm4, "array");
    Value[] arrayprm5 = new Value[changedAttributes.length];
    for (int i=0; i < changedAttributes.length; i++)
    arrayprm5[i] = new Value(changedAttributes[i]);
    Param prm5 = new Param("changedAttributes", arrayprm5, "array");
    // The parameters are sent in this order: the name, the three numeric settings, then the two
    // arrays.
    INaviActualParameter[] prms = {prm0, prm1, prm2, prm3, prm4, prm5};
    
    ParamArrayList outprms = new ParamArrayList();
    INaviValue msgval = _naviObject.executeMethod("ChangeProperties", prms, outprms);
    
    if (msgval != null) {
      try {
        ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(msgval, "Navi_Error"), true);
      }
      catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method ChangeProperties" +
                      "obtaining return result",
                      "ChangeProperties");
        throw e;
      }
      
    }
    return ret;
  }

  /**
   * @return JNaviNPO_NPOFeature[]
   * @see JNaviNPO_NPOFeature
   */

  public JNaviNPO_NPOFeature[] NaviNPO_FeatureHasPolicy(String[] attrArray)
  {
    JNaviNPO_NPOFeature[] ret = null;
    
    // Asks for objects of class NaviNPO_NPOFeature linked to this policy through
    // NaviNPO_FeatureHasPolicy, passing attrArray along unchanged.
    Value[] resultVals = _naviObject.associators("NaviNPO_FeatureHasPolicy",
                                                 "NaviNPO_NPOFeature",
                                                 attrArray);
    INaviObject[] resultObjs =
      CIMAPI.NaviValuesToNaviObjects(resultVals);
    
    // A null or empty result leaves ret null, so callers get null rather than an empty array and
    // have to check for it.
    if ((resultObjs != null) && (resultObjs.length != 0)) {
      int len = resultObjs.length;
      ret = new JNaviNPO_NPOFeature[len];
      for (int i = 0; i < len; i++) {
        ret[i] = JNaviNPO_NPOFeatureFactory.Create(resultObjs[i], attrArray);
      }
    }
    return ret;
  }

  /**
   * @return JNaviNPO_NPOFeature[]
   * @see JNaviNPO_NPOFeature
   */

  public JNaviNPO_NPOFeature[] NaviNPO_FeatureHasFallbackPolicy(String[] attrArray)
  {
    JNaviNPO_NPOFeature[] ret = null;
    
    // Same as NaviNPO_FeatureHasPolicy, but it follows the NaviNPO_FeatureHasFallbackPolicy
    // association instead.
    Value[] resultVals = _naviObject.associators("NaviNPO_FeatureHasFallbackPolicy",
                                                 "NaviNPO_NPOFeature",
                                                 attrArray);
    INaviObject[] resultObjs =
      CIMAPI.NaviValuesToNaviObjects(resultVals);
    
    if ((resultObjs != null) && (resultObjs.length != 0)) {
      int len = resultObjs.length;
      ret = new JNaviNPO_NPOFeature[len];
      for (int i = 0; i < len; i++) {
        ret[i] = JNaviNPO_NPOFeatureFactory.Create(resultObjs[i], attrArray);
      }
    }
    return ret;
  }

  /**
   * @return JNaviNPO_NPOClass[]
   * @see JNaviNPO_NPOClass
   */

  public JNaviNPO_NPOClass[] NaviNPO_PolicyHasClass(String[] attrArray)
  {
    JNaviNPO_NPOClass[] ret = null;
    
    // Collects the NaviNPO_NPOClass objects linked to this policy, with the same null-on-empty
    // rule as the feature lookups above.
    Value[] resultVals = _naviObject.associators("NaviNPO_PolicyHasClass",
                                                 "NaviNPO_NPOClass",
                                                 attrArray);
    INaviObject[] resultObjs =
      CIMAPI.NaviValuesToNaviObjects(resultVals);
    
    if ((resultObjs != null) && (resultObjs.length != 0)) {
      int len = resultObjs.length;
      ret = new JNaviNPO_NPOClass[len];
      for (int i = 0; i < len; i++) {
        ret[i] = JNaviNPO_NPOClassFactory.Create(resultObjs[i], attrArray);
      }
    }
    return ret;
  }

  /**
   * @return JNaviNPO_ScheduleEvent[]
   * @see JNaviNPO_ScheduleEvent
   */

  public JNaviNPO_ScheduleEvent[] NaviNPO_EventHasPolicy(String[] attrArray)
  {
    JNaviNPO_ScheduleEvent[] ret = null;
    
    // Collects the NaviNPO_ScheduleEvent objects linked to this policy; a null or empty result
    // again gives null.
    Value[] resultVals = _naviObject.associators("NaviNPO_EventHasPolicy",
                                                 "NaviNPO_ScheduleEvent",
                                                 attrArray);
    INaviObject[] resultObjs =
      CIMAPI.NaviValuesToNaviObjects(resultVals);
    
    if ((resultObjs != null) && (resultObjs.length != 0)) {
      int len = resultObjs.length;
      ret = new JNaviNPO_ScheduleEvent[len];
      for (int i = 0; i < len; i++) {
        ret[i] = JNaviNPO_ScheduleEventFactory.Create(resultObjs[i], attrArray);
      }
    }
    return ret;
  }

}
