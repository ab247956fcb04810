package com.emc.unisphere.urc.engine.rule.run;

/**
 * A rule that can be run, as well as identified and described.
 */
public interface IRule extends IRuleBaseInfo
{
	/**
	 * Run the rule and return the result of the rule run.
	 * 
	 * @return IRunRuleResult Result of the running rule.
	 */
	IRunRuleResult runRule();
}
