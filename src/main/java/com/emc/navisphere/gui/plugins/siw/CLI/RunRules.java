/*
 * Runs the SIW install rules from the command line and reports the outcome on the console and in
 * the event log. runAll reads five mode flags (and, when updating, extra file paths) from its
 * argument list, builds a rule manager, optionally loads extra rule and language files into it,
 * then either lists rule titles or runs every rule and prints a padded status table, a summary and
 * verbose details. _buildAndGetSummaryMessage copies the run results into _rulesResults, which the
 * counting helpers read, so it must run before them. _returnVal is shared state written by the
 * update step, the rule loop and the summary in turn; its last value is both runAll's result and
 * what _rulesHaveError tests.
 */
package com.emc.navisphere.gui.plugins.siw.CLI;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.interfaces.INfxRunRules;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.IRuleMgr;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleMgrFactory;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RulesRscMgr;
import com.emc.navisphere.gui.plugins.utilities.BundleFileHelper;
import com.emc.navisphere.gui.plugins.utilities.SWInstallHelper;
import com.emc.navisphere.logging.JNfxLog;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * This is the main class which invokes the SIW rules engine to run rules
 * in CLI mode. The command line options are read and the necessary engine APIs
 * are invoked here. 
 */

public class RunRules implements INfxRunRules, ICLIErrorNumbers {

        /**
         * Number of rules from getLatestRules; it bounds the per-index loops in runAll and in both
         * counting helpers.
         */
        private int        _iNumRules       = 0;
        /**
         * Result code of runAll; later writers overwrite earlier ones, so the summary step usually
         * decides the final value.
         */
        private int	   _returnVal	    = 0;	 
                
        private boolean    _isRunFix        = false;
        private boolean    _isEng           = false;
        private boolean	   _isVerbose	    = false;
	/**
	 * Set when a failed rule carries stop-on-error; the rule loop then breaks, the summary
	 * short-circuits and verbose output shows only the problem details.
	 */
	private boolean	   _stopOnErrorRuleFailure = false;
        private boolean    _isUpdateRules   = false;
        private boolean    _listRules       = false;
     
        private IRuleMgr   _ruleMgr;
        private RuleHelper _ruleHelper;
	private String     stringBuffer     = null;

        //File Name to be updated
	private ArrayList _strFileNames     = new ArrayList(); 

	// Store the return codes for the rules that were run
	// during the last run or runAll call on the rule manager object.
	private int[] _rulesResults = null;
    
	// Store the return codes for the fixes that were run
	// during the last runFix or runAllFix call on the rule manager object.
	private int[] _fixResults = null;

        /**
         * Status codes compared against getResult and getRunResults; the rule loop handles only
         * success, warning and failed, and STATUS_INVALID serves only as an initial value.
         */
        private static final int STATUS_SUCCESS     = 2;
        private static final int STATUS_WARNING     = 4;
        private static final int STATUS_FAILED      = 3;
        private static final int STATUS_RUNNING     = 1;
        private static final int STATUS_INVALID     = -1;

        /**
         * Its length is the column width that each "title: " prefix is padded to in the status
         * table.
         */
        private final static String MAX_TITLE_PAD = "                                  ";

	private final static boolean _debug     = false;

	private final static boolean _consoleOut = true;

	/**
	 * Static, so it is shared by all instances; runAll fetches it from the rule helper before any
	 * resource string is read.
	 */
	private static RulesRscMgr 	_siwRscMgr = null; 

        private static JNfxLog _log = null;
        String _logFileName  = "NavisphereSIWCLILog.html";

	private static final boolean FIX_SUPPORTED = false;
	/**
	 * Column labels for verbose messages; they are loaded from resources in runAll before
	 * _buildVerboseMsg uses them and stay empty until then.
	 */
	private static String RULE_NAME = "";
	private static String RULE_STATUS = "";
	private static String RULE_DESCRIPTION = "";
	private static String RULE_RESULT = "";
	private static String RULE_INSTRUCTION = "";


