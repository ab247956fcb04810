/*
 * Wraps a remote managed object, held in the inherited _naviObject, and exposes its string
 * properties, its remote methods and two association lookups. Each property getter checks the
 * property with testProperty, then reads it as text, logging and rethrowing any failure. Each
 * method wrapper packs its arguments into named Param objects and invokes the remote method by
 * name through executeMethod. It turns a non-null return value into a JNavi_Error, then copies
 * named output parameters back into the caller's one-element arrays or Vector. runRule and runFix
 * produce a ruletaskid output, and getRuleResults and stopRule take a ruletaskid input of the same
 * name.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.logging.JNfxLog;

/**
 *  Class Navi_RuleAuto
**/
public class JNavi_RuleAuto extends JEV_BASE
{
   /**
    * The constructors only forward their arguments to JEV_BASE; localOnly and key0 are interpreted
    * there, not in this class.
    */
   public JNavi_RuleAuto( INaviObject naviObject )
   {
      super(naviObject);
   }

   public JNavi_RuleAuto( INaviObject naviObject, boolean localOnly )
   {
      super(naviObject, localOnly);
   }

   public JNavi_RuleAuto( INaviObject naviObject, String[] key0 )
   {
      super(naviObject, key0);
   }

   public JNavi_RuleAuto( INaviObject naviObject, boolean localOnly, String[] key0 )
   {
      super(naviObject, localOnly, key0);
   }

   public String packageName() throws Exception
   {
      String defaultReturn = "unavailable";
      // testProperty runs before the try, so an exception it throws reaches the caller without the
      // log entry below.
      testProperty("packageName");
      try
      {
         // Any failure in the lookup, getValue or getAsString chain lands in the catch; the value
         // is converted to text by the value object whatever its stored type.
         return _naviObject.getPropertyByName("packageName").getValue().getAsString();
      }
      catch (Exception e)
      {
         JNfxLog.ERROR("Exception detected obtaining property packageName in class Navi_Rule",
            "Navi_Rule");
         // The exception is rethrown after logging, so a caller never receives a placeholder
         // string from this getter.
         throw e;
      }
   }

   public String id() throws Exception
   {
      String defaultReturn = "unavailable";
      testProperty("id");
      try
      {
         // Same check, read, log and rethrow sequence as packageName, applied to the "id"
         // property.
         return _naviObject.getPropertyByName("id").getValue().getAsString();
      }
      catch (Exception e)
      {
         JNfxLog.ERROR("Exception detected obtaining property id in class Navi_Rule",
            "Navi_Rule");
         throw e;
      }
   }

   public String revision() throws Exception
   {
      String defaultReturn = "unavailable";
      testProperty("revision");
      try
      {
         // Same sequence as packageName for "revision"; the result is whatever text getAsString
         // yields.
         return _naviObject.getPropertyByName("revision").getValue().getAsString();
      }
      catch (Exception e)
      {
         JNfxLog.ERROR("Exception detected obtaining property revision in class Navi_Rule",
            "Navi_Rule");
         throw e;
      }
   }

   public String dllpath() throws Exception
   {
      String defaultReturn = "unavailable";
      testProperty("dllpath");
      try
      {
         // Same sequence as packageName for "dllpath".
         return _naviObject.getPropertyByName("dllpath").getValue().getAsString();
      }
      catch (Exception e)
      {
         JNfxLog.ERROR("Exception detected obtaining property dllpath in class Navi_Rule",
            "Navi_Rule");
         throw e;
      }
   }

   public String rulecfgxml() throws Exception
   {
      String defaultReturn = "unavailable";
      testProperty("rulecfgxml");
      try
      {
         // Same sequence as packageName for "rulecfgxml"; the whole property value comes back as
         // one string.
         return _naviObject.getPropertyByName("rulecfgxml").getValue().getAsString();
      }
      catch (Exception e)
      {
         JNfxLog.ERROR("Exception detected obtaining property rulecfgxml in class Navi_Rule",
            "Navi_Rule");
         throw e;
      }
   }

   public String resultPosted() throws Exception
   {
      String defaultReturn = "unavailable";
      testProperty("resultPosted");
      try
      {
         // Same sequence as packageName for "resultPosted"; the value is returned as text, not
         // parsed into a boolean here.
         return _naviObject.getPropertyByName("resultPosted").getValue().getAsString();
      }
      catch (Exception e)
      {
         JNfxLog.ERROR("Exception detected obtaining property resultPosted in class Navi_Rule",
            "Navi_Rule");
         throw e;
      }
   }

