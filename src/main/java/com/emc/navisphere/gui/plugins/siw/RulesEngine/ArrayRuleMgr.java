package com.emc.navisphere.gui.plugins.siw.RulesEngine;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.siw.common.ColuConfigManager;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackage;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackageFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_Rule;
import com.emc.navisphere.gui.wrappers.JNavi_RulePackage;
import com.emc.navisphere.gui.wrappers.JRule_Feature;
import com.emc.navisphere.gui.wrappers.JRule_FeatureFactory;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An ArrayRuleMgr object is responsible for encapsulating and managing the 
 * execution of rules on an array.
 */
public class ArrayRuleMgr extends AbstractRuleMgr implements IRuleMgr {
    
    //Result codes returned by the array for rule tasks
    private static final int TASK_INCOMPLETE = -2;
    private static final int TASK_WARNING = -1;
    private static final int TASK_SUCCESS = 0;
    private static final int TASK_FAILED = 1;
    private static final int TASK_EXCEPTION = 2;
    private static final int TASK_ABORTED = 3;
    
    //The following static variables are for tuning and setting preferences
    private static final int RESULTS_DELAY = 5000;  //How often to get rule results
    
    //The following static variable is an array that contains a list of rule 
    //categories supported by this class
    private static final String SUPPORT_LIST[] = {
        "PostInstallTasks"
    };
    
    //XML constants
    private static final String RULE_FEATURE = "Rule_Feature";
    private static final String SIW_RULES ="SIWRules";
    private static final String RULE_TAG_NAME  = "rule";
    private static final String RESULT_TAG_NAME = "ruletaskresult";
    
    /**
     * Section and attribute names read through ColuConfigManager for the processor utilization
     * limits sent to 2.29 arrays.
     */
    private static final String PROC_UTIL_THRESHOLD = "ProcUtilThreshold";
    private static final String MAX_SYSTEM_UTILIZATION = "maxSystemUtilization";
    private static final String WARN_SYSTEM_UTILIZATION = "warnSystemUtilization";
    private static final String DEFAULT_MAX_SYSTEM_UTILIZATION = "130";
    private static final String DEFAULT_WARN_SYSTEM_UTILIZATION = "0";
    
    private RuleHelper _ruleHelper = null;                //The rules helper for this array (responsible for global status information)
    private JNavi_RulePackage _siwPackage = null;        //The rule package containing the SIW rules
    private JNavi_Rule[] _siwRules = null;                //The array of SIW rules
    private String[] _pkgTaskId = new String[1];          //Package Task ID string of the current task (always 1 running task per package)
    private ArrayRuleInfo[] _arrayRuleInfo = null;      //The array of rule data for this array
    JNfxResourceManager _rscMgr = new JNfxResourceManager("InstallRulesRsc");
	ArrayRuleConfiguration _config = null;
    
    public ArrayRuleMgr(INaviObject subsystem) {
        this(subsystem, true);
    }
    
    public ArrayRuleMgr(INaviObject subsystem, boolean isGUI) {
        super(subsystem, isGUI);
        // With a null subsystem the helper and configuration stay null, and every method that uses
        // them requires a non-null subsystem.
        if (subsystem != null) {
            _ruleHelper = RuleHelper.getInstance(subsystem, isGUI);
            _ruleHelper.clearCachePkgs();
            
            // Configure the rules
            String mgmtServerRev = _ruleHelper.getMgmtServerRev();
			_config = ArrayRuleConfiguration.getConfiguration();
			_config.init(mgmtServerRev);
        }
    }

    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.plugins.siw.RulesEngine.IRules#getLatestRules()
     */
    public String[] getLatestRules() {
    	return getLatestRules("preinstall", "all");
    }
    
    public String[] getLatestRules(String ruleType, 
           String installStatus,
           String[] disabledRules) {
		// Disabled IDs are added to the shared configuration and never removed here, so they also
		// apply to later calls. The array must not be null.
		for (String disabledRule : disabledRules) {
			_config.addDisableRule(disabledRule);
		}
		return getLatestRules(ruleType, installStatus);
    }

    public String[] getLatestRules(String ruleType, 
                                   String installStatus) {
        _siwRules = _getRulesFromArray(ruleType, installStatus);
        if (_siwRules == null || _siwRules.length == 0) {
        	return null;
        }
        
        // Remove the disabled rules
		_siwRules = _removeRules(_siwRules);

        // One rule whose XML cannot be parsed makes the whole result null.
        _arrayRuleInfo = _parseRules(_siwRules);
        
        // Dynamically override the auto-run setting of post-install tasks
        if ("postinstall".equals(ruleType)) {
        	_adjustPostInstallRuleConfig(_arrayRuleInfo);
        }
        
        setRuleInfo(_arrayRuleInfo);
         
        return getRules();
    }
    
    public boolean arePostInstallTasksPresent(boolean success) {
        String outcome = success ? "success" : "failure";
        // This replaces the manager's current rule list with the post-install rules for the given
        // outcome.
        String[] rules = getLatestRules("postinstall", outcome);
        if (rules == null || rules.length == 0) {
        	return false;
        } else {
        	return true;
        }
    }
    public void addRules(File rulesFile) {
        return;
    }
    