        /**
         * args holds five mode strings at indices 0 to 4 (engineering, verbose, run fix, update
         * rules, list rules); each flag is on unless its string equals "normalMode" ignoring case,
         * and when update is on, indices 5 onward are file paths. With null args every flag stays
         * false.
         */
        public int runAll( INaviObject naviObject , ArrayList args) {

		int iRC = 0;

		StringBuffer buff = new StringBuffer("");

                StringBuffer brief = new StringBuffer("");
		// Verbose messages of all rules
		StringBuffer bufferAll = new StringBuffer("");
		// Verbose messages of the rules that failed or have a warning
		StringBuffer bufferDetailed = new StringBuffer("");

		_createLogFile(_logFileName);
		if(args != null){
//			if command given is in normal mode then set the boolean in RunRules to false, otherwise set it to true
			_isEng           = !((String)args.get(0)).equalsIgnoreCase("normalMode");
			_isVerbose       = !((String)args.get(1)).equalsIgnoreCase("normalMode");
			_isRunFix        = !((String)args.get(2)).equalsIgnoreCase("normalMode");
			_isUpdateRules   = !((String)args.get(3)).equalsIgnoreCase("normalMode");
			_listRules       = !((String)args.get(4)).equalsIgnoreCase("normalMode");
			if(_isUpdateRules == true){
				int numArgs = args.size();
				// Adds indices 5 through size-1; for example, with 7 arguments, i runs 6..7 and
				// adds args.get(5) and args.get(6).
				for(int i = (4+2); i <= numArgs; i++ )
					_strFileNames.add(args.get((i-1))); 
			}
		}
		
		_ruleMgr = RuleMgrFactory.Create(naviObject, false);
		_ruleHelper = _ruleMgr.getRuleHelper();
		
		// Updating needs the rule manager and helper created above, because rule files go into
		// _ruleMgr and language files into the helper's resource manager; a non-zero code returns
		// before any rule runs.
		if(_isUpdateRules == true ){
	            //update the rule mgr		
        	    _returnVal = _updateRulesInRuleMgr();
	            
			if(_returnVal != 0)
				return _returnVal;	
		}
		
		_siwRscMgr = _ruleHelper.getSIWRulesRscMgr();
		
		// A null rule list ends the call with RULES_FILE_NOT_FOUND before anything is printed or
		// run.
		String[] EngRulesArray = _ruleMgr.getLatestRules();
		if(EngRulesArray != null){
			_iNumRules = EngRulesArray.length;
			// Engineering mode is pushed to the manager only when requested, so the manager keeps
			// its own default otherwise.
			if(_isEng)
				_ruleMgr.setEngMode(_isEng);
		}
		else {
			brief.append(_siwRscMgr.getString("DEFAULT_RULES_FILE_NOT_FOUND"));
			_returnVal = RULES_FILE_NOT_FOUND;
			return _returnVal;
		}
		
		if(_listRules == false){
			brief.append(_siwRscMgr.getString("RUNNING_INSTALL_RULES"));
			brief.append(SWInstallHelper.strNewLine);
			brief.append("========================");
			brief.append(SWInstallHelper.strNewLine); 

			bufferAll.append(_siwRscMgr.getString("INSTALL_RULES_VERBOSE_HEADER"));
			bufferDetailed.append(_siwRscMgr.getString("INSTALL_RULES_VERBOSE_HEADER"));

			int status = STATUS_INVALID;
			String statusStr=null;
			boolean hasFailedRules=false;

			RULE_NAME = _siwRscMgr.getString("INSTALL_RULES_RULE_NAME");
			RULE_STATUS = _siwRscMgr.getString("INSTALL_RULES_RULE_STATUS");
			RULE_DESCRIPTION = _siwRscMgr.getString("INSTALL_RULES_RULE_DESCRIPTION");
			RULE_RESULT = _siwRscMgr.getString("INSTALL_RULES_RULE_RESULT");
			RULE_INSTRUCTION = _siwRscMgr.getString("INSTALL_RULES_RULE_INSTRUCTION");

			// All rules are run up front; the loop below only reads each rule's stored result by
			// index.
			_ruleMgr.runAllRules(true);

			for(int i=0;i<_iNumRules;i++){
				// Include the title padded to a fixed width
				String tmpStr = _ruleMgr.getTitle(i) + ": ";
				buff.append(tmpStr);
				// A title whose "title: " text is already at or beyond the pad width gets a
				// negative pad and no padding.
				int pad = MAX_TITLE_PAD.length() - tmpStr.length();
				if(pad > 0){
					String tmpPad = MAX_TITLE_PAD.substring(0, pad);
					buff.append(tmpPad);
				}

				statusStr = null;
				status = _ruleMgr.getResult(i);
               
				if(status == STATUS_FAILED) {
				        hasFailedRules = true;
					_addToLogs(STATUS_FAILED, _ruleMgr.getId(i));
                                        
                                        
					// In engineering mode a failed rule is shown with the warning text, but it is
					// still logged as failed and still sets hasFailedRules and the failure return
					// code.
					if(_isEng){
                                                
						statusStr = _siwRscMgr.getString("RULE_HAS_WARNING");
						buff.append(statusStr);
						buff.append(SWInstallHelper.strNewLine); 
                                                
					}else{
                                                
						statusStr = _siwRscMgr.getString("RULE_FAILED");                                                                 
                                                buff.append(statusStr);
                                                buff.append(SWInstallHelper.strNewLine);
                                                
                                        }
					// If stopOnError is TRUE then we need to 
					// to skip the rest of the rules
					if(_ruleMgr.hasStopOnError(i) == true){
						// The break skips all remaining rules and also the shared detail appends
						// below, so this rule's detail is added here; the summary then replaces
						// _returnVal with RULE_WITH_STOP_ON_ERROR_FAILED.
						_stopOnErrorRuleFailure = true;
						bufferDetailed.append(_buildVerboseMsg(i, statusStr, true /*is a problem*/));
						break;
					}
					
					// Set only for failures without stop-on-error; the summary step recomputes the
					// code from the counts afterwards.
					_returnVal = ONE_OR_MORE_RULES_FAILED;
                                        
 				}  
				else if(status == STATUS_SUCCESS){
					
					_addToLogs(STATUS_SUCCESS, _ruleMgr.getId(i));
					statusStr = _siwRscMgr.getString("RULE_SUCCESS");
					buff.append(statusStr);
					buff.append(SWInstallHelper.strNewLine);
				}
				else if(status == STATUS_WARNING)
				{
					

					_addToLogs(STATUS_WARNING, _ruleMgr.getId(i));
					statusStr = _siwRscMgr.getString("RULE_HAS_WARNING");
					buff.append(statusStr);
					buff.append(SWInstallHelper.strNewLine); 
                                        
				}

                                // Add information about the rule to the detailed summaries
                		boolean isProblem = (status == STATUS_FAILED || status == STATUS_WARNING);
                		bufferAll.append(_buildVerboseMsg(i, statusStr, isProblem));
                		if(isProblem)
                			bufferDetailed.append(_buildVerboseMsg(i, statusStr, isProblem));

			}  // end for loop

			if(hasFailedRules==true && _isEng)
			{
			    // Logged once per run, after the loop, no matter how many rules failed.
			    _addToLogs(STATUS_WARNING, "Install rules failure. Rules were run in engineering mode");
			}

                	String detailedMessage = brief.toString() + buff.toString();
			// Build up the basic summary message telling the client some statistics on
			// the rules that were run.
			
			detailedMessage += _buildAndGetSummaryMessage(_ruleMgr, EngRulesArray); 
                
			// Verbose mode always prints the summary plus all details, or only the problem details
			// after a stop-on-error break; quiet mode prints only when _rulesHaveError reports a
			// real failure, so a warning-only run prints nothing.
			if(_isVerbose == true){
				System.out.print(detailedMessage);
				if(_stopOnErrorRuleFailure == true){
					System.out.print(bufferDetailed.toString());
				}else{
					System.out.print(bufferAll.toString());							
				}
			}
			else{
				if(_rulesHaveError() == true){
					System.out.print(detailedMessage);
					System.out.print(bufferDetailed.toString());						
				}	
			}			

		}
		else{
			// List mode runs no rules and prints only the titles; the returned value is whatever
			// _returnVal held before.
			brief.append(_siwRscMgr.getString("LIST_OF_RULES"));
			brief.append(SWInstallHelper.strNewLine);
			brief.append("===============================================");
			brief.append(SWInstallHelper.strNewLine);
			
			for(int i=0; i< _iNumRules;i++){
				brief.append(_ruleMgr.getTitle(i));
				brief.append(SWInstallHelper.strNewLine);
			}

			System.out.println(brief);			
		}
        
        return _returnVal;
    }