   public String ruleCompleted() throws Exception
   {
      String defaultReturn = "unavailable";
      testProperty("ruleCompleted");
      try
      {
         // Same sequence as packageName for "ruleCompleted", also returned as text.
         return _naviObject.getPropertyByName("ruleCompleted").getValue().getAsString();
      }
      catch (Exception e)
      {
         JNfxLog.ERROR("Exception detected obtaining property ruleCompleted in class Navi_Rule",
            "Navi_Rule");
         throw e;
      }
   }


/**
 Method "doesRuleApply" on object "Navi_RuleAuto".
 - Checks whether a rule applies or not.
**/
   public JNavi_Error doesRuleApply(String rulecsmxml, boolean[] applies) throws Exception
   {
      // Stays null unless the remote call returns a value, so null is what the caller gets when no
      // error object comes back.
      JNavi_Error ret = null;

// create CIM Class objects that represent the method parameters
      Param rulecsmxml_t = new com.emc.navisphere.commapi.util.Param("rulecsmxml", rulecsmxml);
      Param rulecsmxml_o = rulecsmxml_t;
      // applies is an in/out one-element array: its current element is sent as input and is
      // overwritten from the output below. An empty array throws ArrayIndexOutOfBoundsException
      // here, before any remote call.
      Param applies_t = new com.emc.navisphere.commapi.util.Param("applies", applies[0]);
      Param applies_o = applies_t;

// create CIM array objects that can be fed to the executeMethod call.
      INaviActualParameter[] inParams = new INaviActualParameter[] {
      rulecsmxml_o,
      applies_o,
      };
      // Receives the output parameters filled by executeMethod; it is read only after the return
      // value has been handled.
      com.emc.navisphere.commapi.util.ParamArrayList outParams = new com.emc.navisphere.commapi.util.ParamArrayList();
      // This call is outside any try, so its exceptions propagate to the caller without a log
      // entry.
      INaviValue rv = _naviObject.executeMethod("doesRuleApply", inParams, outParams);

      if (rv != null)
      {
         try
         {
            // The raw value is first copied into a "Navi_Error" object, then wrapped by the
            // factory; a failure in either step is logged and rethrown, and no outputs are copied.
            ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(rv, "Navi_Error"), true);
         }
         catch (Exception e)
         {
            JNfxLog.ERROR("Exception generated in method doesRuleApply obtaining return result",
               "doesRuleApply");
            throw e;
         }
      }
      // The list is copied into a sized array so the loop can index it; null entries are skipped
      // below.
      INaviActualParameter[] out = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
      for (int i=0; i < out.length; i++)
      {
         if (out[i] == null)
            continue;
         // Names are matched exactly; unrelated outputs are ignored, and if "applies" appeared
         // twice the last one would win.
         if (out[i].getName().compareTo("applies") == 0)
         {
             try
             {
                // The output may arrive as an array or a scalar; for an array only element 0 is
                // used, so an empty array throws and falls into the catch.
                if (out[i].getValue().getType().isArray())
                   applies[0] = out[i].getValue().getAsArray()[0].getAsBool();
                else
                   applies[0] = out[i].getValue().getAsBool();
             }
             catch (Exception e)
             {
                JNfxLog.ERROR("Exception retrieving output parameter applies in method doesRuleApply",
                   "doesRuleApply");
                // The caller's array is set to false before rethrowing, so it never keeps the
                // stale input value after a failed read.
                applies[0] = false;
                throw e;
             }
         }
      }
      // If no "applies" output was returned, applies[0] still holds the value the caller passed
      // in.
      return ret;
   }

