package com.emc.navisphere.gui.plugins.siw.RulesEngine;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.text.MessageFormat;

import org.w3c.dom.Node;

//
// Abstract Rule Manager class
//
public abstract class AbstractRuleMgr implements IRuleMgr {

	/** rules completed.
	 *  Used by getRulesCompleted()
	 *  Don't access directly. Use synchronized methods
	 */ 
	private int _rulesCompleted = 0;

	/** subsystem object */
    private INaviObject _subsystemObj = null;

    /** RuleHelper instance */
    private RuleHelper _ruleHelper = null;

    /** Information of each rule */
    private RuleInfo[] _ruleInfo = null;

    /** Engineering mode */
    private boolean _engMode = false;
    
    /**Indicates if the calling context is GUI or CLI */
    private boolean _calledFromGUI = true;

    
    // Constructor
    // @param subsystemObj Subsystem object 
    protected AbstractRuleMgr(INaviObject subsystemObj) {
    	// Defaults to the GUI context, so getDescription uses the plain description attribute.
    	this(subsystemObj,true);
    }

    
    // Constructor
    // @param subsystemObj Subsystem object 
    // @param calledFromGUI true if called from the GUI, false for CLI
    protected AbstractRuleMgr(INaviObject subsystemObj, boolean calledFromGUI) {

        // With a null subsystem every field keeps its default: no subsystem, GUI context even if
        // false was passed, and no RuleHelper, so getRuleHelper() returns null.
        if (subsystemObj != null) {  
        	_subsystemObj = subsystemObj;
        	_calledFromGUI = calledFromGUI;
        	// This helper is the one getRuleHelper() returns and the one every getIValue lookup
        	// goes through.
        	_ruleHelper = RuleHelper.getInstance(_subsystemObj,calledFromGUI);
        }
	}    

    /** Return id for the rule
     * @param node Node to extract attribute
     */
    protected String getNodeId(Node node) {
        return RuleHelper.getValue(node, "id");
    }
    
    
    /** Return version for the rule. Returns trimmed version. 
     * @param node Node to extract attribute
     */
    protected String getVersion(Node node) {
    	// Only the version is trimmed; ids from getNodeId are returned exactly as stored in the
    	// node.
    	String version = RuleHelper.getValue(node, "version");
    	if (version!= null) {
    		version = version.trim();
    	}
    	return version;
    }
   

    
	/** Has warnOnError ?
     * @param node Node to extract attribute
     */ 
    protected boolean hasWarnOnError(Node node) {
        // Only a case-insensitive "yes" counts. A missing attribute, "true", or "yes" with
        // surrounding spaces all give false.
        String warnOnError = RuleHelper.getValue(node, "warnOnError");
        if (warnOnError == null || 
            !warnOnError.equalsIgnoreCase("yes"))
            return false;

        return true;
    }

    
	/** Has stopOnError ?
     * @param node Node to extract attribute
     */ 
    protected boolean hasStopOnError(Node node) { 
        // Same rule as warnOnError: only an untrimmed, case-insensitive "yes" gives true.
        String stopOnError = RuleHelper.getValue(node, "stopOnError");
        if (stopOnError == null || 
            !stopOnError.equalsIgnoreCase("yes"))
            return false;

        return true;
    }
    
    
	/** Has stopOnError ?
     * @param index Rule index
     */ 
    @Override
    public boolean hasStopOnError(int index) {
        // An unloaded table or an out-of-range index is logged and answered with false rather than
        // thrown. This includes the -1 that getIndex returns for an unknown name.
        if (_ruleInfo == null || 
            index < 0 || index >= _ruleInfo.length ) {
            JNfxLog.ERROR("Invalid rule index", "AbstractRuleMgr.hasStopOnError()");
            return false;
        }
        return _ruleInfo[index].hasStopOnError;
    }


