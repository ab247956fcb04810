package com.emc.unisphere.urc.engine.variable.valueObject;

/**
 * @description The value object representing a long in json data file.
 */
public class LongValueObject extends PrimitiveValueObject {
	protected long _value;

	public LongValueObject(long value) {
		_value = value;
	}

	public long getValue() {
		return _value;
	}

	/**
	 * Plain decimal form with a leading minus, e.g. -7 prints "-7".
	 */
	public String getValueAsString() {
		return Long.toString(_value);
	}
}
