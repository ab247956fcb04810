package com.emc.celerra.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Control Station structure
 * 
 * 
 * <p>
 * Java class for controlStation complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="controlStation">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}hostname"/>
 *         &lt;element ref="{}externalIp"/>
 *         &lt;element name="slot" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType ( XmlAccessType.FIELD )
@XmlType (name = "", propOrder = {
										"hostname", "externalIp", "slot"
})
@XmlRootElement (name = "controlStation")
public class ControlStation {

	/** The hostname. */
	@XmlElement (required = true)
	protected String	hostname;

	/** The external ip. */
	@XmlElement (required = true)
	protected String	externalIp;

	/** The slot. */
	@XmlElement (required = true)
	protected String	slot;

	/**
	 * Gets the value of the hostname property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHostname() {
		// Field order on output is hostname, externalIp, slot, as set by propOrder. A renamed
		// field must be renamed there as well.
		return hostname;
	}

	/**
	 * Sets the value of the hostname property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setHostname( String value ) {
		this.hostname = value;
	}

	/**
	 * Gets the value of the externalIp property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getExternalIp() {
		// externalIp is plain text. No address format is checked here.
		return externalIp;
	}

	/**
	 * Sets the value of the externalIp property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setExternalIp( String value ) {
		this.externalIp = value;
	}

	/**
	 * Gets the value of the slot property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSlot() {
		// Unlike the blade slot, this slot is required and has no digit pattern. It is still text,
		// and it is null if the element is missing.
		return slot;
	}

	/**
	 * Sets the value of the slot property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSlot( String value ) {
		this.slot = value;
	}

}
