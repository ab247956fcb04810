/*
 * Contract for a context: reports its ContextType and stores and fetches value objects by name.
 */
package com.emc.unisphere.urc.engine.variable;

import com.emc.unisphere.urc.engine.variable.valueObject.IValueObject;

public interface IContext {
	public ContextType getType();
	
	public IValueObject get(String name);
	
	public void put(String name, IValueObject value);
}
