package com.emc.guitoolkit.action;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import org.w3c.dom.Node;

/**
 * FxScopeTypeRule represents the context in which a user will be able to see the
 * object based on the scope types they are currently attached to. This uses the
 * scope service to get the scope type and then checks its against
 * include/exclude lists that can be added.  If the include list is set it will 
 * exclude scopes not found in the list. If the exclude list is set it will only 
 * exclude scopes in the list. If both are set, include list overrides exclude list
 * 
 *
 */

public class FxScopeTypeRule implements IFxRule {

    private String[] _includeScopes = null;
    private String[] _excludeScopes = null;

    /**
     * Create a FxScopeTypeRule using node information passed in
     * @param inNode node that contains information about the scope types
     * @exception Exception unable to parse node
     */
    public FxScopeTypeRule(Node inNode) throws Exception {

        String strTemp = null;

        strTemp = FxXMLLoader.getAttributeValue(inNode,
                "exclude");
        if (strTemp != null) {
            // Splits on a comma followed by any number of spaces. "a, b,c" gives [a, b, c], but
            // spaces before a comma are kept: "a ,b" gives ["a ", "b"].
            _excludeScopes = strTemp.split(", *"); //$NON-NLS-1$
        }

        strTemp = FxXMLLoader.getAttributeValue(inNode,
                "include");
        if (strTemp != null) {
            _includeScopes = strTemp.split(", *"); //$NON-NLS-1$
        }
    }


    /*
     * (non-Javadoc)
     * 
     * @see com.emc.guitoolkit.action.IFxRule#validateRules()
     */
    public boolean validateRules() {
        boolean returnValue = false;

        Object tmpScopeType = null;
        
        String scopeType = null;

        IFxScopeService scopeService = (IFxScopeService) FxServiceFactory
                .getService("ScopeService");
        IFxScope currentScope = (scopeService != null) ? scopeService.getCurrentScope() : null;
        
        if (currentScope != null) {
            tmpScopeType = currentScope.getPropertyValue("SCOPE_TYPE");
        }
        
        // The include list takes precedence, and the exclude list is ignored when both are set.
        // With neither set, the rule passes whenever SCOPE_TYPE is non-null.
        if (_includeScopes != null) {
            
        		// A missing or non-String scope type fails the include check.
        		if (tmpScopeType instanceof String)
        		{
        		    scopeType = (String)tmpScopeType;
        		    for (int ctr = 0; ctr < _includeScopes.length; ctr++) {
                
        		    	// Names are compared ignoring case, so "Host" matches "host".
        		    	if (scopeType.equalsIgnoreCase(_includeScopes[ctr])) {
        		    		returnValue = true;
        		    		break;
        		    	}
        		    }
        		}
        } else if (_excludeScopes != null) {
            
        		// Exclude mode passes by default, including when the scope type is missing or not
        		// a String.
        		returnValue = true;
        		if (tmpScopeType instanceof String)
        		{
        			scopeType = (String)tmpScopeType;
        			for (int ctr = 0; ctr < _excludeScopes.length; ctr++) {
                
        				if (scopeType.equalsIgnoreCase(_excludeScopes[ctr])) {
        					returnValue = false;
        					break;
        				}
        			}
        		}
        }
        else
        {
        		// default behavior, object must have scope.
        		returnValue = (tmpScopeType != null);
        }

        return returnValue;
    }
}