    private void _createLogFile(String theLogFileName)
    {
        int iRc = 0;

        // The regex escapes the dot, so every dot gets "Old" in front of it:
        // "NavisphereSIWCLILog.html" becomes "NavisphereSIWCLILogOld.html".
        String oldLogFileName = theLogFileName.replaceAll("\\.","Old\\.");
        String userHome = System.getProperty("user.home");
        String separator = File.separator;
        String logFileName = userHome + separator + theLogFileName;
        String oldLogFilePath = userHome + separator + oldLogFileName;

        // The shared JNfxLog instance is stored in the static _log field.
        _log = JNfxLog.getInstance();
        if(_log != null){
          // the shared log instance is used as it is
        }
    }

    /** 
    	How manny rules have the status of status passed in?
    **/
    private int _howManyRulesHaveStatus(IRuleMgr aRuleMgr, int status){
    	// Reads _rulesResults, so it needs the assignment in _buildAndGetSummaryMessage first.
    	// Failed rules with a service mode override are not counted while engineering mode is on;
    	// for example, three failures of which one is overridden count as 2 in engineering mode
    	// and 3 otherwise.
    	int cnt = 0;

    	for(int i = 0; i < _iNumRules; i++){
    		int ruleStatus = _rulesResults[i];
    		if (ruleStatus != status) continue;
    				
        		if (ruleStatus == STATUS_FAILED) {
        			// A failure with a service mode override is
                	// ignored when running in engineering mode
    				if (aRuleMgr.isServiceModeOverride(i) && aRuleMgr.getEngMode()){
            				continue;
               		} else{
            			cnt += 1;
               		}
				} else {
            			cnt += 1;
				}
		}
			
    	return cnt;
   }

