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
 *         &lt;element ref="{}diagnostics"/>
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
	"diagnostics"
})
@XmlRootElement (name = "get_diagnostics_response")
public class GetDiagnosticsResponse
		extends Response {

	/** The diagnostics. */
	@XmlElement (required = true)
	protected Diagnostics	diagnostics;

	/**
	 * Gets the value of the diagnostics property.
	 * 
	 * @return possible object is {@link Diagnostics }
	 * 
	 */
	public Diagnostics getDiagnostics() {
		// diagnostics is required but null if the element is missing, so check it before calling
		// getDiagnostic(). The inner list is created lazily and is never null.
		return diagnostics;
	}

	/**
	 * Sets the value of the diagnostics property.
	 * 
	 * @param value
	 *            allowed object is {@link Diagnostics }
	 * 
	 */
	public void setDiagnostics( Diagnostics value ) {
		this.diagnostics = value;
	}

}
