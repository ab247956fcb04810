package com.emc.unisphere.urc.engine.variable.item;

import com.emc.unisphere.urc.engine.variable.VariableParseException;
import com.emc.unisphere.urc.engine.variable.valueObject.IValueObject;

/**
 * Interface for a configuration item. A configuration item is the configuration element for a single variable.
 * 
 *
 */
public interface IConfigurationItem {
	/**
	 * Parse the configuration item to generate the value object.
	 * @return The value object for the configuration item.
	 * @throws VariableParseException
	 */
	IValueObject parseConfiguration() throws VariableParseException;
	/**
	 * Return the name of the item
	 * @return The name of the item
	 */
	String getName();
}
