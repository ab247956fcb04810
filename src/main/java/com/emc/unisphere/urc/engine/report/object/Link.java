/*
 * Describes a hyperlink as display text and address, marshalled by JAXB as LinkName and Address
 * elements.
 */
package com.emc.unisphere.urc.engine.report.object;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "Link")
public class Link {
	
	@XmlElement(name = "LinkName")
	private String _displayContent;
	
	@SuppressWarnings("unused")
	@XmlElement(name = "Address")
	private String _address;

	
	/**
	 * Exists for JAXB, which builds instances by reflection.
	 */
	@SuppressWarnings("unused")
	private Link() {}

	/**
	 * Null for either argument throws IllegalArgumentException; empty strings pass.
	 */
	public Link(String displayContent, String address) {
		if (displayContent == null) {
			throw new IllegalArgumentException(
					"null displayContent in Link constructor");
		}
		if (address == null) {
			throw new IllegalArgumentException(
					"null address in Link constructor");
		}
		_displayContent = displayContent;
		_address = address;
	}
}
