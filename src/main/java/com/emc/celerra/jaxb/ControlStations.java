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
 *         &lt;element ref="{}controlStation" maxOccurs="unbounded"/>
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
	"controlStation"
})
@XmlRootElement (name = "controlStations")
public class ControlStations {

	/** The control station. */
	@XmlElement (required = true)
	protected List<ControlStation>	controlStation;

	/**
	 * Gets the value of the controlStation property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the controlStation property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getControlStation().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ControlStation }
	 * 
	 * 
	 */
	public List<ControlStation> getControlStation() {
		// The list is created lazily, so callers get an empty list rather than null when no
		// controlStation element was present.
		if ( controlStation == null ) {
			controlStation = new ArrayList<ControlStation>();
		}
		// The live list is returned, not a copy. Edits change the marshalled output. Leaving it
		// empty writes no controlStation elements, although the schema expects at least one.
		return this.controlStation;
	}

}