/**
 Method "runRule" on object "Navi_RuleAuto".
 - Runs the rule asynchronously.
**/
   public JNavi_Error runRule(String rulecsmxml, String[] ruletaskid) throws Exception
   {
      // Null unless the remote call returns a value.
      JNavi_Error ret = null;

// create CIM Class objects that represent the method parameters
      Param rulecsmxml_t = new com.emc.navisphere.commapi.util.Param("rulecsmxml", rulecsmxml);
      Param rulecsmxml_o = rulecsmxml_t;
      // ruletaskid follows the same one-element in/out convention as applies; an empty array fails
      // here before the call.
      Param ruletaskid_t = new com.emc.navisphere.commapi.util.Param("ruletaskid", ruletaskid[0]);
      Param ruletaskid_o = ruletaskid_t;

// create CIM array objects that can be fed to the executeMethod call.
      INaviActualParameter[] inParams = new INaviActualParameter[] {
      rulecsmxml_o,
      ruletaskid_o,
      };
      com.emc.navisphere.commapi.util.ParamArrayList outParams = new com.emc.navisphere.commapi.util.ParamArrayList();
      // Exceptions from the remote call itself propagate unlogged.
      INaviValue rv = _naviObject.executeMethod("runRule", inParams, outParams);

      if (rv != null)
      {
         try
         {
            // Return-value conversion failures are logged and rethrown, skipping output
            // extraction.
            ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(rv, "Navi_Error"), true);
         }
         catch (Exception e)
         {
            JNfxLog.ERROR("Exception generated in method runRule obtaining return result",
               "runRule");
            throw e;
         }
      }
      INaviActualParameter[] out = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
      for (int i=0; i < out.length; i++)
      {
         if (out[i] == null)
            continue;
         // Only an output named exactly "ruletaskid" updates the caller's array.
         if (out[i].getName().compareTo("ruletaskid") == 0)
         {
             try
             {
                // For an array output the first element is taken, so an output of ["T1","T2"]
                // stores "T1" in ruletaskid[0].
                if (out[i].getValue().getType().isArray())
                   ruletaskid[0] = out[i].getValue().getAsArray()[0].getAsString();
                else
                   ruletaskid[0] = out[i].getValue().getAsString();
             }
             catch (Exception e)
             {
                JNfxLog.ERROR("Exception retrieving output parameter ruletaskid in method runRule",
                   "runRule");
                // The caller's slot is set to "unavailable" before rethrowing, so it does not keep
                // the input value.
                ruletaskid[0] = "unavailable";
                throw e;
             }
         }
      }
      // When no "ruletaskid" output is present, ruletaskid[0] keeps the caller's input value.
      return ret;
   }

/**
 Method "doesFixApply" on object "Navi_RuleAuto".
 - Checks whether a fix applies or not.
**/
   public JNavi_Error doesFixApply(String rulecsmxml, boolean[] applies) throws Exception
   {
      JNavi_Error ret = null;

// create CIM Class objects that represent the method parameters
      Param rulecsmxml_t = new com.emc.navisphere.commapi.util.Param("rulecsmxml", rulecsmxml);
      Param rulecsmxml_o = rulecsmxml_t;
      // Same one-element in/out handling as doesRuleApply; applies must have at least one element.
      Param applies_t = new com.emc.navisphere.commapi.util.Param("applies", applies[0]);
      Param applies_o = applies_t;

// create CIM array objects that can be fed to the executeMethod call.
      INaviActualParameter[] inParams = new INaviActualParameter[] {
      rulecsmxml_o,
      applies_o,
      };
      com.emc.navisphere.commapi.util.ParamArrayList outParams = new com.emc.navisphere.commapi.util.ParamArrayList();
      // Invokes the remote "doesFixApply" method; failures of the call itself are not caught here.
      INaviValue rv = _naviObject.executeMethod("doesFixApply", inParams, outParams);

      if (rv != null)
      {
         try
         {
            // A non-null return value becomes the JNavi_Error returned to the caller.
            ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(rv, "Navi_Error"), true);
         }
         catch (Exception e)
         {
            JNfxLog.ERROR("Exception generated in method doesFixApply obtaining return result",
               "doesFixApply");
            throw e;
         }
      }
      INaviActualParameter[] out = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
      for (int i=0; i < out.length; i++)
      {
         if (out[i] == null)
            continue;
         if (out[i].getName().compareTo("applies") == 0)
         {
             try
             {
                // Array outputs use element 0 and scalars are read directly; either way the result
                // replaces applies[0].
                if (out[i].getValue().getType().isArray())
                   applies[0] = out[i].getValue().getAsArray()[0].getAsBool();
                else
                   applies[0] = out[i].getValue().getAsBool();
             }
             catch (Exception e)
             {
                JNfxLog.ERROR("Exception retrieving output parameter applies in method doesFixApply",
                   "doesFixApply");
                // Reset to false before the exception propagates, as in doesRuleApply.
                applies[0] = false;
                throw e;
             }
         }
      }
      return ret;
   }

