package com.emc.guitoolkit.tablecontrol;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.IFxRule;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.services.scopeservice.IFxScopeService;

import org.w3c.dom.Node;

/**
 * This class has the logic to evaluate the availability of the Add and Remove button based on the
 * allowed actions of the current scope. The actioncheck value selects which allowed action is
 * checked to determine if the Add and Remove buttons should be available.
 *
 * @see IFxScopeService
 */

public class FxTableButtonRulesValidator implements IFxRule {
    /**
     * XML Attribute name <b>actioncheck</b> used in initializing the class.
     */
    public static final String ACTION_CHECK   = "actioncheck"; //$NON-NLS-1$

    /**
     * Action check name <b>ALLOW_ADD_ACTION</b>.
     */
    public static final String ALLOW_ADD    = "ALLOW_ADD_ACTION"; //$NON-NLS-1$
    
    /**
     * Action check name <b>ALLOW_REMOVE_ACTION</b>.
     */    
    public static final String ALLOW_REMOVE = "ALLOW_REMOVE_ACTION"; //$NON-NLS-1$

    /**
     * When this is null or empty, validateRules always returns true.
     */
    private String             _actionCheck     = null;

    /**
     * Constructor is public to allow it to be referenced from XML.
     *
     * @param type  Type of validation rule
     */
    public FxTableButtonRulesValidator(String type) {
        super();
        _actionCheck = type;
    }

    /**
     * Constructor is public to allow it to be referenced from XML.
     *
     * @param node XML Node for the rule
     */
    public FxTableButtonRulesValidator(Node node) {
        super();
        // When the attribute is absent, the value is null and the rule always passes.
        _actionCheck = FxXMLLoader.getAttributeValue(node, ACTION_CHECK);
    }

    /**
     * Interface implementation method for validation of a rule.
     *
     * @return boolean true if rule passes
     */
    public boolean validateRules() {
        boolean isValid = true;

        // Check if we have special checks
        if ((_actionCheck == null) || _actionCheck.isEmpty()) {
            return true;
        }
        
        // Get the service for scoping
        IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
        // Without a ScopeService the rule passes. An actioncheck value other than the two names
        // also passes.
        if(scopeService != null) {
	        long lAllowedActions = scopeService.getAllowedActions();
	        // Names are compared ignoring case. Effect 1L of the allowed actions decides add, and
	        // effect 2L decides remove.
	        if (_actionCheck.equalsIgnoreCase(ALLOW_ADD)) {
	        	isValid = FxGUIConstants.containsEffect(1L, lAllowedActions);	        	
	        }          
	        else if (_actionCheck.equalsIgnoreCase(ALLOW_REMOVE)) {
	        	isValid = FxGUIConstants.containsEffect(2L, lAllowedActions);               
	        }
        }        
        
        return isValid;
    }

}
