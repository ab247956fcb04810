package com.emc.unisphere.urc.engine.variable.valueObject;

/**
 * @description The value object representing a string in json data file.
 */
public class StringValueObject extends PrimitiveValueObject {
	protected String _value;

	public StringValueObject(String value) {
		_value = value;
	}

	public String getValue() {
		return _value;
	}

	/**
	 * Returns the stored string unchanged, so a null value gives null. BaseObject checks for that
	 * case.
	 */
	public String getValueAsString() {
		return _value;
	}
}