/**
 Method "runFix" on object "Navi_RuleAuto".
 - Executes the fix asynchronously.
**/
   public JNavi_Error runFix(String rulecsmxml, String[] ruletaskid) throws Exception
   {
      JNavi_Error ret = null;

// create CIM Class objects that represent the method parameters
      Param rulecsmxml_t = new com.emc.navisphere.commapi.util.Param("rulecsmxml", rulecsmxml);
      Param rulecsmxml_o = rulecsmxml_t;
      // ruletaskid[0] is sent as input and replaced by the output of the same name, as in runRule.
      Param ruletaskid_t = new com.emc.navisphere.commapi.util.Param("ruletaskid", ruletaskid[0]);
      Param ruletaskid_o = ruletaskid_t;

// create CIM array objects that can be fed to the executeMethod call.
      INaviActualParameter[] inParams = new INaviActualParameter[] {
      rulecsmxml_o,
      ruletaskid_o,
      };
      com.emc.navisphere.commapi.util.ParamArrayList outParams = new com.emc.navisphere.commapi.util.ParamArrayList();
      // Invokes the remote "runFix" method; its own exceptions are not logged here.
      INaviValue rv = _naviObject.executeMethod("runFix", inParams, outParams);

      if (rv != null)
      {
         try
         {
            ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(rv, "Navi_Error"), true);
         }
         catch (Exception e)
         {
            JNfxLog.ERROR("Exception generated in method runFix obtaining return result",
               "runFix");
            throw e;
         }
      }
      INaviActualParameter[] out = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
      for (int i=0; i < out.length; i++)
      {
         if (out[i] == null)
            continue;
         if (out[i].getName().compareTo("ruletaskid") == 0)
         {
             try
             {
                // Element 0 of an array output, or the scalar, becomes the new ruletaskid[0].
                if (out[i].getValue().getType().isArray())
                   ruletaskid[0] = out[i].getValue().getAsArray()[0].getAsString();
                else
                   ruletaskid[0] = out[i].getValue().getAsString();
             }
             catch (Exception e)
             {
                JNfxLog.ERROR("Exception retrieving output parameter ruletaskid in method runFix",
                   "runFix");
                // Set to "unavailable" before rethrowing, so the caller sees a defined value.
                ruletaskid[0] = "unavailable";
                throw e;
             }
         }
      }
      return ret;
   }