   private int _howManyFailedRulesHaveFix(IRuleMgr aRuleMgr) {
     
       // Counts rules whose stored result is failed and whose manager entry reports a fix; like
       // the status counter it needs _rulesResults to be filled first.
       int cnt = 0;

        for(int i = 0; i < _iNumRules; i++){
            if (_rulesResults[i] == STATUS_FAILED)
               if(aRuleMgr.hasFix(i))
	          cnt += 1;
    }

	return cnt;
    }

    private int _updateRulesInRuleMgr(){
    	
    	// Each path is handled in order; the first error returns at once, so rule and language
    	// files from earlier paths stay loaded and later paths are skipped.
    	int iRc = 0;
    	
    	if(_strFileNames == null)
    		return iRc;
    	//go thru the file names sent to the NaviCLI
    	for(Iterator stringIter = _strFileNames.iterator(); stringIter.hasNext();){
    		
		String aString = (String) stringIter.next();
                                
    		File rulesFile = new File(aString);
    		// New lists for each path, so each path's collected files are added on their own.
    		ArrayList alRuleFiles = new ArrayList();
     		ArrayList alLangFiles = new ArrayList();
			
    		if(rulesFile != null){
    			if(!rulesFile.exists()){
    				return USER_FILE_NOT_FOUND;
    			}else{
    				//make an absolute path
    				if(!rulesFile.isAbsolute())
    					rulesFile = rulesFile.getAbsoluteFile();
                                        
    				if(true == rulesFile.isDirectory()){

    					// A directory contributes files only when it holds at least one rule file;
    					// extraction failure gives RULES_FILE_NOT_FOUND.
    					if(BundleFileHelper.getNumRuleFilesInDir(rulesFile.toString()) > 0){

    						if(!BundleFileHelper.getRulesFileFromDir(rulesFile.toString(), alRuleFiles, alLangFiles))

    	     					return RULES_FILE_NOT_FOUND;
    					}
    				}else{ //is a bundle or lst or ena file
    					if(rulesFile.isFile()){                                                  
    						// For an ENA, LST or bundle file, the rule files in its parent
    						// directory are collected; any other plain file collects nothing from
    						// the directory.
    						if(true == BundleFileHelper.isENAFile(rulesFile.toString()) || true == BundleFileHelper.isLSTFile(rulesFile.toString()) || true == BundleFileHelper.isBundleFile(rulesFile.toString())){  
    							String parentDir = rulesFile.getParent();
    							if(BundleFileHelper.getNumRuleFilesInDir(parentDir) > 0){
    								if(!BundleFileHelper.getRulesFileFromDir(parentDir, alRuleFiles, alLangFiles)){

    	        						return RULES_FILE_NOT_FOUND;
    								}
    							}
                                                          
    						}

    						// A bundle file is also opened and its own rule files are collected,
    						// on top of those from its directory.
    						if(true == BundleFileHelper.isBundleFile(rulesFile.toString()) && BundleFileHelper.getNumRuleFilesInBundleFile(rulesFile.toString()) > 0){
    							if(!BundleFileHelper.getRulesFileFromBundleFile(rulesFile.toString(), alRuleFiles, alLangFiles)){
    	    						return RULES_FILE_NOT_FOUND;
    							}
                                                             
    						}
    					}

    				}
    			}
				
 
    		}		
    		
    		//loop around the alRuleFiles list and add the files to the ruleMgr
    		if(!alRuleFiles.isEmpty()){
    			for(Iterator ruleFileIter = alRuleFiles.iterator(); ruleFileIter.hasNext();){
    				File ruleFile = (File) ruleFileIter.next();
    				try{
    					// The first rule file that throws is logged and ends the update with
    					// RULES_FILE_NOT_FOUND; files added before it remain in the manager.
    					_ruleMgr.addRules(ruleFile);
                               
    				}catch(Exception e){
    					JNfxLog.ERROR("Exception in updating rules " + e.toString(), "RunRules._updateRulesInRuleMgr()");
    					return RULES_FILE_NOT_FOUND;
    				}

    			}
    		}
    		if(alLangFiles != null && !alLangFiles.isEmpty()){
    			File langFileArr[] = (File[])(alLangFiles.toArray(new File[alLangFiles.size()]));
    		
                        
    			try{
    				// All language files for this path are handed over in one call; any exception
    				// ends the update with LANG_FILES_NOT_FOUND.
    				_ruleHelper.getSIWRulesRscMgr().updateLangFiles(langFileArr);
    			}catch(Exception e){
    				
    				return LANG_FILES_NOT_FOUND;
                }
    			
    		}
    	}
    	
    	return iRc;
    }

