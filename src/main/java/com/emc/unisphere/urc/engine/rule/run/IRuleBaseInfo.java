package com.emc.unisphere.urc.engine.rule.run;

import com.emc.unisphere.urc.engine.report.object.IText;

/**
 * Identity and display text shared by rules and their results; results keep it through
 * getRuleBaseInfo.
 */
public interface IRuleBaseInfo
{
	/**
	 * Get a unique identifier for an IRuleBaseInfo.
	 * 
	 * @return Unique identifier for this IRuleBaseInfo.
	 */
	String getId();

	/**
	 * Get the title text for this IRuleBaseInfo.
	 * 
	 * @return String title for this IRuleBaseInfo.
	 */
	String getTitle();

	/**
	 * Get the descriptive information for this IRuleBaseInfo.
	 * This is usually text a description of what this IRuleBaseInfo
	 * is checking for.
	 * 
	 * @return IText describing this IRuleBaseInfo.
	 */
	IText getDescription();
}
