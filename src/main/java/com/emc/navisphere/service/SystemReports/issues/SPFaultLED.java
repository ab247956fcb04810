package com.emc.navisphere.service.SystemReports.issues;

import com.emc.navisphere.cxml.ifx.util.BeanVisitorDefinition;

/**
 * Rule Name: SP Fault LED
 */
public class SPFaultLED extends BeanVisitorDefinition {

	/**
	 * The first bean visited ends this rule, so it never reports an issue.
	 */
	@Override
	public void defaultEnter(Object bean) {
		stop(); // Always stop this rule, it's not implemented
	}

}