    // Get the summary message ie.
    // All installation rules have completed successfully!
    // 2 Install rules produced a warning. Review the Potential Install Failures section for more details.

    private String _buildAndGetSummaryMessage(IRuleMgr rulemgr, String EngRulesArray[]){

      // Both result arrays must be fetched before the counts below, since the counting helpers
      // read _rulesResults.
      _rulesResults = rulemgr.getRunResults();
      _fixResults = rulemgr.getFixResults();
    
      StringBuffer buf = new StringBuffer("");
      int failCnt = 0;
      int warningCnt = 0;

      failCnt = _howManyRulesHaveStatus(rulemgr, STATUS_FAILED);
      warningCnt = _howManyRulesHaveStatus(rulemgr, STATUS_WARNING);

	// If stopOnError is TRUE then we need to 
	// to skip the rest of the rules
	if(_stopOnErrorRuleFailure == true){
		// A stop-on-error failure returns early with its own message and code; the counts computed
		// above are not reported.
		buf.append(SWInstallHelper.strNewLine);
		buf.append(_siwRscMgr.getString("INSTALL_RULES_STOP_ON_ERROR_RULE_FAILED"));

		buf.append(SWInstallHelper.strNewLine);
		_returnVal = RULE_WITH_STOP_ON_ERROR_FAILED;
		return buf.toString();
	}

      // The code is overwritten in a fixed order, so failures win over warnings and warnings over
      // success; for example, 2 warnings and 1 failure return ONE_OR_MORE_RULES_FAILED, and 2
      // warnings alone return ONE_OR_MORE_RULE_HAS_WARNING.
      if ((warningCnt == 0) && (failCnt == 0)) {
        // There were no failed or warning rules summary message is pretty simple
		buf.append(SWInstallHelper.strNewLine);
        buf.append(_siwRscMgr.getString("INSTALL_RULES_CLI_INFO_ALL_PASSED"));
		_returnVal = SUCCESS;
      }
	
      if (warningCnt > 0) {
        // There were warnings
		buf.append(SWInstallHelper.strNewLine);
        String msg = _siwRscMgr.getString("INSTALL_RULES_WARNINGS_FOUND");
        // The warning count, as a string, is passed as format argument 0 of the resource pattern.
        MessageFormat fmt = new MessageFormat(msg);
        Object[] objs = new Object[1];
        objs[0] = Integer.toString(warningCnt);
        buf.append(fmt.format(objs));
	_returnVal = ONE_OR_MORE_RULE_HAS_WARNING;

        if (failCnt == 0) {
          // There were warnings but no failures
          buf.append("  ");
          // The extra warning note is shown only when there are no failures alongside the
          // warnings.
          buf.append(_siwRscMgr.getString("INSTALL_RULES_WARNING_NOTE"));
          buf.append(SWInstallHelper.strNewLine);
        } 
      }

      if (failCnt > 0) {
        	buf.append(SWInstallHelper.strNewLine);
        	// Unlike the warning line, the failure count is printed as a plain number followed by
        	// the resource text.
        	buf.append(failCnt);
        	buf.append(" " + _siwRscMgr.getString("INSTALL_RULES_FAILED"));
        
  	    _returnVal = ONE_OR_MORE_RULES_FAILED;
        	buf.append(SWInstallHelper.strNewLine); 
      }
      
      buf.append(SWInstallHelper.strNewLine);

      return buf.toString();

    }

