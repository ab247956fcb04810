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
 *         &lt;element ref="{}tasks"/>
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
	"tasks"
})
@XmlRootElement (name = "get_canceltasks_response")
public class GetCanceltasksResponse
		extends Response {

	/** The tasks. */
	@XmlElement (required = true)
	protected Tasks	tasks;

	/**
	 * Gets the value of the tasks property.
	 * 
	 * @return possible object is {@link Tasks }
	 * 
	 */
	public Tasks getTasks() {
		// tasks is required by the schema but is null if the element is missing, since
		// unmarshalling does not validate by default. Check it before use.
		return tasks;
	}

	/**
	 * Sets the value of the tasks property.
	 * 
	 * @param value
	 *            allowed object is {@link Tasks }
	 * 
	 */
	public void setTasks( Tasks value ) {
		// The given Tasks object is stored by reference, so later changes to it show up here.
		this.tasks = value;
	}

}
