package com.emc.unisphere.urc.engine.variable.item;

import com.emc.unisphere.urc.engine.variable.VariableParseException;
import com.emc.unisphere.urc.engine.variable.valueObject.IValueObject;

import java.util.List;

/**
 * The configuration item to parse object which is contained in other object.
 *
 */
public class CXMLObjectItem extends CXMLItem {
	/**
	 * Each name N is read through a public no-argument getN() on the object, so a name must match
	 * the getter's case exactly. The list must not be null.
	 */
	public List<String> attributesNames;

	@Override
	public IValueObject parseConfiguration() throws VariableParseException {
		return CXMLParseUtility.parseOneObject(pathToObject(), this);
	}
	public String toString() {
		return name + " [CXMLObjectItem : Path=" + path + "]";
	}
}
