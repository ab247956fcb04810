package com.emc.unisphere.urc.engine.variable.valueObject;

/**
 * @description IValueObject defines the behavior a value object must have
 */
public interface IValueObject {
	/**
	 * ValueObject.toString and ArrayValueObject.toString return this text.
	 */
	public String getValueAsString();
}
