/*
 * Model rule that adds an exclusion list to the inherited model check. Exclusions come from a
 * comma-separated string or the rule node's exclude attribute and are stored upper-cased; a
 * current scope model found in the list makes the rule fail before the inherited check runs.
 */
package com.emc.navisphere.gui.jnfx.framework.action;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxModelRule;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

public class JNfxModelRule extends FxModelRule {
	private List<String> _exclusions;

	public JNfxModelRule(String model, String exclude) throws Exception {
		super(model);
		_constructExclusions(exclude);
	}

	public JNfxModelRule(Node rule) throws Exception {
		super(rule);
		_constructExclusions(FxXMLLoader.getAttributeValue(rule, "exclude"));
	}

	/**
	 * The scope is only queried when exclusions exist; example: exclude " ab , Cd " stores AB and
	 * CD, so a scope model "cd" becomes CD and the rule returns false.
	 */
	public boolean validateRules() {
		if (!_exclusions.isEmpty()) {
			IFxScopeService scopeService = (IFxScopeService) FxServiceFactory
					.getService("ScopeService");
			if (scopeService != null) {
				IFxScope scope = scopeService.getCurrentScope();
				if (scope != null) {
					Object model = scope.getPropertyValue("SCOPE_MODEL");
					if (model instanceof String && _exclusions.contains(((String) model).toUpperCase())) {
						return false;
					} 
				}
			}
 		}
		
		return super.validateRules();
	}

	/**
	 * A null exclude still leaves an empty list, which validateRules relies on to skip the scope
	 * lookup.
	 */
	private void _constructExclusions(String exclude) {
		_exclusions = new ArrayList<String>();
		if (exclude == null) {
			return;
		}
		String[] tok = exclude.split(",");
		if (tok == null || tok.length == 0) {
			FxCoreLogManager.getCoreLogger(this).error(
					"Invalid exclude is set");
			return;
		}
		for (String str : tok) {
			_exclusions.add(str.trim().toUpperCase());
		}
	}
}
