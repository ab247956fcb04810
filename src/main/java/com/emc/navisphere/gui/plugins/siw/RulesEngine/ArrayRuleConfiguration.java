/*
 * Holds the rules engine's runtime configuration: which rules are disabled, which are
 * warn-on-error and which auto-run after install, each kept only if its revision list matches the
 * management server revision, plus instrument objects built by reflection. getConfiguration()
 * hands out one shared instance, and init(rev) must be called before queries. init sets the
 * revision, clears the three lists, then parses the bundled resource followed by an optional file
 * in the user's home directory, so entries from both sources accumulate. The instrument map is not
 * cleared by init, so later calls keep earlier instruments.
 */
package com.emc.navisphere.gui.plugins.siw.RulesEngine;

import com.emc.navisphere.gui.plugins.siw.common.ConditionUtility;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** This class provides runtime info on what configuration RuleExecutor
 * shall use. 
 * 
 * Get configuration thru ArrayRuleConfiguration.getConfiguration(). 
 *
 */
public class ArrayRuleConfiguration {
	
	/**
	 * Separator between revisions in a mgmtServerRev attribute.
	 */
	private static final String DELIM=",";
	private List<String> _disabledRules = new ArrayList<String>();
	private List<String> _warnOnErrorRules = new ArrayList<String>();
	private String _mgmtServerRev = null;
	/**
	 * When false, isDisabled and isWarnOnError answer false while the parsed lists stay intact.
	 */
	private boolean _isActive = true; // by default true.
	
	private List<PostInstallTaskInfo> _autoRunRules = new ArrayList<PostInstallTaskInfo>();
	private Map<String, IRuleInstrument> _instrumentRulesMap = new HashMap<String, IRuleInstrument>();
		
	private static ArrayRuleConfiguration _self = null;
	private static final String ARRAY_CONFIGURATION_FILE = "config/ArrayRulesConfiguration.xml";
	
	/**
	 * Creates the instance on first call and returns that same object afterwards; it holds no
	 * parsed entries until init runs.
	 */
	public static ArrayRuleConfiguration getConfiguration() {
		if(_self == null)
			_self = new ArrayRuleConfiguration();
		return _self;
	}
	
	private ArrayRuleConfiguration() {
		// do nothing
	}
	
	public void init(String mgmtServerRev) {
		_mgmtServerRev = mgmtServerRev;
		_disabledRules.clear();
		_warnOnErrorRules.clear();
		_autoRunRules.clear();
		// Bundled entries are parsed before the home-directory file, so for disable and
		// warnOnError a repeated id in the second file is skipped rather than added twice.
		_parseInput( ArrayRuleConfiguration.class.getClassLoader().getResourceAsStream(ARRAY_CONFIGURATION_FILE));
		
		//process user customized configuration file
		//this isn't required to be present.
		String homeDirectory = System.getProperty("user.home")+File.separator;

        String filename = homeDirectory + "ArrayRulesConfiguration.xml";
        InputStream inputStream = null;
        try {
            // If the home-directory file cannot be opened, init logs a warning and returns,
            // leaving only the bundled entries.
            inputStream = new FileInputStream(filename);
        }catch(Exception e) {
            JNfxLog.WARNING("Failed to parse file "+ filename,"ArrayRuleConfiguration.ArrayRuleConfiguration()");
            return;
        }
        _parseInput(inputStream);
	}

