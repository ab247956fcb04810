/*
 * Name and value pair that InternalMetaData appends to its Properties list, written by JAXB as
 * LocalizedName and Value; the private constructor serves JAXB.
 */
package com.emc.unisphere.urc.engine.report.object;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
class Property {

	@XmlElement(name = "LocalizedName")
	public String _localizedName;

	@XmlElement(name = "Value")
	public String _value;

	@SuppressWarnings("unused")
	private Property() {
	}

	public Property(String localizedName, String value) {
		_localizedName = localizedName;
		_value = value;
	}
}
