package com.emc.guitoolkit.action;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Node;

/**
 * 
 * FxModelRule represents the context in which a user will be able to see an
 * object based on the model it is currently attached to. The model name will
 * need to be an exact match of the REGEX pattern attached to it
 * 
 *
 */

public class FxModelRule implements IFxRule {

    private Pattern _modelPattern = null;

    /**
     * Default constructor
     * @param modelPattern pattern to be used
     */    
    public FxModelRule(String modelPattern) {
    		if (modelPattern != null)
    		{
    			// A malformed pattern throws here, while the node constructor logs it and keeps
    			// the pattern null.
    			_modelPattern = Pattern.compile(modelPattern);
    		}
    }

    /**
     * Create a FxModelRule using node information passed in
     * @param inNode node that contains information about the model
     * @exception Exception unable to parse node
     */
    public FxModelRule(Node inNode) throws Exception {

        String strTemp = null;

        strTemp = FxXMLLoader.getAttributeValue(inNode,
                "model");
        if (strTemp != null) {
            try {
                // After an invalid pattern is logged, _modelPattern stays null and the rule always
                // fails.
                _modelPattern = Pattern.compile(strTemp);
            } catch (Exception ex) {
            	FxCoreLogManager.getCoreLogger(this).error(
                        "Invalid pattern specified for mode: " + strTemp + "  throws exception: " + ex.getMessage());
            	_modelPattern = null;
            }
        }
    }


    /*
     * (non-Javadoc)
     * 
     * @see com.emc.guitoolkit.action.IFxRule#validateRules()
     */
    public boolean validateRules() {
        boolean returnValue = false;

        Object tmpScopeName = null;
        
        String scopeName = null;

        // Without a pattern the rule fails. This differs from an empty rule list, which passes.
        if (_modelPattern != null)
        {
        		IFxScopeService scopeService = (IFxScopeService) FxServiceFactory
        				.getService("ScopeService");

        		if (scopeService != null && _modelPattern != null) {
            
        			IFxScope currentScope = scopeService.getCurrentScope();
        			if (currentScope != null)
        			{
        				// Only a String SCOPE_MODEL is matched; a missing or non-String value
        				// fails the rule.
        				tmpScopeName = currentScope.getPropertyValue("SCOPE_MODEL");
        				
        				if (tmpScopeName instanceof String)
        				{
        					scopeName = (String)tmpScopeName;
        					
        					Matcher matcher = _modelPattern.matcher(scopeName);
        					// matches() needs the whole name to match. "abc" does not match
        					// "abcd", so a prefix test needs "abc.*".
        					returnValue = matcher.matches();
        				}
        			}
        		}
        }

        return returnValue;
    }
}