	private void _parseInput(InputStream stream) {
		JNfxDOMParser reader = null;
		try {
			// A parser construction failure closes the stream and abandons this source without
			// changing any list.
			reader = new JNfxDOMParser(stream);
		}catch(Exception e) {
			JNfxLog.ERROR("Failed to parse file ","ArrayRuleConfiguration.parseInput()");
			try {
				stream.close();
			}catch(Exception ex){}
			 return;
		}

		try {
			Document doc = reader.getDocument();
			// process warnOnError 
			NodeList nodeList = doc.getElementsByTagName("warnOnError");
			if (nodeList!=null ) {
				for (int ii = 0; ii < nodeList.getLength(); ii++) {
					Node currentNode = nodeList.item(ii);
					// Both mgmtServerRev and id must be present; a missing one makes getNamedItem
					// return null, and the resulting exception stops the rest of this source at
					// the outer catch, keeping entries already added.
					String rev = currentNode.getAttributes().getNamedItem("mgmtServerRev").getNodeValue();
					String ruleName = currentNode.getAttributes().getNamedItem("id").getNodeValue();
					if(_isRevisionMatch(_mgmtServerRev,rev) && !_warnOnErrorRules.contains(ruleName))
						_warnOnErrorRules.add(ruleName);
				}
			}
			
			// process disabledRule 
			nodeList = doc.getElementsByTagName("disable");
			if (nodeList!=null ) {
				for (int ii = 0; ii < nodeList.getLength(); ii++) {
					Node currentNode = nodeList.item(ii);
					String rev = currentNode.getAttributes().getNamedItem("mgmtServerRev").getNodeValue();
					String ruleName = currentNode.getAttributes().getNamedItem("id").getNodeValue();
					if(_isRevisionMatch(_mgmtServerRev,rev) && !_disabledRules.contains(ruleName))
						_disabledRules.add(ruleName);
				}
			}
			
			// process autoRunPostInstall 
			nodeList = doc.getElementsByTagName("autoRunPostInstall");
			if (nodeList!=null ) {
				for (int ii = 0; ii < nodeList.getLength(); ii++) {
					Node currentNode = nodeList.item(ii);
					
					// Auto-run entries are not de-duplicated, and each keeps its installinFlareRev
					// expression for matching later in isPostInstallTaskAutoRun.
					String mgrVerRev = currentNode.getAttributes().getNamedItem("mgmtServerRev").getNodeValue();
					String flareApplicable = currentNode.getAttributes().getNamedItem("installinFlareRev").getNodeValue();
					String ruleName = currentNode.getAttributes().getNamedItem("id").getNodeValue();
					if(_isRevisionMatch(_mgmtServerRev,mgrVerRev))
						_autoRunRules.add(new PostInstallTaskInfo(ruleName, flareApplicable));
				}
			}
			
			// process instrumentedRule 
			nodeList = doc.getElementsByTagName("instrumentedRule");
			if (nodeList!=null ) {
				for (int ii = 0; ii < nodeList.getLength(); ii++) {
					Node currentNode = nodeList.item(ii);
					
					String ruleName = currentNode.getAttributes().getNamedItem("id").getNodeValue();
					Node classNode = currentNode.getAttributes().getNamedItem("className");
					// A missing className or a blank id value only skips this entry, unlike a
					// missing id attribute, which fails the whole source.
					String className = classNode == null ? null : classNode.getNodeValue();
					if( className == null || ruleName == null || ruleName.trim().isEmpty()) {
						JNfxLog.WARNING("Ignoring an invalid instrumentedRule","ArrayRuleConfiguration._parseInput()");
						continue;
					}
					
					// The first instrument for an id wins, including one created by an earlier
					// init call.
					if(_instrumentRulesMap.get(ruleName) != null) {
						JNfxLog.WARNING("Ignoring a duplicated instrumentedRule","ArrayRuleConfiguration._parseInput()");
						continue;
					}
					
					IRuleInstrument instObjRule = _createInstrumentObject(ruleName,className);
					if(instObjRule != null)
						_instrumentRulesMap.put(ruleName, instObjRule);
					else
						JNfxLog.WARNING("Failed to create an _Instrument Object for " + ruleName,"ArrayRuleConfiguration._parseInput()");
				}
			}
		}catch(Exception e) {
			JNfxLog.ERROR("Wrong configuration file format ","ArrayRuleConfiguration.parseInput()");
		} finally {
			try {
				// The finally block closes the stream whether parsing succeeded or failed.
				stream.close();
			}catch(Exception e){}
		}
	}

