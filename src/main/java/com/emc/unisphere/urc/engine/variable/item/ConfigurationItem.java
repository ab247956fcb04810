package com.emc.unisphere.urc.engine.variable.item;

/**
 * The basic class for all of the variable item
 * 
 *
 */
public abstract class ConfigurationItem implements IConfigurationItem {
	public String type;
	/**
	 * Used for log text, for error messages and, in FunctionItem, as the name passed to the
	 * function.
	 */
	public String name;
	
	public String getName(){
		return name;
	}
}
