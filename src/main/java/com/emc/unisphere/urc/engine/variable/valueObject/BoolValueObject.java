package com.emc.unisphere.urc.engine.variable.valueObject;

/**
 * @description The value object representing a boolean value in json data file.
 */
public class BoolValueObject extends PrimitiveValueObject {
	protected boolean _value;

	public BoolValueObject(boolean value) {
		_value = value;
	}

	public boolean getValue() {
		return _value;
	}

	/**
	 * Prints exactly "true" or "false", as Boolean.toString does.
	 */
	public String getValueAsString() {
		return Boolean.toString(_value);
	}
}
