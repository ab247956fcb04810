/*
 * Holds the items of a bulleted list for JAXB to write as a Bullet element with one BulletItem per
 * entry. Every public constructor turns its arguments into TextWithLinkAsMember entries in
 * argument order and rejects empty input or any null item with IllegalArgumentException.
 */
package com.emc.unisphere.urc.engine.report.object;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "Bullet")
public class Bullet implements ISubText {

	@XmlElement(name = "BulletItem")
	private List<TextWithLinkAsMember> bulletItems;
	
	/**
	 * Lets JAXB create an instance by reflection; the item list stays null until JAXB fills it.
	 */
	@SuppressWarnings("unused")
	private Bullet() {}
	
	public Bullet(TextWithLink...bulletItems) {
		this.bulletItems = new ArrayList<TextWithLinkAsMember>();
		
		// A call with no arguments gives a zero-length array, not null, so length is the emptiness
		// test.
		if (bulletItems.length == 0) {
			throw new IllegalArgumentException(
					"No TextWithLink param in Bullet constructor");
		}
		
		for (TextWithLink bulletItem : bulletItems) {
			// One null item aborts construction, even after earlier items were wrapped.
			if (bulletItem == null) {
				throw new IllegalArgumentException(
						"Null TextWithLink param in Bullet constructor");
			} else {
				this.bulletItems.add(new TextWithLinkAsMember(bulletItem));
			}
		}
		
	}
	
	public Bullet(List<String> bulletItems) {
		this.bulletItems = new ArrayList<TextWithLinkAsMember>();
		
		// Unlike the varargs forms, this one also rejects a null list.
		if (bulletItems == null || bulletItems.isEmpty()) {
			throw new IllegalArgumentException(
					"Empty String params in Bullet constructor");
		}
		
		for (String bulletItem : bulletItems) {
			if (bulletItem == null) {
				throw new IllegalArgumentException(
						"Null String param in Bullet constructor");
			} else {
				this.bulletItems.add(new TextWithLinkAsMember(
						new TextWithLink(bulletItem)));
			}
		}
		
	}
	
	public Bullet(String...bulletItems) {
		this.bulletItems = new ArrayList<TextWithLinkAsMember>();
		
		if (bulletItems.length == 0) {
			throw new IllegalArgumentException(
					"Empty String params in Bullet constructor");
		}
		
		for (String bulletItem : bulletItems) {
			if (bulletItem == null) {
				throw new IllegalArgumentException(
						"Null String param in Bullet constructor");
			} else {
				this.bulletItems.add(new TextWithLinkAsMember(
						new TextWithLink(bulletItem)));
			}
		}
		
	}

}