    /**
     * Get the "SIW Rules" feature object for this array.
     * 
     * @return  The feature object, or null if not found
     */
    private JRule_Feature _getRuleFeature() {
        try {
            INaviObject sub = _ruleHelper.getSubsystem().getNaviObject();
            // The feature cache is tried first. If it has nothing, the first object from the
            // EV_HasFeature association is used.
            INaviObject fo = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(sub, RULE_FEATURE);
            
            //If the feature cache does not have it, look the feature up through its association
            if (fo == null) {
                INaviObject[] foArray = CIMAPI.NaviValuesToNaviObjects(sub.associators("EV_HasFeature", RULE_FEATURE, null));
                if (foArray != null && foArray.length > 0) {
                    fo = foArray[0];
                }
            }
            
            // A feature that exists but is disabled is treated as not found.
            if (fo != null) {
                JRule_Feature rf = JRule_FeatureFactory.Create(fo, null);
                if (rf.IsEnabled())
                    return rf;
            }
            
            JNfxLog.WARNING("Rule feature not found or not enabled", "ArrayRuleMgr._getRuleFeature");
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception getting Rule_Feature: " + e, "ArrayRuleMgr._getRuleFeature");
        }
        
        return null;
    }
    
    /** 
     * Get the SIW rules package for this array.
     * 
     * @return  The rule package, or null if not found
     */
    private JNavi_RulePackage _getSIWRulesPkg() {
        try {
            JRule_Feature rf = _getRuleFeature();
            if (rf == null)
                return null;
                
            JNavi_RulePackage[] pkgs = rf.Rule_FeatureHasPackage(null);
            if (pkgs != null) {
                for (int i = 0; i < pkgs.length; i++) {
                    // Returns the first package whose name matches SIWRules, case ignored.
                    if (pkgs[i].name().equalsIgnoreCase(SIW_RULES))
                        return pkgs[i];
                }
            }
            JNfxLog.WARNING("Cannot find SIWRules package", "ArrayRuleMgr._getSIWRulesPkg");
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception getting SIWRules package: " + e, "ArrayRuleMgr._getSIWRulesPkg");
        }
        return null;
    }
    
    /** 
     * Get the SIW rules from the array.
     * 
     * @return  An array of rules, or null if not found
     */
    private JNavi_Rule[] _getRulesFromArray(String ruleType, String installStatus) {
        JNavi_Rule[] rules = null;
        // Also stores the package, which runAllRules and stopAllRules use later.
        _siwPackage = _getSIWRulesPkg();
        if (_siwPackage == null) {
            return null;
        }
        
        try {
            String pInString = _getCsmXML(ruleType, installStatus);
            Vector rulesVector = new Vector();
            JNavi_Error err = _siwPackage.getTaskRules(pInString, rulesVector);
            if (err != null && err.success()) {
                // An empty reply is treated like a missing one and gives null.
                if (rulesVector.size() == 0) return null;
                rules = new JNavi_Rule[rulesVector.size()];
                for (int i = 0; i < rulesVector.size(); i++) {
                    rules[i] = (JNavi_Rule) rulesVector.elementAt(i);
                }
            }
            else {
                String why = err == null ? "Returned null" : err.why();
                JNfxLog.ERROR("Error getting SIW rules: " + why, "ArrayRuleMgr._getRulesFromArray");
            }
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception getting SIWRules: " + e, "ArrayRuleMgr._getRulesFromArray");
        }
        return rules;
    }
    
    /*
     * Build a list of rules excluding the disabled ones.
     */
    private JNavi_Rule[] _removeRules(JNavi_Rule[] allRules) {
        List<JNavi_Rule> enabledRules = new ArrayList<JNavi_Rule>();
		for (JNavi_Rule rule : allRules) {
            String ruleId = null;
			try {
				ruleId = rule.id();
			} catch (Exception e) {
                JNfxLog.ERROR("Can not get rule id " + e, "ArrayRuleMgr._removeRules()");
				// A rule whose ID cannot be read is dropped, not kept.
				continue;
			}
			if (!_config.isDisabled(ruleId)) {
				enabledRules.add(rule);
			}
		}
		return enabledRules.toArray(new JNavi_Rule[0]);
    }
    
    /**
     * Get a string representing a Rule XML input parameters for the array.
     * 
     * @return  The XML input string
     */
    private String _getCsmXML(String ruleType, String installStatus) {
        // Example result: <RuleParameter ruleType="preinstall" installStatus="all" client="NST" >
        // </RuleParameter>. Each attribute ends with a space, and empty or null values are left
        // out.
        String attrStr = "<RuleParameter ";
        //If non-null, add the specified rule type/category
        if (ruleType != null && ruleType.length() > 0) {
            attrStr += _getAttrStr("ruleType", ruleType);
        }
        //If non-null, add the specified install status
        if (installStatus != null && installStatus.length() > 0) {
            attrStr += _getAttrStr("installStatus", installStatus);
        }
        //Add a list of packages being installed, if available
        String pkgs = _getSelectedPkgs();
        if (pkgs != null && pkgs.length() > 0) {
            attrStr += _getAttrStr("selectedPkgs", pkgs);
        }
        //Add the generation of the Base package being installed, if available
        String gen = _getSelectedBaseGen();
        if (gen != null && gen.length() > 0) {
            attrStr += _getAttrStr("selBaseGen", gen);
        }
        //If in engineering mode, indicate so
        if (getEngMode()) {
            attrStr += _getAttrStr("engMode", "true");
        }
        //If we ran the disable stats fix, indicate so
        if (_ruleHelper.getRuleData().getDisableStatsFixRan()) {
            attrStr += _getAttrStr("reenableStats", "true");
        }
        
        // client="NST" is always sent, even when no other attribute is set.
        attrStr += _getAttrStr("client", "NST");
        
        // If it's 2.29 array, we need to get the values of
        // maxSystemUtilization and warnSystemUtilization
        if(_isArrayRunningR29()){
        	String maxSystemUtilization = null;
        	String warnSystemUtilization = null;
        	try {
        		ColuConfigManager coluConfig = ColuConfigManager.getInstance();
        		maxSystemUtilization = coluConfig.getAttributeByName(PROC_UTIL_THRESHOLD, MAX_SYSTEM_UTILIZATION);
        		warnSystemUtilization = coluConfig.getAttributeByName(PROC_UTIL_THRESHOLD,WARN_SYSTEM_UTILIZATION);
        	}
        	catch (Exception e) {
        		JNfxLog.ERROR("Exception while reading threshold value for Acceptable Processor Utilization Rule : " + e,
        				"ArrayRuleMgr._getCsmXML");
        		// The defaults, 130 for the maximum and 0 for the warning level, are used only
        		// when reading the configuration throws.
        		maxSystemUtilization = DEFAULT_MAX_SYSTEM_UTILIZATION;
        		warnSystemUtilization = DEFAULT_WARN_SYSTEM_UTILIZATION;
        		
        	}
        	attrStr += _getAttrStr(MAX_SYSTEM_UTILIZATION, maxSystemUtilization);
        	attrStr += _getAttrStr(WARN_SYSTEM_UTILIZATION, warnSystemUtilization);
        }
        
        //Close the opening tag and add a closing tag
        attrStr += "> </RuleParameter>";
        return attrStr;
    }
    
