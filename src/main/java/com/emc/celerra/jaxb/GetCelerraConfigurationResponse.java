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
 *         &lt;element name="cusVersion" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element ref="{}configuration"/>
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
										"cusVersion", "configuration"
})
@XmlRootElement (name = "get_celerra_configuration_response")
public class GetCelerraConfigurationResponse
		extends Response {

	/** The cus version. */
	@XmlElement (required = true)
	protected String			cusVersion;

	/** The configuration. */
	@XmlElement (required = true)
	protected Configuration	configuration;

	/**
	 * Gets the value of the cusVersion property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCusVersion() {
		// cusVersion is kept as text. No version format is checked or compared here.
		return cusVersion;
	}

	/**
	 * Sets the value of the cusVersion property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCusVersion( String value ) {
		this.cusVersion = value;
	}

	/**
	 * Gets the value of the configuration property.
	 * 
	 * @return possible object is {@link Configuration }
	 * 
	 */
	public Configuration getConfiguration() {
		// configuration is required by the schema but null when the element is absent. Check it
		// before chaining into its containers, each of which may also be null.
		return configuration;
	}

	/**
	 * Sets the value of the configuration property.
	 * 
	 * @param value
	 *            allowed object is {@link Configuration }
	 * 
	 */
	public void setConfiguration( Configuration value ) {
		// The reference is stored, not copied. Changes to the passed object appear in this
		// response.
		this.configuration = value;
	}

}
