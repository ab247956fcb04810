/*
 * Wraps a remote Navi_Rule object held in _naviObject and exposes its string properties and remote
 * methods as Java calls. Property getters check the name with testProperty, read the value by name
 * and convert it to a String, logging and rethrowing on any failure. Method wrappers pack
 * arguments into Param objects and call executeMethod with an empty ParamArrayList that receives
 * the outputs. They turn a non-null return value into a JNavi_Error, then copy named outputs back
 * into caller-supplied holder arrays or Vectors. The association methods follow links to packages
 * and features and wrap each related object through its factory.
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

import java.util.Vector;

/**
 * Extends JEV_BASE, which supplies _naviObject and testProperty; JNavi_Rule adds only
 * constructors, so the Navi_Rule behaviour used by callers lives in this class.
 */
public class JNavi_RuleAuto extends JEV_BASE
{
   /////////////////////////////////////////////////////////////////////////
   //
   // CONSTRUCTORS
   //
   /////////////////////////////////////////////////////////////////////////

   public JNavi_RuleAuto(INaviObject naviObject) {
      // All four constructors pass their arguments unchanged to JEV_BASE; forceLoad and the
      // property list are handled there, not here.
      super(naviObject);
   }
   public JNavi_RuleAuto(INaviObject naviObject, boolean forceLoad) {
      super(naviObject, forceLoad);
   }
   public JNavi_RuleAuto(INaviObject naviObject, String [] properties) {
      super(naviObject, properties);
   }
   public JNavi_RuleAuto(INaviObject naviObject, boolean forceLoad, String [] properties) {
      super(naviObject, forceLoad, properties);
   }
   /////////////////////////////////////////////////////////////////////////
   //
   // Non shadowed Get/Set property methods
   //
   /////////////////////////////////////////////////////////////////////////

   // String property packageName
   // GET
   public String packageName() throws Exception {
      // The "unavailable" start value is replaced when the read succeeds, and any failure is
      // rethrown, so callers receive either the remote string or an exception.
      String packageName = (String)"unavailable";
      // testProperty runs outside the try block, so anything it throws reaches the caller without
      // the log entry written below.
      testProperty("packageName");
      try {
         packageName = _naviObject.getPropertyByName("packageName").getValue().getAsString();
      } catch(Exception e) {
         // Both the message and the source label name Navi_Rule, the remote class this wrapper
         // serves, before the original exception is passed on unchanged.
         JNfxLog.ERROR("Exception detected obtaining property packageName in class Navi_Rule","Navi_Rule");
         throw e;
      }
      return packageName;
   }
   // String property id
   // GET
   public String id() throws Exception {
      String id = (String)"unavailable";
      // Same read pattern as packageName, using the exact property name "id".
      testProperty("id");
      try {
         id = _naviObject.getPropertyByName("id").getValue().getAsString();
      } catch(Exception e) {
         JNfxLog.ERROR("Exception detected obtaining property id in class Navi_Rule","Navi_Rule");
         throw e;
      }
      return id;
   }
   // String property revision
   // GET
   public String revision() throws Exception {
      String revision = (String)"unavailable";
      // Same read pattern, property name "revision"; the value is returned as a String whatever
      // its form on the remote side, via getAsString.
      testProperty("revision");
      try {
         revision = _naviObject.getPropertyByName("revision").getValue().getAsString();
      } catch(Exception e) {
         JNfxLog.ERROR("Exception detected obtaining property revision in class Navi_Rule","Navi_Rule");
         throw e;
      }
      return revision;
   }
   // String property dllpath
   // GET
   public String dllpath() throws Exception {
      String dllpath = (String)"unavailable";
      // Same read pattern, property name "dllpath".
      testProperty("dllpath");
      try {
         dllpath = _naviObject.getPropertyByName("dllpath").getValue().getAsString();
      } catch(Exception e) {
         JNfxLog.ERROR("Exception detected obtaining property dllpath in class Navi_Rule","Navi_Rule");
         throw e;
      }
      return dllpath;
   }
   // String property rulecfgxml
   // GET
   public String rulecfgxml() throws Exception {
      String rulecfgxml = (String)"unavailable";
      // Same read pattern, property name "rulecsmxml" is not used here; this reads "rulecfgxml".
      testProperty("rulecfgxml");
      try {
         rulecfgxml = _naviObject.getPropertyByName("rulecfgxml").getValue().getAsString();
      } catch(Exception e) {
         JNfxLog.ERROR("Exception detected obtaining property rulecfgxml in class Navi_Rule","Navi_Rule");
         throw e;
      }
      return rulecfgxml;
   }
   // String property resultPosted
   // GET
   public String resultPosted() throws Exception {
      String resultPosted = (String)"unavailable";
      // Same read pattern, property name "resultPosted"; it is delivered as a String, not a
      // boolean.
      testProperty("resultPosted");
      try {
         resultPosted = _naviObject.getPropertyByName("resultPosted").getValue().getAsString();
      } catch(Exception e) {
         JNfxLog.ERROR("Exception detected obtaining property resultPosted in class Navi_Rule","Navi_Rule");
         throw e;
      }
      return resultPosted;
   }
   // String property ruleCompleted
   // GET
   public String ruleCompleted() throws Exception {
      String ruleCompleted = (String)"unavailable";
      // Same read pattern, property name "ruleCompleted"; also delivered as a String.
      testProperty("ruleCompleted");
      try {
         ruleCompleted = _naviObject.getPropertyByName("ruleCompleted").getValue().getAsString();
      } catch(Exception e) {
         JNfxLog.ERROR("Exception detected obtaining property ruleCompleted in class Navi_Rule","Navi_Rule");
         throw e;
      }
      return ruleCompleted;
   }