	/** Has stopOnError ?
     * @param ruleName Rule Name to find rule
     */ 
    @Override
    public boolean hasStopOnError(String ruleName) {
        // An unknown name resolves to -1, which the index overload reports as false.
        int index = getIndex(ruleName);
        return hasStopOnError(index);
    }
    
    
	/** Has runSequentially ?
     * @param node Node to extract attribute
     */ 
    protected boolean hasRunSequentially(Node node) { 
        // Only an untrimmed, case-insensitive "yes" gives true.
        String runSequentially = RuleHelper.getValue(node, "runSequentially");
        if (runSequentially == null || 
            !runSequentially.equalsIgnoreCase("yes"))
            return false;

        return true;
    }


	/** Has runSequentially ?
     * @param index Rule index
     */ 
    protected boolean hasRunSequentially(int index) {
        if (_ruleInfo == null || 
            index < 0 || index >= _ruleInfo.length ) {
            JNfxLog.ERROR("Invalid rule index", "AbstractRuleMgr.hasRunSequentially()");
            return false;
        }
        // Answers from the flag cached when the RuleInfo was built, not from the node's current
        // attribute.
        return _ruleInfo[index].runSequentially;
    }


	/** Has runSequentially ?
     * @param ruleName Rule Name to find rule
     */ 
    protected boolean hasRunSequentially(String ruleName) {
        int index = getIndex(ruleName);
        return hasRunSequentially(index);
    }

    
	/** Implementation of IRuleMgr.getSubsystemObj() method
     */
    @Override
    public INaviObject getSubsystemObj() {
        return _subsystemObj;
    }
    
    
	/** Implementation of IRuleMgr.getRuleHelper() method
     */
    @Override
    public RuleHelper getRuleHelper() {
        return _ruleHelper;
    }
    
    
	/** Implementation of IRuleMgr.getRules() method
     */
    @Override
    public String[] getRules() {
        // Returns null, not an empty array, when no rules are loaded, so callers must check for
        // null.
        if (_ruleInfo == null || 
            _ruleInfo.length == 0) {
            JNfxLog.ERROR("No rules: ", "AbstractRuleMgr.getRules()");
            return null;
        }
        
        String[] rules = new String[_ruleInfo.length];
        for (int ii=0; ii<_ruleInfo.length; ii++) {
            // Ids are read from the DOM node each time, not from the cached RuleInfo.nodeId.
            rules[ii] = RuleHelper.getValue(_ruleInfo[ii].node, "id");
        }
        
        return rules;
    }
        
    
    /** Return rule index given rule Name
     * @param ruleName Rule Name
     */ 
    @Override
    public int getIndex(String ruleName) {
        // Names are matched case-insensitively against the id attribute. The first match wins, so
        // ids that differ only in case resolve to the lowest index.
        if (_ruleInfo == null || 
            ruleName == null || 
            ruleName.length() == 0) {
            JNfxLog.ERROR("Invalid request: " + ruleName, "AbstractRuleMgr.getIndex()");
            return -1;
        }

        for (int ii=0; ii<_ruleInfo.length; ii++) {
            if (RuleHelper.getValue(_ruleInfo[ii].node, "id").equalsIgnoreCase(ruleName))
                return ii;
        }

        // -1 is the not-found value that every name-based overload passes on to its index
        // overload.
        JNfxLog.ERROR("Invalid rule id: " + ruleName,  "AbstractRuleMgr.getIndex()");
        return -1;
    }
        

	/** Set Engineering Fix for the rule
     * @param rule Rule name
     */ 
    @Override
    public void setEngFix(String rule) {
        int index = getIndex(rule);
        if (index == -1) {
            JNfxLog.ERROR("Invalid rule id: " + rule,  "AbstractRuleMgr.setEngFix()");
            return;
        }
        
        // The flag lives in RuleInfo, so it is lost when setRuleInfo or resetRulesArray replaces
        // the rule table.
        _ruleInfo[index].engFix = true;
    }

    
	/** Returns whether this rule is setup for automatic execution
	 *  (autoRunPostInstall attribute set to yes).
	 */ 
	@Override
	public boolean isAutoRunTask(int index) {
		// Unlike isServiceOnlyRule, the value is not trimmed before the comparison.
		String autoRun = getValue(index,"autoRunPostInstall");
		if(autoRun != null && autoRun.equalsIgnoreCase("yes"))
			return true;
		else
			return false;			
	}

	
	/** Returns whether this rule is setup for automatic execution
	 *  (autoRunPostInstall attribute set to yes).
	 */ 
	@Override
	public boolean isAutoRunTask(String taskName) {
		return isAutoRunTask(getIndex(taskName));
	}


