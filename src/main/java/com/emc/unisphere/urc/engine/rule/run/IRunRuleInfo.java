package com.emc.unisphere.urc.engine.rule.run;

import java.util.List;

/**
 * Interfaces to represent information about a rule that will be run.
 * This information includes the ID string for the rule and any
 *  rule parameters to pass into the rule when the rule is initialized.
 */
public interface IRunRuleInfo
{
	/**
	 * Get the unique identification string of the IRuleDefinition that this information refers to.
	 * 
	 * @return String unique of the IRuleDefinition that this object represents.
	 */
	String getId();

	/**
	 * get the parameters for this IRunRuleInfo.
	 * 
	 * @return List of IRuleParam objects for this IRunRuleInfo.
	 */
	List<IRuleParam> getParams();

	/**
	 * Get an IRuleParam object for the given name.
	 * 
	 * @param name Name of the IRuleParam to lookup.
	 * 
	 * @return IRuleParam reference if name is found in this object.  Otherwise null.
	 */
	IRuleParam getParamByName(String name);

	/**
	 * Checks to see if a parameter for a given name exists in this object.
	 * 
	 * @param name Name of the IRuleParam to lookup.
	 * 
	 * @return True if the name exists in this object.  Otherwise false.
	 */
	boolean hasParam(String name);
}
