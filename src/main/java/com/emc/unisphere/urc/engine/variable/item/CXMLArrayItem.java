package com.emc.unisphere.urc.engine.variable.item;

import com.emc.unisphere.urc.engine.variable.VariableParseException;
import com.emc.unisphere.urc.engine.variable.valueObject.IValueObject;

/**
 * The configuration item to parse array object which is contained in other object.
 *
 */
public class CXMLArrayItem extends CXMLItem {
	/**
	 * Describes each array element: its name selects the getter on the parent object, and its
	 * attributesNames select the fields read from every element.
	 */
	public CXMLObjectItem objectItem;
	@Override
	public IValueObject parseConfiguration() throws VariableParseException {
		return CXMLParseUtility.parseArray(pathToObject(), this);
	}
	public String toString() {
		return name + " [CXMLArrayItem : Path=" + path + "]";
	}
}
