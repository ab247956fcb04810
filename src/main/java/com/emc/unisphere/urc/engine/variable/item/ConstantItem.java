/*
 * Turns a configured type name and string value into a constant value object without any context
 * or input parsing.
 */
package com.emc.unisphere.urc.engine.variable.item;

import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.variable.valueObject.BoolValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.IValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.IntegerValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.LongValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.StringValueObject;

/**
 * The configuration item for the constant value objects. It does not need other information for parsing.
 *
 */
public class ConstantItem extends ConfigurationItem {
	private static final String STRING_TYPE = "string";
	private static final String LONG_TYPE = "long";
	private static final String INTEGER_TYPE = "integer";
	private static final String BOOLEAN_TYPE = "boolean";
	/**
	 * Type names that parseConfiguration accepts; matching uses equals, so it is case-sensitive
	 * and "String" is not recognized.
	 */
	public static final String[] SUPPORTED_TYPES = { STRING_TYPE, LONG_TYPE, INTEGER_TYPE, BOOLEAN_TYPE };
	public String value;
	
	IURCLogger _logger = URCLoggerManager.getUrcLogger(this.getClass().getName());

	@Override
	public IValueObject parseConfiguration() {
		// type must be set before parsing; Long.valueOf and Integer.valueOf throw
		// NumberFormatException for text such as "12a" or out-of-range numbers.
		if (type.equals(STRING_TYPE)) {
			return new StringValueObject(value);
		} else if (type.equals(LONG_TYPE)) {
			return new LongValueObject(Long.valueOf(value));
		} else if (type.equals(INTEGER_TYPE)) {
			return new IntegerValueObject(Integer.valueOf(value));
		} else if (type.equals(BOOLEAN_TYPE)) {
			// Boolean.valueOf gives true only for "true" in any letter case; any other text, null
			// included, gives false.
			return new BoolValueObject(Boolean.valueOf(value));
		}
		_logger.error("Wrong type name " + type);
		// An unrecognized type is logged and returns null instead of throwing.
		return null;
	}
	
	public String toString() {
		return name + " [ConstantItem : Type=" + type + " Value=" + value + "]";
	}

}
