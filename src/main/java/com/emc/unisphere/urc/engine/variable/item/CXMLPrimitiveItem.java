/*
 * Resolves its configured path through the context's CXML parser and converts the resulting object
 * into a single String, Long, Integer or Boolean value object.
 */
package com.emc.unisphere.urc.engine.variable.item;

import com.emc.unisphere.urc.engine.variable.VariableParseException;
import com.emc.unisphere.urc.engine.variable.valueObject.IValueObject;

/**
 * The configuration item to parse single value objects: String/Integer/Long/Bool
 *
 */
public class CXMLPrimitiveItem extends CXMLItem {

	@Override
	public IValueObject parseConfiguration() throws VariableParseException {
		return CXMLParseUtility.parseOnePrimitive(pathToObject());
	}
	public String toString() {
		return name + " [CXMLPrimitiveItem : Path=" + path + "]";
	}
}