/**
 Method "getRuleResults" on object "Navi_RuleAuto".
 - Gets the results of the asynchronous rule/fix executed earlier.
**/
   public JNavi_Error getRuleResults(String ruletaskid, boolean[] inprogress, java.util.Vector resultxml) throws Exception
   {
      JNavi_Error ret = null;

// create CIM Class objects that represent the method parameters
      Param ruletaskid_t = new com.emc.navisphere.commapi.util.Param("ruletaskid", ruletaskid);
      Param ruletaskid_o = ruletaskid_t;
      // inprogress uses the one-element in/out convention; it must hold at least one element.
      Param inprogress_t = new com.emc.navisphere.commapi.util.Param("inprogress", inprogress[0]);
      Param inprogress_o = inprogress_t;
      // The Vector's current contents are sent as a string array input; each element must be a
      // String, or the cast below throws ClassCastException.
      com.emc.navisphere.commapi.util.Value[] resultxml_a = new com.emc.navisphere.commapi.util.Value[resultxml.size()];
      for (int resultxml_i=0; resultxml_i<resultxml.size(); resultxml_i++)
         resultxml_a[resultxml_i] = new com.emc.navisphere.commapi.util.Value((String) resultxml.elementAt(resultxml_i));
      Param resultxml_t = new com.emc.navisphere.commapi.util.Param("resultxml", resultxml_a, "array");
      Param resultxml_o = resultxml_t;

// create CIM array objects that can be fed to the executeMethod call.
      INaviActualParameter[] inParams = new INaviActualParameter[] {
      ruletaskid_o,
      inprogress_o,
      resultxml_o,
      };
      com.emc.navisphere.commapi.util.ParamArrayList outParams = new com.emc.navisphere.commapi.util.ParamArrayList();
      // Remote-call exceptions propagate unlogged.
      INaviValue rv = _naviObject.executeMethod("getRuleResults", inParams, outParams);

      if (rv != null)
      {
         try
         {
            ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(rv, "Navi_Error"), true);
         }
         catch (Exception e)
         {
            JNfxLog.ERROR("Exception generated in method getRuleResults obtaining return result",
               "getRuleResults");
            throw e;
         }
      }
      INaviActualParameter[] out = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
      for (int i=0; i < out.length; i++)
      {
         if (out[i] == null)
            continue;
         // The "inprogress" and "resultxml" checks are independent; one output entry can match at
         // most one of them.
         if (out[i].getName().compareTo("inprogress") == 0)
         {
             try
             {
                if (out[i].getValue().getType().isArray())
                   inprogress[0] = out[i].getValue().getAsArray()[0].getAsBool();
                else
                   inprogress[0] = out[i].getValue().getAsBool();
             }
             catch (Exception e)
             {
                JNfxLog.ERROR("Exception retrieving output parameter inprogress in method getRuleResults",
                   "getRuleResults");
                // Set to false before rethrowing, so a failed read never leaves the caller's input
                // value in place.
                inprogress[0] = false;
                throw e;
             }
         }
         // Results are appended, not replaced: a Vector holding ["a"] that receives ["x","y"] ends
         // as ["a","x","y"], so callers wanting only new results must clear it first.
         if (out[i].getName().compareTo("resultxml") == 0)
         {
             try
             {
                if (out[i].getValue().getType().isArray())
                {
                   // Each element is added in order; if one fails to convert, the elements already
                   // added stay in the Vector.
                   INaviValue[] vals = out[i].getValue().getAsArray();
                   for (int j=0; j<vals.length; j++)
                      resultxml.add(vals[j].getAsString());
                }
                else
                   resultxml.add(out[i].getValue().getAsString());
             }
             catch (Exception e)
             {
                JNfxLog.ERROR("Exception retrieving output parameter resultxml in method getRuleResults",
                   "getRuleResults");
                // No reset is done here, so the Vector may hold a partial result when this
                // exception reaches the caller.
                throw e;
             }
         }
      }
      // Null when the call returned no value; the out parameters carry the rest of the result.
      return ret;
   }

/**
 Method "stopRule" on object "Navi_RuleAuto".
 - Stops the current rule from getting executed.
**/
   public JNavi_Error stopRule(String ruletaskid) throws Exception
   {
      JNavi_Error ret = null;

// create CIM Class objects that represent the method parameters
      Param ruletaskid_t = new com.emc.navisphere.commapi.util.Param("ruletaskid", ruletaskid);
      // Only one input is sent, and no output parameters are read after the call.
      Param ruletaskid_o = ruletaskid_t;

// create CIM array objects that can be fed to the executeMethod call.
      INaviActualParameter[] inParams = new INaviActualParameter[] {
      ruletaskid_o,
      };
      com.emc.navisphere.commapi.util.ParamArrayList outParams = new com.emc.navisphere.commapi.util.ParamArrayList();
      // outParams is passed because executeMethod needs it, but its contents are ignored here.
      INaviValue rv = _naviObject.executeMethod("stopRule", inParams, outParams);

      if (rv != null)
      {
         try
         {
            // A non-null return value is converted as in the other wrappers; conversion failures
            // are logged and rethrown.
            ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(rv, "Navi_Error"), true);
         }
         catch (Exception e)
         {
            JNfxLog.ERROR("Exception generated in method stopRule obtaining return result",
               "stopRule");
            throw e;
         }
      }
      return ret;
   }

