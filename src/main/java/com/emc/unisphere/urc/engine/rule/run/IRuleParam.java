package com.emc.unisphere.urc.engine.rule.run;

import com.emc.unisphere.urc.engine.rule.definition.RuleParamValue;

/**
 * Interface to represent a Rule parameter.
 * Rule parameters are parsed from a session file.  These parameters
 *  are used to override any defaults written in the IRule
 *  definition.
 */
public interface IRuleParam
{
	/**
	 * Get the parameter name.
	 * The parameter name specifies which parameter you would like to set.
	 * 
	 * @return String parameter name.
	 */
	public String getName();

	/**
	 * Get the parameter value.
	 * 
	 * @return RuleParamValue object.
	 */
	public RuleParamValue getValue();
}
