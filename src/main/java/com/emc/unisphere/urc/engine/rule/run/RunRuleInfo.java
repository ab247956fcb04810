package com.emc.unisphere.urc.engine.rule.run;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of the IRunRuleInfo.
 * This objects stores the ID of the rule that will be run
 *  and the parameters that will override the defaults of
 *  the rule definition.
 */
public class RunRuleInfo implements IRunRuleInfo
{
	private String _id = null;

	// All the rule parameters that will be passed to the rule.
	// This comes from the runtime session file if they are specified.
	private List<IRuleParam> _params = new ArrayList<IRuleParam>();

	/**
	 * Constructor for a RunRuleInfo object.
	 * 
	 * @param id String of the rule definition ID.
	 */
	public RunRuleInfo(String id)
	{
		this._id = id;
	}

	/**
	 * Get the rule definition ID for this IRunRuleInfo.
	 * 
	 * @return String of the rule definition ID.
	 */
	@Override
	public String getId()
	{
		return this._id;
	}

	/**
	 * Get the IRuleParams for this IRunRuleInfo.
	 * 
	 * @return List of IRuleParam objects for this IRunRuleInfo.
	 */
	@Override
	public List<IRuleParam> getParams()
	{
		// Returns the live list, so changes made by the caller alter this object. AbstractURCRule
		// copies the entries into its own list.
		return this._params;
	}

	/**
	 * Get an IRuleParam object for the given name.
	 * 
	 * @param name Name of the IRuleParam to lookup.
	 * 
	 * @return IRuleParam reference if name is found in this object.  Otherwise null.
	 */
	@Override
	public IRuleParam getParamByName(String name)
	{
		for (IRuleParam param : this._params)
		{
			// Matching ignores case and returns the first hit. A parameter with a null name throws
			// NullPointerException here.
			if (param.getName().equalsIgnoreCase(name))
			{
				return param;
			}
		}

		return null;
	}

	/** 
	 * Checks to see if a parameter for a given name exists in this object.
	 * 
	 * @param name Name of the IRuleParam to lookup.
	 * 
	 * @return True if the name exists in this object.  Otherwise false.
	 */
	@Override
	public boolean hasParam(String name)
	{
		for (IRuleParam param : this._params)
		{
			if (param.getName().equalsIgnoreCase(name))
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * Add a IRuleParam to this IRunRuleInfo.
	 * 
	 * @param param IRuleParam object to add.
	 */
	public void addParam(IRuleParam param)
	{
		// There is no duplicate or null check; a repeated name is appended and shadowed by the
		// earlier entry.
		this._params.add(param);
	}

	/** 
	 * Add a IRuleParam to this IRunRuleInfo.
	 * 
	 * @param name String parameter name to add.
	 * @param value String parameter value to add.
	 */
	public void addParam(String name, String value)
	{
		this.addParam(new RuleParam(name, value));
	}
}
