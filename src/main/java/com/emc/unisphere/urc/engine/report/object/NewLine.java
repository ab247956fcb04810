/*
 * Marks a line break within report text; with no fields, JAXB writes it as an empty NewLine
 * element.
 */
package com.emc.unisphere.urc.engine.report.object;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "NewLine")
public class NewLine implements ISubText {

	public NewLine() {
		this(1);
	}

	public NewLine(int numberOflines) {
	}
}
