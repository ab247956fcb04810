package com.emc.celerra.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 *         &lt;element name="restart" type="{http://www.w3.org/2001/XMLSchema}boolean" />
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
	"restart"
})
@XmlRootElement (name = "do_restart_tomcat_response")
public class DoRestartTomcatResponse
		extends Response {

	/** The restart. */
	protected boolean	restart;

	/**
	 * Gets the value of the restart property.
	 * 
	 */
	public boolean isRestart() {
		// A missing restart element leaves the primitive at false, indistinguishable from false
		// sent by the peer.
		return restart;
	}

	/**
	 * Sets the value of the restart property.
	 * 
	 */
	public void setRestart( boolean value ) {
		// No @XmlElement name is given, so the element name comes from the field. Renaming the
		// field changes the XML.
		this.restart = value;
	}

}