    /**
     * Maps a status to the event log values: success keeps severity 1 and event 0x2007, failure
     * uses 3 and 0x2087, warning uses 2 and 0x2048; any other status keeps the success values with
     * only the "NaviCLI - " prefix. Every call also writes a warning-level line to JNfxLog.
     */
    private void _addToLogs(int status, String ruleID){
    	String msg = "NaviCLI - ";
    	long severity = 1;
    	long category = 2;
    	long eventID = 0x2007;
    	if(status == STATUS_SUCCESS)
        {
    		msg += ruleID + ": Rule ran successfully";
    	}
        else if(status == STATUS_FAILED)
        {
                severity = 3;
    		msg += ruleID + ": Rule failed";
                eventID = 0x2087;
    	}
    	else if(status == STATUS_WARNING)
        {
                severity = 2;
                eventID = 0x2048;
    		msg += ruleID + ": Rule has warning";
    	}
    	
    	_ruleHelper.addToEventLog(msg, severity, category, eventID);
    	JNfxLog.WARNING("", msg);
    }
	
   /**
    * Only codes other than SUCCESS and ONE_OR_MORE_RULE_HAS_WARNING count as errors, so a
    * warning-only run is treated as clean for quiet output.
    */
   private boolean _rulesHaveError(){

   	// return warnings are not considered as true errors
   	// therefor lets ignore warnings
   	if(_returnVal != 0 && _returnVal != ONE_OR_MORE_RULE_HAS_WARNING )
   		return true;
	else
		return false;
   }

   /**
    * Builds the name and status lines for one rule and adds the description only when it is
    * non-empty. The result and instruction parts are added only when showDetails is true, the
    * result when non-null and the instructions when non-empty.
    */
   private String _buildVerboseMsg(int ruleIndex, String statusStr, boolean showDetails) {

   	StringBuffer buf = new StringBuffer("");

	buf.append(SWInstallHelper.strNewLine);
	buf.append(RULE_NAME); buf.append("  "); buf.append(_ruleMgr.getTitle(ruleIndex));
	buf.append(SWInstallHelper.strNewLine);
	buf.append(RULE_STATUS); buf.append("  ");
	buf.append(statusStr);
	buf.append(SWInstallHelper.strNewLine);
	String s =  _ruleMgr.getDescription(ruleIndex);
	if(s != null && s.length() > 0){		
		buf.append(RULE_DESCRIPTION); buf.append("  ");
		buf.append(s);
	}

	if(showDetails == true){
		s =  _ruleMgr.getRuleMsg(ruleIndex);
		if(s != null){
			buf.append(RULE_RESULT);
			buf.append("  ");
			buf.append(_ruleMgr.getRuleMsg(ruleIndex));
		}
		s = _ruleMgr.getInstructions(ruleIndex) ;
		if(s != null && s.length() > 0){
			buf.append(RULE_INSTRUCTION); buf.append("  ");
			buf.append(s);
		}
						
	}
	
	return buf.toString();
   }
   
}
