package com.emc.celerra.jaxb;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="spaceAvailableInByte" type="{http://www.w3.org/2001/XMLSchema}decimal"/>
 *         &lt;element name="targetDirectory" type="{http://www.w3.org/2001/XMLSchema}token"/>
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
										"spaceAvailableInByte", "targetDirectory"
})
@XmlRootElement (name = "check_language_pack_space_response")
public class CheckLanguagePackSpaceResponse
		extends Response {

	/** The space available in byte. */
	@XmlElement (required = true)
	protected BigDecimal	spaceAvailableInByte;

	/** The target directory. */
	@XmlElement (required = true)
	protected String		targetDirectory;

	/**
	 * Gets the value of the spaceAvailableInByte property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getSpaceAvailableInByte() {
		// The XML decimal may carry a fraction and has no upper bound. longValue() drops the
		// fraction and can silently lose high digits. The field is null when the element is
		// absent.
		return spaceAvailableInByte;
	}

	/**
	 * Sets the value of the spaceAvailableInByte property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setSpaceAvailableInByte( BigDecimal value ) {
		this.spaceAvailableInByte = value;
	}

	/**
	 * Gets the value of the targetDirectory property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTargetDirectory() {
		// The directory is kept as plain text, and no path check is made here. It is null if the
		// element was missing.
		return targetDirectory;
	}

	/**
	 * Sets the value of the targetDirectory property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTargetDirectory( String value ) {
		this.targetDirectory = value;
	}

}
