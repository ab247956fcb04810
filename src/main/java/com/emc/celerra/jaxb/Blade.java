package com.emc.celerra.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A blade configuration
 * 
 * 
 * <p>
 * Java class for blade complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="blade">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}name"/>
 *         &lt;element name="type" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;element name="slot" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="\d+"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element ref="{}status"/>
 *         &lt;element ref="{}progress"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}token" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType ( XmlAccessType.FIELD )
@XmlType (name = "", propOrder = {
										"name", "type", "slot", "status", "progress"
})
@XmlRootElement (name = "blade")
public class Blade {

	/** The name. */
	@XmlElement (required = true)
	protected String	name;

	/** The type. */
	@XmlElement (required = true)
	protected String	type;

	/** The slot. */
	protected String	slot;

	/** The status. */
	@XmlElement (required = true)
	protected String	status;

	/** The progress. */
	@XmlElement (required = true)
	protected ProgressType	progress;

	/** The id. */
	@XmlAttribute (required = true)
	protected String	id;

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		// Access is by field, so the unmarshaller writes name directly and never calls these
		// accessors. A check added to a setter is skipped when XML is read. The required flag only
		// shapes the schema. Unless schema validation is switched on, a document without name
		// still leaves null here.
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName( String value ) {
		this.name = value;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getType() {
		// type is free text. This class enforces no set of allowed values.
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setType( String value ) {
		this.type = value;
	}

	/**
	 * Gets the value of the slot property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSlot() {
		// slot is optional, so null is normal. The \d+ pattern is not applied here: a value such
		// as "3" comes back as text, and any parse to a number must handle null and non-digits.
		return slot;
	}

	/**
	 * Sets the value of the slot property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSlot( String value ) {
		this.slot = value;
	}

	/**
	 * Gets the value of the status property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Sets the value of the status property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStatus( String value ) {
		this.status = value;
	}

	/**
	 * Gets the value of the progress property.
	 * 
	 * @return possible object is {@link ProgressType }
	 * 
	 */
	public ProgressType getProgress() {
		// progress is required by the schema, but it stays null when the element is absent and
		// nothing validates.
		return progress;
	}

	/**
	 * Sets the value of the progress property.
	 * 
	 * @param value
	 *            allowed object is {@link ProgressType }
	 * 
	 */
	public void setProgress( ProgressType value ) {
		this.progress = value;
	}

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getId() {
		// id comes from an XML attribute, not a child element. No adapter is declared, so the
		// token is kept as read.
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setId( String value ) {
		this.id = value;
	}

}
