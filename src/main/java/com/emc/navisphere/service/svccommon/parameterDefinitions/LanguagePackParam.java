/*
 * Bundles a merged scope with a system name. Both are fixed at construction and exposed only
 * through getters.
 */
package com.emc.navisphere.service.svccommon.parameterDefinitions;

import com.emc.navisphere.mergedScope.scope.IMergedScope;

public class LanguagePackParam {
	private IMergedScope _scope = null;
	private String _systemName = null;
	
	public LanguagePackParam (IMergedScope scope, String systemName) { 
		_scope = scope;
		_systemName = systemName;
	}
	
	public IMergedScope getMegrgedScope () {
		return _scope;
	}
	
	public String getSystemName () {
		return _systemName;
	}
}
