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
 *         &lt;element name="cs_failedover" type="{http://www.w3.org/2001/XMLSchema}boolean" />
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
	"csFailedover"
})
@XmlRootElement (name = "do_cs_failover_response")
public class DoCsFailoverResponse
		extends Response {

	/** The cs failedover. */
	@XmlElement (name = "cs_failedover")
	protected boolean	csFailedover;

	/**
	 * Gets the value of the csFailedover property.
	 * 
	 */
	public boolean isCsFailedover() {
		// The primitive boolean defaults to false, so a missing cs_failedover element reads the
		// same as an explicit false.
		return csFailedover;
	}

	/**
	 * Sets the value of the csFailedover property.
	 * 
	 */
	public void setCsFailedover( boolean value ) {
		// propOrder names the Java field csFailedover, while the XML name cs_failedover comes from
		// @XmlElement. Renaming the field means updating propOrder as well.
		this.csFailedover = value;
	}

}