	/** Is Engineering Fix for the rule ?
     * @param index Rule index
     */ 
    @Override
    public boolean isEngFix(int index) {
        if (_ruleInfo == null || 
            index < 0 || 
            index >= _ruleInfo.length) {
            JNfxLog.ERROR("Invalid rule index", "AbstractRuleMgr.isEngFix()");
            return false;
        }

        return _ruleInfo[index].engFix;
    }
    
    
	/** Return value of a node attribute
     * @param index Rule index
     * @param name Name of the attribute
     */ 
    protected String getValue(int index, String name) {
        // This is the shared bounds check for raw attribute lookups: an invalid index is logged
        // and yields null.
        if (_ruleInfo == null || 
            index < 0 || 
            index >= _ruleInfo.length) {
            JNfxLog.ERROR("Invalid rule index", "AbstractRuleMgr.getValue()");
            return null;
        }

        return RuleHelper.getValue(_ruleInfo[index].node, name);
    }
    
    
	/** Get Internationalized value of the attribute. 
     * @param index Rule index
     * @param name Name of the attribute
     */ 
   protected String getIValue(int index, String name) {
        if (_ruleInfo == null || 
            index < 0 || 
            index >= _ruleInfo.length) {
        	JNfxLog.ERROR("Invalid rule index","AbstractRuleMgr.getIvalue()");
            return null;
        }

        // Goes through the instance helper rather than the static lookup so the returned text is
        // internationalized.
        return _ruleHelper.getIValue(_ruleInfo[index].node, name);
    }


	/** Return Rule Id, given Rule Index
     * @param index Rule index
     */ 
    @Override
    public String getId(int index) {
        return getValue(index, "id");
    }


	/** Return Rule Title, given Rule Index
     * @param index Rule index
     */ 
    @Override
    public String getTitle(int index) {
        return getIValue(index, "title");
    }


	/** Return Rule Title, given Rule Id
     * @param ruleName Rule name (id)
     */ 
    @Override
    public String getTitle(String ruleName) {
        int index = getIndex(ruleName);
        return getTitle(index);
    }


	/** Return description of the rule, given Rule Index
     * @param index Rule index
     */ 
    @Override
    public String getDescription(int index) {
    	// CLI callers get clidescription when it is present and non-empty. Otherwise, and always
    	// for GUI callers, the description attribute is used.
    	String clidescription = null;
    	if (!_calledFromGUI)
            clidescription = getIValue(index, "clidescription");
    	if(clidescription == null || clidescription.length() == 0) {
    		clidescription = getIValue(index, "description");    	    
    	}
    	return clidescription;
    }
    

	/** Return description of the rule, given Rule Id
     * @param ruleName Rule name (id)
     */ 
    @Override
    public String getDescription(String ruleName) {
        int index = getIndex(ruleName);
        return getDescription(index);
    }
    

	/** Return instructions of the rule, given Rule Index
     * @param index Rule index
     */ 
    @Override
    public String getInstructions(int index) {
    	// The instructions text is a MessageFormat pattern whose {0} becomes the service provider
    	// name, e.g. "Call {0}" with name "X" gives "Call X". A literal single quote in the
    	// pattern must be written as two.
    	String spName =  RegCustomdata.getInstance().getServiceProviderName();
        String instructions =  getIValue(index, "instructions");
        if (instructions != null)
        	instructions = MessageFormat.format(instructions, spName);           
        return instructions;
    }

    
	/** Return instructions of the rule, given Rule Name
     * @param ruleName Rule name (id)
     */ 
    @Override
    public String getInstructions(String ruleName) {
        int index = getIndex(ruleName);
        return getInstructions(index);
    }
    
