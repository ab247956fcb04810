package com.emc.unisphere.urc.engine.variable.valueObject;

/**
 * @description The value object representing an integer value in json data file.
 */
public class IntegerValueObject extends PrimitiveValueObject {
	protected int _value;

	public IntegerValueObject(int value) {
		_value = value;
	}

	public int getValue() {
		return _value;
	}

	/**
	 * Plain decimal form with a leading minus, e.g. -5 prints "-5".
	 */
	public String getValueAsString() {
		return Integer.toString(_value);
	}
}
