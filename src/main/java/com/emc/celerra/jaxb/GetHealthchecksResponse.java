package com.emc.celerra.jaxb;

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
 *         &lt;element name="mode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="checks" type="{}checks"/>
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
										"mode", "checks"
})
@XmlRootElement (name = "get_healthchecks_response")
public class GetHealthchecksResponse
		extends Response {

	/** The mode. */
	@XmlElement (required = true)
	protected String	mode;

	/** The checks. */
	@XmlElement (required = true)
	protected Checks	checks;

	/**
	 * Gets the value of the mode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMode() {
		// This mode is a separate field from the one in the request. Nothing here checks that the
		// two agree.
		return mode;
	}

	/**
	 * Sets the value of the mode property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMode( String value ) {
		this.mode = value;
	}

	/**
	 * Gets the value of the checks property.
	 * 
	 * @return possible object is {@link Checks }
	 * 
	 */
	public Checks getChecks() {
		// checks is required but null when the element is absent, since unmarshalling does not
		// validate by default. Check it before use.
		return checks;
	}

	/**
	 * Sets the value of the checks property.
	 * 
	 * @param value
	 *            allowed object is {@link Checks }
	 * 
	 */
	public void setChecks( Checks value ) {
		this.checks = value;
	}

}
