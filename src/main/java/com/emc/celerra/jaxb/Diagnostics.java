package com.emc.celerra.jaxb;

import java.util.ArrayList;
import java.util.List;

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
 *         &lt;element ref="{}diagnostic" maxOccurs="unbounded"/>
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
	"diagnostic"
})
@XmlRootElement (name = "diagnostics")
public class Diagnostics {

	/** The diagnostic. */
	@XmlElement (required = true)
	protected List<Diagnostic>	diagnostic;

	/**
	 * Gets the value of the diagnostic property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the diagnostic property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getDiagnostic().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Diagnostic }
	 * 
	 * 
	 */
	public List<Diagnostic> getDiagnostic() {
		// The list is created on first access, so an absent diagnostic sequence yields an empty
		// list, not null.
		if ( diagnostic == null ) {
			diagnostic = new ArrayList<Diagnostic>();
		}
		// This returns the live list. Changes to it are what gets marshalled, and an empty list
		// writes no diagnostic elements, although the schema expects at least one.
		return this.diagnostic;
	}

}
