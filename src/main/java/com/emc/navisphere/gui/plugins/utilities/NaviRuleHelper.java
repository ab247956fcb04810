/*
 * Looks up rules on a storage system and runs them, turning their XML results into entries of
 * RuleResultInfo. Callers get the enabled rule feature, pick a package and rule by name, then run
 * it either by starting it and polling every three seconds or by one synchronous call. Results go
 * into static lists on RuleResultInfo, so all callers share one set of results and a run that
 * starts successfully resets them before filling them. Task result codes from the rule are mapped
 * to the public status codes below.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_Rule;
import com.emc.navisphere.gui.wrappers.JNavi_RulePackage;
import com.emc.navisphere.gui.wrappers.JRule_Feature;
import com.emc.navisphere.gui.wrappers.JRule_FeatureFactory;
import com.emc.navisphere.logging.JNfxDOMParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class NaviRuleHelper 
{	
	public static IFxCoreLogger logger = FxCoreLogManager.getInstance().getCoreLogger("NaviRuleHelper");
	/**
	 * Result codes as parsed from a rule's XML result.
	 */
	private static final int TASK_INCOMPLETE = -2;
	private static final int TASK_WARNING    = -1; 
	private static final int TASK_SUCCESS    = 0; 
	private static final int TASK_FAILED     = 1;
	private static final int TASK_EXCEPTION  = 2; 
	
	/**
	 * Status codes given to callers through RuleResultInfo.resultCode.
	 */
	public static final int INVALID  = -1;
	public static final int NOT_RUN  = -2; 
	public static final int RUNNING  = 1; 
	public static final int PASSED   = 2; 
	public static final int FAILED   = 3; 
	public static final int WARNING  = 4; 
	
	private static final int RESULTS_DELAY = 3000;  // ms
	
	/**
	 * Gets the Rule Feature w/ its object and properties fetched.
	 * @param jsys the Subsystem.
	 * @return the JRule_Feature wrapper (may be null if there isn't one).
	 */
	public static JRule_Feature GetRuleFeature(JEV_Subsystem jsys)
	{
	    try {
	    	INaviObject sys = jsys.getNaviObject();
	    	
	    	INaviObject rule = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(sys, "Rule_Feature");
	    	if (rule == null)
	    		return null;
	    	
	    	JRule_Feature rf = JRule_FeatureFactory.Create(rule, null);
	    	
	    	// A disabled feature is treated like a missing one, so callers see null for both.
	    	if (!rf.IsEnabled())
	    		return null;
	    	
	    	return rf;
	    	
	    } catch (Exception e) {
	        logger.exception(e);
	    }
	    
	    return null; 
	}
	
	
	/**
	 * Matches names exactly and returns the first match; a null package array or no match gives
	 * null, and a package whose name throws is logged and skipped.
	 */
	public static JNavi_RulePackage GetRulePackageByName(JRule_Feature rf, String packageName)
	{

		JNavi_RulePackage[] pkg = rf.Rule_FeatureHasPackage(new String[]{"name"});
		if(null != pkg) {
		
		for (int i=0; i<pkg.length; i++) {
			try {
				if (pkg[i].name().equals(packageName)) {
					return pkg[i];
				}
			}
			catch (Exception e) {
				logger.exception(e);
			}
		}
		}
		return null;
	}	
	
	public static JNavi_Rule[] GetAllReplicaRules(JNavi_RulePackage jpkg)
	{
		// Fetches the package's rules with only their id property requested.
		return jpkg.Navi_PackageHasRule(new String[]{"id"});
	}
	
	
	/**
	 * Same matching as GetRulePackageByName, on the rule id.
	 */
	public static JNavi_Rule GetRuleByName(JNavi_RulePackage jpkg, String rule_name)
	{
		JNavi_Rule[] rules = jpkg.Navi_PackageHasRule(new String[]{"id"});
		if(null != rules) {
		for (int i=0; i<rules.length; i++) {
			try {
				if (rules[i].id().equals(rule_name)) {
					return rules[i];
				}
			}
			catch (Exception e) {
				logger.exception(e);
			}
		}
		}
		return null;
	}
	
	
	/**
	 * Runs a particular Rule.
	 * @param rule the <code>JNavi_Rule</code> to run.
	 * @param params String containing the params to pass to the rule.
	 * @param ruleresult RuleResultInfo.
	 * @return error message, if any.
	 */
	public static String runRule(JNavi_Rule rule, String params, RuleResultInfo ruleresult)
	{
		String   error_msg = null;
		String[] rule_result_id = new String[1];
		
		try {
			// On success the lists are reset and the call blocks until polling ends; on failure
			// the reason from err.why() is returned and no results are touched. An exception is
			// logged and null is returned.
			JNavi_Error err = rule.runRule(params, rule_result_id);
	  	   
			if (err.success()) {
		   
				// The lists must exist before _getResult, since _updateResults only appends to
				// them.
				RuleResultInfo.id = rule_result_id[0];
				RuleResultInfo.result = new ArrayList();
				RuleResultInfo.messageTag = new ArrayList();
				RuleResultInfo.defaultMsg = new ArrayList();
			    
				// synchronous call to wait for results
				_getResult(rule, rule_result_id[0], ruleresult); 

			} else {
				error_msg = err.why();
			}
			
		} catch (Exception e) {
			logger.exception(e);
		}
		
		return error_msg;
	}
	
	
	public static String runRuleSync(JNavi_Rule rule, String params, RuleResultInfo ruleresult)
	{
		// rule_result_id is never filled here, so id starts as null and later takes the id of each
		// parsed result in turn.
		String[] rule_result_id = new String[1];
		int   result = TASK_INCOMPLETE;
		String error_msg = null;
		
		try {
			
			Vector rule_results = new Vector();
			JNavi_Error err = rule.runRuleSynchronously(params, rule_results);
			
			// The lists are created once, so after the loop they hold every parsed result, and a
			// failed call leaves no earlier rule's messages in them.
			RuleResultInfo.id = rule_result_id[0];
			RuleResultInfo.result = new ArrayList();
			RuleResultInfo.messageTag = new ArrayList();
			RuleResultInfo.defaultMsg = new ArrayList();
			
			// A null or failed call sets resultCode to FAILED and returns an error message.
			if (err == null || !err.success()) {
			  logger.warning("Call to runRuleSynchronously failed");
			  RuleResultInfo.resultCode = _convertResult(TASK_FAILED);
			  String why = (err == null) ? null : err.why();
			  return (why != null) ? why : "Call to runRuleSynchronously failed";
			}
		  
			// On success the caller still gets err.why() as the return value.
			error_msg = err.why();
			
			// get all updated results...
			Enumeration enum1 = rule_results.elements(); 
			// result ends as the code of the last parsed entry: for results "0" then "1",
			// resultCode becomes FAILED. With no entries it stays TASK_INCOMPLETE and maps to
			// RUNNING.
			while (enum1.hasMoreElements()) 
			{
			    String xml_result = (String)enum1.nextElement();
			    
			    if (xml_result == null) continue;
			    Node task_result_node = parseXML(xml_result, "ruletaskresult");
			    if (task_result_node == null) continue;
			    
			    // get the result info:
			    String id          = getValue(task_result_node, "id");
			    String result_s    = getValue(task_result_node, "result");
			    String message_tag = getValue(task_result_node, "messageTag");
			    String default_msg = getValue(task_result_node, "defaultMessage"); 
			    
			    RuleResultInfo.id = id;
			    RuleResultInfo.result.add(result_s);
			    RuleResultInfo.messageTag.add(message_tag);
			    RuleResultInfo.defaultMsg.add(default_msg);
			    // A non-numeric result throws after its strings were already added; the exception
			    // is logged and resultCode comes from the last code parsed before it.
			    result = Integer.parseInt(result_s);
			}
				
		} catch (Exception e) {
			logger.exception(e);
		}
		
		RuleResultInfo.resultCode = _convertResult(result);
		return error_msg;
	}
	
	
	/**
	 * Polls once straight away and returns the last code seen; RESULTS_DELAY sets the wait between
	 * polls.
	 */
	private static int _getResult(JNavi_Rule rule, String rule_result_id, RuleResultInfo ruleresult)
	{
	    int result = _updateResults(rule, rule_result_id, ruleresult);
	    
		// Polls every three seconds and stops when a poll returns something other than
		// TASK_INCOMPLETE or the thread is interrupted.
		while (result == TASK_INCOMPLETE)
		{	
			try { 
			Thread.sleep(RESULTS_DELAY); 
			} catch (InterruptedException e) { 
				// Restores the interrupt flag so callers can still see it, and returns
				// TASK_INCOMPLETE.
				Thread.currentThread().interrupt();
				return result;
			}
			
			result = _updateResults(rule, rule_result_id, ruleresult);
		}
		
		return result;	
	}
	
	
	private static int _updateResults(JNavi_Rule rule, String rule_result_id, RuleResultInfo ruleresult)
	{
	    int result = TASK_INCOMPLETE;
		// Filled by getRuleResults but not read; completion is judged only from the parsed codes,
		// so a poll with no parsed entries counts as incomplete.
		boolean[] task_incomplete = new boolean[1];
		Vector rule_results = new Vector();

		try {
			
		JNavi_Error err = rule.getRuleResults(rule_result_id, task_incomplete, rule_results);
		if (err == null || !err.success()) {
			logger.debug("Call to getRuleResults failed");
			// Returning a value other than TASK_INCOMPLETE stops the loop in _getResult;
			// resultCode is left unchanged on this path.
			return TASK_SUCCESS; // 0
		}
	  
	  	// task_incomplete[0] should have a value now.
		
		// get all updated results...
		Enumeration enum1 = rule_results.elements(); 
		while (enum1.hasMoreElements()) 
		{
		    String xml_result = (String)enum1.nextElement();
		    
		    if (xml_result == null) continue;
		    Node task_result_node = parseXML(xml_result, "ruletaskresult");
		    if (task_result_node == null) continue;
		    
		    // get the result info:
		    String id          = getValue(task_result_node, "id");
		    String result_s    = getValue(task_result_node, "result");
		    String message_tag = getValue(task_result_node, "messageTag");
		    String default_msg = getValue(task_result_node, "defaultMessage"); 
		   
		    // Appends to the lists created by runRule, so results from every poll accumulate.
		    RuleResultInfo.result.add(result_s);
		    RuleResultInfo.messageTag.add(message_tag);
		    RuleResultInfo.defaultMsg.add(default_msg);
		    result = Integer.parseInt(result_s);
		}
			
	    } catch (Exception e) {
	        logger.exception(e);
	    }
	    
	    RuleResultInfo.resultCode = _convertResult(result);
	    return result;
	}
	

	public static Node parseXML(String xml_data, String root_node)
	{
	   try {
	     InputStream stream = new ByteArrayInputStream(xml_data.getBytes("UTF-8"));
	     if (stream == null) {
	         logger.error("Cannot convert the XML string to an InputStream");
			 return null;
	     }
	     
	     Document dataDoc = new JNfxDOMParser(stream).getDocument();
	     // Only the document's first child is checked, by case-insensitive name; a different name
	     // or a parse error gives null.
	     Node root_elem = dataDoc.getFirstChild();
	     if ( root_elem.getNodeName().equalsIgnoreCase(root_node))
	     {
	       return root_elem;
	     }
	     logger.debug("Unexpected node type: " + root_elem.getNodeName());
	     
	   } catch (Exception e) {
	       logger.exception(e);
	   }
	   
	   return null;
	}
	
	
	/**
	 * Example: TASK_WARNING (-1) maps to WARNING (4); an unknown code is logged and gives INVALID,
	 * as does TASK_EXCEPTION.
	 */
	private static int _convertResult(int result)
	{
		try {
			switch (result) {
				case TASK_EXCEPTION : return INVALID;
				case TASK_WARNING   : return WARNING;
				case TASK_SUCCESS   : return PASSED;
				case TASK_FAILED    : return FAILED;
				case TASK_INCOMPLETE : return RUNNING;
				
				default : logger.error("Invalid result");
			}
				
		} catch (Exception e) {
			logger.exception(e);
		}
		
		return INVALID;
	}
	

	/**
	 * Builds an attribute fragment ending in a space: _getAttrStr("id", "r1") gives id= "r1"
	 * followed by a space.
	 */
	public static String _getAttrStr(String attr, String name)
	{
		return attr + "= \"" + name + "\" " ;
	}

	
	/**
	 * Returns null when the node has no attributes or lacks attr; the NullPointerException from a
	 * missing item is swallowed for that case.
	 */
	public static String getValue(Node node, String attr)
	{
		String value = null;
		
		if (node.hasAttributes()) 
	    {
	      NamedNodeMap attrList = node.getAttributes();
	    	
	      try {
		    Node n = attrList.getNamedItem(attr); 
		    value = n.getNodeValue();
	      } catch (NullPointerException npe) {
	      }
	      
	    }
		return value;
	}
	
	
}