	/** Return whether serviceModeOverride attribute is set to Yes or 
     *  not specified.
     * @param index Rule index
     */ 
    @Override
    public boolean isServiceModeOverride(int index){
    	// This is an opt-out flag: a missing attribute or any value other than "no" (any case)
    	// gives true.
    	String value = getValue(index, "serviceModeOverride");
    	if(value != null && value.equalsIgnoreCase("No"))
    		return false;
    	else
    		return true;
    }
    
    
	/** Return whether serviceModeOverride attribute is set to Yes or 
     *  not specified.
     * @param ruleName Rule name (id)
     */ 
    @Override
    public boolean isServiceModeOverride(String ruleName){
        int index = getIndex(ruleName);
        return isServiceModeOverride(index);
    }
    

	/** Returns boolean value of the debugEnabled attribute
     */ 
    public boolean isDebugEnabled(Node node) {
    	String value = RuleHelper.getValue(node,"debugEnabled");
    	if(value != null && value.equalsIgnoreCase("yes")) 
    		return true;
    	else
    		return false;
    }
    
    
    /** Returns true if this manager running in the GUI process space else CLI.
    * @return true if called from the GUI
    */
    public boolean isCalledFromGUI() {
		return _calledFromGUI;
	}
    

	/** Resets the rules completed
     */ 
    protected synchronized void resetRulesCompleted() {
        _rulesCompleted = 0;
    }
    

	/** increments the rules completed
     */ 
    protected synchronized void incrementRulesCompleted() {
        // Synchronized together with getRulesCompleted so a progress reader on another thread sees
        // every increment.
        _rulesCompleted++;
    }
    
    
	/** Returns the rules completed 
     */ 
    @Override
    public synchronized int getRulesCompleted() {
        return _rulesCompleted;
    }
    
   
	/** Return run message of rule, given Rule Index. Returns null for
	 *  unrun rules.
     * @param index Rule index
     */  
    @Override
    public String getRuleMsg(int index) {
        if (_ruleInfo == null || 
            index < 0 || 
            index >= _ruleInfo.length ) {
        	JNfxLog.ERROR("Invalid rule index","AbstractRuleMgr.getRuleMsg()");
            return null;
        }
        
        return _ruleInfo[index].runMsg;
    }
  

	/** Return run message of rule, given Rule Name. Returns null for
	 *  unrun rules.
     * @param ruleName Rule Name
     */  
    @Override
    public String getRuleMsg(String ruleName) {
        int index = getIndex(ruleName);
        return getRuleMsg(index);
    }
    
        
	/** Return ruleWarning of the rule, given Rule Name
     * @param ruleName Rule name
     */ 
    @Override
    public String getRuleWarning(String ruleName) {
        int index = getIndex(ruleName);
        // An unknown name gives index -1, so getIValue logs the error and returns null.
        String ruleWarning = getIValue(index, "ruleWarning");
        return ruleWarning;
    }    
        

	/** Return description of the fix, given the rule index. Returns null if
	 *  rule is not fixable.
     * @param index Rule index
     */  
	@Override
	public String getFixDescription(int index) {
        // Null when the rule has no actionDescription, which is how a rule is treated as not
        // fixable.
        return getIValue(index, "actionDescription");
	}


	/** Return description of the fix, given the rule name. Returns null if
	 *  rule is not fixable. 
     * @param ruleName Rule name
     */  
	@Override
	public String getFixDescription(String ruleName) {
        int index = getIndex(ruleName);
	    return getFixDescription(index);
	}


	/** Return actionWarning of the rule, given Rule Name
     * @param ruleName Rule name
     */ 
  	@Override
  	public String getFixWarning(String ruleName) {
        int index = getIndex(ruleName);
        String actionWarning = getIValue(index, "actionWarning");
        return actionWarning;
	}

