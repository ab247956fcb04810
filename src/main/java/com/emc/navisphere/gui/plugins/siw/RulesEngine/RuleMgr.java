/*
 * Loads install rules from a built-in XML document supplied by RuleFinder and from signed rule JAR
 * files, keeps the ones that apply to the current array, and creates and runs each rule's class by
 * reflection, either on the calling thread or on a background worker. Parsing in _addToArray sorts
 * rules into a run-first list and a parallel list, keeps only the highest version for each rule
 * ID, and drops any ID named in an obsolete entry. getLatestRules then filters both lists by rule
 * type and install status, asks each rule class whether it is valid, and stores the survivors,
 * run-first ones first, in the _clientRuleInfo array. The index- and tag-based run, stop, result
 * and fix methods all address that array. Each rebuild replaces the array, so indices and results
 * from an earlier call no longer hold after getLatestRules or arePostInstallTasksPresent runs
 * again.
 */
package com.emc.navisphere.gui.plugins.siw.RulesEngine;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.file.JNfxFile;
import com.emc.navisphere.commapi.util.file.JNfxJarFile;
import com.emc.navisphere.gui.plugins.utilities.BundleFileHelper;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Stack;
import java.util.zip.ZipEntry;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RuleMgr extends AbstractRuleMgr
{
    /**
     * addRules lists this directory with a leading slash but looks up ZIP entries with the path as
     * written, so both uses must stay in step if the path changes.
     */
    private static final String _CONFIG_RULES_PATH = "config/InstallRules/";
    private static final String WILDCARD="*";
    /**
     * isSupported searches this array with Arrays.binarySearch, so any new entries must keep it
     * sorted in natural String order.
     */
    private static final String[] supportList = {"PostInstallTasks"};

    private RuleHelper _ruleHelper;
    private RuleFinder _ruleFinder;
    /**
     * Comma-separated record of every rule file read, starting with the built-in file. It is only
     * written to the log at the end of addRules.
     */
    private String _ruleFilesUsed;
    /**
     * Rules chosen by the last getLatestRules call, with run-first rules ahead of parallel ones.
     * It is null when nothing matched or parsing failed, and every index taken by the public
     * methods points into this array.
     */
    private ClientRuleInfo [] _clientRuleInfo;
    /**
     * A rule ID sits in at most one of this list and the parallel list, because _addToArray checks
     * both lists before adding a rule.
     */
    private ArrayList _inUseRunFirstList; /* list of rules to be run first */
    private ArrayList _inUseRunInParallelList; /* list of rules to be run in parallel */
    /**
     * IDs are stored as read, spaces included, and trimmed only when compared. The list is kept
     * across every file parsed, so an ID made obsolete by one file also removes rules with that ID
     * from files read before or after it.
     */
    private ArrayList _masterObsoleteList; /* master list of obsolete rule IDs */

    /**
     * Uses the helper's cache by default.
     */
    public RuleMgr(INaviObject obj) {
        this(obj,true);
    }

    /**
     * With a null object no helper or finder is created and no rules are loaded, so the lists stay
     * empty. The selection, run and fix paths all use _ruleHelper and _ruleFinder, so they need a
     * non-null object.
     */
    public RuleMgr(INaviObject obj, boolean useCache) {
        super(obj, useCache);
        _ruleHelper = null;
        _ruleFinder = null;
        _clientRuleInfo = null;
        _ruleFilesUsed = "";
        _inUseRunFirstList = new ArrayList();
        _inUseRunInParallelList = new ArrayList();
        _masterObsoleteList=new ArrayList();

        if (obj != null){
            _ruleHelper = RuleHelper.getInstance(obj,useCache);
            _ruleHelper.clearCachePkgs();
            _ruleFinder = RuleFinder.getInstance(obj);
            _ruleFilesUsed += "config/InstallRules/InstallRules.xml";
            _initRules();
        }
    }

    /**
     * Built-in rules get "default" as their source, and that is the name later passed to loadClass
     * for them. If parsing throws, the rule info handed to the base class is set to null.
     */
    private void _initRules() {
        try {
            JNfxDOMParser dom = null;
            InputStream contentStream = _ruleFinder.getDefaultInstallRules();
            if (contentStream == null) {
                JNfxLog.ERROR("_ruleFinder.getInstallRules() did not return rules",
                          "RuleMgr._initRules()");
                return;
            }

            dom = new JNfxDOMParser (contentStream);

            // "default" becomes the sourceJar of every rule read here.
            _addToArray(dom, "default");
        } catch (Exception e) {
            _clientRuleInfo = null;
            setRuleInfo(_clientRuleInfo);
            JNfxLog.ERROR("Install rules parsing failed: " + e.toString(),
                          "RuleMgr._initRules()");
        }
    }

    /**
     * Merges one parsed rule document into the two in-use lists. jarName is stored on each rule
     * and used to load its class. Obsolete IDs are gathered and applied after every node is seen,
     * so an obsolete entry placed after a rule still removes it.
     */
    private void _addToArray(JNfxDOMParser dom, String jarName) {
        // Only the children of the document's first child node are scanned, so rule and obsolete
        // elements must be direct children of that root element.
        NodeList nodes = dom.getDocument().getFirstChild().getChildNodes();
        resetRulesArray();

        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            String nodeName = node.getNodeName();
            
            // collect the comma-separated IDs of obsolete rules
            if(nodeName.equalsIgnoreCase("obsolete")){
            	// For example, an id of "r1, r2" yields "r1" and " r2". The space is kept here and
            	// dropped at comparison in _removeAllObosoleteEntries.
            	String[] obsoleteIDs=(getNodeId(node)).split(",");
            	if(obsoleteIDs!=null)
	            	for(int j=0;j<obsoleteIDs.length;j++){
	            		// contains matches exactly, so "r2" and " r2" can both be stored; both
	            		// trim to the same ID when rules are removed.
	            		if(!_masterObsoleteList.contains(obsoleteIDs[j]))
	            			_masterObsoleteList.add(obsoleteIDs[j]);
	            	}
            }
            
            // _doesRuleApply also requires the rule's class to load from jarName, so a rule whose
            // class cannot be loaded never enters either list.
            if (nodeName.equalsIgnoreCase("rule") && _doesRuleApply(node, jarName)) {
                ClientRuleInfo ruleOfInterest = new ClientRuleInfo(node, jarName);

                // check if there is a version specified at the rule level
                if(ruleOfInterest.version==null){
                    JNfxLog.ERROR("Rule " + ruleOfInterest.nodeId + " does not have a version attribute", "RuleMgr._addToArray()");
                    // A rule without a version is left out entirely, even if no other rule has its
                    // ID.
                    continue;
                }
                
                try{
                    // see if we've already added a rule with this ID
                    // if so, choose the rule with the higher version
                    // if not, just add the rule to the correct list
                    if(_listHasNodeId(_inUseRunFirstList, ruleOfInterest))
                        _updateList(ruleOfInterest, _inUseRunFirstList);
                    else if(_listHasNodeId(_inUseRunInParallelList, ruleOfInterest))
                        _updateList(ruleOfInterest, _inUseRunInParallelList);
                    // at this point, we've confirmed that we haven't already added the rule.
                    // just add the rule.
                    else
                        _addToCorrectList(ruleOfInterest);
                }catch(Exception e){
                    // A failure for one rule is logged and skipped, and the remaining nodes are
                    // still processed.
                    JNfxLog.ERROR("Exception " + e.toString(), "RuleMgr._addToArray()");
                    continue;
                }
                
            }
        }
        
        // This runs after every parsed file, so obsolete IDs gathered so far are applied to rules
        // that came from all earlier files too.
        _removeAllObosoleteEntries(_inUseRunFirstList);
        _removeAllObosoleteEntries(_inUseRunInParallelList);

    }
    
    // given a node id and its list, determine which rule should stay in the list.
    // if the newClientRuleInfo has a greater version that the clientRuleInfo already in the list, replace it.
    private void _updateList(ClientRuleInfo newClientRuleInfo, ArrayList inUseRuleList){
        // now check if we need to update the inUseList if the rule exists, but a lesser version.
        
        boolean toReplace=false;
        
        // Only a strictly higher version replaces the stored rule. With an equal or lower version,
        // or when either version is null, the new rule is dropped and the first one seen stays.
        // For example, a stored 1.2 is replaced by 1.10, but a second 1.2 is ignored.
        for(Iterator iterator=inUseRuleList.iterator(); iterator.hasNext();){
            ClientRuleInfo current=(ClientRuleInfo)iterator.next();
            if(getNodeId(current.node).compareTo(getNodeId(newClientRuleInfo.node))!=0)
               continue;
            
            // at this point, the node ID's match.  check version
            String v1 = getVersion(current.node);
            String v2 = getVersion(newClientRuleInfo.node);
            if(v1!=null && v2!=null){
                // replace if the in use rule list version is less than the new rulesToAdd version
                if(_compareVersions(v1, v2)<0){
                    toReplace=true;
                    // The old entry is removed first. _addToCorrectList then files the new rule by
                    // its own sequential setting, which may put it in the other list.
                    iterator.remove();
                    break;
                }
            }
        }
        
        if(toReplace==true)
            _addToCorrectList(newClientRuleInfo);
    }
    
    // compares dotted numeric versions component by component; falls back to text order
    private static int _compareVersions(String v1, String v2){
        // Example: "1.2" against "1.10" splits into [1,2] and [1,10]. At index 1, 2 < 10, so the
        // result is -1 and the 1.10 rule wins.
        String[] a = v1.trim().split("\\.");
        String[] b = v2.trim().split("\\.");
        try{
            for(int i=0; i<Math.max(a.length, b.length); i++){
                // A missing component counts as 0, so "1.2" equals "1.2.0".
                int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
                int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
                if(x != y)
                    return x < y ? -1 : 1;
            }
            return 0;
        }catch(NumberFormatException e){
            // Any part that is not a number, such as "1.2b", makes the whole comparison fall back
            // to plain case-sensitive String order.
            return v1.compareTo(v2);
        }
    }

    private void _addToCorrectList(ClientRuleInfo newClientRuleInfo){
        // hasRunSequentially reads the rule node, so a rule without that setting goes to the
        // parallel list.
        if(hasRunSequentially(newClientRuleInfo.node)==true)
            _inUseRunFirstList.add(newClientRuleInfo);
        else
            _inUseRunInParallelList.add(newClientRuleInfo);
    }
    
    // if the rule's node ID is in the _masterObsoleteList, remove it
    private void _removeAllObosoleteEntries(ArrayList listToCheck){
        if(listToCheck==null)
            return;
        
        // Each rule is checked against every obsolete ID after trimming both. The inner loop stops
        // at the first match because the rule has already been removed through the outer iterator.
        for(Iterator iterator=listToCheck.iterator(); iterator.hasNext();){
            ClientRuleInfo crInfo=(ClientRuleInfo)iterator.next();
            if(_masterObsoleteList==null)
                return;
            
            for(Iterator iterOid=_masterObsoleteList.iterator(); iterOid.hasNext();){
                String obsoleteId = (String)iterOid.next();
                obsoleteId=obsoleteId.trim();
                if((getNodeId(crInfo.node).trim()).compareTo(obsoleteId)==0){
                    iterator.remove();
                    break;
                }
            }
        }        
    }
    
    // check if newClientRuleInfo has the same node ID as any other node in its list
    private boolean _listHasNodeId(ArrayList list, ClientRuleInfo newClientRuleInfo){
        // IDs are matched with compareTo, so the match is exact and case-sensitive, with no
        // trimming.
        for(Iterator itr=list.iterator(); itr.hasNext();){
            ClientRuleInfo crInfo = (ClientRuleInfo)itr.next();
            if(getNodeId(newClientRuleInfo.node).compareTo(getNodeId(crInfo.node))==0)
                return true;
        }
        return false;
    }

    private void _updateRulesArray(String ruleType, String installStatus) {
        // Building this list runs every candidate's isRuleValid, so every matching rule class is
        // loaded and instantiated here.
        ArrayList rulesToRun = _getRulesToRun(ruleType,installStatus);
        int numRulesToRun = rulesToRun.size();

        // An empty result is stored as null rather than an empty array, so runAllRules and
        // getRunResults then return null.
        if (numRulesToRun > 0) {
            _clientRuleInfo = new ClientRuleInfo[numRulesToRun];

            for (int i=0; i<numRulesToRun; i++) {
                _clientRuleInfo[i] = (ClientRuleInfo)rulesToRun.get(i);
            }
        } else {
            _clientRuleInfo = null;
        }

        // The base class gets the same array, so getRules and getIndex work on the current
        // selection.
        setRuleInfo(_clientRuleInfo);
    }

    private boolean _isRuleValid(ClientRuleInfo ruleOfInterest) {
        boolean isRuleValid = false;
        IRule rule;

        // Get a reference to the class object for the class implementing this rule
        String className = _ruleHelper.getValue(ruleOfInterest.node,"class");
        String jarName = ruleOfInterest.sourceJar;

        if (className == null) {
            JNfxLog.ERROR("Class name is null","RuleMgr._isrulevalid()");
            return false;
        }

        rule = null;

        // Create an instance of the Rule class
        try {
            // sourceJar is "default" for built-in rules or the absolute path of the rule JAR,
            // which _ruleFinder registered in _updateRules.
            Class tempClass = _ruleFinder.loadClass(className,jarName);
            rule = (IRule)tempClass.newInstance();
        } catch (Exception ex) {
            JNfxLog.ERROR("Cannot load class " + className + ": " + ex.toString(),
                          "RuleMgr._isRuleValid()");
            return false;
        }

        // Run the rule
        try {
            isRuleValid = rule.isRuleValid(this, ruleOfInterest.node);
            // The validity-check message is kept as runMsg until runRule or _resetRuleState clears
            // it.
            ruleOfInterest.runMsg = rule.getRuleMsg();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception from " + className + ".isRuleValid: " + e.toString(),
                          "RuleMgr._isRuleValid()");
            // Any failure, whether loading, instantiating or checking, leaves the rule out of the
            // selection instead of stopping the whole rebuild.
            return false;
        }

        return isRuleValid;
    }

    private ArrayList _getRulesToRun(String ruleType, String installStatus) {
        // Run-first rules are added before parallel ones, so in the resulting array every
        // sequential rule comes before every parallel rule, and runAllRules visits them in that
        // order.
        ArrayList list = new ArrayList();
        
        // first fill with list that runs first
        if(_inUseRunFirstList!=null){
            ArrayList temp = _inUseRunFirstList;
            for(Iterator itr = temp.iterator(); itr.hasNext(); ){
                ClientRuleInfo ruleInfo = (ClientRuleInfo)itr.next();
                if (_isRuleType(ruleInfo.node, ruleType) && _isInstallStatus(ruleInfo.node, installStatus)) {
                    if (_isRuleValid(ruleInfo))
                        list.add(ruleInfo);
                }
            }
        }
        
        // iterate thru in parallel list to see which rules to add
        if(_inUseRunInParallelList!=null){
            ArrayList temp = _inUseRunInParallelList;
            for(Iterator itr = temp.iterator(); itr.hasNext(); ){
                ClientRuleInfo ruleInfo = (ClientRuleInfo)itr.next();
                if (_isRuleType(ruleInfo.node, ruleType) && _isInstallStatus(ruleInfo.node, installStatus)) {
                    if (_isRuleValid(ruleInfo))
                        list.add(ruleInfo);
                }
            }
        }

        return list;
    }

    /**
     * Parses one rule XML from a JAR and merges it into the in-use lists. On a parse error the
     * current selection is cleared.
     */
    private void _updateRules(InputStream ruleStream, java.io.File jarFile) {
        try {
            JNfxDOMParser dom = null;
            if (ruleStream == null) {
                JNfxLog.ERROR("_ruleMgr._updateRules() did not find input stream",
                              "RuleMgr._updateRules()");
                return;
            }

            dom = new JNfxDOMParser (ruleStream);

            // The JAR is registered before parsing because _addToArray, through _doesRuleApply,
            // loads each rule's class from it by its absolute path.
            _ruleFinder.addRulesJar(jarFile);

            // The absolute path becomes each new rule's sourceJar, which the later load calls for
            // validation, running and fixes rely on.
            _addToArray(dom, jarFile.getAbsolutePath()); 
            
        } catch (Exception e) {
            _clientRuleInfo = null;
            setRuleInfo(_clientRuleInfo);
            JNfxLog.ERROR("Update rules parsing failed: " + e.toString(),
                          "RuleMgr._updateRules()");
        }
    }

    private boolean _doesRuleApply(Node ruleNode, String jarName) {
        // Both the revision and model checks run before the class check, and the result needs all
        // three to pass. A class that fails to load rejects the rule even when both checks passed.
        boolean doesRuleApply = _isRuleForMgmtServerRev(ruleNode) &&
                                _isRuleForHwModel(ruleNode);
        IRule rule;
        String className = _ruleHelper.getValue(ruleNode,"class");

        if (className == null) {
            JNfxLog.ERROR("Class name is null","RuleMgr._doesRuleApply()");
            return false;
        }

        rule = null;

        // Create an instance of the Rule class
        try {
            Class tempClass = _ruleFinder.loadClass(className,jarName);
            rule = (IRule)tempClass.newInstance();
        } catch (Exception ex) {
            JNfxLog.ERROR("Cannot load class " + className + ": " + ex.toString(),
                          "RuleMgr._doesRuleApply()");
            return false;
        }

        return doesRuleApply;
    }

    private boolean _isRuleForMgmtServerRev(Node ruleNode) {
        // The "mgmtServerRev" attribute restricts a rule to array revisions that RevisionChecker
        // accepts.
        String ruleMgmtServerRev = _ruleHelper.getValue(ruleNode,"mgmtServerRev");

        if (ruleMgmtServerRev == null) {
            // caller did not specify rule
            return true;
        }

        String arrayMgmtServerRev = _ruleHelper.getMgmtServerRev();

        // When the array's revision can't be read, any rule that names a revision is treated as
        // not applying.
        if (arrayMgmtServerRev == null) {
            JNfxLog.ERROR("Cannot get the management server revision from the array",
                          "RuleMgr._isRuleForMgmtServerRev()");
            return false;
        }

        boolean isSupported=false;
        
        try{
            // If RevisionChecker throws, the message is logged and the rule is treated as not
            // applying.
            isSupported = RevisionChecker.isRevSupported(arrayMgmtServerRev, ruleMgmtServerRev);
        }catch(Exception e){
            JNfxLog.ERROR(e.getMessage(),"RuleMgr._isRuleForMgmtServerRev()");
        }
        
        return isSupported;

    }
    //  Returns true if RevisionInfo matches any entry of the comma-separated mgmtServerRev list;
    //  an entry may start with < or > and may end with a wildcard
    private boolean _isRevInList(String RevisionInfo, String mgmtServerRev) {
        //Split the current mgmtServerRev into its component sub-fields
        String[] rev=RevisionInfo.split("\\.");
        //Split the input list into its component mgmt server revs
        String[] inputRevList=mgmtServerRev.split(",");
        //compare each component consecutively
        
        for(int i=0; i<inputRevList.length; i++){
            
            boolean lessThanRev=false;
            boolean greaterThanRev=false;
            
            String thisRev= inputRevList[i].trim();
            
            if(thisRev.startsWith("<")){
                lessThanRev=true;
                thisRev = thisRev.substring(1);
            }else if (thisRev.startsWith(">")){
                greaterThanRev=true;
                thisRev = thisRev.substring(1);
            }
            
            String[] thisArray= thisRev.split("\\.");
            
            for(int j=0; j<rev.length; j++){
                if(j>=thisArray.length){
                    JNfxLog.ERROR("The mgmtServerRev attribute value is invalid: " + thisRev, "RuleMgr._isRevInList()");
                    break;
                }
                if(thisArray[j].equalsIgnoreCase(WILDCARD)){
                    if(thisArray.length > (j+1)){
                        JNfxLog.ERROR("The mgmtServerRev attribute value contains characters after wildcard: " + thisRev, "RuleMgr._isRevInList()");
                        break; 
                    }
                    return true;
                }
                try{
                    int ruleRev= Integer.parseInt(thisArray[j].trim());
                    int tvRev= Integer.parseInt(rev[j].trim());
                    
                    if(lessThanRev==true){
                        //If any component is less than the corresponding component return true.
                        if(tvRev < ruleRev)
                            return true;
                        // If not equal then no components after will be greater.
                        else if (tvRev > ruleRev)
                            break;                                
                    }else if(greaterThanRev==true){
                        if(tvRev < ruleRev)
                            break;
                        else if(tvRev > ruleRev)
                            return true;
                    }
                    else{
                        //If any component is greater than the corresponding component exit the loop
                        if(tvRev > ruleRev)
                            break;
                        //If they aren't equal continue with the next set
                        else if(tvRev != ruleRev)
                            break;
                        //If all sets are equal return true.
                        else if(j==rev.length - 1)
                            return true;
                    }
                }catch(NumberFormatException e){
                    JNfxLog.ERROR("Error parsing management server substring or parsing mgmtServerRev attribute substring",
                                  "RuleMgr._isRevInList()");
                    return false;
                }
                                
            }
        }
        return false;
    }

    private boolean _isRuleForHwModel(Node ruleNode) {
        // The "hwModel" attribute restricts a rule to the models accepted by isHwInList.
        String ruleHwModel = _ruleHelper.getValue(ruleNode,"hwModel");

        if (ruleHwModel == null) {
            // caller did not specify rule
            return true;
        }

        String arrayHwModel = _ruleHelper.getModelNumber();

        // When the array's model can't be read, any rule that names a model is treated as not
        // applying.
        if (arrayHwModel == null) {
            JNfxLog.ERROR("Cannot get the hardware model from the array",
                          "RuleMgr._isRuleForHwModel()");
            return false;
        }

        if(_ruleHelper.isHwInList(arrayHwModel, ruleHwModel))
            return true;
        
        return false;
    }

    public String[] getLatestRules(String ruleType,String installStatus,String[] rulesToFind) {
        JNfxLog.ERROR("Should not arrival here, the disable rules function is not implemented.",
                "RuleMgr.getLatestRules");
        throw new RuntimeException(
                "Should not call this method, it's not implemented.");
    }

    /**
     * Rebuilds the selection for the given type and status. This replaces the previous array, so
     * earlier indices, worker handles and results are lost.
     */
    public String[] getLatestRules(String ruleType,String installStatus) {
        _updateRulesArray(ruleType,installStatus);
        return getRules();
    }

    public String[] getLatestRules() {
        // With no arguments, the selection is every preinstall rule, whatever its install status.
        _updateRulesArray("preinstall","all");
        return getRules();
    }

    public boolean arePostInstallTasksPresent(boolean isInstallSuccess) {
        String installStatus;

        if (isInstallSuccess) {
            installStatus = "success";
        } else {
            installStatus = "failure";
        }

        // This rebuilds the shared selection as a side effect, so after the call the indexed
        // methods refer to postinstall rules for that status.
        String [] postTaskList = getLatestRules("postinstall",installStatus);

        if (postTaskList == null || postTaskList.length == 0) {
            return false;
        }

        return true;
    }

    /**
     * runResult is set to 1 before the rule runs and to -1 on any failure here. Otherwise it holds
     * the rule's own status, with 3 turned into 4 for warn-on-error rules.
     */
    public int runRule(int ruleIndex) {
        if (_clientRuleInfo == null || ruleIndex < 0 ||
            ruleIndex >= _clientRuleInfo.length) {
            JNfxLog.ERROR("Invalid rule index or null _clientRuleInfo",
                          "RuleMgr.runRule()");
            return -1;
        }

        // Setting 1 first means stopRule and getResult see the rule as running while it executes.
        _clientRuleInfo[ruleIndex].runResult = 1;
        _clientRuleInfo[ruleIndex].runMsg = null;

        Node ruleNode = _clientRuleInfo[ruleIndex].node;
        String className = _ruleHelper.getValue(ruleNode,"class");
        IRule rule;

        if (className == null) {
            _clientRuleInfo[ruleIndex].runResult = -1;
            JNfxLog.ERROR("Class name is null","RuleMgr.runRule()");
            return -1;
        }

        String jarName = _clientRuleInfo[ruleIndex].sourceJar;
        rule = null;

        // Create an instance of the Rule class
        try {
            Class tempClass = _ruleFinder.loadClass(className,jarName);
            rule = (IRule)tempClass.newInstance();
        } catch (Exception ex) {
            _clientRuleInfo[ruleIndex].runResult = -1;
            JNfxLog.ERROR("Cannot load class " + className + ": " + ex.toString(),
                          "RuleMgr.runRule()");
            return -1;
        }

        // Run the rule
        try {
            // The rule gets this manager, so it can read other rules' nodes and results through
            // the public methods.
            int runStatus = rule.runRule(this,ruleNode);
            // a failure of a warn-on-error rule is reported as a warning
            if (runStatus==3 &&
                hasWarnOnError(ruleNode)==true)
                runStatus = 4;
            _clientRuleInfo[ruleIndex].runResult = runStatus;
            _clientRuleInfo[ruleIndex].runMsg = rule.getRuleMsg();
            // The completed counter grows only when the rule returns normally. A thrown exception
            // leaves it unchanged.
            incrementRulesCompleted();
            
        } catch (Exception e) {
            _clientRuleInfo[ruleIndex].runResult = -1;
            JNfxLog.ERROR("Exception from " + className + ".runRule: " + e.toString(),
                          "RuleMgr.runRule()");
            return -1;
        }

        return _clientRuleInfo[ruleIndex].runResult;
    }

    public int runRule(final int ruleIndex, boolean doSynchronously) {
        // If running async, create a worker and mark the rule as still running.

        if (doSynchronously || hasRunSequentially(ruleIndex)==true) {
            return runRule(ruleIndex);
        }

        FxCoreSwingWorker worker = new FxCoreSwingWorker() {
            public Object doInBackground() {
                RuleMgr.this.runRule(ruleIndex);
                // The worker handle is cleared after the run, so a later stopRule finds no worker
                // and leaves the stored result alone.
                _clientRuleInfo[ruleIndex].runWorker = null;
                return null;
            }

            public void done() {
                // nothing to do when finished
            }
        };

        // The worker and result 1 are recorded before execute so stopRule can cancel the rule at
        // once.
        _clientRuleInfo[ruleIndex].runWorker = worker;
        _clientRuleInfo[ruleIndex].runResult = 1;

        worker.execute();

        // The real result is only available later through getResult or getRunResults.
        return 1;
    }

     public Node getNode(int ruleIndex) {
         // An index outside the current selection, or no selection at all, is logged and gives
         // null.
         if (_clientRuleInfo == null || ruleIndex < 0 ||
             ruleIndex >= _clientRuleInfo.length) {
             JNfxLog.ERROR("Invalid rule index",
                           "RuleMgr.getNode()");
             return null;
         }

        return _clientRuleInfo[ruleIndex].node;
     }

    public Node getNode(String tag) {
        // getIndex comes from the base class. A tag it can't map to a valid index ends in the
        // range check of the indexed overload.
        int index = getIndex(tag);
        return(getNode(index));
    }

    public String getSourceJar(int ruleIndex) {
        if (_clientRuleInfo == null || ruleIndex < 0 ||
            ruleIndex >= _clientRuleInfo.length) {
            JNfxLog.ERROR("Invalid rule index",
                          "RuleMgr.getSourceJar()");
            return null;
        }
        return _clientRuleInfo[ruleIndex].sourceJar;
    }

    public String getSourceJar(String tag) {
        int index = getIndex(tag);
        return(getSourceJar(index));
    }

    public int runRule(String tag) {
        int index = getIndex(tag);
        return(runRule(index));
    }

    public int runRule(String tag,boolean doSynchronously) {
        int index = getIndex(tag);
        return(runRule(index,doSynchronously));
    }

    public int[] runAllRules() {
        return runAllRules(true);
    }

    public int[] runAllRules(boolean doSynchronously) {
        // The completed counter is reset even when there is no selection and the method returns
        // null.
        resetRulesCompleted();
        if (_clientRuleInfo == null) {
            return null;
        }

        // Every rule is reset to 0 before any runs, so rules skipped after a stop-on-error break
        // report 0 rather than a result from an earlier run.
        for (int i = 0; i < _clientRuleInfo.length; i++) {
            _resetRuleState(i);
        }

        for (int i = 0; i < _clientRuleInfo.length; i++) {
            // Asynchronous runs return 1 at once, so only sequential rules, which always run
            // synchronously, can produce the 3 that triggers the break.
            int runResult = runRule(i, doSynchronously);
                
            // if a sequential stop-on-error rule failed, break and return
            if(runResult==3 && hasStopOnError(i)==true && hasRunSequentially(i))
                break;
            
        }

        return getRunResults();
    }

    public void stopRule(int ruleIndex) {
        // Only a rule with a live worker and result 1 is cancelled. Its result becomes 0, and
        // cancel(true) may interrupt the worker thread.
        if (_clientRuleInfo == null || ruleIndex < 0 ||
            ruleIndex >= _clientRuleInfo.length) {
            JNfxLog.ERROR("Invalid rule index",
                          "RuleMgr.stopRule()");
            return;
            }

        FxCoreSwingWorker tWorker = _clientRuleInfo[ruleIndex].runWorker;
        int runResult = _clientRuleInfo[ruleIndex].runResult;

        if (tWorker != null && runResult == 1) {
            tWorker.cancel(true);
            _clientRuleInfo[ruleIndex].runResult = 0;
        }
    }

    public void stopRule(String tag)
    {
        int index = getIndex(tag);
        stopRule(index);
    }

    public void stopAllRules()
    {
        // Synchronous rules have no worker, so this only affects rules started in the background.
        if (_clientRuleInfo == null) {
            return;
        }

        for (int i = 0; i < _clientRuleInfo.length; i++) {
            stopRule(i);
        }
    }

    public int getResult(int ruleIndex) {
        if (_clientRuleInfo == null || ruleIndex < 0 ||
            ruleIndex >= _clientRuleInfo.length) {
            JNfxLog.ERROR("Invalid rule index",
                          "RuleMgr.getResult()");
            return -1;
        }

        return _clientRuleInfo[ruleIndex].runResult;
    }

    public int getResult(String tag) {
        int index = getIndex(tag);
        return(getResult(index));
    }

    public int[] getRunResults() {
        // Gives null both when there is no selection and when it is empty.
        if (_clientRuleInfo == null || _clientRuleInfo.length == 0) {
            return null;
        }

        int[] runResults = new int[_clientRuleInfo.length];

        for (int i=0; i<_clientRuleInfo.length; i++) {
            runResults[i] = _clientRuleInfo[i].runResult;
        }

        return runResults;
    }

    private String _getFix(int ruleIndex) {
        // A rule has a fix only when its node has an "actionClass" attribute.
        return getValue(ruleIndex,"actionClass");
    }

    public boolean hasFix(int ruleIndex) {
        if (_getFix(ruleIndex) == null) {
            return false;
        }

        return true;
    }

    public boolean hasFix(String tag) {
        int index = getIndex(tag);
        return(hasFix(index));
    }

    public int runFix(int ruleIndex) {
        // fixMsg is cleared before anything else, so a failed attempt leaves null rather than an
        // older message.
        _clientRuleInfo[ruleIndex].fixMsg = null;

        String className = _getFix(ruleIndex);
        IFix fix;

        if (className == null) {
            JNfxLog.ERROR("actionClass attribute is null","RuleMgr.runFix()");
            return -1;
        }

        // The fix class is loaded from the same source as its rule.
        String jarName = _clientRuleInfo[ruleIndex].sourceJar;
        fix = null;

        // Create an instance of the Fix class
        try {
            Class tempClass = _ruleFinder.loadClass(className,jarName);
            fix = (IFix)tempClass.newInstance();
        } catch (Exception ex) {
            JNfxLog.ERROR("Cannot load class " + className + ": " + ex.toString(),
                          "RuleMgr.runFix()");
            return -1;
        }

        // Run the fix
        try {
            // Unlike rules, which receive this manager, a fix receives the subsystem object. On
            // any failure -1 is returned and fixResult keeps its previous value.
            int runStatus = fix.runFix(getSubsystemObj(),
                                       _clientRuleInfo[ruleIndex].node);
            _clientRuleInfo[ruleIndex].fixResult = runStatus;
            _clientRuleInfo[ruleIndex].fixMsg = fix.getFixMsg();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception from " + className + ".runFix: " + e.toString(),
                          "RuleMgr.runFix()");
            return -1;
        }

        return _clientRuleInfo[ruleIndex].fixResult;
    }

    public int runFix(String tag) {
        int index = getIndex(tag);
        return(runFix(index));
    }

    public String getFixMsg(int ruleIndex) {
        if (_clientRuleInfo == null || ruleIndex < 0 ||
            ruleIndex >= _clientRuleInfo.length) {
            JNfxLog.ERROR("Invalid rule index",
                          "RuleMgr.getFixMsg()");
            return null;
        }

        return _clientRuleInfo[ruleIndex].fixMsg;
    }

    private boolean _isRuleType(Node ruleNode,String ruleType) {
        // ruleType can list several tokens, and a match on any one of them, ignoring case, selects
        // the rule.
        ArrayList strList = _ruleHelper.getTokenList(ruleNode,"ruleType");

        // If ruleType is not found, default is "preinstall"
        if (strList == null || strList.isEmpty()) {
            return ruleType.equalsIgnoreCase("preinstall");
        }

        for (int i=0; i<strList.size(); i++) {
            if (ruleType.equalsIgnoreCase(strList.get(i).toString()))
                return true;
        }

        return false;
    }

    private boolean _isInstallStatus(Node ruleNode,String installStatus) {
        // "all" indicates that the install status of the rule does not matter

        if ("all".equals(installStatus)) {
            return true;
        }

        ArrayList strList = _ruleHelper.getTokenList(ruleNode,
                                                     "ruleInstallStatus");

        // A rule that lists no install status matches only when the status is "all".
        if (strList == null || strList.isEmpty()) {
            return false;
        }

        for (int i=0; i<strList.size(); i++) {
            if (installStatus.equalsIgnoreCase(strList.get(i).toString()))
                return true;
        }

        return false;
    }

    private void _resetRuleState(int ruleIndex) {
        // 0 is the not-run value that stopRule also writes.
        _clientRuleInfo[ruleIndex].runResult = 0;
        _clientRuleInfo[ruleIndex].runMsg = null;
    }

    public static boolean isSupported(String mode) {
        // The match is exact and case-sensitive, so "postinstalltasks" is not supported.
        int index = Arrays.binarySearch(supportList, mode);
        if (index>=0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Merges the rules from a rule JAR into the in-use lists. The JAR must open and pass the
     * finder's signature check, or it is deleted from disk with removeDirectoryTree and nothing is
     * merged. This does not rebuild _clientRuleInfo, so callers must call getLatestRules afterward
     * to use the new rules.
     */
    public void addRules(File jarFile) {
        JNfxJarFile rulesJar;
        try{
            rulesJar = new JNfxJarFile(jarFile);
        }catch(IOException ioe){
            JNfxLog.ERROR("Exception: " + ioe.toString(), "RuleMgr.addRules");
            BundleFileHelper.removeDirectoryTree(jarFile);
            return;
        }
        if (_ruleFinder.verifyEMCSignature(jarFile.getAbsolutePath()) == false) {
            JNfxLog.ERROR("Signature verification failed for" + rulesJar.getName(),
                          "RuleMgr.addRules");
            BundleFileHelper.removeDirectoryTree(jarFile);
            try {
                rulesJar.close();
            } catch (Exception e) {
                JNfxLog.DEBUG("Failed to close the JAR file for rule.",
                              "RuleMgr.addrules");
            }
            return;
        }

        JNfxLog.DEBUG("Signature verification succeeded for " + jarFile.getName(),
                      "RuleMgr.addRules");

       Stack rulesXmlfiles;
       try{
           // A listing failure also deletes the JAR, after closing it.
           rulesXmlfiles = rulesJar.getDirListing("/" + _CONFIG_RULES_PATH);
       }catch(IOException ioe){
           JNfxLog.ERROR("Exception: " + ioe.toString(), "RuleMgr.addRules");
           try {
               rulesJar.close();
           } catch (Exception e) {
               JNfxLog.DEBUG("Failed to close the JAR file for rule.",
                             "RuleMgr.addrules");
           }
           BundleFileHelper.removeDirectoryTree(jarFile);
           return;
       }
       depthtag:
       while(!rulesXmlfiles.empty()){
           JNfxFile xmlFile = (JNfxFile)rulesXmlfiles.pop();
           // The name is recorded before its entry is looked up, so files that later fail still
           // appear in the logged list.
           _ruleFilesUsed += ", " + xmlFile.getFileName();
           InputStream rulesContentStream;
           try{
               // The entry is looked up without the leading slash that the listing used.
               ZipEntry jarEntry = rulesJar.getEntry(_CONFIG_RULES_PATH +
                                                                xmlFile.getFileName());
               if(null == jarEntry){
                   JNfxLog.ERROR("Cannot find ZipEntry for " + xmlFile.getFileName(), "RuleMgr.addRules");
                   continue depthtag;
               }
               rulesContentStream = rulesJar.getInputStream(jarEntry);
           }catch(IOException ioe){
               JNfxLog.ERROR("Exception getting input stream for xml file " + xmlFile.getFileName() +
                             "exception: " + ioe.getMessage(), "RuleMgr.addRules");
               continue depthtag;
           }
           // Each XML file is parsed and merged on its own. Version and obsolete handling in
           // _addToArray decides between rules with the same ID from different files.
           _updateRules(rulesContentStream, jarFile);
           try {
               if (rulesContentStream != null)
                   rulesContentStream.close();
           } catch (Exception e) {
               JNfxLog.DEBUG("Failed to close the stream from rule JAR.",
                             "RuleMgr.addrules");
           }

        }
        try {
            // The JAR is closed only after every XML stream has been read and closed.
            rulesJar.close();
        } catch (Exception e) {
            JNfxLog.DEBUG("Failed to close the JAR file for rule.",
                          "RuleMgr.addrules");
        }
        JNfxLog.WARNING("Rule file(s) used are " + _ruleFilesUsed,"RuleMgr.addrules");
    }
    
    /**
     * Adds to the base rule record the source the rule's classes load from and the background
     * worker of an asynchronous run.
     */
    private class ClientRuleInfo extends AbstractRuleMgr.RuleInfo
    {
        /**
         * Set only while an asynchronous run is pending and cleared by the worker when it
         * finishes. stopRule uses it to cancel.
         */
        protected FxCoreSwingWorker runWorker;
        /**
         * Either "default" for built-in rules or the absolute path of the rule JAR, passed to
         * loadClass for the rule and its fix.
         */
        protected String sourceJar;

        protected ClientRuleInfo (Node theNode, String jarName)
        {
            super(theNode);
            this.runWorker = null;
            sourceJar = jarName;            
        }
    }
}