    // This method checks whether the array is running the 2.29 revision
    // (CIMOM version from 6.29.0 up to, but not including, 6.30.0).
    private boolean _isArrayRunningR29(){
    	String cimom_revision = null;
    	try{
    		cimom_revision = _ruleHelper.getSPSubsystem().getInstanceName().getCIMOMVersion();

    	    // True only for CIMOM versions from 6.29.0 up to but not including 6.30.0. For
    	    // example, 6.29.5 is included and 6.30.0 is not.
    	    return (JNfxVersionManager.compareCimomVersions(cimom_revision, 
    	                 "6.29.0") >= 0) 
    	                 && (JNfxVersionManager.compareCimomVersions(cimom_revision,
    	                         "6.30.0") < 0);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception while checking CIMOM revison : " +e,
            		"ArrayRuleMgr._isArrayRunningR29");
            // An unreadable version counts as not matching, so the threshold attributes are left
            // out.
            return false;
        }
    }
    
    /**
     * Get the XML representation of one attribute with a string value.
     * 
     * @param attr          The attribute name
     * @param value         The attribute value
     * @return             The XML expression
     */
    private String _getAttrStr(String attr, String value) {
        // Example: ("engMode", "true") gives engMode="true" followed by a space.
        return attr + "=\"" + value + "\" ";
    }
    
    /**
     * Get a string representing the list of packages being installed on this array.
     * 
     * @return  The list of packages, delimited by commas
     */
    private String _getSelectedPkgs() {
        StringBuilder pkgList = new StringBuilder();
        for (INaviObject pobj : _ruleHelper.getUserSelectedPackageList()) {
            JEV_NDUSoftwarePackage pkg = JEV_NDUSoftwarePackageFactory.Create(pobj);
            //Add a delimiter, if necessary
            if (pkgList.length() > 0) {
                // Entries are "name = revision" joined by commas with no space, e.g. "A = 1,B =
                // 2". A package whose name or revision throws still takes a delimiter, leaving an
                // empty or partial entry.
                pkgList.append(",");
            }
            
            //Add the package name and revision
            try {
                pkgList.append(pkg.Name());
                pkgList.append(" = ");
                pkgList.append(pkg.Revision());
            }
            catch (Exception e) {
                 JNfxLog.ERROR("Exception getting package name and revision: " + e, "ArrayRuleMgr._getSelectedPkgs");
            }
        }
        return pkgList.toString();
    }
    
    /**
     * Get the generation of the Base package being installed.
     * Note that there should only be one Base package being installed.
     * 
     * @return  The generation of the Base package
     */
    private String _getSelectedBaseGen() {
        for (INaviObject pobj : _ruleHelper.getUserSelectedPackageList()) {
            JEV_NDUSoftwarePackage pkg = JEV_NDUSoftwarePackageFactory.Create(pobj);
            //Try to find the Base package
            try {
                // The first package named Base, case ignored, gives the generation. If none is
                // found the attribute is left out.
                if (pkg.Name().equalsIgnoreCase("Base")) {
                    return pkg.GenerationString();
                }
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception getting package name and generation: " + e, "ArrayRuleMgr._getSelectedBaseGen");
            }
        }
        //Could not find the Base package
        return null;
    }
    
    /**
     * Parse the rule XML for the specified rules.
     * 
     * @param rules             The rules whose XML is parsed
     * @return      An array of ArrayRuleInfo objects, or null for failure
     */
    private ArrayRuleInfo[] _parseRules(JNavi_Rule[] rules) {
        try {
            ArrayRuleInfo[] info = new ArrayRuleInfo[rules.length];
            for (int i = 0; i < rules.length; i++) {
                Node ruleXml = _parseXML(rules[i].rulecfgxml(), RULE_TAG_NAME);
                if (ruleXml == null) {
                    JNfxLog.ERROR("Error parsing rule xml", "ArrayRuleMgr._parseRules");
                    // One bad rule fails the whole parse, not just that rule.
                    return null;
                }
                info[i] = new ArrayRuleInfo(ruleXml, rules[i]);
            }
            
            return info;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception parsing rule xml: " + e, "ArrayRuleMgr._parseRules");
            return null;
        }
    }
    
    private Node _parseXML(String xml, String rootTag) {
        //Escape all \n so they don't get eaten by DOMParser.
        String processed_xml = xml.replaceAll("\n", "\\\\n");
        // Each line break becomes the two characters backslash and n before parsing. Default
        // messages are turned back into line breaks by _convertToJavaFormat.
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(processed_xml.getBytes("UTF-8"));
            JNfxDOMParser parser = new JNfxDOMParser(bis);
            // The document's first child must carry the expected tag (case ignored); any other
            // root gives null.
            Node root = parser.getDocument().getFirstChild();
            if (root.getNodeName().equalsIgnoreCase(rootTag))
                return root;
            else
                JNfxLog.ERROR("Unexpected node type: " + root.getNodeName(), "ArrayRuleMgr._parseXML");
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception parsing XML string: " + e, "ArrayRuleMgr._parseXML()");
        }
        return null;
    }
    
    /*
     * Override PostInstallation Rule Configuration
     */
	private void _adjustPostInstallRuleConfig(ArrayRuleInfo[] rules) {
    	if (rules == null || rules.length <= 0) {
    		return;
    	}
    	
    	// Check if need to AutoCommit change the autoRunPostInstall attribute
    	if (!_ruleHelper.getAutoCommit()) {
    		// Auto-run is only forced when auto-commit is on.
    		return;
    	}
    	
    	// Set the auto run flag in the XML
        String targetRevision = RuleUtilities.getSelectedOeRevision(_ruleHelper.getUserSelectedPackageList());
		// Edits the DOM node held by each rule info, so the change is seen by whatever reads that
		// node later.
		for (ArrayRuleInfo ri : rules){
        	if (_config.isPostInstallTaskAutoRun(ri.nodeId, targetRevision)) {
				_setAutoRunFlag(ri.node);
			}
		}
	}

    private boolean _setAutoRunFlag(Node ruleNode) {
        if (!(ruleNode instanceof Element)) {
            JNfxLog.ERROR("The rule node is not an Element instance", "CommitPkgsTask._setSpecialAutoCommit()");  
            return false;
        }
        Element elem = (Element) ruleNode;
        String autoRun = elem.getAttribute("autoRunPostInstall");
        // Only an empty or "no" value is switched to "yes". Any other value is kept as is.
        if (autoRun.isEmpty() || autoRun.equalsIgnoreCase("no")) {
			elem.setAttribute("autoRunPostInstall", "yes");
		}
        return true;
    }
    
    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.plugins.siw.RulesEngine.IRules#runRule(int)
     */
    public int runRule(int index) {
        return runRule(index, true);
    }
    
    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.plugins.siw.RulesEngine.IRules#runRule(int, boolean)
     */
    public int runRule(int index, boolean wait) {
        if (_arrayRuleInfo == null || index < 0 || index >= _arrayRuleInfo.length) {
            JNfxLog.ERROR("Invalid rule index: " + index, "RuleMgr.runRule()");
            return -1;
        }
        ArrayRuleInfo ri = _arrayRuleInfo[index];
        JNavi_Rule rule = ri.rule;
        // Marks the rule running (1) with no fix pending, and clears its task ID before the array
        // assigns a new one.
        _resetRuleState(index, 1, 0);
        try {
            String pInString = _getCsmXML(null, null);
            _runPreInstrument(ri, pInString);
            // ri.taskId is passed as a one-element array and receives the task ID used by later
            // polls and stopRule.
            JNavi_Error err = rule.runRule(pInString, ri.taskId);
            if (err != null && err.success()) {
                return _getResult(index, wait);
            }
            else {
                String why = err != null ? err.why() : "Returned null";
                JNfxLog.ERROR("Failed to run the rule: " + why, "ArrayRuleMgr.runRule");
                _displayError(err);
            }
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception from runRules: " + e, "ArrayRuleMgr.runRule");
        }
        // Any failure to start the rule reports status 3 (failed).
        ri.runResult = TASK_ABORTED;
        return TASK_ABORTED;
    }
    
    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.plugins.siw.RulesEngine.IRules#runRule(java.lang.String)
     */
    public int runRule(String ruleId) {
        return runRule(getIndex(ruleId));
    }
    
    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.plugins.siw.RulesEngine.IRules#runRule(java.lang.String, boolean)
     */
    public int runRule(String ruleId, boolean wait) {
        return runRule(getIndex(ruleId), wait);
    }
    
    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.plugins.siw.RulesEngine.IRules#runAllRules()
     */
    public int[] runAllRules() {
        return runAllRules(true);
    }
    
    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.plugins.siw.RulesEngine.IRules#runAllRules(boolean)
     */
    public int[] runAllRules(boolean wait) {
        if (_arrayRuleInfo == null || _arrayRuleInfo.length == 0) return null;
        
        try {
        	// The completed count must restart at zero, because the wait loop compares it with the
        	// number of rules.
        	resetRulesCompleted();
            for (int i = 0; i < _arrayRuleInfo.length; i++){
            	_resetRuleState(i, 1, 0);
            }
            String pInString = _getCsmXML(null, null);
            
            // One package-level task runs all rules. _pkgTaskId is a one-element array that
            // receives the task ID.
            JNavi_Error err = _siwPackage.runTask(pInString, _siwRules, _pkgTaskId);
            if (err != null && err.success()) {
                //Store the task ID for each rule (array rules only runs tasks at the package level)
                for (int i = 0; i < _arrayRuleInfo.length; i++) {
                    _arrayRuleInfo[i].taskId[0] = _pkgTaskId[0];
                }
                return _getRunResults(wait);
            }
            else {
                String why = err == null ? "Returned null" : err.why();
                JNfxLog.ERROR("Call to runTask failed: " + why, "ArrayRuleMgr.runAllRules");
                _displayError(err);
            }
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception from runTask: " + e, "ArrayRuleMgr.runAllRules");
        }
        
        //We must have failed to run the package task, so mark all rules as failed.
        for (int i = 0; i < _arrayRuleInfo.length; i++) {
            // A failed start marks every rule failed (3), so the results returned right after are
            // final.
            _arrayRuleInfo[i].runResult = TASK_ABORTED;
        }
        return _getRunResults(false);    
        
    }
    
    //Resets the state of a rule (normally before running a task)
    private void _resetRuleState(int index, int runResult, int fixResult) {
        ArrayRuleInfo ri = _arrayRuleInfo[index];
        ri.taskId[0] = null;
        
        ri.runResult = runResult;
        ri.runMsg = "";
        
        ri.hasFix = false;
        ri.fixResult = fixResult;
        ri.fixMsg = "";
    }
    
    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.plugins.siw.RulesEngine.IRules#getResult(java.lang.String)
     */
    public int getResult(String ruleId) {
        return getResult(getIndex(ruleId));
    }

    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.plugins.siw.RulesEngine.IRules#getResult(int)
     */
    public int getResult(int index) {
        if (_arrayRuleInfo == null || index < 0 || index >= _arrayRuleInfo.length) {
            JNfxLog.ERROR("Invalid rule index: " + index, "RuleMgr.getResult()");
            return -1;
        }
        return _getResult(index, false);
    }
    
    /*/**
     * Get the result status of the rule at the specified index.
     * 
     * @param index         The index of the rule
     * @param wait            "true" if this method should wait for completion
     * @return  The status of the rule
     */
    private int _getResult(int index, boolean wait) {
        ArrayRuleInfo ri = _arrayRuleInfo[index];
        
        _updateRuleResult(index, false);
        if (wait) {
            // Waits while the rule is still at 1, polling every 5000 ms. An interrupt ends the
            // wait and returns the current status.
            while (ri.runResult == 1) {
                try {
                    Thread.sleep(RESULTS_DELAY);
                    _updateRuleResult(index, false);
                }
                catch (Exception e) {
                    JNfxLog.ERROR("Exception waiting on results from running a rule", "ArrayRuleMgr._getResult()");
                    break;
                }
            }
        }
        
        return ri.runResult;
    }
    
    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.plugins.siw.RulesEngine.IRules#getRunResults()
     */
    public int[] getRunResults() {
        if (_arrayRuleInfo == null || _arrayRuleInfo.length == 0) return null;
        return _getRunResults(false);
    }
    
    /*/**
     * Get the result status of the tasks running all rules.
     * 
     * @param wait            "true" if this method should wait for completion
     * @return  An array of ints indicating the status of each rule
     */
    private int[] _getRunResults(boolean wait) {
        int numRules = _arrayRuleInfo.length;
        int[] results = new int[numRules];
        _updateTaskResults();
        if (wait) {
            // Polls every 5000 ms until the completed count reaches the number of rules. An
            // interrupt ends the wait early, and the statuses are returned as they are, possibly
            // still 1.
            while (getRulesCompleted() < numRules) {
                try {
                    Thread.sleep(RESULTS_DELAY);
                    _updateTaskResults();
                }
                catch (Exception e) {
                    JNfxLog.ERROR("Exception waiting on results from running rules", "ArrayRuleMgr._getRunResults()");
                    break;
                }
            }
        }
        
        for (int i = 0; i < _arrayRuleInfo.length; i++) {
            results[i] = _arrayRuleInfo[i].runResult;
        }
        return results;
    }
    
    /*/**
     * Update the task results for a single rule.
     * 
     * @param index         The index of the rule
     * @param runFix        true if this is for running fixes, false for running normal task
     */
    private void _updateRuleResult(int index, boolean runFix) {
        ArrayRuleInfo ri = _arrayRuleInfo[index];
        JNavi_Rule rule = ri.rule;
        
        try {
            // Polls only while the result being watched (the run result, or the fix result when
            // runFix is set) is still 1 and a task ID is held. Otherwise it returns without a
            // call.
            boolean[] keepGoing = { true };
            Vector results = new Vector();
            
            //Only proceed if we are still waiting for results
            if ((!runFix && ri.runResult == 1) || (runFix && ri.fixResult == 1)) {
                //Only proceed if there is still a running task
                if (ri.taskId[0] == null) return;
            }
            else return;
            
            JNavi_Error err = rule.getRuleResults(ri.taskId[0], keepGoing, results);
            if (err != null && err.success()) {
                _parseResults(results, runFix);
                // Once the array says no more results will come, the task ID is dropped and later
                // polls do nothing.
                if (!keepGoing[0]) {
                    ri.taskId[0] = null;
                }
                return;
            }
            else {
                String why = err == null ? "Returned null" : err.why();
                JNfxLog.ERROR("Call to getRuleResults() failed: " + why, "ArrayRuleMgr._updateRuleResult()");
                _displayError(err);
            }
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception getting task results: " + e, "ArrayRuleMgr._updateRuleResult()");
        }
        
        // Any failure ends the rule. The task ID is cleared, the run result becomes failed, and
        // the no-results message replaces any earlier text.
        JNfxLog.ERROR("Marking rule as failed: " + ri.nodeId, "ArrayRuleMgr._updateRuleResult()");
        String msg = _rscMgr.getString("INSTALL_RULES_NO_RESULTS");
        ri.taskId[0] = null;
        ri.runResult = TASK_ABORTED;
        ri.runMsg = msg;
        // A fix wait loop only ends once fixResult leaves 1, so it is set to failed here. A normal
        // run is counted as completed instead.
        if (runFix) {
            ri.fixResult = TASK_ABORTED; //end the wait for the fix result
        } else {
	        incrementRulesCompleted(); //update the total count of rules that have finished running
        }
    }

    /*/**
     * If a rule that failed has stop-on-error set, reset all rules that are still marked as in-progress.
     * This is done because it's possible that a stop-on-error rule failed, but other rules were running simultaneously
     * (because array rules are lumped together in one task to the CIMOM) and the array will not stop running them.
     * 
     * @return        "true" if the array returned a failed rule with stop-on-error set, "false" otherwise
     */
    private boolean _isFailedRuleHasStopOnError() {
        for (int i = 0; i < _arrayRuleInfo.length; i++) {
            ArrayRuleInfo ai = _arrayRuleInfo[i];
            if (ai.runResult == TASK_ABORTED && ai.hasStopOnError) {
                _resetRunningRulesState(0);
                return true;
            }
        }
        return false;
    }
    
    /*/**
     * Reset the states of all "running" rules to the specified value.
     * 
     * @param stat        The status to mark all "running" rules
     */
    private void _resetRunningRulesState(int stat) {
        for (int i = 0; i < _arrayRuleInfo.length; i++) {
            ArrayRuleInfo ai = _arrayRuleInfo[i];
            if (ai.runResult == 1) {
                _resetRuleState(i, stat, 0);
                incrementRulesCompleted(); //the task is over, so this rule will not report again
            }
        }
    }
    
    private void _updateTaskResults() {
        boolean[] keepGoing = { true };
        Vector results = new Vector();
        try {
            //Only proceed if there is still a running task
            if (_pkgTaskId[0] == null) return;
            
            JNavi_Error err = _siwPackage.getTaskResults(_pkgTaskId[0], keepGoing, results);
            if (err != null && err.success()) {
                _parseResults(results, false);
                if (!keepGoing[0]) {
                    //Since the rule task has finished we must have reported all the results
                    _pkgTaskId[0] = null;
                    // When the task ends with rules still open, two outcomes are possible. If a
                    // failed rule has stop-on-error set, the running rules are reset to 0 and
                    // nothing is marked failed. Otherwise every rule at 0 or 1 is marked aborted.
                    if (getRulesCompleted() < _arrayRuleInfo.length &&  !_isFailedRuleHasStopOnError())
                        _markRemainingRulesAsFailed(); //if any rules were still running, mark them as aborted
                }
                return;
            }
            else {
                String why = err != null ? err.why() : "Returned null";
                JNfxLog.ERROR("Call to getTaskResults failed: " + why, "ArrayRuleMgr._updateTaskResults()");
                _displayError(err);
            }
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception getting task results: " + e, "ArrayRuleMgr._updateTaskResults()");
        }
        
        //Getting the results failed, so mark the remaining rules as failed.
        _pkgTaskId[0] = null;
        // Each rule still at 0 or 1 is counted as completed here. This is what lets the wait loop
        // in _getRunResults end after a failed poll.
        _markRemainingRulesAsFailed(); //if any rules were still running, mark them as aborted
    }
    
    private void _markRemainingRulesAsFailed() {
        String msg = _rscMgr.getString("INSTALL_RULES_NO_RESULTS");
        for (int i = 0; i < _arrayRuleInfo.length; i++) {
            ArrayRuleInfo ai = _arrayRuleInfo[i];
            // Both running (1) and reset-but-not-run (0) rules count as remaining.
            if (ai.runResult == 1 || ai.runResult == 0) {
                JNfxLog.ERROR("Marking rule as failed: " + ai.nodeId, "ArrayRuleMgr._markRemainingRulesAsFailed()");
                ai.runResult = TASK_ABORTED;
                ai.runMsg = msg;
                incrementRulesCompleted(); //update the total count of rules that have finished running
            }
        }
    }
    
    private void _parseResults(Vector results, boolean updateFix) {
        for (Enumeration e = results.elements(); e.hasMoreElements();) {
            String xml = (String) e.nextElement();
            if (xml == null) {
                JNfxLog.ERROR("XML result string is null", "ArrayRuleMgr._parseResults()");
                continue;
            }
            Node resultNode = _parseXML(xml, RESULT_TAG_NAME);
            if (resultNode == null) {
                JNfxLog.ERROR("Invalid XML result string", "ArrayRuleMgr._parseResults()");
                continue;
            }
            String id = RuleHelper.getValue(resultNode, "id");
            String result = RuleHelper.getValue(resultNode, "result");
            String msgId = RuleHelper.getValue(resultNode, "messageTag");
            String msg = RuleHelper.getValue(resultNode, "defaultMessage");
            String fix = RuleHelper.getValue(resultNode, "hasFix");
            
            int index = getIndex(id);
            if (index == -1) {
                JNfxLog.ERROR("Invalid ruleId in results", "ArrayRuleMgr._parseResults()");
                continue;
            }
            ArrayRuleInfo ri = _arrayRuleInfo[index];
            // Convert result status
            int status = _convertResult(result);
            // Report failures of warn-on-error rules as warnings
            if (_config.isWarnOnError(id) && status == 3) {
            	status = 4;
            }
            // An unknown or unparsable result leaves the rule's status and message untouched, and
            // the rule is not counted as completed.
            if (status == -1) continue;
            String outputMsg = null;
            // A missing tag or "0x0" means no message tag, so only the default message can be
            // used.
            if (msgId == null || msgId.equalsIgnoreCase("0x0")) {
                outputMsg = null;
            } else {
                outputMsg = _ruleHelper.getString(resultNode, msgId);
            }
            // A lookup that fails yields the tag name itself. In that case the default message is
            // used and converted to MessageFormat placeholders.
            if ((outputMsg == null || outputMsg.equalsIgnoreCase(msgId)) && msg != null) {
                //The name of the string wasn't found, so we have to use the default message
                outputMsg = msg;
                //Convert string to Java MessageFormat - helpful when localizing
                outputMsg = _convertToJavaFormat(outputMsg);
            }
            String output = "";
            if (outputMsg != null) {
                output = _buildMsg(resultNode, outputMsg);
            }
            ri.hasFix = fix != null && fix.equalsIgnoreCase("true");
            // Set status and output
            if (updateFix) {
                ri.fixResult = status;
                // Messages are appended, so several results for one rule build up one text.
                // _resetRuleState clears it to "" before each run.
                ri.fixMsg += output;
            } else {
                ri.runResult = status;
                ri.runMsg += output;
                // Only final statuses (warning 4, success 2, failed 3) count toward completion. A
                // status of 1 means the rule is still running and must not end the wait in
                // _getRunResults.
                if (status == 4 || status == 2 || status == 3)
                    incrementRulesCompleted(); //update the total count of rules that have finished running
            }
        }
    }
    
    private String _convertToJavaFormat(String input) {
        String output = input;
        if (output != null) {
            // Undoes the newline escaping done in _parseXML. The two characters backslash and n
            // become a line break again.
            output = output.replaceAll("\\\\n", "\n");
            int i = 0;
            // Array placeholders are renumbered for MessageFormat: "%#1 of %#2" becomes "{0} of
            // {1}". Numbering stops at the first missing number, so in "%#1 %#3" only %#1 is
            // converted.
            for(;;) {
                String toReplace = "%#" + (i + 1);
                int location = output.indexOf(toReplace);
                if (location == -1) break;
                output = output.replaceFirst(toReplace, "{" + i + "}");
                i++;
            }
        }
        return output;
    }
    
    private int _convertResult(String csmResult) {
        int result;
        try {
            result = Integer.parseInt(csmResult);
            // Array codes become the internal statuses used everywhere else here: -2 (incomplete)
            // gives 1 (still running), -1 gives 4 (warning), 0 gives 2 (success), and 1, 2 or 3
            // give 3 (failed, the same number as TASK_ABORTED). Any other number, or text that
            // does not parse, gives -1.
            switch (result) {
            case TASK_INCOMPLETE: { //-2
                return 1;
            }
            case TASK_WARNING: {    //-1
                return 4;
            }
            case TASK_SUCCESS: {    //0
                return 2;
            }
            case TASK_FAILED:       //1
            case TASK_EXCEPTION:    //2
            case TASK_ABORTED:      //3
                return TASK_ABORTED;
            default: {
                JNfxLog.ERROR("Invalid result", "ArrayRuleMgr.getStatus()");
                break;
            }
            }
            return -1;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception converting task resutl", "ArrayRuleMgr.getStatus()");
            return -1;
        }
    }
    
    private String _buildMsg(Node node, String formatStr) {
        int argCount = 1;
        List argList = new ArrayList();
        Object[] argArray;
        String arg;
        
        while (true) {
            // Reads arg1, arg2, ... in order and stops at the first missing one. arg1 fills {0},
            // arg2 fills {1}.
            arg = RuleHelper.getValue(node, "arg" + argCount);
            if (arg == null) {
                break;
            }
            argList.add(arg);
            argCount++;
        }
        
        // With no arguments the text is returned unformatted, so MessageFormat quoting and braces
        // only apply when arguments exist.
        if (argList.size() == 0) return formatStr;
        
        MessageFormat frm = new MessageFormat(formatStr);
        argArray = argList.toArray();
        return frm.format(argArray);
    }
    
    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.plugins.siw.RulesEngine.IRules#hasFix(int)
     */
    public boolean hasFix(int index) {
        if (_arrayRuleInfo == null || index < 0 || index >= _arrayRuleInfo.length) {
            JNfxLog.ERROR("Invalid Index: " + index,
            "ArrayRuleMgr.hasFix()");
            return false;
        }
        return _arrayRuleInfo[index].hasFix;
    }
    
    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.plugins.siw.RulesEngine.IRules#hasFix(java.lang.String)
     */
    public boolean hasFix(String ruleId) {
        return hasFix(getIndex(ruleId));
    }
    
    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.plugins.siw.RulesEngine.IRules#runFix(int)
     */
    public int runFix(int index) {
        boolean ok = false;
        
        if (!hasFix(index)) return -1;
        
        // Sets the run result to 0 and the fix result to 1 (pending). hasFix is cleared, so hasFix
        // reports false until new results set it again.
        _resetRuleState(index, 0, 1);
        ArrayRuleInfo ai = _arrayRuleInfo[index];
        JNavi_Rule rule = ai.rule;
        
        try {
        	// Build the CSM XML again so it reflects the current state
            String pInString = _getCsmXML(null, null);
            
            JNavi_Error err = rule.runFix(pInString, ai.taskId);
            if (err != null && err.success()) {
                ok = true;
                // This flag makes every later parameter string carry reenableStats="true".
                if (ai.nodeId.equalsIgnoreCase("DisableStatsRule")) {
                    //record if the user has elected to disable stats.
                    //at the end of the installation, we will check this to see if we need to run the fix to re-enable
                    _ruleHelper.getRuleData().setDisableStatsFixRan(true);
                }
            }
            else {
                String why = err != null ? err.why() : "Returned null";
                JNfxLog.ERROR("Failed to run fix: " + why, "ArrayRuleMgr.runFix()");
                _displayError(err);
            }
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception running fix: " + e, "ArrayRuleMgr.runFix()");
        }
        
        if (!ok) {
            // The failed status, matching what a failed start returns in runRule.
            ai.fixResult = TASK_ABORTED;
            return TASK_ABORTED;
        }
        
        _updateRuleResult(index, true);
        // Polls every 5000 ms until the fix result leaves 1. _updateRuleResult sets it to failed
        // on any polling error.
        while (ai.fixResult == 1) {
            try {
                Thread.sleep(RESULTS_DELAY);
                _updateRuleResult(index, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception waiting on results from running a fix", "ArrayRuleMgr.runFix()");
                break;
            }
        }
        
        return ai.fixResult;
    }
    
    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.plugins.siw.RulesEngine.IRules#runFix(java.lang.String)
     */
    public int runFix(String ruleId) {
        return runFix(getIndex(ruleId));
    }
    
    /**
     * Stop running a rule.
     * 
     * @param index         The index of the rule to stop running
     */
    public void stopRule(int index) {
        if (_arrayRuleInfo == null || index < 0 || index >= _arrayRuleInfo.length) {
            JNfxLog.ERROR("Invalid rule index: " + index, "RuleMgr.stopRule()");
            return;
        }
        ArrayRuleInfo ri = _arrayRuleInfo[index];
        JNavi_Rule rule = ri.rule;
        
        try {
            //Only try to stop it if there is a running task
            if (ri.runResult != 1 || ri.taskId[0] == null) {
                return;
            }
            // Success needs no further action. The rule's status changes only through later
            // polling.
            JNavi_Error err = rule.stopRule(ri.taskId[0]);
            if (err != null && err.success()) {
            }
            else {
                String why = err == null ? "Null returned" : err.why();
                JNfxLog.ERROR("rule.stopRule(" + ri.taskId[0] + ") failed: " + why, "ArrayRuleMgr.stopRule");
                _displayError(err);
            }
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception from rule.stopRule(" + ri.taskId[0] + "): " + e,
                               "ArrayRuleMgr.stopRule");
        }
    }
    
    /**
     * Stop running a rule.
     * 
     * @param ruleId         The id of the rule to stop running
     */
    public void stopRule(String ruleId) {
        stopRule(getIndex(ruleId));
    }
    
    /**
     * Stop all currently running rules on the array.
     */
    public void stopAllRules() {
        try {
            //Only try to stop it if there is a running task
            if (_pkgTaskId[0] == null) {
                return;
            }
            JNavi_Error err = _siwPackage.stopTask(_pkgTaskId[0]);
            if (err != null && err.success()) {
            }
            else {
                String why = err != null ? err.why() : "Returned null";
                JNfxLog.ERROR("_siwPackage.stopTask(" + _pkgTaskId[0] + ") failed: " + why, "ArrayRuleMgr.stopAllRules");
                _displayError(err);
            }
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception from _siwPackage.stopTask(" + _pkgTaskId[0] + "): " + e,
                               "ArrayRuleMgr.stopAllRules");
        }
    }

    /**
     * Returns true if category specified is supported by this class,
     * false otherwise.
     */
    public static boolean isSupported(String category) {
        // The rule category list must be be sorted for binarySearch to work
        Arrays.sort(SUPPORT_LIST);
        // binarySearch needs the sorted list. The match is exact and case-sensitive.
        return (Arrays.binarySearch(SUPPORT_LIST, category) >= 0);
    }

    /**
     * Indicate whether the Service Mode button should become enabled when a rule has failed.
     * 
     * @param index         The index of the failed rule
     * @return      "true" if the Service Mode button should be enabled, "false" otherwise
     */
    public boolean isServiceModeOverride(int index) {
        String ruleId = getValue(index, "id");
        // ProcUtilizationRule always enables Service Mode, whatever the base class decides.
        if (ruleId != null && ruleId.equalsIgnoreCase("ProcUtilizationRule")) {
            return true;
        }
        return super.isServiceModeOverride(index);
    }
    
    /**
     * Display an error message to the user.
     * 
     * @param err           JNavi_Error object for failed command (can be null)
     */
	private void _displayError(final JNavi_Error err) {
        //We should only try to output the message if this is being called from the GUI, and not the command line
        if (isCalledFromGUI()) {
            // Swing components must be used on the event dispatch thread. This may be reached from
            // polling code running elsewhere.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    if (err != null) {
                        try {
                            JNfxLog.ERROR(err.why(), err.where());
                        }
                        catch (Exception e) {
                            JNfxLog.ERROR("Exception getting information from error object: " + e, 
                            "ArrayRuleMgr._displayError");
                        }
                    }
                    
                    String spName = RegCustomdata.getInstance().getServiceProviderName();
    
                    // The service provider name fills {0} of the resource text.
                    JNfxMessageBox.showErrorMessage(
                    MessageFormat.format(
                    _rscMgr.getString("INSTALL_RULES_FAILED_TO_COMPLETE"),
                    spName),
                    "");
                }
            });
        }
    }

    private void _runPreInstrument(RuleInfo ri, String pInString) {
    	IRuleInstrument iri = ArrayRuleConfiguration.getConfiguration().getInstrumentObject(ri.nodeId);
    	// Only runRule(int, boolean) calls this. runAllRules does not run pre-rule instruments.
    	if (iri != null) {
    		JNfxLog.DEBUG("Running pre-rule instrument " + iri.getName() + " for " + ri.nodeId,
    		              "ArrayRuleMgr._runPreInstrument");
    		iri.preRunRule(pInString, getSubsystemObj());
    	}
    }
    
    /*
     * Contain information for a rule
     */
    private class ArrayRuleInfo extends AbstractRuleMgr.RuleInfo {
        protected JNavi_Rule rule = null;
        /**
         * A one-element array so calls can fill in the task ID. In runAllRules every rule gets the
         * package task ID.
         */
        protected String[] taskId = new String[1];
        
        protected ArrayRuleInfo(Node node, JNavi_Rule rule) {
            super(node);
            this.rule = rule;
        }
    }
}