/**
 Method "runRuleSynchronously" on object "Navi_RuleAuto".
 - Executes the rule synchronously.
**/
   public JNavi_Error runRuleSynchronously(String rulecsmxml, java.util.Vector resultxml) throws Exception
   {
      JNavi_Error ret = null;

// create CIM Class objects that represent the method parameters
      Param rulecsmxml_t = new com.emc.navisphere.commapi.util.Param("rulecsmxml", rulecsmxml);
      Param rulecsmxml_o = rulecsmxml_t;
      // The Vector's existing String elements are sent as an array input, exactly as in
      // getRuleResults.
      com.emc.navisphere.commapi.util.Value[] resultxml_a = new com.emc.navisphere.commapi.util.Value[resultxml.size()];
      for (int resultxml_i=0; resultxml_i<resultxml.size(); resultxml_i++)
         resultxml_a[resultxml_i] = new com.emc.navisphere.commapi.util.Value((String) resultxml.elementAt(resultxml_i));
      Param resultxml_t = new com.emc.navisphere.commapi.util.Param("resultxml", resultxml_a, "array");
      Param resultxml_o = resultxml_t;

// create CIM array objects that can be fed to the executeMethod call.
      INaviActualParameter[] inParams = new INaviActualParameter[] {
      rulecsmxml_o,
      resultxml_o,
      };
      com.emc.navisphere.commapi.util.ParamArrayList outParams = new com.emc.navisphere.commapi.util.ParamArrayList();
      // Exceptions from the remote call propagate without logging.
      INaviValue rv = _naviObject.executeMethod("runRuleSynchronously", inParams, outParams);

      if (rv != null)
      {
         try
         {
            ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(rv, "Navi_Error"), true);
         }
         catch (Exception e)
         {
            JNfxLog.ERROR("Exception generated in method runRuleSynchronously obtaining return result",
               "runRuleSynchronously");
            throw e;
         }
      }
      INaviActualParameter[] out = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
      for (int i=0; i < out.length; i++)
      {
         if (out[i] == null)
            continue;
         // Output values are appended to the caller's Vector, after any entries it already held.
         if (out[i].getName().compareTo("resultxml") == 0)
         {
             try
             {
                if (out[i].getValue().getType().isArray())
                {
                   // Array outputs add one string per element in order; a scalar output adds a
                   // single string.
                   INaviValue[] vals = out[i].getValue().getAsArray();
                   for (int j=0; j<vals.length; j++)
                      resultxml.add(vals[j].getAsString());
                }
                else
                   resultxml.add(out[i].getValue().getAsString());
             }
             catch (Exception e)
             {
                JNfxLog.ERROR("Exception retrieving output parameter resultxml in method runRuleSynchronously",
                   "runRuleSynchronously");
                // Strings added before the failure remain in the Vector when the exception
                // propagates.
                throw e;
             }
         }
      }
      return ret;
   }


/**
  Association "Navi_PackageHasRule" from "Navi_RuleAuto" to "Navi_RulePackage"
**/
   public JNavi_RulePackage[] Navi_PackageHasRule(String[] role)
   {
      // Stays null when no associated objects exist, so callers get null rather than an empty
      // array.
      JNavi_RulePackage[] h = null;

// get the values for the associated objects
      INaviValue[] a = _naviObject.associators ("Navi_PackageHasRule", "Navi_RulePackage", role);

// translate the returned values to their corresponding objects
      INaviObject[] nobjs = CIMAPI.NaviValuesToNaviObjects (a);
      // Both a null and an empty conversion result return null.
      if (nobjs == null || nobjs.length == 0)
         return h;

      // The result array has one slot per associated object, in the order associators returned
      // them.
      h = new JNavi_RulePackage[nobjs.length];
      for (int i = 0; i < nobjs.length; i++)
      {
         // role is passed to the factory as well as to associators, so each wrapper is built with
         // the same role.
         h[i] = JNavi_RulePackageFactory.Create (nobjs[i], role);
      }
      return h;
   }

/**
  Association "Rule_FeatureHasActiveRule" from "Navi_RuleAuto" to "Rule_Feature"
**/
   public JRule_Feature[] Rule_FeatureHasActiveRule(String[] role)
   {
      // Null when the association yields nothing, matching Navi_PackageHasRule.
      JRule_Feature[] h = null;

// get the values for the associated objects
      INaviValue[] a = _naviObject.associators ("Rule_FeatureHasActiveRule", "Rule_Feature", role);

// translate the returned values to their corresponding objects
      INaviObject[] nobjs = CIMAPI.NaviValuesToNaviObjects (a);
      // A null or empty conversion result returns null without allocating an array.
      if (nobjs == null || nobjs.length == 0)
         return h;

      h = new JRule_Feature[nobjs.length];
      for (int i = 0; i < nobjs.length; i++)
      {
         // Each associated object is wrapped by JRule_FeatureFactory with the same role used for
         // the lookup.
         h[i] = JRule_FeatureFactory.Create (nobjs[i], role);
      }
      return h;
   }

}