   /////////////////////////////////////////////////////////////////////////
   //
   // Methods
   //
   /////////////////////////////////////////////////////////////////////////
   /*
 * <doesRuleApply>
 *    <base:Navi_Error>)
 *        <base:rulecsmxml>
 *           <string></string>
 *        </base:rulecsmxml>
 *        <base:applies>
 *           <boolean></boolean>
 *        </base:applies>
 *    </base:Navi_Error>)</doesRuleApply>
 */

   // Fixed parameters
   public JNavi_Error doesRuleApply(String rulecsmxml, boolean[] applies) throws Exception {
      // Stays null when executeMethod returns null, so a null result only means no return value
      // came back; failures inside this method surface as exceptions instead.
      JNavi_Error Navi_Error = null;
      Param rulecsmxmlparam = new Param("rulecsmxml", rulecsmxml);
      // applies is a one-element holder used both ways: applies[0] is sent as the input value and
      // later overwritten from the output of the same name. An empty array throws
      // ArrayIndexOutOfBoundsException here, before any remote call.
      Param appliesparam = new Param("applies", applies[0]);
      INaviActualParameter[] inputParams =  new INaviActualParameter[] {rulecsmxmlparam,appliesparam};
      // Starts empty and is filled by executeMethod with the output parameters; the loop below
      // searches it by name.
      ParamArrayList outputParams = new ParamArrayList();
      // Inputs are passed in descriptor order, rulecsmxml then applies.
      INaviValue doesRuleApplyReturnValue = _naviObject.executeMethod("doesRuleApply",  inputParams, outputParams);
      if (doesRuleApplyReturnValue != null) {
         try {
            // The return value is copied into a Navi_Error object and wrapped with forceLoad true.
            // A conversion failure is logged and rethrown before the output loop runs, so
            // applies[0] then still holds the caller's input value.
            INaviObject doesRuleApplyReturnObject = WrapperUtility.CopyObjectFromValue(doesRuleApplyReturnValue,"Navi_Error");
            Navi_Error = (JNavi_Error) JNavi_ErrorFactory.Create(doesRuleApplyReturnObject,true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method doesRuleApply" + "obtaining return result","doesRuleApply");
            throw e;
         }
      }
      // Retrieve output parameter applies from method doesRuleApply if required 
      INaviActualParameter[] arrayOutputParams = (INaviActualParameter[]) outputParams.toArray(new com.emc.navisphere.commapi.interfaces.INaviActualParameter[outputParams.size()]);
      for (int i=0; i< arrayOutputParams.length; i++) {
          // Null entries are skipped and the name must match exactly, since compareTo is
          // case-sensitive; if no entry matches, applies[0] keeps the caller's input value.
          if (arrayOutputParams[i] != null && arrayOutputParams[i].getName().compareTo("applies") == 0) {
              try {
              		com.emc.navisphere.commapi.interfaces.INaviValue naviValueapplies = arrayOutputParams[i].getValue();
              		// The value may arrive as a scalar or wrapped in an array; for an array only
              		// element 0 is used, and an empty array throws inside the try and reaches the
              		// reset below.
              		if (naviValueapplies.getType().isArray()) {
	          	          com.emc.navisphere.commapi.interfaces.INaviValue naviValueArrayappliesBoolean=naviValueapplies.getAsArray()[0];
	          	          applies[0] = naviValueArrayappliesBoolean.getAsBool();
              		} else {
	                      applies[0] = arrayOutputParams[i].getValue().getAsBool();
              		}
              } catch (Exception e) {
            	  JNfxLog.ERROR("Exception retrieving output parameter applies in method doesRuleApply","doesRuleApply");
            	  // After a failed read applies[0] is always false, rather than the value the
            	  // caller sent, when the exception reaches the caller.
            	  applies[0] = false;    // Defaulted by caller, reinitialize
                  throw e;
              }
          }
      }
      return Navi_Error;
   }
    /*
 * <runRule>
 *    <base:Navi_Error>)
 *        <base:rulecsmxml>
 *           <string></string>
 *        </base:rulecsmxml>
 *        <base:ruletaskid>
 *           <string></string>
 *        </base:ruletaskid>
 *    </base:Navi_Error>)</runRule>
 */

   // Fixed parameters
   public JNavi_Error runRule(String rulecsmxml, String[] ruletaskid) throws Exception {
      JNavi_Error Navi_Error = null;
      Param rulecsmxmlparam = new Param("rulecsmxml", rulecsmxml);
      // ruletaskid is a one-element holder like applies in doesRuleApply: element 0 is sent and
      // then replaced by the returned task id, which a caller can pass as a plain String to
      // getRuleResults or stopRule.
      Param ruletaskidparam = new Param("ruletaskid", ruletaskid[0]);
      INaviActualParameter[] inputParams =  new INaviActualParameter[] {rulecsmxmlparam,ruletaskidparam};
      ParamArrayList outputParams = new ParamArrayList();
      // Inputs are passed in descriptor order, rulecsmxml then ruletaskid.
      INaviValue runRuleReturnValue = _naviObject.executeMethod("runRule",  inputParams, outputParams);
      if (runRuleReturnValue != null) {
         try {
            INaviObject runRuleReturnObject = WrapperUtility.CopyObjectFromValue(runRuleReturnValue,"Navi_Error");
            Navi_Error = (JNavi_Error) JNavi_ErrorFactory.Create(runRuleReturnObject,true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method runRule" + "obtaining return result","runRule");
            throw e;
         }
      }
      // Retrieve output parameter ruletaskid from method runRule if required 
      INaviActualParameter[] arrayOutputParams = (INaviActualParameter[]) outputParams.toArray(new com.emc.navisphere.commapi.interfaces.INaviActualParameter[outputParams.size()]);
      for (int i=0; i< arrayOutputParams.length; i++) {
          // Only the output named exactly "ruletaskid" is copied; if none is present,
          // ruletaskid[0] keeps the value the caller passed in.
          if (arrayOutputParams[i] != null && arrayOutputParams[i].getName().compareTo("ruletaskid") == 0) {
              try {
              		com.emc.navisphere.commapi.interfaces.INaviValue naviValueruletaskid = arrayOutputParams[i].getValue();
              		// A scalar is read directly; an array contributes only element 0, and an empty
              		// one throws into the handler below.
              		if (naviValueruletaskid.getType().isArray()) {
	          	          com.emc.navisphere.commapi.interfaces.INaviValue naviValueArrayruletaskidstring=naviValueruletaskid.getAsArray()[0];
	          	          ruletaskid[0] = naviValueArrayruletaskidstring.getAsString();
              		} else {
	                      ruletaskid[0] = arrayOutputParams[i].getValue().getAsString();
              		}
              } catch (Exception e) {
            	  JNfxLog.ERROR("Exception retrieving output parameter ruletaskid in method runRule","runRule");
            	  // On a read failure the holder is set to "unavailable" before the exception
            	  // propagates, so the caller never keeps a half-read id.
            	  ruletaskid[0] = (String)"unavailable";    // Defaulted by caller, reinitialize
                  throw e;
              }
          }
      }
      return Navi_Error;
   }
    /*
 * <doesFixApply>
 *    <base:Navi_Error>)
 *        <base:rulecsmxml>
 *           <string></string>
 *        </base:rulecsmxml>
 *        <base:applies>
 *           <boolean></boolean>
 *        </base:applies>
 *    </base:Navi_Error>)</doesFixApply>
 */

   // Fixed parameters
   public JNavi_Error doesFixApply(String rulecsmxml, boolean[] applies) throws Exception {
      JNavi_Error Navi_Error = null;
      Param rulecsmxmlparam = new Param("rulecsmxml", rulecsmxml);
      // Same in/out handling of the applies holder as doesRuleApply, but the remote method invoked
      // is doesFixApply.
      Param appliesparam = new Param("applies", applies[0]);
      INaviActualParameter[] inputParams =  new INaviActualParameter[] {rulecsmxmlparam,appliesparam};
      ParamArrayList outputParams = new ParamArrayList();
      INaviValue doesFixApplyReturnValue = _naviObject.executeMethod("doesFixApply",  inputParams, outputParams);
      if (doesFixApplyReturnValue != null) {
         try {
            INaviObject doesFixApplyReturnObject = WrapperUtility.CopyObjectFromValue(doesFixApplyReturnValue,"Navi_Error");
            Navi_Error = (JNavi_Error) JNavi_ErrorFactory.Create(doesFixApplyReturnObject,true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method doesFixApply" + "obtaining return result","doesFixApply");
            throw e;
         }
      }
      // Retrieve output parameter applies from method doesFixApply if required 
      INaviActualParameter[] arrayOutputParams = (INaviActualParameter[]) outputParams.toArray(new com.emc.navisphere.commapi.interfaces.INaviActualParameter[outputParams.size()]);
      for (int i=0; i< arrayOutputParams.length; i++) {
          // As in doesRuleApply, a missing "applies" output leaves applies[0] at the caller's
          // input value.
          if (arrayOutputParams[i] != null && arrayOutputParams[i].getName().compareTo("applies") == 0) {
              try {
              		com.emc.navisphere.commapi.interfaces.INaviValue naviValueapplies = arrayOutputParams[i].getValue();
              		if (naviValueapplies.getType().isArray()) {
	          	          com.emc.navisphere.commapi.interfaces.INaviValue naviValueArrayappliesBoolean=naviValueapplies.getAsArray()[0];
	          	          applies[0] = naviValueArrayappliesBoolean.getAsBool();
              		} else {
	                      applies[0] = arrayOutputParams[i].getValue().getAsBool();
              		}
              } catch (Exception e) {
            	  JNfxLog.ERROR("Exception retrieving output parameter applies in method doesFixApply","doesFixApply");
            	  // Reset to false on a failed read, matching doesRuleApply.
            	  applies[0] = false;    // Defaulted by caller, reinitialize
                  throw e;
              }
          }
      }
      return Navi_Error;
   }
    /*
 * <runFix>
 *    <base:Navi_Error>)
 *        <base:rulecsmxml>
 *           <string></string>
 *        </base:rulecsmxml>
 *        <base:ruletaskid>
 *           <string></string>
 *        </base:ruletaskid>
 *    </base:Navi_Error>)</runFix>
 */

   // Fixed parameters
   public JNavi_Error runFix(String rulecsmxml, String[] ruletaskid) throws Exception {
      JNavi_Error Navi_Error = null;
      Param rulecsmxmlparam = new Param("rulecsmxml", rulecsmxml);
      // Same holder handling as runRule: ruletaskid[0] is sent and then replaced by the id
      // returned from runFix.
      Param ruletaskidparam = new Param("ruletaskid", ruletaskid[0]);
      INaviActualParameter[] inputParams =  new INaviActualParameter[] {rulecsmxmlparam,ruletaskidparam};
      ParamArrayList outputParams = new ParamArrayList();
      INaviValue runFixReturnValue = _naviObject.executeMethod("runFix",  inputParams, outputParams);
      if (runFixReturnValue != null) {
         try {
            INaviObject runFixReturnObject = WrapperUtility.CopyObjectFromValue(runFixReturnValue,"Navi_Error");
            Navi_Error = (JNavi_Error) JNavi_ErrorFactory.Create(runFixReturnObject,true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method runFix" + "obtaining return result","runFix");
            throw e;
         }
      }
      // Retrieve output parameter ruletaskid from method runFix if required 
      INaviActualParameter[] arrayOutputParams = (INaviActualParameter[]) outputParams.toArray(new com.emc.navisphere.commapi.interfaces.INaviActualParameter[outputParams.size()]);
      for (int i=0; i< arrayOutputParams.length; i++) {
          if (arrayOutputParams[i] != null && arrayOutputParams[i].getName().compareTo("ruletaskid") == 0) {
              try {
              		com.emc.navisphere.commapi.interfaces.INaviValue naviValueruletaskid = arrayOutputParams[i].getValue();
              		// Array outputs contribute element 0 only; scalar outputs are read directly.
              		if (naviValueruletaskid.getType().isArray()) {
	          	          com.emc.navisphere.commapi.interfaces.INaviValue naviValueArrayruletaskidstring=naviValueruletaskid.getAsArray()[0];
	          	          ruletaskid[0] = naviValueArrayruletaskidstring.getAsString();
              		} else {
	                      ruletaskid[0] = arrayOutputParams[i].getValue().getAsString();
              		}
              } catch (Exception e) {
            	  JNfxLog.ERROR("Exception retrieving output parameter ruletaskid in method runFix","runFix");
            	  // Reset to "unavailable" on a failed read, matching runRule.
            	  ruletaskid[0] = (String)"unavailable";    // Defaulted by caller, reinitialize
                  throw e;
              }
          }
      }
      return Navi_Error;
   }
     /*
 * <getRuleResults>
 *    <base:Navi_Error>)
 *        <base:ruletaskid>
 *           <string></string>
 *        </base:ruletaskid>
 *        <base:inprogress>
 *           <boolean></boolean>
 *        </base:inprogress>
 *        <base:resultxml>
 *           <string></string>
 *        </base:resultxml>
 *    </base:Navi_Error>)</getRuleResults>
 */

   // Variable array verbs

   public JNavi_Error getRuleResults(String ruletaskid, boolean[] inprogress, Vector resultxml) throws Exception {
      JNavi_Error Navi_Error = null;
      // Here ruletaskid is input only, unlike runRule and runFix, so it is passed as a plain
      // String and never written back.
      Param ruletaskidparam = new Param("ruletaskid", ruletaskid);
       // inprogress is a one-element holder: inprogress[0] is sent and then overwritten from the
       // returned output of the same name.
       Param inprogressParam = new Param("inprogress", inprogress[0]);
          Param resultxmlParam = null;
          Value [] resultxmlValues = null; 
	  // The current contents of resultxml are sent as the input array. Each element is cast to
	  // String, so a Vector holding any other type throws ClassCastException before the remote
	  // call; an empty Vector sends a zero-length array.
	  resultxmlValues = new Value [resultxml.size()];
	  for (int i = 0; i < resultxml.size(); i++)
          {
             resultxmlValues[i] = new Value((String)resultxml.elementAt(i));
          }
          // Built with the "array" type tag and a Value array, unlike the scalar Params above.
          resultxmlParam = new Param("resultxml", resultxmlValues, "array");
       INaviActualParameter[] inputParams =  new INaviActualParameter[] {ruletaskidparam,inprogressParam,resultxmlParam};
       ParamArrayList outputParams = new ParamArrayList();
      INaviValue getRuleResultsReturnValue = _naviObject.executeMethod("getRuleResults",  inputParams, outputParams);
      if (getRuleResultsReturnValue != null) {
         try {
            INaviObject getRuleResultsReturnObject = WrapperUtility.CopyObjectFromValue(getRuleResultsReturnValue,"Navi_Error");
            Navi_Error = (JNavi_Error) JNavi_ErrorFactory.Create(getRuleResultsReturnObject,true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method getRuleResults" + "obtaining return result","getRuleResults");
            throw e;
         }
      }
      // Retrieve output parameter inprogress from method getRuleResults if required 
      INaviActualParameter[] arrayOutputParams = (INaviActualParameter[]) outputParams.toArray(new com.emc.navisphere.commapi.interfaces.INaviActualParameter[outputParams.size()]);
      for (int i=0; i< arrayOutputParams.length; i++) {
          // Each non-null output is tested against both names in turn, so inprogress and resultxml
          // are both picked up in one pass.
          if (arrayOutputParams[i] != null) {
          if (arrayOutputParams[i].getName().compareTo("inprogress") == 0) {
              try {
              		com.emc.navisphere.commapi.interfaces.INaviValue naviValueinprogress = arrayOutputParams[i].getValue();
              		// As with the other holders, an array output contributes only element 0.
              		if (naviValueinprogress.getType().isArray()) {
	          	          com.emc.navisphere.commapi.interfaces.INaviValue naviValueArrayinprogressBoolean=naviValueinprogress.getAsArray()[0];
	          	          inprogress[0] = naviValueArrayinprogressBoolean.getAsBool();
              		} else {
	                      inprogress[0] = arrayOutputParams[i].getValue().getAsBool();
              		}
              } catch (Exception e) {
            	  JNfxLog.ERROR("Exception retrieving output parameter inprogress in method getRuleResults","getRuleResults");
            	  // Reset to false on a failed read before the exception propagates.
            	  inprogress[0] = false;    // Defaulted by caller, reinitialize
                  throw e;
              }
          }
       	    	// Retrieve output parameter resultxml from method getRuleResults
            if (arrayOutputParams[i].getName().compareTo("resultxml") == 0)
            {
                // Retrieve the Value array
                try
                {
            		// Both the array and the scalar forms of the result are accepted here.
            		com.emc.navisphere.commapi.interfaces.INaviValue naviValueresultxml = arrayOutputParams[i].getValue();
           		if (naviValueresultxml.getType().isArray())
            		{
	          	          com.emc.navisphere.commapi.interfaces.INaviValue[] naviValueArrayresultxmlString
                              = naviValueresultxml.getAsArray();
                          for (int j =0; j < naviValueArrayresultxmlString.length; j++)
                          {
                             // Returned strings are appended after the entries that went in, not
                             // in their place: a Vector sent with one entry that gets back two
                             // strings ends with three, input first. A caller that passes an empty
                             // Vector ends up holding only the returned strings.
                             resultxml.add(naviValueArrayresultxmlString[j].getAsString());
                          }
             		} else {
	                      // A scalar result is appended as a single string.
	                      resultxml.add(arrayOutputParams[i].getValue().getAsString());
             		}
                }
              	catch (Exception e)
                {
                    // Unlike the holders, resultxml is not reset on failure; strings added before
                    // the failing element stay in the Vector.
                    JNfxLog.ERROR("Exception retrieving output parameter resultxml in method getRuleResults","getRuleResults");
                    throw e;
                }
          }
         }
      }
      return Navi_Error;
   }
    /*
 * <stopRule>
 *    <base:Navi_Error>)
 *        <base:ruletaskid>
 *           <string></string>
 *        </base:ruletaskid>
 *    </base:Navi_Error>)</stopRule>
 */

   // Fixed parameters
   public JNavi_Error stopRule(String ruletaskid) throws Exception {
      JNavi_Error Navi_Error = null;
      // Input only: the ParamArrayList is passed to executeMethod but never inspected afterwards.
      Param ruletaskidparam = new Param("ruletaskid", ruletaskid);
      INaviActualParameter[] inputParams =  new INaviActualParameter[] {ruletaskidparam};
      ParamArrayList outputParams = new ParamArrayList();
      // The result is a JNavi_Error when a return value arrives, null otherwise.
      INaviValue stopRuleReturnValue = _naviObject.executeMethod("stopRule",  inputParams, outputParams);
      if (stopRuleReturnValue != null) {
         try {
            INaviObject stopRuleReturnObject = WrapperUtility.CopyObjectFromValue(stopRuleReturnValue,"Navi_Error");
            Navi_Error = (JNavi_Error) JNavi_ErrorFactory.Create(stopRuleReturnObject,true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method stopRule" + "obtaining return result","stopRule");
            throw e;
         }
      }
      return Navi_Error;
   }
   /////////////////////////////////////////////////////////////////////////
   //
   // Association Methods
   //
   /////////////////////////////////////////////////////////////////////////
   // Verb associators of association class Navi_PackageHasRule
   //    Class Name: Navi_RulePackage
   public JNavi_RulePackage [] Navi_PackageHasRule(String [] properties) {
       JNavi_RulePackage [] returnArray= null;
       // Asks the remote object for related Navi_RulePackage instances through the
       // Navi_PackageHasRule association, limited to the requested properties.
       INaviValue [] resultNaviValue = _naviObject.associators("Navi_PackageHasRule", "Navi_RulePackage", properties);
       INaviObject [] resultNaviObject = CIMAPI.NaviValuesToNaviObjects(resultNaviValue);
       // A null conversion result and an empty one both give null, so callers never receive a
       // zero-length array.
       if (resultNaviObject != null) {
           if (resultNaviObject.length == 0 ) {
               returnArray = null; 
           }
           else {
           		returnArray = new JNavi_RulePackage[resultNaviObject.length];
           		for (int i = 0; i < resultNaviObject.length; i++) {
           			// Each object is wrapped by JNavi_RulePackageFactory with the same property
           			// list; the array length equals the number of associated objects.
           			returnArray[i] = JNavi_RulePackageFactory.Create(resultNaviObject[i], properties);
           		}
           }
       }
       return returnArray;
   }

   // Verb associators of association class Rule_FeatureHasActiveRule
   //    Class Name: Rule_Feature
   public JRule_Feature [] Rule_FeatureHasActiveRule(String [] properties) {
       JRule_Feature [] returnArray= null;
       // Same lookup pattern, following Rule_FeatureHasActiveRule to Rule_Feature instances.
       INaviValue [] resultNaviValue = _naviObject.associators("Rule_FeatureHasActiveRule", "Rule_Feature", properties);
       INaviObject [] resultNaviObject = CIMAPI.NaviValuesToNaviObjects(resultNaviValue);
       if (resultNaviObject != null) {
           // No linked features gives null, not an empty array.
           if (resultNaviObject.length == 0 ) {
               returnArray = null; 
           }
           else {
           		returnArray = new JRule_Feature[resultNaviObject.length];
           		for (int i = 0; i < resultNaviObject.length; i++) {
           			// Each entry comes from JRule_FeatureFactory with the caller's property list.
           			returnArray[i] = JRule_FeatureFactory.Create(resultNaviObject[i], properties);
           		}
           }
       }
       return returnArray;
   }

}
