package com.emc.unisphere.urc.engine.rule.definition;

/**
 * IRuleParamDefinition represents a rule parameter which is defined in a rule definition XML file.
 *
*/
public interface IRuleParamDefinition {

    /**
     * Get the name of the parameter.
     * 
     * @return name of the rule parameter
     */
    public String getName();

    /**
     * Gets the default value of the parameter
     *
     * @see   RuleParamValue
     *
     * @return default value of the parameter
     */
    public RuleParamValue getDefaultValue();

    /**
     * Check whether the parameter is required.
     * 
     * @return true represents a required parameter
     */
    public boolean isRequired();
}