	/** Return the fix message for the rule, given the rule index
     * @param index Rule Index
     */  
    @Override
    public String getFixMsg(int index) {
       
    	if (_ruleInfo == null || 
            index < 0 || 
            index >= _ruleInfo.length) {
            JNfxLog.ERROR("Invalid rule index", "AbstractRuleMgr.getFixMsg()");
            return null;
        }
        
        return _ruleInfo[index].fixMsg;
    }


	/** Return the fix message for the rule, given the rule name
     * @param ruleName Rule Name
     */  
    @Override
    public String getFixMsg(String ruleName) {
        int index = getIndex(ruleName);
    	return getFixMsg(index);
    }
    
    
	/** Return the fix result for all rules
     */    
    @Override
    public int[] getFixResults() {
        if (_ruleInfo == null || 
            _ruleInfo.length == 0) 
            return null;
        
        // Has one entry per rule, in rule order; an entry stays 0 until a fix result is stored for
        // that rule.
        int[] fixResults = new int[_ruleInfo.length];
        for (int ii=0; ii<_ruleInfo.length; ii++) {
            fixResults[ii] = _ruleInfo[ii].fixResult;
        }
        return fixResults;
    }
 

	/** Set engMode (engineering mode)
     * @param engMode Engineering mode
     */  
	@Override
	public void setEngMode(boolean engMode) {
    	_engMode = engMode;
	}

  
	/** Get engMode (engineering mode)
     */  
    @Override
    public boolean getEngMode() {
        return _engMode;
	}

     
	/** Reset the _ruleInfo to null and the rules completed count to 0.
     */  
    @Override
    public synchronized void resetRulesArray() {
        // Clears the counter together with the table so the next run starts counting from zero.
        _rulesCompleted = 0;
        _ruleInfo = null;
	}

     
	/** Return if the rule applies to Service only or not
     * @param index Rule Index
     */  
    @Override
    public boolean isServiceOnlyRule(int index) {
    	String value = getValue(index, "serviceOnly");
    	// The value is trimmed here, so " yes " counts, unlike the other yes/no attributes.
    	if(value == null || !value.trim().equalsIgnoreCase("yes"))
    		return false;    		    		
    	return true;
	}

     
	/** Return if the rule applies to Service only or not
     * @param ruleName Rule Name
     */  
    @Override
    public boolean isServiceOnlyRule(String ruleName)  {
        int index = getIndex(ruleName);
    	return isServiceOnlyRule(index);
	}


	/** Set rule information
     * @param ruleInfo Array of RuleInfo structure
     */ 
    protected synchronized void setRuleInfo(RuleInfo[] ruleInfo) {
        // Loading a new table always restarts the completed count.
        _rulesCompleted = 0;
        _ruleInfo = ruleInfo;
    }
    
    
	/** This inner class stores information of each rule. It is used by 
     *   AbstractRuleMgr. 
     */ 
    protected class RuleInfo {
        protected Node node = null;          
        protected int  runResult = 0;        
        protected String runMsg = null;     
        protected boolean hasFix = false;    
        protected int fixResult = 0;     
        protected String fixMsg = null;   
        protected String version = null; 
        protected String nodeId = null;
        protected boolean hasStopOnError = false; 
        protected boolean runSequentially = false;
        protected boolean engFix = false;
        
        // Package accessible no-arg constructor
        
        RuleInfo() {
        }
        
        
        // Constructor
        protected RuleInfo(Node node) {
            // Version, id and the two flags are read from the node once here; the index-based
            // queries answer from these cached values.
            this.node = node;
            runResult = 0;
            runMsg = null;
            fixResult = 0;
            fixMsg = null;
            version = getVersion(node);
            nodeId = getNodeId(node);
            // Calls the enclosing manager's Node overloads, so a subclass override of them decides
            // these flags.
            hasStopOnError = AbstractRuleMgr.this.hasStopOnError(node);
            runSequentially = AbstractRuleMgr.this.hasRunSequentially(node);
            engFix = false;
        }
    }
 }
