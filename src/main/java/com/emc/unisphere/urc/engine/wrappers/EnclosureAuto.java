/*
 * Reads enclosure name, bus and type from a PlainValueObject.
 */
package com.emc.unisphere.urc.engine.wrappers;

import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.PrimitiveValueObject;

public class EnclosureAuto  {
	private PlainValueObject _valueObj = null;
	
	public EnclosureAuto(PlainValueObject obj) {
		_valueObj = obj;
	}
	
	public String Name() {
		return _getPropertyByName("Name");
	}

	public int Bus() {
		// Throws NumberFormatException when Bus is missing or not numeric.
		return Integer.parseInt(_getPropertyByName("Bus"));
	}
	
	public String Type() {
		return _getPropertyByName("Type");
	}
	
	/**
	 * Unlike BaseObject.getPropertyByName, this does not trim, so surrounding spaces reach Name()
	 * and make the Enclosure name pattern fail.
	 */
	private String _getPropertyByName(String propertyName) {
		String value = null;
		PrimitiveValueObject pvo =  _valueObj.getProperty(propertyName);
		if(pvo != null) {
			value = pvo.getValueAsString();
		}
		return value;
	}
}
