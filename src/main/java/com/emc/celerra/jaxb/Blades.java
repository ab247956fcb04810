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
 *         &lt;element ref="{}blade" maxOccurs="unbounded"/>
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
	"blade"
})
@XmlRootElement (name = "blades")
public class Blades {

	/** The blade. */
	@XmlElement (required = true)
	protected List<Blade>	blade;

	/**
	 * Gets the value of the blade property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the blade property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getBlade().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Blade }
	 * 
	 * 
	 */
	public List<Blade> getBlade() {
		// The list is created on first access, so callers get an empty list rather than null when
		// no blade element was read.
		if ( blade == null ) {
			blade = new ArrayList<Blade>();
		}
		// This returns the live list held by the object, so additions and removals change what is
		// marshalled. An empty list writes no blade elements, which is fewer than the one the
		// schema expects.
		return this.blade;
	}

}