	/**
	 * Returns true when any trimmed token gives 1 from RuleUtilities.compareRevisions against the
	 * server revision; for revisions "a, b" it tests "a" then "b" and stops at the first match,
	 * and an empty string yields no tokens and so false.
	 */
	private boolean _isRevisionMatch(String mgmtServerRev, String revisions) {
		StringTokenizer st = new StringTokenizer(revisions, DELIM);
		while(st.hasMoreTokens()) {
			String token = st.nextToken();
			if(token != null && RuleUtilities.compareRevisions(mgmtServerRev, token.trim()) == 1)
				return true;
		}
		return false;
	}
	
	private IRuleInstrument _createInstrumentObject(String ruleName, String className) {
		IRuleInstrument instObjRule = null;
		Class<?> instrumentClass;
		try {
			// The named class needs a public no-argument constructor; every failure, including a
			// class that is not an IRuleInstrument, is logged and yields null, which the caller
			// logs and skips.
			instrumentClass = Class.forName(className);
			Object instObj = instrumentClass.newInstance();
			if(instObj instanceof IRuleInstrument) {
				instObjRule = (IRuleInstrument) instObj;
				JNfxLog.DEBUG("Created an IRuleInstrument", "ArrayRuleConfiguration._createInstrumentObject()");
			}
			else
				JNfxLog.ERROR(className + " is not an IRuleInstrument class","ArrayRuleConfiguration._createInstrumentObject()");					
		} catch (ClassNotFoundException e) {
			JNfxLog.ERROR("Cannot find class " + className + ": " +e.getMessage(),
					"ArrayRuleConfiguration._createInstrumentObject()");
		} catch (IllegalAccessException e) {
			JNfxLog.ERROR("Cannot create instance of " + className + ": " +e.getMessage(),
					"ArrayRuleConfiguration._createInstrumentObject()");
		} catch (InstantiationException e) {
			JNfxLog.ERROR("Cannot create instance of " + className + ": " +e.getMessage(),
					"ArrayRuleConfiguration._createInstrumentObject()");
		} catch (Exception e) {
			JNfxLog.ERROR("Cannot initiative class " + className + ": " +e.getMessage(),
					"ArrayRuleConfiguration._createInstrumentObject()");
		}

		return instObjRule;
	}
	
	/**
	 * Matching is exact and case-sensitive through List.contains.
	 */
	public boolean isDisabled(String ruleName) {
		if(!_isActive)
			return false;
		if(_disabledRules.contains(ruleName))
			return true;
		else
			return false;
	}	

	public boolean isWarnOnError(String ruleName) {
		if(!_isActive)
			return false;
		if(_warnOnErrorRules.contains(ruleName))
			return true;
		else
			return false;
	}

	public boolean isConfigurationActive() {
		return _isActive;
	}
	
	public void setConfigurationActive(boolean isActive) {
		_isActive = isActive;
	}

	/**
	 * True if some auto-run entry has exactly this id and its flare expression accepts flareRev
	 * according to ConditionUtility.matchFlareRevRange.
	 */
	public boolean isPostInstallTaskAutoRun(String id, String flareRev) {
		for (PostInstallTaskInfo taskInfo : _autoRunRules) {
			if(taskInfo.isApplicable(id, flareRev))
				return true;
		}
		return false;	
	}
	
	/**
	 * Adds the id without any revision check; the next init clears it along with the parsed
	 * entries.
	 */
	public void addDisableRule(String ruleName) {
		if(!_disabledRules.contains(ruleName))
			_disabledRules.add(ruleName);
	}
	
	/**
	 * A null or empty id returns null, as does an id with no instrument.
	 */
	public IRuleInstrument getInstrumentObject(String ruleName) {
		if(ruleName != null && !ruleName.isEmpty())
			return _instrumentRulesMap.get(ruleName);
		return null;	
	}
	
	private static class PostInstallTaskInfo {
		private String _ruleId = null;
		private String _applicableFlareExpr = null;
		
		public PostInstallTaskInfo(String ruleId, String flareExpr) {
			_ruleId = ruleId;
			_applicableFlareExpr = flareExpr;
		}
		public String ruleId() {
			return _ruleId;
		}
		
		public boolean isApplicable(String ruleId, String flareRevision) {
			return (_ruleId.equals(ruleId) && 
			ConditionUtility.matchFlareRevRange(_applicableFlareExpr, flareRevision));
		}
	}
}
