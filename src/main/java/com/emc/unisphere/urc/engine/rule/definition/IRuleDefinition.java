package com.emc.unisphere.urc.engine.rule.definition;

import com.emc.unisphere.urc.engine.i18n.IURCRscBundle;

import java.util.List;

/**
 * IRuleDefinition represents a rule definition.
 *
 */
public interface IRuleDefinition {

    /**
     * Get the id of the rule
     * 
     * @return id of the rule
     */
    public String getId();

    /**
     * Gets rule type.
     *
     * @return           the type of rule
     */
    public RuleType getType();

    /**
     * Get a list of rule parameters
     * 
     * @return list of rule parameters
     */
    public List<IRuleParamDefinition> getParamDefs();

    /**
     * Gets the bundle.
     *
     * @return           bundle of resource bundle
     */
    public IURCRscBundle getResourceBundle();

    /**
     * Get the implementation class of the rule.
     * 
     * @return class name of the rule
     */
    public String getImplementation();

    /**
     * Gets The attribute by name.
     *
     * @return           value of the attribute - <code>null</code> if not found.
     *
     * @param            attrName attrName
     */
    public String getAttributeByName(String attrName);

    /**
     * @see   RuleParamValue
     *
     * @return <code>RuleParamValue</code> - <code>null</code> if not found..
     *
     * @param  paramName paramName
     */
    public RuleParamValue getParamDefaultValByName(String paramName);

    /**
     * RuleType enumeration.
     *
     */
    public enum RuleType {
        /**
         * Java rule type.
         *
         */
        Java, 
        /**
         * XML rule type.
         *
         */
        XML;
    }
}
