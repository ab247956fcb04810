/*
 * Holds the items of a numbered list for JAXB to write as a Numbering element with one NumberItem
 * per entry, in the order given. Each public constructor wraps its arguments as
 * TextWithLinkAsMember, plain strings first becoming a TextWithLink, and throws
 * IllegalArgumentException on empty input or any null item.
 */
package com.emc.unisphere.urc.engine.report.object;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "Numbering")
public class Numbering implements ISubText {
	
	@XmlElement(name = "NumberItem")
	private List<TextWithLinkAsMember> numberingItems;
	
	/**
	 * Used only by JAXB reflection; the list stays null until unmarshalling fills it.
	 */
	@SuppressWarnings("unused")
	private Numbering() {}
	
	public Numbering(TextWithLink...numberingItems) {
		this.numberingItems = new ArrayList<TextWithLinkAsMember>();
		
		// Calling with no arguments passes a zero-length array, so this check catches it rather
		// than a null test.
		if (numberingItems.length == 0) {
			throw new IllegalArgumentException(
					"No TextWithLink param in Numbering constructor");
		}
		
		for (TextWithLink numberingItem : numberingItems) {
			// A null anywhere fails the whole call; for example (a, null, b) throws after a is
			// wrapped, and no object is returned.
			if (numberingItem == null) {
				throw new IllegalArgumentException(
						"Null TextWithLink param in Numbering constructor");
			} else {
				this.numberingItems.add(new TextWithLinkAsMember(numberingItem));
			}
		}
		
	}
	
	public Numbering(List<String> numberingItems) {
		this.numberingItems = new ArrayList<TextWithLinkAsMember>();
		
		// A null list is rejected here as well as an empty one.
		if (numberingItems == null || numberingItems.isEmpty()) {
			throw new IllegalArgumentException(
					"Empty String params in Numbering constructor");
		}
		
		for (String numberingItem : numberingItems) {
			if (numberingItem == null) {
				throw new IllegalArgumentException(
						"Null String param in Numbering constructor");
			} else {
				this.numberingItems.add(new TextWithLinkAsMember(
						new TextWithLink(numberingItem)));
			}
		}
		
	}
	
	public Numbering(String...numberingItems) {
		this.numberingItems = new ArrayList<TextWithLinkAsMember>();
		
		if (numberingItems.length == 0) {
			throw new IllegalArgumentException(
					"Empty String params in Numbering constructor");
		}
		
		for (String numberingItem : numberingItems) {
			if (numberingItem == null) {
				throw new IllegalArgumentException(
						"Null String param in Numbering constructor");
			} else {
				this.numberingItems.add(new TextWithLinkAsMember(
						new TextWithLink(numberingItem)));
			}
		}
		
	}

}
