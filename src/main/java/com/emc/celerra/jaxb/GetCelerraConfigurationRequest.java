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
 *         &lt;element name="full" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
	"full"
})
@XmlRootElement (name = "get_celerra_configuration_request")
public class GetCelerraConfigurationRequest
		extends Request {

	/** The full. */
	@XmlElement (required = true)
	protected String	full;

	/**
	 * Gets the value of the full property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFull() {
		// full is plain text, and this class restricts its values in no way. The schema requires
		// the element, so set it before marshalling.
		return full;
	}

	/**
	 * Sets the value of the full property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFull( String value ) {
		// The value is stored as given. A null here leaves the required element without a value.
		this.full = value;
	}

}
