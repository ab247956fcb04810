package com.emc.unisphere.urc.engine.variable.valueObject;

/**
 * @description ValueObject represents JSON data file as an object model.
 */
public abstract class ValueObject implements IValueObject {
	/**
	 * Subclasses supply the value text, so string concatenation shows the value itself.
	 */
	public String toString() {
		return getValueAsString();
	}

}
