/*
 * Wraps a PlainValueObject and reads named properties and children from it. It returns null
 * instead of throwing when an entry is missing or is of the wrong kind.
 */
package com.emc.unisphere.urc.engine.wrappers;

import com.emc.unisphere.urc.engine.variable.valueObject.ArrayValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.IChildValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.PrimitiveValueObject;

public class BaseObject {
	protected PlainValueObject valueObj = null;
	
	public BaseObject(PlainValueObject obj) {
		valueObj = obj;
	}
	
	/**
	 * Returns the trimmed string form, so " 7 " gives "7". Returns null when the property is
	 * absent or its string form is null.
	 */
	public String getPropertyByName(String propertyName) {
		String value = null;
		PrimitiveValueObject pvo =  valueObj.getProperty(propertyName);
		if(pvo != null) {
			String temp = pvo.getValueAsString();
			if(temp != null) {
				value = temp.trim();
			}
		}
		return value;
	}
	
	/**
	 * Null both when no child has this name and when the child is an array rather than an object.
	 */
	public PlainValueObject getChildAsObjectByName(String childName) {
		IChildValueObject cvo =  valueObj.getChildByName(childName);
		PlainValueObject rtnValue = null;
		if(cvo instanceof PlainValueObject) {
			rtnValue = (PlainValueObject)cvo;
		}
		return rtnValue;
	}
	
	/**
	 * Same rule with the types swapped: only an ArrayValueObject is returned.
	 */
	public ArrayValueObject getChildAsArrayByName(String childName) {
		IChildValueObject cvo =  valueObj.getChildByName(childName);
		ArrayValueObject rtnValue = null;
		if(cvo instanceof ArrayValueObject) {
			rtnValue = (ArrayValueObject)cvo;
		}
		return rtnValue;
	}
}
