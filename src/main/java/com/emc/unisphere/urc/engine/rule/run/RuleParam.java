package com.emc.unisphere.urc.engine.rule.run;

import com.emc.unisphere.urc.engine.rule.definition.RuleParamValue;

/**
 * Implementation of the IRuleParam interface to represent any
 *  rule parameters that were specified in the session file to
 *  override the default value defined in the rule definition.
 */
public class RuleParam implements IRuleParam
{
	private String _name = null;
	/**
	 * Stored as the raw session string. getValue passes it to RuleParamValue.valueOf on every
	 * call.
	 */
	private String _value = null;

	/**
	 * Constructor for a RuleParam object.
	 * 
	 * @param name String rule parameter name.
	 * @param value String rule parameter value.
	 */
	public RuleParam(String name, String value)
	{
		this._name = name;
		this._value = value;
	}

	/**
	 * Get the parameter name for this object.
	 * 
	 * @return String parameter name.
	 */
	@Override
	public String getName()
	{
		return this._name;
	}

	/**
	 * Get the value for this object.
	 * 
	 * @return RuleParamValue object.
	 */
	@Override
	public RuleParamValue getValue()
	{
		return RuleParamValue.valueOf(this._value);
	}
}
