package com.emc.unisphere.urc.engine.variable.item;

import com.emc.unisphere.urc.engine.variable.IContext;

/**
 * Common base class for context sensitive {@link IConfigurationItem}s.
 * 
 *
 */
public abstract class ContextSensitiveItem extends ConfigurationItem {
	/**
	 * Set by setContext before parseConfiguration; subclasses read it while parsing.
	 */
	protected IContext _context;

	/**
	 * Set the {@link IContext} instance. The context needs to be set before parsing. 
	 * @param context The context instance.
	 */
	public void setContext(IContext context){
		_context = context;
	}
}
